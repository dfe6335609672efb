/*
 * Hosts a MergeMsgFragment in the container layout, adding it on first creation, then logs a
 * "happening" page view with pre_page, the value routed in as the previous page.
 */
package com.lorroro.m.ui.msg.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.analysis.PageTracker;

@Route(path = "/msg/happing")
public class HappingMsgActivity extends BaseLifyCycleActivity {
    @Autowired public String pre_page = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, MergeMsgFragment.newInstance(),
                    MergeMsgFragment.class.getSimpleName()).commit();
        }
        PageTracker.trackPage(this, "happening", null, pre_page);
    }
}
