/*
 * Maps the is_follow_new code of an HZUserInfo to follow-button text, to AttentionView state and
 * visibility, and to follow or unfollow calls on UserOperationViewModel. The predicates at the end
 * group the codes: 1, 11, 2 and 12 count as following, 2 and 12 as mutual, and isFollowedByUser is
 * true for 2 and 3. The three attention binders apply these codes per screen variant, and each
 * hides the view when uid is the current account. The two consult binders show a consult button
 * when the designer and permission checks pass, and otherwise fall back to bindAttentionView.
 * Every visibility change is also reported through VdsAgent.
 */
package com.lorroro.mobile.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;

public class FollowUtils {
    /**
     * Unfollowing needs confirmation in a bottom dialog. Following happens at once. Codes 0, 3 and
     * any unknown code take the follow path.
     */
    public static void handleAttentionClick(Context context, HZUserInfo hzUserInfo, UserOperationViewModel userOperationViewModel, FromAnalysisInfo fromAnalysisInfo) {
        boolean isFollow = isFollowing(hzUserInfo);
        if (isFollow) {
            //底部弹窗
            Dialog dialog = DialogUtil.showBottomDialog(context, View.inflate(context, R.layout.dialog_fonfirm_title,
                    null));
            TextView confirm = (TextView) dialog.findViewById(R.id.tv_one);
            TextView cancel = (TextView) dialog.findViewById(R.id.tv_two);
            // tv_one confirms and tv_two cancels. Both dismiss the dialog first, and only confirm
            // triggers the unfollow call.
            confirm.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid,fromAnalysisInfo);
            });
            cancel.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.cancel();
            });
        } else {
            userOperationViewModel.followPhotoUser(hzUserInfo.uid,fromAnalysisInfo);
        }
    }

    public static void setAttentionText(TextView textView, HZUserInfo hzUserInfo) {
        // Mutual is checked first because 2 and 12 also pass isFollowing. Swapping the branches
        // would label mutual users with attention_n. The view is made visible in all three
        // branches.
        if (isMutualFollow(hzUserInfo)) {
            textView.setText(textView.getContext().getString(R.string.attention_mutual));
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView,View.VISIBLE);
        } else if (isFollowing(hzUserInfo)) {
            textView.setText(textView.getContext().getString(R.string.attention_n));
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView,View.VISIBLE);
        } else {
            textView.setText(textView.getContext().getString(R.string.attention));
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView,View.VISIBLE);
        }
    }

    /**
     * Codes 0 and 3 show the unselected state with the code passed through. Code 1 is selected but
     * visible only after userClick. Code 11 is visible and selected. Code 2 sets the mutual state
     * but hides the view. Code 12 is visible and mutual. Any other code leaves the view as its
     * previous binding set it.
     */
    public static void bindAttentionView(AttentionView fl_color_info, HZUserInfo hzUserInfo) {
        if (HHZAccountKitKt.isCurrentUser(hzUserInfo.uid)) {
            fl_color_info.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fl_color_info,View.GONE);
        } else {
            switch (hzUserInfo.is_follow_new) {
                case 0://未关注
                case 3:
                    fl_color_info.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fl_color_info,View.VISIBLE);
                    fl_color_info.setUnSelect(13,hzUserInfo.is_follow_new);
                    break;
                case 1:
                    if (hzUserInfo.userClick) {
                        fl_color_info.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fl_color_info,View.VISIBLE);
                    } else {
                        fl_color_info.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fl_color_info,View.GONE);
                    }
                    fl_color_info.setSelect();
                    break;
                case 11:
                    fl_color_info.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fl_color_info,View.VISIBLE);
                    fl_color_info.setSelect();
                    break;
                case 2:
                    fl_color_info.setMutualAttention();
                    fl_color_info.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fl_color_info,View.GONE);
                    break;
                case 12://互相关注
                    fl_color_info.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fl_color_info,View.VISIBLE);
                    fl_color_info.setMutualAttention();
                    break;
            }
        }
    }

    /**
     * The view is always visible for other users. Code 3 gets its own followed-me state, and 2 and
     * 12 share the mutual state. An unlisted code keeps the previous state.
     */
    public static void bindAttentionViewWithMode(AttentionView attentionView, HZUserInfo hzUserInfo) {
        if (HHZAccountKitKt.isCurrentUser(hzUserInfo.uid)) {
            attentionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(attentionView, View.GONE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView, View.VISIBLE);
            switch (hzUserInfo.is_follow_new) {
                case 0://未关注
                    attentionView.setUnSelect(12);
                    break;
                case 1:
                case 11:
                    attentionView.setSelect(12);
                    break;
                case 2:
                    attentionView.setMutualAttention(12);
                    break;
                case 3:
                    attentionView.setUnSelectUnilateralFollowedMe(12);
                    break;
                case 12://互相关注
                    attentionView.setMutualAttention(12);
                    break;
            }
        }
    }

    /**
     * Like bindAttentionViewWithMode, except that 3 shares the unselected call with 0 and passes
     * the code so setUnSelect can tell the two apart.
     */
    public static void bindAttentionViewSimple(AttentionView attentionView, HZUserInfo hzUserInfo) {
        if (HHZAccountKitKt.isCurrentUser(hzUserInfo.uid)) {
            attentionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(attentionView,View.GONE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView,View.VISIBLE);
            switch (hzUserInfo.is_follow_new) {
                case 0://未关注
                case 3:
                    attentionView.setUnSelect(12, hzUserInfo.is_follow_new);
                    break;
                case 1:
                case 11:
                    attentionView.setSelect(12);
                    break;
                case 2:
                case 12://互相关注
                    attentionView.setMutualAttention(12);
                    break;
            }
        }
    }

    /**
     * The "1" tag under R.id.tvConsult marks the view as a consult button. The label comes from
     * the A/B config. The fallback branch leaves that tag as it was.
     */
    public static void bindDesignerConsultView(AttentionView view, HZUserInfo userInfo) {
        if (canShowConsult(userInfo)) {
            view.setTag(R.id.tvConsult, "1");
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
            view.setUnSelect();
            view.textView.setText(AppConfigCache.getInstance().getAbTest().abtest_map.designer_counsel_button_text);
        } else {
            bindAttentionView(view, userInfo);
        }
    }

    /**
     * Same as bindDesignerConsultView, but the consult button also requires that the user is
     * already being followed.
     */
    public static void bindConsultView(AttentionView attentionView, HZUserInfo hzUserInfo) {
        if (canShowConsultWhenFollowing(hzUserInfo)) {
            attentionView.setTag(R.id.tvConsult, "1");
            attentionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attentionView,View.VISIBLE);
            attentionView.setUnSelect();
            attentionView.textView.setText(AppConfigCache.getInstance().getAbTest().abtest_map.designer_counsel_button_text);
        } else {
            bindAttentionView(attentionView, hzUserInfo);
        }
    }

    public static boolean isFollowedByUser(HZUserInfo hzUserInfo) {
        // Code 3 is treated as not following in isFollowing, so 3 is the followed-only case.
        return hzUserInfo.is_follow_new == 2 || hzUserInfo.is_follow_new == 3;
    }

    public static boolean isFollowing(HZUserInfo hzUserInfo) {
        return hzUserInfo.is_follow_new == 1 || hzUserInfo.is_follow_new == 11 || hzUserInfo.is_follow_new == 2 || hzUserInfo.is_follow_new == 12;
    }

    public static boolean isMutualFollow(HZUserInfo hzUserInfo) {
        return hzUserInfo.is_follow_new == 2 || hzUserInfo.is_follow_new == 12;
    }

    public static boolean canShowConsult(HZUserInfo hzUserInfo) {
        // The current-user check keeps the consult button off one's own profile.
        return HZUserInfo.isDesignerIncludeCompany(hzUserInfo) && !HHZAccountKitKt.isCurrentUser(hzUserInfo.uid) && HHZAccountKitKt.hasPermission("user_permission_show_consult");
    }

    public static boolean canShowConsultWhenFollowing(HZUserInfo hzUserInfo) {
        // canShowConsult plus isFollowing. It is used by bindConsultView.
        return HZUserInfo.isDesignerIncludeCompany(hzUserInfo) && !HHZAccountKitKt.isCurrentUser(hzUserInfo.uid) && HHZAccountKitKt.hasPermission("user_permission_show_consult") && FollowUtils.isFollowing(hzUserInfo);
    }
}
