/*
 * Adapts a flat list of ItemObjBean rows for a staggered grid of image-search results.
 * getItemViewType turns each row's objType, or for -6 rows the embedded ContentInfo type, into a
 * view type. createContentViewHolder maps that view type to a title, goods-tag, waterfall or
 * whole-content holder. onBindViewHolder then casts objData to the type that holder expects and
 * decides whether the item spans the full row. Content and goods items register their statSign
 * with ExposureTracker, and one footer slot holds a BottomViewHolder while no header holder is
 * built.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemObjBean
import com.entity.MallGoodsInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.stat.ExposureTracker
import com.lorroro.m.ui.publish.choiceTag.GoodsTagViewHolder
import com.lorroro.m.ui.search.viewHolder.SearchWaterFallViewHolder
import com.lorroro.m.ui.search.viewHolder.SearchWholeContentViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

/**
 * 以图搜索-结果页Adapter
 *
 * com.lorroro.m.ui.photo.searchByImage.SearchByImageAdapter
 *
 */
class SearchByImageAdapter internal constructor(context: Context,
                                                private val mDataList: ArrayList<ItemObjBean>,
                                                private val mClickListener: View.OnClickListener,
                                                private val mWikiClickListener: View.OnClickListener,
                                                private val mMoreClickListener: View.OnClickListener,
                                                private val fromAnalysisInfo: FromAnalysisInfo) : BaseMultipleItemAdapter(context) {

    /**
     * Reserves one footer slot, which createFooterViewHolder fills.
     */
    init {
        mFooterCount = 1
    }

    /**
     * Counts only data rows; the footer slot is not included.
     */
    override fun getDataCount(): Int {
        return mDataList.size
    }

    /**
     * For example, a row with objType -6 whose ContentInfo type is 0 yields view type 0, a
     * waterfall card. A row with objType -8 stays -8, a clickable title. Positions the base does
     * not mark as content keep the base type.
     */
    override fun getItemViewType(position: Int): Int {
        var viewItemType = super.getItemViewType(position)
        // 9799: content item type of the base adapter
        if (viewItemType == 9799) {
            viewItemType = mDataList[position - mHeaderCount].objType
            if (viewItemType == Integer.valueOf(-6)) {
                val infoType = (mDataList[position - mHeaderCount].objData as ContentInfo).type
                return infoType
            }
        }

        return viewItemType
    }

    /**
     * Any view type not listed, including ContentInfo types other than 0, falls to
     * SearchWholeContentViewHolder. Types -1, -8 and -7 all use TitleViewHolder with different
     * layouts, and only -1 gets no click listener.
     */
    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                TitleViewHolder(mLayoutInflater.inflate(R.layout.view_select_goods_tag_item, parent, false), null)
            }
            -8 -> {
                TitleViewHolder(mLayoutInflater.inflate(R.layout.view_snapshot_recommend_material_title, parent, false), mMoreClickListener)
            }
            -7 ->
                TitleViewHolder(mLayoutInflater.inflate(R.layout.view_more_hot_fix, parent, false), mMoreClickListener)
            -5 -> {
                GoodsTagViewHolder.create(parent, mWikiClickListener)
            }
            0 -> {
                val viewHolder = SearchWaterFallViewHolder(mLayoutInflater.inflate(R.layout.item_search_waterfall_recommend, parent, false),
                        fromAnalysisInfo, mClickListener)
                viewHolder
            }
            else -> SearchWholeContentViewHolder.create(parent!!, mClickListener, fromAnalysisInfo)
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun createFooterViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }

    /**
     * Titles, goods tags and the footer take the whole row, while both kinds of content card share
     * columns. Each branch casts objData, so a row's payload must match its type: a String for
     * titles, ContentInfo for cards, and MallGoodsInfo for goods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val params = itemView.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams

        if (holder is BottomViewHolder) {
            params.setFullSpan(true)
        } else if (holder is SearchWaterFallViewHolder) {
            params.setFullSpan(false)
            val data = (mDataList[position]).objData as ContentInfo
            holder.bind(data, position)
            // The card's rl container has its padding cleared in this list.
            holder.itemView.findViewById<RelativeLayout>(R.id.rl).setPadding(0, 0, 0, 0)
            ExposureTracker.bindExposure(data.statSign, holder.itemView)
        } else if (holder is SearchWholeContentViewHolder) {
            params.setFullSpan(false)
            val data = (mDataList[position]).objData as ContentInfo
            holder.bind(data, position)
            holder.itemView.findViewById<RelativeLayout>(R.id.rl).setPadding(0, 0, 0, 0)
            ExposureTracker.bindExposure(data.statSign, holder.itemView)
        } else if (holder is TitleViewHolder) {
            params.setFullSpan(true)
            holder.bindTitle(mDataList[position].objData as String)
        } else if (holder is GoodsTagViewHolder) {
            params.setFullSpan(true)
            val data = (mDataList[position]).objData as MallGoodsInfo
            holder.bind(data)
            ExposureTracker.bindExposure(data.statSign, holder.itemView)
        }
    }

    /**
     * Shared by three title layouts, each of which must contain a TextView with id tvTitle.
     * Whatever listener was given, possibly null, is applied as the row's click handler.
     */
    class TitleViewHolder(itemView: View?, private val clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindTitle(title: String) {
            (itemView.findViewById<View>(R.id.tvTitle) as TextView).text = title
            itemView.setOnClickListener(clickListener)
        }
    }
}
