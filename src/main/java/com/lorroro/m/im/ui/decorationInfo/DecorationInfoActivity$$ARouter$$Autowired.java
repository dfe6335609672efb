/*
 * Copies the Intent extras of a DecorationInfoActivity into its public fields. Each field reads
 * the extra whose key matches the field's name. The fields hold the caller's values only after
 * inject has run on that activity.
 */
package com.lorroro.m.im.ui.decorationInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;

public class DecorationInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DecorationInfoActivity substitute = (DecorationInfoActivity)target;
    substitute.decorationInfo = (DecorationInfo) substitute.getIntent().getParcelableExtra("decorationInfo");
    substitute.where = substitute.getIntent().getStringExtra("where");
    substitute.userInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra("userInfo");
    substitute.checkInfo = (IMUserCheckInfo) substitute.getIntent().getParcelableExtra("checkInfo");
    // For the two int fields, the current field value is the default. An absent extra therefore
    // leaves isTest and paramStatus at 0, which sends the activity down its DecorationInfoFragment
    // branch.
    substitute.isTest = substitute.getIntent().getIntExtra("isTest", substitute.isTest);
    substitute.paramStatus = substitute.getIntent().getIntExtra("paramStatus", substitute.paramStatus);
  }
}
