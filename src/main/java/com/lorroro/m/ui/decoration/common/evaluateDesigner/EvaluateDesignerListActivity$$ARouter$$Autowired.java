/*
 * Fills the three @Autowired fields of EvaluateDesignerListActivity from its launch intent when
 * inject is called with that activity. The extra names match the activity's PARAM_ constants.
 * isFoldEvaluate keeps its current value when its extra is absent. designerInfo and
 * fromAnalysisInfo become null when their extras are missing.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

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
    // The cast assumes the target is an EvaluateDesignerListActivity. Any other object throws
    // ClassCastException.
    EvaluateDesignerListActivity substitute = (EvaluateDesignerListActivity)target;
    substitute.isFoldEvaluate = substitute.getIntent().getBooleanExtra("isFoldEvaluate", substitute.isFoldEvaluate);
    substitute.designerInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra("designerInfo");
    substitute.fromAnalysisInfo = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAnalysisInfo");
  }
}
