/*
 * Copies the launching intent's extras into PhotoDetailsActivity's fields when ARouter injection
 * runs for that activity. Each field is read by its key name. String and parcelable fields become
 * null when their extra is absent, while isComm falls back to its current value.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailsActivity substitute = (PhotoDetailsActivity)target;
    substitute.photoId = substitute.getIntent().getStringExtra("photoId");
    substitute.photoInfo = substitute.getIntent().getParcelableExtra("photoInfo");
    substitute.isComm = substitute.getIntent().getBooleanExtra("isComm", substitute.isComm);
    substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.pin_id = substitute.getIntent().getStringExtra("pin_id");
  }
}
