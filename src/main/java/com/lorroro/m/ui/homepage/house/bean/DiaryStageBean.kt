/*
 * One diary stage, pairing its numeric id with its display name.
 */
package com.lorroro.m.ui.homepage.house.bean

data class DiaryStageBean(
    val stage_id: Int,
    val stage_name: String
)
