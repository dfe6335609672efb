/*
 * Opens the record list for the signed-in user.
 */
package com.lorroro.m.ui.publish.record;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Shows the current user's decoration records in DecorateARecordFragment.
 */
@Route(path = "/publish/record_list")
public class DecorateARecordActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The user id is JApplication.uid as it stands at creation.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, DecorateARecordFragment.newInstance(JApplication.uid), DecorateARecordFragment.class.getSimpleName())
                .commit();
    }
}
