/*
 * SignetActivity is the "/usercenter/signet" page for one signet: it takes either a whole
 * FeedSignetInfo or only its id, hosts a SignetFragment built from these, and reports page visits.
 * onCreate tags the analysis info with this page, then hands info, id and analysis info to the
 * fragment. onResume and onPause each send a visit record for the same id.
 */
package com.lorroro.m.ui.userCenter.signet;

import analysis.PageVisitTracker;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/usercenter/signet")
public class SignetActivity extends BaseLifyCycleActivity {

    /**
     * These constants are the extra keys read by the generated injector, so callers should launch
     * with these keys.
     */
    public static final String PARAM_BY_ID = "signetId";
    public static final String PARAM_BY_INFO = "info";

    // 传递整个info
    @Autowired
    public FeedSignetInfo info;
    // 传递id
    @Autowired
    public String signetId;

    @Autowired
    FromAnalysisInfo fromAna;

    /**
     * Suffix that marks the analysis source as having passed through this page.
     */
    private static final String FROM_NAME = "-SignetDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransUtils.setCheckNotchFullScreen(this);
        // Without an incoming FromAnalysisInfo, a new one is made so the suffix can still be
        // appended and the fragment never gets null.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // Appends to any existing source, e.g. "Home" becomes "Home-SignetDetail".
        fromAna.act_from += FROM_NAME;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        SignetFragment fragment = SignetFragment.newInstance(info, signetId, fromAna);
        FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.flTransitionFrame, fragment);
        // Gives the analytics SDK both the original transaction and the one returned by add before
        // the commit.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.flTransitionFrame, fragment, addedTransaction);
        addedTransaction.commit();
        BaseHhzImageLoader.resumeRequests(this);
    }

    @Override
    protected void onPause() {
        // The id prefers the full info's signet id and falls back to the plain signetId extra, so
        // either launch style yields an id.
        String pro_id;
        if (info != null && info.signet_info != null) {
            pro_id = info.signet_info.id;
        } else {
            pro_id = signetId;
        }
        // This runs before super.onPause and sends the current timestamp in the second time slot,
        // leaving the first null; onResume fills the slots the other way round.
        PageTracker.trackPage(pro_id, "signet", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String pro_id;
        if (info != null && info.signet_info != null) {
            pro_id = info.signet_info.id;
        } else {
            pro_id = signetId;
        }
        // The current timestamp goes in the first time slot and the second is null.
        PageTracker.trackPage(pro_id, "signet", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }
}
