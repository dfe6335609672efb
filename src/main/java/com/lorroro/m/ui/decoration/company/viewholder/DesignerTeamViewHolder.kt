/*
 * Shows a titled horizontal list of team members inside one RecyclerView row. bind stores type,
 * then takes the title and list from DesignerTeamInfo by whether type is 5, copies the list into
 * stuffList and hands it to a lazily built inner adapter. The adapter's item callback reads type
 * to show or hide each member's job, and SpacingItemDecoration reads stuffList to leave out the
 * gap after the last item. Because of that, type and stuffList must be updated before setData,
 * which bind does in that order.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyStuffInfo
import com.entity.DesignerTeamInfo
import com.lorroro.adapter.AdapterConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.databinding.ItemDecorationCompanyTeamBinding
import com.lorroro.m.databinding.ItemDecorationCompanyTeamItemBinding
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * 设计师团队 ViewHolder
 */
class DesignerTeamViewHolder(private val binding: ItemDecorationCompanyTeamBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Read by the adapter callback while items bind; at its default of 0 no job is shown.
     */
    private var type: Int = 0
    /**
     * Shared with SpacingItemDecoration, which compares its size to item positions; bind clears
     * and refills it so its size matches what the adapter was given.
     */
    private var stuffList = mutableListOf<DecorationCompanyStuffInfo>()

    /**
     *角色职位
     */
    private val adapter: MultiViewBindingAdapter<DecorationCompanyStuffInfo> by lazy {
        // Built on first access, which happens in init when it is attached to rv.
        MultiViewBindingAdapter<DecorationCompanyStuffInfo>(
            AdapterConfig(BindingCreator { viewGroup, _ ->
                ItemDecorationCompanyTeamItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            }),
            { viewBinding, t, _ ->
                with(viewBinding as? ItemDecorationCompanyTeamItemBinding) {
                    // If the cast fails, this is null and every field below is skipped, leaving
                    // the row empty.
                    this?.ivAvatar?.let { ImageLoader.loadImage(it, t.avatar) }
                    this?.tvName?.text = t.nick
                    this?.tvDuration?.text = t.work_age
                    if (type == 5) {
                        this?.tvRank?.visibility = View.VISIBLE
                        this?.tvRank?.text = t.job
                    } else {
                        // Hidden explicitly so a recycled row does not keep a job shown for an
                        // earlier type 5 bind.
                        this?.tvRank?.visibility = View.GONE
                    }
                }
            }
        )
    }

    init {
        with(binding) {
            rv.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rv.layoutManager = layoutManager
            rv.adapter = adapter
            // The decoration gets this holder so it can read stuffList when placing gaps.
            rv.addItemDecoration(SpacingItemDecoration(this, this@DesignerTeamViewHolder))
        }
    }

    fun bind(info: DesignerTeamInfo?, type: Int) {
        this.type = type
        // A null info still updates type but leaves the title and list as they were, so visible
        // rows keep their old job state until rebound.
        info?.let {
            binding.tvTitle.text = if (type == 5) it.member_title.toString() else it.staff_title.toString()
            stuffList.clear()
            // For example, type 5 shows member_list under member_title, while any other type shows
            // staff_list under staff_title.
            stuffList.addAll(if (type == 5) it.member_list else it.staff_list)
            adapter.setData(stuffList)
        }
    }

    /**
     * 角色间距处理
     */
    private class SpacingItemDecoration(
            binding: ItemDecorationCompanyTeamBinding,
            private val holder: DesignerTeamViewHolder
    ) : RecyclerView.ItemDecoration() {
        /**
         * Worked out once per decoration as 10dp converted to pixels for this context.
         */
        private val spacing = ScreenUtils.dp2px(binding.root.context, 10f)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // With 3 members, positions 0 and 1 get a right gap and position 2 gets none.
            if (adapterPosition != holder.stuffList.size - 1) {
                outRect.right = spacing
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): DesignerTeamViewHolder {
            val binding = ItemDecorationCompanyTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DesignerTeamViewHolder(binding)
        }
    }
}
