/*
 * Routes /mall/coupon to a screen that hosts CouponFragment. The five autowired string fields are
 * filled from the intent by CouponActivity$$ARouter$$Autowired and then passed to the fragment as
 * arguments. The key constants below match both the extra names the injector reads and the
 * fragment's argument keys.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/coupon")
public class CouponActivity extends BaseLifyCycleActivity {
    public static final String S_COUPON_LIST = "s_coupon_list";
    public static final String SKU_TOKEN = "sku_token";
    public static final String SHOP_ID = "shop_id";
    public static final String COUPON_ID = "coupon_id";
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
        setContentView(R.layout.activity_coupon);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // newInstance takes coupon_id before shop_id, which is not the order the fields are
            // declared in.
            getSupportFragmentManager().beginTransaction().add(R.id.rootView, CouponFragment.newInstance(sku_token, coupon_id, shop_id, s_coupon_list, meal_id), CouponActivity.class.getSimpleName()).commit();
        }
    }
}
