/*
 * Copies intent extras into AcceptListActivity's routed fields when inject is called with that
 * activity. The id is left null if its extra is missing.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AcceptListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's serialization service, although none of the fields below use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcceptListActivity substitute = (AcceptListActivity)target;
    substitute.acceptId = substitute.getIntent().getStringExtra("acceptId");
    // A missing boolean extra keeps the field's current value, which defaults to false.
    substitute.canDelete = substitute.getIntent().getBooleanExtra("canDelete", substitute.canDelete);
    substitute.needCloseCurPage = substitute.getIntent().getBooleanExtra("needCloseCurPage", substitute.needCloseCurPage);
  }
}
