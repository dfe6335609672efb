/*
 * Plays a single video described by the VideoInfo passed in arguments, with a back button that
 * closes the host activity. onViewCreated binds the views and fetches the cover image
 * asynchronously. It then sets up the player with sound enabled and starts playback. Later
 * lifecycle calls keep the player in step: onPause pauses it, onResume restarts it unless the
 * video has finished, and onDestroy clears saved progress and releases every player.
 */
package com.lorroro.m.ui.homepage.home.mock;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZUtils;
import cn.jzvd.VideoStatus;

import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.publish.video.MockVideoPlayer;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MockVideoFragment extends BaseLifeCycleSupportFragment {

    public static final String ARGS_VIDEO = "videoInfo";
    private VideoInfo videoInfo;
    private MockVideoPlayer videoPlayer;
    private ImageView backView;

    private void bindView(View rootView) {
        videoPlayer = (MockVideoPlayer) rootView.findViewById(R.id.videoPlayer);
        backView = (ImageView) rootView.findViewById(R.id.ivBack);
    }

    public static MockVideoFragment getInstance(VideoInfo videoInfo) {
        MockVideoFragment fragment = new MockVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_VIDEO, videoInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoInfo = getArguments().getParcelable(ARGS_VIDEO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mock_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved progress is cleared before all JZVideoPlayer instances are released when the
        // fragment goes away.
        JZUtils.clearSavedProgress(getContext(), null);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before the view is bound. A completed video is not
        // replayed when the user returns.
        if (videoPlayer != null && !videoPlayer.isPlayCompleted()) {
            videoPlayer.play();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Back finishes the whole host activity rather than popping this fragment.
        backView.setOnClickListener(v -> getActivity().finish());
        // Without a VideoInfo, nothing is loaded or played and only the back button works.
        if (videoInfo != null) {
            String jumpUrl = videoInfo.play_url;
            // The cover arrives asynchronously from o_500_url; if loading fails, the player simply
            // has no cover.
            BaseHhzImageLoader.fetchBitmap(getContext(), videoInfo.o_500_url, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap o) {
                    videoPlayer.setCover(o);
                }

                @Override
                public void onFailed() {

                }
            });
            VideoStatus jjz = new VideoStatus();
            jjz.enabledSound = 1;
            // The player must be set up with the play URL before startVideo is called.
            videoPlayer.setUp(jumpUrl, 0, jjz, "", jjz);
            videoPlayer.startVideo();
        }
    }
}
