/*
 * Renders the page's activity header: a background banner, an icon, an optional countdown timer
 * and a row of goods cards with prices. The constructor wires the icon, the goods row and the
 * timer area to one listener, and bindData tags all three with the activity link. The timer is
 * shown only when the start time, or failing that the end time, is ahead of the server offset by
 * between 0 and 10800 exclusive. When shown, the goods row is rebuilt on each bind, and a null
 * activity or an empty goods list hides the block.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.entity.MallPageActivity;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallHeaderBinding;
import com.lorroro.m.analysis.PageTracker;
import analysis.AnalysisReporter;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MallDetailHeadViewHolder extends RecyclerView.ViewHolder {

    AdapterMallHeaderBinding binding;

    public MallDetailHeadViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // The binding is made from the passed view rather than inflated, so itemView must already
        // come from the matching header layout.
        binding = AdapterMallHeaderBinding.bind(itemView);


        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);

        itemView.setLayoutParams(lp);


        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // The timer gets its sub-time and suffix layouts and an updater keyed to tv_time and
        // tv_middle once per holder; bindData only starts it or hides it.
        binding.timer.setSubTimeView(R.layout.item_count_down_mall_page, params);
        binding.timer.setSuffixView(R.layout.item_count_down_mall_page_middle, params);
        binding.timer.setViewUpdater(new CutDownTextUpdater(R.id.tv_time, R.id.tv_middle));

        // All three views share this listener and get the same link tag, so the listener sees the
        // same link whichever view is clicked.
        binding.ivNext.setOnClickListener(listener);
        binding.llGoods.setOnClickListener(listener);
        binding.rlTime.setOnClickListener(listener);
    }


    public void bindData(MallPageActivity pageActivity) {
        if (pageActivity != null) {

            binding.ivNext.setTag(R.id.tag_item, pageActivity.link);
            binding.llGoods.setTag(R.id.tag_item, pageActivity.link);
            binding.rlTime.setTag(R.id.tag_item, pageActivity.link);


            PageTracker.bindStatSign(pageActivity.statSign, binding.ivNext);
            PageTracker.bindStatSign(pageActivity.statSign, binding.llGoods);
            PageTracker.bindStatSign(pageActivity.statSign, binding.rlTime);


            // The tags above are set even when the goods list is empty, and the block is then
            // hidden; a null goods_list throws here.
            if (pageActivity.goods_list.size() == 0) {
                binding.llActivity.setVisibility(View.GONE);
            } else {
                // The exposure is reported only when the block is actually shown.
                AnalysisReporter.reportStat(pageActivity.statSign);
                binding.llActivity.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.ivNext.getLayoutParams();

                // The icon is shown at a third of the size BitmapUtils reports, taken as dp; a
                // 180x90 icon becomes 60x30dp, and dp2px turns that into pixels.
                int imageHeight = BitmapUtils.getImageHeight(pageActivity.icon) / 3;
                int iconWidth = BitmapUtils.getImageWidth(pageActivity.icon) / 3;

                layoutParams.height = DisplayUtils.dp2px(imageHeight);
                layoutParams.width = DisplayUtils.dp2px(iconWidth);
                binding.ivNext.setLayoutParams(layoutParams);

                BaseHhzImageLoader.loadImage(binding.ivNext, pageActivity.icon);


                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();

                layoutParams1.width = DisplayUtils.getScreenWidth();
                // The background height is a third of (screen width minus 40dp), plus 90dp; on a
                // 1080px screen where dp2px gives 120 and 270, that is 960/3+270 = 590px.
                layoutParams1.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40.0F)) / 3 + DisplayUtils.dp2px(90.0F);
                binding.ivBg.setLayoutParams(layoutParams1);

                BaseHhzImageLoader.loadImage(binding.ivBg, pageActivity.banner);


                // Without time_down, the timer is hidden.
                if (pageActivity.time_down != null) {
                    // The start time is tested first: if begin_time minus the server offset is
                    // strictly between 0 and 10800, the timer counts down to begin_time. Otherwise
                    // the same test on end_time decides, so with an offset of 1000 a begin_time of
                    // 5000 gives 4000 and starts the begin countdown.
                    if (pageActivity.time_down.begin_time - CountDownUtils.getServerOffset(pageActivity.time_down) < 10800 && pageActivity.time_down.begin_time - CountDownUtils.getServerOffset(pageActivity.time_down) > 0) {
                        binding.timer.setVisibility(View.VISIBLE);
                        // begin_time and sys_time are multiplied by 1000 before they are passed,
                        // while phone_time is passed unscaled.
                        TimeUtils.startCountDown(binding.timer, pageActivity.time_down.begin_time * 1000L, pageActivity.time_down.sys_time * 1000L, pageActivity.time_down.phone_time);
                    } else if (pageActivity.time_down.end_time - CountDownUtils.getServerOffset(pageActivity.time_down) < 10800 && pageActivity.time_down.end_time - CountDownUtils.getServerOffset(pageActivity.time_down) > 0) {
                        binding.timer.setVisibility(View.VISIBLE);
                        TimeUtils.startCountDown(binding.timer, pageActivity.time_down.end_time * 1000L, pageActivity.time_down.sys_time * 1000L, pageActivity.time_down.phone_time);
                    } else {
                        // The timer is hidden when both differences are 0 or less, or 10800 or
                        // more.
                        binding.timer.setVisibility(View.GONE);
                    }
                } else {
                    binding.timer.setVisibility(View.GONE);
                }


                // Cards are cleared first so a rebind replaces the previous goods instead of
                // adding to them.
                binding.llGoods.removeAllViews();

                for (int j = 0; j < pageActivity.goods_list.size(); j++) {
                    MallGoodsInfo mallGoodsInfo = pageActivity.goods_list.get(j);


                    LinearLayout llActivity = (LinearLayout) LayoutInflater.from(binding.llGoods.getContext()).inflate(R.layout.item_mall_activity_goods, null);

                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Each card is a third of (screen width minus 10dp), and its square image a
                    // third of (screen width minus 40dp); on a 1080px screen at 3x that is 350px
                    // cards holding 320px images.
                    layoutParams2.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10.0F)) / 3;
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    llActivity.setLayoutParams(layoutParams2);


                    HhzImageView imageView = llActivity.findViewById(R.id.iv_bg);


                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams3.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40.0F)) / 3;
                    layoutParams3.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40.0F)) / 3;
                    imageView.setLayoutParams(layoutParams3);

                    TextView priceView = llActivity.findViewById(R.id.tv_price);
                    TextView priceOriView = llActivity.findViewById(R.id.tv_ori_price);
                    BaseHhzImageLoader.loadImage(imageView, mallGoodsInfo.cover_img);

                    ImageView ivActivitySellOut = llActivity.findViewById(R.id.iv_sell_out);

                    // The sold-out mark appears only when activity_stock is exactly 0.
                    if (mallGoodsInfo.activity_stock == 0) {
                        ivActivitySellOut.setVisibility(View.VISIBLE);
                    } else {
                        ivActivitySellOut.setVisibility(View.GONE);
                    }

                    // Both prices use the same mall_only_price format string wrapped around
                    // PriceUtils.formatPrice.
                    priceView.setText(priceOriView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPrice(mallGoodsInfo.actual_min_price)));
                    // The original price is written only when it differs from the actual price;
                    // when they match, tv_ori_price keeps what the freshly inflated layout holds.
                    if (mallGoodsInfo.actual_min_price != mallGoodsInfo.ori_min_price) {
                        priceOriView.setText(priceOriView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPrice(mallGoodsInfo.ori_min_price)));
                    }

                    binding.llGoods.addView(llActivity);
                }
            }
        } else {
            binding.llActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a millisecond timestamp with the given SimpleDateFormat pattern in the default
     * locale and time zone, building a new formatter on each call; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String formatTime(long time, String type) {
        //type参数：mm:ss...
        // 这个是你要转成后的时间的格式
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        // 时间戳转换成时间
        String sd = sdf.format(new Date(time));
        return sd;
    }
}
