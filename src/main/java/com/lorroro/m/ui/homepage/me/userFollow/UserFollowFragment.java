/*
 * Lists the topics the user follows, with pull-to-refresh and paged loading. bindViewModel
 * subscribes to the view model's streams for the first page, further pages and errors, all on the
 * main thread. The first page replaces dataList, which the adapter shares. Later pages append to
 * it, and each success passes is_over and last_id to loadMorePageHelper. Tapping a row clears its
 * update count, opens the topic and records an event.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ApiList;
import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewModel.UserFollowViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class UserFollowFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String USER_FOLLOW_NUMBER = "number";
    public static final String USER_NEW_ANSWER_NUMBER="new_answer";
    public static final String TYPE_TOPIC = "6";


    private int number;
    private int newAnswer;


    private SwipeRefreshLayout swipeRefreshLayout;
    private BetterRecyclerView rvFeeds;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private ImageView imageView;
    private TextView titlebarTextView;
    private TextView titlebarNumTextView;

    /**
     * Set after the first non-empty page; it decides whether a first-page error shows the full
     * error view or only stops the refresh spinner.
     */
    private boolean loadCompleted = false;

    private HHZLoadingView hhzLoadingView;
    private List<TopicListInfo> dataList = new ArrayList<>();
    private UserFollowAdapter userFollowAdapter;

    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private UserFollowViewModel userFollowViewModel;
    /**
     * Cursor from the latest response, passed to loadMorePageHelper as the start value and updated
     * on each successful page.
     */
    private String lastId = "";

    public static UserFollowFragment newInstance(int number, int newAnswer) {

        Bundle args = new Bundle();
        args.putInt(USER_FOLLOW_NUMBER, number);
        args.putInt(USER_NEW_ANSWER_NUMBER,newAnswer);
        UserFollowFragment fragment = new UserFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            number = getArguments().getInt(USER_FOLLOW_NUMBER);
            newAnswer = getArguments().getInt(USER_NEW_ANSWER_NUMBER);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        titlebarTextView.setText("关注的话题");
        titlebarNumTextView.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        rvFeeds.setPadding(0, 0, 0, 0);
        userFollowAdapter = new UserFollowAdapter(getActivity(), dataList, onClickListener);
        rvFeeds.setAdapter(userFollowAdapter);

        // Must run before getUserFollow because it creates userFollowViewModel and subscribes to its
        // streams. The success handler also uses loadMorePageHelper, which is created below.
        // observeOn(mainThread) delivers the result in a later main-thread message, after this
        // method returns.
        bindViewModel();

        hhzLoadingView.showLoading();
        userFollowViewModel.getUserFollow();

        // When the list nears its end, the helper calls back with the stored cursor, which
        // requests the page after it.
        loadMorePageHelper = new HhzLoadMorePageHelper(lastid -> {
            userFollowViewModel.getUserFollow((String) lastid);
        },lastId);

        loadMorePageHelper.addScrollListener(rvFeeds);
    }

    private void bindView(View v) {
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        rvFeeds = (BetterRecyclerView) v.findViewById(R.id.rvFeeds);
        hhzLoadingView = (HHZLoadingView) v.findViewById(R.id.loading_view);
        imageView = (ImageView) v.findViewById(R.id.iv_back);
        titlebarTextView = (TextView) v.findViewById(R.id.example_titlebar_title);
        titlebarNumTextView = (TextView) v.findViewById(R.id.example_titlebar_num);

        imageView.setOnClickListener(v1 -> getActivity().finish());
    }

    private void bindViewModel() {

        PublishSubject errSubject = ErrorUtils.createErrorSubject(bindToLifecycle(),getActivity());
        userFollowViewModel = new UserFollowViewModel(errSubject);

        userFollowViewModel.userFollowObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(simpleResponse -> {
                    // A non-empty page replaces the whole list. An empty or null list shows the
                    // empty state but leaves existing rows and the cursor unchanged.
                    if (((ApiList) simpleResponse.data).list != null && ((ApiList) simpleResponse.data).list.size() > 0) {
                        dataList.clear();
                        dataList.addAll(((ApiList) simpleResponse.data).list);
                        userFollowAdapter.notifyDataSetChanged();
                        // Stored before updateLoadState so the helper receives the new cursor.
                        this.lastId = simpleResponse.getData().last_id;

                        loadMorePageHelper.updateLoadState(((ApiList) simpleResponse.data).is_over, lastId);
                        hhzLoadingView.loadingComplete();
                        loadCompleted = true;
                    } else { //列表为空
                        hhzLoadingView.showEmpty(R.mipmap.empty_search, "你还没有关注过话题");
                    }

                    swipeRefreshLayout.setRefreshing(false);

                }, SafeConsumer.createErrorConsumer(e -> {
                    userFollowViewModel.handleError(e, userFollowViewModel.loadingExceptionObs);
                }))
                );


        userFollowViewModel.userFollowLoadMoreObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(simpleResponse -> {

                    // A null list adds nothing, but the cursor and is_over are still applied.
                    if (((ApiList) simpleResponse.data).list != null) {
                        dataList.addAll(((ApiList) simpleResponse.data).list);
                    }
                    userFollowAdapter.notifyDataSetChanged();
                    this.lastId = simpleResponse.getData().last_id;
                    loadMorePageHelper.updateLoadState(((ApiList) simpleResponse.data).is_over, lastId);

                },
                        SafeConsumer.createErrorConsumer(e -> {
                    userFollowViewModel.handleError(e, userFollowViewModel.loadMoreExceptionObs);
                })
                ));

        userFollowViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // Before any page has loaded, the error view offers a retry that shows loading
                    // and requests the first page again. After a load, only the refresh spinner
                    // stops.
                    if (!loadCompleted) {
                        hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                            hhzLoadingView.showLoading();
                            userFollowViewModel.getUserFollow();
                        });
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
        // Marks the pending page as failed in the helper and clears the loading view.
        userFollowViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e->{
            loadMorePageHelper.loadFailed();
            hhzLoadingView.loadingComplete();
        });

    }


    @Override
    public void onRefresh() {
        // Resets the paging state before asking for the first page, whose success handler then
        // replaces the list.
        loadMorePageHelper.reset();
        userFollowViewModel.getUserFollow();
    }

    View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        @Instrumented
        public void onClick(View v) {
            TopicListInfo topicListInfo = (TopicListInfo)v.getTag(R.id.tag_item);
            // Clears the count on the shared item so the rebind from notifyItemChanged hides the
            // update hint.
            topicListInfo.counter.update = 0;
            Router.toTopicDetail("followingTopic", topicListInfo.topic_info.id, (String) null, (FromAnalysisInfo) null);
            // This is the content index set in bindData, used as the adapter position to refresh.
            int position = (int)v.getTag(R.id.tag_position);
            userFollowAdapter.notifyItemChanged(position);
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("followingtopic_contents", topicListInfo.topic_info.id, "topic");
        }
    };




}
