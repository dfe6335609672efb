/*
 * Opens the domain picker by hosting DomainConfigFragment in the shared container layout, tagged
 * with its simple class name.
 */
package com.lorroro.m.ui.debug;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

public class DomainSwitchActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        // Skipped on recreation because the FragmentManager restores the fragment already added.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, new DomainConfigFragment(), DomainConfigFragment.class.getSimpleName()).commit();
        }
    }
}
