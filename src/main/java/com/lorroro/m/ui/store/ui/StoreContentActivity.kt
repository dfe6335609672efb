/*
 * Shows a paged list of store content cards in one of two modes, mode 1 or any other value, with a
 * sort header only in mode 1. onCreate reads the intent into StoreDesignerViewModel, builds the
 * views and observers, then calls loadData. The cards observer fills mAdapter and advances the
 * page until the view model's over flag is 1. Every card tap goes through one listener that first
 * rewrites fromAnalysisInfo's act_params from the view's tags, then hands off to StoreFeedHelper,
 * the router or a share dialog. Like and favorite results from BehaviorViewModel are written into
 * the matching ContentInfo and only that row is refreshed.
 */
package com.lorroro.m.ui.store.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.BannerArticle
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreSortLayoutBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.trade.brand.interf.OnItemClickListener
import com.lorroro.m.ui.trade.store.viewmodel.StoreDesignerViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.mobile.utils.observeSafely

/**
 * The storeId and type extras sent along this route are read in initData.
 */
@Route(path = "/store/contentList")
class StoreContentActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * lazily. In onCreate that first access is in initViews, after initData.
     */
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy {
        val binding = ActivityStoreCommonLayoutBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding
    }

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes. It
     * holds the keyword, mode, page and over flag that the adapter, observers and sort taps all
     * read or change.
     */
    internal val storeDesignerViewModel by lazy {
        ViewModelProvider(this)[StoreDesignerViewModel::class.java]
    }

    /**
     * Created in initData and read with !! in getParamsTag. Each tap rewrites its act_params
     * before it is passed on.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Paged card adapter. FooterViewProvider supplies the footer row and onLoadMore calls
     * loadData. The lambda fills content rows through StoreFeedHelper with the current mode and
     * this activity's listener. ContentBinder adds the interactive setup.
     */
    internal val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(ViewBindingProvider(ContentBindingFactory.instance), null, FooterViewProvider()), object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    loadData()
                }
            },
            { binding, entity, position ->
                if (binding is ItemStoreContentLayoutBinding) {
                    // Any row using the content layout must hold a ContentInfo, because this cast
                    // throws otherwise.
                    val info = entity as ContentInfo
                    StoreFeedHelper.bindContent(
                        binding,
                        info,
                        null,
                        position,
                        storeDesignerViewModel.getMode(),
                        onItemClickListener
                    )
                }
            },
            action = { _, _ -> Any() },
            initEffect = ContentBinder.instance
        )
    }

    /**
     * Header adapter fed a single row in initViews. That row starts with the common option
     * selected. Each tap moves the selection and calls changeType with 0 for common or 1 for time.
     */
    private val categoryAdapter: MultiViewBindingAdapter<Any> by lazy {
        MultiViewBindingAdapter<Any>(MultiViewBindingProviderFactory.create(SortBindingFactory.instance),
            { _, _ -> val itemBinding = this
                if (itemBinding is ItemStoreSortLayoutBinding) {
                    val sortBinding = itemBinding
                    sortBinding.commonText.isSelected = true
                    sortBinding.timeText.isSelected = false
                    sortBinding.commonText.setOnClickListener {
                        itemBinding.commonText.isSelected = true
                        itemBinding.timeText.isSelected = false
                        // changeType runs on every tap, even when that option is already selected.
                        storeDesignerViewModel.changeType(0)
                    }
                    sortBinding.timeText.setOnClickListener {
                        itemBinding.commonText.isSelected = false
                        itemBinding.timeText.isSelected = true
                        storeDesignerViewModel.changeType(1)
                    }
                }
            })
    }

    /**
     * Assigned at the start of bindViewModel. Click handlers read it, and they can only fire after
     * onCreate has finished.
     */
    private lateinit var behaviorViewModel: BehaviorViewModel

    /**
     * Shared listener for every content row. Handlers that use view tags call getParamsTag first,
     * so fromAnalysisInfo carries that row's parameters. Go by the StoreFeedHelper call inside
     * each handler rather than by its name: for example, onItemClick toggles a like and
     * onFollowClick opens the photo browser.
     */
    private val onItemClickListener by lazy {
        object : OnItemClickListener {
            /**
             * Share and like taps do nothing here.
             */
            override fun onShareClick(view: View) {}

            override fun onLikeClick(view: View) {}

            override fun onFooterClick(view: View) {
                StoreFeedHelper.openUserHomepage(view)
            }

            override fun onItemClick(view: View, cardType: Int) {
                getParamsTag(view)
                StoreFeedHelper.toggleLike(
                    view,
                    cardType,
                    fromAnalysisInfo,
                    behaviorViewModel
                )
            }

            override fun onItemChildClick(view: View, cardType: Int) {
                getParamsTag(view)
                StoreFeedHelper.openStoreHomepage(
                    view,
                    cardType,
                    fromAnalysisInfo
                )
            }

            override fun onFollowClick(view: View) {
                getParamsTag(view)
                StoreFeedHelper.openPhotoBrowser(view, fromAnalysisInfo)
            }

            override fun onCommentClick(view: View) {
                getParamsTag(view)
                StoreFeedHelper.onGoodsClick(view, fromAnalysisInfo)
            }

            override fun onHeaderClick(view: View) {
                getParamsTag(view)
                StoreFeedHelper.trackContentClick(view, fromAnalysisInfo)
            }

            /**
             * The long press toggles the favorite state and hands behaviorViewModel to the helper.
             */
            override fun onItemLongClick(view: View, cardType: Int) {
                getParamsTag(view)
                StoreFeedHelper.toggleFavorite(
                    view,
                    cardType,
                    fromAnalysisInfo,
                    behaviorViewModel
                )
            }

            /**
             * Expects a StoreInfo under tag_item and opens that user's page with the
             * store_homepage source. Unlike the other handlers, it does not call getParamsTag
             * first.
             */
            override fun onMoreClick(view: View) {
                try {
                    (view.getTag(R.id.tag_item) as StoreInfo).let {
                        Router.openUserPage(it.uid, "store_homepage", null, null, fromAnalysisInfo)
                    }
                } catch (e: Exception) {
                    // a missing or foreign tag is ignored
                }
            }

            /**
             * Chooses the share type and id from the class of the tag_item object: note with the
             * photo id, blank with the bid, article with the aid. The event is the page source for
             * cardType plus _share. A tag of any other type shows nothing.
             */
            override fun onImageClick(view: View, cardType: Int) {
                val obj = view.getTag(R.id.tag_item)
                when (obj) {
                    is PhotoListInfo -> {
                        // Only this branch passes the four extra arguments to newInstance. The
                        // other two branches pass the share info alone.
                        ShareBoardDialog.newInstance(
                            ShareInfoWithAna().apply {
                                this.type = "note"
                                this.event = StoreFeedHelper.getPageSource(cardType) + "_share"
                                this.value = obj.photo_info.id
                                this.fromAnalysisInfo = this@StoreContentActivity.fromAnalysisInfo
                                this.shareInfo = obj.share_info
                            },
                            null,
                            null,
                            false,
                            false
                        ).show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
                    }
                    is BlankInfo -> {
                        ShareBoardDialog.newInstance(
                            ShareInfoWithAna().apply {
                                this.type = "blank"
                                this.event = StoreFeedHelper.getPageSource(cardType) + "_share"
                                this.value = obj.blank_info.bid
                                this.fromAnalysisInfo = this@StoreContentActivity.fromAnalysisInfo
                                this.shareInfo = obj.share_info
                            }
                        ).show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
                    }
                    is BannerArticle -> {
                        ShareBoardDialog.newInstance(
                            ShareInfoWithAna().apply {
                                this.type = "article"
                                this.event = StoreFeedHelper.getPageSource(cardType) + "_share"
                                this.value = obj.article_info.aid
                                this.fromAnalysisInfo = this@StoreContentActivity.fromAnalysisInfo
                                this.shareInfo = obj.share_info
                            }
                        ).show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
                    }
                }
            }
        }
    }

    /**
     * The order matters. initData sets the mode and fromAnalysisInfo before initViews reads the
     * mode, and bindViewModel attaches the observers before loadData starts the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransUtils.setCheckNotchFullScreen(this)
        initData()
        initViews()
        setEvents()
        bindViewModel()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Every observer uses this activity as its lifecycle owner.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        behaviorViewModel =
            ViewModelProvider(this)[BehaviorViewModel::class.java]

        // Each success replaces the list on page 1 and appends on later pages, then advances the
        // page unless the over flag is 1. Example: page 1 returns rows with an over flag of 0, so
        // the list is set and the page becomes 2. The next load-more then appends page 2.
        storeDesignerViewModel.getCards().observe(this, StatefulObserver(
            object : LiveDataCallback<ArrayList<ContentInfo>> {

                override fun onSuccess(value: ArrayList<ContentInfo>) {
                    viewBinding.loadingView.loadingComplete()
                    if (storeDesignerViewModel.getPage() == 1) {
                        mAdapter.setItems(value)
                    } else {
                        mAdapter.addItems(value)
                    }
                    // The footer goes back to loading before the over flag is checked. It switches
                    // to no-more only when the last page has arrived and rows exist.
                    mAdapter.showLoading()
                    if (storeDesignerViewModel.getOverFlag() == 1) {
                        // An item count of 1 or less counts as no content, so the full-page empty
                        // view shows the mode's message instead of a no-more footer.
                        if (mAdapter.itemCount <= 1) {
                            viewBinding.loadingView.showEmpty(
                                R.mipmap.ic_empty_view4,
                                if (storeDesignerViewModel.getMode() == 1) {
                                    "还没有住友说呀~"
                                } else {
                                    "还没有设计师案例呀~"
                                }
                            )
                        } else {
                            mAdapter.showNoMore()
                        }
                    } else {
                        // The page only advances after a successful load, so a failed load-more
                        // asks for the same page again.
                        storeDesignerViewModel.setPage(storeDesignerViewModel.getPage() + 1)
                    }
                }

                // The footer always shows the load error. The full-page error, whose retry calls
                // loadData, appears only when the item count is exactly 1.
                override fun onFailure(message: String, e: Throwable) {
                    viewBinding.loadingView.loadingComplete()
                    mAdapter.showLoadError()
                    if (mAdapter.itemCount == 1) {
                        viewBinding.loadingView.showError(getString(R.string.error_network)) {
                            loadData()
                        }
                    }
                }

                override fun onLoading(message: String, progress: Float) {
                    // The full-page spinner appears only at that count, so later pages rely on the
                    // footer alone.
                    if (mAdapter.itemCount == 1) {
                        viewBinding.loadingView.showLoading()
                    }
                }
            }))

        // Two LiveData sources feed behaviorFav and two feed behaviorDisfav, so photo and general
        // favorite results update rows the same way. Errors from all six sources go to
        // handleError.
        behaviorViewModel.favoritePhotoLiveData.observeSafely(this) {
                        behaviorFav(it)
                    }.onError { behaviorViewModel.handleError(it) }

        behaviorViewModel.disLikePhotoLiveData.observeSafely(this) {
                        behaviorDisfav(it)
                    }.onError { behaviorViewModel.handleError(it) }


        behaviorViewModel.favouriteLiveData.observeSafely(this) {
                        behaviorFav(it)
                    }.onError { behaviorViewModel.handleError(it) }

        behaviorViewModel.disFavouriteLiveData.observeSafely(this) {
                        behaviorDisfav(it)
                    }.onError { behaviorViewModel.handleError(it) }

        behaviorViewModel.likeLiveData.observeSafely(this) {
                        behaviorLike(it)
                    }.onError { behaviorViewModel.handleError(it) }

        behaviorViewModel.dislikeLiveData.observeSafely(this) {
                        behaviorDislike(it)
                    }.onError { behaviorViewModel.handleError(it) }
    }

    /**
     * pair.second is the content id. Type 0 matches the photo id, 5 the blank bid and 1 the
     * article aid. The first matching ContentInfo is updated in place (is_liked = 1, like + 1),
     * and the search stops there. It does not notify when the adapter has no current list or no
     * row matches.
     */
    private fun behaviorLike(pair: Pair<ApiModel<String>, String>) {
        val index = mAdapter.getItems()?.let {
            var result = -1
            for (i in 0 until it.size) {
                val info = it[i]
                if (info is ContentInfo) {
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_liked = 1
                            info.photo.counter.like++
                            result = i
                            break
                        }
                    } else if (info.type == 5) {
                        if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_liked = 1
                            info.blank.counter.like++
                            result = i
                            break
                        }
                    } else if (info.type == 1) {
                        if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_liked = 1
                            info.article.counter.like++
                            result = i
                            break
                        }
                    }
                }
            }
            result
        } ?: return

        // The non-null payload makes RecyclerView bind the row again with a non-empty payload list
        // rather than a plain full bind. The payload object itself carries no data.
        if (index >= 0) mAdapter.notifyItemChanged(index, Any())
    }

    /**
     * Mirror of behaviorLike. The first ContentInfo whose type and id match gets is_liked = 0 and
     * its like counter lowered by one, so a photo with like 3 goes to 2. The types are checked in
     * the order 0, 1, 5, but each row has one type, so the result is the same.
     */
    private fun behaviorDislike(pair: Pair<ApiModel<String>, String>) {
        val index = mAdapter.getItems()?.let {
            var result = -1
            for (i in 0 until it.size) {
                val info = it[i]
                if (info is ContentInfo) {
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_liked = 0
                            info.photo.counter.like--
                            result = i
                            break
                        }
                    } else if (info.type == 1) {
                        if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_liked = 0
                            info.article.counter.like--
                            result = i
                            break
                        }
                    } else if (info.type == 5) {
                        if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_liked = 0
                            info.blank.counter.like--
                            result = i
                            break
                        }
                    }
                }
            }
            result
        } ?: return
        if (index >= 0) mAdapter.notifyItemChanged(index, Any())
    }

    /**
     * Uses the same type and id matching as behaviorLike, but sets is_favorited = 1 and raises the
     * favorite counter by one.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        val index = mAdapter.getItems()?.let {
            var result = -1
            for (i in 0 until it.size) {
                val info = it[i]
                if (info is ContentInfo) {
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 1
                            info.photo.counter.favorite++
                            result = i
                            break
                        }
                    } else if (info.type == 5) {
                        if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_favorited = 1
                            info.blank.counter.favorite++
                            result = i
                            break
                        }
                    } else if (info.type == 1) {
                        if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_favorited = 1
                            info.article.counter.favorite++
                            result = i
                            break
                        }
                    }
                }
            }
            result
        } ?: return

        if (index >= 0) {
            mAdapter.notifyItemChanged(index, Any())
        }
        // The collect dialog opens whenever the adapter has a list, even if no row matched the id.
        // Only the early return on a null list skips it.
        DialogUtils.showCollectDialog(supportFragmentManager, this, pair.first, pair.second, fromAnalysisInfo)
    }


    /**
     * Reverse of behaviorFav. It sets is_favorited = 0 and lowers favorite by one on the first
     * match, and it opens no dialog.
     */
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        val index = mAdapter.getItems()?.let {
            var result = -1
            for (i in 0 until it.size) {
                val info = it[i]

                if (info is ContentInfo) {
                    if (info.type == 0) {
                        if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 0
                            info.photo.counter.favorite--
                            result = i
                            break
                        }
                    } else if (info.type == 5) {
                        if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_favorited = 0
                            info.blank.counter.favorite--
                            result = i
                            break
                        }
                    } else if (info.type == 1) {
                        if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_favorited = 0
                            info.article.counter.favorite--
                            result = i
                            break
                        }
                    }
                }
            }
            result
        } ?: return
        if (index >= 0) {
            mAdapter.notifyItemChanged(index, Any())
        }
    }


    private fun initData() {
        // A missing storeId extra becomes an empty keyword.
        storeDesignerViewModel.setKeyword(intent?.extras?.getString("storeId", "") ?: "")
        // The ?: 1 default applies only when there is no intent or no extras at all. With extras
        // present but no type key, Bundle.getInt returns 0, so the activity runs in the non-1
        // mode.
        storeDesignerViewModel.setMode(intent?.extras?.getInt("type") ?: 1)
        // A fresh instance on every creation. getParamsTag depends on it being non-null.
        fromAnalysisInfo = FromAnalysisInfo()
        // The tracked page name depends on the mode, just as the title and header do in initViews.
        EventTracker.trackPage(
            this@StoreContentActivity,
            if (storeDesignerViewModel.getMode() == 1) {
                "user_content_page"
            } else {
                "designer_content_page"
            },
            null,
            pre_page
        )
    }

    private fun initViews() {
        // This first access to viewBinding inflates the layout and sets the content view.
        viewBinding.titleText.text =
            if (storeDesignerViewModel.getMode() == 1) {
                "住友说"
            } else {
                "设计师说"
            }

        viewBinding.contentList.layoutManager = LinearLayoutManager(viewBinding.contentList.context)
        viewBinding.contentList.adapter = mAdapter
        // Clears any padding the layout gave the list.
        viewBinding.contentList.setPadding(0, 0, 0, 0)

        // The sort header is set up only in mode 1. In other modes the category list and divider
        // keep the visibility set in the layout.
        if (storeDesignerViewModel.getMode() == 1) {
            viewBinding.categoryList.visibility = View.VISIBLE
            viewBinding.divider1.visibility = View.VISIBLE
            viewBinding.categoryList.layoutManager = LinearLayoutManager(viewBinding.contentList.context)
            viewBinding.categoryList.adapter = categoryAdapter
            // One placeholder item gives exactly one sort row. Its value is never read, because
            // the binding lambda ignores its arguments.
            categoryAdapter.setItems(listOf(""))
        }
    }

    /**
     * One entry point for the first load, load-more and the error retry. The view model's current
     * page decides which page is fetched.
     */
    internal fun loadData() {
        storeDesignerViewModel.loadCards()
    }


    private fun setEvents() {
        viewBinding.backIcon.setOnClickListener {
            finish()
        }
    }


    /**
     * Rebuilds fromAnalysisInfo.act_params from the tapped view's tags. The map is cleared first
     * so no key from an earlier tap remains. Then it adds uid if non-empty, content=ads if tag_ad
     * is set, topic_id from a PhotoInfo under tag_topic, and follow=0 if tag_recommend_push is
     * set. Example: a uid tag of u7 plus tag_ad gives {uid=u7, content=ads}. initData must have
     * run first.
     */
    fun getParamsTag(view: View) {
        var where = view.getTag(R.id.tag_uid) as String? ?: ""
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(where)) {
            fromAnalysisInfo!!.act_params.put("uid", where)
        }

        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params.put("content", "ads")
        }

        if (view.getTag(R.id.tag_topic) != null) {
            val topicTag = view.getTag(R.id.tag_topic)
            // A non-null tag_topic that is not a PhotoInfo throws ClassCastException here.
            val topicInfo = topicTag as PhotoInfo
            fromAnalysisInfo!!.act_params.put("topic_id", topicInfo.id)
        }

        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params.put("follow", "0")
        }
    }

}
