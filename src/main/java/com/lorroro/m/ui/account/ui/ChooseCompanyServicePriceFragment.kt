/*
 * A screen for entering a minimum and a maximum service price in two fields. DecimalInputWatcher
 * limits each field to three integer digits and one decimal digit, and the confirm button is
 * enabled only while both fields have text. On click, both values are parsed as floats and swapped
 * if they are reversed. They are always posted to the activity-scoped SettingCenterViewModel.
 * Outside init mode they are also submitted through the fragment-scoped view model, and the screen
 * closes when companyServiceResult emits. The companion's isInit flag is static state set from the
 * arguments in initView and read by the click handler.
 */
package com.lorroro.m.ui.account.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.entity.CompanyService
import com.entity.HZUserInfo
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSetCompanyPriceBinding
import com.lorroro.m.ui.account.viewmodel.LoginCompanyOnboadingViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * 选择公司服务金额
 */
@SuppressLint("CheckResult")
class ChooseCompanyServicePriceFragment : BaseFragment<FragmentSetCompanyPriceBinding>() {

    /**
     * Scoped to this fragment, so the submit result observed in bindViewModel is seen only here.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LoginCompanyOnboadingViewModel::class.java) }

    /**
     * Scoped to the host activity, so a servicePrice posted here reaches other screens of that
     * activity; activity!! throws if this is first read while detached.
     */
    private val settingViewModel by lazy { ViewModelProvider(activity!!).get(SettingCenterViewModel::class.java) }

    companion object {
        const val PARAM_INIT = "param_init"
        const val PARAM_MIN_PRICE = "param_min_price"
        const val PARAM_MAX_PRICE = "param_max_price"

        /**
         * Shared by every instance of this class, and overwritten by whichever instance last ran
         * initView.
         */
        private var isInit: Boolean = false

        fun isInit() = isInit

        fun setInit(init: Boolean) {
            this.isInit = init
        }

        /**
         * Either price may be null; initView treats null or empty as nothing to prefill.
         */
        fun newInstance(init: Boolean, price_min: String?, price_max: String?): ChooseCompanyServicePriceFragment {
            val bundle = Bundle()
            bundle.putBoolean(PARAM_INIT, init)
            bundle.putString(PARAM_MIN_PRICE, price_min)
            bundle.putString(PARAM_MAX_PRICE, price_max)
            val fragment = ChooseCompanyServicePriceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The order matters: initView sets isInit before the click listener in setEvent can read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
        setEvent()
    }

    private fun bindViewModel() {
        // Any emission closes the screen, whatever its value; submissions happen only outside init
        // mode.
        viewModel.companyServiceResult.observe(viewLifecycleOwner, Observer {
            activity?.onBackPressed()
        })
    }

    private fun initView() {
        val binding = viewBinding
        isInit = arguments?.getBoolean(PARAM_INIT, false) ?: false
        val price_min = arguments?.getString(PARAM_MIN_PRICE, "") ?: ""
        val price_max = arguments?.getString(PARAM_MAX_PRICE, "") ?: ""

        if (!TextUtils.isEmpty(price_min)) binding.etLow.setText(price_min)
        if (!TextUtils.isEmpty(price_max)) binding.etHigh.setText(price_max)
        // Outside init mode the button text is replaced; in init mode it keeps the layout's text.
        if (!isInit) binding.tvNext.text = "确定"
        // Starts disabled; RxBinding's textChanges emits the current text on subscribe, so two
        // prefilled fields re-enable it straight away.
        ViewStateHelper.setClickableWithAlpha(binding.tvNext, false)
        // Allows three integer digits and one decimal digit, e.g. "123.4".
        binding.etHigh.addTextChangedListener( DecimalInputWatcher(binding.etHigh,3,1))
        binding.etLow.addTextChangedListener( DecimalInputWatcher(binding.etLow,3,1))
        // Each field checks the other one too, so with "12" and an empty low field the button
        // stays disabled.
        binding.etHigh.textChanges().subscribe {
            ViewStateHelper.setClickableWithAlpha(binding.tvNext, it.isNotEmpty() && binding.etLow.text.toString().isNotEmpty())
        }
        binding.etLow.textChanges().subscribe {
            ViewStateHelper.setClickableWithAlpha(binding.tvNext, it.isNotEmpty() && binding.etHigh.text.toString().isNotEmpty())
        }
    }

    private fun setEvent() {
        val binding = viewBinding
        binding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }

        binding.tvNext.setOnClickListener {
            // Both values must be above zero; for example, "0.0" in either field falls to the else
            // branch.
            if (!(binding.etLow.text.toString().toFloat() <= 0) && !(binding.etHigh.text.toString().toFloat() <= 0)) {
                var price_min = binding.etLow.text.toString().toFloat()
                var price_max = binding.etHigh.text.toString().toFloat()
                // For example, low 50 and high 20 become min 20 and max 50.
                if (price_min > price_max) {
                    var temp = price_min
                    price_min = price_max
                    price_max = temp
                }
                KeyboardUtils.hideKeyboard(activity)
                val servicePrice = HZUserInfo.ServicePrice()
                // Float.toString adds a decimal part, so 20 is stored as "20.0".
                servicePrice.avg_min_price = price_min.toString()
                servicePrice.avg_max_price = price_max.toString()
                // Init mode only hands the value back and leaves; otherwise the screen also
                // submits with type 4 and waits for the result observer to close it.
                if (isInit) {
                    settingViewModel.servicePrice.postValue(servicePrice)
                    activity?.onBackPressed()
                } else {
                    settingViewModel.servicePrice.postValue(servicePrice)
                    val companyService = CompanyService()
                    companyService.service_price = servicePrice
                    viewModel.submitCompanyServiceByType(companyService, 4)
                }
            } else {
                // A non-positive price shows a toast and closes the screen without saving
                // anything.
                ToastUtil.showToastText(activity, "费用必须大于0")
                activity?.onBackPressed()
            }
        }
    }

    /**
     * 金额输入监听：限制整数部分位数和小数点后位数
     */
    class DecimalInputWatcher : TextWatcher {
        private var decimalDigits = 1  //小数保留几位，默认1为小数点
        private var integerDigits = 3  //整数前几位，默认3为整数前3位
        private lateinit var editText: EditText

        constructor(editText: EditText) {
            this.editText = editText
        }

        constructor(editText: EditText, decimalDigits: Int) {
            this.editText = editText
            if (decimalDigits <= 0) {
                throw RuntimeException("decimalDigits must > 0")
            } else {
                this.decimalDigits = decimalDigits
            }
        }

        //参数decimalDigits为保留小数点后几位数
        constructor(editText: EditText, integerDigits: Int, decimalDigits: Int) {
            this.editText = editText
            if (integerDigits <= 0) {
                throw RuntimeException("integerDigits must > 0")
            }
            if (decimalDigits <= 0) {
                throw RuntimeException("decimalDigits must > 0")
            }
            this.decimalDigits = decimalDigits
            this.integerDigits = integerDigits
        }

        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            var tempString = editable.toString()
            // Removes itself before editing so that editable.replace does not fire this watcher
            // again; it is re-added at the end.
            editText.removeTextChangedListener(this)
            // 判断小数点后数字的长度
            if (tempString.contains(".")) {
                // The total length is integer digits plus decimal digits plus the dot: 3+1+1 = 5
                // characters.
                if (integerDigits > 0) editText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
                // Counts the digits after the dot: "12.34" gives 5-1-2 = 2, which is more than 1,
                // so it is cut to substring(0, 2+1+1) = "12.3".
                if (tempString.length - 1 - tempString.indexOf(".") > decimalDigits) {
                    tempString = tempString.substring(0, tempString.indexOf(".") + decimalDigits + 1)
                    editable.replace(0, editable.length, tempString.trim { it <= ' ' })
                }
            } else {
                if (integerDigits > 0) {
                    //设置当前整数输入法最大长度
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + 1))
                    //整数部分超出长度时截断
                    if (tempString.length > integerDigits) {
                        // For example, "1234" becomes "123".
                        tempString = tempString.substring(0, integerDigits)
                        editable.replace(0, editable.length, tempString.trim { it <= ' ' })
                    }
                }
            }
            //如果只输入了. 则前面加上0
            if (tempString.trim { it <= ' ' } == ".") {
                // For example, "." becomes "0.".
                tempString = "0$tempString"
                editable.replace(0, editable.length, tempString.trim { it <= ' ' })
            }
            //以0开头且后面不是. 时，只保留0
            if (tempString.startsWith("0")) {
                if (tempString.trim {
                        it <= ' '
                    }.length > 1) {
                    // A leading zero followed by a digit collapses the field, e.g. "05" becomes
                    // "0".
                    if (tempString.substring(1, 2) != ".") {
                        editable.replace(0, editable.length, "0")
                    }
                }
            }
            editText.addTextChangedListener(this)
        }
    }

}
