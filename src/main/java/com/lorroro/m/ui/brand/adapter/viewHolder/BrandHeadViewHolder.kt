/*
 * Fills a brand profile header from an HZUserInfo: the avatar, a badge picked by brand type, the
 * nickname, fan and like counts, and a follow button. The follow button is hidden when the profile
 * belongs to the signed-in user. Otherwise its label and selected state come from is_follow_new.
 * The badge, fan count and follow button are public so that code outside this holder can attach
 * behaviour to them.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.utils.InitViewStatusUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class BrandHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val ivAvatar: HhzImageView = view.findViewById(R.id.ivAvatar)
    val ivBrandType: HhzImageView = view.findViewById(R.id.ivBrandType)
    private val tvBrandName = view.findViewById<TextView>(R.id.tvBrandName)
    val tvFollowed: TextView = view.findViewById(R.id.tvFollowed)
    private val tvLikeAndCollect: TextView = view.findViewById(R.id.tvLikeAndCollect)
    val tvFollow: TextView = view.findViewById(R.id.tvFollow)


    /**
     * A null info returns at once, so every view keeps whatever the previous bind set.
     */
    fun bindData(info: HZUserInfo?) {
        info?.apply {
            ImageLoader.loadImage(ivAvatar, avatar)
            // Brand type 1 gets the store badge, 2 the brank badge, 3 the designer badge and 4 the
            // star badge. Any other value, including 0, gets the default badge.
            val brandRes = when (brand.brand_type) {
                2 -> R.mipmap.ic_res_brand_brand_type_brank
                3 -> R.mipmap.ic_res_brand_brand_type_designer
                4 -> R.mipmap.ic_res_brand_brand_type_star
                1 -> R.mipmap.ic_res_brand_brand_type_store
                else -> R.mipmap.ic_res_brand_brand_type_default
            }
            ivBrandType.setImageResource(brandRes)
            tvBrandName.text = nick
            tvFollowed.text = InitViewStatusUtil.getNum(counter.fans)
            tvLikeAndCollect.text = InitViewStatusUtil.getNum(counter.user_like)

            val instance = JApplication.getInstance()
            // The button is hidden when the uid matches the cached current user, so a brand cannot
            // follow itself.
            tvFollow.visibility = if(instance.currentUserCache.isCurrentUser(info.uid)) View.GONE else View.VISIBLE
            // 0 shows the follow label unselected; 2 and 12 show the followed label, selected.
            // Every other value, such as 1, falls to the mutual-follow label, also selected.
            when(info.is_follow_new) {
                0 -> {
                    tvFollow.setText(R.string.str_follow_you)
                    tvFollow.setSelected(false)
                }
                2, 12 -> {
                    tvFollow.setText(R.string.str_followed)
                    tvFollow.setSelected(true)
                }
                else -> {
                    tvFollow.setText(R.string.str_eachfollow)
                    tvFollow.setSelected(true)
                }
            }
        }
    }
}
