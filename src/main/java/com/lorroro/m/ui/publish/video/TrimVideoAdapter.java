/*
 * A RecyclerView adapter that shows a row of video thumbnails, one per VideoEditInfo, loading each
 * image from the item's path. Items are only ever appended, through addVideo, which tells the
 * RecyclerView about the single new last position. Every thumbnail view gets the fixed width
 * passed to the constructor, applied once when its holder is created.
 */
package com.lorroro.m.ui.publish.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.VideoEditInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {

    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it skip the
     * insert notifications that addVideo sends.
     */
    public List<VideoEditInfo> getVideos() {
        return videoList;
    }

    private List<VideoEditInfo> videoList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Width in pixels that each holder writes into its thumbnail's layout params.
     */
    private int thumbWidth;

    public TrimVideoAdapter(Context context, int thumbWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoHolder instances.
        VideoHolder VideoHolder = (VideoHolder) holder;

        VideoEditInfo info = videoList.get(position);
        BaseHhzImageLoader.displayImage(VideoHolder.thumb, info.path, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(inflater.inflate(R.layout.item_video_thumb_item_layout, parent, false));
    }


    public void addVideo(VideoEditInfo videoEditInfo) {
        videoList.add(videoEditInfo);
        // The new item always lands at index size - 1, so only that row is inserted. For example,
        // the third add notifies position 2.
        notifyItemInserted(videoList.size() - 1);
    }


    public final class VideoHolder extends RecyclerView.ViewHolder {
        public HhzImageView thumb;

        VideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            // Requires the thumb view's parent in the inflated layout to be a LinearLayout,
            // otherwise this cast throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumb.getLayoutParams();
            // Reads thumbWidth from the enclosing adapter, which is why VideoHolder is a
            // non-static inner class.
            params.width = thumbWidth;
            thumb.setLayoutParams(params);
        }
    }
}
