/*
 * Copies the intent extras into ArticleDetailsActivity's fields when ARouter injects into it,
 * using the same keys the activity declares. The strings and the FromAnalysisInfo become null when
 * their extra is absent, while isPreview and position fall back to their current field values,
 * false and 0 unless already changed.
 */
package com.lorroro.m.ui.main.article.articleDetail;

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
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
    substitute.isPreview = substitute.getIntent().getBooleanExtra("isPreview", substitute.isPreview);
    substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
