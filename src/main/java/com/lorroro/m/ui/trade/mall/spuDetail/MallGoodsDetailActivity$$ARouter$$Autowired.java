/*
 * Fills MallGoodsDetailActivity's @Autowired fields from its launch Intent extras when ARouter
 * injection runs. spuId and fromAna are overwritten and become null when their extra is absent.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class MallGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallGoodsDetailActivity substitute = (MallGoodsDetailActivity)target;
    substitute.spuId = substitute.getIntent().getStringExtra("spuId");
    substitute.fromAna = (FromAnalysisInfo)substitute.getIntent().getParcelableExtra("fromAna");
    // Passing the field as the default keeps its current value, GOODS_NORMAL unless changed, when
    // no spuType extra is present.
    substitute.spuType = substitute.getIntent().getIntExtra("spuType", substitute.spuType);
  }
}
