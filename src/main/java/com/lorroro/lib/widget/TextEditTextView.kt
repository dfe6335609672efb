/*
 * An EditText that reports a back-key release to onKeyBoardHideListener through onKeyPreIme, which
 * runs before the input method handles the key. All other keys get only the default handling.
 */
package com.lorroro.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

/**
 * 文本输入框，可检测软键盘是否隐藏
 */

class TextEditTextView : EditText {

    var onKeyBoardHideListener: OnKeyBoardHideListener? = null

    interface OnKeyBoardHideListener {
        fun onKeyBoardHide(keyCode: Int, event: KeyEvent)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event)
            onKeyBoardHideListener?.onKeyBoardHide(keyCode, event)
            // Returning false, whatever super returned, leaves the back key unconsumed, so normal
            // dispatch still receives it.
            return false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
