/*
 * Bundles UI helpers around text fields and dialogs: clipboard copy and paste with toast feedback,
 * touch listeners that react when a tap lands on a TextView's left or right compound drawable,
 * keyboard, screen and dialog sizing, Gson serialization, bitmap save and load under the
 * EXTERNAL_STORAGE directory, and small string utilities. The drawable-tap helpers all work the
 * same way: on ACTION_UP they compare the touch x against the view's padding plus the drawable's
 * intrinsic width. They then either clear the field or hand the view id to a listener interface
 * declared here. A view holds only one OnTouchListener, so when two of these helpers are installed
 * on the same view, the last one wins. Shared state is limited to one reused Toast and one focus
 * flag, both kept in the companion.
 */
package com.tg.dsp.utils

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.tg.dsp.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import unnamed.afterTextChanged

/**
 * Has no instance members; callers reach every helper through the companion, as in
 * EditTextUtils.copyText(...).
 */
class EditTextUtils {
    companion object{
        /**
         * Does nothing for a null activity. Otherwise it posts to the UI thread, creates the
         * shared Toast on first use and later only swaps its text. A quick run of messages
         * therefore replaces the one on screen instead of queueing behind it.
         */
        private fun toastShow(activity: Activity?,text:String){
            if (activity != null)
            activity.runOnUiThread {
                if (mToast==null){
                    mToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                }else{
                    (mToast as Toast).setText(text)
                    (mToast as Toast).duration = Toast.LENGTH_SHORT
                }
                (mToast as Toast).show()
            }
        }
        /**
         * The single Toast reused by toastShow. It is only created or changed inside
         * runOnUiThread.
         */
        var mToast: Toast? = null

        /**
         * Clears the field before writing. An empty message therefore leaves the field blank,
         * because editTextSetText skips empty values. For example, "abc" with message "" ends as
         * "".
         */
        fun setEdittextMessage(editText: EditText, message:String){
            if (!TextUtils.isEmpty(editText.text.toString())){
                editText.setText("")
            }
            editTextSetText(editText,message)
        }


        /**
         * Reads only the first item of the primary clip. It returns "" when there is no clip or
         * when that item has no text, for example an item holding only a URI. The success toast
         * appears only when non-empty text is returned.
         */
        fun pasteText(context: Context):String{
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboardManager.primaryClip
            if (primaryClip != null) {
                val itemAt = primaryClip.getItemAt(0)
                val text = itemAt.text?.toString() ?: ""
                if (!TextUtils.isEmpty(text)){
                    toastShow(context as Activity, context.getString(R.string.pasteSuccess))
                    return text
                }
            }
            return ""
        }

        fun   getRealPathFromURI(context: Context, contentUri: Uri?):String?{
            var result: String ?=null
            if(contentUri == null){
                return null
            }
            val scheme:String ?= contentUri.scheme
            if (scheme == null)
                result = contentUri.path
            else if (ContentResolver.SCHEME_FILE == scheme) {
                result = contentUri.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                val cursor:Cursor ?= context.contentResolver.query(contentUri, arrayOf(MediaStore.Images.ImageColumns.DATA),null,null,null)
                if (cursor != null) {
                    if (cursor.moveToFirst()){
                        val columnIndex: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (columnIndex > -1)
                            result = cursor.getString(columnIndex)
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close()
                }
            }
            return result
        }

        fun  copyText(context: Context, text: String){
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setText(text)
            // The toast text is the copied string followed by the success resource string.
            toastShow(context as Activity, text + context.getString(R.string.copySuccess))
        }

        /**
         * Copies the text passed in here, not the view's current text, so later changes to the
         * view are not picked up. Returning false leaves the long click unconsumed, so other
         * long-click handling on the view can still run.
         */
        fun  longPressCopyTextListener(textView: TextView, text: String, context: Context){
            textView.setOnLongClickListener {
                copyText(context,text)
                false
            }
        }

        /**
         * Treats a finger lift over the right drawable as a clear request. The field is emptied,
         * the icon is hidden and the listener gets the field id.
         */
        fun editTextRightDrawCleanInfoOnTouchListener(editText: EditText, editListener: EditListener) {
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // 当手指离开的时候    in step 1
                    if (event.action == MotionEvent.ACTION_UP) {
                        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                        // right icon.
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            // The hit zone is the strip between the icon's left edge and the right
                            // padding. For example, width 600, paddingRight 20 and icon width 48
                            // give a threshold of 532, so only taps with x above 532 count.
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                editText.setText("")
                                drawableRight.setVisible(false, false)
                                editListener.editListener(editText.id)
                            }
                        }
                    } else
                        return false
                    // Always returns false so the EditText still handles the touch itself, for
                    // example to move the cursor and take focus.
                    return false
                }
            })
        }

        /**
         * Shows the icon only while the trimmed text is non-blank and keeps it in step inside the
         * afterTextChanged block. The trim removes every character up to and including space, so "
         * " counts as empty. The listener is only called from that block when the text turns
         * blank. Clearing through the icon reaches it by that route, not from the touch handler.
         */
        fun editTextCleanInputInfo(context: Context, editText: EditText, drawableRes:Int, editListener: EditListener) {
            if (!TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                val drawable = context.resources.getDrawable(drawableRes)
                // setCompoundDrawables draws with the bounds already on the drawable. The bounds
                // are therefore set to the drawable's minimum size before use.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                editText.setCompoundDrawables(null,null,drawable,null)    // Display cross icon
            } else {
                editText.setCompoundDrawables(null,null, null,null) // Hide cross icon
            }
            editText.afterTextChanged {
                if (!TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                    val drawable = context.resources.getDrawable(drawableRes)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)   // Cross icon
                    editText.setCompoundDrawables(null,null, drawable,null)    // Display cross icon
                } else {
                    editText.setCompoundDrawables(null, null, null,null) // Hide cross icon
                    editListener.editListener(editText.id)
                }
            }
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // 当手指离开的时候    in step 1
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Same right-icon hit test as in
                        // editTextRightDrawCleanInfoOnTouchListener. Only the text is cleared
                        // here, and the icon is hidden by the text-change block above.
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                editText.setText("")
                            }
                        }
                    } else
                        return false
                    return false
                }
            })
        }

        /**
         * Same show, hide and clear behavior as the overload above, but it never notifies a
         * listener.
         */
        fun editTextCleanInputInfo(context: Context, drawableRes:Int, editText: EditText) {
            if (!TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                val drawable = context.resources.getDrawable(drawableRes)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                editText.setCompoundDrawables(null, null, drawable,null)    // Display cross icon
            } else {
                editText.setCompoundDrawables(null, null,  null, null) // Hide cross icon
            }
            editText.afterTextChanged {
                if (!TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                    val drawable = context.resources.getDrawable(drawableRes)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)   // Cross icon
                    editText.setCompoundDrawables(null,null, drawable,null)    // Display cross icon
                } else {
                    editText.setCompoundDrawables(null, null, null, null) // Hide cross icon
                }
            }
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // 当手指离开的时候    in step 1
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                editText.setText("")
                            }
                        }
                    } else
                        return false
                    return false
                }
            })
        }
        /**
         * Installs only the tap-to-clear touch handling. Showing or hiding the right icon is left
         * to the caller, and with no right drawable the handler does nothing.
         */
        fun editTextCleanInputInfo(editText: EditText) {
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                editText.setText("")
                            }
                        }
                    } else
                        return false
                    return false
                }

            })
        }

        /**
         * A tap on the right icon asks for the keyboard to be hidden and then notifies the
         * listener with the field id. The text is left unchanged.
         */
        fun edittextRightDrawHideKeyboardOnTouchListener(editText: EditText,editListener: EditListener) {
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                KeyBoard(editText, false)
                                editListener.editListener(editText.id)
                            }
                        }
                    } else
                        return false
                    return false
                }
            })
        }


        /**
         * A tap on the right icon only reports the field id. The text and keyboard are not
         * touched.
         */
        fun edittextOnTouchListener2(editText: EditText, editListener: EditListener) {
            editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // 当手指离开的时候    in step 1
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableRight = editText.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > editText.width - editText.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                editListener.editListener(editText.id)
                            }
                        }
                    } else
                        return false
                    return false
                }
            })
        }

        /**
         * Tests the left zone first, which is x below paddingLeft plus the left icon width, for
         * example below 16 + 48 = 64. The right zone is tested only when the left one does not
         * match, so at most one callback fires for each lift.
         */
        fun textviewOnTouchListener(textView: TextView, textviewEditListener: TextviewEditListener){
            textView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableLeft = textView.compoundDrawables[0]
                        val drawableRight = textView.compoundDrawables[2]
                        // Touch on the left icon
                        if (drawableLeft != null && event.x < textView.paddingLeft + drawableLeft.intrinsicWidth) {
                            textviewEditListener.TextviewLeftEditListtener(textView.id)
                        // Touch on the right icon
                        } else if (drawableRight != null && event.x > textView.width - textView.paddingRight - drawableRight.intrinsicWidth) {
                            textviewEditListener.TextviewRightEditListtener(textView.id)
                        }
                    }
                    return false
                }
            })
        }

        /**
         * Same right-icon hit test as the EditText helpers, applied to any TextView. It reports
         * the view id through TextViewRightIconClickListener.
         */
        fun textViewOnTouchListener(textView: TextView,textViewRightIconClickListener: TextViewRightIconClickListener){
            textView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // 当手指离开的时候    in step 1
                    if (event.action == MotionEvent.ACTION_UP) {
                        val drawableRight = textView.compoundDrawables[2]
                        if (drawableRight != null) {   // in step 2
                            if (event.x > textView.width - textView.paddingRight - drawableRight.intrinsicWidth) {    // in step3
                                textViewRightIconClickListener.textViewRightClickListener(textView.id)
                            }
                        }
                    } else
                        return false
                    return false
                }
            })
        }

        /**
         * Trims the string, splits it on "/" and returns the last segment. "  /a/b/c.png " gives
         * "c.png", and a string without a slash comes back whole. Kotlin's split keeps trailing
         * empty pieces, so "a/b/" gives "".
         */
        fun getFileName(filrUrl: String): String {
            return filrUrl.trim { it <= ' ' }.split("/".toRegex()).toTypedArray()[filrUrl.trim { it <= ' ' }.split("/".toRegex()).toTypedArray().size - 1]
        }

        /**
         * When status is true it requests the keyboard implicitly and returns false. When status
         * is false it asks to hide the keyboard for the field's window and returns the manager's
         * isActive value, read after that request.
         */
        fun KeyBoard(txtSearchKey: EditText, status: Boolean):Boolean {
            val manager = txtSearchKey.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (status) {
                manager.showSoftInput(txtSearchKey, InputMethodManager.SHOW_IMPLICIT)
            } else {
                manager.hideSoftInputFromWindow(txtSearchKey.windowToken, 0)
                return manager.isActive
            }
            return false
        }

        /**
         * Reports InputMethodManager.isActive for the activity's context.
         */
        fun getKeyBoradTemp(activity: Activity):Boolean {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val imeShown = imm.isActive
            return imeShown
        }

        /**
         * 返回当前屏幕高度（px）
         */
        fun getScreenHeight(context: Activity): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.height
        }

        /**
         * Width in pixels of the default display, the counterpart of getScreenHeight.
         */
        fun getScreenWidth(context: Activity): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.width
        }

        /**
         * Wraps the view in an AppCompat dialog that closes on an outside tap. A null context
         * throws at the !! before anything is built.
         */
        fun getDialog(view: View?,context: Context?):AlertDialog{
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(context!!)
            alertDialog.setView(view)
            val dialog = alertDialog.create()
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }

        /**
         * Sets the dialog height to 60% of the default display height, so 1920 px gives 1152. The
         * changed attributes are assigned back so the window applies them.
         */
        fun setAlertDialogHight(activity: Activity,alertDialog: AlertDialog){
            val wm = activity.windowManager
            val display = wm.defaultDisplay
            val lp = alertDialog.window!!.attributes
            lp.height = (display.height * 0.6).toInt() //高度设置为屏幕的0.6
            alertDialog.window!!.attributes = lp
        }

        /**
         * Sets an exact pixel height on the dialog window through the same copy-and-assign of
         * attributes.
         */
        fun setAlertDialogHight(activity: Activity,alertDialog: AlertDialog,hight: Int){
            val wm = activity.windowManager
            val lp = alertDialog.window!!.attributes
            lp.height = hight
            alertDialog.window!!.attributes = lp
        }

        /**
         * Marks the view focusable in touch mode as well as normally, so requestFocus can succeed
         * while the device is in touch mode.
         */
        fun setFouces(view: View) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }

        /**
         * Gson writes the map as a JSON object, for example {"a":1}. A null map gives the text
         * "null".
         */
        fun <T> mapToJson(map: Map<String, T>?):String{
            val gson = Gson()
            return gson.toJson(map)
        }

        /**
         * Serializes the list as a JSON array, so ["x","y"] gives ["x","y"]. The type parameter T
         * plays no part.
         */
        fun <T> listToJson(list: List<String>?):String{
            val gson = Gson()
            return gson.toJson(list)
        }

        /**
         * Skips empty values entirely, leaving any existing text in place. Otherwise it writes the
         * value and moves the cursor to its end.
         */
        fun editTextSetText(editText: EditText, value: String) {
            if (!TextUtils.isEmpty(value)){
                editText.setText(value)
                editText.setSelection(value.length) //光标置于最后
            }
        }

        /**
         * Always writes the value, even when empty, and places the cursor at the end.
         */
        fun editTextSetValueText(editText: EditText, value: String) {
            editText.setText(value)
            editText.setSelection(value.length) //光标置于最后
        }

        /**
         * Replaces each slash, colon, asterisk, question mark, angle bracket, pipe, double quote,
         * newline or tab with a space. The backslash in the Kotlin string only escapes the colon
         * inside the regex, so backslashes pass through. For example, "a/b:c" becomes "a b c".
         */
        fun stringFilter(str: String?):String {
            val regEx = "[/\\:*?<>|\"\n\t]" //要过滤掉的字符
            val p = Pattern.compile(regEx)
            val m = p.matcher(str)
            return m.replaceAll(" ") //将特殊字符替换为空格
        }

        /**
         * Callbacks for textviewOnTouchListener: one for a tap on the left icon and one for a tap
         * on the right icon. Both receive the view id.
         */
        interface TextviewEditListener {
            fun TextviewLeftEditListtener(id : Int)
            fun TextviewRightEditListtener(id : Int)
        }

        /**
         * Declared as a fun interface so callers can pass a lambda taking the view id.
         */
        fun interface EditListener{
            fun editListener(id:Int)
        }

        interface TextViewRightIconClickListener{
            fun textViewRightClickListener(id:Int)
        }

        /**
         * Collects the map's values in the order its keys iterate. A null map yields an empty
         * list.
         */
        fun mapToList(map: Map<*, *>?): ArrayList<*> {
            val list = arrayListOf<Any>()
            if (map == null) return list
            for (any in map.keys) {
                list.add(map[any] as Any)
            }
            return list
        }

        /**
         * Writes the bitmap as JPEG at quality 50 into a file named fileName, inside the directory
         * named by the EXTERNAL_STORAGE environment variable. mkdir creates only the last level of
         * that path. The result becomes true once the stream has been written and flushed without
         * an exception. The use block closes the stream in both cases.
         */
        fun saveBitmap(bitmap:Bitmap, fileName:String?):Boolean{
             var succeed: Boolean = false ;
            val file = File(System.getenv("EXTERNAL_STORAGE"))
            if (!file.exists()){
                file.mkdir();
            }
            val filePicture = File(file,fileName)
            try{
                filePicture.createNewFile();
                FileOutputStream(filePicture).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG,50,fileOutputStream)
                    fileOutputStream.flush();
                }
                succeed = true
            }catch (e: FileNotFoundException){
                e.printStackTrace()
            }catch (e: IOException){
                e.printStackTrace()
            }
            return succeed
        }

        /**
         * Reads the fixed file barcode.bitmap from that same directory. A bitmap written by
         * saveBitmap is only picked up here if it was saved under that name. A missing file, or
         * data that BitmapFactory cannot decode, gives null.
         */
        fun getFileBitmap():Bitmap?{
            var bitmap: Bitmap? = null
            try {
                 bitmap = FileInputStream(System.getenv("EXTERNAL_STORAGE") + "/barcode.bitmap").use { BitmapFactory.decodeStream(it) }
            }catch (e: FileNotFoundException){
                e.printStackTrace()
            }
            return bitmap;
        }


        /**
         * Builds a full-width dialog pinned to the bottom of the screen that closes on an outside
         * tap. The view's layout params are read after setContentView has attached the view. Their
         * width is set to the screen width in pixels, and the same params object is assigned back
         * so the change is applied.
         */
        fun bottomDialog(activity:Activity, view: View): Dialog {
            val dialog = Dialog(activity, R.style.ActionSheetDialogAnimation)
            dialog.setContentView(view)
            val dialogWindow =view.layoutParams
            // 设置dialog的宽度为当前手机屏幕的宽度
            view.layoutParams.width = activity.resources.displayMetrics.widthPixels
            view.layoutParams = dialogWindow
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setWindowAnimations(R.style.ActionSheetDialogAnimation)
            return dialog
        }

        /**
         * Joins the items with commas and no trailing comma, so ["a","b","c"] gives "a,b,c". A
         * null or empty list gives "", never null.
         */
        fun stringArrayListToString(stringList: List<String>?): String? {
            val sb = StringBuilder()
            if (stringList != null && stringList.isNotEmpty()) {
                for (i in stringList.indices) {
                    sb.append(stringList[i])
                    if (i < stringList.size - 1) {
                        sb.append(",")
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Returns the typed text, or the hint when the field is empty.
         */
        fun getEdittextInputInfo(editText: EditText):String{
            return if(!TextUtils.isEmpty(editText.text.toString()))editText.text.toString() else editText.hint.toString()

        }

        /**
         * Compares case-insensitively by upper-casing both strings, so "ab" in "xABy" is true. An
         * empty appointStr always matches, because indexOf("") is 0.
         */
        fun isContainAppointStr(appointStr: String,allStr: String):Boolean{
            return allStr.uppercase(Locale.ROOT).indexOf(appointStr.uppercase()) != -1
        }

        /**
         * One flag shared by every field passed to getEdiTextFocus. Whichever field changed focus
         * most recently sets it.
         */
        private var mIsHaveFocus = false
        fun getMIsHaveFocus(): Boolean {
            return mIsHaveFocus
        }
        fun setMIsHaveFocus(isHaveFocus: Boolean) {
            mIsHaveFocus = isHaveFocus
        }

        /**
         * Replaces the field's focus listener with one that writes the shared flag. The flag is
         * returned at once, so the result reflects earlier focus changes, not any that happen
         * after this call.
         */
        fun getEdiTextFocus(editText: EditText):Boolean{
            editText.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->  setMIsHaveFocus(hasFocus)})
            return getMIsHaveFocus()
        }

    }



}
