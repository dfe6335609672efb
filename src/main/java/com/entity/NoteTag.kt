/*
 * Declares integer codes in three separate groups: tag types numbered 12 to 18, tag tab types
 * numbered 1 to 5, and module types numbered 0 to 6.
 */
package com.entity

const val TAG_TYPE_CUSTOMIZE = 12
const val TAG_TYPE_BRAND = 13
const val TAG_TYPE_GOODS = 14
const val TAG_TYPE_WIKI = 15
const val TAG_TYPE_LOCATION = 16
const val TAG_TYPE_SPACE = 17
//款式tab的类型
const val TAG_TYPE_ITEM = 18

const val TAG_TAB_TYPE_ALL = 1
const val TAG_TAB_TYPE_BRAND = 2
const val TAG_TAB_TYPE_LOCATION = 3
const val TAG_TAB_TYPE_SPACE = 4
const val TAG_TAB_TYPE_ITEM = 5

/**
 * Brand, location, space and item here reuse the values 2 to 5 of the matching tag tab codes.
 */
const val MODULE_TYPE_RECENTLY_USED = 0//最近使用
const val MODULE_TYPE_RECOMMEND = 1//推荐
const val MODULE_TYPE_BRAND = 2//品牌
const val MODULE_TYPE_LOCATION = 3//位置
const val MODULE_TYPE_SPACE = 4//空间
const val MODULE_TYPE_ITEM = 5//款式
const val MODULE_TYPE_WIKI = 6//wiki
