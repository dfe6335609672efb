package com.lorroro.m.ui.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveCardInfo
import com.entity.LiveDetailInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLuckyDrawInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.alvolia.commonui.widget.FollowBubbleView
import com.alvolia.commonui.widget.TextSwitchButtonView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.event.RoomSizeEvent
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.HHzLiveVideoView
import com.lorroro.m.ui.live.view.RecyclerViewMask
import com.lorroro.m.widget.AvatarWithIconView
import com.lorroro.m.widget.BubbleView
import com.lorroro.m.widget.DragLayout
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.AdaptViewPager2RecyclerView
import com.noober.background.view.BLTextView
import kotlin.ranges.coerceAtLeast

class LiveFragment :
    BaseLifeCycleSupportFragment(),
    LiveRoomListener,
    PageConnectListener {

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
    private var mAnchorInfo: HZUserInfo? = null
    private var mAudiencePool: RecyclerView.RecycledViewPool? = null
    private var mCommentPool: RecyclerView.RecycledViewPool? = null
    private var mCreateRoom: Boolean = false
    private var mFollowDialogManager: FollowDialogManager? = null
    private var mHasEnterMsg: Boolean = false
    private var mIMJoinSuccess: Boolean = false
    private var mIMLoginSuccess: Boolean = false
    private var mInitCompletedAnchorInfo: Boolean = false
    private var mLiveRoom: LiveRoomInternal? = null
    private var mLiveRoomGenerateSuccess: Boolean = false
    private var mPendingDialog: DialogFragment? = null
    private var mPlayHasAttachFloat: Boolean = false
    private var mUnReadCount: Int = 0
    lateinit var mainLayout: ConstraintLayout
    private var popInfo: LiveDetailInfo.PopInfo? = null
    lateinit var questionStub: View
    lateinit var rvAudience: RecyclerView
    lateinit var switchButton: TextSwitchButtonView
    lateinit var tipStub: View
    lateinit var tvAnchorAttention: TextView
    lateinit var tvAnchorDesc: TextView
    lateinit var tvAnchorName: TextView
    lateinit var tvCommentView: SimpleDraweeSpanTextView
    lateinit var tvDeleteStickers: BLTextView
    lateinit var tvLiveHot: TextView
    lateinit var tvLiveProtocol: TextView
    lateinit var tvUnRead: BLTextView
    lateinit var tvWaitDesc: TextView
    lateinit var tvWaitRetry: TextView
    lateinit var vError: View
    lateinit var vQuestionList: View
    lateinit var vTime: ImageView
    lateinit var videoView: HHzLiveVideoView
    private var mRoomId = -1

    override fun onSizeChanged(width: Int, height: Int) {
    }

    override fun onAudienceEnter(info: LiveIMUserInfo?) {
    }

    override fun onAudienceExit(info: LiveIMUserInfo?) {
    }

    override fun sendCardMsg(cardInfo: LiveCardInfo, info: ContentInfo) {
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
        mPlayHasAttachFloat = has
    }

    fun showAnchorDialog() {
        // Does nothing until anchor info exists. If that info is not fully loaded yet, it is
        // requested instead of showing the dialog.
        mAnchorInfo?.let {
            if (mInitCompletedAnchorInfo) {
                // Recording is paused while the follow dialog is open;
                // onFollowUserDialogClickListener resumes it on dismiss.
                mFollowDialogManager?.pauseRecord(mRoomId)
                showFollowOnlyDialog(requireContext(), popInfo, it, onFollowUserDialogClickListener)
            } else {
                mUserInfoViewModel.requestUserInfo(it.uid, 1)
            }
        }
    }

    fun showKeyBoard(info: RoomSizeEvent) {
        // Applies only to this room and only for viewers; the room creator's controller layout is
        // left alone.
        if (info.roomId == mRoomId && !mCreateRoom) {
            setUserBottomControllerStyle(true, info.height)
        }
    }

    override fun startLottery(lotteryInfo: LiveLuckyDrawInfo) {
        mLiveViewModel.startLottery(mRoomId, lotteryInfo)
    }

    private var mStartPlayLive: Boolean = false
    /**
     * Marks playback as started. On a later entry (not first), only the missing steps run:
     * whichever of room generation and IM login has not succeeded is retried; when both have, the
     * IM group is joined again.
     */
    fun startPlayLive(isFirst: Boolean, dialogManager: FollowDialogManager) {
        mStartPlayLive = true
        this.mIsFirst = isFirst
        if (!isFirst) {
            if (mLiveRoomGenerateSuccess && mIMLoginSuccess) {
                // Room info and state are refreshed only if the IM group was already joined, and
                // the pending dialog is dropped first.
                if (mIMJoinSuccess) {
                    mPendingDialog = null
                    mLiveViewModel.refreshRoomInfo(mRoomId)
                    mLiveViewModel.refreshRoomState(mRoomId)
                }
                joinIMGroup()
            } else {
                if (!mLiveRoomGenerateSuccess) {
                    mLiveViewModel.generateLiveRoom(mRoomId)
                }
                if (!mIMLoginSuccess) {
                    loginIM()
                }
            }
        }
        // The player is rebuilt only when a play URL exists; with an empty one playback is left
        // alone.
        if (!TextUtils.isEmpty(playUrl)) {
            reInitPlayer()
        }
        mLiveRoom?.setImActive(true)
        // The dialog manager must be set before recording starts, since showAnchorDialog and the
        // dismiss listener pause and resume through it.
        mFollowDialogManager = dialogManager
        startRecord()
    }

    /**
     * ----------------------------------------------- view init -----------------------------------------------
     */
    private fun initView() {
        addBubbleView.setEnabledBubble(!mCreateRoom)
        ivLevel.visibility = View.GONE
        val layoutManager = LinearLayoutManager(chatListView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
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
                // With reverseLayout the newest message is at position 0, so seeing position 0
                // means nothing is unread. Otherwise the count is the first visible position,
                // minus one when an enter message occupies a slot, and it never drops below the
                // current count. Example: firstItem 5 with an enter message gives 4; if the count
                // was already 6 it stays 6.
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
                val firstItem = layoutManager.findFirstVisibleItemPosition()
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
        // The card area starts hidden; changes go through a ConstraintSet cloned from the current
        // layout so the other constraints are kept.
        val controllerConstraintSet = ConstraintSet()
        controllerConstraintSet.clone(controllerContainer)
        controllerConstraintSet.setVisibility(R.id.clCard, View.GONE)
        controllerConstraintSet.applyTo(controllerContainer)
        if (mCreateRoom) {
            addBubbleView.visibility = View.GONE
            addBubbleView.setOnClickListener(null)
        } else {
            addBubbleView.visibility = View.VISIBLE
            addBubbleView.setOnClickListener {
                // The parent may be either wrapper type; under any other parent the click does
                // nothing.
                val fragment = (parentFragment as? OnlinePreviewWrapLiveFragment)
                    ?: (parentFragment as? LiveContainerFragment)
                fragment?.onClickUserSelf()
            }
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

        val mainLayoutSet = ConstraintSet()
        mainLayoutSet.clone(mainLayout)
        // Pushes the anchor bar below the status bar, plus a 4dp gap.
        mainLayoutSet.setMargin(
            R.id.liveAnchorLayout,
            ConstraintSet.TOP,
            DisplayUtils.getStatusBarHeight() + DisplayUtils.dipToPx(context, 4f),
        )
        mainLayoutSet.applyTo(mainLayout)
        ivBack.setOnClickListener {
            // The keyboard is hidden before leaving so it does not stay up over the next screen.
            hideInputMethod()
            exit()
        }

        // The full-screen loader is shown only to viewers, not to the room creator.
        if (!mCreateRoom) {
            loadingView?.showLoadingFullScreen()
        }
    }

    private val onFollowUserDialogClickListener: OnFollowUserDialogClickListener =
        object : OnFollowUserDialogClickListener {
            override fun onDismiss() {
                mFollowDialogManager?.resumeRecord(mRoomId)
            }
        }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_live_room_chat
    }

    private var mIsFirst = true

    companion object {

        fun newInstance(
            mConfig: Int,
            mCreateRoom: Boolean,
            fromAnalysisInfo: FromAnalysisInfo,
            commentPool: RecyclerView.RecycledViewPool? = null,
            audiencePool: RecyclerView.RecycledViewPool? = null,
            anchorInfoListener: View.OnClickListener? = null,
        ): LiveFragment {
            // The view pools are kept in fields, not in the arguments Bundle. After the system
            // recreates the fragment they are null, and initView then keeps each list's own pool.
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
}
