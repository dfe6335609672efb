/*
 * Shows one PhotoTag as a row in a RecyclerView list. `create` inflates the `item_note_tag`
 * layout, and the constructor wires a click on the whole row to `onClick`. `bindTag` then sizes
 * and shapes the icon, fills in the texts, and shows or hides the optional header, "more" link and
 * small logo. Both listeners read their data from the view tag under `R.id.key_data`: the row view
 * carries the PhotoTag and `tvMore` carries the link string.
 */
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
import android.widget.TextView

class NoteTagItemHolder constructor(
    view: View,
    private val onClick: View.OnClickListener,
    private val moreClick: View.OnClickListener
) : RecyclerView.ViewHolder(view) {

    private val ivIcon: HhzImageView = view.findViewById(R.id.ivIcon)
    private val ivlogo: HhzImageView = view.findViewById(R.id.ivlogo)
    private val tvModelName: TextView = view.findViewById(R.id.tvModelName)
    private val tvMore: TextView = view.findViewById(R.id.tvMore)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvDesc: TextView = view.findViewById(R.id.tvDesc)

    init {
        itemView.setOnClickListener(onClick)
    }

    /**
     * Every view this method touches is set in both branches, with visibility turned on or off,
     * because recycled holders still show the previous tag's state.
     */
    fun bindTag(tag: PhotoTag) {
        // Lets the shared `onClick` listener tell which tag's row was tapped.
        itemView.setTag(R.id.key_data, tag)
        // Picks the icon size from `tag_type`: 15 gives a 76dp square with 5dp rounded corners, 13
        // gives a 44dp circle, and any other type gives a 44dp square that is not a circle.
        if (tag.tag_type == 15) {
            val param = ivIcon.layoutParams
            param.width = DensityUtil.dip2px(itemView.context, 76f)
            param.height = DensityUtil.dip2px(itemView.context, 76f)
            ivIcon.layoutParams = param
            val params = ivIcon.roundParams
            params.setRoundedCornerRadius(DensityUtil.dip2px(itemView.context, 5f) * 1f)
            ivIcon.roundParams = params
        } else if (tag.tag_type == 13) {
            val param = ivIcon.layoutParams
            param.width = DensityUtil.dip2px(itemView.context, 44f)
            param.height = DensityUtil.dip2px(itemView.context, 44f)
            ivIcon.layoutParams = param
            ivIcon.setRoundAsCircle(true)
        } else {
            val param = ivIcon.layoutParams
            param.width = DensityUtil.dip2px(itemView.context, 44f)
            param.height = DensityUtil.dip2px(itemView.context, 44f)
            ivIcon.layoutParams = param
            ivIcon.setRoundAsCircle(false)
        }
        // Type 12 is a create-tag entry. It hides the header and the "more" link, shows a fixed
        // prompt and a bundled add icon instead of `tag_img`, and makes the icon a circle even
        // after the size branch above.
        if (tag.tag_type == 12) {
            tvModelName.visibility = View.GONE
            tvMore.visibility = View.GONE
            tvTitle.text = tag.tag_name
            tvDesc.text = "点击创建标签"
            BaseHhzImageLoader.loadResourceImage(ivIcon, R.drawable.icon_add_sign)
            ivIcon.setRoundAsCircle(true)
        } else {
            tvTitle.text = tag.tag_name
            tvDesc.text = tag.tag_desc
            // The module header appears only when `isFirst` is true and `module_name` is
            // non-empty.
            if (tag.isFirst && !TextUtils.isEmpty(tag.module_name)) {
                tvModelName.visibility = View.VISIBLE
                tvModelName.text = tag.module_name
            } else {
                tvModelName.visibility = View.GONE
            }
            // The link is stored on `tvMore` so that `moreClick` can read it from the clicked
            // view. It is shown only when `isLast` is true and the link is non-empty.
            if (tag.isLast && !TextUtils.isEmpty(tag.link)) {
                tvMore.visibility = View.VISIBLE
                tvMore.setTag(R.id.key_data, tag.link)
                tvMore.setOnClickListener(moreClick)
            } else {
                tvMore.visibility = View.GONE
            }
            BaseHhzImageLoader.loadImage(ivIcon, tag.tag_img)
        }
        // The logo is hidden when `small_icon` is empty, so a recycled row does not keep showing
        // an earlier logo.
        if (!TextUtils.isEmpty(tag.small_icon)) {
            ivlogo.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(ivlogo, tag.small_icon)
        } else {
            ivlogo.visibility = View.GONE
        }

    }

    companion object {
        fun create(
            group: ViewGroup?,
            onClick: View.OnClickListener,
            moreClick: View.OnClickListener
        ): NoteTagItemHolder {
            // Inflates with `attachToRoot` set to false because RecyclerView adds item views
            // itself.
            return NoteTagItemHolder(
                LayoutInflater.from(group?.context).inflate(R.layout.item_note_tag, group, false),
                onClick, moreClick
            )
        }

    }
}
