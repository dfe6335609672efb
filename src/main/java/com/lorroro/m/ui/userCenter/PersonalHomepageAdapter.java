/*
 * Drives a RecyclerView for a user's homepage by turning a PersonHotContentEntity and an
 * HZUserInfo into an ordered list of integer view types. setRecommendData and setGoodsData store
 * the data, call rebuildItems to choose one of three layouts, and then notify the adapter.
 * createContentViewHolder maps each type to a view holder, and onBindViewHolder feeds each holder
 * from the shared homepageContent. The personal and designer type constants reuse the same
 * numbers, so what a view type means depends on userInfo.type when the holder is created.
 */
package com.lorroro.m.ui.userCenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.PersonHotContentEntity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.entity.ContentInfo;
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType;
import java.util.Collections;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.BrandGoodsViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerOrganizationViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerTeamViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.UserPhotoViewHolder;
import com.lorroro.m.ui.viewHolder.CertifiedDesignerViewHolder;
import com.lorroro.m.ui.viewHolder.DesginerPersonalLiveContainerViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterCardViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterDesignerArticleViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterDesignerCompanyInfoViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterDesignerEvaluateNewViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterDesignerEvaluateViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterDesignerInfoViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterEmblemViewHolder;
import com.lorroro.m.ui.viewHolder.UserCenterRecommendDesignerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageAdapter extends BaseMultipleItemAdapter {
    // 普通用户(type 为 "1")主页的 item 类型
    private static final int PERSONAL_TYPE_BRAND_GOODS = 0;
    /**
     * These values 0 to 5 overlap ITEM_TYPE values 0 to 5, so a number alone does not say which
     * card it is; createContentViewHolder checks userInfo.type first.
     */
    private static final int PERSONAL_TYPE_SHOW_PHOTO = 1;
    private static final int PERSONAL_TYPE_IDEA_BOOK = 2;
    private static final int PERSONAL_TYPE_PHOTO = 3;
    private static final int PERSONAL_TYPE_BLANK = 4;
    private static final int PERSONAL_TYPE_ANSWER = 5;

    // 设计师主页的 item 类型
    private static final int ITEM_TYPE_INFO = 0;
    /**
     * Used by both designer layouts; 0 here and PERSONAL_TYPE_BRAND_GOODS share a value, which
     * only works because the two switch blocks never run for the same user type.
     */
    private static final int ITEM_TYPE_PHOTO = 1;
    private static final int ITEM_TYPE_ARTICLE = 2;
    private static final int ITEM_TYPE_EVALUATE = 3;
    private static final int ITEM_TYPE_DESIGNER_BIND_HOME = 4;
    private static final int ITEM_TYPE_BLANK = 5;
    private static final int ITEM_TYPE_ANSWER = 6;
    private static final int ITEM_TYPE_IDEA_BOOK = 7;
    private static final int ITEM_TYPE_TEAM = 8;
    private static final int ITEM_TYPE_EMBLEM = 9;
    private static final int ITEM_TYPE_COMPANY = 10;
    private static final int ITEM_TYPE_RECOMMEND_DESIGNER = 11;
    private static final int ITEM_TYPE_CERTIFIED_DESIGNER = 12;
    private static final int ITEM_TYPE_DESIGN_COMPANY_INFO = 13;
    private static final int ITEM_TYPE_WORKS = 14;
    private static final int ITEM_TYPE_EVALUATE_NEW = 15;
    private static final int ITEM_TYPE_BANNER = 16;
    private static final int ITEM_TYPE_LIVE = 17;

    // UserCenterCardViewHolder 的卡片类型
    private static final int CARD_TYPE_ARTICLE = 1;
    /**
     * Passed to UserCenterCardViewHolder to pick which section a generic card shows; the values
     * are not contiguous (1, 3, 4, 5, 9), so keep them as they are.
     */
    private static final int CARD_TYPE_ANSWER = 3;
    private static final int CARD_TYPE_IDEA_BOOK = 4;
    private static final int CARD_TYPE_BLANK = 5;
    private static final int CARD_TYPE_DESIGNER_BIND_HOME = 9;

    /**
     * Given to UserPhotoViewHolder; the show_photo variant is chosen only for type "1" users,
     * photo_data otherwise.
     */
    private static final String SERVICE_TYPE_SHOW_PHOTO = "show_photo";
    private static final String SERVICE_TYPE_PHOTO = "photo_data";

    /**
     * Only read when building UserCenterDesignerArticleViewHolder.
     */
    private FromAnalysisInfo fromAnalysis;
    /**
     * Starts as an empty list so the size() checks in the builders work before any data arrives;
     * setRecommendData only replaces it with a non-empty list.
     */
    private List<HZUserInfo> recommendDesigners = new ArrayList<>();
    /**
     * Null until a setter runs; while it is null rebuildItems leaves itemTypes empty, so
     * onBindViewHolder, which reads it without a null check, is not reached.
     */
    private PersonHotContentEntity homepageContent;
    /**
     * Ordered list of view types; the item at position i is rendered with type itemTypes.get(i),
     * and its size is the content item count.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private View.OnClickListener infoClickListener;
    private View.OnClickListener organizationClickListener;
    private View.OnClickListener recommendClickListener;
    private View.OnClickListener designerInfoActionListener;
    private View.OnClickListener evaluateClickListener;
    private View.OnClickListener liveClickListener;
    private View.OnClickListener liveMoreClickListener;
    private View.OnClickListener evaluateSubmitListener;
    private View.OnClickListener evaluateTagListener;
    private View.OnClickListener evaluateReplyListener;
    private View.OnClickListener evaluateMoreListener;
    private View.OnClickListener teamClickListener;

    /**
     * Replaced by both setters; its type field decides both which builder runs and which switch in
     * createContentViewHolder is used.
     */
    private HZUserInfo userInfo;
    private View.OnClickListener brandGoodsClickListener;
    private View.OnClickListener brandGoodsMoreListener;
    /**
     * Only replaced by setGoodsData with a non-empty list, so a later empty response keeps the
     * previously shown goods.
     */
    private MallApiList<MallGoodsInfo> goodsApiList;
    /**
     * Passed with coupon_data into the company info holder when it is bound.
     */
    private HZUserInfo.DesignerCompanyCoupon companyCoupon;
    private View.OnClickListener companyInfoClickListener;
    private View.OnClickListener evaluateNewClickListener;
    private View.OnClickListener worksClickListener;
    private View.OnClickListener worksMoreClickListener;
    private View.OnClickListener bannerClickListener;

    /**
     * Only stores the data and listeners; itemTypes stays empty and the list shows nothing until
     * setRecommendData or setGoodsData runs.
     */
    public PersonalHomepageAdapter(Context context, HZUserInfo userInfo, HZUserInfo.DesignerCompanyCoupon companyCoupon, FromAnalysisInfo fromAnalysis,
                                   View.OnClickListener infoClickListener, View.OnClickListener organizationClickListener, View.OnClickListener recommendClickListener,
                                   View.OnClickListener designerInfoActionListener,
                                   View.OnClickListener evaluateClickListener, View.OnClickListener liveClickListener, View.OnClickListener liveMoreClickListener,
                                   View.OnClickListener evaluateSubmitListener, View.OnClickListener evaluateTagListener, View.OnClickListener evaluateReplyListener, View.OnClickListener evaluateMoreListener, View.OnClickListener teamClickListener,
                                   View.OnClickListener brandGoodsClickListener, View.OnClickListener brandGoodsMoreListener,
                                   View.OnClickListener companyInfoClickListener, View.OnClickListener evaluateNewClickListener,
                                   View.OnClickListener worksClickListener, View.OnClickListener worksMoreClickListener,
                                   View.OnClickListener bannerClickListener) {
        super(context);
        this.userInfo = userInfo;
        this.companyCoupon = companyCoupon;
        this.fromAnalysis = fromAnalysis;
        this.infoClickListener = infoClickListener;
        this.organizationClickListener = organizationClickListener;
        this.recommendClickListener = recommendClickListener;
        this.designerInfoActionListener = designerInfoActionListener;
        this.evaluateClickListener = evaluateClickListener;
        this.liveClickListener = liveClickListener;
        this.liveMoreClickListener = liveMoreClickListener;
        this.evaluateSubmitListener = evaluateSubmitListener;
        this.evaluateTagListener = evaluateTagListener;
        this.evaluateReplyListener = evaluateReplyListener;
        this.evaluateMoreListener = evaluateMoreListener;
        this.teamClickListener = teamClickListener;
        this.brandGoodsClickListener = brandGoodsClickListener;
        this.brandGoodsMoreListener = brandGoodsMoreListener;
        this.companyInfoClickListener = companyInfoClickListener;
        this.evaluateNewClickListener = evaluateNewClickListener;
        this.worksClickListener = worksClickListener;
        this.worksMoreClickListener = worksMoreClickListener;
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * 个人主页卡片控制
     */
    private void buildPersonalItems() {
        /* 品牌 start */
        if (goodsApiList != null && goodsApiList.list != null && goodsApiList.list.size() > 0) {
            // Brand goods come first for ordinary users, and only when the stored goods list has
            // at least one entry.
            itemTypes.add(PERSONAL_TYPE_BRAND_GOODS);
        }
        // The show_photo card needs more than two photos; for example two photos add nothing and
        // three add the card.
        if (homepageContent.show_photo != null) {
            if (homepageContent.show_photo.list != null && homepageContent.show_photo.list.size() > 2) {
                itemTypes.add(PERSONAL_TYPE_SHOW_PHOTO);
            }
        }
        /* 品牌 end */

        /* 装修日志 start */
        if (homepageContent.ideabook_data != null && homepageContent.ideabook_data.size() > 0) {
            // Idea books need at least one entry; the card content itself comes from
            // homepageContent inside UserCenterCardViewHolder.
            itemTypes.add(PERSONAL_TYPE_IDEA_BOOK);
        }
        /* 装修日志 end */

        /* 照片 start */
        if (homepageContent.photo_data != null && homepageContent.photo_data.size() > 2
                && TextUtils.equals(userInfo.type, "1")) {
            // Reached only from rebuildItems' type "1" branch, so the type test here holds and the
            // card depends on photo_data having three or more entries; it can appear together with
            // the show_photo card.
            itemTypes.add(PERSONAL_TYPE_PHOTO);
        }
        /* 照片 end */

        /* blank start */
        if (homepageContent.blank_data != null && homepageContent.blank_data.size() > 0) {
            // Blank and answer cards close the personal layout, in that order.
            itemTypes.add(PERSONAL_TYPE_BLANK);
        }
        /* blank end */

        /* 問答 start */
        if (homepageContent.answer_data != null && homepageContent.answer_data.size() > 0) {
            itemTypes.add(PERSONAL_TYPE_ANSWER);
        }
        /* 問答 end */
    }

    /**
     * 设置设计师个人主页显示的item
     */
    private void buildDesignerItems() {
        /* 信息展示 start */
        if (HZUserInfo.isDesignerIncludeCompany(userInfo)) {
            // A design company gets the company info card and any other designer gets the personal
            // info card; a profile that is neither gets no info card.
            if (HZUserInfo.isDesignerCompany(userInfo)) {
                itemTypes.add(ITEM_TYPE_DESIGN_COMPANY_INFO);
            } else {
                itemTypes.add(ITEM_TYPE_INFO);
            }
        }
        /* 信息展示 end */

        /* 作品 start */
        if (homepageContent.photo_data != null
                && homepageContent.photo_data.size() > 2
                && !TextUtils.equals(userInfo.type, "1")) {
            // At most one photo item is added: photo_data with three or more entries wins for
            // non-type "1" users, otherwise show_photo with three or more entries is used, e.g.
            // photo_data of 2 and show_photo of 5 still adds the item.
            itemTypes.add(ITEM_TYPE_PHOTO);
        } else {
            if (homepageContent.show_photo != null) {
                if (homepageContent.show_photo.list != null
                        && homepageContent.show_photo.list.size() > 2) {
                    itemTypes.add(ITEM_TYPE_PHOTO);
                }
            }
        }
        /* 作品 end */

        /* 文章 start */
        if (homepageContent.article_data != null && homepageContent.article_data.size() > 0) {
            // Whether this renders as a designer article list or a generic article card is decided
            // later in createContentViewHolder.
            itemTypes.add(ITEM_TYPE_ARTICLE);
        }
        /* 文章 end */

        /* 最新点评 start */
        if (homepageContent.user_evaluation != null && homepageContent.user_evaluation.size() > 0) {
            // Uses the older evaluation holder; the article layout uses ITEM_TYPE_EVALUATE_NEW
            // instead.
            itemTypes.add(ITEM_TYPE_EVALUATE);
        }
        /* 最新点评 end */

        /* 直播 start */
        if (homepageContent.designer_live_info != null && homepageContent.designer_live_info.size() > 0) {
            itemTypes.add(ITEM_TYPE_LIVE);
        }
        /* 直播 end */

        /* 绑定设计师 start */
        if (homepageContent.bind_designer_infos != null && homepageContent.bind_designer_infos.size() > 0) {
            // Bound-designer cards appear only in this layout, with CARD_TYPE_DESIGNER_BIND_HOME.
            itemTypes.add(ITEM_TYPE_DESIGNER_BIND_HOME);
        }
        /* 绑定设计师 end */

        /* blank start */
        if (homepageContent.blank_data != null && homepageContent.blank_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_BLANK);
        }
        /* blank end */

        /* 問答 start */
        if (homepageContent.answer_data != null && homepageContent.answer_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_ANSWER);
        }
        /* 問答 end */

        /* 装修日志 start */
        if (homepageContent.ideabook_data != null && homepageContent.ideabook_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_IDEA_BOOK);
        }
        /* 装修日志 end */

        /* 团队 start */
        if (homepageContent.teamInfo != null && homepageContent.teamInfo.size() > 0) {
            itemTypes.add(ITEM_TYPE_TEAM);
        }
        /* 团队 end */

        /* 荣耀加持 start */
        if (homepageContent.emblem_data != null && homepageContent.emblem_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_EMBLEM);
        }
        /* 荣耀加持 end */

        /* 公司介绍 start */
        if (homepageContent.companyInfo != null) {
            // The company section depends only on companyInfo being present, not on its contents.
            itemTypes.add(ITEM_TYPE_COMPANY);
        }
        /* 公司介绍 end */

        /* 推荐设计师 start */
        if (!HZUserInfo.isDesignerIncludeCompany(userInfo) || !JApplication.getInstance().getCurrentUserCache().isCurrentUser(userInfo.uid)) {
            // Reached when the profile is not a designer or company, or belongs to someone other
            // than the logged-in user, so a designer viewing their own page sees no
            // recommendations; the list must also be non-empty.
            if (recommendDesigners.size() > 0) {
                itemTypes.add(ITEM_TYPE_RECOMMEND_DESIGNER);
            }
        }
        /* 推荐设计师 end */


        /* 设计认证 start */
        if (HZUserInfo.isCertifiedDesignerIncludeCompany(userInfo)) {
            // Certification is appended last, after recommendations.
            itemTypes.add(ITEM_TYPE_CERTIFIED_DESIGNER);
        }
        /* 设计认证 end */
    }

    /**
     * Alternative designer layout: no info, article or bind-home cards, a banner and works section
     * after photos, an evaluation section that is added whatever the data, and live placed after
     * the team section.
     */
    private void buildDesignerArticleItems() {
        /* 作品 start */
        if (homepageContent.photo_data != null
                && homepageContent.photo_data.size() > 2
                && !TextUtils.equals(userInfo.type, "1")) {
            // Same photo rule as the standard designer layout: photo_data with three or more
            // entries, else show_photo with three or more entries, at most one item.
            itemTypes.add(ITEM_TYPE_PHOTO);
        } else {
            if (homepageContent.show_photo != null) {
                if (homepageContent.show_photo.list != null
                        && homepageContent.show_photo.list.size() > 2) {
                    itemTypes.add(ITEM_TYPE_PHOTO);
                }
            }
        }
        /* 作品 end */

        /* banner start */
        if (homepageContent.banner_info != null && !TextUtils.isEmpty(homepageContent.banner_info.banner)) {
            // The banner item needs banner_info and a non-empty banner string; empty or null
            // strings both skip it.
            itemTypes.add(ITEM_TYPE_BANNER);
        }
        /* banner end */

        /* 最新作品 start */
        if (homepageContent.designerWorks != null) {
            if (homepageContent.designerWorks.total_article > 0 || homepageContent.designerWorks.list.size() > 0) {
                // A positive total_article or a non-empty works list adds the section; right after
                // this the new evaluation item is added with no data check.
                itemTypes.add(ITEM_TYPE_WORKS);
            }
        }
        /* 最新作品 end */

        /* 最新点评 start */
        itemTypes.add(ITEM_TYPE_EVALUATE_NEW);
        /* 最新点评 end */

        /* blank start */
        if (homepageContent.blank_data != null && homepageContent.blank_data.size() > 0) {
            // From here the blank, answer and idea book order matches the standard designer
            // layout.
            itemTypes.add(ITEM_TYPE_BLANK);
        }
        /* blank end */

        /* 問答 start */
        if (homepageContent.answer_data != null && homepageContent.answer_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_ANSWER);
        }
        /* 問答 end */

        /* 装修日志 start */
        if (homepageContent.ideabook_data != null && homepageContent.ideabook_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_IDEA_BOOK);
        }
        /* 装修日志 end */

        /* 团队 start */
        if (homepageContent.teamInfo != null && homepageContent.teamInfo.size() > 0) {
            itemTypes.add(ITEM_TYPE_TEAM);
        }
        /* 团队 end */

        /* 直播 start */
        if (homepageContent.designer_live_info != null && homepageContent.designer_live_info.size() > 0) {
            // Live sits after team here, unlike the standard designer layout where it follows
            // evaluations.
            itemTypes.add(ITEM_TYPE_LIVE);
        }
        /* 直播 end */

        /* 荣耀加持 start */
        if (homepageContent.emblem_data != null && homepageContent.emblem_data.size() > 0) {
            itemTypes.add(ITEM_TYPE_EMBLEM);
        }
        /* 荣耀加持 end */

        /* 公司介绍 start */
        if (homepageContent.companyInfo != null) {
            // Like the standard designer layout, only the presence of companyInfo matters.
            itemTypes.add(ITEM_TYPE_COMPANY);
        }
        /* 公司介绍 end */

        /* 推荐设计师 start */
        if (!HZUserInfo.isDesignerIncludeCompany(userInfo) || !JApplication.getInstance().getCurrentUserCache().isCurrentUser(userInfo.uid)) {
            // Same rule as the standard layout: skipped for a designer's own page or when no
            // recommendations are stored.
            if (recommendDesigners.size() > 0) {
                itemTypes.add(ITEM_TYPE_RECOMMEND_DESIGNER);
            }
        }
        /* 推荐设计师 end */

        /* 设计认证 start */
        if (HZUserInfo.isCertifiedDesignerIncludeCompany(userInfo)) {
            // Certification is appended last in this layout too.
            itemTypes.add(ITEM_TYPE_CERTIFIED_DESIGNER);
        }
        /* 设计认证 end */
    }

    /**
     * Called by both setters before notifying, so the item count always matches the data just
     * stored.
     */
    private void rebuildItems() {
        // Clearing first keeps repeated setter calls from appending duplicate sections.
        itemTypes.clear();
        if (homepageContent == null) {
            return;
        }

        // Type "1" users get the personal layout; designers get the article layout when the AB
        // test flag designer_article_page equals 1, and everyone else, including non-designers of
        // other types, falls to the standard designer layout.
        if (TextUtils.equals(userInfo.type, "1")) {
            buildPersonalItems();
        } else if (HZUserInfo.isDesigner(userInfo) && AppConfigCache.getInstance().getAbTest().abtest_map.designer_article_page == 1) {
            // A designer with the flag set to any value other than 1 gets buildDesignerItems.
            buildDesignerArticleItems();
        } else {
            buildDesignerItems();
        }
    }

    /**
     * Content and user are always replaced, but a null or empty recommendation list keeps the
     * previously stored recommendations.
     */
    public void setRecommendData(PersonHotContentEntity homepageContent, HZUserInfo userInfo, final List<HZUserInfo> recommendDesigners) {
        this.homepageContent = homepageContent;
        this.userInfo = userInfo;
        if (recommendDesigners != null && recommendDesigners.size() > 0) {
            this.recommendDesigners = recommendDesigners;
        }

        // The rebuild must come before the notify so the RecyclerView reads the new item count and
        // types.
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Same flow as setRecommendData, except it updates the goods list; a null or empty goods list
     * keeps the previous one.
     */
    public void setGoodsData(PersonHotContentEntity homepageContent, HZUserInfo userInfo, MallApiList<MallGoodsInfo> goodsApiList) {
        this.homepageContent = homepageContent;
        this.userInfo = userInfo;
        if (goodsApiList != null && goodsApiList.list != null && goodsApiList.list.size() > 0) {
            this.goodsApiList = goodsApiList;
        }
        // Rebuilding after storing goodsApiList lets the brand goods card appear for type "1"
        // users.
        rebuildItems();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // No header holder is created by this adapter.
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Each entry in itemTypes is one content row.
        return itemTypes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is created by this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // The branch follows userInfo.type so overlapping numbers resolve, e.g. viewType 1 is the
        // show_photo card for a type "1" user but ITEM_TYPE_PHOTO for others.
        if (TextUtils.equals(userInfo.type, "1")) {
            switch (viewType) {
                case PERSONAL_TYPE_PHOTO:
                    // The personal photo card reads photo_data, separate from the show_photo card
                    // below.
                    return new UserPhotoViewHolder(inflater.inflate(R.layout.item_user_photo, parent, false), homepageContent, userInfo, SERVICE_TYPE_PHOTO);
                case PERSONAL_TYPE_SHOW_PHOTO:
                    // Inside this branch the type is "1", so the ternary yields
                    // SERVICE_TYPE_SHOW_PHOTO.
                    return new UserPhotoViewHolder(inflater.inflate(R.layout.item_user_photo, parent, false), homepageContent, userInfo, TextUtils.equals("1", userInfo.type) ? SERVICE_TYPE_SHOW_PHOTO : SERVICE_TYPE_PHOTO);
                case PERSONAL_TYPE_IDEA_BOOK:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_IDEA_BOOK);
                case PERSONAL_TYPE_BRAND_GOODS:
                    // Brand goods get their data later in onBindViewHolder from goodsApiList, not
                    // at creation.
                    return BrandGoodsViewHolder.create(parent, brandGoodsClickListener, brandGoodsMoreListener);
                case PERSONAL_TYPE_BLANK:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_BLANK);
                case PERSONAL_TYPE_ANSWER:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_ANSWER);
            }
        } else {
            switch (viewType) {
                case ITEM_TYPE_INFO:
                    // The info holder only takes listeners; user_data is supplied when it is
                    // bound.
                    return new UserCenterDesignerInfoViewHolder(inflater.inflate(R.layout.item_usercenter_designer_info, parent, false),
                            infoClickListener, designerInfoActionListener);
                case ITEM_TYPE_DESIGN_COMPANY_INFO:
                    return new UserCenterDesignerCompanyInfoViewHolder(inflater.inflate(R.layout.item_usercenter_designer_company_info, parent, false), infoClickListener, companyInfoClickListener);
                case ITEM_TYPE_PHOTO:
                    // Here the type is not "1", so the ternary yields SERVICE_TYPE_PHOTO.
                    return new UserPhotoViewHolder(inflater.inflate(R.layout.item_user_photo, parent, false), homepageContent, userInfo, TextUtils.equals("1", userInfo.type) ? SERVICE_TYPE_SHOW_PHOTO : SERVICE_TYPE_PHOTO);
                case ITEM_TYPE_ARTICLE:
                    // Designers and companies get the article list holder with fromAnalysis;
                    // anyone else gets the generic card with CARD_TYPE_ARTICLE.
                    if (HZUserInfo.isDesignerIncludeCompany(userInfo)) {
                        return new UserCenterDesignerArticleViewHolder(inflater.inflate(R.layout.item_usercenter_designer_card, parent, false), fromAnalysis);
                    } else {
                        return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_ARTICLE);
                    }
                case ITEM_TYPE_EVALUATE:
                    return new UserCenterDesignerEvaluateViewHolder(inflater.inflate(R.layout.item_usercenter_designer_card, parent, false),
                            evaluateClickListener, evaluateSubmitListener, evaluateTagListener, evaluateReplyListener, evaluateMoreListener);
                case ITEM_TYPE_EVALUATE_NEW:
                    // The new evaluation holder shares evaluateClickListener and
                    // evaluateMoreListener with the older one and is fixed to
                    // EvaluateType.DESIGNER.
                    return UserCenterDesignerEvaluateNewViewHolder.EvaluateViewHolderFactory.create(parent, evaluateClickListener, evaluateMoreListener, evaluateNewClickListener, EvaluateType.DESIGNER);
                case ITEM_TYPE_LIVE:
                    return DesginerPersonalLiveContainerViewHolder.Companion.create(parent, liveClickListener, liveMoreClickListener);
                case ITEM_TYPE_DESIGNER_BIND_HOME:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_DESIGNER_BIND_HOME);
                case ITEM_TYPE_BLANK:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_BLANK);
                case ITEM_TYPE_ANSWER:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_ANSWER);
                case ITEM_TYPE_IDEA_BOOK:
                    return new UserCenterCardViewHolder(inflater.inflate(R.layout.item_usercenter_card, parent, false), homepageContent, userInfo, CARD_TYPE_IDEA_BOOK);
                case ITEM_TYPE_TEAM:
                    // Team, company and recommendation holders all receive
                    // organizationClickListener.
                    return DesignerTeamViewHolder.create(parent, organizationClickListener, teamClickListener);
                case ITEM_TYPE_COMPANY:
                    return DesignerOrganizationViewHolder.create(parent, organizationClickListener);
                case ITEM_TYPE_RECOMMEND_DESIGNER:
                    return new UserCenterRecommendDesignerViewHolder(UserCenterRecommendDesignerViewHolder.inflateItem(parent), organizationClickListener, recommendClickListener);
                case ITEM_TYPE_EMBLEM:
                    return new UserCenterEmblemViewHolder(inflater.inflate(R.layout.item_usercenter_emblem, parent, false), userInfo);
                case ITEM_TYPE_CERTIFIED_DESIGNER:
                    // The holder is told whether the profile is a design company.
                    return CertifiedDesignerViewHolder.create(parent, HZUserInfo.isDesignerCompany(userInfo));
                case ITEM_TYPE_WORKS:
                    return DesignerWorksViewHolder.create(parent, worksClickListener, worksMoreClickListener);
                case ITEM_TYPE_BANNER:
                    // The banner holder gets its single banner in onBindViewHolder.
                    return new WaterFallBannerHolder(inflater.inflate(R.layout.item_waterfall_banner, parent, false), bannerClickListener);
            }
        }
        // A view type with no matching case in the chosen switch yields no holder.
        return null;
    }

    /**
     * Dispatch is by holder class, not by position; position is unused, so all data comes from the
     * adapter's fields and holders of one class all get the same data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserCenterDesignerInfoViewHolder) {
            // Copies recommend_banner from userInfo into user_data before binding, which changes
            // the shared content object.
            if (homepageContent.user_data != null) {
                homepageContent.user_data.recommend_banner = userInfo.recommend_banner;
            }
            ((UserCenterDesignerInfoViewHolder) holder).bind(homepageContent.user_data);
        } else if (holder instanceof UserCenterDesignerCompanyInfoViewHolder) {
            // Same copy as the info holder, then the company coupon and coupon_data are bound with
            // it.
            if (homepageContent.user_data != null) {
                homepageContent.user_data.recommend_banner = userInfo.recommend_banner;
            }
            ((UserCenterDesignerCompanyInfoViewHolder) holder).bind(
                    homepageContent.user_data, companyCoupon, homepageContent.coupon_data);
        } else if (holder instanceof UserPhotoViewHolder) {
            ((UserPhotoViewHolder) holder).bind(homepageContent);
        } else if (holder instanceof UserCenterCardViewHolder) {
            ((UserCenterCardViewHolder) holder).bind();
        } else if (holder instanceof UserCenterEmblemViewHolder) {
            ((UserCenterEmblemViewHolder) holder).bindEmblems(homepageContent.emblem_data, userInfo.type, userInfo.uid);
        } else if (holder instanceof UserCenterDesignerArticleViewHolder) {
            ((UserCenterDesignerArticleViewHolder) holder).bind(homepageContent.article_data, userInfo);
        } else if (holder instanceof UserCenterRecommendDesignerViewHolder) {
            ((UserCenterRecommendDesignerViewHolder) holder).setUsers(recommendDesigners);
        } else if (holder instanceof UserCenterDesignerEvaluateViewHolder) {
            ((UserCenterDesignerEvaluateViewHolder) holder).bind(userInfo, homepageContent.user_evaluation);
        } else if (holder instanceof DesginerPersonalLiveContainerViewHolder) {
            ((DesginerPersonalLiveContainerViewHolder) holder).bindLiveInfos(homepageContent.designer_live_info);
        } else if (holder instanceof UserCenterDesignerEvaluateNewViewHolder) {
            ((UserCenterDesignerEvaluateNewViewHolder) holder).bindEvaluations(userInfo, homepageContent.user_evaluation);
        } else if (holder instanceof DesignerTeamViewHolder) {
            ((DesignerTeamViewHolder) holder).bindUsers(homepageContent.teamInfo);
        } else if (holder instanceof DesignerOrganizationViewHolder) {
            ((DesignerOrganizationViewHolder) holder).bind(homepageContent.companyInfo);
        } else if (holder instanceof BrandGoodsViewHolder) {
            ((BrandGoodsViewHolder) holder).bind(goodsApiList);
        } else if (holder instanceof DesignerWorksViewHolder) {
            ((DesignerWorksViewHolder) holder).bind(homepageContent.designerWorks, userInfo);
        } else if (holder instanceof WaterFallBannerHolder) {
            // Wraps the one banner_info in a ContentInfo with a single-entry list so the holder's
            // first-banner binding can read it.
            ContentInfo banner = new ContentInfo();
            banner.banner_list = new ArrayList<>(Collections.singletonList(homepageContent.banner_info));
            ((WaterFallBannerHolder) holder).bindFirstBanner(banner);
            // Stores banner_info on the item view under R.id.tv_log_tag, where code reading that
            // tag can find it.
            holder.itemView.setTag(R.id.tv_log_tag, homepageContent.banner_info);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position indexes itemTypes directly, so position must be within the content rows.
        return itemTypes.get(position);
    }

    /**
     * Returns the index of the first evaluation section of either kind, or -1 if there is none;
     * e.g. itemTypes [0, 1, 3] returns 2.
     */
    public int findEvaluateItemPosition() {
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i) == ITEM_TYPE_EVALUATE) {
                return i;
            } else if (itemTypes.get(i) == ITEM_TYPE_EVALUATE_NEW) {
                return i;
            }
        }
        return -1;
    }

    //更新关注状态
    public void updateFollowState(int is_follow) {
        // Sets is_follow_new on every photo's user_info in both photo lists and on userInfo; it
        // does not notify the adapter, so visible rows show the change only when they are bound
        // again.
        if (homepageContent != null) {
            if (homepageContent.photo_data != null && homepageContent.photo_data.size() > 0) {
                for (int i = 0; i < homepageContent.photo_data.size(); i++) {
                    homepageContent.photo_data.get(i).user_info.is_follow_new =
                            is_follow;
                }
            }
            // show_photo is updated the same way, after checking that the object and its list
            // exist and are non-empty.
            if (homepageContent.show_photo != null && homepageContent.show_photo.list != null && homepageContent.show_photo.list.size() > 0) {
                for (int i = 0; i < homepageContent.show_photo.list.size(); i++) {
                    homepageContent.show_photo.list.get(i).user_info.is_follow_new =
                            is_follow;
                }
            }
        }
        // userInfo can be null here if no setter has run, so it is checked separately from
        // homepageContent.
        if (userInfo != null) {
            userInfo.is_follow_new = is_follow;
        }
    }

}
