/*
 * Copies routing extras from the launching Intent into an OrderAppraiseActivity. inject casts the
 * target and reads the "orderNo" string extra into its orderNo field, which stays null if the
 * extra is absent.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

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
