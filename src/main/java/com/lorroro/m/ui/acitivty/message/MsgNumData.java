/*
 * Holds a page of answer messages as plain public fields with no logic; the adapter reads each
 * bean's user, counter, content, addtime and answer_id.
 */
package com.lorroro.m.ui.acitivty.message;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoDeedInfo;

import java.util.List;

public class MsgNumData {

    public List<MsgNumBean> rows;

    public static class MsgNumBean {
        public String content;
        public String addtime;
        public HZUserInfo user;
        public PhotoDeedInfo counter;
        public String answer_id;
        public String q_id;
        public String uid;
    }
}
