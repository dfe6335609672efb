/*
 * Copies the "entryParams" Intent extra into ConfirmOrderActivity's entryParams field when inject
 * is called with that activity.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // The cast fails if target is another type, and a missing extra leaves the field null.
    substitute.entryParams = (com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity.EntryParams) substitute.getIntent().getParcelableExtra("entryParams");
  }
}
