/*
 * Shows a four-column grid of local media and lets the user pick photos against a quota, open an
 * image preview, trim a video or take a new photo with the camera. An activity-scoped
 * ChoosePhotoViewModel holds the selection and publishes the media list the grid shows and a
 * count. Observers copy that list into photoPathList, which the adapter shares by reference, and
 * refresh the cells' selection states. Clicks from the adapter come back through four listeners
 * that update the view model and then redraw the affected cells. The remaining quota used
 * throughout is the maximum count minus the count already selected before entry.
 */
package com.lorroro.m.multimedia.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.entity.UploadPicInfo;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.io.FileUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentChoosePhotoBinding;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.multimedia.adapter.ChoosePhotoAdapter;
import com.lorroro.m.multimedia.adapter.PhotoSelectionRefresher;
import com.lorroro.m.multimedia.viewmodel.ChoosePhotoViewModel;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.camera.CameraActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePhotoFragment extends BaseFragment<FragmentChoosePhotoBinding> {
    public static final String RESULT_DATA_PHOTOLIST = "result_data_photolist";
    public static final String RESULT_DATA_VIDEO = "result_data_video";
    public static final String RESULT_DATA_MUTILIST = "result_data_mutipart_pic_list";

    /**
     * The list the grid shows. It is handed to the adapter in initView, so observers clear and
     * refill it in place instead of assigning a new list.
     */
    ArrayList<LocalMedia> photoPathList = new ArrayList<>();
    /**
     * Folder name to media list, also handed to the adapter and filled by the media observer.
     */
    Map<String, ArrayList<LocalMedia>> folderMap = new HashMap<>();
    ChoosePhotoAdapter choosePhotoAdapter;
    /**
     * Total allowed selection, read from the entry params in initView. Every quota check subtracts
     * the count already selected before entry.
     */
    int maxSelectCount;
    PhotoItemDecoration photoItemDecoration;
    private WrapContentGridLayoutManager photoLayoutManager;
    private boolean isImage = false;//是否仅为取图片
    ProgressDialog mLoadPhotoDialog;
    private ChoosePhotoViewModel mediaViewModel;
    /**
     * Kept here as well as in the adapter because the selection refresh calls pass it.
     */
    boolean showCamera = true;
    private ChoosePhotoEntryParams entryParams;

    public static final int NEED_ONLY_IMAGE = 0;
    public static final int NEED_IMAGE = 1;
    public static final int NEED_VIDEO = 2;
    public static final int NEED_ALL = 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so other screens of that activity see the same selection.
        mediaViewModel = new ViewModelProvider(getActivity()).get(ChoosePhotoViewModel.class);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            if(entryParams != null){
                isImage = entryParams.isOriginalEnabled();
            }
        }
    }

    public static ChoosePhotoFragment newInstance(ChoosePhotoEntryParams entryParams) {
        ChoosePhotoFragment choosePhotoFragment = new ChoosePhotoFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key onCreate reads back, so the params survive fragment
        // recreation.
        bundle.putParcelable("entryParams", entryParams);
        choosePhotoFragment.setArguments(bundle);
        return choosePhotoFragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 3dp gaps across 4 columns, matching the layout manager's span count.
        photoItemDecoration = new PhotoItemDecoration(DisplayUtils.dipToPx(getViewBinding().rvPhoto.getContext(), 3.0F), 4, 0, 0);
        photoLayoutManager = new WrapContentGridLayoutManager(getViewBinding().rvPhoto.getContext(), 4);
        photoLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Footer cells take a whole row (4 spans) and every other cell takes one. The
                // lookup reads choosePhotoAdapter, which initView sets before the grid lays out.
                return choosePhotoAdapter.isFooterPosition(position) ? photoLayoutManager.getSpanCount() : 1;
            }
        });
        getViewBinding().rvPhoto.setLayoutManager(photoLayoutManager);
        getViewBinding().rvPhoto.addItemDecoration(photoItemDecoration);
        // Observers go on before the adapter is built. LiveData delivers only once the view
        // lifecycle is started, after initView has run, so the callbacks find choosePhotoAdapter
        // set.
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        mediaViewModel.getSelectedMediaLive().observe(getViewLifecycleOwner(), bindingProductList -> {
            // Cleared and refilled in place because the adapter holds this same list instance.
            photoPathList.clear();
            photoPathList.addAll(bindingProductList);
            choosePhotoAdapter.notifyDataSetChanged();
            // A list arriving ends any loading dialog still on screen.
            if (mLoadPhotoDialog != null && mLoadPhotoDialog.isShowing()) {
                mLoadPhotoDialog.dismiss();
            }
            // Stores the field's list itself, not a copy, under the view model's current folder
            // name.
            folderMap.put(mediaViewModel.getFolderName(), photoPathList);
        });
        // Tied to the view lifecycle. It refreshes only while the page is not user-visible.
        // The quota passed is the remaining room: max 9 with 3 already selected gives 6.
        mediaViewModel.getCountLive().observe(getViewLifecycleOwner(), integer -> {
            if (!getUserVisibleHint()) {
                PhotoSelectionRefresher.refreshSelectionState(getViewBinding().rvPhoto,
                        photoPathList,
                        mediaViewModel,maxSelectCount - entryParams.getSelectedCount(),
                        entryParams.getSelectedCount() == 0,
                        showCamera);
            }
        });
    }

    /**
     * Keeps only items whose isImage is true, in their order. Null or empty input gives a new
     * empty list, so the preview never gets null.
     */
    private ArrayList<LocalMedia> filterVideo(ArrayList<LocalMedia> photoPathList) {
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        if (photoPathList != null && photoPathList.size() > 0) {
            imageList = (ArrayList<LocalMedia>) Stream.of(photoPathList)
                    .filter(LocalMedia::isImage)
                    .collect(Collectors.toList());
        }
        return imageList;
    }

    /**
     * Finds an item by reference, not equals. If it is absent the loop runs out and the list size
     * comes back, e.g. 3 for a three-item list. A tapped video, dropped by filterVideo, ends up
     * this way.
     */
    private int getIndex(List<LocalMedia> photoPathList, LocalMedia currentItem) {
        int index = 0;
        for (LocalMedia photoPath : photoPathList) {
            if (photoPath == currentItem) {
                break;
            }
            index++;
        }
        return index;
    }

    private void initView() {
        // Must run after onCreate has read entryParams. The adapter gets the same limit and
        // pre-selected count.
        maxSelectCount = entryParams.getMaxCount();
        // The adapter receives the shared photoPathList, the view model's selected list and
        // folderMap, plus the four click listeners defined below.
        choosePhotoAdapter = new ChoosePhotoAdapter(getActivity(),
                entryParams.getSelectedCount(),
                photoPathList,
                mediaViewModel.getSelectedList(),
                folderMap,
                onPhotoClickListener,
                true,
                onOpenCameraClickListener,
                maxSelectCount,
                preViewPhotoClickListener,
                videoClickListener,
                isImage);
        getViewBinding().rvPhoto.setAdapter(choosePhotoAdapter);
    }


    View.OnClickListener onPhotoClickListener = v -> {
        // Adapter cells carry their position as a tag, and it indexes photoPathList.
        int position = (int) v.getTag(R.id.tag_position);
        // A second tap on a selected item deselects it with no size or quota checks.
        if (mediaViewModel.containsMedia(photoPathList.get(position))) {
            mediaViewModel.removeMedia(photoPathList.get(position));
        } else {//没被选中
            // Items larger than the configured limit show the configured message and stay
            // unselected.
            if ((Long.valueOf(photoPathList.get(position).getSize())) > AppConfigCache.getInstance().getMaxImageSize()) {
                ToastUtil.showToastText(getContext(), AppConfigCache.getInstance().getImageSizeMessage());
            } else {
                // With isMultiSelect true the selection is replaced by this one item. Otherwise
                // the quota branch below runs.
                if (entryParams.isMultiSelect()) {
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    list.add(photoPathList.get(position));
                    mediaViewModel.replaceSelectedList(list);
                } else {
                    // Adds only while below the remaining quota. With max 9 and 3 chosen before
                    // entry, a sixth add succeeds and the seventh tap shows the dialog, whose text
                    // names the full max of 9.
                    if (mediaViewModel.getSelectedList().size() < maxSelectCount - entryParams.getSelectedCount()) {
                        mediaViewModel.addMedia(photoPathList.get(position));
                    } else {
                        Dialog maxPhotoDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("最多不超过" + maxSelectCount + "张图片")
                                .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create();
                        maxPhotoDialog.show();
                    }
                }
            }
        }
        // Runs on every path, including the oversize and limit cases where nothing changed, so the
        // cells match the view model.
        choosePhotoAdapter.refreshSelectedPaths();
        PhotoSelectionRefresher.refreshSelectionState(getViewBinding().rvPhoto,
                photoPathList,
                mediaViewModel,maxSelectCount - entryParams.getSelectedCount(),
                entryParams.getSelectedCount() == 0,
                showCamera);
    };

    View.OnClickListener preViewPhotoClickListener = v -> {
        int position = (int) v.getTag(R.id.tag_position);
        // The preview gets images only, so the index is recomputed within the filtered list rather
        // than taken from the grid position.
        ArrayList<LocalMedia> photoList = filterVideo(photoPathList);
        // 300 is passed as the request code.
        RouteNavigator.openPhotoPreview(getActivity().getClass().getSimpleName(),
                photoList,
                mediaViewModel.replaceOldPicsWithPlaceholders(),
                entryParams,
                getIndex(photoList, photoPathList.get(position)),
                getActivity(),
                300);
    };

    View.OnClickListener onOpenCameraClickListener = v -> {
        ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("album_camera_click");
        // A selection at or above the remaining quota shows the limit dialog. Any other count goes
        // on to the camera permission request.
        if (mediaViewModel.getSelectedList().size() >= maxSelectCount - entryParams.getSelectedCount()) {
            Dialog maxPhotoDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("最多不超过" + (maxSelectCount) + "张图片").setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create();
            maxPhotoDialog.show();
        } else {

            // Camera, write-storage and read-storage permissions are requested together under code
            // 112, and the camera activity is launched with the same code.
            EasyPermission.build()
                    .mRequestCode(112)
                    .mAlertInfo(new PermissionAlertInfo("权限使用说明", "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"))
                    .mPerms(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            // Any exception from FileUtils.createNoMediaFile, the camera launch or
                            // the tracking call is printed and swallowed, leaving the user on this
                            // page.
                            try {
                                FileUtils.createNoMediaFile(AppConstants.CREATOR_DATA_URL);
                                CameraActivity.LaunchActivityForResult(getActivity(), 112);
                                AnalysisProxyFactory.create(AnalysisAPI.class).clickPhotograph();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                            super.onPermissionsDismiss(requestCode, perms);
                            // Denial only shows a toast, and nothing is launched.
                            ToastUtil.showToastText(getActivity(), "请开启相机权限");
                        }
                    }).requestPermission();
        }
    };

    View.OnClickListener videoClickListener = v -> {
        // Video taps do nothing in this mode, when the tag holds no video, or when anything is
        // already selected.
        if (!isImage) {
            LocalMedia item = (LocalMedia) v.getTag(R.id.tag_item);
            boolean isSelected = mediaViewModel.getSelectedList().size() > 0;
            if (item != null && item.isVideo() && !isSelected) {
                // Duration divided by 1000 must reach MIN_VIDEO_DURATION, so 5000 gives 5. Shorter
                // videos get a toast, and the rest open trimming with request code 304.
                if (item.getDuration() / 1000 < AppConstants.MIN_VIDEO_DURATION) {
                    ToastUtil.showToastText(getContext(), "请选择" + AppConstants.MIN_VIDEO_DURATION + "秒以上的视频");
                } else {
                    RouteNavigator.openTrimVideo("videoPublisherSelect", entryParams, item, getActivity(), 304);
                }
            }
        }
    };

    /**
     * Resyncs the adapter with the view model selection, redraws every cell and updates the empty
     * state.
     */
    public void refreshSelectPhoto() {
        choosePhotoAdapter.refreshSelectedPaths();
        choosePhotoAdapter.notifyDataSetChanged();
        setLoadingView();
    }

    /**
     * Stores the flag for later selection refreshes and forwards it to the adapter.
     */
    public void showCamera(boolean isShow) {
        this.showCamera = isShow;
        choosePhotoAdapter.setShowCamera(isShow);
    }

    private void setLoadingView() {
        // A non-empty list finishes the loading view, and an empty one shows the empty
        // placeholder.
        if (photoPathList != null && photoPathList.size() > 0) {
            getViewBinding().loadingView.loadingComplete();
        } else {
            getViewBinding().loadingView.showEmpty(R.mipmap.empty_photo, "无照片或视频");
        }
    }

    /**
     * Prepends an entry holding only the file path, so it appears first in the grid. Its other
     * LocalMedia fields are left unset and the selection is not changed.
     */
    public void insertNewPhoto(UploadPicInfo info) {
        LocalMedia bindingProduct = new LocalMedia();
        bindingProduct.setPath(info.filePath);
        photoPathList.add(0, bindingProduct);
        choosePhotoAdapter.notifyDataSetChanged();
        setLoadingView();
    }

}
