/*
 * Shows a designer's team by putting DesignerTeamFragment, built for the routed uid, into the
 * shared fragment frame.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * A designer's team (RouteNavigator.toDesignerTeam): hosts DesignerTeamFragment for the routed uid.
 */
@Route(path = "/designer/designer_team")
public class DesignerTeamActivity extends BaseLifyCycleActivity {

    @Autowired
    public String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // first start keeps a single copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, DesignerTeamFragment.newInstance(uid), DesignerTeamFragment.class.getSimpleName()).commit();
        }
    }
}
