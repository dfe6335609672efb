/*
 * Shows one decoration task's details: its title, group, total cost and a child list of bills,
 * with paging. For editable tasks it lets the user rename the title inline or move the task to
 * another group, and returns the updated task to the host activity. onCreate reads the arguments.
 * onViewCreated then attaches the list fragment, sets up the header and listeners, binds the
 * view-model observers, and only after that requests the first page. Every edit goes through
 * setNewTask, which keeps a pending copy in newTask until the view model reports the save result.
 */
package com.lorroro.m.decorationTask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.entity.DecorationTaskDetail
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskItem
import com.entity.PhotoInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationTaskDetailBinding
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

/**
 * Needs the arguments from newInstance, because onCreate force-unwraps the task and the task list.
 */
class DecorationTaskDetailFragment : BaseFragment<FragmentDecorationTaskDetailBinding>() {
    companion object {
        const val PARAM_TASK_LIST = "taskList"
        const val PARAM_TASK = "task"
        const val PARAM_TASK_LIST_ID = "taskListId"
        const val PARAM_CAN_EDITABLE = "canEditable"
        const val MAX_TEXT_SIZE = 20
        const val TYPE_TASK_ID = "task_id"
        const val TYPE_SOURCE_ID = "source_id"

        /**
         * Packs the four values under the PARAM_ keys that onCreate reads back.
         */
        fun newInstance(
            canEditable: Boolean,
            taskListId: String,
            task: DecorationTaskItem,
            taskList: ArrayList<DecorationTaskGroupName>
        ): DecorationTaskDetailFragment {
            val fragment = DecorationTaskDetailFragment()
            val args = Bundle()
            args.putParcelable(PARAM_TASK, task)
            args.putParcelableArrayList(PARAM_TASK_LIST, taskList)
            args.putString(PARAM_TASK_LIST_ID, taskListId)
            args.putBoolean(PARAM_CAN_EDITABLE, canEditable)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Cached on the first offset callback instead of at creation, so the toolbar has already been
     * measured when it is read.
     */
    private var toolBarHeight: Int = 0
    private var canEditable = true
    private val decorationViewModel: DecorationTaskToolViewModel by lazy {
        ViewModelProvider(this)[DecorationTaskToolViewModel::class.java]
    }
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    private val keyboardChangeListener: KeyboardChangeListener by lazy {
        KeyboardChangeListener(activity)
    }
    private val appBarOffsetChangedListener: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (toolBarHeight == 0) {
                toolBarHeight = viewBinding.toolBar.height
            }
            // The title fades in as the app bar collapses. With a 120px toolbar, an offset of -60
            // gives 60/120 = 0.5 alpha. An offset of -200 is capped at 120 and gives alpha 1.
            val alpha = abs(verticalOffset).coerceAtMost(toolBarHeight) / toolBarHeight.toFloat()
            viewBinding.tvTitle.alpha = alpha
        }
    }
    /**
     * Created once and reused when the view is recreated. Its getPage() decides which page is
     * requested and how an error is shown.
     */
    private val listFragment by lazy {
        DecorationTaskItemFragment.newInstance(10)
    }
    private lateinit var task: DecorationTaskItem
    private lateinit var taskList: ArrayList<DecorationTaskGroupName>
    private lateinit var taskListId:String
    /**
     * Edited copy waiting for the save result. It replaces task only when taskItemResult arrives.
     */
    private var newTask: DecorationTaskItem? = null
    private fun bindViewModel() {
        // Errors from the detail request go to taskError, so load failures of every page share one
        // handler.
        decorationViewModel.taskDetail.observeSafely(viewLifecycleOwner) {
            initView(it.data)
        }.onError {
            decorationViewModel.postErrorTo(it, decorationViewModel.taskError)
        }
        decorationViewModel.taskError.observeSafely(viewLifecycleOwner) {
            // On the first page a failure replaces the screen with an error and a retry that
            // reloads that page. Later pages only tell the list, so rows already loaded stay
            // visible.
            if (listFragment.getPage() == 1)
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    viewBinding.loadingView.showLoading()
                    decorationViewModel.getDecorationTaskDetail(getTaskId(), taskListId, listFragment.getPage())
                }
            else
                listFragment.loadFailed()
        }
        // After a save, the pending copy becomes the current task and the header shows it. When
        // the result's second value is true, the activity finishes and returns that task under
        // "decorationTaskInfo".
        decorationViewModel.taskItemResult.observeSafely(viewLifecycleOwner) {
            if (newTask!=null) {
                task = newTask!!
                viewBinding.tvDesc.setText(task.task_title.toString())
                viewBinding.tvTitle.text = task.task_title
                viewBinding.tvStep.text = task.getGroupName()
            }
            if (it.second==true) {
                val intent = Intent()
                intent.putExtra("decorationTaskInfo", task)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }.onError {
            decorationViewModel.postError(it)
            decorationViewModel.throwableResult.value = android.util.Pair(it, false)
        }
        // Finishes with the current, unedited task whenever a throwable result carries true.
        decorationViewModel.throwableResult.observeSafely(viewLifecycleOwner) {
            if (it.second == true) {
                val intent = Intent()
                intent.putExtra("decorationTaskInfo", task)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }
    // Prefers a valid task id, then the source id, otherwise falls back to the raw task id
    private fun getTaskId():Pair<String,String> {
        // For example, a valid task_id gives (task_id, "task_id"). An invalid id with source_id
        // "abc" gives ("abc", "source_id").
        return if (DecorationTaskItem.taskIdValid(task.task_id)) {
            task.task_id.toString() to TYPE_TASK_ID
        } else {
            if (!TextUtils.isEmpty(task.source_id)) {
                task.source_id to TYPE_SOURCE_ID
            } else {
                task.task_id to TYPE_TASK_ID
            }
        }
    }
    private fun initTitle() {

        // Status 1 draws the title struck through and in grey. Otherwise the flag is masked off
        // with its inverse, so the strike-through is removed without touching other paint flags.
        if (task.status == 1) {
            viewBinding.tvDesc.paintFlags =
                viewBinding.tvDesc.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            viewBinding.tvDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cccccc
                )
            )
        } else {
            viewBinding.tvDesc.paintFlags =
                viewBinding.tvDesc.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            viewBinding.tvDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_202020
                )
            )
        }

        // Both icons need status 0, task_type 2 and edit rights. The edit icon stays INVISIBLE and
        // keeps its space; the step arrow is GONE and takes none.
        viewBinding.ivEdit.visibility =
            if (task.status == 0 && task.task_type == 2 && canEditable) View.VISIBLE else View.INVISIBLE
        viewBinding.ivStep.visibility =
            if (task.status == 0 && task.task_type == 2 && canEditable) View.VISIBLE else View.GONE
        viewBinding.llPublish.visibility = if (canEditable) View.VISIBLE else View.GONE
        viewBinding.tvBookkeeping.visibility = if (canEditable) View.VISIBLE else View.GONE
    }
    @SuppressLint("SetTextI18n")
    private fun initView(taskDetail: DecorationTaskDetail?) {
        if (taskDetail != null) {
            // Stores the server's id on the task, so later getTaskId calls and the publish and
            // bookkeeping id checks use it.
            task.task_id = taskDetail.task_id
            viewBinding.tvDesc.setText(taskDetail.task_title.toString())
            viewBinding.tvTitle.text = taskDetail.task_title
            viewBinding.tvStep.text = taskDetail.group_info.name
            try {
                // Parses with UK grouping, so "1,234.50" becomes 1234.5. A zero amount shows the
                // fallback text unselected; text that cannot be parsed throws and gets the same
                // fallback.
                val number = NumberFormat.getNumberInstance(Locale.UK).parse(taskDetail.bill_total_amount).toDouble()
                if (number != 0.0) {
                    viewBinding.tvMoney.text = taskDetail.bill_total_amount
                    viewBinding.tvMoney.isSelected = true
                } else {
                    viewBinding.tvMoney.isSelected = false
                    viewBinding.tvMoney.text = "暂无花费"
                }
            } catch (e: Exception) {
                viewBinding.tvMoney.isSelected = false
                viewBinding.tvMoney.text = "暂无花费"
            }
            viewBinding.loadingView.loadingComplete()
            // Hands the bill list and the task's extra fields to the child list fragment, which
            // renders them.
            listFragment.updateData(taskListId,canEditable,taskDetail.bill_list,taskDetail.task_pre_desc,taskDetail.is_over)
        }
    }

    private fun initViewListener() {
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Hiding the keyboard ends an inline edit: the field is locked, the counter hidden, and a
        // save is tried with the current group and the typed title. setNewTask skips the save when
        // nothing changed.
        keyboardChangeListener.setKeyBoardListener { isShow, _ ->
            if (!isShow) {
                viewBinding.llPublish.visibility = View.VISIBLE
                viewBinding.ivEdit.visibility = View.VISIBLE
                viewBinding.tvNum.visibility = View.GONE
                viewBinding.tvDesc.isEnabled = false
                setNewTask(task.group_info,viewBinding.tvDesc.text.toString())
            } else {
                viewBinding.llPublish.visibility = View.GONE
            }
        }

        // Opens the title for editing and puts the cursor after the last character.
        viewBinding.ivEdit.setOnClickListener {
            viewBinding.ivEdit.visibility = View.INVISIBLE
            viewBinding.tvNum.visibility = View.VISIBLE
            viewBinding.tvDesc.isEnabled = true
            viewBinding.tvDesc.requestFocus()
            KeyboardUtils.showKeyboard(context)
            viewBinding.tvDesc.setSelection(viewBinding.tvDesc.text.length)
        }
        // Swallow the enter key so the description stays on one line
        viewBinding.tvDesc.setOnEditorActionListener { _, actionId, event ->
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // textChanges emits the current text as soon as it is subscribed, so the counter is filled
        // at once. Typing 23 characters shows 20/20 and a toast. The text is then cut to its first
        // 20 characters, which emits again. The header title always mirrors the field.
        compositeDisposable.add(
                viewBinding.tvDesc
                        .textChanges()
                        .subscribe { t ->
                            viewBinding.tvNum.text = "${min(t.length, MAX_TEXT_SIZE)}/$MAX_TEXT_SIZE"
                            if (t.length > MAX_TEXT_SIZE) {
                                ToastUtil.showToastText(context, "抱歉，最多不能超过20字")
                                viewBinding.tvDesc.setText(t.subSequence(0, MAX_TEXT_SIZE))
                                viewBinding.tvDesc.setSelection(20)
                            }
                            viewBinding.tvTitle.text = viewBinding.tvDesc.text
                        }
        )
        viewBinding.appBar.addOnOffsetChangedListener(appBarOffsetChangedListener)
        // The group picker is wired only for status 0 and task_type 2. Each tap builds a bottom
        // dialog with one centred row per entry in taskList.
        if (task.status == 0 && task.task_type == 2){
            val click = View.OnClickListener {
                val context = context

                val addView = View.inflate(context, R.layout.dialog_create_decoration_task,
                    null)
                val showBottomDialog = DialogUtil.showBottomDialog(context, addView)
                val tvCancel = showBottomDialog.findViewById<TextView>(R.id.tvCancel)
                val llTaskList = showBottomDialog.findViewById<LinearLayout>(R.id.llTaskList)
                tvCancel.setOnClickListener {
                    showBottomDialog.cancel()
                }
                // Pixel size of one dp, used to scale the row padding to 14 and 16 dp.
                val displayDpMulti14 = DisplayUtils.dipToPx(context, 1f)
                for (group in taskList) {
                    val textView = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    textView.layoutParams = layoutParams
                    textView.textSize = 16f
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.tab_color
                        )
                    )
                    textView.gravity = Gravity.CENTER
                    textView.setPadding(0, 14 * displayDpMulti14, 0, 16 * displayDpMulti14)
                    textView.text = group.name
                    // Choosing a group closes the dialog and saves it together with the title
                    // currently typed in the field.
                    textView.setOnClickListener {
                        showBottomDialog.cancel()
                        setNewTask(group,viewBinding.tvDesc.text.toString())
                    }
                    llTaskList.addView(textView)
                }
            }
            viewBinding.tvStep.setOnClickListener(click)
            viewBinding.ivStep.setOnClickListener(click)
        }

        viewBinding.tvPublish.setOnClickListener {
            // Publishing and bookkeeping do nothing until the task has a valid id, for example one
            // copied from the loaded detail.
            if (!DecorationTaskItem.taskIdValid(task.task_id)) return@setOnClickListener
            if (activity != null) {
                RouteNavigator.openPublishNoteWithPermission(
                    "decoTaskDetail",
                    EntryParams()
                        .setPhotoInfo(PhotoInfo())
                        .setEntryType(-3)
                        .setChangeTask(false)
                        .setWhat(3)
                        .setTaskGroup(task.group_info)
                        .setTaskItem(DecorationTaskItem(task.task_id, task.task_title))
                        .setTaskListId(taskListId),
                    activity as FragmentActivity,
                    this,
                    10
                )
            }
        }
        viewBinding.tvBookkeeping.setOnClickListener {
            if (!DecorationTaskItem.taskIdValid(task.task_id)) return@setOnClickListener
            if (activity != null) {
                RouteNavigator.openKeepAccountWithBill(activity, "decoTaskDetail",
                    null, 10)
            }
        }
        // The list asks for further pages by number, using the same id pair as the first load.
        listFragment.setLoadMoreListener {
            decorationViewModel.getDecorationTaskDetail(getTaskId(), taskListId, it)
        }
    }

    /**
     * Clears any pending copy first, then returns false when there is nothing to save. That is the
     * case when the group id and name match the current task and the title equals task_title.
     * Returns true only after a save has been requested.
     */
    private fun setNewTask(new: DecorationTaskGroupName?,title : String,isBackPressed: Boolean = false):Boolean {

        newTask = null
        if (new == null) return false
        if (new.id == task.getGroupId() && TextUtils.equals(new.name, task.getGroupName()) && TextUtils.equals(title,task.task_title)) return false
        val item = task.clone() as DecorationTaskItem
        item.group_info = new
        item.task_title = title
        newTask = item
        decorationViewModel.saveTask(taskListId,task.task_id,viewBinding.tvDesc.text.toString(),new.id.toString(),isBackPressed)
        return true
    }
    /**
     * For editable tasks, leaving the screen first tries a save with the back-press flag. If there
     * is nothing to save, the activity finishes at once; otherwise the result observers finish it.
     */
    fun onBackPressed() {
        if (canEditable && task.status == 0 && task.task_type == 2) {
            if (!setNewTask(task.group_info,viewBinding.tvDesc.text.toString(), true)) {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing task or task list throws here. A missing list id becomes an empty string.
            task = args.getParcelable(PARAM_TASK)!!
            taskList = args.getParcelableArrayList(PARAM_TASK_LIST)!!
            taskListId = args.getString(PARAM_TASK_LIST_ID)?:""
            canEditable = args.getBoolean(PARAM_CAN_EDITABLE)
        }
    }
    override fun onDestroyView() {
        viewBinding.appBar.removeOnOffsetChangedListener(appBarOffsetChangedListener)
        KeyboardUtils.hideKeyboard(context)
        // clear() keeps the composite usable, so the next onViewCreated can add a fresh text
        // subscription. dispose() in onDetach ends it for good.
        compositeDisposable.clear()
        super.onDestroyView()
    }
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
        keyboardChangeListener.unregisterLayoutListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips adding the reused list fragment a second time when the view is recreated while it
        // is still attached.
        if (!listFragment.isAdded) {
            childFragmentManager.beginTransaction().add(R.id.fl,listFragment,DecorationTaskItemFragment::class.java.simpleName).commitAllowingStateLoss()
        }
        initTitle()
        initViewListener()
        bindViewModel()
        // Observers are bound before this request, so its response reaches initView. The loading
        // view stays up until initView or the error handler replaces it.
        decorationViewModel.getDecorationTaskDetail(getTaskId(), taskListId, listFragment.getPage())
        viewBinding.loadingView.showLoading()
    }
    /**
     * Resets the list, then reloads the detail for whatever page the list reports after refresh().
     */
    fun refreshData() {
        listFragment.refresh()
        decorationViewModel.getDecorationTaskDetail(getTaskId(), taskListId, listFragment.getPage())
    }
}
