/*
 * Hosts an EmblemFragment for the user whose uid arrives in the user_uid intent extra, adding it
 * into fl_content of a single-fragment layout.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/me/emblem")
public class EmblemActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // This is null when the extra is absent, and it is passed on unchanged.
        String uid = getIntent().getStringExtra("user_uid");
        getSupportFragmentManager().beginTransaction()
                  .add(R.id.fl_content, EmblemFragment.newInstance(uid))
                  .commit();
        // Clears the image loader's memory cache as the new page starts.
        BaseHhzImageLoader.clearMemoryCache();
    }
}
