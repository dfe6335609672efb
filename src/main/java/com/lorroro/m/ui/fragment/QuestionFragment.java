/*
 * Shows a user's question list in a pull-to-refresh RecyclerView and pages through it by the id of
 * the last loaded question. onViewCreated sets up the list, creates the view model through
 * bindViewHolder, subscribes to the page-start subject and requests the first page. Answers arrive
 * on getQuestionsObs, where checkData appends rows and moves mStartId forward. Scrolling near the
 * end while is_over is "0" pushes mStartId into pageLoadObs, whose subscriber requests that page
 * once per distinct non-empty id. Failures from either stream end in the shared
 * loadingExceptionObs handler.
 */
package com.lorroro.m.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.adapter.QuestionAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.bean.QuestionInfo;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.QuestionViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.SpaceItemDecoration;
import com.lorroro.m.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class QuestionFragment extends RxFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_USER_INFO = "user_info";

    @BindView(R.id.list_pic)
    RecyclerView listPic;

    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.no_data)
    TextView noData;



    QuestionAdapter adapter;
    QuestionViewModel viewModle;
    /**
     * Carries start ids for next-page requests; as a PublishSubject it gives earlier values to no
     * late subscriber, so onViewCreated subscribes before pushing anything.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();

    private List<QuestionInfo> questionInfos = new ArrayList<>();
    private HZUserInfo hzUserInfo;

    /**
     * Copied from each response; only "0" lets scrolling request another page.
     */
    private String is_over = "0";
    /**
     * Id of the last loaded question; empty means nothing is loaded yet, and the pageLoadObs
     * subscriber never sends a request for an empty id.
     */
    private String mStartId = "";

    /**
     * Stores the user in the arguments bundle so onCreate can restore it when the fragment is
     * recreated; uid and type are read from it for every request and scroll event.
     */
    public static QuestionFragment newInstance(HZUserInfo hzUserInfo) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, hzUserInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hzUserInfo = getArguments().getParcelable(ARG_USER_INFO);
        }
    }

    @Override
    public void onRefresh() {
        // Starts over from the first page. Pushing an empty id resets the distinctUntilChanged
        // baseline, so an id already requested can page again later. The empty value sends nothing
        // itself, so the first page is requested directly. This relies on adapter and viewModle,
        // which are set in onViewCreated.
        questionInfos.clear();
        adapter.notifyDataSetChanged();
        mStartId = "";
        pageLoadObs.onNext(mStartId);
        viewModle.getQuestionList(JApplication.hhz_token, hzUserInfo.uid, mStartId);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields outlive a destroyed view, so a rebuilt view starts from an empty list and no
        // start id.
        questionInfos.clear();
        mStartId = "";
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);

        final NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());
        listPic.setLayoutManager(linearLayoutManager);

        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.list_space);
        listPic.addItemDecoration(new SpaceItemDecoration(spaceInPixels));

        adapter = new QuestionAdapter(view.getContext(), questionInfos);
        listPic.setAdapter(adapter);

        listPic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts a ShowAniEvent with the user's type: 0 while the list is being dragged or
                // settling, and 1 once it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger.t("dev_user").d("正在滑动");
                    EventBus.getDefault().post(new ShowAniEvent(hzUserInfo.type, 0));
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ShowAniEvent(hzUserInfo.type, 1));
                    Logger.t("dev_user").d("停止");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (is_over.equals("0")) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Load the next page when nearing the end of the list
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                        // Example: with 20 items loaded, scrolling down while item 17 is visible
                        // fires this. It fires on every such scroll step, and distinctUntilChanged
                        // lets only the first emission of a given id through to a request.
                        pageLoadObs.onNext(mStartId);
                    }
                }
            }
        });

        // Must run before the subscription and the direct request below, which use the view model
        // it creates.
        bindViewHolder();

        // Each distinct non-empty start id triggers one request; bindToLifecycle ends the
        // subscription with the fragment's lifecycle.
        pageLoadObs.distinctUntilChanged().compose(this.bindToLifecycle()).subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                viewModle.getQuestionList(JApplication.hhz_token, hzUserInfo.uid, s);
            }
        });
        // The empty id sets the distinctUntilChanged baseline without sending a request; the first
        // page is fetched directly on the next line.
        pageLoadObs.onNext(mStartId);
        viewModle.getQuestionList(JApplication.hhz_token, hzUserInfo.uid, mStartId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_question, container, false);
        // Fills listPic, rlRefresh and noData, which onViewCreated uses right after this returns.
        ButterKnife.bind(this, fragView);
        return fragView;
    }


    /**
     * 绑定View上的逻辑
     */
    private void bindViewHolder() {
        viewModle = new QuestionViewModel();

        // observeOn runs the handler on the main thread so it can touch views. When
        // ReLoginUtils.LaunchLogin returns true nothing more happens; otherwise the handler stops
        // the refresh spinner and shows the error message.
        viewModle.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        // Each successful page stops the spinner, records is_over for the scroll check and passes
        // the rows to checkData. The error callback forwards into loadingExceptionObs, so both
        // failure paths share one handler.
        viewModle.getQuestionsObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).
                compose(this.bindToLifecycle()).
                subscribe(new CustomErrorAction<ApiModel<RowsInfo>>(apimodel -> {
                    rlRefresh.setRefreshing(false);
                    is_over = apimodel.data.is_over;
                    checkData(apimodel);
                }, CustomErrorAction.recordError(throwable -> {
                    viewModle.loadingExceptionObs.onNext(throwable);
                })));
    }


    /**
     * A non-empty page shows the list, hides the no-data text, moves mStartId to the last row's
     * question id and appends the rows. For example, rows ending with id "57" make the next scroll
     * request start at "57". An empty page hides the refresh layout and shows the no-data text.
     */
    private void checkData(ApiModel<RowsInfo> data) {
        if (data.data.rows.size() != 0) {
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            mStartId = data.data.rows.get(data.data.rows.size() - 1).question_info.id;
            questionInfos.addAll(data.data.rows);
            adapter.notifyDataSetChanged();
        } else {
            rlRefresh.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

}
