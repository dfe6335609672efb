/*
 * Lets the user create a decoration task by choosing one group from a row of pill tabs built from
 * the "groupNameList" argument and typing a title of at most 20 characters. Each text change feeds
 * the suggestion adapter's search, which shows or hides the suggestion list and enables the submit
 * button. Tapping a suggestion returns its group and child positions to the activity with result
 * code 101. Submitting builds a DecorationTaskItem and calls saveTask, and enableSubmit blocks
 * further submits and tab changes until a view-model observer fires. TextHolder keeps the typed
 * draft between openings: onBackPressed stores it, initView restores it, and a successful pick or
 * save clears it.
 */
package com.lorroro.m.decorationTask

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskItem
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCreateDecorationTaskNewBinding
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorroro.m.decorationTask.TextHolder
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.min

class CreateDecorationTaskNewFragment : BaseFragment<FragmentCreateDecorationTaskNewBinding>() {

    /**
     * Computed once, on first use; with no context it falls back to 0, which makes every margin
     * and padding built from it zero.
     */
    private val dp1: Int by lazy {
        context?.let {
            DisplayUtils.dipToPx(it, 1f)
        }?:0
    }
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val taskList: ArrayList<DecorationTaskGroupName> = ArrayList()
    /**
     * Set in onCreate from the arguments; the lazy adapter reads it, so the adapter must not be
     * created before onCreate runs.
     */
    private lateinit var taskListId: String
    /**
     * Index into taskList of the selected group, or DEFAULT_POSITION (-1) while none is chosen;
     * only a tab click changes it.
     */
    private var currentTask: Int = DEFAULT_POSITION

    /**
     * The task as submitted; the success observer fills in task_id and returns it to the activity.
     */
    private var createDecorationTaskItem: DecorationTaskItem? = null
    private val decorationViewModel by lazy {
        ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)!!
    }

    private var enableSubmit = true

    // Hands the picked suggestion's group/child position back to the caller
    private val itemClickListener = View.OnClickListener {
        // The safe cast ignores any tag that is not a kotlin.Pair, but a Pair holding non-Int
        // values would throw on the casts below.
        val pair = it.getTag(R.id.tag_item) as? kotlin.Pair<*, *>
        if (pair != null) {
            val intent = Intent()
            val groupPosition = pair.first as Int
            val childPosition = pair.second as Int
            intent.putExtra("groupPosition", groupPosition)
            intent.putExtra("childPosition", childPosition)
            activity?.let {
                it.setResult(101, intent)
                it.onBackPressed()
                // Clearing after onBackPressed, not before, means any draft stored while the back
                // press is handled is wiped too.
                TextHolder.getOrCreateInstance().text = ""
            }
        }
    }

    /**
     * Lazy, so it is first built inside initView, after onCreate has set taskListId.
     */
    private val createDecorationTaskAdapter by lazy { CreateDecorationTaskAdapter(context, taskListId, itemClickListener) }

    private fun getTaskView(name: DecorationTaskGroupName, index: Int, indexState: Int): TextView {
        val textView = TextView(context)
        val layoutP = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With dp1 = 3, the first tab gets a 30px left margin, middle tabs 24px, and the last tab
        // 24px left plus 30px right.
        layoutP.leftMargin = if (indexState == IS_FIRST) dp1 * 10 else dp1 * 8
        layoutP.rightMargin = if (indexState == IS_LAST) dp1 * 10 else 0
        textView.layoutParams = layoutP
        textView.context?.apply {
            val drawable = StateListDrawable()
            // The background and text color both follow isSelected, so toggling selection in the
            // click handler restyles the tab.
            drawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.bg_shallow_blue_corner_90))
            drawable.addState(intArrayOf(-android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.bg_gray_corner_90))
            textView.background = drawable
            textView.setTextColor(ContextCompat.getColorStateList(this, R.color.create_decoration_task_select_color))
        }
        textView.setPadding(dp1 * 9, dp1 * 6, dp1 * 9, dp1 * 6)
        textView.text = name.name
        textView.isSelected = currentTask == index
        textView.gravity = Gravity.CENTER
        val mFlotLayout = viewBinding.llTag
        // The index is stored as the tag so the click handler can tell which sibling became
        // selected.
        textView.tag = index
        textView.setOnClickListener {
            // Ignored while a save is in flight or when the selected tab is tapped again.
            if (currentTask == index || !enableSubmit) return@setOnClickListener
            // Selects only the clicked tab and deselects the others, then moves the hint and
            // currentTask to the clicked index.
            for (i in 0 until mFlotLayout.childCount) {
                val childView: View = mFlotLayout.getChildAt(i)
                childView.isSelected = (it == childView)
                if (childView.isSelected) {
                    if (currentTask != childView.tag as Int) {
                        setEditTextHint(childView.tag as Int)
                    }
                    currentTask = childView.tag as Int
                }
            }
        }
        return textView
    }

    private fun initTaskTab() {
        viewBinding.llTag.removeAllViews()
        taskList.forEachIndexed { i, s ->
            val index = when (i) {
                0 -> IS_FIRST
                taskList.size - 1 -> IS_LAST
                else -> IS_NORMAL
            }
            viewBinding.llTag.addView(getTaskView(s, i, index))
        }
    }

    private fun initView() {
        compositeDisposable.add(
                viewBinding.etTask.textChanges().subscribe {
                    if (!TextUtils.isEmpty(it)) {
                        viewBinding.tvLimitNum.visibility = View.VISIBLE
                        // The count is capped, so 23 typed characters briefly show "20/20" before
                        // being cut.
                        viewBinding.tvLimitNum.text = "${min(it.length, MAX_TEXT_SIZE)}/$MAX_TEXT_SIZE"
                        viewBinding.tvSubmit.isSelected = true
                        viewBinding.tvSubmit.isEnabled = true
                        if (it.length > MAX_TEXT_SIZE) {
                            ToastUtil.showToastText(context, "抱歉，最多不能超过${MAX_TEXT_SIZE}字")
                            // This setText emits another change of exactly 20 characters, which
                            // then takes the search branch; the cursor moves to the end.
                            viewBinding.etTask.setText(it.subSequence(0, MAX_TEXT_SIZE))
                            viewBinding.etTask.setSelection(MAX_TEXT_SIZE)
                        } else {
                            // Any earlier search is cancelled before a new one starts;
                            // searchTasks' return value decides whether the title and list are
                            // shown.
                            createDecorationTaskAdapter.cancelSearch()
                            val show = createDecorationTaskAdapter.searchTasks(it.toString())
                            if (show) {
                                viewBinding.tvTitle.visibility = View.VISIBLE
                                viewBinding.rvAssociate.visibility = View.VISIBLE
                            } else {
                                viewBinding.tvTitle.visibility = View.GONE
                                viewBinding.rvAssociate.visibility = View.GONE
                            }
                        }
                    } else {
                        // Empty text hides the suggestions and the counter and disables submit.
                        createDecorationTaskAdapter.cancelSearch()
                        viewBinding.tvTitle.visibility = View.GONE
                        viewBinding.rvAssociate.visibility = View.GONE
                        viewBinding.tvTitle.visibility = View.GONE
                        viewBinding.rvAssociate.visibility = View.GONE
                        viewBinding.tvLimitNum.visibility = View.GONE
                        viewBinding.tvSubmit.isSelected = false
                        viewBinding.tvSubmit.isEnabled = false
                    }
                }
        )
        viewBinding.tvSubmit.setOnClickListener {
            if (!enableSubmit) return@setOnClickListener
            // The checks run in order: a group must be chosen, then a title entered, then taskList
            // must be non-empty before it is indexed.
            if (currentTask == DEFAULT_POSITION) {
                ToastUtil.showToastText(context, "请选择任务阶段")
                return@setOnClickListener
            }
            val taskTitle = viewBinding.etTask.text
            if (taskTitle.isEmpty()) {
                ToastUtil.showToastText(context, "请填写任务标题")
                return@setOnClickListener
            }
            val list = taskList
            if (taskList.isEmpty()) return@setOnClickListener
            // Cleared only by the taskItemResult or throwableResult observers. Until then, tag
            // clicks are ignored. Further submit clicks are ignored as well.
            enableSubmit = false
            val decorationTaskGroupName = list[currentTask]

            // A local record of what was sent; the server-assigned task_id is added when
            // taskItemResult fires.
            createDecorationTaskItem = DecorationTaskItem().apply {
                this.group_info = decorationTaskGroupName
                this.status = 0
                this.task_title = viewBinding.etTask.text.toString()
                this.task_type = 2
            }
            // Sends the title and the selected group's id as a string; the outcome arrives through
            // taskItemResult or throwableResult.
            decorationViewModel.saveTask(taskListId, null, viewBinding.etTask.text.toString(), decorationTaskGroupName.id.toString(), false)
        }
        viewBinding.rvAssociate.layoutManager = LinearLayoutManager(viewBinding.rvAssociate.context, RecyclerView.VERTICAL, false)
        viewBinding.rvAssociate.adapter = createDecorationTaskAdapter
        // Restores the saved draft. Because the text subscription already exists, the restored
        // text also updates the counter, the search and the submit state.
        viewBinding.etTask.setText(TextHolder.getOrCreateInstance().text)
        viewBinding.etTask.setSelection(viewBinding.etTask.text.length)
    }

    /**
     * The parameter shadows the field. The hint changes only for a valid index, so -1 or an
     * out-of-range index leaves it as it is.
     */
    private fun setEditTextHint(currentTask: Int) {
        if (currentTask == DEFAULT_POSITION) return
        if (currentTask < taskList.size) {
            viewBinding.etTask.hint = "添加待办至“${taskList[currentTask].name}”"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            val list = getParcelableArrayList<DecorationTaskGroupName>("groupNameList")
            // A missing or empty list leaves taskList empty: no tabs are built and submit stops at
            // the group check.
            if (list != null && list.size > 0) {
                taskList.addAll(list)
            }
            // A missing id becomes an empty string; taskListId is set only when arguments exist.
            taskListId = getString("taskListId") ?: ""
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the text-change subscription made in initView.
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are built before initView and the observers; setEditTextHint does nothing while
        // currentTask is still -1.
        initTaskTab()
        initView()
        bindViewModel()
        setEditTextHint(currentTask)
        // Posted with a 100 ms delay on the tag row, so focus and the keyboard come after this
        // method returns.
        viewBinding.llTag.postDelayed({
            KeyboardUtils.showKeyboard(context)
            viewBinding.etTask.isFocusable = true
            viewBinding.etTask.isFocusableInTouchMode = true
            viewBinding.etTask.requestFocus()
        }, 100)
    }

    /**
     * Stores the current text as the draft that initView restores next time, then hides the
     * keyboard.
     */
    fun onBackPressed() {
        val text = viewBinding.etTask.text.toString()
        TextHolder.getOrCreateInstance().text = text
        KeyboardUtils.hideKeyboard(context)
    }

    companion object {
        const val IS_FIRST = 1
        const val IS_NORMAL = 2
        const val IS_LAST = 3
        const val DEFAULT_POSITION = -1
        const val MAX_TEXT_SIZE = 20
        /**
         * Packs the list and id under the keys onCreate reads back.
         */
        fun newInstance(taskList: ArrayList<DecorationTaskGroupName>,
                        taskListId: String): CreateDecorationTaskNewFragment {
            val fragment = CreateDecorationTaskNewFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("groupNameList", taskList)
            bundle.putString("taskListId", taskListId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bindViewModel() {
        // On success, reopens submit and tab switching, copies task_id from the result into the
        // item and returns it with RESULT_OK.
        decorationViewModel.taskItemResult.observeSafely(viewLifecycleOwner) {
            enableSubmit = true
            createDecorationTaskItem?.apply {
                this.task_id = it.first.data.task_id
            }
            val intent = Intent()
            intent.putExtra("decorationTaskInfo", createDecorationTaskItem)
            activity?.let {
                it.setResult(Activity.RESULT_OK, intent)
                it.onBackPressed()
                TextHolder.getOrCreateInstance().text = ""
            }
        }.onError {
            decorationViewModel.postError(it)
            decorationViewModel.throwableResult.value = Pair(ErrorUtils.toUserException(it), false)
        }

        // Any error value reopens submit and tab switching and shows the generic error message.
        decorationViewModel.throwableResult.observeSafely(viewLifecycleOwner) {
            enableSubmit = true
            ToastUtil.showToastText(context, getString(R.string.error_msg))
        }
    }

}
