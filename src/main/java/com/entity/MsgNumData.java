/*
 * Holds a list of message rows; each row has string ids, text and a time, a PhotoDeedInfo counter
 * and an HZUserInfo user.
 */
package com.entity;

import java.util.List;

public class MsgNumData {

    public List<MsgNumBean> rows;

    public static class MsgNumBean {
        public String addtime;
        public String answer_id;
        public String content;
        public String q_id;
        public String uid;
        public PhotoDeedInfo counter;

        public HZUserInfo user;
    }

}
