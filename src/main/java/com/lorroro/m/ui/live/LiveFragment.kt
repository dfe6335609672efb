/*
 * Runs one live-video room screen, either for the anchor who broadcasts (mCreateRoom true) or for
 * a viewer who plays the stream. onViewCreated binds the views, creates the LiveRoomInternal and
 * registers LiveViewModel and UserCenterViewModel observers. The start or detail responses then
 * fill in the group id, push or play URL and anchor info, and joinIMGroup joins the chat group
 * only once login, room setup, group id and mStartPlayLive all hold. Incoming IM traffic arrives
 * through the LiveRoomListener callbacks and is routed to the chat list, audience strip, like
 * bubbles, cards, lottery dialogs and stickers, while outgoing messages pass through checkMsg and
 * sendMsg. Delayed work runs on mChatHandler, and onDestroyView clears it after leaving the room.
 */
package com.lorroro.m.ui.live

import android.app.Dialog
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.entity.ApiShareInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveChatInfo
import com.entity.LiveDetailInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLevel
import com.entity.LiveLotteryTip
import com.entity.LiveLuckyDrawInfo
import com.entity.LiveStartInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.google.gson.Gson
import com.alvolia.commonui.widget.FollowBubbleView
import com.alvolia.commonui.widget.TextSwitchButtonView
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.util.LotteryCountdown
import com.lorroro.m.ui.live.view.HHzLiveVideoView
import com.lorroro.m.ui.live.view.LinkMicView
import com.lorroro.m.ui.live.view.PopUpCardViewHolder
import com.lorroro.m.ui.live.view.QuestionViewHolder
import com.lorroro.m.ui.live.view.StickerViewHolder
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.widget.AvatarWithIconView
import com.lorroro.m.widget.BubbleView
import com.lorroro.m.widget.DragLayout
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.AdaptViewPager2RecyclerView
import com.noober.background.view.BLTextView
import java.util.Random
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.view.ChatListAdapter
import com.lorroro.m.ui.live.view.LiveAudienceAdapter
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.mobile.utils.NetworkUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.lorroro.m.ui.live.util.LotteryDisplayCache
import com.lorroro.m.ui.live.view.LinkMicCallback
import com.lorroro.m.ui.live.view.PlayEventCallBack
import android.graphics.Rect
import android.view.LayoutInflater
import com.entity.LiveBannerInfo
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import android.view.ViewTreeObserver
import com.alvolia.commonui.widget.SwitchStateChangedListener
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.RemindUtils
import android.content.DialogInterface
import android.view.ViewGroup
import com.lorroro.m.ui.live.util.CountdownTextTimer
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.entity.LiveStickersInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.app.cache.AppConfigCache
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import com.entity.ShareInfoWithAna
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.live.util.IMMessageMgr
import android.media.AudioAttributes
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.WindowManager
import com.entity.LiveCardInfo
import com.entity.LiveCommonJson
import com.entity.LiveLotteryDrawInfo
import com.google.gson.JsonSyntaxException
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.event.RoomSizeEvent
import com.lorroro.m.ui.live.view.RecyclerViewMask
import kotlin.ranges.coerceAtLeast

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    /**
     * Opaque background for vError while the error overlay is hidden. It is resolved lazily
     * because requireContext only works once the fragment is attached.
     */
    val mBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.black)
    }

    /**
     * Translucent background for vError while showErrorBackground(true) shows the error overlay
     * over the video.
     */
    private val mHalfBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.overlay)
    }

    /**
     * Each click requests the other orientation (onFullScreenClick).
     */
    private val mFullScreenListener = View.OnClickListener {
        onFullScreenClick(this, it)
    }

    /**
     * Backing list shared with mLiveAdapter. The newest message sits at index 0, and because the
     * chat layout manager uses reverseLayout, index 0 is drawn at the bottom.
     */
    private val mChatMsgList = ArrayList<LiveChatInfo>()

    /**
     * Cached by the audioManager getter so the system service is looked up once.
     */
    private var mAudioManager: AudioManager? = null

    /**
     * Built on the first onResume on API 26 and above, then reused, so the same request object is
     * handed to both requestAudioFocus and abandonAudioFocusRequest.
     */
    private var mAudioFocusRequest: AudioFocusRequest? = null

    /**
     * Backing list of mAudienceAdapter. addAudience and onRecvGroupMembers both keep it at no more
     * than 10 entries.
     */
    private val mAudienceList = ArrayList<LiveChatInfo>()

    /**
     * Set only from a start response that carries a group id, so a non-null value means the anchor
     * has started pushing. onBackPressed uses this to decide whether to ask before finishing.
     */
    private var mLiveStartInfo: LiveStartInfo? = null

    /**
     * Read from the "args_config" argument, with -1 when missing. handleActivityResult,
     * showKeyBoard and onConfigurationChanged compare against it to ignore events meant for
     * another room.
     */
    var mRoomId: Int = -1

    /**
     * IM identifier that link-mic requests and kickouts target. The anchor takes it from
     * lianmai_identifier in the start response and a viewer from identifier in the live detail.
     */
    private var mAnchorIdentifier: String = ""

    /**
     * Placeholder shown in question mode, built from the room's point cost when the live detail
     * arrives. It stays empty until then.
     */
    private var TEXT_DEFAULT_ASK: String = ""

    var mLiveRoom: LiveRoomInternal? = null

    /**
     * One of the gates in joinIMGroup. A viewer sets it when a detail with live_status 1 arrives,
     * and the anchor on the first push success. initAnchorBottomController resets it to false.
     */
    private var mLiveRoomGenerateSuccess: Boolean = false

    /**
     * Retry budget for mCreateMixStreamAction. removeCallback(true) zeroes it as the action is
     * removed from the handler.
     */
    private var mCreateRetryTime: Int = RETRY_TIME

    /**
     * Retry budget for mCancelMixStreamAction. disconnectLinkMic sets it to 5, and
     * removeCallback(false) zeroes it.
     */
    private var mCancelRetryTime: Int = RETRY_TIME

    /**
     * Holds the last value given to setEnableBeauty. getMoreFlag turns it into bit 2 when on or
     * bit 1 when off.
     */
    private var mEnableBeauty: Boolean = false

    /**
     * False while a viewer's link-mic request is pending or a link is running. The reject, timeout
     * and error callbacks and stopLinkMic set it back to true.
     */
    private var mEnableLinkMic: Boolean = true

    private var mCreateRoom: Boolean = false

    /**
     * Becomes true only inside the linkMicData observer, once the link view reports success.
     * getPlayUrl, onStop, closeLiveRoom and onError read it to decide whether a link must be torn
     * down.
     */
    private var mIsLinking: Boolean = false

    /**
     * Set by startPlayLive. When the IM user data arrives with this flag true, IM is activated and
     * the flag is cleared, so that happens once.
     */
    private var mIsFirst: Boolean = false

    /**
     * Question mode when true and comment mode when false. It selects the placeholder text and the
     * message type that handleActivityResult sends.
     */
    private var mIsAsk: Boolean = false

    /**
     * Host activity when it implements LiveActionListener, assigned in onAttach and cleared in
     * onDestroyView. Every call through it is null-safe, so events after destroy go nowhere.
     */
    var mLiveActionListener: LiveActionListener? = null

    /**
     * Pool passed in through newInstance so several room pages can share comment row views. It is
     * a plain field, not a bundle argument, so a fragment rebuilt from its arguments alone starts
     * with null here.
     */
    private var mCommentPool: RecyclerView.RecycledViewPool? = null

    private var mShareInfo: ApiShareInfo? = null

    /**
     * Comment draft kept between openings of the comment screen. Placeholder text is swapped out
     * of it before the screen opens.
     */
    private var mCommentText: String = ""

    /**
     * Room subtitle from the detail. After the group join it is shown once in the tip panel when
     * it is not empty.
     */
    private var mTitle: String = ""

    internal val mLiveViewModel by lazy { ViewModelProvider(this).get(LiveViewModel::class.java) }

    /**
     * Keyboard height in pixels, never negative because setUserBottomControllerStyle clamps it at
     * zero. The card margin and card guideline add it.
     */
    private var mCurrentKeyboardHeight: Int = 0

    /**
     * Gates both player start and joinIMGroup. The anchor sets it in onViewCreated, and a viewer
     * only when startPlayLive is called.
     */
    private var mStartPlayLive: Boolean = false

    /**
     * This user's IM identity, null until the IM user data arrives. isAdmin checks on it decide
     * the admin-only controls.
     */
    private var mIMUserInfo: LiveIMUserInfo? = null

    /**
     * The play URL is empty until the room's detail arrives; reading the alternate URL before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private var mPlayUrl: String = ""

    /**
     * Assigned in the linkMicData observer just before the link starts. mIsLinking becomes true
     * only after that, and getPlayUrl tests mIsLinking first, so it reads this only once it is
     * set.
     */
    private lateinit var mAccPlayUrl: String

    /**
     * True when the detail's is_full_screen is 1. It hides the viewer's full-screen button and is
     * passed to startPlay.
     */
    private var mIsFullScreen: Boolean = false

    /**
     * onFullScreenClick flips it along with the requested orientation. It also picks the guideline
     * percentages in setUserBottomControllerStyle.
     */
    private var mIsPortrait: Boolean = false

    private var mAudiencePool: RecyclerView.RecycledViewPool? = null

    /**
     * Whether the chat list holds an enter message. The scroll listener subtracts one for it when
     * counting unread rows.
     */
    private var mHasEnterMsg: Boolean = false

    /**
     * Time of the last accepted audience entry. addAudience drops any entry that comes within 500
     * ms of it.
     */
    private var mLastEnterAudienceTimeMS = 0L

    var mAnchorInfo: HZUserInfo? = null

    /**
     * Column identifier from the detail, returned by getPlayDesc.
     */
    private var mPlayDesc: String = ""

    /**
     * Chest card from the live detail. When checkCardEffective accepts it, a viewer sees it once
     * as a pop-up card and it drives the periodic shake.
     */
    private var mChestInfo: ContentInfo? = null

    /**
     * Count of messages that arrived while the reader was scrolled away from the newest row.
     * updateUnRead shows it in tvUnRead.
     */
    private var mUnReadCount: Int = 0

    /**
     * Point cost of a question, passed to the comment screen.
     */
    private var mPoint: Int = 0

    private val mUserInfoViewModel by lazy { ViewModelProvider(this).get(UserCenterViewModel::class.java) }

    private var mPopUpCardViewHolder: PopUpCardViewHolder? = null

    private var mLinkMicViewHolder: LinkMicView? = null

    private var mStickerViewHolder: StickerViewHolder? = null

    private var mQuestionViewHolder: QuestionViewHolder? = null

    private var mTipViewHolder: QuestionViewHolder? = null

    /**
     * No-op listener. Before API 26 the same instance is passed to requestAudioFocus and
     * abandonAudioFocus, so it has to stay one object.
     */
    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    /**
     * Sticker names. While the list is empty, the sticker action fetches the names instead of
     * opening the dialog.
     */
    private val mStickersList by lazy { arrayListOf<String>() }

    /**
     * Pixels per dp rounded to the nearest integer. For example, density 2.75 gives 3.25, which
     * truncates to 3.
     */
    private val dp1 by lazy { (resources.displayMetrics.density + 0.5f).toInt() }

    /**
     * Pop-up data from the live detail, passed to both follow dialogs.
     */
    private var popInfo: LiveDetailInfo.PopInfo? = null

    private val CARD_MARGIN_BOTTOM by lazy { resources.getDimensionPixelSize(R.dimen.live_card_margin_bottom) }

    private val CARD_MAX_HEIGHT by lazy { resources.getDimensionPixelSize(R.dimen.live_card_max_height) }

    private val RECOMMEND_COMMENT_MAX_HEIGHT by lazy { resources.getDimensionPixelSize(R.dimen.live_recommend_comment_max_height) }

    /**
     * Card state: 0 hidden, 1 shown, 2 animating, matching the CARD_STATE constants. The card's
     * animation listener sets it from progress 0, 1 or anything in between.
     */
    private var mCardShowState = 0

    private val mRandom by lazy { Random() }

    private val mGson by lazy { Gson() }

    /**
     * Makes sure the chest card is added and its shake started only on the first successful group
     * join.
     */
    private var mHasShowChest = false

    internal val mShakeAnimation by lazy {
        // Counts 0..FINAL_SHAKE_ROTATE; initChestAnimation turns each value into a swing between
        // -SHAKE_ROTATE and +SHAKE_ROTATE degrees. One instance is built on first use and reused.
        ValueAnimator.ofInt(0, FINAL_SHAKE_ROTATE)
    }

    /**
     * Built once so that the same instance can be posted to and removed from mChatHandler.
     */
    private val mShakeAction by lazy { ShakeListenerAction(this) }

    /**
     * Timeout action posted 60 seconds after a link-mic request dialog opens. dismissLinkMicDialog
     * removes it.
     */
    private val mLinkMicAction by lazy { LinkMicClickListenerAction(this) }

    private var mIsDestroy = false

    private val mCardClickListener = View.OnClickListener { onCardClick(this, it) }

    private val mCloseLinkMicListener = View.OnClickListener { onCloseLinkMic(this, it) }

    /**
     * Read by sendMsg to decide whether the follow dialog's repeat count drops by 0 or by 1, and
     * then cleared.
     */
    private var mShowUserDialog: Boolean = false

    internal var mLinkMicDialog: Dialog? = null

    private var mWaitLinkMicDialog: Dialog? = null

    /**
     * Kept from onForbidden and invoked by onRecvForbidden with the mute result.
     */
    private var mForbiddenCallback: ((Boolean) -> Unit?)? = null

    /**
     * True while the anchor's accept or reject dialog is open. onRequestJoinAnchor rejects any
     * further request until dismissLinkMicDialog clears it.
     */
    private var mPendingLinkMicReq: Boolean = false

    /**
     * Refreshes the member list. Each enter message removes and reposts it 3 seconds out, so a
     * burst of entries leads to a single query.
     */
    private val mAudienceRunnable = Runnable { mLiveRoom?.queryGroupMembers() }

    private val mCancelMixStreamAction by lazy { CancelMixStreamAction(this) }

    private val mCreateMixStreamAction by lazy { CreateMixStreamAction(this) }

    private var mUserCanLinkMic = false

    /**
     * Lottery the viewer joined but whose password has not yet been sent. sendLotteryMsg clears
     * it, so the password goes out once.
     */
    private var mCurrentLotteryInfo: LiveLuckyDrawInfo? = null

    private var mLiveLotteryTip: LiveLotteryTip? = null

    private var mLiveLevel: LiveLevel? = null

    /**
     * Created on first use by startLotteryCountDown and reused for later draws. onDestroyView
     * cancels it.
     */
    private var mLotteryTimer: LotteryCountdown? = null

    /**
     * IM group of the room, filled from the start or detail response. An empty value blocks
     * joinIMGroup and the start button.
     */
    var mIMGroupId = ""

    /**
     * Watches follow changes for the anchor. initAnchorInfo binds it and sets its callback.
     */
    private val followObserverEntity = DataChangeBinder()

    /**
     * Dialog that arrived while the view was not resumed. onResume shows it and clears it, and a
     * new play start or group join drops it.
     */
    private var mPendingDialog: DialogFragment? = null

    /**
     * Set by loginSuccess and cleared by loginError or an IM user fetch error. It is one of the
     * joinIMGroup gates.
     */
    private var mIMLoginSuccess: Boolean = false

    /**
     * Set on the first successful group join. sendMsg, the like button and the lottery and sticker
     * bits of getMoreFlag all require it.
     */
    private var mIMJoinSuccess: Boolean = false

    private val mLiveAdapter by lazy { ChatListAdapter(requireContext(), mChatMsgList, mUserClickListener, ChatListAdapter.VIEW_TYPE_ONE) }

    private val mAudienceAdapter by lazy { LiveAudienceAdapter(requireContext(), mAudienceList, mUserClickListener) }

    /**
     * While true, onPause leaves the stream playing. reInitPlayer sets it back to false.
     */
    private var mPlayHasAttachFloat: Boolean = false

    /**
     * Like taps that added a bubble since the last like message. When it reaches 4, the next tap
     * sends a like and resets it.
     */
    private var mClickTimes = 0

    /**
     * Created on the main thread in onViewCreated and set to null in onDestroyView. After that,
     * every post is skipped through the safe call.
     */
    private var mChatHandler: Handler? = null

    var mFollowDialogManager: FollowDialogManager? = null

    /**
     * Suggested comments from the detail, passed to the comment screen. When not empty, they
     * reserve space below the card through commentOffset.
     */
    private val mRecommendCommentList = ArrayList<String>()

    /**
     * Number of like batches this viewer has sent. Only when it equals 2 is the like flagged for
     * display and shown in the chat list.
     */
    private var mSendLikeMsgCount: Int = 0

    /**
     * Set once the anchor's full info has loaded. After that, showAnchorDialog opens the dialog
     * directly instead of fetching again.
     */
    private var mInitCompletedAnchorInfo: Boolean = false

    /**
     * True from opening the comment screen until the next onResume. While it is true, onPause and
     * onResume skip the audio focus and stream handling.
     */
    private var mHasKeyboard: Boolean = false

    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Handles the follow dialogs. Each path logs a page event, and onFollowChanged always finishes
     * the activity afterwards.
     */
    private val onFollowUserDialogClickListener = object : OnFollowUserDialogClickListener {
        override fun onFollowChanged(user: HZUserInfo, clicked: Boolean) {
            if (clicked) {
                // The third argument tells the listener whether this user is the anchor.
                mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) { }
                ApiProxyFactory.create(GioApi::class.java).trackPageNameEvent("live_follow_close_confirm", "liveDetail")
            } else {
                ApiProxyFactory.create(GioApi::class.java).trackPageNameEvent("live_follow_close_back", "liveDetail")
            }
            //关闭界面
            activity?.finish()
        }

        override fun onUserClicked(user: HZUserInfo) {
            mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) {
                // The anchor dialog reopens only when the follow callback reports 1.
                if (it == 1) {
                    showAnchorDialog()
                }
            }
            ApiProxyFactory.create(GioApi::class.java).trackPageNameEvent("live_follow_confirm", "liveDetail")
        }

        override fun onClose() {
            // Closing without a choice switches the follow record back to this room.
            mFollowDialogManager?.switchRoom(mRoomId)
            ApiProxyFactory.create(GioApi::class.java).trackPageNameEvent("live_follow_back", "liveDetail")
        }
    }
    /**
     * Receives results from startPush and restartPush. The retry button passes this same object
     * back, so later results return here as well.
     */
    private var mPushCallback = object : Callback{

        override fun onNotice(code: Int, error: String) {
            when (code) {
                // Code 1101 shows a weak-network toast, and only while the fragment still has a
                // context.
                1101 -> {
                    if (context != null) {
                        ToastUtil.showToastText("网络信号弱，请返回网络良好区域")
                    }
                }
            }
        }

        override fun onError(code: Int, error: String) {
            loadingView?.loadingComplete()
            when(code){
                -1307 -> {
                    // Code -1307 shows the error overlay with a retry button that restarts the
                    // push using the stored start info.
                    showErrorBackground(true)
                    tvWaitDesc.text = "网络出状况了，刷新重连吧"
                    tvWaitRetry.visibility = View.VISIBLE
                    tvWaitRetry.setOnClickListener {
                        mLiveStartInfo?.let {
                            mLiveRoom?.restartPush(it.push_url ?: "" , it.video_quality, this)
                        }
                    }
                }
            }
        }

        // Hides the error overlay on every success. The setup block runs only on the first
        // success, because it sets mLiveRoomGenerateSuccess and then tries the group join that
        // waits on that flag.
        override fun onSuccess() {
            showErrorBackground(false)
            if (!mLiveRoomGenerateSuccess) {
                ivStartLive.visibility = View.GONE
                tvLiveProtocol.visibility = View.GONE
                initBanner(mLiveStartInfo?.banner)
                mLiveRoomGenerateSuccess = true
                joinIMGroup()
            }
        }
    }

    private val mUserClickListener = View.OnClickListener { onUserClick(this, it) }

    lateinit var addBubbleView: FollowBubbleView

    /**
     * Holds whatever doNothing was last given.
     */
    private var any:Any?=null

    lateinit var videoView: HHzLiveVideoView

    lateinit var tvAnchorName: TextView

    lateinit var tvLiveHot: TextView

    lateinit var tvAnchorAttention: TextView

    lateinit var ivAnchorAvatar: AvatarWithIconView

    lateinit var ivSwitchCamera: ImageView

    lateinit var ivStartLive: ImageView

    lateinit var questionStub: View

    lateinit var tipStub: View

    lateinit var cardStub: ViewStub

    lateinit var linkMicStub: ViewStub

    lateinit var rvAudience: RecyclerView

    lateinit var tvCommentView: SimpleDraweeSpanTextView

    lateinit var ivMore: ImageView

    lateinit var ivFullScreen: ImageView

    lateinit var ivLike: ImageView

    lateinit var ivAnchorTreasureChest: ImageView

    lateinit var ivBack: ImageView

    lateinit var flError: RelativeLayout

    lateinit var ivError: HhzImageView

    lateinit var tvWaitDesc: TextView

    lateinit var tvWaitRetry: TextView

    lateinit var ivUserMore: ImageView

    lateinit var ivUserFullScreen: ImageView

    lateinit var ivUserTreasureChest: ImageView

    lateinit var vError: View

    lateinit var tvDeleteStickers: BLTextView

    lateinit var clDeleteStickers: ConstraintLayout

    lateinit var mainLayout: ConstraintLayout

    lateinit var liveAnchorLayout: ConstraintLayout

    lateinit var loadingView: HHZLoadingView

    lateinit var tvUnRead: BLTextView

    lateinit var ivQuestion: View

    lateinit var vQuestionList: View

    lateinit var vTime: ImageView

    lateinit var chatListView: AdaptViewPager2RecyclerView

    lateinit var switchButton: TextSwitchButtonView

    lateinit var bubbleView: BubbleView

    lateinit var addBubbleAndStickersView: DragLayout

    lateinit var controllerContainer: ConstraintLayout

    lateinit var guidelineCard: Guideline

    lateinit var ivBanner: HhzImageView

    lateinit var tvAnchorDesc: TextView

    lateinit var ivLevel: HhzImageView

    lateinit var tvLiveProtocol: TextView

    /**
     * Message strings, card states, retry and shake values, and the time limits used across the
     * fragment.
     */
    companion object {
        const val TYPE_GET_INFO = 1
        const val TYPE_GET_FOLLOW = 2
        const val CARD_STATE_HIDE = 0 //卡片隐藏
        const val CARD_STATE_SHOW = 1 //卡片显示
        const val CARD_STATE_ANIMATING = 2 // 卡片动画正在执行

        const val TEXT_DEFAULT_COMMENT = "发个评论吧"
        const val TEXT_SEND_MSG_FAILED = "操作失败，请重新进入直播间"
        const val TEXT_LIVE_PROTOCOL = "开始直播即同意 "
        const val TEXT_FORBIDDEN = "你已被主播禁言"
        const val TEXT_FORBIDDEN_FAILED = "操作失败，请重新进入直播间"
        const val TEXT_LIVE_PROTOCOL_CLICKABLE = "《直播协议》"
        const val MAX_UNREAD_COUNT = 99
        private const val MAX_MEMBER_SIZE: Int = 10
        private const val FOBIDDEN_CODE = 10017
        private const val REFRESH_AUDIENCE_INTERVAL_MS = 500
        const val RETRY_TIME: Int = 4
        const val SHAKE_ROTATE = 20
        const val FINAL_SHAKE_ROTATE = 420
        const val START_SHAKE_ROTATE = 60
        const val SHAKE_CHEST_TIME: Long = 30 * 1000
        const val QUESTION_SHOW_TIME: Long = 10 * 1000
        const val TIP_SHOW_TIME: Long = 5 * 1000

        private const val REQUEST_OPEN_INPUT_DIALOG = 1001

        /**
         * The room id, anchor flag and analytics info go into the arguments bundle. The
         * recycled-view pools are set straight on fields.
         */
        fun newInstance(
            mConfig: Int,
            mCreateRoom: Boolean,
            fromAnalysisInfo: FromAnalysisInfo,
            commentPool: RecyclerView.RecycledViewPool? = null,
            audiencePool: RecyclerView.RecycledViewPool? = null,
            anchorInfoListener: View.OnClickListener? = null,
        ): LiveFragment {
            val fragment = LiveFragment()
            val args = Bundle()
            args.putInt("args_config", mConfig)
            args.putBoolean("args_create_room", mCreateRoom)
            args.putParcelable("args_ana", fromAnalysisInfo)
            fragment.arguments = args
            fragment.mCommentPool = commentPool
            fragment.mAudiencePool = audiencePool
            return fragment
        }
}

    /**
     * Keeps up to 10 recent audience entries, newest first. An entry within 500 ms of the last
     * accepted one is dropped, so entries at 1000 ms and 1400 ms keep only the first. A uid
     * already present is moved to the front; otherwise the entry is prepended.
     */
    private fun addAudience(info: LiveChatInfo) {
        val current = System.currentTimeMillis()
        if (current - mLastEnterAudienceTimeMS <= 500) {
            return
        }
        mLastEnterAudienceTimeMS = current
        for ((index, item) in mAudienceList.withIndex()) {
            if (TextUtils.equals(info.uid, item.uid)) {
                // 用户存在，刷新
                mAudienceList.removeAt(index)
                mAudienceList.add(0, item)
                mAudienceAdapter.notifyItemRemoved(index)
                mAudienceAdapter.notifyItemInserted(0)
                return
            }
        }
        // Below the limit of 10 the entry is simply prepended; at the limit the last entry is
        // removed first.
        if (mAudienceList.size < 10) {
            mAudienceList.add(0, info)
            mAudienceAdapter.notifyItemInserted(0)
        } else {
            mAudienceList.removeAt(mAudienceList.size - 1)
            mAudienceList.add(0, info)

            mAudienceAdapter.notifyItemRemoved(mAudienceList.size - 1)
            mAudienceAdapter.notifyItemInserted(0)
        }
        // Scrolls so that the newest entry at the start of the strip stays in view.
        if (mAudienceList.size > 0) {
            (rvAudience.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Adds 6 to 10 bubbles, because nextInt(5) yields 0 to 4.
     */
    private fun addBubbleRandom() {
        bubbleView.addBubble(6 + mRandom.nextInt(5))
    }

    /**
     * Card messages are never shown in the chat, and like messages only when flagged. The insert
     * is posted to mChatHandler, so after onDestroyView the call does nothing.
     */
    private fun addImMsg(liveChatInfo: LiveChatInfo, forceScroll: Boolean = false) {
        if (TextUtils.equals(liveChatInfo.type, "cardMsg") || (TextUtils.equals(liveChatInfo.type, "likeMsg") && !liveChatInfo.showLikeMsg)) {
            return
        }
        mChatHandler?.post {
            // Read before the insert. With reverseLayout, position 0 is the newest row, so this
            // asks whether the reader is looking at the newest message.
            val isAtTop = (chatListView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
            val index = mLiveAdapter.indexOfEnterMessage()
            // Only one enter message is kept: the old one is removed and the new one takes index
            // 0.
            if (TextUtils.equals(liveChatInfo.type, "enterMsg") && index != -1) {
                // 进入房间消息，只保留最新的一条
                mChatMsgList.removeAt(index)
                mLiveAdapter.notifyItemRemoved(index)
                // 插入到头顶
                mChatMsgList.add(0, liveChatInfo)
                mLiveAdapter.notifyItemInserted(0)
                mHasEnterMsg = true
            } else {
                // 插入到头顶
                mChatMsgList.add(0, liveChatInfo)
                mLiveAdapter.notifyItemInserted(0)
                // Unread count grows only when the reader has scrolled away, and enter messages
                // never count.
                if (!isAtTop  && !TextUtils.equals(liveChatInfo.type, "enterMsg")) {
                    mUnReadCount++
                    updateUnRead()
                }
            }
            // Follows the newest row when the reader was already there, or when forced; the
            // sender's own echoes force it.
            if (isAtTop || forceScroll) {
                (chatListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * Posted to mChatHandler. The question panel is built on questionStub the first time a
     * question arrives and reused after that.
     */
    private fun addImQuestion(contentInfo: LiveChatInfo) {
        mChatHandler?.post {
            if (mQuestionViewHolder == null) {
                mQuestionViewHolder = QuestionViewHolder(questionStub, mUserClickListener, 1)
            }
            mQuestionViewHolder?.addQuestion(contentInfo)
        }
    }

    /**
     * Each observer touches view fields, so onViewCreated calls this after initView. Observers are
     * tied to the view lifecycle and stop with the view.
     */
    private fun bindViewModel() {
        // Start responses without a group id are ignored. Otherwise the level, start info, group,
        // anchor identifier and share data are stored before pushing.
        mLiveViewModel.liveStartData.observe(viewLifecycleOwner, { startModel ->
            if (!TextUtils.isEmpty(startModel.data.group_id)) {
                mLiveLevel = startModel.data.level_info
                setLevelIcon()

                mLiveStartInfo = startModel.data
                mIMGroupId = startModel.data.group_id
                mAnchorIdentifier = startModel.data.lianmai_identifier //主播的identifier字段
                mShareInfo = startModel.data.share_info
                // The performClick toggles orientation when the server's layout and the current
                // one differ. For example, is_full_screen 0 while portrait switches to landscape.
                if (startModel.data.is_full_screen == 0 && mIsPortrait || startModel.data.is_full_screen == 1 && !mIsPortrait) {
                    ivFullScreen.performClick()
                }
                // An existing push is restarted with the new URL and quality; otherwise a new one
                // starts. Both report to mPushCallback.
                if (mLiveRoom?.isPushing() == true) {
                    mLiveRoom?.restartPush(mLiveStartInfo?.push_url ?: "", startModel.data.video_quality, mPushCallback)
                } else {
                    mLiveRoom?.startPush(mLiveStartInfo?.push_url ?: "", startModel.data.video_quality, mPushCallback)
                }
                // IM登录
                loginIM()
                showHotNum(startModel.data.hot)
            }
        })

        // The start dialog hid the full-screen button, so a failed start brings it back.
        mLiveViewModel.startError.observe(viewLifecycleOwner, {
            ivFullScreen.visibility = View.VISIBLE
            ToastUtil.showToastText(context, "开启直播失败")
        })

        // Fills the room fields from the detail. With live_status 1 it sets up play, IM and anchor
        // info; otherwise it reports the room as finished.
        mLiveViewModel.liveDetailData.observe(viewLifecycleOwner, { model ->

            showErrorBackground(false)

            loadingView?.loadingComplete()
            mTitle = model.data.room_subtitle
            TEXT_DEFAULT_ASK = "提问会消耗" + model.data.point + "积分"
            mPoint = model.data.point
            mPlayDesc = model.data.column_identy
            mChestInfo = model.data.chest
            mLiveLevel = model.data.level_info
            popInfo = model.data.pop_info

            setLevelIcon()
            // mPlayUrl is assigned only in this branch; it stays empty until a live detail has
            // arrived.
            if (model.data.live_status == 1) {
                //直播播放流程
                mPlayUrl = model.data.pull_url

                // is_full_screen 1 also hides the viewer's full-screen button through the
                // ConstraintSet below.
                mIsFullScreen = model.data.is_full_screen == 1
                mUserCanLinkMic = model.data.is_lianmai == 1

                val constraintSet = ConstraintSet()
                constraintSet.clone(controllerContainer)
                constraintSet.setVisibility(R.id.ivUserFullScreen, if (mIsFullScreen) View.GONE else View.VISIBLE)
                constraintSet.applyTo(controllerContainer)
                // The player starts here only once play has been requested. Otherwise
                // startPlayLive later calls reInitPlayer, which reads mPlayUrl through getPlayUrl.
                if (mStartPlayLive) {
                    mLiveRoom?.startPlay(videoView, model.data.pull_url, mIsFullScreen, mIsPortrait)
                }
                // The flag is set before joinIMGroup, which checks its other gates itself and
                // returns early if any is missing.
                mLiveRoomGenerateSuccess = true

                mIMGroupId = model.data.group_id
                mAnchorIdentifier = model.data.identifier
                joinIMGroup()

                initAnchorInfo(model.data.live_user)
                initBanner(model.data.banner)
                showHotNum(model.data.hot)

                // The host registers the room before the anchor info or recommendations are used.
                mLiveActionListener?.addLiveRoom(mRoomId, mIMGroupId, mAnchorInfo)
                // 用户的普通问题语列表
                if (model.data.common_word.isNotEmpty()) {
                    // Replaces the list with the latest recommendations.
                    mRecommendCommentList.clear()
                    mRecommendCommentList.addAll(model.data.common_word)
                }
            } else {
                // A room that is not live is still registered with the host; onRoomDestroy then
                // resets the orientation and reports the finish.
                mIMGroupId = model.data.group_id ?: ""
                mAnchorInfo = model.data.live_user
                mLiveActionListener?.addLiveRoom(mRoomId, mIMGroupId, mAnchorInfo)

                //非直播走向
                onRoomDestroy(mIMGroupId)
            }

            // Share info is stored in both branches, so a finished room can still be shared.
            mShareInfo = model.data.share_info
        })
        mLiveViewModel.liveDetailError.observe(viewLifecycleOwner, {
            if (mStartPlayLive) {
                ToastUtil.showToastText(context, "进入房间失败")
            }
        })

        //主播离开直播间
        mLiveViewModel.liveDetailRefreshData.observe(viewLifecycleOwner, { model ->
            if (model.data.live_status == 1) {
                // live_status 1 means the room is still live, so the overlay offers a retry. The
                // retry stops the player and asks for a fresh refresh detail.
                showErrorBackground(true)
                tvWaitRetry.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tvWaitRetry, View.VISIBLE)
                tvWaitDesc.setText(if (NetworkUtils.isNetworkAvailable(context)) "主播离开直播间\n马上回来" else "网络不给力，请刷新页面")
                tvWaitRetry.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    mLiveRoom?.stopPlayer()
                    mLiveViewModel.fetchLiveDetailRefresh(mRoomId)
                }
            } else {
                // Any other status ends the room: an active link is torn down first, then the
                // finish is reported.
                if (mIsLinking) {
                    stopLinkMic()
                }
                onRoomDestroy(mIMGroupId)
            }

        })

        // A failed refresh shows the same waiting overlay and retry. The text depends on whether
        // the network is available.
        mLiveViewModel.liveDetailRefreshError.observe(viewLifecycleOwner, {
            showErrorBackground(true)
            tvWaitRetry.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(tvWaitRetry, View.VISIBLE)
            tvWaitDesc.setText(if (NetworkUtils.isNetworkAvailable(context)) "主播离开直播间\n马上回来" else "网络不给力，请刷新页面")
            tvWaitRetry.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                mLiveRoom?.stopPlayer()
                mLiveViewModel.fetchLiveDetailRefresh(mRoomId)

            }
        })
        // The question button is visible only for admins and the anchor. Admins also fetch the
        // lottery tip list.
        mLiveViewModel.imUserData.observe(viewLifecycleOwner, {
            mIMUserInfo = it.data
            val constraintSet = ConstraintSet()
            constraintSet.clone(controllerContainer)
            constraintSet.setVisibility(R.id.ivQuestion, if (LiveIMUserInfo.isAdmin(mIMUserInfo) || mCreateRoom) View.VISIBLE else View.GONE)
            constraintSet.applyTo(controllerContainer)

            // 是主播身份
            if (LiveIMUserInfo.isAdmin(mIMUserInfo)) {
                //获取主播设置内容
                mLiveViewModel.fetchLotteryTipList()
            }
            mIMUserInfo?.let { userInfo ->
                mLiveRoom?.login3(userInfo, LiveLoginCallback(this))
                // IM is activated once, for the first page or for the anchor, and mIsFirst is
                // cleared afterwards.
                if (mIsFirst || mCreateRoom) {
                    mLiveRoom?.setImActive(true)
                    mIsFirst = false
                }
            }
        })
        mLiveViewModel.imUserError.observe(viewLifecycleOwner, {
            //IM登录失败
            mIMLoginSuccess = false
        })

        // Messages that needed a server check arrive here and are sent as text. Each successful
        // send is also added to the question panel.
        mLiveViewModel.chatData.observe(viewLifecycleOwner, {
            mLiveRoom?.sendTextMessage(it.second.content, it.second.type, object : Callback {
                override fun onError(errCode: Int, errInfo: String) {
                    // 10017 is the FOBIDDEN_CODE value and shows the muted message; any other
                    // error shows the generic failure.
                    if (errCode == 10017) {
                        ToastUtil.showToastText(context, "你已被主播禁言")
                    } else {
                        ToastUtil.showToastText(context, "操作失败，请重新进入直播间")
                    }
                }

                override fun onSuccess() {
                    addImQuestion(it.second)
                }
            })
        })

        // Opens the user dialog with the mute state. Its flags tell whether the user is the anchor
        // and pass the room and analytics info.
        mLiveViewModel.shutData.observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            val dialog: DialogFragment = UserDialog.newInstance(it.data.identifier, it.data.userInfo, 1, it.data.is_shutted == 1, mRoomId, TextUtils.equals(it.data.userInfo.uid, mAnchorInfo?.uid), mFromAnalysisInfo)
            val fragmentManager: FragmentManager = childFragmentManager
            val tag = UserDialog::class.java.simpleName
            dialog.show(fragmentManager, tag)
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag)
        })
        mLiveViewModel.shutError.observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
        })

        mLiveViewModel.linkMicData.observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            // The anchor accepted: push this viewer's stream and play the anchor's accelerated one.
            mAccPlayUrl = it.data.acc_pull_url
            // The getter inflates the link view on first use. It returns null without a live room,
            // in which case the link does not start.
            linkMicViewHolder?.startLinkMic(mAnchorIdentifier, it.data, object : LinkMicCallback {
                override fun onSuccess() {
                    mIsLinking = true
                }

                override fun onError() {
                    stopLinkMic()
                }
            })
        })
        // A failed link request tears down link state and tells the viewer that the application
        // was cancelled.
        mLiveViewModel.linkMicError.observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            stopLinkMic()
            ToastUtil.showToastText(context, "已取消申请")
        })


        // A tapped user's info comes back with the IM identifier it was asked for; their mute state
        // is fetched next and shutData opens the user dialog.
        mUserInfoViewModel.userInfoWithString.observe(viewLifecycleOwner, {
            // The mute query carries the group, the user data and the identifier that was
            // requested.
            mLiveViewModel.sendShutMessage(mIMGroupId, it.first.data, it.second)
        })
        // The anchor's full info: TYPE_GET_INFO opens the anchor dialog, TYPE_GET_FOLLOW joins the
        // lottery once the anchor is followed (following first when not).
        mUserInfoViewModel.userInfoWithInt.observe(viewLifecycleOwner, {
            // Null user data is ignored.
            val anchor = it.first.data ?: return@observe
            if (it.second == TYPE_GET_INFO) {
                mAnchorInfo = anchor
                mInitCompletedAnchorInfo = true
                showAnchorDialog()
            } else if (it.second == TYPE_GET_FOLLOW) {
                // A nonzero is_follow_new sends the lottery message right away; otherwise the
                // anchor is followed first with follow set to true.
                if (anchor.is_follow_new != 0) sendLotteryMsg() else followAnchor(true)
            }
        })
    }

    /**
     * Stores the argument in any.
     */
    private fun doNothing(any: Any?) {
        this.any = any
    }

            /**
             * Looked up from the context on first access and cached in mAudioManager.
             */
            private val audioManager: AudioManager?
        get() {
            if (mAudioManager == null) {
                mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            return mAudioManager
        }

            /**
             * Requests camera, microphone, phone state and storage access with an explanation
             * dialog. The result goes to LivePermissionCallback: the anchor start passes false and
             * the link-mic action passes true.
             */
            @SuppressLint("CheckResult")
    private fun checkPermissions(isPrivateImage: Boolean) {
        com.zyq.easypermission.EasyPermission.build()
                .mAlertInfo(com.zyq.easypermission.bean.PermissionAlertInfo(
                        "权限使用说明",
                        "当您使用APP时，" +
                                "会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）" +
                                "权限。不授权上述权限，不影响APP其他功能使用。"
                ))
                .mPerms(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .mResult(LivePermissionCallback(isPrivateImage, this))
                .requestPermission()

    }

    /**
     * Lists the nine message types that onRecvRoomTextMsg accepts. Null, empty or any other type
     * makes it drop the message.
     */
    private fun checkType(type: String?): Boolean {
        return when {
            TextUtils.isEmpty(type) -> false
            TextUtils.equals(type, "systemMsg") -> true
            TextUtils.equals(type, "followMsg") -> true
            TextUtils.equals(type, "enterMsg") -> true
            TextUtils.equals(type, "commentMsg") -> true
            TextUtils.equals(type, "questionMsg") -> true
            TextUtils.equals(type, "likeMsg") -> true
            TextUtils.equals(type, "cardMsg") -> true
            TextUtils.equals(type, "drawMsg") -> true
            TextUtils.equals(type, "stickerMsg") -> true
            else -> false
        }
    }

    /**
     * A null card is rejected. Type 0 needs photo info, types 1, 2, 5, 1202 and 1800 are accepted
     * as they are, and every other type is rejected.
     */
    private fun checkCardEffective(info: ContentInfo?): Boolean {
        if (info == null) {
            return false
        }
        when (info.type) {
            0 -> {
                return info.photo?.photo_info != null
            }
            1,
            2,
            5,
            1202,
            1800 -> {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing until mAnchorInfo is known. It passes this room and true for the anchor, and
     * FollowAnchorAction carries the follow flag back.
     */
    private
     fun followAnchor(follow: Boolean = false) {
        val anchorInfo = mAnchorInfo ?: return
        mLiveActionListener?.onAttentionStateChanged(anchorInfo, mRoomId, true, FollowAnchorAction(follow, this@LiveFragment))
    }

    /**
     * An active link is stopped before leaving, so the peer is released first. The room is then
     * exited and released, and the video view is removed.
     */
    internal fun closeLiveRoom() {
        if (mIsLinking) {
            stopLinkMic()
        }
        mLiveRoom?.exitRoom(null)
        mLiveRoom?.release()
        videoView?.removeVideoView()
    }

    /**
     * Space reserved below the card for the suggestion row, only while the keyboard is shown and
     * suggestions exist.
     */
    private val commentOffset: Int
        get() = if (mHasKeyboard && mRecommendCommentList.size > 0) RECOMMEND_COMMENT_MAX_HEIGHT else 0

    /**
     * Clearing mPendingLinkMicReq lets the next request show a dialog, and removing mLinkMicAction
     * cancels the 60-second timeout.
     */
    private fun dismissLinkMicDialog(dialog: Dialog) {
        mPendingLinkMicReq = false
        dialog.dismiss()
        mChatHandler?.removeCallbacks(mLinkMicAction)
        mLinkMicDialog = null
    }

    /**
     * On yes, the anchor disconnects and kicks the peer, while a viewer runs stopLinkMic.
     */
    private fun confirmStopLinkMic() {
        AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("是否取消连线")
            .setPositiveButton("是") { dialog, _ ->
                if (mCreateRoom) {
                    disconnectLinkMic()
                    mLiveRoom?.sendKickout(mAnchorIdentifier)
                } else {
                    stopLinkMic()
                }
                dialog.dismiss()
            }
            .setNegativeButton("否") { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * Anchor-side teardown. It marks the link over, stops the peer's playback, resets the cancel
     * retry budget to 5, drops any pending create retry and refetches the look-back list.
     */
    private fun disconnectLinkMic() {
        mIsLinking = false
        mLinkMicViewHolder?.stopPlay()
        mCancelRetryTime = 5
        mChatHandler?.removeCallbacks(mCreateMixStreamAction)
        mLiveViewModel.fetchLookBackList(mRoomId)

    }

    /**
     * A ViewStub can be inflated only once, so the link view is built the first time and cached.
     * Without a live room it returns null.
     */
    private val linkMicViewHolder: LinkMicView?
        get() {
            mLiveRoom?.let {
                if (mLinkMicViewHolder == null) {
                    mLinkMicViewHolder = LinkMicView.create(linkMicStub.inflate(), it, mCloseLinkMicListener)
                }
                return mLinkMicViewHolder
            }
            return null
        }

    /**
     * Created on first use while the fragment has a context; null otherwise.
     */
    private val stickerViewHolder: StickerViewHolder?
        get() {
            context?.let {
                if (mStickerViewHolder == null) {
                    mStickerViewHolder = StickerViewHolder(it)
                }
                return mStickerViewHolder
            }
            return null
        }

    /**
     * Closes the waiting dialog that showLinkNotice opened.
     */
    private fun hideLinkNotice(isCloud: Boolean = false) {
        mWaitLinkMicDialog?.dismiss()
        mWaitLinkMicDialog = null
    }

    /**
     * Replaces the controller contents with the anchor's bar. The question list is throttled to
     * one open per second, room setup is marked as not done, and beauty starts off.
     */
    private fun initAnchorBottomController() {
        controllerContainer.removeAllViews()
        val bottomView = LayoutInflater.from(context).inflate(R.layout.item_live_anchor_bottom_controller, controllerContainer, true)
        vQuestionList = bottomView.findViewById(R.id.vQuestionList)
        ivSwitchCamera = bottomView.findViewById(R.id.ivSwitchCamera)
        ivFullScreen = bottomView.findViewById(R.id.ivFullScreen)
        ivAnchorTreasureChest = bottomView.findViewById(R.id.ivAnchorTreasureChest)
        ivMore = bottomView.findViewById(R.id.ivMore)
        vQuestionList.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            QuestionListDialog.create(mRoomId).show(childFragmentManager, QuestionListDialog::class.java.simpleName)
        }
        ivSwitchCamera.setOnClickListener {
            mLiveRoom?.switchCamera()
        }
        ivFullScreen.setOnClickListener(mFullScreenListener)
        ivAnchorTreasureChest.setOnClickListener {
            ChestDialog.newInstance(mRoomId, 1).show(childFragmentManager, ChestDialog::class.java.simpleName)
        }
        ivMore.setOnClickListener {
            MoreDialog.create(mRoomId, 1, getMoreFlag()).show(childFragmentManager, MoreDialog::class.java.simpleName)
        }
        mLiveRoomGenerateSuccess = false
        setEnableBeauty(false)
    }

    // Bit flags of the options offered by the more dialog
    private fun getMoreFlag(): Int {
        // Worked examples: an anchor with share info, beauty off, joined, lottery and stickers
        // unlocked, in portrait gets 32|1|8|16 = 57. A viewer with share info who may link gets
        // 32|4 = 36. The anchor gets lottery and sticker bits only after the group join.
        val shareFlag = if (mShareInfo == null) 0 else 32
        if (mCreateRoom) {
            val beautyFlag = if (mEnableBeauty) {
                2
            } else {
                1
            }
            val lotteryFlag = if (mLiveLevel?.power_list?.lottery_unlock == 1) {
                8
            } else {
                0
            }
            val stickerFlag = if (mLiveLevel?.power_list?.sticker_unlock == 1 && mIsPortrait) {
                16
            } else {
                0
            }
            return shareFlag or beautyFlag or (if (mIMJoinSuccess)  lotteryFlag or stickerFlag else 0)
        } else {
            val linkMicFlag = if (mUserCanLinkMic) 4 else 0
            val isAdmin = LiveIMUserInfo.isAdmin(mIMUserInfo)
            val lotteryFlag = if (isAdmin) {
                if (mLiveLevel?.power_list?.lottery_unlock == 1) {
                    8
                } else {
                    0
                }
            } else  {
                0
            }
            val stickerFlag = if (isAdmin) {
                if (mLiveLevel?.power_list?.sticker_unlock == 1 && mIsFullScreen) {
                    16
                } else {
                    0
                }
            } else {
                0
            }
            return shareFlag or linkMicFlag or lotteryFlag or stickerFlag
        }
    }

    /**
     * Binds the header to the anchor. Tapping it loads that user's info with a loading screen. The
     * anchor's avatar also fills the error background.
     */
    private fun initAnchorInfo(info: HZUserInfo) {
        mAnchorInfo = info
        liveAnchorLayout.setOnClickListener {
            loadingView?.showLoadingFullScreen()
            mUserInfoViewModel.loadUserInfo(info.uid, "")
        }
        BaseHhzImageLoader.loadImage(ivError, info.avatar)
        ivAnchorAvatar.setShowLogoPrefix(false)
        ivAnchorAvatar.setUser(info)
        tvAnchorName.text = info.nick
        // Label order: the identity name for certified designers, the official label for types 3
        // and 5, a brand tier for type 1 from brand_type 4, 3 or 2, nothing for uncertified
        // designers, and the default label otherwise.
        tvAnchorDesc.text = if (HZUserInfo.isCertifiedDesignerIncludeCompany(info)) {
            info.identity_name
        } else if (TextUtils.equals(info.type, "3") || TextUtils.equals(info.type, "5")) {
            "官方认证"
        } else if (TextUtils.equals(info.type, "1")) {
            when (info.brand.brand_type) {
                4 -> "超级品牌"
                3 -> "精选品牌"
                2 -> "认证品牌"
                else -> ""
            }
        } else if (HZUserInfo.isUncertifiedDesigner(info)) {
            ""
        } else {
            "直播达人"
        }
        // The follow button is hidden for the anchor, and for viewers who already follow.
        tvAnchorAttention.setVisibility(if (mCreateRoom || info.is_follow_new != 0) View.GONE else View.VISIBLE)
        // Viewers start the follow-prompt record for this room.
        if (!mCreateRoom) {
            startRecord()
        }
        // At most one follow request per 3 seconds.
        tvAnchorAttention.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            followAnchor()
        }
        // Binding the anchor's follow entity lets follow changes made elsewhere update the button.
        followObserverEntity.bind(info.toFollowEntity())
        // After a follow change, update the cached anchor and show the follow button only while
        // the anchor is not followed.
        followObserverEntity.setCallback {
            when (it) {
                is UserFollowEntity2 -> {
                    mAnchorInfo?.applyFollowToUserInfo(it)
                    tvAnchorAttention.setVisibility(if (mCreateRoom || mAnchorInfo?.is_follow_new != 0) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    private fun initBanner(info: LiveBannerInfo?) {
        if (info == null || TextUtils.isEmpty(info.banner)) {
            ivBanner.setVisibility(View.GONE)
        } else {
            ivBanner.setVisibility(View.VISIBLE)
            ivBanner.setAlpha(0.8f)
            BaseHhzImageLoader.loadImage(ivBanner, info.banner)
            // Only viewers get a clickable banner.
            if (!mCreateRoom) {
                ivBanner.setOnClickListener {
                    mLiveActionListener?.onClickBanner(info)
                }
            }
        }
    }

    /**
     * Runs only for a valid chest card. Worked values: 20 gives 20 % 80 = 20, so 0 degrees; 50
     * gives 60 - 50 = 10 degrees; 79 gives -19 degrees. The swing repeats every 80 steps.
     */
    private fun initChestAnimation() {
        if (checkCardEffective(mChestInfo)) {
            // Old listeners are removed first, so repeated calls leave only one.
            mShakeAnimation.removeAllUpdateListeners()
            mShakeAnimation.addUpdateListener {
                val number = it.animatedValue as Int
                val degree = if (number % 80 > 40) 60 - number % 80 else number % 80 - 20
                ivUserTreasureChest?.setRotation(degree.toFloat())
                // At the last value, 420, the next shake is scheduled 30 seconds later.
                if (number == 420) {
                    shakeChest()
                }
            }
            // The first shake is scheduled 30 seconds out rather than started now.
            shakeChest()
        }
    }

    /**
     * The caller passes whether the user is the anchor or an admin. True turns on dragging once
     * layout is done; false clears the drag area and listener.
     */
    private fun initDragView(isPortrait: Boolean) {
        if (isPortrait) {
            // Posted so mainLayout has been laid out and its height is known.
            mainLayout.post { configureDragView(this) }

        } else {
            // Dragging is off for everyone else, so their sticker stays where it was placed.
            addBubbleAndStickersView.apply {
                setConstraintRect(null)
                setEnableDrag(false)
                setActionListener(null)
            }
        }
    }

    /**
     * Sets up the drag area for the anchor or an admin; it needs mainLayout to be laid out.
     */
    private fun configureDragView(fragment: LiveFragment) {
        val dragView = fragment.addBubbleAndStickersView
        val deleteStickers = fragment.clDeleteStickers
        val params = fragment.clDeleteStickers.layoutParams
        // The delete zone is one third of the screen width tall, for example 360 px on a 1080 px
        // screen.
        params.height = DisplayUtils.getScreenWidth() / 3
        deleteStickers.layoutParams = params

        dragView.setEnableDrag(true)
        // The bottom limit is 35% of mainLayout's height, for example 700 px for a 2000 px layout.
        dragView.setConstraintRect(Rect(0, 0, 0, (fragment.mainLayout.height * 0.35f).toInt()))
        // The drag offset is 20 dp, for example 60 px when dp1 is 3.
        dragView.setDragOffset(0, fragment.dp1 * 20)

        dragView.setActionListener(object : DragLayout.ActionListener {
            override fun onDragStart() {
                fragment.tvDeleteStickers.scaleX = 1f
                fragment.tvDeleteStickers.scaleY = 1f
                fragment.clDeleteStickers.requestLayout()
                fragment.clDeleteStickers.visibility = View.VISIBLE
            }

            override fun onDragEnter(view: View, actionView: View) {
                RemindUtils.vibrateFor(10)
                fragment.stickerViewHolder?.scaleUp(fragment.tvDeleteStickers)
            }

            override fun onDragExit(view: View, actionView: View) {
                fragment.stickerViewHolder?.scaleDown(fragment.tvDeleteStickers)
            }

            // A drop inside the delete zone removes the sticker and sends it with show 0. A drop
            // elsewhere sends the new position with show 1.
            override fun onDrop(view: View, actionView: View,
                                inDelRect: Boolean, x: Int, y: Int) {
                if (inDelRect) {
                    fragment.addBubbleAndStickersView.removeDragView(view)
                }
                fragment.sendStickersMsg(view.tag as String,x,y,!inDelRect)
                fragment.clDeleteStickers.visibility = View.GONE
            }
        })
    }

    /**
     * Replaces the controller contents with the viewer's bar and wires comment, like, chest, more,
     * question and mode switch.
     */
    private fun initUserBottomController() {
        controllerContainer.removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_user_bottom_controller, controllerContainer, true)
        tvCommentView = view.findViewById(R.id.tvCommentView)
        ivLike = view.findViewById(R.id.ivLike)
        ivUserTreasureChest = view.findViewById(R.id.ivUserTreasureChest)
        ivUserFullScreen = view.findViewById(R.id.ivUserFullScreen)
        ivUserMore = view.findViewById(R.id.ivUserMore)
        switchButton = view.findViewById(R.id.switchButton)
        ivQuestion = view.findViewById(R.id.ivQuestion)

        setUserBottomControllerStyle(false)

        // Opening the comment screen marks the keyboard as up, so onPause keeps the stream
        // running. The result returns through handleActivityResult.
        tvCommentView.setOnClickListener {
            mHasKeyboard = true
            // Placeholder text is cleared so the comment screen opens empty.
            if (TextUtils.equals(mCommentText, "发个评论吧") || TextUtils.equals(mCommentText, TEXT_DEFAULT_ASK)) {
                mCommentText = ""
            }
            // Tells the host to run its countdown while the viewer is on the comment screen.
            mLiveActionListener?.enableCountDownWhenLeaving(true)
            RouteNavigator.toLiveComment(requireActivity(), activity!!::class.java
                    .simpleName, mRoomId, mPoint, mIsAsk, mCommentText, mRecommendCommentList,
                    REQUEST_OPEN_INPUT_DIALOG)
        }

        // The question button starts hidden; the IM user data observer reveals it for admins.
        val set = ConstraintSet()
        set.clone(controllerContainer)
        set.setVisibility(R.id.ivQuestion,View.GONE)
        set.applyTo(controllerContainer)


        ivLike.setSelected(false)
        // A like tap forwards to addBubbleView, whose click runs onLikeClicked.
        ivLike.setOnClickListener({ view ->
            addBubbleView.performClick()
        })

        ivUserFullScreen.setOnClickListener(mFullScreenListener)

        // Runs once, after ivLike has a screen position, and then removes itself.
        ivLike.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ivLike.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val location = intArrayOf(0, 0)
                ivLike.getLocationOnScreen(location)
                // Worked example: a bubble view 300 px wide, a 1080 px screen, ivLike at x 960 and
                // 80 px wide gives 1080 - 960 - 40 = 80, so the start X is 220.
                bubbleView.setStartX(bubbleView.width.toFloat() - (DisplayUtils.getScreenWidth() - location[0] - ivLike.width / 2))
            }
        })

        // Dialog type 2 for admins and 3 for other viewers.
        ivUserMore.setOnClickListener({ view ->
            val type = if (LiveIMUserInfo.isAdmin(mIMUserInfo)) 2 else 3
            val moreDialog = MoreDialog.create(mRoomId, type, getMoreFlag())
            moreDialog.show(childFragmentManager, MoreDialog::class.java.simpleName)
        })

        ivQuestion.setOnClickListener({ view ->
            val questionListDialog = QuestionListDialog.create(mRoomId)
            questionListDialog.show(childFragmentManager, QuestionListDialog::class.java.simpleName)
        })

        ivUserTreasureChest.setOnClickListener({ view ->
            val type = if (LiveIMUserInfo.isAdmin(mIMUserInfo)) 2 else 0
            val chestDialog = ChestDialog.newInstance(mRoomId, type)
            chestDialog.show(childFragmentManager, ChestDialog::class.java.simpleName)
        })

        // The placeholder is swapped only when the text is empty or already a placeholder, so a
        // typed draft survives a mode change.
        switchButton.setStateChangedListener(object : SwitchStateChangedListener {
            override fun onStateChanged(on: Boolean) {
                mIsAsk = on
                if (TextUtils.isEmpty(tvCommentView.getText()) || TextUtils.equals(tvCommentView.getText(), TEXT_DEFAULT_ASK)
                        || TextUtils.equals(tvCommentView.getText(), "发个评论吧")) {
                    tvCommentView.setText(if (mIsAsk) TEXT_DEFAULT_ASK else "发个评论吧")
                    tvCommentView.setTextColor(ContextCompat.getColor(switchButton.context, R.color.transparent_white_50))
                }
            }
        })

        // Restores the saved mode, which also runs the listener above.
        switchButton.setState(mIsAsk)
    }

    /**
     * Binds every lateinit view. onViewCreated calls it first, because every other setup step
     * reads these fields.
     */
    private fun initView(view: View) {
        tvLiveProtocol = view.findViewById(R.id.tvLiveProtocol)
        ivStartLive = view.findViewById(R.id.ivStartLive)
        tvUnRead = view.findViewById(R.id.tvUnRead)
        chatListView = view.findViewById(R.id.chatListView)
        videoView = view.findViewById(R.id.videoView)
        tvAnchorAttention = view.findViewById(R.id.tvAnchorAttention)
        bubbleView = view.findViewById(R.id.bubbleView)

        mainLayout = view.findViewById(R.id.mainLayout)
        vTime = view.findViewById(R.id.vTime)
        flError = view.findViewById(R.id.flError)
        vError = view.findViewById(R.id.vError)
        ivError = view.findViewById(R.id.ivError)
        loadingView = view.findViewById(R.id.loadingView)
        tipStub = view.findViewById(R.id.tipStub)
        addBubbleAndStickersView = view.findViewById(R.id.addBubbleAndStickersView)
        tvWaitDesc = view.findViewById(R.id.tvWaitDesc)
        tvWaitRetry = view.findViewById(R.id.tvWaitRetry)
        linkMicStub = view.findViewById(R.id.linkMicStub)
        controllerContainer = view.findViewById(R.id.controllerContainer)
        questionStub = view.findViewById(R.id.questionStub)
        liveAnchorLayout = view.findViewById(R.id.liveAnchorLayout)
        ivAnchorAvatar = view.findViewById(R.id.ivAnchorAvatar)
        tvAnchorName = view.findViewById(R.id.tvAnchorName)
        tvAnchorDesc = view.findViewById(R.id.tvAnchorDesc)
        ivLevel = view.findViewById(R.id.ivLevel)
        rvAudience = view.findViewById(R.id.rvAudience)
        ivBack = view.findViewById(R.id.ivBack)
        clDeleteStickers = view.findViewById(R.id.clDeleteStickers)
        ivBanner = view.findViewById(R.id.ivBanner)
        addBubbleView = view.findViewById(R.id.addBubbleView)

        tvLiveHot = view.findViewById(R.id.tvLiveHot)
        guidelineCard = view.findViewById(R.id.guidelineCard)
        cardStub = view.findViewById(R.id.cardStub)
        tvDeleteStickers = view.findViewById(R.id.tvDeleteStickers)
    }

    /**
     * Only viewers who have joined the group can like. Every tap vibrates, but only taps that add
     * a bubble count. At count 4 the next tap fetches, adds an avatar and 5 bubbles, bumps the
     * like count and sends a like message without a server check.
     */
    private fun onLikeClicked(fragment:LiveFragment,view: View) {
        //点赞
        if (!fragment.mCreateRoom && fragment.mIMJoinSuccess) {
            fragment.ivLike.setSelected(true)
            RemindUtils.vibrateFor(20)
            if (fragment.mClickTimes == 4) {
                fragment.mLiveViewModel.fetchLiveEnd(fragment.mRoomId)
                fragment.bubbleView.addAvatar()
                fragment.bubbleView.addBubble(5)
                fragment.mSendLikeMsgCount++
                fragment.checkMsg("", "likeMsg", false)
                fragment.mClickTimes = 0

            } else if (fragment.bubbleView.addBubble()) {
                fragment.mClickTimes = fragment.mClickTimes + 1
            }


        }
    }

    /**
     * Hands the back press to the activity when the fragment is attached.
     */
    private fun onBackClicked(fragment: LiveFragment,view: View) {
        if (fragment.activity != null) {
            fragment.activity!!.onBackPressed()
        }
    }

    /**
     * Creates the live room only while a context exists and registers this fragment as its
     * listener.
     */
    private fun initializeLiveRoom() {
        context?.let {
            val liveRoom = LiveRoomInternal.PLAYER_HELPER.create(it)
            liveRoom.setListener(this)
            this.mLiveRoom = liveRoom
        }
    }

    /**
     * Joins once. It waits for play to be requested, a group id, IM user data, login and room
     * setup. For example, if the detail arrives before login, this returns early, and loginSuccess
     * calls it again once login completes.
     */
    @Synchronized
    private fun joinIMGroup() {
        if (mIMJoinSuccess) {
            return
        }

        if (!mStartPlayLive) {
            return
        }

        if (mIMGroupId.isNotEmpty() && mIMUserInfo != null && mIMLoginSuccess && mLiveRoomGenerateSuccess) {
            mLiveRoom?.joinGroup(mIMGroupId, object : Callback {
                override fun onSuccess() {
                    // Ignores a repeated success, and one that arrives after the activity began
                    // finishing.
                    if (!mIMJoinSuccess && activity != null && activity?.isFinishing == false) {
                        mIMJoinSuccess = true
                        loadingView?.loadingComplete()
                        addImMsg(LiveChatInfo().apply {
                            type = "systemMsg"
                            content = "欢迎来到暖窝直播间！文明观看直播，遵守暖窝社区规定，营造良好社群环境"
                        })
                        // The subtitle appears once in the tip panel, which is built on tipStub
                        // when first needed.
                        if (mTitle.isNotEmpty()) {
                            if (mTipViewHolder == null) {
                                mTipViewHolder = QuestionViewHolder(tipStub, null, 1)
                            }
                            val question = LiveChatInfo().apply {
                                type = "systemMsg"
                                content = mTitle
                            }
                            mTipViewHolder?.addQuestion(question)
                        }
                        // Viewer-only steps: announce the entry, refresh the audience after 3
                        // seconds, add the chest once, drop any pending dialog and fetch the
                        // current lottery.
                        if (!mCreateRoom) {
                            checkMsg("", "enterMsg", false)
                            mChatHandler?.removeCallbacks(mAudienceRunnable)
                            mChatHandler?.postDelayed(mAudienceRunnable, 3000)
                            if (!mHasShowChest) {
                                mHasShowChest = true
                                addCard(mChestInfo)
                                initChestAnimation()
                            }
                            mPendingDialog = null
                            mLiveViewModel?.fetchLuckyDraw(mRoomId)
                        }
                        // Both roles query the member list; admins and the anchor get drag-enabled
                        // stickers.
                        mLiveRoom?.queryGroupMembers()
                        initDragView(mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo))
                        mLiveViewModel.fetchStickers(mRoomId)
                    }
                }

                override fun onError(i: Int, errorInfo: String) {
                    if (activity != null && activity?.isFinishing == false) {
                        mIMJoinSuccess = false
                        loadingView?.loadingComplete()
                    }
                }
            })
        }
    }

    /**
     * Starts the IM login path by fetching the mute state for this room.
     */
    private fun loginIM() {
        mLiveViewModel.fetchShut(mRoomId)
    }

    // Removes the pending enter message from the chat list, if there is one
    private fun removeEnterMsg(fragment: LiveFragment) {
        // The range update after removal rebinds the rows that shifted down.
        val index = fragment.mLiveAdapter.indexOfEnterMessage()
        if (index >= 0) {
            fragment.mChatMsgList.removeAt(index)
            fragment.mLiveAdapter.notifyItemRemoved(index)
            fragment.mLiveAdapter.notifyItemRangeChanged(index, fragment.mChatMsgList.size)
            fragment.mHasEnterMsg = false
        }
    }

    /**
     * Only viewers react. The tag_item tag must hold a ContentInfo, because the cast is not a safe
     * cast.
     */
    private fun onCardClick(fragment: LiveFragment, v: View) {
        if (!fragment.mCreateRoom) {
            val info = v.getTag(R.id.tag_item) as ContentInfo
            fragment.mLiveActionListener?.onClickCard(info, 1)
        }
    }

    private fun onCloseLinkMic(fragment: LiveFragment, v: View) {
        fragment.confirmStopLinkMic()
    }

    /**
     * Requests the opposite orientation and records the new one in mIsPortrait.
     */
    private fun onFullScreenClick(fragment: LiveFragment, v: View) {
        if (fragment.mIsPortrait) {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fragment.mIsPortrait = false
        } else {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fragment.mIsPortrait = true
        }
    }

    /**
     * Views whose tag is not a LiveChatInfo, or chat rows with an empty uid, are ignored.
     * Otherwise a loading screen shows until the user info arrives.
     */
    private fun onUserClick(fragment: LiveFragment, v: View) {
        val info = v.getTag(R.id.tag_item) as? LiveChatInfo
        if (info != null) {
            if (TextUtils.isEmpty(info.uid)) {
                return
            }
            fragment.loadingView?.showLoadingFullScreen()
            fragment.mUserInfoViewModel.loadUserInfo(info.uid, info.identifier)
        }
    }

    /**
     * Resetting the countdown makes the next finish prompt start from the beginning.
     */
    private fun onBackPressedDismiss(dialog: Dialog, v: View) {
        dialog.dismiss()
        CountdownTextTimer.reset()
    }

    /**
     * Worked example: bubble view 400 px, ivUserMore 80 px with a 16 px right margin, ivLike 80 px
     * with a 12 px right margin gives 400 - 80 - 16 - 12 - 40 = 252.
     */
    private fun updateBubbleStartX(fragment: LiveFragment) {
        fragment.bubbleView.setStartX((fragment.bubbleView.width - fragment.ivUserMore.width - (fragment.ivUserMore.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - (fragment.ivLike.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - fragment.ivLike.width / 2).toFloat())

    }

    private fun onForbiddenCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Calls allowIdentifier on the live room for this identifier, then closes the prompt.
     */
    private fun onForbiddenConfirm(fragment: LiveFragment, identify: String, dialog: DialogInterface, which: Int) {
        fragment.mLiveRoom?.allowIdentifier(identify)
        dialog.dismiss()
    }

    /**
     * Any previous request dialog is closed first. The new one cannot be cancelled by touch, a
     * 60-second timeout action is posted, and later requests are refused while it is open.
     */
    private fun showLinkMicRequest(fragment: LiveFragment, info: LiveIMUserInfo) {
        fragment.mLinkMicDialog?.dismiss()
        val dialog = Dialog(fragment.requireContext(), R.style.Dialog_Fullscreen)
        dialog.setContentView(R.layout.dialog_live_link_mic)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tvAccept = dialog.findViewById<TextView>(R.id.tvAccept)
        val tvReject = dialog.findViewById<TextView>(R.id.tvReject)
        tvAccept.text = "接受"
        tvReject.text = "拒绝"
        tvAccept.setOnClickListener {
            fragment.mLiveRoom?.respondJoinAnchor(info.identifier, true, "")
            fragment.dismissLinkMicDialog(dialog)
        }
        tvReject.setOnClickListener {
            fragment.mLiveRoom?.respondJoinAnchor(info.identifier, false, "主播拒绝了您的连麦请求")
            fragment.dismissLinkMicDialog(dialog)
        }
        fragment.mLinkMicDialog = dialog
        dialog.show()
        fragment.mChatHandler?.postDelayed(fragment.mLinkMicAction, 60 * 1000)
        fragment.mPendingLinkMicReq = true
    }

    /**
     * Scrolls the reversed chat list to position 0, the newest message.
     */
    private fun scrollChatToTop(fragment: LiveFragment, v: View) {
        (fragment.chatListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
    }

    /**
     * Confirming fetches the mute state for this room and orientation and hides the full-screen
     * button; a start error shows it again.
     */
    private fun showStartLiveDialog(fragment: LiveFragment, unit : Unit) {
        val dialog = AlertDialog.Builder(
            fragment.requireActivity(),
            R.style.HHZAlerDialogStyle
        ).setTitle(R.string.prompt)
            .setMessage("是否开始直播？")
            .setNegativeButton("再等等") { dialogInterface, i -> dialogInterface.dismiss() }
            .setPositiveButton("开始") { dialogInterface, i ->
                fragment.mLiveViewModel.fetchMute(fragment.mRoomId, fragment.mIsPortrait)
                fragment.ivFullScreen.visibility = View.GONE
                dialogInterface.dismiss()
            }.setCancelable(false)
            .create()
        dialog.show()
    }

    // Stops retrying the mix stream create or cancel action
    private fun removeCallback(isCreate: Boolean) {
        // Zeroing the budget and removing the posted action together stop the retries.
        if (isCreate) {
            mCreateRetryTime = 0
            mChatHandler?.removeCallbacks(mCreateMixStreamAction)
        } else {
            mCancelRetryTime = 0
            mChatHandler?.removeCallbacks(mCancelMixStreamAction)
        }
    }

    /**
     * Sends the stored password as a comment with the server check, then clears it so it is sent
     * only once.
     */
    internal fun sendLotteryMsg() {
        mCurrentLotteryInfo?.let {
            checkMsg(it.password, "commentMsg", true)
            mCurrentLotteryInfo = null
        }
    }

    /**
     * Returns false and sends nothing before the group join. The follow dialog's repeat count is
     * still reduced first for questions and comments.
     */
    private fun sendMsg(content: String, type: String, payload: Any? = null): Boolean {
        if (TextUtils.equals(type, "questionMsg") || TextUtils.equals(type, "commentMsg")) {
            // Reduces the repeat count by 0 when a user dialog is pending and by 1 otherwise, then
            // clears the pending mark.
            mFollowDialogManager?.reduceRepeatTime(mRoomId, if (mShowUserDialog) 0 else 1)
            mShowUserDialog = false
        }

        if (mIMJoinSuccess) {
            if (TextUtils.equals(type, "followMsg")) {
                addBubbleRandom()
            }
            if (TextUtils.equals(type, "questionMsg")) {
                // Questions are not sent straight to IM; they go through sendShutMessage with this
                // user's info and identifier.
                mLiveViewModel.sendShutMessage(mIMGroupId, currentUserInfo(), mIMUserInfo?.identifier ?: "", content)
            } else if (TextUtils.equals(type, "likeMsg")) {
                // The first argument is true only on the second like batch. The local echo is
                // always added with a forced scroll, but addImMsg shows it only when showLikeMsg
                // is true.
                mLiveRoom?.sendUserInfo(mSendLikeMsgCount == 2, "likeMsg", object : Callback {
                    override fun onSuccess() {
                        val comment = LiveChatInfo().apply {
                            nick = mIMUserInfo?.nick
                            avatar = mIMUserInfo?.avatar
                            uid = mIMUserInfo?.uid
                            this.type = type
                            this.content = content
                            showLikeMsg = mSendLikeMsgCount == 2
                        }
                        addImMsg(comment, true)
                    }

                    override fun onError(errCode: Int, errInfo: String) {
                    }
                })
            } else if (TextUtils.equals(type, "cardMsg")) {
                // AddCardCallback receives the card payload to act on once the send completes.
                mLiveRoom?.sendCustomMessage(content, "cardMsg", AddCardCallback(payload, this));
            } else if (TextUtils.equals(type, "drawMsg")) {
                // A successful lottery send starts the countdown when the payload is a draw info.
                mLiveRoom?.sendCustomMessage(content, type, object : Callback {
                    override fun onSuccess() {
                        ToastUtil.showToastText(context, "")
                        (payload as? LiveLuckyDrawInfo)?.let { startLotteryCountDown(it) }
                    }

                    override fun onError(errCode: Int, errInfo: String) {

                    }

                });
            } else if (TextUtils.equals(type, "stickerMsg")) {
                // StickersResultCallback receives the sticker info that was sent.
                mLiveRoom?.sendCustomMessage(content, "stickerMsg", StickersResultCallback(payload, this))
            } else {
                // All other types go as text, and a successful send is echoed into this user's
                // chat list.
                mLiveRoom?.sendTextMessage(content, type, object : Callback {
                    override fun onSuccess() {
                        val comment = LiveChatInfo().apply {
                            nick = mIMUserInfo?.nick
                            avatar = mIMUserInfo?.avatar
                            uid = mIMUserInfo?.uid
                            this.type = type
                            this.content = content
                        }
                        addImMsg(comment, true)
                    }

                    override fun onError(errCode: Int, errInfo: String) {
                        context.let {
                            if (errCode == 10017) {
                                ToastUtil.showToastText(it, "\u4f60\u5df2\u88ab\u4e3b\u64ad\u7981\u8a00")
                            } else {
                                ToastUtil.showToastText(it, "")
                            }
                        }
                    }
                })
            }
            return true
        }
        return false
    }

    /**
     * A viewer asks the anchor to link. The button is disabled and a waiting dialog shown.
     * Acceptance fetches the link details, which continue in the linkMicData observer. Rejection,
     * timeout or error re-enables the button and tells the host.
     */
    internal fun startLinkMic() {
        mLiveActionListener?.linkMicStateChanged(true)
        mEnableLinkMic = false
        showLinkNotice()
        mLiveRoom?.requestJoinAnchor(mAnchorIdentifier, "", object : LiveRoomListener.RequestJoinAnchorCallback {
            override fun onAccepted() {
                hideLinkNotice(true)
                mLiveViewModel.fetchLinkMic(mRoomId, mCreateRoom)
            }

            override fun onRejected(reason: String?) {
                mEnableLinkMic = true
                hideLinkNotice()
                activity?.let {
                    ToastUtil.showToastText(it, "\u4e3b\u64ad\u62d2\u7edd\u8fde\u7ebf")
                }
                mLiveActionListener?.linkMicStateChanged(false)
            }

            override fun onTimeout() {
                mEnableLinkMic = true
                hideLinkNotice()
                activity?.let {
                    ToastUtil.showToastText(it, "")
                }
                mLiveActionListener?.linkMicStateChanged(false)
            }

            override fun onError(errCode: Int, errInfo: String?) {
                mEnableLinkMic = true
                hideLinkNotice()
                activity?.let {
                    ToastUtil.showToastText(it, "")
                }
                mLiveActionListener?.linkMicStateChanged(false)
            }
        })
    }

    private fun sendStickersMsg(url: String, x: Int, y: Int, enableSend: Boolean) {
        // Negative coordinates are dropped without sending anything.
        if (x >= 0 && y >= 0) {
            // The position is sent relative to the sticker area so that every viewer can place it
            val info = LiveStickersInfo().apply {
                this.url = url
                this.show = if (enableSend) 1 else 0
                // Worked example: a 1000 px wide area and x 250 give 0.25.
                originX = x / addBubbleAndStickersView.width.toFloat()
                // Worked example: area 2000 px, delete zone 360 px, mainLayout 2000 px gives 2000
                // - 360 - 700 = 940, so y 830 maps to (830 - 360) / 940 = 0.5. showStickers
                // reverses this.
                originY = (y - clDeleteStickers.height) / (addBubbleAndStickersView.height - clDeleteStickers.height - mainLayout.height * 0.35f)
            }
            val content = mGson.toJson(info)
            sendMsg(content, "stickerMsg", info)
        }
    }

    /**
     * The flag is stored before the beauty manager check, so the more dialog reflects the choice
     * even when the room has no manager.
     */
    private fun setEnableBeauty(enableBeauty: Boolean) {
        mEnableBeauty = enableBeauty
        val beautyManager = mLiveRoom?.getBeautyManager() ?: return
        if (enableBeauty) {
            beautyManager.setBeautyStyle(1)
            beautyManager.setBeautyLevel(5f)
            beautyManager.setWhitenessLevel(5f)
            beautyManager.setRuddyLevel(5f)
        } else {
            beautyManager.setBeautyStyle(0)
            beautyManager.setBeautyLevel(0f)
            beautyManager.setWhitenessLevel(0f)
            beautyManager.setRuddyLevel(0f)
        }
    }

    private fun setLevelIcon() {
        // Hidden first, so a level without an icon leaves it hidden.
        ivLevel.isVisible = false
        mLiveLevel?.let {
            ivLevel?.let { iv ->
                val icon = it.level_icon
                if (!TextUtils.isEmpty(icon)) {
                    // getImageHeight returns the icon's width and getImageWidth its height, so this is width/height.
                    val h = BitmapUtils.getImageHeight(icon) * 1.0f / BitmapUtils.getImageWidth(icon)
                    val layoutParams = iv.layoutParams
                    // Worked example: height 60, paddings top 6 and bottom 6 give 48 px of
                    // content. A ratio of 2.0 makes it 96, and left and right paddings of 4 each
                    // give a width of 104.
                    var wide = ((layoutParams.height - iv.paddingTop - iv.paddingBottom) * h).toInt()
                    wide += iv.paddingLeft + iv.paddingRight
                    layoutParams.width = wide
                    iv.layoutParams = layoutParams
                    iv.isVisible = true
                    BaseHhzImageLoader.loadImage(iv, icon)
                }
            }
        }

        ivLevel.setOnClickListener {

            WebViewDialog.newInstance(AppConstants.LIVE_ANCHOR_RIGHT(0)).show(childFragmentManager, WebViewDialog::class.java.simpleName)
        }
    }

    /**
     * Used when the room ends, so the finish screen appears in portrait.
     */
    internal fun setPortrait() {
        activity?.also {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Lays out the viewer's bottom area with or without the keyboard. It moves the card margin,
     * the live guideline and the card guideline, and toggles the input controls.
     */
    private fun setUserBottomControllerStyle(hasKeyboard: Boolean, keyboardHeight: Int = 0) {
        mHasKeyboard = hasKeyboard
        mCurrentKeyboardHeight = keyboardHeight.coerceAtLeast(0)

        // An empty draft or the question placeholder is cleared here and refilled after the layout
        // step.
        if (TextUtils.equals(mCommentText, "") || TextUtils.equals(mCommentText, TEXT_DEFAULT_ASK)) {
            mCommentText = ""
        }

        val set = ConstraintSet().apply {
            clone(mainLayout)
            mPopUpCardViewHolder?.getView()?.id?.let {
                setMargin(it, ConstraintSet.BOTTOM, CARD_MARGIN_BOTTOM + mCurrentKeyboardHeight + commentOffset)
            }
            // In portrait with the keyboard up, the guideline rises by the keyboard's share of the
            // screen. For example, 800 of 2000 px turns 0.65 into 0.25, clamped at 0. Landscape
            // stays at 0.4.
            val guideLineHeight = if (mIsPortrait) 0.65f else 0.4f
            if (hasKeyboard) {
                val guideLineHeight2 = if (mIsPortrait) (guideLineHeight - keyboardHeight * 1.0f / DisplayUtils.getScreenHeight()).coerceAtLeast(0.0f) else guideLineHeight
                setGuidelinePercent(R.id.guideLiveH, guideLineHeight2)
            } else {
                setGuidelinePercent(R.id.guideLiveH, guideLineHeight)
            }
        }
        set.applyTo(mainLayout)

        // While the card is animating, its listener owns the card guideline, so the guideline is
        // left alone here.
        if (mCardShowState != 2) {
            val cardOffset = if (mCardShowState == 1) CARD_MAX_HEIGHT else 0
            guidelineCard.setGuidelineEnd(CARD_MARGIN_BOTTOM + mCurrentKeyboardHeight + cardOffset + commentOffset)
        }

        ConstraintSet().apply {
            clone(controllerContainer)
            // Without the keyboard the compact bar returns, with the full-screen button only when
            // the stream is not full-screen.
            if (!hasKeyboard) {
                setVisibility(R.id.vBg, ConstraintSet.INVISIBLE)

                setVisibility(R.id.etComment, ConstraintSet.GONE)
                setVisibility(R.id.tvCommentView, ConstraintSet.VISIBLE)
                setVisibility(R.id.ivShare, ConstraintSet.VISIBLE)
                setVisibility(R.id.ivEmoji, ConstraintSet.GONE)
                setVisibility(R.id.tvSend, ConstraintSet.GONE)
                if (!mIsFullScreen) {
                    setVisibility(R.id.ivUserFullScreen, ConstraintSet.VISIBLE)
                }
            } else {
                setVisibility(R.id.ivUserFullScreen, ConstraintSet.GONE)
            }
        }.applyTo(controllerContainer)
        // An empty draft shows the question placeholder in question mode and nothing otherwise.
        mCommentText = if (TextUtils.isEmpty(mCommentText)) (if (mIsAsk) TEXT_DEFAULT_ASK else "") else mCommentText
        RichTextSpans.setDraweeText(tvCommentView, mCommentText)
    }

    /**
     * Schedules the next shake in 30 seconds, only while the chest card is valid.
     */
    private fun shakeChest() {
        if (checkCardEffective(mChestInfo)) {
            mChatHandler?.postDelayed(mShakeAction, 1000 * 30)
        }
    }

    private fun showErrorBackground(isShow: Boolean) {
        if (isShow) {
            flError.isVisible = true
            vError.setBackgroundColor(mHalfBlackGround)
        } else {
            flError.isVisible = false
            vError.setBackgroundColor(mBlackGround)
        }
    }

    /**
     * The hot icon is set on the first call, while the label is still hidden. A null count leaves
     * the text as it is.
     */
    private fun showHotNum(hotCount: Int?) {
        if (tvLiveHot.isGone) {
            context?.also {
                val drawable = ContextCompat.getDrawable(it, R.mipmap.icon_live_look_back_hot)?.apply {
                    val wh = DisplayUtils.dipToPx(it, 12f)
                    setBounds(0, 0, wh, wh)
                }
                tvLiveHot.setCompoundDrawables(drawable, null, null, null)
            }
            tvLiveHot.isVisible = true
        }

        hotCount?.let {
            tvLiveHot.text = ViewStateHelper.formatCountWan(it)
        }
    }

    /**
     * Full-screen waiting dialog that cannot be cancelled by touch; hideLinkNotice closes it.
     */
    private fun showLinkNotice() {
        mWaitLinkMicDialog = Dialog(requireContext(), R.style.Dialog_Fullscreen).apply {
            setContentView(R.layout.dialog_live_wait_link_mic)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Only one sticker is shown at a time: the old one is always removed, and show 0 leaves the
     * area empty.
     */
    private fun showStickers(info: LiveStickersInfo) {
        addBubbleAndStickersView.removeDragView(null)
        if (info.show == 1) {
            // Turn the relative position back into coordinates inside the sticker area
            var originX = -1
            // A stored value of -1 or below leaves the coordinate at -1.
            if (info.originX > -1f) {
                originX = (addBubbleAndStickersView.width * info.originX).toInt()
            }
            var originY = -1
            if (info.originY > -1f) {
                originY = (clDeleteStickers.height + (addBubbleAndStickersView.height - clDeleteStickers.height - mainLayout.height * 0.35f) * info.originY).toInt()
            }
            addBubbleAndStickersView.addDragView(stickerViewHolder?.loadPic(info.url ?: ""), originX, originY)
        }
    }

    /**
     * The link's accelerated URL is used only while linked and when it is not empty; otherwise the
     * regular play URL.
     */
    override fun getPlayUrl() = if (mIsLinking && !TextUtils.isEmpty(mAccPlayUrl)) mAccPlayUrl else mPlayUrl

    override fun getPlayDesc() = mPlayDesc

    override fun getRoomId(): Int {
        return mRoomId
    }

    fun getOnFollowUserDialogClickListener(): OnFollowUserDialogClickListener {
        return onFollowUserDialogClickListener
    }

    /**
     * Only the anchor and admins run the countdown. choice_time is in seconds, so 60 becomes 60000
     * ms.
     */
    private fun startLotteryCountDown(liveLuckyDrawInfo: LiveLuckyDrawInfo) {
        if (mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo)) {
            if (mLotteryTimer == null) {
                mLotteryTimer = LotteryCountdown()
            }
            mLotteryTimer?.start(liveLuckyDrawInfo.choice_time * 1000L)
        }
    }

    /**
     * Needs both anchor info and a dialog manager. A viewer who does not follow has the record
     * reset before the room switch; a follower gets only the switch.
     */
    private fun startRecord() {
        if (mAnchorInfo != null && mFollowDialogManager != null) {
            if (mAnchorInfo!!.is_follow_new == 0) {  // if not follow
                mFollowDialogManager?.resetRecord(mRoomId)
                mFollowDialogManager?.switchRoom(mRoomId)
            } else {
                mFollowDialogManager?.switchRoom(mRoomId)
            }
        }
    }

    private fun stopLinkMic(resetButtonState: Boolean = true) {
        // A viewer's link is undone only when linking is allowed for them, and the host is told
        // the link ended.
        if (!mCreateRoom && mUserCanLinkMic) {
            mLiveActionListener?.linkMicStateChanged(false)
            mEnableLinkMic = true
            mIsLinking = false
            mLinkMicViewHolder?.stopLinkMic(mAnchorIdentifier, resetButtonState)
        }

        // The anchor disconnects and kicks the peer only while a link is running.
        if (mCreateRoom && mIsLinking) {
            // 主播
            disconnectLinkMic()
            mLiveRoom?.sendKickout(mAnchorIdentifier)
        }
    }

    private fun updateUnRead() {
        if (mUnReadCount > 0) {
            tvUnRead.visibility = View.VISIBLE
            // Counts above 99 are capped, so 150 shows as the 99+ label.
            tvUnRead.text = if (mUnReadCount > 99) "99+条新消息" else "${mUnReadCount}条新消息"
        } else {
            tvUnRead.visibility = View.GONE
        }
    }

    /**
     * Null or invalid cards are ignored. The card view is built from cardStub on the first valid
     * card, and every valid card is queued on it.
     */
    override fun addCard(content: ContentInfo?) {
        if (content == null) return
        if (!checkCardEffective(content)) return

        if (mPopUpCardViewHolder == null) {
            // Worked example: a 1080 px screen gives 810 px, minus 8 dp of 24 px when dp1 is 3,
            // for 786 px.
            val popUpCardViewWidth = (DisplayUtils.getScreenWidth() * 0.75F - 8 * dp1)
            val lucViewStub = cardStub.inflate()

            mPopUpCardViewHolder = PopUpCardViewHolder(lucViewStub, popUpCardViewWidth, CARD_MAX_HEIGHT.toFloat(),
                mCardClickListener, object : PopUpCardViewHolder.AnimationChangeListener { override fun onProgress(progress: Float) {
                mCardShowState = when (progress) {
                    0f -> 0
                    1f -> 1
                    else -> 2
                }
                // The guideline follows the animation, for example half of CARD_MAX_HEIGHT at
                // progress 0.5.
                guidelineCard.setGuidelineEnd(CARD_MARGIN_BOTTOM + (CARD_MAX_HEIGHT * progress).toInt() + mCurrentKeyboardHeight + commentOffset)
            } })

            // 确定ViewStub inflate之后才能知道卡片的View id
            mPopUpCardViewHolder!!.getView()?.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(controllerContainer)
                constraintSet.setMargin(it.id, ConstraintSet.BOTTOM, CARD_MARGIN_BOTTOM + mCurrentKeyboardHeight + commentOffset)
                constraintSet.applyTo(controllerContainer)
            }
        }
        mPopUpCardViewHolder?.enqueue(content)
    }

    override fun addStickers(picUrl: String) {
        // it only can add one sticker
        addBubbleAndStickersView.removeDragView(null)
       val sticker = stickerViewHolder?.loadPic(picUrl)
        addBubbleAndStickersView.addDragView(sticker)
        // send to other
        val json = LiveStickersInfo()
        json.url = picUrl
        json.show = 1
        // Receivers place the sticker at the left edge and halfway down the usable area.
        json.originX = 0f
        json.originY = 0.5f
        val str = mGson.toJson(json)
        sendMsg(str, "stickerMsg", json)
    }

    /**
     * Only the anchor's uid counts. Following marks the record as done and drops the manager, so
     * back no longer shows the follow prompt.
     */
    override fun attentionAnchor(uid: String) {
        if (TextUtils.equals(uid, mAnchorInfo?.uid)) {
            tvAnchorAttention.visibility = View.GONE
            mAnchorInfo?.is_follow_new = 1
            ToastUtil.showToastText(context, "关注成功")
            mFollowDialogManager?.initRecord(mRoomId)
            mFollowDialogManager = null
        }
    }

    override fun checkMsg(msg: String, msgType: String, needCheck: Boolean) {
        // A server check runs only when the app config enables it and the caller asks for it; the
        // approved text returns through the chatData observer.
        if (AppConfigCache.getInstance().appInfo.check_live_msg == 1 && needCheck) {
            mLiveViewModel.sendMessage(mRoomId, msg to msgType)
        } else {
            sendMsg(msg, msgType)
        }
    }

    /**
     * Stops IM delivery to this page, for example when it leaves the screen.
     */
    fun disableMsgListener() {
        mLiveRoom?.setImActive(false)
    }

    override fun forceLeaveRoom() {
        closeLiveRoom()
    }

    /**
     * Results for another room are ignored. A sent message clears the draft and goes through
     * checkMsg as a question or comment, while an unsent one is kept as the draft.
     */
    fun handleActivityResult(roomId: Int, isAsk: Boolean, content: String, send: Boolean) {
        if (roomId != mRoomId) {
            return
        }
        mShowUserDialog = mLiveActionListener?.isPendingShowUserDialog() ?: false
        mIsAsk = isAsk
        RichTextSpans.setDraweeText(tvCommentView, mCommentText)
        if (send) {
            mCommentText = ""
            checkMsg(content, if (isAsk) "questionMsg" else "commentMsg", true)
        } else {
            mCommentText = content
        }
        switchButton.setState(isAsk)
        setUserBottomControllerStyle(false)
    }

    override fun joinLottery(drawInfo: LiveLuckyDrawInfo) {
        mCurrentLotteryInfo = drawInfo
        mAnchorInfo?.let {
            // need_follow 1 loads the anchor with TYPE_GET_FOLLOW, and that observer decides
            // whether to follow first. Without anchor info nothing is sent and the lottery stays
            // stored.
            if (drawInfo.need_follow == 1) {
                mUserInfoViewModel.loadAnchorInfo(it.uid, TYPE_GET_FOLLOW)
            } else {
                sendLotteryMsg()
            }
        }
    }

    /**
     * Returns true when the back press is handled here. An anchor who has started gets a countdown
     * confirm dialog. A viewer gets the follow prompt when the manager allows a repeat; otherwise
     * back proceeds.
     */
    override fun onBackPressed(): Boolean {
        if (mCreateRoom && mLiveStartInfo != null) {
            val finishDialog = Dialog(requireContext(), R.style.Dialog_Fullscreen)
            finishDialog.setContentView(R.layout.dialog_live_finish_confirm)
            finishDialog.setCancelable(false)
            finishDialog.setCanceledOnTouchOutside(false)
            val confirm: TextView = finishDialog.findViewById(R.id.tvConfirmFinish)
            val cancelFinish: TextView = finishDialog.findViewById(R.id.tvCancelFinish)
            // The confirm button has no click action while the countdown runs; ConfirmFinishAction
            // is handed to the countdown instead.
            confirm.setOnClickListener(null)
            CountdownTextTimer.start2(confirm, ConfirmFinishAction(confirm, this, finishDialog))
            cancelFinish.setOnClickListener {
                onBackPressedDismiss(finishDialog, it)
            }
            finishDialog.show()
            return true
        }
        var toShowFollowDialog = false
        // Consuming a repeat also pauses the record while the prompt is shown.
        if (mFollowDialogManager?.tryConsumeRepeat(mRoomId) == true) {
            toShowFollowDialog = true
            mFollowDialogManager?.pauseRecord(mRoomId)
        }

        if (toShowFollowDialog && null != mAnchorInfo) {
            //需要弹出关注窗口，则直接不走关闭窗口流程了
            showFollowDialog(requireContext(), popInfo, mAnchorInfo!!, onFollowUserDialogClickListener)
        }
        return toShowFollowDialog
    }

    /**
     * An entering anchor with an identifier triggers a refresh of the room detail.
     */
    override fun onAnchorEnter(info: LiveIMUserInfo?) {
        info?.run {
            if (!TextUtils.isEmpty(identifier)) {
                mLiveViewModel.fetchLiveDetailRefresh(mRoomId)
            }
        }
    }

    /**
     * Only the anchor side reacts, by dropping the link when the linked peer leaves.
     */
    override fun onAnchorExit(info: LiveIMUserInfo?) {
        info?.run {
            if (!TextUtils.isEmpty(identifier)) {
                if (mCreateRoom) {
                    disconnectLinkMic()
                }
            }
        }
    }

    /**
     * Event strings are the more dialog's item labels. The beauty label ending in 关 turns beauty
     * on and the one ending in 开 turns it off.
     */
    override fun moreAction(event: String) {
        when (event) {
            "抽奖" -> {
                // Only the anchor and admins can open the lottery dialog.
                if (mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo)) {
                    val fragment = StartLotteryDialog.create(mRoomId, mLiveLotteryTip)
                    fragment.show(childFragmentManager, StartLotteryDialog::class.java.simpleName)
                }
            }
            "美颜(关)" -> {
                setEnableBeauty(true)
            }
            "美颜(开)" -> {
                setEnableBeauty(false)
            }
            "分享" -> {
                mShareInfo?.run {
                    val fragment = ShareBoardDialog.newInstance(ShareInfoWithAna().apply {
                        this.shareInfo = this@run
                    }, null, null, false, false)
                    fragment.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
            }
            "贴纸" -> {
                // While no sticker names are known, the names are fetched instead of opening the
                // dialog.
                if (mStickersList.isEmpty()) {
                    mLiveViewModel.fetchStickerNames()
                } else {
                    StickersDialog.create(mStickersList).show(childFragmentManager, StickersDialog::class.java.simpleName)
                }
            }
            "连线" -> {
                // A new link starts only when none is running, none is pending and the viewer may
                // link; permissions are checked first.
                if (!mIsLinking && mEnableLinkMic && mUserCanLinkMic) {
                    checkPermissions(true)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A viewer page that is not the host's current room ignores the change; the anchor always
        // handles it.
        if (!mCreateRoom && mLiveActionListener?.currentRoomId != mRoomId) {
            return
        }
        if (mCreateRoom) {
            mLiveRoom?.setOrientation(activity)
        }
        val nowPortraitFlag = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // A resumed viewer restarts the player for the new size and moves the bubble start 500 ms
        // later, after the relayout.
        if (!mCreateRoom && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            bubbleView?.postDelayed({ updateBubbleStartX(this@LiveFragment) }, 500)
            mLiveRoom?.stopPlayer()
            reInitPlayer()
        }
        //根据横竖屏调整布局
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainLayout)
        // Portrait and landscape use different guideline percentages, and the banner is pinned to
        // the left or to the right.
        if (nowPortraitFlag) {
            constraintSet.setGuidelinePercent(R.id.guideline_top, 0.65f)
            constraintSet.setGuidelinePercent(R.id.guideline_right, 0.75f)
            constraintSet.setGuidelinePercent(R.id.guideline_w1, 0.45f)
            constraintSet.setGuidelinePercent(R.id.guideline_w2, 0.45f)
            constraintSet.setGuidelinePercent(R.id.guideLiveH, 0.65f)
            constraintSet.setGuidelinePercent(R.id.guideLineW, 0.75f)
            constraintSet.connect(R.id.ivBanner, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(R.id.ivBanner, ConstraintSet.RIGHT, ConstraintSet.UNSET, ConstraintSet.RIGHT)
        } else {
            constraintSet.setGuidelinePercent(R.id.guideline_top, 0.1f)
            constraintSet.setGuidelinePercent(R.id.guideline_right, 0.8f)
            constraintSet.setGuidelinePercent(R.id.guideline_w1, 0.4f)
            constraintSet.setGuidelinePercent(R.id.guideline_w2, 0.75f)
            constraintSet.setGuidelinePercent(R.id.guideLiveH, 0.4f)
            constraintSet.setGuidelinePercent(R.id.guideLineW, 0.33f)
            constraintSet.connect(R.id.ivBanner, ConstraintSet.LEFT, ConstraintSet.UNSET, ConstraintSet.LEFT)
            constraintSet.connect(R.id.ivBanner, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }

        constraintSet.applyTo(mainLayout)
        // The comment box or question list is bounded by the chest button in portrait and by a
        // guideline in landscape.
        val controllerSet = ConstraintSet()
        controllerSet.clone(controllerContainer)
        if (nowPortraitFlag) {
            if (mCreateRoom) {
                controllerSet.connect(R.id.vQuestionList, ConstraintSet.RIGHT, R.id.ivAnchorTreasureChest, ConstraintSet.LEFT)
            } else {
                controllerSet.connect(R.id.tvCommentView, ConstraintSet.RIGHT, R.id.ivUserTreasureChest, ConstraintSet.LEFT)
            }
        } else {
            if (mCreateRoom) {
                controllerSet.connect(R.id.vQuestionList, ConstraintSet.RIGHT, R.id.guideLineQuestionList, ConstraintSet.RIGHT)

            } else {
                controllerSet.connect(R.id.tvCommentView, ConstraintSet.RIGHT, R.id.guideLineComment, ConstraintSet.RIGHT)
            }
        }
        controllerSet.applyTo(controllerContainer)

        val rightTop = vTime.layoutParams as RelativeLayout.LayoutParams
        if (nowPortraitFlag) {
            rightTop.removeRule(RelativeLayout.CENTER_VERTICAL)
            // The margin scales with the size of 1 dp, so 220 means 220 dp. CENTER_VERTICAL is removed
            // only in portrait.
            rightTop.topMargin = 220 * DisplayUtils.dipToPx(requireContext(), 1f)
        } else {
            // In landscape the time view keeps its centering rule and gets a 100 dp top margin.
            rightTop.topMargin = 100 * DisplayUtils.dipToPx(requireContext(), 1f)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement LiveActionListener leave it null, and every call through it
        // is skipped.
        mLiveActionListener = if (context is LiveActionListener) {
            context
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Without arguments, the room id stays -1 and the fragment acts as a viewer.
            mRoomId = bundle.getInt("args_config", -1)
            mCreateRoom = bundle.getBoolean("args_create_room")
            mFromAnalysisInfo = bundle.getParcelable("args_ana")
        }
    }

    /**
     * Order matters: the timer stops and the room is left while views still exist, then dialogs,
     * holders and the shake are released. The handler is cleared last so that queued work does not
     * run.
     */
    override fun onDestroyView() {
        mLotteryTimer?.cancel()
        forceLeaveRoom()
        mIsDestroy = true
        videoView.onDestroy()
        mLinkMicDialog?.dismiss()
        mLinkMicDialog = null
        mWaitLinkMicDialog?.dismiss()
        mWaitLinkMicDialog = null
        mLiveActionListener = null
        mForbiddenCallback = null
        mPopUpCardViewHolder?.destroy()
        mQuestionViewHolder?.destroy()
        mStickerViewHolder?.clear()
        if (!mCreateRoom) {
            if (checkCardEffective(mChestInfo)) {
                mShakeAnimation.cancel()
                mShakeAnimation.removeAllUpdateListeners()
            }
        }
        // Only the anchor releases the shared IM and player helper.
        if (mCreateRoom) {
            IMMessageMgr.releaseIM()
            LiveRoomInternal.PLAYER_HELPER.stopAndRelease()
        }
        mChatHandler?.removeCallbacksAndMessages(null)
        mChatHandler = null
        mFollowDialogManager = null
        super.onDestroyView()
    }

    override fun onError(errCode: Int, errInfo: String?, msg: Bundle?) {
        // For a viewer, -2301 refreshes the look-back list and stops the link without resetting
        // the button. -7 is ignored. Any other code stops an active link and exits the room.
        if (!mCreateRoom && errCode == -2301) {
            mLiveViewModel.fetchLookBackList(mRoomId)
            stopLinkMic(false)
        } else if (errCode != -7) {
            if (mIsLinking) {
                stopLinkMic()
            }
            mLiveRoom?.exitRoom(null)
        }
    }

    override fun onForbidden(identifier: String, userInfo: HZUserInfo?, forbidClick: Boolean, forbiddenCallback: ((Boolean) -> Unit?)?) {
        // The callback is kept for the mute result that onRecvForbidden delivers.
        mForbiddenCallback = forbiddenCallback
        // A mute from a chat message needs confirmation; one from elsewhere is applied right away.
        if (forbidClick) {
            //如果点击消息中的禁言，需要二次确认
            val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("确定禁言此用户？禁言后该用户无法在您的直播中留言？")
                    .setNegativeButton(R.string.alert_no) { dialog1, which ->
                        onForbiddenCancel(dialog1, which)
                    }
                    .setPositiveButton(R.string.alert_yes) { dialog1, which ->
                        onForbiddenConfirm(this@LiveFragment, identifier, dialog1, which)
                    }
                    .setCancelable(false)
                    .create()
            dialog.show()
        } else {
            //否则直接禁言
            mLiveRoom?.forbidIdentifier(identifier)
        }
    }

    /**
     * Marks login done and retries the group join, which may have been waiting for it.
     */
    fun loginSuccess() {
        mIMLoginSuccess = true
        joinIMGroup()
    }

    /**
     * Login failure only clears the flag and hides the loading screen; a later login can succeed.
     */
    fun loginError(errorCode: Int, errorInfo: String) {
        mIMLoginSuccess = false
        loadingView?.loadingComplete()
    }

    /**
     * Being kicked ends the link without resetting the button.
     */
    override fun onKickoutJoinAnchor() {
        stopLinkMic(false)
    }

    override fun onPause() {
        super.onPause()
        // While the comment screen is up nothing is paused, so audio and video keep playing behind
        // it.
        if (!mHasKeyboard) {
            if (!mCreateRoom) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (mAudioFocusRequest != null) {
                        audioManager?.abandonAudioFocusRequest(mAudioFocusRequest!!)
                    }
                } else {
                    audioManager?.abandonAudioFocus(mOnAudioFocusChangeListener)
                }
            }
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // A stream attached to a floating player keeps running.
            if (!mPlayHasAttachFloat) { mLiveRoom?.pauseStream() }
            mLinkMicViewHolder?.pause()
        }
    }

    override fun onRecvForbidden(isForbidden: Boolean, reason: String?) {
        // Passes the mute result to the callback stored by onForbidden.
        mForbiddenCallback?.invoke(isForbidden)
    }

    override fun onRecvForbiddenError() {
        ToastUtil.showToastText(context, "操作失败，请重新进入直播间")
    }

    override fun onRecvGroupMembers(list: List<LiveChatInfo>?) {
        // Ignored once the activity is finishing. A null list skips the rebuild but still runs the
        // self-placement below.
        if (activity != null && activity?.isFinishing != true) {
            if (list != null) {
                val members = ArrayList<LiveChatInfo>().apply {
                    addAll(list)
                }
                var pos = -1
                // The anchor removes itself from the list, while a viewer removes the anchor; only
                // the last match is removed.
                members.forEachIndexed { index, item ->
                    if (mCreateRoom) {
                        if (isCurrentUser(item.uid)) { pos = index }
                    } else {
                        if (TextUtils.equals(item.uid, mAnchorInfo?.uid)) { pos = index }
                    }
                }
                if (pos >= 0) { members.removeAt(pos) }
                mAudienceList.clear()
                // At most 10 members are kept, for example the first 10 of 25.
                if (members.size <= 10) {
                    mAudienceList.addAll(members)
                } else {
                    mAudienceList.addAll(members.subList(0, 10))
                }
            }
            if (!mCreateRoom) {
                var selfPos = -1
                mAudienceList.forEachIndexed { index, item ->
                    if (isCurrentUser(item.uid)) { selfPos = index }
                }
                // A viewer is moved to the front when found later in the list. When absent, they
                // are inserted at the front and the list is trimmed back to 10; at index 0 nothing
                // changes.
                if (selfPos > 0) {
                    val selfInfo = mAudienceList.removeAt(selfPos)
                    selfInfo.uid = mIMUserInfo?.uid
                    mAudienceList.add(0, selfInfo)
                } else if (selfPos == -1) {
                    val selfInfo = LiveChatInfo().apply {
                        avatar = mIMUserInfo?.avatar
                        uid = mIMUserInfo?.uid
                        identifier = mIMUserInfo?.identifier
                    }
                    mAudienceList.add(0, selfInfo)
                    if (mAudienceList.size > 10) { mAudienceList.removeAt(mAudienceList.size - 1) }
                }
            }
            mAudienceAdapter.notifyDataSetChanged()
        }
    }

    override fun onRecvManagerMsg(info: LiveCommonJson.ManagerInfo?) {
        if (info == null) { return }

        // hotnum carries the count as text. Text that does not parse stays -1 and is ignored.
        if (info.type == "hotnum") {
            var msg = -1
            try {
                msg = info.msg.toInt()
            } catch (e: Exception) {
            }

            if (msg >= 0) { showHotNum(msg) }
        } else if (info.type == "lotteryList") {
            try {
                val lotteryInfo = mGson.fromJson(info.msg, LiveLotteryDrawInfo::class.java)
                val dialog = FinishLotteryDialog.newInstance(mRoomId, lotteryInfo)
                // A finished lottery dialog waits in mPendingDialog when the view is not resumed.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    dialog.show(childFragmentManager, FinishLotteryDialog::class.java.simpleName)
                } else {
                    mPendingDialog = dialog
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onRecvRoomTextMsg(
        groupId: String?, identifier: String?, uid: String?, nick: String?,
        avatar: String?, type: String?, info: LiveCommonJson.UserInfo?
    ) {
        // Unknown or empty types are dropped before anything is built.
        if (!checkType(type)) { return }

        val chatInfo = LiveChatInfo().apply {
            this.nick = nick
            this.uid = uid
            this.avatar = avatar
            this.identifier = identifier
            this.type = type
            this.content = info?.msg
        }

        if (TextUtils.equals(type, "questionMsg")) {
            addImQuestion(chatInfo)
        } else if (TextUtils.equals(type, "enterMsg")) {
            // The anchor lifts the mute on an entering admin whose identifier is in the start
            // info's admin list.
            if (mCreateRoom) {
                var adminId = ""
                mLiveStartInfo?.admin_info?.forEachIndexed { _, item ->
                    if (TextUtils.equals(item.identifier, identifier)) {
                        adminId = identifier ?: ""
                    }
                }
                if (!TextUtils.isEmpty(adminId)) {
                    mLiveRoom?.unforbidIdentifier(adminId)
                }
            }
            addImMsg(chatInfo)
            addAudience(chatInfo)
            // Each entry pushes the audience refresh back to 3 seconds from now.
            mChatHandler?.removeCallbacks(mAudienceRunnable)
            mChatHandler?.postDelayed(mAudienceRunnable, 3000)
        } else if (TextUtils.equals(type, "followMsg")) {
            addBubbleRandom()
            addImMsg(chatInfo)
        } else if (TextUtils.equals(type, "likeMsg")) {
            // Every like adds 5 bubbles, but the chat shows it only when firstSend is 1.
            bubbleView.addBubble(5)
            if (info != null && info.firstSend == 1) {
                chatInfo.showLikeMsg = true
                addImMsg(chatInfo)
            }
        } else if (TextUtils.equals(type, "cardMsg")) {
            try {
                // Card data is handed to the host; malformed JSON is dropped.
                mLiveActionListener?.getCardContentInfo(mRoomId, mGson.fromJson(info?.info, LiveCardInfo::class.java), true)
            } catch (e: JsonSyntaxException) {
            }
        } else if (TextUtils.equals(type, "drawMsg")) {
            try {
                val lotteryInfo = mGson.fromJson(info?.info, LiveLuckyDrawInfo::class.java)
                // Only viewers get the join dialog, held as pending when not resumed, but both
                // roles start the countdown, which itself runs only for the anchor and admins.
                if (!mCreateRoom) {
                    val dialog = JoinLotteryDialog.newInstance(mRoomId, lotteryInfo)
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        dialog.show(childFragmentManager, JoinLotteryDialog::class.java.simpleName)
                    } else {
                        mPendingDialog = dialog
                    }
                }
                startLotteryCountDown(lotteryInfo)
            } catch (e: Exception) {
            }
        } else if (TextUtils.equals(type, "stickerMsg")) {
            try {
                // Malformed sticker data is dropped.
                val stickerInfo = mGson.fromJson(info?.info, LiveStickersInfo::class.java)
                showStickers(stickerInfo)
            } catch (e: Exception) {
            }
        } else {
            addImMsg(chatInfo)
        }
    }

    override fun onRequestJoinAnchor(info: LiveIMUserInfo?, groupId: String?) {
        // Only the anchor handles requests, only with an identifier, and only from the uid named
        // lianmai_uid in the start info.
        if (!mCreateRoom) { return }

        if (info == null || TextUtils.isEmpty(info.identifier)) { return }

        if (!TextUtils.equals(info.uid, mLiveStartInfo?.lianmai_uid)) { return }

        // A second request while a dialog is open is refused automatically.
        if (mPendingLinkMicReq) {
            mLiveRoom?.respondJoinAnchor(info.identifier, false, "主播拒绝连线")
        } else {
            mChatHandler?.post {
                showLinkMicRequest(this, info)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on while the room is resumed; onPause clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!mHasKeyboard) {
            if (!mCreateRoom) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The focus request is built once, with a no-op change listener, and reused.
                    if (mAudioFocusRequest == null) {
                        val attributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                        mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener { }
                            .build()
                    }
                    audioManager?.requestAudioFocus(mAudioFocusRequest!!)
                } else {
                    audioManager?.requestAudioFocus(
                        mOnAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            }
            mLiveRoom?.resumeStream()
            mLinkMicViewHolder?.resume()
        }
        // Cleared here, so the next pause after returning from the comment screen behaves
        // normally.
        mHasKeyboard = false
        // A dialog that arrived while paused is shown now and then forgotten.
        if (mPendingDialog != null) {
            mPendingDialog?.show(childFragmentManager, mPendingDialog!!.javaClass.simpleName)
        }
        mPendingDialog = null
    }

    override fun onRoomDestroy(groupId: String?) {
        // A null group is ignored. Only this room's own group resets the orientation.
        if (groupId == null) { return }

        if (TextUtils.equals(groupId, mIMGroupId)) { setPortrait() }

        // The anchor reports only its own group, while a viewer reports any group it is told
        // about.
        if (mCreateRoom) {
            if (TextUtils.equals(groupId, mIMGroupId)) {
                mLiveActionListener?.onLiveFinish(mCreateRoom, mAnchorInfo, groupId)
            }
        } else {
            mLiveActionListener?.onLiveFinish(mCreateRoom, mAnchorInfo, groupId)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends any running link.
        if (mIsLinking) {
            stopLinkMic(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views first, then the live room, then observers, because the observers use both.
        initView(view)
        initializeLiveRoom()
        bindViewModel()

        mChatHandler = Handler()

        // The anchor shows the agreement text and start button, checks permissions, binds its own
        // info and fetches the detail. A viewer fetches the detail and starts the IM login.
        if (mCreateRoom) {
            mStartPlayLive = true
            tvLiveProtocol.visibility = View.VISIBLE
            tvLiveProtocol.movementMethod = LinkMovementMethod.getInstance()
            // The clickable span covers only the bracketed agreement name, found by indexOf.
            val text = "开始直播即同意 《直播协议》"
            tvLiveProtocol.text = SpannableStringBuilder(text).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            RouteNavigator.toWeb("", AppConstants.liveProtocolUrl)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            context?.run {
                                ds.isUnderlineText = false
                                ds.color = ContextCompat.getColor(this, R.color.live_blue_color)
                            }
                        }
                    }, text.indexOf("《直播协议》"), text.indexOf("《直播协议》") + "《直播协议》".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ivStartLive.visibility = View.VISIBLE
            // The start button is throttled to once per 3 seconds and does nothing until anchor
            // info and a group id exist.
            ivStartLive.clicks().throttleFirst(3, TimeUnit.SECONDS)
                .subscribe {
                    if (mAnchorInfo == null || TextUtils.isEmpty(mIMGroupId)) { return@subscribe }

                    showStartLiveDialog(this, it)
                }
            checkPermissions(false)
            initAnchorBottomController()
            initAnchorInfo(currentUserInfo())
            mLiveViewModel.fetchLiveDetailSecondary(mRoomId)
        } else {
            tvLiveProtocol.visibility = View.GONE
            ivStartLive.visibility = View.GONE
            initUserBottomController()

            mLiveViewModel.fetchLiveDetailSecondary(mRoomId)
            loginIM()
        }
        tvUnRead.visibility = View.GONE
        // Tapping the unread label jumps to the newest message; the scroll listener then recounts.
        tvUnRead.setOnClickListener {
            tvUnRead.visibility = View.GONE
            chatListView.scrollToPosition(0)
        }
        // The no-argument initView sets up the lists and controls on the views just bound.
        initView()
    }

    /**
     * Starts playback with getPlayUrl, so a linked viewer plays the accelerated URL, then
     * re-registers this listener and marks the player as not floating.
     */
    override fun reInitPlayer() {
        mLiveRoom?.run {
            this.startPlay(this@LiveFragment.videoView, this@LiveFragment.getPlayUrl(), mIsFullScreen, mIsPortrait)
            this.setListener(this@LiveFragment)
        }
        setPlayHasAttachFloat(false)
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

    override fun onAudienceEnter(info: LiveIMUserInfo?) {
    }

    override fun onAudienceExit(info: LiveIMUserInfo?) {
    }

    override fun sendCardMsg(cardInfo: LiveCardInfo, info: ContentInfo) {
        // The card info is sent as JSON; the ContentInfo rides along as the callback payload.
        sendMsg(mGson.toJson(cardInfo), "cardMsg", info)
    }

    override fun onRecvRoomCustomMsg(
        user_id: String?,
        imUserId: String?,
        id: String?,
        time: String?,
        desc: String?,
        extras: String?,
    ) {
    }

    override fun onWarning(code: Int, msg: String?, extras: Bundle?) {
    }

    override fun onDebugLog(msg: String?) {
    }

    override fun setPlayHasAttachFloat(has: Boolean) {
        // onPause reads this to decide whether to pause the stream.
        mPlayHasAttachFloat = has
    }

    /**
     * The first call fetches the anchor's full info with TYPE_GET_INFO, and that observer sets the
     * loaded flag and calls back here. Later calls pause the follow record and open the dialog.
     */
    fun showAnchorDialog() {
        mAnchorInfo?.let {
            if (mInitCompletedAnchorInfo) {
                mFollowDialogManager?.pauseRecord(mRoomId)
                showFollowOnlyDialog(requireContext(), popInfo, it, onFollowUserDialogClickListener)
            } else {
                mUserInfoViewModel.loadAnchorInfo(it.uid, TYPE_GET_INFO)
            }
        }
    }

    fun showKeyBoard(info: RoomSizeEvent) {
        // Keyboard events for other rooms, or for the anchor, are ignored.
        if (info.roomId == mRoomId && !mCreateRoom) {
            setUserBottomControllerStyle(true, info.height)
        }
    }

    override fun startLottery(lotteryInfo: LiveLuckyDrawInfo) {
        mLiveViewModel.submitLuckyDraw(mRoomId, lotteryInfo)
    }

    /**
     * Marks the page as playing. Unless it is the first page, it finishes whatever setup is
     * missing: a joined room refetches both details, a ready one joins, and missing pieces are
     * fetched or logged in. It then plays when a URL is known, activates IM and starts the follow
     * record.
     */
    fun startPlayLive(isFirst: Boolean, dialogManager: FollowDialogManager) {
        mStartPlayLive = true
        this.mIsFirst = isFirst
        if (!isFirst) {
            // With both setup and login done, a joined room refreshes, and joinIMGroup returns
            // early when already joined.
            if (mLiveRoomGenerateSuccess && mIMLoginSuccess) {
                if (mIMJoinSuccess) {
                    mPendingDialog = null
                    mLiveViewModel.fetchLiveDetailSecondary(mRoomId)
                    mLiveViewModel.fetchLiveDetailRefresh(mRoomId)
                }
                joinIMGroup()
            } else {
                if (!mLiveRoomGenerateSuccess) {
                    mLiveViewModel.fetchLiveDetailSecondary(mRoomId)
                }
                if (!mIMLoginSuccess) {
                    loginIM()
                }
            }
        }
        // playUrl is getPlayUrl, which stays empty until a live detail has arrived.
        if (!TextUtils.isEmpty(playUrl)) {
            reInitPlayer()
        }
        mLiveRoom?.setImActive(true)
        mFollowDialogManager = dialogManager
        startRecord()
    }

    /**
     * ----------------------------------------------- view init -----------------------------------------------
     */
    private fun initView() {
        // Like bubbles are turned off for the anchor.
        addBubbleView.setEnabledBubble(!mCreateRoom)
        ivLevel.visibility = View.GONE
        val layoutManager = LinearLayoutManager(chatListView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // With reverseLayout, position 0 is the newest message and sits at the bottom.
        layoutManager.reverseLayout = true
        chatListView.layoutManager = layoutManager
        chatListView.adapter = mLiveAdapter
        mCommentPool?.let {
            chatListView.setRecycledViewPool(it)
        }
        chatListView.addItemDecoration(
            RecyclerViewMask(
                DisplayUtils.dipToPx(
                    chatListView.context,
                    24f
                ), 4
            )
        )
        chatListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                // Worked example: first visible row 5 with an enter message gives 4, and the count
                // never drops below its current value until position 0 is reached.
                mUnReadCount = when (firstItem) {
                    0 -> {
                        0
                    }
                    else -> {
                        (firstItem - if (mHasEnterMsg) 1 else 0).coerceAtLeast(mUnReadCount)
                    }
                }
                updateUnRead()
            }
        })
        val controllerConstraintSet = ConstraintSet()
        controllerConstraintSet.clone(controllerContainer)
        // The card container starts hidden.
        controllerConstraintSet.setVisibility(R.id.clCard, View.GONE)
        controllerConstraintSet.applyTo(controllerContainer)
        if (mCreateRoom) {
            addBubbleView.visibility = View.GONE
            addBubbleView.setOnClickListener(null)
        } else {
            addBubbleView.visibility = View.VISIBLE
            addBubbleView.setOnClickListener { onLikeClicked(this, it) }
        }
        val audienceManager = LinearLayoutManager(rvAudience.context)
        audienceManager.orientation = LinearLayoutManager.HORIZONTAL
        rvAudience.layoutManager = audienceManager
        rvAudience.adapter = mAudienceAdapter
        mAudiencePool?.let {
            rvAudience.setRecycledViewPool(it)
        }
        rvAudience.addItemDecoration(
            RecyclerViewMask(
                DisplayUtils.dipToPx(
                    rvAudience.context,
                    32f
                ), 3
            )
        )

        // The header sits below the status bar with an extra 4 dp.
        val mainLayoutSet = ConstraintSet()
        mainLayoutSet.clone(mainLayout)
        mainLayoutSet.setMargin(
            R.id.liveAnchorLayout,
            ConstraintSet.TOP,
            DisplayUtils.getStatusBarHeight() + DisplayUtils.dipToPx(context, 4f),
        )
        mainLayoutSet.applyTo(mainLayout)
        ivBack.setOnClickListener {
            KeyboardUtils.hideSoftInput(activity)
            onBackClicked(this, it)
        }

        if (!mCreateRoom) {
            loadingView?.showLoadingFullScreen()
        }
    }

    override fun getFragmentLayout(): Int {
        // Layout inflated for this fragment by the base class.
        return R.layout.fragment_live_room_chat
    }
}
