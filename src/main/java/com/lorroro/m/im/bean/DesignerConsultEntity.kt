package com.lorroro.m.im.bean

import com.entity.HZUserInfo

/**
 * One page of the consults a designer received: list and is_over (1 when no page follows).
 */
class DesignerConsultEntity(
    var list: List<DesignerConsult>? = null,
    var is_over: Int = 0
) {
    /** The consulting user, the house described and the designer's feedback. */
    class DesignerConsult(
        var userInfo: HZUserInfo? = null,
        var decInfo: String? = null,
        var feedBackInfo: FeedBackInfo? = null
    )

    /** feedbackWord is shown as the state; is_feedback 9 lets the designer give feedback. */
    class FeedBackInfo(var feedbackWord: String? = null, var is_feedback: Int = 0)
}
