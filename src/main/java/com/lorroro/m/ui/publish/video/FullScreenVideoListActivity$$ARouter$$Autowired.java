/*
 * Fills a FullScreenVideoListActivity's @Autowired fields from the Intent that launched it when
 * ARouter injects the activity. Each field is read under the extra key of the same name.
 */
package com.lorroro.m.ui.publish.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ContentInfo;

public class FullScreenVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FullScreenVideoListActivity substitute = (FullScreenVideoListActivity)target;
    substitute.contentInfo = (ContentInfo) substitute.getIntent().getParcelableExtra("contentInfo");
    substitute.fromAnalysisInfo = substitute.getIntent().getParcelableExtra("fromAnalysisInfo");
    // The field's current value is the fallback when no currentTime extra is present, and that
    // value is -1 from its initializer.
    substitute.currentTime = substitute.getIntent().getIntExtra("currentTime", substitute.currentTime);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
