/*
 * Shows a staggered grid of content entries, each built by a view holder chosen from the entry's
 * own `type`. The grid can have one filter header (added by `resetHeaders`) and a bottom row that
 * reads END. `setEntities` stores the search and choose entities that the header needs. Clicks on
 * banners, guides, articles, the collect control and filter slots go to an
 * `ArticleListItemClickListener`. Adapter positions become list indexes by subtracting
 * `headerCount`, so that count must stay in step with `headerViewTypes`.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ArticleChooseEntity
import com.entity.ArticleSearchEntity
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.ShareTopicViewHolder

class ArticleListAdapter(
    ctx: Context, private val list: ArrayList<ContentInfo>,
    private val articleListItemClickListener: ArticleListItemClickListener,
    private val fromAnalysisInfo: FromAnalysisInfo
) : BaseMultipleItemAdapter(ctx) {
    var searchEntity: ArticleSearchEntity? = null
    var chooseEntity: ArticleChooseEntity? = null

    /**
     * Starts with no header. The filter header only appears after `resetHeaders` is called.
     */
    init {
        headerCount = 0
        headerViewTypes.clear()
    }

    /**
     * The filter header binds only after both entities have been set here; until then it is left
     * unbound.
     */
    fun setEntities(
        articleSearchEntity: ArticleSearchEntity,
        articleChooseEntity: ArticleChooseEntity
    ) {
        this.searchEntity = articleSearchEntity
        this.chooseEntity = articleChooseEntity
    }

    override fun createBottomViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(group)
    }

    /**
     * Maps each content entry's `type`, as returned by `getItemViewType`, to a holder: 1001
     * banner, 1002 topic guide, 1501 line, 1 waterfall article. Any other type yields null.
     */
    override fun createContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            1001 -> {
                WaterFallBannerHolder(inflater.inflate(R.layout.item_waterfall_banner, group, false),
                    View.OnClickListener { v -> articleListItemClickListener.onClickBanner(v) })
            }
            1002 -> {
                ShareTopicViewHolder.create(group, View.OnClickListener { v -> articleListItemClickListener.onClickGuide(v) })
            }
            1501 -> {
                LineViewHolder.create(group)
            }
            1 -> {
                BaseWaterFallViewHolder.create(viewType, group!!, View.OnClickListener {
                    articleListItemClickListener.onClickArticle(it)
                }, View.OnClickListener {
                    articleListItemClickListener.onCollectArticle(it)
                }, fromAnalysisInfo)
            }
            else -> {
                null
            }
        }

    }

    /**
     * Header type 2 is the only one that gets a holder: the filter select bar, whose slot clicks
     * go to `onClickFilter`.
     */
    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            2 -> {
                ArticleSelectViewHolder.Factory.create(parent, View.OnClickListener {
                    articleListItemClickListener.onClickFilter(it)
                })
            }
            else -> {
                null
            }
        }

    }

    /**
     * For content rows the base type is replaced by the entry's own `type`, so
     * `createContentViewHolder` receives values such as 1001 or 1. Header and footer rows keep the
     * base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val positionItemType = super.getItemViewType(position)
        // 9799 marks a content item in the base adapter
        return if ((positionItemType == 9799)) {
            list[position - headerCount].type
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Rebuilds the header set as exactly one filter-select header, type 2. After this, adapter
     * position 1 maps to `list[0]`.
     */
    fun resetHeaders() {
        headerCount = 0
        headerViewTypes.clear()
        headerViewTypes.add(0x00000002) // Filter Select
        headerCount++
    }

    /**
     * The holder's class decides how a row binds. Content holders read `list[position -
     * headerCount]`, the bottom and line rows are stretched across all grid spans, and the filter
     * header binds only when both entities are present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WaterFallBannerHolder) {
            holder.bind(holder, list[position - headerCount], position - headerCount, headerCount)
        } else if (holder is ShareTopicViewHolder) {
            holder.bind(list[position - headerCount].scroll)
        } else if (holder is BottomViewHolder) {
            // The cast assumes the RecyclerView uses a `StaggeredGridLayoutManager`.
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams
            holder.showText("— · END · —")
        } else if (holder is BaseWaterFallViewHolder) {
            holder.bindContent(list[position - headerCount], headerCount, position - headerCount, true)
        } else if (holder is LineViewHolder) {
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams
            holder.bind(list[position - headerCount])
        } else if (holder is ArticleSelectViewHolder) {
            // Without both entities the header row keeps whatever it showed before.
            if (chooseEntity != null && searchEntity != null) {
                val layoutParams =
                    holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.isFullSpan = true
                holder.bind(searchEntity!!, chooseEntity!!)
            }
        }
    }

    /**
     * `footerCount` is recomputed on every count query: 1 when the list has items, 0 when it is
     * empty.
     */
    override fun getContentItemCount(): Int {
        footerCount = if (list.size > 0) 1 else 0
        return list.size
    }
}
