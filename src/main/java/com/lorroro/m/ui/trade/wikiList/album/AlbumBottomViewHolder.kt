/*
 * Builds the static footer row shown below the album list. It inflates the layout against the
 * parent without attaching it and sets no listeners or bound data.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemAlbumBottomBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder

class AlbumBottomViewHolder(val viewBinding: ItemAlbumBottomBinding): BaseChatViewHolder(viewBinding.root) {

    companion object Factory {
        fun create(parent: ViewGroup?): AlbumBottomViewHolder {
            val binding = ItemAlbumBottomBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return AlbumBottomViewHolder(binding)
        }
    }

}
