/*
 * Shows an order list split into status tabs as flat RecyclerView rows, and applies order actions
 * to those rows. Tab selection, pull-to-refresh, load-more and error retry each ask
 * OrderListViewModel for a page of the current status. Each response flows through forMattingList,
 * which expands every order into a header row, one row per SKU and a footer row inside mDataList,
 * the list the adapter reads. Row actions go to OrderHandleViewModel, or open other screens with
 * request codes 10, 31 or 88. Their results, from view model streams or onActivityResult, reach
 * initItemStatus, which updates or removes the order in mOrderListEntity.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.OrderCancelReason;
import com.entity.OrderListEntity;
import com.entity.OrderShopSkusInfo;
import com.entity.ShareInfoWithAna;
import com.entity.ShoppingCartFormatInfo;
import com.entity.SkuInfo;
import com.entity.TeamJoinInfo;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.banner.viewmodel.MallBannerViewModel;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleViewModel;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.rv_data_list)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    /**
     * Flat row list shared with the adapter by reference. It is cleared and refilled in place and
     * never reassigned, so the adapter always reads this same object.
     */
    private List<ShoppingCartFormatInfo> mDataList = new ArrayList<>();
    private OrderListAdapter mAdapter;

    /**
     * The page last asked for: 1 on a tab switch or refresh, the helper's page on load-more.
     * forMattingList clears the rows while it is 1.
     */
    private int mPage = 1;
    /**
     * Drives paging: its callback sets mPage from the page string it is given and requests that
     * page. updateLoadState tells it whether the last response was the final page.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Status code of the selected tab, set from the arguments in onCreate and from the tab title
     * in onTabSelected. forMattingList uses it to drop responses meant for another status.
     */
    private int mStatus;

    private OrderListViewModel mOrderListViewModel;
    private OrderHandleViewModel mOrderHandleViewModel;
    private MallBannerViewModel mallBannerViewModel;
    /**
     * Entity from the latest order-list response. initItemStatus and the extend-receive handler
     * search and mutate only its list. Its items are the same objects that the header and footer
     * rows hold as order_info.
     */
    private OrderListEntity mOrderListEntity;

    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Handed to the adapter by reference and refilled in place when cancel reasons arrive.
     */
    private ArrayList<OrderCancelReason> mOrderCancelReasons = new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    private FromAnalysisInfo fromAnalysisInfo;

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reset before the request, so forMattingList clears the previous tab's rows when the
            // answer comes back.
            mPage = 1;
            // The code comes from the tab's visible text via getStatus. The titles added in
            // onViewCreated must therefore match the strings tested in getStatus; an unmatched
            // title falls back to 0.
            mStatus = getStatus(tab.getText().toString().trim());

            mLoadingView.showLoading();
            mOrderListViewModel.getOrderList(mStatus, mPage, fromAnalysisInfo);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Every callback except onNoticeSend reads its order by casting the clicked view's
     * R.id.tag_content tag to OrderShopSkusInfo.
     */
    OrderHandleView.OrderHandleListener onOrderHandleListener = new OrderHandleView.OrderHandleListener() {
        @Override
        public void onCancelReasonSelected(View view, String note) {
            // The progress overlay stays up until cancelOrderObs or errorObs hides it.
            mLoadingView.showProgress();
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            mOrderHandleViewModel.cancelOrder(orderShopSkusInfo.order_no,note);
        }

        @Override
        public void onDeleteOrder(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            mOrderHandleViewModel.deleteOrder(orderShopSkusInfo.order_no);

        }

        @Override
        public void onGoPay(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.from = "OrderList";
            // Started with request code 10, so the result returns through onActivityResult. There
            // the order moves to 20 or 60, depending on paySuccess.
            Router.toPayOrder(getActivity().getClass().getSimpleName(), orderShopSkusInfo.order_no,2, fromAnalysisInfo,getActivity(), 10);
        }

        @Override
        public void onInviteFriends(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);

            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            shareInfoWithAna.type = "goods";
            // The share value is the order's team_join_id, so this path needs team_join_info to be
            // set on the order.
            shareInfoWithAna.value = orderShopSkusInfo.team_join_info.team_join_id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = orderShopSkusInfo.share_info;

            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
        }

        @Override
        public void onViewDelivery(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            Router.toLogistics(getActivity().getClass().getSimpleName(), orderShopSkusInfo.order_no, null);
        }

        @Override
        public void onNoticeSend(View view) {
            ToastUtil.show(view.getContext(), "提醒发货");
        }

        @Override
        public void onConfirmReceive(View view) {
            mLoadingView.showProgress();
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            // Only fetches the confirmation tip. The confirmReceive request itself is sent from
            // the dialog that the confirmReceiveTipObs subscriber builds.
            mOrderHandleViewModel.getConfirmReceiveTip(orderShopSkusInfo.order_no);
        }

        @Override
        public void onGoAppraise(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            ServiceLocator.create(AnalyticsService.class).clickGoAppraise(orderShopSkusInfo.order_no);
            // Request code 31 routes the result to the onActivityResult branch that sets the order
            // to 32.
            Router.toOrderAppraise(getActivity().getClass().getSimpleName(), orderShopSkusInfo.order_no,getActivity(), 31);
        }

        @Override
        public void onExtendConfirmReceive(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            // The result arrives on extendReceiveObs, whose handler copies maxprolong_time into
            // this order's autoconfirm_time.
            mOrderHandleViewModel.extendReceive(orderShopSkusInfo.order_no);
        }

        @Override
        public void onSpellGroupDetails(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tag_content);
            // The page address is the CommonUtils prefix with the team join id appended.
            String linkUrl = CommonUtils.getTeamJoinUrlPrefix() + orderShopSkusInfo.team_join_info.team_join_id;
            Router.toWebPage(view.getContext().getClass().getSimpleName(), linkUrl, null, 0);
        }
    };

    View.OnClickListener onShopClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
        }
    };

    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) view.getTag(R.id.tag_content);

            // The analytics info for the link carries the banner's statType as act_from and its id
            // under banner_id.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            ServiceLocator.create(AnalyticsService.class).clickBanner(itemBannerInfo.id,itemBannerInfo.statType);
            LinkRouter.openLink(view.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
        }
    };

    View.OnClickListener onSpaceClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) v.getTag(R.id.tag_content);
            Router.toOrderDetail(getActivity().getClass().getSimpleName(), orderShopSkusInfo.order_no, fromAnalysisInfo, getActivity(), 88);
        }
    };

    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The R.id.tag_position value indexes mDataList directly, so it must match the row's
            // current position in that list. Only the tv_see_activity view id is acted on.
            int position = (int) v.getTag(R.id.tag_position);
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
            switch (v.getId()) {
                case R.id.tv_see_activity:
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "OrderList";

                    Router.toOrderDetail(getActivity().getClass().getSimpleName(), shoppingCartFormatInfo.order_no, fromAnalysisInfo, getActivity(), 88);
                    break;
            }
        }
    };

    CountDownTimerCallbacks.OnCountTimeListener onCountTimeListener = new CountDownTimerCallbacks.OnCountTimeListener() {
        @Override
        public void onCountDownFinish(View v) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) v.getTag(R.id.tag_content);
            // When a row's countdown ends, the order is moved to 60 locally through
            // initItemStatus, with no view model call.
            initItemStatus(mStatus, orderShopSkusInfo.order_no, 60);
        }

        @Override
        public void onCountDownTick(long millisUntilFinished) {
        }
    };


    /**
     * Creates the three view models and subscribes once to each of their result streams, observed
     * on the main thread. onViewCreated calls this after the adapter exists and before its first
     * request is made.
     */
    private void bindViewModel() {
        mOrderListViewModel = new OrderListViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));
        mOrderHandleViewModel = new OrderHandleViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));
        mallBannerViewModel = new MallBannerViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));

        mallBannerViewModel.bannerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(contentInfoModel -> {
                    // A response without banners leaves the adapter's banner list as it was.
                    if (contentInfoModel.data.banner != null) {
                        mAdapter.setBannerList(contentInfoModel.data.banner);
                        mAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.errorConsumer(throwable -> {
                    mallBannerViewModel.handleError(throwable, mallBannerViewModel.bannerErrorObs);
                })));

        mOrderListViewModel.orderListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    // t.first is the response and t.second the status the request was made for;
                    // forMattingList compares t.second with mStatus.
                    mSwipeRefresh.setRefreshing(false);
                    forMattingList(t.first.data, t.second);

                    // is_over from the same response tells the helper whether further pages should
                    // be requested.
                    loadMorePageHelper.updateLoadState(t.first.data.is_over, "");
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderListViewModel.orderListErrorObs))));

        mOrderHandleViewModel.cancelOrderObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    mLoadingView.hideProgress();
                    // t.second is the order number; the order is set to 60, which keeps it in
                    // place on tab 0 and removes it on any other tab.
                    initItemStatus(mStatus, t.second, 60);
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));

        mOrderHandleViewModel.confirmReceiveTipObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    mLoadingView.hideProgress();

                    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                            .setTitle(R.string.tips_title)
                            .setMessage(t.first.data.tip_msg)
                            .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();
                                mLoadingView.showProgress();
                                // t.second is passed on as the order number. Progress is shown
                                // again until confirmReceiveObs or errorObs hides it.
                                mOrderHandleViewModel.confirmReceive(t.second);

                            }).setNegativeButton(R.string.cancel, (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();

                            })
                            .create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));

        mOrderHandleViewModel.confirmReceiveObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    mLoadingView.hideProgress();
                    // The order is set to 31 first, then the appraise screen opens with request
                    // code 31; its result later moves the order to 32.
                    initItemStatus(mStatus, t.second, 31);
                    Router.toOrderAppraise(getActivity().getClass().getSimpleName(), t.second, getActivity(), 31);
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));

        mOrderHandleViewModel.deleteOrderObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    mLoadingView.hideProgress();
                    // 90 is the one status that initItemStatus removes even on tab 0, so the order
                    // leaves the list on every tab.
                    initItemStatus(mStatus, t.second, 90);
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));

        mOrderHandleViewModel.extendReceiveObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(t -> {
                    mLoadingView.hideProgress();
                    // Only the latest response's entity is searched. The matching order object is
                    // shared with its rows, so notifyDataSetChanged shows the new time without
                    // rebuilding mDataList.
                    for (int i = 0; i < mOrderListEntity.list.size(); i++) {
                        if (TextUtils.equals(t.second, mOrderListEntity.list.get(i).order_no)){
                            mOrderListEntity.list.get(i).time_info.autoconfirm_time = mOrderListEntity.list.get(i).time_info.maxprolong_time;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));

        // Retry repeats the request with the current mStatus and mPage, so a failed load-more
        // retries the same page.
        mOrderListViewModel.orderListErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.showError(getString(R.string.error_view_loading_data), view -> {
                VdsAgent.lambdaOnClick(view);
                mOrderListViewModel.getOrderList(mStatus, mPage, fromAnalysisInfo);
            });
        });

        // Any failed order action only clears the progress overlay and leaves the rows as they
        // were.
        mOrderHandleViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            mLoadingView.hideProgress();
        });

        mOrderHandleViewModel.cancelReasonsObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(t -> {
            // Each response replaces the contents of the same list the adapter holds.
            mOrderCancelReasons.clear();
            mOrderCancelReasons.addAll(t.data.list);

        }, SafeConsumer.errorConsumer(throwable -> mOrderListViewModel.handleError(throwable, mOrderHandleViewModel.errorObs))));
    }

    /**
     * Drops a response whose statusTmp differs from mStatus, so a late answer for a previously
     * selected tab cannot fill the current one. On page 1 the rows are cleared; later pages
     * append. Example: order A with 3 SKUs and order B with 1 SKU give A's header, three 102 rows
     * and A's footer, then B's header, one 102 row and B's footer, eight rows in all.
     */
    private void forMattingList(OrderListEntity data, int statusTmp) {
        if (statusTmp != mStatus) {
            return;
        }

        this.mOrderListEntity = data;
        if (mPage == 1) {
            mDataList.clear();
        }
        // Notifies after a possible clear, so the adapter sees the emptied list before rows are
        // added.
        mAdapter.notifyDataSetChanged();

        for (int i = 0; i < data.list.size(); i++) {
            ShoppingCartFormatInfo shoppingCartFormatInfo_top = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo_top.type = 100;
            shoppingCartFormatInfo_top.order_info = data.list.get(i);
            shoppingCartFormatInfo_top.order_no = data.list.get(i).order_no;
            // Stamps the order with SystemClock.elapsedRealtime(), a clock that keeps counting
            // through sleep and ignores wall-clock changes.
            shoppingCartFormatInfo_top.order_info.time_info.phone_elapsed_time = SystemClock.elapsedRealtime();
            mDataList.add(shoppingCartFormatInfo_top);
            TeamJoinInfo teamJoinInfo = data.list.get(i).team_join_info;
            ArrayList<SkuInfo> sku_list = data.list.get(i).sku_list;
            for (int j = 0; j < sku_list.size(); j++) {

                ShoppingCartFormatInfo shoppingCartFormatInfo_middle = new ShoppingCartFormatInfo();
                shoppingCartFormatInfo_middle.type = 102;
                shoppingCartFormatInfo_middle.order_no = data.list.get(i).order_no;
                // Each SKU receives a reference to its order's team join info, which may be null.
                sku_list.get(j).team_join_info = teamJoinInfo;
                shoppingCartFormatInfo_middle.sku_info = sku_list.get(j);
                mDataList.add(shoppingCartFormatInfo_middle);
            }

            ShoppingCartFormatInfo shoppingCartFormatInfo_bottom = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo_bottom.type = 104;
            shoppingCartFormatInfo_bottom.order_info = data.list.get(i);
            // Only an order with team join info gets its team_join_status copied. The header and
            // footer share the same order_info object, so the header sees the change too.
            if (teamJoinInfo != null) {
                shoppingCartFormatInfo_top.order_info.team_join_status = teamJoinInfo.team_join_status;//是否拼单成功或者邀请中
                teamJoinInfo.phone_elapsed_time = SystemClock.elapsedRealtime();
                shoppingCartFormatInfo_bottom.order_info.team_join_info = teamJoinInfo;
                shoppingCartFormatInfo_bottom.order_info.share_info = data.list.get(i).share_info;
            }
            mDataList.add(shoppingCartFormatInfo_bottom);
        }

        mAdapter.notifyDataSetChanged();
        // Also reached on load-more pages and on local rebuilds from initItemStatus.
        mLoadingView.hideLoading();
    }

    /**
     * Maps a tab title to the status code sent with list requests. It is the inverse of the switch
     * in onViewCreated, and any other title yields 0.
     */
    private int getStatus(String title) {
        int status = 0;
        if ("全部".equals(title)) {
            status = 0;
        } else if ("待付款".equals(title)) {
            status = 10;
        } else if ("待发货".equals(title)) {
            status = 20;
        } else if ("待收货".equals(title)) {
            status = 21;
        }else if ("待评分".equals(title)) {
            status = 31;
        }
        return status;
    }

    /**
     * Applies a status change to one order of the latest entity. Nothing happens when the order is
     * absent or already has that status. On tab 0, any status other than 90 is written in place;
     * otherwise the order is removed and the rows are rebuilt through forMattingList, which clears
     * mDataList first only while mPage is 1. Example: paying on tab 10 yields 20, and since
     * statusTmp is 10 the order leaves that tab; on tab 0 the same payment just changes the row.
     */
    private void initItemStatus(int statusTmp, String orderId, int status) {
        ArrayList<OrderShopSkusInfo> orderShopSkusInfos = mOrderListEntity.list;

        int size = orderShopSkusInfos.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(orderId, orderShopSkusInfos.get(i).order_no)) {
                if (orderShopSkusInfos.get(i).status != status) {
                    if(0 == statusTmp && status != 90) {
                        orderShopSkusInfos.get(i).status = status;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The break after the removal ends the loop before the shifted indices are
                        // read.
                        orderShopSkusInfos.remove(i);
                        forMattingList(mOrderListEntity,statusTmp);
                    }
                }
                break;
            }
        }
    }

    /**
     * onCreate reads these arguments back under the same keys.
     */
    public static OrderListFragment newInstance(int status, FromAnalysisInfo fromAnalysisInfo) {
        OrderListFragment itemCardFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        itemCardFragment.setArguments(bundle);
        return itemCardFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {//支付完成修改订单状态
                // paySuccess defaults to false when absent, which sets the order to 60.
                if (data.hasExtra("orderNum")) {
                    String orderNum = data.getStringExtra("orderNum");
                    boolean paySuccess = data.getBooleanExtra("paySuccess", false);
                    if(paySuccess){
                        initItemStatus(mStatus,orderNum,20);
                    }else {
                        initItemStatus(mStatus,orderNum,60);
                    }

                    // viewOrderDetail opens the detail screen with code 88, whose own result also
                    // returns to this method.
                    boolean viewOrderDetail = data.getBooleanExtra("viewOrderDetail", false);
                    if(viewOrderDetail){
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "OrderList";
                        Router.toOrderDetail(getActivity().getClass().getSimpleName(), orderNum, fromAnalysisInfo, getActivity(), 88);
                    }
                }
            } else if (requestCode == 31){//评分完成修改订单状态
                if (data.hasExtra("orderNo")) {
                    String order_no = data.getStringExtra("orderNo");
                    initItemStatus(mStatus, order_no, 32);
                }
            } else if (requestCode == 88) {
                if (data.hasExtra("info")) {
                    OrderShopSkusInfo orderShopSkusInfo = data.getParcelableExtra("info");
                    // The detail screen returns the whole order, and its status is applied as is.
                    // If it equals the current status, nothing changes.
                    initItemStatus(mStatus, orderShopSkusInfo.order_no,orderShopSkusInfo.status);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getInt("status");
            try {
                // Any failure here falls back to a new FromAnalysisInfo, including a missing
                // argument whose null value fails on clone. Without arguments at all,
                // fromAnalysisInfo stays null and mStatus stays 0.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The helper is reset so that load-more starts over. Page 1 also makes forMattingList
        // clear the rows when the answer arrives.
        loadMorePageHelper.reset();
        mPage = 1;
        mOrderListViewModel.getOrderList(mStatus, 1, fromAnalysisInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("我的订单");

        this.mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        // The adapter must exist before bindViewModel, because its subscribers call mAdapter.
        mAdapter = new OrderListAdapter(getActivity(), mDataList, mOrderCancelReasons, onShopClickListener, onSpaceClickListener, onOrderHandleListener, onEditSkuClickListener, onCountTimeListener, onBannerClickListener);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(linearLayoutManager);

        bindViewModel();

        // The helper passes the page as a string. The lambda stores it in mPage before requesting,
        // so forMattingList appends rather than clears, and the error retry repeats that page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(param -> mOrderListViewModel.getOrderList(mStatus, mPage = Integer.valueOf(param), fromAnalysisInfo), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        mallBannerViewModel.getBanner("1203");
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评分");

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Registered before the tabs are built and selected below, so selecting a tab triggers the
        // page-1 request.
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        // Inverse of getStatus; an unrecognised status code leaves position 0.
        int selectPosition = 0;
        switch (mStatus) {
            case 0:
                selectPosition = 0;
                break;
            case 10:
                selectPosition = 1;
                break;
            case 20:
                selectPosition = 2;
                break;
            case 21:
                selectPosition = 3;
                break;
            case 31:
                selectPosition = 4;
                break;
        }
        TabLayoutHelper.initTabLayout(mTabLayout, mTitles, false, R.color.text_99, R.color.text_29, null);
        // Position 0 is not selected explicitly here; only other positions are.
        if (selectPosition != 0) {
            mTabLayout.getTabAt(selectPosition).select();
        }
        // Cancel reasons are requested once per view creation and replace the list when they arrive.
        mOrderHandleViewModel.getCancelReasons();
    }

}
