/*
 * Shows the user's saved phone numbers as a list that works either as a full management page or as
 * a picker inside a dialog. onViewCreated reads the arguments into the mode flags and into
 * DecorationVirtualPhoneViewModel, wires the buttons, registers observers, then asks
 * VirtualPhoneViewModel for the list. Each list emission refills the shared dataList behind the
 * adapter. In dialog mode the bottom button takes the adapter's selected row and then does one of
 * two things: it has the create view model produce a virtual number that is then dialled or
 * copied, or it posts the chosen number on the event bus. In page mode, adding and editing are
 * handed to VirtualPhoneManageActivity.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentVirtualPhoneListBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationVirtualPhoneViewModel

class VirtualPhoneListFragment : BaseFragment<FragmentVirtualPhoneListBinding>() {


    companion object {

        /**
         * newInstance always writes this key, so initData can rely on it.
         */
        private const val PARAM_IS_DIALOG = "param_is_dialog"
        /**
         * Read in initData. If it is missing or is none of the three types below, dialog mode sets
         * no title or button text, and the bottom button does nothing for a non-empty list.
         */
        const val PARAM_DIALOG_USE_TYPE = "param_dialog_use_type"

        const val DIALOG_USE_TYPE_CALL = 1 //立即拨打
        const val DIALOG_USE_TYPE_COPY = 2 //复制
        const val DIALOG_USE_TYPE_CHOOSE = 3 //选择

        /**
         * Checked only by the page-mode bottom button; a longer list from the view model is shown
         * as is.
         */
        const val MAX_LIST_SIZE = 10 //最大添加数量

        @JvmStatic
        fun newInstance(
            isDialog: Boolean = false,
            bundle: Bundle? = null
        ) =
            VirtualPhoneListFragment().apply {
                // A bundle from the caller is written into and becomes the arguments object
                // itself. With null a fresh bundle is made, so arguments is never null afterwards.
                if (bundle != null) {
                    bundle.putBoolean(PARAM_IS_DIALOG, isDialog)
                    arguments = bundle
                } else {
                    val arg = Bundle()
                    arg.putBoolean(PARAM_IS_DIALOG, isDialog)
                    arguments = arg
                }
            }

    }

    /**
     * Built on the first non-null list emission. Until then it is null, and selectedPosition falls
     * back to 0.
     */
    var adapter: VirtualPhoneListAdapter? = null

    private var isDialog = false //用于判断当前为页面形式还是弹窗拨打形式

    private var dialogUseType = 0

    private val virtualPhoneDataViewModel: VirtualPhoneViewModel by viewModels()
    private val virtualCreateViewModel: DecorationVirtualPhoneViewModel by viewModels()

    /**
     * The same instance is handed to the adapter and to the edit fragment. It is cleared and
     * refilled in place, so holders of the reference see each refresh.
     */
    var dataList = ArrayList<VirtualPhoneInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initData sets isDialog and dialogUseType, which initView and the
        // observers read, and the observers are registered before the list request is made.
        initData()
        initView()
        observerLiveData()
        virtualPhoneDataViewModel.getOfficialPhoneInfo()
    }

    private fun initData() {
        arguments?.let {
            isDialog = it.getBoolean(PARAM_IS_DIALOG, false)
            dialogUseType = it.getInt(PARAM_DIALOG_USE_TYPE, 0)
            if (isDialog) {
                // companyId and requirementId are overwritten by the selected row in
                // createVirtualPhone. userPhone, orderUid and virtualPhoneStatus keep these
                // argument values, with "" or 0 when a key is missing.
                virtualCreateViewModel.companyId = arguments?.getString("business_phone", "") //商家手机号
                virtualCreateViewModel.userPhone = arguments?.getString("user_phone", "")  //用户手机号
                virtualCreateViewModel.orderUid = arguments?.getString("to_uid", "")  //商家id
                virtualCreateViewModel.virtualPhoneStatus = arguments?.getInt("identity_flag", 0)  //商家身份
                virtualCreateViewModel.requirementId = arguments?.getString("official_phone_name", "")  //拨打热线时，热线的名称
            }
        }
    }

    private fun initView() {
        // In dialog mode this label opens the management page; on the page it opens the
        // call-history notice.
        viewBinding.tvHistory.text = if (isDialog) "管理/新增" else "拨打记录"
        if (isDialog) {
            when (dialogUseType) {
                DIALOG_USE_TYPE_CALL -> {
                    viewBinding.bottomButton.text = "立即拨打"
                    viewBinding.tvTitle.text = "选择外呼手机号"
                }
                DIALOG_USE_TYPE_COPY -> {
                    viewBinding.bottomButton.text = "确定"
                    viewBinding.tvTitle.text = "选择外呼手机号"
                }
                DIALOG_USE_TYPE_CHOOSE -> {
                    viewBinding.bottomButton.text = "确定"
                    viewBinding.tvTitle.text = "选择手机号"
                }
            }
        }
        viewBinding.bottomButton.setOnClickListener {
            if (isDialog) {
                //虚拟页面为拨号使用
                if (dataList.isEmpty()) {
                    RouteNavigator.toVirtualPhoneManage("", true)
                    return@setOnClickListener
                } else {
                    when (dialogUseType) {
                        DIALOG_USE_TYPE_CALL, DIALOG_USE_TYPE_COPY -> {
                            createVirtualPhone()
                        }
                        DIALOG_USE_TYPE_CHOOSE -> {
                            broadCastPhone()
                        }
                    }
                }

            } else {
                //虚拟页面为管理页面使用
                if (dataList.size >= MAX_LIST_SIZE) {
                    ToastUtil.showToastText(requireActivity(), "最多添加${MAX_LIST_SIZE}个手机号哦！")
                    return@setOnClickListener
                }
                when (activity) {
                    is VirtualPhoneManageActivity -> {
                        (activity as VirtualPhoneManageActivity).showVirtualPhoneEditFragment(
                            dataList,
                            -1
                        )
                    }
                    else -> {}
                }
            }
        }
        viewBinding.ivBack.setOnClickListener {
            if (isDialog) {
                // In dialog mode, back sends the same finish signal that follows a completed call,
                // copy or choice.
                HHZEventBus.observeKeyClass(
                    "designer_and_company_virtual_phone_finish_dialog",
                    Boolean::class.java
                ).post(true)
            } else {
                activity?.onBackPressed()
            }
        }

        viewBinding.btnEmptyAdd.setOnClickListener {
            // Reuses the bottom button's logic. performClick runs its listener even while that
            // button is invisible.
            viewBinding.bottomButton.performClick()
        }

        viewBinding.tvHistory.setOnClickListener {
            if (isDialog) {
                //弹窗形式下跳转管理页
                RouteNavigator.toVirtualPhoneManage(null, false)
            } else {
                showHistoryDialog()
            }
        }
    }

    private fun createVirtualPhone() {
        //用选中的手机号和名称创建虚拟号
        val index = adapter?.selectedPosition ?: 0
        virtualCreateViewModel.companyId = dataList[index].phone //已经存在的手机号
        virtualCreateViewModel.requirementId = dataList[index].name  //已经存在的名称
        // Status 2 creates a number. Any other value, including the default 0 or null, fetches one
        // instead. The result arrives through the virtualPhoneLiveData observer.
        when (virtualCreateViewModel.virtualPhoneStatus) {
            2 -> {
                virtualCreateViewModel.createVirtualPhone()
            }
            else -> {
                virtualCreateViewModel.fetchVirtualPhone()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observerLiveData() {
        // This observer is tied to the activity's lifecycle, not the view's, unlike the other
        // observers.
        virtualPhoneDataViewModel.getPhoneInfoList().observe(requireActivity()) {
            // Runs on every emission, null included. In dialog mode it fixes the list at 340dp and
            // places it just above the bottom button.
            if (isDialog) {

                (viewBinding.phoneListView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = DisplayUtils.dp2px(340f)
                    bottomToTop = R.id.bottom_button
                    bottomMargin = DisplayUtils.dp2px(5f)
                }
            }
            // A null emission leaves dataList as it was, but the visibility below is still
            // recomputed from it.
            it?.let { list ->
                dataList.clear()
                dataList.addAll(list)
                if (adapter == null) {
                    adapter = VirtualPhoneListAdapter(isDialog, dataList)
                    viewBinding.phoneListView.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    viewBinding.phoneListView.adapter = adapter
                } else {
                    adapter?.let {
                        // Selection returns to the first row and the list scrolls to the top,
                        // since the old index may be past the end of a shorter list.
                        it.selectedPosition = 0
                    }
                    adapter?.notifyDataSetChanged()
                    viewBinding.phoneListView.scrollToPosition(0)
                }
            }
            // isInvisible keeps the list and button in the layout while hidden, so the constraints
            // set above stay valid.
            viewBinding.phoneListView.isInvisible = dataList.isEmpty()
            viewBinding.emptyLayout.isVisible = dataList.isEmpty()
            viewBinding.bottomButton.isInvisible = dataList.isEmpty()
            // This only hides the label; nothing here shows it again.
            if (isDialog && dataList.isEmpty()) {
                //如果没有手机号，不是管理页时，显示的管理/新增隐藏
                viewBinding.tvHistory.visibility = View.GONE
            }
        }

        // The finish event is posted for every emission, whatever the mode or use type.
        virtualCreateViewModel.virtualPhoneLiveData.observe(viewLifecycleOwner) {
            //虚拟电话创建完成，发送虚拟号，判断是拨打还是复制，需要使用虚拟号
            if (isDialog) {
                when (dialogUseType) {
                    DIALOG_USE_TYPE_CALL -> {
                        callPhone(it)
                    }
                    DIALOG_USE_TYPE_COPY -> {
                        copyPhone(it)
                    }
                }
            }
            HHZEventBus.observeKeyClass(
                "designer_and_company_virtual_phone_finish_dialog",
                Boolean::class.java
            ).post(true)
        }

        // A null expiry time is posted as "".
        virtualCreateViewModel.expireTimeLiveData.observe(viewLifecycleOwner) {
            //获取到虚拟电话的过期时间
            HHZEventBus.observeKeyWith("im_virtual_phone_expire_time_notice")
                .post(it ?: "")
        }
        // The row index from an edit click goes to the host activity together with dataList. Hosts
        // other than VirtualPhoneManageActivity ignore it.
        HHZEventBus.observeKeyClass("click_edit_virtual_phone", Int::class.java)
            .observeForever(viewLifecycleOwner) { index ->
                when (val activity = requireActivity()) {
                    is VirtualPhoneManageActivity -> {
                        activity.showVirtualPhoneEditFragment(
                            dataList,
                            index
                        )
                    }
                    else -> {

                    }
                }
            }

        // Any Int on this key reloads the list, which flows back through the list observer and
        // resets the selection.
        HHZEventBus.observeKeyClass("designer_and_company_notify_virtual_phone_manage_list", Int::class.java)
            .observeForever(viewLifecycleOwner) {
                virtualPhoneDataViewModel.getOfficialPhoneInfo()
            }

    }

    /**
     * Posts the chosen number first, then the finish signal. If the selected row has a null phone,
     * neither is posted and the dialog stays open.
     */
    private fun broadCastPhone() {
        val index = adapter?.selectedPosition ?: 0
        dataList[index].phone?.let {
            HHZEventBus.observeKeyClass(
                "designer_and_company_choose_contact_phone",
                String::class.java
            ).post(it)
            HHZEventBus.observeKeyClass(
                "designer_and_company_virtual_phone_finish_dialog", Boolean::class.java
            ).post(true)
        }
    }

    private fun callPhone(_phoneNumber: String?) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. A
        // null number becomes "tel:null".
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$_phoneNumber")
        intent.data = data
        context?.startActivity(intent)
    }

    private fun copyPhone(_phoneNumber: String?) {
        // If the clipboard service is missing, the copy is skipped but the toast still shows.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Label", _phoneNumber)
        clipboard?.setPrimaryClip(clip)
        ToastUtil.showToastText(context, "手机号已复制")
    }

    private fun showHistoryDialog() {
        // The call history is not shown in the app. The positive button copies the back-office web
        // address to the clipboard and then dismisses the dialog.
        AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
            .setTitle("温馨提示")
            .setMessage("如需查看虚拟号拨打记录，请使用电脑端「商户管理后台」，网址：designer.example")
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("复制网址") { dialog, _ ->
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Label", "https://designer.example/")
                clipboard?.setPrimaryClip(clip)
                dialog.dismiss()
                ToastUtil.showToastText(context, "已复制")
            }
            .create().show()
    }

}
