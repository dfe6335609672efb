/*
 * Hosts the topic push settings screen at the ARouter path "/topic/setpush" by placing a
 * TopicPushSetFragment into the fl_content container of the shared activity_with_fragment layout.
 */
package com.lorroro.m.ui.main.msg.msgset;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/topic/setpush")
public class TopicPushSetActivity extends BaseLifyCycleActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The fragment is added only on a first start, because after recreation the fragment
        // manager restores the earlier fragment itself and adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, TopicPushSetFragment.newInstance()).commit();
        }
    }
}
