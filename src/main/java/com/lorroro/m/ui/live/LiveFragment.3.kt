package com.lorroro.m.ui.live

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.entity.ApiShareInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveChatInfo
import com.entity.LiveDetailInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLevel
import com.entity.LiveStartInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.QuestionViewHolder
import com.lorroro.mobile.utils.NetworkUtils

class LiveFragment :
    BaseLifeCycleSupportFragment(),
    LiveRoomListener,
    PageConnectListener {

    companion object {
    }
    lateinit var ivQuestion: View
    lateinit var ivUserFullScreen: ImageView
    lateinit var tvWaitRetry: TextView
    private var mAnchorIdentifier: String = ""
    private var TEXT_DEFAULT_ASK: String = ""
    internal var mRoomId: Int = -1
    private var mTitle: String = ""
    private lateinit var mPlayUrl: String
    private var mIsFullScreen: Boolean = false
    private var mIsPortrait: Boolean = false
    private lateinit var mPlayDesc: String
    private var mChestInfo: ContentInfo? = null
    internal var mAnchorInfo: HZUserInfo? = null
    private var mLiveLevel: LiveLevel? = null
    private var popInfo: LiveDetailInfo.PopInfo? = null
    internal lateinit var mIMGroupId: String
    private var mIsLinking = false
    private var mShareInfo: ApiShareInfo? = null

    private val mRecommendCommentList = arrayListOf<String>()

    private lateinit var mUserClickListener: View.OnClickListener
    private var mChatHandler: Handler? = null

    private var mStartPlayLive: Boolean = false
    private var mCreateRoom: Boolean = false
    private var mLiveStartInfo: LiveStartInfo? = null
    private var mIMUserInfo: LiveIMUserInfo? = null
    private var mIMLoginSuccess: Boolean = false
    private var mLiveRoomGenerateSuccess: Boolean = false

    private var mQuestionViewHolder: QuestionViewHolder? = null
    private var mIsFirst: Boolean = false

    private lateinit var mPushCallback: LivePushCallback
    private var mUserCanLinkMic: Boolean = false

    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    private var mPoint: Int = 0

    internal var mLiveActionListener: LiveActionListener? = null

    internal var mLiveRoom: LiveRoomInternal? = null



    private fun addImQuestion(contentInfo: LiveChatInfo) {
        // Posting keeps the holder's creation and every add on the handler's thread. If
        // mChatHandler is still null, the question is dropped without being shown.
        mChatHandler?.post {
            if (mQuestionViewHolder == null) {
                mQuestionViewHolder = QuestionViewHolder(questionStub, mUserClickListener, 1)
            }
            mQuestionViewHolder?.addQuestion(contentInfo)
        }
    }

    private fun bindViewModel() {
        mLiveViewModel.startLiveObs().observe(viewLifecycleOwner, { startModel ->
            if (!TextUtils.isEmpty(startModel.data.group_id)) {
                mLiveLevel = startModel.data.level_info
                setLevelIcon()

                mLiveStartInfo = startModel.data
                mIMGroupId = startModel.data.group_id
                // The start path takes the anchor identifier from lianmai_identifier, while the
                // detail path uses identifier. Whichever response arrives last wins.
                mAnchorIdentifier = startModel.data.lianmai_identifier //主播的identifier字段
                mShareInfo = startModel.data.share_info
                // && binds tighter than ||. The click runs only when the server's full-screen flag
                // disagrees with the current orientation: 0 while portrait, or 1 while not
                // portrait. One toggle then brings the view in line.
                if (startModel.data.is_full_screen == 0 && mIsPortrait || startModel.data.is_full_screen == 1 && !mIsPortrait) {
                    ivFullScreen.performClick()
                }
                // A push already running is restarted with the new URL rather than started twice.
                // A null push_url is passed on as an empty string.
                if (mLiveRoom?.isPushing == true) {
                    mLiveRoom?.restartPush(mLiveStartInfo?.push_url ?: "", startModel.data.video_quality, mPushCallback)
                } else {
                    mLiveRoom?.startPush(mLiveStartInfo?.push_url ?: "", startModel.data.video_quality, mPushCallback)
                }
                // IM登录
                loginIM()
                showHotNum(startModel.data.hot)
            }
        })

        mLiveViewModel.startLiveExceptionObs().observe(viewLifecycleOwner, {
            ivFullScreen.visibility = View.VISIBLE
            ToastUtil.showToastText(context, "开启直播失败")
        })

        mLiveViewModel.liveDetailObs().observe(viewLifecycleOwner, { model ->

            showErrorBackground(false)

            loadingView?.loadingComplete()
            mTitle = model.data.room_subtitle
            // For example, point 10 gives "提问会消耗10积分".
            TEXT_DEFAULT_ASK = "提问会消耗" + model.data.point + "积分"
            mPoint = model.data.point
            mPlayDesc = model.data.column_identy
            mChestInfo = model.data.chest
            mLiveLevel = model.data.level_info
            popInfo = model.data.pop_info

            setLevelIcon()
            // mPlayUrl is a lateinit assigned only in this branch, so it must not be read before a
            // live detail has arrived.
            if (model.data.live_status == 1) {
                //直播播放流程
                mPlayUrl = model.data.pull_url

                mIsFullScreen = model.data.is_full_screen == 1
                mUserCanLinkMic = model.data.is_lianmai == 1

                val constraintSet = ConstraintSet()
                // Cloning and reapplying the set changes the button's visibility without dropping
                // the container's other constraints.
                constraintSet.clone(controllerContainer)
                constraintSet.setVisibility(R.id.ivUserFullScreen, if (mIsFullScreen) View.GONE else View.VISIBLE)
                constraintSet.applyTo(controllerContainer)
                // The detail can arrive before playback is allowed, so the stream starts only once
                // mStartPlayLive is set.
                if (mStartPlayLive) {
                    mLiveRoom?.startPlay(videoView, model.data.pull_url, mIsFullScreen, mIsPortrait)
                }
                mLiveRoomGenerateSuccess = true

                mIMGroupId = model.data.group_id
                mAnchorIdentifier = model.data.identifier
                joinIMGroup()

                initAnchorInfo(model.data.live_user)
                initBanner(model.data.banner)
                showHotNum(model.data.hot)

                mLiveActionListener?.addLiveRoom(mRoomId, mIMGroupId, mAnchorInfo)
                // 用户的普通问题语列表
                if (model.data.common_word.isNotEmpty()) {
                    // Appends to the list and does not clear it first.
                    mRecommendCommentList.addAll(model.data.common_word)
                }
            } else {
                // group_id may be null for a room that is not live, so it falls back to an empty
                // string before it is reported and used to destroy the room.
                mIMGroupId = model.data.group_id ?: ""
                mAnchorInfo = model.data.live_user
                mLiveActionListener?.addLiveRoom(mRoomId, mIMGroupId, mAnchorInfo)

                //非直播走向
                onRoomDestroy(mIMGroupId)
            }

            // Runs for both statuses, so the share info from the detail replaces any taken from
            // the start response.
            mShareInfo = model.data.share_info
        })
        mLiveViewModel.liveDetailExceptionObs().observe(viewLifecycleOwner, {
            if (mStartPlayLive) {
                ToastUtil.showToastText(context, "进入房间失败")
            }
        })

        //主播离开直播间
        mLiveViewModel.liveStatusObs().observe(viewLifecycleOwner, { model ->
            if (model.data.live_status == 1) {
                // Status 1 means the room is still live but the stream is gone. A wait screen is
                // shown, and retry stops the player and asks for the status again.
                showErrorBackground(true)
                tvWaitRetry.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tvWaitRetry, View.VISIBLE)
                // The wording depends on whether the device is online at the moment the status
                // arrives.
                tvWaitDesc.setText(if (NetworkUtils.isNetworkAvailable(context)) "主播离开直播间\n马上回来" else "网络不给力，请刷新页面")
                tvWaitRetry.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    mLiveRoom?.stopPlayer()
                    mLiveViewModel.getLiveStatus(mRoomId)
                }
            } else {
                // An active mic link is stopped before the room is torn down.
                if (mIsLinking) {
                    stopLinkMic()
                }
                onRoomDestroy(mIMGroupId)
            }

        })

        mLiveViewModel.liveStatusExceptionObs().observe(viewLifecycleOwner, {
            showErrorBackground(true)
            tvWaitRetry.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(tvWaitRetry, View.VISIBLE)
            tvWaitDesc.setText(if (NetworkUtils.isNetworkAvailable(context)) "主播离开直播间\n马上回来" else "网络不给力，请刷新页面")
            tvWaitRetry.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                mLiveRoom?.stopPlayer()
                mLiveViewModel.getLiveStatus(mRoomId)

            }
        })
        mLiveViewModel.imUserInfoObs().observe(viewLifecycleOwner, {
            mIMUserInfo = it.data
            val constraintSet = ConstraintSet()
            constraintSet.clone(controllerContainer)
            // The question button is shown only to an admin or to the user who created the room.
            constraintSet.setVisibility(R.id.ivQuestion, if (LiveIMUserInfo.isAdmin(mIMUserInfo) || mCreateRoom) View.VISIBLE else View.GONE)
            constraintSet.applyTo(controllerContainer)

            // 是主播身份
            if (LiveIMUserInfo.isAdmin(mIMUserInfo)) {
                //获取主播设置内容
                mLiveViewModel.getAnchorSetting()
            }
            mIMUserInfo?.let { userInfo ->
                mLiveRoom?.login3(userInfo, LiveLoginCallback(this))
                // IM is activated only on the first login or when creating a room. mIsFirst is
                // then cleared, so later logins skip activation.
                if (mIsFirst || mCreateRoom) {
                    mLiveRoom?.setImActive(true)
                    mIsFirst = false
                }
            }
        })
        mLiveViewModel.imUserInfoExceptionObs().observe(viewLifecycleOwner, {
            //IM登录失败
            mIMLoginSuccess = false
        })

        mLiveViewModel.sendQuestionObs().observe(viewLifecycleOwner, {
            mLiveRoom?.sendTextMessage(it.second.content, it.second.type, object : Callback {
                override fun onError(errCode: Int, errInfo: String) {
                    // Error code 10017 is shown with the muted-by-anchor message, and every other
                    // error gets the generic one.
                    if (errCode == 10017) {
                        ToastUtil.showToastText(context, "你已被主播禁言")
                    } else {
                        ToastUtil.showToastText(context, "操作失败，请重新进入直播间")
                    }
                }

                override fun onSuccess() {
                    // The question appears locally only after the IM send succeeds.
                    addImQuestion(it.second)
                }
            })
        })

        mLiveViewModel.userShutInfoObs().observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            // The last boolean flag is true when the tapped user's uid matches the anchor's.
            val dialog: DialogFragment = UserDialog.newInstance(it.data.identifier, it.data.userInfo, 1, it.data.is_shutted == 1, mRoomId, TextUtils.equals(it.data.userInfo.uid, mAnchorInfo?.uid), mFromAnalysisInfo)
            val fragmentManager: FragmentManager = childFragmentManager
            val tag = UserDialog::class.java.simpleName
            dialog.show(fragmentManager, tag)
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag)
        })
        mLiveViewModel.userShutInfoExceptionObs().observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
        })

        mLiveViewModel.linkMicObs().observe(viewLifecycleOwner, {

        })
        mLiveViewModel.linkMicExceptionObs().observe(viewLifecycleOwner, {
        })
        mLiveViewModel.linkMicResponseObs().observe(viewLifecycleOwner, {
            //  it.first 主播的identifier  // IM_userId
            if (it.first == mAnchorIdentifier) {
                it.second?.let { response ->
                    loadingView?.loadingComplete()
                    //主播同意连麦且返回主播推流地址
                    if (response.type == 1) {
                        showLinkMic(response.linkUrl, "上上君")
                    } else {
                        //IM CUSTOM 主播发来的主动断开连麦的消息
                        closeLinkMic()
                    }
                }
            }
        })
        mLiveViewModel.applyLinkMicObs().observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            //同意连麦的拉流地址
            if (it.data.type == 1) {
                showLinkMic(it.data.linkUrl, "上上君")
            } else {
                ToastUtil.showToastText(context, "主播已同意您的连麦请求，请注意接听TA的来电，并反馈摄像头权限，保持网络畅通")
            }

        })
        mLiveViewModel.applyLinkMicExceptionObs().observe(viewLifecycleOwner, {
            loadingView?.loadingComplete()
            // Any failure closes the link. A StatusError shows its own text, and any other failure
            // shows the cancelled message.
            closeLinkMic()
            if (it is StatusError) {
                ToastUtil.showToastText(context, it.toString())
            } else {
                ToastUtil.showToastText(context, "已取消申请")
            }
        })

        mLiveViewModel.followAnchorObs().observe(viewLifecycleOwner, {
            onReportEvent()
            // hasFocus is set before the UI refresh so the follow state shows as followed.
            hasFocus = true
            initAnchorFollowed(hasFocus)
        })
        mLiveViewModel.shareRoomObs().observe(viewLifecycleOwner, {

        })

        mLiveViewModel.answerCommitObs().observe(viewLifecycleOwner, {
        })
        mLiveViewModel.closeLiveObs().observe(viewLifecycleOwner, {
        })
        mLiveViewModel.resetAnchorSettingObs().observe(viewLifecycleOwner, {
        })

        mLiveViewModel.rewardObs().observe(viewLifecycleOwner, {
            // Rewards sent under the anchor's identifier change nothing. Others refresh the anchor
            // info and the red rank.
            if (TextUtils.equals(it.data.identifier, mAnchorIdentifier)) {
                //主播来送的奖励
            } else {
                initAnchorInfo(it.data.anchor_info)
                initRedRank(it.data.red_top, it.data.red_rank, it.data.identifier, it.data.room_link_info, it.data.rank_broadcast)
            }


        })


        mLiveViewModel.columnInfoObs().observe(viewLifecycleOwner, {
            if (null != it.data) {
                mPlayDesc = it.data.column_identy
            }
        })


        mUserInfoViewModel.followUserObs().observe(viewLifecycleOwner, {
            //关注用户
            onReportEvent()
        })
        mUserInfoViewModel.unfollowUserObs().observe(viewLifecycleOwner, {
            //取消关注用户
        })

        mUserInfoViewModel.followUserExceptionObs().observe(viewLifecycleOwner, {
        })
        mUserInfoViewModel.unfollowUserExceptionObs.observe(viewLifecycleOwner, {
        })
    }

}
