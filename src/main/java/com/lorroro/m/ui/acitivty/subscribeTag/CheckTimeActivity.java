/*
 * Hosts CheckTimeFragment in fl_content and is opened for a result through
 * OpenActivityForResultHelper, which also receives every onActivityResult delivered here.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class CheckTimeActivity extends BaseLifyCycleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CheckTimeFragment.newInstance()).commit();
        // Fresco's in-memory image caches are dropped each time this screen is created.
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }


    /**
     * The fragment must be attached, because its activity supplies both the intent's context and
     * the "pre_page" name. The request code and listener are handed to the helper together with
     * the fragment.
     */
    public static void LanuchSubscribeActivityForResult(Fragment fragment, int requestCode, OpenActivityForResultHelper.ResultListener resultListener) {
        Intent starter = new Intent(fragment.getActivity(), CheckTimeActivity.class);
        starter.putExtra("pre_page",fragment.getActivity().getClass().getSimpleName());
        OpenActivityForResultHelper.from(fragment.getActivity())
                .startActivityForResult(fragment, requestCode, starter, resultListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, so pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
