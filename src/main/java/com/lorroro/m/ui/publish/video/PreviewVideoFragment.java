/*
 * Full-screen video preview that plays either a local file or a remote URL, chosen from the
 * VideoInfo passed in through getInstance. onCreate reads the arguments, onViewCreated binds
 * views, configures the player and starts playback, and the resume and pause callbacks start and
 * stop it. A local video also gets a delete button that finishes the host activity with
 * RESPONSE_DELETE_VIDEO, and onDestroy releases every player.
 */
package com.lorroro.m.ui.publish.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZUtils;
import cn.jzvd.VideoStatus;

import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class PreviewVideoFragment extends BaseLifeCycleSupportFragment{

    /**
     * Result code the host activity receives when the user confirms deleting a local video.
     */
    public static final int RESPONSE_DELETE_VIDEO = 111 ;
    PreVideoPlayer mVpPreview;
    ImageView mIvBack;
    ImageView mIvDelete;
    private VideoInfo videoInfo;

    /**
     * The VideoInfo goes into the arguments bundle, so onCreate can read it back under the same
     * "videoInfo" key.
     */
    public static PreviewVideoFragment getInstance(VideoInfo videoInfo) {
        PreviewVideoFragment previewVideoFragment = new PreviewVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoInfo", videoInfo);
        previewVideoFragment.setArguments(bundle);
        return previewVideoFragment;
    }

    private void initView(View view) {
        mVpPreview = view.findViewById(R.id.video_player);
        mIvBack = view.findViewById(R.id.ivBack);
        mIvDelete = view.findViewById(R.id.ivDelete);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_preview_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoInfo = getArguments().getParcelable("videoInfo");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears saved progress before releasing all players, so a later preview begins from the
        // start.
        JZUtils.clearSavedProgress(getContext(), null);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVpPreview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if it had not already finished.
        if (mVpPreview != null && !mVpPreview.isPlayCompleted()){
            mVpPreview.play();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);


        // With no VideoInfo, playback is never set up and the back button gets no listener.
        if (videoInfo == null){
            return;
        }
        String videoPath = null;
        // Local videos play from their file path and can be deleted; remote ones play from
        // play_url and hide the delete button.
        if (videoInfo.isLocal()){
            videoPath = videoInfo.localVideo.getPath();
            mIvDelete.setVisibility(View.VISIBLE);
            mIvDelete.setOnClickListener(v -> {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                        .setMessage("是否删除")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Sets the result before finish so that the caller receives
                            // RESPONSE_DELETE_VIDEO.
                            getActivity().setResult(RESPONSE_DELETE_VIDEO);
                            getActivity().finish();
                        }).setNegativeButton("取消",(dialog, which) -> {
                            dialog.dismiss();
                        }).create();
                alertDialog.show();
            });
            Log.e("devtag", "onViewCreated: " + videoInfo.localVideo.getPath());
        }else {
            videoPath = videoInfo.play_url;
            mIvDelete.setVisibility(View.GONE);
            // Fetches the cover bitmap asynchronously; if the fetch fails, the player keeps no
            // cover.
            BaseHhzImageLoader.fetchBitmap(getContext(), videoInfo.o_500_url, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    mVpPreview.setCover(bitmap);
                }
                @Override
                public void onFailed() {}
            });
        }
        // The same VideoStatus object is passed twice to setUp.
        VideoStatus b = new VideoStatus();
        b.enabledSound = 1;
        mVpPreview.setUp(videoPath, 0,b,"", b);
        mVpPreview.startVideo();

        mIvBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }
}
