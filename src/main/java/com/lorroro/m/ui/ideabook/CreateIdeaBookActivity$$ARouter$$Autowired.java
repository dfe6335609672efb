/*
 * Copies the launching Intent's "photo_id" string extra and "fromAna" parcelable extra into the
 * matching fields of the CreateIdeaBookActivity given to inject, which the activity calls from
 * onCreate.
 */
package com.lorroro.m.ui.ideabook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class CreateIdeaBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CreateIdeaBookActivity, since any other object fails this cast with a
    // ClassCastException.
    CreateIdeaBookActivity substitute = (CreateIdeaBookActivity)target;
    substitute.photo_id = substitute.getIntent().getStringExtra("photo_id");
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
  }
}
