/*
 * Hosts a live room screen in one container and forwards the LiveActionListener calls made by its
 * fragments to whichever fragment is registered under FRAGMENT_TAG, cast to PageConnectListener or
 * LiveUserListFragment. onCreate reads the intent extras and shows one of three screens: a
 * look-back fragment, a LiveFragment for creating a room, or a LiveUserListFragment for viewers.
 * Follow requests and question requests store callbacks, keyed by uid and by lottery index, and
 * the ViewModel observers in bindViewModel consume them. Before leaving for another page it can
 * register float-window lifecycle callbacks so playback goes on in a floating view. A per-room
 * chest cache lets card content be matched locally before it is fetched.
 */
package com.lorroro.m.ui.live

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.LiveBannerInfo
import com.entity.LiveCardInfo
import com.entity.LiveChestInfo
import com.entity.LiveLuckyDrawInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.event.RoomSizeEvent
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.floatView.system.FloatViewManager
import com.lorroro.m.ui.live.floatView.system.LiveFloatView
import com.lorroro.m.ui.live.floatView.system.LiveFloatWindowCallbacks
import com.lorroro.m.ui.live.viewModel.LiveChestViewModel
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.transition.TransUtils
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/live/live")
class LiveActivity: BaseLifyCycleActivity(), LiveActionListener{
    /**
     * These are the intent extra keys read in onCreate, plus the tag that every fragment lookup in
     * this class depends on.
     */
    companion object{
        const val ARGS_LOTTERY = "args_lottery"
        const val ARGS_LOOK_BACK = "args_look_back"
        const val ARGS_USER_INFO = "args_user_info"
        const val ARGS_ROOM_ID = "args_config"
        const val ARGS_CHEST = "args_chest"
        const val ARGS_CREATE_ROOM = "args_create_room"
        const val ARGS_ANCHOR = "args_anchor"
        const val ARGS_CREATE_ANA = "args_ana"
        const val FRAGMENT_TAG = "live_room"
        /**
         * This value is shared by every instance in the process. onCreate and liveRoomChanged set
         * it, and onResume compares it with the room the fragment shows; -1 means no room is
         * known.
         */
        @JvmField
        var NewestRoomId = -1
    }

    /**
     * Assigned in initView. Any access before onCreate runs throws, because the field is lateinit.
     */
    lateinit var fl_content: FrameLayout

    private var mCreateRoom = false
    private var mShowLookBack = false
    private var mRoomId = -1
    /**
     * Holds chest info per room id and may store null values. updateChestInfo fills it, and so
     * does the chest-with-card observer; getCardContentInfo reads it.
     */
    private val mChestData by lazy {
        SparseArray<LiveChestInfo?>()
    }

    /**
     * The act_params room_id entry is rewritten on every read of fromAnalysisInfo. onCreate seeds
     * it from the intent room.
     */
    private val mFromAnalysisInfo = FromAnalysisInfo()

    /**
     * Activity-scoped ViewModels are created on first access. bindViewModel in onCreate is the
     * first thing that touches them.
     */
    private val mAttentionViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(this).get(UserOperationViewModel::class.java)
    }

    private val mLiveViewModel: LiveViewModel by lazy {
        ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    private val mChestViewModel by lazy {
        ViewModelProvider(this).get(LiveChestViewModel::class.java)
    }

    /**
     * Keyed by user uid. A second request for the same uid replaces the earlier callback. Entries
     * are removed when a result arrives, or all at once in onPause when finishing.
     */
    private var mAttentionCallBack: HashMap<String, (isAttention: Int) -> Unit> = HashMap()

    /**
     * Keyed by lottery index. Entries are removed by the question result or error observer,
     * whichever arrives first.
     */
    private var mQuestionCallback = SparseArray<QuestionListUpdater?>()

    override fun getViewModel(): LiveViewModel = mLiveViewModel

    val isCreateRoom: Boolean
        get() = mCreateRoom

    /**
     * Returns false whenever the tagged fragment is not a LiveUserListFragment, for example during
     * create-room or look-back.
     */
    override fun isPendingShowUserDialog(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        return if(fragment is LiveUserListFragment){
            fragment.willShowDialog()
        } else false
    }

    /**
     * Only restarts the list fragment's countdown for roomId. The anchor and appVisible arguments
     * are not read.
     */
    override fun userDialogDismiss(roomId: Int, anchor: HZUserInfo?, appVisible: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if(fragment is LiveUserListFragment){
            fragment.restartCountDown(roomId)
        }
    }

    /**
     * For the anchor, the container is replaced by a finish fragment built with the intent room
     * id. That fragment is not tagged FRAGMENT_TAG, so later tag lookups return null. Viewers
     * instead tell the list fragment which group ended.
     */
    override fun onLiveFinish(isAnchor: Boolean, model: HZUserInfo?, groupId: String) {
        if(isAnchor) {
            val fragment = AnchorLiveFinishFragment.newInstance(model, mRoomId, mFromAnalysisInfo)
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment, AnchorLiveFinishFragment::class.java.simpleName).commitAllowingStateLoss()
        } else {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if(fragment is LiveUserListFragment){
                fragment.roomDestroyed(groupId)
            }
        }
    }

    /**
     * When both a play url and a banner link exist, opening the link is deferred into the
     * float-view callback so the stream can continue in a floating window. Otherwise the link
     * opens directly.
     */
    override fun onClickBanner(bannerInfo: LiveBannerInfo) {
        val path = getPlayUrl()
        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(bannerInfo.link)) {
            showFloatView(path) {
                LinkRouter.openLink(this@LiveActivity, bannerInfo.link, "liveDetail", fromAnalysisInfo, null)
            }
        } else {
            LinkRouter.openLink(this@LiveActivity, bannerInfo.link, "liveDetail", fromAnalysisInfo, null)
        }
    }

    /**
     * Action 1 opens non-video content behind a float view, action 2 sends the card into the room
     * through the fragment, and action 3 opens it directly. Any other value does nothing.
     */
    override fun onClickCard(info: ContentInfo, action: Int) {
        when(action) {
            1 -> {
                val path = getPlayUrl()
                if(showPopUpWindow(info) && !TextUtils.isEmpty(path)) {
                    showFloatView(path) {
                        jumpToNextPage(info)
                    }
                } else {
                    jumpToNextPage(info)
                }
            }
            2 ->{
                val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                if(fragment is PageConnectListener) fragment.sendCardMsg(dealWithData(info), info)
            }
            3 -> jumpToNextPage(info)
        }
    }

    /**
     * Builds a LiveCardInfo from the content type and the id of that type's nested object. For
     * photos it falls back to photo_id when id is empty. Example: a type 1202 item with wiki id
     * "w1" and wiki type 3 gives model_id "w1" and model_wiki_type 3.
     */
    private fun dealWithData(info: ContentInfo): LiveCardInfo {
        val liveCardInfo = LiveCardInfo()
        try {
            liveCardInfo.model_type = info.type
            when(info.type) {
                0->{
                    liveCardInfo.model_id = if(TextUtils.isEmpty(info.photo.photo_info.id)) info.photo.photo_info.photo_id
                    else info.photo.photo_info.id
                }
                1-> {
                    liveCardInfo.model_id = info.article.article_info.aid
                }
                2-> {
                    liveCardInfo.model_id = info.guide.guide_info.id
                }
                5-> {
                    liveCardInfo.model_id = info.blank.blank_info.bid?:""
                }
                1202 -> {
                    liveCardInfo.model_id = info.wiki?.id?:""
                    liveCardInfo.model_wiki_type = info.wiki?.type?:0
                }
                1800 -> {
                    liveCardInfo.model_id = info.course?.course_info?.getCourse_id()?:""
                }
                else -> {}
            }
        } catch (e: Exception){
        }
        return liveCardInfo
    }

    /**
     * Offers the float window only for content that ContentInfo.isVideo rejects.
     */
    private fun showPopUpWindow(info: ContentInfo): Boolean {
        return !ContentInfo.isVideo(info)
    }

    /**
     * Returns true only when a navigation was started. It returns false for unlisted types or
     * missing nested info, and showFloatView relies on that false to undo its callback
     * registration.
     */
    private fun jumpToNextPage(info: ContentInfo): Boolean {
        when(info.type) {
            0 -> {
                RouteNavigator.toPhotoDetailWithStatSign(
                        if (TextUtils.isEmpty(info.photo.photo_info.id)) info.photo.photo_info.photo_id
                        else info.photo.photo_info.id, info.photo, false, "liveDetail", fromAnalysisInfo, info.statSign)
                return true
            }
            1 -> {
                val article = info.article
                if (article != null && article.article_info != null) {
                    RouteNavigator.toArticleDetailWithStatSign(
                            "liveDetail", null, article.article_info.aid, fromAnalysisInfo, false, info.statSign)
                    return true
                }
            }
            2 -> {
                val guide = info.guide
                if (guide != null && guide.guide_info != null) {
                    RouteNavigator.toGuideDetailWithStatSign(
                            "liveDetail", guide.guide_info.id, fromAnalysisInfo, info.statSign)
                    return true
                }
            }
            5 -> {
                val blank = info.blank
                if (blank != null && blank.blank_info != null) {
                    RouteNavigator.toBlankDetailWithStatSign(
                            "liveDetail", blank.blank_info.bid, false, fromAnalysisInfo, info.statSign)
                    return true
                }
            }
            1202 -> {
                val goodsInfo = info.wiki
                if (goodsInfo != null) {
                    RouteNavigator.toWikiDetailOrLink(
                            "liveDetail", goodsInfo.id, goodsInfo.middle_link, fromAnalysisInfo
                    )
                    return true
                }
            }
            1800 -> {
                val courseInfo = info.course
                if (courseInfo != null && courseInfo.course_info != null) {
                    RouteNavigator.toCourseDetail(
                            "liveDetail", courseInfo.course_info.getCourse_id(), ""
                    )
                    return true
                }
            }
            else -> Unit
        }
        return false
    }

    /**
     * One callbacks object per activity. showFloatView registers it, and later code unregisters it
     * along several paths.
     */
    private val mLifecycleCallbacks: LiveFloatWindowCallbacks by lazy {
        LiveFloatWindowCallbacks()
    }

    /**
     * Unregistering before registering keeps the callbacks registered once, even when this runs
     * repeatedly. Once the float request completes, the callback gets isShow, lets action perform
     * the navigation, and returns the action's result to requestShowFloatView.
     */
    private fun showFloatView(path: String, action: (() -> Boolean)?) {
        JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
        JApplication.getInstance().registerActivityLifecycleCallbacks(mLifecycleCallbacks)
        // The fragment's play description is used when one exists; otherwise the fixed default
        // text is used.
        val desc = (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.getPlayDesc()?:"直播中"
        // Passes the room id currently reported by the fragment, not the intent room id.
        mLifecycleCallbacks.requestShowFloatView(this, path, roomId, desc) { isShow ->
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if(fragment is PageConnectListener) {
                if(isShow) {
                    fragment.setPlayHasAttachFloat(true)
                } else {
                    JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
                }
            }
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? LiveUserListFragment)?.enableCountDownWhenLeaving(true)
            // A null action counts as a failed navigation.
            val result = action?.invoke() ?: false
            // If navigation did not start, the callback registration is dropped and the countdown
            // is disabled again, so the room stays as it was.
            if(!result) {
                JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
                (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? LiveUserListFragment)?.enableCountDownWhenLeaving(false)
            }
            result
        }
    }

    /**
     * Returns an empty string when no PageConnectListener is tagged. Callers then skip the float
     * window because of their isEmpty checks.
     */
    private fun getPlayUrl() = (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.getPlayUrl()?:""

    /**
     * Returns -1 when no PageConnectListener is tagged, for example in look-back or after the
     * anchor finish screen replaced the fragment.
     */
    val roomId: Int
        get() {
            val listener = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener
            return listener?.getRoomId() ?: -1
        }

    /**
     * Looks the card up in the cached chest for roomId. On the first match it hands the content to
     * the fragment. When nothing matches or no chest is cached, and isNeedLoading is set, it
     * fetches the chest together with the card. A card with an empty model_id is ignored.
     */
    override fun getCardContentInfo(roomId: Int, cardInfo: LiveCardInfo?, isNeedLoading: Boolean) {
        if(cardInfo != null) {
            if(TextUtils.isEmpty(cardInfo.model_id)) {
                return
            }
            // Matching runs only for a cached chest whose list is non-empty.
            if(mChestData.get(roomId)?.chest_list != null && mChestData.get(roomId)?.chest_list?.isEmpty() == false) {
                mChestData.get(roomId)?.chest_list?.forEach { chest ->
                    val modelType = cardInfo.model_type
                    // type 2 and type 5 cards are matched against each other's chest items
                    val sameType = modelType == chest.type ||
                            ((modelType == 5 || modelType == 2) && (chest.type == 5 || chest.type == 2))
                    if(sameType) {
                        chest.list.forEach { list ->
                            val matched = when (cardInfo.model_type){
                                0 -> TextUtils.equals(cardInfo.model_id,
                                        if(TextUtils.isEmpty(list.photo.photo_info.id)) list.photo.photo_info.photo_id else list.photo.photo_info.id)
                                1 -> TextUtils.equals(cardInfo.model_id, list.article?.article_info?.aid)
                                2 -> TextUtils.equals(cardInfo.model_id, list.guide?.guide_info?.id)
                                5 -> TextUtils.equals(cardInfo.model_id, list.blank?.blank_info?.bid)
                                1202 -> { // 处理逻辑 需要介质类型也对
                                    val wiki = list.wiki
                                    (wiki != null && cardInfo.model_wiki_type == wiki.type) && TextUtils.equals(wiki?.id, cardInfo.model_id)
                                }
                                1800 -> TextUtils.equals(cardInfo.model_id, list.course?.course_info?.getCourse_id())
                                else -> return
                            }
                            if (matched) {
                                addCardInfo(list)
                                return
                            }
                        }
                    }
                }
                // No item matched, so the chest is fetched when allowed.
                if(isNeedLoading) updateLiveChest(roomId, cardInfo)
                return
            }
            // No usable cached chest exists for this room.
            if(isNeedLoading) updateLiveChest(roomId, cardInfo)
        }
    }

    /**
     * A null card fetches only the chest, as onCreate does.
     */
    private fun updateLiveChest(roomId: Int, cardInfo: LiveCardInfo? = null) {
        mChestViewModel.fetchChestWithCard(roomId, cardInfo)
    }

    /**
     * Returns -1 unless the viewer list fragment is shown.
     */
    override fun getCurrentRoomId(): Int {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        return if(fragment is LiveUserListFragment) fragment.getCurrentRoomId()
        else return -1
    }

    /**
     * Sends the lottery result and stores the updater under lotterIndex. This replaces any updater
     * already waiting on that index. The question observers later consume and remove it.
     */
    override fun getQuestion(roomId: Int, lotterIndex: Int, away: String?, updater: QuestionListUpdater?) {
        mLiveViewModel.sendLotteryResult(roomId, lotterIndex, away)
        mQuestionCallback.put(lotterIndex, updater)
    }

    /**
     * Writes the room id currently shown into act_params on each read, so the analytics use that
     * id; it is -1 when no fragment is tagged.
     */
    private val fromAnalysisInfo: FromAnalysisInfo
        get() {
            mFromAnalysisInfo.act_params["room_id"] = roomId.toString()
            return mFromAnalysisInfo
        }

    /**
     * Does nothing without a model or a play url. Friend chat logs analytics, stops when
     * goLoginIfNeeded returns true, and then starts an IM helper whose jump is deferred into the
     * float view. The other branch opens the designer web page behind the float view. In both
     * branches, callback runs only inside the float action.
     */
    override fun onConsultDesigner(roomId: Int, model: HZUserInfo?, friendChat: Boolean, callback: (() -> Unit)?) {
        model?.let {
            val path = getPlayUrl()
            if(!TextUtils.isEmpty(path)) {
                if(friendChat) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .logHhChatClickParent(currentUserUid(), it.uid, roomId.toString(), "live")
                    if(RouteNavigator.goLoginIfNeeded()) {
                        return
                    }

                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDesignerChatIcon(it.uid
                        ?: "", "liveDetail")
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .logHhChatClickParent(currentUserUid(), it.uid ?: "", it.uid ?: "", "liveDetail")

                    // onJumped wraps runPendingJump in the float action and returns true, so the
                    // lifecycle callbacks stay registered for the chat page.
                    val helper = IMTalkHelper(this, model, null, true)
                    helper.setStatusListener(object: IMTalkHelper.IMTalkStatusListener{
                        override fun onStart() {}

                        override fun onJumped() = showFloatView(path) {
                            callback?.invoke()
                            helper.runPendingJump()
                            true
                        }

                        override fun onUserCheckFailed(userCheckInfo: IMUserCheckInfo?) {}

                        override fun onError(desc: String?) {}

                    })
                    helper.start()
                } else {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .trackObjectUserPage("live_chat_tool", model.uid, currentUserUid(), "liveDetail")
                    showFloatView(path) {
                        RouteNavigator.toWeb("liveDetail", AppConstants.getFindDesignerUrl())
                        callback?.invoke()
                        true
                    }
                }
            }
        }
    }

    /**
     * moreAction and onForbidden pass straight through to the tagged PageConnectListener and do
     * nothing without one.
     */
    override fun moreAction(event: String) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if(fragment is PageConnectListener)fragment.moreAction(event)
    }

    override fun onForbidden(identifier: String, to: HZUserInfo?, liability: Boolean, callback: ((Boolean) -> Unit)?) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.onForbidden(identifier, to, liability, callback)
    }

    /**
     * Lets the newest room reach other instances through the shared field checked in onResume.
     */
    override fun liveRoomChanged(roomId: Int) {
        NewestRoomId = roomId
    }

    /**
     * With a non-negative position and isForce, user info is fetched; the userData observer then
     * reports 1. Otherwise FollowUtils toggles the follow, and the follow or unfollow observer
     * reports the result. Either way, the callback is stored under the uid.
     */
    override fun onAttentionStateChanged(userInfo: HZUserInfo, position: Int, isForce: Boolean, callback: (isAttention: Int) -> Unit) {
        if(position >= 0 && isForce) {
            mLiveViewModel.fetchUserInfo(userInfo, position, fromAnalysisInfo)
        } else {
            FollowUtils.handleAttentionClick(this, userInfo, mAttentionViewModel, fromAnalysisInfo)
        }
        mAttentionCallBack[userInfo.uid] = callback
    }

    /**
     * A null chest is stored as well and counts as no cache in getCardContentInfo.
     */
    override fun updateChestInfo(roomId: Int, chest: LiveChestInfo?) {
        mChestData.put(roomId, chest)
    }

    /**
     * initView must run before anything touches fl_content. NewestRoomId is set here, so an older
     * instance finishes on its next onResume. mShowLookBack defaults to true when the extra is
     * missing. bindViewModel runs before any fragment is added.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        initView()
        mRoomId = intent.getIntExtra(ARGS_ROOM_ID, -1)
        NewestRoomId = mRoomId
        mShowLookBack = intent.getBooleanExtra(ARGS_LOOK_BACK, true)
        mCreateRoom = intent.getBooleanExtra(ARGS_CREATE_ROOM, false)
        mFromAnalysisInfo.run {
            act_from = "LiveDetail"
            act_params["room_id"] = mRoomId.toString()
        }

        TransUtils.setCheckNotchFullScreen(this)
        bindViewModel()
        if(mShowLookBack){
            // The look-back path registers no EventBus subscriber and fetches no chest.
            showLookBackDetail(mRoomId)
        } else {
            if(!mCreateRoom) {
                // Only the viewer list subscribes. onPause unregisters under the same two
                // conditions, so the register and unregister calls stay paired.
                EventBus.getDefault().register(this)
            }
            // Every FRAGMENT_TAG lookup in this class finds the fragment added here.
            supportFragmentManager.beginTransaction().add(R.id.fl_content, if(mCreateRoom){
                LiveFragment.newInstance(mRoomId, true, mFromAnalysisInfo)
            }else{
                LiveUserListFragment.newInstance(mRoomId, mFromAnalysisInfo)
            }, FRAGMENT_TAG).commitAllowingStateLoss()
            // Fetches the room's chest without a card; the result observer only caches when a card
            // is present.
            updateLiveChest(mRoomId)
        }
        // The background color is deferred with post until after onCreate returns.
        fl_content.post {
            fl_content.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    private fun initView() {
        fl_content = findViewById<FrameLayout>(R.id.fl_content)
    }

    /**
     * Only request code 1001 with RESULT_OK and non-null data is forwarded to the list fragment.
     * Missing extras become -1, false, an empty string and false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if(fragment is LiveUserListFragment && data != null) {
                fragment.handleActivityResult(data.getIntExtra("room_id", -1),
                    data.getBooleanExtra("is_ask", false),
                    data.getStringExtra("content") ?: "",
                    data.getBooleanExtra("send_msg", false),
                )
            }
        }
    }

    /**
     * If another instance recorded a different room while this one was away, this one leaves its
     * room and finishes. Example: this fragment shows room 10 and NewestRoomId is 12, so
     * NewestRoomId becomes 10, the room is left, and the activity finishes. A -1 on either side
     * skips the check.
     */
    override fun onResume() {
        super.onResume()
        val current = (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)
        if(current != null
                && NewestRoomId != -1
                && current.getRoomId() != -1
                && NewestRoomId != current.getRoomId()) {
            NewestRoomId = current.getRoomId()
            current.forceLeaveRoom()
            finish()
        }
    }

    /**
     * Cleanup runs only when finishing, since onPause also fires when the app just goes to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        if(isFinishing) {
            if(!mCreateRoom && !mShowLookBack) {
                EventBus.getDefault().unregister(this)
            }
            if(FloatViewManager.isCreated) {
                FloatViewManager.getInstance().hasFloatViewOfClass(LiveFloatView::class.java)
            }
            // Stops the lifecycle callbacks from receiving events after this activity is gone, and
            // drops any pending callbacks.
            JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
            mAttentionCallBack.clear()
            mQuestionCallback.clear()
        }
    }

    /**
     * Reapplies the cutout mode each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus) {
            setStatusBar(resources.configuration.orientation)
        }
    }

    override fun addLiveRoom(roomId: Int, groupId: String, anchor: HZUserInfo?) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if(fragment is LiveUserListFragment) fragment.addGroupId(roomId, groupId, anchor)
    }

    /**
     * Portrait uses the default cutout mode, and landscape keeps content out of the cutout. Both
     * changes apply only on API 28 and above, where the attribute exists.
     */
    private fun setStatusBar(orientation: Int){
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                window.attributes = lp
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                window.attributes = lp
            }
        }
    }
    /**
     * Portrait also reruns the notch fullscreen check 50 ms later. Orientations other than
     * landscape and portrait are ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setStatusBar(newConfig.orientation)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                fl_content.postDelayed({
                    TransUtils.setCheckNotchFullScreen(this)
                }, 50)
                setStatusBar(newConfig.orientation)
            }
        }
    }

    /**
     * Delivered on the main thread, and only while registered, which means only on the viewer list
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showKeyBoard(info: RoomSizeEvent) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (fragment as? LiveUserListFragment)?.showKeyBoard(info)
    }

    /**
     * Drops the float-window callbacks before the fragment rebuilds its player.
     */
    fun reInitPlayer() {
        JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.reInitPlayer()
    }

    /**
     * A shown look-back fragment handles back first. Otherwise the tagged listener does, and the
     * default behaviour runs when that listener is absent or returns false.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(LookBackFragment::class.java.simpleName)
        if(fragment is LookBackFragment) {
            if(!fragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            val listener = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener
            if(listener == null || !listener.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Replaces the container under the look-back tag, so FRAGMENT_TAG lookups then find nothing.
     */
    override fun showLookBackDetail(roomId: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, LookBackFragment.newInstance(roomId, mFromAnalysisInfo), LookBackFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Gives matched chest content to the tagged fragment, and does nothing without one.
     */
    private fun addCardInfo(info: ContentInfo) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (fragment as? PageConnectListener)?.addCard(info)
    }

    override fun addStickers(picUrl: String) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (fragment as? PageConnectListener)?.addStickers(picUrl)
    }

    override fun startLottery(lotteryInfo: LiveLuckyDrawInfo) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.startLottery(lotteryInfo)
    }

    override fun joinLottery(drawInfo: LiveLuckyDrawInfo) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.joinLottery(drawInfo)
    }

    /**
     * The viewer list's input is disabled while the mic link is active.
     */
    override fun linkMicStateChanged(isLinking: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (fragment as? LiveUserListFragment)?.setUserInputEnabled(!isLinking)
    }

    override fun enableCountDownWhenLeaving(isTrue: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (fragment as? LiveUserListFragment)?.enableCountDownWhenLeaving(isTrue)
    }

    /**
     * Each observer finds its stored callback by the key carried in the result, invokes it, and
     * removes it. Follow and unfollow errors are posted to the attention ViewModel's
     * errorLiveData.
     */
    private fun bindViewModel() {
        // On a successful follow, a toast is shown, the look-back anchor state is updated for uid
        // p.second, and the callback receives is_follow_new.
        mAttentionViewModel.followResult.observeSafely(this) { p ->
            ToastUtil.showToastText(this, "关注成功")
            (supportFragmentManager.findFragmentByTag(LookBackFragment::class.java.simpleName) as? LookBackFragment)?.attentionAnchor(p.second)
            mAttentionCallBack[p.second]?.invoke(p.first.data.is_follow_new)
            mAttentionCallBack.remove(p.second)
        }.onError { mAttentionViewModel.postErrorTo(it, mAttentionViewModel.errorLiveData) }

        mAttentionViewModel.unFollowResult.observeSafely(this) { p ->
            mAttentionCallBack[p.second]?.invoke(p.first.data.is_follow_new)
            mAttentionCallBack.remove(p.second)
        }.onError { mAttentionViewModel.postErrorTo(it, mAttentionViewModel.errorLiveData) }

        // A forced fetch counts as followed, so the callback gets 1. The fragment marks the anchor
        // as followed and checks for a follow message.
        mLiveViewModel.userData.observe(this) {
            mAttentionCallBack[it.second.uid]?.invoke(1)
            mAttentionCallBack.remove(it.second.uid)
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PageConnectListener)?.also { action ->
                action.attentionAnchor(it.second.uid)
                action.checkMsg("", "followMsg", false)
            }
        }
        // Question results go to the updater stored under the index in it.second, and errors
        // trigger its loadMore. The entry is removed in both cases.
        mLiveViewModel.questionListData.observe(this) {
            mQuestionCallback.get(it.second)?.run {
                onDataLoaded(it.first.data)
            }
            mQuestionCallback.remove(it.second)
        }
        mLiveViewModel.questionError.observe(this) {
            mQuestionCallback.get(it.second)?.loadMore()
            mQuestionCallback.remove(it.second)
        }
        // Results that carry a card are cached under that card's room. When the card has an id and
        // the chest list is non-empty, matching runs again with isNeedLoading false, so it cannot
        // trigger another fetch.
        mChestViewModel.getChestWithCard().observe(this){
            it.second?.also { info ->
               mChestData.put(info.room_id, it.first.data)
                if(!TextUtils.isEmpty(info.model_id) &&  it.first.data?.chest_list?.isNotEmpty() == true) {
                    getCardContentInfo(info.room_id, it.second, false)
                }
            }
        }
    }
}
