/*
 * Draws one card of a grouped block list, such as a title, image, description, author and count,
 * with its outline shaped by the card's place in its group. bindCard reads a BlockInfo from the
 * content and shows the group title only above the first card of a group of several cards. It
 * chooses padding, margins and a background from size and position, so that stacked cards join
 * into one rounded block. The whole card row carries the BlockInfo as a tag for the click listener
 * set in the constructor.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

public class DecorateCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCard)
    HhzImageView ivCard;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.rlItem)
    RelativeLayout rlItem;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.vShadow)
    HhzImageView vShadow;

    /**
     * The full span makes the card cover every column of the staggered grid. The listener is
     * attached only to rlItem.
     */
    public DecorateCardViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
        rlItem.setOnClickListener(listener);
    }

    public static DecorateCardViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131559207, parent, false);
        return new DecorateCardViewHolder(itemView, listener);
    }

    public void bindCard(ContentInfo info) {

        // Both info and info.blockInfo must be non-null, because there is no check before their
        // fields are read.
        BlockInfo blockInfo = info.blockInfo;

        // A title appears only for a group of more than one card, at position 0, with a non-empty
        // group_title. A single card never shows one.
        if (blockInfo.size != 1 && blockInfo.position == 0 && !TextUtils.isEmpty(blockInfo.group_title)) {
            tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
            tvTitle.setText(blockInfo.group_title);
        } else {
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
        }

        // The tapped row carries its BlockInfo, so the shared listener can tell which card was
        // tapped.
        rlItem.setTag(R.id.tagId, blockInfo);
        // The margins below are set on this params object, which is applied again at the end of
        // the method.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItem.getLayoutParams();
        // Sizes in dp, converted to pixels by DisplayUtils.dip2px. The vertical margin is 5 dp,
        // the side margin is twice that, the inner padding is 12 dp, the gap between cards is 6
        // dp, and the outer gap is 20 dp.
        int dis = 5;
        int top = DisplayUtils.dip2px(rlItem.getContext(), dis);
        int bottom = top;
        int horizontal = 2 * top;
        int inner = DisplayUtils.dip2px(rlItem.getContext(), 12);
        int gap = 6;
        int innerGap = DisplayUtils.dip2px(rlItem.getContext(), gap);
        int outGap = DisplayUtils.dip2px(rlItem.getContext(), 20);
        int size = blockInfo.size;
        // a single card is rounded on all sides; cards of a group share the rounding between top, middle and bottom
        if (size == 1) {
            llItem.setPadding(inner, inner, inner, inner);
            // The first card on the page gets no top margin. Any other single card keeps the 5 dp
            // top margin.
            top = blockInfo.is_first ? 0 : top;
            params.setMargins(horizontal, top, horizontal, bottom);
            llItem.setBackgroundResource(2131230956);
        } else {
            // In a group of 3, position 0 is the top card, 2 is the bottom card, and 1 is a middle
            // card. Only the outer edges get the 20 dp padding and the outer margins.
            int position = blockInfo.position;
            if (position == 0) {
                llItem.setPadding(inner, outGap, inner, innerGap);
                top = blockInfo.is_first ? 0 : top;
                params.setMargins(horizontal, top, horizontal, 0);
                llItem.setBackgroundResource(2131230959);
            } else if (position == size - 1) {
                llItem.setPadding(inner, innerGap, inner, outGap);
                params.setMargins(horizontal, 0, horizontal, bottom);
                llItem.setBackgroundResource(2131230957);
            } else {
                // A middle card has no vertical margin, so it touches its neighbours and the group
                // reads as one block.
                llItem.setPadding(inner, innerGap, inner, innerGap);
                params.setMargins(horizontal, 0, horizontal, 0);
                llItem.setBackgroundResource(2131230958);
            }
        }
        // The params are set again so that the margin changes take effect on the view.
        llItem.setLayoutParams(params);

        // vShadow is shown only for cards whose is_ideabook is true.
        if (blockInfo.is_ideabook) {
            vShadow.setVisibility(View.VISIBLE);
        } else {
            vShadow.setVisibility(View.GONE);
        }

        HhzImageLoader.loadImage(ivCard, blockInfo.pic_url);
        // An empty avatar hides both the avatar and the name. The image and the text below are
        // still set either way.
        if (TextUtils.isEmpty(blockInfo.avatar)) {
            tvName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvName, View.GONE);
            ivAvatar.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvName, View.VISIBLE);
            ivAvatar.setVisibility(View.VISIBLE);
        }
        // The text views are always overwritten, so a recycled card shows none of the previous
        // card's text.
        tvAction.setText(blockInfo.count);
        tvDesc.setText(blockInfo.title);
        tvName.setText(blockInfo.nick);
        HhzImageLoader.loadImage(ivAvatar, blockInfo.avatar);
    }
}
