/*
 * Fills ExpectGoodsAcceptTimeActivity's two injected fields from its launch intent, reading
 * "ship_time" as a Parcelable ShipTimeInfo and "receipt_time" as a string. An extra that is
 * missing leaves its field null.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ShipTimeInfo;

public class ExpectGoodsAcceptTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the activity; any other object fails this cast.
    ExpectGoodsAcceptTimeActivity substitute = (ExpectGoodsAcceptTimeActivity)target;
    substitute.ship_time = (ShipTimeInfo) substitute.getIntent().getParcelableExtra("ship_time");
    substitute.receipt_time = substitute.getIntent().getStringExtra("receipt_time");

  }
}
