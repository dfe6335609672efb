/*
 * Hosts FamilyFragment in the fl_content container of a shared single-fragment layout. On creation
 * it clears Fresco's in-memory image caches and registers the page with NetRequestUtil. It
 * forwards every activity result to OpenActivityForResultHelper. LaunchActivity passes a filter
 * tag and the caller's simple class name as extras.
 */
package com.lorroro.m.ui.acitivty.activityPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class FamilyActivity extends BaseLifyCycleActivity {
    private static final String PARAM_GUIDE_FILTER_TAG = "guide_filtertag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getIntent();
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, FamilyFragment.newInstance()).commit();
        }
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    /**
     * The filter tag travels under guide_filtertag, and "pre_page" holds the launching class's
     * simple name.
     */
    public static void LaunchActivity(Context context, String filterTag) {
        Intent intent = new Intent(context, FamilyActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_FILTER_TAG, filterTag);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gets the result after the superclass has dispatched it.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }

}
