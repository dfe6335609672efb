/*
 * Hosts the flash-sale screen: onCreate inflates its layout and adds a FlashSaleFragment, built
 * from the router-supplied params string, into fl_content. It then clears the image loader's
 * memory cache and passes the launching intent and this activity to NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.mall.flashsale;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/flash/sale")
public class FlashSaleActivity extends BaseLifyCycleActivity {

    public static final String ENTRY_PARAMS = "params";

    /**
     * Marked for router field injection; onCreate reads it when building the fragment, so
     * injection must happen before then.
     */
    @Autowired
    public String params;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, FlashSaleFragment.newInstance(params)).commit();
        BaseHhzImageLoader.clearMemoryCache();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
