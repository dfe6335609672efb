/*
 * Renders a flat list of PicEntity items as a three-column directory: entries whose thumb_pic_url
 * is empty become full-width title rows, and the rest become square photo tiles. getItemViewType
 * picks the row kind, onCreateDataViewHolder inflates the matching holder, and onBindViewHolder
 * dispatches by holder class to bind items.get(position). Each photo tile stores its entity as the
 * image's R.id.tag_item tag and passes taps to the listener given to the constructor, so that
 * listener can read the tapped entity back from the view.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.PicEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ArticleDetailDirectoryAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference from the caller, not copied, and positions index it directly, so the list
     * and the adapter's positions must stay in step.
     */
    public List<PicEntity> items;
    public View.OnClickListener checkDirectoryClickListener;
    //目录标题类型
    public int titleViewType = 1;
    //目录图片类型
    public int photoViewType = 2;

    public ArticleDetailDirectoryAdapter(Context context, List<PicEntity> items,
                                         View.OnClickListener checkDirectoryClickListener) {
        super(context);
        this.items = items;
        this.checkDirectoryClickListener = checkDirectoryClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions for which the base adapter reports 9799 are split into title or photo
        // rows; any other type from the base is passed through unchanged.
        if (super.getItemViewType(position) == 9799) {
            //目录标题类型
            if (TextUtils.isEmpty(items.get(position).thumb_pic_url))
                return titleViewType;
                //目录图片类型
            else
                return photoViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder of neither class is left unbound.
        if (holder instanceof TitleViewHolder)
            ((TitleViewHolder) holder).bindTitle(items.get(position));
        else if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).bindPhoto(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            return new TitleViewHolder(inflater.inflate(R.layout.adapter_article_detail_title, parent, false));
        } else if (viewType == photoViewType) {
            return new PhotoViewHolder(inflater.inflate(R.layout.adapter_article_detail_photo, parent, false), checkDirectoryClickListener);
        }
        // Any view type other than the two defined above gets null.
        return null;
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Full span makes a title stretch across all three grid columns instead of taking one
            // cell.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.setFullSpan(true);
            itemView.setLayoutParams(lp);
            title = itemView.findViewById(R.id.tv_title);
        }

        void bindTitle(PicEntity photoInfo) {
            title.setText(photoInfo.title);
        }
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        HhzImageView image;
        TextView pageCount;
        View.OnClickListener clickListener;

        public PhotoViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            pageCount = itemView.findViewById(R.id.tvPage);
            container = itemView.findViewById(R.id.rl_base);

            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The tile edge is one third of the screen width after 36dp is taken off: on a 1080 px
            // screen at density 3, 36dp is 108 px, so (1080 - 108) / 3 = 324 px, truncated by
            // integer division.
            lp.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 36f)) / 3;
            lp.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 36f)) / 3;
            container.setLayoutParams(lp);

            // The cast requires the image to sit directly in a RelativeLayout. Its budget is 54dp
            // instead of 36dp, so on the same screen it is (1080 - 162) / 3 = 306 px, leaving 18
            // px of the 324 px tile around it.
            RelativeLayout.LayoutParams containerLp = (RelativeLayout.LayoutParams) image.getLayoutParams();
            containerLp.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 54f)) / 3;
            containerLp.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 54f)) / 3;
            image.setLayoutParams(containerLp);

            this.clickListener = listener;
            // The listener is attached once per holder; which entity a tap refers to comes from
            // the tag set in bindPhoto, not from the listener.
            image.setOnClickListener(listener);
        }

        void bindPhoto(PicEntity photoInfo) {
            // The tag is reset on every bind, so a recycled holder reports the entity it now
            // shows, which is what the click listener reads.
            image.setTag(R.id.tag_item, photoInfo);
            // The count badge appears only for more than one image, e.g. three images show "3图";
            // INVISIBLE rather than GONE keeps its space in the layout.
            if (photoInfo.image_list != null && photoInfo.image_list.size() > 1) {
                pageCount.setVisibility(View.VISIBLE);
                pageCount.setText(photoInfo.image_list.size() + "图");

            } else {
                pageCount.setVisibility(View.INVISIBLE);
            }
            if (photoInfo.image_list != null && photoInfo.image_list.size() > 0) {
                BaseHhzImageLoader.loadImage(image, photoInfo.image_list.get(0).thumb_pic_url);
            } else {
                // Clearing the drawable keeps a recycled tile from showing the previous item's
                // picture when this item has no images.
                image.setImageDrawable(null);
            }
        }
    }
}
