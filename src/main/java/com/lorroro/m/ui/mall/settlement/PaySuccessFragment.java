/*
 * Shows the screen that follows a payment. It reads the order number, payment way and result from
 * its arguments and, once the view exists, asks a CashierViewModel for the pay callback. The
 * callback's recommended goods fill a two-column staggered list. initData sends team-join payments
 * to a web page; otherwise it refreshes the adapter and may pop the red packet dialog. The click
 * listeners passed to the adapter open goods, web links, the order list or address editing, or
 * close the activity, and an EventBus subscription updates the header once a red packet is
 * received.
 */
package com.lorroro.m.ui.mall.settlement;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.PayCallBackInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.redPacket.RedPacketDialog;
import com.lorroro.m.ui.mall.redPacket.RedPacketCloseEvent;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySuccessFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.recycleView)
    HhzRecyclerView recycleView;

    /**
     * Filled only from data.mallPage.rows in initData, and kept as one instance for the fragment's
     * life so the adapter keeps seeing it.
     */
    ArrayList<ContentInfo> mallGoodsInfos = new ArrayList<>();

    PaySuccessAdapter mAdapter;
    StaggeredGridLayoutManager layoutManager;
    Unbinder unbinder;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;

    /**
     * Empty defaults hold only until onCreate reads the arguments; Bundle.getString yields null
     * for a missing key.
     */
    String orderNo = "";
    String payResult = "";
    String payWay = "";
    public static final int IS_RECEIVE = 3;
    /**
     * Last callback received; null until initData first runs, and read later by the red packet,
     * address and close-event handlers.
     */
    PayCallBackInfo mPayCallBackInfo;
    CashierViewModel mViewModel;

    /**
     * Stores the three values under the keys onCreate reads; note that the order number goes under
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

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pay_success_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their empty strings, and getPayCallBack is still
        // called with them.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNum");
            payWay = getArguments().getString("payWay");
            payResult = getArguments().getString("payResult");
        }

    }

    /**
     * Creates mViewModel and subscribes to its streams, so it must run before getPayCallBack; both
     * subscriptions end with the fragment's lifecycle through bindToLifecycle.
     */
    public void bindViewModel() {
        io.reactivex.subjects.PublishSubject lifeCycleOwner = LifecycleUtils.create(bindToLifecycle(), getActivity());
        mViewModel = new CashierViewModel(lifeCycleOwner);
        // Results go to initData on the main thread; an error is handed to handleError together
        // with errorObs, and the subscriber below ignores whatever reaches errorObs, so this
        // screen does not react to the error.
        mViewModel.payCallBackObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(apiModel -> initData(apiModel.data),
                        SafeConsumer.wrap(throwable -> mViewModel.handleError(throwable, mViewModel.errorObs)));

        mViewModel.errorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(error -> {
                    // 不做处理
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so closeRedPacket only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between spans to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The adapter holds the same list instance, so initData's clear() and addAll() show up in it
        // directly.
        mAdapter = new PaySuccessAdapter(getContext(), mallGoodsInfos, checkGoodsListener, toMallClickListener, toOrderListClickListener, showRedPacketClickListener, checkWebListener, jumpAddressClickListener);
        recycleView.setAdapter(mAdapter);
        recycleView.setLayoutManager(layoutManager);
        // Order matters: bindViewModel sets mViewModel, so calling getPayCallBack first would
        // dereference a null field.
        bindViewModel();
        mViewModel.getPayCallBack(orderNo, payWay, payResult, 1);
    }

    private void initData(PayCallBackInfo data) {
        mPayCallBackInfo = data;
        // The goods list is emptied on every result and refilled below from its recommend page.
        mallGoodsInfos.clear();
        // Type 1 is a team-join payment: with team join info, the team join URL plus team_join_id
        // is opened and the activity is finished; without it, the method returns with the list
        // left empty.
        if (data.type == 1) {
            if (data.teamJoinInfo != null) {
                Router.toWebPage(getActivity().getClass().getSimpleName(), CommonUtils.getTeamJoinUrl() + data.teamJoinInfo.team_join_id);
                getActivity().finish();
            } else {
                return;
            }
        }

        mallGoodsInfos.addAll(data.mallPage.rows);
        mAdapter.setPayCallBackInfo(mPayCallBackInfo);
        mAdapter.notifyDataSetChanged();
        // option_type 2 pops the red packet dialog automatically; the header holder also swaps the
        // mall button for the red packet button on this value.
        if (mPayCallBackInfo.option_type == 2) {
            DialogFragment redPacketDialog = RedPacketDialog.newInstance(mPayCallBackInfo.redPacket, orderNo);
            FragmentManager manager = getChildFragmentManager();
            String tag = RedPacketDialog.class.getSimpleName();
            redPacketDialog.show(manager,tag);
            VdsAgent.showDialogFragment(redPacketDialog, manager, tag);
        }
    }

    /**
     * Reads the item from the clicked view's tag under R.id.contentInfo and records a goods click.
     * It then routes wiki items to wiki detail, team-activity goods to goods detail with the team
     * type, and everything else to mall goods detail. The wiki check comes first, so a wiki item
     * never reaches the team check.
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MallGoodsInfo info = ((MallGoodsInfo) view.getTag(R.id.contentInfo));
            FromAnalysisInfo mFromAnalysisInfo = new FromAnalysisInfo();
            ServiceLocator.get(AnalyticsService.class).trackGoodsClick(info.id, "mall_goods");
            if (info.type == MallGoodsInfo.TYPE_WIKI) {
                Router.toWikiDetail(getContext().getClass().getSimpleName(), info.id, info.middle_link, mFromAnalysisInfo);
            } else if (info.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM) {
                Router.toGoodsDetail(getContext().getClass().getSimpleName(), info.id, MallGoodsInfo.GOODS_TYPE_TEAM, mFromAnalysisInfo);
            } else {
                Router.toMallGoodsDetail(getContext().getClass().getSimpleName(), info.id, mFromAnalysisInfo);
            }
        }
    };

    /**
     * Going back to the mall is done by finishing the activity, the same as the finish button.
     */
    View.OnClickListener toMallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    /**
     * Opens the order list with CashierActivity named as the source, then finishes this activity.
     */
    View.OnClickListener toOrderListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FromAnalysisInfo info = new FromAnalysisInfo();
            Router.toOrderList(CashierActivity.class.getSimpleName(), 0, info);
            getActivity().finish();
        }
    };

    /**
     * Reopens the red packet dialog from the header button; nothing happens until a callback
     * carrying a red packet has arrived.
     */
    View.OnClickListener showRedPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mPayCallBackInfo != null && mPayCallBackInfo.redPacket != null) {
                DialogFragment redPacketDialog = RedPacketDialog.newInstance(mPayCallBackInfo.redPacket, orderNo);
                FragmentManager manager = getChildFragmentManager();
                String tag = RedPacketDialog.class.getSimpleName();
                redPacketDialog.show(manager,tag);
                VdsAgent.showDialogFragment(redPacketDialog, manager, tag);
            }
        }
    };

    /**
     * Uses the order number and address id from the last callback rather than the orderNo
     * argument, then finishes the activity.
     */
    View.OnClickListener jumpAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ServiceLocator.get(AnalyticsService.class).trackAddressJump(mPayCallBackInfo.order_no);
            Router.toEditOrderAddress(PaySuccessFragment.this.getClass().getSimpleName(), mPayCallBackInfo.order_no, mPayCallBackInfo.address_id, getActivity(),
                    0);
            getActivity().finish();

        }
    };

    /**
     * Items of type 1028 are handled through banner_info and opened by its link. Every other item
     * is handled through special_info: it is tracked as a large special when is_large_special is 1
     * and as a plain special otherwise, then opened by its link.
     */
    View.OnClickListener checkWebListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ContentInfo info = (ContentInfo) view.getTag(R.id.contentInfo);
            if (info.type == 1028) {
                ServiceLocator.get(AnalyticsService.class).trackBannerClick(info.banner_info.id, info.banner_info.index, info.banner_info.statType);
                LinkRouter.openLink(getActivity(), info.banner_info.link, getActivity().getClass()
                                .getSimpleName(), null,
                        null);
            } else {
                if (info.special_info.is_large_special == 1) {
                    ServiceLocator.get(AnalyticsService.class).trackLargeSpecialClick(info.special_info.id, "mall_special", "", "mall_recommend_list");
                } else {
                    ServiceLocator.get(AnalyticsService.class).trackSpecialClick(info.special_info.id, "mall_special", "", "mall_recommend_list");
                }
                LinkRouter.openLink(getActivity(), info.special_info.link, getActivity().getClass()
                                .getSimpleName(), null,
                        null);
            }
        }
    };

    /**
     * Only a received red packet changes anything: option_type becomes 1, so on rebinding the
     * header shows the mall button and hides the red packet button, and only position 0 is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRedPacket(RedPacketCloseEvent event) {
        if (event.received) {
            mPayCallBackInfo.option_type = 1;
            mAdapter.setPayCallBackInfo(mPayCallBackInfo);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wired by the view binder through a debouncing listener; it closes the host activity.
     */
    @OnClick(R.id.tvFinish)
    public void onViewClicked() {
        getActivity().finish();
    }
}
