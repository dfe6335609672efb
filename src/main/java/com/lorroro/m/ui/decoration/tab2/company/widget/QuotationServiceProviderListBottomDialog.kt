/*
 * Bottom sheet that lets the user tick decoration and designer service providers, shown as two
 * lists behind a tab switch. newInstance packs both lists and a starting tab into arguments, and
 * onCreate copies them into private lists while recording the uids of the items already ticked.
 * initView, run from onViewCreated, wires the adapters, picks the visible list and keeps the
 * confirm button in step with the tick count. Confirm posts the adapters' current lists on an
 * event bus key; close first restores the ticks recorded at creation, then posts on the same key.
 * Every dismissal also posts a bare notify event.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.entity.HZUserInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.DialogServiceProviderListLayoutBinding
import com.lorroro.m.ui.decoration.tab2.DecoQuotationServiceProviderAdapter
import com.lorroro.m.ui.decoration.tab2.DesignerQuotationServiceProviderAdapter

class QuotationServiceProviderListBottomDialog() :
    BaseBottomDialogFragment<DialogServiceProviderListLayoutBinding>() {

    companion object {
        const val GROUP_TYPE = "group_type"
        const val DECO_SERVICE_PROVIDER_ITEM = "deco_service_provider_item"
        const val DESIGNER_SERVICE_PROVIDER_ITEM = "designer_service_provider_item"
        /**
         * Lists may be null or empty; onCreate treats both the same. groupType picks the tab shown
         * first when both lists have items.
         */
        fun newInstance(
            //装饰服务商
            decoServiceProviderIteList: ArrayList<HZUserInfo>? = null,
            //设计师服务商
            designerServiceProviderItemList: ArrayList<HZUserInfo>? = null,
            groupType: String = DECO_SERVICE_PROVIDER_ITEM
        ): QuotationServiceProviderListBottomDialog {
            val args = QuotationServiceProviderListBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(DECO_SERVICE_PROVIDER_ITEM, decoServiceProviderIteList)
                    putParcelableArrayList(
                        DESIGNER_SERVICE_PROVIDER_ITEM,
                        designerServiceProviderItemList
                    )
                    putString(GROUP_TYPE, groupType)
                }
            }
            return args
        }
    }

    var decoAdapter: DecoQuotationServiceProviderAdapter? = null
    var designerAdapter: DesignerQuotationServiceProviderAdapter? = null
    private val decoServiceProviderListEntity = arrayListOf<HZUserInfo>()
    private val designerServiceProviderListEntity = arrayListOf<HZUserInfo>()
    /**
     * Starts on the decoration tab; onCreate replaces it with the argument and initView may force
     * it to whichever list has items.
     */
    private var curType = DECO_SERVICE_PROVIDER_ITEM
    /**
     * Holds uids from both lists, not only decoration ones, so the close handler can restore ticks
     * in either list.
     */
    private val selectedDecoListUid = arrayListOf<String>()

    //更新确定按钮状态的通用方法
    private fun checkAndUpdateButtonState() {
        //计算选中的装饰服务商数量
        val selectedDecoCount = decoAdapter?.dataList?.count { it.isChecked } ?: 0
        //计算选中的设计师服务商数量
        val selectedDesignerCount = designerAdapter?.userList?.count { it.isChecked } ?: 0
        //计算总选中数量 (装饰服务商数量 + 设计师服务商数量)
        val totalSelectedCount = selectedDecoCount + selectedDesignerCount

        //totalSelectedCount > 0 时为 true
        val hasSelection = totalSelectedCount > 0
        // With nothing ticked, confirm is disabled and its label turns into the prompt to pick at
        // least one provider. One decoration tick plus zero designer ticks gives 1 and enables it.
        viewBinding.tvConfirm.isEnabled = hasSelection

        viewBinding.tvConfirm.text = if (hasSelection) "确定" else "至少选择一家服务商"
    }

    private fun initView() {
        decoAdapter = DecoQuotationServiceProviderAdapter(requireContext()).apply {
            // The adapters' selection callbacks re-count ticks across both lists on each change.
            setData(decoServiceProviderListEntity)
        }

        //当装饰服务商选择状态改变时回调
        decoAdapter?.selectionCallback = {
            //更新确认按钮状态
            checkAndUpdateButtonState()
        }


        designerAdapter = DesignerQuotationServiceProviderAdapter(requireContext()).apply {
            updateUsers(designerServiceProviderListEntity)
        }
        designerAdapter?.checkChangeCallback = {
            //更新确认按钮状态
            checkAndUpdateButtonState()
        }

        viewBinding.rvServiceFirst.adapter = decoAdapter
        viewBinding.rvServiceSecond.adapter = designerAdapter

        // When one list is empty the tab row is hidden and the other list is forced. When both
        // have items, any groupType other than the designer constant falls back to decoration,
        // e.g. "x" shows the decoration list.
        if (decoServiceProviderListEntity.isNullOrEmpty()) {
            viewBinding.groupType.visibility = View.GONE
            curType = DESIGNER_SERVICE_PROVIDER_ITEM
        } else if (designerServiceProviderListEntity.isNullOrEmpty()) {
            viewBinding.groupType.visibility = View.GONE
            curType = DECO_SERVICE_PROVIDER_ITEM
        } else {
            viewBinding.groupType.visibility = View.VISIBLE
            if (curType != DESIGNER_SERVICE_PROVIDER_ITEM) curType = DECO_SERVICE_PROVIDER_ITEM
        }

        setViewStateByType(curType)

        viewBinding.tvConfirm.setOnClickListener {
            // LinkedHashMap keeps decoration before designer. A key is only present when its
            // adapter exists, and the lists posted are the adapters' lists with their current
            // ticks.
            val resultMap = LinkedHashMap<String, ArrayList<HZUserInfo>>()

            decoAdapter?.dataList?.let {
                resultMap[DECO_SERVICE_PROVIDER_ITEM] = it
            }

            designerAdapter?.userList?.let {
                resultMap[DESIGNER_SERVICE_PROVIDER_ITEM] = it
            }

            HHZEventBus.observeKeyWith(
                "provider_list_entity_key"
            ).post(resultMap)
            dismiss()
        }

        viewBinding.ivClose.setOnClickListener {
            val resultMap = LinkedHashMap<String, ArrayList<HZUserInfo>>()
            // Undoes ticks changed in this session. If A was ticked on opening and the user
            // unticked A and ticked B, A becomes ticked and B unticked. Items with a null or empty
            // uid were never recorded, so they end up unticked.
            decoAdapter?.dataList?.forEach {
                it.isChecked = (selectedDecoListUid.contains(it.uid))
            }
            decoAdapter?.dataList?.let {
                resultMap[DECO_SERVICE_PROVIDER_ITEM] = it
            }
            designerAdapter?.userList?.forEach {
                it.isChecked = (selectedDecoListUid.contains(it.uid))
            }
            designerAdapter?.userList?.let {
                resultMap[DESIGNER_SERVICE_PROVIDER_ITEM] = it
            }
            HHZEventBus.observeKeyWith(
                "provider_list_entity_key"
            ).post(resultMap)
            dismiss()
        }

        viewBinding.tvTypeFirst.setOnClickListener {
            // The tracking event fires on every tap, even when this tab is already showing,
            // because it comes before the early return.
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent(
                "decoration_calculator_detail_dc_click",
                "decoration_budgetcalculator_detail"
            )
            if (curType == DECO_SERVICE_PROVIDER_ITEM) return@setOnClickListener
            curType = DECO_SERVICE_PROVIDER_ITEM
            setViewStateByType(curType)
        }

        viewBinding.tvTypeSecond.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent(
                "decoration_calculator_detail_designer_click",
                "decoration_budgetcalculator_detail"
            )
            if (curType == DESIGNER_SERVICE_PROVIDER_ITEM) return@setOnClickListener
            curType = DESIGNER_SERVICE_PROVIDER_ITEM
            setViewStateByType(curType)
        }

        //初始化时更新确认按钮的状态（基于已选中的和初始的选择）
        checkAndUpdateButtonState()

    }

    /**
     * Any value other than the decoration constant, null included, shows the designer list.
     */
    private fun setViewStateByType(type: String?) {
        if (type == DECO_SERVICE_PROVIDER_ITEM) {
            viewBinding.rvServiceFirst.visibility = View.VISIBLE
            viewBinding.rvServiceSecond.visibility = View.GONE
            viewBinding.tvTypeFirst.isSelected = true
            viewBinding.tvTypeSecond.isSelected = false
        } else {
            viewBinding.rvServiceFirst.visibility = View.GONE
            viewBinding.rvServiceSecond.visibility = View.VISIBLE
            viewBinding.tvTypeFirst.isSelected = false
            viewBinding.tvTypeSecond.isSelected = true
        }
    }

    /**
     * 弹窗不可取消，高度为屏幕高度的60%
     */
    override fun onStart() {
        super.onStart()
        // Back and outside taps can't dismiss the sheet. Leaving therefore goes through confirm or
        // close, and both of them post a result.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            val params = attributes
            // A 2000 px tall screen gives a 1200 px sheet.
            params.height =
                (DisplayUtils.getScreenHeight() * 0.6f).toInt()
            attributes = params
        }
        // Passes DecoQuotationBottomDialog's simple class name to the base class's
        // hidePreviousDialogFragment each time the sheet starts.
        hidePreviousDialogFragment(DecoQuotationBottomDialog::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val decoServiceProviderListEntity =
                it.getParcelableArrayList<HZUserInfo>(DECO_SERVICE_PROVIDER_ITEM)
            val designerServiceProviderListEntity =
                it.getParcelableArrayList<HZUserInfo>(DESIGNER_SERVICE_PROVIDER_ITEM)

            curType = it.getString(GROUP_TYPE) ?: DECO_SERVICE_PROVIDER_ITEM

            // Cleared first so a repeated onCreate on the same instance doesn't append the lists
            // twice.
            this.decoServiceProviderListEntity.clear()
            this.designerServiceProviderListEntity.clear()
            selectedDecoListUid.clear()
            if (!decoServiceProviderListEntity.isNullOrEmpty()) {
                this.decoServiceProviderListEntity.addAll(decoServiceProviderListEntity)
            }
            if (!designerServiceProviderListEntity.isNullOrEmpty()) {
                this.designerServiceProviderListEntity.addAll(designerServiceProviderListEntity)
            }

            val all = arrayListOf<HZUserInfo>()
            all.addAll(this.decoServiceProviderListEntity)
            all.addAll(this.designerServiceProviderListEntity)

            // Takes a snapshot of ticks at creation across both lists, skipping null or empty
            // uids; the close handler restores ticks from it.
            selectedDecoListUid.addAll(all.filter { userInfo -> userInfo.isChecked }
                .map { userInfo -> userInfo.uid }.filterNot { s -> s.isNullOrEmpty() }
            )
        }
        "onCreate: $selectedDecoListUid"
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts a plain object as a signal under this key on every dismissal, whether by confirm
        // or close.
        HHZEventBus.observeKeyWith("event_show_dialog_notify").post(Any())
    }
}
