/*
 * Shows one rich-text entry as plain text. The adapter uses this holder for text entries and for
 * any type it does not recognise.
 */
package com.lorroro.m.im.ui.chat.viewholder.richtext

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemImRowRichTextTxtBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder

class RichTextTxtViewHolder(val viewBinding: ItemImRowRichTextTxtBinding) :
    BaseChatViewHolder(viewBinding.root) {
    fun bindText(data: String?) {
        // A null data string clears the text, so a recycled holder never keeps its previous
        // content.
        viewBinding.richTextTxt.text = data
    }

    companion object Creator {
        fun create(parent: ViewGroup?): RichTextTxtViewHolder {
            return RichTextTxtViewHolder(
                ItemImRowRichTextTxtBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }
    }
}
