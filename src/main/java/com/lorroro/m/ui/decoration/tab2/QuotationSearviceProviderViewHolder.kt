/*
 * Binds one selectable service provider row: name, price, logo, a checkbox that mirrors the
 * entity's state flag, a nested list of tag chips and a bottom divider. create inflates the row
 * binding, and the owning adapter calls bind for each position with the entity, a last-row flag
 * and a callback. Checking the box, directly or by tapping the row, writes the new value back into
 * entity.state before invoking the callback, so the entity objects themselves hold the selection.
 */
package com.lorroro.m.ui.decoration.tab2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CompanyTag
import com.entity.IServiceProviderListEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.ItemServiceProvideBinding
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DecorateTagViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.jvm.JvmStatic

class QuotationSearviceProviderViewHolder(var binding: ItemServiceProvideBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup): QuotationSearviceProviderViewHolder {
            return QuotationSearviceProviderViewHolder(
                ItemServiceProvideBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
        }

    }

    fun bind(entity: IServiceProviderListEntity, isLast: Boolean, onCheckChanged: (() -> Unit)?) {
        binding.run {
            // Set view elements
            tvMerchantName.text = entity.providerName()
            tvMerchantPrice.text = entity.providerPrice()
            // Holders are reused, so the old listener, which captured the previous entity, is
            // removed first; otherwise setting isChecked below would write into that entity and
            // fire the callback.
            cbSelectState.setOnCheckedChangeListener(null)
            cbSelectState.isChecked = entity.state
            BaseHhzImageLoader.loadImage(ivMerchantLogo, entity.providerLogoUrl())

            // Set click listeners
            cbSelectState.setOnCheckedChangeListener { _, _ ->
                entity.state = cbSelectState.isChecked
                onCheckChanged?.invoke()
            }
            // Toggling the box fires the listener above, so a row tap updates entity.state and
            // calls onCheckChanged just as a direct check does.
            root.setOnClickListener {
                binding.cbSelectState.isChecked = !binding.cbSelectState.isChecked
            }


            // Setup RecyclerView for labels
            rlTag.run {
                // A new tag adapter is built on every bind and reads entity.providerLable() each
                // time; it has no header or footer rows.
                adapter = object : BaseMultipleItemAdapter(binding.root.context) {
                    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return DecorateTagViewHolder.create(parent)
                    }

                    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }

                    override fun onCreateBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }

                    override fun getContentItemCount(): Int {
                        return entity.providerLable().size
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        (holder as DecorateTagViewHolder).bind(entity.providerLable()[position])
                    }


                }
            }

            viewDivider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

}
