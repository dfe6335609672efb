package com.entity;

/**
 * Plain tracking holder with no defaults and no Parcelable support. Strings are null until set,
 * and index is 0.
 */
public class StatisticalInfo {
    public int index;
    public String type;//点击位置。
    public String from;//入口。
    public String from_id;//从哪篇文章过来。answer_id、article_id、video_id
    public String obj_id;//操作对象id，录屏
    public String obj_type;//操作对象type

    public String scroll_id;//区别位置id
    public String sitem_id;//条目id，曝光用
    public String tag;
    public String author_uid;//楼主uid
    public String answer_id;//文章、视频等内容id
    public String question_id;//问题的id
    public String notice_id;//专门为动态通知页点击跳转使用
    public String current_obj_type;//当前页面的内容类型
    public String current_obj_id;//当前页面的内容id
    public String current_page;//当前页面名称。activity类名
    public String owner_uid;//操作数据的人id
    public String uid;//当前用户的id
    public String front_page;//类型，不传代表取activity类名
    public String page;//页面
    public String banner_id;//纯banner的自定位
    public String author_type;//作者类型
    public String admin_tag;// s0-管理员不带标识， s1-管理员带标识
    public String direction;//方向
    public String msg_code;//消息码 阅读器进入时以便接口返回码方便排错
}
