/*
 * Shows a decoration company's profile page: a banner of head images and video, follow, blacklist
 * and report actions, service tags, price, coupons, the nearest store and a four-tab pager. Most
 * state lives in the activity-scoped DecorationCompanyViewModel (userInfo, isCollected,
 * fromAnalysisInfo, evaluationNum). Follow and blacklist calls go through a fragment-scoped
 * UserOperationSuspendViewModel, and LiveData observers write their results back into userInfo.
 * onViewCreated registers the observers first, then asks for location, builds the banner list and
 * the main view, and loads the evaluation count. Many click and scroll handlers are separate
 * classes that receive the binding and this fragment, so several members here are internal or
 * public for them.
 */
package com.lorroro.m.ui.decorationCompany

import com.lorroro.m.utils.ToastUtil
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import cn.jzvd.JZVideoPlayer
import com.baidu.location.BDLocation
import com.entity.ApiShareInfo
import com.entity.DecoStoreInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.ServiceInfo
import com.entity.ShareInfoWithAna
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.analytics.AnalyticsHelper
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.databinding.ItemDecorationCompanyCouponBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.userCenter.evaluate.ui.EvaluateListFragment
import com.lorroro.m.ui.userCenter.evaluation.entity.EvaluateType
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.AttentionChecker
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.m.widget.ConsultCardBinder
import com.lorroro.m.widget.HhzVideoPlayer
import com.lorroro.piclooker.imageloader.ImageLoader

class DecorationCompanyFragment : BaseFragment<FragmentDecorationCompanyBinding>() {
    /**
     * Pixel size of one dp, computed on first read, so the fragment must have a context by then.
     * Every margin, padding and icon size in this class is a multiple of it. For example, with dp1
     * = 3, a tag's right margin is 3 * 4 = 12 px.
     */
    internal val dp1 by lazy {
        DisplayUtils.dp2px(context, 1f)
    }

    /**
     * Set in initVp only when userInfo exists, and stays null otherwise. onRefreshEvaluate reaches
     * the evaluation page through it.
     */
    private var decorationCompanyAdapter: DecorationCompanyAdapter? = null

    /**
     * Passed to ConsultCardBinder.bind when initView binds the head view. It is public, so code
     * outside this class can change it.
     */
    var mAppBarShowUser = false

    /**
     * Becomes true when a location update arrives, and false when permission is denied or no
     * location provider is enabled.
     */
    private var mHasLocationPermission = false
    /**
     * The latest result from recentStoreLiveData. The error observer does not clear it, so
     * initStore then redraws from the previous value, or from null if none arrived.
     */
    private var mStoreInfo: DecoStoreInfo? = null

    /**
     * Callbacks from the head card: onMore opens the share board with extra operation items, and
     * onBack forwards to the activity's back handling.
     */
    private val mHeadClickListener: ConsultCardBinder.OnHeadClickListener by lazy {
        object : ConsultCardBinder.OnHeadClickListener {
            override fun onMore(view: View) {
                // The drawable ids double as operation keys; onOtherOperationClickListener matches
                // the clicked item's tag against the same two ids.
                val optId = ArrayList<Int>()
                val optText = ArrayList<String>()
                optId.add(R.drawable.ic_share_black)
                optId.add(R.drawable.ic_share_report)

                // The labels are added only when isCollected is false. The first label depends on
                // is_ban: any nonzero value offers removal from the blacklist, and 0 or a missing
                // user offers adding.
                if (!mViewModel.isCollected) {
                    val isBan = (mViewModel.userInfo?.is_ban ?: 0) != 0
                    optText.add(if (isBan) "解除黑名单" else "加入黑名单")
                    optText.add("举报")
                }

                // Share payload for analytics and sharing. A missing user yields an empty uid and
                // a fresh ApiShareInfo, so the dialog never receives null share data.
                val anaInfo = ShareInfoWithAna()
                anaInfo.event = "userdetail_tops_share"
                anaInfo.type = "user"
                anaInfo.value = mViewModel.userInfo?.uid ?: ""
                anaInfo.shareInfo = mViewModel.userInfo?.share_info ?: ApiShareInfo()
                anaInfo.fromAnalysisInfo = mViewModel.fromAnalysisInfo
                // Shown on childFragmentManager, which ties the dialog to this fragment. Taps on
                // the extra items go to onOtherOperationClickListener.
                ShareBoardDialog.newInstance(anaInfo, optText, optId).run {
                    setOnOperationClickListener(onOtherOperationClickListener)
                    show(this@DecorationCompanyFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
            }

            override fun onBack(view: View) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Filled from userInfo.head_img in initView, cleared first each time. The same list object is
     * handed to the head adapter, and its size feeds the "1/N" page label.
     */
    val mHeadImg: MutableList<String> = arrayListOf()
    /**
     * Tab titles in the order given to DecorationCompanyAdapter. Index 1, the evaluation tab, is
     * the page onRefreshEvaluate casts to EvaluateListFragment.
     */
    private val mTitleList = arrayOf("套餐", "评价", "线下店", "动态")

    /**
     * Registered only after a granted permission request while the view exists. It switches to the
     * UI thread before touching view-model state. Latitude and longitude are passed as strings,
     * latitude first, and a null location gives two empty strings.
     */
    private var locationUpdateListener = object : LocationCenter.LocationListener {
        override fun onLocationChanged(info: LocationInfo?, location: BDLocation?) {
            activity?.runOnUiThread {
                mHasLocationPermission = true
                location?.longitude.let {
                    location?.latitude.let { lt ->
                        mViewModel.updateLocation(lt?.toString() ?: "", it?.toString() ?: "")
                        mViewModel.loadRecentStore(lt?.toString() ?: "", it?.toString() ?: "")
                    }
                }
            }
        }
    }

    /**
     * Reads the Int stored under R.id.tag on the clicked view. Both actions run only when
     * RouterHelper.needLogin() returns false. Report targets "uid:<uid>". For the blacklist
     * action, is_ban == 1 removes the user at once, and any other value opens the confirmation
     * dialog first.
     */
    private val onOtherOperationClickListener = View.OnClickListener {
        when (it.getTag(R.id.tag) as Int) {
            R.drawable.ic_share_report -> {
                if (!RouterHelper.needLogin()) {
                    RouterHelper.toReport(mViewModel.fromAnalysisInfo.act_from, "uid:${mViewModel.userInfo?.uid}", "", false)
                }
            }

            R.drawable.ic_share_black -> {
                if (!RouterHelper.needLogin()) {
                    if (mViewModel.userInfo?.is_ban == 1) {
                        mUserOperationViewModel.removeBlack(mViewModel.userInfo?.uid ?: "")
                    } else {
                        pullBlackDialog(mViewModel.userInfo?.uid ?: "", it.context)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Scoped to this fragment, so follow and blacklist results reach only its observers.
     */
    internal val mUserOperationViewModel: UserOperationSuspendViewModel by viewModels()
    /**
     * Shared with the host activity; other fragments of the same activity get the same instance
     * and state.
     */
    internal val mViewModel: DecorationCompanyViewModel by activityViewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AnalyticsHelper.instance.onEvent(activity, "decoration_homepage", null, "")
        // Arguments are read here, before onViewCreated, because initView and initVp need userInfo
        // already set.
        mViewModel.readArguments(arguments);
    }


    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view and re-added on each
     * onViewCreated. This runs before checkPermission, so store results triggered by the
     * permission outcome have an observer.
     */
    private fun bindViewModel() {
        // Rebuilds coupons from userInfo.discounts; the emitted value itself is not used.
        mViewModel.discountLiveData.observe(viewLifecycleOwner, Observer() {
            initCouponInfo()
        })
        mViewModel.recentStoreLiveData.observe(viewLifecycleOwner, Observer() {
            mStoreInfo = it.data
            initStore()
        })
        mViewModel.recentStoreErrorLiveData.observe(viewLifecycleOwner, Observer() {
            initStore()
        })
        // Follow and unfollow results only patch the cached userInfo: the follow flag comes from
        // the response, fans moves by one, and the button is redrawn without reloading the user.
        mUserOperationViewModel.followLiveData.observe(viewLifecycleOwner, Observer() {
            mViewModel.userInfo?.apply {
                is_follow_new = it.is_follow_new
                fans++
                AttentionChecker.bindFollowView(viewBinding.tvFollow, this)
            }
        })

        mUserOperationViewModel.unFollowLiveData.observe(viewLifecycleOwner, Observer() {
            mViewModel.userInfo?.apply {
                is_follow_new = it.is_follow_new
                fans--
                AttentionChecker.bindFollowView(viewBinding.tvFollow, this)
            }
        })

        // A successful add marks the user banned and not followed locally, shows a toast, then
        // passes the new is_ban and uid to BlackListActivity.sycnData.
        mUserOperationViewModel.addBlackLiveData.observe(viewLifecycleOwner, Observer() {
            mViewModel.userInfo?.apply {
                is_ban = 1
                is_follow_new = 0
                AttentionChecker.bindFollowView(viewBinding.tvFollow, this)
            }
            ToastUtil.show(context, "已将${LogicalProcessing.getUserName(mViewModel.userInfo)}加入黑名单")
            BlackListActivity.sycnData(activity, mViewModel?.userInfo?.is_ban ?: 0, mViewModel?.userInfo?.uid)
        })

        // Removal only resets is_ban to 0; the follow button is not rebound here.
        mUserOperationViewModel.removeBlackLiveData.observe(viewLifecycleOwner, Observer() {
            mViewModel.userInfo?.apply {
                is_ban = 0
            }
            ToastUtil.show(context, "已将${LogicalProcessing.getUserName(mViewModel.userInfo)}移除黑名单")
            BlackListActivity.sycnData(activity, mViewModel?.userInfo?.is_ban ?: 0, mViewModel?.userInfo?.uid)
        })
    }

    /**
     * Three outcomes. If no provider is on, or the request is denied, the location and store are
     * loaded with empty coordinates. If it is granted and the view still exists, the location
     * listener is registered. If it is granted after the view is gone, nothing happens.
     * RxPermissions emits true only when all requested permissions are granted.
     */
    private fun checkPermission() {
        context?.also {
            if (isOPen(it)) {
                com.tbruyelle.rxpermissions2.RxPermissions(this)
                    .request(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // Only a granted request registers for updates while the view
                            // exists; the listener is removed in onDestroyView.
                            if (view != null) {
                                LocationCenter.getInstance().addListener(locationUpdateListener)
                            }
                        } else {
                            mViewModel.updateLocation("", "")
                            mViewModel.loadRecentStore("", "")
                            mHasLocationPermission = false
                        }
                    }
            } else {
                mViewModel.updateLocation("", "")
                mViewModel.loadRecentStore("", "")
                mHasLocationPermission = false
            }
        }
    }

    /**
     * Builds one service-tag chip with 6/2 dp padding and 11sp text. It has a 4 dp right margin
     * unless it is last. Highlighted chips get the orange border and text, and the rest are grey.
     * A click handler is attached only when link is non-empty, and it opens the link through
     * Router with the page's analysis info.
     */
    private fun getTagView(
        isLast: Boolean,
        isHighlight: Boolean,
        text: String,
        link: String?
    ): TextView {
        val tvTag = TextView(context)

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, if (isLast) 0 else dp1 * 4, 0)

        tvTag.layoutParams = params
        tvTag.setPadding(dp1 * 6, dp1 * 2, dp1 * 6, dp1 * 2)
        tvTag.text = text
        tvTag.textSize = 11f
        tvTag.background = if (isHighlight) {
            ContextCompat.getDrawable(tvTag.context, R.drawable.bg_deep_orange_border)
        } else {
            ContextCompat.getDrawable(tvTag.context, R.drawable.select_sub_title_tag_bg)
        }
        tvTag.setTextColor(
            ContextCompat.getColor(
                tvTag.context, if (isHighlight) {
                    R.color.deep_orange
                } else {
                    R.color.gray_bb
                }
            )
        )

        if (!link.isNullOrEmpty()) {
            tvTag.setOnClickListener {
                Router.open(
                    it.context,
                    link,
                    "",
                    mViewModel.fromAnalysisInfo,
                    null
                )
            }
        }

        return tvTag
    }

    /**
     * Called from initView and on every discountLiveData emission. The container is cleared and
     * refilled only when discounts are non-empty, so an empty or null list leaves the views from
     * an earlier call in place.
     */
    private fun initCouponInfo() {
        viewBinding.apply {
            if (mViewModel.userInfo?.discounts != null && mViewModel.userInfo!!.discounts.size > 0) {
                llCoupon.removeAllViews()
                mViewModel.userInfo!!.discounts.forEach {
                    llCoupon.addView(initDiscountView(it))
                }
            }
        }
    }

    /**
     * inner is true when the page is collected, the current user is a designer or company, or the
     * user type is "1". In that case both receive labels are hidden whatever received says. The
     * click listener gets the same flag.
     */
    private fun initDiscountView(info: HZUserInfo.DecorationDiscounts?): View {
        val userInner = with(AccountHub.UserSession.getInstance()) {
            getCurrentUser()
        }
        val inner =
            mViewModel.isCollected || HZUserInfo.isDesignerIncludeCompany(userInner) || TextUtils.equals(
                userInner.type,
                "1"
            )

        val item = ItemDecorationCompanyCouponBinding.inflate(LayoutInflater.from(this.context))
        if (info?.received == true) {
            item.tvReceived.visibility = View.VISIBLE
            item.tvReceive.visibility = View.GONE
        } else {
            item.tvReceive.visibility = View.VISIBLE
            item.tvReceived.visibility = View.GONE
        }
        if (inner) {
            item.tvReceive.visibility = View.GONE
            item.tvReceived.visibility = View.GONE
        }
        ImageLoader.load(item.ivIcon, info?.icon)
        item.tvType.text = info?.icon_text
        item.tvTitle.text = info?.name
        item.tvContent.text = info?.effective_text
        item.root.setOnClickListener(DiscountClickListener(item, this, info, inner))
        return item.root
    }

    /**
     * Horizontal banner; LinearSnapHelper settles scrolling on a single item. The scroll listener
     * and decoration get the binding and fragment to update page state. Nested scrolling is off so
     * the banner does not drive the app bar.
     */
    private fun initRv() {
        viewBinding.apply {
            rvBanner.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = DecorationCompanyHeadAdapter(context)
                LinearSnapHelper().attachToRecyclerView(this)
                addOnScrollListener(HeadListScrollListener(viewBinding, this@DecorationCompanyFragment))
                addItemDecoration(HeadItemDecoration(viewBinding, this@DecorationCompanyFragment))
                isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Renders "title: " and then at most three entries as "^^ name   ", where the two-character
     * placeholder is covered by a check icon. For example, five entries give three entries and
     * then "等5项". An empty list hides the view and leaves its text unchanged.
     */
    private fun initServiceInfo(
        view: TextView,
        title: String,
        list: List<ServiceInfo>
    ) {
        val str = SpannableStringBuilder("$title: ")
        if (list.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            list.forEachIndexed { index, scope ->
                if (index < 3) {
                    // start is taken before appending, so the span [start, start + 2) covers
                    // exactly the placeholder characters.
                    val start = str.length
                    str.append("^^ ${scope.name}   ")
                    setTagIconSpan(str, start, start + 2)
                }
            }
            if (list.size > 3) {
                str.append("等${list.size}项")
            }
            view.text = str
        }
    }

    /**
     * Shows the shortest-distance shop, or clears the fields and hides the status when it is null.
     * business_status 1 picks the open label, and any other value picks the closed one. Hours are
     * joined with newlines and no trailing newline, so ["9:00-12:00", "14:00-18:00"] gives two
     * lines.
     */
    private fun initStore() {
        viewBinding.apply {

            mStoreInfo?.shortest_shop_info.let {
                if (it != null) {
                    tvLocation.text = it.distance_word.toString()
                    tvAddress.text = it.shop_name.toString()
                    tvInOperation.visibility = View.VISIBLE

                    tvInOperation.text = if (it.business_status == 1) "营业中" else "休息中"
                    val stringBuilder = StringBuilder()
                    it.business_hours.forEachIndexed { index, s ->
                        stringBuilder.append(s)
                        if (index != it.business_hours.size - 1) {
                            stringBuilder.append("\n")
                        }
                    }
                    tvInOperationTime.text = stringBuilder
                } else {
                    tvLocation.text = ""
                    tvAddress.text = ""
                    tvInOperation.visibility = View.GONE
                    tvInOperationTime.text = ""
                }
            }

            // With no store the link is an empty string, and both address views still get a
            // listener.
            var link = mStoreInfo?.link ?: ""

            // One listener instance serves both views and is replaced on every call.
            val locationClick = LocationClickListener(link, this@DecorationCompanyFragment)
            llAddress.setOnClickListener(locationClick)
            tvLocation.setOnClickListener(locationClick)
        }
    }

    private fun initView() {
        viewBinding.tvEvaluate.setOnClickListener {
            // A positive evaluationNum shows a toast instead of opening the evaluation screen.
            // Request code 103 is passed along for the result.
            if (mViewModel.evaluationNum > 0) {
                ToastUtil.show(activity, getString(R.string.evaluationed))
            } else {
                RouterHelper.toEvaluate(
                    javaClass.simpleName,
                    EvaluateType.DECORATION_COMPANY,
                    "",
                    mViewModel.userInfo?.uid,
                    activity,
                    103
                )
            }
        }

        viewBinding.apply {
            // The pager is built before the header fields; it depends only on userInfo.
            initVp()
            mViewModel.userInfo?.apply {
                mHeadImg.clear()
                // The banner is hidden when there are neither images nor video. The page label
                // appears only for images without video: four images give "1/4".
                if (head_img.isEmpty() && video_info == null) {
                    rvBanner.visibility = View.GONE
                    tvPage.visibility = View.GONE
                } else {
                    if (head_img.isNotEmpty()) {
                        mHeadImg.addAll(head_img)
                        (rvBanner.adapter as? DecorationCompanyHeadAdapter)?.setData(mHeadImg)
                    }
                    if (video_info != null) {
                        (rvBanner.adapter as? DecorationCompanyHeadAdapter)?.setVideoInfo(video_info)
                    }

                    rvBanner.scrollToPosition(0)
                    rvBanner.visibility = View.VISIBLE

                    if (head_img.isNotEmpty() && video_info == null) {
                        tvPage.visibility = View.VISIBLE
                        tvPage.text = "1/${mHeadImg.size}"
                    } else {
                        tvPage.visibility = View.GONE
                    }
                }


                tvCompanyName.text = nick
                AttentionChecker.bindFollowView(tvFollow, this)
                tvCertification.text = "好好住认证装修公司"

                if (service_tag.isNotEmpty()) {
                    slTag.visibility = View.VISIBLE
                    llTag.removeAllViews()

                    service_tag.forEachIndexed { index, serviceTag ->
                        llTag.addView(
                            getTagView(
                                index == service_tag.size - 1,
                                serviceTag.height == 0,
                                serviceTag.name ?: "",
                                serviceTag.link
                            )
                        )
                    }
                } else {
                    slTag.visibility = View.GONE
                }

                // Returns one value when min and max are equal, "min-max" otherwise, and "" when
                // there is no price. The unit is appended only to a non-empty result, so min "20"
                // and max "35" display as "20-35万元/套".
                fun initPrice(serviceInfo: HZUserInfo.ServicePrice?): String {
                    return serviceInfo?.let { service ->
                        if (service.avg_max_price == service.avg_min_price) {
                            service.avg_max_price
                        } else {
                            "${service.avg_min_price}-${service.avg_max_price}"
                        }
                    } ?: ""
                }

                var price = initPrice(service_price)
                var priceWithUnit: String
                priceWithUnit = if (!TextUtils.isEmpty(price)) {
                    "$price万元/套"
                } else {
                    price
                }
                tvPrice.text = priceWithUnit

                initServiceInfo(
                    tvFunction,
                    "方式",
                    deco_mode
                )


                initServiceInfo(
                    tvScope,
                    "范围",
                    deco_house_scope
                )

                tvCompanyDetail.setOnClickListener(CompanyDetailClickListener(this, viewBinding, this@DecorationCompanyFragment))

                // The head card's top height is set before binding, and the expand click and
                // app-bar offset listeners are attached after it.
                headView.setTopViewHeight(true)
                ConsultCardBinder.bind(headView, mViewModel.userInfo, mAppBarShowUser, mHeadClickListener)

                headView.setUserClick(AppBarExpandClickListener(viewBinding, this@DecorationCompanyFragment))

                appBar.addOnOffsetChangedListener(AppBarOffsetListener(viewBinding, this@DecorationCompanyFragment))


                var shopPhoneClick = ShopPhoneClickListener(viewBinding, this@DecorationCompanyFragment)
                var barPhoneClick = BarPhoneClickListener(viewBinding, this@DecorationCompanyFragment)
                ivBarPhone.setOnClickListener(barPhoneClick)
                llShopPhone.setOnClickListener(shopPhoneClick)

                tvFollow.setOnClickListener(FollowClickListener(viewBinding, this@DecorationCompanyFragment))

                tvVerifyPhone.setOnClickListener(VerifyPhoneClickListener(viewBinding, this@DecorationCompanyFragment))

                var imClick = ImClickListener(viewBinding, this@DecorationCompanyFragment)
                tvIm.setOnClickListener(imClick)
                ivIm.setOnClickListener(imClick)

                // Same condition as the coupon inner flag: the bottom consult bar is hidden for
                // collected pages, designer or company users, and type "1" users.
                val userInner = with(AccountHub.UserSession.getInstance()) {
                    getCurrentUser()
                }
                if (mViewModel.isCollected || HZUserInfo.isDesignerIncludeCompany(userInner) || TextUtils.equals(
                        userInner.type,
                        "1"
                    )
                ) {
                    clBottom.visibility = View.GONE
                } else {
                    clBottom.visibility = View.VISIBLE
                }

                // Coupons are drawn from the current userInfo here as well as by the discount
                // observer.
                initCouponInfo()
            }

        }

    }

    /**
     * Creates a new adapter on each call, backed by childFragmentManager, and links the tabs to
     * the pager. The tab listener receives the same user object.
     */
    private fun initVp() {
        viewBinding.apply {
            mViewModel.userInfo?.let {
                decorationCompanyAdapter =
                    DecorationCompanyAdapter(
                        childFragmentManager,
                        mTitleList,
                        it,
                        mViewModel.fromAnalysisInfo
                    )
                vpContainer.adapter = decorationCompanyAdapter
                tabLayout.setupWithViewPager(vpContainer)
                tabLayout.setOnTabSelectedListener(TabSelectListener(it, viewBinding, this@DecorationCompanyFragment))
            }
        }
    }

    /**
     * Order matters: observers first, then location, which may load the store, then the banner
     * RecyclerView that initView fills, then the evaluation count.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindViewModel()
        checkPermission()
        initRv()
        initView()
        requestCurrEvaluationNum()
    }

    /**
     * 是否开通定位服务
     */
    private fun isOPen(context: Context): Boolean {
        // True when either the GPS or the network provider is enabled. It does not check whether
        // location permission is held.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isProviderGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isProviderNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (isProviderGps || isProviderNet) {
            return true
        }

        return false
    }

    override fun onDestroyView() {
        // Removed before super so location updates stop reaching this fragment once its view is
        // destroyed.
        LocationCenter.getInstance().removeListener(locationUpdateListener)
        super.onDestroyView()
    }

    /**
     * Confirmation dialog for blacklisting. Confirming closes it and calls addBlack, and the
     * outcome arrives through addBlackLiveData.
     */
    private fun pullBlackDialog(uid: String, context: Context) {
        val view = View.inflate(context, R.layout.dialog_gray_bg, null)
        val dialog = DialogUtils.createDialog(context, view)

        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        val tvAdd = dialog.findViewById<TextView>(R.id.tv_add)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)

        tvContent.textSize = 12f
        tvContent.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        tvAdd.text = "加入黑名单"
        tvAdd.setOnClickListener {
            dialog.cancel()
            mUserOperationViewModel.addBlack(uid)
        }
        tvCancel.setOnClickListener(PullBlackDialogCancelListener(dialog))

        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        JApplication.getInstance().run {
            // Saved playback progress is cleared when the fragment is destroyed.
            cn.jzvd.JZUtils.clearSavedProgress(context, null)
        }
        JZVideoPlayer.M()
    }


    private fun requestCurrEvaluationNum() {
        mViewModel.loadCurrEvaluationNum()
    }

    /**
     * Requires initVp to have run, since it reaches page 1 through decorationCompanyAdapter. It
     * then refreshes that list and reloads the evaluation count, which the evaluate button checks.
     */
    fun onRefreshEvaluate() {
        (decorationCompanyAdapter?.getItem(1) as EvaluateListFragment).refreshData()
        requestCurrEvaluationNum()
    }

    private fun setTagIconSpan(
        spannableStringBuilder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        // Sets a 12 dp check icon as a centered image span over [start, end). Nothing is set when
        // the fragment has no context or the drawable cannot be loaded.
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_gou)?.run {
                setBounds(0, 0, dp1 * 12, dp1 * 12)
                spannableStringBuilder.setSpan(
                    BetterImageSpan(this, BetterImageSpan.ALIGN_CENTER),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only when the head adapter holds video info does it look up the player in the item at
        // position 0. It does nothing if that item is not currently laid out.
        val adapter = viewBinding.rvBanner.adapter
        if ((adapter as? DecorationCompanyHeadAdapter)?.videoInfo != null) {
            viewBinding.rvBanner.layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.hzVideoPlayer)?.f0()
        }
    }

    companion object {
        /**
         * Bundle keys for the two parcelables written by newInstance; the view model's
         * readArguments receives this bundle in onCreate.
         */
        const val ARG_USER = "arg_user"
        const val ARG_ANA = "arg_ana"

        fun newInstance(
            userInfo: HZUserInfo,
            fromAna: FromAnalysisInfo
        ): DecorationCompanyFragment {
            return DecorationCompanyFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_USER, userInfo)
                bundle.putParcelable(ARG_ANA, fromAna)
                arguments = bundle
            }
        }
    }
}
