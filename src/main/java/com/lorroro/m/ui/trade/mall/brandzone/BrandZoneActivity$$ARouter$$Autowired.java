/*
 * Copies the launching intent's extras into BrandZoneActivity's fields: "fromAna" as a parcelable,
 * "brand_id" as a string and "tab" as an int. When "tab" is absent, the field keeps its current
 * value.
 */
package com.lorroro.m.ui.trade.mall.brandzone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class BrandZoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrandZoneActivity substitute = (BrandZoneActivity)target;
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    substitute.brand_id = substitute.getIntent().getStringExtra("brand_id");
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
  }
}
