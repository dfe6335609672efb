/*
 * Shows a single image whose URL is the data string. The image is sized as a square based on
 * screen width, and a tap opens a full-screen browser containing only that image.
 */
package com.lorroro.m.im.ui.chat.viewholder.richtext

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemImRowRichTextImageBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

class RichTextImageViewHolder(val context: Context, val viewBinding: ItemImRowRichTextImageBinding) :
    BaseChatViewHolder(viewBinding.root) {
    fun bindImage(data: String?) {
        val lp = viewBinding.richTextImage.layoutParams
        // Width and height use the same formula, so the image is square. The formula subtracts
        // dipToPxSystem of 168 from the screen width and halves the result. For example, on a
        // 1080-pixel screen where that call gives 504, each side is 288.
        lp.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(84f * 2)) / 2
        lp.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(84f * 2)) / 2
        // The loader receives data even when it is null.
        BaseHhzImageLoader.loadImage(viewBinding.richTextImage, data)
        viewBinding.richTextImage.setOnClickListener {
            // When data is null the tap does nothing.
            data?.let {
                val listImage: MutableList<ImageEntity> = ArrayList()
                // The same string is passed in two positions of the one-element list.
                val imageEntity = ImageEntity(it, null, data, null, null, null, null)
                listImage.add(imageEntity)
                // Uses the context given by the adapter, not the item view's context.
                HHZImageBrowseActivity.launch(
                    context,
                    null,
                    null,
                    listImage,
                    null,
                    true
                )
            }
        }
    }

    companion object Creator {
        fun create(parent: ViewGroup?, context: Context): RichTextImageViewHolder {
            return RichTextImageViewHolder(
                context,
                ItemImRowRichTextImageBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }
    }
}
