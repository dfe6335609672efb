/*
 * Holds one user entry; no keys are annotated, so property names serve as keys.
 */
package com.entity

class DesignerRankingUserInfo(
        var uid: String? = "",

        var nick: String? = "",

        var avatar: String? = "",

        var user_like: Int = 0,

        var desc: String? = ""

)
