/*
 * Collects a designer's fee range and a negotiable flag, then hands them to the host activity if
 * it implements AuthDesignerInfoListener. newInstance packs earlier values into arguments, and
 * onViewCreated prefills the fields from them. onViewCreated also starts watchers that cap each
 * field at five characters and enable tvNext only while both fields are filled. Clicks arrive
 * through the generated ViewBinder, and the next click validates the numbers before calling
 * setPrice.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.account.registerAndLogin.AuthDesignerInfoListener as ActivityContract
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class DesignerSetPriceFragment : BaseLifeCycleSupportFragment() {

    var authDesignerInfoListener: ActivityContract? = null

    // The layout's views (kotlinx synthetic views before)
    private val etLow get() = requireView().findViewById<EditText>(R.id.etLow)
    /**
     * Each getter runs requireView().findViewById on every access. They can only be read while the
     * fragment's view exists, because requireView throws otherwise.
     */
    private val etHigh get() = requireView().findViewById<EditText>(R.id.etHigh)
    private val cbPriceDiscuss get() = requireView().findViewById<CheckBox>(R.id.cbPriceDiscuss)
    private val tvNext get() = requireView().findViewById<TextView>(R.id.tvNext)

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_set_design_price
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // If the host lacks the contract, the listener stays null and a valid next click sends
        // nothing.
        if (activity is ActivityContract) {
            authDesignerInfoListener = activity
        }
    }

    @OnClick(R.id.backView, R.id.nextView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.backView -> {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            R.id.nextView -> {
                // Empty or non-numeric text parses to 0, so it fails the same check as a zero fee.
                if ((etLow.text.toString().toIntOrNull() ?: 0) <= 0 || (etHigh.text.toString().toIntOrNull() ?: 0) <= 0) {
                    ToastUtil.showToastText(activity, "设计费必须大于0")
                } else if (etLow.text.toString().toInt() == etHigh.text.toString().toInt()) {
                    ToastUtil.showToastText(activity, "需填写价格区间")
                } else {
                    //用最大值最小值还原高低
                    var max = etLow.text.toString().toInt()
                    var min = etHigh.text.toString().toInt()
                    // After this swap, max holds the smaller number. For example, low 500 and high
                    // 200 give max 200 and min 500, which are sent as setPrice("200", "500", ...).
                    if (max > min) {
                        val temp = max
                        max = min
                        min = temp
                    }
                    KeyboardUtils.hideKeyboard(activity)
                    authDesignerInfoListener?.setPrice("" + max, "" + min, cbPriceDiscuss.isChecked)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        authDesignerInfoListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // These literal keys must match the companion constants. A missing or null value falls
            // back to empty and leaves the field untouched.
            val minPrice = getString("param_min_price", "") ?: ""
            val maxPrice = getString("param_max_price", "") ?: ""
            val acceptDiscuss = getBoolean("param_accept_discuss", false)
            if (!TextUtils.isEmpty(minPrice)) {
                etLow.setText(minPrice)
            }
            if (!TextUtils.isEmpty(maxPrice)) {
                etHigh.setText(maxPrice)
            }
            cbPriceDiscuss.isChecked = acceptDiscuss
        }
        // tvNext starts disabled, but textChanges emits the current text on subscribe, so
        // prefilled values re-enable it at once.
        ViewStateHelper.setClickableWithBackground(tvNext, false)
        etLow.textChanges().subscribe {
            ViewStateHelper.setClickableWithBackground(tvNext, it.toString().isNotEmpty() && etHigh.text.toString().isNotEmpty())
            // Typing 123456 resets the text to 12345 with the cursor at the end. That setText
            // emits again with length 5, which rechecks the button without looping.
            if (it.length > 5) {
                etLow.setText(it.subSequence(0, 5))
                etLow.setSelection(5)
                ToastUtil.showToastText(activity, "设计费不得高于99999")
            }
        }
        etHigh.textChanges().subscribe {
            ViewStateHelper.setClickableWithBackground(tvNext, it.toString().isNotEmpty() && etLow.text.toString().isNotEmpty())
            if (it.length > 5) {
                etHigh.setText(it.subSequence(0, 5))
                etHigh.setSelection(5)
                ToastUtil.showToastText(activity, "设计费不得高于99999")
            }
        }
    }

    companion object {

        const val PARAM_MIN_PRICE = "param_min_price"
        const val PARAM_MAX_PRICE = "param_max_price"
        const val PARAM_ACCEPT_DISCUSS = "param_accept_discuss"

        fun newInstance(minPrice: String?, maxPrice: String?, acceptDiscuss: Boolean): DesignerSetPriceFragment {
            val fragment = DesignerSetPriceFragment()
            val args = Bundle()
            args.putString(PARAM_MIN_PRICE, minPrice)
            args.putString(PARAM_MAX_PRICE, maxPrice)
            args.putBoolean(PARAM_ACCEPT_DISCUSS, acceptDiscuss)
            fragment.arguments = args
            return fragment
        }
    }
}
