/*
 * Copies the launching Intent's extras into the matching fields of an ArticleDetailsActivity,
 * reading each extra under its field name as the key.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class ArticleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailsActivity substitute = (ArticleDetailsActivity)target;
    // String and Parcelable extras become null when the key is absent.
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
    // For a missing boolean or int extra, the field's current value is the default, so isPreview
    // stays false and position stays 0.
    substitute.isPreview = substitute.getIntent().getBooleanExtra("isPreview", substitute.isPreview);
    substitute.fromAna = (FromAnalysisInfo)substitute.getIntent().getParcelableExtra("fromAna");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
