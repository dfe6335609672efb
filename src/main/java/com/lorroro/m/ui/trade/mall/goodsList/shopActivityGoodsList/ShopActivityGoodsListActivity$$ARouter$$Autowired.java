package com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills a ShopActivityGoodsListActivity's entryParams field from its launch intent, reading the
 * Parcelable extra under "entryParams"; the field stays null when that extra is absent.
 */
public class ShopActivityGoodsListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShopActivityGoodsListActivity shopActivityGoodsListActivity = (ShopActivityGoodsListActivity) target;
        shopActivityGoodsListActivity.entryParams = (ShopActivityGoodsListActivity.EntryParams) shopActivityGoodsListActivity.getIntent().getParcelableExtra("entryParams");
    }
}
