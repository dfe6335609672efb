/*
 * Shows a paged list of content cards for one circle, whose type and id come from the fragment
 * arguments, with pull-to-refresh, load-more and per-card actions. onViewCreated builds the view
 * and adapter, requests page 1 through CircleFragmentViewModel, then subscribes to its LiveData
 * and to the Rx streams of the behavior, delete and follow view models. Every result lands in the
 * shared `list`, which mirrors the adapter's data and is indexed by the adapter positions handed
 * to each click callback. pageNo, isOver and justRefresh decide whether a response replaces or
 * extends that list. A card's "more" button opens a dialog whose buttons route back to the
 * callbacks through small listener classes.
 */
package com.lorroro.m.ui.circle.circleDetails.fragment

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.lorroro.adapter.ViewBindingInflater
import com.lorroro.adapter.loadmore.ItemTypeDelegate
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.ItemDiffCallback
import com.lorroro.m.databinding.DialogCircleMoreBinding
import com.lorroro.m.databinding.FragmentCircleDetailsBinding
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.homepage.circle.CircleFragmentViewModel
import com.lorroro.m.ui.circle.circleDetails.fragment.CircleCardBinder
import com.lorroro.m.ui.homepage.circle.listener.MoreDialogListenerBuilder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.FollowActionUtil
import com.lorroro.m.utils.LifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import ktx.view.gone
import ktx.view.visible
import java.util.ArrayList

class CircleDetailsFragment : BaseFragment<FragmentCircleDetailsBinding>() {
    /**
     * Sent to loadCircleData as an empty string when the argument is missing.
     */
    private var circleID: String? = null
    /**
     * Becomes 1 when the server reports is_over == 1 or returns an empty page, and then onLoadMore
     * does nothing; only a pull-to-refresh resets it to 0.
     */
    private var isOver = 0
    /**
     * 1-based page number of the last request; it is incremented before each load-more and rolled
     * back when that load fails.
     */
    private var pageNo = 1
    /**
     * List index of the card whose follow button was tapped last; follow and unfollow results are
     * applied to this index, so it must be set before the request starts.
     */
    private var operatePosition = 0
    /**
     * True means the next page replaces both list and adapter data, false means it is appended; it
     * starts true, refresh sets it true and load-more sets it false.
     */
    private var justRefresh = true

    private var circleType: String? = null
    /**
     * Argument keys are instance properties, so create() must build the fragment before it can
     * fill the bundle.
     */
    private val DETAIL_TYPE = "detailType"
    private val CIRCLE_ID = "circle_id"
    /**
     * Scoped to this fragment; loads pages and carries out most card actions.
     */
    private val viewModel: CircleFragmentViewModel by lazy {
        ViewModelProvider(this@CircleDetailsFragment).get(CircleFragmentViewModel::class.java)
    }
    /**
     * Holds every loaded item in adapter order; click callbacks index it by adapter position, so
     * each change here must be matched in mAdapter, as parseData and the delete handler do.
     */
    private var list: ArrayList<ContentInfo> = arrayListOf()
    //全局的for界面统计字段
    val fromAna = FromAnalysisInfo()
    /**
     * Shared error observer bound to this fragment's lifecycle, passed to the behavior and delete
     * view models.
     */
    val showErrorObs by lazy { LifecycleUtils.createShowErrorObs(bindToLifecycle(), activity) }
    private val behaviorViewModel: BehaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }
    private val imageDetailViewModel: ImageDetailViewModel by lazy { ImageDetailViewModel(null) }
    /**
     * Fragment-scoped through viewModels(), unlike the view models built by hand in the lines
     * around it.
     */
    private val mUserOperationViewModel: UserOperationSuspendViewModel by viewModels()
    private val deleteViewModel: DeleteNoteViewModel by lazy { DeleteNoteViewModel(showErrorObs) }


    /**
     * Reads the arguments written by create(); without arguments both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            circleType = it.getString(DETAIL_TYPE)
            circleID = it.getString(CIRCLE_ID)
        }
    }

    @SuppressLint("CheckResult")
    private fun initObserver() {
        // Each page stops the loading and refresh indicators and sets the load-more state before
        // merging the data. For example, is_over 0 with ten items calls loadMoreComplete so more
        // can load, while is_over 0 with no items is treated as the end, the same as is_over 1.
        viewModel.getContentData().observe(this.viewLifecycleOwner, Observer<ApiList<ContentInfo>> { list ->
            viewBinding.loadingView.loadingComplete()
            if (viewBinding.refresh.isRefreshing) {
                viewBinding.refresh.isRefreshing = false
            }
            if (list.is_over == 1) {
                isOver = 1
                mAdapter.loadMoreEnd()
            } else {
                if ((list.list?.size ?: 0) != 0) {
                    mAdapter.loadMoreComplete()
                } else {
                    isOver = 1
                    mAdapter.loadMoreEnd()
                }
            }
            parseData(list)
        })

        // The pair's second value is the photo id: every card with that id is marked favorited and
        // its counter raised by one, then the collect dialog gets the response and fromAna.
        behaviorViewModel.favoriteObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Pair<ApiModel<String>, String>>()).subscribe(
                SafeConsumer<Pair<ApiModel<String>, String>>(Consumer<Pair<ApiModel<String>, String>> { favoriteInfoApiModelPair ->
                    val size = list.size
                    for (i in 0 until size) {
                        val contentInfo = list[i]
                        if (TextUtils.equals(contentInfo.photo.photo_info.id, favoriteInfoApiModelPair.second)) {
                            contentInfo.photo.photo_info.is_favorited = 1
                            contentInfo.photo.counter.favorite++
                        }
                    }
                    DialogUtils.showCollectDialog(childFragmentManager, context, favoriteInfoApiModelPair.first, favoriteInfoApiModelPair.second, fromAna)
                }, SafeConsumer.wrapError(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))
        )
        // Unfavorite clears the flag and lowers the counter on the first card with the returned
        // photo id.
        behaviorViewModel.unFavoriteObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Pair<ApiModel<String>, String>>()).subscribe(
                SafeConsumer<Pair<ApiModel<String>, String>>(Consumer<Pair<ApiModel<String>, String>> { unfavoritePairModel ->
                    val size = list.size
                    for (i in 0 until size) {
                        val contentInfo = list[i]
                        if (TextUtils.equals(contentInfo.photo.photo_info.id, unfavoritePairModel.second)) {
                            contentInfo.photo.photo_info.is_favorited = 0
                            contentInfo.photo.counter.favorite--
                            break
                        }
                    }
                }, SafeConsumer.wrapError(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))
        )
        // Like and unlike results are applied to list by updateLikeState.
        behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Pair<ApiModel<String>, String>>()).subscribe(
                SafeConsumer<Pair<ApiModel<String>, String>>(Consumer<Pair<ApiModel<String>, String>> { pairModel -> viewModel.updateLikeState(true, pairModel, list) }, SafeConsumer.wrapError(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))
        )
        behaviorViewModel.unLikeObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Pair<ApiModel<String>, String>>()).subscribe(
                SafeConsumer<Pair<ApiModel<String>, String>>(Consumer<Pair<ApiModel<String>, String>> { pairModel -> viewModel.updateLikeState(false, pairModel, list) }, SafeConsumer.wrapError(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))
        )

        // Rebinds the reported position with a non-null payload, so the adapter can take the
        // onBindPayload path instead of a full bind.
        viewModel.getItemPosition().observe(this.viewLifecycleOwner, Observer<Int> { integer ->
            mAdapter.notifyItemChanged(integer, Any())
        })
        // A successful follow updates the card at operatePosition and shows a toast; an unfollow
        // only updates the card.
        mUserOperationViewModel.getFollowData().observe(this.viewLifecycleOwner, Observer<RelationShipInfo> { relationShipInfo ->
            notifyFollowState(relationShipInfo)
            ToastUtil.show(context, "关注成功")
        })
        mUserOperationViewModel.getUnFollowData().observe(this.viewLifecycleOwner, Observer<RelationShipInfo> { relationShipInfo -> notifyFollowState(relationShipInfo) })

        // Removes only the first item of type 0 whose photo id equals the deleted id, at the same
        // index in list and adapter so both stay aligned; when nothing matches, nothing changes.
        deleteViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Pair<ApiModel<String>, String>>()).subscribe(
                SafeConsumer<Pair<ApiModel<String>, String>>({ data ->
                    val itemCount = list.size
                    var deletePosition = -1
                    for (i in 0 until itemCount) {
                        if (list[i].type == 0 && TextUtils.equals(list[i].photo.photo_info.id, data.second)) {
                            deletePosition = i
                            break
                        }
                    }
                    if (deletePosition >= 0) {
                        list.removeAt(deletePosition)
                        mAdapter.notifyRemoved(deletePosition)
                    }
                }, SafeConsumer.wrapError(Consumer<Throwable> { throwable -> deleteViewModel.handleError(throwable) }))
        )
        // A failed load-more past page 1 moves pageNo back so the next attempt asks for the same
        // page: pageNo 3 fails, becomes 2, and the next onLoadMore requests 3 again. A failed
        // refresh leaves pageNo at 1, and loadMoreComplete lets load-more run again.
        viewModel.getLoadError().observe(this.viewLifecycleOwner, Observer<Throwable> { throwable ->
            viewBinding.loadingView.loadingComplete()
            if (viewBinding.refresh.isRefreshing) {
                viewBinding.refresh.isRefreshing = false
            }
            if (!justRefresh && pageNo > 1) {
                pageNo--
            }
            mAdapter.loadMoreComplete()
            ToastUtil.show(context, throwable.message)
        })
    }

    /**
     * Copies the new follow flag into the author of the card at operatePosition and rebinds it
     * with a payload, so onBindPayload redraws the header's follow state.
     */
    private fun notifyFollowState(relationShipInfo: RelationShipInfo) {
        val hzUserInfo = list[operatePosition].photo?.user_info
        hzUserInfo?.let {
            it.is_follow_new = relationShipInfo.is_follow_new
        }
        mAdapter.notifyItemChanged(operatePosition, Any())
    }

    /**
     * When FollowActionUtil reports the user as already followed, a confirmation dialog appears
     * whose follow button unfollows and whose cancel button only closes it. Otherwise userClick is
     * set, which onBindPayload passes to setFollowState, and the follow request starts.
     */
    private fun doFollowOrNotFollowAction(userInfo: HZUserInfo) {
        // 已关注时先弹窗确认是否取消关注
        if (FollowActionUtil.isFollowing(userInfo)) {
            val parent = View.inflate(context, R.layout.dialog_feedback_success, null)
            val dialog: Dialog = DialogUtils.createDialog(context, parent)
            val follow = dialog.findViewById<TextView>(R.id.follow)
            val cancel = dialog.findViewById<TextView>(R.id.cancel)
            follow.setOnClickListener(FollowClickListener(this, dialog, userInfo))
            cancel.setOnClickListener(CancelFollowDialogClickListener(dialog))
            dialog.show()
        } else {
            userInfo.userClick = true
            mUserOperationViewModel.followUser(userInfo, fromAna)
        }

    }

    /**
     * A null response or a null inner list is ignored. In refresh mode list and adapter are both
     * cleared and refilled with the page; otherwise the page is appended to both.
     */
    private fun parseData(list: ApiList<ContentInfo>?) {
        if (null != list) {
            val tempList = list.list
            if (tempList != null) {

                if (justRefresh) {
                    this.list.clear()
                    this.list.addAll(tempList)
                    mAdapter.setData(tempList)
                } else {
                    this.list.addAll(tempList)
                    mAdapter.addData(tempList)
                }
            }

        }
    }

    /**
     * Requests the page in pageNo as a string, with missing type or id sent as empty strings.
     */
    private fun initData() {
        viewModel.loadCircleData("" + pageNo, circleType ?: "", circleID ?: "")
    }


    /**
     * initView attaches the adapter and refresh listener before the first request; observers are
     * registered after initData, and LiveData hands a value already set to an observer once it
     * becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        this.viewBinding.loadingView.showLoading()
        initData()
        initObserver()
    }

    fun initView() {
        viewBinding.refresh.setColorSchemeResources(R.color.hz_green)
        // Refresh resets the paging state to page 1 in replace mode and re-enables load-more
        // before requesting.
        viewBinding.refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                justRefresh = true
                pageNo = 1
                isOver = 0
                mAdapter.loadMoreComplete()
                initData()
            }
        })
        viewBinding.recyclerView.run {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false//关闭item变化动画，避免局部刷新时闪烁
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
    }

    /**
     * Created on first use in initView with one item type from ItemCircleCardBinding; full binds
     * go to CircleCardBinder, payload binds to onBindPayload.
     */
    private val mAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter(
            ItemTypeDelegate(
                ViewBindingInflater<ContentInfo, ItemCircleCardBinding>({ parent, viewType -> ItemCircleCardBinding.inflate(LayoutInflater.from(activity), parent, false) }),
                null,
                ItemDiffCallback()
            ),
            object : LoadMoreListener() {
                // Ignored once isOver is 1; otherwise it switches to append mode and asks for the
                // next page, e.g. pageNo 1 becomes 2.
                override fun onLoadMore() {
                    if (isOver == 1) return
                    justRefresh = false
                    viewBinding.loadingView.showLoading()
                    pageNo++
                    initData()
                }
            },
            { viewBinding, entity, position ->
                CircleCardBinder.bind(viewBinding as ItemCircleCardBinding, entity, position, TYPE_CIRCLE_DETAILS) {
                    // Opens the more dialog for this position; the callbacks set in the block run
                    // when the dialog's buttons are tapped.
                    onMoreClick { position ->
                        showDialog(position) {
                            onReportClick { position ->
                                viewModel.openPhotoById(list[position])
                            }
                            onFavoriteClick { position ->
                                viewModel.toggleFavorite(list[position], behaviorViewModel)
                            }
                            // Editing runs only when the card has both a photo and its photo_info.
                            onEditClick { position ->
                                list[position].run {
                                    photo?.run {
                                        photo_info?.run {
                                            viewModel.editPhotoNote(this, activity)
                                        }
                                    }
                                }

                            }
                            // The delete dialog gets is_relevance and the photo id, or an empty id
                            // if it is missing; the outcome arrives through deleteObs.
                            onDeleteClick { position ->
                                list[position].run {
                                    photo?.run {
                                        context?.run {
                                            viewModel.showDeleteDialog(photo_info?.is_relevance, photo_info?.id ?: "", this, deleteViewModel)
                                        }
                                    }
                                }

                            }
                            // Sets fromAna.obj_id and fills the share info only when the card has
                            // a photo; the share board is shown either way.
                            onShareClick { position ->
                                val any1 = list[position]
                                val share = ShareInfoWithAna()
                                any1.photo?.run {
                                    fromAna.obj_id = photo_info?.id ?: ""
                                    share.event = "feed_share"
                                    share.type = "note"
                                    share.value = photo_info?.id
                                    share.shareInfo = share_info
                                }
                                ShareBoardDialog.newInstance(share, null, null, false, false).show(
                                    childFragmentManager,
                                    ShareBoardDialog::class.java.simpleName
                                )
                            }
                        }
                    }
                    onItemViewClick {
                        viewModel.handleItemClick(it, imageDetailViewModel, fromAna)
                    }
                    onUserClick { position ->
                        viewModel.openUserProfile(list[position].photo?.user_info, fromAna)
                    }
                    onPhotoClick { position ->
                        list[position].photo?.let { viewModel.openPhoto(it, fromAna) }
                    }
                    onLikeClick {
                        viewModel.toggleLike(it, behaviorViewModel, fromAna)
                    }
                    onRoutePhotoClick {
                        viewModel.routeToPhoto(it, fromAna)
                    }
                    onPhotoDetailClick {
                        viewModel.openPhotoDetail(it)
                    }
                    // Records the position before the request so the follow result updates the
                    // right card.
                    onFollowClick { position ->
                        operatePosition = position
                        list[position].photo?.user_info?.run { doFollowOrNotFollowAction(this) }
                    }
                }
            },
            onBindLoadMoreView = { _, _, _ -> },
            onBindPayload = { viewBinding, data: ContentInfo, position, payloads ->
                if (viewBinding is ItemCircleCardBinding) {
                    viewBinding.circleContent.setPhoto(data.photo)
                    data.photo?.photo_info?.run {
                        if (TextUtils.isEmpty(PhotoInfo.getRemark(this))) {
                            viewBinding.tvPhotoDescribe.visibility = View.GONE
                            viewBinding.tvReadMore.visibility = View.GONE
                            this.isShowAllText = true
                        } else {
                            if (isShowAllText) {
                                viewBinding.tvPhotoDescribe.setFullText(remark, mention_list, remark_tags, address_list, null)
                            } else {
                                viewBinding.tvPhotoDescribe.setFoldText(remark, mention_list, remark_tags, address_list, 3, null)
                            }

                            viewBinding.tvPhotoDescribe.visibility = View.VISIBLE
                        }
                    }
                    data.photo?.user_info?.run {
                        // The header shows followed only when is_follow_new is 1, and userClick is
                        // passed along.
                        viewBinding.commonHeader.setFollowState(if (is_follow_new == 1) TYPE_HAS_FOLLOW else TYPE_HAS_NOT_FOLLOW, userClick)
                    }
                }
            }
        )
    }


    /**
     * Confirm button of the dialog shown for a followed user: it cancels the dialog and unfollows
     * by uid; being nested lets it reach the private mUserOperationViewModel.
     */
    private class FollowClickListener(
        private val fragment: CircleDetailsFragment,
        private val dialog: Dialog,
        private val userInfo: HZUserInfo)
        : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.cancel()
            fragment.mUserOperationViewModel.unFollowUser(userInfo.uid, fragment.fromAna)
        }
    }

    /**
     * Builds the callbacks from listenerBuilder, labels the favorite button by is_favorited, and
     * shows edit and delete while hiding report only when the card's author is the current user.
     * Each button gets the same position and a reference to the dialog.
     */
    fun showDialog(position: Int, listenerBuilder: MoreDialogListenerBuilder.() -> Unit) {
        val builder = MoreDialogListenerBuilder().apply(listenerBuilder)


        val any = list[position]
        val likeText: String
        if (any.photo.photo_info.is_favorited == 1) {
            likeText = "取消收藏"
        } else {
            likeText = "收藏"
        }
        val dialogCircleDetailsMoreBinding = DialogCircleMoreBinding.inflate(LayoutInflater.from(context))

        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(any.photo.user_info.uid)) {
            dialogCircleDetailsMoreBinding.tvEdit.visible()
            dialogCircleDetailsMoreBinding.tvDelete.visible()
            dialogCircleDetailsMoreBinding.tvJubao.gone()
            dialogCircleDetailsMoreBinding.vEdit.visible()
            dialogCircleDetailsMoreBinding.vDelete.visible()
        }
        dialogCircleDetailsMoreBinding.tvFavorite.setText(likeText)

        val dialog = DialogUtils.createDialog(context, dialogCircleDetailsMoreBinding.root)
        dialogCircleDetailsMoreBinding.tvEdit.setOnClickListener(EditClickListener(builder, position, dialog))
        dialogCircleDetailsMoreBinding.tvDelete.setOnClickListener(DeleteClickListener(builder, position, dialog))
        dialogCircleDetailsMoreBinding.tvFavorite.setOnClickListener(FavoriteClickListener(builder, position, dialog))
        dialogCircleDetailsMoreBinding.tvShare.setOnClickListener(ShareClickListener(builder, position, dialog))
        dialogCircleDetailsMoreBinding.tvJubao.setOnClickListener(ReportClickListener(builder, position, dialog))
        dialogCircleDetailsMoreBinding.tvCancel.setOnClickListener(CancelDialogClickListener(dialog))
        dialog.show()
    }


    companion object {
        const val TYPE_NEW = "2"                  // 最新
        const val TYPE_OUTSTANDING = "1"          // 优秀


        /**
         * Java-callable static entry that delegates to create.
         */
        @JvmStatic
        fun newInstance(detailType: String, circleId: String): CircleDetailsFragment {
            return create(detailType, circleId)
        }

        fun create(detailType: String, circleId: String): CircleDetailsFragment {
            val fragment = CircleDetailsFragment()
            val bundle = Bundle()
            bundle.putString(fragment.DETAIL_TYPE, detailType)
            bundle.putString(fragment.CIRCLE_ID, circleId)
            fragment.arguments = bundle
            return fragment
        }


        const val TYPE_CIRCLE_DETAILS = 22
        const val TYPE_HAS_FOLLOW = "type_has_focus"// 已关注
        const val TYPE_HAS_NOT_FOLLOW = "type_has_not_focus" // 未关注
    }


}


/**
 * Looks up the edit callback at click time, runs it only if set, then dismisses the dialog; the
 * four listeners below follow the same pattern for delete, favorite, share and report.
 */
private class EditClickListener(private val builder: MoreDialogListenerBuilder, private val position: Int, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val itemClickListener = builder.getEditClickListener()
        itemClickListener?.invoke(position)
        dialog.dismiss()


    }
}

private class DeleteClickListener(private val builder: MoreDialogListenerBuilder, private val position: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val onDeleteClickListener = builder.getDeleteClickListener()
        onDeleteClickListener?.invoke(position)
        dialog.dismiss()

    }
}

private class FavoriteClickListener(private val builder: MoreDialogListenerBuilder, private val position: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val onFavoriteClickListener = builder.getFavoriteClickListener()
        onFavoriteClickListener?.invoke(position)
        dialog.dismiss()

    }
}

private class ShareClickListener(private val builder: MoreDialogListenerBuilder, private val position: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val onShareClickListener = builder.getShareClickListener()
        onShareClickListener?.invoke(position)
        dialog.dismiss()

    }
}

private class ReportClickListener(private val builder: MoreDialogListenerBuilder, private val position: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val onReportClickListener = builder.getReportClickListener()
        onReportClickListener?.invoke(position)
        dialog.dismiss()

    }
}

/**
 * cancel() also fires any cancel listener set on the dialog before closing it.
 */
private class CancelDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.cancel()
    }
}

/**
 * Cancel button of the follow confirmation dialog; it closes the dialog without changing the
 * follow state.
 */
private class CancelFollowDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.cancel()
    }
}
