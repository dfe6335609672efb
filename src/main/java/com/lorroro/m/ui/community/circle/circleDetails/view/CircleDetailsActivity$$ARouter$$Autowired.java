package com.lorroro.m.ui.community.circle.circleDetails.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter's injector of CircleDetailsActivity's @Autowired fields (BaseLifyCycleActivity.onCreate runs it), written
 * from the fields and their names (type, noteId, circleId); an extra that the intent lacks leaves its field as it was.
 */
public class CircleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailsActivity substitute = (CircleDetailsActivity)target;
    if (substitute.getIntent().hasExtra("type")) {
      substitute.type = substitute.getIntent().getStringExtra("type");
    }
    if (substitute.getIntent().hasExtra("noteId")) {
      substitute.noteId = substitute.getIntent().getStringExtra("noteId");
    }
    if (substitute.getIntent().hasExtra("circleId")) {
      substitute.circleId = substitute.getIntent().getStringExtra("circleId");
    }
  }
}
