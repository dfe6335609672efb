/*
 * Binds one page of a photo pager in one of two modes: a guide card (a blurred photo behind an
 * article or Q&A card) or a full photo with tag markers, a watermark and a tag on/off switch.
 * updateUI picks the mode from guideInfo, and setGuideMode swaps which view group is shown. In
 * photo mode, taps on the root view or the tag view go through handleClick, which records
 * timestamps and decides 500 ms later. A lone tap opens the middle page, or reloads the image if
 * it has not loaded yet. A second tap inside that window plays the like animation instead. picUrl
 * and layoutParams, set while binding, are reused by that delayed reload, and imageLoaded is kept
 * current by imageLoadListener.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.BannerArticleInfo;
import com.entity.BlankInfoDetail;
import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.widget.text.span.BetterImageSpan;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ImageItemBinding;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.mobile.utils.ImageRatioUtils;
import com.lorroro.mobile.utils.LottieUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.DraggableViewHelper;
import com.lorroro.piclooker.ui.tag.ImageTagItem;

import java.util.List;

import kotlin.Unit;

public class PicImgViewHolder extends Holder<PicEntity> {
    private ImageItemBinding binding;
    private View.OnClickListener tagSearchClickListener;
    private android.view.View.OnClickListener guideClickListener;
    private View.OnClickListener tagSwitchListener;
    private OnLikePhotoListener likeListener;

    private ViewGroup.LayoutParams layoutParams;
    private PhotoListInfo photoListInfo;
    private HZUserInfo userInfo;
    private int dataSize;
    private View.OnClickListener middlePageClickListener;
    private DraggableViewHelper draggableHelper;
    private boolean guideMode;
    /**
     * Tap timestamps for single/double tap detection; previousClickTime equal to lastClickTime
     * means the latest tap has already been handled.
     */
    private long lastClickTime = 0;
    private long previousClickTime = 0;

    //宽/高
    float ratio = 1;

    private String picUrl;

    private boolean imageLoaded = false;  //图片是否加载好
    private String areaText = "";  //区域显示文案
    /**
     * Keeps imageLoaded in step with the image request so a later single tap can choose between
     * opening the middle page and retrying the load.
     */
    private BaseControllerListener imageLoadListener = new BaseControllerListener() {
        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            imageLoaded = false;
        }

        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            imageLoaded = true;
        }
    };
    private String statSign;

    /**
     * photoListInfo must be non-null, because user_info is read from it here; the same holds for
     * the other constructor.
     */
    public PicImgViewHolder(View itemView, int dataSize, View.OnClickListener openTagSearchClickListener, View.OnClickListener tagSwitchListener,
                            View.OnClickListener openMiddlePageClickListener, OnLikePhotoListener onLikePhotoListener,
                            View.OnClickListener guideClickListener, PhotoListInfo photoListInfo, String statSign, float ratio) {
        super(itemView);
        this.dataSize = dataSize;
        this.tagSearchClickListener = openTagSearchClickListener;
        this.likeListener = onLikePhotoListener;
        this.middlePageClickListener = openMiddlePageClickListener;
        this.tagSwitchListener = tagSwitchListener;
        this.guideClickListener = guideClickListener;
        this.ratio = ratio;
        this.photoListInfo = photoListInfo;
        this.userInfo = photoListInfo.user_info;
        this.statSign = statSign;
    }

    /**
     * Leaves guideClickListener null, so a guide card bound through this holder gets a null click
     * listener.
     */
    public PicImgViewHolder(View itemView, int dataSize, View.OnClickListener openTagSearchClickListener, View.OnClickListener tagSwitchListener,
                            View.OnClickListener openMiddlePageClickListener, OnLikePhotoListener onLikePhotoListener,
                            PhotoListInfo photoListInfo, String statSign, float ratio) {
        super(itemView);
        this.dataSize = dataSize;
        this.tagSearchClickListener = openTagSearchClickListener;
        this.likeListener = onLikePhotoListener;
        this.middlePageClickListener = openMiddlePageClickListener;
        this.tagSwitchListener = tagSwitchListener;
        this.ratio = ratio;
        this.photoListInfo = photoListInfo;
        this.userInfo = photoListInfo.user_info;
        this.statSign = statSign;
    }

    @Override
    protected void initView(View itemView) {
        binding = ImageItemBinding.bind(itemView);

        binding.tagView.setDragEnable(false);  //强行禁止标签拖动
    }

    @Override
    public void updateUI(PicEntity photoInfo) {
        // Visibility is reset before every bind, so a recycled holder does not keep the other
        // mode's overlays.
        setGuideMode(photoInfo.guideInfo != null);
        if (photoInfo.guideInfo != null) {
            bindGuide(photoInfo);
            binding.rootView.setTag(R.id.tag_from, true);
        } else {
            // Folds the adapter position into the data range, e.g. position 7 with dataSize 5
            // gives 2; a dataSize of 0 throws ArithmeticException.
            bindPhoto(binding.rootView.getContext(), getAdapterPosition() % dataSize, photoInfo);
            binding.rootView.setTag(R.id.tag_from, false);
        }
    }

    private void bindGuide(PicEntity photoInfo) {
        // pic_url wins; new_pic_url is used only when pic_url is null or empty.
        picUrl = !TextUtils.isEmpty(photoInfo.pic_url) ? photoInfo.pic_url : photoInfo.new_pic_url;
        BaseHhzImageLoader.loadBlurImage(binding.imgView, picUrl, 6, 30);
        ContentInfo guideInfo = photoInfo.guideInfo;
        if (guideInfo == null) {
            return;
        }
        binding.llGuide.setOnClickListener(guideClickListener);
        binding.llGuide.setTag(R.id.tag, guideInfo);

        // The final character of this text is overlaid by the gesture icon span set below, which
        // covers just the last character.
        SpannableStringBuilder builder = new SpannableStringBuilder("喜欢这组图片的住友，也喜欢#");

        Drawable drawable = ContextCompat.getDrawable(binding.tvTip.getContext(), R.mipmap.icon_gesture);
        // The icon is drawn as a 20 dp square, converted to pixels for this context.
        int wh = DisplayUtils.dipToPx(binding.tvTip.getContext(), 20);
        if (drawable != null) {
            drawable.setBounds(0, 0, wh, wh);
            BetterImageSpan span = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
            builder.setSpan(span, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        binding.tvTip.setText(builder);

        // Only types 1 and 5 fill the card; any other type leaves the title, detail and avatar as
        // the previous binding left them.
        switch (guideInfo.type) {
            case 1:  //装修宝典
                BannerArticleInfo articleInfo = guideInfo.article.article_info;
                BaseHhzImageLoader.loadImage(binding.ivGuide, articleInfo.cover_pic_url);
                binding.tvGuideTitle.setText(articleInfo.title);
                String areaStr = "";
                // Only the first character of house_construction is parsed, so a non-digit first
                // character throws NumberFormatException; an empty value passes 0 to num2word.
                String construction = LogicalProcessing.num2word(!TextUtils.isEmpty(articleInfo.house_construction)
                        ? Integer.parseInt(articleInfo.house_construction.substring(0, 1)) : 0);
                if (!TextUtils.isEmpty(construction)) {
                    areaStr += construction;
                    areaStr += "·";
                }
                float area = 0f;
                // A non-numeric house_size throws NumberFormatException; an empty one leaves the
                // area at 0, which is still formatted before the square-meter suffix.
                if (!TextUtils.isEmpty(articleInfo.house_size)) {
                    area = Float.parseFloat(articleInfo.house_size);
                }
                areaStr += PriceUtils.formatFloatTrim(area) + "平米";
                if (!TextUtils.isEmpty(articleInfo.area_code)) {
                    // The text so far is parked in areaText, and the detail view is set only when
                    // the asynchronous province/city lookup calls appendAreaText.
                    areaText = areaStr;
                    HHZAreaKit.INSTANCE.getProvinceAndCityNameByCode(articleInfo.area_code, true, true,
                            (provinceName, cityName) -> appendAreaText(provinceName, cityName));
                } else {
                    String community = AreaUtils2.getFullAreaName(articleInfo.area, false);
                    if (!TextUtils.isEmpty(community)) {
                        areaStr += "·" + community;
                    }
                    binding.tvGuideDetail.setText(areaStr);
                }
                // The avatar is hidden through a ConstraintSet for articles and shown again for
                // Q&A, so the layout re-flows around it.
                setConstraintVisibility(binding.ivGuideAvatar, View.GONE);
                break;
            case 5: //问答
                BlankInfoDetail blankInfoDetail = guideInfo.blank.blank_info;
                BaseHhzImageLoader.loadImage(binding.ivGuide, blankInfoDetail.cover_pic_url);
                binding.tvGuideTitle.setText(blankInfoDetail.title);
                binding.tvGuideDetail.setText(guideInfo.blank.user_info.nick);
                setConstraintVisibility(binding.ivGuideAvatar, View.VISIBLE);

                BaseHhzImageLoader.loadImage(binding.ivGuideAvatar, guideInfo.blank.user_info.avatar);
                break;
        }
    }

    private void bindPhoto(Context context, int position, PicEntity photoInfo) {
        // Position and stat sign are stored as view tags so the shared click listeners passed in
        // can tell which page and source a click came from.
        binding.rootView.setTag(R.id.tag_id, position);
        binding.rootView.setTag(R.id.tag_stat_info, this.statSign);

        binding.tagView.setTag(R.id.tag_id, position);
        binding.tagView.setTag(R.id.tag_stat_info, this.statSign);

        binding.rlTagSwitch.setTag(R.id.tag_position, position);

        // With no photoListInfo, the tag_item tags are not written here, so these views keep
        // whatever item they carried before.
        if (this.photoListInfo != null) {
            binding.rlTagSwitch.setTag(R.id.tag_item, this.photoListInfo.photo_info);
            binding.rootView.setTag(R.id.tag_item, this.photoListInfo);
            binding.tagView.setTag(R.id.tag_item, this.photoListInfo);
        }
        //加载图片细化逻辑
        picUrl = !TextUtils.isEmpty(photoInfo.pic_url) ? photoInfo.pic_url : photoInfo.new_pic_url;

        // This one LayoutParams object is sized below and then shared by the image, tag and
        // watermark views, and reused by the reload in onDelayedClick.
        layoutParams = binding.imgView.getLayoutParams();

        float imgWidth = BitmapUtils.getImageWidth(picUrl);
        float imgHeight = BitmapUtils.getImageHeight(picUrl);
        // hwRatio later scales the watermark text size and margins.
        float hwRatio = ImageRatioUtils.getNormalizedRatio(imgWidth, imgHeight);
        // Example with a 1080 px screen and ratio 1: a 2000x1000 image (2 > 1) gets 1080x540; a
        // 1000x2000 image fills the height instead, giving height 1080 and width 540.
        if (imgWidth / imgHeight > ratio) {
            //宽填
            layoutParams.width = DisplayUtils.getScreenWidth();
            layoutParams.height = (int) ((float) DisplayUtils.getScreenWidth() / imgWidth * imgHeight);
        } else {
            //高填
            layoutParams.height = (int) (DisplayUtils.getScreenWidth() / ratio);
            layoutParams.width = (int) ((float) layoutParams.height / imgHeight * imgWidth);
        }

        // A new helper is built for each bind with the final size, so tag coordinates are laid out
        // inside this rectangle.
        draggableHelper = DraggableViewHelper.createWithSize(binding.tagView, binding.imgView, layoutParams.width, layoutParams.height);

        binding.tagView.setLayoutParams(layoutParams);
        binding.imgView.setLayoutParams(layoutParams);
        binding.rlWaterMark.setLayoutParams(layoutParams);

        BaseHhzImageLoader.applyImage(binding.imgView, picUrl, true, layoutParams.width, layoutParams.height, true, R.drawable.icon_single_note_def, true, imageLoadListener);

        // Clears tag views left from the previous binding before the new tags are added.
        draggableHelper.removeAllViews();

        LottieUtils.onUpdateFinished(binding.ivLikeAnim, null);

        // Tag clicks go to the tag search listener, while clicks on the image or on the tag view's
        // background share the delayed single/double tap logic.
        binding.tagView.setChildClick(this::onChildClick);
        //单击
        binding.rootView.setOnClickListener(this::onImageClick);
        binding.tagView.setRootViewClick(this::onRootViewClick);

        List<PhotoTag> img_tags = photoInfo.img_tags;
        if (img_tags != null && img_tags.size() != 0) {
            //显示标签
            for (int i = 0; i < img_tags.size(); i++) {
                PhotoTag tag = img_tags.get(i);
                // Only tags with tag_type > 0, a non-empty tag_name and both coordinates other than
                // -1 are placed.
                if (tag.tag_type > 0) {
                    DraggableViewHelper.TagViewHolder t = new ImageTagItem(binding.tagView, ImageConvertUtils.toImageTagEntity(tag), false);

                    t.setTag(R.id.tag_item, tag);
                    t.setTag(R.id.tag_id, photoInfo.pic_id);
                    t.setTag(R.id.tag_parent_id, photoInfo.note_id);
                    if (!TextUtils.isEmpty(tag.tag_name)) {
                        PhotoTag.LocalBean local = tag.center_local;
                        if (local.x != -1 && local.y != -1) {
                            // An arrow value of 0 is passed as true for the direction flag; any
                            // other value passes false.
                            draggableHelper.layoutTag(t, local.x, local.y, (local.arrow) == 0, false);
                        }
                    }
                }
            }
        }


        // -1 marks "not chosen yet"; the current user's is_pic_tag setting is written back onto
        // the entity so later binds and toggles keep it.
        if (photoInfo.showTag == -1) {
            photoInfo.showTag = HHZAccountKitKt.currentUserInfo().is_pic_tag;
        }
        // Only showTag 1 shows the tags; every other value hides them while keeping their layout
        // space.
        binding.tagView.setVisibility(photoInfo.showTag == 1 ? View.VISIBLE : View.INVISIBLE); //显示标签逻辑


        // Watermark size scales with hwRatio, e.g. hwRatio 1.2 gives 12 dp text, a 9.6 dp bottom
        // margin and a 12 dp right margin.
        if (userInfo != null && userInfo.is_watermarking == 1) {
            binding.rlWaterMark.setVisibility(View.VISIBLE);
            binding.tvWaterMark.setText(binding.tvWaterMark.getContext().getString(R.string.watermark_txt, userInfo.nick));
            binding.tvWaterMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * hwRatio);
            RelativeLayout.LayoutParams tagViewLayoutParams = (RelativeLayout.LayoutParams) binding.tvWaterMark.getLayoutParams();
            tagViewLayoutParams.bottomMargin = DisplayUtils.dipToPx(binding.tvWaterMark.getContext(), 8f * hwRatio);
            tagViewLayoutParams.rightMargin = DisplayUtils.dipToPx(binding.tvWaterMark.getContext(), 10f * hwRatio);
            binding.tvWaterMark.setLayoutParams(tagViewLayoutParams);
        } else {
            binding.rlWaterMark.setVisibility(View.GONE);
        }
        // The switch appears only when has_tags is 1; its icon shows off only for showTag 0.
        if (photoInfo.has_tags == 1) {
            binding.rlTagSwitch.setVisibility(View.VISIBLE);
            if (photoInfo.showTag == 0) {
                binding.ivTag.setImageResource(R.mipmap.icon_feed_card_tag_off);
            } else {
                binding.ivTag.setImageResource(R.mipmap.icon_feed_card_tag_on);
            }
        } else {
            binding.rlTagSwitch.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this page's entity, so toggling changes that entity's showTag
        // directly.
        binding.rlTagSwitch.setOnClickListener(v -> {
            onTagButtonClick(photoInfo, v);
        });
    }

    /**
     * This sets coarse visibility only; bindPhoto then narrows the watermark, tag view and switch
     * by the photo's own flags.
     */
    private void setGuideMode(boolean guideMode) {
        this.guideMode = guideMode;
        int s1, s2;
        if (guideMode) {
            s1 = View.VISIBLE;
            s2 = View.GONE;
        } else {
            s1 = View.GONE;
            s2 = View.VISIBLE;
        }
        binding.llGuide.setVisibility(s1);
        binding.rlWaterMark.setVisibility(s2);
        binding.tagView.setVisibility(s2);
        binding.rlTagSwitch.setVisibility(s2);
    }

    /**
     * Each tap shifts the last timestamp into previousClickTime and posts a check 500 ms later on
     * the calling thread's looper.
     */
    private void handleClick(View v) {
        previousClickTime = lastClickTime;
        lastClickTime = System.currentTimeMillis();
        new Handler().postDelayed(() -> onDelayedClick(v), 500);
    }

    /**
     * Trace for taps at t=0 and t=300: the first check, at 500, sees 300-0=300, which is at most
     * 500, so it likes; it then sets previous=last, so the check at 800 does nothing. A lone tap
     * sees a gap over 500 and opens the page.
     */
    private void onDelayedClick(View v) {
        if (previousClickTime != lastClickTime) {
            if (lastClickTime - previousClickTime > 500) {
                if (imageLoaded) {
                    middlePageClickListener.onClick(v);
                } else {
                    BaseHhzImageLoader.applyImage(binding.imgView, picUrl, true, layoutParams.width, layoutParams.height, true, R.drawable.icon_single_note_def, true, imageLoadListener);
                }
            } else if (HHZAccountKitKt.isLoggedIn() && photoListInfo != null && !guideMode) {
                binding.ivLikeAnim.setVisibility(View.VISIBLE);
                binding.ivLikeAnim.playAnimation();
                likeListener.onLikeClick(v);
            }
            previousClickTime = lastClickTime;
        }
    }

    //子控件单击事件
    private void onChildClick(View v, float f1, float f2) {
        if (null != tagSearchClickListener) {
            tagSearchClickListener.onClick(v);
        }
    }

    private void onImageClick(View v) {
        handleClick(binding.rootView);
    }

    private void onRootViewClick(float x, float y) {
        //单击逻辑再通过 handleClick方法转换成两种逻辑,主要用于解决点赞和跳转逻辑间冲突的问题
        handleClick(binding.rootView);
    }

    /**
     * The external listener is told first, then the state flips; any showTag other than 1,
     * including -1, becomes 1.
     */
    private void onTagButtonClick(PicEntity photoEntity, View v) {
        if (null != tagSwitchListener) {
            tagSwitchListener.onClick(v);
        }
        if (photoEntity.showTag != 1) {
            //显示
            photoEntity.showTag = 1;
            binding.tagView.setVisibility(View.VISIBLE);
            binding.ivTag.setImageResource(R.mipmap.icon_feed_card_tag_on);
        } else {
            //隐藏
            photoEntity.showTag = 0;
            binding.tagView.setVisibility(View.INVISIBLE);
            binding.ivTag.setImageResource(R.mipmap.icon_feed_card_tag_off);
        }
    }

    /**
     * Copies clGuide's current constraints, changes one child's visibility and applies them back;
     * the view needs an id inside clGuide.
     */
    private void setConstraintVisibility(View view, int visibility) {
        if (view != null) {
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.clGuide);
            set.setVisibility(view.getId(), visibility);
            set.applyTo(binding.clGuide);
        }
    }

    /**
     * Province and city are joined directly and appended to areaText after a "·"; each call
     * appends again, and null is returned where the Kotlin callback expects Unit.
     */
    private Unit appendAreaText(String provinceName, String cityName) {
        String areaStr = provinceName + cityName;
        if (!TextUtils.isEmpty(areaStr)) {
            areaText += "·" + areaStr;
        }
        binding.tvGuideDetail.setText(areaText);
        return null;
    }
}
