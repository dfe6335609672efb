/*
 * Shows one order's details in a single fragment and relays results back to the screen that opened
 * it. onCreate extends the analytics origin chain, reuses or adds an OrderDetailFragment keyed by
 * this class's simple name, and records the page; the fragment reports the loaded order back
 * through setData. Results from the appraisal, payment and refund screens trigger a typed refresh
 * on the fragment, and finish returns the last reported order data to the caller. Page tracking
 * fires on every resume and pause.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.tracking.ClientInfo;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/order/orderDetail")
public class OrderDetailActivity extends BaseLifyCycleActivity implements OrderDetailFragment.RefreshDataListener {
    public static final String ARG_ORDER_NO = "order_no";
    public static final String ARG_INFO = "info";
    /**
     * Action types passed to OrderDetailFragment.refresh to say which change it should reload for;
     * TYPE_REFUND below belongs to the same set.
     */
    public static final int TYPE_APPRAISE = 0x1;
    public static final int TYPE_PAY = 0x2;
    public static final int TYPE_DELETE = 0x3;
    public static final int TYPE_CANECL = 0x4;
    public static final int TYPE_EXTEND = 0x5;
    public static final int TYPE_RECIVER = 0x6;

    /**
     * Request codes matched in onActivityResult.
     */
    public static final int CODE_REQUEST_APPRAISE = 0x3;
    public static final int CODE_REQUEST_PAY = 0x4;
    public static final int CODE_REQUEST_REFUND = 0x5;
    @Autowired
    public String order_no;
    public static final int TYPE_REFUND = 0x07;
    private static final String FROM_NAME = "-OrderDetail";
    OrderDetailFragment orderDetailFragment;
    /**
     * Latest order data reported by the fragment through setData; finish hands it back to the
     * caller.
     */
    OrderShopSkusInfo orderShopSkusInfo;
    @Autowired
    public FromAnalysisInfo fromAna;

    /**
     * Routes back presses through the overridden finish, so the caller still gets the order
     * result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment);
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // Shifts the origin chain: act_from "Home" becomes from "Home" and act_from
        // "Home-OrderDetail"; a null act_from yields "null-OrderDetail" by string concatenation.
        fromAna.from = fromAna.act_from;
        fromAna.act_from = fromAna.act_from + FROM_NAME;
        String tag = OrderDetailActivity.class.getSimpleName();
        // After recreation the restored fragment is found by its tag and reused, so no duplicate
        // is added.
        orderDetailFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (orderDetailFragment == null) {
            orderDetailFragment = OrderDetailFragment.newInstance(order_no, fromAna);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.data_replaceview, orderDetailFragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.data_replaceview, orderDetailFragment, tag, added);
            added.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch refreshes only on RESULT_OK; other request codes and cancelled results are
        // ignored.
        if (requestCode == CODE_REQUEST_APPRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                ((OrderDetailFragment) getSupportFragmentManager()
                        .findFragmentByTag(OrderDetailActivity.class.getSimpleName())).refresh(TYPE_APPRAISE);
            }
        } else if (requestCode == CODE_REQUEST_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                orderDetailFragment.refresh(TYPE_PAY);
            }

        } else if (requestCode == CODE_REQUEST_REFUND) {
            if (resultCode == Activity.RESULT_OK)
                orderDetailFragment.refresh(TYPE_REFUND);
        }
    }

    @Override
    public void setData(OrderShopSkusInfo orderShopSkusInfo) {
        this.orderShopSkusInfo = orderShopSkusInfo;
    }

    @Override
    public void finish() {
        // Without data from the fragment no result is set, so the caller sees the default
        // cancelled result.
        if (orderShopSkusInfo != null) {
            Intent intent = new Intent();
            intent.putExtra(ARG_INFO, orderShopSkusInfo);
            setResult(Activity.RESULT_OK, intent);
            super.finish();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onPause() {
        // The pause and resume calls differ only in whether ClientInfo.getInfo() is passed as the
        // fourth or the fifth argument.
        StatHelper.trackPage(order_no, "order_detail", pageRecordId, null, ClientInfo.getInfo(), pre_page, pageRecordId, showId);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.trackPage(order_no, "order_detail", pageRecordId, ClientInfo.getInfo(), null, pre_page, pageRecordId, showId);

    }
}
