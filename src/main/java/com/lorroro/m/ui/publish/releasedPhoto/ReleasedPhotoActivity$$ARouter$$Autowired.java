/*
 * Fills the @Autowired fields of ReleasedPhotoActivity from the extras of the Intent that started
 * it, when inject is called with the activity as target.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleasedPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleasedPhotoActivity substitute = (ReleasedPhotoActivity)target;
    substitute.entryParams = substitute.getIntent().getParcelableExtra("entryParams");
    // If the intent has no "selected_list" extra, this sets the field to null and replaces the
    // activity's default empty list.
    substitute.selected_list = (java.util.ArrayList<com.lorroro.multimedia.entity.MediaData>)substitute.getIntent().getSerializableExtra("selected_list");
  }
}
