package com.lorroro.m.ui.homepage.me.points;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * The points overview that RouterBase.toMyPointsInfo opens (links hhz://personal_integral, personal_integral); the
 * fragment is always created with empty arguments.
 */
@Route(path = "/me/points")
public class MyPointsActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContent, MyPointsFragment.newInstance())
                .commit();
    }
}
