/*
 * Fills InitHouseInfoActivity's autowired fields from the intent that launched it: houseInfo from
 * a parcelable extra, pre_page from a string extra, and step from an int extra. When the step
 * extra is absent, step keeps the value the field already held.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.HouseInfo;

public class InitHouseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InitHouseInfoActivity substitute = (InitHouseInfoActivity)target;
    substitute.houseInfo = (HouseInfo)substitute.getIntent().getParcelableExtra("houseInfo");
    substitute.step = substitute.getIntent().getIntExtra("step", substitute.step);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
