/*
 * Hosts LogisticsMsgFragment in a single container and is reached through the router path declared
 * on the class.
 */
package com.lorroro.m.ui.main.msg.logistics.msglist;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/msg/logistics")
public class LogisticsMsgActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);

        Class clz = LogisticsMsgFragment.class;
        // After the activity is recreated, the fragment manager restores the existing fragment
        // under this tag. A new fragment is therefore added only when none is found, which avoids
        // a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(clz.getSimpleName()) == null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.add(R.id.fl_content, LogisticsMsgFragment.newInstance(), clz.getSimpleName());
            t.commit();
        }
    }
}
