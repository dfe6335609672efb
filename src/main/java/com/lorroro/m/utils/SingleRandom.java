/*
 * Holds one lazily created Random shared across the app, and uses it to pick a comment-box hint at
 * random from lists stored as JSON in the common_default preference. Without that preference, the
 * default hint is returned and the view is left unchanged.
 */
package com.lorroro.m.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AppInfo;

import java.util.Random;

public class SingleRandom {

    private static Random instance = null;

    /**
     * Synchronized so that two first callers cannot each create a Random.
     */
    public synchronized static Random getInstance() {
        if (instance == null) {
            instance = new Random();
        }
        return instance;
    }

    public static String setCommentHint(TextView mEtEditComment, int count) {
        String hint = "评论";
        Gson gson = new Gson();
        String strCommentDefault = SharedPrefenceUtil.getString(JApplication.getInstance().getContext(), "common_default");
        if (!TextUtils.isEmpty(strCommentDefault)) {

            AppInfo.CommentDefaultBean bean = gson.fromJson(strCommentDefault, AppInfo.CommentDefaultBean.class);

            // A positive count draws from has_comment, and zero or below from no_comment.
            // nextInt(size) yields an index from 0 to size - 1, and an empty list keeps the
            // default hint.
            if (count > 0) {
                int maxBound = bean.has_comment.size() - 0;
                if (maxBound > 0) {
                    int intRandom = getInstance().nextInt(maxBound);
                    hint = bean.has_comment.get(intRandom);
                }
            } else {
                int maxBound = bean.no_comment.size() - 0;
                if (maxBound > 0) {
                    int intRandom = getInstance().nextInt(maxBound);
                    hint = bean.no_comment.get(intRandom);
                }
            }

            // An EditText gets the text as its hint; any other TextView shows it as its text.
            if (mEtEditComment instanceof EditText) {
                mEtEditComment.setHint(hint);
            } else {
                mEtEditComment.setText(hint);
            }
        }
        return hint;
    }

    public static String setAnswerCommentHint(EditText mEtEditComment) {
        String hint = "评论";
        Gson gson = new Gson();
        String strCommentDefault = SharedPrefenceUtil.getString(JApplication.getInstance().getContext(), "common_default");
        if (!TextUtils.isEmpty(strCommentDefault)) {

            AppInfo.CommentDefaultBean bean = gson.fromJson(strCommentDefault, AppInfo.CommentDefaultBean.class);
            // Picks from the answer list the same way, keeping the default hint when the list is
            // empty.
            int maxBound = bean.answer.size() - 0;
            if (maxBound > 0) {
                int intRandom = getInstance().nextInt(maxBound);
                hint = bean.answer.get(intRandom);
            }
            mEtEditComment.setHint(hint);

        }
        return hint;
    }
}
