/*
 * Hosts a MergeMsgFragment in the shared container layout and records a page statistic from the
 * launch intent, which LaunchActivity fills with the caller's class name as pre_page.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class MergeMsgActivity extends BaseLifyCycleActivity {

    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context, MergeMsgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        // Skipped on recreation because the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, MergeMsgFragment.newInstance(), MergeMsgFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }
}
