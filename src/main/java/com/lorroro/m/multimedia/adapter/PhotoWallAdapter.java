/*
 * Shows a photo picker grid with one cropping header on top and the local photos below it. The
 * constructor fixes a single header row, whose holder hands its crop views to the
 * CropperViewBinder, and sets the number of leading icon tiles, which take data slot 0 and, when
 * the count is 2, slot 1. onBindViewHolder turns the adapter position into a data index and draws
 * a camera tile, a "published pictures" tile or a photo. It then tags the cell with that index for
 * the shared click listener. The caller reads and moves the checked index through the getter and
 * setter.
 */
package com.lorroro.m.multimedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemHeaderCooperViewBinding;
import com.lorroro.m.databinding.ItemPhotoWallBinding;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.yalantis.ucrop.view.FrameCropImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Map;

public class PhotoWallAdapter extends BaseMultipleItemAdapter {
    ArrayList<LocalMedia> photoList;
    Map<String, ArrayList<LocalMedia>> folderMap;


    View.OnClickListener onPhotoClickListener;
    PhotoWallAdapter.CropperViewBinder cropperViewBinder;
    PhotoWallAdapter.LocationBinder locationBinder;

    /**
     * Data index, not adapter position, of the cell showing the check mark. The constructor starts
     * it at the icon count, which is the first photo slot.
     */
    int checkedPosition = 0;

    public interface CropperViewBinder {
        void bindCropper(FrameCropImageView cropImageView,
                         FrameLayout frameLayout,
                         ImageView rotateView,
                         TextView rotateTextView,
                         RelativeLayout relativeLayout);
    }

    public interface LocationBinder {
        void onLocationReady(int x, int y);
    }

    /**
     * Number of leading icon tiles: 0 for none, 1 for the camera tile at data index 0, and 2 to
     * add the "published pictures" tile at index 1. Any other value above 0 shows only the camera.
     */
    int otherIconCount = 0;

    public PhotoWallAdapter(Context context, int iconCount, ArrayList<LocalMedia> photoList, Map<String, ArrayList<LocalMedia>> folderMap, View.OnClickListener onPhotoClickListener, PhotoWallAdapter.CropperViewBinder cropperViewBinder, PhotoWallAdapter.LocationBinder locationBinder) {
        super(context);
        this.photoList = photoList;
        this.folderMap = folderMap;
        this.cropperViewBinder = cropperViewBinder;
        this.locationBinder = locationBinder;
        otherIconCount = iconCount;
        this.onPhotoClickListener = onPhotoClickListener;
        this.checkedPosition = iconCount;
        headerCount = 1;
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty.
        return photoList != null ? photoList.size() : 0;
    }

    public static class PhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private ItemPhotoWallBinding binding;

        PhotoWallAdapter.LocationBinder locationBinder;

        public PhotoViewHolder(ItemPhotoWallBinding binding, View.OnClickListener onPhotoClickListener, PhotoWallAdapter.LocationBinder locationBinder) {
            super(binding.getRoot());
            this.binding = binding;
            this.locationBinder = locationBinder;
            // All photo cells share one click listener, which gets no position of its own and
            // relies on the tag set in onBindViewHolder.
            binding.getRoot().setOnClickListener(onPhotoClickListener);
        }
    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {

            // Adapter positions include the header row. With otherIconCount 2, position 1 is the
            // camera tile at data index 0, position 2 is the published tile, and position 3 shows
            // photoList.get(2).
            position = position - headerCount;
            PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
            // Holders are recycled, so the label, icon and gif badge are hidden first and only the
            // branch below turns on what this cell needs.
            viewHolder.binding.publishText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.publishText, View.GONE);
            viewHolder.binding.iconImage.setVisibility(View.GONE);
            viewHolder.binding.gifImage.setVisibility(View.GONE);
            if (position == 0) {
                if (otherIconCount > 0) {
                    viewHolder.binding.publishText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.binding.publishText, View.VISIBLE);
                    viewHolder.binding.publishText.setText("拍照");
                    viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
                    viewHolder.binding.iconImage.setImageResource(R.mipmap.icon_camera);
                    viewHolder.binding.photoImage.setVisibility(View.INVISIBLE);
                    viewHolder.binding.photoImage.setHhzImageScaleType(5);
                    BaseHhzImageLoader.loadResourceImage(viewHolder.binding.photoImage, R.mipmap.icon_camera);
                } else {
                    viewHolder.binding.photoImage.setVisibility(View.VISIBLE);
                    viewHolder.binding.photoImage.setHhzImageScaleType(6);
                    BaseHhzImageLoader.loadResizedFile(viewHolder.binding.photoImage, photoList.get(position).getPath(), 100, 100);
                    // The gif badge depends on the real path ending in lowercase ".gif", while the
                    // thumbnail loads from getPath at 100 by 100.
                    if (photoList.get(position).getRealPath().endsWith(".gif")) {
                        viewHolder.binding.gifImage.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                if ((otherIconCount == 2) && position == 1) {
                    viewHolder.binding.publishText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.binding.publishText, View.VISIBLE);
                    viewHolder.binding.publishText.setText("发布过的图片");
                    viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
                    viewHolder.binding.iconImage.setImageResource(R.mipmap.activity_upload);
                    viewHolder.binding.photoImage.setVisibility(View.INVISIBLE);

                    // Report the on-screen position of this cell once it has been laid out
                    viewHolder.binding.photoImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            viewHolder.binding.photoImage.getLocationOnScreen(location);
                            // This runs on every bind of the tile, so the binder can be called
                            // more than once, and locationBinder has to be non-null whenever
                            // otherIconCount is 2.
                            locationBinder.onLocationReady(location[0], location[1]);
                        }
                    }, 100);

                } else {
                    // Photos keep their data index into photoList, so entries at indexes taken by
                    // icon tiles are not drawn.
                    viewHolder.binding.photoImage.setVisibility(View.VISIBLE);
                    viewHolder.binding.photoImage.setHhzImageScaleType(6);
                    BaseHhzImageLoader.loadResizedFile(viewHolder.binding.photoImage, photoList.get(position).getPath(), 100, 100);
                    if (photoList.get(position).getRealPath().endsWith(".gif")) {
                        viewHolder.binding.gifImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Compared with the data index, so checkedPosition counts icon tiles but not the
            // header.
            if (position == checkedPosition) {
                viewHolder.binding.checkedView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.checkedView, View.VISIBLE);
            } else {
                viewHolder.binding.checkedView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.checkedView, View.GONE);
            }
            viewHolder.itemView.setTag(R.id.tag_position, position);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemPhotoWallBinding binding = ItemPhotoWallBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding, onPhotoClickListener, locationBinder);
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(@NotNull ViewGroup parent, int viewType) {
        return null;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemHeaderCooperViewBinding binding = ItemHeaderCooperViewBinding.inflate(inflater, parent, false);
        return new CooperViewHolder(binding, cropperViewBinder);
    }

    /**
     * Header holder that sizes the crop area and hands its views to the CropperViewBinder once, at
     * creation; a null binder leaves the crop views unwired.
     */
    public static class CooperViewHolder extends RecyclerView.ViewHolder {
        public CooperViewHolder(ItemHeaderCooperViewBinding binding, PhotoWallAdapter.CropperViewBinder cropperViewBinder) {
            super(binding.getRoot());
            DisplayUtils.setViewSizeByRatio(binding.photoFrame, 1, 1, 1);
            DisplayUtils.setViewSizeByRatio(binding.cropView, 1, 1, 1);
            // Rotation is turned off on the crop view itself, while rotateIcon is passed to the
            // binder separately.
            binding.cropView.setRotateEnabled(false);

            // Sets photoFrame to a screen-wide square, for example 1080 by 1080 px on a 1080 px
            // wide screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth());
            binding.photoFrame.setLayoutParams(params);

            // The crop frame uses a 720:360 ratio, twice as wide as it is tall.
            DisplayUtils.setViewSizeByRatio(binding.cropFrame, 720, 360, 1);
            if (cropperViewBinder != null) {
                cropperViewBinder.bindCropper(binding.cropView, binding.cropFrame, binding.rotateIcon, binding.adjustLabel, binding.cutLayout);
            }

        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Only stores the index; the check mark moves once the affected cells are rebound.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

}
