/*
 * Fills PhotoActivity's routed fields from its launching intent, reading count, user_info and
 * pre_page as plain extras.
 */
package com.lorroro.m.ui.userCenter.photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoActivity substitute = (PhotoActivity)target;
    substitute.count = substitute.getIntent().getStringExtra("count");
    substitute.user_info = substitute.getIntent().getParcelableExtra("user_info");
    // The field's current value is the default, so when the intent has no "search_type" extra it
    // stays at 1.
    substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
