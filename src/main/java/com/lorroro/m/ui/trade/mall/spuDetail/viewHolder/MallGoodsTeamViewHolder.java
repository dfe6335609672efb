/*
 * Renders the team section of a mall goods detail list as a full-span row of a staggered grid. The
 * constructor wires a description link and a self-reposting rotation task, and the row's attach
 * and detach events start and stop that task. bind rebuilds one inflated row per entry in
 * more_teams, each with avatar, nick, a colored member count and a countdown, and feeds
 * team_rotation into a vertical pager. The inner adapter reports Integer.MAX_VALUE pages and maps
 * each position onto the text list by modulo, so the ticker can keep raising its index without
 * running off the end of the list.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.entity.MallTeamUserInfo;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.VerticalViewPager;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsTeamViewHolder extends RecyclerView.ViewHolder {
    LinearLayout teamLayout;
    View teamDivider;
    TextView newTeamView;
    TextView teamDescView;
    View teamLine;
    View bottomLine;
    VerticalViewPager teamRotationPager;
    /**
     * Page index raised by one on each tick and never reset; this works because the adapter's page
     * count is Integer.MAX_VALUE and positions wrap by modulo.
     */
    private int rotationIndex = 0;
    /**
     * Handler() binds to the looper of the thread that constructs the holder; each tick posts
     * itself back onto it.
     */
    private Handler rotationHandler = new Handler();
    /**
     * Delay in milliseconds, used both before the first tick after attach and between later ticks.
     */
    private int rotationInterval = 2000;
    public List<String> teamRotationUrls = new ArrayList<>();
    View.OnClickListener clickListener;

    /**
     * Inflates against the parent with attachToRoot false, so the parent's layout params are used
     * but RecyclerView adds the view itself.
     */
    public static MallGoodsTeamViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        return new MallGoodsTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall_goods_team, parent, false), clickListener);
    }

    public MallGoodsTeamViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // Full span stretches this row across every column of the staggered grid instead of
        // filling one column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        initViews(itemView);

        this.clickListener = clickListener;

        teamDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the team intro web page, passing the simple class name of the hosting
                // context as the first argument.
                Router.toWebPage(v.getContext().getClass().getSimpleName(), AppConstants.getTeamIntroUrl(), null, 0);
            }
        });

        // Auto-scrolls the team rotation pager
        final Runnable rotationTask = new Runnable() {
            @Override
            public void run() {
                if (rotationHandler != null) {
                    // Each tick moves one page further and posts itself again, so it repeats every
                    // rotationInterval until its callbacks are removed.
                    rotationIndex++;
                    if (rotationIndex == 0) {
                        rotationIndex = 0;
                        teamRotationPager.setCurrentItem(rotationIndex);
                        rotationHandler.postDelayed(this, rotationInterval);
                    } else {
                        teamRotationPager.setCurrentItem(rotationIndex);
                        rotationHandler.postDelayed(this, rotationInterval);
                    }
                }
            }
        };
        // Ticks only while the row is on screen, so a closed page releases the holder.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The first tick comes one interval after the row appears.
                rotationHandler.postDelayed(rotationTask, rotationInterval);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the callbacks ends the chain, because a tick only continues by
                // reposting itself.
                rotationHandler.removeCallbacks(rotationTask);
            }
        });
    }

    /**
     * goodsInfo and goodsInfo.team_info must be non-null; more_teams may be null or empty, which
     * hides teamLine and the ticker and removes earlier team rows.
     */
    public void bind(MallGoodsInfo goodsInfo) {
        // Both branches clear teamLayout first, so a recycled holder never keeps team rows from
        // the goods it showed before.
        if (goodsInfo.more_teams == null || goodsInfo.more_teams.size() == 0) {
            teamLayout.removeAllViews();
            teamLine.setVisibility(View.GONE);
            teamRotationPager.setVisibility(View.GONE);
        } else {
            teamLayout.removeAllViews();
            teamLine.setVisibility(View.VISIBLE);
            for (int i = 0; i < goodsInfo.more_teams.size(); i++) {
                MallTeamUserInfo userInfo = goodsInfo.more_teams.get(i);
                // Inflated with a null parent, so the root's layout_ attributes are ignored and
                // teamLayout's default params apply when the row is added.
                View view = LayoutInflater.from(teamLayout.getContext()).inflate(R.layout.item_join_team, null);
                TextView tvNick = view.findViewById(R.id.tv_nick);
                HhzImageView ivUser = view.findViewById(R.id.iv_user);
                TextView tvTeamNumber = view.findViewById(R.id.tv_team_number);
                DigitalTimerView timer = view.findViewById(R.id.timer);
                TextView tvJoin = view.findViewById(R.id.tv_join);
                BaseHhzImageLoader.loadImage(ivUser, userInfo.avatar);
                tvNick.setText(userInfo.nick);
                // The join id travels on the view under R.id.tag_id, because the single
                // clickListener passed to the constructor serves the join button of every row.
                tvJoin.setTag(R.id.tag_id, userInfo.team_join_id);
                tvJoin.setOnClickListener(clickListener);


                tvTeamNumber.setText(tvTeamNumber.getResources().getString(R.string.mall_join_team_number, userInfo.last_member_num));
                Spannable spannable = new SpannableString(tvTeamNumber.getText());
                // Colors from index 2 up to, but not including, the length of last_member_num plus
                // 3; for "3" that is indices 2 and 3. If the formatted text is shorter than that
                // end index, setSpan throws.
                spannable.setSpan(new ForegroundColorSpan(tvTeamNumber.getContext().getResources().getColor(R.color.mall_team_desc_text_color)), 2, userInfo.last_member_num.length() + 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTeamNumber.setText(spannable);
                // Time units are inflated from item_count_down_more_team and the suffix from
                // item_count_down_more_team_middle; CutDownTextUpdater is given tv_time and
                // tv_middle as the ids to update.
                timer.setSubTimeView(R.layout.item_count_down_more_team, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setSuffixView(R.layout.item_count_down_more_team_middle, null).setViewUpdater(new CutDownTextUpdater(R.id.tv_time, R.id.tv_middle));
                MallActivityParams timeDown = userInfo.time_down;
                // end_time and sys_time are multiplied by 1000L, so each product is computed as a
                // long; phone_time is passed unscaled. time_down must be non-null.
                TimeUtils.startCountDown(timer, timeDown.end_time * 1000L, timeDown.sys_time * 1000L, timeDown.phone_time);
                teamLayout.addView(view);
            }

            // team_rotation is read without a null check, so it must be non-null whenever
            // more_teams has entries.
            if (goodsInfo.team_rotation.size() > 0) {
                teamRotationUrls = goodsInfo.team_rotation;
                teamRotationPager.setVisibility(View.VISIBLE);
                // Each bind sets a fresh adapter, but rotationIndex keeps its value, so the ticker
                // resumes from its previous index.
                teamRotationPager.setAdapter(new RotationPagerAdapter(teamRotationPager.getContext(), goodsInfo.team_rotation));
            } else {
                teamRotationPager.setVisibility(View.GONE);
            }

        }
        // Runs in both branches, so team_info must be non-null even when there are no teams.
        if (goodsInfo.team_info.type == 1) {
            newTeamView.setVisibility(View.VISIBLE);
        } else {
            newTeamView.setVisibility(View.GONE);
        }
    }

    private void initViews(View root) {
        teamLayout = root.findViewById(R.id.ll_team);
        teamDivider = root.findViewById(R.id.view_line);
        newTeamView = root.findViewById(R.id.tv_new_team);
        teamDescView = root.findViewById(R.id.tv_team_desc);
        teamLine = root.findViewById(R.id.line_team);
        bottomLine = root.findViewById(R.id.line);
        teamRotationPager = root.findViewById(R.id.vp_team);
    }

    /**
     * The page object is the TextView itself: pages are built on demand and removed from the
     * container when destroyed.
     */
    class RotationPagerAdapter extends PagerAdapter {
        Context context;
        ArrayList<String> imageUrls;

        public RotationPagerAdapter(Context context, ArrayList<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // The effectively unbounded count lets the rotation index keep rising; instantiateItem
            // wraps it, so with 3 entries position 7 shows entry 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are the views returned by instantiateItem, so an identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a single-line TextView showing the entry at this position (modulo the
            // number of entries), 32dp high
            // and full screen width with 20dp left padding.
            TextView textView = new TextView(context);
            // An empty list would make this modulo divide by zero; bind sets the adapter only when
            // team_rotation has entries.
            textView.setText(imageUrls.get(position % imageUrls.size()));
            textView.setTextColor(this.context.getResources().getColor(R.color.mall_team_desc_text_color));
            // 12 is in sp, the default unit of setTextSize(float).
            textView.setTextSize(12);
            textView.setBackgroundColor(this.context.getResources().getColor(R.color.mall_team_desc_pink_bg));

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = DisplayUtils.dipToPx(context, 32.0F);
            layoutParams.width = DisplayUtils.getScreenWidth();

            textView.setLayoutParams(layoutParams);
            textView.setPadding(DisplayUtils.dipToPx(context, 20.0F), 0, 0, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            container.addView(textView);
            return textView;
        }
    }

}
