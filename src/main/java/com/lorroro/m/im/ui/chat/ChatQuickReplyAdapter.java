/*
 * Lists quick-reply strings under a single header row that toggles whether they are visible. The
 * flag expanded starts true, and while it is true getContentItemCount returns 0, so only the
 * header shows. Tapping the header flips the flag, and notifyDataSetChanged rebinds every row so
 * the header can refresh its text and arrow. Content rows share one click listener and carry their
 * reply string as the R.id.tag_item tag, which is how that listener tells the replies apart.
 */
package com.lorroro.m.im.ui.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;

import java.util.List;

public class ChatQuickReplyAdapter extends BaseMultipleItemAdapter {
    private List<String> items;
    private View.OnClickListener clickListener;
    /**
     * True hides the replies; refreshTitle picks the header text and arrow from it.
     */
    private boolean expanded = true;
    public ChatQuickReplyAdapter(Context context, List<String> items, View.OnClickListener clickListener) {
        super(context);
        // One header row shifts every content position by one. footerCount 0 means no footer holder
        // is requested.
        headerCount = 1;
        footerCount = 0;
        this.items = items;
        this.clickListener = clickListener;
    }
    /**
     * Redraws everything because the row count jumps between 0 and items.size() at once.
     */
    public void setExpanded(boolean isExpanded){
        expanded = isExpanded;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_chat_reply, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header reuses the reply row layout and differs only by the styling set in
        // HeadViewHolder.
        return new HeadViewHolder(inflater.inflate(R.layout.item_chat_reply, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // For example, with three replies, expanded true gives 0 content rows and false gives 3.
        return expanded?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content positions are offset by the header: with one header, adapter position 1 binds
        // items[0] and position 3 binds items[2].
        if (holder instanceof HeadViewHolder){
            ((HeadViewHolder) holder).refreshTitle();
        }else if (holder instanceof ContentViewHolder){
            ((ContentViewHolder) holder).bind(items.get(position-headerCount));
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        ContentViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            titleView = itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            titleView.setTextColor(titleView.getResources().getColor(R.color.comm_color));
            // Every content row uses the listener passed to the adapter; bind sets the tag that
            // identifies the row.
            itemView.setOnClickListener(clickListener);
        }
        public void bind(String reply){
            titleView.setText(reply);
            // Set on each bind because holders are recycled, so the tag always matches the text
            // shown.
            itemView.setTag(R.id.tag_item,reply);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        HeadViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            titleView.setTextColor(titleView.getResources().getColor(R.color.black));
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Converts 4 dp to pixels to space the arrow drawable from the text.
            titleView.setCompoundDrawablePadding(DisplayUtils.dip2px(titleView.getContext(),4.0f));
            // The toggle goes through the outer adapter's setExpanded, so all rows are recounted
            // and rebound.
            itemView.setOnClickListener(v -> {
                setExpanded(!expanded);
            });
        }
        public void refreshTitle(){
            if (expanded){
                titleView.setText("展开快捷咨询");
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,titleView.getResources().getDrawable(R.mipmap.icon_arrow_down),null);
            }else {
                titleView.setText("收起快捷咨询");
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,titleView.getResources().getDrawable(R.mipmap.icon_arrow_up),null);
            }
        }
    }
}
