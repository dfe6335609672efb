/*
 * Routes a click on a merged-message row by the type string of the MsgMergeInfo stored under
 * R.id.tag, opening the message category, merged messages or a web page. The first three types do
 * nothing when FastClickUtils reports a fast click; type "11" opens the web page without that
 * check.
 */
package com.lorroro.m.ui.msg.index

import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.router.RouteNavigator
import android.view.View
import com.entity.MsgMergeEntity
import com.lorroro.m.R
import com.lorroro.m.router.Router
import com.lorroro.m.utils.CommonUtils

internal object MsgItemClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws if the view's R.id.tag holds no MsgMergeInfo. A type not listed below
        // falls through the when and nothing happens.
        val tag = v.getTag(R.id.tag) as MsgMergeEntity.MsgMergeInfo
        when (tag.type) {
            "1030" -> {
                if (!FastClickUtils.isFastClick()) {
                    Router.openMessageCategory("message")
                }
            }
            "1020" -> {
                if (!FastClickUtils.isFastClick()) {
                    Router.openMergeMessages("message", tag.type)
                }
            }
            "1010" -> {
                if (!FastClickUtils.isFastClick()) {
                    Router.openMergeMessages("message", tag.type)
                }
            }
            "11" -> {
                val url = CommonUtils.getMessageLinkUrl()
                RouteNavigator.toWeb("message", url)
            }
        }
    }

}
