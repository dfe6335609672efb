/*
 * Fills the @Autowired fields of InvalidationCommentActivity from the extras of the Intent that
 * started it. Each extra is read under the field's own name: one parcelable, one boolean and the
 * rest strings. inject casts its target to that activity, so any other object, or null, throws. It
 * fetches the SerializationService through ARouter before reading any extra.
 */
package com.lorroro.m.ui.comment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.FromAnalysisInfo

class `InvalidationCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InvalidationCommentActivity
        substitute.fromAna = substitute.intent.getParcelableExtra<FromAnalysisInfo>("fromAna")
        substitute.mainId = substitute.intent.getStringExtra("mainId")
        // When the extra is absent, the field keeps its current value, which its declaration sets
        // to true.
        substitute.need_show_comments = substitute.intent.getBooleanExtra("need_show_comments", substitute.need_show_comments)
        substitute.commentType = substitute.intent.getStringExtra("commentType")
        substitute.cmtId = substitute.intent.getStringExtra("cmtId")
        substitute.userNick = substitute.intent.getStringExtra("userNick")
        substitute.prePage = substitute.intent.getStringExtra("prePage")
        substitute.commentSize = substitute.intent.getStringExtra("commentSize")
    }
}
