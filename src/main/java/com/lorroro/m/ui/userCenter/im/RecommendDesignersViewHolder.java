/*
 * Displays one recommended-designer row. create inflates the row layout and attaches the shared
 * click listener. bindUser fills the views from an HZUserInfo and stores that object as the row's
 * tag under R.id.info, so the listener can read back which designer was tapped.
 */
package com.lorroro.m.ui.userCenter.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class RecommendDesignersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivCheckBox)
    ImageView ivCheckBox;
    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvReward)
    TextView tvReward;

    public RecommendDesignersViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // Must run before any annotated field is used, because it is what fills them.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public static RecommendDesignersViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imchat_designer, parent, false);
        return new RecommendDesignersViewHolder(view, listener);
    }

    public void bindUser(HZUserInfo userInfo) {
        // Both branches set the icon, so a recycled row never keeps the previous designer's
        // selection state.
        if (userInfo.isSelect) {
            ivCheckBox.setImageResource(R.drawable.icon_category_select);
        } else {
            ivCheckBox.setImageResource(R.drawable.icon_category_unselect);
        }
        // The avatar is requested at 60 dp square, converted to pixels for this view's display
        // density.
        BaseHhzImageLoader.loadImage(ivAvatar, userInfo.avatar, DisplayUtils.dp2px(ivAvatar.getContext(), 60f), DisplayUtils.dp2px(ivAvatar.getContext(), 60f));
        tvName.setText(userInfo.nick);
        // The price range is joined as given: min_price 100 and max_price 300 produce 设计费:
        // 100-300元/㎡.
        tvMoney.setText("设计费: " + userInfo.min_price + "-" + userInfo.max_price + "元/㎡");
        tvReward.setText(userInfo.collection_txt);
        // The tag is replaced on every bind, so the listener always sees the user this row shows
        // now.
        itemView.setTag(R.id.info, userInfo);
    }
}
