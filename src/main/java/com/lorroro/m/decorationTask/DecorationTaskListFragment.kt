/*
 * Shows one decoration task list's bills in a paged RecyclerView, and switches to an empty layout
 * with a set-budget button when there are none. The first page comes in through the constructor or
 * refresh. Later pages are requested by HhzLoadMorePageHelper through getDecorationDiaryList, and
 * each result observed in bindData is appended to the adapter's currentList. Deleting from a row
 * menu goes through the activity-scoped view model, whose result removes the row and asks for an
 * updated budget. initView must run before bindData and refresh, since it creates adapter and
 * loadMoreHelper.
 */
package com.lorroro.m.decorationTask

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.DecorationTaskBill
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationBillItemBinding
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModelNew
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.SimpleAdapterDataChangeObserver
import com.lorroro.mobile.utils.ViewClickBinder
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.addChildClickBinder
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.utils.hide
import com.utils.show

class DecorationTaskListFragment(
        val taskListId: String,
        val isOver: Int,
        var isSetBudget: Boolean,
        val dataList: List<DecorationTaskBill>
) : BaseFragment<FragmentDecorationBillItemBinding>() {

    /**
     * Scoped to this fragment, so paging requests and their results belong to this list alone.
     */
    private val decorationViewModel: DecorationTaskToolViewModel by lazy {
        ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)
    }

    /**
     * Shared with the host activity, so delete results posted there reach this fragment.
     */
    private val decorationViewModelNew: DecorationTaskToolViewModelNew by activityViewModels()

    private lateinit var adapter: DecorationTaskListAdapter
    private lateinit var loadMoreHelper: HhzLoadMorePageHelper<Int?>

    /**
     * Next page number to request. refresh sets it back to 1 and then to 2 once a non-empty first
     * page is shown.
     */
    private var page = 1

    /**
     * No-arg constructor so the system can recreate the fragment. A recreated instance is empty;
     * DecorationTaskDiaryFragment replaces it with one built from its reload.
     */
    constructor() : this("", 0, false, emptyList())

    @SuppressLint("CheckResult")
    private fun bindData() {
        // 获取
        decorationViewModel.diaryListData.observeSafely(viewLifecycleOwner, { resultData ->
            val nowData = ArrayList<DecorationTaskBill>()
            // Each loaded page is appended to a fresh copy of currentList, because ListAdapter
            // ignores a submitList of the same list instance.
            nowData.addAll(adapter.currentList)
            val data = ArrayList<DecorationTaskBill>()
            data.addAll(resultData.data.bill_list)
            nowData.addAll(data)
            adapter.submitList(nowData)
            // Example: after refresh page is 2; the page-2 result lands here, page becomes 3, and
            // the helper gets it together with is_over.
            page += 1
            loadMoreHelper.updateLoadState(resultData.data.is_over, page)
        }).onError {
            // Load errors are forwarded to taskError instead of touching the list.
            decorationViewModel.postErrorTo(it, decorationViewModel.taskError)
        }

        // 删除账单
        decorationViewModelNew.billDeleteResult.observe(viewLifecycleOwner, { result ->
            val nowData = ArrayList<DecorationTaskBill>()
            val list = adapter.currentList
            for (item in list) {
                // Keeps every bill except the one whose id equals the pair's second value.
                if (item?.id != result.second) {
                    nowData.add(item)
                }
            }
            adapter.submitList(nowData)
            // 获取新清单使用情况
            decorationViewModelNew.updateUsedBudget(taskListId)
        })
    }

    private fun initView() {
        viewBinding.run {
            adapter = DecorationTaskListAdapter()
            // When a change leaves the list empty, for example after the last bill is deleted, the
            // empty layout replaces the list.
            adapter.registerAdapterDataObserver(object : SimpleAdapterDataChangeObserver() {
                override fun onDataChanged() {
                    if (adapter.currentList.isEmpty()) {
                        updateEmptyStatus(isSetBudget)
                    }
                }
            })
            mainLayout.btnSetBudget.setOnClickListener {
                // from is 0 only when no budget is set and the list is empty; otherwise it is 1.
                // Example: isSetBudget false with three bills gives 1.
                val from = if (!isSetBudget) {
                    if (adapter.currentList.isEmpty()) {
                        0
                    } else {
                        1
                    }
                } else {
                    1
                }
                RouteNavigator.openDecorationHouseInfo(activity, "decoTaskList", 11, from)
            }

            val commonLayoutManager = LinearLayoutManager(requireContext())
            loadMoreHelper = HhzLoadMorePageHelper<Int?>({
                // The lambda reads the page field at call time, so it requests whatever page the
                // field holds then.
                decorationViewModel.getDecorationDiaryList(taskListId, page)
            }, page)
            // Page 1 is supplied through refresh below, so the helper starts from 2.
            page += 1
            loadMoreHelper.updateLoadState(0, page)
            loadMoreHelper.addScrollListener(rv)

            rv.layoutManager = commonLayoutManager
            rv.adapter = adapter

            // Child clicks are routed by view id. The more icon opens the bill menu, whose delete
            // action calls deleteBill. The row itself opens bookkeeping with the bill stored under
            // tag_item.
            rv.addChildClickBinder(
                    ViewClickBinder(arrayOf(R.id.ivMore)) {
                        showBillMenu(it, childFragmentManager) {
                            decorationViewModelNew.deleteBill(it.id)
                        }
                    },
                    ViewClickBinder(arrayOf(R.id.item_decoration_diary_bill)) {
                        // When checkBindPhoneRequired returns true, navigation does not happen.
                        if (!DialogUtil.checkBindPhoneRequired(context)) {
                            val bill = it.getTag(R.id.tag_item)
                            RouteNavigator.toKeepAccountWithInput(activity, "decoDiary", bill as DecorationTaskBill?, 11, false)
                        }
                    }
            )

            // Runs last, because refresh uses the adapter and helper assigned above.
            refresh(isOver, isSetBudget, dataList)
        }
    }

    /**
     * Hides the list and shows the empty layout. hideText hides the set-budget button once a
     * budget exists; with no budget the button is shown.
     */
    private fun updateEmptyStatus(hideText: Boolean) {
        viewBinding.rv.hide()
        viewBinding.mainLayout.root.show()
        if (hideText) {
            viewBinding.mainLayout.btnSetBudget.visibility = View.GONE
        } else {
            viewBinding.mainLayout.btnSetBudget.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes first, because the observers in bindData use adapter and loadMoreHelper.
        initView()
        bindData()
    }

    /**
     * Replaces the whole list instead of appending, and resets paging. Example: a non-empty list
     * sets page to 2 and gives the helper isOver; an empty list leaves page at 1 and does not
     * update the helper.
     */
    fun refresh(isOver: Int, isSetBudget: Boolean, dataList: List<DecorationTaskBill>) {
        this.isSetBudget = isSetBudget
        if (dataList.isEmpty()) {
            page = 1
            adapter.submitList(dataList)
            updateEmptyStatus(isSetBudget)
        } else {
            page = 1
            viewBinding.rv.show()
            viewBinding.mainLayout.root.hide()
            page += 1
            loadMoreHelper.updateLoadState(isOver, page)
            // The scroll to the top waits until the diff has been applied, and posting defers it
            // further onto the view's message queue.
            adapter.submitList(dataList) {
                viewBinding.rv.post {
                    viewBinding.rv.scrollToPosition(0)
                }
            }
        }
    }
}
