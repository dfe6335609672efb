/*
 * Renders one photo, video or text-only card in a waterfall list, and re-renders it whenever the
 * item is reused. The constructor binds the views, wires click listeners and fixes the analytics
 * source. Each of the init methods resets padding or margins and then delegates to
 * initViewHolder(PhotoListInfo, int, StatInfo). That method picks the image URL and aspect ratio,
 * sizes the corner overlay to match, sets the badge, topic, favourite and author views, and stores
 * the item on view tags for the click handlers. The ContentInfo overload runs that method first
 * and then overwrites the advert label and the tags. partialRefreshItem updates only the favourite
 * count.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.cache.ScanAnaCache;
import com.lorroro.m.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.entity.StatInfo;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.lib.widget.Corner;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.WaterfallImgNumView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class WaterFallViewHolder extends ViewHolder {
    @BindView(R.id.lin_photo)
    LinearLayout mLinPhoto;
    @BindView(R.id.iv_photo)
    HhzImageView mIvPhoto;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_advance)
    TextView mTvAdvance;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_u_icon)
    HhzImageView mIvUIcon;
    @BindView(R.id.tv_u_name)
    UserNameTextView mTvUName;
    @BindView(R.id.tv_prise)
    WaterfallImgNumView tvPrise;
    @BindView(R.id.iv_topic_bg)
    HhzImageView mIvTopicBg;
    @BindView(R.id.answer_content_tv)
    TextView mTvAnswerContent;
    @BindView(R.id.iv_shadow_bg)
    HhzImageView mIvShadowBg;
    @BindView(R.id.ivSelected)
    CheckBox ivSelected;
    @BindView(R.id.corner)
    Corner corner;
    /**
     * 瀑布流图片默认宽高
     */
    private int photoWith;
    /**
     * Holds the measured image width and the derived height. The width stays 0 until the first
     * layout pass and is reused on every later bind.
     */
    private int photoHeight;

    /**
     * Names the screen that the scan analytics are reported under. It is never null after the
     * constructor runs.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * itemView and ivSelected share onClickListener, while tvPrise gets collectionClick. The
     * listeners identify the item through the tags that initViewHolder sets.
     */
    public WaterFallViewHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener collectionClick, FromAnalysisInfo fromAnalysisInfo) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // When no source is given, it falls back to the simple class name of the context hosting
        // the views, for example the activity's class name.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = tvPrise.getContext().getClass().getSimpleName();
        }
        this.fromAnalysisInfo = fromAnalysisInfo;

        itemView.setOnClickListener(onClickListener);
        ivSelected.setOnClickListener(onClickListener);
        tvPrise.setOnClickListener(collectionClick);
        HhzImageLoader.loadImageUrlTo(mIvShadowBg, "res:///2130903068");
    }

    /**
     * Marks the favourite view's tag as coming from the feed recommendation waterfall and
     * recolours the user name. It can be called independently of the init methods.
     */
    public void fromRecommend() {
        tvPrise.setTag(R.id.tag_from, "from_feed_recommend_waterfall");
        mTvUName.setTextColor(mTvUName.getContext().getResources().getColor(R.color.comm_color));
    }

    /**
     * Assumes photo_info, counter and user_info are non-null. Every visibility is set explicitly
     * on each call, so a recycled holder shows nothing left over from the previous item.
     */
    public void initViewHolder(PhotoListInfo info, int position, StatInfo statInfo) {
        HHZLOG.e(WaterFallViewHolder.class.getSimpleName(), "initViewHolder --- " + position);

        // Records that this photo was viewed, under the holder's analytics source.
        ScanAnaCache.getInstance().addScanAna(info.photo_info.id, fromAnalysisInfo.act_from, statInfo);

        String imgUrl = "";
        String coverUrl = "";
        // Type 0 uses the pinned image as both picture and cover. Type 2 loads the video URL but
        // takes its size from the video cover. Type 1 leaves both URLs empty.
        switch (info.photo_info.show_type) {
            case 1:
                break;
            case 0:
                coverUrl = StringUtils.getRealUrl(info.photo_info.image_list, info.photo_info.pin_pic_id, 2);
                imgUrl = coverUrl;
                break;
            case 2:
                imgUrl = StringUtils.getRealUrlVideo(info.photo_info.video_info, 2);
                coverUrl = info.photo_info.video_info.new_pic_url;
                break;

        }
        // The pixel size is read from the cover URL, not from a downloaded bitmap.
        float oldwidth = BitmapUtils.getWidth(coverUrl);
        float oldHeight = BitmapUtils.getHeight(coverUrl);
        if (info.photo_info.show_type == 2) {
            mIvPhoto.setAspectRatio(oldwidth / oldHeight);
        } else {
            // Non-video ratios are clamped to at least 0.75. An image that is more than twice as
            // wide as it is tall is forced to 2. For example, 300x600 gives 0.5, which becomes
            // 0.75. 1000x400 gives 2.5, and since 400/1000 = 0.4 < 0.5, the ratio becomes 2.
            mIvPhoto.setAspectRatio((oldwidth / oldHeight) < 0.75f ? 0.75f : (oldwidth / oldHeight));
            if (oldHeight / oldwidth < 0.5f)
                mIvPhoto.setAspectRatio(2f);
        }

        HhzImageLoader.loadImageUrlToWithRandowLoading(mIvPhoto, imgUrl);
        // On the first bind the width is unknown, so the corner is sized after layout. Later binds
        // reuse the cached width. For example, a width of 540 and a ratio of 0.75 give a height of
        // 720.
        if (photoWith == 0) {
            mIvPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it measures only once instead of on
                    // every layout pass.
                    mIvPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    photoWith = mIvPhoto.getWidth();
                    photoHeight = (int) (photoWith / mIvPhoto.getAspectRatio());
                    ViewGroup.LayoutParams para = corner.getLayoutParams();
                    para.width = photoWith;
                    para.height = photoHeight;
                    corner.setLayoutParams(para);
                }
            });
        } else {
            photoHeight = (int) (photoWith / mIvPhoto.getAspectRatio());
            ViewGroup.LayoutParams para = corner.getLayoutParams();
            para.width = photoWith;
            para.height = photoHeight;
            corner.setLayoutParams(para);
        }

        // Edit mode swaps the badge for the selection checkbox and restores the item's selected
        // state.
        if (info.editMode) {
            ivSelected.setVisibility(View.VISIBLE);
            mIvGoods.setVisibility(View.GONE);
            ivSelected.setChecked(info.isSelected);
        } else {
            ivSelected.setVisibility(View.GONE);
            mIvGoods.setVisibility((info.photo_info.has_goods == 1 ||
                            info.photo_info.is_album == 1 ||
                            (info.photo_info.video_info != null && !TextUtils.isEmpty(info.photo_info.video_info.gif_url)))
                            ? View.VISIBLE : View.GONE);
            // The checks run in order, so a later match overrides an earlier one. Any non-null
            // video_info shows the video icon, even when the visibility test above, which needs a
            // gif_url, hides the badge.
            if (info.photo_info.is_album == 1) {
                mIvGoods.setImageResource(R.mipmap.icon_morepic);
            }
            if (info.photo_info.has_goods == 1) {
                mIvGoods.setImageResource(R.mipmap.icon_goods);
            }
            if (info.photo_info.video_info != null) {
                mIvGoods.setImageResource(R.mipmap.ic_video_tag);
            }
        }
        tvPrise.setVisibility(info.showCollect ? View.VISIBLE : View.GONE);
        // Sets the favourite state and count on tvPrise. partialRefreshItem repeats this same
        // call.
        InitViewStatusUtil.initWaterfallImgNum(tvPrise.getContext(), info.photo_info.is_favorited, info.counter.favorite, tvPrise);

        int size = DensityUtil.dip2px(mIvUIcon.getContext(), 14f);
        HhzImageLoader.loadImageUrlTo(mIvUIcon, info.user_info.avatar, size, size);
        mTvUName.setText(info.user_info.nick);

        // The placeholder colour is derived from the photo id, so a given photo keeps the same
        // colour.
        HhzImageLoader.loadBackgroundColor(mIvTopicBg, HhzImageLoader.getRandowColor(info.photo_info.id));

        // A topic title replaces the badge, even when the badge was made visible above.
        if (info.photo_info.topic == null || TextUtils.isEmpty(info.photo_info.topic.title)) {
            mTvAdvance.setVisibility(View.GONE);
        } else {
            mTvAdvance.setText("# " + info.photo_info.topic.title);
            mTvAdvance.setVisibility(View.VISIBLE);
            mIvGoods.setVisibility(View.GONE);
        }

        // The click listeners read the item and its position back from these tags.
        itemView.setTag(R.id.iv_tag, info);
        itemView.setTag(R.id.vh_iv_back, position);
        tvPrise.setTag(R.id.iv_tag, info);
        ivSelected.setTag(R.id.iv_tag, info);
        // The item has no image list, or an empty list with no video gif. It then shows as a text
        // card: a coloured background with the remark in the answer text view. Otherwise, the
        // photo is shown with the remark below it.
        if (info.photo_info.image_list == null || (info.photo_info.image_list.size() == 0 &&
                (info.photo_info.video_info == null || TextUtils.isEmpty(info.photo_info.video_info.gif_url)))) {
            mTvContent.setVisibility(View.GONE);
            mIvPhoto.setVisibility(View.GONE);
            mIvTopicBg.setVisibility(View.VISIBLE);
            mIvShadowBg.setVisibility(View.GONE);
            if (TextUtils.isEmpty(info.photo_info.remark)) {
                mTvAnswerContent.setVisibility(View.GONE);
            } else {
                mTvAnswerContent.setText(info.photo_info.remark);
                mTvAnswerContent.setVisibility(View.VISIBLE);
            }
            mIvShadowBg.setVisibility(View.GONE);
        } else {
            mIvPhoto.setVisibility(View.VISIBLE);
            mIvTopicBg.setVisibility(View.GONE);
            mTvAnswerContent.setVisibility(View.GONE);
            if (TextUtils.isEmpty(info.photo_info.remark)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(info.photo_info.remark);
            }

            // The shadow backdrop is shown only when there is a topic label over the photo.
            if (info.photo_info.topic == null || TextUtils.isEmpty(info.photo_info.topic.title)) {
                mIvShadowBg.setVisibility(View.GONE);
            } else {
                mIvShadowBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the photo bind first, then replaces the tags on itemView and ivSelected with the whole
     * ContentInfo, while tvPrise keeps the PhotoListInfo.
     */
    public void initViewHolder(ContentInfo info, int position) {
        initViewHolder(info.photo, position,info.stat_info);
        // Either ad flag replaces the label text with the advert text. Visibility is set
        // separately below.
        if ((info.is_advertisement == 1 ||
                info.is_ad == 1) && !TextUtils.isEmpty(info.adv_text)) {
            mTvAdvance.setText(info.adv_text);
        }
        // The label shows only for is_advertisement == 1 or a topic title, so is_ad == 1 alone can
        // set the text while the label stays hidden.
        boolean isShowTvAdvance = info.is_advertisement == 1 || (info.photo.photo_info.topic != null && !TextUtils.isEmpty(info.photo.photo_info.topic.title));
        mTvAdvance.setVisibility(isShowTvAdvance ? View.VISIBLE : View.GONE);
        tvPrise.setTag(R.id.vh_iv_back, position);

        itemView.setTag(R.id.iv_tag, info);
        itemView.setTag(R.id.vh_iv_back, position);
        tvPrise.setTag(R.id.iv_tag, info.photo);
        ivSelected.setTag(R.id.iv_tag, info);
    }

    /**
     * Runs the normal waterfall bind first, so the recommendation tags and info set afterwards
     * take precedence.
     */
    public void initWaterFallViewFromFeedRecommend(ContentInfo info, int headerCount, int position) {
        initWaterFallView(info,headerCount,position);
        FeedRecommendWaterFallAdapter.initViewTag(position, info, itemView,tvPrise);
        FeedRecommendWaterFallAdapter.initRecommendInfo(info.recommend_info,itemView,tvPrise);
    }

    /**
     * Positions 0 and 1 get 10dp of top padding only when the list has no headers. Every other
     * position gets its padding reset to zero, because the views are recycled.
     */
    public void initWaterFallView(ContentInfo info, int headerCount, int position) {
        if (headerCount == 0 && (position == 0 || position == 1)) {
            itemView.setPadding(0, DensityUtil.dip2px(itemView.getContext(), 10), 0, 0);
        } else {
            itemView.setPadding(0, 0, 0, 0);
        }
        initViewHolder(info, position);
    }

    /**
     * Replaces the photo container's layout params with zero-margin, full-width ones before
     * binding. The photo bind then runs with no StatInfo.
     */
    public void initWaterFallViewNoMargin(PhotoListInfo info, int headerCount, int position) {
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        para.setMargins(0, 0, 0, 0);
        mLinPhoto.setLayoutParams(para);

        if (headerCount == 0 && (position == 0 || position == 1)) {
            itemView.setPadding(0, DensityUtil.dip2px(itemView.getContext(), 10), 0, 0);
        } else {
            itemView.setPadding(0, 0, 0, 0);
        }
        initViewHolder(info, position,null);
    }

    public void partialRefreshItem(ContentInfo contentInfo) {
        partialRefreshItem(contentInfo.photo);
    }

    /**
     * Updates only the favourite state and count. Use it for a like toggle, so the image is not
     * reloaded.
     */
    public void partialRefreshItem(PhotoListInfo info) {
        InitViewStatusUtil.initWaterfallImgNum(tvPrise.getContext(), info.photo_info.is_favorited, info.counter.favorite, tvPrise);
    }

    /**
     * This assumes mLinPhoto already has LinearLayout params. It keeps the current width, height
     * and side margins, and only changes the top margin to 10dp and the bottom margin to 0.
     */
    public void setMargin() {
        int margin = DensityUtil.dip2px(itemView.getContext(), 10);
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mLinPhoto.getLayoutParams();
        para.topMargin = margin;
        para.bottomMargin = 0;
        mLinPhoto.setLayoutParams(para);
    }
}
