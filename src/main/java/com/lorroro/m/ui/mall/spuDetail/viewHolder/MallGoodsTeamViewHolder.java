/*
 * Renders one full-width grid row holding a list of team entries and a vertical text ticker, both
 * built from a MallGoodsInfo. bind rebuilds the entries on every call: each item of more_teams
 * gets an inflated row with avatar, nick, member-count text, countdown and join button. The
 * constructor wires a Handler task that moves the ticker forward one page at a time, and that task
 * runs only between attach and detach of the item view. Every join button reports to the one click
 * listener passed in at construction, which tells teams apart by the tag set in bind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.entity.MallTeamUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.VerticalViewPager;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsTeamViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_new_team)
    TextView tvNewTeam;
    @BindView(R.id.tv_team_desc)
    TextView tvTeamDesc;
    @BindView(R.id.line_team)
    View lineTeam;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.vp_team)
    VerticalViewPager vpTeam;
    View.OnClickListener clickListener;
    private int rotationIndex = 0;
    /**
     * A Handler made with no arguments uses the constructing thread's Looper, so the ticker task
     * runs on that thread.
     */
    private Handler rotationHandler = new Handler();
    private int rotationDelay = 2000;
    /**
     * Holds the last non-empty rotation list bound; it is not cleared when a later bind has none.
     */
    public List<String> teamRotations;

    public MallGoodsTeamViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // Full span makes this item take every column of a StaggeredGridLayoutManager instead of
        // one cell.
        StaggeredGridLayoutManager.LayoutParams lp =
                new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
        tvTeamDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the URL from CommonUtils.getTeamDescUrl, passing the simple class name of
                // the view's context as the first argument.
                Router.openLink(v.getContext().getClass().getSimpleName(), CommonUtils.getTeamDescUrl(), null, 0);
            }
        });
        //创建一个Runnable对象,定时切换轮播内容
        final Runnable rotationTask = new Runnable() {
            @Override
            public void run() {
                if (rotationHandler != null) {
                    // Each tick moves one page forward: after three ticks the pager is on page 3,
                    // which the adapter maps to item 3 modulo the list size. Both branches set the
                    // page and post the task again, so it keeps repeating every rotationDelay ms.
                    rotationIndex++;
                    if (rotationIndex == 0) {
                        rotationIndex = 0;
                        vpTeam.setCurrentItem(rotationIndex);
                        rotationHandler.postDelayed(this, rotationDelay);
                    } else {
                        vpTeam.setCurrentItem(rotationIndex);
                        rotationHandler.postDelayed(this, rotationDelay);
                    }
                }
            }
        };
        // Posting on attach and removing on detach keeps the ticker going only while the row is
        // attached to a window; without the removal the task would keep re-posting itself after
        // the view is gone.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                rotationHandler.postDelayed(rotationTask, rotationDelay);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                rotationHandler.removeCallbacks(rotationTask);
            }
        });
    }

    public static MallGoodsTeamViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        return new MallGoodsTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558612, parent, false), listener);
    }

    /**
     * Expects entity.team_info to be non-null in every case, and team_rotation plus each item's
     * time_down whenever more_teams is non-empty.
     */
    public void bind(MallGoodsInfo entity) {
        // With no teams, the divider and ticker are hidden and earlier team rows are removed.
        if (entity.more_teams == null || entity.more_teams.size() == 0) {
            llTeam.removeAllViews();
            lineTeam.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineTeam, View.GONE);
            vpTeam.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vpTeam, View.GONE);
        } else {
            // Clearing first keeps a recycled holder from stacking the rows of its previous bind
            // under the new ones.
            llTeam.removeAllViews();
            lineTeam.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineTeam, View.VISIBLE);
            for (int i = 0; i < entity.more_teams.size(); i++) {
                MallTeamUserInfo item = entity.more_teams.get(i);
                // Inflated with a null parent, so the row's root layout_ attributes from XML are
                // not applied and addView gives it LinearLayout's default params.
                View view = LayoutInflater.from(llTeam.getContext()).inflate(2131559425, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                HhzImageView ivAvatar = view.findViewById(R.id.iv_avatar);
                TextView tvMember = view.findViewById(R.id.tv_member);
                DigitalTimerView dtvTime = view.findViewById(R.id.dtv_time);
                TextView tvJoin = view.findViewById(R.id.tv_join);
                BaseHhzImageLoader.loadImage(ivAvatar, item.avatar);
                tvName.setText(item.nick);

                // All join buttons share clickListener, so the listener must read team_join_id
                // back from this tag to know which team was tapped.
                tvJoin.setTag(R.id.id_tag, item.team_join_id);
                tvJoin.setOnClickListener(clickListener);

                tvMember.setText(tvMember.getResources().getString(2131886796, item.last_member_num));
                Spannable spannable = new SpannableString(tvMember.getText());
                // With last_member_num "12" the span runs from index 2 to 2 + 2 + 1 = 5
                // (exclusive), so the formatted text must be at least that long or setSpan throws
                // IndexOutOfBoundsException.
                spannable.setSpan(new ForegroundColorSpan(tvMember.getContext().getResources().getColor(2131100035)), 2, 2 + item.last_member_num.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMember.setText(spannable);
                dtvTime.setTimeLayout(2131559230, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dtvTime.setSplitLayout(2131559231, null);
                CountDownConfig cc = new CountDownConfig(R.id.tv_limit_des, R.id.tv_time);
                dtvTime.setConfig(cc);
                MallActivityParams time = item.time_down;
                // end_time and sys_time are scaled by 1000 in long arithmetic, so large int values
                // do not overflow; phone_time is passed as is.
                CountDownUtils.start(dtvTime, time.end_time * 1000L, time.sys_time * 1000L, time.phone_time);
                llTeam.addView(view);
            }
            // team_rotation must be non-null here; an empty list hides the ticker rather than
            // handing the adapter a list whose size would be a zero divisor.
            if (entity.team_rotation.size() > 0) {
                teamRotations = entity.team_rotation;

                vpTeam.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vpTeam, View.VISIBLE);
                // rotationIndex is not reset here, so the next tick goes to the page after the
                // last one reached, and the adapter's modulo keeps that in range.
                vpTeam.setAdapter(new TeamRotationAdapter(vpTeam.getContext(), entity.team_rotation));
            }else {
                vpTeam.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vpTeam, View.GONE);
            }
        }
        // Runs whether or not teams exist, so team_info must be non-null; only type 1 shows
        // tvNewTeam.
        if (entity.team_info.type == 1) {
            tvNewTeam.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvNewTeam, View.VISIBLE);
        } else {
            tvNewTeam.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNewTeam, View.GONE);
        }

    }

    /**
     * Ticker pages are built in code, one TextView per position, using the item at that position
     * modulo the number of items.
     */
    class TeamRotationAdapter extends PagerAdapter{
        Context context;
        /**
         * Must be non-empty, because instantiateItem divides each position by its size.
         */
        ArrayList<String> items;
        public TeamRotationAdapter(Context context, ArrayList<String> items) {
                  this.context = context;
                  this.items = items;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // With three items, position 7 shows item 7 % 3 = 1. Each page is 32 dp tall, as wide
            // as JApplication.displayWidth, with text size 12 and 20 dp left padding.
            TextView tv = new TextView(context);
            tv.setText(items.get(position % items.size()));
            tv.setTextColor(context.getResources().getColor(2131100035));
            tv.setTextSize(12);
            tv.setBackgroundColor(context.getResources().getColor(2131100034));

            ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.height = DensityUtil.dip2px(context, 32);
            clp.width = JApplication.displayWidth;
            tv.setLayoutParams(clp);
            tv.setPadding(DensityUtil.dip2px(context, 20), 0, 0, 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            container.addView(tv);
            return tv;
        }

        @Override
        public int getCount() {
            // An effectively endless count lets rotationIndex keep rising without running off the
            // end, while the modulo maps every position back into the list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity works because the page object returned by instantiateItem is the TextView
            // itself.
            return view == object;
        }
    }
}
