package com.entity

/**
 * 发生的事实体
 */
data class HappeningBean(var type:String,//类型 addFans 添加关注 photo 相册 guide 指南 blank 留白
                         var is_new: Int,//是否是历史
                         var dest_user: HZUserInfo?,//dist_user_info,data转成字符串,type:sns.addFans
                         var user: HZUserInfo?,//user_info 用户信息,data转成字符串,type:sns.addFans
                         var addtime: String?,//addtime 添加时间,data转成字符串,type:sns.addFans
                         var showtime: String?,//showtime 展示时间,data转成字符串,type:photo、guide、blank
                         var article: FollowPhotoInfo?,
                         var photo: FollowPhotoInfo?,
                         var guide: FollowPhotoInfo?,
                         var blank: FollowPhotoInfo?,
                         var user_list: List<HZUserInfo>?=ArrayList(),//type:sns.addFans
                         var photo_list: List<FollowPhotoInfo>?=ArrayList(),//type:photo
                         var article_list: List<FollowPhotoInfo>?=ArrayList(),
                         var guide_list: List<FollowPhotoInfo>?=ArrayList(),//type:guide
                         var blank_list: List<FollowPhotoInfo>?=ArrayList(),//type:blank
                         var special_list: List<FollowPhotoInfo>?=ArrayList(),
                         var obj_content: String?,//type:like.praise image evint.enter text
                         var obj_id: String?,//type:like.praise image evint.enter text
                         var question_title: String?,//type:question.answer  question.reply
                         var question_id: String?,//type:question.answer  question.reply
                         var a_id: String?,//type:question.answer  question.reply 追问的答案ID
                         var cmtId: String?,//type:question.answer  question.reply 回复ID
                         var is_video: Int=0//视频收藏标志 0-图片 1-视频

)
