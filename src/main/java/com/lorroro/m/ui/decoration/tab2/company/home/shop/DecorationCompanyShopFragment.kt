/*
 * Lists a decoration company's shops in a vertical RecyclerView, with data from the
 * activity-scoped DecorationCompanyViewModel. onCreate reads the arguments. onViewCreated attaches
 * the adapter, asks the view model to load the shop list, then observes it and passes each emitted
 * value to the adapter. Phone taps log a tracking event and open a virtual-number dialog; the
 * dialog-phone listener first asks for confirmation. Location taps open the link stored on the
 * tapped view, or offer the system location settings when there is none.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.shop

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyShopBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.settings.GpsSettings
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.mobile.utils.DialogUtil

class DecorationCompanyShopFragment : BaseFragment<FragmentDecorationCompanyShopBinding>() {


    /**
     * The adapter is lazy, so it is first built in onViewCreated. By then the listener properties
     * declared further down are already initialised and the context is available.
     */
    private val mAdapter by lazy {
        DecorationCompanyShopAdapter(
            requireContext(),
            phoneClickListener,
            locationClickListener,
            dialogPhoneClickListener
        )
    }
    /**
     * The view model is scoped to the host activity, so its shop and user data are shared with
     * other fragments of that activity.
     */
    private val mViewModel: DecorationCompanyViewModel by activityViewModels()
    private var mUid = ""

    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    companion object {
        /**
         * The info is stored under "arg_ana", the key onCreate reads back.
         */
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo): DecorationCompanyShopFragment {
            val fragment = DecorationCompanyShopFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_ana", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bindViewModel() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // A later non-empty emission replaces the whole list.
        mViewModel.getShopInfo().observe(viewLifecycleOwner, { shopInfo ->
            mAdapter.updateShops(shopInfo)
        })
    }

    /**
     * Logs the click with the company uid and the act_from value from the view model, then runs
     * the shared phoneClick flow.
     */
    private val phoneClickListener =
        View.OnClickListener {
            (ApiProxyFactory.getProxy(GioApi::class.java)).trackObjectReferPage("decoration_homepage_shop_phone_click",mViewModel.getUserInfo()?.uid, mViewModel.fromAnalysisInfo.act_from,"decoration_homepage")


            phoneClick()
        }
    /**
     * Asks for confirmation first. Only the positive button logs the same event and calls
     * phoneClick; the negative button just dismisses.
     */
    private val dialogPhoneClickListener =
        View.OnClickListener {

            val dialog =  AlertDialog.Builder(viewBinding.root.context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("了解更多门店信息，请咨询装修顾问")
                .setNegativeButton("取消") { dialog, which ->
                    // 取消按钮的点击事件处理
                    dialog.dismiss()
                }
                .setPositiveButton("拨打") { dialog, which ->
                    (ApiProxyFactory.getProxy(GioApi::class.java)).trackObjectReferPage("decoration_homepage_shop_phone_click",mViewModel.getUserInfo()?.uid, mViewModel.fromAnalysisInfo.act_from,"decoration_homepage")
                    phoneClick()
                    // 确定按钮的点击事件处理
                }.create()
            dialog.show()

        }


    private val locationClickListener =
        View.OnClickListener {
            // Logs the location event whenever the fragment is attached to an activity, even when
            // the location is empty.
            fun locationClick(location: String) {
                activity?.let {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPage("decoration_homepage_location_click", "decoration_homepage")
                    // A non-empty string is treated as a link and routed with this fragment's
                    // analysis info. An empty one leads to the location-settings prompt.
                    if (location.isNotEmpty()) {

                        LinkRouter.openLink(
                            context,
                            location,
                            "userDetail",
                            mFromAnalysisInfo,
                            null
                        )

                    } else {
                        context?.let {


                            val dialog= AlertDialog.Builder(it, R.style.HHZAlerDialogStyle)
                                .setTitle("定位未开启")
                                .setMessage("请在系统中开启定位服务")
                                .setNegativeButton("暂不") { dialog, which ->
                                    // 取消按钮的点击事件处理
                                    dialog.dismiss()
                                }
                                .setPositiveButton("去设置") { dialog, which ->
                                    GpsSettings.open(it)
                                    dialog.dismiss()
                                    // 确定按钮的点击事件处理
                                }.create()
                            dialog.show()

                        }



                    }

                }
            }
            // The link is the String tag under R.id.tag_item. A missing or non-String tag becomes
            // "" and so shows the settings dialog.
            locationClick(it.getTag(R.id.tag_item) as? String ?: "")
        }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUid = it.getString("arg_user") ?: ""
            mFromAnalysisInfo =
                it.getParcelable("arg_ana")
        }
    }

    /**
     * The list must have its layout manager and adapter before the load and observation start, so
     * updates have somewhere to land.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            rvMain.layoutManager = LinearLayoutManager(rvMain.context, RecyclerView.VERTICAL,false)
            rvMain.adapter = mAdapter
        }
        mViewModel.loadShopList()
        bindViewModel()
    }

    // Opens the virtual number dialog unless the user still has to bind a phone first
    private fun phoneClick() {
        // Sets the source label on this fragment's analysis info. The dialog below is given the
        // view model's info instead.
        mFromAnalysisInfo?.from = "decoration_rendering_detail"
        // When the helper reports that a phone still has to be bound, no dialog is shown.
        if (!DialogUtil.checkBindPhoneRequired(activity)) {

            val companyUserInfo = mViewModel.getUserInfo()
            // With no user info loaded, the phone and uid fall back to empty strings.
            var companyPhone = companyUserInfo?.phone ?: ""
            val companyUid = companyUserInfo?.uid ?: ""
            // showNow commits the dialog at once on the child fragment manager, tagged with the
            // dialog's class name.
            VirtualPhoneModifyDialog.newInstance(
                companyPhone,
                companyUid,
                3,
                1,
                mViewModel.fromAnalysisInfo
            )
                .showNow(childFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
        }
    }
}
