package com.tg.dsp.model;

/**
 * Reply whose data is an array; callers do not read it.
 */
public class BaseDataArrayModel {
}
