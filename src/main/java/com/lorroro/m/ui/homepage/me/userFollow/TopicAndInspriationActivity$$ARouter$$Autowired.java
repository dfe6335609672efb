/*
 * Copies the "tab", "pre_page" and "contentCount" intent extras into the matching
 * TopicAndInspriationActivity fields.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicAndInspriationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicAndInspriationActivity substitute = (TopicAndInspriationActivity)target;
    // The current field value is passed as the default, so a missing int extra leaves the field
    // unchanged.
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    substitute.contentCount = substitute.getIntent().getIntExtra("contentCount", substitute.contentCount);
  }
}
