/*
 * Shows the designer consulting list in a swipe-to-refresh RecyclerView fed by paged data from the
 * view model. Views are set up once in onCreate. Every onResume or pull-to-refresh restarts
 * collection of the paging flow and replaces any earlier collector. Each emitted PagingData is
 * handed to the adapter on the main thread and ends the refresh spinner.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityDesignerConsultingListBinding
import com.lorroro.mobile.utils.StateBottomAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/decoration/designer/consulting_list")
class DesignerConsultingListActivity : BaseLifyCycleActivity() {

    /**
     * The first access, made in onCreate, inflates the layout and also installs its root as the
     * content view.
     */
    private val viewBinding: ActivityDesignerConsultingListBinding by lazy {
        ActivityDesignerConsultingListBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
            }
    }

    private val viewModel: DesignerConsultingViewModel by viewModels()

    private var loadJob: Job? = null

    val listAdapter: DesignerConsultingAdapter by lazy {
        DesignerConsultingAdapter()
    }

    private fun initViews() {
        viewBinding.refreshLayout.apply {
            setColorSchemeResources(R.color.main_blue_color)
            // The spinner shows from the start and is cleared only when the first PagingData
            // arrives in loadDesignerConsultingList.
            isRefreshing = true
            setOnRefreshListener {
                loadDesignerConsultingList()
            }
        }

        viewBinding.consultingListView.apply {
            layoutManager = LinearLayoutManager(this@DesignerConsultingListActivity, RecyclerView.VERTICAL, false)
            // The footer adapter receives the list's append load state and sits below the last
            // row.
            adapter = listAdapter.withLoadStateFooter(StateBottomAdapter())
        }
    }

    private fun loadDesignerConsultingList() {
        // Cancelling the previous job also cancels its child submit coroutines, so only one flow
        // feeds the adapter at a time.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getConsultPagingData().collect {
                // submitData suspends until the next PagingData replaces it, so it runs in its own
                // child coroutine on Main, where the views may be touched, and collect stays free
                // to take the next emission.
                launch(Dispatchers.Main) {
                    viewBinding.refreshLayout.isRefreshing = false
                    listAdapter.submitData(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every return to the foreground, not only on the first start.
        loadDesignerConsultingList()
    }
}
