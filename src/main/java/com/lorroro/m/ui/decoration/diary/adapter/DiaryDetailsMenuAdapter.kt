/*
 * Binds a two-level expandable menu of diary titles and their sub-entries onto a RecyclerView
 * through the advrecyclerview expandable adapter base class. Counts, stable ids and items come
 * from a DiaryMenuDataProvider on every call, so the provider's current lists drive what is drawn.
 * Group rows draw separator lines, a selection dot and an expand indicator from the holder's
 * expand-state flags, and binding a collapsed group clears its children's selection. Child rows
 * show selection colors and pass their photoId to idClickListener when tapped. Groups whose item
 * is pinned refuse to expand or collapse.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDiaryDetailsMenuChildBinding
import com.lorroro.m.databinding.ItemDiaryDetailsMenuTitleBinding
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskSwipeState
import com.lorroro.m.ui.decoration.model.entity.DiaryChildMenuEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryTitleMenuEntity
import com.utils.hideView
import com.utils.showView

class DiaryDetailsMenuAdapter(
    mProvider: DiaryMenuDataProvider,
    idClickListener: (id: String) -> Unit
) : AbstractExpandableItemAdapter<DiaryDetailsMenuAdapter.MyGroupViewHolder, DiaryDetailsMenuAdapter.MyChildViewHolder>() {
    private val dataProvider: DiaryMenuDataProvider = mProvider
    /**
     * Read when a child row is tapped rather than captured at bind time, so assigning a new lambda
     * here changes what already-bound rows report.
     */
    var idClickListener = idClickListener

    init {
        // Stable ids let the expandable wrapper track rows across changes; group and child ids
        // come from groupId and childId, so those must be unique within their level.
        setHasStableIds(true)
    }

    override fun getGroupCount(): Int {
        return dataProvider.groupCount
    }

    override fun getChildCount(groupPosition: Int): Int {
        return dataProvider.getChildCount(groupPosition)

    }

    override fun getGroupId(groupPosition: Int): Long {
        return dataProvider.getGroupItem(groupPosition).groupId

    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return dataProvider.getChildItem(groupPosition, childPosition).childId

    }

    /**
     * Each level has one layout, so both view-type methods return 0 and the create methods ignore
     * viewType.
     */
    override fun getGroupItemViewType(groupPosition: Int): Int {
        return 0

    }

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        return 0

    }

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyGroupViewHolder {
        val binding = ItemDiaryDetailsMenuTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyGroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        val binding = ItemDiaryDetailsMenuChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyChildViewHolder(binding)
    }

    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        //根据groupPosition获得Group的model数据
        val model = dataProvider.getGroupItem(groupPosition)
        holder.viewBinding.title.text = model.text

        // Set on every bind because onCheckCanExpandOrCollapseGroup requires the row to be
        // clickable before it allows a toggle.
        holder.itemView.isClickable = true

        // The first group shows only its top line. The last group shows its bottom line only while
        // collapsed, leaving the closing edge to its children when expanded. Every other group
        // shows neither. With three groups, group 0 gets topLine and group 2 gets line when
        // collapsed. With a single group, the first-group branch wins and no bottom line is drawn.
        if (groupPosition == 0) {
            holder.viewBinding.topLine.showView()
            holder.viewBinding.line.hideView()
        } else {
            if (dataProvider.groupCount == groupPosition + 1) {
                if (holder.expandStateHelper.isBit4Set) {
                    holder.viewBinding.topLine.hideView()
                    holder.viewBinding.line.hideView()
                }else{
                    holder.viewBinding.topLine.hideView()
                    holder.viewBinding.line.showView()
                }
            }else{
                holder.viewBinding.topLine.hideView()
                holder.viewBinding.line.hideView()
            }
        }
        for (i in 0 until dataProvider.getChildCount(groupPosition)) {
            val child = dataProvider.getChildItem(groupPosition, i) as DiaryChildMenuEntity
            if (child.isSelected) {
                child.isSelected = true
            }
        }
        //显示选中的状态
        if (model.isSelected) {
            holder.viewBinding.dot.setBackgroundResource(R.drawable.shape_diary_menu_title_ring_selected)
        } else {
            holder.viewBinding.dot.setBackgroundResource(R.drawable.shape_diary_menu_title_ring_unselected)
        }
        // The indicator follows isBit4Set on the flags the library stores through
        // setExpandStateFlags; when that bit is clear, the group is drawn as collapsed.
        if (holder.expandStateHelper.isBit4Set) {
                holder.viewBinding.indicator.setBackgroundResource(R.mipmap.icon_dairy_menu_expand)
            //Group展开状态
        } else {
            holder.viewBinding.indicator.setBackgroundResource(R.mipmap.icon_dairy_menu_collaspse)
            // Collapsing clears isSelected on every child of this group in the provider's own
            // data, so none of them draw as selected on the next expand. The cast throws if the
            // provider holds another ChildData type.
            for (i in 0 until dataProvider.getChildCount(groupPosition)) {
                val child = dataProvider.getChildItem(groupPosition, i) as DiaryChildMenuEntity
                if (child.isSelected) {
                    child.isSelected = false
                }
            }
        }
    }

    override fun onBindChildViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val item = dataProvider.getChildItem(groupPosition, childPosition) as DiaryChildMenuEntity
        // 0 and 8 are View.VISIBLE and View.GONE. The spacer block appears only under the final
        // child of the final group, e.g. childPosition 2 when the last group has 3 children.
        holder.viewBinding.block.visibility = if (dataProvider.groupCount == groupPosition + 1 &&
            dataProvider.getChildCount(groupPosition) == childPosition + 1) 0 else 8

        holder.viewBinding.content.text = item.text

        // The branch sets the text color as a side effect and yields the dot drawable that is
        // applied just below.
        val background = if (item.isSelected){
            holder.viewBinding.content.setTextColor(ContextCompat.getColor(holder.viewBinding.content.context, R.color.main_blue_color))
            R.drawable.shape_diary_menu_sub_title_ring_selected
        }else {
            holder.viewBinding.content.setTextColor(ContextCompat.getColor(holder.viewBinding.content.context, R.color.color_303030))
            R.drawable.shape_diary_menu_sub_title_ring_unselected
        }
            holder.viewBinding.dotSubDot.setBackgroundResource(background)
        // Set on every bind so that a recycled row reports the photoId of the item it currently
        // shows.
        holder.viewBinding.root.setOnClickListener {
            idClickListener.invoke(item.photoId)
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Pinned groups never toggle. Other groups toggle only when the row is enabled and
        // clickable, and onBindGroupViewHolder keeps it clickable.
        return if(dataProvider.getGroupItem(groupPosition).isPinned) {
            false
        }else {
            holder.itemView.isEnabled && holder.itemView.isClickable
        }
    }


    /**
     * The library reads and writes expand state through getExpandStateFlags and
     * setExpandStateFlags. Both delegate to expandStateHelper, the same object that
     * onBindGroupViewHolder queries with isBit4Set.
     */
    class MyGroupViewHolder(viewBinding: ItemDiaryDetailsMenuTitleBinding) :
        AbstractExpandableItemViewHolder(viewBinding.root),ExpandableItemViewHolder {
        override fun getExpandStateFlags(): Int {
            return expandStateHelper.flags
        }

        override fun setExpandStateFlags(expandStateFlags: Int) {
            expandStateHelper.flags = expandStateFlags
        }

        public val expandStateHelper = DecorationTaskSwipeState()
        var viewBinding: ItemDiaryDetailsMenuTitleBinding = viewBinding

    }

    class MyChildViewHolder(viewBinding: ItemDiaryDetailsMenuChildBinding) :
        AbstractExpandableItemViewHolder(viewBinding.root) {
        var viewBinding: ItemDiaryDetailsMenuChildBinding = viewBinding


    }

}
