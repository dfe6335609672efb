/*
 * Lets the user pick local images, videos or both from the device's albums, showing the current
 * album as a four-column grid with a toggleable album list above it, and returns the chosen file
 * paths to the host activity. The entry parameters arrive through newInstance's bundle.
 * onViewCreated picks the media helper that matches needWhat and, when old photos are wanted,
 * first asks UserManagerViewModel whether any exist. initView then builds both adapters over the
 * shared lists and starts LoadPhotoHandler, which polls the helper every 500 ms until its scan is
 * done and then refills those lists in place. The click listeners edit selectPhotoList and post a
 * ChooseSelectEvent, and tvComplete turns the selection into the result intent.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.entity.OldPhoto;
import com.entity.UploadPicInfo;
import com.lorroro.m.event.ChooseSelectEvent;
import com.lorroro.m.event.RefreshMedia;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.publish.camera.CameraActivity;
import com.lorroro.m.ui.publish.releasedPhoto.ReleasedPhotoActivity;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.utils.LocalImageHelper;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.utils.LocalVideoHelper;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePhotoFragment extends BaseLifeCycleSupportFragment {
    /**
     * These codes are both the publish mode and the Message.what sent to LoadPhotoHandler, so the
     * handler's switch cases must stay in step with them; NEED_ONLY_IMAGE and NEED_IMAGE share the
     * image branch.
     */
    public static final int NEED_ONLY_IMAGE = 0;
    public static final int NEED_IMAGE = 1;
    public static final int NEED_VIDEO = 2;
    public static final int NEED_ALL = 3;
    /**
     * Intent extra key under which tvComplete stores the ArrayList<String> of selected file paths.
     */
    public final static String RESULT_DATA_PHOTOLIST = "result_data_photolist";
    public final static String RESULT_DATA_VIDEO = "result_data_video";

    /**
     * Copied from entryParams.publishWhat in onCreate; it stays 0 (NEED_ONLY_IMAGE) when the
     * arguments or entryParams are missing.
     */
    private int needWhat;
    /**
     * Created lazily by LoadPhotoHandler while a scan is still pending, then reused on later
     * polls; onDestroyView dismisses it and nulls it.
     */
    ProgressDialog mLoadPhotoDialog;
    /**
     * onViewCreated and the listeners dereference this without a null check, so the fragment must
     * be created through newInstance with non-null parameters.
     */
    private ChoosePhotoActivity.EntryParams entryParams;
    private UserManagerViewModel userManagerViewModel;

    /**
     * Index-aligned with the album adapter: chooseAlbumIndex and the album click positions index
     * into it, and each name is a key of folderMap.
     */
    ArrayList<String> albumList = new ArrayList<>();    // 专辑列表
    /**
     * Holds the items the grid shows. Click tags carry positions into this list, so it must change
     * only together with notifyDataSetChanged.
     */
    ArrayList<LocalMediaHelper.MediaData> photoPathList = new ArrayList<>();    // 照片路径列表
    /**
     * Selection is kept across album switches; contains and remove rely on MediaData equality,
     * which is why setSelectPhotoList maps incoming items back to this fragment's own objects.
     */
    ArrayList<LocalMediaHelper.MediaData> selectPhotoList = new ArrayList<>();
    /**
     * Album name to its items, copied from the active helper's map once its scan finishes.
     */
    Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap = new HashMap<>();

    LocalImageHelper localImageHelper;
    LocalVideoHelper localVideoHelper;
    LocalMediaHelper localMediaHelper;

    /**
     * Total allowed, counting entryParams.alreadySelectCount chosen earlier; for example, max 9
     * with 3 already chosen leaves room for 6 here.
     */
    int maxSelectCount;
    /**
     * Stays -1 until the first load sets it to 0; album clicks compare against it to skip
     * reloading the album already shown.
     */
    int chooseAlbumIndex = -1;

    PhotoItemDecoration photoItemDecoration;
    ChoosePhotoAdapter choosePhotoAdapter;
    ChooseAlbumAdapter chooseAlbumAdapter;

    @BindView(R.id.rvPhotoList)
    RecyclerView rvPhotoList;
    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.ib_triangle)
    ImageButton ibTriangle;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * The parameters travel as a Parcelable in the arguments bundle, so they are restored when the
     * system recreates the fragment.
     */
    public static ChoosePhotoFragment newInstance(ChoosePhotoActivity.EntryParams entryParams) {
        ChoosePhotoFragment fragment = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", entryParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            if (entryParams != null) {
                needWhat = entryParams.publishWhat;
            }
        }

        // Registered for the whole fragment lifetime and unregistered in onDestroy; EventBus
        // refuses to register a class without an @Subscribe method, which setSelect provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Dropping queued messages ends the 500 ms polling loop. The weak reference alone would
        // not stop it, because the fragment object outlives its view and the handler would keep
        // touching destroyed views and showing the dialog.
        loadPhotoHandler.removeCallbacksAndMessages(null);
        if (mLoadPhotoDialog != null) {
            mLoadPhotoDialog.dismiss();
            mLoadPhotoDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_photo;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // forSend is the button's base label; the selection count is appended to it later in
        // multi-choice mode.
        tvComplete.setText(entryParams.forSend);


        // Only the helper for this mode is fetched, and the others stay null; the handler also
        // calls getInstance itself if its helper is still null.
        switch (needWhat) {
            case NEED_ONLY_IMAGE:
            case NEED_IMAGE:          // 本地图库
                localImageHelper = LocalImageHelper.getInstance();
                break;
            case NEED_VIDEO:
                localVideoHelper = LocalVideoHelper.getInstance();
                break;
            case NEED_ALL:
                localMediaHelper = LocalMediaHelper.getInstance();
                break;
        }

        // A 3 dp gap converted to pixels; the 4 matches the grid's span count set on the next
        // line.
        photoItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 3), 4, 0, 0);
        WrapContentGridLayoutManager photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);
        WrapContentLinearLayoutManager albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvPhotoList.addItemDecoration(photoItemDecoration);
        rvAlbumList.setLayoutManager(albumLayoutManager);

        // With needOld set, initView is deferred until the view model answers, so the adapter
        // knows whether to show the old-photo entry; otherwise it runs at once without that entry.
        if (entryParams.needOld) {
            bindViewModel();
            userManagerViewModel.getOldPhoto();
        } else {
            initView(false);
        }

        // Single-choice mode hides the button. A tap on an item still finishes through
        // tvComplete.performClick, which calls the listener even though the view is gone.
        if (entryParams.singleChoose) {
            tvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Each outcome of the old-photo request ends in initView: only non-null data with old_photo
     * greater than 0 gives initView(true). A null result, a zero count, a recorded error or a
     * loading exception all give initView(false). bindToLifecycle ends both subscriptions with the
     * fragment.
     */
    private void bindViewModel() {
        userManagerViewModel = new UserManagerViewModel(Utility.getShowMsgObs(bindToLifecycle(), getActivity()));
        userManagerViewModel.getOldPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    if (data != null && ((OldPhoto) data.data).old_photo > 0) {
                        initView(true);
                    } else {
                        initView(false);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    initView(false);
                })));
        userManagerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(throwable -> initView(false));
    }

    /**
     * Builds both adapters over the shared lists while they are still empty, then posts needWhat
     * to start loading. The handler's success path calls both adapters, so they must exist before
     * that message is sent.
     */
    private void initView(boolean showOld) {
        // The limit is read here rather than in onCreate, so it is set only once initView runs.
        maxSelectCount = entryParams.maxSelectCount;
        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        choosePhotoAdapter = new ChoosePhotoAdapter(getActivity(),
                                                    needWhat,
                                                    entryParams.singleChoose,
                                                    entryParams.alreadySelectCount,
                                                    photoPathList,
                                                    selectPhotoList,
                                                    folderMap,
                                                    entryParams.needOld && showOld,
                                                    onPhotoClickListener,
                                                    chooseOldListener,
                                                    entryParams.needPhotograph,
                                                    onOpenCameraClickListener,
                                                    maxSelectCount,
                                                    preViewPhotoClickListener,
                                                    videoClickListener);
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);
        loadPhotoHandler.sendEmptyMessage(needWhat);

        // About 500 ms after the adapters are set, this reads the guide position from
        // choosePhotoAdapter. The guide appears only while the preference is still true (the
        // default) and the old-photo entry is shown.
        rvPhotoList.postDelayed(() -> {
            if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_ANOTHER_OLD_PHOTO_GUIDE, true)) {
                if (entryParams.needOld && showOld) {
                    ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(14, choosePhotoAdapter.getUserGuideLocationInfo()[0],choosePhotoAdapter.getUserGuideLocationInfo()[1]);
                }
            }
        }, 500);
    }


    /**
     * Static, with a weak reference, so queued messages don't pin a destroyed fragment. Each
     * message either fills the lists from a finished helper or shows the progress dialog and posts
     * itself again 500 ms later.
     */
    private static class LoadPhotoHandler extends Handler {
        private final WeakReference<ChoosePhotoFragment> mChoosePhotoFragment;

        public LoadPhotoHandler(ChoosePhotoFragment choosePhotoFragment) {
            mChoosePhotoFragment = new WeakReference<>(choosePhotoFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected; the message is then dropped and polling
            // stops.
            ChoosePhotoFragment choosePhotoFragment = mChoosePhotoFragment.get();
            if (choosePhotoFragment != null) {
                switch (msg.what) {
                    case NEED_ONLY_IMAGE:
                    case NEED_IMAGE:
                        if (choosePhotoFragment.localImageHelper != null && choosePhotoFragment.localImageHelper.isInitFinished()) {
                            // Clear-then-refill keeps the same list objects that initView handed
                            // to the adapters, so notifyDataSetChanged is enough for them to show
                            // the new data.
                            choosePhotoFragment.folderMap.clear();
                            choosePhotoFragment.photoPathList.clear();
                            choosePhotoFragment.albumList.clear();
                            choosePhotoFragment.folderMap.putAll(choosePhotoFragment.localImageHelper.getFolderMap());
                            // The grid starts on the combined folder whose name is also set as the
                            // title, with album index 0 marked as chosen.
                            choosePhotoFragment.photoPathList.addAll(choosePhotoFragment.localImageHelper.getFolder("所有图片"));
                            choosePhotoFragment.albumList.addAll(choosePhotoFragment.localImageHelper.getFolderNames());
                            choosePhotoFragment.tvTitle.setText("所有图片");
                            choosePhotoFragment.chooseAlbumIndex = 0;
                            choosePhotoFragment.chooseAlbumAdapter.setChooseAlbumIndex(choosePhotoFragment.chooseAlbumIndex);
                            choosePhotoFragment.choosePhotoAdapter.notifyDataSetChanged();
                            choosePhotoFragment.chooseAlbumAdapter.notifyDataSetChanged();

                            if (choosePhotoFragment.mLoadPhotoDialog != null && choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.dismiss();
                            }
                        } else {
                            if (choosePhotoFragment.localImageHelper == null) {
                                choosePhotoFragment.localImageHelper = LocalImageHelper.getInstance();
                            }
                            if (choosePhotoFragment.mLoadPhotoDialog == null) {
                                // In this show overload the last two flags are indeterminate =
                                // true and cancelable = false, so the user can't dismiss the
                                // dialog; it closes on a finished load or in onDestroyView.
                                choosePhotoFragment.mLoadPhotoDialog = ProgressDialog.show(choosePhotoFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                            }
                            // Covers a dialog that exists but was dismissed by an earlier
                            // successful load, since the field is not nulled on success.
                            if (!choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.show();
                            }

                            // Polling has no limit. It continues every 500 ms until isInitFinished
                            // returns true or the fragment's view is destroyed.
                            choosePhotoFragment.loadPhotoHandler.sendEmptyMessageDelayed(msg.what, 500);
                        }
                        break;
                    // Same flow as the image branch, but over LocalVideoHelper and its combined
                    // video folder.
                    case NEED_VIDEO:
                        if (choosePhotoFragment.localVideoHelper != null && choosePhotoFragment.localVideoHelper.isInitFinished()) {
                            choosePhotoFragment.folderMap.clear();
                            choosePhotoFragment.photoPathList.clear();
                            choosePhotoFragment.albumList.clear();
                            choosePhotoFragment.folderMap.putAll(choosePhotoFragment.localVideoHelper.getFolderMap());
                            choosePhotoFragment.photoPathList.addAll(choosePhotoFragment.localVideoHelper.getFolder("所有视频"));
                            choosePhotoFragment.albumList.addAll(choosePhotoFragment.localVideoHelper.getFolderNames());
                            choosePhotoFragment.chooseAlbumIndex = 0;
                            choosePhotoFragment.tvTitle.setText("所有视频");
                            choosePhotoFragment.chooseAlbumAdapter.setChooseAlbumIndex(choosePhotoFragment.chooseAlbumIndex);
                            choosePhotoFragment.choosePhotoAdapter.notifyDataSetChanged();
                            choosePhotoFragment.chooseAlbumAdapter.notifyDataSetChanged();

                            if (choosePhotoFragment.mLoadPhotoDialog != null && choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.dismiss();
                            }
                        } else {
                            if (choosePhotoFragment.localVideoHelper == null) {
                                choosePhotoFragment.localVideoHelper = LocalVideoHelper.getInstance();
                            }
                            if (choosePhotoFragment.mLoadPhotoDialog == null) {
                                choosePhotoFragment.mLoadPhotoDialog = ProgressDialog.show(choosePhotoFragment.getActivity(), "", "正在读取本地视频，请稍等...", true, false);
                            }
                            if (!choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.show();
                            }

                            choosePhotoFragment.loadPhotoHandler.sendEmptyMessageDelayed(msg.what, 500);
                        }
                        break;
                    // Mixed mode reads images and videos together through LocalMediaHelper's
                    // combined folder.
                    case NEED_ALL:
                        if (choosePhotoFragment.localMediaHelper != null && choosePhotoFragment.localMediaHelper.isInitFinished()) {

                            choosePhotoFragment.folderMap.clear();
                            choosePhotoFragment.photoPathList.clear();
                            choosePhotoFragment.albumList.clear();
                            choosePhotoFragment.folderMap.putAll(choosePhotoFragment.localMediaHelper.getFolderMap());
                            choosePhotoFragment.photoPathList.addAll(choosePhotoFragment.localMediaHelper.getFolder("图片与视频"));
                            choosePhotoFragment.albumList.addAll(choosePhotoFragment.localMediaHelper.getFolderNames());
                            choosePhotoFragment.chooseAlbumIndex = 0;
                            choosePhotoFragment.tvTitle.setText("图片与视频");
                            choosePhotoFragment.chooseAlbumAdapter.setChooseAlbumIndex(choosePhotoFragment.chooseAlbumIndex);
                            choosePhotoFragment.choosePhotoAdapter.notifyDataSetChanged();
                            choosePhotoFragment.chooseAlbumAdapter.notifyDataSetChanged();

                            if (choosePhotoFragment.mLoadPhotoDialog != null && choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.dismiss();
                            }
                        } else {
                            if (choosePhotoFragment.localMediaHelper == null) {
                                choosePhotoFragment.localMediaHelper = LocalMediaHelper.getInstance();
                            }
                            if (choosePhotoFragment.mLoadPhotoDialog == null) {
                                choosePhotoFragment.mLoadPhotoDialog = ProgressDialog.show(choosePhotoFragment.getActivity(), "", "正在读取本地视频，请稍等...", true, false);
                            }
                            if (!choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                                choosePhotoFragment.mLoadPhotoDialog.show();
                            }

                            choosePhotoFragment.loadPhotoHandler.sendEmptyMessageDelayed(msg.what, 500);
                        }
                        break;
                }

                // Runs after every message, pending ones included, so while the scan is unfinished
                // the empty placeholder sits under the dialog until data arrives.
                choosePhotoFragment.setLoadingView();
            }

        }
    }

    /**
     * Created during construction, so it exists before onDestroyView or initView can use it.
     */
    private final LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);

    /**
     * A tap on a selected item deselects it. In single-choice mode a new item replaces the
     * selection and finishes. Otherwise it is added only while under the remaining quota: with max
     * 9, 3 already chosen and 6 selected, 6 < 6 fails and the alert is shown.
     */
    View.OnClickListener onPhotoClickListener = photoItemView -> {
        int position = (int) photoItemView.getTag(R.id.tag_position);
        if (selectPhotoList.contains(photoPathList.get(position))) {
            selectPhotoList.remove(photoPathList.get(position));
        } else {
            if (entryParams.singleChoose) {
                selectPhotoList.clear();
                selectPhotoList.add(photoPathList.get(position));
                tvComplete.performClick();
            } else {
                if (selectPhotoList.size() < maxSelectCount - entryParams.alreadySelectCount) {
                    selectPhotoList.add(photoPathList.get(position));
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt).setMessage("最多不超过"  + maxSelectCount + "张图片")
                            .setPositiveButton(R.string.i_know, (dialog, whitch) -> dialog.dismiss()).create();
                    alertDialog.show();
                }
            }

        }

        // Posted after every tap, rejected ones included; the flag is true exactly when the
        // selection fills the remaining quota, for example 6 selected with max 9 and 3 already
        // chosen.
        EventBus.getDefault().post(new ChooseSelectEvent(selectPhotoList,
                selectPhotoList.size() == maxSelectCount - entryParams.alreadySelectCount));


        // In multi-choice mode the label shows the count, as in forSend plus " (2)"; an empty
        // selection restores the plain label and disables the button.
        if (selectPhotoList.size() > 0) {
            tvComplete.setEnabled(true);
            if (!entryParams.singleChoose) {
                tvComplete.setText(entryParams.forSend + " (" + selectPhotoList.size() + ")");
                tvComplete.setTextColor(getResources().getColor(R.color.login_del_blue));
            }
        } else {
            tvComplete.setEnabled(false);
            tvComplete.setText(entryParams.forSend);
            tvComplete.setTextColor(getResources().getColorStateList(R.drawable.text_white_titlebar_right_btn));
        }
    };

    /**
     * Switches albums by copying the folderMap entry for the tapped name into the grid list; the
     * name must be a folderMap key, since addAll fails on a null list. Tapping the album already
     * shown only closes the list.
     */
    View.OnClickListener onAlbumClickListener = albumItemVIew -> {
        int position = (int) albumItemVIew.getTag(R.id.tag_position);
        if (position != chooseAlbumIndex) {
            photoPathList.clear();
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            choosePhotoAdapter.notifyDataSetChanged();
            setLoadingView();
            tvTitle.setText(albumList.get(position));
            chooseAlbumIndex = position;
            chooseAlbumAdapter.setChooseAlbumIndex(chooseAlbumIndex);
            chooseAlbumAdapter.notifyDataSetChanged();
        }
        rvAlbumList.setVisibility(View.GONE);
        // The triangle turns from -180 back to 0 to match the list closing.
        rotateTriangle(-180, 0);
    };

    View.OnClickListener chooseOldListener = chooseOldView -> {
        ReleasedPhotoActivity.IntentParams intentParams = new ReleasedPhotoActivity.IntentParams(entryParams.banActivity, entryParams.needNoteChild);
        // Opens the released-photo screen with request code 999, passing the entry's activity and
        // note flags.
        RouterBase.toReleasedPhotoActivity(getActivity(), 999, intentParams);
    };

    View.OnClickListener onOpenCameraClickListener = photoItemView -> {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions' request emits a single true only when all three permissions are granted;
        // any denial shows the toast instead.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // A failure while creating the directory, launching the camera (request
                        // code 112) or logging is printed and swallowed, so the tap then has no
                        // visible effect.
                        try {
                            FileUtils.createDebugDir();
                            CameraActivity.LaunchActivityForResult(getActivity(), 112);
                            AnalysisFactory.create(AnalysisAPI.class).takePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(getActivity(), "请开启相机权限");
                    }
                });
    };

    /**
     * Preview receives only images: filterVideo drops videos, and getIndex turns the grid position
     * into the matching position in that image-only list.
     */
    View.OnClickListener preViewPhotoClickListener= v -> {
        int index = (int) v.getTag(R.id.tag_position);
        RouterBase.toPhotoPreView(getActivity().getClass().getSimpleName(), filterVideo(photoPathList),  selectPhotoList, entryParams, getIndex(photoPathList, index), getActivity(), 300);
    };

    /**
     * tag_item holds the tapped MediaData; tag_type is an optional ban flag that counts as false
     * when absent. Only an unbanned video goes on to the length and file checks.
     */
    View.OnClickListener videoClickListener = v -> {
        LocalMediaHelper.MediaData data = (LocalMediaHelper.MediaData) v.getTag(R.id.tag_item);
        boolean isBan;
        if (v.getTag(R.id.tag_type) == null) {
            isBan = false;
        } else {
            isBan= (boolean) v.getTag(R.id.tag_type);
        }

        if (data != null && data.isVideo()  && !isBan) {
            // The duration divided by 1000 is compared with Constant.VIDEO_MIN_TIME, the same
            // figure the toast states in seconds.
            if ((data.getVideo().getDuration() / 1000) < Constant.VIDEO_MIN_TIME) {
                ToastUtil.show(getContext(), "请选择" + Constant.VIDEO_MIN_TIME + "秒以上的视频");
            } else  {
                // The file must still exist on disk before the trim screen opens with request code
                // 304.
                File file = new File(data.getPath());
                if (file.exists()) {
                    RouterBase.toTrimVideo(getActivity().getClass().getSimpleName(), entryParams, data, getActivity(),304);
                } else {
                    ToastUtil.show(getContext(), "文件不存在");
                }
            }
        }
    };

    /**
     * Returns a new list holding only image items; null or empty input gives an empty list.
     */
    private ArrayList<LocalMediaHelper.MediaData> filterVideo(ArrayList<LocalMediaHelper.MediaData> list) {
        if (list != null && list.size() > 0) {
            return (ArrayList<LocalMediaHelper.MediaData>) Stream.of(list)
                    .filter(LocalMediaHelper.MediaData::isImage)
                    .collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Counts the images among positions 0 through index inclusive and subtracts one. For example,
     * with [image, video, image] and index 2, two images are counted, giving 1. index must be less
     * than list.size().
     */
    private int getIndex(List<LocalMediaHelper.MediaData> list, int index) {

        return Stream.of(list.subList(0, index + 1))
                .filter(LocalMediaHelper.MediaData::isImage)
                .collect(Collectors.toList()).size()-1;
    }

    /**
     * Bound through the ViewBinder. ivBack first closes an open album list and finishes the
     * activity only when the list is already closed.
     */
    @OnClick({R.id.ivBack, R.id.tvTitle, R.id.tvComplete, R.id.ib_triangle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateTriangle(-180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.tvTitle:
            case R.id.ib_triangle:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rvAlbumList.setVisibility(View.GONE);
                    rotateTriangle(-180, 0);
                } else {
                    rvAlbumList.setVisibility(View.VISIBLE);
                    rotateTriangle(0, -180);
                }
                break;
            // Selected items are turned into their paths. With nothing selected the activity
            // finishes without setting RESULT_OK.
            case R.id.tvComplete:
                if (selectPhotoList.size() > 0) {
                    Intent data = new Intent();
                    ArrayList<String> selectPhotoPathList = new ArrayList<>();
                    for (int i = 0; i<selectPhotoList.size(); i++) {
                        selectPhotoPathList.add(selectPhotoList.get(i).getPath());
                    }
                    data.putStringArrayListExtra(RESULT_DATA_PHOTOLIST, selectPhotoPathList);
                    getActivity().setResult(Activity.RESULT_OK, data);
                }
                getActivity().finish();
                break;
        }
    }

    /**
     * The start angle is set at once and then animated over 250 ms, so each open or close starts
     * from a fixed angle even if a previous animation was still running.
     */
    private void rotateTriangle(float from, float to) {
        ViewCompat.setRotation(ibTriangle, from);
        ViewCompat.animate(ibTriangle).rotation(to).setDuration(250).start();
    }

    /**
     * Returns true when the press only closed the album list, and false when the caller should
     * handle back itself.
     */
    public boolean onBackPressed() {
        if (rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateTriangle(-180, 0);
            rvAlbumList.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Prepends the new file to the grid list shown at that moment; folderMap and the other albums
     * are left as they were, since the grid holds a copy of its folder.
     */
    public void insertNewPhtot(UploadPicInfo uploadPicInfo) {
        LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
        localFile.setImagePath(uploadPicInfo.filePath);
        photoPathList.add(0, new LocalMediaHelper.MediaData(localFile));
        choosePhotoAdapter.notifyDataSetChanged();
        setLoadingView();
    }

    /**
     * Rebuilds the selection from an outside list by matching paths against the first album's
     * items. The selection then holds this fragment's own objects, which contains and remove can
     * find. Paths missing from that album are dropped.
     */
    public void setSelectPhotoList(ArrayList<LocalMediaHelper.MediaData> selectPhotoList) {
        this.selectPhotoList.clear();

        for (LocalMediaHelper.MediaData file1 : selectPhotoList) {
            // albumList must already be filled by the handler; before the first load finishes,
            // get(0) has nothing to return.
            ArrayList<LocalMediaHelper.MediaData> localFiles = folderMap.get(albumList.get(0));
            for (LocalMediaHelper.MediaData file : localFiles) {
                if (file.getPath().equals(file1.getPath())) {
                    this.selectPhotoList.add(file);
                }
            }
        }
        if (this.selectPhotoList.size() > 0) {
            tvComplete.setEnabled(true);
            if (!entryParams.singleChoose) {
                tvComplete.setText(entryParams.forSend + " (" + this.selectPhotoList.size() + ")");
                tvComplete.setTextColor(getResources().getColor(R.color.login_del_blue));
            }
        } else {
            tvComplete.setEnabled(false);
            tvComplete.setText(entryParams.forSend);
            tvComplete.setTextColor(getResources().getColorStateList(R.drawable.text_white_titlebar_right_btn));
        }
        // The adapter is refreshed so the selection marks redraw for the rebuilt list.
        choosePhotoAdapter.notifyDataSetChanged();
        setLoadingView();
    }

    /**
     * Shows loadingComplete when the grid has items, and otherwise the empty-photo placeholder;
     * every change to photoPathList is followed by a call here.
     */
    private void setLoadingView() {
        if (photoPathList != null && photoPathList.size() > 0) {
            loadingView.loadingComplete();
        } else {
            loadingView.showEmpty(R.mipmap.empty_photo, "无照片或视频");
        }
    }

    /**
     * Receives RefreshMedia on the main thread; the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelect(RefreshMedia event) {
    }
}
