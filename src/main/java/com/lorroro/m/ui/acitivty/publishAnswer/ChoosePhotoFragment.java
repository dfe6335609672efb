/*
 * Lets the user pick up to 9 minus an already-chosen count of local photos, album by album, and
 * hands the chosen image paths back to the hosting activity as its result. Once the view exists, a
 * three-column photo grid and a vertical album list are given adapters built over this fragment's
 * lists and map. A handler then polls every 500 ms, showing a progress dialog, until the local
 * image helper has finished loading; it then fills the lists and selects album 0. A
 * lifecycle-bound new-photo subscription adds photos found later. Photo taps toggle selection,
 * album taps swap the photo list, and the title or triangle shows or hides the album list.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.localalbum.common.LocalImageHelper;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.permission.RxNewPhotoDetector;
import com.lorroro.m.widget.PhotoItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 相册选择Fragment
 */
public class ChoosePhotoFragment extends BaseLifeCycleSupportFragment {
    /**
     * Bundle key for the number of photos chosen before this screen opened.
     */
    public static final String ARG_ALREADY_SELECT_COUNT = "arg_already_select_count";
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
    /**
     * Created lazily by the polling handler and dismissed when loading ends or the view is
     * destroyed.
     */
    ProgressDialog mLoadPhotoDialog;

    LocalImageHelper localImageHelper;

    //该变量是相册名字列表
    ArrayList<String> albumList = new ArrayList<>();
    // 该变量是当前相册内的所有照片列表
    ArrayList<LocalImageHelper.LocalFile> photoPathList = new ArrayList<>();
    // 该变量是所有已选照片列表
    ArrayList<LocalImageHelper.LocalFile> selectPhotoList = new ArrayList<>();
    // 全部相册的map key是相册名字 value是单个相册下的图像列表
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap = new HashMap<>();
    /**
     * -1 means local photos have not been loaded into the lists yet; the handler sets it to 0, and
     * index 0 is treated as the album that holds every photo.
     */
    int chooseAlbumIndex = -1;
    /**
     * Photos already chosen elsewhere; the limit for this screen is 9 minus this value.
     */
    int selectedCount = 0;

    ChoosePhotoAdapter choosePhotoAdapter;
    ChooseAlbumAdapter chooseAlbumAdapter;
    PhotoItemDecoration photoItemDecoration;
    /**
     * The handler reaches the fragment only through a weak reference, so queued retry messages do
     * not keep a destroyed fragment alive.
     */
    private final LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);

    /**
     * @param selectedCount 之前已经选中的图片数，可选图片数为9减去该值
     * @return
     */
    public static ChoosePhotoFragment newInstance(int selectedCount) {
        // For example, newInstance(3) lets the user choose at most 6 more photos here.
        ChoosePhotoFragment fragment = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ALREADY_SELECT_COUNT, selectedCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments selectedCount stays 0, so up to 9 photos may be chosen.
        if (getArguments() != null) {
            selectedCount = getArguments().getInt(ARG_ALREADY_SELECT_COUNT);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_photo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription is made before localImageHelper is assigned below, but results are
        // delivered on the main thread, so onNext runs only after this method has returned;
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        RxNewPhotoDetector.start(getActivity().getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<LocalImageHelper.LocalFile>() {
                    @Override public void onCompleted() {
                        // do nothing
                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override public void onNext(LocalImageHelper.LocalFile localFile) {
                        localImageHelper.addNewPhoto(localFile);
                        // Until loading finishes the lists are filled from the helper, so nothing
                        // is added here yet.
                        if (chooseAlbumIndex == -1)
                            return;
                        // A new photo goes to the top of the visible grid only when the all-photos
                        // album or the photo's own album is showing; indexOf gives -1 for an
                        // unknown folder, and -1 was ruled out above, so it cannot match by
                        // accident.
                        if (chooseAlbumIndex == 0 || chooseAlbumIndex == albumList.indexOf(localFile.getParentFolder()))
                            photoPathList.add(0, localFile);
                        // When the helper now reports more folders than are shown, the names are
                        // reloaded and only the last folder name's photo list is put into
                        // folderMap.
                        if (localImageHelper.getFolderNames().size() > albumList.size()) {
                            albumList.clear();
                            albumList.addAll(localImageHelper.getFolderNames());
                            folderMap.put(albumList.get(albumList.size() - 1), localImageHelper.getFolderMap().get(albumList.get(albumList.size() - 1)));
                        }
                        choosePhotoAdapter.notifyDataSetChanged();
                        chooseAlbumAdapter.notifyDataSetChanged();
                    }
                });
        localImageHelper = LocalImageHelper.getInstance();
        // 3 dp spacing and 3 columns, matching the three-column grid layout manager below.
        photoItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 3), 3 ,0, 0);
        WrapContentGridLayoutManager photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        WrapContentLinearLayoutManager albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 图像布局管理器，相册布局管理器，图像列表添加间隔
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvPhotoList.addItemDecoration(photoItemDecoration);
        rvAlbumList.setLayoutManager(albumLayoutManager);
        // 初始化相册和图像适配器
        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        choosePhotoAdapter = new ChoosePhotoAdapter(getActivity(), photoPathList, selectPhotoList, folderMap, onPhotoClickListener);
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);
        // Runs the first load check at once; the handler keeps re-posting until loading is done.
        loadPhotoHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending message, which stops the polling loop before it can
        // touch views that no longer exist.
        loadPhotoHandler.removeCallbacksAndMessages(null);
        // Dismissed here so the dialog's window does not outlive the view; nulling it makes a
        // later poll build a new dialog.
        if (mLoadPhotoDialog != null) {
            mLoadPhotoDialog.dismiss();
            mLoadPhotoDialog = null;
        }
        super.onDestroyView();
    }

    // 图像被点击的回调，已选的图像再点击则取消选择；未选的图像在已选列表的元素个数小于（9-之前已经选中的图片数）时添加到已选列表中，否则提示已达上限。
    View.OnClickListener onPhotoClickListener = photoItemView -> {
        // The adapter position is read from the view's tag_position tag and indexes the album
        // currently shown in photoPathList.
        int position = (int) photoItemView.getTag(R.id.tag_position);
        // Selection is checked by list membership, so tapping an already selected photo removes it
        // even when the limit is reached.
        if (selectPhotoList.contains(photoPathList.get(position)))
            selectPhotoList.remove(photoPathList.get(position));
        else if (selectPhotoList.size() < 9 - selectedCount)
            selectPhotoList.add(photoPathList.get(position));
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.alert_choose_photo_max)
                    .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                    .create();
            alertDialog.show();
        }
        // Refreshes the whole grid so the tapped cell shows its new selected state.
        choosePhotoAdapter.notifyDataSetChanged();

        if (selectPhotoList.size() > 0) {
            tvComplete.setEnabled(true);
            // The button shows how many are chosen out of the limit; with selectedCount 3 and two
            // picks the arguments are "2" and "6".
            tvComplete.setText(getString(R.string.choose_photo_count, "" + selectPhotoList.size(), "" + (9 - selectedCount)));
        }else{
            tvComplete.setEnabled(false);
            tvComplete.setText(getString(R.string.ok));
        }

    };

    /**
     * 处理相册点击的回调，切换到所点击的相册并收起相册列表
     */
    View.OnClickListener onAlbumClickListener = albumItemView -> {
        // Position comes from the album row's tag_position tag and indexes albumList.
        int position = (int) albumItemView.getTag(R.id.tag_position);
        // 点击的不是当前相册时才切换
        if (position != chooseAlbumIndex) {
            photoPathList.clear();
            // The list is cleared and refilled in place from folderMap rather than replaced, and
            // each change is followed by a notify call.
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            choosePhotoAdapter.notifyDataSetChanged();
            tvTitle.setText(albumList.get(position));
            chooseAlbumIndex = position;
            // 这里是相册适配器内保留的已选相册index
            chooseAlbumAdapter.setChooseAlbumIndex(chooseAlbumIndex);
            chooseAlbumAdapter.notifyDataSetChanged();
        }
        // The album list collapses even when the current album is tapped again.
        rvAlbumList.setVisibility(View.GONE);
        rotateTriangle(-180f,0);
    };

    /**
     * 处理控件点击事件，其中有返回、标题、三角按钮和完成的点击
     * @param view
     */
    @OnClick({R.id.ivBack, R.id.tvTitle, R.id.ib_triangle, R.id.tvComplete})
    public void onClick(View view) {
        // The triangle and the title share one branch, so tapping either toggles the album list.
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.tvTitle:
            case R.id.ib_triangle: {
                // 切换相册列表的显示与隐藏
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rvAlbumList.setVisibility(View.GONE);
                    rotateTriangle(-180f, 0);
                } else {
                    rvAlbumList.setVisibility(View.VISIBLE);
                    rotateTriangle(0, -180f);
                }
                break;
            }
            case R.id.tvComplete:
                // With nothing selected no result is set, so the caller gets the default cancelled
                // result when the activity finishes.
                if (selectPhotoList.size() > 0) {
                    Intent data = new Intent();
                    ArrayList<String> selectPhotoPathList = new ArrayList<>();
                    for (int i = 0; i < selectPhotoList.size(); i++) {
                        selectPhotoPathList.add(selectPhotoList.get(i).getImagePath());
                    }
                    // The caller reads the chosen image paths under this key.
                    data.putStringArrayListExtra("result_data_photolist", selectPhotoPathList);
                    getActivity().setResult(Activity.RESULT_OK, data);
                }
                getActivity().finish();
                break;
        }
    }


    /**
     * 以动画方式转动标题旁的三角按钮
     * @param fromDegrees
     * @param toDegrees
     */
    private void rotateTriangle(float fromDegrees, float toDegrees) {
        // The start angle is set directly first, so the 250 ms animation always begins from a
        // known angle even if an earlier rotation is still running.
        ViewCompat.setRotation(ibTriangle, fromDegrees);
        ViewCompat.animate(ibTriangle).rotation(toDegrees).setDuration(250).start();
    }

    /**
     * 相册列表展开时收起它并返回true，否则返回false
     * @return
     */
    public boolean onBackPressed() {
        // Returns true only when it collapsed a visible album list, so the caller can skip its own
        // back handling.
        boolean isConsume = false;
        if (rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateTriangle(-180f, 0);
            rvAlbumList.setVisibility(View.GONE);
            isConsume = true;
        }
        return isConsume;
    }

    /**
     * 本地图片加载的handler，未加载完时显示等待框并定时重试
     */
    private static class LoadPhotoHandler extends Handler {
        private final WeakReference<ChoosePhotoFragment> mChoosePhotoFragment;

        public LoadPhotoHandler(ChoosePhotoFragment choosePhotoFragment) {
            mChoosePhotoFragment = new WeakReference<>(choosePhotoFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns quietly if the fragment has already been collected.
            ChoosePhotoFragment choosePhotoFragment = mChoosePhotoFragment.get();
            if (choosePhotoFragment == null) {
                return;
            }
            // Once the helper is done, folders, the all-photos list and album names are copied in,
            // and album 0 is marked as chosen on both this fragment and the album adapter.
            if (choosePhotoFragment.localImageHelper.isInitFinished()) {
                // 将本地图片数据写入列表
                choosePhotoFragment.folderMap.putAll(choosePhotoFragment.localImageHelper.getFolderMap());
                choosePhotoFragment.photoPathList.addAll(choosePhotoFragment.localImageHelper.getFolder("所有图片"));
                choosePhotoFragment.albumList.addAll(choosePhotoFragment.localImageHelper.getFolderNames());
                choosePhotoFragment.chooseAlbumIndex = 0;
                choosePhotoFragment.chooseAlbumAdapter.setChooseAlbumIndex(choosePhotoFragment.chooseAlbumIndex);
                choosePhotoFragment.choosePhotoAdapter.notifyDataSetChanged();
                choosePhotoFragment.chooseAlbumAdapter.notifyDataSetChanged();
                // 去掉数据加载框
                if (choosePhotoFragment.mLoadPhotoDialog != null && choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                    choosePhotoFragment.mLoadPhotoDialog.dismiss();
                }
            } else {
                // The dialog is built once, spins without progress and cannot be cancelled by the
                // user.
                if (choosePhotoFragment.mLoadPhotoDialog == null) {
                    choosePhotoFragment.mLoadPhotoDialog = ProgressDialog.show(choosePhotoFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                }
                if (!choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                    choosePhotoFragment.mLoadPhotoDialog.show();
                }
                // Checks again in 500 ms; this repeats until loading finishes or onDestroyView
                // removes the pending message.
                choosePhotoFragment.loadPhotoHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }
}
