/*
 * Immutable snapshot of one window's orientation and its status bar, navigation bar, toolbar and
 * screen heights, filled in by DeviceInfoCache.
 */
package app.window

import android.view.Window

data class DeviceInfo2(
    val window: Window,
    /** 是否竖屏 */
    val isPortrait: Boolean,
    /** 状态栏高度 */
    val statusBarH: Int,
    /** 底部导航栏高度 */
    val navigationBarH: Int,
    /** [android.widget.Toolbar] 高度 */
    val toolbarH: Int,
    /** 屏幕高度 */
    val screenH: Int,
    /** 不含系统栏的屏幕高度 */
    val screenWithoutSystemUiH: Int,
    /** 不含导航栏的屏幕高度 */
    val screenWithoutNavigationH: Int
) {

    /** 竖屏或大屏时返回导航栏高度, 否则为0 */
    fun getNavigationBarHeightFor(isPortrait: Boolean, isLargeScreen: Boolean): Int {
        // Only landscape on a non-large screen yields 0; for example navigationBarH 126 gives 126
        // in portrait, 126 in landscape on a large screen, and 0 otherwise.
        return if (isPortrait) navigationBarH
        else if (isLargeScreen) navigationBarH else 0
    }


    /**
     * Labels the output DeviceInfo and lists every field.
     */
    override fun toString(): String {
        return "DeviceInfo(window=$window, isPortrait=$isPortrait, statusBarH=$statusBarH, navigationBarH=$navigationBarH, toolbarH=$toolbarH, screenH=$screenH, screenWithoutSystemUiH=$screenWithoutSystemUiH, screenWithoutNavigationH=$screenWithoutNavigationH)"
    }
}
