package com.lorroro.m.ui.live

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.entity.ApiShareInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveDetailInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLotteryTip
import com.entity.LiveLuckyDrawInfo
import com.entity.LiveStartInfo
import com.entity.ShareInfoWithAna
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.CountdownTextTimer
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.IMMessageMgr
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.util.LotteryCountdown
import com.lorroro.m.ui.live.view.HHzLiveVideoView
import com.lorroro.m.ui.live.view.PopUpCardViewHolder
import com.lorroro.m.ui.live.view.QuestionViewHolder
import com.lorroro.m.ui.live.view.StickerViewHolder
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.m.widget.BubbleView
import com.lorroro.m.widget.imageView.HhzImageView
import com.noober.background.view.BLTextView

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    private var mStickerViewHolder: StickerViewHolder? = null
    private var mQuestionViewHolder: QuestionViewHolder? = null
    lateinit var ivBanner: HhzImageView
    private var mRoomId: Int = -1
    private var mCreateRoom: Boolean = false
    internal var mLiveRoom: LiveRoomInternal? = null
    private var mShareInfo: ApiShareInfo? = null
    private var mLiveStartInfo: LiveStartInfo? = null
    private var mChestInfo: ContentInfo? = null
    private var mIMLoginSuccess = false
    private var mShowUserDialog: Boolean = false  //是否显示用户信息对话框
    private var mIsAsk: Boolean = false
    private var mUserCanLinkMic = false  //发起端是否可以连麦
    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    //主播信息
    private var mAnchorInfo: HZUserInfo? = null
    private var mIsLinking = false
    private var mEnableLinkMic = true

    internal var mLiveActionListener: LiveActionListener? = null
    private var mPopUpCardViewHolder: PopUpCardViewHolder? = null
    private var mIMUserInfo: LiveIMUserInfo? = null

    private val onFollowUserDialogClickListener: OnFollowUserDialogClickListener

    lateinit var tvWaitDesc: TextView
    lateinit var tvWaitRetry: TextView
    lateinit var vError: View
    private var mLinkMicDialog: Dialog? = null
    private var mWaitLinkMicDialog: Dialog? = null
    private var mForbiddenCallback: ((Boolean) -> Unit?)? = null
    private var mCurrentLotteryInfo: LiveLuckyDrawInfo? = null

    lateinit var bubbleView: BubbleView
    lateinit var videoView: HHzLiveVideoView
    lateinit var tvUnRead: BLTextView
    lateinit var tvLiveHot: TextView
    lateinit var tvCommentView: SimpleDraweeSpanTextView
    lateinit var vQuestionList: View
    private var mChatHandler: Handler? = null
    //用户的宝箱
    lateinit var ivUserTreasureChest: ImageView
    //主播的宝箱
    lateinit var ivAnchorTreasureChest: ImageView
    private var mLotteryTimer: LotteryCountdown? = null
    lateinit var tvLiveProtocol: TextView
    private var mLiveLotteryTip: LiveLotteryTip? = null
    private var mCommentText = ""

    private var mIsDestroy = false

    lateinit var vTime: ImageView
    private var mFollowDialogManager: FollowDialogManager? = null
    private var popInfo: LiveDetailInfo.PopInfo? = null


    /**
     * Results for any other room are dropped, so only the fragment whose mRoomId matches reacts.
     * With no "args_config" argument mRoomId stays -1.
     */
    fun handleActivityResult(roomId: Int, isAsk: Boolean, content: String, send: Boolean) {
        if (roomId != mRoomId) {
            return
        }
        mShowUserDialog = mLiveActionListener?.isPendingShowUserDialog() ?: false
        mIsAsk = isAsk
        RichTextSpans.setDraweeText(tvCommentView, mCommentText)
        // When send is true the stored draft is cleared before the message goes out. Otherwise the
        // unsent text is kept as the draft for next time.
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
        // Nothing happens while mAnchorInfo is null. The lottery message is not sent until the
        // anchor is known.
        mAnchorInfo?.let {
            // When the draw requires following, the follow status is requested first and
            // sendLotteryMsg is not called here.
            if (drawInfo.need_follow == 1) {
                mUserInfoViewModel.requestFollowStatus(it.uid, 2)
            } else {
                sendLotteryMsg()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // An anchor with a started live must confirm before leaving. Returning true consumes the
        // back press while the dialog is up.
        if (mCreateRoom && mLiveStartInfo != null) {
            val finishDialog = Dialog(requireContext(), R.style.Dialog_Fullscreen)
            finishDialog.setContentView(R.layout.dialog_live_finish_confirm)
            finishDialog.setCancelable(false)
            finishDialog.setCanceledOnTouchOutside(false)
            val confirm: TextView = finishDialog.findViewById(R.id.tvConfirmFinish)
            val cancelFinish: TextView = finishDialog.findViewById(R.id.tvCancelFinish)
            // The click listener is cleared because the confirm action is handed to
            // CountdownTextTimer.start2 below.
            confirm.setOnClickListener(null)
            CountdownTextTimer.start2(confirm, ConfirmFinishAction(confirm, this, finishDialog))
            cancelFinish.setOnClickListener {
                onCancelFinishClick(finishDialog, it)
            }
            finishDialog.show()
            return true
        }
        var toShowFollowDialog = false
        // tryConsumeRepeat is only asked once per back press; pauseRecord follows right after it.
        if (mFollowDialogManager?.tryConsumeRepeat(mRoomId) == true) {
            toShowFollowDialog = true
            mFollowDialogManager?.pauseRecord(mRoomId)
        }

        if (toShowFollowDialog && null != mAnchorInfo) {
            //需要弹出关注窗口，则直接不走关闭窗口流程了
            showFollowDialog(requireContext(), popInfo, mAnchorInfo!!, onFollowUserDialogClickListener)
        }
        // True means the back press is consumed and the page stays open for the follow dialog.
        return toShowFollowDialog
    }

    override fun onAnchorEnter(info: LiveIMUserInfo?) {
        info?.run {
            // Anchor events without an identifier are ignored.
            if (!TextUtils.isEmpty(identifier)) {
                mLiveViewModel.enterAnchorRoom(mRoomId, mCreateRoom)
            }
        }
    }

    override fun onAnchorExit(info: LiveIMUserInfo?) {
        info?.run {
            if (!TextUtils.isEmpty(identifier)) {
                // Only the room's creator tears down the mic link when the anchor leaves.
                if (mCreateRoom) {
                    disconnectLinkMic()
                }
            }
        }
    }

    override fun moreAction(event: String) {
        // The event strings must match the menu labels exactly. An unmatched label does nothing.
        when (event) {
            "抽奖" -> {
                // Only the room creator or an IM admin may start a lottery.
                if (mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo)) {
                    val fragment = StartLotteryDialog.newInstance(mRoomId, mLiveLotteryTip)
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
                // The first tap only starts loading stickers; the dialog opens on a later tap once
                // the list is filled.
                if (mStickersList.isEmpty()) {
                    mLiveViewModel.loadStickers()
                } else {
                    StickersDialog.newInstance(mStickersList).show(childFragmentManager, StickersDialog::class.java.simpleName)
                }
            }
            "连线" -> {
                // Linking is offered only when no link is active, linking is enabled and the user
                // is allowed to link.
                if (!mIsLinking && mEnableLinkMic && mUserCanLinkMic) {
                    checkPermissions(true)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A viewer fragment that is not the current room ignores rotation. The anchor side always
        // handles it.
        if (!mCreateRoom && mLiveActionListener?.currentRoomId != mRoomId) {
            return
        }
        if (mCreateRoom) {
            mLiveRoom?.setOrientation(activity)
        }
        val nowPortraitFlag = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // A resumed viewer restarts the player for the new orientation. The delayed follow-up runs
        // 500 ms later on bubbleView.
        if (!mCreateRoom && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            bubbleView?.postDelayed({ onConfigurationChangedDelayed(this@LiveFragment) }, 500)
            mLiveRoom?.stopPlayer()
            reInitPlayer()
        }
        //根据横竖屏调整布局
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainLayout)
        if (nowPortraitFlag) {
            constraintSet.setGuidelinePercent(R.id.guideline_top, 0.65f)
            constraintSet.setGuidelinePercent(R.id.guideline_right, 0.75f)
            constraintSet.setGuidelinePercent(R.id.guideline_w1, 0.45f)
            constraintSet.setGuidelinePercent(R.id.guideline_w2, 0.45f)
            constraintSet.setGuidelinePercent(R.id.guideLiveH, 0.65f)
            constraintSet.setGuidelinePercent(R.id.guideLineW, 0.75f)
            // ivBanner is pinned left in portrait and right in landscape. The opposite side is
            // unset each time so both sides are never pinned at once.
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
        val controllerSet = ConstraintSet()
        controllerSet.clone(controllerContainer)
        // The anchor lays out the question list and the viewer lays out the comment box. Each ends
        // at its treasure chest in portrait, or at a guideline in landscape.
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
            // The margin scales with getDp1(), so 220 means 220 dp. CENTER_VERTICAL is removed
            // only in portrait.
            rightTop.topMargin = 220 * getDp1()
        } else {
            rightTop.topMargin = 100 * getDp1()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement LiveActionListener. Callers use
        // ?. on it.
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
            mRoomId = bundle.getInt("args_config", -1)
            mCreateRoom = bundle.getBoolean("args_create_room")
            mFromAnalysisInfo = bundle.getParcelable("args_ana")
        }
    }

    override fun onDestroyView() {
        // The lottery timer is cancelled and the room left before mIsDestroy is set and the video
        // view is destroyed.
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
        // The shake animation is only stopped for a viewer whose chest card is effective.
        if (!mCreateRoom) {
            if (checkCardEffective(mChestInfo)) {
                mShakeAnimation.cancel()
                mShakeAnimation.removeAllUpdateListeners()
            }
        }
        // The IM session and the shared player helper are released only by the room creator.
        if (mCreateRoom) {
            IMMessageMgr.releaseIM()
            LiveRoomInternal.PLAYER_HELPER.release()
        }
        // Pending chat callbacks are removed so none run after the view is gone.
        mChatHandler?.removeCallbacksAndMessages(null)
        mChatHandler = null
        mFollowDialogManager = null
        super.onDestroyView()
    }

    override fun onError(errCode: Int, errInfo: String?, msg: Bundle?) {
        // A viewer getting -2301 leaves the mic link on the server and stops it locally with
        // false, but stays in the room.
        if (!mCreateRoom && errCode == -2301) {
            mLiveViewModel.leaveLinkMic(mRoomId)
            stopLinkMic(false)
        } else if (errCode != -7) {
            if (mIsLinking) {
                stopLinkMic()
            }
            mLiveRoom?.exitRoom(null)
        }
    }

    override fun onForbidden(identifier: String, userInfo: HZUserInfo?, forbidClick: Boolean, forbiddenCallback: ((Boolean) -> Unit?)?) {
        // The callback is kept so the confirm path can report the result. It is cleared in
        // onDestroyView.
        mForbiddenCallback = forbiddenCallback
        // A forbid started by clicking a message needs a second confirmation. Other forbids apply
        // at once.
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

    fun loginSuccess() {
        // The flag is set before joining the IM group.
        mIMLoginSuccess = true
        joinIMGroup()
    }

    fun loginError(errorCode: Int, errorInfo: String) {
        mIMLoginSuccess = false
        // A login failure only ends the loading state; there is no retry here.
        loadingView?.loadingComplete()
    }
}
