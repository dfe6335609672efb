/*
 * Shows a designer's service details for the uid passed to getInstance. onCreate reads the uid
 * from the arguments. onViewCreated subscribes to the view models, requests the user info and
 * shows a loading view. The userInfoObs subscription fills the page through setUserInfoData and
 * clears the loading view on both success and error. Most rows are a value, a title and a
 * separator that setViewContent shows or hides together, depending on whether the value is empty.
 * The owner gets an edit action, and other eligible viewers get a throttled chat entry that starts
 * ChatStarter.
 */
package com.lorroro.m.ui.userCenter;

import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.entity.AreaInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analytics.AnalyticsHelper;
import com.lorroro.m.im.chat.ChatStarter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.session.UserSession;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.NumberFormatter2;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The view fields are package-private because the view binder in this package assigns and clears
 * them directly; making them private would break that binder.
 */
public class DesignerServiceInfoFragment extends BaseLifeCycleSupportFragment {

    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set and is then
     * passed as null to getUserInfo.
     */
    private String uid;
    @BindView(R.id.mBackView)
    ImageView mBackView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvAreaTitle)
    TextView mTvAreaTitle;
    @BindView(R.id.mTvAreaLine)
    View mTvAreaLine;
    @BindView(R.id.mTvMoreAreaTitle)
    TextView mTvMoreAreaTitle;
    @BindView(R.id.mTvMoreArea)
    TextView mTvMoreArea;
    @BindView(R.id.mTvPriceTitle)
    TextView mTvPriceTitle;
    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R.id.mTvPriceLine)
    View mTvPriceLine;
    @BindView(R.id.mTvCompanyPriceTitle)
    TextView mTvCompanyPriceTitle;
    @BindView(R.id.mTvCompanyPrice)
    TextView mTvCompanyPrice;
    @BindView(R.id.mTvCompanyPriceLine)
    View mTvCompanyPriceLine;

    @BindView(R.id.mTvScopeTitle)
    TextView mTvScopeTitle;
    @BindView(R.id.mTvScope)
    TextView mTvScope;
    @BindView(R.id.mTvIntroduce)
    TextView mTvIntroduce;
    @BindView(R.id.mTvIntroduceTitle)
    TextView mTvIntroduceTitle;
    @BindView(R.id.mTvIntroduceLine)
    View mTvIntroduceLine;
    @BindView(R.id.mScopeLine)
    View mScopeLine;

    @BindView(R.id.mMoreAreaLine)
    View mMoreAreaLine;

    @BindView(R.id.mAddressTitle)
    TextView mAddressTitle;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mAddressLine)
    View mAddressLine;

    @BindView(R.id.mRewardTitle)
    TextView mRewardTitle;
    @BindView(R.id.mReward)
    TextView mReward;
    @BindView(R.id.mRewardLine)
    View mRewardLine;

    @BindView(R.id.mTeamTitle)
    TextView mTeamTitle;
    @BindView(R.id.mTeam)
    TextView mTeam;
    @BindView(R.id.mTeamLine)
    View mTeamLine;

    /**
     * Recomputed on each data load by comparing the loaded uid with the session's current user; it
     * decides both the edit action and whether the chat entry is hidden.
     */
    private boolean isMe = false;

    @BindView(R.id.llDesigner)
    LinearLayout llDesigner;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    /**
     * Both view models are built in bindViewModel around one shared error subject, so errors from
     * either one reach the same lifecycle-bound handler.
     */
    private UserOperationViewModel userOperationViewModel;
    private UserCenterViewModel mUserCenterViewModel;

    @BindView(R.id.ll_designer_user_test)
    LinearLayout ll_designer_user_test;
    @BindView(R.id.tv_chat_info)
    TextView tvChatInfo;
    @BindView(R.id.fl_chat)
    View flChat;

    /**
     * The uid travels in the arguments bundle under the key that onCreate reads, so the platform
     * restores it when it recreates the fragment.
     */
    public static DesignerServiceInfoFragment getInstance(String uid) {
        DesignerServiceInfoFragment designerInfoFragment = new DesignerServiceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_info", uid);
        designerInfoFragment.setArguments(bundle);
        return designerInfoFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_designer_service_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString("user_info");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.INSTANCE.trackPage(getActivity(), "page_designer_homepage_service_detail", null, "");
        // bindViewModel must run first because it creates mUserCenterViewModel and subscribes to
        // its results; calling getUserInfo before it would dereference null.
        bindViewModel();

        mUserCenterViewModel.getUserInfo(uid);
        // Loading is shown after the request is issued; both the result path and the error path of
        // the userInfoObs subscription call loadingComplete.
        loadingView.showLoading();
    }


    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        userOperationViewModel = new UserOperationViewModel(errorSubject);
        mUserCenterViewModel = new UserCenterViewModel(errorSubject);
        // observeOn moves each emission to the main thread, which the view calls need;
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        userOperationViewModel.hideLoadingObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> loadingView.loadingComplete());

        mUserCenterViewModel.userInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    if (model != null) {
                        setUserInfoData(model.data);
                    }
                    loadingView.loadingComplete();
                }, SafeConsumer.wrapErrorConsumer(t -> {
                    mUserCenterViewModel.handleError(t);
                    loadingView.loadingComplete();
                })));
    }

    /**
     * Sets the visibility of each row for both the empty and the filled case, so a later emission
     * with different data overrides the state left by an earlier one.
     */
    private void setUserInfoData(HZUserInfo info) {
        isMe = UserSession.getInstance().isCurrentUser(info.uid);
        // The order of the trailing views does not matter, because setViewContent gives all of
        // them the same visibility as the value view.
        setViewContent(info.service_area, mTvArea, mTvAreaLine, mTvAreaTitle);
        setViewContent(info.service_scope, mTvScope, mTvScopeTitle, mScopeLine);
        // An empty range, or one starting with 0-0 such as "0-0", is replaced on info by a fixed
        // placeholder; the price text is therefore never empty, and its row is never hidden.
        if (TextUtils.isEmpty(info.price_range) || info.price_range.startsWith("0-0")) {
            info.price_range = "暂无报价";
        }
        // The personal price row is shown and the company price row hidden; nothing later in this
        // method makes the company row visible again.
        setViewsVisibility(View.VISIBLE, mTvPriceTitle, mTvPrice, mTvPriceLine);
        setViewsVisibility(View.GONE, mTvCompanyPriceTitle, mTvCompanyPrice, mTvCompanyPriceLine);

        // When accept_discuss is exactly "1" a fixed negotiable suffix is appended, so "100-200"
        // becomes "100-200 (接受面议)"; any other value, including null, adds nothing.
        setViewContent(info.price_range + ((TextUtils.equals(info.accept_discuss, "1") ? " (接受面议)" : "")), mTvPrice, mTvPriceTitle, mTvPriceLine);
        setViewContent(info.profile, mTvIntroduce, mTvIntroduceTitle, mTvIntroduceLine);

        // Closes the host activity; each data load sets this listener again, replacing the
        // previous one.
        mBackView.setOnClickListener(view -> getActivity().finish());
        // The other-area row is shown first; setViewContent below hides all three views again when
        // no other area is present.
        setViewsVisibility(View.VISIBLE, mTvMoreArea, mTvMoreAreaTitle, mMoreAreaLine);
        String otherArea = "";
        ArrayList<AreaInfo> otherAreas = info.other_area;
        // Each name is followed by a space, so areas A and B give "A B "; a null or empty list
        // leaves otherArea empty, and the row is hidden.
        if (otherAreas != null && otherAreas.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (AreaInfo areaInfo :
                    info.other_area) {
                stringBuilder.append(areaInfo.name).append(" ");
            }
            otherArea = stringBuilder.toString();
        }

        setViewContent(otherArea, mTvMoreArea, mTvMoreAreaTitle, mMoreAreaLine);
        String address = info.company_address;
        // The title text is set here even when an empty address hides this row.
        mAddressTitle.setText("公司地址");
        setViewContent(address, mAddress, mAddressTitle, mAddressLine);

        // The honor row is toggled directly: all three views are hidden when honor is empty or
        // null, and all are shown with its text otherwise.
        if (TextUtils.isEmpty(info.honor)) {
            mReward.setVisibility(View.GONE);
            mRewardLine.setVisibility(View.GONE);
            mRewardTitle.setVisibility(View.GONE);
        } else {
            mRewardLine.setVisibility(View.VISIBLE);
            mRewardTitle.setVisibility(View.VISIBLE);
            mReward.setVisibility(View.VISIBLE);
            mReward.setText(info.honor);
        }

        // In the filled case the visibility calls match what setViewContent then sets, and
        // setViewContent also writes the team size text.
        if (TextUtils.isEmpty(info.team_size)) {
            mTeam.setVisibility(View.GONE);
            mTeamLine.setVisibility(View.GONE);
            mTeamTitle.setVisibility(View.GONE);
        } else {
            mTeamLine.setVisibility(View.VISIBLE);
            mTeam.setVisibility(View.VISIBLE);
            mTeamTitle.setVisibility(View.VISIBLE);
            setViewContent(info.team_size, mTeam, mTeamTitle, mTeamLine);
        }

        // Only the owner gets the edit action; for other viewers tvRight is not touched here and
        // keeps its layout visibility.
        if (isMe) {
            tvRight.setVisibility(View.VISIBLE);

            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.toEditServiceInfo(true);
                }
            });
        }

        // The chat entry is only offered on other certified designers' pages, and not to some account types
        if (isMe || !HZUserInfo.isCertifiedDesignerIncludeCompany(info) || UserSession.getInstance().isBrand() || UserSession.getInstance().isDecorationCompany() || UserSession.getInstance().isDesigner()) {
            // Any one condition is enough to hide the block; for example, a viewer who is a
            // designer never sees the chat entry, even on another certified designer's page.
            llDesigner.setVisibility(View.GONE);
        } else {
            llDesigner.setVisibility(View.VISIBLE);
            ll_designer_user_test.setVisibility(View.VISIBLE);

            // throttleFirst passes the first click and drops further clicks for 3 seconds, so a
            // quick double tap starts only one chat.
            RxView.clicks(flChat)
                    .throttleFirst(3L, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        talk(info);
                    });
            // Joins the formatted im_session_num, a fixed label, reply_time and another fixed
            // label; Java string concatenation turns a null reply_time into the text null.
            tvChatInfo.setText(NumberFormatter2.format(info.im_session_num) + "人聊过·" + info.reply_time + "响应");
        }
    }

    /**
     * A null or empty varargs array does nothing; a null element inside it would throw.
     */
    private void setViewsVisibility(int visibility, View... views) {
        if (views != null && views.length > 0) {
            for (View view:
                 views) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Records the chat click for the designer's uid, then starts the chat; the callback shows
     * loading when the chat starts and clears it on completion, on a check result or on error.
     */
    private void talk(HZUserInfo info) {
        ServiceLocator.create(ClickTrackEvent.class).trackChatClick(info.uid);
        new ChatStarter(loadingView.getContext(), info, new ChatStarter.Callback() {
            @Override
            public void onComplete() {
                loadingView.loadingComplete();
            }

            @Override
            public void onStart() {
                loadingView.showLoading();
            }

            @Override
            public void onCheckResult(IMUserCheckInfo info) {
                // This parameter shadows the outer info; the check result is not read, and only
                // the loading view is cleared.
                loadingView.loadingComplete();
            }

            @Override
            public void onError(String str) {
                loadingView.loadingComplete();
            }
        }).start();
    }

    /**
     * Null or empty content hides the value view and every extra view; otherwise it sets the text
     * and shows them all. With no extra views passed, the loops simply do nothing.
     */
    public void setViewContent(String content, TextView view, View... lineView) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(View.GONE);
            for (View v:
                    lineView) {
                v.setVisibility(View.GONE);
            }
        } else {
            view.setText(content);
            view.setVisibility(View.VISIBLE);
            for (View v:
                    lineView) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }
}
