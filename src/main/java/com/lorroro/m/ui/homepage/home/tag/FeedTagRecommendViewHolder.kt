/*
 * Shows one feed card built from a FeedInfo: a title, a background image with a subtitle from
 * list_1004 that opens that block's link on tap, and a nested vertical list of recommended users
 * filled by FeedRecommendAdapter. The companion create inflates the binding without attaching it,
 * and bind is then called for each item.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.lorroro.m.databinding.ItemFeedTagScrollCompanyBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class FeedTagRecommendViewHolder(
        val viewBinding: ItemFeedTagScrollCompanyBinding,
        var itemOnClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(info: FeedInfo) {
        viewBinding.tvTitle.text = info.title

        // Every list_1004 read uses a safe call, so a missing block passes null to the loader, the
        // subtitle and the reporter instead of failing here.
        BaseHhzImageLoader.loadImage(viewBinding.ivBg, info.list_1004?.img_url)
        viewBinding.tvSubTitle.text = info.list_1004?.subtitle
        AnalysisReporter.reportViewClick(info.list_1004?.statSign, viewBinding.ivBg)

        // The listener is replaced on every bind and reads info when tapped, so a recycled holder
        // routes to the link of the item it last bound.
        viewBinding.ivBg.setOnClickListener {
            DeepLinkRouter.routeUrl(viewBinding.ivBg.context, info.list_1004?.link)
        }

        // The list is shown only when both list_1004 and its user_list exist. A new adapter and
        // layout manager are attached on each bind. Otherwise the list is hidden so a recycled
        // holder does not keep a previous item's users.
        if (info.list_1004 != null && info.list_1004!!.user_list != null) {
            val adapter = FeedRecommendAdapter(info)
            val layoutManager = LinearLayoutManager(viewBinding.list.context);
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            viewBinding.list.adapter = adapter;
            viewBinding.list.layoutManager = layoutManager;
            viewBinding.list.show()
        } else {
            viewBinding.list.hide()
        }
    }

    companion object {
        fun create(
                parent: ViewGroup,
                itemOnClickListener: View.OnClickListener
        ): FeedTagRecommendViewHolder {
            val binding = ItemFeedTagScrollCompanyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )

            return FeedTagRecommendViewHolder(binding, itemOnClickListener)
        }
    }
}
