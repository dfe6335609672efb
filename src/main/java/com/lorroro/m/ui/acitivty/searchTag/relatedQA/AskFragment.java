/*
 * Fetches and shows the questions linked to one keyword. newInstance stores the keyword as an
 * argument, and onCreate reads it back. onViewCreated sets the title texts, subscribes to the view
 * model's streams and then starts the request with the app token. On success, the current and
 * related questions are joined into one list for a new AskAdapter. On error, the loading view is
 * closed and the throwable goes to loadingExceptions, which either opens login or shows a toast.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.AskViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskFragment extends BaseLifeCycleSupportFragment {
    /**
     * This matches the extra name AskActivity reads, though the value travels here through
     * fragment arguments.
     */
    public static final String ARG_KEY = "key_word";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    String keyword;
    /**
     * Filled only by the success handler: current questions first, then related ones, which is the
     * order AskAdapter's tag relies on.
     */
    ArrayList<BannerQuestion> list = new ArrayList<>();
    private AskViewModel viewModel;
    private AskAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ask_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, keyword stays null, and the subtitle then shows "#null".
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEY);
        }
    }

    public static AskFragment newInstance(String param1) {
        AskFragment fragment = new AskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("居住100问");
        tvSmallTitle.setText("#" + keyword);
        // The subscriptions are made before getAskList is called on the next lines, so the result
        // stream is already being observed when the request starts.
        bindViewModel();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(manager);
        loadingView.showLoading();
        viewModel.getAskList(JApplication.hhz_token, keyword);
    }

    private void bindViewModel() {
        viewModel = new AskViewModel();
        // bindToLifecycle ends this subscription when the fragment's lifecycle ends, so no toast
        // can target a destroyed screen.
        viewModel.loadingExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // LaunchLogin is tried first; the message is shown as a toast only when it
                    // returns false.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        initNet();
    }

    private void initNet() {
        viewModel.getAskList.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<AskList>>(askListApiModel -> {
                    loadingView.loadingComplete();
                    list.addAll(askListApiModel.data.current_ask);
                    list.addAll(askListApiModel.data.relative_ask);
                    // The number of current questions becomes the adapter's tag. For example, 2
                    // current plus 3 related gives a 5-item list with the line row at index 2.
                    mAdapter = new AskAdapter(getActivity(), list,askListApiModel.data.current_ask.size());
                    rvIdeaBook.setAdapter(mAdapter);
                }, CustomErrorAction.recordError(throwable -> {
                    // The loading view is closed on failure too, so the spinner does not stay up
                    // after an error.
                    loadingView.loadingComplete();
                    viewModel.loadingExceptions.onNext(throwable);
                })));
    }


    @OnClick(R.id.ivLeft)
    public void onClick() {
        // The back icon closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
