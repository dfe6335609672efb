/*
 * Shows a single LiveFragment filtered by a guide tag. LaunchActivity puts the caller's simple
 * class name as pre_page plus the tag into the intent, and onCreate reads the tag back, adds the
 * fragment to fl_content and records a page statistic from that intent. Activity results are
 * forwarded to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class GuideActivity extends BaseLifyCycleActivity {
    private static final String PARAM_GUIDE_FILTER_TAG = "guide_filtertag";
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // Null when the extra is absent; it is passed on unchanged.
        keyword = getIntent().getStringExtra(PARAM_GUIDE_FILTER_TAG);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, LiveFragment.newInstance(keyword)).commit();
        // Drops Fresco's in-memory image caches each time this page is created.
        Fresco.getImagePipeline().clearMemoryCaches();

        // Uses the intent that carries pre_page, so callers should start this page through
        // LaunchActivity.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, String guide_filtertag) {
        Intent intent =  new Intent(context, GuideActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_FILTER_TAG, guide_filtertag);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super runs first, then the helper receives every result, whatever its request code.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }
}
