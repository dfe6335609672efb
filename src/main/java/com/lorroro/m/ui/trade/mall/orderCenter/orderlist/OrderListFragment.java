/*
 * Shows the user's mall orders in a paged, pull-to-refresh RecyclerView, with a banner, per-order
 * actions and five status tabs. Responses from three view models arrive as RxJava streams
 * subscribed in bindViewModel. forMattingList flattens each page of orders into the rows of
 * mDataList, which the adapter shares. Many order actions, countdown ends and results returned by
 * the pay, detail and appraise screens feed into initItemStatus. initItemStatus edits
 * mOrderListEntity and then either refreshes the rows or rebuilds them, so mStatus, mPage and
 * mOrderListEntity are shared by all these paths.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentOrderListBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.banner.viewModel.MallBannerViewModel;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.TabLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Status filter of the selected tab: 0 for 全部, or 10, 20, 21, 31 for the other tabs. Set from
     * the arguments, then replaced on every tab selection.
     */
    private int mStatus;
    private OrderListAdapter mAdapter;
    /**
     * Flat row list handed to the adapter by reference, so every change here must be followed by a
     * notify call.
     */
    private List<ShoppingCartFormatInfo> mDataList = new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Page last requested. forMattingList clears the old rows only when it is 1.
     */
    private int mPage = 1;
    private OrderListViewModel mOrderListViewModel;
    private MallBannerViewModel mallBannerViewModel;

    private OrderHandleViewModel mOrderHandleViewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Holds only the most recent page response, so initItemStatus and the extend handler can find
     * only orders from that page.
     */
    private OrderListEntity mOrderListEntity;
    private FromAnalysisInfo fromAnalysisInfo;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Same instance is given to the adapter and refilled by the cancelReasons subscriber.
     */
    private ArrayList<OrderCancelReason> mOrderCancelReasons = new ArrayList<>();

    /**
     * The status picks the initial tab. The analysis info is read back and cloned in onCreate.
     */
    public static OrderListFragment newInstance(final int status, final FromAnalysisInfo fromAnalysisInfo) {
        OrderListFragment f = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putParcelable("fromAna", fromAnalysisInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The request codes match those passed to Router: 10 by
        // toPay, 31 by toAppraise and 88 by toOrderDetail.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                if (data.hasExtra("orderNum")) {
                    String orderNo = data.getStringExtra("orderNum");
                    boolean payStatus = data.getBooleanExtra("paySuccess", false);
                    // A paid order is set to 20 and an unpaid one to 60. On the 待付款 tab (status
                    // 10), either new value takes the order off the list if it differs from the
                    // stored status.
                    if (payStatus) {
                        initItemStatus(mStatus,orderNo,20);
                    } else {
                        initItemStatus(mStatus,orderNo,60);
                    }
                    // The detail screen is opened with code 88, so its result comes back to the 88
                    // branch below.
                    if (data.getBooleanExtra("viewOrderDetail", false)) {
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "OrderList";
                        Router.toOrderDetail(getActivity().getClass().getSimpleName(),orderNo, fromAnalysisInfo, getActivity(), 88);
                    }
                }
            } else if (requestCode == 31) {
                if (data.hasExtra("orderNo")) {
                    String orderNo = data.getStringExtra("orderNo");
                    // A finished appraisal moves the order to 32.
                    initItemStatus(mStatus,orderNo,32);
                }
            } else if (requestCode == 88) {
                if (data.hasExtra("info")) {
                    OrderShopSkusInfo info = data.getParcelableExtra("info");
                    // The detail screen returns the whole order, and its current status is applied
                    // to the list.
                    initItemStatus(mStatus,info.order_no,info.status);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mStatus = getArguments().getInt("status");
            // Any exception falls back to a fresh FromAnalysisInfo, including the
            // NullPointerException raised when no "fromAna" parcelable was passed.
            try {
                fromAnalysisInfo = ((FromAnalysisInfo)getArguments().getParcelable("fromAna")).clone();
            }catch (Exception e){
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Resets the helper's paging and asks for page 1 of the current status. Because mPage is
        // 1, forMattingList replaces the rows instead of appending.
        loadMorePageHelper.reset();
        mPage = 1;
        mOrderListViewModel.getOrderList(mStatus,1,fromAnalysisInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().viewHeader.headTitleText.setText("我的订单");
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the same mDataList and mOrderCancelReasons instances. It is built
        // before bindViewModel because the subscribers there call mAdapter.
        mAdapter = new OrderListAdapter(getActivity(),mDataList,mOrderCancelReasons,onShopClickListener,onSpaceClickListener,onOrderHandleListener,onEditSkuClickListener,onCountTimeListener,onBannerClickListener);
        getViewBinding().recycleView.setAdapter(mAdapter);
        getViewBinding().recycleView.setLayoutManager(linearLayoutManager);
        bindViewModel();
        // The helper passes the next page as a String, so Integer.valueOf throws
        // NumberFormatException on a non-numeric value.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>(page -> {
            mPage = Integer.valueOf(page);
            mOrderListViewModel.getOrderList(mStatus,mPage,fromAnalysisInfo);
        },"");
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);

        // The banner arrives through bannerResult and is set on the adapter by the subscriber in
        // bindViewModel.
        mallBannerViewModel.getBanner("1203");

        // 增加 tab
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评分");

        getViewBinding().tabLayout.setTabMode(TabLayout.MODE_FIXED);
        getViewBinding().tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        // Maps the status to the tab's position in mTitles. For example, mStatus 21 gives index 3,
        // "待收货", and getStatus on that title returns 21 again. Any other value, 0 included, leaves
        // index 0.
        int index = 0;
        switch (mStatus) {
            case 10:
                index = 1;
                break;
            case 20:
                index = 2;
                break;
            case 21:
                index = 3;
                break;
            case 31:
                index = 4;
                break;
        }
        TabLayoutHelper.setSizedTabsWithClick(getViewBinding().tabLayout, mTitles, false, R.color.all_cont_color, R.color.mall_new_main_color, null);
        // Selecting the tab fires onTabSelected, which shows loading and requests page 1 for that
        // status.
        if(index!=0)
        getViewBinding().tabLayout.getTabAt(index).select();
        // Cancel reasons are fetched once each time the view is created.
        mOrderHandleViewModel.getCancelReasons();
    }

    private void bindViewModel() {
        // Each view model gets an error subject bound to this fragment's lifecycle.
        mOrderListViewModel = new OrderListViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mOrderHandleViewModel = new OrderHandleViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mallBannerViewModel = new MallBannerViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mallBannerViewModel.bannerResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // A response without a banner leaves the adapter unchanged.
                    if (model.data.banner != null) {
                        mAdapter.setBannerInfo(model.data.banner);
                        mAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.errorConsumer(e -> mallBannerViewModel.handleError(e, mallBannerViewModel.errorSubject))));

        mOrderListViewModel.listResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    OrderListEntity list = pair.first.data;
                    // The second value is the status the request was made for. forMattingList
                    // drops the page if the tab has changed since then.
                    Integer status = pair.second;
                    forMattingList(list,status);
                    // is_over tells the helper whether any further page can be loaded.
                    loadMorePageHelper.updateLoadState(pair.first.data.is_over, "");
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderListViewModel.errorSubject))));

        mOrderHandleViewModel.cancelResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().loadingView.dismissProgressBar();
                    // pair.second is the order number. A cancel sets 60, the same value that timer
                    // expiry and failed payment set.
                    initItemStatus(mStatus,pair.second,60);
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));

        mOrderHandleViewModel.confirmTipResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().loadingView.dismissProgressBar();
                    // Receipt is confirmed in two steps. The tip is fetched first, and
                    // confirmReceive runs only when the user accepts this dialog, with progress
                    // shown again.
                    AlertDialog dialog = new AlertDialog.Builder(getContext(),R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(pair.first.data.tip_msg)
                            .setPositiveButton(R.string.main_confirm, (dialog1, which) -> {
                                dialog1.dismiss();
                                getViewBinding().loadingView.showProgressBar();
                                mOrderHandleViewModel.confirmReceive(pair.second);
                            })
                            .setNegativeButton(R.string.cancel, (dialog2, which) -> {
                                        dialog2.dismiss();
                                    }
                            )
                            .create();
                    dialog.show();
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));

        mOrderHandleViewModel.appraiseResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().loadingView.dismissProgressBar();
                    // The order is set to 31 before the appraise screen opens with code 31. On
                    // return, onActivityResult moves it to 32.
                    initItemStatus(mStatus,pair.second,31);
                    Router.toAppraise(getActivity().getClass().getSimpleName(),pair.second, getActivity(), 31);
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));

        mOrderHandleViewModel.deleteResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().loadingView.dismissProgressBar();
                    // Status 90 always removes the order, whichever tab is selected (see
                    // initItemStatus).
                    initItemStatus(mStatus,pair.second,90);
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));

        mOrderHandleViewModel.extendResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    getViewBinding().loadingView.dismissProgressBar();
                    // Copies maxprolong_time into autoconfirm_time for the first order with a
                    // matching number. With no match, nothing changes, but the list is still
                    // refreshed.
                    for(int i=0;i<mOrderListEntity.list.size();i++){
                        if(TextUtils.equals(pair.second,mOrderListEntity.list.get(i).order_no)){
                            mOrderListEntity.list.get(i).time_info.autoconfirm_time = mOrderListEntity.list.get(i).time_info.maxprolong_time;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));

        mOrderListViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // A list failure stops the refresh spinner and shows an error whose retry
                    // reloads mPage for the current mStatus.
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    getViewBinding().loadingView.showError(getString(R.string.error_msg), retryView -> {
                        mOrderListViewModel.getOrderList(mStatus,mPage,fromAnalysisInfo);
                    });
                });

        mOrderHandleViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // Failed order actions only hide the progress bar.
                    getViewBinding().loadingView.dismissProgressBar();
                });

        mOrderHandleViewModel.cancelReasons.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // The adapter was given this same list instance, so the reasons reach it
                    // without a notify call. Each emission replaces the list's contents.
                    mOrderCancelReasons.clear();
                    mOrderCancelReasons.addAll(model.data.list);
                }, SafeConsumer.errorConsumer(e -> mOrderListViewModel.handleError(e, mOrderHandleViewModel.errorSubject))));
    }

    TabLayout.OnTabSelectedListener mOnTabSelectedListener =  new TabLayout.OnTabSelectedListener(){

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Resetting to page 1 makes forMattingList replace the rows. The status comes from the
            // tab text, so the titles and the strings in getStatus must stay identical.
            mPage = 1;
            mStatus = getStatus(tab.getText().toString().trim());
            getViewBinding().loadingView.showLoading();
            mOrderListViewModel.getOrderList(mStatus,mPage,fromAnalysisInfo);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    ITimer.OnCountTimeListener onCountTimeListener = new ITimer.OnCountTimeListener() {
        @Override
        public void onEnd(View view) {
            // The timer view carries its order in tag_item. When the countdown ends, the order is
            // set to 60.
            OrderShopSkusInfo info = (OrderShopSkusInfo) view.getTag(R.id.tag_item);
            initItemStatus(mStatus,info.order_no, 60);
        }

        @Override
        public void countTime(long countDownTime) {

        }
    };

    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tag_position indexes mDataList. Only clicks on ll_base are handled.
            int position = (int) v.getTag(R.id.tag_position);
            ShoppingCartFormatInfo info = mDataList.get(position);
            switch (v.getId()){
                case R.id.ll_base:
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "OrderList";
                    Router.toOrderDetail(getActivity().getClass().getSimpleName(),info.order_no, fromAnalysisInfo, getActivity(), 88);
                    break;
            }
        }
    };

    OrderHandleView.OnOrderHandleListener onOrderHandleListener = new OrderHandleView.OnOrderHandleListener(){
        @Override
        public void onCancelOrder(View v, String cancelReason) {
            // The progress bar is dismissed by the cancelResult subscriber or the error
            // subscriber.
            getViewBinding().loadingView.showProgressBar();
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            mOrderHandleViewModel.cancelOrder(item.order_no,cancelReason);
        }

        @Override
        public void onDeleteOrder(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // No progress bar is shown here, though the deleteResult subscriber dismisses one.
            mOrderHandleViewModel.deleteOrder(item.order_no);

        }
        @Override
        public void onGoPay(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.from="OrderList";
            // Code 10 sends the payment result to onActivityResult.
            Router.toPay(getActivity().getClass().getSimpleName(),item.order_no, 2, fromAnalysisInfo, getActivity(), 10);
        }

        @Override
        public void onInviteFriends(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            ShareInfoWithAna shareInfo = new ShareInfoWithAna();
            shareInfo.type = "goods";
            // The share value is the team join id, and the fragment's own analysis info is
            // attached.
            shareInfo.value = item.team_join_info.team_join_id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = item.share_info;
            DialogFragment dialogFragment  = ShareBoardDialog.newInstance(shareInfo);
            dialogFragment.show(getChildFragmentManager(),ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onViewDelivery(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            Router.toLogistics(getActivity().getClass().getSimpleName(),item.order_no,null);
        }

        @Override
        public void onNoticeSend(View v) {
            ToastUtil.show(v.getContext(),"提醒发货");
        }

        @Override
        public void onConfirmReceive(View v) {
            getViewBinding().loadingView.showProgressBar();
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // Only the tip is requested here. The actual confirmation happens in the
            // confirmTipResult subscriber.
            mOrderHandleViewModel.getConfirmReceiveTip(item.order_no);
        }

        @Override
        public void onGoAppraise(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // The click event is logged before the appraise screen opens with code 31.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickOrderEvaluate(item.order_no);
            Router.toAppraise(getActivity().getClass().getSimpleName(),item.order_no, getActivity(), 31);
        }

        @Override
        public void onExtendConfirmReceive(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // The extendResult subscriber updates the order's auto-confirm time.
            mOrderHandleViewModel.extendConfirmReceive(item.order_no);
        }

        @Override
        public void onSpellGroupDetails(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // The URL is the team join base URL with the order's team join id appended.
            String uri = AppConstants.getTeamJoinUrl()+item.team_join_info.team_join_id;
            Router.toWebView(v.getContext().getClass().getSimpleName(),uri,null, 0);
        }
    };

    View.OnClickListener onShopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    View.OnClickListener onSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // Uses the fragment's fromAnalysisInfo, unlike the other detail links, which build one
            // with act_from "OrderList".
            Router.toOrderDetail(getActivity().getClass().getSimpleName(),item.order_no, fromAnalysisInfo, getActivity(), 88);
        }
    };

    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ItemBannerInfo item = (ItemBannerInfo) view.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            // The banner's statType and id are recorded as act_from and the banner_id parameter,
            // and the same values go to the click event.
            fromAnalysisInfo.act_from = item.statType;
            fromAnalysisInfo.act_params.put("banner_id",item.id);

            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBanner(item.id,item.statType);

            LinkRouter.openLink(view.getContext(),item.link,"",fromAnalysisInfo,null);
        }
    };

    private void forMattingList(OrderListEntity list,int status){
        // Pages requested for a status other than the current one are ignored.
        if(status!= mStatus)return;
        mOrderListEntity = list;
        // Page 1 replaces the rows, and later pages append to them.
        if(mPage == 1){
            mDataList.clear();
        }
        mAdapter.notifyDataSetChanged();
        // Each order becomes a type 100 row carrying the order, then one type 102 row per SKU,
        // then a type 104 row carrying the order again. For example, two orders with 2 and 1 SKUs
        // give 4 + 3 = 7 rows.
        for(int i = 0; i< mOrderListEntity.list.size(); i++){
            ShoppingCartFormatInfo info = new ShoppingCartFormatInfo();
            info.type = 100;
            info.order_info = mOrderListEntity.list.get(i);
            info.order_no = mOrderListEntity.list.get(i).order_no;

            //for local count downTimer
            info.order_info.time_info.phone_elapsed_time = SystemClock.elapsedRealtime();
            mDataList.add(info);
            TeamJoinInfo teamJoinInfo = mOrderListEntity.list.get(i).team_join_info;
            ArrayList<SkuInfo> skuInfoList = mOrderListEntity.list.get(i).sku_list;
            for(int j = 0;j<skuInfoList.size();j++){
                ShoppingCartFormatInfo skuInfo = new ShoppingCartFormatInfo();
                skuInfo.type = 102;
                skuInfo.order_no = mOrderListEntity.list.get(i).order_no;
                // Each SKU gets the order's team join info, so SKU rows can read it.
                skuInfoList.get(j).team_join_info = teamJoinInfo;
                skuInfo.sku_info = skuInfoList.get(j);
                mDataList.add(skuInfo);
            }
            ShoppingCartFormatInfo operateInfo = new ShoppingCartFormatInfo();
            operateInfo.type = 104;
            operateInfo.order_info = mOrderListEntity.list.get(i);
            // When the order has team join info, its status is copied onto the order and the info
            // is timestamped for its countdown.
            if(teamJoinInfo!=null){
                info.order_info.team_join_status = teamJoinInfo.team_join_status;
                teamJoinInfo.phone_elapsed_time = SystemClock.elapsedRealtime();
                operateInfo.order_info.team_join_info = teamJoinInfo;
                operateInfo.order_info.share_info = mOrderListEntity.list.get(i).share_info;
            }
            mDataList.add(operateInfo);
        }
        mAdapter.notifyDataSetChanged();

        // Loading ends only after the rows are rebuilt and notified.
        getViewBinding().loadingView.loadingComplete();
    }

    private int getStatus(String tip){
        // Any unrecognised title yields 0, the same as 全部.
        int status = 0;
        if ("全部".equals(tip)) {
            status = 0;
        } else if ("待付款".equals(tip)) {
            status = 10;
        } else if ("待发货".equals(tip)) {
            status = 20;
        } else if ("待收货".equals(tip)) {
            status = 21;
        } else if ("待评分".equals(tip)) {
            status = 31;
        }
        return status;
    }

    /**
     * 更新列表中指定订单的状态
     * @param selectStatus 当前选中 tab 的状态
     * @param index 订单号
     * @param status 新的订单状态
     */
    private void initItemStatus(int selectStatus, String index, int status) {
        // Searches only the latest page and stops at the first matching order number. If no order
        // matches, nothing happens.
        int orderNum = mOrderListEntity.list.size();
        ArrayList<OrderShopSkusInfo> list = mOrderListEntity.list;
        for (int i = 0; i < orderNum ; i++) {
            OrderShopSkusInfo item = list.get(i);
            if(!TextUtils.equals(index, item.order_no)){
                continue;
            }
            // A status equal to the stored one changes nothing.
            if(item.status!=status){
                // On the 全部 tab the new status is written in place, except 90, which removes the
                // order. On any other tab the order is removed and the shortened entity is fed
                // back through forMattingList. For example, a paid order gets 20 in place on 全部
                // but disappears from 待付款.
                if(selectStatus==0 && status!=90){
                    item.status = status;
                    mAdapter.notifyDataSetChanged();
                }else {
                    list.remove(i);
                    forMattingList(mOrderListEntity,selectStatus);
                }
            }
            break;
        }
    }
}
