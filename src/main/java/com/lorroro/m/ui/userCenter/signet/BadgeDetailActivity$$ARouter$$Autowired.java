/*
 * Called with a BadgeDetailActivity, it sets badge_id and user_id from the intent's extras of the
 * same names; a missing extra sets its field to null.
 */
package com.lorroro.m.ui.userCenter.signet;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the "badge_id" and "user_id" extras into BadgeDetailActivity's fields.
 */
public class BadgeDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BadgeDetailActivity substitute = (BadgeDetailActivity)target;
    substitute.badge_id = substitute.getIntent().getStringExtra("badge_id");
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
  }
}
