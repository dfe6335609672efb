/*
 * Builds a decoration company's profile screen from the user info held in an activity-scoped view
 * model: a horizontal banner of head images or a video, name, tags, price range, service mode and
 * scope, a tabbed pager, the nearest offline store and coupons. onViewCreated first registers the
 * LiveData observers, then asks for location permission, sets up the banner RecyclerView, fills
 * the views and requests the evaluation count. A location fix, or the lack of one, decides whether
 * store and package fetches get coordinates or empty strings, and their results come back through
 * LiveData to re-render those parts. A second, fragment-scoped view model runs follow and
 * blacklist actions, and their results edit the shared user info object in place before the follow
 * button is refreshed.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.utils.ToastUtil
import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import com.baidu.location.BDLocation
import com.entity.ApiShareInfo
import com.entity.DecoStoreInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.RelationShipInfo
import com.entity.ServiceInfo
import com.entity.ShareInfoWithAna
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.databinding.ItemDecorationCompanyCouponBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.router.Router
import com.lorroro.m.ui.decoration.common.evaluate.ui.EvaluateListFragment
import com.lorroro.m.ui.decoration.company.DecorationCompanyHeadAdapter
import com.lorroro.m.ui.decoration.company.widget.VerticalAlign
import com.lorroro.m.ui.decoration.company.widget.VerticalAlignSpan
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.UserInfoChecker
import com.lorroro.m.utils.StatUtils
import com.lorroro.m.widget.HhzVideoPlayer
import com.lorroro.m.widget.HeadBarHelper
import com.lorroro.piclooker.imageloader.ImageLoader
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.stat.page.PageStatTracker
import com.lorroro.m.ui.account.manager.UserManager
import com.lorroro.m.ui.decorate.evaluate.add.type.EvaluateType
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList

/**
 * 用户主页
 */
class DecorationCompanyFragment : BaseFragment<FragmentDecorationCompanyBinding>() {

    /**
     * Added to LocationCenter only after permission is granted and while a view exists, and
     * removed in onDestroyView. The work is posted to the UI thread before it touches fragment
     * state. A null BDLocation gives empty coordinate strings, the same inputs used when
     * permission is refused.
     */
    private var locationUpdateListener: LocationCenter.LocationUpdateListener = object : LocationCenter.LocationUpdateListener {

        override fun onLocationUpdate(locationInfo: LocationInfo?, bdLocation: BDLocation?) {
            activity?.runOnUiThread {
                mHasLocationPermission = true
                val longitude = bdLocation?.longitude
                val latitude = bdLocation?.latitude
                mViewModel.fetchRecentStoreInfo(latitude?.toString() ?: "", longitude?.toString() ?: "")
                mViewModel.fetchPackageList(latitude?.toString() ?: "", longitude?.toString() ?: "")
            }
        }
    }

    /**
     * Created in initVp and stays null if user info was missing then. onRefreshEvaluate reads its
     * page at index 1, which must stay the evaluation page.
     */
    private var decorationCompanyAdapter: DecorationCompanyAdapter? = null

    /**
     * The two icon resources are always added, but the blacklist and report labels are added only
     * when isAllowed() returns false. onOtherOperationClickListener tells the actions apart by the
     * icon id, not by the label.
     */
    private val mHeadClickListener: HeadBarHelper.OnHeadClickListener by lazy {
        object : HeadBarHelper.OnHeadClickListener() {
            override fun onShareClick(view: View) {
                val resources = ArrayList<Int>()
                val actions = ArrayList<String>()

                var shareInfo = ShareInfoWithAna()

                resources.add(R.drawable.ic_shared_add_blacklist)
                resources.add(R.drawable.ic_shared_report)

                if (!mViewModel.isAllowed()) {
                    // A null user or a null is_ban counts as 0, so the label offers adding to the
                    // blacklist. Any non-zero value offers removal.
                    if ((mViewModel.getUserInfo()?.is_ban ?: 0) == 0) {
                        actions.add("加入黑名单")
                    } else {
                        actions.add("解除黑名单")
                    }

                    //举报
                    actions.add("举报")
                }
                // The share payload names the event, marks the target type as user and carries the
                // uid, or an empty string when no user info is loaded.
                shareInfo.event = "userdetail_tops_share"
                shareInfo.type = "user"
                shareInfo.value = mViewModel.getUserInfo()?.uid ?: ""
                shareInfo.shareInfo = mViewModel.getUserInfo()?.share_info ?: ApiShareInfo()
                shareInfo.fromAnalysisInfo = mViewModel.getFromAnalysisInfo()

                val shareBoardDialog = ShareBoardDialog.newInstance(shareInfo, actions, resources)
                // Clicks on the extra actions in the dialog go to onOtherOperationClickListener
                // and not to the dialog's own share handling.
                shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener)
                shareBoardDialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }

            override fun onBack(view: View) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * One dp in pixels, computed on first use. Tag padding, margins and icon bounds are multiples
     * of it; for example the store arrow icon is dp1 * 12 pixels square.
     */
    internal val dp1: Int by lazy {
        ScreenUtils.dpToPx(1F)
    }

    /**
     * Scoped to this fragment, unlike mViewModel, which is shared with the host activity through
     * activityViewModels.
     */
    internal val mUserOperationViewModel: UserOperationSuspendViewModel by viewModels()

    /**
     * Replaced each time storeInfoLiveData emits. An error emission leaves it unchanged, so
     * initStore renders the last good value, or empty fields if none has arrived.
     */
    private var mStoreInfo: DecoStoreInfo? = null
    /**
     * 动态导航是否展示昵称
     */
    internal var mAppBarShowUser: Boolean = false
    /**
     * 头部图片数据
     */
    internal val mHeadImg = mutableListOf<String>()
    /**
     * Order fixes pager positions. Index 1 must stay the evaluation tab, because onRefreshEvaluate
     * reads page 1 and TAB_EVALUATION matches this title.
     */
    private val mTitleList = arrayOf("套餐", "评价", "工地日记", "线下店", "动态")
    internal val mViewModel: DecorationCompanyViewModel by activityViewModels()
    /**
     * Set to true when a location update arrives, and to false when permission is refused or both
     * location providers are off.
     */
    private var mHasLocationPermission = false

    /**
     * 渲染评价人数
     */
    internal fun renderEvaluateCount(tabLayout: TextView?, count: Float) {
        // Removes a trailing count before appending the new one. With count 12F the suffix is
        // "12.0": "评价" becomes "评价12.0", and an existing "评价12.0" is first cut back to "评价" by
        // dropping its last four characters.
        var replaceText = tabLayout?.text.toString()
        //已带有数字时先去掉
        if (replaceText.contains(count.toString())) {
            //重置为"评价"
            replaceText = replaceText.substring(0, replaceText.length - count.toString().length)
        }

        val countString = count.toString()
        val builder = SpannableStringBuilder("$replaceText$countString")
        // Both spans cover only the appended count, from replaceText.length to the end. For
        // "评价12.0" that is characters 2 to 6, which are raised to the top and drawn at 10dp, while
        // the label keeps its normal size.
        builder.setSpan(
            VerticalAlignSpan(VerticalAlign.TOP),
            replaceText.length,
            replaceText.length + countString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(ScreenUtils.dpToPx(10F)),
            replaceText.length,
            replaceText.length + countString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With a null view the builder is still built, but nothing is shown.
        tabLayout?.text = builder
    }

    /**
     * The clicked item carries its icon id under id_tag_link, which picks the action. Both actions
     * stop here when RouterHelper.needLogin() returns true. The blacklist result arrives later
     * through addBlackListLiveData or removeBlackListLiveData in bindViewModel.
     */
    private val onOtherOperationClickListener = View.OnClickListener { otherOperationItemView ->
        when (otherOperationItemView.getTag(R.id.id_tag_link) as Int) {
            R.drawable.ic_shared_add_blacklist -> {
                if (RouterHelper.needLogin()) {
                    return@OnClickListener
                }

                // Removal needs no confirmation. Adding goes through pullBlackDialog, which warns
                // that mutual follows will be dropped.
                if (mViewModel.getUserInfo()?.is_ban == 1) {
                    mUserOperationViewModel.removeBlackList(mViewModel.getUserInfo()?.uid ?: "")
                } else {
                    otherOperationItemView.context.run {
                        pullBlackDialog(mViewModel.getUserInfo()?.uid ?: "", this)
                    }
                }
            }
            R.drawable.ic_shared_report -> {
                if (RouterHelper.needLogin()) {
                    return@OnClickListener
                }
                val activityFromName = mViewModel.getFromAnalysisInfo().act_from
                // The report target is the uid with a "uid:" prefix, for example "uid:123".
                val otherUserId = "uid:${mViewModel.getUserInfo()?.uid}"
                RouterHelper.toReport(activityFromName, otherUserId, "", false)
            }
        }
    }

    /**
     * Records the page view, then hands the bundle built by newInstance to the shared view model.
     * This happens before onViewCreated, whose setup reads getUserInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageStatTracker.trackPageShow(activity, "decoration_homepage", null, "")
        mViewModel.restoreArguments(arguments)
    }

    /**
     * There are three outcomes. Providers off: fetch store and packages with empty coordinates
     * without asking. Providers on but permission refused: same empty fetch. Permission granted:
     * add the location listener, which fetches once a fix arrives. With no context, no fetch
     * starts at all.
     */
    private fun checkPermission() {
        context?.run {
            if (isOPen(this)) {
                RxPermissions(this@DecorationCompanyFragment).request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).subscribe {
                    if (it) {
                        // The permission result can arrive after the view is gone. By then
                        // onDestroyView has already run removeListener, so a listener added now
                        // would never be removed.
                        if (view != null) {
                            LocationCenter.getInstance().addListener(locationUpdateListener)
                        }
                    } else {
                        mViewModel.fetchRecentStoreInfo("", "")
                        mViewModel.fetchPackageList("", "")
                        mHasLocationPermission = false
                    }
                }
            } else {
                mViewModel.fetchRecentStoreInfo("", "")
                mViewModel.fetchPackageList("", "")
                mHasLocationPermission = false
            }
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. It does not check
     * permissions; checkPermission requests those afterwards.
     */
    private fun isOPen(context: Context): Boolean {
        // 获取位置管理服务
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 网络定位
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    override fun onPause() {
        super.onPause()
        // Acts only when the banner adapter holds video info. It looks up the player inside the
        // item at adapter position 0. If that item is not laid out, findViewByPosition returns
        // null and no call is made.
        with(viewBinding.rvBanner) {
            (this.adapter as? DecorationCompanyHeadAdapter)?.videoInfo?.run {
                (layoutManager?.findViewByPosition(0)?.findViewById<HhzVideoPlayer>(R.id.videoController))?.f0()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on the application object, so this video cleanup affects state beyond this
        // fragment.
        JApplication.getInstance().run {
            this.resetVideoState()
            cn.jzvd.JZUtils.clearSavedProgress(this, null)
            JZVideoPlayer.M()
        }
    }
    /**
     * 绑定交互区域
     */
    private fun bindViewModel() {
        // Every observer uses viewLifecycleOwner, so it stops with the view and is registered
        // again on the next onViewCreated. A count of 0 sets the indicator offset to -1 and leaves
        // the tab text untouched; any other count uses offset 1 and re-renders the label.
        mViewModel.evaluateCountLiveData.observe(
            viewLifecycleOwner,
            { current ->
                viewBinding.tabLayout.setTabIndicatorOffsetIndex(if (current == 0F) -1 else 1)
                if (current != 0F) {
                    var view: TextView? = null
                    // The evaluation tab is found by its custom view text starting with
                    // TAB_EVALUATION and is reset to it, and the last match wins. If no tab
                    // matches, view stays null and renderEvaluateCount receives null.
                    for (position in 0 until viewBinding.tabLayout.getTabCount()) {
                        if (viewBinding.tabLayout.getTabAt(position)?.customView?.getText()?.toString()?.startsWith(DecorationCompanyFragment.TAB_EVALUATION) == true) {
                            view = viewBinding.tabLayout.getTabAt(position)?.customView
                            view?.text = DecorationCompanyFragment.TAB_EVALUATION
                        }
                    }
                    renderEvaluateCount(view,current)
                }
            })
        // Only the arrival of a signal matters. Coupons are rebuilt from the current user info,
        // not from the emitted value.
        mViewModel.discountSignalLiveData.observe(
            viewLifecycleOwner,
            {
                initCouponInfo()
            })

        // Store data comes from the fetches that location handling triggers, with or without
        // coordinates.
        mViewModel.storeInfoLiveData.observe(viewLifecycleOwner, { result ->
            mStoreInfo = result.data
            this.initStore()
        })

        // Errors re-render with whatever mStoreInfo already holds, so the previously shown store,
        // or an empty store, stays visible.
        mViewModel.storeErrorLiveData.observe(viewLifecycleOwner, {
            this.initStore()
        })

        // The follow state is copied from the server result, while the fan count is adjusted
        // locally by one instead of being refetched. Both edits change the object held by the
        // shared view model.
        mUserOperationViewModel.followLiveData.observe(viewLifecycleOwner,
            { result: RelationShipInfo ->
                mViewModel.getUserInfo()?.let { userInfo ->
                    userInfo.is_follow_new = result.is_follow_new
                    userInfo.fans += 1
                    UserInfoChecker.refreshFollowView(viewBinding.tvFollow, userInfo)
                }
            })

        // Mirrors the follow observer: the server's follow state is copied and one fan is
        // subtracted locally.
        mUserOperationViewModel.unFollowLiveData.observe(viewLifecycleOwner,
            { result: RelationShipInfo ->
                mViewModel.getUserInfo()?.let { userInfo ->
                    userInfo.is_follow_new = result.is_follow_new
                    userInfo.fans -= 1
                    UserInfoChecker.refreshFollowView(viewBinding.tvFollow, userInfo)
                }
            })

        // Adding to the blacklist also clears is_follow_new, as the confirmation dialog warns, and
        // refreshes the follow button. The sync call then receives is_ban 1.
        mUserOperationViewModel.addBlackListLiveData.observe(viewLifecycleOwner,
            { result: String ->
                mViewModel.getUserInfo()?.let {
                    it.is_ban = 1
                    it.is_follow_new = 0
                    UserInfoChecker.refreshFollowView(viewBinding.tvFollow, it)
                }
                ToastUtil.show(context, "已将${StatUtils.getUserName(mViewModel.getUserInfo())}加入黑名单")
                BlackListActivity.sycnData(
                    activity,
                    mViewModel.getUserInfo()?.is_ban ?: 0,
                    mViewModel.getUserInfo()?.uid
                )
            })

        // Removal only resets is_ban. The follow state and button stay as they are, and the sync
        // call receives 0.
        mUserOperationViewModel.removeBlackListLiveData.observe(viewLifecycleOwner,
            { result: String ->
                mViewModel.getUserInfo()?.run {
                    is_ban = 0
                }
                ToastUtil.show(context, "已将${StatUtils.getUserName(mViewModel.getUserInfo())}移除黑名单")
                BlackListActivity.sycnData(
                    activity,
                    mViewModel.getUserInfo()?.is_ban ?: 0,
                    mViewModel.getUserInfo()?.uid
                )
            })
    }

    /**
     * RecyclerView初始化
     */
    private fun initRv() {
        // Must run before initView, which casts rvBanner.adapter to DecorationCompanyHeadAdapter
        // and would otherwise get null and set no data.
        with(viewBinding) {
            with(rvBanner) {
                layoutManager = LinearLayoutManager(rvBanner.context, RecyclerView.HORIZONTAL, false)
                adapter = DecorationCompanyHeadAdapter(rvBanner.context)
                // LinearSnapHelper settles a fling on the item closest to the center, so the
                // banner stops on whole items.
                val linearSnapHelper = LinearSnapHelper()
                linearSnapHelper.attachToRecyclerView(this)
                // The scroll listener and item decoration both receive the binding and the
                // fragment, so they can read fragment fields such as mHeadImg and dp1.
                this.addOnScrollListener(RecyclerScrollListener(viewBinding, this@DecorationCompanyFragment))
                this.addItemDecoration(ItemOffsetDecoration(viewBinding, this@DecorationCompanyFragment))
                // With nested scrolling off, banner drags are not passed on to a nested-scrolling
                // parent such as the app bar.
                this.isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * 主体内容初始化
     */
    private fun initView() {

        viewBinding.tvEvaluate.setOnClickListener {
            // 已评价不给再次操作
            if (mViewModel.getEvaluationNum() > 0) {
                ToastUtil.show(activity, this.getString(R.string.had_evaluate))
            } else {
                RouterHelper.toEvaluateAdd(
                    DecorationCompanyFragment::class.java.simpleName,
                    EvaluateType.DECORATION_COMPANY,
                    "",
                    mViewModel.getUserInfo()?.uid,
                    activity,
                    103
                )
            }
        }

        //头部信息
        with(viewBinding) {
            //照片合集
            initVp()
            // Everything below needs user info. When getUserInfo() is null, the header, tags and
            // bottom bar keep their layout defaults.
            mViewModel.getUserInfo()?.run {
                with(viewBinding) {

                    // Cleared first so a repeated call does not append the same images again.
                    mHeadImg.clear()
                    //展示首页图片或视频
                    if (this@run.head_img.isEmpty() && this@run.video_info == null) {
                        rvBanner.visibility = View.GONE
                        //页码
                        tvPage.visibility = View.GONE
                    } else {
                        // Images and video are handed over separately, so a user with both fills
                        // the adapter twice.
                        if (this@run.head_img.isNotEmpty()) {
                            mHeadImg.addAll(this@run.head_img)
                            with(rvBanner) {
                                val adapter =
                                    rvBanner.adapter as? DecorationCompanyHeadAdapter
                                adapter?.setData(mHeadImg)
                            }
                        }
                        if (this@run.video_info != null) {
                            with(rvBanner) {
                                val adapter =
                                    rvBanner.adapter as? DecorationCompanyHeadAdapter
                                adapter?.setVideoInfo(this@run.video_info)
                            }
                        }
                        // Resets to the first item so a reused banner does not open in the middle.
                        rvBanner.scrollToPosition(0)
                        rvBanner.visibility = View.VISIBLE
                        //页码
                        if (this@run.head_img.isEmpty() || this@run.video_info != null) {
                            tvPage.visibility = View.GONE
                        } else {
                            tvPage.visibility = View.VISIBLE
                            tvPage.text = "1/" + mHeadImg.size
                        }
                    }
                    this@run.let { hzuserInfo ->
                        //用户昵称
                        tvCompanyName.text = hzuserInfo.nick
                        //用户是否关注
                        UserInfoChecker.refreshFollowView(viewBinding.tvFollow, hzuserInfo)
                        // 认证
                        tvCertification.text = "栖居认证装修公司"
                        // Old tag views are removed before rebuilding. A tag with height 0 is
                        // drawn as a service tag, and only the last tag has no right margin.
                        if (this@run.service_tag.isNotEmpty()) {
                            slTag.visibility = View.VISIBLE
                            llTag.removeAllViews()
                            hzuserInfo.service_tag.forEachIndexed { index, companyTag ->
                                llTag.addView(
                                    getTagView(
                                        index == hzuserInfo.service_tag.size - 1,
                                        companyTag.height == 0,
                                        companyTag.name ?: "",
                                        companyTag.link
                                    )
                                )
                            }
                        } else {
                            slTag.visibility = View.GONE
                        }

                        // A null service_price gives an empty text. Equal bounds show one value;
                        // for example 20 and 20 gives "20万元/套", while 15 and 30 gives "15-30万元/套".
                        var priceString = with(hzuserInfo.service_price){
                            if (this == null) {
                                ""
                            } else {
                                if (this.avg_max_price == this.avg_min_price) {
                                    this.avg_max_price
                                } else {
                                    "${this.avg_min_price}-${this.avg_max_price}"
                                }
                            }
                        }
                        // The unit is appended only when there is a number, so a missing price
                        // leaves the view blank.
                        if (!TextUtils.isEmpty(priceString)) {
                            priceString += "万元/套"
                        }
                        tvPrice.text = priceString

                        //方式
                        initServiceInfo(tvFunction, "方式", hzuserInfo.deco_mode)

                        //范围
                        initServiceInfo(tvScope, "范围", hzuserInfo.deco_house_scope)

                        tvCompanyDetail.setOnClickListener(CompanyDetailClickListener(hzuserInfo,viewBinding, this@DecorationCompanyFragment))

                        //收起后导航栏设置
                        viewTopBar.setTopViewHeight(true)
                        // Reads mAppBarShowUser as it is at this moment, which is false on first
                        // layout.
                        HeadBarHelper.bindHeadBar(
                            viewTopBar,
                            mViewModel.getUserInfo(),
                            mAppBarShowUser,
                            mHeadClickListener)

                        // Each listener receives the binding and this fragment, so the click and
                        // offset handlers can reach the view models and fragment fields directly.
                        this@DecorationCompanyFragment.apply {
                            viewTopBar.setUserClick(ExpandAppBarClickListener(viewBinding, this))

                            //AppBar滚动监听
                            appBar.addOnOffsetChangedListener(
                                AppBarOffsetListener(viewBinding, this))

                            var launchClickListener = VirtualPhoneClickListener(viewBinding, this)
                            val launchClickListenerBar = BarVirtualPhoneClickListener(viewBinding, this)
                            tvBarPhone.setOnClickListener(launchClickListenerBar)
                            tvPhone.setOnClickListener(launchClickListener)

                            //关注
                            tvFollow.setOnClickListener(FollowClickListener(viewBinding, this))
                            tvVerify.setOnClickListener(VerifyPhoneClickListener(viewBinding, this))
                            var onImClickListener = ImClickListener(viewBinding, this)
                            tvIm.setOnClickListener(onImClickListener)
                            tvBarIm.setOnClickListener(onImClickListener)
                        }
                        //底部操作栏
                        val currentUser = UserManager.getInstance().getCurrentUser()
                        // The bottom action bar is hidden for allowed users, designers (including
                        // companies) and current users of type "1" or "11". Everyone else sees it.
                        if (mViewModel.isAllowed() || HZUserInfo.isDesignerIncludeCompany(currentUser) || TextUtils.equals(
                                currentUser.type,
                                "1"
                            ) || TextUtils.equals(
                                currentUser.type,
                                "11"
                            )
                        ) {
                            clBottom.visibility = View.GONE
                        } else {
                            clBottom.visibility = View.VISIBLE
                        }
                        initCouponInfo()
                    }
                }
            }
        }
    }

    /**
     * Replaces the characters from start to end with a 12dp blue arrow, centered on the text. With
     * no context or no drawable, the placeholder characters stay visible as plain text.
     */
    private fun setTagIconSpan(span: SpannableStringBuilder, start: Int, end: Int) {
        context?.run {
            val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_r_arrow_blue)
            if (drawable != null) {
                drawable.setBounds(0, 0, dp1 * 12, dp1 * 12)
                span.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * @param isLast 是否是最后一个标签
     * @param isService 是否是服务类型标签
     */
    private fun getTagView(isLast: Boolean, isService: Boolean, tag_msg_id: String, link: String?): TextView {
        // Right margin is 4dp except on the last tag, and padding is 6dp across by 2dp down.
        // Service tags get a diamond on the left, an arrow on the right, 3dp icon padding, a blue
        // background and light-blue text. Other tags have no icons, a grey background and grey
        // text.
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, if (isLast) 0 else dp1 * 4, 0)
                }
            setPadding(dp1 * 6, dp1 * 2, dp1 * 6, dp1 * 2)
            text = tag_msg_id
            textSize = 11F

            var leftServiceDrawable = resources.getDrawable(R.mipmap.ic_diamond)
            var leftDrawable = resources.getDrawable(R.mipmap.ic_company_tab_right)

            leftServiceDrawable.setBounds(
                    0,
                    0,
                    leftServiceDrawable.minimumWidth,
                    leftServiceDrawable.minimumHeight
                )
            // Sized from the diamond's minimum size, not its own, so both icons have the same
            // bounds.
            leftDrawable.setBounds(
                    0,
                    0,
                    leftServiceDrawable.minimumWidth,
                    leftServiceDrawable.minimumHeight
                )

            setCompoundDrawables(if(!isService) null else leftServiceDrawable, null, if(!isService) null else leftDrawable, null)
            compoundDrawablePadding = if(isService) ScreenUtils.dpToPx(3F) else 0

            background = if (isService) ContextCompat.getDrawable(context, R.drawable.bg_solid_blue_2_border) else ContextCompat.getDrawable(context, R.drawable.bg_company_tag)
            setTextColor(ContextCompat.getColor(context, if (isService) R.color.cC8DAFF else R.color.c_666666))

            // A click handler is attached only for a non-empty link. It opens the link with the
            // page's analysis info.
            if (!(link == null || link.isEmpty())) {
                setOnClickListener {
                    Router.openLink(it.context, link, "", mViewModel.getFromAnalysisInfo(), null)
                }
            }
        }
    }

    /**
     *渲染服务方式及范围
     */
    private fun initServiceInfo(view: TextView, setText: String, data: List<ServiceInfo>) {
        // An empty list hides the view and returns before any text is set. At most three items are
        // listed, each led by a two-character placeholder that setTagIconSpan turns into an arrow.
        // Five items A to E give "方式: ^^ A   ^^ B   ^^ C   等5项", with each ^^ drawn as an icon.
        val msgStringBuilder = SpannableStringBuilder("$setText: ")

        if (data.isEmpty()) {
            view.visibility = View.GONE
            return
        }

        view.visibility = View.VISIBLE

        data.forEachIndexed { index, serviceInfo ->
            if (index < 3) {
                val length = msgStringBuilder.length
                msgStringBuilder.append("^^ ${serviceInfo.name}   ")
                // The span covers only the two placeholder characters right after the previous
                // end, leaving the following space and name as text.
                setTagIconSpan(msgStringBuilder, length, length + 2)
            }
        }
        if (data.size > 3) {
            msgStringBuilder.append("等${data.size}项")
        }
        view.text = msgStringBuilder
    }

    /**
     *初始线下店
     */
    private fun initStore() {
        // With no nearest shop, the text fields are cleared and the status goes INVISIBLE, keeping
        // its space in the layout. Otherwise the status reads 营业中 when business_status is 1 and
        // 休息中 for any other value.
        with(viewBinding) {
            val shopInfo = mStoreInfo?.shortest_shop_info ?: null
            shopInfo?.run {
                // 离你最近的线下店
                this@with.tvLocation.text = this.distance_word.toString()
                this@with.tvAddress.text = this.shop_name.toString()
                this@with.tvInOperation.visibility = View.VISIBLE
                this@with.tvInOperation.text = if (this.business_status == 1) "营业中" else "休息中"
                val builder = StringBuilder()
                // Joins the hours with newlines and no trailing one, so two entries take exactly
                // two lines.
                this.business_hours.forEachIndexed { index, date ->
                    builder.append(date)
                    if (index != this.business_hours.size - 1) {
                        builder.append("\n")
                    }
                }
                this@with.tvInOperationTime.text = builder
            } ?: run{
                this@with.tvLocation.text = ""
                this@with.tvAddress.text = ""
                this@with.tvInOperation.visibility = View.INVISIBLE
                this@with.tvInOperationTime.text = ""
            }
            // Attached on every call, even with no shop. With no store info the listener gets an
            // empty link.
            val launchMapOnClickListener = LocationClickListener(mStoreInfo?.link ?: "",this@DecorationCompanyFragment)
            this@with.clStore.setOnClickListener(launchMapOnClickListener)
            this@with.tvLocation.setOnClickListener(launchMapOnClickListener)
        }
    }

    /**
     *初始综合情况
     */
    private fun initVp() {
        // Binds the tab layout to the pager and adds the selection listener. With no user info
        // nothing is bound, and decorationCompanyAdapter stays null.
        with(viewBinding) {
            mViewModel.getUserInfo()?.run {
                decorationCompanyAdapter =
                    DecorationCompanyAdapter(
                        childFragmentManager,
                        mTitleList,
                        this,
                        mViewModel.getFromAnalysisInfo()
                    )
                vpContainer.adapter = decorationCompanyAdapter
                tabLayout.setupWithViewPager(viewBinding.vpContainer)
                tabLayout.setOnTabSelectedListener(TabSelectedListener(this, viewBinding, this@DecorationCompanyFragment))
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so location callbacks stop reaching viewBinding once the view is
        // torn down.
        LocationCenter.getInstance().removeListener(locationUpdateListener)
        super.onDestroyView()

    }

    /**
     *初始优惠信息
     */
    private fun initCouponInfo() {
        with(viewBinding) {
            // Runs only when discounts is non-null and non-empty. Otherwise the coupon views
            // already in llCoupon are kept as they are.
            mViewModel.getUserInfo()?.takeIf { it.discounts != null }?.takeIf { it.discounts.size > 0 }?.run {
                this@with.llCoupon.removeAllViews()
                this.discounts.forEach {
                    this@with.llCoupon.addView(initDiscountView(it))
                }
            }
        }
    }

    /**
     * 每个优惠的子view
     */
    private fun initDiscountView(info: HZUserInfo.DecorationDiscounts?):View{
        // myself does not include user type "11", which the bottom-bar check in initView does
        // include, so such users still see the receive labels.
        var currentUser = UserManager.getInstance().getCurrentUser()
        var myself = mViewModel.isAllowed() || HZUserInfo.isDesignerIncludeCompany(currentUser) || TextUtils.equals(currentUser.type, "1")

        val viewBinding = ItemDecorationCompanyCouponBinding.inflate(LayoutInflater.from(context))
        // A null info counts as not received. myself then overrides both cases by hiding both
        // labels. The click listener also gets myself and the raw info, so it can tell these cases
        // apart.
        if (info != null && info.received){
            with(viewBinding.tvReceived) {
                this.visibility = View.VISIBLE
            }
            with(viewBinding.tvReceive) {
                this.visibility = View.INVISIBLE
            }
        } else {
            with(viewBinding.tvReceive) {
                this.visibility = View.VISIBLE
            }
            with(viewBinding.tvReceived) {
                this.visibility = View.INVISIBLE
            }
        }
        if (myself){
            with(viewBinding.tvReceive) {
                this.visibility = View.INVISIBLE
            }
            with(viewBinding.tvReceived) {
                this.visibility = View.INVISIBLE
            }
        }
        ImageLoader.loadImage(viewBinding.ivIcon, info?.icon)
        viewBinding.tvType.text = info?.icon_text
        viewBinding.tvTitle.text = info?.name
        viewBinding.tvContent.text = info?.effective_text
        viewBinding.root.setOnClickListener(CouponClickListener(viewBinding, this@DecorationCompanyFragment,info,myself))
        return viewBinding.root
    }

    /**
     *初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViewModel runs first so the observers exist before checkPermission and
        // requestCurrEvaluationNum start fetches. initRv must come before initView, which fills
        // the banner adapter that initRv creates.
        super.onViewCreated(view, savedInstanceState)
        this.bindViewModel()
        //判断权限
        checkPermission()
        this.initRv()
        this.initView()
        this.requestCurrEvaluationNum()
    }

    /**
     * 请求评价数量
     */
    private fun requestCurrEvaluationNum() {
        // The result arrives through evaluateCountLiveData, which updates the evaluation tab, and
        // feeds getEvaluationNum, which the evaluate button checks.
        mViewModel.fetchEvaluationNum()
    }

    /**
     * 刷新评价数据
     */
    fun onRefreshEvaluate() {
        (decorationCompanyAdapter?.getItem(1) as EvaluateListFragment).refreshData()
        requestCurrEvaluationNum()
    }

    /**
     * TAB_EVALUATION must equal mTitleList[1], because bindViewModel finds the evaluation tab by
     * this prefix.
     */
    companion object {

        //--------------------------------------常量--------------------------------------
        const val TAB_EVALUATION = "评价"
        /**
         *参数
         **/
        const val ARG_ANA = "arg_ana"
        const val ARG_USER = "arg_user"

        /**
         * Stores the user and analysis info as Parcelables under ARG_USER and ARG_ANA. onCreate
         * passes this bundle to the view model's restoreArguments.
         */
        fun newInstance(userInfo: HZUserInfo, fromAna: FromAnalysisInfo): DecorationCompanyFragment {
            val fragment = DecorationCompanyFragment()

            val args = Bundle()
            args.putParcelable(ARG_USER, userInfo)
            args.putParcelable(ARG_ANA, fromAna)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Builds the confirmation dialog from a generic three-row layout, reusing its call button as
     * the confirm action.
     */
    private fun pullBlackDialog(toUid: String, context: Context) {
        val dialog = DialogUtils.createDialog(
            context,
            View.inflate(context, R.layout.dg_triple_row_data, null)
        )

        val title = dialog.findViewById<TextView>(R.id.title)
        val confirm = dialog.findViewById<TextView>(R.id.call)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)

        title.textSize = 12f
        title.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"

        confirm.text = "加入黑名单"

        // Confirming closes the dialog first, then asks the view model to add the user to the
        // blacklist. The outcome is handled by the addBlackListLiveData observer in bindViewModel.
        confirm.setOnClickListener {
            dialog.cancel()
            mUserOperationViewModel.addBlackList(toUid)
        }

        cancel.setOnClickListener(CancelDialogClickListener(dialog))

        dialog.show()
    }
}
