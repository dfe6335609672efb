package com.lorroro.m.ui.userCenter.answer;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies intent extras into AnswerActivity fields, using the field names as keys.
 */
public class AnswerActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswerActivity substitute = (AnswerActivity)target;
    substitute.user_info = substitute.getIntent().getParcelableExtra("user_info");
    substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
  }
}
