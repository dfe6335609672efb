/*
 * Binds counts, selection states and badges onto Android views for action bars (collect, like,
 * comment, share), sort headers, goods buttons and user labels. Most methods take a type and an
 * isTrue flag, pick a mipmap icon and a colour from them, and write counts through getNum, which
 * shortens values of ten thousand or more into a 万 figure. The class holds no state beyond
 * constants, so everything a call sets lives on the views passed in. initUserSignImg also sizes
 * its badge to a requested height and reports whether a badge is shown.
 */
package com.lorroro.m.utils;

import com.lorroro.m.ui.BitmapUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.m.R;
import com.entity.ContentInfo;
import com.lorroro.m.entity.EmblemAdorn;
import com.lorroro.m.entity.HZUserInfo;
import com.entity.RecommendInfo;
import com.lorroro.m.widget.bottom.BottomNumView;
import com.lorroro.m.widget.ImgGoodsView;
import com.lorroro.m.widget.ImgNumView;
import com.lorroro.m.widget.WaterfallImgNumView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class InitViewStatusUtil {

    /**
     * Action kinds passed as type to the initArticleImgNum variants; initActionNum compares
     * against the comment and share ones but tests 1 and 2 as plain numbers.
     */
    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_PRAISE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_SHARE = 4;
    /**
     * Value looked for under the R.id.tag_from view tag in initWaterfallImgNum to choose the
     * feed-recommend collect icon.
     */
    public static final String FROM_FEED_RECOMMEND_WATERFALL = "from_feed_recommend_waterfall";

    /**
     * Only the share type changes the view, clearing its text; for any other type the view is left
     * as it was.
     */
    public static void initArticleImgNum(int isTrue, int num, int type, TextView iv) {
        if (TYPE_SHARE == type) {
            iv.setText("");
        }
    }

    /**
     * Text turns white for every type; only share also gets the white share icon as its left
     * drawable and an empty label.
     */
    public static void initArticleImgNumWhite(int isTrue, int num, int type, TextView iv) {
        iv.setTextColor(iv.getContext().getResources().getColor(R.color.white));
        if (TYPE_SHARE == type) {
            iv.setCompoundDrawablesWithIntrinsicBounds(iv.getResources().getDrawable(R.mipmap.ich_share_white), null,
                                                       null, null);
            iv.setText("");
        }
    }

    /**
     * Share never shows a number; other types show getNum(num) when num is positive and empty text
     * for zero or negative counts, so 0 is never displayed.
     */
    public static void initArticleImgNum(int isTrue, int num, int type, TextView tv, ImageView iv) {
        if (TYPE_SHARE == type) {
            tv.setText("");
        } else {
            if (num > 0) {
                tv.setText(getNum(num));
            } else {
                tv.setText("");
            }

            // Selection follows isTrue == 1 while icon and colour test isTrue == 0, so a flag such
            // as 2 gets the active icon and colour but stays unselected.
            if (type == TYPE_COLLECT || type == TYPE_PRAISE) {
                iv.setSelected(isTrue == 1);
                int resId;
                if (isTrue == 0) {
                    resId = type == TYPE_COLLECT ? R.mipmap.ich_photo_shape : R.mipmap.icon_like_n;
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.comm_color));
                } else {
                    resId = type == TYPE_COLLECT ? R.mipmap.ich_photo_shape_s : R.mipmap.icon_like_s;
                    if (type == TYPE_COLLECT) {
                        tv.setTextColor(tv.getContext().getResources().getColor(R.color.num_collect));
                    } else {
                        tv.setTextColor(tv.getContext().getResources().getColor(R.color.num_like));
                    }
                }
                iv.setImageResource(resId);
            } else if (type == TYPE_COMMENT) {
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.comm_color));
            }
        }
    }

    /**
     * Unselected states use white icons and white text, while the active collect and like states
     * reuse the same coloured icons and colours as initArticleImgNum.
     */
    public static void initArticleImgNumWhite(int isTrue, int num, int type, TextView tv, ImageView iv) {
        if (TYPE_SHARE == type) {
            tv.setText("");
            iv.setImageResource(R.mipmap.ich_share_white);
        } else {
            if (num > 0) {
                tv.setText(getNum(num));
            } else {
                tv.setText("");
            }

            if (TYPE_COMMENT == type) {
                iv.setImageResource(R.mipmap.ich_comment_white);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
            } else if (type == TYPE_COLLECT || type == TYPE_PRAISE) {
                iv.setSelected(isTrue == 1);
                int resId;
                if (isTrue == 0) {
                    resId = type == TYPE_COLLECT ? R.mipmap.ich_fav_white : R.mipmap.icon_like_w;
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                } else {
                    resId = type == TYPE_COLLECT ? R.mipmap.ich_photo_shape_s : R.mipmap.icon_like_s;
                    if (type == TYPE_COLLECT) {
                        tv.setTextColor(tv.getContext().getResources().getColor(R.color.num_collect));
                    } else {
                        tv.setTextColor(tv.getContext().getResources().getColor(R.color.num_like));
                    }
                }
                iv.setImageResource(resId);
            }
        }
    }


    /**
     * Same shortening as getNum, e.g. 15000 shows 1.5万.
     */
    public static void initNum(TextView tv, int count) {
        tv.setText(getNum(count));
    }

    /**
     * Shortens only from 100000 up, so 99999 still shows in full; 123456 becomes 12.3456, formats
     * to 12.3 and shows 12.3万.
     */
    public static void initNum10W(TextView tv, int count) {
        if (count < 100000) {
            tv.setText("" + count);
        } else {
            BigDecimal result = BigDecimal.valueOf(count, 4);
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            String text = df.format(result);
            if (text.contains(".0")) {
                text = text.replace(".0", "");
            }
            text = text + "万";
            tv.setText(text);
        }
    }

    /**
     * Counts below 10000 are returned as plain digits, zero and negatives included; larger ones
     * become a scale-4 BigDecimal, which divides them by 10000, and are cut to one decimal.
     * Example: 12345 gives 1.2345, cut to 1.2, so 1.2万; 29999 gives 2.9万, not 3万, because rounding
     * is DOWN.
     */
    public static String getNum(int num) {
        String text;
        if (num < 10000) {
            text = String.valueOf(num);
        } else {
            BigDecimal result = BigDecimal.valueOf(num, 4);
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            text = df.format(result);
            // Drops a zero decimal so 20000 reads 2万 rather than 2.0万; 100500 gives 10.05,
            // formatted as 10.0, so 10万.
            if (text.contains(".0")) {
                text = text.replace(".0", "");
            }
            text = text + "万";
        }
        return text;
    }

    /**
     * Type 1 gets the like prefix and 2 the collect prefix; 3 and 4 use the comment and share
     * constants; any other type leaves the text untouched.
     */
    public static void initActionNum(TextView tv, int type, int num) {
        if (type == 1) {
            tv.setText("赞 " + getNum(num));
        } else if (type == 2) {
            tv.setText("收藏 " + getNum(num));
        } else if (type == TYPE_COMMENT) {
            tv.setText("评论 " + getNum(num));
        } else if (type == TYPE_SHARE) {
            tv.setText("分享 " + getNum(num));
        }
    }

    /**
     * A temp of 1 selects hot and 2 selects newest; any other value, null included, leaves both
     * unselected. Icons are chosen after setSelected because they read isSelected back.
     */
    public static void initExperienceHotTimeHead(TextView tvHotSort, TextView tvNewSort, String temp) {
        tvHotSort.setSelected("1".equals(temp));
        tvNewSort.setSelected("2".equals(temp));

        Drawable drawable = tvHotSort.getContext().getResources().getDrawable(tvHotSort.isSelected() ?
                                                                                      R.mipmap.ich_hot_s : R.mipmap.ich_hot_n);
        tvHotSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        drawable = tvNewSort.getContext().getResources().getDrawable(tvNewSort.isSelected() ?
                                                                             R.mipmap.ich_time_s : R.mipmap.ich_time_n);
        tvNewSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Same selection and icon rules as initExperienceHotTimeHead.
     */
    public static void initWaterfallHotTimeHead(TextView tvHotSort, TextView tvNewSort, String temp) {
        tvHotSort.setSelected("1".equals(temp));
        tvNewSort.setSelected("2".equals(temp));

        Drawable drawable = tvHotSort.getContext().getResources().getDrawable(tvHotSort.isSelected() ?
                                                                                      R.mipmap.ich_hot_s : R.mipmap.ich_hot_n);
        tvHotSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        drawable = tvNewSort.getContext().getResources().getDrawable(tvNewSort.isSelected() ?
                                                                             R.mipmap.ich_time_s : R.mipmap.ich_time_n);
        tvNewSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * The count follows the positive-or-empty rule of getNum. For the unset state, a view tagged
     * with FROM_FEED_RECOMMEND_WATERFALL under tag_from gets the feed-recommend collect icon, and
     * any other or absent tag gets the waterfall outline.
     */
    public static void initWaterfallImgNum(Context context, int isTrue, int num, WaterfallImgNumView iv) {
        if (num > 0) {
            iv.setText(getNum(num));
        } else {
            iv.setText("");
        }

        int resId;
        if (isTrue == 0) {
            if (iv.getTag(R.id.tag_from) != null && iv.getTag(R.id.tag_from) instanceof String && TextUtils.equals(
                    FROM_FEED_RECOMMEND_WATERFALL, (String) iv.getTag(R.id.tag_from))) {
                resId = R.mipmap.icon_feed_recommend_water_collect;
            } else {
                resId = R.mipmap.ich_photo_shape_waterfall;
            }
            // Colour resource ids, not resolved colour values, are handed to
            // WaterfallImgNumView.setTextColor.
            iv.setTextColor(R.color.hint_color);
        } else {
            resId = R.mipmap.ich_photo_shape_s;
            iv.setTextColor(R.color.num_collect);
        }

        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    /**
     * Type 0 is the collect button and every other type the bought button; isTrue 0 picks the
     * outline icon and any other value the filled one. The label and both flags go to
     * ImgGoodsView.setText.
     */
    public static void initGoodsCollect(Context context, int isTrue, int num, int type, ImgGoodsView iv) {
        int resId;
        if (type == 0) {
            iv.setText(context.getResources().getString(R.string.goods_collect), isTrue, type);
            if (isTrue == 0) {
                resId = R.mipmap.ich_photo_shape;
            } else {
                resId = R.mipmap.ich_photo_shape_s;
            }
        } else {
            iv.setText(context.getResources().getString(R.string.goods_buy), isTrue, type);
            if (isTrue == 0) {
                resId = R.mipmap.ich_bought_n;
            } else {
                resId = R.mipmap.ich_bought_s;
            }
        }

        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    public static void initPhotoImgNum(Context context, int isTrue, int num, int type, ImgNumView iv) {
        // Resets to the hint colour first so an active colour from an earlier bind is replaced;
        // only the active collect and like states change it again below.
        iv.setTextColor(R.color.hint_color);
        if (num > 0) {
            iv.setText(getNum(num));
        } else {
            iv.setText("");
        }

        int resId = 0;
        if (type == 1) {
            if (isTrue == 0) {
                resId = R.mipmap.ich_photo_shape;
            } else {
                resId = R.mipmap.ich_photo_shape_s;
                iv.setTextColor(R.color.main_blue_color);
            }
        } else if (type == 2) {
            if (isTrue == 0) {
                resId = R.mipmap.icon_like_n;
            } else {
                resId = R.mipmap.icon_like_s;
                iv.setTextColor(R.color.main_blue_color);
            }
        } else if (type == 3) {
            resId = R.mipmap.icon_message;
        } else if (type == 4) {
            resId = R.mipmap.icon_share;
        }

        // With a null context the count and colour are still set but the icon is left as it was.
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(resId);
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * Works like initPhotoImgNum, but the active colours are the collect and like ones and the
     * context comes from the view itself.
     */
    public static void initBottomAction(int isTrue, int num, int type, BottomNumView iv) {
        iv.setTextColor(R.color.hint_color);
        if (num > 0) {
            iv.setText(getNum(num));
        } else {
            iv.setText("");
        }

        int resId = 0;
        if (type == 1) {
            if (isTrue == 0) {
                resId = R.mipmap.ich_photo_shape;
            } else {
                resId = R.mipmap.ich_photo_shape_s;
                iv.setTextColor(R.color.num_collect);
            }
            // A count of exactly 0 shows a word label instead of a number for collect, like and
            // comment, while share stays empty; negative counts still show empty text.
            if (num == 0) {
                iv.setText("收藏");
            }
        } else if (type == 2) {
            if (isTrue == 0) {
                resId = R.mipmap.icon_like_n;
            } else {
                resId = R.mipmap.icon_like_s;
                iv.setTextColor(R.color.num_like);
            }
            if (num == 0) {
                iv.setText("点赞");
            }
        } else if (type == 3) {
            resId = R.mipmap.icon_message;
            if (num == 0) {
                iv.setText("评论");
            }
        } else if (type == 4) {
            resId = R.mipmap.icon_share;
        }
        Context context = iv.getContext();
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(resId);
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * Types 3, 1 and 2 get a bundled badge, with type 2 plus sub_type 1 getting the youth variant;
     * types 10 and 0 get the emblem image from logo_prefix when one is present. Only when none
     * applies is the image hidden and false returned.
     */
    public static boolean initUserSignImg(HhzImageView image, HZUserInfo info, EmblemAdorn emblemAdorn,
                                          float tagSize, boolean niceImage) {
        String type = info.type;
        int id = 0;
        boolean result = true;
        // The uncertified designer badge is currently switched off
        boolean showUncertified = false;
        if (TextUtils.equals(type, "3")) {
            id = R.mipmap.ich_user_auth_without_border;
            image.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "1")) {
            id = R.mipmap.ich_brand_without_border;
            image.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "2")) {
            if (TextUtils.equals(info.sub_type, "1")) {
                id = R.mipmap.ich_user_designer_youth_without_border;
            } else {
                id = R.mipmap.ich_designer_without_border;
            }
            image.setVisibility(View.VISIBLE);
        } else if (info.auth_status == 1 && showUncertified) {
            id = R.mipmap.ich_uncertified_designer_without_border;
            image.setVisibility(View.VISIBLE);
        } else if ((TextUtils.equals(type, "10") || TextUtils.equals(type, "0"))
                && emblemAdorn != null && !TextUtils.isEmpty(emblemAdorn.logo_prefix)) {
            image.setVisibility(View.VISIBLE);
            float scale = 1f;
            // A tagSize of 0 keeps the emblem at the size BitmapUtils reports for logo_prefix;
            // otherwise it is scaled to tagSize height, and any enlargement is held back to 1
            // unless niceImage.
            if (tagSize != 0f) {
                scale = tagSize / BitmapUtils.getHeight(emblemAdorn.logo_prefix);
                if (scale >= 1 && !niceImage) {
                    scale = 1;
                }
            }
            // Layout params are changed in place before loading, so both sides use the same scale
            // and the aspect ratio is kept.
            image.getLayoutParams().height = (int) (BitmapUtils.getHeight(emblemAdorn.logo_prefix) * scale);
            image.getLayoutParams().width = (int) (BitmapUtils.getWidth(emblemAdorn.logo_prefix) * scale);
            HhzImageLoader.loadImageUrlTo(image, emblemAdorn.logo_prefix);
        } else {
            result = false;
            image.setVisibility(View.GONE);
        }
        // Only bundled badges reach here, since the emblem branch leaves id at 0. Example: tagSize
        // 30 on a 60-high icon gives scale 0.5 and halves both sides; tagSize 90 gives 1.5, held
        // at 1 unless niceImage.
        if (id != 0) {
            Drawable drawable = image.getResources().getDrawable(id);
            float scale = tagSize / drawable.getIntrinsicHeight();
            if (scale >= 1 && !niceImage) {
                scale = 1;
            }
            image.getLayoutParams().width = (int) (drawable.getIntrinsicWidth() * scale);
            image.getLayoutParams().height = (int) (drawable.getIntrinsicHeight() * scale);

            HhzImageLoader.loadImageResourceTo(image, id);
        }
        return result;
    }

    public static void insertPicIconToAnswer(TextView answerContentView,
                                             String answerContent, int postPicCnt) {

        // Prepends a space and covers that one character with the add icon, so the icon sits on
        // the baseline before the answer text.
        SpannableString spanString = new SpannableString(" " + answerContent);
        Drawable d = answerContentView.getContext().getResources().getDrawable(R.mipmap.icon_add);
        // ImageSpan draws the drawable within its bounds, so without this call the icon would take
        // no space.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerContentView.setText(spanString);
    }

    /**
     * Disabled buttons show at 40% opacity and ignore taps; a later setOnClickListener makes the
     * view clickable again, so call this after listeners are set.
     */
    public static void setBtnStatus(TextView tvSubmit, boolean status) {
        if (status) {
            tvSubmit.setClickable(true);
            tvSubmit.setAlpha(1);
        } else {
            tvSubmit.setClickable(false);
            tvSubmit.setAlpha(0.4f);
        }
    }

    /**
     * Types 0, 10 and 3 count as common users; any other value, null included, does not.
     */
    public static boolean isCommonUser(String type) {
        return "0".equals(type) || "10".equals(type) || "3".equals(type);
    }

    /**
     * A null contentInfo returns without touching the view; a missing recommend_info or empty
     * title hides it. Otherwise the view shows the title and carries the RecommendInfo as its
     * plain tag plus the id, object type and position under keyed tags, so a click handler can
     * read them from the view.
     */
    public static void initDislikeContentView(TextView likeView, ContentInfo contentInfo, String id,
                                              int obj_type, int position) {
        if (contentInfo == null) {
            return;
        }
        RecommendInfo recommendInfo = contentInfo.recommend_info;
        if (recommendInfo == null || TextUtils.isEmpty(recommendInfo.title)) {
            likeView.setVisibility(View.GONE);
            return;
        }

        likeView.setVisibility(View.VISIBLE);
        likeView.setText(recommendInfo.title);
        likeView.setTag(recommendInfo);
        likeView.setTag(R.id.tag_id, id);
        likeView.setTag(R.id.tag_type, obj_type);
        likeView.setTag(R.id.tag_position, position);
    }

    /**
     * Takes com.entity.HZUserInfo, not the class imported for initUserSignImg. Types 2 and 1 show
     * remark and all others profile; an empty value hides the view, and nothing here makes it
     * visible again.
     */
    public static void showText(com.entity.HZUserInfo hzUserInfo, TextView textView) {
        if (TextUtils.equals(hzUserInfo.type, "2")) {
            if (!TextUtils.isEmpty(hzUserInfo.remark)) {
                textView.setText(hzUserInfo.remark);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(hzUserInfo.type, "1")) {
            if (!TextUtils.isEmpty(hzUserInfo.remark)) {
                textView.setText(hzUserInfo.remark);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(hzUserInfo.profile)) {
                textView.setText(hzUserInfo.profile);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
