package com.tg.dsp.model.model;

/**
 * Reply whose body callers do not read.
 */
public class OneClickInitiationSigningResponseModel {
}
