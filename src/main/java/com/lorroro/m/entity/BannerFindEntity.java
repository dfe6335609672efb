/*
 * Discovery banner response holding recommended tags and recommended people. Each RecommendTagInfo
 * carries an image, a name and a link, whose target kind is given by link_type.
 */
package com.lorroro.m.entity;

import java.util.List;

public class BannerFindEntity extends BaseEntity {
    public BannerFindInfo data;

    public static class BannerFindInfo {
        public List<RecommendTagInfo> recommend_tag;
        public List<RowsInfo> recommend_people;

        /**
         * from defaults to an empty string, while the other fields stay null until they are set.
         */
        public class RecommendTagInfo {
            public String cover_tag_id;
            public String img_url;
            public String tag_name;
            public String link;
            public String link_type;//0：网页；1：装修案例；2：同城活动；3：样板间；4：同城设计师；
            public String link_dest;
            public String from = "";//来源
        }
    }
}
