/*
 * Copies the decoration_task extra from the launch intent into the decoration_task field of the
 * CreateDecorationTaskActivity passed to inject.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationTask;

public class CreateDecorationTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateDecorationTaskActivity substitute = (CreateDecorationTaskActivity)target;
    // getParcelableExtra yields null when the extra is absent, and the activity reads that null as
    // create mode rather than edit mode.
    substitute.decoration_task = (DecorationTask) substitute.getIntent().getParcelableExtra("decoration_task");
  }
}
