/*
 * Hosts UserFollowFragment, created with newInstance(0, 0), in the container of the
 * activity_with_fragment layout, under an ARouter path.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/usercenter/AttentTopic")
public class AttentTopicActivity extends BaseLifyCycleActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, UserFollowFragment.newInstance(0, 0))
                    .commit();
        }
    }
}
