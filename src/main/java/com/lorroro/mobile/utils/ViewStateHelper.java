/*
 * Binds the look of action items (collect, like, comment, share) to Android views: the selected
 * flag, the icon drawable, the text color and a count or label. It also binds user subtitles,
 * publish time, sort tabs, comment hints and user badges. Public bind methods take a type and a
 * style and hand off to private bindXxxView helpers. Those helpers get resource ids from the
 * getXxxIconRes and getXxxTextColorRes getters and apply them through setIconDrawable and
 * setTextColorFromRes. The count step runs last and overwrites any label a helper wrote, using
 * formatCountWan to shorten large numbers. The class holds only static final constants, so calls
 * share no mutable state and may come in any order.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.entity.AppInfo;
import com.entity.CircleInfo;
import com.entity.ContentInfo;
import com.entity.EmblemAdorn;
import com.entity.HZUserInfo;
import com.entity.RecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.WaterfallImgNumView;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.BottomNumView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 统一处理点赞、收藏、评论、分享等操作项的视图状态绑定，以及数量的格式化显示。
 */
public class ViewStateHelper {

    /**
     * Action item types used as the type argument of the typed bind methods; bindBottomNumView
     * compares against the same literal values 1 to 4.
     */
    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_LIKE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_SHARE = 4;
    /**
     * Selection values passed as int selected; some methods test equality with 1, others treat any
     * non-zero value as selected.
     */
    public static final int STATE_SELECTED = 1;
    public static final int STATE_UNSELECTED = 0;
    /**
     * Style values: 0 default (gray), 1 white, 2 black; getCircleIconRes switches on the same
     * literals 0, 1 and 2.
     */
    public static final int STYLE_WHITE = 1;
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_BLACK = 2;
    /**
     * Value compared with the view tag stored under R.id.tag_from in the waterfall like binders.
     */
    public static final String FROM_FEED_RECOMMEND_WATERFALL = "from_feed_recommend_waterfall";

    /**
     * 判断类型是否为 "0"、"3"、"4"、"5" 之一。
     * @param contentType 类型字符串
     * @return true 表示属于这些类型
     */
    public static boolean isExcludedFeedType(String contentType) {
        // Constant-first equals returns false for a null contentType instead of throwing, so null
        // counts as not excluded.
        return "0".equals(contentType) ||
                "3".equals(contentType) ||
                "4".equals(contentType) ||
                "5".equals(contentType);
    }

    /**
     * 瀑布流卡片内的“点赞”样式
     *
     * @param likeCount 点赞数
     * @param selected  是否已选中（1：选中，0：未选中）
     * @param context   上下文
     * @param tvLikeIcon 点赞图标
     */
    public static void bindWaterfallLikeView(Context context, int selected, int likeCount, WaterfallImgNumView tvLikeIcon) {
        // The view's selected flag needs exactly 1, while the icon branch below treats any
        // non-zero value as selected.
        tvLikeIcon.setSelected(selected == 1);
        // Zero or negative counts show an empty string rather than "0"; showNum at the end hides
        // the number area in the same case.
        if (likeCount > 0) {
            tvLikeIcon.setText(formatCountWan(likeCount));
        } else {
            tvLikeIcon.setText("");
        }
        int drawable;
        // Selected state always gets the highlighted icon and leaves the text color as it is; only
        // the unselected paths below set a color.
        if (selected != STATE_UNSELECTED) {
            drawable = R.mipmap.icon_like_s;
        } else if (tvLikeIcon.getTag(R.id.tag_from) != null && tvLikeIcon.getTag(R.id.tag_from) instanceof String) {
            if (TextUtils.equals(FROM_FEED_RECOMMEND_WATERFALL, (String) tvLikeIcon.getTag(R.id.tag_from))) {
                tvLikeIcon.setTextColor(R.color.color_33);
                drawable = R.mipmap.icon_like_n;
            } else {
                tvLikeIcon.setTextColor(R.color.color_33);
                drawable = R.mipmap.icon_like_n;
            }
        } else {
            tvLikeIcon.setTextColor(R.color.color_33);
            drawable = R.mipmap.icon_like_n;
        }
        // Resolved through Resources.getDrawable with the given context, not through the view's
        // own context.
        tvLikeIcon.setImageDrawable(context.getResources().getDrawable(drawable));
        tvLikeIcon.showNum(likeCount > 0);
    }

    /**
     * 绑定灰色样式的点赞，瀑布流卡片
     */
    public static void bindWaterfallGrayLikeView(Context context, int selected, int likeCount,  WaterfallImgNumView tvFavCount) {
        // Same flow as bindWaterfallLikeView, but the unselected icon is icon_like_gray, and it
        // leaves the text color and the showNum visibility unchanged.
        tvFavCount.setSelected(selected == 1);
        if (likeCount > 0) {
            tvFavCount.setText(formatCountWan(likeCount));
        } else {
            tvFavCount.setText("");
        }
        int drawable;
        if (selected != STATE_UNSELECTED) {
            drawable = R.mipmap.icon_like_s;
        } else if (tvFavCount.getTag(R.id.tag_from) != null && tvFavCount.getTag(R.id.tag_from) instanceof String) {
            if (TextUtils.equals(FROM_FEED_RECOMMEND_WATERFALL, (String) tvFavCount.getTag(R.id.tag_from))) {
                drawable = R.mipmap.icon_like_gray;
            } else {
                drawable = R.mipmap.icon_like_gray;
            }
        } else {
            drawable = R.mipmap.icon_like_gray;
        }
        tvFavCount.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    /**
     * 绑定百科“收藏”图标。
     */
    public static void bindWikiCollectIcon(Context context, int selected, ImageView ivFav) {
        // Only 1 marks the view selected, but any non-zero value picks the collected drawable; for
        // example, 2 gives an unselected view with the collected icon.
        ivFav.setSelected(selected == 1);
        ivFav.setImageDrawable(ContextCompat.getDrawable(context, selected == 0 ? R.drawable.ic_wiki_collect : R.drawable.ic_wiki_collected));
    }

    /**
     * “圈子点赞”样式
     *
     * @param circle_info 圈子信息
     * @param style       字体样式，图标样式，白色为主，黑色为主
     * @param selected    点赞状态
     * @param tvLikeIcon  文案
     * @param ivLike      图标
     */
    private static void bindCircleLikeView(CircleInfo circle_info, int style, boolean selected, TextView tvLikeIcon, ImageView ivLike) {
        // Text color follows only the style, because getLikeTextColorRes ignores selected; the
        // icon depends on the circle id, the style and the selection.
        int color = getLikeTextColorRes(style, selected);
        int drawable = getCircleIconRes(circle_info, style, selected);
        setTextColorFromRes(tvLikeIcon, color);
        setIconDrawable(ivLike, drawable);
        // Fixed label; callers such as bindCircleCountWithStyle replace it with the count when
        // there is one.
        tvLikeIcon.setText("点赞");
    }

    /**
     * “收藏”样式
     *
     * @param style      字体样式，图标样式，白色为主，黑色为主
     * @param selected   状态
     * @param tvFavCount 文案
     * @param ivFav      图标
     */
    private static void bindCollectView(int style, boolean selected, TextView tvFavCount, ImageView ivFav) {
        // Text color depends only on style; the icon varies with both style and selection.
        int color = getCollectTextColorRes(style, selected);
        int drawable = getCollectIconRes(style, selected);
        setTextColorFromRes(tvFavCount, color);
        setIconDrawable(ivFav, drawable);
        // Placeholder label; bindTypedCount and bindTypedCountWithStyle overwrite the text
        // afterwards with either the count or getTypeLabel.
        tvFavCount.setText("收藏");
    }


    /**
     * “评论”样式，与选中状态无关。
     *
     * @param style      字体样式，图标样式，白色为主，黑色为主
     * @param tvCommentCount 文案
     * @param ivComment      图标
     */
    private static void bindCommentView(int style, TextView tvCommentCount, ImageView ivComment) {
        // Sets no text; the caller's count step supplies either the number or "评论".
        int color = getDefaultTextColorRes(style);
        int drawable = getCommentIconRes(style);
        setTextColorFromRes(tvCommentCount, color);
        setIconDrawable(ivComment, drawable);
    }

    /**
     * 更新图标的drawable
     */
    private static void setIconDrawable(ImageView imageView, int iconRes) {
        // The drawable is resolved from the view's own context; when that context is null the icon
        // is left unchanged.
        Context context = imageView.getContext();
        if (context != null) {
            imageView.setImageDrawable(context.getResources().getDrawable(iconRes));
        }
    }

    /**
     * “点赞”样式
     *
     * @param style      字体样式，图标样式，白色为主，黑色为主
     * @param selected   点赞状态
     * @param tvLikeIcon 文案
     * @param ivLike     图标
     */
    private static void bindLikeView(int style, boolean selected, TextView tvLikeIcon, ImageView ivLike) {
        // Same color rule as the collect item; selected always maps to icon_like_s whatever the
        // style.
        int color = getLikeTextColorRes(style, selected);
        int drawable = getLikeIconRes(style, selected);
        setTextColorFromRes(tvLikeIcon, color);
        setIconDrawable(ivLike, drawable);
        tvLikeIcon.setText("点赞");
    }

    /**
     * “分享”样式
     *
     * @param style      字体样式，图标样式，白色为主，黑色为主
     * @param ivShare   图标
     */
    private static void bindShareIcon(int style, ImageView ivShare) {
        // Unlike the other helpers, this uses setImageResource and touches no text, so the share
        // label comes only from the caller's count step.
        int drawable = getShareIconRes(style);
        ivShare.setImageResource(drawable);
    }

    /**
     * Converts a color resource id to a color int through ContextCompat before applying it; a null
     * context leaves the color unchanged.
     */
    private static void setTextColorFromRes(TextView textView, int colorRes) {
        Context context = textView.getContext();
        if (context != null) {
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * Shows the view first, then hides it when the chosen field is empty. Type "2" shows the help
     * count (hidden at 0), "1" shows remark, and any other type, including null, shows profile.
     */
    public static void bindUserSubtitle(HZUserInfo hzUserInfo, TextView like) {
        like.setVisibility(View.VISIBLE);
        // Each setVisibility call is mirrored by a VdsAgent.onSetViewVisibility call with the same
        // value; the two are kept paired throughout this class.
        VdsAgent.onSetViewVisibility(like, View.VISIBLE);
        if (TextUtils.equals(hzUserInfo.type, "2")) {
            if (hzUserInfo.im_session_num != 0) {
                like.setText("已帮助了" + hzUserInfo.im_session_num + "个住友");

            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }

        } else if (TextUtils.equals(hzUserInfo.type, "1")) {
            if (!TextUtils.isEmpty(hzUserInfo.remark)) {
                like.setText(hzUserInfo.remark);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(hzUserInfo.profile)) {
                like.setText(hzUserInfo.profile);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        }
    }

    /**
     * 发布时间处理：优先显示最新更新时间user_update_time，其次显示发布时间addtime
     *
     * @param changeText       true 时发布时间前面加“发布于”
     */
    @SuppressLint("SetTextI18n")
    public static void bindPublishTime(String addtime, String user_update_time, TextView pubTime, boolean changeText) {
        // The update time wins only when it is non-empty and parses to a positive number; "0"
        // falls through to addtime, and a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(user_update_time) && Long.parseLong(user_update_time) > 0) {
            pubTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pubTime, View.VISIBLE);
            // The "更新于" prefix is always added; changeText affects only the addtime branch below.
            pubTime.setText("更新于" + TimeUtils.formatRelativeTimeWithDefault(user_update_time));
        } else if (!TextUtils.isEmpty(addtime)) {
            pubTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pubTime, View.VISIBLE);
            // With changeText false the relative time is shown with no prefix.
            pubTime.setText((changeText ? "发布于" : "") + TimeUtils.formatRelativeTimeWithDefault(addtime));
        } else {
            // Both timestamps are missing, so the view is hidden.
            pubTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(pubTime, View.GONE);
        }
    }


    /**
     * Same branches and output as bindUserSubtitle: type "2" uses the help count, "1" uses remark,
     * any other type uses profile, and empty values hide the view.
     */
    public static void bindUserSubtitleSecondary(HZUserInfo hzUserInfo, TextView like) {
        like.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(like, View.VISIBLE);
        if (TextUtils.equals(hzUserInfo.type, "2")) {
            if (hzUserInfo.im_session_num != 0) {
                like.setText("已帮助了" + hzUserInfo.im_session_num + "个住友");

            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }

        } else if (TextUtils.equals(hzUserInfo.type, "1")) {
            if (!TextUtils.isEmpty(hzUserInfo.remark)) {
                like.setText(hzUserInfo.remark);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(hzUserInfo.profile)) {
                like.setText(hzUserInfo.profile);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        }
    }


    /**
     * 用户副标题显示逻辑，type 为 6 的用户不显示
     */
    public static void bindUserSubtitleHidingSixType(HZUserInfo hzUserInfo, TextView like) {
        // Same rules as bindUserSubtitle, plus one extra branch that is checked before the profile
        // fallback.
        like.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(like, View.VISIBLE);
        if (TextUtils.equals(hzUserInfo.type, "2")) {
            if (hzUserInfo.im_session_num != 0) {
                like.setText("已帮助了" + hzUserInfo.im_session_num + "个住友");
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        } else if (TextUtils.equals(hzUserInfo.type, "1")) {
            if (!TextUtils.isEmpty(hzUserInfo.remark)) {
                like.setText(hzUserInfo.remark);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        } else if (TextUtils.equals(hzUserInfo.type, "6")) {
            // Type "6" hides the subtitle even when profile or remark is filled.
            like.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(like, View.GONE);
        } else {
            if (!TextUtils.isEmpty(hzUserInfo.profile)) {
                like.setText(hzUserInfo.profile);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        }
    }


    /**
     * 格式化数字展示：<1000 直接显示；1千~1万之间以“千+”表示；>=1万以“万+”表示。
     */
    public static String formatCountCompact(int count) {
        // Values below 1000, including negatives, are returned unchanged.
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 10000) {
            // Going through String.valueOf keeps the float's short decimal text, for example 1500
            // gives 1.5, before BigDecimal is built from it.
            BigDecimal b1 = new BigDecimal(String.valueOf(count / 1000F));
            // Pattern "0" with RoundingMode.DOWN keeps only the whole part, so 1500 gives "1" and
            // 9999 gives "9", which become "1千+" and "9千+".
            DecimalFormat df = new DecimalFormat("0");
            df.setRoundingMode(RoundingMode.DOWN);
            String format = df.format(b1.doubleValue());
            if (format.contains(".0")) {
                format = format.replace(".0", "");
            }
            return format + "千+";
        }
        // At 10000 and above the count is divided by 10000 and truncated the same way, so 25000
        // gives 2.5, then "2", then "2万+".
        BigDecimal b1 = new BigDecimal(String.valueOf(count / 10000F));
        DecimalFormat df = new DecimalFormat("0");
        df.setRoundingMode(RoundingMode.DOWN);
        String format = df.format(b1.doubleValue());
        if (format.contains(".0")) {
            format = format.replace(".0", "");
        }
        return format + "万+";
    }

    /**
     * 按照圈子 id、点赞状态和样式获取图标
     */
    private static int getCircleIconRes(CircleInfo circle_info, int style, boolean selected) {
        // Lookup by circle id with four known ids ("15", "7", "14", "2"). Selected gives that
        // circle's red icon; otherwise the style picks the gray, white or black variant, with
        // unknown styles using gray.
        int drawableRes = 0;
        if (circle_info != null) {
            switch (circle_info.getCircleId()) {
                case "15":
                    if (selected) {
                        drawableRes = R.mipmap.icon_circle_spanner_red;
                        break;
                    } else {
                        switch (style) {
                            case 0:
                            default:
                                drawableRes = R.mipmap.icon_circle_spanner_gray;
                                break;
                            case 1:
                                drawableRes = R.mipmap.icon_circle_spanner_white;
                                break;
                            case 2:
                                drawableRes = R.mipmap.icon_circle_spanner_black;
                                break;
                        }
                    }
                    break;
                case "7":
                    if (selected) {
                        drawableRes = R.mipmap.icon_circle_cart_red;
                        break;
                    } else {
                        switch (style) {
                            case 0:
                            default:
                                drawableRes = R.mipmap.icon_circle_cart_gray;
                                break;
                            case 1:
                                drawableRes = R.mipmap.icon_circle_cart_white;
                                break;
                            case 2:
                                drawableRes = R.mipmap.icon_circle_cart_black;
                                break;
                        }
                    }
                    break;
                case "14":
                    if (selected) {
                        drawableRes = R.mipmap.icon_circle_pan_red;
                        break;
                    } else {
                        switch (style) {
                            case 0:
                            default:
                                drawableRes = R.mipmap.icon_circle_pan_gray;
                                break;
                            case 1:
                                drawableRes = R.mipmap.icon_circle_pan_white;
                                break;
                            case 2:
                                drawableRes = R.mipmap.icon_circle_pan_black;
                                break;
                        }
                    }
                    break;
                case "2":
                    if (selected) {
                        drawableRes = R.mipmap.icon_circle_forest_red;
                        break;
                    } else {
                        switch (style) {
                            case 0:
                            default:
                                drawableRes = R.mipmap.icon_circle_forest_gray;
                                break;
                            case 1:
                                drawableRes = R.mipmap.icon_circle_forest_white;
                                break;
                            case 2:
                                drawableRes = R.mipmap.icon_circle_forest_black;
                                break;
                        }
                    }
                    break;
                // Any other circle id gets the forest red icon, whatever the selection or style.
                default:
                    drawableRes = R.mipmap.icon_circle_forest_red;
                    break;
            }
        } else {
            // A null circle_info gives the same forest red icon.
            drawableRes = R.mipmap.icon_circle_forest_red;
        }
        return drawableRes;
    }


    /**
     * 收藏文字颜色，与默认文字颜色一致
     */
    private static int getCollectTextColorRes(int style, boolean selected) {
        // The selected argument is accepted but does not affect the color.
        return getDefaultTextColorRes(style);
    }

    /**
     * 点赞文字颜色，与默认文字颜色一致
     */
    private static int getLikeTextColorRes(int style, boolean selected) {
        // The selected argument is accepted but does not affect the color.
        return getDefaultTextColorRes(style);
    }


    public static void setSortSelected(TextView tvHotSort, TextView tvNewSort, String sortType) {
        // "1" selects the hot tab and "2" the new tab; any other value, including null, leaves
        // both tabs unselected.
        tvHotSort.setSelected("1".equals(sortType));
        tvNewSort.setSelected("2".equals(sortType));
    }

    public static void setCommentHint(TextView edtComment, boolean isDetailPage) {

        // The hint list is stored as JSON under the "common_default" key and parsed here into
        // AppInfo.CommentDefaultBean.
        String commonCommentHint = SpUtils.getString(edtComment.getContext(), "common_default");
        // Fallback hint used when there is no stored JSON or the chosen list is null or empty.
        String hint = "评论";
        // 判断SP中提示词是否存在
        if (!TextUtils.isEmpty(commonCommentHint)) {
            AppInfo.CommentDefaultBean commentDefaultBean = GsonFactory.getSingletonGson().fromJson(commonCommentHint, AppInfo.CommentDefaultBean.class);
            if (!isDetailPage) {
                // 非详情页使用 feed_comment 中的随机提示词
                if (commentDefaultBean.feed_comment != null && commentDefaultBean.feed_comment.size() != 0) {
                    int size = commentDefaultBean.feed_comment.size();
                    if (size >= 0) {
                        // nextInt(size) returns an index from 0 to size - 1, so a three-item list
                        // yields item 0, 1 or 2 with equal chance.
                        hint = commentDefaultBean.feed_comment.get(CommentHintHelper.getRandom().nextInt(size));
                    }
                }
            } else {
                // 详情页使用 detail_comment 中的随机提示词
                if (commentDefaultBean.detail_comment != null && commentDefaultBean.detail_comment.size() != 0) {
                    int size = commentDefaultBean.detail_comment.size();
                    if (size >= 0) {
                        hint = commentDefaultBean.detail_comment.get(CommentHintHelper.getRandom().nextInt(size));
                    }
                }
            }
        }
        // An EditText gets the text as a hint so the field stays empty for input; any other
        // TextView shows it as text.
        if (edtComment instanceof EditText) {
            edtComment.setHint(hint);
        } else {
            edtComment.setText(hint);
        }
    }

    //获取默认的文字颜色
    private static int getDefaultTextColorRes(int style) {
        // Default and unknown styles use color_999999, white uses white, and black uses color_33.
        int color = R.color.color_999999;
        switch (style) {
            case STYLE_DEFAULT:
            default:
                color = R.color.color_999999;
                break;
            case STYLE_WHITE:
                color = R.color.white;
                break;
            case STYLE_BLACK:
                color = R.color.color_33;
                break;
        }
        return color;
    }

    private static int getCollectIconRes(int style, boolean selected) {
        // Selected gives the same filled icon for every style.
        if (selected) {
            return R.mipmap.ich_photo_shape_s;
        }
        // The fallback ich_photo_shape applies to the black style and to unknown styles, since
        // neither has a case.
        int drawable = R.mipmap.ich_photo_shape;
        switch (style) {
            case STYLE_WHITE:
                drawable = R.mipmap.ich_fav_white;
                break;
            case STYLE_DEFAULT:
                drawable = R.mipmap.icon_collect_gray; //灰色
                break;
        }
        return drawable;
    }

    private static int getCommentIconRes(int style) {
        // White and black have their own icons; default and unknown styles use the gray message
        // icon.
        int drawable = R.mipmap.icon_message_gray;
        switch (style) {
            case STYLE_WHITE:
                drawable = R.mipmap.ich_comment_white;
                break;
            case STYLE_BLACK:
                drawable = R.mipmap.icon_message;
                break;
            case STYLE_DEFAULT:
            default:
                drawable = R.mipmap.icon_message_gray;
                break;
        }
        return drawable;
    }


    private static int getLikeIconRes(int style, boolean selected) {
        // Selected gives icon_like_s for every style.
        if (selected) {
            return R.mipmap.icon_like_s;
        }
        // Unknown styles fall back to the gray like icon, the same as the default style.
        int drawable = R.mipmap.icon_like_gray;
        switch (style) {
            case STYLE_WHITE:  //白色
                drawable = R.mipmap.icon_like_w;
                break;
            case STYLE_DEFAULT: //灰色
                drawable = R.mipmap.icon_like_gray;
                break;
            case STYLE_BLACK:
                drawable = R.mipmap.icon_like_n;
                break;
        }
        return drawable;

    }

    //获取分享图标
    private static int getShareIconRes(int style) {
        // Only the white style gets a separate icon; default, black and unknown styles share
        // icon_share.
        return style == ViewStateHelper.STYLE_WHITE ? R.mipmap.ich_share_white : R.mipmap.icon_share;
    }


    /**
     * Label shown when the count is zero or less. Share and unknown types map to "", so a share
     * item with no count shows no text.
     */
    private static String getTypeLabel(int type) {
        switch (type) {
            case TYPE_COLLECT:
                return "收藏";
            case TYPE_LIKE:
                return "点赞";
            case TYPE_COMMENT:
                return "评论";
            default:
                return "";
        }
    }

    /**
     * Default style with no icon view passed.
     */
    public static void bindCountText(int selected, int num, int type, TextView tvFavCount) {
        bindTypedCount(selected, num, type, tvFavCount, null, STYLE_DEFAULT);
    }

    /**
     * 按默认样式绑定操作项的选中态、图标与数量；数量为 0 时显示操作项名称。
     */
    public static void bindCountTextWithIcon(int selected, int num, int type, TextView tvFavCount, ImageView ivFav) {
        bindTypedCount(selected, num, type, tvFavCount, ivFav, STYLE_DEFAULT);
    }

    /**
     * The type-specific helper runs first and may write a fixed label; the count step at the end
     * then always replaces the text. Unknown types only get the count step.
     */
    public static void bindTypedCount(int selected, int num, int type, TextView tvFavCount, ImageView ivFav, int style) {
        if (ivFav != null) {
            ivFav.setSelected(selected == 1);
        }

        // Like the other typed binders, the selected flag needs exactly 1 but the icon logic
        // treats any non-zero value as selected.
        boolean isSelected = selected != 0;
        switch (type) {
            case TYPE_LIKE:
                bindLikeView(style, isSelected, tvFavCount, ivFav);
                break;
            case TYPE_COLLECT:
                bindCollectView(style, isSelected, tvFavCount, ivFav);
                break;
            case TYPE_COMMENT:
                bindCommentView(style, tvFavCount, ivFav);
                break;
            case TYPE_SHARE:
                // Share only clears the text here; the count step below still writes the number
                // when num is above 0.
                tvFavCount.setText("");
                break;
            default:
                break;
        }

        // For example, num 12345 shows "1.2万", and num 0 on a like item shows "点赞".
        if (num > 0) {
            tvFavCount.setText(formatCountWan(num));
        } else {
            tvFavCount.setText(getTypeLabel(type));
        }
    }

    /**
     * 统一组合操作栏的各个操作项（收藏 / 点赞 / 评论 / 分享）的选中态、文案以及图标。
     * 该方法会根据 style 与 type 选择合适的文字颜色与图标资源。
     *
     * @param selected   当前是否选中。0：未选中；1：选中
     * @param style      整个操作栏的样式风格（默认/白色/黑色），决定文字和图标的配色。
     * @param num        当前数量
     * @param type       操作项类型，取值 TYPE_COLLECT / TYPE_LIKE / TYPE_COMMENT / TYPE_SHARE。
     * @param tvFavCount 文案
     * @param ivFav      图标
     */
    public static void bindTypedCountWithStyle(int selected, int style, int num, int type, TextView tvFavCount, ImageView ivFav) {
        // ivFav is used without a null check, so callers must pass an icon view.
        ivFav.setSelected(selected == 1);

        boolean isSelected = selected != 0;
        switch (type) {
            case TYPE_COLLECT:
                bindCollectView(style, isSelected, tvFavCount, ivFav);
                break;
            case TYPE_LIKE:
                bindLikeView(style, isSelected, tvFavCount, ivFav);
                break;
            case TYPE_COMMENT:
                bindCommentView(style, tvFavCount, ivFav);
                break;
            case TYPE_SHARE:
                // Share gets its style-specific icon here, which is how this method differs from
                // bindTypedCount.
                bindShareIcon(style, ivFav);
                break;
            default:
                break;
        }

        // The text is set last, so the labels set by bindLikeView and bindCollectView never remain
        // when num is above 0.
        if (num > 0) {
            tvFavCount.setText(formatCountWan(num));
        } else {
            tvFavCount.setText(getTypeLabel(type));
        }
    }

    /**
     * “收藏、点赞、评论”样式，按照默认样式渲染
     */
    public static void bindTypedCountDefault(int selected, int num, int type, TextView tvFavCount, ImageView ivFav) {
        // Convenience wrapper fixing the style to STYLE_DEFAULT.
        bindTypedCountWithStyle(selected, ViewStateHelper.STYLE_DEFAULT, num, type, tvFavCount, ivFav);
    }


    /**
     * 底部操作栏的收藏/点赞/评论/分享显示
     *
     * @param selected   是否选中 0:未选中 1 选中
     * @param num        数量
     * @param type       操作项类型
     * @param tvFavCount 布局控件
     */
    public static void bindBottomNumView(int selected, int num, int type, BottomNumView tvFavCount) {
        // BottomNumView takes its selected flag, text, color and drawable directly; only a
        // selected value of exactly 1 sets the flag.
        tvFavCount.setSelected(selected == 1);
        tvFavCount.setTextColor(R.color.color_33);
        int drawable = 0;
        // The count text is written first; when num is 0 the type branches below replace the empty
        // text with a label.
        if (num > 0) {
            tvFavCount.setText(formatCountWan(num));
        } else {
            tvFavCount.setText("");
        }
        // Collect and like switch icons on selected == 0, so any non-zero value shows the selected
        // icon; comment and share icons never change with selection.
        if (type == 1) {
            drawable = (selected == 0) ? R.mipmap.ich_photo_shape : R.mipmap.ich_photo_shape_s;
            // Only exactly 0 gets the label; negative counts keep the empty text.
            if (num == 0) {
                tvFavCount.setText("收藏");
            }
        } else if (type == 2) {
            drawable = (selected == 0) ? R.mipmap.icon_like_n : R.mipmap.icon_like_s;
            if (num == 0) {
                tvFavCount.setText("点赞");
            }
        } else if (type == 3) {
            drawable = R.mipmap.icon_message;
            if (num == 0) {
                tvFavCount.setText("评论");
            }
        } else if (type == 4) {
            // Share has no label, so with no count its text stays empty.
            drawable = R.mipmap.icon_share;
        }
        // The drawable is applied only when the view's context is non-null.
        Context context = tvFavCount.getContext();
        if (context != null) {
            tvFavCount.setImageDrawable(context.getResources().getDrawable(drawable));
        }
    }

    // 处理圈子部分点赞功能的UI
    public static void bindCircleCount(CircleInfo circle_info, int selected, int like, TextView tvFavCount, ImageView ivFav) {
        // Wrapper that uses the default style.
        bindCircleCountWithStyle(circle_info, selected, like, tvFavCount, ivFav, ViewStateHelper.STYLE_DEFAULT);
    }

    /**
     * 圈子部分点赞功能的UI
     *
     * @param circle_info circle_info
     * @param selected    selected
     * @param like        like
     * @param tvFavCount  tvFavCount
     * @param ivFav       ivFav
     * @param style       字体样式，图标样式
     */
    public static void bindCircleCountWithStyle(CircleInfo circle_info, int selected, int like, TextView tvFavCount, ImageView ivFav, int style) {
        ivFav.setSelected(selected == 1);
        // Unlike the typed binders, selection here needs exactly STATE_SELECTED for both the flag
        // and the icon.
        bindCircleLikeView(circle_info, style, selected == ViewStateHelper.STATE_SELECTED, tvFavCount, ivFav);
        // The count replaces the "点赞" label written by bindCircleLikeView; zero or negative counts
        // keep the label.
        if (like > 0) {
            tvFavCount.setText(formatCountWan(like));
        } else {
            tvFavCount.setText("点赞");
        }
    }


    /**
     * <1万 直接显示；>=1万以“万”表示，保留一位小数（向下取整）。
     */
    public static String formatCountWan(int count) {
        // Values below 10000, including negatives, are returned as plain digits.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // String.valueOf gives the float's short text, for example 1.2345 for 12345, so BigDecimal
        // starts from that text rather than the exact binary value.
        BigDecimal b1 = new BigDecimal(String.valueOf(count / 10000F));
        // Pattern "0.0" with RoundingMode.DOWN keeps one truncated decimal, so 12345 gives "1.2"
        // and 19999 gives "1.9".
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        String format = df.format(b1.doubleValue());
        // Drops a zero decimal: 10000 gives "1.0", then "1", then "1万"; 100000 gives "10.0", then
        // "10", then "10万".
        if (format.contains(".0")) {
            format = format.replace(".0", "");
        }
        return format + "万";
    }

    public static void resetCountText(TextView tvFavCount, int CountSize) {
    }

    public static void setFormattedCount(TextView tv, int count) {
        // Uses the 万 format, so 5000 shows "5000" and 15000 shows "1.5万".
        tv.setText(formatCountWan(count));
    }

    public static void bindRecommendTitle(TextView like, ContentInfo contentInfo, String id, int type, int position) {
        // A null contentInfo leaves the view exactly as it was, including its visibility.
        if (contentInfo != null) {
            RecommendInfo recommendInfo = contentInfo.recommend_info;
            if (recommendInfo != null && !TextUtils.isEmpty(recommendInfo.title)) {
                like.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(like, View.VISIBLE);
                like.setText(recommendInfo.title);
                // The RecommendInfo goes into the default tag, and id, type and position go under
                // their own keys, R.id.tag_id, R.id.tag_type and R.id.tag_position.
                like.setTag(recommendInfo);
                like.setTag(R.id.tag_id, id);
                like.setTag(R.id.tag_type, type);
                like.setTag(R.id.tag_position, position);
            } else {
                like.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(like, View.GONE);
            }
        }

    }

    /**
     * 绑定用户徽标
     *
     * @param logoView     显示徽标的控件
     * @param userInfo     用户信息
     * @param emblemAdorn  外接的Logo
     * @param minImageSize 徽标的目标高度，为 0 时外接 Logo 按原尺寸显示
     * @param isDisplay    为 true 时允许按目标高度放大
     * @return 是否有徽标显示
     */
    public static boolean bindUserAuthBadge(HhzImageView logoView, HZUserInfo userInfo, EmblemAdorn emblemAdorn, float minImageSize, boolean isDisplay) {
        // Picks a badge resource by user type: "3" and "5" are fixed, "1" depends on brand data,
        // "2" is fixed and "6" depends on the company check. Any other type shows a remote emblem
        // when the type is "0" and a logo URL is set, and otherwise hides the view. The return
        // value is false only in that last hidden case.
        String type = userInfo.type;
        boolean showLogoView = true;
        int showImage = 0;
        if (TextUtils.equals(type, "3")) {
            showImage = R.mipmap.ich_user_auth_without_border;
            logoView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "5")) {
            showImage = R.mipmap.ich_organizational_auth_without_border;
            logoView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "1")) {
            HZUserInfo.Brand brand = userInfo.brand;
            if (brand != null) {
                // Brand type 1 maps brand_type values 1 to 4 to specific badges and anything else
                // to a generic brand badge. Other brand types choose by letter_status, where 0
                // gives the uncertified designer badge and any other value the shop badge.
                if (brand.type == 1) {
                    switch (brand.brand_type) {
                        case 1:
                            showImage = R.mipmap.ic_brand_un_authenticate_small;
                            break;
                        case 2:
                            showImage = R.mipmap.ic_brand_authenticate_small;
                            break;
                        case 3:
                            showImage = R.mipmap.ic_brand_choice_small;
                            break;
                        case 4:
                            showImage = R.mipmap.ic_brand_super_small;
                            break;
                        default:
                            showImage = R.mipmap.icon_brand_without_border;
                            break;
                    }
                } else {
                    showImage = brand.letter_status == 0 ? R.mipmap.ich_uncertified_designer_without_border : R.mipmap.icon_shop_without_border;
                }
            } else {
                // A type "1" user without brand data still gets the generic brand badge.
                showImage = R.mipmap.ich_brand_without_border;
            }
            logoView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "2")) {
            showImage = R.mipmap.ich_designer_without_border;
            logoView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "6")) {
            showImage = HZUserInfo.isCertifiedDesignerCompany(userInfo) ? R.mipmap.ich_designer_company_without_border : R.mipmap.ich_uncertified_company_without_border;
            logoView.setVisibility(View.VISIBLE);
        } else {
            HZUserInfo.isUncertifiedDesigner(userInfo);
            if (TextUtils.equals(type, "0") && emblemAdorn != null && !TextUtils.isEmpty(emblemAdorn.logo_prefix)) {
                logoView.setVisibility(View.VISIBLE);
                float scaleRatio = 1;
                //获取显示比率
                if (minImageSize != 0) {
                    float imageHeight = BitmapUtils.getImageHeight(emblemAdorn.logo_prefix);
                    // Ratio of target to native height; for example, a target of 30 with a native
                    // height of 60 gives 0.5, and a native height of 20 gives 1.5.
                    scaleRatio = minImageSize / imageHeight;
                    // A ratio of 1 or more is capped at 1 unless isDisplay is true, so images
                    // shrink to fit but only grow when allowed.
                    if (scaleRatio >= 1 && !isDisplay) scaleRatio = 1;
                }
                // Both sides are scaled by the same ratio, which keeps the aspect ratio, and are
                // truncated to whole pixels.
                logoView.getLayoutParams().height = (int) (BitmapUtils.getImageHeight(emblemAdorn.logo_prefix) * scaleRatio);
                logoView.getLayoutParams().width = (int) (BitmapUtils.getImageWidth(emblemAdorn.logo_prefix) * scaleRatio);
                BaseHhzImageLoader.loadImage(logoView, emblemAdorn.logo_prefix);
            } else {
                logoView.setVisibility(View.GONE);
                showLogoView = false;
            }
        }
        // showImage stays 0 only in the remote-emblem and hidden paths, so this block sizes and
        // loads the local badges only.
        if (showImage != 0) {
            float scaleRatio;
            Drawable drawable = logoView.getResources().getDrawable(showImage);
            // Same rule as the remote logo: with a target of 16 and an intrinsic height of 32 the
            // ratio is 0.5, and a 48 by 32 badge becomes 24 by 16.
            scaleRatio = minImageSize / drawable.getIntrinsicHeight();
            if (scaleRatio >= 1 && !isDisplay) scaleRatio = 1;
            logoView.getLayoutParams().width = (int) (drawable.getIntrinsicWidth() * scaleRatio);
            logoView.getLayoutParams().height = (int) (drawable.getIntrinsicHeight() * scaleRatio);
            BaseHhzImageLoader.loadResourceImage(logoView, showImage);
        }
        return showLogoView;
    }

    public static void setSortSelectedWithIcons(TextView tvHotSort, TextView tvNewSort, String sortType) {
        // Selection follows the same "1" and "2" rule as setSortSelected.
        tvHotSort.setSelected("1".equals(sortType));
        tvNewSort.setSelected("2".equals(sortType));

        // The icon is chosen after setSelected, so it reads the flag just set and always matches
        // the tab's selection.
        Drawable drawableRes = tvHotSort.getContext().getResources().getDrawable(tvHotSort.isSelected() ? R.mipmap.ich_hot_s : R.mipmap.ich_hot_n);
        // The drawable is placed at the start (left) of the text with its own intrinsic bounds.
        tvHotSort.setCompoundDrawablesWithIntrinsicBounds(drawableRes, null, null, null);

        Drawable drawableRes1 = tvNewSort.getContext().getResources().getDrawable(tvNewSort.isSelected() ? R.mipmap.ich_time_s : R.mipmap.ich_time_n);
        tvNewSort.setCompoundDrawablesWithIntrinsicBounds(drawableRes1, null, null, null);
    }

    /**
     * 根据是否可用设置点击状态与透明度。
     */
    public static void setClickableWithAlpha(TextView tvFavCount, boolean hasToken) {
        // Enabled views are clickable at full opacity; disabled ones are not clickable and fade to
        // 40 percent.
        if (hasToken) {
            tvFavCount.setClickable(true);
            tvFavCount.setAlpha(1f);
        } else {
            tvFavCount.setClickable(false);
            tvFavCount.setAlpha(0.4f);
        }
    }

    /**
     * 根据是否可用设置点击状态、背景与文字颜色。
     */
    public static void setClickableWithBackground(TextView tvFavCount, boolean hasToken) {
        // Enabled gives a white rounded background with black text; disabled gives a translucent
        // background with white text and no clicks.
        if (hasToken) {
            tvFavCount.setClickable(true);
            tvFavCount.setBackgroundResource(R.drawable.bg_white_corner_3);
            tvFavCount.setTextColor(tvFavCount.getContext().getResources().getColor(R.color.black));
        } else {
            tvFavCount.setClickable(false);
            tvFavCount.setBackgroundResource(R.drawable.bg_transparent30_corner_3);
            tvFavCount.setTextColor(tvFavCount.getContext().getResources().getColor(R.color.white));
        }
    }
}
