/*
 * Shows a user's favorited answers in a pull-to-refresh list and pages further rows in by cursor
 * as the user scrolls down. newInstance stores the arguments, onCreate reads them, and
 * onViewCreated sets up the title bar, list and adapter, subscribes to the view models and
 * requests the first page. A first-page result replaces dataList and a load-more result appends to
 * it, while isOver and lastId carry the paging state between them. Scrolling pushes lastId into
 * pageLoadObs, which drops repeated cursors before asking for the next page. Errors go to separate
 * streams that show an error screen, show a toast or start a re-login.
 */
package com.lorroro.m.ui.acitivty.example.favoriteList;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.entity.UserManagerInfo;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerActivity;
import com.lorroro.m.ui.bean.FavoriteList;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.BetterRecyclerView;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.FavoriteListViewModel;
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

public class FavoriteListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys shared by newInstance and onCreate; changing one without the other leaves the
     * string fields null and number at 0.
     */
    public static final String FAVORITE_LIST_TOKEN = "hhz_token";
    public static final String FAVORITE_LIST_UID = "uid";
    public static final String FAVORITE_LIST_OBJ_TYPE = "obj_type";
    public static final String FAVORITE_LIST_NUMBER = "number";

    private static final String param1 = "YOUR_HHZ_TOKEN";
    private static final String param2 = "100000022";
    private static final String param3 = "4";
    private static final String param4 = "0";

    /**
     * Set once a non-empty first page has arrived; after that, a failed reload shows a toast
     * instead of replacing the list with the error screen.
     */
    private boolean loadCompleted = false;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;

    WrapContentLinearLayoutManager linearLayoutManager;
    private FavoriteListAdapter favoriteListAdapter;
    /**
     * Passed to the adapter in onViewCreated; each change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<RowsInfo> dataList = new ArrayList<>();

    private FavoriteListViewModel favoriteListViewModel;
    UserManagerViewModel viewModel;

    /**
     * Carries paging cursors from the scroll listener. Because of distinctUntilChanged, a cursor
     * equal to the previous emission is ignored, and an empty string is emitted to clear that
     * memory.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();

    /**
     * Paging flag copied from each response; the scroll listener requests more only while it is 0.
     */
    private int isOver = 0;
    /**
     * Cursor from the latest response, sent as the start of the next page. It stays empty until a
     * first page arrives, and empty cursors never start a request.
     */
    private String lastId = "";
    private String token;
    private String uid;
    private String obj_type;
    private int number = 0;

    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;

    // Requests the next page when scrolling down near the end of the list
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Triggers when the last visible row is within the final four positions while
            // scrolling down. With 20 items, position 16 or later qualifies. It fires on every
            // such scroll event, and pageLoadObs drops the repeated cursors.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if (isOver == 0) {
                    pageLoadObs.onNext(lastId);
                }
            }
        }
    };
    @BindView(R.id.iv_back)
    ImageView imageView;

    @BindView(R.id.example_titlebar_title)
    TextView titlebarTextView;

    @BindView(R.id.example_titlebar_num)
    TextView titlebarNumTextView;

    /**
     * Packs the arguments that onCreate unpacks. A fragment built without them keeps token, uid
     * and obj_type null and number 0.
     */
    public static FavoriteListFragment newInstance(String token, String uid, String obj_type, int number) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        args.putString(FAVORITE_LIST_TOKEN, token);
        args.putString(FAVORITE_LIST_UID, uid);
        args.putString(FAVORITE_LIST_OBJ_TYPE, obj_type);
        args.putInt(FAVORITE_LIST_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoriteListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            token = getArguments().getString(FAVORITE_LIST_TOKEN);
            uid = getArguments().getString(FAVORITE_LIST_UID);
            obj_type = getArguments().getString(FAVORITE_LIST_OBJ_TYPE);
            number = getArguments().getInt(FAVORITE_LIST_NUMBER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Fresco.getImagePipeline().clearMemoryCaches();

        titlebarTextView.setText("收藏的回答");
        // Shows the count from the arguments until setTitle replaces it with a user-info count or
        // its fallback.
        titlebarNumTextView.setText(number + "个");

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);

        favoriteListAdapter = new FavoriteListAdapter(getActivity(), dataList);
        setListener();
        rvFeeds.setAdapter(favoriteListAdapter);
        rvFeeds.addOnScrollListener(onScrollListener);

        // bindViewModel creates favoriteListViewModel, so it must run before the getFavoriteList
        // call below, which would otherwise hit a null field.
        bindViewModel();

        hhzLoadingView.showLoading();
        favoriteListViewModel.getFavoriteList(token, uid, obj_type);
    }

    private void bindViewModel() {
        viewModel = new UserManagerViewModel();

        favoriteListViewModel = new FavoriteListViewModel();
        favoriteListViewModel.favoriteListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel data) {
                        // A null or empty page shows the empty screen and leaves dataList, isOver
                        // and lastId unchanged. Otherwise the list is replaced, not appended, so a
                        // pull-to-refresh starts again from the top.
                        if (((FavoriteList) data.getData()).getRows() != null && ((FavoriteList) data.getData()).getRows().size() > 0) {
                            dataList.clear();
                            dataList.addAll(((FavoriteList) data.getData()).getRows());
                            favoriteListAdapter.notifyDataSetChanged();
                            isOver = ((FavoriteList) data.getData()).getIs_over();
                            lastId = ((FavoriteList) data.getData()).getLast_id();
                            // A first page may give the same cursor as the last one sent, so the
                            // last seen value is reset to let the next scroll request it again.
                            pageLoadObs.onNext("");

                            hhzLoadingView.loadingComplete();
                            loadCompleted = true;
                        } else {
                            hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有收藏过回答");
                        }
                        // Stops the refresh spinner in both branches, because a pull-to-refresh
                        // also ends up in this handler.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // First-page errors are passed to loadingExceptionObs, whose handler
                        // chooses between the error screen and a toast.
                        favoriteListViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));

        favoriteListViewModel.favoriteListLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel data) {
                        // Rows from a further page are appended after the current ones, and the
                        // new isOver and lastId control the next scroll request.
                        dataList.addAll(((FavoriteList) data.getData()).getRows());
                        favoriteListAdapter.notifyDataSetChanged();
                        isOver = ((FavoriteList) data.getData()).getIs_over();
                        lastId = ((FavoriteList) data.getData()).getLast_id();
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed further page only leads to a toast; the rows already shown stay
                        // in place.
                        favoriteListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        favoriteListViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // When LaunchLogin returns true, nothing else is shown for this error.
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            // Before any page has loaded, the whole view becomes an error screen
                            // whose click repeats the first request. After that the list stays, a
                            // toast is shown and the spinner stops.
                            if (!loadCompleted) {
                                hhzLoadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hhzLoadingView.showLoading();
                                        favoriteListViewModel.getFavoriteList(token, uid, obj_type);
                                    }
                                });
                            } else {
                                ToastUtil.show(getActivity(), throwable.getMessage());
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                });

        favoriteListViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                            hhzLoadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        }
                    }
                });

        favoriteListViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        // Emitting an empty cursor clears the distinctUntilChanged memory, so the
                        // same lastId can be requested again on the next scroll.
                        pageLoadObs.onNext("");
                    }
                });

        // distinctUntilChanged keeps repeated scroll events from requesting one cursor twice; the
        // empty resets pass through it but are filtered out below and never start a request.
        pageLoadObs
                .distinctUntilChanged()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String lastId) {
                        if (!TextUtils.isEmpty(lastId)) {
                            favoriteListViewModel.getFavoriteList(token, uid, obj_type, lastId);
                        }
                    }
                });

        // getInfo is called only from onRefresh, so this title update follows a pull-to-refresh
        // and replaces the argument count with the favorite_answer counter from the response.
        viewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<UserManagerInfo>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<UserManagerInfo>>(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                        setTitle(userManagerInfoApiModel.data.counter.favorite_answer);
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        viewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));

        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            // When the user-info call fails without a re-login, the title falls
                            // back to the number from the arguments.
                            setTitle(number + "");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRefresh() {
        // Reloads both the user info, for the title count, and the first page, which replaces the
        // list. The info call uses the application-wide token and uid, and the list call uses this
        // fragment's arguments.
        viewModel.getInfo(JApplication.hhz_token, JApplication.uid);
        favoriteListViewModel.getFavoriteList(token, uid, obj_type);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void onClick(View v) {
        // Only iv_back is handled, the single id this method is bound to; it closes the hosting
        // activity.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void setListener() {
        FavoriteListAdapter.OnItemClickListener onItemClickListener = new FavoriteListAdapter.OnItemClickListener() {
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
                // Reads dataList directly, so position must index the same list the adapter
                // displays.
                AnswerActivity.LaunchAnswerActivity(getActivity(), dataList.get(position).answer_info.answer_id, "favoriteList", "");
            }
        };
        favoriteListAdapter.setOnItemClickListener(onItemClickListener);

    }

    public void setTitle(String title) {
        // Formats title into the idea_book_num string and puts it in the count view, replacing the
        // text set in onViewCreated.
        titlebarNumTextView.setText(getString(R.string.idea_book_num, title));
    }
}
