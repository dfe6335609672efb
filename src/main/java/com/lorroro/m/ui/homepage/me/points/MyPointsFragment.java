/*
 * Shows the user's points list. onViewCreated sets the title, a vertical list and a loading
 * indicator, then subscribes to the view model's points stream and requests a load. Each result
 * either builds a fresh adapter or updates the current one, and a task-status value of 1 also
 * shows a banner. Clicks hide the banner or trigger a back press, wrapped by analytics and aspect
 * hooks. After the first pause, every resume reloads the points after a one-second delay.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.MyPointsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.MyPointsViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyPointsFragment extends BaseLifeCycleSupportFragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(2131363752)
    HHZLoadingView mLoadingView;
    private MyPointsAdapter mMyPointsAdapter;
    private MyPointsInfo mMyPointsInfo;
    @BindView(2131363847)
    RelativeLayout mNewbieTaskCompleteRl;
    @BindView(2131364257)
    BetterRecyclerView mRlvMyPoints;
    @BindView(2131366034)
    TextView mVhTvTitle;
    @BindView(2131366095)
    RelativeLayout mViewHead;
    private MyPointsViewModel mMyPointsViewModel;
    private LinearLayoutManager linearLayoutManager;
    Observable<Long> timer;

    @Override
    protected int getFragmentLayout() {
        return 2131559025;
    }

    public static Fragment newInstance() {
        Fragment pointsDetailFragment = new MyPointsFragment();
        Bundle bundle = new Bundle();
        pointsDetailFragment.setArguments(bundle);
        return pointsDetailFragment;
    }

    private void bindViewModel(){
        // Load errors go through an error subject tied to this fragment's lifecycle and activity.
        mMyPointsViewModel = new MyPointsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Results are handled on the main thread because the subscriber touches views, and
        // bindToLifecycle ends the subscription with the fragment.
        mMyPointsViewModel.myPointsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(apiModel -> {
                    // Status 1 shows the banner and always builds a new adapter, replacing any
                    // existing list data.
                    if (apiModel.data.getTask_process_status() == 1) {
                        mNewbieTaskCompleteRl.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mNewbieTaskCompleteRl, View.VISIBLE);
                        mMyPointsInfo = apiModel.data;
                        mMyPointsAdapter = new MyPointsAdapter(getActivity(),mMyPointsInfo);
                        mRlvMyPoints.setAdapter(mMyPointsAdapter);
                        mLoadingView.loadingComplete();
                    } else if (mMyPointsInfo != null) {
                        mMyPointsInfo = apiModel.data;
                        if (mMyPointsAdapter != null) {
                            mMyPointsAdapter.updateData(mMyPointsInfo);
                        }
                    } else {
                        mMyPointsInfo = apiModel.data;
                        mMyPointsAdapter = new MyPointsAdapter(getActivity(),mMyPointsInfo);
                        mRlvMyPoints.setAdapter(mMyPointsAdapter);
                        mLoadingView.loadingComplete();
                    }

                });
    }

    @OnClick({2131366029, 2131363847})
    @Instrumented
    public void onClick(View view) {
        // The join point is built before the body so the aspect call in finally gets it even if
        // handling throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            int id = view.getId();
            // Only the banner and back ids are handled; clicks from any other view do nothing
            // here.
            if (id != 2131363847) {
                if (id == 2131366029) {
                    getActivity().onBackPressed();
                }
            } else {
                mNewbieTaskCompleteRl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mNewbieTaskCompleteRl, View.GONE);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs once at class load, building the static join-point data that describes onClick for the
     * aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyPointsFragment.java", MyPointsFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.me.points.MyPointsFragment", "android.view.View", "view", "", "void"), 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public void onPause() {
        // The timer is created only on the first pause; it emits once, one second after each
        // subscription, and is reused on every later resume.
        if (timer == null) {
            timer = Observable.timer(1, TimeUnit.SECONDS);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // The first resume sees no timer and skips, because onViewCreated already loaded. Each
        // later resume subscribes again, reloading one second after resuming.
        if (timer!= null) {
            timer.compose(bindToLifecycle()).subscribe(aLong -> {
                mMyPointsViewModel.loadMyPoints();
            });
        }
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText(2131886919);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlvMyPoints.setLayoutManager(linearLayoutManager);
        // The loading indicator stays until the first result creates an adapter.
        mLoadingView.showLoading();

        // This must run before loadMyPoints, and it also creates the view model that later resumes
        // use.
        bindViewModel();
        mMyPointsViewModel.loadMyPoints();
    }
}
