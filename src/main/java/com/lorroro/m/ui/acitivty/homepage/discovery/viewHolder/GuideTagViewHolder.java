/*
 * Shows a row of guide tags that either offers the tag list to pick from or, once a tag is chosen,
 * shows that choice with its count. The caller supplies the listeners: one on the more icon, one
 * on the choice row, and one handed to LayoutUtils along with the tags. setTagInfo rebuilds the
 * tags on each call, then uses the GuideTag's showResult flag to choose which of the two areas is
 * visible.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.List;

public class GuideTagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tag_layout)
    FlowLayout tagLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title)
    RelativeLayout title;

    public GuideTagViewHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener deleteListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivMore.setOnClickListener(onClickListener);
        llChoice.setOnClickListener(deleteListener);


    }
    public void setTagInfo(List<GuideTag> guide, Context context, GuideTag guidetag, View.OnClickListener onClickListener){
        // Tags are rebuilt before the visibility switch, so the flow layout is filled even when it
        // is about to be hidden.
        LayoutUtils.initFluidLayout(guide, context, tagLayout,onClickListener);
        if (guidetag.showResult){
            llChoice.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);
            // Tag and count are joined by one space, which the spans below split on; e.g. tag
            // "Kitchen" with num 12 gives "Kitchen 12", with the space at index 7.
            String string=guidetag.tag+" "+guidetag.num;
            tvId.setText(string);
            SpannableStringBuilder style = new SpannableStringBuilder(tvId.getText().toString());
            ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
            ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.view_line));
            // The tag, everything before the first space, is colored white.
            style.setSpan(firstColorSpan, 0, string.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The space itself is also colored white.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), string.indexOf(" "), string.indexOf(" ")+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The count after the space takes the view_line color, e.g. indices 8 to 10 in
            // "Kitchen 12".
            style.setSpan(secondColorSpan, string.indexOf(" ")+1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvId.setText(style);
        }else {
            llChoice.setVisibility(View.GONE);
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the id text directly with a styled string built by the caller.
     */
    public void setText(SpannableStringBuilder style){
        tvId.setText(style);
    }
}
