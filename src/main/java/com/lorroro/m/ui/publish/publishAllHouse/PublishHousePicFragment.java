/*
 * Lets the user edit a house article's head (cover, title, description) and its ordered list of
 * spaces in one RecyclerView, and pushes each change to the server. User actions set the flags
 * isSavedSort, isSavedHouseHead and isSavedHouseCover to false and call syncData, which sends the
 * pending change once an article id exists. The view-model streams subscribed in bindViewModel set
 * those flags back to true on success. Results from child screens come back through the
 * change*Result and editSpacePicResult methods. isSaved, upLoadCover and upLoadMinPicCount let the
 * host check the state before leaving or publishing.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HouseDetailInfo;
import com.entity.HouseInfo;
import com.entity.HouseSpaceInfo;
import com.entity.UploadPicInfo;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.KeyboardUtils;
import com.utils.LogUtil;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.PublishHouseInfoViewModel;
import com.lorroro.m.ui.viewModel.PublishHouseSpaceViewModel;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class PublishHousePicFragment extends BaseLifeCycleSupportFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_IS_INIT = "isInit";
    private static final String PARAMS_HOUSE_INFO = "houseInfo";
    ArticleSpaceAdapter articleSpaceAdapter;
    LinearLayoutManager spaceLinearLayoutManager;
    UploadPicInfo uploadPicInfo;
    RecyclerView rvSpace;
    HHZLoadingView loadingView;
    PublishHouseSpaceViewModel publishHouseSpaceViewModel;
    PublishHouseInfoViewModel publishHouseInfoViewModel;
    UploadPicViewModel uploadPicViewModel;
    HouseDetailInfo.HouseHeadInfo houseHeadInfo;
    HouseInfo houseInfo;
    /**
     * Comes from the arguments, defaulting to true when the key is absent, and is passed to every
     * getSpaceList call.
     */
    private boolean isInit;
    /**
     * The same list object is handed to ArticleSpaceAdapter, so edits made here show up in the
     * list after a notify call.
     */
    private ArrayList<HouseSpaceInfo> spaceInfos = new ArrayList<>();
    private String articleId;
    /**
     * True means nothing is pending. syncData reads this flag and isSavedHouseHead, while isSaved
     * also checks isSavedHouseCover.
     */
    private boolean isSavedSort = true;
    private boolean isSavedHouseHead = true;
    /**
     * False from the moment a cover is picked until uploadPhotoObs returns the server id; upload
     * errors leave it false.
     */
    boolean isSavedHouseCover = true;
    /**
     * Implemented by the host activity, which onAttach picks up to receive the full detail data
     * once it loads.
     */
    public interface OnGetArticleDetailListener {
        void onGetArticleDetail(HouseDetailInfo houseDetailInfo);
    }
    OnGetArticleDetailListener onGetArticleDetailListener;
    /**
     * Index into spaceInfos, not an adapter position, of the space whose editor is open;
     * editSpacePicResult reads it when the editor returns.
     */
    private int editPosition;
    View.OnClickListener onSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the space's index in spaceInfos; request code 6 marks this result as a
            // space edit.
            editPosition = (int) v.getTag(R.id.tag_position);
            EditSpacePicActivity.LaunchActivityForResult(PublishHousePicFragment.this, spaceInfos.get(editPosition), articleId, 6);
        }
    };
    View.OnClickListener editDescListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The hint lines depend on whether the current user is a designer.
            String descHint = UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner() ?
                    "房屋情况\n常住人口\n业主需求\n本案设计亮点与特色空间" :
                    "装修中的吐槽和趣事\n入住多长时间\n家中几位成员\n和住友介绍一下吧！";
            // Request code 4, with a 500-character limit on the description.
            EditTextActivity.LaunchEditTextActivity(PublishHousePicFragment.this, true, true, "说在前面", houseHeadInfo.description, "", descHint, 500, 4);
        }
    };
    View.OnClickListener editTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 3, with a 30-character limit on the title.
            EditTextActivity.LaunchEditTextActivity(PublishHousePicFragment.this, false, false, "标题", houseHeadInfo.title, "", "整屋标题", 30, 3);
        }
    };
    View.OnClickListener editCoverListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the photo picker for a cover with request code 2.
            Router.openForResult("housePublisherCover", new PhotoWallActivity.EntryParams("articleCover"), getActivity(), PublishHousePicFragment.this, 2);
        }
    };
    View.OnClickListener onAddSpaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This EditText is both the dialog's input and the target of the five-character limit
            // set up below.
            EditText editText = new EditText(getActivity());
            editText.setHintTextColor(getResources().getColor(R.color.hint_color));
            editText.setHint("限填5字");
            int paddingValue = DisplayUtils.dip2px(getActivity(), 16);
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.publish_article_add_space))
                    .setMessage(R.string.publish_article_add_space_message)
                    .setNegativeButton(R.string.cancel, (dialogInterface, j) -> dialogInterface.dismiss())
                    .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                        // A blank or whitespace-only name just closes the dialog without adding
                        // anything.
                        if (editText.getText().toString().trim().length() > 0) {
                            HouseSpaceInfo spaceInfo = new HouseSpaceInfo();
                            // The name is stored untrimmed, even though the emptiness test trimmed
                            // it.
                            spaceInfo.name = editText.getText().toString();
                            boolean isExist = false;
                            // The duplicate test is an exact, case-sensitive match, so "Kitchen "
                            // with a trailing space does not match "Kitchen".
                            for (int i = 0; i < spaceInfos.size(); i++) {
                                if (TextUtils.equals(spaceInfos.get(i).name, spaceInfo.name)) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                // The new space goes at the end, so editPosition = size - 1 points
                                // at it, and its photo editor opens right away. The order is
                                // marked unsaved because the list changed.
                                spaceInfos.add(spaceInfo);
                                articleSpaceAdapter.notifyDataSetChanged();
                                editPosition = spaceInfos.size() - 1;
                                dialog.dismiss();
                                EditSpacePicActivity.LaunchActivityForResult(PublishHousePicFragment.this, spaceInfos.get(editPosition), articleId, 6);
                                isSavedSort = false;
                                syncData();
                            } else {
                                ToastUtil.show(getActivity(), "空间列表中已包含此空间,请勿重复添加");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .setView(editText, paddingValue, paddingValue, paddingValue, paddingValue)
                    .setOnDismissListener(dialogInterface -> {
                        // Hides the keyboard again after showKeyboard forced it open. The null
                        // check covers a dialog that is dismissed after the fragment has been
                        // detached.
                        if (getActivity() != null) {
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    })
                    .create();
            alertDialog.show();
            editText.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
            // Cuts input back to five characters. The setText call fires textChanges again, but
            // the text then has length 5, so it does not loop. setSelection keeps the cursor at
            // the end.
            RxTextView.textChanges(editText).subscribe(charSequence -> {
                if (charSequence.length() > 5) {
                    editText.setText(charSequence.subSequence(0, 5));
                    editText.setSelection(5);
                    ToastUtil.show(getActivity(), getString(R.string.publish_article_space_max_length));
                }
            });
        }
    };

    private void bindViewModel() {
        // Passed only to the info view model; the other streams report their errors through their
        // own error subjects below.
        PublishSubject<Throwable> errorHandlerSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        // The info view model shares errorHandlerSubject.
        publishHouseSpaceViewModel = new ViewModelProvider(this).get(PublishHouseSpaceViewModel.class);
        publishHouseInfoViewModel = new PublishHouseInfoViewModel(errorHandlerSubject);
        uploadPicViewModel = new UploadPicViewModel(null);

        // Every subscription here observes on the main thread and is bound to the fragment
        // lifecycle. Each error callback forwards the throwable into the matching error stream.
        publishHouseInfoViewModel.getHouseDetailObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailInfoApiModel -> {
                    loadingView.loadingComplete();
                    // A missing head_info or house_info is replaced with an empty object, so later
                    // reads such as syncData's houseHeadInfo.title do not hit null.
                    if (articleDetailInfoApiModel.data.article_info.head_info == null) {
                        articleDetailInfoApiModel.data.article_info.head_info = new HouseDetailInfo.HouseHeadInfo();
                    }
                    if (articleDetailInfoApiModel.data.article_info.house_info == null) {
                        articleDetailInfoApiModel.data.article_info.house_info = new HouseInfo();
                    }
                    houseInfo = articleDetailInfoApiModel.data.article_info.house_info;
                    houseHeadInfo = articleDetailInfoApiModel.data.article_info.head_info;
                    articleSpaceAdapter.updateHeadInfo(houseHeadInfo);
                    if (onGetArticleDetailListener != null) {
                        onGetArticleDetailListener.onGetArticleDetail(articleDetailInfoApiModel.data);
                    }
                }, SafeConsumer.errorConsumer(throwable -> publishHouseInfoViewModel.loadingExceptionObs.onNext(throwable))));

        publishHouseInfoViewModel.editHouseHeadObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailInfoApiModel -> {
                    LogUtil.log("hhz", "编辑头部信息成功");
                    // Clears only the head flag and sends nothing further.
                    isSavedHouseHead = true;
                }, SafeConsumer.errorConsumer(throwable -> publishHouseInfoViewModel.loadingExceptionObs.onNext(throwable))));

        uploadPicViewModel.uploadPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(article -> {
                    loadingView.loadingComplete();
                    LogUtil.log("hhz", "上传封面图");
                    // The server's crop id and URL replace the local crop path. isSavedHouseHead
                    // goes false because editHouseHead still has to send the new cover_pic_id,
                    // which syncData does once no sort save is pending.
                    houseHeadInfo.cover_pic_id = article.first.data.crop_pic_id;
                    houseHeadInfo.cover_pic_url = article.first.data.crop_o_nphone_url;
                    houseHeadInfo.cover_pic_path = "";
                    isSavedHouseCover = true;
                    isSavedHouseHead = false;
                    articleSpaceAdapter.notifyItemChanged(0);
                    syncData();
                }, SafeConsumer.errorConsumer(throwable -> publishHouseInfoViewModel.loadingExceptionObs.onNext(throwable))));

        publishHouseInfoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // LaunchLogin returning true means it dealt with the error. Otherwise a
                    // toast-type error is shown to the user, unless it is the network-error
                    // message, which is only logged like every other error.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (throwable instanceof HHZToastException && !TextUtils.equals("网络异常，请检查网络后重试", throwable.getMessage())) {
                            ToastUtil.show(getContext(), throwable.getMessage());
                        } else {
                            LogUtil.log("hhz", "编辑头部信息失败" + throwable.getMessage());

                        }
                    }
                });

        publishHouseSpaceViewModel.spaceListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(houseSpaceInfos -> {
                    // Appends to the shared list rather than replacing it; onViewCreated asks for
                    // the list only while it is empty.
                    spaceInfos.addAll(houseSpaceInfos.data);
                    articleSpaceAdapter.notifyDataSetChanged();
                    loadingView.loadingComplete();
                    // A first-time publish must save the space order even if the user never reorders it: the order of
                    // the spaces loaded (an order saved before they came, once the article had its id, listed none)
                    if (isInit) {
                        isSavedSort = false;
                    }
                    syncData();
                }, SafeConsumer.errorConsumer(throwable -> publishHouseSpaceViewModel.loadingExceptionObs.onNext(throwable))));

        publishHouseSpaceViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // The retry button requests the same space list again with the same isInit
                        // and articleId.
                        loadingView.showError(getString(R.string.error_msg), v -> {
                            loadingView.showLoading();
                            publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
                        });
                    }
                });

        publishHouseSpaceViewModel.saveSortObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailInfoApiModel -> isSavedSort = true, SafeConsumer.errorConsumer(throwable -> publishHouseSpaceViewModel.saveSortErrorObs.onNext(throwable))));

        publishHouseSpaceViewModel.saveSortErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Failures are only logged. isSavedSort stays false, so the next syncData
                        // tries the order again.
                        Logger.t(PublishHousePicFragment.class.getSimpleName()).e(throwable.getMessage());
                    }
                });
        uploadPicViewModel.uploadPhotoErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Clears the loading state. isSavedHouseCover stays false, so isSaved keeps
                    // reporting unsaved until a later upload succeeds.
                    loadingView.loadingComplete();
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (throwable instanceof HHZToastException) {
                            ToastUtil.show(getContext(), "封面图上传失败," + "请重试");
                        }
                    }
                });
    }

    /**
     * articleId may be empty for an article that has not been created yet; onViewCreated then
     * builds a default head locally.
     */
    public static PublishHousePicFragment newInstance(boolean isInit, String articleId, HouseInfo houseInfo) {
        PublishHousePicFragment fragment = new PublishHousePicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ARTICLE_ID, articleId);
        bundle.putBoolean(PARAMS_IS_INIT, isInit);
        bundle.putParcelable(PARAMS_HOUSE_INFO, houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void changeCoverResult(Intent data) {
        // Clears the image loader's memory cache before the new cover is shown.
        BaseHhzImageLoader.clearMemoryCache();
        uploadPicInfo = data.getParcelableExtra("result_cover_info");
        // Copies the picked file into the app's image directory under a name like "hhz_" followed
        // by the current milliseconds, and points filePath at the copy before the upload reads it.
        uploadPicInfo.filePath = FileUtils2.copyToLocal(requireContext(), uploadPicInfo.filePath, AppConstants.localImageDir + "/hhz_" + System.currentTimeMillis()).getPath();
        // The local crop path is what the header displays until the upload returns a URL.
        houseHeadInfo.cover_pic_path = uploadPicInfo.corpPath;
        articleSpaceAdapter.updateHeadInfo(houseHeadInfo);
        // Only a local crop path exists so far. The cover stays unsaved until uploadPhotoObs
        // delivers a server id.
        isSavedHouseCover = false;
        loadingView.showLoading();
        // The cover itself is sent through the upload, not through syncData. The syncData call
        // only flushes other pending changes.
        uploadPicViewModel.upLoadPhoto(uploadPicInfo);
        syncData();
    }

    public void changeDescriptionResult(Intent data) {
        // Both text editors return their text in the "resultContent" extra.
        houseHeadInfo.description = data.getStringExtra("resultContent");
        isSavedHouseHead = false;
        articleSpaceAdapter.updateHeadInfo(houseHeadInfo);
        syncData();
    }

    public void changeTitleResult(Intent data) {
        houseHeadInfo.title = data.getStringExtra("resultContent");
        isSavedHouseHead = false;
        articleSpaceAdapter.updateHeadInfo(houseHeadInfo);
        syncData();
    }

    public void editSpacePicResult(Intent data) {
        HouseSpaceInfo spaceInfo = data.getParcelableExtra("spaceInfo");
        // Updates the list entry in place, so the shared list and the adapter see the change. This
        // relies on editPosition still pointing at the space whose editor was opened.
        HouseSpaceInfo spaceInfoTemp = spaceInfos.get(editPosition);
        spaceInfoTemp.photo_list = spaceInfo.photo_list;
        // photo_count is recomputed from the returned list, and upLoadMinPicCount sums these
        // counts.
        spaceInfoTemp.photo_count = spaceInfo.photo_list.size();
        spaceInfoTemp.thumb_pic_url = spaceInfo.thumb_pic_url;
        spaceInfoTemp.a_p_id = spaceInfo.a_p_id;
        // Adapter positions sit after the header rows, so the index is shifted by getHeaderCount.
        articleSpaceAdapter.notifyItemChanged(editPosition + articleSpaceAdapter.getHeaderCount());
        // Photo edits set no flag of their own, so this call only sends changes that were already
        // pending.
        syncData();
    }

    /**
     * Returns true only when the order, cover and head are all saved. Otherwise it starts another
     * sync first, so each call also acts as a retry.
     */
    public boolean isSaved() {
        if (isSavedSort && isSavedHouseCover && isSavedHouseHead) {
            return true;
        } else {
            syncData();
            return false;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnGetArticleDetailListener) {
            onGetArticleDetailListener = (OnGetArticleDetailListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing flag counts as a first-time publish.
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            houseInfo = getArguments().getParcelable(PARAMS_HOUSE_INFO);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that a detail response arriving after detach is not sent to the old activity.
        onGetArticleDetailListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSpace = (RecyclerView) view.findViewById(R.id.rvSpace);
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        spaceLinearLayoutManager = new LinearLayoutManager(getActivity());
        spaceLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With no article id there is nothing to load, so the head gets a default title made from
        // the user's nickname plus a designer or non-designer suffix, and is marked unsaved.
        if (TextUtils.isEmpty(articleId)) {
            houseHeadInfo = new HouseDetailInfo.HouseHeadInfo();
            if (UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner()) {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的设计作品";
            } else {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的家";
            }
            isSavedHouseHead = false;
        }
        // The last argument is the adapter's callback when the order changes, for example after a
        // drag. It marks the order unsaved and syncs.
        articleSpaceAdapter = new ArticleSpaceAdapter(getActivity(), houseHeadInfo, spaceInfos, editCoverListener, editTitleListener, editDescListener, onSpaceClickListener, onAddSpaceListener, () -> {
            isSavedSort = false;
            syncData();
        });
        rvSpace.setLayoutManager(spaceLinearLayoutManager);
        rvSpace.setAdapter(articleSpaceAdapter);

        bindViewModel();

        // A list that is already filled, for example when the view is recreated while this
        // instance is kept, is not loaded again.
        if (spaceInfos.isEmpty()) {
            loadingView.showLoading();
            publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
        }
        // A new article gets a fresh default head passed to the adapter. An existing one has its
        // head filled in by the detail request through getHouseDetailObs.
        if (TextUtils.isEmpty(articleId)) {
            houseHeadInfo = new HouseDetailInfo.HouseHeadInfo();
            if (UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner()) {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的设计作品";
            } else {
                houseHeadInfo.title = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick() + "的家";
            }
            isSavedHouseHead = false;
            articleSpaceAdapter.updateHeadInfo(houseHeadInfo);
            syncData();
        } else {
            publishHouseInfoViewModel.getHouseDetail(articleId);
        }

        // Attaches drag handling to the list through a callback that wraps the adapter.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(articleSpaceAdapter);

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(rvSpace);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_pic;
    }

    /**
     * Once the host has an id, changes held back because there was no id are sent.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
        syncData();
    }

    // Pushes unsaved changes; the space order is saved before the head info.
    public synchronized void syncData() {
        // Without an article id nothing is sent, and the flags keep every change pending until
        // setArticleId provides one.
        if (!TextUtils.isEmpty(articleId)) {
            if (!isSavedSort) {
                publishHouseSpaceViewModel.saveSpaceSort(articleId, spaceInfos);
            } else if (!isSavedHouseHead) {
                // the article's id as setArticleId or the arguments gave it (a new article's house info from the wizard has none)
                publishHouseInfoViewModel.editHouseHead(articleId, houseHeadInfo.title, houseHeadInfo.description, houseHeadInfo.cover_pic_id);
            }
        }
    }

    /**
     * Only a server cover id counts; a picked cover whose upload has not finished, which has only
     * cover_pic_path, returns false.
     */
    public boolean upLoadCover() {
        return houseHeadInfo != null && !TextUtils.isEmpty(houseHeadInfo.cover_pic_id);
    }

    /**
     * Sums photo_count over all spaces and needs at least 6 in total; for example 2 + 3 + 1 = 6
     * passes, while 2 + 3 = 5 fails.
     */
    public boolean upLoadMinPicCount() {
        int spaceCount = 0;
        for (int i = 0; i < spaceInfos.size(); i++) {
            spaceCount += spaceInfos.get(i).photo_count;
        }
        if (spaceCount >= 6) {
            return true;
        } else {
            return false;
        }
    }
}
