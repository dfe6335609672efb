/*
 * Lets the user enter a minimum and a maximum price for up to three service groups and hands the
 * result to the hosting activity. A ServiceInformationBean comes in through the arguments bundle
 * in newInstance and is read back in onCreate. In onViewCreated, its service_scope decides which
 * of the three price rows are shown and prefilled. One shared TextWatcher reruns isEligible on
 * every edit to enable or disable the save button in the title bar. Tapping that button runs
 * saveServiceInfo, which writes the entered pairs into the bean and passes it to the listener
 * captured in onAttach.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.entity.ServiceInformationBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.lib.widget.LastInputEditText

class ServicePriceFragment : BaseLifeCycleSupportFragment() {
    
    /**
     * Read from the arguments in onCreate. It stays null if newInstance got null; then isEligible
     * always returns true and saveServiceInfo creates an empty bean.
     */
    private var serviceInfo: ServiceInformationBean? = null
    /**
     * Set only when the host context implements CompanyServiceListener. Otherwise it stays null,
     * and saving updates serviceInfo without notifying anyone.
     */
    private var setCompanyServiceListener: ImproveServiceInformation.CompanyServiceListener? = null

    /**
     * A single watcher instance is attached to all six price fields, so any edit re-checks every
     * visible range, not just the field that changed.
     */
    private val mTextWatcher = object : TextWatcher{
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // isEligible may clear a zero entry with setText(""), which runs this callback again
            // for that field. The second pass sees the field empty and leaves the button disabled.
            requireView().findViewById<TextView>(R.id.vh_tv_right).isEnabled=isEligible()
        }

        override fun afterTextChanged(s: Editable) { }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
    }

    companion object {
        
        /**
         * Stores the bean under "obj_params", the same key onCreate reads back; a null bean is
         * accepted.
         */
        fun newInstance(bean: ServiceInformationBean?): ServicePriceFragment {
            val fragment = ServicePriceFragment()
            val bundle = Bundle()
            bundle.putParcelable("obj_params", bean)
            fragment.arguments= bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImproveServiceInformation.CompanyServiceListener) {
            this.setCompanyServiceListener = context
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_serviceprice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serviceInfo = it.getParcelable("obj_params")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.title_bar).setBackgroundResource(R.color.white)

        // The title text is hidden and the right-hand action becomes the save button. It starts
        // disabled, so nothing can be saved until an edit passes isEligible.
        requireView().findViewById<TextView>(R.id.vh_tv_title).visibility= View.GONE
        requireView().findViewById<TextView>(R.id.vh_tv_right).visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.vh_tv_right).setTextColor(resources.getColorStateList(R.color.selector_service_save))
        requireView().findViewById<TextView>(R.id.vh_tv_right).isEnabled = false
        // ClickListener keeps a reference to this fragment so the click can reach its private
        // saveServiceInfo.
        requireView().findViewById<TextView>(R.id.vh_tv_right).setOnClickListener(ClickListener(this))

        // Prefilling happens before the watchers are attached below, so the setText calls in
        // initResponse do not enable the button. It stays disabled until the user edits a field.
        serviceInfo?.let {
            initResponse(it)
        }
        requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).addTextChangedListener(mTextWatcher)
        requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).addTextChangedListener(mTextWatcher)
        requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).addTextChangedListener(mTextWatcher)
        requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).addTextChangedListener(mTextWatcher)
        requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).addTextChangedListener(mTextWatcher)
        requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).addTextChangedListener(mTextWatcher)
    }

    /**
     * Forwards each click to VdsAgent first, then runs saveServiceInfo on the owning fragment.
     */
    private class ClickListener(private val fragment: ServicePriceFragment): View.OnClickListener{
        @Instrumented
        override fun onClick(it: View?) {
            VdsAgent.onClick(this, it)
            fragment.saveServiceInfo()
        }

    }

    
    /**
     * A price row is shown only when service_scope contains its code: "1" for the All fields, "2"
     * for Half, "3" for Soft. The row's two fields are then filled from the bean, and rows whose
     * code is absent are hidden. A null service_scope leaves every row at its layout default.
     */
    private fun initResponse(it: ServiceInformationBean?) {
        
        if(it!=null){
            it.service_scope?.let { serviceScope ->
                if(serviceScope.contains("1")){
                    requireView().findViewById<RelativeLayout>(R.id.relaAllPrice).visibility= View.VISIBLE
                    requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).setText(it.all_min_price)
                    requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).setText(it.all_max_price)
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.relaAllPrice).visibility= View.GONE
                }

                if (serviceScope.contains("2")){
                    requireView().findViewById<RelativeLayout>(R.id.relaHalfPrice).visibility= View.VISIBLE
                    requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).setText(it.half_min_price)
                    requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).setText(it.half_max_price)
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.relaHalfPrice).visibility= View.GONE
                }

                if (serviceScope.contains("3")){
                    requireView().findViewById<RelativeLayout>(R.id.relaSoftPrice).visibility= View.VISIBLE
                    requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).setText(it.soft_min_price)
                    requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).setText(it.soft_max_price)
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.relaSoftPrice).visibility= View.GONE
                }
            }
        }
    }

    // Every visible price range needs both values filled in and non-zero; zero entries are cleared.
    private fun isEligible() : Boolean{
        // Without a bean or a scope there is nothing to validate, so the button is enabled by any
        // edit.
        val serviceScope = serviceInfo?.service_scope?:return true
        // Checks run group by group and stop at the first failure. For example, with a scope
        // containing "1" and "3" and All fields "100" and "0", the max field is cleared and false
        // is returned before the Soft pair is examined.
        if(serviceScope.contains("1")){
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString()))   return false
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString()))   return false
            // Emptiness is tested first so toInt never parses an empty string. A zero value is
            // erased from the field rather than kept, so the user has to type a non-zero figure.
            if(requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).setText("")
                return false
            }
            if(requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).setText("")
                return false
            }
        }

        // Same empty-then-zero rule for the Half pair, reached only if the All pair passed or is
        // not in scope.
        if (serviceScope.contains("2")){
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString()))   return false
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString()))   return false
            
            if(requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).setText("")
                return false
            }
            if(requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).setText("")
                return false
            }
        }
        // Same rule for the Soft pair; passing here, or skipping it, leads to the final true.
        if (serviceScope.contains("3")){
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString()))   return false
            if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString()))   return false

            if(requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).setText("")
                return false
            }

            if(requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString().toInt()==0){
                requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).setText("")
                return false
            }
        }

        return true
    }

    // Stores each range with the smaller value as minimum, swapping the inputs if needed.
    private fun saveServiceInfo(){
        // The keyboard is hidden before any early return, so it closes even when nothing gets
        // saved.
        KeyboardUtils.hideKeyboard(context)
        // When no bean was supplied, a fresh one is made so there is an object to fill and hand
        // on. Its scope still decides whether any prices are copied.
        if(serviceInfo==null)   serviceInfo= ServiceInformationBean()
        serviceInfo?.let {
            // If the scope is null, no prices are copied, but the listener below is still called.
            it.service_scope?.let { serviceScope ->
                if(serviceScope.contains("1")){
                    // An empty field in any visible pair returns from the whole method. The
                    // listener is then not called, and groups copied earlier stay written into
                    // serviceInfo.
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString()))   return
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString()))   return

                    // The comparison is numeric, but the stored values are the raw field texts.
                    // For example, min "500" and max "300" fail the check and are saved as min
                    // "300", max "500"; equal values keep their order.
                    if(requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString().toInt()>=requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString().toInt()){
                        it.all_min_price = requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString()
                        it.all_max_price = requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString()
                    }else{
                        it.all_min_price = requireView().findViewById<LastInputEditText>(R.id.tvAllMaxPrice).text.toString()
                        it.all_max_price = requireView().findViewById<LastInputEditText>(R.id.tvAllMinPrice).text.toString()
                    }
                }

                // The Half pair follows the same empty check and ordering swap as the All pair.
                if (serviceScope.contains("2")){
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString()))   return
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString()))   return

                    if(requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString().toInt()>=requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString().toInt()){
                        it.half_min_price = requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString()
                        it.half_max_price = requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString()
                    }else{
                        it.half_min_price = requireView().findViewById<LastInputEditText>(R.id.tvHalfMaxPrice).text.toString()
                        it.half_max_price = requireView().findViewById<LastInputEditText>(R.id.tvHalfMinPrice).text.toString()
                    }
                }
                // The Soft pair follows the same rule; an empty field here still aborts after the
                // All and Half values were already copied.
                if (serviceScope.contains("3")){
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString()))   return
                    if(TextUtils.isEmpty(requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString()))   return

                    if(requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString().toInt()>=requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString().toInt()){
                        it.soft_min_price = requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString()
                        it.soft_max_price = requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString()
                    }else{
                        it.soft_min_price = requireView().findViewById<LastInputEditText>(R.id.tvSoftMaxPrice).text.toString()
                        it.soft_max_price = requireView().findViewById<LastInputEditText>(R.id.tvSoftMinPrice).text.toString()
                    }
                }
            }
            
        }
        // Reached only when no early return above fired. It passes the constant 4 together with
        // the updated bean.
        setCompanyServiceListener?.setCompanyService(4, serviceInfo)
    }
}
