/*
 * Copies the launching Intent's extras into the public fields of AssociatedGoodsActivity. Each
 * extra is read under the same key as the matching PARAM_ constant. This runs through the ARouter
 * inject call in the activity's onCreate.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssociatedGoodsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AssociatedGoodsActivity substitute = (AssociatedGoodsActivity)target;
        substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
        substitute.mainId = substitute.getIntent().getStringExtra("mainId");
        substitute.params = substitute.getIntent().getStringExtra("params");
        substitute.objType = substitute.getIntent().getStringExtra("objType");
        substitute.counter = substitute.getIntent().getParcelableExtra("counter");
        // Missing int and boolean extras keep the field's current value. Missing string,
        // parcelable and serializable extras set the field to null.
        substitute.goodsCount = substitute.getIntent().getIntExtra("goodsCount", substitute.goodsCount);
        substitute.diaryBookId = substitute.getIntent().getStringExtra("diaryBookId");
        // The Serializable is cast to ArrayList. Any other type stored under "tabs" throws
        // ClassCastException here.
        substitute.tabs = (java.util.ArrayList<com.entity.DecorationDiaryBookInfo.WikiTab>) substitute.getIntent().getSerializableExtra("tabs");
        substitute.isDecorationDiary = substitute.getIntent().getBooleanExtra("isDecorationDiary", substitute.isDecorationDiary);
    }
}
