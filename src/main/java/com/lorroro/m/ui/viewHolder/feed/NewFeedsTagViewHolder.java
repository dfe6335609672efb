/*
 * Shows a tag picker card. Each `(text, selected)` entry of `tag_list_holder` becomes a clickable
 * chip in a flexbox, and the confirm button is enabled only once the number of selected chips
 * reaches a limit. A chip click goes to the external listener with a `TagItem` on the clicked
 * view; after changing that entry the caller can call `updateTag`, which rebuilds just that chip
 * and adjusts the count. `selectedCount` and `tagLimit` are shared between `bindWithLimit` and
 * `updateTag`, so `bindWithLimit` must run first.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.graphics.Typeface;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;

public class NewFeedsTagViewHolder extends RecyclerView.ViewHolder {
    FlexboxLayout tagLayout;
    TextView confirmView;
    private View.OnClickListener tagListener;
    private View.OnClickListener confirmListener;
    /**
     * Set by `bindWithLimit` and read by `updateTag` to re-evaluate the confirm button.
     */
    private int tagLimit;
    /**
     * Reset to zero on each bind, then recounted from the list.
     */
    private int selectedCount = 0;

    public NewFeedsTagViewHolder(View itemView, View.OnClickListener listener, View.OnClickListener confirmListener) {
        super(itemView);
        tagLayout = itemView.findViewById(R.id.fl_tag);
        confirmView = itemView.findViewById(R.id.tvComplete);
        this.tagListener = listener;
        this.confirmListener = confirmListener;
    }


    /**
     * A selected chip gets the green background and white text; an unselected one gets the white
     * background and the main blue-green text colour.
     */
    private void styleTag(TextView tv, boolean selected) {
        tv.setBackgroundResource(selected ? R.mipmap.bg_green : R.mipmap.bg_white);
        tv.setTextColor(tv.getResources().getColor(selected ? R.color.white : R.color.main_blue_green_color));
    }

    /**
     * The chip is a `FrameLayout` with 3dp padding around a `TextView` padded 20dp horizontally
     * and 12dp vertically. The listener and the `TagItem` sit on the wrapper rather than the text,
     * so the click handler reads the tag from the view it receives.
     */
    private View createTagView(Pair<String, Boolean> item, int position, int lableIndex) {
        String text = item.first;

        int tagWidth = DisplayUtils.dipToPx(itemView.getContext(), 20);
        int tagHeight = DisplayUtils.dipToPx(itemView.getContext(), 12);
        int tagPadding = DisplayUtils.dipToPx(itemView.getContext(), 3);

        FrameLayout wrapLayout = new FrameLayout(tagLayout.getContext());
        ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapLayout.setLayoutParams(wrapParams);
        wrapLayout.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);

        TextView tv = new TextView(itemView.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        styleTag(tv, item.second);

        tv.setPadding(tagWidth, tagHeight, tagWidth, tagHeight);
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText(text);
        wrapLayout.setTag(R.id.tag_item, new TagItem(text, position, lableIndex));
        wrapLayout.addView(tv);
        wrapLayout.setOnClickListener(tagListener);

        return wrapLayout;
    }

    /**
     * Uses a default limit of 3.
     */
    public void bind(ContentInfo mainInfo, int labelIndex) {
        bindWithLimit(mainInfo, labelIndex, 3);
    }

    /**
     * Clears the old chips before adding new ones, since the holder is reused. For example, 5 tags
     * with 2 selected and a limit of 3 leave confirm disabled. The confirm view is tagged with
     * `labelIndex` so its listener knows which card was confirmed.
     */
    public void bindWithLimit(ContentInfo mainInfo, int labelIndex, int limit) {
        selectedCount = 0;
        confirmView.setOnClickListener(confirmListener);

        tagLayout.removeAllViews();
        if (mainInfo != null && mainInfo.tag_list_holder != null) {
            for (int i = 0; i < mainInfo.tag_list_holder.size(); i++) {
                tagLayout.addView(createTagView(mainInfo.tag_list_holder.get(i), i, labelIndex));
                if (mainInfo.tag_list_holder.get(i).second) {
                    selectedCount++;
                }
            }
        }
        confirmView.setEnabled(selectedCount >= limit);
        confirmView.setTag(R.id.tag_position, labelIndex);
        this.tagLimit = limit;
    }

    /**
     * Replaces the chip at the same index in place. The count moves by one toward the entry's new
     * flag, so it stays correct only when that entry flipped exactly once since it was last
     * counted. For example, a count of 2 with the entry now selected becomes 3, which enables
     * confirm at a limit of 3.
     */
    public void updateTag(ContentInfo contentInfo, int position, int labelIndex) {
        tagLayout.removeViewAt(position);
        tagLayout.addView(createTagView(contentInfo.tag_list_holder.get(position), position, labelIndex), position);

        if (contentInfo.tag_list_holder.get(position).second) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        confirmView.setEnabled(selectedCount >= tagLimit);
    }

    /**
     * Carried on each chip: the tag text, its index in `tag_list_holder`, and the card's label
     * index.
     */
    public static class TagItem {
        public String text;
        public int position;
        public int index;

        public TagItem(String text, int position, int labelIndex) {
            this.text = text;
            this.position = position;
            this.index = labelIndex;
        }
    }
}
