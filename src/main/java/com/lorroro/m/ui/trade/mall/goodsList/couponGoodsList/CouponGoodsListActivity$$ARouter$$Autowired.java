/*
 * Fills a CouponGoodsListActivity's couponInfo field from its launch intent, reading the
 * Parcelable extra under "couponInfo", the same key as PARAMS_COUPON.
 */
package com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.CouponInfo;

public class CouponGoodsListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CouponGoodsListActivity couponGoodsListActivity = (CouponGoodsListActivity) target;
        // couponInfo stays null when the intent has no such extra.
        couponGoodsListActivity.couponInfo = (CouponInfo) couponGoodsListActivity.getIntent().getParcelableExtra("couponInfo");
    }
}
