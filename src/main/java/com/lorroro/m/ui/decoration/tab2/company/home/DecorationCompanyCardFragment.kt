/*
 * Shows a decoration company's home-page cards in a vertical RecyclerView, built from a uid and a
 * list entity passed in through fragment arguments. onCreate reads those arguments; onViewCreated
 * subscribes to the activity-scoped DecorationCompanyViewModel and then builds the adapter,
 * handing it every click listener declared here. Each listener reads its item back from view tags
 * (R.id.tag, tag_item, tag_id, tag_type) and then routes, opens a dialog or sends a tracking
 * event. ViewModel events change the shared data list in place and ask the adapter to redraw the
 * affected rows or refresh the question list.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DecoStoreInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ImCostomInfo
import com.entity.ShareBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyCardBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.listener.OnNoDoubleClickListener
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryBookInfo
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil

class DecorationCompanyCardFragment : BaseFragment<FragmentDecorationCompanyCardBinding>() {
    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with the
     * activity and any sibling fragment using activityViewModels.
     */
    private val viewModel: DecorationCompanyViewModel by activityViewModels()
    /**
     * Company uid from the arguments; only the consult and book-more listeners use it, while the
     * other listeners take the uid from viewModel.getUserInfo().
     */
    private var uid: String? = ""
    /**
     * Card list from the arguments; the discount observers mutate items of its first entry in
     * place, and those changes are what the adapter then redraws.
     */
    private var data: DecorationCompanyListEntity? = null
    /**
     * Created once in createAndNotifyAdapter and kept after onDestroyView, so a recreated view
     * reuses the same adapter instance.
     */
    private var adapter: DecorationCompanyCardAdapter? = null

    /**
     * Expects a ContentInfo under R.id.tag; any other tag value fails the safe cast and the click
     * does nothing.
     */
    private val mArticleClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val content = v.getTag(R.id.tag)
        val contentInfo = content as? ContentInfo
        contentInfo?.let {
            RouteNavigator.toArticleDetailWithStatSign("userDetail", null, it.article.article_info.aid, viewModel.fromAnalysisInfo, false, it.statSign)
        }
    }

    /**
     * The link is opened first and tracking runs afterwards, so a view with only a tag_type still
     * tracks; a type outside the three cases only opens the link.
     */
    private val mLinkClickListener by lazy {
        View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            val link = v.getTag(R.id.tag_item) as? String
            link?.run {
                LinkRouter.openLink(context, this, "userDetail", viewModel.fromAnalysisInfo, null)
            }

            val type = v.getTag(R.id.tag_type) as? String ?: ""
            when (type) {
                "decoration_company" -> {
                    val proxy = ApiProxyFactory.getProxy(GioApi::class.java)
                    proxy.trackObjectUserPage("decoration_homepage_package_list", "", currentUserUid(), "decoration_homepage")
                }
                "article" -> {
                    val proxy = ApiProxyFactory.getProxy(GioApi::class.java)
                    proxy.trackObjectUserPage("decoration_homepage_article_list", "", currentUserUid(), "decoration_homepage")
                }
                "decoration_effect" -> {
                    val proxy = ApiProxyFactory.getProxy(GioApi::class.java)
                    proxy.trackObjectUserPage("decoration_homepage_rendering_list", "", currentUserUid(), "decoration_homepage")
                }
            }
        }
    }

    private val mMealClickListener by lazy {
        View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            // The tag holds the package id; without it nothing is routed.
            val packageId = v.getTag(R.id.tag_item) as? String
            packageId?.run {
                RouteNavigator.toComboDetail("decoration_homepage", this, "")
            }
        }
    }

    /**
     * Both tags are cast with a plain as String, so the view must carry a String under R.id.tag
     * (the session title) and R.id.tag_id (the question id) or the click throws.
     */
    private val startTalkForQuestionListClickListener = object : OnNoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            val entity = v.getTag(R.id.tag) as String
            val qid = v.getTag(R.id.tag_id) as String

            // Every status callback is empty, so this listener does not react to start, failure or
            // jump results.
            val talkHelper = IMTalkHelper(activity, viewModel.getUserInfo(), object : IMTalkHelper.IMTalkStatusListener {
                override fun onStart() {}
                override fun onUserCheckFailed(imUserCheckInfo: IMUserCheckInfo?) {}
                override fun onError(msg: String?) {}
                override fun onJumped() {}
            })
            val customInfo = ImCostomInfo()
            val shareBean = ShareBean()
            shareBean.session_title = entity
            customInfo.type = ImCostomInfo.TYPE_COSTOM_TEXT
            customInfo.im = shareBean

            talkHelper.setImCustomInfo(customInfo)
            // The title is written to shared preferences before start(), so it is already stored
            // when the chat is launched.
            SpUtils.putString(context, AppConstants.SP_KEY_SESSION_TITLE, shareBean.session_title)

            talkHelper.start()
            // Tracking runs right after start() and does not wait for the IM outcome.
            viewModel.trackAsk(qid)
        }
    }

    private val mEffectClickListener by lazy {
        View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            val id = v.getTag(R.id.tag_item) as? String
            id?.run {
                RouteNavigator.toEffectDetail("decoration_homepage", this, "")
            }
        }
    }

    /**
     * The Int tag is the select type passed to the verify-phone dialog; inside run, this refers to
     * that Int.
     */
    private val mConsultClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val selectType = v.getTag(R.id.tag_item) as? Int
        selectType?.run {
            val info = FromAnalysisInfo()
            info.act_params?.put("page", "decoration_homepage")
            // Package and rendering ids are left blank because this consultation is not tied to a
            // single package or rendering.
            info.act_params?.put("decoration_package_id", "")
            info.act_params?.put("decoration_rendering_id", "")

            DecoCompanyVerifyPhoneDialog.newInstance(uid!!, this, "", info).showNow(childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
        }
    }

    private val mClickActivityListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
    }

    private val mClickPhoneListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // Stops here whenever checkBindPhoneRequired returns true, so neither tracking nor the
        // dialog happens in that case.
        if (DialogUtil.checkBindPhoneRequired(v.context)) {
            return@OnClickListener
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferPage("decoration_homepage_bar_phone_click", viewModel.getUserInfo()?.uid, viewModel.fromAnalysisInfo.act_from, "decoration_homepage")
        // Missing user info yields empty phone and uid strings instead of null.
        val phone = viewModel.getUserInfo()?.phone ?: ""
        val uid = viewModel.getUserInfo()?.uid ?: ""
        VirtualPhoneModifyDialog
                .newInstance(phone, uid, 2, 1, viewModel.fromAnalysisInfo)
                .showNow(
                        childFragmentManager,
                        VirtualPhoneModifyDialog::class.java.simpleName)
    }

    /**
     * Expects a DecorationDiscounts under tag_item; a missing tag returns early, but a tag of
     * another type makes the cast throw.
     */
    private val mClickReceiveListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val activity = (v.getTag(R.id.tag_item) ?: return@OnClickListener) as HZUserInfo.DecorationDiscounts
        // Users who cannot receive discounts (see isCannotReceveDiscount) get no feedback at all.
        if (isCannotReceveDiscount()) {
            return@OnClickListener
        }

        // The received flag is set by the getToastEvent2 observer, so after a successful claim a
        // second tap shows this toast instead of the dialog.
        if (activity.received) {
            ToastUtil.showToastText(view?.context, "已领取过，请在通知消息中查看")
        } else {
            val uid = viewModel.getUserInfo()?.uid ?: ""
            DecoCompanyVerifyPhoneDialog.newInstance(uid, activity.service_type, activity.activity_id, viewModel.fromAnalysisInfo).showNow(childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectReferTypeEvent("decoration_homepage_promotion_click", viewModel.getUserInfo()?.uid, viewModel.fromAnalysisInfo.act_from, "decoration_homepage", activity.service_type)
        }
    }

    /**
     * The deep link goes through the application context, and only when detailLink is neither null
     * nor empty.
     */
    private val mBookClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val book = v.getTag(R.id.tag_item) ?: return@OnClickListener
        book as DiaryBookInfo
        if (!book.detailLink.isNullOrEmpty()) {
            DeepLinkRouter.routeUrl(JApplication.getInstance().appContext, book.detailLink)
        }
    }

    private val mBookingClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // The tag is the service type as an Int; the activity id passed to the dialog stays empty
        // because this is a plain booking.
        val serviceType = v.getTag(R.id.tag_item) ?: return@OnClickListener
        serviceType as Int
        val uid = viewModel.getUserInfo()?.uid ?: ""
        DecoCompanyVerifyPhoneDialog.newInstance(uid, serviceType, "", viewModel.fromAnalysisInfo).showNow(childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
    }

    private val mBookMoreClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // Location is sent as "lat,lng", e.g. "31.2,121.4" for lat 31.2 and lng 121.4.
        RouteNavigator.toConstructionNote("", uid, 1, viewModel.getUserInfo(), viewModel.fromAnalysisInfo, "${viewModel.getLat()},${viewModel.getLng()}")
    }

    private val mAddressClickListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        v.getTag(R.id.tag_item) ?: return@OnClickListener
        val info = v.getTag(R.id.tag_item) as DecoStoreInfo
        // Returns before tracking when the fragment is no longer attached to an activity.
        activity ?: return@OnClickListener
        ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPage("decoration_homepage_location_click", "decoration_homepage")
        if (!info.link.isNullOrEmpty()) {
            LinkRouter.openLink(context, info.link, "userDetail", viewModel.fromAnalysisInfo, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString with a default gives "" when the uid key is absent; data stays null if no
        // parcelable was stored.
        arguments?.let {
            uid = it.getString(ARG_DECORATION_COMPANY_CARD_UID, "")
            data = it.getParcelable(ARG_DECORATION_COMPANY_CARD_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists, but LiveData delivers values only
        // once the view lifecycle is started, by which time initRecycleView has assigned the
        // adapter.
        bindViewModel()
        initRecycleView()
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's reference to it before the view is
        // destroyed; the field itself is kept for reuse.
        viewBinding.rvCardList.adapter = null
        super.onDestroyView()
    }

    private fun bindViewModel() {
        viewModel.getSignal().observe(viewLifecycleOwner, {
            viewBinding.rvCardList.scrollToPosition(0)
        })

        // 如果提问更新
        viewModel.getQuestionList().observe(viewLifecycleOwner, {
            adapter?.updateQuestionList(it)
        })

        viewModel.getMessage().observe(viewLifecycleOwner, {
            // The emitted value is an activity id; only a first card of type 12 with activity_info
            // is searched for a discount with that id.
            if (data != null && data!!.list.firstOrNull()?.type == 12) {
                if (data!!.list[0].activity_info != null) {
                    val discountsList = data!!.list[0].activity_info!!.activity_list
                    if (discountsList != null && discountsList.isNotEmpty()) {
                        val isExist = discountsList.any { discount -> it == discount.activity_id }
                        if (isExist) {
                            // Only row 0 is redrawn, with the list size passed as the change
                            // payload.
                            adapter?.notifyItemChanged(0, discountsList.size)
                        }
                    }
                }
            }
        })

        // 领取成功的的活动
        viewModel.getToastEvent2().observe(viewLifecycleOwner, {
            // The emitted value is the id of a successfully claimed activity.
            if (data != null && data!!.list.firstOrNull()?.type == 12) {
                LogUtils.error("linfeng", data!!.list[0].activity_info?.activity_list.toString())
                if (data!!.list[0].activity_info != null) {
                    val discountsList = data!!.list[0].activity_info!!.activity_list
                    if (discountsList != null && discountsList.isNotEmpty()) {
                        val activity = discountsList.firstOrNull { discount -> it == discount.activity_id }
                        if (activity != null) {
                            // Mutates the discount object shared with the adapter; with three
                            // discounts, rows 0 to 2 are then refreshed.
                            activity.received = true
                            adapter?.notifyItemRangeChanged(0, discountsList.size)
                        }
                    }
                }
            }
        })
    }

    /**
     * The flags isSelf, isShowIm and isCannotReceveDiscount are captured once at construction and
     * are not recomputed for a reused adapter.
     */
    private fun createAndNotifyAdapter(): DecorationCompanyCardAdapter {
        if (adapter == null) {
            adapter = DecorationCompanyCardAdapter(requireContext(), viewModel.isSelf(), isShowIm(), isCannotReceveDiscount(), mArticleClickListener, mConsultClickListener, mLinkClickListener, mMealClickListener, mEffectClickListener, startTalkForQuestionListClickListener, mBookClickListener, mBookingClickListener, mBookMoreClickListener, mAddressClickListener, mClickActivityListener, mClickReceiveListener, mClickPhoneListener)
        }
        // An empty or null list skips setData, leaving whatever data the adapter already holds.
        data?.list?.let {
            if (it.isNotEmpty()) {
                adapter?.setData(it)
            }
        }
        return adapter!!
    }

    private fun initRecycleView() {
        viewBinding.rvCardList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvCardList.adapter = createAndNotifyAdapter()
        // Disabling nested scrolling lets an enclosing scrolling parent drive the scroll of this
        // list.
        viewBinding.rvCardList.isNestedScrollingEnabled = false
    }

    private fun isCannotReceveDiscount(): Boolean {
        val userInfo = currentUserInfo()
        // True on the company's own page, for designer or company accounts as judged by
        // HZUserInfo, or for user type "1".
        return viewModel.isSelf() || HZUserInfo.isDesignerIncludeCompany(userInfo) || TextUtils.equals(userInfo.type, "1")
    }

    private fun isShowIm(): Boolean {
        val userInfo = currentUserInfo()
        // IM entry points are enabled only for user types "0" and "3".
        return userInfo.type == "0" || userInfo.type == "3"
    }

    companion object {
        const val ARG_DECORATION_COMPANY_CARD_UID = "arg_decoration_company_card_uid"
        const val ARG_DECORATION_COMPANY_CARD_DATA = "arg_decoration_company_card_data"

        @JvmStatic
        fun newInstance(uid: String, data: DecorationCompanyListEntity): DecorationCompanyCardFragment {
            val fragment = DecorationCompanyCardFragment()
            val bundle = Bundle()
            bundle.putString(ARG_DECORATION_COMPANY_CARD_UID, uid)
            bundle.putParcelable(ARG_DECORATION_COMPANY_CARD_DATA, data)
            fragment.arguments = bundle

            return fragment
        }
    }
}
