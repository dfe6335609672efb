/*
 * Fills the store address card with a status-and-hours line, the store name, distance text and
 * optional booking and call controls. bindStore builds the hours text into one string, tints only
 * the separator grey with a span, and toggles the booking and call views by showBook. It wires the
 * booking button, phone icon and whole card to their own listeners. The card root carries the
 * DecoStoreInfo as its R.id.tag_item tag for the card listener.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecoStoreInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyAddressBinding
import analysis.AnalysisReporter

class AddressViewHolder(
    private val binding: ItemDecorationCompanyAddressBinding,
    private val clickCardListener: View.OnClickListener,
    private val clickBookListener: View.OnClickListener,
    private val clickPhoneListener: View.OnClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    
    @SuppressLint("SetTextI18n")
    fun bindStore(viewModel: DecoStoreInfo?, position: Int, showBook: Boolean, size: Int) {
        // Without shortest_shop_info only tvTime is cleared and the method returns, so the other
        // views and listeners keep what the recycled holder last displayed.
        if(viewModel == null || viewModel.shortest_shop_info == null) {
            binding.tvTime.text = ""
            return
        }
        var result = ""
        
        val storeInfo = viewModel.shortest_shop_info!!
        result += if (storeInfo.business_status == 1) "营业中" else "休息中"
        result += "｜"
        // Hours are joined with newlines and no trailing one; an empty business_hours leaves just
        // the status label and separator.
        storeInfo.business_hours.forEachIndexed { index, hour ->
            result += hour
            if (index != storeInfo.business_hours.size - 1) {
                result += "\n"
            }
        }
        
        // Both status labels are three characters, so the separator is at index 3 and the span
        // covers index 3 to 4. Example: status 1 with hours ["9:00-12:00", "13:00-18:00"] gives
        // two lines, with only the separator coloured.
        val indexStart = result.indexOf("｜")
        val indexEnd = indexStart + 1
        val span = SpannableStringBuilder(result).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        
        if(showBook) {
            binding.tvBooking.visibility = View.VISIBLE
            binding.tvCall.visibility = View.VISIBLE
            binding.ivCall.visibility = View.VISIBLE
        }else {
            binding.tvBooking.visibility = View.GONE
            binding.tvCall.visibility = View.GONE
            binding.ivCall.visibility = View.GONE
        }
        binding.clTitle.tvMore.visibility = View.GONE
        binding.clTitle.tvTitle.text = "门店地址"
        binding.tvTime.text = span
        binding.tvName.text = storeInfo.merchants
        // With no distance_word the description is just shop_name, so no dangling separator or
        // distance prefix appears.
        if(storeInfo.distance_word.isNullOrEmpty()) {
            binding.tvDesc.text = storeInfo.shop_name
        }else {
            binding.tvDesc.text = storeInfo.shop_name + " | " + "距离你" + storeInfo.distance_word
        }
        
        // The booking button is tagged with the fixed value 11 rather than with the store.
        binding.tvBooking.setTag(R.id.tag_item, 11)
        binding.tvBooking.setOnClickListener {
            clickBookListener.onClick(it)
        }
        binding.root.setTag(R.id.tag_item, viewModel)
        AnalysisReporter.reportViewClick(viewModel.statSign, binding.root)
        binding.root.setOnClickListener {
            clickCardListener.onClick(it)
        }
        
        binding.ivCall.setOnClickListener {
            clickPhoneListener.onClick(it)
        }
    }
    
    companion object {
        fun create(parent: ViewGroup, clickCardListener: View.OnClickListener, clickBookListener: View.OnClickListener, clickPhoneListener: View.OnClickListener): AddressViewHolder {
            val binding = ItemDecorationCompanyAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddressViewHolder(binding, clickCardListener, clickBookListener, clickPhoneListener)
        }
    }
    
}
