/*
 * Fills an OrderListActivity from its launching Intent. inject reads the "status" int extra,
 * falling back to the field's current value (0 unless already set) when it is absent. It also
 * casts the "fromAna" parcelable extra to FromAnalysisInfo, leaving the field null when that extra
 * is missing.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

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
    substitute.fromAna = (FromAnalysisInfo)substitute.getIntent().getParcelableExtra("fromAna");
  }
}
