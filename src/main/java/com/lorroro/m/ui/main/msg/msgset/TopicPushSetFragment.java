/*
 * Shows a single switch for the "befollowed_topic_push" user setting and writes the user's changes
 * back. onViewCreated binds the views, makes the back icon finish the host activity, gets a
 * UserSettingViewModel and asks it to load settings. Each loaded result reaches initData through
 * the observer, which sets the switch and attaches the listener that sends toggles to
 * setUserSetting. Closing the switch also reports an analytics event.
 */
package com.lorroro.m.ui.main.msg.msgset;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.FragmentTopicPushSetBinding;
import com.lorroro.m.ui.main.model.entity.MsgNoticeInfo;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;

public class TopicPushSetFragment extends BaseLifeCycleSupportFragment {

    private UserSettingViewModel userSettingViewModel;
    private FragmentTopicPushSetBinding viewBinding;

    public static TopicPushSetFragment newInstance() {
        return new TopicPushSetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_topic_push_set;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The generated binding is built from the view passed in, so that view must come from the
        // fragment_topic_push_set layout or its children will not be found.
        viewBinding = FragmentTopicPushSetBinding.bind(view);
        viewBinding.header.rightText.setVisibility(View.GONE);
        viewBinding.header.backIcon.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // The view model is created inside bindViewModel, so it must run before loadUserSettings is
        // called.
        bindViewModel();
        userSettingViewModel.loadUserSettings();
    }

    private void bindViewModel() {
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes and is dropped when the fragment is destroyed.
        userSettingViewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);

        // A successful update needs no UI work; failures go to the view model's errorLiveData.
        userSettingViewModel.getUserSettings().observe(getViewLifecycleOwner(), apiModel -> initData(apiModel.data));
    }

    /**
     * Runs on every settings emission, so the listener is attached again each time and replaces
     * the one from the previous emission.
     */
    private void initData(MsgNoticeInfo sys) {
        // A stored value of 1 shows the switch as on, and any other value shows it as off.
        viewBinding.sbAcceptAllComm.setCheckedImmediately(sys.getBefollowed_topic_push() == 1);
        viewBinding.sbAcceptAllComm.setOnCheckedChangeListener((view, isChecked) -> {
            if (!isChecked) {
                // Only turning the switch off is reported; turning it on sends no event.
                AnalysisProxyFactory.create3(AnalysisAPI.class).trackPushSwitch("topic_push", "close");
            }
            // On writes "1" and off writes "3", which matches the == 1 check used when reading the
            // value.
            userSettingViewModel.setUserSetting(null, null, "befollowed_topic_push", isChecked ? "1" : "3", null);
        });
    }
}
