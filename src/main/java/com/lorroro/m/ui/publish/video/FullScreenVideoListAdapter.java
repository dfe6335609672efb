/*
 * Adapts a list of ContentInfo items to a RecyclerView in which every data row is a
 * FullScreenVideoViewHolder. The constructor stores the data list and eight listeners, and each
 * new holder receives all of them, so every row reports clicks and playback completion to the same
 * callbacks. Binding with a payload refreshes only part of a row, chosen by one of the two type
 * codes. Binding without a payload redraws the whole row.
 */
package com.lorroro.m.ui.publish.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.publish.video.listener.OnVideoShareListener;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;

import java.util.List;

public class FullScreenVideoListAdapter extends BaseMultipleItemAdapter {
    /**
     * These are the payload codes read by bindPayload: TYPE_ACTIONS refreshes the action area and
     * TYPE_ATTENTION refreshes the follow state.
     */
    public static final int TYPE_ATTENTION = 2;
    public static final int TYPE_ACTIONS = 1;

    /**
     * The list is kept by reference, so changes the caller makes to it show up in getDataCount and
     * in binding once the adapter is notified.
     */
    private List<ContentInfo> videoList;

    private IBottomActionClickListener bottomActionListener;
    private View.OnClickListener headClickListener;
    private View.OnClickListener backClickListener;
    private View.OnClickListener attentionClickListener;
    private OnVideoShareListener shareListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener jumpLinkListener;
    private FullScreenVideoListFragment.VideoPlayFinishedListener playFinishedListener;

    public FullScreenVideoListAdapter(Context context, List<ContentInfo> videoList,
                                      IBottomActionClickListener iBottomActionClickListener,
                                      View.OnClickListener headClickListener,
                                      View.OnClickListener onAttentionUserClickListener,
                                      View.OnClickListener backClickListener,
                                      OnVideoShareListener shareClickListener,
                                      View.OnClickListener likeClickListener,
                                      View.OnClickListener jumpLinkClickListener,
                                      FullScreenVideoListFragment.VideoPlayFinishedListener videoPlayFinishedListener) {
        super(context);
        this.videoList = videoList;
        this.bottomActionListener = iBottomActionClickListener;
        this.headClickListener = headClickListener;
        this.attentionClickListener = onAttentionUserClickListener;
        this.backClickListener = backClickListener;
        this.shareListener = shareClickListener;
        this.likeClickListener = likeClickListener;
        this.jumpLinkListener = jumpLinkClickListener;
        playFinishedListener = videoPlayFinishedListener;
    }

    @Override
    public int getDataCount() {
        // A null list is treated as empty.
        if (videoList == null) {
            return 0;
        }
        return videoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the whole row is rebound. Otherwise only the first payload is used, as
        // an Integer type code.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Rows of any other holder type are left untouched.
            if (holder instanceof FullScreenVideoViewHolder) {
                ((FullScreenVideoViewHolder) holder).bindPayload(videoList.get(position), (Integer) payloads.get(0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every data row gets the same kind of holder.
        return FullScreenVideoViewHolder.create(parent, bottomActionListener, headClickListener, attentionClickListener, backClickListener, shareListener, likeClickListener, jumpLinkListener, playFinishedListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is passed through to the player together with the item.
        if (holder instanceof FullScreenVideoViewHolder) {
            ((FullScreenVideoViewHolder) holder).bindData(videoList.get(position), position);
        }
    }
}
