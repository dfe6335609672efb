/*
 * Copies intent extras into EditAlbumActivity's @Autowired fields on injection. albumId and
 * hasAlbum keep their current values when the extra is missing, while wiki is set to whatever the
 * extra holds, including null.
 */
package com.lorroro.m.ui.trade.wikiList

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditAlbumActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EditAlbumActivity
    substitute.albumId = substitute.intent.getStringExtra("albumId") ?: substitute.albumId
    substitute.hasAlbum = substitute.intent.getBooleanExtra("hasAlbum", substitute.hasAlbum)
    substitute.wiki = substitute.intent.getParcelableExtra("wiki")
  }
}
