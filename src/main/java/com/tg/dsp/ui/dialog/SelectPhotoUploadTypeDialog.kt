/*
 * Builds and shows a two-button dialog; each button calls one method of the caller's
 * SelectPhotoUploadType and then dismisses the dialog, while a dialog closed any other way calls
 * neither.
 */
package com.tg.dsp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.tg.dsp.R
import com.tg.dsp.widget.DialogUtils

/**
 * description : 选择上传图片类型的弹出框
 */
class SelectPhotoUploadTypeDialog {


    companion object {
        /**
         * 选择上传相片的方法
         */
        fun showSelectPhotoUploadTypeDialog(context: Context, selectPhotoUploadType: SelectPhotoUploadType) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo_upload_type, null)
            // Each shown dialog is held here only, and its own buttons dismiss it.
            lateinit var dialog: Dialog
            view.findViewById<Button>(R.id.bt_dialog_picture).setOnClickListener {
                selectPhotoUploadType.picture()
                dialog.dismiss()
            }
            view.findViewById<Button>(R.id.bt_dialog_select_photo_upload).setOnClickListener {
                selectPhotoUploadType.selectPhotoUpload()
                dialog.dismiss()
            }

            // The click listeners read the lateinit dialog only when clicked, so it must be
            // assigned here before show lets any click happen.
            dialog = DialogUtils.showDialog(context, view)

            dialog.show()
        }
    }


    /**
     * Callers implement both methods; one click calls exactly one of them.
     */
    interface SelectPhotoUploadType {
        fun picture()

        fun selectPhotoUpload()
    }

}
