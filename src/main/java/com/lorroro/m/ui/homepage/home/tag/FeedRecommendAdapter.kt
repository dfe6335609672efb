/*
 * Lists the users in a feed card's list_1004.user_list. Each row has an avatar, a name, an
 * introduction, a pill-shaped button and a divider that is hidden under the last row. The adapter
 * reads info on every call instead of copying the list, so getItemCount and onBindViewHolder need
 * list_1004 and its user_list to be non-null for as long as the adapter is attached. Each row gets
 * a click listener that opens the user's center.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.entity.FeedUser
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemFeedTagReDesignerBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter

class FeedRecommendAdapter(var info: FeedInfo) :
    RecyclerView.Adapter<FeedRecommendAdapter.FeedRecommendViewHolder>() {
    override fun getItemCount(): Int {
        // The double-bang operators throw if list_1004 or user_list is null.
        return info.list_1004!!.user_list!!.size
    }

    override fun onBindViewHolder(holder: FeedRecommendViewHolder, position: Int) {
        val user = info.list_1004!!.user_list?.get(position)
        // The list size is passed along so the holder can recognise the last row.
        holder.bind(user, position, info.list_1004!!.user_list!!.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedRecommendViewHolder {
        val binding = ItemFeedTagReDesignerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedRecommendViewHolder(binding)
    }

    class FeedRecommendViewHolder(binging: ItemFeedTagReDesignerBinding) :
        RecyclerView.ViewHolder(binging.root) {
        val binding = binging
        fun bind(user: FeedUser?, position: Int, count: Int) {
            BaseHhzImageLoader.loadImage(binding.avatar, user?.avatar)
            binding.titleText.text = user?.name
            binding.descText.text = user?.introduce
            binding.checkText.text = user?.button_word
            // A non-empty button_color is parsed as the pill's fill. A null or empty one falls
            // back to #FF6944.
            if (user?.button_color.isNullOrEmpty().not()) {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxExact(90F))
                    .setSolidColor(Color.parseColor(user?.button_color))
                    .build()
                binding.checkText.setBackground(drawable)
            } else {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxExact(90F))
                    .setSolidColor(Color.parseColor("#FF6944"))
                    .build()
                binding.checkText.setBackground(drawable)
            }
            // no divider under the last item
            if (position == count - 1) {
                // With count 3, only position 2 matches, so the third row has no divider.
                binding.divider.gone()
            } else {
                // The divider is shown again explicitly because holders are recycled. A view that
                // hid its divider as the last row may come back at an earlier position.
                binding.divider.visible()
            }
            AnalysisReporter.reportViewClick(user?.statSign, binding.root)
            // The listener is replaced on each bind and captures this row's user.
            binding.root.setOnClickListener {
                RouteNavigator.openUserCenterWithParams(user?.uid, "", null, null, null)
            }
        }
    }
}
