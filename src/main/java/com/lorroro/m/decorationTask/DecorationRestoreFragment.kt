/*
 * Lists the task items of one task list, loaded through DecorationKeepAccountsViewModel. onCreate
 * reads the id from arguments; onViewCreated builds the adapter over mData, observes the view
 * model and starts the first load. Each delivery is appended to mData. Tapping a row removes that
 * item and posts it in a DecorationEvent on the EventBus.
 */
package com.lorroro.m.decorationTask

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.DecorationTaskItem
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationRestoreBinding
import com.lorroro.m.event.DecorationEvent
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus

class DecorationRestoreFragment : BaseFragment<FragmentDecorationRestoreBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    var mTaskListId = ""
    lateinit var mAdapter: DecorationRestoreAdapter
    /**
     * The adapter holds this same instance, so it is changed in place (addAll, clear, removeAt)
     * and never reassigned.
     */
    var mData = ArrayList<DecorationTaskItem>()
    lateinit var decorationKeepAccountsViewModel: DecorationKeepAccountsViewModel
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>

    companion object {
        fun newInstance(taskListId: String): DecorationRestoreFragment {
			val args = Bundle()
			val fragment = DecorationRestoreFragment()
			args.putString("task_list_id", taskListId)
			fragment.arguments = args
			return fragment
		}
    }
    
    private fun bindViewModel() {
        decorationKeepAccountsViewModel =
            ViewModelProvider(this).get(DecorationKeepAccountsViewModel::class.java)
        // A null payload is skipped; viewLifecycleOwner stops delivery once the view is destroyed.
        decorationKeepAccountsViewModel.taskItemsLiveData.observe(this.viewLifecycleOwner)
        { taskItems ->
            initResponse(taskItems ?: return@observe)
        }
    }

    private fun initResponse(taskItems: ArrayList<DecorationTaskItem>) {
        viewBinding.loadingView.loadingComplete()
        viewBinding.rlRefresh.isRefreshing = false
        mData.addAll(taskItems)
        mAdapter.notifyDataSetChanged()
        // Items are appended, so the empty state shows only when this and all earlier deliveries
        // were empty.
        if (mData.size == 0) viewBinding.loadingView.showEmpty(
            R.mipmap.icon_empty_decoration,
            "没有被删除的待办"
        )
    }

    var onClickListener = View.OnClickListener {
        // The row view carries its DecorationTaskItem under R.id.tag_item; the cast throws if that
        // tag is missing.
        val tag = it.getTag(R.id.tag_item) as DecorationTaskItem
        val taskId = tag.task_id
        initRestoreTask(taskId)
    }

    private fun initRestoreTask(taskId: String) {
        // The labelled run stops the loop at the first matching task_id; continuing after removeAt
        // would make the list's iterator fail.
        kotlin.run outSide@{
            mData.forEachIndexed { index, item ->
                if (TextUtils.equals(taskId,item.task_id)){
                    val dataItem = mData.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                    // Rebinds rows from index onward so their stored positions match the shifted
                    // list.
                    mAdapter.notifyItemRangeChanged(index,mData.size)
                    if (mData.size==0) viewBinding.loadingView.showEmpty(
                            R.mipmap.icon_empty_decoration,
                            "没有被删除的待办"
                    )
                    EventBus.getDefault().post(DecorationEvent(dataItem))
                    return@outSide
                }
            }

        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.let {
            // The key matches DecorationRestoreActivity.TASK_LIST_ID; the !! throws if arguments
            // exist without it.
            mTaskListId = it.getString("task_list_id")!!
        }
    }

    override fun onRefresh() {
        // Paging is reset and mData cleared so the next delivery starts a fresh list.
        loadMorePageHelper.reset()
        decorationKeepAccountsViewModel.loadTaskItems(mTaskListId)
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewHead.mainTitleText.text = "回收站"
        //swipeRefreshLayout
        viewBinding.rlRefresh.setOnRefreshListener(this)
        viewBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        // Pull-to-refresh is disabled here, so onRefresh runs only if something enables it.
        viewBinding.rlRefresh.isEnabled = false
        //recycleView
        viewBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter = DecorationRestoreAdapter(view.context, mData, onClickListener)
        viewBinding.recyclerView.adapter = mAdapter

        //loading
        viewBinding.loadingView.showLoading()
        // bindViewModel must come before loadTaskItems so the view model exists and is observed.
        bindViewModel()
        decorationKeepAccountsViewModel.loadTaskItems(mTaskListId)
        // onLoadMore ignores its param and requests the same mTaskListId again; initResponse
        // appends the results.
        loadMorePageHelper = HhzLoadMorePageHelper(object :
            HhzLoadMorePageHelper.OnLoadMorePageListener<String> {
            override fun onLoadMore(param: String?) {
                decorationKeepAccountsViewModel.loadTaskItems(mTaskListId)
            }
        }, "")
        loadMorePageHelper.addScrollListener(viewBinding.recyclerView)

    }
}
