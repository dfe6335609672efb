/*
 * Shows the circle home screen: a header pager of circles, an unread-message badge and a paged,
 * load-more list of note cards, all fed by an activity-scoped view model. initData starts the
 * requests, and the content-list observer decides whether more pages remain, advances the page
 * counter and either replaces or appends items according to justRefresh. The fragment keeps its
 * own copy of the items in list, in the same order as the adapter. Card callbacks, favorite
 * streams and deletions look items up in that copy by position or note id. Pull-to-refresh and one
 * home tab event both reset paging to the first page before reloading.
 */
package com.lorroro.m.ui.homepage.circle

import com.lorroro.m.utils.SafeConsumer
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aliyun.svideo.base.utils.FastClickUtil
import com.entity.ApiList
import com.entity.CircleHeadData
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.adapter.BindingCreator
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.ItemTypeConfig
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.base.net.ApiModel
import com.lorroro.base.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.LoadMoreFooterCreator
import com.lorroro.m.databinding.DialogCircleMoreBinding
import com.lorroro.m.databinding.FragmentCircleBinding
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.databinding.LayoutGuideCircleBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.homepage.circle.helper.CircleCardHelper
import com.lorroro.m.ui.homepage.circle.listener.CircleMoreBuilder
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.Constant
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.transition.TransitionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import utils.ext.Preference
import utils.ext.gone
import utils.ext.logD
import utils.ext.visible
import java.util.ArrayList

class CircleFragment : BaseFragment<FragmentCircleBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): CircleFragment = CircleFragment()
        /**
         * Passed to CircleCardHelper.bindView for every card bound on this screen.
         */
        const val TYPE_CIRCLE_HOME = 11
    }

    /**
     * Number of the last page whose results were applied. It starts at 1, and only the content
     * observer increments it.
     */
    private var pageNo = 1
    /**
     * True while the pending content request should replace the list rather than extend it.
     */
    private var justRefresh = true
    /**
     * Set to 1 once the feed is known to be over. It returns to 0 only on a refresh or a matching
     * tab event.
     */
    private var isOver: Int = 0
    /**
     * Positions given by card callbacks index this list, so it must always change together with
     * the adapter.
     */
    private var list: ArrayList<ContentInfo> = arrayListOf()
    /**
     * Latest header data, kept so that header circle clicks can find their stat sign.
     */
    private var circleHeadData: CircleHeadData? = null
    /**
     * A single instance shared by detail, image, like and comment actions. onShare overwrites its
     * obj_id with the shared note's id, and that value stays on the shared object.
     */
    val fromAna = FromAnalysisInfo()

    /**
     * The view model comes from the activity's store and factory, so it outlives this fragment's
     * view and keeps its last results.
     */
    private val viewModel: CircleFragmentViewModel by createViewModelLazy(
        CircleFragmentViewModel::class,
        ActivityViewModelStore(this),
        ActivityViewModelFactory(this)
    )
    /**
     * Built on first use from the lifecycle binding and activity, then shared by the three helper
     * view models below.
     */
    val showErrorObs by lazy {
        LifecycleUtils.createShowErrorObs(bindToLifecycle(), activity)
    }

    private val behaviorViewModel by lazy {
        BehaviorViewModel(showErrorObs)
    }

    private val imageDetailViewModel by lazy {
        ImageDetailViewModel(showErrorObs)
    }

    /**
     * If the fragment has no activity on first access, the lazy value stays null for good, and the
     * tab observer is then never registered.
     */
    private val homePageViewModel by lazy {
        activity?.run {
            ViewModelProvider(this).get(HomePageViewModel::class.java)
        }
    }

    private val deleteViewModel by lazy {
        DeleteNoteViewModel(showErrorObs)
    }

    /**
     * The adapter has one card type plus a load-more footer. The lambda maps card callbacks to
     * view-model calls, and the last two arguments are the footer binder and CircleCardBinder.
     */
    private val mAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter(
            ItemTypeConfig(BindingCreator { parent, _ ->
                ItemCircleCardBinding.inflate(
                    LayoutInflater.from(
                        activity
                    ), parent, false
                )
            }, null, LoadMoreFooterCreator()),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    if (isOver == 1) {
                        return
                    }
                    // Marking this response as an append makes the content observer increment
                    // pageNo and makes parseData add the items instead of replacing them.
                    justRefresh = false
                    viewBinding.loadingView.show()
                    // Asks for the next page, e.g. after page 1 the next call asks for "2"; the
                    // counter only advances once that page arrives.
                    viewModel.loadContentList((pageNo + 1).toString())
                }
            },
            { itemBinding, entity, index ->
                CircleCardHelper.bindView(
                    itemBinding as ItemCircleCardBinding,
                    entity,
                    index,
                    TYPE_CIRCLE_HOME
                ) {
                    // Opens circle detail for the tapped card. A missing stat sign falls back to
                    // an empty string, but the circle id is passed even when it is null.
                    onCircleClick { position ->
                        list[position].logD("item:" + list[position].photo?.photo_info?.circle_info?.getStatSign())
                        Router.toCircleDetail(
                            list[position].photo?.photo_info?.circle_info?.getCircleId(),
                            list[position].photo?.photo_info?.circle_info?.getStatSign() ?: ""
                        )
                    }
                    // Each menu action receives the card's position and uses it to index list.
                    onMoreClick { position ->
                        showDialog(position) {
                            onReport {
                                viewModel.report(list[it])
                            }
                            onFavorite {
                                viewModel.collect(list[it], behaviorViewModel)
                            }
                            onEdit {
                                list[it].photo?.photo_info?.run {
                                    viewModel.editNote(this, activity)
                                }
                            }
                            // A delete starts only when the card has a photo and the fragment
                            // still has a context. The card leaves the list later, when deleteObs
                            // emits.
                            onDelete {
                                list[it].photo?.let { photoInfo ->
                                    context?.let {
                                        viewModel.deleteNote(
                                            photoInfo.photo_info?.is_relevance,
                                            photoInfo.photo_info?.id.orEmpty(), it, deleteViewModel
                                        )
                                    }
                                }
                            }
                            // With no photo, the share dialog still opens, carrying an empty
                            // ShareInfoWithAna. With a photo, the note id goes into both the
                            // shared fromAna and the share info.
                            onShare {
                                val info = ShareInfoWithAna()
                                list[it].photo?.let { photoInfo ->
                                    fromAna.obj_id = photoInfo.photo_info?.id.orEmpty()
                                    info.type = "note"
                                    info.value = photoInfo.photo_info?.id
                                    info.fromAnalysisInfo = fromAna
                                    info.shareInfo = photoInfo.share_info
                                }
                                val dialog = ShareBoardDialog.newInstance(info, null, null, false, false)
                                dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                            }
                        }
                    }
                    // Receives the tapped view rather than a position.
                    onImageClick { view ->
                        viewModel.showImageDetail(view, imageDetailViewModel, fromAna)
                    }
                    onContentClick { pos ->
                        list[pos].photo?.run {
                            viewModel.openNoteDetail(this, fromAna)
                        }
                    }
                    onLikeClick { photoListInfo ->
                        viewModel.like(photoListInfo, behaviorViewModel, fromAna)
                    }
                    onCommentClick { photoListInfo ->
                        viewModel.openComment(photoListInfo, fromAna)
                    }
                    onUserClick { photoListInfo ->
                        viewModel.openUserPage(photoListInfo)
                    }
                }
            },
            null, NoOpLoadMoreBinder, CircleCardBinder
        )
    }

    /**
     * Builds the card's bottom menu. The builder lambda collects the action callbacks, the
     * favorite label comes from the item's flag, and the owner of the note gets edit and delete
     * instead of report. Every option calls its callback with the position, if one was set, and
     * then dismisses the dialog.
     */
    fun showDialog(position: Int, listenerBuilder: CircleMoreBuilder.() -> Unit) {
        val builder = CircleMoreBuilder()
        listenerBuilder(builder)
        val contentInfo = list[position]
        // A flag of 1 shows the cancel-favorite label; any other value shows the plain favorite
        // label.
        val favorite: String = if (contentInfo.photo.photo_info.is_favorited == 1) {
            "取消收藏"
        } else {
            "收藏"
        }
        val layout = DialogCircleMoreBinding.inflate(LayoutInflater.from(context))
        // For notes by other users, the layout's own default visibilities stay in place.
        if (JApplication.getInstance().getCurrentUserCache()
                .isCurrentUser(contentInfo.photo.user_info.uid)
            ) {
            layout.tvEdit.visible()
            layout.tvDelete.visible()
            layout.tvJubao.gone()
            layout.vEdit.visible()
            layout.vDelete.visible()
        }
        layout.tvFavorite.text = favorite
        val dialog = DialogUtil.showBottomDialog(context, layout.root)
        layout.tvEdit.setOnClickListener {
            builder.editAction?.invoke(position)
            dialog.dismiss()
        }
        layout.tvDelete.setOnClickListener {
            builder.deleteAction?.invoke(position)
            dialog.dismiss()
        }
        layout.tvFavorite.setOnClickListener {
            builder.favoriteAction?.invoke(position)
            dialog.dismiss()
        }
        layout.tvShare.setOnClickListener {
            builder.shareAction?.invoke(position)
            dialog.dismiss()
        }

        layout.tvJubao.setOnClickListener {
            builder.reportAction?.invoke(position)
            dialog.dismiss()
        }
        // Cancel closes the dialog with cancel() and runs no callback.
        layout.tvCancel.setOnClickListener {
            dialog.cancel()
        }
    }

    /**
     * The guide is shown only when the value stored under FIRST_GUIDE_CIRCLE_HOME reads true, with
     * true as the default. The flag is set to false before the guide appears.
     */
    private fun checkFirstTimeGuideShow() {
        var firstTime by Preference(context!!, Constant.FIRST_GUIDE_CIRCLE_HOME, true)
        if (firstTime) {
            firstTime = false
            showGuide()
        }
    }

    /**
     * Requests the header, the message count and page pageNo. Both refresh paths reset pageNo to 1
     * before calling this, so they always reload the first page.
     */
    private fun initData() {
        viewModel.loadHeadData()
        viewModel.loadMessageCount()
        viewBinding.loadingView.show()
        viewModel.loadContentList(pageNo.toString())
    }

    /**
     * LiveData observers are tied to viewLifecycleOwner and Rx subscriptions to bindToLifecycle.
     * This runs after initData, and LiveData passes its latest value to a new observer, so results
     * that arrive before subscription are still delivered.
     */
    private fun initObserver() {
        homePageViewModel?.getTabEvent()?.observe(viewLifecycleOwner, Observer {
            // Only tab events whose first value is 16 trigger a reload.
            if (it.first == 16) {
                viewBinding.refresh.run {
                    isRefreshing = true
                    // A quick repeat tap returns here without resetting paging or reloading.
                    if (FastClickUtil.isFastClick()) {
                        return@Observer
                    }
                    justRefresh = true
                    pageNo = 1
                    isOver = 0
                    mAdapter.loadMoreComplete()
                    // Scrolling to the top and expanding the app bar without animation gives an
                    // offset of 0, which re-enables pull-to-refresh through the offset listener.
                    viewBinding.recyclerView.scrollToPosition(0)
                    viewBinding.appBar.setExpanded(true, false)
                    initData()
                }
            }
        })
        // Counts from 1 to 998 are shown as they are, 999 and above show 999, and 0 or less hides
        // the badge. For example, 1500 shows 999.
        viewModel.getMessageCount().observe(viewLifecycleOwner, Observer {
            if (it >= 1) {
                viewBinding.tvMsgCountTitle.visible()
                viewBinding.tvMsgCountTitle.text = if (it < 999) {
                    it.toString()
                } else {
                    999.toString()
                }
            } else {
                viewBinding.tvMsgCountTitle.gone()
            }
        })
        viewModel.getHeadData().observe(viewLifecycleOwner, Observer {
            circleHeadData = it
            viewBinding.circleTopViewPager.setData(it, this@CircleFragment)
        })
        // Every response hides the loader and the spinner. A page counts as the last when is_over
        // is 1 or its list is null or empty, and then isOver becomes 1 and the footer shows the
        // end. pageNo advances only for appended pages: loading page 2 raises it from 1 to 2,
        // while a first-page response leaves it at 1.
        viewModel.getContentList().observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hide()
            if (viewBinding.refresh.isRefreshing) {
                viewBinding.refresh.isRefreshing = false
            }
            if (it.is_over != 1) {
                if ((it.list?.size ?: 0) == 0) {
                    isOver = 1
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            } else {
                isOver = 1
                mAdapter.loadMoreEnd()
            }
            if (!justRefresh) {
                pageNo++
            }
            parseData(it)
        })
        // it.second is the note id. Every item with that id is marked favorited and its favorite
        // count goes up by one, and then the collect dialog is shown.
        behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
            SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                val itemCount = list.size
                for (index in 0 until itemCount) {
                    if (TextUtils.equals(list[index].photo.photo_info.id, it.second)) {
                        list[index].apply {
                            photo.photo_info.is_favorited = 1
                            photo.counter.favorite++
                        }
                    }
                }
                DialogUtils.showCollectDialog(childFragmentManager, context, it.first, it.second, fromAna)
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))
        )

        // Unlike the collect handler, this stops at the first matching item.
        behaviorViewModel.cancelCollectObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(
                SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                    val itemCount = list.size
                    for (index in 0 until itemCount) {
                        if (TextUtils.equals(list[index].photo.photo_info.id, it.second)) {
                            list[index].apply {
                                photo.photo_info.is_favorited = 0
                                photo.counter.favorite--
                            }
                            break
                        }
                    }
                }, SafeConsumer.wrapError(Consumer<Throwable> {
                    behaviorViewModel.handleError(it)
                }))
            )

        // The fragment's list is passed, so the view model finds and updates the liked item in the
        // same copy the adapter shows.
        behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
            SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                logD("用户点赞")
                viewModel.updateLikeState(true, it, list)
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))
        )

        behaviorViewModel.cancelLikeObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
            SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                viewModel.updateLikeState(false, it, list)
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))
        )
        // A non-null payload makes this a partial change, so the card goes through the payload
        // bind. Change animations are turned off in initView.
        viewModel.getItemChanged().observe(viewLifecycleOwner, Observer {
            list[it].run {
                this@CircleFragment.logD("contentInfo.photo.photo_info.is_liked:" + photo.photo_info.is_liked)
            }
            mAdapter.notifyItemChanged(it, Any())
        })

        // Removes only the first item of type 0 whose note id equals it.second, at the same index
        // in list and in the adapter, so the two stay aligned. If nothing matches, both are left
        // unchanged.
        deleteViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
            SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                val itemCount = list.size
                var p = -1
                for (index in 0 until itemCount) {
                    if (list[index].type == 0 &&
                        TextUtils.equals(list[index].photo.photo_info.id, it.second)
                    ) {
                        p = index
                        break
                    }
                }
                if (p >= 0) {
                    list.removeAt(p)
                    mAdapter.removeItem(p)
                }
            }, SafeConsumer.wrapError(Consumer<Throwable> {
                deleteViewModel.handleError(it)
            }))
        )

        // Stops both indicators and resets the footer, but leaves pageNo and justRefresh
        // unchanged. A failed load-more therefore asks for the same page number on the next
        // attempt.
        viewModel.getError().observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hide()
            viewBinding.refresh.isRefreshing = false
            mAdapter.loadMoreComplete()
            ToastUtil.showToast(context, it.message)
        })

    }

    private fun parseData(list: ApiList<ContentInfo>?) {
        list?.run {
            this.list?.let {
                if (justRefresh) {
                    this@CircleFragment.list.clear()
                    this@CircleFragment.list.addAll(it)
                    mAdapter.setData(it)
                } else {
                    this@CircleFragment.list.addAll(it)
                    mAdapter.addData(it)
                }
            }
        }
    }

    /**
     * initView attaches the adapter before initData starts the requests, and initObserver
     * subscribes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Called for its side effect on the fast-click check
        FastClickUtil.isFastClick()
    }

    fun initView() {
        TransitionHelper.fitStatusBar(context, viewBinding.topLayout)
        // Turning off change animations means notifyItemChanged updates a card in place, without
        // the default cross-fade. The casts assume the animator is a SimpleItemAnimator.
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
        }
        // Passes the host activity's class name, or "CircleFragment" when the fragment has no
        // activity.
        viewBinding.ivMessage.setOnClickListener {
            Router.toCircleMessage(activity?.run {
                javaClass.simpleName
            } ?: "CircleFragment")
        }
        // Pull-to-refresh stays enabled only while the app bar is fully expanded, at offset 0. Any
        // collapse gives a negative offset and disables it.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewBinding.refresh.isEnabled = verticalOffset >= 0
        })
        viewBinding.refresh.run {
            setColorSchemeResources(R.color.colorPrimary)
            // Resets paging to the first page and clears the end-of-feed flag before reloading.
            setOnRefreshListener {
                justRefresh = true
                pageNo = 1
                isOver = 0
                mAdapter.loadMoreComplete()
                initData()
            }
        }

        // A clicked header id is compared as a string against circleHeadData to find its stat
        // sign. With no header data, or no match, an empty sign is passed.
        viewBinding.circleTopViewPager.setListener {
            onMoreClick(TopCircleTrackAction)
            onCircleClick {
                val s = circleHeadData?.list?.firstOrNull { info ->
                    info.run {
                        circleId == it.toString()
                    }
                }
                Router.toCircleDetail(it.toString(), s?.getStatSign() ?: "")
            }
        }

        checkFirstTimeGuideShow()
    }

    /**
     * The listener is set before the stub is made visible, because making it visible inflates the
     * layout and fires the listener, which wires the close button. After that, visibility set on
     * the stub applies to the inflated layout.
     */
    private fun showGuide() {
        try {
            viewBinding.guideStub.setOnInflateListener { _, inflated ->
                val binding = LayoutGuideCircleBinding.bind(inflated)
                binding?.llClose?.setOnClickListener {
                    viewBinding.guideStub.visibility = View.GONE
                }
            }
            viewBinding.guideStub.visibility = View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
