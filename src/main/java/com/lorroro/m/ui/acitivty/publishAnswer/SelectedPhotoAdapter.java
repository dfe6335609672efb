/*
 * Feeds a RecyclerView of picked photos from a caller-owned list of UploadImgResultInfo, with no
 * header or bottom rows. Each row's holder wires its delete icon and its whole item to the two
 * listeners passed in. Binding stamps the row index as R.id.tag_position on both views, so those
 * listeners can tell which entry was tapped. A thumbnail comes from the remote thumb_pic_url when
 * that is set, and otherwise from the local imgPath.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.utils.FileUtils;

import java.util.ArrayList;

public class SelectedPhotoAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference, not copied. When the caller adds or removes entries, it must notify this
     * adapter so rows and their position tags are rebound.
     */
    private ArrayList<UploadImgResultInfo> selectPhotoList;
    private View.OnClickListener onDeletePhotoClickListener;
    private View.OnClickListener onPhotoClickListener;

    public SelectedPhotoAdapter(Context context, ArrayList<UploadImgResultInfo> selectPhotoList,
                                View.OnClickListener onDeletePhotoClickListener, View.OnClickListener onPhotoClickListener) {
        super(context);
        this.selectPhotoList = selectPhotoList;
        this.onDeletePhotoClickListener = onDeletePhotoClickListener;
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SelectedPhotoViewHolder(mLayoutInflater.inflate(R.layout.item_selected_photo, parent, false),
                onDeletePhotoClickListener, onPhotoClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero rows.
        return selectPhotoList != null ? selectPhotoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedPhotoViewHolder) {
            SelectedPhotoViewHolder photoVieHolder = (SelectedPhotoViewHolder) holder;
            // Rewritten on every bind, so after a notify the tag holds the row's current index
            // rather than the one it had when the holder was created.
            photoVieHolder.itemView.setTag(R.id.tag_position, position);
            photoVieHolder.ivDelete.setTag(R.id.tag_position, position);

            if (!TextUtils.isEmpty(selectPhotoList.get(position).thumb_pic_url)) {
                photoVieHolder.ivPhoto.setImageURI(Uri.parse(selectPhotoList.get(position).thumb_pic_url));
            } else {
                FileUtils.showThumb(Uri.parse("file://" + selectPhotoList.get(position).imgPath),
                        photoVieHolder.ivPhoto);
            }
        }
    }

    static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public SelectedPhotoViewHolder(View view, View.OnClickListener onDeletePhotoClickListener,
                                       View.OnClickListener onPhotoClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivDelete.setOnClickListener(onDeletePhotoClickListener);
            itemView.setOnClickListener(onPhotoClickListener);
        }
    }
}
