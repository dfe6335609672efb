/*
 * Shows a wiki's related content in a two-column staggered list: feed cards span both columns,
 * followed by a title row and goods tiles one column wide. onViewCreated copies the type and id
 * from the arguments into WikiContentViewModel, attaches the adapter, subscribes to the view
 * model's content and recommendation LiveData and to BehaviorViewModel's like, favourite and
 * collect streams, and then requests the first page. Content pages arrive through
 * StoreContentObserver, which replaces or appends the list data depending on the page number;
 * recommendations append a title row and goods. Each behaviour result is applied by finding the
 * matching item in the adapter's list, changing its flags and counters in place, and notifying
 * that one position with a payload so only the changed parts are rebound.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.BannerArticle
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.Empty
import com.entity.FromAnalysisInfo
import com.entity.GoodsList
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.lorroro.adapter.loadmore.CommonFooterBean
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.ViewBindingCreator
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.FragmentWikiRecommendContentBinding
import com.lorroro.m.databinding.ItemRecommendTitleBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreEmptyLayoutBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.viewModel.WikiContentViewModel
import com.lorroro.m.ui.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.store.model.entity.StoreContentEntity
import com.lorroro.m.ui.store.ui.ContentCardBinder
import com.lorroro.m.ui.store.ui.listener.StoreCardListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.utils.FavIconHelper
import com.lorroro.m.utils.LifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WikiContentFragment : BaseFragment<FragmentWikiRecommendContentBinding>() {

    /**
     * Created on first access and scoped to this fragment. It holds the wiki type, the id and the
     * current page, which initData sets and StoreContentObserver reads and advances.
     */
    private val wikiContentViewModel by lazy {
        ViewModelProvider(this).get(WikiContentViewModel::class.java)
    }
    /**
     * Two vertical columns. Each item chooses full or single span through its
     * StaggeredGridLayoutManager.LayoutParams in the adapter's bind lambda below.
     */
    private val staggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * These are handed to every goods view holder created in the bind lambda. bindViewModel
     * configures both, with stat info, the BehaviorViewModel and a source, before any data is
     * loaded.
     */
    var collectWikiListener = CollectWikiListener()
    var checkWikiListener = CheckWikiListener()

    /**
     * One analysis object is shared by every click handler, share board and collect dialog in this
     * fragment, which is why getParamsTag clears its act_params before each forwarded click.
     */
    private val fromAnalysisInfo by lazy {
        FromAnalysisInfo()
    }
    /**
     * Receives clicks from content cards bound by ContentCardBinder.bindContent and mostly
     * forwards them back to ContentCardBinder with the shared analysis info. The like and
     * favourite handlers also pass behaviorViewModel, which bindViewModel assigns before the first
     * load, so it is set by the time any card exists.
     */
    private val onItemClickListener = object : StoreCardListener {
        override fun onCardClick(v: View) {
            ContentCardBinder.onCardClick(v)
        }

        override fun onContentClick(view: View, pos: Int) {
            getParamsTag(view)
            ContentCardBinder.onContentClick(view, pos, fromAnalysisInfo)
        }

        override fun onLikeClick(view: View, pos: Int) {
            getParamsTag(view)
            ContentCardBinder.onLikeClick(view, pos, fromAnalysisInfo, behaviorViewModel)
        }

        override fun onFavClick(view: View, pos: Int) {
            getParamsTag(view)
            ContentCardBinder.onFavClick(view, pos, fromAnalysisInfo, behaviorViewModel)
        }

        override fun onShareClick(view: View, pos: Int) {
            // The clicked item is read from the view's R.id.tag_data tag. The event name is the
            // position's prefix from ContentCardBinder with "_share" appended.
            val data = view.getTag(R.id.tag_data)
            val shareInfo = ShareInfoWithAna()
            shareInfo.event = ContentCardBinder.getEventPrefix(pos) + "_share"
            // Only notes, blanks and articles open a share board. Any other tag value, including
            // null, matches no branch and does nothing.
            when (data) {
                is PhotoListInfo -> {
                    shareInfo.type = "note"
                    shareInfo.value = data.photo_info.id
                    shareInfo.fromAnalysisInfo = fromAnalysisInfo
                    shareInfo.shareInfo = data.share_info
                    // Note shares use the five-argument newInstance with two nulls and two false
                    // flags; the blank and article branches use the one-argument form.
                    ShareBoardDialog.newInstance(shareInfo, null, null, false, false).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
                is BlankInfo -> {
                    shareInfo.type = "blank"
                    shareInfo.value = data.blank_info.bid
                    shareInfo.fromAnalysisInfo = fromAnalysisInfo
                    shareInfo.shareInfo = data.share_info
                    ShareBoardDialog.newInstance(shareInfo).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
                is BannerArticle -> {
                    shareInfo.type = "article"
                    shareInfo.value = data.article_info.aid
                    shareInfo.fromAnalysisInfo = fromAnalysisInfo
                    shareInfo.shareInfo = data.share_info
                    ShareBoardDialog.newInstance(shareInfo).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
            }
        }

        override fun onCommentClick(view: View) {
            getParamsTag(view)
            ContentCardBinder.onCommentClick(view, fromAnalysisInfo)
        }

        override fun onLikeClick(view: View) {
            getParamsTag(view)
            ContentCardBinder.onLikeClick(view, fromAnalysisInfo)
        }

        override fun onFavCancelClick(view: View) {
            getParamsTag(view)
            ContentCardBinder.onFavCancelClick(view, fromAnalysisInfo)
        }

        override fun onStoreClick(view: View) {
            // Requires a StoreInfo under R.id.tag_data, because the cast fails otherwise. The
            // store owner's uid opens their user centre with "store_homepage" as the source.
            val data = view.getTag(R.id.tag_data) as StoreInfo
            Router.toUserCenter(data.uid, "store_homepage", null, null, fromAnalysisInfo)
        }
    }
    /**
     * Built lazily on first use in initViews. The data list holds mixed types (ContentInfo, Empty,
     * the title String and MallGoodsInfo), and each binding branch below casts the entity to the
     * type it expects.
     */
    internal val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            // view types: 1 title, 2 empty, 3 goods, otherwise content card
            ViewBindingCreator.create { viewGroup: ViewGroup, type: Int ->
                when (type) {
                    // Type 0 and every unlisted type inflate the same content card layout.
                    0 -> ItemStoreContentLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    1 -> ItemRecommendTitleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    2 -> ItemStoreEmptyLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    3 -> AdapterWikiDetailBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    else -> ItemStoreContentLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                }
            },
            object : LoadMoreListener {
                // Each load-more request fetches the next content page. StoreContentObserver
                // advances the page after every successful response.
                override fun onLoadMore() {
                    wikiContentViewModel.loadData()
                }
            },
            { viewBinding: ViewBinding, entity: Any, position: Int ->
                val layoutParams = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                when (viewBinding) {
                    is AdapterWikiDetailBinding -> {
                        // Goods take one of the two columns, so two goods sit side by side. Each
                        // bind wraps the existing root in a new MallGoodsListNewViewHolder,
                        // passing the shared listeners.
                        layoutParams.isFullSpan = false
                        MallGoodsListNewViewHolder(viewBinding.root, 0, checkWikiListener, collectWikiListener).bindGoods(
                            entity as MallGoodsInfo, position)
                    }
                    is ItemStoreContentLayoutBinding -> {
                        // Full span plus a negative 5dp start and end margin, converted to pixels
                        // by DensityUtil, widens the card past the list's item bounds.
                        // StaggeredGridLayoutManager.LayoutParams extends
                        // RecyclerView.LayoutParams, so the cast below reuses the same object.
                        layoutParams.isFullSpan = true
                        val margin = layoutParams as RecyclerView.LayoutParams
                        margin.marginStart = -DensityUtil.dp2px(context, 5f)
                        margin.marginEnd = -DensityUtil.dp2px(context, 5f)
                        viewBinding.root.layoutParams = margin
                        // Passes null and the fragment's onItemClickListener, so the card's clicks
                        // come back to the handlers above.
                        ContentCardBinder.bindContent(
                            viewBinding,
                            entity as ContentInfo,
                            null,
                            position,
                            3,
                            onItemClickListener)
                    }
                    is ItemStoreEmptyLayoutBinding -> {
                        // The Empty placeholder gets the same full-span, negative-margin layout as
                        // content cards, plus a fixed hint text.
                        layoutParams.isFullSpan = true
                        val margin = layoutParams as RecyclerView.LayoutParams
                        margin.marginStart = -DensityUtil.dp2px(context, 5f)
                        margin.marginEnd = -DensityUtil.dp2px(context, 5f)
                        viewBinding.root.layoutParams = margin
                        viewBinding.tvEmpty.text = "暂时没有住友说"
                    }
                    is ItemRecommendTitleBinding -> {
                        // The recommendation title spans both columns, so the goods after it start
                        // on a new row.
                        layoutParams.isFullSpan = true
                        viewBinding.tvRecommendTitle.text = "你可能也喜欢"
                    }
                }
            },
            bindBottom = bindBottomUI(),
            bindPayloads = { viewBinding: ViewBinding, entity: Any, position: Int, _: List<Any> ->
                if (viewBinding is ItemStoreContentLayoutBinding) {
                    ContentCardBinder.updateContent(entity as ContentInfo, viewBinding.root)
                }
                if (viewBinding is AdapterWikiDetailBinding) {
                    FavIconHelper.setFavIcon(viewBinding.ivCollect.context, (entity as MallGoodsInfo).is_fav, viewBinding.ivCollect)
                }
            }
        )
    }

    /**
     * Footer binder. The footer spans both columns when its params are staggered, and the binding
     * is always cast to ViewFooterWithLoadingBinding.
     */
    private fun bindBottomUI(): (ViewBinding, Any, Int) -> Unit {
        return { viewBinding: ViewBinding,
                 commonFooterBean: Any,
                 _: Int ->
            if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val margin = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                margin.isFullSpan = true
            }
            val footerBinding = viewBinding as ViewFooterWithLoadingBinding
            // the "no more" hint shows only once all pages are loaded
            if (commonFooterBean is CommonFooterBean) {
                // Only NO_MORE makes normalTime visible; NONE and every other state hide it.
                when (commonFooterBean.state) {
                    CommonFooterBean.FooterState.NONE -> footerBinding.normalTime.visibility = View.GONE
                    CommonFooterBean.FooterState.NO_MORE -> footerBinding.normalTime.visibility = View.VISIBLE
                    else -> footerBinding.normalTime.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Assigned in bindViewModel. The card click handlers and the behaviour handlers read it, so it
     * must be set before any card is shown.
     */
    private lateinit var behaviorViewModel: BehaviorViewModel

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Errors from behaviour requests go to this consumer, which is built from the fragment
        // lifecycle and the host activity; BehaviorViewModel receives it when it is created.
        val errorHandlingConsumer = LifecycleUtils.createErrorSubject(bindToLifecycle(), activity)
        behaviorViewModel = BehaviorViewModel(errorHandlingConsumer)
        // The goods listeners are configured here, before the first load, because every goods bind
        // hands them to a new view holder.
        this.collectWikiListener.setStatInfo("findWiki", "")
        this.collectWikiListener.bindBehavior(behaviorViewModel, this.fromAnalysisInfo, "")
        this.checkWikiListener.setSource(null, 9)
        // StatefulObserver routes loading, success and failure to StoreContentObserver and is tied
        // to the view lifecycle, so updates stop when the view is destroyed.
        wikiContentViewModel.getContentLiveData().observe(
            viewLifecycleOwner, StatefulObserver(StoreContentObserver(wikiContentViewModel, this)))
        wikiContentViewModel.getRecommendLiveData()
            .observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<GoodsList> {
                override fun onFailure(message: String, cause: Throwable) {
                    // A failed recommendation request still ends load-more, the same as a
                    // successful one.
                    mAdapter.loadMoreEnd()
                }

                override fun onSuccess(value: GoodsList) {
                    // When the adapter holds a single item, the title string replaces the data;
                    // otherwise it is appended after the existing content. The goods follow the
                    // title.
                    if (mAdapter.itemCount == 1) {
                        mAdapter.setData(listOf("你可能也喜欢"))
                    } else {
                        mAdapter.addData((listOf("你可能也喜欢")))
                    }
                    mAdapter.addData((value.list))
                    mAdapter.loadMoreEnd()
                }
            }))

        // Collect and favourite results both go to behaviorFav, and uncollect and unfavourite go
        // to behaviorDisfav. Each stream is observed on the main thread because the handlers
        // change adapter data, and bindToLifecycle ends it with the fragment.
        behaviorViewModel.collectObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorFav(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        behaviorViewModel.uncollectObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorDisfav(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        behaviorViewModel.favObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorFav(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        behaviorViewModel.unfavObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorDisfav(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        // Like and dislike results update the like flag and counter of the matching content card.
        behaviorViewModel.likeObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorLike(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        behaviorViewModel.dislikeObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<String>, String> -> behaviorDislike(pair) }, SafeConsumer.errorConsumer { e ->
                behaviorViewModel.handleError(
                    e)
            }))
        // Wiki favourite results update goods items. Only this favourite direction shows a toast,
        // after the item is updated.
        behaviorViewModel.wikiFavObs.observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(SafeConsumer({ pair: Pair<ApiModel<Any>, String> ->
                behaviorWikiFav(pair, true)
                ToastUtil.show(context, "收藏成功")
            },
                SafeConsumer.errorConsumer { e -> behaviorViewModel.handleError(e) }))
        // Wiki unfavourite results clear is_fav on the matching goods without a toast.
        behaviorViewModel.wikiUnfavObs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(this.bindToLifecycle())
            .subscribe(
                SafeConsumer({ pair: Pair<ApiModel<Any>, String> -> behaviorWikiFav(pair, false) }, SafeConsumer.errorConsumer { e ->
                    behaviorViewModel.handleError(
                        e)
                }))
    }

    /**
     * Walks every item and sets is_fav to 1 or 0 on each MallGoodsInfo whose id equals
     * pair.second, where a null id compares as an empty string. It records the index of the last
     * match, and that position is notified. A null data list does nothing.
     */
    private fun behaviorWikiFav(pair: Pair<ApiModel<Any>, String>, isFav: Boolean) {
        var position = -1
        mAdapter.getDataList()?.let { list ->
            for ((idx, it) in list.withIndex()) {
                if (it is MallGoodsInfo) {
                    if (TextUtils.equals(it.id, pair.second ?: "")) {
                        it.is_fav = if (isFav) 1 else 0
                        position = idx
                    }
                }
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position, Any())
            }
        }
    }

    /**
     * Finds the first ContentInfo whose id for its type matches pair.second: type 0 uses the photo
     * id, 1 the article aid, 2 the guide guide_id and 5 the blank bid. It clears is_liked and
     * decrements that like counter. Other types and non-ContentInfo items are skipped.
     */
    private fun behaviorDislike(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        run {
            mAdapter.getDataList()?.let {
                val count = it.size
                for (r in 0 until count) {
                    val entity = it.get(r)
                    if (entity is ContentInfo) {
                        if (entity.type == 0) {
                            if (TextUtils.equals(entity.photo.photo_info.id, pair.second)) {
                                entity.photo.photo_info.is_liked = 0
                                entity.photo.counter.like--
                                position = r
                                // return@run leaves only the run block, not the method, so the
                                // matched position still reaches the notify below.
                                return@run
                            }
                        }
                        else if (entity.type == 2) {
                            if (TextUtils.equals(entity.guide.guide_info.guide_id, pair.second)) {
                                entity.guide.guide_info.is_liked = 0
                                entity.guide.counter.like--
                                position = r
                                return@run
                            }
                        }
                        else if (entity.type == 1) {
                            if (TextUtils.equals(entity.article.article_info.aid, pair.second)) {
                                entity.article.article_info.is_liked = 0
                                entity.article.counter.like--
                                position = r
                                return@run
                            }
                        } else if (entity.type == 5) {
                            if (TextUtils.equals(entity.blank.blank_info.bid, pair.second)) {
                                entity.blank.blank_info.is_liked = 0
                                entity.blank.counter.like--
                                position = r
                                return@run
                            }
                        }
                    }
                }
            }
        }

        // With no match or a null data list, position stays at -1 and nothing is redrawn.
        if (position == -1) return
        mAdapter.notifyItemChanged(position, Any())
    }

    /**
     * Mirrors behaviorDislike, but sets is_liked to 1 and increments. For example, with data
     * [title, ContentInfo(type 1, aid "a1")] and pair.second "a1", the article's like count rises
     * by one and position 1 is notified.
     */
    private fun behaviorLike(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        run {
            mAdapter.getDataList()?.let {
                val count = it.size
                for (r in 0 until count) {
                    val entity = it.get(r)
                    if (entity is ContentInfo) {
                        if (entity.type == 0) {
                            if (TextUtils.equals(entity.photo.photo_info.id, pair.second)) {
                                entity.photo.photo_info.is_liked = 1
                                entity.photo.counter.like++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 5) {
                            if (TextUtils.equals(entity.blank.blank_info.bid, pair.second)) {
                                entity.blank.blank_info.is_liked = 1
                                entity.blank.counter.like++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 1) {
                            if (TextUtils.equals(entity.article.article_info.aid, pair.second)) {
                                entity.article.article_info.is_liked = 1
                                entity.article.counter.like++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 2) {
                            if (TextUtils.equals(entity.guide.guide_info.guide_id, pair.second)) {
                                entity.guide.guide_info.is_liked = 1
                                entity.guide.counter.like++
                                position = r
                                return@run
                            }
                        }
                    }
                }
            }
        }

        if (position == -1) return
        mAdapter.notifyItemChanged(position, Any())
    }

    /**
     * Same type-to-id matching as the like handlers. It clears is_favorited on the first match and
     * decrements its favourite counter.
     */
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        run {
            val list = mAdapter.getDataList()
            list?.let {
                val count = it.size
                for (r in 0 until count) {
                    val entity = it.get(r)

                    if (entity is ContentInfo) {
                        if (entity.type == 0) {
                            if (TextUtils.equals(entity.photo.photo_info.id, pair.second)) {
                                entity.photo.photo_info.is_favorited = 0
                                entity.photo.counter.favorite--
                                position = r
                                return@run
                            }
                        } else if (entity.type == 2) {
                            if (TextUtils.equals(entity.guide.guide_info.guide_id, pair.second)) {
                                entity.guide.guide_info.is_favorited = 0
                                entity.guide.counter.favorite--
                                position = r
                                return@run
                            }
                        } else if (entity.type == 1) {
                            if (TextUtils.equals(entity.article.article_info.aid, pair.second)) {
                                entity.article.article_info.is_favorited = 0
                                entity.article.counter.favorite--
                                position = r
                                return@run
                            }
                        } else if (entity.type == 5) {
                            if (TextUtils.equals(entity.blank.blank_info.bid, pair.second)) {
                                entity.blank.blank_info.is_favorited = 0
                                entity.blank.counter.favorite--
                               position = r
                               return@run
                            }
                        }
                    }
                }
            }
        }

        if (position == -1) return
        mAdapter.notifyItemChanged(position, Any())
    }

    /**
     * Sets is_favorited to 1 and increments the favourite counter on the first match. Unlike the
     * other handlers, it returns on a null data list before doing anything, including the dialog.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        val list = mAdapter.getDataList() ?: return
        run {
            list.let {
                val count = it.size
                for (r in 0 until count) {
                    val entity = it.get(r)
                    if (entity is ContentInfo) {
                        if (entity.type == 0) {
                            if (TextUtils.equals(entity.photo.photo_info.id, pair.second)) {
                                entity.photo.photo_info.is_favorited = 1
                                entity.photo.counter.favorite++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 2) {
                            if (TextUtils.equals(entity.guide.guide_info.guide_id, pair.second)) {
                                entity.guide.guide_info.is_favorited = 1
                                entity.guide.counter.favorite++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 1) {
                            if (TextUtils.equals(entity.article.article_info.aid, pair.second)) {
                                entity.article.article_info.is_favorited = 1
                                entity.article.counter.favorite++
                                position = r
                                return@run
                            }
                        } else if (entity.type == 5) {
                            if (TextUtils.equals(entity.blank.blank_info.bid, pair.second)) {
                                entity.blank.blank_info.is_favorited = 1
                                entity.blank.counter.favorite++
                                position = r
                                return@run
                            }
                        }
                    }
                }
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position, Any())
        }
        // The collect dialog opens with the API result and id whenever a data list exists, even if
        // no item matched.
        DialogUtils.showCollectDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * This must run before loadData in onViewCreated so the request uses this wiki. Missing
     * arguments fall back to type 0 and an empty id. The keys match those written in newInstance.
     */
    private fun initData() {
        wikiContentViewModel.setWikiType(arguments?.getInt("params_type", 0) ?: 0)
        wikiContentViewModel.setWikiId(arguments?.getString("params_id", "") ?: "")
    }

    /**
     * Assigning mAdapter here triggers its lazy construction.
     */
    private fun initViews() {
        viewBinding.rvWiki.layoutManager = staggeredGridLayoutManager
        viewBinding.rvWiki.adapter = mAdapter
    }

    /**
     * Clears act_params on the shared analysis info so that values from an earlier click are not
     * sent with the next one. The view argument is not read.
     */
    fun getParamsTag(view: View) {
        this.fromAnalysisInfo.act_params.clear()
    }
    /**
     * Holds the view model and the fragment. The view model's page number decides whether a
     * response replaces or extends the adapter data.
     */
    class StoreContentObserver(private val model: WikiContentViewModel, private val fragment: WikiContentFragment) : LiveDataCallback<StoreContentEntity> {
        override fun onSuccess(value: StoreContentEntity) {
            // Example: the first success at page 1 with an empty list shows one Empty placeholder
            // and moves the page to 2. A success at page 2 appends its list and moves the page to
            // 3.
            if (model.getPage() == 1) {
                if (value.getList().isNotEmpty()) {
                    fragment.mAdapter.setData(value.getList())
                } else {
                    fragment.mAdapter.setData(listOf(Empty()))
                }
            } else {
                fragment.mAdapter.addData((value.getList()))
            }
            // Load-more is completed rather than ended, so scrolling can request the next page.
            fragment.mAdapter.loadMoreComplete()
            fragment.viewBinding.stateView.hideLoading()
            // The page advances only on success, so after a failure the page number is unchanged.
            model.setPage(model.getPage() + 1)
        }

        /**
         * A failure only hides the loading view and does not change the adapter's load-more state.
         */
        override fun onFailure(message: String, cause: Throwable) {
            fragment.viewBinding.stateView.hideLoading()
        }

        override fun onLoading(message: String, pro: Float) {
            fragment.viewBinding.stateView.showLoading()
        }
    }

    companion object {
        /**
         * Pairs with initData: i is stored under "params_type" and wId under "params_id".
         */
        fun newInstance(wId : String, i: Int): WikiContentFragment {
            val fragment = WikiContentFragment()
            val args = Bundle()
            args.putInt("params_type", i)
            args.putString("params_id", wId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters here. initData sets the wiki before loadData requests it, initViews attaches
     * the adapter, and bindViewModel creates behaviorViewModel and the observers before the first
     * response or card click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        bindViewModel()
        wikiContentViewModel.loadData()
    }
}
