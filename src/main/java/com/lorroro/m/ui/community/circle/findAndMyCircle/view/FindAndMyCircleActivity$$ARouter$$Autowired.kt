/*
 * Copies the Intent extras "type", "index", "browsed" and "uid" into the matching fields of the
 * FindAndMyCircleActivity given to inject. For index and browsed, the field's current value is the
 * default when the extra is absent.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FindAndMyCircleActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = `object` as FindAndMyCircleActivity
		// getStringExtra yields null when the extra is missing, so type and uid lose their field
		// defaults.
		substitute.type = substitute.intent.getStringExtra("type")
		substitute.index = substitute.intent.getIntExtra("index", substitute.index)
		substitute.browsed = substitute.intent.getBooleanExtra("browsed", substitute.browsed!!)
		substitute.uid = substitute.intent.getStringExtra("uid")
	}
}
