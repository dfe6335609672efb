/*
 * Copies the five string extras of the launching intent into the matching public fields of a
 * CouponActivity. The target is cast, so inject must be given a CouponActivity. Any extra that is
 * missing leaves its field null, because getStringExtra returns null.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponActivity substitute = (CouponActivity)target;
    substitute.sku_token = substitute.getIntent().getStringExtra("sku_token");
    substitute.shop_id = substitute.getIntent().getStringExtra("shop_id");
    substitute.coupon_id = substitute.getIntent().getStringExtra("coupon_id");
    substitute.s_coupon_list = substitute.getIntent().getStringExtra("s_coupon_list");
    substitute.meal_id = substitute.getIntent().getStringExtra("meal_id");
  }
}
