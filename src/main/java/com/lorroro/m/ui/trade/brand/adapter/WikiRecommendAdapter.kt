/*
 * Adapter for a text-banner widget that renders WikiRecommendInfo entries, one item layout per
 * entry, and picks which of three sections is visible by the entry's type code. Types 1, 2 and 4
 * show the recommend section with a row of overlapping friend avatars, type 3 shows a ranking line
 * and type 5 a goods-list line. bindItemView rebinds an existing view each time, so every branch
 * sets the visibility of all three sections.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.entity.WikiRecommendInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCommodityTopicUserLayoutBinding
import com.lorroro.m.databinding.ItemWikiRecommendLayoutBinding
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class WikiRecommendAdapter constructor(context: Context) :
    BaseAdapter<WikiRecommendInfo>(context) {

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wiki_recommend_layout, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItemView(convertView: View, position: Int) {
        val binding = ItemWikiRecommendLayoutBinding.bind(convertView)
        val item = dataList[position]
        // A type outside 1 to 5 matches no branch, so the view keeps whatever visibility and text
        // the previous entry left on it.
        when (item.type) {
            1, 2 -> {
                binding.clRanking.isVisible = false
                binding.clRecommend.isVisible = true
                binding.clGoodsList.isVisible = false
                bindAvatars(binding.llRecommend, item)
                // The nick goes through StoreFeedHelper.truncateByWidth with a limit of 12, and a
                // null nick becomes an empty name; type 1 appends the "also likes" phrase and type
                // 2 the "also collected" phrase.
                binding.tvRecommendTitle.text = "好友${
                    StoreFeedHelper.truncateByWidth(
                        item.nick ?: "",
                        12
                    )
                }${if (item.type == 1) "也喜欢" else "也收藏了"}"
            }
            3 -> {
                binding.clRanking.isVisible = true
                binding.clRecommend.isVisible = false
                binding.clGoodsList.isVisible = false
                binding.tvRanking.text = item.ranking_info ?: ""
            }
            4 -> {
                binding.clRanking.isVisible = false
                binding.clRecommend.isVisible = true
                binding.clGoodsList.isVisible = false
                bindAvatars(binding.llRecommend, item)
                binding.tvRecommendTitle.text = item.recommendation ?: ""
            }
            5 -> {
                binding.clGoodsList.isVisible = true
                binding.clRecommend.isVisible = false
                binding.clRanking.isVisible = false
                binding.tvGoodsList.text = item.album ?: ""
            }
        }
    }

    private fun bindAvatars(layout: LinearLayout, item: WikiRecommendInfo) {
        val inflater = LayoutInflater.from(layout.context)
        // Avatars from a prior bind are cleared first, because the layout is reused across entries
        // and would otherwise keep adding views; a null avatar list leaves the row empty.
        layout.removeAllViews()
        item.avatar?.forEachIndexed { index, s ->
            val avatarBinding = ItemCommodityTopicUserLayoutBinding.inflate(inflater, layout, false)
            BaseHhzImageLoader.loadImage(avatarBinding.headPicImage, s)
            val lp = LinearLayout.LayoutParams(
                DisplayUtils.dipToPx(layout.context, 16f),
                DisplayUtils.dipToPx(layout.context, 16f)
            )
            // Each avatar after the first gets a -6dp left margin so the 16dp avatars overlap; for
            // example, three avatars span 16 + 10 + 10 = 36dp.
            if (index != 0) {
                lp.leftMargin = -DisplayUtils.dipToPx(layout.context, 6f)
            }
            layout.addView(avatarBinding.root, lp)
        }
    }
}
