/*
 * Waits two seconds, then shows the fragment's guide tooltip with the given bitmap.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.graphics.Bitmap
import kotlinx.coroutines.delay

// 协助 UserCenterByDesignerFragment 的协程扩展（文件级顶层函数）：延迟 2 秒后显示引导提示
internal suspend fun UserCenterByDesignerFragment.showGuideTooltipAfterDelay(bitmap: Bitmap) {
    // The wait is cancellable, so cancelling the scope skips the tooltip.
    delay(2000)
    showGuideTooltip(bitmap)
}
