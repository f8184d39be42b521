package com.tg.dsp.model.model;

import com.tg.dsp.widget.TimerLineStates;

/**
 * One timeline row: CancelContractResponseModel's message, date and state, plus a title; status is
 * the inherited state.
 */
public class TimeLineModel extends CancelContractResponseModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TimerLineStates getStatus() {
        return getStates();
    }

    public void setStatus(TimerLineStates status) {
        setStates(status);
    }
}
