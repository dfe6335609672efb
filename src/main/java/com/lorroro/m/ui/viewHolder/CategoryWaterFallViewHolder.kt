/*
 * Binds a category card in the waterfall feed. The constructor looks up the photo, icon, name and
 * description views once. bindItem stores the item and position as tags, then fills those views
 * from wiki_category.category_info and reports the view through AnalysisReporter. The
 * recommendation text is shown with its em-marked part passed through a highlight helper, or
 * hidden when empty.
 */
package com.lorroro.m.ui.viewHolder

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.WikiCategoryBeanEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CategoryWaterFallViewHolder(itemView: View, listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * The views are looked up once per holder and reused on every bind, and the getters below
     * expose them.
     */
    private val photoView: HhzImageView = itemView.findViewById(R.id.tvPhoto)
    private val categoryIconView: HhzImageView = itemView.findViewById(R.id.ivCategory)
    private val categoryNameView: TextView = itemView.findViewById(R.id.tvCategory)
    private val descView: TextView = itemView.findViewById(R.id.tvDesc)

    /**
     * 推荐语，<em> 内文字高亮；为空时隐藏
     */
    private
    fun bindRecommendation(tvRecommendation: TextView, recommendation: String?) {
        // TextUtils.isEmpty is true for null, so the non-null assertion in the else branch holds.
        // The text is passed to StringUtil.highlightBetween with the em markers and color 333333,
        // then parsed by Html.fromHtml.
        if (TextUtils.isEmpty(recommendation)) {
            tvRecommendation.visibility = View.GONE
        } else {
            tvRecommendation.visibility = View.VISIBLE
            descView.text = Html.fromHtml(
                StringUtil.highlightBetween(recommendation!!, "<em>", "</em>", "333333")
            )
        }
    }

    init {
        itemView.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): CategoryWaterFallViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_waterfall_category,
                parent,
                false
            )
            return CategoryWaterFallViewHolder(view, listener)
        }
    }


    /**
     * Pixel size of 1dp, computed lazily from the item view's context on first access.
     */
    private val dpValue by lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    fun dp() = dpValue

    fun getIconView() = categoryIconView

    fun getNameView() = categoryNameView

    fun getDescView() = descView

    fun getPhotoView() = photoView

    fun bindItem(data: ContentInfo?, position: Int) {
        // Tagging, binding and reporting happen only for a non-null item, and the report uses
        // whatever statSign that item carries.
        data?.let {
            bindTags(data, position)
            val category = data.wiki_category
            bindCategory(category, position)
            AnalysisReporter.reportViewClick(data.statSign, itemView)
        }
    }

    fun bindCategory(data: WikiCategoryBeanEntity, position: Int) {
        // When category_info is null, none of the card's views are updated in this call.
        data.category_info?.let {
            photoView.setAspectRatio(1f)
            BaseHhzImageLoader.loadImage(photoView, it.wiki_img_url)
            BaseHhzImageLoader.loadImage(categoryIconView, it.icon)

            bindRecommendation(descView, it.recommendation)

            categoryNameView.text = it.name
        }
    }

    fun bindTags(data: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, data)
        itemView.setTag(R.id.tag_position, position)
    }
}
