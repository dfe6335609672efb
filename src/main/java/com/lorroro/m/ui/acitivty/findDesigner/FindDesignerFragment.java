/*
 * Shows a vertical list of designers with a banner, a horizontal area-filter strip,
 * pull-to-refresh and follow/unfollow buttons. onCreate reads the filter tag and registers with
 * EventBus and a broadcast receiver. onViewCreated wires the views, subscribes to the view-model
 * streams and only then fires the area, list and banner requests. Two completion flags, one per
 * response, combine into isAllCompleted. That flag decides whether an error shows a full-screen
 * retry view or a toast, and where the list scrolls. Scroll-position events keep the top filter
 * strip and the list's own filter row aligned, and update events change the tag and reload;
 * onDestroy undoes the registrations.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.WebViewActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.DesignerAreaInfo;
import com.lorroro.m.entity.HZUserInfo;
import androidx.lifecycle.ViewModelProvider;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.FindDesignerViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class FindDesignerFragment extends BaseLifeCycleSupportFragment implements
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rv;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.vh_iv_note)
    ImageView noteView;
    @BindView(R.id.filter_rv)
    RecyclerView filterRecyclerView;

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;

    private FindDesignerViewModel findDesignerViewModel;
    private ItemBannerViewModel itemBannerViewModel;
    private UserOperationViewModel userOperationViewModel;
    private FindDesignerAdapter findDesignerAdapter;
    private FilterAdapter filterAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private LinearLayoutManager filterLinearLayoutManager;
    /**
     * Carries lastId strings for load-more requests; created in the instance initializer so it
     * already exists when bindViewModel subscribes.
     */
    private PublishSubject<String> pageLoadObs;
    /**
     * Empty string means no area filter; replaced by the argument in onCreate and by each
     * FindDesignerUpdateEvent.
     */
    private String tag = "";
    private int lastId = 0;
    /**
     * Set once the designer-area response has non-empty rows; together with isContentCompleted it
     * drives isAllCompleted.
     */
    private boolean isFilterContentCompleted = false;
    private boolean isContentCompleted = false;
    /**
     * False until both the area response and a non-empty list response have arrived; until then
     * errors replace the screen with a retry view.
     */
    private boolean isAllCompleted;
    /**
     * Set when banner rows arrive; shifts the list's scroll target from position 0 to 1 and
     * changes when relativeLayout is shown or hidden.
     */
    private boolean isHasBanner;

    /**
     * Runs the delayed visibility check in scrollTopWithoutBanner on the Looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler();

    {
        pageLoadObs = PublishSubject.create();
    }
    /**
     * Broadcast action that attaches onScrollListener to the list and hides relativeLayout; see
     * myReceiver.
     */
    public static final String ACTION = "com.lorroro.m.ui.acitivty.findDesigner";
    public static final String ARG_TAG = "tag";

    /**
     * The type is stored under ARG_TAG and becomes the initial filter tag in onCreate.
     */
    public static FindDesignerFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        FindDesignerFragment fragment = new FindDesignerFragment();
        bundle.putString(ARG_TAG, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            tag = getArguments().getString(ARG_TAG);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // The receiver is registered on the host activity and must be unregistered from the same
        // activity in onDestroy.
        getActivity().registerReceiver(myReceiver, filter);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_find_designer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(view1 -> getActivity().finish());
        noteView.setOnClickListener(view1 -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "http://www.homedesign.example/static_page/about_designer");
            NetRequestUtil.bannerStatic("", -1, "designer_question_mark");
            startActivity(intent);
        });

        Fresco.getImagePipeline().clearMemoryCaches();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter routes its follow buttons to addAttentionClickListener, so follow state
        // changes pass through this fragment.
        findDesignerAdapter = new FindDesignerAdapter(getActivity(), addAttentionClickListener);
        rv.setAdapter(findDesignerAdapter);
        rv.setLayoutManager(linearLayoutManager);

        filterLinearLayoutManager = new LinearLayoutManager(getActivity());
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterAdapter = new FilterAdapter(getActivity(), true);
        filterRecyclerView.setLayoutManager(filterLinearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
        // Scrolling the top strip broadcasts its position so the list's embedded filter row can
        // mirror it.
        filterRecyclerView.addOnScrollListener(onFilterScrollListener);

        // Subscriptions are set up before the three requests below are fired.
        bindViewModel();
        hhzLoadingView.showLoading();
        findDesignerViewModel.getDesignerAreas(JApplication.hhz_token);
        findDesignerViewModel.getDesignerList(JApplication.hhz_token, tag);
        itemBannerViewModel.getBanner30(String.valueOf(11));
    }

    private void bindViewModel() {
        // Created directly, unlike the other two view models, which come from a ViewModelProvider
        // scoped to this fragment.
        findDesignerViewModel = new FindDesignerViewModel();
        itemBannerViewModel = new ViewModelProvider(this).get(ItemBannerViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // The Rx streams end with bindToLifecycle, while LiveData observers follow the view
        // lifecycle; all errors funnel into onLoadingError.
        findDesignerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onLoadingError);
        itemBannerViewModel.errorLiveData.observe(getViewLifecycleOwner(), this::onLoadingError);
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), this::onLoadingError);

        // Non-empty area rows feed both the list's filter row and the top strip. Errors thrown
        // inside the handler are pushed into loadingExceptionObs, so they reach onLoadingError
        // like request errors.
        findDesignerViewModel.designerAreaObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DesignerAreaInfo>>(data -> {
                    hhzLoadingView.loadingComplete();
                    if(data.getData().rows != null && data.getData().rows.size() > 0)
                    {
                        findDesignerAdapter.setDesignerAreaData(data.getData().rows);
                        filterAdapter.setData(data.getData().rows);
                        isFilterContentCompleted = true;
                    }

                    // Whichever of the two responses arrives second sets isAllCompleted; the order
                    // of arrival does not matter.
                    if(isContentCompleted && isFilterContentCompleted)
                    {
                        hhzLoadingView.loadingComplete();
                        isAllCompleted = true;
                    }

                }, CustomErrorAction.recordError(
                        throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));

        findDesignerViewModel.designerListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DayAdminEntity.DayAdminInfo>>(data -> {
                    // Each full list reply starts paging over, and it passes true to the adapter,
                    // whereas load-more replies pass false.
                    lastId = 0;

                    if(data.getData().rows != null && data.getData().rows.size() > 0)
                    {
                        findDesignerAdapter.setDesignerListData(data.getData(), true);
                        isContentCompleted = true;
                    }
                    else
                    {
                        // An empty reply clears the old rows but leaves isContentCompleted false.
                        // An empty first load therefore keeps later errors on the full-screen
                        // retry view.
                        findDesignerAdapter.setDesignerListData(new DayAdminEntity.DayAdminInfo(), true);
                    }

                    scrollTopWithoutBanner();
                    swipeRefreshLayout.setRefreshing(false);

                    if(isContentCompleted && isFilterContentCompleted)
                    {
                        hhzLoadingView.loadingComplete();
                        isAllCompleted = true;
                    }

                }, CustomErrorAction.recordError(
                        throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));

        findDesignerViewModel.designerListLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DayAdminEntity.DayAdminInfo>>(data -> {
                    findDesignerAdapter.setDesignerListData(data.getData(), false);
                }, CustomErrorAction.recordError(
                        throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));

        // Banner rows mark isHasBanner, which moves the top-of-list scroll target past the banner
        // item.
        itemBannerViewModel.bannerResult.observe(getViewLifecycleOwner(), data -> {
            if(data.getData().banner_list != null && data.getData().banner_list.size() > 0)
            {
                findDesignerAdapter.setBannerData(data.getData().banner_list);
                isHasBanner = true;
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        // data.second is used as the user id recorded in the app-wide follow set; the full redraw
        // lets every row's follow button reflect it.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
            JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.follow_from_other);
            findDesignerAdapter.notifyDataSetChanged();
        });

        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
            JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.unfollow);
            findDesignerAdapter.notifyDataSetChanged();
        });

        // distinctUntilChanged drops a lastId equal to the previous one, so the same page is not
        // requested twice in a row; empty ids are ignored. The lambda's lastId is the emitted
        // string, not the int field.
        pageLoadObs
                .distinctUntilChanged()
                .subscribe(lastId -> {
                    if (!TextUtils.isEmpty(lastId)) {
                        findDesignerViewModel.getDesignerList(JApplication.hhz_token, lastId, tag);
                    }
                });
    }

    /**
     * When LaunchLogin returns true, nothing else happens here. Otherwise, before everything has
     * loaded, the loading view shows an error with a retry action; after that, a toast appears and
     * the refresh spinner stops.
     */
    private void onLoadingError(Throwable throwable) {
        if(!ReLoginUtils.LaunchLogin(throwable, getActivity()))
        {
            if (!isAllCompleted) {
                hhzLoadingView.showError(getString(R.string.error_msg), v -> retry());
            } else {
                ToastUtil.show(getActivity(), throwable.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /** The follow requests' page: act_from "designer". */
    private FromAnalysisInfo designerFrom() {
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "designer";
        return info;
    }

    /**
     * Only after everything has loaded, it jumps to the first designer row: position 1 when a
     * banner occupies position 0, else position 0. About 10 ms later, if a banner exists and is
     * still the first visible item, relativeLayout is hidden.
     */
    private void scrollTopWithoutBanner() {
        if(isHasBanner  && isAllCompleted)
        {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
        else if(!isHasBanner   && isAllCompleted)
        {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(isHasBanner)
                {
                    if(linearLayoutManager.findFirstVisibleItemPosition() == 0)
                    {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }
        },10);
    }

    /**
     * Clears every completion flag and the paging id before repeating the same three requests as
     * onViewCreated, so the combined-completion check starts fresh.
     */
    private void retry() {
        isFilterContentCompleted = false;
        isContentCompleted = false;
        isAllCompleted = false;
        isHasBanner = false;
        lastId = 0;
        hhzLoadingView.showLoading();
        findDesignerViewModel.getDesignerAreas(JApplication.hhz_token);
        findDesignerViewModel.getDesignerList(JApplication.hhz_token, tag);
        itemBannerViewModel.getBanner30(String.valueOf(11));
    }
    /* Listenner Area */

    @Override
    public void onRefresh() {
        findDesignerViewModel.getDesignerList(JApplication.hhz_token, tag);
        lastId = 0;
    }

    /**
     * Attached only by myReceiver. Scrolling down (dy > 0) shows relativeLayout once the banner is
     * off the top (first visible item at 1 or more) or, with no banner, whenever any item is fully
     * visible. Scrolling up hides it when item 0 is back at the top.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if(dy > 0)
            {
                if(isHasBanner)
                {
                    if(linearLayoutManager.findFirstVisibleItemPosition() >= 1)
                    {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    if(linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0)
                    {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            else if(dy < 0)
            {
                if(isHasBanner)
                {
                    if(linearLayoutManager.findFirstVisibleItemPosition() == 0)
                    {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }

            linearLayoutManager.findLastVisibleItemPosition();
            linearLayoutManager.getItemCount();
        }
    };
    /**
     * Sends the strip's first visible position and that item's left edge with tag 0. For example,
     * position 2 with left = -30 makes positionEventBus scroll the list's filter row to position 2
     * at offset -30.
     */
    RecyclerView.OnScrollListener onFilterScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            int position = filterLinearLayoutManager.findFirstVisibleItemPosition();
            int padding = 0;
            View firstView = filterLinearLayoutManager.findViewByPosition(position);
            // When no view exists for the position, such as RecyclerView.NO_POSITION on an empty
            // strip, the offset stays 0.
            if(null != firstView){
                padding = firstView.getLeft();
            }

            EventBus.getDefault().post(new FindDesignerPositionEvent(position, padding, 0));
        }
    };

    /**
     * The clicked view carries the row's HZUserInfo under R.id.tag_item. A followed user
     * (is_follow_new == 1) gets a confirmation dialog where tv_one unfollows and tv_two only
     * closes. Anyone else is followed at once; results return through followResult and
     * unFollowResult.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        HZUserInfo hzUserInfo = (HZUserInfo) view.getTag(R.id.tag_item);
        Logger.t(view.getContext().getClass().getSimpleName()).e("uid " + hzUserInfo.uid);

        if (hzUserInfo.is_follow_new == 1) {
            View parentView = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtil.getDialog(view.getContext(), parentView);
            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
            tv_one.setOnClickListener(view1 -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid, designerFrom());
            });
            tv_two.setOnClickListener(view1 -> dialog.cancel());
            dialog.show();
        } else {
            userOperationViewModel.followPhotoUser(hzUserInfo.uid, designerFrom());
        }
    };


    /**
     * Undoes both registrations from onCreate and resets FilterAdapter's class-level state so a
     * new instance starts with a fresh selection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        getActivity().unregisterReceiver(myReceiver);
        FilterAdapter.reset();
    }


    /**
     * Tag 0 events come from the top strip and scroll the list's embedded filter row; any other
     * tag scrolls the top strip instead.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void positionEventBus(FindDesignerPositionEvent positionEvent) {
        if (positionEvent.tag == 0) {
            findDesignerAdapter.filterViewHolder.linearLayoutManager.scrollToPositionWithOffset(positionEvent.position, positionEvent.padding);
        } else {
            filterLinearLayoutManager.scrollToPositionWithOffset(positionEvent.position, positionEvent.padding);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateEventBus(FindDesignerUpdateEvent updateEvent) {
        // Both filter views are redrawn so the newly chosen area shows as selected in each.
        filterAdapter.notifyDataSetChanged();
        findDesignerAdapter.mFilterAdapter.notifyDataSetChanged();

        //判断type为全部的时候，把标签制空
        tag = updateEvent.tag;
        if ("全部".equals(tag)) {
            tag = "";
        }
        // Reloads with the new tag and shows the refresh spinner until the list reply or an error
        // stops it.
        findDesignerViewModel.getDesignerList(JApplication.hhz_token, tag);
        Log.i("aaa", "getDesignerList");
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The only place onScrollListener is attached, so relativeLayout's scroll-driven show and hide
     * starts only after an ACTION broadcast arrives.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            relativeLayout.setVisibility(View.GONE);
            rv.addOnScrollListener(onScrollListener);
        }

    };
}
