/*
 * Shows the discovery topic list by hosting its fragment in a shared one-container layout, and
 * offers a static launcher that tags the intent with the caller's class name.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class DiscoveryTopicActivity extends BaseLifyCycleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores it,
        // and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, DiscoveryTopicFragment.getInstance()).commit();
        }
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context con) {
        Intent intent = new Intent(con, DiscoveryTopicActivity.class);
        intent.putExtra("pre_page", con.getClass().getSimpleName());
        con.startActivity(intent);
    }
}
