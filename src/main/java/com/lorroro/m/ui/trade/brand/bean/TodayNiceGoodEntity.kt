/*
 * Holds one entry's fields as read-only values, with no logic.
 */
package com.lorroro.m.ui.trade.brand.bean

/**
 * Only back_show_img_url and date may be null; sort and the start and end times are kept as
 * unparsed strings.
 */
class TodayNiceGoodEntity(val back_img_url: String, val back_show_img_url: String?,
                          val basic_id: String, val brand_id: String,
                          val brand_name: String, val end_at: String,
                          val img_url: String, val sec_title: String,
                          val sort: String, val start_at: String,
                          val tags_list: List<String>, val title: String,
                          val wiki_id: String, val date: String?,
                          val middle_link: String, val statSign: String)
