/*
 * Builds and measures Android rich text. The span helpers color, bold, resize or make clickable a
 * range of a SpannableStringBuilder, and their click handlers route to user, circle, tag, wiki or
 * web pages and log analytics. The comment and photo-description builders combine mention,
 * short-link, wiki, copy-link, location and tag spans, then apply emojis and hand a
 * DraweeSpanStringBuilder to a SimpleDraweeSpanTextView. For comments, replaceLinks must run
 * first: it rewrites each external link as a placeholder and stores the placeholder offsets in
 * each LinkEvent's starts list, which the span builders then read. The other methods ellipsize
 * text after layout, count lines with a StaticLayout, measure display width, and validate strings
 * with regular expressions.
 */
package com.lorroro.mobile.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.entity.AtEvent;
import com.entity.CircleInfo;
import com.entity.CommentInfo;
import com.entity.EmblemAdorn;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LinkEvent;
import com.entity.LocationEvent;
import com.entity.PhotoDescTagInfo;
import com.entity.PhotoInfo;
import com.entity.Statistical;
import com.entity.UrlEvent;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.widget.text.span.BetterImageSpan;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.emoji.SpanTextExtensionsKt;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.widget.CenteredImageSpan;
import com.lorroro.lib.widget.textview.rich.Block;
import com.lorroro.lib.widget.textview.rich.ClickableRichSpan;
import com.lorroro.lib.widget.textview.rich.IconTagSpan;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.textview.AtUserTextView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static methods and two nested Runnable classes, so the only state carried between calls
 * is the starts lists that replaceLinks writes into the caller's LinkEvent objects.
 */
public class RichTextSpans {

    /**
     * 计算字符串的显示宽度，便于计算文字是否需要显示全
     *
     * @return 一个字等于两个字符
     */
    public static int getDisplayWidth(String text) {
        int result = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each character in the range U+0391 to U+FFE5 counts as 2 and every other character
            // as 1. That range covers Greek, CJK and fullwidth forms, so "ab中" gives 1 + 1 + 2 =
            // 4.
            if (text.substring(i, i + 1).matches("[\\u0391-\\uFFE5]")) {
                result += 2;
            } else {
                result++;
            }
        }
        return result;
    }

    /**
     * 是否包含空白字符
     */
    public static boolean hasNonWhitespace(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Every run of whitespace is removed, and the comparison below decides the result.
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(text);
        String after = m.replaceAll("");
        // Returns true only when removing whitespace changes the string, that is when text contains
        // at least one whitespace character. Empty or null input gives false.
        return !TextUtils.equals(text, after);
    }

    private static void setBackgroundColorSpan(SpannableStringBuilder builder, int start, int end, int bgColor) {
        // A color of 0 means no background, so a fully transparent color can never be applied
        // through this helper.
        if (bgColor == 0) {
            return;
        }
        builder.setSpan(new BackgroundColorSpan(bgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setCommentText(SimpleDraweeSpanTextView commentTextView, CommentInfo.Comment comment) {
        // Detaches the builder the view held before, so its drawee images stop being tied to the
        // view before the new comment builder is attached.
        commentTextView.detachCurrentDraweeSpanStringBuilder();
        commentTextView.setDraweeSpanStringBuilder(buildCommentSpans(commentTextView.getContext(), comment));
        // Clicks on the mention, wiki and copy-link spans go through this movement method. With
        // the view itself not focusable, clickable or long-clickable, taps outside those spans are
        // not taken by the view.
        commentTextView.setMovementMethod(new AtUserTextView.ClickMovementMethod());
        commentTextView.setFocusable(false);
        commentTextView.setClickable(false);
        commentTextView.setLongClickable(false);
    }

    public static void highlightContent(Context context, SpannableStringBuilder builder, String content, int type) {
        if (content == null) return;
        String orign = builder.toString();
        // Only the first occurrence of content is colored. Type 0 selects color_999999 and any
        // other type selects color_66.
        int start = orign.indexOf(content);
        int end = start + content.length();
        int bgColor = context.getResources().getColor(type == 0 ? R.color.color_999999 : R.color.color_66);
        setForegroundColorSpan(builder, start, end, bgColor);
    }

    /**
     * Each part is skipped or applied on its own. A color of 0 adds no foreground or background
     * span, but the style span is always set.
     */
    public static void applySpanStyle(SpannableStringBuilder builder, int start, int end, int textColor, int textBgColor, int typefaceStyle) {
        setForegroundColorSpan(builder, start, end, textColor);
        setBackgroundColorSpan(builder, start, end, textBgColor);
        setStyleSpan(builder, start, end, typefaceStyle);
    }

    public static void highlightContentStub(Context context, SpannableStringBuilder builder, String content, int type) {

    }

    public static void ellipsizeTextView(final TextView view) {
        // Posted so that it runs after the view has been laid out, when getLayout and getLineCount
        // reflect the current text.
        view.post(new EllipsizeTextRunnable(view));

    }

    /**
     * 超出最大显示行数以...显示
     */
    public static void ellipsizeDraweeTextView(final SimpleDraweeSpanTextView view) {
        // Only an exception thrown by post itself is caught here; failures inside the runnable are
        // not caught.
        try {
            view.post(new EllipsizeDraweeRunnable(view));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cuts the text of a plain TextView to its maximum line count and appends "...".
     */
    public static class EllipsizeTextRunnable implements Runnable {
        private TextView view;

        public EllipsizeTextRunnable(TextView view) {
            this.view = view;
        }

        private void ellipsizeText() {
            if (view.getLineCount() <= view.getMaxLines()) {
                return;
            }
            // The end offset of the last allowed line is found, and one character before it is
            // dropped to make room for the dots. For example, with maxLines 2 and a second line
            // ending at offset 40, the first 39 characters are kept and "..." is appended.
            int lineEndIndex = view.getLayout().getLineEnd(view.getMaxLines() - 1);
            String text = view.getText().subSequence(0, lineEndIndex - 1) + "...";
            // The String replaces the view's text, so any spans the earlier text carried are
            // dropped.
            view.setText(text);
        }

        @Override
        public void run() {
            ellipsizeText();
        }
    }

    /**
     * Does the same cut as EllipsizeTextRunnable, but for a drawee span view, and re-renders
     * emojis on the shortened text.
     */
    public static class EllipsizeDraweeRunnable implements Runnable {
        private SimpleDraweeSpanTextView view;

        public EllipsizeDraweeRunnable(SimpleDraweeSpanTextView view) {
            this.view = view;
        }

        private void ellipsizeText() {
            if (view.getLineCount() <= view.getMaxLines()) {
                return;
            }
            int lineEndIndex = view.getLayout().getLineEnd(view.getMaxLines() - 1);
            String text = view.getText().subSequence(0, lineEndIndex - 1) + "...";
            if (!TextUtils.isEmpty(text)) {
                // The Ψ location markers are removed from the cut text before emojis are applied,
                // so they don't show in the ellipsized result.
                SpanTextExtensionsKt.setEmojiText(view, text.replace("Ψ", ""));
            }
        }

        @Override
        public void run() {
            ellipsizeText();
        }
    }

    public static void setDraweeText(SimpleDraweeSpanTextView textView, String comment) {
        textView.detachCurrentDraweeSpanStringBuilder();
        DraweeSpanStringBuilder stringBuilder = new DraweeSpanStringBuilder(comment);
        // The raw comment string gets only emoji spans; no mention or link spans are built here.
        textView.setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(textView.getContext(), stringBuilder));
    }

    public static void setPhotoDescText(SimpleDraweeSpanTextView photoDescTextView, PhotoInfo photoInfo) {
        photoDescTextView.detachCurrentDraweeSpanStringBuilder();
        // The icon size is the font's full height from ascent to descent, in pixels.
        // buildPhotoDescSpans uses it as the square bounds of the location icon, so the icon
        // matches the text height.
        int iconSize = (int) (photoDescTextView.getPaint().getFontMetrics().descent - photoDescTextView.getPaint().getFontMetrics().ascent);
        photoDescTextView.setDraweeSpanStringBuilder(buildPhotoDescSpans(photoDescTextView.getContext(), photoInfo, iconSize));
        photoDescTextView.setMovementMethod(AtUserTextView.AtUserMovementMethod.getInstance());
        photoDescTextView.setFocusable(false);
        photoDescTextView.setClickable(false);
        photoDescTextView.setLongClickable(false);
    }

    public static void appendUserBadge(TextView textView, final SpannableStringBuilder builder, HZUserInfo userInfo, final int start, int end, int color, EmblemAdorn adorn) {
        final String type = userInfo.type;
        // The name range is colored before the icon text is inserted. Because the span is
        // exclusive at both ends, inserting at start shifts it right instead of stretching it over
        // the icon.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int iconId = 0;
        // Picks a badge icon from the user type. In type "1", a brand with type 1 maps brand_type
        // 1 to 4 to their own icons, other brands depend on letter_status, and users without brand
        // info get the plain brand icon. The uncertified-designer check runs only when type is not
        // "3", "5", "1" or "2".
        if (TextUtils.equals(type, "3")) {
            iconId = R.mipmap.ich_user_auth_without_border;
        } else if (TextUtils.equals(type, "5")) {
            iconId = R.mipmap.ich_organizational_auth_without_border;
        } else if (TextUtils.equals(type, "1")) {
            if (userInfo.brand != null) {
                if (userInfo.brand.type == 1) {
                    switch (userInfo.brand.brand_type) {
                        case 1:
                            iconId = R.mipmap.ic_brand_un_authenticate_small;
                            break;
                        case 2:
                            iconId = R.mipmap.ic_brand_authenticate_small;
                            break;
                        case 3:
                            iconId = R.mipmap.ic_brand_choice_small;
                            break;
                        case 4:
                            iconId = R.mipmap.ic_brand_super_small;
                            break;
                        default:
                            iconId = R.mipmap.icon_brand_without_border;
                            break;
                    }
                } else {
                    if (userInfo.brand.letter_status != 0) {
                        iconId = R.mipmap.icon_shop_without_border;
                    } else {
                        iconId = R.mipmap.ich_uncertified_designer_without_border;
                    }
                }

            } else {
                iconId = R.mipmap.ich_brand_without_border;
            }
        } else if (TextUtils.equals(type, "2"))
            iconId = R.mipmap.ich_designer_without_border;
        else if (HZUserInfo.isUncertifiedDesigner(userInfo))
            iconId = R.mipmap.ich_uncertified_designer_without_border;
        else if (TextUtils.equals(type, "6")) {
            if (HZUserInfo.isCertifiedDesignerCompany(userInfo))
                iconId = R.mipmap.ich_designer_company_without_border;
            else
                iconId = R.mipmap.ich_uncertified_company_without_border;
        }

        if (iconId != 0) {
            int gap = 1;
            // Two characters are inserted before the name. The ImageSpan then covers the second
            // one, the "m" at start + 1, so a space separates the icon from the preceding text.
            builder.insert(start, " m");
            float fontMetrics = textView.getTextSize();
            Drawable drawable = textView.getResources().getDrawable(iconId);
            // The icon is scaled down to the text size but never up. For a text size of 36px and
            // an icon 48px high, scale is 0.75. The height is set to the text size directly.
            float scale = fontMetrics / drawable.getIntrinsicHeight();
            if (scale >= 1) {
                scale = 1;
            }
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (fontMetrics));
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start + gap, start + 1 + gap, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (adorn != null && !TextUtils.isEmpty(adorn.logo_prefix)) {
            // When no built-in icon applies, the adorn logo is fetched asynchronously. Its
            // callback inserts the icon text and calls setText again later, so the view first
            // shows the name without the logo.
            BaseHhzImageLoader.fetchBitmap(textView.getContext(), adorn.logo_prefix, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    builder.insert(start, " m");
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    int width = BitmapUtils.getImageHeight(adorn.logo_prefix);
                    int height = BitmapUtils.getImageWidth(adorn.logo_prefix);
                    float fontMetrics = textView.getTextSize();
                    float scale = fontMetrics / height;
                    if (scale >= 1) {
                        scale = 1;
                    }
                    bd.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
                    builder.setSpan(new ImageSpan(bd, ImageSpan.ALIGN_BASELINE), start + 1, start + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                }

                @Override
                public void onFailed() {

                }
            });
        }
        // Runs right away in every branch, so the name and any built-in icon appear at once; the
        // remote logo, if any, replaces this text when its download finishes.
        textView.setText(builder);
    }

    public static void setForegroundColorSpan(SpannableStringBuilder builder, int start, int end, int color) {
        // Like the background helper, 0 means no span.
        if (color == 0) {
            return;
        }
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setStyleSpan(SpannableStringBuilder builder, int start, int end, int style) {
        builder.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setStrikeThrough(TextView textView) {
        // Adds the strike-through flag to the view's existing paint flags instead of replacing
        // them, so other flags such as anti-aliasing stay set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setCircleClickSpan(SpannableStringBuilder builder, final CircleInfo circle, final int color, final String pageName, final String isVideo) {
        // Only the first occurrence of the circle name is made clickable.
        int start = builder.toString().indexOf(circle.getCircleName());
        int end = start + circle.getCircleName().length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click is logged to GrowingIO only on video pages, but the circle detail
                // opens in every case.
                if ("video".equals(isVideo))
                    ApiProxyFactory.getProxy(GioApi.class).logButtonClickPosObject("related_user", circle.getCircleId(), isVideo, "enter_circle");
                RouteNavigator.openCircleDetail(circle.getCircleId(), pageName, isVideo);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and draws the name in the caller's color.
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        builder.setSpan(clickableSpan, start, end, 0);
    }

    public static void setUserNameClickSpan(SpannableStringBuilder builder, final HZUserInfo userInfo, final int color, int sourceFrom, FromAnalysisInfo fromAnalysisInfo) {
        // Only the first occurrence of the nickname becomes a link. The click opens the user
        // center with the clicked view's Activity class name as the page name.
        int start = builder.toString().indexOf(userInfo.nick);
        int end = start + userInfo.nick.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openUserCenter(userInfo.uid, widget.getContext().getClass().getSimpleName(), null, null, "", fromAnalysisInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        builder.setSpan(clickableSpan, start, end, 0);
    }

    public static void setBoldSpanAndText(Context context, TextView textView, SpannableStringBuilder builder, int start, int end) {
        // A negative start, such as the -1 that indexOf returns when nothing is found, skips the
        // span but still sets the text. Callers can therefore pass an indexOf result directly.
        if (start >= 0) {
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    public static SpannableStringBuilder buildHashtagSpans(final Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // A hashtag is "#" followed by one or more CJK ideographs, word characters or hyphens, and
        // it ends at the first other character such as a space.
        Pattern pattern_hashtag = Pattern.compile("#([\\u4e00-\\u9fa5\\w\\-]+)");
        Matcher matcher_hashtag = pattern_hashtag.matcher(content);
        int end_of_last_match = 0;
        while (matcher_hashtag.find()) {
            final String tag = matcher_hashtag.group();
            // Searching from the end of the previous match makes a repeated tag find its next
            // occurrence instead of the first one again.
            int start = content.indexOf(tag, end_of_last_match);
            if (content.contains(tag)) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Statistical statistical = new Statistical();
                        // The search keyword is the tag without its "#".
                        statistical.keyword = tag.replace("#", "");
                        statistical.fromAnalysisInfo.from = "photoDesc";
                        RouteNavigator.openTagSearch(widget.getContext().getClass().getSimpleName(), statistical);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_blue_color));
                        ds.setUnderlineText(false);
                    }
                };
                end_of_last_match = start + tag.length();
                builder.setSpan(clickableSpan, start, end_of_last_match, 0);
            }
        }
        return builder;
    }

    public static void setUserClickSpan(SpannableStringBuilder builder, final HZUserInfo userInfo, final int color, FromAnalysisInfo fromAnalysisInfo) {
        // Works like setUserNameClickSpan, but opens the user center through
        // openUserCenterWithParams and has no source argument.
        int start = builder.toString().indexOf(userInfo.nick);
        int end = start + userInfo.nick.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openUserCenterWithParams(userInfo.uid, widget.getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        builder.setSpan(clickableSpan, start, end, 0);
    }

    public static void setKeywordClickSpan(SpannableStringBuilder builder, final String keyword, String pageName) {
        // The keyword is only the clickable text, drawn in white. A click opens a web page chosen
        // by pageName, and the keyword itself is not passed along.
        int start = builder.toString().indexOf(keyword);
        int end = start + keyword.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openWebPage(widget.getContext().getClass().getSimpleName(), pageName);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FFFFFF"));
            }
        };
        builder.setSpan(clickableSpan, start, end, 0);
    }

    public static void applyColorAndSize(SpannableStringBuilder builder, int start, int end, int textColor, int textSizePx) {
        if (textColor != 0) {
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSizePx != 0) {
            // The true flag makes AbsoluteSizeSpan read textSizePx as a dip value. A value of 0
            // leaves the size unchanged.
            builder.setSpan(new AbsoluteSizeSpan(textSizePx, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void setColorResSpan(Context context, TextView textView, SpannableStringBuilder builder, int start, int end, int colorRes) {
        // A negative start skips the span but still sets the text, as in setBoldSpanAndText.
        if (start >= 0) {
            int color = context.getResources().getColor(colorRes);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 用"● 点击复制链接"替换外链并记录其开始位置
     */
    public static String replaceLinksWithPlaceholder(CommentInfo.Comment comment) {
        String content = comment.content;
        List<LinkEvent> links = comment.links;
        if (links != null && links.size() > 0) {
            // This is the same rewrite buildCommentSpans uses. It also fills each LinkEvent's
            // starts list, which applyCommentSpans reads later.
            content = replaceLinks(content, links, "● 点击复制链接");
        }
        return content;
    }

    /**
     * 构建评论Spans,包括跳转用户，跳转wiki，跳转链接
     */
    public static DraweeSpanStringBuilder buildCommentSpans(final Context context, final CommentInfo.Comment comment) {
        String content = comment.content;
        List<LinkEvent> links = comment.links;
        // The placeholder is 8 characters long, counting the leading ● and the space after it.
        final String grayLinkText = "● 点击复制链接";
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, R.mipmap.icon_link);
        String replaced;
        if (links != null && links.size() > 0) {
            replaced = replaceLinks(content, links, grayLinkText);
        } else {
            replaced = content;
        }
        // A pinned comment gets two leading spaces, and the pin icon covers the first one.
        // linkOffset moves the placeholder offsets, which replaceLinks recorded in the text
        // without this prefix, by the same 2 characters.
        String text = comment.is_top == 1 ? "  " + replaced : replaced;
        int linkOffset = comment.is_top == 1 ? 2 : 0;
        DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(text);
        if (comment.is_top == 1) {
            CenteredImageSpan imageSpan = new CenteredImageSpan(context, R.mipmap.ic_comment_top);
            builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        List<AtEvent> mentions_list = comment.mention_list;
        //处理艾特用户，跳转相应的用户主页
        if (mentions_list != null && mentions_list.size() > 0) {
            // A mention is "@", then a name with no "@" or whitespace, then exactly one whitespace
            // character. A mention at the very end of the text with no trailing whitespace
            // therefore gets no span.
            Pattern atUserTextPattern = Pattern.compile("(@)([^@\\n\\s]+)(\\s)");
            final Matcher atUserTextMatcher = atUserTextPattern.matcher(builder);
            while (atUserTextMatcher.find()) {
                String atUserTextNickName = atUserTextMatcher.group(2);
                // A nickname becomes a link only if it appears in the comment's mention_list. The
                // first entry with the same nick supplies the uid.
                for (final AtEvent user : mentions_list) {
                    if (TextUtils.equals(user.nick, atUserTextNickName)) {
                        builder.setSpan(new ClickableRichSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(context, R.color.color_103B75));
                            }


                            @Override
                            public void onClick(View widget) {
                                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                                //通报被艾特人的ID
                                AnalysisProxyFactory.create3(AnalysisAPI.class).reportMentionToUser(user.uid);
                                // Brand users, type "1", are also logged as a brand click before
                                // the user center opens.
                                if ("1".equals(user.type))
                                    ApiProxyFactory.getProxy(GioApi.class).logBrandClick(user.uid, "brand", comment.id, "comment");
                                RouteNavigator.openUserCenterWithParams(user.uid, context.getClass().getSimpleName(), null, null, fromAnalysisInfo);
                            }
                        }, atUserTextMatcher.start(), atUserTextMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        List<UrlEvent> url_struct = comment.url_struct;
        //处理跳链，包括外链和Wiki跳转
        if (url_struct != null && url_struct.size() > 0) {
            for (final UrlEvent wiki : url_struct) {
                final String textUrl = wiki.short_url;
                // Every occurrence of the short URL is found. Searching again from shortUrlIndex +
                // 1 lets overlapping occurrences be found too.
                int shortUrlIndex = text.indexOf(textUrl);
                while (shortUrlIndex != -1) {
                    // Type "1" short links become an icon tag that opens the original URL, and
                    // type "2" become blue wiki links. Other types get no span.
                    if ("1".equals(wiki.type)) {
                        Block block = new Block();
                        block.setBlockText(wiki.ori_url);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_link_commit);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        IconTagSpan badgeSpan = new IconTagSpan(drawable, block,
                                clickedBlock -> routeUrlEventFromBlock(context, wiki, clickedBlock));
                        builder.setSpan(badgeSpan, shortUrlIndex, shortUrlIndex + textUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if ("2".equals(wiki.type)) {
                        builder.setSpan(new ClickableRichSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(context, R.color.main_blue_color));
                            }

                            @Override
                            public void onClick(View widget) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent("wiki_click", comment.id, "comment", wiki.wiki_id, "wiki");
                                RouteNavigator.openWikiDetail("", wiki.wiki_id, null);
                            }
                        }, shortUrlIndex, shortUrlIndex + textUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Searches text, the string the builder was made from, so the found offsets
                    // already include the pin prefix.
                    shortUrlIndex = text.indexOf(textUrl, shortUrlIndex + 1);
                }
            }
        }
        //处理链接复制
        if (links != null && links.size() > 0) {
            for (final LinkEvent eachLink : links) {
                // The starts lists were rebuilt by replaceLinks above. A link whose origin_link
                // never appeared has an empty list and gets no span.
                if (eachLink.starts.size() > 0) {
                    for (Integer spanStart : eachLink.starts) {
                        ClickableSpan clickableSpan = new ClickableRichSpan() {
                            @Override
                            public void onClick(View widget) {
                                ClipboardManager cmb = (ClipboardManager) widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip;
                                // Copies new_link when it is set and falls back to origin_link,
                                // logging whichever one was copied.
                                if (TextUtils.isEmpty(eachLink.new_link)) {
                                    clip = ClipData.newPlainText("Label", eachLink.origin_link);
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCopyUrl(comment.id, eachLink.origin_link);
                                } else {
                                    clip = ClipData.newPlainText("Label", eachLink.new_link);
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCopyUrl(comment.id, eachLink.new_link);
                                }
                                if (cmb != null) {
                                    cmb.setPrimaryClip(clip);
                                }
                                ToastUtil.showToastText(widget.getContext(), "已复制到剪贴板");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        };
                        // The click range spans the whole 8-character placeholder, shifted by
                        // linkOffset. The image span covers only its first character, the ●, so
                        // the link icon draws in its place.
                        builder.setSpan(clickableSpan, spanStart + linkOffset, spanStart + linkOffset + grayLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(centeredImageSpan, spanStart + linkOffset, spanStart + linkOffset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // Emojis are applied last, after all the clickable ranges are set.
        return EmojiLoader.EmojiLoaderHelper.applyEmojis(context, builder);
    }

    public static DraweeSpanStringBuilder applyCommentSpans(final Context context, final CommentInfo.Comment comment, DraweeSpanStringBuilder builder) {
        // Works on a builder that already holds the comment text. The link offsets it uses are the
        // ones replaceLinks stored, so the builder's text should be the string
        // replaceLinksWithPlaceholder returned, with no pin prefix.
        String content = builder.toString();
        List<LinkEvent> links = comment.links;
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, R.mipmap.icon_link);
        List<AtEvent> mentions_list = comment.mention_list;
        //处理艾特用户，跳转相应的用户主页
        if (mentions_list != null && mentions_list.size() > 0) {
            Pattern atUserTextPattern = Pattern.compile("(@)([^@\\n\\s]+)(\\s)");
            final Matcher atUserTextMatcher = atUserTextPattern.matcher(builder);
            while (atUserTextMatcher.find()) {
                String atUserTextNickName = atUserTextMatcher.group(2);
                for (final AtEvent user : mentions_list) {
                    if (TextUtils.equals(user.nick, atUserTextNickName)) {
                        builder.setSpan(new ClickableRichSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(context, R.color.color_103B75));
                            }


                            @Override
                            public void onClick(View widget) {
                                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                                //通报被艾特人的ID
                                AnalysisProxyFactory.create3(AnalysisAPI.class).reportMentionToUser(user.uid);
                                if ("1".equals(user.type))
                                    ApiProxyFactory.getProxy(GioApi.class).logBrandClick(user.uid, "brand", comment.id, "comment");
                                RouteNavigator.openUserCenterWithParams(user.uid, context.getClass().getSimpleName(), null, null, fromAnalysisInfo);
                            }
                        }, atUserTextMatcher.start(), atUserTextMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        List<UrlEvent> url_struct = comment.url_struct;
        //处理跳链，包括外链和Wiki跳转
        if (url_struct != null && url_struct.size() > 0) {
            for (final UrlEvent wiki : url_struct) {
                final String textUrl = wiki.short_url;
                // Short URLs are searched in the builder's own text, so the offsets match the
                // builder directly.
                int shortUrlIndex = content.indexOf(textUrl);
                while (shortUrlIndex != -1) {
                    if ("1".equals(wiki.type)) {
                        Block block = new Block();
                        block.setBlockText(wiki.ori_url);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_link_commit);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        IconTagSpan badgeSpan = new IconTagSpan(drawable, block,
                                clickedBlock -> routeUrlEvent(context, wiki, clickedBlock));
                        builder.setSpan(badgeSpan, shortUrlIndex, shortUrlIndex + textUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if ("2".equals(wiki.type)) {
                        builder.setSpan(new ClickableRichSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(context, R.color.main_blue_color));
                            }

                            @Override
                            public void onClick(View widget) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent("wiki_click", comment.id, "comment", wiki.wiki_id, "wiki");
                                RouteNavigator.openWikiDetail("", wiki.wiki_id, null);
                            }
                        }, shortUrlIndex, shortUrlIndex + textUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    shortUrlIndex = content.indexOf(textUrl, shortUrlIndex + 1);
                }
            }
        }
        //处理链接复制
        if (links != null && links.size() > 0) {
            for (final LinkEvent eachLink : links) {
                if (eachLink.starts.size() > 0) {
                    for (Integer spanStart : eachLink.starts) {
                        ClickableSpan clickableSpan = new ClickableRichSpan() {
                            @Override
                            public void onClick(View widget) {
                                ClipboardManager cmb = (ClipboardManager) widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip;
                                if (TextUtils.isEmpty(eachLink.new_link)) {
                                    clip = ClipData.newPlainText("Label", eachLink.origin_link);
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCopyUrl(comment.id, eachLink.origin_link);
                                } else {
                                    clip = ClipData.newPlainText("Label", eachLink.new_link);
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCopyUrl(comment.id, eachLink.new_link);
                                }
                                if (cmb != null) {
                                    cmb.setPrimaryClip(clip);
                                }
                                ToastUtil.showToastText(widget.getContext(), "已复制到剪贴板");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        };
                        // Spans 8 characters, the length of the "● 点击复制链接" placeholder. Unlike
                        // buildCommentSpans, no pin offset is added.
                        builder.setSpan(clickableSpan, spanStart, spanStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(centeredImageSpan, spanStart, spanStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return EmojiLoader.EmojiLoaderHelper.applyEmojis(context, builder);
    }

    /**
     * 构建图片描述Spans
     */
    public static DraweeSpanStringBuilder buildPhotoDescSpans(final Context context, final PhotoInfo photoInfo, int iconSize) {
        // The builder starts with the unmodified remark, so offsets found in origRemark are valid
        // in the builder while the spans are set.
        String content = photoInfo.remark;
        final String origRemark = photoInfo.remark;
        DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(content);
        List<AtEvent> mentions_list = photoInfo.mention_list;
        //处理艾特用户，跳转相应的用户主页
        if (mentions_list != null && mentions_list.size() > 0) {
            Pattern atUserTextPattern = Pattern.compile("(@)([^@\\n\\s]+)(\\s)");
            final Matcher atUserTextMatcher = atUserTextPattern.matcher(builder);
            while (atUserTextMatcher.find()) {
                String atUserTextNickName = atUserTextMatcher.group(2);
                for (final AtEvent user : mentions_list) {
                    if (TextUtils.equals(user.nick, atUserTextNickName)) {
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(context, R.color.color_103B75));
                            }


                            @Override
                            public void onClick(View widget) {
                                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                                AnalysisProxyFactory.create3(AnalysisAPI.class).reportMentionToUser(user.uid);
                                RouteNavigator.openUserCenterWithParams(user.uid, context.getClass().getSimpleName(), null, null, fromAnalysisInfo);
                            }
                        }, atUserTextMatcher.start(), atUserTextMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        List<LocationEvent> address_list = photoInfo.address_list;
        //处理位置跳转
        if (address_list != null && address_list.size() > 0) {
            // A location is "Ψ", then a name with no Ψ or whitespace, then one whitespace
            // character. The LocationEvent helpers turn each match into the name range and the
            // icon range.
            Pattern atLocationTextPattern = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\s)");
            final Matcher atLocationTextMatcher = atLocationTextPattern.matcher(origRemark);
            while (atLocationTextMatcher.find()) {
                for (final LocationEvent event : photoInfo.address_list) {
                    int start = LocationEvent.getLocationStart(atLocationTextMatcher);
                    int end = LocationEvent.getLocationEnd(atLocationTextMatcher);
                    //截取范围不超出描述长度时才处理
                    if (end <= photoInfo.remark.length()) {
                        String atLocationTextName = photoInfo.remark.subSequence(start, end).toString();
                        // A span is added only when the text in that range equals an event's name.
                        // After the first matching event, the loop moves to the next Ψ match.
                        if (TextUtils.equals(event.name, atLocationTextName)) {
                            ClickableSpan clickableSpan = new ClickableSpan() {

                                @Override
                                public void onClick(View widget) {
                                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                                    LinkRouter.openLink(context, event.link, context.getClass().getSimpleName(), fromAnalysisInfo, null);
                                }

                                @Override
                                public void updateDrawState(TextPaint paint) {
                                    // Uses the paint's link color and skips the superclass call,
                                    // so a theme's link color applies until the blue
                                    // ForegroundColorSpan below sets the color of the name range.
                                    paint.setColor(paint.linkColor);
                                    paint.setUnderlineText(false); //去除超链接的下划线
                                }
                            };
                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_location);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, iconSize, iconSize);
                                builder.setSpan(new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), LocationEvent.getLocationDrawableStart(atLocationTextMatcher), LocationEvent.getLocationDrawableEnd(atLocationTextMatcher), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // The click range starts at the matcher's start, so tapping the Ψ or
                            // its icon opens the location link too. The blue color covers only the
                            // name range.
                            builder.setSpan(clickableSpan, atLocationTextMatcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_blue_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                }
            }
        }
        //处理图片描述标签
        for (final PhotoDescTagInfo photoDescTagInfo : photoInfo.remark_tags) {
            // Each tag title with a "#" in front is linked at every occurrence in the remark.
            String photoDescTagTitle = "#" + photoDescTagInfo.getTitle();
            int photoDescShortTagIndex = origRemark.indexOf(photoDescTagTitle);
            while (photoDescShortTagIndex != -1) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(context, R.color.color_103B75));
                    }

                    @Override
                    public void onClick(View widget) {
                        Statistical statistical = new Statistical();
                        statistical.fromAnalysisInfo.from = "photoDesc";
                        statistical.keyword = photoDescTagInfo.getTitle();
                        // The tag opens a talk detail page keyed by the title without its "#", and
                        // the main-tag click is logged.
                        RouteNavigator.openTalkDetailFromStat("", statistical);
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectOnly("photodetail_main_tag", photoDescTagInfo.getTitle());
                    }
                }, photoDescShortTagIndex, photoDescShortTagIndex + photoDescTagTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                photoDescShortTagIndex = origRemark.indexOf(photoDescTagTitle, photoDescShortTagIndex + 1);
            }
        }
        return EmojiLoader.EmojiLoaderHelper.applyEmojis(context, builder);
    }

    private static void routeUrlEvent(Context context, UrlEvent wiki, Block block) {
        // Opens the short link's original URL with an empty page name. The clicked block is passed
        // in but not read.
        LinkRouter.openLink(context, wiki.ori_url, "", null, null);
    }

    private static void routeUrlEventFromBlock(Context context, UrlEvent wiki, Block block) {
        // Does the same as routeUrlEvent; buildCommentSpans uses this one and applyCommentSpans
        // the other.
        LinkRouter.openLink(context, wiki.ori_url, "", null, null);
    }

    /**
     * Replaces every link with the placeholder and records each placeholder's start in the
     * returned text. starts is rebuilt on every call, so earlier positions are never kept.
     */
    private static String replaceLinks(String content, List<LinkEvent> links, String placeholder) {
        for (LinkEvent eachLink : links) {
            eachLink.starts = new ArrayList<>();
        }
        StringBuilder result = new StringBuilder();
        int from = 0;
        while (true) {
            LinkEvent found = null;
            int foundIndex = -1;
            // Each pass picks the earliest next occurrence among all links, and on a tie the link
            // listed first wins. Empty origin_link values are skipped, because indexOf of an empty
            // string would match at every position and the loop would never end.
            for (LinkEvent eachLink : links) {
                if (TextUtils.isEmpty(eachLink.origin_link)) {
                    continue;
                }
                int index = content.indexOf(eachLink.origin_link, from);
                if (index != -1 && (foundIndex == -1 || index < foundIndex)) {
                    found = eachLink;
                    foundIndex = index;
                }
            }
            if (found == null) {
                break;
            }
            result.append(content, from, foundIndex);
            // Records the placeholder's offset in the output text, not in the input. For content
            // "ab L1 cd L1" with origin_link "L1", the starts are 3 and then 3 + 8 + 4 = 15.
            found.starts.add(result.length());
            result.append(placeholder);
            // Scanning resumes after the replaced link, so a link never matches inside text it has
            // already been replaced in.
            from = foundIndex + found.origin_link.length();
        }
        result.append(content.substring(from));
        return result.toString();
    }

    /**
     * Uses the same width rule as getDisplayWidth and returns the index of the character that uses
     * up the budget. For "中ab" with length 3, the budget goes 3 to 1 to 0, so 1 is returned. If
     * the budget is never used up, the full length is returned.
     */
    public static int getTruncateIndex(String content, int length) {
        String simpleChinese;
        int truncateLength = length;
        for (int i = 0; i < content.length(); i++) {
            simpleChinese = content.substring(i, i + 1);
            if (simpleChinese
                    .matches("[\\u0391-\\uFFE5]")) {
                truncateLength -= 2;
            } else {
                truncateLength--;
            }
            if (truncateLength <= 0) return i;
        }
        return content.length();
    }

    /**
     * 根据TextView的参数创建Layout
     */
    private static StaticLayout createStaticLayout(TextView textView, int width) {
        // Layout for versions below M. It copies the view's paint, line spacing, padding and
        // ellipsize settings, and the ellipsize width equals the layout width.
        return new StaticLayout(textView.getText(), 0,
                textView.getText().length(), textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding(),
                textView.getEllipsize(), width);
    }

    /**
     * Api23以上创建StaticLayout
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout createStaticLayoutApi23(TextView textView, int width) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0,
                textView.getText().length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is applied only to non-editable views, those with no KeyListener.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(width);
        }
        return builder.build();
    }

    /**
     * 处理输入框的输换行问题
     */
    public static String replaceWhitespaceRuns(String s, int keyCode) {
        // Any run of two or more whitespace characters is collapsed. The Enter key turns each run
        // into one "\n", and any other key turns it into "\r".
        Pattern pattern = Pattern.compile("\\s{2,}");
        final Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 过滤连续回车
                return matcher.replaceAll("\n");
            } else {
                // 过滤连续空格
                return matcher.replaceAll("\r");
            }
        }
        // Returns null when no run is found, so the caller must treat null as meaning the input
        // needs no change.
        return null;
    }

    /**
     * 计算当前TextView存在的行数
     */
    public static int getVisibleLineCount(TextView textView, int boundWidth) {
        // 设置最大可用宽度
        int availablePixels = boundWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = createStaticLayoutApi23(textView, availablePixels);
        } else {
            staticLayout = createStaticLayout(textView, availablePixels);
        }
        // 获取计算行数
        int lines = staticLayout.getLineCount();
        int maxLines = textView.getMaxLines();
        // The count is capped at maxLines unless the view has no line limit (-1).
        return maxLines == -1 ? lines : Math.min(maxLines, lines);
    }

    public static void setTextColorRes(TextView tv, int resId) {
        tv.setTextColor(tv.getResources().getColor(resId));
    }

    public static void setNameColorRes(UserNameTextView tv, int resId) {
        // Sets the color on the TextView inside the UserNameTextView, not on the wrapper view.
        tv.getTextView().setTextColor(tv.getResources().getColor(resId));
    }

    public static boolean matchesRegex(String content, String pattern) {
        // Empty content or an empty pattern gives false. An invalid pattern makes Pattern.compile
        // throw PatternSyntaxException.
        if (TextUtils.isEmpty(content))
            return false;
        if (TextUtils.isEmpty(pattern))
            return false;

        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(content);
        // find matches anywhere in the content, not the whole string, so "a1" matches the pattern
        // "\\d".
        return matcher.find();
    }

    /**
     * 判断字符串是否包含字母、下划线、数字之外的字符. return true为包含，false相反
     */
    public static boolean containsSpecialChar(String text) {
        // True as soon as any character is not an ASCII letter, digit or underscore. For example
        // "a-b" gives true and "a_b" gives false.
        String regex = "[^_a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return true;
        return false;
    }

    /**
     * 判断是否含有符号
     */
    public static boolean containsSymbol(String text) {
        // Allows CJK ideographs, ASCII letters and digits only, so an underscore or space counts
        // as a symbol. For example "a_b" gives true.
        String regex = "[^\\u4e00-\\u9fa5a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return true;
        return false;
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isValidMobile(Context context, String phoneNumber) {
        if (phoneNumber.length() == 0) {
            return false;
        }
        boolean name = TextUtils.isEmpty(phoneNumber);
        if (name) return false;

        // The whole string must match: a 1 followed by exactly ten digits, eleven digits in all.
        // The context argument is not read.
        boolean isValid = phoneNumber.matches("[1]\\d{10}");// 对电话号码进行判断
        return isValid;
    }
}
