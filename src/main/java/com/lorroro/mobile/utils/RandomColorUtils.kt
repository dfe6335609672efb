/*
 * Picks color resource ids from a fixed ten-entry list, either at random or stably from a number
 * or string key, and can set a color value's alpha. initColors or getColorList fills the list
 * lazily on first use. getColorList returns the live list, so changes to it affect every later
 * pick.
 */
package com.lorroro.mobile.utils

import android.text.TextUtils

import com.lorroro.m.R

import java.util.Random

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object RandomColorUtils {

    private val colorList = arrayListOf<Int>()

    private fun initColors() {
        if (colorList.size == 0) {
            colorList.add(R.color.random_1)

            colorList.add(R.color.random_2)

            colorList.add(R.color.random_3)

            colorList.add(R.color.random_4)

            colorList.add(R.color.random_5)

            colorList.add(R.color.random_6)

            colorList.add(R.color.random_7)

            colorList.add(R.color.random_8)

            colorList.add(R.color.random_9)

            colorList.add(R.color.random_10)
        }
    }

    fun withAlpha(alpha: Float, color: Int): Int {
        // alpha is clamped to 0..255 and replaces the top byte, so 0.5 gives 127 and 0xFF336699
        // becomes 0x7F336699.
        val r = min(255, max(0, (alpha * 255).toInt()))
        return color and 0x00FFFFFF or (r.shl(24))
    }

    fun randomColor(): Int {
        if (colorList.size == 0)
            initColors()
        return colorList.get(Random().nextInt(colorList.size))
    }

    fun colorAt(num: Int): Int {
        if (colorList.size == 0)
            initColors()
        // The remainder is made non-negative, so -13 maps to index 3, and the same number always
        // picks the same entry.
        return colorList.get(abs(num % colorList.size))
    }

    fun colorForKey(key: String?): Int {
        // Null or empty keys fall back to the first color. Other keys go through hashCode, so
        // equal strings share a color.
        return if (TextUtils.isEmpty(key))
            R.color.random_1
        else
            colorAt(key.hashCode())
    }

    fun getColorList(): ArrayList<Int> {
        if (colorList.size == 0) {
            colorList.add(R.color.random_1)

            colorList.add(R.color.random_2)

            colorList.add(R.color.random_3)

            colorList.add(R.color.random_4)

            colorList.add(R.color.random_5)

            colorList.add(R.color.random_6)

            colorList.add(R.color.random_7)

            colorList.add(R.color.random_8)

            colorList.add(R.color.random_9)

            colorList.add(R.color.random_10)
        }
        return colorList
    }
}
