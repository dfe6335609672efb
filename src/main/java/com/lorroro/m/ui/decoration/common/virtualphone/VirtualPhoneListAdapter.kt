/*
 * A RecyclerView adapter for phone entries, with two layouts chosen by compact. In compact mode a
 * row shows a check icon, and tapping the row moves selectedPosition. Otherwise a row shows an
 * edit button, which posts the row position on an event bus, and a divider. Every bind sets
 * visibility, height and margins for both modes.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemVirtualPhoneListBinding
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo

class VirtualPhoneListAdapter(private val compact: Boolean = false,
                                  val listData: ArrayList<VirtualPhoneInfo>) :
        RecyclerView.Adapter<VirtualPhoneListAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first row is checked at first. It changes only through row taps in
     * compact mode.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = listData[position]

        binding.itemTitle.text = item.name
        binding.itemPhone.text = item.phone
        binding.editPhone.setOnClickListener {
            // Posts the position captured at bind time for the edit screen to open.
            HHZEventBus.observeKeyClass("click_edit_virtual_phone", Int::class.java).post(position)

        }

        if (position == selectedPosition) {
            binding.isChoose.setImageResource(R.mipmap.ic_check_round_s)
        } else {
            binding.isChoose.setImageResource(R.mipmap.ic_check_round_n)

        }

        // All of these properties are set on every bind, so a recycled holder never keeps stale
        // values.
        binding.isChoose.visibility = if (compact) View.VISIBLE else View.GONE
        binding.editPhone.visibility = if (compact) View.INVISIBLE else View.VISIBLE
        binding.line.visibility = if (!compact) View.VISIBLE else View.GONE
        // Row height is 50 dp in compact mode and 61 dp otherwise, converted to pixels.
        binding.dragDismissLayout.layoutParams.height =
                DisplayUtils.dipToPxSystem(if (compact) 50f else 61f)
        val lpPhone = (binding.itemPhone.layoutParams) as ConstraintLayout.LayoutParams
        val lpTitle = (binding.itemTitle.layoutParams) as ConstraintLayout.LayoutParams
        lpPhone.leftMargin = DisplayUtils.dipToPxSystem(if (compact) 6f else 8f)
        lpTitle.leftMargin = DisplayUtils.dipToPxSystem(if (compact) 10f else 0f)
        if (compact) {
            // Rebinds the old and the new row so that only one shows the check. For example, with
            // row 0 selected, tapping row 2 rebinds rows 0 and 2.
            holder.binding.root.setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(position)

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemVirtualPhoneListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    /**
     * Holds the item binding so that onBindViewHolder can reach the views without lookups.
     */
    class ViewHolder internal constructor(var binding: ItemVirtualPhoneListBinding) :
            RecyclerView.ViewHolder(binding.root)
}
