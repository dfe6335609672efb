/*
 * Holds a picture's ids, pic_url, remark, an activityId string and a PhotoTag list that starts
 * empty. It has no logic and no parcelling.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.PhotoTag;

import java.util.ArrayList;
import java.util.List;

public class SinglePicInfo {
    public String id;
    public String uid;
    public String pic_id;
    public String pic_org_id;
    public String pic_url;
    public String remark;
    public String activityId;//首页触点瀑布流带点赞跳转传的Activity id
    public List<PhotoTag> img_tags = new ArrayList<>();
}
