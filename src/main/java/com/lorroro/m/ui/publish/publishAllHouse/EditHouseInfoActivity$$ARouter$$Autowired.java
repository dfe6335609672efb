/*
 * Copies the "articleId" string extra from the launching intent into the activity's articleId
 * field when the router injects into it, fetching the router's serialization service first and
 * then casting the target to the activity.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditHouseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditHouseInfoActivity substitute = (EditHouseInfoActivity)target;
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
  }
}
