/*
 * Renders a flat list of browsing-history entries as a three-column staggered grid, where date
 * titles and the single footer row span every column and photo tiles fill one column each. The
 * list is held by reference, so the owning fragment changes it and then notifies the adapter. Each
 * entry's objType picks the view type: -1 builds a title holder and -2 a PhotoHolder. Tiles are
 * square, sized from the screen width, and show either a video thumbnail or the pinned image. A
 * click opens photo detail using the id that binding stored as the item view's tag.
 */
package com.lorroro.m.ui.homepage.me.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.FromAnalysisInfo;
import com.entity.HistoryContentInfo;
import com.entity.ItemObjBean;
import com.entity.VideoInfo;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.UserHistoryTitleViewHolder;
import com.lorroro.mobile.utils.WaterfallIconUtils;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class UserHistoryPhotoListAdapter extends BaseMultipleItemAdapter {
    /**
     * Same list object the caller passed in, not a copy: title entries carry a String payload and
     * photo entries a HistoryContentInfo, and the casts in onBindViewHolder rely on that pairing.
     */
    private List<ItemObjBean> itemList;
    /**
     * Square tile edge in px. With a 1080 px screen and spacing of 3 px it is (1080 - 90) / 3 =
     * 330, and the 30 spacings leave room for the tile margins and the list padding.
     */
    private int columnWidth;
    private int spacing;

    public UserHistoryPhotoListAdapter(Context context, List<ItemObjBean> mDataList) {
        super(context);
        this.itemList = mDataList;
        // Adds one footer row after the content, which gets a BottomViewHolder showing the
        // user_history text.
        this.footerCount = 1;
        spacing = DisplayUtils.dip2px(context, 1);
        columnWidth = (DisplayUtils.getScreenWidth() - spacing * 30) / 3;
    }

    @Override public int getContentItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Content rows report the view type stored on their item
        if (super.getItemViewType(position) == 9799) {
            // Content positions index itemList directly, so the stored objType (-1 or -2) must
            // match a case in onCreateContentViewHolder.
            return itemList.get(position).getObjType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any objType other than -1 or -2 leaves the holder null.
        switch (viewType) {
            case -1:
                viewHolder = new UserHistoryTitleViewHolder(inflater.inflate(R.layout.item_user_history_title, parent, false));
                break;
            case -2:
                viewHolder = new PhotoHolder(inflater.inflate(R.layout.adapter_photo_new, parent,
                        false));
                break;
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView, as the fragment sets
        // up; full span stretches a row across all columns.
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof UserHistoryTitleViewHolder) {
            params.setFullSpan(true);
            UserHistoryTitleViewHolder titleViewHolder = (UserHistoryTitleViewHolder) holder;
            // Title payloads are the day label strings inserted by the fragment's merge step.
            titleViewHolder.bindTitle((String) itemList.get(position).getObjData(), false);
        } else if (holder instanceof BottomViewHolder) {
            params.setFullSpan(/*fullspan*/true);
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            Context context = holder.itemView.getContext();
            bottomViewHolder.showText(context.getResources().getString(R.string.user_history));
        } else if (holder instanceof PhotoHolder) {
            params.setFullSpan(false);
            PhotoHolder gridViewHolder = (PhotoHolder) holder;
            // Photo payloads are the HistoryContentInfo records from the history response.
            gridViewHolder.bindData((HistoryContentInfo) itemList.get(position).getObjData());
        }
    }

    /**
     * Inner (non-static) class so binding can read the adapter's columnWidth and spacing.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        HhzImageView photoImage;
        ImageView albumIcon;

        public PhotoHolder(View itemView) {
            super(itemView);
            photoImage = (HhzImageView) itemView.findViewById(R.id.sdv_1);
            albumIcon = (ImageView) itemView.findViewById(R.id.iv_album);
            // The listener reads the photo id from the view tag at click time, so a recycled view
            // always opens the photo it was last bound to.
            itemView.setOnClickListener(v -> {
                String photoId = (String) v.getTag();
                ApiProxyFactory.getProxy(GioApi.class).trackClick("browsinghistory_photo_contents", photoId, "note");
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "android_BrowsingHistoryPhoto";
                Router.toPhotoDetail(photoId, null, false, "browsingHistory", fromAnalysisInfo, null);
            });
        }

        public void bindData(HistoryContentInfo contentInfo) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoImage.getLayoutParams();
            params.width = columnWidth;
            params.height = columnWidth;
            // Side margins are cast down to whole pixels: with spacing 3 they are 7 px each and
            // the bottom margin is 15 px.
            params.setMargins((int) (spacing * 2.5f), 0, (int) (spacing * 2.5f), spacing * 5);
            photoImage.setLayoutParams(params);
            VideoInfo videoInfo = contentInfo.photo_info.video_info;
            // A video with a non-empty thumbnail URL uses the video image; otherwise the image
            // whose id matches pin_pic_id is loaded from image_list.
            if (videoInfo != null && !TextUtils.isEmpty(videoInfo.thumb_pic_url)) {
                BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getVideoUrl(contentInfo.photo_info.video_info,
                        3));
            } else {
                BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getPicUrlById(contentInfo.photo_info.image_list,
                        contentInfo.photo_info.pin_pic_id,
                        3));
            }
            // Must be set during binding, before any click, because the click listener depends on
            // it.
            itemView.setTag(contentInfo.photo_info.id);
            WaterfallIconUtils.bindHistoryIcon(contentInfo, albumIcon);
        }
    }
}
