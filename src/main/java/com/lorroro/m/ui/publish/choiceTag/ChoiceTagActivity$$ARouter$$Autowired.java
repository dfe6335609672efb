/*
 * Reads eight intent extras into ChoiceTagActivity when ARouter injects it: is_join, local_x,
 * local_y, location, tag_type, obj_id, obj_type and pre_page. Primitive fields keep their current
 * value when an extra is missing. The location and the two string fields are overwritten with null
 * in that case.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.LocationEvent;

public class ChoiceTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTagActivity substitute = (ChoiceTagActivity)target;
    // is_join is static, so this write is shared by every ChoiceTagActivity and outlives this
    // instance.
    ChoiceTagActivity.is_join = substitute.getIntent().getBooleanExtra("is_join", ChoiceTagActivity.is_join);
    substitute.local_x = substitute.getIntent().getFloatExtra("local_x", substitute.local_x);
    substitute.local_y = substitute.getIntent().getFloatExtra("local_y", substitute.local_y);
    substitute.location = (LocationEvent.Location) substitute.getIntent().getParcelableExtra("location");
    substitute.tag_type = substitute.getIntent().getIntExtra("tag_type", substitute.tag_type);
    substitute.obj_id = substitute.getIntent().getStringExtra("obj_id");
    substitute.obj_type = substitute.getIntent().getIntExtra("obj_type", substitute.obj_type);
    // A missing extra turns the field's "" default into null.
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
