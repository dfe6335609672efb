/*
 * Shows mixed search suggestions in a RecyclerView: users, topics, ads, common queries and
 * association queries. getItemViewType turns the base adapter's generic data type into a type for
 * each kind of content. onCreateDataViewHolder gives users and topics their own holders and sends
 * every other kind to a shared text row. onBindViewHolder fills the holder it receives. Text rows
 * highlight the keyword and report the item and its adapter position through OnItemClickListener.
 */
package com.lorroro.m.ui.search.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.search.entity.SearchContentInfo;
import com.lorroro.m.ui.search.viewHolder.SearchRelaTopicViewHolder;
import com.lorroro.m.ui.search.viewHolder.SearchRelaUserViewHolder;
import com.lorroro.mobile.utils.RichTextSpans;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class SearchMatchAdapter extends BaseMultipleItemAdapter {
    private ArrayList<SearchContentInfo> contentList;
    private OnItemClickListener itemClickListener;
    private String keyword;


    /**
     * One view type per kind of content. Common, association and ad rows still share the plain
     * text holder in onCreateDataViewHolder.
     */
    private int userViewType = 0;
    private int commonViewType = 1;
    private int associationViewType = 2;
    private int topicViewType = 3;
    private int advViewType = 4;

    public SearchMatchAdapter(Context context,
                              ArrayList<SearchContentInfo> relaSearch,
                              OnItemClickListener itemClickListener) {
        super(context);
        this.contentList = relaSearch;
        this.itemClickListener = itemClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 9799 is the base adapter's view type for data items
        if (type == 9799) {
            // The checks run in order: user, topic, ad, then common. The association type is tried
            // only if none of those match, so an item flagged as both common and association shows
            // as common. An item that matches no kind keeps type 9799 and falls through to the
            // text holder.
            SearchContentInfo info = contentList.get(position - headerCount);
            if (info.isSearchUser()) {
                return userViewType;
            } else if (info.isTopic()) {
                return topicViewType;
            } else if (info.isAdv()) {
                return advViewType;
            } else if (info.isCommon()) {
                return commonViewType;
            }
            if (info.isAssociationCommon()) {
                return associationViewType;
            }
        }
        return type;
    }

    @Override
    public int getDataCount() {
        // A null content list counts as empty, so no data rows are shown.
        return contentList != null ? contentList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == userViewType) {
            return new SearchRelaUserViewHolder(inflater.inflate(R.layout.item_search_rela_user, parent, false), itemClickListener);
        } else if (viewType == topicViewType){
            return new SearchRelaTopicViewHolder(inflater.inflate(R.layout.item_search_rela_topic, parent, false), itemClickListener);
        }
        // This fallback builds the text row for the common, association and ad types, and for any
        // other type.
        return new RelaSearchViewHolder(inflater.inflate(R.layout.item_search_rela, parent, false), itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // dataPosition indexes the list, while the raw position, which still includes any header,
        // is what gets stored in the tag and passed to onItemClick.
        int dataPosition = position - headerCount;
        SearchContentInfo info = contentList.get(dataPosition);

        if (holder instanceof RelaSearchViewHolder) {
            RelaSearchViewHolder helper = (RelaSearchViewHolder) holder;
            String content;
            // The shown text comes from a different field for each kind: the query for common and
            // association items, and the keyword for ad items.
            if(info.isCommon()) {
                content = info.getCommon_search().getQuery();
            } else if(info.isAssociationCommon()){
                content = info.getAssociation_search().getQuery();
            } else {
                content = info.getAdv_search().getKeyword();
            }
            helper.itemView.setTag(R.id.tag_item, info);
            helper.itemView.setTag(R.id.tag_position, position);
            // Highlighting and the analytics report happen only once a keyword has been set.
            if (keyword != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(content);
                // For example, with content "blue lamp" and keyword "lamp", the range is 5..9. An
                // empty keyword gives indexOf 0 and an end of 0, so nothing is highlighted.
                RichTextSpans.setColorResSpan(helper.queryView.getContext(), helper.queryView, builder, content.indexOf(keyword), content.indexOf(keyword) + (TextUtils.isEmpty(keyword) ? 0 : keyword.length()), R.color.black);
                // Registers the row view with the analytics reporter, using the item's stat sign.
                AnalysisReporter.reportViewClick(info.getStatSign(), helper.itemView);
            }
        }
        // The topic and user holders bind themselves, and only the user holder receives the
        // keyword.
        if (holder instanceof SearchRelaTopicViewHolder) {
            SearchRelaTopicViewHolder helper = (SearchRelaTopicViewHolder) holder;
            helper.bind(info);
        }
        if (holder instanceof SearchRelaUserViewHolder) {
            SearchRelaUserViewHolder helper = (SearchRelaUserViewHolder) holder;
            helper.bind(info, keyword);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The text rows in this file fire only onItemClick. The whole listener is also handed to the
     * user and topic holders.
     */
    public interface OnItemClickListener {
        void onMoreClick(SearchContentInfo info);

        void onAssociationClick(SearchContentInfo info);

        void onItemClick(SearchContentInfo info, int position);
    }

    static class RelaSearchViewHolder extends RecyclerView.ViewHolder {
        TextView queryView;

        RelaSearchViewHolder(View view, OnItemClickListener onClickSearchListener) {
            super(view);
            queryView = view.findViewById(R.id.tvSearchMatch);
            itemView.setOnClickListener(v -> {
                // Passes the click to the GrowingIO tracking agent before the app handles it.
                VdsAgent.lambdaOnClick(v);
                SearchContentInfo info = (SearchContentInfo) v.getTag(R.id.tag_item);
                // Both tags are read back from the values that onBindViewHolder stored, so the
                // position reported is the adapter position, not the list index.
                int position = (Integer) v.getTag(R.id.tag_position);
                onClickSearchListener.onItemClick(info, position);
            });
        }

    }
}
