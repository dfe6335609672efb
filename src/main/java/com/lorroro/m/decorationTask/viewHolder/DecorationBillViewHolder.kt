/*
 * Fills one bill row from a DecorationTaskBill with its relative time, cover image, a
 * title-brand-model line, a negated price and the bill type name. The holder inflates its own
 * binding from the parent's context. The shared listener reads the item and position tags that
 * bind sets, so bind must run before a tap on the row or on ivMore is handled.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskBill
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationDiaryBillBinding
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Tags on the root and on ivMore let one shared click listener read the bill and its position
 * from whichever view was tapped.
 */
class DecorationBillViewHolder(parent: ViewGroup, val viewBinding: ItemDecorationDiaryBillBinding = ItemDecorationDiaryBillBinding.inflate(LayoutInflater.from(parent.context)))
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(info: DecorationTaskBill, position: Int) {
        viewBinding.tvTime.text = TimeUtils.formatRelativeTimeWithDefault(info.addtime.toString())
        viewBinding.root.setTag(R.id.tag_item, info)
        viewBinding.root.setTag(R.id.tag_position, position)
        viewBinding.ivMore.setTag(R.id.tag_item, info)
        viewBinding.ivMore.setTag(R.id.tag_position, position)
        BaseHhzImageLoader.loadImage(viewBinding.ivWiki, info.cover_img)
        viewBinding.tvWikiDesc.text = info.title
        // Joins the title with the brand and then the model, adding each one after a dash only
        // when it is non-empty. For example, title Sofa, an empty brand and model M2 give Sofa-M2.
        // This text replaces the title set on tvWikiDesc just above.
        val sb = StringBuilder()
        sb.append(info.title)
        if (!TextUtils.isEmpty(info.brand)) {
            sb.append("-")
            sb.append(info.brand)
        }
        if (!TextUtils.isEmpty(info.model)) {
            sb.append("-")
            sb.append(info.model)
        }
        viewBinding.tvWikiDesc.text = sb
        // Shows the amount as negative by putting a dash in front of it, so an amount of 120
        // displays as -120.
        viewBinding.tvWikiPrice.text = "-" + info.amount
        viewBinding.tvType.text = info.bill_type.name
    }
}
