package com.entity

/*
 *
 * 社群接口
 * */
class CommunityHead constructor(val banner: BannerInfo?,
                                val circle_list: ArrayList<CircleInfo>,
                                val topic_list: ArrayList<TopicInfo>,
                                val is_published: Int)
