package com.lorroro.m.ui.publish.noteTag

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoTag
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_note_tag.view.*

class NoteTagItemHolder constructor(
    view: View,
    private val onClick: View.OnClickListener,
    private val moreClick: View.OnClickListener
) : RecyclerView.ViewHolder(view) {

    // Set once here rather than on every bind. The click handler reads the PhotoTag stored under
    // R.id.key_data, which bindTag fills in.
    init {
        itemView.setOnClickListener(onClick)
    }

    fun bindTag(tag: PhotoTag) {
        itemView.setTag(R.id.key_data, tag)
        // Holders are recycled, so every branch rewrites the icon width and height. A branch that
        // skipped them would keep the previous tag's size.
        if (tag.tag_type == 15) {
            val param = itemView.ivIcon.layoutParams
            param.width = DensityUtil.dp2px(itemView.context, 76f)
            param.height = DensityUtil.dp2px(itemView.context, 76f)
            itemView.ivIcon.layoutParams = param
            val params = itemView.ivIcon.roundParams
            params.setCornerRadius(DensityUtil.dp2px(itemView.context, 5f) * 1f)
            itemView.ivIcon.roundParams = params
        } else if (tag.tag_type == 13) {
            val param = itemView.ivIcon.layoutParams
            param.width = DensityUtil.dp2px(itemView.context, 44f)
            param.height = DensityUtil.dp2px(itemView.context, 44f)
            itemView.ivIcon.layoutParams = param
            itemView.ivIcon.isRoundAsCircle = true
        } else {
            val param = itemView.ivIcon.layoutParams
            param.width = DensityUtil.dp2px(itemView.context, 44f)
            param.height = DensityUtil.dp2px(itemView.context, 44f)
            itemView.ivIcon.layoutParams = param
            itemView.ivIcon.isRoundAsCircle = false
        }
        // This runs after the size block, so type 12 gets the 44dp icon from the else branch above
        // and then always ends up circular.
        if (tag.tag_type == 12) {
            itemView.tvModelName.visibility = View.GONE
            itemView.tvMore.visibility = View.GONE
            itemView.tvTitle.text = tag.tag_name
            itemView.tvDesc.text = "点击创建标签"
            BaseHhzImageLoader.loadResourceImage(itemView.ivIcon, R.drawable.icon_add_sign)
            itemView.ivIcon.isRoundAsCircle = true
        } else {
            itemView.tvTitle.text = tag.tag_name
            itemView.tvDesc.text = tag.tag_desc
            // The module name shows only on a first item and the more entry only on a last one, so
            // each group gets at most one header and one more link.
            if (tag.isFirst && !TextUtils.isEmpty(tag.module_name)) {
                itemView.tvModelName.visibility = View.VISIBLE
                itemView.tvModelName.text = tag.module_name
            } else {
                itemView.tvModelName.visibility = View.GONE
            }
            // tvMore's key_data holds the link string, not the PhotoTag, so moreClick reads a
            // different value than onClick does.
            if (tag.isLast && !TextUtils.isEmpty(tag.link)) {
                itemView.tvMore.visibility = View.VISIBLE
                itemView.tvMore.setTag(R.id.key_data, tag.link)
                itemView.tvMore.setOnClickListener(moreClick)
            } else {
                itemView.tvMore.visibility = View.GONE
            }
            BaseHhzImageLoader.loadImage(itemView.ivIcon, tag.tag_img)
        }
        // This applies to every tag type. Hiding the view when the icon is empty clears a logo
        // left over from a recycled view.
        if (!TextUtils.isEmpty(tag.small_icon)) {
            itemView.ivlogo.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(itemView.ivlogo, tag.small_icon)
        } else {
            itemView.ivlogo.visibility = View.GONE
        }

    }

    companion object {
        fun create(
            group: ViewGroup?,
            onClick: View.OnClickListener,
            moreClick: View.OnClickListener
        ): NoteTagItemHolder {
            return NoteTagItemHolder(
                LayoutInflater.from(group?.context).inflate(R.layout.item_note_tag, group, false),
                onClick, moreClick
            )
        }

    }
}
