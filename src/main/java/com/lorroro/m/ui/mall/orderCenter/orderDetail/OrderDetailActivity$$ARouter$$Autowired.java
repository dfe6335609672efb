/*
 * Fills an OrderDetailActivity from its launching Intent. inject reads the "order_no" string extra
 * and casts the "fromAna" parcelable extra to FromAnalysisInfo. Either field is null when its
 * extra is missing, and the activity's onCreate replaces a null fromAna with a new object.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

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
    substitute.fromAna = (FromAnalysisInfo)substitute.getIntent().getParcelableExtra("fromAna");
  }
}
