/*
 * Hosts one of two fragments in R.id.content: a DecorateFragmentNew that shows a decoration
 * category, or a NewDiscoveryFragment category picker. onCreate takes the category from the route
 * keyword, or else from the one last saved under "fitment_catrgory" through SpUtils. If there is
 * neither, it shows the picker. When the picker reports a choice through clickCategory, the
 * category fragment is created or refreshed and the picker is hidden. A null choice with no
 * category fragment closes the activity. onResume and onPause each log a page record for the
 * keyword, with the same pageRecordId and showId.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ItemBannerInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import analysis.PageVisitTracker;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.homepage.fitment.NewDiscoveryFragment;

@Route(path = "/decorate/detail")
public class DecorateExchangeTab2Activity extends BaseLifyCycleActivity implements NewDiscoveryFragment.ClickFitmentCategoryListener {
    /**
     * Injected by ARouter. When it is non-empty it wins over the saved category and replaces it.
     */
    @Autowired
    public String params_keyword;

    /**
     * Assigned only in showFitmentCategory. clickCategory hides it, so that path relies on the
     * picker having been shown.
     */
    private NewDiscoveryFragment newDiscoveryFragment;
    /**
     * Restored by its class-name tag in onCreate or created on demand. Whether it is present
     * decides if clickCategory refreshes it or adds a new one.
     */
    private DecorateFragmentNew decorateFragment;

    /**
     * Called by NewDiscoveryFragment when a category is picked. If a category fragment exists, a
     * non-null info refreshes it with pre_page. Otherwise a new fragment (newInstance second
     * argument 0, where onCreate uses 2) is added in its own committed transaction and primed with
     * setIsfirst before the picker is hidden.
     */
    @Override
    public void clickCategory(ItemBannerInfo info) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //设置切换动画
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        if (decorateFragment != null) {
            if (info != null) {
                decorateFragment.refresh(info, pre_page);
            }
            // The slide animation set above applies to this hide only, not to the separate add
            // transaction.
            ft.hide(newDiscoveryFragment).commitAllowingStateLoss();
        } else {
            if (info != null) {
                decorateFragment = DecorateFragmentNew.newInstance("", 0);
                decorateFragment.setIsfirst(true, info);
                FragmentTransaction addFt = getSupportFragmentManager().beginTransaction();
                FragmentTransaction added = addFt.add(R.id.content, decorateFragment, DecorateFragmentNew.class.getSimpleName());
                VdsAgent.onFragmentTransactionAdd(addFt, R.id.content, decorateFragment, DecorateFragmentNew.class.getSimpleName(), added);
                added.commit();
                ft.hide(newDiscoveryFragment).commitAllowingStateLoss();
            } else {
                // There is no category fragment and no choice, so nothing can be shown and the
                // activity closes.
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_tab);
        String item = "";
        if (!TextUtils.isEmpty(params_keyword)) {
            ItemBannerInfo info = new ItemBannerInfo();
            info.link = "hhz://decorate_tag:" + params_keyword;
            item = new Gson().toJson(info);
            SpUtils.putString(this, "fitment_catrgory", item);
        } else {
            // Falls back to the last saved category. An empty result means none was ever saved.
            item = SpUtils.getString(this, "fitment_catrgory", "");
        }
        if (!TextUtils.isEmpty(item)) {
            // After recreation the fragment manager already holds the fragment under its
            // class-name tag, so it is reused instead of adding a duplicate.
            decorateFragment = (DecorateFragmentNew) getSupportFragmentManager().findFragmentByTag(DecorateFragmentNew.class.getSimpleName());
            ItemBannerInfo category = new Gson().fromJson(item, ItemBannerInfo.class);
            if (decorateFragment == null) {
                decorateFragment = DecorateFragmentNew.newInstance("", 2);
                FragmentTransaction addFt = getSupportFragmentManager().beginTransaction();
                FragmentTransaction added = addFt.add(R.id.content, decorateFragment, DecorateFragmentNew.class.getSimpleName());
                VdsAgent.onFragmentTransactionAdd(addFt, R.id.content, decorateFragment, DecorateFragmentNew.class.getSimpleName(), added);
                added.commit();
            }
            // A fragment restored after recreation has lost the category, so it is handed over
            // again.
            decorateFragment.setIsfirst(true, category);
        } else {
            // There is no keyword and no saved category, so the user picks one.
            showFitmentCategory();
        }
        // Logged once per creation, unlike the PageTracker records that are written on every
        // resume and pause.
        EventTracker.INSTANCE.trackPage(this, "decoThemeDetail", null, pre_page);
    }


    @Override
    protected void onPause() {
        // Logged before super.onPause(). PageVisitTracker.getCurrentTimeStamp() goes in the slot that onResume
        // leaves null, and the reverse.
        PageTracker.trackPage(params_keyword, "decoTag", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logged after super.onResume(), while onPause logs before calling super.
        PageTracker.trackPage(params_keyword, "decoTag", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }

    /**
     * Reuses the picker that the fragment manager holds under its class-name tag, or creates it.
     * Adds the picker if it is not added yet, otherwise calls its onResume, then shows it with the
     * slide animation. Committing with state loss allowed lets this run after state is saved
     * without throwing.
     */
    public void showFitmentCategory() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //设置切换动画
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        newDiscoveryFragment = (NewDiscoveryFragment) getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName());
        if (newDiscoveryFragment == null) {
            newDiscoveryFragment = NewDiscoveryFragment.newInstance(pre_page);
        }
        if (!newDiscoveryFragment.isAdded()) {
            // ft.add is evaluated as an argument of the tracking call, so the add takes place
            // before VdsAgent receives the transaction and its result.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.content, newDiscoveryFragment, NewDiscoveryFragment.class.getSimpleName(),
                    ft.add(R.id.content, newDiscoveryFragment, NewDiscoveryFragment.class.getSimpleName()));
        } else {
            newDiscoveryFragment.onResume();
        }
        FragmentTransaction shown = ft.show(newDiscoveryFragment);
        VdsAgent.onFragmentShow(ft, newDiscoveryFragment, shown);
        shown.commitAllowingStateLoss();
    }
}
