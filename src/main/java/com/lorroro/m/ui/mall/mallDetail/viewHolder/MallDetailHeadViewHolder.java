/*
 * Renders the head section of a mall detail list: a timed activity with a background banner, an
 * icon, an optional countdown and a row of goods cards. The constructor makes the row full-span,
 * binds the views, sets up the DigitalTimerView layouts and attaches one shared click listener to
 * the icon, the goods row and the time area. setData tags those three views with the activity link
 * and stat data for that listener. It then sizes the images from the screen width, picks which
 * countdown to run and rebuilds the goods cards from scratch.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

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

import com.entity.MallGoodsInfo;
import com.entity.MallPageActivity;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallDetailHeadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.timer)
    DigitalTimerView timer;
    @BindView(R.id.ll_activity)
    RelativeLayout llActivity;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.iv_next)
    HhzImageView ivNext;

    public MallDetailHeadViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span lets this head row stretch across every column of the staggered grid.
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // Binding must come before the timer setup below, because timer is null until it is bound.
        ButterKnife.bind(this, itemView);
        // Both timer layouts get wrap-content params, so each text piece and digit piece sizes to
        // its content.
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        timer.setTextLayout(R.layout.layout_special_offer_dt, layoutParams1);
        timer.setDigitLayout(R.layout.layout_count_down_digital, layoutParams1);
        timer.setConfig(new CountDownConfig(2131365753, 2131365617));
        // One listener serves all three views; setData later stores the activity link under
        // R.id.stat_tag on each, so the listener can read where to go.
        ivNext.setOnClickListener(clickListener);
        llGoods.setOnClickListener(clickListener);
        rlTime.setOnClickListener(clickListener);
    }

    public void setData(MallPageActivity pageActivity) {
        // A null activity hides llActivity. An empty goods_list hides it too, but the tags and
        // stat bindings are still applied in that case.
        if (pageActivity != null) {
            ivNext.setTag(R.id.stat_tag, pageActivity.link);
            llGoods.setTag(R.id.stat_tag, pageActivity.link);
            rlTime.setTag(R.id.stat_tag, pageActivity.link);
            StatHelper.bindStat(pageActivity.statSign, ivNext);
            StatHelper.bindClickStat(pageActivity.statSign, llGoods);
            StatHelper.bindClickStat(pageActivity.statSign, rlTime);
            if (pageActivity.goods_list.size() != 0) {
                // The show event is reported only when there are goods to display.
                StatHelper.reportShow(pageActivity.statSign);
                llActivity.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivNext.getLayoutParams();
                // BitmapUtils derives the icon size from pageActivity.icon, and each side is
                // divided by three before dp conversion; a 270 by 90 icon becomes 90 by 30 dp.
                int height = BitmapUtils.getImageHeight(pageActivity.icon) / 3;
                int width = BitmapUtils.getImageWidth(pageActivity.icon) / 3;
                layoutParams.height = DensityUtil.dp2px(ivNext.getContext(), height);
                layoutParams.width = DensityUtil.dp2px(ivNext.getContext(), width);
                ivNext.setLayoutParams(layoutParams);
                BaseHhzImageLoader.loadImage(ivNext, pageActivity.icon);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                // The background spans the screen and is as tall as one goods image side, which is
                // (displayWidth minus 40dp) / 3, plus 90dp; at 1080px and density 3 that is 320 +
                // 270 = 590px.
                layoutParams1.width = JApplication.displayWidth;
                layoutParams1.height = (JApplication.displayWidth - DensityUtil.dp2px(llGoods.getContext(), 40f)) / 3 +
                        DensityUtil.dp2px(ivBg.getContext(), 90f);
                ivBg.setLayoutParams(layoutParams1);
                BaseHhzImageLoader.loadImage(ivBg, pageActivity.banner);
                // Without time_down, the timer is hidden. The start window is
                // checked first, so a start within three hours wins over an end within three
                // hours.
                if (null != pageActivity.time_down) {
                    // the countdown is only shown within three hours before the start or the end
                    if (pageActivity.time_down.begin_time - CountDownUtils.getCurrentTime(pageActivity.time_down) < 3 * 3600L
                            && pageActivity.time_down.begin_time - CountDownUtils.getCurrentTime(pageActivity.time_down) > 0) {
                        // Times are in seconds: a begin_time 5000 seconds after now takes this
                        // branch. startCountDown receives both times multiplied by 1000 to give
                        // milliseconds, while phone_time is passed unscaled.
                        timer.setVisibility(View.VISIBLE);
                        CountDownUtils.startCountDown(timer, pageActivity.time_down.begin_time * 1000L,
                                pageActivity.time_down.sys_time * 1000L, pageActivity.time_down.phone_time);
                    } else if (pageActivity.time_down.end_time - CountDownUtils.getCurrentTime(pageActivity.time_down) < 3 * 3600L
                            && pageActivity.time_down.end_time - CountDownUtils.getCurrentTime(pageActivity.time_down) > 0) {
                        // This branch is reached when the start is already past or more than three
                        // hours away; for example, a passed start with the end 7200 seconds ahead
                        // counts down to the end.
                        timer.setVisibility(View.VISIBLE);
                        CountDownUtils.startCountDown(timer, pageActivity.time_down.end_time * 1000L,
                                pageActivity.time_down.sys_time * 1000L, pageActivity.time_down.phone_time);
                    } else {
                        // An activity that has ended, or one whose start and end are both more
                        // than three hours away, hides the timer.
                        timer.setVisibility(View.GONE);
                    }
                } else {
                    timer.setVisibility(View.GONE);
                }
                // Clearing first keeps cards from piling up when a recycled holder is bound again.
                llGoods.removeAllViews();
                for (int i = 0; i < pageActivity.goods_list.size(); i++) {
                    MallGoodsInfo listInfo = pageActivity.goods_list.get(i);
                    LinearLayout inflate = (LinearLayout) LayoutInflater.from(llGoods.getContext()).inflate(R.layout
                            .timer_single_goods_item, null);
                    LinearLayout.LayoutParams item_Content_Layout = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each card is a third of the screen minus 10dp: at 1080px and density 3 that
                    // is (1080 - 30) / 3 = 350px. The square image inside it is (1080 - 120) / 3 =
                    // 320px.
                    item_Content_Layout.width = (JApplication.displayWidth - DensityUtil.dp2px
                            (llGoods.getContext(), 10f)) / 3;
                    item_Content_Layout.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
                    inflate.setLayoutParams(item_Content_Layout);
                    HhzImageView simpleDraweeView = (HhzImageView) inflate.findViewById(R.id.iv_bg);
                    RelativeLayout.LayoutParams goodsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                            .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    goodsLayoutParams.width = (JApplication.displayWidth - DensityUtil.dp2px
                            (llGoods.getContext(), 40f)) / 3;
                    goodsLayoutParams.height = (JApplication.displayWidth - DensityUtil.dp2px
                            (llGoods.getContext(), 40f)) / 3;
                    simpleDraweeView.setLayoutParams(goodsLayoutParams);
                    TextView realPriceTv = (TextView) inflate.findViewById(R.id.tv_real_price);
                    TextView priceTv = (TextView) inflate.findViewById(R.id.tv_price);
                    BaseHhzImageLoader.loadImage(simpleDraweeView, listInfo.cover_img);
                    ImageView sceneIv = (ImageView) inflate.findViewById(R.id.iv_old_pic);
                    // The iv_old_pic overlay shows only when activity_stock is zero.
                    if (listInfo.activity_stock == 0) {
                        sceneIv.setVisibility(View.VISIBLE);
                    } else {
                        sceneIv.setVisibility(View.GONE);
                    }
                    realPriceTv.setText(priceTv.getContext().getString(R.string.rmb_differ, PriceUtils.formatPrice(listInfo
                            .actual_min_price)));
                    // The original price is written only when it differs from the actual price;
                    // otherwise tv_price keeps the text from its freshly inflated layout.
                    if (listInfo.actual_min_price != listInfo.ori_min_price) {
                        priceTv.setText(priceTv.getContext().getString(R.string.rmb_differ, PriceUtils.formatPrice(listInfo
                                .ori_min_price)));
                    }
                    llGoods.addView(inflate);
                }
            } else {
                llActivity.setVisibility(View.GONE);
            }
        } else {
            llActivity.setVisibility(View.GONE);
        }
    }
}
