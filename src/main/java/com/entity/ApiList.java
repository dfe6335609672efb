package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic response envelope for a paged list. list and tag_list hold items of the caller's type T,
 * while idea_book, recommend, browse_user_index and tab_list carry fixed types alongside paging
 * and status fields such as last_id, is_over and total.
 */
public class ApiList<T> {
    public int is_over;
    public int count;
    public String last_id;
    public String selected_stage_id;
    public String start_id;
    public String title;
    public String link;
    public String request_id;
    public int time_seed;
    public int have_result;
    public int invalid_count;
    public int total;
    public int current_time;
    public int has_unique_hit;
    public int type;//1、2、3 (空数据时，1:提示“无搜索结果\n再试试其它词吧”，2有关键词，并且关键词可跳转wiki，3有关键词不可跳转
    public String remark;
    /**
     * idea_book, list and tag_list start empty rather than null, while tab_list has no
     * initializer.
     */
    public ArrayList<IdeaBookInfo> idea_book = new ArrayList<>();
    public ArrayList<T> list = new ArrayList<T>();
    public ArrayList<T> tag_list = new ArrayList<T>();
    public Recommend recommend;
    public int is_need_login; //0 不需要登陆，1需要登陆
    public CustomEmptyInfo browse_user_index;
    public List<DeviseTab> tab_list;

}
