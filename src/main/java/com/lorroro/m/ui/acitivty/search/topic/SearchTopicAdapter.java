/*
 * Adapter for topic search results: content rows come from the BannerQuestion list passed in, and
 * a footer row is kept only while that list is not empty. Each content row is bound with the
 * current keyword and tagged with its position, keyword and question id. The row holder receives
 * both click listeners.
 */
package com.lorroro.m.ui.acitivty.search.topic;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.search.viewHolder.SearchTopicViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.List;

public class SearchTopicAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, so rows the caller adds to this same list appear after a notify call.
     */
    private List<BannerQuestion> guides;
    private String keyword;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onTagClickListener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchTopicAdapter(Context context,List<BannerQuestion> list, String keyword,
                              View.OnClickListener onTagClickListener,View.OnClickListener onCheckClickListener) {
        super(context);
        this.guides = list;
        this.keyword = keyword;
        footerCount = 1;
        this.onTagClickListener = onTagClickListener;
        this.onClickListener = onCheckClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SearchTopicViewHolder(inflater.inflate(R.layout.adapter_search_topic, parent, false), onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // footerCount is reset on every count query, so an empty result hides the footer: 0 items
        // set footerCount to 0, while 3 items set it to 1.
        if (guides.size() == 0) {
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        return guides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so their text stays as the layout inflated it.
        if (holder instanceof SearchTopicViewHolder) {
            BannerQuestion bannerGuide = guides.get(position);
            SearchTopicViewHolder searchTopicViewHolder = (SearchTopicViewHolder) holder;
            // The position is stored 1-based as a string, so the first row carries "1"; the
            // fragment's click listener reads these three tags back for its statistics.
            searchTopicViewHolder.itemView.setTag(R.id.tag_position, "" + (position + 1));
            searchTopicViewHolder.itemView.setTag(R.id.tag_item, keyword);
            searchTopicViewHolder.itemView.setTag(R.id.tag_id, bannerGuide.question_id);
            ((SearchTopicViewHolder) holder).setInfo(bannerGuide, keyword,onTagClickListener);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
