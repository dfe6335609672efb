/*
 * Flattens a list of decoration company groups into rows for a multi-type RecyclerView. setData
 * replaces the groups, then rebuildItemTypes walks them in order to fill itemTypes and
 * positionRanges. itemTypes holds one view type per row, and that type equals the group's type (1
 * to 6). positionRanges maps each type to the first and last row of its group. onBindViewHolder
 * uses that map to give each row its index within the group and to mark whether it is the group's
 * first or last row.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.DecorationCompanyComboInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.decorationCompany.viewHolder.ComboViewHolder
import com.lorroro.m.ui.decorationCompany.viewHolder.ConsultViewHolder
import com.lorroro.m.ui.decorationCompany.viewHolder.DesignerTeamViewHolder
import com.lorroro.m.ui.decorationCompany.viewHolder.EffectDrawingViewHolder
import com.lorroro.m.ui.userCenter.filterArticle.ArticleViewHolder

class DecorationCompanyComboAdapter(
        context: Context,
        isShowMoreVisible: Boolean,
        private val mArticleClickListener: View.OnClickListener,
        private val mConsultClickListener: View.OnClickListener,
        private val mLinkClickListener: View.OnClickListener,
        private val mMealClickListener: View.OnClickListener,
        private val mEffectClickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    /**
     * These are the source groups, kept in the order they were received. A group's type decides
     * which of its fields is read.
     */
    private val items = mutableListOf<DecorationCompanyComboInfo>()

    /**
     * This list holds one entry per content row. getItemViewType and getContentItemCount read it
     * directly.
     */
    private val itemTypes = mutableListOf<Int>()
    /**
     * The map is keyed by group type, so it holds one range per type. A later put for the same
     * type replaces the earlier one.
     */
    private val positionRanges: SparseArray<Pair<Int, Int>> = SparseArray()    //每个分组的index范围
    fun setData(data: List<DecorationCompanyComboInfo>) {
        items.clear()
        items.addAll(data)
        // The rows must be rebuilt before notifyDataSetChanged, so that the item count and the
        // view types match the new data.
        rebuildItemTypes()
        notifyDataSetChanged()
    }

    //套餐内只展示3个，更多跳到装修套餐页面
    //设计效果图、施工现场默认全部展示，不展示更多
    /**
     * 重新构建itemTypes list
     */
    private fun rebuildItemTypes() {
        itemTypes.clear()
        // This is the next free row position, advanced by each appendItems call.
        var itemIndex = 0
        items.forEach {
            when (it.type) {
                1 -> {
                    if (!it.meal_info?.meal_list.isNullOrEmpty()) {
                        // Meals are capped at three rows. For example, five meals become
                        // subList(0, 3), which gives three rows with one meal each.
                        val meals = if ((it.meal_info?.meal_list?.size
                                        ?: 0) > 3) {
                            it.meal_info?.meal_list?.subList(0, 3)
                        } else {
                            it.meal_info?.meal_list
                        }
                        itemIndex = appendItems(it.type, true, itemIndex, meals)
                    }
                }
                2 -> {
                    if (!it.case_info?.case_list.isNullOrEmpty()) {
                        // Only the first case's article_list is used, capped at three. The
                        // isNullOrEmpty check above ensures get(0) exists.
                        val articles = if ((it.case_info?.case_list?.get(0)?.article_list?.size
                                        ?: 0) > 3) {
                            it.case_info?.case_list?.get(0)?.article_list?.subList(0, 3)
                        } else {
                            it.case_info?.case_list?.get(0)?.article_list
                        }
                        itemIndex = appendItems(it.type, true, itemIndex, articles)
                    }
                }
                3 -> {
                    // Types 3 to 6 pass showMore as false, so each of these groups takes a single
                    // row whatever its list size.
                    itemIndex = appendItems(3, false, itemIndex, it.design_info?.design_list)
                }
                4 -> {
                    itemIndex = appendItems(it.type, false, itemIndex, it.client_info)
                }
                5 -> {
                    itemIndex = appendItems(it.type, false, itemIndex, it.design_team_info?.member_list)
                }
                6 -> {
                    itemIndex = appendItems(it.type, false, itemIndex, it.construction_staff_info?.staff_list)
                }
            }
        }
    }

    /**
     * @param type  item类型
     * @param showMore  为true时列表中每个元素各占一个item；为false时整个列表只占一个item
     * @param startIndex   始该item的位置
     * @param list item的数据源
     */
    private fun appendItems(type: Int, showMore: Boolean, startIndex: Int, list: List<*>?): Int {
        // Traced from startIndex 2 with a list of three: if showMore is true, type is added three
        // times, the range is (2, 4), and 5 is returned. If showMore is false, one row is added,
        // the range is (2, 2), and 3 is returned. A null or empty list adds no range and returns
        // 2.
        var itemIndex = startIndex
        if (list != null) {
            if (showMore) {
                repeat(list.size) {
                    itemTypes.add(type)
                }
                if (list.isNotEmpty()) {
                    positionRanges.put(type, itemIndex to (itemIndex + list.size - 1))
                    itemIndex += list.size
                }
            } else {
                if (list.isNotEmpty()) {
                    itemTypes.add(type)
                    positionRanges.put(type, itemIndex to itemIndex)
                    itemIndex++
                }
            }
        }
        return itemIndex
    }

    private fun indexOfDataItem(position: Int): Int {
        // Returns the first group whose type matches the row's type. Every row's type came from
        // some group in items, so a match is found while itemTypes and items are in sync.
        val type = itemTypes[position]
        items.forEachIndexed { index, decorationCompanyComboInfo ->
            if (decorationCompanyComboInfo.type == type) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onCreateContentView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Types 5 and 6 share DesignerTeamViewHolder.
        when (viewType) {
            1 -> viewHolder = ComboViewHolder.factory.create(parent, mLinkClickListener, mMealClickListener)
            2 -> viewHolder = ArticleViewHolder.create(parent, mArticleClickListener, mLinkClickListener)
            3 -> viewHolder = EffectDrawingViewHolder.FACTORY.create(parent, mLinkClickListener, mEffectClickListener)
            4 -> viewHolder = ConsultViewHolder.create(parent, mConsultClickListener)
            5 -> viewHolder = DesignerTeamViewHolder.create(parent)
            6 -> viewHolder = DesignerTeamViewHolder.create(parent)
        }
        // Any other type gets an empty View-backed holder, so this method never returns null.
        if (viewHolder == null) {
            viewHolder = object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
        return viewHolder
    }

    override fun onCreateHeaderView(group: ViewGroup, viewType: Int): Nothing? = null

    override fun onCreateFooterView(group: ViewGroup, viewType: Int): Nothing? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataIndex = indexOfDataItem(position)
        // Traced for a type 1 range of (0, 2): position 0 gives indexInGroup 0, hide true and
        // showMore false; position 2 gives indexInGroup 2 and showMore true. For a single-row
        // group, first equals second, so hide and showMore are both true.
        val indexInGroup = position - positionRanges.get(itemTypes[position]).first
        val hide = position == positionRanges.get(itemTypes[position]).first
        val showMore = position == positionRanges.get(itemTypes[position]).second

        when (itemTypes[position]) {
            // The as? casts mean a holder of an unexpected class is left unbound rather than
            // causing a crash.
            1 -> (holder as? ComboViewHolder)?.bind(items[dataIndex].meal_info, indexInGroup, hide, showMore)
            2 -> (holder as? ArticleViewHolder)?.bind(items[dataIndex].case_info, indexInGroup, hide, showMore)
            3 -> (holder as? EffectDrawingViewHolder)?.bind(items[dataIndex].design_info)
            4 -> (holder as? ConsultViewHolder)?.setData2(items[dataIndex].client_info)
            5 -> (holder as? DesignerTeamViewHolder)?.bind(items[dataIndex].design_team_info, 5)
            6 -> (holder as? DesignerTeamViewHolder)?.bind(items[dataIndex].construction_staff_info, 6)
        }
    }

    override fun getContentItemCount(): Int {
        // Only content rows are counted, because the header and footer creators above return null.
        return itemTypes.size
    }
}
