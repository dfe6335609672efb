/*
 * Lets a user write or edit an evaluation of a designer or, when the company flag is set, of a
 * company. The form covers decoration date, house type, service scope, budget, a single proof
 * picture, a text of 50 to 500 characters, up to nine photos and five star ratings. onViewCreated
 * sets up the views, subscribes to the two view models, and then either fetches an existing
 * evaluation by id or starts from an empty info. initData fills the views and clones the info as
 * the baseline that finish() compares against. Publishing runs as a chain: a local proof picture
 * is uploaded first, each fully successful upload re-enters uploadPic, which uploads the remaining
 * local photos and submits once none are left. canUpload blocks a second publish while the chain
 * runs, and the error subscribers set it back to true.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import com.lorroro.m.utils.ToastUtil;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.EditEvaluateDesignerInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.PicId;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.EditTextUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.ui.decorationInfo.AddPhotoAdapter;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import com.annimon.stream.function.Predicate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Deprecated
public class EditEvaluateDesignerFragment extends BaseLifeCycleSupportFragment {

    /**
     * Tags passed to ChooseNumFragment; chooseNum uses them to tell a house-type choice from a
     * service-scope choice.
     */
    public static final String TAG_HOUSE_STATUS = "house_status";
    public static final String TAG_HOUSE_RANGE = "house_range";
    /**
     * Placeholder date treated like an empty one: initDate shows the prompt, and onTimeClick
     * starts the picker at today.
     */
    private final String DEFAULT_DATE = "0000-00";
    /**
     * Minimum comment length checked on publish; MAX_SIZE below is the length the text watcher in
     * initView truncates to.
     */
    private final int MIN_SIZE = 50;
    private final int MAX_SIZE = 500;
    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_right)
    TextView mRightView;
    @BindView(R.id.tv_decorate_time)
    TextView mTimeView;
    @BindView(R.id.tv_house_style)
    TextView mStyleView;
    @BindView(R.id.tv_budget)
    LastInputEditText mBudgetView;
    @BindView(R.id.et_server)
    HhzImageView mContractView;
    @BindView(R.id.iv_delete)
    ImageView mDeletedView;
    @BindView(R.id.tv_show)
    TextView mContractDemoView;
    @BindView(R.id.et_comment)
    EditText mEvaluateView;
    @BindView(R.id.tv_count)
    TextView mCountView;
    @BindView(R.id.rv_photo)
    HhzRecyclerView mPhotoView;
    @BindView(R.id.rb_language)
    StarView mCommunicationView;
    @BindView(R.id.rb_content)
    StarView mDesignView;
    @BindView(R.id.rb_price)
    StarView mPriceView;
    @BindView(R.id.rb_service)
    StarView mServiceView;
    @BindView(R.id.rb_effect)
    StarView mEffectView;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.rl_house_range)
    RelativeLayout mRangeLayout;
    @BindView(R.id.tv_package_range)
    TextView mRangeView;
    @BindView(R.id.tv_budget_tag)
    TextView mBudgetTitle;
    @BindView(R.id.tv_budget_suffix)
    TextView mBudgetSuffix;
    @BindView(R.id.fl_effect)
    FrameLayout mEffectLayout;
    @BindView(R.id.fl_comunication)
    FrameLayout mCommunicationLayout;
    /**
     * Request codes handed to the photo picker through choosePhoto: one for adding photos, one for
     * picking the single proof picture.
     */
    public static final int REQUEST_ADD_PHOTO = 0x58;
    public static final int UPLOAD_PROOF = 0x59;
    /**
     * When true, the form shows the service-scope row and a total-price budget in 万元 and submits
     * through editCompanyEvaluate. Otherwise it shows a design fee per ㎡ and submits through
     * editEvaluate.
     */
    private boolean isCompany;
    private EvaluateDesignerViewModel evaluateDesignerViewModel;
    private UploadPicViewModel uploadPicViewModel;
    private EditEvaluateDesignerInfo editEvaluateDesignerInfo;
    private String evaluation_id;
    private String designer_id;
    /**
     * True when an evaluation id was passed in. It decides whether an existing evaluation is
     * fetched, whether publish starts enabled, and the wording of the exit dialog.
     */
    private boolean hasEdited;
    /**
     * Set by any change to the photos or the proof; finish() treats it as a modification without
     * comparing the picture lists.
     */
    private boolean picDataChanged;
    /**
     * Clone of the info as loaded, used only by finish() to detect unsaved changes.
     */
    private EditEvaluateDesignerInfo oriInfo;
    private AddPhotoAdapter addPhotoAdapter;
    /**
     * Guards onPublishClick against starting a second upload or submit while one is running.
     */
    private boolean canUpload = true;

    /**
     * Starts with an empty info so that click handlers have an object to write to before initData
     * replaces it.
     */
    public EditEvaluateDesignerFragment() {
        this.editEvaluateDesignerInfo = new EditEvaluateDesignerInfo();
    }

    /**
     * Packs both ids and the company flag into the arguments, which onCreate reads back; an empty
     * evaluation id means a new evaluation.
     */
    public static EditEvaluateDesignerFragment getInstance(boolean isCompany, String evaluation_id, String designer_id) {

        EditEvaluateDesignerFragment editEvaluateDesignerFragment = new EditEvaluateDesignerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EditEvaluateDesignerActivity.PARAM_EVALUATE_ID, evaluation_id);
        bundle.putString(EditEvaluateDesignerActivity.PARAM_DESIGNER_ID, designer_id);
        bundle.putBoolean(EditEvaluateDesignerActivity.PARAM_IS_COMPANY, isCompany);
        editEvaluateDesignerFragment.setArguments(bundle);
        return editEvaluateDesignerFragment;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_evaluate_designer_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            evaluation_id = getArguments().getString(EditEvaluateDesignerActivity.PARAM_EVALUATE_ID);
            designer_id = getArguments().getString(EditEvaluateDesignerActivity.PARAM_DESIGNER_ID);
            // Editing mode depends on a non-empty evaluation id; a null or empty id means a new
            // evaluation.
            hasEdited = !TextUtils.isEmpty(evaluation_id);
            isCompany = getArguments().getBoolean(EditEvaluateDesignerActivity.PARAM_IS_COMPANY);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because it creates addPhotoAdapter, which initData uses.
        // bindViewModel runs before the fetch so the result already has a subscriber.
        initView();
        bindViewModel();
        if (hasEdited) {
            // The fetched info arrives through getEditEvaluateDesignerInfoObs and reaches initData
            // through the subscriber in bindViewModel.
            evaluateDesignerViewModel.getEditedEvaluateDesignerInfo(evaluation_id, isCompany);
        } else {
            initData(new EditEvaluateDesignerInfo());
        }

    }

    private void bindViewModel() {
        // Both view models share one error subject tied to this fragment's lifecycle.
        PublishSubject<Throwable> ehRX = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        evaluateDesignerViewModel = new EvaluateDesignerViewModel(ehRX);
        uploadPicViewModel = new UploadPicViewModel(ehRX);
        evaluateDesignerViewModel.getEditEvaluateDesignerInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<ApiModel<EditEvaluateDesignerInfo>>(apiModel -> {
                    // A response without data leaves the form as it was.
                    if (apiModel != null && apiModel.data != null) {
                        initData(apiModel.data);
                    }
                }, SafeConsumer.wrapError(throwable -> {
                    evaluateDesignerViewModel.handleError(throwable, evaluateDesignerViewModel.excObs);
                })));
        evaluateDesignerViewModel.editEvaluateObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<ApiModel<?>>(apiModel -> {
                    // Publish stays blocked once a submit response arrives; only code 1 sets
                    // RESULT_OK and finishes the activity.
                    canUpload = false;
                    if (apiModel != null && apiModel.code == 1) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }, SafeConsumer.wrapError(throwable -> {
                    evaluateDesignerViewModel.handleError(throwable, evaluateDesignerViewModel.editEvaluateExcObs);
                })));
        // Errors from both the load and the submit unblock publishing and hide the loading view.
        Observable.merge(evaluateDesignerViewModel.editEvaluateExcObs, evaluateDesignerViewModel.excObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    canUpload = true;
                    mLoadingView.loadingComplete();
                });

        // Each emission pairs every upload response with the PicEntity it was for, and the list
        // can mix successes and failures.
        uploadPicViewModel.uploadImgObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>, PhotoInfo>>(value -> {
                    // Stays true until the first failure. It limits the failure toast to one per
                    // batch and decides whether uploadPic runs again.
                    boolean needReUpload = true;
                    for (int i = 0; i < value.first.size(); i++) {
                        Pair<ApiModel<UploadImgInfo>, PicEntity> uploadImgInfoPicEntityPair = value.first.get(i);
                        // A missing pair, a missing response or a code other than 1 counts as a
                        // failure.
                        if (uploadImgInfoPicEntityPair == null || uploadImgInfoPicEntityPair.first == null || uploadImgInfoPicEntityPair.first.code != 1) {
                            mLoadingView.loadingComplete();
                            if (needReUpload) {
                                if (uploadImgInfoPicEntityPair != null) {
                                    // For photos, the toast names the position as indexOf plus
                                    // one, so a failed third entry of images reads as number 3.
                                    if (isUploadProof)
                                        ToastUtil.show(getActivity(), "图片上传失败~");
                                    else
                                        ToastUtil.show(getActivity(), "第" + (editEvaluateDesignerInfo.images.indexOf(uploadImgInfoPicEntityPair.second) + 1) + "张图片上传失败~");
                                } else {
                                    ToastUtil.show(getActivity(), "图片上传时遇到外星人,请重试~~");
                                }
                                canUpload = true;
                                needReUpload = false;
                            }
                        } else {
                            // Stores the server's cropped and original ids and urls on the entity,
                            // so the submit can send its pic_id.
                            uploadImgInfoPicEntityPair.second.pic_id = uploadImgInfoPicEntityPair.first.data.crop_pic_id;
                            uploadImgInfoPicEntityPair.second.pic_org_id = uploadImgInfoPicEntityPair.first.data.ori_pic_id;
                            uploadImgInfoPicEntityPair.second.pic_url = uploadImgInfoPicEntityPair.first.data.crop_o_nphone_url;
                            uploadImgInfoPicEntityPair.second.thumb_pic_url = uploadImgInfoPicEntityPair.first.data.crop_sq_thumb_url;
                            // Clearing isLocal keeps the next uploadPic pass from uploading this
                            // picture again; a proof result always updates proof index 0.
                            if (isUploadProof) {
                                editEvaluateDesignerInfo.proof.get(0).isLocal = false;
                            } else
                                editEvaluateDesignerInfo.images.get(editEvaluateDesignerInfo.images.indexOf(uploadImgInfoPicEntityPair.second)).isLocal = false;
                        }

                    }
                    // Every picture uploaded: continue with the remaining local ones or submit
                    if (needReUpload) {
                        uploadPic();
                    }
                }, SafeConsumer.wrapError(throwable -> {
                    // Stream errors are routed into uploadPhotoErrorObs, whose subscriber below
                    // unblocks publishing.
                    uploadPicViewModel.handleError(throwable, uploadPicViewModel.uploadPhotoErrorObs);
                })));

        uploadPicViewModel.uploadPhotoErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    canUpload = true;
                    mLoadingView.loadingComplete();
                });

    }

    /**
     * Null input is ignored. The given info replaces the current one, and its clone becomes the
     * baseline for finish(); if cloning fails, the baseline is an empty info.
     */
    private void initData(EditEvaluateDesignerInfo editEvaluateDesignerInfo) {
        if (editEvaluateDesignerInfo == null)
            return;
        this.editEvaluateDesignerInfo = editEvaluateDesignerInfo;
        try {
            oriInfo = (EditEvaluateDesignerInfo) editEvaluateDesignerInfo.clone();
        } catch (CloneNotSupportedException e) {
            oriInfo = new EditEvaluateDesignerInfo();
        }
        initDate();
        initHouseType();
        initHouseRange();
        mBudgetView.setText(editEvaluateDesignerInfo.getPrice(isCompany));
        // No proof, or a proof without a url, shows the placeholder and hides the delete icon.
        // onProofPhotoClickListener uses that icon's visibility to decide between viewing and
        // picking.
        if (editEvaluateDesignerInfo.proof == null || editEvaluateDesignerInfo.proof.size() == 0 || TextUtils.isEmpty(editEvaluateDesignerInfo.proof.get(0).pic_url)) {
            mDeletedView.setVisibility(View.GONE);
            HhzImageLoader.loadImageResourceTo(mContractView, R.mipmap.loadingdefault);
        } else {
            PicEntity picEntity = editEvaluateDesignerInfo.proof.get(0);
            // The thumbnail url is preferred, with the full url as the fallback.
            String picUrl = TextUtils.isEmpty(picEntity.thumb_pic_url) ? picEntity.pic_url : picEntity.thumb_pic_url;
            // Pictures loaded from the server are marked non-local so that publishing does not
            // upload them again.
            picEntity.isLocal = false;
            mDeletedView.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(mContractView, picUrl);
        }

        mEvaluateView.setText(editEvaluateDesignerInfo.content);
        if (this.editEvaluateDesignerInfo.images != null && this.editEvaluateDesignerInfo.images.size() > 0) {
            // Same for the photos; the adapter is given the list only when it has entries.
            for (PicEntity picEntity : this.editEvaluateDesignerInfo.images) {
                picEntity.isLocal = false;
            }
            addPhotoAdapter.setPhotoList(this.editEvaluateDesignerInfo.images);
        }
        mServiceView.setRating(this.editEvaluateDesignerInfo.service_score);
        mPriceView.setRating(this.editEvaluateDesignerInfo.price_score);
        mDesignView.setRating(this.editEvaluateDesignerInfo.designer_score);
        mCommunicationView.setRating(this.editEvaluateDesignerInfo.communication_score);
        mEffectView.setRating(this.editEvaluateDesignerInfo.construction_score);
    }

    private void initHouseType() {
        // An empty or "0" house type means unset and shows the prompt with the unselected look;
        // otherwise the code is turned into its label.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.house_type) || TextUtils.equals("0", editEvaluateDesignerInfo.house_type)) {
            mStyleView.setSelected(false);
            mStyleView.setText("请选择");
        } else {
            mStyleView.setSelected(true);
            String houseInfo = EditEvaluateDesignerInfo.getHouseInfo(editEvaluateDesignerInfo.house_type);
            mStyleView.setText(houseInfo);
        }
    }

    private void initHouseRange() {
        // Same rule as initHouseType, applied to the service scope.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.service_scope) || TextUtils.equals("0", editEvaluateDesignerInfo.service_scope)) {
            mRangeView.setSelected(false);
            mRangeView.setText("请选择");
        } else {
            mRangeView.setSelected(true);
            String scopeInfo = EditEvaluateDesignerInfo.getScopeInfo(editEvaluateDesignerInfo.service_scope);
            mRangeView.setText(scopeInfo);
        }
    }

    /**
     * The selected state follows whether content is non-empty. With keywords, the first occurrence
     * of each keyword gets the main text color; for example, content "ab年cd月" with 年 and 月 gets
     * spans [2,3) and [5,6). With no keywords, or none found, the plain content is shown.
     */
    private void initTextStatus(TextView textView, String content, String... args) {
        boolean isEmpty = TextUtils.isEmpty(content);
        textView.setSelected(!isEmpty);
        if (isEmpty || args == null || args.length <= 0) {
            if (!isEmpty)
                textView.setText(content);
            else
                textView.setText("请选择");
            return;
        }
        Pair<ArrayList<Integer>, ArrayList<Integer>> statusIndex = getStrIndexList(content, args);
        if (statusIndex == null || statusIndex.first.size() <= 0 || statusIndex.second.size() <= 0) {
            textView.setText(content);
        } else {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(content);
            for (int i = 0; i < statusIndex.first.size(); i++) {
                spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_main_color)), statusIndex.first.get(i), statusIndex.second.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spanBuilder);

        }


    }

    /**
     * Returns parallel start and end lists with one entry per keyword found, using only its first
     * occurrence. Keywords not found are skipped, so both lists can be empty but never null.
     */
    private Pair<ArrayList<Integer>, ArrayList<Integer>> getStrIndexList(String total, String... keywords) {
        ArrayList<Integer> start = new ArrayList<>();
        ArrayList<Integer> end = new ArrayList<>();
        for (String keyword : keywords) {
            int index = total.indexOf(keyword);
            if (index >= 0) {
                start.add(index);
                end.add(index + keyword.length());
            }
        }
        return new Pair<>(start, end);
    }

    private void initDate() {
        // The date is stored as year and month joined by '-', and the two parts fill the
        // decorate_time string.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date) || TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)) {
            mTimeView.setSelected(false);
            mTimeView.setText("请选择");
        } else {
            mTimeView.setSelected(true);
            String[] split = editEvaluateDesignerInfo.decoration_date.split("-");
            mTimeView.setText(getString(R.string.decorate_time, split[0], split[1]));
        }
    }


    private final String[] houseTimeKeywords = {"年", "月"};

    /**
     * Starts the picker at today when no date is set, otherwise at the first day of the stored
     * month. It also passes the current year minus 100, the current year and today's date.
     */
    void onTimeClick(View view) {
        String date;
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date) || TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            date = format.format(new Date());
        } else {
            String[] split = editEvaluateDesignerInfo.decoration_date.split("-");
            // Day 01 is appended because only the year and month are stored.
            date = split[0] + "-" + split[1] + "-" + "01";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        DialogFragment instance = ChooseDateFragment.getInstance(date, Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.YEAR), null, format.format(new Date()), true);
        String tag = ChooseDateFragment.class.getSimpleName();
        FragmentManager fragmentManager = getChildFragmentManager();
        // The dialog is shown on the child fragment manager and then reported to VdsAgent.
        instance.show(getChildFragmentManager(), tag);
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);
    }

    void onPublishClick(View view) {
        // Ignored while an upload or submit is in progress.
        if (canUpload) {
            // Text shorter than MIN_SIZE characters only shows a toast and leaves publishing
            // unblocked.
            if (mEvaluateView.getText().length() < MIN_SIZE) {
                ToastUtil.show(getContext(), "请至少输入50个字");
            } else {
                mLoadingView.showLoading();
                // A local proof picture goes up first with isUploadProof set, so the upload
                // handler updates proof; its success then calls uploadPic for the photos.
                if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size() > 0 && editEvaluateDesignerInfo.proof.get(0).isLocal) {
                    isUploadProof = true;
                    uploadPicViewModel.upLoadImgs(new PhotoInfo(), editEvaluateDesignerInfo.proof);
                } else {
                    uploadPic();
                }
                // Blocks further clicks until an error subscriber sets canUpload back to true.
                canUpload = false;
            }

        }
    }

    /**
     * Offers one column of three house types, preselected with the current label or with the first
     * option when unset. chooseNum handles results tagged TAG_HOUSE_STATUS.
     */
    void onHouseStyleClick(View view) {
        String[] houseStyles = new String[]{"毛坯房", "精装房", "老房"};
        List<List<String>> content = new ArrayList<>();
        content.add(Arrays.asList(houseStyles));
        ChooseNumFragment numFragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus());
        numFragment.setDataList(Collections.singletonList("empty_keywords"), content);
        String tag = ChooseNumFragment.class.getSimpleName();
        FragmentManager fragmentManager = getChildFragmentManager();
        numFragment.show(getChildFragmentManager(), tag);
        VdsAgent.showDialogFragment(numFragment, fragmentManager, tag);
    }

    /**
     * Same as onHouseStyleClick, for the three service scopes and tagged TAG_HOUSE_RANGE.
     */
    void onRangeClick(View view) {
        String[] ranges = new String[]{"全包装修", "半包装修", "软装服务"};
        List<List<String>> content = new ArrayList<>();
        content.add(Arrays.asList(ranges));
        ChooseNumFragment instance = ChooseNumFragment.getInstance(TAG_HOUSE_RANGE, getScopeStatus());
        instance.setDataList(Collections.singletonList("empty_keywords"), content);
        String tag = ChooseNumFragment.class.getSimpleName();
        FragmentManager fragmentManager = getChildFragmentManager();
        instance.show(getChildFragmentManager(), tag);
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);
    }

    /**
     * Unset or "0" falls back to the label of the first option offered in onRangeClick.
     */
    private String getScopeStatus() {
        String scope = editEvaluateDesignerInfo.service_scope;
        if (TextUtils.equals(scope, "0") || TextUtils.isEmpty(scope)) {
            return "全包装修";
        }
        return EditEvaluateDesignerInfo.getScopeInfo(scope);
    }


    /**
     * Same fallback for the house type, to the first option offered in onHouseStyleClick.
     */
    private String getHouseStatus() {
        String houseType = editEvaluateDesignerInfo.house_type;
        if (TextUtils.equals(houseType, "0") || TextUtils.isEmpty(houseType)) {
            return "毛坯房";
        }
        return EditEvaluateDesignerInfo.getHouseInfo(houseType);
    }

    /**
     * Opens the image viewer on a one-item list that holds the company or the personal example
     * picture.
     */
    void contractDemoClick(View view) {
        ArrayList<PicEntity> contrancts = new ArrayList<>();
        PicEntity picEntity = new PicEntity();
        if (isCompany)
            picEntity.pic_url = AppConstants.companyExampleImageUrl;
        else
            picEntity.pic_url = AppConstants.contractExampleImageUrl;
        contrancts.add(picEntity);
        BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), contrancts, 0, false, "");
    }

    private void initView() {
        mTitleView.setText("编辑评价");
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText("发布");
        // Publish starts enabled only when editing an existing evaluation; for a new one it waits
        // for the first edit.
        enabledPublish(hasEdited);
        mTimeView.setOnClickListener(this::onTimeClick);
        mRightView.setOnClickListener(this::onPublishClick);
        mStyleView.setOnClickListener(this::onHouseStyleClick);
        mRangeView.setOnClickListener(this::onRangeClick);
        mContractDemoView.setOnClickListener(this::contractDemoClick);
        // Any non-empty text enables publish. Text over MAX_SIZE is cut to 500 characters with the
        // cursor at the end. That setText fires this watcher again with 500 characters and takes
        // the else branch, so the counter ends as "500/500" either way.
        RxTextView.textChanges(mEvaluateView).subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                enabledPublish(true);
            }
            if (s.length() > MAX_SIZE) {
                ToastUtil.show(getContext(), "最多填写500字");
                mEvaluateView.setText(s.subSequence(0, MAX_SIZE));
                mEvaluateView.setSelection(MAX_SIZE);
                mCountView.setText(MAX_SIZE + "/" + MAX_SIZE);
            } else {
                mCountView.setText(s.length() + "/" + MAX_SIZE);
            }
        });
        if (isCompany) {

            // Company budgets accept digits and a dot, and EditTextUtils.limitInput is applied
            // with 3 after every change.
            mBudgetView.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mBudgetView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            mBudgetView.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    EditTextUtils.limitInput(mBudgetView, 3);

                }
            });
        } else {
            // For personal budgets, a value that parses to 0 is cleared, any other number enables
            // publish, and text that does not parse is left as it is.
            RxTextView.textChanges(mBudgetView).subscribe(s -> {
                if (TextUtils.isEmpty(s))
                    return;
                try {
                    if (Integer.parseInt(s.toString()) == 0) {
                        mBudgetView.setText("");
                    } else
                        enabledPublish(true);
                } catch (Exception e) {

                }
            });
        }
        mContractView.setOnClickListener(onProofPhotoClickListener);
        mDeletedView.setOnClickListener(onProofDeleteClickListener);
        mDeletedView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Spacing: 20dp before the first item, 10dp after each item, and 20dp instead after the
        // last one.
        mPhotoView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition == 0) {
                    outRect.left = DensityUtil.dip2px(getContext(), 20);
                }
                outRect.right = DensityUtil.dip2px(getContext(), 10);
                if (adapterPosition == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.right = DensityUtil.dip2px(getContext(), 20);
                }
            }
        });
        mPhotoView.setLayoutManager(manager);
        // The adapter is passed 9, the same count that onAddPhotoClickListener enforces.
        addPhotoAdapter = new AddPhotoAdapter(getContext(), null, 9, onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener);
        mPhotoView.setAdapter(addPhotoAdapter);
        addPhotoAdapter.setPlaceholderResId(R.mipmap.loadingdefault);

        // All five bars share one listener, which picks the score field by view id.
        mCommunicationView.setOnRatingBarChangeListener(ratingBarChangeListener);
        mDesignView.setOnRatingBarChangeListener(ratingBarChangeListener);
        mPriceView.setOnRatingBarChangeListener(ratingBarChangeListener);
        mServiceView.setOnRatingBarChangeListener(ratingBarChangeListener);
        mEffectView.setOnRatingBarChangeListener(ratingBarChangeListener);
        // Company mode shows the scope row and the construction rating and hides communication;
        // personal mode does the reverse. This matches the scores each submit call sends.
        if (isCompany) {
            mRangeLayout.setVisibility(View.VISIBLE);
            mBudgetTitle.setText("装修总价");
            mBudgetSuffix.setText(" 万元");
            mEvaluateView.setHint(R.string.edit_evaluate_company_input_hint);
            mCommunicationLayout.setVisibility(View.GONE);
            mEffectLayout.setVisibility(View.VISIBLE);
        } else {
            mRangeLayout.setVisibility(View.GONE);
            mBudgetTitle.setText("设计费");
            mBudgetSuffix.setText(" 元/㎡");
            mEvaluateView.setHint(R.string.edit_evaluate_personal_input_hint);
            mCommunicationLayout.setVisibility(View.VISIBLE);
            mEffectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Enabling also switches the publish text between the main and the secondary text color.
     */
    private void enabledPublish(boolean enabled) {
        if (enabled) {
            mRightView.setEnabled(true);
            mRightView.setTextColor(getResources().getColor(R.color.text_main_color));
        } else {
            mRightView.setEnabled(false);
            mRightView.setTextColor(getResources().getColor(R.color.text_secondary_color));
        }
    }


    /**
     * Opens the picker only while there are fewer than nine photos; choosePhoto passes the current
     * count as already selected.
     */
    View.OnClickListener onAddPhotoClickListener = view -> {
        if (editEvaluateDesignerInfo.images.size() < 9) {
            choosePhoto(REQUEST_ADD_PHOTO, 9);
        } else
            ToastUtil.show(getActivity(), "最多支持九张图片");

    };

    /**
     * The position comes from the view's tag. After removal, the following items are notified so
     * their stored positions are rebound.
     */
    View.OnClickListener onDeletePhotoClickListener = view -> {
        picDataChanged = true;
        int position = (int) view.getTag(R.id.tag_position);
        editEvaluateDesignerInfo.images.remove(position);
        addPhotoAdapter.notifyItemRemoved(position);
        addPhotoAdapter.notifyItemRangeChanged(position, editEvaluateDesignerInfo.images.size());
    };

    View.OnClickListener onPhotoClickListener = view -> {
        int position = (int) view.getTag(R.id.tag_position);
        BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), editEvaluateDesignerInfo.images, position, false, "");

    };

    /**
     * A numMax of 1 turns multi-select off, as used for the proof picture.
     */
    private void choosePhoto(int requestCode, int numMax) {

        ChoosePhotoEntryParams entryParams = new ChoosePhotoEntryParams(numMax, "下一步");
        entryParams.setSelectedCount(editEvaluateDesignerInfo.images.size());
        entryParams.setMultiSelect(numMax != 1);
        RouteNavigator.toChoosePhoto(getActivity().getClass().getSimpleName(), entryParams, getActivity(), this, requestCode);
    }

    /**
     * A visible delete icon means a proof is present, so a tap opens it; otherwise the tap picks
     * one proof picture.
     */
    private View.OnClickListener onProofPhotoClickListener = view -> {
        if (mDeletedView.getVisibility() == View.VISIBLE) {
            BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), editEvaluateDesignerInfo.proof, 0, false, "");
        } else
            choosePhoto(UPLOAD_PROOF, 1);
    };

    /**
     * Clears the proof list and restores the placeholder, so uploadPic then sends no proof id.
     */
    private View.OnClickListener onProofDeleteClickListener = view -> {
        picDataChanged = true;
        view.setVisibility(View.GONE);
        HhzImageLoader.loadImageResourceTo(mContractView, R.mipmap.loadingdefault);
        editEvaluateDesignerInfo.proof.clear();
    };
    /**
     * Only user changes enable publish. Ratings of zero or below are not stored, so the previous
     * score stays in the info.
     */
    private StarView.OnRatingBarChangeListener ratingBarChangeListener = (ratingBar, rating, fromUser) -> {
        if (fromUser)
            enabledPublish(true);
        if (rating <= 0)
            return;
        switch (ratingBar.getId()) {
            case R.id.rb_content:
                editEvaluateDesignerInfo.designer_score = rating;
                break;
            case R.id.rb_effect:
                editEvaluateDesignerInfo.construction_score = rating;
                break;
            case R.id.rb_language:
                editEvaluateDesignerInfo.communication_score = rating;
                break;
            case R.id.rb_price:
                editEvaluateDesignerInfo.price_score = rating;
                break;
            case R.id.rb_service:
                editEvaluateDesignerInfo.service_score = rating;
                break;
        }
    };


    // Uploads the local images first; once none are left, submits the evaluation
    private void uploadPic() {
        // Only pictures still marked local are collected.
        ArrayList<PicEntity> needUploadImages = new ArrayList<>();
        com.annimon.stream.Stream.of(editEvaluateDesignerInfo.images).filter((Predicate<PicEntity>) value -> value.isLocal).forEach((com.annimon.stream.function.Consumer<PicEntity>) needUploadImages::add);
        mLoadingView.showLoading();
        // isUploadProof is cleared so that the upload handler applies the results to images rather
        // than proof.
        if (needUploadImages.size() > 0) {
            isUploadProof = false;
            uploadPicViewModel.upLoadImgs(new PhotoInfo(), needUploadImages);
        } else {
            // The budget and the text are copied from the views only at submit time.
            editEvaluateDesignerInfo.setPrice(mBudgetView.getText().toString(), isCompany);
            editEvaluateDesignerInfo.content = mEvaluateView.getText().toString();
            List<PicId> picIds = new ArrayList<>();
            List<PicId> proofIds = new ArrayList<>();
            // The proof id is sent only when the first proof has a pic_id, which either an upload
            // or the server load supplies.
            if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size() > 0 && !TextUtils.isEmpty(editEvaluateDesignerInfo.proof.get(0).pic_id)) {
                proofIds.add(new PicId(editEvaluateDesignerInfo.proof.get(0).pic_id));
            }
            // A null photo list is replaced by an empty one before the id loop.
            if (editEvaluateDesignerInfo.images == null)
                editEvaluateDesignerInfo.images = new ArrayList<>();
            for (PicEntity image : editEvaluateDesignerInfo.images) {
                picIds.add(new PicId(image.pic_id));
            }
            // Company submits send the service scope, decoration fee and construction score.
            // Personal submits send design fees, the communication score and the parent evaluation
            // id. In both, the scores are converted with getPoint.
            if (isCompany) {
                evaluateDesignerViewModel.editCompanyEvaluate(evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.service_scope,
                        editEvaluateDesignerInfo.decoration_fee,
                        proofIds,
                        editEvaluateDesignerInfo.content,
                        picIds,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.construction_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.price_score));
            } else
                evaluateDesignerViewModel.editEvaluate(evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.design_fees,
                        proofIds,
                        editEvaluateDesignerInfo.content,
                        picIds,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.communication_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.price_score),
                        editEvaluateDesignerInfo.parent_evaluation_id);
        }
    }

    /**
     * Set before each upload so the upload handler knows whether the results belong to the proof
     * or to the photos.
     */
    private boolean isUploadProof;

    /**
     * Each path becomes a local PicEntity that uses the path as both file and crop path; the list
     * is then handed to the adapter again and scrolled to the end.
     */
    public void addPhoto(List<String> imgList) {
        picDataChanged = true;
        enabledPublish(true);
        com.annimon.stream.Stream.of(imgList).forEach(picPath -> {
            PicEntity picInfo = new PicEntity();
            UploadPicInfo uploadPicInfo = new UploadPicInfo();
            picInfo.picFileInfo = uploadPicInfo;
            uploadPicInfo.filePath = picPath;
            uploadPicInfo.corpPath = picPath;
            picInfo.isLocal = true;
            editEvaluateDesignerInfo.images.add(picInfo);
        });
        addPhotoAdapter.setPhotoList(editEvaluateDesignerInfo.images);
        mPhotoView.scrollToPosition(editEvaluateDesignerInfo.images.size());
    }

    /**
     * Only the first path is used. It replaces any earlier proof, is previewed at 70 by 70, and
     * makes the delete icon visible.
     */
    public void setProof(List<String> imgList) {
        picDataChanged = true;
        enabledPublish(true);
        String picPath = imgList.get(0);
        PicEntity picInfo = new PicEntity();
        UploadPicInfo uploadPicInfo = new UploadPicInfo();
        picInfo.picFileInfo = uploadPicInfo;
        uploadPicInfo.filePath = picPath;
        uploadPicInfo.corpPath = picPath;
        picInfo.isLocal = true;
        editEvaluateDesignerInfo.proof = new ArrayList<>();
        editEvaluateDesignerInfo.proof.add(picInfo);
        HhzImageLoader.resizeImagePathTo(mContractView, picInfo.picFileInfo.filePath, 70, 70);
        mDeletedView.setVisibility(View.VISIBLE);
    }


    /**
     * Expects a '-'-separated date with at least a year and a month, and stores only those two:
     * input "Y-M-D" sets decoration_date to "Y-M". The year and month markers are then
     * highlighted.
     */
    public void chooseBirth(String birth) {
        enabledPublish(true);
        String[] split = birth.split("-");
        if (this.editEvaluateDesignerInfo != null) {
            mTimeView.setSelected(true);
            this.editEvaluateDesignerInfo.decoration_date = split[0] + "-" + split[1];
            initTextStatus(mTimeView, getString(R.string.decorate_time, split[0], split[1]), houseTimeKeywords);
        }
    }

    /**
     * Maps the chosen label to its code for the field named by the tag; an unknown tag only
     * enables publish.
     */
    public void chooseNum(String tag, String result) {
        enabledPublish(true);
        if (TextUtils.equals(tag, TAG_HOUSE_STATUS)) {
            if (this.editEvaluateDesignerInfo != null) {
                this.editEvaluateDesignerInfo.house_type = EditEvaluateDesignerInfo.getHouseType(result);
                initTextStatus(mStyleView, result);
            }
        } else if (TextUtils.equals(tag, TAG_HOUSE_RANGE)) {
            if (this.editEvaluateDesignerInfo != null) {
                this.editEvaluateDesignerInfo.service_scope = EditEvaluateDesignerInfo.getScopeType(result);
                initTextStatus(mRangeView, result);
            }
        }
    }


    /**
     * Returns true when leaving may proceed at once. Otherwise it shows a confirmation dialog and
     * returns false, and only the exit button finishes the activity.
     */
    public boolean finish() {
        if (this.editEvaluateDesignerInfo == null || this.oriInfo == null)
            return true;
        String price = mBudgetView.getText().toString();
        // An empty budget and "0" count as the same absence of a price, so switching between them
        // is not a change.
        boolean newNoPrice = TextUtils.equals(price, "0") || TextUtils.isEmpty(price);
        boolean oldNoPrice = TextUtils.equals(this.oriInfo.getPrice(isCompany), "0") || TextUtils.isEmpty(oriInfo.getPrice(isCompany));
        // The comment text is compared with the info's content, which only uploadPic overwrites;
        // the scores are compared for exact equality.
        boolean modified = !TextUtils.equals(editEvaluateDesignerInfo.decoration_date, oriInfo.decoration_date) ||
                !TextUtils.equals(editEvaluateDesignerInfo.house_type, oriInfo.house_type) ||
                (!TextUtils.equals(price, oriInfo.getPrice(isCompany)) && !(newNoPrice && oldNoPrice)) ||
                !TextUtils.equals(mEvaluateView.getText().toString(), editEvaluateDesignerInfo.content) ||
                !(editEvaluateDesignerInfo.designer_score == oriInfo.designer_score &&
                        editEvaluateDesignerInfo.service_score == oriInfo.service_score &&
                        editEvaluateDesignerInfo.communication_score == oriInfo.communication_score &&
                        editEvaluateDesignerInfo.price_score == oriInfo.price_score &&
                        editEvaluateDesignerInfo.construction_score == oriInfo.construction_score);
        // Picture changes are not compared with the baseline; any add or delete counts as a
        // modification.
        if (picDataChanged || modified) {
            AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                    .setTitle(R.string.ensure_exit_edit)
                    .setMessage(getString(hasEdited ? R.string.next_time : R.string.next_time_evaluate))
                    .setPositiveButton(hasEdited ? "继续" : "继续评价", (dialog1, which) -> dialog1.dismiss())
                    .setNegativeButton(R.string.exit, (dialog1, which) -> {
                        getActivity().finish();
                        dialog1.dismiss();
                    })
                    .create();
            dialog.show();
            VdsAgent.showDialog(dialog);
            return false;
        }
        return true;
    }
}
