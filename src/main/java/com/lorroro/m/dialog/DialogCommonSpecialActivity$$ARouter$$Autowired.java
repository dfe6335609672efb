/*
 * Fills in the activity's routed field on injection: it casts the target to
 * DialogCommonSpecialActivity and reads the Parcelable extra "systemDialogBean" from its launching
 * intent, leaving the field null when that extra is absent.
 */
package com.lorroro.m.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.lib.web.dialog.SystemDialogBean;

public class DialogCommonSpecialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogCommonSpecialActivity substitute = (DialogCommonSpecialActivity)target;
    substitute.systemDialogBean = substitute.getIntent().getParcelableExtra("systemDialogBean");
  }
}
