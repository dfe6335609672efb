/*
 * A plain data holder for one aggregated search result. It carries a name, its keywords, a banner,
 * a type, an over flag and lists of photos, guides and questions. The lists start empty, so
 * readers can iterate over them without null checks.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;
import java.util.List;

public class Aggregation  {
    public String name = "";
    public List<String> keywords= new ArrayList<>();
    public Banner data;
    public List<RowsInfo> photo_list=  new ArrayList<>();
    public List<BannerGuide> guide_list=  new ArrayList<>();
    public List<BannerQuestion> ask_list=  new ArrayList<>();
    public int type;
    public String is_over;
    /**
     * The banner pairs an image URL with a link. The nested class has package access, so only code
     * in this package can name its type.
     */
    static class Banner {
        public String img_url;
        public String link;
    }
}
