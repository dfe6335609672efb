/*
 * Shows every evaluation for one designer or company, or only the folded ones, as a paged list.
 * onCreate reads the designer, the fold flag and analytics info from the arguments. onViewCreated
 * creates the view model and subscribes to its result and error streams, then initView builds the
 * adapter and load-more helper and requests page 1. Each result replaces or extends the adapter
 * according to the page field, which then advances; an error shows a retry that restarts from page
 * 1. The click listener fields read tags that the holders put on views and open the detail,
 * profile, image viewer, folded list or article screens.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.EvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfoList;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

@Deprecated
public class EvaluateDesignerListFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_loading)
    HHZLoadingView mLoadingView;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private EvaluateDesignerListAdapter mAdapter;
    private EvaluateDesignerViewModel evaluateDesignerViewModel;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Set by removeItem; it makes finish() return RESULT_OK to the caller and close the activity.
     */
    private boolean isRemoveItem;

    private HZUserInfo designerInfo;
    private boolean isCompany;

    private String designerId;

    private boolean isFold;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Next page to request; while it is 1, the next result replaces the adapter's contents instead
     * of appending.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayout() {
        return 2131558969;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, designerId stays null, isCompany and isFold stay false and
        // fromAnalysisInfo stays null.
        if (getArguments() != null) {
            designerInfo = getArguments().getParcelable(EvaluateDesignerListActivity.PARAM_DESIGNER_INFO);
            if (designerInfo != null) {
                designerId = designerInfo.uid;
                isCompany = HZUserInfo.isDesignerCompany(designerInfo);
            }
            isFold = getArguments().getBoolean(EvaluateDesignerListActivity.PARAM_FOLD);
            fromAnalysisInfo = getArguments().getParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS);
            // A blank FromAnalysisInfo is created when none was passed, so act_from can be set;
            // any incoming act_from is overwritten.
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            fromAnalysisInfo.act_from = "AppraisalDetail";
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initView, which calls getAllEvaluation on the view model created here.
        bindViewModel();
        initView();

    }

    private void bindViewModel() {
        // Errors pushed into this subject are handled by ErrorUtils for as long as the fragment's
        // lifecycle binding lasts.
        PublishSubject<Throwable> bag = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        evaluateDesignerViewModel = new EvaluateDesignerViewModel(bag);
        // Results are delivered on the main thread because the handler touches the loading view
        // and the adapter.
        evaluateDesignerViewModel.getAllEvaluationObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<>(model -> {
                    // A null response or one without data is ignored, so the loading view stays as
                    // it was.
                    if (model != null && model.data != null) {
                        mLoadingView.loadingComplete();
                        // For example, the first response arrives with page 1, replaces the rows,
                        // then page becomes 2 and the helper gets is_over and index 2.
                        mAdapter.setData(model.data, page == 1);
                        loadMorePageHelper.updateLoadState(model.data.is_over, ++page);
                    }
                }, SafeConsumer.errorConsumer(t ->
                        evaluateDesignerViewModel.handleError(t, evaluateDesignerViewModel.excObs))));

        evaluateDesignerViewModel.excObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // The retry resets both the page field and the helper so that the reload
                    // replaces the rows instead of appending to them.
                    mLoadingView.showError(getString(2131886506), retryView -> {
                        mLoadingView.showLoading();
                        page = 1;
                        loadMorePageHelper.reset();
                        evaluateDesignerViewModel.getAllEvaluation(isCompany, isFold, designerId, page);
                    });
                });

    }

    /**
     * Packs the designer, fold flag and analytics info into the arguments that onCreate reads
     * back.
     */
    public static EvaluateDesignerListFragment getInstance(HZUserInfo designerInfoInfo, boolean isFold, FromAnalysisInfo fromAnalysisInfo) {
        EvaluateDesignerListFragment fragment = new EvaluateDesignerListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EvaluateDesignerListActivity.PARAM_FOLD, isFold);
        bundle.putParcelable(EvaluateDesignerListActivity.PARAM_DESIGNER_INFO, designerInfoInfo);
        bundle.putParcelable(EvaluateDesignerListActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {

        mBackView.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });


        // Fold mode shows a different title; the same flag also goes into every request.
        if (isFold) {
            mTitleView.setText("全部折叠评价");
        } else {
            mTitleView.setText("全部评价");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new EvaluateDesignerListAdapter(getContext(), isCompany, itemClickListener, avatarClickListener, picClickListener, relaHouseClickListener, replyPicClickListener, foldClickListener);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mLoadingView.showLoading();
        // When scrolling reaches the end, the helper requests its own page index, starting from 1,
        // using the same designer and fold parameters.
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(pageIndex ->
                evaluateDesignerViewModel.getAllEvaluation(isCompany, isFold, designerId, pageIndex), 1
        );
        loadMorePageHelper.addScrollListener(mRecyclerView);
        // The first page is requested directly, with page still at 1, so the result replaces any
        // existing rows.
        evaluateDesignerViewModel.getAllEvaluation(isCompany, isFold, designerId, page);


        // The rule link is always shown and opens the comment rule URL in a web page.
        tvRule.setVisibility(View.VISIBLE);
        tvRule.setOnClickListener(v -> {
            RouteNavigator.toWebPage("", AppConstants.getCommentRuleUrl());
        });
    }

    /**
     * The v_content tag carries the evaluation id; when it is null or empty, nothing is logged or
     * opened. The detail screen is started with REQUEST_DELETED_EVALUATION as its request code.
     */
    private View.OnClickListener itemClickListener  = view -> {
        String evaluateId = (String) view.getTag(R.id.v_content);
        if (!TextUtils.isEmpty(evaluateId)) {
            ServiceLocator.get(AnalyticsEvents.class).evaluationClick(designerId, evaluateId, "评价", "AppraisalList");

            Activity activity = getActivity();
            String fromTag = EvaluateDesignerListFragment.class.getSimpleName();
            RouterBase.toEvaluateDesignerDetail(activity, fromTag, evaluateId, designerId, fromAnalysisInfo, EvaluateDesignerDetailActivity.REQUEST_DELETED_EVALUATION);
        }
    };

    /**
     * On avatars, the v_content tag carries an HZUserInfo, whose uid opens that user's center.
     */
    private View.OnClickListener avatarClickListener = view -> {
        HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.v_content);
        if (userInfo != null) {
            RouteNavigator.toUserCenter(userInfo.uid, EvaluateDesignerListFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
        }
    };

    private View.OnClickListener picClickListener = view -> {
        // The photo type tag holds the data index and the photo position tag the image index. A missing tag fails
        // the int cast.
        int position = (int) view.getTag(R.id.tag_photo_type);
        int imagePosition = (int) view.getTag(R.id.tag_photo_position);
        EvaluateDesignerInfo evaluateDesignerInfo = mAdapter.getItem(position);
        // Opens the viewer on the evaluation's own images, starting at the tapped image's index.
        BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), evaluateDesignerInfo.images, imagePosition, false, "");
    };

    /**
     * Reads the same two tags as picClickListener but shows the images of the reply's evaluation.
     */
    private View.OnClickListener replyPicClickListener = view -> {
        int position = (int) view.getTag(R.id.tag_photo_type);
        int imagePosition = (int) view.getTag(R.id.tag_photo_position);
        EvaluateDesignerInfo info = mAdapter.getItem(position);
        BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), info.replyInfo.evaluation_info.images, imagePosition, false, "");
    };


    /**
     * Opens this same list screen in fold mode for the same designer.
     */
    private View.OnClickListener foldClickListener = view ->
            RouterBase.toEvaluateDesignerList(getActivity(), "", designerInfo, true, fromAnalysisInfo, EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION);


    /**
     * On related-house views, the v_content tag carries the article id; when it is empty, the tap
     * is ignored.
     */
    private View.OnClickListener relaHouseClickListener = view -> {
        String houseId = (String) view.getTag(R.id.v_content);
        if (!TextUtils.isEmpty(houseId)) {
            RouteNavigator.toArticleDetail(EvaluateDesignerListFragment.class.getSimpleName(), "", houseId, fromAnalysisInfo, false);
        }
    };

    /**
     * Returns true only after removeItem has run, having set RESULT_OK and closed the activity;
     * otherwise the caller keeps its normal back handling.
     */
    public boolean finish() {
        if (isRemoveItem) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        return isRemoveItem;
    }

    /**
     * Reloads from page 1 instead of removing the row locally, and flags the screen so finish()
     * reports the change.
     */
    public void removeItem(String evaluateId) {
        isRemoveItem = true;
        page = 1;
        loadMorePageHelper.reset();
        evaluateDesignerViewModel.getAllEvaluation(isCompany, isFold, designerId, page);
    }
}
