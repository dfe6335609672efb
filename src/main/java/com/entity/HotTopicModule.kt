/*
 * Hot topic block: title, link, stat sign and topic list, all defaulting to null.
 */
package com.entity

import java.util.ArrayList

class HotTopicModule(
    var id: String? = null,
    var statSign: String? = null,
    var link: String? = null,
    var hot_title: String? = null,
    var topic_list: ArrayList<TopicListInfo>? = null,
)
