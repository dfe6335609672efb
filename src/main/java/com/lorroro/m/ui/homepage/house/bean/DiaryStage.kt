/*
 * Wraps the list of diary stages as a single data-class value.
 */
package com.lorroro.m.ui.homepage.house.bean

data class DiaryStage(
    val list: ArrayList<DiaryStageBean>
)
