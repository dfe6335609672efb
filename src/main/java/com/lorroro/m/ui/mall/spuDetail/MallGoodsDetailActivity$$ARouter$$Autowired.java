/*
 * Fills MallGoodsDetailActivity's spuId, fromAna and spuType from the launching intent's extras,
 * reading each under the key that matches its name.
 */
package com.lorroro.m.ui.mall.spuDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

@SuppressWarnings("ALL")
public class MallGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallGoodsDetailActivity substitute = (MallGoodsDetailActivity)target;
    substitute.spuId = substitute.getIntent().getStringExtra("spuId");
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    // spuType passes its current value, GOODS_NORMAL as initialised, as the default, so a missing
    // extra keeps it. spuId and fromAna have no default and become null when their extras are
    // absent.
    substitute.spuType = substitute.getIntent().getIntExtra("spuType", substitute.spuType);
  }
}
