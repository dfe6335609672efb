/*
 * Fills TopicAndInspriationActivity's routed fields from the intent that launched it: tab and
 * contentCount from int extras, and pre_page from a string extra.
 */
package com.lorroro.m.ui.userCenter.attent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicAndInspriationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicAndInspriationActivity substitute = (TopicAndInspriationActivity)target;
    // Int extras fall back to the field's current value, but getStringExtra yields null when
    // "pre_page" is absent, which overwrites the field's initial value.
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    substitute.contentCount = substitute.getIntent().getIntExtra("contentCount", substitute.contentCount);
  }
}
