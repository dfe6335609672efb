/*
 * Drives the nested list inside a rich-text bubble. Each entity's integer type becomes its view
 * type, onCreateDataViewHolder maps that type to one of four holder classes, and onBindViewHolder
 * hands the entity's data string to whichever holder it gets. The header and footer factories
 * return null and footerCount is set to 0 in init.
 */
package com.lorroro.m.im.ui.chat.viewholder.richtext

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.IMRichTextEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class RichTextAdapter(
        val context: Context,
        private val richTextMessageList: MutableList<IMRichTextEntity>
) : BaseMultipleItemAdapter(context) {
    val gson = GsonFactory.getSingletonGson()

    /**
     * These values are compared against IMRichTextEntity.type. Any other value, including 4
     * through 8, gets the text holder.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_LINK = 3
        const val TYPE_DESIGNER_CARD = 9
    }

    init {
        footerCount = 0
    }

    override fun getItemViewType(position: Int): Int {
        // The type is returned unchanged, so an unknown value reaches the else branch when the
        // holder is created.
        return richTextMessageList[position].type
    }

    override fun getDataCount(): Int {
        return richTextMessageList.size
    }

    /**
     * The holder classes are distinct, so at most one of these checks matches. Each holder parses
     * or displays the raw data string itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RichTextTxtViewHolder) {
            holder.bindText(richTextMessageList[position].data)
        }
        if (holder is RichTextImageViewHolder) {
            holder.bindImage(richTextMessageList[position].data)
        }
        if (holder is RichTextLinkViewHolder) {
            holder.bindData(richTextMessageList[position].data)
        }
        if (holder is RichTextDesignerCardViewHolder) {
            holder.bindData(richTextMessageList[position].data)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Example: an entity with type 5 matches no constant, so it gets a text holder and its
        // data string is shown as plain text.
        return when (viewType) {
            TYPE_TEXT -> {
                RichTextTxtViewHolder.create(parent)
            }
            TYPE_IMAGE -> {
                // Only the image holder receives the adapter's context, which it later uses to
                // launch the image browser.
                RichTextImageViewHolder.create(parent, context)
            }
            TYPE_LINK -> {
                RichTextLinkViewHolder.create(parent)
            }
            TYPE_DESIGNER_CARD -> {
                RichTextDesignerCardViewHolder.create(parent)
            }
            else -> {
                RichTextTxtViewHolder.create(parent)
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }
}
