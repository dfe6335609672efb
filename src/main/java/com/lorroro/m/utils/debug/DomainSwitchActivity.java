/*
 * Hosts DomainConfigFragment in the shared single-fragment container layout, adding it under its
 * simple class name.
 */
package com.lorroro.m.utils.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

public class DomainSwitchActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new DomainConfigFragment(),DomainConfigFragment.class.getSimpleName())
                    .commit();
        }
    }
}
