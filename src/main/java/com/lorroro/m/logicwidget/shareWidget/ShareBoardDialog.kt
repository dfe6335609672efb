/*
 * Shows a bottom-sheet share panel. newInstance packs the options into arguments, onCreate reads
 * them back and bumps a persisted show counter, and onCreateDialog inflates the binding and calls
 * initView. If the share payload is missing, shareInfoViewModel fetches it and its observer calls
 * initSharePlatform; otherwise initSharePlatform runs at once. A tile tap goes to
 * onPlatformClickListener, which appends channel params, hands off to ShareHelper, reports
 * analytics and dismisses. If the payload carries an im block, a recent-contacts row is filled
 * from recentContactUserViewModel, either directly or after an IM login when the socket client is
 * not connected.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.entity.ImCostomInfo
import com.entity.ShareInfoWithAna
import com.lorroro.account.api.currentUserToken
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogShareHorizontalBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.im.socket.Client
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewHolder.RecentContactUserAdapter
import com.lorroro.m.ui.viewModel.ChatViewModel
import com.lorroro.m.ui.viewModel.RecentContactUserViewModel
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.mobile.utils.observeSafely
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import analysis.AnalysisReporter
import io.reactivex.android.schedulers.AndroidSchedulers

class ShareBoardDialog : RxDialogFragment() {
    /**
     * Set in onCreateDialog just before initView runs, so it is null before the dialog is created.
     */
    private var dialogShareHorizontalBinding: DialogShareHorizontalBinding? = null
    val recentContactUserViewModel: RecentContactUserViewModel by viewModels()
    /**
     * Built by hand on first use instead of through the viewModels() delegate. bindViewModel ties
     * its userInfoResult stream to this fragment's lifecycle.
     */
    private val imViewModel: ChatViewModel by lazy { ChatViewModel(null) }
    /**
     * RecentContactUserAdapter receives this exact list. The recent-users observer clears and
     * refills it in place before notifying, so the field must keep pointing at the same instance
     * once the adapter exists.
     */
    var recentUsers: ArrayList<HZUserInfo> = arrayListOf()
    private val shareInfoViewModel: ShareInfoViewModel by viewModels()
    var onOperationClickListener: View.OnClickListener? = null
    // Number of times the share dialog has been shown, persisted across launches
    private var count: Long = 0
    var recentContactUserAdapter: RecentContactUserAdapter? = null
    var shareInfo: ShareInfoWithAna? = null
    /**
     * titleList and picList go together to HorizontalOtherOperationAdapter. Only whether titleList
     * is empty decides if the extra-operation row is shown.
     */
    var titleList: ArrayList<String> = arrayListOf()
    var picList: ArrayList<Int> = arrayListOf()
    /**
     * When true, initView skips the platform tiles, the recent contacts and the payload fetch,
     * leaving only the extra-operation row and the cancel button.
     */
    var showOnlyMore = false
    var hideCutPic = false
    var sharePlatformSelectListener: ISharePlatformSelectListener? = null
    /**
     * When true, the wechat_moments, weibo and qq branches only notify sharePlatformSelectListener
     * and dismiss, leaving the share to the caller. The wechat, link and more branches ignore it.
     */
    var isShareOnParent = false
    /**
     * Each tile carries its drawable id under R.id.tag_item, and that id picks the branch. A
     * branch that does not return falls through to the dismiss at the end. The early returns after
     * a toast, and the one in the more branch, leave the dialog open.
     */
    var onPlatformClickListener = View.OnClickListener { v ->
        when (v.getTag(R.id.tag_item) as Int) {
            R.drawable.ic_share_wechat -> {
                // A missing wechat payload shares nothing, but the dialog is still dismissed at
                // the end.
                if (DeviceApiHelper.isWeChatSupported(activity)) {
                    shareInfo?.shareInfo?.wechat?.let {
                        ShareHelper.appendShareParams(it, shareInfo?.topicId, "wx")
                        // Inside this let, shareInfo was just read as non-null through the same
                        // chain.
                        ShareHelper.loadCoverAndShare(it.cover_img, "wx", shareInfo!!)
                        AnalysisReporter.reportShare(
                            shareInfo?.type, shareInfo?.value, "wx", shareInfo?.fromAnalysisInfo
                        )
                        ApiProxyFactory.create(GioApi::class.java)
                            .trackShareEvent(shareInfo?.event, shareInfo?.value, shareInfo?.type, "wx")
                    }
                } else {
                    ToastUtil.showToastText(activity, "未安装微信或微信版本过低")
                    return@OnClickListener
                }
            }

            R.drawable.ic_share_friends -> {
                if (DeviceApiHelper.isWeChatSupported(activity)) {
                    shareInfo?.shareInfo?.wechat_moments?.let {
                        // The listener is told before the isShareOnParent check, and only when a
                        // wechat_moments payload exists, unlike the weibo branch.
                        sharePlatformSelectListener?.onWechatMomentsSelected()
                        if (isShareOnParent) {
                            dismissAllowingStateLoss()
                            return@OnClickListener
                        }
                        ShareHelper.appendShareParams(it, shareInfo?.topicId, "wxcircle")
                        ShareHelper.loadCoverAndShare(it.cover_img, "wxcircle", shareInfo!!)
                        AnalysisReporter.reportShare(
                            shareInfo?.type,
                            shareInfo?.value,
                            "wxcircle",
                            shareInfo?.fromAnalysisInfo
                        )
                        ApiProxyFactory.create(GioApi::class.java)
                            .trackShareEvent(shareInfo?.event, shareInfo?.value, shareInfo?.type, "wxcircle")
                    }
                } else {
                    ToastUtil.showToastText(activity, "未安装微信或微信版本过低")
                    return@OnClickListener
                }
            }

            R.drawable.ic_share_weibo -> {
                // Here the listener and isShareOnParent are handled before the weibo payload is
                // checked. The parent is therefore notified even when that payload is null.
                sharePlatformSelectListener?.onWeiboSelected()
                if (isShareOnParent) {
                    dismissAllowingStateLoss()
                    return@OnClickListener
                }
                shareInfo?.shareInfo?.weibo?.let {
                    ShareHelper.appendShareParams(it, shareInfo?.topicId, "weibo")
                    ShareHelper.loadCoverAndShare(it.cover_img, "weibo", shareInfo!!)
                    AnalysisReporter.reportShare(
                        shareInfo?.type, shareInfo?.value, "weibo", shareInfo?.fromAnalysisInfo
                    )
                    ApiProxyFactory.create(GioApi::class.java)
                        .trackShareEvent(shareInfo?.event, shareInfo?.value, shareInfo?.type, "weibo")
                }
            }

            R.drawable.ic_share_qq -> {
                // This availability check goes through isQqInstalled with a Context, not through
                // the activity-based check the WeChat branches use.
                val b = DeviceApiHelper.isQqInstalled(requireContext())
                if (b) {
                    sharePlatformSelectListener?.onQqSelected()
                    if (isShareOnParent) {
                        dismissAllowingStateLoss()
                        return@OnClickListener
                    }
                    shareInfo?.shareInfo?.qq?.let {
                        ShareHelper.appendShareParams(it, shareInfo?.topicId, "qzone")
                        // The QQ path passes the whole shareInfo with a false flag instead of
                        // loading a cover. The channel tag used is "qzone".
                        ShareHelper.shareWebpageToQQ(shareInfo!!, false)
                        AnalysisReporter.reportShare(
                            shareInfo?.type, shareInfo?.value, "qzone", shareInfo?.fromAnalysisInfo
                        )
                        ApiProxyFactory.create(GioApi::class.java)
                            .trackShareEvent(shareInfo?.event, shareInfo?.value, shareInfo?.type, "qzone")
                    }
                } else {
                    ToastUtil.showToastText(activity, "未安装QQ或QQ版本过低")
                    return@OnClickListener
                }
            }

            R.drawable.ic_share_link -> shareInfo?.shareInfo?.share_link?.let { shareLink ->
                shareInfo?.run {
                    // The copy-link click is reported only when fromAnalysisInfo is present, using
                    // its act_from and built act params.
                    fromAnalysisInfo?.let {
                        AnalysisProxyFactory.create(AnalysisAPI::class.java)
                            .clickActParams(
                                "copy_share_link",
                                value,
                                type,
                                it.act_from,
                                AnalysisReporter.buildActParams(it)
                            )
                    }
                }
                // Params are appended before url is read. Whatever appendShareParams changes on
                // shareLink therefore reaches the copied text.
                ShareHelper.appendShareParams(shareLink, shareInfo!!.topicId, "link")
                val cmb = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.text = shareLink.url
                ToastUtil.showToastText(activity, "链接已复制到剪贴板")
            }

            R.drawable.ic_share_more -> {
                // A null wechat payload returns without dismissing, so the dialog stays open. Here
                // shareInfo is dereferenced with !!.
                if (shareInfo!!.shareInfo.wechat == null) {
                    return@OnClickListener
                }
                shareInfo?.shareInfo?.wechat?.let {
                    ShareHelper.appendShareParams(it, shareInfo?.topicId, "more")
                    // The link params and the cover both come from the wechat payload. A null
                    // cover_img is passed through as is.
                    ShareHelper.loadCoverAndShare(
                        it.cover_img, "more", shareInfo!!
                    )
                    ApiProxyFactory.create(GioApi::class.java)
                        .trackShareEvent(shareInfo?.event, shareInfo?.value, shareInfo?.type, "more")
                    AnalysisReporter.reportShare(
                        shareInfo?.type, shareInfo?.value, "more", shareInfo?.fromAnalysisInfo
                    )
                }
            }

            R.drawable.ic_share_snapshot -> {
                // The source label "dialog" is passed along, and shareInfo may be null here.
                RouteNavigator.openShareSnapshot("dialog", shareInfo)
            }
        }
        // Shared exit for every branch that did not return early, including tags that match no
        // branch.
        dismissAllowingStateLoss()
    }

    /**
     * Runs from initView when the payload is already present, or from the shareInfoViewModel
     * observer after a fetch. Each call builds a new tile adapter and, when im exists, a new
     * recent-contacts adapter.
     */
    private fun initSharePlatform() {
        dialogShareHorizontalBinding?.rvSharePlatform?.visibility = View.VISIBLE
        var showCutPic = false
        shareInfo?.shareInfo?.cut_pic?.url?.let { cutPicUrl ->
            if (!hideCutPic) {
                // Attach the topic's activity id to the cut-picture link once
                if (!TextUtils.isEmpty(shareInfo?.topicId)) {
                    // For url "p?a=1" and topicId "42", the result is "p?a=1&activity_id=42". For
                    // "p" it becomes "p?activity_id=42". The contains check stops a second run
                    // from appending the id again.
                    if (!cutPicUrl.contains("activity_id")) {
                        shareInfo?.shareInfo?.cut_pic?.url = cutPicUrl + (if (cutPicUrl.contains("?")) "&" else "?") + "activity_id=" + shareInfo?.topicId
                    }
                }
                // Cut-picture support is turned on only when a cut_pic url exists and hideCutPic
                // is false. The id is appended only when topicId is non-empty.
                showCutPic = true
            }
        }
        val gridShareAdapter = GridShareAdapter(requireActivity(), showCutPic, onPlatformClickListener)
        // only_show_wechat == 1 replaces the default tiles with a single wechat tile and passes a
        // fixed toggle of 1. Otherwise the persisted show count goes in, so the fifth showing
        // passes 5.
        if (shareInfo?.shareInfo?.only_show_wechat == 1) {
            gridShareAdapter.itemInfos.clear()
            gridShareAdapter.itemInfos.add(ItemInfo("微信好友", R.drawable.ic_share_wechat))
            gridShareAdapter.animationToggle = 1
        } else {
            gridShareAdapter.animationToggle = count
        }
        dialogShareHorizontalBinding?.rvSharePlatform?.adapter = gridShareAdapter
        // The recent-contacts row is wired only when the payload has an im block. Its views stay
        // hidden until the recent-users observer finds at least one user.
        shareInfo?.shareInfo?.im?.let { im ->
            dialogShareHorizontalBinding?.rvShareRecent?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            recentContactUserAdapter = RecentContactUserAdapter(
                activity,
                recentUsers,
                View.OnClickListener {
                    // Tapping a contact first asks for confirmation. Only onConfirm sends, and
                    // both outcomes close the dialog.
                    ShareHelper.showConfirmShareDialog(
                        requireActivity(),
                        im,
                        object : OnConfirmShareListener {
                            override fun onConfirm() {
                                // If the tapped view carries no HZUserInfo tag, nothing is sent
                                // and the dialog stays open.
                                val hzUserInfo = it.getTag(R.id.tag_item) as? HZUserInfo ?: return
                                val talkHelper = IMTalkHelper(it.context, hzUserInfo)
                                val customInfo = ImCostomInfo()
                                customInfo.im = im
                                // note and photo map to TYPE_COSTOM_PHOTO. url, blank and guide
                                // map to TYPE_COSTOM_BLANK. article maps to TYPE_COSTOM_ART and
                                // ideabook to TYPE_COSTOM_IDEABOOK. Any other type, or a null
                                // type, leaves customInfo.type at its default.
                                shareInfo?.type?.let { type ->
                                    when (type) {
                                        "note" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO
                                        }

                                        "url" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK
                                        }

                                        "article" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_ART
                                        }

                                        "blank" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK
                                        }

                                        "ideabook" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_IDEABOOK
                                        }

                                        "guide" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK
                                        }

                                        "photo" -> {
                                            customInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO
                                        }
                                    }
                                }
                                talkHelper.setImCustomInfo(customInfo)
                                // The custom info must be set before start so the chat opens with
                                // the shared content.
                                talkHelper.start()
                                AnalysisReporter.reportShare(
                                    shareInfo?.type,
                                    shareInfo?.value,
                                    "personal_chat",
                                    shareInfo?.fromAnalysisInfo
                                )
                                dismissAllowingStateLoss()
                            }

                            override fun onCancel() {
                                dismissAllowingStateLoss()
                            }
                        }
                    )
                }
            )
            dialogShareHorizontalBinding?.rvShareRecent?.adapter = recentContactUserAdapter
            // With a live socket, recent contacts load at once. Otherwise bindViewModel's
            // userInfoResult subscriber runs loginIM when the current user comes back, and a
            // successful login loads them.
            if (Client.getInstance().isConnected) {
                recentContactUserViewModel.loadLastFriend()
            } else {
                imViewModel.loadDesignerList()
            }
        }
    }

    /**
     * Called from onCreateDialog. Observers are registered with the fragment as lifecycle owner,
     * not a view lifecycle.
     */
    private fun initView() {
        if (!showOnlyMore) {
            shareInfo?.context = requireActivity()
            dialogShareHorizontalBinding?.rvSharePlatform?.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            bindViewModel()
            // A null shareInfo leaves the platform row visible but without an adapter.
            if (shareInfo != null) {
                if (shareInfo?.shareInfo == null) {
                    // An empty value falls back to a fixed key for the payload request.
                    val info: String = if (TextUtils.isEmpty(shareInfo?.value)) "haohaozhu" else shareInfo!!.value!!
                    shareInfoViewModel.getShareInfo(info)
                } else {
                    initSharePlatform()
                }
            }
        }
        if (titleList.isNotEmpty()) {
            dialogShareHorizontalBinding?.apply {
                rvOtherOperation.visibility = View.VISIBLE
                rvOtherOperation.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                // The caller's listener runs first, then the dialog closes.
                rvOtherOperation.adapter =
                    HorizontalOtherOperationAdapter(requireActivity(), titleList, picList, onOperationClickListener = {
                        onOperationClickListener?.onClick(it)
                        dismissAllowingStateLoss()
                    })
            }
        } else {
            dialogShareHorizontalBinding?.rvOtherOperation?.visibility = View.GONE
        }
        dialogShareHorizontalBinding?.apply {
            tvCancle.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Logs in with the current user's token. On success the recent contacts load, and on error it
     * only logs, so the recent row stays hidden.
     */
    private fun loginIM(username: String) {
        Client.getInstance().login(currentUserToken(), object : IMCallBack {
            override fun onProgress(type: Int, info: String) {}
            override fun onSuccess() {
                recentContactUserViewModel.loadLastFriend()
            }

            override fun onError(code: Int, errInfo: String) {
                Logger.t("ShareBoardDialog").e("onError$errInfo")
            }
        })
    }

    /**
     * Subscribes to three sources: recent users, the fetched share payload, and the IM user
     * lookup. It must run before any of them emits, which initView ensures by calling it first.
     */
    @SuppressLint("CheckResult")
    fun bindViewModel() {
        // Each emission replaces the list contents. Visibility is only ever switched on, so the
        // row never hides again once shown. Notifying is skipped while there is no payload.
        recentContactUserViewModel.recentUsersLiveData.observeSafely(this, onSuccess = {
            recentUsers.clear()
            it.data?.rows?.let { rows -> recentUsers.addAll(rows) }
            if (shareInfo != null && shareInfo?.shareInfo != null) {
                if (recentUsers.isNotEmpty()) {
                    dialogShareHorizontalBinding!!.rvShareRecent.visibility = View.VISIBLE
                    dialogShareHorizontalBinding!!.viewSplitLineRecent.visibility = View.VISIBLE
                    dialogShareHorizontalBinding!!.tvRecentContactUser.visibility = View.VISIBLE
                }
                recentContactUserAdapter?.notifyDataSetChanged()
            }
        }).onError {
        }
        // The fetched payload is written into the existing shareInfo. A null shareInfo, or null
        // data, leaves the platform tiles unbuilt.
        shareInfoViewModel.shareInfo.observe(this) { apiModel ->
            shareInfo?.shareInfo = apiModel.data?.share
            if (shareInfo != null && shareInfo?.shareInfo != null) {
                initSharePlatform()
            }
        }
        // Results are delivered on the main thread and disposed with the fragment lifecycle. Login
        // starts only when the returned user is the current user and has a non-empty username.
        imViewModel.userInfoResult
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer({ apiModel: ApiModel<HZUserInfo> ->
                val hzUserInfo = apiModel.data
                if (isCurrentUser(hzUserInfo.uid) && !TextUtils.isEmpty(hzUserInfo.username)) {
                    loginIM(hzUserInfo.username)
                }
            }, SafeConsumer.wrapErrorConsumer {
                imViewModel.reportError(it)
            }))
    }

    /**
     * Both lists are cleared before refilling so a re-created fragment does not duplicate entries
     * from its arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            titleList.clear()
            picList.clear()
            shareInfo = args.getParcelable(ARG_SHARE_INFO)
            args.getStringArrayList(ARG_TITLE_LIST)?.let {
                titleList.addAll(it)
            }
            args.getIntegerArrayList(ARG_PIC_LIST)?.let {
                picList.addAll(it)
            }
            showOnlyMore = args.getBoolean(ARG_SHOW_ONLY_MORE, false)
            hideCutPic = args.getBoolean(ARG_HIDE_CUT_PIC, false)
            // A missing event defaults to the type plus "_share", so type "note" gives
            // "note_share". Kotlin string concatenation turns a null type into "null_share".
            if (shareInfo != null
                && TextUtils.isEmpty(shareInfo?.event)
            ) {
                shareInfo?.event = shareInfo?.type + "_share"
            }
        }
        // The counter is read, incremented and written back on every onCreate, so a recreation
        // also counts. A stored 0 yields 1 on the first showing.
        count = SpUtils.getLong3(context, "pop_share_dialog_count", 0L)
        count++
        SpUtils.putLong(context, "pop_share_dialog_count", count)
    }

    /**
     * The binding must exist before initView, which is why it is inflated here and initView is
     * called before returning. The window is set to bottom gravity, full width, a transparent
     * background and the bottom animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogShareHorizontalBinding = DialogShareHorizontalBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogShareHorizontalBinding?.let {
            dialog.setContentView(it.root)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.AnimBottom)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        initView()
        return dialog
    }

    companion object {
        const val ARG_SHARE_INFO = "shareInfo"
        const val ARG_TITLE_LIST = "titleList"
        const val ARG_PIC_LIST = "picList"
        const val ARG_SHOW_ONLY_MORE = "showOnlyMore"
        const val ARG_HIDE_CUT_PIC = "hideCutPic"

        @JvmOverloads
        @JvmStatic
        fun newInstance(
            info: ShareInfoWithAna?,
            titleList: ArrayList<String>? = null,
            picList: ArrayList<Int>? = null,
            showOnlyMore: Boolean = false,
            hideCutPic: Boolean = false
        ): ShareBoardDialog {
            val dialog = ShareBoardDialog()
            val args = Bundle()
            if (info != null) {
                args.putParcelable(ARG_SHARE_INFO, info)
            }
            if (titleList != null) {
                args.putStringArrayList(ARG_TITLE_LIST, titleList)
            }
            if (picList != null) {
                args.putIntegerArrayList(ARG_PIC_LIST, picList)
            }
            args.putBoolean(ARG_SHOW_ONLY_MORE, showOnlyMore)
            args.putBoolean(ARG_HIDE_CUT_PIC, hideCutPic)
            dialog.arguments = args
            return dialog
        }
    }
}
