/*
 * Header row of the designer list. It shows the typed filter text and, through the shared click
 * listener, can be tapped like a user row.
 */
package com.lorroro.m.ui.publish.publishAllHouse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemEditHouseAddDesignerHeadBinding

class HeadViewHolder(
    val viewBinding: ItemEditHouseAddDesignerHeadBinding,
    clickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Tags the row with a fresh HZUserInfo holding only the text as nick, so a click on the header
     * hands over the same tag type as a user row.
     */
    fun bindText(text: String) {
        viewBinding.tvName.text = text
        val userInfo = HZUserInfo().apply {
            nick = text
        }
        itemView.setTag(R.id.tag, userInfo)
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): HeadViewHolder {
            val binding = ItemEditHouseAddDesignerHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeadViewHolder(binding, clickListener)
        }
    }
}
