/*
 * Shows a titled horizontal strip of team-member cards. The type passed to bind chooses which half
 * of DesignerTeamInfo to show. Type 5 uses member_title and member_list and shows each member's
 * job. Any other type uses staff_title and staff_list and hides the job line. The adapter's binder
 * reads the type field and the decoration reads the members list, so bind sets both before it
 * calls setItems.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyStuffInfo
import com.entity.DesignerTeamInfo
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.base.ViewBindingProvider
import com.lorroro.m.databinding.ItemDecorationCompanyTeamBinding
import com.lorroro.m.databinding.ItemDecorationCompanyTeamItemBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerTeamViewHolder(private val binding: ItemDecorationCompanyTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * This field is read each time a card is bound, not copied in, so every card reflects the
     * latest value passed to bind.
     */
    private var type: Int = 0
    private var members = mutableListOf<DecorationCompanyStuffInfo>()
    private val adapter by lazy {
        MultiViewBindingAdapter(
            MultiTypeViewBindingProviderSet(ViewBindingProvider { viewGroup, _ ->
                ItemDecorationCompanyTeamItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }),
            init = { item: DecorationCompanyStuffInfo, _ -> val vb = this
                (vb as? ItemDecorationCompanyTeamItemBinding)?.apply {
                    BaseHhzImageLoader.loadImage(ivAvatar, item.avatar)
                    tvName.text = item.nick
                    tvDuration.text = item.work_age

                    // The rank line is set to GONE in the other branch so that a recycled card
                    // does not keep a job from a type-5 bind.
                    if (type == 5) {
                        tvRank.visibility = View.VISIBLE
                        tvRank.text = item.job
                    } else {
                        tvRank.visibility = View.GONE
                    }
                }
            })
    }

    init {
        binding.rv.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@DesignerTeamViewHolder.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val itemSpacing = DisplayUtils.dipToPxSystem(10f)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every card except the last gets a right gap. The last position is found from
                    // members, which bind keeps in step with the adapter's items.
                    if (parent.getChildAdapterPosition(view) != members.size - 1) {
                        outRect.right = itemSpacing
                    }
                }
            })
        }
    }

    fun bind(info: DesignerTeamInfo?, type: Int) {
        // The type is stored even when info is null.
        this.type = type
        // When info is null, the previous title and cards stay on screen.
        info?.apply {
            binding.tvTitle.text = if (type == 5) member_title.toString() else staff_title.toString()

            members.clear()
            // The list is refilled in place so the decoration's size check sees the new count. For
            // example, five staff give a last position of 4.
            members.addAll(if (type == 5) member_list else staff_list)
            adapter.setItems(members)
        }
    }

    companion object {
        fun create(parent: ViewGroup): DesignerTeamViewHolder {
            val binding =
                    ItemDecorationCompanyTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DesignerTeamViewHolder(binding)
        }
    }
}
