/*
 * Hosts a vertical ViewPager2 of live rooms and forwards each PageConnectListener call to the
 * LiveFragment on the selected page. Page selection drives room tracking (exit the old room, enter
 * the new one) and playback start. Reaching the last page asks the view model for more rooms after
 * 500 ms. The fetched room is added at once, or parked in mNextRoomId until the JellyLayout bounce
 * returns to offset 0. Two guide overlays each show once, gated by SharedPreferences flags, and a
 * follow-dialog manager records per-room time that onPause pauses and onResume restarts.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveCardInfo
import com.entity.LiveLuckyDrawInfo
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.event.RoomSizeEvent
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.IMMessageMgr
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomTracker
import com.lorroro.m.ui.live.view.CanotTouchRelativeLayout
import com.lorroro.m.ui.live.viewModel.LiveListViewModel
import com.lorroro.mobile.utils.AppConstants

class LiveUserListFragment : BaseLifeCycleSupportFragment(), PageConnectListener {

    private val mViewModel: LiveListViewModel by lazy { ViewModelProvider(this).get(LiveListViewModel::class.java) }
    /**
     * Dialog callback given to mFollowDialogManager; it ignores any room other than the current
     * one. When resumed it shows the anchor dialog right away; otherwise it sets mShowUserDialog
     * so that onResume shows the dialog later.
     */
    private val mShowDialogListener = { room: Int ->
        if (room == mCurrentRoomId) {
            if (mIsActive) {
                getCurrentFragment()?.showAnchorDialog()
                this.mShowUserDialog = false
            } else {
                this.mShowUserDialog = true
            }
        }
    }

    /**
     * Set by onPageSelected when the page changes. onPageScrollStateChanged consumes it once
     * scrolling goes idle, starting playback on the new page with isFirst=false and then clearing
     * it.
     */
    var pageChanged = false
    lateinit var mainLayout: JellyLayout
    lateinit var rlLiveGuide: CanotTouchRelativeLayout
    lateinit var tvGuide: TextView
    lateinit var vpContainer: ViewPager2
    lateinit var ivGuide: LottieAnimationView
    /**
     * Set in onAttach only if the host context implements LiveActionListener, otherwise null;
     * cleared in onPause when the activity is finishing.
     */
    internal var mLiveActionListener: LiveActionListener? = null


    /**
     * Read from arguments in onCreate and used only when mFragmentAdapter is first built, so it
     * must be set before that lazy value is touched.
     */
    private var mRoomId = NO_LIVE_ROOM
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    internal var mCurrentRoomId = NO_LIVE_ROOM
    /**
     * Selected page index, or NO_LIVE_ROOM (-1) before any selection; getRoomId and
     * getCurrentFragment treat -1 as no page.
     */
    internal var mCurrentPage = NO_LIVE_ROOM
    /**
     * True from onConfigurationChanged until ViewPagerRestoreListener restores the page; while
     * true, onPageSelected returns early, so relayout selections start no playback or tracking.
     */
    internal var mIsConfiguration = false
    /**
     * Set when a drag hides a visible guide; afterwards each idle state shows the like guide while
     * its preference flag is still true.
     */
    internal var mShowLikeGuide = false
    /**
     * Room fetched while a bounce was in progress; added when the jelly layout scrolls back to
     * offset 0, then reset.
     */
    private var mNextRoomId = NO_LIVE_ROOM
    /**
     * True when no bounce is pending. onResetListener clears it after requesting a page, so one
     * bounce triggers at most one fetch.
     */
    private var mJellyReset: Boolean = true
    /**
     * Last value passed to setUserInputEnabled, reapplied when the device returns to portrait.
     */
    private var mCanScroll: Boolean = true
    private var mShowUserDialog = false
    private var mIsActive = false
    // 是否退场时暂停倒计时
    private var mPauseCountDownWhenLeaving = true

    internal val mFollowDialogManager by lazy {
        // Built lazily on first use, so that use must happen while the fragment is attached and
        // context is available.
        FollowDialogManager(context, lifecycleScope, 2, mShowDialogListener, 2, 120)
    }

    /**
     * Passed to the adapter so the comment lists on different pages can reuse each other's views;
     * the audience pool below works the same way.
     */
    private val mCommentRecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val mAudienceRecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val mOnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {

                // Playback on a newly selected page starts only after the swipe settles, not
                // during onPageSelected.
                if (state == ViewPager2.SCROLL_STATE_IDLE && pageChanged) {
                    getCurrentFragment()?.startPlayLive(isFirst = false, dialogManager = mFollowDialogManager)
                    pageChanged = false
                }

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The first drag dismisses a visible guide and arms mShowLikeGuide. If that
                    // was the like guide, its preference flag is already false, so it will not
                    // reappear.
                    if (rlLiveGuide.visibility == View.VISIBLE && !mShowLikeGuide) {
                        rlLiveGuide.visibility = View.GONE
                        mShowLikeGuide = true
                    }
                }

                // showLikeGuide writes the flag to false, so although mShowLikeGuide stays true,
                // the like guide is shown at most once.
                if (state == ViewPager2.SCROLL_STATE_IDLE && mShowLikeGuide) {
                    if (SpUtils.getBoolean(context, AppConstants.likeLiveGuideKey, true)) {
                        showLikeGuide()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                if (mIsConfiguration) {
                    return
                }
                // On a real change, stop message handling on the old page, mark the change, and
                // exit tracking for the old room. On the very first selection (mCurrentPage still
                // -1), play the new page immediately with isFirst=true.
                if (mCurrentPage != position) {
                    if (mCurrentPage != NO_LIVE_ROOM) {
                        val target = getTargetFragment(mCurrentPage)
                        target?.disableMsgListener()
                    }
                    pageChanged = true
                    if (mCurrentPage == NO_LIVE_ROOM) {
                        val target = getTargetFragment(position)
                        target?.startPlayLive(isFirst = true, dialogManager = mFollowDialogManager)
                    }
                    if (mCurrentRoomId != NO_LIVE_ROOM) {
                        LiveRoomTracker.INSTANCE.exitRoom(mCurrentRoomId)
                    }
                }

                // Must be assigned before getRoomId below, which indexes the room list by
                // mCurrentPage.
                mCurrentPage = position

                if (pageChanged) {
                    val newRoomId = getRoomId()
                    // Skips re-entering when the selected page holds the same room id as before.
                    if (newRoomId != NO_LIVE_ROOM && mCurrentRoomId != newRoomId) {
                        mCurrentRoomId = newRoomId

                        LiveRoomTracker.INSTANCE.setRoomId(mCurrentRoomId)

                        LiveRoomTracker.INSTANCE.enterRoom(mCurrentRoomId)
                        mLiveActionListener?.liveRoomChanged(mCurrentRoomId)
                    }

                }
                val liveRooms = mFragmentAdapter.getLiveRooms()

                // Prefetch on the last page: with 3 rooms, selecting position 2 calls getNextPage.
                if (mCurrentPage == liveRooms.size - 1) {
                    getNextPage()
                }


                // Nested scrolling is enabled only on the last page, so the JellyLayout overscroll
                // and "no more" bottom view apply only there.
                mainLayout.setNestedScrollEnabled(mCurrentPage == liveRooms.size - 1)
            }
        }
    }
    internal val mFragmentAdapter by lazy {
        // Reads mRoomId and mFromAnalysisInfo at first access, so onCreate must have run by then.
        LiveFragmentAdapter(mRoomId, mFromAnalysisInfo, this, mCommentRecycledViewPool, mAudienceRecycledViewPool)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mLiveActionListener = context as? LiveActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing room id falls back to NO_LIVE_ROOM.
            mRoomId = it.getInt(ARGS_CONFIG, NO_LIVE_ROOM)
            mFromAnalysisInfo = it.getParcelable(ARGS_ANA)
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_live_room_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        bindViewModel()

        mainLayout.apply {

            setBottomView(LayoutInflater.from(requireContext()).inflate(R.layout.item_live_no_more, mainLayout, false))

            // Runs as the finger lifts; the mJellyReset check limits each bounce to a single
            // fetch, and the fetch happens only on the last page.
            onResetListener = {
                //手指抬起，幕帘瞬间消失时，请求下一个房间信息
                if (mJellyReset && mCurrentPage == mFragmentAdapter.getLiveRooms().size - 1) {
                    getNextPage()
                    mJellyReset = false
                }
                false
            }

            // addItem ignores NO_LIVE_ROOM, so reaching offset 0 with nothing parked adds nothing.
            onScrollChangedListener = { _, _, verticalOffset ->

                //回弹过程中，将该房间添加到直播列表中
                if (verticalOffset == 0) {
                    mJellyReset = true
                    addItem(mNextRoomId)
                    mNextRoomId = NO_LIVE_ROOM
                }
            }
        }

        vpContainer.apply {
            // Keeps one neighbour page's fragment alive, so getTargetFragment can still find the
            // previous page and disable its listener.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = mFragmentAdapter
            setCurrentItem(0)
            registerOnPageChangeCallback(mOnPageChangeCallback)
        }
    }

    private fun bindViewModel() {

        mViewModel.apply {
            getNextInfo().observe(viewLifecycleOwner) { info ->
                val noNext = info?.data?.room_id == NO_LIVE_ROOM
                if (!noNext && mFragmentAdapter.getLiveRooms().size == 1 && SpUtils.getBoolean(context, AppConstants.moreLiveGuideKey, true)) {
                    // 只有一个直播时，提示“滑动查看更多直播”
                    showMoreLiveGuide()
                } else if (SpUtils.getBoolean(context, AppConstants.likeLiveGuideKey, true)) {
                    showLikeGuide()
                }

                // 添加进直播列表中
                if (mJellyReset) {
                    mNextRoomId = NO_LIVE_ROOM
                    addItem(info?.data?.room_id ?: NO_LIVE_ROOM)
                } else {
                    mNextRoomId = info?.data?.room_id ?: NO_LIVE_ROOM
                }
            }
        }
    }

    private fun initView(view: View) {
        view.apply {
            mainLayout = findViewById(R.id.mainLayout)
            rlLiveGuide = findViewById(R.id.rlLiveGuide)
            vpContainer = findViewById(R.id.vpContainer)
            tvGuide = findViewById(R.id.tvGuide)
            ivGuide = findViewById(R.id.ivGuide)
        }
    }

    private fun showMoreLiveGuide() {
        // The flag is cleared before showing, so this guide appears only once per install data.
        SpUtils.putBoolean(context, AppConstants.moreLiveGuideKey, false)
        rlLiveGuide.apply {
            visibility = View.VISIBLE
            enableTouch(false)
            // Touch area covers the full width and the bottom 35% of the screen; on a 2000 px tall
            // screen it spans y 1300 to 2000.
            setEnableTouchArea(RectF(0f, DisplayUtils.getScreenHeight() * 0.65f, DisplayUtils.getScreenWidth().toFloat(), DisplayUtils.getScreenHeight().toFloat()))
        }
        tvGuide.text = "滑动观看其他直播"
        ivGuide.apply {
            setAnimation(R.raw.more_live)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    fun showLikeGuide() {
        SpUtils.putBoolean(context, AppConstants.likeLiveGuideKey, false)
        rlLiveGuide.apply {
            visibility = View.VISIBLE
            // A tap anywhere on the overlay dismisses this guide.
            setOnClickListener {
                visibility = View.GONE
            }
            enableTouch(true)
            requestDisallowInterceptTouchEvent(true)
        }
        tvGuide.text = "连续点击视频区域为主播点赞吧！"
        ivGuide.apply {
            setAnimation(R.raw.like_live)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    companion object {

        private const val ARGS_CONFIG = "args_config"
        private const val ARGS_ANA = "args_ana"
        /**
         * Sentinel used both for "no room id" and "no page selected".
         */
        const val NO_LIVE_ROOM = -1

        fun newInstance(roomId: Int, analysisInfo: FromAnalysisInfo): LiveUserListFragment {
            return LiveUserListFragment().apply {
                arguments = Bundle().also {
                    it.putInt(ARGS_CONFIG, roomId)
                    it.putParcelable(ARGS_ANA, analysisInfo)
                }
            }
        }
    }

    /**
     * ViewPager2's FragmentStateAdapter tags page fragments "f" + itemId. Returns null before any
     * selection or when the page fragment does not exist.
     */
    fun getCurrentFragment(): LiveFragment? {
        if (mCurrentPage < 0) {
            return null
        }
        val result = childFragmentManager.findFragmentByTag("f" + mFragmentAdapter.getItemId(mCurrentPage))
        return if (result is LiveFragment) {
            result
        } else {
            null
        }
    }

    internal fun getTargetFragment(position: Int): LiveFragment? {
        val result = childFragmentManager.findFragmentByTag("f" + mFragmentAdapter.getItemId(position))

        return if (result is LiveFragment) {
            result
        } else {
            null
        }
    }

    override fun getPlayUrl(): String {
        return getCurrentFragment()?.getPlayUrl() ?: ""
    }

    override fun getRoomId(): Int {
        return if (mCurrentPage == -1) {
            -1
        } else {
            mFragmentAdapter.getLiveRooms()[mCurrentPage].liveRoomId
        }
    }

    override fun addCard(content: ContentInfo?) {
        getCurrentFragment()?.addCard(content)
    }

    override fun attentionAnchor(uid: String) {
        getCurrentFragment()?.attentionAnchor(uid)
    }

    override fun forceLeaveRoom() {
        getCurrentFragment()?.forceLeaveRoom()
    }

    override fun joinLottery(joinInfo: LiveLuckyDrawInfo) {
        getCurrentFragment()?.joinLottery(joinInfo)
    }

    override fun moreAction(event: String) {
        getCurrentFragment()?.moreAction(event)
    }

    override fun sendCardMsg(card: LiveCardInfo, user: ContentInfo) {
        getCurrentFragment()?.sendCardMsg(card, user)
    }

    override fun reInitPlayer() {
        getCurrentFragment()?.reInitPlayer()
    }

    override fun setPlayHasAttachFloat(attach: Boolean) {
        getCurrentFragment()?.setPlayHasAttachFloat(attach)
    }

    override fun checkMsg(info: String, chatInfo: String, force: Boolean) {
        getCurrentFragment()?.checkMsg(info, chatInfo, force)
    }

    override fun addStickers(stickId: String) {
        getCurrentFragment()?.addStickers(stickId)
    }

    override fun onForbidden(
        forbidId: String,
        userInfo: HZUserInfo?,
        forbidden: Boolean,
        text: ((Boolean) -> Unit)?
    ) {
        getCurrentFragment()?.onForbidden(forbidId, userInfo, forbidden, text)
    }

    /**
     * After 500 ms on the pager's handler, sends every room id currently in the adapter to
     * fetchNextRooms; the result arrives through the getNextInfo observer.
     */
    fun getNextPage() {
        vpContainer.postDelayed({
            val roomIds = mutableListOf<Int>()
            mFragmentAdapter.getLiveRooms().forEach {
                roomIds.add(it.liveRoomId)
            }
            mViewModel.fetchNextRooms(roomIds)
        }, 500)
    }

    /**
     * Ignores the sentinel and any room already listed, using a linear scan by liveRoomId.
     */
    private fun addItem(roomId: Int) {
        if (roomId == NO_LIVE_ROOM) {
            return
        }
        val rooms = mFragmentAdapter.getLiveRooms()
        for (item in rooms) {
            if (item.liveRoomId == roomId) {
                return
            }
        }

        mFragmentAdapter.addLiveRoom(roomId)
    }

    /**
     * One-shot listener that puts the pager back on the page saved in onConfigurationChanged once
     * relayout is done.
     */
    class ViewPagerRestoreListener(
        private val pager: ViewPager2,
        private val page: Int,
        private val fragment: LiveUserListFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so later layouts do not restore the page again.
            pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 布局完成后稍等再恢复当前页
            pager.postDelayed({
                restoreCurrentItem(pager, page, fragment)
            }, 50)
        }

        private fun restoreCurrentItem(pager: ViewPager2, page: Int, fragment: LiveUserListFragment) {
            pager.beginFakeDrag()
            pager.endFakeDrag()
            pager.setCurrentItem(page, false)
            // Cleared only after setCurrentItem, so any selection that call dispatches is still
            // ignored by onPageSelected.
            fragment.mIsConfiguration = false
        }
    }

    fun willShowDialog(): Boolean {
        return mShowUserDialog
    }

    override fun getPlayDesc(): String {
        return getCurrentFragment()?.getPlayDesc() ?: ""
    }

    fun getCurrentRoomId() = mCurrentRoomId

    override fun onResume() {
        super.onResume()
        mIsActive = true
        // A dialog deferred by mShowDialogListener is shown instead of restarting recording.
        if (mShowUserDialog) {
            getCurrentFragment()?.showAnchorDialog()
            mShowUserDialog = false
        } else {
            // Positive ids only, so NO_LIVE_ROOM never starts recording.
            if (mCurrentRoomId > 0) {
                mFollowDialogManager.startRecording(mCurrentRoomId, false)
            }
        }
        // Resets the opt-out, so each pause pauses recording unless
        // enableCountDownWhenLeaving(true) is called again before it.
        mPauseCountDownWhenLeaving = true
        LiveRoomTracker.INSTANCE.setTrackingEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        mIsActive = false

        if (mPauseCountDownWhenLeaving) {
            mFollowDialogManager.pauseRecord(mCurrentRoomId)
        }

        // Full teardown happens only when the activity is finishing: records are saved, IM is
        // released, tracking exits and stops, observers and the page callback are removed, and the
        // player is released.
        if (activity?.isFinishing == true) {
            mFollowDialogManager.saveRecords(context)
            mLiveActionListener = null
            IMMessageMgr.releaseIM()
            if (mCurrentRoomId != NO_LIVE_ROOM) {
                LiveRoomTracker.INSTANCE.exitRoom(mCurrentRoomId)
            }
            LiveRoomTracker.INSTANCE.setTrackingEnabled(false)

            mViewModel.unobserve(viewLifecycleOwner)

            vpContainer.unregisterOnPageChangeCallback(mOnPageChangeCallback)
            // 释放播放器
            LiveRoomInternal.PLAYER_HELPER.stopAndRelease()
        }
    }

    override fun onBackPressed(): Boolean {
        return getCurrentFragment()?.onBackPressed() ?: false
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mIsConfiguration = true
        // Captured before relayout can move the pager.
        val page = mCurrentPage

        // Portrait restores jelly scrolling and the last requested paging state; landscape
        // disables both.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mainLayout.setTouchScrollEnabled(true)
            vpContainer.isUserInputEnabled = mCanScroll
        } else {
            mainLayout.setTouchScrollEnabled(false)
            vpContainer.isUserInputEnabled = false
        }
        vpContainer.viewTreeObserver.addOnGlobalLayoutListener(ViewPagerRestoreListener(vpContainer, page, this))
    }

    fun handleActivityResult(requestCode: Int, resultOk: Boolean, resultStr: String, isButler: Boolean) {
        getCurrentFragment()?.handleActivityResult(requestCode, resultOk, resultStr, isButler)
    }

    /**
     * Updates only the first room whose id matches; unknown ids change nothing.
     */
    fun addGroupId(roomId: Int, groupId: String, anchor: HZUserInfo?) {
        for (state in mFragmentAdapter.getLiveRooms()) {
            if (state.liveRoomId == roomId) {
                state.groupId = groupId
                state.anchor = anchor
                break
            }
        }
    }

    fun roomDestroyed(groupId: String) {
        mFragmentAdapter.markRoomDestroyed(groupId)
    }

    fun showKeyBoard(info: RoomSizeEvent) {
        getCurrentFragment()?.showKeyBoard(info)
    }

    /**
     * Inverted flag: enable=true keeps the countdown running when the fragment pauses.
     */
    fun enableCountDownWhenLeaving(enable: Boolean) {
        mPauseCountDownWhenLeaving = !enable
    }

    fun restartCountDown(roomId: Int) {
        mFollowDialogManager.startRecording(roomId)
    }

    /**
     * 设置VP是否可以滑动
     */
    fun setUserInputEnabled(enabled: Boolean) {
        // Also stored so onConfigurationChanged can reapply it on return to portrait.
        vpContainer.isUserInputEnabled = enabled
        mCanScroll = enabled
    }

    override fun startLottery(lotteryInfo: LiveLuckyDrawInfo) {
        getCurrentFragment()?.startLottery(lotteryInfo)
    }
}
