/*
 * Binds the header item of an article detail list: the author row with a follow or consult button,
 * the title, house facts (layout, size, budget, location), award and banner badges, and a
 * two-column grid of spend items. The constructor looks up the views once and wires the mail and
 * attention buttons to caller-supplied listeners, which read the tags that bind leaves on those
 * buttons. bind is called per article and sets each section's content and visibility from that
 * article. It also rebinds the shared DataChangeBinder so follow changes are written into the
 * article's user_info and redrawn on the attention view.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.ArticleStuffEntity;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.lib.utils.NumberFormatUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.DeepLinkRouter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.UserInfoViewUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.vmmaping.UserFollowEntity2;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import analysis.AnalysisReporter;

import java.util.ArrayList;

import kotlin.Unit;

public class ArticleDetailsHeadViewHolder extends RecyclerView.ViewHolder {
    private AvatarWithIconView avatarView;
    private TextView remarkText;
    private TextView mailButton;
    private TextView titleText;
    private LinearLayout exampleLayout;
    private TextView modelText;
    private TextView sizeText;
    private TextView priceText;
    private TextView locationText;
    private TextView contentText;
    private LinearLayout infoLayout;
    private LinearLayout userLayout;
    private UserNameTextView userNameText;
    private AttentionView attentionView;
    private ImageView banner1;
    private ImageView banner2;
    private ImageView banner3;

    private ConstraintLayout awardLayout;
    private ImageView worksLogo;
    private TextView worksNameText;
    private ImageView worksMoreIcon;

    private RecyclerView spendList;
    private View spendLine;

    /**
     * Replaced on every bind and handed to the user-center and today-article navigations, so those
     * clicks carry the current article id and stat sign.
     */
    FromAnalysisInfo analysisInfo;
    /**
     * Created once per holder and reused; each bind swaps in the new user entity and a callback
     * that captures the new article.
     */
    private final DataChangeBinder bindHelper = new DataChangeBinder();

    public ArticleDetailsHeadViewHolder(View view, View.OnClickListener attentionListener, View.OnClickListener onMailClickListener) {
        super(view);
        HhzBizUtils.Companion.setFullSpanLayout(view);
        bindViews(view);
        // Registered once here rather than in bind; the listeners stay fixed while the tags they
        // read (type, item, position) change per bind or per click.
        mailButton.setOnClickListener(v -> onMailClick(onMailClickListener, v));
        attentionView.setOnClickListener(v -> onAttentionClick(attentionListener, v));
    }

    private void bindViews(View view) {
        avatarView = view.findViewById(R.id.ivIcon);
        remarkText = view.findViewById(R.id.tv_remark);
        mailButton = view.findViewById(R.id.tv_mail);
        titleText = view.findViewById(R.id.tv_reason);
        exampleLayout = view.findViewById(R.id.ll_example);
        modelText = view.findViewById(R.id.tv_model);
        sizeText = view.findViewById(R.id.tv_size);
        priceText = view.findViewById(R.id.tv_price);
        locationText = view.findViewById(R.id.tv_location);
        contentText = view.findViewById(R.id.tv_content);
        infoLayout = view.findViewById(R.id.ll);
        userLayout = view.findViewById(R.id.rlUser);
        userNameText = view.findViewById(R.id.tv_name);
        attentionView = view.findViewById(R.id.tvAttention);
        banner1 = view.findViewById(R.id.banner_1);
        banner2 = view.findViewById(R.id.banner_2);
        banner3 = view.findViewById(R.id.banner_3);
        awardLayout = view.findViewById(R.id.constraint_flag);
        worksLogo = view.findViewById(R.id.iv_works_logo);
        worksNameText = view.findViewById(R.id.tv_works_name);
        worksMoreIcon = view.findViewById(R.id.iv_works_more);
        spendList = view.findViewById(R.id.spend_list_view);
        spendLine = view.findViewById(R.id.spend_line);
    }

    /**
     * Adds two top offsets, each measured against its own parent, so the sum is only meaningful
     * after layout; before the first layout pass both are 0.
     */
    public int getContentTop() {
        return infoLayout.getTop() + locationText.getTop();
    }

    public static ArticleDetailsHeadViewHolder create(
            ViewGroup parent,
            View.OnClickListener attentionListener,
            View.OnClickListener onMailClickListener) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ArticleDetailsHeadViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articles_details_head, parent, false),
                attentionListener, onMailClickListener);
    }

    public void bind(ArticleDetailsEntity.ArticleDetails article, final int pos, boolean ispre, String mStatSign) {
        // A fresh instance per bind keeps act_params from a previously bound article out of this
        // one.
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.statSign = mStatSign;
        analysisInfo.act_params.put("aid", article.article_id);

        // user info
        bindHelper.bind(EntityMappingsKt.toFollowEntity(article.user_info));
        // The callback captures article, so follow updates are written back into this article's
        // user_info.
        bindHelper.setCallback(it -> updateAttentionUser(article, it));

        titleText.setText(article.article_info.head_info.title);

        // Only non-preview binds make the author row open the user center.
        if (!ispre) {
            userLayout.setOnClickListener(v -> onUserClick(article, v));
        }
        userNameText.setTextColor(userNameText.getResources().getColor(R.color.color_33));
        // Authors of type "2" or "6" get the mail button instead of the attention button, but only
        // with the IM consulting permission; all other cases show the attention button.
        if (TextUtils.equals("2", article.user_info.type) || TextUtils.equals("6", article.user_info.type)) {
            if (HHZAccountKitKt.hasPermission("user_permission_can_im_consulting")) {
                // special_deco_company "1" switches to the reserve wording and tag; the else
                // branch clears tag_type so a recycled holder does not keep "im_reserve".
                if ("1".equals(article.user_info.special_deco_company)) {
                    mailButton.setTag(R.id.tag_type, "im_reserve");
                    mailButton.setText("免费预约");
                } else {
                    mailButton.setTag(R.id.tag_type, null);
                    mailButton.setText("免费咨询");
                }
                // The mail listener receives user_info through this tag rather than through a
                // field.
                mailButton.setTag(R.id.tag_item, article.user_info);
                mailButton.setVisibility(View.VISIBLE);
                // Visibility changes in this class are paired with VdsAgent.onSetViewVisibility
                // calls right after the change.
                VdsAgent.onSetViewVisibility(mailButton, View.VISIBLE);
                attentionView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(attentionView, View.GONE);
            } else {
                mailButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mailButton, View.GONE);
                attentionView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
                // The attention listener reads this "user" tag to know what kind of target is
                // followed.
                attentionView.setTag(R.id.tag_type, "user");
                FollowUtils.bindAttentionView(attentionView, article.user_info);
            }
        } else {
            mailButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mailButton, View.GONE);
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
            attentionView.setTag(R.id.tag_type, "user");
            FollowUtils.bindAttentionView(attentionView, article.user_info);
        }

        ViewStateHelper.bindUserSubtitleHidingSixType(article.user_info, remarkText);
        UserInfoViewUtils.setUserInfoWithAction(avatarView, userNameText, article.user_info, true);

        // house info
        String modelTx, sizeTx;
        // A non-empty room must be a decimal integer string: Integer.valueOf is not inside a try
        // here, so other text throws out of bind.
        modelTx = !TextUtils.isEmpty(article.article_info.house_info.room)
                ? LogicalProcessing.num2word(Integer.valueOf(!TextUtils.isEmpty(article.article_info.house_info.room) ? article.article_info.house_info.room : "0"))
                : "暂无";
        if (!TextUtils.isEmpty(article.article_info.house_info.house_size)) {
            // If formatting throws, the raw house_size is shown with the same m² suffix.
            try {
                String s = NumberFormatUtils.trimTrailingZeros(article.article_info.house_info.house_size) + "m²";
                sizeTx = s;
            } catch (Exception e) {
                e.printStackTrace();
                sizeTx = article.article_info.house_info.house_size + "m²";
            }
        } else {
            sizeTx = "暂无";
        }
        sizeText.setText(sizeTx);
        if (!TextUtils.isEmpty(article.article_info.house_info.house_stuff)) {
            // parseFloatOrZero runs before the try, so a non-numeric house_stuff throws out of
            // bind; the float widens to double here.
            double budget = parseFloatOrZero(article.article_info.house_info.house_stuff);
            try {
                String s = NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatPrice(NumberFormatUtils.formatWanDecimal(budget)));
                priceText.setText(s + "万元");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            priceText.setText("暂无");
        }
        if (!TextUtils.isEmpty(article.article_info.house_info.area_code)) {
            // The text is set only when HHZAreaKit invokes the callback; the lambda returns null
            // to satisfy the Kotlin Unit-returning function type.
            HHZAreaKit.INSTANCE.getProvinceAndCityNameByCode(article.article_info.house_info.area_code, true, true, (provinceName, cityName) -> {
                locationText.setText(provinceName + " " + cityName);
                return null;
            });
        } else {
            locationText.setText("暂无");
        }
        modelText.setText(modelTx);

        if (article.article_info.buildAwardInfoEntity != null) {
            awardLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(awardLayout, View.VISIBLE);
            worksNameText.setText(article.article_info.buildAwardInfoEntity.getName());
            // A null or empty medal type becomes "" so getLevelIcon's switch never receives null,
            // since switching on a null String throws NullPointerException.
            String medalType = TextUtils.isEmpty(article.article_info.buildAwardInfoEntity.getMedalType()) ? "" : article.article_info.buildAwardInfoEntity.getMedalType();
            worksNameText.setTextColor(DesignerWorksViewHolder.getBadgeColor(medalType, itemView.getContext()));
            worksLogo.setImageResource(DesignerWorksViewHolder.getBadgeIcon(medalType));
            worksMoreIcon.setImageResource(getLevelIcon(medalType));
            //跳转
            if (!TextUtils.isEmpty(article.article_info.buildAwardInfoEntity.getTotemLink())) {
                awardLayout.setOnClickListener(v -> onAwardClick(article, v));
            } else {
                awardLayout.setOnClickListener(null);
            }
            AnalysisReporter.reportViewClick(article.article_info.buildAwardInfoEntity.getStatSign(), awardLayout);
        } else {
            awardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(awardLayout, View.GONE);
        }

        banner1.setVisibility(article.article_info.is_example == 1 ? View.VISIBLE : View.GONE);
        banner2.setVisibility(article.nice_living_awards != null ? View.VISIBLE : View.GONE);
        if (article.is_today_article == 1) {
            banner3.setVisibility(View.VISIBLE);
            AnalysisReporter.reportViewClick(article.is_today_article_statsign, banner3);
            banner3.setOnClickListener(v -> onTodayArticleClick(article, v));
        } else {
            banner3.setVisibility(View.GONE);
        }
        // Reads back the visibilities set just above, so it must run after them; e.g. only
        // nice_living_awards non-null makes banner2 and therefore exampleLayout visible.
        int exampleVisibility = banner1.getVisibility() == View.VISIBLE ||
                banner2.getVisibility() == View.VISIBLE ||
                banner3.getVisibility() == View.VISIBLE ||
                awardLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        exampleLayout.setVisibility(exampleVisibility);
        VdsAgent.onSetViewVisibility(exampleLayout, exampleVisibility);

        ArrayList<ArticleStuffEntity> stuffs = article.article_info.house_info.stuffs;
        ArrayList<ArticleStuffEntity> datas = new ArrayList<>();
        // Each entry either bumps limit or is added to datas, so limit equals stuffs.size()
        // exactly when datas is empty. Entries with empty stuff, type 1, or a "-" in stuff are
        // skipped. A null type throws on unboxing. Example: ["5000" type 2, "-" type 2, "800" type
        // 1] gives limit 2, datas one item, and the grid is shown.
        if (stuffs != null && stuffs.size() > 0) {
            int limit = 0;
            for (int i = 0; i < stuffs.size(); i++) {
                String stuff = stuffs.get(i).getStuff();
                Integer stuffType = stuffs.get(i).getType();
                if (TextUtils.isEmpty(stuff) || stuffType == 1) {
                    limit++;
                } else {
                    if (!(stuffType == 1)) {
                        if (stuffs.get(i).getStuff().contains("-")) {
                            limit++;
                        } else {
                            datas.add(stuffs.get(i));
                        }
                    }
                }
            }

            if (limit == stuffs.size()) {
                spendList.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(spendList, View.GONE);
                spendLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(spendLine, View.GONE);
            } else {
                spendList.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(spendList, View.VISIBLE);
                spendLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(spendLine, View.VISIBLE);
                // A new adapter and two-column grid manager are set on every bind instead of
                // updating the previous ones.
                ArticleSpendAdapter articleSpendAdapter = new ArticleSpendAdapter(datas, "");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
                spendList.setLayoutManager(gridLayoutManager);
                spendList.setAdapter(articleSpendAdapter);
            }
        } else {
            spendList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(spendList, View.GONE);
            spendLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(spendLine, View.GONE);
        }
    }

    /**
     * "1" maps to the gold icon, "2" to silver, and anything else, including "", to bronze.
     */
    private int getLevelIcon(String type) {
        int icon;
        switch (type) {
            case "1":
                icon = R.mipmap.icon_gold_more;
                break;
            case "2":
                icon = R.mipmap.icon_silver_more;
                break;
            default:
                icon = R.mipmap.icon_bronze_more;
        }
        return icon;
    }

    /**
     * Null or empty text yields 0; other text goes to Float.parseFloat, which throws
     * NumberFormatException when it is not a number.
     */
    private float parseFloatOrZero(final String text) {
        return Float.parseFloat(TextUtils.isEmpty(text) ? "0" : text);
    }

    /**
     * Returns null as the Kotlin Unit for the DataChangeBinder callback. Values that are not
     * UserFollowEntity2 are ignored; otherwise the follow state is copied into the captured
     * article's user_info and the attention view is redrawn from it.
     */
    private Unit updateAttentionUser(ArticleDetailsEntity.ArticleDetails article, Object it) {
        if (it instanceof UserFollowEntity2) {
            EntityMappingsKt.applyFollowToUserInfo(article.user_info, (UserFollowEntity2) it);
            FollowUtils.bindAttentionView(attentionView, article.user_info);
        }
        return null;
    }

    private void onUserClick(ArticleDetailsEntity.ArticleDetails article, View view) {
        VdsAgent.lambdaOnClick(view);
        ApiProxyFactory.getProxy(GioApi.class).logButtonClickPos("article", "title_below");
        // The source passed is the simple class name of the view's context, together with the
        // article id and this bind's analysisInfo.
        RouteNavigator.openUserCenterWithParams(article.user_info.uid, view.getContext().getClass().getSimpleName(), article.article_id, "article", analysisInfo);
    }

    /**
     * Static because it needs only the captured article; bind attaches it only when the totem link
     * is non-empty, and it reports the stat sign before routing.
     */
    private static void onAwardClick(ArticleDetailsEntity.ArticleDetails article, View view) {
        VdsAgent.lambdaOnClick(view);
        AnalysisReporter.reportStat(article.article_info.buildAwardInfoEntity.getStatSign());
        DeepLinkRouter.routeUrl(view.getContext(), article.article_info.buildAwardInfoEntity.getTotemLink());
    }

    private void onTodayArticleClick(ArticleDetailsEntity.ArticleDetails article, View view) {
        VdsAgent.lambdaOnClick(view);
        LinkRouter.openLink(view.getContext(), article.is_today_article_link, "articleDetail", analysisInfo,null);
    }

    private static void onMailClick(View.OnClickListener onMialClick, View v) {
        VdsAgent.lambdaOnClick(v);
        // Sets the position tag before delegating so the shared listener sees it alongside the
        // type and item tags set in bind.
        v.setTag(R.id.tag_position, "title_below");
        onMialClick.onClick(v);
    }

    private static void onAttentionClick(View.OnClickListener attentionClick, View v) {
        VdsAgent.lambdaOnClick(v);
        // Logs the same "title_below" position as the author-row click before handing off to the
        // caller's listener.
        ApiProxyFactory.getProxy(GioApi.class).logButtonClickPos("article", "title_below");
        attentionClick.onClick(v);
    }

    /**
     * Shows or hides the text view's parent, not the view itself, so the parent must be a View;
     * when hidden, the old text stays in place.
     */
    private void setTextOrHide(TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            View parent = (View) tv.getParent();
            parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(parent, View.VISIBLE);
        } else {
            View parent = (View) tv.getParent();
            parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(parent, View.GONE);
        }
    }
}
