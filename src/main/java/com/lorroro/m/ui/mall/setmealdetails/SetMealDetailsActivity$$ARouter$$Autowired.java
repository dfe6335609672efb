/*
 * Copies the "meal_id" string extra of the target activity's launching intent into its meal_id
 * field, which stays null when the extra is absent. The cast means inject accepts only a
 * SetMealDetailsActivity.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetMealDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetMealDetailsActivity substitute = (SetMealDetailsActivity)target;
    substitute.meal_id = substitute.getIntent().getStringExtra("meal_id");
  }
}
