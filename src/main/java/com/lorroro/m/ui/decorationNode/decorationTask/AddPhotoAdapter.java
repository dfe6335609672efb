/*
 * Shows a grid of picked photos as content rows, followed by a single add-photo footer while fewer
 * than maxCount photos are present. The caller supplies the item, delete and add click listeners.
 * Each photo row tags both its delete button and its row view with its position, so one shared
 * listener can tell which photo was clicked. getContentItemCount recomputes footerCount every time
 * it is called, so the footer appears or disappears as the list changes.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PicEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class AddPhotoAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference and replaced by setData. A null list counts as zero photos.
     */
    private List<PicEntity> photos;
    private int maxCount;
    /**
     * Drawable for the add button; 0 keeps the icon from the layout, because setAddIcon ignores 0.
     */
    private int addIconRes;
    private View.OnClickListener onItemListener;
    private View.OnClickListener onDeleteListener;
    private View.OnClickListener onAddListener;


    public AddPhotoAdapter(Context context, List<PicEntity> photos, int maxCount, View.OnClickListener onItemListener, View.OnClickListener onDeleteListener, View.OnClickListener onAddListener) {
        super(context);
        this.photos = photos;
        this.maxCount = maxCount;
        this.onDeleteListener = onDeleteListener;
        this.onAddListener = onAddListener;
        this.onItemListener = onItemListener;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new AddPhotoViewHolder(inflater.inflate(R.layout.item_add_photo, parent, false), onAddListener);
    }

    @Override
    public RecyclerView.ViewHolder createSelectedPhotoViewHolder(ViewGroup parent, int contentViewType) {
        return new SelectedPhotoViewHolder(inflater.inflate(R.layout.item_selected_photo, parent, false), onDeleteListener, onItemListener);
    }

    public void setAddIconRes(int resId) {
        addIconRes = resId;
        // The footer sits right after the content rows. For example, with headerCount 0 and 3
        // photos, the add button is at position 3.
        notifyItemChanged(headerCount + getContentItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedPhotoViewHolder) {
            SelectedPhotoViewHolder viewHolder = (SelectedPhotoViewHolder) holder;
            // The adapter position is used unchanged as the index into photos.
            PicEntity photo = photos.get(position);
            viewHolder.bindPhoto(photo, position);
        } else if(holder instanceof  AddPhotoViewHolder) {
            AddPhotoViewHolder viewHolder = (AddPhotoViewHolder) holder;
            viewHolder.setAddIcon(addIconRes);
        }
    }

    public void setData(List<PicEntity> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        // A null list gives no photo rows but still shows the add button. For example, with
        // maxCount 9, eight photos leave footerCount at 1, while nine set it to 0.
        if(photos == null) {
            footerCount = 1;
            return 0;
        }
        // The add button is only shown while more photos may be picked
        footerCount = photos.size() < maxCount ? 1 : 0;
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int emptyViewType) {
        return null;
    }

    public static class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public AddPhotoViewHolder(View itemView, View.OnClickListener onListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivAdd.setOnClickListener(onListener);
        }

        public void setAddIcon(int resId) {
            // Resource id 0 means no custom icon, so the drawable from the layout stays in place.
            if(resId != 0) {
                ivAdd.setImageDrawable(itemView.getResources().getDrawable(resId));
            }
        }
    }

    static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public SelectedPhotoViewHolder(View itemView, View.OnClickListener onListener, View.OnClickListener onItemListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivDelete.setOnClickListener(onListener);
            itemView.setOnClickListener(onItemListener);
        }

        public void bindPhoto(PicEntity photo, int position) {
            // Local picks load from the file path, resized to 70 by 70. Remote photos use the
            // thumbnail URL, and fall back to pic_url when the thumbnail is empty.
            if (photo.isLocal) {
                BaseHhzImageLoader.loadResizedFile(ivPhoto, photo.picFileInfo.filePath, 70, 70);
            } else {
                BaseHhzImageLoader.loadImage(ivPhoto, TextUtils.isEmpty(photo.thumb_pic_url) ? photo.pic_url : photo.thumb_pic_url);
            }

            // The position is stored under key_position on both views so the delete and item
            // listeners can read which photo was clicked.
            ivDelete.setTag(R.id.key_position, position);
            itemView.setTag(R.id.key_position, position);
        }
    }

}
