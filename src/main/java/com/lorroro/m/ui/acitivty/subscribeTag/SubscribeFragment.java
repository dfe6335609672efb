/*
 * Shows feed tags as selectable chips in a flow layout and sends the chosen tag ids back as a
 * subscription. On view creation it builds a SubscribeViewModel, subscribes to its three
 * observables on the main thread, shows the loading view and requests the tag list. Loaded tags
 * fill mTags and seed checkTags with those already subscribed; chip taps toggle membership and
 * selection; the subscribe row sends the ids, and a matching success reply finishes the activity
 * with RESULT_OK. Failures of both requests are routed into loadingExceptionObs.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedTag;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SubscribeViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscribeFragment extends BaseLifeCycleSupportFragment{

    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.subscribe)
    TextView subscribe;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rlSubscribe;

    SubscribeAdapter mAdapter;
    /**
     * mTags holds every tag shown; checkTags holds the tags that arrived subscribed or were
     * tapped, and is what onClick filters.
     */
    List<FeedTag> mTags = new ArrayList<>();
    List<FeedTag> checkTags = new ArrayList<>();
    SubscribeViewModel mViewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViewModel creates mViewModel and its subscriptions, so it has to run before the feed
        // request below.
        bindViewModel();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        loadingView.showLoading();
        mViewModel.getFeedList(JApplication.hhz_token);
    }

    public static SubscribeFragment newInstance(){
        SubscribeFragment subscribeFragment = new SubscribeFragment();
        return subscribeFragment;
    }

    private  void bindViewModel() {
    mViewModel = new SubscribeViewModel();
        mViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns false the error text is only toasted; otherwise the
                    // loading view shows an error whose retry repeats the feed request with the
                    // current token.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        loadingView.showError(getString(R.string.error_msg),
                                (retryView) -> {
                                    mViewModel.getFeedList(JApplication.hhz_token);
                                });
                    }
                });
    mViewModel.getFeedList
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.newThread())
            .subscribe(new CustomErrorAction<>(stringApiModel -> {
                checkData(stringApiModel.data.tags);
            }, throwable -> {
                // Failures are pushed into loadingExceptionObs, so both requests share the error
                // handling above.
                mViewModel.loadingExceptionObs.onNext(throwable);
            }));
    mViewModel.subscribeTags.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle()).subscribeOn(Schedulers.newThread())
            .subscribe(new CustomErrorAction<>(stringApiModel -> {
            checkSubscribe(stringApiModel);
            }, throwable -> {
                mViewModel.loadingExceptionObs.onNext(throwable);
            }));
}

    private void checkSubscribe(ApiModel<String> stringApiModel) {
        // Only a reply whose data equals this fixed text closes the screen with RESULT_OK; any
        // other reply leaves it open, and a null data would throw here.
        if(stringApiModel.data.equals("订阅标签成功")){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void checkData(List<FeedTag> tags) {
        // mTags is replaced, but checkTags is not cleared, so each load adds the
        // already-subscribed tags to whatever it held.
        mTags.clear();
        mTags.addAll(tags);
        for(int i = 0 ;i < tags.size() ; i ++){
            if(tags.get(i).is_subscribed == 1){
                checkTags.add(tags.get(i));
            }
        }
        loadingView.loadingComplete();
        // Each chip gets onCheckClickListener, which reads its FeedTag from the chip's
        // R.id.tag_item tag.
        LayoutUtils.initFeedTags(mTags,getActivity(),flowLayout,onCheckClickListener);
    }

    View.OnClickListener onCheckClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the tag in checkTags by FeedTag equality, then sets is_subscribed from the
            // chip's current selection: an unselected chip gets 1 and becomes selected, a selected
            // one gets 0 and is deselected.
            FeedTag feedTag = (FeedTag) v.getTag(R.id.tag_item);
            if(checkTags.contains(feedTag)){
                checkTags.remove(feedTag);
            }else{
                checkTags.add(feedTag);
            }
            if(!v.isSelected()){
                feedTag.is_subscribed = 1;
                checkState(v, feedTag);
            }else {
                feedTag.is_subscribed = 0;
                checkState(v, feedTag);
            }
        }
    };

    /**
     * Selection mirrors is_subscribed: 1 selects, any other value deselects.
     */
    private static void checkState(View v, FeedTag tag) {
        if(tag.is_subscribed == 1){
            v.setSelected(true);
        }else{
            v.setSelected(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated layout before onViewCreated uses loadingView
        // and flowLayout.
        ButterKnife.bind(this,v);
        return v;
    }

    @OnClick(R.id.rl_subscribe)//确认订阅用户标签
    public void onClick() {
        // Only checkTags entries still at is_subscribed 1 are sent; ids are joined by
        // List.toString, so ids 3 and 12 become "[3, 12]", and an empty choice sends "[]".
        final List<String> tags = new ArrayList<>();
        for(int i = 0 ; i < checkTags.size() ; i ++){
            if(checkTags.get(i).is_subscribed == 1){
                tags.add(checkTags.get(i).feed_tag_id+"");
            }
        }
        subscribe(tags.toString());
    }

    private void subscribe(String list){
        // The reply arrives on subscribeTags and is handled by checkSubscribe.
        mViewModel.subscribeTag(JApplication.hhz_token,list);
    }
}
