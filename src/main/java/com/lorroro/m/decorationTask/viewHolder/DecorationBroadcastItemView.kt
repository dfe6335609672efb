/*
 * Renders one decoration broadcast entry: an optional label, a description in a configurable
 * color, and a right arrow when the entry has a link. Tapping the description sends two click
 * reports and then opens the link. The statSign field is shared between binding and view creation:
 * bindView stores the entry's sign there, and onViewCreated reports whatever value it holds at
 * that moment.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import analysis.AnalysisReporter
import com.entity.DecorationBroadcast
import com.alvolia.commonui.widget.ItemView
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter

class DecorationBroadcastItemView(ctx: Context) : ItemView<DecorationBroadcast.Broadcast>(ctx) {

    /**
     * Starts empty and keeps the last non-null sign from a bound entry.
     */
    var statSign = ""

    override fun onViewCreated() {
        // Reports the current field value, which stays empty unless bindView has already stored a
        // sign.
        AnalysisReporter.reportStatSignClick(statSign)
    }

    override val layoutId: Int get() {
        return R.layout.item_decoration_broadcast
    }

    override fun bindView(v: View, info: DecorationBroadcast.Broadcast) {
        info.apply {
            // A null sign leaves the field unchanged, so it keeps the earlier value.
            info.statSign?.let {
                this@DecorationBroadcastItemView.statSign = it
            }
            val tvLabel: TextView = v.findViewById(R.id.tvLabel)
            val tvDesc: TextView = v.findViewById(R.id.tvDesc)

            // A null or empty tag hides the label with GONE, so it takes no space.
            if (TextUtils.isEmpty(tag)) {
                tvLabel.visibility = View.GONE
            } else {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = tag
            }

            tvDesc.text = content

            val colorInt: Int = if (TextUtils.isEmpty(content_color)) {
                ContextCompat.getColor(v.context, R.color.color_33)
            } else {
                // A null or empty color uses the default directly; any other string that does
                // not parse also falls back to the default.
                try {
                    Color.parseColor(content_color)
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(v.context, R.color.color_33)
                }
            }
            tvDesc.setTextColor(colorInt)

            // Only the end slot can get a drawable, and 0 leaves it blank, so the arrow appears
            // only when the link is non-empty.
            tvDesc.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (TextUtils.isEmpty(info.link)) {
                        0
                    } else {
                        R.mipmap.icon_right
                    },
                    0
            )

            tvDesc.setOnClickListener {
                // Reports the entry's own statSign, which may be null, rather than the stored
                // field.
                AnalysisReporter.reportStat(info.statSign)
                ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(currentUserUid(), info.statSign)
                LinkRouter.openLink(v.context, info.link, "decoTaskList", null, null)
            }
        }
    }
}
