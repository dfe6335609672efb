/*
 * Shows a paged list of a store's cases and opens a case's detail page when its row is tapped. In
 * onCreate, bindViewModel subscribes to the view model's LiveData before the first loadData call,
 * so the first result is observed. Each loadData call fetches one page. Every successful result
 * increments the view model's page, and that counter decides whether the adapter's items are
 * replaced or appended. When the list scrolls to its end, the adapter's load-more delegate calls
 * loadData again to fetch the next page.
 */
package com.lorroro.m.ui.trade.store.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.R
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemStoreCaseLayoutBinding
import com.lorroro.m.router.Router
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.trade.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.CaseInfo
import com.lorroro.m.ui.trade.store.viewmodel.StoreCaseViewModel
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@Route(path = "/store/caseList")
class StoreCaseActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view.
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy {
        (ActivityStoreCommonLayoutBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityStoreCommonLayoutBinding).apply {
            // setContentView runs on the first access to viewBinding, which is in initViews,
            // before any view is read.
            setContentView(root)
        }
    }
    private val storeCaseViewModel by lazy {
        ViewModelProvider(this).get(StoreCaseViewModel::class.java)
    }
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            provider = MultiLoadMoreAdapterProvider(
                ViewBindingProvider { parent, _ ->
                    ItemStoreCaseLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                null,
                FooterViewProvider()
            ),
            loadMoreDelegate =  object : MultiLoadMoreDelegate() {
                // Fetches the page held in storeCaseViewModel.page, so later pages depend on
                // onSuccess having advanced it.
                override fun onLoadMore() {
                    loadData()
                }
            },
            init = { binding, item, _ ->
                if (binding is ItemStoreCaseLayoutBinding) {
                    // Throws ClassCastException if an item that is not a CaseInfo reaches this
                    // binding.
                    item as CaseInfo
                    PageTracker.bindStatSign(item.statSign, binding.root)
                    binding.tvCaseTitle.text = item.title
                    binding.tvCaseDesc.text = item.sec_title
                    BaseHhzImageLoader.loadImage(binding.ivCaseCover, item.cover_pic_url)
                    binding.root.setOnClickListener {
                        // Opens the detail page by case_id and passes the fromAnalysisInfo created
                        // in initData.
                        Router.toBlankDetail("", item.case_id, false, fromAnalysisInfo, item.statSign)

                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransUtils.setCheckNotchFullScreen(this)
        EventTracker.trackPage(this, "case_page", null, pre_page)
        // initData must run before loadData, because it sets the keyword the view model queries
        // with.
        initData()
        initViews()
        setEvents()
        bindViewModel()
        loadData()
    }

    private fun bindViewModel() {
        val viewModel = storeCaseViewModel
        storeCaseViewModel.caseArrayLiveData.observe(this, StatefulObserver<CaseArrayEntity>(object :
            StatefulCallback<CaseArrayEntity> {
            override fun onLoading(message: String, progress: Float) {
                // A count of 1 is treated as having no cases shown yet, so the full-page spinner
                // appears only for the first load.
                if (mAdapter.itemCount == 1) {
                    viewBinding.loadingView.showLoading()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: CaseArrayEntity) {
                viewBinding.loadingView.loadingComplete()
                // Page 1 replaces the list and shows the total, for example "12篇". Later pages
                // append their items.
                if (viewModel.page == 1) {
                    viewBinding.descriptionText.text = data.total.toString() + "篇"
                    mAdapter.setItems(data.list)
                } else {
                    mAdapter.addItems(data.list)
                }
                // is_over == 1 ends paging. If at most one item is counted, the empty state is
                // shown instead of the no-more footer.
                if (data.is_over == 1) {
                    if (mAdapter.itemCount <= 1) {
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "还没有案例呀~")
                    } else {
                        mAdapter.showNoMore()
                    }
                } else {
                    mAdapter.showLoading()
                }
                // The page advances after every success, including the last one. A load after
                // is_over would therefore ask for the page beyond it.
                viewModel.page++
            }

            // The page counter is not advanced here, so a retry requests the same page again.
            override fun onFailure(message: String, e: Throwable) {
                viewBinding.loadingView.loadingComplete()
                // Resets the footer to loading, so scrolling can trigger another load. The
                // full-page error with a retry button appears only when no cases are shown.
                mAdapter.showLoading()
                if (mAdapter.itemCount == 1) {
                    viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                        loadData()
                    }
                }
            }
        }))
    }

    private fun initData() {
        // A missing storeId extra or intent gives an empty keyword rather than null.
        storeCaseViewModel.keyword = intent?.extras?.getString("storeId", "") ?: ""
        fromAnalysisInfo = FromAnalysisInfo()
    }

    private fun initViews() {
        viewBinding.descriptionText.visibility = View.VISIBLE
        viewBinding.titleText.text = "真实案例"
        viewBinding.contentList.layoutManager = LinearLayoutManager((viewBinding.contentList.context))
        viewBinding.contentList.adapter = mAdapter
    }

    private fun loadData() {
        storeCaseViewModel.getStoreCaseData()
    }

    private fun setEvents() {
        viewBinding.backIcon.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
