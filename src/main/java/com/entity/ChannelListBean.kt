package com.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * note:  频道赛事推荐集合
 */
class ChannelListBean (

    //置顶列表
    @SerializedName("top_list")
                                      var topList: ArrayList<ChannelContent>,
                                      //列表
                                      @SerializedName("list")
                                      var list: ArrayList<ChannelContent>)
