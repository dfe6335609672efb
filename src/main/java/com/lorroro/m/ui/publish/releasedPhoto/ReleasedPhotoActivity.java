/*
 * Hosts a single ReleasedPhotoFragment in a container layout and forwards activity results to it.
 * On first creation the fragment is built from the injected entryParams and added under its simple
 * class name. On re-creation from saved state nothing is added, so the fragment that
 * onActivityResult finds by that tag is the one the fragment manager restored.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.multimedia.entity.MediaData;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class ReleasedPhotoActivity extends BaseLifyCycleActivity {
    public static final String PARAM_INTENT_PARAMS = "intentParams";
    public static final String SELECTED_LIST = "selected_list";
    public static final String SELECTED_NOTE = "selected_note";
    public static final String SELECTED_NOTE_CHILD = "selected_note_child";

    /**
     * Filled from the "entryParams" parcelable extra by the ARouter injector, and passed unchanged
     * to the fragment.
     */
    @Autowired
    public ChoosePhotoEntryParams entryParams;

    @Autowired
    public ArrayList<MediaData> selected_list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This uses the same tag that onCreate gave the fragment. If no fragment with that tag is
        // attached, the result is dropped.
        ReleasedPhotoFragment fragment = (ReleasedPhotoFragment) getSupportFragmentManager().findFragmentByTag(ReleasedPhotoFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        BaseHhzImageLoader.clearMemoryCache();
        // Returning here avoids adding a second fragment on top of the one restored from saved
        // state.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ReleasedPhotoFragment fragment = ReleasedPhotoFragment.newInstance(entryParams);
        String tag = ReleasedPhotoFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.fl_container, fragment, tag);
        // Reports the add to VdsAgent with the same container, fragment and tag before the
        // transaction is committed.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, added);
        added.commit();
    }
}
