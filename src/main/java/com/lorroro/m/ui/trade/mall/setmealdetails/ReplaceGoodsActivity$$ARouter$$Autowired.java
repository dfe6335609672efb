/*
 * ARouter injects the ReplaceGoodsActivity route parameters by reading the four string extras of
 * the activity's launch intent. The keys are the activity's PARAM_ constants, and each value goes
 * into the field of the same name.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplaceGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReplaceGoodsActivity, because any other object makes this cast throw
    // ClassCastException.
    ReplaceGoodsActivity substitute = (ReplaceGoodsActivity)target;
    // getStringExtra returns null for an absent key, so any parameter missing from the intent
    // leaves its field null.
    substitute.meal_id = substitute.getIntent().getStringExtra(com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsActivity.PARAM_MEAL_ID);
    substitute.goods_id = substitute.getIntent().getStringExtra(com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsActivity.PARAM_GOODS_ID);
    substitute.sku_id = substitute.getIntent().getStringExtra(com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsActivity.PARAM_SKU_ID);
    substitute.group = substitute.getIntent().getStringExtra(com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsActivity.PARAM_GROUP);
  }
}
