/*
 * Holds designer card text, cover image and link; only statsign may be null.
 */
package com.entity

class WaterFallDesignerBean(
    val recommend_remark: String,
    val cover_img: String,
    val link: String,
    val worth_remark: String,
    val service_area: String,
    val statsign: String?
)
