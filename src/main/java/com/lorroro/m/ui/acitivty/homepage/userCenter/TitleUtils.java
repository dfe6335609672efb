/*
 * Turns a user's counter strings into the ordered list of labels shown in the user center grid.
 * getList picks which counters apply from the user type, clamps negative counts to "0" in place on
 * the passed-in object, skips empty ones, and calls getInfo for each. getInfo maps a counter key
 * to an icon resource and a display title. The titles produced here are the exact strings that
 * UserManagerAdapter's click handler switches on, so both must change together.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import android.text.TextUtils;

import com.lorroro.m.R;
import com.lorroro.m.entity.UserManagerInfo;
import com.lorroro.m.utils.Constant;

import java.util.ArrayList;
import java.util.List;

class TitleUtils {

    /**
     * Builds labels in a fixed order, so list position decides grid position. Needs
     * userManagerInfo, its user_info, type and counter all non-null, and every non-empty counter
     * must parse as an int or Integer.valueOf throws NumberFormatException.
     */
    static List<UserLabelInfo> getList(UserManagerInfo userManagerInfo) {
        List<UserLabelInfo> list = new ArrayList<>();
        // Any type other than "0" or "2" gets at most six labels, without article and
        // draft_article; types "0" and "2" can get all eight. Example: type "1" with every counter
        // set yields photo, ideabook, collected_article, follow_question, answer, favorite_answer.
        if (!userManagerInfo.user_info.type.equals("0") && !userManagerInfo.user_info.type.equals("2")) {
            // An empty or null counter is skipped, so that label simply does not appear rather
            // than showing a blank count.
            if (!TextUtils.isEmpty(userManagerInfo.counter.photo)) {
                // Negative values are rewritten to "0" on the caller's counter object itself, so
                // the clamp persists after this call; e.g. "-3" becomes "0" and the label shows 0,
                // while "12" passes through unchanged.
                if (Integer.valueOf(userManagerInfo.counter.photo) < 0) {
                    userManagerInfo.counter.photo = "0";
                }
                // The add comes after the clamp, so the label carries the corrected string.
                list.add(getInfo("photo", userManagerInfo.counter.photo));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.ideabook)) {
                if (Integer.valueOf(userManagerInfo.counter.ideabook) < 0) {
                    userManagerInfo.counter.ideabook = "0";
                }
                list.add(getInfo("ideabook", userManagerInfo.counter.ideabook));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.collected_article)) {
                if (Integer.valueOf(userManagerInfo.counter.collected_article) < 0) {
                    userManagerInfo.counter.collected_article = "0";
                }
                list.add(getInfo("collected_article", userManagerInfo.counter.collected_article));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.follow_question)) {
                if (Integer.valueOf(userManagerInfo.counter.follow_question) < 0) {
                    userManagerInfo.counter.follow_question = "0";
                }
                list.add(getInfo("follow_question", userManagerInfo.counter.follow_question));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.answer)) {
                if (Integer.valueOf(userManagerInfo.counter.answer) < 0) {
                    userManagerInfo.counter.answer = "0";
                }
                list.add(getInfo("answer", userManagerInfo.counter.answer));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.favorite_answer)) {
                if (Integer.valueOf(userManagerInfo.counter.favorite_answer) < 0) {
                    userManagerInfo.counter.favorite_answer = "0";
                }
                list.add(getInfo("favorite_answer", userManagerInfo.counter.favorite_answer));
            }
        } else {
            // Same per-counter steps as the branch above, with article and draft_article inserted
            // after ideabook, giving up to eight labels.
            if (!TextUtils.isEmpty(userManagerInfo.counter.photo)) {
                if (Integer.valueOf(userManagerInfo.counter.photo) < 0) {
                    userManagerInfo.counter.photo = "0";
                }
                list.add(getInfo("photo", userManagerInfo.counter.photo));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.ideabook)) {
                if (Integer.valueOf(userManagerInfo.counter.ideabook) < 0) {
                    userManagerInfo.counter.ideabook = "0";
                }
                list.add(getInfo("ideabook", userManagerInfo.counter.ideabook));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.article)) {
                if (Integer.valueOf(userManagerInfo.counter.article) < 0) {
                    userManagerInfo.counter.article = "0";
                }
                list.add(getInfo("article", userManagerInfo.counter.article));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.draft_article)) {
                if (Integer.valueOf(userManagerInfo.counter.draft_article) < 0) {
                    userManagerInfo.counter.draft_article = "0";
                }
                list.add(getInfo("draft_article", userManagerInfo.counter.draft_article));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.collected_article)) {
                if (Integer.valueOf(userManagerInfo.counter.collected_article) < 0) {
                    userManagerInfo.counter.collected_article = "0";
                }
                list.add(getInfo("collected_article", userManagerInfo.counter.collected_article));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.follow_question)) {
                if (Integer.valueOf(userManagerInfo.counter.follow_question) < 0) {
                    userManagerInfo.counter.follow_question = "0";
                }
                list.add(getInfo("follow_question", userManagerInfo.counter.follow_question));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.answer)) {
                if (Integer.valueOf(userManagerInfo.counter.answer) < 0) {
                    userManagerInfo.counter.answer = "0";
                }
                list.add(getInfo("answer", userManagerInfo.counter.answer));
            }
            if (!TextUtils.isEmpty(userManagerInfo.counter.favorite_answer)) {
                if (Integer.valueOf(userManagerInfo.counter.favorite_answer) < 0) {
                    userManagerInfo.counter.favorite_answer = "0";
                }
                list.add(getInfo("favorite_answer", userManagerInfo.counter.favorite_answer));
            }
        }
        return list;
    }

    /**
     * Creates one label holding num unchanged; title and pic are chosen by key in the switch
     * below.
     */
    static UserLabelInfo getInfo(String title, String num) {
        UserLabelInfo userLabelInfo = new UserLabelInfo();
        userLabelInfo.num = num;
        // Five keys take their icon from Constant.COMM_ICON by index and three from mipmap
        // resources. A key not listed leaves title null and pic 0; getList only passes the eight
        // listed keys.
        switch (title) {
            case "photo":
                userLabelInfo.pic = Constant.COMM_ICON[0];
                userLabelInfo.title = "图片";
                break;
            case "article":
                userLabelInfo.pic = Constant.COMM_ICON[2];
                userLabelInfo.title = "文章";
                break;
            case "ideabook":
                userLabelInfo.pic = Constant.COMM_ICON[1];
                userLabelInfo.title = "灵感集";
                break;
            case "collected_article":
                userLabelInfo.pic = Constant.COMM_ICON[3];
                userLabelInfo.title = "收藏的文章";
                break;
            case "answer":
                userLabelInfo.pic = R.mipmap.icon_answer;
                userLabelInfo.title = "回答";
                break;
            case "draft_article":
                userLabelInfo.pic = Constant.COMM_ICON[4];
                userLabelInfo.title = "草稿箱";
                break;
            case "favorite_answer":
                userLabelInfo.pic = R.mipmap.icon_answer_favorite;
                userLabelInfo.title = "收藏的回答";
                break;
            case "follow_question":
                userLabelInfo.pic = R.mipmap.icon_topic;
                userLabelInfo.title = "关注的话题";
                break;
        }
        return userLabelInfo;
    }
}
