/*
 * Feeds a grid of collected photo thumbnails with one header row that shows the total count and
 * one footer row. Positions are split by the base adapter's view types, and content positions are
 * shifted by the single header to index the photos list. Each cell stores its index and row in
 * view tags for the shared click listener to read. Edit mode and each row's isSelected flag drive
 * the selection mark on the next bind.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class AllCollectPhotoAdapter extends BaseMultipleItemAdapter {

    private List<RowsInfo> photos;
    private String photoCount;
    private View.OnClickListener browsePhotoListener;
    private boolean editMode = false;

    public AllCollectPhotoAdapter(Context context, List<RowsInfo> photos, String photoCount, View.OnClickListener browsePhotoListener) {
        super(context);
        this.photos = photos;
        this.photoCount = photoCount;
        this.browsePhotoListener = browsePhotoListener;
        // Exactly one header and one footer, so list position 0 is the header and content starts
        // at position 1.
        mHeaderCount = 1;
        mBottomCount = 1;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * photoCount must hold an integer string, or parseInt throws. Example: "12" with deleteCount 3
     * becomes "9". The header only shows the new value when it is bound again.
     */
    public void deletePhotoCount(int deleteCount) {
        photoCount = "" + (Integer.parseInt(photoCount) - deleteCount);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_all_collect_photo_header, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoHolder(mLayoutInflater.inflate(R.layout.item_ideabook_photo_edit, parent, false), browsePhotoListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty, leaving just the header and footer.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 9997: header view type, 9998: content item view type
        if (getItemViewType(position) == 9997) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Negative totals print as "0". For example "-2" fails the > 0 test and shows "0". A
            // non-numeric count throws here.
            headerViewHolder.tvCollectCount.setText(headerViewHolder.tvCollectCount.getContext().getString(R.string.ideabook_all_collect_photo_count,
                    Integer.parseInt(photoCount) > 0 ? photoCount : "0"));

        } else if (getItemViewType(position) == 9998) {
            // Removes the header offset: position 1 maps to photos index 0.
            int dataPosition = position - mHeaderCount;
            RowsInfo rowsInfo = photos.get(dataPosition);
            PhotoHolder photoHolder = (PhotoHolder) viewHolder;
            photoHolder.ivCollectImg.setImageURI(Uri.parse(rowsInfo.photo_info.thumb_pic_url));
            // These tags let the click listener passed in at construction find which photo was
            // tapped.
            photoHolder.itemView.setTag(R.id.tag_position, dataPosition);
            photoHolder.itemView.setTag(R.id.tag_item, rowsInfo);
            // The mark is hidden outside edit mode, and its icon follows the row's isSelected
            // flag.
            photoHolder.ivSelected.setVisibility(editMode ? View.VISIBLE : View.GONE);
            photoHolder.ivSelected.setImageResource(rowsInfo.isSelected ? R.mipmap.icon_ideabook_uncollect_selected : R.mipmap.icon_ideabook_uncollect_unselected);

        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCollectCount)
        TextView tvCollectCount;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCollectImg)
        SimpleDraweeView ivCollectImg;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        View itemView;

        /**
         * The shared listener is set on the whole cell.
         */
        PhotoHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(listener);
            ButterKnife.bind(this, itemView);
            DensityUtil.fitViewDivide(this.itemView, DensityUtil.dip2px(this.itemView.getContext(), 5), 3);//算出item的宽度并且适配问题。
        }
    }
}
