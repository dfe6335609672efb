/*
 * Lets the user create or edit a diary record made of a stage tag, a date, a remark of up to 1000
 * characters and up to nine photos, all held in the shared mRecordInfo. When the view is created,
 * the fragment requests the stage list from RecordViewModel and shows the loading view until the
 * tags are drawn into the FlowLayout or an error arrives. On submit, photos still marked local are
 * first uploaded through UploadViewModel. The server ids and urls are copied back onto the
 * matching entries, and only then does addDiary send an add or an edit request. A successful save
 * returns the record to the host activity and finishes it. Leaving with changed fields or photos
 * asks for confirmation first.
 */
package com.lorroro.m.ui.publish.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.FromAnalysisInfo;
import com.entity.HotTagInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.RecordInfo;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.ui.decorationInfo.AddPhotoAdapter;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.RecordViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 创建装修日记
 */
public class CreatRecordFragment extends BaseLifeCycleSupportFragment {


    /**
     * Upper bound for photos in one record, checked by the add-photo listener and passed to the
     * picker.
     */
    public static final int PHOTO_MAX_SIZE = 9;
    public static final int DESCRIP_MAX_LENGTH = 1000;


    RelativeLayout mRlTitleBar;
    TextView mTvCancel;
    FlowLayout mFlowLayout;
    EditText mEtRemark;
    TextView mTvCreat;
    TextView mTvTime;
    HhzRecyclerView mRvAddPhoto;
    HHZLoadingView loadingView;
    /**
     * Tag models for the stage list, rebuilt by initResponse and read by tag clicks through the
     * index stored on each tag view.
     */
    private List<HotTagInfo.TagInfo> tagList = new ArrayList<>();
    private String mKeyword;
    private RecordInfo mRecordInfo;
    private String mDiaryBookId = "";
    /**
     * Snapshot of the date, remark and stage taken in onViewCreated, which dataChange compares
     * against to detect unsaved edits.
     */
    private RecordInfo mTempRecordInfo = new RecordInfo();
    private RecordViewModel mRecordViewModel;
    private FromAnalysisInfo fromAnalysisInfo;
    private AddPhotoAdapter addPhotoAdapter;
    private UploadViewModel uploadViewModel;
    /**
     * Formats millisecond values as yyyy-MM-dd for display and for the date picker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request code handed to the photo picker route in choosePhoto.
     */
    public static final int REQUEST_CHOOSE_PHOTO = 100;

    private boolean isSend;
    private boolean needFinish;
    /**
     * Guards against a second submit while an upload or save request is in flight; every error and
     * completion path resets it.
     */
    private boolean isSendingData;
    /**
     * Set by addPhoto and deletePhoto, because dataChange compares only the text fields and cannot
     * see photo changes.
     */
    private boolean photoDataChanged;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_creat_record;
    }

    /**
     * The bundle keys written here are the ones onCreate reads back, so they must stay in sync.
     */
    public static CreatRecordFragment newInstance(RecordInfo recordInfo, String mDiaryBookId) {
        CreatRecordFragment fragment = new CreatRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("record_info", recordInfo);
        bundle.putString("diary_book_id", mDiaryBookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRecordInfo = getArguments().getParcelable("record_info");
            mDiaryBookId = getArguments().getString("diary_book_id");
        }
        // A fresh instance is created on every onCreate, so nothing from it survives recreation.
        fromAnalysisInfo = new FromAnalysisInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them, and the observers are registered
        // before the stage list is requested.
        initViewAndClick(view);
        bindViewModle();
        // The loading view stays up until initFlowLayout draws the tags or the loadError or
        // requestError observer ends it.
        loadingView.showLoading();
        mRecordViewModel.stageList();
        // A missing record means a new entry, so the default record is filled in below.
        if (mRecordInfo == null) mRecordInfo = new RecordInfo();
        if (mRecordInfo.diary_time == null) {
            // The first ten digits of the current millisecond count give whole seconds; for
            // example "1700000000123" becomes "1700000000", the seconds form kept in diary_time.
            String time = String.valueOf(System.currentTimeMillis());
            mRecordInfo.diary_time = time.substring(0, 10);
        }
        // Appending "000" turns the seconds string back into milliseconds before formatting, so
        // "1700000000" becomes 1700000000000 and is shown as a yyyy-MM-dd date.
        mRecordInfo.diary_date = sdf.format(Long.valueOf((mRecordInfo.diary_time) + "000"));
        mTvTime.setText(mRecordInfo.diary_date);
        if (mRecordInfo.image_list == null) mRecordInfo.image_list = new ArrayList<>();
        if (mRecordInfo.image_list.size() > 0) {
            // Photos that already came with the record are marked non-local, so submit does not
            // upload them again.
            for (PicEntity entity : mRecordInfo.image_list) {
                entity.isLocal = false;
            }
        }
        // Captures the starting values before any edit, so dataChange can tell whether the user
        // changed something.
        mTempRecordInfo.diary_time = mRecordInfo.diary_time;
        mTempRecordInfo.remark = mRecordInfo.remark;
        mTempRecordInfo.stage_name = mRecordInfo.stage_name;
        mEtRemark.setText(mRecordInfo.remark);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAddPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets a 20dp left inset, the others a 10dp right gap, and the last
                // one a 20dp right inset instead, which keeps the row padded at both ends.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dipToPx(getContext(), 20);
                }
                outRect.right = DisplayUtils.dipToPx(getContext(), 10);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(getContext(), 20);
                }
            }
        });
        mRvAddPhoto.setLayoutManager(linearLayoutManager);
        // The adapter shares mRecordInfo.image_list itself, so addPhoto and deletePhoto only
        // change that list and then notify the adapter.
        addPhotoAdapter = new AddPhotoAdapter(getContext(), mRecordInfo.image_list, 9, onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener);
        mRvAddPhoto.setAdapter(addPhotoAdapter);
        RxTextView.textChanges(mEtRemark).subscribe(charSequence -> {
            // Input longer than 1000 trimmed characters is cut to 1000 with the cursor at the end.
            // The setText call fires this listener once more, but the new length is not over 1000,
            // so it does not loop.
            if (charSequence.toString().trim().length() > 1000) {
                ToastUtil.showToastText(mEtRemark.getContext(), "留言不得超过1000字");
                mEtRemark.setText(charSequence.toString().trim().substring(0, 1000));
                mEtRemark.setSelection(1000);
            }
        });
    }

    private void bindViewModle() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        mRecordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        HhzBizExtKt.observeSafely(
                mRecordViewModel.stageListResult,
                this,
                stages -> {
                    // Drawing the tags also ends the loading view, through initFlowLayout.
                    if (stages.data != null) {
                        initResponse(stages.data.stage_list);
                    }
                    return null;
                })
                .onError(resource -> {
                    // Errors go to loadError, whose observer ends the loading view.
                    mRecordViewModel.postErrorTo(resource, mRecordViewModel.loadError);
                    return null;
                });
        HhzBizExtKt.observeSafely(
                mRecordViewModel.saveDiaryResult,
                this,
                genericData -> {
                    // On success the edited record goes back to the host activity as the result
                    // under "record_info", and the activity closes.
                    if (genericData.data != null) {
                        ToastUtil.showToastText(getActivity(), "提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("record_info", mRecordInfo);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    return null;
                })
                .onError(resource -> {
                    mRecordViewModel.postErrorTo(resource, mRecordViewModel.loadError);
                    return null;
                });
        HhzBizExtKt.observeSafely(
                mRecordViewModel.genericResult,
                this,
                genericData -> {
                    // Same success handling as saveDiaryResult: toast, return the record as the
                    // activity result, finish.
                    if (genericData.data != null) {
                        ToastUtil.showToastText(getActivity(), "提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("record_info", mRecordInfo);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    return null;
                })
                .onError(resource -> {
                    mRecordViewModel.postErrorTo(resource, mRecordViewModel.loadError);
                    return null;
                });
        //请求出错时关闭加载
        HhzBizExtKt.observeSafely(mRecordViewModel.requestError, this,
                viewProps -> {
                    // Clearing the flag lets the user press submit again after a failed request.
                    isSendingData = false;
                    loadingView.loadingComplete();
                    return null;
                })
                .onError(throwable -> {
                    return null;
                });
        HhzBizExtKt.observeSafely(mRecordViewModel.loadError, this,
                viewProps -> {
                    isSendingData = false;
                    loadingView.loadingComplete();
                    return null;
                })
                .onError(throwable -> {
                    return null;
                });

        uploadViewModel.getVideoUploadEvent().observe(getViewLifecycleOwner(), info -> {
            // Code 1 means the upload batch finished, and every other code is shown as a toast
            // with the message from the upload event.
            switch (info.code) {
                case 1:
                    // Both lists must be non-empty; otherwise there is nothing to match, and the
                    // loading view is simply closed.
                    if (mRecordInfo.image_list != null && mRecordInfo.image_list.size() > 0 && info.uploadImgInfos != null && info.uploadImgInfos.size() > 0) {
                        boolean isUploadSuccess = true;
                        // Each record photo is checked against each upload result. A null result
                        // or one without a url marks the batch failed and stops scanning that
                        // photo's inner loop, while the outer loop continues.
                        for (int i = 0; i < mRecordInfo.image_list.size(); i++) {
                            PicEntity entity = mRecordInfo.image_list.get(i);
                            for (int j = 0; j < info.uploadImgInfos.size(); j++) {
                                UploadImgInfo item = info.uploadImgInfos.get(j);
                                if (item == null || TextUtils.isEmpty(item.crop_o_nphone_url)) {
                                    isUploadSuccess = false;
                                    break;
                                }
                                // Results are matched to photos by the local file path given when
                                // the upload started. A match receives the server ids and urls and
                                // is marked non-local, so a retry skips it.
                                if (entity.picFileInfo != null && TextUtils.equals(entity.picFileInfo.filePath, item.filePath)) {
                                    entity.pic_id = item.crop_pic_id;
                                    entity.pic_org_id = item.ori_pic_id;
                                    entity.pic_url = item.crop_o_nphone_url;
                                    entity.thumb_pic_url = item.crop_sq_thumb_url;
                                    entity.android_pos = item.android_pos;
                                    entity.isLocal = false;
                                }
                            }
                        }
                        // The flag is cleared before addDiary, which sets it again when it
                        // actually sends the request.
                        isSendingData = false;
                        if (isUploadSuccess) {
                            addDiary();
                        } else {
                            loadingView.loadingComplete();
                        }
                    } else {
                        isSendingData = false;
                        loadingView.loadingComplete();
                    }
                    break;
                default:
                    isSendingData = false;
                    ToastUtil.showToastText(getActivity(), info.msg);
                    loadingView.loadingComplete();
                    break;
            }
        });

    }


    /**
     * 初始化标签状态
     */

    private void initCheckStatus(int pos, boolean isCheck) {
        int size = tagList.size();
        for (int i = 0; i < size; i++) {
            if (i == pos) {
                // Enforces single selection: only the clicked position may stay checked. Its tag
                // text becomes the record's stage, and unchecking it sets the stage to null.
                tagList.get(i).is_checked = isCheck;
                mRecordInfo.stage_name = isCheck ? tagList.get(i).tag : null;
            } else {
                tagList.get(i).is_checked = false;
            }
        }
        // The whole tag row is redrawn so every view's selected state matches the models.
        initFlowLayout(tagList, mFlowLayout);
    }

    public void initFlowLayout(List<HotTagInfo.TagInfo> tagList, FlowLayout flowLayout) {
        // Each tag is 28dp high with a 10dp gap to its right and below.
        int height = DisplayUtils.dipToPx(flowLayout.getContext(), 28);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        int space = DisplayUtils.dipToPx(flowLayout.getContext(), 10);
        params.setMargins(0, 0, space, space);
        // Existing tag views are cleared first, so each redraw from initCheckStatus does not add
        // duplicates.
        flowLayout.removeAllViews();
        for (int mIndex = 0; mIndex < tagList.size(); mIndex++) {
            HotTagInfo.TagInfo item = tagList.get(mIndex);
            View view = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_tag, null);
            TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
            tvTag.setText(item.tag);
            // The model and its index are stored on the view, so mTagClickListener can find which
            // tag was clicked without a lookup.
            tvTag.setTag(R.id.tag_item, item);
            tvTag.setTag(R.id.tag_position, mIndex);

            tvTag.setSelected(item.is_checked);
            tvTag.setOnClickListener(mTagClickListener);
            flowLayout.addView(view, params);
        }
        // Ends the loading view shown in onViewCreated once the stage tags are on screen.
        loadingView.loadingComplete();
    }

    private void initViewAndClick(View view) {
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        mRvAddPhoto = (HhzRecyclerView) view.findViewById(R.id.rv_add_photo);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        mEtRemark = (EditText) view.findViewById(R.id.etRemark);

        mTvTime = (TextView) view.findViewById(R.id.tvTime);
        mRlTitleBar = (RelativeLayout) view.findViewById(R.id.rlTitleBar);
        mTvCreat = (TextView) view.findViewById(R.id.tvCreat);
        mTvCancel = (TextView) view.findViewById(R.id.tvCancel);


        // The submit, date and cancel views all go through onClick, which switches on the view id.
        view.findViewById(R.id.tvCreat).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvTime).setOnClickListener(this::onClick);


        view.findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
    }

    public boolean dataChange(RecordInfo recordInfo, RecordInfo tempRecordInfo) {
        // Returns true as soon as the date, the remark or the stage differs from the snapshot. It
        // also writes the trimmed remark into recordInfo as a side effect, and a null snapshot
        // remark counts as "".
        if (!TextUtils.equals(recordInfo.diary_time, tempRecordInfo.diary_time))
            return true;
        recordInfo.remark = mEtRemark.getText().toString().trim();
        if (!TextUtils.equals(recordInfo.remark, tempRecordInfo.remark == null ? "" : tempRecordInfo.remark)) {
            return true;
        }
        if (!TextUtils.equals(recordInfo.stage_name, tempRecordInfo.stage_name))
            return true;
        return false;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            // Cancel follows the same path as back, so unsaved edits prompt the same confirmation.
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvTime://选择时间
                // With no date set, the picker opens with its defaults. Otherwise it opens on the
                // current date, with years from nine before this year up to this year and today's
                // date passed as well.
                if (TextUtils.isEmpty(mRecordInfo.diary_date)) {
                    DialogFragment fragment = new ChooseDateFragment();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    String tag = ChooseDateFragment.class.getSimpleName();
                    fragment.show(fragmentManager, tag);
                    VdsAgent.showDialogFragment(fragment, fragmentManager, tag);
                } else {
                    DialogFragment fragment = ChooseDateFragment.getInstance(mRecordInfo.diary_date,
                            Calendar.getInstance().get(Calendar.YEAR) - 9,
                            Calendar.getInstance().get(Calendar.YEAR),
                            null,
                            sdf.format(new Date()),
                            false
                    );
                    FragmentManager fragmentManager = getChildFragmentManager();
                    String tag = ChooseDateFragment.class.getSimpleName();
                    fragment.show(fragmentManager, tag);
                    VdsAgent.showDialogFragment(fragment, fragmentManager, tag);
                }
                break;
            case R.id.tvCreat:
                // A second press while a request is running is ignored.
                if (isSendingData) break;
                ArrayList<PicEntity> localPath = new ArrayList<>();
                // Only photos still marked local need uploading; the rest already have server ids.
                Stream.of(mRecordInfo.image_list).filter(picEntity -> picEntity.isLocal).forEach(localPath::add);
                if (localPath.size() > 0) {
                    isSendingData = true;
                    loadingView.showProgressBar();
                    // The upload result arrives in the getVideoUploadEvent observer, which calls
                    // addDiary once every photo has a url.
                    uploadViewModel.uploadPicsNew(new PhotoInfo(), localPath);
                } else {
                    addDiary();
                }
                break;

        }
    }

    private void addDiary() {
        //日记阶段
        if (TextUtils.isEmpty(mRecordInfo.stage_name)) {
            ToastUtil.showToastText(getActivity(), "请选择当前阶段哦");
            loadingView.loadingComplete();
            return;
        }

        mRecordInfo.remark = mEtRemark.getText().toString().trim();
        // A remark that is empty after trimming is rejected the same way.
        if (mRecordInfo.remark.length() == 0) {
            ToastUtil.showToastText(getActivity(), "请添加描述哦");
            loadingView.loadingComplete();
            return;
        }
        isSendingData = true;
        // Without a diary book id the existing record is edited by its diary_id; with one, a new
        // entry is added to that book.
        if (TextUtils.isEmpty(mDiaryBookId)) {
            mRecordViewModel.editDiary(mRecordInfo.stage_name,
                    mRecordInfo.diary_time,
                    mRecordInfo.remark,
                    mRecordInfo.image_list,
                    mRecordInfo.diary_id);
        } else {
            mRecordViewModel.addDiary(mRecordInfo.stage_name,
                    mRecordInfo.diary_time,
                    mRecordInfo.remark,
                    mRecordInfo.image_list,
                    mDiaryBookId);
        }
    }

    public void onBackPressed() {
        // Photo changes and text changes are both checked, so either kind alone triggers the
        // prompt.
        if (photoDataChanged || dataChange(mRecordInfo, mTempRecordInfo)) {
            Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("本次编辑将不会被保存，确定离开吗？")
                    .setPositiveButton(R.string.blank_cancel, (dialog1, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                        dialog1.dismiss();
                    })
                    .setNegativeButton(R.string.publish_article_back_btn, (dialog1, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                        dialog1.dismiss();
                        getActivity().finish();
                    })
                    .create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {
            getActivity().finish();
        }
    }


    public void chooseDate(String date) {
        // Nothing is done when the same date is picked again. A new date is parsed and cut to its
        // first ten characters, the same length as the diary_time set in onViewCreated.
        if (!TextUtils.equals(date, mRecordInfo.diary_date)) {
            mRecordInfo.diary_date = date;
            String time = String.valueOf(TimeUtils.parseUtcTime("yyyy-MM-dd", date));
            mRecordInfo.diary_time = time.substring(0, 10);
            mTvTime.setText(date);
        }
    }

    /**
     * 初始化标签数据
     */
    public void initResponse(List<String> tagData) {
        // The tag list is rebuilt from scratch. A tag equal to the record's current stage starts
        // checked, so an edited record shows its stage selected.
        tagList.clear();
        int size = tagData.size();
        for (int i = 0; i < size; i++) {
            HotTagInfo.TagInfo tagInfo = new HotTagInfo.TagInfo();
            tagInfo.tag = tagData.get(i);
            if (mRecordInfo != null)
                tagInfo.is_checked = TextUtils.equals(tagInfo.tag, mRecordInfo.stage_name);
            tagList.add(tagInfo);
        }
        initFlowLayout(tagList, mFlowLayout);
    }


    /**
     * Static join point parts pair each click lambda below with the click aspect. The static block
     * assigns addJoinPoint and deleteJoinPoint as well, and since those fields are declared
     * without initializers, the values set there stay.
     */
    private static JoinPoint.StaticPart photoClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreatRecordFragment.java", CreatRecordFragment.class);
        photoClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$4", "com.lorroro.m.ui.publish.record.CreatRecordFragment", "android.view.View", "view", "", "void"), 0);
        deleteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$3", "com.lorroro.m.ui.publish.record.CreatRecordFragment", "android.view.View", "view", "", "void"), 0);
        addJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$2", "com.lorroro.m.ui.publish.record.CreatRecordFragment", "android.view.View", "view", "", "void"), 0);

    }

    private static JoinPoint.StaticPart deleteJoinPoint;

    View.OnClickListener onAddPhotoClickListener = view -> {
        // The try/finally makes the aspect hook run even if the body throws.
        JoinPoint makeJP = Factory.makeJP(addJoinPoint, this, this, view);
        try {

            VdsAgent.lambdaOnClick(view);
            // A new photo can be added only while fewer than nine are present; otherwise a toast
            // explains the limit.
            if (mRecordInfo.image_list.size() < PHOTO_MAX_SIZE) {
                choosePhoto();
            } else {
                ToastUtil.showToastText(getActivity(), "最多支持九张图片");
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);

        }
    };
    private static JoinPoint.StaticPart addJoinPoint;

    View.OnClickListener onDeletePhotoClickListener = view -> {
        JoinPoint makeJP = Factory.makeJP(deleteJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);

            // The adapter stores each item's position on the delete view under tag_position.
            deletePhoto((Integer) view.getTag(R.id.tag_position));
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);

        }
    };


    View.OnClickListener onPhotoClickListener = view -> {
        JoinPoint makeJP = Factory.makeJP(photoClickJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);

            int position = (int) view.getTag(R.id.tag_position);
            // Opens the image browser on the whole photo list, starting at the tapped position.
            BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), mRecordInfo.image_list, position, false, "");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);

        }
    };


    public void choosePhoto() {
        // The picker gets the current count, so it can limit choices to the remaining slots; the
        // camera and multi-select are both turned off.
        ChoosePhotoEntryParams params = new ChoosePhotoEntryParams(PHOTO_MAX_SIZE, "下一步");
        params.setSelectedCount(mRecordInfo.image_list.size());
        params.setCameraEnabled(false);
        params.setMultiSelect(false);
        RouteNavigator.openChoosePhoto("decorationRecord", params, getActivity(), this, REQUEST_CHOOSE_PHOTO);
    }

    public void addPhoto(List<String> chooseImgUrlList) {
        photoDataChanged = true;
        // Each chosen path becomes a local PicEntity whose filePath and corpPath are both that
        // path. The isLocal flag makes submit upload it, and the upload observer matches its
        // result by filePath.
        Stream.of(chooseImgUrlList).forEach(s -> {
            PicEntity mSelectPicEntity = new PicEntity();
            UploadPicInfo uploadPicInfo = new UploadPicInfo();
            mSelectPicEntity.picFileInfo = uploadPicInfo;
            mSelectPicEntity.picFileInfo.filePath = s;
            mSelectPicEntity.picFileInfo.corpPath = s;
            mSelectPicEntity.isLocal = true;
            mRecordInfo.image_list.add(mSelectPicEntity);
        });
        addPhotoAdapter.notifyDataSetChanged();
        // Scrolls to the index equal to the new photo count, which is one past the last photo.
        mRvAddPhoto.scrollToPosition(mRecordInfo.image_list.size());
    }

    public void deletePhoto(int pos) {
        photoDataChanged = true;
        // The list is the one the adapter shows, so removal must be followed by these
        // notifications. The range change rebinds the items from pos onward, so the positions
        // stored on their views stay correct.
        mRecordInfo.image_list.remove(pos);
        addPhotoAdapter.notifyItemRemoved(pos);
        addPhotoAdapter.notifyItemRangeChanged(pos, mRecordInfo.image_list.size());
    }


    View.OnClickListener mTagClickListener = new View.OnClickListener() {
        // Built once per listener instance, the static part describes this listener's onClick to
        // the aspect.
        private final JoinPoint.StaticPart tagClickJoinPoint = initTagClickJoinPoint();

        private JoinPoint.StaticPart initTagClickJoinPoint() {
            Factory factory = new Factory("CreatRecordFragment.java", getClass());
            return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.record.CreatRecordFragment$2", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint of = Factory.makeJP(tagClickJoinPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                HotTagInfo.TagInfo tagName = (HotTagInfo.TagInfo) v.getTag(R.id.tag_item);
                int pos = (int) v.getTag(R.id.tag_position);
                // The clicked tag is toggled, and then initCheckStatus unchecks all others. For
                // tags A, B, C with A checked, clicking B checks B, clears A and sets the stage to
                // B; clicking B again clears it and sets the stage to null.
                tagName.is_checked = !tagName.is_checked;
                initCheckStatus(pos, tagName.is_checked);

            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(of);
            }
        }
    };
}
