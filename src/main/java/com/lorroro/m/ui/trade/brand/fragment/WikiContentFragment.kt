/*
 * Shows a wiki's recommended content as a two-column staggered feed with a load-more footer,
 * followed by a titled block of goods. onViewCreated copies the fragment arguments into
 * WikiContentViewModel, attaches the adapter and registers observers before it requests the first
 * page. Each successful page is added to the adapter and the page counter advances; the goods
 * response then adds the title row, the goods and the no-more footer. Like and favorite results
 * from the activity-scoped BehaviorViewModel are matched by id against the adapter items, changed
 * in place, and the matching row is refreshed with a payload. The click handlers share one
 * FromAnalysisInfo, and many of them clear its act_params first.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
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
import com.entity.WaterFallInfo
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.FragmentWikiRecommendContentBinding
import com.lorroro.m.databinding.ItemRecommendTitleBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreEmptyLayoutBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.trade.brand.interf.OnItemClickListener
import com.lorroro.m.ui.trade.brand.viewModel.WikiContentViewModel
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.vmmapping.ModelCenter
import com.lorroro.m.utils.action.commentClickListener
import com.lorroro.m.utils.action.getContentId
import com.lorroro.m.utils.action.getContentIdKey
import com.lorroro.m.utils.action.routeClickListener
import com.lorroro.m.ui.community.circle.viewholder.showMoreDialog
import com.lorroro.m.utils.action.createShareListener
import com.lorroro.m.utils.action.favoriteListener

/**
 * The binding type parameter supplies the loadingView and wikiRecyclerView used below.
 */
class WikiContentFragment : BaseFragment<FragmentWikiRecommendContentBinding>() {
    companion object {
        /**
         * The wiki id is stored under params_id and the type under params_type. initData reads
         * these same keys back, so the two must stay in step; the type ends up in
         * WikiContentViewModel.sort.
         */
        fun newInstance(wId: String, type : Int): WikiContentFragment {
            return WikiContentFragment().apply {
                arguments = Bundle().apply {
                    putInt("params_type", type)
                    putString("params_id", wId)
                }
            }
        }
    }

    /**
     * Scoped to this fragment, unlike behaviorViewModel, which is scoped to the activity and
     * shared with it.
     */
    private val wikiContentViewModel: WikiContentViewModel by lazy {
        ViewModelProvider(this)[WikiContentViewModel::class.java]
    }

    /**
     * Two vertical columns: rows that set isFullSpan cover both, and goods rows take one column
     * each.
     */
    private val staggeredGridLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
    /**
     * Assigned in bindViewModel. The more dialog and the item click handlers read it, so they work
     * only after onViewCreated has run.
     */
    private lateinit var behaviorViewModel: BehaviorViewModel
    /**
     * One instance shared by every click and share handler here and by collectWikiListener;
     * getParamsTag clears its act_params.
     */
    private val fromAnalysisInfo: FromAnalysisInfo by lazy { FromAnalysisInfo() }
    /**
     * Both listeners are handed to every goods view holder built in the bind lambda and are
     * configured in bindViewModel.
     */
    var collectWikiListener: CollectWikiListener = CollectWikiListener()
    var checkWikiListener: CheckWikiListener = CheckWikiListener()

    /**
     * Besides the view provider, the adapter takes a load-more delegate, a full bind lambda, the
     * footer binder from bindBottomUI and a payload lambda that handles partial refreshes.
     */
    private val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            // view types: 0 content, 1 recommend title, 2 empty, 3 wiki goods
            MultiLoadMoreProviderFactory.createProvider { parent, viewType ->
                when (viewType) {
                    0 -> {
                        ItemStoreContentLayoutBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }

                    1 -> {
                        ItemRecommendTitleBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }

                    2 -> {
                        ItemStoreEmptyLayoutBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }
                    3 -> {
                        AdapterWikiDetailBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }

                    else -> {
                        // Unknown view types reuse the content layout, so the bind lambda treats
                        // their items as ContentInfo and the cast fails for anything else.
                        ItemStoreContentLayoutBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }
                }
            },
            object : MultiLoadMoreDelegate() {
                // Each load-more request asks the view model for the next page; the page number
                // advances only in the success observer.
                override fun onLoadMore() {
                    wikiContentViewModel.loadData()
                }

            },
            { holder, item, viewType ->
                val layoutManager = holder.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // The cast above assumes the staggered grid manager set in initViews. The local
                // named layoutManager is really the row's layout params, so setting isFullSpan
                // decides whether the row spans both columns.
                when (holder) {
                    is ItemRecommendTitleBinding -> {
                        layoutManager.isFullSpan = true
                        // This is the same title literal that the goods observer inserts into the
                        // item list.
                        holder.tvRecommendTitle.text = "你可能也喜欢"
                    }

                    is AdapterWikiDetailBinding -> {
                        layoutManager.isFullSpan = false
                        // A new MallGoodsListNewViewHolder wrapper is built around the existing
                        // root on every bind. The item must be an HhzContentExtend holding
                        // MallGoodsInfo.
                        MallGoodsListNewViewHolder(holder.root, 0, this@WikiContentFragment.checkWikiListener, this@WikiContentFragment.collectWikiListener).bindGoodsContent(item as HhzContentExtend<MallGoodsInfo>, viewType)
                    }

                    is ItemStoreContentLayoutBinding -> {
                        layoutManager.isFullSpan = true
                        val layoutParams = holder.root.layoutParams as RecyclerView.LayoutParams
                        // Negative start and end margins of 5dp let the row extend past each side
                        // of its slot; at a density of 2, each side extends by 10px.
                        layoutParams.marginStart = -DisplayUtils.dipToPxSystem(5f)
                        layoutParams.marginEnd = -DisplayUtils.dipToPxSystem(5f)
                        // Reassigning the params requests a new layout with the changed margins.
                        holder.root.layoutParams = layoutParams
                        // The item must be ContentInfo; clicks on this row go to
                        // onItemClickListener.
                        StoreFeedHelper.bindContent(holder, item as ContentInfo,null, viewType, 3, onItemClickListener)
                    }
                    is ItemStoreEmptyLayoutBinding -> {
                        layoutManager.isFullSpan = true
                        val layoutParams = holder.root.layoutParams as RecyclerView.LayoutParams
                        // The same 5dp negative margins as the content row, here converted with
                        // the fragment's context.
                        layoutParams.marginStart = -DisplayUtils.dipToPx(context, 5f)
                        layoutParams.marginEnd = -DisplayUtils.dipToPx(context, 5f)
                        holder.root.layoutParams = layoutParams
                        holder.tvEmpty.text = "暂时没有住友说"
                    }
                }
            },
            { _, _ -> Any() },
            { _, _, _ -> },
            bindBottomUI(),
            { holder, item, viewType, payloads ->
                if (holder is ItemStoreContentLayoutBinding) {
                    // A payload refresh of a content row only reapplies its interaction state and
                    // does not rebind the whole row.
                    val info = item as ContentInfo
                    StoreFeedHelper.initInteractiveOperation(info, holder.root)
                }
                if (holder is AdapterWikiDetailBinding) {
                    // For goods rows, only the collect icon is redrawn from is_fav, which
                    // behaviorWikiFav sets before it notifies the change.
                    val content = (item as HhzContentExtend<*>).content as MallGoodsInfo
                    val collect = holder.ivCollect
                    ViewStateHelper.bindWikiCollectIcon(collect.context, content.is_fav, collect)
                }
            }
        )
    }

    /**
     * Forces the footer to span both columns when its params come from the staggered grid. The
     * cast below throws if a different footer binding is supplied.
     */
    private fun bindBottomUI(): (ViewBinding, Any, Int) -> Unit {
        return { holder, item, viewType ->
            if (holder.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (holder.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
            (holder as ViewFooterWithLoadingBinding).run {

                // the footer text is only shown once there is nothing more to load
                if (item is LoadMoreBean) {
                    // NONE and any other unlisted state hide normalTime; only NO_MORE shows it.
                    when (item.state) {
                        LoadMoreBean.LoadingMoreState.NONE -> {
                            normalTime.visibility = View.GONE
                        }
                        LoadMoreBean.LoadingMoreState.NO_MORE -> {
                            normalTime.visibility = View.VISIBLE
                        }
                        else -> {
                            normalTime.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
    /**
     * Reads the item and its position from view tags set on the row; both casts throw if the tags
     * are missing or of another type. It builds a comment route for the content, then opens the
     * more dialog with share and favorite actions tagged store_homepage.
     */
    private val onMoreClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as ContentInfo
        val position = it.getTag(R.id.tag_position) as Int
        val goComment = routeClickListener(getContentId(info),
            getContentIdKey(info),"", false)
        showMoreDialog("store_homepage", info, it.context, position,
            createShareListener(
                info.from_type,
                this.fromAnalysisInfo,
                this@WikiContentFragment.childFragmentManager
            ),
            favoriteListener("store_homepage", fromAnalysisInfo, behaviorViewModel),
            null, goComment)
    }
    /**
     * A single listener instance passed to every content row bind.
     */
    private val onItemClickListener = WikiItemClickListener()

    /**
     * Routes row callbacks to StoreFeedHelper actions and share dialogs. Go by each body rather
     * than the callback name: onLikeClick opens the more dialog, onFollowClick opens the photo
     * browser and onCommentClick handles goods clicks.
     */
    inner class WikiItemClickListener : OnItemClickListener {
        override fun onItemClick(v: View, position: Int) {
            // Empties the shared act_params so this action does not carry parameters from an
            // earlier click.
            getParamsTag(v)
            StoreFeedHelper.toggleLike(v, position, fromAnalysisInfo, behaviorViewModel)
        }

        override fun onHeaderClick(v: View) {
            getParamsTag(v)
            StoreFeedHelper.trackContentClick(v, fromAnalysisInfo)
        }

        override fun onFooterClick(v: View) {
            StoreFeedHelper.openUserHomepage(v)
        }

        override fun onItemLongClick(v: View, position: Int) {
            getParamsTag(v)
            StoreFeedHelper.toggleFavorite(v, position, fromAnalysisInfo, behaviorViewModel)
        }

        override fun onItemChildClick(v: View, position: Int) {
            getParamsTag(v)
            StoreFeedHelper.openStoreHomepage(v, position, fromAnalysisInfo)
        }

        override fun onFollowClick(v: View) {
            getParamsTag(v)
            StoreFeedHelper.openPhotoBrowser(v, fromAnalysisInfo)
        }

        override fun onShareClick(v: View) {
            // Builds a new comment click listener on each call and runs it at once.
            commentClickListener(fromAnalysisInfo, "store_homepage").onClick(v)
        }

        override fun onLikeClick(v: View) {
            onMoreClickListener.onClick(v)
        }

        override fun onCommentClick(v: View) {
            getParamsTag(v)
            StoreFeedHelper.onGoodsClick(v, fromAnalysisInfo)
        }

        override fun onImageClick(v: View, viewType: Int) {
            // The share type and id come from the class of the tagged item; a tag of any other
            // class opens nothing.
            val item = v.getTag(R.id.tag_item)
            val info = ShareInfoWithAna().apply {
                event = StoreFeedHelper.getPageSource(viewType) + "_share"
            }
            when (item) {
                is PhotoListInfo -> {
                    info.type = "note"
                    info.value = item.photo_info.id
                    info.fromAnalysisInfo = fromAnalysisInfo
                    info.shareInfo = item.share_info
                    // Photo notes use the longer newInstance overload with extra arguments; blanks
                    // and articles use the short one.
                    ShareBoardDialog.newInstance(info, null, null, false, false).show(this@WikiContentFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
                is BlankInfo -> {
                    info.type = "blank"
                    info.value = item.blank_info.bid
                    info.fromAnalysisInfo = fromAnalysisInfo
                    info.shareInfo = item.share_info
                    ShareBoardDialog.newInstance(info).show(this@WikiContentFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)

                }
                is BannerArticle -> {
                    info.type = "article"
                    info.value = item.article_info.aid
                    info.fromAnalysisInfo = fromAnalysisInfo
                    info.shareInfo = item.share_info
                    ShareBoardDialog.newInstance(info).show(this@WikiContentFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }

            }
        }

        override fun onMoreClick(v: View) {
            // The tag must hold a StoreInfo here; its uid opens that user's center.
            val item = v.getTag(R.id.tag_item) as StoreInfo
            RouteNavigator.openUserCenter(item.uid, "store_homepage", null, null, fromAnalysisInfo)
        }

    }

    /**
     * Handles an un-favorite result whose second value is a content id. It finds the first
     * ContentInfo whose id for its type matches (type 1 article aid, 2 guide id, 5 blank bid, 0
     * photo id), clears is_favorited, decrements the favorite count and stops. For example, an
     * article at index 4 with a matching aid sets pos to 4 and only that row is refreshed; with no
     * match pos stays -1 and nothing is notified.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>) {
        val data = mAdapter.getItems() ?: return
        var pos = -1
        for ((index, i) in data.withIndex()) {
            if (i is ContentInfo) {
                if (i.type == 1) {
                    if (TextUtils.equals(i.article.article_info.aid, it.second)) {
                        pos = index
                        i.article.article_info.is_favorited = 0
                        i.article.counter.favorite--
                        break
                    }
                } else if (i.type == 2) {
                    if (TextUtils.equals(i.guide.guide_info.guide_id, it.second)) {
                        pos = index
                        i.guide.guide_info.is_favorited = 0
                        i.guide.counter.favorite--
                        break
                    }
                } else if (i.type == 5) {
                    if (TextUtils.equals(i.blank.blank_info.bid, it.second)) {
                        pos = index
                        i.blank.blank_info.is_favorited = 0
                        i.blank.counter.favorite--
                        break
                    }
                } else if (i.type == 0) {
                    if (TextUtils.equals(i.photo.photo_info.id, it.second)) {
                        pos = index
                        i.photo.photo_info.is_favorited = 0
                        i.photo.counter.favorite--
                        ModelCenter.bind(i.photo.toCounterEntity(), null)
                        break
                    }
                }
            }
        }

        if (pos >= 0) {
            // Passing a payload makes RecyclerView deliver this as a partial change rather than a
            // full rebind.
            mAdapter.notifyItemChanged(pos, Any())
        }
    }

    /**
     * Works like behaviorDisfav but for likes: it clears is_liked and decrements the like count on
     * the first matching item, using the same type-to-id fields, without any ModelCenter call.
     */
    private fun behaviorDislike(it: Pair<ApiModel<String>, String>) {
        val data = mAdapter.getItems() ?: return
        var pos = -1
        for ((index, i) in data.withIndex()) {
            if (i is ContentInfo) {
                if (i.type == 0) {
                    if (TextUtils.equals(i.photo.photo_info.id, it.second)) {
                        pos = index
                        i.photo.photo_info.is_liked = 0
                        i.photo.counter.like--
                        break
                    }
                } else if (i.type == 2) {
                    if (TextUtils.equals(i.guide.guide_info.guide_id, it.second)) {
                        pos = index
                        i.guide.guide_info.is_liked = 0
                        i.guide.counter.like--
                        break
                    }
                } else if (i.type == 1) {
                    if (TextUtils.equals(i.article.article_info.aid, it.second)) {
                        pos = index
                        i.article.article_info.is_liked = 0
                        i.article.counter.like--
                        break
                    }
                } else if (i.type == 5) {
                    if (TextUtils.equals(i.blank.blank_info.bid, it.second)) {
                        pos = index
                        i.blank.blank_info.is_liked = 0
                        i.blank.counter.like--
                        break
                    }
                }
            }
        }

        // Returns when nothing matched, the same outcome as the pos >= 0 check in the favorite
        // handlers.
        if (pos == -1){
            return
        }
        mAdapter.notifyItemChanged(pos, Any())
    }

    /**
     * Takes any ApiModel result. It sets is_favorited to 1 and increments the favorite count on
     * the first matching ContentInfo, with the same type-to-id mapping as behaviorDisfav.
     */
    private fun behaviorFav(it: Pair<out ApiModel<*>, String>) {
        val data = mAdapter.getItems() ?: return
        var pos = -1
        for ((index, i) in data.withIndex()) {
            if (i is ContentInfo) {
                if (i.type == 1) {
                    if (TextUtils.equals(i.article.article_info.aid, it.second)) {
                        pos = index
                        i.article.article_info.is_favorited = 1
                        i.article.counter.favorite++
                        break
                    }
                } else if (i.type == 2) {
                    if (TextUtils.equals(i.guide.guide_info.guide_id, it.second)) {
                        pos = index
                        i.guide.guide_info.is_favorited = 1
                        i.guide.counter.favorite++
                        break
                    }
                } else if (i.type == 5) {
                    if (TextUtils.equals(i.blank.blank_info.bid, it.second)) {
                        pos = index
                        i.blank.blank_info.is_favorited = 1
                        i.blank.counter.favorite++
                        break
                    }
                } else if (i.type == 0) {
                    if (TextUtils.equals(i.photo.photo_info.id, it.second)) {
                        pos = index
                        i.photo.photo_info.is_favorited = 1
                        i.photo.counter.favorite++
                        ModelCenter.bind(i.photo.toCounterEntity(), null)
                        break
                    }
                }
            }
        }

        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos, Any())
        }

        // The collection dialog is shown whether or not an item matched, using the raw result and
        // id.
        DialogUtil.showCollectionDialog(
            this.childFragmentManager,
            context,
            it.first,
            it.second,
            this.fromAnalysisInfo
        )
    }

    /**
     * Sets is_liked to 1 and increments the like count on the first matching item. It checks the
     * types in a different order but reads the same id fields as the other handlers.
     */
    private fun behaviorLike(it: Pair<ApiModel<String>, String>) {
        val data = mAdapter.getItems() ?: return
        var pos = -1
        for ((index, i) in data.withIndex()) {
            if (i is ContentInfo) {
                if (i.type == 0) {
                    if (TextUtils.equals(i.photo.photo_info.id, it.second)) {
                        pos = index
                        i.photo.photo_info.is_liked = 1
                        i.photo.counter.like++
                        break
                    }
                } else if (i.type == 5) {
                    if (TextUtils.equals(i.blank.blank_info.bid, it.second)) {
                        pos = index
                        i.blank.blank_info.is_liked = 1
                        i.blank.counter.like++
                        break
                    }
                } else if (i.type == 1) {
                    if (TextUtils.equals(i.article.article_info.aid, it.second)) {
                        pos = index
                        i.article.article_info.is_liked = 1
                        i.article.counter.like++
                        break
                    }
                } else if (i.type == 2) {
                    if (TextUtils.equals(i.guide.guide_info.guide_id, it.second)) {
                        pos = index
                        i.guide.guide_info.is_liked = 1
                        i.guide.counter.like++
                        break
                    }
                }
            }
        }

        if (pos == -1){
            return
        }

        mAdapter.notifyItemChanged(pos, Any())
    }


    /**
     * Updates wiki goods rather than ContentInfo. The loop does not stop at a match, so every
     * matching goods entry gets is_fav set, and pos ends at the last match, which is the only row
     * notified.
     */
    private fun behaviorWikiFav(it: Pair<ApiModel<Any>, String>, is_fav: Boolean) {
        val data = mAdapter.getItems() ?: return
        var pos = -1
        for ((index, i) in data.withIndex()) {
            if (i is HhzContentExtend<*>) {
                // Every HhzContentExtend in the list must hold MallGoodsInfo, or this cast throws.
                val goodsInfo = i.content as MallGoodsInfo
                // A null id in the result is compared as an empty string.
                if (TextUtils.equals(goodsInfo.id, it.second ?: "")) {
                    pos = index
                    goodsInfo.is_fav = if (is_fav) 1 else 0
                    if (is_fav) {
                        // Only when favoriting: the album dialog or snackbar opens for each
                        // matching goods entry.
                        DialogUtil.showAlbumDialogOrSnack(childFragmentManager, context, goodsInfo, 2, 12, "")
                    }
                }
            }
        }
        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos, Any())
        }
    }

    /**
     * Wires the listeners and all observers, so it must run after the view binding exists and
     * before loadData. behaviorViewModel is activity-scoped, so like and favorite results posted
     * by other screens in the same activity also update this list.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        behaviorViewModel = ViewModelProvider(requireActivity())[BehaviorViewModel::class.java]
        // Configures both wiki listeners with their source, the shared view model and the analysis
        // info before any goods row can use them.
        collectWikiListener.setThemeSource("findWiki", "")
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "")
        checkWikiListener.setFromInfo(null, 9)
        wikiContentViewModel.wikiListLiveData.observe(viewLifecycleOwner, StatefulObserver(object :StatefulCallback<WaterFallInfo> {
            override fun onSuccess(t: WaterFallInfo) {
                // Stat signs are filled in before the list reaches the adapter.
                t.list.fillStatSigns()
                // Page 1 replaces the adapter contents, and an empty first page shows a single
                // Empty placeholder; later pages are appended. For example, page 1 with 10 items
                // sets those 10 and page becomes 2, and the next load appends to them.
                if (wikiContentViewModel.page == 1) {
                    if (t.list.isNotEmpty()) {
                        mAdapter.setItems(t.list)
                    } else {
                        mAdapter.setItems(mutableListOf(Empty()))
                    }
                } else {
                    mAdapter.addItems(t.list)
                }
                // After every successful page, the footer is put back into its loading state.
                mAdapter.showLoading()
                viewBinding.loadingView.loadingComplete()
                // The counter advances only on success, so after a failure the next load requests
                // the same page again.
                wikiContentViewModel.page++

            }

            override fun onFailure(message: String, e: Throwable) {
                // A failure only hides the loading view and leaves the adapter and footer
                // unchanged.
                viewBinding.loadingView.loadingComplete()
            }


            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

        }))

        wikiContentViewModel.goodsLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<GoodsList> {
            override fun onSuccess(t: GoodsList) {
                // When the adapter reports a single item, the title replaces the list; otherwise
                // the title is appended. The goods follow the title, and the footer switches to
                // no-more, which also happens on failure.
                if (mAdapter.itemCount == 1) {
                    mAdapter.setItems(mutableListOf("你可能也喜欢"))
                } else {
                    mAdapter.addItems(mutableListOf("你可能也喜欢"))
                }
                mAdapter.addItems(t.list)
                mAdapter.showNoMore()
            }

            override fun onFailure(message: String, e: Throwable) {
                mAdapter.showNoMore()
            }
        }))

        // favWikiLiveData and disLikePhotoLiveData both go to behaviorFav, favouriteLiveData and
        // dislikeLiveData to behaviorDisfav, clocsAdLiveData to behaviorLike and
        // disFavouriteLiveData to behaviorDislike. Every error is posted back through postError.
        behaviorViewModel.favWikiLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorFav(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        behaviorViewModel.favouriteLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorDisfav(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        behaviorViewModel.disLikePhotoLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorFav(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        behaviorViewModel.dislikeLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorDisfav(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        behaviorViewModel.clocsAdLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorLike(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        behaviorViewModel.disFavouriteLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorDislike(it)
            }.onError {
                behaviorViewModel.postError(it)
            }

        // followInspriationLiveData marks goods as favorited and followTopicLiveData clears the
        // mark, both through behaviorWikiFav.
        behaviorViewModel.followInspriationLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorWikiFav(it, true)
            }.onError {
                behaviorViewModel.postError(it)
            }
        behaviorViewModel.followTopicLiveData
            .observeSafely(viewLifecycleOwner) { it ->
                behaviorWikiFav(it, false)
            }.onError {
                behaviorViewModel.postError(it)
            }

    }

    private fun initData() {
        // Missing arguments fall back to sort 0 and an empty wiki id.
        wikiContentViewModel.sort = arguments?.getInt("params_type",0) ?: 0
        wikiContentViewModel.wikiId = arguments?.getString("params_id", "") ?: ""

    }

    private fun initViews() {
        // The adapter's bind lambdas cast row params to staggered grid params, so this manager
        // must stay a StaggeredGridLayoutManager.
        viewBinding.wikiRecyclerView.layoutManager = staggeredGridLayoutManager
        viewBinding.wikiRecyclerView.adapter = mAdapter
    }

    /**
     * Empties the shared act_params so the next tracked action starts without parameters from an
     * earlier one.
     */
    fun getParamsTag(view: View) {
        fromAnalysisInfo.act_params.clear()
    }

    /**
     * The order matters: the arguments reach the view model, the adapter is attached, the
     * listeners and observers are set up (which assigns behaviorViewModel), and only then is the
     * first page requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        bindViewModel()
        wikiContentViewModel.loadData()
    }

}
