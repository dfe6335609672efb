/*
 * Builds a single-fragment screen: it sets the shared fragment-host layout and adds a
 * MockVideoFragment made from the intent's parcelable extra to the fl_content container.
 */
package com.lorroro.m.ui.homepage.home.mock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * 视频详情 (RouteNavigator.toMockVideo): hosts MockVideoFragment with the video passed as "videoInfo".
 */
@Route(path = "/mock/video")
public class MockVideoActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // No tag is given, so the fragment can be found only by its container id.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, MockVideoFragment.getInstance(getIntent().getParcelableExtra(MockVideoFragment.ARGS_VIDEO)))
                .commit();
    }
}
