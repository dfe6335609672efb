/*
 * Shows one task list as expandable groups of tasks in a RecyclerView with sticky group headers,
 * drag on long press, swipe support and a collapsible header for broadcasts and a cost summary.
 * onViewCreated binds the views, builds the adapter chain and the ViewModel observers, then asks
 * for the task heads. The selected head sets taskListId and calls requestTaskTools, which clears
 * dataProvider and fetches the task info that setDecorationInfo loads. Edits change dataProvider
 * in place and saveData persists them on a single-thread executor. Results from the create, detail
 * and bookkeeping screens come back through handleOnActivityResult.
 */
package com.lorroro.m.decorationTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.entity.DecorationBroadcast;
import com.entity.DecorationFinishPrompt;
import com.entity.DecorationTaskGroup;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskInfo;
import com.entity.DecorationTaskItem;
import com.entity.DecorationTopSummary;
import com.entity.FromAnalysisInfo;
import com.entity.ShareInfoWithAna;
import com.entity.TaskHead;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.alvolia.commonui.widget.Adapter;
import com.alvolia.commonui.widget.AutoScrollView;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskDataProvider;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersTouchListener;
import com.lorroro.m.decorationTask.viewHolder.DecorationBroadcastItemView;
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel;
import com.lorroro.m.event.DecorationEvent;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.DecorationStartViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import recyclerview.wrapper.AdapterWrappers;

/**
 * Acts as the expandable item manager's expand and collapse listener, so a group header is redrawn
 * whenever its group opens or closes.
 */
public class DecorationTaskToolsFragment extends BaseLifeCycleSupportFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener {

    /**
     * Intent extra key for the DecorationTaskItem that handleOnActivityResult reads back after a
     * task is created or edited.
     */
    public static final String PARAMS_DECORATION_TASK_INFO = "decorationTaskInfo";

     /**
      * Request code for the bookkeeping screen; an OK result reloads the whole list, but only
      * while the list is editable.
      */
     public static final int REQUEST_FROM_DECORATION_LIST = 20;

    /**
     * REQUEST_CODE_ADD_TASK has the same value as the literal 1 passed to
     * openCreateDecorationTask; besides RESULT_OK it also accepts result code 101, whose extras
     * give a group and child position to scroll to.
     */
    public static final int REQUEST_CODE_ADD_TASK = 1;
    public static final int REQUEST_CODE_EDIT_TASK = 2;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decoration_task_tools_new;
    }

    /**
     * Both come from the arguments set in getInstance; fromWhere is handed to the adapter and
     * shareId is sent with every getTaskHeadList call.
     */
    private String fromWhere;
    private String shareId;

    /**
     * Bundle key for the expandable manager's state; onSaveInstanceState writes it and
     * initView(Bundle) reads it back.
     */
    private final static String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * View references bound in initView(View); recyclerView is set to null again in onDestroyView.
     */
    RecyclerView recyclerView;
    HHZLoadingView loadAnimationView;
    ImageView ivDiary;

    AppBarLayout headLayout;
    FrameLayout flMain;
    ConstraintLayout costLayout;

    FloatingActionButton btnCreate;
    FrameLayout flTitleView;

    /**
     * Cached group names passed to the create and detail screens; a response replaces it only when
     * it is non-empty, so an empty response keeps the earlier names, and once it has names the
     * create and child clicks skip the fetch.
     */
    private ArrayList<DecorationTaskGroupName> groupNameList = new ArrayList<>();
    /**
     * Holds the groups and tasks that the adapter draws; this fragment changes it directly and
     * then notifies the adapter.
     */
    private DecorationTaskDataProvider dataProvider = new DecorationTaskDataProvider();
    private LinearLayoutManager linearLayoutManager;


    /**
     * Set in setDecorationInfo from whether the selected head's list is the user's current list;
     * it gates editing, saving, bookkeeping and summary refreshes.
     */
    private boolean canEditable;

    /**
     * Callback stored by dialogOkListener and run when taskItem emits a result; cleared in
     * onDestroyView.
     */
    private Function0<Unit> successListener = null;

    /**
     * True while a check toggle waits on its 300 ms follow-up, so a second tap on any task is
     * ignored until that runnable resets it.
     */
    private boolean isSetDecorationStatus;


    /**
     * The expandable, drag, swipe and touch guard managers wrap one adapter between them and are
     * all released in onDestroyView.
     */
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private DecorationTaskToolsAdapter decorationTaskToolsAdapter;

    /**
     * Auto-scrolling broadcast strip; resumed in onResume and paused in onStop and onDestroyView.
     */
    AutoScrollView broadcastLayout;
    TextView tvTitle, tvCompleteNum, tvDesc, tvSpend, tvBookkeeping;
    private DecorationTaskToolViewModel decorationTaskToolsViewModel;
    /**
     * Last broadcast summary pair with at least one non-null half; the more menu reads its
     * skill_link from the first half.
     */
    private Pair<DecorationBroadcast, DecorationTopSummary> basicInfo;
    /**
     * Set by revertData so that the next onResume saves with a summary refresh instead of only
     * refreshing the summary.
     */
    private boolean needSaveData;
    /**
     * Head of the list on screen; setDecorationInfo reads its task_list_id without a null check,
     * so a head must be selected before task info arrives.
     */
    private TaskHead currentTaskHead;
    private List<TaskHead> taskHeadList=new ArrayList<>();
    /**
     * Starts as null, so the first getTaskHeadList call goes out without a list id; later it comes
     * from the selected head or the loaded task info.
     */
    private String taskListId=null;
    FrameLayout flLayout;
    RelativeLayout container;
    private DecorationStartViewModel decorationStartViewModel;

    /**
     * Argument keys match the ones read in onCreate.
     */
    public static DecorationTaskToolsFragment getInstance(String shareId,String fromWhere) {
        Bundle bundle = new Bundle();
        bundle.putString("fromWhere", fromWhere);
        bundle.putString("shareId", shareId);
        DecorationTaskToolsFragment fragment = new DecorationTaskToolsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration;
    private StickyRecyclerHeadersTouchListener stickyRecyclerHeadersTouchListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, for example when the fragment is built without getInstance, fromWhere
        // and shareId stay null.
        if (getArguments() != null) {
            fromWhere = getArguments().getString("fromWhere");
            shareId = getArguments().getString("shareId");
        }
    }

    /**
     * A single-thread executor runs saves one at a time, in the order they were submitted; the
     * same runnable is reused, so a queued run reads whatever refreshSummary was set last.
     */
    private SaveRunnable saveRunnable = new SaveRunnable();
    private ExecutorService saveThread = Executors.newSingleThreadExecutor();

    /**
     * Asks dataProvider for an upload payload and, when there is one, sends it with its list id,
     * groups and version; a null payload means nothing is sent.
     */
    private class SaveRunnable implements Runnable {
        public boolean refreshSummary = false;

        public void setRefreshSummary(boolean refreshSummary) {
            this.refreshSummary = refreshSummary;
        }

        @Override
        public void run() {
            DecorationTaskInfo.UploadDecorationInfo uploadInfo = dataProvider.buildUploadInfoAndSave(getContext());
            if (uploadInfo != null) {
                decorationTaskToolsViewModel.saveTaskList(uploadInfo.task_list_id, uploadInfo.group_list, uploadInfo.version, refreshSummary);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView shuts down and clears the executor, so when the view is created again a
        // fresh executor and runnable are made here.
        if (saveThread == null) {
            saveThread = Executors.newSingleThreadExecutor();
            saveRunnable = new SaveRunnable();
        }
        // Registered here and unregistered in onDestroyView, so revertData only gets events while
        // the view exists.
        EventBus.getDefault().register(this);
        // The views must be bound first, because initView(Bundle) uses recyclerView, tvTitle and
        // the header views.
        initView(view);
        initClick(view);
        initView(savedInstanceState);
        // bindViewModel creates decorationTaskToolsViewModel, so it has to run before the
        // getTaskHeadList call below.
        bindViewModel();
        decorationTaskToolsViewModel.getTaskHeadList(shareId,taskListId);

    }

    /**
     * All four buttons lead to the switch in onClick.
     */
    private void initClick(View view) {
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.btnCreate).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivDiary).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivMore).setOnClickListener(this::onClick);
    }

    private void initView(View view){
        recyclerView = view.findViewById(R.id.recycler_view);
        loadAnimationView = view.findViewById(R.id.loadAnimationView);
        container = view.findViewById(R.id.container);
        btnCreate = view.findViewById(R.id.btnCreate);
        tvTitle = view.findViewById(R.id.tvTitle);
        flTitleView = view.findViewById(R.id.flTitle);
        ivDiary = view.findViewById(R.id.ivDiary);
        headLayout = view.findViewById(R.id.headLayout);
        costLayout = view.findViewById(R.id.costLayout);
        flMain = view.findViewById(R.id.flMain);
        broadcastLayout = view.findViewById(R.id.broadcastLayout);
        tvCompleteNum = view.findViewById(R.id.tvCompleteNum);
        tvDesc = view.findViewById(R.id.tvDesc);
        tvSpend = view.findViewById(R.id.tvSpend);
        tvBookkeeping = view.findViewById(R.id.tvBookkeeping);
        flLayout = view.findViewById(R.id.flLayout);
    }

    /**
     * Gives a group's group_id as text or a task's task_id, and "-1" for null or any other type; a
     * group with group_id 7 gives "7".
     */
    public String getDataId(Object rawData) {
        if (rawData == null) {
            return "-1";
        }
        if (rawData instanceof DecorationTaskGroup) {
            return String.valueOf(((DecorationTaskGroup) rawData).group_id);
        }
        if (rawData instanceof DecorationTaskItem) {
            return ((DecorationTaskItem) rawData).task_id;
        }
        return "-1";
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // Both ViewModels are scoped to this fragment through ViewModelProvider(this).
        decorationTaskToolsViewModel = new ViewModelProvider(this).get(DecorationTaskToolViewModel.class);
        decorationStartViewModel= new ViewModelProvider(this).get(DecorationStartViewModel.class);
        // Result of the "create my list" menu action: stores the new list id on the current user,
        // then reloads the heads for that id.
        decorationStartViewModel.decorationTaskLiveData.observe(getViewLifecycleOwner(),result->{
            HHZAccountKitKt.currentUserInfo().task_list_id=result.getTask_list_id();
            decorationTaskToolsViewModel.getTaskHeadList(shareId,result.getTask_list_id());
        });

        // Updates only the cost texts; it leaves the header's visibility unchanged.
        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.topSummary, getViewLifecycleOwner(),
                result -> {
                    tvDesc.setText(result.data.tips);
                    tvSpend.setText("￥" + result.data.bill_total_amount);
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postError(it);
            return null;
        });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.stringResult, getViewLifecycleOwner(),
                result -> {
                    // Refetches the top summary only for an editable list, and only when the
                    // second value of the pair is true.
                    if (canEditable) {
                        if(result.second) {
                            decorationTaskToolsViewModel.getDecorationTopSummary(taskListId);
                        }
                    }
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postError(it);
            return null;
        });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.broadcastSummary, getViewLifecycleOwner(),
                result -> {
                    // The header appears only when the code is 1 and at least one half of the pair
                    // is present; otherwise it is hidden.
                    if (result.code == 1 && (result.data.first != null || result.data.second != null)) {
                        basicInfo = result.data;
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) broadcastLayout.getLayoutParams();

                        // With broadcasts the strip scrolls away with the app bar; without them it
                        // is gone and pinned with NO_SCROLL.
                        if (result.data.first != null && result.data.first.broadcast_list != null && result.data.first.broadcast_list.size() > 0) {
                            broadcastLayout.setVisibility(View.VISIBLE);
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                            broadcastLayout.setData(new Adapter<DecorationBroadcast.Broadcast, DecorationBroadcastItemView>() {
                                @NotNull
                                @Override
                                public DecorationBroadcastItemView createItem() {
                                    return new DecorationBroadcastItemView(getContext());
                                }
                            }, result.data.first.broadcast_list);
                        } else {
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                            broadcastLayout.setVisibility(View.GONE);
                        }

                        // The cost block follows the second half on its own, so broadcasts can
                        // show without costs and costs without broadcasts.
                        if (result.data.second != null) {
                            costLayout.setVisibility(View.VISIBLE);
                            tvDesc.setText(result.data.second.tips);
                            tvSpend.setText("￥" + result.data.second.bill_total_amount);
                        } else {
                            costLayout.setVisibility(View.GONE);
                        }
                        showHeadLayout(true);
                        return null;
                    }
                    showHeadLayout(false);
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postErrorTo(it, decorationTaskToolsViewModel.summaryError);
            return null;
        });

        // Any summary failure simply hides the header.
        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.summaryError, getViewLifecycleOwner(),
                it -> {
                    showHeadLayout(false);
                    return null;
                });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.taskInfo, getViewLifecycleOwner(),
                it -> {
                    DecorationTaskInfo taskInfo = it.data;
                    setDecorationInfo(taskInfo);
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postErrorTo(it, decorationTaskToolsViewModel.itemError);
            return null;
        });

        // A task info failure hides the create button and shows an error whose retry runs
        // requestTaskTools again.
        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.itemError, getViewLifecycleOwner(),
                it -> {
                    btnCreate.setVisibility(View.GONE);

                    loadAnimationView.showError(getString(R.string.error_msg), view -> {
                        requestTaskTools();
                    });
                    return null;
                });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.groupNameWithItem, getViewLifecycleOwner(),
                it -> {
                    // Reached through the child-click path when no names were cached; after the
                    // fetch it opens the detail screen for the paired item.
                    if (it.first.data != null && it.first.data.size() > 0) {
                        groupNameList.clear();
                        groupNameList.addAll(it.first.data);
                    }
                    RouteNavigator.toDecorationTaskDetail(getActivity(), canEditable, "decoTaskList", dataProvider.getTaskListId(), it.second, groupNameList, REQUEST_CODE_EDIT_TASK, null);
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postError(it);
            return null;
        });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.taskItem, getViewLifecycleOwner(),
                it -> {
                    // Runs the callback that the last finish-prompt dialog stored, if any.
                    if (successListener != null)
                        successListener.invoke();
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postError(it);
            return null;
        });


        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.groupNames, getViewLifecycleOwner(),
                it -> {
                    // Reached through the create path when no names were cached; after the fetch
                    // it opens the create screen with request code 1.
                    if (it.data != null && it.data.size() > 0) {
                        groupNameList.clear();
                        groupNameList.addAll(it.data);
                    }
                    RouteNavigator.openCreateDecorationTask("decoTaskList", getActivity(), groupNameList, dataProvider.getTaskListId(), 1);
                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postErrorTo(it, decorationTaskToolsViewModel.groupError);
            return null;
        });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.groupError, getViewLifecycleOwner(),
                it -> {
                    ToastUtil.showToastText(getContext(), getString(R.string.error_msg));
                    return null;
                });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.taskHeads, getViewLifecycleOwner(),
                result -> {

                    // The list is cleared before the checks, so a response with extend set or with
                    // no data leaves it empty and loads no tasks.
                    taskHeadList.clear();

                    if (result.extend != null) return null;
                    if (result.data != null && result.data.size() > 0) {
                        taskHeadList.addAll(result.data);
                    }else {
                        return null;
                    }

                    // The owner's head writes its id to the user info. Every head flagged selected
                    // triggers a load, so with several selected heads the last one sets
                    // taskListId.
                    for (TaskHead taskHead : taskHeadList) {
                        if (taskHead.is_owner==1) {
                            HHZAccountKitKt.currentUserInfo().task_list_id=taskHead.task_list_id;
                        }

                        if (taskHead.selected==1) {
                            currentTaskHead = taskHead;
                            // Saves the selected list id under KEY_TASK_LIST_ID; setDecorationInfo
                            // writes the same key again after loading.
                            SpUtils.putString(getContext(), AppConstants.KEY_TASK_LIST_ID,currentTaskHead.task_list_id);
                            tvTitle.setText(currentTaskHead.title);
                            taskListId = currentTaskHead.task_list_id;
                            requestTaskTools();
                        }
                    }


                    return null;
                }).onError(it -> {
            decorationTaskToolsViewModel.postErrorTo(it, decorationTaskToolsViewModel.taskError);
            return null;
        });

        HhzBizExtKt.observeSafely(decorationTaskToolsViewModel.taskError, getViewLifecycleOwner(),
                it -> {
                    // The retry asks for the heads again with the current taskListId.
                    loadAnimationView.showError(getString(R.string.error_msg), view -> {
                        decorationTaskToolsViewModel.getTaskHeadList(shareId,taskListId);
                    });
                    return null;
                });
    }

    // 请求任务栏
    private void requestTaskTools() {

        // Clears the old list and redraws before loading, so the previous list's rows don't stay
        // on screen while the new one loads.
        dataProvider.clear();
        headLayout.setExpanded(true);
        decorationTaskToolsAdapter.notifyDataSetChanged();

        loadAnimationView.showLoading();
        decorationTaskToolsViewModel.getDecorationInfo(taskListId);
        // The header stays hidden until broadcastSummary brings something to show; the second
        // argument says whether this list is the user's own.
        showHeadLayout(false);
        decorationTaskToolsViewModel.getDecorationBasicInfo(taskListId,TaskListChecker.isCurrentTaskList(taskListId));
    }

    /**
     * Builds the RecyclerView stack and restores which groups were expanded from the saved state,
     * if there is any.
     */
    private void initView(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getActivity());

        Parcelable eimSavedState = null;
        if (savedInstanceState != null) {
            eimSavedState = savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER);
        }

        // Setup expandable feature and RecyclerView
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        // touch guard manager
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Stops vertical scrolling while item animations run, so touches can't start drags or
        // swipes on rows that are still moving.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press, not on a plain move.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);

        // swipe manager
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        //adapter
        decorationTaskToolsAdapter = new DecorationTaskToolsAdapter(mRecyclerViewExpandableItemManager, fromWhere, dataProvider, eventListener, onChildClickListener, onCheckTaskListener, linkListener);
        // The expandable adapter is wrapped innermost, then the drag wrapper, then the swipe
        // wrapper; the RecyclerView gets the outermost wrapper.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(decorationTaskToolsAdapter);
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mWrappedAdapter);      // wrap for dragging
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);      // wrap for swiping

        final SimpleItemAnimator animator = new SwipeDismissItemAnimator();

        // With change animations off, a changed item is rebound in place without a cross-fade.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // Attached in the order touch guard, swipe, drag, expandable.
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
        mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);

        // Must run after the adapter exists, because the sticky header decoration is built from
        // it.
        initTouchListener();
        // title clicks are consumed without any action
        tvTitle.setOnClickListener(v -> {
        });

        // Both stay hidden until task info loads; setDecorationInfo shows the diary icon and
        // editableChanged shows the create button for editable lists.
        btnCreate.setVisibility(View.GONE);
        ivDiary.setVisibility(View.GONE);
        // Shows done over total, for example 3 of 10 finished tasks gives "3/10".
        dataProvider.setItemChangedListener((total, done) -> {
            tvCompleteNum.setText(done + "/" + total);
        });
        showHeadLayout(false);


        // 记一笔
        tvBookkeeping.setOnClickListener(v->{
            // Read-only lists ignore the tap; editable ones open bookkeeping with
            // REQUEST_FROM_DECORATION_LIST, so an OK result reloads the list.
            if (canEditable) {
                RouteNavigator.openKeepAccountWithBill(getActivity(),"decoTaskList",null,REQUEST_FROM_DECORATION_LIST);
            }
        });
    }

    /**
     * Removes any earlier decoration and touch listener first, so calling it again does not stack
     * duplicates on the RecyclerView.
     */
    private void initTouchListener() {
        if (stickyRecyclerHeadersDecoration != null) {
            stickyRecyclerHeadersDecoration.invalidateHeaders();
            recyclerView.removeItemDecoration(stickyRecyclerHeadersDecoration);
        }

        if (stickyRecyclerHeadersTouchListener != null) {
            recyclerView.removeOnItemTouchListener(stickyRecyclerHeadersTouchListener);
        }


        stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(decorationTaskToolsAdapter);
        stickyRecyclerHeadersTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, stickyRecyclerHeadersDecoration);

        stickyRecyclerHeadersTouchListener.setAdapter(decorationTaskToolsAdapter);
        // Reads the group position and expanded flag from the header view's tags. A collapse
        // scrolls the group to the top, an expand does not; either way dataProvider stores the new
        // state.
        stickyRecyclerHeadersTouchListener.setOnHeaderClickListener((headerView, headerPosition, headerId) -> {
            int groupPosition = (int) headerView.getTag(R.id.tag_position);
            boolean is_expand = (boolean) headerView.getTag(R.id.tag_item);
            if (is_expand) {
                mRecyclerViewExpandableItemManager.collapseGroup(groupPosition);
                scrollToExpandPosition(groupPosition);
            } else {
                mRecyclerViewExpandableItemManager.expandGroup(groupPosition);
            }
            dataProvider.setGroupExpanded(groupPosition, !is_expand);
        });

        recyclerView.addItemDecoration(stickyRecyclerHeadersDecoration);
        recyclerView.addOnItemTouchListener(stickyRecyclerHeadersTouchListener);
        // The adapter gets the decoration so it can refresh sticky headers through
        // refreshGroupHeader.
        decorationTaskToolsAdapter.setHeaderDecoration(stickyRecyclerHeadersDecoration);
    }

    /**
     * The create button appears only for editable lists, because showCreateBtn checks canEditable;
     * the adapter's interactions follow the same flag.
     */
    private void editableChanged() {

        showCreateBtn( true);
        decorationTaskToolsAdapter.setInteractionEnabled(canEditable);
    }

    /**
     * Switches the shown list: marks only the tapped head as selected and, when the id differs,
     * first saves the current list's edits on the calling thread if it is the user's own, then
     * loads the new one.
     */
    private TextView.OnClickListener changeDecorationTaskListener = view -> {
        TaskHead taskHead = (TaskHead) view.getTag(R.id.tag_item);
        for (TaskHead head : taskHeadList) {
            head.selected = TextUtils.equals(taskHead.task_list_id, head.task_list_id) ? 1 : 0;
        }
        currentTaskHead = taskHead;


        // Tapping the head that is already shown only refreshes the selection flags.
        if (!TextUtils.equals(taskListId, taskHead.task_list_id)) {
            if (TaskListChecker.isCurrentTaskList(taskListId)) {
                DecorationTaskInfo.UploadDecorationInfo uploadDecorationInfo = dataProvider.buildUploadInfoAndSave(getContext());
                if (uploadDecorationInfo != null) {
                    decorationTaskToolsViewModel.saveTaskList(uploadDecorationInfo.task_list_id, uploadDecorationInfo.group_list, uploadDecorationInfo.version, false);
                }
            }

            tvTitle.setText(currentTaskHead.title);
            taskListId = currentTaskHead.task_list_id;
            requestTaskTools();
            btnCreate.setVisibility(View.GONE);
        }

    };

    /**
     * onGroupChanged has no action; a deletion saves with a summary refresh and redraws that
     * group's header.
     */
    private DecorationTaskToolsAdapter.EventListener eventListener = new DecorationTaskToolsAdapter.EventListener() {
        @Override
        public void onGroupChanged(int position) {

        }

        @Override
        public void onItemDeleted(int groupPosition, int childPosition) {
            // Skips the work when the fragment is no longer attached to an activity.
            if (getActivity() == null) return;
            saveData(true);
            decorationTaskToolsAdapter.notifyGroupChanged(groupPosition);

            ToastUtil.showToastText(getContext(), "删除成功，可在回收站中找回哦");


        }
    };



    /**
     * Adds the task at index 0 of every group with a matching group_id, marks that group expanded
     * and returns the last match; with no match it adds a new group at the end. For groups with
     * ids [5, 8], group 8 returns 1 and group 9 returns 2.
     */
    private int addNewData(DecorationTaskItem taskInfo){
        int groupPosition = -1;
        boolean hasGroup = false;
        for (int i = 0; i< dataProvider.getGroupCount(); i++) {
            DecorationTaskGroup group = dataProvider.getGroupItem(i).getData();
            if (group.group_id == taskInfo.getGroupId()) {
                hasGroup = true;
                groupPosition = i;
                dataProvider.addTask(taskInfo, groupPosition, 0);
                group.is_expand = 1;
            }
        }
        if (!hasGroup) {
            groupPosition = createCategoryGroup(taskInfo);
        }
        notifyListAndCount();
        decorationTaskToolsAdapter.notifyGroupChanged(groupPosition);
        return groupPosition;
    }

    /**
     * Routes results from bookkeeping (reload), create (insert, expand and scroll), create with
     * code 101 (scroll to an existing task) and edit (update or move the task).
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FROM_DECORATION_LIST && resultCode == Activity.RESULT_OK) {
            if (canEditable) {
                requestTaskTools();
            }
        } else if (requestCode == REQUEST_CODE_ADD_TASK && resultCode == Activity.RESULT_OK) {
            // A new task is inserted only while taskStatus is 0; the intent is expected to carry
            // the item under PARAMS_DECORATION_TASK_INFO.
            if (taskStatus == 0) {
                DecorationTaskItem taskInfo = (DecorationTaskItem) data.getParcelableExtra(PARAMS_DECORATION_TASK_INFO);
                int groupPosition = addNewData(taskInfo);
                mRecyclerViewExpandableItemManager.expandGroup(groupPosition);
                scrollToExpandPosition(groupPosition);

            }
        } else if (requestCode == REQUEST_CODE_ADD_TASK && resultCode == 101) {
            // Both extras default to -1, so a missing position skips the scroll.
            int groupPosition = data.getIntExtra("groupPosition", -1);
            int itemPosition = data.getIntExtra("childPosition", -1);
            if (groupPosition != -1 && itemPosition != -1) {
                scrollToTarget(groupPosition, itemPosition, true);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_TASK && resultCode == Activity.RESULT_OK) {
            // Finds the task's old position by task_id and its new group by comparing group ids as
            // text; the break leaves only the inner loop, so the outer loop keeps scanning for the
            // new group.
            DecorationTaskItem newTaskInfo = (DecorationTaskItem) data.getParcelableExtra(PARAMS_DECORATION_TASK_INFO);

            int oldGroupPosition = -1;
            int oldItemPosition = -1;
            int newGroupPosition = -1;
            for (int i = 0; i < dataProvider.getGroupCount(); i++) {
                for (int j = 0; j < dataProvider.getChildCount(i); j++) {
                    DecorationTaskItem taskInfo = dataProvider.getChildItem(i, j).getData();
                    if (TextUtils.equals(getDataId(taskInfo), newTaskInfo.task_id)) {
                        oldGroupPosition = i;
                        oldItemPosition = j;
                        break;
                    }
                }
                if (TextUtils.equals(getDataId(dataProvider.getGroupItem(i).getData()), String.valueOf(newTaskInfo.getGroupId()))) {
                    newGroupPosition = i;
                }
            }

            // A task found in its old group is updated in place; a group change removes it and
            // puts it at the top of the new group, or of a newly added last group.
            if (oldItemPosition >= 0) {
                if (oldGroupPosition == newGroupPosition) {
                    dataProvider.updateChild(oldGroupPosition, oldItemPosition, newTaskInfo);
                } else {
                    // 先删除
                    dataProvider.removeChildAt(oldGroupPosition, oldItemPosition);
                    // 再添加,如果没有组,就新建一个组,加到最后
                    if (newGroupPosition >= 0) {
                        dataProvider.addTaskToTop(newTaskInfo, newGroupPosition);
                    } else {
                        newGroupPosition = createCategoryGroup(newTaskInfo);
                    }
                }
            }

            notifyListAndCount();
            // When the task changed groups, the new group is expanded, marked expanded, scrolled
            // to, and both headers are redrawn.
            if (newGroupPosition >= 0 && newGroupPosition != oldGroupPosition) {
                mRecyclerViewExpandableItemManager.expandGroup(newGroupPosition);
                dataProvider.getGroupItem(newGroupPosition).getData().is_expand = 1;
                scrollToExpandPosition(newGroupPosition);
                decorationTaskToolsAdapter.notifyGroupChanged(newGroupPosition);
                decorationTaskToolsAdapter.notifyGroupChanged(oldGroupPosition);
            } else {
                decorationTaskToolsAdapter.notifyGroupChanged(newGroupPosition);
            }
        }
    }

    /**
     * Builds a group from the task's group id and name, adds it at the end, puts the task at its
     * top and returns its index, which is count − 1.
     */
    private int createCategoryGroup(DecorationTaskItem taskInfo) {
        DecorationTaskGroup group = new DecorationTaskGroup();
        group.group_id = taskInfo.getGroupId();
        group.group_name = taskInfo.getGroupName();
        dataProvider.addGroup(group);
        int groupPosition = dataProvider.getGroupCount() - 1;
        dataProvider.addTaskToTop(taskInfo, groupPosition);
        return groupPosition;
    }

    /**
     * Shows a down or up arrow at the title's end, and no arrow when there is exactly one head to
     * choose from.
     */
    private void setArrow(boolean shouldHide) {
        Drawable topDrawable = shouldHide ? getResources().getDrawable(R.mipmap.ic_gray_icon_down) : getResources().getDrawable(R.mipmap.ic_gray_icon_up);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, taskHeadList.size()==1?null:topDrawable, null);
    }


    /**
     * Passed to showAlert: sends the prompt choice with its group id and keeps the callback until
     * taskItem emits.
     */
    private Function4<String, String, String, Function0<Unit>, Unit> dialogOkListener = (cancelBtnText, okBtnText, groupId, successListener) -> {
        decorationTaskToolsViewModel.savePrompt(cancelBtnText, okBtnText, groupId);
        this.successListener = successListener;
        return Unit.INSTANCE;
    };

    /**
     * With headLayout false the app bar collapses with animation first; then the group's flat
     * adapter position is brought to the very top with offset 0.
     */
    private void scrollToExpandPosition(int groupPosition, boolean headLayout) {
        if (!headLayout) {
            this.headLayout.setExpanded(false, true);
        }
        final int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(
                RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition));

        recyclerView.scrollToPosition(flatPosition);
        linearLayoutManager.scrollToPositionWithOffset(flatPosition, 0);

    }

    /**
     * Default form: collapses the app bar before scrolling.
     */
    private void scrollToExpandPosition(int groupPosition) {
        scrollToExpandPosition(groupPosition, false);
    }

    /**
     * Default form: no highlight after scrolling.
     */
    private void scrollToTarget(int groupPosition, int itemPosition) {
        scrollToTarget(groupPosition, itemPosition, false);
    }


    /**
     * Expands the group, brings it to the top, waits 100 ms for layout, then places the child one
     * group-header height down so the sticky header doesn't cover it; if the group row isn't laid
     * out yet nothing more happens.
     */
    private void scrollToTarget(final int groupPosition, final int itemPosition, final boolean needAnimation) {
        mRecyclerViewExpandableItemManager.expandGroup(groupPosition);
        scrollToExpandPosition(groupPosition);
        dataProvider.setGroupExpanded(groupPosition, true);
        recyclerView.postDelayed(() -> {
            int groupFlatPosition =
                    mRecyclerViewExpandableItemManager.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition));
            int flatPosition =
                    mRecyclerViewExpandableItemManager.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, itemPosition));
            View groupViewItem = linearLayoutManager.findViewByPosition(groupFlatPosition);

            if (groupViewItem != null) {
                linearLayoutManager.scrollToPositionWithOffset(flatPosition, groupViewItem.getHeight());
                recyclerView.postDelayed(() -> {
                    if (needAnimation) {
                        // Another 100 ms later, with needAnimation set, the group and child are
                        // notified as changed, the child with a non-null payload.
                        mRecyclerViewExpandableItemManager.notifyGroupItemChanged(groupPosition);
                        mRecyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, itemPosition, new Object());
                    }
                }, 100);
            }
        }, 100);
    }

    /**
     * Picks the empty-state text: 1 shows the no-finished-tasks message, any other value the
     * all-finished one.
     */
    private int taskStatus = 0;

    /**
     * Redraws the whole list, then shows the empty view when there are no groups or ends the
     * loading state otherwise.
     */
    private void notifyListAndCount() {
        if (decorationTaskToolsAdapter  != null)
            decorationTaskToolsAdapter.notifyDataSetChanged();
        int count = dataProvider.getGroupCount();
        if (count == 0) {
            loadAnimationView.showEmpty(R.mipmap.empty_task_tools,taskStatus == 1 ? "你还没有已完成的任务" : "你已完成了全部任务");
        } else {
            loadAnimationView.loadingComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        broadcastLayout.resume();
        // A pending save from revertData runs once, with a summary refresh when editable;
        // otherwise an editable list just refetches its top summary.
        if (needSaveData) {
            needSaveData = false;
            saveData(canEditable);
        } else {
            if (canEditable) {
                decorationTaskToolsViewModel.getDecorationTopSummary(taskListId);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastLayout.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves every time the fragment pauses, without a summary refresh; saveData does nothing
        // for read-only lists.
        saveData(false);
    }

    @Override
    public void onDestroyView() {
        TextHolder.clearInstance();
        EventBus.getDefault().unregister(this);
        broadcastLayout.pause();
        // shutdown lets a save already queued finish but blocks new ones; saveData checks
        // isShutdown and null before submitting.
        saveThread.shutdown();
        saveThread = null;
        saveRunnable = null;
        successListener = null;
        if (stickyRecyclerHeadersDecoration != null) {
            stickyRecyclerHeadersDecoration.invalidateHeaders();
        }
        if (stickyRecyclerHeadersTouchListener != null) {
            recyclerView.removeOnItemTouchListener(stickyRecyclerHeadersTouchListener);
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        // The RecyclerView drops its adapter and animator before the wrapped adapters and the base
        // adapter are released.
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (mWrappedAdapter != null) {
            AdapterWrappers.releaseAdapter(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        if (decorationTaskToolsAdapter != null) {
            decorationTaskToolsAdapter.release();
            decorationTaskToolsAdapter = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        linearLayoutManager = null;
        super.onDestroyView();
    }

    private void saveData(boolean refreshSummary) {
        // Submits only for editable lists with a live executor and runnable; the flag is written
        // just before submitting.
        if (canEditable && saveThread != null && !saveThread.isShutdown() && saveRunnable != null) {
            saveRunnable.setRefreshSummary(refreshSummary);
            saveThread.execute(saveRunnable);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView(Bundle) reads this back to restore which groups were expanded.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revertData(DecorationEvent decorationEvent) {
        // Runs on the main thread; an event with no task item is ignored.
        if (decorationEvent == null || decorationEvent.getTaskItem() == null) return;

        DecorationTaskItem taskItem = decorationEvent.getTaskItem();
        int groupPosition = -1;
        boolean hasItem = false;
        // Checks only the first group with a matching id: a task found there is restored with
        // undoRemove, otherwise it is added fresh through addNewData, which also happens when no
        // group matches.
        for (int i = 0, size = dataProvider.getGroupCount(); i < size; i++) {
            DecorationTaskGroup group = dataProvider.getGroupItem(i).getData();
            if (group.group_id == taskItem.getGroupId()) {
                groupPosition = i;

                int size2 = dataProvider.getChildCount(groupPosition);
                for (int j = 0; j<size2; j++) {
                    DecorationTaskItem decorationTaskItem = dataProvider.getChildItem(groupPosition, j).getData();
                    if (TextUtils.equals(decorationTaskItem.task_id, taskItem.task_id)) {
                        dataProvider.undoRemove(groupPosition, j);
                        notifyListAndCount();
                        decorationTaskToolsAdapter.notifyGroupChanged(groupPosition);
                        hasItem = true;
                        break;
                    }
                }
                break;
            }
        }
        if (!hasItem) {
            addNewData(taskItem);
        }
        // The save waits for the next onResume instead of running here.
        needSaveData = true;
    }


    /**
     * Read-only lists ignore the tap; with cached names the detail screen opens directly,
     * otherwise the names are fetched first.
     */
    private TextView.OnClickListener onChildClickListener = v -> {
        DecorationTaskItem item = (DecorationTaskItem) v.getTag(R.id.tag_item);
        if (!canEditable) {
            return;
        }
        if (groupNameList.size() > 0) {
            RouteNavigator.toDecorationTaskDetail(getActivity(), canEditable, "decoTaskList", dataProvider.getTaskListId(), item, groupNameList, REQUEST_CODE_EDIT_TASK, null);
            return;
        }

        getDecorationNameList(item);
    };

    /**
     * Opens the task's recommendation link when the tapped view carries link info.
     */
    private View.OnClickListener linkListener = view -> {
        DecorationTaskItem.LinkInfo linkInfo = (DecorationTaskItem.LinkInfo) view.getTag(R.id.tag_item);
        if (linkInfo != null) {
            LinkRouter.openLink(getContext(), linkInfo.task_rec_link, "decoTaskList", null, null);
        }
    };

    /**
     * Create passes null and uses the overload without an item; a child tap passes its item so the
     * detail screen can open once the names arrive.
     */
    private void getDecorationNameList(DecorationTaskItem item) {
        if (item == null) {
            decorationTaskToolsViewModel.getDecorationNameList(dataProvider.getTaskListId());
        } else {
            decorationTaskToolsViewModel.getDecorationNameList(dataProvider.getTaskListId(), item);
        }
    }

    /**
     * Toggles a task's done state right away and updates the count, then after 300 ms moves it
     * inside its group and may show a finish prompt; the guard blocks other toggles until then.
     */
    private View.OnClickListener onCheckTaskListener = view -> {
        DecorationTaskItem item = (DecorationTaskItem) view.getTag(R.id.tag_item);
        if (canEditable && !isSetDecorationStatus) {
            isSetDecorationStatus = true;
            if (item.status == 1) {
                item.status = 0;
                dataProvider.onTaskCompletedChanged(false);
            } else {
                item.status = 1;
                dataProvider.onTaskCompletedChanged(true);
            }
            if (item.status == 1) {
                item.isCheckedJustNow = true;
            }
            decorationTaskToolsAdapter.notifyDataSetChanged();
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Finds the task by object identity in its group, not by id, and redraws that
                    // group's header.
                    for (int i = 0; i < dataProvider.getGroupCount(); i++) {
                        DecorationTaskGroup group = dataProvider.getGroupItem(i).getData();
                        if (group.group_id == item.getGroupId()) {
                            int taskCount = dataProvider.getChildCount(i);
                            for (int j = 0; j < taskCount; j++) {
                                DecorationTaskItem taskInfo = dataProvider.getChildItem(i, j).getData();
                                if (taskInfo == item) {
                                    decorationTaskToolsAdapter.notifyGroupChanged(i);
                                    // 变成完成状态
                                    if (item.status == 1) {
                                        item.isCheckedJustNow = false;
                                        boolean hasChild = false;
                                        // Scans backward for the last unfinished, undeleted task
                                        // and moves the finished one just after it. For statuses
                                        // [X, 0, 0, 1] with X at index 0, k=2 matches and X moves
                                        // to index 2, ahead of the finished tasks.
                                        for (int k = taskCount - 1; k >= 0; k--) {
                                            DecorationTaskItem childItem = dataProvider.getChildItem(i, k).getData();
                                            if (childItem.status == 0 && childItem.is_delete == 0) {
                                                hasChild = true;
                                                if (j < k) {
                                                    dataProvider.moveChild(i, j, i, k);
                                                }
                                                break;
                                            }
                                        }
                                        // 没有未完成的任务了
                                        if (!hasChild) {
                                            group.is_expand = 0;
                                            mRecyclerViewExpandableItemManager.collapseGroup(i);
                                            DecorationFinishPrompt finishPrompt = dataProvider.getGroupItem(i).getData().finish_prompt;
                                            if (finishPrompt != null) {
                                                DecorationAlertUtilKt.showAlert(getActivity(), finishPrompt, dialogOkListener);
                                            } else {
                                                if (item.finish_prompt != null)
                                                    item.finish_prompt.taskId = item.task_id;
                                                DecorationAlertUtilKt.showAlert(getActivity(), item.finish_prompt, dialogOkListener);
                                            }
                                        } else {
                                            // The task's prompt gets its taskId before being
                                            // shown.
                                            if (item.finish_prompt != null)
                                                item.finish_prompt.taskId = item.task_id;
                                            DecorationAlertUtilKt.showAlert(getActivity(), item.finish_prompt, dialogOkListener);
                                        }
                                    } else if (item.status == 0) {
                                        // 从完成状态变成未完成状态
                                        dataProvider.moveChild(i, j, i, 0);
                                    }
                                    break;
                                }
                            }
                            break;
                        }

                    }
                    // The list is redrawn and the guard released whether or not the task was
                    // found.
                    notifyListAndCount();
                    isSetDecorationStatus = false;
                }
            },300);
        }

    };

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Keeps the sticky header's arrow in step; only expands made by the user scroll the group
        // to the top.
        decorationTaskToolsAdapter.refreshGroupHeader(groupPosition);
        if (fromUser)
            scrollToExpandPosition(groupPosition);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        decorationTaskToolsAdapter.refreshGroupHeader(groupPosition);
    }

    /**
     * The two VdsAgent calls are GrowingIO click tracking hooks that run before the switch.
     */
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        switch (v.getId()) {
            case R.id.btnCreate:
                // 创建
                if (groupNameList.size() > 0) {
                    RouteNavigator.openCreateDecorationTask("decoTaskList", getActivity(), groupNameList,  dataProvider.getTaskListId(), 1);
                } else {
                    getDecorationNameList(null);
                }
                break;

            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.ivDiary:
                RouteNavigator.openTaskDiary("decoTaskList", dataProvider.getTaskListId(),canEditable);
                break;
            case R.id.ivMore:
                // Icons and texts are kept as parallel lists; each icon's resource id comes back
                // as the view tag that onOtherOperationClickListener switches on.
                ArrayList<Integer> iconResList = new ArrayList<>();
                ArrayList<String> textList = new ArrayList<>();

                // A read-only list offers "create my list" only when the user has no valid list id
                // of their own; editable lists get the recycle bin, house info, sharing and, with
                // a skill_link, tips.
                if (!canEditable) {
                    if (!TaskListChecker.isValidTaskListId(HHZAccountKitKt.currentUserInfo().task_list_id)) {
                        iconResList.add(R.mipmap.ic_edit);
                        textList.add("创建我的待办");
                    }
                } else {
                    iconResList.add(R.mipmap.ic_recycler);
                    iconResList.add(R.mipmap.ic_house_message);
                    iconResList.add(R.mipmap.ic_share);
                    textList.add("回收站");
                    textList.add("房屋信息");
                    textList.add("共享待办");
                    if (basicInfo != null && basicInfo.first != null && !TextUtils.isEmpty(basicInfo.first.skill_link)) {
                        iconResList.add(R.mipmap.ic_decoration_use);
                        textList.add("使用技巧");
                    }
                }
                // Feedback is added in every case.
                iconResList.add(R.mipmap.ic_feedback);
                textList.add("功能建议");
                ShareInfoWithAna shareInfo = new ShareInfoWithAna();
                shareInfo.type = "decoTaskList";
                shareInfo.fromAnalysisInfo = new FromAnalysisInfo();
                ShareBoardDialog shareWidget = ShareBoardDialog.newInstance(shareInfo, textList, iconResList, true, true);
                shareWidget.setOnOperationClickListener(onOtherOperationClickListener);
                shareWidget.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    private View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        // The tag is the icon resource id put into iconResList in onClick.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.ic_edit:
                // The result comes back through decorationStartViewModel.decorationTaskLiveData,
                // which switches this screen to the new list.
                decorationStartViewModel.fetchDecorationTask();
                break;
            case R.mipmap.ic_recycler:
                RouteNavigator.openDecorationRestore("decoTaskList",taskListId);
                break;
            case R.mipmap.ic_house_message:
                RouteNavigator.openDecorationHouseInfoDefault("decoTaskList");
                break;
            case R.mipmap.ic_decoration_use:
                // skill_link is checked again because basicInfo may have changed since the menu
                // was built.
                if (basicInfo != null && basicInfo.first != null && !TextUtils.isEmpty(basicInfo.first.skill_link)) {
                    LinkRouter.openLink(getContext(), basicInfo.first.skill_link, "decoTaskList", null, null);
                }
                break;
            case R.mipmap.ic_share:
                RouteNavigator.openDecorationShare("decoTaskList", taskListId);
                break;
            case R.mipmap.ic_feedback:
                RouteNavigator.openFeedbackVip("decoTaskList", 0);
                break;
            default:
                break;
        }
    };




    private void showHeadLayout(boolean isShow) {
        // Hiding also removes the scrolling behaviour, so the main frame is no longer pushed below
        // the app bar, and requests a layout; showing adds the behaviour back.
        CoordinatorLayout.LayoutParams flMainLp = (CoordinatorLayout.LayoutParams) flMain.getLayoutParams();
        if (isShow) {
            headLayout.setVisibility(View.VISIBLE);
            flMainLp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        } else {
            headLayout.setVisibility(View.GONE);
            flMainLp.setBehavior(null);
            flMain.requestLayout();
        }
    }

    private void setDecorationInfo(DecorationTaskInfo decorationTaskInfo) {
        // A null result is ignored and the loading view stays as it was.
        if (decorationTaskInfo == null) return;
        loadAnimationView.loadingComplete();
        ivDiary.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(decorationTaskInfo.task_list_id))
        {
            taskListId = decorationTaskInfo.task_list_id;
        }

        // Editability comes from the selected head, not from the loaded info.
        canEditable=TaskListChecker.isCurrentTaskList(currentTaskHead.task_list_id);

        SpUtils.putString(getContext(), AppConstants.KEY_TASK_LIST_ID, taskListId);


        tvBookkeeping.setVisibility(canEditable ? View.VISIBLE : View.GONE);
        dataProvider.setTaskListId(taskListId);
        if (canEditable) {
            // An editable list uses its local cache when its version is strictly higher: server 5
            // with cache 7 loads the cache, and equal versions keep the server copy.
            DecorationTaskInfo localInfo = dataProvider.loadCachedInfo(getContext());
            if (localInfo != null && localInfo.version > decorationTaskInfo.version) {
                decorationTaskInfo = localInfo;
            }
        }
        editableChanged();
        // An empty group list only shows the empty state; dataProvider was already cleared in
        // requestTaskTools.
        if (decorationTaskInfo.group_list == null || decorationTaskInfo.group_list.size() == 0) {
            loadAnimationView.showEmpty(R.mipmap.empty_task_tools, taskStatus == 1 ? "你还没有已完成的任务" : "你已完成了全部任务");
        } else {
            // loadData returns a group to scroll to, or -1 for none; passing true keeps the app
            // bar expanded while scrolling.
            int expandGroupPosition = dataProvider.loadData(decorationTaskInfo);

            decorationTaskToolsAdapter.notifyDataSetChanged();
            if (expandGroupPosition != -1) {
                scrollToExpandPosition(expandGroupPosition, true);
            }
        }
    }

    /**
     * Shows the button only when the list is editable and shouldShow is true; otherwise it is
     * hidden.
     */
    private void showCreateBtn(boolean shouldShow) {
        if (canEditable && shouldShow) {
            btnCreate.setVisibility(View.VISIBLE);
        } else {
            btnCreate.setVisibility(View.GONE);
        }
    }
}
