/*
 * Feeds a staggered-grid RecyclerView with a photo-detail page. The page has two header rows (the
 * image or video, then description and tags), a body of comments, related goods, an optional
 * show-more row, articles, a related-photo title and related photos, and one footer. The setters
 * only copy data; getContentItemCount then lays out the body sections in that order and records
 * each section's absolute position range in positionIndex. getItemViewType and onBindViewHolder
 * read those ranges to pick a view type and turn an adapter position into a list index. The header
 * video's playback state is saved when its holder detaches and handed back when it is bound again.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.m.ui.userCenter.photo.WaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionUserViewHolder;
import com.lorroro.m.ui.viewHolder.MallGoodsViewHolder;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.tagView.OnLikePhotoListener;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailWithGoodsAdapter extends BaseMultipleItemAdapter {

    /**
     * Header types; setPhotoInfo adds them in this order.
     */
    private static final int HEAD_IMG = 0;
    private static final int HEAD_INFO = 1;
    // 相关商品
    private static final int VIEW_TYPE_RELA_GOODS = 5;
    // 相关商品查看更多
    private static final int VIEW_TYPE_RELA_GOODS_MORE = 6;
    // 基础评论
    private static final int VIEW_TYPE_HEADER_BASE_COMMENTS = 7;
    // VIEW_TYPE_RELA_PHPTO标题
    private static final int VIEW_TYPE_RELA_PHPTO_TITLE = 8;
    // 最底部相册推荐
    private static final int VIEW_TYPE_RELA_PHPTO = 9;
    // 最底部文章推荐
    private static final int VIEW_TYPE_RELA_ARTICLE = 10;
    /**
     * Related photos shown as half-width waterfall cells at the end of the body; the list is held
     * as given, not copied, so changes made by its owner show up on the next count.
     */
    private List<PhotoListInfo> mPhotoInfos;
    private PhotoListInfo photoInfo;
    /**
     * True until the image header is first bound with a photo, telling NoteImgViewHolder that this
     * is its first setData.
     */
    private boolean isFirst = true;
    /**
     * Playback state captured when the image header leaves the window and passed back on its next
     * bind.
     */
    private PreVideoPlayer.VideoStateInfo videoStateInfo;
    /**
     * Set when the photo carries video_info; gates getVideoUrl and the attach flag.
     */
    private boolean hasVideo;
    private boolean isVideoAttachToWindow;

    // 相关商品
    private ArrayList<MallGoodsInfo> mRelaGoods = new ArrayList<>();
    // 相关文章
    private ArrayList<DiscoveryInfo> mArticles = new ArrayList<>();
    // 基本评论
    private List<CommentInfo> mBaseComments = new ArrayList<>();
    // 用来记录各个holder的索引位置
    private ArrayMap<Integer, HolderStartAndEnd> positionIndex = new ArrayMap<>();
    // 是否显示全部商品
    private boolean showAllGoods;
    /**
     * Total number of related goods; when it exceeds the loaded list and showAllGoods is false, a
     * show-more row is added.
     */
    private int goodsCount;
    /**
     * Makes the footer show loading in place of its finished states.
     */
    private boolean isLoading;

    private View.OnClickListener onWaterFallItemClickListener;
    private View.OnClickListener onCollectionListener;
    private View.OnClickListener onCommentClickListener;
    private View.OnClickListener onAddAttentionClickLitener;
    private OnLikePhotoListener onLikePhotoListener;
    private View.OnClickListener onGoodsCollectListener;
    private View.OnClickListener onShowAllGoodsListener;
    private View.OnClickListener onChatClickListener;
    private View.OnClickListener onArticleClickListener;
    private View.OnClickListener openTagSearchClickListener;
    private View.OnClickListener openMiddlePageListener;
    HhzHeaderLayout.ChangePhotoListener changePhotoListener;

    public ImageDetailWithGoodsAdapter(Context context, String photoId, List<PhotoListInfo> photoInfos, PhotoListInfo photoInfo, View.OnClickListener onRelaPhotoClickListener, View.OnClickListener onCollectionListener, View.OnClickListener onCommentClickListener, View.OnClickListener onAddAttentionClickLitener, OnLikePhotoListener onLikePhotoListener, View.OnClickListener onGoodsCollectListener, View.OnClickListener onShowAllGoodsListener, View.OnClickListener onChatClickListener, View.OnClickListener onArticleClickListener, View.OnClickListener openTagSearchClickListener, View.OnClickListener openMiddlePageListener, HhzHeaderLayout.ChangePhotoListener changePhotoListener) {
        super(context);
        this.onWaterFallItemClickListener = onRelaPhotoClickListener;
        this.onCollectionListener = onCollectionListener;
        this.onCommentClickListener = onCommentClickListener;
        this.onAddAttentionClickLitener = onAddAttentionClickLitener;
        this.onLikePhotoListener = onLikePhotoListener;
        this.onGoodsCollectListener = onGoodsCollectListener;
        this.onShowAllGoodsListener = onShowAllGoodsListener;
        this.onChatClickListener = onChatClickListener;
        this.onArticleClickListener = onArticleClickListener;
        this.openTagSearchClickListener = openTagSearchClickListener;
        this.openMiddlePageListener = openMiddlePageListener;
        this.changePhotoListener = changePhotoListener;
        mPhotoInfos = photoInfos;
        this.photoInfo = photoInfo;
        // There are no headers until setPhotoInfo runs; mBottomCount 1 gives the single footer
        // row.
        mHeaderCount = 0;
        mBottomCount = 1;

        if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.video_info != null) {
            hasVideo = true;
        }

    }

    public void setPhotoInfo(PhotoListInfo photoInfo) {
        this.photoInfo = photoInfo;
        hasVideo = photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.video_info != null;
        // Resets and rebuilds the header list so repeated calls keep exactly two headers, image
        // first and info second; nothing is notified here.
        mHeaderCount = 0;
        mHeadTypes.clear();
        mHeaderCount++;
        mHeadTypes.add(HEAD_IMG);
        mHeaderCount++;
        mHeadTypes.add(HEAD_INFO);
    }

    public void refreshBody() {
        // Position 0 is left out of the range, so once headers are set the image header is not
        // rebound; the count passed is the full item count.
        if (getItemCount() > 1) {
            notifyItemRangeChanged(1, getItemCount());
        }
    }

    public void setRelaGoods(List<MallGoodsInfo> relaGoods, int goodsCount) {
        this.goodsCount = goodsCount;
        // Copies into the adapter's own list, and a null argument makes addAll throw. Like the
        // other setters it neither recounts nor notifies, so the caller must refresh afterwards.
        mRelaGoods.clear();
        mRelaGoods.addAll(relaGoods);
    }

    /**
     * Returns the live list, so changes made through it alter what the adapter shows.
     */
    public ArrayList<MallGoodsInfo> getRelaGoods() {
        return mRelaGoods;
    }

    public void setBaseComments(List<CommentInfo> baseComments) {
        mBaseComments.clear();
        mBaseComments.addAll(baseComments);
    }

    public void setArticles(List<DiscoveryInfo> guide_list) {
        mArticles.clear();
        mArticles.addAll(guide_list);
    }

    public void setShowAllGoods(boolean showAllGoods) {
        this.showAllGoods = showAllGoods;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes a StaggeredGridLayoutManager; every row spans all columns except the waterfall
        // photo cells, which reset the flag below.
        StaggeredGridLayoutManager.LayoutParams clp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        clp.setFullSpan(true);
        if (holder instanceof PhotoDescViewHolder) {
            PhotoDescViewHolder photoDescViewHolder = (PhotoDescViewHolder) holder;
            if (photoInfo != null) {
                photoDescViewHolder.initInfo(photoInfo);
            }
        } else if (holder instanceof ItemAttentionUserViewHolder) {
            ItemAttentionUserViewHolder attentionUserViewHolder = (ItemAttentionUserViewHolder) holder;
            if (photoInfo != null) {
                FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                analysisInfo.act_from = "photoeDetail";
                analysisInfo.act_params.put("pid", photoInfo.id);
                attentionUserViewHolder.initViewHolder(photoInfo.user_info, null, analysisInfo, false);
            }
        } else if (holder instanceof MallGoodsViewHolder) {
            // 商品
            HolderStartAndEnd goodsHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_GOODS);
            // positionIndex holds absolute adapter positions, so subtracting the section start
            // gives the list index: with start 3, position 5 reads mRelaGoods.get(2).
            int realPosition = position - goodsHolderStartAndEnd.start;
            // Stores the adapter position, not the list index, on the item view.
            holder.itemView.setTag(R.id.tag_position, position);
            ((MallGoodsViewHolder) holder).initViewHolder(mRelaGoods.get(realPosition), realPosition);

        } else if (holder instanceof SimpleCommentViewHolder) {
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = "photoeDetail";
            analysisInfo.act_params.put("pid", photoInfo.id);
            SimpleCommentViewHolder simpleCommentViewHolder = (SimpleCommentViewHolder) holder;
            // Passes the whole comment list, since comments occupy a single row, together with the
            // photo's total comment count.
            simpleCommentViewHolder.initCommentInfo(mBaseComments, photoInfo.counter.comments, FlipImageActivity.class.getSimpleName(), photoInfo.id, "11", analysisInfo, 0);
            // The container margin follows showAllGoods, the same flag that decides whether the
            // show-more row exists.
            simpleCommentViewHolder.initContainerMargin(showAllGoods);
        } else if (holder instanceof MoreRelaGoodsViewHolder) {
            MoreRelaGoodsViewHolder moreRelaGoodsViewHolder = (MoreRelaGoodsViewHolder) holder;
            moreRelaGoodsViewHolder.initRelagoodsInfo(goodsCount);
        } else if (holder instanceof WaterFallViewHolder) {
            // Photo cells take one column of the staggered grid instead of the full width.
            clp.setFullSpan(false);
            HolderStartAndEnd relaPhotoHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_PHPTO);
            // Same offset rule as goods: with the photo range starting at 9, position 9 is
            // mPhotoInfos.get(0).
            int realPosition = position - relaPhotoHolderStartAndEnd.start;
            final PhotoListInfo info = mPhotoInfos.get(realPosition);
            ((WaterFallViewHolder) holder).initWaterFallViewNoMargin(info, mHeaderCount, realPosition);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // Calling getContentItemCount here also rebuilds positionIndex. The footer shows empty
            // only when no body section has data. Otherwise loading wins, then load-all when
            // related photos exist, else load-none.
            if (getContentItemCount() == 0 && mBaseComments.size() == 0 && mRelaGoods.size() == 0) {
                bottomViewHolder.setEmptyBottom();
            } else {
                if (isLoading) {
                    bottomViewHolder.setLoadingBottom();
                } else {
                    if (mPhotoInfos.size() > 0) {
                        bottomViewHolder.setLoadAllBottom();
                    } else {
                        bottomViewHolder.setLoadNoBottom();
                    }
                }
            }
        } else if (holder instanceof NoteImgViewHolder) {
            if (photoInfo != null) {
                ((NoteImgViewHolder) holder).setData(photoInfo, videoStateInfo, isFirst);
                isFirst = false;
            }
        } else if (holder instanceof PhotoArticleViewHolder) {
            ((PhotoArticleViewHolder) holder).setData(mArticles);
        }

    }

    @Override
    public int getContentItemCount() {
        // Rebuilt from scratch on every call, so the ranges match the data as of the last count;
        // getItemViewType reads them without recounting.
        int itemCount = 0;
        positionIndex.clear();

        if (mBaseComments != null && mBaseComments.size() > 0) {
            HolderStartAndEnd commentHolderStartAndEnd = new HolderStartAndEnd();
            // Ranges are half-open [start, end) in adapter positions, offset by the header count.
            // With two headers, comments, 3 of 5 goods, articles and 4 photos: comments 2-3, goods
            // 3-6, show-more 6-7, articles 7-8, title 8-9, photos 9-13, and 11 is returned.
            commentHolderStartAndEnd.start = mHeaderCount + itemCount;
            itemCount++;
            commentHolderStartAndEnd.end = mHeaderCount + itemCount;
            positionIndex.put(VIEW_TYPE_HEADER_BASE_COMMENTS, commentHolderStartAndEnd);
        }

        if (mRelaGoods != null && mRelaGoods.size() > 0) {
            // The show-more row appears only while more goods exist than are loaded and all goods
            // are not being shown; otherwise only the goods rows are counted.
            if (!showAllGoods && goodsCount > mRelaGoods.size()) {
                HolderStartAndEnd goodsHolderStartAndEnd = new HolderStartAndEnd();
                goodsHolderStartAndEnd.start = mHeaderCount + itemCount;
                itemCount += mRelaGoods.size();
                goodsHolderStartAndEnd.end = mHeaderCount + itemCount;

                positionIndex.put(VIEW_TYPE_RELA_GOODS, goodsHolderStartAndEnd);

                HolderStartAndEnd goodsMoreHolderStartAndEnd = new HolderStartAndEnd();
                goodsMoreHolderStartAndEnd.start = mHeaderCount + itemCount;
                itemCount++;
                goodsMoreHolderStartAndEnd.end = mHeaderCount + itemCount;

                positionIndex.put(VIEW_TYPE_RELA_GOODS_MORE, goodsMoreHolderStartAndEnd);
            } else {
                HolderStartAndEnd goodsHolderStartAndEnd = new HolderStartAndEnd();
                goodsHolderStartAndEnd.start = mHeaderCount + itemCount;
                itemCount += mRelaGoods.size();
                goodsHolderStartAndEnd.end = mHeaderCount + itemCount;

                positionIndex.put(VIEW_TYPE_RELA_GOODS, goodsHolderStartAndEnd);
            }
        }


        if (mArticles != null && mArticles.size() > 0) {
            // All articles share one row.
            HolderStartAndEnd holderStartAndEnd = new HolderStartAndEnd();
            holderStartAndEnd.start = mHeaderCount + itemCount;
            itemCount++;
            holderStartAndEnd.end = mHeaderCount + itemCount;

            positionIndex.put(VIEW_TYPE_RELA_ARTICLE, holderStartAndEnd);
        }

        if (mPhotoInfos != null && mPhotoInfos.size() > 0) {
            // The title row is counted only when related photos exist, directly before them.
            HolderStartAndEnd photoTitleHolderStartAndEnd = new HolderStartAndEnd();
            photoTitleHolderStartAndEnd.start = mHeaderCount + itemCount;
            itemCount++;
            photoTitleHolderStartAndEnd.end = mHeaderCount + itemCount;

            positionIndex.put(VIEW_TYPE_RELA_PHPTO_TITLE, photoTitleHolderStartAndEnd);

            HolderStartAndEnd photoHolderStartAndEnd = new HolderStartAndEnd();
            photoHolderStartAndEnd.start = mHeaderCount + itemCount;
            itemCount += mPhotoInfos.size();
            photoHolderStartAndEnd.end = mHeaderCount + itemCount;

            positionIndex.put(VIEW_TYPE_RELA_PHPTO, photoHolderStartAndEnd);
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799: content item type of the base adapter
        if (super.getItemViewType(position) == 9799) {
            // 相关商品
            HolderStartAndEnd goodsHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_GOODS);
            HolderStartAndEnd goodsMoreHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_GOODS_MORE);
            HolderStartAndEnd commentHolderStartAndEnd = positionIndex.get(VIEW_TYPE_HEADER_BASE_COMMENTS);
            HolderStartAndEnd photoTitleHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_PHPTO_TITLE);
            // 相关相册
            HolderStartAndEnd photoHolderStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_PHPTO);
            HolderStartAndEnd articlesStartAndEnd = positionIndex.get(VIEW_TYPE_RELA_ARTICLE);
            // The recorded ranges never overlap, so the order of these checks does not change the
            // result.
            if (goodsHolderStartAndEnd != null && position >= goodsHolderStartAndEnd.start && position < goodsHolderStartAndEnd.end) {
                return VIEW_TYPE_RELA_GOODS;
            } else if (goodsMoreHolderStartAndEnd != null && position >= goodsMoreHolderStartAndEnd.start && position < goodsMoreHolderStartAndEnd.end) {
                return VIEW_TYPE_RELA_GOODS_MORE;
            } else if (commentHolderStartAndEnd != null && position >= commentHolderStartAndEnd.start && position < commentHolderStartAndEnd.end) {
                return VIEW_TYPE_HEADER_BASE_COMMENTS;
            } else if (photoTitleHolderStartAndEnd != null && position >= photoTitleHolderStartAndEnd.start && position < photoTitleHolderStartAndEnd.end) {
                return VIEW_TYPE_RELA_PHPTO_TITLE;
            } else if (articlesStartAndEnd != null && position >= articlesStartAndEnd.start && position < articlesStartAndEnd.end) {
                return VIEW_TYPE_RELA_ARTICLE;
            } else if (photoHolderStartAndEnd != null && position >= photoHolderStartAndEnd.start && position < photoHolderStartAndEnd.end) {
                return VIEW_TYPE_RELA_PHPTO;
            }
            // 9899 matches no type that onCreateContentView creates.
            return 9899;
        }
        // Header and footer positions keep the base adapter's type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        // headerPosition is the header's index. It equals the header's type because setPhotoInfo
        // adds HEAD_IMG then HEAD_INFO, and any other value returns null.
        if (headerPosition == HEAD_IMG) {
            return new NoteImgViewHolder(mLayoutInflater.inflate(R.layout.item_note_img,
                    parent, false), onLikePhotoListener, openTagSearchClickListener, null, openMiddlePageListener, changePhotoListener);
        } else {
            if (headerPosition == HEAD_INFO) {
                return new PhotoDescViewHolder(mLayoutInflater.inflate(R.layout.item_photo_description_and_tags,
                        parent, false), onAddAttentionClickLitener, onChatClickListener);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_HEADER_BASE_COMMENTS) {
            holder = new SimpleCommentViewHolder(mLayoutInflater.inflate(R.layout.item_simple_comment, parent, false), onCommentClickListener);
        } else if (viewType == VIEW_TYPE_RELA_GOODS) {
            // 商品
            holder = new MallGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_image_mall_goods,
                    parent, false), onGoodsCollectListener);
        } else if (viewType == VIEW_TYPE_RELA_GOODS_MORE) {
            holder = new MoreRelaGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_base_bottom,
                    parent, false), onShowAllGoodsListener);
        } else if (viewType == VIEW_TYPE_RELA_PHPTO_TITLE) {
            holder = new RelaPhotoTitleViewHolder(mLayoutInflater.inflate(R.layout.item_rela_photo_title,
                    parent, false));
        } else if (viewType == VIEW_TYPE_RELA_PHPTO) {
            // Built once per created holder, so the pid is the photo's id at creation time and
            // stays with the holder when it is recycled.
            final FromAnalysisInfo relaGoodsFromAna = new FromAnalysisInfo();
            relaGoodsFromAna.act_from = "relate_goods";
            relaGoodsFromAna.act_params.put("pid", photoInfo.id);
            holder = new WaterFallViewHolder(mLayoutInflater.inflate(R.layout.item_waterfall,
                    parent, false), onWaterFallItemClickListener, onCollectionListener, relaGoodsFromAna);
        } else if (viewType == VIEW_TYPE_RELA_ARTICLE) {
            holder = new PhotoArticleViewHolder(mLayoutInflater.inflate(R.layout.item_photo_article,
                    parent, false), onArticleClickListener);
        }

        return holder;
    }

    /**
     * Null until the image header has detached at least once.
     */
    public PreVideoPlayer.VideoStateInfo getVideoStateInfo() {
        return videoStateInfo;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof NoteImgViewHolder) {
            // Saves playback state before pausing so the next bind of the image header can resume
            // from it.
            videoStateInfo = ((NoteImgViewHolder) holder).getVideoStateInfo();
            ((NoteImgViewHolder) holder).pauseVideo();
            isVideoAttachToWindow = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Counts as a video attach only when the current photo has video.
        if (holder instanceof NoteImgViewHolder && hasVideo) {
            isVideoAttachToWindow = true;
        }
    }

    /**
     * Reflects the last attach or detach of the image header.
     */
    public boolean isVideoAttached() {
        return isVideoAttachToWindow;
    }

    public String getVideoUrl() {
        // Null when the photo has no video.
        return hasVideo ? photoInfo.photo_info.video_info.play_url : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading,
                parent, false));
    }

    /**
     * Affects the footer only on its next bind; nothing is notified here.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Half-open range [start, end) of absolute adapter positions covered by one body section.
     */
    private static class HolderStartAndEnd {
        int start;
        int end;
    }

    /**
     * Single full-width row above the related photos; its title view is filled by the Butter Knife
     * binder.
     */
    static class RelaPhotoTitleViewHolder extends ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        RelaPhotoTitleViewHolder(View view) {
            super(view);
        }
    }
}
