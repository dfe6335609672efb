/*
 * Shows a store's list of cases. The screen reads a store id from the intent into the view model,
 * binds the list adapter, observes the view model's case data through StoreCaseObserver, and then
 * requests the first load. Later loads come from the adapter's load-more callback or from the
 * error retry, and both go through loadData. Each row casts its entity to CaseInfo, fills in the
 * title, subtitle and cover, and opens that case's detail on tap.
 */
package com.lorroro.m.ui.store.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.lorroro.adapter.BindingItemDelegate
import com.lorroro.adapter.loadmore.AdapterDelegateConfig
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.analysis.EventTracker
import com.lorroro.m.base.BaseActivity
import com.lorroro.m.base.BaseDelegate
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding
import com.lorroro.m.databinding.ItemStoreCaseLayoutBinding
import com.lorroro.m.router.Router
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.store.model.entity.CaseInfo
import com.lorroro.m.ui.store.viewmodel.StoreCaseViewModel
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.piclooker.imageloader.ImageLoader

@Route(path = "/store/caseList")
class StoreCaseActivity : BaseActivity() {

    /**
     * Inflating through ViewBindingInflater also sets the content view, so the first read of
     * viewBinding sets up the layout. In onCreate that first read is in initViews.
     */
    val viewBinding: ActivityStoreCommonLayoutBinding by lazy { ViewBindingInflater(this).invoke() as ActivityStoreCommonLayoutBinding }

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val storeCaseViewModel: StoreCaseViewModel by lazy {
        ViewModelProvider(this).get(StoreCaseViewModel::class.java)
    }

    /**
     * Stays null until initData runs. After that, the same instance is passed to every case detail
     * opened from a row.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionHelper.setup(this)
        EventTracker.trackPage(this, "case_page", null, pre_page)
        // Order matters here: initData sets the keyword before loadData requests data, and
        // bindViewModel registers the observer before that first request is made.
        initData()
        initViews()
        setEvents()
        bindViewModel()
        loadData()
    }

    private fun bindViewModel() {
        storeCaseViewModel.getCaseData().observe(
            this,
            StatefulObserver(StoreCaseObserver(storeCaseViewModel, this))
        )
    }

    private fun initData() {
        // A missing intent, missing extras or missing storeId all give an empty keyword instead of
        // null.
        storeCaseViewModel.setKeyword(intent?.extras?.getString("storeId", "") ?: "")
        fromAnalysisInfo = FromAnalysisInfo()
    }

    private fun setEvents() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Shared entry point for the first load, for load-more and for the error retry in
     * StoreCaseObserver.
     */
    fun loadData() {
        storeCaseViewModel.getStoreCaseData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initViews() {
        viewBinding.tvDesc.visibility = View.VISIBLE
        viewBinding.tvTitle.text = "真实案例"
        viewBinding.rvContent.layoutManager = LinearLayoutManager(viewBinding.rvContent.context)
        // Reading mAdapter here is its first access, so this is where the lazy adapter gets built.
        viewBinding.rvContent.adapter = mAdapter
    }

    /**
     * Built from one row delegate that inflates through ItemViewFactory. The load-more listener
     * calls back into loadData, so paging goes through the same request as the first load.
     */
    val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            AdapterDelegateConfig(
                BindingItemDelegate(
                    ItemViewFactory
                ),
                null,
                BaseDelegate(),
            ),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    loadData()
                }
            },
            object : Function3<ViewBinding, Any, Int, Unit> {

                // Only case-row bindings are filled; any other binding is skipped. The entity is
                // cast to CaseInfo without a check, so a row binding paired with any other entity
                // type throws ClassCastException.
                override fun invoke(binding: ViewBinding, entity: Any, position: Int) {
                    if (binding is ItemStoreCaseLayoutBinding) {
                        (entity as CaseInfo).let { caseInfo ->
                            StatHelper.bindStatSign(caseInfo.statSign, binding.root)
                            binding.tvCaseTitle.text = caseInfo.title
                            binding.tvCaseDesc.text = caseInfo.sec_title
                            ImageLoader.loadImage(binding.ivCover, caseInfo.cover_pic_url)
                            binding.root.setOnClickListener {
                                // The first argument is passed as an empty string. The row's
                                // statSign goes both onto the row view above and into the detail
                                // route.
                                Router.openCaseDetail("", caseInfo.case_id, false, fromAnalysisInfo, caseInfo.statSign)
                            }
                        }
                    }
                }
            },
            cardBinder = ContentCardBinder.create()
        )
    }
}
