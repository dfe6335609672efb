/*
 * Result of sending a message: a jump code, recipient uids and a demand flag.
 */
package com.entity;

import java.util.ArrayList;

public class SendMsgEntity {
    //0不显示 1需求发送成功 2个案发送成功
    public int jump;

    public ArrayList<String> uids = new ArrayList<>();
    public String is_demand;
}
