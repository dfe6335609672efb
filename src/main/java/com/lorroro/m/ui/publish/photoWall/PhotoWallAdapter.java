/*
 * Feeds a RecyclerView with one crop header followed by a grid of photo tiles, by overriding the
 * header and content factory methods of BaseMultipleItemAdapter. The header holder hands its crop
 * view and controls to a CropperViewBinder when it is created. Tiles are indexed by photoIndex,
 * the adapter position minus the single header, and the first otherIconCount indexes can show
 * fixed entries (camera, and with two icons a published-images entry) instead of photos.
 * checkPosition, also in photoIndex terms, picks the tile that shows the checked overlay, and each
 * tile's view carries its photoIndex for the shared click listener.
 */
package com.lorroro.m.ui.publish.photoWall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.yalantis.ucrop.view.ori.GestureCropImageView;

import java.util.ArrayList;
import java.util.Map;

public class PhotoWallAdapter extends BaseMultipleItemAdapter {


    /**
     * Selected tile in photoIndex terms (adapter position minus the header), not an adapter
     * position.
     */
    int checkPosition = 0;


    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Only stores the value; onBindViewHolder is the only place the overlay is updated, so callers
     * must refresh the affected items for the change to show.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }


    public static class CooperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cropImageView)
        GestureCropImageView cropImageView;
        @BindView(R.id.iv_turn)
        ImageView ivTurn;
        @BindView(R.id.tv_Adjust)
        TextView tvAdjust;
        @BindView(R.id.frame_photo)
        RelativeLayout framePhoto;
        @BindView(R.id.flCorp)
        FrameLayout flCorp;
        @BindView(R.id.rlCut)
        RelativeLayout rlCut;

        public CooperViewHolder(View itemView, CropperViewBinder cropperViewBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //cooperView之上的两个view
            DensityUtil.fitViewForDisplayPart(framePhoto, 1, 1, 1);
            DensityUtil.fitViewForDisplayPart(cropImageView, 1, 1, 1);

            // Rotation of the crop image is switched off; only the other gestures of the crop view
            // stay available.
            cropImageView.setRotateEnabled(false);
            // These explicit params replace the earlier sizing of framePhoto, giving a square of
            // the display width, e.g. 1080 by 1080 on a 1080-pixel-wide screen.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(JApplication.displayWidth, JApplication.displayWidth);
            framePhoto.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(flCorp, 720, 360, 1);
            // The crop controls are handed out only through this callback; with a null binder no
            // handler is attached to them here.
            if (cropperViewBinder != null) {
                cropperViewBinder.bindCropperView(cropImageView, flCorp, ivTurn, tvAdjust, rlCut);
            }
        }
    }

    /**
     * Backing list; the icon tiles also take indexes in it, since the content count is
     * photoList.size() and photos are read at the same photoIndex, so entries at icon indexes are
     * not loaded.
     */
    ArrayList<LocalMediaHelper.MediaData> photoList;
    Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap;
    CropperViewBinder cropperViewBinder;

    LocationBinder locationBinder;
    /**
     * Number of leading fixed tiles: any value above zero turns index 0 into the camera tile, and
     * exactly 2 also turns index 1 into the published-images tile.
     */
    int otherIconCount = 0;
    View.OnClickListener onPhotoClickListener;


    public PhotoWallAdapter(Context context, int otherIconCount, ArrayList<LocalMediaHelper.MediaData> photoList, Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap, View.OnClickListener onPhotoClickListener, CropperViewBinder cropperViewBinder, LocationBinder locationBinder) {
        super(context);

        this.photoList = photoList;
        this.folderMap = folderMap;
        this.cropperViewBinder = cropperViewBinder;
        this.locationBinder = locationBinder;
        this.otherIconCount = otherIconCount;

        this.onPhotoClickListener = onPhotoClickListener;
        // Starts with the first tile after the fixed icons checked, e.g. otherIconCount 2 checks
        // photoIndex 2, which is adapter position 3.
        checkPosition = otherIconCount;

        // One header row, the crop view; onBindViewHolder subtracts this count to get photoIndex.
        mHeaderCount = 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        return new CooperViewHolder(mLayoutInflater.inflate(R.layout.item_header_cooper_view, parent, false), cropperViewBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {


        return new PhotoViewHolder(mLayoutInflater.inflate(R.layout.item_photo_wall, parent, false), onPhotoClickListener, locationBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list yields zero tiles; only photo tiles are counted here, the header being held
        // in mHeaderCount.
        return (photoList != null) ? photoList.size() : 0;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only photo tiles are bound here; the header holder is fully set up in its constructor.
        if (holder instanceof PhotoViewHolder) {
            final int photoIndex = position - mHeaderCount;

            final PhotoViewHolder photoVieHolder = (PhotoViewHolder) holder;
            // Holders are recycled, so the label, icon and GIF badge are hidden first and re-shown
            // only by the branch that needs them; otherwise they could linger on a reused tile.
            photoVieHolder.tvPublish.setVisibility(View.GONE);
            photoVieHolder.ivIcon.setVisibility(View.GONE);
            photoVieHolder.ivGif.setVisibility(View.GONE);

            /**
             * 默认拍照位置为第0
             */
            if (photoIndex == 0) {
                if (otherIconCount > 0) {
                    photoVieHolder.tvPublish.setVisibility(View.VISIBLE);
                    photoVieHolder.tvPublish.setText("拍照");
                    photoVieHolder.ivIcon.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setImageResource(R.mipmap.icon_camera);

                    // INVISIBLE keeps ivPhoto's layout space, and the camera image is still loaded
                    // into it while the icon and label show.
                    photoVieHolder.ivPhoto.setVisibility(View.INVISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(5);
                    HhzImageLoader.loadImageResourceTo(photoVieHolder.ivPhoto, R.mipmap.icon_camera);

                } else {
                    photoVieHolder.ivPhoto.setVisibility(View.VISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(6);

                    // Thumbnails load at 100 by 100 from the media path; a path ending in .gif
                    // also shows the GIF badge, and the check is case-sensitive, so .GIF does not.
                    HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, photoList.get(photoIndex).getPath(), 100, 100);

                    if (photoList.get(photoIndex).getPath().endsWith(".gif")) {
                        photoVieHolder.ivGif.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // with two extra icons, position 1 is the entry for previously published photos
                if (otherIconCount == 2 && photoIndex == 1) {
                    photoVieHolder.tvPublish.setVisibility(View.VISIBLE);
                    photoVieHolder.tvPublish.setText("发布过的图片");

                    photoVieHolder.ivIcon.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setImageResource(R.mipmap.activity_upload);


                    photoVieHolder.ivPhoto.setVisibility(View.INVISIBLE);
                    // The on-screen position is read 100 ms later, not at bind time, since
                    // getLocationOnScreen only gives a real position once the item is laid out;
                    // locationBinder must be non-null whenever otherIconCount is 2.
                    photoVieHolder.ivPhoto.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            photoVieHolder.ivPhoto.getLocationOnScreen(location);
                            locationBinder.getLocation(location[0], location[1]);
                        }
                    }, 100);

                } else {
                    photoVieHolder.ivPhoto.setVisibility(View.VISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(6);

                    HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, photoList.get(photoIndex).getPath(), 100, 100);

                    if (photoList.get(photoIndex).getPath().endsWith(".gif")) {
                        photoVieHolder.ivGif.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Compares photoIndex, not the adapter position, with checkPosition, so a
            // checkPosition of 0 or 1 would put the overlay on an icon tile.
            if (photoIndex == checkPosition) {
                photoVieHolder.viewChecked.setVisibility(View.VISIBLE);
            } else {
                photoVieHolder.viewChecked.setVisibility(View.GONE);
            }

            // The click listener receives no position, so the tile's photoIndex is stored on its
            // view for the listener to read.
            holder.itemView.setTag(R.id.tag_position, photoIndex);
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPublish)
        TextView tvPublish;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.ivPhoto)
        HhzImageView ivPhoto;
        @BindView(R.id.viewChecked)
        View viewChecked;
        @BindView(R.id.ivGif)
        ImageView ivGif;
        LocationBinder locationBinder;

        public PhotoViewHolder(View itemView, View.OnClickListener onPhotoClickListener, LocationBinder locationBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.locationBinder = locationBinder;
            // One listener is shared by every tile, icon tiles included; the tag_position tag set
            // on each bind tells them apart.
            itemView.setOnClickListener(onPhotoClickListener);
        }
    }

    public interface CropperViewBinder {
        /**
         * Called once per header holder, from its constructor, with the crop view and its
         * controls.
         */
        void bindCropperView(GestureCropImageView cropImageView, FrameLayout coopLayout, ImageView ivTurn, TextView tvAdjust, RelativeLayout rlCut);
    }

    public interface LocationBinder {
        /**
         * Receives the screen x and y, in pixels, of the published-images tile as given by
         * getLocationOnScreen.
         */
        void getLocation(int x, int y);
    }
}
