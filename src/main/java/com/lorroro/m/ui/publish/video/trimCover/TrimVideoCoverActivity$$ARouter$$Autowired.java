/*
 * Copies the parcelable intent extras "videoData" and "videoCover" into a TrimVideoCoverActivity's
 * fields when ARouter injects into it, so either field is null if the launching intent lacks that
 * extra.
 */
package com.lorroro.m.ui.publish.video.trimCover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.VideoCover;
import com.lorroro.multimedia2.entity.LocalMedia;

public class TrimVideoCoverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrimVideoCoverActivity substitute = (TrimVideoCoverActivity)target;
    substitute.videoData = substitute.getIntent().getParcelableExtra("videoData");
    substitute.videoCover = substitute.getIntent().getParcelableExtra("videoCover");
  }
}
