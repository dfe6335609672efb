/*
 * Lets the user enter per-square-meter prices for up to three service kinds and pick one of two
 * area-calculation modes, then posts the result to a SettingCenterViewModel shared at activity
 * scope. onViewCreated reads the arguments set by newInstance, and initView fills the fields from
 * the designer info's square_price JSON and wires the listeners. Tapping tvNext checks the input
 * and joins the prices into a bracketed string. In init mode with designer info present, that
 * string is written into the info and posted to designerServiceInfo; otherwise it goes to
 * savedUserInfo in a new HZUserInfo.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.entity.SquarePrice
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSetCostPriceBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class SetCostPriceFragment : BaseFragment<FragmentSetCostPriceBinding>() {

    private var userInfo: HZUserInfo? = null
    private var isInit: Boolean? = false
    private var designerServiceInfo: DesignerServiceInfo? = null

    private val settingViewModel by activityViewModels<SettingCenterViewModel>()

    companion object {
        const val PARAM_INIT = "param_init"
        const val PARAM_DESIGNER_INFO = "designer_info"
        // Both values go into the arguments bundle rather than fields, so they are still there
        // when the fragment is recreated; designerServiceInfo may be null.
        fun newInstance(isInit: Boolean, designerServiceInfo: DesignerServiceInfo?): SetCostPriceFragment {
            val fragment = SetCostPriceFragment()
            val args = Bundle()
            args.putBoolean(PARAM_INIT, isInit)
            args.putParcelable(PARAM_DESIGNER_INFO, designerServiceInfo)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * The subclass keeps the full generic type ArrayList<SquarePrice>, so Gson can build typed
     * list elements.
     */
    class SquarePriceListToken: TypeToken<ArrayList<SquarePrice>>()

    // Strips a leading zero from price input
    class LeadingZeroWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Only one leading character is removed per call, but replace edits the Editable and fires
         * the watcher again, so "007" becomes "07" and then "7", and a lone "0" becomes empty.
         */
        override fun afterTextChanged(s: Editable?) {
            val str = s.toString()
            if (str.isNotEmpty() && str.startsWith("0")) {
                s?.replace(0, 1, "")
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = arguments?.getBoolean(PARAM_INIT, false)
        designerServiceInfo = arguments?.getParcelable(PARAM_DESIGNER_INFO)
        initView()
    }

    private fun initView() {
        val init = arguments?.getBoolean(PARAM_INIT, false) ?: false
        viewBinding.run {
            halfPackPrice.addTextChangedListener(LeadingZeroWatcher())
            allPackPrice.addTextChangedListener(LeadingZeroWatcher())
            allFullServicePrice.addTextChangedListener(LeadingZeroWatcher())
            // The two boxes behave like a radio pair: checking one clears the other, but both can
            // still be unchecked, which tvNext rejects.
            cbPriceStr.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked && cbPriceInside.isChecked) {
                    cbPriceInside.isChecked = false
                }
            }
            cbPriceInside.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked && cbPriceStr.isChecked) {
                    cbPriceStr.isChecked = false
                }
            }

            // A default_space_type of "1" selects cbPriceInside, and any other non-null value
            // selects cbPriceStr. When it is null, neither box is checked here.
            designerServiceInfo?.run {
                this.default_space_type?.run {
                    if (this == "1") {
                        cbPriceInside.isChecked = true
                    } else {
                        cbPriceStr.isChecked = true
                    }
                }
            }

            designerServiceInfo?.run {
                if (this.square_price.isNullOrEmpty()) {
                    return@run
                }
                // Entries of service_type 1 to 3 fill the matching price field with min_price. A
                // type 4 entry selects the area mode by space_type and can override the default
                // above. Other types are ignored, and a later entry of the same type overwrites an
                // earlier one. The watchers are already attached, so prefilled text also loses its
                // leading zeros.
                GsonFactory.getSingletonGson().fromJson<ArrayList<SquarePrice>>(
                    this.square_price,
                    SquarePriceListToken().type
                )?.forEach {
                    when (it?.service_type) {
                        1 -> {
                            halfPackPrice.setText(it.min_price.toString())
                        }
                        2 -> {
                            allPackPrice.setText(it.min_price.toString())
                        }
                        3 -> {
                            allFullServicePrice.setText(it.min_price.toString())
                        }
                        4 -> {
                            if (it.space_type == 1) {
                                cbPriceInside.isChecked = true
                            }
                            if (it.space_type == 2) {
                                cbPriceStr.isChecked = true
                            }
                        }
                    }
                }
            }

            ivBack.setOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            tvNext.setOnClickListener {
                val halfPackPriceStr = halfPackPrice.text.toString()
                val allPackPriceStr = allPackPrice.text.toString()
                val allFullServicePriceStr = allFullServicePrice.text.toString()
                // At least one price and one area mode are required before anything is posted.
                if (halfPackPriceStr.isEmpty() && allPackPriceStr.isEmpty() && allFullServicePriceStr.isEmpty()) {
                    ToastUtil.showToastText(activity, "请填写平米造价")
                    return@setOnClickListener
                }
                if (!cbPriceStr.isChecked && !cbPriceInside.isChecked) {
                    ToastUtil.showToastText(activity, "请选择面积计算方式")
                    return@setOnClickListener
                }

                // The set keeps insertion order, so price entries of types 1 to 3 come first and
                // the type 4 mode entry comes last.
                val priceList = mutableSetOf<SquarePrice>()
                if (halfPackPriceStr.isNotEmpty()) {
                    priceList.add(SquarePrice(1, halfPackPriceStr.toInt()))
                }
                if (allPackPriceStr.isNotEmpty()) {
                    priceList.add(SquarePrice(2, allPackPriceStr.toInt()))
                }
                if (allFullServicePriceStr.isNotEmpty()) {
                    priceList.add(SquarePrice(3, allFullServicePriceStr.toInt()))
                }
                if (cbPriceInside.isChecked) {
                    // The mode entry uses min_price 0 and space_type 1 for cbPriceInside or 2 for
                    // cbPriceStr, the same codes the prefill step reads.
                    priceList.add(SquarePrice(4, 0, 1))
                } else if (cbPriceStr.isChecked) {
                    priceList.add(SquarePrice(4, 0, 2))
                }

                // Each element is the SquarePrice's toString, joined by commas. For example,
                // half-pack 300 with cbPriceInside checked gives "[" + SquarePrice(1, 300) + "," +
                // SquarePrice(4, 0, 1) + "]".
                val finalPriceStr =
                    StringBuffer()
                finalPriceStr.append("[")
                priceList.forEachIndexed { index, squarePrice ->
                    finalPriceStr.append(squarePrice.toString() + (if (index == priceList.size - 1) "" else ","))
                }
                finalPriceStr.append("]")
                // The decision uses the local init read from the arguments, and the existing
                // designer info is changed in place before it is posted.
                if (init && designerServiceInfo != null) {
                    designerServiceInfo?.square_price = finalPriceStr.toString()
                    settingViewModel.designerServiceInfo.postValue(
                        designerServiceInfo
                    )
                } else {
                    // The new HZUserInfo carries only square_price.
                    val info = HZUserInfo()
                    info.square_price = finalPriceStr.toString()
                    settingViewModel.savedUserInfo.postValue(
                        info
                    )
                }

            }
        }
    }
}
