/*
 * Shows the top block of a goods detail list: brand, title, current and original prices, freight,
 * delivery time and origin, service statements, a limited-time activity panel, a team-buy panel
 * and an optional banner. The constructor binds the view fields, attaches the note and service
 * click handlers that open URLs, and configures the three countdown views once. bindData runs on
 * every bind and shows, hides and fills the views from a MallGoodsInfo. It writes activity or team
 * prices into the entity's actual_min_price and actual_max_price before the price text reads them,
 * so the order of its branches decides which price is shown.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.TeamInfo;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.spuDetail.SpuRefreshEvent;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.CountDownTimerView;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.cutDownTimerView.NewDigitalTimerConfig;
import com.lorroro.m.widget.cutDownTimerView.NewDigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.noober.background.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * The item always spans a full row of a staggered grid. Its view fields stay null until
 * ButterKnife.bind runs in the constructor.
 */
public class MallGoodsInfoViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_limit_status)
    TextView tvLimitStatus;
    @BindView(R.id.tv_limit_title)
    TextView tvLimitTitle;
    @BindView(R.id.cdView)
    CountDownTimerView cdView;
    @BindView(R.id.timer)
    DigitalTimerView timer;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_spu_name)
    TextView tvSpuName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ori_price)
    TextView tvOriPrice;
    @BindView(R.id.rl_ori_price)
    RelativeLayout rlOriPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_note)
    ImageView ivNote;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_s_line)
    View viewSLine;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_team_user)
    SimpleDraweeView ivTeamUser;
    @BindView(R.id.tv_team_number)
    TextView tvTeamNumber;
    @BindView(R.id.ll_team_num)
    LinearLayout llTeamNum;
    @BindView(R.id.tv_team_ori_price)
    TextView tvTeamOriPrice;
    @BindView(R.id.tv_team_price)
    TextView tvTeamPrice;
    @BindView(R.id.tv_free_ship)
    TextView tvFreeShip;
    @BindView(R.id.tv_team_title)
    TextView tvTeamTitle;
    /**
     * timerTeam and timerTeamNew share one slot in the team panel. bindData shows only one of
     * them, chosen by how far away the team end time is.
     */
    @BindView(R.id.timerTeam)
    DigitalTimerView timerTeam;
    @BindView(R.id.timerTeamNew)
    NewDigitalTimerView timerTeamNew;
    @BindView(R.id.ll_team)
    RelativeLayout llTeam;
    @BindView(R.id.line)
    View line;

    /**
     * Static join point descriptions for the service and note click lambdas. They are filled once
     * by the static initializer and used to build a join point on each click.
     */
    private static JoinPoint.StaticPart llServiceClickPointcut;
    private static JoinPoint.StaticPart ivNoteClickPointcut;

    static {
        // Runs at class load, so both static parts exist before any constructor installs the click
        // lambdas that read them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MallGoodsInfoViewHolder.java", MallGoodsInfoViewHolder.class);
        // Each static part describes the execution of one click lambda that takes a View named v
        // and returns void. The service handler is the second lambda declared in the constructor,
        // which is why it is lambda$new$1 and the note handler is lambda$new$0.
        llServiceClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$new$1", "com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder", "android.view.View", "v", "", "void"), 0);
        ivNoteClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$new$0", "com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Inflates the item layout against parent so its layout parameters resolve, but with
     * attachToRoot false, because RecyclerView attaches item views itself.
     */
    public static MallGoodsInfoViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        return new MallGoodsInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spu_list_child, parent, false)
                , listener);
    }
    public MallGoodsInfoViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Setting these params replaces
        // the ones taken from the inflated layout root.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
        layoutParams.setFullSpan(true);//设置独占一行

        itemView.setLayoutParams(layoutParams);
        // Must run before the listener and timer setup below, because every bound field is null
        // until this call assigns it.
        ButterKnife.bind(this, itemView);
        // A note click opens the note URL, passing the simple class name of the view's context as
        // the source page.
        ivNote.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ivNoteClickPointcut, null, null, v);
            // The finally block passes the join point to the aspect even when routing throws.
            try {
                VdsAgent.lambdaOnClick(v);
                Router.openUrl(v.getContext().getClass().getSimpleName(), CommonUtils.getNoteUrl());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        // A service click records a service-click stat through the analytics service, then opens
        // the service URL with the same source-page name as the note click.
        llService.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(llServiceClickPointcut, null, null, v);
            try {
                VdsAgent.lambdaOnClick(v);
                String url = CommonUtils.getServiceUrl();
                ServiceLocator.get(AnalyticsService.class).statServiceClick();
                Router.openUrl(v.getContext().getClass().getSimpleName(), url);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });

        // One wrap-content params object is shared by the title layouts of all three timers.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The limited-time timer gets its own title and end layouts, plus a config that names the
        // child view ids it renders into.
        timer.setTitleLayout(R.layout.layout_countdown_title, lp);
        timer.setEndLayout(R.layout.layout_countdown_end, null);
        timer.setConfig(new CountDownConfig(R.id.tv_time, 2131365617));

        // Both team timers are reset, then given the same team title and end layouts. They differ
        // only in view type and config class, so either one can be shown by bindData.
        timerTeam.reset();
        timerTeam.setTitleLayout(R.layout.layout_countdown_title__team, lp);
        timerTeam.setEndLayout(R.layout.layout_countdown_end_team, null);
        timerTeam.setConfig(new CountDownConfig(com.appsflyer.R.id.time, R.id.line, true));

        timerTeamNew.reset();
        timerTeamNew.setTitleLayout(R.layout.layout_countdown_title__team, lp);
        timerTeamNew.setEndLayout(R.layout.layout_countdown_end_team, null);
        timerTeamNew.setConfig(new NewDigitalTimerConfig(com.appsflyer.R.id.time, R.id.line, true));

        RoundingParams params2 = new RoundingParams();
        // 左边两个圆角
        params2.setCornersRadii(
                DensityUtil.dip2px(ivTeamUser.getContext(), 12)
                , 0
                , 0
                , DensityUtil.dip2px(ivTeamUser.getContext(), 12));
        // The hierarchy is built with default settings and then given the rounding, so 12 dp,
        // converted to pixels at the context's density, rounds only the corners the radii name.
        // The team background image is set once here, and bindData does not change it.
        GenericDraweeHierarchy hierarchy2 = new GenericDraweeHierarchyBuilder(ivTeamUser.getContext().getResources())
                .build();
        hierarchy2.setRoundingParams(params2);
        ivTeamUser.setHierarchy(hierarchy2);
        ivTeamUser.setActualImageResource(R.drawable.bg_mall_team);
    }


    /**
     * Fills the views from spuInfo. i selects the goods type, and only GOODS_TYPE_TEAM together
     * with a non-null team_info shows the team panel. shipping_info must be non-null, because its
     * fields are read without a check. The method writes into spuInfo's actual price fields.
     */
    public void bindData(MallGoodsInfo spuInfo, int i) {
        // Shipping type 2 shows the note icon, and any other type hides it.
        if (spuInfo.shipping_info.type == 2) {
            ivNote.setVisibility(View.VISIBLE);
        } else {
            ivNote.setVisibility(View.GONE);
        }

        if (spuInfo.brand_info != null && !TextUtils.isEmpty(spuInfo.brand_info.name)) {
            tvBrandName.setText(spuInfo.brand_info.name);
            tvBrandName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvBrandName, View.VISIBLE);
            // Stores the whole entity as a tag under spu_detail_data on the brand view. This
            // happens only when the brand name is shown.
            tvBrandName.setTag(R.id.spu_detail_data, spuInfo);
        } else {
            tvBrandName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvBrandName, View.GONE);
        }

        if (!TextUtils.isEmpty(spuInfo.title)) {
            tvSpuName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvSpuName, View.VISIBLE);
            tvSpuName.setText(spuInfo.title);
        } else {
            tvSpuName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSpuName, View.GONE);
        }

        // The divider line shows only when active_top, team_info and active_banner are all null.
        // Any one of them being present hides it.
        if (spuInfo.active_top == null && spuInfo.team_info == null && spuInfo.active_banner == null) {
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
        }

        if (spuInfo.service_statement != null && spuInfo.service_statement.size() != 0) {
            // Clearing the container first stops a recycled holder from stacking statements left
            // over from earlier binds.
            llService.removeAllViews();
            llService.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llService, View.VISIBLE);
            for (String s : spuInfo.service_statement) {
                // Each item is inflated with a null root, so its own layout_ attributes are
                // dropped and addView applies the LinearLayout's default params.
                TextView serviceView = (TextView) LayoutInflater.from(llService.getContext()).inflate(R.layout.item_mall_spu_service, null);
                serviceView.setText(s);
                llService.addView(serviceView);
            }
            viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine, View.VISIBLE);
            viewSLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewSLine, View.VISIBLE);
        } else {
            llService.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llService, View.GONE);
            // viewLine is shown in both branches. Only viewSLine depends on whether any statements
            // exist.
            viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine, View.VISIBLE);
            viewSLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewSLine, View.GONE);
        }

        if (spuInfo.active_top != null) {
            // Both bounds are compared strictly. With begin_time 100 and end_time 200, a current
            // time of 150 is in progress. A current time of 100 falls to the not-started branch. A
            // current time of 200 or later reaches the final else and hides the panel.
            if (CountDownUtils.getCurrentTime(spuInfo.active_top.params) > spuInfo.active_top.params.begin_time
                    && CountDownUtils.getCurrentTime(spuInfo.active_top.params) < spuInfo.active_top.params.end_time) {
                //活动进行中
                llLimit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llLimit, View.VISIBLE);
                llTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llTeam, View.GONE);
                tvLimitStatus.setText(R.string.limit_buy);
                tvLimitTitle.setText(R.string.valid_consumption);
                // The activity price range overwrites the actual prices on the entity, so tvPrice
                // below shows it unless the team branch overwrites them again.
                spuInfo.actual_min_price = spuInfo.active_top.params.min_price;
                spuInfo.actual_max_price = spuInfo.active_top.params.max_price;
                // Counts down to end_time. The seconds are multiplied by 1000 to give
                // milliseconds, and the server time is scaled the same way, while phone_time is
                // passed unchanged.
                CountDownUtils.startCountDown(timer, spuInfo.active_top.params.end_time * 1000L, spuInfo.active_top.params.sys_time * 1000L, spuInfo.active_top.params.phone_time);
                timer.setOnCountTimeListener(new CountDownTimerCallbacks.OnCountTimeListener() {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish(View v) {
                        // When a running activity ends, a SpuRefreshEvent with code 2 is posted on
                        // the default bus. The not-started countdown posts code 1 instead.
                        EventBus.getDefault().post(new SpuRefreshEvent(2));
                    }
                });
            } else if (CountDownUtils.getCurrentTime(spuInfo.active_top.params) <= spuInfo.active_top.params.begin_time) {
                //活动未开始
                llLimit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llLimit, View.VISIBLE);
                llTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llTeam, View.GONE);
                // Before the start, the status line shows the activity minimum price as a single
                // formatted price instead of the limited-buy label. The actual prices are left as
                // they were.
                tvLimitStatus.setText(tvLimitStatus.getContext().getString(R.string.spu_price,
                        PriceUtils.formatPrice(spuInfo.active_top.params.min_price)));
                tvLimitTitle.setText(R.string.rest_date);
                // Counts down to begin_time instead of end_time, so the timer reaches zero when
                // the activity opens.
                CountDownUtils.startCountDown(timer, spuInfo.active_top.params.begin_time * 1000L, spuInfo.active_top.params.sys_time * 1000L, spuInfo.active_top.params.phone_time);
                timer.setOnCountTimeListener(new CountDownTimerCallbacks.OnCountTimeListener() {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish(View v) {
                        EventBus.getDefault().post(new SpuRefreshEvent(1));
                    }
                });
            } else {
                //活动已结束
                llLimit.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llLimit, View.GONE);
            }
        } else {
            llLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llLimit, View.GONE);
        }

        // Runs after the activity block, so when both exist, the team prices and the hidden limit
        // panel override what that block set.
        if (i == MallGoodsInfo.GOODS_TYPE_TEAM && spuInfo.team_info != null) {
            spuInfo.actual_max_price = spuInfo.team_info.max_price;
            spuInfo.actual_min_price = spuInfo.team_info.min_price;

            llLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llLimit, View.GONE);
            TeamInfo teamInfo = spuInfo.team_info;
            llTeam.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llTeam, View.VISIBLE);
            tvTeamNumber.setText(tvTeamNumber.getResources().getString(R.string.team_member_num, teamInfo.group_member_num));
            PriceFormatter.setPriceText(tvTeamPrice
                    , spuInfo.actual_min_price
                    , spuInfo.actual_max_price
                    , 20
                    , 14
                    , tvTeamPrice.getResources().getString(R.string.team_price)
            );

            // Team time left, in the same seconds as end_time. If end_time is 200000 and the
            // current time is 100000, 100000 is at least 86400, so the new timer view is used.
            // With 3600 seconds left, or with a negative value, the older timer is used.
            long end = teamInfo.time_down.end_time
                    - CountDownUtils.getCurrentTime(teamInfo.time_down);
            if (end >= 24 * 3600) {
                timerTeamNew.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timerTeamNew, View.VISIBLE);
                timerTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(timerTeam, View.GONE);
                // The new view counts to the team end time, with the same seconds-to-milliseconds
                // scaling as the activity timer.
                CountDownUtils.startNewCountDown(timerTeamNew, spuInfo.team_info.time_down.end_time * 1000L, teamInfo.time_down.sys_time * 1000L, teamInfo.time_down.phone_time);
                timerTeamNew.setOnCountTimeListener(new CountDownTimerCallbacks.OnCountTimeListener() {
                    @Override
                    public void onTick(long l) {
                        long leftTime = l / 1000;
                    }

                    @Override
                    public void onFinish(View v) {

                    }
                });
            } else {
                timerTeamNew.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(timerTeamNew, View.GONE);
                // The older timer takes the slot and counts to the same end time. Its listener
                // leaves both callbacks empty, so team expiry posts no refresh event.
                timerTeam.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timerTeam, View.VISIBLE);
                CountDownUtils.startCountDown(timerTeam, spuInfo.team_info.time_down.end_time * 1000L, teamInfo.time_down.sys_time * 1000L, teamInfo.time_down.phone_time);
                timerTeam.setOnCountTimeListener(new CountDownTimerCallbacks.OnCountTimeListener() {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish(View v) {

                    }
                });
            }


            // The team's original-price line uses the entity's ori prices, not the team's own
            // range.
            PriceFormatter.setPriceText(tvTeamOriPrice
                    , spuInfo.ori_min_price
                    , spuInfo.ori_max_price
                    , 12
                    , 10
                    , tvTeamPrice.getResources().getString(R.string.team_ori_price)
            );
        } else {
            llTeam.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llTeam, View.GONE);
        }
        // Both price texts are built after all the branches above, so tvPrice shows whichever
        // actual range was written last.
        tvPrice.setText(tvPrice.getContext().getString(R.string.spu_price, PriceUtils.formatPriceRange(spuInfo.actual_min_price, spuInfo.actual_max_price)));
        tvOriPrice.setText(tvOriPrice.getContext().getString(R.string.spu_price, PriceUtils.formatPriceRange(spuInfo.ori_min_price, spuInfo.ori_max_price)));
        //折扣价与原价相同时，不显示折扣
        if (spuInfo.actual_max_price == spuInfo.ori_max_price && spuInfo.actual_min_price == spuInfo.ori_min_price) {
            tvOriPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvOriPrice, View.GONE);
            rlOriPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlOriPrice, View.GONE);
        } else {
            tvOriPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvOriPrice, View.VISIBLE);
            rlOriPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlOriPrice, View.VISIBLE);
        }
        // A freight price of 0 shows the fixed free-shipping text and the free-ship badge. Any
        // other price is formatted into the freight string and the badge is hidden.
        if (spuInfo.shipping_info.price == 0) {
            tvFreight.setText("包邮");
            tvFreeShip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvFreeShip, View.VISIBLE);
        } else {
            tvFreight.setText(tvFreight.getContext().getString(R.string.freight, PriceFormatter.formatShippingPrice(spuInfo.shipping_info.price)));
            tvFreeShip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvFreeShip, View.GONE);
        }
        tvTime.setText(tvTime.getContext().getString(R.string.expect_date, spuInfo.shipping_info.shipping_time));
        tvAddress.setText(tvAddress.getContext().getString(R.string.deliver_from, spuInfo.shipping_info.shipping_address));
        if (spuInfo.active_banner != null) {
            int width = JApplication.displayWidth;
            // Keeps the banner's aspect ratio at full display width using integer math. A width of
            // 1080 with a 750×300 image gives 1080*300/750 = 432.
            int height = width * BitmapUtils.getImageHeight(spuInfo.active_banner.banner) / BitmapUtils.getImageWidth(spuInfo.active_banner.banner);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = width;
            layoutParams.height = height;
            // New params are built on every bind, so the banner size always follows the current
            // image.
            ivBanner.setLayoutParams(layoutParams);
            BaseHhzImageLoader.loadImage(ivBanner, spuInfo.active_banner.banner);
            ivBanner.setVisibility(View.VISIBLE);
            StatHelper.bindStatSign(spuInfo.active_banner.statSign, ivBanner);
            // A banner click records the banner id and stat type, then routes the banner link with
            // the context's class name as the source. The lambda captures this bind's spuInfo, and
            // a later bind replaces it.
            ivBanner.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                FromAnalysisInfo statInfo = new FromAnalysisInfo();
                statInfo.act_from = spuInfo.active_banner.statType;
                ServiceLocator.get(AnalyticsService.class).statBannerClick(spuInfo.active_banner.id, spuInfo.active_banner.statType);
                LinkRouter.handleLink(ivBanner.getContext(), spuInfo.active_banner.link,
                        ivBanner.getContext().getClass().getSimpleName(), null, null);
            });
        } else {
            // Without a banner the view is removed from layout, and its size and click listener
            // from an earlier bind are left as they were.
            ivBanner.setVisibility(View.GONE);
        }
    }
}
