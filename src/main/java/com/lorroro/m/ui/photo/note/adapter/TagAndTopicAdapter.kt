/*
 * Shows a mixed list of untyped items as clickable rows and sends each click to an
 * OnTagClickListener according to the item's kind. getItemViewType puts each item into one of
 * three view types, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the holder after checking both the holder class and the item class.
 * Spacing for tag and topic rows depends on position and on items.size.
 */
package com.lorroro.m.ui.photo.note.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.LegoEvent
import com.entity.LocationEvent
import com.entity.PhotoTag
import com.entity.TopicInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.photo.note.viewholder.NoteLegoViewHolder
import com.lorroro.m.ui.photo.note.viewholder.NoteTagViewHolder
import com.lorroro.m.ui.photo.note.viewholder.NoteTopicViewHolder

class TagAndTopicAdapter(val listener: OnTagClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; any value other than
     * topicType or legoType inflates the common layout.
     */
    val commonType = 1
    val topicType = 2
    val legoType = 3
    var items: ArrayList<Any> = ArrayList<Any>()
    var selectedPosition = 0
        private set

    /**
     * Tags report only their name and topics report their id and title, while location and lego
     * rows pass the whole event.
     */
    interface OnTagClickListener {
        fun onTagClick(topic: String)

        fun onTopicClick(id: String, title: String)

        fun onLocationClick(locationEvent: LocationEvent)

        fun onLegoClick(legoEvent: LegoEvent)
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference, so
     * later edits to data are not seen here. notifyDataSetChanged then rebinds every row.
     */
    fun replaceData(data: ArrayList<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only LocationEvent, TopicInfo and LegoEvent get their own types, and every other item falls
     * back to commonType.
     */
    override fun getItemViewType(position: Int): Int {
        val event = items[position]
        if (event is LocationEvent || event is TopicInfo) {
            return topicType
        }
        return if (event is LegoEvent) {
            legoType
        } else commonType

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder gets text and a click listener only when the item's class matches what its
        // layout expects.
        if (holder is NoteTagViewHolder) {
            if (item is PhotoTag) {
                holder.tagView.text = item.tag_name
                holder.itemView.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    listener.onTagClick(item.tag_name)
                }
            }

            applyItemMargins(holder.tagView, position)
        } else if (holder is NoteTopicViewHolder) {
            if (item is TopicInfo) {
                holder.iconView.setImageResource(R.mipmap.ic_topic_icon)
                holder.tagView.text = item.title
                holder.itemView.setOnClickListener(View.OnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    listener.onTopicClick(item.id, item.title)
                })
            } else if (item is LocationEvent) {
                holder.iconView.setImageResource(R.mipmap.ic_location_green)
                holder.tagView.text = item.name
                holder.itemView.setOnClickListener(View.OnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    listener.onLocationClick(item)
                })
            }
            // Topic and location rows share this layout and its spacing rule. Lego rows get no
            // margin change.
            applyItemMargins(holder.contentLayout, position)
        } else if (holder is NoteLegoViewHolder) {
            if (item is LegoEvent) {
                holder.tagView.text = item.name
                holder.itemView.setOnClickListener(View.OnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    listener.onLegoClick(item)
                })
            }
        }
    }

    /**
     * First row gets 0dp left and 4dp right, the last row 4dp left and 20dp right, and other rows
     * 4dp on both sides. The branches are checked in order, so a one-item list (last index 0)
     * takes the first branch and gets 0dp/4dp. The cast throws ClassCastException unless the
     * view's params are LinearLayout.LayoutParams.
     */
    private fun applyItemMargins(view: View, position: Int) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        when (position) {
            0 -> {
                layoutParams.leftMargin = DisplayUtils.dipToPxSystem(0f)
                layoutParams.rightMargin = DisplayUtils.dipToPxSystem(4f)
            }
            items.size - 1 -> {
                layoutParams.leftMargin = DisplayUtils.dipToPxSystem(4f)
                layoutParams.rightMargin = DisplayUtils.dipToPxSystem(20f)
            }
            else -> {
                layoutParams.leftMargin = DisplayUtils.dipToPxSystem(4f)
                layoutParams.rightMargin = DisplayUtils.dipToPxSystem(4f)
            }
        }
        // Assigning the params back makes the view lay itself out again with the new margins.
        view.layoutParams = layoutParams
    }

    /**
     * Views are inflated with attachToRoot false, so the RecyclerView attaches them itself while
     * the parent's layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == topicType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tag_activity_in_note,
                    parent, false)
            viewHolder = NoteTopicViewHolder(view)
        } else if (viewType == legoType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tag_lego_in_note,
                    parent, false)
            viewHolder = NoteLegoViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tag_common,
                    parent, false)
            viewHolder = NoteTagViewHolder(view)
        }

        return viewHolder

    }
}
