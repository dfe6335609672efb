/*
 * Runs a comment composer screen: an edit box with keyboard and emoji-panel switching, where the
 * user can add @mentions (from a picker or from brand suggestions) and goods tags. Each mention
 * and goods tag is also kept in a list that mirrors its span in the edit text. Both send paths
 * feed one debounced subject; sendComment then either posts the text over EventBus and finishes,
 * or builds a CommentInfo and asks the view model to add it, and the result observer finishes the
 * screen. Drafts are saved in onPause and restored in onCreate, which runs bindViewModel,
 * initView, initData, readCatchComment and showSoftInput in that order.
 */
package com.lorroro.m.ui.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.entity.AtEvent
import com.entity.CommentBrandList
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoTag
import com.entity.UrlEvent
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.emoji.EmojiView
import com.lorroro.emoji.SimpleEmojiAdapter
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnEmojiClickListener
import com.lorroro.emoji.listeners.OnEmojiItemClickListener
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.MallGoodsCache
import com.lorroro.m.databinding.FragmentNoCommentDetailBinding
import com.lorroro.m.emoji.EmojiManager
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.InfoMessage
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.NotePublishPresenter
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew
import com.lorroro.m.ui.viewModel.CommentListViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AtUserHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.observeSafely
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * 暂无评论详情
 */
@Route(path = "/comment/publish/nocomment")
class PublishCommentActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Its value is the same string as the name of the injected field need_show_goods.
         */
        const val NEED_SHOW_GOODS = "need_show_goods"
    }

    /**
     * Snapshot of showInputMethod, taken just before a picker screen opens; onResume, insertAt and
     * insertGoods read it to decide whether to reopen the keyboard on return.
     */
    private var beforeInputMethod = false
    /**
     * True while the keyboard or a panel is shown, as set by the panel change listener;
     * refreshTips shows the common-emoji strip only while it is true.
     */
    private var showInputMethod = false
    private var commentListViewModel: CommentListViewModel? = null
    private var publishNoteViewModel : NotePublishPresenter? = null
    private var mallGoodsDetailViewModel: MallGoodsDetailViewModel? = null
    var emojiView: EmojiView? = null
    /**
     * Updated by the keyboard state listener; the emoji button handler does nothing while it is
     * false.
     */
    private var isShowKeyboard = false
    private var mEmojiAdapter: SimpleEmojiAdapter? = null
    private var mBrandAdapter: CommentBrandListAdapter? = null

    /**
     * Built once in initPanelSwitchHelper and null until then, which is why later calls use the
     * safe-call operator.
     */
    private var mHelper: PanelSwitchHelper? = null

    /**
     * Activity-scoped view model that sends comments and searches brands; its two LiveData results
     * are observed in bindViewModel.
     */
    private val addAndDeleteCommentViewModel by viewModels<AddAndDeleteCommentViewModelNew>()

    // 通过反射调用 inflate 创建布局，并设置为页面内容
    val viewBinding: FragmentNoCommentDetailBinding by lazy {
        // The first access inflates the binding and sets it as content, and every later access
        // returns that same instance. It needs a working layoutInflater, so it must not be touched
        // before the activity is attached.
        val binding = FragmentNoCommentDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentNoCommentDetailBinding
        setContentView(binding.root)
        binding
    }

    /**
     * The IME send action and the send button both push text here; initView debounces it by 800
     * ms, so only the last push of a burst reaches sendComment.
     */
    private val sendCommenObs = PublishSubject.create<String>()

    private val emojiLoader = EmojiLoader()

    /**
     * Set from the host user info in the hot-and-new comment data; it stays empty until that
     * arrives, and the add-comment observer compares the commenter against it.
     */
    var ownerUid: String = ""

    /**
     * Id of the content being commented on; it is the draft key for top-level comments and the
     * main id in every add-comment request.
     */
    @Autowired
    @JvmField
    var mainId: String? = ""

    @Autowired
    @JvmField
    var commentType: String? = ""

    /**
     * When non-empty, the comment is a reply to this comment id: sendComment sends a level "2"
     * request and drafts use the reply slot.
     */
    @Autowired
    @JvmField
    var cmtId: String? = ""

    /**
     * When set, initView shows a reply hint with this nickname.
     */
    @Autowired
    @JvmField
    var userNick: String? = ""

    @Autowired
    @JvmField
    var pre_page: String? = ""

    /**
     * Only the value "1" selects the view-model send path and loads comment info in initData; any
     * other value, including null, uses the EventBus path.
     */
    @Autowired
    @JvmField
    var need_show_goods: String? = ""

    /**
     * Mirrors the @ spans in the edit text. insertAt and the brand click add to it, and the
     * at-delete listener removes entries by nick. It is also used to filter brand suggestions and
     * is attached to the outgoing comment.
     */
    private val mCommentAts = ArrayList<AtEvent>()
    /**
     * Mirrors the goods spans in the edit text; entries are matched by short_url when a span is
     * deleted.
     */
    private val mCommentGoods = ArrayList<UrlEvent>()
    /**
     * Backing list of the brand adapter; while it is non-empty, refreshTips shows the brand row
     * instead of the emoji strip.
     */
    private val mBrandList = ArrayList<CommentBrandList.CommentBrand>()

    /**
     * If null at send time, sendComment replaces it with a fresh instance, so the later non-null
     * assertions hold.
     */
    @Autowired
    @JvmField
    var fromAna: FromAnalysisInfo? = null

    /**
     * Shared click handler for the mention and goods buttons; both open a picker whose result
     * comes back through onActivityResult.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_at -> {
                // Users who are not logged in, or who still need to bind a phone, are stopped here
                // before any picker opens.
                if (RouteNavigator.goLoginIfNeeded()) {
                    return@OnClickListener
                }
                if (DialogUtil.checkBindPhoneRequired(this)) return@OnClickListener

                // Remember whether input was showing so onResume and insertAt can restore the
                // keyboard after the picker returns.
                beforeInputMethod = showInputMethod
                // The button is disabled for one second so a double tap cannot open two pickers;
                // the timer re-enables it on the main thread.
                it.isClickable = false
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ -> it.isClickable = true }

                val etEditComment = viewBinding.layoutEditComment.etEditComment
                // Refuse to open the picker once the edit text already holds its maximum number of
                // mentions; for example, with maxAtCount 5 and five ats present, only the toast is
                // shown.
                if (null != etEditComment.ats && etEditComment.ats.size == etEditComment.maxAtCount) {
                    ToastUtil.showToastText(("每次只能@" + etEditComment.maxAtCount + "个人哦").trimIndent())
                    return@OnClickListener
                }
                // Request code 8888 must match the branch in onActivityResult that reads the
                // selected AtEvent.
                RouteNavigator.toAtList(this, 8888)
            }
            R.id.tv_goods -> {
                beforeInputMethod = showInputMethod
                it.isClickable = false
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ -> it.isClickable = true }

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logAddTagWikiClick(mainId, commentType, "add_tag", pre_page)
                // Opens the goods tag picker with request code 203; onActivityResult reads the
                // chosen PhotoTag and passes it to insertGoods.
                RouteNavigator.toChoiceTagAt(
                    PublishCommentActivity::class.java.simpleName,
                    true,
                    1,
                    -1f,
                    -1f,
                    mainId,
                    1,
                    this,
                    203
                )
            }
        }
    }

    /**
     * Handles the keyboard's send action; other actions return false so the default handling still
     * runs.
     */
    var editorAction =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Trimming removes every character up to a space, control characters included.
                // Text that is all whitespace returns false, so nothing is sent and the IME is not
                // told the action was handled.
                if (viewBinding.layoutEditComment.etEditComment.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    val inputManager = v.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    val content = viewBinding.layoutEditComment.etEditComment.text.toString().trim { it <= ' ' }
                    // Sent through the subject rather than directly, so the same debounce applies
                    // as for the send button.
                    sendCommenObs.onNext(content)
                } else {
                    return@OnEditorActionListener false
                }
                return@OnEditorActionListener true
            }
            false
        }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Error subject tied to this activity's lifecycle; it is handed to the
        // NotePublishPresenter created below.
        val errorSubject = ErrorUtils.createErrorSubject(
            bindToLifecycle<Throwable>(),
            this
        )
        commentListViewModel = ViewModelProvider(this).get(CommentListViewModel::class.java)
        publishNoteViewModel = NotePublishPresenter(errorSubject)
        mallGoodsDetailViewModel = ViewModelProvider(this).get(MallGoodsDetailViewModel::class.java)
        publishNoteViewModel?.videoStatusError?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(
            Schedulers.io()
        )?.compose(bindToLifecycle())
        // The pair carries the server response and the local CommentInfo built in sendComment.
        // Before it is broadcast, the comment is completed with the server id, the current time in
        // whole seconds (12345678 ms gives "12345"), the mention list and the user's IP area.
        addAndDeleteCommentViewModel.addCommentResult.observe(this, { pair ->
            run {
                val commentInfo = pair.second
                commentInfo.comment.addtime = (System.currentTimeMillis() / 1000).toString()
                commentInfo.comment.id = (pair.first).data.id
                commentInfo.comment.mention_list = mCommentAts
                commentInfo.comment.province = currentUserInfo().ip_area_name
                // is_owner is set only when the commenter is the content's host; while ownerUid is
                // still empty, it stays unset.
                if (commentInfo.user_info.uid == ownerUid) {
                    commentInfo.comment.is_owner = 1
                }
                //更新 Mentions
                AtUserHelper.mergeAndSaveMentions(this, commentInfo.comment.mention_list_json)
                // Clearing the text makes the draft save in onPause (which runs after finish) see
                // blank content and clear the draft.
                viewBinding.layoutEditComment.etEditComment.setText("")
                viewBinding.layoutEditComment.etEditComment.hint = "评论"
                // Listeners receive the main id together with the completed comment so they can
                // insert it locally.
                EventBus.getDefault().post(mainId?.let {
                    CommentSubmitEvent(it, commentInfo)
                })
                closeComment()

                // After a successful send, the suggestion row is emptied and refreshTips hides it.
                mBrandList.clear()
                refreshTips()
                mBrandAdapter?.notifyDataSetChanged()
            }
        })
        // Brand search results replace the suggestion list; data is asserted non-null, then
        // filtered against existing mentions in invalidataBrandList.
        addAndDeleteCommentViewModel.brandListResult.observe(this, { model ->
            run {
                val data = model.data!!
                invalidataBrandList(data.rela_brand_list)
            }
        })
        // Related goods from initData are stored in MallGoodsCache.
        mallGoodsDetailViewModel?.relatedGoodsData?.observeSafely(this) {
            MallGoodsCache.setGoods(it.data?.list)
        }
        // The goods button is shown only when the current user is the content's host. The guide
        // image is shown only the first time, and the preference flag is written at that moment,
        // so later visits keep it hidden.
        commentListViewModel?.hotAndNewCommentLiveData?.observeSafely(this) {
            ownerUid = it.data.host_user_info.uid
            if (isCurrentUser(ownerUid)) {
                viewBinding.layoutEditComment.tvGoods.visibility = View.VISIBLE
                if (SpUtils.getBoolean(this, AppConstants.KEY_COMMENT_GOODS_GUIDE, false)) {
                    viewBinding.ivGuide.visibility = View.INVISIBLE
                } else {
                    SpUtils.putBoolean(this, AppConstants.KEY_COMMENT_GOODS_GUIDE, true)
                    viewBinding.ivGuide.visibility = View.VISIBLE
                    viewBinding.ivGuide.setImageResource(R.mipmap.ic_guide_comment_goods)
                    viewBinding.ivGuide.setOnClickListener {
                        viewBinding.ivGuide.visibility = View.INVISIBLE
                    }
                }
            }
        }?.onError {
        }
    }

    /**
     * Focus is requested on the edit text before hiding the soft input; the screen then finishes.
     */
    private fun closeComment() {
        viewBinding.layoutEditComment.etEditComment.requestFocus()
        KeyboardUtils.hideSoftInput(this)
        finish()
    }

    private fun initData() {
        // Type "17" asks for related goods with "7"; any other type goes through the mapping
        // below.
        if (commentType.equals("17")) {
            mallGoodsDetailViewModel?.getRelatedList(mainId, 1, "7")
        } else {
            // Maps "11" through "15" to "1" through "5"; for example "13" gives "3", and null or
            // any other type falls back to "1".
            val goodsBelongToType: String = when (commentType) {
                "11" -> "1"
                "12" -> "2"
                "13" -> "3"
                "14" -> "4"
                "15" -> "5"
                else -> "1"
            }
            mallGoodsDetailViewModel?.getRelatedList(mainId, 1, goodsBelongToType)
        }

        // Comment info is requested only on the view-model send path.
        if (TextUtils.equals(need_show_goods, "1")) {
            commentListViewModel?.initCommentInfo(
                mainId,
                "1"
            )
        }
    }

    /**
     * Builds the panel helper only once; repeat calls return immediately.
     */
    private fun initPanelSwitchHelper() {
        if (mHelper != null) {
            return
        }
        mHelper =
            PanelSwitchHelper.Builder(this).addKeyboardStateListener(
                object : OnKeyboardStateListener {
                    override fun onKeyboardChange(
                        isShowing: Boolean,
                        keyheight: Int
                    ) {
                        // The keyboard listener records visibility for the emoji click handler and
                        // shows the send button only while the keyboard is up.
                        isShowKeyboard = isShowing
                        if (isShowing) {
                            if (mHelper!!.e()) {
                                viewBinding.layoutEditComment.ivEmoji.isSelected = false
                            }
                        }
                        viewBinding.layoutEditComment.tvSend.visibility =
                            if (isShowing) View.VISIBLE else View.GONE
                    }
                }).addViewClickListener(
                object : OnViewClickListener {
                    // An emoji button tap is ignored while the keyboard is hidden. Otherwise the
                    // helper switches to the panel registered under ivEmoji, unless its d()
                    // returns true.
                    override fun onClickBefore(view: View?) {
                        when (view?.id) {
                            R.id.ivEmoji -> {
                                if (!isShowKeyboard) {
                                    return
                                }
                                if (mHelper?.d() == true) {
                                } else {
                                    mHelper?.toPanelState(R.id.ivEmoji)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }).addPanelChangeListener(
                object : OnPanelChangeListener {
                    // The emoji button is marked selected only when the opened panel is
                    // panel_addition; the input is treated as shown, and reset is enabled.
                    override fun onPanel(view: IPanelView?) {
                        if (view is PanelView) {
                            viewBinding.layoutEditComment.ivEmoji.isSelected = view.id == R.id.panel_addition
                        }
                        showInputMethod = true
                        refreshTips()
                        viewBinding.contentView.resetActionImpl.enableReset(showInputMethod)
                    }

                    // When everything closes, the emoji strip and divider are hidden directly
                    // rather than through refreshTips; the brand row is left as it is.
                    override fun onNone() {
                        viewBinding.layoutEditComment.ivEmoji.isSelected = false
                        showInputMethod = false
                        viewBinding.brvEmoji.visibility = View.GONE
                        viewBinding.divider.visibility = View.GONE
                        viewBinding.contentView.resetActionImpl.enableReset(showInputMethod)
                    }

                    // Switching back to the keyboard deselects the emoji button and lets
                    // refreshTips decide which strip is visible.
                    override fun onKeyboard() {
                        viewBinding.layoutEditComment.ivEmoji.isSelected = false
                        showInputMethod = true
                        refreshTips()
                        viewBinding.contentView.resetActionImpl.enableReset(showInputMethod)
                    }

                    override fun onPanelSizeChange(
                        view: IPanelView?,
                        visible: Boolean,
                        layoutLeft: Int,
                        layoutTop: Int,
                        layoutRight: Int,
                        layoutBottom: Int
                    ) {
                    }
                }).contentScrollOutsideEnable(false)
                .logTrack(true).build()
        // Taps in the full emoji view insert at the cursor. The delete key is sent as a
        // soft-keyboard backspace, so the edit text deletes as it would for a typed backspace;
        // nothing is sent when the text is already empty.
        emojiView?.onEmojiItemClickListener = (object : OnEmojiItemClickListener {
            override fun onEmojiSelected(emoji: Emoji?) {
                emoji?.let {
                    emojiLoader.insertEmoji(viewBinding.layoutEditComment.etEditComment, it)
                }
            }

            override fun onDeleteClick() {
                if (!TextUtils.isEmpty(viewBinding.layoutEditComment.etEditComment.text)) {
                    viewBinding.layoutEditComment.etEditComment.dispatchKeyEvent(
                        KeyEvent(
                            0,
                            0,
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL,
                            0,
                            0,
                            0,
                            0,
                            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                        )
                    )
                }
            }
        })

    }

    /**
     * Wires the views, adapters and listeners; it must run before showSoftInput because it creates
     * mHelper.
     */
    private fun initView() {
        emojiView = findViewById(R.id.emojiView)
        initPanelSwitchHelper()
        // Tapping a suggestion asks the edit text to replace the typed match with the brand
        // mention. Only if that succeeds is the AtEvent recorded and the keyboard reopened.
        mBrandAdapter = CommentBrandListAdapter(this, mBrandList) {
            val item = it.getTag(R.id.tag_item) as CommentBrandList.CommentBrand
            if (viewBinding.layoutEditComment.etEditComment.replaceAt(item.brand_name, item.match_name)) {
                val commentAtEvent = AtEvent(item.brand_name, item.uid)
                mCommentAts.add(commentAtEvent)
                showSoftInput()
            }
        }
        viewBinding.rvBrand.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvBrand.adapter = mBrandAdapter

        viewBinding.brvEmoji.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mEmojiAdapter = SimpleEmojiAdapter(object : OnEmojiClickListener {
            override fun onEmojiClick(
                emojiView: View,
                emoji: Emoji
            ) {
                emojiLoader.insertEmoji(viewBinding.layoutEditComment.etEditComment, emoji)
            }
        })
        viewBinding.brvEmoji.adapter = mEmojiAdapter
        // The common-emoji strip gets items only when there are any; refreshTips also checks this
        // before showing it.
        if (EmojiManager.commonEmojis.size > 0) {
            mEmojiAdapter?.items = EmojiManager.commonEmojis
        }

        // This check uses the emoji library's own EmojiManager, not the imported one that supplies
        // commonEmojis; with no emojis loaded, the emoji button is hidden.
        if (com.lorroro.emoji.EmojiManager.hasEmojis()) {
            viewBinding.layoutEditComment.ivEmoji.visibility = View.VISIBLE
        } else {
            viewBinding.layoutEditComment.ivEmoji.visibility = View.GONE
        }

        viewBinding.layoutEditComment.etEditComment.setOnEditorActionListener(editorAction)
        // throttleFirst lets through the first tap in each three-second window, and the subject's
        // 800 ms debounce then applies. This path sends the text untrimmed, unlike the IME path.
        viewBinding.layoutEditComment.tvSend.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            val content = viewBinding.layoutEditComment.etEditComment.text.toString()
            sendCommenObs.onNext(content)
        }

        // Each change enables send for non-empty text and starts a brand search with the whole
        // text; emptying the box disables send but leaves the last suggestions in place.
        viewBinding.layoutEditComment.etEditComment.textChanges().subscribe { s ->
            if (s.isNotEmpty()) {
                viewBinding.layoutEditComment.tvSend.isEnabled = true
                addAndDeleteCommentViewModel.searchBrand(s.toString())
            } else {
                viewBinding.layoutEditComment.tvSend.isEnabled = false
            }
        }
        // The debounce runs on a computation scheduler, so the result is moved back to the main
        // thread before the views are touched.
        sendCommenObs.debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            sendComment(it)
        }
        if (!TextUtils.isEmpty(userNick)) {
            viewBinding.layoutEditComment.etEditComment.setText("")
            viewBinding.layoutEditComment.etEditComment.hint = "回复 " + userNick + "："
        }

        // Removes only the first AtEvent whose nick matches the deleted span; if the same nick
        // appears twice, one deletion removes one entry.
        viewBinding.layoutEditComment.etEditComment.setAtDeleteListener({
            for (i in mCommentAts.indices) {
                if (mCommentAts[i].nick == it) {
                    mCommentAts.removeAt(i)
                    return@setAtDeleteListener
                }
            }
        })

        // Same rule for goods: the first entry with the matching short_url is removed.
        viewBinding.layoutEditComment.etEditComment.setGoodsDeleteListener({
            for (i in mCommentGoods.indices) {
                if (mCommentGoods[i].short_url == it) {
                    mCommentGoods.removeAt(i)
                    return@setGoodsDeleteListener

                }
            }
        })
        // A reset gesture on the content view and a tap on the shadow both close the screen.
        viewBinding.contentView.resetActionImpl.setResetCallback {
            this@PublishCommentActivity.finish()
        }
        viewBinding.vShadow.setOnClickListener {
            this@PublishCommentActivity.finish()
        }

    }

    /**
     * Rebuilds the suggestion list from the search results, skipping brands already mentioned. For
     * example, results [A, B] with an existing mention of A leave [B]; refreshTips then updates
     * the visible row.
     */
    private fun invalidataBrandList(list: List<CommentBrandList.CommentBrand>) {
        mBrandList.clear()
        var hasFindAtEvent: Boolean
        for (brand in list) {
            hasFindAtEvent = false
            for (atEvent in mCommentAts) {
                if (atEvent.nick == brand.brand_name) {
                    hasFindAtEvent = true
                    break
                }
            }
            if (!hasFindAtEvent) {
                mBrandList.add(brand)
            }
        }
        refreshTips()
        mBrandAdapter?.notifyDataSetChanged()
    }

    /**
     * Restores a saved draft. The ats and goods lists are filled before the text, so they mirror
     * the spans the edit text recreates.
     */
    private fun readCatchComment() {
        // True when cmtId is null (null is not equal to false) or empty, meaning the draft belongs
        // to the content and is keyed by mainId; otherwise it is keyed by cmtId.
        val mainId = (cmtId?.isEmpty() != false)
        val pid = if (mainId) this.mainId else this.cmtId
        //读取缓存
        val comment = getCatchComment(mainId, pid!!)

        if (null != comment) {
            mCommentAts.addAll(comment.atEvents)
            mCommentGoods.addAll(comment.urlEvents)

            viewBinding.layoutEditComment.etEditComment.fillCatchComment(comment)
        }
    }

    /**
     * Brand suggestions take priority. Without them, the common-emoji strip and divider show only
     * while input is shown and common emojis exist; otherwise both are hidden.
     */
    private fun refreshTips() {
        if (mBrandList.size > 0) {
            viewBinding.rvBrand.visibility = View.VISIBLE
            viewBinding.divider.visibility = View.GONE
            viewBinding.brvEmoji.visibility = View.GONE
        } else {
            viewBinding.rvBrand.visibility = View.GONE
            if (showInputMethod) {
                if (EmojiManager.commonEmojis.size > 0) {
                    viewBinding.brvEmoji.visibility = View.VISIBLE
                    viewBinding.divider.visibility = View.VISIBLE
                } else {
                    viewBinding.brvEmoji.visibility = View.GONE
                    viewBinding.divider.visibility = View.GONE
                }
            } else {
                viewBinding.brvEmoji.visibility = View.GONE
                viewBinding.divider.visibility = View.GONE
            }
        }
    }

    /**
     * Stores one draft per kind under a fixed preference key, one for content and one for replies,
     * recording the pid inside the JSON. Blank text clears the draft for that pid instead.
     */
    private fun saveCatchComment() {
        val content = viewBinding.layoutEditComment.etEditComment.text ?: return
        val mainId = (cmtId?.isEmpty() != false)
        val pid = if (mainId) this.mainId else this.cmtId

        if (!content.isBlank()) {
            val comment = CatchComment(pid!!, content.toString(), mCommentAts, mCommentGoods)
            SpUtils.putString(
                this,
                if (mainId) "COMMENT_CATCH_OF_CONTENT" else "COMMENT_CATCH_OF_COMMENT",
                GsonFactory.getSingletonGson().toJson(comment)
            )
        } else {
            clearCatchComment(pid!!)
        }
    }

    /**
     * 内容与评论的发送方式不一样
     */
    private fun sendComment(content: String) {
        // Any need_show_goods value other than "1" hands the text back over EventBus and closes
        // the screen at once.
        when {
            !TextUtils.equals(need_show_goods, "1") -> {
                // 原来方式回传
                EventBus.getDefault().post(InfoMessage(content))
                // Emptying the box before finishing makes onPause clear the draft rather than save
                // the sent text.
                viewBinding.layoutEditComment.etEditComment.setText("")
                finish()
            }
            else -> {
                // Builds the local comment that the add-comment observer completes. Mentions and
                // goods are serialized as JSON for the request and also attached as lists.
                val commentInfo =
                    CommentInfo()
                commentInfo.comment = CommentInfo.Comment()
                commentInfo.user_info = currentUserInfo()
                commentInfo.comment.content = content
                commentInfo.comment.is_like = 0
                commentInfo.comment.like_num = 0
                commentInfo.comment.mention_list_json = GsonFactory.getSingletonGson().toJson(mCommentAts)
                commentInfo.comment.url_struct_list_json = GsonFactory.getSingletonGson().toJson(mCommentGoods)
                commentInfo.comment.mention_list = mCommentAts
                commentInfo.comment.url_struct = mCommentGoods
                if (fromAna == null) {
                    fromAna = FromAnalysisInfo()
                }
                // A non-empty cmtId makes this a reply: replay_info points at the parent comment,
                // the reply draft is cleared, and a level "2" request goes out with cmtId as
                // parent.
                if (!TextUtils.isEmpty(cmtId)) {
                    commentInfo.replay_info = CommentInfo()
                    commentInfo.replay_info.comment = CommentInfo.Comment()
                    commentInfo.replay_info.comment.id = cmtId
                    cmtId?.let { clearCatchComment(it) }
                    //二级回复
                    if (null != cmtId && null != mainId)
                        addAndDeleteCommentViewModel.addComment(
                            "2",
                            cmtId!!,
                            mainId!!,
                            content,
                            fromAna!!,
                            commentInfo
                        )
                } else {
                    //一级回复
                    mainId?.let { clearCatchComment(it) }
                    // A top-level comment uses level "1" with parent "0"; nothing is sent when
                    // mainId is null.
                    if (null != mainId) addAndDeleteCommentViewModel.addComment(
                        "1",
                        "0",
                        mainId!!,
                        content,
                        fromAna!!,
                        commentInfo
                    )
                }
            }
        }
    }

    /**
     * Opens the keyboard only for logged-in users who need no phone binding; before initView it
     * does nothing because mHelper is null.
     */
    private fun showSoftInput() {
        if (!isLoggedIn()) return
        if (DialogUtil.checkBindPhoneRequired(this)) return
        mHelper?.toKeyboardState(true)
    }

    // 插入At
    fun insertAt(commentAtEvent: AtEvent) {
        // A mention is added only when the nick is non-blank and the edit text accepts it, and
        // then the keyboard always reopens. Otherwise it reopens only if input was showing before
        // the picker.
        if (!StringUtils.isBlank(commentAtEvent.nick) && viewBinding.layoutEditComment.etEditComment.addAt(commentAtEvent.nick)) {
            mCommentAts.add(commentAtEvent)
        } else {
            if (!beforeInputMethod) return
        }
        mHelper?.toKeyboardState(true)
    }

    // 插入商品
    fun insertGoods(tag: PhotoTag) {
        // Only tag type 15 is handled. A goods item with no basic title and wiki_status 0 is
        // rejected as still being parsed, and a goods id already attached is rejected as a
        // duplicate.
        if (tag.tag_type == 15) {
            if (tag.goods_info.basic_title.isNullOrEmpty()) {
                if (tag.goods_info.wiki_status == 0) {
                    ToastUtil.showToastText(this, "商品正在解析，暂无法添加")
                    return
                }
            }
            for (comment in mCommentGoods) {
                if (comment.wiki_id == tag.goods_info.goods_id) {
                    ToastUtil.showToastText(this, "不能添加相同的商品")
                    return
                }
            }
            val urlEvent = UrlEvent()
            urlEvent.type = "2"
            urlEvent.wiki_id = tag.goods_info.goods_id

            var title: String = if (tag.goods_info.basic_title.isNullOrEmpty()) {
                tag.goods_info.title
            } else {
                tag.goods_info.basic_title
            }
            // Titles wider than 30 display units are cut at the truncation index and shown as
            // 「title…」; narrower ones are shown whole as 「title」.
            if (RichTextSpans.getDisplayWidth(title) > 30) {
                title = title.substring(0, RichTextSpans.getTruncateIndex(title, 30))
                urlEvent.short_url = "「" + title + "…" + "」"
            } else {
                urlEvent.short_url = "「$title」"
            }
            mCommentGoods.add(urlEvent)
            viewBinding.layoutEditComment.etEditComment.addGoods(urlEvent.short_url)
            // The keyboard reopens only if it was showing when the picker opened.
            if (!beforeInputMethod) return
            mHelper?.toKeyboardState(true)
        }
    }

    /**
     * Dispatches picker results by the request codes used in onClickListener; results other than
     * RESULT_OK are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8888 -> if (resultCode == Activity.RESULT_OK) {
                val commentAtEvent = data?.getParcelableExtra<AtEvent>("select_at_user_info")
                if (null != commentAtEvent) {
                    insertAt(commentAtEvent)
                }
            }

            203 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val tag = data?.getParcelableExtra<PhotoTag>("tap_pid_tag")
                    if (null != tag) {
                        insertGoods(tag)
                    }
                }
            }
        }
    }

    /**
     * The panel helper gets the back event first, then normal back handling follows.
     */
    override fun onBackPressed() {
        mHelper?.hookSystemBackByPanelSwitcher()
        super.onBackPressed()
    }

    /**
     * Order matters: observers are registered before the requests in initData, mHelper exists
     * before showSoftInput, and the draft is read once the edit text's listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        var window = this.window
        window.statusBarColor = Color.TRANSPARENT
        findViewById<View>(R.id.tv_at).setOnClickListener(onClickListener)
        findViewById<View>(R.id.tv_goods).setOnClickListener(onClickListener)
        bindViewModel()
        initView()
        initData()
        readCatchComment()
        showSoftInput()

        // After 20 ms, a down/up tap at x+1, y+1 is fed to the edit box so it reacts as if
        // touched; both events are recycled afterwards.
        viewBinding.layoutEditComment.etEditComment.postDelayed({
            with(viewBinding.layoutEditComment.etEditComment) {
                val downTime = SystemClock.uptimeMillis()
                val downEvent = MotionEvent.obtain(
                    downTime, downTime,
                    MotionEvent.ACTION_DOWN, x + 1, y + 1, 0
                )
                val upEvent = MotionEvent.obtain(
                    downTime, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, x + 1, y + 1, 0
                )
                onTouchEvent(downEvent)
                onTouchEvent(upEvent)
                downEvent.recycle()
                upEvent.recycle()
            }
        }, 20)
    }

    /**
     * Runs on every pause, including after finish, so a sent or emptied comment clears its draft
     * and unsent text is kept.
     */
    override fun onPause() {
        super.onPause()
        saveCatchComment()
    }

    override fun onResume() {
        // Returning from a picker reopens the keyboard if input was showing when the picker
        // opened.
        if (beforeInputMethod) showSoftInput()
        super.onResume()
    }
}
