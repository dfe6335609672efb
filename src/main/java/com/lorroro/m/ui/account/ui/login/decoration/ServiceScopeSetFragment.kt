/*
 * Shows a fixed list of three service scopes, pre-checks the ones named in a string argument and
 * passes the checked entries to the host activity when confirm is tapped. newInstance stores the
 * arguments, onCreate reads them, onAttach keeps the host as listener when it implements
 * EditServiceScopeListener, and onViewCreated builds the list, sets the adapter and wires both
 * buttons. The adapter reports check changes through checkConfirmStateListener, which re-evaluates
 * whether confirm is enabled, and the from argument picks the back icon and the confirm label.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.ServiceScope
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.setting.ChooseServiceScopeFragment
import com.lorroro.m.ui.setting.ServiceScopeAdapter
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager

class ServiceScopeSetFragment : BaseLifeCycleSupportFragment() {
    /**
     * Held on the fragment rather than the view, so entries and their checked flags outlive a
     * rebuilt view; the emptiness test in onViewCreated relies on this to fill and pre-check the
     * list only once per fragment instance.
     */
    private val dataList = ArrayList<ServiceScope>()
    /**
     * Raw text of the pre-selected ids; findCheckedItem replaces it with its trimmed form.
     */
    private lateinit var checkedScope:String
    private var from:String? = null
    private var adapter: ServiceScopeAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached to a host
     * that implements the interface.
     */
    private var editServiceScopeListener: EditServiceScopeListener? = null

    fun interface EditServiceScopeListener {
        fun confirmServiceScope(serveicAreas: List<ServiceScope>)
    }

    override fun getFragmentLayout(): Int {
        return 2131558808
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is EditServiceScopeListener){
            editServiceScopeListener = activity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, which makes findCheckedItem leave every
        // entry unchecked.
        checkedScope = arguments?.getString(ARGS_SERVICE_SCOPE)?:""
        from = arguments?.getString(ARGS_FROM)
    }

    override fun onDetach() {
        super.onDetach()
        editServiceScopeListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(context)
        wrapContentLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvServeciArea).layoutManager = wrapContentLinearLayoutManager
        // The adapter shares dataList, so checking a row changes the same objects that
        // getCheckedData filters.
        adapter = ServiceScopeAdapter(context, dataList, checkConfirmStateListener)
        if (dataList.isEmpty()) {
            initData()
            findCheckedItem()
        }
        initConfirmBtn()
        requireView().findViewById<RecyclerView>(R.id.rvServeciArea).adapter = adapter
        requireView().findViewById<TextView>(R.id.tvConfirm).setTextColor(resources.getColorStateList(2131100143))
        // Any other from value, including null, keeps the icon and label from the layout.
        if (TextUtils.equals(from, ARGS_FROM_USER_SETTING)){
            requireView().findViewById<ImageView>(R.id.ivBack).setImageResource(2131689956)
            requireView().findViewById<TextView>(R.id.tvConfirm).text = "确定"
        }else if (TextUtils.equals(from, ARGS_FROM_REGISTER)){
            requireView().findViewById<ImageView>(R.id.ivBack).setImageResource(2131689513)
            requireView().findViewById<TextView>(R.id.tvConfirm).text = "下一步"
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled = getCheckedData().isNotEmpty()
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this))
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener(ConfirmClickListener(this))
    }

    private class ConfirmClickListener(private val fragment: ServiceScopeSetFragment):View.OnClickListener{
        override fun onClick(v: View?) {
            // Does nothing when the host does not implement the listener; otherwise it receives
            // only the checked entries, in list order.
            fragment.editServiceScopeListener?.confirmServiceScope(fragment.getCheckedData())
        }
    }

    private class BackClickListener(private val fragment: ServiceScopeSetFragment):View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.activity?.onBackPressed()
        }
    }

    private fun findCheckedItem() {
        // Expects the bracketed list form: for "[1, 3]" the trim gives "1, 3", the split gives "1"
        // and "3", and the entries with ids 1 and 3 are checked. Ids with no matching entry are
        // ignored.
        if (!TextUtils.isEmpty(checkedScope) && dataList.size > 0){
            // drop the first and last character, then split the remaining ids
            checkedScope = checkedScope.substring(1, checkedScope.length-1)
            val split = checkedScope.split(", ")
            if (split.size > 0){
                split.forEach { scope ->
                    for (serviceScope in dataList) {
                        if (TextUtils.equals(scope, "${serviceScope.id}")){
                            serviceScope.isChecked = true
                            // initData gives each entry a distinct id, so the scan can stop at the
                            // first match.
                            break
                        }
                    }
                }
            }
        }
    }

    private fun getCheckedData():List<ServiceScope> {
        return dataList.filter {
            it.isChecked
        }
    }

    /**
     * Keeps confirm enabled only while at least one entry is checked; runs at setup and after each
     * change the adapter reports.
     */
    private fun initConfirmBtn() {
        val checkedData = getCheckedData()
        requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled = checkedData.isNotEmpty()
    }


    private val checkConfirmStateListener = object :ChooseServiceScopeFragment.ConfirmStateListener{
        override fun refreshConfirmState() {
            initConfirmBtn()
        }
    }

    /**
     * These numeric ids are what findCheckedItem compares against the text of the argument.
     */
    private fun initData() {
        ServiceScope().apply {
            this.id = 1
            this.name = "全包装修"
            dataList.add(this)
        }
        ServiceScope().apply {
            this.id = 2
            this.name = "半包装修"
            dataList.add(this)
        }
        ServiceScope().apply {
            this.id = 3
            this.name = "软装服务"
            dataList.add(this)
        }
    }

    companion object {
        /**
         * Either value may be null; a null scope leaves nothing pre-checked and a null from keeps
         * the layout's default back icon and label.
         */
        fun newInstance(from:String?, serviceScope:String?): ServiceScopeSetFragment {
            val designerIntroFragment = ServiceScopeSetFragment()
            val args = Bundle()
            args.putString(ARGS_SERVICE_SCOPE, serviceScope)
            args.putString(ARGS_FROM, from)
            designerIntroFragment.arguments = args
            return designerIntroFragment
        }
        private const val ARGS_SERVICE_SCOPE = "serviceScope"
        const val ARGS_FROM = "from"
        const val ARGS_FROM_USER_SETTING = "from_user_setting"
        const val ARGS_FROM_REGISTER = "from_register"
    }


}
