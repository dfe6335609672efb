/*
 * Shows a bottom sheet listing circle glory entries. newInstance stores the entries in the
 * fragment arguments, onCreateDialog builds the sheet with a custom style, and onCreateView reads
 * the entries back and inflates one row per entry, with a close button that dismisses the sheet.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.CircleGloryItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogCircleGloryListBinding
import com.lorroro.m.databinding.ItemGloryListBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import java.util.ArrayList

class CircleGloryListDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var viewBinding: DialogCircleGloryListBinding

    companion object {
        const val GLORY_LIST = "glory_list"
        fun newInstance(list: ArrayList<CircleGloryItem>): CircleGloryListDialog {
            val dialog = CircleGloryListDialog()
            val bundle = Bundle()
            // Passing the list through arguments lets the fragment rebuild its rows when the
            // system re-creates it.
            bundle.putParcelableArrayList(GLORY_LIST, list)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.myTransparentDialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = DialogCircleGloryListBinding.inflate(LayoutInflater.from(context), null, false)
        arguments?.let { bundle ->
            val list = bundle.getParcelableArrayList<CircleGloryItem>(GLORY_LIST)
            // When there are no arguments or no list, the container stays empty. Because
            // attachToRoot is true, each row is added to llGloryList in list order.
            list?.forEach {
                val itemBind =
                    ItemGloryListBinding.inflate(inflater, viewBinding.llGloryList, true)
                itemBind.root.background = DrawableCreator.Builder()
                    .setCornersRadius(8f)
                    .setSolidColor(Color.parseColor(it.background_color)).build()
                BaseHhzImageLoader.loadImage(itemBind.ivGloryIcon, it.icon)
                itemBind.tvGloryTitle.text = it.title
                itemBind.tvGloryDesc.text = it.desc
            }
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        return viewBinding.root
    }
}
