/*
 * When ARouter injects a HappingMsgActivity, copies the pre_page string extra from the activity's
 * intent into its pre_page field.
 */
package com.lorroro.m.ui.msg.happening;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通过此代理类，把Intent中携带的数据，赋值到注解变量上
 */
public class HappingMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HappingMsgActivity substitute = (HappingMsgActivity)target;
    // getStringExtra gives null when the extra is absent, so the field's empty-string default is
    // then overwritten with null.
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
