/*
 * Holds search hint tags with the interval, in seconds, for cycling through them.
 */
package com.entity

data class SearchHintListEntity (
        /*
        * 搜索热词提示时间间隔
        * n  秒
        * */
        val circle_interval_time : Int,
        val list: List<SearchHintEntity>
)
