/*
 * Fills the meal_id field of a SetMealDetailsActivity from the "meal_id" string extra of its
 * intent, as ARouter's ISyringe inject contract requires.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetMealDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetMealDetailsActivity substitute = (SetMealDetailsActivity)target;
      // If the extra is absent, meal_id becomes null.
      substitute.meal_id = substitute.getIntent().getStringExtra("meal_id");
  }
}
