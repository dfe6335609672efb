package com.lorroro.m.ui.live

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.entity.LiveIMUserInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.alvolia.commonui.widget.SwitchStateChangedListener
import com.alvolia.commonui.widget.TextSwitchButtonView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.ui.live.util.LiveRoomListener
import com.lorroro.mobile.utils.RemindUtils
import com.lorroro.m.widget.DragLayout
import com.noober.background.view.BLTextView

/**
 * Live room screen. It drives the viewer bottom controls, likes, sticker dragging and the comment
 * entry, and it receives callbacks from the live room and the page connection.
 */
class LiveFragment : BaseLifeCycleSupportFragment(), LiveRoomListener, PageConnectListener {

    private var mLiveRoom: LiveRoomInternal? = null

    private var mPoint: Int = 0
    private var mRoomId: Int = -1
    private lateinit var mRecommendCommentList: ArrayList<String>
    private var mHasKeyboard: Boolean = false
    private var mIMJoinSuccess: Boolean = false
    private var mCreateRoom: Boolean = false
    private var mIsAsk: Boolean = false
    private var mIMUserInfo: LiveIMUserInfo? = null
    private var mCommentText: String = ""
    private var TEXT_DEFAULT_ASK: String = ""

    private var mClickTimes: Int = 0 //喜欢点击次数
    private var mSendLikeMsgCount: Int = 0
    lateinit var ivLike: ImageView
    lateinit var ivUserFullScreen: ImageView
    lateinit var ivUserMore: ImageView
    lateinit var ivUserTreasureChest: ImageView
    lateinit var ivQuestion: View
    lateinit var switchButton: TextSwitchButtonView
    lateinit var tvCommentView: SimpleDraweeSpanTextView
    lateinit var tvDeleteStickers: BLTextView
    private lateinit var mFullScreenListener: View.OnClickListener
    private var mLiveActionListener: LiveActionListener? = null

    /**
     * The delete area is one third of the screen width tall, e.g. 360 px on a 1080 px wide screen.
     * The drag limit uses mainLayout.height at call time, so mainLayout must already be laid out;
     * otherwise the limit is 0. For example, 2000 px gives 700.
     */
    private fun configureDragView(fragment: LiveFragment) {
        val dragView = fragment.addBubbleAndStickersView
        val deleteStickers = fragment.clDeleteStickers
        val params = fragment.clDeleteStickers.layoutParams
        params.height = DisplayUtils.getScreenWidth() / 3
        deleteStickers.layoutParams = params

        dragView.setEnableDrag(true)
        dragView.setConstraintRect(Rect(0, 0, 0, (fragment.mainLayout.height * 0.35f).toInt()))
        dragView.setDragOffset(0, fragment.dp1 * 20)

        dragView.setActionListener(object : DragLayout.ActionListener {
            override fun onDragStart() {
                // Reset the scale, because scaleUp in an earlier drag may have left the delete
                // label enlarged.
                fragment.tvDeleteStickers.scaleX = 1f
                fragment.tvDeleteStickers.scaleY = 1f
                fragment.clDeleteStickers.requestLayout()
                fragment.clDeleteStickers.visibility = View.VISIBLE
            }

            override fun onDragEnter(view: View, actionView: View) {
                RemindUtils.vibrate(10)
                fragment.stickerViewHolder?.scaleUp(fragment.tvDeleteStickers)
            }

            override fun onDragExit(view: View, actionView: View) {
                fragment.stickerViewHolder?.scaleDown(fragment.tvDeleteStickers)
            }

            override fun onDrop(view: View, actionView: View,
                                inDelRect: Boolean, x: Int, y: Int) {
                // A sticker dropped in the delete area is removed. The message is still sent, with
                // the last argument false. The view tag must be a String, or the cast throws.
                if (inDelRect) {
                    fragment.addBubbleAndStickersView.removeDragView(view)
                }
                fragment.sendStickersMsg(view.tag as String,x,y,!inDelRect)
                fragment.clDeleteStickers.visibility = View.GONE
            }
        })
    }

    private fun initUserBottomController() {
        // Clear the container first so that repeated calls don't stack controllers. With
        // attachToRoot true, inflate returns the container itself, so the lookups below search the
        // container.
        controllerContainer.removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_user_bottom_controller, controllerContainer, true)
        tvCommentView = view.findViewById(R.id.tvCommentView)
        ivLike = view.findViewById(R.id.ivLike)
        ivUserTreasureChest = view.findViewById(R.id.ivUserTreasureChest)
        ivUserFullScreen = view.findViewById(R.id.ivUserFullScreen)
        ivUserMore = view.findViewById(R.id.ivUserMore)
        switchButton = view.findViewById(R.id.switchButton)
        ivQuestion = view.findViewById(R.id.ivQuestion)

        setUserBottomControllerStyle(false)

        tvCommentView.setOnClickListener {
            mHasKeyboard = true
            // Placeholder text is cleared so it isn't passed on as a draft. Other text is kept as
            // the draft.
            if (TextUtils.equals(mCommentText, "发个评论吧") || TextUtils.equals(mCommentText, TEXT_DEFAULT_ASK)) {
                mCommentText = ""
            }
            mLiveActionListener?.enableCountDownWhenLeaving(true)
            // activity!! throws if the fragment is detached. The result comes back under
            // REQUEST_OPEN_INPUT_DIALOG.
            RouteNavigator.toLiveComment(requireActivity(), activity!!::class.java
                    .simpleName, mRoomId, mPoint, mIsAsk, mCommentText, mRecommendCommentList,
                    REQUEST_OPEN_INPUT_DIALOG)
        }

        // Copy the current constraints, then hide ivQuestion without disturbing the other
        // constraints.
        val set = ConstraintSet()
        set.clone(controllerContainer)
        set.setVisibility(R.id.ivQuestion,View.GONE)
        set.applyTo(controllerContainer)


        ivLike.setSelected(false)
        ivLike.setOnClickListener({ view ->
            addBubbleView.performClick()
        })

        ivUserFullScreen.setOnClickListener(mFullScreenListener)

        // Location and width are only valid after layout. The listener removes itself so it runs
        // once. bubbleView.startX is placed under ivLike's horizontal centre, counted from the
        // right edge. For example, a 1080 px screen with ivLike at x=960 and 80 px wide is 80 px
        // from the edge, so a 300 px wide bubbleView gives startX 220.
        ivLike.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ivLike.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val location = intArrayOf(0, 0)
                ivLike.getLocationOnScreen(location)
                bubbleView.startX = bubbleView.width.toFloat() - (DisplayUtils.getScreenWidth() - location[0] - ivLike.width / 2)
            }
        })

        ivUserMore.setOnClickListener({ view ->
            val type = if (LiveIMUserInfo.isAdmin(mIMUserInfo)) 2 else 3
            val moreDialog = MoreDialog.newInstance(mRoomId, type, moreFlag)
            moreDialog.show(childFragmentManager, MoreDialog::class.java.simpleName)
        })

        ivQuestion.setOnClickListener({ view ->
            val questionListDialog = QuestionListDialog.newInstance(mRoomId)
            questionListDialog.show(childFragmentManager, QuestionListDialog::class.java.simpleName)
        })

        ivUserTreasureChest.setOnClickListener({ view ->
            val type = if (LiveIMUserInfo.isAdmin(mIMUserInfo)) 2 else 0
            val chestDialog = ChestDialog.newInstance(mRoomId, type)
            chestDialog.show(childFragmentManager, ChestDialog::class.java.simpleName)
        })

        switchButton.setStateChangedListener(object : SwitchStateChangedListener {
            override fun onStateChanged(on: Boolean) {
                mIsAsk = on
                // Only empty or placeholder text is swapped when toggling, so a typed draft
                // survives.
                if (TextUtils.isEmpty(tvCommentView.getText()) || TextUtils.equals(tvCommentView.getText(), TEXT_DEFAULT_ASK)
                        || TextUtils.equals(tvCommentView.getText(), "发个评论吧")) {
                    tvCommentView.setText(if (mIsAsk) TEXT_DEFAULT_ASK else "发个评论吧")
                    tvCommentView.setTextColor(ContextCompat.getColor(switchButton.context, R.color.transparent_white_50))
                }
            }
        })

        switchButton.setState(mIsAsk)
    }

    private fun initView(view: View) {
        tvLiveProtocol = view.findViewById(R.id.tvLiveProtocol)
        ivStartLive = view.findViewById(R.id.ivStartLive)
        tvUnRead = view.findViewById(R.id.tvUnRead)
        chatListView = view.findViewById(R.id.chatListView)
        videoView = view.findViewById(R.id.videoView)
        tvAnchorAttention = view.findViewById(R.id.tvAnchorAttention)
        bubbleView = view.findViewById(R.id.bubbleView)

        mainLayout = view.findViewById(R.id.mainLayout)
        vTime = view.findViewById(R.id.vTime)
        flError = view.findViewById(R.id.flError)
        vError = view.findViewById(R.id.vError)
        ivError = view.findViewById(R.id.ivError)
        loadingView = view.findViewById(R.id.loadingView)
        tipStub = view.findViewById(R.id.tipStub)
        addBubbleAndStickersView = view.findViewById(R.id.addBubbleAndStickersView)
        tvWaitDesc = view.findViewById(R.id.tvWaitDesc)
        tvWaitRetry = view.findViewById(R.id.tvWaitRetry)
        linkMicStub = view.findViewById(R.id.linkMicStub)
        controllerContainer = view.findViewById(R.id.controllerContainer)
        questionStub = view.findViewById(R.id.questionStub)
        liveAnchorLayout = view.findViewById(R.id.liveAnchorLayout)
        ivAnchorAvatar = view.findViewById(R.id.ivAnchorAvatar)
        tvAnchorName = view.findViewById(R.id.tvAnchorName)
        tvAnchorDesc = view.findViewById(R.id.tvAnchorDesc)
        ivLevel = view.findViewById(R.id.ivLevel)
        rvAudience = view.findViewById(R.id.rvAudience)
        ivBack = view.findViewById(R.id.ivBack)
        clDeleteStickers = view.findViewById(R.id.clDeleteStickers)
        ivBanner = view.findViewById(R.id.ivBanner)
        addBubbleView = view.findViewById(R.id.addBubbleView)

        tvLiveHot = view.findViewById(R.id.tvLiveHot)
        guidelineCard = view.findViewById(R.id.guidelineCard)
        cardStub = view.findViewById(R.id.cardStub)
        tvDeleteStickers = view.findViewById(R.id.tvDeleteStickers)
    }

    private fun onLikeClicked(fragment:LiveFragment,view: View) {
        //点赞
        if (!fragment.mCreateRoom && fragment.mIMJoinSuccess) {
            fragment.ivLike.setSelected(true)
            RemindUtils.vibrate(20)
            // Every fifth accepted tap sends one like, adds an avatar and 5 bubbles, and resets
            // the count. Taps where addBubble returns false are not counted.
            if (fragment.mClickTimes == 4) {
                fragment.mLiveViewModel.sendLike(fragment.mRoomId)
                fragment.bubbleView.addAvatar()
                fragment.bubbleView.addBubble(5)
                fragment.mSendLikeMsgCount++
                fragment.sendMessage("", "likeMsg")
                fragment.mClickTimes = 0

            } else if (fragment.bubbleView.addBubble()) {
                fragment.mClickTimes = fragment.mClickTimes + 1
            }


        }
    }
    private fun onBackClicked(fragment: LiveFragment,view: View) {
        // The null check avoids a crash when the click arrives after the fragment has detached.
        if (fragment.activity != null) {
            fragment.activity!!.onBackPressed()
        }
    }

    private fun initializeLiveRoom() {
        // Without a context no room is set up, and mLiveRoom stays null.
        context?.let {
            val liveRoom = LiveRoomInternal.PLAYER_HELPER.getInstance(it)
            liveRoom.setListener(this)
            this.mLiveRoom = liveRoom
        }
    }

    companion object {
        private const val REQUEST_OPEN_INPUT_DIALOG = 1001
    }

}
