/*
 * Hosts the fragment that lists a user's collected photos and tells the launching fragment whether
 * that list changed. The static launcher puts the caller's class name, the photo count and the uid
 * into the intent and starts this screen through OpenActivityForResultHelper. onCreate reads those
 * extras back and passes them to the fragment. The fragment reports edits through
 * onCollectPhotoChanged, and onBackPressed turns the last reported value into the result.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class AllCollectPhotoActivity extends BaseLifyCycleActivity implements
        AllCollectPhotoFragment.OnCollectPhotoChangedListener {

    private boolean editIdeaBookSuccess;
    private String photoCount;
    private String uid;

    public static void LaunchAllCollectPhotoActivityResult(Fragment fragment, String uid, String photoCount, int requestCode,
                                                           OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(fragment.getActivity(), AllCollectPhotoActivity.class);
        intent.putExtra("pre_page",fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("photo_count",photoCount);
        intent.putExtra("uid",uid);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent,resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        photoCount= intent.getStringExtra("photo_count");
        uid= intent.getStringExtra("uid");
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again here would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, AllCollectPhotoFragment.newInstance(photoCount,uid)).commit();
        }
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onCollectPhotoChanged(boolean isChanged) {
        // Only the latest call counts, so a later false clears an earlier true.
        editIdeaBookSuccess = isChanged;
    }


    @Override
    public void onBackPressed() {
        // With no change the result is left unset, so the caller sees Android's default
        // RESULT_CANCELED.
        if (editIdeaBookSuccess) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
