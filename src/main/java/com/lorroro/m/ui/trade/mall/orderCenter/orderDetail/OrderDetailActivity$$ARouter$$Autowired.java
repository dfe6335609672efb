/*
 * Fills OrderDetailActivity's order_no from the intent's "order_no" string extra and fromAna from
 * its "fromAna" parcelable extra. Either is null when absent, and onCreate replaces a null fromAna
 * with a new FromAnalysisInfo.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.order_no = substitute.getIntent().getStringExtra("order_no");
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
