/*
 * Shows one user's home page as a single RecyclerView list, drawn only once every data source
 * needed for that kind of user has answered. onCreate reads the user, coupon and analysis info
 * from the arguments that newInstance stores. onViewCreated builds the adapter with the click
 * listeners, registers observers in bindViewModel and starts the loads. Each response sets a
 * completion flag and calls refreshCompleted, which checks the flags for a brand, a designer or
 * any other user, then gives the held data to the adapter and attaches it. refresh resets part of
 * the flags and reloads. The click listeners read the clicked item from view tags, log the action
 * and open another page.
 */
package com.lorroro.m.ui.userCenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.entity.DesginerLiveInfo;
import com.entity.EvaluateDesignerInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.PersonHotContentEntity;
import com.entity.Rows;
import com.entity.UserCenterDesignerWorks;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.router.Router;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.viewModel.BrandGoodsViewModel;
import com.lorroro.m.ui.viewModel.UserCenterDesignerProductionViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EditEvaluateDesignerActivity;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerDetailActivity;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.entity.content.HhzContentExtend;

public class PersonalHomepageFragment extends BaseLifeCycleSupportFragment {
    /**
     * These argument keys are written by newInstance and read back in onCreate. The coupon key is
     * present only when a coupon was passed.
     */
    public static final String PARAM_DESIGNER_COMPANY_COUPON = "DesignerCompanyCoupon";
    public static final String PARAM_FROM_ANALYSIS = "param_from_analysis";
    public static final String PARAM_USER_INFO = "param_user_info";
    /**
     * These view fields are set by the view binder. They stay null before binding and after
     * unbind.
     */
    @BindView(R.id.swipeView)
    SwipeRefreshLayout mSwipeView;
    @BindView(R.id.rv)
    HhzRecyclerView mRv;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    private HZUserInfo mUserInfo;
    /**
     * Holds the coupon from the arguments and passes it unchanged to the adapter. It is null when
     * newInstance got no coupon.
     */
    private HZUserInfo.DesignerCompanyCoupon text;
    private FromAnalysisInfo mFromAnalysisInfo;
    /**
     * Starts empty and is replaced only by a non-empty link from a recommend-designer response.
     * findDesignerListener opens whatever it holds.
     */
    private String moreDesignerLink = "";
    private LinearLayoutManager mLayoutManager;
    /**
     * refresh sets this so the next render scrolls to the evaluation item. refreshCompleted clears
     * it after one use.
     */
    private boolean mLocateEvaluate = false;

    private PersonalHomepageAdapter mAdapter;
    private UserCenterDesignerProductionViewModel mViewModel;
    private BrandGoodsViewModel mBrandGoodsViewModel;
    private RecommendUserViewModel mRecommendUserViewModel;
    private UserCenterViewModel mUserCenterViewModel;
    /**
     * These completion flags are read by refreshCompleted. userInfoCompleted starts true because
     * only refresh requests the user info. The other flags start false and are set by their
     * responses.
     */
    private boolean userInfoCompleted = true;
    private boolean userInfoDataCompleted = false;
    private boolean recommendDesignerCompleted = false;
    private boolean userDesignerWorksCompleted = false;
    private boolean brandShopDataCompleted = false;
    /**
     * Becomes true after the first full render. From then on, refreshCompleted draws on every call
     * without checking the flags, and a recreated view draws straight from the held data.
     */
    private boolean allDataCompleted = false;
    /**
     * Keeps the last non-empty list of recommended designers. A response with no designers leaves
     * it unchanged.
     */
    private List<HZUserInfo> recommendDesignerList = new ArrayList<>();
    private PersonHotContentEntity entity;
    private MallApiList<MallGoodsInfo> goodsList;
    /**
     * Copied out of the hot content and put back onto entity before the adapter receives it.
     */
    private Rows<UserCenterDesignerWorks> designerWorks;
    private EditEvaluationListener editEvaluationListener = null;
    /**
     * Set in onViewCreated from the user in the arguments. They choose which flags
     * refreshCompleted waits for, and the brand case is checked first when both are set.
     */
    private boolean isDesigner;
    private boolean isBrand;
    /**
     * The banner item rides in the tv_log_tag tag. A view without that tag does nothing when
     * clicked.
     */
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.tv_log_tag) != null) {
                ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tv_log_tag);
                LinkRouter.openLink(getContext(), info.link, "articleList", mFromAnalysisInfo, null);
                SensorsTracker.track(info.statSign, new HashMap<>());
            }
        }
    };
    View.OnClickListener moreClickListener = v -> {
        ServiceLocator.get(ActionTracker.class).clickMoreContent(mUserInfo.uid);
        RouteNavigator.toDesignerServiceOfUser("userDetail", mUserInfo);
    };
    /**
     * The target uid comes from an HZUserInfo under head_view, or else from a String under
     * head_tag. If neither tag is present, uid stays empty and no page opens, but the section
     * tracking below still runs with that empty uid.
     */
    View.OnClickListener userClickListener = v -> {
        String uid = "";
        if (v.getTag(R.id.head_view) != null && v.getTag(R.id.head_view) instanceof HZUserInfo) {
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.head_view);
            uid = userInfo.uid;
            ServiceLocator.get(AnalyticsService.class).onContentClick("userdetail_suggestdesigner_contents", uid, "user");
            RouteNavigator.toUserCenter(userInfo.uid, "userDetail", null, null, mFromAnalysisInfo);
        } else if (v.getTag(R.id.head_tag) != null && v.getTag(R.id.head_tag) instanceof String) {
            uid = (String) v.getTag(R.id.head_tag);
            ServiceLocator.get(AnalyticsService.class).onContentClick("userdetail_suggestdesigner_contents", uid, "user");
            RouteNavigator.toUserCenter(uid, "userDetail", null, null, mFromAnalysisInfo);
        }

        // The tv_nick_name tag names the section the click came from and picks the tracking event.
        // Any other value logs nothing more.
        if (v.getTag(R.id.tv_nick_name) != null && v.getTag(R.id.tv_nick_name) instanceof String) {
            if (TextUtils.equals("from_company", (String) v.getTag(R.id.tv_nick_name))) {
                ServiceLocator.get(ActionTracker.class).clickCompany(mUserInfo.uid);
            } else if (TextUtils.equals("from_designer", (String) v.getTag(R.id.tv_nick_name))) {
                ServiceLocator.get(ActionTracker.class).clickDesignerMember(uid, "DesignerTeam", mUserInfo.uid);
            } else if (TextUtils.equals("from_recommend", (String) v.getTag(R.id.tv_nick_name))) {
                ServiceLocator.get(ActionTracker.class).clickRecommendDesigner(uid, "UserDetail", mUserInfo.uid);
            }
        }
    };
    /**
     * Forwards the click to the host only when the host implements EditEvaluationListener, as
     * checked in onAttach. Otherwise the click is ignored.
     */
    View.OnClickListener editEvaluationClickListener = v -> {
        if (editEvaluationListener != null) {
            editEvaluationListener.jumpToEditEvaluation();
        }
    };
    /**
     * The item comes from the home_submit_article tag. Its aid is used both for the log entry and
     * for opening the article.
     */
    View.OnClickListener articleClickListener = v -> {
        ContentInfo item = (ContentInfo) v.getTag(R.id.home_submit_article);
        if (null != item) {
            ServiceLocator.get(AnalyticsService.class).onPageContentClick("userdetail_articleworks_contents",
                    item.article.article_info.aid, "article", mUserInfo.uid, "userDetail");
            RouteNavigator.toArticleDetail("userDetail", null, item.article.article_info.aid, mFromAnalysisInfo, false);
        }
    };
    /**
     * Opens this user's filtered article list, using the designer id from the home_submit_article
     * tag.
     */
    View.OnClickListener moreArticleClickListener = v -> {
        String designerId = (String) v.getTag(R.id.home_submit_article);
        ArrayList<ItemBannerInfo> bannerInfoList = (ArrayList<ItemBannerInfo>) v.getTag(R.id.tv_log_tag);
        RouteNavigator.toFilterUserArticle("userDetail", mUserInfo, designerId, null, "");
    };
    /**
     * No action is taken when the viewer is the page owner, a designer, a decoration company or a
     * brand. Every other viewer logs the click and requests reservation data, which opens a
     * ReservationDialog when it arrives.
     */
    View.OnClickListener couponClickListener = v -> {
        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(mUserInfo.uid) || JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner() || JApplication.getInstance().getCurrentUserCache().currentUserIsDecorationCompany()) {

        } else if (JApplication.getInstance().getCurrentUserCache().currentUserIsBrand()) {

        } else {
            ServiceLocator.get(AnalyticsService.class).onUserAction("userdetail_companycoupon", JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), mUserInfo.uid, "user");
            // The request is skipped until bindViewModel has made the view model and a user is
            // known. bindToLifecycle drops the result if the fragment's lifecycle ends first.
            if (mUserCenterViewModel != null && mUserInfo != null) {
                // Failures go to the page's error subject, like the brand goods' ones.
                RetrofitManager.createServiceDefaultTimeout(Api.DecoCompany.class).getReservation(mUserInfo.uid)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                        .subscribe(new SafeConsumer<>(model -> ReservationDialog.Companion.newInstance(model.data.getTitle(),
                                model.data.getEnterprise_name(), mUserInfo.uid, model.data.getPhone(), "1")
                                .showNow(getChildFragmentManager(), ""), SafeConsumer.wrapErrorConsumer(e -> mBrandGoodsViewModel.handleError(e))));
            }
        }
    };
    View.OnClickListener moreDesignerMemberClickListener = v -> {
        ServiceLocator.get(ActionTracker.class).clickMoreDesignerMember(mUserInfo.uid);
        RouteNavigator.toDesignerTeam("userDetail", mUserInfo.uid, mFromAnalysisInfo);
    };
    /**
     * moreDesignerLink stays empty until a recommend response supplies one.
     */
    View.OnClickListener findDesignerListener = v -> {
        ServiceLocator.get(ActionTracker.class).clickFindDesigner(mUserInfo.uid);
        LinkRouter.openLink(getContext(), moreDesignerLink, "userDetail", mFromAnalysisInfo, null);
    };
    /**
     * Places the dialog just below the tapped view: its window y plus its height minus the status
     * bar height. For example, y 400, height 60 and a status bar of 72 give 388. The story text
     * comes from a tag and defaults to empty.
     */
    View.OnClickListener designerGloryListener = v -> {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        String story = "";
        if (v.getTag(R.id.home_submit_article) != null) {
            story = (String) v.getTag(R.id.home_submit_article);
        }
        DesignerGloryDialog.getInstance(location[1] + v.getHeight() - DisplayUtils.getStatusBarHeight(),
                story).show(getChildFragmentManager(), "designerGlory");
    };
    /**
     * Needs both the evaluated user and the evaluation from the tags. The detail page is started
     * from the host activity with the REQUEST_DELETED_EVALUATION request code.
     */
    View.OnClickListener evaluateListener = v -> {
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.home_submit_article);
        EvaluateDesignerInfo info = (EvaluateDesignerInfo) v.getTag(R.id.tv_log_tag);
        if (info != null && userInfo != null) {
            ServiceLocator.get(ActionTracker.class).clickEvaluation(userInfo.uid, info.evaluation_id,
                    "\u8bc4\u4ef7", "UserDetail");
            RouterBase.toEvaluateDesignerDetail(getActivity(), "userDetail", info.evaluation_id, mUserInfo.uid, mFromAnalysisInfo,
                    EvaluateDesignerDetailActivity.REQUEST_DELETED_EVALUATION);
        }
    };
    /**
     * Opens the edit-evaluation page for the tagged user and tells it whether that user is a
     * designer company. The tag must hold a user, because its uid is read without a check.
     */
    View.OnClickListener moreEvaluationListener = view -> {
        HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.home_submit_article);
        ServiceLocator.get(ActionTracker.class).clickMoreEvaluation(userInfo.uid);
        RouterBase.toEditEvaluateDesigner(getActivity(), "userDetail", null, userInfo.uid,
                HZUserInfo.isDesignerCompany(userInfo), EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION);
    };
    /**
     * live_status picks the page: 0 opens the preview web page, 1 the live room and 2 the replay.
     * Any other status does nothing.
     */
    View.OnClickListener liveClickListener = v -> {
        DesginerLiveInfo info = (DesginerLiveInfo) v.getTag(R.id.tv_log_tag);

        if (info.getLive_status() == 0) {
            RouteNavigator.toFullScreenWeb(getActivity().getClass().getSimpleName(),AppConstants.getLivePreviewDetailUrl(info.getRoom_id().intValue()),getActivity(),1);
        } else if (info.getLive_status() == 1) {
            RouteNavigator.toLive(getActivity().getClass().getSimpleName(), info.getRoom_id().intValue(), false);
        } else if (info.getLive_status() == 2) {
            RouteNavigator.toLiveLookBack(getActivity().getClass().getSimpleName(), info.getRoom_id().intValue(), "");
        }
    };

    /**
     * The clicked view's class name is passed as the source, not the activity's name as in
     * liveClickListener.
     */
    View.OnClickListener moreLiveClickListener = view -> {
        RouteNavigator.toFullScreenWeb(view.getClass().getSimpleName(),AppConstants.getLiveListUrl(mUserInfo.uid),getActivity(),1);
    };

    /**
     * Wiki items open the wiki page and are tracked as goods. Other items open the mall goods page
     * and are tracked as mall_goods. In both cases the content click is logged as wiki.
     */
    View.OnClickListener brandGoodsClickListener = v -> {
        if (v.getTag(R.id.tv_log_tag) != null && v.getTag(R.id.tv_log_tag) instanceof MallGoodsInfo) {
            MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tv_log_tag);
            if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                ServiceLocator.get(ActionTracker.class).clickBrandGoods(mUserInfo.uid, goodsInfo.id, "goods");
                ServiceLocator.get(AnalyticsService.class).onContentClick("userdetail_goods_contents", goodsInfo.id, "wiki");
                RouteNavigator.toWikiDetail("userDetail", goodsInfo.id, mFromAnalysisInfo);
            } else {
                ServiceLocator.get(ActionTracker.class).clickBrandGoods(mUserInfo.uid, goodsInfo.id, "mall_goods");
                ServiceLocator.get(AnalyticsService.class).onContentClick("userdetail_goods_contents", goodsInfo.id, "wiki");
                Router.toMallGoodsDetail("userDetail",
                        goodsInfo.id, mFromAnalysisInfo);
            }
        }
    };
    /**
     * Opens goods list type 12 for this user as the shop, with an empty title. The String tag is
     * used only for tracking, so the list opens even without it.
     */
    View.OnClickListener brandTitleClickListener = v -> {
        Router.openGoodsList("userDetail",
                new GoodsListEntryParams().setListType(12).setShop_id(mUserInfo.uid).setTitle(""));

        if (v.getTag() != null && v.getTag() instanceof String) {
            String name = (String) v.getTag();
            ServiceLocator.get(ActionTracker.class).clickBrandTitle(name, mUserInfo.uid);
        }
    };

    /**
     * Called in onViewCreated before any load starts. The LiveData observers follow the view's
     * lifecycle, and the Rx subscriptions follow bindToLifecycle.
     */
    private void bindViewModel() {
        // Hot content, works and user info come from the built view models' LiveData; brand goods
        // and the reservation still go through RxJava, reporting to this one error subject.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // The provider is scoped to this fragment, so the three provided models survive a
        // recreated view while the fragment lives. BrandGoodsViewModel is built directly and is
        // new for each view.
        ViewModelProvider provider = new ViewModelProvider(this);
        mViewModel = provider.get(UserCenterDesignerProductionViewModel.class);
        mViewModel.setUserInfo(mUserInfo);
        mRecommendUserViewModel = provider.get(RecommendUserViewModel.class);
        mUserCenterViewModel = provider.get(UserCenterViewModel.class);
        mBrandGoodsViewModel = new BrandGoodsViewModel(errorSubject);

        // The works come with the hot content; a failure of either shows the full-page retry.
        mViewModel.getDesignerDataLiveData().observe(getViewLifecycleOwner(), state -> {
            // A value marks the hot content as done and, when it carries works, the works too.
            // Without works the works flag stays false, which matters only for the new designer
            // style.
            if (state.getValue() != null) {
                userInfoDataCompleted = true;
                entity = state.getValue();
                if (entity.designerWorks != null) {
                    userDesignerWorksCompleted = true;
                    designerWorks = entity.designerWorks;
                }
                refreshCompleted();
            } else if (state.getFailure() != null) {
                showLoadError();
            }
        });

        // A null response is ignored and leaves the recommend flag unset, so a designer page keeps
        // waiting.
        mRecommendUserViewModel.getDesignerLiveData().observe(getViewLifecycleOwner(), d -> {
                            if (d != null) {
                                recommendDesignerCompleted = true;
                                // Designers replace the held list when the response has any.
                                // The link keeps its previous value when the response has none.
                                if (d.recommend_designers != null && d.recommend_designers.size() > 0) {
                                    recommendDesignerList.clear();
                                    recommendDesignerList.addAll(d.recommend_designers);
                                }

                                if (!TextUtils.isEmpty(d.link)) {
                                    moreDesignerLink = d.link;
                                }
                                refreshCompleted();
                            }
                        });

        // A brand goods failure stops the spinners and shows an error. Its retry reloads only page
        // 1 of the goods.
        mBrandGoodsViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    mLoadingView.loadingComplete();
                    mSwipeView.setRefreshing(false);
                    mLoadingView.showError(getString(R.string.getbeauty_data_failed), v -> {
                        brandShopDataCompleted = false;
                        mBrandGoodsViewModel.getBrandGoods(mUserInfo.uid, 1);
                    });
                });

        // Only refresh requests this data. The user it returns replaces mUserInfo, which the next
        // render passes to the adapter.
        mUserCenterViewModel.getUserInfoWithString().observe(getViewLifecycleOwner(), model -> {
                            if (model != null) {
                                userInfoCompleted = true;
                                mUserInfo = model.first.data;
                                refreshCompleted();
                            }
                        });

        // Each non-null page sets the goods flag, even when empty. Only a non-empty list rebuilds
        // goodsList from the wrapped items, so an empty one keeps the previous list, or null on
        // the first load.
        mBrandGoodsViewModel.brandGoodsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        model -> {
                            if (model != null) {
                                brandShopDataCompleted = true;
                                if (model.data.list != null && model.data.list.size() > 0) {
                                    goodsList = new MallApiList<>();
                                    for (HhzContentExtend<MallGoodsInfo> goods : model.data.list) {
                                        goodsList.list.add(goods.getContent());
                                    }
                                }
                                refreshCompleted();
                            }
                        },
                        SafeConsumer.wrapErrorConsumer(e -> mBrandGoodsViewModel.handleError(e))));
    }

    /**
     * The retry clears the flags for the data it reloads and repeats the loads from onViewCreated,
     * deciding designer and brand again from the current mUserInfo. userInfoCompleted is left as
     * it is.
     */
    private void showLoadError() {
        mLoadingView.loadingComplete();
        mSwipeView.setRefreshing(false);
        mLoadingView.showError(getString(R.string.getbeauty_data_failed), v -> {
            userDesignerWorksCompleted = false;
            brandShopDataCompleted = false;
            recommendDesignerCompleted = false;
            userInfoDataCompleted = false;
            mViewModel.loadData();
            if (HZUserInfo.isDesignerIncludeCompany(mUserInfo)) {
                mRecommendUserViewModel.getRecommendDesigner(mUserInfo.uid);
            }
            if (TextUtils.equals(mUserInfo.type, "1")) {
                mBrandGoodsViewModel.getBrandGoods(mUserInfo.uid, 1);
            }
        });
    }

    /**
     * The new style needs a designer user and a designer_article_page A/B value of 1. Only then
     * does a designer page wait for the works.
     */
    private boolean isDesignerNewStyle() {
        return HZUserInfo.isDesigner(mUserInfo)
                && AppConfigCache.getInstance().getAbTest().abtest_map.designer_article_page == 1;
    }

    /**
     * Returns true outside the new style, so the works flag never holds back a render there.
     */
    private boolean isDesignerWorksDataCompleted() {
        if (isDesignerNewStyle()) {
            return userDesignerWorksCompleted;
        } else {
            return true;
        }
    }

    /**
     * The arguments survive fragment recreation and are read back in onCreate. A null coupon is
     * left out, so onCreate reads null for it.
     */
    public static Fragment newInstance(HZUserInfo userInfo, HZUserInfo.DesignerCompanyCoupon text, FromAnalysisInfo fromAnalysisInfo) {
        Fragment fragment = new PersonalHomepageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_USER_INFO, userInfo);
        args.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo);
        if (text != null) {
            args.putParcelable(PARAM_DESIGNER_COMPANY_COUPON, text);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_homepage;
    }

    /**
     * Returns false when the adapter has no evaluation item. It relies on onViewCreated having
     * built the adapter and the layout manager.
     */
    public boolean jumpToEvaluate() {
        int evaluatePosition = mAdapter.findEvaluateItemPosition();
        if (evaluatePosition >= 0) {
            mLayoutManager.scrollToPositionWithOffset(evaluatePosition, 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EditEvaluationListener) {
            editEvaluationListener = (EditEvaluationListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable(PARAM_USER_INFO);
            text = getArguments().getParcelable(PARAM_DESIGNER_COMPANY_COUPON);
            mFromAnalysisInfo = getArguments().getParcelable(PARAM_FROM_ANALYSIS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off. The spinner is driven only by refresh and by the render
        // and error paths.
        mSwipeView.setEnabled(false);
        // Kept in a field so that jumpToEvaluate and refreshCompleted can scroll. It is attached
        // to mRv only when the list is drawn.
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter gets a new, empty FromAnalysisInfo. The clicks handled in this class pass
        // mFromAnalysisInfo instead.
        mAdapter = new PersonalHomepageAdapter(getContext(), mUserInfo, text, new FromAnalysisInfo(), moreClickListener, userClickListener,
                findDesignerListener, designerGloryListener, evaluateListener, liveClickListener,
                moreLiveClickListener, null, null, null, moreEvaluationListener,
                moreDesignerMemberClickListener, brandGoodsClickListener, brandTitleClickListener,
                couponClickListener, editEvaluationClickListener, articleClickListener, moreArticleClickListener, bannerClickListener);
        // Registering the observers here means they exist before the loads below start.
        bindViewModel();

        mLoadingView.showLoading();

        // When the data has already been drawn once, for a recreated view, nothing is reloaded and
        // the held data is drawn again.
        if (!allDataCompleted) {
            // The works come with the hot content.
            mViewModel.loadData();

            // Recommended designers are fetched for designers and companies, and goods are fetched
            // for type "1". Each branch also sets the flag refreshCompleted uses to wait for that
            // data.
            if (HZUserInfo.isDesignerIncludeCompany(mUserInfo)) {
                isDesigner = true;
                mRecommendUserViewModel.getRecommendDesigner(mUserInfo.uid);
            }

            if (TextUtils.equals(mUserInfo.type, "1")) {
                isBrand = true;
                mBrandGoodsViewModel.getBrandGoods(mUserInfo.uid, 1);
            }
        }else{
            refreshCompleted();
        }

        mLoadingView.isEnabledNestedScrolling(true);
    }

    /**
     * Detaches the adapter, so the list stays blank until a render, then resets the hot-content,
     * works and user flags and reloads that data. Recommendations and goods keep their earlier
     * state. The null checks let it be called before the view exists. Because allDataCompleted is
     * already true after the first render, the first response to arrive redraws at once.
     */
    public void refresh() {
        if (mRv != null) {
            mRv.setLayoutManager(null);
            mRv.setAdapter(null);
        }
        userDesignerWorksCompleted = false;
        userInfoDataCompleted = false;
        userInfoCompleted = false;
        if (mViewModel != null) {
            mViewModel.loadData();
        }
        if (mUserCenterViewModel != null) {
            mUserCenterViewModel.loadUserInfo(mUserInfo.uid, null);
        }
        if (mSwipeView != null) {
            mSwipeView.setRefreshing(true);
        }
        mLocateEvaluate = true;
    }

    /**
     * Draws once the flags for this kind of user are set. A brand needs hot content, user info and
     * goods. A designer needs hot content, user info, recommendations and, in the new style,
     * works. Anyone else needs hot content and user info. For example, an old-style designer with
     * hot content and recommendations done still waits while userInfoCompleted is false during a
     * refresh.
     */
    public synchronized void refreshCompleted() {
        boolean shiftToAnswered = false;
        if (isBrand) {
            shiftToAnswered = userInfoDataCompleted && userInfoCompleted && brandShopDataCompleted;
        } else if (isDesigner) {
            shiftToAnswered = userInfoDataCompleted && userInfoCompleted && recommendDesignerCompleted && isDesignerWorksDataCompleted();
        } else {
            shiftToAnswered = userInfoDataCompleted && userInfoCompleted;
        }
        if (allDataCompleted || shiftToAnswered) {
            // Stays true for good, so later calls always redraw with whatever data is held.
            allDataCompleted = true;
            mSwipeView.setRefreshing(false);
            mLoadingView.loadingComplete();
            if (isBrand) {
                mAdapter.setGoodsData(entity, mUserInfo, goodsList);
            } else {
                // Puts the held works back onto entity when a newer entity arrived without them.
                if (entity != null&&designerWorks!=null) {
                    entity.designerWorks = designerWorks;
                }
                mAdapter.setRecommendData(entity, mUserInfo, recommendDesignerList);
            }

            // Attaching again on every render undoes the detach done by refresh.
            mRv.setLayoutManager(mLayoutManager);
            mRv.setAdapter(mAdapter);
            if (mLocateEvaluate) {
                mLocateEvaluate = false;
                // The scroll requested by refresh happens once and only when an evaluation item
                // exists.
                if (mAdapter.findEvaluateItemPosition() >= 0) {
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.findEvaluateItemPosition(), 0);
                }
            }

            // With no content items, the empty message depends on whether the viewer owns the page
            // and on the user type. Types not listed here show no empty view.
            if (mAdapter.getContentItemCount() == 0) {
                if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(mUserInfo.uid)) {
                    switch (mUserInfo.type) {
                        case "2":
                        case "6":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic, "\u4f60\u8fd8\u6ca1\u6709\u52a8\u6001");
                            break;
                        case "0":
                        case "10":
                        case "5":
                        case "3":
                        case "4":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic, "\u4f60\u7684\u5bb6\u8fd8\u6ca1\u6709\u51c6\u5907\u597d\u5417\uff1f");
                            break;
                        case "1":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic, "\u4f60\u8fd8\u6ca1\u6709\u52a8\u6001");
                            break;
                    }
                } else {
                    // For other viewers, a gender of "1" picks the first of each pair of messages.
                    switch (mUserInfo.type) {
                        case "0":
                        case "3":
                        case "4":
                        case "5":
                        case "10":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic,
                                    mUserInfo.gender.equals("1") ? "他的家还没准备好" : "她的家还没准备好");
                            break;
                        case "2":
                        case "6":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic, mUserInfo.gender.equals("1") ? "他还没有动态" : "她还没有动态");
                            break;
                        case "1":
                            mLoadingView.showEmpty(R.mipmap.no_information_ic, "这里什么也没有");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Ignored until onViewCreated has built the adapter.
     */
    public void setAttention(int followStatus) {
        if (mAdapter != null) {
            mAdapter.updateFollowState(followStatus);
        }
    }

    /**
     * The host context implements this to open the edit-evaluation page. onAttach picks it up.
     */
    interface EditEvaluationListener {
        void jumpToEditEvaluation();
    }


}
