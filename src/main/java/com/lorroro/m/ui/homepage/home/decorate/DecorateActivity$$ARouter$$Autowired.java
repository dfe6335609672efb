/*
 * Copies the "params_keyword" Intent extra into the public field of the DecorateActivity passed to
 * inject.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DecorateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DecorateActivity substitute = (DecorateActivity)target;
    // If the Intent lacks this extra, getStringExtra returns null, replacing the field's default
    // empty string.
    substitute.params_keyword = substitute.getIntent().getStringExtra("params_keyword");
  }
}
