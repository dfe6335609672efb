/*
 * Fills DecorationNodeBlankActivity's keyword and type from the launch intent's "keyword" and
 * "type" extras.
 */
package com.lorroro.m.ui.decorationNode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DecorationNodeBlankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DecorationNodeBlankActivity substitute = (DecorationNodeBlankActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    // The field's current value is the fallback. With no "type" extra, a new activity keeps the
    // int default 0, which matches neither TYPE_COMMON (1) nor TYPE_EXPERT (2).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
