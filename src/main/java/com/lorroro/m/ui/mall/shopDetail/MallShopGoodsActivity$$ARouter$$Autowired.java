/*
 * Reads the "entryParams" parcelable extra of the target activity's launching intent into its
 * entryParams field as a GoodsListEntryParams. The field is null when the extra is missing, and
 * the cast limits inject to MallShopGoodsActivity.
 */
package com.lorroro.m.ui.mall.shopDetail;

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
    substitute.entryParams = substitute.getIntent().getParcelableExtra("entryParams");
  }
}
