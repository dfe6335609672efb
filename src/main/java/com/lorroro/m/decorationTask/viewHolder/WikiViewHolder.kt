/*
 * Draws one bill entry of a task item list: its date, a cover image with a default placeholder,
 * the title, a brand-model line, a price marked with ￥ and the bill type. The row, the close icon
 * and the more icon each forward taps to one method of the fragment's ItemClickListener. Those
 * methods can read the item, position and type tags that bind sets. The row background depends on
 * whether wiki_id is empty or "0".
 */
package com.lorroro.m.decorationTask.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskBill
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationTaskWikiBinding
import com.lorroro.m.decorationTask.DecorationTaskItemFragment
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class WikiViewHolder(val viewBinding: ItemDecorationTaskWikiBinding, listener: DecorationTaskItemFragment.ItemClickListener)
    : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        itemView.setOnClickListener(listener::onItemClick)
        viewBinding.ivClose.setOnClickListener(listener::onCloseClick)
        viewBinding.ivMore.setOnClickListener(listener::onMoreClick)
    }

    fun bind(info: DecorationTaskBill, position: Int) {
        // Appending three zeros multiplies addtime by 1000 before formatting, so an addtime of
        // 1234 is passed as 1234000.
        viewBinding.tvTime.text = TimeUtils.formatChineseDate(info.addtime.toString() + "000")
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
        // The close icon carries a position and a type tag but no item, so its handler cannot read
        // the bill from this view.
        viewBinding.ivClose.setTag(R.id.tag_position, position)
        viewBinding.ivClose.setTag(R.id.tag_type, 2)
        viewBinding.ivMore.setTag(R.id.tag_item, info)
        viewBinding.ivMore.setTag(R.id.tag_position, position)


        if (TextUtils.isEmpty(info.wiki_id) || TextUtils.equals(info.wiki_id, "0")) {
            viewBinding.rlItem.setBackgroundResource(R.drawable.bg_white_corner_3_frame_gray)
        } else {
            viewBinding.rlItem.setBackgroundResource(R.drawable.bg_gray_corner_3)
        }

        BaseHhzImageLoader.loadImageWithPlaceholder(viewBinding.ivWiki, info.cover_img, false, R.mipmap.icon_wiki_default, false)
        viewBinding.tvWikiDesc.text = info.title

        // Writes the brand and then the model, with a dash only after a brand that is present.
        // Brand A with model B gives A-B, brand A alone gives A-, and model B alone gives B.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(info.brand)) {
            sb.append(info.brand)
            sb.append("-")
        }
        if (!TextUtils.isEmpty(info.model)) {
            sb.append(info.model)
        }
        viewBinding.tvWikiBrand.text = sb
        viewBinding.tvWikiPrice.text = "￥${info.amount}"
        viewBinding.tvType.text = info.bill_type.name
    }


    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: DecorationTaskItemFragment.ItemClickListener): WikiViewHolder {
            val binding = ItemDecorationTaskWikiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WikiViewHolder(binding, itemClickListener)
        }
    }

}
