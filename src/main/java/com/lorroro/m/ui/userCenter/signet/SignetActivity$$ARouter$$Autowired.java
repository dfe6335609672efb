/*
 * Copies the extras "info", "signetId" and "fromAna" from the launching Intent into the matching
 * SignetActivity fields; ARouter calls inject with the activity as target, so the fields are
 * filled before the activity reads them.
 */
package com.lorroro.m.ui.userCenter.signet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The target must be a SignetActivity, or the cast below throws.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignetActivity substitute = (SignetActivity)target;
    substitute.info = substitute.getIntent().getParcelableExtra("info");
    substitute.signetId = substitute.getIntent().getStringExtra("signetId");
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
  }
}
