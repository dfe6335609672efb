/*
 * Hosts a SubTagFragment inside a single-fragment layout and is opened for a result from another
 * fragment's activity.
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

import de.greenrobot.event.EventBus;

public class SubTagActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.fl_content, SubTagFragment.newInstance()).commit();
        // Clears Fresco's in-memory image caches each time the activity is created.
        Fresco.getImagePipeline().clearMemoryCaches();
        // Passes the launching intent, including its pre_page extra, to NetRequestUtil.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LanuchSubTagActivityForResult(Fragment fragment, int requestCode, OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(fragment.getActivity(), SubTagActivity.class);
        // pre_page holds the simple class name of the activity that owns the launching fragment.
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        // The request code and result listener are handed to the OpenActivityForResultHelper
        // obtained for the fragment's activity.
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent, resultListener);
    }

    @Override
    public void onBackPressed() {
        // A back press only posts Boolean true on the default EventBus. The method does not call
        // super or finish, so the activity stays open unless something else closes it.
        EventBus.getDefault().post(new Boolean(true));
    }
}
