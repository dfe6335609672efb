/*
 * Adapter for guide search results: one content row per guide plus a single footer row, with no
 * header. Each row is built as a SearchGuideViewHolder and tagged with the guide id, its 1-based
 * position and the current keyword, which the fragment's click listener reads back. footerCount,
 * inherited from the base adapter, is reset on every getContentItemCount call, so the footer
 * follows whether the list is empty.
 */
package com.lorroro.m.ui.acitivty.search.guide;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.search.viewHolder.SearchGuideViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerGuide;

import java.util.List;

public class SearchGuideAdapter  extends BaseMultipleItemAdapter {
    /**
     * Kept as the caller's own list object, so rows the fragment adds appear after
     * notifyDataSetChanged.
     */
    private List<BannerGuide> guides;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onTagClickListener;
    private Context mContext;
    private String keyword;

    /**
     * Only rows bound after this call see the new keyword, so callers notify the adapter
     * afterwards.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public SearchGuideAdapter(Context context, List<BannerGuide> list, String keyword, View.OnClickListener onTagClickListener,View.OnClickListener onClickListener) {
        super(context);
        guides = list;
        this.onTagClickListener = onTagClickListener;
        this.onClickListener = onClickListener;
        this.keyword = keyword;
        this.mContext = context;
        // The footer is assumed present until getContentItemCount sees the list.
        footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header row is created for this list.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SearchGuideViewHolder(inflater.inflate(R.layout.adapter_search_guide, parent, false), onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Footer is only shown when there is content
        if (guides.size() == 0) {
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        return guides.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through untouched and keep their inflated layout.
        if (holder instanceof SearchGuideViewHolder) {
            SearchGuideViewHolder allHouseViewHolder = (SearchGuideViewHolder) holder;
            // position indexes guides directly.
            BannerGuide temp = guides.get(position);
            allHouseViewHolder.itemView.setTag(R.id.tag_id, temp.guide_info.guide_id);
            // Stored as a 1-based string, so position 0 is tagged "1".
            allHouseViewHolder.itemView.setTag(R.id.tag_position, position + 1 + "");
            allHouseViewHolder.itemView.setTag(R.id.tag_item, keyword);
            // The tag listener goes to the holder so tag clicks inside a row reach the fragment.
            allHouseViewHolder.setInfo(temp, keyword,onTagClickListener);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            // Fills normalTime through the matching binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
