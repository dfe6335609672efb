/*
 * Accepts an edit only if the resulting text is a plain decimal with no leading dot, no redundant
 * leading zero, at most DECIMAL_PLACES decimals, and a length limit taken from maxLength.
 */
package com.lorroro.mobile.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(var maxLength: Int) : InputFilter {
    companion object {
        const val DECIMAL_PLACES = 2

    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would look after the edit: dest before the change, then source,
        // then dest after.
        val d = "" + dest?.subSequence(0, dstart) + source + dest?.subSequence(dend, dest.length)

        val dc = dest?.subSequence(dstart, dend)
        // Returning dc keeps the replaced text, which rejects the edit. Without a dot, maxLength -
        // 3 leaves room for "." and two decimals.
        if (d.contains(".") && d.length > maxLength) {
            return dc
        }
        if (!d.contains(".") && d.length > maxLength - 3) {
            return dc
        }

        if (d.indexOf(".") == 0) {
            return dc
        }

        if (d.startsWith("0") && !d.startsWith("0.") && "0" != d) {
            return dc
        }
        val pointIndex = d.indexOf(".")
        // "12.345" has pointIndex 2, and 2+2+2=6 <= 6, so it is rejected. "12.34" gives 6 <= 5, so
        // it is accepted.
        if (pointIndex >= 0 && pointIndex + 2 + DECIMAL_PLACES <= d.length) {
            return dc
        }

        return source
    }
}
