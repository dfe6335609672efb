/*
 * Static helpers that style, link, check and trim text for TextViews. Styling helpers add color,
 * size, style and icon spans to a SpannableStringBuilder the caller owns, at caller-given offsets;
 * some of them also set the builder on the TextView. Clickable helpers find a nickname, title or
 * hashtag in the builder and attach a ClickableSpan that opens a page through RouterBase, passing
 * the simple class name of the clicked view's Context. The regex checks return booleans or counts
 * for phone numbers, passwords, tags and nicknames. LineContent is posted to a TextView so that,
 * once it has a layout, text longer than two lines is cut to two lines ending in "...".
 */
package com.lorroro.m.utils;

import com.lorroro.m.ui.BitmapUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.EmblemAdorn;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.Statistical;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MTextUtils {
    /**
     * 设置字体颜色
     */
    public static void addForeColorSpan(Context context, TextView textView, SpannableStringBuilder ssb, int matchStartIndex, int matchEndIndex, int color) {
        // A negative start skips the span but still sets the text, so a caller can pass an indexOf
        // result directly; color is a color resource id, not an ARGB value.
        if (matchStartIndex >= 0) {
            int textcolor = context.getResources().getColor(color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textcolor);
            ssb.setSpan(foregroundColorSpan, matchStartIndex, matchEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ssb);
    }

    /**
     * 设置昵称颜色并添加认证图标
     */
    public static void setStyleColorImgSpan(TextView tv, SpannableStringBuilder sb, HZUserInfo userInfo, int startPos, int endPos, int color, EmblemAdorn emblem) {
        // The type codes pick an icon resource id; res stays 0 when nothing matches, and that is
        // what sends control to the emblem branch below.
        String type = userInfo.type;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The color span is added before any placeholder is inserted, so startPos and endPos are
        // offsets into the builder as passed in.
        sb.setSpan(foregroundColorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int res = 0;
        boolean can = false;// 未认证标识暂不显示
        if (TextUtils.equals(type, "3")) {//个人认证
            res = R.mipmap.ich_user_auth_without_border;
        } else if (TextUtils.equals(type, "1")) {//品牌服务商
            res = R.mipmap.ich_brand_without_border;
        } else if (TextUtils.equals(type, "2")) {//达人认证
            if (TextUtils.equals(userInfo.sub_type, "1")) {// 年轻家
                res = R.mipmap.ich_user_designer_youth_without_border;
            } else {//室内设计师
                res = R.mipmap.ich_designer_without_border;
            }
        } else if (userInfo.auth_status == 1 && can) {
            res = R.mipmap.ich_uncertified_designer_without_border;
        }

        if (res != 0) {
            // Two characters go in at startPos: a space, then 'm', which the image span replaces.
            // The nickname moves right by two, and startPos + 1 is the offset of the 'm'.
            sb.insert(startPos, " m");//占位  在添加icon 下面
            float textHeight = tv.getTextSize();
            Drawable drawable = tv.getResources().getDrawable(res);
            // Width is only ever scaled down, never up, while height is always the text size. For
            // example, 42px text and an 84px drawable give scale = 0.5 and half the width. A 30px
            // drawable gives scale = 1.4, which is clamped to 1.
            float scale = textHeight / drawable.getIntrinsicHeight();
            scale = Math.min(scale, 1.0f);
            int width = (int) (drawable.getIntrinsicWidth() * scale);
            drawable.setBounds(0, 0, width, (int) textHeight);
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // The image span covers only the 'm' at startPos + 1, so the space before it shows as
            // a gap.
            sb.setSpan(imageSpan, startPos + 1, startPos + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (emblem != null && !TextUtils.isEmpty(emblem.logo_prefix)) {
            // The download finishes later, so the text set at the end of this method first appears
            // without the emblem; the callback then inserts the placeholder and sets the text
            // again. On failure nothing changes.
            HhzImageLoader.downloadImage(tv.getContext(), emblem.logo_prefix, new HhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    sb.insert(startPos, " m");//占位  在添加icon 下面
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    int intrinsicWidth = BitmapUtils.getWidth(emblem.logo_prefix);
                    int intrinsicHeight = BitmapUtils.getHeight(emblem.logo_prefix);
                    // The emblem gets the same downscale-only rule as the icon, but here it is
                    // applied to both width and height, and the int compound assignments truncate.
                    // For example, a 60x60 logo with 30px text gives scale 0.5 and 30x30 bounds.
                    float scale = tv.getTextSize() / intrinsicHeight;
                    scale = Math.min(scale, 1.0f);
                    intrinsicWidth *= scale;
                    intrinsicHeight *= scale;
                    bitmapDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    ImageSpan imageSpan = new ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    sb.setSpan(imageSpan, startPos + 1, startPos + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The TextView is set again because this runs after the outer setText has
                    // already shown the text without the emblem.
                    tv.setText(sb);
                }

                @Override
                public void onFailed() {

                }
            });
        }
        // This runs in every case, including when neither an icon nor an emblem applies, so the
        // color span alone is then shown.
        tv.setText(sb);
    }

    /**
     * 设置颜色，字体大小
     *
     * @param color    0 为默认颜色
     * @param fontsize 字体大小
     */
    public static void addFontSpan(TextView tv, SpannableStringBuilder sb, int startPos, int endPos, int color, int fontsize) {
        // Zero leaves the color unchanged, so fully transparent black cannot be applied this way;
        // the size span is always added.
        if (color != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            sb.setSpan(foregroundColorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second argument true makes fontsize a dip value, so 14 means 14dp and not 14px.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontsize, true);
        sb.setSpan(absoluteSizeSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }


    /**
     * All three spans cover the same range. Color and background are skipped when 0, but the style
     * span is always added, even for a style of 0.
     */
    public static void setFontColorSpan(SpannableStringBuilder sb, int startPos, int endPos, int color, int colorbg, int style) {
        setTextColor(sb, startPos, endPos, color);
        setBgColor(sb, startPos, endPos, colorbg);
        setTextStyle(sb, startPos, endPos, style);
    }

    /**
     * 设置字体颜色
     */
    public static void setTextColor(SpannableStringBuilder sb, int startPos, int endPos, int color) {
        if (color != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            sb.setSpan(foregroundColorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置背景颜色
     */
    private static void setBgColor(SpannableStringBuilder sb, int startPos, int endPos, int color) {
        if (color != 0) {
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(color);
            sb.setSpan(backgroundColorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置字体样式
     */
    public static void setTextStyle(SpannableStringBuilder sb, int startPos, int endPos, int style) {
        // Unlike the color setters, there is no zero check here: every call adds a StyleSpan.
        StyleSpan styleSpan = new StyleSpan(style);
        sb.setSpan(styleSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * readTxtColor is a color resource id, resolved through the view's resources.
     */
    public static void initTVReadStatus(TextView tv, int readTxtColor) {
        tv.setTextColor(tv.getResources().getColor(readTxtColor));
    }

    /**
     * Only the inner TextView's color changes.
     */
    public static void initTVReadStatus(UserNameTextView ucl, int readTxtColor) {
        ucl.getTextView().setTextColor(ucl.getResources().getColor(readTxtColor));
    }

    /**
     * 文本增加可点击部分
     */
    public static void addClickablePart(SpannableStringBuilder ssb, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo) {
        String text = ssb.toString();
        // The span goes on the first occurrence of the nickname. The nickname must occur in the
        // text: indexOf returns -1 otherwise, and setSpan rejects a negative start.
        final int start = text.indexOf(userInfo.nick);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The clicked view's Context class name is sent as the source page along with the
                // user id and fromAnalysisInfo.
                RouterBase.toUserCenter(userInfo.uid, widget.getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The span removes the default link underline and fixes the color, whatever color
                // the TextView has.
                ds.setColor(Color.parseColor("#757575"));
            }
        }, start, (start + userInfo.nick.length()), 0);
    }

    public static void addClickableToWeb(SpannableStringBuilder ssb, String title, final String url) {
        String text = ssb.toString();
        // The title must occur in the builder. Only its first occurrence becomes the link that
        // opens url.
        final int start = text.indexOf(title);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterBase.toWebAction(widget.getContext().getClass().getSimpleName(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5cd0c2"));
            }
        }, start, (start + title.length()), 0);
    }


    public static void addClickablePart(SpannableStringBuilder ssb, String question_title, final String question_id, FromAnalysisInfo fromAnalysisInfo) {
        String text = ssb.toString();
        // Only the first occurrence of question_title becomes clickable; it opens the talk detail
        // for question_id.
        final int start = text.indexOf(question_title);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterBase.toTalkDetail(widget.getContext().getClass().getSimpleName(), question_id, null, fromAnalysisInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#3A3A3A"));
            }
        }, start, (start + question_title.length()), 0);
    }

    /**
     * 文本增加可点击部分
     */
    public static void addClickablePart(SpannableStringBuilder ssb, HZUserInfo userInfo, int color, FromAnalysisInfo fromAnalysisInfo) {
        String text = ssb.toString();
        // This works like the other user overload, but the caller chooses the color, given as an
        // ARGB value rather than a resource id.
        final int start = text.indexOf(userInfo.nick);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterBase.toUserCenter(userInfo.uid, widget.getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, start, (start + userInfo.nick.length()), 0);
    }

    //将两个及两个以上连续的空白字符替换为换行或回车，没有匹配时返回 null
    public static String getStringReplaceBlank(String origin, int actionid) {
        String replaced = null;
        // Any whitespace counts, including line breaks. For "a   b", the three spaces become one
        // "\n" when actionid is KEYCODE_ENTER and one "\r" otherwise; single spaces are left
        // alone.
        Pattern p = Pattern.compile("\\s{2,}");
        Matcher match = p.matcher(origin);
        if (match.find()) {
            if (actionid == KeyEvent.KEYCODE_ENTER) {
                replaced = match.replaceAll("\n");
            } else {
                replaced = match.replaceAll("\r");
            }
        }
        return replaced;
    }

    public static SpannableStringBuilder addClickablePart(Context context, String origin) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(origin);
        // A tag is '#' followed by one or more CJK characters, word characters or hyphens, so
        // "#a-b!" matches "#a-b" and a lone "#" matches nothing.
        String strPattern = "#([\\u4e00-\\u9fa5\\w\\-]+)";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(origin);
        int startIndex = 0;
        while (m.find()) {
            final String tag = m.group();
            // Searching from startIndex makes a repeated tag link each occurrence in turn. In "#x
            // and #x", the first match is at 0, startIndex becomes 2, and the second is found at
            // 7.
            final int start = origin.indexOf(tag, startIndex);
            if (origin.contains(tag)) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Statistical statistical = new Statistical();
                        // The keyword sent to tag search is the tag with every '#' removed.
                        statistical.keyword = tag.replace("#", "");
                        statistical.fromAnalysisInfo.from = "photoDesc";
                        RouterBase.toTagSearch(widget.getContext().getClass().getSimpleName(), statistical);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_blue_color));
                        ds.setUnderlineText(false);
                    }
                }, start, start + tag.length(), 0);
                // This moves the search past the tag just linked, so the next indexOf cannot land
                // on it again.
                startIndex = start + tag.length();
            }
        }
        return ssb;
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(Context mActivity, String mobiles) {
        // An empty string returns false before the regex runs.
        if (mobiles.length() == 0) {
            return false;
        }
        // String.matches tests the whole string, so a valid number is exactly 11 digits starting
        // with 1; spaces or a "+86" prefix fail.
        String telRegex = "[1]\\d{10}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * 判断密码格式
     *
     * @return true密码含有非法含字符 false密码不含有非法字符
     */
    public static boolean isMatchPwdRule(String password) {

        // The result is true when any character is not an underscore, ASCII letter or digit. An
        // empty password returns false.
        String regEx = "[^_a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(password);
        return m.find();
    }

    /** 汉字的个数（昵称长度里每个汉字算两个） */
    public static int getChineseCount(String text) {
        Matcher m = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /** 是否有两个符号相邻：字母、数字和汉字之外的字符连着出现 */
    public static boolean isSymbolNear(String text) {
        // Any two adjacent characters that are not ASCII letters, digits or CJK match, so spaces
        // count too: "a!!b" and "a  b" give true, while "a!b!" gives false.
        return Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]{2}").matcher(text).find();
    }

    /**
     * 判断标签格式
     *
     * @return true标签含有非法字符 false标签不含有非法字符
     */
    public static boolean isMatchTagRule(String tag) {

        // The result is true on the first character outside CJK, ASCII letters and digits, so an
        // underscore or a space makes a tag invalid.
        String regEx = "[^\\u4e00-\\u9fa5a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(tag);
        return m.find();
    }

    public static boolean isAskLink(String linkStr, String askinterFaceLink) {
        if (TextUtils.isEmpty(linkStr) || TextUtils.isEmpty(askinterFaceLink))
            return false;
        // The link argument is compiled as a regular expression, so '.', '?' and similar
        // characters act as regex syntax, and the match may occur anywhere in linkStr. A malformed
        // pattern throws PatternSyntaxException.
        String askLinkRegex = askinterFaceLink;
        Pattern p = Pattern.compile(askLinkRegex);
        Matcher m = p.matcher(linkStr);
        return m.find();
    }


    /**
     * 设置带省略号的文本 最大显示两行
     */
    public static void setLines(final TextView tv) {
        // Posting defers the check until the view has laid out its lines; before that, getLayout
        // can be null and the line count is not final.
        tv.post(new LineContent(tv));
    }

    /**
     * 设置中划线
     */
    public static void textAddMiddleLine(TextView tv) {
        // The strike flag is added to the paint's existing flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Holds the TextView it was built with and trims that view's text when run.
     */
    public static class LineContent implements Runnable {

        private TextView tv;

        public LineContent(TextView tv) {
            this.tv = tv;
        }

        @Override
        public void run() {
            GetEachLineContent();
        }

        private void GetEachLineContent() {
            // Text of two lines or fewer is left unchanged.
            if (tv.getLineCount() > 2) {// 2行
                // getLineEnd(1) is the offset just past the second line.
                int lineEndIndex = tv.getLayout().getLineEnd(1);// 索引从0开始
                // One character before the end of the second line is dropped to make room for the
                // dots; if the second line ends at 40, characters 0 to 38 are kept. Concatenating
                // into a String drops any spans the text had.
                String text = tv.getText().subSequence(0, lineEndIndex - 1) + "...";
                tv.setText(text);
            }

        }
    }
}
