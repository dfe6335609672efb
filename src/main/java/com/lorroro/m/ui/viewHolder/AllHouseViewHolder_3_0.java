/*
 * Renders one feed card (cover image, title, house details, author and badges) for a whole-house
 * article, guide, blank or experience entry, and routes its clicks to a detail page. A constructor
 * looks up the child views and installs a click listener. The bind methods fill the views and
 * store the bound model, list position and author type as tags on the item view. The default
 * listener reads those tags back when tapped, so a card should be bound before it can be clicked
 * usefully. bindClick and bindArticleClickable replace that listener with one that uses its model
 * directly, and an ICardClickListener set through setCardClickListener gets an extra callback for
 * some author types.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleLivingAwards;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DiscoveryInfo;
import com.entity.ExperienceInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.event.TabDataDispatcher;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import analysis.AnalysisReporter;

public class AllHouseViewHolder_3_0 extends RecyclerView.ViewHolder {
    public HhzImageView housePic;
    ImageView houseIcon;
    LinearLayout mainLayout;
    HhzImageView avatar;
    UserNameTextView userName;
    TextView collectNumView;
    TextView houseInfo;
    TextView titleView;
    View shadowView;
    TextView tagView;
    /**
     * Set by the analysis-info constructors and passed unchanged to every RouteNavigator call; the
     * constructor that takes a click listener never assigns it, so it stays null there.
     */
    FromAnalysisInfo fromAnalysis;

    private ICardClickListener cardClickListener;

    /**
     * Boxed so that null can mean "not captured yet"; updateTopMargin fills it on its first call
     * and reuses it afterwards.
     */
    private Integer defaultTopMargin;

    /**
     * Every constructor calls this before anything else, because the lines that follow, such as
     * housePic.setAspectRatio, need the views already looked up.
     */
    private void bindViews(View itemView) {
        mainLayout = itemView.findViewById(R.id.ll_main);
        housePic = itemView.findViewById(R.id.ivAllHousePic);
        houseIcon = itemView.findViewById(R.id.tvHouseIcon);
        avatar = itemView.findViewById(R.id.ivAvatar);
        userName = itemView.findViewById(R.id.tvUserName);
        houseInfo = itemView.findViewById(R.id.tvHouseInfo);
        titleView = itemView.findViewById(R.id.tvAllHouseTitle);
        tagView = itemView.findViewById(R.id.tv_tag);
        shadowView = itemView.findViewById(R.id.viewShadow);
        collectNumView = itemView.findViewById(R.id.tvCollectNum);
    }

    public AllHouseViewHolder_3_0(View itemView, FromAnalysisInfo fromAnalysisInfo) {
        // Designer mode is off, so the designer click report is skipped, and the empty requestId
        // is what result-click reporting receives.
        this(itemView, fromAnalysisInfo, false, "", "");
    }

    public AllHouseViewHolder_3_0(View itemView, FromAnalysisInfo fromAnalysisInfo, boolean bindDesignerMode, String uid, String requestId) {
        super(itemView);
        bindViews(itemView);
        this.fromAnalysis = fromAnalysisInfo;

        // Default click: opens the detail page of the tagged item and reports the click
        View.OnClickListener defaultClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                // The listener is attached to itemView, so clickView is the item view and tag_item
                // holds whatever the last bind method stored there; its runtime type picks which
                // detail page opens.
                if (clickView.getTag(R.id.tag_item) instanceof BannerArticleInfo) {
                    BannerArticleInfo postInfo = (BannerArticleInfo) clickView.getTag(R.id.tag_item);
                    if ("tagAggregation".equals(clickView.getTag(R.id.tag_type))) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("index", (String) clickView.getTag(R.id.tag_position));
                        params.put("searchTag", (String) clickView.getTag(R.id.tag_keyword));
                        params.put("article_id", postInfo.article_id);
                    }

                    if (bindDesignerMode) {
                        int tag_position;

                        // With no position tag the reported index is 0; otherwise it is one-based,
                        // so a stored position of 3 is reported as 4.
                        if (clickView.getTag(R.id.tag_position) == null) {
                            tag_position = 0;
                        } else {
                            tag_position = (int) clickView.getTag(R.id.tag_position);
                            tag_position = tag_position + 1;
                        }
                        // The id prefers article_id and falls back to aid when article_id is
                        // empty.
                        String article_id = postInfo.aid;
                        if (!TextUtils.isEmpty(postInfo.article_id)) {
                            article_id = postInfo.article_id;
                        }

                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickUserDetailArticleRelated(article_id, "article", tag_position, uid);
                    }
                    if (fromAnalysis.act_from.equals("ArticleList")) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportArticleListClick(null, postInfo.aid, "article");
                    }

                    // Unlike the designer report above, this index is the stored zero-based
                    // position, as set by bindArticleFull or bindDiscovery.
                    if (itemView.getTag(R.id.tag_position) != null) {
                        int position = (int) itemView.getTag(R.id.tag_position);
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportArticleResultClick(postInfo.aid, position, requestId);
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("articlelist_contents", postInfo.aid, "article", position);
                    }

                    // Stays empty when no ContentInfo is tagged on the view, and that empty value
                    // is what gets passed to the detail route.
                    String statSign = "";
                    if (clickView.getTag(R.id.tag_contentInfo) != null) {
                        statSign = ((ContentInfo) clickView.getTag(R.id.tag_contentInfo)).statSign;
                    }

                    // The context's simple class name is passed as the source page, and the id
                    // again prefers article_id over aid.
                    RouteNavigator.openArticleDetailWithStat(clickView.getContext().getClass().getSimpleName(), null, TextUtils.isEmpty(postInfo.article_id) ? postInfo.aid : postInfo.article_id, fromAnalysis, false, statSign);

                    if (null != cardClickListener) {
                        // The card callback fires only when the author type tagged by
                        // bindArticleFull or bindDiscoveryArticle equals "2".
                        if (TextUtils.equals((String) clickView.getTag(R.id.tag_user_type), "2")) {
                            cardClickListener.onCardClick();
                        }
                    }

                } else if (clickView.getTag(R.id.tag_item) instanceof BannerGuide) {
                    final String statSign;
                    if (clickView.getTag(R.id.tag_contentInfo) != null) {
                        statSign = ((ContentInfo) clickView.getTag(R.id.tag_contentInfo)).statSign;
                    } else {
                        statSign = "";
                    }

                    BannerGuide postInfo = (BannerGuide) clickView.getTag(R.id.tag_item);
                    if ("tagAggregation".equals(clickView.getTag(R.id.tag_type))) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("index", (String) clickView.getTag(R.id.tag_position));
                        params.put("searchTag", (String) clickView.getTag(R.id.tag_keyword));
                        params.put("guide_id", postInfo.guide_info.guide_id);

                    }

                    // Prefers guide_id and falls back to id when guide_id is empty; the same
                    // fallback is repeated in the tracking block further down.
                    String id = TextUtils.isEmpty(postInfo.guide_info.guide_id) ? postInfo.guide_info.id : postInfo.guide_info.guide_id;
                    RouteNavigator.openGuideDetailWithStat(clickView.getContext().getClass().getSimpleName(), id, fromAnalysis, statSign);
                    if (null != cardClickListener) {
                        // For guides the author type is read from the model itself rather than
                        // from a view tag, so bindGuide does not need to set tag_user_type.
                        if (TextUtils.equals(postInfo.user_info.type, "2")) {
                            cardClickListener.onCardClick();
                        }
                    }
                } else if (clickView.getTag(R.id.tag_item) instanceof BlankInfo) {
                    BlankInfo postInfo = (BlankInfo) clickView.getTag(R.id.tag_item);

                    // Prefers blank_id and falls back to bid.
                    String id = TextUtils.isEmpty(postInfo.blank_info.blank_id) ? postInfo.blank_info.bid : postInfo.blank_info.blank_id;
                    if ("tagAggregation".equals(clickView.getTag(R.id.tag_type))) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("index", (String) clickView.getTag(R.id.tag_position));
                        params.put("searchTag", (String) clickView.getTag(R.id.tag_keyword));
                        params.put("blank_id", id);
                    }

                    final String statSign;
                    if (clickView.getTag(R.id.tag_contentInfo) != null) {
                        statSign = ((ContentInfo) clickView.getTag(R.id.tag_contentInfo)).statSign;
                    } else {
                        statSign = "";
                    }

                    RouteNavigator.openExperienceDetailWithStat(clickView.getContext().getClass().getSimpleName(), id, false, fromAnalysis, statSign);
                    if (null != cardClickListener) {
                        if (TextUtils.equals(postInfo.user_info.type, "2")) {
                            cardClickListener.onCardClick();
                        }
                    }
                }
                // This second type check runs after navigation and adds Gio tracking chosen by
                // act_from. fromAnalysisInfo is the constructor argument, the same object stored
                // in fromAnalysis.
                if (clickView.getTag(R.id.tag_item) instanceof BannerArticleInfo) {
                    BannerArticleInfo article = (BannerArticleInfo) clickView.getTag(R.id.tag_item);
                    String article_id = TextUtils.isEmpty(article.article_id) ? article.aid : article.article_id;

                    if ("FavArticle".equals(fromAnalysisInfo.act_from)) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_article_contents", article_id, "article");
                    } else if ("MyArticle".equals(fromAnalysisInfo.act_from)) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("myarticlelist_suggest_contents", article_id, "article");
                    }
                } else if (clickView.getTag(R.id.tag_item) instanceof BannerGuide) {
                    BannerGuide article = (BannerGuide) clickView.getTag(R.id.tag_item);
                    String guide_id = TextUtils.isEmpty(article.guide_info.guide_id) ? article.guide_info.id : article.guide_info.guide_id;
                    if ("FavArticle".equals(fromAnalysisInfo.act_from)) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_article_contents", guide_id, "guide");
                    }

                } else if (clickView.getTag(R.id.tag_item) instanceof BlankInfo) {
                    BlankInfo article = (BlankInfo) clickView.getTag(R.id.tag_item);
                    String guide_id = TextUtils.isEmpty(article.blank_info.blank_id) ? article.blank_info.bid : article.blank_info.blank_id;
                    if ("FavArticle".equals(fromAnalysisInfo.act_from)) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_article_contents", guide_id, "blank");
                    } else if ("MyBlank".equals(fromAnalysisInfo.act_from)) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("myblanklist_suggest_contents", guide_id, "blank");
                    }
                }

                // Runs for every item type, and even when none matched above, as long as a
                // ContentInfo is tagged on the view.
                if (clickView.getTag(R.id.tag_contentInfo) != null) {
                    AnalysisReporter.reportStat(((ContentInfo) clickView.getTag(R.id.tag_contentInfo)).statSign);
                }

            }
        };
        itemView.setOnClickListener(defaultClickListener);
        // Both constructors fix the cover ratio here, so the bind methods only need to load the
        // image.
        housePic.setAspectRatio(2);
    }

    /**
     * The caller's listener receives every click, and fromAnalysis is not assigned by this
     * constructor.
     */
    public AllHouseViewHolder_3_0(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(clickListener);
        housePic.setAspectRatio(2);
    }

    private void loadCover(String imageUrl) {
        BaseHhzImageLoader.loadImage(housePic, imageUrl);
    }

    /**
     * The avatar, name and shadow are shown or hidden together. The avatar is requested at 24dp
     * square, converted to pixels. The name is set only when both nick and type are non-empty.
     */
    private void bindUser(HZUserInfo hZUserInfo, boolean showAvater) {
        if (showAvater && hZUserInfo != null) {
            if (!TextUtils.isEmpty(hZUserInfo.avatar)) {
                int avatarSize = DisplayUtils.dp2px(avatar.getContext(), 24.0f);
                BaseHhzImageLoader.loadImageSized(avatar, hZUserInfo.avatar, avatarSize, avatarSize);
            }
            if (!TextUtils.isEmpty(hZUserInfo.nick) && !TextUtils.isEmpty(hZUserInfo.type)) {
                userName.setUser(hZUserInfo, false);
            }
            shadowView.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever listener the constructor installed. A tap posts a TabDataDispatcher on the
     * default EventBus under the key "all_house" when viewType is 6, and "blank" for any other
     * value.
     */
    public void bindClick(DiscoveryInfo discoveryInfo, final int viewType) {
        itemView.setOnClickListener(view -> {
            TabDataDispatcher dataDispatcher = new TabDataDispatcher();
            if (viewType == 6) {
                dataDispatcher.setDiscoveryData("all_house", discoveryInfo);
            } else {
                dataDispatcher.setDiscoveryData("blank", discoveryInfo);

            }
            EventBus.getDefault().post(dataDispatcher);
        });
    }


    /**
     * The listener is set first and uses bannerArticle directly rather than view tags.
     * bindArticleRedirect only fills views and tags, so this listener stays in place afterwards.
     */
    public void bindArticleClickable(BannerArticle bannerArticle, boolean showAvatar) {
        itemView.setOnClickListener(v -> {
           RouteNavigator.openArticleDetailWithStat(v.getContext().getClass().getSimpleName(), null, bannerArticle.article_info.article_id, fromAnalysis, false, bannerArticle.statSign);

            if (null != cardClickListener) {
                if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                    cardClickListener.onCardClick();
                }
            }

            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userarticlelist_contents", bannerArticle.article_info.article_id, "article");
        });

        bindArticleRedirect(bannerArticle, true, showAvatar);
    }


    /**
     * Binds with position 0, which overwrites any earlier tag_position on the item view.
     */
    public void bindArticleRedirect(BannerArticle bannerArticle, boolean isRedirect, boolean showAvatar) {
        bindArticleFull(bannerArticle, isRedirect, showAvatar, 0);
    }

    public void bindArticleFull(BannerArticle bannerArticle, boolean isRedirect, boolean showAvatar, int position) {
        // Gives the cover the shared-element transition name "image", so the detail screen can
        // animate from it.
        ViewCompat.setTransitionName(housePic, "image");

        // The cover prefers cover_pic_2_0_url, then cover_pic_url; when both are empty the loader
        // receives an empty string.
        String coverPicUrl = "";
        if (!TextUtils.isEmpty(bannerArticle.article_info.cover_pic_2_0_url)) {
            coverPicUrl = bannerArticle.article_info.cover_pic_2_0_url;
        } else {
            if (!TextUtils.isEmpty(bannerArticle.article_info.cover_pic_url)) {
                coverPicUrl = bannerArticle.article_info.cover_pic_url;
            }
        }

        // A non-empty operation_title takes precedence over the plain title.
        String title = TextUtils.isEmpty(bannerArticle.article_info.operation_title) ? bannerArticle.article_info.title : bannerArticle.article_info.operation_title;
        String desc = LogicalProcessing.getHouseDescribe(bannerArticle.article_info.house_construction, bannerArticle.article_info.house_size);

        setTitleTexts(title, desc);

        // Both branches store the whole BannerArticle on houseIcon and differ only in the boolean
        // stored under tag_id.
        if (isRedirect) {
            houseIcon.setTag(R.id.tag_item, bannerArticle);
            houseIcon.setTag(R.id.tag_id, true);
        } else {
            houseIcon.setTag(R.id.tag_item, bannerArticle);
            houseIcon.setTag(R.id.tag_id, false);
        }

        tagView.setVisibility(View.VISIBLE);
        tagView.setText("整屋");

        // An award with a sub-title takes precedence over the editor-choice badge.
        showAwardOrChoice(bannerArticle.article_info.is_example, bannerArticle.nice_living_awards);

        bindUser(bannerArticle.user_info, showAvatar);

        // Read back by the default listener for result-click reporting.
        itemView.setTag(R.id.tag_position, position);
        loadCover(coverPicUrl);
        // tag_item holds article_info, a BannerArticleInfo, which is the first branch the default
        // listener matches; tag_user_type feeds the card callback there.
        itemView.setTag(R.id.tag_item, bannerArticle.article_info);
        itemView.setTag(R.id.tag_user_type, bannerArticle.user_info.type);

        // The count is shown only when the flag is 1, a counter exists and favorite is at least 5.
        // For example, 4 favorites hides the view, while 5 shows the formatCountWan text followed
        // by the suffix.
        if (bannerArticle.is_show_favortite_nums == 1 && null != bannerArticle.counter && bannerArticle.counter.favorite >= 5) {
            collectNumView.setVisibility(View.VISIBLE);
            collectNumView.setText(ViewStateHelper.formatCountWan(bannerArticle.counter.favorite) + "人收藏");
        } else {
            collectNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same cover and title rules as bindArticleFull, but shows only the editor-choice
     * badge, always hides the count, and sets neither the position tag nor the transition name.
     */
    public void bindDiscoveryArticle(DiscoveryInfo discoveryArticle, boolean showAvatar) {
        String coverPicUrl = "";
        if (!TextUtils.isEmpty(discoveryArticle.article_info.cover_pic_2_0_url)) {
            coverPicUrl = discoveryArticle.article_info.cover_pic_2_0_url;
        } else {
            if (!TextUtils.isEmpty(discoveryArticle.article_info.cover_pic_url)) {
                coverPicUrl = discoveryArticle.article_info.cover_pic_url;
            }
        }

        String title = TextUtils.isEmpty(discoveryArticle.article_info.operation_title) ? discoveryArticle.article_info.title : discoveryArticle.article_info.operation_title;
        String desc = LogicalProcessing.getHouseDescribe(discoveryArticle.article_info.house_construction, discoveryArticle.article_info.house_size);

        setTitleTexts(title, desc);

        houseIcon.setTag(R.id.tag_item, discoveryArticle.article_info);
        houseIcon.setTag(R.id.tag_id, true);


        tagView.setVisibility(View.VISIBLE);
        tagView.setText("整屋");

        showEditorChoice(discoveryArticle.article_info.is_example);
        collectNumView.setVisibility(View.GONE);

        bindUser(discoveryArticle.user_info, showAvatar);

        loadCover(coverPicUrl);
        itemView.setTag(R.id.tag_item, discoveryArticle.article_info);
        itemView.setTag(R.id.tag_user_type, discoveryArticle.user_info.type);
    }

    /**
     * An empty title or info line is hidden rather than left blank.
     */
    private void setTitleTexts(String title, String info) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(info)) {
            houseInfo.setVisibility(View.GONE);
        } else {
            houseInfo.setText(info);
            houseInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the first non-null of article, guide and blank, with the author shown. The position
     * tag set afterwards overrides the 0 that bindArticleRedirect stored. If all three are null,
     * only these two tags change.
     */
    public void bindDiscovery(DiscoveryInfo discoveryInfo, int position) {
        if (null != discoveryInfo.article) {
            bindArticleRedirect(discoveryInfo.article, true, true);
        } else if (null != discoveryInfo.guide) {
            bindGuide(discoveryInfo.guide, true);
        } else if (null != discoveryInfo.blank) {
            bindBlank(discoveryInfo.blank, true);
        }

        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);


    }

    /**
     * Same choice order as bindDiscovery, but the position and banner-id tags are not set here.
     */
    public void bindDiscoveryWithRedirect(DiscoveryInfo discoveryInfo, boolean needRedirect, boolean showAvater) {
        if (null != discoveryInfo.article) {
            bindArticleRedirect(discoveryInfo.article, needRedirect, showAvater);
        } else if (null != discoveryInfo.guide) {
            bindGuide(discoveryInfo.guide, showAvater);
        } else if (null != discoveryInfo.blank) {
            bindBlank(discoveryInfo.blank, showAvater);
        }
    }



    /**
     * Only cover_pic_url is used as the cover. Blanks get the same label as guides and
     * experiences, while article cards get a different one. The two branches below differ only in
     * the flag passed to bindUser.
     */
    public void bindBlank(BlankInfo blankInfo, boolean showAvater) {
        String coverPicUrl = "";
        if (!TextUtils.isEmpty(blankInfo.blank_info.cover_pic_url)) {
            coverPicUrl = blankInfo.blank_info.cover_pic_url;
        }

        showEditorChoice(blankInfo.blank_info.is_excellent);
        collectNumView.setVisibility(View.GONE);
        tagView.setText("文章");
        tagView.setVisibility(View.VISIBLE);

        if (showAvater) {
            bindUser(blankInfo.user_info, true);
            setTitleTexts(blankInfo.blank_info.title, blankInfo.blank_info.remark);
        } else {
            bindUser(blankInfo.user_info, false);
            setTitleTexts(blankInfo.blank_info.title, blankInfo.blank_info.remark);
        }
        loadCover(coverPicUrl);
        // A BlankInfo in tag_item matches the default listener's third branch; its card callback
        // reads user_info.type from the model, so no tag_user_type is set.
        itemView.setTag(R.id.tag_item, blankInfo);
    }

    /**
     * ExperienceInfo matches none of the default listener's type checks, so a tap on that listener
     * only reaches the ContentInfo stat report.
     */
    public void bindExperience(ExperienceInfo postInfo, boolean showAvatar) {
        ViewCompat.setTransitionName(housePic, "image");
        tagView.setText("文章");
        tagView.setVisibility(View.VISIBLE);

        showEditorChoice(postInfo.is_excellent);
        loadCover(postInfo.pic_url);

        if (showAvatar) {
            setTitleTexts(postInfo.title, postInfo.remark);
            bindUser(postInfo.user_info, true);
        } else {
            setTitleTexts(postInfo.title, postInfo.remark);
            bindUser(postInfo.user_info, false);
        }

        itemView.setTag(R.id.tag_item, postInfo);
    }

    /**
     * When guide_info is null, the views keep their earlier content and only the item tag is
     * replaced.
     */
    public void bindGuide(BannerGuide guide, boolean showUser) {
        if (null != guide.guide_info) {
            if (showUser) {
                setTitleTexts(guide.guide_info.title, guide.guide_info.share_desc);
                bindUser(guide.user_info, true);
            } else {
                setTitleTexts(guide.guide_info.title, guide.guide_info.share_desc);
                bindUser(guide.user_info, false);
            }
            String coverPicUrl;
            if (!TextUtils.isEmpty(guide.guide_info.cover_pic_2_0_url)) {
                coverPicUrl = guide.guide_info.cover_pic_2_0_url;
            } else if (!TextUtils.isEmpty(guide.guide_info.cover_pic_url)) {
                coverPicUrl = guide.guide_info.cover_pic_url;
            } else {
                coverPicUrl = "";
            }
            loadCover(coverPicUrl);

            tagView.setText("文章");
            tagView.setVisibility(View.VISIBLE);
            // Guide cards always hide the badge icon and the favorite count.
            houseIcon.setVisibility(View.GONE);
            collectNumView.setVisibility(View.GONE);
        }
        itemView.setTag(R.id.tag_item, guide);
    }

    /**
     * Read at click time by both the default listener and the bindArticleClickable listener; when
     * it is null, the card callback is skipped.
     */
    public void setCardClickListener(ICardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;

    }

    /**
     * mainLayout's layout params must be RecyclerView.LayoutParams or the cast throws. Position 0
     * gets a zero top margin, and other positions get back the top margin of the first call.
     */
    public void updateTopMargin(int position) {
        RecyclerView.LayoutParams p;
        p = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
        // The first call caches the layout's own margin before any change, even when that first
        // call is for position 0. For example, a cached 12px gives 0 for position 0 and 12px again
        // for position 5.
        if (defaultTopMargin == null) {
            defaultTopMargin = p.topMargin;
        }
        if (0 == position) {
            p.setMargins(p.leftMargin, DisplayUtils.dp2px(mainLayout.getContext(), 0), p.rightMargin, p.bottomMargin);
        } else {
            p.setMargins(p.leftMargin, defaultTopMargin, p.rightMargin, p.bottomMargin);
        }
        // Setting the params back is what makes the view pick up the new margin.
        mainLayout.setLayoutParams(p);
    }

    /**
     * The card is bound without redirect and with the author shown, so houseInfo already holds the
     * house description before any area text is appended to it.
     */
    public void bindArticleWithArea(BannerArticle bannerArticle, int position) {
        bindArticleFull(bannerArticle, false, true, position);
        if (!TextUtils.isEmpty(bannerArticle.article_info.area)) {
            // The area-name lookup hands the province and city names to appendAreaInfo.
            HHZAreaKit.INSTANCE.getProvinceAndCityNameByCode(bannerArticle.article_info.area, true, true, this::appendAreaInfo);
        } else {
            String areaName = AreaUtils2.getAreaName(bannerArticle.article_info.area).trim();
            if (!TextUtils.isEmpty(areaName)) {
                String text = houseInfo.getText().toString();
                text = text + "  ·  " + areaName;
                houseInfo.setText(text);
            }
        }
    }

    /**
     * Joins the two names with no separator and appends them after "  ·  " to the current info
     * text, so a description "D" with names "P" and "C" becomes "D  ·  PC". It returns null as the
     * Kotlin Unit result the callback type requires.
     */
    private Unit appendAreaInfo(String s, String s2) {
        String area = s + s2;
        String text = houseInfo.getText().toString();
        text = text + "  ·  " + area;
        houseInfo.setText(text);
        return null;
    }





    /**
     * Only the value 1 shows the editor-choice badge; any other value hides the icon.
     */
    private void showEditorChoice(int isExample) {
        if (isExample == 1) {
            houseIcon.setVisibility(View.VISIBLE);
            houseIcon.setImageResource(R.mipmap.icon_editor_choice);
        } else {
            houseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The award icon wins whenever the award has a non-empty sub-title; otherwise the badge falls
     * back to the showEditorChoice rule.
     */
    private void showAwardOrChoice(int isExample, ArticleLivingAwards award) {
        if (award != null && !TextUtils.isEmpty(award.sub_title)) {
            houseIcon.setVisibility(View.VISIBLE);
            houseIcon.setImageResource(R.mipmap.icon_home_award);
        } else {
            if (isExample == 1) {
                houseIcon.setVisibility(View.VISIBLE);
                houseIcon.setImageResource(R.mipmap.icon_editor_choice);
            } else {
                houseIcon.setVisibility(View.GONE);
            }
        }
    }
}
