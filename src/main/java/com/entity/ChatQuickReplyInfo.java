/*
 * Holds quick reply strings in a list that starts empty, not null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class ChatQuickReplyInfo {
    public List<String> common_reply = new ArrayList<>();
}
