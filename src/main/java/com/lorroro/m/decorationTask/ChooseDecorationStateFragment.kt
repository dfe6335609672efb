/*
 * Shows decoration task groups and their tasks as a two-level expandable list, lets the user pick
 * one group and at most one task in it, and hands the pick back to the host activity as an OK
 * result. The RecyclerView, the expandable item manager and the adapter are built in onViewCreated
 * before getData runs, because initData fills that adapter and may expand a group through the
 * manager. Data comes from dataProvider's cache when it returns a value, otherwise from the view
 * model's request, observed in bindViewModel. The pick is kept twice: as indices in selectedGroup
 * and selectedChild, and as isSelected flags on the data items the adapter holds.
 */
package com.lorroro.m.decorationTask

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.wrapper.AdapterWrappers
import com.entity.DecorationTaskGroup
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskInfo
import com.entity.DecorationTaskItem
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationStateBinding
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskDataProvider
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.disposables.CompositeDisposable
import com.lorroro.m.decorationTask.TaskListChecker

/**
 * Also listens for group expansion so that each expanded group is scrolled to the top of the list.
 */
class ChooseDecorationStateFragment : BaseFragment<FragmentDecorationStateBinding>(), RecyclerViewExpandableItemManager.OnGroupExpandListener {
    private lateinit var decorationStateAdapter: ChooseDecorationStateAdapter
    private var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var taskInfo: EntryParams
    private var taskListId: String = ""
    /**
     * Index into group_list of the picked group, or INVALID_SELECT when none; selectedChild below
     * indexes that group's task_list in the same way.
     */
    private var selectedGroup = INVALID_SELECT
    private var selectedChild = INVALID_SELECT

    private val dataProvider: DecorationTaskDataProvider by lazy {
        DecorationTaskDataProvider()
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Created on first use, which is in onViewCreated, so activity is already attached when it is
     * built.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    private val decorationTaskToolsViewModel: DecorationTaskToolViewModel by lazy {
        ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)
    }

    companion object {

        const val PARAMS_TASK_LIST_ID = "taskListId"
        const val PARAMS_TASK_INFO = "taskInfo"
        const val INVALID_SELECT = -1
        private const val SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager"

        /**
         * Packs the list id and the preselection into the arguments bundle that onCreate reads
         * back.
         */
        fun newInstance(taskListId: String, taskInfo: EntryParams): ChooseDecorationStateFragment {
            val args = Bundle()
            val fragment = ChooseDecorationStateFragment()
            args.putString(PARAMS_TASK_LIST_ID, taskListId)
            args.putParcelable(PARAMS_TASK_INFO, taskInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A missing list id becomes an empty string and a missing preselection an empty EntryParams;
     * the id is also handed to dataProvider before any load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            taskListId = it.getString(PARAMS_TASK_LIST_ID) ?: ""
            dataProvider.setTaskListId(taskListId)
            taskInfo = it.getParcelable(PARAMS_TASK_INFO) ?: EntryParams()
        }
    }

    /**
     * Unhooks the manager, adapter and layout manager from the RecyclerView before super, so no
     * list object outlives the view.
     */
    override fun onDestroyView() {
        compositeDisposable.dispose()

        mRecyclerViewExpandableItemManager?.release()
        mRecyclerViewExpandableItemManager = null
        if (viewBinding.rv != null) {
            viewBinding.rv.itemAnimator = null
            viewBinding.rv.adapter = null
            viewBinding.rv.layoutManager = null
        }
        if (mWrappedAdapter != null) {
            AdapterWrappers.releaseAdapter(mWrappedAdapter)
            mWrappedAdapter = null
        }
        super.onDestroyView()
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop with the view; each value rebuilds the
     * list through initData, and errors are posted to itemError.
     */
    private fun bindViewModel() {

        decorationTaskToolsViewModel
            .taskInfo
            .observeSafely(viewLifecycleOwner) {
                initData(data = it.data)
            }
            .onError { exception: Exception ->
                decorationTaskToolsViewModel.postErrorTo(exception, decorationTaskToolsViewModel.itemError)
            }
    }

    /**
     * Sets the flag on one task only when both indices are valid; a null task_list skips it, but a
     * non-null list still needs child in range.
     */
    private fun childSelect(
        groupItem: List<DecorationTaskGroup>,
        group: Int,
        child: Int,
        isSelected: Boolean
    ) {
        if (group != INVALID_SELECT && child != INVALID_SELECT) {
            groupItem[group].task_list?.get(child)?.isSelected = isSelected
        }
    }

    /**
     * A cache hit fills the list at once and the view model is never bound; on a miss the request
     * uses the current user's task list id when TaskListChecker accepts it, otherwise the id from
     * arguments.
     */
    private fun getData() {
        val temp = dataProvider.loadCachedInfo(context)
        if (temp != null) {
            initData(temp)
        } else {
            bindViewModel()
            if (TaskListChecker.isValidTaskListId(currentUserInfo().task_list_id)) {
                taskListId = currentUserInfo().task_list_id
            }
            decorationTaskToolsViewModel
                .getDecorationInfo(taskListId, "diary")
        }
    }

    /**
     * Same rule as childSelect, for the group's own flag.
     */
    private fun groupSelect(
        groupItem: List<DecorationTaskGroup>,
        group: Int,
        isSelected: Boolean
    ) {
        if (group != INVALID_SELECT) {
            groupItem[group].isSelected = isSelected
        }
    }

    /**
     * Reloads the adapter, then applies the preselection passed in the arguments on top of the new
     * data.
     */
    private fun initData(data: DecorationTaskInfo) {
        decorationStateAdapter.setTaskInfoAndReset(data)
        initDefaultChoose()
    }

    /**
     * Does nothing unless the preselected group exists and has an id of zero or more.
     */
    private fun initDefaultChoose() {
        if (taskInfo.taskGroup != null) {
            if (taskInfo.taskGroup.id >= 0) {
                // stop at the first matching group and task
                run groupLoop@{
                    decorationStateAdapter.getTaskInfo()?.group_list?.forEachIndexed { index, item ->
                        if (item.group_id == taskInfo.taskGroup.id) {
                            selectedGroup = index
                            if (taskInfo.taskItem != null) {
                                run taskLoop@{
                                    // Finds the first task whose task_id equals the preselected
                                    // one; if none matches, selectedChild keeps its old value.
                                    item.task_list.forEachIndexed { index, task ->
                                        if (TextUtils.equals(task.task_id, taskInfo.taskItem.task_id)) {
                                            selectedChild = index
                                            return@taskLoop
                                        }
                                    }
                                }
                            }
                            // Leaves after the first matching group, even if no task matched
                            // inside it.
                            return@groupLoop
                        }
                    }
                }

                // Without a group list there is nothing to mark or expand.
                val groupItem = decorationStateAdapter.getTaskInfo()?.group_list ?: return
                groupSelect(groupItem, selectedGroup, true)

                // The list is scrolled to and expanded only when both a group and a task were
                // found; a group alone is marked but stays collapsed.
                childSelect(groupItem, selectedGroup, selectedChild, true)

                //开始位置！
                if (selectedGroup != INVALID_SELECT && selectedChild != INVALID_SELECT) {
                    scrollToExpandPosition(selectedGroup)
                    mRecyclerViewExpandableItemManager?.expandGroup(selectedGroup)
                }
            }
        }
    }

    /**
     * Saves which groups are expanded, so that onViewCreated can give it back to the new manager
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER,
            mRecyclerViewExpandableItemManager?.savedState)

    }

    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {
        scrollToExpandPosition(groupPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.rv.layoutManager = linearLayoutManager

        decorationStateAdapter = ChooseDecorationStateAdapter(
            onCheckTaskListener = onCheckTaskListener
        )

        // Null on a first start, in which case the manager starts with every group collapsed.
        val savedState = savedInstanceState?.getParcelable<Parcelable>(SAVED_STATE_EXPANDABLE_ITEM_MANAGER)

        val expandableItemManager = RecyclerViewExpandableItemManager(savedState)
        expandableItemManager.setOnGroupExpandListener(this)
        mWrappedAdapter = expandableItemManager.createWrappedAdapter(decorationStateAdapter)
        viewBinding.rv.adapter = mWrappedAdapter
        viewBinding.rv.setHasFixedSize(false)
        expandableItemManager.attachRecyclerView(viewBinding.rv)
        mRecyclerViewExpandableItemManager = expandableItemManager
        getData()

        // The confirm button stays hidden until a tap in onCheckTaskListener leaves a valid group
        // selected.
        viewBinding.tvConfirm.visibility = View.GONE
        viewBinding.tvConfirm.setOnClickListener {

            // Returns the group's name and id, plus the task when one is picked; a null group
            // returns with no result and the screen stays open.
            val params = EntryParams()
            if (selectedGroup != INVALID_SELECT) {
                val group: DecorationTaskGroup? = decorationStateAdapter.getTaskInfo()?.group_list?.get(selectedGroup)
                if (group == null) {
                    return@setOnClickListener
                }
                params.taskGroup = DecorationTaskGroupName(group.group_name, group.group_id)
                if (selectedChild != INVALID_SELECT) {
                    val task: DecorationTaskItem? = group.task_list?.get(selectedChild)
                    params.taskItem = task
                }
            }

            // Uses the same key as PARAMS_TASK_INFO, so the caller reads the pick under the name
            // it used to pass the preselection.
            val data = Intent().apply {
                putExtra("taskInfo", params)
            }

            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    /**
     * Refreshes only the rows whose selection changed, using a non-null payload, and expands a
     * collapsed target group instead of refreshing it.
     */
    private fun notifyDataSetChanged(lastGroup: Int, newGroup: Int, lastChild: Int, newChild: Int) {
        val manager = mRecyclerViewExpandableItemManager
        if (manager != null) {
            // Same group: a collapsed group is expanded; an expanded one has its old and new task
            // rows refreshed, as long as they are valid.
            if (lastGroup == newGroup) {
                if (lastGroup == INVALID_SELECT) {
                    return
                }
                if (manager.isGroupExpanded(lastGroup)) {
                    if (lastChild != INVALID_SELECT) {
                        manager.notifyChildItemChanged(lastGroup, lastChild, Any())
                    }
                    if (newChild != INVALID_SELECT) {
                        manager.notifyChildItemChanged(newGroup, newChild, Any())
                    }
                } else {
                    manager.expandGroup(newGroup)
                }
            } else {

                //lastGroup != newGroup
                if (newGroup != INVALID_SELECT) {
                    // Different group: the new group is refreshed with its task row when expanded,
                    // or expanded otherwise, then the old group header and its old task row are
                    // refreshed.
                    if (manager.isGroupExpanded(newGroup)) {
                        manager.notifyGroupItemChanged(newGroup, Any())
                        if (newChild != INVALID_SELECT) {
                            manager.notifyChildItemChanged(newGroup, newChild, Any())
                        }
                    } else {
                        manager.expandGroup(newGroup)
                    }
                }
                if (lastGroup != INVALID_SELECT) {
                    manager.notifyGroupItemChanged(lastGroup, Any())
                    if (lastChild != INVALID_SELECT) {
                        manager.notifyChildItemChanged(lastGroup, lastChild, Any())
                    }
                }
            }
        }
    }

    /**
     * Each clickable row carries a Pair of group index and task index under tag_position; a row
     * without that tag is ignored.
     */
    private val onCheckTaskListener = View.OnClickListener {
        val data: Pair<Int, Int> = it.getTag(R.id.tag_position) as? Pair<Int, Int> ?: return@OnClickListener
        val group = decorationStateAdapter.getTaskInfo()?.group_list ?: return@OnClickListener
        val lastGroup = selectedGroup
        val lastChild = selectedChild
        // Tapping a row of the group already picked, when the second value is INVALID_SELECT,
        // changes nothing; tapping the task already picked clears it, so picking (0,2) and tapping
        // (0,2) again leaves (0,-1).
        if (selectedGroup == data.first) {
            if (data.second == INVALID_SELECT) {
                return@OnClickListener
            }
            if (selectedChild == data.second) {
                childSelect(group, selectedGroup, selectedChild, false)
                selectedChild = INVALID_SELECT
            } else {
                childSelect(group, selectedGroup, selectedChild, false)
                childSelect(group, selectedGroup, data.second, true)
                selectedChild = data.second
            }
        } else {
            // A tap in another group clears both old flags before setting the new ones, so at most
            // one group and one task are flagged; for example, (0,2) followed by a tap on (1,-1)
            // gives (1,-1).
            groupSelect(group, selectedGroup, false)
            childSelect(group, selectedGroup, selectedChild, false)
            groupSelect(group, data.first, true)
            childSelect(group, data.first, data.second, true)
            selectedGroup = data.first
            selectedChild = data.second
        }
        notifyDataSetChanged(lastGroup, selectedGroup, lastChild, selectedChild)
        // The button is never hidden again once shown, even after the task is cleared.
        if (selectedGroup != INVALID_SELECT) {
            viewBinding.tvConfirm.visibility = View.VISIBLE
        }
    }

    /**
     * Turns the group index into a packed position and then into a flat adapter position, falling
     * back to -1 when the manager is gone, and puts that row at the very top of the list.
     */
    private fun scrollToExpandPosition(groupPosition: Int) {
        val expandablePosition = mRecyclerViewExpandableItemManager?.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForGroup(
            groupPosition))
            ?: -1

        if (groupPosition >= 0) {
            linearLayoutManager
                .scrollToPositionWithOffset(expandablePosition, 0)
        }
    }

}
