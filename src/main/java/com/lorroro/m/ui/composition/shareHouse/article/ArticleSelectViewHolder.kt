/*
 * Holds the filter bar above the article list. It has five tappable slots: three filter slots, one
 * sort slot and a "more" slot. `bind` tags each slot with a fixed type and its slot index, so the
 * single shared click listener can tell the slots apart. It then calls `bindData`, which sets the
 * labels and highlights each slot when any entry in the search entity's list has a type that
 * matches that slot's choice. `updateTypeStyle` picks the text color and arrow icon from the
 * highlight flag and each slot layout's selected state. The views are looked up again by id on
 * every bind.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleChooseEntity
import com.entity.ArticleSearchEntity
import com.lorroro.m.R

class ArticleSelectViewHolder : RecyclerView.ViewHolder {
    private var clickListener: View.OnClickListener

    /**
     * One listener is attached to all five slot layouts. The tags set in `bind` are what separate
     * one slot from another.
     */
    constructor(view: View, clickListener: View.OnClickListener) : super(view) {
        this.clickListener = clickListener
        itemView.findViewById<LinearLayout>(R.id.ll_type_1).setOnClickListener(clickListener)
        itemView.findViewById<LinearLayout>(R.id.ll_type_2).setOnClickListener(clickListener)
        itemView.findViewById<LinearLayout>(R.id.ll_type_3).setOnClickListener(clickListener)
        itemView.findViewById<LinearLayout>(R.id.ll_type_4).setOnClickListener(clickListener)
        itemView.findViewById<LinearLayout>(R.id.ll_type_more).setOnClickListener(clickListener)
    }

    private fun bindData(
        searchEntity: ArticleSearchEntity, chooseEntity: ArticleChooseEntity
    ) {
        val tvViews = arrayListOf<TextView>(
            itemView.findViewById<TextView>(R.id.tv_type_1),
            itemView.findViewById<TextView>(R.id.tv_type_2),
            itemView.findViewById<TextView>(R.id.tv_type_3),
            itemView.findViewById<TextView>(R.id.tv_type_4),
            itemView.findViewById<TextView>(R.id.tv_type_more)
        )
        val llViews = arrayListOf<LinearLayout>(
            itemView.findViewById<LinearLayout>(R.id.ll_type_1),
            itemView.findViewById<LinearLayout>(R.id.ll_type_2),
            itemView.findViewById<LinearLayout>(R.id.ll_type_3),
            itemView.findViewById<LinearLayout>(R.id.ll_type_4),
            itemView.findViewById<LinearLayout>(R.id.ll_type_more)
        )
        val ivViews = arrayListOf<ImageView>(
            itemView.findViewById<ImageView>(R.id.iv_type_1),
            itemView.findViewById<ImageView>(R.id.iv_type_2),
            itemView.findViewById<ImageView>(R.id.iv_type_3),
            itemView.findViewById<ImageView>(R.id.iv_type_4),
            itemView.findViewById<ImageView>(R.id.iv_type_more)
        )

        // Filter labels are replaced only when exactly three filter entries exist; otherwise the
        // slots keep their previous text.
        if (chooseEntity.filter.size == 3) {
            itemView.findViewById<TextView>(R.id.tv_type_1).text = chooseEntity.filter[0].name
            itemView.findViewById<TextView>(R.id.tv_type_2).text = chooseEntity.filter[1].name
            itemView.findViewById<TextView>(R.id.tv_type_3).text = chooseEntity.filter[2].name
        }
        // The sort slot's default label comes from the first sort entry, so `sort` is expected to
        // hold at least one entry.
        itemView.findViewById<TextView>(R.id.tv_type_4).text = chooseEntity.sort[0].name
        itemView.findViewById<TextView>(R.id.tv_type_more).text = "更多"

        // The "more" slot is hidden when `filter_more` is null or empty.
        if (chooseEntity.filter_more != null && chooseEntity.filter_more.size > 0) {
            itemView.findViewById<LinearLayout>(R.id.ll_type_more).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_type_more).visibility = View.GONE
        }


        //筛选高亮
        var isSelectFilter = false
        // Slot 0 is highlighted when any search entry's `type` equals `filter[0].type`. For
        // example, with `filter[0].type` "a" and search types ["b", "a"], the second entry matches
        // and the loop stops with true.
        for (i in 0..searchEntity.list.size - 1) {
            if (matchesFilter(chooseEntity, searchEntity.list[i].type, 0)) {
                isSelectFilter = true
                break
            }
            isSelectFilter = matchesFilter(chooseEntity,
                searchEntity.list[i].type, 0) == true
        }
        updateTypeStyle(0, isSelectFilter, tvViews, llViews, ivViews)
        // Same test against filter[1]; a slot with no filter entry never matches.
        for (i in 0..searchEntity.list.size - 1) {
            if (matchesFilter(chooseEntity, searchEntity.list[i].type, 1)) {
                isSelectFilter = true
                break
            }
            isSelectFilter = matchesFilter(chooseEntity,
                searchEntity.list[i].type, 1) == true
        }
        updateTypeStyle(1, isSelectFilter, tvViews, llViews, ivViews)
        for (i in 0..searchEntity.list.size - 1) {
            if (matchesFilter(chooseEntity, searchEntity.list[i].type, 2)) {
                isSelectFilter = true
                break
            }
            isSelectFilter = matchesFilter(chooseEntity,
                searchEntity.list[i].type, 2) == true
        }
        updateTypeStyle(2, isSelectFilter, tvViews, llViews, ivViews)

        //排序高亮
        var isSelectSort = false
        // Any search entry whose type equals `sort[0].type` highlights slot 3 and puts that
        // entry's name on the slot. For example, with `sort[0].type` "hot" and entries [new,
        // hot/"Hottest"], the label becomes "Hottest". Without a match, the label stays as
        // `sort[0].name`.
        for (i in 0..searchEntity.list.size - 1) {
            if (matchesSort(chooseEntity, searchEntity.list[i].type)) {
                isSelectSort = true
                itemView.findViewById<TextView>(R.id.tv_type_4).text = searchEntity.list[i].name
                break
            }
            isSelectSort = matchesSort(chooseEntity, searchEntity.list[i].type) == true
        }
        updateTypeStyle(3, isSelectSort, tvViews, llViews, ivViews)

        //更多高亮
        var isSelectMore = false
        // Highlighted when any search entry's type appears anywhere in filter_more; a null
        // filter_more never matches.
        for (i in 0..searchEntity.list.size - 1) {
            if (matchesFilterMore(chooseEntity, searchEntity.list[i].type)) {
                isSelectMore = true
                break
            }
            isSelectMore = matchesFilterMore(chooseEntity, searchEntity.list[i].type) == true
        }
        updateTypeStyle(4, isSelectMore, tvViews, llViews, ivViews)
    }

    /**
     * Tag `tag_item` holds each slot's index, 0 to 4, the same order used by the view lists in
     * `bindData`. `tag_type` is 2 on every slot.
     */
    fun bind(
        searchEntity: ArticleSearchEntity, chooseEntity: ArticleChooseEntity
    ) {
        itemView.findViewById<LinearLayout>(R.id.ll_type_1).setTag(R.id.tag_type, 2)
        itemView.findViewById<LinearLayout>(R.id.ll_type_2).setTag(R.id.tag_type, 2)
        itemView.findViewById<LinearLayout>(R.id.ll_type_3).setTag(R.id.tag_type, 2)
        itemView.findViewById<LinearLayout>(R.id.ll_type_4).setTag(R.id.tag_type, 2)
        itemView.findViewById<LinearLayout>(R.id.ll_type_more).setTag(R.id.tag_type, 2)

        itemView.findViewById<LinearLayout>(R.id.ll_type_1).setTag(R.id.tag_item, 0)
        itemView.findViewById<LinearLayout>(R.id.ll_type_2).setTag(R.id.tag_item, 1)
        itemView.findViewById<LinearLayout>(R.id.ll_type_3).setTag(R.id.tag_item, 2)
        itemView.findViewById<LinearLayout>(R.id.ll_type_4).setTag(R.id.tag_item, 3)
        itemView.findViewById<LinearLayout>(R.id.ll_type_more).setTag(R.id.tag_item, 4)
        bindData(searchEntity, chooseEntity)
    }

    /**
     * Highlight sets blue text, otherwise the default text color. The arrow points up when the
     * slot layout is selected and down when it is not. For example, a highlighted slot that is not
     * selected gets the blue down arrow. `position` indexes all three lists, so it must be within
     * 0 to 4.
     */
    private fun updateTypeStyle(
        position: Int, isSelect: Boolean, tvViews: ArrayList<TextView>,
        llViews: ArrayList<LinearLayout>, ivViews: ArrayList<ImageView>
    ) {
        if (isSelect) {
            tvViews[position].setTextColor(tvViews[position].context.resources.getColor(R.color.main_blue_color))
            if (llViews[position].isSelected) {
                ivViews[position].setBackgroundResource(R.mipmap.icon_devise_filter_up_blue)
            } else {
                ivViews[position].setBackgroundResource(R.mipmap.icon_devise_filter_down_blue)
            }
        } else {
            tvViews[position].setTextColor(tvViews[position].context.resources.getColor(R.color.all_cont_color))
            if (llViews[position].isSelected) {
                ivViews[position].setBackgroundResource(R.mipmap.icon_devise_filter_up)
            } else {
                ivViews[position].setBackgroundResource(R.mipmap.icon_devise_filter_down)
            }
        }
    }


    /**
     * `getOrNull` gives null for a missing index, and `TextUtils.equals` of null with a non-null
     * type is false, so such a slot never matches.
     */
    private fun matchesFilter(
        chooseEntity: ArticleChooseEntity, type: String, index: Int
    ): Boolean {
        return TextUtils.equals(
            chooseEntity.filter.getOrNull(index)?.type,
            type
        )
    }

    private fun matchesFilterMore(
        chooseEntity: ArticleChooseEntity, type: String
    ): Boolean {
        // An empty or null filter_more never matches.
        if (chooseEntity.filter_more == null) return false
        for (i in 0..chooseEntity.filter_more.size - 1) {
            if (TextUtils.equals(
                    chooseEntity.filter_more.get(i).type,
                    type
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun matchesSort(chooseEntity: ArticleChooseEntity, type: String): Boolean {
        return TextUtils.equals(
            chooseEntity.sort[0].type,
            type
        )
    }


    companion object Factory {

        /**
         * Inflates `adapter_find_house_select` with the parent's layout params but does not attach
         * it, which leaves attachment to the RecyclerView.
         */
        fun create(
            parent: ViewGroup,
            clickListener: View.OnClickListener
        ): ArticleSelectViewHolder {
            return ArticleSelectViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_find_house_select,
                    parent,
                    false
                ), clickListener)
        }
    }
}
