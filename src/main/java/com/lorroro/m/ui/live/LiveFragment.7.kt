package com.lorroro.m.ui.live

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ContentInfo
import com.entity.LiveChatInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLuckyDrawInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.util.CountdownTextTimer
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.QuestionViewHolder
import com.lorroro.m.widget.HHZLoadingView

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    private var mStartPlayLive = false
    private var mIMLoginSuccess = false
    private var mLiveRoomGenerateSuccess = false
    private var mIMJoinSuccess = false
    //是否已经显示过宝箱
    private var mHasShowChest = false

    /**
     * Retry budgets for creating and cancelling the mix stream. removeCallback sets them to 0.
     */
    private var mCreateRetryTime = 4
    private var mCancelRetryTime = 4

    private val mChatMsgList: ArrayList<LiveChatInfo> = ArrayList()
    private var mTitle: String = ""
    internal lateinit var mIMGroupId: String
    lateinit var loadingView: HHZLoadingView
    private var mCreateRoom = false
    private var mIsPortrait = false
    internal var mRoomId = -1
    internal var mLiveActionListener: LiveActionListener? = null
    private var mChatHandler: Handler? = null
    private var mLinkMicDialog: Dialog? = null
    private var mPendingLinkMicReq = false

    private var mIMUserInfo:LiveIMUserInfo? = null
    private lateinit var mAudienceRunnable: Runnable

    private var mTipViewHolder: QuestionViewHolder? = null
    private var mCurrentLotteryInfo: LiveLuckyDrawInfo? = null
    private var mPendingDialog: DialogFragment? = null
    private var mHasEnterMsg = false

    private var mChestInfo: ContentInfo? = null
    internal var mLiveRoom: LiveRoomInternal? = null


    @Synchronized
    private fun joinIMGroup() {
        // Several preconditions must all hold. Each early return leaves mIMJoinSuccess false, so a
        // later call can still start the join.
        if (mIMJoinSuccess) {
            return
        }

        if (!mStartPlayLive) {
            return
        }

        if (mIMGroupId.isNotEmpty() && mIMUserInfo != null && mIMLoginSuccess && mLiveRoomGenerateSuccess) {
            mLiveRoom?.joinGroup(mIMGroupId, object : Callback {
                override fun onSuccess() {
                    // The join callback can arrive after the synchronized block has returned, so
                    // the flag is checked again here. A finishing activity skips all UI work.
                    if (!mIMJoinSuccess && activity != null && activity?.isFinishing == false) {
                        mIMJoinSuccess = true
                        loadingView?.loadingComplete()
                        addImMsg(LiveChatInfo().apply {
                            type = "systemMsg"
                            content = "欢迎来到暖窝直播间！文明观看直播，遵守暖窝社区规定，营造良好社群环境"
                        })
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
                        // Only audience members get the enter message, the audience timer, the
                        // chest and the lucky draw fetch. The room creator skips them.
                        if (!mCreateRoom) {
                            checkMsg("", "enterMsg")
                            // Remove any pending audience runnable before posting, so only one run
                            // is ever queued, 3000 ms after joining.
                            mChatHandler?.removeCallbacks(mAudienceRunnable)
                            mChatHandler?.postDelayed(mAudienceRunnable, 3000)
                            // The chest card and its animation are shown at most once for this
                            // fragment, even if the group is joined again.
                            if (!mHasShowChest) {
                                mHasShowChest = true
                                addCard(mChestInfo)
                                initChestAnimation()
                            }
                            mPendingDialog = null
                            mLiveViewModel?.fetchLuckyDraw(mRoomId)
                        }
                        mLiveRoom?.queryGroupMembers()
                        initDragView(mCreateRoom || LiveIMUserInfo.isAdmin(mIMUserInfo))
                        mLiveViewModel.fetchStickers(mRoomId)
                    }
                }

                // On failure mIMJoinSuccess stays false, so the next joinIMGroup call tries the
                // group again instead of returning early.
                override fun onError(i: Int, errorInfo: String) {
                    if (activity != null && activity?.isFinishing == false) {
                        mIMJoinSuccess = false
                        loadingView?.loadingComplete()
                    }
                }
            })
        }
    }

    private fun loginIM() {
        mLiveViewModel.fetchShut(mRoomId)
    }

    // Removes the pending enter message from the chat list, if there is one
    private fun removeEnterMsg(fragment: LiveFragment) {
        val index = fragment.mLiveAdapter.getEnterMsgPosition()
        // A negative index means there is no enter message. In that case mHasEnterMsg is left as
        // it is.
        if (index >= 0) {
            fragment.mChatMsgList.removeAt(index)
            fragment.mLiveAdapter.notifyItemRemoved(index)
            // Every row after the removed one moves up by one, so the rows from index onward are
            // rebound.
            fragment.mLiveAdapter.notifyItemRangeChanged(index, fragment.mChatMsgList.size)
            fragment.mHasEnterMsg = false
        }
    }

    private fun onCardClick(fragment: LiveFragment, v: View) {
        if (!fragment.mCreateRoom) {
            val info = v.getTag(R.id.tag_item) as ContentInfo
            fragment.mLiveActionListener?.onClickCard(info, 1)
        }
    }

    private fun onCloseLinkMic(fragment: LiveFragment, v: View) {
        fragment.confirmStopLinkMic()
    }

    private fun onFullScreenClick(fragment: LiveFragment, v: View) {
        // The flag tracks the orientation that was last requested. It is later passed to fetchMute
        // when the live starts.
        if (fragment.mIsPortrait) {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fragment.mIsPortrait = false
        } else {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fragment.mIsPortrait = true
        }
    }

    private fun onUserClick(fragment: LiveFragment, v: View) {
        val info = v.getTag(R.id.tag_item) as? LiveChatInfo
        if (info != null) {
            // Entries without a uid have no user to look up, so no loading screen is shown.
            if (TextUtils.isEmpty(info.uid)) {
                return
            }
            fragment.loadingView?.showLoadingFullScreen()
            fragment.mUserInfoViewModel.fetchUserInfo(info.uid, info.identifier)
        }
    }

    private fun onBackPressedDismiss(dialog: Dialog, v: View) {
        dialog.dismiss()
        CountdownTextTimer.reset()
    }

    private fun updateBubbleStartX(fragment: LiveFragment) {
        // The bubble starts at the horizontal centre of ivLike, measured from the right edge past
        // ivUserMore. For example, 1080 - 96 - 24 - 16 - 96/2 = 896.
        fragment.bubbleView?.setStartX(fragment.bubbleView?.width!! - fragment.ivUserMore.width - (fragment.ivUserMore.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - (fragment.ivLike.layoutParams as ViewGroup.MarginLayoutParams).rightMargin - fragment.ivLike.width / 2)

    }

    private fun onForbiddenCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onForbiddenConfirm(fragment: LiveFragment, identify: String, dialog: DialogInterface, which: Int) {
        fragment.mLiveRoom?.allowIdentifier(identify)
        dialog.dismiss()
    }

    private fun showLinkMicRequest(fragment: LiveFragment, info: LiveIMUserInfo) {
        // Any earlier request dialog is closed first, so only one link-mic request is on screen at
        // a time.
        fragment.mLinkMicDialog?.dismiss()
        val dialog = Dialog(fragment.requireContext(), R.style.Dialog_Fullscreen)
        dialog.setContentView(R.layout.dialog_live_link_mic)
        // The dialog cannot be dismissed by back or an outside tap. Only accept, reject or the
        // timed action close it.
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
        // 60 * 1000 ms is one minute before mLinkMicAction runs for an unanswered request.
        fragment.mChatHandler?.postDelayed(fragment.mLinkMicAction, 60 * 1000)
        fragment.mPendingLinkMicReq = true
    }

    private fun scrollChatToTop(fragment: LiveFragment, v: View) {
        (fragment.chatListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
    }

    private fun showStartLiveDialog(fragment: LiveFragment, unit : Unit) {
        val dialog = AlertDialog.Builder(
            fragment.requireActivity(),
            R.style.HHZAlerDialogStyle
        ).setTitle(R.string.prompt)
            .setMessage("是否开始直播？")
            .setNegativeButton("再等等") { dialogInterface, i -> dialogInterface.dismiss() }
            .setPositiveButton("开始") { dialogInterface, i ->
                fragment.mLiveViewModel.fetchMute(fragment.mRoomId, fragment.mIsPortrait)
                // Once the live starts, the full-screen toggle is hidden, so the orientation sent
                // with fetchMute no longer changes.
                fragment.ivFullScreen.visibility = View.GONE
                dialogInterface.dismiss()
            }.setCancelable(false)
            .create()
        dialog.show()
    }


    // Stops retrying the mix stream create or cancel action
    private fun removeCallback(isCreate: Boolean) {
        if (isCreate) {
            // A budget of 0 together with removing the queued action stops any further retry.
            mCreateRetryTime = 0
            mChatHandler?.removeCallbacks(mCreateMixStreamAction)
        } else {
            mCancelRetryTime = 0
            mChatHandler?.removeCallbacks(mCancelMixStreamAction)
        }
    }

    internal fun sendLotteryMsg() {
        mCurrentLotteryInfo?.let {
            checkMsg(it.password, "commentMsg", true)
            // The lottery password is sent once. Clearing the info makes repeated calls do
            // nothing.
            mCurrentLotteryInfo = null
        }
    }
}
