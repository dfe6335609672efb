/*
 * Wraps a list of courses that defaults to empty rather than null.
 */
package com.entity

class DesignerCoursesBean(
    val courses: ArrayList<WebJumpToVideoList> = arrayListOf()
)
