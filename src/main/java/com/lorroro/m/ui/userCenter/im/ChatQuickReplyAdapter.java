/*
 * Shows a list of quick replies under one header row that expands and collapses them. The
 * collapsed flag is the state that counting, binding and the header text share. While it is true
 * no data rows are reported; a header tap flips it and calls notifyDataSetChanged, so the rows
 * appear or vanish and the header rebinds its label and arrow. Each reply row carries its text as
 * a tag under R.id.info, so the single listener passed in can tell which reply was tapped.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.List;

public class ChatQuickReplyAdapter extends BaseMultipleItemAdapter {

    /**
     * item是否已折叠
     */
    private boolean collapsed;

    /**
     * Shared by every reply row; the header uses its own click handler to toggle instead of
     * calling this one.
     */
    private View.OnClickListener clickListener;

    /**
     * Its size and items are read only while expanded.
     */
    private List<String> quickReplies;

    public ChatQuickReplyAdapter(Context context, List<String> quickReplies, View.OnClickListener clickListener) {
        super(context);
        // One header row and no footer, starting collapsed; content positions are offset by
        // headerCount in onBindViewHolder.
        this.headerCount = 1;
        this.footerCount = 0;
        this.collapsed = true;
        this.quickReplies = quickReplies;
        this.clickListener = clickListener;
    }

    @Override
    public int getDataCount() {
        // While collapsed no replies are counted; the header still shows through headerCount.
        if (collapsed) {
            return 0;
        }
        return quickReplies.size();
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_chat_title, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(inflater.inflate(R.layout.item_chat_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is bound with the current label. A reply at adapter position p maps to index
        // p - headerCount, so position 1 binds quickReplies.get(0).
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).updateTitle();
        } else {
            if (holder instanceof ContentViewHolder) {
                ((ContentViewHolder) holder).bindTitle(quickReplies.get(position - headerCount));
            }
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Header styling is applied once per holder; only the text and arrow change on each
            // rebind.
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.font_c_cc8833));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            int padding = DisplayUtils.dp2px(tvTitle.getContext(), 4f);
            tvTitle.setCompoundDrawablePadding(padding);

            // The click flips the outer adapter's collapsed flag, which changes the row count and
            // the header label together.
            itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                setCollapsed(!collapsed);
            });
        }

        public void updateTitle() {
            // When collapsed, the label offers to expand and shows the open arrow; otherwise it
            // offers to collapse and shows the close arrow.
            if (collapsed) {
                tvTitle.setText("展开快捷咨询");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, tvTitle.getResources().getDrawable(R.drawable.ic_expand_open), null);
            } else {
                tvTitle.setText("收起快捷咨询");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, tvTitle.getResources().getDrawable(R.drawable.ic_expand_close), null);
            }
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ContentViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.font_c_4A4A4A));
            // The listener receives this item view and reads the reply text from the tag that
            // bindTitle sets.
            itemView.setOnClickListener(listener);
        }

        public void bindTitle(String title) {
            tvTitle.setText(title);
            itemView.setTag(R.id.info, title);
        }
    }

    /**
     * Refreshes every row, not just the header, because the data count jumps between 0 and the
     * full list size.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        notifyDataSetChanged();
    }
}
