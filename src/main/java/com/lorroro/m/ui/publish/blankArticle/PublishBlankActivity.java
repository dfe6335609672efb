package com.lorroro.m.ui.publish.blankArticle;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Hosts the article editor PublishBlankFragment. The route brings the article id (bid, empty for a
 * new article) and canSave, which default to "" and true.
 */
@Route(path = "/publish/blank")
public class PublishBlankActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        String id = getIntent().getStringExtra("bid");
        boolean canSave = getIntent().getBooleanExtra("canSave", true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, PublishBlankFragment.newInstance(id == null ? "" : id, canSave), PublishBlankFragment.class.getSimpleName())
                .commit();
    }

    // The editor opens the picker (999: body photos) and the photo wall (998: the cover) from this activity.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishBlankFragment editor = (PublishBlankFragment) getSupportFragmentManager().findFragmentByTag(PublishBlankFragment.class.getSimpleName());
        if (resultCode == RESULT_OK && data != null && editor != null) {
            if (requestCode == 999) {
                editor.addPhotoResult(data);
            } else if (requestCode == 998) {
                editor.chooseCoverResult(data);
            }
        }
    }
}
