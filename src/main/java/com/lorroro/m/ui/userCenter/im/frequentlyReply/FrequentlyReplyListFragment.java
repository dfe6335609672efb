/*
 * Shows the user's frequently used chat replies and lets them edit, add, delete and reorder them.
 * onViewCreated builds the adapter over the shared frequentlyReplies list, subscribes to the view
 * model and then asks it to load; each loaded list replaces the contents of frequentlyReplies.
 * Edit clicks open the editor with the reply read from the row's view tag, and the add row opens
 * it with no reply. editFrequentlyReply and addFrequentlyReply write the results back into the
 * list. After an add, a delete or an adapter data-change callback, sortReplyInfo sends the current
 * order of ids to the view model. Every click handler reports a join point to AopTracker in a
 * finally block.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import com.lorroro.m.analysis.ServiceLocator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.entity.FrequentlyReplyInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.aop.AopTracker;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ChatStatService;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.ChatRouter;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.RxLifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FrequentlyReplyListFragment extends BaseLifeCycleSupportFragment {

    /**
     * Built once in the static block; each click handler pairs one with its arguments so
     * AopTracker can record the click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    private static final JoinPoint.StaticPart deleteStaticPart;
    private static final JoinPoint.StaticPart addStaticPart;
    private static final JoinPoint.StaticPart editStaticPart;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_animation_view)
    HHZLoadingView loadAnimationView;

    private FrequentlyReplyListViewModel frequentlyReplyListViewModel;
    /**
     * Changed in place by the load, edit and add paths; sortReplyInfo reads its current order.
     */
    private ArrayList<FrequentlyReplyInfo> frequentlyReplies = new ArrayList<>();
    private FrequentlyReplyListAdapter frequentlyReplyListAdapter;

    static {
        Factory factory = new Factory("FrequentlyReplyListFragment.java", FrequentlyReplyListFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyListFragment", "android.view.View", "view", "", "void"), 0);
        // The delete, add and edit listeners are described by their lambda method names, so each
        // StaticPart must stay paired with the listener that passes it to makeJP.
        deleteStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$8", "com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyListFragment", "android.view.View", "view", "", "void"), 0);
        addStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$7", "com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyListFragment", "android.view.View", "view", "", "void"), 0);
        editStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$6", "com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyListFragment", "android.view.View", "view", "", "void"), 0);
    }


    private void bindViewModel() {
        // The view model is created here, so this must run before getFrequentlyReplyList or any
        // listener touches frequentlyReplyListViewModel.
        frequentlyReplyListViewModel = new FrequentlyReplyListViewModel(RxLifecycleUtils.create(this.bindToLifecycle(), getActivity()));

        // Results are delivered on the main thread, because they touch views, and the subscription
        // ends with the fragment's lifecycle.
        frequentlyReplyListViewModel.replyListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<List<FrequentlyReplyInfo>>(
                        (List<FrequentlyReplyInfo> replyInfoList) -> {
                            loadAnimationView.loadingComplete();
                            // The contents are replaced in place rather than reassigning the list.
                            // An empty result simply empties the list.
                            frequentlyReplies.clear();
                            frequentlyReplies.addAll(replyInfoList);
                            frequentlyReplyListAdapter.notifyDataSetChanged();
                        },
                        ConsumerWrapper.wrapError(e -> frequentlyReplyListViewModel.handleError(e, frequentlyReplyListViewModel.loadingExceptionObs)))
                );


        // A loading error only stops the loading animation; the list keeps what it had.
        frequentlyReplyListViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(result -> loadAnimationView.loadingComplete());

        frequentlyReplyListViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(result -> loadAnimationView.loadingComplete());
    }

    /**
     * Back finishes the whole host activity, not just this fragment.
     */
    protected void onBackPressed() {
        getActivity().finish();
    }

    @OnClick({R.id.iv_back})
    @Instrumented
    public void onClick(View view) {
        // The join point is built before the work and reported in finally, so the click is tracked
        // even if handling throws.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            // Only iv_back is wired to this method, so any other id does nothing.
            switch (view.getId()) {
                case R.id.iv_back:
                    onBackPressed();
                    break;
            }
        } finally {
            AopTracker.aspectOf().afterButterKnifeClick(joinPoint);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_frequently_reply_list;
    }


    private void initView() {
        // This needs the views already bound. The four listeners are field initializers, so they
        // exist before onViewCreated calls this.
        tvTitle.setText("常用回复");

        frequentlyReplyListAdapter = new FrequentlyReplyListAdapter(getActivity(),
                frequentlyReplies, onEditReplyListener, onAddReplyListener, onDeleteListener, onChangedListener);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        recycleView.setAdapter(frequentlyReplyListAdapter);

        // Attaches an ItemTouchHelper, driven by a callback built on the adapter, to the list.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(frequentlyReplyListAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycleView);
    }

    private void sortReplyInfo() {
        // Sends the displayed order as a JSON array of ids. For example, replies with ids a, b and
        // c become ["a","b","c"], and an empty list gives [].
        List<String> list = new ArrayList<>();
        for (FrequentlyReplyInfo info : frequentlyReplies) {
            list.add(info.id);
        }
        String json = new Gson().toJson(list);
        frequentlyReplyListViewModel.sortFrequentlyReply(json);
    }

    /**
     * Called by the adapter when its data changes, so the view model receives the new order.
     */
    private FrequentlyReplyListAdapter.OnDataChangedListener onChangedListener = () -> sortReplyInfo();

    // 编辑
    private View.OnClickListener onEditReplyListener = (view) -> {
        JoinPoint joinPoint = Factory.makeJP(editStaticPart, this, this, view);

        try {
            VdsAgent.lambdaOnClick(view);
            // The row's reply was stored under this tag key by a view holder's bindInfo.
            FrequentlyReplyInfo replyInfo = (FrequentlyReplyInfo) view.getTag(2131364298);
            // Passes 1 with the existing reply here; the add listener passes 2 with null. The host
            // activity's simple class name is sent along as well.
            ChatRouter.openEditFrequentlyReply(getActivity().getClass().getSimpleName(), getActivity(), replyInfo, 1);
        } finally {
            AopTracker.aspectOf().afterLambdaClick(joinPoint);
        }

    };

    public void editFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo) {
        // Copies the title and content onto every entry whose id matches, with TextUtils.equals
        // treating two null ids as equal. If nothing matches, the list is unchanged but still
        // redrawn.
        Stream.of(frequentlyReplies)
                .filter((FrequentlyReplyInfo info2) -> TextUtils.equals(info2.id, frequentlyReplyInfo.id))
                .forEach(info -> {
                    info.title = frequentlyReplyInfo.title;
                    info.content = frequentlyReplyInfo.content;
                });
        frequentlyReplyListAdapter.notifyDataSetChanged();
    }

    // 新增
    private View.OnClickListener onAddReplyListener = (view) -> {
        JoinPoint joinPoint = Factory.makeJP(addStaticPart, this, this, view);

        try {
            VdsAgent.lambdaOnClick(view);
            // At 20 or more replies a toast is shown and the editor is not opened; the finally
            // block still reports the click.
            if (frequentlyReplies.size() >= 20) {
                ToastUtil.showToastText((Context) getActivity(), "你好，常用回复最多只能创建20条");
                return;
            }

            ChatRouter.openEditFrequentlyReply(getActivity().getClass().getSimpleName(), getActivity(), null, 2);
        } finally {
            AopTracker.aspectOf().afterLambdaClick(joinPoint);
        }

    };

    public void addFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo) {
        // Appends the new reply at the end and redraws. The order then sent includes its id, and
        // the addition is recorded through ChatStatService.
        frequentlyReplies.add(frequentlyReplyInfo);
        frequentlyReplyListAdapter.notifyDataSetChanged();
        sortReplyInfo();
        ChatStatService chatStatService = ServiceLocator.create(ChatStatService.class);
        chatStatService.trackFrequentlyReplyAdded();
    }

    // 删除
    private View.OnClickListener onDeleteListener = (view) -> {
        JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, view);

        try {
            VdsAgent.lambdaOnClick(view);
            // Reads the row's reply from the tag set by bindInfo; only its id goes to the view
            // model.
            FrequentlyReplyInfo replyInfo = (FrequentlyReplyInfo) view.getTag(2131364298);
            frequentlyReplyListViewModel.deleteFrequentlyReply(replyInfo.id);
            sortReplyInfo();
        } finally {
            AopTracker.aspectOf().afterLambdaClick(joinPoint);
        }

    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first so the adapter exists before any result arrives. The load request
        // comes last so its results find the subscriptions already in place.
        initView();
        bindViewModel();
        frequentlyReplyListViewModel.getFrequentlyReplyList();
    }

}
