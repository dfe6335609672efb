/*
 * Hosts DevelopToolFragment in the shared single-container layout and gives callers a static way
 * to open the screen.
 */
package com.lorroro.m.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;

public class DevelopToolsActivity extends BaseLifyCycleActivity {
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, DevelopToolsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding only when there is no saved state keeps a recreated activity from stacking a
        // second fragment over the one the FragmentManager restores.
        if (savedInstanceState == null) transaction.add(R.id.fl_content, DevelopToolFragment.newInstance()).commit();

        DeviceApiHelper.instance.trackPrePage(getIntent(), this);
    }
}
