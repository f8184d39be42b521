// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): a date/time picker dialog built from
// NumberPicker wheels (year, month, day, hour, minute, second as setType selects), put into the
// custom layout's "timepicker" view.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int contentSize;
        private Calendar date;
        private int startYear = 1900;
        private int endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Dialog dialog;
    private final View content;
    private final OnTimeSelectListener listener;
    private final Calendar initial;
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder b) {
        Context context = b.context;
        listener = b.listener;
        initial = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        int year = Math.min(Math.max(initial.get(Calendar.YEAR), b.startYear), b.endYear);
        if (year != initial.get(Calendar.YEAR)) initial.set(Calendar.YEAR, year);

        content = b.layoutRes != 0 ? LayoutInflater.from(context).inflate(b.layoutRes, null) : new LinearLayout(context);
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View found = id != 0 ? content.findViewById(id) : null;
        ViewGroup box = found instanceof ViewGroup ? (ViewGroup) found
                : b.layoutRes == 0 ? (ViewGroup) content : null;
        if (box != null) {
            int[] min = {b.startYear, 1, 1, 0, 0, 0};
            int[] max = {b.endYear, 12, initial.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
            for (int i = 0; i < 6; i++) {
                if (i >= b.type.length || !b.type[i]) continue;
                NumberPicker wheel = new NumberPicker(context);
                wheel.setMinValue(min[i]);
                wheel.setMaxValue(max[i]);
                wheel.setValue(initial.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                String label = b.labels[i] == null ? "" : b.labels[i];
                String suffix = b.centerLabel ? "" : label;
                String pattern = i == 0 ? "%d" : "%02d";
                wheel.setFormatter(v -> String.format(Locale.getDefault(), pattern, v) + suffix);
                // NumberPicker has setTextSize only from API 29, so below that this stub ignores
                // setContentSize, while the library's own wheels take the size on every version.
                if (b.contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize,
                            context.getResources().getDisplayMetrics()));
                }
                if (i < 2) wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
                wheels[i] = wheel;
                box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (b.centerLabel && !label.isEmpty()) {
                    TextView text = new TextView(context);
                    text.setText(label);
                    box.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        // The stub always shows the picker in a separate Dialog at the bottom of the screen. The
        // library by default adds its view to the activity's content view and uses a dialog only
        // when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (b.customListener != null) b.customListener.customLayout(content);
    }

    private Calendar selected() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) c.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int day = wheels[2] != null ? wheels[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue());
        }
        return c;
    }

    private void updateDays() {
        if (wheels[2] != null) wheels[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (listener != null) listener.onTimeSelect(selected().getTime(), content);
    }
}
