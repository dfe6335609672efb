/*
 * Copies launch-intent extras into the activity's fields when ARouter's inject is called on it:
 * the string extra "photo_id" goes to photo_id and the parcelable "fromAna" goes to fromAna.
 */
package com.lorroro.m.ui.main.ideabook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class CreateIdeaBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateIdeaBookActivity substitute = (CreateIdeaBookActivity)target;
    // A missing extra leaves the field null, because getStringExtra returns null when the key is
    // absent.
    substitute.photo_id = substitute.getIntent().getStringExtra("photo_id");
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
