/*
 * Recycler adapter that shows hot words as clickable text items. The item count and the data come
 * from the hotWords list, and no header or footer holders are created. The keyword stored by
 * setKeyword is captured when an item is bound. On a click, that keyword and the word are sent to
 * the click statistics, and then the word's link is opened.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorateHeadEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatTracker;
import com.lorroro.m.analysis.ClassRouter;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorateWordAdapter extends BaseMultipleItemAdapter {
    /**
     * Starts empty and is read at bind time, so setKeyword has to come before binding for clicks
     * to report it.
     */
    private String keyword = "";

    public List<DecorateHeadEntity.HotWords> hotWords = new ArrayList<>();


    public DecorateWordAdapter(Context context, List<DecorateHeadEntity.HotWords> hotWords) {
        super(context);
        // Keeps the caller's list by reference in place of the empty default.
        this.hotWords = hotWords;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }



    @Override
    public int getContentItemCount() {
        return hotWords.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new HotWordsViewHolder(inflater.inflate(R.layout.item_decorate_words, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes hotWords directly, with no header offset.
        if (holder instanceof HotWordsViewHolder) {
            ((HotWordsViewHolder) holder).bindData(hotWords.get(position), keyword);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public static class HotWordsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_words)
        TextView tvWords;

        public HotWordsViewHolder(View itemView) {
            super(itemView);
            // Fills tvWords through the generated binder.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(DecorateHeadEntity.HotWords hotWords, String keyword) {
            tvWords.setText(hotWords.keyword);
            tvWords.setTag(Integer.valueOf(2131364349));
            // The listener is replaced on every bind, so a recycled holder captures the current
            // word and keyword.
            tvWords.setOnClickListener((View view) -> {
                // Passes the click to the analytics agent before it is handled.
                VdsAgent.lambdaOnClick(view);
                // Records the search keyword and the clicked word, then opens the word's link with
                // "DecorateFragment" as the source name.
                ClassRouter.create(StatTracker.class).clickDecorateHotWord(keyword, hotWords.keyword);
                LinkRouter.openLink(view.getContext(), hotWords.link, "DecorateFragment", null, null);
            });
        }
    }


}
