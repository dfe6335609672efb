/*
 * Fills the routed activity's userInfo field from its launching intent when ARouter injection runs
 * on a BindDesignerActivity instance.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.HZUserInfo;

public class BindDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindDesignerActivity substitute = (BindDesignerActivity)target;
    // Reads the parcelable extra keyed "userInfo". The field stays null when the intent carries no
    // such extra.
    substitute.userInfo = (HZUserInfo)substitute.getIntent().getParcelableExtra("userInfo");
  }
}
