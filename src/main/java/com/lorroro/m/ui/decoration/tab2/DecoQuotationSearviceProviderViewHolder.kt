/*
 * Binds one selectable service-provider row: name, average price, logo, a checkbox, a nested tag
 * list, a rank badge, and a badge shown when is_decoration_tie is "1". The selection lives in the
 * item's isChecked field, not in the view. The checkbox listener writes the state into the
 * HZUserInfo and then calls the caller's callback. A tap on the row flips the checkbox, so it
 * takes the same path as a tap on the checkbox itself.
 */
package com.lorroro.m.ui.decoration.tab2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.ItemServiceProvideBinding
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DecorateTagViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible

class DecoQuotationSearviceProviderViewHolder(
        var binding: ItemServiceProvideBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup) = run {
            // Passes the parent for layout params, but with attachToRoot false, because
            // RecyclerView attaches the view itself.
            val binding = ItemServiceProvideBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            DecoQuotationSearviceProviderViewHolder(binding)
        }
    }

    /**
     * Reads the state from the checkbox rather than from the isChecked argument. Both agree,
     * because only the checkbox's own listener calls this.
     */
    private fun onCheckedChanged(info: HZUserInfo, binding: ItemServiceProvideBinding, function: (() -> Unit)?, buttonView: CompoundButton, isChecked: Boolean) {
        info.isChecked = binding.cbSelectState.isChecked
        function?.invoke()
    }

    fun bind(hzUserInfo: HZUserInfo, isLast: Boolean, function: (() -> Unit)?) {
        binding.apply {
            this.tvMerchantName.text = hzUserInfo.nick
            // If min and max are equal, for example 10 and 10, the text shows one value. If they
            // differ, for example 8 and 12, it shows the range 8-12. A null service_price gives
            // empty text.
            this.tvMerchantPrice.text = hzUserInfo.service_price?.let {
                if (it.avg_min_price == it.avg_max_price) {
                    "均价${it.avg_min_price}万/套"
                } else {
                    "均价${it.avg_min_price}-${it.avg_max_price}万/套"
                }
            } ?: ""
            // Detach the listener of a recycled holder so it does not update the previous item
            this.cbSelectState.setOnCheckedChangeListener(null)
            // Restored before the listener is attached again, so restoring the stored state does
            // not fire the callback.
            this.cbSelectState.isChecked = hzUserInfo.isChecked
            BaseHhzImageLoader.loadImage(this.ivMerchantLogo, hzUserInfo.avatar)
            // The lambda captures this bind's hzUserInfo, so a toggle updates only the current
            // item.
            this.cbSelectState.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(hzUserInfo, this, function, buttonView, isChecked)
            }
            // A new nested adapter is made on every bind. It reads service_tag from the item bound
            // now.
            this.rlTag.adapter = object : BaseMultipleItemAdapter(binding.root.context) {
                override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                    return null
                }

                override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                    return null
                }

                override fun getDataCount(): Int {
                    return hzUserInfo.service_tag.size
                }

                override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                        DecorateTagViewHolder.create(parent)

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder as DecorateTagViewHolder).bind(hzUserInfo.service_tag[position])
                }
            }
            // isLast comes from the adapter, and it hides the divider under the final row.
            this.viewDivider.visibility = if (isLast) View.GONE else View.VISIBLE
            // TextUtils.isEmpty counts both null and "" as empty, so either one hides the rank
            // badge.
            if (TextUtils.isEmpty(hzUserInfo.ranking_tag)) {
                this.rlRank.visibility = View.GONE
            } else {
                this.rlRank.visibility = View.VISIBLE
                this.tvRank.text = hzUserInfo.ranking_tag
            }
            // Any value other than the string "1", null included, hides the badge.
            if (hzUserInfo.is_decoration_tie == "1") {
                this.ivSafe.visible()
            } else {
                this.ivSafe.gone()
            }

            // Flipping the checkbox fires the listener set above, which updates the model and
            // calls the callback.
            binding.root.setOnClickListener {
                binding.cbSelectState.isChecked = !binding.cbSelectState.isChecked
            }

        }

    }
}
