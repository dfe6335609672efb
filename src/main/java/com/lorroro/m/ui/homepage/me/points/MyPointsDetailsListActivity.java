/*
 * Hosts the points-details screen under an ARouter path. It inflates a layout and clears the image
 * loader's memory cache. It then adds a new MyPointsDetailsListFragment to the flContent
 * container.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/me/points/details")
public class MyPointsDetailsListActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points_details_list);
        BaseHhzImageLoader.clearMemoryCache();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContent, MyPointsDetailsListFragment.newInstance())
                .commit();
    }
}
