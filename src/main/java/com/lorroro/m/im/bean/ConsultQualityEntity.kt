package com.lorroro.m.im.bean

import com.entity.DecorationInfo
import com.entity.HZUserInfo

/**
 * A designer's consult card: the owner's decoration details, the user, and the feedback given so
 * far (each part may be missing).
 */
class ConsultQualityEntity(
        var decInfo: DecorationInfo? = null,
        var userInfo: HZUserInfo? = null,
        var feedBack: FeedBack? = null
) {
    /**
     * replyStatus 1 valid, 2 invalid (0 none yet); acceptReason and otherReason explain it;
     * isAgainCard marks a repeat card.
     */
    class FeedBack(
            var replyStatus: Int = 0,
            var acceptReason: Int = 0,
            var otherReason: String? = null,
            var isAgainCard: Boolean? = null
    )
}
