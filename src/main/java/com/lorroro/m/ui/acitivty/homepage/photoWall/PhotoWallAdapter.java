/*
 * Feeds a RecyclerView photo picker. One header row holds the crop editor, and each following row
 * shows an entry of photoList, with a check box on the entry at checkPosition. A content index is
 * the adapter position minus the single header. When otherIconCount is above zero, slot 0 shows a
 * fixed app resource instead of a thumbnail; when it is exactly two, slot 1 does as well. Rows
 * carry their content index in a tag for the shared photo click listener, and the two callback
 * interfaces receive the header's views and the screen position of the second fixed icon.
 */
package com.lorroro.m.ui.acitivty.homepage.photoWall;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.localalbum.common.LocalImageHelper;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.utils.DensityUtil;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.Map;

public class PhotoWallAdapter extends BaseMultipleItemAdapter {

    /**
     * Content index (header excluded) of the checked photo. setCheckPosition does not rebind rows,
     * so the caller must notify the adapter for the change to be drawn.
     */
    int checkPosition = 0;
    ArrayList<LocalImageHelper.LocalFile> photoList;
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap;

    View.OnClickListener onPhotoClickListener;

    CropperViewBinder cropperViewBinder;
    LocationBinder locationBinder;

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    /**
     * onBindViewHolder treats any positive value as an icon in slot 0. It adds a second icon in
     * slot 1 only when the value is exactly 2.
     */
    int otherIconCount = 0;

    public PhotoWallAdapter(Context context, int otherIconCount,
                            ArrayList<LocalImageHelper.LocalFile> photoList,
                            Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap,
                            View.OnClickListener onPhotoClickListener,
                            CropperViewBinder cropperViewBinder,
                            LocationBinder locationBinder) {
        super(context);
        this.photoList = photoList;
        this.folderMap = folderMap;
        this.cropperViewBinder = cropperViewBinder;
        this.locationBinder = locationBinder;
        this.otherIconCount = otherIconCount;
        this.onPhotoClickListener = onPhotoClickListener;
        // The selection starts on the first slot after the fixed icons. With two icons, slots 0
        // and 1 are icons and slot 2 is checked.
        this.checkPosition = otherIconCount;


        // A single header row is reserved for the cropper, so content slots start at adapter
        // position 1.
        mHeaderCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new CooperViewHolder(mLayoutInflater.inflate(R.layout.item_header_cooper_view, parent, false), cropperViewBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mLayoutInflater.inflate(R.layout.item_photo_wall, parent, false), onPhotoClickListener, locationBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // The count is the whole of photoList, so the fixed-icon slots are counted inside it
        // rather than added on top.
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only photo rows are filled here. The header is wired once, when it is created, through
        // CropperViewBinder.
        if (holder instanceof PhotoViewHolder) {
            // For example, adapter position 3 is content slot 2 and reads photoList.get(2).
            int itemP = position - mHeaderCount;
            PhotoViewHolder photoVieHolder = (PhotoViewHolder) holder;
            if (itemP == 0) {

                if (otherIconCount > 0) {

                    // The scale type is set on every bind because holders are reused. A row that
                    // last showed an icon with CENTER_INSIDE must go back to CENTER_CROP for a
                    // thumbnail.
                    photoVieHolder.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

                    photoVieHolder.ivPhoto.setImageURI(Uri.parse("res://com.lorroro.m/2130903126"));

                } else {

                    photoVieHolder.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    FileUtils.showThumb(Uri.parse(photoList.get(itemP).getThumbnailUri()), photoVieHolder.ivPhoto);
                }

            } else {
                if (otherIconCount == 2 && itemP == 1) {

                    photoVieHolder.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    photoVieHolder.ivPhoto.setImageURI(Uri.parse("res://com.lorroro.m/2130903043"));
                    // The position is read 100 ms later, after the row has had time to be laid
                    // out. It is sent through the adapter's locationBinder, not the holder's copy.
                    photoVieHolder.ivPhoto.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            photoVieHolder.ivPhoto.getLocationOnScreen(location);
                            locationBinder.getLocation(location[0], location[1]);

                        }
                    }, 100);
                } else {
                    photoVieHolder.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    FileUtils.showThumb(Uri.parse(photoList.get(itemP).getThumbnailUri()), photoVieHolder.ivPhoto);

                }

            }

            // Visibility and checked state are both reset on every bind, so a recycled row never
            // keeps a check mark from another slot.
            photoVieHolder.cbChecked.setVisibility(itemP == checkPosition ? View.VISIBLE : View.GONE);
            photoVieHolder.cbChecked.setChecked(itemP == checkPosition);

            // The shared click listener reads this content index to learn which slot was tapped.
            photoVieHolder.itemView.setTag(R.id.tag_position, itemP);
        }

    }

    /**
     * Header row holding the crop editor and its controls. It makes the frame a square as wide as
     * the display and hands the views to CropperViewBinder, which gives them their behaviour.
     */
    public static class CooperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cropImageView)
        GestureCropImageView cropImageView;
        @BindView(R.id.iv_change)
        ImageView ivChange;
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

            DensityUtil.fitViewForDisplayPart(framePhoto, 1, 1, 1);
            DensityUtil.fitViewForDisplayPart(cropImageView, 1, 1, 1);

            cropImageView.setRotateEnabled(false);

            // These params replace the frame's current ones, so the crop area becomes displayWidth
            // by displayWidth pixels.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(JApplication.displayWidth, JApplication.displayWidth);

            framePhoto.setLayoutParams(lp);
            DensityUtil.fitViewForDisplayPart(flCorp, 720, 360, 1);

            // Without a binder, the controls are laid out but get no behaviour here.
            if (cropperViewBinder != null) {

                cropperViewBinder.bindCropperView(cropImageView, flCorp, ivChange, ivTurn, tvAdjust, rlCut);
            }

        }
    }

    /**
     * Photo row. Each holder builds its own drawee hierarchy, so onBindViewHolder can switch that
     * row's scale type without affecting other rows.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPhoto)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.cbChecked)
        CheckBox cbChecked;

        GenericDraweeHierarchy hierarchy;
        LocationBinder locationBinder;

        public PhotoViewHolder(View itemView, View.OnClickListener onPhotoClickListener, LocationBinder locationBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(itemView.getContext().getResources());

            hierarchy = builder.build();
            // The placeholder shows while a thumbnail loads, and CENTER_CROP is the default for
            // thumbnails.
            hierarchy.setPlaceholderImage(R.mipmap.def_bg);
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

            ivPhoto.setHierarchy(hierarchy);

            this.locationBinder = locationBinder;
            // One listener instance serves all rows and tells them apart by the tag_position tag
            // set in onBindViewHolder.
            itemView.setOnClickListener(onPhotoClickListener);
        }

    }

    /**
     * Receives the on-screen x and y of the second fixed icon, reported shortly after that row is
     * bound.
     */
    public interface LocationBinder {
        void getLocation(int x, int y);
    }

    /**
     * Receives the header's crop view and controls when the header holder is created, so the
     * caller can attach crop and button behaviour.
     */
    public interface CropperViewBinder {
        void bindCropperView(GestureCropImageView cropImageView,
                             FrameLayout flCorp,
                             ImageView ivChange,
                             ImageView ivTurn,
                             TextView tvAdjust,
                             RelativeLayout rlCut);
    }
}
