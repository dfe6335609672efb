/*
 * Hosts the goods photo screen by wrapping a single GoodsImgsFragment in the container view,
 * passing it the injected goods, source-analysis and search-type fields. fromAna is made non-null
 * and gets a suffix before the fragment receives it, so the fragment sees the extended act_from.
 * onResume and onPause each report the same page through PageTracker: onResume passes the current
 * timestamp as the start value and onPause passes it as the end value.
 */
package com.lorroro.m.ui.trade.mall.spuImgs;

import analysis.PageVisitTracker;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * 商品晒图页
 **/
@Route(path = "/mall/imgs")
public class GoodsImgsActivity extends BaseLifyCycleActivity {

    @Autowired
    public int search_type;
    public static final String GOODS_INFO = "goodsInfo";
    private  static final  String FROM_NAME = "-showGoods";
    @Autowired
    public MallGoodsInfo goodsInfo;
    @Autowired
    public FromAnalysisInfo fromAna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // A caller without the fromAna extra still gets a source record, so the append below and
        // the fragment's argument never see null.
        if (fromAna==null){
            fromAna = new FromAnalysisInfo();
        }
        // The suffix is appended on each onCreate, so a recreated activity adds it again to
        // whatever act_from it holds then.
        fromAna.act_from+=FROM_NAME;

        // After a restore the fragment manager re-attaches the saved fragment, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            GoodsImgsFragment fragment = GoodsImgsFragment.newInstance(goodsInfo,search_type,fromAna);
            FragmentTransaction addTransaction = transaction.add(R.id.container_view, fragment);
            VdsAgent.onFragmentTransactionAdd(transaction,R.id.container_view,fragment,addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onPause() {
        // Expects goodsInfo to be set. The current timestamp goes in the fifth argument, where
        // onResume passes it in the fourth.
        PageTracker.trackPage(goodsInfo.id, "showGoods", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(goodsInfo.id, "showGoods", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }
}
