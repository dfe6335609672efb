/*
 * Fills the cart activity's routed field when routing injection runs on it: it reads the
 * parcelable extra "fromAna" from the launching intent into ShoppingCartActivity.fromAna.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class ShoppingCartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ShoppingCartActivity; anything else fails this cast.
    ShoppingCartActivity substitute = (ShoppingCartActivity)target;
    // The value is null when the intent lacks the extra; onCreate then substitutes a blank
    // FromAnalysisInfo.
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
