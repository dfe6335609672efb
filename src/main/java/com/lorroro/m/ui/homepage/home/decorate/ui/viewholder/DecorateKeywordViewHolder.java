/*
 * Shows a full-width block of hot-word tags in a flow layout limited to two lines, with a more
 * button that lifts the limit. bindKeywords sets the background colour, shows or hides the section
 * depending on whether there are hot words, resets the line limit and the more button, and adds
 * the tags through FlowTagViews. showMoreButton is handed to the flow layout as a callback, and
 * onMoreClicked is the more button's handler.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.DecorateHeadEntity;
import com.lorroro.m.databinding.ItemDecorateWordsBinding;
import com.lorroro.mobile.utils.FlowTagViews;

import app.color.TabColorKt;

public class DecorateKeywordViewHolder extends RecyclerView.ViewHolder {

    /**
     * Starts at 2. onMoreClicked raises it to Integer.MAX_VALUE, and it stays there for later
     * binds of this holder.
     */
    int maxLine = 2;
    private final ItemDecorateWordsBinding binding;

    public DecorateKeywordViewHolder(ItemDecorateWordsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        binding.getRoot().setLayoutParams(layoutParams);
    }
    private void showMoreButton() {
        binding.tvMore.setVisibility(View.VISIBLE);
    }
    private void onMoreClicked(View clicked) {
        maxLine = Integer.MAX_VALUE;
        binding.flowLayout.setMaxLine(maxLine);
        binding.tvMore.setVisibility(View.GONE);
    }
    public static DecorateKeywordViewHolder createKeywordViewHolder(ViewGroup parent)
    {
        return new DecorateKeywordViewHolder(ItemDecorateWordsBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    public void bindKeywords(DecorateHeadEntity data) {
        // The colour is applied only when given. Otherwise the background from an earlier bind
        // remains.
        if(!TextUtils.isEmpty(data.colour))
        {
            TabColorKt.setViewBackgroundColor(data.colour, binding.llItem);
        }
        if (data.hot_words == null || data.hot_words.size() == 0) {
            binding.llKeyword.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
            binding.flowLayout.setVisibility(View.GONE);
            binding.tvMore.setVisibility(View.GONE);
            return;
        }
        binding.llKeyword.setVisibility(View.VISIBLE);
        binding.flowLayout.setVisibility(View.VISIBLE);
        binding.viewDivider.setVisibility(View.VISIBLE);
        // The limit is first reset to 2, then set again to the stored maxLine together with
        // showMoreButton. The more button starts hidden on each bind.
        binding.flowLayout.setMaxLine(2);
        binding.tvMore.setVisibility(View.GONE);
        binding.flowLayout.setMaxLine(maxLine, this::showMoreButton);

        binding.tvMore.setOnClickListener(this::onMoreClicked);

        FlowTagViews.addDecorateHotWords(binding.flowLayout, data.hot_words, binding.flowLayout.getContext());
    }
}
