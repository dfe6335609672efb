/*
 * Shows a designer or company user's profile page: a collapsing header with badges, avatar,
 * identity icon, follow button, service details and a service-flow strip, a bottom chat bar,
 * tabbed child pages and an optional floating banner. onCreate hands the arguments to
 * UserCenterHeadViewModel, whose mUserInfo every render and click handler reads, and looks up the
 * accelerometer. onViewCreated then renders the layout, header, bottom bar and pager, wires click
 * events and subscribes to results. Follow and block requests go through
 * UserOperationSuspendViewModel; their success LiveData updates mUserInfo and the follow button.
 * Between onResume and onPause the accelerometer tilts the badge view and its animation runs.
 */
package com.lorroro.m.ui.userCenter

import android.content.Context
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ItemBannerInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUsercenterDesignerBinding
import com.lorroro.m.im.chat.ChatStarter
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.analysis.ClickTrackEvent
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.m.ui.setting.SettingActivity
import com.lorroro.m.ui.viewModel.UserCenterHeadViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.m.utils.AnalysisKeys
import com.lorroro.m.utils.AttentionChecker
import com.lorroro.m.utils.DesignerCardTagRenderer
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.m.utils.NumberFormatter2
import com.lorroro.m.widget.ConsultCardBinder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UserCenterByDesignerFragment : BaseFragment<FragmentUsercenterDesignerBinding>() {

    /**
     * Argument keys for the Bundle built by newInstance; PARAM_USER is public while PARAM_ANA
     * stays private to this class.
     */
    companion object {
        const val PARAM_USER = "param_user"
        private const val PARAM_ANA = "param_ana"

        @JvmStatic
        fun newInstance(userInfo: HZUserInfo?, analysisInfo: FromAnalysisInfo?): UserCenterByDesignerFragment {
            val fragment =
                UserCenterByDesignerFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER, userInfo)
            bundle.putParcelable(PARAM_ANA, analysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var sensorManager: SensorManager? = null
    private var defaultSensor: Sensor? = null

    /**
     * Holds mUserInfo, the self check, tab names, page source and analysis info that the rendering
     * and click code below reads.
     */
    internal val viewModel: UserCenterHeadViewModel by viewModels()

    /**
     * Runs follow, unfollow, block and unblock requests; bindViewModel observes their results.
     */
    private val userOperationViewModel: UserOperationSuspendViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with arguments, as newInstance does, because the !! throws
        // on a null Bundle.
        viewModel.loadArguments(arguments!!)
        //获取传感器管理服务
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        //加速度传感器
        defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * Drops the sensor references; the listener itself is already unregistered by onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager = null
        defaultSensor = null
    }

    override fun onPause() {
        super.onPause()
        // Stops accelerometer updates and the badge animation while the page is not in the
        // foreground; onResume restarts both.
        sensorManager?.unregisterListener(sensorEventlistener)
        getViewBinding().flHead.badegeView.badege?.stop()
    }

    override fun onResume() {
        super.onResume()
        //注册listener
        sensorManager?.registerListener(sensorEventlistener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST)
        getViewBinding().flHead.badegeView.badege?.start()
        
        // Reloads data on every return to the foreground, not just the first time.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before setEvent, since setEvent attaches listeners to views that
        // initView fills, and both read mUserInfo loaded in onCreate.
        initView()
        setEvent()
        bindViewModel()
    }

    private fun bindViewModel() {
        // The floating banner is shown only once the view model publishes an ItemBannerInfo; the
        // container stays as laid out until then.
        viewModel.flotBanner().observe(viewLifecycleOwner, Observer {
            setFlotBanner(it)
        })

        // On follow success the new follow state is copied from the result, the local fans count
        // rises by one and the button is restyled; unfollow mirrors this with a decrement.
        userOperationViewModel.followSuccess().observe(viewLifecycleOwner, Observer {
            viewModel.mUserInfo.is_follow_new = it.is_follow_new
            viewModel.mUserInfo.fans++
            changeUserAttention(it.is_follow_new)
        })
        userOperationViewModel.unfollowSuccess().observe(viewLifecycleOwner, Observer {
            viewModel.mUserInfo.is_follow_new = it.is_follow_new
            viewModel.mUserInfo.fans--
            changeUserAttention(it.is_follow_new)
        })

        // Blocking also clears the follow state to 0, so the button falls to the default style,
        // and the black list is synced with the new ban flag and uid.
        userOperationViewModel.blockSuccess().observe(viewLifecycleOwner, Observer {
            viewModel.mUserInfo.is_ban = 1
            viewModel.mUserInfo.is_follow_new = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.displayName(viewModel.mUserInfo)}加入黑名单")
            changeUserAttention(viewModel.mUserInfo.is_follow_new)
            BlackListActivity.sycnData(activity, viewModel.mUserInfo.is_ban, viewModel.mUserInfo.uid)
        })
        // Unblocking only resets is_ban; the follow state is left at 0 from the block, so the user
        // must follow again.
        userOperationViewModel.unblockSuccess().observe(viewLifecycleOwner, Observer {
            viewModel.mUserInfo.is_ban = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.displayName(viewModel.mUserInfo)}移除黑名单")
            BlackListActivity.sycnData(activity, viewModel.mUserInfo.is_ban, viewModel.mUserInfo.uid)
        })
    }

    /**
     * Maps the follow state to one of three button looks: values 1 or 11 show R.string.concerned
     * and 2 or 12 show R.string.followed, both grey on bg_me_focus with normal type; any other
     * value shows R.string.concern in bold orange on bg_rect_square_deep.
     */
    private fun changeUserAttention(isFollowNew: Int) {
        val viewBinding = getViewBinding()

        when (isFollowNew) {
            1, 11 -> {
                viewBinding.flHead.tvDesignerAttention.setText(R.string.concerned)
                viewBinding.flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_me_focus)
                viewBinding.flHead.tvDesignerAttention.setTextColor(ContextCompat.getColor(viewBinding.flHead.tvDesignerAttention.context, R.color.a_999999))
                viewBinding.flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            2, 12 -> {
                viewBinding.flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.flHead.tvDesignerAttention.setText(R.string.followed)
                viewBinding.flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_me_focus)
                viewBinding.flHead.tvDesignerAttention.setTextColor(ContextCompat.getColor(viewBinding.flHead.tvDesignerAttention.context, R.color.a_999999))
            }
            else -> {
                viewBinding.flHead.tvDesignerAttention.setText(R.string.concern)
                viewBinding.flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_rect_square_deep)
                viewBinding.flHead.tvDesignerAttention.setTextColor(ContextCompat.getColor(viewBinding.flHead.tvDesignerAttention.context, R.color.a_ff5722))
            }
        }
    }

    /**
     * Reports the chat click to two analytics services, then starts the chat; the loading view
     * shows on onBegin and hides on success, done or failure, so it never stays on after the
     * callback ends.
     */
    private fun clickChat() {
        ServiceLocator.create(ClickTrackEvent::class.java).chatClick(viewModel.mUserInfo.uid, "UserDetail")
        ServiceLocator.get<AnalyticsTracker>(AnalyticsTracker::class.java).trackChatClick(
            AccountHub.UserSession.current().uid(),
            viewModel.mUserInfo.uid,
            viewModel.mUserInfo.uid,
            "UserDetail"
        )
        val startChat = ChatStarter(activity, viewModel.mUserInfo, object : ChatStarter.ImChatCallback {
            override fun onSuccess(imUserCheckInfo: IMUserCheckInfo?) {
                getViewBinding().loadingView.hide()
            }

            override fun onBegin() {
                getViewBinding().loadingView.show()
            }

            override fun onDone() {
                getViewBinding().loadingView.hide()
            }

            override fun onFailure(failed: String) {
                getViewBinding().loadingView.hide()
            }
        })
        startChat.start()
    }

    private fun initBottom() {
        val viewBinding = getViewBinding()
        // The chat bar and header chat icon are hidden when viewing one's own page or when the
        // logged-in user is a designer or company.
        if(viewModel.isSelf() || HZUserInfo.isDesignerIncludeCompany(AccountHub.UserSession.current().user())){
            viewBinding.llDesigner.isVisible=false
            viewBinding.flHead.ivDesignerChat.isVisible=false
        }else {
            viewBinding.llDesigner.isVisible=true
            viewBinding.llDesignerUserTest.isVisible=true
            // throttleFirst lets only the first click in each 3-second window through, so rapid
            // taps start one chat.
            viewBinding.flChat.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
                clickChat()
            }
            // For example 1200 sessions and a reply_time of "1小时" gives the formatted count
            // followed by "人聊过·1小时响应".
            viewBinding.tvChatInfo.text = "${NumberFormatter2.format(viewModel.mUserInfo.im_session_num)}人聊过·${viewModel.mUserInfo.reply_time}响应"
        }
    }

    /**
     * Rebuilds the horizontal service-flow strip from service_flow, or hides it when the list is
     * null or empty.
     */
    private fun initDesignerWorkFlowView() {
        val viewBinding = getViewBinding()

        val serviceFlow = viewModel.mUserInfo.service_flow

        if (serviceFlow != null && serviceFlow.size > 0) {
            viewBinding.flHead.llDesignerWorkFlow.isVisible = true

            // Clearing first means a repeat call replaces the steps instead of appending
            // duplicates.
            viewBinding.flHead.llDesignerWorkFlow.removeAllViews()
            for (i in 0 until serviceFlow.size) {
                val serviceFlowInfo = serviceFlow[i]
                val serviceItemView = LayoutInflater.from(viewBinding.flHead.llDesignerWorkFlow.context).inflate(R.layout.item_designer_service_flow, null)

                val flowTitle = serviceItemView.findViewById<TextView>(R.id.tv_flow_title)
                val flowImg = serviceItemView.findViewById<HhzImageView>(R.id.ivIcon)
                flowTitle.text = serviceFlowInfo.name
                BaseHhzImageLoader.loadImage(flowImg, serviceFlowInfo.icon)
                // Width 0 with weight 1 makes every step share the row's width equally, with
                // arrows taking only their fixed size.
                val makeHorizontalParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                makeHorizontalParams.weight = 1f
                serviceItemView.layoutParams = makeHorizontalParams
                viewBinding.flHead.llDesignerWorkFlow.addView(serviceItemView)

                // The last step gets the darker c_222222 title and no arrow after it; for three
                // steps the strip holds step, arrow, step, arrow, step, five children in all.
                if (i == viewModel.mUserInfo.service_flow.size - 1) {
                    flowTitle.setTextColor(ContextCompat.getColor(viewBinding.flHead.llDesignerWorkFlow.context, R.color.c_222222))
                } else {
                    val arrowImg = View(viewBinding.flHead.llDesignerWorkFlow.context)
                    arrowImg.setBackgroundResource(R.drawable.icon_arrow_to_right)

                    // One dip in pixels is the unit here, so each arrow is 4dp by 6dp with an 8dp
                    // top margin; at density 3 that is 12 by 18 px with a 24 px margin.
                    val width = DisplayUtils.dipToPx(viewBinding.flHead.llDesignerWorkFlow.context, 1f)
                    val makeHorLayoutParams = LinearLayout.LayoutParams(width * 4, width * 6)
                    makeHorLayoutParams.setMargins(0, width * 8, 0, 0)
                    arrowImg.layoutParams = makeHorLayoutParams
                    viewBinding.flHead.llDesignerWorkFlow.addView(arrowImg)
                }
            }
        } else {
            viewBinding.flHead.llDesignerWorkFlow.isVisible = false
        }
    }

    private fun initHeadView() {
        val viewBinding = getViewBinding()
        //设置徽章
        val childCount = viewBinding.flHead.badegeView.childCount
        // Badges are added only when the container is still empty, so re-rendering the header does
        // not stack copies.
        if (childCount == 0 && viewModel.mUserInfo.emblem != null && viewModel.mUserInfo.emblem.size > 0) {
            // Both sides use BADEGE_WIHGT_DP, so each badge is a square centred in the
            // FrameLayout, and all badges share one LayoutParams.
            val realWidth = DisplayUtils.dipToPx(viewBinding.flHead.badegeView.context, NewPersonalFragment.BADEGE_WIHGT_DP)
            val realHeight = DisplayUtils.dipToPx(viewBinding.flHead.badegeView.context, NewPersonalFragment.BADEGE_WIHGT_DP)
            val badegeParams = FrameLayout.LayoutParams(realWidth, realHeight)
            badegeParams.gravity = Gravity.CENTER
            for (i in 0 until viewModel.mUserInfo.emblem.size) {
                val badegeUrl = viewModel.mUserInfo.emblem[i].round_logo
                // Emblems with an empty round_logo are skipped rather than shown as blank images.
                if (!TextUtils.isEmpty(badegeUrl)) {
                    val imgView = HhzImageView(viewBinding.flHead.badegeView.context)
                    BaseHhzImageLoader.loadImage(imgView, badegeUrl)
                    imgView.setTag(R.id.tag_second, true)
                    viewBinding.flHead.badegeView.addView(imgView, badegeParams)
                }
            }
        }

        //头像和背景图
        BaseHhzImageLoader.loadImage(viewBinding.flHead.ivCover, viewModel.mUserInfo.cover_img)
        BaseHhzImageLoader.loadImageSized(viewBinding.flHead.ivAvatar, viewModel.mUserInfo.big_avatar, 92, 92)

        // Type "2" picks a housekeeper icon, the big one when sub_type is "1"; type "6" picks the
        // certified or plain designer-company icon; any other type hides the icon.
        if ("2" == viewModel.mUserInfo.type) {
            viewBinding.flHead.ivSign.setActualImageResource(if (TextUtils.equals(viewModel.mUserInfo.sub_type, "1")) R.mipmap.icon_big_housekeeper else R.mipmap.icon_housekeeper)
        } else if ("6" == viewModel.mUserInfo.type) {
            if (HZUserInfo.isCertifiedDesignerCompany(viewModel.mUserInfo)) {
                viewBinding.flHead.ivSign.setActualImageResource(R.mipmap.icon_designer_company_certified)
            } else {
                viewBinding.flHead.ivSign.setActualImageResource(R.mipmap.icon_designer_company)
            }
        } else {
            viewBinding.flHead.ivSign.isVisible = false
        }

        //用户名
        viewBinding.flHead.tvDesignerName.text = viewModel.mUserInfo.nick
        //用户标识
        viewBinding.flHead.tvDesignerTitle.text = viewModel.mUserInfo.identity_name

        // This early visibility and title are overridden by the year-recommend block further down.
        viewBinding.flHead.llDesignerYearRecommend.isVisible = !TextUtils.isEmpty(viewModel.mUserInfo.annual_recommend)
        viewBinding.flHead.tvDesignerYearRecommendTitle.text = viewModel.mUserInfo.annual_recommend

        // Fans and likes are formatted only when counter is present; likes shows beliked plus
        // befavorited, for example 300 plus 45 gives 345 before formatting.
        if (viewModel.mUserInfo.counter != null) {
            NumberFormatter2.formatInto(viewBinding.flHead.tvDesignerFans, viewModel.mUserInfo.counter.fans)
            NumberFormatter2.formatInto(viewBinding.flHead.tvDesignerLiked, viewModel.mUserInfo.counter.beliked + viewModel.mUserInfo.counter.befavorited)
        }
        //设置关注按钮
        if (viewModel.isSelf()) {
            viewBinding.flHead.llDesignerAttentionDiv.isInvisible = true
            viewBinding.flHead.llDesignerSettingDiv.isVisible = true
        } else {
            viewBinding.flHead.llDesignerAttentionDiv.isVisible = true
            viewBinding.flHead.llDesignerSettingDiv.isInvisible = true
            changeUserAttention(viewModel.mUserInfo.is_follow_new)
        }

        viewBinding.flHead.llDesignerPersonDiv.isVisible = true

        viewBinding.flHead.tvDesignerArea.text = viewModel.mUserInfo.service_area
        // For example min_price 300 and max_price 800 render as "300-800元/㎡".
        viewBinding.flHead.tvDesignerFee.text = "${viewModel.mUserInfo.min_price}-${viewModel.mUserInfo.max_price}元/㎡"


        // The elvis binds tighter than the comparison, so a null or empty construction hides both
        // the value and its label.
        if (viewModel.mUserInfo.construction?.length ?: 0 > 0) {
            viewBinding.flHead.tvDesignerBuild.text = viewModel.mUserInfo.construction
        } else {
            viewBinding.flHead.tvDesignerBuild.isVisible = false
            viewBinding.flHead.tvDesignerBuildText.isVisible = false
        }

        if (viewModel.mUserInfo.designer_tag != null && viewModel.mUserInfo.designer_tag.size > 0) {
            val sb = StringBuilder()
            // Each tag is followed by four spaces, so ["A", "B"] becomes "A    B    ".
            viewModel.mUserInfo.designer_tag.forEach {
                sb.append(it).append("    ")
            }
            viewBinding.flHead.tvDesignerBeGoodAt.text = sb.toString()
        } else {
            viewBinding.flHead.tvDesignerBeGoodAt.isVisible = false
            viewBinding.flHead.tvDesignerBeGoodAtText.isVisible = false
        }
        // This later assignment decides the row's visibility: it shows when either
        // annual_recommend or enter_year is non-empty.
        viewBinding.flHead.llDesignerYearRecommend.isVisible = !(TextUtils.isEmpty(viewModel.mUserInfo.annual_recommend) && TextUtils.isEmpty(viewModel.mUserInfo.enter_year))

        // The title prefers annual_recommend and falls back to enter_year.
        if (!TextUtils.isEmpty(viewModel.mUserInfo.annual_recommend)) {
            viewBinding.flHead.tvDesignerYearRecommendTitle.text = viewModel.mUserInfo.annual_recommend
        } else {
            viewBinding.flHead.tvDesignerYearRecommendTitle.text = viewModel.mUserInfo.enter_year
        }


        if (TextUtils.isEmpty(viewModel.mUserInfo.ranking_tag)) {
            viewBinding.flHead.rlRank.isVisible = false
        } else {
            viewBinding.flHead.rlRank.isVisible = true
            viewBinding.flHead.tvRank.text = viewModel.mUserInfo.ranking_tag
            // The rank row is tappable only when a ranking tag exists; the tap is tracked and
            // opens ranking_link.
            viewBinding.flHead.rlRank.setOnClickListener {
                ServiceLocator.get<AnalyticsTracker>(AnalyticsTracker::class.java).track("designer_homepage_designerlist_click")
                LinkRouter.openLink(it.context, viewModel.mUserInfo.ranking_link, "", null, null)
            }
        }
        
        DesignerCardTagRenderer.render(viewModel.mUserInfo, viewBinding.flHead.flDesignerCardTag.context, viewBinding.flHead.flDesignerCardTag)

        // Runs last, after the header fields are filled.
        initDesignerWorkFlowView()
    }

    private fun initLayout() {

        val viewBinding = getViewBinding()

        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(viewBinding.toolbar)
        // The collapsing title is kept empty, so only the top bar bound by ConsultCardBinder shows
        // text.
        viewBinding.collapsingLayout.title = ""
        viewBinding.collapsingLayout.setCollapsedTitleTextAppearance(R.style.App_TopBar_Title)
        viewBinding.collapsingLayout.setExpandedTitleTextAppearance(R.style.App_TopBar_Title)
        viewBinding.collapsingLayout.setContentScrimColor(ContextCompat.getColor(viewBinding.collapsingLayout.context, R.color.a_ff5722))

        viewBinding.topBar.setTopViewHeight(true)
        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The badge animation runs while the header is even partly expanded and stops once
                // the absolute offset reaches totalScrollRange, meaning fully collapsed.
                if (Math.abs(verticalOffset) < appBarLayout.totalScrollRange) {
                    viewBinding.flHead.badegeView.badege?.start()
                } else {
                    viewBinding.flHead.badegeView.badege?.stop()
                }


                // Every offset change passes the current scroll amount and range so the top bar
                // can follow the collapse progress.
                ConsultCardBinder.bind(
                    viewBinding.topBar,
                    viewModel.mUserInfo,
                    viewModel.isSelf(),
                    false,
                    Math.abs(verticalOffset),
                    appBarLayout.totalScrollRange
                )
            }
        })
        // The initial bind attaches toolbarClickListener for back and more actions.
        ConsultCardBinder.bind(viewBinding.topBar, viewModel.mUserInfo, viewModel.isSelf(), false, toolbarClickListener)
    }

    private fun initView() {
        // Order matters: the header and bottom read mUserInfo and isSelf, and the pager creates
        // child pages from the same data.
        initLayout()
        initHeadView()
        initBottom()
        initViewpager()
    }

    private fun initViewpager() {

        // Child pages are built with childFragmentManager so they live inside this fragment, and
        // setupWithViewPager turns the adapter's page titles into tabs.
        getViewBinding().viewPager.adapter = UserCenterByDesignerAdapter(
            childFragmentManager,
            viewModel.tabNames(),
            viewModel.mUserInfo,
            viewModel.analysisInfo()
        )
        getViewBinding().tabLayout.setupWithViewPager(getViewBinding().viewPager)
    }

    private fun onViewAttention() {
        // When AttentionChecker asks for confirmation a two-button dialog runs the follow only on
        // confirm; otherwise the follow starts at once.
        if (AttentionChecker.needsConfirm(viewModel.mUserInfo)) {
            val view = View.inflate(context, R.layout.dialog_has_two_btn, null)
            val dialog = DialogUtils.createCenterDialog(context, view)
            val confirmBtn = dialog.findViewById<TextView>(R.id.tv_confirm)
            val cancelBtn = dialog.findViewById<TextView>(R.id.tv_cancel)

            confirmBtn.setOnClickListener {
                dialog.cancel()
                // act_from is appended to, not replaced, on each follow attempt.
                viewModel.analysisInfo().act_from += "userDetail"
                userOperationViewModel.followUser(viewModel.mUserInfo.uid, viewModel.analysisInfo())
            }
            cancelBtn.setOnClickListener {
                dialog.cancel()
            }

            dialog.show()
        } else {
            viewModel.analysisInfo().act_from += "userDetail"
            // This path passes the whole user object while the confirm path passes only the uid.
            userOperationViewModel.followUser(viewModel.mUserInfo, viewModel.analysisInfo())
        }
    }

    /**
     * Reuses the two-button layout as a bottom sheet with the block warning text; confirm calls
     * blockUser, and the outcome arrives through the blockSuccess observer.
     */
    private fun pullBlackDialog(uid: String, context: Context) {
        val view = View.inflate(context, R.layout.dialog_has_two_btn, null)
        val dialog = DialogUtils.createBottomDialog(context, view)
        val tv_content = dialog.findViewById<TextView>(R.id.tv_dialog_pull_black_content)
        val confirmBtn = dialog.findViewById<TextView>(R.id.tv_confirm)
        val cancelBtn = dialog.findViewById<TextView>(R.id.tv_cancel)
        // The content text is set to 12sp.
        tv_content.textSize = 12f
        tv_content.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        confirmBtn.text = "加入黑名单"
        confirmBtn.setOnClickListener { v: View? ->
            dialog.cancel()
            userOperationViewModel.blockUser(uid)
        }
        cancelBtn.setOnClickListener { v: View? -> dialog.cancel() }
        dialog.show()
    }

    private fun setEvent() {
        val viewBinding = getViewBinding()
        viewBinding.flHead.designerAction.setOnClickListener {
            // Opens the target with request code 101.
            RouteNavigator.openForResult(activity, 101)
        }
        viewBinding.flHead.ivAvatar.setOnClickListener {
            ImgActivity.LaunchImgActivity(
                viewBinding.flHead.ivAvatar.context,
                viewModel.mUserInfo.big_avatar
            )
        }
        viewBinding.flHead.ivDesignerChat.setOnClickListener {
            clickChat()
        }
        viewBinding.flHead.designerEntry.setOnClickListener {
            RouteNavigator.openDesigner(viewModel.pageSource(), viewModel.mUserInfo, false, true)
        }

        viewBinding.flHead.ivSign.setOnClickListener {
            RouteNavigator.openLinkWith(viewModel.pageSource(), AnalysisKeys.serviceBase())
        }

        //关注
        viewBinding.flHead.tvDesignerAttention.setOnClickListener {
            onViewAttention()
        }
        //设置的图标
        viewBinding.flHead.ivDesignerSetting.setOnClickListener {
            // Settings open for a result, as the self-only settings icon leads there.
            SettingActivity.LauncActivityForResult(activity)
        }

        viewBinding.tabEntry.setOnClickListener {
            RouteNavigator.openTab("tab5", viewModel.mUserInfo.uid, viewModel.mUserInfo.nick, "")
        }

        viewBinding.flHead.llDesignerService.setOnClickListener {
            // With no serviceInfo_link the built-in designer service page opens; otherwise the
            // link is followed with page source, analysis info and user attached.
            if (TextUtils.isEmpty(viewModel.mUserInfo.serviceInfo_link)) {//展示设计师服务流程
                RouteNavigator.openServicePage(viewModel.pageSource(), viewModel.mUserInfo)
            } else {//链接跳转
                LinkRouter.openLink(
                    context,
                    viewModel.mUserInfo.serviceInfo_link,
                    viewModel.pageSource(),
                    viewModel.analysisInfo(),
                    viewModel.mUserInfo
                )
            }

        }

        viewBinding.flHead.tvDesignerTitle.setOnClickListener {
            RouteNavigator.openLinkWith(viewModel.pageSource(), AnalysisKeys.userPrefix() + viewModel.mUserInfo.uid)
        }
    }

    /**
     * Sizes the banner to 80dp wide with height kept to the image's aspect ratio, plus 10dp of
     * padding for the outer container.
     */
    private fun setFlotBanner(info: ItemBannerInfo) {
        val viewBinding = getViewBinding()

        viewBinding.rlBanner.isVisible = true

        val width = BitmapUtils.getImageWidth(info.banner)
        val height = BitmapUtils.getImageHeight(info.banner)

        val dpToPx = DisplayUtils.dipToPx(viewBinding.rlBanner.context, 80f)
        // Integer maths: at density 3, 80dp is 240 px, and a 200 by 300 image gives 240 * 300 /
        // 200 = 360 px high.
        val realHeight = dpToPx * height / width

        val params = viewBinding.rlBanner.layoutParams
        params.height = realHeight + DisplayUtils.dipToPx(viewBinding.rlBanner.context, 10f)
        params.width = dpToPx + DisplayUtils.dipToPx(viewBinding.rlBanner.context, 10f)
        viewBinding.rlBanner.layoutParams = params
        val imgParams = viewBinding.ivbanner.layoutParams
        imgParams.height = realHeight
        imgParams.width = dpToPx
        viewBinding.ivbanner.layoutParams = imgParams
        BaseHhzImageLoader.loadImage(viewBinding.ivbanner, info.banner)

        // Exposure is reported once when the banner is shown; clicks report separately through
        // StatSignBinder.report.
        StatSignBinder.expose(info.statSign)

        viewBinding.ivbanner.setOnClickListener {
            LinkRouter.openLink(context, info.link, viewModel.pageSource(), viewModel.analysisInfo(), viewModel.mUserInfo)
            ServiceLocator.get<AnalyticsTracker>(AnalyticsTracker::class.java).trackEvent("banner_clk", info.id, info.statSign)
            StatSignBinder.report(info.statSign)
        }

        // Closing hides the banner locally and tells the view model through dismissBanner.
        viewBinding.ivBannerClose.setOnClickListener {
            viewBinding.rlBanner.isVisible = false
            ServiceLocator.get<AnalyticsTracker>(AnalyticsTracker::class.java).trackEvent("banner_cls", info.id, info.statSign)
            viewModel.dismissBanner()
        }
    }


    /**
     * Builds the share board: two operation icons are always passed, while the block or unblock
     * label and the report label are added only for other users, with the label chosen by is_ban.
     */
    private fun showMoreDialog() {//其他操作
        val clickRes = ArrayList<Int>()
        val clickContent = ArrayList<String>()
        clickRes.add(R.drawable.icon_share_block)
        clickRes.add(R.drawable.icon_share_report)
        if (!viewModel.isSelf()) {
            if (viewModel.mUserInfo.is_ban == 0) {
                clickContent.add("加入黑名单")
            } else {
                clickContent.add("解除黑名单")
            }
            clickContent.add("举报")
        }
        val shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "userdetail_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = viewModel.mUserInfo.uid
        shareInfoWithAna.shareInfo = viewModel.mUserInfo.share_info
        shareInfoWithAna.fromAnalysisInfo = viewModel.analysisInfo()
        val otherOperationDialog = ShareBoardDialog.newInstance(
            shareInfoWithAna,
            clickContent,
            clickRes
        )
        otherOperationDialog.setOnOperationClickListener(onOtherOperationClickListener)
        otherOperationDialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    /**
     * Back delegates to the activity's back handling and more opens the share board; share and
     * report do nothing here.
     */
    private val toolbarClickListener = object : ConsultCardBinder.ToolbarListener {
        override fun onBack(v: View) {
            activity?.onBackPressed()
        }

        override fun onShare(v: View) {
        }

        override fun onMore(v: View) {
            showMoreDialog()
        }

        override fun onReport(v: View) {
        }
    }

    /**
     * The clicked item's R.id.position tag holds the drawable id of the chosen operation, which is
     * matched against the two icons listed in showMoreDialog.
     */
    private val onOtherOperationClickListener = View.OnClickListener { v ->
        when (v.getTag(R.id.position) as Int) {
            R.drawable.icon_share_report -> {
                // Both operations first send a logged-out user to login and stop there.
                if (RouteNavigator.goLoginIfNeeded()) return@OnClickListener
                RouteNavigator.report(viewModel.pageSource(), "uid:" + viewModel.mUserInfo.uid, "", false)
            }
            R.drawable.icon_share_block -> {
                if (RouteNavigator.goLoginIfNeeded()) return@OnClickListener
                // An already banned user is unblocked at once with no dialog; blocking always goes
                // through the confirmation sheet.
                if (viewModel.mUserInfo.is_ban == 1) {
                    userOperationViewModel.unblockUser(viewModel.mUserInfo.uid)
                } else {
                    pullBlackDialog(viewModel.mUserInfo.uid, v.context)
                }
            }
        }
    }

    /**
     * Moves the badge view opposite to the X tilt and doubles the Y reading; for x = 1.5 and y =
     * 2.0 it calls setOffset(-1.5, 4.0).
     */
    private val sensorEventlistener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            val deviation = 2f
            val sensor = event.sensor
            val values = event.values
            // Only accelerometer events are used, matching the sensor registered in onResume.
            if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = values[0]
                val y = values[1] * deviation
                getViewBinding().flHead.badegeView.badege?.apply {
                    setOffset(-x, y)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

    }
}
