package com.lorroro.m.ui.publish.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Plays the videoInfo of a note being published in PreviewVideoFragment; a deleted local video
 * comes back as the fragment's RESPONSE_DELETE_VIDEO.
 */
@Route(path = "/publish/preview_video")
public class PreViewVideoActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        VideoInfo videoInfo = getIntent().getParcelableExtra("videoInfo");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, PreviewVideoFragment.getInstance(videoInfo), PreviewVideoFragment.class.getSimpleName())
                .commit();
    }
}
