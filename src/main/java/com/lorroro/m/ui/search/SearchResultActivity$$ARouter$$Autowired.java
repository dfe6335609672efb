/*
 * Copies SearchResultActivity's launch extras into its fields when inject is called with that
 * activity. It looks each extra up by its own name. Seven fields are guarded by hasExtra, and tab
 * uses its own current value as the default.
 */
package com.lorroro.m.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.MainSearchParams;

/**
 * ARouter's injector of SearchResultActivity's @Autowired fields (BaseLifyCycleActivity.onCreate runs it), written
 * from the fields and the route /search/multisearch; an extra that the intent lacks leaves its field as it was.
 */
public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast is unchecked, so injecting any other type throws ClassCastException.
    SearchResultActivity substitute = (SearchResultActivity)target;
    // This checks hasExtra rather than null, so an extra that is present but holds null still
    // overwrites the field with null.
    if (substitute.getIntent().hasExtra("params")) {
      substitute.params = (MainSearchParams) substitute.getIntent().getParcelableExtra("params");
    }
    if (substitute.getIntent().hasExtra("pre_page")) {
      substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    }
    if (substitute.getIntent().hasExtra("keyword")) {
      substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    }
    if (substitute.getIntent().hasExtra("preId")) {
      substitute.preId = substitute.getIntent().getStringExtra("preId");
    }
    if (substitute.getIntent().hasExtra("searchItem")) {
      substitute.searchItem = substitute.getIntent().getStringExtra("searchItem");
    }
    if (substitute.getIntent().hasExtra("type")) {
      substitute.type = substitute.getIntent().getStringExtra("type");
    }
    if (substitute.getIntent().hasExtra("from")) {
      substitute.from = substitute.getIntent().getStringExtra("from");
    }
    // The field is its own default: if tab starts as 2 and the intent has no "tab", it stays 2.
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
  }
}
