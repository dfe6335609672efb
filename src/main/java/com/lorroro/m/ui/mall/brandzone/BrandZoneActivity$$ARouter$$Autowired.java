/*
 * Copies launch-intent extras into a BrandZoneActivity's public fields: a parcelable analysis
 * object, the brand id string and the tab index.
 */
package com.lorroro.m.ui.mall.brandzone;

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
    // A missing "tab" extra keeps the field's current value as the default, so tab stays 0 unless
    // it was already set.
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
  }
}
