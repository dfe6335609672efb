/*
 * Shows a bottom sheet with an expandable two-level diary menu and passes the id of the chosen
 * child to idClickListener before closing. Each pair in mMenuList is a title group with its
 * children. onCreateDialog builds the content view, and initView wraps the adapter with
 * RecyclerViewExpandableItemManager. It then expands and scrolls to whatever is marked selected.
 */
package com.lorroro.m.ui.decoration.diary.wikisDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.lorroro.m.R
import com.lorroro.m.databinding.DiaryMenuBottomSheetDialogBinding
import com.lorroro.m.ui.decoration.diary.adapter.DiaryDetailsMenuAdapter
import com.lorroro.m.ui.decoration.diary.adapter.DiaryMenuDataProvider
import com.lorroro.m.ui.decoration.model.entity.DiaryChildMenuEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryTitleMenuEntity

class DiaryMenuBottomSheetDialog(
    var mMenuList: ArrayList<Pair<DiaryTitleMenuEntity, ArrayList<DiaryChildMenuEntity>>>,
    val idClickListener: (String) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * No-arg constructor so the system can recreate the dialog after a rotation or a process
     * restore. The caller's callback is gone then, so onCreate dismisses the recreated dialog.
     */
    constructor() : this(ArrayList(), { _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before onCreateDialog builds the dialog, so the custom theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The content is inflated and set on the dialog directly instead of being returned from
        // onCreateView.
        val binding = DiaryMenuBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        initView(binding)
        dialog.setContentView(binding.root)
        return dialog
    }

    private fun initView(binding: DiaryMenuBottomSheetDialogBinding) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        val manager = RecyclerViewExpandableItemManager(null)
        // Picking a child sends its id to the caller and closes the sheet.
        val adapter = DiaryDetailsMenuAdapter(DiaryMenuDataProvider(mMenuList)) {
            idClickListener.invoke(it)
            dismiss()
        }
        binding.rvMenu.adapter = manager.createWrappedAdapter(adapter)
        manager.attachRecyclerView(binding.rvMenu)
        // Open the selected group and scroll to its selected child
        mMenuList.forEachIndexed { index, pair ->
            if (pair.first.isSelected) {
                manager.expandGroup(index)
                pair.second.forEachIndexed { position, entity ->
                    if (entity.isSelected) {
                        // The position counts the group rows before it, plus the group's own
                        // header row. For child 3 of group 2 it is 2 + 1 + 3 = 6, which holds when
                        // no earlier group is expanded.
                        binding.rvMenu.smoothScrollToPosition(index + 1 + position)
                    }
                }
            }
        }
    }
}
