/*
 * Copies intent extras into the public @Autowired fields of PublicReCommentActivity when
 * ARouter.inject is called on that activity. Four of the fields are read as string extras and one
 * as a Parcelable, each under its matching key. It also looks up a SerializationService through
 * ARouter before copying.
 */
package com.lorroro.m.ui.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class PublicReCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicReCommentActivity substitute = (PublicReCommentActivity)target;
    // An extra that was never put on the intent leaves the matching field null, so the activity
    // must handle null ids.
    substitute.mainId = substitute.getIntent().getStringExtra("mainId");
    substitute.cmtId = substitute.getIntent().getStringExtra("cmtId");
    substitute.targetCmtId = substitute.getIntent().getStringExtra("targetCmtId");
    // The Parcelable is cast to FromAnalysisInfo; an extra of any other type under "fromAna" would
    // throw ClassCastException here.
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    substitute.prePage = substitute.getIntent().getStringExtra("prePage");
  }
}
