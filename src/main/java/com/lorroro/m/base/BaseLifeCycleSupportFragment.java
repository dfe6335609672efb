package com.lorroro.m.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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
     * Binds the subclass's @BindView fields (its ButterKnife binder, where it has one) and logs the
     * concrete subclass name each time a view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtils.verbose(getClass().getSimpleName(), "onViewCreated");
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Kept until the fragment is destroyed, then disposed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * View models from the application-wide store, shared with the activities that use the same
     * store (BaseActivity.getAppViewModelProvider).
     */
    protected ViewModelProvider getAppViewModelProvider(Activity activity) {
        return new ViewModelProvider(JApplication.getInstance(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }
}
