/*
 * Host level with its icon and unlock flags, Parcelable so it can be put in a Bundle.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class LiveLevel(
    //等级
    var level:Int = 0,
    //权限列表
    var power_list: PowerList? = null,
    //等级图标
    var level_icon: String? = ""
) : Parcelable {
    /**
     * Unlock flags are Ints: lottery defaults to 1, sticker to 0.
     */
    @Parcelize
    class PowerList(
        //贴纸
        var sticker_unlock:Int = 0,
        //抽奖
        var lottery_unlock:Int = 1
    ) : Parcelable{
    }
}
