/*
 * Holds one user's house decoration details as an immutable value, keeping the times, budget and
 * space as plain strings without any parsing.
 */
package com.lorroro.m.ui.homepage.house.bean

/**
 * Every property is a non-null read-only val, so each must be supplied at construction, and
 * data-class equality compares all eight fields.
 */
data class UserDecorationInfo(val area_name: String,
                              val budget: String, // 装修预算
                              val checkin_time: String, // 入住时间
                              val decoration_status: Int,
                              val house_type: String, // 户型
                              val space: String,
                              val start_time: String, // 开工时间
                              val uid: Int)
