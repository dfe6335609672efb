/*
 * Fills one recycler row from either a brand entry or a store entry, and both bind methods write
 * the same views: background image, avatar, description, nickname and store-sign image. bindBrand
 * chooses the description text and then clears the description's compound drawables and the
 * store-sign image, so a recycled row keeps nothing a previous bind left there. bindStore sets the
 * store sign through AssociatedStoreViewHolder's binder and uses the address as the description.
 * Both methods attach the entry's stat sign to the row view.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.m.R
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.viewHolder.AssociatedStoreViewHolder
import com.lorroro.m.utils.InitViewStatusUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class RecommendBrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @SuppressLint("SetTextI18n")
    fun bindBrand(entity: ContentInfo) {
        // Brand and user_info are null-checked, so a missing brand passes a null URL for both the
        // background and the avatar.
        ImageLoader.load(itemView.findViewById<HhzImageView>(R.id.hivBrandBg), entity.brand?.user_info?.cover_img)
        ImageLoader.load(itemView.findViewById<HhzImageView>(R.id.hivBrandAvatar), entity.brand?.user_info?.avatar)
        // The category, or none without resume_info; an empty category also leads to the
        // follower-count fallback below.
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = entity.brand.resume_info?.category

        // Links the entry's stat sign to this row view for tracking.
        StatHelper.bindStatSign(entity.statSign, itemView)

        //如果副文描述为空则显示关注人数
        if (TextUtils.isEmpty(itemView.findViewById<AppCompatTextView>(R.id.tvBrandDesc).text)) {
            // Without a fans counter the description stays empty.
            entity.brand.counter?.fans?.let {
                itemView.findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = "${InitViewStatusUtil.getNum(it)}位住友关注该品牌"
            }
        }
        // Clears any icons left on the description by an earlier bind of this recycled view.
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandDesc).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        itemView.findViewById<ImageView>(R.id.ivStoreSign).setImageDrawable(null)
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandNick).text = entity.brand?.user_info?.nick
    }

    @SuppressLint("SetTextI18n")
    fun bindStore(entity: StoreInfo) {
        StatHelper.bindStatSign(entity.statSign, itemView)
        ImageLoader.load(itemView.findViewById<HhzImageView>(R.id.hivBrandBg), entity.cover_pic_url)
        ImageLoader.load(itemView.findViewById<HhzImageView>(R.id.hivBrandAvatar), entity.logo)
        // The only path that sets ivStoreSign; the image shown depends on store_identity.
        AssociatedStoreViewHolder.binder.bind(itemView.findViewById<ImageView>(R.id.ivStoreSign), entity.store_identity)

        // Unlike bindBrand, there is no fallback here, so an empty address leaves the description
        // blank.
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = entity.show_address
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandNick).text = entity.store_name
    }
}
