/*
 * Base for fragments that show a loading indicator in place of their content until data arrives.
 * onCreateView inflates the layout named by contentViewID(). onViewCreated keeps that view, finds
 * the optional loading_tv and base_layout views, and shows the loading state. It then calls
 * initView, initListener, onCreateBody and initFootView in that order. Subclasses call
 * loadComplete or loadError when loading ends, while onRefresh and onClickReloading return to the
 * loading state. Each resume and pause is reported to Umeng analytics, and destruction clears
 * Fresco's memory caches.
 */
package com.lorroro.m.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.LruCache;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lorroro.m.IBaseActivity;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.TitanicTextView;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IBaseActivity {
    public LruCache<String, Bitmap> mMemoryCache;
    public TextView footView;
    public View mView;
    protected TitanicTextView loadingTv;
    private View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(contentViewID(),container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView returns this field, so it is null until onViewCreated runs.
        mView = view;
        loadingTv = (TitanicTextView) view.findViewById(R.id.loading_tv);
        layout = view.findViewById(R.id.base_layout);
        // Runs before initView, so the content is already hidden and the loader showing while
        // subclasses set up.
        loading();
        initView();
        initListener();
        onCreateBody();
        // The footer is built last, so on first creation initView, initListener and onCreateBody
        // still see footView as null.
        initFootView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * Builds a centered END text view 30dp high with AbsListView layout params, fit for a list
     * footer. It is only created here and is not attached to anything.
     */
    void initFootView() {
        footView = new TextView(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 30));
        footView.setLayoutParams(params);
        footView.setGravity(Gravity.CENTER);
        footView.setText("— · END · —");
        int textColor = getResources().getColor(R.color.comm_color);
        footView.setTextColor(textColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages are named after the hosting activity's local class name, so all fragments in one
        // activity report the same page name.
        MobclickAgent.onPageStart(getActivity().getLocalClassName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        MobclickAgent.onPause(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fresco's image pipeline is shared, so this clears in-memory images for the whole app,
        // not just this fragment's.
        clearCache();
        Logger.t(getContext().getClass().getSimpleName()).d(String.valueOf(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void addActivity(Activity activity) {
    }

    private void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

    /**
     * Both views are optional, and a layout lacking either id just skips that half. The content
     * goes INVISIBLE, keeping its space, while the loading text shows.
     */
    private void loading() {
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        if (loadingTv != null) {
            loadingTv.setVisibility(View.VISIBLE);
            loadingTv.showLoading();
        }
    }


    /**
     * The loader goes GONE, so it takes no space once the content is shown.
     */
    public void loadComplete() {
        if (loadingTv != null) {
            loadingTv.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On error the loading view stays in place but switches to its reload state, and the content
     * remains hidden.
     */
    public void loadError() {
        if (loadingTv != null) {
            loadingTv.showReloading();
        }
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A reload click goes through onRefresh, so a subclass that overrides onRefresh handles
     * reloads too.
     */
    public void onClickReloading(View v) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loading();
        if (loadingTv != null) {
            loadingTv.showLoading();
        }
    }
}
