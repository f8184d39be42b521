/*
 * Gathers screen helpers: reading and logging DisplayMetrics, converting sp and dp to pixels, and
 * delegating width and height to EditTextUtils.
 */
package com.tg.dsp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class CommonUtils {

    /**
     * Logs the screen's size and density and returns them.
     */
    public static DisplayMetrics getScreenInfo(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Log.i("ScreenInfo", "width=" + metrics.widthPixels + " height=" + metrics.heightPixels
                + " density=" + metrics.density + " densityDpi=" + metrics.densityDpi);
        return metrics;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so the same sp gives more pixels
     * under larger text settings.
     */
    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Adds 0.5 before the int cast so the result rounds rather than truncates. For example, dp 10
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return EditTextUtils.Companion.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return EditTextUtils.Companion.getScreenHeight(activity);
    }
}
