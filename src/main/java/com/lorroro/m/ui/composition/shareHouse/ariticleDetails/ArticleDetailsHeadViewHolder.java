/*
 * Shows the head of an article details list: a cover image, the author row with a follow or mail
 * button, house facts (room type, area, price, location), badges and an optional recommend banner.
 * create inflates the layout, and the constructor binds views, sizes the cover and attaches three
 * caller-supplied click listeners once. bindData then fills everything from one
 * ArticleDetailsEntity.ArticleDetails and can run again on a recycled holder. Per-item values
 * reach those fixed listeners through view tags set in bindData.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import com.lorroro.m.router.RouteNavigator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.analytics.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.utils.FollowActionUtil;
import com.lorroro.m.utils.HouseInfoUtils;
import com.lorroro.m.utils.UserAvatarUtil;
import com.lorroro.m.utils.PriceUtils;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ArticleDetailsHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;
    @BindView(R.id.tv_live_lookback)
    TextView tvLiveLookBack;

    @BindView(R.id.iv_icon)
    AvatarWithIconView ivIcon;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.ll_example)
    LinearLayout llExample;

    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_recommend_banner)
    HhzImageView ivRecommendBanner;
    @BindView(R.id.rl_user)
    LinearLayout rlUser;
    @BindView(R.id.tv_name)
    UserNameTextView tvName;
    @BindView(R.id.tv_attention)
    AttentionView tvAttention;

    @BindView(R.id.banner_1)
    ImageView banner1;
    @BindView(R.id.banner_2)
    ImageView banner2;
    /**
     * Rebuilt on every bindData call. The author-row click reads this field when tapped, so it
     * reports the article of the latest bind.
     */
    FromAnalysisInfo analysisInfo;

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. parent is still
     * passed so the root's layout params resolve against it.
     */
    public static ArticleDetailsHeadViewHolder create(ViewGroup parent, View.OnClickListener attentionListener, View.OnClickListener mailListener, View.OnClickListener liveLookBackListener) {
        return new ArticleDetailsHeadViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_article_details_head, parent, false),
                attentionListener,
                mailListener,
                liveLookBackListener);
    }

    public ArticleDetailsHeadViewHolder(View itemView, View.OnClickListener attentionListener, View.OnClickListener mailListener, View.OnClickListener liveLookBackListener) {
        super(itemView);
        // Must run before any field is used, since every @BindView field is null until then.
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
        // Full display width at a 2:1 ratio, e.g. 1080 gives 1080x540; integer division drops the
        // half pixel for an odd width such as 1081, which gives 540.
        layoutParams.height = JApplication.displayWidth / 2;
        layoutParams.width = JApplication.displayWidth;
        ivBanner.setLayoutParams(layoutParams);

        tvMail.setOnClickListener(mailListener);
        tvAttention.setOnClickListener(attentionListener);
        tvLiveLookBack.setOnClickListener(liveLookBackListener);
    }

    public void bindData(ArticleDetailsEntity.ArticleDetails data, int mPosition, boolean isDesign) {
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from= "ArticleDetail";
        analysisInfo.act_params.put("aid", data.article_id);
        //顶部图
        String cover_url = TextUtils.isEmpty(data.article_info.head_info.cover_pic_url_3_0) ? data.article_info.head_info.cover_pic_url : data.article_info.head_info.cover_pic_url_3_0;
        // cover_pic_url_3_0 is used when it is non-empty; a null or empty value falls back to
        // cover_pic_url.
        BaseHhzImageLoader.loadImage(ivBanner, cover_url);
        // Needs a non-empty live_link and non-design mode. The link goes under tag R.id.tv_get,
        // where the constructor's listener can read it from the view.
        if (!TextUtils.isEmpty(data.live_link) && !isDesign) {
            tvLiveLookBack.setTag(R.id.tv_get, data.live_link);
            tvLiveLookBack.setVisibility(View.VISIBLE);
            // Each visibility change on this view is repeated to VdsAgent.onSetViewVisibility, so
            // the analytics agent records the same state.
            VdsAgent.onSetViewVisibility(tvLiveLookBack, View.VISIBLE);
        } else {
            tvLiveLookBack.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvLiveLookBack, View.GONE);
        }
        tvReason.setText(data.article_info.head_info.title);
        if (!isDesign) {
            // Set only outside design mode. The lambda captures data, so uid and article_id come
            // from this bind, while analysisInfo is read from the field at click time.
            rlUser.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                RouteNavigator.toUserCenter(data.user_info.uid, v.getContext().getClass().getSimpleName(), data.article_id, "article", analysisInfo);
            });
        }

        tvName.setTextColor(tvName.getResources().getColor(R.color.text_333333));
        // Author type "2" seen by a designer shows mail, with user_info under tag R.id.iv_female,
        // and hides follow. Type "2" seen by anyone else hides mail and binds the follow state.
        // Any other type hides mail, shows follow and binds its state.
        if (TextUtils.equals("2", data.user_info.type)) {
            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                tvMail.setTag(R.id.iv_female, data.user_info);
                tvMail.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvMail, View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvAttention, View.GONE);
            } else {
                tvMail.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvMail, View.GONE);

                tvAttention.setTag(R.id.ll_follow_span, "user");
                FollowActionUtil.bindFollowState(tvAttention, data.user_info);
            }
        } else {
            tvMail.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvMail, View.GONE);
            tvAttention.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvAttention, View.VISIBLE);

            tvAttention.setTag(R.id.ll_follow_span, "user");
            FollowActionUtil.bindFollowState(tvAttention, data.user_info);
        }
        InitViewStatusUtil.showText(data.user_info, tvRemark);

        UserAvatarUtil.bindUser(ivIcon, tvName, data.user_info, true);


        // A null or empty room gives the placeholder. Otherwise room must parse as an integer,
        // e.g. "3" goes to getRoomType(3); non-numeric text throws NumberFormatException.
        String face_str = TextUtils.isEmpty(data.article_info.house_info.room) ? "暂无" : HouseInfoUtils.getRoomType(Integer.valueOf(TextUtils.isEmpty(data.article_info.house_info.room) ? "0" : data.article_info.house_info.room));
        tvModel.setText(tvModel.getResources().getString(R.string.brower_image_face, face_str));
        String area_ret = "暂无";
        if (!TextUtils.isEmpty(data.article_info.house_info.house_size)) {
            // The int cast truncates toward zero, e.g. "89.6" shows as 89m².
            int size = (int) parseFloatOrZero(data.article_info.house_info.house_size);
            area_ret = size + "m²";
        }
        tvSize.setText(tvSize.getResources().getString(R.string.brower_image_size, area_ret));

        String price_ret;
        if (!TextUtils.isEmpty(data.article_info.house_info.house_stuff)) {
            // Divides by 10000, e.g. "150000" gives 15.0 before PriceUtils formats it. Any value
            // up to 100, including zero or negative, gives at most 0.01 and shows 0万元.
            float price_float = parseFloatOrZero(data.article_info.house_info.house_stuff) / 10000;
            if (price_float <= 0.01) {
                price_ret = "0万元";
                // Makes the price row's parent visible. The text set here is replaced by the
                // formatted string below.
                setTextOrHide(tvPrice, price_ret);
            } else {
                price_ret = PriceUtils.getPriceOrSize(price_float) + "万元";
            }
        } else {
            price_ret = "暂无";
        }
        tvPrice.setText(tvPrice.getResources().getString(R.string.brower_image_price, price_ret));

        String location_ret = "暂无";
        if (!TextUtils.isEmpty(data.article_info.house_info.area)) {
            String location = AcceptAreaUtil.getAreaName(data.article_info.house_info.area);
            location_ret = location;
        }
        tvLocation.setText(tvLocation.getResources().getString(R.string.brower_image_location,location_ret));

        // Hidden only when is_example is 0 and no award exists. For example, is_example 2 with no
        // award keeps the block visible but hides both badges, since banner1 needs exactly 1 and
        // banner2 a non-null award.
        if (data.article_info.is_example == 0 && data.nice_living_awards == null) {
            llExample.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llExample, View.GONE);
        } else {
            llExample.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llExample, View.VISIBLE);
            if (data.article_info.is_example == 1) {
                banner1.setVisibility(View.VISIBLE);
            } else {
                banner1.setVisibility(View.GONE);
            }

            if (data.nice_living_awards != null) {
                banner2.setVisibility(View.VISIBLE);
            } else {
                banner2.setVisibility(View.GONE);
            }
        }


        if (data.recommend_banner != null && !TextUtils.isEmpty(data.recommend_banner.banner)) {
            ivRecommendBanner.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(ivRecommendBanner, data.recommend_banner.banner);

            StatHelper.bindStatSign(data.recommend_banner.statSign, ivRecommendBanner);
        } else {
            ivRecommendBanner.setVisibility(View.GONE);
        }
        // Set on every bind, even while the banner is GONE; recommend_banner is dereferenced only
        // on click. The local analysisInfo shadows the field and uses statType as its source.
        ivRecommendBanner.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = data.recommend_banner.statType;
            ServiceLocator.create(AnalyticsService.class).clickRecommendBanner(data.recommend_banner.id, data.recommend_banner.statType);
            LinkRouter.openLink(v.getContext(), data.recommend_banner.link, ArticleDetailsActivity.class.getSimpleName(), analysisInfo, null);
        });

    }

    /**
     * Toggles the parent, not the text view, so the parent must be a View. Empty or null text
     * hides the parent and leaves the old text in place.
     */
    private void setTextOrHide(TextView textview, String text) {
        if (!TextUtils.isEmpty(text)) {
            textview.setText(text);
            View parent = (View) textview.getParent();
            parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(parent, View.VISIBLE);
        } else {
            View parent = (View) textview.getParent();
            parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(parent, View.GONE);
        }

    }

    /**
     * Null or empty input reads as 0. Other text goes to Float.parseFloat, which throws
     * NumberFormatException for non-numbers such as "abc".
     */
    private float parseFloatOrZero(String price_area) {
        if (TextUtils.isEmpty(price_area)) {
            price_area = "0";
        }

        return Float.parseFloat(price_area);
    }
}
