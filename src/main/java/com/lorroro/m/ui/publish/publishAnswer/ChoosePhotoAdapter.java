/*
 * Fills a grid for picking local images and videos. Up to two header cells come first, one to
 * choose old items and one to open the camera, followed by one cell per entry in photoList.
 * Selection lives in selectPhotoList, a list the caller passes in. onBindViewHolder paints each
 * cell from it: a 1-based selection number, or an empty marker, plus a mBanV overlay on cells that
 * cannot be picked now. Clicks go to caller-supplied listeners, which find the item through view
 * tags. Each PhotoViewHolder also subscribes to EventBus while attached, so a ChooseSelectEvent
 * repaints visible cells in place.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.event.ChooseSelectEvent;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePhotoAdapter extends BaseMultipleItemAdapter {

    /**
     * Each of needOld and needPhotograph adds one header cell in the constructor.
     */
    private boolean needOld = false;
    private View.OnClickListener onChooseOldClickListener;
    private View.OnClickListener onOpenCameraClickListener;

    private int what;
    private boolean needPhotograph;

    private ArrayList<LocalMediaHelper.MediaData> photoList;
    private ArrayList<LocalMediaHelper.MediaData> selectPhotoList;
    private Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap;

    private View.OnClickListener onPhotoClickListener;
    private View.OnClickListener videoClickListener;
    /**
     * Set 50 ms after a header cell is bound; it stays null until then, so callers of the getter
     * must handle null.
     */
    private int[] userGuideLocationInfo;

    public int[] getUserGuideLocationInfo() {
        return userGuideLocationInfo;
    }

    private boolean singleChoose = false;

    /**
     * The photos that can still be picked are maxSelectCount minus alreadySelectCount.
     */
    private int maxSelectCount;

    private View.OnClickListener preViewPhotoClickListener;

    private int alreadySelectCount;

    public ChoosePhotoAdapter(Context mContext, int what, boolean isSingleChoose, int alreadySelectCount,
                              ArrayList<LocalMediaHelper.MediaData> photoList,
                              ArrayList<LocalMediaHelper.MediaData> selectPhotoList,
                              Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap,
                              boolean needOld, View.OnClickListener onPhotoClickListener,
                              View.OnClickListener onChooseOldClickListener, boolean needPhotograph,
                              View.OnClickListener onOpenCameraClickListener, int maxSelectCount,
                              View.OnClickListener preViewPhotoClickListener,
                              View.OnClickListener videoClickListener) {
        super(mContext);
        this.what = what;
        this.photoList = photoList;
        this.singleChoose = isSingleChoose;
        this.selectPhotoList = selectPhotoList;
        this.folderMap = folderMap;
        this.onPhotoClickListener = onPhotoClickListener;
        this.needOld = needOld;
        this.needPhotograph = needPhotograph;
        this.onChooseOldClickListener = onChooseOldClickListener;
        this.onOpenCameraClickListener = onOpenCameraClickListener;
        this.maxSelectCount = maxSelectCount;
        this.preViewPhotoClickListener = preViewPhotoClickListener;
        this.alreadySelectCount = alreadySelectCount;
        this.videoClickListener = videoClickListener;
        // Header count grows by one per enabled header, so with both enabled content starts at
        // adapter position 2.
        if (needOld) {
            mHeaderCount = mHeaderCount + 1;
        }
        if (needPhotograph) {
            mHeaderCount = mHeaderCount + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        // This reads as (one header and it is the old one) or (two headers and this is position
        // 1). With both headers, position 0 is the camera and position 1 is the old chooser. With
        // only the camera, the else branch applies. Both kinds use ChooseOldViewHolder and differ
        // only in layout and listener.
        if (mHeaderCount == 1 && needOld || (mHeaderCount == 2 && headerPosition == 1)) {
            View view = mLayoutInflater.inflate(R.layout.item_choose_old, parent, false);
            return new ChooseOldViewHolder(view, onChooseOldClickListener);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_choose_camera, parent, false);
            return new ChooseOldViewHolder(view, onOpenCameraClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_choose_photo, parent, false);
        return new PhotoViewHolder(view, onPhotoClickListener, preViewPhotoClickListener, singleChoose);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null photo list gives zero content cells.
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseOldViewHolder) {
            // The delay gives the header cell time to be laid out so its size is nonzero. Each
            // rebind of a header replaces the stored quarter width and full height.
            holder.itemView.postDelayed(() -> {

                userGuideLocationInfo = new int[]{holder.itemView.getWidth() / 4, holder.itemView.getHeight()};
            }, 50);
        }
        if (holder instanceof PhotoViewHolder) {
            // Converts the adapter position to a photoList index. For example, with two headers,
            // adapter position 2 becomes index 0, and this content index is what goes into the
            // tags.
            position = position - mHeaderCount;
            PhotoViewHolder photoVieHolder = (PhotoViewHolder) holder;
            LocalMediaHelper.MediaData mediaData = photoList.get(position);
            ((PhotoViewHolder) holder).mMediaData = mediaData;
            if (mediaData.isImage()) {
                photoVieHolder.cover.setVisibility(View.GONE);
                photoVieHolder.tvSelectIndex.setVisibility(View.VISIBLE);

                if (selectPhotoList.contains(mediaData)) {
                    photoVieHolder.mBanV.setVisibility(View.GONE);
                    photoVieHolder.tvSelectIndex.setBackgroundResource(R.drawable.bg_choose_photo_count);
                    // The number shown is the item's 1-based place in the selection order. For
                    // example, the third item selected shows 3.
                    photoVieHolder.tvSelectIndex.setText((selectPhotoList.indexOf(mediaData) + 1) + "");
                } else {
                    // The cell is dimmed only when the selection exactly fills the remaining
                    // quota. For example, with a maximum of 9 and 3 already chosen, unselected
                    // images dim once 6 are selected.
                    if(selectPhotoList.size() == maxSelectCount - alreadySelectCount) {
                        photoVieHolder.mBanV.setVisibility(View.VISIBLE);
                    } else {
                        photoVieHolder.mBanV.setVisibility(View.GONE);
                    }


                    photoVieHolder.tvSelectIndex.setBackground(photoVieHolder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_unselected));
                    photoVieHolder.tvSelectIndex.setText("");
                }


                photoVieHolder.selectIndexFl.setTag(R.id.tag_position, position);
                photoVieHolder.itemView.setTag(R.id.tag_position, position);
                // Holders are recycled between images and videos. Clearing tag_item removes the
                // MediaData a video binding stored there.
                photoVieHolder.itemView.setTag(R.id.tag_item, null);
                // bindData also replaces the itemView listener. That removes a videoClickListener
                // left from an earlier video binding on this holder.
                photoVieHolder.bindData();
                HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, mediaData.getPath(), 100, 100);
                // The GIF badge depends only on a lowercase ".gif" ending of the path.
                if (mediaData.getPath().endsWith(".gif")) {
                    photoVieHolder.ivGif.setVisibility(View.VISIBLE);
                } else {
                    photoVieHolder.ivGif.setVisibility(View.GONE);
                }
            } else {

                photoVieHolder.cover.setVisibility(View.VISIBLE);
                photoVieHolder.itemView.setTag(R.id.tag_item, mediaData);
                // A video cell opens through videoClickListener, with its MediaData in tag_item,
                // and has no selection frame or number.
                photoVieHolder.itemView.setOnClickListener(videoClickListener);
                photoVieHolder.ivGif.setVisibility(View.GONE);
                photoVieHolder.selectIndexFl.setVisibility(View.GONE);
                photoVieHolder.tvSelectIndex.setVisibility(View.GONE);
                // A video is dimmed whenever any item is selected, whatever the quota.
                if (selectPhotoList.size() > 0) {
                    photoVieHolder.mBanV.setVisibility(View.VISIBLE);
                } else {
                    photoVieHolder.mBanV.setVisibility(View.GONE);
                }
                photoVieHolder.tvTime.setVisibility(View.VISIBLE);
                // temp is the duration in whole seconds. For example, a duration of 125000 gives
                // 125, shown as "2:05" with the seconds padded to two digits and the minutes
                // unpadded.
                long temp = (long) Math.ceil(mediaData.getVideo().getDuration() / 1000L);
                String minute = String.valueOf(temp / 60L);
                String second = ((temp % 60L >= 10L) ? "" : "0") + String.valueOf(temp % 60L);
                photoVieHolder.tvTime.setText(minute + ":" + second);
                HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, mediaData.getVideo().getThumbPath(), 100, 100);
            }

        }
    }

    /**
     * Used for both header kinds; it only attaches the click listener it is given.
     */
    public static class ChooseOldViewHolder extends RecyclerView.ViewHolder {

        public ChooseOldViewHolder(View itemView, View.OnClickListener onChooseOldClickListener) {
            super(itemView);
            itemView.setOnClickListener(onChooseOldClickListener);
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        HhzImageView ivPhoto;
        @BindView(R.id.tvSelectIndex)
        TextView tvSelectIndex;
        @BindView(R.id.cbChecked)
        CheckBox cbChecked;
        @BindView(R.id.ivGif)
        ImageView ivGif;
        @BindView(R.id.ban_v)
        View mBanV;
        LocalMediaHelper.MediaData mMediaData;
        @BindView(R.id.selectIndexFl)
        FrameLayout selectIndexFl;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.cover)
        View cover;

        private boolean singleChoose;

        private View.OnClickListener onPhotoClickListener;
        private View.OnClickListener preViewPhotoClickListener;

        public PhotoViewHolder(View itemView, View.OnClickListener onPhotoClickListener,
                               View.OnClickListener preViewPhotoClickListener, boolean singleChoose) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 3),
                    4);

            this.singleChoose = singleChoose;
            this.onPhotoClickListener = onPhotoClickListener;
            this.preViewPhotoClickListener = preViewPhotoClickListener;
            // Each holder subscribes itself while its cell is attached, so selection events
            // repaint visible cells without a rebind.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // EventBus throws when an already registered subscriber registers again, and a
                    // holder can be attached many times. The check avoids that.
                    if (!EventBus.getDefault().isRegistered(PhotoViewHolder.this)) {
                        EventBus.getDefault().register(PhotoViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unregistering on detach means recycled, off-screen holders stop receiving
                    // selection events.
                    EventBus.getDefault().unregister(PhotoViewHolder.this);
                }
            });
        }

        /**
         * Only image bindings call this. The tvTime a video binding showed is hidden again. In
         * single-choose mode a tap on the whole cell selects. Otherwise the cell tap goes to
         * preview and only selectIndexFl selects.
         */
        public void bindData() {
            tvTime.setVisibility(View.GONE);
            if (singleChoose) {
                itemView.setOnClickListener(onPhotoClickListener);
                selectIndexFl.setVisibility(View.GONE);
            } else {
                itemView.setOnClickListener(preViewPhotoClickListener);
                selectIndexFl.setOnClickListener(onPhotoClickListener);
                selectIndexFl.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Runs on the main thread because it changes views. An event can arrive for any attached
         * holder, so the cell repaints from mMediaData alone. A selected item shows its 1-based
         * index. An unselected image takes its dimming from event.ban. A video hides its number
         * and is dimmed whenever anything is selected.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void setSelect(ChooseSelectEvent event) {
            if (event.selectPhotoList.contains(mMediaData)) {
                mBanV.setVisibility(View.GONE);
                tvSelectIndex.setBackgroundResource(R.drawable.bg_choose_photo_count);
                tvSelectIndex.setText((event.selectPhotoList.indexOf(mMediaData) + 1) + "");
            } else if(mMediaData.isImage()){
                if (event.ban) {
                    mBanV.setVisibility(View.VISIBLE);
                } else {
                    mBanV.setVisibility(View.GONE);
                }
                tvSelectIndex.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_unselected));
                tvSelectIndex.setText("");
            } else {
                tvSelectIndex.setVisibility(View.GONE);
                if (event.selectPhotoList.size() > 0) {
                    mBanV.setVisibility(View.VISIBLE);
                } else {
                    mBanV.setVisibility(View.GONE);
                }
                // tag_type holds a Boolean that is true while the selection is non-empty. It is
                // written only for video cells, by this handler.
                itemView.setTag(R.id.tag_type, event.selectPhotoList.size() > 0);
            }
        }
    }
}
