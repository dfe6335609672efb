package com.lorroro.m.utils;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;

/**
 * Follow checks on com.entity.HZUserInfo (AttentionUtil works on com.lorroro.m.entity.HZUserInfo).
 */
public class AttentionUtils {

    /**
     * A user can be followed when it is someone else and is_follow_new is 0 (not followed yet).
     */
    public static boolean canFollow(HZUserInfo userInfo) {
        return userInfo != null && userInfo.is_follow_new == 0 && !HHZAccountKitKt.isCurrentUser(userInfo.uid);
    }

    /**
     * A chat can be started with any user but oneself.
     */
    public static boolean canTalk(HZUserInfo userInfo) {
        return userInfo != null && !HHZAccountKitKt.isCurrentUser(userInfo.uid);
    }
}
