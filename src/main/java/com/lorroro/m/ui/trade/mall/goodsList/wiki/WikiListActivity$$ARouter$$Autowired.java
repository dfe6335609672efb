/*
 * Injects routing arguments into WikiListActivity: inject copies the "params_title" string extra
 * from the target's intent into its params_title field, which stays null when the extra is absent.
 */
package com.lorroro.m.ui.trade.mall.goodsList.wiki;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WikiListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WikiListActivity substitute = (WikiListActivity)target;
    substitute.params_title = substitute.getIntent().getStringExtra("params_title");
  }
}
