/*
 * Holds Exposure items with an integer lock value, lock text and link.
 */
package com.entity

import java.util.ArrayList

data class Interaction(
        var list:ArrayList<HZUserInfo.Exposure>?,
        var lock: Int,
        var lock_text:String?="",
        var link:String?
)
