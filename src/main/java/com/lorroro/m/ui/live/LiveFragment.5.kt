package com.lorroro.m.ui.live

import android.app.Dialog
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.entity.ApiShareInfo
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.LiveBannerInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLevel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.m.ui.live.view.LinkMicView
import com.lorroro.m.ui.live.view.StickerViewHolder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.applyFollow
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.widget.DragLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {
    
    lateinit var ivSwitchCamera: ImageView

    lateinit var ivMore: ImageView

    lateinit var ivAnchorTreasureChest: ImageView

    lateinit var addBubbleAndStickersView: DragLayout

    lateinit var ivFullScreen: ImageView

    lateinit var vQuestionList: View

    private var mLinkMicViewHolder: LinkMicView? = null

    private val linkMicViewHolder: LinkMicView?
        get() {
            // Returns null whenever mLiveRoom is null, even if a holder is already cached.
            mLiveRoom?.let {
                // The stub is inflated once and the holder cached, because a ViewStub can't be
                // inflated a second time.
                if (mLinkMicViewHolder == null) {
                    mLinkMicViewHolder = LinkMicView.factory.create(linkMicStub.inflate(), it, mCloseLinkMicListener)
                }
                return mLinkMicViewHolder
            }
            return null
        }

    private var mShareInfo: ApiShareInfo? = null

    internal var mRoomId: Int = -1

    internal var mAnchorInfo: HZUserInfo? = null

    internal var mLiveRoom: LiveRoomInternal? = null

    internal var mLiveActionListener: LiveActionListener? = null

    private var mChestInfo: ContentInfo? = null

    private var mWaitLinkMicDialog: Dialog? = null

    private var mIMJoinSuccess = false

    private var mLiveRoomGenerateSuccess = false

    private var mIsFullScreen = false

    private var mIMUserInfo: LiveIMUserInfo? = null

    private var mLiveLevel: LiveLevel? = null

    private var mEnableBeauty = false

    private var mUserCanLinkMic = false

    private var mCreateRoom = false

    private var mIsPortrait = false

    private var mStickerViewHolder: StickerViewHolder? = null

    private val stickerViewHolder: StickerViewHolder?
        get() {
            // Null while the fragment has no context. Otherwise the holder is created once and
            // reused.
            context?.let {
                if (mStickerViewHolder == null) {
                    mStickerViewHolder = StickerViewHolder(it)
                }
                return mStickerViewHolder
            }
            return null
        }

    private fun hideLinkNotice(isCloud: Boolean = false) {
        mWaitLinkMicDialog?.dismiss()
        mWaitLinkMicDialog = null
    }

    private fun initAnchorBottomController() {
        // Clear the container first so repeated calls don't stack several controller layouts.
        controllerContainer.removeAllViews()
        val bottomView = LayoutInflater.from(context).inflate(R.layout.item_live_anchor_bottom_controller, controllerContainer, true)
        vQuestionList = bottomView.findViewById(R.id.vQuestionList)
        ivSwitchCamera = bottomView.findViewById(R.id.ivSwitchCamera)
        ivFullScreen = bottomView.findViewById(R.id.ivFullScreen)
        ivAnchorTreasureChest = bottomView.findViewById(R.id.ivAnchorTreasureChest)
        ivMore = bottomView.findViewById(R.id.ivMore)
        // Throttling stops quick repeated taps from opening several question dialogs.
        vQuestionList.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            QuestionListDialog.newInstance(mRoomId).show(childFragmentManager, QuestionListDialog::class.java.simpleName)
        }
        ivSwitchCamera.setOnClickListener {
            mLiveRoom?.switchCamera()
        }
        ivFullScreen.setOnClickListener(mFullScreenListener)
        ivAnchorTreasureChest.setOnClickListener {
            ChestDialog.newInstance(mRoomId, 1).show(childFragmentManager, ChestDialog::class.java.simpleName)
        }
        ivMore.setOnClickListener {
            MoreDialog.newInstance(mRoomId, 1, getMoreFlag()).show(childFragmentManager, MoreDialog::class.java.simpleName)
        }
        // A fresh anchor controller starts with the room not yet generated and beauty off.
        mLiveRoomGenerateSuccess = false
        setEnableBeauty(false)
    }

    // Bit flags of the options offered by the more dialog
    private fun getMoreFlag(): Int {
        // Option bits are 1 beauty off, 2 beauty on, 4 link mic, 8 lottery, 16 sticker, 32 share.
        // For example, an anchor with share info, beauty on, IM joined, lottery unlocked and
        // sticker locked gets 32 or 2 or 8 = 42.
        val shareFlag = if (mShareInfo == null) 0 else 32
        if (mCreateRoom) {
            val beautyFlag = if (mEnableBeauty) {
                2
            } else {
                1
            }
            val lotteryFlag = if (mLiveLevel?.power_list?.lottery_unlock == 1) {
                8
            } else {
                0
            }
            val stickerFlag = if (mLiveLevel?.power_list?.sticker_unlock == 1 && mIsPortrait) {
                16
            } else {
                0
            }
            // For the room creator, lottery and sticker bits are offered only after the IM join
            // succeeded. Share and beauty bits do not depend on it.
            return shareFlag or beautyFlag or (if (mIMJoinSuccess)  lotteryFlag or stickerFlag else 0)
        } else {
            val linkMicFlag = if (mUserCanLinkMic) 4 else 0
            // For viewers, lottery and sticker bits need admin rights. The sticker bit is tied to
            // full screen here, not to portrait as for the creator.
            val isAdmin = LiveIMUserInfo.isAdmin(mIMUserInfo)
            val lotteryFlag = if (isAdmin) {
                if (mLiveLevel?.power_list?.lottery_unlock == 1) {
                    8
                } else {
                    0
                }
            } else  {
                0
            }
            val stickerFlag = if (isAdmin) {
                if (mLiveLevel?.power_list?.sticker_unlock == 1 && mIsFullScreen) {
                    16
                } else {
                    0
                }
            } else {
                0
            }
            return shareFlag or linkMicFlag or lotteryFlag or stickerFlag
        }
    }

    private fun initAnchorInfo(info: HZUserInfo) {
        mAnchorInfo = info
        liveAnchorLayout.setOnClickListener {
            loadingView?.showLoadingFullScreen()
            mUserInfoViewModel.loadUserInfo(info.uid, "")
        }
        BaseHhzImageLoader.loadImage(ivError, info.avatar)
        ivAnchorAvatar.setShowLogoPrefix(false)
        ivAnchorAvatar.setUser(info)
        tvAnchorName.text = info.nick
        // Certified designers show their identity name. Types 3 and 5 show the official label.
        // Type 1 shows a brand tier from brand_type 4, 3 or 2, else empty. Uncertified designers
        // are empty, and anyone else gets the default label.
        tvAnchorDesc.text = if (HZUserInfo.isCertifiedDesignerIncludeCompany(info)) {
            info.identity_name
        } else if (TextUtils.equals(info.type, "3") || TextUtils.equals(info.type, "5")) {
            "官方认证"
        } else if (TextUtils.equals(info.type, "1")) {
            when (info.brand.brand_type) {
                4 -> "超级品牌"
                3 -> "精选品牌"
                2 -> "认证品牌"
                else -> ""
            }
        } else if (HZUserInfo.isUncertifiedDesigner(info)) {
            ""
        } else {
            "直播达人"
        }
        // Hidden for the creator's own room or an anchor already followed.
        tvAnchorAttention.setVisibility(if (mCreateRoom || info.is_follow_new != 0) View.GONE else View.VISIBLE)
        // Only viewers start recording.
        if (!mCreateRoom) {
            startRecord()
        }
        tvAnchorAttention.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            followAnchor()
        }
        followObserverEntity.bind(info.toFollowEntity())
        // After a follow, update the cached anchor and hide the follow button.
        followObserverEntity.setCallback {
            when (it) {
                is UserFollowEntity2 -> {
                    mAnchorInfo?.applyFollow(it)
                    tvAnchorAttention.setVisibility(View.GONE)
                }
            }
        }
    }

    private fun initBanner(info: LiveBannerInfo?) {
        // The banner is hidden when the info is missing or its image is empty.
        if (info == null || TextUtils.isEmpty(info.banner)) {
            ivBanner.setVisibility(View.GONE)
        } else {
            ivBanner.setVisibility(View.VISIBLE)
            ivBanner.setAlpha(0.8f)
            BaseHhzImageLoader.loadImage(ivBanner, info.banner)
            // Only viewers can click the banner.
            if (!mCreateRoom) {
                ivBanner.setOnClickListener {
                    mLiveActionListener?.onClickBanner(info)
                }
            }
        }
    }

    private fun initChestAnimation() {
        if (checkCardEffective(mChestInfo)) {
            // Clear old listeners first, so repeated calls don't stack several rotation updates on
            // the same animation.
            mShakeAnimation.removeAllUpdateListeners()
            mShakeAnimation.addUpdateListener {
                val number = it.animatedValue as Int
                // number % 80 gives a triangle wave from -20 to 20 degrees. For example, 0 gives
                // -20, 40 gives 20, 41 gives 19 and 79 gives -19.
                val degree = if (number % 80 > 40) 60 - number % 80 else number % 80 - 20
                ivUserTreasureChest?.setRotation(degree.toFloat())
                // Reaching 420 calls shakeChest again, so the shake keeps repeating while the card
                // stays effective.
                if (number == 420) {
                    shakeChest()
                }
            }
            shakeChest()
        }
    }

    private fun initDragView(isPortrait: Boolean) {
        if (isPortrait) {
            // Posted so controllerContainer has been laid out and its top is known. Stickers can
            // only be dragged above the controller.
            mainLayout.post {
                addBubbleAndStickersView?.apply {
                    setEnableDrag(true)
                    setConstraintRect(Rect(0, 0, resources.displayMetrics.widthPixels, controllerContainer.top))
                    setActionListener {
                        if (mStickersList.isNotEmpty()) {
                            // The sticker is placed around the middle, horizontally offset by half
                            // the width not taken by the controller.
                            stickerViewHolder?.show(mRoomId, mStickersList, (width -controllerContainer.width) / 2,
                                    (height + ivSwitchCamera.bottom + controllerContainer.top) / 2, it, mIsPortrait)?.let {
                                addBubbleAndStickersView.addView(it)
                            }
                        }
                    }
                }
            }

        } else {
            // Landscape turns dragging off and drops the sticker action.
            addBubbleAndStickersView.apply {
                setConstraintRect(null)
                setEnableDrag(false)
                setActionListener(null)
            }
        }
    }

    companion object

}
