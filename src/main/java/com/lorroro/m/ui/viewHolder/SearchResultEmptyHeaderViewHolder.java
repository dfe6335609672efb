/*
 * A RecyclerView header for search results that shows query suggestions when the results are
 * empty, plus either a plain image banner or a brand card for the searched keyword. The
 * constructor registers the holder on the default EventBus, and onDetachView unregisters it.
 * initBanner receives SearchTypeEvent on the main thread and picks the banner form. The brand card
 * lazily binds a UserOperationViewModel scoped to the hosting activity. Its follow and unfollow
 * results drive the attention label and isFollowed, which onFollowClick reads to decide between
 * following and a confirm-unfollow dialog.
 */
package com.lorroro.m.ui.viewHolder;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.SearchTypeInfo;
import com.entity.WaterFallInfo;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.event.SearchSuggestEvent;
import com.lorroro.m.event.SearchTypeEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analysis.AnalysisReporter;

public class SearchResultEmptyHeaderViewHolder extends RecyclerView.ViewHolder  {

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    Flow2Layout suggestLayout;
    HhzImageView photoIv;
    HhzImageView bannerIv;
    public TextView titleTv;
    public TextView subtitleTv;

    /** 头部品牌营销管理 */
    RelativeLayout cardLayout;
    RelativeLayout titleLayout;
    HhzImageView brandAvatarIv;
    TextView brandNameTv;
    TextView attentionTv;
    TextView detailTv;
    public RelativeLayout selectorLayout;

    RelativeLayout emptyHeadLayout;
    TextView emptyTv;
    TextView adminTagTv;
    TextView notAdminTagTv;
    ImageView hotRecommendIv;
    public TextView onlyGoodsTv;
    public TextView lineTv;
    public TextView mDefaultTv;
    public TextView mNewestTv;
    public TextView mScreenTv;

    /**
     * Attached to every suggestion tag built in addSuggestTag; each tag view also carries its text
     * under R.id.tag_contents.
     */
    View.OnClickListener suggestClickListener;


    /**
     * Stays null until the first brand-card event reaches initBanner, which creates it through
     * bindViewModel.
     */
    private UserOperationViewModel viewModel;
    /**
     * Reached through create; the selector row starts hidden and the only-goods filter uses
     * itemsClickListener, while suggestClickListener is kept for tags built later.
     */
    SearchResultEmptyHeaderViewHolder(View itemView, View.OnClickListener itemsClickListener, View.OnClickListener suggestClickListener) {
        super(itemView);
        emptyTv = itemView.findViewById(R.id.results_empty_tv);
        suggestLayout = (Flow2Layout) itemView.findViewById(R.id.flRecommendSearch);
        adminTagTv = itemView.findViewById(R.id.recommend_admin_tag_tv);
        hotRecommendIv = itemView.findViewById(R.id.hot_recommend_iv);
        notAdminTagTv = itemView.findViewById(R.id.not_have_admin_tag_tv);
        emptyHeadLayout = itemView.findViewById(R.id.search_results_empty_head_rl);
        onlyGoodsTv = itemView.findViewById(R.id.cb_only_goods);
        lineTv = itemView.findViewById(R.id.tv_line);
        selectorLayout = itemView.findViewById(R.id.rl_selecter);
        mDefaultTv = itemView.findViewById(R.id.tv_default);
        mNewestTv = itemView.findViewById(R.id.tv_newest);
        mScreenTv = itemView.findViewById(R.id.tv_screen);

        photoIv = itemView.findViewById(R.id.ivPhoto);
        titleTv = itemView.findViewById(R.id.tv_1);
        subtitleTv = itemView.findViewById(R.id.tv_2);
        cardLayout = itemView.findViewById(R.id.rl_card);
        brandAvatarIv = itemView.findViewById(R.id.iv_brand_avatar);
        brandNameTv = itemView.findViewById(R.id.tv_brand_name);
        attentionTv = itemView.findViewById(R.id.tv_attention);
        detailTv = itemView.findViewById(R.id.tv_detail);
        bannerIv = itemView.findViewById(R.id.iv_banner);
        titleLayout = itemView.findViewById(R.id.rl_title);

        // From here until onDetachView, this holder receives SearchTypeEvent through initBanner.
        EventBus.getDefault().register(this);
        selectorLayout.setVisibility(View.GONE);
        this.suggestClickListener = suggestClickListener;
        onlyGoodsTv.setOnClickListener(itemsClickListener);
    }

    /**
     * Set from is_follow == 1 when a brand card is bound, then updated by showFollowed and
     * showUnfollowed; onFollowClick reads it to choose the action.
     */
    public boolean isFollowed;

    /**
     * Scoping the provider to the activity shares one UserOperationViewModel with other users in
     * that activity; the casts require the item view's context to be a BaseLifyCycleActivity. The
     * lambdas return null to fit the Kotlin Unit-returning function types.
     */
    private void bindViewModel() {

        viewModel = new ViewModelProvider((BaseLifyCycleActivity) itemView.getContext()).get(UserOperationViewModel.class);
        HhzBizExtKt.observeSafely(viewModel.followResult, (BaseLifyCycleActivity) itemView.getContext(), (pair) -> {
            showFollowed(pair);
            return null;
        }).onError(e -> {
            onFollowFailed(e);
            return null;
        });

        // Unfollow errors go through onDetach, which posts them to the view model the same way
        // follow failures are posted.
        HhzBizExtKt.observeSafely(viewModel.unFollowResult, (BaseLifyCycleActivity) itemView.getContext(), (pair) -> {
            showUnfollowed(pair);
            return null;
        }).onError(e -> {
            onDetach(e);
            return null;
        });

    }

    private Unit onFollowFailed(Exception error) {
        viewModel.postError(error);
        return null;
    }

    private Unit showUnfollowed(Pair pair) {
        attentionTv.setSelected(false);
        attentionTv.setText("关注");
        isFollowed = false;
        return null;
    }

    private Unit onDetach(Exception error) {
        viewModel.postError(error);
        return null;
    }

    /**
     * The label switches to the followed text only when the view model reports success, not when
     * the button is tapped.
     */
    private Unit showFollowed(Pair pair) {
        attentionTv.setSelected(true);
        attentionTv.setText("已关注");
        isFollowed = true;
        return null;
    }

    /**
     * The view is inflated with attachToRoot false, so the RecyclerView attaches it itself.
     */
    public static SearchResultEmptyHeaderViewHolder create(ViewGroup parent, View.OnClickListener clickGoodsFilterListener, View.OnClickListener suggestClickListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_empty_header, parent, false);
        return new SearchResultEmptyHeaderViewHolder(itemView, clickGoodsFilterListener, suggestClickListener);
    }


    /**
     * Balances the register call in the constructor; EventBus keeps a reference to registered
     * subscribers until this runs.
     */
    public void onDetachView() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A show flag of true reveals the empty-result block and rebuilds its suggestions; false only
     * hides the block and leaves its contents as they were.
     */
    public void onHiddenSearchAdvice(SearchSuggestEvent hiddenSearchAdviceEvent) {
        if (hiddenSearchAdviceEvent.show) {
            emptyHeadLayout.setVisibility(View.VISIBLE);
            bindSearchAdvice(hiddenSearchAdviceEvent);
        } else {
            emptyHeadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as onHiddenSearchAdvice.
     */
    public void onHiddenSearchAdviceReceived(SearchSuggestEvent hiddenSearchAdviceEvent) {
        if (hiddenSearchAdviceEvent.show) {
            emptyHeadLayout.setVisibility(View.VISIBLE);
            bindSearchAdvice(hiddenSearchAdviceEvent);
        } else {
            emptyHeadLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Every child is first set to GONE and the flow layout is emptied, so a new event starts from
     * a blank block instead of stacking tags on earlier ones.
     */
    public void bindSearchAdvice(SearchSuggestEvent hiddenSearchAdviceEvent) {
        WaterFallInfo.SearchSuggestBean searchSuggestBean= hiddenSearchAdviceEvent.searchSuggest;
        emptyTv.setVisibility(View.GONE);
        suggestLayout.setVisibility(View.GONE);
        adminTagTv.setVisibility(View.GONE);
        notAdminTagTv.setVisibility(View.GONE);
        hotRecommendIv.setVisibility(View.GONE);
        suggestLayout.removeAllViews();
        // When there is no suggestion bean, or StringUtils.isEmpty holds for search_field, the hot-recommend
        // image shows with the event's emptyShowText.
        if (searchSuggestBean == null || org.apache.commons.lang3.StringUtils.isEmpty(searchSuggestBean.search_field)) {
            hotRecommendIv.setVisibility(View.VISIBLE);
            notAdminTagTv.setVisibility(View.VISIBLE);
            notAdminTagTv.setText(hiddenSearchAdviceEvent.emptyShowText);
        } else {
            adminTagTv.setVisibility(View.VISIBLE);
            adminTagTv.setText(hiddenSearchAdviceEvent.searchSuggest.search_tag_suggest_text);
            if (searchSuggestBean.suggest_field.size() > 0) {
                emptyTv.setVisibility(View.VISIBLE);
                emptyTv.setText(hiddenSearchAdviceEvent.searchSuggest.suggest_text);
                adminTagTv.setText(hiddenSearchAdviceEvent.searchSuggest.search_tag_suggest_text);
                suggestLayout.setVisibility(View.VISIBLE);
                // Items are emitted on a computation thread and delivered to the main thread. When
                // this runs on the main thread, the tags are therefore appended after emptyTv has
                // been moved to index 0. For example, suggest_field ["sofa", "bed"] gives emptyTv
                // followed by two tag views.
                Observable.fromIterable(searchSuggestBean.suggest_field)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe(tag -> addSuggestTag(tag));
                // emptyTv leaves emptyHeadLayout and becomes the first child of the flow layout,
                // so the text leads the row of tags.
                emptyHeadLayout.removeView(emptyTv);
                suggestLayout.addView(emptyTv,0);
            }
        }
    }

    /**
     * Inflating with a null parent drops the layout_ attributes of the item's root, leaving
     * Flow2Layout to supply the layout params when the view is added.
     */
    private void addSuggestTag(String tag) throws Exception{
        TextView textView = (TextView) LayoutInflater.from(suggestLayout.getContext()).inflate(R.layout.item_recommend_search, null);
        textView.setText(tag);
        textView.setTag(R.id.tag_contents, tag);
        textView.setOnClickListener(suggestClickListener);
        suggestLayout.addView(textView);
    }

    /**
     * The cases are checked in order: an image banner wins over a brand banner, and with neither
     * both views are hidden. fromAnalysisInfo is built once per event and shared by every click
     * handler bound below, carrying act_from "SearchBanner" and the keyword as "tag".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initBanner(SearchTypeEvent searchBannerEvent) {
        SearchTypeInfo searchTypeInfo = searchBannerEvent.searchTypeInfo;
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "SearchBanner";
        fromAnalysisInfo.act_params.put("tag", searchBannerEvent.keyword);
        if (searchTypeInfo.banner_info!= null && !TextUtils.isEmpty(searchTypeInfo.banner_info.banner)) {
            photoIv.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
            // The image's height and width come from its URL via BitmapUtils, and the view is
            // sized to that ratio with factor 1.
            int winHeight = BitmapUtils.getImageHeight(searchTypeInfo.banner_info.banner);
            int winWidth = BitmapUtils.getImageWidth(searchTypeInfo.banner_info.banner);
            DisplayUtils.setViewSizeByRatio(photoIv, winHeight, winWidth, 1);
            BaseHhzImageLoader.loadImage(photoIv, searchTypeInfo.banner_info.banner);
            // The banner's statSign is reported once at bind time, and onBannerClick reports it
            // again with reportStat on each click.
            AnalysisReporter.reportStatSignClick(searchTypeInfo.banner_info.statSign);
            photoIv.setOnClickListener(v -> onBannerClick(searchTypeInfo, searchBannerEvent, fromAnalysisInfo, v));
        } else if (searchTypeInfo.brand_banner != null && searchTypeInfo.brand_banner.brand_info != null && ! TextUtils.isEmpty(searchTypeInfo.brand_banner.pic_url)) {
            // The view model is created only once, so later brand events reuse it and do not
            // register a second pair of observers.
            if (viewModel == null) {
                bindViewModel();
            }
            cardLayout.setVisibility(View.VISIBLE);
            photoIv.setVisibility(View.GONE);
            // Posting defers bindBrandBanner until after layout, because it divides by
            // titleLayout.getWidth(), which is 0 before the first layout pass.
            titleLayout.post(() -> bindBrandBanner(searchTypeInfo, searchBannerEvent));

            BaseHhzImageLoader.loadImage(brandAvatarIv, searchTypeInfo.brand_banner.brand_info.brand_avater);
            brandNameTv.setText(searchTypeInfo.brand_banner.brand_info.brand_name);

            // Without a uid there is no follow button, and the title row opens brand_info.link.
            // With a uid the row opens that user's center and the attention button toggles follow.
            if (TextUtils.isEmpty(searchTypeInfo.brand_banner.brand_info.uid)) {
                attentionTv.setVisibility(View.GONE);
                detailTv.setVisibility(View.VISIBLE);
                titleLayout.setOnClickListener(v -> onBrandInfoClick(searchTypeInfo, fromAnalysisInfo, v));
            } else {
                // Only is_follow == 1 counts as followed; a 0 or any other value shows the
                // unfollowed label.
                isFollowed = searchTypeInfo.brand_banner.brand_info.is_follow == 1;
                detailTv.setVisibility(View.GONE);
                attentionTv.setVisibility(View.VISIBLE);
                attentionTv.setSelected(searchTypeInfo.brand_banner.brand_info.is_follow == 1);
                attentionTv.setText(searchTypeInfo.brand_banner.brand_info.is_follow == 1 ? "已关注" : "关注");
                attentionTv.setOnClickListener(v -> onFollowClick(searchTypeInfo, fromAnalysisInfo, v));
                titleLayout.setOnClickListener(v -> onBrandHomeClick(searchTypeInfo, fromAnalysisInfo, v));
            }

        } else {
            photoIv.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
        }
    }

    private void onBrandHomeClick(SearchTypeInfo searchTypeInfo, FromAnalysisInfo fromAnalysisInfo, View v) {
        RouteNavigator.openUserCenterWithParams(searchTypeInfo.brand_banner.brand_info.uid, this.getClass().getSimpleName(), null, null, fromAnalysisInfo);
    }

    /**
     * act_from is overwritten with the banner's statType before routing. Because fromAnalysisInfo
     * is shared, later clicks from the same bind also carry statType instead of "SearchBanner".
     */
    private static void onBannerClick(SearchTypeInfo searchTypeInfo, SearchTypeEvent searchBannerEvent, FromAnalysisInfo fromAnalysisInfo, View v) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchBanner(searchTypeInfo.banner_info.id, searchBannerEvent.keyword, searchTypeInfo.banner_info.statType);
        fromAnalysisInfo.act_from = searchTypeInfo.banner_info.statType;
        LinkRouter.openLink(v.getContext(), searchTypeInfo.banner_info.link, "", fromAnalysisInfo, null);
        AnalysisReporter.reportStat(searchTypeInfo.banner_info.statSign);
    }

    /**
     * Unlike the image banner, this click routes with null analysis info and logs the fixed type
     * "search_banner"; the statSign is reported only when brand_info exists.
     */
    private static void onBrandBannerClick(SearchTypeInfo searchTypeInfo, SearchTypeEvent searchBannerEvent, View v) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchBanner(searchTypeInfo.brand_banner.id, searchBannerEvent.keyword, "search_banner");
        LinkRouter.openLink(v.getContext(), searchTypeInfo.brand_banner.link, "", null, null);
        SearchTypeInfo.BrandInfo brandInfo = searchTypeInfo.brand_banner.brand_info;
        if (brandInfo != null) {
            AnalysisReporter.reportStat(brandInfo.statSign);
        }
    }

    /**
     * scale is screen width divided by the title row's width. For example, a 1080 px screen and a
     * 1000 px row give 1.08, which is passed with the image's URL-derived height and width to
     * setViewHeightByRatio.
     */
    private void bindBrandBanner(SearchTypeInfo searchTypeInfo, SearchTypeEvent searchBannerEvent) {
        int winHeight = BitmapUtils.getImageHeight(searchTypeInfo.brand_banner.pic_url);
        int winWidth = BitmapUtils.getImageWidth(searchTypeInfo.brand_banner.pic_url);
        float scale = ((float) DisplayUtils.getScreenWidth()) / titleLayout.getWidth();
        DisplayUtils.setViewHeightByRatio(bannerIv, winHeight, winWidth, scale);
        BaseHhzImageLoader.loadImage(bannerIv, searchTypeInfo.brand_banner.pic_url);

        SearchTypeInfo.BrandInfo brandInfo = searchTypeInfo.brand_banner.brand_info;
        if (brandInfo != null) {
            AnalysisReporter.reportStatSignClick(brandInfo.statSign);
        }

        bannerIv.setOnClickListener(v -> onBrandBannerClick(searchTypeInfo, searchBannerEvent, v));
    }

    private static void onBrandInfoClick(SearchTypeInfo searchTypeInfo, FromAnalysisInfo fromAnalysisInfo, View v) {
        LinkRouter.openLink(v.getContext(), searchTypeInfo.brand_banner.brand_info.link, "", fromAnalysisInfo, null);
    }

    /**
     * A tap while not followed sends the follow request at once. A tap while followed opens a
     * bottom confirmation dialog first. Either way the label changes only when the view model
     * result arrives.
     */
    private void onFollowClick(SearchTypeInfo searchTypeInfo, FromAnalysisInfo fromAnalysisInfo, View v) {
        if (!isFollowed) {
            viewModel.followPhotoUser(searchTypeInfo.brand_banner.brand_info.uid, fromAnalysisInfo);
        } else {
            // In the dialog layout, tv_one confirms the unfollow and tv_two cancels.
            View view = View.inflate(v.getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtil.showBottomDialog(v.getContext(), view);
            TextView tv1 = dialog.findViewById(R.id.tv_one);
            TextView tv2 = dialog.findViewById(R.id.tv_two);

            tv1.setOnClickListener(v1 -> onUnfollowConfirmed(dialog, searchTypeInfo, fromAnalysisInfo, v1));

            tv2.setOnClickListener(v2 -> onDialogCancel(dialog, v2));

            dialog.show();
        }
    }

    private static void onDialogCancel(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * The dialog is closed before the unfollow request is sent; the button state follows later
     * through showUnfollowed.
     */
    private void onUnfollowConfirmed(Dialog dialog, SearchTypeInfo searchTypeInfo, FromAnalysisInfo fromAnalysisInfo, View v) {
        dialog.cancel();
        viewModel.unFollowPhotoUser(searchTypeInfo.brand_banner.brand_info.uid, fromAnalysisInfo);
    }
}
