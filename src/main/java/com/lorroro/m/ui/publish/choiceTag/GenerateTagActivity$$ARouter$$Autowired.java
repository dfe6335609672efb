/*
 * Copies the local_x and local_y float extras from the target activity's launch intent into its
 * fields. When an extra is absent, getFloatExtra returns the field's current value, so the field
 * keeps its default.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GenerateTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a GenerateTagActivity, or the cast throws.
    GenerateTagActivity substitute = (GenerateTagActivity)target;
    substitute.local_x = substitute.getIntent().getFloatExtra("local_x", substitute.local_x);
    substitute.local_y = substitute.getIntent().getFloatExtra("local_y", substitute.local_y);
  }
}
