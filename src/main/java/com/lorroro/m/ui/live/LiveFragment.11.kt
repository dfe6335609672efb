package com.lorroro.m.ui.live

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.entity.HZUserInfo
import com.entity.LiveCardInfo
import com.entity.LiveChatInfo
import com.entity.LiveCommonJson
import com.entity.LiveIMUserInfo
import com.entity.LiveLotteryDrawInfo
import com.entity.LiveLuckyDrawInfo
import com.entity.LiveStartInfo
import com.entity.LiveStickersInfo
import com.google.gson.JsonSyntaxException
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.LinkMicView
import com.lorroro.mobile.utils.AppConstants
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class LiveFragment: BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    private val mAudienceList = ArrayList<LiveChatInfo>()

    private lateinit var mAudienceRunnable: Runnable

    private lateinit var mOnAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener

    private var mAudioFocusRequest: AudioFocusRequest? = null

    private var mChatHandler: Handler? = null

    private var mLiveStartInfo: LiveStartInfo?= null

    lateinit var tvLiveProtocol: TextView

    internal var mRoomId = -1

    internal var mIMGroupId: String = ""

    internal var mLiveRoom: LiveRoomInternal? = null

    internal var mLiveActionListener: LiveActionListener? = null

    private var mIMUserInfo: LiveIMUserInfo?= null
    // 主播信息
    internal var mAnchorInfo: HZUserInfo?= null

    private var mLinkMicViewHolder: LinkMicView?= null

    private var mIsFullScreen = false
    private var mIsPortrait = false
    private var mStartPlayLive = false
    private var mHasKeyboard = false
    private var mPlayHasAttachFloat = false
    // 是否为创建直播间
    private var mCreateRoom = false
    // 是否已连麦
    private var mIsLinking = false
    private var mPendingLinkMicReq = false
    private var mPendingDialog: DialogFragment? = null
    private var mForbiddenCallback: ((forbidden: Boolean) -> Unit)? = null

    override fun onKickoutJoinAnchor() {
        stopLinkMic(false)
    }

    override fun onPause() {
        super.onPause()
        // mHasKeyboard marks a pause caused by the keyboard. Audio focus, the stream and link mic
        // stay untouched, and onResume clears the flag after skipping the matching resume.
        if (!mHasKeyboard) {
            // Audio focus is only requested and abandoned for viewers. The anchor creating the
            // room never holds it.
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
            // While playback is attached to the floating window, the stream keeps running after
            // the page pauses. reInitPlayer resets this flag.
            if (!mPlayHasAttachFloat) { mLiveRoom?.pauseStream() }
            mLinkMicViewHolder?.pause()
        }
    }

    override fun onRecvForbidden(isForbidden: Boolean, reason: String?) {
        mForbiddenCallback?.invoke(isForbidden)
    }

    override fun onRecvForbiddenError() {
        ToastUtil.showToastText(context, "操作失败，请重新进入直播间")
    }

    override fun onRecvGroupMembers(list: List<LiveChatInfo>?) {
        if (activity != null && activity?.isFinishing != true) {
            if (list != null) {
                val members = ArrayList<LiveChatInfo>().apply {
                    addAll(list)
                }
                // Only the last matching index is kept, so if the user appears more than once,
                // only that last entry is removed.
                var pos = -1
                members.forEachIndexed { index, item ->
                    if (mCreateRoom) {
                        if (isCurrentUser(item.uid)) { pos = index }
                    } else {
                        if (TextUtils.equals(item.uid, mAnchorInfo?.uid)) { pos = index }
                    }
                }
                if (pos >= 0) { members.removeAt(pos) }
                mAudienceList.clear()
                // Keeps at most the first 10 members. With 15 members including the anchor,
                // removing the anchor leaves 14 and only the first 10 are kept.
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
                // A viewer always ends up first in the list. At index 0 nothing changes, a later
                // entry is moved to the front, and if absent a new entry is built from
                // mIMUserInfo.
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
                    // The inserted self entry can push the list to 11, so the last one is dropped
                    // to restore the cap of 10.
                    if (mAudienceList.size > 10) { mAudienceList.removeAt(mAudienceList.size - 1) }
                }
            }
            mAudienceAdapter.notifyDataSetChanged()
        }
    }

    override fun onRecvManagerMsg(info: LiveCommonJson.ManagerInfo?) {
        if (info == null) { return }

        if (info.type == "hotnum") {
            // A failed parse leaves -1, so malformed and negative hot numbers are both ignored.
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
            if (mCreateRoom) {
                // For the anchor, an entering user whose identifier matches an admin in
                // mLiveStartInfo is unforbidden. Everyone else is left as is.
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
            // Debounces the audience refresh: a burst of enter messages runs mAudienceRunnable
            // once, 3000 ms after the last. Before onViewCreated, mChatHandler is null and nothing
            // is posted.
            mChatHandler?.removeCallbacks(mAudienceRunnable)
            mChatHandler?.postDelayed(mAudienceRunnable, 3000)
        } else if (TextUtils.equals(type, "followMsg")) {
            addBubbleRandom()
            addImMsg(chatInfo)
        } else if (TextUtils.equals(type, "likeMsg")) {
            bubbleView.addBubble(5)
            // Every like adds bubbles, but only the sender's first like (firstSend == 1) appears
            // in the chat list.
            if (info != null && info.firstSend == 1) {
                chatInfo.showLikeMsg = true
                addImMsg(chatInfo)
            }
        } else if (TextUtils.equals(type, "cardMsg")) {
            try {
                mLiveActionListener?.getCardContentInfo(mRoomId, mGson.fromJson(info?.info, LiveCardInfo::class.java), true)
            } catch (e: JsonSyntaxException) {
            }
        } else if (TextUtils.equals(type, "drawMsg")) {
            try {
                val lotteryInfo = mGson.fromJson(info?.info, LiveLuckyDrawInfo::class.java)
                // The join dialog is for viewers only. The countdown starts for both anchor and
                // viewers.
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
                val stickerInfo = mGson.fromJson(info?.info, LiveStickersInfo::class.java)
                showStickers(stickerInfo)
            } catch (e: Exception) {
            }
        } else {
            addImMsg(chatInfo)
        }
    }

    override fun onRequestJoinAnchor(info: LiveIMUserInfo?, groupId: String?) {
        if (!mCreateRoom) { return }

        // Link-mic requests are only handled by the anchor, only with an identifier, and only from
        // the uid in lianmai_uid.
        if (info == null || TextUtils.isEmpty(info.identifier)) { return }

        if (!TextUtils.equals(info.uid, mLiveStartInfo?.lianmai_uid)) { return }

        // While a previous request is still pending, new requests are rejected automatically.
        if (mPendingLinkMicReq) {
            mLiveRoom?.respondJoinAnchor(info.identifier, false, "主播拒绝连线")
        } else {
            // Posted through mChatHandler, which was created in onViewCreated on the main thread,
            // so the view work runs there.
            mChatHandler?.post {
                mLinkMicViewHolder?.renderLinkRequest(true, info.identifier, info.nick)
                showLinkMicRequest(info)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keep-screen-on flag is always added here, but onPause only clears it when the pause
        // was not keyboard-caused.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!mHasKeyboard) {
            if (!mCreateRoom) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        mHasKeyboard = false
        // Dialogs that arrive while the view is not RESUMED are shown here. Only the latest one is
        // kept, because a newer deferred dialog overwrites an older one.
        if (mPendingDialog != null) {
            mPendingDialog?.show(childFragmentManager, mPendingDialog!!.javaClass.simpleName)
        }
        mPendingDialog = null
    }

    override fun onRoomDestroy(groupId: String?) {
        if (groupId == null) { return }

        // Portrait is restored only when the destroyed group is this page's own.
        if (TextUtils.equals(groupId, mIMGroupId)) { setPortrait() }

        // The anchor finishes only for its own group. A viewer finishes for any destroyed group
        // id.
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
        // An active link mic is ended whenever the page stops.
        if (mIsLinking) {
            stopLinkMic(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initializeLiveRoom()
        bindViewModel()

        // Created here because the IM callbacks above post to it. Until then they skip posting.
        mChatHandler = Handler()

        if (mCreateRoom) {
            mStartPlayLive = true
            tvLiveProtocol.visibility = View.VISIBLE
            tvLiveProtocol.movementMethod = LinkMovementMethod.getInstance()
            val text = "开始直播即同意 《直播协议》"
            // The clickable span covers exactly the bracketed protocol title, with its start and
            // end taken from indexOf on the same text.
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
            // Taps within 3 seconds of the first are dropped, so startLive is not sent twice by a
            // quick double tap.
            ivStartLive.clicks().throttleFirst(3, TimeUnit.SECONDS)
                .subscribe {
                    // Starting needs both the anchor info and the IM group id. Until both are
                    // loaded, taps do nothing.
                    if (mAnchorInfo == null || TextUtils.isEmpty(mIMGroupId)) { return@subscribe }

                    mLiveViewModel.startLive(mIMGroupId, mAnchorInfo!!, mRoomId)
                }
            checkPermissions(false)
            initAnchorBottomController()
            initAnchorInfo(currentUserInfo())
            mLiveViewModel.requestCreateRoomInfo()
        } else {
            tvLiveProtocol.visibility = View.GONE
            ivStartLive.visibility = View.GONE
            initUserBottomController()

            mLiveViewModel.requestRoomInfo(mRoomId)
            loginIM()
        }
        tvUnRead.visibility = View.GONE
        tvUnRead.setOnClickListener {
            tvUnRead.visibility = View.GONE
            rvMsgList.scrollToPosition(mAdapter.itemCount - 1)
        }
        initView()
    }

    override fun reInitPlayer() {
        mLiveRoom?.run {
            this.setupPlayer(this@LiveFragment.videoView, this@LiveFragment.getPlayUrl(), mIsFullScreen, mIsPortrait)
            this.setListener(this@LiveFragment)
        }
        // The player is back on this page, so onPause should pause the stream again.
        setPlayHasAttachFloat(false)
    }

}
