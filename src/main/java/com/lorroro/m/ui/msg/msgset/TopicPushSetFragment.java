/*
 * Lets the user turn the followed-topic push setting on or off. onViewCreated binds the view
 * model, subscribes to its streams and requests the notice settings. The reply sets the switch
 * from befollowed_topic_push, and only then is a listener attached that sends each change back.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.lorroro.m.ui.msg.msgset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.MsgNoticeEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TopicPushSetFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.tv_accept_all_comm)
    TextView mTvAcceptAllComm;
    @BindView(R.id.sb_accept_all_comm)
    SwitchButton mSbAcceptAllComm;
    @BindView(R.id.frame_accept_all_comm)
    FrameLayout mFrameAcceptAllComm;
    /**
     * Assigned in bindViewModel, so it is null until onViewCreated runs.
     */
    private UserSettingViewModel userSettingViewModel;
    Unbinder unbinder;

    /**
     * Subscribes on the main thread with lifecycle disposal. A settings reply goes to initData, a
     * successful update is ignored, and errors from either stream go to handleError.
     */
    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        userSettingViewModel.noticeSettingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        (model) -> {
                            initData(model.data);
                        },
                        SafeConsumer.wrapErrorConsumer((exception) -> userSettingViewModel.handleError(exception)))
                );

        userSettingViewModel.updateSettingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        (model) -> {
                        },
                        SafeConsumer.wrapErrorConsumer((exception) -> userSettingViewModel.handleError(exception)))
                );
    }

    /**
     * The switch is set before the listener is attached, so showing the server value sends no
     * update. Only 1 shows as on; any other value shows as off. Each new reply replaces the
     * previous listener.
     */
    private void initData(MsgNoticeEntity.MsgNoticeInfo data) {
        mSbAcceptAllComm.setCheckedImmediately(data.befollowed_topic_push == 1);
        mSbAcceptAllComm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only turning the switch off is tracked.
            if (!isChecked) {
                ServiceLocator.get(AnalyticsService.class).trackPushSetting("topic_push", "close");
            }
            // Only the push key is sent, with "1" for on and "3" for off; the notice key, its
            // value and the last argument are null.
            userSettingViewModel.updateNoticeSetting(null, null, "befollowed_topic_push",
                    isChecked ? "1" : "3", null);
        });
    }

    public TopicPushSetFragment() {
        // Required empty public constructor
    }

    public static TopicPushSetFragment newInstance() {
        TopicPushSetFragment fragment = new TopicPushSetFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_work_follow;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.vh_iv_back) public void onViewClicked() {
        // Finishes the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header title view is hidden on this screen.
        mVhTvTitle.setVisibility(View.GONE);

        // bindViewModel assigns userSettingViewModel, so it must run before getNoticeSetting.
        bindViewModel();
        userSettingViewModel.getNoticeSetting();
    }
}
