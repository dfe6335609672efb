/*
 * Holds one row of the recommended-designers list. create inflates the row layout without
 * attaching it to the parent, and the constructor looks up the child views once and puts the
 * shared click listener on the whole row. bind fills the row from one HZUserInfo and stores that
 * designer as the row's tag, so the listener can recover it on click.
 */
package com.lorroro.m.im.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class RecommendDesignersViewHolder extends RecyclerView.ViewHolder {
    ImageView checkBox;
    ImageView badge;
    HhzImageView avatar;
    TextView name;
    TextView money;
    TextView reward;


    public RecommendDesignersViewHolder(View itemView, View.OnClickListener onItemClickListener) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.ivCheckBox);
        badge = itemView.findViewById(R.id.ivBadge);
        avatar = itemView.findViewById(R.id.ivAvatar);
        name = itemView.findViewById(R.id.tvName);
        money = itemView.findViewById(R.id.tvMoney);
        reward = itemView.findViewById(R.id.tvReward);

        itemView.setOnClickListener(onItemClickListener);
    }

    public static RecommendDesignersViewHolder create(ViewGroup parent, View.OnClickListener onItemClickListener) {
        // Passing false leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_designers_content, parent, false);

        return new RecommendDesignersViewHolder(view, onItemClickListener);
    }

    public void bind(HZUserInfo designer) {
        // The check icon follows the designer's isSelect flag on every bind, so a recycled row
        // never keeps the previous row's state.
        if (designer.isSelect) {
            checkBox.setImageResource(R.mipmap.ic_check_round_s);
        } else {
            checkBox.setImageResource(R.mipmap.ic_check_round_n);
        }

        // The avatar is requested at 60dp by 60dp, converted to pixels.
        BaseHhzImageLoader.loadImageSized(avatar, designer.avatar, DisplayUtils.dipToPxSystem(60), DisplayUtils.dipToPxSystem(60));
        name.setText(designer.nick);
        // Type "6" shows an average price in 万 per set with the company badge; any other type
        // shows a design fee per square meter with the designer badge, for example min 200 and max
        // 500 give "设计费: 200-500元/㎡".
        if (designer.type.equals("6")) {
            money.setText("均价: " + designer.min_price + "-" + designer.max_price + "万/套");
            badge.setImageResource(R.mipmap.icon_company);
        } else {
            money.setText("设计费: " + designer.min_price + "-" + designer.max_price + "元/㎡");
            badge.setImageResource(R.mipmap.icon_designer);
        }
        reward.setText(designer.collection_txt);
        // Re-tagged on every bind, so after recycling the tag always points at the designer now
        // shown.
        itemView.setTag(R.id.tag_item, designer);
    }
}
