/*
 * Shows search history words as tappable tags in a RecyclerView and passes the full word of a
 * tapped tag to onItemClickListener. onBindViewHolder shortens long words for display but stores
 * the full word as the view's tag under R.id.tag_item. onItemClick reads that tag back when the
 * tag is clicked.
 */
package com.lorroro.m.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.search.viewHolder.SearchHistoryViewHolder

class HistoryWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After setData this is the caller's own list, so later changes to it reach the screen only
     * after another notify call.
     */
    var words = ArrayList<String>()

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_history_home_search, null, false)
        return SearchHistoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchHistoryViewHolder) {
            val s = words[position]
            // The full word is stored before shortening, so a click reports the whole word and not
            // the displayed text.
            holder.tagView.setTag(R.id.tag_item, s)
            // Words of 10 or more characters keep only their first 10 characters plus "...". For
            // example, a 12-character word shows characters 0 to 9, trimmed, then "...".
            if (s.length >= 10) {
                val shortWord = s.substring(0, 10)
                holder.tagView.setText(shortWord.trim() + "...")
            }else {
                holder.tagView.setText(s.trim())
            }


            holder.tagView.setOnClickListener { onItemClick(holder.tagView) }
            // The first and last items get a wider outer margin
            val layoutParams = holder.tagView.layoutParams as RelativeLayout.LayoutParams
            // The cast needs tagView's parent to be a RelativeLayout. A one-item list takes the
            // position 0 branch, so its only tag gets 20 on the left and 5 on the right.
            if (position == 0) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 20f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
            } else if (position == words.size - 1) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 20f)
            } else {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
            }
            holder.tagView.layoutParams = layoutParams
        }
    }

    fun setData(data: ArrayList<String>) {
        this.words = data
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClick(word: String)
    }

    var onItemClickListener: OnItemClickListener? = null

    private fun onItemClick(v: View) {
        val listener = onItemClickListener
        if (listener != null) {
            listener.onClick(v.getTag(R.id.tag_item) as String)
        }
    }
}
