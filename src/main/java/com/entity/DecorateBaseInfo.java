/*
 * Groups a head entity, an initially empty ContentInfo list and one banner.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DecorateBaseInfo {
    public DecorateHeadEntity head_info;
    public List<ContentInfo> list = new ArrayList<ContentInfo>();
    public ItemBannerInfo banner_info;
}
