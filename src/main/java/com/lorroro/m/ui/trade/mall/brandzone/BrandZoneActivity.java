/*
 * Hosts the brand zone screen that the "/mall/brandzone" route opens. onCreate expects brand_id,
 * tab and fromAna to be filled from the intent already. It marks the source as BrandDetail, adds
 * one BrandZoneFragment to the container and records a page view keyed by the brand id. Back
 * presses run normally and are then reported to the click aspect.
 */
package com.lorroro.m.ui.trade.mall.brandzone;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransitionHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/mall/brandzone")
public class BrandZoneActivity extends BaseLifyCycleActivity {
    /**
     * BRAND_ID and TARGET_TAB match the extra names that are read into brand_id and tab.
     */
    public static final String BRAND_ID = "brand_id";
    public static final String SHOW_TYPE = "show_type";
    public static final String TARGET_TAB = "tab";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired
    public String brand_id;
    @Autowired
    public FromAnalysisInfo fromAna;
    @Autowired
    public int tab;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point describing onBackPressed, which every back press passes to the
     * aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BrandZoneActivity.java", BrandZoneActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.trade.mall.brandzone.BrandZoneActivity", "", "", "", "void"),
                63);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransitionHelper.apply(this);

        // The screen may be opened without analysis info, so a fresh object is created before
        // act_from is written.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        fromAna.act_from = "BrandDetail";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BrandZoneFragment fragment = BrandZoneFragment.newInstance(brand_id, tab, fromAna);
        String tag = BrandZoneFragment.class.getSimpleName();
        FragmentTransaction addTransaction = transaction.add(R.id.container, fragment, tag);
        // Reports the add to the analytics agent with the same transaction that is committed on
        // the next line.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, tag, addTransaction);
        addTransaction.commit();

        Map<String, String> extra = new HashMap<>();
        extra.put("page_id", brand_id);
        // The brand id is sent as page_id, so the page view is tied to the brand being shown.
        EventTracker.INSTANCE.trackPage(this, "brandDetail", extra, pre_page);
    }

    @Override
    public void onBackPressed() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            super.onBackPressed();
        } finally {
            // Runs in finally, so the back event reaches the aspect even if the superclass call
            // throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point);
        }
    }
}
