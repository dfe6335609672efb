/*
 * Hosts the topic list screen: it inflates a container layout, places a new SpecialTopicFragment
 * in it on first creation, and clears the image loader's memory cache.
 */
package com.lorroro.m.ui.composition.special;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/special/list")
public class SpecialTopicActivity extends BaseLifyCycleActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_composition);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.compositionContent, SpecialTopicFragment.getInstance()).commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }
}
