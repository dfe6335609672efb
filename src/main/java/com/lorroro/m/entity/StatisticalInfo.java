package com.lorroro.m.entity;

/**
 * Plain holder of tracking parameters. Every field is null (index is 0) until a caller fills it.
 */
public class StatisticalInfo {
    public String uid;// 用户id
    public String sitem_id;// 日记id
    public String tag;// 自定义参数,可以填写一些pv的hc_item_id
    public String front_page;// 前一个跳转到当前页面的页面,比如"signup"
    public String type;// Talkingdata.page()第一个参数
    public int index;// 日记的index号
    /**
     * Expected values are "up" or "down".
     */
    public String direction;// up/down
    public String current_page;// 区分去一个页面在不同入口 (比如不同种类的小区板块)
    public String author_uid; // 作者uid
    public String author_type; // 作者类型
    public String owner_uid; // 房主uid
    public String obj_id; // 对象id
    public String obj_type; // 对象类型
    public String question_id; // 问题id
    public String from_id; // 话题id
    public String from; // 标签id
    public String admin_tag;
    public String scroll_id;//区分列表
    public String banner_id;//运营banner
    public String notice_id;//通知ID
    public String page;//页码
    public String msg_code;//消息类型code(combine_msglist)
    public String current_obj_id;//控件对象id
    public String current_obj_type;//控件对象type
    public String answer_id;//问友系列
}
