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
         * Holds the most recently shown dialog. Both button handlers dismiss through this field,
         * so each call replaces what they close.
         */
        lateinit var selectUploadPhotoTypeDialog: Dialog

        /**
         * 选择上传相片的方法
         */
        fun showSelectPhotoUploadTypeDialog(context: Context, selectPhotoUploadType: SelectPhotoUploadType) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo_upload_type, null)
            view.findViewById<Button>(R.id.bt_dialog_picture).setOnClickListener {
                // The callback runs before the dialog is dismissed.
                selectPhotoUploadType.picture()
                selectUploadPhotoTypeDialog.dismiss()
            }
            view.findViewById<Button>(R.id.bt_dialog_select_photo_upload).setOnClickListener {
                selectPhotoUploadType.selectPhotoUpload()
                selectUploadPhotoTypeDialog.dismiss()
            }

            selectUploadPhotoTypeDialog = DialogUtils.showDialog(context, view)

            selectUploadPhotoTypeDialog.show()
        }
    }


    /**
     * Callers implement both choices. A button click fires exactly one of them, then closes the
     * dialog.
     */
    interface SelectPhotoUploadType {
        fun picture()

        fun selectPhotoUpload()
    }

}
