package com.entity

import com.google.gson.annotations.SerializedName

//推荐的话题
class RecoomendTopic(
    @SerializedName("name")
    val name: String,
    @SerializedName("statSign")
    val statSign: String?,
    @SerializedName("topic_info")
    val topicInfo: RecommedTopicInfo
    )
