/*
 * Fills the four routed fields of ReplaceGoodsActivity from intent extras with the same keys. Any
 * extra that is absent leaves its field null.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplaceGoodsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ReplaceGoodsActivity, otherwise this cast throws
        // ClassCastException.
        ReplaceGoodsActivity substitute = (ReplaceGoodsActivity) target;
        // These keys match the PARAM_ constants declared on the activity.
        substitute.meal_id = substitute.getIntent().getStringExtra("meal_id");
        substitute.goods_id = substitute.getIntent().getStringExtra("goods_id");
        substitute.sku_id = substitute.getIntent().getStringExtra("sku_id");
        substitute.group = substitute.getIntent().getStringExtra("group");
    }
}
