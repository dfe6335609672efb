package com.lorroro.m.im.bean

/**
 * Extra state of a conversation, stored as JSON in Conversation.ext: isBlock 1 leaves its unread
 * messages out of the total.
 */
class ConversationExt(var isBlock: Int = 0)
