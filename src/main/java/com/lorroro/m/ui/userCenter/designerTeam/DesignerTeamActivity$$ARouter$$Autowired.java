/*
 * Called with a DesignerTeamActivity, it sets uid from the intent's "uid" extra; a missing extra
 * sets it to null.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the "uid" extra into DesignerTeamActivity's field.
 */
public class DesignerTeamActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    DesignerTeamActivity substitute = (DesignerTeamActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
