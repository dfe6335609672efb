/*
 * Copies the order number and package id extras from the launching intent into LogisticsActivity's
 * fields; a missing extra leaves its field null.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LogisticsActivity substitute = (LogisticsActivity) target;
        substitute.order_no = substitute.getIntent().getStringExtra(LogisticsActivity.PARAM_ORDER_NO);
        substitute.package_id = substitute.getIntent().getStringExtra(LogisticsActivity.PARAM_PACKAGE_ID);
    }
}
