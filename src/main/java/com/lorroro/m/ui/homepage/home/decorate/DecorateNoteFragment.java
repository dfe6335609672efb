/*
 * Shows a two-column staggered list of content items for one keyword, loaded page by page through
 * DecorateNoteModel, and turns item clicks into tracking calls and navigation. onViewCreated sets
 * things up in order: bindViewModel creates both models and their subscriptions, then the page
 * helper, layout manager and adapter are built, then page 1 is requested. Pages come back on
 * noteList and are added to infoList, which is handed to WaterFullAdapter. Favourite results from
 * BehaviorViewModel update the matching item's flag and count in infoList and refresh its row.
 * Load errors show a retry view that calls refresh.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.entity.ApiList;
import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BehaviorActionGioInfo;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.RecommendInfo;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.a.ClickLogHelper;
import com.lorroro.m.a.StatTracker;
import com.lorroro.m.a.ClassRouter;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.d.BrandClickStat;
import com.lorroro.m.router.DetailRouter;
import com.lorroro.m.ui.d.DecorateNoteModel;
import com.lorroro.m.ui.d.ClickInterceptor;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.ErrorObservables;
import com.lorroro.m.utils.DialogHelper;
import com.lorroro.m.utils.BehaviorHelper;
import com.lorroro.m.utils.IdEncoder;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DecorateNoteFragment extends BaseLifeCycleSupportFragment {

    /**
     * Both models are created anew in bindViewModel each time the view is created.
     */
    DecorateNoteModel model;
    BehaviorViewModel behaviorViewModel;
    @BindView(R.id.rlList)
    BetterRecyclerView rlList;
    @BindView(R.id.loading)
    HHZLoadingView loading;

    /**
     * Its page counter is kept in step with mPage: addNoteList reports each newly advanced mPage
     * to it through onPageLoaded.
     */
    LoadMorePageHelper<Integer> loadMorePageHelper;

    Unbinder unbinder;
    /**
     * Used both to request pages and to filter incoming results; if empty after onCreate,
     * onViewCreated takes the parent fragment's value.
     */
    String keyword = "";
    /**
     * Next page to request; while it is 1 the next arriving result replaces the list instead of
     * appending. Example: after page 1 arrives it becomes 2.
     */
    int mPage = 1;

    static String PARAMS_KEYWORD ="keyword";

    WaterFullAdapter waterFullAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Handed to WaterFullAdapter at creation; each change to it here is followed by a notify call
     * on the adapter.
     */
    private ArrayList<ContentInfo> infoList = new ArrayList<>();
    /**
     * Created in onViewCreated; getParamsTag rewrites its act_params on every article or photo
     * click before tracking and navigation read it.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    public static final int FROM_TYPE_ACTIVITY = 1;


    @Override
    protected int getFragmentLayout() {
        return R.layout.frag_decorate_note_new;
    }

    /**
     * The bundle is attached before it is filled, which works because setArguments keeps the same
     * Bundle object the later puts write into.
     */
    public static DecorateNoteFragment newInstance(String keyword, int fromType) {
        Bundle args = new Bundle();
        DecorateNoteFragment fragment = new DecorateNoteFragment();
        fragment.setArguments(args);
        args.putString(PARAMS_KEYWORD, keyword);
        args.putInt("params_from_type", fromType);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keyword stays the empty string; a missing key yields null, and
        // onViewCreated's empty check treats both the same.
        if (getArguments() != null) {
            keyword = getArguments().getString(PARAMS_KEYWORD);
            mPage = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null rlList and loading again.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this rlList and loading are null, and a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: the page helper's lambda and the first loadPage use model, and the
        // subscriptions must exist before any page is emitted.
        bindViewModel();
        mPage = 1;
        // Resets the list on each view creation so a recreated view starts again from page 1.
        infoList.clear();
        // mPage was just set to 1, so only the keyword test decides this. An empty argument
        // keyword is replaced by the parent fragment's value, and the cast requires the parent to
        // be a DecorateFragmentNew.
        if (mPage == 1 && TextUtils.isEmpty(keyword)) {
            DecorateFragmentNew decorateFragmentNew = (DecorateFragmentNew)getParentFragment();
            keyword = decorateFragmentNew.getMid();
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "ThemeContens";
        // The helper supplies its own page number; keyword is read when the lambda runs, so later
        // changes to the field are used.
        loadMorePageHelper = new LoadMorePageHelper<>(page -> model.loadPage(keyword, page), mPage);
        loadMorePageHelper.reset();
        loadMorePageHelper.attach(rlList);

        // Two spans stacked vertically; GAP_HANDLING_NONE keeps the manager from moving items
        // between spans to close gaps.
        mLayoutManager = new WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The listener fields are initialised when the fragment is constructed, so all four are
        // non-null here.
        waterFullAdapter = new WaterFullAdapter(getContext(), infoList, fromAnalysisInfo, onClickTopicItemListener, openArticleDetailClickListener, openPhotoDetailClickListener, collectListener, null);
        rlList.setLayoutManager(mLayoutManager);
        rlList.setAdapter(waterFullAdapter);
        // The first page is requested directly from the model with page 1; the helper's lambda
        // handles later pages.
        model.loadPage(keyword, mPage);

    }

    /**
     * Each model gets an error-wrapped lifecycle transformer, and every stream below is observed
     * on the main thread because its handler touches views, the adapter or infoList.
     */
    private void bindViewModel() {
        model = new DecorateNoteModel(ErrorObservables.wrap(bindToLifecycle(), getActivity()));
        behaviorViewModel = new BehaviorViewModel(ErrorObservables.wrap(bindToLifecycle(), getActivity()));

        model.noteList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // pair.second is the keyword the page was requested with; a page for any other
                    // keyword is dropped without touching the list.
                    if (TextUtils.equals(keyword, pair.second)) {
                        addNoteList(pair.first.data);
                    }

                }, ConsumerWrapper.wrapError(e -> model.handleError(e, model.errorSignal))));

        model.errorSignal
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // Hides the spinner, stops the page helper and shows an error whose click
                    // calls refresh, restarting from page 1.
                    loading.hide();
                    loadMorePageHelper.stop();
                    loading.showError(getString(R.string.loading_error), v -> refresh());
                });


        behaviorViewModel.photoFavSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Only photo items (type 0) are searched; the first whose id equals
                    // pair.second is marked favourited and its count raised. If none matches,
                    // index stays -1 and only the dialog is shown.
                    int index = -1;
                    for (int i = 0; i < infoList.size(); i++) {
                        ContentInfo contentInfo = infoList.get(i);
                        if (contentInfo.type == 0) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                                contentInfo.photo.photo_info.is_favorited = 1;
                                contentInfo.photo.counter.favorite++;
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index >= 0) {
                        // Adapter rows are list positions plus the header count, e.g. list item 3
                        // with one header is row 4; a non-null payload asks RecyclerView for a
                        // partial rebind of that row.
                        waterFullAdapter.notifyItemChanged(index + waterFullAdapter.getHeaderCount(), new Object());
                    }
                    // Shown whether or not a matching photo was found in the list.
                    DialogHelper.show(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);

                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.photoDisfavSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    // Mirror of the photo favourite handler: clears the flag and lowers the count
                    // of the first matching photo, with no dialog.
                    int index = -1;
                    for (int i = 0; i < infoList.size(); i++) {
                        ContentInfo contentInfo = infoList.get(i);
                        if (contentInfo.type == 0) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                                contentInfo.photo.photo_info.is_favorited = 0;
                                contentInfo.photo.counter.favorite--;
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index >= 0) {
                        waterFullAdapter.notifyItemChanged(index + waterFullAdapter.getHeaderCount(), new Object());
                    }
                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // Article, guide and blank favourites are handled by behaviorFav and behaviorDisfav, which
        // cover types 1, 2 and 5.
        behaviorViewModel.favSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(this::behaviorFav, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.disfavSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(this::behaviorDisfav, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        // Counter changes are delegated to BehaviorHelper with the id in pair.second; the
        // favourite and unfavourite streams differ only in passing 0 or 1.
        behaviorViewModel.favCounter
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> BehaviorHelper.notifyChange(waterFullAdapter, infoList, pair.second, 2, 0, "recommend"), ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

        behaviorViewModel.unfavCounter
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(pair -> {
                    BehaviorHelper.notifyChange(waterFullAdapter, infoList, pair.second, 2, 1, "recommend");
                }, ConsumerWrapper.wrapError(e -> behaviorViewModel.handleError(e))));

    }

    /**
     * Finds the first article (type 1), blank (type 5) or guide (type 2) whose id equals
     * pair.second, clears its favourite flag, lowers its count and refreshes that row. Photos and
     * other types are skipped; with no match nothing changes.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> pair) {
        int disfavIndex = -1;
        for (int i = 0; i < infoList.size(); i++) {
            ContentInfo contentInfo = infoList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                    contentInfo.article.article_info.is_favorited = 0;
                    contentInfo.article.counter.favorite--;
                    disfavIndex = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                    contentInfo.blank.blank_info.is_favorited = 0;
                    contentInfo.blank.counter.favorite--;
                    disfavIndex = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                    contentInfo.guide.guide_info.is_favorited = 0;
                    contentInfo.guide.counter.favorite--;
                    disfavIndex = i;
                    break;
                }
            }
        }
        if (disfavIndex >= 0) {
            waterFullAdapter.notifyItemChanged(disfavIndex + waterFullAdapter.getHeaderCount(), new Object());
        }
    }


    /**
     * Same search as behaviorDisfav but sets the flag and raises the count. Example: an article
     * with favourite count 4 becomes favourited with 5, and its row is refreshed at list index
     * plus header count.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> pair) {
        int favIndex = -1;
        for (int i = 0; i < infoList.size(); i++) {
            ContentInfo contentInfo = infoList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                    contentInfo.article.article_info.is_favorited = 1;
                    contentInfo.article.counter.favorite++;
                    favIndex = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                    contentInfo.blank.blank_info.is_favorited = 1;
                    contentInfo.blank.counter.favorite++;
                    favIndex = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                    contentInfo.guide.guide_info.is_favorited = 1;
                    contentInfo.guide.counter.favorite++;
                    favIndex = i;
                    break;
                }
            }
        }
        if (favIndex >= 0) {
            waterFullAdapter.notifyItemChanged(favIndex + waterFullAdapter.getHeaderCount(), new Object());
        }

        // Shown even when the id matched no item in the list.
        DialogHelper.show(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
    }

    /**
     * Does nothing unless the view carries a TopicInfo tag; with one, the topic id is tracked and
     * the topic page opened.
     */
    View.OnClickListener onClickTopicItemListener = v -> {
        TopicInfo topic = (TopicInfo) v.getTag(R.id.tv_topic);
        if (topic != null) {
            int pos = (int) v.getTag(R.id.tagPos);
            String url_s = (String) v.getTag(R.id.url_s);
            ServiceLocator.get(AnalyticsTracker.class)
                    .trackContent("decothemedetail_photo_contents", topic.id, "topic");
            DetailRouter.openTopic("recommend", topic.id, null, fromAnalysisInfo);
        }
    };


    // 打开文章或攻略的详情
    View.OnClickListener openArticleDetailClickListener = v -> {
        // getParamsTag refreshes fromAnalysisInfo.act_params for this click before any tracking or
        // navigation reads it, and returns the recommendation tag passed on to detail screens.
        String rec_tag = getParamsTag(v);
        ContentInfo content = (ContentInfo) v.getTag(R.id.content);
        // The view must carry both the content and index tags; the index tag is unboxed to int.
        int pos = (int) v.getTag(R.id.index);
        int style = content.type;

        // When ClickInterceptor returns true, none of the tracking or navigation below runs.
        if (!ClickInterceptor.intercept(behaviorViewModel,v,content,fromAnalysisInfo)) {
            // content.type picks the branch: 1 article, 2 guide, 5 blank, 8 mock, 1018 folder; any
            // other type does nothing.
            if (style == 1) {
                BannerArticle articlesInfo = content.article;
                if (articlesInfo.article_info != null) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", articlesInfo.article_info.aid, "article");

                    StatTracker statTracker = ClassRouter.get(StatTracker.class);
                    statTracker.trackDetail("detail_page", articlesInfo.article_info.aid, "1", "Suggest");
                    // An adv_link tag marks an ad click, reported through trackSuggest; other
                    // clicks go through addAna with the view's suggestion reason.
                    if (v.getTag(R.id.adv_link) != null) {
                        // 广告点击
                        statTracker.trackSuggest("suggest_ads", articlesInfo.article_info.aid, "2", "");
                    } else {
                        // 下面是DA等统计的上报
                        addAna(articlesInfo.article_info.aid, IdEncoder.encode(articlesInfo.article_info.aid), getSugrsn(v));
                    }
                    ClickLogHelper.logClick(content, pos);
                    DetailRouter.open("recommend", null, articlesInfo.article_info.aid, fromAnalysisInfo, false, rec_tag, -1);

                    // 设计师和品牌
                    if (TextUtils.equals(articlesInfo.user_info.type, "2")) {
                        BrandClickStat.instance.trackClick("Recommend");
                    }
                }
            } else if (style == 2) {
                BannerGuide guidesInfo = content.guide;
                if (guidesInfo.guide_info != null) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", guidesInfo.guide_info.id, "guide");
                    ClassRouter.get(StatTracker.class).trackDetail("detail_page", guidesInfo.guide_info.id, "2", "Suggest");

                    addAna(guidesInfo.guide_info.id, IdEncoder.encode(guidesInfo.guide_info.id), getSugrsn(v));
                    ClickLogHelper.logClick(content, pos);
                    DetailRouter.openGuide("recommend", guidesInfo.guide_info.id, rec_tag, fromAnalysisInfo);
                    if (TextUtils.equals(guidesInfo.user_info.type, "2")) {
                        BrandClickStat.instance.trackClick("Recommend");
                    }
                }
            } else if (style == 5) {
                BlankInfo blankInfo = content.blank;
                if (blankInfo.blank_info != null) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", blankInfo.blank_info.bid, "blank");
                    StatTracker statTracker = ClassRouter.get(StatTracker.class);
                    statTracker.trackDetail("detail_page", blankInfo.blank_info.bid, "5", "Suggest");
                    if (v.getTag(R.id.adv_link) != null) {
                        statTracker.trackSuggest("suggest_ads", blankInfo.blank_info.bid, "5", "");
                    } else {
                        addAna(blankInfo.blank_info.bid, IdEncoder.encode(blankInfo.blank_info.bid), getSugrsn(v));
                    }
                    ClickLogHelper.logClick(content, pos);
                    DetailRouter.open("recommend", blankInfo.blank_info.bid, false, rec_tag, fromAnalysisInfo);
                    if (TextUtils.equals(blankInfo.user_info.type, "2")) {
                        BrandClickStat.instance.trackClick("Recommend");
                    }
                }
            } else if (style == 8) {
                // Both sub-branches make the same content tracking call; video_info only decides
                // between the in-app detail screen and opening the link.
                String link = content.mock.mock_info.link;
                String adsId = content.mock.mock_info.id;
                //统计
                ClassRouter.get(StatTracker.class).trackSuggest("suggest_ads", adsId, "8", link);
                if(content.mock.mock_info.video_info != null){
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", adsId, "adsA");
                    com.lorroro.m.router.DetailRouter.open("recommend", content, fromAnalysisInfo);
                }else {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", adsId, "adsA");

                    LinkRouter.openLink(getContext(), link, "recommend", fromAnalysisInfo, null);

                }

                // 品牌
                if (TextUtils.equals(content.mock.user_info.type, "2")) {
                    BrandClickStat.instance.trackClick("Recommend");
                }
            } else if (style == 1018) {

                // With a null folder nothing is tracked or opened.
                WaterFallIdeaBookInfo folder = content.folder;
                if (folder != null) {
                    StatTracker statTracker = ClassRouter.get(StatTracker.class);
                    statTracker.trackDetail("detail_page", folder.idea_book_id, "1018", "Suggest");
                    ClickLogHelper.logClick(content, pos);
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackContent("decothemedetail_photo_contents", folder.idea_book_id, "collection");
                    DetailRouter.open("recommend", WaterFallIdeaBookInfo.getIdeaBookInfo(folder), folder.nick, folder.avatar, getActivity(), 0);
                }
            }
        }
    };

    // 打开照片的详情
    View.OnClickListener openPhotoDetailClickListener = v -> {
        // Called to refresh act_params; the returned tag is discarded for photos.
        getParamsTag(v);
        ContentInfo content = (ContentInfo) v.getTag(R.id.content);
        // The same index tag serves both ClickLogHelper and, below, as a position in infoList for
        // the video check.
        int pos = (int) v.getTag(R.id.index);

        if (!ClickInterceptor.intercept(behaviorViewModel, v, content, fromAnalysisInfo)) {
            ClickLogHelper.logClick(content, pos);

            StatTracker statTracker = ClassRouter.get(StatTracker.class);
            statTracker.trackDetail("detail_page", content.photo.photo_info.id, "0", "suggest");
            // Ads go through trackSuggest; other photo clicks are logged through addAna with the
            // suggestion reason.
            if (v.getTag(R.id.adv_link) != null) {
                statTracker.trackSuggest("suggest_ads", content.photo.photo_info.id,
                        "1", "");
            } else {
                addAna(content.photo.photo_info.id, IdEncoder.encode(content.photo.photo_info.id), getSugrsn(v));
            }

            if (ContentInfo.isVideo(infoList.get(pos))) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackVideo("decothemedetail_photo_video", content.photo.photo_info.video_info.video_id, "video",
                                content.photo.photo_info.id, "note");
                DetailRouter.open("recommend", infoList.get(pos), fromAnalysisInfo);
            } else {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackContent("decothemedetail_photo_contents", content.photo.photo_info.id, "note");
                // Non-video photos open by id, passing the calling context's class simple name as
                // the source label.
                DetailRouter.open(content.photo.photo_info.id, content.photo, false,
                        v.getContext().getClass().getSimpleName(), fromAnalysisInfo);
            }


            // 品牌、设计师上报
            if (TextUtils.equals(content.photo.user_info.type, "2")) {
                BrandClickStat.instance.trackClick("Recommend");
            }
        }
    };


    // 收藏
    View.OnClickListener collectListener = v -> {
        // buildInfo receives behaviorViewModel and the clicked view; only its objId and objType
        // are used for tracking here.
        BehaviorActionGioInfo info = BehaviorHelper.buildInfo(behaviorViewModel, v, fromAnalysisInfo);
        ServiceLocator.get(AnalyticsTracker.class)
                .trackFavorite("decothemedetail_photo_favorite", info.objId, info.objType);
    };

    /**
     * On entry mPage still holds the page just loaded: page 1 clears the list and finishes the
     * loading view first. mPage then advances, the helper is told the next page and is_over, and
     * the items are appended. Example: a first page of 20 items leaves 20 items and mPage 2; the
     * next page brings 40 and mPage 3.
     */
    private void addNoteList(ApiList<ContentInfo> infoApiList) {
        if (mPage == 1) {
            infoList.clear();
            // Notified right after clearing so the adapter never sees the old rows as still
            // present once the new items are appended.
            waterFullAdapter.notifyDataSetChanged();
            loading.finish();
        }
        mPage++;
        loadMorePageHelper.onPageLoaded(infoApiList.is_over, mPage);
        infoList.addAll(infoApiList.list);
        waterFullAdapter.notifyDataSetChanged();
    }

    /**
     * Restarts from page 1; old items stay visible until the first page arrives, when addNoteList
     * clears them.
     */
    public void refresh() {
        mPage = 1;
        loading.showLoading();
        loadMorePageHelper.reset();
        model.loadPage(keyword, mPage);
    }

    private Object getSugrsn(View v) {
        return v.getTag(R.id.sugrsn) != null ? v.getTag(R.id.sugrsn) : null;
    }

    /**
     * With a suggestion reason, it is parsed as JSON and, if it has 'contents' but no 'type',
     * 'type' is copied from 'contents'; e.g. {"contents":"x"} becomes {"contents":"x","type":"x"}.
     * A reason that is not valid JSON is only printed, so no click is logged for it.
     */
    private void addAna(String id, int en, Object sugrsn) {
        try {
            if (sugrsn != null) {
                JSONObject contentsJson = new JSONObject(sugrsn.toString());
                if (!contentsJson.has("type")) {
                    if (contentsJson.has("contents")) {
                        contentsJson.put("type", contentsJson.get("contents"));
                    }
                }

                ClickLogHelper.logClick(id, en, contentsJson);
            } else {
                ClickLogHelper.logClick(id, en, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充统计参数，并返回推荐标签
     */
    public String getParamsTag(View v) {
        // Cleared on each call so parameters from an earlier click never carry over to this one.
        fromAnalysisInfo.act_params.clear();
        if (v.getTag(R.id.adv_link) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }

        // Stays empty when the view has no RecommendInfo tag, and that empty string is returned.
        String tagId = "";
        RecommendInfo recommend = (RecommendInfo) v.getTag(R.id.rcm_info);
        if (recommend != null) {
            fromAnalysisInfo.act_params.put("tag", recommend.tag);
            tagId = recommend.tag;
        }
        if (v.getTag(R.id.sugrsn) != null) {
            Object sugrsn = v.getTag(R.id.sugrsn);
            try {
                JSONObject contentsJson = new JSONObject(sugrsn.toString());
                // Only the 'contents' key is used: a non-empty value is copied into act_params,
                // and the loop stops at that key either way.
                Iterator iterator = contentsJson.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (TextUtils.equals("contents", key)) {
                        String value = contentsJson.getString(key);
                        if (!TextUtils.isEmpty(value)) {
                            fromAnalysisInfo.act_params.put("contents", value);
                        }
                        break;
                    }

                }
            } catch (JSONException e) {
                // Entries put before the parse error, such as 'content' and 'tag', remain in
                // act_params.
                e.printStackTrace();
            }
        }
        return tagId;
    }

}
