/*
 * Reads evaluate_id as a string, and designerInfo and fromAnalysisInfo as parcelables, from the
 * launch intent of EvaluateDesignerDetailActivity when inject is called.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;

public class EvaluateDesignerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateDesignerDetailActivity substitute = (EvaluateDesignerDetailActivity)target;
    substitute.evaluate_id = substitute.getIntent().getStringExtra("evaluate_id");
    // Each parcelable field becomes null when its extra is missing; the activity passes these
    // values straight into its fragment.
    substitute.designerInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra("designerInfo");
    substitute.fromAnalysisInfo = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAnalysisInfo");
  }
}
