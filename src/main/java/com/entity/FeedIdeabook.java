/*
 * Named group of idea book entries, each pairing the book with its counter; count is kept as a
 * string.
 */
package com.entity;

import java.util.List;

/**
 * 发现页面 推荐灵感集合信息
 */
public class FeedIdeabook {
    public String name;
    public String count;
    public List<IdeaBookInfoList> list;
    public class IdeaBookInfoList {
        public IdeaBookInfo ideabook_info;
        public PhotoDeedInfo counter;
    }
}
