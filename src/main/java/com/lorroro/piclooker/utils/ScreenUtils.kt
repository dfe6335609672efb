/*
 * Every call reads the system DisplayMetrics afresh through the metrics getter, so density or
 * display size changes are seen. Results are in pixels, except convertSize, which returns dp.
 */
package com.lorroro.piclooker.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * 屏幕尺寸与dp换算，取系统的DisplayMetrics，不需要Context
 */
object ScreenUtils {

    /**
     * This is a getter, not a stored value. At density 2.75, dp(10f) gives 27.5, rounded to 28.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    /** dp转px，四舍五入 */
    @JvmStatic
    fun dp(dp: Float): Int = (dp * metrics.density).roundToInt()

    /** dp转px，四舍五入 */
    @JvmStatic
    fun dpToPx(dp: Float): Int = dp(dp)

    /** px转dp */
    @JvmStatic
    fun convertSize(px: Float): Float = px / metrics.density

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    /** 弹窗放在屏幕底部时的纵向位置：屏幕高度 */
    @JvmStatic
    fun getViewHeight(): Int = metrics.heightPixels

    /** 图片宽度达到屏幕宽度两倍时，改用大图分块加载 */
    @JvmStatic
    fun getLargeImageThreshold(): Int = metrics.widthPixels * 2
}
