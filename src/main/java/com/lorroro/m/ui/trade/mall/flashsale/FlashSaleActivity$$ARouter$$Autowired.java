/*
 * Copies the intent's string extra named "params" into a FlashSaleActivity's params field, after
 * fetching the router's SerializationService.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlashSaleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a FlashSaleActivity.
    FlashSaleActivity substitute = (FlashSaleActivity)target;
    // getStringExtra returns null when the extra is absent, so params ends up null.
    substitute.params = substitute.getIntent().getStringExtra("params");
  }
}
