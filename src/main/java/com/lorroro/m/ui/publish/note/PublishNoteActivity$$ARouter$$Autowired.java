/*
 * Fills the launch fields of a PublishNoteActivity from its start intent: entryParams from the
 * parcelable extra "entryParams" and pre_page from the string extra "pre_page". A missing pre_page
 * extra yields null, which replaces the field's "" default.
 */
package com.lorroro.m.ui.publish.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishNoteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishNoteActivity substitute = (PublishNoteActivity)target;
    substitute.entryParams = substitute.getIntent().getParcelableExtra("entryParams");
    substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
  }
}
