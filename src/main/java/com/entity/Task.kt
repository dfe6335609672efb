/*
 * Holds one task's fields in a Parcelable data class; @Parcelize generates the parceling code from
 * the constructor properties.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Task(
    /**
     * 公共字段
     */
    var action_btn : String?,
    var action_type : String?,
    var addtime : String?,
    var berelated : String?,
    var edittime : Long,
    var end_time : Long,
    var now_time : Long,
    var finished_reward_type : String?,
    var finished_reward_value : String?,
    var group_id : String?,
    var id : String?,
    var link : LinkTemplate?,
    var link_params : String?,
    var link_type : String?,
    var operate_num : Int,
    var operated_num : Int,
    var rel_task_id : String?,
    var reward_type : String?,
    var reward_value : String?,
    var sort : String?,
    var start_time : String?,
    var task_state : Int?,
    var task_status : String?,
    var task_sub_title : String?,
    var task_title : String
) : Parcelable
