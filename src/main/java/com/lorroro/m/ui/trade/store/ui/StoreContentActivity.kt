/*
 * Shows a paged list of content cards for one store, in one of two modes read from the intent. It
 * also keeps like and favorite state on those cards in step with BehaviorViewModel. onCreate runs
 * initData, initViews, setEvents and bindViewModel, then loadData. This order matters because
 * initViews reads the mode set by initData, and behaviorViewModel must exist before the first
 * click or stream event. Card results from storeDesignerViewModel.cards replace the list on page 1
 * and are appended otherwise. Rx streams deliver an (ApiModel, id) pair, and the matching card is
 * changed in place and redrawn. ItemClickListener and onMoreClickListener share fromAnalysisInfo
 * for analytics.
 */
package com.lorroro.m.ui.trade.store.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.lorroro.adapter.ItemViewFactory
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.SingleViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.LoadMoreFooterFactory
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreSortLayoutBinding
import com.lorroro.m.decorationTask.ContentDecorator
import com.lorroro.m.ui.community.circle.viewholder.PhotoMoreActionHelper
import com.lorroro.m.ui.trade.store.viewmodel.StoreDesignerViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.ErrorSubjectFactory
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.utils.analysis.ActionClickFactory
import com.lorroro.m.utils.analysis.AnalysisClickFactory
import com.lorroro.m.utils.analysis.AnalysisParamsHelper
import com.lorroro.m.widget.transition.TransitionHelper
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/store/contentList")
class StoreContentActivity : BaseActivity() {
    /**
     * setContentView runs on first access, so the layout is installed the first time anything
     * touches viewBinding, which is the title in initViews.
     */
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy {
        ActivityStoreCommonLayoutBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val storeDesignerViewModel by lazy {
        ViewModelProvider(this)[StoreDesignerViewModel::class.java]
    }
    /**
     * Created in initData. getParamsTag dereferences it with !!, and each click overwrites its
     * act_params for all later handlers.
     */
    internal var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Assigned in bindViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var behaviorViewModel: BehaviorViewModel
    /**
     * Every row uses the content layout, and the footer comes from LoadMoreFooterFactory.
     * Scrolling to the footer calls loadData, which loads whatever page the view model holds.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<Any>(
            MultiLoadMoreAdapterProvider(
                ItemViewFactory { parent, viewType ->
                    ItemStoreContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                null,
                LoadMoreFooterFactory()
            ),
            delegate = object : MultiLoadMoreDelegate() {
                override fun onLoadMore() = loadData()
            },
            onBindViewHolder = { binding: ViewBinding, data: Any, pos: Int ->
                when (binding) {
                    is ItemStoreContentLayoutBinding -> {
                        // Each data item is cast to ContentInfo with no check. The mode is read at
                        // bind time, so rows follow the value set in initData.
                        binding.bindStoreContent(
                            data as ContentInfo,
                            null,
                            pos,
                            storeDesignerViewModel.mode,
                            onItemClickListener
                        )
                    }

                    else -> Unit
                }
            },
            uiBinder = createBottomUiBinder(),
            onBindInteractiveOperation = { binding, data, _, _ ->
                when (data) {
                    is ContentInfo -> {
                        bindInteractiveOperation(data, binding.root)
                    }

                    else -> Unit
                }
            }
        )
    }
    /**
     * Holds the single sort bar shown in mode 1. Each bind selects the common option, and the two
     * options call changeType with 0 or 1.
     */
    private val categoryAdapter by lazy {
        MultiViewBindingAdapter<Any>(
            SingleViewBindingProvider.create { parent, `_` ->
                ItemStoreSortLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { binding, `_`, `_` ->
                when (binding) {
                    is ItemStoreSortLayoutBinding -> {
                        binding.commonText.isSelected = true
                        binding.timeText.isSelected = false
                        binding.commonText.setOnClickListener {
                            binding.commonText.isSelected = true
                            binding.timeText.isSelected = false
                            storeDesignerViewModel.changeType(0)
                        }
                        binding.timeText.setOnClickListener {
                            binding.commonText.isSelected = false
                            binding.timeText.isSelected = true
                            storeDesignerViewModel.changeType(1)
                        }
                    }
                }
            }
        )
    }

    // Opens the "more" action panel for the content item stored in the view's tags
    internal val onMoreClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item) as ContentInfo
        // Both tags are cast without a null check, so a view missing tag_position or tag_item
        // throws here.
        val pos = v.getTag(R.id.tag_position) as Int
        val publish = AnalysisClickFactory.createContentClickListener(
            AnalysisClickFactory.getContentId(item),
            AnalysisClickFactory.getContentType(item),
            "", false
        )
        val actionClick = ActionClickFactory.create(
            item.from_type,
            fromAnalysisInfo,
            supportFragmentManager
        )
        PhotoMoreActionHelper.showMoreActions(
            "store_homepage", item, v.context,
            pos,
            actionClick,
            AnalysisParamsHelper.build("store_homepage", fromAnalysisInfo, behaviorViewModel),
            null,
            publish
        )
    }
    /**
     * Built while the activity is being constructed. It touches the activity's fields only when a
     * click arrives, by which point onCreate has set them.
     */
    private val onItemClickListener = ItemClickListener(this)

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The error subject is bound to this activity's lifecycle, so errors passed to handleError
        // follow that lifecycle.
        behaviorViewModel = BehaviorViewModel(
            ErrorSubjectFactory
                .getSubject(this.bindToLifecycle(), this)
        )
        storeDesignerViewModel.cards.observe(
            this,
            StatefulObserver(object : StatefulCallback<ArrayList<ContentInfo>> {
                // Runs for every page result. The view model's page still refers to the page just
                // loaded until the end of this method.
                override fun onSuccess(data: ArrayList<ContentInfo>) {
                    viewBinding.loadingView.loadingComplete()
                    // Cards are decorated before the adapter sees them, so the first bind already
                    // has the decorated data.
                    ContentDecorator.decorate(data)
                    // Page 1 replaces the list, which also covers the first load; any later page
                    // is appended.
                    if (storeDesignerViewModel.page == 1) {
                        mAdapter.setData(data)
                    } else {
                        mAdapter.addData(data)
                    }
                    mAdapter.loadMoreComplete()
                    // An overFlag of 1 marks the last page. An item count of one or less is
                    // treated as an empty list and shows the mode's empty message, otherwise the
                    // footer switches to its end state.
                    if (storeDesignerViewModel.overFlag == 1) {
                        if (mAdapter.itemCount <= 1) {
                            viewBinding.loadingView.showEmpty(
                                R.mipmap.empty_article,
                                if (storeDesignerViewModel.mode == 1) {
                                    "还没有住友说呀~"
                                } else {
                                    "还没有设计师案例呀~"
                                }
                            )
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    } else {
                        // The page advances only when more data remains. After a failure the page
                        // is unchanged, so a retry requests the same page again.
                        storeDesignerViewModel.page++
                    }
                }

                override fun onFailure(msg: String, throwable: Throwable) {
                    viewBinding.loadingView.loadingComplete()
                    mAdapter.loadMoreComplete()
                    // The full-screen error with retry appears only when the list has no content;
                    // otherwise a failed page just stops the footer's loading state.
                    if (mAdapter.itemCount == 1) {
                        viewBinding.loadingView.showError(getString(R.string.error_msg)) { _ -> loadData() }
                    }
                }

                override fun onLoading(msg: String, progress: Float) {
                    // The full-screen loader appears only on an empty list, so paging past the
                    // first page does not cover existing cards.
                    if (mAdapter.itemCount == 1) {
                        viewBinding.loadingView.showLoading()
                    }
                }
            })
        )

        // Every stream switches to the main thread because the handlers mutate adapter data.
        // bindToLifecycle ends each subscription with the activity. collectObs and uncollectObs
        // reuse the favorite handlers, so collecting also opens the collect dialog.
        behaviorViewModel
            .favoriteObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer({ pair -> behaviorFav(pair) }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) })))
        behaviorViewModel
            .disfavoriteObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer({ pair -> behaviorDisfav(pair) }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) })))
        behaviorViewModel
            .collectObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                SafeConsumer({ pair ->
                    behaviorFav(pair)
                }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) }))
            )
        behaviorViewModel
            .uncollectObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                SafeConsumer({ pair ->
                    behaviorDisfav(pair)
                }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) }))
            )
        behaviorViewModel
            .likeObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer({ pair -> behaviorLike(pair) }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) })))
        behaviorViewModel
            .dislikeObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer({ pair -> behaviorDislike(pair) }, SafeConsumer.errorConsumer({ behaviorViewModel.handleError(it) })))
    }

    /**
     * Scans the list for the card whose id matches data.second, checking photo id for type 0,
     * article aid for type 1 and blank bid for type 5. Other types are skipped. Only the first
     * match is updated. For example, with items [photo "a", article "b"] and id "b", the article
     * is marked liked, its like count goes up by one, and position 1 is redrawn.
     */
    private fun behaviorLike(data: Pair<ApiModel<String>, String>) {
        // A null data list means nothing is shown yet, so there is nothing to update.
        val items = mAdapter.getDataList() ?: return
        var selectPosition = -1
        for (position in 0 until items.size) {
            val entity = items[position]
            if (entity is ContentInfo) {
                when (entity.type) {
                    0 -> {
                        if (TextUtils.equals(entity.photo.photo_info.id, data.second)) {
                            entity.photo.photo_info.is_liked = 1
                            entity.photo.counter.like++
                            selectPosition = position
                            break
                        }
                    }

                    1 -> {
                        if (TextUtils.equals(entity.article.article_info.aid, data.second)) {
                            entity.article.article_info.is_liked = 1
                            entity.article.counter.like++
                            selectPosition = position
                            break
                        }
                    }

                    5 -> {
                        if (TextUtils.equals(entity.blank.blank_info.bid, data.second)) {
                            entity.blank.blank_info.is_liked = 1
                            entity.blank.counter.like++
                            selectPosition = position
                            break
                        }
                    }
                }
            }
        }
        if (selectPosition >= 0) {
            // Passing a fresh Any() as payload asks for a partial rebind of that row instead of a
            // full one.
            mAdapter.notifyItemChanged(selectPosition, Any())
        }
    }

    /**
     * Mirrors behaviorLike, clearing is_liked and lowering the like counter on the first matching
     * card.
     */
    private fun behaviorDislike(data: Pair<ApiModel<String>, String>) {
        val items = mAdapter.getDataList() ?: return
        var selectPosition = -1
        for (position in 0 until items.size) {
            val entity = items[position]
            if (entity is ContentInfo) {
                when (entity.type) {
                    0 -> {
                        if (TextUtils.equals(entity.photo.photo_info.id, data.second)) {
                            entity.photo.photo_info.is_liked = 0
                            entity.photo.counter.like--
                            selectPosition = position
                            break
                        }
                    }

                    1 -> {
                        if (TextUtils.equals(entity.article.article_info.aid, data.second)) {
                            entity.article.article_info.is_liked = 0
                            entity.article.counter.like--
                            selectPosition = position
                            break
                        }
                    }

                    5 -> {
                        if (TextUtils.equals(entity.blank.blank_info.bid, data.second)) {
                            entity.blank.blank_info.is_liked = 0
                            entity.blank.counter.like--
                            selectPosition = position
                            break
                        }
                    }
                }
            }
        }
        if (selectPosition >= 0) {
            mAdapter.notifyItemChanged(selectPosition, Any())
        }
    }

    /**
     * Sets is_favorited and raises the favorite counter on the first card matching data.second,
     * using the same type-to-id rules as behaviorLike.
     */
    private fun behaviorFav(data: Pair<ApiModel<String>, String>) {
        val items = mAdapter.getDataList() ?: return
        var selectPosition = -1
        for (position in 0 until items.size) {
            val entity = items[position]
            if (entity is ContentInfo) {
                when (entity.type) {
                    0 -> {
                        if (TextUtils.equals(entity.photo.photo_info.id, data.second)) {
                            entity.photo.photo_info.is_favorited = 1
                            entity.photo.counter.favorite++
                            selectPosition = position
                            break
                        }
                    }

                    1 -> {
                        if (TextUtils.equals(entity.article.article_info.aid, data.second)) {
                            entity.article.article_info.is_favorited = 1
                            entity.article.counter.favorite++
                            selectPosition = position
                            break
                        }
                    }

                    5 -> {
                        if (TextUtils.equals(entity.blank.blank_info.bid, data.second)) {
                            entity.blank.blank_info.is_favorited = 1
                            entity.blank.counter.favorite++
                            selectPosition = position
                            break
                        }
                    }
                }
            }
        }
        if (selectPosition >= 0) {
            mAdapter.notifyItemChanged(selectPosition, Any())
        }
        // The collect dialog opens even when no card matched, but not when the data list was null,
        // because that case returned earlier.
        DialogUtils.showCollectDialog(supportFragmentManager, this, data.first, data.second, fromAnalysisInfo)
    }

    /**
     * Mirrors behaviorFav, clearing is_favorited and lowering the favorite counter, with no
     * dialog.
     */
    private fun behaviorDisfav(data: Pair<ApiModel<String>, String>) {
        val items = mAdapter.getDataList() ?: return
        var selectPosition = -1
        for (position in 0 until items.size) {
            val entity = items[position]
            if (entity is ContentInfo) {
                when (entity.type) {
                    0 -> {
                        if (TextUtils.equals(entity.photo.photo_info.id, data.second)) {
                            entity.photo.photo_info.is_favorited = 0
                            entity.photo.counter.favorite--
                            selectPosition = position
                            break
                        }
                    }

                    1 -> {
                        if (TextUtils.equals(entity.article.article_info.aid, data.second)) {
                            entity.article.article_info.is_favorited = 0
                            entity.article.counter.favorite--
                            selectPosition = position
                            break
                        }
                    }

                    5 -> {
                        if (TextUtils.equals(entity.blank.blank_info.bid, data.second)) {
                            entity.blank.blank_info.is_favorited = 0
                            entity.blank.counter.favorite--
                            selectPosition = position
                            break
                        }
                    }
                }
            }
        }
        if (selectPosition >= 0) {
            mAdapter.notifyItemChanged(selectPosition, Any())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initData() {
        // A missing storeId becomes an empty keyword.
        storeDesignerViewModel.keyword = intent?.extras?.getString("storeId", "") ?: ""
        // Bundle.getInt returns 0 when "type" is absent, so the fallback of 1 applies only when
        // extras is null. For example, extras without "type" give mode 0, which selects the
        // designer page.
        storeDesignerViewModel.mode = intent?.extras?.getInt("type") ?: 1
        fromAnalysisInfo = FromAnalysisInfo()
        // Mode 1 selects the user content page name; every other mode selects the designer one.
        val params = if (storeDesignerViewModel.mode == 1) {
            "user_content_page"
        } else {
            "designer_content_page"
        }
        EventTracker.trackPage(this, params, null, pre_page)
    }

    private fun initViews() {
        viewBinding.titleText.text = if (storeDesignerViewModel.mode == 1) {
            "住友说"
        } else {
            "设计师说"
        }
        viewBinding.contentList.layoutManager = LinearLayoutManager(viewBinding.contentList.context)
        viewBinding.contentList.adapter = mAdapter
        // Clears any padding the layout gives the content list.
        viewBinding.contentList.setPadding(0, 0, 0, 0)
        // Only mode 1 shows the sort bar and its divider, and only then is categoryAdapter
        // attached.
        if (storeDesignerViewModel.mode == 1) {
            viewBinding.categoryList.visibility = View.VISIBLE
            viewBinding.divider1.visibility = View.VISIBLE
            viewBinding.categoryList.layoutManager = LinearLayoutManager(viewBinding.contentList.context)
            viewBinding.categoryList.adapter = categoryAdapter
            // A single placeholder item renders the sort bar
            categoryAdapter.setData(listOf(""))
        }
    }

    /**
     * The single entry point for onCreate, the load-more footer and the error retry; the view
     * model decides which page to request.
     */
    internal fun loadData() {
        storeDesignerViewModel.loadCards()
    }

    private fun setEvents() {
        viewBinding.backIcon.setOnClickListener { this.finish() }
    }

    /**
     * Rebuilds act_params from scratch for this view. For example, a view with tag_uid "u1" and
     * any tag_ad yields {uid=u1, content=ads}. A non-String tag_uid or a non-PhotoInfo tag_topic
     * makes the cast throw.
     */
    fun getParamsTag(v: View) {
        val uid = v.getTag(R.id.tag_uid) as String? ?: ""
        // Clearing first stops keys from an earlier click, such as topic_id, from leaking into
        // this one.
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params["uid"] = uid
        }
        if (v.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params["content"] = "ads"
        }
        if (v.getTag(R.id.tag_topic) != null) {
            val photoInfo = v.getTag(R.id.tag_topic) as PhotoInfo
            fromAnalysisInfo!!.act_params["topic_id"] = photoInfo.id
        }
        if (v.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params["follow"] = "0"
        }
    }

    /**
     * Any later step that reads mode or behaviorViewModel depends on initData and bindViewModel
     * running in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionHelper.applyTransition(this)
        initData()
        initViews()
        setEvents()
        bindViewModel()
        // Starts the first request. The cards observer is already registered by then, so the
        // result is handled.
        loadData()
    }
}
