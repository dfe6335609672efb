/*
 * Pairs a first-level topic name with its second-level topic details.
 */
package com.lorroro.m.ui.trade.brand.bean

data class GoodsAlbumTopic(
    val first_topic_name: String,
    val second_topic_info: SecondTopicInfo
)
