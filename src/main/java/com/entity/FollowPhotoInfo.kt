package com.entity

//关注用户的相关内容类的封装
data class FollowPhotoInfo(
        var photo_id:String?,
        var guide_id:String?,
        var special_id:String?,
        var article_id:String?,
        var blank_id:String?,
        var thumb_pic_url:String?,
        var title:String?,
        var user : HZUserInfo?//用户信息类
)
