/*
 * Shows the chosen photos followed by one add-photo tile, using the base adapter's header, data
 * and footer rows. getDataCount returns the photo count and also sets footerCount, so the add tile
 * is shown only while fewer than maxSize photos exist. Photo rows load either a resized local file
 * or a remote image. Both the row and its delete icon are tagged with the position, so the
 * listeners shared by all rows can tell which photo was touched.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.PicEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class AddPhotoAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference from the caller and may be null, which is treated as no photos.
     */
    private List<PicEntity> photoList;
    /**
     * Photo limit; once reached, the add tile disappears.
     */
    private int maxSize;
    //删除监听器
    private View.OnClickListener deleteListener;
    //添加图片监听器
    private View.OnClickListener addListener;
    //照片监听器
    private View.OnClickListener photoClickListener;
    /**
     * Drawable shown on the add tile; 0 keeps the layout's own image.
     */
    private int placeholderResId;
    /**
     * Only the second constructor sets this, so the first leaves it false and the add tile keeps
     * its layout size.
     */
    private boolean changeImageSize;

    public AddPhotoAdapter(Context context, List<PicEntity> photoList, int maxSize,
                                     View.OnClickListener onPhotoClickListener,
                                     View.OnClickListener deletePhotoListener,
                                     View.OnClickListener addPhotoListener) {
        super(context);
        this.photoList = photoList;
        this.maxSize = maxSize;
        this.deleteListener = deletePhotoListener;
        this.addListener = addPhotoListener;
        this.photoClickListener = onPhotoClickListener;
    }
    public AddPhotoAdapter(Context context, List<PicEntity> photoList, int maxSize,
            View.OnClickListener onPhotoClickListener,
            View.OnClickListener deletePhotoListener,
            View.OnClickListener addPhotoListener,boolean changeImageSize) {
        super(context);
        this.photoList = photoList;
        this.maxSize = maxSize;
        this.deleteListener = deletePhotoListener;
        this.addListener = addPhotoListener;
        this.photoClickListener = onPhotoClickListener;
        this.changeImageSize=changeImageSize;
    }


    @Override
    public int getDataCount() {
        if (photoList == null) {
            // 显示添加按钮
            footerCount = 1;
            return 0;
        } else {
            // 数据没超过 maxSize 添加按钮
            footerCount = photoList.size() < maxSize ? 1 : 0;
            return photoList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Photo rows bind by data position; the footer row only refreshes its placeholder image.
        if (holder instanceof PhotoItemViewHolder) {
            ((PhotoItemViewHolder) holder).bind(photoList.get(position), position);
        } else if (holder instanceof AddPhotoViewHolder) {
            ((AddPhotoViewHolder) holder).showPlaceholder(placeholderResId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // No header rows are created by this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int dataPosition) {
        return new PhotoItemViewHolder(inflater.inflate(R.layout.item_create_decoration_task_add_photo, parent,
                false), deleteListener,photoClickListener);
    }

    static class PhotoItemViewHolder extends RecyclerView.ViewHolder {
        HhzImageView photoImage;
        ImageView deleteImage;

        public PhotoItemViewHolder(View itemView, View.OnClickListener onClickListener,
                View.OnClickListener photoClickListener) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo);
            deleteImage = itemView.findViewById(R.id.iv_delete);
            deleteImage.setOnClickListener(onClickListener);
            itemView.setOnClickListener(photoClickListener);
        }

        /**
         * Local picks are decoded from their file path at 70 by 70. Remote ones prefer
         * thumb_pic_url and fall back to pic_url when it is empty.
         */
        public void bind(PicEntity picUrl, int position) {
            if(picUrl.isLocal){
                BaseHhzImageLoader.loadResizedFile(photoImage, picUrl.picFileInfo.filePath,70,70);
            }else {
                BaseHhzImageLoader.loadImage(photoImage, TextUtils.isEmpty(picUrl.thumb_pic_url)?picUrl.pic_url:picUrl.thumb_pic_url);
            }
            // The position tag is how deleteListener and photoClickListener, shared by every row,
            // learn which index was clicked.
            deleteImage.setTag(R.id.tag_position, position);
            itemView.setTag(R.id.tag_position, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The add tile is built as the footer and wired to addListener.
        return new AddPhotoViewHolder(inflater.inflate(R.layout.item_decoration_add_photo, parent, false),
                addListener,changeImageSize);
    }

    public static class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView addImageView;
        public AddPhotoViewHolder(View itemView, View.OnClickListener onAddPhotoClickListener,boolean changeImageSize) {
            super(itemView);
            addImageView = itemView.findViewById(R.id.ivAdd);
            addImageView.setOnClickListener(onAddPhotoClickListener);
            // When requested, the add icon is forced to 70 dp square.
            if(changeImageSize) {
                ViewGroup.LayoutParams layoutParams = addImageView.getLayoutParams();
                layoutParams.height = DisplayUtils.dipToPxSystem(70f);
                layoutParams.width = DisplayUtils.dipToPxSystem(70f);
                addImageView.setLayoutParams(layoutParams);
            }
        }

        public void showPlaceholder(int placeholderResId) {
            // A value of 0 means no placeholder was set, so the current image is left alone.
            if(placeholderResId != 0){
                addImageView.setImageDrawable(itemView.getResources().getDrawable(placeholderResId));

            }
        }
    }

    public void setPhotoList(List<PicEntity> photoList) {
        // Replaces the whole list and redraws everything; footerCount follows on the next
        // getDataCount.
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        // The add tile sits right after the header and data rows, so only that row is redrawn.
        // Example: no headers and 3 photos put it at position 3.
        notifyItemChanged(headerCount + getDataCount());
    }
}
