/*
 * Binds one discount row of a company activity section into an inflated item layout, choosing
 * which header, divider, background, icon and claim button appear. bindActivities resets the row's
 * shared chrome, applies the title and divider flags, picks the entry at position from
 * activity_list and hands it to bindDiscount. bindDiscount styles the row by service_type and
 * received state. It then stores the discount as the R.id.tag_item tag on the claim buttons and
 * root, registers exposure and click reporting, and routes every tap to receiveListener. create
 * builds an instance by inflating the binding without attaching it to the parent.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CompanyActivityInfo
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyActivityBinding
import analysis.AnalysisReporter

class ActivityViewHolder(
    private val binding: ItemDecorationCompanyActivityBinding,
    private val clickCardListener: View.OnClickListener,
    private val receiveListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Visibility is reset to defaults before the flags are applied because recycled holders keep
     * the previous row's state. A row with isTitle true and isDivider false ends with the title
     * shown and vtop and split gone. Nothing happens when viewModel is null.
     */
    fun bindActivities(viewModel: CompanyActivityInfo?, position: Int, isTitle: Boolean, isDivider: Boolean, isFirstActive: Boolean) {
        viewModel?.let {
            binding.clTitle.root.visibility = View.GONE
            binding.clTitle.tvMore.visibility = View.GONE
            binding.split.visibility = View.GONE
            binding.vtop.visibility = View.VISIBLE
            if(isTitle) {
                binding.vtop.visibility = View.GONE
                binding.clTitle.root.visibility = View.VISIBLE
                binding.clTitle.tvTitle.text = it.activity_title
            }
            if(isDivider) {
                binding.split.visibility = View.VISIBLE
            }
            // position indexes activity_list directly, so it must lie within that list's bounds or
            // the lookup throws.
            val item = it.activity_list[position]
            bindDiscount(item, position, isFirstActive)
        }
    }
    
    /**
     * For service_type 5 or 6 an unclaimed item shows tvReceive, and for 8 it shows tvReceiveNew.
     * A received item shows tvReceived, and isFirstActive then hides all three. Example: type 8,
     * not received, isFirstActive false leaves only tvReceiveNew visible. Other service_type
     * values leave background, icon and button visibility as they were.
     */
    fun bindDiscount(item: HZUserInfo.DecorationDiscounts, position: Int, isFirstActive: Boolean) {
        when(item.service_type) {
            5 -> {
                binding.vBg.setBackgroundResource(R.drawable.bg_decoration_company_activity)
                binding.ivIcon.setBackgroundResource(R.mipmap.ic_company_activity_hui)
                if(item.received) {
                    binding.tvReceived.visibility = View.VISIBLE
                    binding.tvReceive.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }else {
                    binding.tvReceive.visibility = View.VISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }
                // INVISIBLE rather than GONE keeps the claim button's space in the layout while
                // hiding every claim state.
                if(isFirstActive){
                    binding.tvReceive.visibility = View.INVISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }
            }
            6 -> {
                binding.vBg.setBackgroundResource(R.drawable.bg_decoration_company_activity)
                binding.ivIcon.setBackgroundResource(R.mipmap.ic_company_activity_li)
                if(item.received) {
                    binding.tvReceived.visibility = View.VISIBLE
                    binding.tvReceive.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }else {
                    binding.tvReceive.visibility = View.VISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }
                if(isFirstActive){
                    binding.tvReceive.visibility = View.INVISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                }
            }
            8 -> {
                binding.vBg.setBackgroundResource(R.drawable.bg_decoration_company_activity_new)
                binding.ivIcon.setBackgroundResource(R.mipmap.ic_company_activity_jing)
                if(item.received) {
                    binding.tvReceived.visibility = View.VISIBLE
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                    binding.tvReceive.visibility = View.INVISIBLE
                }else {
                    binding.tvReceiveNew.visibility = View.VISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceive.visibility = View.INVISIBLE
                }
                if(isFirstActive){
                    binding.tvReceiveNew.visibility = View.INVISIBLE
                    binding.tvReceived.visibility = View.INVISIBLE
                    binding.tvReceive.visibility = View.INVISIBLE
                }
            }
        }
        binding.tvCompanyTitle.text = item.name
        binding.tvContent.text = item.effective_text
        // The listener receives the tapped view and can read the discount back from this tag,
        // which is why all three tappable views carry the same item.
        binding.tvReceive.setTag(R.id.tag_item, item)
        binding.tvReceiveNew.setTag(R.id.tag_item, item)
        binding.root.setTag(R.id.tag_item, item)
        // Both claim buttons are registered for exposure, though the branches above leave at most
        // one of them visible.
        AnalysisReporter.reportViewExpose(item.statSign, binding.tvReceive)
        AnalysisReporter.reportViewExpose(item.statSign, binding.tvReceiveNew)
        AnalysisReporter.reportViewClick(item.statSign, binding.root)
        binding.tvReceive.setOnClickListener {
            receiveListener.onClick(it)
        }
        binding.tvReceiveNew.setOnClickListener {
            receiveListener.onClick(it)
        }
        binding.root.setOnClickListener {
            receiveListener.onClick(it)
        }
    }
    
    companion object {
        /**
         * Passing false for attachToRoot lets the RecyclerView attach the row itself while parent
         * still supplies layout params.
         */
        fun create(parent: ViewGroup, clickCardListener: View.OnClickListener, receiveListener: View.OnClickListener): ActivityViewHolder {
            val binding = ItemDecorationCompanyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActivityViewHolder(binding, clickCardListener,  receiveListener)
        }
    }
    
}
