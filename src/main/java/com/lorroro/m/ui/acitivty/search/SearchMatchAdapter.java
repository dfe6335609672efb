/*
 * Lists related search suggestions in a RecyclerView, one row per string, with the part matching
 * the current keyword coloured blue. There are only content rows: the header and footer factories
 * return null. Each row's item view carries its suggestion string under R.id.tag_item and uses the
 * one click listener passed in, so that listener reads the tag to learn which suggestion was
 * tapped. setKeyword must be called before rows are bound, because binding searches each string
 * for the keyword.
 */
package com.lorroro.m.ui.acitivty.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.utils.MTextUtils;

import java.util.ArrayList;

public class SearchMatchAdapter extends BaseMultipleItemAdapter {

    /**
     * The caller's list is stored as given, so the caller's later changes appear once the adapter
     * is refreshed.
     */
    private ArrayList<String> relaSearchList;
    private String keyword;
    private View.OnClickListener onClickSearchListener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchMatchAdapter(Context context, ArrayList<String> relaSearch, View.OnClickListener onClickSearchListener) {
        super(context);
        relaSearchList = relaSearch;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SearchViewHolder(mLayoutInflater.inflate(R.layout.item_search_rela, parent, false), onClickSearchListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero rows instead of failing.
        return relaSearchList != null ? relaSearchList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        String relaSearch = relaSearchList.get(position);
        // Tags the row with its string so the shared click listener can tell rows apart.
        searchViewHolder.itemView.setTag(R.id.tag_item, relaSearchList.get(position));

        SpannableStringBuilder search = new SpannableStringBuilder();
        search.append(relaSearchList.get(position));
        // Colours the span from the first occurrence of keyword to its end. For example, keyword
        // "sofa" in "red sofa" gives the range 4 to 8. Later occurrences are not coloured.
        MTextUtils.addForeColorSpan(searchViewHolder.tvSearchMatch.getContext(), searchViewHolder.tvSearchMatch, search, relaSearch.indexOf(keyword), relaSearch.indexOf(keyword) + keyword.length(), R.color.main_blue_color);
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSearchMatch)
        TextView tvSearchMatch;

        SearchViewHolder(View itemView, View.OnClickListener onClickSearchListener) {
            super(itemView);
            // Fills tvSearchMatch through the matching binder before onBindViewHolder uses the
            // field.
            ButterKnife.bind(this, itemView);
            // Every row gets the same listener that was given to the adapter.
            itemView.setOnClickListener(onClickSearchListener);
        }

    }


}
