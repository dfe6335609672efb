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

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    /**
     * The colour is resolved lazily through requireContext(), which throws if the fragment is not
     * yet attached. Touch it only once the fragment has a context.
     */
    val mBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.black)
    }
    private val mHalfBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.overlay)
    }

    /**
     * Reads mIsFullScreen and assigns its inverse to isFullScreen, so each click requests the
     * opposite of the current state.
     */
    private val mFullScreenListener = View.OnClickListener {
        isFullScreen = !mIsFullScreen
    }

    private val mChatMsgList = ArrayList<LiveChatInfo>()

    private var mAudioManager: AudioManager? = null
    private var mAudioFocusRequest: AudioFocusRequest? = null

    private val mAudienceList = ArrayList<LiveChatInfo>()
    private var mLiveStartInfo: LiveStartInfo? = null

    /**
     * Starts at -1 until a room id is assigned.
     */
    var mRoomId: Int = -1
    private var mAnchorIdentifier: String = ""
    /**
     * This is a mutable field despite the constant-style name. It stays empty until assigned.
     */
    private var TEXT_DEFAULT_ASK: String = ""
    var mLiveRoom: LiveRoomInternal? = null
    private var mLiveRoomGenerateSuccess: Boolean = false
    /**
     * Both retry budgets start at RETRY_TIME, which is 4.
     */
    private var mCreateRetryTime: Int = RETRY_TIME
    private var mCancelRetryTime: Int = RETRY_TIME
    private var mEnableBeauty: Boolean = false
    private var mEnableLinkMic: Boolean = true
    private var mCreateRoom: Boolean = false
    private var mIsLinking: Boolean = false
    private var mIsFirst: Boolean = false
    private var mIsAsk: Boolean = false

    var mLiveActionListener: LiveActionListener? = null

    private var mCommentPool: RecyclerView.RecycledViewPool? = null
    private var mShareInfo: ApiShareInfo? = null
    private var mCommentText: String = ""
    private var mTitle: String = ""
    /**
     * Scoped to this fragment through ViewModelProvider(this). It survives configuration changes
     * but is not shared with other fragments.
     */
    private val mLiveViewModel by lazy { ViewModelProvider(this).get(LiveViewModel::class.java) }
    private var mCurrentKeyboardHeight: Int = 0
    private var mStartPlayLive: Boolean = false
    private var mIMUserInfo: LiveIMUserInfo? = null
    /**
     * Reading either URL before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayUrl: String
    private lateinit var mAccPlayUrl: String
    private var mIsFullScreen: Boolean = false
    private var mIsPortrait: Boolean = false
    private var mAudiencePool: RecyclerView.RecycledViewPool? = null
    private var mHasEnterMsg: Boolean = false
    private var mLastEnterAudienceTimeMS = 0L
    var mAnchorInfo: HZUserInfo? = null
    private var mPlayDesc: String = ""
    private var mChestInfo: ContentInfo? = null
    private var mUnReadCount: Int = 0
    private var mPoint: Int = 0

    private val mUserInfoViewModel by lazy { ViewModelProvider(this).get(UserInfoViewModel::class.java) }
    private var mPopUpCardViewHolder: PopUpCardViewHolder? = null
    private var mLinkMicViewHolder: LinkMicView? = null
    private var mStickerViewHolder: StickerViewHolder? = null
    private var mQuestionViewHolder: QuestionViewHolder? = null
    private var mTipViewHolder: QuestionViewHolder? = null
    private lateinit var mOnAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
    private val mStickersList by lazy { mutableListOf<LiveStickerVO>() }
    /**
     * Rounds the density to the nearest whole pixel for one dp. For example, density 2.75 gives
     * 3.25, which truncates to 3, and density 1.5 gives 2. Because it is lazy and reads resources,
     * the first access must come after the fragment is attached.
     */
    private val dp1 by lazy { (resources.displayMetrics.density + 0.5f).toInt() }
    private var popInfo: LiveDetailInfo.PopInfo? = null
    /**
     * These three sizes are read lazily from dimension resources and fixed after the first read.
     * They need an attached fragment just like the colours above.
     */
    private val CARD_MARGIN_BOTTOM by lazy { resources.getDimensionPixelSize(R.dimen.live_card_margin_bottom) }
    private val CARD_MAX_HEIGHT by lazy { resources.getDimensionPixelSize(R.dimen.live_card_max_height) }
    private val RECOMMEND_COMMENT_MAX_HEIGHT by lazy { resources.getDimensionPixelSize(R.dimen.live_recommend_comment_max_height) }
    /**
     * Holds one of the CARD_STATE_* values. It starts at 0, which is CARD_STATE_HIDE.
     */
    private var mCardShowState = 0
    private val mRandom by lazy { Random() }
    private val mGson by lazy { Gson() }
    private var mHasShowChest = false
    private val mShakeAnimation by lazy {
        // Swings from -20 to +20 degrees (SHAKE_ROTATE) around the view's own centre. Each pivot
        // is 0.5 of the view's size. One instance is built on first use and then reused.
        RotateAnimation(
            -SHAKE_ROTATE.toFloat(), SHAKE_ROTATE.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
    }
    private val mShakeAction by lazy { ShakeListenerAction(this) }
    private val mLinkMicAction by lazy { LinkMicClickListenerAction(this) }
    /**
     * Starts false for a freshly created fragment.
     */
    private var mIsDestroy = false
    private lateinit var mCardClickListener: View.OnClickListener
    private lateinit var mCloseLinkMicListener: View.OnClickListener
    private var mShowUserDialog: Boolean = false
    private var mLinkMicDialog: Dialog? = null
    private var mWaitLinkMicDialog: Dialog? = null
    private var mForbiddenCallback: ((Boolean) -> Unit)? = null
    private var mPendingLinkMicReq: Boolean = false
    private lateinit var mAudienceRunnable: Runnable
    private val mCancelMixStreamAction by lazy { CancelMixStreamAction(this) }
    private val mCreateMixStreamAction by lazy { CreateMixStreamAction(this) }
    private var mUserCanLinkMic = false
    private var mCurrentLotteryInfo: LiveLuckyDrawInfo? = null
    private var mLiveLotteryTip: LiveLotteryTip? = null
    private var mLiveLevel: LiveLevel? = null
    private var mLotteryTimer: LotteryCountdown? = null
    var mIMGroupId = ""

    private lateinit var followObserverEntity: DataChangeBinder
    private var mPendingDialog: DialogFragment? = null
    private var mIMLoginSuccess: Boolean = false
    private var mIMJoinSuccess: Boolean = false
    /**
     * Both adapters are built on first access with requireContext(), so the first access must come
     * after attach. They are given the chat and audience list fields declared above.
     */
    private val mLiveAdapter by lazy { LiveAdapter(requireContext(), mChatMsgList) }
    private val mAudienceAdapter by lazy { AudiencesAdapter(requireContext(), mAudienceList) }
    private var mPlayHasAttachFloat: Boolean = false
    private var mClickTimes = 0
    private var mChatHandler: Handler? = null
    var mFollowDialogManager: FollowDialogManager? = null
    private val mRecommendCommentList = ArrayList<String>()
    private var mSendLikeMsgCount: Int = 0
    private var mInitCompletedAnchorInfo: Boolean = false
    private var mHasKeyboard: Boolean = false
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    private lateinit var onFollowUserDialogClickListener: OnFollowUserDialogClickListener
    private lateinit var mPushCallback: LivePushCallback
    private lateinit var mUserClickListener: View.OnClickListener
    lateinit var addBubbleView: FollowBubbleView
    /**
     * Holds nothing until assigned. Its type is Any?, so callers must cast before use.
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
        /**
         * Unread counts above this value are capped at 99.
         */
        const val MAX_UNREAD_COUNT = 99
        /**
         * At most 10.
         */
        private const val MAX_MEMBER_SIZE: Int = 10
        private const val FOBIDDEN_CODE = 10017
        /**
         * 500 between audience refreshes, written in the same *_MS style as
         * mLastEnterAudienceTimeMS.
         */
        private const val REFRESH_AUDIENCE_INTERVAL_MS = 500
        const val RETRY_TIME: Int = 4
        /**
         * The base swing of the chest shake animation, in degrees on each side of zero.
         */
        const val SHAKE_ROTATE = 20
        const val FINAL_SHAKE_ROTATE = 420
        const val START_SHAKE_ROTATE = 60
        /**
         * Each value is written as seconds times 1000: 30000, 10000 and 5000.
         */
        const val SHAKE_CHEST_TIME: Long = 30 * 1000
        const val QUESTION_SHOW_TIME: Long = 10 * 1000
        const val TIP_SHOW_TIME: Long = 5 * 1000
    }

}
