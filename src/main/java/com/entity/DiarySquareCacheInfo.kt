/*
 * Bundles a mutable ContentInfo list with integer isOver and page values, page starting at 1.
 */
package com.entity

class DiarySquareCacheInfo {
     var isOver: Int = 0
     var page: Int = 1
     var dataList: MutableList<ContentInfo> = mutableListOf()
}
