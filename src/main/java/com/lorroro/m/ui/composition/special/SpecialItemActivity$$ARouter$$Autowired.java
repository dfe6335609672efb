/*
 * Copies the "special_id" string and "fromAna" parcelable from the launching intent of a
 * SpecialItemActivity into its fields of the same name.
 */
package com.lorroro.m.ui.composition.special;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class SpecialItemActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SpecialItemActivity substitute = (SpecialItemActivity)target;
        // An intent without this extra sets the field to null, overwriting its "" default.
        substitute.special_id = substitute.getIntent().getStringExtra("special_id");
        substitute.fromAna = (FromAnalysisInfo) substitute.getIntent().getParcelableExtra("fromAna");
    }
}
