/*
 * Copies the launching Intent's extras into the autowired fields of LiveGuideDetailsActivity when
 * ARouter injects it. The target must be that activity, or the cast fails.
 */
package com.lorroro.m.ui.h5.guidedetail;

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
    substitute.guide_id = substitute.getIntent().getStringExtra("guide_id");
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    // The field's current value is passed as the default, so position is left unchanged when the
    // Intent has no such extra.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
