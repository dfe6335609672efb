/*
 * Bottom dialog that loads the designer's estimate data through DesignerDialogViewModel and sends
 * the filled-in size and chosen kind back through it. onViewCreated reads the user from the
 * arguments, wires the three option views, then asks getDesignerQA for that user. The designerData
 * observer fills the size field, shows one option per decoration kind and selects the first. send
 * reads the field and the selected index, and the qaResult observer closes the dialog once
 * setDesignerQA reports back. The stored index and the last body are the state that send depends
 * on.
 */
package com.lorroro.m.ui.userCenter.designer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.entity.DesignerBody
import com.entity.HZUserInfo
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.databinding.DialogSetDesignerPriceBinding
import com.lorroro.m.ui.viewModel.DesignerDialogViewModel

/**
 * The designer page's estimate ("算一算"): the house size and one of the designer's decoration kinds, sent to the
 * designer as the visitor's estimate request. The form starts from the estimate sent last time.
 */
class SetDesignerPriceDialog : BaseBottomDialogFragment<DialogSetDesignerPriceBinding>() {

    private var userInfo: HZUserInfo? = null
    private var designerBody: DesignerBody? = null
    /**
     * Index into the option views and into decoration_type. It is -1 until the first select call,
     * so a send before any data arrives finds no kind.
     */
    private var selected = -1
    private lateinit var viewModel: DesignerDialogViewModel

    companion object {
        private const val PARAM_USER_INFO = "param_user_info"

        /**
         * The user travels as a Parcelable argument, so a recreated dialog still has it;
         * onViewCreated reads it back.
         */
        fun newInstance(userInfo: HZUserInfo?): SetDesignerPriceDialog {
            val fragment = SetDesignerPriceDialog()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, userInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userInfo = arguments?.getParcelable(PARAM_USER_INFO)
        viewModel = ViewModelProvider(this).get(DesignerDialogViewModel::class.java)
        val options = listOf(viewBinding.tvSpace1, viewBinding.tvSpace2, viewBinding.tvSpace3)
        // Each option view carries its position, which select stores and send uses to pick the
        // decoration kind at that index.
        options.forEachIndexed { index, option -> option.setOnClickListener { select(options, index) } }
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvSend.setOnClickListener { send() }
        viewModel.designerData.observe(viewLifecycleOwner) { body ->
            designerBody = body
            viewBinding.etSize.setText(body.house_space ?: "")
            val kinds = body.decoration_type ?: mutableListOf()
            options.forEachIndexed { index, option ->
                option.visibility = if (index < kinds.size) View.VISIBLE else View.GONE
                option.text = kinds.getOrNull(index)?.name ?: ""
            }
            // Each new body resets the choice to the first kind. With no kinds, index 0 is still
            // stored, but send finds no kind at it.
            select(options, 0)
        }
        // The dialog closes on any qaResult value without reading it.
        viewModel.qaResult.observe(viewLifecycleOwner) { dismiss() }
        viewModel.getDesignerQA(userInfo)
    }

    /**
     * Keeps exactly one option in the selected state by clearing all the others.
     */
    private fun select(options: List<TextView>, index: Int) {
        selected = index
        options.forEachIndexed { i, option -> option.isSelected = i == index }
    }

    private fun send() {
        val size = viewBinding.etSize.text?.toString()?.trim() ?: ""
        // getOrNull keeps an index of -1, or one past the list, from throwing; both count as no
        // kind chosen.
        val kind = designerBody?.decoration_type?.getOrNull(selected)
        if (size.isEmpty() || kind == null) {
            ToastUtil.showToastText(requireContext(), "请填写房屋面积并选择装修类型")
            return
        }
        // The price and type come from the chosen kind and the space type from the last loaded
        // body; the uid is that of the user passed in.
        viewModel.setDesignerQA(userInfo?.uid, size, kind.min_price, kind.type, designerBody?.space_type?.toString())
    }
}
