/*
 * Hosts the order detail screen. It takes an order number and an analytics source, tags the
 * source, and shows one OrderDetailFragment for the order. The fragment reports order data through
 * setData, and finish returns that data as the result. Appraise, pay and refund results make the
 * fragment refresh with the matching TYPE_ value. onResume records a visit start time and onPause
 * an end time.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail;

import analysis.PageVisitTracker;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/order/orderDetail")
public class OrderDetailActivity extends BaseLifyCycleActivity implements OrderDetailFragment.RefreshDataListener {

    /******************************接收参数***********************************/
    private static final String FROM_NAME = "-OrderDetail";

    public static final String ARG_ORDER_NO = "order_no";

    @Autowired
    public String order_no;
    @Autowired
    public FromAnalysisInfo fromAna;

    /**********************************************************************/

    /******************************发送参数***********************************/
    public static final int CODE_REQUEST_APPRAISE = 3;
    public static final int CODE_REQUEST_PAY = 4;
    public static final int CODE_REQUEST_REFUND = 5;

    /**
     * Result-extra key under which finish returns the fragment's OrderShopSkusInfo.
     */
    public static final String ARG_INFO = "info";

    public static final int TYPE_APPRAISE = 1;//评价
    public static final int TYPE_PAY = 2;//去付款
    public static final int TYPE_DELETE = 3;//删除订单
    public static final int TYPE_CANECL = 4;//取消订单
    public static final int TYPE_EXTEND = 5;

    public static final int TYPE_RECIVER = 6;//确认收货
    public static final int TYPE_REFUND = 7;//退换货申请

    /**
     * Set only through setData; while it is null, finish sets no result.
     */
    OrderShopSkusInfo orderShopSkusInfo;
    /***********************************************************************/
    OrderDetailFragment orderDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // Example: act_from "cart" gives from "cart" and act_from "cart-OrderDetail". A null
        // act_from gives from null and act_from "null-OrderDetail". The same object then goes to
        // the fragment.
        if (fromAna == null)fromAna = new FromAnalysisInfo();
        fromAna.from = fromAna.act_from;
        fromAna.act_from = fromAna.act_from + FROM_NAME;
        // A restored fragment is reused, so only one detail fragment is ever added.
        orderDetailFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentByTag(OrderDetailActivity.class.getSimpleName());
        if (orderDetailFragment == null) {
            orderDetailFragment = OrderDetailFragment.newInstance(order_no,fromAna);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container,orderDetailFragment, OrderDetailActivity.class.getSimpleName())
                    .commit();
        }
        BaseHhzImageLoader.prepare();

        NetRequestUtil.addPageStatic(getIntent(),this);
    }


    /**
     * Back skips the default handling and calls finish directly, so a back press also returns the
     * order data.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Here the timestamp fills the start slot, and in onPause the end slot; pageRecordId,
        // pre_page and showId are inherited from the base activity.
        PageTracker.trackPage(order_no,"order_detail",pageRecordId,PageVisitTracker.getCurrentTimeStamp(),null,pre_page,pageRecordId,showId);
    }

    @Override
    protected void onPause() {
        PageTracker.trackPage(order_no,"order_detail",pageRecordId,null,PageVisitTracker.getCurrentTimeStamp(),pre_page,pageRecordId,showId);
        super.onPause();
    }

    @Override
    public void finish() {
        // The result is set before super.finish so that it reaches the caller. Without data no
        // result is set here, and the caller gets whatever was set earlier.
        if (orderShopSkusInfo!=null){
            Intent intent = new Intent();
            intent.putExtra(ARG_INFO, orderShopSkusInfo);
            setResult(Activity.RESULT_OK, intent);
            super.finish();
            return;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK refreshes; any other result code leaves the detail as shown. The appraise
        // branch looks the fragment up again by tag, and the other branches use the field set in
        // onCreate.
        if (requestCode == CODE_REQUEST_APPRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                  OrderDetailFragment orderDetailFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentByTag(OrderDetailActivity.class.getSimpleName());
                  orderDetailFragment.refresh(TYPE_APPRAISE);
            }
        } else if (requestCode == CODE_REQUEST_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                orderDetailFragment.refresh(TYPE_PAY);
            }
        } else if (requestCode == CODE_REQUEST_REFUND) {
            if (resultCode == Activity.RESULT_OK) {
                orderDetailFragment.refresh(TYPE_REFUND);
            }
        }
    }

    /**
     * Callback from OrderDetailFragment; each call replaces the last, and the latest value is what
     * finish returns.
     */
    @Override
    public void setData(OrderShopSkusInfo orderShopSkusInfo) {
        this.orderShopSkusInfo = orderShopSkusInfo;
    }
}
