/*
 * Turns a tap on an author's follow button into a follow or unfollow request on a
 * UserOperationViewModel passed in from outside, and relays the outcome to the presenter. The
 * constructor registers the observers once, bound to the owner's lifecycle. Each click then only
 * sends a request, and the answer arrives later through those observers.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;

/**
 * The follow button of a feed row's author (the user under R.id.tag_item): follows the author, or stops
 * following one already followed; the presenter hears whether the request went through.
 */
public class AttentionListener implements View.OnClickListener {
    private final UserOperationViewModel userOperationViewModel;
    private final FromAnalysisInfo fromAnalysisInfo;

    public AttentionListener(LifecycleOwner owner, UserOperationViewModel userOperationViewModel, FromAnalysisInfo fromAnalysisInfo,
                             String event, AttentionListenerPresenter presenter) {
        this.userOperationViewModel = userOperationViewModel;
        this.fromAnalysisInfo = fromAnalysisInfo;
        // Follow and unfollow results both end in attentionSuccess, so the presenter cannot tell
        // from this call which of the two went through.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, owner, pair -> {
            presenter.attentionSuccess();
            return null;
        });
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, owner, pair -> {
            presenter.attentionSuccess();
            return null;
        });
        userOperationViewModel.errorLiveData.observe(owner, throwable -> presenter.attentionFailed());
    }

    @Override
    public void onClick(View v) {
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
        if (userInfo == null) {
            return;
        }
        // The caller's FromAnalysisInfo is changed in place: each click writes the tapped author's
        // statSign into it before the request.
        fromAnalysisInfo.statSign = userInfo.statSign;
        if (FollowUtils.isFollowing(userInfo)) {
            userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo);
        } else {
            userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
        }
    }
}
