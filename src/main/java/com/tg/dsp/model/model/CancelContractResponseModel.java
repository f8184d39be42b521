/*
 * Mutable holder for a message, a date kept as a string and a TimerLineStates value, filled either
 * through the three-argument constructor or through setters after the empty constructor. toString
 * labels its output TimeLineModel, so log lines show that name instead of the class name.
 */
package com.tg.dsp.model.model;

import com.tg.dsp.widget.TimerLineStates;

public class CancelContractResponseModel {

    private String message;
    private String date;
    private TimerLineStates states;

    @Override
    public String toString() {
        return "TimeLineModel{" +
                "message='" + message + '\'' +
                ", date='" + date + '\'' +
                ", states=" + states +
                '}';
    }

    public CancelContractResponseModel(String message, String date, TimerLineStates states) {
        this.message = message;
        this.date = date;
        this.states = states;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CancelContractResponseModel() {
    }

    public TimerLineStates getStates() {
        return states;
    }

    public void setStates(TimerLineStates states) {
        this.states = states;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
