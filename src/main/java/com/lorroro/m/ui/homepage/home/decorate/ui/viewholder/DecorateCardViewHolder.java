/*
 * Binds one entry of a grouped card list in a staggered grid, drawing each entry as one piece of a
 * shared rounded panel. The block's size and position within its group choose the title, padding,
 * margins and background, so consecutive rows join into one card. The rest of the bind fills the
 * cover badge, picture, avatar, nickname, count and description. The click listener is set once on
 * itemRow, and each bind tags itemRow with the current block under R.id.tag_item.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemDecorateListCardBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class DecorateCardViewHolder extends RecyclerView.ViewHolder {

    private final ItemDecorateListCardBinding binding;

    public DecorateCardViewHolder(ItemDecorateListCardBinding binding, View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        // Full-span params stretch the row across every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        binding.getRoot().setLayoutParams(layoutParams);
        binding.itemRow.setOnClickListener(onClickListener);
    }
    public static DecorateCardViewHolder createCardViewHolder(ViewGroup group, View.OnClickListener onClickListener){
        ItemDecorateListCardBinding binding = ItemDecorateListCardBinding.inflate(LayoutInflater.from(group.getContext()));
        return new DecorateCardViewHolder(binding,onClickListener);
    }
    public void bindCard(ContentInfo info) {

        BlockInfo block = info.blockInfo;
        // The group title appears only above the first row of a multi-row group, and only when it
        // is non-empty. Single rows and later rows hide it.
        if (block.size == 1 || block.position != 0 || TextUtils.isEmpty(block.group_title)) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(block.group_title);
        }
        binding.itemRow.setTag(R.id.tag_item, block);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.itemLayout.getLayoutParams();
        // Both horizontal margins are 2 × 5dp. The top margin is 0 for a block flagged is_first
        // and 5dp otherwise, for top and single rows.
        int marginStep = DisplayUtils.dipToPx(binding.itemRow.getContext(), 5);
        int paddingStep = DisplayUtils.dipToPx(binding.itemRow.getContext(), 12);
        int paddingStep2 = DisplayUtils.dipToPx(binding.itemRow.getContext(), 20);
        int paddingStep3 = DisplayUtils.dipToPx(binding.itemRow.getContext(), 6);
        // There are four shapes. Size 1 is a fully rounded card with 12dp padding all round. In a
        // group of 3, position 0 takes the top background with 20dp top padding, position 1 the
        // middle one with 6dp vertical padding, and position 2 the bottom one with 20dp bottom
        // padding. Only single and bottom rows keep a bottom margin, so the rows of a group touch.
        if (block.size == 1) {
            binding.itemLayout.setPadding(paddingStep, paddingStep, paddingStep, paddingStep);
            layoutParams.setMargins((int) (2.0f * marginStep), block.is_first ? 0 : marginStep, 2 * marginStep, marginStep);
            binding.itemLayout.setBackgroundResource(R.drawable.bg_dec_card_all);
        } else if (block.position == 0) {
            binding.itemLayout.setPadding(paddingStep, paddingStep2, paddingStep, paddingStep3);
            layoutParams.setMargins((int) (2.0f * marginStep), block.is_first ? 0 : marginStep, 2 * marginStep, 0);
            binding.itemLayout.setBackgroundResource(R.drawable.bg_dec_card_top);
        } else if (block.position == block.size - 1) {
            binding.itemLayout.setPadding(paddingStep, paddingStep3, paddingStep, paddingStep2);
            layoutParams.setMargins((int) (2.0f * marginStep), 0, 2 * marginStep, marginStep);
            binding.itemLayout.setBackgroundResource(R.drawable.bg_dec_card_bottom);
        } else {
            binding.itemLayout.setPadding(paddingStep, paddingStep3, paddingStep, paddingStep3);
            layoutParams.setMargins((int) (2.0f * marginStep), 0, 2 * marginStep, 0);
            binding.itemLayout.setBackgroundResource(R.drawable.bg_dec_card_middle);
        }
        binding.itemLayout.setLayoutParams(layoutParams);

        if (block.is_ideabook) {
            binding.cover.setVisibility(View.VISIBLE);
        } else {
            binding.cover.setVisibility(View.GONE);
        }
        BaseHhzImageLoader.loadImage(binding.card, block.pic_url);
        // With no avatar URL, both the avatar and the nickname are hidden. The text setters and
        // avatar load below still run.
        if (TextUtils.isEmpty(block.avatar)) {
            binding.name.setVisibility(View.GONE);
            binding.avatar.setVisibility(View.GONE);
        } else {
            binding.name.setVisibility(View.VISIBLE);
            binding.avatar.setVisibility(View.VISIBLE);
        }
        binding.action.setText(block.count);
        binding.desc.setText(block.title);
        binding.name.setText(block.nick);
        BaseHhzImageLoader.loadImage(binding.avatar, block.avatar);
    }
}
