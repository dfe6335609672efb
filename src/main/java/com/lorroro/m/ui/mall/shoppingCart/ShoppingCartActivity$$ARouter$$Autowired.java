/*
 * Copies the "fromAna" parcelable extra from the launching intent into the fromAna field of the
 * target, which must be a ShoppingCartActivity because it is cast without a check.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

@SuppressWarnings("ALL")
public class ShoppingCartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShoppingCartActivity substitute = (ShoppingCartActivity)target;
    // Without that extra this assigns null, and onCreate then replaces it with an empty
    // FromAnalysisInfo.
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
