/*
 * Supplies OpenPushActivity's systemDialogBean when ARouter injects the target. It casts the
 * target to OpenPushActivity and reads the Parcelable extra stored under "systemDialogBean" in
 * that activity's launching intent.
 */
package com.lorroro.m.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.lib.web.dialog.SystemDialogBean;

public class OpenPushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenPushActivity substitute = (OpenPushActivity)target;
    substitute.systemDialogBean = substitute.getIntent().getParcelableExtra("systemDialogBean");
  }
}
