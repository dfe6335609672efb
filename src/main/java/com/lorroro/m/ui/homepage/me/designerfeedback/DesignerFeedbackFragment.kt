/*
 * Shows a chat-style list of feedback messages and lets the user send text or photos into it.
 * onViewCreated sets up a reversed list, registers the observers in bindViewModel and asks for the
 * first page with an empty cursor. The feedbackList observer fills the adapter and records lastId,
 * the cursor that pull-to-refresh uses for older pages. It also records startId, which starts a
 * 10-second poll whose results the authFeedbackLatest observer adds at the head. Text is sent
 * straight through sendContent; a photo is uploaded first, and the upload result comes back
 * through feedbackEvent or uploadImgResult before it is sent. The final sent or failed state of
 * each message is set by the authResult and feedbackError observers.
 */
package com.lorroro.m.ui.homepage.me.designerfeedback

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FeedbackInfo
import com.entity.UploadPicInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityFeedbackBinding
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.viewModel.FeedbackViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

class DesignerFeedbackFragment :
        BaseFragment<ActivityFeedbackBinding>(),
        SwipeRefreshLayout.OnRefreshListener {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var feedbackAdapter: DesignerFeedbackAdapter? = null
    var feedbackViewModel: FeedbackViewModel? = null
    private var uploadViewModel: UploadViewModel? = null
    /**
     * Becomes "1" once the server reports no older pages; from then on pull-to-refresh is turned
     * off and onRefresh requests nothing.
     */
    private var isOver = "0"
    /**
     * Id of the last row of the most recently loaded page, used as the cursor for the next older
     * page; while it is empty, a page that arrives also scrolls to the bottom.
     */
    private var lastId = ""
    /**
     * Makes the adapter get cleared exactly once, just before the first non-empty page is added.
     */
    private var isLoadDataSuccess = false
    private var keyboardChangeListener: KeyboardChangeListener? = null
    /**
     * Id of the newest known row, which the poll sends; it is public because FeedbackPollTask
     * reads it, and while it is empty no poll has been started.
     */
    var startId: String  = ""

    private var timer: Timer? = null
    /**
     * List position and pixel offset saved when a retry is tapped, restored once that retry
     * succeeds or fails.
     */
    private var locationInfo: Pair<Int, Int>? = null

    override fun onResume() {
        super.onResume()
        // The poll is restarted here only after startId is known; the first start happens in the
        // feedbackList observer. The task runs on the Timer's own thread, first after 10000 ms and
        // then every 10000 ms.
        if ("" != startId) {//打开轮询
            timer =  Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    feedbackViewModel!!.getAuthFeedbackLatest(startId)
                }
            }, 10000, 10000)
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot be scheduled again, which is why onResume always builds a new
        // one.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
    }

    private fun bindViewModel() {
        feedbackViewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        // A null upload result counts as a failure: it is sent to feedbackError with no message
        // attached, so only the error handling runs and no list row is marked.
        uploadViewModel!!.feedbackEvent.observe(viewLifecycleOwner, Observer { feedbackInfo ->
            if (feedbackInfo != null) {
                sendContent(feedbackInfo)
            } else {
                feedbackViewModel!!.feedbackError.value =
                        Pair<FeedbackInfo, Throwable>(null, Throwable())
            }
        })

        feedbackViewModel!!.uploadImgResult.observeSafely(viewLifecycleOwner) {
            if (it.first == null || it.second == null) return@observeSafely

            // The result is dropped only when code is not 1 and msg is also not "OK"; for example
            // code 0 with msg "OK" still goes on to be sent.
            if (it.first.code != 1 && "OK" != it.first.msg) return@observeSafely

            // Attaches the uploaded image data to the pending message before it is sent.
            it.second.uploadImgInfo = it.first.data
            sendContent(it.second)
        }.onError {
            feedbackViewModel!!.feedbackError.value = Pair<FeedbackInfo, Throwable>(null, it)
        }
        //获取反馈列表
        feedbackViewModel!!.feedbackList.observeSafely(viewLifecycleOwner) {
            // A null or empty page changes nothing, including the refreshing spinner.
            if (it.data.rows != null && it.data.rows.size > 0) {
                if (!isLoadDataSuccess) {
                    feedbackAdapter!!.clearData()
                    isLoadDataSuccess = true
                }

                isOver = it.data.is_over.toString()
                viewBinding.swipeRefresh.isRefreshing = false
                if ("1" == isOver) {
                    viewBinding.swipeRefresh.isEnabled = false
                }
                feedbackAdapter!!.addFeedbacks(it.data.rows)
                // Only the first page scrolls to the bottom; older pages keep the current
                // position.
                if ("" == lastId) {
                    scrollToBottom()
                }
                // The first row of the first page becomes startId, and polling starts through
                // FeedbackPollTask with the same 10-second timing used in onResume.
                if ("" == startId) {
                    startId = it.data.rows[0].id
                    timer =  Timer()
                    timer?.scheduleAtFixedRate(FeedbackPollTask(this), 10000, 10000)
                }
                // The last row of this page becomes the cursor for the next older page.
                lastId = it.data.rows[it.data.rows.size - 1].id
            }
        }.onError {
            feedbackViewModel!!.postError(it)
        }
        //网络错误
        feedbackViewModel!!.error.observeSafely(viewLifecycleOwner) {
            viewBinding.swipeRefresh.isRefreshing = false
            ToastUtil.showToastText(activity, "加载失败，下拉重试")
        }

        feedbackViewModel!!.authResult.observeSafely(viewLifecycleOwner) {
            val info = it.second
            // Same rule as for uploads: the message is marked failed only when code is not 1 and
            // msg is not "OK".
            if (it.first.code != 1 && "OK" != it.first.msg) {
                info.isSending = false
                info.isFailed = true
            } else {
                info.isSending = false
                info.isFailed = false
            }
            feedbackAdapter!!.notifyDataSetChanged()
            // A retried message brings back the scroll position saved in retryListener; a new
            // message jumps to the bottom.
            if (it.second.isRetry) {
                linearLayoutManager!!.scrollToPositionWithOffset(
                        locationInfo!!.first, locationInfo!!.second
                )
            } else {
                scrollToBottom()
            }
        }.onError {
            feedbackViewModel!!.feedbackError.value =
                    Pair<FeedbackInfo, Throwable>(null, it)
        }
        //发送失败
        feedbackViewModel!!.feedbackError.observeSafely(viewLifecycleOwner) {
            // A null first element means the error has no message row tied to it, so only the
            // toast below runs.
            if (it.first != null) {
                it.first.isFailed = true
                it.first.isSending = false
                feedbackAdapter!!.notifyDataSetChanged()
                if (it.first.isRetry) {
                    linearLayoutManager!!.scrollToPositionWithOffset(
                            locationInfo!!.first, locationInfo!!.second
                    )
                } else {
                    scrollToBottom()
                }
            }

            it.second?.let { throwable ->
                ToastUtil.showToastText(activity, throwable.message)
            }

        }
        //轮询更新状态
        feedbackViewModel!!.authFeedbackLatest.observeSafely(viewLifecycleOwner) {
            if (it.data.rows != null && it.data.rows.size > 0) {
                // New rows go in at the head, and startId moves to the first of them so the next
                // poll asks from there.
                feedbackAdapter!!.addFeedbacksAtHead(it.data.rows)
                startId = it.data.rows[0].id
                scrollToBottom()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseHhzImageLoader.clearMemoryCache()
        viewBinding.viewHead.backIcon.setOnClickListener {
            if (activity != null) {
                activity!!.onBackPressed()
            }
        }
        viewBinding.viewHead.mainTitleText.text = "认证咨询"
        viewBinding.etEditComment.hint = ""
        viewBinding.tvSend.setOnClickListener(sendListener)
        viewBinding.ivPic.setOnClickListener {
            val entryParams = ChoosePhotoEntryParams(
                3, "发送"
            )
            entryParams.isOriginalEnabled = true
            RouteNavigator.openChoosePhoto(
                requireActivity().javaClass.simpleName,
                entryParams,
                requireActivity(),
                this,
                REQUEST_CODE_ADD_PHOTO
            )
        }
        // Text made only of whitespace counts as empty, so the photo button is shown instead of
        // send; the two buttons are never shown together.
        viewBinding.etEditComment.textChanges()
            .subscribe { charSequence ->
                if (StringUtil.removeWhitespace(charSequence.toString()).isNotEmpty()) {
                    viewBinding.tvSend.isEnabled = true
                    viewBinding.tvSend.visibility = View.VISIBLE
                    viewBinding.ivPic.isEnabled = false
                    viewBinding.ivPic.visibility = View.INVISIBLE
                } else {
                    viewBinding.tvSend.isEnabled = false
                    viewBinding.tvSend.visibility = View.INVISIBLE
                    viewBinding.ivPic.isEnabled = true
                    viewBinding.ivPic.visibility = View.VISIBLE
                }
            }

        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        // With reverseLayout and stackFromEnd, adapter position 0 is drawn at the bottom, so
        // position 0 is treated as the bottom of the conversation.
        linearLayoutManager!!.reverseLayout = true
        linearLayoutManager!!.stackFromEnd = true

        viewBinding.rvComment.layoutManager = linearLayoutManager
        feedbackAdapter = DesignerFeedbackAdapter(activity, retryListener)
        viewBinding.rvComment.adapter = feedbackAdapter

        bindViewModel()

        // An empty cursor requests the newest page.
        feedbackViewModel!!.getAuthFeedbackList("")
        keyboardChangeListener = KeyboardChangeListener(activity)
        keyboardChangeListener!!.setKeyBoardListener { isShow, keyboardHeight ->
            if (isShow) {
                scrollToBottom()
            }
        }
    }

    private fun scrollToBottom() {
        // Position 0 is the bottom row because the layout is reversed.
        linearLayoutManager!!.scrollToPosition(0)
    }

    override fun onRefresh() {
        if ("0" == isOver) {
            feedbackViewModel!!.getAuthFeedbackList(lastId)
        }
    }

    private fun sendContent(info: FeedbackInfo) {
        // isSending stays true until authResult or the error observer sets the final state.
        info.isSending = true
        info.isFailed = false
        feedbackViewModel!!.authFeedback(info)
    }

    /**
     * Each chosen path becomes its own message, shown as sending and uploaded one by one; the send
     * happens once the upload result arrives through feedbackEvent.
     */
    fun addPhotoResult(data: Intent) {
        val pathList = data.getStringArrayListExtra("result_data_photolist") ?: return
        for (it in pathList) {
            val feedbackInfo = FeedbackInfo()
            // The timestamp is in whole seconds.
            feedbackInfo.addtime = (System.currentTimeMillis() / 1000).toString()
            feedbackInfo.uid = currentUserUid()
            feedbackInfo.user_info = currentUserInfo()
            feedbackInfo.isSending = true
            feedbackInfo.originalPic = it
            feedbackInfo.isRetry = false
            val uploadPicInfo = UploadPicInfo()
            uploadPicInfo.filePath = it
            feedbackInfo.localImageInfo = uploadPicInfo
            feedbackAdapter!!.addFeedback(feedbackInfo)
            scrollToBottom()
            uploadViewModel!!.uploadPicToIm(feedbackInfo)
        }
        feedbackAdapter!!.notifyDataSetChanged()
    }

    private val sendListener = View.OnClickListener {
        // The 300-character limit ignores whitespace, so 310 characters with 20 spaces pass, but
        // the text is sent with its whitespace intact.
        if (StringUtil.removeWhitespace(viewBinding.etEditComment.text.toString()).length > 300) {
            AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("单条消息最多300个字哦。")
                .setNegativeButton(R.string.i_know) { dialog, which ->
                    dialog.dismiss()
                }
                .show()
            return@OnClickListener
        }
        val feedbackInfo = FeedbackInfo()
        feedbackInfo.addtime = (System.currentTimeMillis() / 1000).toString()
        feedbackInfo.uid = currentUserUid()
        feedbackInfo.content = viewBinding.etEditComment.text.toString()
        feedbackInfo.user_info = currentUserInfo()
        feedbackInfo.isRetry = false
        feedbackAdapter!!.addFeedback(feedbackInfo)
        sendContent(
            feedbackInfo
        )
        // Position 0 is the bottom row in this reversed list.
        feedbackAdapter!!.notifyItemInserted(0)
        viewBinding.etEditComment.setText("")
        scrollToBottom()
    }

    private val retryListener = View.OnClickListener {
        // Hides the tapped retry view and shows the progress bar stored in its tag; the message
        // itself is stored in the view's default tag.
        it.visibility = View.INVISIBLE
        val progressBar = it.getTag(R.id.tag_item) as ProgressBar?
        progressBar?.visibility = View.VISIBLE
        val feedbackInfo = it.tag as FeedbackInfo?
        val firstPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
        val child = linearLayoutManager!!.findViewByPosition(firstPosition)
        // The offset is measured from the list's bottom edge: with a list height of 1000 and a
        // child top of 600, the offset is 400.
        val offset = child?.run {
            viewBinding.rvComment.height - top
        } ?: 0
        locationInfo = Pair<Int, Int>(firstPosition + 1, offset)
        if (feedbackInfo != null) {
            feedbackInfo.isRetry = true
            // A message that has text, or an image that is already uploaded, is sent again;
            // otherwise its image is uploaded again first.
            if (!TextUtils.isEmpty(feedbackInfo.content) || feedbackInfo.uploadImgInfo != null) {
                sendContent(feedbackInfo)
            } else {
                uploadViewModel!!.uploadPicToIm(feedbackInfo)
            }
        }
    }

    fun onBackPressed() {
        KeyboardUtils.hideKeyboard(context)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the keyboard layout listener registered in onViewCreated.
        keyboardChangeListener!!.unregisterLayoutListener()
    }

    @Suppress("UNUSED")
    companion object {

        /**
         * Request code handed to the photo picker in onViewCreated.
         */
        const val REQUEST_CODE_ADD_PHOTO = 0x22b

        @JvmStatic
        val instance: Fragment
            get() {
                val bundle = Bundle()
                val fragment: Fragment = DesignerFeedbackFragment()
                fragment.arguments = bundle
                return fragment
            }
    }
}
