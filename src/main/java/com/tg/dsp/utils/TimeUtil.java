/*
 * Formats, parses and shifts dates with Calendar and SimpleDateFormat, mostly in the device's
 * default time zone, and produces Chinese labels for days, weekdays and parts of the day. Each
 * method builds its own Calendar and SimpleDateFormat, so no formatter is shared between calls or
 * threads. The helpers feed each other: the week bounds reuse the day start and end helpers, the
 * UTC and millisecond formatters round-trip through string2Date, and getLastDateStr and
 * getTimeShowString append weekday names from getWeekByDate or getWeekOfDate.
 */
package com.tg.dsp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    //日期格式年月日时分秒
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    //日期格式年月日时分秒(GMT)
    public static final String TIME_FORMAT_GMT = "EEE MMM dd hh:mm:ss z yyyy";
    //日期格式年月日时分
    public static final String TIME_FORMAT_1 = "yyyy-MM-dd HH:mm";

    //日期格式月日时分
    public static final String TIME_FORMAT_2 = "MM-dd HH:mm";


    //日期格式UTC
    public static final String TIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Same as TIME_FORMAT_UTC without the literal Z suffix.
     */
    public static final String TIME_FORMAT_UTC_1 = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Date-only pattern, identical to TIME_FORMAT_DATE2.
     */
    public static final String TIME_FORMAT_UTC_2 = "yyyy-MM-dd";

    //日期格式月日
    public final static String TIME_FORMAT_DATE = "MM月dd日";
    //日期格式年月
    public final static String DATE_FORMAT_YEAR_MONTH = "yyyy/MM";
    //日期格式年月日
    public final static String FORMAT_YEAR_MONTH_DAY = "yyyy/MM/dd";
    //日期格式2017-09-21
    public final static String TIME_FORMAT_DATE2 = "yyyy-MM-dd";
    //日期格式年
    public final static String DATE_FORMAT_YEAR = "yyyy年";
    //日期格式月
    public final static String DATE_FORMAT_MONTH = "MM月";

    /**
     * Year and month followed by Chinese unit characters.
     */
    public final static String DATE_FORMAT_YEAR_MONTH1 = "yyyy年MM月";

    //日期格式时分
    public final static String TIME_FORMAT_3 = "HH小时mm分钟";


    //星期的天数
    public final static int WEEKDAYS = 7;
    //星期列表
    public static String[] WEEK = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 从今天开始，返回 MM月dd日   周*
     *
     * @param limitDay 相对今天的天数
     * @return
     */
    public static String getLastDateStr(int limitDay) {
        SimpleDateFormat df = new SimpleDateFormat(TIME_FORMAT_DATE);
        Date dt = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        // Calendar is lenient, so an out-of-range day rolls over: day 30 plus 5 in a 30-day month
        // becomes day 5 of the next month, and negative offsets go back the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + limitDay);
        String date = df.format(calendar.getTime());
        Date retrunDate = null;
        try {
            // Parsing the month-day text and formatting it again gives the same string; the parsed
            // year does not matter because the pattern prints only month and day.
            retrunDate = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The weekday is taken from the shifted calendar, not from the reparsed date, so it
        // belongs to the real target day; six spaces separate the two parts.
        return df.format(retrunDate) + "      " + getWeekByDate(calendar.getTime());
    }

    /**
     * Keeps the current time of day; only the date moves by limitDay.
     */
    public static Date getLastDate(int limitDay) {
        Date dt = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + limitDay);
        return calendar.getTime();
    }

    /**
     * 返回指定日期偏移 limitDay 天后的日期
     */
    public static Date getDistanceDate(Date date, int limitDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + limitDay);
        return calendar.getTime();
    }

    /**
     * add normalizes the result and clamps the day: day 31 moved back one month into a 30-day
     * month gives day 30; a negative monthNum goes back.
     */
    public static Date getMonthAgo(Date date, int monthNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, monthNum);
        return calendar.getTime();
    }

    //设置天数Start Time
    public static Date getDayStartTime(Date date) {
        // Milliseconds are not reset, so the result keeps the input's millisecond part.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    //设置天数End Time
    public static Date getDayEndTime(Date date) {
        // Also keeps the input's milliseconds after setting 23:59:59.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    //获取这个星期的Start day
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Weeks start on Monday. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and Sunday is
        // counted as 8 so it closes the current week: Wednesday (4) shifts by 2 - 4 = -2 to
        // Monday, and Sunday (8) shifts by -6 to the Monday before.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SUNDAY) {
            week += 7;
        }
        calendar.add(Calendar.DATE, 2 - week);
        return TimeUtil.getDayStartTime(calendar.getTime());
    }

    //获取这个星期的End day
    public static Date getEndDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getFirstDayOfWeek(date));
        // Six days after that Monday is Sunday, closed at 23:59:59.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return TimeUtil.getDayEndTime(calendar.getTime());
    }

    //获取这个月的Start day
    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Hour and minute are zeroed, but seconds and milliseconds come from the input; the day is
        // then set on the returned Date, which works in the default zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(firstDay);
        return retrunDate;
    }

    //获取这个月的End day
    public static Date getEndDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        // getActualMaximum gives 28 or 29 for February and 30 or 31 for other months; the time
        // becomes 23:59 and keeps the input's seconds.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(lastDay);
        return retrunDate;
    }

    //获取这个月的Start day
    public static Date getFirstDayOfMonth(int MONTH) {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based (Calendar.JANUARY is 0) and applies to the current year. The day is
        // set to 1 before the month so that being on day 31 and switching to a 30-day month cannot
        // roll into the month after.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, MONTH);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(firstDay);
        return retrunDate;
    }

    //获取这个月的End day
    public static Date getEndDayOfMonth(int MONTH) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set first for the same reason, so getActualMaximum measures the chosen month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, MONTH);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(lastDay);
        return retrunDate;
    }

    //获取这个年的Start day
    public static Date getFirstDayOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar.FEBRUARY - 1 equals Calendar.JANUARY.
        calendar.set(Calendar.MONTH, Calendar.FEBRUARY - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(firstDay);
        return retrunDate;
    }

    //获取这个年的End day
    public static Date getEndDayOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // December always has 31 days, which getActualMaximum returns.
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Date retrunDate = calendar.getTime();
        retrunDate.setDate(lastDay);
        return retrunDate;
    }

    /**
     * Day of year is 1-based.
     */
    public static int getDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 方法描述：返回当前日期+时间
     */
    public static String getNowDate() {
        // The pattern prints 日 after the day number.
        SimpleDateFormat df = new SimpleDateFormat(("yyyy-MM-dd日 HH:mm"));
        return df.format(new Date());
    }

    public static String getNowDateTime() {
        SimpleDateFormat df = new SimpleDateFormat(("yyyy-MM-dd HH:mm:ss"));
        return df.format(new Date());
    }

    /**
     * 方法描述：返回指定日期+时间
     */
    public static String getDateTimeByDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat((TIME_FORMAT));
        return df.format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的字符串时间转换成指定格式
     *
     * @param timeStr
     * @param format
     * @return
     */
    public static String formatDataTime(final String timeStr, String format) {
        try {
            // The input must match TIME_FORMAT and is read in the default zone; a ParseException
            // returns "未知" instead of throwing.
            SimpleDateFormat iso8601Format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
            Date date = iso8601Format.parse(timeStr);
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return mSimpleDateFormat.format(date);
        } catch (ParseException e) {
            return "未知";
        }
    }

    /**
     * 按 format 以 UTC 解析字符串时间，再转换成 timezone 指定的格式
     */
    public static String formatDataTime(final String timeStr, String format, String timezone) {
        try {
            // format describes the input, which is read as UTC; the third argument is used as the
            // output pattern and printed in the default zone, so on a UTC+8 device the hour shown
            // is 8 later than the input.
            SimpleDateFormat iso8601Format = new SimpleDateFormat(format, Locale.getDefault());
            iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = iso8601Format.parse(timeStr);
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(timezone, Locale.getDefault());
            return mSimpleDateFormat.format(date);
        } catch (ParseException e) {
            return "未知";
        }
    }
    /**
     * Renders the millis in the default zone and reparses them into a Date. In the same calendar
     * year and month, a day-of-year gap of 0 gives 今天 and 1 gives 昨天; any other gap, including
     * negative gaps for future times, and any other month give yyyy-MM-dd.
     */
    public static   String formatDateForTZ(long timeMillis){
        String strTime;

        SimpleDateFormat sdfut = new SimpleDateFormat(TIME_FORMAT_UTC);
        sdfut.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());
        // Formatting and reparsing in the same zone returns the same instant cut to whole seconds.
        String localUserTime = sdf.format(timeMillis);
        Date date=string2Date(localUserTime,TIME_FORMAT);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        Calendar compare = Calendar.getInstance();
        compare.setTime(date);

        int yearGap = today.get(Calendar.YEAR) - compare.get(Calendar.YEAR);
        int monthGap = today.get(Calendar.MONTH) - compare.get(Calendar.MONTH);
        if (yearGap == 0 && monthGap == 0) {
            //同年同月
            int gap = today.get(Calendar.DAY_OF_YEAR)
                    - compare.get(Calendar.DAY_OF_YEAR);
            if (gap == 0) {
               return  "今天";
            } else if (gap == 1) {
                return  "昨天";
            } else {
                SimpleDateFormat sdfDot = new SimpleDateFormat("yyyy-MM-dd");
                strTime = sdfDot.format(date);
            }
        } else {
            SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM-dd");
            strTime = sdfMonth.format(date);
        }
        return strTime;
    }
    /**
     * Defaults isReduce to true.
     */
    public static   String formatDataTimeForTZ(String timeMillis){
        return formatDataTimeForTZ(timeMillis,true);
    }

    /**
     *
     * @param timeMillis UTC 格式的时间字符串
     * @param isReduce true 今年的时间省略年份，false 显示完整年月日
     * @return
     */
    public static   String formatDataTimeForTZ(String timeMillis,boolean isReduce){
        // null or empty input returns "".
        if(TextUtils.isEmpty(timeMillis)){
            return "";
        }
        SimpleDateFormat sdfut = new SimpleDateFormat(TIME_FORMAT_UTC);
        sdfut.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d;
        try {
            // The input must end in a literal Z as in TIME_FORMAT_UTC; anything else prints the
            // stack trace and returns "".
            d = sdfut.parse(timeMillis);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());
        String localUserTime = sdf.format(d.getTime());
        Date date=string2Date(localUserTime,TIME_FORMAT);
        if(isReduce){
            // Times in the current year drop the year (MM-dd HH:mm); others show the full year.
            if (isThisYear(date)) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
                return    sdf2.format(date);
            }else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return    sdf2.format(date);
            }
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf2.format(date);
    }

    /**
     * 获取年月中的月份
     *
     * @param date
     * @return
     */
    public static int getMonthOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are zero-based, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 根据Date返回星期几
     *
     * @param date
     * @return
     */
    public static String getWeekByDate(Date date) {
        String week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Sunday (1) maps to WEEK[0] "周日" and Saturday (7) to WEEK[6]; anything outside 1 to 7
        // returns null.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if (i >= 1 && i <= WEEKDAYS) {
            week = WEEK[i - 1];
        }
        return week;
    }

    /**
     * 符合标准的string转化为date
     *
     * @param dateStr
     * @return 日期
     */
    public static Date string2Date(String dateStr, String format) {
        Date d = null;
        // 定义一个日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Non-lenient parsing rejects impossible values such as month 13 instead of rolling
            // them over; any exception, including one from a null string, gives null.
            sdf.setLenient(false);
            d = sdf.parse(dateStr);
        } catch (Exception e) {
            // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
            d = null;
        }
        return d;
    }

    /**
     * 日期(Date)格式化为日期(字符串)
     *
     * @param date date
     * @return 日期
     */
    public static String date2String(Date date, String format) {
        String formatDate = "";
        // A null date returns ""; Locale.CHINA fixes the language of month and weekday text, and
        // exceptions thrown while formatting also give "".
        if (date == null) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            formatDate = mSimpleDateFormat.format(date);
        } catch (Exception e) {
        }
        return formatDate;
    }

    /**
     * 是否是当年
     *
     * @param when
     * @return
     */
    public static boolean isThisYear(Date when) {
        boolean isThisYear;
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        Calendar compare = Calendar.getInstance();
        compare.setTime(when);

        // Only the calendar year in the default zone is compared.
        int yearGap = today.get(Calendar.YEAR) - compare.get(Calendar.YEAR);
        if (yearGap == 0) {
            isThisYear = true;
        } else {
            isThisYear = false;
        }
        return isThisYear;
    }

    public static String getTimeShowString(long curr, boolean includeHour) {
        Date date = new Date(curr);
        Date today = new Date();

        // Calendar starts at now and is cut to midnight, which gives the start of today; the
        // starts of yesterday and the day before come from subtracting exactly 24 hours each.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date beginToday = calendar.getTime();

        final long DAY_TIME_MILLISECOND = 24 * 60 * 60 * 1000L;
        Date beginYesterday = new Date(beginToday.getTime() - DAY_TIME_MILLISECOND);
        Date beginTheDayBeforeYesterday = new Date(beginYesterday.getTime() - DAY_TIME_MILLISECOND);

        String showContent;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String timeContent = format.format(date);

        // Checks run from newest to oldest: at or after today's midnight (future times included)
        // gives 今天, then yesterday, the day before, a weekday name within the same week, and
        // otherwise the full date.
        if (!date.before(beginToday)) {
            showContent = "今天";
        } else if (!date.before(beginYesterday)) {
            showContent = "昨天 " + timeContent;
        } else if (!date.before(beginTheDayBeforeYesterday)) {
            showContent = "前天 " + timeContent;
        } else if (isSameWeekDates(date, today)) {
            showContent = getWeekOfDate(date);
        } else {
            showContent = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }

        if (includeHour) {
            // With includeHour, a today entry is replaced by a part-of-day label such as "下午
            // 02:30", and older entries keep their label. Without it, HH:mm is appended to every
            // label.
            showContent = (date.before(beginToday)) ? showContent : getTodayTimeBucket(date);
        } else {
            showContent = showContent + " " + timeContent;
        }
        return showContent;
    }

    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        // Dates match when they share the year and WEEK_OF_YEAR. They also match across adjacent
        // years when the earlier one is in December (month 11) and the week numbers are equal,
        // because late-December days can carry week 1 of the next year.
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (0 == subYear) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == (cal2.get(Calendar.WEEK_OF_YEAR)))
                return true;
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == (cal2.get(Calendar.WEEK_OF_YEAR)))
                return true;
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == (cal2.get(Calendar.WEEK_OF_YEAR)))
                return true;
        }
        return false;
    }

    public static String getWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK minus 1 gives indexes 0 to 6, with Sunday first.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDaysName[intWeek];
    }

    public static String getTodayTimeBucket(Date now) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(now);
        String time = "";
        // KK gives hours 0 to 11 and hh gives 1 to 12: 0:15 prints "凌晨 00:15", 12:30 prints "下午
        // 12:30" and 14:30 prints "下午 02:30".
        SimpleDateFormat sdf12 = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 5) {
            time = "凌晨 " + sdf12.format(now);
        } else if (hour >= 5 && hour < 12) {
            time = "上午 " + sdf12.format(now);
        } else if (hour >= 12 && hour < 18) {
            time = "下午 " + sdf1.format(now);
        } else if (hour >= 18 && hour < 24) {
            time = "晚上 " + sdf1.format(now);
        }
        return time;
    }

    /**
     * 方法描述：获得时间 yyyy-MM-dd HH:mm
     */
    public static long getDateLong(String s) {
        // Starts as the current time, so a string that fails to parse returns now instead of
        // throwing.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }


}
