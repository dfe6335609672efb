/*
 * Copies the "initStat" parcelable extra of the launching intent into InitStatActivity.initStat
 * when ARouter's inject is called on that activity.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.SubscribeInfo;

public class InitStatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InitStatActivity substitute = (InitStatActivity)target;
    // getParcelableExtra returns null when the intent has no "initStat" extra, and initStat is
    // then null.
    substitute.initStat = substitute.getIntent().getParcelableExtra("initStat");
  }
}
