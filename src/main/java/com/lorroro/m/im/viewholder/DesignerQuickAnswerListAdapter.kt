/*
 * A RecyclerView adapter that shows quick-reply entries as tappable title cells and has no header
 * or footer rows. The row count comes straight from the list. The nested factory inflates each
 * content row and gives it the one click listener passed to the adapter. Binding restyles the cell
 * according to the entry's op value and stores the entry on the row view under R.id.tag_data.
 */
package com.lorroro.m.im.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.FrequentlyReplyInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.ViewHolder

/**
 * 问答
 */
class DesignerQuickAnswerListAdapter constructor(context: Context,
                                                 private val items: List<FrequentlyReplyInfo>,
                                                 onClickListener: View.OnClickListener)
     : BaseMultipleItemAdapter(context) {

    /**
     * The one listener shared by every content row; it is handed to each holder when the holder is
     * created.
     */
    private var clickListener: View.OnClickListener = onClickListener


    override fun getContentItemCount() = items.size

    override fun createHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    override fun createFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    /**
     * The listener is attached in the holder's init, so it is registered once per created view,
     * and rebinding a recycled view does not add it again.
     */
    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = QuestionViewHolder.factory.create(parent, clickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is QuestionViewHolder) {
            holder.bindData(items[position])
        }
    }

    class QuestionViewHolder(view: View, listener: View.OnClickListener) : ViewHolder(view) {

        init {
            itemView.setOnClickListener(listener)
        }

        fun bindData(data: FrequentlyReplyInfo) {
            // An op of exactly 0 gets the cccccc background and text colour; any other value,
            // negative included, gets the 1a8fff background with cf text.
            if (data.op == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlTitle).setBackgroundResource(R.drawable.shape_cccccc_btn)
                itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(itemView.context,R.color.cccccc))
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rlTitle).setBackgroundResource(R.drawable.shape_1a8fff_btn)
                itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(itemView.context,R.color.cf))
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
            // The tag is overwritten on every bind, so a recycled row always carries the entry it
            // currently shows.
            itemView.setTag(R.id.tag_data, data)
        }



        companion object factory {
            fun create(group: ViewGroup?, onClickListener: View.OnClickListener): QuestionViewHolder {
                // Passing false for attachToRoot lets the parent's layout params apply while
                // leaving RecyclerView to add the view itself.
                val view: View = LayoutInflater.from(group?.context)
                        .inflate(R.layout.v_quick_answer, group, false)
                return QuestionViewHolder(view,onClickListener)
            }
        }

    }

}
