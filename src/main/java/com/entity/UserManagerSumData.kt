package com.entity

import java.util.ArrayList

//普通用户权益积分数据
data class UserManagerSumData(
    var list: ArrayList<OrdinaryUserTask>?,
    var interaction: Interaction?,
    var level: Level?,
    var my_right: ArrayList<HZUserInfo.Common>?
)
