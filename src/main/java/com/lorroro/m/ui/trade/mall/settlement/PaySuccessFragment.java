/*
 * Shows the order-paid screen. It takes the order number, pay way and pay result from the fragment
 * arguments and asks CashierViewModel for the payment callback. It then fills a two-column
 * staggered list through PaySuccessAdapter, passing that adapter the click listeners that route to
 * goods, wiki, order list, address editing or banner links. EventBus is registered from
 * onViewCreated to onDestroyView so that closeRedPacket can mark the header as received after the
 * red packet dialog reports success.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.PayCallBackInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentPaySuccessBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.redPacket.CloseRedPacketEvent;
import com.lorroro.m.ui.trade.mall.redPacket.RedPacketDialog;
import com.lorroro.m.ui.trade.mall.settlement.adapter.PaySuccessAdapter;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.CashierViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付成功页面
 */
public class PaySuccessFragment extends BaseFragment<FragmentPaySuccessBinding> { 

    public static final int IS_RECEIVE = 3; 

    /**
     * Empty defaults, replaced in onCreate only when arguments exist; a missing key makes
     * getString return null.
     */
    String orderNo = "";
    String payResult = "";
    String payWay = "";

    CashierViewModel mViewModel;
    PayCallBackInfo mPayCallBackInfo;
    PaySuccessAdapter mAdapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so initData clears and refills it in place
     * and then notifies the adapter instead of building a new list.
     */
    ArrayList<ContentInfo> mallGoodsInfos = new ArrayList<>();

    /**
     * Runs on the main thread for each payResultObs emission. It needs mAdapter, which
     * onViewCreated creates before bindViewModel subscribes.
     */
    private void initData(PayCallBackInfo data){
        mPayCallBackInfo = data;
        mallGoodsInfos.clear();
        // Type 1 with null teamJoinInfo returns before the list is filled or the adapter gets the
        // callback. With teamJoinInfo it opens the team-join page and finishes the activity, but
        // execution still continues into the steps below.
        if (data.type == 1) {
            if(data.teamJoinInfo == null){
                return;
            }
            Router.toWebPage(getActivity().getClass().getSimpleName(), AppConstants.getTeamJoinUrl() + data.teamJoinInfo.team_join_id);
            getActivity().finish();
        }
        if (data.mallPage != null) {
            mallGoodsInfos.addAll(data.mallPage.rows);
        }
        mAdapter.setPayCallBackInfo(data);
        mAdapter.notifyDataSetChanged();
        // Option type 2 pops the red packet dialog automatically; closeRedPacket later sets it to
        // 1, so the header no longer shows the unreceived state.
        if (data.option_type == 2) {
            DialogFragment dialog = RedPacketDialog.newInstance(mPayCallBackInfo.redPacket, orderNo);
            dialog.show(getChildFragmentManager(), RedPacketDialog.class.getSimpleName());
        }
    }

    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores the bound item under R.id.tag_item; this cast assumes goods rows
            // carry a MallGoodsInfo.
            MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickMallGoods(mallGoodsInfo.id, "mall_goods");
            // The click is logged first. Wiki items open the wiki detail, team activity goods open
            // detail in team mode, and all other goods open the plain detail.
            if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                Router.toWikiDetail(getContext().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
            } else {
                if (mallGoodsInfo.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM) {
                    Router.toGoodsDetail(getContext().getClass().getSimpleName(), mallGoodsInfo.id, MallGoodsInfo.GOODS_TYPE_TEAM, fromAnalysisInfo);
                } else {
                    Router.toGoodsDetail(getContext().getClass().getSimpleName(), mallGoodsInfo.id, fromAnalysisInfo);
                }
            }

        }
    };

    View.OnClickListener toMallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    View.OnClickListener toOrderListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            Router.toOrderList(CashierActivity.class.getSimpleName(), 0, fromAnalysisInfo);
            getActivity().finish();
        }
    };

    View.OnClickListener showRedPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against a click arriving before initData has stored the callback or when it
            // has no red packet.
            if (mPayCallBackInfo != null && mPayCallBackInfo.redPacket != null) {
                DialogFragment dialog = RedPacketDialog.newInstance(mPayCallBackInfo.redPacket, orderNo);
                dialog.show(getChildFragmentManager(), RedPacketDialog.class.getSimpleName());
            }
        }
    };

    View.OnClickListener jumpAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the red packet listener this does not check mPayCallBackInfo, so it relies on
            // initData having run before the address row becomes clickable.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickOrderAddress(mPayCallBackInfo.order_no);
            Router.toEditOrderAddress(PaySuccessFragment.this.getClass().getSimpleName(), mPayCallBackInfo.order_no, mPayCallBackInfo.address_id, getActivity(), 0);
            getActivity().finish();

        }
    };

    View.OnClickListener checkWebListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
            // Type 1028 is treated as a banner and uses banner_info; any other type is treated as
            // a special and reads special_info, which must then be present.
            if (contentInfo.type == 1028) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickBanner(contentInfo.banner_info.id, contentInfo.banner_info.index, contentInfo.banner_info.statType);
                LinkRouter.openLink(getActivity(),contentInfo.banner_info.link, getActivity().getClass().getSimpleName(), null, null);
            } else {
                // Large specials and normal specials go to different analytics calls, and both
                // open the same link afterwards.
                if (contentInfo.special_info.is_large_special == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickLargeSpecial(contentInfo.special_info.id, "mall_special", "", "mall_recommend_list");
                } else {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickSpecial(contentInfo.special_info.id, "mall_special", "", "mall_recommend_list");
                }
                LinkRouter.openLink(getActivity(), contentInfo.special_info.link, getActivity().getClass().getSimpleName(), null, null);
            }
        }
    };

    /**
     * The argument keys here must match those read in onCreate; the order number is stored under
     * "orderNum".
     */
    public static PaySuccessFragment newInstance(String orderNo, String payResult, String payWay) {

        Bundle args = new Bundle();
        args.putString("orderNum", orderNo);
        args.putString("payResult", payResult);
        args.putString("payWay", payWay);
        PaySuccessFragment fragment = new PaySuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void bindViewModel(){
        // A new view model is built each time the view is created. bindToLifecycle on both streams
        // disposes the subscriptions with this fragment's lifecycle.
        mViewModel = new CashierViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Errors go to handleError together with loadingExceptionObs, which is subscribed below
        // with an empty consumer, so failures are delivered there but nothing on this screen
        // reacts to them.
        mViewModel.payResultObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(b -> initData(b.data), SafeConsumer.of(e -> mViewModel.handleError(e, mViewModel.loadingExceptionObs)));

        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(b -> {});
    }

    // Once the red packet has been received, the header item is refreshed as received
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRedPacket(CloseRedPacketEvent event){
        // Ignores events whose received flag is false. Only position 0, the header built from the
        // callback, is rebound.
        if(event.received){
            mPayCallBackInfo.option_type = 1;
            mAdapter.setPayCallBackInfo(mPayCallBackInfo);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNum");
            payWay = getArguments().getString("payWay");
            payResult = getArguments().getString("payResult");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a recreated view can register again
        // without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Two vertical columns. GAP_HANDLING_NONE keeps items from being moved between spans to
        // fill gaps after scrolling.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // The adapter must exist before bindViewModel, because a response handled in initData
        // calls mAdapter directly.
        mAdapter = new PaySuccessAdapter(getContext(), mallGoodsInfos, checkGoodsListener, toMallClickListener, toOrderListClickListener, showRedPacketClickListener, checkWebListener, jumpAddressClickListener);
        getViewBinding().recycleView.setAdapter(mAdapter);
        getViewBinding().recycleView.setLayoutManager(layoutManager);

        getViewBinding().tvFinish.setOnClickListener(v -> getActivity().finish());
        bindViewModel();
        // The request is made once the list and subscriptions are ready, so the result always
        // reaches initData.
        mViewModel.getPayResult(orderNo, payWay, payResult, 1);
    }
}
