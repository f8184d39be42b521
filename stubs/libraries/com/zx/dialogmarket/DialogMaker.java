// Stand-in for the dialogmarket library (com.zx.dialogmarket): makes and shows the loading dialog.
package com.zx.dialogmarket;

import android.content.Context;

public class DialogMaker {
    public static EasyProgressDialog showProgressDialog(Context context, String message) {
        EasyProgressDialog dialog = new EasyProgressDialog(context, message);
        dialog.show();
        return dialog;
    }
}
