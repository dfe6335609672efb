/*
 * Binds a video page in the pager. initView finds the player, sets it to replay, passes false to
 * hideBottomProgress and attaches the click listener. updateUI then hands it the id, video data
 * and state, loads the o_500_url bitmap as its thumbnail in the background, and sets up the play
 * URL. Playback starts at once unless the state object marks the video completed.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.graphics.Bitmap;
import android.view.View;

import cn.jzvd.VideoStateInfo;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class VideoViewHolder extends Holder<VideoInfo> {
    private String videoId;

    private PreVideoPlayer player;

    private PreVideoPlayer.OnVideoCilckListenner videoClickListener;
    private VideoStateInfo videoStateInfo;
    private boolean isFirst;

    public VideoViewHolder(View itemView, String id, VideoStateInfo videoStateInfo, boolean isFirst) {
        super(itemView);
        this.videoId = id;
        this.videoStateInfo = videoStateInfo;
        this.isFirst = isFirst;
    }

    /**
     * Unlike the other constructor, this one sets the click listener but leaves isFirst false; the
     * first constructor leaves the listener null.
     */
    public VideoViewHolder(View itemView, String id, VideoStateInfo videoStateInfo, PreVideoPlayer.OnVideoCilckListenner onClickListener) {
        super(itemView);
        this.videoId = id;
        this.videoStateInfo = videoStateInfo;
        this.videoClickListener = onClickListener;
    }

    @Override
    protected void initView(View itemView) {
        player = itemView.findViewById(R.id.videoPlayer);
        player.hideBottomProgress(false);
        player.needReplay(true);
        player.setOnClickListener(videoClickListener);
    }

    @Override
    public void updateUI(VideoInfo info) {
        player.setVisibility(View.VISIBLE);
        player.showTitle(false);
        player.setAnaData(videoId, info, videoStateInfo);
        // The thumbnail arrives asynchronously and is skipped if null or already recycled; a
        // failed download leaves the thumbnail unchanged.
        BaseHhzImageLoader.downloadImage(player.getContext(), info.o_500_url, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap drawable) {
                if (drawable != null && !drawable.isRecycled()) {
                    player.thumbImageView.setImageBitmap(drawable);
                }
            }

            @Override
            public void onFailed() {

            }
        });

        player.setUp(info.play_url, 0, info.videoStatus, info, "");

        // Starts playback only when no state object was given or its playCompleted is 0.
        if (videoStateInfo == null || videoStateInfo.playCompleted == 0) {
            player.startVideo();
        }
    }
}
