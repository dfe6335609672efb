/*
 * Lists the media chosen for a note: either a list of pictures, or a single video or photo, each
 * drawn with one item layout, plus an add tile as footer while more pictures are allowed. The
 * picture list is the caller's own list, and setVideo and setPhoto clear it. getDataCount and
 * onBindViewHolder therefore use the pictures while any exist and fall back to the single media
 * otherwise. Drag reordering reaches onItemMove, which swaps entries in that shared list. Bound
 * views carry position and type tags so the click listeners passed to the constructor can tell
 * which item was tapped.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class SelectedPhotoAdapter extends BaseMultipleItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    private View.OnClickListener deletePhotoClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener addPhotoClickListener;
    private View.OnClickListener coverClickListener;
    /**
     * Stored as the caller's list rather than a copy, so the clears and swaps done here change the
     * caller's data as well.
     */
    private ArrayList<PicEntity> uploadNotePicInfos; //用于发布笔记的图片
    private VideoInfo video;
    /**
     * Its entryType selects the picture cap used in getDataCount.
     */
    private EntryParams entryParams;

    public SelectedPhotoAdapter(Context context, EntryParams entryParams, ArrayList<PicEntity> uploadNotePicInfos, View.OnClickListener deletePhotoClickListener
            , View.OnClickListener photoClickListener,View.OnClickListener addPhotoClickListener,View.OnClickListener coverClickListener) {
        super(context);
        this.uploadNotePicInfos = uploadNotePicInfos;
        this.deletePhotoClickListener = deletePhotoClickListener;
        this.photoClickListener = photoClickListener;
        this.addPhotoClickListener = addPhotoClickListener;
        this.coverClickListener = coverClickListener;
        this.entryParams = entryParams;
    }

    public void setVideo(VideoInfo video) {
        // Pictures are cleared first so the single video takes over the list; photo is not reset
        // here, and bind checks video before photo.
        uploadNotePicInfos.clear();
        if (video != null) {
            // A local video whose file path is empty is dropped to null, so it is neither counted
            // nor shown.
            if (video.isLocal() && TextUtils.isEmpty(video.localVideo.getPath())) {
                // 不支持此视频, 刷新页面
                video = null;
            }
        }
        this.video = video;
        notifyDataSetChanged();
    }

    private PhotoInfo photo;

    public void setPhoto(PhotoInfo photo) {
        // Clears pictures so the single photo is shown; a video already set is kept, and because
        // bind checks video first it would still be the one drawn.
        uploadNotePicInfos.clear();
        this.photo = photo;
        notifyDataSetChanged();
    }

    public VideoInfo getVideo() {
        return video;
    }

    public PhotoInfo getPhoto() {
        return photo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        // No header rows are built by this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        return new AddPhotoViewHolder(inflater.inflate(R.layout.item_publish_note_add_photo, parent, false), addPhotoClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int position) {
        return new SelectedPhotoViewHolder(inflater.inflate(R.layout.item_publish_note_selected_photo, parent, false), deletePhotoClickListener, photoClickListener,coverClickListener);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Drags that start at or past the end of the picture list, such as from the add footer or
        // from the single media item when the list is empty, are ignored.
        if (fromPosition >= uploadNotePicInfos.size()) return;

        if (fromPosition < uploadNotePicInfos.size()) {
            // A drop over the footer is clamped to the last picture; with 3 pictures a drop at 3
            // becomes 2.
            if (toPosition >= uploadNotePicInfos.size()) toPosition = uploadNotePicInfos.size() - 1;

            // Adjacent swaps walk the dragged entry one step at a time and keep the others in
            // order: [A,B,C] moving 0 to 2 becomes [B,A,C], then [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(uploadNotePicInfos, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(uploadNotePicInfos, i, i - 1);
                }
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        // Positions are written into view tags at bind time, so both end rows are rebound to
        // refresh their tags after the move.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    @Override
    public void onItemSwiped(int pos) {

    }

    @Override
    public int getDataCount() {

        // 入口类型决定可选图片的上限
        if (entryParams.entryType == -4) {
            // Entry types -4, -5 and -6 cap the list at 9 pictures: the inherited footerCount
            // stays 1 while fewer than 9 are chosen and drops to 0 at 9.
            if (uploadNotePicInfos.size() < 9) footerCount = 1;
            else footerCount = 0;
        }else if (entryParams.entryType == -5 || entryParams.entryType == -6) {
            if (uploadNotePicInfos.size() < 9) footerCount = 1;
            else footerCount = 0;
        }else {
            // Other entry types allow 18 pictures when the account has the upload-more permission,
            // else 9; with 12 pictures the add footer stays only with the permission.
            if (HHZAccountKitKt.hasPermission("user_permission_upload_more_photo_402")) {
                if (uploadNotePicInfos.size() < 18) footerCount = 1;
                else footerCount = 0;
            }else {
                if (uploadNotePicInfos.size() < 9) footerCount = 1;
                else footerCount = 0;
            }
        }

        if (uploadNotePicInfos != null && uploadNotePicInfos.size() > 0) {
            return uploadNotePicInfos.size();
        } else {
            if (video != null || photo != null) {
                // A single video or photo fills the list alone, so the footer is turned off even
                // though the cap checks above may have set it.
                footerCount = 0;
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedPhotoViewHolder) {
            SelectedPhotoViewHolder Holder = (SelectedPhotoViewHolder) holder;
            // The row and its delete button both carry the adapter position so the shared
            // listeners can find the entry.
            Holder.itemView.setTag(R.id.tag_position, position);
            Holder.deleteLayout.setTag(R.id.tag_position, position);

            if (uploadNotePicInfos != null && uploadNotePicInfos.size() > 0) {
                // tag_type true marks a picture from the list; false in the branches below marks
                // the single video or photo.
                Holder.itemView.setTag(R.id.tag_type, true);
                Holder.deleteLayout.setTag(R.id.tag_type, true);
                // A non-empty pic_id means the picture already has a server thumbnail URL;
                // otherwise the local cropped file is loaded resized to 90 by 90.
                if (!TextUtils.isEmpty(uploadNotePicInfos.get(position).pic_id)) {
                    BaseHhzImageLoader.loadImage(Holder.photoView, uploadNotePicInfos.get(position).thumb_pic_url);
                } else {
                    BaseHhzImageLoader.loadResizedFile(Holder.photoView, uploadNotePicInfos.get(position).picFileInfo.corpPath, 90, 90);
                }
                Holder.timeText.setVisibility(View.GONE);
                // Each visibility change is also passed to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(Holder.timeText, View.GONE);
                Holder.coverText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(Holder.coverText, View.GONE);
            } else if (video != null) {
                Holder.timeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(Holder.timeText, View.VISIBLE);
                Holder.itemView.setTag(R.id.tag_type, false);
                Holder.deleteLayout.setTag(R.id.tag_type, false);
                if (!video.isLocal()) {
                    Holder.deleteLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(Holder.deleteLayout, View.VISIBLE);
                    BaseHhzImageLoader.loadImage(Holder.photoView, video.thumb_pic_url);
                    // Network video duration is in seconds: 125 gives minute 2 and second 5, shown
                    // as 2:05; minutes are not zero-padded.
                    long v_minute = video.duration / 60;
                    String minute = String.valueOf(v_minute);
                    long v_second = video.duration % 60;
                    String second = v_second < 10 ? "0" + String.valueOf(v_second) : String.valueOf(v_second);
                    Holder.timeText.setText(minute + ":" + second);
                    // 网络视频, 没有封面选择
                    Holder.coverText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(Holder.coverText, View.GONE);
                } else {
                    Holder.coverText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(Holder.coverText, View.VISIBLE);
                    Holder.deleteLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(Holder.deleteLayout, View.VISIBLE);
                    Holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The cover button carries the local video so the cover listener receives it.
                    Holder.coverText.setTag(R.id.tag_item, video.localVideo);
                    // A cover_url is preferred; without one the image at coverPath is loaded.
                    if (!TextUtils.isEmpty(video.cover_url)) {
                        BaseHhzImageLoader.loadImage(Holder.photoView, video.cover_url);
                    } else {
                        BaseHhzImageLoader.loadImageWithCache(Holder.photoView, video.coverPath, false);
                    }

                    // Local duration is in milliseconds, so 125000 becomes 2:05.
                    long v_minute = video.localVideo.getDuration() / 1000 / 60;
                    String minute = String.valueOf(v_minute);
                    long v_second = video.localVideo.getDuration() / 1000 % 60;
                    String second = v_second < 10 ? "0" + String.valueOf(v_second) : String.valueOf(v_second);
                    Holder.timeText.setText(minute + ":" + second);
                }
            } else if (photo != null) {
                Holder.deleteLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(Holder.deleteLayout, View.VISIBLE);
                Holder.timeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(Holder.timeText, View.GONE);
                Holder.itemView.setTag(R.id.tag_type, false);
                Holder.deleteLayout.setTag(R.id.tag_type, false);
                // The single photo's image comes from the pic_url of its video_info.
                BaseHhzImageLoader.loadImage(Holder.photoView, photo.video_info.pic_url);
                Holder.coverText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(Holder.coverText, View.GONE);
            }
        }
    }

    static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {

        HhzImageView photoView;
        FrameLayout deleteLayout;
        TextView timeText;
        TextView coverText;

        /**
         * Listeners are attached once per holder; they identify the item only through the tags set
         * on each bind.
         */
        public SelectedPhotoViewHolder(View itemView, View.OnClickListener deletePhotoClickListener, View.OnClickListener photoClickListener,View.OnClickListener coverClickListener) {
            super(itemView);
            initView(itemView);
            deleteLayout.setOnClickListener(deletePhotoClickListener);
            this.itemView.setOnClickListener(photoClickListener);
            coverText.setOnClickListener(coverClickListener);
        }

        private void initView(View itemView) {
            coverText = (TextView) itemView.findViewById(R.id.tvAddCover);
            timeText = (TextView) itemView.findViewById(R.id.tvTime);
            deleteLayout = (FrameLayout) itemView.findViewById(R.id.ivDelete);
            photoView = (HhzImageView) itemView.findViewById(R.id.ivPhoto);
        }
    }

    public static class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        FrameLayout addLayout;

        /**
         * Only the add frame receives the click listener.
         */
        public AddPhotoViewHolder(View itemView, View.OnClickListener addPhotoClickListener) {
            super(itemView);
            addLayout = (FrameLayout) itemView.findViewById(R.id.flAdd);
            addLayout.setOnClickListener(addPhotoClickListener);
        }
    }
}
