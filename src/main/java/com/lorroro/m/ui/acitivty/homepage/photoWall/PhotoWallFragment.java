/*
 * A photo picker screen with a four-column grid of local photos and a drop-down album list. The
 * adapter hands over a cropping view, and the top bar's right button crops the chosen picture with
 * it. onViewCreated starts watching for new photos and calls initView. initView reads intent
 * extras to choose the mode (imgName) and the number of leading icon tiles (otherIconCount),
 * builds both adapters, and starts LoadPhotoHandler. LoadPhotoHandler polls every 500 ms until
 * LocalImageHelper is ready, then fills folderMap, albumList and photoPathList. photoPathList
 * always begins with otherIconCount null placeholders, and the click, new-photo and album code all
 * index it assuming that layout. After a crop the screen either finishes with a result code or
 * opens EditShareActivity.
 */
package com.lorroro.m.ui.acitivty.homepage.photoWall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ReleasedPhotoActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.camera.square.CameraActivity;
import com.entity.UploadPicInfo;
import com.lorroro.m.localalbum.common.LocalImageHelper;
import com.lorroro.m.ui.UserGuideActivity;
import com.lorroro.m.ui.acitivty.EditShareActivity;
import com.lorroro.m.ui.acitivty.publishAnswer.ChooseAlbumAdapter;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.view.BetterRecyclerView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.permission.RxNewPhotoDetector;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropHelper;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoWallFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.topbar_left_btn)
    ImageView topbarLeftBtn;
    @BindView(R.id.topbar_title_tv)
    TextView topbarTitleTv;
    @BindView(R.id.topbar_right_btn)
    TextView topbarRightBtn;
    @BindView(R.id.ll_comm_topbar)
    RelativeLayout llCommTopbar;
    @BindView(R.id.rvPhotoList)
    BetterRecyclerView rvPhotoList;
    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;
    @BindView(R.id.iv_ablum)
    ImageView ivAblum;

    /**
     * Mode string checked throughout: "corp" is the default, and "avatar", "cover" and "activity"
     * are the others; it picks the output file, the crop ratio and what happens after cropping.
     */
    String imgName = "corp";
    ArrayList<String> albumList = new ArrayList<String>();
    /**
     * Grid data: the first otherIconCount entries are null placeholders for the camera and
     * activity tiles, followed by the current album's photos.
     */
    ArrayList<LocalImageHelper.LocalFile> photoPathList = new ArrayList();
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap = new HashMap();
    ArrayList<HouseSpacePicInfo> houseSpacePicInfos = new ArrayList<>();
    LocalImageHelper localImageHelper;
    WrapContentLinearLayoutManager albumLayoutManager;
    WrapContentGridLayoutManager photoLayoutManager;
    ChooseAlbumAdapter chooseAlbumAdapter;
    PhotoWallAdapter choosePhotoAdapter;

    public ProgressDialog mDialog;
    public String activity_id;
    public String activityTxt;
    public String tagTxt;

    GestureCropImageView cropImageView;
    FrameLayout flCorp;
    ImageView ivChange;
    ImageView ivTurn;
    TextView tvAdjust;
    RelativeLayout rlCut;
    Uri outputUri;
    ProgressDialog mLoadPhotoDialog;

    /**
     * Index into albumList of the album shown in the grid; -1 until the handler's first load,
     * which sets it to 0 for the folder it loads first.
     */
    int chooseAlbumIndex = -1;
    private final LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);

    /**
     * Number of leading non-photo tiles: 1 (camera) by default, 0 when not cropping, and 2 for
     * activity or article uploads.
     */
    int otherIconCount = 1;
    private boolean uploadForArticle;
    private String oriUri;
    /**
     * Path of the currently loaded picture; it is reset to null when loading fails, and a
     * non-empty value is what allows the right button to crop in modes other than avatar and
     * cover.
     */
    private String orgImguri;
    private boolean isSnappedToCenter = false;


    @Override
    protected int getFragmentLayout() {
        return R.layout.photo_wall_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxNewPhotoDetector.start(getActivity().getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<LocalImageHelper.LocalFile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocalImageHelper.LocalFile localFile) {
                        // The helper is updated first; before the first load (index -1) nothing
                        // else is touched, because the handler later builds the lists from the
                        // helper.
                        localImageHelper.addNewPhoto(localFile);
                        if (chooseAlbumIndex == -1) {
                            return;
                        }

                        // Index 0 shows every photo, so a new photo goes there or into its own
                        // folder's album, inserted right after the placeholders. The check
                        // position moves by one so the same photo stays checked; for example, with
                        // one icon and photo 3 checked, the new photo lands at 1 and the check
                        // moves to 4.
                        if (chooseAlbumIndex == 0 || chooseAlbumIndex == albumList.indexOf(localFile.getParentFolder())) {
                            photoPathList.add(otherIconCount, localFile);
                            choosePhotoAdapter.setCheckPosition(choosePhotoAdapter.getCheckPosition() + 1);
                        }

                        // When the helper knows more folders than albumList, the names are
                        // reloaded, and only the last name's folder is copied into folderMap.
                        if (localImageHelper.getFolderNames().size() > albumList.size()) {
                            albumList.clear();
                            albumList.addAll(localImageHelper.getFolderNames());


                            folderMap.put(albumList.get(albumList.size() - 1), localImageHelper.getFolderMap().get(albumList.get(albumList.size() - 1)));
                        }
                        choosePhotoAdapter.notifyDataSetChanged();
                        chooseAlbumAdapter.notifyDataSetChanged();

                    }
                });
        initView();
    }

    private void initView() {
        localImageHelper = LocalImageHelper.getInstance();

        photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);
        albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Header and bottom views span the full row (4 cells), while each photo takes one cell.
        photoLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean b = choosePhotoAdapter.isHeaderView(position) || choosePhotoAdapter.isBottomView(position);
                return b ? photoLayoutManager.getSpanCount() : 1;
            }
        });
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvAlbumList.setLayoutManager(albumLayoutManager);
        topbarLeftBtn.setVisibility(View.VISIBLE);
        topbarRightBtn.setVisibility(View.VISIBLE);
        topbarTitleTv.setText("选择相册");
        topbarRightBtn.setText("继续");
        // Extras are applied in order and later ones win. A non-"corp" imgName drops the icons to
        // 0; "activity", "activity_id" or uploadForArticle then raise the count to 2. For example,
        // "avatar" together with uploadForArticle ends with 2 icons and the confirm label on the
        // right button.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("showBack")) {
            topbarLeftBtn.setVisibility(View.VISIBLE);
        } else {
            topbarLeftBtn.setVisibility(View.GONE);
        }
        if (intent.hasExtra("imgName")) {
            imgName = intent.getStringExtra("imgName");
        }

        if (!TextUtils.equals("corp", imgName)) {
            //如果不是去裁剪的   则不显示拍照和活动的icon
            otherIconCount = 0;
            topbarRightBtn.setText("确定");
            topbarLeftBtn.setImageResource(R.mipmap.icon_white_close);
        }
        if (intent.hasExtra("activity")) {
            imgName = "activity";
            otherIconCount = 2;
        }
        if (intent.hasExtra("activity_id")) {
            activity_id = intent.getStringExtra("activity_id");
            imgName = "activity";
            otherIconCount = 2;
        }
        if (intent.hasExtra("activityTxt")) {
            activityTxt = intent.getStringExtra("activityTxt");
        }
        if (intent.hasExtra("tag")) {
            tagTxt = intent.getStringExtra("tag");
        }
        uploadForArticle = intent.getBooleanExtra("uploadForArticle", false);
        if (uploadForArticle) {
            otherIconCount = 2;
        }

        // Replaced by the extra, and null if the intent has none; it is only passed on to
        // ReleasedPhotoActivity.
        houseSpacePicInfos = intent.getParcelableArrayListExtra("uploadedPhotos");
        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        choosePhotoAdapter = new PhotoWallAdapter(getActivity(), otherIconCount, photoPathList, folderMap, onPhotoClickListener, cropperViewBinder, locationBinder);
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);
        // Starts the polling loop; the adapters are already set, so the handler can notify them.
        loadPhotoHandler.sendEmptyMessage(0);
    }


    @OnClick({R.id.topbar_left_btn, R.id.topbar_right_btn, R.id.topbar_title_tv, R.id.iv_ablum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left_btn:
                getActivity().finish();
                break;
            case R.id.topbar_title_tv:
                // The title and the arrow both toggle the album list; the arrow turns 0→180 when
                // opening and 180→0 when closing.
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(ivAblum, 180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(ivAblum, 0, 180);
                    rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_ablum:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(ivAblum, 180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(ivAblum, 0, 180);
                    rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.topbar_right_btn:
                // Avatar and cover crop straight away, while other modes need a successfully
                // loaded picture and otherwise show a prompt; the progress dialog is cancelable
                // here.
                if (TextUtils.equals(imgName, "avatar") || TextUtils.equals(imgName, "cover") || !TextUtils.isEmpty(orgImguri)) {
                    initDialog(true);
                    cropImage();
                } else {
                    ToastUtil.show(view.getContext(), "请选择图片！");
                }
                break;
        }
    }

    /**
     * 裁剪
     */
    private void cropImage() {
        // Edges are rounded before width and height are taken; for example, left 10.4 and right
        // 110.6 give x 10 and w 111 − 10 = 101. The angle is truncated to an int.
        RectF corpInfo = cropImageView.getCropRect();
        UploadPicInfo uploadPicInfo = new UploadPicInfo();
        uploadPicInfo.x = Math.round(corpInfo.left);
        uploadPicInfo.y = Math.round(corpInfo.top);
        uploadPicInfo.w = Math.round(corpInfo.right) - uploadPicInfo.x;
        uploadPicInfo.h = Math.round(corpInfo.bottom) - uploadPicInfo.y;
        uploadPicInfo.angle = (int) cropImageView.getCurrentAngle();
        // Writes a JPEG at quality 90 to the outputUri chosen in bindCropperView.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                disDialog();
                // Avatar finishes with result code 100 and cover with −1; every other mode records
                // the crop file and the source path and moves on to editing.
                if (imgName.equals("avatar")) {
                    getActivity().setResult(100);
                    getActivity().finish();
                } else if (imgName.equals("cover")) {
                    getActivity().setResult(-1);
                    getActivity().finish();
                } else {
                    orgImguri = Constant.FILE_PATH + "/" + "corp";
                    uploadPicInfo.corpPath = orgImguri;
                    uploadPicInfo.filePath = oriUri;
                    jumpToEditShare(uploadPicInfo);
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                disDialog();
                ToastUtil.show(cropImageView.getContext(), "裁剪失败，请重试！");
            }
        });
    }

    private void rotateDrawable(ImageView iv, float from, float to) {

        // Rotates about the view's center over 300 ms, and fillAfter keeps the end angle so the
        // arrow stays flipped.
        RotateAnimation operatingAnim = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setFillEnabled(true);
        operatingAnim.setFillAfter(true);
        operatingAnim.setRepeatCount(0);
        operatingAnim.setDuration(300);
        iv.startAnimation(operatingAnim);
    }


    private static class LoadPhotoHandler extends Handler {
        /**
         * Held weakly so that a pending delayed message does not keep a destroyed fragment alive;
         * handleMessage stops if it has been collected.
         */
        private final WeakReference<PhotoWallFragment> mPhotoWallFragment;

        public LoadPhotoHandler(PhotoWallFragment photoWallFragment) {
            mPhotoWallFragment = new WeakReference<>(photoWallFragment);
        }

        @Override
        public void handleMessage(Message msg) {

            PhotoWallFragment photoWallFragment = mPhotoWallFragment.get();
            if (photoWallFragment == null) {
                return;
            }
            if (photoWallFragment.localImageHelper.isInitFinished()) {
                photoWallFragment.folderMap.putAll(photoWallFragment.localImageHelper.getFolderMap());
                photoWallFragment.photoPathList.addAll(photoWallFragment.localImageHelper.getFolder("所有图片"));
                photoWallFragment.albumList.addAll(photoWallFragment.localImageHelper.getFolderNames());
                photoWallFragment.chooseAlbumIndex = 0;

                // Placeholders are inserted at index 0 after the photos, so they end up in front
                // of every photo.
                for (int i = 0; i < photoWallFragment.otherIconCount; i++) {
                    photoWallFragment.photoPathList.add(0, null);
                }

                photoWallFragment.choosePhotoAdapter.notifyDataSetChanged();
                photoWallFragment.chooseAlbumAdapter.notifyDataSetChanged();

                if (photoWallFragment.mLoadPhotoDialog != null && photoWallFragment.mLoadPhotoDialog.isShowing()) {
                    photoWallFragment.mLoadPhotoDialog.dismiss();
                }

                // Preselects the first real photo when there is one; loadNewImage does nothing
                // until the cropper has been bound.
                if (photoWallFragment.photoPathList.size() > photoWallFragment.otherIconCount)
                    photoWallFragment.loadNewImage(photoWallFragment.photoPathList.get(photoWallFragment.otherIconCount).getImagePath());

            } else {
                // Not ready yet: a non-cancelable progress dialog is shown once and the check
                // repeats after 500 ms.
                if (photoWallFragment.mLoadPhotoDialog == null) {
                    photoWallFragment.mLoadPhotoDialog = ProgressDialog.show(photoWallFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                }
                if (!photoWallFragment.mLoadPhotoDialog.isShowing()) {
                    photoWallFragment.mLoadPhotoDialog.show();
                }
                photoWallFragment.loadPhotoHandler.sendEmptyMessageDelayed(0, 500);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Drops any pending poll so that handleMessage cannot touch views after they are gone.
        loadPhotoHandler.removeCallbacksAndMessages(null);
        if (mLoadPhotoDialog != null && mLoadPhotoDialog.isShowing()) {
            mLoadPhotoDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * isNeed sets whether the user can cancel this indeterminate dialog; disDialog later closes
     * it.
     */
    public void initDialog(boolean isNeed) {
        mDialog = ProgressDialog.show(getActivity(), "提示",
                "正在加载，请稍等...", true, isNeed);
    }

    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    /**
     * Turns the image by 90°; in custom mode (every mode but cover) the ratio is then reset to
     * 1920/1080 ≈ 1.78 for landscape or 0.8 for portrait.
     */
    final void rotateImage() {
        tvAdjust.setVisibility(View.GONE);
        cropImageView.postRotate(90);

        Bitmap bitmap = cropImageView.getViewBitmap();
        if (bitmap != null && cropImageView.isCustomModel() && cropImageView.getViewBitmap() != null) {
            // swap ratio
            boolean landscape = CropHelper.isImageLandscape(cropImageView);
            float ratio = landscape ? 1920f / 1080 : 0.8f;
            CropHelper.setTargetAspectRatio(ratio, cropImageView);
        }
    }

    /**
     * Flips isSnappedToCenter and mirrors it in ivChange's selected state; nothing else changes
     * here.
     */
    final void snapImage() {
        tvAdjust.setVisibility(View.GONE);
        if (isSnappedToCenter) {
            ivChange.setSelected(false);
        } else {
            ivChange.setSelected(true);
        }
        isSnappedToCenter = !isSnappedToCenter;
    }

    /**
     * Does nothing until the adapter has bound the cropper view.
     */
    final void loadNewImage(String picUri) {
        if (cropImageView != null) {
            orgImguri = picUri;

            oriUri = picUri;
            tvAdjust.setVisibility(View.VISIBLE);
            isSnappedToCenter = false;
            ivChange.setSelected(false);
            // Rotating by minus the current angle returns the view to 0° before the new picture is
            // shown.
            cropImageView.postRotate(-cropImageView.getCurrentAngle());

            try {
                cropImageView.setImageUri(Uri.fromFile(new File(picUri)), outputUri);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the path means the right button will refuse to crop in modes other than
                // avatar and cover.
                orgImguri = null;
                return;
            }
            // Avatar uses the view's current scale as the ratio, cover uses a fixed 2:1 and shows
            // the cut layout, and corp uses 1.78 or 0.8 depending on orientation.
            if (TextUtils.equals(imgName, "avatar")) {
                Bitmap bitmap = cropImageView.getViewBitmap();
                if (bitmap != null && cropImageView.getViewBitmap() != null) {
                    CropHelper.setTargetAspectRatio(cropImageView.getCurrentScale(), cropImageView);
                }
            } else if (TextUtils.equals(imgName, "cover")) {
                CropHelper.setTargetAspectRatio(2.0f, cropImageView);
                rlCut.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(imgName, "corp")) { //裁剪
                Bitmap bitmap = cropImageView.getViewBitmap();
                if (bitmap != null && cropImageView.getViewBitmap() != null) {
                    // swap ratio
                    boolean landscape = CropHelper.isImageLandscape(cropImageView);
                    float ratio = landscape ? 1920f / 1080 : 0.8f;
                    CropHelper.setTargetAspectRatio(ratio, cropImageView);
                }
            }
        }
    }

    /**
     * Returns true when the back press was used to close the album list; false leaves it to the
     * caller.
     */
    public boolean onBackPressed() {
        if (rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateDrawable(ivAblum, 180, 0);
            rvAlbumList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * activity_id takes precedence over the tag, and both take precedence over the plain launch;
     * each uses request code 22.
     */
    public void jumpToEditShare(UploadPicInfo uploadPicInfo) {
        if (!TextUtils.isEmpty(activity_id)) {
            EditShareActivity.LaunchActivityForResult(getActivity(), 22, uploadPicInfo, activity_id, activityTxt);
        } else if (!TextUtils.isEmpty(tagTxt)) {
            EditShareActivity.LaunchActivityForResult(getActivity(), 22, uploadPicInfo, tagTxt);
        } else {
            EditShareActivity.LaunchActivityForResult(getActivity(), uploadForArticle, 22, uploadPicInfo);
        }
    }

    View.OnClickListener onPhotoClickListener = this::onPhotoItemClick;
    final void onPhotoItemClick(View photoItemView) {
        // Positions below otherIconCount are the placeholder tiles: 0 opens the camera (request
        // 111 with the mode for avatar, otherwise 112), and 1, present only when there are two
        // icons, opens ReleasedPhotoActivity.
        int position = (int) photoItemView.getTag(R.id.tag_position);
        if (otherIconCount != 0 && position < otherIconCount) {
            if (position == 0) {
                if (imgName.equals("avatar")) {
                    //如果是头像的话  就调用自己的camera
                    CameraActivity.LaunchActivityForResult(getActivity(), 111, imgName);
                } else {
                    CameraActivity.LaunchActivityForResult(getActivity(), 112);
                }
            } else {
                ReleasedPhotoActivity.LaunchActivityForResult(getActivity(), 22, activity_id, activityTxt, houseSpacePicInfos);
            }
        } else {
            // A photo tile becomes the checked item, is loaded into the cropper, and the grid
            // scrolls back to its first row.
            choosePhotoAdapter.setCheckPosition(position);
            choosePhotoAdapter.notifyDataSetChanged();
            loadNewImage(photoPathList.get(position).getImagePath());
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Called by the adapter with its cropper widgets; the fragment keeps these references, and
     * every crop, rotate and snap call goes through them.
     */
    PhotoWallAdapter.CropperViewBinder cropperViewBinder = new PhotoWallAdapter.CropperViewBinder() {
        @Override
        public void bindCropperView(GestureCropImageView holderCropperView, FrameLayout holderFlCorp, ImageView holderIvChange, ImageView holderIvTurn, TextView holderTvAdjust, RelativeLayout holderLCut) {
            cropImageView = holderCropperView;
            flCorp = holderFlCorp;
            ivChange = holderIvChange;
            ivTurn = holderIvTurn;
            tvAdjust = holderTvAdjust;
            rlCut = holderLCut;
            if (imgName.equals("avatar")) {
                outputUri = Uri.fromFile(new File(Constant.FILE_PATH + "/" + "avatar"));
            } else if (imgName.equals("cover")) {
                outputUri = Uri.fromFile(new File(Constant.FILE_PATH + "/" + "cover"));
            } else {
                outputUri = Uri.fromFile(new File(Constant.FILE_PATH + "/" + "corp"));
            }
            // Custom mode, which enables the orientation-based ratio in rotateImage, is on for
            // every mode except cover.
            cropImageView.setCustomModel(!TextUtils.equals("cover", imgName));

            // Emits both buttons on the main thread and gives each one the same listener, which
            // dispatches on the view id.
            Observable.just(ivChange, ivTurn).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_change:
                            snapImage();
                            break;
                        case R.id.iv_turn:
                            rotateImage();
                            break;
                    }
                }
            }));
            // Covers the case where the photos finished loading before the cropper was bound,
            // since the handler's earlier loadNewImage call did nothing.
            if (photoPathList.size() > otherIconCount) {
                loadNewImage(photoPathList.get(otherIconCount).getImagePath());
            }

        }
    };

    View.OnClickListener onAlbumClickListener = this::onAlbumItemClick;
    final void onAlbumItemClick(View albumItemVIew) {
        // Choosing the album that is already shown only closes the list; another album rebuilds
        // the grid as placeholders followed by its photos and checks the first photo.
        int position = (int) albumItemVIew.getTag(R.id.tag_position);
        if (position != chooseAlbumIndex) {
            photoPathList.clear();
            for (int i = 0; i < otherIconCount; i++) {
                photoPathList.add(0, null);
            }
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            topbarTitleTv.setText(albumList.get(position));
            chooseAlbumIndex = position;
            choosePhotoAdapter.setCheckPosition(otherIconCount);
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
            loadNewImage(photoPathList.get(otherIconCount).getImagePath());
            choosePhotoAdapter.notifyDataSetChanged();
        }

        rvAlbumList.setVisibility(View.GONE);
        rotateDrawable(ivAblum, 180, 0);
    }

    /**
     * The adapter reports a screen position, and the guide is shown there while the stored flag,
     * which defaults to true, stays set.
     */
    PhotoWallAdapter.LocationBinder locationBinder = new PhotoWallAdapter.LocationBinder() {
        @Override
        public void getLocation(int left, int top) {
            boolean isShow = SharedPrefenceUtil.getBoolean(getActivity(), JApplication.SHOWOLDPHOTOGUIDE, true);
            if (isShow) {
                UserGuideActivity.LaunchActivity(getActivity(), 2, left, top);
            }
        }
    };
}
