/*
 * Measures a window through DisplayUtil and keeps the most recent DeviceInfo2 for each
 * orientation. Every getDeviceInfo call first refreshes the orientation, navigation bar and
 * full-screen flags. With cache set, it returns the stored snapshot for the current orientation
 * when there is one. Otherwise it measures again and overwrites that orientation's slot.
 */
package app.window

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import com.effective.android.panel.utils.DisplayUtil

/**
 * 按横/竖屏分别缓存 [window] 对应的 [DeviceInfo2]
 */
class DeviceInfoCache(val context: Context, val window: Window) {
    /**
     * Masks the screenLayout size bits, so both LARGE and XLARGE count; computed once at
     * construction and never refreshed.
     */
    var isLargeScreen = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    var isPortraitMode: Boolean = DisplayUtil.isPortrait(context)
    var hasNavigationBar: Boolean = DisplayUtil.isNavigationBarShow(context, window)
    var isImmersive: Boolean = DisplayUtil.isFullScreen(window)

    var portraitInfo: DeviceInfo2? = null
    var landscapeInfo: DeviceInfo2? = null


    /** 刷新屏幕状态并返回设备信息, [cache] 为 true 时优先返回当前方向的缓存 */
    fun getDeviceInfo(cache: Boolean = false): DeviceInfo2 {
        // These flags are refreshed even when a cached snapshot is returned, so they reflect the
        // current state.
        isPortraitMode = DisplayUtil.isPortrait(context)
        hasNavigationBar = DisplayUtil.isNavigationBarShow(context, window)
        isImmersive = DisplayUtil.isFullScreen(window)
        // With cache false, measurement always runs and its result still replaces the stored
        // snapshot.
        if (cache) {
            if (isPortraitMode && this.portraitInfo != null) {
                return portraitInfo!!
            }
            if (!isPortraitMode && this.landscapeInfo != null) {
                return landscapeInfo!!
            }
        }

        val navigationBarH = DisplayUtil.getNavigationBarHeight(context, window)
        val statusBarH = DisplayUtil.getStatusBarHeight(window)
        val decorTop = DisplayUtil.getToolbarHeight(window)
        // A toolbar height equal to the status bar height is read as no toolbar: 63 and 63 give 0,
        // while 210 against 63 keeps 210.
        val toolbarH = if (decorTop == statusBarH) 0 else decorTop
        val screenH = DisplayUtil.getScreenRealHeight(window)
        val screenWithoutSystemUiH = DisplayUtil.getScreenHeightWithoutSystemUI(window)
        val screenWithoutNavigationH = DisplayUtil.getScreenHeightWithoutNavigationBar(context)

        // The new snapshot goes into the slot matching the current orientation, leaving the other
        // slot untouched.
        return if (isPortraitMode) {
            DeviceInfo2(
                window,
                true,
                statusBarH,
                navigationBarH,
                toolbarH,
                screenH,
                screenWithoutSystemUiH,
                screenWithoutNavigationH
            ).also {
                this.portraitInfo = it
            }
        } else {
            DeviceInfo2(
                window,
                false,
                statusBarH,
                navigationBarH,
                toolbarH,
                screenH,
                screenWithoutSystemUiH,
                screenWithoutNavigationH
            ).also {
                this.landscapeInfo = it
            }
        }
    }
}
