/*
 * Shows the details of one mall order and routes the user's actions on it. onCreate reads the
 * order number and analytics origin from the arguments. onViewCreated builds two view models that
 * share one error subject, then requests the order detail and the cancel reasons. Every response
 * stream is observed on the main thread and bound to the lifecycle. A detail response goes to
 * initData, which fills the goods list, sets up the action view and hands the order to the host
 * activity. Action results call refresh with a type code, which either patches the cached order in
 * place or fetches the detail again.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.ApiList;
import com.entity.FromAnalysisInfo;
import com.entity.OrderCancelReason;
import com.entity.OrderConfirmReceiveTip;
import com.entity.OrderShopSkusInfo;
import com.entity.ShareInfoWithAna;
import com.entity.ShopInfo;
import com.entity.SkuInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentOrderDetailBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> {

    /**
     * Static, so one value is shared by every instance and outlives this fragment; initData writes
     * it through "this". The handlers here read the per-instance shopSkusInfo, set at the same time.
     */
    public static OrderShopSkusInfo orderShopSkusInfo;
    /**
     * Read from the arguments in onCreate; every request and route here uses it as the order key.
     */
    public String order_no;
    LinearLayoutManager linearLayoutManager;
    OrderGoodsAdapter adapter;

    /**
     * This same list instance is handed to the adapter in initView, so initData clears and refills
     * it in place rather than replacing it.
     */
    List<SkuInfo> skuInfos = new ArrayList<>();
    /**
     * Set by initData and changed in place by refresh and the delete handler; it is null until the
     * first detail response, and refresh cases 1 and 5 dereference it.
     */
    OrderShopSkusInfo shopSkusInfo;

    /**
     * The hosting activity, cast in onCreate; it receives each loaded order, and each order that
     * refresh(1) updates locally.
     */
    RefreshDataListener refreshDataListener;
    private OrderDetailViewModel orderDetailViewModel;

    private OrderHandleViewModel mOrderHandleViewModel;
    /**
     * Filled from the cancelReasons stream and passed by reference to every
     * handleView.setOrderStatus call; getCancelReasons is requested once, in onViewCreated.
     */
    private ArrayList<OrderCancelReason> mOrderCancelReasons = new ArrayList<>();

    /**
     * Implemented by the host activity; setData is called from initData and from refresh case 1.
     */
    public interface RefreshDataListener {
        void setData(OrderShopSkusInfo orderShopSkusInfo);
    }

    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * Packs the order number and origin under the keys "order_no" and "fromAna", which onCreate
     * reads back.
     */
    public static OrderDetailFragment newInstance(String order_no, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString("order_no", order_no);
        args.putParcelable("fromAna", fromAnalysisInfo);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_no = getArguments().getString("order_no");
            // Assumes the host is an OrderDetailActivity; any other host makes this cast throw
            // ClassCastException.
            refreshDataListener = (OrderDetailActivity) getActivity();
            try {
                // Clones the origin so that later edits don't touch the argument object; if the
                // parcelable is absent, the cast yields null and clone() throws, and the catch
                // falls back to an empty FromAnalysisInfo.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back_view).setOnClickListener(V -> {
            getActivity().onBackPressed();
        });
        // initView creates the adapter and shows the loading state, and bindViewMode creates both
        // view models, so the two requests below must come after both calls.
        initView();
        bindViewMode();
        orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
        mOrderHandleViewModel.getCancelReasons();
    }

    private void bindViewMode() {
        // A single lifecycle-bound error subject is passed to both view models.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        orderDetailViewModel = new OrderDetailViewModel(errorSubject);
        mOrderHandleViewModel = new OrderHandleViewModel(errorSubject);

        // On success the detail goes to initData; on failure the loading view switches to an error
        // state with a fixed message.
        orderDetailViewModel.orderDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<OrderShopSkusInfo> info) -> initData(info.data),
                        SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.showError("网络异常"))));

        // After a cancel succeeds, refresh(4) reloads the whole detail.
        mOrderHandleViewModel.cancelResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel<Object>, String> v) -> refresh(4),
                        SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));

        // After an appraisal result, the detail is reloaded and the appraisal screen opens with
        // request code 3.
        mOrderHandleViewModel.appraiseResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel<Object>, String> v) -> {
                    refresh(6);
                    Router.toAppraise(getActivity().getClass().getSimpleName(), order_no, getActivity(), 3);
                }, SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));

        // Second step of confirming receipt: onConfirmReceive shows progress and requests a tip.
        // This handler hides the progress and shows the tip text. Only the positive button shows
        // progress again and calls confirmReceive with the string that came in the result pair.
        mOrderHandleViewModel.confirmTipResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel<OrderConfirmReceiveTip>, String> v) -> {
                    getViewBinding().loading.dismissProgressBar();
                    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(v.first.data.tip_msg)
                            .setPositiveButton(R.string.main_confirm,(d1,which)-> {
                                d1.dismiss();
                                getViewBinding().loading.showProgressBar();
                                mOrderHandleViewModel.confirmReceive(v.second);
                            })
                            .setNegativeButton(R.string.cancel,(d1,which)-> {
                                d1.dismiss();
                            })
                            .create();
                    dialog.show();
                }, SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));

        // Sets the cached status to 90, the code initData treats as a deleted order, then closes
        // the activity.
        mOrderHandleViewModel.deleteResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel<Object>, String> v) -> {
                    shopSkusInfo.status = 90;
                    getActivity().finish();
                }, SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));

        // After an extension succeeds, refresh(5) updates the auto-confirm time locally without a
        // reload.
        mOrderHandleViewModel.extendResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel<Object>, String> v) -> refresh(5),
                        SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));

        // Any throwable on the handle view model's error subject only hides the progress bar.
        mOrderHandleViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> getViewBinding().loading.dismissProgressBar());

        // Reasons are appended, not replaced; the list object itself is the one already given to
        // the action view.
        mOrderHandleViewModel.cancelReasons
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<ApiList<OrderCancelReason>> v) -> mOrderCancelReasons.addAll(v.data.list),
                        SafeConsumer.errorConsumer((Throwable throwable) -> getViewBinding().loading.dismissProgressBar())));
    }

    /**
     * Installed on the action view by initData, so it only receives events after a detail has
     * loaded.
     */
    OrderHandleView.OnOrderHandleListener listener = new OrderHandleView.OnOrderHandleListener() {
        @Override
        public void onGoPay(View v) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.from = "OrderDetail";
            String s = getActivity().getClass().getSimpleName();
            // Builds a fresh origin tagged "OrderDetail" rather than reusing the one from the
            // arguments, and opens payment with request code 4.
            Router.toPay(s, order_no, 1, fromAnalysisInfo, getActivity(), 4);
        }

        @Override
        public void onDeleteOrder(View v) {
            // Deletes right away; the only handling of the outcome is in the deleteResult
            // subscription.
            mOrderHandleViewModel.deleteOrder(order_no);
        }

        @Override
        public void onViewDelivery(View v) {
            String s = getActivity().getClass().getSimpleName();
            // Passes null as the package id, unlike shipListener, which passes the loaded order's
            // package id.
            Router.toDeliveryInfo(s, order_no, null);
        }

        @Override
        public void onConfirmReceive(View v) {
            getViewBinding().loading.showProgressBar();
            mOrderHandleViewModel.getConfirmReceiveTip(order_no);
        }

        @Override
        public void onCancelOrder(View v, String reason) {
            mOrderHandleViewModel.cancelOrder(order_no, reason);
        }

        @Override
        public void onGoAppraise(View v) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickOrderEvaluate(order_no);
            String s = getActivity().getClass().getSimpleName();
            Router.toAppraise(s, order_no, getActivity(), 3);
        }

        @Override
        public void onInviteFriends(View v) {
            // The tapped view carries the order in its tag, and team_join_info is dereferenced
            // without a null check.
            final OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            shareInfoWithAna.type = "goods";
            shareInfoWithAna.value = item.team_join_info.team_join_id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = item.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onExtendConfirmReceive(View v) {
            mOrderHandleViewModel.extendConfirmReceive(order_no);
        }

        @Override
        public void onSpellGroupDetails(View v) {
            final OrderShopSkusInfo item = (OrderShopSkusInfo) v.getTag(R.id.tag_item);
            // The URL is the team-join base followed directly by the team join id.
            String url = AppConstants.getTeamJoinUrl() + item.team_join_info.team_join_id;
            Router.toWebView(v.getContext().getClass().getSimpleName(), url, null, 0);
        }

        @Override
        public void onNoticeSend(View v) {

        }
    };

    /**
     * Status 90 only shows the empty state and returns early, so the list, the fields and the host
     * keep whatever they held before.
     */
    private void initData(OrderShopSkusInfo orderShopSkusInfo) {
        if (orderShopSkusInfo.status == 90) {
            getViewBinding().loading.showEmpty(R.mipmap.empty_order_list, getString(R.string.order_is_delete));
        } else {
            //组装拼团倒计时时间

            if (orderShopSkusInfo.team_join_info != null) {
                // Stamps the group-buy countdown with the device's monotonic clock at the moment
                // the response arrives; this clock is unaffected by wall-clock changes.
                long phone_elapsed_time = SystemClock.elapsedRealtime();
                orderShopSkusInfo.team_join_info.time_down.phone_time = phone_elapsed_time;

            }
            /**
             * 通知父类刷新界面
             */
            getViewBinding().loading.loadingComplete();
            getViewBinding().loading.dismissProgressBar();
            // Writes both the shared static field, which the status check below reads, and the
            // instance field, which the handlers and refresh read.
            this.orderShopSkusInfo = orderShopSkusInfo;
            shopSkusInfo = orderShopSkusInfo;
            refreshDataListener.setData(orderShopSkusInfo);
            // Clearing before the addAll below keeps a reload from duplicating rows.
            skuInfos.clear();

            getViewBinding().handleView.setVisibility(View.VISIBLE);
            if (orderShopSkusInfo.team_join_info != null) {
                // The group-buy status goes in as the second argument; orders without group-buy
                // data pass 0, as refresh cases 1 and 5 do.
                getViewBinding().handleView.setOrderStatus(orderShopSkusInfo.status,
                                                           orderShopSkusInfo.team_join_info.team_join_status, orderShopSkusInfo
                                                                   .time_info, mOrderCancelReasons);
            } else {
                getViewBinding().handleView.setOrderStatus(orderShopSkusInfo.status, 0, orderShopSkusInfo.time_info, mOrderCancelReasons);
            }
            getViewBinding().handleView.setOnOrderHandleListener(listener);
            // Stamps the order's time info with the same monotonic clock.
            long phone_elapsed_time = SystemClock.elapsedRealtime();
            orderShopSkusInfo.time_info.phone_elapsed_time = phone_elapsed_time;

            skuInfos.addAll(orderShopSkusInfo.sku_list);
            adapter.setOrderInfo(orderShopSkusInfo);
            adapter.notifyDataSetChanged();
            // The split line is hidden for statuses 20, 60 and 32 and shown for any other status;
            // for example, a loaded status of 32 hides it.
            if (OrderDetailFragment.orderShopSkusInfo.status == 20 || OrderDetailFragment.orderShopSkusInfo.status == 60 || OrderDetailFragment
                    .orderShopSkusInfo.status == 32) {
                getViewBinding().viewSplitLine.setVisibility(View.GONE);
            } else {
                getViewBinding().viewSplitLine.setVisibility(View.VISIBLE);
            }
        }
    }


    private void initView() {
        getViewBinding().loading.showLoading();
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter shares skuInfos and gets the row click listeners defined below.
        adapter = new OrderGoodsAdapter(getContext(), skuInfos, checkGoodsListener, choiceShopListener, choiceServiceListener, refundListener,
                shipListener, extendListener);
        getViewBinding().list.setLayoutManager(linearLayoutManager);
        getViewBinding().list.setAdapter(adapter);

    }

    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For goods rows, the tag holds the SKU id as a String.
            String sku_id = (String) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "OrderDetail";
            Router.toGoodsDetail(getActivity().getClass().getSimpleName(), sku_id, fromAnalysisInfo);
        }
    };

    View.OnClickListener choiceShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ShopInfo item = (ShopInfo) v.getTag(R.id.tag_item);
            // A shop with status 6 only gets a toast and is not opened.
            if (item.status == 6) {
                ToastUtil.show(v.getContext(), "此店铺已关闭");
                return;
            }
            Router.toShop(item.shop_id, v.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
        }
    };

    View.OnClickListener refundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.tag_item);
            String url;
            // Refund status 0 opens the apply page, otherwise the refund detail page; for example,
            // order "A1" and SKU "S9" give apply base + "A1.html?sku_id=S9&again=0". Both pages
            // open with request code 5.
            if (skuInfo.refund_info.status == 0) {
                url = AppConstants.getRefundApplyUrl() + OrderDetailFragment.this.order_no + ".html?sku_id=" + skuInfo.sku_id + "&again=0";
                Router.toWebView(getActivity().getClass().getSimpleName(), url,
                         getActivity(), 5);
            } else {

                url = AppConstants.getRefundDetailUrl() + skuInfo.refund_info.refund_order_no + ".html";
                Router.toWebView(getActivity().getClass().getSimpleName(), url,
                         getActivity(), 5);
            }
        }
    };
    View.OnClickListener choiceServiceListener = v -> {
        mOrderHandleViewModel.choiceService();
    };

    View.OnClickListener shipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This screen's order is null until the first detail response, so taps before then do
            // nothing.
            if (shopSkusInfo != null) {
                // Reads the package id from the loaded order's delivery tracking, which is
                // dereferenced without a null check.
                Router.toDeliveryInfo(getActivity().getClass().getSimpleName(), order_no, shopSkusInfo.delivery_tracking.package_id);
            }
        }
    };


    View.OnClickListener extendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Codes 2, 4, 6 and 7 show progress and fetch the detail again. Code 1 sets status 32 locally
     * and notifies the host. Code 5 moves the auto-confirm time. Any other code, such as 3, only
     * records the type.
     */
    public void refresh(int type) {
        this.type = type;
        switch(type){
            case 1:
                shopSkusInfo.status = 32;
                // Only adapter position 0 is redrawn; the rest of the list keeps its bound data.
                adapter.notifyItemChanged(0);
                // The group-buy argument is fixed at 0 here, whatever the loaded order held.
                getViewBinding().handleView.setOrderStatus(32, 0, shopSkusInfo.time_info, mOrderCancelReasons);

                this.refreshDataListener.setData(shopSkusInfo);

                break;
            case 2:
                getViewBinding().loading.showProgressBar();
                orderDetailViewModel.getOrderDetail(order_no,fromAnalysisInfo);
                break;
                
    
            case 4:
                getViewBinding().loading.showProgressBar();
                orderDetailViewModel.getOrderDetail(order_no,fromAnalysisInfo);
                break;
                
            case 5:
                // Sets the auto-confirm time to the maximum prolonged value; for example, 100 and
                // 200 become 200 and 200. The action view is then re-set with status 32.
                shopSkusInfo.time_info.autoconfirm_time = shopSkusInfo.time_info.maxprolong_time;
                adapter.notifyItemChanged(0);
                getViewBinding().handleView.setOrderStatus(32, 0, shopSkusInfo.time_info, mOrderCancelReasons);
                break;
            case 6:
                getViewBinding().loading.showProgressBar();
                orderDetailViewModel.getOrderDetail(order_no,fromAnalysisInfo);
                break;
                
            case 7:
    
                getViewBinding().loading.showProgressBar();
                orderDetailViewModel.getOrderDetail(order_no,fromAnalysisInfo);
                break;
        }
        
       
    }


    /**
     * Holds the last code passed to refresh.
     */
    private int type = 0;

}
