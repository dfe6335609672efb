/*
 * Fills the evaluate_id, designer_id and isCompany fields of EditEvaluateDesignerActivity from the
 * launch intent extras of the same names when inject is called.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditEvaluateDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditEvaluateDesignerActivity substitute = (EditEvaluateDesignerActivity)target;
    substitute.evaluate_id = substitute.getIntent().getStringExtra("evaluate_id");
    substitute.designer_id = substitute.getIntent().getStringExtra("designer_id");
    // The field's current value is the default, so a missing isCompany extra leaves it false,
    // while missing string extras become null.
    substitute.isCompany = substitute.getIntent().getBooleanExtra("isCompany", substitute.isCompany);
  }
}
