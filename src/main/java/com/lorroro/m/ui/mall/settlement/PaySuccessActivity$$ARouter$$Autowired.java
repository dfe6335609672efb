/*
 * Copies the "orderNum", "payResult" and "payWay" string extras of the target activity's launching
 * intent into the matching fields, each null when its extra is absent. The cast limits inject to
 * PaySuccessActivity. It must run before the activity builds its fragment from these fields.
 */
package com.lorroro.m.ui.mall.settlement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.payResult = substitute.getIntent().getStringExtra("payResult");
    substitute.payWay = substitute.getIntent().getStringExtra("payWay");
  }
}
