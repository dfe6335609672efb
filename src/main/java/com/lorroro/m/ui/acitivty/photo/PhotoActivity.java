/*
 * Hosts the photo list screen: the static launcher passes a count string and the caller's class
 * name as extras, and onCreate hands that count to a single PhotoFragment placed in fl_content,
 * while activity results are forwarded to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

/**
 * 我的图片
 */
public class PhotoActivity extends BaseLifyCycleActivity {
    private String mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        mCount = getIntent().getStringExtra("count");

        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, PhotoFragment.newInstance(mCount)).commit();
        }
        Fresco.getImagePipeline().clearMemoryCaches();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LanuchPhotoActivity(Context context, String count) {
        Intent intent = new Intent(context, PhotoActivity.class);
        // pre_page records the launching class's simple name; the intent carrying it is later
        // passed to NetRequestUtil.addPageStatic.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("count", count);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }

}
