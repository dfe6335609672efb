/*
 * Shows one banner ad row in a RecyclerView. create inflates the row layout and keeps an optional
 * listener, and bind fills the row from a Banner, registers it with AnalysisReporter, opens the
 * banner link when the row is tapped, and passes close-button taps to that listener.
 */
package com.lorroro.m.im.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.lorroro.m.databinding.ItemConversationAdBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.main.model.entity.Banner
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.visible

class ConversationAdViewHolder(val binding: ItemConversationAdBinding, val clickListener: View.OnClickListener?): RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup?, listener: View.OnClickListener?): ConversationAdViewHolder {
            // Inflated against the parent without attaching, since RecyclerView adds the row
            // itself.
            val binding = ItemConversationAdBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ConversationAdViewHolder(binding, listener)
        }
    }

    fun bind(info: Banner){
        binding.clAd.visible()
        BaseHhzImageLoader.loadImage(binding.ivAd, info.icon)
        BaseHhzImageLoader.loadImage(binding.ivAdTips, info.tag)
        binding.tvTitle.text = info.title
        binding.tvDesc.text = info.sub_title
        // Passes the banner's statSign together with the row container to AnalysisReporter.
        AnalysisReporter.reportViewClick(info.statSign, binding.clAd)
        // Listeners are set again on every bind, so a recycled holder acts on the latest banner.
        binding.clAd.setOnClickListener {
            DeepLinkRouter.routeUrl(itemView.context, info.link)
        }
        binding.ivClose.setOnClickListener {
            // The close view is passed to the listener; with a null listener the tap does nothing.
            clickListener?.onClick(it)
        }
    }
}
