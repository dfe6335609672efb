/*
 * Renders a designer's profile page. It has a collapsing header with avatar, badges, tags, service
 * info and score, and a five-tab strip kept in step with a vertical RecyclerView of content
 * sections, plus a bottom chat bar and follow, blacklist, report and share actions. onCreate loads
 * the fragment arguments into UserCenterHeadViewModel, and onViewCreated builds the views,
 * attaches the observers and asks for the designer head data. When designerInfo arrives, the data
 * is stored on the shared user info, the tabs are tagged with list positions, and the header and
 * adapter are rebuilt. The RecyclerView scroll state and the tab selection drive each other, and
 * scoreState keeps them from looping. The accelerometer is registered in onResume and released in
 * onPause to tilt the badge view.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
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
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.DesignerBody
import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.DesignerInfo
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.ItemBannerInfo
import com.entity.ScoreInfo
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
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUsercenterDesignerNewBinding
import com.lorroro.m.event.TabSwitchEvent
import com.lorroro.m.event.TextEvent
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.userCenter.designer.SetDesignerPriceDialog
import com.lorroro.m.ui.userCenter.designer.UserCenterByDesignerAdapterNew
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.viewModel.UserCenterDesignerProductionViewModel
import com.lorroro.m.ui.viewModel.UserCenterHeadViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.AppBarStateChangeListener
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.DesignerGuideTooltip
import com.lorroro.m.widget.TabLayoutHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator
import com.utils.hide
import com.utils.show

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import analysis.AnalysisReporter

/**
 * Reads almost all of its data from viewModel.getUserInfo(), so each observer mutates that one
 * object and then re-renders the affected views.
 */
class UserCenterByDesignerFragmentNew : BaseFragment<FragmentUsercenterDesignerNewBinding>() {

    /**
     * Replaced by a new instance in refreshList each time designerInfo is delivered.
     */
    var adapter: UserCenterByDesignerAdapterNew? = null
    private var isEvaluateEmpty = false
    /**
     * True only while the app bar is fully collapsed; passed to header.initDesigner so re-renders
     * after a follow change keep the current fold look.
     */
    private var isFold = false

    private var prevPagePosition = 0
    /**
     * Created in initLayout, which initView runs before the tab listener is attached, because that
     * listener dereferences it with !!.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Kept so onPause can dismiss the guide bubble when the page leaves the foreground.
     */
    var tooltip: DesignerGuideTooltip? = null

    /**
     * Obtained in onCreate and cleared in onDestroy; the listener is attached only between
     * onResume and onPause.
     */
    private var sensorManager: SensorManager? = null
    private var defaultSensor: Sensor? = null

    internal val viewModel: UserCenterHeadViewModel by viewModels()

    private val userCenterDesignerProductionViewModel by viewModels<UserCenterDesignerProductionViewModel>()

    private val userOperationViewModel by viewModels<UserOperationSuspendViewModel>()
    /**
     * Filled in initHeadView in a fixed order; a title's index is the tab position that
     * initTabPosition and the scroll mapping rely on.
     */
    var titles = arrayListOf<String>()
    /**
     * While false, selecting a tab still logs analytics but does not move the list or the app bar.
     */
    var loadComplete = true
    /**
     * Last RecyclerView scroll state, -1 before any scroll. Scrolling selects tabs only while
     * DRAGGING, and tab selection scrolls only when not DRAGGING, so a tab picked by a drag does
     * not scroll the list back.
     */
    var scoreState: Int = -1

    /**
     * Feeds device tilt into the badge view so the badges shift with the phone's movement.
     */
    private val sensorEventlistener: SensorEventListener = object : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {

            // Accelerometer values are in m/s² along x and y. For example, values of [2.0, 3.0]
            // give updateOffset(-2.0, 6.0), because x is negated and y is doubled.
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val values = event.values
                val px = values[0]
                val py = values[1] * 2
                // getBadege can return null when no badge view exists, and the safe call then
                // skips the update.
                val badege = viewBinding.flHeadNew.badegeView.getBadege()
                badege?.updateOffset(-px, py)
            }
        }
    }
    /**
     * Copy of the body sections from the last refreshList. The tab listener reads list[1] for the
     * service tab link and the last element for the intro tab link.
     */
    var list = mutableListOf<DesignerBody>()

    /**
     * Expects the adapter to have stored a ContentInfo under R.id.tag on the clicked view; the
     * cast throws otherwise. It logs the click, then opens the article with the item's statSign.
     */
    var articleClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag) as ContentInfo
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackEventWithPageName(
                "userdetail_articleworks_contents",
                info.article.article_info.aid,
                "article",
                viewModel.getUserInfo()!!.uid,
                "userDetail"
            )
        RouteNavigator.toArticleDetailWithStatSign(
            "userDetail",
            null,
            info.article.article_info.aid,
            viewModel.fromAnalysisInfo,
            false,
            info.statSign
        )
    }

    /**
     * Opens the article list filtered to this user, with empty filter strings.
     */
    var moreArticleClickListener = View.OnClickListener {
        RouteNavigator.toFilterUserArticle(
            "userDetail",
            viewModel.getUserInfo(),
            "",
            null,
            ""
        )
    }

    /**
     * Only starts the eligibility check; the outcome arrives later through the evaluateCheckResult
     * observer in bindViewModel.
     */
    private var editEvaluationClickListener = View.OnClickListener {
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeUidOid("link", currentUserUid(), viewModel.getUserInfo()?.uid ?: "", "write_evaluation", "user")
        viewModel.checkIsCanToEvaluate()
    }

    /**
     * The clicked view must carry an HZUserInfo under R.id.tag and an EvaluateDesignerInfo under
     * R.id.tag_item. The evaluation id opens the detail screen with request code 40.
     */
    var evaluateListener = View.OnClickListener {
        val info = it.getTag(R.id.tag) as HZUserInfo
        val dSInfo = it.getTag(R.id.tag_item) as EvaluateDesignerInfo
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDesignerAppraisalDetail(info.uid, dSInfo.evaluation_id,"评价", "UserDetail")
        RouteNavigator.toEvaluateDetail(
            "userDetail",
            viewModel.fromAnalysisInfo,
            dSInfo.evaluation_id,
            viewModel.evaluateType,
            viewModel.getUserInfo(),
            viewModel.getUserInfo()?.uid,
            activity,
            40
        )
    }

    /**
     * Builds ScoreInfo from the body element at index 2, the section the evaluation tab scrolls
     * to, so the body needs at least three elements. The list opens with request code 50.
     */
    private var moreEvaluationListener = View.OnClickListener {
        val info = it.getTag(R.id.tag) as HZUserInfo
        ApiProxyFactory.getProxy(GioApi::class.java).
        logButtonClickTypeUidOid("link",
            currentUserUid(),viewModel.getUserInfo()?.uid ?: "",
            "look_more_evaluation",
            "user")
        val info_score = viewModel.getUserInfo().designerInfo?.body?.run { ScoreInfo(get(2).score_info, get(2).recommend_num) }

        RouteNavigator.toEvaluateList(
            "",
            info_score,
            info.uid,
            viewModel.evaluateType,
            viewModel.fromAnalysisInfo,
            false,
            true,
            false,
            50,
            activity
        )
    }

    /**
     * The view tag holds the tab index; selecting the tab runs onTabSelected, which does the
     * scrolling and logging.
     */
    private val onTabClickListener : View.OnClickListener = View.OnClickListener {
        val id = it.tag as Int
        val title = viewBinding.tabLayout.getTabAt(id)!!.text as String
        viewBinding.tabLayout.getTabAt(id)!!.select()
    }

    /**
     * Records the scroll state and, during a user drag, moves the tab highlight to the section on
     * screen.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scoreState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // While the user drags, select the tab matching the visible list item
            if (scoreState == RecyclerView.SCROLL_STATE_DRAGGING) {
                layoutManager?.run {
                    var TAG = "janedoe"
                    var firstPosition = findFirstVisibleItemPosition()
                    val end = findLastVisibleItemPosition()
                    LogUtils.error(TAG, "第一" + firstPosition)
                    LogUtils.error(TAG, "末尾" + end)
                    // When scrolling down, the last visible item is used so the tab switches as
                    // soon as the next section enters from the bottom. For example, with first=2,
                    // last=4 and dy>0, the position becomes 4 and tab 3 is selected.
                    if (dy > 0) {
                        firstPosition = end
                    }
                    // Maps list positions to tab indices as the inverse of initTabPosition.
                    // Positions 3 and 4 both belong to tab 3, position 5 is tab 4, and 0 or
                    // anything above 5 falls back to tab 0.
                    val tabPosition = when (firstPosition) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 3
                        5 -> 4
                        else -> 0
                    }
                    // select() fires onTabSelected, but because scoreState is DRAGGING there, it
                    // only logs and does not scroll back.
                    viewBinding.tabLayout.getTabAt(tabPosition)?.select()
                }
            }
        }
    }

    private val moreClickListener = View.OnClickListener {
        showMoreDialog()
    }

    private val backClickListener = View.OnClickListener {
        activity?.finish()
    }

    /**
     * An unfollow goes through a bottom confirmation dialog, where tv_one confirms and tv_two
     * dismisses; a follow is sent at once. Results come back through followState and
     * unFollowState.
     */
    private val followClickListener = View.OnClickListener {
        if (FollowUtils.isFollowing(viewModel.getUserInfo())) {
            val dialogView = View.inflate(context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(context, dialogView)
            val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
            val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
            tv_one.setOnClickListener {
                dialog.cancel()
                // The suffix is appended only when act_from does not already end with it, so
                // repeated taps do not stack "userDetail" onto the origin.
                if (viewModel.fromAna.act_from?.endsWith("userDetail") != true) viewModel.fromAna.act_from += "userDetail"
                userOperationViewModel.unFollowPhotoUser(viewModel.getUserInfo().uid, viewModel.fromAna)
            }
            tv_two.setOnClickListener { dialog.cancel() }
            dialog.show()
        } else {
            if (viewModel.fromAna.act_from?.endsWith("userDetail") != true) viewModel.fromAna.act_from += "userDetail"
            userOperationViewModel.followPhotoUser(viewModel.getUserInfo(), viewModel.fromAna)
        }
    }

    private val userClickListener = View.OnClickListener {
        // Opens the same user's center from the header avatar or name.
        RouteNavigator.toUserCenter(viewModel.getUserInfo().uid, "blankDetail", null, null, null)
    }

    /**
     * The ShareBoardDialog puts the tapped icon's drawable id under R.id.tag_item, and that id
     * selects the action. Both actions first send a logged-out user to login and stop.
     */
    private val onOtherOperationClickListener = View.OnClickListener {
        val resId = it.getTag(R.id.tag_item) as Int
        when (resId) {
            R.drawable.ic_share_blacklist -> {
                if (RouteNavigator.goLoginIfNeeded())
                    return@OnClickListener
                // is_ban == 1 means already blacklisted, so the tap removes the user directly;
                // otherwise a confirmation dialog comes first.
                if (viewModel.getUserInfo().is_ban == 1) {
                    userOperationViewModel.cancelUserBlack(viewModel.getUserInfo().uid)
                } else
                    pullBlackDialog(viewModel.getUserInfo().uid, it.context)
            }

            R.drawable.ic_share_report -> {
                if (RouteNavigator.goLoginIfNeeded())
                    return@OnClickListener
                // The reported target is passed as "uid:" followed by the user id.
                RouteNavigator.toReport(viewModel.actFrom, "uid:" + viewModel.getUserInfo().uid, "", false)
            }
        }
    }

    private var currentState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    /**
     * Re-renders the header on every app bar state change. Only COLLAPSED counts as folded; the
     * intermediate state is treated like EXPANDED.
     */
    var mAppBarStateChangeListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            currentState = state
            if (state === State.EXPANDED) {
                isFold = false
                viewBinding.header.initDesigner(viewModel.getUserInfo(), isFold)

            } else if (state === State.COLLAPSED) {
                //折叠状态
                isFold = true
                viewBinding.header.initDesigner(viewModel.getUserInfo(), isFold)
            } else {
                isFold = false
                viewBinding.header.initDesigner(viewModel.getUserInfo(), isFold)
            }
        }
    }

    companion object {

        const val PARAM_USER = "param_user"

        private const val PARAM_ANA = "param_ana"

        const val PARAM_TAB = "param_tab"

        /**
         * Arguments are read back by viewModel.readArguments in onCreate, which uses
         * requireArguments, so the fragment must be created through this factory or be given
         * arguments another way.
         */
        @JvmStatic
        fun newInstance(user: HZUserInfo?, keyword: String?, fromAnalysisInfo: FromAnalysisInfo?): UserCenterByDesignerFragmentNew {
            return UserCenterByDesignerFragmentNew().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_USER, user)
                    putParcelable(PARAM_ANA, fromAnalysisInfo)
                    putString("keyword", keyword)
                }
            }
        }
    }


    /**
     * Arguments go into the view model before any view exists, so initView and the observers can
     * read the user info.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.readArguments(requireArguments())
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onDestroy() {
        super.onDestroy()
        defaultSensor = null
        sensorManager = null
    }

    /**
     * Paired with the registration at the end of onViewCreated, so a recreated view registers once
     * more without a duplicate registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops sensor updates and badge animation and closes the guide bubble while the page is not
     * visible.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(sensorEventlistener)
        viewBinding.flHeadNew.badegeView.getBadege()?.pause()
        tooltip?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // defaultSensor is null on devices without an accelerometer. SENSOR_DELAY_FASTEST is used
        // so the badge follows tilt smoothly.
        sensorManager?.registerListener(sensorEventlistener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST)
        viewBinding.flHeadNew.badegeView.getBadege()?.resume()
    }

    /**
     * initView must run before bindViewModel because the observers touch the tab layout,
     * layoutManager and header built there. The full-screen loading shown last is cleared by the
     * designerInfo observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        TransUtils.setStateBarHeight(activity, viewBinding.header.mTransView)
        setEvent()

        bindViewModel()

        viewModel.showQuickQuestionsOrGuide()
        viewModel.loadDesignerHead()

        EventBus.getDefault().register(this)

        viewBinding.loading.showLoadingFullScreen()
    }


    private fun bindViewModel() {
        viewModel.floatBanner.observe(viewLifecycleOwner) { info ->
            setFlotBanner(info)
        }

        // Launched in the view's lifecycle scope so showing the bubble is cancelled if the view is
        // destroyed first.
        viewModel.guideImage.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                showGuideTooltip(it)
            }
        }

        // The payload is stored on the user info first because initTabPosition, refreshHead and
        // refreshList all read it back from there. The overlay is removed only after the rebuild.
        viewModel.designerInfo.observe(viewLifecycleOwner) {
            viewModel.getUserInfo().designerInfo = it.data as DesignerInfo
            initTabPosition()
            refreshHead()
            refreshList()
            viewBinding.loading.loadingCompleteFullScreen()
        }

        viewModel.evaluateCheckResult.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<DesignerEvaluateCheckResultEntity?> {

            override fun onFailure(message: String, cause: Throwable) {
            }

            override fun onLoading(message: String, progress: Float) {
            }

            // The sign-state sheet appears only when both the signed and unsigned publish lists
            // are non-empty; its callback reloads the head so a new evaluation shows up. Failure
            // and loading states are ignored.
            override fun onSuccess(data: DesignerEvaluateCheckResultEntity?) {
                data?.run {
                    if (!publishHasSign.isNullOrEmpty() && !publishNoSign.isNullOrEmpty()) {
                        //去选择带签发的弹层
                        EvaluateSignStateBottomDialogFragment.newInstance(viewModel.evaluateType ?: EvaluateType.DESIGNER,
                                data,
                                viewModel.getUserInfo()
                        ) { viewModel.loadDesignerHead() }
                            .show(childFragmentManager, EvaluateSignStateBottomDialogFragment::class.java.simpleName)
                    }
                }
            }
        }))

        // The local user info and header are updated in place instead of reloading the page.
        userOperationViewModel.followState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo().is_follow_new = it.is_follow_new
            viewModel.getUserInfo().fans++
            viewBinding.header.initDesigner(viewModel.getUserInfo(), isFold)
        }

        userOperationViewModel.unFollowState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo().is_follow_new = it.is_follow_new
            viewModel.getUserInfo().fans--
            viewBinding.header.initDesigner(viewModel.getUserInfo(), isFold)
        }

        // Blacklisting also drops the follow relation locally (is_follow_new 0), restyles the
        // follow button and tells the blacklist screen to refresh.
        userOperationViewModel.blackState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo().is_ban = 1
            viewModel.getUserInfo().is_follow_new = 0
            //关注状态改变
            ToastUtil.showToastText(context, "已将" + LogicalProcessing.getTAText(viewModel.getUserInfo()) + "加入黑名单")
            changeUserAttention(viewModel.getUserInfo().is_follow_new)
            BlackListActivity.sendBlackRefresh(activity,viewModel.getUserInfo().is_ban,viewModel.getUserInfo().uid)
        }

        // Only the ban flag is cleared; the follow state stays at 0 until the user follows again.
        userOperationViewModel.cancelBlackState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo().is_ban = 0
            ToastUtil.showToastText(context, "已将" + LogicalProcessing.getTAText(viewModel.getUserInfo()) + "移除黑名单")
            BlackListActivity.sendBlackRefresh(activity,viewModel.getUserInfo().is_ban,viewModel.getUserInfo().uid)
        }
        // The event title carries the simple class name of the target list screen and its content
        // is forwarded as the extra argument. Events are ignored while the uid is null or empty.
        val observable = HHZEventBus.observeKeyClassWith("notify_designer_home_to_page", TextEvent::class.java)
        observable.observeForever(viewLifecycleOwner) {
            val uid = viewModel.getUserInfo()?.uid
            if (uid.isNullOrEmpty()) return@observeForever
            when (it.title) {
                DesignerDailyListActivity::class.java.simpleName -> {
                    viewModel.getUserInfo()?.run {
                        RouteNavigator.toDesignerDailyList("user", uid, it.content)
                    }
                }

                DesignerNoteListActivity::class.java.simpleName -> {
                    viewModel.getUserInfo()?.run {
                        RouteNavigator.toDesignerNoteList("user", uid, it.content, false)
                    }
                }
            }
        }
    }

    /**
     * Codes 1 and 11 show the following label, 2 and 12 show the mutual label, and any other
     * value, including 0 after blacklisting, shows the bold follow button on blue.
     */
    private fun changeUserAttention(is_follow_new: Int) {
        when (is_follow_new) {
            1, 11 -> {
                viewBinding.header.mTvFollowNew.setText(R.string.attention_n)
                viewBinding.header.mTvFollowNew.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_e5)
                viewBinding.header.mTvFollowNew.setTextColor(ContextCompat.getColor(viewBinding.header.mTvFollow.context, R.color.color_999999))
                viewBinding.header.mTvFollowNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            2, 12 -> {
                viewBinding.header.mTvFollowNew.setText(R.string.attention_mutual)
                viewBinding.header.mTvFollowNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                viewBinding.header.mTvFollowNew.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_e5)
                viewBinding.header.mTvFollowNew.setTextColor(ContextCompat.getColor(viewBinding.header.mTvFollow.context, R.color.color_999999))
            }

            else -> {
                viewBinding.header.mTvFollowNew.setText(R.string.attention)
                viewBinding.header.mTvFollowNew.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.header.mTvFollowNew.setBackgroundResource(R.drawable.bg_blue_corner_90)
                viewBinding.header.mTvFollowNew.setTextColor(ContextCompat.getColor(viewBinding.header.mTvFollow.context, R.color.white))
            }
        }
    }

    /**
     * isBubble only picks which analytics events are sent; both paths then start IMTalkHelper. The
     * loading view shows on start and is hidden on every end callback, whether jump, error or
     * failed check.
     */
    private fun clickChat(isBubble: Boolean) {
        if (isBubble) {
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosObj("top", "designer_homepage", "hhchat_click_normal", viewModel.getUserInfo().uid)
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDesignerChatIcon(viewModel.getUserInfo().uid,"UserDetail")
            ApiProxyFactory.getProxy(GioApi::class.java)
                .logHhChatClickParent(currentUserUid(), viewModel.getUserInfo().uid, viewModel.getUserInfo().uid, "UserDetail")
        }
        IMTalkHelper(activity, viewModel.getUserInfo(), object : IMTalkHelper.IMTalkStatusListener {
            override fun onStart() {
                viewBinding.loadingView.showLoading()
            }

            override fun onJumped() {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onError(failed: String) {
                viewBinding.loadingView.loadingComplete()
            }

            override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                viewBinding.loadingView.loadingComplete()
            }
        }).start()

    }

    /**
     * Places the bubble above flChat. The content is measured with UNSPECIFIED to get its natural
     * size, and the x offset right-aligns it with the chat view plus 10dp. The y offset lifts it
     * by chat height plus bubble height minus a 10dp overlap. For example, with chat 300x150px,
     * bubble 400x200px and 10dp=30px, offx=300-400+30=-70 and offy=-(150+200-30)=-320.
     */
    internal fun showGuideTooltip(bitmap:Bitmap) {
        tooltip = DesignerGuideTooltip(requireActivity(),bitmap)
        val offx: Int
        val offy: Int
        val measuredWidth: Int
        val measuredHeight: Int
        val toolTipWidth = viewBinding.flChat.width
        val toolTipHeight = viewBinding.flChat.height
        tooltip!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        measuredHeight = tooltip!!.contentView.measuredHeight
        measuredWidth = tooltip!!.contentView.measuredWidth
        offx = (toolTipWidth - measuredWidth) + DisplayUtils.dipToPxSystem(10f)
        offy = -(toolTipHeight + measuredHeight - DisplayUtils.dipToPxSystem(10f))
        tooltip?.show(viewLifecycleOwner.lifecycleScope,viewBinding.flChat, offx, offy)
        if (null != tooltip) {
           ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("designer_homepage_bubble_show")
        }
    }

    /**
     * The chat bar shows only on another user's page when the viewer has the consult permission.
     * throttleFirst(3s) drops repeat taps so one burst starts one chat. The info line combines the
     * session count, formatted by formatCountWan, with the reply time.
     */
    private fun initBottom() {

        if (!viewModel.isSelf && hasPermission("user_permission_show_consult")) {
            viewBinding.llDesigner.visibility = View.VISIBLE
            viewBinding.llDesignerUserTest.visibility = View.VISIBLE

            viewBinding.flChat.clicks()
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe { clickChat(false) }
            viewBinding.tvChatInfo.text = "${ViewStateHelper.formatCountWan(viewModel.getUserInfo().im_session_num)}人聊过·${viewModel.getUserInfo().reply_time}响应"
        } else
            viewBinding.llDesigner.visibility = View.GONE
    }

    /**
     * Wires header buttons and the scroll and app bar listeners, creates the five tabs in the
     * order the list sections use, and fills the cover, avatar, sign icons, name and badges.
     */
    private fun initHeadView() {
        (activity as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        viewBinding.collapsingLayout.setCollapsedTitleTextAppearance(R.style.BarTransparentTheme)
        viewBinding.collapsingLayout.setExpandedTitleTextAppearance(R.style.BarTransparentTheme)

        viewBinding.header.mMore.setOnClickListener(moreClickListener)
        viewBinding.header.mBack.setOnClickListener(backClickListener)
        viewBinding.header.mTvFollowNew.setOnClickListener(followClickListener)

        viewBinding.appbar.addOnOffsetChangedListener(mAppBarStateChangeListener)
        viewBinding.recyclerView.addOnScrollListener(onScrollListener)
        viewBinding.header.avatar.setOnClickListener(userClickListener)
        viewBinding.header.tvName.setOnClickListener(userClickListener)
        viewBinding.tvSearch.setOnClickListener {
            RouteNavigator.toSearchUserContent("tab5", viewModel.getUserInfo().uid, viewModel.getUserInfo().nick, "")
        }
        titles.clear()
        titles.add("作品")
        titles.add("服务")
        titles.add("评价")
        titles.add("动态")
        titles.add("介绍")
        TabLayoutHelper.setXTabs(viewBinding.tabLayout, titles, true, R.color.hint_color, R.color.black, onTabClickListener, null)

        viewBinding.header.initDesigner(viewModel.getUserInfo(), false)

        viewBinding.flHeadNew.run {
            BaseHhzImageLoader.loadImage(ivBg, viewModel.getUserInfo().cover_img)
            BaseHhzImageLoader.loadImage(ivAvatar, viewModel.getUserInfo().big_avatar)
            // Type "2" shows the auth icon URL or a default designer icon, and type "6" shows the
            // certified or uncertified company icon. Any other type hides the sign.
            if (viewModel.getUserInfo().type == "2")
                if (viewModel.getUserInfo().auth_icon.isNullOrEmpty()) {
                    ivSign.setActualImageResource(R.mipmap.ich_personal_center_designer)
                } else
                    ivSign.setImageURI(Uri.parse(viewModel.getUserInfo().auth_icon))
            else if (viewModel.getUserInfo().type == "6") {
                val resId = if (HZUserInfo.isCertifiedDesignerCompany(viewModel.getUserInfo())) R.mipmap.ich_personal_center_designer_company
                else R.mipmap.ich_uncertified_designer_company
                ivSign.setActualImageResource(resId)
            } else
                ivSign.visibility = View.GONE
            if (viewModel.getUserInfo().is_decoration_tie.equals("1"))
                ivSign2.setActualImageResource(R.mipmap.ich_personal_center_tie)
            tvDesignerName.text = viewModel.getUserInfo().nick
            // Badges are added only when badegeView is still empty, so running this again does not
            // duplicate them. Emblems without a round_logo are skipped.
            if (badegeView.childCount == 0 && viewModel.getUserInfo().emblem != null && viewModel.getUserInfo().emblem.size > 0) {
                val lp = FrameLayout.LayoutParams(DisplayUtils.dipToPxSystem(NewPersonalFragment.BADEGE_WIHGT_DP), DisplayUtils.dipToPxSystem(NewPersonalFragment.BADEGE_WIHGT_DP))
                lp.gravity = Gravity.CENTER
                viewModel.getUserInfo().emblem.forEach {
                    val round_logo = it.round_logo
                    if (!TextUtils.isEmpty(round_logo)) {
                        val imageView = HhzImageView(badegeView.context)
                        BaseHhzImageLoader.loadImage(imageView,round_logo)
                        imageView.setTag(R.id.tag_body_circle, true)
                        badegeView.addView(imageView, lp)
                    }
                }
            }
            ivSign.setOnClickListener { RouteNavigator.toWeb(viewModel.actFrom, AppConstants.aboutDesignerUrl) }
            // The service detail URL gets 1 when the consult entry applies (another user's page
            // with the consult permission), otherwise 0.
            clCard1.setOnClickListener {
                val uid = viewModel.getUserInfo().uid
                val needConsult = !viewModel.isSelf && hasPermission("user_permission_show_consult")
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickAnUrl("designer_homepage", "top_left", "link", viewModel.getUserInfo().uid, null, null, null)
                val url = if (needConsult) {
                    AppConstants.getDesignerServiceDetailUrl(uid, 1)

                } else
                    AppConstants.getDesignerServiceDetailUrl(viewModel.getUserInfo().uid, 0)
                RouteNavigator.toFullScreenWeb(viewModel.actFrom,url,requireActivity(), 0)
            }
            // Opens the same evaluation list as moreEvaluationListener but takes the uid from the
            // user info instead of a view tag; it also needs at least three body elements.
            clCard2.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickAnUrl("designer_homepage", "top_right", "link", viewModel.getUserInfo().uid, null, null, null)
                ApiProxyFactory.getProxy(GioApi::class.java).
                logButtonClickTypeUidOid("link",
                    currentUserUid(),viewModel.getUserInfo()?.uid ?: "",
                    "look_more_evaluation",
                    "user")
                val info_score = viewModel.getUserInfo().designerInfo?.body?.run { ScoreInfo(get(2).score_info, get(2).recommend_num) }

                RouteNavigator.toEvaluateList(
                    "",
                    info_score,
                    viewModel.getUserInfo().uid,
                    viewModel.evaluateType,
                    viewModel.fromAnalysisInfo,
                    false,
                    true,
                    false,
                    50,
                    activity
                )
            }
            ivSign2.setOnClickListener { RouteNavigator.toFullScreenWeb(viewModel.actFrom, AppConstants.decorationOrganizationIntroduceUrl,requireActivity(), 0) }
        }
    }

    private fun initLayout() {
        layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Each tab's tag is the list position it scrolls to. Tab 4 maps to position 5 because
     * positions 3 and 4 both belong to tab 3. The five tabs from initHeadView must exist, or !!
     * throws.
     */
    private fun initTabPosition() {
        viewBinding.tabLayout.run {
            getTabAt(0)!!.tag = 0
            getTabAt(1)!!.tag = 1
            getTabAt(2)!!.tag = 2
            getTabAt(3)!!.tag = 3
            getTabAt(4)!!.tag = 5
        }
    }


    /**
     * Order matters: the layout manager exists before the tab listener that uses it is attached.
     */
    private fun initView() {
        initLayout()
        initHeadView()
        initBottom()
        initViewpager()
    }

    /**
     * Selecting a tab logs analytics once the list is filled, then scrolls unless the selection
     * came from a drag.
     */
    private fun initViewpager() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                val index = tab?.position
                // The service tab logs list[1].link and the intro tab the last element's link, so
                // this needs at least two sections.
                if (list.size > 0)
                    when (index) {
                        0 -> ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickAnUrl("designer_homepage", "center", "tab", viewModel.getUserInfo()?.uid, null, "作品", "")
                        1 -> ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickAnUrl("designer_homepage", "center", "tab", viewModel.getUserInfo()?.uid, null, "服务", list[1].link)
                        2 -> ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickAnUrl("designer_homepage", "center", "tab", viewModel.getUserInfo()?.uid, null, "评价", "")
                        3 -> ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickAnUrl("designer_homepage", "center", "tab", viewModel.getUserInfo()?.uid, null, "动态", "")
                        4 -> ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickAnUrl("designer_homepage", "center", "tab", viewModel.getUserInfo()?.uid, null, "介绍", list[list.size - 1].link)
                    }
                if (scoreState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (loadComplete) {
                        // Tab 0 stops any fling, jumps to the top and expands the app bar. Other
                        // tabs collapse the app bar with animation and put the tab's tagged
                        // position at the top, for example tab 4, tagged 5, scrolls to position 5.
                        if (index == 0) {
                            viewBinding.recyclerView.stopScroll()
                            layoutManager!!.scrollToPositionWithOffset(0, 0)
                            viewBinding.appbar.setExpanded(true)
                            viewBinding.recyclerView.setNestedScrollingEnabled(true)
                        } else {
                            viewBinding.appbar.setExpanded(false, true)
                            layoutManager!!.scrollToPositionWithOffset(tab?.tag as Int, 0)
                        }
                    }

                    // The evaluation tab count is redrawn in color_33 when selected; reselecting
                    // redraws it in color_b5b5b5, the same grey refreshHead uses.
                    if (tab == viewBinding.tabLayout.getTabAt(2)) {
                        setEvaluationNumber(requireActivity().getColor(R.color.color_33),true)
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
                if (tab == viewBinding.tabLayout.getTabAt(2)) {
                    setEvaluationNumber(requireActivity().getColor(R.color.color_b5b5b5),true)
                }
            }
        })
    }


    /**
     * The confirm button sends the blacklist request; the result returns through blackState, which
     * updates flags and shows a toast.
     */
    private fun pullBlackDialog(uid: String, context: Context) {
        val dialogView = View.inflate(context, R.layout.dialog_fonfirm_title, null)
        val dialog = DialogUtil.showCenteredDialog(context, dialogView)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
        tv_title.textSize = 12f
        tv_title.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论" + "\n" + "你也不能再关注、评论Ta"
        tv_one.text = "加入黑名单"
        tv_one.setOnClickListener {
            dialog.cancel()
            userOperationViewModel.pullUserBlack(uid)
        }
        tv_two.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * Fills the header from designerInfo.head: tag chips, service info, score summary, the
     * evaluation tab count and the price-estimate card.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshHead() {
        val cornerRadius = DisplayUtils.dipToPxSystem(4f).toFloat()
        val head = viewModel.getUserInfo().designerInfo.head
        // Tags start limited to one line with a "more" chip; tapping it removes itself and sets
        // the max line count to -1 to show all rows. An empty tag list hides the flow layout.
        viewModel.getUserInfo().designerInfo?.head?.home_tag?.run {
            if (this.isNotEmpty()) {
                val flowLabel = viewBinding.flHeadNew.flowLayout
                flowLabel.removeAllViews()
                var moreView = LayoutInflater.from(flowLabel.context).inflate(R.layout.item_designer_tag_more, null, false)
                flowLabel.setMoreChildView(moreView)
                flowLabel.setMaxLine(1)
                moreView.setOnClickListener {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("soWhat_history_showall")
                    flowLabel.removeView(moreView)
                    flowLabel.setMaxLine(-1)
                }
                this.forEach { it ->
                    if (it != null) {
                        var chipView = LayoutInflater.from(flowLabel.context).inflate(R.layout.item_designer_tag_new, flowLabel, false)
                        var bgView: ConstraintLayout = chipView.findViewById(R.id.bg)
                        var mIvTagIcon: HhzImageView = chipView.findViewById(R.id.label_icon)
                        var mTvTagTitle: TextView = chipView.findViewById(R.id.label_title)
                        mTvTagTitle.text = it.tag_name
                        if (it.tag_img.isNullOrEmpty()) {
                            mIvTagIcon.hide()
                        } else {
                            mIvTagIcon.show()
                            BaseHhzImageLoader.loadImage(mIvTagIcon, it.tag_img)
                        }

                        // Tag colors come from the server as strings that Color.parseColor must
                        // accept, such as "#RRGGBB"; missing values fall back to the fixed
                        // defaults.
                        if (!it.tag_background_color.isNullOrEmpty()) {
                            val drawble = DrawableCreator.Builder()
                                .setCornersRadius(cornerRadius)
                                .setSolidColor(Color.parseColor(it.tag_background_color))
                                .build()
                            bgView.setBackground(drawble)
                        } else bgView.setBackgroundColor(Color.parseColor("#FDD8A9"))

                        if (!it.tag_background_alpha.isNullOrEmpty()) bgView.setAlpha(it.tag_background_alpha.toFloat()) else bgView.setAlpha(1f)
                        if (!it.tag_word_color.isNullOrEmpty()) mTvTagTitle.setTextColor(Color.parseColor(it.tag_word_color)) else mTvTagTitle.setTextColor(Color.parseColor("#B58240"))
                        // Each chip opens its own tag_link with a FromAnalysisInfo that carries
                        // the tag's statSign.
                        mTvTagTitle.setOnClickListener { view ->
                            val info = FromAnalysisInfo()
                            info.from = "designer_homepage"
                            info.statSign = it.statSign
                            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickAnUrl("designer_homepage", "top", "link", viewModel.getUserInfo().uid, it.tag_name, null, null)
                            LinkRouter.openLink(view.context, it.tag_link, "designer_homepage", info, null)
                        }
                        flowLabel.addView(chipView, chipView.layoutParams)
                    }
                }
            } else {
                viewBinding.flHeadNew.flowLayout.visibility = View.GONE
            }
        }

        if (head != null && head.service_info != null) {
            // With other cities present, the text becomes the service area followed by those
            // cities in full-width parentheses.
            if (head.service_info?.other_service_city.isNullOrEmpty()) viewBinding.flHeadNew.tvInfo1.text = head.service_info?.service_area
            else viewBinding.flHeadNew.tvInfo1.text = head.service_info?.service_area + "（ 可服务" + head.service_info?.other_service_city + " ）"
            viewBinding.flHeadNew.tvInfo2.text = head.service_info?.design_price
            viewBinding.flHeadNew.tvInfo3.text = head.service_info?.construction
        }

        val evaluationInfo = head?.evaluation_info
        // The score block is shown only when a head, evaluation info and score all exist;
        // otherwise the next block hides it and shows the empty text.
        if (head != null && evaluationInfo != null && evaluationInfo.evaluation_score != null) {
            viewBinding.flHeadNew.tvInfoNumber.show()
            viewBinding.flHeadNew.tvInfoRecommend.show()
            viewBinding.flHeadNew.view.show()
            viewBinding.flHeadNew.tvInfoComment.show()
            viewBinding.flHeadNew.ivCommentMore.show()
            viewBinding.flHeadNew.tvInfoNumber.text = "${head.evaluation_info?.evaluation_score}分"
            viewBinding.flHeadNew.tvInfoRecommend.text = head.evaluation_info?.recommend_str
            viewBinding.flHeadNew.tvInfoComment.text = head.evaluation_info?.first_content
        }
        if (head == null || evaluationInfo == null || evaluationInfo.evaluation_score == null) {
            viewBinding.flHeadNew.tvInfoNumber.hide()
            viewBinding.flHeadNew.tvInfoRecommend.hide()
            viewBinding.flHeadNew.view.hide()
            viewBinding.flHeadNew.tvInfoComment.hide()
            viewBinding.flHeadNew.tvInfoEmpty.show()
            viewBinding.flHeadNew.ivCommentMore.hide()
        }
        // Draws the evaluation count on tab 2 in the unselected grey after each head refresh.
        setEvaluationNumber(requireActivity().getColor(R.color.color_b5b5b5),false)
        if (head?.estimate_info != null) {
            val estimateInfo = head?.estimate_info
            viewBinding.flHeadNew.tvComputeTitle.text = estimateInfo?.title
            viewBinding.flHeadNew.tvComputeDesc.text = estimateInfo?.desc
            // button_type 1 shows one label; any other value, including null info fields, shows
            // the recalculate label.
            if (estimateInfo?.button_type != 1)
                viewBinding.flHeadNew.tvComputeButton.text = "重新算"
            else
                viewBinding.flHeadNew.tvComputeButton.text = "算一算"
            viewBinding.flHeadNew.clPrice.show()
            viewBinding.flHeadNew.tvComputeButton.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickAnUrl("designer_homepage", "", "submit", viewModel.getUserInfo().uid, null, null, null)
                // showNow adds the price dialog synchronously to the child fragment manager.
                SetDesignerPriceDialog.newInstance(viewModel.getUserInfo()).showNow(childFragmentManager, "")
            }
        } else {
            viewBinding.flHeadNew.clPrice.hide()
        }
    }

    /**
     * list gets a fresh copy of the body, and a new adapter receives the body, head and every
     * click listener defined above.
     */
    private fun refreshList() {
        val body = viewModel.getUserInfo().designerInfo.body
        list.clear()
        list = body.toMutableList()
        adapter = UserCenterByDesignerAdapterNew(requireContext(), body, viewModel.getUserInfo().designerInfo.head, viewModel.isSelf, viewModel.getUserInfo(), articleClickListener, moreArticleClickListener, evaluateListener, moreEvaluationListener, editEvaluationClickListener)
        viewBinding.recyclerView.adapter = adapter
    }

    /**
     * Appends the count to the tab's text. The title is drawn at 15dp and the count as an 11dp
     * superscript in the given color. Nothing happens if the tab has no TextView custom view.
     */
    private fun renderEvaluateCount(view: TextView?, number: Int, color: Int, isSelected: Boolean) {
        if (view == null) return
        var text = view.text.toString()
        if (number.toString().isEmpty()) return
        // The count is stripped from the end before it is added again, so repeated calls do not
        // stack numbers. For example, "评价" with 12 becomes "评价12". A second call cuts the
        // trailing digits, and rebuilds "评价12".
        if (text.isNotEmpty() && text.last().isDigit()) {
            text = text.trimEnd { it.isDigit() }
        }
        val score = number.toString()
        val ss = SpannableStringBuilder(text + score)
        ss.setSpan(AbsoluteSizeSpan(DisplayUtils.dipToPxSystem(15.0f)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(SuperscriptSpan(), text.length, text.length + score.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(DisplayUtils.dipToPxSystem(11.0f)), text.length, text.length + score.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(color), text.length, text.length + score.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = (ss)
    }

    /**
     * A count of 0 leaves the tab text unchanged. If the head is null, number!! throws, the catch
     * prints it, and the tab keeps its text.
     */
    private fun setEvaluationNumber(color: Int,isSelected: Boolean) {
        val head = viewModel.getUserInfo().designerInfo?.head
        if (head?.all_evaluation_num == 0) {
        } else {
            try {
                val number = head?.all_evaluation_num
                val view = viewBinding.tabLayout.getTabAt(2)?.customView
                renderEvaluateCount(view as? TextView, number!!, color,isSelected)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the floating banner at a fixed 80dp width; the container is 10dp larger in each
     * direction than the image.
     */
    private fun setFlotBanner(info: ItemBannerInfo) {
        viewBinding.run {
            rlBanner.visibility = View.VISIBLE
            val bHeight = BitmapUtils.getImageHeight(info.banner)
            val bWidth = BitmapUtils.getImageWidth(info.banner)
            val width: Int = DisplayUtils.dipToPxSystem(80.toFloat())
            // Integer math: for an image of 200 wide and 400 high with width 240px (80dp at
            // density 3), adjustedHeight = 200*240/400 = 120.
            val adjustedHeight = bWidth * width / bHeight
            val rlParams = rlBanner.layoutParams
            rlParams.height = DisplayUtils.dipToPxSystem(10.toFloat()) + adjustedHeight
            rlParams.width = DisplayUtils.dipToPxSystem(10.toFloat()) + width
            rlBanner.layoutParams = rlParams
            val imgParams = ivbanner.layoutParams
            imgParams.height = adjustedHeight
            imgParams.width = width
            ivbanner.layoutParams = imgParams
            BaseHhzImageLoader.loadImage(ivbanner, info.banner)
            // The statSign is reported once when the banner is shown and again on each click.
            AnalysisReporter.reportStatSignClick(info.statSign)
            ivbanner.setOnClickListener {
                LinkRouter.openLink(context, info.link, viewModel.actFrom, viewModel.fromAna, viewModel.getUserInfo())
                ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", info.id, info.statSign)
                AnalysisReporter.reportStat(info.statSign)
            }
            ivCloseBanner.setOnClickListener {
                rlBanner.visibility = View.GONE
                ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_cls", info.id, info.statSign)
                // Closing hides the banner locally and tells the view model, which handles
                // closeFloatBanner.
                viewModel.closeFloatBanner()
            }
        }
    }

    /**
     * Both icons are always passed, but names are added only on another user's page, so on one's
     * own page nameList is empty. The blacklist label follows is_ban. The share payload carries
     * the uid, the user's share_info and the analytics origin.
     */
    private fun showMoreDialog() {
        val iconsList = ArrayList<Int>()
        val nameList = ArrayList<String>()
        iconsList.add(R.drawable.ic_share_blacklist)
        iconsList.add(R.drawable.ic_share_report)
        if (!viewModel.isSelf) {
            if (viewModel.getUserInfo().is_ban == 0)
                nameList.add("加入黑名单")
            else
                nameList.add("解除黑名单")
            nameList.add("举报")
        }
        var shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "userdetail_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = viewModel.getUserInfo().uid
        shareInfoWithAna.shareInfo = viewModel.getUserInfo().share_info
        shareInfoWithAna.fromAnalysisInfo = viewModel.fromAna
        val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, nameList, iconsList)
        shareBoardDialog.onOperationClickListener = onOtherOperationClickListener
        shareBoardDialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    private fun setEvent() {
    }

    /**
     * Any TabSwitchEvent on the default EventBus reloads the head on the main thread; the result
     * is rendered again through the designerInfo observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(refreshTabEvent: TabSwitchEvent) {
        viewModel.loadDesignerHead()
    }
}
