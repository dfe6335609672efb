/*
 * Does the same two-second wait then tooltip, but as an extension on
 * UserCenterByDesignerFragmentNew.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.graphics.Bitmap
import kotlinx.coroutines.delay

// 协助 UserCenterByDesignerFragmentNew 的协程扩展（文件级顶层函数）：延迟 2 秒后显示引导提示
internal suspend fun UserCenterByDesignerFragmentNew.showGuideTooltipAfterDelay(bitmap: Bitmap) {
    // If the caller's coroutine is cancelled here, showGuideTooltip is not called.
    delay(2000)
    showGuideTooltip(bitmap)
}
