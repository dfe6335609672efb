/*
 * Shows one idea book's collected photos in a three-column grid with a header and footer. It loads
 * the first page when the view is created, and later pages when the list nears its end or when the
 * full-screen image viewer broadcasts a load-more request. Requests go through a view model whose
 * observables deliver results and errors on the main thread, bound to the fragment lifecycle;
 * their handlers update photoList, the paging cursor (lastId, is_over) and the adapter. In manage
 * mode the owner can select photos to remove or to add to another idea book: the selection lives
 * on each RowsInfo and in selectPhotoCount, and deletePhotoList holds removed items until the
 * server confirms. Changes are reported to the host activity through
 * OnIdeaBookInfoChangedListener.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.router.RouterBase;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.InjoyActivityInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.flipImage.FlipImageActivity;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.acitivty.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.m.ui.bean.IdeaBookDetail;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.ui.bean.UserIdeaBookInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.m.ui.viewModel.IdeaBookDetailViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class IdeaBookDetailFragment extends BaseLifeCycleSupportFragment {
    public static final String ARG_IDEABOOK_INFO = "ideabook_info";
    public static final String ARG_USER_NAME     = "user_name";
    public static final String ARG_USER_AVATAR   = "user_avatar";

    /**
     * The first two are request codes handed to the result helper; the last two are result codes
     * from the edit screen, checked in resultListener.
     */
    public static final int REQUEST_EDIT_IDEABOOK           = 0;
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK   = 1;
    public static final int RESULT_DELETE_SUCCESS           = 2;
    public static final int RESULT_EDIT_SUCCESS             = 3;

    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    @BindView(R.id.rlEditMode)
    RelativeLayout rlEditMode;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectPhotoCount)
    TextView tvSelectPhotoCount;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvIdeaBookName)
    TextView tvIdeaBookName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @BindView(R.id.tvIdeaBookDesc)
    TextView tvIdeaBookDesc;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAddToOtherIdeabook)
    TextView tvAddToOtherIdeabook;
    @BindView(R.id.viewHead)
    View viewHead;

    IdeaBookPhotoAdapter ideaBookPhotoAdapter;
    private WrapContentGridLayoutManager layoutManager;
    private IdeaBookInfo ideaBookInfo;

    private String userName;
    private String userAvatar;
    /**
     * Reset to 0 whenever manage mode is left; it decides whether the delete and add buttons are
     * enabled and whether their clicks do anything.
     */
    private int selectPhotoCount; //选中照片数量
    private OnIdeaBookInfoChangedListener onIdeaBookInfoChangedListener;
    //记录删除的图片，服务器返回删除成功后根据此List删除对应数据项
    private List<RowsInfo> deletePhotoList = new ArrayList<>();

    /**
     * Passed to the adapter at construction; the handlers below change it in place and then call
     * notifyDataSetChanged.
     */
    private List<RowsInfo> photoList = new ArrayList<>();
    /**
     * Carries paging cursors; the distinctUntilChanged subscription in onViewCreated turns each
     * new cursor into one request, so repeated scroll events near the bottom don't fetch the same
     * page twice.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * Cursor returned with the last loaded page and sent with the next page request; an empty
     * value triggers no request.
     */
    private String lastId = "";
    /**
     * 0 while the server reports more pages; the scroll listener and the broadcast receiver only
     * ask for more while it is 0.
     */
    private int is_over = 0;
    private UserIdeaBookInfo userIdeaBookInfo;

    /**
     * The three values travel in the arguments Bundle, so the fragment can be re-created by the
     * system and read them again in onCreate.
     */
    public static IdeaBookDetailFragment newInstance(IdeaBookInfo ideaBookInfo, String userName, String userAvatar) {
        IdeaBookDetailFragment fragment = new IdeaBookDetailFragment();
        Bundle                 args     = new Bundle();
        args.putParcelable(ARG_IDEABOOK_INFO, ideaBookInfo);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_USER_AVATAR, userAvatar);
        fragment.setArguments(args);
        return fragment;
    }

    public IdeaBookDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads ideaBookInfo right away, so the fragment needs the arguments set by
        // newInstance.
        if (getArguments() != null) {
            ideaBookInfo = getArguments().getParcelable(ARG_IDEABOOK_INFO);
            userName = getArguments().getString(ARG_USER_NAME);
            userAvatar = getArguments().getString(ARG_USER_AVATAR);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_book_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //接收大图浏览页发出的加载更多请求
        IntentFilter intentFilter = new IntentFilter();
        // The action the flip image viewer sends when it wants the next page; this receiver is
        // unregistered again in onDestroyView.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
        tvIdeaBookDesc.setText(ideaBookInfo.description);
        tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
        tvIdeaBookName.setText(ideaBookInfo.name);
        tvUserName.setText(userName);
        viewHead.setVisibility(View.INVISIBLE);

        layoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        // Spacing is 5dp converted to pixels for the three-column grid set up above.
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 5),
                3,
                1,
                1);
        rvIdeaBook.addItemDecoration(discoverItemDecoration);
        rvIdeaBook.setLayoutManager(layoutManager);
        ideaBookPhotoAdapter = new IdeaBookPhotoAdapter(getActivity(),
                photoList,
                userName,
                userAvatar,
                ideaBookInfo,
                itemView -> {
                    // In manage mode a tap toggles the photo's selection and refreshes the count
                    // label; otherwise a photo flagged is_del is removed at once, and any other
                    // photo opens the full-screen viewer.
                    if (ideaBookPhotoAdapter.isEditMode()) {
                        RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                        photoInfo.isSelected = !photoInfo.isSelected;
                        if (photoInfo.isSelected) {
                            selectPhotoCount++;
                            tvDelete.setEnabled(true);
                            tvAddToOtherIdeabook.setEnabled(true);
                        } else {
                            selectPhotoCount--;
                            // Any selection enables both buttons; they are disabled again only
                            // when the count drops back to zero.
                            if (selectPhotoCount == 0) {
                                tvDelete.setEnabled(false);
                                tvAddToOtherIdeabook.setEnabled(false);
                            }
                        }
                        SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count,
                                "" + selectPhotoCount));
                        // Enlarges the number in the label: the span starts at index 4 of the
                        // formatted string and covers as many characters as the count has digits,
                        // e.g. a count of 12 spans indexes 4 to 6.
                        msp.setSpan(new RelativeSizeSpan(1.5f),
                                4,
                                4 + String.valueOf(selectPhotoCount).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSelectPhotoCount.setText(msp);
                        ideaBookPhotoAdapter.notifyDataSetChanged();
                    } else {
                        RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                        // A photo flagged is_del is removed without a confirmation dialog; it is
                        // kept in deletePhotoList so the success handler can drop it from
                        // photoList.
                        if (photoInfo.is_del) {
                            deletePhotoList.add(photoInfo);
                            ideabookDetailViewModel.unCollectPhotoDead(JApplication.hhz_token, photoInfo.id);
                        } else {
                            // The position stored on the item serves both as the viewer's start
                            // index and as the index into photoList for the owner's uid.
                            int itemPosition = (int) itemView.getTag(R.id.tag_position);
                            // The viewer reads its photos from the application instance, so the
                            // list must be set before the viewer is launched.
                            JApplication.getInstance().setPhotoList(photoList);
                            String act_params = "uid=" + photoList.get(itemPosition).user_info.uid + "&ideabook_id=" +
                                    ideaBookInfo.id;
                            FlipImageActivity.LaunchFilpImageActivity(getActivity(),
                                    itemPosition,
                                    "tag_ideabook",
                                    "leftright-folderCollect",
                                    act_params);
                        }
                    }
                },
                avatarView -> {
                    // Navigation works only after the detail response has filled userIdeaBookInfo;
                    // before that the tap does nothing.
                    if (userIdeaBookInfo != null && userIdeaBookInfo.userInfo != null) {
                        RouterBase.toUserCenter(userIdeaBookInfo.userInfo.getUid(), getActivity().getClass().getSimpleName(), null, null, null);
                    }
                }
        );

        rvIdeaBook.setAdapter(ideaBookPhotoAdapter);
        // Header and footer rows take all three spans, so they fill the full width; each photo
        // takes one span.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ideaBookPhotoAdapter.isHeader(position) || ideaBookPhotoAdapter.isFooter(position)) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        rvIdeaBook.addOnScrollListener(onScrollListener);
        // The view model has to exist before the paging subscription and the first detail request
        // below use it.
        bindViewModle();

        // An empty cursor is ignored here, but it still passes distinctUntilChanged, so emitting
        // one resets the filter and lets the previous cursor be requested again.
        pageLoadObs.distinctUntilChanged()
                .subscribe(lastId -> {
                    if (!TextUtils.isEmpty(lastId)) {
                        ideabookDetailViewModel.getMoreIdeaBookPhoto(JApplication.hhz_token,
                                ideaBookInfo.ideabook_id,
                                lastId);
                    }
                });

        // The loading state is cleared by the detail handler or by one of the error handlers.
        loadingView.showLoading();
        ideabookDetailViewModel.getIdeaBookDetail(JApplication.hhz_token, ideaBookInfo.ideabook_id);
    }

    private IdeaBookDetailViewModel   ideabookDetailViewModel;

    /**
     * Subscribes to every view model stream on the main thread, bound to the lifecycle, so no
     * handler runs after the fragment's lifecycle ends.
     */
    private void bindViewModle() {
        ideabookDetailViewModel = new IdeaBookDetailViewModel();
        ideabookDetailViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns true the error goes no further here; otherwise a
                    // toast exception only shows its message, and any other error replaces the
                    // page with a retry state.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HHZToastException) {
                            // 网络连接异常
                            loadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        } else {
                            // The retry callback repeats the first-page detail request with the
                            // current idea book id.
                            loadingView.showError(getString(R.string.error_msg), (Object) -> {
                                ideabookDetailViewModel.getIdeaBookDetail(JApplication.hhz_token, ideaBookInfo
                                        .ideabook_id);
                            });
                        }
                    }
                });
        ideabookDetailViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        ideabookDetailViewModel.loadMoreExcptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(exc -> {
                    // After a failed page load, emitting an empty cursor resets
                    // distinctUntilChanged, so the next scroll can request the same cursor again.
                    pageLoadObs.onNext("");
                });

        // Success of a bulk removal; the error callback forwards the throwable to
        // toastExceptionObs, whose subscriber shows it as a toast.
        ideabookDetailViewModel.unCollectPhotoLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(suc -> {
                    loadingView.loadingComplete();
                    photoList.removeAll(deletePhotoList);
                    // Must run before setIsEditMode(false), which resets selectPhotoCount to 0 and
                    // clears deletePhotoList.
                    ideaBookPhotoAdapter.deletePhotoCount(selectPhotoCount);
                    setIsEditMode(false);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (ideaBookPhotoAdapter.getContentItemCount() <= 0) {
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_collect_photo));
                    }
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }, CustomErrorAction.recordError(throwable -> ideabookDetailViewModel.toastExceptionObs.onNext(throwable))));

        ideabookDetailViewModel.ideaBookDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<IdeaBookDetail>>bindToLifecycle())
                .subscribe(ideabookDetail -> {
                    // A response without data is ignored, and the loading view stays as it is.
                    if (ideabookDetail.data == null) return;
                    is_over = ideabookDetail.data.collectPhotos.is_over;
                    lastId = ideabookDetail.data.collectPhotos.last_id;
                    userIdeaBookInfo = ideabookDetail.data.userIdeaBookInfo;
                    photoList.addAll(ideabookDetail.data.collectPhotos.rows);
                    loadingView.loadingComplete();
                    // Replaces the copy of ideaBookInfo from the arguments with the server's, so
                    // later requests and edits use the fresh values.
                    ideaBookInfo = userIdeaBookInfo.ideaBookInfo;
                    ideaBookPhotoAdapter.setIdeaBookInfo(ideaBookInfo);
                    ideaBookPhotoAdapter.setUserInfo(userIdeaBookInfo.userInfo.getNick(), userIdeaBookInfo.userInfo
                            .getAvatar());
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    tvIdeaBookDesc.setText(ideaBookInfo.description);
                    // The empty state is shown when the adapter has no content items, not counting
                    // the header and footer.
                    if (ideaBookPhotoAdapter.getContentItemCount() <= 0) {
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_collect_photo));
                    }
                });

        ideabookDetailViewModel.unCollectPhotoDeadLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(date -> {
                    // Only one photo is removed on this path, hence the count of 1;
                    // deletePhotoList is cleared here because manage mode is not left, so
                    // setIsEditMode won't clear it.
                    photoList.removeAll(deletePhotoList);
                    ideaBookPhotoAdapter.deletePhotoCount(1);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_photo_already_removed));
                    deletePhotoList.clear();
                    if (ideaBookPhotoAdapter.getContentItemCount() <= 0) {
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_collect_photo));
                    }
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }, CustomErrorAction.recordError(throwable -> ideabookDetailViewModel.toastExceptionObs.onNext
                        (throwable))));

        ideabookDetailViewModel.ideaBookPhotoLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<InjoyActivityInfo>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Appends the page and updates the cursor, so the next scroll or broadcast
                    // asks for the page after this one.
                    is_over = data.data.is_over;
                    lastId = data.data.last_id;
                    photoList.addAll(data.data.rows);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    // Only the new rows go to the application instance for the viewer, unlike the
                    // item click, which hands over the whole list.
                    JApplication.getInstance().setPhotoList(data.data.rows);
                    // The action is suffixed with this activity's hashCode, so only the viewer
                    // launched from this activity is told to refresh its pager.
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }, CustomErrorAction.recordError(throwable -> ideabookDetailViewModel.toastExceptionObs.onNext
                        (throwable))));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is taken only from an activity that implements it; otherwise idea book
        // changes go unreported.
        if (activity instanceof OnIdeaBookInfoChangedListener) {
            onIdeaBookInfoChangedListener = (OnIdeaBookInfoChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onIdeaBookInfoChangedListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registrations made in onViewCreated, so neither the scroll listener nor the
        // receiver calls into the view after it is destroyed.
        rvIdeaBook.removeOnScrollListener(onScrollListener);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int totalItemCount  = layoutManager.getItemCount();

            // Asks for the next page when the last visible item is within 4 of the end while
            // scrolling down, e.g. with 30 items a visible position of 26 qualifies because 26 >=
            // 30 - 4.
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0 && is_over == 0) {
                pageLoadObs.onNext(lastId);
            }
        }
    };


    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tvAddToOtherIdeabook, R.id.ivClose, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                getActivity().onBackPressed();
                break;
            case R.id.ivRight:
                // Nothing happens until the detail response has supplied share data; the share
                // object is then tagged with this idea book's id.
                if (userIdeaBookInfo != null && userIdeaBookInfo.share != null) {
                    userIdeaBookInfo.share.context = getActivity();
                    userIdeaBookInfo.share.type = "ideabook_stat";
                    userIdeaBookInfo.share.value = String.valueOf(ideaBookInfo.ideabook_id);
                    // The owner, matched by uid against the logged-in uid, gets extra operations
                    // on the share board; everyone else gets the plain board.
                    if (userIdeaBookInfo != null && userIdeaBookInfo.userInfo != null &&
                            userIdeaBookInfo.userInfo.getUid() != null &&
                            userIdeaBookInfo.userInfo.getUid().equals(JApplication.uid)) {
                        ArrayList<Integer> picList   = new ArrayList<>();
                        ArrayList<String>  titleList = new ArrayList<>();
                        titleList.add(getActivity().getResources().getString(R.string.ideabook_edit_ideabook));
                        picList.add(R.mipmap.share_edit_ideabook);
                        // Managing photos is offered only when there is at least one photo, while
                        // editing the idea book is always offered to the owner.
                        if (photoList.size() > 0) {
                            titleList.add(getActivity().getResources().getString(R.string.ideabook_manage_photo));
                            picList.add(R.mipmap.share_edit_ideabook_pic);
                        }
                        ShareChangeableUtil.showShareBoardWithOperation(userIdeaBookInfo.share,
                                titleList,
                                picList,
                                onOtherOperationClickListener,
                                false);
                    } else {
                        ShareChangeableUtil.showShareBoard(userIdeaBookInfo.share, false);
                    }
                }

                break;
            case R.id.ivClose:
                // Every selection flag is cleared before leaving manage mode, so entering it again
                // starts with nothing selected.
                Stream.of(photoList).forEach(photo -> photo.isSelected = false);
                setIsEditMode(false);
                ideaBookPhotoAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(0, 0);
                break;
            case R.id.tvAddToOtherIdeabook:
                if (selectPhotoCount > 0) {
                    // Selected ids are joined with commas and the trailing comma is cut off, e.g.
                    // ids 7 and 9 give "7,9"; the selectPhotoCount check guards the cut.
                    StringBuffer stringBuffer = new StringBuffer();
                    Stream.of(photoList)
                            .filter(photo -> photo.isSelected)
                            .forEach(photo -> stringBuffer.append(photo.id + ","));
                    ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(this,
                            REQUEST_ADD_TO_OTHER_IDEABOOK,
                            ideaBookInfo.ideabook_id,
                            stringBuffer.substring(0, stringBuffer.length() - 1),
                            1,
                            resultListener);
                }
                break;
            case R.id.tvDelete:
                if (selectPhotoCount > 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.ideabook_confirm_remove_photo_prompt)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> dialog.dismiss())
                            .setPositiveButton(R.string.sure, (dialog, whitch) -> {
                                // The loading view stays up until the removal succeeds or the
                                // error handler clears it.
                                loadingView.showLoading();
                                StringBuffer stringBuffer = new StringBuffer();
                                Stream.of(photoList)
                                        .filter(photo -> photo.isSelected)
                                        .forEach(photo -> {
                                            stringBuffer.append(photo.id + ",");
                                            // Collected here so the success handler removes
                                            // exactly these photos from photoList.
                                            deletePhotoList.add(photo);
                                        });
                                ideabookDetailViewModel.unCollectPhoto(JApplication.hhz_token,
                                        ideaBookInfo.ideabook_id,
                                        stringBuffer.substring(0, stringBuffer.length() - 1));
                            })
                            .create();
                    alertDialog.show();
                }
                break;
        }
    }

    /**
     * Entering shows the manage bar in place of the back and share icons; leaving restores them,
     * resets selectPhotoCount, disables both action buttons and empties deletePhotoList.
     */
    void setIsEditMode(boolean isEditMode) {
        if (isEditMode) {
            rlEditMode.setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(true);
            ideaBookPhotoAdapter.notifyDataSetChanged();
            ivClose.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.ideabook_manage_photo));
            SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count,
                    "" + selectPhotoCount));
            // Here the span covers the single character at index 4, the one-digit count shown on
            // entry.
            msp.setSpan(new RelativeSizeSpan(1.5f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectPhotoCount.setText(msp);
            // Position 1 is the first row after the header, so manage mode opens on the photos
            // themselves.
            layoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            rlEditMode.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ideaBookPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;
            ivLeft.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.ideabook_ideabook));
            tvDelete.setEnabled(false);
            tvAddToOtherIdeabook.setEnabled(false);
            deletePhotoList.clear();
        }
    }


    public OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper
            .ResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_EDIT_IDEABOOK) {
                if (resultCode == RESULT_DELETE_SUCCESS) {
                    // When the idea book has been deleted, this screen closes with RESULT_OK for
                    // its caller.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (resultCode == RESULT_EDIT_SUCCESS) {
                    // Only the name and description are copied from the returned info, so the rest
                    // of ideaBookInfo keeps the values it already had.
                    IdeaBookInfo updateIdeabookInfo = data.getParcelableExtra("ideabook_info");
                    ideaBookInfo.name = updateIdeabookInfo.name;
                    ideaBookInfo.description = updateIdeabookInfo.description;
                    tvIdeaBookDesc.setText(ideaBookInfo.description);
                    tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View
                            .VISIBLE);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }
            } else if (requestCode == REQUEST_ADD_TO_OTHER_IDEABOOK) {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful copy ends manage mode the same way the close button does, then
                    // notifies the host.
                    Stream.of(photoList).filter(photo -> photo.isSelected).forEach(photo -> photo.isSelected = false);
                    setIsEditMode(false);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }
            }
        }
    };

    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        // The share board item's tag_item holds its icon resource id, which serves as the
        // operation key.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_edit_ideabook:
                EditIdeaBookActivity.LaunchEditIdeaBookActivityForResult(this,
                        ideaBookInfo.ideabook_id,
                        REQUEST_EDIT_IDEABOOK,
                        resultListener);
                break;
            case R.mipmap.share_edit_ideabook_pic:
                setIsEditMode(true);
                break;
        }
    };

    /**
     * Implemented by the host activity; every call here passes true after a removal, an edit or a
     * copy.
     */
    public interface OnIdeaBookInfoChangedListener {
        public void onIdeaBookInfoChanged(boolean needRefresh);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only load-more broadcasts that carry the type used by this screen's viewer trigger a
            // request, and only while more pages remain; both extras are checked before the type
            // is compared.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent
                    .getStringExtra("type").equals("tag_ideabook") && is_over == 0) {
                pageLoadObs.onNext(lastId);
            }
        }
    };
}
