/*
 * Shows a question list for one keyword. It reads the "key_word" extra, puts an AskFragment built
 * from that keyword into the fl_content container, clears Fresco's in-memory image caches and
 * passes the launching intent to NetRequestUtil. LanuchAggregationActivity starts this screen and
 * sets the extras that onCreate reads. Results from activities started for a result are passed on
 * to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class AskActivity extends BaseLifyCycleActivity {

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        keyword = getIntent().getStringExtra("key_word");
        Log.d("devuser",keyword +"keyowrd");
        // replace() leaves exactly one fragment in fl_content, and that fragment gets the keyword
        // through its arguments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, AskFragment.newInstance(keyword)).commit();
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    public static void LanuchAggregationActivity(Context context, String key) {
        Intent intent = new Intent(context, AskActivity.class);
        // "pre_page" holds the simple class name of the caller, so the page records can tell which
        // screen opened this one.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("key_word", key);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, and then the helper bound to this activity
        // sends it to whatever is waiting for it.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }

}
