/*
 * Restricts an edit field to a plain number with at most two decimals and no more than 9999.99.
 * Returning an empty string drops the typed text, returning the replaced span of dest leaves the
 * field unchanged, and returning src accepts the edit. A false filterEnabled lets everything
 * through.
 */
package com.lorroro.m.widget

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

// 限制editText输入为0.00-9999.99
class DecimalInputFilter(var filterEnabled: Boolean? = true) : InputFilter {
    private val maxDecimalDigits = 2

    private val decimalSeparator = "."

    private val zeroString = "0"

    private val maxValue = 9999.99

    var numberPattern: Pattern? = Pattern.compile("([0-9]|\\.)*")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var src = source.toString()
        var dst = dest.toString()
        if (TextUtils.isEmpty(src)) {
            return ""
        }

        if (filterEnabled == false) {
            return src
        }

        // Get origin amount
        val matcher = numberPattern!!.matcher(source)
        //得到原来的数
        if (dst.contains(decimalSeparator)) {
            if (!matcher.matches()) {
                return ""
            } else {
                if (decimalSeparator == source.toString()) {
                    return ""
                }
                // 只允许有两位小数
                if (dend - dst.indexOf(decimalSeparator) > maxDecimalDigits) {
                    return dest.subSequence(dstart, dend)
                }
            }
        } else {
            if (!matcher.matches()) {
                return ""
            } else {
                if (decimalSeparator == source.toString() && TextUtils.isEmpty(dst)) {
                    return ""
                }
                // A field holding just "0" accepts only a dot next, so "05" cannot form.
                if (decimalSeparator != source.toString() && zeroString == dst) {
                    return ""
                }
            }
        }

        // Get result amount.should not exceed limit weight
        val newContent = dst.substring(0, dstart) + src + dst.substring(dend)
        // Text the pattern allows but that is not a number, such as "12..", is refused here.
        val newValue = newContent.toDoubleOrNull() ?: return dest.subSequence(dstart, dend)
        if (newValue > maxValue) {
            return dest.subSequence(dstart, dend)
        }
        return src
    }

}
