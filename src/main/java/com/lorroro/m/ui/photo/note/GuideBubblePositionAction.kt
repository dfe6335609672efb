/*
 * Shows the comment guide bubble in a fixed order: it sets the bubble image, stores the server
 * time of the showing in shared preferences, logs an exposure event, then positions the image and
 * makes it visible.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import android.widget.RelativeLayout
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ServerTimeUtils

internal class GuideBubblePositionAction(private val fragment: NoteDetailFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(removeResId: Int, bubbleResId: Int, left: Int) {
        fragment.viewBinding.ivCommentGuide.setImageResource(bubbleResId)
        // Remember when the comment guide bubble was shown
        SpUtils.putLong(fragment.context, AppConstants.KEY_COMMENT_GUIDE_SHOWN, ServerTimeUtils.instance.getServerTime())
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventTypeInfo("photo", "guide_comment_bubble", "exposure")

        // The cast assumes the guide image sits inside a RelativeLayout and throws
        // ClassCastException otherwise.
        val rl = fragment.viewBinding.ivCommentGuide.layoutParams as RelativeLayout.LayoutParams
        // The left margin is left minus removeResId, so left 300 with removeResId 40 gives 260 px,
        // and the bottom margin is 35 dp converted to pixels.
        rl.setMargins(left - removeResId, 0, 0, DisplayUtils.dipToPxSystem(35F))
        // Reassigning layoutParams makes the new margins take effect.
        fragment.viewBinding.ivCommentGuide.layoutParams = rl
        fragment.viewBinding.ivCommentGuide.visibility = View.VISIBLE
    }
}
