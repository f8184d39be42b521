package com.tg.dsp.widget;

/**
 * Three states, completed, active and inactive, with no data or behaviour of their own.
 */
public enum TimerLineStates {
    COMPLETED,
    ACTIVE,
    INACTIVE;
}
