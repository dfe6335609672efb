/*
 * Fills one store row from a BrandShopBean: the cover image, the name, the address, an info line
 * and a distance. The info line joins the phone number and the opening hours. It is hidden when
 * both are missing, and the distance is hidden when it is empty. A null bean leaves the views
 * untouched. tvExtra is public and is not set here.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.BrandShopBean
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class BrandStoreContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ivCover = view.findViewById<HhzImageView>(R.id.ivCover)
    private val tvStoreTitle = view.findViewById<TextView>(R.id.tvStoreTitle)
    private val tvStoreInfo = view.findViewById<TextView>(R.id.tvStoreInfo)
    private val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
    private val tvLocation = view.findViewById<TextView>(R.id.tvLocation)
    val tvExtra = view.findViewById<TextView>(R.id.tvExtra)


    @SuppressLint("SetTextI18n")
    fun bindData(bean: BrandShopBean?) {
        bean?.apply {
            ImageLoader.loadImage(ivCover, cover_pic_url)
            // With phone 010 and hours 9-18, the text becomes "010   营业时间:9-18". With only one of
            // them, just that part is shown. With neither, the text is empty, which hides the line
            // just below.
            val text = when {
                 !shop_time.isNullOrEmpty() && !phone.isNullOrEmpty() -> phone.toString() + "   营业时间:" + shop_time
                 !phone.isNullOrEmpty() -> phone.toString()
                 !shop_time.isNullOrEmpty() -> "营业时间:" + shop_time
                else -> ""
            }
            tvStoreInfo.text = text
            tvStoreInfo.visibility = if (TextUtils.isEmpty(tvStoreInfo.text)) View.GONE else View.VISIBLE
            // The visibility is decided before the text is set, so an empty distance hides the
            // view.
            tvDistance.visibility = if (TextUtils.isEmpty(distance)) View.GONE else View.VISIBLE
            tvDistance.text = distance.toString()
            tvStoreTitle.text = name.toString()
            tvLocation.text = show_address.toString()
        }
    }
}
