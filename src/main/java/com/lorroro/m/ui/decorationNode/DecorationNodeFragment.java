/*
 * Shows the screen for one keyword: getInstance stores the keyword in the arguments, and onCreate
 * reads it back and seeds the shared analytics info. onViewCreated builds the list's layout
 * manager and an adapter wired to seven click listeners, then subscribes to the view model and
 * requests data. Each result that carries data reaches initData, which attaches the adapter, keeps
 * the share info, fills the banner header and hands the node list to the adapter. Failures are
 * routed through the view model to excObs, which swaps the loading view to a retry prompt. The
 * click listeners read their item, position or source from view tags set on each row view, report
 * a tracking event and navigate.
 */
package com.lorroro.m.ui.decorationNode;

import com.lorroro.m.analysis.ServiceLocator;

import android.graphics.Bitmap;
import io.reactivex.subjects.PublishSubject;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.palette.graphics.Palette;

import butterknife.BindView;

import com.entity.ApiShareInfo;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DecorationNodeInfo;
import com.entity.DecorationNodeMore;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.ShareInfoWithAna;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewModel.DecorationNodeViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DecorationNodeFragment extends BaseLifeCycleSupportFragment {

    /**
     * Null when the fragment was created without arguments, because onCreate sets it only inside
     * the arguments check.
     */
    private String keyword;
    private ApiShareInfo shareInfo;
    private DecorationNodeViewModel decorationNodeViewModel;
    /**
     * These fields are package-private so the generated binder can assign them directly; they are
     * null once the binder's unbinder has run.
     */
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycle_view)
    BetterRecyclerView recycleView;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon_user)
    HhzImageView ivIconUser;
    @BindView(R.id.header)
    HhzToolbarLayout header;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private DecorationNodeAdapter decorationNodeAdapter;
    private NpaLinearLayoutManager linearLayoutManager;
    /**
     * The same instance is passed to the adapter and to most navigation calls, so the values
     * filled in by onCreate travel with every one of those clicks.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

    /**
     * A null keyword is accepted and stored as is; onCreate reads it back under the same "keyword"
     * key.
     */
    public static DecorationNodeFragment getInstance(String keyword) {
        DecorationNodeFragment fragment = new DecorationNodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            fromAnalysisInfo.act_from = "TagTogether";
            // Clearing first leaves "tag" as the only parameter.
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("tag", keyword);
        }
    }

    /**
     * The layout must contain every id the binder looks up, since all twelve lookups are required.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decoration_node;
    }

    /**
     * Only back and more have behaviour; back is passed to the activity, and the other callbacks
     * do nothing.
     */
    HhzToolbarLayout.OnToolBarListener listener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onFollowClick(View v) {

        }

        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        public void onIconClick(View v) {

        }

        @Override
        public void onMoreClick(View v) {
            // shareInfo is set only in initData, so tapping more before the first successful load
            // opens nothing.
            if (shareInfo != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.type = "decorationNode";
                shareInfoWithAna.value = keyword;
                shareInfoWithAna.shareInfo = shareInfo;
                // The share flow gets its own analytics source, "DecoDetail", not the fragment's
                // shared one.
                FromAnalysisInfo shareFromInfo = new FromAnalysisInfo();
                shareFromInfo.act_from = "DecoDetail";
                shareInfoWithAna.fromAnalysisInfo = shareFromInfo;
                DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onSearchClick(View v) {
        }

        @Override
        public void onTitleClick(View v) {

        }
    };

    View.OnClickListener guideClickListener = (View v) -> {
        BannerGuide tag = (BannerGuide) v.getTag(R.id.target_item);
        int position;
        position = (int) v.getTag(R.id.target_position);
        // Positions in tags start at zero and are reported starting at one, so a tag position of 0
        // is tracked as 1.
        ServiceLocator.create(ClickTrackEvent.class).guideClick(keyword, tag.guide_info.id, position + 1);
        RouteNavigator.toGuideDetailWithStatSign(v.getContext().getClass().getSimpleName(), tag.guide_info.id, fromAnalysisInfo, tag.statSign);
    };

    View.OnClickListener blankClickListener = (View v) -> {
        BlankInfo tag = (BlankInfo) v.getTag(R.id.target_item);
        // The source tag is read before the null check on the item; a value of 7 selects
        // "blank_detail" and any other value selects "designer_blank_detail".
        int from = (int) v.getTag(R.id.target_from);
        if (tag != null) {
            String from_str= from== 7 ? "blank_detail" : "designer_blank_detail";
            ServiceLocator.create(ClickTrackEvent.class).tagItemClick(from_str, keyword, tag.blank_info.bid);
            RouteNavigator.toBlankDetailWithStatSign(getActivity().getClass().getSimpleName(), tag.blank_info.bid, false, fromAnalysisInfo,tag.statSign);
        }
    };

    View.OnClickListener avatarClickListener = (View v) -> {
        HZUserInfo tag = (HZUserInfo) v.getTag(R.id.target_item);
        if (tag != null) {
            ServiceLocator.create(ClickTrackEvent.class).tagItemClick("master_detail", keyword, tag.uid);
            // Unlike the other listeners, this passes the fragment's class name as the source
            // screen, not the class name of the view's context.
            RouteNavigator.toUserCenter(tag.uid, DecorationNodeFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
        }
    };

    View.OnClickListener decorationNodeClickListener = (View v) -> {
        String tag = (String) v.getTag(R.id.target_item);
        if (!TextUtils.isEmpty(tag)) {
            if (tag.contains("hhz://decorate_node")) {
                String id = tag.substring(tag.lastIndexOf(":") + 1);
                int position = (int) v.getTag(R.id.target_position);
                if (!TextUtils.isEmpty(id)) {
                    ServiceLocator.create(ClickTrackEvent.class).tagItemPositionClick("deco_course", keyword, id, position + 1);
                }
            }
            LinkRouter.openLink(v.getContext(), tag, v.getContext().getClass().getSimpleName(), null, null);
        }
    };

    View.OnClickListener picClickListener = (View v) -> {
        DecorationNodeMore tag = (DecorationNodeMore) v.getTag(R.id.target_item);
        // This click reports the fixed "photo_more" event and opens the item's own link; the
        // position is not read.
        String section_icon = (String) v.getTag(R.id.target_from);
        if (tag != null) {
            ServiceLocator.create(ClickTrackEvent.class).tagMoreClick("photo_more", keyword);
            LinkRouter.openLink(v.getContext(), tag.link, v.getContext().getClass().getSimpleName(), null, null);
        }
    };

    View.OnClickListener allHouseClickListener = (View v) -> {
        // This item is read from the target_discover_item tag, not the target_item tag used by the
        // other listeners.
        DiscoveryInfo tag = (DiscoveryInfo) v.getTag(R.id.target_discover_item);
        int position = (int) v.getTag(R.id.target_position);
        if (tag != null) {
            ServiceLocator.create(ClickTrackEvent.class).tagItemPositionClick("article_detail", keyword, tag.article_info.aid, position + 1);
            RouteNavigator.toArticleDetail(v.getContext().getClass().getSimpleName(), null, tag.article_info.aid, fromAnalysisInfo, false);
        }
    };

    View.OnClickListener carouselClickListener = (View v) -> {
        ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.target_item);
        if (tag != null) {
            String url = (String) v.getTag(R.id.target_url);
            int position = (Integer) v.getTag(R.id.target_position);
            // Banner clicks carry a fresh analytics object built from the banner's statType and id
            // in place of the fragment's shared one.
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = tag.statType;
            analysisInfo.act_params.put("banner_id", tag.id);
            ServiceLocator.create(ClickTrackEvent.class).tagBannerClick(keyword, url, position + 1, tag.id, tag.statType);
            LinkRouter.openLink(getContext(), tag.link, getContext().getClass().getSimpleName(), analysisInfo, null);
        }
    };

    private void bindViewModel() {
        // createErrorSubject gets the lifecycle transformer, so error reporting follows the
        // fragment's lifecycle.
        PublishSubject<Throwable> errorEvent = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationNodeViewModel = new DecorationNodeViewModel(errorEvent);
        // Results are moved to the main thread because the handler touches views, and
        // bindToLifecycle ends the subscription with the fragment. A result whose data is null is
        // ignored, so the loading view stays up.
        decorationNodeViewModel.getDecorationNodeObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            if (model.data != null) {
                loadingView.loadingComplete();
                initData(model.data);
            }
        }, SafeConsumer.errorConsumer(throwable -> {
            // The throwable is handed to the view model's handleError together with excObs, the
            // stream the retry UI below listens on.
            DecorationNodeViewModel decorationNodeViewModel = this.decorationNodeViewModel;
            decorationNodeViewModel.handleError(throwable, decorationNodeViewModel.excObs);
        })));
        decorationNodeViewModel.excObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // The retry action shows loading and asks again for the same keyword, so a success
            // comes back through the subscription above.
            loadingView.showError(getString(R.string.text_network), (v) -> {
                loadingView.showLoading();
                decorationNodeViewModel.getDecorationNode(keyword);
            });
        });
    }


    /**
     * With no basic data the header is left untouched: the description, title, toolbar callbacks
     * and collapse listener are all skipped.
     */
    private void initBanner(final DecorationNodeInfo.Basic basic) {
        if (basic==null){
            return;
        }
        tvDesc.setText(basic.title);
        header.mTvTitle.setText(keyword);
        header.setToolBarClickListener(listener);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // Any state other than COLLAPSED, including the in-between state, counts as
                // expanded and shows the description.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    header.setExpandedStyle(false);
                    tvDesc.setVisibility(View.GONE);
                } else {
                    header.setExpandedStyle(true);
                    tvDesc.setVisibility(View.VISIBLE);
                }

            }
        });
        if (!TextUtils.isEmpty(basic.cover_pic_url)) {
            ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
            // The banner is sized to a 2:1 ratio of the screen width; a 1080-pixel-wide screen
            // gives a 540-pixel-tall banner. This only happens when a cover URL exists.
            layoutParams.height = DisplayUtils.getScreenWidth() / 2;
            layoutParams.width = DisplayUtils.getScreenWidth();
            ivBanner.setLayoutParams(layoutParams);
            BaseHhzImageLoader.fetchBitmap(ivBanner.getContext(), basic.cover_pic_url, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFailed() {
                    // The download can finish after the fragment has lost its activity or its
                    // views, so the default image is set only while both are present.
                    if (getActivity() == null || ivBanner == null) {
                        return;
                    }
                    ivBanner.setImageResource(R.drawable.shape_default_seed);
                }

                @Override
                public void onFinish(Bitmap bitmap) {
                    // A missing or recycled bitmap leaves the banner as it was.
                    if (bitmap == null || bitmap.isRecycled()) {
                        return;
                    }
                    // Use the first swatch found to tint the collapsed toolbar
                    Palette palette = Palette.generate(bitmap);
                    // The fallback order is muted, vibrant, dominant, dark muted, dark vibrant,
                    // light muted, then light vibrant.
                    Palette.Swatch swatch = palette.getMutedSwatch();
                    if (swatch == null) {
                        swatch = palette.getVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDominantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightVibrantSwatch();
                    }

                    // Both branches show the bitmap and clear the padding; only the collapsed
                    // toolbar's scrim color depends on finding a swatch, and without one it keeps
                    // its previous color.
                    if (swatch != null) {
                        int rgb = swatch.getRgb();
                        ivBanner.setImageBitmap(bitmap);
                        ivBanner.setPadding(0, 0, 0, 0);
                        collapsingLayout.setContentScrimColor(rgb);
                    } else {
                        ivBanner.setImageBitmap(bitmap);
                        ivBanner.setPadding(0, 0, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * The adapter is attached here rather than in onViewCreated, so the list has no adapter until
     * the first result arrives. The same basic data feeds both the header and the adapter.
     */
    private void initData(DecorationNodeInfo entity) {
        recycleView.setAdapter(decorationNodeAdapter);
        shareInfo = entity.share_info;
        initBanner(entity.basic_data);
        decorationNodeAdapter.updateData(entity.node_list, entity.basic_data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the header's spacer view to the status bar height.
        TransUtils.setStateBarHeight(getActivity(), header.mTransView);
        linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        decorationNodeAdapter = new DecorationNodeAdapter(getActivity(), keyword, guideClickListener, blankClickListener, allHouseClickListener, avatarClickListener, decorationNodeClickListener, picClickListener, carouselClickListener, fromAnalysisInfo);
        recycleView.setLayoutManager(linearLayoutManager);
        // This must come before the request below, because it creates decorationNodeViewModel and
        // subscribes to its result and error streams.
        bindViewModel();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The collapsing layout's own title is blanked because the header's title view shows the
        // keyword instead; both text appearances use the same style.
        collapsingLayout.setTitle("");
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarTextAppearance);
        collapsingLayout.setExpandedTitleTextAppearance(R.style.CollapsedAppBarTextAppearance);
        loadingView.showLoading();
        decorationNodeViewModel.getDecorationNode(keyword);
    }
}
