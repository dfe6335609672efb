/*
 * Groups an HPhotoInfo, HZUserInfo, HCounter and HActivityInfo with an id string, as public fields
 * with no logic.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.HActivityInfo;
import com.lorroro.m.entity.HCounter;
import com.lorroro.m.entity.HPhotoInfo;
import com.lorroro.m.entity.HZUserInfo;

public class PictureInfo {

    public String id;
    public HPhotoInfo photo_info;
    public HZUserInfo user_info;
    public HCounter counter;
    public HActivityInfo activity;
}
