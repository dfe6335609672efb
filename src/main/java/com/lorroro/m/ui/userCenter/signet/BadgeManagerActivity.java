/*
 * Hosts BadgeManagerFragment in a full-screen, notch-aware screen registered under the route
 * /usercenter/badgeManager. The fragment is added only on a fresh start, because on recreation the
 * fragment manager restores the one that was already added, and a second add would stack a
 * duplicate. The image memory cache is cleared on each creation.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/usercenter/badgeManager")
public class BadgeManagerActivity extends BaseLifyCycleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransUtils.setCheckNotchFullScreen(this);
        setContentView(R.layout.activity_with_fragment);
        if (savedInstanceState == null) {
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            BadgeManagerFragment fragment = BadgeManagerFragment.newInstance();
            fragmentManager.add(R.id.fl_content, fragment).commit();
        }

        BaseHhzImageLoader.clearMemoryCache();
    }
}
