/*
 * Holds one search-result row for a wiki category, built through create from an inflated binding,
 * with an optional click listener fixed on the root. bind first stores the ContentInfo and
 * position as view tags on the row, then fills the category picture, icon, name and recommendation
 * text, and finally reports the view to AnalysisReporter under statSign2.
 */
package com.lorroro.m.ui.search.viewHolder

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.WikiCategoryBeanEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemSingleRowCategoryLayoutBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

class SingleRowCategoryViewHolder(val viewBinding: ItemSingleRowCategoryLayoutBinding, listener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        // The listener is attached once here, not in bind, so a recycled holder keeps the same
        // listener for every item it shows.
        viewBinding.root.setOnClickListener(listener)
    }

    /**
     * One dip in pixels, computed from the root's context on first access and then cached.
     */
    val dp by lazy { DisplayUtils.dipToPx(viewBinding.root.context, 1f) }
    private fun showRecommendation(value: String?) {
        // TextUtils.isEmpty treats null and "" alike, so either hides the description. Each
        // visibility change is also passed to VdsAgent with the same value.
        if (TextUtils.isEmpty(value)) {
            viewBinding.tvDesc.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.tvDesc, View.GONE)
        } else {
            viewBinding.tvDesc.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.tvDesc, View.VISIBLE)
            // Html.fromHtml parses the string that highlightBetween returns, so any markup in it
            // is rendered instead of shown as literal tags.
            viewBinding.tvDesc.text =
                Html.fromHtml(StringUtil.highlightBetween(value, "<em>", "</em>", "333333"))
        }
    }

    fun bind(data: ContentInfo?, position: Int) {
        // A null data changes nothing, so the row keeps whatever an earlier bind put into it.
        data?.apply {
            setItemTags(this, position)
            bindCategory(wiki_category, position)
            AnalysisReporter.reportViewClick(statSign2, itemView)
        }
    }

    fun bindCategory(info: WikiCategoryBeanEntity, position: Int) {
        val categoryInfo = info.category_info
        // Without category_info the images and texts are left as they were, though bind has
        // already set the tags.
        if (categoryInfo != null) {
            viewBinding.root.apply {
                BaseHhzImageLoader.loadImage(viewBinding.hivPic, categoryInfo.wiki_img_url)
                BaseHhzImageLoader.loadImage(viewBinding.ivCategory, categoryInfo.icon)
                showRecommendation(categoryInfo.recommendation)
                viewBinding.tvCategory.text = categoryInfo.name
            }
        }
    }

    fun setItemTags(info: ContentInfo, position: Int) {
        itemView.apply {
            setTag(R.id.tag_item, info)
            setTag(R.id.tag_position, position)
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): SingleRowCategoryViewHolder {
            val binding = ItemSingleRowCategoryLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SingleRowCategoryViewHolder(binding, listener)
        }
    }
}
