/*
 * Builds one location row, showing an event's name and address or blank text when either is empty.
 * bind stores the event as the R.id.tag_id tag on the row view, and the shared click listener
 * reads that tag to learn which entry was tapped. create inflates the row layout without attaching
 * it to the parent.
 */
package com.lorroro.m.ui.publish.locationList

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LocationEvent
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemLocationChoiceBinding

class LocationViewHolder(viewBinding: ItemLocationChoiceBinding, itemClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // Any exception thrown while setting the listener is discarded, leaving the row without a
        // click handler.
        runCatching {
            itemView.setOnClickListener(itemClickListener)
        }

    }

    val binding = viewBinding

    fun bind(info: LocationEvent) = with(itemView) {
        if (!TextUtils.isEmpty(info.name)) {
            binding.tvTitle.text = info.name
        } else {
            binding.tvTitle.text = ""
        }

        if (!TextUtils.isEmpty(info.address)) {

            binding.tvDesc.text = info.address
        } else {
            binding.tvDesc.text = ""
        }

        // The shared click listener reads the chosen event from this tag.
        setTag(R.id.tag_id, info)
    }

    companion object {

        fun create(group: ViewGroup?, itemClickListener: View.OnClickListener): LocationViewHolder {
            // Not attached to the parent here, because RecyclerView adds the row view itself.
            val binding = ItemLocationChoiceBinding.inflate(LayoutInflater.from(group?.context),group,false)
            return LocationViewHolder(binding, itemClickListener)
        }
    }
}
