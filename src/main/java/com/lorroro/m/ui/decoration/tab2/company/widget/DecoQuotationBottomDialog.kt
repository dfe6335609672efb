/*
 * Collects a name, a phone number and the chosen service providers for a decoration quote, then
 * submits them. On creation it shows loading and asks the view model for the saved reserve info,
 * using the budget and type arguments. The results fill the form fields, and the two provider
 * groups shown in the header. The provider list dialog sends its selection back through the event
 * bus into the same showProviders path. send either saves at once when the number is already
 * verified or hands everything to the verification dialog. The decorationInfo result counts as
 * success: the checked designers get IM messages, this dialog closes and a confirmation appears.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.entity.HZUserInfo
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.databinding.DialogQuotationDetailsLayoutBinding
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.ui.decoration.model.entity.StayInformationEntity
import com.lorroro.m.ui.decoration.tab2.company.home.QuotationSearviceProviderViewModel
import com.lorroro.mobile.utils.DialogHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 装修报价的留资表单：称呼、电话和服务商（按预算和装修类型选好，可在服务商列表里改）。
 * 发送时电话已验证过就直接提交，否则先发短信验证码（DecoVerifyPhoneQuotationBottomDialog）。
 */
class DecoQuotationBottomDialog : BaseBottomDialogFragment<DialogQuotationDetailsLayoutBinding>() {

    companion object {
        const val TOTAL = "total"
        const val TYPE = "type"

        /**
         * Both values travel as Bundle strings and are read back in onViewCreated; either may be
         * null there.
         */
        @JvmStatic
        fun newInstance(total: String, type: String): DecoQuotationBottomDialog {
            return DecoQuotationBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(TOTAL, total)
                    putString(TYPE, type)
                }
            }
        }
    }

    private val viewModel: QuotationSearviceProviderViewModel by viewModels()
    /**
     * Stays null until the view model answers; send then treats the number as unverified.
     */
    private var stayInformation: StayInformationEntity? = null
    /**
     * showProviders replaces the whole list. Each user's isChecked flag is the selection, and it
     * is read again in send and in the success handler.
     */
    private var decoProviders = ArrayList<HZUserInfo>()
    private var designerProviders = ArrayList<HZUserInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stayInformation.observe(viewLifecycleOwner) {
            stayInformation = it
            viewBinding.etName.setText(it.lastName)
            viewBinding.etTel.setText(it.userPhone)
        }
        viewModel.providerList.observe(viewLifecycleOwner) { showProviders(it) }
        viewModel.decorationInfo.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            // Only checked designers get IM messages; the checked decoration companies are sent
            // only through the saved reserve info.
            ImMessageSender.sendDecorationMessages(it, designerProviders.filter { user -> user.isChecked }.map { user -> user.uid })
            dismiss()
            DialogHelper.showSingleButtonDialog(requireContext(), "申请成功", "服务商户稍后致电\n为您提供定制装修报价", "知道了")
        }
        // Any toast event ends the loading state, so a failed request leaves the form usable
        // again.
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
        }
        // 服务商列表确定或关闭时带回各组的选中状态
        HHZEventBus.observeKeyWith("provider_list_entity_key").observe(viewLifecycleOwner) {
            // The payload must be a map keyed by the same two group keys that showProviders reads.
            @Suppress("UNCHECKED_CAST")
            showProviders(it as Map<String, ArrayList<HZUserInfo>>)
        }
        // 验证码弹窗取消时本弹窗重新显示，提交成功时关闭
        HHZEventBus.observeKeyWith("event_show_dialog_notify").observe(viewLifecycleOwner) {
            // Shows the existing Dialog again; the call does nothing when the dialog is gone.
            dialog?.show()
        }
        HHZEventBus.observeKeyWith("event_dissmiss_dialog_notify").observe(viewLifecycleOwner) {
            dismiss()
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.containerService.setOnClickListener {
            // Hands the current lists to the provider list dialog, so it opens with the present
            // selection.
            QuotationServiceProviderListBottomDialog.newInstance(decoProviders, designerProviders)
                .show(requireActivity().supportFragmentManager, QuotationServiceProviderListBottomDialog::class.java.simpleName)
        }
        viewBinding.tvSend.setOnClickListener { send() }

        viewBinding.loadingView.showLoading()
        viewModel.getUserReserveInfo(arguments?.getString(TOTAL), arguments?.getString(TYPE))
    }

    private fun showProviders(providers: Map<String, ArrayList<HZUserInfo>>) {
        viewBinding.loadingView.loadingComplete()
        // A missing group becomes an empty list, so the counts and the filters below never see
        // null.
        decoProviders = providers[QuotationServiceProviderListBottomDialog.DECO_SERVICE_PROVIDER_ITEM] ?: arrayListOf()
        designerProviders = providers[QuotationServiceProviderListBottomDialog.DESIGNER_SERVICE_PROVIDER_ITEM] ?: arrayListOf()
        val checked = (decoProviders + designerProviders).filter { it.isChecked }
        viewBinding.tvServiceContent.text = "已选${checked.size}家服务商"
        // At most three avatars are shown. With five checked, avatars 1 to 3 show and tvNum reads
        // "+2"; with two checked, the third icon and tvNum are hidden.
        val icons = listOf(viewBinding.profileIconList.iv1, viewBinding.profileIconList.iv2, viewBinding.profileIconList.iv3)
        icons.forEachIndexed { index, icon ->
            icon.visibility = if (index < checked.size) View.VISIBLE else View.GONE
            if (index < checked.size) {
                BaseHhzImageLoader.loadImage(icon, checked[index].avatar)
            }
        }
        viewBinding.profileIconList.tvNum.visibility = if (checked.size > icons.size) View.VISIBLE else View.GONE
        viewBinding.profileIconList.tvNum.text = "+${checked.size - icons.size}"
        // Sending stays disabled until at least one provider of either group is checked.
        viewBinding.tvSend.isEnabled = checked.isNotEmpty()
    }

    private fun send() {
        val name = viewBinding.etName.text.toString().trim()
        val phone = viewBinding.etTel.text.toString().trim()
        if (name.isEmpty() || phone.isEmpty()) {
            ToastUtil.showToastText(requireContext(), "请填写称呼和手机号")
            return
        }
        // Company uids go out as one comma-joined string; designer uids stay a list, which the
        // verification dialog takes as is.
        val decoUid = decoProviders.filter { it.isChecked }.joinToString(",") { it.uid }
        val designerUids = ArrayList(designerProviders.filter { it.isChecked }.map { it.uid })
        // A null stayInformation or verifyPhone gives false here, so the number then goes through
        // SMS verification.
        if (stayInformation?.verifyPhone?.contains(phone) == true) {
            // 验证过的手机号直接提交
            viewBinding.loadingView.showLoading()
            viewModel.saveUserReserveInfo(decoUid, designerUids.joinToString(), phone, last_name = name)
        } else {
            DecoVerifyPhoneQuotationBottomDialog.newInstance(phone = phone, decoUid = decoUid, designerUid = designerUids, lastName = name)
                .show(requireActivity().supportFragmentManager, DecoVerifyPhoneQuotationBottomDialog::class.java.simpleName)
        }
    }
}
