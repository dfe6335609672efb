/*
 * Renders a personal-page row showing how many drafts await publishing. A tap first logs the click
 * through two analytics proxies and then opens the draft list from the currently resumed activity.
 * setDraftCount is the only update path, and it rewrites the text on each call.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.AdapterDraftPersonalBinding
import com.lorroro.m.router.RouteNavigator

class Tab5DraftViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object Tab5DraftFactory {
        /**
         * attachToRoot is false because RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): Tab5DraftViewHolder {
            return Tab5DraftViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_draft_personal, parent, false)
            )
        }
    }

    /**
     * Bound against the inflated view, so the inflated layout must be adapter_draft_personal.
     */
    private val binding = AdapterDraftPersonalBinding.bind(itemView)

    init {
        // Analytics calls run before navigation, so the click is logged even if opening the list
        // fails to show anything.
        itemView.setOnClickListener {
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickMyDraft()
            ApiProxyFactory.create(GioApi::class.java).trackBasicEvent("my_drafts")
            RouteNavigator.openDraftList(
                JApplication.getInstance().getResumedActivity(),
                "user",
                true,
                13
            )
        }
    }

    fun setDraftCount(count: Int) {
        // The count is inserted verbatim into a fixed template, so zero still shows as a number.
        binding.tvDraft.text = "有 $count 条内容待发布"
    }
}
