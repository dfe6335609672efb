/*
 * Shows a related whole-house article as a card two thirds of the screen wide, and reports and
 * opens the article when tapped. The constructor sizes the card and cover image and hooks up a
 * click handler that closes over the given FromAnalysisInfo and from pair. bindData fills the card
 * for one BannerArticle and stores the item and its position as tags. The handler reads the item
 * and position back as tags of the clicked card.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MyAllHouseViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout cardView;
    private HhzImageView allHousePic;
    private TextView houseIcon;
    private HhzImageView avatar;
    private UserNameTextView userName;
    private TextView houseInfo;
    private TextView titleView;
    private String categoryName;

    public MyAllHouseViewHolder(View itemView, FromAnalysisInfo todayAnalysisInfo, Pair<String, String> from) {
        super(itemView);
        bindViews(itemView);
        // Multiplying before dividing keeps integer precision: a 1080px screen makes both 720px
        // wide, and the picture 360px high, a 2:1 cover.
        cardView.getLayoutParams().width = DisplayUtils.getScreenWidth() * 2/3;
        allHousePic.getLayoutParams().width = DisplayUtils.getScreenWidth() * 2/3;
        allHousePic.getLayoutParams().height = allHousePic.getLayoutParams().width / 2;
        cardView.setOnClickListener(v -> onItemClick(from, todayAnalysisInfo,v));
    }

    private void bindViews(View itemView) {
        cardView = itemView.findViewById(R.id.card_view);
        allHousePic = itemView.findViewById(R.id.ivAllHousePic);
        houseIcon = itemView.findViewById(R.id.tvHouseIcon);
        avatar = itemView.findViewById(R.id.ivAvatar);
        userName = itemView.findViewById(R.id.tvUserName);
        houseInfo = itemView.findViewById(R.id.tvHouseInfo);
        titleView = itemView.findViewById(R.id.tvAllHouseTitle);
        categoryName = itemView.getContext().getString(R.string.discovery_card_catergory_allhouse);
    }


    /**
     * Each click overwrites act_from on the FromAnalysisInfo shared by every card built with it.
     * It then reports the author link and an indexed track event, and opens the article detail
     * with the calling context's class name as the source.
     */
    private static void onItemClick(Pair from, FromAnalysisInfo todayAnalysisInfo, View view) {
        // Passes the click to the GrowingIO agent first.
        VdsAgent.lambdaOnClick(view);
        BannerArticle item = (BannerArticle) view.getTag(R.id.tag_item);
        // Unboxing this tag throws if no position tag is set on the clicked view.
        int position  = (int) view.getTag(R.id.tag_position);
        AnalysisProxyFactory.create3(AnalysisAPI.class)
                .reportAuthorCorrelation(item.author_uid, item.author_type, item.current_obj_id, item.article_info.article_id,item.current_obj_type,(String)from.first);
        todayAnalysisInfo.act_from = (String) from.first;
        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("articledetail_relatesuggest_contents",item.article_info.article_id,"article",position);
        RouteNavigator.openArticleDetailWithStat(view.getContext().getClass().getSimpleName(),null,item.article_info.article_id, todayAnalysisInfo,false,item.statSign);

    }

    public void bindData(BannerArticle item, int position) {
        BaseHhzImageLoader.loadImage(avatar, item.user_info.avatar);
        userName.setUser(item.user_info, false);
        // The operation title wins when it is non-empty; otherwise the plain title shows.
        titleView.setText(TextUtils.isEmpty(item.article_info.operation_title)?item.article_info.title:item.article_info.operation_title);
        String coverUrl = "";
        // The 2.0 cover is preferred, then cover_pic_url; with neither, the loader receives an
        // empty string.
        if (TextUtils.isEmpty(item.article_info.cover_pic_2_0_url)) {
            if (!TextUtils.isEmpty(item.article_info.cover_pic_url)) {
                coverUrl = item.article_info.cover_pic_url;
            }
        } else {
            coverUrl = item.article_info.cover_pic_2_0_url;
        }
        BaseHhzImageLoader.loadImage(allHousePic, coverUrl);

        BannerArticleInfo article = item.article_info;
        houseInfo.setText(LogicalProcessing.getHouseDescribe(article.house_construction, article.house_size));
        itemView.setTag(R.id.tag_item, item);
        itemView.setTag(R.id.tag_position,position);
        houseIcon.setTag(R.id.tag_item, item);
    }

}
