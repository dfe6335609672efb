/*
 * Fills DecorationNodeGuideActivity.keyword from the launch intent's "keyword" string extra, the
 * key the activity names KEYWORD; without that extra the field ends up null.
 */
package com.lorroro.m.ui.decorationNode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DecorationNodeGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DecorationNodeGuideActivity substitute = (DecorationNodeGuideActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
