/*
 * Caps the text at maxLength characters. It shows a toast when the field is already full and
 * otherwise trims inserted text to the space left.
 */
package com.lorroro.mobile.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

import com.lorroro.lib.utils.ToastUtil

class MaxLengthInputFilter(val maxLength: Int, private val context: Context) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // depand is the room left once the replaced range is removed. With maxLength 10, a dest
        // length of 8 and nothing selected it is 2, so pasting "abcde" keeps only "ab".
        val depand = maxLength - (dest.length - (dend - dstart))
        when {
            depand <= 0 -> {
                ToastUtil.showToastText2("字数超过限制")
                return ""
            }
            depand >= end - start -> return null//可以接受
            else -> {
                var source = source
                var newEnd = start + depand
                // The cut never splits a surrogate pair: a trailing high surrogate is dropped too,
                // and if only that character would fit, nothing is inserted.
                if (Character.isHighSurrogate(source[newEnd - 1])) {
                    --newEnd
                    if (newEnd == start)
                        return ""
                }
                source = source.subSequence(start, newEnd)
                return source
            }
        }
    }



}
