/*
 * Shows a vertical list of a decoration company's stores, fed from the combo list of a view model
 * shared with the activity, and reacts to taps on list items. The adapter gets three listeners.
 * One logs an analytics event and opens a virtual phone dialog. Another asks for confirmation
 * before doing the same. The third opens a location route, or prompts the user to turn on
 * location. The toast signal only scrolls the list back to the top.
 */
package com.lorroro.m.ui.decoration.company.home.shop

import com.lorroro.m.analysis.ServiceLocator

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyComboBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.decoration.company.home.DecorationCompanyViewModel
import com.lorroro.m.ui.decoration.company.widget.DecoCompanyVirtualPhoneDialog
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.SettingsNavigator

class DecorationCompanyShopFragment : BaseFragment<FragmentDecorationCompanyComboBinding>() {
    companion object {
        /**
         * Only the analysis info is put into the arguments, under the same "arg_ana" key that
         * onCreate reads back.
         */
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo): DecorationCompanyShopFragment {
            val fragment = DecorationCompanyShopFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_ana", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is lazy because the three listeners are declared further down, and an eager initializer
     * would run before they are set. First access happens in onViewCreated, where the fragment is
     * attached, so context!! holds.
     */
    private val mAdapter: DecorationCompanyShopAdapter by lazy {
        DecorationCompanyShopAdapter(context!!, phoneClickListener, locationClickListener, dialogPhoneClickListener)
    }
    // Shared with the hosting activity
    private val mViewModel: DecorationCompanyViewModel by activityViewModels()
    private var mUid = ""

    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "arg_user" entry leaves mUid as the empty string.
            mUid = it.getString("arg_user") ?: ""
            mFromAnalysisInfo = it.getParcelable<FromAnalysisInfo>("arg_ana")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.mainRecyclerView.layoutManager =
            LinearLayoutManager(viewBinding.mainRecyclerView.context, RecyclerView.VERTICAL, false)

        viewBinding.mainRecyclerView.adapter = mAdapter

        bindViewModel()

    }


    /**
     * Called from onViewCreated, so each new view gets observers tied to viewLifecycleOwner, which
     * removes them when that view is destroyed.
     */
    private fun bindViewModel() {
        mViewModel.comboListData.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter's data with it.data.list.
            mAdapter.setData(it.data.list)
        })

        mViewModel.toastSignal.observe(viewLifecycleOwner, Observer {
            // The payload is ignored; any emission scrolls back to the first item.
            viewBinding.mainRecyclerView.scrollToPosition(0)
        })
    }


    /**
     * This is the confirm-first variant: the analytics click and the phone dialog happen only when
     * the positive button is pressed, and cancel just dismisses.
     */
    private val dialogPhoneClickListener = View.OnClickListener {
        AlertDialog.Builder(viewBinding.root.context, R.style.app_dialog_alert)
            .setTitle(R.string.dialog_title)
            .setMessage("了解更多门店信息，请咨询装修顾问")
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("拨打") { _, _ ->
                ServiceLocator.create(AnalyticsEvents::class.java).clickWithUser(
                    "decoration_homepage_shop_phone_click",
                    mViewModel.userInfo?.uid,
                    mViewModel.fromAnalysisInfo.act_from,
                    "decoration_homepage"
                )
                phoneClick()

            }
            .create()
            .show()
    }



    private fun phoneClick() {

        mFromAnalysisInfo?.from = "decoration_rendering_detail"
        // No dialog is shown when DialogUtils.isIntercepted reports true for the activity. A
        // missing phone or uid becomes an empty string, and showNow commits the dialog at once,
        // tagged with the class's simple name.
        if (!DialogUtils.isIntercepted(activity)) {
            DecoCompanyVirtualPhoneDialog.newInstance(
                mViewModel.userInfo?.phone ?: "",
                mViewModel.userInfo?.uid ?: "",
                3,
                mViewModel.fromAnalysisInfo
            ).showNow(childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
        }
    }

    /**
     * This is the direct variant: it logs the same event as the confirming dialog, then calls
     * phoneClick without asking.
     */
    private val phoneClickListener = View.OnClickListener {
        ServiceLocator.create(AnalyticsEvents::class.java).clickWithUser("decoration_homepage_shop_phone_click", mViewModel.userInfo?.uid, mViewModel.fromAnalysisInfo.act_from, "decoration_homepage")
        phoneClick()
    }

    private val locationClickListener = View.OnClickListener { view ->
        var location = view.getTag(R.id.tag_location2) as? String ?: ""
        // Nothing runs, not even analytics, when the fragment has no activity.
        activity?.apply {
            // Logged before the branch, so it counts taps both with and without a location.
            ServiceLocator.create(AnalyticsEvents::class.java).click("decoration_homepage_location_click","decoration_homepage")

            if (location.isNotEmpty()) {
                // A non-empty location is passed to Router with the "userDetail" marker and this
                // fragment's analysis info.
                Router.navigate(context, location, "userDetail", mFromAnalysisInfo, null)

            } else {
                // With an empty location, a dialog says location is off and offers to open system
                // settings; it is skipped if the fragment has no context.
                context?.let { ctx ->
                    AlertDialog.Builder(ctx, R.style.app_dialog_alert)
                        .setTitle("定位未开启")
                        .setMessage("请在系统中开启定位服务")
                        .setNegativeButton("暂不") { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton("去设置") { dialog, _ ->
                            SettingsNavigator.openSettings(activity)
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }

            }

        }

    }
}
