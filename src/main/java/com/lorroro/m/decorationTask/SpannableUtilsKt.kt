/*
 * Builds a price-style span with a large integer part and a smaller fractional part.
 */
package com.lorroro.m.decorationTask

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/**
 * For "12.50", "12" is set at 32dp and ".50" at 20dp. Without a dot, indexOf returns -1 and
 * setSpan rejects the range.
 */
fun CharSequence.makeDecimalSpan(): SpannableString {
    val sp = SpannableString(this)
    val dotIndex = sp.indexOf(".")
    sp.setSpan(
        AbsoluteSizeSpan(32, true),
        0,
        dotIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    sp.setSpan(
        AbsoluteSizeSpan(20, true),
        dotIndex,
        sp.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return sp
}
