/*
 * Shows one badge of one user by putting BadgeDetailFragment, built from the routed badge_id and
 * user_id, into the shared fragment frame.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * A user's badge detail (RouteNavigator.toBadgeDetail): hosts BadgeDetailFragment for the routed badge and user.
 */
@Route(path = "/usercenter/badgeDetail")
public class BadgeDetailActivity extends BaseLifyCycleActivity {

    @Autowired
    public String badge_id;
    @Autowired
    public String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // A recreated activity gets its fragment back from the fragment manager, so only a first
        // start adds one, keeping a single copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BadgeDetailFragment.newInstance(badge_id, user_id), BadgeDetailFragment.class.getSimpleName()).commit();
        }
    }
}
