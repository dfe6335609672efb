/*
 * Shows hot words in a RecyclerView, one TextView row per DecorateHeadEntity.HotWords entry. Every
 * data row uses the same layout and holder, and no header or footer holders are built. Tapping a
 * word records a tag click with the adapter's sourceId and the word, then opens the word's link
 * through LinkRouter with "DecorateFragment" as the source. sourceId is captured when a row binds,
 * so setSourceId reaches only rows bound after it.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorateHeadEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;

import java.util.ArrayList;
import java.util.List;

public class DecorateWordAdapter extends BaseMultipleItemAdapter {
    /**
     * The empty default is replaced by the constructor argument. The field is public, so callers
     * can swap or fill the list and then notify.
     */
    public List<DecorateHeadEntity.HotWords> hotWordsList = new ArrayList<>();
    /**
     * Starts as "", so rows bound before setSourceId pass an empty id rather than null.
     */
    private String sourceId = "";

    public DecorateWordAdapter(Context context, List<DecorateHeadEntity.HotWords> hotWordsList) {
        super(context);
        this.hotWordsList = hotWordsList;
    }

    @Override
    public int getDataCount() {
        return hotWordsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateDataViewHolder builds nothing but HotWordsViewHolder; the check only guards the
        // cast.
        if (holder instanceof HotWordsViewHolder) {
            ((HotWordsViewHolder) holder).bind(hotWordsList.get(position),sourceId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new HotWordsViewHolder(inflater.inflate(R.layout.adapter_decorate_hot_words, parent, false));
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    public static class HotWordsViewHolder extends RecyclerView.ViewHolder {
        TextView keywordView;

        public HotWordsViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.tv_words);
        }

        /**
         * Reports the click to VdsAgent first, then records the keyword click against sourceId,
         * then opens hotWords.link from the clicked view's context.
         */
        private static void onKeywordClick(String sourceId, DecorateHeadEntity.HotWords hotWords, View view){
            VdsAgent.lambdaOnClick(view);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTagUp(sourceId, hotWords.keyword);
            LinkRouter.openLink(view.getContext(), hotWords.link, "DecorateFragment", null, null);
        }
        public void bind(DecorateHeadEntity.HotWords hotWords,String sourceId) {
            keywordView.setText(hotWords.keyword);
            // The single-argument setTag stores the resource id integer itself as the view's tag.
            keywordView.setTag(R.id.tag_id);
            // A new listener on each bind captures this row's word and sourceId, so a recycled
            // view opens the word it currently shows.
            keywordView.setOnClickListener(view -> {
                onKeywordClick(sourceId,hotWords,view);
            });
        }
    }
}
