/*
 * Heads a list with an optional row of tag chips and a rule icon, and routes clicks on them to
 * analytics, a web page or a search. The constructor binds the views and attaches the holder's
 * single RuleClickListener to the rule image. bindTags rebuilds the chip row from a string list
 * and attaches the same listener to each chip's text. The listener tells the two kinds of click
 * apart by view id, and uses the raw tag stored on a chip as the search keyword.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MainSearchParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.flowlayout.FlowLayout;

import java.util.List;

public class SetMealHeadHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;

    /**
     * One instance serves both the rule image and every chip text view that bindTags creates.
     */
    View.OnClickListener clickListener = new RuleClickListener();

    SetMealHeadHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        mIvRule.setOnClickListener(clickListener);
    }

    /**
     * Null or empty input hides the title and chip row and returns before removeAllViews, so older
     * chips stay attached but hidden.
     */
    public void bindTags(List<String> tags) {

        if (tags == null || tags.size() == 0) {
            mTvTitle.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
            return;
        }
        mTvTitle.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.VISIBLE);
        // Converts the 28 dp chip height and the 10 dp gap to pixels for the current screen.
        int height = DensityUtil.dip2px(itemView.getContext(), 28f);
        int padding = DensityUtil.dip2px(itemView.getContext(), 10f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height);
        // Each chip gets a 10 dp gap to its right and below it, and no gap on the left or top.
        layoutParams.setMargins(0, 0, padding, padding);
        // Removes chips from an earlier bind, since holders are reused.
        mFlowLayout.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            String item = tags.get(i);
            // For the tag "sofa" the chip reads "# sofa"; the raw tag, without the prefix, is what
            // is stored for the search.
            String tempTagName = "#" + " " + item;
            // Inflated with no parent, so the layout params passed to addView decide the chip's
            // size.
            View view = LayoutInflater.from(mTvTitle.getContext()).inflate(R.layout.item_personalpost_tags, null);
            view.setBackgroundResource(R.drawable.shape_f7f7f7_15r);
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText(tempTagName);
            // onClick reads this keyed tag; the untagged setTag copy on the next line is not read
            // in this holder.
            textView.setTag(R.id.tv_name, item);
            textView.setTag(item);
            // The listener goes on the inner text view, because its id, tv_tag, is what onClick
            // switches on.
            textView.setOnClickListener(clickListener);
            mFlowLayout.addView(view, layoutParams);
        }
    }

    /**
     * Static, so it holds no reference to the holder; everything it needs comes from the clicked
     * view.
     */
    static class RuleClickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO tracking agent before handling it.
            VdsAgent.onClick(this,v);
            // A view with any other id matches no case, so nothing happens.
            switch (v.getId()) {
                case R.id.iv_rule:
                    ServiceLocator.create(AnalyticsService.class).trackRuleClick();
                    // The page name passed on is the simple class name of the view's context,
                    // which is the hosting activity when that context is an activity.
                    Router.openWebPage(v.getContext().getClass().getSimpleName(), CommonUtils.getSetMealRuleUrl());
                    break;
                case R.id.tv_tag:
                    String headTagName = (String) v.getTag(R.id.tv_name);
                    MainSearchParams params = new MainSearchParams();
                    params.keyword = headTagName;
                    // Opens search results for the stored tag, with the tag also set as the params
                    // keyword; "TaocanTag" and 0 are passed through unchanged.
                    Router.toSearchResult(v.getContext().getClass().getSimpleName(), headTagName, "TaocanTag", 0, params);
                    break;
            }
        }
    }
}
