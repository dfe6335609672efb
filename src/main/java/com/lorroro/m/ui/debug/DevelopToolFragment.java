/*
 * Shows the developer tools screen, where one control opens ForeignUploadDomainsActivity and
 * another hands the back action to the host activity. Clicks wired in onViewCreated and clicks
 * routed through onClick both end in the same two private handlers.
 */
package com.lorroro.m.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroro.m.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class DevelopToolFragment extends RxFragment{
    public DevelopToolFragment() {
    }

    public static DevelopToolFragment newInstance() {
        DevelopToolFragment fragment = new DevelopToolFragment();

        return fragment;
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_develop, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because onCreateView only inflates the tree; the handlers
        // receive the tapped view but do not use it.
        view.findViewById(R.id.rlSwitchDomain).setOnClickListener(view1 -> onSwitchDomainClick(view1));
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> onBackClick(view1));
    }

    // The click of the ButterKnife form (DevelopToolFragment$$ViewBinder): back, or the foreign upload domains
    void onClick(View view) {
        // Any id other than btn_back falls through to the domain screen.
        if (view.getId() == R.id.btn_back) {
            onBackClick(view);
        } else {
            onSwitchDomainClick(view);
        }
    }

    private void onSwitchDomainClick(View view) {
        ForeignUploadDomainsActivity.LaunchActivity(getActivity());
    }

    private void onBackClick(View view) {
        // The fragment can be detached when the click arrives, in which case there is no activity
        // and the tap is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }
}
