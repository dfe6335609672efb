/*
 * Draws a horizontal row of channel cards from the channel list of a ContentInfo. bindChannels
 * empties ll_root, then for each ChannelBean it inflates a card, fills in its three texts and two
 * images, and makes a click open that bean's link. Each card is appended with a fixed spacer
 * between neighbours, so all cards share the row width equally.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ChannelBean;
import com.entity.ContentInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.R;
import com.lorroro.m.analytics.ExposureTracker;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.ArrayList;

public class DeviseChannelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    public DeviseChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static DeviseChannelViewHolder create(ViewGroup parent) {
        return new DeviseChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devise_channel, parent, false));
    }

    public void bindChannels(ContentInfo contentInfo) {
        // Holders are recycled, so the earlier cards must be removed or each rebind would add a
        // second set. channel_list must be non-null, and an empty list leaves the row empty.
        llRoot.removeAllViews();

        ArrayList<ChannelBean> channel_list = contentInfo.channel_list;
        for (int i = 0; i < channel_list.size(); i++) {
            ChannelBean bean = channel_list.get(i);
            View channelItemView = LayoutInflater.from(llRoot.getContext()).inflate(R.layout.item_devise_channel_item, llRoot, false);
            TextView tvTopTitle = channelItemView.findViewById(R.id.tv_top_title);
            TextView tvTitle = channelItemView.findViewById(R.id.tv_title);
            TextView tvSubTitle = channelItemView.findViewById(R.id.tv_sub_title);
            HhzImageView ivSmallIcon = channelItemView.findViewById(R.id.iv_small_icon);
            HhzImageView ivPicIcon = channelItemView.findViewById(R.id.iv_pic_icon);

            // Width 0 with weight 1 splits the row's free width evenly: with 3 cards and two 10dp
            // spacers, each card gets a third of the remaining width, at a fixed height of 90dp
            // converted to pixels.
            int itemHeight = ScreenUtils.dpToPx(itemView.getContext(), 90.0f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, itemHeight);
            layoutParams.weight = 1;
            channelItemView.setLayoutParams(layoutParams);
            channelItemView.setBackgroundResource(R.drawable.rect_e7_solid_f_0p5_round_8dp_bg);

            // Attaches this bean's stat sign to the card view. bean is a new local on each pass of
            // the loop, so the click listener below opens this card's own link.
            ExposureTracker.bindStatSign(bean.getStatSign(), channelItemView);
            channelItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.lambdaOnClick(v);
                    Router.openLink(v.getContext(), bean.getLink(), "", null, null);
                }
            });
            tvTopTitle.setText(bean.getTop_title());
            tvTitle.setText(bean.getTitle());
            tvSubTitle.setText(bean.getSub_title());
            ImageLoader.loadImage(ivSmallIcon, bean.getSmall_icon());
            ImageLoader.loadImage(ivPicIcon, bean.getPic_url());

            llRoot.addView(channelItemView);

            // spacer between neighbouring channel items
            if (i != channel_list.size() - 1) {
                // Spacers go only between cards, so 3 channels give 5 children in the order card,
                // space, card, space, card.
                int spaceWidth = ScreenUtils.dpToPx(llRoot.getContext(), 10.0f);
                LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(spaceWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                View space = new View(llRoot.getContext());
                space.setLayoutParams(spaceParams);
                llRoot.addView(space);
            }
        }
    }
}
