/*
 * When inject is called with a CouponActivity, copies five string extras from its launching intent
 * into its fields of the same names; an extra that is absent sets its field to null.
 */
package com.lorroro.m.ui.mall.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any target that is not a CouponActivity fails this cast.
        CouponActivity substitute = (CouponActivity) target;
        substitute.sku_token = substitute.getIntent().getStringExtra("sku_token");
        substitute.shop_id = substitute.getIntent().getStringExtra("shop_id");
        substitute.coupon_id = substitute.getIntent().getStringExtra("coupon_id");
        substitute.s_coupon_list = substitute.getIntent().getStringExtra("s_coupon_list");
        substitute.meal_id = substitute.getIntent().getStringExtra("meal_id");
    }
}
