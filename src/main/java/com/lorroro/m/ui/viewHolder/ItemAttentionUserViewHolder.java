/*
 * Shows one user row with avatar, name, remark text and either a follow button or a mail button,
 * and opens that user's center when the row is tapped. The constructors look up the child views
 * once and attach the caller's listeners to the follow and mail buttons. The bind methods then run
 * on every binding and overwrite the row's content, tags and row click handler for the given user.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class ItemAttentionUserViewHolder extends RecyclerView.ViewHolder {
    AvatarWithIconView avatarView;
    UserNameTextView nameView;
    AttentionView attentionView;
    TextView remarkView;
    TextView mailView;

    /**
     * Both button listeners come from the caller and are attached once here, so the bind methods
     * never register them again.
     */
    public ItemAttentionUserViewHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener mailClickListener) {
        super(itemView);
        initViews(itemView);
        attentionView.setOnClickListener(onClickListener);
        mailView.setOnClickListener(mailClickListener);
    }

    /**
     * Must run before either constructor attaches listeners, because the view fields are null
     * until they are looked up here.
     */
    private void initViews(View itemView) {
        this.avatarView = itemView.findViewById(R.id.iv_icon);
        this.nameView = itemView.findViewById(R.id.tv_name);
        this.attentionView = itemView.findViewById(R.id.tv_attention);
        this.remarkView = itemView.findViewById(R.id.tv_remark);
        this.mailView = itemView.findViewById(R.id.tv_mail);
    }

    /**
     * The mail view gets no click listener from this constructor.
     */
    public ItemAttentionUserViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        initViews(itemView);
        attentionView.setOnClickListener(onClickListener);
    }

    /**
     * Never changes the visibility of the follow or mail views, so they keep what the layout or an
     * earlier bind left.
     */
    public void bindUserWithClick(final HZUserInfo hzUserInfo, final String usageType, final FromAnalysisInfo fromAnalysisInfo, boolean isHideViewProject) {
        avatarView.setUser(hzUserInfo);
        nameView.setUser(hzUserInfo, true);

        attentionView.setTag(R.id.tag_type, "user");
        FollowUtils.bindAttentionView(attentionView, hzUserInfo);

        InitViewStatusUtil.showText(hzUserInfo, remarkView);

        // Set on every bind so that a recycled row opens the user it currently shows, not the one
        // it was first bound to.
        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Router.toUserCenter(hzUserInfo.uid, usageType, null, null, fromAnalysisInfo);
        });
    }

    public void bindUser(final HZUserInfo hzUserInfo, final String usageType, final FromAnalysisInfo fromAnalysisInfo) {
        avatarView.setUser(hzUserInfo);
        nameView.setUser(hzUserInfo, true);
        // TextUtils.equals is null-safe, so a null type takes the else branch. For example, type
        // "2" with a logged-in user shows mail and hides follow, while type "1" shows follow and
        // hides mail.
        if (TextUtils.equals("2", hzUserInfo.type)) {
            if (UserCacheManager.INSTANCE.getCurrentUserCache().haveLoginUser()) {
                // The mail listener can read the bound user from this tag.
                mailView.setTag(R.id.tag_item, hzUserInfo);
                mailView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mailView, View.VISIBLE);
                attentionView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(attentionView, View.GONE);
            } else {
                mailView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mailView, View.GONE);
                attentionView.setTag(R.id.tag_type, "user");
                FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            }
        } else {
            // Visibility is set explicitly in this branch because holders are reused, and a row
            // last bound as type "2" would otherwise keep its follow view hidden.
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
            attentionView.setTag(R.id.tag_type, "user");
            FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            mailView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mailView, View.GONE);
        }
        InitViewStatusUtil.showText(hzUserInfo, remarkView);

        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Router.toUserCenter(hzUserInfo.uid, usageType, null, null, fromAnalysisInfo);
        });
    }
}
