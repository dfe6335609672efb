/*
 * Fills the activity's two annotated fields from its launching Intent, using the keys named in the
 * annotations. decorationInfo is read as a Parcelable and styleList as a Serializable.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationInfo;

import java.util.ArrayList;

public class SmatMatchDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SmatMatchDesignerActivity or the cast throws. A missing extra leaves
    // its field null.
    SmatMatchDesignerActivity substitute = (SmatMatchDesignerActivity)target;
    substitute.decorationInfo = (DecorationInfo)substitute.getIntent().getParcelableExtra("decorationInfo");
    substitute.styleList = (ArrayList<DecorationInfo.Style>)substitute.getIntent().getSerializableExtra("styleList");
  }
}
