/*
 * Maps the is_follow_new code of an HZUserInfo to follow checks, to an AttentionView's style and
 * visibility, and to follow or unfollow requests sent through UserOperationViewModel. Code 0 means
 * not followed, 1 and 11 mean one-way, and 2 and 12 mean mutual. The 11 and 12 codes keep the
 * button visible, while 1 and 2 hide it. Unfollowing first asks for confirmation in a dialog;
 * following does not.
 */
package com.lorroro.m.utils;

import com.lorroro.mobile.utils.DialogUtil;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;

public class AttentionUtil {

    public static boolean isFollowedUser(HZUserInfo hzUserInfo) {
        // Any nonzero code counts as followed, including 11 and 12.
        return hzUserInfo.is_follow_new != 0;
    }

    public static boolean isMutualFollowUser(HZUserInfo hzUserInfo) {
        return hzUserInfo.is_follow_new == 2 || hzUserInfo.is_follow_new == 12;
    }

    /**
     * 0=="未关注"
     */
    private static final int UNKNOWN                     = 0;
    /**
     * 1=="已关注"
     */
    private static final int UNILATERAL_FOLLOW           = 1;
    /**
     * 2=="相互关注"
     */
    private static final int MUTUAL_FOLLOW               = 2;
    /**
     * 11=="已关注"
     */
    private static final int UNILATERAL_FOLLOW_TO_CHECK = 11;
    /**
     * 12=="相互关注"
     */
    private static final int MUTUAL_FOLLOW_TO_CHECK     = 12;

    /**
     * 是否关注按钮的UI展现  方法一
     */
    public static void initAttention(AttentionView attentionView, HZUserInfo hzUserInfo) {
        // The current user never sees the button on their own entry. A code outside the switch,
        // such as 3, leaves the view unchanged.
        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(hzUserInfo.uid)) {
            attentionView.setVisibility(View.GONE);
        } else {
            switch (hzUserInfo.is_follow_new) {
                case UNKNOWN:
                    attentionView.setVisibility(View.VISIBLE);
                    attentionView.setUnSelect();
                    break;
                case MUTUAL_FOLLOW_TO_CHECK:
                    attentionView.setVisibility(View.VISIBLE);
                    attentionView.setMutualAttention();
                    break;
                case MUTUAL_FOLLOW:
                    attentionView.setMutualAttention();
                    // The style is set even though the view is hidden, so a later
                    // setVisibility(VISIBLE) shows the mutual state.
                    attentionView.setVisibility(View.GONE);
                    break;
                case UNILATERAL_FOLLOW_TO_CHECK:
                    attentionView.setVisibility(View.VISIBLE);
                    attentionView.setSelect();
                    break;
                case UNILATERAL_FOLLOW:
                    attentionView.setVisibility(View.GONE);
                    attentionView.setSelect();
                    break;
            }
        }
    }


    /**
     * 是否关注按钮的UI展现  方法二
     */
    public static void initAttention(int isFollow, AttentionView iv) {
        // Only 1 selects the view; 0, 2, 11, 12 and any other value unselect it.
        if (isFollow == 1) {
            iv.setSelect();
        } else {
            iv.setUnSelect();
        }
    }

    /**
     * 关注/取消关注当前用户
     */
    public static void followUser(Context context, HZUserInfo hzUserInfo, UserOperationViewModel userOperationViewModel, FromAnalysisInfo fromAnalysisInfo) {
        // For a followed user, the unfollow request is sent only from tv_one's click, after the
        // dialog is cancelled; tv_two just closes the dialog. A user not yet followed is followed
        // at once, with no dialog.
        if (isFollowedUser(hzUserInfo)) {
            View v = View.inflate(context, R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtil.showCenteredDialog(context, v);

            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

            tv_one.setOnClickListener(v1 -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid, fromAnalysisInfo);
            });
            tv_two.setOnClickListener(v1 -> dialog.cancel());

            dialog.show();
        } else {
            userOperationViewModel.followPhotoUser(hzUserInfo.uid, fromAnalysisInfo);
        }
    }
}
