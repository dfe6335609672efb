/*
 * Renders a mixed list of hot-word beans and colour beans as selectable chips, and picks one of
 * three row types per item from its class and, for colours, from whether its text is empty.
 * replaceItems and updateSelected store the selection and redraw every row. onBindViewHolder
 * compares each row with selectedItem to choose its styling, and stores the bound bean as a view
 * tag so the click handler passes that bean and its position to itemClickListener. selectedItem
 * must be the same class as the rows it is compared with, because each branch casts it to that
 * row's bean type.
 */
package com.lorroro.m.ui.search.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.SearchAssociationWordBean
import com.entity.SearchColorBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class SearchResultHotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private val hotWordViewType = 0
    private val colorAllViewType = 1
    private val colorViewType = 2

    //Any可能是SearchAssociationWordBean也可能是SearchColorBean
    var items: ArrayList<Any> = ArrayList()
    /**
     * Receives the bean read back from the clicked view's tag, together with the position captured
     * when the row was bound.
     */
    var itemClickListener: OnItemClickListener? = null
    /**
     * The row matching this value is drawn as selected; replaceItems sets it to the first item.
     */
    var selectedItem: Any? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A colour bean whose text is null or "" gets colorViewType and the colour layout, while
        // one with text gets colorAllViewType and the hot-word layout. Anything else falls back to
        // the hot-word type.
        return when (items[position]) {
            is SearchAssociationWordBean -> hotWordViewType
            is SearchColorBean -> if (TextUtils.isEmpty((items[position] as SearchColorBean).text)) colorViewType else colorAllViewType
            else -> hotWordViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is SearchResultHotWordViewHolder -> {
                // The view is reported to AnalysisReporter under the bean's statSign on every
                // bind, so the report repeats each time the row is rebound.
                val hotWordBean = items[position] as SearchAssociationWordBean
                val selectedItem = selectedItem as SearchAssociationWordBean?
                AnalysisReporter.reportViewClick(hotWordBean.statSign, holder.textView)
                // The tag lets the click handler read back the bean currently bound to this
                // recycled view.
                holder.textView.setTag(R.id.tag_item, hotWordBean)
                holder.textView.text = hotWordBean.display_word.trim()
                holder.textView.setOnClickListener { view ->
                    itemClickListener?.onItemClick(view.getTag(R.id.tag_item) as SearchAssociationWordBean, position)
                }
                val params = holder.textView.layoutParams as RelativeLayout.LayoutParams
                // Only the ends get a 16dp outer margin, so the chips are inset at both edges. A
                // single-item list takes the first branch and gets 16dp left and 0 right. Every
                // branch sets both margins because a recycled view keeps the previous position's
                // values.
                if (position == 0) {
                    params.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 16f)
                    params.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 0f)
                } else if (position == items.size - 1) {
                    params.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 0f)
                    params.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 16f)
                } else {
                    params.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 0f)
                    params.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 0f)
                }
                holder.textView.layoutParams = params
                // Selection is matched by display_word text, not identity, so a different bean
                // with the same word still shows as selected.
                if (TextUtils.equals(hotWordBean.display_word, selectedItem?.display_word)) {

                    holder.textView.setBackgroundResource(R.drawable.bg_item_filter_select_small)
                    holder.textView.setTextColor(holder.textView.resources.getColor(R.color.mall_category_color))
                } else {

                    // Both styling branches set the background and the text colour, so a recycled
                    // view never keeps the other state.
                    holder.textView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.textView.context,
                            R.color.transparent
                        )
                    )
                    holder.textView.setTextColor(holder.textView.resources.getColor(R.color.article_title_color))
                }
            }

            is SearchResultColorAllViewHolder -> {
                // Selection styling for colour rows is handled by the holder's bindColor, which
                // receives the current selection.
                val data = items[position] as SearchColorBean
                val selectedItem = selectedItem as SearchColorBean?
                holder.bindColor(data, selectedItem)
                holder.tagText.setTag(R.id.tag_item, data)
                holder.tagText.setOnClickListener { view ->
                    itemClickListener?.onItemClick(view.getTag(R.id.tag_item) as SearchColorBean, position)
                }
            }

            is SearchResultColorViewHolder -> {

                val data = items[position] as SearchColorBean
                // The third argument passed to bindColor is 0 for the last position and 1 for
                // every other position.
                val selectedItem = selectedItem as SearchColorBean?
                holder.bindColor(data, selectedItem, if (items.size - 1 == position) 0 else 1)
                holder.colorImage.setOnClickListener { view ->
                    itemClickListener?.onItemClick(view.getTag(R.id.tag_item) as SearchColorBean, position)
                }
                // Setting the tag after the listener works because the tag is only read when a
                // click happens.
                holder.colorImage.setTag(R.id.tag_item, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            hotWordViewType -> {
                SearchResultHotWordViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_result_hot_word_layout, parent, false)
                )
            }

            colorViewType -> {
                SearchResultColorViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_result_color_layout, parent, false)
                )
            }

            colorAllViewType -> {
                SearchResultColorAllViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_result_hot_word_layout, parent, false)
                )
            }

            else -> {
                SearchResultHotWordViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_result_hot_word_layout, parent, false)
                )
            }
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here. data
     * must be non-empty because its first element becomes the selection.
     */
    fun replaceItems(data: ArrayList<Any>) {
        items = data
        selectedItem = data[0]
        // A full refresh is needed because both the row count and the selected row can change.
        notifyDataSetChanged()
    }

    /**
     * key must match the class of the list's items, e.g. a SearchColorBean for colour rows, or the
     * cast in onBindViewHolder fails. For hot words, any bean with the same display_word selects
     * the row.
     */
    fun updateSelected(key: Any) {
        selectedItem = key
        // Every row is redrawn because both the old and the new selected rows change style.
        notifyDataSetChanged()
    }

    /**
     * item is either bean type, as stored in items.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Any, position: Int)
    }
}
