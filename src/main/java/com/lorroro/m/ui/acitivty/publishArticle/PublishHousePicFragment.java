/*
 * Shows an article's house spaces in a reorderable RecyclerView, lets the user add a space by name
 * or open a space's picture editor, and keeps the server in step through
 * PublishHouseSpaceViewModel. Each change marks state dirty (isSavedSort for the order, a space's
 * isSaved flag for its pictures) and then calls syncData. syncData sends a sort request, plus one
 * picture upload for each unsaved space that is not already in flight. Results arrive on the view
 * model subjects subscribed in bindViewModel, which set the flags back. onViewCreated must run
 * before syncData or the listeners, since it builds the adapter and view model they use.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.HouseSpaceInfo;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.bean.UpLoadHouseSpacePicInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.PublishHouseSpaceViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

public class PublishHousePicFragment extends BaseLifeCycleSupportFragment {
    private static final String PARAMS_IS_INIT = "isInit";
    private static final String PARAMS_ARTICLE_ID = "articleId";

    /**
     * Intent extra key under which resultListener reads the picture list returned by the editor.
     */
    public static final String PARAMS_SPACE_PIC_LIST = "spacePicList";
    private boolean isInit;
    private String articleId;
    PublishHouseSpaceViewModel publishHouseSpaceViewModel;
    ArticleSpaceAdapter articleSpaceAdapter;
    LinearLayoutManager spaceLinearLayoutManager;
    /**
     * Backing list shared with ArticleSpaceAdapter; each change here is followed by an adapter
     * notify, and editPosition indexes into it.
     */
    ArrayList<HouseSpaceInfo> spaceInfos = new ArrayList<>();
    /**
     * Identity-based set of spaces with an upload in flight, so two spaces that compare equal are
     * still tracked separately; add returning false is what stops a second request for the same
     * object.
     */
    private final Set<HouseSpaceInfo> uploadingSpaces = Collections.newSetFromMap(new IdentityHashMap<HouseSpaceInfo, Boolean>());
    /**
     * Index in spaceInfos of the space whose editor was opened; resultListener writes the returned
     * pictures into the entry at this index.
     */
    int editPosition;
    /**
     * Starts true and is set false by an added space, a drag reorder or a new article, and set
     * true again only when sortSpaceObs reports success.
     */
    boolean isSavedSort = true;
    @BindView(R.id.rvSpace)
    RecyclerView rvSpace;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;


    View.OnClickListener onSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from a view tag set by the adapter; 6 is the request code that
            // resultListener checks.
            editPosition = (int) v.getTag(R.id.tag_position);
            EditSpacePicActivity.LaunchActivityForResult(
                    PublishHousePicFragment.this,
                    spaceInfos.get(editPosition).a_p_id,
                    spaceInfos.get(editPosition).name,
                    6,
                    resultListener
            );
        }
    };

    View.OnClickListener onAddSpaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditText editText = new EditText(getActivity());
            editText.setHintTextColor(getResources().getColor(R.color.num_color));
            editText.setHint("限填5字");
            // 16dp converted to pixels, used as padding around the input in setView.
            int padding = DensityUtil.dip2px(getActivity(), 16);
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.publish_article_add_space))
                    .setMessage(R.string.publish_article_add_space_message)
                    .setNegativeButton(R.string.cancel, (dialog, whitch) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(R.string.main_confirm, (dialog, whitch) -> {
                        // Blank or whitespace-only input just closes the dialog; the stored name
                        // is the untrimmed text, and the duplicate check compares that text
                        // exactly.
                        if (editText.getText().toString().trim().length() > 0) {
                            HouseSpaceInfo houseSpaceInfo = new HouseSpaceInfo();
                            houseSpaceInfo.name = editText.getText().toString();
                            boolean haveThisSpace = false;
                            for (int i = 0; i < spaceInfos.size(); i++) {
                                if (TextUtils.equals(spaceInfos.get(i).name, houseSpaceInfo.name)) {
                                    haveThisSpace = true;
                                }
                            }
                            if (!haveThisSpace) {
                                // A new space has no pictures yet, so it is marked saved and only
                                // the new order has to be sent.
                                houseSpaceInfo.isSaved = true;
                                spaceInfos.add(houseSpaceInfo);
                                articleSpaceAdapter.notifyDataSetChanged();
                                // The new space is appended last, e.g. index 4 after adding to a
                                // list of four spaces.
                                editPosition = spaceInfos.size() - 1;
                                dialog.dismiss();

                                EditSpacePicActivity.LaunchActivityForResult(
                                        PublishHousePicFragment.this,
                                        spaceInfos.get(editPosition).a_p_id,
                                        spaceInfos.get(editPosition).name,
                                        6,
                                        resultListener
                                );
                                isSavedSort = false;
                                syncData();
                            } else {
                                ToastUtil.show(getActivity(), "空间列表中已包含此空间,请勿重复添加");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .setView(editText, padding, padding, padding, padding)
                    .setOnDismissListener(dialog -> {
                        if (getActivity() != null)
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }).create();
            alertDialog.show();
            InputMethodUtil.show(editText);

            // Caps the name at 5 characters: a 6-character paste is cut to its first 5, the cursor
            // goes to the end and a toast is shown; the setText emits again with length 5, which
            // passes.
            RxTextView.textChanges(editText)
                    .subscribe(spaceName -> {
                        if (spaceName.length() > 5) {
                            editText.setText(spaceName.subSequence(0, 5));
                            editText.setSelection(5);
                            ToastUtil.show(getActivity(), getString(R.string.publish_article_space_max_length));
                        }
                    });
        }
    };
    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Only request code 6 with RESULT_OK is handled, so a cancelled editor leaves the
            // space unchanged.
            if (requestCode == 6) {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<UpLoadHouseSpacePicInfo> spacePicInfos = new ArrayList<>();
                    ArrayList<HouseSpacePicInfo> showSpacePicInfos = data.getParcelableArrayListExtra(PARAMS_SPACE_PIC_LIST);

                    for (int i = 0; i < showSpacePicInfos.size(); i++) {
                        UpLoadHouseSpacePicInfo upLoadHouseSpacePicInfo = new UpLoadHouseSpacePicInfo(showSpacePicInfos.get(i));
                        spacePicInfos.add(upLoadHouseSpacePicInfo);
                    }

                    HouseSpaceInfo houseSpaceInfo = spaceInfos.get(editPosition);
                    houseSpaceInfo.photo_list = spacePicInfos;
                    houseSpaceInfo.photo_count = spacePicInfos.size();
                    // The first returned picture becomes the thumbnail; an empty result sets
                    // photo_count to 0 and the thumbnail to an empty string.
                    if (spacePicInfos.size() > 0) {
                        houseSpaceInfo.thumb_pic_url = showSpacePicInfos.get(0).thumb_pic_url;
                    } else {
                        houseSpaceInfo.thumb_pic_url = "";
                    }

                    articleSpaceAdapter.notifyItemChanged(editPosition);

                    // Marked unsaved so that syncData uploads the new picture list.
                    houseSpaceInfo.isSaved = false;
                    syncData();
                }
            }
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_pic;
    }

    public static PublishHousePicFragment newInstance(boolean isInit, String articleId) {
        PublishHousePicFragment publishHouseBasicInfoFragment = new PublishHousePicFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ARTICLE_ID, articleId);
        args.putBoolean(PARAMS_IS_INIT, isInit);
        publishHouseBasicInfoFragment.setArguments(args);
        return publishHouseBasicInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the flag is absent, isInit defaults to true; with no arguments at all, both
            // fields keep their Java defaults (false, null).
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spaceLinearLayoutManager = new LinearLayoutManager(getActivity());
        spaceLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The last lambda runs on a drag reorder and marks the order unsaved before syncing.
        articleSpaceAdapter = new ArticleSpaceAdapter(getActivity(), spaceInfos,
                onSpaceClickListener, onAddSpaceListener, () -> {
            isSavedSort = false;
            syncData();
        });
        rvSpace.setLayoutManager(spaceLinearLayoutManager);
        rvSpace.setAdapter(articleSpaceAdapter);

        bindViewModel();
        // Loads only when the list is empty, so a recreated view keeps the spaces already held
        // instead of appending a second copy through addAll.
        if (spaceInfos.isEmpty()) {
            loadingView.showLoading();
            publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
        }
        // For a new article the initial order has never been sent, so it starts unsaved and is
        // sent once the list loads.
        if (isInit) {
            isSavedSort = false;
        }

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(articleSpaceAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSpace);
    }

    private void bindViewModel() {
        // A fresh view model is created for each view, and the in-flight set is cleared, since the
        // new subscriptions only see results from this view model.
        publishHouseSpaceViewModel = new PublishHouseSpaceViewModel();
        uploadingSpaces.clear();

        //获取空间列表
        publishHouseSpaceViewModel.getSpaceListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel<ArrayList<HouseSpaceInfo>> spaceListData = (ApiModel<ArrayList<HouseSpaceInfo>>) o;
                    // Loaded spaces are appended, then syncData sends the order and any unsaved
                    // spaces, provided articleId is set.
                    spaceInfos.addAll(spaceListData.data);
                    articleSpaceAdapter.notifyDataSetChanged();
                    loadingView.loadingComplete();
                    syncData();
                }, CustomErrorAction.recordError(o -> publishHouseSpaceViewModel.loadingErrorObs.onNext((Throwable) o))));
        publishHouseSpaceViewModel.loadingErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = (Throwable) o;
                    // When LaunchLogin returns false, an error view is shown whose retry repeats
                    // the same load.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.showError(getString(R.string.error_msg), view -> {
                            loadingView.showLoading();
                            publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
                        });
                    }
                });

        //保存空间图片
        publishHouseSpaceViewModel.editSpacePicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    Pair<ApiModel<HouseSpaceInfo>, HouseSpaceInfo> houseSpaceInfoPair = (Pair<ApiModel<HouseSpaceInfo>, HouseSpaceInfo>) o;
                    // The server's a_p_id is copied onto the local space, so a later editor launch
                    // for it passes that id.
                    houseSpaceInfoPair.second.a_p_id = houseSpaceInfoPair.first.data.a_p_id;
                    houseSpaceInfoPair.second.isSaved = true;
                    // Removing the space lets a later edit of it start a new upload.
                    uploadingSpaces.remove(houseSpaceInfoPair.second);
                }, CustomErrorAction.recordError(o -> publishHouseSpaceViewModel.editSpacePicFailedObs.onNext((Throwable) o))));
        publishHouseSpaceViewModel.editSpacePicFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = (Throwable) o;
                    // Any failure clears the whole in-flight set, so the next syncData resends
                    // every space still unsaved, including ones whose requests may still be
                    // pending.
                    uploadingSpaces.clear();
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        Logger.t(PublishHousePicFragment.class.getSimpleName()).d(throwable.getMessage());
                    }
                });

        //空间排序
        publishHouseSpaceViewModel.sortSpaceObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    isSavedSort = true;
                }, CustomErrorAction.recordError(o -> publishHouseSpaceViewModel.sortSpaceFailedObs.onNext((Throwable) o))));
        publishHouseSpaceViewModel.sortSpaceFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = (Throwable) o;
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        Logger.t(PublishHousePicFragment.class.getSimpleName()).d(throwable.getMessage());
                    }
                });
    }

    /**
     * Lets the host supply the article id later; until it is non-empty, syncData sends nothing.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public synchronized void syncData() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // The whole current list is sent as the order, and it is resent on every call until
        // sortSpaceObs confirms it.
        if (!isSavedSort) {
            publishHouseSpaceViewModel.sortSpace(articleId, spaceInfos);
        }
        for (int i = 0; i < spaceInfos.size(); i++) {
            // Short-circuit order matters: saved spaces are never added to the set, and an unsaved
            // space is sent only if add succeeds, meaning no request for that object is pending.
            if (!spaceInfos.get(i).isSaved && uploadingSpaces.add(spaceInfos.get(i))) {
                publishHouseSpaceViewModel.editSpacePic(spaceInfos.get(i), articleId);
            }
        }
    }

    /**
     * Returns true only when the order and every space's pictures are confirmed; an empty list
     * counts as saved pictures. A false result also starts a sync as a side effect.
     */
    public boolean isSaved() {
        boolean isSavedSpacePic = true;
        for (int i = 0; i < spaceInfos.size(); i++) {
            if (!spaceInfos.get(i).isSaved) {
                isSavedSpacePic = false;
                break;
            }
        }
        boolean result = isSavedSort && isSavedSpacePic;
        if (!result) {
            syncData();
        }
        return result;
    }

    /**
     * Sums photo_count over all spaces against a minimum of 6; e.g. counts 2, 3 and 1 give 6 and
     * return true, while 2 and 3 give 5 and return false.
     */
    public boolean upLoadMinPicCount() {
        int count = 0;
        for (int i = 0; i < spaceInfos.size(); i++) {
            count += spaceInfos.get(i).photo_count;
        }
        return count >= 6;
    }
}
