/*
 * Shows a store's goods in a paged, two-column grid, with a horizontal strip of selectable
 * categories above it. The storeId extra is handed to StoreGoodsViewModel. Every page request goes
 * through loadData, whether it comes from start-up, from the adapter's load-more callback or from
 * the error screen's retry. Results arrive through the observers set in bindViewModel, which
 * replace the list on page 1, append later pages and advance the page counter. The category strip
 * redraws only when the view model accepts a new selection.
 */
package com.lorroro.m.ui.trade.store.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.MallGoodsInfo
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemSearchResultHotWordLayoutBinding
import com.lorroro.m.databinding.ItemStoreGoodsLayoutBinding
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.Category
import com.lorroro.m.ui.trade.store.model.entity.WikiArrayEntity
import com.lorroro.m.ui.trade.store.viewmodel.StoreGoodsViewModel
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@Route(path = "/supply/hot_wiki_list")
@SuppressLint("SetTextI18n")
class StoreGoodsActivity : BaseActivity() {
    /**
     * Inflating on first access also sets the content view, so the first read of this property, in
     * onCreate, attaches the layout.
     */
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy {
        ActivityStoreCommonLayoutBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val storeGoodsViewModel: StoreGoodsViewModel by lazy {
        ViewModelProvider(this)[StoreGoodsViewModel::class.java]
    }

    private val dp16 by lazy { DisplayUtils.dp2px(this, 16f) }
    /**
     * Card width is half the screen width after removing 28dp of margins; on a 1080-pixel screen
     * where 28dp is 84 pixels, each card is (1080 - 84) / 2 = 498 pixels.
     */
    private val width by lazy {
        (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(this, 28f)) / 2
    }

    private val categoryAdapter: MultiViewBindingAdapter<Category> by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent, _ -> ItemSearchResultHotWordLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
            bindCategoryUI()
        )
    }

    /**
     * The returned lambda reads categoryAdapter and the view model only when a row is bound, so
     * the lazy adapter is already built by the time its own bind code refers to it.
     */
    private fun bindCategoryUI(): (ViewBinding, Category, Int) -> Unit {
        return { viewBinding, category, position ->
            if (viewBinding is ItemSearchResultHotWordLayoutBinding) {
                val layoutParams = viewBinding.tvHotWord.layoutParams as RelativeLayout.LayoutParams
                // only the first and last items get the edge margin
                if (position == 0) {
                    layoutParams.leftMargin = dp16
                    layoutParams.rightMargin = 0
                } else if (position == categoryAdapter.itemCount - 1) {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = dp16
                } else {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                }
                viewBinding.tvHotWord.layoutParams = layoutParams
                viewBinding.tvHotWord.text = category.title
                // highlight the currently selected category
                if (TextUtils.equals(category.category_id, storeGoodsViewModel.getCategory()?.category_id)) {
                    viewBinding.tvHotWord.setBackgroundResource(R.drawable.bg_item_article_filter_select)
                } else {
                    viewBinding.tvHotWord.setBackgroundColor(ContextCompat.getColor(viewBinding.tvHotWord.context, R.color.transparent))
                }
                // changeCategory reports whether the selection was accepted; only then is the
                // whole strip rebound, so the highlight moves to the tapped item.
                viewBinding.tvHotWord.setOnClickListener {
                    if (storeGoodsViewModel.changeCategory(category)) {
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The goods grid adapter has a footer provider for load-more states, and its delegate's
     * onLoadMore requests the next page through loadData.
     */
    private val mAdapter: MultiLoadMoreAdapter<MallGoodsInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider { viewGroup: ViewGroup, _: Int ->
                    ItemStoreGoodsLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                },
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    loadData()
                }
            },
            { viewBinding, wiki, _ ->
                (viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
                // Rows are kept out of full-span mode just above, so each card takes one of the
                // two columns, and its container is given the precomputed half-screen width.
                if (viewBinding is ItemStoreGoodsLayoutBinding) {
                    PageTracker.bindStatSign(wiki.statSign, viewBinding.root)
                    viewBinding.clParent.layoutParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    viewBinding.tvGoodsTitle.text = wiki.title
                    // The card shows the minimum actual price, formatted by PriceUtils and
                    // prefixed with the yuan sign.
                    viewBinding.tvGoodsDesc.text = "¥${PriceUtils.formatPrice(wiki.actual_min_price)}"
                    BaseHhzImageLoader.loadImage(viewBinding.ivGoodsCover, wiki.cover_img)

                    viewBinding.root.setOnClickListener {
                        Router.openGoodsDetail("", wiki.id, null)
                    }
                }
            }
        )
    }

    private fun bindViewModel() {
        // Each categories emission replaces the whole strip with its list.
        storeGoodsViewModel.getCategories().observe(this) {
            categoryAdapter.setItems(it.list)
        }
        storeGoodsViewModel.getWiki().observe(this, StatefulObserver(object : StatefulCallback<WikiArrayEntity> {
            // A failed page leaves the page counter untouched, since setPage is called only on
            // success, so the next loadData call runs with the same page value.
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingComplete()
                mAdapter.showLoading()
                // Keep existing rows on a failed page and show the retry screen only when the
                // adapter holds only its load-more footer.
                if (mAdapter.itemCount <= 1) {
                    viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                        loadData()
                    }
                }
            }

            override fun onLoading(message: String, progress: Float) {
                // A count of 1 means only the footer is present, so the full-screen loader appears
                // only before any goods are shown; later pages rely on the footer.
                if (mAdapter.itemCount == 1) {
                    viewBinding.loadingView.showLoading()
                }
            }

            override fun onSuccess(value: WikiArrayEntity) {
                viewBinding.loadingView.loadingComplete()
                // getPage is read before setPage below, so it still names the page these results
                // belong to: page 1 replaces the list, and any later page appends to it.
                if (storeGoodsViewModel.getPage() == 1) {
                    mAdapter.setItems(value.list)
                } else {
                    mAdapter.addItems(value.list)
                }
                // An is_over value of 1 ends paging: with no goods the empty screen shows,
                // otherwise the footer switches to no-more; any other value returns the footer to
                // its loading state.
                if (value.is_over == 1) {
                    if (mAdapter.itemCount <= 1) {
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "还没有商品呀~")
                    } else {
                        mAdapter.showNoMore()
                    }
                } else {
                    mAdapter.showLoading()
                }
                // the next request loads the following page
                storeGoodsViewModel.setPage(storeGoodsViewModel.getPage() + 1)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Logs the page view under the name wiki_page, passing pre_page along.
        EventTracker.trackPage(this, "wiki_page", null, pre_page)
        // The calls run in this order so the storeId reaches the view model, and both lists are
        // attached and observed, before loadData issues the first request.
        initData()
        initViews()
        setEvents()
        bindViewModel()
        loadData()
    }

    private fun initData() {
        // A missing storeId extra, or a null intent or extras bundle, becomes an empty string.
        storeGoodsViewModel.setKeyword(intent?.extras?.getString("storeId", "") ?: "")
    }

    private fun initViews() {
        // Goods flow vertically in two columns, while the categories scroll horizontally above
        // them.
        viewBinding.contentList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.contentList.adapter = mAdapter
        viewBinding.categoryList.layoutManager =
            LinearLayoutManager(viewBinding.contentList.context, RecyclerView.HORIZONTAL, false)
        viewBinding.categoryList.adapter = categoryAdapter
        viewBinding.divider1.visibility = View.VISIBLE
        viewBinding.categoryList.visibility = View.VISIBLE
        viewBinding.titleText.text = "热门商品"
    }

    private fun loadData() {
        storeGoodsViewModel.loadWikiData()
    }

    private fun setEvents() {
        viewBinding.backIcon.setOnClickListener {
            finish()
        }
    }
}
