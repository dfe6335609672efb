/*
 * An activity that shows an aggregation fragment for a keyword. Both static launchers store the
 * caller's simple class name under "pre_page" and the keyword under "key_word", then start the
 * activity. onCreate reads "key_word" back and adds the fragment to fl_content. It then clears
 * Fresco's in-memory image caches and records a page statistic from the launching intent. Activity
 * results are passed on to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.search.searchTag.base.AggregationFragment;
import com.lorroro.m.utils.NetRequestUtil;

public class AggregationActivity extends BaseLifyCycleActivity {

    private String keyword;
    private String statistical;
    public static void LanuchAggregationActivity(Context context, Statistical statistical) {
        Intent intent = new Intent();
        intent.setClass(context, AggregationActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        // Only statistical.keyword goes into the intent. Both launchers therefore produce the same
        // extras for the same keyword.
        intent.putExtra("key_word",statistical.keyword);
        context.startActivity(intent);
    }
    public static void LanuchAggregationActivity(Context context, String key) {
        Intent intent = new Intent();
        intent.setClass(context, AggregationActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("key_word",key);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // This is null when the activity was started without a "key_word" extra, and it is passed
        // to the fragment unchanged.
        keyword = getIntent().getStringExtra("key_word");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,AggregationFragment.newInstance(keyword, null)).commit();
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded after super, so requests started through the helper get their
        // results delivered through it.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode,
                data);
    }



}
