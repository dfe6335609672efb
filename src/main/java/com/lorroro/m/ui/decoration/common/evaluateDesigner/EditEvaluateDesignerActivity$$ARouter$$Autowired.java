/*
 * ARouter injector that copies the launching intent's extras into EditEvaluateDesignerActivity's
 * evaluate_id, designer_id and isCompany fields. The extra names match the activity's PARAM_*
 * keys, and onCreate reads these fields to build its fragment.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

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
    // A missing isCompany extra leaves the field's current value. Missing string extras leave
    // null.
    substitute.isCompany = substitute.getIntent().getBooleanExtra("isCompany", substitute.isCompany);
  }
}
