/*
 * Lists the answers to one question. The message is read from the arguments, and an adapter is
 * built over mData, which is shared with the adapter. The answer list is then requested by
 * question_id on a new thread and delivered on the main thread while the fragment's lifecycle
 * allows. Success appends the rows and refreshes; failure hides the loader and either hands over
 * to login or toasts the error text.
 */
package com.lorroro.m.ui.acitivty.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MsgNumData;
import com.lorroro.m.R;
import com.lorroro.m.entity.MessageEntity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The answers that a followed question got (message type 45: "话题 X 有了 N 个回答"), listed by
 * MsgItemAdapter under the question's title.
 */
public class MsgNumFragment extends BaseLifeCycleSupportFragment {

    private MessageEntity.MessagesInfo.MessageInfo mInfo;
    private final List<MsgNumData.MsgNumBean> mData = new ArrayList<>();

    public static MsgNumFragment newInstance(MessageEntity.MessagesInfo.MessageInfo hii) {
        MsgNumFragment fragment = new MsgNumFragment();
        Bundle args = new Bundle();
        // Stored under MsgNumActivity.PARAM_INFO, the key that onViewCreated reads back.
        args.putParcelable(MsgNumActivity.PARAM_INFO, hii);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg_num;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments exist only when the fragment was made through newInstance.
        mInfo = getArguments().getParcelable(MsgNumActivity.PARAM_INFO);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        HHZLoadingView loadingView = view.findViewById(R.id.loadingView);
        recycleView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter gets mData itself, so appending to it and notifying is enough to show new
        // rows.
        MsgItemAdapter adapter = new MsgItemAdapter(getActivity(), mData, mInfo.question_title);
        recycleView.setAdapter(adapter);
        loadingView.showLoading();
        RetrofitFactory.createFastJsonClass(Api.MsgNum.class).getAnswerList(mInfo.question_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    loadingView.loadingComplete();
                    // With no data or no rows, the list stays as it was and is still refreshed.
                    if (data.data != null && data.data.rows != null) {
                        mData.addAll(data.data.rows);
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    loadingView.loadingComplete();
                    // The message is toasted only when LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
    }
}
