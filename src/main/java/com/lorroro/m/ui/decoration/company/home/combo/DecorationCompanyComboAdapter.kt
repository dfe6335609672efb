/*
 * Turns a list of typed company sections into a flat list of RecyclerView rows and binds each row
 * to the data of its section. setData stores the sections and calls rebuildItemTypes, which walks
 * them in order. Through addItemsRange it appends one view type per row to itemTypes and records
 * each type's first and last position in itemRanges. RecyclerView reads the row count and view
 * types from itemTypes and creates a holder per type. onBindViewHolder then uses findDataIndex and
 * itemRanges to find the section and the row's place inside its block, so setData must run before
 * any binding.
 */
package com.lorroro.m.ui.decoration.company.home.combo

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyComboInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ComboViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ConsultViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DesignerTeamViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.EffectDrawingViewHolder
import com.lorroro.m.ui.userCenter.filterArticle.ArticleViewHolder

class DecorationCompanyComboAdapter: BaseMultipleItemAdapter {
    /**
     * These listeners are only handed to holders when they are created; the adapter itself never
     * calls them.
     */
    private val articleClickListener: View.OnClickListener
    
    private val consultClickListener: View.OnClickListener
    private val linkClickListener: View.OnClickListener
    private val mealClickListener: View.OnClickListener
    private val effectClickListener: View.OnClickListener
    /**
     * Sections as passed to setData, kept in order; row lookups search this list by type.
     */
    private val items: MutableList<DecorationCompanyComboInfo> = ArrayList()
    /**
     * One entry per adapter row, holding that row's view type; its size is the row count.
     */
    private val itemTypes: MutableList<Int> = ArrayList()
    /**
     * Maps a view type to the inclusive first and last row positions of its block; a later block
     * of the same type overwrites the earlier entry.
     */
    private val itemRanges = SparseArray<Pair<Int, Int>>()

    constructor(context: Context, preview: Boolean, articleClickListener: View.OnClickListener, consultClickListener: View.OnClickListener,
                linkClickListener: View.OnClickListener, mealClickListener: View.OnClickListener, effectClickListener: View.OnClickListener) : super(context) {
        this.articleClickListener = articleClickListener
        this.consultClickListener = consultClickListener
        this.linkClickListener = linkClickListener
        this.mealClickListener = mealClickListener
        this.effectClickListener = effectClickListener
    }

    // Appends the view type for the given items (one row per item if multiple, else a single row),
    // records the first/last adapter position of that type and returns the next free position.
    private fun addItemsRange(key: Int, multiple: Boolean, posStart: Int,  items: List<Any>?): Int {
        var posStart1 = posStart
        
        // A null list adds no rows and returns posStart unchanged.
        if (items != null) {
            if (multiple) {
                for (item in items) {
                    itemTypes.add(key)
                }
                // Example: three items starting at position 4 add rows 4, 5 and 6, record the
                // range (4, 6) and return 7.
                if (items.isNotEmpty()) {
                    itemRanges.put(key, Pair(posStart1, posStart1 + items.size - 1))
                    posStart1 += items.size
                }
            } else {
                // Single mode collapses a whole non-empty list into one row, so that holder
                // receives the full list; an empty list adds nothing.
                if (items.isNotEmpty()) {
                    itemTypes.add(key)
                    itemRanges.put(key, Pair(posStart1, posStart1))
                    posStart1++
                }
            }
        }

        return posStart1
    }

    // Index of the data block whose type matches the view type at the given adapter position.
    private fun findDataIndex(position: Int): Int {
        val key = itemTypes[position]

        // Returns the first section with that type, so if two sections share a type, both blocks
        // bind to the first section's data.
        for ((index, item) in items.withIndex()) {
            if (item.type == key) {
                return index
            }
        }

        return RecyclerView.NO_POSITION
    }

    override fun createHeaderViewHolder(group: ViewGroup?, i: Int): Nothing? {
        return null
    }

    override fun createFooterViewHolder(group: ViewGroup?, i: Int): Nothing? {
        return null
    }

    override fun createContentViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Types 5 and 6 share one holder class and are told apart by the number passed to bind; an
        // unknown type gets a blank placeholder view.
        return when (type) {
            1 -> ComboViewHolder.create(parent, linkClickListener, mealClickListener)
            2 -> ArticleViewHolder.create(parent, articleClickListener, linkClickListener)
            3 -> EffectDrawingViewHolder.create(parent, linkClickListener, effectClickListener)
            4 -> ConsultViewHolder.create(parent, consultClickListener)
            5 -> DesignerTeamViewHolder.create(parent)
            6 -> DesignerTeamViewHolder.create(parent)
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    /**
     * Counts content rows only, since the header and footer factories here return null.
     */
    override fun getDataCount(): Int {
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataIndex = findDataIndex(position)

        // Gives the row's position within its type's block. Example: a meal block with range (2,
        // 4) binding position 3 gives relative 1, head false and tail false, which lets the holder
        // style the first and last rows.
        val rangeStart = itemRanges[itemTypes[position]].first
        val relativePosition = position - rangeStart
        val head = rangeStart == position
        val tail = itemRanges[itemTypes[position]].second == position

        // Each branch checks the holder's class, so a holder of the wrong class is left unbound.
        when (itemTypes[position]) {
            1 -> if (holder is ComboViewHolder) {
                holder.bindMeal(items[dataIndex].meal_info, relativePosition, head, tail)
            }
            2 -> if (holder is ArticleViewHolder) {
                holder.bindCaseInfo(items[dataIndex].case_info, relativePosition, head, tail)
            }
            3 -> if (holder is EffectDrawingViewHolder) {
                holder.bind(items[dataIndex].design_info)
            }
            4 -> if (holder is ConsultViewHolder) {
                holder.bindConsults(items[dataIndex].client_info)
            }
            5 -> if (holder is DesignerTeamViewHolder) {
                holder.bind(items[dataIndex].design_team_info, 5)
            }
            6 -> if (holder is DesignerTeamViewHolder) {
                holder.bind(items[dataIndex].construction_staff_info, 6)
            }
            else -> {
            }
        }
    }

    fun setData(data: MutableList<DecorationCompanyComboInfo>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setData runs again.
        items.clear()
        items.addAll(data)
        rebuildItemTypes()

        // Uses a full refresh because the row layout may change completely.
        notifyDataSetChanged()
    }

    private fun rebuildItemTypes() {
        // Rows are rebuilt from scratch; posStart carries the next free position through each
        // addItemsRange call, so the blocks sit back to back in section order.
        itemTypes.clear()

        var posStart = 0

        items.forEach {
            // Section types other than 1 to 6 add no rows.
            when (it.type) {
                3 -> {
                    posStart = addItemsRange(3, false, posStart, it.design_info?.design_list)
                }
                4 -> {
                    posStart = addItemsRange(it.type, false, posStart, it.client_info)
                }
                1 -> if (it.meal_info != null && it.meal_info?.meal_list != null && !it.meal_info?.meal_list.isNullOrEmpty()) {
                    // More than three meals are cut to the first three, so a meal block has at
                    // most three rows.
                    if (it.meal_info?.meal_list?.size!! > 3) {
                        posStart = addItemsRange(it.type, true, posStart, it.meal_info?.meal_list?.subList(0, 3))
                    } else {
                        posStart = addItemsRange(it.type, true, posStart, it.meal_info?.meal_list)
                    }
                }
                2 -> {
                    if (it.case_info != null && it.case_info?.case_list != null && !it.case_info?.case_list.isNullOrEmpty()) {
                        // Both branches take up to three articles from the first case only,
                        // whatever the number of cases; a null article list adds no rows.
                        if (it.case_info?.case_list?.size!! > 3) {
                            posStart = addItemsRange(it.type, true, posStart, it.case_info?.case_list?.get(0)?.article_list?.let { articles -> articles.subList(0, minOf(3, articles.size)) })
                        } else {
                            posStart = addItemsRange(it.type, true, posStart, it.case_info?.case_list?.get(0)?.article_list?.let { articles -> articles.subList(0, minOf(3, articles.size)) })
                        }
                    }
                }
                // Team and staff sections each become a single row when their list is non-empty.
                5 -> {
                    posStart = addItemsRange(it.type, false, posStart, it.design_team_info?.member_list)
                }
                6 -> {
                    posStart = addItemsRange(it.type, false, posStart, it.construction_staff_info?.staff_list)
                }
            }
        }
    }
}
