/*
 * Shows a pull-to-refresh list of banners and activities: the first page comes from
 * ActivityViewModel.getFamily, and later pages come from getList as the user scrolls near the end.
 * Results arrive on the view model's loadBase and loadList streams; initData replaces both lists
 * and addData appends to the activity list. Page numbers pass through pageLoadObs, whose
 * subscriber asks for pages above 1 only. The scroll listener, refresh and the result handlers
 * share the page, is_over and isLoadingMore state. The views must be bound in onCreateView before
 * onViewCreated builds the adapter, subscribes and starts the first load.
 */
package com.lorroro.m.ui.acitivty.activityPage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.bean.BannerActivity;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.Rows;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.ActivityViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class FamilyFragment extends BaseLifeCycleFragment implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.list_guide)
    RecyclerView listGuide;

    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout llAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView  vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;

    ActivityViewModel viewModel;
    ItemBannerViewModel bannerViewModel;
    /**
     * Carries page numbers from the first load, refresh and scrolling to one subscriber that
     * filters out repeated values.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();

    FamilyAdapter adapter;
    /**
     * Both lists are handed to FamilyAdapter by reference and are only mutated in place, so
     * notifyDataSetChanged is enough for the adapter to see new content.
     */
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    List<BannerActivity> activityInfo = new ArrayList<>();
    WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Zero means more pages may exist; any other value stops scroll paging.
     */
    int is_over = 0;
    /**
     * Blocks a second next-page request while one is pending; cleared on success or on a paging
     * error.
     */
    boolean isLoadingMore = false;
    int page;
    String keyword;

    /**
     * Both result streams are observed on the main thread and tied to the fragment lifecycle.
     * First-load errors go to loadingExceptionObs and paging errors go to loadMoreExceptionObs, so
     * each kind of failure gets its own retry action.
     */
    public void bindViewModel() {
        viewModel = new ActivityViewModel();
        bannerViewModel=new ItemBannerViewModel();
        viewModel.loadBase
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>((ApiModel<FamilyBase> data) -> {
                    initData(data.data);
                }, CustomErrorAction.recordError((Throwable throwable) -> viewModel.loadingExceptionObs.onNext(throwable))));
        viewModel.loadList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>((ApiModel<Rows<BannerActivity>>  data) -> {
                    addData(data.data);
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    viewModel.loadMoreExceptionObs.onNext(throwable);
                })));

        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((Throwable throwable) -> {
                    // The refresh spinner stops whatever the error was.
                    rlRefresh.setRefreshing(false);
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        //nothing..
                    } else if (throwable instanceof HttpInit.HHZNetWorkException) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        // Retrying from the error view reloads the whole first page.
                        loadingView.showError(getString(R.string.error_msg), retryView -> viewModel.getFamily());
                    }
                });
        viewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((Throwable throwable) -> {
                    // Clearing the flag lets scrolling try again; page stays advanced, so the
                    // retry below asks for the same page that failed.
                    isLoadingMore = false;
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        //nothing..
                    } else if (throwable instanceof HttpInit.HHZNetWorkException) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        loadingView.showError(getString(R.string.error_msg), retryView -> viewModel.getList(page));
                    }
                });
    }

    private void addData(Rows<BannerActivity>  data) {
        // Taking is_over from each response is what stops paging once the server reports the last
        // page.
        is_over = data.getIs_over();
        isLoadingMore = false;
        activityInfo.addAll(data.getRows());
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears before adding so a refresh replaces content rather than duplicating it.
     */
    private void initData(FamilyBase data) {
        rlRefresh.setRefreshing(false);
        loadingView.loadingComplete();
        activityInfo.clear();
        bannerInfo.clear();
        is_over = data.is_over;
        bannerInfo.addAll(data.bannerInfoList);
        activityInfo.addAll(data.bannerActivities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-emits 1 so the distinct filter has a new baseline. For example,
        // after pages 1, 2 and 3 a refresh emits 1, and the next scroll emits 2, which differs
        // from 1 and reaches getList. Without the emit, a previous last value of 2 would suppress
        // it.
        page = 1;
        is_over=0;
        isLoadingMore = false;
        // Emptying the list at once also makes the scroll listener's size check block paging until
        // getFamily's data arrives.
        activityInfo.clear();
        adapter.notifyDataSetChanged();
        pageLoadObs.onNext(page);
        viewModel.getFamily();
    }

    public FamilyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * The arguments bundle is empty and onCreate reads nothing from it.
     */
    public static FamilyFragment newInstance() {
        Bundle args = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_family;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, so paging state and lists are reset each
        // time a view is created.
        page = 1;
        isLoadingMore = false;
        bannerInfo.clear();
        activityInfo.clear();
        // initView must run first because initData and addData call notifyDataSetChanged on the
        // adapter it creates.
        initView();
        bindViewModel();
        pageLoadObs.distinctUntilChanged().compose(this.<Integer>bindToLifecycle()).subscribe(pageid -> {
            // Page 1 is loaded by getFamily, so only later pages go through getList.
            if (pageid > 1) {
                viewModel.getList(pageid);
            }
        });
        // Sets the first value for the distinct filter before any scroll emits 2.
        pageLoadObs.onNext(page);
        loadingView.showLoading();
        viewModel.getFamily();
    }

    private void initView() {
        vhTvTitle.setText("大家的家");
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listGuide.setHasFixedSize(true);
        listGuide.setLayoutManager(linearLayoutManager);
        // The adapter receives the same list objects that initData and addData fill.
        adapter = new FamilyAdapter(getActivity(),activityInfo,bannerInfo);
        listGuide.setAdapter(adapter);
        listGuide.addOnScrollListener(onScrollListener);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // The next page is requested when the last visible position is within three of the end
            // while scrolling down, the list is non-empty, more pages exist and none is pending.
            // For example, with 20 items, position 17 satisfies 17 >= 20 - 3.
            if (lastVisibleItem >= (totalItemCount - 3) && dy > 0 && activityInfo.size() > 0 && is_over == 0 && !isLoadingMore) {
                isLoadingMore = true;
                page++;
                pageLoadObs.onNext(page);
            }
        }
    };

    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        // Finishes the host activity, closing this screen.
        getActivity().finish();
    }

    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects each clicked item view to carry its BannerActivity under the tag_item key,
            // whose activity id opens InjoyTabActivity.
            BannerActivity bannerActivity = (BannerActivity) v.getTag(R.id.tag_item);
            InjoyTabActivity.LaunchActivity(v.getContext(), bannerActivity.activity_info.activity_id);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
