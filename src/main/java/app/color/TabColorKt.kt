/*
 * Turns color strings, given with or without a leading "#", into Android color ints, with an
 * optional percent opacity, and maps a TabInfo's focused and unfocused image and color fields into
 * an XImageBean. Each parser adds "#" only when the raw string has none, trims it, and passes it
 * to Color.parseColor, which throws IllegalArgumentException on malformed input.
 */
@file:JvmName("TabColorKt")

package app.color

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.entity.TabInfo
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.m.widget.xtablayout.image.XImageBean

fun parseColorWithAlpha(alpha: Int, color: String): Int {
    val s = StringBuilder()
    if (!color.contains("#")) {
        s.append("#")
    }
    val parseColor = Color.parseColor(s.append(color.trim()).toString())
    // Alpha is a percent scaled to a fraction, so 50 is passed as 0.5f.
    return RandomColorUtils.withAlpha(alpha * 0.01f, parseColor)
}

fun parseColor(color: String): Int {
    val s = StringBuilder()
    if (!color.contains("#")) {
        s.append("#")
    }
    return Color.parseColor(s.append(color.trim()).toString())
}

fun TabInfo.toTabImageInfo(): XImageBean {
    // Each state becomes text type when its image URL is empty, and its color falls back to
    // transparent when null or empty.
    return XImageBean(
        name,
        // focus
        if (TextUtils.isEmpty(img_url_focus)) XImageBean.textType else XImageBean.imageType,
        img_url_focus,
        0,
        if (focus_color != null && !isEmptyColor(focus_color)) parseColorWithAlpha(focus_color_opacity, focus_color) else Color.TRANSPARENT,
        15f,
        // before
        if (TextUtils.isEmpty(img_url_before)) XImageBean.textType else XImageBean.imageType,
        img_url_before,
        0,
        if (font_color_before != null && !isEmptyColor(font_color_before)) parseColorWithAlpha(font_color_before_opacity, font_color_before) else Color.TRANSPARENT,
        15f
    )
}

fun setViewBackgroundColor(color: String, view: View) {
    val s = StringBuilder()
    if (!color.contains("#")) {
        s.append("#")
    }
    view.setBackgroundColor(Color.parseColor(s.append(color.trim()).toString()))
}


fun isEmptyColor(it: String) = TextUtils.isEmpty(it)

/**
 * Maps a percent to 0..255 and truncates, so 50 gives 127 (from 127.5); input is not clamped, so
 * 120 gives 306.
 */
fun Int.alphaFromPercent(): Int {
    return ((this * 0.01f) * 255).toInt()
}
