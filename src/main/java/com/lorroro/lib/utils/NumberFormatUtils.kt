/*
 * Turns counts and prices into short display strings: large counts become multiples of ten
 * thousand with a 万 or w suffix, amounts become ten-thousands to two places, and price strings
 * lose their trailing zeros. NumberFormatUtils only forwards to the top-level functions, turning a
 * null string into an empty one first.
 */
package com.lorroro.lib.utils

import android.text.TextUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * .Description: 数字格式化.
 *
 */

fun formatCount(count: Int): String {
    // Counts below 10000, negatives included, print as they are. Larger ones are divided by 10000
    // and cut to one decimal, not rounded, so 12345 gives "1.2万".
    if (count < 10000) {
        return count.toString()
    } else {
        val format = DecimalFormat("0.0")
        format.roundingMode = RoundingMode.DOWN
        // Dividing by a power of ten always terminates, so divide needs no scale or rounding mode.
        val format1 = format.format(BigDecimal(count).divide(BigDecimal(10000)))
        var counStr: String = format1
        // Drops a zero decimal, so 100000 formats as "10.0" and ends as "10万".
        if (counStr.contains(".0")) {
            counStr = counStr.replace(".0", "")
        }
        counStr += "万"
        return counStr
    }
}

/**
 * Starts from the double's printed form and rounds half up to two places. 12345.0 gives "1.23",
 * and 15000.0 gives "1.5" because the double drops the trailing zero. NaN or infinity make the
 * BigDecimal constructor throw NumberFormatException.
 */
fun formatWanDecimal(decimal: Double): String {
    return BigDecimal(decimal.toString()).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
}

/**
 * Follows the same steps as formatCount but adds a w suffix, so 15000 gives "1.5w".
 */
fun formatCountW(count: Int): String {
    if (count < 10000) {
        return count.toString()
    } else {
        val format = DecimalFormat("0.0")
        format.roundingMode = RoundingMode.DOWN
        val format1 = format.format(BigDecimal(count).divide(BigDecimal(10000)))
        var counStr: String = format1
        if (counStr.contains(".0")) {
            counStr = counStr.replace(".0", "")
        }
        counStr += "w"
        return counStr
    }
}

/**
 * 去掉多余的0
 */
fun String.trimTrailingZeros(): String {
    var value: String = this
    // Removes one trailing zero per recursive call, and only while a dot is present. "1.500"
    // becomes "1.5", and "100" stays as it is.
    if (value.contains(".") && value.endsWith("0")) {
        value = value.substring(0, value.length - 1)
        value = value.trimTrailingZeros()
    }

    return value
}

fun String.formatPrice(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    var value: String = this

    val df = DecimalFormat("##0.00")
    try {
        // The pattern always gives two decimals. "3" becomes "3.00" and then "3"; "12.5" becomes
        // "12.50" and then "12.5".
        value = df.format(value.toDouble())
        value = if (value.endsWith(".0")) {
            value.replace(".0", "")
        } else if (value.endsWith(".00")) {
            value.replace(".00", "")
        } else {
            //先进行.00的判断，以保证后面一个0的去除不会意外把x.00的模式去掉
            if (value.endsWith("0") && (value.contains("."))) {
                value.dropLast(1)
            } else {
                value
            }
        }
    } catch (e: NumberFormatException) {

    }
    // Text that does not parse as a double comes back unchanged.
    return value
}

/**
 * The functions above under the class name that Java and older Kotlin callers use.
 */
object NumberFormatUtils {
    @JvmStatic
    fun formatCount(count: Int): String = com.lorroro.lib.utils.formatCount(count)

    @JvmStatic
    fun formatCountW(count: Int): String = com.lorroro.lib.utils.formatCountW(count)

    @JvmStatic
    fun formatWanDecimal(decimal: Double): String = com.lorroro.lib.utils.formatWanDecimal(decimal)

    @JvmStatic
    fun trimTrailingZeros(value: String?): String = (value ?: "").trimTrailingZeros()

    @JvmStatic
    fun formatPrice(value: String?): String = (value ?: "").formatPrice()
}
