/*
 * Copies the extras of the Intent that started an IdeaBookDetailActivity into its @Autowired
 * fields, reading each under the field's own name. ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this). A missing string extra leaves its field null.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.IdeaBookInfo;

public class IdeaBookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdeaBookDetailActivity substitute = (IdeaBookDetailActivity)target;
    // The book arrives as a Parcelable, so the caller must put an IdeaBookInfo Parcelable under
    // this key.
    substitute.ideaBookInfo = substitute.getIntent().getParcelableExtra("ideaBookInfo");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.userAvatar = substitute.getIntent().getStringExtra("userAvatar");
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.userUid = substitute.getIntent().getStringExtra("userUid");
  }
}
