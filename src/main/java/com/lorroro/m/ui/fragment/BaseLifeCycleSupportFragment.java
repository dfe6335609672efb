package com.lorroro.m.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the older screens' fragments, whose view models hand out RxJava 1 observables: bindToLifecycle
 * is rxlifecycle 1's (com.lorroro.m.base.BaseLifeCycleSupportFragment is the same base on RxJava 2).
 */
public abstract class BaseLifeCycleSupportFragment extends RxFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    protected abstract int getFragmentLayout();

    /** Binds the subclass's @BindView fields through its ButterKnife binder. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}
