/*
 * Fills the header of a brand profile from an HZUserInfo: avatar, certification badge, name, fan
 * and like counts, and a follow button. bind does nothing when info is null, so a recycled holder
 * keeps whatever it showed before. The getters hand out the badge, follow and fans views so
 * outside code can attach handlers, since bind itself sets no listeners.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.R
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BrandHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val avatar: HhzImageView = view.findViewById(R.id.ivAvatar)
    private val sign: HhzImageView = view.findViewById(R.id.ivSign)
    private val brandName: TextView = view.findViewById(R.id.tvBrandName)
    private val followed: TextView = view.findViewById(R.id.tvFollowed)
    private val likeAndCollect: TextView = view.findViewById(R.id.tvLikeAndCollect)
    private val follow: TextView = view.findViewById(R.id.tvFollow)

    fun getSignView(): HhzImageView {
        return sign
    }

    fun getFollowView(): TextView {
        return follow
    }

    fun getFollowedView(): TextView {
        return followed
    }

    fun bind(info: HZUserInfo?) {
        if (null != info) {
            BaseHhzImageLoader.loadImage(avatar, info.avatar)
            // badge icon per brand certification level
            sign.setImageResource(
                when (info.brand.brand_type) {
                    1 -> R.mipmap.icon_account_brand_un_authenticate
                    2 -> R.mipmap.icon_account_brand_authenticate
                    3 -> R.mipmap.icon_account_brand_choice
                    4 -> R.mipmap.icon_account_brand_super
                    else -> R.mipmap.icon_account_brand
                }
            )

            brandName.text = info.nick
            // Fans go into the followed view and user_like into likeAndCollect, both formatted
            // through ViewStateHelper.formatCountWan.
            followed.text = ViewStateHelper.formatCountWan(info.counter.fans)
            likeAndCollect.text = ViewStateHelper.formatCountWan(info.counter.user_like)

            // Hidden when the uid passes isCurrentUser and shown otherwise; the text and selected
            // state below are still set in both cases.
            follow.visibility = if (isCurrentUser(info.uid)) View.GONE else View.VISIBLE
            // 2 and 12 mean mutual follow, 0 means not followed
            when (info.is_follow_new) {
                2, 12 -> {
                    follow.text = follow.context.getString(R.string.attention_mutual)
                    follow.isSelected = true
                }
                0 -> {
                    follow.text = follow.context.getString(R.string.attention)
                    follow.isSelected = false
                }
                else -> {
                    follow.text = follow.context.getString(R.string.attention_n)
                    follow.isSelected = true
                }
            }
        }
    }
}
