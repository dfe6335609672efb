/*
 * Copies the launching intent's "orderNum" string extra into CourseCashierActivity.orderNum when
 * ARouter injects the activity.
 */
package com.lorroro.m.ui.trade.mall.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseCashierActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseCashierActivity substitute = (CourseCashierActivity)target;
    // getStringExtra returns null when the extra is absent, so orderNum is then null.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
