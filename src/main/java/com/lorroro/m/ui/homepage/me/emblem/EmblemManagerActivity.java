/*
 * Sets the shared fragment-host layout and adds the fragment returned by
 * EmblemManagerFragment.getInstance() to fl_content, with no tag.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Hosts the emblem manager page (EmblemManagerFragment), which RouterBase.toEmblemManager opens.
 */
@Route(path = "/me/emblem_manager")
public class EmblemManagerActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Nothing is read from the intent, so every route call opens the same page.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, EmblemManagerFragment.getInstance())
                .commit();
    }
}
