/*
 * Copies the parcelable extra "mHZUserInfo" from the launching Intent into
 * AttentionDesignerActivity's mHZUserInfo field.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.HZUserInfo;

public class AttentionDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionDesignerActivity substitute = (AttentionDesignerActivity)target;
    // The key equals the activity's PARAMS_USER_INFO constant, and the field is null when the
    // Intent has no such extra.
    substitute.mHZUserInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra("mHZUserInfo");
  }
}
