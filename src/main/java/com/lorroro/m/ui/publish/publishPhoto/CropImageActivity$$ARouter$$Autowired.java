/*
 * Fills CropImageActivity's autowired fields from its launching intent, using extra keys equal to
 * the activity's PARAM_ constants. A missing Uri or CropCompletedInfo extra leaves that field
 * null. A missing lock size falls back to the field's current value, which is 0 unless already
 * set, and a 0 makes the activity use the plain CropImageFragment.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yalantis.ucrop.model.CropCompletedInfo;

public class CropImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropImageActivity substitute = (CropImageActivity)target;
    substitute.inputUri = (Uri) substitute.getIntent().getParcelableExtra("inputUri");
    substitute.outputUri = (Uri) substitute.getIntent().getParcelableExtra("outputUri");
    substitute.cropCompletedInfo = (CropCompletedInfo) substitute.getIntent().getParcelableExtra("cropCompletedInfo");
    substitute.cropLockWidth = substitute.getIntent().getFloatExtra("cropLockWidth", substitute.cropLockWidth);
    substitute.cropLockHeight = substitute.getIntent().getFloatExtra("cropLockHeight", substitute.cropLockHeight);
  }
}
