/*
 * Fills OrderListActivity's routed fields from its launch Intent: status from the int extra
 * "status", keeping the field's current value when that extra is absent, and fromAna from the
 * parcelable extra "fromAna", which is null when absent.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
  }
}
