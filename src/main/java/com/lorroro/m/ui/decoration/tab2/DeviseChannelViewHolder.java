/*
 * Builds a horizontal row of channel tiles from a DesignerTabContentInfo. bindChannels clears the
 * row and inflates one tile per ChannelContent. It then fills each tile's texts and images,
 * registers the tile with AnalysisReporter and wires a click that onChannelClick routes to the
 * channel's link through LinkRouter.
 */
package com.lorroro.m.ui.decoration.tab2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChannelBean;
import com.entity.ChannelContent;
import com.entity.DesignerTabContentInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class DeviseChannelViewHolder extends RecyclerView.ViewHolder {

    LinearLayout container;


    public DeviseChannelViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.llRoot);
    }

    public static DeviseChannelViewHolder create(ViewGroup parent) {
        return new DeviseChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devise_channel, parent, false));
    }

    public void bindChannels(DesignerTabContentInfo data) {
        // RecyclerView reuses the holder, so old tiles and spacers are removed before rebuilding;
        // without this, tiles from an earlier bind would pile up.
        container.removeAllViews();
        ArrayList<ChannelContent> contents = data.getChannelList();

        for (int i = 0; i < contents.size(); i++) {
            ChannelContent content = contents.get(i);
            ChannelBean bean = content.getChannel();
            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_devise_head_tab, container, false);

            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            TextView tvContent = rootView.findViewById(R.id.tvContent);

            HhzImageView ivIcon = rootView.findViewById(R.id.ivIcon);
            HhzImageView ivBg = rootView.findViewById(R.id.ivBg);

            // Every tile gets a fixed 90dp height and weight 1, so the tiles split the row's
            // leftover width equally beyond their wrapped content.
            int height = DisplayUtils.dipToPxSystem(90.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            layoutParams.weight = 1;
            rootView.setLayoutParams(layoutParams);
            rootView.setBackgroundResource(R.drawable.bg_devise_channel);
            AnalysisReporter.reportViewClick(content.getStatSign(), rootView);
            // The lambda captures this iteration's bean, so each tile opens its own link.
            rootView.setOnClickListener(view -> onChannelClick(bean, view));
            tvTitle.setText(bean.getTop_title());
            tvDesc.setText(bean.getTitle());
            tvContent.setText(bean.getSub_title());

            //图标显示
            BaseHhzImageLoader.loadImage(ivIcon, bean.getSmall_icon());

            //图标背景显示
            BaseHhzImageLoader.loadImage(ivBg, bean.getPic_url());

            //添加到容器中
            container.addView(rootView);
            //添加间隔
            if (i != contents.size() - 1) {
                // A 10dp-wide spacer follows every tile except the last, so three channels give
                // five children: tile, spacer, tile, spacer, tile.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dipToPxSystem(10.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = new View(container.getContext());
                view.setLayoutParams(params);
                container.addView(view);
            }
        }
    }


    /**
     * 处理频道点击
     *
     * @param channelBean 项目数据
     * @param view        点击 view
     */
    private static void onChannelClick(ChannelBean channelBean, View view) {
        // Notifies VdsAgent of the click first, then opens the link, passing an empty string and
        // two nulls for LinkRouter's remaining parameters.
        VdsAgent.lambdaOnClick(view);
        LinkRouter.openLink(view.getContext(), channelBean.getLink(), "", null, null);
    }

}
