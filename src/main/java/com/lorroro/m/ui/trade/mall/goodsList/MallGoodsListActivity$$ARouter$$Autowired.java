/*
 * Fills MallGoodsListActivity's entryParams field from the launching Intent, using the parcelable
 * extra stored under the key "entryParams".
 */
package com.lorroro.m.ui.trade.mall.goodsList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.GoodsListEntryParams;

public class MallGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallGoodsListActivity substitute = (MallGoodsListActivity)target;
    // getParcelableExtra returns null when the extra is absent, so entryParams can end up null.
    substitute.entryParams = (GoodsListEntryParams) substitute.getIntent().getParcelableExtra("entryParams");
  }
}
