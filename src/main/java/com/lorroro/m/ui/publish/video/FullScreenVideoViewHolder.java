/*
 * Binds one ContentInfo item to the FullScreenVideoPlayer inside an inflated
 * item_full_screen_video row. The constructor wires all listeners into the player once, so
 * rebinding a reused holder only changes its data. bindData fills the player from either the photo
 * or the mock part of the item. For photos it also registers the item's counters with a per-holder
 * DataChangeBinder, whose callback writes counter updates back into the photo and refreshes the
 * action area. bindPayload refreshes just the actions or just the follow state, according to the
 * type code the adapter passes.
 */
package com.lorroro.m.ui.publish.video;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FeedMockInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.listener.OnVideoShareListener;
import com.lorroro.m.vmmaping.CounterEntity;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;

import kotlin.Unit;

public class FullScreenVideoViewHolder extends RecyclerView.ViewHolder {
    FullScreenVideoPlayer videoPlayer;

    /**
     * There is one binder per holder, and each photo bind rebinds it to the new item's counters
     * and replaces its callback.
     */
    private DataChangeBinder mappingBinder = new DataChangeBinder();

    public FullScreenVideoViewHolder(View itemView,
                                     IBottomActionClickListener iBottomActionClickListener,
                                     View.OnClickListener headClickListener,
                                     View.OnClickListener onAttentionUserClickListener,
                                     View.OnClickListener backClickListener,
                                     OnVideoShareListener shareClickListener,
                                     View.OnClickListener likeClickListener,
                                     View.OnClickListener jumpLinkClickListener,
                                     FullScreenVideoListFragment.VideoPlayFinishedListener videoPlayFinishedListener) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.videoPlayer);
        videoPlayer.setListener(iBottomActionClickListener, headClickListener, onAttentionUserClickListener, backClickListener, shareClickListener, likeClickListener, jumpLinkClickListener,videoPlayFinishedListener);
        videoPlayer.setShareViewType(0);
    }

    public static FullScreenVideoViewHolder create(
            ViewGroup parent,
            IBottomActionClickListener iBottomActionClickListener,
            View.OnClickListener headClickListener,
            View.OnClickListener onAttentionUserClickListener,
            View.OnClickListener backClickListener,
            OnVideoShareListener shareClickListener,
            View.OnClickListener likeClickListener,
            View.OnClickListener jumpLinkClickListener,
            FullScreenVideoListFragment.VideoPlayFinishedListener videoPlayFinishedListener) {
        return new FullScreenVideoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_screen_video, parent, false),
                iBottomActionClickListener,
                headClickListener,
                onAttentionUserClickListener,
                backClickListener,
                shareClickListener,
                likeClickListener,
                jumpLinkClickListener,
                videoPlayFinishedListener
        );
    }

    /**
     * Only CounterEntity payloads are applied: their counts are copied into photoListInfo, then
     * the action area is redrawn from it. It returns null to satisfy the Unit-returning callback.
     */
    private Unit onMappingBound(PhotoListInfo photoListInfo, Object payload) {
        if (payload instanceof CounterEntity) {
            EntityMappingsKt.applyToPhotoList(photoListInfo, (CounterEntity) payload);
            videoPlayer.initRactiveOperation(photoListInfo);
        }
        return null;
    }

    public void bindData(ContentInfo contentInfo, int position) {
        // A null item, or one with neither photo nor mock, leaves the holder showing whatever it
        // bound before.
        if (contentInfo != null) {
            if (contentInfo.photo != null) {
                PhotoListInfo photoListInfo = contentInfo.photo;
                // The list-level id takes priority. For example, an empty id falls back to
                // photo_info.id.
                String photoId = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
                videoPlayer.setUserData(position, photoId, contentInfo);
                videoPlayer.setDecorationPackageData(contentInfo);

                // Only photo items get counter updates; the mock branch replaces the callback with
                // one that does nothing.
                mappingBinder.bind(EntityMappingsKt.toCounterEntity(photoListInfo));
                // The lambda captures this item's photoListInfo, so after the holder is reused,
                // updates go to the newly bound item.
                mappingBinder.setCallback(payload -> onMappingBound(photoListInfo, payload));

            } else if (contentInfo.mock != null) {
                FeedMockInfo.MockInfo mockInfo = contentInfo.mock.mock_info;
                // A missing mock_info gives an empty id instead of null.
                String mockId = mockInfo != null ? mockInfo.id : "";
                mappingBinder.setCallback(payload -> null);
                videoPlayer.setMockData(position, mockId, contentInfo);
            }
        }

    }

    public void bindPayload(ContentInfo contentInfo, int type) {
        if (contentInfo != null) {
            // Codes other than the two adapter constants are ignored.
            if (type == FullScreenVideoListAdapter.TYPE_ACTIONS) {
                if (contentInfo.photo != null) {
                    videoPlayer.initRactiveOperation(contentInfo.photo);
                } else if (contentInfo.mock != null) {
                    videoPlayer.initRactiveOperation(contentInfo.mock);
                }
            } else if (type == FullScreenVideoListAdapter.TYPE_ATTENTION) {
                // Follow state is refreshed only when the matching part has user_info, and photo
                // is checked before mock.
                if (contentInfo.photo != null && contentInfo.photo.user_info != null) {
                    videoPlayer.initAttention(contentInfo.photo.user_info);
                } else if (contentInfo.mock != null && contentInfo.mock.user_info != null) {
                    videoPlayer.initAttention(contentInfo.mock.user_info);
                }
            }
        }
    }
}
