/*
 * Builds the row that acts as the add-album header: it inflates its layout without attaching it to
 * the parent and makes the whole row a click target for the supplied listener.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemAlbumAddBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder

class AlbumAddViewHolder(val viewBinding: ItemAlbumAddBinding, var listener: View.OnClickListener): BaseChatViewHolder(viewBinding.root) {

    init {
        // The listener is attached once, when the holder is created, so it stays fixed for the
        // holder's lifetime.
        viewBinding.root.setOnClickListener(listener)
    }
    companion object Factory {
        fun create(parent: ViewGroup?,listener: View.OnClickListener): AlbumAddViewHolder {
            val binding = ItemAlbumAddBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return AlbumAddViewHolder(binding,listener)
        }
    }

}
