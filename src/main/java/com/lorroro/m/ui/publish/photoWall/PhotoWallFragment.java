/*
 * Photo picker screen that lists local images in a 4-column grid, lets the user switch albums,
 * crops the chosen image and returns the result to the host activity. onViewCreated asks the view
 * model whether an old-photo entry exists, and the answer drives initView, which computes how many
 * header slots (camera, old photo) lead the grid and builds both adapters. LoadPhotoHandler then
 * polls every 500 ms until LocalImageHelper has finished scanning, fills the shared lists and
 * shows the first image. The grid adapter hands the crop widgets back through cropperViewBinder,
 * and loadNewImage, rotateImage and cropImage all work on those widgets. photoPathList always
 * begins with otherIconCount null placeholders, so real photos start at that index.
 */
package com.lorroro.m.ui.publish.photoWall;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.OldPhoto;
import com.entity.UploadPicInfo;
import com.lorroro.m.ui.publish.camera.CameraActivity;
import com.lorroro.m.ui.publish.publishAnswer.ChooseAlbumAdapter;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.utils.LocalImageHelper;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.utils.permission.RxNewPhotoDetector;
import com.lorroro.m.widget.BetterRecyclerView;
import com.lorroro.m.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.ori.CropHelper;
import com.yalantis.ucrop.view.ori.GestureCropImageView;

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
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_ablum)
    ImageView ivAblum;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rvPhotoList)
    BetterRecyclerView rvPhotoList;
    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;
    WrapContentGridLayoutManager photoLayoutManager;
    WrapContentLinearLayoutManager albumLayoutManager;
    ChooseAlbumAdapter chooseAlbumAdapter;
    PhotoWallAdapter choosePhotoAdapter;
    ArrayList<String> albumList = new ArrayList<>();
    /**
     * Shared by reference with the grid adapter, so changes here become visible after
     * notifyDataSetChanged. The first otherIconCount entries are null header slots.
     */
    ArrayList<LocalMediaHelper.MediaData> photoPathList = new ArrayList<>();
    /**
     * Maps an album name from albumList to that album's photos; album clicks read from it by name.
     */
    Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap = new HashMap<>();
    //正在选择的相册的位置
    int chooseAlbumIndex = -1;
    LocalImageHelper localImageHelper;
    ProgressDialog mLoadPhotoDialog;
    private UserManagerViewModel userManagerViewModel;
    /**
     * The handler holds the fragment only weakly, so pending delayed polls do not keep a closed
     * fragment alive.
     */
    private final LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);

    private static class LoadPhotoHandler extends Handler {
        private final WeakReference<PhotoWallFragment> mPhotoWallFragment;

        public LoadPhotoHandler(PhotoWallFragment photoWallFragment) {
            mPhotoWallFragment = new WeakReference<>(photoWallFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been collected, the poll stops, because no further message is
            // sent.
            PhotoWallFragment photoWallFragment = mPhotoWallFragment.get();
            if (photoWallFragment == null) return;
            // The helper may not be ready when initView runs, so it is fetched again on every
            // poll.
            if (photoWallFragment.localImageHelper == null)
                photoWallFragment.localImageHelper = LocalImageHelper.getInstance();
            if (photoWallFragment.localImageHelper != null
                    && photoWallFragment.localImageHelper.isInitFinished()) {
                // Runs once the scan is done. The lists are appended to, and index 0 becomes the
                // current album because the "所有图片" folder is loaded into the grid first.
                photoWallFragment.folderMap.putAll(photoWallFragment.localImageHelper.getFolderMap());
                photoWallFragment.photoPathList.addAll(
                        photoWallFragment.localImageHelper.getFolder("所有图片"));
                photoWallFragment.albumList.addAll(photoWallFragment.localImageHelper.getFolderNames());
                photoWallFragment.chooseAlbumIndex = 0;
                // Adds the header placeholders at the front. For example, with otherIconCount 2
                // the list becomes [null, null, photo0, photo1, ...].
                for (int i = 0; i < photoWallFragment.otherIconCount; i++) photoWallFragment.photoPathList.add(0, null);
                photoWallFragment.choosePhotoAdapter.notifyDataSetChanged();
                photoWallFragment.chooseAlbumAdapter.notifyDataSetChanged();
                // Closes the wait dialog that earlier polls may have opened.
                if (photoWallFragment.mLoadPhotoDialog != null && photoWallFragment.mLoadPhotoDialog.isShowing())
                    photoWallFragment.mLoadPhotoDialog.dismiss();
                //加载完成后进行一次裁剪图片的展示
                if (photoWallFragment.photoPathList.size() > photoWallFragment.otherIconCount)
                    photoWallFragment.loadNewImage(photoWallFragment.photoPathList
                            .get(photoWallFragment.otherIconCount)
                            .getPath());
            } else {
                // The dialog is created only once and cannot be cancelled; later polls just show
                // it again if it was hidden.
                if (photoWallFragment.mLoadPhotoDialog == null) {
                    photoWallFragment.mLoadPhotoDialog = ProgressDialog.show(photoWallFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                }
                if (!photoWallFragment.mLoadPhotoDialog.isShowing()) photoWallFragment.mLoadPhotoDialog.show();
                // Polls again in 500 ms. onDestroyView removes these pending messages.
                photoWallFragment.loadPhotoHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    //除了图片部分其他的header体 例如拍摄按钮
    private int otherIconCount = 1;
    /**
     * The item's position is read from the view tag. Positions below otherIconCount are header
     * slots, and the rest are photos.
     */
    View.OnClickListener onPhotoClickListener = (View photoItemView) -> {
        int position = (int) photoItemView.getTag(R.id.tag_position);
        // When otherIconCount is 0 there are no header slots, so every position is a photo.
        if (otherIconCount == 0 || position >= otherIconCount) {
            //图片被点击之后的操作,应该是切换选择图片的效果,重新加载选择图片的效果
            //选择状态的改变,需要正在使用的cropView也会变
            choosePhotoAdapter.setCheckPosition(position);
            choosePhotoAdapter.notifyDataSetChanged();
            // This entry is not null, because position is at or past the header slots.
            loadNewImage(photoPathList.get(position).getPath());
            //从列表的点击,返回顶部
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
        } else if (position == 0) {
            // Slot 0 is the camera. Other header positions, such as 1 when otherIconCount is 2,
            // are not handled in this listener.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // RxPermissions emits true only when all three permissions are granted; otherwise the
            // user is asked to enable the camera.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            try {
                                FileUtils.createDebugDir();

                                // The camera screen is launched for a result with request code
                                // 112.
                                CameraActivity.LaunchActivityForResult(getActivity(), 112);
                                AnalysisFactory.create(AnalysisAPI.class).takePhoto();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.show(getActivity(), "请开启相机权限");
                        }
                    });
        }
    };
    /**
     * Switching albums rebuilds photoPathList in place, so the adapter keeps the same list object.
     */
    View.OnClickListener onAlbumClickListener = (view) -> {
        int position = (int) view.getTag(R.id.tag_position);
        //如果当前点击的相册已经是当前展示的相册,就不再加载
        if (position != chooseAlbumIndex) {
            //切换显示相册,滚动显示相册列表,选择相册列表
            photoPathList.clear();
            // Header placeholders are restored before the album's photos are appended, which keeps
            // real photos starting at otherIconCount.
            for (int i = 0; i < otherIconCount; i++) photoPathList.add(0, null);
            //相薄切换,相应头部的每种响应也要改变
            //拍照按钮不变动,恒定为图片左上角项目,而且不能操作
            //list的第一个应该是null
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            //相薄切换,title的显示也要变化
            tvTitle.setText(albumList.get(position));
            //更新正在选中的相薄position值
            chooseAlbumIndex = position;
            //header部分的切换
            choosePhotoAdapter.setCheckPosition(otherIconCount);
            // After a switch the grid scrolls to the top and the first real photo is both checked
            // and loaded. For example, with otherIconCount 1 that is index 1.
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
            // This assumes the chosen album is not empty, since an empty album would leave no
            // entry at otherIconCount.
            loadNewImage(photoPathList.get(otherIconCount).getPath());

            //视图部分的切换,直接进行相应的赋值然后展示已有效果
            choosePhotoAdapter.notifyDataSetChanged();
        }
        // The album panel closes and the arrow turns back even when the tapped album was already
        // shown.
        rvAlbumList.setVisibility(View.GONE);
        rotateDrawable(ivAblum, 180, 0);
    };
    // 展示和数据的绑定使用匿名内部类即可
    PhotoWallAdapter.CropperViewBinder cropperViewBinder = new PhotoWallAdapter.CropperViewBinder() {
        // The adapter calls this when it binds its crop header, passing in the crop widgets. Until
        // then cropImageView is null and loadNewImage does nothing. imgName picks the output
        // folder and the frame proportions, so entryParams.imgName must be set.
        @Override
        public void bindCropperView(GestureCropImageView holderCropperView, FrameLayout holderFlCorp, ImageView holderIvTurn, TextView holderTvAdjust, RelativeLayout holderLCut) {
            cropImageView = holderCropperView;
            flCorp = holderFlCorp;
            ivTurn = holderIvTurn;
            tvAdjust = holderTvAdjust;
            rlCut = holderLCut;

            if (entryParams.imgName.equals("avatar")) {
                //设置输出
                baseOutputUrl = Constant.FILE_PATH + "/avatar";

                //设置控件
                DensityUtil.fitViewForDisplayPart(flCorp, 720, 360, 1);
            } else if (entryParams.imgName.equals("banner")) {
                //设置输出
                baseOutputUrl = Constant.FILE_PATH + "/banner";

                //设置控件
                DensityUtil.fitViewForDisplayPart(flCorp, 75, 22, 1);
            } else if (entryParams.imgName.equals("articleCover")) {
                //设置输出
                baseOutputUrl = Constant.FILE_PATH + "/" + "cover";
            } else if (entryParams.imgName.equals("userCover")) {
                //设置输出
                baseOutputUrl = Constant.FILE_PATH + "/" + "userCover";

                //设置控件
                DensityUtil.fitViewForDisplayPart(flCorp, 360, 305, 1);
            } else {
                //设置输出
                baseOutputUrl = Constant.FILE_PATH + "/" + "corp";
                // Only the fallback kind shows the rotate button.
                ivTurn.setVisibility(View.VISIBLE);
            }
            // The custom model is off for articleCover, banner and userCover, and on for avatar
            // and every other kind.
            cropImageView.setCustomModel(!TextUtils.equals("articleCover", entryParams.imgName)
                    && !TextUtils.equals("banner", entryParams.imgName)
                    && !TextUtils.equals("userCover", entryParams.imgName)
            );
            //处理点击事件(绑定点击事件)
            Observable.just(ivTurn)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view -> view.setOnClickListener(new View.OnClickListener() {
                        // Tapping the rotate button runs rotateImage; any other id is ignored.
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.iv_turn:
                                    rotateImage();
                                    break;
                            }
                        }
                    }));
            //最后在特别处理一次展示
            if (photoPathList.size() > otherIconCount) {
                // If the handler filled the list before this header was bound, its loadNewImage
                // call returned early, so the first real photo is loaded here instead.
                loadNewImage(photoPathList.get(otherIconCount).getPath());
            }
        }
    };

    PhotoWallAdapter.LocationBinder locationBinder = new PhotoWallAdapter.LocationBinder() {
        // The adapter reports where an item sits on screen. A guide is placed there only while the
        // preference, which defaults to true, is still set. The host must be a
        // BaseLifyCycleActivity for the cast to work.
        @Override
        public void getLocation(int left, int top) {
            if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_OLD_PHOTO_GUIDE, true)) {
                BaseLifyCycleActivity baseLifyCycleActivity = (BaseLifyCycleActivity) getActivity();
                baseLifyCycleActivity.addUserGuideFragment(2, left, top);
            }
        }
    };

    ImageView ivTurn;
    FrameLayout flCorp;
    TextView tvAdjust;
    RelativeLayout rlCut;
    GestureCropImageView cropImageView;
    private PhotoWallActivity.EntryParams entryParams;
    /**
     * Set in bindCropperView from imgName; loadNewImage builds outputUrl from it.
     */
    private String baseOutputUrl;
    /**
     * This is the crop destination. onClick requires it to be non-empty before cropping any kind
     * other than the four fixed-size ones.
     */
    private String outputUrl;
    /**
     * Source file path of the loaded image, returned as filePath for cover results.
     */
    private String oriUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // entryParams is read in many places without a null check, so the fragment should be
            // created through newInstance.
            entryParams = arguments.getParcelable("entryParams");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.photo_wall_new;
    }

    /**
     * Stores the params under "entryParams", the key that onCreate reads back.
     */
    public static PhotoWallFragment newInstance(PhotoWallActivity.EntryParams params) {
        PhotoWallFragment fragment = new PhotoWallFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Streams newly taken photos, detected off the main thread and delivered on it, until the
        // fragment's lifecycle ends.
        RxNewPhotoDetector.start(getActivity())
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
                        // Every new photo is registered with the helper, even before the lists are
                        // filled.
                        localImageHelper.addNewPhoto(localFile);
                        // A value of -1 means the handler has not filled the lists yet; the scan
                        // will include this photo later.
                        if (chooseAlbumIndex == -1) {
                            return;
                        }
                        LocalMediaHelper.MediaData mediaData = new LocalMediaHelper.MediaData(localFile);
                        // The photo is inserted right after the header slots, so it shows first,
                        // but only when all pictures (index 0) or its own folder is displayed. The
                        // check index is moved up by one so the same photo stays selected; for
                        // example, 3 becomes 4.
                        if (chooseAlbumIndex == 0 || chooseAlbumIndex == albumList.indexOf(localFile.getParentFolder())) {
                            photoPathList.add(otherIconCount, mediaData);
                            choosePhotoAdapter.setCheckPosition(choosePhotoAdapter.getCheckPosition() + 1);
                        }
                        // When the helper reports more folders than shown, the names are replaced
                        // and the map entry is copied for the last name only.
                        if (localImageHelper.getFolderNames().size() > albumList.size()) {
                            albumList.clear();
                            albumList.addAll(localImageHelper.getFolderNames());
                            folderMap.put(
                                    albumList.get(albumList.size() - 1),
                                    localImageHelper.getFolderMap().get(albumList.get(albumList.size() - 1))
                            );
                        }
                        choosePhotoAdapter.notifyDataSetChanged();
                        chooseAlbumAdapter.notifyDataSetChanged();
                    }
                });

        // The view model must exist before getOldPhoto is called, because the request's results
        // arrive through the streams subscribed here.
        bindViewModel();
        userManagerViewModel.getOldPhoto();
    }

    private void bindViewModel() {
        userManagerViewModel = new UserManagerViewModel(Utility.getShowMsgObs(bindToLifecycle(), getActivity()));

        // A positive old_photo count calls initView(1), which adds one more header slot. A null
        // response or an error calls initView(0).
        userManagerViewModel.getOldPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<OldPhoto>>(data -> {
                    if (data != null && data.data.old_photo > 0) {
                        initView(1);
                    } else {
                        initView(0);
                    }
                }, CustomErrorAction.recordError(throwable -> initView(0))));

        // Loading errors also fall back to initView(0).
        userManagerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(throwable -> initView(0));
    }

    /**
     * The header slot count comes from entryParams, and later checks override earlier ones.
     * singlePic starts at 1 and any other kind starts at 0. An activity tag, an article upload or
     * a goods entry sets the count to showOldItem + 1; for example, it is 2 when an old photo
     * exists. The activity tag also renames the kind to "activity".
     */
    private void initView(int showOldItem) {
        localImageHelper = LocalImageHelper.getInstance();
        // When no helper exists yet, the media scan is started, and the handler keeps polling
        // getInstance until it appears.
        if (localImageHelper == null) LocalMediaHelper.initMedia(getActivity());

        //设置LayoutManager
        photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);
        albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Header and bottom items span all 4 columns, and photos take one column each.
        photoLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return choosePhotoAdapter.isHeaderView(position) || choosePhotoAdapter.isBottomView(position) ?
                        photoLayoutManager.getSpanCount() : 1;
            }
        });
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 1), 4, 1, 0, false);

        //设置分割线

        rvPhotoList.addItemDecoration(discoverItemDecoration);
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvAlbumList.setLayoutManager(albumLayoutManager);
        ivClose.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvTitle.setText("所有图片");
        tvNext.setText("继续");
        // Any kind other than singlePic drops the camera slot and changes the labels, unless a
        // later check below sets the count again.
        if (!TextUtils.equals("singlePic", entryParams.imgName)) {
            otherIconCount = 0;
            tvNext.setText("确定");
            ivClose.setImageResource(R.mipmap.close);
        }
        if (entryParams.activityTag != null) {
            entryParams.imgName = "activity";
            otherIconCount = showOldItem + 1;
        }
        if (entryParams.uploadForArticle) {
            otherIconCount = showOldItem + 1;
        }

        if (entryParams.mallGoodsInfo != null) {
            otherIconCount = showOldItem + 1;
        }

        //生成适配器
        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        // The adapter receives otherIconCount when it is built, so the count must be final before
        // this line.
        choosePhotoAdapter = new PhotoWallAdapter(getActivity(), otherIconCount, photoPathList, folderMap, onPhotoClickListener, cropperViewBinder, locationBinder);

        //加载适配器
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);

        //加载数据
        loadPhotoHandler.sendEmptyMessage(0);
    }

    /**
     * Receives the four clicks bound by the view binder, and dispatches on the view id.
     */
    @OnClick({R.id.ivClose, R.id.tvTitle, R.id.iv_ablum, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                getActivity().finish();
                break;
            case R.id.tvNext:
                // The four fixed-size kinds crop straight away. Other kinds need loadNewImage to
                // have set outputUrl first.
                if (TextUtils.equals(entryParams.imgName, "banner")
                        || TextUtils.equals(entryParams.imgName, "avatar")
                        || TextUtils.equals(entryParams.imgName, "articleCover")
                        || TextUtils.equals(entryParams.imgName, "userCover")
                        || !TextUtils.isEmpty(outputUrl)) {
                    // The dialog is closed from the crop callback on both the success and the
                    // rect-error paths. On failure it is closed only while the fragment is
                    // attached.
                    initDialog(false);
                    cropImage();
                } else {
                    ToastUtil.show(view.getContext(), "请选择图片！");
                }
                break;
            case R.id.tvTitle:
            case R.id.iv_ablum:
                // Toggles the album panel, and the arrow turns to match its new state.
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(ivAblum, 180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(ivAblum, 0, 180);
                    rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Saves the crop as a JPEG at quality 90, then reports the crop rectangle and angle to the
     * caller.
     */
    private void cropImage() {
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight, float newImageWidth, float newImageHeight, float w ,float h) {
                RectF rect ;
                try {
                    // If reading the crop rect fails, the user is asked to retry and no result is
                    // sent.
                    rect = cropImageView.getCropRect();
                }catch (Exception e){
                    ToastUtil.show(getActivity(),"请稍候再试");
                    disDialog();
                    return;
                }
                final UploadPicInfo uploadPicInfo = new UploadPicInfo();
                // Width and height are taken between rounded edges. For example, left 10.4 and
                // right 110.6 give x 10 and w 111 - 10 = 101.
                uploadPicInfo.x = Math.round(rect.left);
                uploadPicInfo.y = Math.round(rect.top);
                uploadPicInfo.w = Math.round(rect.right) - uploadPicInfo.x;
                uploadPicInfo.h = Math.round(rect.bottom) - uploadPicInfo.y;
                // The current angle is truncated to whole degrees.
                uploadPicInfo.angel = (int) cropImageView.getCurrentAngle();
                disDialog();
                // Avatar and banner return RESULT_OK with no data. Covers return the info under
                // "result_cover_info". For any other kind this callback only closes the dialog.
                if (entryParams.imgName.equals("avatar")
                        || entryParams.imgName.equals("banner")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (entryParams.imgName.equals("articleCover")
                        || entryParams.imgName.equals("userCover")) {
                    uploadPicInfo.corpPath = outputUrl;
                    uploadPicInfo.filePath = oriUri;

                    Intent intent = new Intent();
                    intent.putExtra("result_cover_info", uploadPicInfo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();


                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Nothing is shown if the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    disDialog();
                    ToastUtil.show(getActivity(), "裁剪失败,请重试");
                }
            }
        });
    }

    /**
     * Rotates the view about its centre from in to out degrees over 300 ms, and fillAfter keeps
     * the end angle. 0 to 180 marks the panel as open, and 180 to 0 marks it as closed.
     */
    private void rotateDrawable(ImageView iv, float in, float out) {
        RotateAnimation rotateAnimation = new RotateAnimation(in, out, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setDuration(300);
        iv.startAnimation(rotateAnimation);
    }

    /**
     * Rotates the image by 90 degrees, then after 200 ms applies the frame ratio for the current
     * kind again.
     */
    private void rotateImage() {
        tvAdjust.setVisibility(View.GONE);
        cropImageView.postRotate(90);
        cropImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(entryParams.imgName, "avatar")) {
                    CropHelper.setTargetAspectRatio(1f, cropImageView);
                } else if (TextUtils.equals(entryParams.imgName, "banner")) {
                    // 3.409091 equals 75/22, the same proportions given to the banner frame in
                    // bindCropperView.
                    CropHelper.setTargetAspectRatio(3.409091f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entryParams.imgName, "articleCover")) {
                    CropHelper.setTargetAspectRatio(2f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entryParams.imgName, "userCover")) {
                    // 1.1803279 equals 360/305, matching the userCover frame size.
                    CropHelper.setTargetAspectRatio(1.1803279f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if ((TextUtils.equals(entryParams.imgName, "singlePic")
                        || TextUtils.equals(entryParams.imgName, "activity")) && cropImageView.getViewBitmap() != null) {
                    // For singlePic and activity, this runs only once a bitmap is shown. Landscape
                    // images get 16:9 (1.7777778), and others get 4:5 (0.8).
                    boolean orientation = CropHelper.isImageLandscape(cropImageView);
                    CropHelper.setTargetAspectRatio(orientation ? 1.7777778f : 0.8f, cropImageView);
                }
            }
        }, 200);
    }

    /**
     * 加载对话框
     */
    public ProgressDialog mDialog;

    @Override
    public void onDestroyView() {
        // Drops any pending load polls and closes the wait dialog before the view goes away.
        loadPhotoHandler.removeCallbacksAndMessages(null);
        if (mLoadPhotoDialog != null && mLoadPhotoDialog.isShowing()) {
            mLoadPhotoDialog.dismiss();
        }
        super.onDestroyView();
    }

    public void initDialog(boolean canCancel) {
        // Each call replaces mDialog; disDialog only cancels the most recent one.
        mDialog = ProgressDialog.show(getActivity(), "提示", "正在加载，请稍等...", true, canCancel);
    }

    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    /**
     * Does nothing until bindCropperView has supplied cropImageView.
     */
    private void loadNewImage(String filePath) {
        if (cropImageView == null) return;
        oriUri = filePath;
        tvAdjust.setVisibility(View.VISIBLE);
        try {
            if (TextUtils.equals(entryParams.imgName, "avatar")
                    || TextUtils.equals(entryParams.imgName, "banner")) {
                // Avatar and banner always write to the same fixed file. Other kinds append the
                // current time in seconds, with no separator; for example, 12345678 ms gives the
                // suffix 12345.
                outputUrl = baseOutputUrl;
            } else {
                outputUrl = baseOutputUrl + System.currentTimeMillis() / 1000;
            }
            // A failure here is only printed, and the aspect ratio below is still applied.
            cropImageView.setImageUri(Uri.fromFile(new File(filePath)),
                    Uri.fromFile(new File(outputUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(entryParams.imgName, "avatar")) {
            CropHelper.setTargetAspectRatio(1f, cropImageView);
        } else if (TextUtils.equals(entryParams.imgName, "banner")) {
            CropHelper.setTargetAspectRatio(3.409091f, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "articleCover")) {
            CropHelper.setTargetAspectRatio(2f, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "userCover")) {
            CropHelper.setTargetAspectRatio(1.1803279f, cropImageView);
            rlCut.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(entryParams.imgName, "singlePic")
                || TextUtils.equals(entryParams.imgName, "activity")) {

            // A bounds-only decode fills in outWidth and outHeight without loading any pixels.
            // Those sizes decide landscape (16:9) or portrait (4:5).
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            //开始读入图片，此时把options.inJustDecodeBounds 设回true了
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, newOpts);
            boolean orientation = CropHelper.isImageLandscape(cropImageView, newOpts);
            CropHelper.setTargetAspectRatio(orientation ? 1.7777778f : 0.8f, cropImageView);
        }
    }

    /**
     * Returns true when the back press only closed the open album panel, and false otherwise.
     */
    public boolean onBackPressed() {
        if (rvAlbumList.getVisibility() == View.VISIBLE) {

            rotateDrawable(ivAblum, 180, 0);
            rvAlbumList.setVisibility(View.GONE);

            return true;
        } else return false;
    }
}
