/*
 * Fills the activity's two autowired fields from its launch intent: serviceInfo from the
 * "serviceInfo" parcelable extra and requestCode from the "requestCode" int extra.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImproveServiceInformationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetAt = target as ImproveServiceInformationActivity
        targetAt.serviceInfo = targetAt.intent.getParcelableExtra("serviceInfo")
        val intent = targetAt.intent
        // The field's current value is passed as the default, so a missing extra leaves
        // requestCode unchanged.
        targetAt.requestCode = intent.getIntExtra("requestCode", targetAt.requestCode)

    }
}
