/*
 * Shows a vertical list of decoration-company shops, fed by a ViewModel shared with the hosting
 * activity, and handles the list's phone and location taps. Callers build it through newInstance,
 * whose FromAnalysisInfo argument is read back in onCreate. onViewCreated then attaches the
 * adapter and starts observing: package-list updates replace the adapter data, and detail updates
 * scroll back to the top. Phone taps, either direct or after a confirmation dialog, log an
 * analytics event and open the virtual phone dialog. Location taps either route to a user detail
 * page or offer the system location settings.
 */
package com.lorroro.m.ui.decorationCompany

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyComboBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.LocationSettingsUtil

class DecorationCompanyShopFragment : BaseFragment<FragmentDecorationCompanyComboBinding>() {
    private var mUid: String = ""
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Both producers go through requireActivity, so this instance lives in the activity's store
     * and is shared with it; the property must not be read before the fragment is attached.
     */
    private val mViewModel: DecorationCompanyViewModel by createViewModelLazy(DecorationCompanyViewModel::class, storeProducer = ActivityViewModelStoreProvider(this), factoryProducer = ActivityViewModelFactoryProvider(this))

    companion object {
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo): DecorationCompanyShopFragment {
            val demandStoreDetailFragment = DecorationCompanyShopFragment()
            val bundle = Bundle()
            // The key must match the one onCreate reads back.
            bundle.putParcelable("arg_ana", fromAnalysisInfo)
            demandStoreDetailFragment.arguments = bundle
            return demandStoreDetailFragment
        }
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register duplicates.
        mViewModel.packageListLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter.setData(it.data.list)
        })
        mViewModel.detailLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.recyclerView.scrollToPosition(0)
        })

    }

    private
    /**
     * Lazy so that the listener properties declared below are already initialised when
     * onViewCreated first reads the adapter; an eager initialiser here would receive them before
     * they are assigned.
     */
    val mAdapter by lazy {
        DecorationCompanyShopAdapter(
            context!!,
            phoneClickListener,
            locationClickListener,
            dialogPhoneClickListener
        )
    }
    private val phoneClickListener = View.OnClickListener {
        ServiceLocator.get<AnalyticsTracker>(com.lorroro.m.analysis.AnalyticsTracker::class.java).trackUserEvent(
            "decoration_homepage_shop_phone_click", mViewModel.userInfo?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage")
        phoneClick()
    }
    private val dialogPhoneClickListener = View.OnClickListener {
        // Asks for confirmation first; only the positive button logs the event and calls
        // phoneClick.
        val alertDialog = AlertDialog.Builder(viewBinding.root.context, 2131951913)
            .setTitle(2131886973)
            .setMessage("了解更多门店信息，请咨询装修顾问")
            .setNegativeButton("取消", DismissDialogListener)
            .setPositiveButton("拨打") { p0, p1 ->
                ServiceLocator.get<AnalyticsTracker>(com.lorroro.m.analysis.AnalyticsTracker::class.java).trackUserEvent(
                    "decoration_homepage_shop_phone_click", mViewModel.userInfo?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage")
                phoneClick()
            }
            .create()
        alertDialog.show()
    }
    private val locationClickListener = View.OnClickListener {
        // A missing or non-String tag becomes an empty uid, which selects the location-settings
        // branch below.
        val uid = it.getTag(R.id.tag_string) as? String ?: ""
        // Returns before logging anything when the fragment is detached.
        if (activity == null) return@OnClickListener
        ServiceLocator.get<AnalyticsTracker>(com.lorroro.m.analysis.AnalyticsTracker::class.java).trackEvent("decoration_homepage_location_click", "decoration_homepage")
        if (uid.isNotEmpty()) {
            Router.start(
                context, uid, "userDetail", mFromAnalysisInfo, null)
        } else {
            context?.apply {
                val alertDialog = AlertDialog.Builder(this, 2131951913)
                    .setTitle("定位未开启").setMessage("请在系统中开启定位服务")
                    .setNegativeButton("暂不", DismissLocationDialogListener)
                    .setPositiveButton("去设置") { dialog, whitch ->
                        LocationSettingsUtil.openLocationSettings(activity)
                        dialog.dismiss()
                    }.create()
                alertDialog.show()
            }
        }
    }
    private fun phoneClick() {
        // Takes effect only when an analysis info arrived in the arguments.
        mFromAnalysisInfo?.apply {
            from = "decoration_rendering_detail"
        }
        // The dialog opens only when shouldIntercept returns false; a null userInfo yields an
        // empty phone and uid, and showNow commits the dialog synchronously.
        if (!DialogUtils.shouldIntercept(activity)) {
            DecoCompanyVirtualPhoneDialog.newInstance(mViewModel.userInfo?.phone
                    ?: "", mViewModel.userInfo?.uid ?: "", 3,mViewModel.fromAnalysisInfo)
                    .showNow(childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mUid = getString("arg_user").orEmpty()
            mFromAnalysisInfo = getParcelable("arg_ana")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        bindViewModel()
    }


}
