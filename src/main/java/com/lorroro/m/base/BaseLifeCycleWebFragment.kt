/*
 * Loads mUrl into a WebView, optionally reporting a page view first, and opens the public comment
 * screen from a JSON request. The visibility callbacks inherited from BaseLazyFragment do nothing
 * here.
 */
package com.lorroro.m.base

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.PublicCommentActivity
import com.tencent.smtt.sdk.WebView

open class BaseLifeCycleWebFragment<VB : ViewBinding> : BaseLazyFragment<VB>() {

    var mUrl: String = ""

    /**
     * mUrl must be set before this call. If the fragment has no activity, nothing is tracked or
     * loaded.
     */
    fun loadUrl(webView: WebView, isCount: Boolean) {
        val activity = activity ?: return
        if (isCount) {
            try {
                val map: MutableMap<String, String> = HashMap()
                var pre_page = ""
                // pre_page stays "" unless the host is a BaseActivity with a non-empty pre_page.
                if (activity is BaseActivity) {
                    val activity = activity as BaseActivity?
                    if (!TextUtils.isEmpty(activity!!.pre_page)) {
                        pre_page = activity.pre_page
                    }
                }
                // For "page.html?id=5", the page id and tracked name are "id=5". Any exception
                // from tracking is caught and printed, so the page still loads.
                if (mUrl.contains("?")) {
                    map["page_id"] = mUrl.split("?").toTypedArray()[1]
                    EventTracker.trackPage(
                        activity,
                        mUrl.split("?").toTypedArray()[1],
                        map,
                        pre_page
                    )
                } else {
                    EventTracker.trackPage(activity, mUrl, map, pre_page)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        webView.loadUrl(mUrl)
        // The same URL is also passed to VdsAgent.loadUrl after the WebView starts loading.
        VdsAgent.loadUrl(webView, mUrl)
    }

    fun showReComments(json: String) {
        // The JSON supplies objId, nick, fromAna and cmt_id, while "blankDetail" and "11" are
        // fixed. A Gson parse failure is not caught here.
        val request = GsonFactory.getSingletonGson().fromJson(json, PublicCommentActivity.CommentRequest::class.java)
        RouteNavigator.openPublicComment(
            "blankDetail",
            request.objId,
            request.nick,
            "11",
            request.fromAna,
            request.cmt_id
        )
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {
    }


}
