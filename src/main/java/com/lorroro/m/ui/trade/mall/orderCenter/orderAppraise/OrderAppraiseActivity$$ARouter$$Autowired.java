/*
 * Fills OrderAppraiseActivity's orderNo from the launching intent's "orderNo" string extra; the
 * serialization service it looks up is stored but not read here, and the cast throws
 * ClassCastException for any other target.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderAppraise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAppraiseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAppraiseActivity substitute = (OrderAppraiseActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
