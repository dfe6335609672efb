/*
 * Fills a LogisticsActivity's order_no and package_id fields from String extras of its launching
 * Intent, read under the same key names, when ARouter injection runs. A missing extra leaves that
 * field null.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsActivity substitute = (LogisticsActivity)target;
    substitute.order_no = substitute.getIntent().getStringExtra("order_no");
    substitute.package_id = substitute.getIntent().getStringExtra("package_id");
  }
}
