/*
 * Binds one feed card that shows a wide banner image for an ad, a banner, a guide or a
 * customization item, and reports taps on it. Each bind method sizes and loads the image through
 * loadBannerImage, fills the tag label and the recommend-title view, then stores the link, item,
 * position, id and recommend tag on itemView as view tags. The click listener set up in the
 * constructor reads those same tags back, so a bind must run before a tap for it to open the right
 * link and report the right id and position.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerAd;
import com.entity.BannerGuide;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendAdapter;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import analysis.AnalysisReporter;

public class FeedRecommendBannerViewHolder extends RecyclerView.ViewHolder {
    HhzImageView bgImage;
    TextView tagView;
    TextView likeView;
    /**
     * Set by bindBanner and bindCustomization to 1 when the content has a non-empty recommend
     * title, else 0.
     */
    private int hasRecommendTitle;

    public FeedRecommendBannerViewHolder(View itemView, FromAnalysisInfo fromAnalysisInfo, int type, View.OnClickListener viewOnClickListener, View.OnClickListener specialViewOnClickListener) {
        super(itemView);
        bgImage = itemView.findViewById(R.id.iv_bg);
        tagView = itemView.findViewById(R.id.tv_tag);
        likeView = itemView.findViewById(R.id.tv_like);
        likeView.setOnClickListener(viewOnClickListener);
        // Type 20 cards hand the whole item to the caller's special listener. Every other type
        // uses the listener below, which works only from the tags a bind method stored on
        // itemView.
        if (type == 20) {
            itemView.setOnClickListener(specialViewOnClickListener);
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FromAnalysisInfo fromAnalysisInfo1 = null;
                    // Only banners, not ads, are stored under tag_item. For them a fresh
                    // FromAnalysisInfo carrying the banner's statType and banner_id replaces the
                    // constructor's one, both for opening the link and for the click report.
                    if (v.getTag(R.id.tag_item) != null && (v.getTag(R.id.tag_item) instanceof ItemBannerInfo)) {
                        ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
                        fromAnalysisInfo1 = new FromAnalysisInfo();
                        fromAnalysisInfo1.act_from = bannerInfo.statType;
                        fromAnalysisInfo1.act_params.put("banner_id", bannerInfo.id);
                        AnalysisReporter.reportStat(bannerInfo.statSign);
                    }
                    LinkRouter.openLink(itemView.getContext(), (String) v.getTag(), "", fromAnalysisInfo1 != null ? fromAnalysisInfo1 : fromAnalysisInfo, null);
                    if (v.getTag(R.id.tag_id) != null && !TextUtils.isEmpty((String) v.getTag(R.id.tag_id))) {
                        AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                        // Positions are reported 1-based, so a realIndex of 0 is sent as "1". The
                        // source is the banner's statType when a banner was tapped, otherwise the
                        // constructor's clickType.
                        analysisAPI.reportBannerClickType((String) v.getTag(R.id.tag_id), (1 + (Integer) v.getTag(R.id.tag_position)) + "", fromAnalysisInfo1 != null ? fromAnalysisInfo1.act_from : fromAnalysisInfo.clickType);
                    }

                    if (v.getTag(R.id.tag_id) != null && !TextUtils.isEmpty((String) v.getTag(R.id.tag_id))) {
                        int hasCover = parseCode((String) v.getTag(R.id.tag_id));
                        String recommendTag = (String) v.getTag(R.id.tag_type);
                        JSONObject jsonObject = null;
                        try {
                            // The event's extra data comes from the tag_contents tag, parsed as
                            // JSON from its string form; without that tag the event carries null.
                            // A JSONException is only printed, so a malformed value means no
                            // object event is sent.
                            Object contentObject = getContentsTag(v);
                            if (contentObject != null) {
                                jsonObject = new JSONObject(contentObject.toString());
                                // "type" is copied from "contents" only when "type" is missing and
                                // "contents" is there.
                                if (!jsonObject.has("type") && jsonObject.has("contents")) {
                                    jsonObject.put("type", jsonObject.get("contents"));
                                }
                                AnalysisReporter.reportObjectEvent((String) v.getTag(R.id.tag_id), hasCover, jsonObject);
                            } else {
                                AnalysisReporter.reportObjectEvent((String) v.getTag(R.id.tag_id), hasCover, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    // Characters 7-9 of the id hold a numeric code; ids too short for that give 0.
    private int parseCode(String tagId) {
        String codeId = "0";
        try {
            // Example: for "abcdefg12xyz" substring(7, 9) is "12", giving 12. For "abc" the
            // substring throws, the exception is swallowed, and the default "0" gives 0.
            codeId = tagId.substring(7, 9);
        } catch (Exception e) {
        }
        return Integer.valueOf(codeId);
    }

    /**
     * Returns the recommend tag only when the recommend title is non-empty, so a tag with no title
     * is stored as "".
     */
    private String getRecommendTag(ContentInfo info) {
        if (info != null && info.recommend_info != null && !TextUtils.isEmpty(info.recommend_info.title)) {
            return info.recommend_info.tag;
        }
        return "";
    }

    private Object getContentsTag(View v) {
        if (v.getTag(R.id.tag_contents) != null) {
            return v.getTag(R.id.tag_contents);
        }
        return null;
    }

    private int hasRecommendTitleOf(ContentInfo info) {
        if (info != null && info.recommend_info != null && !TextUtils.isEmpty(info.recommend_info.title)) {
            return 1;
        }
        return 0;
    }

    // Fits the image to the screen width minus margins, keeping the image's aspect ratio.
    private void loadBannerImage(String url) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        // Width is the screen width less 40dp: on a 1080px screen at density 3 that is 1080 - 120
        // = 960px. The height is that width times the image width divided by the image height,
        // both read from the URL by BitmapUtils.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 40.0F);
        float ratio = BitmapUtils.getImageWidth(url)*1.0f / BitmapUtils.getImageHeight(url);
        params.height = (int) (params.width * ratio);
        bgImage.setLayoutParams(params);
        BaseHhzImageLoader.loadImage(bgImage, url);
    }

    /**
     * When info.ad is set it wins over info.banner for the image, id and link, and tag_item is
     * cleared to null, so a tap is not handled as a banner tap. When ad is null, info.banner must
     * be set. Only type 100 shows the tag label with its fixed text. The banner's statSign is
     * reported whenever info.banner is non-null, even if an ad supplied the content.
     */
    public void bindBanner(ContentInfo info, int realIndex, int type) {
        BannerAd ad = info.ad;
        ItemBannerInfo bannerInfo = info.banner;
        if (type == 100) {
            tagView.setText("广告");
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
        String url = ad != null ? ad.img_url : bannerInfo.banner;
        loadBannerImage(url);
        String id = ad != null ? ad.id : bannerInfo.id;
        ViewStateHelper.bindRecommendTitle(likeView, info, id, parseCode(id), realIndex);
        itemView.setTag(ad != null ? ad.link : bannerInfo.link);
        itemView.setTag(R.id.tag_item, ad != null ? null : bannerInfo);
        itemView.setTag(R.id.tag_position, realIndex);
        itemView.setTag(R.id.tag_id, ad != null ? ad.id : bannerInfo.id);
        itemView.setTag(R.id.tag_type, getRecommendTag(info));
        hasRecommendTitle = hasRecommendTitleOf(info);
        if (bannerInfo != null) {
            AnalysisReporter.reportStatSignClick(bannerInfo.statSign);
        }
    }

    /**
     * Does nothing unless both guide and guide_info exist, so the views keep what the last bind
     * set. A missing cover URL is passed on as an empty string, and the recommend title gets the
     * fixed code 20 in place of a parsed one.
     */
    public void bindGuide(ContentInfo feedInfo, int realIndex) {
        BannerGuide bannerGuide = feedInfo.guide;
        if (bannerGuide != null && bannerGuide.guide_info != null) {
            tagView.setVisibility(View.GONE);
            String coverUrl = "";
            if (!TextUtils.isEmpty(bannerGuide.guide_info.cover_pic_url)) {
                coverUrl = bannerGuide.guide_info.cover_pic_url;
            }
            loadBannerImage(coverUrl);
            ViewStateHelper.bindRecommendTitle(likeView, feedInfo, bannerGuide.guide_info.id, 20, realIndex);
            FeedRecommendAdapter.tagRecommendType(realIndex, "spacial_item", feedInfo, itemView);
        }
    }

    /**
     * Requires info.customization to be non-null; its card name is always shown in the tag label.
     * Stores the link, id, position and recommend tag as bindBanner does, but sets no tag_item and
     * reports no statSign.
     */
    public void bindCustomization(ContentInfo info, int realIndex) {
        BannerAd customization = info.customization;
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(customization.card_name);

        String url = customization.img_url;
        loadBannerImage(url);
        String id = customization.id;
        ViewStateHelper.bindRecommendTitle(likeView, info, id, parseCode(id), realIndex);
        itemView.setTag(customization.link);
        itemView.setTag(R.id.tag_id, customization.id);
        itemView.setTag(R.id.tag_position, realIndex);
        itemView.setTag(R.id.tag_type, getRecommendTag(info));
        hasRecommendTitle = hasRecommendTitleOf(info);
    }
}
