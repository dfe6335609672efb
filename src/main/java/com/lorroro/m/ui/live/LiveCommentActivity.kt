/*
 * Shows a keyboard-driven input screen where a user writes a comment or question for a live room,
 * picks a suggested comment, or inserts emojis, then returns the outcome to the caller as an
 * activity result. Launch extras are read first, then the panel helper and views are wired. Every
 * exit goes through the helper's resetState, whose onNone callback copies the draft text and calls
 * finishWithResult. The fields mContent, mIsAsk and mIsSend carry that state from the click
 * handlers to the result Intent.
 */
package com.lorroro.m.ui.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.SwitchStateChangedListener
import com.alvolia.commonui.widget.TextSwitchButtonView
import com.alvolia.commonui.widget.atedittext.AtEditText
import com.lorroro.account.api.currentUserInfo
import com.lorroro.emoji.EmojiManager
import com.lorroro.emoji.EmojiView
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnEmojiItemClickListener
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.KeyboardAdjustHelper
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ItemLiveCommentBinding
import com.lorroro.m.event.RoomSizeEvent
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.widget.transition.TransUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/live/live_comment")
class LiveCommentActivity : BaseLifyCycleActivity() {
    /**
     * Stays null if the layout has no view with id emojiView; the emoji click listener is attached
     * only when it is found.
     */
    var emojiView: EmojiView? = null

    /**
     * Set when a suggested comment is tapped, so onNone keeps that text instead of overwriting
     * mContent with the input box contents.
     */
    private var mFromRecommendComment = false

    /**
     * Guards the RoomSizeEvent post so it happens at most once per activity instance.
     */
    private var mHasSendKeyBoardInfo = false

    private var mIsAsk = false

    private var mIsSend = false

    private var mKeyboardHeight = 0

    private var mPanelHelper: PanelSwitchHelper? = null

    private var mPoint = 0

    /**
     * Calls the generated binding's static inflate(LayoutInflater) by reflection; invoke takes
     * null as the receiver because the method is static.
     */
    val viewBinding: ItemLiveCommentBinding by lazy {
        val binding = ItemLiveCommentBinding::class.java.getMethod(
            "inflate", LayoutInflater
            ::class.java
        ).invoke(null, layoutInflater) as ItemLiveCommentBinding
        setContentView(binding.root)
        binding
    }

    private val mEmojiLoader: EmojiLoader by lazy {
        EmojiLoader()
    }

    /**
     * Pixels per dp, computed once; sizes below multiply it, so at a density of 3, dp1 * 8 is 24
     * px.
     */
    private val dp1: Int by lazy {
        DisplayUtils.dipToPx(this, 1F)
    }

    private var mRoomId = -1

    private var mContent = ""

    private val mCommentList = arrayListOf<String>()

    /**
     * Built in initParam from the ARG_POINT extra, so it must be read only after initParam has
     * run.
     */
    private var TEXT_DEFAULT_ASK = ""

    companion object {
        const val ARG_CONTENT = "content"

        const val ARG_IS_ASK = "is_ask"

        const val ARG_POINT = "point"

        const val ARG_RECOMMEND_COMMENT = "recommend_comment"

        const val ARG_ROOM_ID = "room_id"

        const val ARG_SEND_MSG = "send_msg"

        const val LIVE_COMMENT_REQUEST_CODE = 1001

        private const val MAX_MSG_COUNT = 50

        const val TEXT_DEFAULT_COMMENT = "发个评论吧"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dimAmount of 0 leaves the screen behind this window undimmed.
        window.attributes = window.attributes.apply { dimAmount = 0F }

        // Must run before initView, which reads mContent, mIsAsk and mCommentList to fill the
        // hint, the text and the suggestion row.
        initParam()
        setContentView(viewBinding.root)
        TransUtils.setCheckNotchFullScreen(this)
        KeyboardAdjustHelper.assistActivity(this)
        // Stays hidden until the keyboard listener reports a height greater than 0.
        viewBinding.commentLayout.visibility = View.INVISIBLE
        // Looked up before initPanelSwitchHelper, which attaches the emoji listener only if this
        // is non-null.
        emojiView = findViewById(R.id.emojiView)
        initPanelSwitchHelper()
        initView()
    }

    /**
     * Always reports RESULT_OK, even on cancel, so the caller must check ARG_SEND_MSG. For
     * example, typing "hi" and tapping cancel returns content "hi" with send_msg false.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(ARG_ROOM_ID, mRoomId)
        intent.putExtra(ARG_IS_ASK, mIsAsk)
        intent.putExtra(ARG_CONTENT, mContent)
        intent.putExtra(ARG_SEND_MSG, mIsSend)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds one suggestion chip. Each chip gets an 8 dp left margin, and only the last one also
     * gets an 8 dp right margin, so a row of three has 8 dp gaps between chips and at both ends.
     */
    private fun getCommentView(index: Int, info: String): TextView {
        val view = TextView(this)
        val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)

        params.leftMargin = dp1 * 8

        if (index == mCommentList.size - 1) {
            params.rightMargin = dp1 * 8
        }

        view.layoutParams = params
        view.setPadding(dp1 * 8, dp1 * 4, dp1 * 8, dp1 * 4)
        view.text = info
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        view.setTextColor(view.context.run { ContextCompat.getColor(this, R.color.color_33) })
        view.background = view.context.run { ContextCompat.getDrawable(this, R.drawable.bg_white_corner_90) }
        view.setOnClickListener { clickedView ->
            VdsAgent.lambdaOnClick(clickedView)

            // Marks the result as sent with the chip text, then resetState leads to onNone, which
            // finishes without reading the input box.
            mFromRecommendComment = true
            mIsSend = true
            mContent = info
            mPanelHelper?.resetState()
        }

        return view
    }

    private fun initPanelSwitchHelper() {
        // Builds the helper only once, so a second call only re-attaches the emoji listener.
        if (mPanelHelper == null) {
            mPanelHelper = PanelSwitchHelper.Builder(this).addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                    // A height of 0 is ignored, which keeps the last known height and visibility.
                    if (height > 0) {
                        mKeyboardHeight = height
                        viewBinding.commentLayout.visibility = View.VISIBLE
                        // Report the keyboard height only once
                        if (!mHasSendKeyBoardInfo) {
                            mHasSendKeyBoardInfo = true
                            EventBus.getDefault().post(RoomSizeEvent(mRoomId, height))
                        }
                    }
                    if (visible) {
                        if (mPanelHelper?.e() ?: false) {
                            val emojiIcon = viewBinding.emojiIcon

                            emojiIcon.isSelected = false
                        }
                    }
                }
            }).addViewClickListener(EmptyViewClickListener()).addPanelChangeListener(object : OnPanelChangeListener {
                override fun onPanel(panelView: IPanelView?) {
                    if (panelView is PanelView) {
                        val emojiIcon = viewBinding.emojiIcon
                        emojiIcon.isSelected = true
                    }
                }

                override fun onNone() {
                    val emojiIcon = viewBinding.emojiIcon
                    emojiIcon.isSelected = false
                    // A cancel or back press with typed text returns that text as mContent with
                    // mIsSend still false, so the caller can keep the draft.
                    if (!mFromRecommendComment) {
                        mContent = viewBinding.commentInput.text?.toString() ?: ""
                    }
                    finishWithResult()
                }

                override fun onPanelSizeChange(panelView: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {

                }

                override fun onKeyboard() {
                    val emojiIcon = viewBinding.emojiIcon
                    emojiIcon.isSelected = false
                }
            }).logTrack(true).build(true)
        }

        if (emojiView != null) {
            emojiView?.onEmojiItemClickListener = (object : OnEmojiItemClickListener {
                override fun onDeleteClick() {
                    // Deletion goes through a synthetic DEL key press so the input handles it like
                    // a soft-keyboard backspace. It is skipped when the box is empty.
                    if (!TextUtils.isEmpty(viewBinding.commentInput.text)) {
                        val deleteEvent = KeyEvent(
                                0,
                                0,
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL,
                                0,
                                0,
                                0,
                                0,
                                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                        viewBinding.commentInput.dispatchKeyEvent(deleteEvent)
                    }
                }

                override fun onEmojiSelected(emoji: Emoji?) {
                    if (emoji != null) {
                        mEmojiLoader.insertEmoji(viewBinding.commentInput, emoji)

                    }
                }

            })
        }
    }

    /**
     * Missing extras fall back to room -1, a comment rather than a question, empty content, no
     * suggestions and 0 points.
     */
    private fun initParam() {
        val intent = getIntent()
        mRoomId = intent.getIntExtra(ARG_ROOM_ID, -1)
        mIsAsk = intent.getBooleanExtra(ARG_IS_ASK, false)
        mContent = intent.getStringExtra(ARG_CONTENT) ?: ""
        val recommendList = intent.getStringArrayListExtra(ARG_RECOMMEND_COMMENT)
        // An empty suggestion list is treated like a missing one, so the suggestion row is hidden
        // later.
        if (recommendList != null && recommendList.size > 0) {
            mCommentList.addAll(recommendList)
        }
        mPoint = intent.getIntExtra(ARG_POINT, 0)
        TEXT_DEFAULT_ASK = "提问会消耗" + mPoint + "积分"
    }

    private fun initView() {
        // Switches the shared comment bar into its editing layout: the input, emoji and send
        // controls are shown, and the other bar controls are hidden.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.commentLayout)
        constraintSet.setVisibility(R.id.vBg, View.VISIBLE)
        constraintSet.setMargin(R.id.vBg, ConstraintSet.BOTTOM, 0)
        constraintSet.setVisibility(R.id.etComment, View.VISIBLE)
        constraintSet.setVisibility(R.id.tvCommentView, View.GONE)
        constraintSet.setVisibility(R.id.ivShare, View.GONE)
        constraintSet.setVisibility(R.id.ivEmoji, View.VISIBLE)
        constraintSet.setVisibility(R.id.tvSend, View.VISIBLE)
        constraintSet.setVisibility(R.id.ivUserFullScreen, View.GONE)
        constraintSet.applyTo(viewBinding.commentLayout)
        viewBinding.cancelView.setOnClickListener { clickedView ->
            VdsAgent.lambdaOnClick(clickedView)
            mPanelHelper?.resetState()
        }
        val etComment: AtEditText = viewBinding.commentInput
        etComment.isFocusable = true
        etComment.isFocusableInTouchMode = true
        etComment.requestFocus()

        // With no prefilled text the hint follows the ask switch. Otherwise the text is rendered
        // with emoji spans and the cursor is placed at its end.
        if (TextUtils.isEmpty(mContent)) {
            etComment.hint = if (mIsAsk) TEXT_DEFAULT_ASK else TEXT_DEFAULT_COMMENT
        } else {
            etComment.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(this, DraweeSpanStringBuilder(mContent)))
            etComment.setSelection(etComment.text?.length ?: 0)
        }
        val switchButton: TextSwitchButtonView = viewBinding.switchButton
        // Toggling the switch changes only mIsAsk and the hint; the typed text is kept.
        switchButton.setStateChangedListener(object : SwitchStateChangedListener {
            override fun onStateChanged(isOn: Boolean) {
                mIsAsk = isOn
                viewBinding.commentInput.hint = if (mIsAsk) TEXT_DEFAULT_ASK else TEXT_DEFAULT_COMMENT
            }
        })
        switchButton.setState(mIsAsk)
        viewBinding.recommendCommentLayout.removeAllViews()
        if (mCommentList.size > 0) {
            viewBinding.recommendCommentLayout.visibility = View.VISIBLE

            for ((index, info) in mCommentList.withIndex()) {
                viewBinding.recommendCommentLayout.addView(getCommentView(index, info))
            }
        } else {
            viewBinding.recommendCommentLayout.visibility = View.GONE
        }


        // The 40 dp right padding keeps typed text clear of the emoji icon, while 12 dp is used
        // when the icon is hidden.
        if (EmojiManager.hasEmojis()) {
            viewBinding.emojiIcon.visibility = View.VISIBLE
            viewBinding.commentInput.setPadding(
                viewBinding.commentInput.paddingLeft,
                viewBinding.commentInput.paddingTop,
                dp1 * 40,
                viewBinding.commentInput.paddingBottom)
        } else {
            viewBinding.emojiIcon.visibility = View.GONE
            viewBinding.commentInput.setPadding(
                viewBinding.commentInput.paddingLeft,
                viewBinding.commentInput.paddingTop,
                dp1 * 12,
                viewBinding.commentInput.paddingBottom)
        }

        viewBinding.commentInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Every editor action other than send is consumed
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Both the keyboard send action and the send button pass the same trimmed text
                    // to sendMsg.
                    sendMsg(viewBinding.commentInput.text.toString().trim())
                    return false
                }
                return true
            }

        })

        viewBinding.sendView.setOnClickListener { clickedView ->
            VdsAgent.lambdaOnClick(clickedView)
            sendMsg(viewBinding.commentInput.text.toString().trim())
        }
    }

    /**
     * Only non-blank text of at most MAX_MSG_COUNT characters is accepted. For example, "  hello "
     * becomes "hello" and is sent, while a 51-character message shows the length toast and stays
     * on screen.
     */
    private fun sendMsg(msg: String) {

        val content = msg.trim()

        var canSend = false

        if (!TextUtils.isEmpty(content)) {
            // When the account's bindPhone equals "0", a dialog is shown instead of sending. If
            // the text is also too long, both the dialog and the toast appear.
            if ("0" == currentUserInfo().bindPhone) {
                DialogUtil.showRealNameDialog(this)

                canSend = false

            } else {
                canSend = true
            }



            if (content.length > MAX_MSG_COUNT) {
                ToastUtil.showToastText(this, "不得超过50字")

                canSend = false
            }
        }



        // Sending stores the text and closes the panel, and onNone then finishes with send_msg
        // true.
        if (canSend) {
            mContent = content

            mIsSend = true

            mPanelHelper?.resetState()
        }
    }

    /**
     * While the helper exists, back closes the keyboard or panel, which leads to onNone and a
     * result. The default back behaviour runs only when no helper was built.
     */
    override fun onBackPressed() {
        if (null != mPanelHelper)
        {
            mPanelHelper?.resetState()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * A no-op listener passed to the helper builder.
     */
    class EmptyViewClickListener : OnViewClickListener {
        override fun onClickBefore(view: View?) {}
    }
}
