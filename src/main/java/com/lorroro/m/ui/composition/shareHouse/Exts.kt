/*
 * Shares a piece of content to one of three targets chosen by type, first loading its share data
 * from ShareInfoRepository when the ShareInfoWithAna has none. A fetched share is stored back into
 * shareInfo, so a later call with the same object skips the request. For the chosen target, params
 * are appended to its share block, its cover is loaded and shared, and the share is then reported
 * to two analytics calls.
 */
package com.lorroro.m.ui.composition.shareHouse

import android.content.Context
import analysis.AnalysisReporter
import com.entity.ShareInfoWithAna
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.m.ui.model.ShareInfoRepository
import com.lorroro.mobile.utils.DeviceApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** type: 1 = WeChat moments, 2 = WeChat, 3 = Weibo */
fun toShare(type: Int, context: Context, shareInfo: ShareInfoWithAna) {
    // The coroutine runs in a scope made for this call alone, not tied to the caller's lifecycle.
    CoroutineScope(Dispatchers.IO).launch {
        // If the fetch fails, shareInfo.shareInfo stays null and every branch below returns before
        // sharing or reporting.
        if (shareInfo.shareInfo == null) {
            withContext(Dispatchers.IO) {
                ShareInfoRepository().getShareInfo(shareInfo.value, null)
                        .onSuccess { shareInfo.shareInfo = it.data.share }
            }
        }

        // Toasts and share calls run on the main thread.
        withContext(Dispatchers.Main) {
            // A type other than 1, 2 or 3 matches no branch and does nothing.
            when (type) {
                1 -> {
                    // Only the two WeChat targets check for WeChat; they show a toast and stop
                    // when it is missing or too old.
                    if (!DeviceApiHelper.isWeChatSupported(context)) {
                        ToastUtil.showToastText(context, "未安装微信或微信版本过低")
                        return@withContext
                    }
                    // A missing moments block ends the branch before any analytics are reported.
                    shareInfo.shareInfo?.wechat_moments ?: return@withContext
                    shareInfo.shareInfo?.wechat_moments?.apply {
                        // The channel tag given here is the same one sent to both analytics calls
                        // below.
                        ShareHelper.appendShareParams(this, shareInfo.topicId, "wxcircle")
                        ShareHelper.loadCoverAndShare(cover_img, "wxcircle", shareInfo)
                    }
                    AnalysisReporter.reportShare(shareInfo.type, shareInfo.value, "wxcircle", shareInfo.fromAnalysisInfo)
                    ApiProxyFactory.create(GioApi::class.java).trackShareEvent(shareInfo.event, shareInfo.value, shareInfo.type, "wxcircle")
                }
                2 -> {
                    if (!DeviceApiHelper.isWeChatSupported(context)) {
                        ToastUtil.showToastText(context, "未安装微信或微信版本过低")
                        return@withContext
                    }
                    shareInfo.shareInfo?.wechat ?: return@withContext
                    shareInfo.shareInfo?.wechat?.apply {
                        ShareHelper.appendShareParams(this, shareInfo.topicId, "wx")
                        ShareHelper.loadCoverAndShare(cover_img, "wx", shareInfo)
                    }
                    AnalysisReporter.reportShare(shareInfo.type, shareInfo.value, "wx", shareInfo.fromAnalysisInfo)
                    ApiProxyFactory.create(GioApi::class.java).trackShareEvent(shareInfo.event, shareInfo.value, shareInfo.type, "wx")
                }
                3 -> {
                    // Weibo skips the app check and only needs its share block.
                    shareInfo.shareInfo?.weibo ?: return@withContext
                    shareInfo.shareInfo?.weibo?.apply {
                        ShareHelper.appendShareParams(this, shareInfo.topicId, "weibo")
                        ShareHelper.loadCoverAndShare(cover_img, "weibo", shareInfo)
                    }
                    AnalysisReporter.reportShare(shareInfo.type, shareInfo.value, "weibo", shareInfo.fromAnalysisInfo)
                    ApiProxyFactory.create(GioApi::class.java).trackShareEvent(shareInfo.event, shareInfo.value, shareInfo.type, "weibo")
                }
            }
        }
    }
}
