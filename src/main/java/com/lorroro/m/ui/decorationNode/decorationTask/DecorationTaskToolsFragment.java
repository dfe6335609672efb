/*
 * Shows decoration tasks grouped by category in an expandable list, with two tabs that filter by
 * task status (1 for the unfinished tab, 2 for the finished tab). onViewCreated wraps the adapter
 * for the expandable item manager, subscribes to the view model's subjects and requests the first
 * tab. Responses fill decorationTaskCategories, the one list the adapter reads, and taskStatus
 * decides which responses are kept. Ticking a task, and adding, editing or deleting one through
 * handleOnActivityResult, change that list in place and then refresh the list and the task counts.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.app.Activity;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.DecorationTask;
import com.entity.DecorationTaskCategory;
import com.entity.DecorationTaskCounter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DecorationTaskToolsFragment extends BaseLifeCycleSupportFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * Intent extra key under which the create or edit screen returns the affected DecorationTask.
     */
    public static final String   PARAMS_DECORATION_TASK_INFO = "decorationTaskInfo";

    public static final int      REQUEST_CODE_ADD_TASK = 0x01;
    public static final int      REQUEST_CODE_EDIT_TASK = 0x02;

    /**
     * Same value as REQUEST_CODE_EDIT_TASK, but it is only ever compared with the result code, so
     * the two do not clash.
     */
    public static final int      RESULT_DELETE_TASK = 0x02;


    /**
     * Built over decorationTaskCategories, so changing that list and notifying the adapter is
     * enough to redraw.
     */
    DecorationTaskToolsAdapter decorationTaskToolsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvUnComplete)
    TextView tvUnComplete;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;

    private RecyclerViewExpandableItemManager   mRecyclerViewExpandableItemManager;
    private RecyclerView.Adapter                mWrappedAdapter;
    private LinearLayoutManager linearLayoutManager;

    DecorationTaskCounter decorationTaskCounter;
    DecorationTaskToolsViewModel decorationTaskToolsViewModel;
    /**
     * One instance for the fragment's life: requestTaskTools clears it instead of replacing it
     * because the adapter keeps this reference.
     */
    ArrayList<DecorationTaskCategory> decorationTaskCategories = new ArrayList<>();

    /**
     * Current tab: 1 for unfinished, 2 for finished; the fragment starts on the unfinished tab.
     */
    int taskStatus = 1;
    /**
     * Allows one status update at a time: set on a check click and cleared when statusDoneSubject
     * emits.
     */
    boolean isSetDecorationStatus;
    private final static String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    public static DecorationTaskToolsFragment getInstance() {
        DecorationTaskToolsFragment fragment = new DecorationTaskToolsFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fra_decoration_task_tools;
    }

    /**
     * While an update is pending, further check clicks are ignored.
     */
    View.OnClickListener onCheckTaskListener = view -> {
        if(isSetDecorationStatus){
            return;
        }
        isSetDecorationStatus = true;

        DecorationTask decorationTask = (DecorationTask) view.getTag(R.id.position);
        // The status flips between the two values: 2 becomes 1 and any other value becomes 2. The
        // local variable shadows the tab field and does not switch tabs.
        int taskStatus = decorationTask.task_status == 2 ? 1 : 2;

        decorationTaskToolsViewModel.updateTaskStatus(decorationTask, taskStatus);
    };

    View.OnClickListener onChildClickListener = view -> {
        DecorationTask decorationTask = (DecorationTask) view.getTag(R.id.position);
        // Opens the task screen with an existing task for editing; its result is handled under
        // REQUEST_CODE_EDIT_TASK in handleOnActivityResult.
        RouterBase.toCreateDesignerTask(getActivity().getClass().getSimpleName(), decorationTask, getActivity(), REQUEST_CODE_EDIT_TASK);
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        decorationTaskToolsAdapter = new DecorationTaskToolsAdapter(decorationTaskCategories, onChildClickListener, onCheckTaskListener);

        // Restores the expand state stored by onSaveInstanceState under the same key; it is null
        // on first creation.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.a(this);
        mWrappedAdapter = mRecyclerViewExpandableItemManager.a(decorationTaskToolsAdapter);
        mRecyclerViewExpandableItemManager.a(true);

        // The recycler view gets the adapter returned by the manager rather than
        // decorationTaskToolsAdapter itself.
        recyclerView.setAdapter(mWrappedAdapter);
        recyclerView.setHasFixedSize(false);

        mRecyclerViewExpandableItemManager.a(recyclerView);

        // The view model must exist before requestTaskTools, which calls cancelRequests and
        // requestTasks on it.
        bindViewModel();
        requestTaskTools(taskStatus);
    }

    private void bindViewModel(){
        // Errors passed to reportError go to errorSubject, whose subscriber below shows the retry
        // state.
        decorationTaskToolsViewModel = new DecorationTaskToolsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // Each emission pairs a response with the status it was requested for, which the check
        // below compares with the current tab.
        decorationTaskToolsViewModel.taskListSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // ignore responses for a tab that is no longer selected
                    if (pair.second != taskStatus) {
                        return;
                    }
                    loadAnimationView.b();
                    // An empty result shows an empty-state message chosen by the current tab
                    // instead of list rows.
                    if (pair.first.data.list.size() == 0) {
                        loadAnimationView.a(2131689584, taskStatus == 2 ? "你还没有已完成的任务" : "你已完成了全部任务");
                    } else {
                        // Appends to a list that requestTaskTools has just cleared, so rows from
                        // an earlier response are not repeated.
                        decorationTaskCategories.addAll(pair.first.data.list);
                        decorationTaskToolsAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.withErrorHandler(e -> decorationTaskToolsViewModel.reportError(e, decorationTaskToolsViewModel.errorSubject))));

        // throttleFirst passes the first count in each 1000 ms window and drops the rest; the DROP
        // strategy also discards counts the main thread cannot take yet. The latest counter is
        // kept in decorationTaskCounter and written to the tab labels.
        decorationTaskToolsViewModel.taskCounterSubject
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .a(AndroidSchedulers.mainThread())
                .a(bindToLifecycle())
                .a(new SafeConsumer<>(model -> setTaskCount(decorationTaskCounter = model.data),
                        SafeConsumer.withErrorHandler(e -> decorationTaskToolsViewModel.reportError(e, decorationTaskToolsViewModel.errorSubject))));

        decorationTaskToolsViewModel.statusChangeSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // After the update succeeds, the same task object in the list gets the flipped
                    // status, using the same rule as the check listener, so the row redraws at
                    // once.
                    pair.second.task_status = pair.second.task_status == 2 ? 1 : 2;
                    decorationTaskToolsAdapter.notifyDataSetChanged();

                    recyclerView.postDelayed(new TaskStatusToggler(this, pair), 1000);
                }, SafeConsumer.withErrorHandler(e -> decorationTaskToolsViewModel.reportError(e, decorationTaskToolsViewModel.errorSubject))));

        // On any error, the handler passed with the load-failed text reloads whichever tab is
        // current at the moment it runs.
        decorationTaskToolsViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadAnimationView.a(getString(R.string.text_load_failed_retry), view -> requestTaskTools(taskStatus)));

        decorationTaskToolsViewModel.statusDoneSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(model -> isSetDecorationStatus = false);
    }

    @OnClick({R.id.tvSubmit, R.id.tvUnComplete, R.id.tvComplete, R.id.back})
    public void onClick(View view) {
        // A tab click reloads only when it switches tabs; clicking the tab already shown does
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.tvSubmit:
                // A null task opens the screen in create mode; the new task comes back under
                // REQUEST_CODE_ADD_TASK.
                RouterBase.toCreateDesignerTask(getActivity().getClass().getSimpleName(), (DecorationTask) null, (Activity)getActivity(), REQUEST_CODE_ADD_TASK);
                break;
            case R.id.tvComplete:
                if(taskStatus != 2) {
                    taskStatus = 2;
                    requestTaskTools(taskStatus);
                }
                break;
            case R.id.tvUnComplete:
                if(taskStatus != 1) {
                    taskStatus = 1;
                    requestTaskTools(taskStatus);
                }
                break;
        }
    }

    // Inserts a new group for the task's category, keeping groups ordered by id; returns its position
    private int createCategoryGroup(DecorationTask decorationTask){
        // Assumes the list is already sorted by id. Example: ids [1, 3, 5] and category 4 stops at
        // index 2 and inserts there; category 6 finds no larger id, so it is appended and 3 is
        // returned.
        int groupPosition = -1;
        for (int i = 0; i < decorationTaskCategories.size(); i++) {
            if(decorationTaskCategories.get(i).id > decorationTask.category_id){
                groupPosition = i;
                break;
            }
        }

        DecorationTaskCategory category = new DecorationTaskCategory();
        category.id = decorationTask.category_id;
        category.name = decorationTask.category_name;
        category.tasks.add(decorationTask);
        if(groupPosition >= 0){
            decorationTaskCategories.add(groupPosition, category);
        } else{
            decorationTaskCategories.add(category);
            groupPosition = decorationTaskCategories.size() - 1;
        }
        return groupPosition;
    }

    /**
     * The adapter can be null after onDestroyView, but the counts are always requested again, and
     * an empty list switches to the empty-state message.
     */
    final void notifyListAndCount(){
        if(decorationTaskToolsAdapter != null){
            decorationTaskToolsAdapter.notifyDataSetChanged();
        }
        decorationTaskToolsViewModel.getDecorationCount();
        if(decorationTaskCategories.size() == 0){
            loadAnimationView.a(2131689584, taskStatus == 2 ? "你还没有已完成的任务" : "你已完成了全部任务");
        }
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_ADD_TASK && resultCode == Activity.RESULT_OK){
            // A new task is inserted only while the unfinished tab is shown; on the other tab the
            // list is left alone.
            if(taskStatus != 1) {
                return;
            }
            DecorationTask decorationTask = data.getParcelableExtra(PARAMS_DECORATION_TASK_INFO);

            boolean notFound = true;
            int groupPosition = -1;
            // The loop does not stop at a match, so if several groups share the category id, each
            // gets the task and groupPosition ends at the last one.
            for (int i = 0; i < decorationTaskCategories.size(); i++) {
                DecorationTaskCategory category = decorationTaskCategories.get(i);
                if(category.id == decorationTask.category_id){
                    // The new task goes to the top of its group, and the group is marked expanded
                    // so scrollToExpandPosition counts its children.
                    category.tasks.add(0, decorationTask);
                    category.expand = true;

                    notFound = false;
                    groupPosition = i;
                }
            }

            if(notFound){
                groupPosition = createCategoryGroup(decorationTask);
            }
            notifyListAndCount();
            mRecyclerViewExpandableItemManager.b(groupPosition);
            // Scrolls so the group holding the new task is at the top.
            scrollToExpandPosition(groupPosition);

        } else if(requestCode == REQUEST_CODE_EDIT_TASK && resultCode == Activity.RESULT_OK){
            DecorationTask decorationTask = data.getParcelableExtra(PARAMS_DECORATION_TASK_INFO);

            // locate the edited task and the group of its (possibly changed) category
            int groupFound = -1, childFound = -1, groupInsertTo = -1;
            // Every group is scanned without stopping; if a task id appears more than once, the
            // last match wins.
            for (int i = 0; i < decorationTaskCategories.size(); i++) {
                DecorationTaskCategory category = decorationTaskCategories.get(i);
                for (int j = 0; j < category.tasks.size(); j++) {
                    DecorationTask task = category.tasks.get(j);

                    if(task.task_id == decorationTask.task_id){
                        groupFound = i;
                        childFound = j;
                    }
                }
                if(category.id == decorationTask.category_id){
                    groupInsertTo = i;
                }
            }
            // When the edited task is not in the list, nothing moves, but the counts are still
            // refreshed below.
            if(childFound >= 0){
                // Same category: the task is replaced at its old index. Example: three tasks with
                // index 2 edited leaves two after removal; 2 >= 2, so it is appended and keeps its
                // last place.
                if(groupFound == groupInsertTo){
                    DecorationTaskCategory category = decorationTaskCategories.get(groupFound);
                    category.tasks.remove(childFound);
                    if(childFound >= category.tasks.size()){
                        category.tasks.add(decorationTask);
                    } else{
                        category.tasks.add(childFound, decorationTask);
                    }
                } else{
                    // Category changed: the task leaves its old group, which stays even if now
                    // empty, and goes to the top of the new group or into a newly created one.
                    decorationTaskCategories.get(groupFound).tasks.remove(childFound);
                    if(groupInsertTo >= 0){
                        decorationTaskCategories.get(groupInsertTo).tasks.add(0, decorationTask);
                    } else{
                        groupInsertTo = createCategoryGroup(decorationTask);
                    }
                }
            }
            notifyListAndCount();
            // Scrolls only when the task landed in a different group; this includes an edited task
            // not found in the list whose category group is shown.
            if(groupInsertTo >= 0 && groupInsertTo != groupFound) {
                mRecyclerViewExpandableItemManager.b(groupInsertTo);
                scrollToExpandPosition(groupInsertTo);
            }

        } else if(requestCode == REQUEST_CODE_EDIT_TASK && resultCode == RESULT_DELETE_TASK){
            DecorationTask decorationTask = data.getParcelableExtra(PARAMS_DECORATION_TASK_INFO);

            // Only groups with the deleted task's category are searched; the task is removed by id
            // and an emptied group is left in place.
            Stream.of(decorationTaskCategories)
                    .filter((Predicate<DecorationTaskCategory>) category -> category.id == decorationTask.category_id)
                    .forEach(category -> {
                        int childFound = -1;

                        for (int i = 0; i < category.tasks.size(); i++) {
                            DecorationTask task = category.tasks.get(i);

                            if(task.task_id == decorationTask.task_id){
                                childFound = i;
                            }
                        }
                        if(childFound >= 0){
                            category.tasks.remove(childFound);
                        }
                    });
            notifyListAndCount();
        }
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only expansions made by the user scroll; others leave the position as it is.
        if (fromUser) {
            scrollToExpandPosition(groupPosition);
        }
    }

    // Converts a group position into its flat adapter position, counting children of expanded groups above it
    private void scrollToExpandPosition(int groupPosition) {
        // Example: groups A (expanded, 3 tasks), B (collapsed), C; for C the count is 1 + 3 + 1 =
        // 5. A position outside the list counts every group and gives the end of the list.
        int childPosition = 0;
        for (int i = 0; i < decorationTaskCategories.size() && i != groupPosition; i++) {
            childPosition += 1;
            if (decorationTaskCategories.get(i).expand) {
                childPosition += decorationTaskCategories.get(i).tasks.size();
            }
        }
        // An offset of 0 puts the group's header at the top of the view.
        linearLayoutManager.scrollToPositionWithOffset(childPosition, 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mRecyclerViewExpandableItemManager != null) {
            // Stored under the key that onViewCreated reads back when the view is recreated.
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.b());
        }
    }

    private void requestTaskTools(int taskStatus) {
        // Earlier requests are cancelled, and the tab check in the taskListSubject subscriber
        // drops any reply that still arrives for another tab.
        decorationTaskToolsViewModel.cancelRequests();
        // Cleared and redrawn first, so the previous tab's rows disappear while the new request
        // loads.
        decorationTaskCategories.clear();
        decorationTaskToolsAdapter.notifyDataSetChanged();

        loadAnimationView.e();

        // The selected state marks which tab is active.
        tvComplete.setSelected(taskStatus == 2);
        tvUnComplete.setSelected(taskStatus == 1);

        decorationTaskToolsViewModel.requestTasks(taskStatus);
    }

    private void setTaskCount(DecorationTaskCounter decorationTaskCounter){
        // Labels show the finished and unfinished counts from the latest counter.
        tvComplete.setText("已完成 （"+ decorationTaskCounter.done+"）");
        tvUnComplete.setText("任务 （"+decorationTaskCounter.undone+"）");
    }

    @Override
    public void onDestroyView() {
        // The manager is released first, then the recycler view's adapter is detached, then the
        // wrapped adapter chain is released, so no view keeps the fragment's adapter after the
        // view is gone.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.d();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        decorationTaskToolsAdapter = null;
        linearLayoutManager = null;
        super.onDestroyView();
    }
}
