/*
 * Copies the "ship_time" parcelable extra and the "receipt_time" string extra from
 * ExpectGoodsAcceptTimeActivity's intent into the fields of the same names.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ShipTimeInfo;

public class ExpectGoodsAcceptTimeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public ExpectGoodsAcceptTimeActivity$$ARouter$$Autowired() { }

    public void inject(Object target) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        ExpectGoodsAcceptTimeActivity substitute = (ExpectGoodsAcceptTimeActivity)target;
        // If an extra is missing, the field is set to null.
        substitute.ship_time = (ShipTimeInfo)substitute.getIntent().getParcelableExtra("ship_time");
        substitute.receipt_time = substitute.getIntent().getStringExtra("receipt_time");
    }
}
