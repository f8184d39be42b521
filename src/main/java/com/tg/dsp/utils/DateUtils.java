package com.tg.dsp.utils;

import java.util.Date;

public class DateUtils {

    /**
     * Epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public static String simpleDateFormat(long millis) {
        return TimeUtil.getDateTimeByDate(new Date(millis));
    }
}
