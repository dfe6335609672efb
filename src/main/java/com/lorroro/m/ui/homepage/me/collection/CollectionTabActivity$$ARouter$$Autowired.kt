/*
 * Fills CollectionTabActivity's routed fields from its launch intent, reading the extras tab,
 * pre_page and contentCount.
 */
package com.lorroro.m.ui.homepage.me.collection

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This is autowired class file, it Router by apt.
 */
public class `CollectionTabActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other class.
    val substitute = target as CollectionTabActivity
    // Each read defaults to the field's current value, so a missing extra leaves the initializer
    // value, 0 or the empty string, in place.
    substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
    substitute.pre_page = substitute.intent.getStringExtra("pre_page") ?: substitute.pre_page
    substitute.contentCount = substitute.intent.getIntExtra("contentCount", substitute.contentCount)
  }
}
