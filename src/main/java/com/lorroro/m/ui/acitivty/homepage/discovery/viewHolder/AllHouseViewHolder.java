/*
 * Shows one whole-house case card in the discovery list: cover picture, author avatar and name, a
 * designer badge, a case-type label, the title and a house description. The constructor binds the
 * views, sizes the cover and sets two listeners: tapping the card opens the article detail route,
 * and tapping the label opens ShareActivity with a preset search. Both listeners read their data
 * from tag_item tags that the bind methods set, so a bind must come before any tap.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.LogicalProcessing;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.acitivty.shareHome.ShareActivity;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;

/**
 * 发现页--全屋案例Holder
 */
public class AllHouseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;

    @BindView(R.id.ivAllHousePic)
    SimpleDraweeView ivAllHousePic;

    @BindView(R.id.tvHouseIcon)
    TextView tvHouseIcon;

    @BindView(R.id.tvAllHouseTitle)
    TextView tvAllHouseTitle;

    @BindView(R.id.ivAvatar)
    SimpleDraweeView ivAvatar;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvUserDesigner)
    TextView tvUserDesigner;

    @BindView(R.id.tvHouseInfo)
    TextView tvHouseInfo;

    @BindString(R.string.discovery_card_catergory_allhouse)
    String catergoryAllHouse;

    public AllHouseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The cover spans the display width minus 26dp and is half as tall. For example, if 26dp
        // converts to 78 pixels, a 1080-pixel display gives a width of 1002 and a height of 501.
        // The cast requires the cover's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivAllHousePic.getLayoutParams();
        params.height = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26.0F)) / 2;
        params.width = JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26.0F);
        ivAllHousePic.setLayoutParams(params);

        itemView.setOnClickListener(view -> {
            NetRequestUtil.discoveryBannerStatic(view);
            BannerArticle bannerArticle = (BannerArticle) view.getTag(R.id.tag_item);
            RouterBase.toArticleDetail(view.getContext().getClass().getSimpleName(), null, bannerArticle.article_info.article_id, null, false);
        });

        tvHouseIcon.setOnClickListener(view -> {
            // The label only reacts when its tag is a DiscoveryInfo. The two DiscoveryInfo bind
            // methods set that tag after the inner bind has stored a BannerArticle there; after a
            // direct setAllHouseInfo(BannerArticle, …) call, a tap does nothing.
            if (view.getTag(R.id.tag_item) instanceof DiscoveryInfo) {
                BannerArticle bannerArticle = ((DiscoveryInfo) view.getTag(R.id.tag_item)).article;
                SearchInfo searchInfo = new SearchInfo();
                // An author of type "2" takes priority over the example flag. If neither holds,
                // ShareActivity receives a SearchInfo with only its default values.
                if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                    searchInfo.is_designer = "1";
                    searchInfo.type = 1;
                    searchInfo.tag_name = "设计作品";
                } else if (bannerArticle.article_info.is_example == 1) {
                    searchInfo.is_example = "1";
                    searchInfo.type = 1;
                    searchInfo.tag_name = "居住榜样";
                }
                ShareActivity.LaunchActivity(view.getContext(), searchInfo);
            }
        });
    }

    /**
     * List entry point: it always shows the category label and records position i and the banner
     * id on the item view.
     */
    public void setAllHouseInfo(DiscoveryInfo discoveryInfo, int i) {
        setAllHouseInfo(discoveryInfo.article, true);
        itemView.setTag(R.id.tag_position, i);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
        // This must follow the inner call, which has just set the same tag to the BannerArticle.
        tvHouseIcon.setTag(R.id.tag_item, discoveryInfo);
    }

    /**
     * Same as the list entry point, but the label is optional and no position or banner id tags
     * are stored.
     */
    public void setAllHouseInfoOtherPager(DiscoveryInfo discoveryInfo, boolean isShowTag) {
        setAllHouseInfo(discoveryInfo.article, isShowTag);
        tvHouseIcon.setTag(R.id.tag_item, discoveryInfo);
    }

    public void setAllHouseInfo(BannerArticle bannerArticle, boolean isShowTag) {
        // When isShowTag is false the label is left as the layout or an earlier bind set it; it is
        // never hidden here.
        if (isShowTag) {
            tvCardCatergory.setVisibility(View.VISIBLE);
            tvCardCatergory.setText(catergoryAllHouse);
        }

        ivAvatar.setImageURI(Uri.parse(bannerArticle.user_info.avatar));
        tvUserName.setText(bannerArticle.user_info.nick);

        // 区分：1、设计作品；2、居住榜样
        tvHouseIcon.setVisibility(bannerArticle.article_info.is_example == 1 ? View.VISIBLE : View.GONE);
        // The label text is only set for example cases: a type "2" author gets "设计作品" and any
        // other author gets "居住榜样".
        if (TextUtils.equals(bannerArticle.user_info.type, "2") && bannerArticle.article_info.is_example == 1) {
            tvHouseIcon.setText("设计作品");
        } else if (bannerArticle.article_info.is_example == 1) {
            tvHouseIcon.setText("居住榜样");
        }

        // The designer badge depends only on the author type and shows whether or not the example
        // label does.
        tvUserDesigner.setVisibility(TextUtils.equals(bannerArticle.user_info.type, "2") ? View.VISIBLE : View.GONE);

        // A non-empty operation_title replaces the article's own title.
        tvAllHouseTitle.setText(
                TextUtils.isEmpty(bannerArticle.article_info.operation_title)
                        ? bannerArticle.article_info.title
                        : bannerArticle.article_info.operation_title);
        // The cover uses cover_pic_2_0_url first and cover_pic_url second. If both are empty it
        // gets an empty Uri, so a recycled card does not keep the previous picture.
        ivAllHousePic.setImageURI(Uri.parse(
                TextUtils.isEmpty(bannerArticle.article_info.cover_pic_2_0_url)
                        ? TextUtils.isEmpty(bannerArticle.article_info.cover_pic_url)
                        ? ""
                        : bannerArticle.article_info.cover_pic_url
                        : bannerArticle.article_info.cover_pic_2_0_url));
        String housetype = LogicalProcessing.getHouseDescribe(bannerArticle.article_info.house_construction, bannerArticle.article_info.house_size);
        tvHouseInfo.setText(housetype);
        // Both tags receive the article; the item view's tag is what the card click reads.
        itemView.setTag(R.id.tag_item, bannerArticle);
        tvHouseIcon.setTag(R.id.tag_item, bannerArticle);
    }
}
