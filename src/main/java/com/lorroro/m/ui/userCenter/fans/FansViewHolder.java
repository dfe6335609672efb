/*
 * Holds one user row in the fans or follow list. The constructor binds the views, stores the
 * analytics origin and attaches the fragment's shared follow listener to the follow button.
 * bindData then fills the name, the second-line text, the avatar and the follow state. It also
 * stores the user on the button for that listener and sets a row click that logs the click and
 * opens that user's page.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class FansViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name_view)
    UserNameTextView nameView;
    @BindView(R.id.area_view)
    TextView areaView;
    @BindView(R.id.iv_attention_view)
    AttentionView ivAttentionView;

    @BindView(R.id.ic_head)
    HhzImageView iconView;

    @BindView(R.id.split_view)
    View splitView;


    private boolean showArea;
    private FromAnalysisInfo fromAnalysisInfo;

    public FansViewHolder(View view, boolean isMe, boolean showArea, boolean isRecentFollower, View.OnClickListener addAttentionClickListener, FromAnalysisInfo fromAnalysisInfo) {
        super(view);
        ButterKnife.bind(this, itemView);
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.showArea = showArea;
        ivAttentionView.setOnClickListener(addAttentionClickListener);

    }

    /**
     * In showArea mode the second line shows the area or is hidden. Otherwise it shows, in order
     * of preference: the follower count when it is above 5, then the area, then act_from (follow
     * list only), and hides the line if none applies. The choice is saved as the R.id.log_from
     * tag. For example, fans 6 shows "被关注数 6"; fans 5 falls through to the area check.
     */
    public void bindData(HZUserInfo userInfo, boolean isFollow) {
        itemView.setOnClickListener(v -> {
            // The tag is read at click time; this method sets it only in the non-showArea branch,
            // so in showArea mode it falls back to "空".
            String from = v.getTag(R.id.log_from) == null ? "空" :(String) v.getTag(R.id.log_from);
            ActionTracker actionTracker = ServiceLocator.get(ActionTracker.class);
            actionTracker.trackUserClick(userInfo.uid, from);
            RouteNavigator.toUserCenter(userInfo.uid, v.getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
        });

        nameView.setUserInfo(userInfo, false);
        if (showArea) {
            String areaStr = StringUtils.formatArea(userInfo.area);
            // An area marked 保密 or an empty area is hidden rather than shown.
            if (areaStr.contains("保密") || TextUtils.isEmpty(areaStr)) {
                areaView.setVisibility(View.GONE);
            } else {
                areaView.setVisibility(View.VISIBLE);
                areaView.setText(areaStr);
            }
        } else {
            String from;
            if (userInfo.counter != null && userInfo.counter.fans > 5) {
                areaView.setVisibility(View.VISIBLE);
                areaView.setText("被关注数 " + userInfo.counter.fans);
                from = "粉丝数";
            } else {
                String areaStr = StringUtils.formatArea(userInfo.area);
                if (areaStr.contains("保密") || TextUtils.isEmpty(areaStr)) {
                    if (isFollow && !TextUtils.isEmpty(userInfo.act_from)) {
                        areaView.setVisibility(View.VISIBLE);
                        areaView.setText(userInfo.act_from);
                        from = "推荐关注";
                    } else {
                        areaView.setVisibility(View.GONE);
                        from = "空";
                    }
                } else {
                    areaView.setVisibility(View.VISIBLE);
                    areaView.setText(areaStr);
                    from = "地区";
                }
            }
            itemView.setTag(R.id.log_from, from);
        }

        // The avatar is loaded only when the user has a non-empty avatar string.
        if (userInfo.avatar != null && userInfo.avatar.length() > 0) {
            BaseHhzImageLoader.loadImage(iconView, userInfo.avatar);
        }
        // The fragment's click listener reads this tag to find which user's follow button was
        // pressed.
        ivAttentionView.setTag(R.id.data, userInfo);
        AttentionUtils.bindAttention(ivAttentionView, userInfo);

        splitView.setVisibility(View.VISIBLE);

    }
}
