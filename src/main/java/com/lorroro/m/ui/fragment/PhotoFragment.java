/*
 * Shows one user's photos in a swipe-to-refresh RecyclerView that switches between a three-column
 * grid and a one-column list, paging through PhotoListViewModel. Page 1 is fetched directly on
 * view creation, refresh and resume; later pages are requested by pushing mPage into pageLoadObs,
 * from near-end scrolling or a local broadcast, and its subscriber fetches only numbers above 1.
 * Responses and errors come back on getPhotoListObs and loadingExceptionObs, subscribed in
 * bindViewModle before any fetch. checkData appends each non-empty page to the shared rows list
 * and advances mPage; both adapters read that list.
 */
package com.lorroro.m.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.homepage.HomepageActivity;
import com.lorroro.m.ui.adapter.BigPicAdapter;
import com.lorroro.m.ui.adapter.PictureAdapter;
import com.lorroro.m.ui.bean.PictureList;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.NpaGridLayoutManager;
import com.lorroro.m.ui.view.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.PhotoListViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.PhotoItemDecoration;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Registered as its own refresh listener, so a pull-down gesture calls onRefresh.
 */
public class PhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{
    private static final String ARG_USER_INFO = "user_info";
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Both managers are built once per view and reused when toggling, so the layout manager's type
     * on listPic tells which mode is shown.
     */
    private NpaGridLayoutManager gridManager;
    private NpaLinearLayoutManager listManager;
    /**
     * Null while list mode is shown; checkData relies on that null to pick which adapter to
     * notify.
     */
    private PictureAdapter photoAdapter;            //网格图片
    private BigPicAdapter bigPicAdapter;            //一列图片
    /**
     * Next page to fetch: set to 1 on view creation and refresh, and incremented only after a
     * non-empty page arrives.
     */
    private int mPage;
    private HZUserInfo userInfo;                                //用户数据
    PhotoListViewModel viewModel;
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    private List<RowsInfo> rows = new ArrayList<>();                //图片列表
    /**
     * "0" while more pages may follow; overwritten by each response and reset to "0" on refresh or
     * mode switch. Scroll and broadcast requests fire only while it is "0".
     */
    private String is_over = "0";
    /**
     * True from the first fetch in onViewCreated until a response or error arrives; onResume skips
     * its reload meanwhile.
     */
    private boolean loadingFirstPage;
    /**
     * onCreate reads the parcelable back, and later code reads userInfo.uid without a null check,
     * so the fragment needs these arguments.
     */
    public static PhotoFragment newInstance(HZUserInfo userInfo) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fresco.getImagePipeline().clearMemoryCaches();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zhuqu.m.flip.rceiver");
        // Registered here and unregistered in onDestroyView, so it listens only while the view
        // exists.
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        mPage = 1;
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        listManager = new NpaLinearLayoutManager(view.getContext());
        gridManager = new NpaGridLayoutManager(view.getContext(), 3);
        // Spacing of 5 dp converted to pixels; the 3 matches the grid's span count.
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(view.getContext(), 5), 3, 0, 1);
        listPic.addItemDecoration(discoverItemDecoration);
        listPic.setLayoutManager(gridManager);
        // Both adapters wrap the same rows list, so rows added in checkData show in whichever one
        // is attached.
        photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
        bigPicAdapter = new BigPicAdapter(view.getContext(), rows);
        listPic.setAdapter(photoAdapter);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows span all 3 columns; in list mode photoAdapter is null and
                // every position reports span 1.
                return photoAdapter != null && (photoAdapter.isHeaderView(position) || photoAdapter.isBottomView(position)) ? gridManager.getSpanCount() : 1;
            }
        });
        listPic.addOnScrollListener(onScrollListener);
        tvSmall.setSelected(true);
        // Must run before the fetches below, since it creates viewModel and subscribes to its
        // results.
        bindViewModle();
        // each page number is requested once; page 1 is requested directly below
        pageLoadObs.distinctUntilChanged().compose(this.bindToLifecycle()).subscribe(page -> {
            Logger.t("photo").d("pageLoadObs:is_over:" + is_over + "mPage:" + mPage);
            if (page > 1) {
                viewModel.getPhotoList(userInfo.uid, JApplication.hhz_token, page + "");
            }
        });
        // Seeds distinctUntilChanged with 1; a value is dropped only while it equals the previous
        // one, so 2 passes once mPage has advanced.
        pageLoadObs.onNext(mPage);
        loadingFirstPage = true;
        viewModel.getPhotoList(userInfo.uid, JApplication.hhz_token, mPage + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the scroll listener and broadcast receiver added in onViewCreated.
        listPic.removeOnScrollListener(onScrollListener);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);

    }
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on the user's own page inside HomepageActivity, only while the app flag is
        // set and not while the view's first page is loading; a successful page-1 load clears it.
        if (!loadingFirstPage && userInfo.uid.equals(JApplication.uid) && JApplication.getInstance().isNeedRefreshMyPhoto() && getActivity() instanceof HomepageActivity){
            // Shown here because onRefresh itself does not start the spinner.
            rlRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    private void bindViewModle() {
        viewModel = new PhotoListViewModel();
        // Handles each failed fetch on the main thread; when ReLoginUtils.LaunchLogin returns
        // false, the spinner stops and the error message is shown.
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    loadingFirstPage = false;
                    if(!ReLoginUtils.LaunchLogin(throwable,getActivity())){
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    // Emitting 1 replaces the last page held by distinctUntilChanged so the failed
                    // page can be requested again: page 3 fails, mPage stays 3, 1 is emitted, and
                    // the next scroll's 3 passes.
                    if (mPage > 1) {
                        pageLoadObs.onNext(1);
                    }
                });
        // Called after viewModel is assigned, since initNet subscribes to its response stream.
        initNet();
    }

    void initNet() {
        viewModel.getPhotoListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction((Action1<ApiModel<PictureList>>) apiModel -> {
                    // Cleared for every response, empty or not.
                    loadingFirstPage = false;
                    rlRefresh.setRefreshing(false);
                    // A first-page load of the user's own photos inside HomepageActivity clears
                    // the app-wide flag that onResume checks.
                    if (mPage ==1 && userInfo.uid.equals(JApplication.uid) && getActivity() instanceof HomepageActivity){
                        JApplication.getInstance().setNeedRefreshMyPhoto(false);
                    }
                    Logger.t("photo").d("getPhotoListObs:is_over:" + apiModel.data.is_over);
                    is_over = apiModel.data.is_over;
                    checkData(apiModel);
                    // Passes only this response's rows, not the accumulated list.
                    JApplication.getInstance().setPhotoList(apiModel.data.rows);
                    // The action is the registered one with the activity's hash code appended, so
                    // only receivers filtering on that suffixed action match it.
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }, CustomErrorAction.recordError(e -> {
                    // Failures are sent into loadingExceptionObs so the handler from bindViewModle
                    // deals with them.
                    viewModel.loadingExceptionObs.onNext(e);
                })));
    }


    private void checkData(ApiModel<PictureList> apiModel) {
        // An empty page 1 hides the list and toggles and shows a message; an empty later page
        // changes nothing and leaves mPage as it is.
        if (apiModel.data.rows.size() == 0) {
            if (mPage == 1) {
                rlRefresh.setVisibility(View.GONE);
                rlChoice.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                if (userInfo.uid.equals(JApplication.uid)) {
                    noData.setText("你还没有发布过图片");
                } else {
                    // Types "0" and "2" choose between two messages by whether gender is "1"; type
                    // "1" gets its own message; any other type keeps the existing text.
                    switch (userInfo.type) {
                        case "0":
                            if (userInfo.gender.equals("1")){
                                noData.setText("他还没有发布过图片");
                            }else {
                                noData.setText("她还没有发布过图片");
                            }
                            break;
                        case "1":
                            noData.setText("该品牌还没有分享图片");
                            break;
                        case "2":
                            if (userInfo.gender.equals("1")){
                                noData.setText("他还没有发布过图片");
                            }else {
                                noData.setText("她还没有发布过图片");
                            }
                            break;
                    }

                }
            }
        } else {
            rlChoice.setVisibility(View.VISIBLE);
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            Logger.t("listdebug").d("列表" + rows.size());
            // Page 1 replaces the list, which covers a refresh after several pages were loaded.
            if (mPage == 1) {
                rows.clear();

            }
            rows.addAll(apiModel.data.rows);
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            } else {
                bigPicAdapter.notifyDataSetChanged();
            }
            // Advancing only here means an error or empty page leaves the same page to be
            // requested again.
            mPage++;
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Posts 0 while the list is moving and 1 once it stops, tagged with the user type.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    EventBus.getDefault().post(new ShowAniEvent(userInfo.type, 0));
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.getDefault().post(new ShowAniEvent(userInfo.type, 1));
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (is_over.equals("0")) {
                if (listPic.getLayoutManager() instanceof NpaGridLayoutManager) {
                    int lastVisibleItem = gridManager.findLastVisibleItemPosition();
                    int totalItemCount = gridManager.getItemCount();
                    // Fires within 3 items of the end while scrolling down: with 30 items, last
                    // visible position 27 passes since 27 >= 27. Repeats of the same mPage are
                    // dropped until checkData advances it.
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                        pageLoadObs.onNext(mPage);
                    }
                } else if (listPic.getLayoutManager() instanceof NpaLinearLayoutManager) {
                    int lastVisibleItem = listManager.findLastVisibleItemPosition();
                    int totalItemCount = listManager.getItemCount();
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                        pageLoadObs.onNext(mPage);
                    }
                }
            }
        }
    };


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Requests the current page only for a "loadMore" broadcast of type "tag_my_photo"
            // while more pages remain.
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type")) {
                    if (intent.getStringExtra("type").equals("tag_my_photo")) {
                        Logger.t("photo").d("onReceive:is_over:" + is_over + "mPage:" + mPage);
                        if (is_over.equals("0")) {
                            pageLoadObs.onNext(mPage);
                        }
                    }
                }
            }
        }
    };

    @OnClick({R.id.tv_big, R.id.tv_small})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvBig.setSelected(true);
                // Switches only when not already in list mode; a new adapter wraps the same rows
                // and is_over is reset so scroll loading can resume.
                if (!(listPic.getLayoutManager() instanceof NpaLinearLayoutManager)) {
                    is_over = "0";
                    bigPicAdapter = new BigPicAdapter(view.getContext(), rows);
                    photoAdapter = null;
                    listPic.setLayoutManager(listManager);
                    listPic.setAdapter(bigPicAdapter);
                }
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvBig.setSelected(false);
                // Mirror of the list case, restoring the grid manager and a fresh grid adapter
                // over the same rows.
                if (!(listPic.getLayoutManager() instanceof NpaGridLayoutManager)) {
                    is_over = "0";
                    photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
                    bigPicAdapter = null;
                    listPic.setLayoutManager(gridManager);
                    listPic.setAdapter(photoAdapter);

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Emitting 1 makes distinctUntilChanged forget the last page, so later scrolls can request
        // 2 again; page 1 is fetched directly, and checkData replaces rows when it arrives.
        mPage = 1;
        is_over = "0";
        pageLoadObs.onNext(mPage);
        viewModel.getPhotoList(userInfo.uid, JApplication.hhz_token, mPage + "");
    }
}
