/*
 * Hosts the mall detail screen, reachable through the router path "/wiki/index", by placing a
 * single MallDetailFragmentNew into the shared one-fragment layout. The fragment is added only on
 * a fresh start, so a recreated activity keeps its restored fragment instead of stacking a second
 * one.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;
import com.lorroro.m.widget.transition.TransUtils;

@Route(path = "/wiki/index")
public class MallDetailActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransUtils.setCheckNotchFullScreen(this);

        if (savedInstanceState != null) {
            // The fragment manager restores the previously added fragment.
            return;
        }
        MallDetailFragmentNew mallDetailFragment = MallDetailFragmentNew.newInstance();
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction();
        // The fragment is tagged with MallGoodsDetailActivity's simple name, not this activity's,
        // so any lookup by tag must use that name.
        trans.add(R.id.contentPanel, mallDetailFragment, MallGoodsDetailActivity.class.getSimpleName());
        trans.commit();
    }
}
