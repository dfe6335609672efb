/*
 * Copies Intent extras into UserArticleActivity's annotated fields, matching each field to the
 * extra with the same name; ARouter calls inject with the activity as target.
 */
package com.lorroro.m.ui.userCenter.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.HZUserInfo;

public class UserArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserArticleActivity substitute = (UserArticleActivity)target;
    // Missing string and parcelable extras become null, so pre_page loses its "" initializer when
    // no extra is sent.
    substitute.count = substitute.getIntent().getStringExtra("count");
    substitute.user_info = (HZUserInfo) substitute.getIntent().getParcelableExtra("user_info");
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
    // Int extras default to the field's current value, so search_type keeps its initial 1 when the
    // extra is absent.
    substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
    substitute.article_type = substitute.getIntent().getIntExtra("article_type", substitute.article_type);
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
