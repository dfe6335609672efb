/*
 * Copies the intent extras named decorationInfo and styleList into the activity's autowired fields
 * when ARouter injects it, reading the first as a Parcelable and the second as a Serializable
 * list.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmatMatchDesignerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SmatMatchDesignerActivity substitute = (SmatMatchDesignerActivity)target;
        // An absent extra leaves the field null.
        substitute.decorationInfo = substitute.getIntent().getParcelableExtra("decorationInfo");
        substitute.styleList = (java.util.ArrayList)substitute.getIntent().getSerializableExtra("styleList");
    }
}
