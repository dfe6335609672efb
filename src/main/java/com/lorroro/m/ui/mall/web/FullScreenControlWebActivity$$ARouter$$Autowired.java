/*
 * Fills FullScreenControlWebActivity's route parameter. inject casts the target and copies the
 * Intent's string extra "mUrl" into its public mUrl field. If the extra is absent, mUrl is left
 * null.
 */
package com.lorroro.m.ui.mall.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FullScreenControlWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FullScreenControlWebActivity substitute = (FullScreenControlWebActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("mUrl");
  }
}
