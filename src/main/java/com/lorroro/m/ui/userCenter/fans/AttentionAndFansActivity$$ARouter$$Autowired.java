/*
 * Copies the launching intent's extras into AttentionAndFansActivity's fields when ARouter's
 * inject is called on it: three booleans, an HZUserInfo parcelable and a String, each under its
 * @Autowired key.
 */
package com.lorroro.m.ui.userCenter.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.HZUserInfo;

public class AttentionAndFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionAndFansActivity substitute = (AttentionAndFansActivity)target;
    // Boolean reads default to the field's current value, so an absent key leaves it unchanged,
    // while the parcelable and string reads give null when absent.
    substitute.isFollow = substitute.getIntent().getBooleanExtra("isFollow", substitute.isFollow);
    substitute.isFromUsercenter = substitute.getIntent().getBooleanExtra("isFromUsercenter", substitute.isFromUsercenter);
    substitute.isFromManager = substitute.getIntent().getBooleanExtra("isFromManager", substitute.isFromManager);
    substitute.userInfo = substitute.getIntent().getParcelableExtra("userInfo");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
