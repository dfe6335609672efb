/*
 * Shows one shop card with background image, name, distance, address, open status and business
 * hours. Listeners are attached once in init, and bind stores the value each listener needs as a
 * tag on its view: the link on the three location views and the contact phone on the two phone
 * views and the background. Binding null clears the texts, image and tags and hides the status
 * label, so a recycled card shows nothing stale and its clicks carry no data.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationShopInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyStoreBinding
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * 店铺
 */
class ShopViewHolder(
    vb: ItemDecorationCompanyStoreBinding,
    phoneClickListener: View.OnClickListener,
    locationClickListener: View.OnClickListener,
    dialogPhoneClickListener: View.OnClickListener
) :
    RecyclerView.ViewHolder(vb.root) {

    /**
     * Inflates the card without attaching it to parent and passes the three listeners through.
     */
    companion object ShopFactory {
        fun create(
                parent: ViewGroup,
                phoneClickListener: View.OnClickListener,
                locationClickListener: View.OnClickListener,
                dialogPhoneClickListener: View.OnClickListener
        ): ShopViewHolder {
            val binding = ItemDecorationCompanyStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShopViewHolder(binding, phoneClickListener, locationClickListener, dialogPhoneClickListener)
        }
    }

    private val binding = vb

    /**
     * The location icon, distance and address share one listener, and the background uses the
     * dialog phone listener rather than the plain phone one.
     */
    init {
        binding.ivLocation.setOnClickListener(locationClickListener)
        binding.tvLocation.setOnClickListener(locationClickListener)
        binding.tvAddress.setOnClickListener(locationClickListener)
        binding.ivPhone.setOnClickListener(phoneClickListener)
        binding.tvPhone.setOnClickListener(phoneClickListener)
        binding.ivBackground.setOnClickListener(dialogPhoneClickListener)
    }

    fun bind(info: DecorationShopInfo?) {
        if (info != null) {
            ImageLoader.load(binding.ivBackground, info.background_url)
            binding.tvName.text = info.merchants.toString()
            binding.tvLocation.text = info.distance_word.toString()
            binding.tvAddress.text = info.shop_name.toString()
            // The status label is made visible again here because the null branch hides it.
            binding.tvInOperation.visibility = View.VISIBLE
            // Only business_status 1 shows the open text, and any other value shows the resting
            // text.
            binding.tvInOperation.text = if (info.business_status == 1) "营业中" else "休息中"
            val businessHours = StringBuilder()
            // Joins the hour lines with newlines and no trailing one: two entries give two lines,
            // and an empty list gives empty text.
            info.business_hours.forEachIndexed { index, s ->
                businessHours.append(s)
                if (index != info.business_hours.size - 1) {
                    businessHours.append("\n")
                }
            }
            binding.tvInOperationTime.text = businessHours

            binding.ivLocation.setTag(R.id.data1, info.link)
            binding.tvLocation.setTag(R.id.data1, info.link)
            binding.tvAddress.setTag(R.id.data1, info.link)
            binding.ivPhone.setTag(R.id.data1, info.contact_phone)
            binding.tvPhone.setTag(R.id.data1, info.contact_phone)
            // The background carries the phone number too, for the dialog phone listener.
            binding.ivBackground.setTag(R.id.data1, info.contact_phone)
        } else {
            binding.tvName.text = ""
            binding.tvLocation.text = ""
            binding.tvAddress.text = ""
            binding.tvInOperation.visibility = View.GONE
            binding.tvInOperationTime.text = ""
            binding.ivBackground.setImageDrawable(null)
            binding.ivLocation.setTag(R.id.data1, null)
            binding.tvLocation.setTag(R.id.data1, null)
            binding.tvAddress.setTag(R.id.data1, null)
            binding.ivPhone.setTag(R.id.data1, null)
            binding.tvPhone.setTag(R.id.data1, null)
            binding.ivBackground.setTag(R.id.data1, null)
        }
    }
}
