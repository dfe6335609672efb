/*
 * Picks a hint for a comment box from a JSON config stored under "common_default" through SpUtils.
 * The config is parsed into AppInfo.CommentDefaultBean with the shared Gson, and a random entry is
 * taken from its answer or detail_comment list. A fixed fallback text is used when the config or
 * the list is empty. All methods draw from one lazily created Random. EditText views receive the
 * text as a hint, and other TextViews show it as their text.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.entity.AppInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;

import java.util.Random;

public class CommentHintHelper {
    private static Random random;

    /**
     * The method is synchronized, so concurrent first calls still create only one Random, and
     * every later call returns that same instance.
     */
    public synchronized static Random getRandom() {
        if (random == null) random = new Random();
        return random;
    }

    public static String setRandomCommentHint(EditText etEditComment) {
        Context context = etEditComment.getContext();
        String commonDefaultStr = SpUtils.getString(context, "common_default");
        // When no config is stored, the fallback text is returned without setting it as the hint,
        // so the EditText keeps whatever hint it already had.
        if (TextUtils.isEmpty(commonDefaultStr)) return "评论";
        AppInfo.CommentDefaultBean commonDefaultBean = (GsonFactory
                .getSingletonGson()
                .fromJson(commonDefaultStr, AppInfo.CommentDefaultBean.class));
        int defaultSize = commonDefaultBean.answer.size();
        // nextInt(n) yields an index from 0 to n-1; with 3 answers the index is 0, 1 or 2, and an
        // empty list takes the fallback instead.
        String hint = defaultSize > 0 ? commonDefaultBean.answer.get(getRandom().nextInt(defaultSize)) : "评论";
        etEditComment.setHint(hint);
        return hint;
    }

    public static String setRandomDetailHint(TextView etEditComment, int commentSize) {
        Context context = etEditComment.getContext();
        String commonDefaultStr = SpUtils.getString(context, "common_default");
        String hint;
        if (!TextUtils.isEmpty(commonDefaultStr)) {
            AppInfo.CommentDefaultBean commonDefaultBean = (GsonFactory
                    .getSingletonGson()
                    .fromJson(commonDefaultStr, AppInfo.CommentDefaultBean.class));
            // A null or empty detail_comment list takes the fallback, so nextInt below always
            // receives a positive bound.
            if (commonDefaultBean.detail_comment != null && commonDefaultBean.detail_comment.size() != 0) {
                int defaultSize = commonDefaultBean.detail_comment.size();
                hint = defaultSize >= 0 ? commonDefaultBean.detail_comment.get(getRandom().nextInt(defaultSize)) : "聊聊你的看法吧";
            } else {
                hint = "聊聊你的看法吧";
            }
        } else {
            hint = "聊聊你的看法吧";
        }
        // An EditText gets the text as a hint, which disappears as the user types; any other
        // TextView displays it as real text.
        if (etEditComment instanceof EditText) {
            ((EditText) etEditComment).setHint(hint);
        } else {
            etEditComment.setText(hint);
        }
        return hint;
    }

    public static void setDefaultHint(TextView etEditComment, int commentSize, String hint) {
        String[] defaultCommentTitles = new String[]{"首发评论会被更多人看到哦…",
                "作为第一个回复的，我想说…"};
        // A comment count of zero or less replaces the given hint with one of the two
        // first-comment prompts, chosen by nextInt(2) as index 0 or 1. Otherwise the caller's hint
        // is shown unchanged.
        if (commentSize <= 0) hint = defaultCommentTitles[getRandom().nextInt(2)];
        if (etEditComment instanceof EditText){
            ((EditText) etEditComment).setHint(hint);
        }else {
            etEditComment.setText(hint);
        }
    }
}
