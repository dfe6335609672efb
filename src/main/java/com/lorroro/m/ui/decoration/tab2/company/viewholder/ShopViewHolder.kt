/*
 * Shows one store card: cover image, name, distance, address, open status, opening hours and call
 * controls. The three listeners are attached once, in `init`. `bind` only places data on view tags
 * under `R.id.tag_item`: the shop link on the location views and the contact phone on the phone
 * views and the cover. Each shared listener therefore reads its item from the clicked view rather
 * than from a position. The call controls are shown or hidden by a permission check on every bind.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationShopInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyStoreBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

class ShopViewHolder(
    vb: ItemDecorationCompanyStoreBinding,
    phoneClickListener: View.OnClickListener,
    locationClickListener: View.OnClickListener,
    dialogPhoneClickListener: View.OnClickListener
) :
    RecyclerView.ViewHolder(vb.root) {
    private val binding: ItemDecorationCompanyStoreBinding

    init {
        binding = vb
        binding.apply {
            // The location icon, distance text and address text share one listener, so `bind`
            // gives all three the same link tag.
            ivLocation.setOnClickListener(locationClickListener)
            tvLocation.setOnClickListener(locationClickListener)
            tvAddress.setOnClickListener(locationClickListener)
            ivPhone.setOnClickListener(phoneClickListener)
            tvPhone.setOnClickListener(phoneClickListener)
            // The cover opens the dialog listener, and `bind` tags it with the contact phone, like
            // the phone views.
            ivCover.setOnClickListener(dialogPhoneClickListener)
        }

    }

    /**
     * Gives callers direct access to the row's views.
     */
    fun getBinding() = binding

    fun bind(info: DecorationShopInfo?) {
        // On null, text fields, the cover image and tags are cleared; phone visibility from the
        // last bind stays.
        val shopInfo = info ?: run {
            binding.apply {
                tvName.setText("")
                tvLocation.setText("")
                tvAddress.setText("")
                tvInOperation.visibility = View.GONE
                tvInOperationTime.setText("")
                ivCover.setImageDrawable(null)
                // The tags are cleared so that a click on an emptied card hands the listeners null
                // rather than the previous shop's link or phone.
                ivLocation.setTag(R.id.tag_item, null)
                tvLocation.setTag(R.id.tag_item, null)
                tvAddress.setTag(R.id.tag_item, null)
                ivPhone.setTag(R.id.tag_item, null)
                tvPhone.setTag(R.id.tag_item, null)
                ivCover.setTag(R.id.tag_item, null)
            }
            return
        }
        binding.apply {
            BaseHhzImageLoader.loadImage(ivCover, shopInfo.background_url)
            tvName.setText("${shopInfo.merchants}")
            tvLocation.setText("${shopInfo.distance_word}")
            tvAddress.setText("${shopInfo.shop_name}")
            tvInOperation.visibility = View.VISIBLE
            // A `business_status` of 1 shows "营业中" (open). Any other value, including 0, shows
            // "休息中" (resting).
            tvInOperation.setText("${if (shopInfo.business_status == 1) "营业中" else "休息中"}")
            val sb = StringBuilder()
            // Joins the hours with newlines and leaves no trailing newline. For example,
            // ["9:00-12:00", "14:00-18:00"] becomes two lines. An empty list gives empty text.
            shopInfo.business_hours.forEachIndexed { index, s ->
                sb.append(s)
                if (index != shopInfo.business_hours.size - 1) {
                    sb.append("\n")
                }
            }
            tvInOperationTime.setText(sb)
            ivLocation.setTag(R.id.tag_item, shopInfo.link)
            tvLocation.setTag(R.id.tag_item, shopInfo.link)
            tvAddress.setTag(R.id.tag_item, shopInfo.link)
            ivPhone.setTag(R.id.tag_item, shopInfo.contact_phone)
            tvPhone.setTag(R.id.tag_item, shopInfo.contact_phone)
            ivCover.setTag(R.id.tag_item, shopInfo.contact_phone)
            // The permission is checked on each bind, so the phone controls follow its current
            // state. The cover's listener stays attached either way.
            if (hasPermission("user_permission_show_call_button")) {
                ivPhone.show()
                tvPhone.show()
            } else {
                ivPhone.hide()
                tvPhone.hide()
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            phoneClickListener: View.OnClickListener,
            locationClickListener: View.OnClickListener,
            dialogPhoneClickListener: View.OnClickListener
        ): ShopViewHolder {
            val itemBinding = ItemDecorationCompanyStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopViewHolder(
                itemBinding,
                phoneClickListener,
                locationClickListener,
                dialogPhoneClickListener
            )
        }
    }

}
