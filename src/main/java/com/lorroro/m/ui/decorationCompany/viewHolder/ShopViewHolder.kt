/*
 * Renders one decoration-shop row of a RecyclerView from a DecorationShopInfo and sends its taps
 * to three listeners the caller supplies. create inflates the row binding and builds the holder.
 * init attaches the listeners once per holder. bind runs for each position: it fills the text and
 * image, then stores the shop's link and contact phone as keyed view tags, so the shared listeners
 * can tell which row was tapped.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationShopInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.ItemDecorationCompanyStoreBinding
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * The listeners are attached in init but not stored, so row data reaches them only through the
 * view tags that bind sets.
 */
class ShopViewHolder(private val binding: ItemDecorationCompanyStoreBinding, phoneClickListener: View.OnClickListener, locationClickListener: View.OnClickListener, dialogPhoneClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, phoneClickListener: View.OnClickListener, locationClickListener: View.OnClickListener, dialogPhoneClickListener: View.OnClickListener): ShopViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemDecorationCompanyStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShopViewHolder(binding, phoneClickListener, locationClickListener, dialogPhoneClickListener)
        }
    }

    init {
        val vb = binding
        vb.ivLocation.setOnClickListener(locationClickListener)
        vb.tvLocation.setOnClickListener(locationClickListener)
        vb.tvAddress.setOnClickListener(locationClickListener)
        vb.ivPhone.setOnClickListener(phoneClickListener)
        vb.tvPhone.setOnClickListener(phoneClickListener)
        vb.ivBackground.setOnClickListener(dialogPhoneClickListener)
    }

    fun bind(info: DecorationShopInfo?) {
        val vb = binding
        // A null item blanks the text fields and hides the open-status label, reporting that
        // visibility change to VdsAgent as well.
        if (info == null) {
            vb.tvName.text = ""
            vb.tvLocation.text = ""
            vb.tvAddress.text = ""
            vb.tvInOperation.visibility = View.GONE
            VdsAgent.onSetViewVisibility(vb.tvInOperation, View.GONE)
            vb.tvInOperationTime.text = ""
        } else {
            ImageLoader.load(vb.ivBackground, info.background_url)
            vb.tvName.text = info.merchants.toString()
            vb.tvLocation.text = info.distance_word.toString()
            vb.tvAddress.text = info.shop_name.toString()
            vb.tvInOperation.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(vb.tvInOperation, View.VISIBLE)
            // A business_status of 1 picks the first label; any other value, including 0, picks
            // the second.
            vb.tvInOperation.text = if (info.business_status == 1) "营业中" else "休息中"
            val openTime = StringBuilder()
            // Joins the hours with newlines and no trailing one, so ["9:00-12:00", "14:00-18:00"]
            // shows two lines and an empty list shows empty text.
            info.business_hours.forEachIndexed { index, s ->
                openTime.append(s)
                if (index != info.business_hours.size - 1) {
                    openTime.append("\n")
                }
            }
            vb.tvInOperationTime.text = openTime
            // keyed tags read back by the click listeners
            vb.ivLocation.setTag(2131364498, info.link)
            vb.tvLocation.setTag(2131364498, info.link)
            vb.tvAddress.setTag(2131364498, info.link)
            vb.ivPhone.setTag(2131364498, info.contact_phone)
            vb.tvPhone.setTag(2131364498, info.contact_phone)
            vb.ivBackground.setTag(2131364498, info.contact_phone)
        }
    }

}
