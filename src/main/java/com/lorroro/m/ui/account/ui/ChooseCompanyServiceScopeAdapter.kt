/*
 * Shows a list of ServiceInfo choices under one header row, and flips an item's selected flag in
 * place when its row is tapped. The header's title depends on serviceType. Content rows map to
 * serviceList by subtracting headerCount. Selection state lives on the ServiceInfo objects the
 * caller passes in, so the owning screen sees every change through that same list. After each
 * toggle the adapter calls the confirm-state listener, and for serviceType 3 a new selection is
 * refused once three items are selected.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import com.entity.ServiceInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCompanyServiceScopeContentBinding
import com.lorroro.m.databinding.ItemCompanyServiceScopeHeadBinding

class ChooseCompanyServiceScopeAdapter(context: Context?,
                                       private var serviceType: Int,
                                       dataList: List<ServiceInfo>,
                                       checkConfirmStateListener: ChooseServiceScopeFragment.CheckConfirmStateListener
) : BaseMultipleItemAdapter(context) {

    /**
     * This holds the caller's list itself, not a copy, so every toggle writes through to
     * ServiceInfo objects the caller also holds.
     */
    private val serviceList: List<ServiceInfo> = dataList

    init {
        // One header row comes before the data, so a data index is the adapter position minus one;
        // for example, adapter position 3 binds serviceList[2].
        headerCount = 1
    }

    private val confirmStateListener: ChooseServiceScopeFragment.CheckConfirmStateListener? = checkConfirmStateListener

    override fun getDataCount(): Int {
        return serviceList.size
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // Content rows are turned into a data index. Header rows get no index and only need
            // the type to pick their title.
            val i = position - headerCount
            holder.bind(i)
        } else if (holder is HeadViewHolder) {
            holder.bindTitle(serviceType)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCompanyServiceScopeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(itemBinding)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeadViewHolder(ItemCompanyServiceScopeHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // No footer row is built, so this returns null.
        return null
    }

    inner class ContentViewHolder(val binding: ItemCompanyServiceScopeContentBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The data index is stored on the row view because the click listener is set only
            // once, in init, and must find the item currently bound after the holder is recycled.
            itemView.setTag(R.id.tag_position, position)
            binding.tvTitle.text = serviceList[position].name
            binding.tvDesc.text = serviceList[position].desc
            binding.ivSelect.isSelected = serviceList[position].selected
        }

        init {
            // The listener is attached once per holder, not on each bind, so it reads the position
            // from the tag instead of capturing one.
            itemView.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (serviceType == 3) {
                    // 服务标签最多可选3个，先统计已选数量
                    var i = 0
                    Stream.of(serviceList)
                        .filter { service: ServiceInfo -> service.selected }
                        .forEach { service: ServiceInfo -> i++ }
                    val position: Int = it.getTag(R.id.tag_position) as Int
                    // Deselecting is always allowed, even when three are already selected.
                    if (serviceList[position].selected) {
                        // The model flag and the icon are both updated directly, with no notify
                        // call on the adapter.
                        serviceList[position].selected = !serviceList[position].selected
                        binding.ivSelect.isSelected = serviceList[position].selected
                        confirmStateListener?.onConfirmStateChanged()
                    }else if(i < 3) {
                        serviceList[position].selected = !serviceList[position].selected
                        binding.ivSelect.isSelected = serviceList[position].selected
                        confirmStateListener?.onConfirmStateChanged()
                    } else {
                        ToastUtil.showToastText(itemView.context, "最多选择3个标签")
                    }
                } else {
                    // Other types have no limit, so every tap flips the flag.
                    val position: Int = it.getTag(R.id.tag_position) as Int
                    serviceList[position].selected = !serviceList[position].selected
                    binding.ivSelect.isSelected = serviceList[position].selected
                    confirmStateListener?.onConfirmStateChanged()
                }
            }
        }
    }

    class HeadViewHolder(val binding: ItemCompanyServiceScopeHeadBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(serviceType: Int) {
            // Types other than 1, 2 or 3 leave the title as it was inflated from the layout.
            when(serviceType){
                1 -> {
                    binding.tvTitle.text = "请选择装修方式"
                }
                2 -> {
                    binding.tvTitle.text = "请选择装修房屋范围"
                }
                3 -> {
                    binding.tvTitle.text = "请选择服务标签"
                }
            }
        }
    }
}
