/*
 * Copies the extras of the Intent that started a GoodsImgsActivity into its goodsInfo, fromAna and
 * search_type fields when inject is given that activity.
 */
package com.lorroro.m.ui.trade.mall.spuImgs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;

public class GoodsImgsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsImgsActivity substitute = (GoodsImgsActivity)target;
    substitute.goodsInfo = substitute.getIntent().getParcelableExtra("goodsInfo");
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
    // When the search_type extra is absent, the field keeps the value it already holds.
    substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
  }
}
