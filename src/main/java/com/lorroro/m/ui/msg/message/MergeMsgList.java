/*
 * Holds one follow-message body and a list of merge-head entries as public fields, without logic.
 */
package com.lorroro.m.ui.msg.message;

import com.lorroro.m.entity.FollowMessageEntity;
import com.lorroro.m.entity.MsgMergeEntity;

import java.util.List;

public class MergeMsgList {


    public FollowMessageEntity.FollowMessagesInfo mergeMsgBody;
    public List<MsgMergeEntity.MsgMergeInfo> mergeMsgHead;
}
