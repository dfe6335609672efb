/*
 * Shows one circle's content cards as a paged, pull-to-refresh list. Content is requested through
 * CircleFragmentViewModel and results are mirrored in `list`, which must stay index-aligned with
 * the adapter. onCreate reads the arguments; onViewCreated sets up the views, requests page 1 and
 * registers observers. Each content response goes through parseData, which either replaces or
 * appends. Other observers patch single entries of `list` (favorite, best mark, follow, delete,
 * fold) and refresh the matching adapter position. A video auto-play helper follows the
 * RecyclerView; it pauses and resumes with the fragment's visibility and is released in onDestroy.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.lorroro.m.vmmaping.toCounterEntity
import cn.jzvd.JZUtils
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.VideoStateInfo
import com.entity.ApiList
import com.entity.CircleInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.RelationShipInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.DialogCircleMoreBinding
import com.lorroro.m.databinding.FragmentCircleDetailsBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt
import com.lorroro.m.ui.community.circle.viewholder.CircleIndexListeners
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.vmmapping.ModelCenter
import com.utils.gone
import com.utils.visible
import io.reactivex.subjects.PublishSubject

class CircleDetailsFragment : BaseLazyFragment<FragmentCircleDetailsBinding>() {

    companion object {
        /**
         * Compared against circleType when choosing the empty-page message.
         */
        @JvmField
        val TYPE_NEW = "2"
        @JvmField
        val TYPE_OUTSTANDING = "1"

        const val TYPE_CIRCLE_DETAILS = 22

        /**关注状态*/
        @JvmField val TYPE_HAS_NOT_FOLLOW = "type_has_not_focus"
        @JvmField val TYPE_HAS_FOLLOW = "type_has_focus"

        /**
         * The argument keys are instance properties, so they are read through `it`; onCreate reads
         * the values back under the same keys.
         */
        @JvmStatic
        fun newInstance(detailType: String, circleId: String, objId: String, isCommittee: String): CircleDetailsFragment =
            CircleDetailsFragment().also {
                Bundle().apply {
                    putString(it.DETAIL_TYPE, detailType)
                    putString(it.CIRCLE_ID, circleId)
                    putString(it.NOTE_ID, objId)
                    putString(it.IS_COMMITTEE, isCommittee)
                    it.arguments = this
                }
            }
    }

    private val DETAIL_TYPE: String = "detailType"
    private val CIRCLE_ID: String = "circle_id"
    private val NOTE_ID: String = "note_id"
    private val IS_COMMITTEE: String = "isCommittee"

    /**
     * Missing arguments leave these null; initData sends them as empty strings.
     */
    internal var circleID: String? = null
    private var circleType: String? = null
    private var noteID: String? = null
    private var isCommittee: String? = null
    internal val viewModel by lazy { ViewModelProvider(this).get(CircleFragmentViewModel::class.java) }

    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    /**
     * Local copy of the adapter's items. Observers use a `list` index as the adapter position, so
     * every insert or remove must happen in both places.
     */
    internal var list: ArrayList<ContentInfo> = ArrayList()
    /**
     * Passed to the like and favorite calls and to the collection dialog.
     */
    val fromAna: FromAnalysisInfo = FromAnalysisInfo()
    internal var prePage: String = "circleDetail"

    val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }
    internal val behaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    internal val imageDetailViewModel by lazy { ViewModelProvider(this).get(ImageDetailViewModel::class.java) }
    private val mUserOperationViewModel by viewModels<UserOperationSuspendViewModel>()

    internal val deleteViewModel by lazy { ViewModelProvider(this).get(DeleteViewModel::class.java) }

    /**
     * 下标位置
     */
    private var operatePosition = 0

    /**
     * 1-based page counter. Load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private var pageNo: Int = 1
    /**
     * True means the next result replaces the list (page 1); false means it is appended.
     */
    private var justRefresh = true
    /**
     * Set to 1 when a response reports the last page or comes back empty, and also on
     * pull-to-refresh.
     */
    private var isOver = 0

    /**
     * Sends the current page as a string with the circle type, circle id and note id.
     */
    private fun initData() {
        viewModel.getCircleData(pageNo.toString(),
            circleType.orEmpty(),
            circleID.orEmpty(),
            noteID.orEmpty()
        )
    }

    /**
     * Card rows are inflated from ItemCircleCardBinding. The footer shows the loading, no-more and
     * error states.
     */
    private val mAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider<ContentInfo, ItemCircleCardBinding> { parent, _ ->
                    ItemCircleCardBinding.inflate(layoutInflater, parent, false)
                },
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                // For example, from page 2 this requests page 3 in append mode. If page 3 fails,
                // the error observer resets pageNo to 2, so the next load-more asks for page 3
                // again.
                override fun onLoadMore() {
                    //加载更多
                    justRefresh = false
                    pageNo++
                    initData()
                }
            },
            init = { binding, item, position ->
                CircleItemExt.bindCircleCard(binding as ItemCircleCardBinding, item, position, CircleItemExt.HEAD_TYPE_USER) {
                    // The callback's position is used to index `list`, which assumes the list and
                    // adapter are aligned.
                    setOnLikeClick { viewModel.toggleLike(list[it].photo, behaviorViewModel, fromAna) }
                    setOnPhotoCollect { photo -> viewModel.toggleFavoritePhoto(photo, behaviorViewModel, fromAna) }
                    // The more button opens the bottom dialog. Its favorite option toggles the
                    // whole content's favorite, and its hide option asks the view model to fold
                    // the card. The fold result arrives later through integerState with the same
                    // position.
                    setOnMoreClick { index ->
                        showDialog(index) {
                            setOnItemLongClick { viewModel.toggleFavoriteContent(list[it], behaviorViewModel) }
                            setOnEmptyClick {
                                val photoInfo = list[it].photo.photo_info
                                viewModel.hideCardItem(photoInfo.circle_info?.circleId.orEmpty(), photoInfo.id, it)
                            }
                        }
                    }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun initObserver() {
        viewModel.apply {
            //数据拉取
            contentList.observe(viewLifecycleOwner) {
                // Both the full-screen loader and the pull-to-refresh spinner are stopped on every
                // response, whether it is page 1 or a later page.
                viewBinding.loadView.loadingCompleteFullScreen()
                if (viewBinding.refresh.isRefreshing) {
                    viewBinding.refresh.isRefreshing = false
                }
                // The empty view is shown only on page 1; an empty later page only switches the
                // footer. The message depends on whether this tab is the outstanding one.
                if (pageNo == 1) {
                    if ((it.list?.size ?: 0) == 0) {
                        viewBinding.loadView.showEmpty(R.mipmap.empty_search,
                            if (circleType == TYPE_OUTSTANDING) "还没有精选内容，赶快发布一条试试吧！"
                            else "还没有内容，成为第一个发布内容的成员吧！"
                        )
                    }
                }
                // For example, is_over = 0 with 10 items keeps the loading footer for further
                // pages. is_over = 1, or any empty page, shows "no more".
                if (it.is_over == 1 || (it.list?.size ?: 0) == 0) {
                    isOver = 1
                    mAdapter.showNoMore()
                } else {
                    mAdapter.showLoading()
                }
                // The note id is sent only with the first request; later pages and refreshes send
                // an empty string.
                noteID = ""
                parseData(it)
            }
            //收藏
            observeSafely(behaviorViewModel.favWikiLiveData, viewLifecycleOwner) {
                // Every entry whose photo id matches it.second is marked favorited. Its count is
                // raised, the updated counter is registered with ModelCenter, and its index is
                // posted to positionChanged. The collection dialog is then shown once.
                list.forEachIndexed { index, data ->
                    if (TextUtils.equals(data.photo.photo_info.id, it.second)) {
                        data.photo.photo_info.is_favorited = 1
                        data.photo.counter.favorite += 1
                        //更新实体状态
                        ModelCenter.register(data.photo.toCounterEntity())
                        this.positionChanged.value = index
                    }
                }
                DialogUtil.showCollectionDialog(
                    childFragmentManager,
                    context,
                    it.first,
                    it.second,
                    fromAna
                )
            }.onError { behaviorViewModel.postError(it) }

            //取消收藏
            observeSafely(behaviorViewModel.favouriteLiveData, viewLifecycleOwner) {
                // Unlike the favorite case, this stops after the first matching entry.
                run loop@{
                    list.forEachIndexed { index, data ->
                        if (TextUtils.equals(data.photo.photo_info.id, it.second)) {
                            data.photo.photo_info.is_favorited = 0
                            data.photo.counter.favorite -= 1
                            //更新实体状态
                            ModelCenter.register(data.photo.toCounterEntity())
                            this.positionChanged.value = index
                            return@loop
                        }
                    }

                }
            }.onError { behaviorViewModel.postError(it) }

            // Both results are handed to convertContentsToPhotos with `list`: true here and false
            // in the next observer.
            observeSafely(behaviorViewModel.clocsAdLiveData, viewLifecycleOwner) {
                convertContentsToPhotos(true, it, list)
            }.onError { behaviorViewModel.postError(it) }

            observeSafely(behaviorViewModel.disFavouriteLiveData, viewLifecycleOwner) {
                convertContentsToPhotos(false, it, list)
            }.onError { behaviorViewModel.postError(it) }

            //刷新单个条目
            this.positionChanged.observe(viewLifecycleOwner) {
                // A non-null payload is passed; change animations are turned off in initView.
                mAdapter.notifyItemChanged(it, Any())
            }

            //添加关注
            mUserOperationViewModel.followState.observe(viewLifecycleOwner) {
                notifyFollowState(it)
                ToastUtil.showToastText(context, "关注成功")
            }

            //删除关注
            mUserOperationViewModel.unFollowState.observe(viewLifecycleOwner) {
                notifyFollowState(it)
            }

            //删除笔记
            observeSafely(deleteViewModel.photoLiveData, viewLifecycleOwner) {
                // Only entries with type 0 are matched, and only the first match is kept. It is
                // removed from `list` and the adapter at the same index.
                var deletePhotoPosition = -1
                list.forEachIndexed { index, photoInfo ->
                    if (deletePhotoPosition < 0 && photoInfo.type == 0 && TextUtils.equals(photoInfo.photo.photo_info.id, it.second)) {
                        deletePhotoPosition = index
                    }
                }
                if (deletePhotoPosition >= 0) {
                    list.removeAt(deletePhotoPosition)
                    mAdapter.removeItemAt(deletePhotoPosition)
                }
            }.onError { deleteViewModel.postError(it) }

            //错误信息
            errorData.observe(viewLifecycleOwner) {
                viewBinding.loadView.loadingCompleteFullScreen()
                if (viewBinding.refresh.isRefreshing) {
                    viewBinding.refresh.isRefreshing = false
                }
                // The page is rolled back only for a failed load-more past page 1; a failed
                // refresh keeps pageNo at 1.
                if (!justRefresh && pageNo > 1) {
                    pageNo--
                }
                mAdapter.showLoadError()
                ToastUtil.showToastText(context, it.message)
            }

            //标记有料
            messageText.observe(viewLifecycleOwner) { th ->
                list.forEachIndexed { index, data ->
                    if (data.photo.photo_info.id == th) {
                        // Flips the local best flag between 0 and 1 for the content whose id the
                        // view model posted. The dialog sends the request, and this updates the
                        // card.
                        data.photo.photo_info.is_best = if (data.photo.photo_info.is_best == 1) 0 else 1
                        mAdapter.notifyItemChanged(index, Any())
                    }
                }
            }

            //勋章列表
            gloryList.observe(viewLifecycleOwner) {
                // Copies the medal list into a new ArrayList for the dialog.
                CircleGloryListDialog.newInstance(ArrayList(it.list)).show(childFragmentManager, "CIRCLE_GLORY_LIST")
            }

            tipText.observe(viewLifecycleOwner) { msg->
                ToastUtil.showToastText(context, msg)
            }

            //折叠
            integerState.observe(viewLifecycleOwner){
                // A negative value means nothing was folded. Otherwise the position is removed
                // from both `list` and the adapter.
                if (it >= 0) {
                    list.removeAt(it)
                    mAdapter.removeItemAt(it)
                    ToastUtil.showToastText(requireContext(),"折叠成功")
                }
            }
        }
    }

    /**
     * Copies the new follow flag onto the author of the entry at operatePosition and refreshes
     * that row.
     */
    private fun notifyFollowState(relationShipInfo: RelationShipInfo) {
        list[operatePosition].photo?.user_info?.is_follow_new = relationShipInfo.is_follow_new
        mAdapter.notifyItemChanged(operatePosition, Any())
    }

    /**
     * Null data or a null item list changes nothing. fillStatSigns runs on the items before they
     * are stored.
     */
    private fun parseData(data: ApiList<ContentInfo>?) {
        if (data != null) {
            data.list?.let { items ->
                items.fillStatSigns()
                // A refresh clears and replaces both copies; a load-more appends the same items to
                // both.
                if (justRefresh) {
                    list.clear()
                    list.addAll(items)
                    mAdapter.setItems(items)
                } else {
                    list.addAll(items)
                    mAdapter.addItems(items)
                }
            }
        }
    }

    fun initView() {
        viewBinding.apply {
            refresh.setColorSchemeResources(R.color.main_blue_color)
            //下拉刷新
            refresh.setOnRefreshListener {
                justRefresh = true
                pageNo = 1
                isOver = 1
                mAdapter.showLoading()
                initData()
            }
            (rvCircle.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            rvCircle.layoutManager = LinearLayoutManager(activity)
            rvCircle.adapter = mAdapter
        }
        videoAutoPlayHelper = VideoAutoPlayHelper().also {
            // The play trigger line is half the screen height minus 50dp. For example, a 2000px
            // screen at density 3 gives 1000 − 150 = 850px.
            it.setTargetLocation(DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dipToPx(requireContext(), 50f))
        }
        videoAutoPlayHelper?.attachRecyclerView(viewBinding.rvCircle, videoStateListener)
    }

    /**
     * Keeps each card's playback state on that content's video status, so state is restored when
     * the card is bound again.
     */
    private val videoStateListener: VideoAutoPlayHelper.VideoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun saveState(position: Int, stateInfo: VideoStateInfo) {
            // Positions at or beyond the list size are ignored.
            if(position < list.size){
                list[position].photo?.photo_info?.video_info?.videoStatus?.videoStateInfo = stateInfo
            }
        }

        override fun getSavedState(position: Int): VideoStateInfo? {
            return list[position].photo?.photo_info?.video_info?.videoStatus?.videoStateInfo
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            circleType = getString(DETAIL_TYPE)
            circleID = getString(CIRCLE_ID)
            noteID = getString(NOTE_ID)
            isCommittee = getString(IS_COMMITTEE)
        }
    }

    override fun onFirstUserVisible() {
    }

    override fun onDestroy() {
        // Releases the player helper. It also clears JZ's saved progress, but only while a context
        // is still attached.
        videoAutoPlayHelper?.release()
        if (context != null) {
            JZUtils.clearSavedProgress(context, null)
        }
        super.onDestroy()
    }

    /**
     * Pauses playback when the fragment becomes invisible; onUserVisible resumes it.
     */
    override fun onUserInvisible() {
        videoAutoPlayHelper?.pausePlayback()
    }

    override fun onUserVisible() {
        videoAutoPlayHelper?.resumePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the first request. The observers are registered after it,
        // and LiveData delivers any value already posted.
        initView()
        viewBinding.loadView.showLoadingFullScreen()
        initData()
        initObserver()
    }

    /**
     * Builds the card's bottom menu. listenerBuilder fills a fresh CircleIndexListeners, and each
     * option calls one listener with the card position. Listeners left null do nothing because of
     * the safe call.
     */
    fun showDialog(position: Int, listenerBuilder: CircleIndexListeners.() -> Unit) {
        val listeners: CircleIndexListeners = CircleIndexListeners()
        listenerBuilder.invoke(listeners)

        val info = list[position]
        // The favorite option's label reflects the entry's current state.
        val favorite: String = if (info.photo.photo_info.is_favorited == 1) "取消收藏" else "收藏"
        val binding: DialogCircleMoreBinding = DialogCircleMoreBinding.inflate(LayoutInflater.from(context))
        // Authors of the entry get the delete option instead of report.
        if (isCurrentUser(info.photo.user_info.uid)) {
            binding.tvDelete.visible()
            binding.vDelete.visible()
            binding.tvJubao.gone()
            binding.viewJubao.gone()
        }
        val dialog: Dialog = DialogUtil.showBottomDialog(context, binding.root)
        // Committee members also get the mark-best and hide options.
        if (isCommittee == CircleInfo.IS_COMMITTEE) {
            binding.tvMarkGood.apply {
                text = if (info.photo.photo_info.is_best == 0) "标记有料" else "取消有料"
                visibility = View.VISIBLE
                setOnClickListener {
                    // Sends "1" to mark an unmarked entry and "0" to unmark it. The local flag is
                    // flipped only when messageText reports back.
                    viewModel.setBestContent(info.photo.photo_info.circle_info.circleId, info.photo.photo_info.id, if (info.photo.photo_info.is_best == 0) "1" else "0")
                    dialog.dismiss()
                }
            }
            binding.tvHide.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    dialog.dismiss()
                    listeners.onEmptyClick?.invoke(position)
                }
            }
            binding.viewMarkGood.visibility = View.VISIBLE
            binding.vHide.visibility = View.VISIBLE
        }
        binding.tvFavorite.text = favorite
        binding.tvShield.visibility = View.GONE
        binding.viewShield.visibility = View.GONE
        // Delete calls onPageChange, favorite calls onItemLongClick, share calls onHeaderClick and
        // report calls onItemClick. The adapter's builder sets only the favorite and hide
        // callbacks.
        binding.tvDelete.setOnClickListener {
            listeners.onPageChange?.invoke(position)
            dialog.dismiss()
        }

        binding.tvFavorite.setOnClickListener {
            listeners.onItemLongClick?.invoke(position)
            dialog.dismiss()
        }

        binding.tvShare.setOnClickListener {
            listeners.onHeaderClick?.invoke(position)
            dialog.dismiss()
        }
        binding.tvJubao.setOnClickListener {
            listeners.onItemClick?.invoke(position)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.cancel() }
    }
}
