/*
 * Copies isFoldEvaluate, designerInfo and fromAnalysisInfo from the launch intent extras into the
 * fields of EvaluateDesignerListActivity when inject is called.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;

public class EvaluateDesignerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateDesignerListActivity substitute = (EvaluateDesignerListActivity)target;
    // A missing isFoldEvaluate extra keeps the field's current value as the default; missing
    // parcelable extras leave designerInfo and fromAnalysisInfo null.
    substitute.isFoldEvaluate = substitute.getIntent().getBooleanExtra("isFoldEvaluate", substitute.isFoldEvaluate);
    substitute.designerInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra("designerInfo");
    substitute.fromAnalysisInfo = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAnalysisInfo");
  }
}
