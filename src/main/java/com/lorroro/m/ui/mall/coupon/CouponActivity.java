/*
 * Routed screen that hosts a single CouponFragment in fl_container and hands it the five route
 * values held in its autowired fields.
 */
package com.lorroro.m.ui.mall.coupon;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/coupon")
public class CouponActivity extends BaseLifyCycleActivity {

    /**
     * These keys match the extra names the autowired injector reads, and the argument keys that
     * CouponFragment writes and reads back.
     */
    public static final String SKU_TOKEN = "sku_token";
    public static final String SHOP_ID = "shop_id";
    public static final String COUPON_ID = "coupon_id";
    public static final String S_COUPON_LIST = "s_coupon_list";
    public static final String MEAL_ID = "meal_id";
    public static final String COUPON_INFO = "COUPON_INFO";

    @Autowired
    public String sku_token;

    @Autowired
    public String shop_id;

    @Autowired
    public String coupon_id;

    @Autowired
    public String s_coupon_list;

    @Autowired
    public String meal_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558449);

        // On recreation the FragmentManager restores the fragment added earlier, so adding again
        // would stack a second copy; the restored fragment keeps its original arguments.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        CouponFragment mCouponFragment = CouponFragment.newInstance(sku_token,
                coupon_id, shop_id, s_coupon_list, meal_id);
        fragmentTransaction.add(R.id.fl_container, mCouponFragment, CouponActivity.class.getSimpleName());
        fragmentTransaction.commit();
    }

}
