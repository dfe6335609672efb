/*
 * Reads the type extra from the launching intent into SystemMsgActivity's type field; the field is
 * null when the extra is absent.
 */
package com.lorroro.m.ui.msg.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMsgActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SystemMsgActivity substitute = (SystemMsgActivity) target;
        substitute.type = substitute.getIntent().getStringExtra(SystemMsgActivity.PARAM_TYPE);
    }
}
