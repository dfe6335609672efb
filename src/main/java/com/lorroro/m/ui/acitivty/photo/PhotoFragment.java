/*
 * Shows the current user's photos as a paged list that can switch between a three-column grid of
 * small pictures and a single-column list of large ones, and both adapters share one rows list.
 * Page requests go through PhotoListViewModel. Results come back on getPhotoListObs and failures
 * on loadingExceptionObs, both observed on the main thread. Further pages are driven by
 * pageLoadObs, which is fed by scrolling near the end and by a local broadcast. Its
 * distinctUntilChanged filter, together with mPage advancing only after a non-empty page, keeps
 * one page from being requested twice. EventBus is registered between onStart and onStop to update
 * the photo count title.
 */
package com.lorroro.m.ui.acitivty.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.homepage.userCenter.UseManagerUtils;
import com.lorroro.m.ui.acitivty.homepage.userCenter.UserManagerBean;
import com.lorroro.m.ui.adapter.BigPicAdapter;
import com.lorroro.m.ui.adapter.PictureAdapter;
import com.lorroro.m.ui.bean.PictureList;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.NpaGridLayoutManager;
import com.lorroro.m.ui.view.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.PhotoListViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.PhotoItemDecoration;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PhotoFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_COUNT = "count";
    String userId;
    PhotoListViewModel viewModel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.article_tv_num)
    TextView num;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    private Subscription pageLoadSubscription;
    /**
     * Next page to request, starting at 1; incremented only in checkData after a non-empty page
     * arrives.
     */
    private int mPage;

    String count;
    private PictureAdapter photoAdapter;//小图
    private BigPicAdapter bigPicAdapter;
    private List<RowsInfo> rows = new ArrayList<>();
    private NpaGridLayoutManager gridManager;
    private NpaLinearLayoutManager listManager;
    /**
     * Server end-of-list flag kept as a string; any value other than "0" stops scroll and
     * broadcast paging until a refresh or mode switch resets it.
     */
    private String is_over = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = JApplication.uid;
        if (getArguments() != null) {
            count = getArguments().getString(ARG_COUNT);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo_new;
    }

    public static PhotoFragment newInstance(String count) {

        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared here because this load already fetches fresh data; onResume refreshes only when
        // the flag is set again.
        JApplication.getInstance().setNeedRefreshMyPhoto(false);
        bindViewModle();
        Fresco.getImagePipeline().clearMemoryCaches();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zhuqu.m.flip.rceiver");
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        num.setText(getString(R.string.photo_num, count));
        mPage = 1;
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        listManager = new NpaLinearLayoutManager(view.getContext());
        // Grid of 3 columns for small pictures; the linear manager is created now but only
        // attached when big-picture mode is chosen.
        gridManager = new NpaGridLayoutManager(view.getContext(), 3);
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(
                DensityUtil.dip2px(view.getContext(), 5), 3, 0, 1
        );
        listPic.addItemDecoration(discoverItemDecoration);
        listPic.setLayoutManager(gridManager);
        photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
        bigPicAdapter = new BigPicAdapter(view.getContext(), rows);
        listPic.setAdapter(photoAdapter);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and bottom views fill the whole row (3 spans) instead of one grid cell;
                // while photoAdapter is null in big-picture mode every position gets 1.
                return photoAdapter != null &&
                        (photoAdapter.isHeaderView(position) || photoAdapter.isBottomView(position)) ? gridManager.getSpanCount() : 1;
            }
        });
        listPic.addOnScrollListener(onScrollListener);
        tvSmall.setSelected(true);
        // distinctUntilChanged drops a page number equal to the previous emission, so repeated
        // scroll events for the same mPage fire one request. Example: after page 1 loads mPage is
        // 2; the first 2 requests page 2, and later 2s are dropped until success makes mPage 3.
        // Page 1 is never fetched here (integer > 1): emitting it only resets the filter, and
        // callers fetch page 1 directly.
        pageLoadSubscription = pageLoadObs.distinctUntilChanged().subscribe(integer -> {
            Logger.t("photo").d("pageLoadObs:is_over:" + is_over + "mPage:" + mPage);
            if (integer > 1) {
                viewModel.getPhotoList(userId, JApplication.hhz_token, "" + integer);
            }
        });
        loading.showLoading();
        rlRefresh.setVisibility(View.GONE);
        rlChoice.setVisibility(View.GONE);
        // Emitting 1 before the direct request primes the filter, so a later 2 counts as a change.
        pageLoadObs.onNext(mPage);
        viewModel.getPhotoList(userId, JApplication.hhz_token, "" + mPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.iv_back, R.id.tv_big, R.id.tv_small})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_big: //大图
                tvSmall.setSelected(false);
                tvBig.setSelected(true);
                // Rebuilds only when switching away from the grid; a new BigPicAdapter over the
                // same rows shows the pages already loaded, and is_over is reset so scrolling may
                // page again.
                if (!(listPic.getLayoutManager() instanceof NpaLinearLayoutManager)) {//大图
                    is_over = "0";
                    bigPicAdapter = new BigPicAdapter(view.getContext(), rows);
                    // photoAdapter is nulled so that checkData notifies bigPicAdapter instead.
                    photoAdapter = null;
                    listPic.setLayoutManager(listManager);
                    listPic.setAdapter(bigPicAdapter);
                }
                break;
            case R.id.tv_small://小图
                tvSmall.setSelected(true);
                tvBig.setSelected(false);
                if (!(listPic.getLayoutManager() instanceof NpaGridLayoutManager)) {
                    is_over = "0";
                    photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
                    bigPicAdapter = null;
                    listPic.setLayoutManager(gridManager);
                    listPic.setAdapter(photoAdapter);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what onViewCreated set up: the scroll listener, the page subscription and the
        // broadcast receiver.
        listPic.removeOnScrollListener(onScrollListener);
        if (pageLoadSubscription != null) {
            pageLoadSubscription.unsubscribe();
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!is_over.equals("0")) {
                return;
            }
            if (listPic.getLayoutManager() instanceof NpaGridLayoutManager) {
                int lastVisibleItem = gridManager.findLastVisibleItemPosition();
                int totalItemCount = gridManager.getItemCount();

                // Triggers within 3 items of the end while scrolling down: with 30 items, a last
                // visible position of 27 satisfies 27 >= 27.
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
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles a load-more request of type tag_my_photo by asking for the next page unless
            // the list is over; the filter on pageLoadObs still drops a repeat of the current
            // page.
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_my_photo")) {
                    Logger.t("photo").d("onReceive:is_over:" + is_over + "mPage:" + mPage);
                    if (is_over.equals("0")) {
                        pageLoadObs.onNext(mPage);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only for the logged-in user, when no refresh is running and the
        // application flag asks for it.
        if (userId.equals(JApplication.uid) && !rlRefresh.isRefreshing() && JApplication.getInstance().isNeedRefreshMyPhoto()) {
            rlRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    private void bindViewModle() {
        viewModel = new PhotoListViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(throwable -> {
                    if (getActivity() != null) {
                        // When LaunchLogin returns false, the spinners are stopped and the message
                        // is shown. In either case, a page above 1 re-emits 1, so the filter lets
                        // the same page number through on the next attempt.
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            rlRefresh.setRefreshing(false);
                            loading.loadingComplete();
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }
                        if (mPage > 1) {
                            pageLoadObs.onNext(1);
                        }
                    }
                });
        initNet();
    }


    void initNet() {
        viewModel.getPhotoListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(pictureListApiModel -> {
                    // loadingComplete runs before the getActivity check; the rest needs an
                    // attached activity.
                    loading.loadingComplete();
                    if (getActivity() != null) {
                        rlRefresh.setRefreshing(false);
                        if (mPage == 1 && userId.equals(JApplication.uid)) {
                            JApplication.getInstance().setNeedRefreshMyPhoto(false);
                        }
                        Logger.t("photo").d("getPhotoListObs:is_over:" + pictureListApiModel.data.is_over);
                        // Stored before checkData so the next scroll sees the new end flag.
                        is_over = pictureListApiModel.data.is_over;
                        checkData(pictureListApiModel);
                        JApplication.getInstance().setPhotoList(pictureListApiModel.data.rows);
                        // The reply action is the flip action plus this activity's hashCode, so
                        // only receivers registered for that suffix get needRefreshVp; the photos
                        // were just handed over through JApplication.setPhotoList.
                        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                        intent.putExtra("needRefreshVp", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    }
                }, CustomErrorAction.recordError(throwable -> {
                    viewModel.loadingExceptionObs.onNext(throwable);
                })));
    }

    /**
     * 处理加载到的图片数据
     *
     * @param pictureListApiModel
     */
    private void checkData(ApiModel<PictureList> pictureListApiModel) {
        // An empty first page shows the empty state with both lists hidden; an empty later page
        // changes nothing and leaves mPage as is.
        if (pictureListApiModel.data.rows.size() == 0) {
            if (mPage == 1) {
                rlRefresh.setVisibility(View.GONE);
                rlChoice.setVisibility(View.GONE);
                loading.showEmpty(R.mipmap.icon_sleep, "你还没有发布过图片");
            }
        } else {
            rlChoice.setVisibility(View.VISIBLE);
            rlRefresh.setVisibility(View.VISIBLE);
            Logger.t("devlog").d("列表" + rows.size());
            // Page 1 replaces the rows, so a pull-to-refresh does not append duplicates; later
            // pages append.
            if (mPage == 1) rows.clear();
            rows.addAll(pictureListApiModel.data.rows);
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            } else {
                bigPicAdapter.notifyDataSetChanged();
            }
            // Advancing only here means the next scroll emission differs from the last one and
            // passes distinctUntilChanged.
            mPage++;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and re-emits it so the filter forgets the last page, then requests page
        // 1 directly.
        mPage = 1;
        is_over = "0";
        pageLoadObs.onNext(mPage);
        viewModel.getPhotoList(userId, JApplication.hhz_token, "" + mPage);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshTitle(UserManagerBean userManagerBean) {
        // count must be a decimal integer string, or Integer.valueOf throws;
        // UseManagerUtils.setData derives the displayed number from the event and this base value.
        int i = Integer.valueOf(count);
        if (userManagerBean.getType() == UseManagerUtils.TYPE_PHOTO) {
            num.setText(getString(R.string.photo_num, "" + UseManagerUtils.setData(userManagerBean, i)));
        }
    }
}
