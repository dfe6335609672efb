/*
 * Shows and edits a house article's cover, title, intro, construction, location, size and spend,
 * saving each change to the server through a view model. Without an article id it starts a new
 * article with a default title built from the user's nick and creates it; with one it loads the
 * existing detail first. Every edit screen reports back through resultListener, which updates the
 * local data, marks that part unsaved and calls syncData. syncData sends at most one request per
 * call, in the order house info, cover, head. Each success handler marks its part saved and,
 * except for the head edit, calls syncData again, so pending steps chain until all three flags are
 * true. A host activity that implements either listener interface is told when the article is
 * created and when its detail arrives.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.acitivty.PhotoWallActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.HouseDetailInfo;
import com.lorroro.m.ui.bean.HouseInfo;
import com.lorroro.m.ui.bean.PublishPicInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.PriceUtils;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.PublishHouseInfoViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 创建整屋信息页面
 */
public class PublishHouseInfoFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_HOUSE_INFO = "houseInfo";
    String articleId;
    HouseInfo houseInfo;
    /**
     * Null until onViewCreated builds a default for a new article or the detail load fills it in;
     * the title, intro and cover handlers all read it.
     */
    HouseDetailInfo.HouseHeadInfo houseHeadInfo;
    @BindView(R.id.ivCover) SimpleDraweeView ivCover;
    @BindView(R.id.tvTitleContent) TextView tvTitleContent;
    @BindView(R.id.tvPreSayContent) TextView tvPreSayContent;
    @BindView(R.id.tvConstructionContent) TextView tvConstructionContent;
    @BindView(R.id.tvLocationContent) TextView tvLocationContent;
    @BindView(R.id.tvSizeContent) TextView tvSizeContent;
    @BindView(R.id.tvSpendContent) TextView tvSpendContent;
    @BindView(R.id.loadingView) HHZLoadingView loadingView;
    @BindView(R.id.flCover) FrameLayout flCover;
    @BindView(R.id.tvAddCover) TextView tvAddCover;
    PublishHouseInfoViewModel publishHouseInfoViewModel;
    OnCreatedArticleListener onCreatedArticleListener;
    OnGetArticleDetailListener onGetArticleDetailListener;
    /**
     * Each flag is true when its part has nothing left to send; syncData checks them in the fixed
     * order house info, cover, head.
     */
    boolean isSavedHouseInfo = true;
    boolean isSavedHouseCover = true;
    boolean isSavedHouseHead = true;
    /**
     * Request codes: 1 is shared by the construction, size, location and spend editors, 2 is the
     * cover picker, 3 the title editor and 4 the intro editor; results other than RESULT_OK are
     * ignored.
     */
    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

                // The picked cover is read from the same file path each time, so the memory cache
                // is cleared and the URI reset to empty first; otherwise Fresco could keep showing
                // the previously cached image for that path.
                Fresco.getImagePipeline().clearMemoryCaches();
                tvAddCover.setText("修改封面");
                ivCover.setImageURI(Uri.parse(""));
                ivCover.setImageURI(Uri.parse("file://" + Constant.FILE_PATH + "/cover"));

                // Only the local file exists at this point; syncData uploads it once house info is
                // saved, and the upload's success handler then marks the head unsaved so the new
                // cover id is sent.
                isSavedHouseCover = false;
                syncData();

            } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                // Depends on houseHeadInfo already being set, either in onViewCreated for a new
                // article or by the detail load.
                houseHeadInfo.title = data.getStringExtra("resultContent");
                isSavedHouseHead = false;
                tvTitleContent.setText(houseHeadInfo.title);
                syncData();

            } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                houseHeadInfo.description = data.getStringExtra("resultContent");
                tvPreSayContent.setVisibility(TextUtils.isEmpty(houseHeadInfo.description) ? View.GONE : View.VISIBLE);
                tvPreSayContent.setText(houseHeadInfo.description);
                isSavedHouseHead = false;
                syncData();

            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // The editor returns a whole HouseInfo, which replaces the current one;
                // setHouseInfo then refreshes every row from it.
                houseInfo = data.getParcelableExtra("houseInfo");
                isSavedHouseInfo = false;
                setHouseInfo();
                syncData();
            }
        }
    };

    /**
     * Arguments go in a Bundle rather than the constructor so the fragment framework can recreate
     * the fragment with them.
     */
    public static PublishHouseInfoFragment newInstance(String articleId, HouseInfo houseInfo) {

        Bundle args = new Bundle();
        args.putString(PARAMS_ARTICLE_ID, articleId);
        args.putParcelable(PARAMS_HOUSE_INFO, houseInfo);
        PublishHouseInfoFragment fragment = new PublishHouseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            houseInfo = getArguments().getParcelable(PARAMS_HOUSE_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getHouseDetail or syncData below, because both go through
        // publishHouseInfoViewModel and their results arrive only through the subscriptions made
        // here.
        bindViewModel();

        // Starts with an empty cover and the add label; setHouseInfo switches to the change label
        // only when a cover URL exists.
        ivCover.setImageURI(Uri.parse(""));
        tvAddCover.setText("添加封面");
        if (TextUtils.isEmpty(articleId)) {
            houseHeadInfo = new HouseDetailInfo.HouseHeadInfo();
            // A user type of "2" selects the design-work title variant and any other type the home
            // variant; both are prefixed with the user's nick.
            if (TextUtils.equals(JApplication.userDataInfo.type, "2")) {
                houseHeadInfo.title = JApplication.userDataInfo.nick + "的设计作品";
            } else {
                houseHeadInfo.title = JApplication.userDataInfo.nick + "的家";
            }
            // The cover flag stays true because no cover has been picked, so the first syncData
            // call creates the article and its success then triggers the head edit.
            isSavedHouseInfo = false;
            isSavedHouseHead = false;
            syncData();
            setHouseInfo();
        } else {
            // The loading view stays up until the getHouseDetailObs subscriber calls
            // loadingComplete.
            loadingView.showLoading();
            publishHouseInfoViewModel.getHouseDetail(articleId);
        }

        DensityUtil.fitViewForDisplayPart(flCover, 720, 360, 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both listeners are optional; an activity that implements neither simply gets no
        // callbacks.
        if (activity instanceof OnCreatedArticleListener) {
            onCreatedArticleListener = (OnCreatedArticleListener) activity;
        }
        if (activity instanceof OnGetArticleDetailListener) {
            onGetArticleDetailListener = (OnGetArticleDetailListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that results arriving after detach are not delivered to an activity the
        // fragment has left.
        onCreatedArticleListener = null;
        onGetArticleDetailListener = null;
    }

    private void bindViewModel() {

        publishHouseInfoViewModel = new PublishHouseInfoViewModel();

        // Each subscription observes on the main thread and is bound to the fragment's lifecycle;
        // on error, the handler passes the throwable to editHeadFailedObs, so failures from these
        // streams share that handling.
        publishHouseInfoViewModel.getHouseDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(houseData -> {
                    loadingView.loadingComplete();
                    // Both server objects replace any local values, so the head info that later
                    // edits update is the one loaded from the server.
                    houseInfo = houseData.data.article_info.house_info;
                    houseHeadInfo = houseData.data.article_info.head_info;
                    setHouseInfo();
                    if (onGetArticleDetailListener != null) {
                        onGetArticleDetailListener.onGetArticleDetail(houseData.data);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    ReLoginUtils.LaunchLogin(exc, getActivity());
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建或编辑整屋信息失败" + exc.getMessage());
                });

        publishHouseInfoViewModel.editHouseInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(houseData -> {
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建成功");
                    // The returned value becomes houseInfo.aid, which editHouseHead needs;
                    // syncData then moves on to the cover upload or the head edit, whichever is
                    // pending.
                    isSavedHouseInfo = true;
                    houseInfo.aid = houseData.data;
                    if (onCreatedArticleListener != null) {
                        onCreatedArticleListener.onCreateArticle(houseInfo);
                    }
                    syncData();
                }, CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.editHouseHeadObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(houseData -> {
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("编辑头部信息成功");
                    // Last step of the chain, so no further syncData call is made.
                    isSavedHouseHead = true;
                }, CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));


        publishHouseInfoViewModel.uploadCoverPicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(housePicData -> {
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("上传封面图");
                    // The uploaded picture's id and URL are stored on the head, and the head is
                    // marked unsaved so that the next syncData call sends the new cover id with
                    // editHouseHead.
                    houseHeadInfo.cover_pic_id = housePicData.data.pic_id;
                    houseHeadInfo.cover_pic_url = housePicData.data.ori_pic_url;
                    isSavedHouseCover = true;
                    isSavedHouseHead = false;
                    syncData();
                }, CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.editInfoFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    ReLoginUtils.LaunchLogin(exc, getActivity());
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建或编辑整屋信息失败" + exc.getMessage());
                });

        publishHouseInfoViewModel.editHeadFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When ReLoginUtils reports that it handled the error, nothing else happens;
                    // otherwise a network exception is toasted unless its message is the generic
                    // retry text, and every other error is only logged.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HttpInit.HHZNetWorkException && !TextUtils.equals("出问题啦,再试一遍吧~", exc.getMessage())) {
                            ToastUtil.show(getContext(), exc.getMessage());
                        } else {
                            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("编辑头部信息失败" + exc.getMessage());
                        }
                    }
                });

        publishHouseInfoViewModel.uploadCoverFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity()) && exc instanceof HttpInit.HHZNetWorkException) {
                        ToastUtil.show(getContext(), "封面图上传失败,请重试");
                    }
                });
    }

    /**
     * One handler serves all eight clickable views; each branch opens an editor whose result comes
     * back through resultListener.
     */
    @OnClick({R.id.llEditCover, R.id.ivCover, R.id.rlTitle, R.id.rlPreSay, R.id.rlConstruction, R.id.rlLocation, R.id.rlSpend, R.id.rlSize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llEditCover:
            case R.id.ivCover:
                PhotoWallActivity.LaunchActivityForResult(this, 2, "cover", resultListener);

                break;
            case R.id.rlTitle:
                // The trailing code 3 matches the title branch of resultListener; the intro editor
                // below passes 4 for the same reason.
                EditTextActivity.LaunchEditTextActivity(this, false, "标题", houseHeadInfo.title, "", "整屋标题", 30, 3, resultListener);

                break;
            case R.id.rlPreSay:
                EditTextActivity.LaunchEditTextActivity(this, true, "说在前面", houseHeadInfo.description, "", "说在前面", 500, 4, resultListener);
                break;
            case R.id.rlConstruction:
                // The construction, size, location and spend editors all use code 1, because each
                // returns a full HouseInfo that the same branch handles.
                EditHouseConstructionActivity.LaunchActivityForResult(this, houseInfo, false, 1, resultListener);

                break;
            case R.id.rlSize:
                EditHouseSizeActivity.LaunchActivityForResult(this, houseInfo, false, 1, resultListener);

                break;
            case R.id.rlLocation:
                EditHouseLocationActivity.LaunchActivityForResult(this, houseInfo, false, 1, resultListener);

                break;
            case R.id.rlSpend:
                EditHouseSpendActivity.LaunchActivityForResult(this, houseInfo, false, 1, resultListener);

                break;
        }
    }

    /**
     * Example: for a new article, info and head start unsaved, so create runs; its success sets
     * info saved and calls this again, which sends the head edit. If a cover is picked before
     * create returns, the order becomes create, then upload, then head edit.
     */
    public synchronized void syncData() {
        if (!isSavedHouseInfo) {
            publishHouseInfoViewModel.create(houseInfo);
        } else if (!isSavedHouseCover) {
            publishHouseInfoViewModel.upLoadImg(Constant.FILE_PATH + "/cover");
        } else if (!isSavedHouseHead) {
            // houseInfo.aid must already be set, either by the create success handler or by the
            // loaded detail.
            publishHouseInfoViewModel.editHouseHead(houseInfo.aid, houseHeadInfo.title, houseHeadInfo.description, houseHeadInfo.cover_pic_id);
        }
    }

    private void setHouseInfo() {
        tvConstructionContent.setText(MTextUtils.getHouseConstruction(houseInfo.house_construction));
        tvLocationContent.setText(DialogUtil.getArea(houseInfo.area));
        tvSizeContent.setText(PriceUtils.getPriceOrSize(houseInfo.house_size) + "平米");
        // house_stuff is divided by 10000 and shown with the ten-thousand unit suffix; for
        // example, 123456 becomes 12.3456, is rounded half-up to two places as 12.35, and is then
        // converted back to a float for formatting.
        float spend = Float.parseFloat(houseInfo.house_stuff / 10000f + "");
        BigDecimal bigDecimal = new BigDecimal(spend);
        spend = Float.parseFloat(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        tvSpendContent.setText(PriceUtils.getPriceOrSize(spend) + "万元");
        tvTitleContent.setText(houseHeadInfo.title);
        tvPreSayContent.setVisibility(TextUtils.isEmpty(houseHeadInfo.description) ? View.GONE : View.VISIBLE);
        tvPreSayContent.setText(houseHeadInfo.description);
        // With no cover URL, the cover image and label keep whatever state they already have.
        if (!TextUtils.isEmpty(houseHeadInfo.cover_pic_url)) {
            tvAddCover.setText("修改封面");
            ivCover.setImageURI(Uri.parse(houseHeadInfo.cover_pic_url));
        }
    }

    /**
     * Returns false while any part is unsaved and also starts the next pending request, so a
     * caller can check it again later.
     */
    public boolean isSaved() {
        if (isSavedHouseCover && isSavedHouseHead && isSavedHouseInfo) {
            return true;
        } else {
            syncData();
            return false;
        }
    }

    /**
     * Reports whether the head has a cover picture id from the server; false when houseHeadInfo is
     * not yet set.
     */
    public boolean upLoadCover() {
        return houseHeadInfo != null && !TextUtils.isEmpty(houseHeadInfo.cover_pic_id);
    }

    /**
     * Implemented by the host activity to learn the created article, whose HouseInfo carries the
     * new aid.
     */
    public interface OnCreatedArticleListener {
        void onCreateArticle(HouseInfo houseInfo);
    }

    /**
     * Implemented by the host activity to receive the full detail once it has been loaded for an
     * existing article.
     */
    public interface OnGetArticleDetailListener {
        void onGetArticleDetail(HouseDetailInfo houseInfo);
    }
}
