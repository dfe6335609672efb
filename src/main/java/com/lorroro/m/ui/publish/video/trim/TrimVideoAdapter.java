/*
 * RecyclerView adapter that shows a strip of video thumbnails, one per VideoEditInfo, each forced
 * to a width fixed at construction. Items are added one at a time through addVideo, which reports
 * each insertion to the RecyclerView. Each holder loads the local image at the item's path into
 * its thumbnail view.
 */
package com.lorroro.m.ui.publish.video.trim;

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

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty; getVideoList returns this same list, so anything the caller adds to it
     * directly is not reported to the RecyclerView.
     */
    private List<VideoEditInfo> videoList = new ArrayList<>();
    private int itemWidth;

    public TrimVideoAdapter(Context context, int itemWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void addVideo(VideoEditInfo model) {
        videoList.add(model);
        // Reports only the newly appended position, so existing rows are not rebound.
        notifyItemInserted(videoList.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder always creating a VideoHolder.
        BaseHhzImageLoader.loadLocalImage(((VideoHolder) holder).thumbImage, videoList.get(position).path, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(inflater.inflate(R.layout.item_video_thumb_item_layout, parent, false));
    }

    public List<VideoEditInfo> getVideoList() {
        return videoList;
    }

    public final class VideoHolder extends RecyclerView.ViewHolder {
        public HhzImageView thumbImage;

        VideoHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.thumb);
            // The cast assumes the thumbnail's parent in the item layout is a LinearLayout; only
            // the width is replaced, and the height comes from the layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbImage.getLayoutParams();
            params.width = itemWidth;
            thumbImage.setLayoutParams(params);
        }
    }
}
