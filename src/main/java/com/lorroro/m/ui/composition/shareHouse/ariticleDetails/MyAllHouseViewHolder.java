/*
 * Shows a related house-article card with a cover picture, the author's avatar and name, the title
 * and house facts. The constructor binds the views, sizes the card, and installs one click
 * listener. That listener reads the article and its position from the clicked view's tags, reports
 * the click to analytics and to content stats, and opens the article detail page. bindArticle
 * fills the views and stores the article and position as tags on itemView. Every click of this
 * holder shares the FromAnalysisInfo and pair passed to the constructor.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import com.lorroro.m.router.RouteNavigator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.BannerArticle;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.analysis.ContentStatService;
import com.lorroro.m.utils.HouseInfoUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MyAllHouseViewHolder extends RecyclerView.ViewHolder {
    @BindString(2131886488)
    String catergoryAllHouse;
    @BindView(2131362059)
    FrameLayout cardView;
    @BindView(2131362764)
    HhzImageView ivAllHousePic;
    @BindView(2131364983)
    TextView tvHouseIcon;
    @BindView(2131362775)
    HhzImageView ivAvatar;
    @BindView(2131365368)
    UserNameTextView tvUserName;
    @BindView(2131364984)
    TextView tvHouseInfo;
    @BindView(2131364608)
    TextView tvAllHouseTitle;

    public MyAllHouseViewHolder(View itemView, FromAnalysisInfo fromAnalysisInfo, Pair<String, String> pair) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The card and cover are two thirds of the display width, and the cover is half that tall;
        // a 1080 px display gives 720 x 360.
        cardView.getLayoutParams().width = JApplication.displayWidth * 2 / 3;
        ivAllHousePic.getLayoutParams().width = JApplication.displayWidth * 2 / 3;
        ivAllHousePic.getLayoutParams().height = ivAllHousePic.getLayoutParams().width / 2;
        cardView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            BannerArticle listEntity = (BannerArticle) v.getTag(2131364449);
            // The cast unboxes the Integer tag, so this tag must be set before a click arrives.
            int position = (int) v.getTag(2131364452);
            ServiceLocator.get(AnalyticsService.class)
                    .trackClick(listEntity.author_uid, listEntity.author_type, listEntity.current_obj_id, listEntity.article_info.article_id, listEntity.current_obj_type, pair.first);
            // The shared FromAnalysisInfo is changed on every click, so the route below receives
            // act_from set from pair.first. pair.first is also the last argument given to
            // trackClick.
            fromAnalysisInfo.act_from = pair.first;
            ServiceLocator.get(ContentStatService.class).trackContentClick("articledetail_relatesuggest_contents", listEntity.article_info.article_id, "article", position);
            RouteNavigator.toArticleDetailWithStatSign(v.getContext().getClass().getSimpleName(), null, listEntity.article_info.article_id, fromAnalysisInfo, false, listEntity.statSign);
        });
    }

    public void bindArticle(BannerArticle listEntity, int position) {
        BaseHhzImageLoader.loadImage(ivAvatar, listEntity.user_info.avatar);
        tvUserName.setUserInfo(listEntity.user_info, false);
        // The operation title is shown when it is non-empty; otherwise the plain article title is
        // used.
        tvAllHouseTitle.setText(TextUtils.isEmpty(listEntity.article_info.operation_title) ? listEntity.article_info.title : listEntity.article_info.operation_title);
        String allHouseUrl;
        // The cover falls back from cover_pic_2_0_url to cover_pic_url, and then to an empty
        // string that is still passed to the loader.
        if (!TextUtils.isEmpty(listEntity.article_info.cover_pic_2_0_url)) {
            allHouseUrl = listEntity.article_info.cover_pic_2_0_url;
        } else if (!TextUtils.isEmpty(listEntity.article_info.cover_pic_url)) {
            allHouseUrl = listEntity.article_info.cover_pic_url;
        } else {
            allHouseUrl = "";
        }
        BaseHhzImageLoader.loadImage(ivAllHousePic, allHouseUrl);
        String houseInfoStr = HouseInfoUtils.formatHouseInfo(listEntity.article_info.house_construction, listEntity.article_info.house_size);

        tvHouseInfo.setText(houseInfoStr);
        // The article and position are kept as tags, so the constructor's single listener needs no
        // per-bind fields.
        itemView.setTag(2131364449, listEntity);
        itemView.setTag(2131364452, position);
        tvHouseIcon.setTag(2131364449, listEntity);
    }
}
