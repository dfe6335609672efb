/*
 * Hosts the brand zone screen routed at "/mall/brandzone". onCreate adds one BrandZoneFragment,
 * built from the brand id, tab and analysis info fields, into the container, then reports a page
 * view keyed by the brand id. The three fields receive the intent extras "brand_id", "tab" and
 * "fromAna".
 */
package com.lorroro.m.ui.mall.brandzone;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.widget.transition.TransUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mall/brandzone")
public class BrandZoneActivity extends BaseLifyCycleActivity {

    /**
     * Extra keys; the first two match the names the injector reads into brand_id and tab.
     */
    public final static String BRAND_ID = "brand_id";
    public final static String TARGET_TAB = "tab";
    public final static String SHOW_TYPE = "show_type";

    @Autowired
    public String brand_id;
    @Autowired
    public int tab;
    @Autowired
    public FromAnalysisInfo fromAna;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransUtils.setCheckNotchFullScreen(this);

        // A missing analysis object is replaced so that the act_from assignment below and the
        // fragment always get a non-null value.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        fromAna.act_from = "BrandDetail";
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BrandZoneFragment brandZoneFragment = BrandZoneFragment.newInstance(brand_id, tab, fromAna);
        String tag = BrandZoneFragment.class.getSimpleName();
        FragmentTransaction addTransaction = fragmentTransaction.add(R.id.container, brandZoneFragment, tag);
        // The add result is handed to VdsAgent together with the container and tag before commit,
        // so the fragment addition is reported to it.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.container, brandZoneFragment, tag, addTransaction);
        addTransaction.commit();

        Map<String, String> paramMap = new HashMap<>();
        // brand_id is null when the extra was absent; HashMap stores the null value as is.
        paramMap.put("page_id", brand_id);
        EventTracker.INSTANCE.trackPage(this, "brandDetail", paramMap, pre_page);

    }}
