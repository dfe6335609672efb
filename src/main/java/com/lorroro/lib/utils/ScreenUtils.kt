/*
 * Measures the display: its real size in pixels, the navigation bar height and the visible height.
 * The bar height is the gap between the real height and the app's display metrics height. The
 * visible height is the real height minus that bar, so it usually equals the metrics height. All
 * methods are static on the companion object.
 */
package com.lorroro.lib.utils

import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenUtils {
    companion object {
        /**
        屏幕可用高度：屏幕高度-底部虚拟按键高度
         */
        @JvmStatic
        fun getVisibleHeight(context: Context): Int {
            return getRealScreenSize(context)[1] - getNavigationBarHeight(context)
        }

        /**
        获得底部虚拟键盘的高度，某些手机设置了隐藏虚拟按键值为0
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            try {
                // When the global setting force_fsg_nav_bar is nonzero, the bar counts as zero
                // height.
                if (Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0) {
                    return 0
                }
                val h = getRealScreenSize(context)[1]
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                // For example, a real height of 2340 and a metrics height of 2210 give 130, and
                // getVisibleHeight then returns 2210.
                return h - outMetrics.heightPixels
            } catch (e: Exception) {
                // Any failure counts as no bar, so the visible height becomes the full real
                // height.
                return 0
            }
        }

        /**
        获得屏幕的实际宽高
         */
        @JvmStatic
        fun getRealScreenSize(context: Context): IntArray {
            return try {
                val point = Point()
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getRealSize(point)
                intArrayOf(point.x, point.y)
            } catch (e: Exception) {
                // If the window service lookup fails, the width and height come from DisplayUtils
                // instead.
                intArrayOf(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())
            }
        }
    }
}
