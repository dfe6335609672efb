package com.lorroro.m.ui.userCenter.personal;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;

/**
 * Copies the route's extras into PersonalIdeaBookActivity's @Autowired fields under their given names.
 */
public class PersonalIdeaBookActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PersonalIdeaBookActivity substitute = (PersonalIdeaBookActivity)target;
    substitute.tab = substitute.getIntent().getIntExtra("param_from_tab", substitute.tab);
    // The Kotlin fields are non-null: a missing or null extra keeps the field's initial value.
    HZUserInfo userInfo = substitute.getIntent().getParcelableExtra("param_user_info");
    if (userInfo != null) {
      substitute.hzUserInfo = userInfo;
    }
    FromAnalysisInfo fromAnalysisInfo = substitute.getIntent().getParcelableExtra("param_from_analysis");
    if (fromAnalysisInfo != null) {
      substitute.fromAnalysisInfo = fromAnalysisInfo;
    }
  }
}
