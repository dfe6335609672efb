/*
 * One batch of system messages: msg_list holds the entries and is_over is an int carried with
 * them. Each MsgListBean holds text, an HTML variant, sender info, time and link data.
 */
package com.entity;

import java.util.List;

public class SystemMsgEntity {

    public int is_over;
    public List<MsgListBean> msg_list;

    public static class MsgListBean {
        public String detail;
        public String html_detail;

        public String id;
        public HZUserInfo send_user_info;
        public int is_new;
        public String send_time;
        public String title;
        public String remark;
        public String img;
        public String link;
        public String float_text;
        public String msg_code;
        public String statSign;

    }
}
