/*
 * Fills a PublicCommentActivity's routed fields from its launching intent. ARouter runs inject on
 * the activity when the activity calls ARouter.inject, and the cast fails for any other target
 * type. String and parcelable fields become null when their extra is missing. The two booleans and
 * commentType keep their current values instead.
 */
package com.lorroro.m.ui.comment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route's intent extras into the activity's @Autowired fields.
class `PublicCommentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PublicCommentActivity

        // The extra keys here must match the keys the caller uses; all of them except "fromAna"
        // equal the activity's PARAM_ constants.
        substitute.fromAna = substitute.intent.getParcelableExtra("fromAna")
        substitute.mainId = substitute.intent.getStringExtra("mainId")
        substitute.need_show_comments = substitute.intent.getBooleanExtra("need_show_comments", substitute.need_show_comments)
        substitute.mIsComm = substitute.intent.getBooleanExtra("mIsComm", substitute.mIsComm)
        substitute.commentType = substitute.intent.getStringExtra("commentType") ?: substitute.commentType
        substitute.cmtId = substitute.intent.getStringExtra("cmtId")
        substitute.userNick = substitute.intent.getStringExtra("userNick")
        substitute.prePage = substitute.intent.getStringExtra("prePage")
        substitute.commentSize = substitute.intent.getStringExtra("commentSize")
    }
}
