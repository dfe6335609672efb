/*
 * Shows a paged, pull-to-refresh feed of local store content for the city held in a shared city
 * view model, and handles the row actions passed to the feed adapter. Pages are requested from
 * FeedsViewModel with the city codes, a time string and a page counter. Answers arrive on LiveData
 * and are merged into feedsList, the one list the adapter renders. Row clicks call view models for
 * like, favourite, follow, delete and tag actions, and observers registered in bindViewModel patch
 * the matching rows when results return. Most navigation and action calls carry tracking context
 * in one shared FromAnalysisInfo.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.FeedIdeabook;
import com.entity.FeedMockInfo;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.QuestionInfoBean;
import com.entity.Rows;
import com.entity.ShareInfoWithAna;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.databinding.FragmentExploreShopBinding;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.homepage.HomeCityViewModel;
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter;
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover;
import com.lorroro.m.ui.community.circle.viewholder.CircleMoreDialogs;
import com.lorroro.m.ui.trade.commodity.CommodityActivity;
import com.lorroro.m.ui.trade.commodity.model.CommodityViewModel;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.FeedsViewModel;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.OnBoardingViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.EditMyNoteHelper;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.mobile.utils.VisiblePhotoTracker;
import com.lorroro.m.utils.action.CommentActions;
import com.lorroro.m.utils.action.DeleteActions;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.piclooker.entity.ImageBrowseConfig;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analysis.AnalysisReporter;
import cn.jzvd.JZUtils;

/**
 * onRefresh is the reload path for pull-to-refresh, and the city observer and the page-number
 * observer in bindViewModel also call it directly. All state lives in fields that the observers
 * and click listeners read and write on the main thread.
 */
public class ExploreShopFragment extends BaseFragment<FragmentExploreShopBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private NewFeedsAdapter feedsAdapter;
    private BehaviorViewModel behaviorViewModel;
    /**
     * The adapter and the photo tracker are both built with this same list object. Rows are
     * changed by mutating it in place and then notifying the adapter. Assigning a new list to the
     * field would leave both of them reading the old one.
     */
    private ArrayList<ContentInfo> feedsList = new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    private FeedsViewModel feedsViewModel;
    private DeleteViewModel deleteViewModel;
    /**
     * Number of the next page to request, starting at 1. It advances only when an accepted
     * response reports is_over 0, and onRefresh sets it back to 1. A response is accepted only
     * when it carries this same number.
     */
    private int page = 1;
    /**
     * City sent with every list request: its area_code and area_name are the location arguments of
     * loadExploreShopList. It is replaced from homeCityViewModel when the view is created and
     * again on each city change.
     */
    private DesignerSearchEntity isSelectEntity = new DesignerSearchEntity();
    /**
     * Current time in whole seconds as text: the first 10 digits of the 13-digit millisecond
     * clock, so 1234567890123 becomes "1234567890". After each accepted page it is replaced by the
     * current_time the server returned, and onRefresh computes it again.
     */
    private String timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
    /**
     * One object shared by most listeners. They overwrite statSign, clickType and act_params
     * entries just before each call, so a value set by one click stays in place until another
     * click overwrites it.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private UserOperationViewModel userOperationViewModel;
    private HomeCityViewModel homeCityViewModel;
    private CommodityViewModel commodityViewModel;
    /**
     * Drives load-more from scrolling. Its callback reads page, timeStr and the city at the moment
     * it fires, so it always asks for whatever page currently holds.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private VisiblePhotoTracker loadNoteListTagHelper;
    private OnBoardingViewModel onBoardingViewModel;
    /**
     * Names of the tags the user has ticked in a tag-choice row, in click order.
     * tagConfirmListener submits them. They are cleared on refresh and after a submit that returns
     * code 1.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private IdeaBookViewModel ideaBookViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private EditMyNoteHelper editMyNoteHelper;
    /**
     * Takes no arguments. The city and every other input come from shared view models once the
     * view exists.
     */
    public static ExploreShopFragment newInstance() {
        ExploreShopFragment exploreShopFragment = new ExploreShopFragment();
        return exploreShopFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This act_from tags every action that uses the shared fromAnalysisInfo. Listeners that
        // build their own FromAnalysisInfo, such as suggested-user follows and rolling banners, do
        // not carry it.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "localstore";
    }

    @Override
    public void onDestroy() {
        // JZUtils.clearSavedProgress is called with a null URL argument, and only while the
        // fragment still has a context.
        if(getContext()!=null) {
            JZUtils.clearSavedProgress(getContext(), null);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Drops the follow states that the follow and unfollow observers stored in the shared
        // CountCache, so they are not carried across the reload.
        CountCache.getInstance().getPrimaryCounts().clear();
        // Both calls bring the list to its first row at zero offset. The old rows stay visible
        // until page 1 arrives, because feedsList is only cleared in setFeedData.
        getViewBinding().rvFeeds.scrollToPosition(0);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        // page must be 1 before the request goes out, so that the response carrying 1 passes the
        // page check in the list observer. timeStr is regenerated so page 1 is asked for against
        // the present time, not the server time saved from the last page. Clearing tagList drops
        // tag ticks on rows that are about to be replaced.
        page = 1;
        tagList.clear();
        timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        feedsViewModel.loadExploreShopList(isSelectEntity.area_code,isSelectEntity.area_name,timeStr,page);
        // The helper's load state is reset after the page-1 request is sent. updateLoadState in
        // the list observer sets it again when that response is accepted.
        loadMorePageHelper.reset();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the adapter and load-more helper that the observers use. bindViewModel
        // must run before the next lines, which read homeCityViewModel, because it creates that
        // view model.
        initView();
        bindViewModel();
        getViewBinding().loadingView.showLoading();
        // The city is read once here for the first request. Later changes arrive through
        // getSearchEntityLiveData, whose observer refreshes the list.
        isSelectEntity=homeCityViewModel.currentCity();
        getViewBinding().tvCity.setText(isSelectEntity.area_name);
        // Stores the city in the shared act_params so later actions report it. The page view is
        // then tracked with the area name as page_id.
        fromAnalysisInfo.act_params.put("city",homeCityViewModel.currentCity().area_name);
        feedsViewModel.loadExploreShopList(isSelectEntity.area_code,isSelectEntity.area_name,timeStr,page);
        Map<String,String> loadDataMap=new HashMap<>();
        loadDataMap.put("page_id",isSelectEntity.area_name);
        EventTracker.INSTANCE.trackPage(getActivity(), "localstore",loadDataMap, "");
    }
    @SuppressLint("CheckResult")
    private void bindViewModel() {
        homeCityViewModel = new ViewModelProvider(requireActivity()).get(HomeCityViewModel.class);
        commodityViewModel = new ViewModelProvider(getParentFragment()).get(CommodityViewModel.class);
        feedsViewModel = new ViewModelProvider(this).get(FeedsViewModel.class);
        ideaBookViewModel = new ViewModelProvider(this).get(IdeaBookViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        onBoardingViewModel = new ViewModelProvider(this).get(OnBoardingViewModel.class);

        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, pair -> {
            // pair.second is the id of the deleted photo. The first type-0 row whose photo id
            // matches is removed, and nothing changes when no row matches. A full
            // notifyDataSetChanged is used because every row after the removed one shifts up by
            // one position.
            int deletePosition = -1;
            for (int i = 0; i < feedsList.size(); i++) {
                ContentInfo contentInfo = feedsList.get(i);
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    deletePosition = i;
                    break;
                }
            }
            if (deletePosition >= 0) {
                feedsList.remove(deletePosition);
                feedsAdapter.notifyDataSetChanged();
            }
            return null;
        }).onError(e -> {
            deleteViewModel.postError(e);
            return null;
        });
        // Failures from user operations and onboarding only hide the loading view. The rows
        // already shown stay as they are.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), throwable -> getViewBinding().loadingView.loadingComplete());
        HhzBizExtKt.observeSafely(onBoardingViewModel.error, this, throwable -> {
            getViewBinding().loadingView.loadingComplete();
            return null;
        }).onError(e -> null);
        // List load errors only stop the loading indicator. Exceptions get the fuller handling
        // below.
        feedsViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::loadingComplete);
        feedsViewModel.getExploreShopListLiveData().observe(getViewLifecycleOwner(),(pair)->{
            // A response for another page than the one awaited (a load-more or first page sent
            // before a refresh or city change, or the first page answered twice) is dropped.
            if (pair.second != page) {
                return;
            }
            // An accepted page replaces or extends the list through setFeedData, and the server
            // time is kept for the next request. page advances only while is_over is 0. Example:
            // page 1 answers with is_over 0, so page becomes 2 and the helper receives (0, "2").
            // When page 2 then answers with is_over 1, page stays 2 and the helper receives (1,
            // "2").
            ApiModel<Rows<ContentInfo>> ListInfoApiModel = pair.first;
            setFeedData(ListInfoApiModel.data);
            timeStr=ListInfoApiModel.data.current_time;
            if(ListInfoApiModel.data.is_over==0){
                page=page+1;
            }
            loadMorePageHelper.updateLoadState(ListInfoApiModel.data.is_over,String.valueOf(page));
        });
        // With nothing on screen, a full-page error is shown. Its retry shows loading again and
        // requests the current page with the current timeStr. page is above 1 only after at least
        // one page was accepted with is_over 0, and only then is the load-more helper's refresh
        // called.
        feedsViewModel.getExceptionLiveData().observe(getViewLifecycleOwner(), throwable -> {
            getViewBinding().loadingView.loadingComplete();
        if (feedsList.isEmpty()) {
            getViewBinding().loadingView.showError(getString(R.string.error_msg), v -> {
                getViewBinding().loadingView.showLoading();
                feedsViewModel.loadExploreShopList(isSelectEntity.area_code,isSelectEntity.area_name,timeStr,page);});
        }
        if (page > 1) {
            loadMorePageHelper.refresh();
        }
    });
        HhzBizExtKt.observeSafely(onBoardingViewModel.feedRecommendTagResult, this, pair -> {
            // pair.second is the adapter position that tagConfirmListener sent. Subtracting the
            // header count, which initView sets to 0, gives the list index. Only code 1 removes
            // that row, clears the ticked tags and shows a toast. Any other code leaves the row
            // and the tags as they were.
            int position = pair.second - feedsAdapter.getHeaderCount();
            if (pair.first.code == 1) {
                feedsAdapter.removeFeedAt(position);
                tagList.clear();
                ToastUtil.showToastText(getContext(), "好的，刷新看看新内容");
            }
            return null;
        }).onError(e -> {
            onBoardingViewModel.postError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, pair->{
            ToastUtil.showToastText(getActivity(), "关注成功");
            // The new follow state is stored in the shared CountCache under pair.second, not under
            // a row position. For that reason the whole adapter is redrawn instead of one row.
            CountCache.getInstance().getPrimaryCounts().put(pair.second, pair.first.data.is_follow_new);
            feedsAdapter.notifyDataSetChanged();
            return null;
        }).onError(e -> {
            userOperationViewModel.postErrorTo(e, userOperationViewModel.errorLiveData);
            return null;
        });
        // Same bookkeeping as a follow, without a toast: the unfollowed state goes into CountCache
        // under pair.second and every row is redrawn.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, this, pair -> {
            CountCache.getInstance().getPrimaryCounts().put(pair.second, pair.first.data.is_follow_new);
            feedsAdapter.notifyDataSetChanged();
            return null;
        }).onError(e -> {
            userOperationViewModel.postErrorTo(e, userOperationViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, this, pair -> {
            behaviorLike(pair);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, pair -> {
            behaviorDislike(pair);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // The first type-0 row whose photo id equals pair.second is marked favourited and its
        // favourite count rises by one. It is then redrawn with a payload. The collection dialog
        // is shown with pair.first and the id even when no row matches.
        HhzBizExtKt.observeSafely(behaviorViewModel.favoritePhotoLiveData, this, pair -> {
            int favPosition = -1;
            for (int i = 0; i < feedsList.size(); i++) {
                ContentInfo contentInfo = feedsList.get(i);
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    favPosition = i;
                    contentInfo.photo.photo_info.is_favorited = 1;
                    contentInfo.photo.counter.favorite++;
                    break;
                }
            }
            if (favPosition >= 0) {
                feedsAdapter.notifyItemChanged(favPosition + feedsAdapter.getHeaderCount(), new Object());
            }
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // pair.second is the photo whose image tags were requested, and pair.first the response.
        // is_request_tag is set first, so it holds even when no image matches. The local tagList
        // hides the selected-tag field of the same name, which is not touched here.
        HhzBizExtKt.observeSafely(imageDetailViewModel.noteTagLiveData, this, pair -> {
            pair.second.is_request_tag = true;

            List<PicEntity> tagList = pair.first.data.pic_tag_list;
            List<PicEntity> picList = pair.second.image_list;
            boolean isShowTag = false;
            // Each returned pic copies its img_tags onto the first image with the same pic_id.
            // isShowTag becomes true if any copied list is non-empty. Example: two returned pics,
            // one with two tags and one with none: both images are updated, isShowTag is true and
            // the row is redrawn.
            for (PicEntity needAddPhotoTag : tagList) {
                for (PicEntity oldPhotoTag : picList) {
                    if (oldPhotoTag.pic_id.equals(needAddPhotoTag.pic_id)) {
                        oldPhotoTag.img_tags = needAddPhotoTag.img_tags;
                        if (needAddPhotoTag.img_tags != null && needAddPhotoTag.img_tags.size() > 0) {
                            isShowTag = true;
                        }
                        break;
                    }
                }
            }
            // The row is redrawn only when at least one image gained tags. It is found by the
            // photo id of pair.second among type-0 rows.
            if (isShowTag) {
                int index = -1;
                for (int i = 0; i < feedsList.size(); i++) {
                    ContentInfo content = feedsList.get(i);
                    if (content.type == 0 && TextUtils.equals(content.photo.photo_info.id, pair.second.id)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    feedsAdapter.notifyItemChanged(index);
                }
            }
            return null;
        }).onError(e -> {
            imageDetailViewModel.postError(e);
            return null;
        });
        // Reverses a photo favourite on the first matching type-0 row: is_favorited goes to 0 and
        // the favourite count drops by one. Unlike the favourite observer, no dialog is shown.
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, pair -> {
            int favPosition = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                favPosition = i;
                contentInfo.photo.photo_info.is_favorited = 0;
                contentInfo.photo.counter.favorite--;
                break;
            }
        }
        if (favPosition >= 0) {
            feedsAdapter.notifyItemChanged(favPosition + feedsAdapter.getHeaderCount(), new Object());
        }
            return null;
    }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // Favourite results for article, blank and guide rows are applied by behaviorFav. Photo
        // favourites use favoritePhotoLiveData above.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, pair -> {
            behaviorFav(pair);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // Removed favourites for article, blank and guide rows are applied by behaviorDisfav.
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, pair -> {
            behaviorDisfav(pair);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // The talk-push result is only watched for errors. A success changes nothing on screen.
        HhzBizExtKt.observeSafely(behaviorViewModel.getTalkPushLiveData(), this, pair -> null).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // A successful idea-book action removes the feed entry at pair.second through the adapter.
        HhzBizExtKt.observeSafely(ideaBookViewModel.ideaBookActionResult, this, pair -> {
            feedsAdapter.removeFeedAt(pair.second);
            return null;
        }).onError(e -> null);
        // A new city replaces isSelectEntity, updates the label and stores city_name in
        // act_params. onRefresh then reloads page 1 for that city.
        homeCityViewModel.getSearchEntityLiveData().observe(getViewLifecycleOwner(), searchEntity -> {
        isSelectEntity = searchEntity;
        isSelectEntity.city_name = searchEntity.city_name;
        isSelectEntity.lid = searchEntity.lid;
        isSelectEntity.area_code=searchEntity.area_code;
        isSelectEntity.area_name=searchEntity.area_name;
        getViewBinding().tvCity.setText(isSelectEntity.area_name);
        fromAnalysisInfo.act_params.put("city",homeCityViewModel.currentCity().city_name);
        onRefresh();
    });
        // Refreshes only when the page number becomes 1 and this fragment is visible to the user
        // according to getUserVisibleHint. An instance that is not visible ignores the change.
        commodityViewModel.getPageNumber().observe(getViewLifecycleOwner(), number -> {
        if (number.intValue() == 1 && getUserVisibleHint()) {
            onRefresh();
        }
    });
    }

    /**
     * Undoes behaviorFav for article (type 1), blank (type 5) and guide (type 2) rows. The scan
     * stops at the first row whose id equals pair.second: its is_favorited is set to 0 and its
     * favourite count drops by one. Rows of other types are never matched.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> pair) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo data = feedsList.get(i);
            if (data.type == 1) {
                if (TextUtils.equals(data.article.article_info.aid, pair.second)) {
                    position = i;
                    data.article.article_info.is_favorited = 0;
                    data.article.counter.favorite--;
                    break;
                }
            } else if (data.type == 5) {
                if (TextUtils.equals(data.blank.blank_info.bid, pair.second)) {
                    position = i;
                    data.blank.blank_info.is_favorited = 0;
                    data.blank.counter.favorite--;
                    break;
                }
            } else if (data.type == 2) {
                if (TextUtils.equals(data.guide.guide_info.id, pair.second)) {
                    position = i;
                    data.guide.guide_info.is_favorited = 0;
                    data.guide.counter.favorite--;
                    break;
                }
            }
        }
        // new Object() is a non-null payload, so RecyclerView hands it to onBindViewHolder(holder,
        // position, payloads) in a non-empty list. The adapter can then update the row in place.
        // Example: with header count 0, a match at list index 3 redraws adapter position 3.
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position + feedsAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Marks one entry as no longer liked and lowers its like count by one. Each kind is compared
     * on its own id field: photo (0), signet (7 and 37), article (1), blank (5), guide (2) and
     * mock (8). Only the first match is changed, and nothing is redrawn when no entry matches.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> pair) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
        ContentInfo data = feedsList.get(i);
        if (data.type == 0) {
            if (TextUtils.equals(data.photo.photo_info.id, pair.second)) {
                position = i;
                data.photo.photo_info.is_liked = 0;
                data.photo.counter.like--;
                break;
            }

        } else if (data.type == 7 || data.type == 37) {
            if (TextUtils.equals(data.signet.signet_info.id, pair.second)) {
                position = i;
                data.signet.signet_info.is_liked = 0;
                data.signet.counter.like--;
                break;
            }
        } else if (data.type == 1) {
            if (TextUtils.equals(data.article.article_info.aid, pair.second)) {
                position = i;
                data.article.article_info.is_liked = 0;
                data.article.counter.like--;
                break;
            }
        } else if (data.type == 5) {
            if (TextUtils.equals(data.blank.blank_info.bid, pair.second)) {
                position = i;
                data.blank.blank_info.is_liked = 0;
                data.blank.counter.like--;
                break;
            }
        } else if (data.type == 2) {
            if (TextUtils.equals(data.guide.guide_info.id, pair.second)) {
                position = i;
                data.guide.guide_info.is_liked = 0;
                data.guide.counter.like--;
                break;
            }
        } else if (data.type == 8) {
            if (TextUtils.equals(data.mock.mock_info.id, pair.second)) {
                position = i;
                data.mock.mock_info.is_liked = 0;
                data.mock.counter.like--;
                break;
            }
        }
    }
    // The list index is shifted by the header count to get the adapter position. The payload lets
    // the row be rebound in place.
    if (position >= 0) {
        feedsAdapter.notifyItemChanged(position +feedsAdapter.getHeaderCount(),new Object());
    }
}
    /**
     * Mirror of behaviorDisfav: for article, blank and guide rows it sets is_favorited to 1 and
     * raises the favourite count by one on the first row that matches pair.second.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> pair) {
        int favPosition = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo data = feedsList.get(i);
            if (data.type == 1) {
                if (TextUtils.equals(data.article.article_info.aid, pair.second)) {
                    favPosition = i;
                    data.article.article_info.is_favorited = 1;
                    data.article.counter.favorite++;
                    break;
                }
            } else if (data.type == 5) {
                if (TextUtils.equals(data.blank.blank_info.bid, pair.second)) {
                    favPosition = i;
                    data.blank.blank_info.is_favorited = 1;
                    data.blank.counter.favorite++;
                    break;
                }
            } else if (data.type == 2) {
                if (TextUtils.equals(data.guide.guide_info.id, pair.second)) {
                    favPosition = i;
                    data.guide.guide_info.is_favorited = 1;
                    data.guide.counter.favorite++;
                    break;
                }
            }
        }
        if (favPosition >= 0) {
            feedsAdapter.notifyItemChanged(favPosition + feedsAdapter.getHeaderCount(), new Object());
        }
        // The collection dialog opens whether or not a row matched, using the API result in
        // pair.first and the content id.
        DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
    }
    /**
     * Mirror of behaviorDislike for the same six kinds: it sets is_liked to 1 and adds one to the
     * like count on the first entry whose id equals pair.second.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> pair) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
        ContentInfo data = feedsList.get(i);
        if (data.type == 0) {
            if (TextUtils.equals(data.photo.photo_info.id, pair.second)) {
                position = i;
                data.photo.photo_info.is_liked = 1;
                data.photo.counter.like++;
                break;
            }

        } else if (data.type == 7 || data.type == 37) {
            if (TextUtils.equals(data.signet.signet_info.id, pair.second)) {
                position = i;
                data.signet.signet_info.is_liked = 1;
                data.signet.counter.like++;
                break;
            }
        } else if (data.type == 1) {
            if (TextUtils.equals(data.article.article_info.aid, pair.second)) {
                position = i;
                data.article.article_info.is_liked = 1;
                data.article.counter.like++;
                break;
            }
        } else if (data.type == 5) {
            if (TextUtils.equals(data.blank.blank_info.bid, pair.second)) {
                position = i;
                data.blank.blank_info.is_liked = 1;
                data.blank.counter.like++;
                break;
            }
        } else if (data.type == 2) {
            if (TextUtils.equals(data.guide.guide_info.id, pair.second)) {
                position = i;
                data.guide.guide_info.is_liked = 1;
                data.guide.counter.like++;
                break;
            }
        } else if (data.type == 8) {
            if (TextUtils.equals(data.mock.mock_info.id, pair.second)) {
                position = i;
                data.mock.mock_info.is_liked = 1;
                data.mock.counter.like++;
                break;
            }
        }
    }
    if (position >= 0) {
        feedsAdapter.notifyItemChanged(position +feedsAdapter.getHeaderCount(),new Object());
    }
}

    /**
     * Adapter for the error LiveData method reference. The throwable is ignored, and only the
     * loading indicator is hidden.
     */
    private void loadingComplete(Throwable throwable) {
        getViewBinding().loadingView.loadingComplete();
    }

    /**
     * Opens the full-screen image browser for one photo note. The host activity must be a
     * BaseLifyCycleActivity, because both covers are built from that cast, and both share this
     * photo and fromAnalysisInfo. photoId prefers photoListInfo.id and falls back to photo_info.id
     * when it is empty. It feeds only the analysis parameters, while the images come from
     * photo_info.image_list with the given watermark.
     */
    private void openPicDetail(String uid, String watermark, int position, PhotoListInfo photoListInfo) {
        HHZImageBrowseBottomCommentCover bottomCover = new HHZImageBrowseBottomCommentCover((BaseLifyCycleActivity) requireActivity(),
                photoListInfo, fromAnalysisInfo);
        HHZImageBrowseTopCover topCover = new HHZImageBrowseTopCover((BaseLifyCycleActivity) requireActivity(), position,
                photoListInfo, fromAnalysisInfo);
        String photoId = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
        try {
            ImageBrowseConfig config = new ImageBrowseConfig();
            config.setTopCover(topCover.getViewBinding().getRoot());
            config.setBottomCover(bottomCover.getActionView());
            config.setCanGroup(false);
            // position is the index of the image shown first. It is also handed to the top cover.
            config.setShowPosition(position);
            config.setImageBrowseListener(topCover);
            ImageConvertUtils imageConvertUtils = ImageConvertUtils.INSTANCE;
            config.setImageUrlList(imageConvertUtils.buildImageEntities(uid, photoListInfo.photo_info.image_list, watermark));
            config.setAnalysis(imageConvertUtils.buildAnalysisParam(uid, photoId, "localstore", fromAnalysisInfo.statSign));
            HHZImageBrowseActivity.launch(requireActivity(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before the list observer advances page, so page still holds the number that was
     * requested. Page 1 replaces the list and later pages append to it. Example: 20 rows shown and
     * page 2 brings 10, giving 30.
     */
    private void setFeedData(Rows<ContentInfo> rows) {
        getViewBinding().loadingView.loadingComplete();
    if (page == 1) {
        feedsList.clear();
    }
        // Stat signs are filled on the new rows before they join the list.
        DecorationTaskUtilsKt.fillStatSigns(rows.rows);
    feedsList.addAll(rows.rows);
    // The empty view appears only when the whole list is empty after the merge. Its message is
    // formatted with the city name. The description view is then found inside emptyView and
    // restyled: start gravity, hint colour, and size 14, which TextView.setTextSize(float) reads
    // as sp.
    if(feedsList.size()==0){
        getViewBinding().loadingView.showEmpty(R.mipmap.empty_search_user_content,getString(R.string.explore_shop_empty,isSelectEntity.city_name));
        TextView tv=getViewBinding().loadingView.emptyView.findViewById(R.id.tvEmptyDescrip);
        tv.setGravity(Gravity.START);
        tv.setTextColor(getResources().getColor(R.color.hint_color));
        tv.setTextSize(14);
    }
    feedsAdapter.notifyDataSetChanged();
    // Asks the tracker to check the rows now on screen, since new data arrives without a scroll.
    loadNoteListTagHelper.triggerScrollCheck();
}

    /**
     * Copies click context from view tags into the shared act_params: the uid, "ads" for ad rows,
     * the topic id, and follow "0" for recommend-push rows. Entries are only added or overwritten
     * here, so a key set by one click is still present on later ones.
     */
    public void getParamsTag(View view) {
        String uid = ((String) view.getTag(R.id.tag_uid));
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo.act_params.put("uid", uid);
        }
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        if (view.getTag(R.id.tag_topic) != null) {
            PhotoInfo photoInfo = (PhotoInfo) view.getTag(R.id.tag_topic);
            fromAnalysisInfo.act_params.put("topic_id", photoInfo.id);
        }
        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo.act_params.put("follow", "0");
        }
    }

    /**
     * Builds the vertical list, the adapter and the helpers. The adapter receives feedsList itself
     * and this fragment's listeners, with null in the slots this screen does not handle. Header
     * count 0 makes list index and adapter position equal. The load-more helper starts with state
     * (0, "1").
     */
    public void initView() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        getViewBinding().rvFeeds.setLayoutManager(linearLayoutManager);
        feedsAdapter = new NewFeedsAdapter(getContext(), feedsList, userClickListener, addAttentionClickListener, likePhotoClickListener,
                collectToIdeaBookListClickListener, openCommentDetailClickListener, CommentActions.commentClickListener(fromAnalysisInfo, "feed"),
                shareClickListener, openPhotoDetailClickListener, openArticleDetailClickListener, openTalkDetailClickListener, openSignetDetailClickListener, openSignetDesClickListener, openMockLinkListener, null, pushQuestionClickListener, null
                , seeMoreTextListener, openMiddlePageListener, feedsTagClickListener, tagConfirmListener, onMoreClickListener, onCheckWikiListener, null,
                onClickIdeaBookItemListener, onClickCloseIdeaBookItemListener, rollingMoreListener, rollingItemClickListener, null, fromAnalysisInfo);
        feedsAdapter.setPrefix("localstore");
        feedsAdapter.setHeaderCount(0);
        getViewBinding().rvFeeds.setAdapter(feedsAdapter);
        // The callback requests whatever page, timeStr and city hold when scrolling reaches the
        // end. The list observer updates page, so each accepted page moves the next call forward.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lmr -> {
        feedsViewModel.loadExploreShopList(isSelectEntity.area_code,isSelectEntity.area_name,timeStr,page);
    }, "");
        loadMorePageHelper.addScrollListener(getViewBinding().rvFeeds);
        loadMorePageHelper.updateLoadState(0, String.valueOf(page));
        // The tracker receives the same list and adapter the screen uses, together with
        // imageDetailViewModel, which is what publishes noteTagLiveData.
        loadNoteListTagHelper = new VisiblePhotoTracker(getViewBinding().rvFeeds, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel);
        editMyNoteHelper = new EditMyNoteHelper(deleteViewModel);
        // Tapping the city label opens the host's address picker.
        getViewBinding().tvCity.setOnClickListener(v -> {
            showAddress();
        });
    }

    /**
     * The host activity must be a CommodityActivity, because the cast throws otherwise.
     */
    public void showAddress() {
        CommodityActivity activity = (CommodityActivity) getActivity();
        activity.showAddress();
    }
    /**
     * Toggles one tag in a tag-choice row. tag_item holds a TagItem whose index is the adapter
     * position and whose position indexes the row's tag_list_holder. Each holder pair is replaced,
     * not changed in place, because Pair is immutable. Example: header 0, index 4, position 2,
     * pair ("x", false): "x" joins tagList, the pair becomes ("x", true) and adapter position 4 is
     * redrawn.
     */
    private View.OnClickListener feedsTagClickListener = view -> {
    NewFeedsTagViewHolder.TagItem item = ((NewFeedsTagViewHolder.TagItem) view.getTag(R.id.tag_item));
    if (item == null) {
        return;
    }
    ContentInfo contentInfo = feedsList.get(item.index - feedsAdapter.getHeaderCount());
    if (contentInfo == null) {
        return;
    }
    if (contentInfo.tag_list_holder == null) {
        return;
    }
    int dataPosition = item.index - feedsAdapter.getHeaderCount();
    Pair<String, Boolean> data = feedsList.get(dataPosition).tag_list_holder.get(item.position);
    boolean isCheck = data.second;
    if (isCheck) {
        tagList.remove(data.first);
    } else {
        tagList.add(data.first);
    }
    feedsList.get(item.index - feedsAdapter.getHeaderCount()).tag_list_holder.set(item.position, new Pair(data.first, !isCheck));
    feedsAdapter.notifyItemChanged(item.index);
};
    /**
     * Submits only when at least one tag is ticked. The tag_position value goes with the request
     * and comes back in the result observer as the row to remove.
     */
    private View.OnClickListener tagConfirmListener = v -> {
    int position = (int) v.getTag(R.id.tag_position);
    if (tagList.size() >= 1) {
        onBoardingViewModel.setFeedRecommendTag(tagList, position);
    }
};
    /**
     * Handles the follow button in three exclusive steps, checked in order: start an IM consult
     * when FollowUtils.canShowConsult allows it, confirm an unfollow when the user is already
     * followed, and otherwise follow. getParamsTag runs first so every path reports the click
     * context.
     */
    View.OnClickListener addAttentionClickListener = v -> {
    getParamsTag(v);
    HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
    String id = (String) v.getTag(R.id.tag_id);
    String type = (String) v.getTag(R.id.tag_type);
    if (userInfo == null) {
        return;
    }
    if (v.getTag(R.id.tag_recommend_push) != null) {
        fromAnalysisInfo.act_params.put("follow", "0");
    }
    // Consult runs only when RouteNavigator.redirectIfNotLoggedIn returns false. Its listener
    // shows loading on start and hides it on check failure, jump or error.
    if (FollowUtils.canShowConsult(userInfo)) {
        if (!RouteNavigator.redirectIfNotLoggedIn()) {
            new IMTalkHelper(getViewBinding().loadingView.getContext(), userInfo, new IMTalkHelper.IMTalkStatusListener() {
                @Override
                public void onUserCheckFailed(IMUserCheckInfo info) {
                    getViewBinding().loadingView.loadingComplete();
                }

                @Override
                public void onJumped() {
                    getViewBinding().loadingView.loadingComplete();
                }

                @Override
                public void onStart() {
                    getViewBinding().loadingView.showLoading();
                }

                @Override
                public void onError(String errorMessage) {
                    getViewBinding().loadingView.loadingComplete();
                }
            }).start();
        }
        return;
    }
    // Rows tagged tag_rec_user 1 ignore taps on followed users. Other rows get a bottom confirm
    // dialog: tv_one sets statSign and sends the unfollow, and tv_two only closes it.
    if (FollowUtils.isFollowing(userInfo)) {
        if (v.getTag(R.id.tag_rec_user) != null && ((int) v.getTag(R.id.tag_rec_user)) == 1) {
            return;
        }
        View alertView = View.inflate(v.getContext(), R.layout.dialog_fonfirm_title, null);
        Dialog dialog = DialogUtil.showBottomDialog(v.getContext(), alertView);
        TextView tvOne = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tvTwo = (TextView) dialog.findViewById(R.id.tv_two);
        tvOne.setOnClickListener(view1 -> {
            fromAnalysisInfo.statSign = userInfo.statSign;
            dialog.cancel();
            userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo);
        });
        tvTwo.setOnClickListener(view1 -> {
            dialog.cancel();
        });
        dialog.show();
        return;
    }
    // Suggested-user follows use a new FromAnalysisInfo that hides the field, with act_from
    // "Suggest_Feed" and the user's suggestsign. The shared act_from and act_params are therefore
    // not sent on this path.
    if (v.getTag(R.id.tag_suggest) != null) {
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.statSign = userInfo.statSign;
        fromAnalysisInfo.act_from = "Suggest_Feed";
        fromAnalysisInfo.suggestsign = userInfo.suggestsign;
        userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
    } else {
        fromAnalysisInfo.statSign = userInfo.statSign;
        userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
    }
    // Tracked for both follow paths. The consult and unfollow paths return before this line.
    ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("localstore_follow", userInfo.uid, "user", id, type);

};
    /**
     * Toggles a favourite from the row's current is_favorited. Photos use favoritePhoto or
     * disLikePhoto. Articles, blanks and guides use favourite or disFavourite, with "2", "5" or
     * "3" as the first argument. Row counts change only when the matching observer receives the
     * result, and the tracking event fires only when adding.
     */
    View.OnClickListener collectToIdeaBookListClickListener = view -> {
    getParamsTag(view);
    Object object = view.getTag(R.id.tag_item);
    if (object instanceof PhotoListInfo) {
        PhotoListInfo photoListInfo = (PhotoListInfo) object;
        if (photoListInfo.photo_info != null) {
            fromAnalysisInfo.statSign = photoListInfo.statSign;
            if (photoListInfo.photo_info.is_favorited == 0) {
                behaviorViewModel.favoritePhoto(photoListInfo.photo_info.id, fromAnalysisInfo);
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("localstore_favorite", photoListInfo.photo_info.id, "note");
            } else {
                behaviorViewModel.disLikePhoto(photoListInfo.photo_info.id, fromAnalysisInfo);
            }
        }
    } else if (object instanceof BannerArticle) {
        BannerArticle bannerArticle = (BannerArticle) object;
        if (bannerArticle.article_info != null) {
            fromAnalysisInfo.statSign = bannerArticle.statSign;
            if (bannerArticle.article_info.is_favorited == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("localstore_favorite", bannerArticle.article_info.aid, "article");
                behaviorViewModel.favourite("2", bannerArticle.article_info.aid, fromAnalysisInfo);
            } else {
                behaviorViewModel.disFavourite("2", bannerArticle.article_info.aid, fromAnalysisInfo);
            }
        }
    } else if (object instanceof BlankInfo) {
        BlankInfo blankInfo = (BlankInfo) object;
        if (blankInfo.blank_info != null) {
            fromAnalysisInfo.statSign = blankInfo.statSign;
            if (blankInfo.blank_info.is_favorited == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("localstore_favorite", blankInfo.blank_info.bid, "blank");
                behaviorViewModel.favourite("5", blankInfo.blank_info.bid, fromAnalysisInfo);
            } else {
                behaviorViewModel.disFavourite("5", blankInfo.blank_info.bid, fromAnalysisInfo);
            }
        }
    } else if (object instanceof BannerGuide) {
        BannerGuide bannerGuide = (BannerGuide) object;
        if (bannerGuide.guide_info != null) {
            fromAnalysisInfo.statSign = bannerGuide.statSign;
            if (bannerGuide.guide_info.is_favorited == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("localstore_favorite", bannerGuide.guide_info.id, "guide");
                behaviorViewModel.favourite("3", bannerGuide.guide_info.id, fromAnalysisInfo);
            } else {
                behaviorViewModel.disFavourite("3", bannerGuide.guide_info.id, fromAnalysisInfo);
            }
        }
    }
};
    /**
     * Toggles a like from the row's current is_liked. The first argument of like and dislike is
     * "1", "7", "2", "5", "3" or "8" by content kind. Signet and mock rows do not set statSign, so
     * the shared object keeps the last value set. Counts change in behaviorLike and
     * behaviorDislike when results return.
     */
    View.OnClickListener likePhotoClickListener = view -> {
    getParamsTag(view);
    Object object = view.getTag(R.id.tag_item);
    if (object instanceof PhotoListInfo) {
        PhotoListInfo photoListInfo = (PhotoListInfo) object;
        fromAnalysisInfo.statSign = photoListInfo.statSign;
        if (photoListInfo.photo_info.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", photoListInfo.photo_info.id, "note");
            behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
        } else {
            behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
        }
    } else if (object instanceof FeedSignetInfo) {
        FeedSignetInfo feedSignetInfo = (FeedSignetInfo) object;
        if (feedSignetInfo.signet_info != null) {
            if (feedSignetInfo.signet_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", feedSignetInfo.signet_info.id, "badge");
                behaviorViewModel.like("7", feedSignetInfo.signet_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("7", feedSignetInfo.signet_info.id, "", fromAnalysisInfo);
            }
        }
    } else if (object instanceof BannerArticle) {
        BannerArticle bannerArticle = (BannerArticle) object;
        if (bannerArticle.article_info != null) {
            fromAnalysisInfo.statSign = bannerArticle.statSign;
            if (bannerArticle.article_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", bannerArticle.article_info.aid, "article");
                behaviorViewModel.like("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
            }
        }
    } else if (object instanceof BlankInfo) {
        BlankInfo blankInfo = (BlankInfo) object;
        if (blankInfo.blank_info != null) {
            fromAnalysisInfo.statSign = blankInfo.statSign;
            if (blankInfo.blank_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", blankInfo.blank_info.bid, "blank");
                behaviorViewModel.like("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
            }
        }
    } else if (object instanceof BannerGuide) {
        BannerGuide bannerGuide = (BannerGuide) object;
        if (bannerGuide.guide_info != null) {
            fromAnalysisInfo.statSign = bannerGuide.statSign;
            if (bannerGuide.guide_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", bannerGuide.guide_info.id, "guide");
                behaviorViewModel.like("3", bannerGuide.guide_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("3", bannerGuide.guide_info.id, "", fromAnalysisInfo);
            }
        }
    } else if (object instanceof FeedMockInfo) {
        FeedMockInfo mockInfo = (FeedMockInfo) object;
        if (mockInfo.mock_info != null) {
            if (mockInfo.mock_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord("localstore_like", mockInfo.mock_info.id, "adsA");
                behaviorViewModel.like("8", mockInfo.mock_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("8", mockInfo.mock_info.id, "", fromAnalysisInfo);
            }
        }
    }
};
    /**
     * tag_item must be a PhotoListInfo, because the cast throws otherwise. The click is recorded,
     * with an extra ad-click report for rows tagged tag_ad, and then the photo detail opens. A
     * text log is written when the author's type is "2".
     */
    View.OnClickListener openPhotoDetailClickListener = v -> {
    getParamsTag(v);
    PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
    AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", photoListInfo.photo_info.id, "0", "Feed");
    if (v.getTag(R.id.tag_ad) != null) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickAdsLink(photoListInfo.photo_info.id, null, "Feed");
    }
    RouteNavigator.openPhotoDetailStat(photoListInfo.photo_info.id, photoListInfo, false, "feed", fromAnalysisInfo, photoListInfo.statSign);
    if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
        EventTracker.INSTANCE.logText("Feed");
    }
    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", photoListInfo.photo_info.id, "note");
};
    /**
     * Opens the detail page matching the row kind: article, guide or blank. Ad reports are sent
     * only for article and blank rows carrying tag_ad, and a row whose info object is null does
     * nothing.
     */
    View.OnClickListener openArticleDetailClickListener = v -> {
    getParamsTag(v);
    Object object = v.getTag(R.id.tag_item);
    if (object instanceof BannerArticle) {
        BannerArticle bannerArticle = (BannerArticle) object;
        if (bannerArticle.article_info != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", bannerArticle.article_info.aid, "1", "Feed");
            if (v.getTag(R.id.tag_ad) != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("suggest_ads", bannerArticle.article_info.aid, "2", "");
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", ((BannerArticle) object).article_info.aid, "article");
            RouteNavigator.openArticleDetailWithStat("feed", null, bannerArticle.article_info.aid, fromAnalysisInfo, false, bannerArticle.statSign);
            if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("Feed");
            }
        }
    } else if (object instanceof BannerGuide) {
        BannerGuide bannerGuide = (BannerGuide) object;
        if (bannerGuide.guide_info != null) {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", bannerGuide.guide_info.id, "guide");
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", bannerGuide.guide_info.id, "2", "Feed");
            RouteNavigator.openGuideDetailWithStat("feed", bannerGuide.guide_info.id, fromAnalysisInfo, bannerGuide.statSign);
            if (TextUtils.equals(bannerGuide.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("Feed");
            }
        }
    } else if (object instanceof BlankInfo) {
        BlankInfo blankInfo = (BlankInfo) object;
        if (blankInfo.blank_info != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", blankInfo.blank_info.bid, "5", "Feed");
            if (v.getTag(R.id.tag_ad) != null) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("suggest_ads", blankInfo.blank_info.bid, "5", "");
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", blankInfo.blank_info.bid, "blank");
            RouteNavigator.openExperienceDetailWithStat("feed", blankInfo.blank_info.bid, false, fromAnalysisInfo, blankInfo.statSign);
            if (TextUtils.equals(blankInfo.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("Feed");
            }
        }
    }
};
    /**
     * tag_id holds the index of the tapped image. It is both the first image shown in the browser
     * and the image whose pic_id is tracked. The watermark is the author's nick when
     * is_watermarking is non-zero, and "" otherwise. Example: index 2 opens the browser on the
     * third image.
     */
    View.OnClickListener openMiddlePageListener = v -> {
    if (v.getTag(R.id.tag_item) == null) {
        return;
    }
    if (v.getTag(R.id.tag_item) instanceof PhotoListInfo) {
        int index = (int) v.getTag(R.id.tag_id);
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
        String watermark = photoListInfo.user_info.is_watermarking == 0 ? "" : photoListInfo.user_info.nick;
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("transitional_page", photoListInfo.photo_info.id, "0", "Feed");
        openPicDetail(photoListInfo.user_info.uid, watermark, index, photoListInfo);
        if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
            EventTracker.INSTANCE.logText("Feed");
        }
        ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("localstore_pic", photoListInfo.photo_info.image_list.get(index).pic_id, "pic", photoListInfo.photo_info.id, "note");
    }
};
    /**
     * The view's plain tag tells a "more comments" tap, equal to COMMENT_TAG_VALUE, from a
     * comment-box tap. statSign is overwritten only when the row's value is non-empty. Photos with
     * no comments go straight to openPublicComment, and every other case opens the comment list
     * with a kind code.
     */
    View.OnClickListener openCommentDetailClickListener = v -> {
    getParamsTag(v);
    Object object = v.getTag(R.id.tag_item);
    if (v.getTag() != null && TextUtils.equals((String) v.getTag(), AppConstants.COMMENT_TAG_VALUE)) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickCommentsMore();
    } else {
        AnalysisProxyFactory.create3(AnalysisAPI.class).oneClickEvent("comment_box");
    }
    if (object instanceof BannerArticle) {
        BannerArticle bannerArticle = (BannerArticle) object;
        if (bannerArticle.article_info != null && bannerArticle.user_info != null) {
            if (bannerArticle.statSign != null && !TextUtils.isEmpty(bannerArticle.statSign)) {
                fromAnalysisInfo.statSign = bannerArticle.statSign;
            }
            RouteNavigator.openCommentPublishWithComm("feed", bannerArticle.article_info.aid, false, "12", fromAnalysisInfo, null);
        }
    } else if (object instanceof BlankInfo) {
        BlankInfo blankInfo = (BlankInfo) object;
        if (blankInfo.blank_info != null && blankInfo.user_info != null) {
            if (blankInfo.statSign != null && !TextUtils.isEmpty(blankInfo.statSign)) {
                fromAnalysisInfo.statSign = blankInfo.statSign;
            }
            RouteNavigator.openCommentPublishWithComm("feed", blankInfo.blank_info.bid, false, "12", fromAnalysisInfo, null);
        }
    } else if (object instanceof BannerGuide) {
        BannerGuide bannerGuide = (BannerGuide) object;
        if (bannerGuide.guide_info != null && bannerGuide.user_info != null) {
            if (bannerGuide.statSign != null && !TextUtils.isEmpty(bannerGuide.statSign)) {
                fromAnalysisInfo.statSign = bannerGuide.statSign;
            }
            RouteNavigator.openCommentPublishWithComm("feed", bannerGuide.guide_info.id, false, "13", fromAnalysisInfo, null);
        }
    } else if (object instanceof PhotoListInfo) {
        PhotoListInfo photoListInfo = (PhotoListInfo) object;
        if (photoListInfo.photo_info != null && photoListInfo.user_info != null) {
            if (photoListInfo.statSign != null && !TextUtils.isEmpty(photoListInfo.statSign)) {
                fromAnalysisInfo.statSign = photoListInfo.statSign;
            }
            if (photoListInfo.counter.comments > 0) {
                RouteNavigator.openCommentPublishWithComm("feed", photoListInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            } else {
                RouteNavigator.openPublicComment("feed", photoListInfo.photo_info.id, "", "11", fromAnalysisInfo, "");
            }
        }
    } else if (object instanceof FeedSignetInfo) {
        FeedSignetInfo signetInfo = (FeedSignetInfo) object;
        if (signetInfo.signet_info != null && signetInfo.user_info != null) {
            RouteNavigator.openCommentPublishWithComm("feed", signetInfo.signet_info.id, false, "17", fromAnalysisInfo, null);
        }
    } else if (object instanceof FeedMockInfo) {
        FeedMockInfo mockInfo = (FeedMockInfo) object;
        if (mockInfo.mock_info != null && mockInfo.user_info != null) {
            RouteNavigator.openCommentPublishWithComm("feed", mockInfo.mock_info.id, false, "18", fromAnalysisInfo, null);
        }
    }
};
    /**
     * Opens the tapped user's page. It returns early when there is no user or the uid is empty.
     * Suggested rows start from a new FromAnalysisInfo with act_from "Suggest_Feed", and the
     * others use the shared one. Both are passed through inheritStatSign with the user.
     */
    View.OnClickListener userClickListener = v -> {
    getParamsTag(v);
    HZUserInfo info = (HZUserInfo) v.getTag(R.id.tag_item);
    String type = (String) v.getTag(R.id.tag_id);
    String id = (String) v.getTag(R.id.tag_type);
    if (info == null || TextUtils.isEmpty(info.uid)) {
        return;
    }
    AnalysisProxyFactory.create3(AnalysisAPI.class).clickFeedAvatar(info.uid, "Feed");
    ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("localstore_owner", info.uid, "user", type, id);
    if (v.getTag(R.id.tag_suggest) != null) {
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "Suggest_Feed";
        fromAnalysisInfo.suggestsign = info.suggestsign;
        RouteNavigator.openUserCenterWithParams(info.uid, "feed", null, null, DecorationTaskUtilsKt.inheritStatSign(fromAnalysisInfo, info));
    } else {
        RouteNavigator.openUserCenterWithParams(info.uid, "feed", null, null, DecorationTaskUtilsKt.inheritStatSign(fromAnalysisInfo, info));
    }
    if (TextUtils.equals(info.type, "2")) {
        EventTracker.INSTANCE.logText("Feed");
    }
};
    /**
     * Opens the dislike dialog just below the tapped view: its y is the view's top in the window
     * plus its height minus the status bar height. Example: top 400, height 100, status bar 50
     * gives 450. Confirming sends setTalkPush with the photo and topic ids, whose result is only
     * watched for errors.
     */
    View.OnClickListener pushQuestionClickListener = v -> {
    PhotoInfo photoInfo = (PhotoInfo) v.getTag(R.id.tag_topic);
    if (photoInfo == null) {
        return;
    }
    int[] location = new int[2];
    v.getLocationInWindow(location);
    DislikeContentDialog dialog = DialogUtil.getDislikeContentDialog(location[1] + v.getHeight() - DisplayUtils.getStatusBarHeight());
    dialog.setCancelable(true);
    dialog.setTalkDislike(view -> {
        behaviorViewModel.setTalkPush(photoInfo.id, photoInfo.topic.id);
        dialog.dismiss();
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportFollowTopicDislike();
    });
    dialog.show(getChildFragmentManager(), "dislike");
    AnalysisProxyFactory.create3(AnalysisAPI.class).clickFollowTopic(photoInfo.id, "4");
};
    View.OnClickListener tagSwitchListener = v -> {
};
    /**
     * Opens the signet's own link. The tap is ignored when tag_item is not a FeedSignetInfo or has
     * no signet_info.
     */
    View.OnClickListener openSignetDesClickListener = v -> {
    if (!(v.getTag(R.id.tag_item) instanceof FeedSignetInfo)) {
        return;
    }
    FeedSignetInfo feedSignetInfo = (FeedSignetInfo) v.getTag(R.id.tag_item);
    if (feedSignetInfo.signet_info != null) {
        LinkRouter.openLink(getContext(), feedSignetInfo.signet_info.link, "feed", fromAnalysisInfo, null);
    }
};
    View.OnClickListener openSignetDetailClickListener = v -> {
};
    /**
     * Opens the talk page by question id. Both tracking calls use the question title as the object
     * value.
     */
    View.OnClickListener openTalkDetailClickListener = v -> {
    if (!(v.getTag(R.id.tag_item) instanceof QuestionInfoBean)) {
        return;
    }
    QuestionInfoBean questionInfoBean = (QuestionInfoBean) v.getTag(R.id.tag_item);
    if (questionInfoBean == null) {
        return;
    }
    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", questionInfoBean.title, "topic");
    AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", questionInfoBean.title, "63", "Feed");
    RouteNavigator.openTalkDetail("localstore", questionInfoBean.id, questionInfoBean.title, null, fromAnalysisInfo);
};
    /**
     * postId comes from tag_id when it is a String and stays "" otherwise. A ContentInfo under
     * tag_video takes precedence and opens the video list, and only when it is absent is a String
     * link in tag_item opened.
     */
    View.OnClickListener openMockLinkListener = v -> {
    getParamsTag(v);
    String postId = "";
    if (v.getTag(R.id.tag_id) != null && v.getTag(R.id.tag_id) instanceof String) {
        postId = (String) v.getTag(R.id.tag_id);
    }
    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", postId, "adsA");
    if (v.getTag(R.id.tag_video) != null && v.getTag(R.id.tag_video) instanceof ContentInfo) {
        ContentInfo videoContentInfo = (ContentInfo) v.getTag(R.id.tag_video);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickVideoAdsPlay(postId);
        RouteNavigator.openQuickVideoListDefault("feed", videoContentInfo, fromAnalysisInfo);
    } else if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) instanceof String) {
        String link = (String) v.getTag(R.id.tag_item);
        if (link != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportLinkClickUrl("feed_ads", postId, "8", link);
            LinkRouter.openLink(getContext(), link, "localstore", fromAnalysisInfo, null);
        }
    }
};
    /**
     * A collapsed text expands in place, with a payload redraw and a browse record. Any other
     * state opens the photo detail by running openPhotoDetailClickListener on the same view.
     */
    View.OnClickListener seeMoreTextListener = v -> {
    getParamsTag(v);
    if (!(v.getTag(R.id.tag_item) instanceof PhotoListInfo)) {
        return;
    }
    PhotoListInfo photo = (PhotoListInfo) v.getTag(R.id.tag_item);
    int position = (int) v.getTag(R.id.tag_position);
    if (photo.photo_info.isCollaps) {
        photo.photo_info.isShowAllText = true;
        feedsAdapter.notifyItemChanged(position, new Object());
        imageDetailViewModel.browseAdd(photo.photo_info.id);
    } else {
        openPhotoDetailClickListener.onClick(v);
    }
};
    /**
     * Builds share data with event "localstore_share", a type name and the content id, then shows
     * the share board. Photos use the five-argument newInstance, and the other kinds the
     * one-argument form. A tag_item of any other kind shows nothing.
     */
    View.OnClickListener shareClickListener = view -> {
    DialogFragment shareBoardDialog;
    Object object = view.getTag(R.id.tag_item);
    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
    shareInfoWithAna.event = "localstore_share";
    if (object instanceof PhotoListInfo) {
        PhotoListInfo photoListInfo = (PhotoListInfo) view.getTag(R.id.tag_item);
        shareInfoWithAna.type = "note";
        shareInfoWithAna.value = photoListInfo.photo_info.id;
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        shareInfoWithAna.shareInfo = photoListInfo.share_info;
        shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false);
        shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    } else if (object instanceof BlankInfo) {
        BlankInfo blankInfo = (BlankInfo) object;
        shareInfoWithAna.type = "blank";
        shareInfoWithAna.value = blankInfo.blank_info.bid;
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        shareInfoWithAna.shareInfo = blankInfo.share_info;
        shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
        shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    } else if (object instanceof BannerArticle) {
        BannerArticle bannerArticle = (BannerArticle) object;
        shareInfoWithAna.type = "article";
        shareInfoWithAna.value = bannerArticle.article_info.aid;
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        shareInfoWithAna.shareInfo = bannerArticle.share_info;
        shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
        shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    } else if (object instanceof BannerGuide) {
        BannerGuide bannerGuide = (BannerGuide) object;
        shareInfoWithAna.type = "guide";
        shareInfoWithAna.value = bannerGuide.guide_info.id;
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        shareInfoWithAna.shareInfo = bannerGuide.share_info;
        shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
        shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    } else if (object instanceof FeedSignetInfo) {
        FeedSignetInfo feedSignetInfo = (FeedSignetInfo) object;
        shareInfoWithAna.type = "signet";
        shareInfoWithAna.value = feedSignetInfo.signet_info.id;
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        shareInfoWithAna.shareInfo = feedSignetInfo.share_info;
        shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
        shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
    }
};
    /**
     * Opens the more-actions dialog for the row in tag_item. It reuses the share and favourite
     * listeners, and builds the delete and comment listeners for this tap.
     */
    View.OnClickListener onMoreClickListener = v -> {
    ContentInfo data = (ContentInfo) v.getTag(R.id.tag_item);
    int position = (int) v.getTag(R.id.tag_position);
    View.OnClickListener commentOnClickListener = CommentActions.routeClickListener(CommentActions.getContentId(data),
            CommentActions.getContentIdKey(data), "", false);
    CircleMoreDialogs.showMoreDialog("localstore", data, v.getContext(), position, shareClickListener, collectToIdeaBookListClickListener, DeleteActions.deleteClickListener(deleteViewModel), commentOnClickListener);
};
    /**
     * Opens the "more" link of a rolling banner without analysis info. The click is recorded with
     * "-2" and the banner id.
     */
    View.OnClickListener rollingMoreListener = v -> {
    String id = (String) v.getTag(R.id.tag_id);
    String link = (String) v.getTag(R.id.tag_item);
    AnalysisProxyFactory.create3(AnalysisAPI.class).clickRotate("-2", id);
    LinkRouter.openLink(getContext(), link, "localstore", null, null);
};
    /**
     * The banner is read from R.id.tag, not tag_item. It gets its own FromAnalysisInfo, using the
     * banner's statType as act_from and its id as banner_id, so the shared context is not sent.
     */
    View.OnClickListener rollingItemClickListener = v -> {
    ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag);
    int position = (int) v.getTag(R.id.tag_position);
    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    fromAnalysisInfo.act_from = itemBannerInfo.statType;
    fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
    AnalysisReporter.reportStat(itemBannerInfo.statSign);
    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexStatSign("localstore_contents", itemBannerInfo.id, "topic", position, itemBannerInfo.statSign);
    LinkRouter.openLink(getContext(), itemBannerInfo.link, "localstore", fromAnalysisInfo, null);
};
    /**
     * Only wiki-type goods route to the wiki page. The goods tracking event is sent for every tap.
     */
    View.OnClickListener onCheckWikiListener = v -> {
    MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
    String shareId = (String) v.getTag(R.id.tag_id);
    if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportPhotoGoodsVerCorrelation(shareId, "photo", mallGoodsInfo.id, "goods");
        MallGoodsNavKt.routeToWiki(mallGoodsInfo, "localstore", fromAnalysisInfo);
    }
    ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("localstore_goods", mallGoodsInfo.id, "wiki", shareId, "note");
};
    /**
     * ideabook_id is turned into text by adding "" before tracking. The idea book then opens from
     * its info object.
     */
    View.OnClickListener onClickIdeaBookItemListener = v -> {
    FeedIdeabook.IdeaBookInfoList infoList = (FeedIdeabook.IdeaBookInfoList) v.getTag(R.id.tag_item);
    String shareId = (String) v.getTag(R.id.tag_id);
    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_contents", infoList.ideabook_info.ideabook_id + "", "ideabook");
    AnalysisProxyFactory.create3(AnalysisAPI.class).reportFollowIdea(shareId, infoList.ideabook_info.ideabook_id + "");
    RouteNavigator.openIdeaBookDetail("localstore", infoList.ideabook_info, "", "", null, 0);
};
    /**
     * Asks the idea-book view model to mark the card read. On success the ideaBookActionResult
     * observer removes the feed entry it reports.
     */
    View.OnClickListener onClickCloseIdeaBookItemListener = v -> {
    int position = (int) v.getTag(R.id.tag_position);
    String shareId = (String) v.getTag(R.id.tag_id);
    AnalysisProxyFactory.create3(AnalysisAPI.class).reportFollowIdeaClose(shareId);
    ideaBookViewModel.readIdeabook(position);
};
    View.OnClickListener openChangeUsersListener = v -> {
};
    /**
     * Double-tap like for photo rows. It only ever adds a like and never removes one. clickType is
     * "double_click" while the like is requested and is cleared afterwards, so later single taps
     * are not reported as double clicks.
     */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLikeClick(View view) {
            getParamsTag(view);
            fromAnalysisInfo.clickType = "double_click";
            PhotoListInfo photoListInfo = (PhotoListInfo) view.getTag(R.id.tag_item);
            if (photoListInfo == null || photoListInfo.photo_info == null) {
                return;
            }
            fromAnalysisInfo.statSign = photoListInfo.statSign;
            if (photoListInfo.photo_info.is_liked == 0) {
                behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
            }
            fromAnalysisInfo.clickType = "";
        }
    };
}
