/*
 * Shows one user's articles, whole-home cases or blanks as a paged, pull-to-refresh list, with the
 * user's name and an item count in the title bar. onCreate reads the arguments that newInstance
 * packed. onViewCreated binds the views, registers observers on an activity-scoped
 * ArticleListViewModel, requests page 1 and hands later pages to HhzLoadMorePageHelper. Each
 * response goes through checkData, which filters rows, appends them to ArticleAdapter and advances
 * the shared page counter, or else shows an empty or error state. Refresh, the hot/time sort
 * toggles and deletion events from EventBus all reset or adjust the same page, searchType and
 * mCount state.
 */
package com.lorroro.m.ui.userCenter.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ArticleAndBlankInfoList;
import com.entity.BannerArticleInfo;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.UserManagerBean;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewModel.ArticleListViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserArticleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 文章 or 空间案例
     */
    public static final String ARTICLE_TYPE = "article_type";
    /**
     * 搜索类型
     */
    public static final String SEARCH_TYPE = "search_type";
    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_USER_ID = "user_id";
    public static final String ARG_COUNT = "count";

    SwipeRefreshLayout rlRefresh;
    BetterRecyclerView listIdea;
    HHZLoadingView hhzLoadingView;
    ImageView backView;
    TextView titleView;
    TextView numView;


    /**
     * Sort mode sent with each request: the hot toggle selects "1" and the time toggle selects
     * "2". The "1" default holds only when there are no arguments at all. Otherwise onCreate
     * stores the int argument as a string, so a missing SEARCH_TYPE becomes "0".
     */
    private String searchType = "1";
    private HZUserInfo userInfo;
    /**
     * Count shown as "N篇" in the title bar. checkData sets it from the response total, except for
     * articleType 9, where onViewCreated takes it from userInfo.counter.be_bind_article. Each
     * deletion event lowers it by one.
     */
    private int mCount = 0;
    /**
     * Owner id sent with every request and checked against the signed-in account; onViewCreated
     * replaces it with userInfo.uid whenever userInfo is present.
     */
    private String uid;
    private int articleType;
    private String pageName;

    ArticleListViewModel viewModel;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Next page to request. It starts at 1, checkData increments it after each response, and
     * refresh or a sort change resets it to 1.
     */
    int page = 1;

    private FromAnalysisInfo fromAnalysisInfo;


    public UserArticleFragment() {

    }

    /**
     * True once the title has been set, so later pages don't rewrite it; onRefresh clears it so
     * the next response can retitle from its user_info.
     */
    private boolean isInitTitle;

    /**
     * Bundles the arguments that onCreate reads back; searchType is stored as an int here and
     * turned into a string only in onCreate.
     */
    public static UserArticleFragment newInstance(HZUserInfo userInfo, String uid, int searchType, int articleType) {
        UserArticleFragment fragment = new UserArticleFragment();
        Bundle args = new Bundle();
        args.putParcelable(UserArticleFragment.ARG_USER_INFO, userInfo);
        args.putString(UserArticleFragment.ARG_USER_ID, uid);
        args.putInt(UserArticleFragment.SEARCH_TYPE, searchType);
        args.putInt(UserArticleFragment.ARTICLE_TYPE, articleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));
            uid = getArguments().getString(ARG_USER_ID);
            articleType = getArguments().getInt(ARTICLE_TYPE);
        }
    }

    ArticleAdapter articleAdapter;


    /**
     * Must run before the first request so that both observers are registered. The ViewModel is
     * scoped to the activity, so fragments in the same activity share its LiveData.
     */
    private void bindViewHolder() {
        viewModel = new ViewModelProvider(requireActivity()).get(ArticleListViewModel.class);
        // A failed load stops the refresh spinner. The full-screen error with a retry appears only
        // when nothing is listed yet, and the retry re-requests the current page with the current
        // sort.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), e -> {
            if (getActivity() == null) {
                return;
            }
            rlRefresh.setRefreshing(false);
            if (articleAdapter.getDataCount() == 0) {
                hhzLoadingView.showError(getString(R.string.error_msg), retryView ->
                        viewModel.getArticleListHotOrTime(uid, searchType, page + "", articleType));
            }
            // A page above 1 means at least one page already loaded, so the failure came from
            // load-more and the helper is refreshed instead.
            if (page > 1) {
                loadMorePageHelper.refresh();
            }
        });
        // updateLoadState receives page after checkData has incremented it. For example, after
        // page 1 loads it is given 2 together with is_over.
        HhzBizExtKt.observeSafely(viewModel.articleListLiveData, this, (pictureListApiModel) -> {
            rlRefresh.setRefreshing(false);
            checkData(pictureListApiModel);
            loadMorePageHelper.updateLoadState(pictureListApiModel.data.is_over, page);
            return null;
        }).onError(e -> {
            viewModel.postErrorTo(e, viewModel.errorLiveData);
            return null;
        });
        // pageName is the source page passed to navigation. Types 1 and 2 give "userBlankList",
        // types 0 and 9 give "userArticleList", and any other type leaves it null.
        if (1 == articleType || 2 == articleType) {
            pageName = "userBlankList";
        } else if (articleType == 0 || articleType == 9) {
            pageName = "userArticleList";
        }
    }


    /**
     * Applies one page of results in order: count, title, filtered rows, then either the empty
     * state or an append with a page advance.
     */
    private void checkData(ApiModel<ArticleAndBlankInfoList> pictureListApiModel) {
        if (articleType != 9) {
            // total arrives as a string and must parse as a decimal integer for parseInt. Type 9
            // skips this and keeps the count taken from userInfo.
            mCount = Integer.parseInt(pictureListApiModel.data.total);
            numView.setText(pictureListApiModel.data.total + "篇");
        }
        if (!isInitTitle) {
            // A user_info in the response takes precedence over the one from the arguments when
            // the title is first built.
            if (pictureListApiModel.data.user_info != null) {
                userInfo = pictureListApiModel.data.user_info;
            }
            // The title suffix depends on the type: 0 gives "的整屋", 9 gives "的业主晒家", and anything
            // else gives "的文章". For example, nick "A" with type 9 becomes "A的业主晒家".
            if (articleType == 0) {
                titleView.setText(userInfo.nick + "的整屋");
            } else if (articleType == 9) {
                titleView.setText(userInfo.nick + "的业主晒家");
            } else {
                titleView.setText(userInfo.nick + "的文章");
            }
            isInitTitle = true;
        }
        List<DiscoveryInfo> rows = pictureListApiModel.data.rows;
        List<DiscoveryInfo> infoList = new ArrayList<>();
        // Blanks and articles are only shown with status 1 or 5; other item types always pass
        for (DiscoveryInfo info : rows) {
            int type = info.type;
            if (5 == type) {
                int status = info.blank.blank_info.status;
                if (1 == status || 5 == status) {
                    infoList.add(info);
                }
            } else if (1 == type) {
                int status = info.article.article_info.status;
                if (1 == status || 5 == status) {
                    infoList.add(info);
                }
            } else {
                infoList.add(info);
            }
        }
        // Filtering can leave a page empty even when the server sent rows. On a later page, page
        // still advances so loading moves on, and the empty state appears only on the first page.
        if (infoList.size() == 0) {
            if (page == 1) {
                // The owner sees a second-person message; everyone else sees one chosen by account
                // type and gender.
                if (HHZAccountKitKt.isCurrentUser(uid)) {
                    if (articleType == 0) {
                        hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有发布过整屋案例");
                    } else {
                        hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有发布过文章");
                    }
                } else {
                    String type = userInfo.type;
                    // Type "1" gets the brand message. Types "0" and "2" to "5" get a gendered
                    // one, where gender "1" picks 他 and any other value picks 她. Any other type
                    // leaves the empty message unset.
                    switch (type) {
                        case "1":
                            hhzLoadingView.showEmpty(R.mipmap.empty_article, "该品牌还没有发布过文章");
                            break;
                        case "0":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            if (userInfo.gender.equals("1")) {
                                if (articleType == 0) {
                                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有发布过整屋案例");
                                } else {
                                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有发布过文章");
                                }
                            } else {
                                if (articleType == 0) {
                                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有发布过整屋案例");
                                } else {
                                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有发布过文章");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                page++;
            }
        } else {
            // Hides the loading view and reveals the list before appending; refreshInfos with
            // false adds to the existing items instead of replacing them.
            hhzLoadingView.loadingComplete();
            rlRefresh.setVisibility(View.VISIBLE);
            articleAdapter.refreshInfos(infoList, false);
            page++;
        }
    }

    @Override
    public void onRefresh() {
        isInitTitle = false;
        page = 1;
        articleAdapter.refreshInfos(null, true);
        viewModel.getArticleListHotOrTime(uid, searchType, page + "", articleType);
        loadMorePageHelper.reset();
    }

    /**
     * Switches to sort "1"; tapping the sort that is already active does nothing. Otherwise the
     * list is cleared, the adapter learns the new mode, and page 1 is requested with the loading
     * view shown.
     */
    private HotAndTimeViewHolder.OnClick onHotClick = () -> {
        if (TextUtils.equals("1", searchType)) {
            return;
        }
        hhzLoadingView.showLoading();
        page = 1;
        searchType = "1";
        articleAdapter.refreshInfos(null, true);
        articleAdapter.setSearchType(searchType);
        viewModel.getArticleListHotOrTime(uid, searchType, page + "", articleType);
        loadMorePageHelper.reset();
    };
    /**
     * Same steps as onHotClick, but for sort "2".
     */
    private HotAndTimeViewHolder.OnClick onTimeClick = () -> {
        if (TextUtils.equals("2", searchType)) {
            return;
        }
        hhzLoadingView.showLoading();
        page = 1;
        searchType = "2";
        articleAdapter.refreshInfos(null, true);
        articleAdapter.setSearchType(searchType);
        viewModel.getArticleListHotOrTime(uid, searchType, page + "", articleType);
        loadMorePageHelper.reset();
    };

    /**
     * Runs on the main thread when a UserManagerBean is posted. The count drops by one for every
     * event, whatever its type, before any item is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLisT(UserManagerBean userManagerBean) {
        mCount--;
        numView.setText(mCount + "篇");
        int itemCount = 0;
        // For any other type no item is removed.
        if (userManagerBean.getType() == UserManagerBean.TYPE_ARTICLE) {
            itemCount = articleAdapter.removeByObjId(userManagerBean.getObj_id(), userManagerBean.getType());
        } else if (userManagerBean.getType() == UserManagerBean.TYPE_WEB_ARTICLE) {
            itemCount = articleAdapter.removeByObjId(userManagerBean.getObj_id(), userManagerBean.getType());
        }
        // The empty state is shown only when the adapter has no items left.
        if (articleAdapter.getDataCount() == 0) {
            // Same owner, type and gender message selection as the page-1 empty state in
            // checkData.
            if (HHZAccountKitKt.isCurrentUser(uid)) {
                if (articleType == 0) {
                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有发布过整屋案例");
                } else {
                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有发布过文章");
                }
            } else {
                String type = userInfo.type;
                switch (type) {
                    case "1":
                        hhzLoadingView.showEmpty(R.mipmap.empty_article, "该品牌还没有发布过文章");
                        break;
                    case "0":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        if (userInfo.gender.equals("1")) {
                            if (articleType == 0) {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有发布过整屋案例");
                            } else {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有发布过文章");
                            }
                        } else {
                            if (articleType == 0) {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有发布过整屋案例");
                            } else {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有发布过文章");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The tag under R.id.tag_item decides the target: a BannerGuide opens guide detail, a
     * BlankInfo opens blank detail, and any other tag is ignored. Each handled tap is tracked
     * before navigating.
     */
    View.OnClickListener onBlankViewClickListener = view -> {
        Object tag = view.getTag(R.id.tag_item);
        if (tag instanceof BannerGuide) {
            BannerGuide discoveryInfo = (BannerGuide) tag;
            // The guide id falls back to guide_id when id is empty, and that one choice feeds both
            // tracking and navigation. The blank branch does the same with blank_id and bid.
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userblanklist_contents", TextUtils.isEmpty(discoveryInfo.guide_info.id) ? discoveryInfo.guide_info.guide_id : discoveryInfo.guide_info.id, "guide");
            RouteNavigator.toGuideDetailWithStatSign(pageName, TextUtils.isEmpty(discoveryInfo.guide_info.id) ? discoveryInfo.guide_info.guide_id : discoveryInfo.guide_info.id, fromAnalysisInfo, discoveryInfo.statSign);
        } else if (tag instanceof BlankInfo) {
            BlankInfo discoveryInfo = (BlankInfo) tag;
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userblanklist_contents", TextUtils.isEmpty(discoveryInfo.blank_info.blank_id) ? discoveryInfo.blank_info.bid : discoveryInfo.blank_info.blank_id, "blank");
            RouteNavigator.toBlankDetailWithStatSign(pageName, TextUtils.isEmpty(discoveryInfo.blank_info.blank_id) ? discoveryInfo.blank_info.bid : discoveryInfo.blank_info.blank_id, false, fromAnalysisInfo, discoveryInfo.statSign);
        }
    };
    View.OnClickListener onArticalViewClickListener = view -> {
        // The tag must be a BannerArticleInfo or null for this cast; a null tag means no tracking
        // and no navigation.
        BannerArticleInfo bannerArticleInfo = (BannerArticleInfo) view.getTag(R.id.tag_item);
        if (bannerArticleInfo != null) {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userarticlelist_contents", bannerArticleInfo.aid, "article");
            RouteNavigator.toArticleDetail(pageName, null, bannerArticleInfo.aid, fromAnalysisInfo, false);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before the title and count are written below.
        initView(view);
        // With userInfo from the arguments the title shows at once, and isInitTitle keeps
        // checkData from rewriting it. The count starts at 0 except for type 9.
        if (userInfo != null) {
            uid = userInfo.uid;
            numView.setText(mCount + "篇");
            if (articleType == 0) {
                titleView.setText(userInfo.nick + "的整屋");
            } else if (articleType == 9) {
                titleView.setText(userInfo.nick + "的业主晒家");
                mCount = userInfo.counter.be_bind_article;
                numView.setText(userInfo.counter.be_bind_article + "篇");
            } else {
                titleView.setText(userInfo.nick + "的文章");
            }
            isInitTitle = true;
        }

        // Built after uid is settled, so owner_id holds the final id. The same instance is shared
        // with the adapter and with every navigation.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "UserBlank";
        fromAnalysisInfo.act_params.put("owner_id", uid);
        bindViewHolder();
        backView.setOnClickListener(v -> getActivity().finish());
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        listIdea.setLayoutManager(linearLayoutManager);
        articleAdapter = new ArticleAdapter(getActivity(), onHotClick, onTimeClick, onBlankViewClickListener, onArticalViewClickListener, fromAnalysisInfo);
        articleAdapter.setSearchType(searchType);
        // Only type 9 puts the adapter into user mode with the owner id.
        if (articleType == 9) {
            articleAdapter.enableUserMode(uid);
        }
        listIdea.setAdapter(articleAdapter);
        hhzLoadingView.showLoading();
        // First page request. The helper created next starts from the same page value and fetches
        // later pages through the same ViewModel call, using its own page number.
        viewModel.getArticleListHotOrTime(uid, searchType, page + "", articleType);
        loadMorePageHelper = new HhzLoadMorePageHelper<>(pageNow ->
                viewModel.getArticleListHotOrTime(uid, searchType, pageNow + "", articleType), page
        );
        // Registers the helper on the list's scroll events.
        loadMorePageHelper.addScrollListener(listIdea);
    }


    /**
     * Binds the view fields by id from the fragment's inflated view.
     */
    private void initView(View view) {
        rlRefresh = view.findViewById(R.id.swipeRefresh);
        listIdea = view.findViewById(R.id.rvFeeds);
        hhzLoadingView = view.findViewById(R.id.loading_view);
        backView = view.findViewById(R.id.iv_back);
        titleView = view.findViewById(R.id.example_titlebar_title);
        numView = view.findViewById(R.id.example_titlebar_num);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }
}
