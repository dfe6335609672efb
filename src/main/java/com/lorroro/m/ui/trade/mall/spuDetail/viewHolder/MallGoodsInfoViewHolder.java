/*
 * Builds and fills the top info card of a mall goods detail list: brand, title, prices, service
 * tags, shipping details, an optional limited-time activity countdown, an optional team-purchase
 * countdown and an optional banner. The constructor wires the fixed click handlers and configures
 * the three countdown views once. bind then decides, item by item, which sections show and starts
 * the matching countdown. Before displaying prices, bind writes the effective price into
 * goodsInfo.actual_min_price and actual_max_price, and the team branch overrides the activity
 * branch. The static initializer runs at class load and creates the join point descriptors that
 * the click handlers read.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.FromAnalysisInfo;
import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.entity.TeamInfo;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.alvolia.commonui.widget.cutDownTimerView.NewCutDownTextUpdater;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.databinding.AdapterMallGoodsInfoBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.TimerStateEvent;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * One full-width card holder that RecyclerView may rebind to different items, so the sections in
 * bind set both their shown and hidden states rather than relying on layout defaults.
 */
public class MallGoodsInfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Descriptor for the service row's click handler, created in ajc$preClinit and handed to
     * ViewOnClickListenerAspectj after each service tap.
     */
    private static JoinPoint.StaticPart serviceClickPoint;

    /**
     * Descriptor for the shipping note icon's click handler, created in ajc$preClinit and handed
     * to ViewOnClickListenerAspectj after each note tap.
     */
    private static JoinPoint.StaticPart shippingClickPoint;

    AdapterMallGoodsInfoBinding binding;

    /**
     * Inflates with attachToParent false because RecyclerView attaches item views itself. The
     * listener argument is only forwarded to the constructor.
     */
    public static MallGoodsInfoViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        AdapterMallGoodsInfoBinding binding = AdapterMallGoodsInfoBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        );
        return new MallGoodsInfoViewHolder(binding, listener);
    }

    public MallGoodsInfoViewHolder(AdapterMallGoodsInfoBinding itemView, View.OnClickListener listener) {
        super(itemView.getRoot());
        binding = itemView;

        // A full span makes the card stretch across every column of a StaggeredGridLayoutManager
        // instead of taking a single column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.getRoot().setLayoutParams(layoutParams);

        // The note icon opens the shipping note URL, passing the hosting context's class name. The
        // finally block hands the join point to the aspect even if routing throws.
        binding.ivNote.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(shippingClickPoint, null, null, v);
            try {
                VdsAgent.lambdaOnClick(v);
                Router.openUrl(v.getContext().getClass().getSimpleName(), AppConstants.getShippingNoteUrl());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        // The service row records a service-click stat before opening the service URL, and uses
        // the same finally pattern so the aspect always receives the join point.
        binding.llService.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(serviceClickPoint, null, null, v);
            try {
                VdsAgent.lambdaOnClick(v);
                String url = AppConstants.getServiceUrl();
                AnalysisProxyFactory.create3(AnalysisAPI.class).statServiceClick();
                Router.openUrl(v.getContext().getClass().getSimpleName(), url);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });

        ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Digit and separator layouts are set here once per holder. bind only starts countdowns,
        // so rebinding never re-inflates these sub-views.
        binding.timerView.setSubTimeView(R.layout.item_count_down, wrapParams)
                .setSuffixView(R.layout.item_count_down_middle, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.tv_time, R.id.tv_middle));

        binding.teamTimer.showLastSuffix().setSubTimeView(R.layout.item_count_down_order, wrapParams)
                .setSuffixView(R.layout.item_count_down_middle_order, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.time, R.id.line, true));

        // newTeamTimer is set up exactly like teamTimer except for its NewCutDownTextUpdater. bind
        // shows one or the other depending on the remaining time.
        binding.newTeamTimer.showLastSuffix().setSubTimeView(R.layout.item_count_down_order, wrapParams)
                .setSuffixView(R.layout.item_count_down_middle_order, null)
                .setViewUpdater(new NewCutDownTextUpdater(R.id.time, R.id.line, true));
        RoundingParams roundingParams = new RoundingParams();
        // Fresco orders the radii top-left, top-right, bottom-right, bottom-left, so only the two
        // left corners of the team user image are rounded, by 12dp.
        roundingParams.setCornersRadii(DisplayUtils.dp2px(12.0F), 0, 0, DisplayUtils.dp2px(12.0F));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                binding.ivTeamUser.getContext().getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        binding.ivTeamUser.setHierarchy(hierarchy);
        binding.ivTeamUser.setActualImageResource(R.mipmap.ic_team_user);
    }

    static {
        // Runs once when the class loads, so both StaticPart fields are set before any click
        // listener can fire.
        ajc$preClinit();
    }

    private  static void ajc$preClinit() {
        Factory factory = new Factory("MallGoodsInfoViewHolder.java", MallGoodsInfoViewHolder.class);
        serviceClickPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("100a", "lambda$new$1", "com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder",
                                "android.view.View", "v", "", "void"), 0);
        shippingClickPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("100a", "lambda$new$0", "com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder",
                                "android.view.View", "v", "", "void"), 0);
    }

    /**
     * The team section is used only when from equals MallGoodsInfo.GOODS_TYPE_TEAM.
     * goodsInfo.shipping_info is read with no null check, so it must be present.
     */
    public void bind(MallGoodsInfo goodsInfo, int from) {

        // Only shipping type 2 shows the note icon; every other type hides it.
        if (goodsInfo.shipping_info.type == 2) {
            binding.ivNote.setVisibility(View.VISIBLE);
        } else {
            binding.ivNote.setVisibility(View.GONE);
        }
        // Storing goodsInfo under R.id.tag_item lets any code that reads this tag from the view
        // reach the bound item.
        if (null != goodsInfo.brand_info && !TextUtils.isEmpty(goodsInfo.brand_info.name)) {
            binding.tvBrandName.setText(goodsInfo.brand_info.name);
            binding.tvBrandName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvBrandName, View.VISIBLE);
            binding.tvBrandName.setTag(R.id.tag_item, goodsInfo);
        } else {
            binding.tvBrandName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvBrandName, View.GONE);
        }

        if (!TextUtils.isEmpty(goodsInfo.title)) {
            binding.tvSpuName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvSpuName, View.VISIBLE);
            binding.tvSpuName.setText(goodsInfo.title);
        } else {
            binding.tvSpuName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvSpuName, View.GONE);
        }

        if (goodsInfo.active_top == null && goodsInfo.team_info == null && goodsInfo.active_banner == null) {
            binding.lineSpuBinding.viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.lineSpuBinding.viewLine, View.VISIBLE);
        } else {
            binding.lineSpuBinding.viewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.lineSpuBinding.viewLine, View.GONE);
        }

        // A null or empty list hides the service row. Otherwise the old children are removed
        // first, because the holder is recycled and would otherwise stack rows from earlier items.
        // Then one inflated TextView is appended per statement, in list order.
        if (goodsInfo.service_statement == null || goodsInfo.service_statement.size() == 0) {
            binding.llService.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llService, View.GONE);
            binding.lineSpuBinding.viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.lineSpuBinding.viewLine, View.VISIBLE);
            binding.viewSLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.viewSLine, View.GONE);
        } else {
            binding.llService.removeAllViews();
            binding.llService.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llService, View.VISIBLE);
            for (String service : goodsInfo.service_statement) {
                TextView item = (TextView) LayoutInflater.from(binding.llService.getContext()).inflate(R.layout.item_goods_service, null);
                item.setText(service);
                binding.llService.addView(item);
            }
            binding.lineSpuBinding.viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.lineSpuBinding.viewLine, View.VISIBLE);
            binding.viewSLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.viewSLine, View.VISIBLE);
        }

        // The activity state is judged on TimeUtils.getActivityServerTime. Strictly between
        // begin_time and end_time means running; at or before begin_time means upcoming; anything
        // else hides the row. With begin 100 and end 200, a server time of 150 is running, 100 is
        // upcoming and 200 is hidden.
        if (goodsInfo.active_top != null) {
            long serverTime = TimeUtils.getActivityServerTime(goodsInfo.active_top.params);
            if (serverTime > goodsInfo.active_top.params.begin_time
                    && TimeUtils.getActivityServerTime(goodsInfo.active_top.params) < goodsInfo.active_top.params.end_time) {
                binding.llLimit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llLimit, View.VISIBLE);
                binding.llTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llTeam, View.GONE);
                binding.tvLimitStatus.setText(R.string.time_limit_ing);
                binding.tvLimitTitle.setText(R.string.distance_end);
                MallActivityParams params = goodsInfo.active_top.params;
                // While the activity runs, its min and max become the effective prices that
                // tvPrice shows further down.
                goodsInfo.actual_min_price = params.min_price;
                goodsInfo.actual_max_price = params.max_price;
                // Times arrive in seconds and are scaled to milliseconds, so an end_time of 600
                // becomes 600000. sys_time gets the same scaling, while phone_time is passed
                // unchanged.
                TimeUtils.startCountDown(binding.timerView, params.end_time * 1000,
                        params.sys_time * 1000, params.phone_time);
                // The listener is replaced on each bind. When the countdown to the end finishes,
                // it posts TimerStateEvent(2) on the default EventBus for subscribers elsewhere.
                binding.timerView.setOnCountTimeListener(new ITimer.OnCountTimeListener() {
                    @Override
                    public void countTime(long ms) {
                    }

                    @Override
                    public void onEnd(View v) {
                        EventBus.getDefault().post(new TimerStateEvent(2));
                    }
                });

            } else if (TimeUtils.getActivityServerTime(goodsInfo.active_top.params) <= goodsInfo.active_top.params.begin_time) {
                binding.llLimit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llLimit, View.VISIBLE);
                binding.llTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llTeam, View.GONE);
                binding.tvLimitStatus.setText(binding.tvLimitStatus.getContext().getString(R.string.limit_price,
                        PriceUtils.formatPrice(goodsInfo.active_top.params.min_price)));
                binding.tvLimitTitle.setText(R.string.distance_began);
                MallActivityParams params = goodsInfo.active_top.params;
                TimeUtils.startCountDown(binding.timerView, params.begin_time * 1000,
                        params.sys_time * 1000, params.phone_time);
                // When the countdown to the activity start finishes, it posts TimerStateEvent(1)
                // instead of 2.
                binding.timerView.setOnCountTimeListener(new ITimer.OnCountTimeListener() {
                    @Override
                    public void countTime(long ms) {
                    }

                    @Override
                    public void onEnd(View v) {
                        EventBus.getDefault().post(new TimerStateEvent(1));
                    }
                });
            } else {
                binding.llLimit.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llLimit, View.GONE);
            }
        } else {
            binding.llLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llLimit, View.GONE);
        }

        // This branch runs after the activity branch. Its team prices replace any activity prices,
        // and it hides llLimit even when an activity is running.
        if (from == MallGoodsInfo.GOODS_TYPE_TEAM && goodsInfo.team_info != null) {
            goodsInfo.actual_max_price = goodsInfo.team_info.max_price;
            goodsInfo.actual_min_price = goodsInfo.team_info.min_price;
            binding.llLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llLimit, View.GONE);
            TeamInfo teamInfo = goodsInfo.team_info;
            binding.llTeam.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llTeam, View.VISIBLE);
            binding.tvTeamNumber.setText(binding.tvTeamNumber.getResources()
                    .getString(R.string.mall_team_num, teamInfo.group_member_num));
            PriceUtils.setPriceRangeText(binding.tvTeamPrice, goodsInfo.actual_min_price, goodsInfo.actual_max_price, 20, 14,
                    binding.tvTeamPrice.getResources().getString(R.string.mall_only_price_tag));
            PriceUtils.setPriceRangeText(binding.tvTeamOriPrice, goodsInfo.ori_min_price, goodsInfo.ori_max_price, 12, 10,
                    binding.tvTeamPrice.getResources().getString(R.string.normal_buy_price_start));
            // teamInfo.time_down is dereferenced without a check, so team_info must carry it.
            MallActivityParams timeDownParams = teamInfo.time_down;
            // 86400 seconds is one day. With 90000 seconds remaining newTeamTimer shows; with 3600
            // remaining teamTimer shows. The other view is hidden so only one countdown is
            // visible.
            if (timeDownParams.end_time - TimeUtils.getActivityServerTime(timeDownParams) >= 86400) {
                //新的 timerView
                binding.newTeamTimer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.newTeamTimer, View.VISIBLE);
                binding.teamTimer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.teamTimer, View.GONE);
                TimeUtils.startCountDown(binding.newTeamTimer, goodsInfo.team_info.time_down.end_time * 1000,
                        teamInfo.time_down.sys_time * 1000, teamInfo.time_down.phone_time);
                binding.newTeamTimer.setOnCountTimeListener(new ITimer.OnCountTimeListener() {
                    @Override
                    public void countTime(long ms) {
                        long time = ms / 1000;
                    }

                    @Override
                    public void onEnd(View v) {
                    }
                });
            } else {
                //原来的 timerView
                binding.newTeamTimer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.newTeamTimer, View.GONE);
                binding.teamTimer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.teamTimer, View.VISIBLE);
                TimeUtils.startCountDown(binding.teamTimer, goodsInfo.team_info.time_down.end_time * 1000,
                        teamInfo.time_down.sys_time * 1000, teamInfo.time_down.phone_time);
                binding.teamTimer.setOnCountTimeListener(new ITimer.OnCountTimeListener() {
                    @Override
                    public void countTime(long ms) {
                    }

                    @Override
                    public void onEnd(View v) {
                    }
                });
            }


        } else {
            binding.llTeam.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llTeam, View.GONE);
        }

        // This shows whatever effective range the branches above left in goodsInfo, or the
        // received values if neither branch ran.
        binding.tvPrice.setText(binding.tvPrice.getContext().getString(R.string.limit_price,
                PriceUtils.formatPriceRange(goodsInfo.actual_min_price, goodsInfo.actual_max_price)));
        binding.tvOriPrice.setText(binding.tvOriPrice.getContext().getString(R.string.limit_price,
                PriceUtils.formatPriceRange(goodsInfo.ori_min_price, goodsInfo.ori_max_price)));
        // The original price is hidden only when both ends match. Actual 99–199 against original
        // 99–199 hides it; original 129–199 shows it.
        if (goodsInfo.actual_max_price == goodsInfo.ori_max_price && goodsInfo.actual_min_price == goodsInfo.ori_min_price) {
            binding.tvOriPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvOriPrice, View.GONE);
            binding.rlOriPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.rlOriPrice, View.GONE);
        } else {
            binding.tvOriPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvOriPrice, View.VISIBLE);
            binding.rlOriPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rlOriPrice, View.VISIBLE);
        }

        // A zero freight shows a fixed label plus the tvFreeShip badge. Any other price is
        // formatted into the freight string and the badge is hidden.
        if (goodsInfo.shipping_info.price == 0) {
            binding.tvFreight.setText("包邮");
            binding.tvFreeShip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvFreeShip, View.VISIBLE);
        } else {
            binding.tvFreight.setText(binding.tvFreight.getContext().getString(R.string.mall_goods_freight,
                    PriceUtils.formatPriceSmart(goodsInfo.shipping_info.price)));
            binding.tvFreeShip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvFreeShip, View.GONE);
        }

        binding.tvTime.setText(binding.tvTime.getContext().getString(R.string.mall_goods_time,
                goodsInfo.shipping_info.shipping_time));
        binding.tvAddress.setText(binding.tvAddress.getContext().getString(R.string.mall_goods_address,
                goodsInfo.shipping_info.shipping_address));

        if (goodsInfo.active_banner != null) {
            int width = DisplayUtils.getScreenWidth();
            // scale the banner to screen width, keeping the image's aspect ratio
            int height = DisplayUtils.getScreenWidth() * BitmapUtils.getImageHeight(goodsInfo.active_banner.banner)
                    / BitmapUtils.getImageWidth(goodsInfo.active_banner.banner);
            // Multiplying before dividing keeps integer precision. A 1080-pixel screen and a
            // 750×300 image give 1080*300/750 = 432.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = height;
            binding.ivBanner.setLayoutParams(params);
            BaseHhzImageLoader.loadImage(binding.ivBanner, goodsInfo.active_banner.banner);
            binding.ivBanner.setVisibility(View.VISIBLE);
            // The banner's statSign is bound to the view, so PageTracker can associate the banner
            // with its tracking data.
            PageTracker.bindStatSign(goodsInfo.active_banner.statSign, binding.ivBanner);
            // The click handler captures this goodsInfo. It records a banner click with the banner
            // id and statType, then opens the banner link through LinkRouter, passing the
            // context's class name.
            binding.ivBanner.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = goodsInfo.active_banner.statType;
                AnalysisProxyFactory.create3(AnalysisAPI.class)
                        .statBannerClick(goodsInfo.active_banner.id, goodsInfo.active_banner.statType);
                LinkRouter.openLink(binding.ivBanner.getContext(),
                        goodsInfo.active_banner.link, binding.ivBanner.getContext().getClass().getSimpleName(), null, null);
            });
        } else {
            binding.ivBanner.setVisibility(View.GONE);
        }
    }
}
