/*
 * Holds tag strings and a list of entries that each pair a type string with a TopicInfo; both
 * lists start empty.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class TagListInfo {

    public List<String> tags = new ArrayList<>();

    public List<SearchTopicInfo> list = new ArrayList<>();

    /**
     * type商品类型
     * topic问答
     * 养生资讯列表页,topic是问题,同层级还有一个content是内容
     */
    public static class SearchTopicInfo {

        public String type;
        public TopicInfo topic;
    }

}
