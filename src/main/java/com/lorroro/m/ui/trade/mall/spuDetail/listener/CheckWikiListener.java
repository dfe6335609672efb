/*
 * Handles clicks on goods and wiki items whose data sits in the view's tag_item tag: a WikiInfo is
 * unwrapped to its MallGoodsInfo with the stat sign copied over, a MallGoodsInfo is used as is,
 * and anything else is ignored. A brand-area click in the category list opens the brand's user
 * center. Any other click reports an exposure, sends analytics chosen by sourceType and, for
 * wiki-type items only, opens the wiki or its link. Callers configure the listener through
 * setFromInfo, setDecorateId and setRecommend before clicks arrive. Each click builds an AspectJ
 * join point and hands it to the click aspect in a finally block, so the aspect runs even on early
 * returns.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.listener;

import android.text.TextUtils;
import android.view.View;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.WikiInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

/**
 * 单个商品 点击原生跳转
 */
public class CheckWikiListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once when the class loads and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * 列表样式
     */
    public int sourceType = SOURCE_TYPE_0;
    /**
     * Theme id, read only by SOURCE_TYPE_5 clicks for the theme report and act_params.
     */
    private String decorateId = "";
    /**
     * When true, SOURCE_TYPE_2 clicks send an extra search-recommendation report.
     */
    private boolean recommend = false;

    /**
     * Analytics context passed to navigation; it is created on the first non-brand click if none
     * was set. Clicks write act_from, act_params and statSign into it, so those changes carry over
     * to later clicks and into the caller's object.
     */
    FromAnalysisInfo analysisInfo;

    public static final int SOURCE_TYPE_0 = 0;

    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;  //搜索结果页的商品列表
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_4 = 4;  //商品分类列表
    public static final int SOURCE_TYPE_5 = 5;  //主题商品
    public static final int SOURCE_TYPE_9 = 9;  //品牌详情
    public static final int SOURCE_TYPE_6 = 6;
    public static final int SOURCE_TYPE_7 = 7;  //我的商品收藏

    public static final int SOURCE_TYPE_8 = 8;  //浏览记录

    public static final int SOURCE_TYPE_10 = 10;  //摄影卡片

    public static final int SOURCE_TYPE_11 = 11;

    public static final int SOURCE_TYPE_12 = 12;

    /**
     * Last list position read from the tag_position tag; if a view has no such tag, the value from
     * the previous click, or 0, is reported.
     */
    int position = 0;

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckWikiListener.java", CheckWikiListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener",
                        "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Sets the analytics context and the list style together, since the switch in onClick reads
     * both.
     */
    public void setFromInfo(FromAnalysisInfo analysisInfo, int sourceType) {
        this.analysisInfo = analysisInfo;
        this.sourceType = sourceType;
    }

    public void setDecorateId(String decorateId) {
        this.decorateId = decorateId;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            LogUtils.info("aop", "\u70b9\u51fb\u4e8b\u4ef6");
            // Returning here still runs the finally block, so the aspect sees every click.
            if (v.getTag(R.id.tag_item) == null)
                return;
            Object object = v.getTag(R.id.tag_item);
            MallGoodsInfo goodsInfo;
            if (object instanceof WikiInfo) {
                // The wrapper's stat sign overwrites the one on the inner goods object, so later
                // reports and navigation use it.
                goodsInfo = ((WikiInfo) object).getWiki();
                goodsInfo.statSign = ((WikiInfo) object).getStatSign();
            } else if (object instanceof MallGoodsInfo) {
                goodsInfo = (MallGoodsInfo) object;
            } else
                return;

            //区分点击品牌声明
            if (v.getId() == R.id.relaBrand && sourceType == SOURCE_TYPE_4) {
                RouteNavigator.openUserCenterWithParams(goodsInfo.brand_info.id, "GoodsCategoryList", null, null, analysisInfo);
            } else {
                AnalysisReporter.reportViewExpose(goodsInfo.statSign, v);
                if (v.getTag(R.id.tag_position) != null) {
                    position = (int) v.getTag(R.id.tag_position);
                }

                if (analysisInfo == null) analysisInfo = new FromAnalysisInfo();
                // The default page name is the hosting context's class name; SOURCE_TYPE_2 and
                // SOURCE_TYPE_7 replace it with fixed names.
                String act_page_from = v.getContext().getClass().getSimpleName();
                switch (sourceType) {
                    case SOURCE_TYPE_1:
                        ApiProxyFactory.create3(AnalysisAPI.class).reportMallSuggestGoodsPair(goodsInfo.id, "mall_goods");
                        break;
                    // Search-result reports read the query from act_params under sup_1, so
                    // setFromInfo must have supplied a context carrying those params.
                    case SOURCE_TYPE_2:
                        act_page_from = "searchResultGoods";
                        if (recommend) {
                            //搜索推荐商品额外上报
                            ApiProxyFactory.create3(AnalysisAPI.class).reportSearchResultIndex("mall_goods", analysisInfo.act_params.get("sup_1"), goodsInfo.id, "" + position, "suggest_content");
                        }
                        ApiProxyFactory.create3(AnalysisAPI.class).reportSearchResultClickStat("goods", analysisInfo.act_params.get("sup_1"), goodsInfo.id, "goods", position, "");
                        int position1 = position;
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultgoods_contents", goodsInfo.id, "wiki", position1);
                        // act_from is changed on the shared context, so it stays MallSearchResult
                        // for later clicks.
                        analysisInfo.act_from = "MallSearchResult";
                        break;
                    case SOURCE_TYPE_3:
                        ApiProxyFactory.create3(AnalysisAPI.class).reportGoodsSuggest(goodsInfo.id, "mall_goods", analysisInfo.act_params.get("sup_1"), "mall_goods");
                        break;
                    case SOURCE_TYPE_4:
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("goodscategorylist_contents", goodsInfo.id, "wiki", position);
                        break;
                    case SOURCE_TYPE_5:
                        analysisInfo.act_from = "ThemeGoods";
                        // act_params is replaced, not merged: earlier params are dropped and only
                        // theme_id remains.
                        analysisInfo.act_params = new TreeMap<>();
                        analysisInfo.act_params.put("theme_id", decorateId);
                        ApiProxyFactory.create3(AnalysisAPI.class).reportThemeGoodsCorrelation(goodsInfo.id, "goods", decorateId);
                        break;
                    // Source types 6, 11 and 12, like unlisted ones such as 0, send no
                    // source-specific analytics.
                    case SOURCE_TYPE_6:
                        break;
                    case SOURCE_TYPE_7:
                        act_page_from = "myCollectionList";
                        //商品收藏  我的商品收藏 页
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_goods_contents", goodsInfo.id, "wiki");
                        break;
                    case SOURCE_TYPE_8:
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("browsinghistory_goods_contents", goodsInfo.id, "wiki");
                        break;
                    case SOURCE_TYPE_9:
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("brand_detail_contents", goodsInfo.id, "wiki", position);
                        break;
                    case SOURCE_TYPE_10:
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("photo_card", goodsInfo.id, "wiki", position);
                        break;
                    case SOURCE_TYPE_11:
                        break;
                    case SOURCE_TYPE_12:
                        break;
                }
                // Only wiki-type items navigate; other types get the exposure and analytics
                // reports but no page opens.
                if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    // An empty stat sign keeps whatever statSign the context already holds,
                    // possibly one from an earlier click.
                    if (!TextUtils.isEmpty(goodsInfo.statSign)) {
                        analysisInfo.statSign = goodsInfo.statSign;
                    }
                    RouteNavigator.openWikiOrLink(act_page_from, goodsInfo.id, goodsInfo.middle_link, analysisInfo);
                }
            }
        } finally {
            // Runs on every path, including the early returns and any exception.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }
}
