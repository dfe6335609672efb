/*
 * Shows the user's favorited whole-house articles in a pull-to-refresh list that pages by the last
 * id of the previous page. When the view is created, the fragment resets its paging state,
 * attaches view-lifecycle observers to three view models and requests the first page with an empty
 * start id. Each response sets is_over and goes through checkData, which replaces or appends rows
 * and advances mStartid. Scrolling to the end pushes mStartid into pageLoadObs, whose
 * distinctUntilChanged filter requests each later page once. Refreshes, list errors and the
 * first-page request push an empty id to reset that filter.
 */
package com.lorroro.m.ui.acitivty.collection;

import com.lorroro.m.router.RouterBase;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HArticleInfo;
import com.lorroro.m.entity.UserManagerInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.ui.homepage.me.favorite.allhouse.FavoriteArticleFragment;
import com.lorroro.m.ui.homepage.me.favorite.allhouse.MyCollectArticleAdapter;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.entity.DiscoveryAndBannerInfo;
import com.entity.DiscoveryInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.FavoriteArticleListViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CollectionFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;

    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;

    public static final String ARG_COUNT = "count";

    /**
     * This is the list handed to the adapter; checkData clears it for a first page, appends each
     * later page, then notifies the adapter.
     */
    private List<DiscoveryInfo> rows = new ArrayList<>();
    private MyCollectArticleAdapter articleAdapter;
    private String uid;
    private String count; //传递过来的文章收藏数量 用于界面显示

    @BindView(R.id.article_tv_num)
    TextView num;

    FavoriteArticleListViewModel viewModel;
    UserManagerViewModel userManagerViewModel;
    BehaviorViewModel behaviorViewModel;
    /** user/getFavoriteInfo's type of the whole-house articles (FavoriteArticleFragment.ALL_HOUSE). */
    private static final int ARTICLE_TYPE = FavoriteArticleFragment.ALL_HOUSE;

    /**
     * Carries start ids of pages to load; an empty id never triggers a request, but it resets
     * distinctUntilChanged so the same non-empty id can be sent again.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    private Subscription pageLoadSubscription;

    /**
     * Cursor for the next page: empty means the first page, otherwise the last_id of the most
     * recent non-empty page.
     */
    private String mStartid = "";
    private int is_over = 0;//1 end ;  0 has more data to load

    public static CollectionFragment newInstance(String count) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial load below covers any pending refresh request, so onResume does not start a
        // second load for it.
        JApplication.getInstance().setNeedRerreshMyCollect(false);
        bindViewHolder();
        // Fields outlive a destroyed view, so paging state is reset before the new adapter is
        // built over rows.
        rows.clear();
        mStartid = "";
        is_over = 0;
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());
        listPic.setLayoutManager(linearLayoutManager);
        num.setText(getString(R.string.article_num, count));//显示收藏的文章数量
        articleAdapter = new MyCollectArticleAdapter(view.getContext(), rows, new FromAnalysisInfo());
        listPic.setAdapter(articleAdapter);
        listPic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (is_over == 0) {
                    // Example: with 20 items and last visible position 19, the check 19 >= 19
                    // holds, and a downward scroll (dy > 0) asks for the page after mStartid.
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见view的位置
                    int totalItemCount = linearLayoutManager.getItemCount();//获取item总数
                    if (lastVisibleItem >= totalItemCount - 1) {//如果是最后一个view,则应该加载下一页了。
                        if (dy > 0) { //向下滚动
                            // Every scroll event at the bottom emits again; repeats of the same id
                            // are dropped until a response moves mStartid on.
                            pageLoadObs.onNext(mStartid);//根据mStartid加载更多
                        }
                    }
                }
            }
        });

        // An earlier subscription from a previous view is dropped so a single emission is not
        // handled by two subscribers.
        if (pageLoadSubscription != null) {
            pageLoadSubscription.unsubscribe();
        }
        // Trace: the first page returns last_id A; scrolling emits A and requests it, later scroll
        // events emit A again and are filtered out; the next response sets B, which passes.
        pageLoadSubscription = pageLoadObs
                .distinctUntilChanged()
                .subscribe(id -> {
                    if (!TextUtils.isEmpty(id)) {
                        viewModel.getFavoritelList(id, ARTICLE_TYPE);
                    }
                });
        // Priming with the empty id makes it the last seen value, which the subscriber ignores, so
        // the first page is requested directly on the next line.
        pageLoadObs.onNext(mStartid);
        viewModel.getFavoritelList(mStartid, ARTICLE_TYPE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot of the current user id; later responses compare it with JApplication.uid.
        this.uid = JApplication.uid;
        if (getArguments() != null) {
            count = getArguments().getString(ARG_COUNT);
        }
    }

    private void bindViewHolder() {
        // The three models are scoped to this fragment and their observers use the view lifecycle,
        // so this must run from onViewCreated after the view exists.
        viewModel = new ViewModelProvider(this).get(FavoriteArticleListViewModel.class);
        userManagerViewModel = new ViewModelProvider(this).get(UserManagerViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        //列表加载出错
        viewModel.getErrorData9().observe(getViewLifecycleOwner(), throwable -> {
                    // When the error starts a login flow, the spinner stop and toast are skipped;
                    // otherwise loading stops and the message is shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    // Sending an empty id resets the duplicate filter so the page that failed can
                    // be requested again by scrolling.
                    if (!TextUtils.isEmpty(mStartid)){
                        pageLoadObs.onNext("");
                    }
                });

        //从文章落地页取消收藏文章
        behaviorViewModel.disFavouriteLiveData.observe(getViewLifecycleOwner(), pair -> {
                    // A result with code 1 reloads the list from the first page, unless a refresh
                    // is already running.
                    if (pair.first.code == 1 && !rlRefresh.isRefreshing()) {
                        rlRefresh.setRefreshing(true);
                        onRefresh();
                    }
                });

        //收藏数量
        userManagerViewModel.getUserManagerInfo().observe(getViewLifecycleOwner(), userManagerInfo -> setTitle(String.valueOf(userManagerInfo.counter.favorite_article)));

        userManagerViewModel.getError().observe(getViewLifecycleOwner(), throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Falls back to the count passed in the arguments when user info cannot be
                        // loaded.
                        setTitle(count + "");
                    }
                });

        initNet();
    }

    void initNet() {
        //监听获取网络请求
        viewModel.getFavoriteListData().observe(getViewLifecycleOwner(), hArticleInfoListApiModel -> {
                    rlRefresh.setRefreshing(false);
                    // Only a first-page response for the same user clears the pending-refresh
                    // flag.
                    if (TextUtils.isEmpty(mStartid) && uid.equals(JApplication.uid)) {
                        //从上而下拉刷新文章收藏列表
                        JApplication.getInstance().setNeedRerreshMyCollect(false);
                    }
                    // is_over is stored before checkData so the scroll listener stops paging once
                    // it is no longer 0.
                    is_over = hArticleInfoListApiModel.data.is_over;
                    checkData(hArticleInfoListApiModel);
                });
    }

    private void checkData(ApiModel<DiscoveryAndBannerInfo> pictureListApiModel) {
        // An empty page changes the view only when it is the first page; an empty later page
        // leaves the list and cursor as they are.
        if (pictureListApiModel.data.rows.size() == 0) {
            if (TextUtils.isEmpty(mStartid)) {
                rlRefresh.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                // The empty-state text is set only when the current user is the one captured in
                // onCreate.
                if (uid.equals(JApplication.uid)) {
                    noData.setText("你还没有收藏过文章");
                }
            }

        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // A first-page result replaces the old rows, which is how pull-to-refresh drops stale
            // items.
            if (TextUtils.isEmpty(mStartid)) {
                rows.clear();
            }
            rows.addAll(pictureListApiModel.data.rows);
            articleAdapter.notifyDataSetChanged();
            // Advancing the cursor after appending makes the next bottom scroll ask for the page
            // after these rows.
            mStartid = pictureListApiModel.data.last_id;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application-wide pending-refresh flag triggers a reload when the fragment resumes,
        // unless a refresh is already in progress.
        if (JApplication.getInstance().isNeedRerreshMyCollect() && !rlRefresh.isRefreshing()) {
            rlRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields before onViewCreated uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_collect_new;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        // Resets the cursor and paging flag, clears the duplicate filter with an empty id,
        // requests the first page directly and reloads user info for the title count.
        mStartid = "";
        is_over = 0;
        pageLoadObs.onNext("");
        viewModel.getFavoritelList(mStartid, ARTICLE_TYPE);
        userManagerViewModel.getLoadInfo();
    }

    public void setTitle(String title) {
        num.setText(getString(R.string.article_num, title));//显示收藏的文章数量
    }


    View.OnClickListener onArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item view must carry its HArticleInfo under tag_item, or the cast or the field
            // reads below fail.
            HArticleInfo hArticleInfo = (HArticleInfo) v.getTag(R.id.tag_item);
            // A guide id takes precedence over an article id; an item with neither does nothing.
            if (!TextUtils.isEmpty(hArticleInfo.guide_id)) {
                RouterBase.toLiveGuideDetails(getActivity().getClass().getSimpleName(), hArticleInfo.guide_id, null);
            } else if (!TextUtils.isEmpty(hArticleInfo.article_id)) {
                if (!hArticleInfo.is_del) { //没有删除
                    Log.d("ArticleClick", hArticleInfo.toString());
                    RouterBase.toArticleDetail(getActivity().getClass().getSimpleName(), null, hArticleInfo.article_id, null, false);
                } else {
                    String tit = JApplication.getInstance().getResources().getString(R.string.article_is_del_notify);
                    String msg = JApplication.getInstance().getResources().getString(R.string.article_is_del);

                    // Deleted articles are not opened; confirming the dialog un-favorites the
                    // article through behaviorViewModel, whose disFavouriteLiveData is the one
                    // observed for refreshing the list.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(tit)
                            .setMessage(msg)
                            .setNegativeButton(R.string.sure, (dialog, which) -> {
                                dialog.dismiss();
                                behaviorViewModel.disFavourite("2", hArticleInfo.article_id, new FromAnalysisInfo());
                            }).create();
                    alertDialog.show();
                }
            }
        }
    };
}
