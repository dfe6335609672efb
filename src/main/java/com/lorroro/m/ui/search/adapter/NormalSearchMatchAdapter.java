/*
 * Shows related search suggestion strings in a RecyclerView, with the current keyword drawn in
 * bold black inside each one. For most tab types the list starts with one header row, which offers
 * photo, goods and user searches for that keyword. The base adapter uses headerCount to split
 * header rows from data rows and calls the matching create method. onBindViewHolder then fills
 * each holder by its class. The keyword comes from setKeyword, and click listeners find out which
 * row was tapped from the view tags that binding sets.
 */
package com.lorroro.m.ui.search.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.RichTextSpans;

import java.util.ArrayList;

public class NormalSearchMatchAdapter extends BaseMultipleItemAdapter {
    private OnClickListener clickListener;
    private String keyword;
    private ArrayList<String> relaSearchList;
    private OnClickListener photoSearchListener;
    private OnClickListener goodsSearchListener;
    private OnClickListener userSearchListener;

    public NormalSearchMatchAdapter(Context context,
                                    ArrayList<String> relaSearch,
                                    OnClickListener onClickSearchListener) {
        super(context);
        this.relaSearchList = relaSearch;
        this.clickListener = onClickSearchListener;
    }

    public NormalSearchMatchAdapter(Context context,
                                    ArrayList<String> relaSearch,
                                    int tagTpye,
                                    OnClickListener onClickSearchListener,
                                    OnClickListener onPhotoSearchListener,
                                    OnClickListener onGoodsSearchListener,
                                    OnClickListener onUserSearchListener) {
        super(context);
        this.relaSearchList = relaSearch;
        this.clickListener = onClickSearchListener;
        this.goodsSearchListener = onGoodsSearchListener;
        this.photoSearchListener = onPhotoSearchListener;
        this.userSearchListener = onUserSearchListener;
        // these tabs show no search header
        if (tagTpye != 13 && tagTpye != 4 && tagTpye != 5 && tagTpye != 6 && tagTpye != 7) {
            // One header row moves every data row down by one, and onBindViewHolder subtracts
            // headerCount to get the list index back. The three-argument constructor never sets
            // headerCount, so it keeps whatever the base adapter gives it.
            headerCount = 1;
        } else {
            headerCount = 0;
        }
    }

    @Override
    public int getDataCount() {
        // A null suggestion list counts as empty, so no data rows are shown.
        return relaSearchList != null ? relaSearchList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // The three search listeners are attached once here, but the keyword reaches the header
        // only at bind time through bindKeyword.
        return new SearchHeadViewHolder(inflater.inflate(R.layout.item_search_head, parent, false), photoSearchListener, goodsSearchListener, userSearchListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

        return new SearchItemViewHolder(inflater.inflate(R.layout.item_search_rela, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchItemViewHolder) {
            // Turns the adapter position into a list index. For example, with one header, adapter
            // position 3 reads relaSearchList index 2.
            position = position - headerCount;
            SearchItemViewHolder itemViewHolder = (SearchItemViewHolder) holder;
            String content = relaSearchList.get(position);
            // The suggestion text is stored as the row tag, so the shared click listener can read
            // it from the tapped view.
            itemViewHolder.itemView.setTag(R.id.tag_item, relaSearchList.get(position));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(relaSearchList.get(position));
            // A null or empty keyword is replaced with "", and the field itself is changed. Then
            // indexOf returns 0 and the highlighted range 0..0 is empty.
            if (TextUtils.isEmpty(keyword)) {
                keyword = "";
            }
            // For example, with content "red sofa" and keyword "sofa", indexOf gives 4 and the end
            // is 8, so characters 4 to 7 are colored black here and made bold on the next line.
            RichTextSpans.setColorResSpan(itemViewHolder.titleView.getContext(), itemViewHolder.titleView, builder, content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), R.color.black);
            RichTextSpans.setBoldSpanAndText(itemViewHolder.titleView.getContext(), itemViewHolder.titleView, builder, content.indexOf(keyword), content.indexOf(keyword) + keyword.length());
        } else if (holder instanceof SearchHeadViewHolder) {
            SearchHeadViewHolder headViewHolder = (SearchHeadViewHolder) holder;
            // The header repeats the same keyword in all three entries and tags each entry with it
            // for its listener.
            headViewHolder.bindKeyword(keyword);
        }
    }

    /**
     * Only stores the keyword. Rows that are already bound keep their old highlight until the list
     * is bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        SearchItemViewHolder(View view, OnClickListener onClickSearchListener) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvSearchMatch);
            // A tap anywhere on the row goes to the shared listener. The tag set in
            // onBindViewHolder tells it which suggestion was tapped.
            itemView.setOnClickListener(onClickSearchListener);
        }
    }

    static class SearchHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhoto;
        TextView tvGoods;
        TextView tvUser;
        LinearLayout llPhoto;
        LinearLayout llGoods;
        LinearLayout llUser;

        public SearchHeadViewHolder(View itemView, OnClickListener onPhotoSearchListener, OnClickListener onGoodsSearchListener, OnClickListener onUserSearchListener) {
            super(itemView);
            tvPhoto = (TextView) itemView.findViewById(R.id.tvSearchPhoto);
            llPhoto = (LinearLayout) itemView.findViewById(R.id.llSearchPhoto);
            tvGoods = (TextView) itemView.findViewById(R.id.tvSearchGoods);
            llGoods = (LinearLayout) itemView.findViewById(R.id.llSearchGoods);
            tvUser = (TextView) itemView.findViewById(R.id.tvSearchUser);
            llUser = (LinearLayout) itemView.findViewById(R.id.llSearchUser);
            // Each search entry gets its own listener. bindKeyword later tags all three with the
            // same keyword.
            llPhoto.setOnClickListener(onPhotoSearchListener);
            llGoods.setOnClickListener(onGoodsSearchListener);
            llUser.setOnClickListener(onUserSearchListener);
        }

        public void bindKeyword(String keyword) {
            tvPhoto.setText(keyword);
            tvGoods.setText(keyword);
            tvUser.setText(keyword);
            llPhoto.setTag(R.id.tag_item, keyword);
            llGoods.setTag(R.id.tag_item, keyword);
            llUser.setTag(R.id.tag_item, keyword);

        }
    }
}
