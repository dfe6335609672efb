/*
 * Shows a designer's user-center page: a collapsing header with profile, badges, service card and
 * follow button, a tabbed pager whose evaluation tab carries a superscript count, a bottom chat
 * bar, a quick-question panel and a floating banner. onCreate reads the arguments into
 * UserCenterHeadViewModel. onViewCreated builds and wires the views, then observes the three view
 * models so that follow, block, evaluation-check, banner and guide results update the header or
 * open dialogs. The HZUserInfo in viewModel.mUserInfo is read throughout and is changed in place
 * when follow, block or chat results arrive. Page-view reporting is paired: setPv reports a leave
 * for prevPagePosition on pause and on page change, and an enter on resume and for each newly
 * selected page.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ItemBannerInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUsercenterDesignerBinding
import com.lorroro.m.databinding.PersonalHeadDesignerUserInfoBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.m.ui.userCenter.UserCenterActivity
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.viewModel.UserCenterDesignerProductionViewModel
import com.lorroro.m.ui.viewModel.UserCenterHeadViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.DesignerGuideTooltip
import com.lorroro.m.widget.HhzHeaderUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import analysis.AnalysisReporter
import analysis.PageVisitTracker
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Every method here works through BaseFragment's viewBinding, and all three view models are scoped
 * to this fragment through viewModels().
 */
class UserCenterByDesignerFragment : BaseFragment<FragmentUsercenterDesignerBinding>() {
    internal val viewModel by viewModels<UserCenterHeadViewModel>()
    /**
     * Handles the write-evaluation check; its result drives the sign-state dialog in
     * bindViewModel.
     */
    private val userCenterDesignerProductionViewModel by viewModels<UserCenterDesignerProductionViewModel>()
    /**
     * Runs the follow, unfollow, block and unblock requests; results come back through the four
     * state LiveData observed in bindViewModel.
     */
    private val userOperationViewModel by viewModels<UserOperationSuspendViewModel>()
    private var sensorManager: SensorManager? = null
    private var defaultSensor: Sensor? = null
    /**
     * Set once the evaluation list reports it is empty; it then keeps the write-evaluation button
     * hidden in both the pager callback and the app-bar listener, and nothing here sets it back to
     * false.
     */
    private var isEvaluateEmpty = false
    /**
     * Kept so onPause can dismiss the guide bubble; replaced each time showGuideTooltip runs.
     */
    var tooltip: DesignerGuideTooltip? = null
    private val sensorEventlistener: SensorEventListener = object : SensorEventListener {
        //头部倾斜效果处理
        override fun onSensorChanged(event: SensorEvent) {
            // Only accelerometer events are used: x is negated and y doubled before they become
            // the badge offset, so values (1.5, -2.0) give updateOffset(-1.5, -4.0). The listener
            // is live only between onResume and onPause.
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val sensorX = event.values[0]
                val sensorY = event.values[1]
                viewBinding.flHead.badegeView.badege?.updateOffset(-sensorX, sensorY * 2)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    companion object {
        const val PARAM_USER = "param_user"
        private const val PARAM_ANA = "param_ana"
        const val PARAM_TAB = "param_tab"
        @JvmStatic
        fun newInstance(
            userInfo: HZUserInfo?,
            keyword: String?,
            fromAna: FromAnalysisInfo?
        ): UserCenterByDesignerFragment {
            val fragment = UserCenterByDesignerFragment()
            val args = Bundle()
            args.putParcelable(PARAM_USER, userInfo)
            args.putParcelable(PARAM_ANA, fromAna)
            // Stored under the literal key "keyword", unlike the other two arguments, which use
            // the constants above; null values are stored as null.
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because initView reads mUserInfo, isSelf and fromAna from
        // the view model.
        viewModel.readArguments(requireArguments())
        // Looks up the accelerometer once; the fragment must be attached here, since a null
        // activity makes the cast to SensorManager throw.
        sensorManager =
            (activity?.getSystemService(AppCompatActivity.SENSOR_SERVICE) as SensorManager).also {
                defaultSensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the manager and sensor are not held past destroy; the safe calls in onPause
        // and onResume then do nothing.
        sensorManager = null
        defaultSensor = null
    }

    override fun onPause() {
        super.onPause()
        // Stops badge updates while the page is not visible, halts the badge animation and closes
        // any open guide bubble.
        sensorManager?.unregisterListener(sensorEventlistener)
        viewBinding.flHead.badegeView.badege?.pause()
        tooltip?.dismiss()
        // Reports leaving the page now shown, pairing with the enter reported in onResume for the
        // same position.
        setPv(prevPagePosition, false)
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_FASTEST delivers events as fast as the hardware allows, and each one
        // triggers a badge offset update.
        sensorManager?.registerListener(sensorEventlistener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST)
        viewBinding.flHead.badegeView.badege?.resume()
        setPv(prevPagePosition, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are built first, then listeners attached, then observers registered;
        // showQuickQuestionsOrGuide runs last, after the observers for its results exist.
        initView()
        setEvent()
        bindViewModel()
        viewModel.showQuickQuestionsOrGuide()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops with the view and is registered again if
     * the view is recreated.
     */
    private fun bindViewModel() {
        viewModel.floatBanner.observe(viewLifecycleOwner) {
            setFlotBanner(it)
        }
        viewModel.guideImage.observe(viewLifecycleOwner) {
            //显示“发信息聊”引导气泡
            viewLifecycleOwner.lifecycleScope.launch {
                showGuideTooltip(it)
            }
        }
        viewModel.getQuickQuestions().observe(viewLifecycleOwner) {
            // An empty list hides the question panel. A non-empty one fills it, and tapping a
            // question sends its title as a chat message through toSendIM. The show event is
            // tracked each time a non-empty list arrives.
            if (it.isNotEmpty()) {
                viewBinding.designerQuestion.root.visibility = View.VISIBLE
                viewBinding.designerQuestion.questionDetailView.setData(it) { question -> toSendIM(question.title) }
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("designer_homepage_question_show")
            } else {
                viewBinding.designerQuestion.root.visibility = View.GONE
            }
        }
        userOperationViewModel.followState.observe(viewLifecycleOwner) {
            // The follow result updates the shared user in place; fans is raised by one locally
            // rather than reloaded, and the unfollow observer below lowers it by one.
            viewModel.mUserInfo.is_follow_new = it.is_follow_new
            viewModel.mUserInfo.fans++
            changeUserAttention(it.is_follow_new)
        }
        userOperationViewModel.unFollowState.observe(viewLifecycleOwner) {
            viewModel.mUserInfo.is_follow_new = it.is_follow_new
            viewModel.mUserInfo.fans--
            changeUserAttention(it.is_follow_new)
        }
        userOperationViewModel.blackState.observe(viewLifecycleOwner) {
            //拉黑成功后 userinfo 中 is_ban 置 1  并取消关注关系
            viewModel.mUserInfo.is_ban = 1
            viewModel.mUserInfo.is_follow_new = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(viewModel.mUserInfo)}加入黑名单")
            // Restyles the button with the cleared follow state, then notifies the blacklist
            // screen with the new ban flag and the uid.
            changeUserAttention(viewModel.mUserInfo.is_follow_new)
            BlackListActivity.sendBlackRefresh(activity, viewModel.mUserInfo.is_ban, viewModel.mUserInfo.uid)
        }
        userOperationViewModel.cancelBlackState.observe(viewLifecycleOwner) {
            // Unblocking only clears is_ban; the follow state stays at 0, so the button keeps
            // showing not-followed.
            viewModel.mUserInfo.is_ban = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(viewModel.mUserInfo)}移除黑名单")

            BlackListActivity.sendBlackRefresh(activity, viewModel.mUserInfo.is_ban, viewModel.mUserInfo.uid)
        }

        // Result of the write-evaluation check: loading shows while the request runs and ends on
        // success or failure.
        userCenterDesignerProductionViewModel.checkResultLiveData.observe(viewLifecycleOwner, StatefulObserver(object :
            StatefulCallback<DesignerEvaluateCheckResultEntity?> {
            override fun onSuccess(t: DesignerEvaluateCheckResultEntity?) {
                viewBinding.loadingView.loadingComplete()
                t?.run {
                    // The sign-state dialog opens only when both publishHasSign and publishNoSign
                    // are non-empty; a null result or an empty list just ends loading. Text chosen
                    // in the dialog goes to toSendIM.
                    if (!t.publishHasSign.isNullOrEmpty() && !t.publishNoSign.isNullOrEmpty()) {
                        EvaluateSignStateBottomDialogFragment.newInstance(
                            EvaluateType.DESIGNER,
                            t,
                            viewModel.mUserInfo
                        ) { text -> toSendIM(text) }
                            .show(childFragmentManager, EvaluateSignStateBottomDialogFragment::class.java.simpleName)
                    }
                }
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, e: Throwable) {
                viewBinding.loadingView.loadingComplete()
            }
        }))


        // An outside request to write an evaluation goes through the same click handler as the
        // floating button, so it runs the same check request.
        HHZEventBus.observeKeyWith("notify_designer_home_page_write_evluate")
            .observe(viewLifecycleOwner) {
            viewBinding.writeEvaluateLayout.performClick()
        }
    }

    //切换关注/是否关注样式
    private fun changeUserAttention(followState: Int) {
        // Values 1 and 11 show the attention_n text and 2 and 12 the attention_mutual text, both
        // gray on a gray frame at normal weight. Any other value, including 0 after an unfollow or
        // block, shows the bold white attention text on blue.
        val flHead = viewBinding.flHead
        when (followState) {
            1, 11 -> {
                flHead.tvDesignerAttention.setText(R.string.attention_n)
                flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray)
                flHead.tvDesignerAttention.setTextColor(
                    ContextCompat.getColor(
                        flHead.tvDesignerAttention.context,
                        R.color.new_dec_color
                    )
                )
                // The typeface is set in every branch because the same view switches between bold
                // and normal as the state changes.
                flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            }
            2, 12 -> {
                flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                flHead.tvDesignerAttention.setText(R.string.attention_mutual)
                flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray)
                flHead.tvDesignerAttention.setTextColor(
                    ContextCompat.getColor(
                        flHead.tvDesignerAttention.context,
                        R.color.new_dec_color
                    )
                )
            }
            else -> {
                flHead.tvDesignerAttention.setText(R.string.attention)
                flHead.tvDesignerAttention.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                flHead.tvDesignerAttention.setBackgroundResource(R.drawable.bg_blue_corner_90)
                flHead.tvDesignerAttention.setTextColor(
                    ContextCompat.getColor(
                        flHead.tvDesignerAttention.context,
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Returns the index of the first tab name equal to keyword, or 0 when keyword is null, empty
     * or matches none; keyword "B" with names [A, B, C] gives 1.
     */
    private fun checkTab(keyword: String?, tabNames: Array<String>): Int {
        if (keyword.isNullOrEmpty()) return 0
        val size = tabNames.size
        for (i in 0 until size) {
            if (tabNames[i] == keyword) {
                return i
            }
        }
        return 0
    }

    /**
     * Pager position last reported as entered; setPv uses it to report the matching leave on pause
     * and on page change.
     */
    private var prevPagePosition = 0
    private fun initView() {
        initLayout()
        initHeadView()
        initBottom()
        initViewpager()
    }

    /**
     * Only the share and back actions do anything: share opens the dialog with blacklist and
     * report items, and back forwards to the activity.
     */
    private val toolbarClickListener: HhzHeaderUtils.OnPhotoDetailListener =
        object : HhzHeaderUtils.OnPhotoDetailListener {
            override fun onPhotoTagAction(view: View) {}
            override fun onPhotoShareAction(view: View) {
                showMoreDialog()
            }

            override fun onPhotoUserAction(view: View) {}
            override fun onBack(view: View) {
                activity?.onBackPressed()
            }
        }

    private fun initLayout() {
        val viewBinding = viewBinding
        (activity as AppCompatActivity?)?.setSupportActionBar(viewBinding.toolbar)
        // The collapsing layout's own title is blanked and styled transparent, so the title shown
        // comes from the custom header, which is updated from the scroll offset.
        viewBinding.collapsingLayout.title = ""
        viewBinding.collapsingLayout.setCollapsedTitleTextAppearance(R.style.BarTransparentTheme)
        viewBinding.collapsingLayout.setExpandedTitleTextAppearance(R.style.BarTransparentTheme)
        viewBinding.collapsingLayout.setContentScrimColor(
            ContextCompat.getColor(
                viewBinding.collapsingLayout.context,
                R.color.white
            )
        )
        viewBinding.header.setTopViewHeight(true)
        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) < appBarLayout.totalScrollRange) {
                viewBinding.flHead.badegeView.badege?.resume()
            } else {
                viewBinding.flHead.badegeView.badege?.pause()
            }
            // Passes the current scroll distance and its full range so the header can change as
            // the app bar collapses.
            HhzHeaderUtils.updateTitleBarOnScrollUser(
                viewBinding.header,
                viewModel.mUserInfo,
                viewModel.isSelf,
                false,
                abs(verticalOffset),
                appBarLayout.totalScrollRange
            )
        })
        HhzHeaderUtils.bindUserTitleHeader(viewBinding.header, viewModel.mUserInfo, viewModel.isSelf, false, toolbarClickListener)
    }

    private fun initHeadView() {
        val flHead = viewBinding.flHead
        //标签
        if (flHead.badegeView.childCount == 0 && (viewModel.mUserInfo.emblem != null && viewModel.mUserInfo.emblem.size > 0)) {
            val layoutParams = FrameLayout.LayoutParams(
                DisplayUtils.dipToPxSystem(NewPersonalFragment.BADEGE_WIHGT_DP.toFloat()),
                DisplayUtils.dipToPxSystem(NewPersonalFragment.BADEGE_WIHGT_DP.toFloat())
            )
            layoutParams.gravity = Gravity.CENTER
            for (i in viewModel.mUserInfo.emblem.indices) {
                val emblem = viewModel.mUserInfo.emblem[i]
                if (!TextUtils.isEmpty(emblem.round_logo)) {
                    val iv = HhzImageView(flHead.badegeView.context)
                    BaseHhzImageLoader.loadImage(iv, emblem.round_logo)
                    iv.setTag(R.id.tag_body_circle, true)
                    flHead.badegeView.addView(iv, layoutParams)
                }
            }
        }

        //背景/头像
        BaseHhzImageLoader.loadImage(flHead.ivBg, viewModel.mUserInfo.cover_img)
        BaseHhzImageLoader.loadImageSized(flHead.ivAvatar, viewModel.mUserInfo.big_avatar, 92, 92)

        // Type "2" shows the server's auth_icon or a default designer mark, type "6" a certified
        // or uncertified company mark, and any other type hides the mark.
        if ("2" == viewModel.mUserInfo.type) {
            if (viewModel.mUserInfo.auth_icon.isNullOrEmpty()) {
                flHead.ivSign.setActualImageResource(R.mipmap.ich_personal_center_designer)

            } else {
                flHead.ivSign.setImageURI(Uri.parse(viewModel.mUserInfo.auth_icon))
            }
        } else if ("6" == viewModel.mUserInfo.type) {
            val resID = if (HZUserInfo.isCertifiedDesignerCompany(viewModel.mUserInfo))
                R.mipmap.ich_personal_center_designer_company
            else R.mipmap.ich_uncertified_designer_company

            flHead.ivSign.setActualImageResource(resID)
        } else {
            flHead.ivSign.visibility = View.GONE
        }

        flHead.tvDesignerName.text = viewModel.mUserInfo.nick

        // A null tag list leaves the label list untouched; only an empty list hides it.
        if (viewModel.mUserInfo.designer_home_tag != null) {
            if (viewModel.mUserInfo.designer_home_tag.isNotEmpty()) {
                flHead.labelListView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                flHead.labelListView.adapter = DesignerLabelAdapter(viewModel.mUserInfo.designer_home_tag)
            } else {
                flHead.labelListView.visibility = View.GONE
            }
        }
        // The service-flow row and its divider are shown together, and only when service_flow has
        // items.
        if (viewModel.mUserInfo.service_flow.isNullOrEmpty()) {
            flHead.llDesignerWorkFlow.visibility = View.GONE
            flHead.line.visibility = View.GONE
        } else {
            flHead.llDesignerWorkFlow.visibility = View.VISIBLE
            flHead.line.visibility = View.VISIBLE
            createAndAddServiceView()
        }
        // Likes and favorites are summed into one count, so 1200 + 300 gives 1500 before compact
        // formatting; with no counter both fields keep their layout text.
        if (null != viewModel.mUserInfo.counter) {
            flHead.tvDesignerBefollowed.text = ViewStateHelper.formatCountCompact(viewModel.mUserInfo.counter.fans)
            flHead.tvDesignerLikeAndColloction.text = ViewStateHelper.formatCountCompact(
                viewModel.mUserInfo.counter.beliked + viewModel.mUserInfo.counter.befavorited
            )
        }

        // The follow button is hidden on the user's own page; otherwise it is styled from
        // is_follow_new.
        if (viewModel.isSelf) {
            flHead.tvDesignerAttention.visibility = View.GONE
        } else {
            flHead.tvDesignerAttention.visibility = View.VISIBLE
            changeUserAttention(viewModel.mUserInfo.is_follow_new)
        }

        renderServiceInfo(flHead)

        // The IP location is shown only to other viewers, and only when the area name is
        // non-empty.
        if (!viewModel.isSelf && !viewModel.mUserInfo.ip_area_name.isNullOrEmpty()) {
            flHead.ipLocation.visibility = View.VISIBLE
            flHead.ipLocation.text = "IP属地：${viewModel.mUserInfo.ip_area_name}"
        } else {
            flHead.ipLocation.visibility = View.GONE
        }
    }

    /**
     * Fills the service card: card style and margins, service area, fee, service scope and skill
     * tags, with each row hidden or reformatted when its field is empty.
     */
    private fun renderServiceInfo(flHead: PersonalHeadDesignerUserInfoBinding) {
        // When is_decoration_tie is "1", the card gets the image background, the guide view shows,
        // and the card margins become 2dp with an 80dp top; otherwise the card gets a rounded 8dp
        // light background with only a 16dp top margin.
        if ("1" == viewModel.mUserInfo.is_decoration_tie) {
            flHead.clCard.visibility = View.VISIBLE
            val d = resources.getDrawable(R.mipmap.ic_decorate_safe_head_designer)
            flHead.clCardHeadTi.clCardHeadTi.setBackground(d)
            flHead.clCardHeadTi.ivOpen.visibility = View.GONE
            flHead.clCardHeadTi.ivHead.visibility = View.GONE
            viewBinding.ivGuide.visibility = View.VISIBLE
            val layoutParams = flHead.rlDesignerCard.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(
                DisplayUtils.dipToPxSystem(2f), DisplayUtils.dipToPxSystem(80f),
                DisplayUtils.dipToPxSystem(2f), DisplayUtils.dipToPxSystem(2f)
            )
        } else {
            val shape = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxExact(8f))
                .setSolidColor(Color.parseColor("#f6f8f9"))
                .build()
            flHead.rlDesignerCard.background = shape
            val layoutParams = flHead.rlDesignerCard.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(
                0, DisplayUtils.dipToPxSystem(16f),
                0, DisplayUtils.dipToPxSystem(0f)
            )
        }

        //服务区域
        if (!viewModel.mUserInfo.other_service_city.isNullOrEmpty()) {
            // Other service cities follow the main area in 「」 brackets, so area "A" and cities "B"
            // give "A 「B」".
            flHead.tvDesignerArea.text =
                viewModel.mUserInfo.service_area + " 「" + viewModel.mUserInfo.other_service_city + "」"
        } else {
            flHead.tvDesignerArea.text = viewModel.mUserInfo.service_area
        }
        flHead.clDesignerInfo.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .logButtonClickUrl(
                    "designer_homepage",
                    AppConstants.getDecorationOrganizationIntroduceUrl()
                )
            RouteNavigator.toWeb(
                flHead.javaClass.simpleName,
                AppConstants.getDecorationOrganizationIntroduceUrl()
            )
        }
        // Appends " (可面议)" to the price range only when accept_discuss is exactly "1".
        flHead.tvDesignerFee.text =
            (viewModel.mUserInfo.price_range
                    + if (TextUtils.equals(viewModel.mUserInfo.accept_discuss, "1")) " (可面议)" else "")
        // Builds one line from service_scope, with its spaces turned into ｜, and construction,
        // with a ｜ between them only when both exist: "A B" and "C" give "A｜B｜C". When both are
        // empty, the row and its label are hidden.
        val builder = StringBuilder()
        if (!viewModel.mUserInfo.service_scope.isNullOrEmpty()) {
            val serviceScope = viewModel.mUserInfo.service_scope
            builder.append(serviceScope.replace(" ", "｜"))
        }
        if (!viewModel.mUserInfo.construction.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append("｜")
            builder.append(viewModel.mUserInfo.construction)
        }
        if (builder.toString().isNotEmpty()) {
            flHead.tvDesignerBuild.visibility = View.VISIBLE
            flHead.tvDesignerBuildText.visibility = View.VISIBLE
            flHead.tvDesignerBuild.text = builder
        } else {
            flHead.tvDesignerBuild.visibility = View.GONE
            flHead.tvDesignerBuildText.visibility = View.GONE
        }
        // Skill tags are joined with ｜ between entries, so [X, Y, Z] gives "X｜Y｜Z"; with no tags
        // the row and its label are hidden.
        if (viewModel.mUserInfo.designer_tag != null && viewModel.mUserInfo.designer_tag.size > 0) {
            val beGoodAt = StringBuilder()
            for (item in viewModel.mUserInfo.designer_tag) {
                beGoodAt.append(item)
                if (item != viewModel.mUserInfo.designer_tag.last()) {
                    beGoodAt.append("｜")
                }
            }
            flHead.tvDesignerBeGoodAt.text = beGoodAt.toString()
        } else {
            flHead.tvDesignerBeGoodAt.visibility = View.GONE
            flHead.tvDesignerBeGoodAtText.visibility = View.GONE
        }
    }

    /**
     * Unfollowing asks for confirmation in a bottom dialog. Following runs immediately. Both paths
     * make fromAna.act_from end in a single "userDetail" before the request.
     */
    private fun onViewAttention() {
        if (FollowUtils.isFollowing(viewModel.mUserInfo)) {
            // Uses the shared confirm layout: tv_one closes the dialog and then sends the
            // unfollow, and tv_two only closes it.
            val layout = View.inflate(context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(context, layout)
            val one = dialog.findViewById<TextView>(R.id.tv_one)
            val two = dialog.findViewById<TextView>(R.id.tv_two)
            one.setOnClickListener {
                dialog.cancel()
                viewModel.fromAna.act_from = viewModel.fromAna.act_from?.removeSuffix("userDetail") + "userDetail"
                userOperationViewModel.unFollowPhotoUser(viewModel.mUserInfo.uid, viewModel.fromAna)
            }
            two.setOnClickListener { dialog.cancel() }
            dialog.show()
        } else {
            viewModel.fromAna.act_from = viewModel.fromAna.act_from?.removeSuffix("userDetail") + "userDetail"
            userOperationViewModel.followPhotoUser(viewModel.mUserInfo, viewModel.fromAna)
        }
    }

    /**
     * The clicked item carries its icon resource in tag_item, and that resource picks the action.
     * The tag must be an Int or the cast throws, and other icons do nothing. Both actions first
     * send a logged-out user to login and stop there.
     */
    private val onOtherOperationClickListener = View.OnClickListener {
        val tag = it.getTag(R.id.tag_item)
        when (tag as Int) {
            R.drawable.ic_share_blacklist -> if (!RouteNavigator.goLoginIfNeeded()) {
                // The same item toggles: an already banned user is unblocked at once, otherwise a
                // confirmation dialog comes first.
                if (viewModel.mUserInfo.is_ban == 1) {
                    userOperationViewModel.cancelUserBlack(viewModel.mUserInfo.uid)
                } else {

                    pullBlackDialog(viewModel.mUserInfo.uid, it.context)
                }
            }
            R.drawable.ic_share_report -> if (!RouteNavigator.goLoginIfNeeded()) {
                // The report target is the uid prefixed with "uid:".
                RouteNavigator.toReport(
                    viewModel.actFrom,
                    "uid:${viewModel.mUserInfo.uid}",
                    "",
                    false
                )
            }
        }
    }

    /**
     * Shares the confirm layout with the unfollow dialog but centers it, shrinks the title text
     * and relabels tv_one; the block request is sent only from tv_one.
     */
    private fun pullBlackDialog(uid: String, context: Context) {
        val layout = View.inflate(context, R.layout.dialog_fonfirm_title, null)
        val dialog = DialogUtil.showCenteredDialog(context, layout)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val one = dialog.findViewById<TextView>(R.id.tv_one)
        val two = dialog.findViewById<TextView>(R.id.tv_two)
        title.textSize = 12f
        title.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        one.text = "加入黑名单"
        one.setOnClickListener {
            dialog.cancel()
            userOperationViewModel.pullUserBlack(uid)
        }
        two.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * fromParent true is the chat icon in the header, logged as a "top" click; false is the bottom
     * chat bar, logged through two analytics calls. Either way IMTalkHelper starts the chat,
     * showing loading on start and hiding it on error, on a failed user check or on jump.
     */
    private fun clickChat(fromParent: Boolean) {
        if (fromParent) {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .logButtonClickPosObj(
                    "top",
                    "designer_homepage",
                    "hhchat_click_normal",
                    viewModel.mUserInfo.uid
                )
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickDesignerChatIcon(viewModel.mUserInfo.uid, "UserDetail")
            ApiProxyFactory.getProxy(GioApi::class.java).logHhChatClickParent(
                currentUserUid(),
                viewModel.mUserInfo.uid,
                viewModel.mUserInfo.uid,
                "UserDetail"
            )
        }
        IMTalkHelper(activity, viewModel.mUserInfo, object : IMTalkHelper.IMTalkStatusListener {
            override fun onError(message: String) {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onStart() {
                viewBinding.loadingView.showLoading()
            }

            override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onJumped() {
                viewBinding.loadingView.loadingComplete()
            }
        }).start()

    }

    private fun initBottom() {
        val viewBinding = viewBinding
        // The bottom consult bar and the header chat icon appear only when viewing someone else
        // and the user_permission_show_consult permission is held.
        if (!viewModel.isSelf && hasPermission("user_permission_show_consult")) {
            viewBinding.llDesigner.visibility = View.VISIBLE
            viewBinding.flHead.ivDesignerChat.visibility = View.VISIBLE
            viewBinding.llDesignerUserTest.visibility = View.VISIBLE
            // throttleFirst lets the first tap through and drops any others for 3 seconds, so
            // rapid taps start one chat.
            viewBinding.flChat.clicks().throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe {
                    clickChat(false)
                }
            // Reads as the count, "人聊过·", reply_time, then "响应", with the count formatted by
            // formatCountWan.
            viewBinding.tvChatInfo.text = ViewStateHelper.formatCountWan(viewModel.mUserInfo.im_session_num) +
                    "人聊过·" + viewModel.mUserInfo.reply_time + "响应"
        } else {
            viewBinding.llDesigner.visibility = View.GONE
            viewBinding.flHead.ivDesignerChat.visibility = View.GONE
        }
    }

    private fun initViewpager() {
        // 评价 tab 的下标
        var mIndex = 0
        viewBinding.viewPager.adapter =
            UserCenterByDesignerAdapter(requireActivity(), viewModel.mUserInfo, viewModel.fromAna)
        // With the service tab shown, the business tab list is used and evaluation is tab 3;
        // otherwise it is tab 2. The starting tab is the keyword's index in the same list, or 0
        // when unmatched.
        if (viewModel.mUserInfo.show_service_tab == 1) {
            mIndex = 3
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, viewModel.getBusinessTabNames().toList())
            viewModel.setSelectedTab(checkTab(viewModel.getKeyword(), viewModel.getBusinessTabNames()))
        } else {
            mIndex = 2
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, viewModel.getTabNames().toList())
            viewModel.setSelectedTab(checkTab(viewModel.getKeyword(), viewModel.getTabNames()))
        }
        // Stored for setEvaluationNumber and the page callback, which read it from the view model
        // rather than from this local.
        viewModel.evaluateTabIndex = mIndex
        viewBinding.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {}

            // Only the evaluation tab recolors its count: gray when it loses selection, dark when
            // it gains it; any selection also collapses the app bar with animation.
            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                if (tab == viewBinding.tabLayout.getTabAt(mIndex)) {
                    setEvaluationNumber(requireActivity().getColor(R.color.color_b5b5b5), true)
                }
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                viewBinding.appbar.setExpanded(false, true)
                if (tab == viewBinding.tabLayout.getTabAt(mIndex)) {
                    setEvaluationNumber(requireActivity().getColor(R.color.color_33), true)
                }
            }
        })

        // Posted so the jump runs after the current layout pass; it switches pages without
        // animation and collapses the app bar, and tab 0 needs no jump.
        if (viewModel.getSelectedTab() > 0) {
            viewBinding.viewPager.post {
                viewBinding.viewPager.setCurrentItem(viewModel.getSelectedTab(), false)
                viewBinding.appbar.setExpanded(false)
            }
        }
        // First draw of the count in gray; isSelect false makes it also set the indicator offset
        // to the evaluation tab.
        setEvaluationNumber(requireActivity().getColor(R.color.color_b5b5b5), false)

        // The write-evaluation button shows only when the app bar is fully collapsed, the
        // evaluation tab is current, evaluations are not empty and the permission is held; any
        // other case hides it.
        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (appBarLayout != null) {
                val totalScrollRange = appBarLayout.totalScrollRange
                if (abs(i) >= totalScrollRange && viewBinding.viewPager.currentItem == mIndex && !isEvaluateEmpty
                    && hasPermission("user_permission_show_evaluate_button")
                ) {
                    viewBinding.writeEvaluateLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.writeEvaluateLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun setEvent() {
        val viewBinding = viewBinding
        // Header taps: the avatar opens the large avatar, the follower count opens the fans list,
        // the sign opens the designer intro page and the follow button runs onViewAttention.
        viewBinding.flHead.ivAvatar.setOnClickListener {
            ImgActivity.LaunchImgActivity(viewBinding.flHead.ivAvatar.context, viewModel.mUserInfo.big_avatar)
        }
        viewBinding.flHead.ivDesignerChat.setOnClickListener {
            clickChat(true)
        }
        viewBinding.flHead.tvDesignerBefollowed.setOnClickListener {
            RouteNavigator.toAttentionAndFans(viewModel.actFrom, viewModel.mUserInfo, false, true)
        }
        viewBinding.flHead.ivSign.setOnClickListener {
            RouteNavigator.toWeb(viewModel.actFrom, AppConstants.getAboutDesignerUrl())
        }
        viewBinding.flHead.tvDesignerAttention.setOnClickListener {
            onViewAttention()
        }
        viewBinding.tvSearch.setOnClickListener {
            // Searches within this user's own content, passing the uid and nick.
            RouteNavigator.toSearchUserContent("tab5", viewModel.mUserInfo.uid, viewModel.mUserInfo.nick, "")
        }
        viewBinding.flHead.rlDesignerCard.setOnClickListener {
            // The service detail URL carries 1 when the consult entry is shown to this viewer and
            // 0 otherwise, the same rule initBottom uses.
            val showServiceIntroduce = !viewModel.isSelf && hasPermission("user_permission_show_consult")
            RouteNavigator.toFullScreenWeb(
                viewModel.actFrom,
                AppConstants.getDesignerServiceDetailUrl(viewModel.mUserInfo.uid, if (showServiceIntroduce) 1 else 0),
                requireActivity(),
                0
            )
        }
        viewBinding.designerQuestion.clQuestionTitle.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("designer_homepage_question_click")
            ApiProxyFactory.getProxy(GioApi::class.java).logHhChatClickParent(
                currentUserUid(),
                viewModel.mUserInfo.uid,
                viewModel.mUserInfo.uid,
                "UserDetail"
            )
            // The panel's behavior must be a DesignerUserCenterQuestionBehavior or the cast
            // throws; when the layout params are not Coordinator ones, the tap only does the
            // tracking above.
            val params = viewBinding.designerQuestion.root.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior as DesignerUserCenterQuestionBehavior
                val currentState = behavior.state
                "点击时当前状态:$currentState "
                val ivIcon = viewBinding.designerQuestion.ivIcon
                behavior.rotateIcon(ivIcon)
                // When the behavior reports state 2, only the icon rotates and the detail view
                // keeps its current visibility; otherwise the hide flag is flipped and the change
                // is animated.
                if (currentState == 2) return@setOnClickListener

                viewBinding.designerQuestion.questionDetailView.setHide(!viewBinding.designerQuestion.questionDetailView.isHide())
                viewBinding.designerQuestion.questionDetailView.showOrHideQuestionDetailViewWithAnimation()
            }
        }
        viewBinding.writeEvaluateLayout.setOnClickListener {
            // The check result arrives through checkResultLiveData, observed in bindViewModel.
            userCenterDesignerProductionViewModel.checkIsCanToEvaluate()
        }
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The leave for the old page is reported before the enter for the new one, and
                // prevPagePosition is updated last so onPause reports the page now showing.
                setPv(prevPagePosition, false)
                setPv(position, true)
                prevPagePosition = position

                // Same rule as the app-bar listener, except that the header does not have to be
                // collapsed.
                if (position == viewModel.evaluateTabIndex && !isEvaluateEmpty
                    && hasPermission("user_permission_show_evaluate_button")
                ) {
                    viewBinding.writeEvaluateLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.writeEvaluateLayout.visibility = View.GONE
                }
            }
        })

        HHZEventBus.observeKeyClassWith<Boolean>("notify_designer_home_page_empty_evaluate", Boolean::class.java)
            .observe(viewLifecycleOwner) {
            // Only a true value with the permission marks evaluations empty; false is ignored.
            if (hasPermission("user_permission_show_evaluate_button") && it) {
                isEvaluateEmpty = true
                viewBinding.writeEvaluateLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The host must be a UserCenterActivity, whose page id, previous page, show id and source id
     * are sent. The two branches differ only in which of the two timestamp arguments gets the
     * current time, the other being null; true is passed on resume and on page selection, false on
     * pause and when a page is left.
     */
    private fun setPv(position: Int, isSelect: Boolean = true) {
        val showService = viewModel.mUserInfo.show_service_tab
        val activity = requireActivity() as UserCenterActivity
        if (isSelect) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "",
                activity.pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                activity.pre_page,
                activity.pageRecordId,
                activity.showId,
                UserCenterByDesignerFragment::class.java.simpleName,
                activity.from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "",
                activity.pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                activity.pre_page,
                activity.pageRecordId,
                activity.showId,
                UserCenterByDesignerFragment::class.java.simpleName,
                activity.from_c_id
            )
        }
    }

    /**
     * Does nothing when all_evaluation is 0. With isSelect false it also sets the indicator offset
     * to the evaluation tab. Any exception from the tab layout is caught and printed, and the tab
     * text stays as it was.
     */
    private fun setEvaluationNumber(color: Int, isSelect: Boolean) {
        val textView: TextView?
        val allEvaluation = viewModel.mUserInfo.all_evaluation
        if (allEvaluation != 0) {
            try {
                if (!isSelect) {
                    viewBinding.tabLayout.setTabIndicatorOffsetIndex(viewModel.evaluateTabIndex)
                }
                val tab = viewBinding.tabLayout.getTabAt(viewModel.evaluateTabIndex)
                if (null != tab) {
                    textView = tab.getTextView()
                    renderEvaluateCount(textView, allEvaluation, color, isSelect)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Redraws the tab title with the count as a small superscript in the given color. If the
     * current text contains the count, its last count-length characters are dropped first, so
     * repeated calls replace the count rather than append it: "Z12" becomes "Z" and then "Z12"
     * again with new spans. The spans cover only the count, from len to len + countStr.length.
     */
    private fun renderEvaluateCount(textView: TextView?, count: Int, color: Int, isSelect: Boolean) {
        textView ?: return
        val tvStrBefore = textView.text.toString()
        val allCount = viewModel.mUserInfo.all_evaluation.toString()
        val tvStrAfter = if (tvStrBefore.contains(allCount)) {
            tvStrBefore.substring(0, tvStrBefore.length - allCount.length)
        } else {
            tvStrBefore
        }
        val countStr = count.toString()
        val len = tvStrAfter.length
        val spannableString = SpannableStringBuilder(tvStrAfter + countStr)
        spannableString.setSpan(SuperscriptSpan(), len, len + countStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            AbsoluteSizeSpan(DisplayUtils.dipToPxSystem(10f)),
            len,
            len + countStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(ForegroundColorSpan(color), len, len + countStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    //浮窗
    private fun setFlotBanner(it: ItemBannerInfo) {
        val viewBinding = viewBinding
        viewBinding.rlBanner.visibility = View.VISIBLE
        // The banner is drawn 80dp wide. expectHeight is computed in integer arithmetic, with the
        // product taken before the division to limit truncation. getImageWidth gives the image's
        // height and getImageHeight its width, so an image 200 wide and 400 high with expectWidth
        // 240px gives 400 * 240 / 200 = 480. A reported width of 0 throws ArithmeticException.
        // The container is 10dp larger than the image in each direction to fit the close button
        // area.
        val height = BitmapUtils.getImageHeight(it.banner)
        val width = BitmapUtils.getImageWidth(it.banner)
        val expectWidth = DisplayUtils.dipToPxSystem(80f)
        val expectHeight = width * expectWidth / height
        val layoutParams = viewBinding.rlBanner.layoutParams
        layoutParams.height = expectHeight + DisplayUtils.dipToPxSystem(10f)
        layoutParams.width = expectWidth + DisplayUtils.dipToPxSystem(10f)
        viewBinding.rlBanner.layoutParams = layoutParams

        val layoutIvParams = viewBinding.ivbanner.layoutParams
        layoutIvParams.height = expectHeight
        layoutIvParams.width = expectWidth
        viewBinding.ivbanner.layoutParams = layoutIvParams

        // The stat sign is reported when the banner is shown and again on click, and the click
        // also tracks banner_clk before or alongside opening the link.
        BaseHhzImageLoader.loadImage(viewBinding.ivbanner, it.banner)
        AnalysisReporter.reportStatSignClick(it.statSign)
        viewBinding.ivbanner.setOnClickListener { v ->
            LinkRouter.openLink(context, it.link, viewModel.actFrom, viewModel.fromAna, viewModel.mUserInfo)
            ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", it.id, it.statSign)
            AnalysisReporter.reportStat(it.statSign)
        }
        // Closing hides the whole container, tracks banner_cls and calls closeFloatBanner on the
        // view model.
        viewBinding.ivCloseBanner.setOnClickListener { v ->
            viewBinding.rlBanner.visibility = View.GONE
            ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_cls", it.id, it.statSign)
            viewModel.closeFloatBanner()
        }
    }


    /**
     * Both action icons are always passed, but their labels are added only on another user's page,
     * so on the user's own page the label list is empty. The blacklist label reads add or remove
     * according to is_ban, and taps go to onOtherOperationClickListener.
     */
    private fun showMoreDialog() {
        val bottomBtnIcon: ArrayList<Int> = ArrayList()
        val otherItems: ArrayList<String> = ArrayList()
        bottomBtnIcon.add(R.drawable.ic_share_blacklist)
        bottomBtnIcon.add(R.drawable.ic_share_report)
        if (!viewModel.isSelf) {
            if (viewModel.mUserInfo.is_ban == 0) {
                otherItems.add("加入黑名单")
            } else {
                otherItems.add("解除黑名单")
            }
            otherItems.add("举报")
        }

        // The share payload is the user's share_info plus the event name, type "user", the uid and
        // fromAna for analytics.
        val shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "userdetail_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = viewModel.mUserInfo.uid
        shareInfoWithAna.shareInfo = viewModel.mUserInfo.share_info
        shareInfoWithAna.fromAnalysisInfo = viewModel.fromAna

        val bottomDialog =
            ShareBoardDialog.newInstance(shareInfoWithAna, otherItems, bottomBtnIcon)
        bottomDialog.onOperationClickListener = onOtherOperationClickListener
        bottomDialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    /**
     * measure(0, 0) uses unspecified specs, which gives the bubble's natural size before it is
     * shown. With flChat at 300×120 px, the bubble at 200×80 px and 10dp as 30 px, offx = 300 -
     * 200 + 30 = 130 and offy = -(120 + 80 - 30) = -170. If flChat has not been laid out, its size
     * is 0 and the offsets come from the bubble size alone.
     */
    fun showGuideTooltip(bm: Bitmap) {
        val ctx = requireActivity()
        tooltip = DesignerGuideTooltip(ctx, bm)
        val viewHeight = viewBinding.flChat.height
        val viewWidth = viewBinding.flChat.width
        tooltip!!.contentView.measure(0, 0)
        val toolTipHeight = tooltip!!.contentView.measuredHeight
        val toolTipWidth = tooltip!!.contentView.measuredWidth

        val offx: Int = viewWidth - toolTipWidth + DisplayUtils.dipToPxSystem(10f)
        val offy: Int = -(viewHeight + toolTipHeight - DisplayUtils.dipToPxSystem(10f))
        "onGlobalLayout: offx = $offx,offy = $offy,toolTipHeight = $toolTipHeight,toolTipWidth = $toolTipWidth"
        tooltip?.show(viewLifecycleOwner.lifecycleScope, viewBinding.flChat, offx, offy)
        if (tooltip != null) ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("designer_homepage_bubble_show")
    }

    /**
     * Each step is a fifth of the screen width minus 32dp, so five fill the row: a 1080 px screen
     * with 32dp as 96 px gives (1080 - 96) / 5 = 196 px, truncated to an integer. The row is
     * cleared first so repeated calls add no duplicates. Each entry must be an HZUserInfo.Common
     * or the cast throws; the last entry hides its right arrow, and a tap opens the entry's link
     * with an empty FromAnalysisInfo.
     */
    private fun createAndAddServiceView() {
        val itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32f)) / 5
        viewBinding.flHead.llDesignerWorkFlow.removeAllViews()
        val layoutInflater = LayoutInflater.from(viewBinding.flHead.llDesignerWorkFlow.context)

        for (itemIndex in 0 until viewModel.mUserInfo.service_flow.size) {
            val serviceItem = viewModel.mUserInfo.service_flow[itemIndex] as HZUserInfo.Common
            val child = layoutInflater.inflate(
                R.layout.item_decoration_designer_service_flow,
                viewBinding.flHead.llDesignerWorkFlow, false
            )
            val tv_title = child.findViewById<TextView>(R.id.tv_title)
            val iv_icon = child.findViewById<HhzImageView>(R.id.iv_icon)
            val right_icon = child.findViewById<AppCompatImageView>(R.id.right_icon)
            iv_icon.layoutParams.width = DisplayUtils.dipToPxSystem(24f)
            iv_icon.layoutParams.height = DisplayUtils.dipToPxSystem(24f)
            tv_title.text = serviceItem.name
            child.layoutParams.width = itemWidth
            child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            if (itemIndex == viewModel.mUserInfo.service_flow.size - 1) {
                right_icon.gone()
            }
            BaseHhzImageLoader.loadImage(iv_icon, serviceItem.icon)
            viewBinding.flHead.llDesignerWorkFlow.addView(child)
            child.setOnClickListener {
                LinkRouter.openLink(requireContext(), serviceItem.link, null, FromAnalysisInfo(), null)
            }
        }
    }

    /**
     * Null or empty text returns without starting a chat. Loading is handled as in clickChat but
     * nothing is tracked; only after a successful jump is im_num raised by one and the text sent
     * to the user's uid.
     */
    fun toSendIM(text: String?) {
        if (text.isNullOrEmpty()) return
        IMTalkHelper(activity, viewModel.mUserInfo, object : IMTalkHelper.IMTalkStatusListener {
            override fun onError(message: String?) {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onStart() {
                viewBinding.loadingView.showLoading()
            }

            override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onJumped() {
                viewBinding.loadingView.loadingComplete()
                viewModel.mUserInfo.im_num++
                ImMessageSender.sendTextMessage(text, viewModel.mUserInfo.uid)
            }
        }).start()
    }
}
