/*
 * Copies the launch intent's extras into a RichEditorDetailsActivity passed to inject, filling the
 * activity's @Autowired fields under the same key names.
 */
package com.lorroro.m.ui.composition.blankdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class RichEditorDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    RichEditorDetailsActivity substitute = (RichEditorDetailsActivity)target;
    substitute.blank_id = substitute.getIntent().getStringExtra("blank_id");
    // Boolean and int extras fall back to the field's current value, so a missing extra keeps the
    // activity's declared default; missing String and Parcelable extras become null.
    substitute.is_preview = substitute.getIntent().getBooleanExtra("is_preview", substitute.is_preview);
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.pin_pic_id = substitute.getIntent().getStringExtra("pin_pic_id");
  }
}
