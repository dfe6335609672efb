/*
 * Hosts CollectFragment in the activity_with_fragment layout under the route /im/my_collect_list,
 * tagging it with its simple class name.
 */
package com.lorroro.m.im.ui.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/im/my_collect_list")
public class CollectActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // put a second copy into fl_content.
        if (savedInstance != null) return;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, CollectFragment.getInstance(), CollectFragment.class.getSimpleName())
                .commit();
    }
}
