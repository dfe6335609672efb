/*
 * Reads the boolean extra "hasTopic" from the launching intent into ActivityTagActivity.hasTopic
 * when ARouter injects the activity.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityTagActivity substitute = (ActivityTagActivity)target;
    // The field's current value is the default, so an intent without the extra leaves hasTopic
    // false.
    substitute.hasTopic = substitute.getIntent().getBooleanExtra("hasTopic", substitute.hasTopic);
  }
}
