/*
 * Hosts the mall goods detail screen at "/spu/MallGoodsDetail". onCreate tags the analytics info
 * and then places one MallGoodsDetailFragment, built from spuId, spuType and fromAna, in flContent
 * under the tag of this class's simple name. Later callbacks look the fragment up by that tag
 * rather than the field, so they reach the instance the fragment manager restored. SKU picks and
 * results from other screens are passed to it, and page views go to StatHelper on every resume and
 * pause.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.tracking.ClientInfo;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/spu/MallGoodsDetail")
public class MallGoodsDetailActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {

    public static final String ARG_SPU_ID = "spuId";
    public static final String ARG_SPU_TYPE = "spuType";

    private static final String FROM_NAME = "-MallGoodsDetail";
    public static final int REQUEST_CODE_FROM_SHARE = 6;
    public static final int REQUEST_COUDE_FROM_MALL = 5;
    public static final int GOODS_NORMAL = 0;      // 普通商品
    public static final int GOODS_TEAM = 9;        // 拼团商品
    @BindView(R.id.flContent)
    FrameLayout      flContent;

    @Autowired
    public FromAnalysisInfo fromAna;

    @Autowired
    public String spuId = "";

    @Autowired
    public int spuType = GOODS_NORMAL;

    /**
     * Set in onCreate; the callbacks below look the fragment up by tag instead of using this
     * field.
     */
    MallGoodsDetailFragment mallGoodsDetailFragment;

    /**
     * The last SKU received through confirmSku, null until one is chosen.
     */
    SkuInfo skuInfo;

    @Override
    protected void onResume() {
        super.onResume();
        // On resume, ClientInfo.current() goes in the fourth argument with null in the fifth, and
        // onPause swaps them, so each visit reports a matching pair of calls.
        StatHelper.trackPage(spuId, "mall_goods", pageRecordId, ClientInfo.current(), null, pre_page, pageRecordId, showId);
    }

    @Override
    protected void onPause() {
        // Reported before super.onPause, mirroring onResume, which reports after super.onResume.
        StatHelper.trackPage(spuId, "mall_goods", pageRecordId, null, ClientInfo.current(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    public void confirmSku(SkuInfo item, int cartItemPosition) {
        skuInfo = item;
        // The fragment may not be found, for example before its add transaction has run, in which
        // case only skuInfo is updated.
        MallGoodsDetailFragment fragment = (MallGoodsDetailFragment) getSupportFragmentManager()
                .findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName());
        if (fragment != null) {
            fragment.setSkuCallBack(item, cartItemPosition);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 branches on custom result codes: 10 reloads the SPU, 12 reloads the SKU list,
        // and 11 or any other code does nothing.
        if (requestCode == REQUEST_COUDE_FROM_MALL) {
            MallGoodsDetailFragment fragment = (MallGoodsDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName());
            if (resultCode == 11) {
            } else if (resultCode == 10) {
                if (fragment != null) {
                    fragment.refreshSpu();
                }
            } else if (resultCode == 12) {
                if (fragment != null) {
                    fragment.refreshSkuList();
                }
            }
        } else if (requestCode == REQUEST_CODE_FROM_SHARE) {
            // A successful return from sharing reloads the SPU.
            if (resultCode == RESULT_OK) {
                ((MallGoodsDetailFragment) getSupportFragmentManager()
                        .findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName())).refreshSpu();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);
        TransUtils.setCheckNotchFullScreen(this);
        // Must follow setContentView so that flContent can be found.
        ButterKnife.bind(this);

        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }

        // Only act_from is extended here, so "Home" becomes "Home-MallGoodsDetail". Unlike the
        // cart screen, from is left as received.
        fromAna.act_from = fromAna.act_from + FROM_NAME;

        String tag = MallGoodsDetailActivity.class.getSimpleName();
        // On a fresh start the fragment is created and added under the tag. After recreation the
        // fragment manager has re-added it, so it is only looked up, which avoids a duplicate.
        if (savedInstanceState == null) {
            mallGoodsDetailFragment = MallGoodsDetailFragment.newInstance(spuId, spuType, fromAna);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.flContent, mallGoodsDetailFragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.flContent, mallGoodsDetailFragment, tag, addTransaction);
            addTransaction.commit();
        } else {
            mallGoodsDetailFragment = (MallGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag(tag);
        }

        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

}
