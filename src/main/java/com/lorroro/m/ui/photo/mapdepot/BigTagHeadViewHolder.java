/*
 * Header row of a tag feed that can show a banner image and, below it, a titled horizontal
 * carousel of smaller banners. bind calls bindBanner and then bindCarousel. Each hides its own
 * views when its info is missing, so either part can appear alone. Each banner reports its stat
 * sign when it is bound and opens its link with the "photoTag" source when tapped; carousel items
 * also pass their 1-based position and the carousel's scroll_id. The nested BannerAdapter keeps
 * its own copy of the carousel items and builds one fixed-size rounded image holder per item.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.RollingLaternInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class BigTagHeadViewHolder extends RecyclerView.ViewHolder {
    HhzImageView photoView;
    TextView titleView;
    TextView goView;
    RecyclerView lanternList;
    RelativeLayout titleLayout;

    /**
     * setupLanternList replaces this on every carousel bind.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Rebuilt on every carousel bind with the latest items.
     */
    private BannerAdapter adapter;


    public BigTagHeadViewHolder(View view) {
        super(view);
        initView(view);
    }

    public static BigTagHeadViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_bigtag_head, parent, false);
        return new BigTagHeadViewHolder(view);
    }

    /**
     * Tapping a banner that has no link only notifies VdsAgent. Otherwise the click is reported
     * through both analysis APIs. A FromAnalysisInfo carrying the stat type and the banner id
     * under "banner_id" then goes to LinkRouter.
     */
    private void onBannerClick(ItemBannerInfo bannerInfo, View view) {
        VdsAgent.lambdaOnClick(view);
        if (bannerInfo.link == null) {
            return;
        }
        FromAnalysisInfo fromInfo = new FromAnalysisInfo();
        fromInfo.act_from = bannerInfo.statType;
        fromInfo.act_params.put("banner_id", bannerInfo.id);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClick(bannerInfo.id, bannerInfo.statType);
        AnalysisReporter.reportStat(bannerInfo.statSign);
        LinkRouter.openLink(photoView.getContext(), bannerInfo.link, "photoTag", fromInfo, null);
    }

    /**
     * Opens the carousel's own link. The go view only gets this listener when that link is
     * non-empty.
     */
    private void onCarouselMoreClick(RollingLaternInfo carouselInfo, View view) {
        VdsAgent.lambdaOnClick(view);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickRotate("-2", carouselInfo.scroll_id);
        LinkRouter.openLink(itemView.getContext(), carouselInfo.link, "photoTag", null, null);
    }
    
    /**
     * bindCarousel calls this before setAdapter, so getAdapter() is null only on this holder's
     * first carousel bind. The decoration is therefore added once; adding it on later binds would
     * stack its offsets. A fresh horizontal layout manager is set each time.
     */
    private void setupLanternList() {
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        lanternList.setLayoutManager(layoutManager);
        lanternList.addOnScrollListener(new ScrollPauseFrescoListener());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                    state) {
                // The first item gets 18dp on the left and the others 9dp, and every item gets 9dp
                // on the right. Neighbours therefore sit 9+9 = 18dp apart, and the first item's
                // gap from the edge matches that.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DisplayUtils.dipToPx(itemView.getContext(), 18f);
                } else {
                    outRect.left = DisplayUtils.dipToPx(itemView.getContext(), 9f);
                }
                outRect.right = DisplayUtils.dipToPx(itemView.getContext(), 9f);
            }
        };
        // 仅首次绑定时添加间距
        if (lanternList.getAdapter() == null) {
            lanternList.addItemDecoration(itemDecoration);
        }
    }

    private void bindCarousel(RollingLaternInfo carouselInfo) {
        // A null carousel or an empty name hides both the title bar and the list, and everything
        // below is skipped, including the adapter.
        if (carouselInfo == null || TextUtils.isEmpty(carouselInfo.name)) {
            titleLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleLayout,View.GONE);
            lanternList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lanternList,View.GONE);
            return;
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleLayout,View.VISIBLE);
            lanternList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lanternList,View.VISIBLE);
        }
        titleView.setText(carouselInfo.name);
        // An empty link hides the go view. A non-empty link shows it and binds its click to this
        // carousel.
        if (TextUtils.isEmpty(carouselInfo.link)) {
            goView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(goView,View.GONE);
        } else {
            goView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(goView,View.VISIBLE);
            goView.setOnClickListener(view -> onCarouselMoreClick(carouselInfo, view));
        }
        // A new adapter on every bind keeps the list in step with this carouselInfo. setData
        // throws if carouselInfo.list is null, because ArrayList.addAll rejects null.
        adapter = new BannerAdapter(lanternList.getContext());
        adapter.setData(carouselInfo.list, carouselInfo.scroll_id);
        setupLanternList();
        lanternList.setAdapter(adapter);
    }

    private void initView(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        lanternList = (RecyclerView) view.findViewById(R.id.rolling_lantern);
        goView = (TextView) view.findViewById(R.id.tvGo);
        titleView = (TextView) view.findViewById(R.id.title);
        photoView = (HhzImageView) view.findViewById(R.id.ivPhoto);
    }
    
    public void bind(ItemBannerInfo bannerInfo, RollingLaternInfo carouselInfo) {
        bindBanner(bannerInfo);
        bindCarousel(carouselInfo);
    }

    /**
     * A null info or an empty banner URL hides the image. Otherwise the image is sized from the
     * height and width BitmapUtils reads from the path, laid out as a single grid column with an
     * 8dp value, and then loaded.
     */
    public void bindBanner(ItemBannerInfo bannerInfo) {
        if (bannerInfo == null || TextUtils.isEmpty(bannerInfo.banner)) {
            photoView.setVisibility(View.GONE);
        } else {
            photoView.setVisibility(View.VISIBLE);
            String path = bannerInfo.banner;
            int height = BitmapUtils.getImageHeight(path);
            int width = BitmapUtils.getImageWidth(path);
            DisplayUtils.setViewSizeByGrid(photoView, height, width, 1, DisplayUtils.dipToPx(photoView.getContext(), 8f));
            BaseHhzImageLoader.loadImage(photoView, path);
            // Both reports run on every bind, so a header that is rebound reports again.
            AnalysisReporter.reportStatSignClick(bannerInfo.statSign);
            ApiProxyFactory.getProxy(GioApi.class).logBannerClick(bannerInfo.id, bannerInfo.statSign);
            photoView.setOnClickListener(view -> onBannerClick(bannerInfo, view));
        }
    }

    /**
     * Keeps its own item list: setData clears it, copies the given list in, and refreshes the
     * whole carousel.
     */
    class BannerAdapter extends RecyclerView.Adapter {
        private String scrollId;
        private ArrayList<ItemBannerInfo> items = new ArrayList<>();
        private LayoutInflater inflater;

        BannerAdapter( Context ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setData(List<ItemBannerInfo> list, String scrollId) {
            this.scrollId = scrollId;
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Every holder comes from onCreateViewHolder, so this cast always succeeds.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BannerViewHolder) holder).bind(items.get(position), position, scrollId);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_rolling_lantern_item, parent, false));
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            HhzImageView picView;
            LinearLayout bgLayout;

            /**
             * The image is forced to 140x75dp with 2dp rounded corners, whatever size the layout
             * gives it, and the item background is set to transparent.
             */
            BannerViewHolder(View itemView) {
                super(itemView);
                picView = (HhzImageView) itemView.findViewById(R.id.pic_view);
                bgLayout = (LinearLayout) itemView.findViewById(R.id.llLanternBg);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picView.getLayoutParams();
                params.width = DisplayUtils.dipToPx(itemView.getContext(), 140f);
                params.height = DisplayUtils.dipToPx(itemView.getContext(), 75f);
                SimpleHhzImageView.RoundingOptions options = new SimpleHhzImageView.RoundingOptions();
                options.setRoundedCornerRadius(DisplayUtils.dipToPx(picView.getContext(), 2f));
                picView.setRoundParams(options);
                bgLayout.setBackgroundResource(R.color.transparent);
                picView.setLayoutParams(params);
            }

            /**
             * position is 0-based, so the report sends position + 1 as a string: the first item is
             * sent as "1".
             */
            private void onItemClick(ItemBannerInfo info, int position, String scrollId, View view) {
                VdsAgent.lambdaOnClick(view);
                FromAnalysisInfo fromInfo = new FromAnalysisInfo();
                fromInfo.act_from = info.statType;
                fromInfo.act_params.put("banner_id", info.id);
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickScroll(info.id, (position + 1) + "", scrollId, info.statType);
                AnalysisReporter.reportStat(info.statSign);
                LinkRouter.openLink(itemView.getContext(), info.link, "photoTag", fromInfo, null);
            }

            /**
             * position and scrollId are captured in the click lambda when the item is bound.
             */
            public void bind(ItemBannerInfo bannerInfo, int position, String scrollId) {
                BaseHhzImageLoader.loadImage(picView, bannerInfo.banner);
                AnalysisReporter.reportStatSignClick(bannerInfo.statSign);
                picView.setOnClickListener(view -> onItemClick(bannerInfo, position, scrollId, view));
            }
        }
    }
}
