/*
 * Copies intent extras into MsgSumActivity's @Autowired fields. Each int extra falls back to the
 * field's current value when it is missing, while getStringExtra returns null for a missing
 * pre_page, replacing its "" default.
 */
package com.lorroro.m.ui.msg.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgSumActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MsgSumActivity msgSumActivity = (MsgSumActivity) target;
        // A missing "pre_page" extra yields null here, not the field's initial "".
        msgSumActivity.pre_page = msgSumActivity.getIntent().getStringExtra("pre_page");
        msgSumActivity.tab = msgSumActivity.getIntent().getIntExtra("tab", msgSumActivity.tab);
        // The key constants come from MsgSumActivity, so both classes read the same extra names.
        msgSumActivity.notifyCount = msgSumActivity.getIntent().getIntExtra(MsgSumActivity.PARAM_NOTIFY_COUNT, msgSumActivity.notifyCount);
        msgSumActivity.consultCount = msgSumActivity.getIntent().getIntExtra(MsgSumActivity.PARAM_CONSULT_COUNT, msgSumActivity.consultCount);
    }
}
