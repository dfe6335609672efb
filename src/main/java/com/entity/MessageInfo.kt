/*
 * Holds one message record as mutable properties: its ids, times, two user objects, a picture, a
 * link and the ids and titles of related content.
 */
package com.entity

/**
 * Only id, type and content are non-null; the other nullable fields have no defaults and must be
 * passed, even as null. Only idea_book_id, is_new, position and is_video default to 0, and because
 * idea_book_name follows idea_book_id, skipping the defaults needs named arguments.
 */
class MessageInfo(
    var id: String,
    var uid: String?,
    var type: String,
    var addtime: String?,
    var showtime: String?,
    var user: HZUserInfo?,
    var other_user: HZUserInfo?,
    var photo_id: String?,
    var pic_url: String?,
    var status: String?,
    var to_nick: String?,
    var root_id: String?,
    var msg:String?,
    var link:String?,
    var obj_id: String?,
    var topic_id: String?,
    var obj_content: String?,
    var signet_id: String?,
    var cmtId: String?,
    var article_id: String?,
    var blank_id: String?,
    var guide_id: String?,
    var guide_title: String?,
    var content:String,
    var question_title: String?,
    var question_id: String?, var idea_book_id :Long= 0,
    var idea_book_name: String?,
    var is_new:Int = 0,
    var position: Int = 0,
    var is_video:Int = 0
)
