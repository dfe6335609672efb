/*
 * Injects ARouter's autowired values into DialogCommonActivity. inject casts the target and copies
 * the Parcelable extra "systemDialogBean" from the activity's Intent into its package-visible
 * field.
 */
package com.lorroro.m.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.lib.web.dialog.SystemDialogBean;

public class DialogCommonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogCommonActivity substitute = (DialogCommonActivity)target;
    // The extra key must match the name of the @Autowired field in DialogCommonActivity. A missing
    // extra leaves the field null.
    substitute.systemDialogBean = (com.lorroro.lib.web.dialog.SystemDialogBean)substitute.getIntent().getParcelableExtra("systemDialogBean");
  }
}
