/*
 * ARouter opens this screen at /spu/MallGoodsDetail and fills spuId, spuType and fromAna from the
 * launch extras. The screen hosts a single MallGoodsDetailFragment, which is created on first
 * launch and found again by tag after recreation. The screen relays events to that fragment: SKU
 * picks arrive through confirmSku, and results for request codes 5 and 6 trigger its refresh
 * methods. onResume and onPause report entry and exit timestamps for page tracking, and a video
 * player gets first claim on the back press.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import analysis.PageVisitTracker;
import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * @类描述:商品详情
 */

@Route(
        path = "/spu/MallGoodsDetail"
)
public class MallGoodsDetailActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener{
    public static final String ARG_SPU_ID = "spuId";
    public static final String ARG_SPU_TYPE = "spuType";
    /**
     * onCreate appends this to act_from, so the analytics source chain includes this page.
     */
    private static final String FROM_NAME = "-MallGoodsDetail";

    /**
     * These are the spuType values; GOODS_NORMAL is the default when no type extra is given.
     */
    public static final int GOODS_NORMAL = 0;
    public static final int GOODS_TEAM = 9;

    public static final int REQUEST_COUDE_FROM_MALL = 5;
    public static final int REQUEST_CODE_FROM_SHARE = 6;



    @Autowired
    public String spuId = "";
    @Autowired
    public int spuType = GOODS_NORMAL;
    @Autowired
    public FromAnalysisInfo fromAna;

    MallGoodsDetailFragment mallGoodsDetailFragment;

    /**
     * Only confirmSku writes this field.
     */
    SkuInfo skuInfo;

    @Override
    public void confirmSku(SkuInfo skuInfo, int buyNum) {
        this.skuInfo = skuInfo;
        // The fragment is looked up by tag each time, not through the field, so the instance that
        // exists after recreation is the one used.
        MallGoodsDetailFragment detailFragment = ((MallGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName()));
        if(detailFragment != null)
            detailFragment.setSkuCallBack(skuInfo,buyNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_COUDE_FROM_MALL) {
            MallGoodsDetailFragment detailFragment = ((MallGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName()));

            // Result code 10 calls refreshSpu, 12 calls refreshSkuList, and 11 or any other code
            // does nothing.
            switch (resultCode) {
                case 10:
                    if (detailFragment != null)
                        detailFragment.refreshSpu();
                    break;
                case 12:
                    if (detailFragment != null)
                        detailFragment.refreshSkuList();
                    break;
                case 11:
                default:
                    break;
            }
        } else if(requestCode == REQUEST_CODE_FROM_SHARE){
            // Only RESULT_OK from the share request triggers refreshSpu.
            if (resultCode == RESULT_OK){
                MallGoodsDetailFragment detailFragment = ((MallGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName()));
                detailFragment.refreshSpu();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player consumed the press; the activity handles
        // the press only when it did not.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransUtils.setCheckNotchFullScreen(this);
        // fromAna is null when no extra was passed, so a new instance gives the append below an
        // object to write to. A null act_from would concatenate as "null-MallGoodsDetail".
        if (fromAna == null){
            fromAna = new FromAnalysisInfo();
        }
        fromAna.act_from = fromAna.act_from + FROM_NAME;
        // On a fresh start the fragment is created and added under the class's simple name. After
        // recreation the FragmentManager has already restored it, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            mallGoodsDetailFragment = MallGoodsDetailFragment.newInstance(spuId, spuType, fromAna);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mallGoodsDetailFragment, MallGoodsDetailActivity.class.getSimpleName()).commit();
        } else {
            mallGoodsDetailFragment = (MallGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsDetailActivity.class.getSimpleName());
        }
        BaseHhzImageLoader.prepare();
        NetRequestUtil.addPageStatic(this.getIntent(), this);
    }

    @Override
    protected void onPause() {
        // The exit timestamp is sent before super.onPause and the entry timestamp after
        // super.onResume. Both calls pass pre_page, pageRecordId and showId, which are not
        // declared in this class.
        PageTracker.trackPage(spuId, "mall_goods", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(spuId, "mall_goods", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }
}
