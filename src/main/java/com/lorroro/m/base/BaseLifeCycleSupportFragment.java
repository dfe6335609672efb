package com.lorroro.m.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.base.utils.LogUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseLifeCycleSupportFragment extends RxFragment {

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(getFragmentLayout(),viewGroup,false);
    }

    protected abstract int getFragmentLayout();

    /**
     * Logs the concrete subclass name each time a view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.verbose(getClass().getSimpleName(), "onViewCreated");
    }
}
