/*
 * Shows a two-column staggered grid of goods beneath a horizontal strip of category chips.
 * onCreate reads a string extra into the view model, wires both adapters, observes the view
 * model's category and goods LiveData, and then requests the first page. The view model's page
 * counter decides whether a result replaces or extends the grid, and each success advances it. The
 * load-more listener calls loadData again for later pages. Tapping a chip asks the view model to
 * switch category, and the chip strip is redrawn so the highlight moves.
 */
package com.lorroro.m.ui.store.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.MallGoodsInfo
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.SingleViewTypeCreator
import com.lorroro.adapter.ViewTypeCreator
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.LoadMoreTypeCreator
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseActivity
import com.lorroro.m.base.DefaultLoadMoreView
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemSearchResultHotWordLayoutBinding
import com.lorroro.m.databinding.ItemStoreGoodsLayoutBinding
import com.lorroro.m.router.Router
import com.lorroro.m.stat.StatHelper
import com.lorroro.m.track.EventTracker
import com.lorroro.m.ui.store.model.entity.Category
import com.lorroro.m.ui.store.model.entity.WikiArrayEntity
import com.lorroro.m.ui.store.viewmodel.StoreGoodsViewModel
import com.lorroro.m.utils.PriceFormatter
import com.lorroro.piclooker.imageloader.ImageLoader

@SuppressLint("SetTextI18n")
@Route(path = "/supply/hot_wiki_list")
class StoreGoodsActivity : BaseActivity() {
    // Inflated reflectively; inflating also sets the content view
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy {
        val binding = ActivityStoreCommonLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityStoreCommonLayoutBinding
        setContentView(binding.root)
        binding
    }
    private val storeGoodsViewModel: StoreGoodsViewModel by lazy {
        ViewModelProvider(this).get(StoreGoodsViewModel::class.java)
    }
    /**
     * Pixel size of the margin kept before the first chip and after the last chip.
     */
    private val dp16 by lazy { DensityUtil.dp2px(this, 16f) }
    /**
     * Card width is half of the screen width after 28dp is taken off. For example, if 28dp
     * converts to 84px on a 1080px screen, each card is (1080 - 84) / 2 = 498px wide.
     */
    private val width by lazy { (DensityUtil.getScreenWidth() - DensityUtil.dp2px(this, 28f)) / 2 }
    private val categoryAdapter by lazy {
        MultiViewBindingAdapter<Category>(ViewTypeCreator.single { viewGroup, _ ->
            ItemSearchResultHotWordLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        }, bindCategoryUI())
    }
    /**
     * Goods adapter with a load-more footer. Reaching the end triggers the listener below, and
     * each row is filled by GoodsBinder.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<MallGoodsInfo>(
            LoadMoreTypeCreator(SingleViewTypeCreator { viewGroup, _ ->
                ItemStoreGoodsLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }, null, DefaultLoadMoreView()),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    // The label is needed because a bare `this` here would mean the anonymous
                    // listener, not the activity.
                    this@StoreGoodsActivity.loadData()
                }
            },
            GoodsBinder(),
            cardBinder = ContentCardBinder.create()
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(viewBinding.root)
        EventTracker.trackPage(this,
            "wiki_page",
            null,
            pre_page
        )
        initData()
        initViews()
        setEvents()
        bindViewModel()
        loadData()
    }

    private fun initData() {
        // A missing intent, missing extras or missing key all fall back to an empty string, so
        // setKeyword always gets a non-null value.
        storeGoodsViewModel.setKeyword(intent?.extras?.getString("storeId", "") ?: "")
    }

    private fun initViews() {
        // Two columns are used, and each row opts out of full span in GoodsBinder so it stays in
        // one column.
        viewBinding.rvContent.layoutManager = StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL
        )
        viewBinding.rvContent.adapter = mAdapter
        viewBinding.rvCategory.layoutManager = LinearLayoutManager(viewBinding.rvContent.context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvCategory.adapter= categoryAdapter
        viewBinding.divider1.isVisible = true
        viewBinding.rvCategory.isVisible = true
        viewBinding.tvTitle.text = "热门商品"
    }

    private fun setEvents() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun bindViewModel() {

        storeGoodsViewModel.categoryLiveData.observe(this, Observer {
            // Category results only replace the chip list. Which chip is highlighted comes from
            // the view model at bind time.
            categoryAdapter.setData(it.list)
        })
        storeGoodsViewModel.wikiLiveData.observe(this, StatefulObserver(object : LiveDataCallback<WikiArrayEntity> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingFinish()
                mAdapter.loadMoreComplete()
                // A count of one or less is taken to mean no goods are on screen. In that case a
                // full-screen error with a retry is shown; otherwise only the footer is reset, so
                // goods already loaded stay visible.
                if (mAdapter.itemCount <= 1) {
                    viewBinding.loadingView.showError(getString(2131886506), View.OnClickListener {
                        loadData()
                    })
                }
            }

            override fun onSuccess(value: WikiArrayEntity) {
                viewBinding.loadingView.loadingFinish()
                // The page is still 1 only before the first success, so that result replaces the
                // list and every later result is appended.
                if (storeGoodsViewModel.page == 1) {
                    mAdapter.setData(value.list)
                } else {
                    mAdapter.addData(value.list)
                }
                // is_over == 1 means there are no more pages. If the list is still effectively
                // empty, the empty state is shown; otherwise the footer is switched to its end
                // state.
                if (value.is_over == 1) {
                    if (mAdapter.itemCount <= 1) {
                        viewBinding.loadingView.showEmpty(2131689572, "还没有商品呀~")
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreComplete()
                }
                // This must come after the page check above. Incrementing first would make the
                // first result be appended instead of set.
                storeGoodsViewModel.page++
            }

            override fun onProgress(message: String, progress: Float) {
                // The full-screen loader appears only while the list holds a single item, so later
                // page loads rely on the footer instead.
                if (mAdapter.itemCount == 1) {
                    viewBinding.loadingView.showLoading()
                }
            }
        }))
    }

    fun loadData() {
        this.storeGoodsViewModel.loadWikiData()
    }



    /**
     * Returns the chip binder handed to categoryAdapter. Only the first and last chips get dp16 of
     * outer spacing, so the strip is inset at both ends.
     */
    private fun bindCategoryUI(): (ViewBinding, Category, Int) -> Unit {
        return { viewBinding, category, i ->
            if (viewBinding is ItemSearchResultHotWordLayoutBinding) {
                val params = viewBinding.tvHotWord.layoutParams as RelativeLayout.LayoutParams
                // The first branch is checked first, so with only one chip, index 0 gets just the
                // left margin and never the right one.
                when (i) {
                    0 -> {
                        params.leftMargin = dp16
                        params.rightMargin = 0
                    }
                    categoryAdapter.itemCount - 1 -> {
                        params.leftMargin = 0
                        params.rightMargin = dp16
                    }
                    else -> {
                        params.leftMargin = 0
                        params.rightMargin = 0
                    }
                }
                viewBinding.tvHotWord.layoutParams = params
                viewBinding.tvHotWord.text = category.title
                // TextUtils.equals accepts nulls, so with no selected category only a chip whose
                // id is also null would be highlighted.
                if (TextUtils.equals(category.category_id, storeGoodsViewModel.category?.category_id)) {
                    viewBinding.tvHotWord.setBackgroundResource(R.drawable.bg_red_white_corner10)
                } else {
                    viewBinding.tvHotWord.setBackgroundColor(ContextCompat.getColor(viewBinding.tvHotWord.context, R.color.color_eee))
                }
                viewBinding.tvHotWord.setOnClickListener {
                    // The whole strip is redrawn only when switchCategory reports a change, which
                    // moves the highlight to the tapped chip.
                    if (storeGoodsViewModel.switchCategory(category)) {
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Opens the goods detail screen using the bound item's id.
     */
    private class GoodsClickListener(val info: MallGoodsInfo): View.OnClickListener {
        override fun onClick(v: View) {
            Router.openGoodsDetail("", info.id, null)
        }
    }

    private inner class GoodsBinder:  (ViewBinding, MallGoodsInfo, Int) -> Unit {
        @SuppressLint("SetTextI18n")
        override fun invoke(viewBinding: ViewBinding, wiki: MallGoodsInfo, i: Int) {
            // Clears full span on each bound row so it takes one of the two grid columns.
            viewBinding.root.apply {
                (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
            }
            // Only the goods item binding is filled in. Any other binding gets just the span
            // change above.
            when (viewBinding) {
                is ItemStoreGoodsLayoutBinding -> {
                    StatHelper.bindStatSign(wiki.statSign, viewBinding.root)
                    // The card container is given the fixed half-screen width computed in `width`,
                    // with its height following its content.
                    viewBinding.clParent.layoutParams =
                        ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    viewBinding.tvGoodsTitle.text = wiki.title
                    // The minimum actual price is formatted and prefixed with a yuan sign.
                    viewBinding.tvGoodsDesc.text = "¥${PriceFormatter.format(wiki.actual_min_price)}"
                    ImageLoader.loadImage(viewBinding.ivCover, wiki.cover_img)
                    viewBinding.root.setOnClickListener(GoodsClickListener(wiki))
                }
            }
        }
    }
}
