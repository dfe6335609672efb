/*
 * Supplies the rows of a photo detail list: three fixed header rows (author, photo with its tag
 * layer, and description with counters), then one row per comment, then one footer row. Every
 * header reads the shared `photoInfo`. Comment rows read `commentList`, and `hotNum` with
 * `hot_is_over` decide where the section labels and the more link appear. The footer state depends
 * on the comment count and `isLoading`. Clicks are delegated to listeners passed into the
 * constructor, except for photo taps, which the image holder sorts into single and double taps
 * with a 500 ms delayed check.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import com.lorroro.m.utils.InitViewStatusUtil;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.entity.CommentInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.NewDetialImage;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.router.RouterBase;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;
import com.lorroro.piclooker.ui.sticker.FontDraggableRootView;
import com.lorroro.m.widget.tagView.DraggableViewHelper;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.CommentHolder;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.utils.AnimUtils;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.ImgNumView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ImageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The values 0 to 4 are returned by `getItemViewType` and switched on in `onCreateViewHolder`.
     * The three header types are tied to positions 0, 1 and 2.
     */
    private static final int VIEW_TYPE_HEADER_IMAGE_USER = 0;
    private static final int VIEW_TYPE_HEADER_IMAGE = 1;
    private static final int VIEW_TYPE_HEADER_OERATION = 2;
    private static final int VIEW_TYPE_ITEM_COMMENT = 3;
    private static final int VIEW_TYPE_BOTTOM_LOADMORE = 4;


    /**
     * This is the caller's list, stored without copying. The size is read on every count, so
     * changes made by the caller show up at the next layout pass.
     */
    private List<CommentInfo> commentList;
    /**
     * When this is null, the three headers are created but left unfilled by `onBindViewHolder`.
     */
    private RowsInfo photoInfo;
    protected LayoutInflater mLayoutInflater;

    private View.OnClickListener onCommentItemClickListener;
    private View.OnClickListener onCommentZanClickListener;
    private View.OnClickListener onCommentUserClickListener;

    private View.OnClickListener onCollectToIdeaBookClickListener;
    private View.OnClickListener onPhotoUserClickListener;
    private View.OnClickListener onPhotoShareClickListener;
    private View.OnClickListener onPhotoCommentClickListener;
    private View.OnClickListener onAddAttentionClickLitener;
    private View.OnClickListener onPhotoZanClickLitener;
    private View.OnClickListener onPhotoLinkClickLitener;
    private View.OnClickListener onHotMoreClickListener;

    private View.OnLongClickListener onPhotoDescLongClickListener;

    private NewDetialImage.OnLikePhotoListener onLikePhotoListener;

    /**
     * Set to 3 in the constructor. It must match the three positions hard-coded in
     * `getItemViewType`.
     */
    protected int mHeaderCount = 0;
    /**
     * Set to 1 in the constructor. When it is 0, `getItemViewType` never reports the footer.
     */
    protected int mBottomCount = 0;
    /**
     * The leading comments at indexes below this value form the hot section, and the comment at
     * this index starts the latest section. For example, with a value of 2, index 0 is labelled
     * hot, index 1 may show the more link, and index 2 is labelled latest.
     */
    private int hotNum;
    /**
     * Only the exact string "0" turns on the more link. Null or any other value leaves it hidden.
     */
    private String hot_is_over;
    /**
     * Read only when the footer is bound.
     */
    private boolean isLoading;

    /**
     * This only replaces the reference and does not refresh any rows. Image holders created
     * earlier keep the `photoInfo` they were given at construction.
     */
    public void setPhotoInfo(RowsInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public int getHeaderCount() {
        return mHeaderCount;
    }

    public ImageDetailAdapter(Context ctx,
                              List<CommentInfo> commentList,
                              RowsInfo photoInfo,
                              int hotNum,
                              View.OnClickListener onItemClickListener,
                              View.OnClickListener onZanClickListener,
                              View.OnClickListener onCommentUserClickListener,
                              View.OnClickListener onCollectToIdeaBookClickListener,
                              View.OnClickListener onPhotoUserClickListener,
                              View.OnClickListener onPhotoShareClickListener,
                              View.OnClickListener onPhotoCommentClickListener,
                              View.OnClickListener onAddAttentionClickLitener,
                              View.OnClickListener onPhotoZanClickLitener,
                              View.OnClickListener onPhotoLinkClickLitener,
                              View.OnClickListener onHotMoreClickListener,
                              NewDetialImage.OnLikePhotoListener onLikePhotoListener,
                              View.OnLongClickListener onPhotoDescLongClickListener){
        this.mLayoutInflater = LayoutInflater.from(ctx);
        this.commentList = commentList;
        this.photoInfo = photoInfo;
        this.hotNum = hotNum;
        this.onCommentItemClickListener = onItemClickListener;
        this.onCommentZanClickListener = onZanClickListener;
        this.onCommentUserClickListener = onCommentUserClickListener;
        this.onCollectToIdeaBookClickListener = onCollectToIdeaBookClickListener;
        this.onPhotoUserClickListener = onPhotoUserClickListener;
        this.onPhotoShareClickListener = onPhotoShareClickListener;
        this.onPhotoCommentClickListener = onPhotoCommentClickListener;
        this.onAddAttentionClickLitener = onAddAttentionClickLitener;
        this.onPhotoZanClickLitener = onPhotoZanClickLitener;
        this.onPhotoLinkClickLitener = onPhotoLinkClickLitener;
        this.onHotMoreClickListener = onHotMoreClickListener;
        this.onPhotoDescLongClickListener = onPhotoDescLongClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
        // Rows 0 to 2 are the headers, so comments start at position 3.
        mHeaderCount = 3;    // 指定头部item个数
        mBottomCount = 1;     // 指定尾部item个数
    }

    public void setHot_is_over(String hot_is_over) {
        this.hot_is_over = hot_is_over;
    }

    public void setHotNum(int hotNum){
        this.hotNum = hotNum;
    }

    public int getHotNum() {
        return hotNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == VIEW_TYPE_HEADER_IMAGE_USER) {
            viewHolder = onCreateHeaderUserView(parent);
        }else if(viewType == VIEW_TYPE_HEADER_IMAGE) {
            viewHolder = onCreateHeaderImageView(parent);
        }else if(viewType == VIEW_TYPE_HEADER_OERATION) {
            viewHolder = onCreateHeaderOperateView(parent);
        }else if(viewType == VIEW_TYPE_ITEM_COMMENT) {
            viewHolder = onCreateContentView(parent);
        }else if(viewType == VIEW_TYPE_BOTTOM_LOADMORE) {
            viewHolder = onCreateBottomView(parent);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        int dataItemCount = getContentItemCount();
        if (position == 0) {
            itemViewType = VIEW_TYPE_HEADER_IMAGE_USER;
        } else if (position == 1) {
            itemViewType = VIEW_TYPE_HEADER_IMAGE;
        } else if (position == 2) {
            itemViewType = VIEW_TYPE_HEADER_OERATION;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {//footer
            itemViewType = VIEW_TYPE_BOTTOM_LOADMORE;
        } else {
            itemViewType = VIEW_TYPE_ITEM_COMMENT;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    /**
     * This sets the flag only. It takes effect when the footer is next bound.
     */
    public void setIsLoading(boolean isLoading){
        this.isLoading = isLoading;
    }

    public ViewHolder onCreateHeaderUserView(ViewGroup parent) {
        // The name and the avatar share the photo-user listener, and the follow button gets its
        // own listener.
        return new HeaderUserViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image_user, parent,false), onPhotoUserClickListener,onAddAttentionClickLitener);
    }

    public ViewHolder onCreateHeaderImageView(ViewGroup parent) {
        // The holder keeps the `photoInfo` current at creation time and uses it for the
        // like-animation check.
        return new HeaderImageViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image, parent, false),onPhotoLinkClickLitener,onLikePhotoListener,photoInfo);
    }

    public ViewHolder onCreateHeaderOperateView(ViewGroup parent) {
        return   new HeaderOperateViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image_operation, parent,false), onCollectToIdeaBookClickListener, onPhotoShareClickListener, onPhotoCommentClickListener,onPhotoZanClickLitener,onPhotoDescLongClickListener);
    }

    public ViewHolder onCreateContentView(ViewGroup parent) {
        // Every comment row shares the same four listeners. Which comment was clicked must be
        // carried by the holder, through `setCommentInfo`.
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false),onCommentItemClickListener,onCommentZanClickListener, onHotMoreClickListener,onCommentUserClickListener);
    }

    /**
     * 尾部：加载中、已加载全部、空列表
     */
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return  new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    public int getContentItemCount() {
        // A null list counts as empty, so counting and type lookup stay valid before comments
        // arrive.
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by class, not by position. Each header holder is refilled from
        // `photoInfo` on every bind.
        if (holder instanceof HeaderImageViewHolder) {
            HeaderImageViewHolder headerViewHolder = (HeaderImageViewHolder) holder;
            if(photoInfo != null) {
                initImgInfo(headerViewHolder);
            }
        }else if(holder instanceof HeaderOperateViewHolder) {
            HeaderOperateViewHolder headerOperateViewHolder = (HeaderOperateViewHolder) holder;
            if(photoInfo != null) {
                initOperation(headerOperateViewHolder);
            }
        }else if(holder instanceof HeaderUserViewHolder){
            HeaderUserViewHolder headerUserViewHolder = (HeaderUserViewHolder) holder;
            if(photoInfo != null) {
                initUserInfo(headerUserViewHolder);
            }
        }else if (holder instanceof CommentHolder) {
            // The comment index is the list position minus the three headers. For example,
            // position 3 maps to `commentList.get(0)`.
            int realPosition = position - mHeaderCount;
            CommentHolder commentHolder = (CommentHolder) holder;
            CommentInfo commentInfo = commentList.get(realPosition);
            commentHolder.setCommentInfo(commentInfo);
            // The first comment always shows a section label. It reads hot when `hotNum` is above
            // 0, and latest otherwise. Here the more link shows only when the hot section has
            // exactly one comment, because that comment is also the last hot one.
            if(realPosition==0){
                commentHolder.llType.setVisibility(View.VISIBLE);
                commentHolder.tvMore.setVisibility(hotNum == 1 && "0".equals(hot_is_over) ? View.VISIBLE : View.GONE);
                if(hotNum>0){
                    commentHolder.tvType.setText("热门评论");
                }else {
                    commentHolder.tvType.setText("最新评论");
                }
            }else if(realPosition==hotNum){
                commentHolder.llType.setVisibility(View.VISIBLE);
                commentHolder.tvMore.setVisibility(View.GONE);
                commentHolder.tvType.setText("最新评论");
            }else {
                // The last hot comment carries the more link when `hot_is_over` is "0". For
                // example, with `hotNum` 3, that is index 2.
                if(realPosition==hotNum-1 ){
                    if("0".equals(hot_is_over)){
                        commentHolder.tvMore.setVisibility(View.VISIBLE);
                    }else {
                        commentHolder.tvMore.setVisibility(View.GONE);
                    }
                }else {
                    commentHolder.tvMore.setVisibility(View.GONE);
                }
                // Recycled holders may still show a label from an earlier position, so middle rows
                // hide it explicitly.
                commentHolder.llType.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // The empty state wins over the loading state. With zero comments it shows even while
            // `isLoading` is true.
            if(getContentItemCount() == 0) {
                bottomViewHolder.showCommentEmpty();
            } else if(isLoading) {
                bottomViewHolder.updateForSize(0);
            } else {
                bottomViewHolder.showNormalTime();
            }
        }
    }

    /**
     * For a deleted photo, only the follow button is hidden, and the avatar, name and time are not
     * set. Otherwise the follow button shows only on other users' photos that `is_follow_new` does
     * not mark as followed (value 1). `user_info.uid` must be non-null for the comparison.
     */
    void initUserInfo(HeaderUserViewHolder headerViewHolder) {
        if(photoInfo.is_del) {
            headerViewHolder.ivAttention.setVisibility(View.GONE);
        }else {
            if (photoInfo.user_info != null) {
                headerViewHolder.ivUIcon.setImageURI(Uri.parse(photoInfo.user_info.avatar));
                if (!photoInfo.user_info.uid.equals(JApplication.uid)) {
                    headerViewHolder.ivAttention.setVisibility(photoInfo.user_info.is_follow_new == 1 ? View.GONE : View.VISIBLE);
                } else {
                    headerViewHolder.ivAttention.setVisibility(View.GONE);
                }
                headerViewHolder.tvUName.setText(photoInfo.user_info.nick);
                // This is called after the name text is set, passing the user type for the name
                // view.
                DialogUtil.initUserSign(headerViewHolder.tvUName, photoInfo.user_info.type);
            }
            if (photoInfo.photo_info != null) {
                // The relative time of `addtime` is followed by the suffix " 发布".
                headerViewHolder.tvUArea.setText(TimeUtils.formatRelativeTime(photoInfo.photo_info.addtime) + " 发布");
            }
        }
    }

    /**
     * Holds the author row. Its click listeners are attached once at construction, so rebinding
     * only changes content.
     */
    static class HeaderUserViewHolder extends ViewHolder {
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;

        HeaderUserViewHolder(View view, View.OnClickListener onPhotoUserClickListener, View.OnClickListener onAddAttentionClickLitener) {
            super(view);
            ButterKnife.bind(this, view);
            tvUName.setOnClickListener(onPhotoUserClickListener);
            ivUIcon.setOnClickListener(onPhotoUserClickListener);
            ivAttention.setOnClickListener(onAddAttentionClickLitener);
        }
    }

    /**
     * Holds the photo row: the image, the tag layer drawn over it (`rootView`), the tag detail
     * panel (`rlBg`), the link icon and the like animation view. Taps on the image or the tag
     * layer are told apart as single or double taps by timestamps and a delayed check.
     */
    static class HeaderImageViewHolder extends ViewHolder {
        @BindView(R.id.iv_photo)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.rootView)
        FontDraggableRootView rootView;
        @BindView(R.id.iv_link)
        ImageView ivLink;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.rl_buy)
        RelativeLayout rlBuy;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.rl_brand)
        RelativeLayout rlBrand;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.rl_type)
        RelativeLayout rlType;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.container)
        FrameLayout container;
        @BindView(R.id.ivLikeAnim)
        ImageView ivLikeAnim;

        /**
         * Created on the first `initImgInfo` for this holder and reused afterwards, with its views
         * cleared on each rebind.
         */
        DraggableViewHelper draggableViewHelper;

        /**
         * Captured at construction. It is used only to decide whether a double tap plays the like
         * animation.
         */
        private RowsInfo photoInfo;

         ValueAnimator mAnimator;

        HeaderImageViewHolder(View view, View.OnClickListener onPhotoLinkClickLitener, NewDetialImage.OnLikePhotoListener onLikePhotoListener, final RowsInfo photoInfo) {
            super(view);
            ButterKnife.bind(this, view);
            this.photoInfo = photoInfo;
            ivLink.setOnClickListener(onPhotoLinkClickLitener);
            // Tags are shown in place and cannot be dragged here.
            rootView.setDragEnable(false);
            mAnimator = AnimUtils.initDoubleTapLikeAnimator(ivLikeAnim);
            // Tapping a tag hides the tag layer and shows the detail panel. The tag data comes
            // from the `tag_item` tag that `initImgInfo` sets on each tag view, and each detail
            // row is hidden when its field is empty. The brand and type row listeners are replaced
            // on every tap, so they always search for the last tapped tag.
            rootView.setChildClick(new DraggableRootView.ChildClick() {
                @Override
                public void onClick(View view, float eventX, float eventY) {
                    PhotoTag photoTag = (PhotoTag) view.getTag(R.id.tag_item);
                    rlBg.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(photoTag.brand)) {
                        rlBrand.setVisibility(View.VISIBLE);
                        tvBrand.setText(photoTag.brand);
                    }else {
                        rlBrand.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(photoTag.address)) {
                        rlBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText(photoTag.address);
                    }else {
                        rlBuy.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(photoTag.price)) {
                        rlPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText(photoTag.price);
                    }else {
                        rlPrice.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(photoTag.product_type)) {
                        rlType.setVisibility(View.VISIBLE);
                        tvType.setText(photoTag.product_type);
                    }else {
                        rlType.setVisibility(View.GONE);
                    }
                    // Of the statistics built here, only the keyword and the calling class name
                    // are passed on to the tag search.
                    rlBrand.setOnClickListener(view1 -> {
                        Statistical statistical = new Statistical();
                        statistical.from = "tagPhoto";
                        statistical.keyword = photoTag.brand;
                        statistical.ctx = view1.getContext();
                        statistical.class_name = view1.getContext().getClass().getSimpleName();
                        com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
                        info.keyword = statistical.keyword;
                        RouterBase.toTagSearch(statistical.class_name, info);
                    });
                    rlType.setOnClickListener(view12 -> {
                        Statistical statistical = new Statistical();
                        statistical.from = "tagPhoto";
                        statistical.keyword = photoTag.product_type;
                        statistical.ctx = view12.getContext();
                        statistical.class_name = view12.getContext().getClass().getSimpleName();
                        com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
                        info.keyword = statistical.keyword;
                        RouterBase.toTagSearch(statistical.class_name, info);

                    });

            }   });


            // Tapping the detail panel closes it and brings back the tag layer.
            rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlBg.setVisibility(View.GONE);
                    rootView.setVisibility(View.VISIBLE);
                }
            });
            // 单击显示标签，500ms 内的双击为点赞
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lastClickIvTime = clickIvTime;
                    clickIvTime = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(lastClickIvTime!=clickIvTime){
                                if(clickIvTime - lastClickIvTime >500){
                                    if (Boolean.TRUE.equals(v.getTag(R.id.tag_id))) {
                                        rootView.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // The animation plays only for a photo not yet liked. `onLike`
                                    // is called on every double tap either way.
                                    if(photoInfo!=null&&photoInfo.photo_info!=null&&photoInfo.photo_info.is_liked==0){
                                        mAnimator.start();
                                    }
                                    onLikePhotoListener.onLike(ivPhoto);
                                }
                                lastClickIvTime = clickIvTime;
                            }

                        }
                    }, 500);

                }
            });
            // This uses the same timing scheme as the image tap, but on the visible tag layer. A
            // single tap hides the layer, and a double tap likes the photo.
            rootView.setRootViewClick(new DraggableRootView.RootViewClick() {
                @Override
                public void onClick(float eventX, float eventY) {
                    lastClickTagViewTime = clickTagViewTime;
                    clickTagViewTime = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(lastClickTagViewTime!=clickTagViewTime){
                                if(clickTagViewTime - lastClickTagViewTime >500){
                                    rootView.setVisibility(View.GONE);
                                }else{
                                    if(photoInfo!=null&&photoInfo.photo_info!=null&&photoInfo.photo_info.is_liked==0){
                                        mAnimator.start();
                                    }
                                    onLikePhotoListener.onLike(ivPhoto);
                                }
                                lastClickTagViewTime = clickTagViewTime;
                            }

                        }
                    }, 500);

                }
            });
            // Reads the `RowsInfo` stored on the image by `initImgInfo`. It returns false, so the
            // press is not consumed, when that info or its photo data is missing or the image list
            // is empty. Otherwise it opens the original picture URL, falling back to `new_pic_url`
            // when the original is empty, and passes an empty uid when no author uid exists.
            final View.OnLongClickListener onImageLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    RowsInfo photoInfo = (RowsInfo) view.getTag(R.id.tag_item);
                    if (photoInfo == null || photoInfo.photo_info == null || photoInfo.photo_info.image_list.isEmpty()) {
                        return false;
                    }
                    ImgActivity.LaunchImgActivity(view.getContext(),
                            TextUtils.isEmpty(photoInfo.photo_info.image_list.get(0).ori_pic_url) ? photoInfo.photo_info.image_list.get(0).new_pic_url : photoInfo.photo_info.image_list.get(0).ori_pic_url,
                            photoInfo.id,
                            (photoInfo.user_info == null || TextUtils.isEmpty(photoInfo.user_info.uid)) ? "" : photoInfo.user_info.uid, null);
                    return true;
                }
            };
            ivPhoto.setOnLongClickListener(onImageLongClickListener);
            // The tag layer covers the image, so its long press is forwarded with `ivPhoto`, where
            // the `tag_item` info is stored.
            rootView.setRootViewLongClick(new DraggableRootView.RootViewLongClick() {
                @Override
                public void onLongClick(float eventX, float eventY) {
                    onImageLongClickListener.onLongClick(ivPhoto);
                }
            });
        }

        /**
         * The times start at 0, so the first tap's gap is the whole current epoch time and is
         * always read as a single tap.
         */
        long clickIvTime = 0;
        long lastClickIvTime = 0;

        long clickTagViewTime = 0;
        long lastClickTagViewTime = 0;
    }

    /**
     * The drag helper is built once per holder, sized from the size BitmapUtils reads from
     * new_pic_url. Without a URL it uses "" and 500 x 500. On later binds clearViews is called
     * before the tags are added again.
     */
    void initImgInfo(final HeaderImageViewHolder holder){
        // The helper is sized from the first image's URL only when that URL is non-empty.
        // Rebinding the same holder clears the old tag views instead of building a new helper.
        if (holder.draggableViewHelper == null) {
            if (photoInfo.photo_info != null && !photoInfo.photo_info.image_list.isEmpty() && !TextUtils.isEmpty(photoInfo.photo_info.image_list.get(0).new_pic_url)) {
                String newPicUrl = photoInfo.photo_info.image_list.get(0).new_pic_url;
                int width = BitmapUtils.getWidth(newPicUrl);
                int height = BitmapUtils.getHeight(newPicUrl);
                holder.draggableViewHelper = DraggableViewHelper.ofUrlWithPadding(holder.container, holder.rootView, holder.ivPhoto, newPicUrl, width, height, true);
            } else {
                holder.draggableViewHelper = DraggableViewHelper.ofUrlWithPadding(holder.container, holder.rootView, holder.ivPhoto, "", 500, 500, true);
            }
        }else{
            holder.draggableViewHelper.clearViews();
        }
        if(photoInfo.is_del) {
            List<PhotoTag> tags = null;
            tags = (photoInfo.photo_info == null || photoInfo.photo_info.image_list.isEmpty()) ? null : photoInfo.photo_info.image_list.get(0).img_tags;
            // A deleted photo gets no tags placed and no link icon.
            holder.ivLink.setVisibility(View.GONE);
        }else {
            if (photoInfo.photo_info != null) {
                Logger.t("devtag").d("照片" + photoInfo.toString());
                List<PhotoTag> photos = photoInfo.photo_info.image_list.isEmpty() ? null : photoInfo.photo_info.image_list.get(0).img_tags;
                // The `tag_id` flag tells the single-tap handler whether a tap on the image may
                // reveal the tag layer.
                if (photos == null || photos.size() == 0) {
                    holder.rootView.setVisibility(View.GONE);
                    holder.ivPhoto.setTag(R.id.tag_id, false);
                } else {
                    holder.rootView.setVisibility(View.VISIBLE);
                    holder.ivPhoto.setTag(R.id.tag_id, true);

                }
                // Each tag gets a new view attached to the tag layer. Its `tag_item` is the
                // `PhotoTag` that the tag click handler reads back.
                for (int i = 0; photos != null && i < photos.size(); i++) {
                    DraggableViewHelper.ViewHolder viewHolder = new DraggableViewHelper.ViewHolder(holder.rootView, false);
                    viewHolder.setSummary(photos.get(i).tag, true);
                    viewHolder.setTagInfo(R.id.tag_item, photos.get(i));
                    // An x or y of -1 in center_local means no center point is set, and the tag is
                    // not placed (the entity holds no left-top point). An arrow value of 0 is
                    // passed as true.
                    if (photos.get(i).center_local.x != -1.0f && photos.get(i).center_local.y != -1.0f) {
                        holder.draggableViewHelper.placeChildAt(viewHolder, photos.get(i).center_local.x, photos.get(i).center_local.y, photos.get(i).center_local.arrow == 0, false);
                    }
                }
                // The link icon shows only when `is_relevance` is exactly 1.
                if (photoInfo.photo_info.is_relevance == 1) {
                    holder.ivLink.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLink.setVisibility(View.GONE);
                }
            }
        }
        // This is stored even for deleted photos. It is the info the long-press handler reads back
        // from the image.
        holder.ivPhoto.setTag(R.id.tag_item, photoInfo);
    }

    /**
     * Holds the description and counter row. `tvPrivateNum` receives the collect-to-idea-book
     * listener and `tvCollectNum` receives the photo-zan listener.
     */
    static class HeaderOperateViewHolder extends ViewHolder {
        @BindView(R.id.tv_photo_describe)
        TextView tvPhotoDescribe;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;

        HeaderOperateViewHolder(View view, View.OnClickListener onCollectToIdeaBookClickListener, View.OnClickListener onPhotoShareClickListener, View.OnClickListener onPhotoCommentClickListener,View.OnClickListener onPhotoZanClickLitener, View.OnLongClickListener onPhotoDescLongClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvPrivateNum.setOnClickListener(onCollectToIdeaBookClickListener);
            tvShareNum.setOnClickListener(onPhotoShareClickListener);
            tvCommNum.setOnClickListener(onPhotoCommentClickListener);
            tvCollectNum.setOnClickListener(onPhotoZanClickLitener);
            tvPhotoDescribe.setOnLongClickListener(onPhotoDescLongClickListener);
            // The `RowsInfo` is read from the `tag_item` tag set at the end of `initOperation`, so
            // a tap before that bind, or on a photo without `activity`, has no info to open.
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InjoyActivity info = ((RowsInfo) view.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(view.getContext(), info);

                }
            });
        }
    }

    /**
     * Fills the counters through `initPhotoImgNum`, whose fourth argument picks the counter: 1 for
     * `tvPrivateNum`, 2 for `tvCollectNum`, 3 for comments and 4 for share. A deleted photo shows
     * zero for all four and disables them, and leaves the description and activity name untouched.
     */
    void initOperation(HeaderOperateViewHolder holder) {

        if(photoInfo.is_del){
            InitViewStatusUtil.initPhotoImgNum(holder.tvPrivateNum.getContext(), 0, 0, 1, holder.tvPrivateNum);
            InitViewStatusUtil.initPhotoImgNum(holder.tvCollectNum.getContext(), 0, 0, 2, holder.tvCollectNum);
            InitViewStatusUtil.initPhotoImgNum(holder.tvCommNum.getContext(), 0, 0, 3, holder.tvCommNum);
            InitViewStatusUtil.initPhotoImgNum(holder.tvShareNum.getContext(), 0, 0, 4, holder.tvShareNum);
            holder.tvPrivateNum.setEnabled(false);
            holder.tvCollectNum.setEnabled(false);
            holder.tvCommNum.setEnabled(false);
            holder.tvShareNum.setEnabled(false);

        }else {
            if (photoInfo.photo_info != null) {
                // `LinkMovementMethod` is needed for the clickable spans built from the remark to
                // react to taps.
                holder.tvPhotoDescribe.setMaxLines(500);
                holder.tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableStringBuilder ssb = MTextUtils.addClickablePart(holder.tvPhotoDescribe.getContext(), photoInfo.photo_info.remark);
                // `activity` must be non-null here. A null `activity_id` hides the activity name.
                if(photoInfo.activity.activity_id!=null){
                    boolean isDoing = NetRequestUtil.isActivityCollect(photoInfo.activity.activity_id);
                    holder.tvActivityName.setVisibility(View.VISIBLE);
                    if(isDoing){
                        // When `isActivityCollect` reports the activity as collecting, the title
                        // gets the prefix "正在征集 | ".
                        holder.tvActivityName.setText("正在征集 | "+photoInfo.activity.title);
                    }else {
                        holder.tvActivityName.setText(photoInfo.activity.title);
                    }
                }else {
                    holder.tvActivityName.setVisibility(View.GONE);
                }
                // The tag has just been set to the remark, so this check fails only when the
                // remark is null. In that case the previous text stays.
                holder.tvPhotoDescribe.setTag(photoInfo.photo_info.remark);
                if (holder.tvPhotoDescribe.getTag() != null && holder.tvPhotoDescribe.getTag().equals(photoInfo.photo_info.remark)) {
                    holder.tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
                }
                // The favourite and like counters use the photo's own state flags, and comments
                // use state 0. Share always shows 0 with state 0.
                InitViewStatusUtil.initPhotoImgNum(holder.tvPrivateNum.getContext(), photoInfo.photo_info.is_favorited, photoInfo.counter.favorite, 1, holder.tvPrivateNum);
                InitViewStatusUtil.initPhotoImgNum(holder.tvCollectNum.getContext(), photoInfo.photo_info.is_liked, photoInfo.counter.like, 2, holder.tvCollectNum);
                InitViewStatusUtil.initPhotoImgNum(holder.tvCommNum.getContext(), 0, photoInfo.counter.comments, 3, holder.tvCommNum);
                InitViewStatusUtil.initPhotoImgNum(holder.tvShareNum.getContext(), 0, 0, 4, holder.tvShareNum);

                // Visibility follows the text actually shown, so an empty remark hides the
                // description.
                if(holder.tvPhotoDescribe.getText().length()>0){
                    holder.tvPhotoDescribe.setVisibility(View.VISIBLE);
                }else{
                    holder.tvPhotoDescribe.setVisibility(View.GONE);
                }
                // This supplies the info that the activity-name click handler reads back.
                holder.tvActivityName.setTag(R.id.tag_item, photoInfo);
            }
        }
    }
}
