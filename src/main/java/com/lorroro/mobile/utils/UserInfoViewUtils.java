/*
 * Fills an avatar view and a nickname view from one HZUserInfo and picks, by data.type, whether
 * the avatar receives the whole user through setUser or only data.avatar through setAvatar.
 * setUserInfo and setUserInfoWithAction both delegate to applyUserInfo with avatarHasIcon true.
 * setUserInfoWithLevel repeats the same branching but writes the nickname through setTextWithLv
 * with data.user_creator_level. Both bodies read an optional size Pair from the avatar's
 * R.id.tag_resize tag and otherwise pass 0 for width and height.
 */
package com.lorroro.mobile.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class UserInfoViewUtils {

    public static void setUserInfo(AvatarWithIconView civ_avatar, UserNameTextView tv_nick, HZUserInfo data) {
        applyUserInfo(civ_avatar, tv_nick, data, true, true);
    }

    /**
     * Only isShowActionText varies; the avatar branch always takes the setUser path where the type
     * allows it.
     */
    public static void setUserInfoWithAction(AvatarWithIconView civ_avatar, UserNameTextView tv_nick, HZUserInfo data, boolean isShowActionText) {
        applyUserInfo(civ_avatar, tv_nick, data, true, isShowActionText);
    }

    public static void applyUserInfo(AvatarWithIconView civ_avatar, UserNameTextView tv_nick, HZUserInfo data, boolean avatarHasIcon, boolean isShowActionText) {
        // A null view or null data leaves both views untouched.
        if(civ_avatar == null || tv_nick == null || data == null) return;
        int width = 0;
        int height = 0;
        // The tag must hold a Pair of Integers; the unchecked cast assumes that, and unboxing a
        // null member would throw NullPointerException.
        if (civ_avatar.getTag(R.id.tag_resize) != null && civ_avatar.getTag(R.id.tag_resize) instanceof Pair) {
            Pair<Integer, Integer> sizePair = (Pair<Integer, Integer>) civ_avatar.getTag(R.id.tag_resize);
            width = sizePair.first;
            height = sizePair.second;
        }
        // TextUtils.equals compares type as text and treats a null type as matching none of these
        // values.
        if (TextUtils.equals(data.type, "3")
                || TextUtils.equals(data.type, "5")
                || HZUserInfo.isUncertifiedDesigner(data)) {
            if (avatarHasIcon) {
                civ_avatar.setUser(data, "", width, height);
                // showVAuth(false) is called before tv_nick.setUser, on this branch only.
                tv_nick.showVAuth(false);
                tv_nick.setUser(data, isShowActionText);
            } else {
                civ_avatar.setAvatar(data.avatar, width, height);
                tv_nick.setUser(data, isShowActionText);
            }
        } else if (TextUtils.equals(data.type, "1")
                || TextUtils.equals(data.type, "2")
                || TextUtils.equals(data.type, "6")
                || TextUtils.equals(data.type, "11")) {
            if (avatarHasIcon) {
                civ_avatar.setUser(data, "", width, height);
                // On this branch the nickname is plain text, and isShowActionText is not used.
                tv_nick.setText(data.nick);
            } else {
                civ_avatar.setAvatar(data.avatar, width, height);
                tv_nick.setUser(data, isShowActionText);
            }
        } else {
            // Every other type, and the no-icon cases above, show only data.avatar and pass
            // isShowActionText to tv_nick.setUser.
            civ_avatar.setAvatar(data.avatar, width, height);
            tv_nick.setUser(data, isShowActionText);
        }
    }

    public static void setUserInfoWithLevel(AvatarWithIconView civ_avatar, UserNameTextView tv_nick, HZUserInfo data, boolean avatarHasIcon) {
        if(civ_avatar == null || tv_nick == null || data == null) return;
        int width = 0;
        int height = 0;
        // Same size lookup and fallback to 0 as in applyUserInfo.
        if (civ_avatar.getTag(R.id.tag_resize) != null && civ_avatar.getTag(R.id.tag_resize) instanceof Pair) {
            Pair<Integer, Integer> sizePair = (Pair<Integer, Integer>) civ_avatar.getTag(R.id.tag_resize);
            width = sizePair.first;
            height = sizePair.second;
        }
        if (TextUtils.equals(data.type, "3")
                || TextUtils.equals(data.type, "5")
                || HZUserInfo.isUncertifiedDesigner(data)) {
            if (avatarHasIcon) {
                civ_avatar.setUser(data, "", width, height);
                tv_nick.showVAuth(false);
                tv_nick.setTextWithLv(data.nick, data.user_creator_level);
            } else {
                civ_avatar.setAvatar(data.avatar, width, height);
                tv_nick.setTextWithLv(data.nick, data.user_creator_level);
            }
        } else if (TextUtils.equals(data.type, "1")
                || TextUtils.equals(data.type, "2")
                || TextUtils.equals(data.type, "6")
                || TextUtils.equals(data.type, "11")) {
            if (avatarHasIcon) {
                civ_avatar.setUser(data, "", width, height);
                // As in applyUserInfo, these types with an icon get the plain nick without the
                // level.
                tv_nick.setText(data.nick);
            } else {
                civ_avatar.setAvatar(data.avatar, width, height);
                tv_nick.setTextWithLv(data.nick, data.user_creator_level);
            }
        } else {
            civ_avatar.setAvatar(data.avatar, width, height);
            tv_nick.setTextWithLv(data.nick, data.user_creator_level);
        }
    }
}
