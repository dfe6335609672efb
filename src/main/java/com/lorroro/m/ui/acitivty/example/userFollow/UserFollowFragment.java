/*
 * Shows a list of followed topics (BannerQuestion rows) with pull-to-refresh and paging on scroll.
 * onCreate reads token, uid and number from the arguments set by newInstance. onViewCreated sets
 * up the views, has bindViewModel subscribe main-thread, lifecycle-bound observers to the
 * view-model streams, and then requests the first page. A first page replaces dataList and a later
 * page is appended, and each result updates isOver and lastId, which drive the next page request
 * through pageLoadObs. Errors first go to ReLoginUtils; if that returns false, the code shows an
 * error view or a toast depending on loadCompleted.
 */
package com.lorroro.m.ui.acitivty.example.userFollow;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserManagerInfo;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.UserFollowViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserFollowFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String USER_FOLLOW_TOKEN = "hhz_token";
    public static final String USER_FOLLOW_UID = "uid";
    public static final String USER_FOLLOW_NUMBER = "number";

    private String token;
    private String uid;
    private int number;

    /**
     * Set true after the first non-empty page. From then on a load error shows a toast and stops
     * the refresh spinner instead of replacing the list with the error view.
     */
    private boolean loadCompleted = false;
    /**
     * Passed to the adapter at creation and afterwards only cleared or appended to in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<BannerQuestion> dataList = new ArrayList<>();
    private UserFollowViewModel userFollowViewModel;
    UserManagerViewModel userManagerViewModel;
    private UserFollowAdapter userFollowAdapter;

    /**
     * Carries the paging cursor from the scroll listener to the request subscriber. An empty
     * string is pushed to reset its distinctUntilChanged filter.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * Copied from the server's getIsOver on each page; the scroll listener requests more only
     * while it is 0.
     */
    private int isOver = 0;
    /**
     * Question id of the last row in dataList, used as the cursor for the next page; empty until a
     * first page arrives.
     */
    private String lastId = "";

    private static final String hashKey = "YOUR_HASH_KEY";
    private static final String appKey = "YOUR_APP_KEY";
    private static final int mode = 0;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    WrapContentLinearLayoutManager linearLayoutManager;
    @BindView(R.id.iv_back)
    ImageView imageView;
    @BindView(R.id.example_titlebar_title)
    TextView titlebarTextView;
    @BindView(R.id.example_titlebar_num)
    TextView titlebarNumTextView;

    /**
     * Values go into the argument bundle, and onCreate reads them back from it.
     */
    public static UserFollowFragment newInstance(String token, String uid, int number) {
        UserFollowFragment userFollowFragment = new UserFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_FOLLOW_TOKEN, token);
        bundle.putString(USER_FOLLOW_UID, uid);
        bundle.putInt(USER_FOLLOW_NUMBER, number);
        userFollowFragment.setArguments(bundle);
        return userFollowFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, token and uid stay null and number stays 0.
        if (getArguments() != null) {
            token = getArguments().getString(USER_FOLLOW_TOKEN);
            uid = getArguments().getString(USER_FOLLOW_UID);
            number = getArguments().getInt(USER_FOLLOW_NUMBER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titlebarTextView.setText("关注的话题");
        // Shows the count from the arguments followed by a unit character. The manager-info result
        // or its error handler later replaces this through setTitle.
        titlebarNumTextView.setText(number + "个");
        Fresco.getImagePipeline().clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        userFollowAdapter = new UserFollowAdapter(getActivity(),dataList);
        rvFeeds.setAdapter(userFollowAdapter);
        rvFeeds.addOnScrollListener(onScrollListener);
        // bindViewModel creates userFollowViewModel, so it has to run before the request on the
        // line after next uses that field.
        bindViewModel();
        hhzLoadingView.showLoading();
        userFollowViewModel.getUserFollow(token, uid);
    }

    private void bindViewModel() {
        userFollowViewModel = new UserFollowViewModel();
        userManagerViewModel = new UserManagerViewModel();
        userFollowViewModel.userFollowObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                    // Null or empty rows show the empty view and leave isOver and lastId
                    // unchanged.
                    if (apiModel.getData().getRows() != null && apiModel.getData().getRows().size() > 0) {
                            dataList.clear();
                            dataList.addAll(apiModel.getData().getRows());
                            userFollowAdapter.notifyDataSetChanged();
                            isOver = apiModel.getData().getIsOver();
                            lastId = dataList.get(dataList.size() - 1).question_info.id;
                            // Emitting "" clears the distinct filter. For example, the scroll
                            // listener sends "a", then a refresh ends on the same last id "a";
                            // without the "" in between, the next "a" from scrolling would be
                            // dropped and that page never requested.
                            pageLoadObs.onNext("");
                            hhzLoadingView.loadingComplete();
                        loadCompleted = true;
                    } else {
                        hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有关注过话题");
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, CustomErrorAction.recordError(throwable -> {
                    userFollowViewModel.loadingExceptionObs.onNext(throwable);
                })));
        userFollowViewModel.userFollowLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                    // Null rows leave the list as it is, but isOver and lastId are still
                    // recomputed.
                    if (apiModel.getData().getRows() != null) {
                        dataList.addAll(apiModel.getData().getRows());
                    }
                    userFollowAdapter.notifyDataSetChanged();
                    isOver = apiModel.getData().getIsOver();
                    lastId = dataList.get(dataList.size() - 1).question_info.id;
                }, CustomErrorAction.recordError(throwable -> {
                    userFollowViewModel.toastExceptionObs.onNext(throwable);
                })));
        userFollowViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, this handler shows nothing else.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (!loadCompleted) {
                            // Before any page has loaded, the full-screen error view offers a
                            // retry that shows loading again and repeats the first-page request.
                            hhzLoadingView.showError(UserFollowFragment.this.getString(R.string.error_msg), view -> {
                                hhzLoadingView.showLoading();
                                userFollowViewModel.getUserFollow(token, uid);
                            });
                        } else {
                            // The cast is needed because the stream's element type is not
                            // Throwable here.
                            ToastUtil.show(getActivity(), ((Throwable) throwable).getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        userFollowViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        hhzLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
        // resetting the last id lets a failed page be requested again
        userFollowViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    pageLoadObs.onNext("");
                });
        // The filter drops an id equal to the previous emission, so repeated scroll callbacks near
        // the end of the list request each page once.
        pageLoadObs
                .distinctUntilChanged()
                .subscribe(lastId -> {
                    // Reset emissions pass the filter but do not start a request.
                    if (!TextUtils.isEmpty(lastId)) {
                        userFollowViewModel.getUserFollow(token, uid, lastId);
                    }
                });
        // Carries the user-info result that onRefresh asks for; it updates the count in the title
        // bar.
        userManagerViewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                        // The followed-question count from the user's counters becomes the title
                        // number.
                        setTitle(userManagerInfoApiModel.data.counter.follow_question);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    userManagerViewModel.loadingExceptionObs.onNext(throwable);
                })));
        userManagerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe((throwable) -> {
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                // Falls back to the count passed in through the arguments.
                setTitle("" + number);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Reloads user info using the app-wide token and uid to refresh the title count, then
        // requests the first page again without a cursor.
        userManagerViewModel.getInfo(JApplication.hhz_token, JApplication.uid);
        userFollowViewModel.getUserFollow(token, uid);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // For example, with 20 items, a last visible index of 16 or more triggers a request
            // (16 >= 20 - 4). dy > 0 limits this to scrolling down.
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if (isOver == 0) {
                    pageLoadObs.onNext(lastId);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back button is the only view bound to this handler, and it closes the host
                // activity.
                getActivity().finish();
                break;
        }
    }

    public void setTitle(String follow_question){
        // The count is formatted through the idea_book_num string resource.
        titlebarNumTextView.setText(getString(R.string.idea_book_num, follow_question));
    }
}
