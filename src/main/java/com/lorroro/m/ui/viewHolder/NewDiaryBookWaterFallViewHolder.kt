/*
 * Binds one idea-book entry of a ContentInfo into a waterfall grid cell. create inflates
 * item_water_fall_idea without attaching it to the parent. bind skips null data, fills covers,
 * counters and the user line through bindContent and bindUser, then stores the item and position
 * as tags. The row and tvNum share one click listener and carry the same tags, so a click on
 * either leads back to the same data.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_water_fall_idea.view.*

class NewDiaryBookWaterFallViewHolder(itemView: View, itemOnClickListener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): NewDiaryBookWaterFallViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall_idea, parent, false)
            return NewDiaryBookWaterFallViewHolder(view, listener)
        }
    }

    // Both views get the listener passed to create; a null listener leaves them without a click
    // handler.
    init {
        itemView.setOnClickListener(itemOnClickListener)
        itemView.tvNum.setOnClickListener(itemOnClickListener)
    }

    // One dp in pixels, computed on first use and reused by every later bind.
    protected val dp by lazy { DisplayUtils.dp2px(itemView.context, 1.0f) }

    fun bind(info: ContentInfo?, size: Int, position: Int, isMyFavour: Boolean) {
        if (info == null) {
            return
        }
        bindContent(info, isMyFavour)
        bindTags(info, position)
    }

    fun bindTags(info: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
        itemView.tvNum.setTag(R.id.tag_item, info)
        itemView.tvNum.setTag(R.id.tag_position, position)
    }

    // Returns early when info has no ideabook_item, which leaves the views as the previous bind
    // set them.
    @SuppressLint("SetTextI18n")
    fun bindContent(info: ContentInfo, isMyFavour: Boolean) {
        val idea_book = info.ideabook_item ?: return

        // Clear all three images first so a recycled cell shows no old covers, even when fewer
        // covers arrive.
        itemView.ivPhoto.setImageDrawable(null)
        itemView.ivPhoto1.setImageDrawable(null)
        itemView.ivPhoto2.setImageDrawable(null)
        idea_book.ideabook_info?.cover_img?.let {
            // Sizes 1 to 3 fill that many slots in order; any other size, such as 0 or 4, leaves
            // all three cleared.
            when (it.size) {
                1 -> {
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto, it[0])
                }
                2 -> {
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto, it[0])
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto1, it[1])
                }
                3 -> {
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto, it[0])
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto1, it[1])
                    BaseHhzImageLoader.loadImage(itemView.ivPhoto2, it[2])
                }
            }
        }

        // The badge counts items beyond the two shown: count 5 shows "+3", while count 2 gives
        // "+0" and is hidden.
        itemView.tvDesc.visibility = if (idea_book.ideabook_info.count > 2) View.VISIBLE else View.GONE
        itemView.tvDesc.text = "+${idea_book.ideabook_info.count - 2}"
        itemView.tvTitle.text = idea_book.ideabook_info.name
        bindUser(idea_book.user_info)

        // Shown only for the user's own favourites and only above one: belong_count 3 shows "3个",
        // while 1 hides it.
        if (isMyFavour) {
            itemView.linNum.visibility = if (idea_book.belong_count > 1) View.VISIBLE else View.GONE
            itemView.tvNum.text = "${idea_book.belong_count}个"
        } else {
            itemView.linNum.visibility = View.GONE
        }

        itemView.ivTagLeftTop.visibility = if (TextUtils.isEmpty(info.left_top)) View.GONE else View.VISIBLE
        itemView.ivTagLeftTop.text = info.left_top ?: ""
    }

    /**
     * 绑定头像及用户名
     */
    private fun bindUser(info: HZUserInfo?) {
        // A missing user becomes two empty strings, which hides both the avatar and the name.
        bindAvatarAndName(info?.avatar ?: "", info?.nick ?: "")
    }

    private fun bindAvatarAndName(avatar: String, userName: String) {
        //头像
        itemView.ivAvatar.visibility = if (TextUtils.isEmpty(avatar)) View.GONE else View.VISIBLE
        // 用户名
        itemView.tvUserName.visibility = if (TextUtils.isEmpty(userName)) View.GONE else View.VISIBLE
        BaseHhzImageLoader.loadResizedImage(itemView.ivAvatar, avatar, dp * 15, dp * 15)
        itemView.tvUserName.text = userName
    }
}
