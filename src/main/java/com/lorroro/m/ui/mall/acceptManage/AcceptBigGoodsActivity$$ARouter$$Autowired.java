/*
 * Copies the order_no and address_id string extras of the Intent that started an
 * AcceptBigGoodsActivity into its @Autowired fields when ARouter injects it; a missing extra
 * leaves its field null.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AcceptBigGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcceptBigGoodsActivity substitute = (AcceptBigGoodsActivity)target;
    substitute.order_no = substitute.getIntent().getStringExtra("order_no");
    substitute.address_id = substitute.getIntent().getStringExtra("address_id");
  }
}
