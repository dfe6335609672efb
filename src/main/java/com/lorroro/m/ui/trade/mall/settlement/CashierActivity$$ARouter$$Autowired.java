/*
 * Copies the three intent extras named by CashierActivity's @Autowired fields onto a
 * CashierActivity instance when ARouter injects it.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class CashierActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashierActivity substitute = (CashierActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    // The field's current value is the fallback, so a missing payFrom extra leaves it at 0, which
    // is PAY_FROM_BUY.
    substitute.payFrom = substitute.getIntent().getIntExtra("payFrom", substitute.payFrom);
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
