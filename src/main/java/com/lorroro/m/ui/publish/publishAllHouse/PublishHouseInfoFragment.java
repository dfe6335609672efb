/*
 * Shows a house's construction, location, size, spend and designer rows, and creates or updates
 * the house record through PublishHouseInfoViewModel. With an article id it loads the article
 * detail and fills the rows from it. Without one it builds a new head info and sends a create at
 * once. Tapping a row routes to an editor screen. The edited HouseInfo comes back through
 * changeHouseInfoResult, which marks the data unsaved and calls syncData. A successful create sets
 * the saved flag, stores the returned aid and tells the host activity through the listener
 * interfaces it implements.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.HouseDetailInfo;
import com.entity.HouseInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.PublishHouseInfoViewModel;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.PriceUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;

public class PublishHouseInfoFragment extends BaseLifeCycleSupportFragment {
    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_HOUSE_INFO = "houseInfo";
    /**
     * True while nothing is pending. Set false by local edits and by the new-article path. Set
     * back to true only when editHouseInfoObs delivers a result.
     */
    boolean isSavedHouseInfo = true;
    PublishHouseInfoViewModel publishHouseInfoViewModel;
    String articleId;
    /**
     * Comes from the loaded detail, or is created fresh on the new-article path. It stays null
     * while an existing article is still loading.
     */
    HouseDetailInfo.HouseHeadInfo houseHeadInfo;
    HouseInfo houseInfo;
    UploadPicInfo uploadPicInfo;
    TextView tvConstructionContent;
    TextView tvLocationContent;
    TextView tvSizeContent;
    TextView tvSpendContent;
    HHZLoadingView loadingView;
    LinearLayout rlDesigner;
    TextView tvDesignerContent;
    /**
     * Both listeners are set in onAttach only when the host activity implements them, and are
     * cleared in onDetach. Callers must therefore null-check them.
     */
    OnCreatedArticleListener onCreatedArticleListener;
    OnGetArticleDetailListener onGetArticleDetailListener;

    /**
     * Returns false before the detail has loaded, and also when the cover pic id is null or empty.
     */
    public boolean upLoadCover() {
        return houseHeadInfo != null && !TextUtils.isEmpty(houseHeadInfo.cover_pic_id);
    }

    private void bindViewModel() {
        // Every subscription below observes on the main thread and is tied to the fragment
        // lifecycle, so the view updates run on the UI thread and stop with the fragment.
        publishHouseInfoViewModel = new PublishHouseInfoViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        publishHouseInfoViewModel.getHouseDetailObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            loadingView.loadingComplete();
            // The server may omit head or house info. Putting empty objects in their place keeps
            // setHouseInfo and later edits from dereferencing null.
            if(model.data.article_info.head_info == null) {
                model.data.article_info.head_info = new HouseDetailInfo.HouseHeadInfo();
            }
            if(model.data.article_info.house_info == null) {
                model.data.article_info.house_info = new HouseInfo();
            }
            houseInfo = model.data.article_info.house_info;
            houseHeadInfo = model.data.article_info.head_info;
            // The rows are redrawn before the host is notified, so the host sees the same data the
            // screen shows.
            setHouseInfo();
            if (onGetArticleDetailListener != null) {
                onGetArticleDetailListener.onGetArticleDetail(model.data);
            }
        }, SafeConsumer.wrap(e -> {
            // Errors thrown inside the handler go to the shared exception stream and are handled
            // by the subscriber further down.
            publishHouseInfoViewModel.loadingExceptionObs.onNext(e);
        })));
        publishHouseInfoViewModel.loadingComplete.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            loadingView.loadingComplete();
        });
        publishHouseInfoViewModel.editHouseInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建成功");
            isSavedHouseInfo = true;
            // The returned aid is written into the current houseInfo, and that object is passed to
            // the host.
            houseInfo.aid = model.data.aid;
            if (onCreatedArticleListener != null) {
                onCreatedArticleListener.onCreateArticle(houseInfo);
            }
            syncData();
        }, SafeConsumer.wrap(e -> {
            publishHouseInfoViewModel.loadingExceptionObs.onNext(e);
        })));
        publishHouseInfoViewModel.editInfoFailedObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            // A failed create or edit may start the login flow. Otherwise it is only logged.
            ReLoginUtils.LaunchLogin(e, getActivity());
            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建或编辑整屋信息失败" + e.getMessage());
        });
        // ReLoginUtils (login on NotLoginException) gets the first chance. Unhandled errors are shown as a toast only for
        // HHZToastException whose message differs from the fixed text compared here; all others
        // are only logged.
        publishHouseInfoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                if (e instanceof HHZToastException && !TextUtils.equals(e.getMessage(), "网络异常，请检查网络后重试")) {
                    ToastUtil.show(getContext(), e.getMessage());
                } else {
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("编辑头部信息失败" + e.getMessage());
                }
            }
        });
    }

    private void initView(View view) {
        tvConstructionContent = (TextView) view.findViewById(R.id.tvConstructionContent);
        tvLocationContent = (TextView) view.findViewById(R.id.tvLocationContent);
        tvSizeContent = (TextView) view.findViewById(R.id.tvSizeContent);
        tvSpendContent = (TextView) view.findViewById(R.id.tvSpendContent);
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        rlDesigner = (LinearLayout) view.findViewById(R.id.rlDesigner);
        tvDesignerContent = (TextView) view.findViewById(R.id.tvDesignerContent);
        // All five rows share onClick, which picks the editor field from the clicked view's id.
        view.findViewById(R.id.rlConstruction).setOnClickListener(this::onClick);
        view.findViewById(R.id.rlLocation).setOnClickListener(this::onClick);
        view.findViewById(R.id.rlSpend).setOnClickListener(this::onClick);
        view.findViewById(R.id.rlSize).setOnClickListener(this::onClick);
        view.findViewById(R.id.rlDesigner).setOnClickListener(this::onClick);
    }

    /**
     * The two arguments are read back in onCreate. houseInfo is stored as a Parcelable under the
     * same key that changeHouseInfoResult reads.
     */
    public static PublishHouseInfoFragment newInstance(String articleId, HouseInfo houseInfo) {
        PublishHouseInfoFragment fragment = new PublishHouseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PublishHouseInfoFragment.PARAMS_ARTICLE_ID, articleId);
        bundle.putParcelable(PublishHouseInfoFragment.PARAMS_HOUSE_INFO, houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_info;
    }

    private void setHouseInfo() {
        // Needs houseInfo to be non-null and initView to have bound the TextViews.
        tvConstructionContent.setText(LogicalProcessing.getHouseConstruction(houseInfo.house_construction));
        tvLocationContent.setText(LocationUtils.formatArea(houseInfo.area));
        tvSizeContent.setText(PriceUtils.getPriceOrSize(houseInfo.house_size) + "平米");
        // The spend is shown in units of ten thousand. For example, 123456 / 10000f gives about
        // 12.3456, which is rounded half-up to two places to give 12.35, and 12.35 is passed to
        // getPriceOrSize before the unit is appended.
        BigDecimal bigDecimal = new BigDecimal(houseInfo.house_stuff / (float) 10000);
        float f1 = Float.parseFloat("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
        tvSpendContent.setText(PriceUtils.getPriceOrSize(f1) + "万元");
        // A null or empty nick clears the designer text, so no stale value from an earlier record
        // is left showing.
        if (TextUtils.isEmpty(houseInfo.designer_nick)) {
            tvDesignerContent.setText("");
        } else {
            tvDesignerContent.setText(houseInfo.designer_nick);
        }
    }

    /**
     * The intent must carry a HouseInfo under the arguments' key, because it replaces the current
     * object outright and is redrawn at once.
     */
    public void changeHouseInfoResult(Intent data) {
        houseInfo = data.getParcelableExtra(PARAMS_HOUSE_INFO);
        isSavedHouseInfo = false;
        setHouseInfo();
        syncData();
    }

    /**
     * When changes are pending, this starts another create and returns false, so the caller can
     * wait for the save instead of leaving.
     */
    public boolean isSaved() {
        if (isSavedHouseInfo) {
            return true;
        }
        syncData();
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnCreatedArticleListener)
            onCreatedArticleListener = (OnCreatedArticleListener) activity;
        if (activity instanceof OnGetArticleDetailListener)
            onGetArticleDetailListener = (OnGetArticleDetailListener) activity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        // The third argument picks the editor field. Construction is 0, size 1, location 2, spend
        // 3 and designer 4. Each route passes the current houseInfo to the editor.
        switch (v.getId()) {
            case R.id.rlConstruction:
                Router.navigate("housePublisherCover", houseInfo, 0, getActivity(), 1);
                break;
            case R.id.rlLocation:
                Router.navigate("housePublisherCover", houseInfo, 2, getActivity(), 1);
                break;
            case R.id.rlSize:
                Router.navigate("housePublisherCover", houseInfo, 1, getActivity(), 1);
                break;
            case R.id.rlSpend:
                Router.navigate("housePublisherCover", houseInfo, 3, getActivity(), 1);
                break;
            case R.id.rlDesigner:
                Router.navigate("housePublisherCover", houseInfo, 4, getActivity(), 1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, articleId and houseInfo stay null, and onViewCreated takes the
        // new-article path.
        if (getArguments() != null) {
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            houseInfo = getArguments().getParcelable(PARAMS_HOUSE_INFO);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onCreatedArticleListener = null;
        onGetArticleDetailListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before bindViewModel, and both happen before any request, because every
        // subscriber touches loadingView or the row views.
        initView(view);
        bindViewModel();
        // Decoration companies and designers publish their own houses, so they never get the designer row.
        if (UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDecorationCompany() || UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner()) {
            rlDesigner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlDesigner, View.GONE);
        }
        // New article: the title is the user's nick plus a suffix that differs for designers. The
        // data is marked unsaved and a create is sent before the rows are drawn. This path needs a
        // non-null houseInfo from newInstance.
        if (TextUtils.isEmpty(articleId)) {
            houseHeadInfo = new HouseDetailInfo.HouseHeadInfo();
            if (UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner()) {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的设计作品";
            } else {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的家";
            }
            isSavedHouseInfo = false;
            syncData();
            setHouseInfo();
        } else {
            // The loading view stays up until getHouseDetailObs or loadingComplete fires.
            loadingView.showLoading();
            publishHouseInfoViewModel.getHouseDetail(articleId);
        }
    }

    /**
     * Only posts while the data is unsaved. Each call made before a create succeeds sends another
     * create with the current houseInfo.
     */
    public synchronized void syncData() {
        if (!isSavedHouseInfo) {
            publishHouseInfoViewModel.create(houseInfo);
        }
    }


    public interface OnGetArticleDetailListener {
        void onGetArticleDetail(HouseDetailInfo houseDetailInfo);
    }

    public interface OnCreatedArticleListener {
        void onCreateArticle(HouseInfo houseInfo);
    }
}
