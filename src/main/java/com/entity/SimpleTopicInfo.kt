/*
 * One topic with id, title, optional stat sign and cover images.
 */
package com.entity

class SimpleTopicInfo(
        val id: String,
        val title: String,
        val statSign: String? = "",
        val cover_imgs: ArrayList<String>
)
