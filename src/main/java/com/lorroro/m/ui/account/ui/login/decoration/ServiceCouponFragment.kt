/*
 * Edits a coupon amount and its description for the service information bean. newInstance stores
 * the bean under "obj_params", onCreate reads it back, and onViewCreated prefills both fields
 * before it wires up the listeners. Each text change re-runs isEligible to enable or disable the
 * save button. Saving writes both fields into the bean and reports it as type 1 to the host, which
 * is attached as the listener in onAttach.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.entity.ServiceInformationBean
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.functions.Consumer
import android.widget.EditText
import android.widget.TextView

class ServiceCouponFragment : BaseLifeCycleSupportFragment() {
    private var serviceInfo: ServiceInformationBean? = null

    /**
     * Holds the host when it implements the listener. Otherwise it stays null and saving reports
     * nothing.
     */
    private var setCompanyServiceListener: ImproveServiceInformation.CompanyServiceListener? = null

    /**
     * Character cap for the coupon description, counted after trimming.
     */
    val maxLength: Int = 20

    // the layout's views, looked up where the code names them
    private val title_bar get() = requireView().findViewById<View>(R.id.title_bar)
    private val vh_tv_title get() = requireView().findViewById<TextView>(R.id.vh_tv_title)
    private val vh_tv_right get() = requireView().findViewById<TextView>(R.id.vh_tv_right)
    private val tvFontNum get() = requireView().findViewById<TextView>(R.id.tvFontNum)
    private val tvAmountOfRoomVoucher get() = requireView().findViewById<EditText>(R.id.tvAmountOfRoomVoucher)
    private val tvCompanyCouponInstructions get() = requireView().findViewById<EditText>(R.id.tvCompanyCouponInstructions)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImproveServiceInformation.CompanyServiceListener) {
            setCompanyServiceListener = context
        }
    }

    override fun getFragmentLayout(): Int {
        return com.lorroro.m.R.layout.fragment_service_coupon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When the bundle lacks the key, serviceInfo stays null and the form starts blank.
            serviceInfo = arguments!!.getParcelable("obj_params") as ServiceInformationBean?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (serviceInfo != null) {
            // Prefilling happens before the text watchers are attached, so these setText calls do
            // not toggle the save button.
            initResponse(serviceInfo!!)
        }
        title_bar.setBackgroundResource(R.color.white)
        vh_tv_title.visibility = View.GONE
        vh_tv_right.visibility = View.VISIBLE
        vh_tv_right.text = "保存"
        vh_tv_right.setTextColor(resources.getColorStateList(R.color.r8_color_selector))
        // The button stays disabled until a text change makes isEligible true.
        vh_tv_right.isEnabled = false
        vh_tv_right.setOnClickListener{ saveServiceInfo() }
        // textChanges emits the current text at subscription and then on each edit. The counter
        // shows the trimmed length, so "  abc " reads 3 / 20.
        tvCompanyCouponInstructions.textChanges().subscribe(object : Consumer<CharSequence> {
            override fun accept(profileString: CharSequence) {
                if (profileString.toString().trim { it <= ' ' }.length <= maxLength) {
                    val trim = profileString.toString().trim { it <= ' ' }
                    tvFontNum.text = StringBuilder().append(trim.length.toString()).
                            append(" / ").append(maxLength).toString()
                } else {
                    // Over the cap, the text is cut to its first 20 trimmed characters with the
                    // cursor at the end. That setText emits again, now within the cap, so 25
                    // trimmed characters end up showing 20 / 20.
                    tvCompanyCouponInstructions.setText(profileString.toString()
                            .trim { it <= ' ' }.substring(0, maxLength))
                    tvCompanyCouponInstructions.setSelection(maxLength)
                }
            }
        })
        tvAmountOfRoomVoucher.addTextChangedListener(mTextWatcher)
        tvCompanyCouponInstructions.addTextChangedListener(mTextWatcher)
    }

    private fun initResponse(bean: ServiceInformationBean) {
        tvAmountOfRoomVoucher.setText(bean.coupon_amount)
        tvCompanyCouponInstructions.setText(bean.coupon_desc)
    }

    /**
     * Shared by both fields, so editing either one re-checks eligibility.
     */
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            vh_tv_right.isEnabled = isEligible()
        }

    }

    // Saving is allowed when both fields are filled or both are cleared
    private fun isEligible(): Boolean {
        // This check does not trim, so a field holding only spaces counts as filled.
        return (TextUtils.isEmpty(tvAmountOfRoomVoucher.text.toString()) && TextUtils.isEmpty(tvCompanyCouponInstructions.text.toString())) ||
                !TextUtils.isEmpty(tvAmountOfRoomVoucher.text.toString()) && !TextUtils.isEmpty(tvCompanyCouponInstructions.text.toString())
    }

    private fun saveServiceInfo() {
        KeyboardUtils.hideKeyboard(context)
        // A missing bean is created, so a first-time entry can still be saved.
        if (serviceInfo == null) {
            serviceInfo = ServiceInformationBean()
        }
        if (isEligible()  && serviceInfo != null) {
            // Values are stored exactly as typed, without the trimming the counter applies.
            serviceInfo?.coupon_amount = tvAmountOfRoomVoucher.text.toString()
            serviceInfo?.coupon_desc = tvCompanyCouponInstructions.text.toString()
            // Type 1 is the code the host maps to this fragment's tag when it hides the editor.
            setCompanyServiceListener?.setCompanyService(1, serviceInfo)
        }
    }

    companion object {

        /**
         * The bean goes under "obj_params", the key onCreate reads back, and a null bean gives a
         * blank form.
         */
        fun newInstance(bean: ServiceInformationBean?): ServiceCouponFragment {
            val fragment = ServiceCouponFragment()
            val bundle = Bundle()
            bundle.putParcelable("obj_params", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

}
