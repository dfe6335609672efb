/*
 * Shows a chat-style feedback conversation in a reversed list, where position 0 is the newest
 * message at the bottom. Typed text, default questions and picked photos become FeedbackInfo items
 * that are added at position 0 and sent through FeedbackViewModel. LiveData results then clear or
 * set each item's sending and failed flags. Older history is paged by pushing lastId into pageObs
 * on pull-to-refresh. While the fragment is resumed, a Timer polls for newer entries from startId.
 * isVIP comes from the arguments, picks the header or default-question UI, and goes with every
 * request.
 */
package com.lorroro.m.ui.homepage.me.feedback

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FeedbackInfo
import com.entity.UploadPicInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ActivityFeedbackBinding
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.viewModel.FeedbackViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class FeedbackFragment : BaseFragment<ActivityFeedbackBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var feedbackViewModel: FeedbackViewModel? = null
    private var uploadViewModel: UploadViewModel? = null
    /**
     * Carries the id to load the next older page from; "NONE" is pushed after an error and the
     * subscriber in bindViewModel ignores it, so no request follows.
     */
    private val pageObs = PublishSubject.create<String>()
    /**
     * Read from the IS_VIP argument; 1 selects the VIP header and skips the default-question
     * strip, and the value is sent with each request.
     */
    private var isVIP = 0
    private val defaultQuestionList: MutableList<String> = ArrayList()
    /**
     * Kept as the string form of is_over from the last page; once it is "1" swipe refresh is
     * disabled and onRefresh no longer pages.
     */
    private var isOver = "0"
    /**
     * Id of the last entry of the most recent page; empty means no page has loaded yet, which the
     * feedbackList observer uses to scroll to the bottom and set startId once.
     */
    private var lastId = ""
    private var feedbackAdapter: FeedbackAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Saved (position, offset) of the list before a retry, so the result observers can restore the
     * view instead of jumping to the bottom.
     */
    private var locationInfo: Pair<Int, Int>? = null
    private var keyboardChangeListener: KeyboardChangeListener? = null
    /**
     * Polling interval in seconds from the app config; a value of 0 or less means onResume starts
     * no timer.
     */
    private var loopTime = 0.0
    /**
     * Id of the first entry of the newest loaded data; the polling task waits until it is set and
     * then passes it to getLastFeedbackInfo.
     */
    private var startId = ""
    private var timer: Timer? = null
    private var feedBackCode: String = ""
    /**
     * Turns true on the first non-empty page, so retainFailedInfos runs only once.
     */
    private var isLoadDataSuccess = false
    private var defaultQuestionadapter: FeedBackDefaultQuestionListAdapter? = null

    private val sendListener = View.OnClickListener {
        // The limit counts characters after whitespace removal, but the full text is sent: 310
        // characters with 20 spaces counts as 290 and passes.
        if (StringUtil.removeWhitespace(viewBinding.etEditComment.text.toString()).length <= 300) {
            val feedbackInfo = FeedbackInfo()
            feedbackInfo.addtime = (System.currentTimeMillis() / 1000).toString()
            feedbackInfo.uid = currentUserUid()
            feedbackInfo.content = viewBinding.etEditComment.text.toString()
            feedbackInfo.user_info = currentUserInfo()
            feedbackInfo.isRetry = false
            // addInfoToTop and notifyItemInserted(0) put the new message at position 0, which the
            // reversed layout draws at the bottom.
            feedbackAdapter!!.addInfoToTop(feedbackInfo)
            sendContent(feedbackInfo)
            feedbackAdapter!!.notifyItemInserted(0)
            viewBinding.etEditComment.setText("")
            scrollToBottom()
        } else {
            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("单条消息最多300个字哦。")
                .setNegativeButton(R.string.i_know) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog.show()
        }
    }

    /**
     * The retry view carries its FeedbackInfo as the plain tag and its ProgressBar under tag_item;
     * the button is hidden and the spinner shown before resending.
     */
    private val retryListener = View.OnClickListener { l: View ->
        l.visibility = View.INVISIBLE
        val pb = l.getTag(R.id.tag_item) as ProgressBar?
        if (null != pb) {
            pb.visibility = View.VISIBLE
        }

        val feedbackInfo = l.tag as FeedbackInfo?
        val firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
        val itemView = linearLayoutManager!!.findViewByPosition(firstVisibleItem)
        // With a list height of 1200 and an item top of 900 the saved offset is 300; if no view is
        // found at that position the offset is 0.
        val distance = itemView?.let { viewBinding.rvComment.height - it.top } ?: 0
        locationInfo = Pair(firstVisibleItem + 1, distance)
        if (null != feedbackInfo) {
            feedbackInfo.isRetry = true
            // No text and no server image info means the picture never uploaded, so it is uploaded
            // again; otherwise only the content request is repeated.
            if (TextUtils.isEmpty(feedbackInfo.content) && feedbackInfo.uploadImgInfo == null) {
                uploadViewModel!!.uploadPicToIm(feedbackInfo)
            } else {
                feedbackInfo.let { sendContent(it) }
            }
        }
    }

    /**
     * Handles the photo picker result; each returned path becomes its own message marked as
     * sending with its local file, and is uploaded on its own. A missing list extra returns
     * without change.
     */
    fun addPhotoResult(data: Intent) {
        val photoList = data.getStringArrayListExtra("result_data_photolist") ?: return
        for (p in photoList) {
            val feedbackInfo = FeedbackInfo()
            feedbackInfo.addtime = (System.currentTimeMillis() / 1000).toString()
            feedbackInfo.uid = currentUserUid()
            feedbackInfo.user_info = currentUserInfo()
            feedbackInfo.isSending = true
            feedbackInfo.originalPic = p
            feedbackInfo.isRetry = false
            val uploadPicInfo = UploadPicInfo()
            uploadPicInfo.filePath = p
            feedbackInfo.localImageInfo = uploadPicInfo
            feedbackAdapter!!.addInfoToTop(feedbackInfo)
            scrollToBottom()
            uploadViewModel!!.uploadPicToIm(feedbackInfo)
        }
        // One full refresh after the loop covers all the items inserted above.
        feedbackAdapter!!.notifyDataSetChanged()
    }

    /**
     * Wires every LiveData result to the adapter and must run before the first request in
     * onViewCreated, since both view models are created here.
     */
    private fun bindViewModel() {
        feedbackViewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        // Login errors are left to AccountUtils; any other error stops the refresh spinner and
        // emits the "NONE" sentinel.
        observeSafely(feedbackViewModel!!.error, viewLifecycleOwner) {
            if (!AccountUtils.handleLoginError(it, activity)) {
                viewBinding.swipeRefresh.isRefreshing = false
                pageObs.onNext("NONE")
            }
        }
        observeSafely(feedbackViewModel!!.feedbackList, viewLifecycleOwner) {
            isOver = it.data.is_over.toString()
            viewBinding.swipeRefresh.isRefreshing = false
            if ("1" == isOver) {
                viewBinding.swipeRefresh.isEnabled = false
            }
            // Empty pages change nothing but isOver and the spinner.
            if (it.data.list != null && it.data.list.size > 0) {
                if (!isLoadDataSuccess) {
                    feedbackAdapter!!.retainFailedInfos()
                    isLoadDataSuccess = true
                }
                feedbackAdapter!!.appendInfos(it.data.list)
                if ("" == lastId) {
                    scrollToBottom()
                    this.startId = it.data.list[0].id
                }
                // The last entry of a page is the oldest, so the next pull asks for data before
                // it.
                lastId = it.data.list[it.data.list.size - 1].id
            }
        }.onError {
            feedbackViewModel!!.postErrorTo(it, feedbackViewModel!!.error)
        }

        // Newer entries from polling are prepended at the bottom, and startId moves to the newest
        // so the next poll continues from there.
        observeSafely(feedbackViewModel!!.lastFeedbackList, viewLifecycleOwner) {
            if (it.data.list != null && it.data.list.size > 0) {
                feedbackAdapter!!.prependInfos(it.data.list)
                this.startId = it.data.list[0].id
            }
        }.onError {
            feedbackViewModel!!.postErrorTo(it, feedbackViewModel!!.error)
        }

        observeSafely(feedbackViewModel!!.uploadContentResult, viewLifecycleOwner) {
            val data = it.first
            val feedback = it.second
            // Either code 1 or msg "OK" counts as success; anything else marks the message failed
            // so its retry control shows.
            if (data.code == 1 || "OK" == data.msg) {
                feedback.isSending = false
                feedback.isFailed = false
            } else {
                feedback.isSending = false
                feedback.isFailed = true
            }
            feedbackAdapter!!.notifyDataSetChanged()
            // Retried messages restore the position saved by retryListener; new ones scroll to the
            // bottom.
            if (it.second.isRetry) {
                linearLayoutManager!!.scrollToPositionWithOffset(locationInfo!!.first, locationInfo!!.second)
            } else {
                scrollToBottom()
            }
        }.onError {
            feedbackViewModel!!.feedbackError.value = Pair(null, it)
        }

        observeSafely(feedbackViewModel!!.uploadImgResult, viewLifecycleOwner) {
            if (it.first != null && it.second != null) {
                val data = it.first
                // A failed image upload stops here; on success the server image info is attached
                // and the message is sent as content.
                if (data.code != 1 && "OK" != data.msg) {
                    it.second.isSending = false
                    it.second.isFailed = true
                    feedbackAdapter!!.notifyDataSetChanged()
                    return@observeSafely
                }
                it.second.uploadImgInfo = data.data
                sendContent(it.second)
            }
        }.onError {
            feedbackViewModel!!.feedbackError.value = Pair(null, it)
        }

        // A null event posts a bare Throwable into feedbackError, which shows its message as a
        // toast.
        uploadViewModel!!.feedbackEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                sendContent(it)
            } else {
                feedbackViewModel!!.feedbackError.value = Pair(null, Throwable())
            }
        }

        // The pair holds an optional message to mark failed and an optional error to toast; either
        // side may be null.
        observeSafely(feedbackViewModel!!.feedbackError, viewLifecycleOwner) {
            var feedbackInfo: FeedbackInfo? = null
            if (null != it.first) {
                feedbackInfo = it.first
                feedbackInfo!!.isFailed = true
                feedbackInfo.isSending = false
                feedbackAdapter!!.notifyDataSetChanged()
                if (feedbackInfo.isRetry) {
                    linearLayoutManager!!.scrollToPositionWithOffset(locationInfo!!.first, locationInfo!!.second)
                } else {
                    scrollToBottom()
                }
            }

            if (null != it.second) {
                val msg = it.second.message
                ToastUtil.showToastText(activity, msg)
            }
        }

        observeSafely(feedbackViewModel!!.defaultQuestions, viewLifecycleOwner) {
            invalidataDefaultQuestion(it.data.list)
        }

        // Only real ids reach getFeedbackInfo; the subscription is registered with addDisposable.
        addDisposable(pageObs.subscribe {
            if ("NONE" != it) {
                feedbackViewModel!!.getFeedbackInfo(it, isVIP)
            }
        })
    }

    /**
     * Only used for non-VIP users; each chip stores its question text under tag_item, and tapping
     * it sends that text like a typed message.
     */
    private fun initDefaultQuestion() {
        val listener = View.OnClickListener {
            val content = it.getTag(R.id.tag_item) as String
            val feedbackInfo = FeedbackInfo()
            feedbackInfo.addtime = (System.currentTimeMillis() / 1000).toString()
            feedbackInfo.uid = currentUserUid()
            feedbackInfo.content = content
            feedbackInfo.user_info = currentUserInfo()
            feedbackInfo.isRetry = false
            feedbackAdapter!!.addInfoToTop(feedbackInfo)
            sendContent(feedbackInfo)
            feedbackAdapter!!.notifyItemInserted(0)
            scrollToBottom()
        }
        defaultQuestionadapter = FeedBackDefaultQuestionListAdapter(viewBinding.rvDefaultQuestion.context, defaultQuestionList, listener)
        viewBinding.rvDefaultQuestion.layoutManager = WrapContentLinearLayoutManager(viewBinding.rvDefaultQuestion.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvDefaultQuestion.adapter = defaultQuestionadapter
    }

    /**
     * The list is the same instance handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private fun invalidataDefaultQuestion(list: ArrayList<String>) {
        defaultQuestionList.clear()
        defaultQuestionList.addAll(list)
        defaultQuestionadapter!!.notifyDataSetChanged()
    }

    // The list is laid out in reverse, so position 0 is the bottom.
    private fun scrollToBottom() {
        linearLayoutManager!!.scrollToPosition(0)
    }

    /**
     * Marks the item as sending and uploads it with the OS release and isVIP; the outcome comes
     * back through uploadContentResult or feedbackError.
     */
    private fun sendContent(feedbackInfo: FeedbackInfo) {
        feedbackInfo.isSending = true
        feedbackInfo.isFailed = true
        feedbackViewModel!!.uploadContent(feedbackInfo, Build.VERSION.RELEASE, isVIP)
    }

    /**
     * A vote is accepted only while is_useful is 0; tvUseful sets 1 and tvUnuseful sets 2, and
     * later taps do nothing.
     */
    private val usefulListener = View.OnClickListener { l: View ->
        val feedbackInfo = l.getTag(R.id.tag_item) as FeedbackInfo
        if (feedbackInfo.is_useful == 0) {
            when (l.id) {
                R.id.tvUnuseful -> feedbackInfo.is_useful = 2
                R.id.tvUseful -> feedbackInfo.is_useful = 1
            }
            feedbackViewModel!!.clickUseful(feedbackInfo.id, feedbackInfo.is_useful)
            feedbackAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Arguments are read here, before onViewCreated uses isVIP and feedBackCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isVIP = requireArguments().getInt(IS_VIP, 0)
            feedBackCode = requireArguments().getString(FEEDBACK_CODE, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardChangeListener!!.unregisterLayoutListener()
    }

    /**
     * The timer is cancelled here and a fresh one is made in onResume, so polling runs only while
     * the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        if (null != timer) {
            timer!!.cancel()
            timer!!.purge()
        }
    }

    override fun onRefresh() {
        if ("0" == isOver) {
            pageObs.onNext(lastId)
        }
    }

    override fun onResume() {
        super.onResume()
        // loopTime is set in onViewCreated, which runs before the first onResume; a value of 5
        // fires first after 5000 ms and then every 5000 ms.
        if (loopTime > 0) {
            timer = Timer()
            timer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Polling is skipped until the first page has set startId.
                    if ("" == startId) {
                        return
                    }
                    feedbackViewModel!!.getLastFeedbackInfo(startId, isVIP)
                }
            }, (loopTime * 1000).toLong(), (loopTime * 1000).toLong())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image memory cache is cleared each time the view is created.
        BaseHhzImageLoader.clearMemoryCache()
        bindViewModel()
        viewBinding.viewHead.backIcon.setOnClickListener { requireActivity().finish() }
        if (isVIP == 1) {
            viewBinding.viewHead.headTitleText!!.text = "专属客服"
            viewBinding.viewHead.headTitleText!!.compoundDrawablePadding = DisplayUtils.dipToPx(viewBinding.viewHead.headTitleText!!.context, 4f)
            viewBinding.viewHead.headTitleText!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                viewBinding.viewHead.headTitleText!!.resources.getDrawable(R.mipmap.icon_feedback_vip),
                null
            )
            viewBinding.etEditComment.hint = "关于「好好住」的优化建议，都可以提出哦～"
        } else {
            viewBinding.viewHead.headTitleText!!.text = "意见反馈"
            initDefaultQuestion()
            feedbackViewModel!!.getDefaultQuestion()
        }
        viewBinding.tvSend.setOnClickListener(sendListener)
        viewBinding.ivPic.setOnClickListener {
            // The picked photos come back through REQUEST_CODE_ADD_PHOTO, which the host passes on
            // to addPhotoResult.
            val param = ChoosePhotoEntryParams(3, "发送")
            param.isOriginalEnabled = true
            RouteNavigator.openChoosePhoto(
                "feedback", param,
                requireActivity(), this, REQUEST_CODE_ADD_PHOTO
            )
        }
        // Non-blank text swaps the photo button for the send button; blank text swaps them back,
        // so only one of them is ever enabled.
        viewBinding.etEditComment.textChanges().subscribe {
            if (StringUtil.removeWhitespace(it.toString()).length > 0) {
                viewBinding.tvSend.isEnabled = true
                viewBinding.tvSend!!.visibility = View.VISIBLE
                viewBinding.ivPic.isEnabled = false
                viewBinding.ivPic!!.visibility = View.INVISIBLE
            } else {
                viewBinding.tvSend.isEnabled = false
                viewBinding.tvSend!!.visibility = View.INVISIBLE
                viewBinding.ivPic.isEnabled = true
                viewBinding.ivPic!!.visibility = View.VISIBLE
            }
        }
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        // reverseLayout with stackFromEnd keeps position 0 at the bottom and short lists pinned to
        // the bottom, like a chat.
        linearLayoutManager!!.reverseLayout = true
        linearLayoutManager!!.stackFromEnd = true
        viewBinding.rvComment.layoutManager = linearLayoutManager
        feedbackAdapter = FeedbackAdapter(activity, retryListener, usefulListener)
        viewBinding.rvComment.adapter = feedbackAdapter
        // An empty id asks for the newest page.
        feedbackViewModel!!.getFeedbackInfo("", isVIP)
        keyboardChangeListener = KeyboardChangeListener(activity)
        keyboardChangeListener!!.setKeyBoardListener { isShow: Boolean, _: Int ->
            if (isShow) {
                scrollToBottom()
            }
        }
        loopTime = AppConfigCache.getInstance().appInfo.feedback_polling.toDouble()

        viewBinding.fullclickV.setOnClickListener {
            it.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(feedBackCode)) {
            // A feedback code from the arguments prefills the input with an error report message.
            viewBinding.etEditComment.setText("我遇到一个错误提示，错误码：" + feedBackCode + "，请尽快处理～")
        }
    }

    companion object {
        const val REQUEST_CODE_ADD_PHOTO = 555
        const val IS_VIP = "is_vip"
        const val FEEDBACK_CODE = "feedbackCode"

        /**
         * Packs isVIP and the feedback code into the arguments that onCreate reads back.
         */
        @JvmStatic
        fun getInstance(isVIP: Int, feedbackCode: String): Fragment {
            val args = Bundle()
            args.putInt(IS_VIP, isVIP)
            args.putString(FEEDBACK_CODE, feedbackCode)
            val fragment = FeedbackFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
