/*
 * Hosts a single MallDetailFragmentNew inside flContainer. The fragment is added only on a fresh
 * start, so a recreated activity does not stack a second copy over the one the fragment manager
 * restores.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsDetailActivity;
import com.lorroro.m.widget.transition.TransUtils;

@Route(path = "/wiki/index")
public class MallDetailActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        TransUtils.setCheckNotchFullScreen(this);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // The fragment manager restores the previously added fragment.
            return;
        }
        MallDetailFragmentNew mallGoodsDetailFragment = MallDetailFragmentNew.newInstance();
        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        // The tag is the simple name of MallGoodsDetailActivity, so any findFragmentByTag lookup
        // for this fragment must use that same string.
        transaction.add(R.id.flContainer, mallGoodsDetailFragment, MallGoodsDetailActivity.class.getSimpleName()).commit();
    }
}
