/*
 * ARouter injector that fills EvaluateDesignerDetailActivity's evaluate_id, designerInfo and
 * fromAnalysisInfo from the intent extras, using the same names as its PARAM_* keys. Absent extras
 * give null.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluateDesignerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateDesignerDetailActivity substitute = (EvaluateDesignerDetailActivity)target;
    substitute.evaluate_id = substitute.getIntent().getStringExtra("evaluate_id");
    // These two objects travel as Parcelable extras, so the sender must put them as Parcelables
    // under these names.
    substitute.designerInfo = substitute.getIntent().getParcelableExtra("designerInfo");
    substitute.fromAnalysisInfo = substitute.getIntent().getParcelableExtra("fromAnalysisInfo");
  }
}
