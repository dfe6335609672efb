/*
 * Shows the tag groups a user can subscribe to, lets them toggle tags through SubscribeAdapter,
 * and submits the ids of subscribed tags. onViewCreated registers with EventBus, subscribes to
 * SubTagViewModel's streams and then requests the feed. Feed results go to setFeedTagData and
 * subscribe results go to checkSubscribe. Both streams push their errors into loadingExceptionObs,
 * whose handler shows a toast or the error view with a retry. mTags and changeTags are shared with
 * the adapter by reference, and when changeTags is empty, both the button and the Boolean event
 * close the screen instead of committing.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.entity.FeedTag;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SubTagViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubTagFragment extends BaseLifeCycleSupportFragment {
    SubscribeAdapter mAdapter;
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    List<FeedSubTagList.FeedSubTag> mTags = new ArrayList<>();
    List<FeedTag> changeTags = new ArrayList<>();
    List<FeedTag> newList = new ArrayList<>();
    List<FeedTag> oldList = new ArrayList<>();
    public List<String> ids = new ArrayList<>();
    private SubTagViewModel mViewModel;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_subtag;
    }

    public static SubTagFragment newInstance() {
        SubTagFragment fragment = new SubTagFragment();
        return fragment;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so upData receives events only while
        // the view exists.
        EventBus.getDefault().register(this);
        // bindViewModel runs before getFeedList below, so the result and error streams are already
        // subscribed when the request is made.
        bindViewModel();
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        listView.setLayoutManager(manager);
        // The adapter keeps these two lists by reference, so whatever is later added to mTags is
        // what it displays after notifyDataSetChanged.
        mAdapter = new SubscribeAdapter(getActivity(), mTags, changeTags);
        listView.setAdapter(mAdapter);
        loadingView.showLoading();
        mViewModel.getFeedList(JApplication.hhz_token);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void bindViewModel() {
        mViewModel = new SubTagViewModel();
        // Every error from the feed and subscribe streams arrives here. If
        // ReLoginUtils.LaunchLogin returns true, the error view is shown unconditionally.
        // Otherwise the message is toasted.
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                                      .subscribeOn(Schedulers.newThread())
                                      .compose(this.bindToLifecycle())
                                      .subscribe(o -> {
                                        Throwable throwable = o;
                                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                                            ToastUtil.show(getActivity(),throwable.getMessage());
                                            // A failed feed load leaves no rows, so its retry replaces the spinner.
                                            if (mTags.isEmpty())
                                                loadingView.showError(getString(R.string.error_msg), retryView -> mViewModel.getFeedList(JApplication.hhz_token));
                                        } else {
                                            loadingView.showError(getString(R.string.error_msg), retryView -> mViewModel.getFeedList(JApplication.hhz_token));
                                        }});
        // Errors are forwarded into loadingExceptionObs instead of being handled inline, so both
        // requests share one error path.
        mViewModel.getFeedList
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.newThread())
            .subscribe(new CustomErrorAction<>((ApiModel<FeedSubTagList> feedSubTagListApiModel)->setFeedTagData(feedSubTagListApiModel.data.tags),
                    (Throwable throwable)->mViewModel.loadingExceptionObs.onNext(throwable)));
        mViewModel.subscribeTags
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.newThread())
            .subscribe(new CustomErrorAction<>((ApiModel<String> stringApiModel)->checkSubscribe(stringApiModel),
                    (Throwable throwable)->mViewModel.loadingExceptionObs.onNext(throwable)));
    }



    /**
     * checkNewTags must adjust is_new and replace the cached list before the groups are appended
     * to mTags and the adapter redraws.
     */
    private void setFeedTagData(List<FeedSubTagList.FeedSubTag> tags) {
        checkNewTags(tags);
        loadingView.loadingComplete();
        mTags.addAll(tags);
        mAdapter.notifyDataSetChanged();
    }

    // Clears the "new" mark on tags that were already known from the cached list.
    private void checkNewTags(List<FeedSubTagList.FeedSubTag> tags) {
        // When the cache is empty, every tag's is_new is set to 0, so nothing is marked new on a
        // first load. Otherwise the tags of both lists are flattened and compared by feed_tag_id,
        // and only ids missing from the cache keep the server's is_new. Example: cached ids {3,5}
        // and new ids {3,5,9} leave only tag 9 with its original value. In both branches the
        // incoming list becomes JApplication.mTags.
        if (JApplication.mTags.size() == 0) {
            for (int i = 0; i < tags.size(); i++) {
                for (int j = 0; j < tags.get(i).tag_list.size(); j++) {
                    tags.get(i).tag_list.get(j).is_new = 0;
                }
            }
            JApplication.mTags = tags;
        } else {
            oldList.clear();
            newList.clear();
            for (int i = 0; i < JApplication.mTags.size(); i++) {
                oldList.addAll(JApplication.mTags.get(i).tag_list);
            }
            for (int j = 0; j < tags.size(); j++) {
                newList.addAll(tags.get(j).tag_list);
            }
            for (int x = 0; x < oldList.size(); x++) {
                for (int y = 0; y < newList.size(); y++) {
                    if (newList.get(y).feed_tag_id == oldList.get(x).feed_tag_id) {
                        newList.get(y).is_new = 0;
                    }
                }
            }
            JApplication.mTags = tags;
        }
    }

    /**
     * Only a response whose data equals the fixed success text closes the screen with RESULT_OK;
     * any other value does nothing here.
     */
    private void checkSubscribe(ApiModel<String> stringApiModel) {
        if (stringApiModel.data.equals("订阅标签成功")) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before onViewCreated uses listView and loadingView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // With no changed tags there is nothing to submit, so the screen simply closes.
        if (changeTags.size() == 0) {
            getActivity().finish();
        } else {
            commit();
        }
    }

    public void commit() {
        // Gathers every tag across all groups whose is_subscribed is 1, not only changed ones, so
        // the request carries the full subscription set.
        List<FeedTag> mCommitList = new ArrayList<>();
        ids.clear();
        for (int i = 0; i < mTags.size(); i++) {
            mCommitList.addAll(mTags.get(i).tag_list);
        }
        for (int j = 0; j < mCommitList.size(); j++) {
            if (mCommitList.get(j).is_subscribed == 1) {
                ids.add(mCommitList.get(j).feed_tag_id + "");
            }
        }
        // ids.toString() gives the list's bracketed, comma-separated form; for example, ids 3 and
        // 9 are sent as "[3, 9]".
        mViewModel.subscribeTag(JApplication.hhz_token, ids.toString());
        // The ids list itself is stored, not a copy, so the next commit's ids.clear() also empties
        // JApplication.subTags before refilling it.
        JApplication.subTags = ids;
    }

    /**
     * A true event closes the screen if nothing changed, and otherwise asks for confirmation.
     * Confirming runs commit, and cancelling only dismisses the dialog. A false event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upData(Boolean b) {
        if (b) {
            if (changeTags.size() == 0) {
                getActivity().finish();
            } else {
                String msg = JApplication.getInstance().getResources().getString(R.string.save_subscribe);
                AlertDialog mDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(msg)
                    .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            commit();
                        }
                    })
                    .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
                mDialog.show();
            }
        }
    }

}
