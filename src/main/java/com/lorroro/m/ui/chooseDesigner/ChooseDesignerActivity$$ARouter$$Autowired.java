/*
 * Copies ChooseDesignerActivity's @Autowired fields from the Intent that started it, using the
 * field names as extra keys; ARouter calls inject with the activity as the target.
 */
package com.lorroro.m.ui.chooseDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseDesignerActivity substitute = (ChooseDesignerActivity)target;
    // An absent string extra comes back as null and replaces the "" initial value.
    substitute.json = substitute.getIntent().getStringExtra("json");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    // A missing show_type extra keeps the field's current value instead of a fixed default.
    substitute.show_type = substitute.getIntent().getIntExtra("show_type", substitute.show_type);
  }
}
