/*
 * Lets the user pick a picture from the device's albums and crop it to a shape chosen by
 * entryParams.imgName, then hands the result back to the calling activity. The MediaViewModel
 * supplies folders and then media: the folder observer picks the first album and asks for its
 * media, and the media observer fills the grid and loads the first picture into the cropper. The
 * crop view lives inside the photo adapter, which gives it back through cropperViewBinder, so a
 * picture is only shown once both the media and that binding exist. Tapping the next button crops
 * to a file under AppConstants.brandInfoUrl and sets the activity result.
 */
package com.lorroro.m.multimedia.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.PhotoWallNewBinding;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.multimedia.adapter.ChooseAlbumAdapter;
import com.lorroro.m.multimedia.adapter.PhotoWallAdapter;
import com.lorroro.m.ui.publish.camera.CameraActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.multimedia2.entity.LocalMediaFolder;
import com.lorroro.multimedia2.viewmodel.MediaViewModel;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropHelper;
import com.yalantis.ucrop.view.FrameCropImageView;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PhotoWallFragment extends BaseFragment<PhotoWallNewBinding> {

    /**
     * Album folders shown in the drop-down list. ChooseAlbumAdapter holds this same list object,
     * so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<LocalMediaFolder> albumList = new ArrayList<>();
    /**
     * Grid contents shared with PhotoWallAdapter. The first otherIconCount slots are null
     * placeholders for extra tiles such as the camera tile, and real pictures follow them.
     */
    ArrayList<LocalMedia> photoPathList = new ArrayList<>();
    /**
     * Maps an album name to its picture list. The stored value is photoPathList itself, so it
     * changes whenever that list is refilled.
     */
    Map<String, ArrayList<LocalMedia>> folderMap = new HashMap<>();
    WrapContentLinearLayoutManager albumLayoutManager;

    WrapContentGridLayoutManager photoLayoutManager;
    /**
     * Selected album position. It stays -1 until the first folder list arrives and becomes 0 even
     * if that list is empty.
     */
    int chooseAlbumIndex = -1;
    ChooseAlbumAdapter chooseAlbumAdapter;
    PhotoWallAdapter choosePhotoAdapter;
    ProgressDialog mLoadPhotoDialog;


    /**
     * Crop output file path. The next button reads it as the sign that a picture has been loaded.
     */
    private String outputUrl;
    /**
     * Per-purpose output prefix that cropperViewBinder derives from imgName; loadNewImage builds
     * outputUrl from it.
     */
    private String baseOutputUrl;
    /**
     * Path of the picture currently in the cropper. It is returned as filePath for cover crops.
     */
    private String oriUri;
    private PhotoWallActivity.EntryParams entryParams;
    /**
     * Number of leading non-picture tiles in the grid. With initView(0) it ends as 1 for singlePic
     * or when any of activityTag, uploadForArticle or mallGoodsInfo is set, and as 0 otherwise,
     * for example for a plain avatar entry.
     */
    private int otherIconCount = 1;

    //裁剪界面用
    FrameCropImageView cropImageView;
    /**
     * Views handed over by the adapter through cropperViewBinder. They stay null until the adapter
     * binds the cropper row.
     */
    FrameLayout flCorp;
    ImageView ivTurn;
    TextView tvAdjust;
    RelativeLayout rlCut;
    public ProgressDialog mDialog;
    private MediaViewModel mediaViewModel;

    public PhotoWallFragment() {
    }

    /**
     * Packs the entry parameters into the arguments Bundle so that onCreate can read them back
     * after the fragment is recreated.
     */
    public static PhotoWallFragment newInstance(PhotoWallActivity.EntryParams entryParams) {
        PhotoWallFragment fragment = new PhotoWallFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", entryParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            entryParams = arguments.getParcelable("entryParams");
        }
        // Scoped to this fragment, so the media state lasts across view recreation but is not
        // shared with the activity.
        mediaViewModel = new ViewModelProvider(this).get(MediaViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        // Passing 0 means otherIconCount becomes exactly 1 in each branch of initView that adds
        // the camera tile.
        initView(0);
    }

    private void bindViewModel() {
        // The observers below use the adapters built in initView, so they depend on no value
        // arriving before initView returns.
        mediaViewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            albumList.clear();
            albumList.addAll(folders);
            // Each new folder list resets the selection to the first album and loads its media.
            chooseAlbumIndex = 0;
            if (albumList.isEmpty()) {
                return;
            }
            getViewBinding().tvTitle.setText(albumList.get(0).getName());
            chooseAlbumAdapter.setSelectedIndex(chooseAlbumIndex);
            chooseAlbumAdapter.notifyDataSetChanged();
            mediaViewModel.loadMedia(albumList.get(0));
        });
        mediaViewModel.getSelectedMedia().observe(getViewLifecycleOwner(), selectedMedia -> {
            // On API 24 and up, videos are filtered out of the selection; on older versions the
            // list is copied as given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<LocalMedia> imageCollect = selectedMedia.stream().filter(localMedia -> !localMedia.isVideo()).collect(Collectors.toList());
                photoPathList.clear();
                photoPathList.addAll(imageCollect);
            } else {
                photoPathList.clear();
                photoPathList.addAll(selectedMedia);
            }

            choosePhotoAdapter.notifyDataSetChanged();
            if (mLoadPhotoDialog != null && mLoadPhotoDialog.isShowing()) {
                mLoadPhotoDialog.dismiss();
            }

            // Stores the list before the placeholders are inserted. Because the map holds the same
            // object, the stored entry also gains the null slots.
            folderMap.put(albumList.get(chooseAlbumIndex).getName(), photoPathList);
            for (int i = 0; i < otherIconCount; i++) {
                // Inserting at index 0 each time puts the placeholders before the pictures. With
                // otherIconCount 1 and three pictures, the list becomes null, p1, p2, p3.
                photoPathList.add(0, null);
            }

            //默认加载第一张图片
            if (photoPathList.size() > otherIconCount) {
                // The first real picture sits at index otherIconCount; for example, with one
                // camera tile it is at index 1.
                loadNewImage(photoPathList.get(otherIconCount).getPath());
            }
        });
    }

    //------ *****************图片格式选择部分************** ---------
    //加载放大图片
    View.OnClickListener onPhotoClickListener = photoItemView -> {
        // Each grid item carries its adapter position under R.id.tag_position. Positions below
        // otherIconCount are extra tiles, and only position 0 has an action.
        int position = (int) photoItemView.getTag(R.id.tag_position);
        if (otherIconCount == 0 || position >= otherIconCount) {
            choosePhotoAdapter.setCheckedPosition(position);
            choosePhotoAdapter.notifyDataSetChanged();
            loadNewImage(photoPathList.get(position).getPath());
            // Scrolls the grid back to its first position after the cropper is given the new
            // picture.
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            if (position == 0) {
                // Storage permission is asked for before the camera screen opens; the camera is
                // started with request code 112, the same as the permission request.
                EasyPermission.build()
                        .mRequestCode(112)
                        .mAlertInfo(new PermissionAlertInfo("权限使用说明", "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                        .mPerms(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                try {
                                    // FileUtils2.noOp is called on creatorDataUrl before the
                                    // camera starts; any exception here or while launching is only
                                    // printed.
                                    FileUtils2.noOp(AppConstants.creatorDataUrl);
                                    CameraActivity.LaunchActivityForResult(getActivity(), 112);
                                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotograph();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                                super.onPermissionsDismiss(requestCode, perms);
                                ToastUtil.showToastText(getActivity(), "请开启相册权限");
                            }
                        })
                        .requestPermission();
            }
        }
    };

    View.OnClickListener onAlbumClickListener = albumItemVIew -> {
        // Picking a different album clears the grid at once, so no old pictures show, and loads
        // that album's media. Picking the current album only closes the list.
        int position = (int) albumItemVIew.getTag(R.id.tag_position);
        if (position != chooseAlbumIndex) {
            getViewBinding().tvTitle.setText(albumList.get(position).getName());
            chooseAlbumIndex = position;
            chooseAlbumAdapter.setSelectedIndex(position);
            chooseAlbumAdapter.notifyDataSetChanged();
            photoPathList.clear();
            choosePhotoAdapter.notifyDataSetChanged();
            if (getActivity() != null) {
                mediaViewModel.loadMedia(albumList.get(position));
            }
        }
        getViewBinding().rvAlbumList.setVisibility(View.GONE);
        // Turns the arrow back from 180 to 0 degrees to match the list closing.
        rotateDrawable(getViewBinding().ivAblum, 180, 0);
    };


    private void initView(int showOldItem) {
        // A four-column grid. The span lookup below makes header and footer rows fill all four
        // columns, while each picture takes one.
        photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);
        albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(RecyclerView.VERTICAL);
        photoLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (choosePhotoAdapter.isHeaderPosition(position) || choosePhotoAdapter.isFooterPosition(position)) ? photoLayoutManager.getSpanCount() : 1;
            }
        });


        PhotoItemDecoration photoItemDecoration = new PhotoItemDecoration(DisplayUtils.dipToPxSystem(1), 4, 1, 0, false);
        getViewBinding().rvPhotoList.addItemDecoration(photoItemDecoration);
        getViewBinding().rvPhotoList.setLayoutManager(photoLayoutManager);
        getViewBinding().rvAlbumList.setLayoutManager(albumLayoutManager);
        getViewBinding().ivClose.setVisibility(View.VISIBLE);
        getViewBinding().tvNext.setVisibility(View.VISIBLE);
        getViewBinding().tvTitle.setText("所有图片");
        getViewBinding().tvNext.setText("继续");
        // For any entry other than singlePic the camera tile is removed and the button reads
        // confirm. The checks below can put it back, each setting the count to showOldItem + 1.
        if (!TextUtils.equals("singlePic", entryParams.imgName)) {
            otherIconCount = 0;
            getViewBinding().tvNext.setText("确定");
            getViewBinding().ivClose.setImageResource(R.mipmap.close);
        }

        if (entryParams.activityTag != null) {
            // An activity tag overrides imgName, so later code treats this entry like singlePic
            // with free crop ratios.
            entryParams.imgName = "activity";
            otherIconCount = showOldItem + 1;//添加"拍照"按钮
        }

        if (entryParams.uploadForArticle) {
            otherIconCount = showOldItem + 1;
        }

        if (entryParams.mallGoodsInfo != null) {
            otherIconCount = showOldItem + 1;
        }

        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, onAlbumClickListener);
        // The adapter is given otherIconCount at construction, so the count must be final before
        // this line.
        choosePhotoAdapter = new PhotoWallAdapter(getActivity(), otherIconCount, photoPathList, folderMap, onPhotoClickListener, cropperViewBinder, locationBinder);
        getViewBinding().rvPhotoList.setAdapter(choosePhotoAdapter);
        getViewBinding().rvAlbumList.setAdapter(chooseAlbumAdapter);
        //数据初始化
        mediaViewModel.loadFoldersSecond();

        // The four header views share one handler, which branches on the view id.
        View.OnClickListener listener = v -> onClick(v);
        getViewBinding().ivClose.setOnClickListener(listener);
        getViewBinding().tvNext.setOnClickListener(listener);
        getViewBinding().tvTitle.setOnClickListener(listener);
        getViewBinding().ivAblum.setOnClickListener(listener);
    }
    //------ *****************图片格式选择部分 ends ************** ---------


    PhotoWallAdapter.CropperViewBinder cropperViewBinder = new PhotoWallAdapter.CropperViewBinder() {
        @Override
        public void bindCropper(FrameCropImageView cropperView, FrameLayout flCorp, ImageView ivTurn, TextView tvAdjust, RelativeLayout rLCut) {
            // Called by the adapter when it binds the cropper row. The crop views are stored for
            // loadNewImage, rotateImage and cropImage.
            cropImageView = cropperView;
            PhotoWallFragment.this.flCorp = flCorp;
            PhotoWallFragment.this.ivTurn = ivTurn;
            PhotoWallFragment.this.tvAdjust = tvAdjust;
            PhotoWallFragment.this.rlCut = rLCut;

            // Chooses the output prefix and frame proportions per purpose: avatar 720:360, banner
            // 75:22, userCover 360:305. articleCover keeps the layout's frame size. Any other name
            // uses "/corp" and shows the rotate button.
            if (entryParams.imgName.equals("avatar")) {
                baseOutputUrl = AppConstants.brandInfoUrl + "/avatar";
                DisplayUtils.setViewSizeByRatio(PhotoWallFragment.this.flCorp, 720, 360, 1);
            } else if (entryParams.imgName.equals("banner")) {
                baseOutputUrl = AppConstants.brandInfoUrl + "/banner";
                DisplayUtils.setViewSizeByRatio(PhotoWallFragment.this.flCorp, 75, 22, 1);
            } else if (entryParams.imgName.equals("articleCover")) {
                baseOutputUrl = AppConstants.brandInfoUrl + "/cover";
            } else if (entryParams.imgName.equals("userCover")) {
                baseOutputUrl = AppConstants.brandInfoUrl + "/userCover";
                DisplayUtils.setViewSizeByRatio(PhotoWallFragment.this.flCorp, 360, 305, 1);
            } else {
                baseOutputUrl = AppConstants.brandInfoUrl + "/corp";
                PhotoWallFragment.this.ivTurn.setVisibility(View.VISIBLE);
            }

            // Custom mode is off only for articleCover, banner and userCover, the three purposes
            // that get a crop cut bar in loadNewImage.
            cropImageView.setCustomModel(!TextUtils.equals("articleCover", entryParams.imgName) && !TextUtils.equals("banner", entryParams.imgName) && !TextUtils.equals("userCover", entryParams.imgName));
            // Sets the rotate click listener through a main-thread observer, so the binding
            // happens in a later main-looper pass rather than inside this bind call.
            Observable.just(PhotoWallFragment.this.ivTurn).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> bindTurnClick(view));
            // If media arrived before the cropper was bound, loadNewImage returned early then, so
            // the first picture is loaded here instead.
            if(photoPathList.size()>otherIconCount){
                loadNewImage(photoPathList.get(otherIconCount).getPath());
            }
        }

        private void bindTurnClick(ImageView v) throws Exception {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v1) {
                    VdsAgent.onClick(this, v1);
                    // Rotates only for the turn button's own id.
                    if (v1.getId() == R.id.iv_turn) {
                        rotateImage();
                    }
                }
            });
        }
    };


    PhotoWallAdapter.LocationBinder locationBinder = new PhotoWallAdapter.LocationBinder() {
        // Reports the on-screen position of a grid item. The guide is shown only while the stored
        // flag is true or absent, and it assumes the host is a BaseLifyCycleActivity.
        @Override
        public void onLocationReady(int left, int top) {
            //显示用户引导
            if (SpUtils.getBoolean(getActivity(), AppConstants.userGuideFlagKey, true)) {
                ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(2, left, top);
            }
        }
    };


    private void loadNewImage(String filePath) {
        // Returns when the adapter has not yet bound the cropper; cropperViewBinder then loads the
        // first picture itself.
        if (cropImageView == null) {
            return;
        }
        oriUri = filePath;
        tvAdjust.setVisibility(View.VISIBLE);
        try {
            // Avatar and banner always write to the same file. Other purposes add the time in
            // seconds, so a prefix of ".../corp" at second 1234 gives ".../corp1234".
            if (TextUtils.equals(entryParams.imgName, "avatar") || TextUtils.equals(entryParams.imgName, "banner")) {
                outputUrl = baseOutputUrl;
            } else {
                outputUrl = baseOutputUrl + System.currentTimeMillis() / 1000;
            }
            // the picture is copied and cropped into the cache folder, which nothing else makes
            new File(outputUrl).getParentFile().mkdirs();
            // The cropper reads from the picked picture's URI and later writes its result to
            // outputUrl. Failures here are only printed.
            cropImageView.setImageUri(Uri.parse(oriUri), Uri.fromFile(new File(outputUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the crop ratio per purpose: 1 for avatar, 75/22 for banner, 2 for articleCover,
        // 360/305 for userCover. Single pictures get 16:9 when landscape and 0.8, that is 4:5,
        // otherwise.
        if (TextUtils.equals(entryParams.imgName, "avatar")) {
            CropHelper.setTargetAspectRatio(1, cropImageView);
        } else if (TextUtils.equals(entryParams.imgName, "banner")) {
            CropHelper.setTargetAspectRatio(75f / 22f, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "articleCover")) {
            CropHelper.setTargetAspectRatio(2, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "userCover")) {
            CropHelper.setTargetAspectRatio(360f / 305f, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "singlePic") || TextUtils.equals(entryParams.imgName, "activity")) {
            //只读取图片尺寸，用来判断横图还是竖图
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the picture's width and height without building a bitmap; CropHelper uses
            // these to decide whether it is landscape.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            if (CropHelper.isImageLandscape(cropImageView, options)) {
                CropHelper.setTargetAspectRatio(16f / 9f, cropImageView);
            } else {
                CropHelper.setTargetAspectRatio(0.8f, cropImageView);
            }
        }
    }


    private void rotateDrawable(ImageView iv, float fromDegrees, float toDegrees) {
        //pivotYValue选的是y的百分比
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after keeps the arrow at its final angle after the 300 ms turn; without it, the
        // arrow would snap back to its starting angle.
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setDuration(300);
        iv.startAnimation(rotateAnimation);
    }


    private void cropImage() {
        if (cropImageView == null) {
            return;
        }
        // Saves the cropped area as JPEG at quality 90 to the output URI given in loadNewImage,
        // and reports the result through the callback.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                RectF rectF;
                try {
                    // If the crop rectangle cannot be read, the progress dialog is closed and the
                    // user is asked to try again, with no result set.
                    rectF = cropImageView.getCropRect();
                } catch (Exception e) {
                    ToastUtil.showToastText(getActivity(), "请稍候再试");
                    disDialog();
                    return;
                }
                UploadPicInfo info = new UploadPicInfo();
                // Rounds the rectangle to whole pixels and gives the size from the rounded edges.
                // For example, left 10.4 and right 200.6 give x 10 and w 201 - 10 = 191.
                info.x = Math.round(rectF.left);
                info.y = Math.round(rectF.top);
                info.w = Math.round(rectF.right) - info.x;
                info.h = Math.round(rectF.bottom) - info.y;
                info.angel = (int) cropImageView.getCurrentAngle();

                disDialog();
                // Avatar and banner return only RESULT_OK, since their output path is fixed. Cover
                // crops also return the crop details, the output path and the source path. For any
                // other imgName, this callback only closes the dialog.
                if (entryParams.imgName.equals("avatar") || entryParams.imgName.equals("banner")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (entryParams.imgName.equals("articleCover") || entryParams.imgName.equals("userCover")) {
                    info.corpPath = outputUrl;
                    info.filePath = oriUri;
                    Intent intent = new Intent();
                    intent.putExtra("result_cover_info", info);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Skips the dialog and toast once the fragment is detached.
                if (getActivity() == null) return;


                disDialog();
                ToastUtil.showToastText(getActivity(), "裁剪失败,请重试");
            }
        });
    }

    /**
     * Cancels the progress dialog only if one exists and is showing, so it is safe to call more
     * than once.
     */
    public void disDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.cancel();
            }
        }
    }

    public void initDialog(boolean cancelable) {
        // Shows an indeterminate progress dialog and keeps it in mDialog so that disDialog can
        // close it. The next button passes false, so the user cannot dismiss it while cropping.
        mDialog = ProgressDialog.show(getActivity(), "提示", "正在加载，请稍等...", true, cancelable);

    }

    private void rotateImage() {
        // Hides the adjust hint once the user rotates.
        tvAdjust.setVisibility(View.GONE);
        cropImageView.postRotate(90);
        // Waits 200 ms after the 90° turn, then applies the purpose's crop ratio again. For single
        // pictures, the landscape check uses the rotated view, so a portrait picture turned
        // sideways moves from 0.8 to 16:9.
        cropImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(entryParams.imgName, "avatar")) {
                    CropHelper.setTargetAspectRatio(1, cropImageView);
                } else if (TextUtils.equals(entryParams.imgName, "banner")) {
                    CropHelper.setTargetAspectRatio(75f / 22f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entryParams.imgName, "articleCover")) {
                    CropHelper.setTargetAspectRatio(2, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entryParams.imgName, "userCover")) {
                    CropHelper.setTargetAspectRatio(360f / 305f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entryParams.imgName, "singlePic") || TextUtils.equals(entryParams.imgName, "activity")) {
                    if (cropImageView.getViewBitmap() != null) {

                        if (CropHelper.isImageLandscape(cropImageView)) {
                            CropHelper.setTargetAspectRatio(16f / 9f, cropImageView);
                        } else {
                            CropHelper.setTargetAspectRatio(0.8f, cropImageView);
                        }
                    }
                }
            }

        }, 200);
    }

    /**
     * Lets the host activity close the album list first; it returns true only when this call
     * closed the list and so used up the back press.
     */
    public boolean onBackPressed() {
        if (getViewBinding().rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateDrawable(getViewBinding().ivAblum, 180, 0);
            getViewBinding().rvAlbumList.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent.onClick before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ivClose:
                getActivity().finish();
                break;
            case R.id.tvTitle:
            case R.id.iv_ablum:
                // Toggles the album list and turns the arrow to match: 0→180 when opening, 180→0
                // when closing.
                if (getViewBinding().rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(getViewBinding().ivAblum, 180, 0);
                    getViewBinding().rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(getViewBinding().ivAblum, 0, 180);
                    getViewBinding().rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvNext:
                // For the four fixed-shape purposes the next button goes ahead without this check;
                // any other purpose needs a loaded picture, shown by a non-empty outputUrl.
                if (!(TextUtils.equals(entryParams.imgName, "banner") || TextUtils.equals(entryParams.imgName, "avatar") || TextUtils.equals(entryParams.imgName, "articleCover") || TextUtils.equals(entryParams.imgName, "userCover")) && TextUtils.isEmpty(outputUrl)) {
                    ToastUtil.showToastText(view.getContext(), "请选择图片！");
                    return;
                }
                initDialog(false);
                cropImage();
                break;
            default:
                break;
        }
    }
}
