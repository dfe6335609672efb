/*
 * Supplies a two-column staggered grid with rows of favorited mall goods and one full-width bottom
 * row. Data rows are drawn by MallGoodsListNewViewHolder, and the bottom row is drawn by
 * BottomViewHolder. setData replaces the backing list and appendData extends it, and both redraw
 * every row. A bind that carries payloads only refreshes the favorite state of a goods row. Every
 * adapter position is shifted by headerCount to get its index in dataList.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserType
import com.lorroro.account.core.type.UserType
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

/**
 * The click listeners are handed to each goods view holder, so the caller handles favorite and
 * open clicks. A type of 0 makes init set the header count to 0.
 */
class GoodsAdapter(context: Context, var cancelCollectListener: View.OnClickListener, var fromAnalysisInfo: FromAnalysisInfo?, var checkGoodsListener: View.OnClickListener, var type: Int) : BaseMultipleSwipeItemAdapter(context) {
    private var designer: Boolean = false
    /**
     * An item's list index is its adapter position minus headerCount; with no headers, position 3
     * reads dataList[3].
     */
    val dataList: ArrayList<HhzContentExtend<MallGoodsInfo>> = ArrayList()
    var editable: Boolean = true
    private val footerCount2 = 0

    fun getFooterCount(): Int {
        return footerCount2
    }

    override fun getDataCount(): Int {
        return this.dataList.size
    }

    override fun getItemViewType(i: Int): Int {
        return super.getItemViewType(i)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, list: MutableList<Any?>) {
        // With payloads only the favorite state of a goods item is refreshed
        if (list.isNotEmpty()) {
            if (viewHolder is MallGoodsListNewViewHolder) {
                val viewHolder: MallGoodsListNewViewHolder = viewHolder
                val u: Int = i - this.headerCount
                viewHolder.refreshCollectState(dataList[u].content)
                return
            }
        }
        onBindViewHolder(viewHolder, i)
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return BottomViewHolder.create(viewGroup)
    }

    override fun onCreateDataViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every data row uses this one holder type and shares the same two listener objects.
        return MallGoodsListNewViewHolder.create(viewGroup, 0, this.checkGoodsListener, this.cancelCollectListener)
    }

    fun setData(arrayList: ArrayList<HhzContentExtend<MallGoodsInfo>>) {
        this.dataList.clear()
        this.dataList.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun appendData(arrayList: ArrayList<HhzContentExtend<MallGoodsInfo>>) {
        this.dataList.addAll(arrayList)
        notifyDataSetChanged()
        // Runs after the redraw so that any swiped-open row is collapsed again.
        this.mItemManger.closeAllItems()
    }

    public override fun getSwipeLayoutResourceId(i: Int): Int {
        return -1
    }

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast throws ClassCastException unless the RecyclerView uses a
        // StaggeredGridLayoutManager.
        val layoutParams: StaggeredGridLayoutManager.LayoutParams = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (viewHolder is MallGoodsListNewViewHolder) {
            val viewHolder: MallGoodsListNewViewHolder = viewHolder
            // A goods row takes one of the two columns.
            layoutParams.setFullSpan(false)
            // The favorite control is hidden when the source is ShareAndCollectActivity, or when
            // editable has been set to false (it starts as true).
            if (fromAnalysisInfo?.from == "ShareAndCollectActivity" || !editable) {
                viewHolder.hideCollect()
            }
            val u: Int = i - this.headerCount
            viewHolder.bindGoodsContent(dataList[u], u)
        } else if (viewHolder is BottomViewHolder) {
            // The bottom row stretches across both columns.
            layoutParams.setFullSpan(true)
            viewHolder.showNormalTime()
        }
    }

    public override fun onCreateHeaderViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    init {
        // One footer row is always reserved, and headers are cleared only for type 0.
        setFooterCount(1)
        if (this.type == 0) {
            setHeaderCount(0)
        }
        // Read once at construction, so a later change of user type is not seen.
        this.designer = currentUserType() == UserType.DESIGNER
    }
}
