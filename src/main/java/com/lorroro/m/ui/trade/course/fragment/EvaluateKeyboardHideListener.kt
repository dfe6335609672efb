/*
 * Switches the review back to read-only when the editor's keyboard hides. It hides the editor,
 * shows the TextView with the typed text, and hides the dialog's counter only when text exists. It
 * then resizes the sheet.
 */
package com.lorroro.m.ui.trade.course.fragment

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.lorroro.lib.widget.TextEditTextView

class EvaluateKeyboardHideListener(private val editText: TextEditTextView,
                                   private val textView: TextView,
                                   private val dialog: CourseEvaluationDialog): TextEditTextView.OnKeyBoardHideListener {

    override fun onKeyBoardHide(keyCode: Int, event: KeyEvent) {
        editText.visibility = View.GONE
        textView.visibility = View.VISIBLE
        // When the text is empty, the counter keeps whatever visibility it had.
        when {
            // 隐藏输入字数
            !TextUtils.isEmpty(editText.text.toString()) -> dialog.tvEditNum.visibility = View.GONE
        }
        textView.text = editText.text
        dialog.refreshHeight()
    }
}
