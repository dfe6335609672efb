/*
 * Fills CourseCashierActivity's orderNum from the launching intent's "orderNum" string extra when
 * inject is called with the activity; if the extra is absent, the field is set to null. Any target
 * that is not a CourseCashierActivity makes the cast throw.
 */
package com.lorroro.m.ui.mall.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseCashierActivity$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService; @Override public void inject(Object target) { this.serializationService = ((SerializationService)ARouter.getInstance().navigation(SerializationService.class));
    CourseCashierActivity substitute = (CourseCashierActivity)target;
    substitute.orderNum = ((CourseCashierActivity)target).getIntent().getStringExtra("orderNum");
  }
}
