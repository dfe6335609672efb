/*
 * Fills MallShopGoodsActivity.entryParams from the intent's Parcelable extra "entryParams" when
 * ARouter autowires that activity. inject casts its target, so it must receive a
 * MallShopGoodsActivity. A missing extra leaves the field null.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.GoodsListEntryParams;

public class MallShopGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallShopGoodsActivity substitute = (MallShopGoodsActivity)target;
    substitute.entryParams = (GoodsListEntryParams) substitute.getIntent().getParcelableExtra("entryParams");
  }
}
