package com.tg.dsp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tg.dsp.utils.EditTextUtils;

/**
 * showDialog and showBottomDialog show the dialog before returning it, so callers only keep it to
 * dismiss it later. showAlertDialog returns a builder holding the view, for buttons to be added.
 */
public class DialogUtils {

    public static Dialog showDialog(Context context, View view) {
        Dialog dialog = EditTextUtils.Companion.getDialog(view, context);
        dialog.show();
        return dialog;
    }

    public static Dialog showBottomDialog(Activity activity, View view) {
        Dialog dialog = EditTextUtils.Companion.bottomDialog(activity, view);
        dialog.show();
        return dialog;
    }

    public static AlertDialog.Builder showAlertDialog(Context context, View view) {
        return new AlertDialog.Builder(context).setView(view);
    }
}
