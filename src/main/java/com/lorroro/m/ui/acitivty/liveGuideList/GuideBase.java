/*
 * Plain data holder for a guide list page: tags with counters, recommended tags, banners, guide
 * entries and an is_over flag. Only tagCounter starts non-null.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class GuideBase {
    public List<GuideTag> tagCounter = new ArrayList<>();
    public List<String> recommedTags;
    public List<ItemBannerInfo> bannerInfos;
    public List<BannerGuide> liveGuideInfos;
    public List<TagInfo> tags;
    public int is_over;
}
