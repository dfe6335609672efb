package com.lorroro.m.ui.live

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Handler
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.entity.ContentInfo
import com.entity.LiveChatInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLevel
import com.entity.LiveLuckyDrawInfo
import com.entity.LiveStickersInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.PopUpCardViewHolder
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {

    lateinit var flError: RelativeLayout
    lateinit var ivLevel: HhzImageView
    private var mCardShowState = 0
    private var mChatHandler: Handler? = null
    private var mChestInfo: ContentInfo? = null
    private var mCreateRoom = false
    private var mCurrentKeyboardHeight = 0
    private var mEnableBeauty = false
    internal var mFollowDialogManager: FollowDialogManager? = null
    private var mHasKeyboard = false
    private var mIMJoinSuccess = false
    private var mIMUserInfo: LiveIMUserInfo? = null
    private var mIsAsk = false
    internal var mLiveActionListener: LiveActionListener? = null
    private var mLiveLevel: LiveLevel? = null
    internal var mLiveRoom: LiveRoomInternal? = null
    private var mPopUpCardViewHolder: PopUpCardViewHolder? = null
    private var mSendLikeMsgCount = 0
    private var mShowUserDialog = false
    private var mWaitLinkMicDialog: Dialog? = null
    lateinit var tvLiveHot: TextView
    private var mAnchorIdentifier = ""
    private var TEXT_DEFAULT_ASK = ""
    internal var mRoomId = -1
    private var mEnableLinkMic = true
    private var mCommentText = ""
    private var mIsFullScreen = false
    private var mIsPortrait = false
    internal lateinit var mIMGroupId: String
    
    private fun sendMsg(content: String, type: String, payload: Any? = null): Boolean {
        if (TextUtils.equals(type, "questionMsg") || TextUtils.equals(type, "commentMsg")) {
            mFollowDialogManager?.reduceRepeatTime(mRoomId, if (mShowUserDialog) 0 else 1)
            mShowUserDialog = false
        }

        if (mIMJoinSuccess) {
            if (TextUtils.equals(type, "followMsg")) {
                addBubbleRandom()
            }
            if (TextUtils.equals(type, "questionMsg")) {
                mLiveViewModel.sendShutMessage(mIMGroupId, currentUserInfo(), mIMUserInfo?.identifier ?: "", content)
            } else if (TextUtils.equals(type, "likeMsg")) {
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
                mLiveRoom?.sendCustomMessage(content, "cardMsg", AddCardCallback(payload, this));
            } else if (TextUtils.equals(type, "drawMsg")) {
                mLiveRoom?.sendCustomMessage(content, type, object : Callback {
                    override fun onSuccess() {
                        ToastUtil.showToastText(context, "")
                        (payload as? LiveLuckyDrawInfo)?.let { startLotteryCountDown(it) }
                    }

                    override fun onError(errCode: Int, errInfo: String) {

                    }

                });
            } else if (TextUtils.equals(type, "stickerMsg")) {
                mLiveRoom?.sendCustomMessage(content, "stickerMsg", StickersResultCallback(payload, this))
            } else {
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
        if (x >= 0 && y >= 0) {
            // The position is sent relative to the sticker area so that every viewer can place it
            val info = LiveStickersInfo().apply {
                this.url = url
                this.show = if (enableSend) 1 else 0
                originX = x / addBubbleAndStickersView.width.toFloat()
                originY = (y - clDeleteStickers.height) / (addBubbleAndStickersView.height - clDeleteStickers.height - mainLayout.height * 0.35f)
            }
            val content = mGson.toJson(info)
            sendMsg(content, "stickerMsg", info)
        }
    }

    private fun setEnableBeauty(enableBeauty: Boolean) {
        mEnableBeauty = enableBeauty
        val beautyManager = mLiveRoom?.beautyManager ?: return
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
        ivLevel.isVisible = false
        mLiveLevel?.let {
            ivLevel?.let { iv ->
                val icon = it.level_icon
                if (!TextUtils.isEmpty(icon)) {
                    val h = BitmapUtils.getImageHeight(icon) * 1.0f / BitmapUtils.getImageWidth(icon)
                    val layoutParams = iv.layoutParams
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

    internal fun setPortrait() {
        activity?.also {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setUserBottomControllerStyle(hasKeyboard: Boolean, keyboardHeight: Int = 0) {
        mHasKeyboard = hasKeyboard
        mCurrentKeyboardHeight = keyboardHeight.coerceAtLeast(0)

        if (TextUtils.equals(mCommentText, "") || TextUtils.equals(mCommentText, TEXT_DEFAULT_ASK)) {
            mCommentText = ""
        }

        val set = ConstraintSet().apply {
            clone(mainLayout)
            mPopUpCardViewHolder?.view?.id?.let {
                setMargin(it, ConstraintSet.BOTTOM, CARD_MARGIN_BOTTOM + mCurrentKeyboardHeight + commentOffset)
            }
            val guideLineHeight = if (mIsPortrait) 0.65f else 0.4f
            if (hasKeyboard) {
                val guideLineHeight2 = if (mIsPortrait) (guideLineHeight - keyboardHeight * 1.0f / DisplayUtils.getScreenHeight()).coerceAtLeast(0.0f) else guideLineHeight
                setGuidelinePercent(R.id.guideLiveH, guideLineHeight2)
            } else {
                setGuidelinePercent(R.id.guideLiveH, guideLineHeight)
            }
        }
        set.applyTo(mainLayout)

        if (mCardShowState != 2) {
            val cardOffset = if (mCardShowState == 1) CARD_MAX_HEIGHT else 0
            guidelineCard.setGuidelineEnd(CARD_MARGIN_BOTTOM + mCurrentKeyboardHeight + cardOffset + commentOffset)
        }

        ConstraintSet().apply {
            clone(controllerContainer)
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
        mCommentText = if (TextUtils.isEmpty(mCommentText)) (if (mIsAsk) TEXT_DEFAULT_ASK else "") else mCommentText
        RichTextSpans.setDraweeText(tvCommentView, mCommentText)
    }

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

    private fun showLinkNotice() {
        mWaitLinkMicDialog = Dialog(requireContext(), R.style.Dialog_Fullscreen).apply {
            setContentView(R.layout.dialog_live_wait_link_mic)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun showStickers(info: LiveStickersInfo) {
        addBubbleAndStickersView.removeDragView(null)
        if (info.show == 1) {
            // Turn the relative position back into coordinates inside the sticker area
            var originX = -1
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
}
