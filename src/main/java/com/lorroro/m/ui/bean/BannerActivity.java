/*
 * Groups an activity's info and counter with lists of joined users and cover pictures for one
 * banner.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.PhotoDeedInfo;

import java.util.ArrayList;

public class BannerActivity {
    public InjoyActivity activity_info;

    public PhotoDeedInfo counter;

    /**
     * 参与用户信息
     */
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();

    /**
     * Like join_user_list, it starts empty rather than null, so it can be iterated even when no
     * data is set.
     */
    public ArrayList<CoverPicInfo> cover_pic_list = new ArrayList<>();

    public static class CoverPicInfo {
        public String o_nphone;
        public String sq_thumb;
    }
}
