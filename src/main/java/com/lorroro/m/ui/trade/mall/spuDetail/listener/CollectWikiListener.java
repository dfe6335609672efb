/*
 * Toggles the favorite state of a goods or wiki item through a BehaviorViewModel and sends
 * matching analytics. bind supplies the view model, analytics context and action. A click, with
 * the item from tag_item and the position from tag_position, or a direct prepareFavorite call then
 * sets act_from from listType, stops if no view model is bound, stores the item's stat sign and
 * calls handleFavorite with a collect type derived from the item type. handleFavorite unfavorites
 * when is_fav is 1 and otherwise favorites, adding tracking picked by listType and act_from.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.listener;

import android.view.View;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class CollectWikiListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once at class load and reused for each
     * click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    BehaviorViewModel viewModel;

    /**
     * Sent as the action with the unfavorite report; bind sets it, and setThemeSource sets it to
     * the theme id.
     */
    public String action = "";

    public String params = "";

    FromAnalysisInfo analysisInfo;

    /**
     * Position of the last item handled; only the category-list favorite event (listType 0)
     * reports it.
     */
    int listPosition = -1;

    /**
     * List kind that picks the act_from override and the favorite event; the default -1 from the
     * no-arg constructor matches no case, so neither happens.
     */
    private int listType = -1;

    public CollectWikiListener(int listType) {
        this.listType = listType;
    }

    public CollectWikiListener() {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectWikiListener.java", CollectWikiListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener",
                        "android.view.View", "v", "", "void"), 0);
    }

    public void handleFavorite(int is_fav, MallGoodsInfo feedInfo, FromAnalysisInfo analysisInfo, int wikiType) {
        // is_fav 1 means the item is already favorited, so this call removes it; any other value,
        // such as 0, adds it. Only the add path sends list tracking and the stat report.
        if (is_fav == 1) {
            viewModel.unfavWiki(feedInfo.id, wikiType, analysisInfo);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBizGoodsUnfav(feedInfo.id,action,"2");
        } else {
            switch (listType) {
                case 1://用户详情
                // List types 1 and 11 share the user-detail event.
                case 11:
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_goodslist_favorite",feedInfo.id, "wiki");

                    break;
                case 0://商品分类列表
                    ApiProxyFactory.getProxy(GioApi.class).trackEventAtIndex("goodscategorylist_favorite", feedInfo.id, "wiki", listPosition);
                    break;
                case 13:  //"主题商品列表"
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("decothemedetail_goods_favorite",feedInfo.id, "wiki");
                    break;
                case 14:  //recommendGoodsfeed
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectStatSign("recommendGoodsfeed_favorite", feedInfo.id, "wiki", feedInfo.statSign);
                    break;
                case 15:  //wiki_find
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("find_wiki_favorite",feedInfo.id, "wiki");
                    break;
                default:

                    break;

            }
            // The favorite request goes out after the list event. The brand-detail event below
            // depends on act_from rather than listType, so it can be sent in addition to a list
            // event.
            viewModel.favWiki(feedInfo.id, wikiType, analysisInfo);
            if ("BrandDetail".equals(analysisInfo.act_from)){
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("branddetail_goods_favorite", feedInfo.id,"wiki");
            } else if ("UserHistory".equals(analysisInfo.act_from)){
            }
            AnalysisReporter.reportStat(feedInfo.statSign);

        }
    }

    /**
     * Same flow as onClick, but the item and position are passed in directly instead of read from
     * view tags.
     */
    public void prepareFavorite(MallGoodsInfo info, int position) {
        if (analysisInfo == null) analysisInfo = new FromAnalysisInfo();
        listPosition = position;

        // act_from is set before the view-model check, so it changes even when no favorite request
        // follows.
        switch (listType) {
            case 14:
               analysisInfo.act_from = "recommendGoodsfeed";
                break;
            case 15:
               analysisInfo.act_from = "findWiki";
                break;
            case 11:
                analysisInfo.act_from = "userDetail";
                break;
        }
        // Without a bound view model the call ends here and the favorite state is untouched.
        if (viewModel == null) return;

        // Writes the stat sign into act_params, which must already exist, and onto the context
        // itself; both stay for later calls on the same context.
        analysisInfo.act_params.put("statSign", info.statSign);
        analysisInfo.statSign = info.statSign;

        // TYPE_GOODS items use the goods collect type; every other item type is treated as a wiki.
        if (info.type == MallGoodsInfo.TYPE_GOODS) {
            handleFavorite(info.is_fav, info, analysisInfo, MallGoodsInfo.TYPE_COLLECT_GOODS);
        } else
            handleFavorite(info.is_fav, info, analysisInfo, MallGoodsInfo.TYPE_COLLECT_WIKI);
    }

    /**
     * The theme id goes into action for the unfavorite report, and act_params is replaced by a new
     * map holding only theme_id.
     */
    public void setThemeSource(String from, String theme_id) {
        this.action = theme_id;
        this.params = from;
        if (analysisInfo == null) analysisInfo = new FromAnalysisInfo();

        analysisInfo.act_from = from;
        analysisInfo.act_params = new TreeMap<>();
        analysisInfo.act_params.put("theme_id", theme_id);
    }

    /**
     * Stores references, so later act_from and statSign writes land in the caller's analysisInfo
     * object.
     */
    public void bind(BehaviorViewModel viewModel, FromAnalysisInfo analysisInfo, String action) {
        this.viewModel = viewModel;
        this.analysisInfo = analysisInfo;
        this.action = action;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            if (analysisInfo == null) analysisInfo = new FromAnalysisInfo();
            switch (listType) {
                case 14:
                    analysisInfo.act_from = "recommendGoodsfeed";
                    break;
                case 15:
                    analysisInfo.act_from = "findWiki";
                    break;
                case 11:
                    analysisInfo.act_from = "userDetail";
                    break;
            }
            // Without a position tag, the previous listPosition is kept.
            if (v.getTag(R.id.tag_position) != null) {
                listPosition = (int) v.getTag(R.id.tag_position);
            }
            if (viewModel == null) return;

            // The tag must hold a MallGoodsInfo; unlike the check listener, this path does not
            // unwrap WikiInfo.
            MallGoodsInfo feedInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);

            analysisInfo.act_params.put("statSign", feedInfo.statSign);
            analysisInfo.statSign = feedInfo.statSign;
            if (feedInfo.type == MallGoodsInfo.TYPE_GOODS) {
                handleFavorite(feedInfo.is_fav, feedInfo, analysisInfo, MallGoodsInfo.TYPE_COLLECT_GOODS);
            } else
                handleFavorite(feedInfo.is_fav, feedInfo, analysisInfo, MallGoodsInfo.TYPE_COLLECT_WIKI);
        } finally {
            // Hands the join point to the click aspect on every path, including the early return.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }
}
