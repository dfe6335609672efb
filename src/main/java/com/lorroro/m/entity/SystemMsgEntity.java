package com.lorroro.m.entity;

import java.util.List;

public class SystemMsgEntity {

    /**
     * msg_list : [{"send_user_info":{},"send_time":1492903202,"img":"dsgdsgsdgsdgsd","detail":"dsgsdgdsgsdgds","link":"dsgsdgsdgsdgsd","id":"5aywr","is_new":1,"msg_code":"aaaaaa","title":"dsgsdg","remark":"d"}]
     * is_over : 1
     */

    public int is_over;
    /**
     * No initializer, so it stays null unless filled.
     */
    public List<MsgListBean> msg_list;

    public static class MsgListBean {
        /**
         * send_user_info : {}
         * send_time : 1492903202
         * img : dsgdsgsdgsdgsd
         * detail : dsgsdgdsgsdgds
         * link : dsgsdgsdgsdgsd
         * id : 5aywr
         * is_new : 1
         * msg_code : aaaaaa
         * title : dsgsdg
         * remark : d
         * html_detail : 生日
         */

        public HZUserInfo send_user_info;
        /**
         * A string, although the sample gives a number of seconds such as 1492903202. Parse it
         * before doing time arithmetic.
         */
        public String send_time;
        public String img;
        public String detail;
        public String link;
        public String id;
        /**
         * The sample uses 1 for a new message.
         */
        public int is_new;
        public String msg_code;
        public String title;
        public String remark;
        public String html_detail;
        public String float_text;
        public String statSign;
    }
}
