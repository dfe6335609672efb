/*
 * Opens the comment page for the current user's uid when clicked; it serves as an empty-list
 * action button.
 */
package com.lorroro.m.ui.msg.detail

import android.view.View
import com.lorroro.m.router.Router
import com.lorroro.m.utils.CommonUtils

internal object CommentGuideClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.openComment("comment", CommonUtils.getUid())
    }
}
