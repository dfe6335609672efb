/*
 * Lists search suggestion strings. Each row shows the text with the typed keyword coloured and
 * bolded, and the list can sit under one header row that offers photo, goods and user searches for
 * the keyword. The seven-argument constructor decides from the search type whether that header
 * exists and stores a listener for each header area; the three-argument constructor only sets the
 * row listener. onBindViewHolder shifts positions by headerCount to index items, and it fills the
 * header with the current keyword. Rows and header areas store their string under tag_entity, so
 * shared listeners can read what was tapped.
 */
package com.lorroro.m.ui.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.RichTextSpans;

import java.util.ArrayList;

public class SearchMatchAdapter extends BaseMultipleItemAdapter {

    private ArrayList<String> items;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener userClickListener;
    private View.OnClickListener goodsClickListener;
    private String keyword;

    public SearchMatchAdapter(Context context, ArrayList<String> items, View.OnClickListener itemClickListener) {
        super(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The keyword is read at bind time, so a change shows only after rows are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero suggestion rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131559438, parent, false);
        // Listeners not given to the constructor in use stay null and are passed on as null.
        return new SearchHeaderViewHolder(v, photoClickListener,goodsClickListener,userClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131559442, parent, false);
        return new SearchViewHolder(v, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            // headerCount rows come before the suggestions. With one header, adapter position 3
            // reads items.get(2).
            int i = position - headerCount;
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            // This local keyword is the suggestion text and shadows the field; the typed query is
            // read as this.keyword.
            String keyword = items.get(i);
            searchViewHolder.itemView.setTag(R.id.tag_entity, items.get(i));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(items.get(i));
            // A null or empty query is replaced by "" in the field. Then indexOf returns 0 and the
            // length is 0, so both spans cover zero characters.
            if (TextUtils.isEmpty( this.keyword)){
                this.keyword = "";
            }
            // Example: suggestion "sofa bed" with query "bed" gives index 5, so characters 5 to 8
            // are coloured here and bolded on the next line.
            RichTextSpans.setColorResSpan(searchViewHolder.tvSearchMatch.getContext(), searchViewHolder.tvSearchMatch, builder, keyword.indexOf(this.keyword), keyword.indexOf(this.keyword) + this.keyword.length(), 2131099767);
            RichTextSpans.setBoldSpanAndText(searchViewHolder.tvSearchMatch.getContext(), searchViewHolder.tvSearchMatch, builder, keyword.indexOf(this.keyword), keyword.indexOf(this.keyword) + this.keyword.length());
        }else if (holder instanceof SearchHeaderViewHolder){
            SearchHeaderViewHolder searchHeaderViewHolder = (SearchHeaderViewHolder) holder;
            // Outside the first branch the name keyword refers to the field again, so the header
            // gets the typed query, not a suggestion.
            searchHeaderViewHolder.bindKeyword(keyword);
        }

    }

    /**
     * @param type                search type, decides whether the header row is shown
     * @param itemClickListener   textView ClickListener
     * @param photoClickListener  photo ClickListener
     * @param goodsClickListener  goods ClickListener
     * @param userClickListener   user ClickListener
     */
    public SearchMatchAdapter(Context context, ArrayList<String> items, int type, View.OnClickListener itemClickListener,
                              View.OnClickListener photoClickListener, View.OnClickListener goodsClickListener, View.OnClickListener userClickListener) {

        super(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.photoClickListener = photoClickListener;
        this.userClickListener = userClickListener;
        this.goodsClickListener = goodsClickListener;
        // these search types show no header row
        if (type == 13 || type == 4 || type == 5 || type == 6 || type == 7){
            headerCount = 0;
        } else {
            headerCount = 1;
        }
    }

    static class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_photo)
        TextView tvSearchPhoto;
        @BindView(R.id.ll_search_photo)
        LinearLayout llSearchPhoto;             //搜图集
        @BindView(R.id.tv_search_goods)
        TextView tvSearchGoods;
        @BindView(R.id.ll_search_goods)
        LinearLayout llSearchGoods;             //搜商品
        @BindView(R.id.tv_search_user)
        TextView tvSearchUser;
        @BindView(R.id.ll_search_user)
        LinearLayout llSearchUser;              //搜用户

        public SearchHeaderViewHolder(View itemView, View.OnClickListener photoClickListener,View.OnClickListener goodsClickListener,View.OnClickListener userClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each header area gets its own listener, and bindKeyword later tags each area with
            // the query so that listener can read it.
            llSearchPhoto.setOnClickListener(photoClickListener);
            llSearchGoods.setOnClickListener(goodsClickListener);
            llSearchUser.setOnClickListener(userClickListener);
        }

        /**
         * The same query goes into all three labels and all three tags.
         */
        public void bindKeyword(String keyword) {
            tvSearchGoods.setText(keyword);
            tvSearchPhoto.setText(keyword);
            tvSearchUser.setText(keyword);
            llSearchGoods.setTag(R.id.tag_entity, keyword);
            llSearchUser.setTag(R.id.tag_entity, keyword);
            llSearchPhoto.setTag(R.id.tag_entity, keyword);

        }
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_match)
        TextView tvSearchMatch;

        SearchViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener serves every row and identifies the row through the tag set in
            // onBindViewHolder.
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
