/*
 * Shows a refreshable, endlessly scrolling list of a user's answers, with an empty-state message
 * when there are none. newInstance stores a token and user info in the arguments, and onCreate
 * reads them back. onViewCreated then wires the list and view model and requests the first page.
 * Results come back through view-model streams observed on the main thread: a first-page result
 * replaces dataList, later pages are appended, and each one sets isOver and lastId. Scrolling near
 * the end pushes lastId into pageLoadObs, which drops repeated ids and requests the next page; a
 * refresh or a load-more error pushes an empty string to reset that filter.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.example.userAnswer.UserAnswerAdapter;
import com.lorroro.m.ui.bean.UserAnswerList;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.BetterRecyclerView;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.UserAnswerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class UserAnswerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys that newInstance writes and onCreate reads. The second key holds the whole
     * user info parcelable, not just an id.
     */
    public static final String USER_ANSWER_TOKEN = "hhz_token";

    public static final String USER_ANSWER_UID = "uid";
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Set to true only after a non-empty first page arrives; until then, loading errors are not
     * toasted.
     */
    private boolean loadCompleted = false;
    private List<RowsInfo> dataList = new ArrayList<>();
    private UserAnswerAdapter userAnswerAdapter;
    WrapContentLinearLayoutManager linearLayoutManager;
    private UserAnswerViewModel userAnswerViewModel;
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    private String token;
    private HZUserInfo userInfo;
    /**
     * Copied from each response. A value of 0 allows scroll-triggered page requests, and any other
     * value stops them.
     */
    private int isOver = 0;
    /**
     * The sort_id of the last row in dataList, sent as the cursor when requesting the next page.
     */
    private String lastId = "";
    private static final String ITEM_KEY = "YOUR_APP_KEY";
    private static final String ITEM_ID = "YOUR_APP_ID";
    private static final int ITEM_FLAG = 0;

    /**
     * Hides the refresh spinner 1500 ms after a pull, whatever the request outcome. onDestroy
     * removes any pending post.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    public UserAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * onViewCreated reads userInfo.uid, so a fragment created without these arguments would fail
     * there.
     */
    public static UserAnswerFragment newInstance(String token, HZUserInfo userInfo) {
        UserAnswerFragment fragment = new UserAnswerFragment();
        Bundle args = new Bundle();
        args.putString(USER_ANSWER_TOKEN, token);
        args.putParcelable(USER_ANSWER_UID, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            token = getArguments().getString(USER_ANSWER_TOKEN);
            userInfo = getArguments().getParcelable(USER_ANSWER_UID);

        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_usercenter_answer;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Fresco.getImagePipeline().clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        // The adapter must exist before setListener, which attaches click handlers to it. The
        // observers below update dataList and then call notifyDataSetChanged on this adapter.
        userAnswerAdapter = new UserAnswerAdapter(getActivity(), dataList);
        //Click
        setListener();
        rvFeeds.setAdapter(userAnswerAdapter);

        rvFeeds.addOnScrollListener(onScrollListener);

        // bindViewModel creates userAnswerViewModel, so it must run before this first request. The
        // request carries no cursor, so it loads the first page.
        bindViewModel();
        userAnswerViewModel.getUserAnswer(token, userInfo.uid);


    }


    private void bindViewModel() {
        userAnswerViewModel = new UserAnswerViewModel();


        // First-page handler: a null or empty row list hides the list and shows noData; otherwise
        // the rows replace dataList. Errors from this stream are forwarded to loadingExceptionObs.
        userAnswerViewModel.userAnswerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {

                    if (data.getData().getRows() == null || data.getData().getRows().size() <= 0) {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        // The user's own profile gets a second-person message. For other profiles,
                        // types "0" and "2" choose the pronoun by whether gender is "1", type "1"
                        // gets a brand message, and any other type leaves the text unchanged.
                        if (JApplication.uid.equals(userInfo.uid)) {
                            noData.setText("你还没有回答");
                        } else {
                            switch (userInfo.type) {
                                case "0":
                                   if (userInfo.gender.equals("1")){
                                       noData.setText("他还没有回答");
                                   }else{
                                       noData.setText("她还没有回答");
                                   }
                                    break;
                                case "1"://品牌
                                 noData.setText("该品牌还没有回答");
                                    break;
                                case "2":
                                    if (userInfo.gender.equals("1")){
                                        noData.setText("他还没有回答");
                                    }else{
                                        noData.setText("她还没有回答");
                                    }
                                    break;
                            }
                        }
                    } else {
                        dataList.clear();
                        dataList.addAll(data.getData().getRows());
                        userAnswerAdapter.notifyDataSetChanged();
                        isOver = data.getData().getIsOver();
                        // The last row's sort_id becomes the next cursor. The list is non-empty
                        // here because the empty case was handled above.
                        lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
                        loadCompleted = true;
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    }


                }, CustomErrorAction.recordError(
                        throwable -> userAnswerViewModel.loadingExceptionObs.onNext(throwable))));

        // Later pages are appended to dataList, and lastId again comes from the last row of the
        // whole list. Errors from this stream go to toastExceptionObs.
        userAnswerViewModel.userAnswerLoadMoreObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {

                    dataList.addAll(data.getData().getRows());
                    userAnswerAdapter.notifyDataSetChanged();
                    isOver = data.getData().getIsOver();
                    lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
                }, CustomErrorAction.recordError(
                        throwable -> userAnswerViewModel.toastExceptionObs.onNext(throwable))));

        userAnswerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // If LaunchLogin returns true, it handles the error and nothing else happens
                    // here. Otherwise, a toast and a spinner stop follow only once a first load
                    // has succeeded, so a failing initial load produces no toast.
                    boolean isLogined = ReLoginUtils.LaunchLogin(throwable, getActivity());
                    if (isLogined)
                        return;
                    if (loadCompleted) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

        userAnswerViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    boolean isLogined = ReLoginUtils.LaunchLogin(exc, getActivity());
                    if (isLogined)
                        return;
                    else {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });


        // A failed page request pushes an empty string. Empty strings are never requested, but
        // this one clears the distinct filter so the same lastId can be sent again on the next
        // scroll.
        userAnswerViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> pageLoadObs.onNext(""));


        // distinctUntilChanged drops repeats, so the many scroll events near the end send at most
        // one request per cursor. Empty strings only act as resets.
        pageLoadObs.distinctUntilChanged()
                .compose(this.bindToLifecycle())
                .subscribe(lastId -> {
                    if (!TextUtils.isEmpty(lastId)) {
                        userAnswerViewModel.getUserAnswer(token, userInfo.uid, lastId);
                    }
                });

    }


    @Override
    public void onRefresh() {

        // The spinner stop is scheduled first. The empty string then resets the page filter, so
        // the cursor from the fresh first page is requested even if it equals the old one.
        mHandler.postDelayed(mRunnable, 1500);
        pageLoadObs.onNext("");
        userAnswerViewModel.getUserAnswer(token, userInfo.uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so mRunnable cannot reach
        // swipeRefreshLayout after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void setListener() {
        // Each of the three item callbacks only shows a toast naming the clicked part and its
        // position.
        UserAnswerAdapter.OnItemClickListener onItemClickListener = new UserAnswerAdapter.OnItemClickListener() {
            @Override
            public void onItemTitleClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Title" + position);
            }

            @Override
            public void onItemContentClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Content" + position);
            }

            @Override
            public void onItemClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Layout" + position);
            }

        };
        userAnswerAdapter.setOnItemClickListener(onItemClickListener);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // Fires when the last visible position is within the last four items while scrolling
            // down. For example, with 20 items, position 16 or above qualifies (16 >= 20 - 4). No
            // request is sent once isOver is nonzero.
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if (isOver == 0)
                    pageLoadObs.onNext(lastId);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the superclass, before onViewCreated
        // uses swipeRefreshLayout and rvFeeds.
        ButterKnife.bind(this, v);
        return v;
    }
}
