/*
 * Two Kotlin extensions: one passes an EditText's text to a block after every change, the other
 * finishes an activity with the platform slide animations.
 */
package unnamed

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is passed on as an empty string, so the block always gets a non-null
            // String.
            block(editable?.toString() ?: "")
        }
    })
}

/** Finishes with the left-to-right slide. */
fun Activity.finishL2R() {
    finish()
    // overridePendingTransition has to follow finish() so that it applies to this exit.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
}
