/*
 * Copies the launching Intent's "params_keyword" string extra into
 * DecorateExchangeTab2Activity.params_keyword when ARouter injects the activity.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DecorateExchangeTab2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    //生成属性注入相关代码
    DecorateExchangeTab2Activity substitute = (DecorateExchangeTab2Activity)target;
    // A missing extra leaves the field null, which onCreate handles the same way as an empty
    // keyword.
    substitute.params_keyword = substitute.getIntent().getStringExtra("params_keyword");
  }
}
