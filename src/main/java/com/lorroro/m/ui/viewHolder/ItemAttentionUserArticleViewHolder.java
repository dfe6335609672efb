/*
 * Binds a user row with an avatar, a name, a subtitle and either a follow button or a message
 * button. bindUser chooses between the two by user type and messaging permission, binds the follow
 * state, and gives a DataChangeBinder the user's follow entity with a callback, so that a follow
 * change it reports updates the stored user and redraws the button. bindUserPreview is a simpler
 * variant that binds the follow button and does not touch the message button or the binder. Both
 * make the whole row open the user's profile with the given page and analysis info.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.UserInfoViewUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.vmmaping.UserFollowEntity2;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

import kotlin.Unit;

/**
 * <b>功能说明:</b>包含关注样式的用户
 */
public class ItemAttentionUserArticleViewHolder extends RecyclerView.ViewHolder {

    AvatarWithIconView avatarView;
    UserNameTextView nameView;
    AttentionView attentionView;
    TextView remarkView;
    TextView mailView;

    /**
     * There is one binder per holder, and each bindUser binds it again with the new user and sets
     * a new callback.
     */
    private final DataChangeBinder viewModel = new DataChangeBinder();

    public ItemAttentionUserArticleViewHolder(View itemView, View.OnClickListener attentionClickListener, View.OnClickListener view) {
        super(itemView);
        initViews(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        attentionView.setOnClickListener(attentionClickListener);
        mailView.setOnClickListener(view);
    }

    private void initViews(View itemView) {
        avatarView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
        attentionView = itemView.findViewById(R.id.tv_attention);
        remarkView = itemView.findViewById(R.id.tv_remark);
        mailView = itemView.findViewById(R.id.tv_mail);
    }

    public void bindUser(HZUserInfo hzUserInfo, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        UserInfoViewUtils.setUserInfoWithAction(avatarView, nameView, hzUserInfo, true);

        // Users whose type is "2" get the message button instead of the follow button, but only
        // when the current account has the IM consulting permission. Without that permission they
        // fall back to the follow button, like every other type.
        if (TextUtils.equals("2", hzUserInfo.type)) {
            if (HHZAccountKitKt.hasPermission("user_permission_can_im_consulting")) {
                // The user is stored on the message view so the shared listener from the
                // constructor can tell which user was tapped.
                mailView.setTag(R.id.tag_item, hzUserInfo);
                mailView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mailView, View.VISIBLE);
                attentionView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(attentionView, View.GONE);
            } else {
                mailView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mailView, View.GONE);
                attentionView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
                // Both follow branches set the same type tag and follow state, so the follow
                // button carries the same data whichever branch ran.
                attentionView.setTag(R.id.tag_type, "user");
                FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            }
        } else {
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
            attentionView.setTag(R.id.tag_type, "user");
            FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            mailView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mailView, View.GONE);
        }

        viewModel.bind(EntityMappingsKt.toFollowEntity(hzUserInfo));
        // When the binder reports a UserFollowEntity2, its follow state is copied into hzUserInfo
        // and the button is rebound from it; any other value is ignored. Returning null cast to
        // Unit satisfies the Kotlin function type the callback expects.
        viewModel.setCallback(o -> {
            if (o instanceof UserFollowEntity2) {
                EntityMappingsKt.applyFollowToUserInfo(hzUserInfo, (UserFollowEntity2) o);
                FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            }
            return (Unit) null;
        });

        // This uses the secondary subtitle style, unlike bindUserPreview, which uses the plain
        // one.
        ViewStateHelper.bindUserSubtitleSecondary(hzUserInfo, remarkView);

        // The lambda captures this bind's user, page and analysis info. A new listener on each
        // bind keeps a recycled row from opening the profile of the user it showed before.
        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid,pre_page,null,null,fromAnalysisInfo);
        });
    }

    public void bindUserPreview(HZUserInfo hzUserInfo, String pre_page, FromAnalysisInfo fromAnalysisInfo, boolean ispre) {
        UserInfoViewUtils.setUserInfoWithAction(avatarView, nameView, hzUserInfo, true);

        // Only the follow button is bound here; the visibility of the message and follow buttons
        // stays as the layout or an earlier bind left it.
        attentionView.setTag(R.id.tag_type, "user");
        FollowUtils.bindAttentionView(attentionView, hzUserInfo);

        ViewStateHelper.bindUserSubtitle(hzUserInfo, remarkView);

        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, pre_page, null, null, fromAnalysisInfo);
        });
    }
}
