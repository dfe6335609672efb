/*
 * Hosts the badge list screen at its route path. It sets a notch-aware full-screen layout, adds
 * BadgeListFragment into the content container only on a fresh start, and clears the image
 * loader's memory cache.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/usercenter/badgeList")
public class BadgeListActivity extends BaseLifyCycleActivity {
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransUtils.setCheckNotchFullScreen(this);
        setContentView(R.layout.activity_with_fragment);
        // After a restore the fragment manager re-adds the saved fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BadgeListFragment.newInstance()).commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }

}
