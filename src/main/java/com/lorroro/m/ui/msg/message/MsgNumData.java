/*
 * A data shape with public fields: rows holds MsgNumBean entries, each carrying ids, text, a time
 * string, counters and a user.
 */
package com.lorroro.m.ui.msg.message;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoDeedInfo;

import java.util.List;

public class MsgNumData {

    public List<MsgNumBean> rows;

    public static class MsgNumBean {
        public String uid;
        public String content;
        public PhotoDeedInfo counter;
        public String addtime;
        public String answer_id;
        public String q_id;
        public HZUserInfo user;

    }
}
