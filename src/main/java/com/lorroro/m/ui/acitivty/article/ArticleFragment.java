/*
 * Shows the signed-in user's published articles, or their drafts, in a paged list with
 * pull-to-refresh. onCreate reads the arguments, onCreateView binds the views, and onViewCreated
 * builds the adapter, registers the observers in bindViewHolder and requests page 1. Pages arrive
 * in checkData, which filters them by status and then replaces or extends rows. rows, mPage and
 * is_over are shared by the scroll listener, the observers, the paging subject and the click
 * listeners. Deleting a draft and returning from the draft editor both remove the affected row
 * from rows.
 */
package com.lorroro.m.ui.acitivty.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import androidx.lifecycle.ViewModelProvider;
import com.entity.ArticleAndBlankInfoList;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity;
import com.lorroro.m.ui.adapter.MyArticleAdapter;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.ArticleListViewModel;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ArticleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    private static final String ARG_USER_INFO = "user_info";
    public static final String ARG_COUNT = "article_count";
    public static final String ARG_IS_DRAFT = "isDraft";


    @BindView(R.id.article_tv_num)
    TextView num;

    @BindView(R.id.no_data)
    TextView noData;


    @BindView(R.id.article_tv_title)
    TextView title;


    @BindView(R.id.vh_iv_back)
    ImageView iv;
    /**
     * Read from JApplication.uid in onCreate and sent as the user id of every list request.
     */
    String userId;
    ArticleListViewModel viewModel;
    /**
     * Carries page numbers; this instance is replaced in onViewCreated before anything subscribes
     * to it.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    /**
     * Next page to request, starting at 1. It is reset by onViewCreated and onRefresh, and only
     * checkData advances it.
     */
    private int mPage;
    String mCount;
    /**
     * The adapter gets this same list instance, so changing it and calling notifyDataSetChanged is
     * how the screen is updated.
     */
    private List<BannerArticle> rows = new ArrayList<>();
    private MyArticleAdapter articleAdapter;
    @BindView(R.id.list_pic)
    RecyclerView listIdea;
    /**
     * Holds the server's is_over value as a string. Only "0" lets scrolling request more pages,
     * and only "0" lets an empty page skip ahead to the next one.
     */
    private String is_over = "0";
    private DeleteViewModel deleteArticleViewModel;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    /**
     * Chooses the title, the status filter in checkData (3 for drafts, 1 or 5 otherwise) and the
     * empty-state text.
     */
    private boolean isDraft;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_art_new;
    }


    /**
     * count is only formatted into the header text; isDraft picks drafts or published articles.
     */
    public static ArticleFragment newInstance(String count, boolean isDraft) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putBoolean(ARG_IS_DRAFT, isDraft);

        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = JApplication.uid;


        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
            isDraft = getArguments().getBoolean(ARG_IS_DRAFT);

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isDraft) {
            title.setText("我的草稿箱");
        } else {
            title.setText("我的文章");
        }
        mPage = 1;

        bindViewHolder();

        // The fragment instance can outlive its view, so rows left over from a previous view are
        // dropped before the new adapter is built.
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // mCount comes from the arguments and can be null if none were set.
        num.setText(getString(R.string.article_num, mCount));
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());
        listIdea.setLayoutManager(linearLayoutManager);
        // Both listener fields are initialized when the fragment is constructed, so they are
        // non-null here.
        articleAdapter = new MyArticleAdapter(view.getContext(), rows, JApplication.userDataInfo.type, JApplication.userDataInfo.uid, onDraftDeleteListener, onArticleClickListener);
        listIdea.setAdapter(articleAdapter);
        listIdea.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 正在被外部拖拽,一般为用户正在用手指滚动
                    case RecyclerView.SCROLL_STATE_SETTLING: //自动滚动开始
                        Logger.t("tracelog").d("正在滑动");
                        // Sends ShowAniEvent with 0 while the list is moving and with 1 once it
                        // stops.
                        EventBus.getDefault().post(new ShowAniEvent("0", 0));
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: // 没有滚动
                        EventBus.getDefault().post(new ShowAniEvent("0", 1));
                        Logger.t("tracelog").d("停止");
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //查看是否已经到底
                if (is_over.equals("0")) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Fires when scrolling down and within three rows of the end. For example,
                    // with 20 items, a last visible position of 17 gives 17 >= 17. The same page
                    // may be emitted many times, and distinctUntilChanged passes only the first.
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0)
                        pageLoadObs.onNext(mPage);
                }
            }
        });

        // distinctUntilChanged makes repeated scroll events for the same page fire one request.
        // mPage only advances after a page arrives, so the next page waits until then. Page 1 is
        // skipped here because callers load it directly.
        pageLoadObs = PublishSubject.create();
        pageLoadObs.distinctUntilChanged().subscribe(page -> {
            if (page > 1) {
                viewModel.getArticleListHotOrTime(userId, "1", page + "", 0);
            }
        });
        // Emitting 1 primes distinctUntilChanged, so that the later scroll emission of 2 counts as
        // a change and is requested. Page 1 itself is requested on the next line.
        pageLoadObs.onNext(mPage);
        viewModel.getArticleListHotOrTime(userId, "1", mPage + "", 0);
    }


    View.OnClickListener onDraftDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the delete button's tag_item to hold a BannerArticleInfo; any other tag
            // makes the cast fail.
            BannerArticleInfo bannerArticleInfo = (BannerArticleInfo) v.getTag(R.id.tag_item);

            // rows is left unchanged here; the row is removed only when articleLiveData reports
            // the deletion.
            deleteArticleViewModel.deleteArticle(bannerArticleInfo.article_id);
        }
    };


    /**
     * Remembers which article was opened, so the editor's result can find and remove its row.
     */
    BannerArticleInfo editArticle;
    View.OnClickListener onArticleClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View allHouseView) {
            // The row's body carries its whole BannerArticle under tag_item, its edit button the article_info.
            Object item = allHouseView.getTag(R.id.tag_item);
            editArticle = item instanceof BannerArticle ? ((BannerArticle) item).article_info : (BannerArticleInfo) item;
            // Status 3 is the draft status used by checkData, so drafts open in the editor and
            // wait for a result, while other articles open their detail page.
            if (editArticle.status == 3) {
                Intent intent = new Intent(getActivity(), EditHouseInfoActivity.class);
                intent.putExtra(EditHouseInfoActivity.PARAMS_ARTICLEID, editArticle.article_id);
                intent.putExtra(EditHouseInfoActivity.PARAMS_IS_INIT, false);
                OpenActivityForResultHelper.from(getActivity()).startActivityForResult(ArticleFragment.this, REQUEST_EDIT_ARTICLE, intent, resultListener);
            } else {
                RouteNavigator.toArticleDetail(getActivity().getClass().getSimpleName(), "", editArticle.article_id, new FromAnalysisInfo(), false);
            }
        }
    };

    public static final int REQUEST_EDIT_ARTICLE = 0;
    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {


            switch (requestCode) {
                case REQUEST_EDIT_ARTICLE:
                    if (resultCode == Activity.RESULT_OK) {
                        // On RESULT_OK the first row whose article_id matches the edited article
                        // is removed and the list redrawn; any other result code leaves rows
                        // unchanged.
                        if (editArticle != null) {
                            //删除旧数据
                            BannerArticle bannerArticle = null;
                            for (int i = 0; i < rows.size(); i++) {
                                if (TextUtils.equals(rows.get(i).article_info.article_id, editArticle.article_id)) {
                                    bannerArticle = rows.get(i);
                                    break;
                                }

                            }
                            if (bannerArticle != null) {
                                rows.remove(bannerArticle);
                            }
                            articleAdapter.notifyDataSetChanged();
                        }
                    }

                default:
                    break;
            }

        }
    };

    private void bindViewHolder() {


        // Both view models are scoped to this fragment; they must exist before onViewCreated sends
        // the first request and before the delete listener can fire.
        viewModel = new ViewModelProvider(this).get(ArticleListViewModel.class);
        deleteArticleViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);

        // The list request sends its errors here.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), ex -> {

                    // When ReLoginUtils.LaunchLogin returns false, the spinner stops and the error
                    // is toasted; when it returns true, neither happens.
                    if (!ReLoginUtils.LaunchLogin(ex, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), ex.getMessage());

                    }


                    // Emitting 1 resets distinctUntilChanged so the failed page can be asked for
                    // again. For example, if page 3 fails, the last value is 3; after emitting 1,
                    // the next scroll emits 3 again, which now passes. The subscriber ignores page
                    // 1.
                    if (mPage > 1) {
                        pageLoadObs.onNext(1);
                    }
                });

        viewModel.articleListLiveData.observe(getViewLifecycleOwner(), pictureListApiModel -> {
                    rlRefresh.setRefreshing(false);

                    // Stored before checkData runs, because checkData reads it to decide whether
                    // to skip ahead.
                    is_over = String.valueOf(pictureListApiModel.data.is_over);
                    Logger.t("tracelog").d(pictureListApiModel.data.is_over);

                    checkData(pictureListApiModel);


                });


        deleteArticleViewModel.articleLiveData.observe(getViewLifecycleOwner(), data -> {

                    // The deleted article id arrives as data.second. The loop keeps the last
                    // matching row, and if nothing matches, index stays -1 and no row is removed.
                    int index = -1;
                    for (int i = 0; i < rows.size(); i++) {
                        if (TextUtils.equals(rows.get(i).article_info.article_id, data.second)) {
                            index = i;
                        }
                    }
                    if (index >= 0 && index < rows.size()) {
                        rows.remove(index);

                    }


                    articleAdapter.notifyDataSetChanged();

                    // This toast is shown even when no matching row was found.
                    ToastUtil.show(getActivity(), "删除草稿成功");

                });
        deleteArticleViewModel.getToastEvent().observe(getViewLifecycleOwner(), ex -> {

                    if (!ReLoginUtils.LaunchLogin(ex, getActivity())) {
                        ToastUtil.show(getActivity(), ex.getMessage());
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Starts over at page 1. Emitting 1 resets distinctUntilChanged so page 2 can be requested
        // again after page 1 arrives, and page 1 is requested directly.
        mPage = 1;
        pageLoadObs.onNext(mPage);
        viewModel.getArticleListHotOrTime(userId, "1", mPage + "", 0);
    }


    /**
     * Filters one page by status, then shows it. Page 1 replaces rows and later pages append.
     * mPage advances when something was added or when more pages exist.
     */
    private void checkData(ApiModel<ArticleAndBlankInfoList> pictureListApiModel) {
        // The user's list rows carry the article in their article part.
        List<BannerArticle> allRows = new ArrayList<>();
        // Rows without an article part are dropped before filtering.
        for (DiscoveryInfo row : pictureListApiModel.data.rows) {
            if (row.article != null) allRows.add(row.article);
        }
        List<BannerArticle> showRows = new ArrayList<>();

        if (isDraft) {
            Stream.of(allRows).filter(hArticleInfo -> {
                return 3 == hArticleInfo.article_info.status;
            }).forEach(hArticleInfo -> {
                showRows.add(hArticleInfo);
            });
        } else {
            Stream.of(allRows).filter(hArticleInfo -> {
                return 1 == hArticleInfo.article_info.status || 5 == hArticleInfo.article_info.status;
            }).forEach(hArticleInfo -> {
                showRows.add(hArticleInfo);
            });
        }

        // Filtering happens on the client, so a page whose rows are all filtered out counts as
        // empty. While more pages exist, an empty page moves on to the next one.
        if (showRows.size() == 0) {
            // While more pages exist, an empty result moves on to the next page. For example, if
            // page 1 has only drafts and isDraft is false, the list is cleared, mPage becomes 2
            // and emitting 2 requests page 2. This repeats until a page has matching rows or
            // is_over stops being "0".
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
                num.setVisibility(View.VISIBLE);
                if (isDraft) {
                    noData.setText(R.string.un_release_draft);
                } else {
                    noData.setText(R.string.un_release);
                }
            }
        } else {
            noData.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append. Advancing mPage afterwards makes
            // the next scroll emit a new page number that distinctUntilChanged lets through.
            if (mPage == 1) {
                rows.clear();
            }
            rows.addAll(showRows);
            num.setVisibility(View.VISIBLE);
            articleAdapter.notifyDataSetChanged();
            mPage++;
        }
    }


    @OnClick({R.id.vh_iv_back})
    public void OnClick(View v) {
        // The back icon closes the host activity, not just this fragment.
        switch (v.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
        }
    }

}
