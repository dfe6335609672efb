/*
 * Hosts IdeaBookFragment in the fl_content container, passes it the count string from the
 * launching intent, and forwards activity results to it. LanuchIdeaBookActivity puts the count and
 * the caller's simple class name under pre_page into the intent. onCreate reads the count back,
 * adds the fragment, clears Fresco's memory caches and hands the intent to
 * NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.acitivty.ideabook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class IdeaBookActivity extends BaseLifyCycleActivity {
    String count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        count = intent.getStringExtra("count");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content,IdeaBookFragment.newInstance(count))
                .commit();
        Fresco.getImagePipeline().clearMemoryCaches();

        NetRequestUtil.addPageStatic(getIntent(),this);


    }

    public static void LanuchIdeaBookActivity(Context mContext,String count){
        Intent intent = new Intent(mContext,IdeaBookActivity.class);
        // pre_page travels in the same intent that onCreate later passes to addPageStatic.
        intent.putExtra("pre_page",mContext.getClass().getSimpleName());
        intent.putExtra("count",count);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to OpenActivityForResultHelper and then to the fragment. The cast below
        // assumes the fragment in fl_content is an IdeaBookFragment.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
        // The all-photos and detail screens answer this activity; their result goes on to the fragment's listener.
        ((IdeaBookFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content)).resultListener.onResult(requestCode, resultCode, data);
    }
}
