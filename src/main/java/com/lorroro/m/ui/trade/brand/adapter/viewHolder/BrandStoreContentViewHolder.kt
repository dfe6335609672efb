/*
 * Renders one store card from an HhzContentExtend that wraps a BrandShopBean: cover image, contact
 * line, distance, name and address. It then reports the card's statSign. A null extend leaves the
 * card unchanged and reports nothing. The getters hand out the root and jump-location views so
 * outside code can attach click handling.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandShopBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandStoreContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView: View = view
    private val cover: HhzImageView = view.findViewById(R.id.hivStoreCover)
    private val info: TextView = view.findViewById(R.id.tvStoreInfo)
    private val distance: TextView = view.findViewById(R.id.tvDistance)
    private val storeTitle: TextView = view.findViewById(R.id.tvStoreTitle)
    private val location: TextView = view.findViewById(R.id.tvLocation)
    private val jumpLocation: TextView = view.findViewById(R.id.tvJumpLocation)
    fun getRootView(): View {
        return rootView
    }

    fun getJumpLocationView(): TextView {
        return jumpLocation
    }

    @SuppressLint("SetTextI18n")
    fun bind(extend: HhzContentExtend<BrandShopBean>?) {
        if (null != extend) {
            BaseHhzImageLoader.loadImage(cover, extend.content.cover_pic_url)

            // bl2 is true when opening hours are present and bl1 when a phone number is present;
            // both treat null and empty the same.
            val bl2 = !extend.content.shop_time.isNullOrEmpty()
            val bl1 = !extend.content.phone.isNullOrEmpty()
            // Phone and hours are joined with three spaces, so phone 123 and hours 9-18 give "123
            // 营业时间:9-18". If neither is present, the line is empty.
            info.text = when {
                bl1 and bl2 ->
                    extend.content.phone.toString() + "   营业时间:" + extend.content.shop_time
                bl1 -> extend.content.phone.toString()
                bl2 -> "营业时间:" + extend.content.shop_time
                else -> ""
            }
            // The info line collapses whenever neither a phone number nor opening hours were
            // found.
            info.visibility = if (TextUtils.isEmpty(info.text)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Visibility is decided from the raw distance, before its text is assigned below.
            distance.visibility = if (TextUtils.isEmpty(extend.content.distance)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            distance.text = extend.content.distance.toString()
            storeTitle.text = extend.content.name.toString()
            location.text = extend.content.show_address.toString()
            // This runs on every bind, so rebinding the same store reports it again.
            AnalysisReporter.reportStatSign(extend.statSign)
        }
    }
}
