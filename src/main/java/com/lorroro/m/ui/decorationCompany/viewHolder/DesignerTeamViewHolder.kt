/*
 * Shows a designer team card made of a title and a horizontal row of people taken from a
 * DesignerTeamInfo. `bind` stores `rankType`, and that value picks the member title and list or
 * the staff title and list. The item binder in the lazy adapter reads the same field each time a
 * row binds. `staffList` is the holder's own list: it feeds the adapter, and the spacing
 * decoration reads it to find the last position.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.DecorationCompanyStuffInfo
import com.entity.DesignerTeamInfo
import com.lorroro.adapter.ItemViewConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.databinding.ItemDecorationCompanyTeamBinding
import com.lorroro.m.databinding.ItemDecorationCompanyTeamItemBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class DesignerTeamViewHolder(
    private val vb: ItemDecorationCompanyTeamBinding
) : RecyclerView.ViewHolder(vb.root) {
    /**
     * Starts at 0, which selects the staff variant until `bind` runs. Rows bound after a later
     * `bind` call use the new value.
     */
    private var rankType: Int = 0
    /**
     * Cleared and refilled on each `bind` that gets a non-null info, so its size matches what was
     * last handed to the adapter.
     */
    private val staffList = mutableListOf<DecorationCompanyStuffInfo>()

    companion object Creator {
        fun create(parent: ViewGroup): DesignerTeamViewHolder {
            return DesignerTeamViewHolder(
                ItemDecorationCompanyTeamBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )
        }
    }

    private val adapter by lazy {
        // The adapter is built on first access in `init`, with one item view type. If the binding
        // cast fails, the row is left unbound.
        MultiViewBindingAdapter(
            ItemViewConfig(BindingCreator { viewGroup: ViewGroup, i: Int ->
                ItemDecorationCompanyTeamItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            }),
            { vb: ViewBinding, info: DecorationCompanyStuffInfo, i: Int ->
                val binding = vb as? ItemDecorationCompanyTeamItemBinding
                binding?.apply {
                    ImageLoader.loadImage(ivIcon, info.avatar)
                    tvName.text = info.nick
                    tvDuration.text = info.work_age
                    // the job title is only shown for the member list
                    if (rankType == 5) {
                        tvRank.visibility = View.VISIBLE
                        tvRank.text = info.job
                    } else {
                        tvRank.visibility = View.GONE
                    }
                }
            }
        )
    }

    init {
        vb.rvTeamList.apply {
            isNestedScrollingEnabled = false
            // The row scrolls sideways inside the outer list. Nested scrolling is turned off above
            // so it does not feed scroll events to the parent.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@DesignerTeamViewHolder.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // 10dp is converted to pixels once for each decoration instance.
                private val spacing = DisplayUtils.dip2px(vb.root.context, 10f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // spacing after every item except the last one
                    if (parent.getChildAdapterPosition(view) != staffList.size - 1) {
                        // With four people, positions 0 to 2 get a right gap and position 3 gets
                        // none.
                        outRect.right = spacing
                    }
                }
            })
        }
    }

    /**
     * A null info changes only `rankType`; the title and the list keep their earlier contents.
     */
    fun bind(info: DesignerTeamInfo?, rankType: Int) {
        this.rankType = rankType
        info?.apply {
            vb.tvTitle.text = if (rankType == 5) member_title.toString() else staff_title.toString()
            staffList.apply {
                clear()
                addAll(if (rankType == 5) member_list else staff_list)
            }
            // The refilled list is passed to the adapter, whose rows then bind using the
            // `rankType` set above.
            adapter.setData(staffList)
        }
    }
}
