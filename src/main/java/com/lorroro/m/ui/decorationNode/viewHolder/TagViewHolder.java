/*
 * Shows a title and a wrapping layout of coloured tag chips, at most three lines, each linked to a
 * ItemBannerInfo entry. bindData clears and rebuilds the chips on every bind. It uses
 * createTagView to make one chip per node, then tags each chip with its index. Every chip shares
 * the one click listener, which can read the index and link from the tags on the clicked view.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationNodeContent;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.RandomColorUtils;

public class TagViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found by resource id in the constructor rather than bound by ButterKnife.
     */
    Flow2Layout tagLayout;
    TextView titleView;

    private int tagMarginEnd;
    private int tagPaddingH;
    private int tagPaddingV;
    private View.OnClickListener clickListener;

    public TagViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        tagLayout = (Flow2Layout) view.findViewById(2131362577);
        titleView = (TextView) view.findViewById(2131365627);

        this.clickListener = clickListener;

        // The dp values are converted to pixels once per holder and reused for every chip.
        tagMarginEnd = DisplayUtils.dip2px(view.getContext(), 15);
        tagPaddingH = DisplayUtils.dip2px(view.getContext(), 15);
        tagPaddingV = DisplayUtils.dip2px(view.getContext(), 8);

        tagLayout.setMaxLine(3);
    }


    /**
     * The title is only set when it is non-empty, so an empty title leaves whatever text the view
     * already had.
     */
    public void bindData(DecorationNodeContent bean) {
        tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(bean.title)) {
            titleView.setText(bean.title);
        }

        // With a null or empty node list the tag area is hidden, and its children were already
        // removed above.
        if (bean.node == null || bean.node.size() <= 0) {
            tagLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tagLayout, View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tagLayout, View.VISIBLE);
            for (int i = 0; i < bean.node.size(); i++) {
                View view = createTagView(bean.node.get(i));
                // The index goes on the chip's FrameLayout, which is also the view that gets the
                // click.
                view.setTag(2131364504, i);
                tagLayout.addView(view);
            }
        }
    }

    /**
     * Wraps a TextView in a FrameLayout. The text's right and bottom margins, 15dp each, sit
     * inside the frame and make the gaps between chips. tagInfo.title must not be null because its
     * hash is used.
     */
    private View createTagView(ItemBannerInfo tagInfo) {

        FrameLayout frameLayout = new FrameLayout(tagLayout.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // With the corner radius the rectangle becomes a rounded chip.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(itemView.getContext(), 3));

        // background colour picked from the tag title
        int color = RandomColorUtils.INSTANCE.colorAt(tagInfo.title.hashCode());
        gradientDrawable.setColor(itemView.getContext().getResources().getColor(color));

        TextView textView = new TextView(itemView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, tagMarginEnd, tagMarginEnd);
        textView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        textView.setLayoutParams(params);
        // A DIP unit is not scaled by the user's font size setting, unlike SP.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(textView.getResources().getColor(2131100300));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundDrawable(gradientDrawable);
        textView.setText(tagInfo.title);

        // The link is stored on the frame, the same view that carries the click listener, so the
        // listener can read it from the clicked view.
        frameLayout.setTag(2131364498, tagInfo.link);

        frameLayout.addView(textView);

        frameLayout.setOnClickListener(clickListener);
        return frameLayout;
    }
}
