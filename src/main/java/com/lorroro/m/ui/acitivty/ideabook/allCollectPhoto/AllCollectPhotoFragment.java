/*
 * Shows a user's collected photos in a three-column grid, loading them page by page with a cursor,
 * and lets the owner select photos to remove or to copy to another idea book. Network work goes
 * through AllCollectPhotoViewModel: onViewCreated builds the adapter, subscribes to the view
 * model's result and error streams, then requests the first page. Later pages are requested
 * through pageLoadObs, which is fed both by scrolling near the end and by load-more broadcasts
 * from the full-screen image viewer. Edit-mode state lives in three places: the adapter's mode,
 * the isSelected flag on each RowsInfo, and selectPhotoCount, which setIsEditMode and the click
 * handlers keep in step. Changes are reported to the host activity when it implements
 * OnCollectPhotoChangedListener.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.flipImage.FlipImageActivity;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.m.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class AllCollectPhotoFragment extends BaseLifeCycleFragment {

    /**
     * Argument keys are read back in onCreate; REQUEST_ADD_TO_OTHER_IDEABOOK is the request code
     * that resultListener checks for.
     */
    public static final String ARG_PHOTO_COUNT = "photo_count";
    public static final String ARG_UID = "uid";
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 1;

    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAddToOtherIdeabook)
    TextView tvAddToOtherIdeabook;
    @BindView(R.id.rlEditMode)
    RelativeLayout rlEditMode;
    @BindView(R.id.tvSelectPhotoCount)
    TextView tvSelectPhotoCount;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private String photoCount;
    /**
     * Number of photos currently marked isSelected. Item taps in edit mode raise and lower it, and
     * it is reset to zero only when edit mode is left.
     */
    private int selectPhotoCount;
    private String uid;
    private AllCollectPhotoViewModel allCollectPhotoViewModel;
    private AllCollectPhotoAdapter allCollectPhotoAdapter;
    /**
     * All pages loaded so far, in load order. The adapter shares this list, so every change here
     * must be followed by a notify call.
     */
    private List<RowsInfo> photoList = new ArrayList<>();
    private WrapContentGridLayoutManager layoutManager;
    /**
     * Paging cursor: empty before the first page, then the last_id of the newest response. The
     * error handler uses an empty value to tell a first-load failure from a later one.
     */
    private String lastId = "";
    private int is_over = 0; //0列表未加载完，1列表加载完
    private OnCollectPhotoChangedListener onCollectPhotoChangedListener;
    /**
     * Snapshot of the photos sent in the latest bulk removal, so the success handler can remove
     * exactly those items from photoList.
     */
    private List<RowsInfo> deletePhotoList = new ArrayList<>();
    /**
     * The dead photo whose removal is in flight. While it is non-null, further dead-photo taps are
     * ignored; the success handler or the toast error handler clears it.
     */
    private RowsInfo deletePhotoInfo;

    /**
     * Photo count and uid are passed as fragment arguments, so they survive re-creation of the
     * fragment.
     */
    public static AllCollectPhotoFragment newInstance(String photoCount, String uid) {
        AllCollectPhotoFragment fragment = new AllCollectPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_COUNT, photoCount);
        args.putString(ARG_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoCount = getArguments().getString(ARG_PHOTO_COUNT);
            uid = getArguments().getString(ARG_UID);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zhuqu.m.flip.rceiver");
        // The receiver handles load-more requests from the image viewer and is unregistered in
        // onDestroyView, so each view lifetime registers it once.
        bManager.registerReceiver(mBroadcastReceiver, intentFilter);
        // Editing is offered only when the collection belongs to the signed-in user, whose id is
        // JApplication.uid.
        if (!uid.equals(JApplication.uid))
            tvRight.setVisibility(View.GONE);
        layoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity
                (), 5), 3, 1, 1);
        rvIdeaBook.addItemDecoration(discoverItemDecoration);
        rvIdeaBook.setLayoutManager(layoutManager);
        // 编辑模式下切换选中状态，否则打开大图；已失效的图片直接取消收藏
        allCollectPhotoAdapter = new AllCollectPhotoAdapter(getActivity(), photoList, photoCount,
                itemView -> {
                    // The tapped RowsInfo is read from the item view's tag_item tag.
                    if (allCollectPhotoAdapter.isEditMode()) {
                        RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                        photoInfo.isSelected = !photoInfo.isSelected;
                        if (photoInfo.isSelected) {
                            // Both action buttons are enabled on every selection and disabled only
                            // when the count returns to zero, so they stay enabled exactly while
                            // at least one photo is selected.
                            selectPhotoCount++;
                            tvDelete.setEnabled(true);
                            tvAddToOtherIdeabook.setEnabled(true);
                        } else {
                            selectPhotoCount--;
                            if (selectPhotoCount == 0) {
                                tvDelete.setEnabled(false);
                                tvAddToOtherIdeabook.setEnabled(false);
                            }
                        }
                        SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count, selectPhotoCount + ""));
                        // The span enlarges just the count digits and assumes they start at
                        // character 4 of the formatted text. For a count of 12 it covers
                        // characters 4 to 6.
                        msp.setSpan(new RelativeSizeSpan(1.5f), 4, String.valueOf(selectPhotoCount).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSelectPhotoCount.setText(msp);
                        // The whole grid is redrawn so the toggled item shows its new selection
                        // state.
                        allCollectPhotoAdapter.notifyDataSetChanged();
                    } else {
                        RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                        if (photoInfo.is_del) {
                            if (deletePhotoInfo != null)
                                return;
                            deletePhotoInfo = photoInfo;
                            // Remembered so the success handler knows which item to remove. A
                            // second tap before the response arrives is ignored.
                            allCollectPhotoViewModel.unCollectPhotoDead(JApplication.hhz_token, photoInfo.id);
                        } else {
                            // tag_position is the adapter position. The whole photoList is put on
                            // the application object first so the viewer can page through the same
                            // items, and "tag_all_collect" is the type the viewer echoes back in
                            // its load-more broadcasts.
                            int itemPosition = (Integer) itemView.getTag(R.id.tag_position);
                            JApplication.getInstance().setPhotoList(photoList);
                            FlipImageActivity.LaunchFilpImageActivity(getActivity(), itemPosition, "tag_all_collect",
                                    "leftright-userCollect", "uid=" + uid);
                        }
                    }
                });
        rvIdeaBook.setAdapter(allCollectPhotoAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Header and footer rows span all three columns; every photo takes one column.
                return (allCollectPhotoAdapter.isHeaderView(i) || allCollectPhotoAdapter
                        .isBottomView(i)) ? layoutManager.getSpanCount() : 1;
            }
        });
        rvIdeaBook.addOnScrollListener(onScrollListener);
        bindViewModle();
        // distinctUntilChanged lets the scroll listener fire many times near the bottom while only
        // one request goes out per cursor value. Empty values are pushed only to reset that filter
        // and are skipped here.
        pageLoadObs.distinctUntilChanged()
                .compose(bindToLifecycle())
                .subscribe(last_id -> {
            if (!TextUtils.isEmpty(last_id)) {
                allCollectPhotoViewModel.getAllCollectPhoto(JApplication.hhz_token, uid, last_id);
            }
        });
        // The first page is requested with the still-empty cursor.
        loadingView.showLoading();
        allCollectPhotoViewModel.getAllCollectPhoto(JApplication.hhz_token, uid, lastId);

    }

    private void bindViewModle() {

        // Every subscription is bound to the fragment's lifecycle and observed on the main thread,
        // because each handler touches views.
        allCollectPhotoViewModel = new AllCollectPhotoViewModel();
        allCollectPhotoViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {

                    // When the error calls for a new login, the helper handles it and the rest of
                    // this branch is skipped.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                        if (throwable instanceof HttpInit.HHZNetWorkException) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            loadingView.loadingComplete();
                        } else {
                            // A failure on the first page shows a full error view whose retry
                            // reuses the empty cursor. A failure on a later page keeps the loaded
                            // photos and only shows a toast.
                            if (TextUtils.isEmpty(lastId))
                                loadingView.showError(getString(R.string.error_msg), view -> allCollectPhotoViewModel.getAllCollectPhoto(JApplication.hhz_token, uid, lastId));
                            else {
                                ToastUtil.show(getActivity(), throwable.getMessage());
                                loadingView.loadingComplete();
                            }
                        }
                    }

                    // Pushing an empty value after a failed page request resets
                    // distinctUntilChanged, so scrolling again can retry the same cursor.
                    if (!TextUtils.isEmpty(lastId))
                        pageLoadObs.onNext("");

                });


        allCollectPhotoViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Clearing the pending dead photo here lets the user tap it again after a
                    // failed removal.
                    deletePhotoInfo = null;
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        allCollectPhotoViewModel.getAllCollectPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(response -> {
                    if (response.data != null) {
                        // The cursor and end flag are updated before the next scroll can request
                        // another page.
                        is_over = response.data.is_over;
                        lastId = response.data.last_id;
                        photoList.addAll(response.data.rows);
                        loadingView.loadingComplete();
                        allCollectPhotoAdapter.notifyDataSetChanged();
                        // Only this page's rows go to the application object. The broadcast, whose
                        // action is suffixed with the activity's hashCode, tells an open viewer to
                        // refresh its pager.
                        JApplication.getInstance().setPhotoList(response.data.rows);
                        Intent mIntent = new Intent("com.zhuqu.m.flip.rceiver" +
                                getActivity().hashCode());
                        mIntent.putExtra("needRefreshVp", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mIntent);
                    }

                }, CustomErrorAction.recordError(throwable -> {
                    // Errors reaching this callback are routed into toastExceptionObs and reported
                    // as a toast.
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));

        allCollectPhotoViewModel.unCollectPhotoDeadLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(response -> {
                    // Removes the one dead photo remembered at tap time and lowers the adapter's
                    // count by one before redrawing.
                    photoList.remove(deletePhotoInfo);
                    allCollectPhotoAdapter.deletePhotoCount(1);
                    allCollectPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_photo_already_removed));
                    deletePhotoInfo = null;
                    if (onCollectPhotoChangedListener != null)
                        onCollectPhotoChangedListener.onCollectPhotoChanged(true);
                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));


        allCollectPhotoViewModel.unCollectPhotoLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(response -> {
                    loadingView.loadingComplete();
                    // Removes the snapshot taken when the removal was confirmed, lowers the
                    // adapter count by the number selected, and leaves edit mode. Because only
                    // selected photos were removed, none of the remaining photos are still marked.
                    photoList.removeAll(deletePhotoList);
                    allCollectPhotoAdapter.deletePhotoCount(selectPhotoCount);
                    setIsEditMode(false);
                    allCollectPhotoAdapter.notifyDataSetChanged();
                    // When no photos are left, the empty state replaces the grid.
                    if (allCollectPhotoAdapter.getContentItemCount() <= 0) {
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_collect_photo));
                    }

                    if (onCollectPhotoChangedListener != null)
                        onCollectPhotoChangedListener.onCollectPhotoChanged(true);
                    layoutManager.scrollToPositionWithOffset(0, 0);

                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));


    }

    /**
     * Requests the next page when the user scrolls down and the last visible position is within
     * four of the end. For example, with 30 items, showing position 26 triggers it, since 26 >= 30
     * - 4. Requests stop once is_over is 1.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = layoutManager
                    .findLastVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if (is_over == 0) {
                    pageLoadObs.onNext(lastId);
                }
            }
        }
    };

    /**
     * Carries cursor values for page requests. Field initialisers run before onViewCreated, so the
     * subject exists when the listener and receiver first use it.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here pairs with the setup in onViewCreated, so a re-created view does not
        // stack listeners or receivers.
        rvIdeaBook.removeOnScrollListener(onScrollListener);
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
        bManager.unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 大图页请求加载下一页
            if (intent.hasExtra("loadMore")) {
                // A load-more broadcast counts only when its type is the tag this fragment passed
                // to the viewer and more pages remain.
                if (intent.hasExtra("type")) {
                    String type = intent.getStringExtra("type");
                    if (type.equals("tag_all_collect") && is_over == 0) {
                        pageLoadObs.onNext(lastId);
                    }
                }
            }
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_all_collect_photo;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity receives change notifications only if it implements the interface;
        // onDetach drops the reference.
        if (context instanceof OnCollectPhotoChangedListener) {
            onCollectPhotoChangedListener = (OnCollectPhotoChangedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onCollectPhotoChangedListener = null;
    }

    /**
     * Every call site in this fragment passes true for has_del.
     */
    public interface OnCollectPhotoChangedListener {

        /**
         * 收藏图集里的图片变化了
         */
        void onCollectPhotoChanged(boolean has_del);
    }

    /**
     * The ButterKnife binding sends all five buttons here, and the switch tells them apart by view
     * id.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvDelete, R.id.ivClose, R.id.tvAddToOtherIdeabook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                getActivity().onBackPressed();
                break;
            case R.id.ivClose:
                // Leaving edit mode does not clear the isSelected flags, so they are cleared here
                // before redrawing.
                setIsEditMode(false);
                Stream.of(photoList)
                        .forEach(photo -> photo.isSelected = false);
                allCollectPhotoAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(0, 0);
                break;
            case R.id.tvRight:
                setIsEditMode(true);
                break;
            case R.id.tvAddToOtherIdeabook:
                // The guard keeps the id string non-empty, so dropping the trailing comma is
                // valid; for example, ids 7 and 9 become "7,9". The result comes back through
                // resultListener.
                if (selectPhotoCount > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Stream.of(photoList)
                            .filter(photo -> photo.isSelected)
                            .forEach(photo -> stringBuffer.append(photo.id + ","));
                    ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(this, REQUEST_ADD_TO_OTHER_IDEABOOK, 0L, stringBuffer.substring
                            (0, stringBuffer.length() - 1), 1, resultListener);
                }
                break;
            case R.id.tvDelete:
                if (selectPhotoCount > 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style
                            .HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage(R.string
                                    .ideabook_confirm_remove_allcollect_photo_prompt)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }).setPositiveButton(R.string.remove, (dialog, which) -> {
                                // The selected photos are copied into deletePhotoList at confirm
                                // time and their ids joined as for copying. The
                                // unCollectPhotoLoadingObs handler finishes the removal.
                                loadingView.showLoading();
                                deletePhotoList.clear();
                                StringBuffer stringBuffer = new StringBuffer();
                                Stream.of(photoList)
                                        .filter(photo -> photo.isSelected)
                                        .forEach(photo ->

                                        {
                                            stringBuffer.append(photo.id + ",");
                                            deletePhotoList.add(photo);
                                        });
                                allCollectPhotoViewModel.unCollectPhoto(JApplication.hhz_token, stringBuffer.substring(0, stringBuffer.length() - 1));
                            }).create();
                    alertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches the title bar and bottom edit bar between the browse and edit layouts, and tells
     * the adapter which mode to draw.
     */
    void setIsEditMode(boolean isEditMode) {
        if (isEditMode) {
            rlEditMode.setVisibility(View.VISIBLE);
            allCollectPhotoAdapter.setEditMode(true);
            allCollectPhotoAdapter.notifyDataSetChanged();
            ivClose.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.ideabook_manage_photo));
            SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count, selectPhotoCount + ""));
            // The count is zero here, since leaving edit mode resets it, so a one-character span
            // at character 4 covers its single digit.
            msp.setSpan(new RelativeSizeSpan(1.5f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectPhotoCount.setText(msp);
            // Entering edit mode scrolls position 1 to the top.
            layoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            rlEditMode.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.ideabook_all_collect_photo));
            ivClose.setVisibility(View.GONE);
            allCollectPhotoAdapter.setEditMode(false);
            // Leaving edit mode resets the count, disables both action buttons and empties
            // deletePhotoList. Callers must clear the isSelected flags themselves and call
            // notifyDataSetChanged.
            selectPhotoCount = 0;
            tvDelete.setEnabled(false);
            tvAddToOtherIdeabook.setEnabled(false);
            deletePhotoList.clear();
        }
    }

    /**
     * On a successful return from choosing an idea book, clears all selections, leaves edit mode,
     * scrolls to the top and tells the host the collection changed. Any other result leaves edit
     * mode as it is.
     */
    public OpenActivityForResultHelper.ResultListener resultListener = (requestCode, resultCode, data) -> {
        if (requestCode == REQUEST_ADD_TO_OTHER_IDEABOOK && resultCode == Activity.RESULT_OK) {
            Stream.of(photoList)
                    .filter(photo -> photo.isSelected)
                    .forEach(photo -> photo.isSelected = false);
            setIsEditMode(false);
            allCollectPhotoAdapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            if (onCollectPhotoChangedListener != null)
                onCollectPhotoChangedListener.onCollectPhotoChanged(true);
        }
    };


}
