/*
 * Holds the header row of the set meal screen: a title, a flow of tag chips and a rule icon.
 * setTags rebuilds the chips from a list of strings. One click listener serves both the rule icon,
 * which logs an analytics event and opens the rule web page, and each chip, which opens search
 * results for its tag with the source "TaocanTag".
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MainSearchParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.AppConstants;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetMealHeadHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    FlowLayout flowLayout;
    ImageView ruleView;

    SetMealHeadHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(com.lorroro.base.R.id.tv_title);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        ruleView = itemView.findViewById(R.id.iv_rule);
        // clickListener is a field initializer, which Java runs right after super(itemView) and
        // before the rest of this constructor, so it is not null here.
        ruleView.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        // join point of this listener's onClick for the click aspect
        private final JoinPoint.StaticPart onClickPoint;

        {
            Factory factory = new Factory("SetMealHeadHolder.java", getClass());
            onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.lorroro.m.ui.trade.mall.setmealdetails.SetMealHeadHolder$1", "android.view.View", "v", "",
                    "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                // Both cases use the class name of the hosting context as the source page for
                // routing.
                switch (v.getId()) {
                    case R.id.iv_rule:
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSetMealRule();
                        Router.openWebPage(v.getContext().getClass().getSimpleName(), AppConstants.getSetMealRuleUrl());
                        break;
                    case R.id.tv_tag:
                        // Uses the raw tag stored under tag_item, not the displayed text, so the
                        // search gets the tag without the "# " prefix. E.g. the chip "# sofa"
                        // searches for "sofa".
                        String tag = (String) v.getTag(R.id.tag_item);
                        MainSearchParams outerparams = new MainSearchParams();
                        outerparams.keyword = tag;
                        Router.toSearchResult(v.getContext().getClass().getSimpleName(), tag, "TaocanTag", 0, outerparams);
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

    public void setTags(List<String> tags) {
        // Null or empty hides both the title and the chips; it returns before removeAllViews, so
        // old chips stay inside the hidden flow layout.
        if (tags == null || tags.size() == 0) {
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            flowLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flowLayout, View.GONE);
            return;
        }
        titleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flowLayout, View.VISIBLE);

        // Chip height is 28dp and the right and bottom margins are 10dp, converted to pixels for
        // the current display.
        int tagHeight = DisplayUtils.dp2px(itemView.getContext(), 28.0F);
        int tagMargin = DisplayUtils.dp2px(itemView.getContext(), 10.0F);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, tagHeight);
        layoutParams.setMargins(0, 0, tagMargin, tagMargin);
        // Removes chips from an earlier bind, since holders are reused and addView would otherwise
        // pile up duplicates.
        flowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            // Inflated without a parent; the layout params given to addView set the chip's size
            // and margins.
            View view = LayoutInflater.from(titleView.getContext()).inflate(R.layout.item_tag, null);
            view.setBackgroundResource(R.drawable.bg_gray_corner_90);
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText("# " + tag);
            textView.setTag(R.id.tag_item, tag);
            // The tag is stored twice: under tag_item for the click handler, and as the plain view
            // tag.
            textView.setTag(tag);
            textView.setOnClickListener(clickListener);
            flowLayout.addView(view, layoutParams);
        }
    }
}
