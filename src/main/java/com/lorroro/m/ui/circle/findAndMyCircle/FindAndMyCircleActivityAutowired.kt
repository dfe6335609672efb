/*
 * Fills FindAndMyCircleActivity's route fields from its launch intent: type takes the type extra
 * as it stands, which may be null, while index keeps its current value when the index extra is
 * absent.
 */
package com.lorroro.m.ui.circle.findAndMyCircle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FindAndMyCircleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FindAndMyCircleActivity
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    }
}
