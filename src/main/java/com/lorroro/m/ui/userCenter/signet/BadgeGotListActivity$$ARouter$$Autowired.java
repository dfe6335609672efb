/*
 * Fills a BadgeGotListActivity's user_id from the intent that started it when inject is called;
 * any other target fails the cast.
 */
package com.lorroro.m.ui.userCenter.signet;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the "user_id" extra into BadgeGotListActivity's field.
 */
public class BadgeGotListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BadgeGotListActivity substitute = (BadgeGotListActivity)target;
    // Left null when the intent carries no user_id extra.
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
  }
}
