package com.lorroro.m.ui.live

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveChatInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLotteryTip
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.util.LotteryDisplayCache
import com.lorroro.m.ui.live.view.LinkMicCallback
import com.lorroro.m.ui.live.view.LinkMicView
import com.lorroro.m.ui.live.view.PlayEventCallBack

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    
        internal var mAnchorInfo: HZUserInfo? = null
    
    
        
    private var any: Any? = null
    private fun doNothing(any: Any?) {
        this.any = any
    }

    
        
    var mLiveRoom: LiveRoomInternal? = null

    /**
     * 直播间信息
     */
    var mRoomId: Int = -1
    internal lateinit var mIMGroupId: String
    private lateinit var mAccPlayUrl: String
    private var mAnchorIdentifier: String = ""
    private var mIMUserInfo: LiveIMUserInfo? = null

        private var mAudioManager: AudioManager? = null
    private var mChatHandler: Handler? = null
    internal var mLiveActionListener: LiveActionListener? = null
    private var mLiveLotteryTip: LiveLotteryTip? = null

    private val mRecommendCommentList = ArrayList<String>()
    private val CARD_MARGIN_BOTTOM by lazy { 300.dp() }
    private val CARD_MAX_HEIGHT by lazy { 350.dp() }

    /**
     * 连麦相关变量
     */
    private var mCreateRoom: Boolean = false
    private var mLinkMicViewHolder: LinkMicView? = null
    private var mIsLinking = false
    private var mEnableLinkMic = true
    private var mHasKeyboard = false
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    private var mCreateRetryTime = 4
    private var mCancelRetryTime = 4
    private var mLinkMicDialog: Dialog? = null
    private var mPendingLinkMicReq = false

            private val audioManager: AudioManager?
        get() {
            // The system service is looked up once and cached.
            if (mAudioManager == null) {
                mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            return mAudioManager
        }

    
    private var mInitCompletedAnchorInfo = false     //主播信息加载完成

            @SuppressLint("CheckResult")
    private fun checkPermissions(isPrivateImage: Boolean) {
        com.zyq.easypermission.b_2.a()
                .m(com.zyq.easypermission.bean.a_2(
                        "权限使用说明",
                        "当您使用APP时，" +
                                "会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）" +
                                "权限。不授权上述权限，不影响APP其他功能使用。"
                ))
                .o(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .q(object : EasyCallback{
                    // upLoadTypeMethod receives true from onGive and false from onShowDialog.
                    override fun onGive(permissions: MutableList<out String>) {
                        upLoadTypeMethod(isPrivateImage, true)
                    }

                    override fun onShowDialog(permissions: MutableList<out String>) {
                        upLoadTypeMethod(isPrivateImage, false)
                    }
                })
                .w()

    }

    
        
    /**
     * This is the whitelist of chat message types. A null or empty type is rejected.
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

    private fun checkCardEffective(info: ContentInfo?): Boolean {
        if (info == null) {
            return false
        }
        // Type 0 needs photo_info. The listed types are always accepted, and every other type is
        // rejected.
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

    
        
    private
     fun followAnchor(follow: Boolean = false) {
        // Does nothing until the anchor info has loaded.
        val anchorInfo = mAnchorInfo ?: return
        mLiveActionListener?.onAttentionStateChanged(anchorInfo, mRoomId, true, FollowAnchorAction(follow, this@LiveFragment))
    }

    internal fun closeLiveRoom() {
        // Linking is stopped first, while mLiveRoom is still entered and not yet released.
        if (mIsLinking) {
            stopLinkMic()
        }
        mLiveRoom?.exitRoom(null)
        mLiveRoom?.release()
        videoView?.removeVideoView()
    }



    /**
     * Space for the recommendation row is reserved only while the keyboard is up and
     * recommendations exist.
     */
    private val commentOffset: Int
        get() = if (mHasKeyboard && mRecommendCommentList.size > 0) RECOMMEND_COMMENT_MAX_HEIGHT else 0

    private fun dismissLinkMicDialog(dialog: Dialog) {
        mPendingLinkMicReq = false
        dialog.dismiss()
        // Removing mLinkMicAction keeps a queued request from running after the dialog closes.
        mChatHandler?.removeCallbacks(mLinkMicAction)
        mLinkMicDialog = null
    }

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

    private fun disconnectLinkMic() {
        mIsLinking = false
        mLinkMicViewHolder?.stopPlay()
        mCancelRetryTime = 5
        // The queued create action is removed so a pending retry cannot restart mixing after the
        // disconnect.
        mChatHandler?.removeCallbacks(mCreateMixStreamAction)
        mLiveViewModel.fetchLookBackList(mRoomId)

    }

    
        
    private
     fun bindViewModel() {
        mLiveViewModel.showAnchorPopup.observe(this) {
            // A second value of 1 means the anchor info loaded for the popup. A value of 2 follows
            // the anchor first when not yet followed, else sends the lottery message.
            if (it.second == 1) {
                //获取主播信息成功，显示弹窗
                mAnchorInfo = it.first.data as HZUserInfo?
                mInitCompletedAnchorInfo = true
                showAnchorDialog()
            } else if (it.second == 2) {
                val anchor = it.first.data as HZUserInfo
                if (anchor.is_follow_new == 0) {
                    followAnchor(true)
                } else {
                    sendLotteryMsg()
                }
            }
        }
        mLiveViewModel.sendUserMessage.observe(this) {
            // The user dialog opens when the viewer is neither admin nor room creator, or when the
            // target is the anchor. Otherwise the message is forwarded to the IM group. The !!
            // operators throw if the event carries no user data.
            if ((!LiveIMUserInfo.isAdmin(mIMUserInfo) && !mCreateRoom) || TextUtils.equals(
                            it.first!!.data!!.uid,
                            mAnchorInfo?.uid
                    )
            ) {
                //显示弹窗
                loadingView?.loadingComplete()
                val type = it.second as String
                val info = it.first!!.data
                UserDialog
                        .newInstance(type, info!!, 2, false, mRoomId, TextUtils.equals(it.first!!.data!!.uid, mAnchorInfo?.uid), mFromAnalysisInfo)
                        .show(childFragmentManager, UserDialog::class.java.simpleName)
            } else {
                mLiveViewModel.sendUserMessage(mIMGroupId, it.first!!.data!!, (it.second as String))
            }
        }

        mLiveViewModel.shutUserMessage.with(compositeObservable).subscribe {
            loadingView?.loadingComplete()
            // An is_shutted value of 1 blocks the question. Otherwise it is sent as a questionMsg
            // carrying this user's nick, avatar and uid.
            if (it.data.is_shutted == 1) {
                ToastUtil.showToastText(context, "你已被主播禁言")
            } else {
                mLiveViewModel.sendQuestion(mRoomId, mIMGroupId, LiveChatInfo().apply {
                    nick = mIMUserInfo?.nick
                    avatar = mIMUserInfo?.avatar
                    uid = mIMUserInfo?.uid
                    type = "questionMsg"
                    content = it.data.msg
                })
            }
        }
        mLiveViewModel.shutUserMessage.err.with(compositeObservable).subscribe {
            loadingView?.loadingComplete()
        }
        mLiveViewModel.sendQuestion.with(compositeObservable).subscribe {
            // The message is only echoed locally when the server reply code is 1.
            if (it.first.code == 1) {
                sendMsg(it.second.first, it.second.second)
            }
        }

        mLiveViewModel.getSpecialEffect.with(compositeObservable).subscribe({
            if (it.data?.location != null) {
                // Any exception from showStickers is caught and ignored, so a bad effect payload
                // does not end the observer.
                try {
                    showStickers(it.data!!.location!!)
                } catch (e: Exception) {
                }
            }
        })
        mLiveViewModel.fetchAnchorInfo.err.with(compositeObservable).subscribe({
            // When the anchor info fetch fails, the cached info decides whether to follow.
            if (mAnchorInfo!=null && mAnchorInfo!!.is_follow_new == 0)
                followAnchor(true)
        })
        mLiveViewModel.addFollow.err.with(compositeObservable).subscribe({
            loadingView?.loadingComplete()
        })
        mLiveViewModel.createLiveRoom.with(compositeObservable).subscribe({
            // Nothing happens when there is no link-mic view. The room creator plays acc_pull_url,
            // while the other side joins through anchor_acc_pull_url.
            linkMicViewHolder?.let { linkMicView ->
                if (this.mCreateRoom) {
                    mAccPlayUrl = it.data!!.acc_pull_url
                    linkMicView.startPlay(it.data!!.acc_pull_url, object : PlayEventCallBack {
                        override fun onPlayEvent(event: Int, param: Bundle) {

                        }

                        override fun onPlayStart() {
                            // A successful start resets the create budget to 5, one more than the
                            // starting value of 4, so later failures get five retries.
                            mCreateRetryTime = 5
                            // Only the first start while not linking marks the link live, clears
                            // queued retries and fetches the lottery popup.
                            if (mCreateRoom && !mIsLinking) {
                                mIsLinking  = true
                                removeCallback(false)
                                mLiveViewModel.fetchPopup(mRoomId)
                            }
                        }

                        override fun onError(code: Int, path: String?) {
                            stopLinkMic(true)
                            mIsLinking = false
                        }

                    })
                } else {
                    mAccPlayUrl = it.data!!.anchor_acc_pull_url
                    linkMicView.startLinkMic(
                            mAnchorIdentifier,
                            it.data!!,
                            object : LinkMicCallback {
                                override fun onSuccess() {
                                    mEnableLinkMic = true
                                    mIsLinking = true
                                }

                                override fun onError() {
                                    stopLinkMic(false)
                                }
                            }
                    )
                }
            }
        })
        mLiveViewModel.createLiveRoom.err.with(compositeObservable).subscribe({
            doNothing("error")
        })
        // Retries the mix stream up to mCreateRetryTime times, 2000 ms apart, clearing any queued
        // action first so only one retry is pending. With the starting budget of 4, the fifth
        // failure kicks the anchor identifier out and shows a toast.
        mLiveViewModel.createLiveRoom.err.with(compositeObservable).subscribe({
            // Retry the mixed stream a limited number of times before giving up
            if (mCreateRetryTime > 0) {
                removeCallback(false)
                mChatHandler?.postDelayed(mCreateMixStreamAction, 2000)
                mCreateRetryTime--
            } else {
                mLiveRoom?.sendKickout(mAnchorIdentifier)
                ToastUtil.showToastText(context, "连麦失败")
            }
        })

        // Same retry scheme for cancelling the mix, using mCancelRetryTime, which
        // disconnectLinkMic resets to 5.
        mLiveViewModel.cancelLiveRoom.err.with(compositeObservable).subscribe {
            if (mCancelRetryTime > 0) {
                removeCallback(true)
                mChatHandler?.postDelayed(mCancelMixStreamAction, 2000)
                mCancelRetryTime--
            } else {
                ToastUtil.showToastText(context, "取消连麦失败")
            }
        }
        mLiveViewModel.fetchLotteryTip.with(compositeObservable).subscribe {
            if (it.data != null) {
                mLiveLotteryTip = it.data
            }
        }
        mLiveViewModel.fetchJoinProcess.with(compositeObservable).subscribe {
            if (it.data != null) {
                sendMsg(mGson.toJson(it.data!!), "drawMsg", it.data!!)
            }
        }
        mLiveViewModel.fetchPopup.with(compositeObservable).subscribe {
            // The popup is skipped when LotteryDisplayCache reports this lottery id as already
            // shown.
            if (it.data != null && !LotteryDisplayCache.isShown(it.data!!.lottery_id)) {
                JoinLotteryDialog
                        .newInstance(mRoomId, it.data!!)
                        .show(childFragmentManager, JoinLotteryDialog::class.java.simpleName)
            }
        }
        mLiveViewModel.getStickerList.with(compositeObservable).subscribe {
            // New stickers are appended to mStickersList. The dialog opens even for an empty
            // response, using whatever the list already holds.
            if (it.data != null && !it.data!!.list.isNullOrEmpty()) {
                mStickersList.addAll(it.data!!.list!!)
            }
            val stickersDialog = StickersDialog.newInstance(mStickersList)
            stickersDialog.show(childFragmentManager, StickersDialog::class.java.simpleName)

        }
    }
}
