/*
 * Shows a user's emblems in a two-column grid and lets the user change which one is worn. After
 * the views are bound, bindViewModel creates the view model and subscribes to its streams, and
 * only then does loadForUserType start a request, whose result refills the shared userEmblemInfos
 * list. Tapping a card opens EmblemDialog. An EmblemChangeEvent from EventBus then updates that
 * card's status, saves the adornment and arms isShowDialog, so closing the dialog can prompt the
 * user toward the manager screen. A saved adornment is copied into the cached current user, and a
 * manage button appears once at least two emblems have status "1".
 */
package com.lorroro.m.ui.homepage.me.emblem;

import com.lorroro.mobile.utils.ErrorUtils;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Stream;
import com.entity.EmblemAdorn;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.EmblemChangeEvent;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.EmblemViewModel;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmblemFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument key under which newInstance stores the uid that onCreate reads back; uid stays null
     * when the fragment has no arguments.
     */
    public static final String USER_UID = "user_uid";
    private String uid;

    private EmblemViewModel viewModel;
    private TextView titleView;
    private EmblemAdapter adapter;
    private BetterRecyclerView recyclerView;
    /**
     * The list handed to the adapter. The load streams refill it in place by clearing and
     * re-adding, and refreshData indexes it with event positions.
     */
    private List<EmblemAdorn> userEmblemInfos = new ArrayList<>();
    /**
     * Name of the last changed emblem, used in the prompt text after the dialog closes.
     */
    private String emblemName;
    private TextView managerView;
    private HHZLoadingView loadingView;
    private String userType;
    /**
     * Set by refreshData and cleared when the prompt is shown, so each saved change prompts at
     * most once, on the next dialog dismissal.
     */
    private boolean isShowDialog = false;

    public static EmblemFragment newInstance(String uid) {
        EmblemFragment fragment = new EmblemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindView(View view) {
        titleView = view.findViewById(R.id.vh_tv_title);
        recyclerView = view.findViewById(R.id.recycle_view);
        loadingView = view.findViewById(R.id.loading_view);
        managerView = view.findViewById(R.id.vh_tv_right);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString(USER_UID);
        }
        // Paired with the unregister in onDestroy; refreshData only receives events between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static descriptions of the click lambdas, built once when the class initialises; at click
     * time each one is wrapped in a JoinPoint for ViewOnClickListenerAspectj.
     */
    private static JoinPoint.StaticPart joinPoint0 = null;
    private static JoinPoint.StaticPart joinPoint2 = null;
    private static JoinPoint.StaticPart joinPoint3 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EmblemFragment.java", EmblemFragment.class);
        joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$14", "com.lorroro.m.ui.homepage.me.emblem.EmblemFragment", "android.view.View", "v", "", "void"), 0);
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$7", "com.lorroro.m.ui.homepage.me.emblem.EmblemFragment", "android.view.View", "retryView", "", "void"), 0);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$4", "com.lorroro.m.ui.homepage.me.emblem.EmblemFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Shared by every card. A card whose tag_item holds an EmblemAdorn must also carry an Integer
     * tag_position, which is unboxed here and handed to the dialog; any other tag makes the click
     * do nothing.
     */
    private View.OnClickListener listener = v -> {
        JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) instanceof EmblemAdorn) {
                EmblemDialog instance = EmblemDialog.getInstance(((EmblemAdorn) v.getTag(R.id.tag_item)), (int) v.getTag(R.id.tag_position));
                instance.setDismissListener(() -> {
                    // Prompts only after a change was saved and at least two emblems are obtained.
                    // For statuses "1", "1", "0" the count is 2, so the prompt appears, and
                    // isShowDialog is cleared first so it cannot repeat.
                    if (getObtainedSize(userEmblemInfos) >= 2 && isShowDialog) {
                        isShowDialog = false;
                        AlertDialog dialog = new AlertDialog
                                .Builder(getContext(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(emblemName + "徽章现在已经显示在你的昵称后啦")
                                .setPositiveButton("去管理", (dialog1, which) -> {
                                    VdsAgent.lambdaOnDialogClick(dialog1, which);
                                    dialog1.dismiss();
                                    // Logs the manage click, then opens the manager screen with
                                    // the host activity's simple class name.
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickEmblemManage();
                                    RouterBase.toEmblemManager(getActivity().getClass().getSimpleName());
                                })
                                .setNegativeButton("好的", (dialog1, which) -> {
                                    VdsAgent.lambdaOnDialogClick(dialog1, which);
                                    dialog1.dismiss();
                                })
                                .create();
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    }
                });
                // The dialog is shown through the child fragment manager and tagged with this
                // fragment's simple class name.
                FragmentManager fm = getChildFragmentManager();
                String className = this.getClass().getSimpleName();
                instance.show(fm, className);
                VdsAgent.showDialogFragment(instance, fm, className);
            }
        } finally {
            // Runs in finally so the aspect receives the join point even when the handler throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Read before the adapter is built because both the adapter and loadForUserType depend on
        // it.
        userType = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserType();

        // The manage button stays hidden until checkData or a saved adornment finds two obtained
        // emblems.
        managerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(managerView, View.GONE);
        titleView.setText(getResources().getString(R.string.u_badge));

        adapter = new EmblemAdapter(getActivity(), userEmblemInfos, listener, userType);

        final WrapContentGridLayoutManager managerInterface = new WrapContentGridLayoutManager(getActivity(), 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(managerInterface);
        // The first argument matches the two spans of the layout manager, and the 6 dp gap is
        // converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dip2px(recyclerView.getContext(), 6.0F), GridSpacingItemDecoration.EdgeType.TOP_AND_BOTTOM, false));


        // Must run before loadForUserType, which dereferences the viewModel created here.
        bindViewModel();

        loadForUserType();

        // Shown after the request starts; the stream handlers replace it with the list, the empty
        // state or the error view.
        loadingView.showLoading();

    }

    private void loadForUserType() {
        // User type "2" loads the emblems of the uid from the arguments and answers on
        // userEmblems. Every other type calls loadEmblems with an empty string and answers on
        // emblems, the only path that runs checkData. Retry calls this again, so it repeats the
        // same request.
        if (TextUtils.equals(userType, "2"))
            viewModel.loadUserEmblems(uid);
        else
            viewModel.loadEmblems("");
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_emblem;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EmblemChangeEvent event) {
        // Delivered on the main thread, and the event's position must be a valid index into
        // userEmblemInfos. The status is applied locally and the list redrawn before saveAdorn
        // sends the changed item; the result arrives on adornChanged.
        userEmblemInfos.get(event.getPosition()).status = event.getStatus();
        adapter.notifyDataSetChanged();
        emblemName = userEmblemInfos.get(event.getPosition()).name;
        isShowDialog = true;
        viewModel.saveAdorn(userEmblemInfos.get(event.getPosition()));
        emblemName = userEmblemInfos.get(event.getPosition()).name;
    }


    private void bindViewModel() {
        // The error subject is bound to this fragment's lifecycle. Every stream below is observed
        // on the main thread and bound the same way, so the handlers that touch views run on the
        // UI thread.
        viewModel = new EmblemViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        viewModel.userEmblems
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    // A non-empty result replaces the whole list. An empty one shows the empty
                    // state with its message and leaves the list untouched.
                    if (apiModel.data.size() > 0) {
                        userEmblemInfos.clear();
                        userEmblemInfos.addAll(apiModel.data);
                        adapter.notifyDataSetChanged();
                        loadingView.loadingComplete();
                    } else {
                        loadingView.showEmpty(R.mipmap.empty_search, "你暂时还没获得徽章");
                    }
                }, SafeConsumer.errorConsumer(e -> viewModel.handleError(e, viewModel.errors))));

        viewModel.emblems
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    if (apiModel.data.size() > 0) {
                        userEmblemInfos.clear();
                        userEmblemInfos.addAll(apiModel.data);
                        adapter.notifyDataSetChanged();
                        loadingView.loadingComplete();

                        // This is the only place that decides on the manage button at load time,
                        // using the freshly loaded items.
                        checkData(apiModel.data);
                    } else {
                        loadingView.showEmpty(R.mipmap.empty_search, "你暂时还没获得徽章");
                    }
                }, SafeConsumer.errorConsumer(e -> viewModel.handleError(e, viewModel.errors))));

        viewModel.adornChanged
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Serialising pair.second to JSON and parsing it into the other EmblemAdorn
                    // class copies each field whose JSON name the two classes share. The cached
                    // user gets this copy, and updateUserInfo is then given the whole user.
                    UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().emblem_adorn = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(pair.second), com.lorroro.m.entity.EmblemAdorn.class);
                    ReLoginUtils.updateUserInfo(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser());

                    // Counts the local list, which refreshData already updated before the save. A
                    // fresh click listener is set each time, replacing any earlier one.
                    if (getObtainedSize(userEmblemInfos) >= 2) {
                        managerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(managerView, View.VISIBLE);
                        managerView.setText("管理");
                        managerView.setOnClickListener(v -> {
                            JoinPoint joinPoint = Factory.makeJP(joinPoint3, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);
                                AnalysisProxyFactory.create3(AnalysisAPI.class).clickEmblemManage();
                                RouterBase.toEmblemManager(getActivity().getClass().getSimpleName());
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                }, SafeConsumer.errorConsumer(e -> viewModel.handleError(e, viewModel.errors))));

        viewModel.errors
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // The error view appears only while nothing has loaded; once data exists,
                    // errors leave the list on screen. Retry repeats the same load that made the
                    // first request.
                    if (userEmblemInfos.size() <= 0) {
                        loadingView.showError(getString(R.string.error_msg), v -> {
                            JoinPoint joinPoint = Factory.makeJP(joinPoint2, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);
                                loadForUserType();
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });
    }

    /**
     * Static blocks run in textual order during class initialisation, so joinPoint1 is set before
     * any instance exists to run checkData's listener.
     */
    private static JoinPoint.StaticPart joinPoint1 = null;

    static {
        initCheckDataJoinPoints();
    }

    private static void initCheckDataJoinPoints() {
        Factory factory = new Factory("EmblemFragment.java", EmblemFragment.class);
        joinPoint1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$checkData$9", "com.lorroro.m.ui.homepage.me.emblem.EmblemFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Mirrors the button set-up in the adornChanged handler. With fewer than two obtained emblems
     * the button keeps its current visibility, which is hidden after onViewCreated.
     */
    private void checkData(List<EmblemAdorn> data) {
        if (getObtainedSize(data) >= 2) {
            managerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(managerView, View.VISIBLE);
            managerView.setText("管理");
            managerView.setOnClickListener(v -> {
                JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, this, v);
                try {
                    VdsAgent.lambdaOnClick(v);
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickEmblemManage();
                    RouterBase.toEmblemManager(getActivity().getClass().getSimpleName());
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });
        }
    }

    /**
     * Counts the items whose status is exactly "1". A null status counts as not obtained, and an
     * empty list gives 0.
     */
    private int getObtainedSize(List<EmblemAdorn> data) {
        return (int) Stream.of(data)
                .filter(emblemAdorn -> TextUtils.equals(emblemAdorn.status, "1"))
                .count();
    }
}
