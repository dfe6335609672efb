/*
 * A fragment that creates or edits a decoration task: a category, a name, up to nine photos, a
 * purchase link and a remark. onCreate takes the task from the arguments, or makes a new type-2
 * task when there is none. onViewCreated then subscribes to the two view models' streams, sets up
 * the inputs and fills them from the task. The host activity drives the rest through addPhoto,
 * chooseNum, confirm and finish. Saving first uploads any photos still marked local, writes the
 * returned ids into them, and only then sends editDecorationTask. A successful save or delete sets
 * the activity result and closes the activity.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import com.lorroro.m.utils.ToastUtil;
import android.app.Activity;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.DecorationTask;
import com.entity.DecorationTaskCategory;
import com.entity.DecorationTaskCategoryList;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.PicId;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.im.ui.decorationInfo.AddPhotoAdapter;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class CreateDecorationTaskFragment extends BaseLifeCycleSupportFragment {

    /**
     * Character limits enforced by the text watchers in initView. Input longer than the limit is
     * cut back to this length.
     */
    private final int REMARK_MAX_SIZE = 800;
    private final int NAME_MAX_SIZE = 28;
    private final int BOUGHT_LINK_MAX_SIZE = 300;
    /**
     * Tag passed to ChooseNumFragment.getInstance whenever the category picker is shown.
     */
    public static final String SELECT_DECORATION_CATEGORY = "select_decoration_category";
    @BindView(R.id.ll_category)
    LinearLayout mLlCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rv_photo)
    HhzRecyclerView mRvPhoto;
    @BindView(R.id.et_bought_link)
    EditText mEtBoughtLink;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.loading_view)
    HHZLoadingView mLoadingView;

    /**
     * Set true once a category request has answered or failed. A category click starts a new
     * request only when this is true and the list is still empty. initView resets it to false
     * after starting the first load.
     */
    private boolean needGetData;
    /**
     * Set by a category click so that the picker also opens when the category list arrives, which
     * covers a click made while the list was still empty.
     */
    private boolean showDialog;

    /**
     * True when no task came in the arguments. In that case the delete button stays hidden and
     * setTaskInfo sends a null task_id.
     */
    private boolean isCreate;
    /**
     * Only type-2 tasks are editable. For any other type, the name field is disabled, delete is
     * hidden and no category click listener is set.
     */
    private boolean canEditTask;
    /**
     * Set when a photo is added or removed or the category changes. finish also ORs in any text
     * differences to decide whether to offer saving.
     */
    private boolean dataChanged;

    private UploadPicViewModel uploadPicViewModel;
    private DecorationViewModel decorationViewModel;
    /**
     * Filled from decorationCategoryObs. setTaskInfo also uses it to map the chosen name to an id,
     * so a save made before it loads keeps the old category_id.
     */
    private List<DecorationTaskCategory> decorationCategoryList = new ArrayList<>();
    private DecorationTask decorationTask;

    private AddPhotoAdapter addPhotoAdapter;

    /**
     * Arguments are always set, even for a null task. onCreate then finds no parcelable and builds
     * a fresh task in create mode.
     */
    public static CreateDecorationTaskFragment getInstance(DecorationTask decorationTask) {

        CreateDecorationTaskFragment createDecorationTaskFragment = new CreateDecorationTaskFragment();
        Bundle bendle = new Bundle();
        bendle.putParcelable("decoration_task", decorationTask);
        createDecorationTaskFragment.setArguments(bendle);
        return createDecorationTaskFragment;

    }


    @SuppressWarnings("unchecked")
    private void bindViewModel() {
        // Both view models report through this one error subject, which is tied to the fragment's
        // lifecycle. Every stream below is observed on the main thread and disposed with the
        // lifecycle, so its handlers may touch views.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        uploadPicViewModel = new UploadPicViewModel(errorSubject);

        decorationViewModel = new DecorationViewModel(errorSubject);

        // 添加图片
        uploadPicViewModel.uploadImgObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(arrayListApiModel -> {
                    // Ensures only the first failure in a batch shows a toast, while any failure
                    // still blocks the save. Example: with three photos where the second and third
                    // fail, one toast names picture 2 and setTaskInfo is not called.
                    boolean issucceed = true;
                    for (int i = 0; i < arrayListApiModel.first.size(); i++) {
                        Pair<ApiModel<UploadImgInfo>, PicEntity> pair = arrayListApiModel.first.get(i);
                        // A code of 1 marks a successful upload. The server's ids and urls are
                        // copied into the entity so that setTaskInfo can send its pic_id.
                        if (pair != null && pair.first != null && pair.first.code == 1) {
                            pair.second.pic_id = pair.first.data.crop_pic_id;
                            pair.second.pic_org_id = pair.first.data.ori_pic_id;
                            pair.second.pic_url = pair.first.data.crop_o_nphone_url;
                            pair.second.thumb_pic_url = pair.first.data.crop_sq_thumb_url;
                            // Clears isLocal on the matching entry in the task's list, so a later
                            // confirm does not upload that photo again.
                            int picIdx = decorationTask.images.indexOf(pair.second);
                            decorationTask.images.get(picIdx).isLocal = false;
                        } else {
                            // Any failure ends the spinner. The loop continues, so the remaining
                            // successes in the batch are still recorded.
                            mLoadingView.loadingComplete();
                            if (issucceed) {
                                if (pair != null)
                                    ToastUtil.show(getActivity(), "第" + (decorationTask.images.indexOf(pair.second) + 1) + "张图片上传失败~");
                                else
                                    ToastUtil.show(getActivity(), "图片上传时遇到外星人,请重试~~");
                                issucceed = false;
                            }
                        }
                    }
                    // The task is saved only when every upload in the batch succeeded.
                    if (issucceed) {
                        setTaskInfo();
                    }

                }, SafeConsumer.wrap(ex -> uploadPicViewModel.handleError(ex, uploadPicViewModel.uploadPhotoErrorObs))));

        // An upload error only ends the loading view. The photos keep isLocal, so the next confirm
        // retries them.
        uploadPicViewModel.uploadPhotoErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    mLoadingView.loadingComplete();
                });


        // A response whose all_category is null leaves the old list unchanged. When a click has
        // set showDialog, the picker opens as soon as the data arrives.
        decorationViewModel.decorationCategoryObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    needGetData = true;
                    if (apiModel != null) {
                        DecorationTaskCategoryList taskCategoryList = apiModel.data;
                        if (taskCategoryList.all_category != null) {
                            decorationCategoryList.clear();
                            decorationCategoryList.addAll(taskCategoryList.all_category);
                            if (showDialog) {
                                showDialog();
                            }
                        }
                    }
                }, ex -> uploadPicViewModel.handleError(ex, decorationViewModel.errorObs)));


        // A failed category load still lets a later click retry.
        decorationViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> needGetData = true);


        // A successful delete closes the activity with result code 2 and the deleted task, which
        // differs from the RESULT_OK used after a save.
        decorationViewModel.deleteTaskObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    if (apiModel.code == 1) {
                        Intent data = new Intent();
                        data.putExtra("decorationTaskInfo", decorationTask);
                        getActivity().setResult(2, data);
                        getActivity().finish();
                    }
                }, ex -> uploadPicViewModel.handleError(ex)));


        // On success, the server's copy replaces decorationTask before it is handed back with
        // RESULT_OK.
        decorationViewModel.editTaskObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(task -> {
                    if (task.code == 1) {
                        ToastUtil.show(getContext(), "保存成功");
                        decorationTask = task.getData();
                        mLoadingView.loadingComplete();
                        Intent data = new Intent();
                        data.putExtra("decorationTaskInfo", decorationTask);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                }, ex -> uploadPicViewModel.handleError(ex, decorationViewModel.editTaskErrorObs)));

        // A save error only ends the loading view, so the user can press complete again.
        decorationViewModel.editTaskErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    mLoadingView.loadingComplete();
                });

    }

    /**
     * Enables the host activity's complete action only when a category is set and the trimmed name
     * is non-empty. For example, a name made only of spaces keeps it disabled. The method does
     * nothing while the fragment is detached, and it expects the host to be a
     * CreateDecorationTaskActivity.
     */
    private void checkEnableComplete() {
        CreateDecorationTaskActivity mActivity = (CreateDecorationTaskActivity) getActivity();
        if (mActivity == null) return;
        if (TextUtils.isEmpty(decorationTask.category_name) || TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            mActivity.enableCompleted(false);
        } else {
            mActivity.enableCompleted(true);
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_create_decoration_task;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is set here, but getInstance always supplies them.
        if (getArguments() != null) {
            decorationTask = getArguments().getParcelable("decoration_task");
            if (decorationTask == null) {
                isCreate = true;
                decorationTask = new DecorationTask();
                // New tasks get type 2, which makes them editable on the next line.
                decorationTask.type = 2;
            } else {
                isCreate = false;
            }
            canEditTask = decorationTask.type == 2;
        }
    }

    /**
     * Each click listener builds a JoinPoint from its static part and passes it to
     * ViewOnClickListenerAspectj in a finally block, so the aspect runs even if the click body
     * throws.
     */
    private static JoinPoint.StaticPart joinPointAddPhoto;
    private static JoinPoint.StaticPart joinPointPhotoClick;
    private static JoinPoint.StaticPart joinPointDeletePhoto;

    View.OnClickListener onAddPhotoClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(joinPointAddPhoto, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            // Nine photos is the cap, the same limit given to the adapter and to the picker in
            // choosePhoto.
            if (decorationTask.images.size() < 9) {
                choosePhoto();
            } else {
                ToastUtil.show(getActivity(), "最多支持九张图片");
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    View.OnClickListener onDeletePhotoClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(joinPointDeletePhoto, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            // The view's tag_position tag must hold an Integer index into images.
            int index = (Integer) v.getTag(R.id.tag_position);
            deletePhoto(index);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    View.OnClickListener onPhotoClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(joinPointPhotoClick, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            int index = (Integer) v.getTag(R.id.tag_position);
            // Opens the full-screen browser on the task's images, starting at the tapped photo's
            // position.
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), decorationTask.images, index, false, "");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView calls decorationViewModel, which bindViewModel creates, and
        // initData notifies addPhotoAdapter, which initView creates.
        bindViewModel();
        initView();
        initData();
    }

    private void initData() {

        // Edit mode copies the task into the inputs. Setting mEtName fires its text watcher, which
        // also refreshes the complete button. The existing images are marked non-local so confirm
        // will not upload them.
        if (!isCreate) {
            mTvCategory.setText(decorationTask.category_name);
            mTvCategory.setTextColor(getResources().getColor(R.color.color_27263f));
            mEtName.setText(decorationTask.name);
            mEtBoughtLink.setText(decorationTask.buy_link);
            mEtRemark.setText(decorationTask.remark);
            if (decorationTask.images != null && decorationTask.images.size() > 0) {
                for (PicEntity bigImgItem : decorationTask.images) {
                    bigImgItem.isLocal = false;
                }
            }
            addPhotoAdapter.notifyDataSetChanged();
        } else if (TextUtils.isEmpty(decorationTask.category_name)) {
            mTvCategory.setTextColor(getResources().getColor(R.color._99));
            mTvCategory.setText("请选择");
        }
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Gaps are dp converted to pixels: 20 dp to the left of the first item, and 10 dp to the
        // right of each item except the last, which gets 20 dp. With three items, the right gaps
        // are 10, 10 and 20 dp.
        mRvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = DisplayUtils.dip2px(getContext(), 20.0f);
                }
                outRect.right = DisplayUtils.dip2px(getContext(), 10.0f);

                if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dip2px(getContext(), 20.0f);
                }
            }
        });
        mRvPhoto.setLayoutManager(mLayoutManager);

        // The adapter gets the nine-photo limit and all three click listeners. The photo and
        // delete listeners read the position from the clicked view's tag_position tag.
        addPhotoAdapter = new AddPhotoAdapter(getContext(), decorationTask.images, 9, onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener);
        mRvPhoto.setAdapter(addPhotoAdapter);

        // Over-long input is cut to the limit and the cursor moves to the end. The setText call
        // fires this watcher again with an in-range value, so the check stops there. For example,
        // pasting 805 characters leaves 800.
        RxTextView.textChanges(mEtRemark).subscribe(s -> {
            if (s.length() > REMARK_MAX_SIZE) {
                ToastUtil.show(getContext(), "最多填写800字");
                mEtRemark.setText(s.subSequence(0, REMARK_MAX_SIZE));
                mEtRemark.setSelection(REMARK_MAX_SIZE);
            }
        });

        RxTextView.textChanges(mEtBoughtLink).subscribe(s -> {
            if (s.length() > BOUGHT_LINK_MAX_SIZE) {
                ToastUtil.show(getContext(), "最多填写300字");
                mEtBoughtLink.setText(s.subSequence(0, BOUGHT_LINK_MAX_SIZE));
                mEtBoughtLink.setSelection(BOUGHT_LINK_MAX_SIZE);
            }
        });

        RxTextView.textChanges(mEtName).subscribe(s -> {
            // A name that wraps onto several lines aligns left; a single-line name aligns right.
            mEtName.setGravity(mEtName.getLineCount() > 1 ? (Gravity.LEFT) : Gravity.RIGHT);
            if (s.length() > NAME_MAX_SIZE) {
                ToastUtil.show(getContext(), "最多填写28字");
                mEtName.setText(s.subSequence(0, NAME_MAX_SIZE));
                mEtName.setSelection(NAME_MAX_SIZE);
            }
            // Runs on every name change, including the first emission when the watcher subscribes,
            // so the complete button reflects the initial text.
            checkEnableComplete();
        });

        // Consumes hardware Enter key events in the name field. IME actions arrive with a null
        // event, so they pass through unhandled.
        mEtName.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        // Only existing tasks show delete. Non-editable tasks hide it again below.
        int deleteVisibility = isCreate ? View.GONE : View.VISIBLE;
        mTvDelete.setVisibility(deleteVisibility);
        VdsAgent.onSetViewVisibility(mTvDelete, deleteVisibility);
        if (canEditTask) {
            mEtName.setEnabled(true);
            // Starts loading categories as soon as the view exists, so the first tap on the
            // category row can usually open the picker straight away.
            decorationViewModel.getDecorationCategory();
            mLlCategory.setOnClickListener(v -> {
                JoinPoint joinPoint = Factory.makeJP(joinPointCategory, this, this, v);
                try {
                    VdsAgent.lambdaOnClick(v);
                    // Records the click so the picker opens once categories arrive. With an empty
                    // list, a new load is started only after the previous one has answered.
                    showDialog = true;
                    if (decorationCategoryList.size() > 0) {
                        showDialog();
                    } else if (needGetData) {
                        decorationViewModel.getDecorationCategory();
                    }
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });

            mTvDelete.setOnClickListener(v -> {
                JoinPoint joinPoint = Factory.makeJP(joinPointDeleteTask, this, this, v);
                try {
                    VdsAgent.lambdaOnClick(v);
                    Dialog deleteDialog = new AlertDialog.Builder(getActivity(), R.style.dialog)
                            .setTitle(R.string.prompt)
                            .setMessage("是否删除该任务?")
                            .setPositiveButton("确定", (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                // Both ids are sent as strings. The result arrives on
                                // deleteTaskObs.
                                decorationViewModel.deleteDecorationTask(String.valueOf(decorationTask.task_id), String.valueOf(decorationTask.category_id));
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                            })
                            .create();
                    deleteDialog.show();
                    VdsAgent.showDialog(deleteDialog);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });
        } else {
            mTvDelete.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvDelete, View.GONE);
            mEtName.setEnabled(false);
        }
        // From here on, a click can re-request categories only after a response or error has set
        // this back to true.
        needGetData = false;


    }


    /**
     * Builds the save request from the form. It maps category_name to category_id through the
     * loaded list, taking the first match; with no match the old id is kept. It collects the
     * pic_id of every image, stores the trimmed name and the raw link and remark, then calls
     * editDecorationTask. Local photos must already be uploaded, or their pic_id has not been
     * filled in.
     */
    private void setTaskInfo() {
        for (DecorationTaskCategory category : decorationCategoryList) {
            if (TextUtils.equals(decorationTask.category_name, category.name)) {
                decorationTask.category_id = category.id;
                break;
            }
        }
        List<PicId> images = new ArrayList<>();
        if (decorationTask.images == null) {
            decorationTask.images = new ArrayList<>();
        }
        for (PicEntity image : decorationTask.images) {
            images.add(new PicId(image.pic_id));
        }
        decorationTask.name = mEtName.getText().toString().trim();
        decorationTask.buy_link = mEtBoughtLink.getText().toString();
        decorationTask.remark = mEtRemark.getText().toString();
        decorationViewModel.editDecorationTask(decorationTask.default_task_id, isCreate ? null : decorationTask.task_id, decorationTask.category_id,
                decorationTask.name, images, decorationTask.buy_link, decorationTask.remark, decorationTask.type);
    }


    /**
     * Puts every category name into one column and shows ChooseNumFragment with the current
     * category name. It does nothing while the list is empty.
     */
    private void showDialog() {
        if (decorationCategoryList.size() <= 0) {
            return;
        }
        List<List<String>> strList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (DecorationTaskCategory category : decorationCategoryList) {
            list.add(category.name);
        }
        strList.add(list);
        ChooseNumFragment numFragment = ChooseNumFragment.getInstance(SELECT_DECORATION_CATEGORY, decorationTask.category_name);
        numFragment.setDataList(Collections.singletonList("empty_keywords"), strList);
        FragmentManager childFragmentManager = getChildFragmentManager();
        String tag = ChooseNumFragment.class.getSimpleName();
        numFragment.show(childFragmentManager, tag);
        VdsAgent.showDialogFragment(numFragment, childFragmentManager, tag);
    }

    private static JoinPoint.StaticPart joinPointDeleteTask;
    private static JoinPoint.StaticPart joinPointCategory;

    /**
     * Appends each path as a local PicEntity, with both filePath and corpPath set to that path.
     * These entries are uploaded on the next confirm. There is no count check here; choosePhoto
     * gives the picker the number already chosen.
     */
    public void addPhoto(List<String> urlList) {
        dataChanged = true;
        Stream.of(urlList)
                .forEach(url -> {
                    PicEntity p = new PicEntity();
                    p.picFileInfo = new UploadPicInfo();
                    p.picFileInfo.filePath = url;
                    p.picFileInfo.corpPath = url;
                    p.isLocal = true;
                    decorationTask.images.add(p);
                });

        addPhotoAdapter.notifyDataSetChanged();
        // Scrolls to index size, which is one past the last photo.
        mRvPhoto.scrollToPosition(decorationTask.images.size());
    }

    /**
     * Receives the chosen category name. An empty name restores the placeholder but leaves
     * decorationTask.category_name unchanged. A name that differs from the current one marks the
     * form as changed.
     */
    public void chooseNum(String num) {

        if (TextUtils.isEmpty(num)) {
            mTvCategory.setText("请选择");
            mTvCategory.setTextColor(getResources().getColor(R.color._99));
        } else {
            mTvCategory.setText(num);
            mTvCategory.setTextColor(getResources().getColor(R.color.color_27263f));
            if (!TextUtils.equals(decorationTask.category_name, num)) {
                dataChanged = true;
                decorationTask.category_name = num;
            }
        }
        checkEnableComplete();
    }

    public void choosePhoto() {
        // The picker gets the limit of 9 plus the current count, so it can restrict how many more
        // are picked. Request code 100 identifies the result.
        ChoosePhotoEntryParams entryParams = new ChoosePhotoEntryParams(9, "下一步");
        entryParams.setSelectedCount(decorationTask.images.size());
        entryParams.setMultiSelect(true);
        RouteNavigator.toChoosePhoto(getActivity().getClass().getSimpleName(), entryParams, getActivity(), this, 100);
    }

    /**
     * Shows loading and uploads only the photos still marked local, passing a copy of that list.
     * When there are none, it saves immediately. Otherwise the uploadImgObs handler calls
     * setTaskInfo after every upload has succeeded.
     */
    public void confirm() {
        List<PicEntity> localPicEntityList = new ArrayList<>();
        Stream.of(decorationTask.images)
                .filter((Predicate<PicEntity>) picEntity -> picEntity.isLocal)
                .forEach((Consumer<PicEntity>) localPicEntityList::add);
        mLoadingView.showLoading();
        if (localPicEntityList.size() > 0) {
            uploadPicViewModel.upLoadImgs(new PhotoInfo(), new ArrayList<>(localPicEntityList));
        } else {
            setTaskInfo();
        }
    }

    public void finish() {

        // With no category or a blank name, the activity closes without asking, since the task
        // could not be saved anyway.
        if (TextUtils.isEmpty(decorationTask.category_name) || TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        // Text that differs from the task, combined with any earlier photo or category change,
        // decides whether to ask. For example, an unchanged form with one removed photo still
        // prompts.
        dataChanged |= (!TextUtils.equals(decorationTask.name, mEtName.getText().toString())
                || !TextUtils.equals(decorationTask.buy_link, mEtBoughtLink.getText().toString())
                || !TextUtils.equals(decorationTask.remark, mEtRemark.getText().toString()));

        if (dataChanged) {
            Dialog alertDialog = new AlertDialog.Builder(getContext(), R.style.dialog)
                    .setTitle(R.string.prompt)
                    .setMessage("是否保存?")
                    .setPositiveButton(R.string.complete, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        confirm();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        getActivity().finish();
                        dialog.dismiss();
                    })
                    .create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Removes the photo and notifies the adapter. notifyItemRangeChanged rebinds the shifted items
     * so their tag_position matches their new index. For example, deleting index 1 out of four
     * photos leaves three, and items from index 1 onward are rebound.
     */
    public void deletePhoto(int index) {
        dataChanged = true;
        decorationTask.images.remove(index);
        addPhotoAdapter.notifyItemRemoved(index);
        addPhotoAdapter.notifyItemRangeChanged(index, decorationTask.images.size());
    }

    // click tracking join points for the listener lambdas
    static {
        // Runs when the class loads, so all five join-point parts exist before any listener can
        // use them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part records the signature of the listener body it stands for, keyed to this
        // class.
        Factory factory = new Factory("CreateDecorationTaskFragment.java", CreateDecorationTaskFragment.class);
        joinPointPhotoClick = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$25", "com.lorroro.m.ui.decorationNode.decorationTask.CreateDecorationTaskFragment", "android.view.View", "view", "", "void"), 0);
        joinPointDeletePhoto = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$24", "com.lorroro.m.ui.decorationNode.decorationTask.CreateDecorationTaskFragment", "android.view.View", "view", "", "void"), 0);
        joinPointAddPhoto = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$23", "com.lorroro.m.ui.decorationNode.decorationTask.CreateDecorationTaskFragment", "android.view.View", "view", "", "void"), 0);
        joinPointDeleteTask = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$7", "com.lorroro.m.ui.decorationNode.decorationTask.CreateDecorationTaskFragment", "android.view.View", "v", "", "void"), 0);
        joinPointCategory = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$4", "com.lorroro.m.ui.decorationNode.decorationTask.CreateDecorationTaskFragment", "android.view.View", "v", "", "void"), 0);
    }
}
