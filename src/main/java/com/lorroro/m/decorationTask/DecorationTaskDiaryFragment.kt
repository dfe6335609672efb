/*
 * Shows a decoration task's diary screen: a budget summary, a spending progress bar and a child
 * list of bills. onViewCreated sets up the click listeners, subscribes to the view models and
 * requests the diary list. Each result either creates the child list fragment or refreshes it,
 * then fills in the budget texts. Load errors go to taskError, whose observer shows an error view
 * with a retry. Task-item events reload the whole list, while bill deletions re-query only the
 * used budget.
 */
package com.lorroro.m.decorationTask

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.entity.DecorationFinishPrompt
import com.entity.DecorationTaskBill
import com.entity.DecorationTaskDiaryList
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentDecorationTaskDiaryBinding
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModelNew
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.disposables.CompositeDisposable

class DecorationTaskDiaryFragment : BaseLazyFragment<FragmentDecorationTaskDiaryBinding>() {

    /**
     * Set in onCreate from the arguments, so the fragment must be built through newInstance before
     * any request uses this id.
     */
    private lateinit var taskListId: String
    private lateinit var decorationTaskToolsViewModel: DecorationTaskToolViewModel
    private var listFragment: DecorationTaskListFragment? = null
    /**
     * One-shot callback: it runs on the next taskItem emission and is then cleared, so it fires at
     * most once.
     */
    private var successListener: (() -> Unit)? = null

    // 用于GIO：已设预算或有账单时为1，否则为0
    private var gioStatus: Int = 0
    /**
     * When false, the bookkeeping and room-detail buttons are hidden and the budget placeholder
     * shows zero instead of a prompt.
     */
    private var canEditable: Boolean = true

    private val decorationViewModel: DecorationTaskToolViewModel by lazy {
        ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)
    }
    /**
     * Scoped to the activity, so bill deletions and used-budget results from other screens of the
     * same activity reach this fragment.
     */
    private val decorationViewModelNew: DecorationTaskToolViewModelNew by activityViewModels()

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Public so other code can read the input budget amount copied in from the latest diary
     * result.
     */
    val prompt = DecorationFinishPrompt()

    private fun bindViewModel() {
        // Both this field and decorationViewModel ask ViewModelProvider(this) for the same class,
        // so they get the same instance.
        decorationTaskToolsViewModel = ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)
        decorationViewModel.diaryListData.observeSafely(viewLifecycleOwner) {
            initView(it.data)
        }.onError {
            decorationViewModel.postErrorTo(it, decorationViewModel.taskError)
        }
        decorationViewModel.taskError.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                viewBinding.loadingView.showLoading()
                decorationViewModel.getDecorationDiaryList(taskListId, 1)
            }
        }

        // A task-item change first runs the pending callback, then reloads the diary list.
        decorationTaskToolsViewModel.taskItem.observeSafely(viewLifecycleOwner) {
            successListener?.invoke()
            successListener = null
            refreshData()
        }
        decorationViewModelNew.apply {
            billDeleteResult.observe(viewLifecycleOwner) {
                // A deleted bill changes only the used budget, so just that is re-queried and the
                // list is not rebuilt.
                updateUsedBudget(taskListId)
            }
            usedBudgetResult.observe(viewLifecycleOwner) {
                updateBudget(it.data)
            }
        }
    }

    /**
     * A null result is ignored, which leaves the loading view as it is.
     */
    private fun initView(uselessData: DecorationTaskDiaryList?) {
        uselessData?.let { _ ->
            if (listFragment == null) {
                // Created only on the first result. The bill list is copied into a new ArrayList
                // before it is handed to the child.
                listFragment = DecorationTaskListFragment(
                        taskListId,
                        uselessData.is_over,
                        uselessData.is_budget != 0,
                        ArrayList<DecorationTaskBill>().apply { addAll(uselessData.bill_list) }
                ).apply {
                    if (!this.isAdded) {
                        // The state-loss-tolerant commit lets this run even when the result
                        // arrives after the state has been saved.
                        this@DecorationTaskDiaryFragment.childFragmentManager.beginTransaction().replace(R.id.fl, this, DecorationTaskListFragment::class.java.simpleName).commitAllowingStateLoss()
                    }
                }
            } else {
                // Later results update the existing child in place instead of replacing it.
                listFragment?.refresh(uselessData.is_over, uselessData.is_budget == 1, uselessData.bill_list)
            }
            updateBudget(uselessData)
            // Gives 1 when a budget is set or any bill exists, and 0 only when there is no budget
            // and no bills.
            gioStatus = if (uselessData.is_budget == 0 && !uselessData.bill_list.isNullOrEmpty()) {
                1
            } else if (uselessData.is_budget != 0) {
                1
            } else {
                0
            }
            // The server sends the placeholder string when no budget is set. It stays clickable
            // only if editing is allowed; otherwise it shows 0.00.
            viewBinding.tvBudgetNum.text = if (uselessData.budget_amount == "点击设置") {
                if (canEditable) "点击设置" else "0.00"
            } else "¥${uselessData.budget_amount}"
            prompt.input_budget_amount = uselessData.input_budget_amount
            viewBinding.loadingView.loadingComplete()
        }
    }


    private fun initViewListener() {
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.tvBookkeeping.setOnClickListener {
            activity?.let {
                RouteNavigator.toKeepAccount(it, "decoDiary", null, 11)
            }
        }
        viewBinding.tvBudgetNum.setOnClickListener {
            if (!canEditable) {
                return@setOnClickListener
            }
            // The budget text opens house info only while it still shows the placeholder. A set
            // amount starts with ¥ and ignores taps.
            if (TextUtils.equals("点击设置", viewBinding.tvBudgetNum.text))
                RouteNavigator.openDecorationHouseInfo(activity, "decoTaskList",
                        11, gioStatus)
        }
        viewBinding.ivRoomDetail.setOnClickListener {
            RouteNavigator.openDecorationHouseInfo(activity, "decoTaskList",
                    11, gioStatus)
        }
        viewBinding.tvBillDetail.setOnClickListener {
            // The bill list page URL is the configured prefix with the task id appended.
            val url = AppConstants.getBillListPrefixUrl() + taskListId
            RouteNavigator.toWebPage("decoDiary", url)
        }
    }

    private fun updateBudget(data: DecorationTaskDiaryList) {
        viewBinding.tvDesc.text = data.message
        // The amount is split so the integer and decimal parts can be styled apart, e.g. "1234.56"
        // gives "1234" and ".56". With no dot, the tail is empty.
        val whole = data.bill_total_amount.substringBefore(".")
        viewBinding.tvCost.text = whole
        viewBinding.tvCostEnd.text = data.bill_total_amount.substring(whole.length)
        // An empty available amount is shown as ¥0.00.
        viewBinding.tvCanUseNum.text = "¥${data.available_amount.ifEmpty { "0.00" }}"
        data.percentage_tips?.let { pageTips ->
            viewBinding.viewProgress.setImageDrawable(ColorDrawable(parseHexColor(pageTips.color)))
            // Values at or below 0.001 count as zero and hide the bar. Values above 1 are clamped,
            // e.g. 1.5 fills the full width.
            val p = if (0.001f < pageTips.pct.toFloat()) pageTips.pct.toFloat() else 0f
            if (p > 0f) {
                viewBinding.viewProgress.visibility = View.VISIBLE
                // The layout constraints are cloned, the bar's percent width is changed, and the
                // result is applied back to resize the bar.
                val set = ConstraintSet()
                set.clone(viewBinding.clProgress)
                set.constrainPercentWidth(R.id.viewProgress, if (p > 1f) 1f else p)
                set.applyTo(viewBinding.clProgress)
            } else {
                viewBinding.viewProgress.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id falls back to an empty string, and a missing editable flag reads as
            // false.
            taskListId = it.getString(PARAM_TASK_LIST_ID, "")
            canEditable = it.getBoolean(PARAM_CAN_EDITABLE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending callback so it cannot run after the fragment is destroyed.
        successListener = null
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are shown or hidden here because canEditable is known only after onCreate.
        viewBinding.ivRoomDetail.visibility = if (canEditable) View.VISIBLE else View.GONE
        viewBinding.tvBookkeeping.visibility = if (canEditable) View.VISIBLE else View.GONE
        initViewListener()
        bindViewModel()
        // Requests page 1; the result arrives through the diaryListData observer set up just
        // above.
        decorationViewModel.getDecorationDiaryList(taskListId, 1)
        viewBinding.loadingView.showLoading()
    }

    /**
     * Always reloads page 1 without showing the loading view.
     */
    fun refreshData() {
        decorationViewModel.getDecorationDiaryList(taskListId, 1)
    }


    companion object {

        const val PARAM_TASK_LIST_ID = "taskListId"
        const val PARAM_CAN_EDITABLE = "canEditable"

        /**
         * Puts the task id and editable flag into the arguments that onCreate reads.
         */
        fun newInstance(taskId: String, canEditable: Boolean): DecorationTaskDiaryFragment {
            val fragment = DecorationTaskDiaryFragment()
            val extra = Bundle()
            extra.putString(PARAM_TASK_LIST_ID, taskId)
            extra.putBoolean(PARAM_CAN_EDITABLE, canEditable)
            fragment.arguments = extra
            return fragment
        }
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

}
