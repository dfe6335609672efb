package com.lorroro.m.ui.live

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLuckyDrawInfo
import com.entity.LiveStickersInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.alvolia.commonui.widget.FollowBubbleView
import com.alvolia.commonui.widget.TextSwitchButtonView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.util.LotteryCountdown
import com.lorroro.m.ui.live.view.LinkMicView
import com.lorroro.m.ui.live.view.PopUpCardViewHolder
import com.lorroro.m.widget.AvatarWithIconView
import com.lorroro.m.widget.BubbleView
import com.lorroro.m.widget.DragLayout
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.AdaptViewPager2RecyclerView
import com.noober.background.view.BLTextView

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    lateinit var addBubbleAndStickersView: DragLayout
    lateinit var addBubbleView: FollowBubbleView
    lateinit var bubbleView: BubbleView
    lateinit var cardStub: ViewStub
    lateinit var chatListView: AdaptViewPager2RecyclerView
    lateinit var clDeleteStickers: ConstraintLayout
    lateinit var controllerContainer: ConstraintLayout
    lateinit var flError: RelativeLayout
    lateinit var guidelineCard: Guideline
    lateinit var ivAnchorAvatar: AvatarWithIconView
    lateinit var ivAnchorTreasureChest: ImageView
    lateinit var ivBack: ImageView
    lateinit var ivBanner: HhzImageView
    lateinit var ivError: HhzImageView
    lateinit var ivFullScreen: ImageView
    lateinit var ivLevel: HhzImageView
    lateinit var ivLike: ImageView
    lateinit var ivMore: ImageView
    lateinit var ivQuestion: View
    lateinit var ivStartLive: ImageView
    lateinit var ivSwitchCamera: ImageView
    lateinit var ivUserFullScreen: ImageView
    lateinit var ivUserMore: ImageView
    lateinit var ivUserTreasureChest: ImageView
    lateinit var linkMicStub: ViewStub
    lateinit var liveAnchorLayout: ConstraintLayout
    lateinit var loadingView: HHZLoadingView
    lateinit var mainLayout: ConstraintLayout
    lateinit var questionStub: View
    lateinit var rvAudience: RecyclerView
    lateinit var switchButton: TextSwitchButtonView
    lateinit var tipStub: View
    lateinit var tvAnchorAttention: TextView
    lateinit var tvAnchorDesc: TextView
    lateinit var tvAnchorName: TextView
    lateinit var tvCommentView: SimpleDraweeSpanTextView
    lateinit var tvDeleteStickers: BLTextView
    lateinit var tvUnRead: BLTextView

    var mLiveRoom: LiveRoomInternal? = null

    var mFollowDialogManager: FollowDialogManager? = null

    var mLiveActionListener: LiveActionListener? = null

    private var mPopUpCardViewHolder: PopUpCardViewHolder? = null
    private var mLinkMicViewHolder: LinkMicView? = null

    private var mAnchorIdentifier: String = ""

    private val mCardClickListener: View.OnClickListener

    private var mCreateRoom: Boolean = false      // 建立房间标志

    var mAnchorInfo: HZUserInfo? = null
    private var mIMUserInfo: LiveIMUserInfo? = null
    var mRoomId: Int = -1                         // 房间号

    private var mEnableLinkMic: Boolean = true
    private var mIsLinking: Boolean = false
    private var mUserCanLinkMic: Boolean = false

    // 0: hidden, 1: fully shown, 2: animating
    private var mCardShowState = 0

    /**
     * While a mic link is active, the alternate URL is played if it is non-empty; otherwise, or
     * when not linking, the regular play URL is used.
     */
    override fun getPlayUrl() = if (mIsLinking && !TextUtils.isEmpty(mAccPlayUrl)) mAccPlayUrl else mPlayUrl

    override fun getPlayDesc() = mPlayDesc

    private var mPlayUrl: String
    private var mAccPlayUrl: String
    private var mPlayDesc: String

    override fun getRoomId(): Int {
        return mRoomId
    }


    fun getOnFollowUserDialogClickListener(): OnFollowUserDialogClickListener {
        return onFollowUserDialogClickListener
    }

    private var mCurrentKeyboardHeight = 0

    private val onFollowUserDialogClickListener: OnFollowUserDialogClickListener

    private var mUnReadCount = 0
    private var mLotteryTimer: LotteryCountdown? = null


    private fun startLotteryCountDown(liveLuckyDrawInfo: LiveLuckyDrawInfo) {
        // Only the room creator or an IM admin runs the lottery countdown, and one timer instance
        // is reused.
        if (mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo)) {
            if (mLotteryTimer == null) {
                mLotteryTimer = LotteryCountdown()
            }
            // choice_time is converted from seconds to milliseconds; 30 becomes 30000.
            mLotteryTimer?.start(liveLuckyDrawInfo.choice_time * 1000L)
        }
    }

    private fun startRecord() {
        // This does nothing once the follow manager has been cleared after a successful follow.
        if (mAnchorInfo != null && mFollowDialogManager != null) {
            if (mAnchorInfo!!.is_follow_new == 0) {  // if not follow
                mFollowDialogManager?.resetRecord(mRoomId)
                mFollowDialogManager?.switchRoom(mRoomId)
            } else {
                mFollowDialogManager?.recordFollowed(mRoomId)
            }
        }
    }

    private fun stopLinkMic(resetButtonState: Boolean = true) {
        // Audience side: link state and flags are reset only for a viewer who is allowed to link.
        if (!mCreateRoom && mUserCanLinkMic) {
            mLiveActionListener?.linkMicStateChanged(false)
            mEnableLinkMic = true
            mIsLinking = false
            mLinkMicViewHolder?.stopLinkMic(mAnchorIdentifier, resetButtonState)
        }

        // Host side: the linked guest is disconnected and then kicked by the anchor identifier.
        if (mCreateRoom && mIsLinking) {
            // 主播
            disconnectLinkMic()
            mLiveRoom?.sendKickout(mAnchorIdentifier)
        }
    }

    private fun updateUnRead() {
        if (mUnReadCount > 0) {
            tvUnRead.visibility = View.VISIBLE
            // The count is capped in the label, so 150 unread messages show as "99+".
            tvUnRead.text = if (mUnReadCount > 99) "99+条新消息" else "${mUnReadCount}条新消息"
        } else {
            tvUnRead.visibility = View.GONE
        }
    }

    override fun addCard(content: ContentInfo?) {
        if (content == null) return
        if (!checkCardEffective(content)) return

        // The ViewStub can be inflated only once, so the holder is created lazily on the first
        // card and reused for every later card.
        if (mPopUpCardViewHolder == null) {
            // Card width is 75% of the screen minus 8 dp; on a 1080 px screen that is 810 px minus
            // 8 × dp1.
            val popUpCardViewWidth = (DisplayUtils.getScreenWidth() * 0.75F - 8 * dp1)
            val lucViewStub = cardStub.inflate()

            mPopUpCardViewHolder = PopUpCardViewHolder(lucViewStub, popUpCardViewWidth, CARD_MAX_HEIGHT.toFloat(),
                mCardClickListener, PopUpCardViewHolder.AnimationChangeListener { progress ->
                mCardShowState = when (progress) {
                    0f -> 0
                    1f -> 1
                    else -> 2
                }
                // The guideline rises with the visible part of the card. At progress 0.5 it sits
                // half of CARD_MAX_HEIGHT above the base margin, plus keyboard height and comment
                // offset.
                guidelineCard.setGuidelineEnd(CARD_MARGIN_BOTTOM + (CARD_MAX_HEIGHT * progress).toInt() + mCurrentKeyboardHeight + commentOffset)
            })

            // 确定ViewStub inflate之后才能知道卡片的View id
            mPopUpCardViewHolder!!.view?.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(controllerContainer)
                // The starting bottom margin uses the same sum as the guideline at progress 0, so
                // the card starts at the same offset the animation begins from.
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
        json.originX = 0f
        json.originY = 0.5f
        val str = mGson.toJson(json)
        sendMsg(str, "stickerMsg", json)
    }

    override fun attentionAnchor(uid: String) {
        // Follow events for other users are ignored, and nothing happens while the anchor info or
        // its uid is null.
        if (TextUtils.equals(uid, mAnchorInfo?.uid)) {
            tvAnchorAttention.visibility = View.GONE
            mAnchorInfo?.is_follow_new = 1
            ToastUtil.showToastText(context, "关注成功")
            mFollowDialogManager?.initRecord(mRoomId)
            // The manager is dropped after the follow is recorded, so later startRecord calls skip
            // follow tracking.
            mFollowDialogManager = null
        }
    }

    override fun checkMsg(msg: String, msgType: String, needCheck: Boolean) {
        // Messages go through the server check only when the app config flag equals 1 and the
        // caller asks for it; otherwise they are sent directly.
        if (AppConfigCache.getInstance().appInfo.check_live_msg == 1 && needCheck) {
            mLiveViewModel.checkLiveMsg(mRoomId, msg to msgType)
        } else {
            sendMsg(msg, msgType)
        }
    }

    fun disableMsgListener() {
        mLiveRoom?.setImActive(false)
    }

    override fun forceLeaveRoom() {
        closeLiveRoom()
    }
}
