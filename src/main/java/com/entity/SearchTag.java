package com.entity;

/**
 * 标签搜索 现用于金刚位跳转搜索
 * "type": "wiki",要跳转到不同的列表页面判定依赖的是type类型
 * "type": "designer"
 * "type": "decorate"
 * "type": "article" 作品列表
 * "type": "example" 案例列表
 * "type": "home"
 * "type": "pageDemand"装修超市
 * "type": "project"需求列表
 * "type": "webpage"打开自带webView
 */
public class SearchTag {
    /**
     * This value decides which list page opens, for example "article" or "example".
     */
    public String type;
    public String name;
    public String link;
    public String search_request_id;
    public String statSign;
}
