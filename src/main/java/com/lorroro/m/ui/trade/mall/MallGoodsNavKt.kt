/*
 * Navigation helpers that turn a MallGoodsInfo, or raw link fields, into a destination: a wiki
 * page, a wiki dialog, a trade URL opened through Alibc, or a plain LinkRouter link. The Alibc
 * paths parse a JumpAppParams from a parameter of the open_app_link URI. They open original_link
 * through Alibc only when that _package is installed, and otherwise open its fallback link. The
 * wiki entry points check wiki_status first, and the routing helpers act only on TYPE_WIKI items.
 * Several helpers copy statSign into the caller's FromAnalysisInfo, changing that object before
 * routing.
 */
@file:JvmName("MallGoodsNavKt")

package com.lorroro.m.ui.trade.mall

import android.net.Uri
import android.text.TextUtils
import com.entity.FromAnalysisInfo
import com.entity.JumpAppParams
import com.entity.MallGoodsInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.alibc.AlibcManager
import com.lorroro.alibc.AlibcTradeCallbackListener
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator

/**
 * Shows a wait toast while wiki_status is 0. Any other value goes to routeToWiki, which itself
 * does nothing unless type is TYPE_WIKI.
 */
fun MallGoodsInfo.jumpToWiki(prePage: String, actFrom: String, contentId: String, fromAnalysisInfo: FromAnalysisInfo?) {
    if (wiki_status == 0) {
        ToastUtil.showToastText(JApplication.getInstance().topActivity, "商品获取中，请耐心等待～")
    } else {
        routeToWiki(prePage, fromAnalysisInfo)
    }
}

/**
 * Returns an empty string unless channel_spu_status is 0. In that case expire_wiki_rec_link wins
 * when it is non-empty, otherwise middle_link is used. For example, status 0 with an empty expire
 * link returns middle_link, while status 1 returns "".
 */
fun MallGoodsInfo.getWikiLink(): String {
    var link = ""

    if (channel_spu_status == 0) {
        link = if (expire_wiki_rec_link.isNullOrEmpty()) this.middle_link else this.expire_wiki_rec_link
    }

    return link
}

/**
 * On the Alibc path the fallback opens only after Alibc reports success, or at once when the
 * package is not installed. A type other than 1, an uninitialized Alibc or an empty _package all
 * fall through to open_app_link.
 */
fun openGoodsLink(type: Int, original_link: String, open_app_link: String, actFrom: String? = "", prePage: String, fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo()) {
    // Type 1 opens through Alibc when the target app is installed
    if (type == 1 && AlibcManager.initialized) {
        val uri = DeepLinkRouter.getUriParam(Uri.parse(open_app_link), "")
        val jumpAppParams = GsonFactory.getSingletonGson().fromJson<JumpAppParams>(uri, JumpAppParams::class.java)
        val pkg = jumpAppParams?._package

        if (!pkg.isNullOrEmpty()) {
            val context = JApplication.getInstance().applicationContext
            val installed = DeviceInfo2.isPackageInstalled(context, pkg)
            if (installed) {
                val activity = JApplication.getInstance().topActivity
                AlibcManager.openUrl(activity, original_link, object : AlibcTradeCallbackListener {
                    override fun onSuccess() {
                        LinkRouter.openLink(null, jumpAppParams.fallback, prePage, fromAnalysisInfo, null)
                    }

                    override fun onFailure() {}
                })
            } else {
                LinkRouter.openLink(null, jumpAppParams.fallback, prePage, fromAnalysisInfo, null)
            }

            // Returning here stops the final open_app_link call from also running after the Alibc
            // or fallback path.
            return
        }
    }
    LinkRouter.openLink(null, open_app_link, prePage, fromAnalysisInfo, null)
}

/**
 * Does nothing for items whose type is not TYPE_WIKI. Both channel branches end up with
 * open_app_link; channel 1 differs only in the tracking call and the Alibc attempt.
 */
fun MallGoodsInfo.openOtherLink(prePage: String, fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo()) {
    if (this.type == MallGoodsInfo.TYPE_WIKI) {
        if (!TextUtils.isEmpty(statSign) && fromAnalysisInfo != null) {
            fromAnalysisInfo.statSign = this.statSign
        }

        // Channel 1 is tracked and opened through Alibc when the target app is installed
        val link = if (this.channel == 1) {
            // The event is tracked for every channel 1 item, before the check on whether Alibc is
            // initialized.
            val proxy = ApiProxyFactory.getProxy(GioApi::class.java!!)
            proxy.trackTargetUrlEvent("wikidetail_tops_buynow", this.id, currentUserUid(), "app", this.open_other_link.link, prePage)

            if (AlibcManager.initialized) {
                val uri = DeepLinkRouter.getUriParam(Uri.parse(this.open_other_link.open_app_link), "")
                val jumpAppParams = GsonFactory.getSingletonGson().fromJson<JumpAppParams>(uri, JumpAppParams::class.java)
                val pkg = jumpAppParams?._package
                if (!pkg.isNullOrEmpty()) {
                    val context = JApplication.getInstance().applicationContext
                    val installed = DeviceInfo2.isPackageInstalled(context, pkg)
                    if (installed) {
                        val activity = JApplication.getInstance().topActivity
                        AlibcManager.openUrl(activity, this.open_other_link.original_link, object : AlibcTradeCallbackListener {
                            override fun onSuccess() {
                                LinkRouter.openLink(null, jumpAppParams.fallback, prePage, fromAnalysisInfo, null)
                            }

                            override fun onFailure() {}
                        })
                    } else {
                        LinkRouter.openLink(null, jumpAppParams.fallback, prePage, fromAnalysisInfo, null)
                    }

                    // Exits the whole function, so the LinkRouter call at the end is skipped.
                    return
                }
            }

            this.open_other_link.open_app_link
        } else {
            this.open_other_link.open_app_link
        }

        LinkRouter.openLink(null, link, prePage, fromAnalysisInfo, null)
    }
}

/**
 * Channel 1 uses getWikiLink and so may pass an empty link; other channels pass middle_link
 * unchanged.
 */
fun MallGoodsInfo.routeToWiki(prePage: String, fromAnalysisInfo: FromAnalysisInfo?) {
    if (this.type == MallGoodsInfo.TYPE_WIKI) {
        if (!TextUtils.isEmpty(statSign) && fromAnalysisInfo != null) {
            fromAnalysisInfo.statSign = this.statSign
        }

        val link = if (this.channel == 1) {
            this.getWikiLink()
        } else {
            this.middle_link
        }

        RouteNavigator.openWikiOrLink(prePage, this.id, link, fromAnalysisInfo)
    }
}

/**
 * statSign is copied into fromAnalysisInfo before the wiki_status check, so the copy happens even
 * when only the toast is shown.
 */
fun MallGoodsInfo.openBuyPage(actFrom: String, contentId: String, prePage: String, fromAnalysisInfo: FromAnalysisInfo?) {
    if (!TextUtils.isEmpty(statSign) && fromAnalysisInfo != null) {
        fromAnalysisInfo.statSign = this.statSign
    }

    if (wiki_status == 0) {
        ToastUtil.showToastText(JApplication.getInstance().topActivity, "商品获取中，请耐心等待～")
    } else {
        RouteNavigator.openWikiDialog(this, actFrom, contentId, statSign)
    }
}
