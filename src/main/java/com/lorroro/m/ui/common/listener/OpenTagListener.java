/*
 * Handles taps on photo tag views by reading the PhotoTag and ids stored as view tags and opening
 * a goods page, a link or a tag search. The constructor's sourcePage picks the page name passed to
 * the search, and on "photoDetail" it can open the goods page directly. The shared analysisInfo is
 * created on first use when none was given and is updated on each click with the stat sign and, on
 * goods source pages, act_from. The whole click runs inside try/finally, so the click-tracking
 * aspect is told about every click, including early returns.
 */
package com.lorroro.m.ui.common.listener;

import android.text.TextUtils;
import android.view.View;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OpenTagListener implements View.OnClickListener {
    /**
     * Recomputed from sourcePage on every click before it is passed to the tag search.
     */
    String pageName = "";
    String sourcePage = "";
    /**
     * Kept across clicks; fields written on one click stay set for later clicks on this listener.
     */
    FromAnalysisInfo analysisInfo;

    public OpenTagListener(String sourcePage, FromAnalysisInfo analysisInfo) {
        this.sourcePage = sourcePage;
        this.analysisInfo = analysisInfo;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinitOpenTagListener();
    }

    /**
     * Builds the static join point for onClick once at class load, for the click aspect.
     */
    private static void ajc$preClinitOpenTagListener() {
        Factory factory = new Factory("OpenTagListener.java", OpenTagListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.common.listener.OpenTagListener", "android.view.View", "view", "", "void"), 0);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        JoinPoint ajc$tjp_0 = Factory.makeJP(OpenTagListener.ajc$tjp_0, this, this, view);
        try {
            // Reports the click to the analytics agent before any navigation.
            VdsAgent.onClick(this, view);
            String tag_id = "";
            String link = "";
            MallGoodsInfo goodsInfo = null;
            // Only views carrying a PhotoTag under tag_item do anything; other views fall through
            // to the finally block.
            if (view.getTag(R.id.tag_item) != null) {
                PhotoTag tag = (PhotoTag) view.getTag(R.id.tag_item);
                // Created lazily so later writes to statSign and act_from have an object to write
                // to.
                if (analysisInfo == null) {
                    analysisInfo = new FromAnalysisInfo();
                }
                // Missing stat signs become an empty string rather than null.
                analysisInfo.statSign = view.getTag(R.id.tag_statsign) != null ? view.getTag(R.id.tag_statsign).toString() : "";
                if (view.getTag(R.id.tag_id) != null) {
                    tag_id = (String) view.getTag(R.id.tag_id);
                }
                // When both ids are set, the parent id wins because it is read last.
                if (view.getTag(R.id.tag_parent_id) != null) {
                    tag_id = (String) view.getTag(R.id.tag_parent_id);
                }
                if (view.getTag(R.id.tag_item) != null) {
                    goodsInfo = tag.goods;
                    link = tag.link;
                }

                // A goods stat sign replaces the one read from the view tag.
                if (goodsInfo != null) {
                    analysisInfo.statSign = goodsInfo.statSign;
                }


                switch (sourcePage) {
                    case "photoDetail":
                        pageName = "photoDetail";
                        // goods tags with an id open the goods page directly
                        if (!TextUtils.isEmpty(tag.tag_id) && tag.tag_type == 15) {
                            MallGoodsInfo wiki = tag.goods;
                            // Without goods details, a minimal goods object carrying only the
                            // tag's id is built so the goods page can still open.
                            if (wiki == null) {
                                wiki = new MallGoodsInfo();
                                wiki.id = tag.tag_id;
                            }
                            MallGoodsNavKt.jumpToWiki(wiki, "PhotoDetail_photo_tag", "PhotoDetail_photo_tag", tag_id, analysisInfo);
                            // Returning here skips the link and search steps below; the finally
                            // block still notifies the aspect.
                            return;
                        }
                        break;
                    case "goodstab":
                    case "storeNews":
                    case "recommendGoodsfeed":
                        // Three goods-related sources share the goodsTab page name and mark the
                        // analysis as coming from MallSuggest.
                        pageName = "goodsTab";
                        analysisInfo.act_from = "MallSuggest";
                        break;
                    case "userDetail":
                        pageName = "userDetail";
                        break;
                    case "feed":
                        pageName = "feed";
                        break;
                    default:
                        // Any other source is passed through unchanged as the page name.
                        pageName = sourcePage;
                        break;
                }


                // A non-empty link takes precedence, and the tag search runs only when the tag has
                // no link.
                if (!TextUtils.isEmpty(link)) {
                    String item_type = "tagPhoto";
                    LinkRouter.openLink(view.getContext(), link, item_type, null, null);
                } else {
                    Statistical statistical = new Statistical();
                    statistical.fromAnalysisInfo.from = "tagPhoto";
                    // The tag's name becomes the search keyword.
                    statistical.keyword = tag.tag_name;

                    RouteNavigator.openTagSearch(pageName, statistical);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajc$tjp_0);
        }
    }
}
