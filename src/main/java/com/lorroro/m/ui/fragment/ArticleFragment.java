/*
 * Shows a user's articles in a paged, swipe-refreshable list, with a text message when there is
 * nothing to show. onCreateView binds the views, wires the ArticleListViewModel's LiveData, builds
 * the adapter over the rows list and requests page 1. Scrolling near the end pushes the current
 * page into pageLoadObs, whose subscriber requests pages above 1 and skips repeated values. Each
 * response passes through checkData, which keeps articles with status 1 or 5, replaces or appends
 * rows and advances mPage, or skips past empty pages while is_over is "0". Refreshes, and errors
 * past page 1, push 1 into pageLoadObs so that a later page can be requested again.
 */
package com.lorroro.m.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import androidx.lifecycle.ViewModelProvider;
import com.entity.ArticleAndBlankInfoList;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.adapter.MyArticleAdapter;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.ArticleListViewModel;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ArticleFragment extends RxFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the HZUserInfo that onCreate reads back.
     */
    private static final String ARG_USER_INFO = "user_info";

    @BindView(R.id.list_pic)
    RecyclerView listIdea;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Next page to request: set to 1 when the view is created and on refresh, and advanced by
     * checkData after a handled response.
     */
    private int mPage;
    private HZUserInfo userInfo;
    private MyArticleAdapter articleAdapter;
    ArticleListViewModel viewModel;
    /**
     * Carries page numbers to load. onCreateView replaces it with a fresh subject before
     * subscribing, and the scroll listener reads the field, so it emits into that new subject.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    private List<BannerArticle> rows = new ArrayList<>();
    /**
     * String form of the last response's is_over; "0" enables loading on scroll and skipping past
     * empty pages.
     */
    private String is_over = "0";

    public static ArticleFragment newInstance(HZUserInfo userInfo) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_art, container, false);
        ButterKnife.bind(this, view);
        bindViewHolder();
        // Start over at page 1 with an empty list each time the view is made, because rows is a
        // field that outlives the view.
        mPage = 1;
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        final NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(container.getContext());
        listIdea.setLayoutManager(linearLayoutManager);
        // checkData changes this same rows list in place and then notifies the adapter.
        articleAdapter = new MyArticleAdapter(container.getContext(), rows, userInfo.type, userInfo.uid, null, onArticleClickListener);
        listIdea.setAdapter(articleAdapter);
        listIdea.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts a ShowAniEvent with the user type and 1 when scrolling stops, and with 0
                // while the list drags or settles.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止了
                        EventBus.getDefault().post(new ShowAniEvent(userInfo.type, 1));
                        Logger.t("debugtag").d("停止");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //正在滑动
                        Logger.t("debugtag").d("正在滑动");
                        EventBus.getDefault().post(new ShowAniEvent(userInfo.type, 0));
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads ahead only while is_over is "0" and the scroll is downward, once the last
                // visible item is within three of the end: with 20 items, position 17 or later
                // triggers, since 17 >= 20 - 3.
                if (is_over.equals("0")) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                        // Fires on many scroll frames with the same mPage; distinctUntilChanged
                        // passes only the first of them.
                        pageLoadObs.onNext(mPage);
                    }
                }
            }
        });
        pageLoadObs = PublishSubject.create();
        // Page 1 is requested directly further down, so the subscriber loads only later pages, and
        // distinctUntilChanged keeps repeated emissions of one page from sending repeated
        // requests.
        pageLoadObs.distinctUntilChanged().subscribe(page -> {
            if (page > 1) {
                viewModel.getArticleListHotOrTime(userInfo.uid, "1", "" + page, 0);
            }
        });
        // Sets the subject's last value to 1, matching the page-1 request made on the next line.
        pageLoadObs.onNext(mPage);
        viewModel.getArticleListHotOrTime(userInfo.uid, "1", "" + mPage, 0);
        return view;
    }

    private void bindViewHolder() {
        viewModel = new ViewModelProvider(this).get(ArticleListViewModel.class);
        // Bound in onCreateView, before the view's lifecycle owner stands: observed on the fragment,
        // after the observers of an earlier view are removed.
        viewModel.errorLiveData.removeObservers(this);
        viewModel.articleListLiveData.removeObservers(this);
        viewModel.errorLiveData.observe(this, throwable -> {
                    // When LaunchLogin returns true, the refresh spinner is not stopped and no
                    // toast is shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    // Emitting 1 breaks distinctUntilChanged's run, so the page that failed can be
                    // sent again: if page 3 fails, mPage stays 3, and the next scroll emits 3
                    // after the 1.
                    if (mPage > 1) {
                        pageLoadObs.onNext(1);
                    }
                });
        viewModel.articleListLiveData.observe(this, pictureListApiModel -> {
                    rlRefresh.setRefreshing(false);
                    // is_over is stored before checkData, which reads it to choose between
                    // skipping ahead and showing the empty message.
                    is_over = String.valueOf(pictureListApiModel.data.is_over);
                    Logger.t("debugtag").d(pictureListApiModel.data.is_over);
                    checkData(pictureListApiModel);
                });
    }

    @Override
    public void onRefresh() {
        // Pushing 1 lets page 2 pass distinctUntilChanged later, even if 2 was the last value
        // emitted before the refresh.
        mPage = 1;
        pageLoadObs.onNext(mPage);
        viewModel.getArticleListHotOrTime(userInfo.uid, "1", "" + mPage, 0);
    }

    private void checkData(ApiModel<ArticleAndBlankInfoList> pictureListApiModel) {
        // The user's list rows carry the article in their article part.
        List<BannerArticle> allRows = new ArrayList<>();
        for (DiscoveryInfo row : pictureListApiModel.data.rows) {
            if (row.article != null) allRows.add(row.article);
        }
        List<BannerArticle> showRows = new ArrayList<>();
        // Only articles whose article_info.status is 1 or 5 are kept; the rest of the page is
        // dropped.
        Stream.of(allRows).filter(hArticleInfo -> 1 == hArticleInfo.article_info.status || 5 == hArticleInfo.article_info.status).forEach(hArticleInfo -> showRows.add(hArticleInfo));
        // mPage advances when at least one row is shown or when more pages exist: while more pages
        // exist, an empty page moves on to the next one.
        if (showRows.size() == 0) {
            // While more pages exist, an empty page is skipped: an empty page 1 clears the list
            // and moves to page 2, and emitting the larger mPage makes the subscriber request it.
            if (is_over.equals("0")) {
                if (mPage == 1) {
                    rows.clear();
                    articleAdapter.notifyDataSetChanged();
                }
                mPage++;
                pageLoadObs.onNext(mPage);
            } else if (mPage == 1 || rows.isEmpty()) {
                rlRefresh.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                // The user's own profile gets the first-person message; for other users of type
                // "0", "1" or "2", the message is chosen by whether gender is "1".
                if (userInfo.uid.equals(JApplication.uid)) {
                    noData.setText("你还没有发布过文章");
                } else {
                    switch (userInfo.type) {
                        case "0":
                            if (userInfo.gender.equals("1")) {
                                noData.setText("他还没有发布过文章");
                            } else {
                                noData.setText("她还没有发布过文章");
                            }
                            break;
                        case "1":
                            if (userInfo.gender.equals("1")) {
                                noData.setText("他还没有发布过文章");
                            } else {
                                noData.setText("她还没有发布过文章");
                            }
                            break;
                        case "2":
                            if (userInfo.gender.equals("1")) {
                                noData.setText("他还没有发布过文章");
                            } else {
                                noData.setText("她还没有发布过文章");
                            }
                            break;
                    }
                }
            }
        } else {
            noData.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the list, and later pages append to it.
            if (mPage == 1) {
                rows.clear();
            }
            rows.addAll(showRows);
            articleAdapter.notifyDataSetChanged();
            // mPage now names the next page, which the scroll listener pushes when the end of the
            // list nears.
            mPage++;

        }
    }

    View.OnClickListener onArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row's body carries its whole BannerArticle under tag_item, its icon the article_info.
            Object item = view.getTag(R.id.tag_item);
            BannerArticleInfo article = item instanceof BannerArticle ? ((BannerArticle) item).article_info : (BannerArticleInfo) item;
            // Opens the article detail, passing the hosting activity's simple class name and a new
            // FromAnalysisInfo.
            RouteNavigator.toArticleDetail(getActivity().getClass().getSimpleName(), "", article.article_id, new FromAnalysisInfo(), false);
        }
    };


}
