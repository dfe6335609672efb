/*
 * Shows a titled block with a description and a grid of contributor avatars. bind sets the two
 * texts, works out the usable width from the screen width, and then rebuilds the avatar grid. Each
 * contributor becomes a circular image centred in its own cell, a seventh of that width, tagged
 * with the user and wired to the shared click listener.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorationNodeContent;
import com.entity.DecorationNodeInfo;
import com.entity.HZUserInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ContributorViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener listener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.fl_user)
    FlexboxLayout flUser;
    private int itemWidth;

    public ContributorViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(DecorationNodeContent content, DecorationNodeInfo.Basic basic) {
        tvTitle.setText(content.title);

        String description = content.description;
        tvSubTitle.setText(description);
        // itemWidth must be set before bindContributors runs, since it splits this width into
        // seven cells.
        itemWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(this.itemView.getContext(), 40 + 15);

        bindContributors(content);
    }

    private void bindContributors(DecorationNodeContent content) {
        // Clearing first keeps a recycled holder from adding avatars after those of the previous
        // row.
        flUser.removeAllViews();
        int contributor_item_with = itemWidth / 7;
        // Size example at 3 pixels per dp on a 1080 pixel screen: itemWidth is 1080 - 165 = 915,
        // the cell is 915 / 7 = 130, the icon is 130 - 45 = 85 and the cell height is 85 + 30 =
        // 115.
        int contributor_icon_with = contributor_item_with - DisplayUtils.dp2px(itemView.getContext(), 15);
        List<HZUserInfo> contributor = content.contributor;
        // A null contributor list leaves the grid empty after the clear above.
        if (contributor != null) {
            for (HZUserInfo user : contributor) {
                FrameLayout frameLayout = new FrameLayout(flUser.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(contributor_item_with, contributor_icon_with + DisplayUtils.dp2px(itemView.getContext(), 10));
                HhzImageView hhzImageView = new HhzImageView(frameLayout.getContext());
                hhzImageView.setRoundAsCircle(true);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contributor_icon_with, contributor_icon_with);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                hhzImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                hhzImageView.setLayoutParams(params);
                BaseHhzImageLoader.loadImage(hhzImageView, user.avatar);
                frameLayout.addView(hhzImageView);
                // The listener receives the frame as its view, so it reads the user back from this
                // tag.
                frameLayout.setTag(R.id.tag_object, user);
                frameLayout.setOnClickListener(listener);
                flUser.addView(frameLayout, layoutParams);
            }
        }

    }

}
