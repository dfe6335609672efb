package com.lorroro.m.ui.live

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.HZUserInfo
import com.entity.LiveChatInfo
import com.entity.LiveStartInfo
import com.google.gson.Gson
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.ChatListAdapter
import com.lorroro.m.ui.live.view.LiveAudienceAdapter
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.vmmaping.ViewBindingHelper
import com.lorroro.m.widget.HHZLoadingView
import java.util.Random

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {

    /**
     * 保存房间信息
     */
    private var mLiveStartInfo: LiveStartInfo? = null

    private val mChatMsgList = arrayListOf<LiveChatInfo>()
    private val mAudienceList = arrayListOf<LiveChatInfo>()
    var mAnchorInfo: HZUserInfo? = null
    var mLiveRoom: LiveRoomInternal? = null
    private var mLiveRoomGenerateSuccess = false
    var mFollowDialogManager: FollowDialogManager? = null
    var mRoomId = -1
    var mLiveActionListener: LiveActionListener? = null
    private var mUnReadCount = 0
    /**
     * Scoped to this fragment, unlike mUserInfoViewModel, which is shared with the activity.
     */
    private val mLiveViewModel by lazy {
        ViewModelProvider(this).get(LiveViewModel::class.java)
    }
    lateinit var loadingView: HHZLoadingView
    lateinit var tvLiveProtocol: TextView
    lateinit var tvWaitRetry: TextView

    /**
     * 上次加入观众列表的时间，用于限制刷新频率
     */
    private var mLastEnterAudienceTimeMS = 0L

    private var mChatHandler: Handler? = null
    private var mIsDestroy: Boolean = false
    /**
     * requireContext throws if first read while detached, so first access must happen while
     * attached.
     */
    private val mBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.black)
    }
    private val mHalfBlackGround by lazy {
        ContextCompat.getColor(requireContext(), R.color.full_half_trans)
    }
    private var mCreateRoom: Boolean = false

    /**
     * 播放器
     */
    private val mFullScreenListener = View.OnClickListener {
        val targetFragment = this
        vdsSetOnClick(
            targetFragment,
            "detail_screen_direction",
            "live_switch_screen"
        )
        if (mIsPortrait) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
    private var mHasEnterMsg = false
    private var mPlayUrl = ""
    private var mAccPlayUrl = ""
    private var mIsFullScreen = true
    private var mIsPortrait = true
    private var mPlayDesc = "直播中"
    private val mUserInfoViewModel by activityViewModels<UserCenterViewModel>()
    private var mLinkMicDialog: Dialog? = null
    private var mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        onAudioFocusChange(focusChange)
    }
    private val mStickersList by lazy { arrayListOf<LiveChatInfo>() }

    /**
     * 推荐评论卡片
     */
    private val dp1 by lazy { DisplayUtils.dipToPx(context, 1f) }
    private val CARD_MARGIN_BOTTOM by lazy { DisplayUtils.dipToPx(context, 55f) }
    private val CARD_MAX_HEIGHT by lazy { DisplayUtils.dipToPx(context, 80f) }
    private val RECOMMEND_COMMENT_MAX_HEIGHT by lazy { DisplayUtils.dipToPx(context, 32f) }

    private val mRandom by lazy { Random() }
    private val mGson by lazy { Gson() }

    /**
     * Eight keyframes of ±20 px over 1200 ms, repeated from the start until cancelled.
     */
    private val mShakeAnimation: ValueAnimator by lazy {
        ObjectAnimator.ofFloat(ivStartLive, "translationX", 0f,
            20f, -20f, 20f, -20f, 20f, -20f,  0f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }
    private val mShakeAction by lazy {
        Runnable {
            // A delayed post can run after teardown, so the animation is not started once
            // destroyed.
            if (!mIsDestroy) {
                mShakeAnimation.start()
            }
        }
    }


    private val mLinkMicAction by lazy {
        Runnable {
            mLinkMicDialog?.let {
                dismissLinkMicDialog(it)
            }
        }
    }

    private val mCardClickListener = View.OnClickListener {
        val targetFragment = this
        onCardClick(targetFragment, it)
    }

    private val mCloseLinkMicListener = View.OnClickListener {
        val targetFragment = this
        onCloseLinkMicClick(targetFragment, it)
    }

    private var mAudienceRunnable = Runnable {
        onAudienceRunnable(this@LiveFragment)
    }

    /**
     * 取消混流
     */
    private val mCancelMixStreamAction by lazy {
        Runnable {
            // Only the room creator acts on this.
            if (mCreateRoom)  {
                removeCallback(true)
                mLiveViewModel.fetchLookBackList(mRoomId)
            }
        }
    }

    private val mCreateMixStreamAction by lazy {
        Runnable {
            if (mCreateRoom) {
                removeCallback(false)
                mLiveViewModel.fetchPopup(mRoomId)
            }
        }
    }

    var mIMGroupId = ""

    private val followObserverEntity = ViewBindingHelper()

    private val mLiveAdapter by lazy {
        // The adapters hold these same lists, so every change to them needs the matching notify
        // call.
        ChatListAdapter(requireContext(), mChatMsgList, mUserClickListener, 1)
    }
    private val mAudienceAdapter by lazy {
        LiveAudienceAdapter(requireContext(), mAudienceList, mUserClickListener)
    }
    private val mRecommendCommentList = arrayListOf<String>()
    private val onFollowUserDialogClickListener = object : OnFollowUserDialogClickListener {
        override fun onFollowChanged(user: HZUserInfo, clicked: Boolean) {
            if (clicked) {
                mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) { }
                ApiProxyFactory.create(GioApi::class.java).trackEventPageName("live_follow_close_confirm", "liveDetail")
            } else {
                ApiProxyFactory.create(GioApi::class.java).trackEventPageName("live_follow_close_back", "liveDetail")
            }
            //关闭界面
            activity?.finish()
        }

        override fun onUserClicked(user: HZUserInfo) {
            mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) {
                if (it == 1) {
                    showFollowAnchorDialog()
                }
            }
            ApiProxyFactory.create(GioApi::class.java).trackEventPageName("live_follow_confirm", "liveDetail")
        }

        override fun onClose() {
            mFollowDialogManager?.switchRoom(mRoomId)
            ApiProxyFactory.create(GioApi::class.java).trackEventPageName("live_follow_back", "liveDetail")
        }
    }
    private var mPushCallback = object : Callback{

        override fun onNotice(code: Int, error: String) {
            when (code) {
                1101 -> {
                    // The toast is skipped when the fragment is detached.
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
                    showErrorBackground(true)
                    tvWaitDesc.text = "网络出状况了，刷新重连吧"
                    tvWaitRetry.visibility = View.VISIBLE
                    tvWaitRetry.setOnClickListener {
                        mLiveStartInfo?.let {
                            // This passes the same callback, so a successful retry clears the
                            // error background through onSuccess. A null push_url becomes "".
                            mLiveRoom?.restartPush(it.push_url ?: "" , it.video_quality, this)
                        }
                    }
                }
            }
        }

        override fun onSuccess() {
            showErrorBackground(false)
            // onSuccess can run again after restartPush, so banner setup and joining the IM group
            // happen only on the first success.
            if (!mLiveRoomGenerateSuccess) {
                ivStartLive.visibility = View.GONE
                tvLiveProtocol.visibility = View.GONE
                initBanner(mLiveStartInfo?.banner)
                mLiveRoomGenerateSuccess = true
                joinIMGroup()
            }
        }
    }

    private var mUserClickListener = View.OnClickListener {
        val userInfo = it.tag as? HZUserInfo
        val tag = userInfo?.tag
        // A null or -1 tag gives "live_join_viewer"; tag 2 gives "live_join_2".
        val path =
            if (tag == null || tag == -1) "live_join_viewer"
            else "live_join_$tag"
        if (userInfo != null) {
            ApiProxyFactory.create(GioApi::class.java).trackEventPageName(path, "liveDetail", userInfo.uid)
            mLiveActionListener?.onUserClicked(userInfo, "")
        }
    }

    private fun addAudience(info: LiveChatInfo) {
        val current = System.currentTimeMillis()
        // Any enter within 500 ms of the last accepted one is dropped, new users included. For
        // example, an enter at 1000 ms is kept and one at 1400 ms is ignored.
        if (current - mLastEnterAudienceTimeMS <= 500) {
            return
        }
        mLastEnterAudienceTimeMS = current
        // Removing and then returning straight away keeps the loop from continuing over a list it
        // has just changed. A known user is moved to the front without re-checking the cap.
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
        if (mAudienceList.size < 10) {
            mAudienceList.add(0, info)
            mAudienceAdapter.notifyItemInserted(0)
        } else {
            // The list is capped at 10, so the oldest (last) entry makes room for the new one.
            mAudienceList.removeAt(mAudienceList.size - 1)
            mAudienceList.add(0, info)

            // After the remove and add the size is 10 again, so size - 1 = 9 is the index the
            // removed item had.
            mAudienceAdapter.notifyItemRemoved(mAudienceList.size - 1)
            mAudienceAdapter.notifyItemInserted(0)
        }
        if (mAudienceList.size > 0) {
            (rvAudience.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun addBubbleRandom() {
        // nextInt(5) returns 0..4, so each call adds 6 to 10 bubbles.
        bubbleView.addBubble(6 + mRandom.nextInt(5))
    }


    private fun addImMsg(liveChatInfo: LiveChatInfo, forceScroll: Boolean = false) {
        // Card messages never enter the chat list, and like messages do so only when showLikeMsg
        // is set.
        if (TextUtils.equals(liveChatInfo.type, "cardMsg") || (TextUtils.equals(liveChatInfo.type, "likeMsg") && !liveChatInfo.showLikeMsg)) {
            return
        }
        // With no handler the message is silently dropped. All list changes run inside the post,
        // so they happen in the order the messages arrived.
        mChatHandler?.post {
            // This is read before inserting, so it reflects whether the user was viewing the
            // newest item when the message arrived.
            val isAtTop = (chatListView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
            val index = mLiveAdapter.indexOfEnterMessage()
            // Only one enter message is kept: the old one is removed and the new one goes to index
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
                // Enter messages never raise the unread count, and neither does anything that
                // arrives while the list is at the top.
                if (!isAtTop  && !TextUtils.equals(liveChatInfo.type, "enterMsg")) {
                    mUnReadCount++
                    updateUnRead()
                }
            }
            // The list follows new messages only if it was already at the top or the caller forces
            // it.
            if (isAtTop || forceScroll) {
                (chatListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
    }

}
