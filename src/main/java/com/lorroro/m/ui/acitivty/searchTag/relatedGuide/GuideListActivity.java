/*
 * Hosts the tag guide fragment in a plain container layout. The keyword is read from the intent
 * extra key_word and passed to GuideFragment.newInstance. Callers start the screen through
 * LanuchGuideActivity, which also records the calling class name. Activity results are forwarded
 * to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class GuideListActivity extends BaseLifyCycleActivity {
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        keyword = getIntent().getStringExtra("key_word");
        Log.d("devuser",keyword +"keyowrd");
        // On recreation the fragment manager restores the earlier fragment, so one is added only
        // on first creation to avoid stacking two.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content, GuideFragment.newInstance(keyword))
                    .commit();
        }
        // This clears Fresco's in-memory image caches each time the screen is created.
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LanuchGuideActivity(Context context, String key) {
        Intent intent = new Intent(context, GuideListActivity.class);
        // The extra holds the simple class name of the starting context, so the opened page can
        // tell which screen opened it.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("key_word", key);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the helper after the base class handles it, so requests started
        // through the helper get their callbacks.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }
}
