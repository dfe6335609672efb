/*
 * Copies the three boolean launch extras of the intent into the matching public fields of
 * UserInfoSettingActivity when ARouter injection runs. A missing extra leaves the field at its
 * current value.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoSettingActivity substitute = (UserInfoSettingActivity)target;
    // Each key equals the value of a PARAMS_ constant in the activity, so the two must change
    // together.
    substitute.showBack = substitute.getIntent().getBooleanExtra("showBack", substitute.showBack);
    substitute.autoGps = substitute.getIntent().getBooleanExtra("autoGps", substitute.autoGps);
    substitute.onlyDesignerInfo = substitute.getIntent().getBooleanExtra("onlyDesignerInfo", substitute.onlyDesignerInfo);
  }
}
