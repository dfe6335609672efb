/*
 * Shows an article's pictures as a three-column directory in which each PicEntity becomes either a
 * full-width section title or a square photo cell. getItemViewType picks the row type by whether
 * thumb_pic_url is empty, onCreateContentViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the same list position. Photo cells store their PicEntity on the
 * image view as a tag and share one click listener supplied by the caller, which reads the clicked
 * entry back from that tag. The header and footer create methods return null.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsaravideo.R;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ArticleDetailDirectoryAdapter extends BaseMultipleItemAdapter {
    public List<PicEntity> picList;
    /**
     * These two values are what getItemViewType returns for content rows, and
     * onCreateContentViewHolder compares against the same fields.
     */
    public int titleViewType = 1;
    public int photoViewType = 2;
    public View.OnClickListener clickListener;

    public ArticleDetailDirectoryAdapter(Context context, List<PicEntity> picList, View.OnClickListener
            clickListener) {
        super(context);
        this.picList = picList;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        return picList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            View view = layoutInflater.inflate(2131558533, parent, false);
            return new ArticleDirectoryTitleViewHolder(view);
        } else if (viewType == photoViewType) {
            View view = layoutInflater.inflate(2131558532, parent,
                    false);
            return new ArticleDirectoryPhotoViewHolder(view, clickListener);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // 9799 marks a content item
        if (itemViewType == 9799) {
            // An entry without thumb_pic_url is a section title and one with it is a photo; list
            // positions are used as indices directly, with no header offset.
            PicEntity picEntity = picList.get(position);
            if (TextUtils.isEmpty(picEntity.thumb_pic_url)) {
                itemViewType = titleViewType;
            } else {
                itemViewType = photoViewType;
            }
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds by raw position, matching getItemViewType, which also reads picList.get(position).
        if (holder instanceof ArticleDirectoryTitleViewHolder) {
            ((ArticleDirectoryTitleViewHolder) holder).bindData(picList.get(position));
        } else if (holder instanceof ArticleDirectoryPhotoViewHolder) {
            ((ArticleDirectoryPhotoViewHolder) holder).bindData(picList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    static class ArticleDirectoryTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131365757)
        TextView tvTitle;

        public ArticleDirectoryTitleViewHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager
                    .LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the title occupy the whole row across all three columns instead of a
            // single cell.
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            ButterKnife.bind(this, itemView);
        }

        void bindData(PicEntity entitie) {
            tvTitle.setText(entitie.title);
        }
    }

    static class ArticleDirectoryPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(2131365102)
        TextView tvPage;
        @BindView(2131364077)
        RelativeLayout rlBase;

        public ArticleDirectoryPhotoViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager
                    .LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each cell is a third of the display width after subtracting dip2px of 36: if that
            // returns 108 with a display width of 1080, the cell is (1080 - 108) / 3 = 324 pixels
            // square.
            params.width = (JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 36.0F))/3;
            params.height = (JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 36.0F))/3;
            rlBase.setLayoutParams(params);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
            // The photo uses dip2px of 54 instead; if that returns 162 with the same width, it is
            // (1080 - 162) / 3 = 306 pixels, 18 less than its cell.
            lp.width =  (JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 54.0F))/3;
            lp.height = (JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 54.0F))/3;
            ivPhoto.setLayoutParams(lp);
            // Every photo cell shares the caller's listener, which identifies the clicked entry by
            // the tag set in bindData.
            ivPhoto.setOnClickListener(listener);
        }

        void bindData(PicEntity entitie) {
            // The tag key must be the same one the fragment's click listener reads back with
            // getTag.
            ivPhoto.setTag(2131364449,entitie);
            // The page count shows only for two or more images. INVISIBLE rather than GONE keeps
            // its space, and each change is also reported to VdsAgent.
            if (entitie.image_list != null && entitie.image_list.size() > 1) {
                tvPage.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPage, View.VISIBLE);
                tvPage.setText(entitie.image_list.size() + "图");
            } else {
                tvPage.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(tvPage, View.INVISIBLE);
            }

            // Only the first image's thumbnail is shown. The image is cleared when image_list is
            // null or empty.
            if (entitie.image_list != null && entitie.image_list.size() > 0) {
                BaseHhzImageLoader.loadImage(ivPhoto, entitie.image_list.get(0).thumb_pic_url);
            } else {
                // Clearing the drawable keeps a recycled cell from showing the previous entry's
                // picture.
                ivPhoto.setImageDrawable(null);
            }
        }
    }

}
