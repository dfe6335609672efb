/*
 * Shows a decoration theme page: a header built from the theme's detail, then a two-column
 * staggered list of either notes or wiki goods, chosen by a tab. onCreate reads the theme id (mId)
 * and the hosting type from the arguments. onViewCreated wires the view models, builds the adapter
 * and requests the detail. The detail result goes to addHead, which resets paging and calls
 * loadMore for page 1. Each page result goes to addNoteList or addWikiList, which append to
 * infoList (the same list the adapter shows) and advance the page counters. Favorite and collect
 * results patch matching rows of infoList in place, and refresh or the tab handlers restart paging
 * from page 1.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.utils.ToastUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.ApiList;
import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.entity.DecorateBaseInfo;
import com.entity.DecorateHeadEntity;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.Statistical;
import com.google.gson.Gson;
import com.lorroro.base.util.SharedPrefs;
import com.lorroro.m.R;
import com.lorroro.m.analytics.ClassRouter;
import com.lorroro.m.analytics.StatTracker;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.navigation.DetailRouter;
import com.lorroro.m.router.PageRouter;
import com.lorroro.m.ui.homepage.common.util.StatusBarHelper;
import com.lorroro.m.ui.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.model.DecorateNoteModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.BehaviorHelper;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.DialogHelper;
import com.lorroro.m.utils.ErrorObservables;
import com.lorroro.m.utils.PrefKeys;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransitionHelper;
import com.lorroro.piclooker.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DecorateFragment extends BaseLifeCycleSupportFragment {

    /**
     * These tab values are stored in search_type, passed to decorateAdapter.setTabPosition, and
     * read back as the Integer tag of the tab views in checkTagListener.
     */
    public static final int SEARCH_TAG_NOTE = 0;
    public static final int SEARCH_TAG_WIKI = 1;

    /**
     * With FROM_TYPE_ACTIVITY the back button is shown and transView is hidden. With
     * FROM_TYPE_FRAGMENT the more button is shown and TransitionHelper is applied to transView.
     */
    public static final int FROM_TYPE_FRAGMENT = 0;
    public static final int FROM_TYPE_ACTIVITY = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.iv_daily_recommended)
    HhzImageView ivDailyRecommended;
    @BindView(R.id.allHeader)
    LinearLayout llHeader;
    /**
     * Set in onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    BetterRecyclerView rvList;
    /**
     * Created in onViewCreated. The tab handlers and every data callback call it, so they must not
     * run before that point.
     */
    DecorateAdapter decorateAdapter;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.transView)
    View transView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_wiki)
    TextView tvWiki;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.line_note)
    View lineNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.line_wiki)
    View lineWiki;
    @BindView(R.id.ll_wiki)
    LinearLayout llWiki;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    public int search_type = SEARCH_TAG_NOTE;
    private BehaviorViewModel behaviorViewModel;
    private DecorateNoteModel decorateViewModel;
    /**
     * The adapter shows this very list. Row i of infoList is adapter position i plus
     * decorateAdapter.getHeaderCount(), which is why every notify call below adds the header
     * count.
     */
    private ArrayList<ContentInfo> infoList = new ArrayList<>();

    /**
     * The current theme id. Every result pair carries the id it was requested for as its second
     * element, and results whose id differs from mId are dropped.
     */
    private String mId = "";
    private DecorateHeadEntity headEntity;
    /**
     * wikiPage and notePage hold the next page to request for each tab. page mirrors the counter
     * of the active tab, and while page is 1 loadMore shows the full-page spinner.
     */
    private int wikiPage = 1;
    private int notePage = 1;
    private int page = 1;

    private int from_type = FROM_TYPE_FRAGMENT;
    /**
     * Filled from the head entity in addHead and sent with the search tracking event.
     */
    private String keyword = "";
    LoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Becomes true once a first page has arrived. Until then the scroll listener leaves the tab
     * bar alone.
     */
    private boolean loadover = false;
    private StaggeredGridLayoutManager mLayoutManager;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * isFirst and itemBannerInfo are set through setIsfirst and consumed once in onViewCreated.
     */
    private boolean isFirst = false;
    private ItemBannerInfo itemBannerInfo;

    CollectWikiListener collectWikiListener = new CollectWikiListener();

    CheckWikiListener checkWikiListener = new CheckWikiListener();

    /**
     * The clicked view's tag must hold a ContentInfo with a photo. The shared fromAnalysisInfo is
     * overwritten with the theme source and a fresh params map before the photo page is opened.
     */
    View.OnClickListener onItemClickListener = v -> {
        if (v.getTag(R.id.content_info) != null) {
            ContentInfo info = (ContentInfo) v.getTag(R.id.content_info);
            fromAnalysisInfo.act_from = "ThemeContens";
            fromAnalysisInfo.act_params = new TreeMap<>();
            fromAnalysisInfo.act_params.put("theme_id", mId);
            ClassRouter.of(StatTracker.class).trackImageClick(info.photo.photo_info.id, "image", mId);
            PageRouter.open(info.photo.photo_info.id, null, info.photo, false, "decoThemeDetail", fromAnalysisInfo);
        }
    };

    /**
     * The tag holds an ItemBannerInfo, and its link is opened with this fragment named as the
     * source.
     */
    View.OnClickListener bannerClickListener = v -> {
        if (v.getTag(R.id.content_info) != null) {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.content_info);
            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "DecorateFragment", null, null);
        }
    };

    /**
     * The tag holds a BlockInfo, and its link is opened the same way as a banner link.
     */
    View.OnClickListener onScrollCardListener = v -> {
        if (v.getTag(R.id.content_info) != null) {
            BlockInfo blockInfo = (BlockInfo) v.getTag(R.id.content_info);
            LinkRouter.openLink(v.getContext(), blockInfo.link, "DecorateFragment", null, null);
        }
    };

    /**
     * Uses the same analysis setup as an item click. The outcome comes back later on the
     * behaviorViewModel streams bound in bindViewModel.
     */
    View.OnClickListener collectListener = v -> {
        fromAnalysisInfo.act_from = "ThemeContens";
        fromAnalysisInfo.act_params = new TreeMap<>();
        fromAnalysisInfo.act_params.put("theme_id", mId);
        BehaviorHelper.collect(behaviorViewModel, v, fromAnalysisInfo);

    };

    /**
     * The tab view's tag must be an Integer tab constant, because it is unboxed into search_type.
     * Tapping the tab that is already active does nothing.
     */
    View.OnClickListener checkTagListener = v -> {
        int cur_search_type = search_type;
        search_type = (int) v.getTag(R.id.content_info);
        if (cur_search_type != search_type) {
            if (search_type == SEARCH_TAG_NOTE) {
                search_type = SEARCH_TAG_NOTE;
                // Resetting the counter and page to 1 makes loadMore show the spinner. It also
                // makes the arriving result clear the old rows before adding the new page.
                notePage = 1;
                page = 1;
                tvNote.setSelected(true);
                tvWiki.setSelected(false);
                lineNote.setVisibility(View.VISIBLE);
                lineWiki.setVisibility(View.GONE);
                decorateAdapter.setTabPosition(search_type);
                loadMore(page);
            } else {
                search_type = SEARCH_TAG_WIKI;
                wikiPage = 1;
                page = 1;
                tvWiki.setSelected(true);
                tvNote.setSelected(false);
                lineNote.setVisibility(View.GONE);
                lineWiki.setVisibility(View.VISIBLE);
                decorateAdapter.setTabPosition(search_type);
                loadMore(page);
            }
        }
    };

    /**
     * The keyword argument is stored under params_keyword, and onCreate reads it back as mId.
     */
    public static DecorateFragment newInstance(String keyword, int fromType) {
        Bundle args = new Bundle();
        args.putString("params_keyword", keyword);
        args.putInt("params_from_type", fromType);
        DecorateFragment fragment = new DecorateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.item_daily_recommended;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mId stays empty and the fragment type is assumed. An empty mId means
        // no detail is ever requested.
        if (getArguments() != null) {
            mId = getArguments().getString("params_keyword", "");
            from_type = getArguments().getInt("params_from_type", FROM_TYPE_FRAGMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the parent inflates the layout, so the @BindView fields are
        // usable from onViewCreated onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. The unbinder throws if called twice, so each onDestroyView
        // must follow its own onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the colour of the last loaded head on each resume. Before addHead has run,
        // headEntity is null and nothing changes.
        if (headEntity != null && !TextUtils.isEmpty(headEntity.colour)) {
            StatusBarHelper.setHeaderColor(headEntity.colour, llHeader);
            // The API check matches the RequiresApi level declared on whiteStatusBar.
            if (Build.VERSION.SDK_INT >= 21) {
                whiteStatusBar(StatusBarHelper.parseColor(headEntity.colour));
            }
        }
    }

    /**
     * Paints transView with the given colour int. Callers pass either the head colour or white.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int colour) {
        transView.setBackgroundColor(colour);
    }

    @OnClick({R.id.iv_back, R.id.tv_name, R.id.iv_daily_recommended, R.id.search_ll, R.id.ll_wiki, R.id.ll_note, R
            .id.fl_guide})
    public void onViewClicked(View view) {
        // Cases that end with break reach the guide dismissal after the switch. Cases that return
        // skip it.
        switch (view.getId()) {
            case R.id.fl_guide:
                break;
            case R.id.iv_back:
                getActivity().finish();
                return;
            case R.id.ll_note:
                // This branch runs the same reset as the note branch of checkTagListener.
                if (search_type != SEARCH_TAG_NOTE) {
                    search_type = SEARCH_TAG_NOTE;
                    notePage = 1;
                    page = 1;
                    tvNote.setSelected(true);
                    tvWiki.setSelected(false);
                    lineNote.setVisibility(View.VISIBLE);
                    lineWiki.setVisibility(View.GONE);
                    decorateAdapter.setTabPosition(search_type);
                    loadMore(page);
                }
                break;
            case R.id.ll_wiki:
                if (search_type != SEARCH_TAG_WIKI) {
                    search_type = SEARCH_TAG_WIKI;
                    wikiPage = 1;
                    page = 1;
                    tvWiki.setSelected(true);
                    tvNote.setSelected(false);
                    lineNote.setVisibility(View.GONE);
                    lineWiki.setVisibility(View.VISIBLE);
                    decorateAdapter.setTabPosition(search_type);
                    loadMore(page);
                }
                return;
            case R.id.search_ll:
                // Tracks the search with the theme id and the head keyword before opening the
                // search page.
                ClassRouter.of(StatTracker.class).trackSearch("Deco", mId, keyword);
                PageRouter.openSearch("decoThemeDetail", 4);
                return;
            default:
                return;
        }
        // a click on the guide or on the note tab dismisses the guide for good
        flGuide.setVisibility(View.GONE);
        SharedPrefs.put(getActivity(), PrefKeys.DECORATE_GUIDE, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (from_type == FROM_TYPE_ACTIVITY) {
            transView.setVisibility(View.GONE);
        } else {
            // TransitionHelper is applied to transView only when the fragment is not hosted as an
            // activity page.
            TransitionHelper.apply(getContext(), transView);
        }
        ImageLoader.loadRes(ivDailyRecommended, R.mipmap.daily_recommended, true);
        // The new analysis object is shared by reference with the adapter and the wiki listeners.
        // Click handlers later overwrite its act_from and act_params fields.
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "deco";
        initView();
        // bindViewModel must run before the loadDetail call below, because it creates
        // decorateViewModel.
        bindViewModel();
        // The helper calls loadMore with the next page number, starting from page 1. It is
        // attached to the list after being created.
        loadMorePageHelper = new LoadMorePageHelper<Integer>(this::loadMore, page);
        loadMorePageHelper.attach(rvList);

        if (isFirst && itemBannerInfo != null) {
            mId = itemBannerInfo.link.substring(itemBannerInfo.link.lastIndexOf(":") + 1);
            isFirst = false;
            itemBannerInfo = null;
        }

        if (!TextUtils.isEmpty(mId)) {
            // The adapter is only created further down. Results are still handled after it exists,
            // because they are delivered through AndroidSchedulers.mainThread(), which posts them
            // to run after this method returns.
            decorateViewModel.loadDetail(mId);
            loading.show();
        }
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        decorateAdapter = new DecorateAdapter(getContext(), infoList, onItemClickListener, bannerClickListener, onScrollCardListener, collectListener, checkTagListener, checkWikiListener, collectWikiListener, fromAnalysisInfo);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(decorateAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loadover) {
                    // The array gets one entry per span, and only the first span is checked. If
                    // the header count is 3, position 2 gives -1 and the tab bar is hidden, while
                    // position 5 gives 2 and it is shown. NO_POSITION (-1) also hides the bar.
                    int[] ints = mLayoutManager.findFirstCompletelyVisibleItemPositions(new int[2]);
                    if ((ints[0] - decorateAdapter.getHeaderCount()) <= 0) {
                        llTab.setVisibility(View.GONE);
                    } else {
                        llTab.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void initView() {
        // Hosted as an activity, the page offers a back button. Hosted as a fragment, it offers
        // the more button instead.
        if (from_type == FROM_TYPE_ACTIVITY) {
            ivBack.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }
    }

    private void addNoteList(ApiList<ContentInfo> list) {
        // The first page replaces the old rows, hides the spinner, enables the tab bar toggling
        // and scrolls to the top.
        if (notePage == 1) {
            infoList.clear();
            loading.hide();
            loadover = true;
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }

        // After page 1 arrives, notePage and page become 2, and the helper is told that 2 is the
        // next page and whether the list is over.
        notePage++;
        page = notePage;
        loadMorePageHelper.onLoaded(list.is_over, notePage);
        infoList.addAll(list.list);
        decorateAdapter.notifyDataSetChanged();
    }

    private void addWikiList(ApiList<MallGoodsInfo> list) {
        // Each goods item is wrapped in a ContentInfo of type 1007, which is the type the wiki
        // favorite handlers match on.
        List<ContentInfo> arrayList = new ArrayList<>();
        for (MallGoodsInfo info : list.list) {
            ContentInfo info1 = new ContentInfo();
            info1.wiki_info = null;
            info1.type = 1007;
            info1.wiki_info = info;
            arrayList.add(info1);
        }

        // On its first page the wiki list takes the same reset path as the note list.
        if (wikiPage == 1) {
            infoList.clear();
            loading.hide();
            loadover = true;
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }

        // The counter advances the same way as notePage in addNoteList.
        wikiPage++;
        page = wikiPage;
        loadMorePageHelper.onLoaded(list.is_over, wikiPage);
        infoList.addAll(arrayList);
        decorateAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter page is the number to request. The field this.page only decides whether the
     * spinner is shown.
     */
    private void loadMore(Integer page) {
        if (search_type == SEARCH_TAG_NOTE) {
            if (this.page == 1) {
                loading.show();
            }
            decorateViewModel.loadNotes(mId, page);
        } else {
            if (this.page == 1) {
                loading.show();
            }
            decorateViewModel.loadWikis(mId, page);
        }
    }

    private void bindViewModel() {

        // A single error subject tied to the lifecycle is shared by both view models. Every stream
        // below is observed on the main thread and disposed through bindToLifecycle.
        io.reactivex.subjects.PublishSubject<Throwable> mError = ErrorObservables.wrap(this.bindToLifecycle(), getActivity());
        behaviorViewModel = new BehaviorViewModel(mError);
        decorateViewModel = new DecorateNoteModel(mError);
        // The wiki listeners capture mId at this point, and refresh updates them whenever mId
        // changes.
        collectWikiListener.setSource("ThemeGoods", mId);
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "");
        checkWikiListener.setup(null, 5);
        checkWikiListener.setup(mId);

        decorateViewModel.headData.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Drops head results that were requested for a different theme id.
                    if (TextUtils.equals(pair.second, mId)) {
                        addHead(pair.first.data);
                    }
                }, ConsumerWrapper.onError(throwable -> {
                    decorateViewModel.handleError(throwable, decorateViewModel.headError);
                })));

        decorateViewModel.headError.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // A failed detail clears the "fitment_catrgory" entry written by addHead and
                    // resets the header to white. The error view's retry reloads the detail for
                    // the current mId.
                    loadMorePageHelper.finishLoading();
                    SharedPrefs.put(getContext(), "fitment_catrgory", "");
                    StatusBarHelper.setHeaderColor("#FFFFFF", llHeader);
                    if (Build.VERSION.SDK_INT >= 21) {
                        whiteStatusBar(StatusBarHelper.parseColor("#FFFFFF"));
                    }
                    loading.showError("网络异常", v -> decorateViewModel.loadDetail(mId));
                });

        decorateViewModel.wikiError.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // A failed wiki page only stops the load-more indicator and leaves the rows
                    // already shown.
                    loadMorePageHelper.finishLoading();
                });

        decorateViewModel.wikiData.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    if (TextUtils.equals(mId, pair.second)) {
                        addWikiList(pair.first.data);
                    }
                }, ConsumerWrapper.onError(throwable -> {
                    decorateViewModel.handleError(throwable, decorateViewModel.wikiError);
                })));

        decorateViewModel.noteData.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Note pages are also dropped while the wiki tab is active, so a late note
                    // response cannot be appended to the wiki list.
                    if (TextUtils.equals(mId, pair.second) && search_type == SEARCH_TAG_NOTE) {
                        addNoteList(pair.first.data);
                    }
                }, ConsumerWrapper.onError(throwable -> {
                    decorateViewModel.handleError(throwable, decorateViewModel.wikiError);
                })));

        behaviorViewModel.wikiFavorited.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Marks every wiki row whose goods id matches, then refreshes it with a
                    // payload so the adapter can update it partially.
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).type == 1007 && TextUtils.equals(infoList.get(i).wiki_info.id, pair.second)) {
                            infoList.get(i).wiki_info.is_fav = 1;
                            decorateAdapter.notifyItemChanged(i + decorateAdapter.getHeaderCount(), new Object());
                        }
                    }
                    ToastUtil.show(getContext(), "收藏成功");
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.wikiUnfavorited.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).type == 1007 && TextUtils.equals(infoList.get(i).wiki_info.id, pair.second)) {
                            infoList.get(i).wiki_info.is_fav = 0;
                            decorateAdapter.notifyItemChanged(i + decorateAdapter.getHeaderCount(), new Object());
                        }
                    }
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.noteFavorited.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Type 0 rows are the ones whose photo id is compared here. The loop stops at
                    // the first match, which gets its favorite flag set and its counter raised by
                    // one.
                    for (int i = 0; i < infoList.size(); i++) {
                        final ContentInfo info = infoList.get(i);
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 1;
                            info.photo.counter.favorite++;
                            decorateAdapter.notifyItemChanged(i + decorateAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }
                    // The dialog is shown even when no row in the list matched.
                    DialogHelper.show(getChildFragmentManager(), getContext(), pair.first, pair.second, null);
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.noteUnfavorited.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    for (int i = 0; i < infoList.size(); i++) {
                        final ContentInfo info = infoList.get(i);
                        // Undoes the note favorite on the first matching row: it clears the flag
                        // and lowers the counter by one.
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 0;
                            info.photo.counter.favorite--;
                            decorateAdapter.notifyItemChanged(i + decorateAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.goodsCollected.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Goods collect state is patched through BehaviorHelper.update over infoList
                    // and the adapter. The collected and uncollected streams differ only in
                    // passing 0 or 1 as the fifth argument.
                    BehaviorHelper.update(decorateAdapter, infoList, pair.second, 2, 0, "decoThemeDetail");
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.goodsUncollected.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    BehaviorHelper.update(decorateAdapter, infoList, pair.second, 2, 1, "decoThemeDetail");
                }, ConsumerWrapper.onError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

    }

    /**
     * Saves the current theme as a JSON banner under "fitment_catrgory", resets all page counters
     * to 1, and keeps the head on the fragment for onResume.
     */
    private void addHead(DecorateBaseInfo data) {
        ClassRouter.of(StatTracker.class).trackTheme(mId);
        DecorateHeadEntity info = data.head_info;
        Gson gson = new Gson();
        ItemBannerInfo bannerInfo = new ItemBannerInfo();
        bannerInfo.link = "hhz://decorate_tag:" + mId;
        bannerInfo.title = info.keyword;
        SharedPrefs.put(getContext(), "fitment_catrgory", gson.toJson(bannerInfo));
        page = 1;
        wikiPage = 1;
        notePage = 1;
        headEntity = info;
        headEntity.mid = mId;
        keyword = headEntity.keyword;

        if (!TextUtils.isEmpty(headEntity.colour)) {
            StatusBarHelper.setHeaderColor(headEntity.colour, llHeader);
            if (Build.VERSION.SDK_INT >= 21) {
                whiteStatusBar(StatusBarHelper.parseColor(headEntity.colour));
            }
        }

        ContentInfo operationInfo = new ContentInfo();
        // This extra header item reaches the adapter only for opt_type 3. For opt_type 0 to 2 it
        // becomes null. For any other value it passes unchanged with no tab_type set, and the tab
        // views are left as they were.
        operationInfo.type = 2000;

        // only opt_type 3 shows the note and wiki tabs
        switch (data.head_info.opt_type) {
            case 0:
                llWiki.setVisibility(View.GONE);
                llNote.setVisibility(View.GONE);
                llTab.setVisibility(View.GONE);
                operationInfo = null;
                break;
            case 1:
                llWiki.setVisibility(View.GONE);
                llNote.setVisibility(View.GONE);
                llTab.setVisibility(View.GONE);
                operationInfo = null;
                break;
            case 2:
                llWiki.setVisibility(View.GONE);
                llNote.setVisibility(View.GONE);
                llTab.setVisibility(View.GONE);
                operationInfo = null;
                break;
            case 3:
                operationInfo.tab_type = 3;
                // notePage was just reset, so page is 1 here as well.
                page = notePage;
                llWiki.setVisibility(View.VISIBLE);
                llNote.setVisibility(View.VISIBLE);
                tvWiki.setSelected(false);
                tvNote.setSelected(true);
                lineNote.setVisibility(View.VISIBLE);
                lineWiki.setVisibility(View.GONE);
                break;
        }

        // With two or more items, the first two fill the header slots. A single item goes to the
        // first slot if its type is 1006 and to the second if it is 1001. A single item of any
        // other type skips updateHeaderData entirely.
        if (data.list.size() >= 2) {
            decorateAdapter.updateHeaderData(headEntity, search_type, data.list.get(0), data.list.get(1), operationInfo);
        } else if (data.list.size() == 1) {
            if (data.list.get(0).type == 1006) {
                decorateAdapter.updateHeaderData(headEntity, search_type, data.list.get(0), null, operationInfo);
            } else if (data.list.get(0).type == 1001) {
                decorateAdapter.updateHeaderData(headEntity, search_type, null, data.list.get(0), operationInfo);
            }
        } else {
            decorateAdapter.updateHeaderData(headEntity, search_type, null, null, operationInfo);
        }
        this.tvName.setText(headEntity.keyword);
        this.tvSearchHint.setText(headEntity.search_tag);
        decorateAdapter.notifyDataSetChanged();
        // Requests page 1 of the tab held in search_type.
        loadMore(page);

        // The guide appears only for the first head ever loaded. The preference is set to false at
        // once, so later heads hide the guide even if it was never tapped.
        if (SharedPrefs.getBoolean(getActivity(), PrefKeys.DECORATE_GUIDE, true)) {
            flGuide.setVisibility(View.VISIBLE);
            SharedPrefs.put(getActivity(), PrefKeys.DECORATE_GUIDE, false);
        } else {
            flGuide.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null banner replaces mId and opens the detail page. The list is cleared and the
     * adapter is notified at once. search_type returns to the note
     * tab, and addHead resets the tab views.
     */
    public void refresh(ItemBannerInfo info, String from) {
        if (info != null) {
            // The id is parsed the same way as in setIsfirst, and it is passed to the wiki
            // listeners so their later events use the new theme.
            mId = info.link.substring(info.link.lastIndexOf(":") + 1);
            collectWikiListener.setSource("ThemeGoods", mId);
            checkWikiListener.setup(mId);
            DetailRouter.navigator.open(getActivity(), this, "decoThemeDetail", null, from);
        }
        loading.show();
        search_type = SEARCH_TAG_NOTE;
        infoList.clear();
        decorateAdapter.notifyDataSetChanged();
        // The helper's state is reset alongside the page counters, so that load-more paging can
        // start over from page 1.
        loadMorePageHelper.reset();
        wikiPage = 1;
        notePage = 1;
        page = 1;

        // With an empty mId, no request is sent, so the list stays empty and the spinner stays
        // visible.
        if (!TextUtils.isEmpty(mId)) {
            decorateViewModel.loadDetail(mId);
        }
    }

    /**
     * Appends the non-null items and notifies only the appended range. Example: 3 items with one
     * null added to 10 rows gives count 2 and size 12, so the range starts at 10 plus the header
     * count and spans 2.
     */
    public void inserData(List<ContentInfo> listData) {
        // A null or empty list returns early, without any notify call.
        if (listData == null || listData.size() == 0) {
            return;
        }
        int count = 0;
        for (ContentInfo info : listData) {
            if (info != null) {
                infoList.add(info);
                count++;
            }
        }

        // If every item is null, count is 0 and the notified range is empty.
        decorateAdapter.notifyItemRangeInserted(infoList.size() - count + decorateAdapter.getHeaderCount(), count);

    }

    /**
     * May be called before the view exists. mId is parsed now, and onViewCreated parses it again
     * when isFirst is true, then clears the banner.
     */
    public void setIsfirst(boolean isFirst, ItemBannerInfo itemBannerInfo) {
        this.itemBannerInfo = itemBannerInfo;
        this.isFirst = isFirst;
        if (itemBannerInfo != null) {
            mId = itemBannerInfo.link.substring(itemBannerInfo.link.lastIndexOf(":") + 1);
        }
    }

}
