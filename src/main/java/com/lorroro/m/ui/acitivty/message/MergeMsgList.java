/*
 * Holds one merged message response: the header entries and the follow-message body whose rows
 * fill the list.
 */
package com.lorroro.m.ui.acitivty.message;

import com.lorroro.m.entity.FollowMessageEntity;
import com.lorroro.m.entity.MsgMergeEntity;

import java.util.List;

public class MergeMsgList {

    public  List<MsgMergeEntity.MsgMergeInfo> mergeMsgHead;
    public  FollowMessageEntity.FollowMessagesInfo mergeMsgBody;


}
