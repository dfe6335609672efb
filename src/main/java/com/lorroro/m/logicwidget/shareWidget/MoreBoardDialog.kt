/*
 * Shows a bottom-anchored dialog with a horizontal row of extra operations built from a title list
 * and an image-resource list passed as arguments. newInstance packs the lists into the arguments
 * Bundle, onCreate copies them into titleList and picList, and onCreateDialog inflates the
 * binding, styles the window and calls initView to attach the adapter. Any operation tap is
 * forwarded to onOperationClickListener and then closes the dialog.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogMoreBoardBinding
import com.trello.rxlifecycle2.components.support.RxDialogFragment

class MoreBoardDialog : RxDialogFragment() {
    /**
     * Set in onCreateDialog; every use goes through safe calls, so before inflation initView
     * leaves the views untouched.
     */
    private var dialogMoreBoardBinding: DialogMoreBoardBinding? = null
    var onOperationClickListener: View.OnClickListener? = null
    /**
     * Filled only in onCreate from the arguments; the same list instances are handed to the
     * adapter in initView.
     */
    val titleList by lazy { ArrayList<String>() }
    val picList by lazy { ArrayList<Int>() }

    fun initView() {

        // Wraps the caller's listener so the dialog closes after every operation tap, even when
        // onOperationClickListener is null.
        val onClickListener = View.OnClickListener {
            onOperationClickListener?.onClick(it)
            dismissAllowingStateLoss()
        }
        val adapter = HorizontalOtherOperationAdapter(requireActivity(), titleList, picList, onClickListener)
        dialogMoreBoardBinding?.rvOtherOperation?.visibility = View.VISIBLE
        dialogMoreBoardBinding?.rvOtherOperation?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        dialogMoreBoardBinding?.rvOtherOperation?.adapter = adapter

        dialogMoreBoardBinding?.tvCancle?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the lists from doubling if onCreate runs again on the same
        // instance; a missing key yields an empty list.
        arguments?.let {
            titleList.clear()
            picList.clear()
            titleList.addAll(it.getStringArrayList(ARG_TITLE_LIST) ?: arrayListOf())
            picList.addAll(it.getIntegerArrayList(ARG_PIC_LIST) ?: arrayListOf())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogMoreBoardBinding = DialogMoreBoardBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogMoreBoardBinding!!.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setWindowAnimations(R.style.AnimBottom)
        var lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp = dialog.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Must follow the inflation above, because initView reads the binding.
        initView()
        return dialog
    }


    companion object {
        const val ARG_TITLE_LIST = "titleList"
        const val ARG_PIC_LIST = "picList"

        /**
         * A null list is left out of the Bundle, which onCreate then reads back as an empty list.
         */
        fun newInstance(titleList: ArrayList<String>?, picList: ArrayList<Int>?) =
                MoreBoardDialog().apply {
                    arguments = Bundle().apply {
                        titleList?.let {
                            putStringArrayList(ARG_TITLE_LIST, it)
                        }
                        picList?.let {
                            putIntegerArrayList(ARG_PIC_LIST, it)
                        }
                    }
                }
    }

}
