package com.lorroro.m.ui.homepage.fitment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.LinkRouter;

/**
 * 装修发现 (hhz://discover, RouterBase.toFitment): hosts the discovery page, NewDiscoveryFragment. Its back arrow
 * (a null category) closes the page; a picked theme opens its link.
 */
@Route(path = "/fitment/dot")
public class FitmentActivity extends BaseLifyCycleActivity implements NewDiscoveryFragment.ClickFitmentCategoryListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The page builds its enter animation from the one given here (it has none of its own).
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_in_alpha, R.anim.activity_out_alpha)
                .add(R.id.fl_content, NewDiscoveryFragment.newInstance(pre_page))
                .commit();
    }

    @Override
    public void clickCategory(ItemBannerInfo itemBannerInfo) {
        if (itemBannerInfo == null) {
            finish();
        } else {
            LinkRouter.openLink(this, itemBannerInfo.link, "decoThemeSelect", null, null);
        }
    }
}
