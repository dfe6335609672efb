/*
 * Reads the "entryParams" parcelable extra of the target activity's intent into its entryParams
 * field, rebuilt through EntryParams.CREATOR. The field is null when the extra is missing, and
 * inject must run before the activity reads it.
 */
package com.lorroro.m.ui.mall.settlement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.entryParams = substitute.getIntent().getParcelableExtra("entryParams");
  }
}
