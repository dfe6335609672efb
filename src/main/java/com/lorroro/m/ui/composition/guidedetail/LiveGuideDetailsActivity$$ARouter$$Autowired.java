/*
 * Copies the launch Intent's extras into the activity's autowired fields when inject is called. It
 * reads three strings by their extra keys, the FromAnalysisInfo parcelable, and position as an
 * int. The activity's onCreate reads these fields, so they hold Intent values there only if inject
 * has run first.
 */
package com.lorroro.m.ui.composition.guidedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class LiveGuideDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveGuideDetailsActivity substitute = (LiveGuideDetailsActivity)target;
    // A missing string extra yields null here, replacing the field's "" initializer.
    substitute.guide_id = substitute.getIntent().getStringExtra("guide_id");
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    // The field's current value is the default, so a missing extra leaves position unchanged.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
