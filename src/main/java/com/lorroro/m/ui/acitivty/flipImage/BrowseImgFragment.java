/*
 * Shows one photo with its like, follow, share and comment actions above a vertical comment list,
 * and keeps the photo (photoInfo) and the hot-then-regular comment list (commentInfos) that the
 * adapter draws. The fragment is built from a full RowsInfo or from a photo id alone.
 * onViewCreated sets up the adapter, binds the view models and asks for the photo details and the
 * first comment page. Each view model result comes back through a LiveData observer or an Rx
 * stream, which changes photoInfo or commentInfos and then notifies the adapter. Scrolling near
 * the end pushes the last comment id into pageLoadObs, which asks for the next regular page while
 * is_over is 0. The host activity can hear of a loaded photo or a deleted one through the two
 * listener interfaces, and screenshots are counted only while this page is both visible and
 * resumed.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.router.RouterBase;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.entity.CommentInfo;
import com.lorroro.m.entity.GuideListEntity;
import com.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.NewDetialImage;
import com.lorroro.m.ui.acitivty.EditReleaseActivity;
import androidx.lifecycle.ViewModelProvider;
import com.entity.FromAnalysisInfo;
import com.entity.UserManagerBean;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.main.article.articleDetail.RelativeArticleAdapter;
import com.entity.DiscoveryInfo;
import com.lorroro.m.ui.eventbus.ImageRefreshEvent;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.FlipImageActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.ImageLikeViewModel;
import com.lorroro.m.ui.viewModel.SocialActionViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.Utility;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.base.permission.ScreenshotDetector;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.hjq.gson.factory.GsonFactory;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.entity.PhotoListInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Every callback below reads and changes the shared photoInfo and commentInfos. When the fragment
 * was created from an id, photoInfo stays null until the detail request returns, so handlers that
 * dereference it without a check depend on that load having finished.
 */
public class BrowseImgFragment extends BaseLifeCycleSupportFragment {

    /**
     * Butter Knife fills these views from the layout named by getFragmentLayout; they are used
     * from onViewCreated onward and are not available in onCreate.
     */
    @BindView(R.id.rvPhotoComment)
    RecyclerView rvPhotoComment;
    @BindView(R.id.etEditComment)
    EditText etEditComment;
    @BindView(R.id.rlEditComment)
    RelativeLayout mRlEditComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * Bundle keys for the two factory forms; act_from and act_params are stored under literal keys
     * by both factories and read back in onCreate.
     */
    private static final String ARG_IMAGE_INFO = "image_info";
    private static final String ARG_PHOTO_ID = "photo_id";

    /**
     * Hot comments sit at the front (the adapter's hotNum of them), followed by regular comments.
     * The list is handed to the adapter when it is built, and every change made to it below is
     * followed by a notify call on the adapter.
     */
    private ArrayList<CommentInfo> commentInfos = new ArrayList<>();

    //参数
    private RowsInfo photoInfo; //页面传进来的photoInfo对象，如果传进来的photoId，则为空
    /**
     * actFrom and actParams are passed on to like, idea-book and statistics calls; they are null
     * if the fragment had no arguments.
     */
    private String actFrom;
    private String actParams;
    /**
     * Used only while photoInfo is null. Once the details arrive, the loaded photoInfo takes this
     * value as its id.
     */
    private String photoId; //页面传入的photoId

    ImageDetailAdapter imageDetailAdapter;

    /**
     * A non-null value makes the next sent comment a reply to this comment. It is set from the
     * comment dialog and cleared after a successful add or when the photo's own comment button is
     * tapped.
     */
    private CommentInfo replyComment;   //回复评论时对象

    private GuideListEntity.GuidesInfo dataPhotoLink;//内链

    /**
     * 0 lets scroll paging continue; each hot-and-new response and each regular page response
     * overwrites it.
     */
    private int is_over = 0;
    /**
     * Kept as a string for the adapter's setter. It starts at "0" and becomes "1" once the full
     * hot list has been loaded, or takes the value the first response reports.
     */
    private String hot_is_over = "0";
    /**
     * Kept in a field because the scroll listener reads the visible and total item counts from it.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Both are set in onAttach only when the host activity implements the matching interface;
     * otherwise they stay null and the calls that use them are skipped.
     */
    OnPhotoDeleteListener onPhotoDeleteListener;
    OnGetPhotoDetailsListener onGetPhotoDetailsListener;


    /**
     * Use when the caller already has the photo. Its details and comments are still requested
     * again when the view is created, and on arrival only the photo_info, share_info and counter
     * parts are replaced.
     */
    public static BrowseImgFragment newInstance(RowsInfo rowsInfo, String act_from, String act_params) {
        BrowseImgFragment fragment = new BrowseImgFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_INFO, rowsInfo);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use when only the id is known. photoInfo stays null until the detail response arrives, and
     * the host is told through OnGetPhotoDetailsListener then.
     */
    public static BrowseImgFragment newInstance(String photoId, String act_from, String act_params) {
        BrowseImgFragment fragment = new BrowseImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_ID, photoId);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the factory arguments; with no arguments every parameter field stays null. The
     * screenshot stream starts here, before any view exists, and lives until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(ARG_IMAGE_INFO);
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
            photoId = getArguments().getString(ARG_PHOTO_ID);
        }
        // The screenshot subscription ends in onDestroy, together with this fragment. Events
        // arrive on the main thread, so the visibility flags are read there.
        screenshotDisposable = ScreenshotDetector.detect((AppCompatActivity) getActivity())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                        // Both flags must be true: isCurrentFragment comes from the pager's
                        // visibility hint and isShowActivity is true between onResume and onPause.
                        // Together they keep hidden neighbouring pages from counting the same
                        // screenshot.
                        if (isCurrentFragment && isShowActivity) {
                            // A screenshot taken before the details have loaded on an id-only page
                            // is not counted, because photoInfo is still null then.
                            if (photoInfo != null) {
                                //截图统计
                                HashMap<String, String> param = new HashMap<>();
                                param.put("uid", photoInfo.user_info.uid);
                                param.put("photo_id", photoInfo.id);
                                param.put("viewController", FlipImageActivity.class.getSimpleName());
                                param.put("type", "normal");
                                AnalysisUtil.clickStatic("screenShot", "1", param);
                            }
                        }
                }, Throwable::printStackTrace);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //清除大图内存
        Fresco.getImagePipeline().clearMemoryCaches();

        // Vertical layout; the same manager instance is what the scroll listener queries for
        // positions.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvPhotoComment.setLayoutManager(linearLayoutManager);
        // Removed again in onDestroyView, so a recreated view does not end up with two listeners
        // on a new RecyclerView.
        rvPhotoComment.addOnScrollListener(onScrollListener);

        //监听输入框的变化
        RxTextView.textChanges(etEditComment)
                .subscribe(commentText -> {
                    if (commentText.length() > 0) {
                        //editable中有数据改变
                        mTvSend.setEnabled(true);
                    } else {
                        mTvSend.setEnabled(false);
                    }
                });

        // The adapter gets photoInfo as it is now, which is null for an id-only page; the photo
        // detail observer calls setPhotoInfo once the object exists.
        imageDetailAdapter = new ImageDetailAdapter(getActivity(), commentInfos, photoInfo, 0,
                onCommentClickListener,
                onCommentZanClickListener,
                onCommentUserClickListener,
                onCollectToIdeaBookClickListener,
                onPhotoUserClickListener,
                onPhotoShareClickListener,
                onPhotoCommentClickListener,
                onAddAttentionClickLitener,
                onPhotoZanClickLitener,
                onPhotoLinkClickLitener,
                onHotMoreClickListener,
                onLikePhotoListener
                , onPhotoDescLongClickListener);
        rvPhotoComment.setAdapter(imageDetailAdapter);
        etEditComment.setOnEditorActionListener(editorAction);

        // The view model fields must be filled before initCommentInfo, which calls straight into
        // imageDetailViewModel and commentListViewModel.
        bindViewModel();
        //获取数据
        if (photoInfo != null) {
            imageDetailAdapter.setIsLoading(true);
            initCommentInfo(photoInfo.id);
        } else {
            imageDetailAdapter.setIsLoading(true);
            initCommentInfo(photoId);
        }

        // Scrolling emits the same last comment id on many frames, and distinctUntilChanged passes
        // only the first of them, so each new tail of the list triggers one page request. The
        // subscription ends with the fragment's lifecycle.
        pageLoadObs.distinctUntilChanged()
                .compose(this.<String>bindToLifecycle())
                .subscribe(lastId -> {
                    // The empty string sent after a load error reaches this point and is dropped
                    // here.
                    if (!TextUtils.isEmpty(lastId)) {
                        imageDetailAdapter.setIsLoading(true);
                        // Pre-increment: after the first load page is 1, so the first scroll
                        // request asks for page 2. photoInfo.id is used because paging only starts
                        // once comments exist, by which time the details observer has filled
                        // photoInfo.
                        commentListViewModel.loadMoreComment(photoInfo.id, ++page, null);
                    }
                });

        // Registered for refreshImg; unregistered in onDestroyView, so each view lifetime has
        // exactly one registration.
        EventBus.getDefault().register(this);

    }

    /**
     * Most view models come from a ViewModelProvider scoped to this fragment. ImageLikeViewModel
     * and SocialActionViewModel are constructed directly, so every call makes fresh instances.
     * SocialActionViewModel gets toastExceptionObs to report its failures.
     */
    private void bindViewModel() {
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        commentListViewModel = new ViewModelProvider(this).get(CommentListViewModel.class);
        imageLikeViewModel = new ImageLikeViewModel();
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        addAndDeleteCommentViewModel = new ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew.class);
        socialActionViewModel = new SocialActionViewModel(toastExceptionObs);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        // Error handling order: ReLoginUtils first, which returns true when it has taken over
        // (login). Otherwise an HHZToastException is shown as a toast, and any other error shows
        // the error view, whose retry restarts both the detail and the comment request.
        imageDetailViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), throwable -> {
                    imageDetailAdapter.setIsLoading(false);
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (throwable instanceof HHZToastException) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        } else {
                            loadingView.showError(getString(R.string.error_msg), view -> {
                                loadingView.loadingComplete();
                                imageDetailAdapter.setIsLoading(true);
                                if (photoInfo != null) {
                                    initCommentInfo(photoInfo.id);
                                } else {
                                    initCommentInfo(photoId);
                                }
                            });
                        }
                    }
                });
        // For an id-only page, the converted object becomes photoInfo and takes the requested id,
        // then the adapter and host receive it. For a page with a passed photo, only photo_info,
        // share_info and counter are replaced, so user_info and activity keep the caller's values.
        imageDetailViewModel.photoListLiveData.observe(getViewLifecycleOwner(), data -> {
                        loadingView.loadingComplete();
                        RowsInfo info = toRowsInfo(data.getData());
                        if (photoInfo == null) {
                            photoInfo = info;
                            photoInfo.id = photoId;
                            imageDetailAdapter.setPhotoInfo(photoInfo);
                            if (onGetPhotoDetailsListener != null) {
                                onGetPhotoDetailsListener.onGetPhotoDetail(photoInfo);
                            }
                        } else if (info != null) {
                            photoInfo.photo_info = info.photo_info;
                            photoInfo.share_info = info.share_info;
                            photoInfo.counter = info.counter;
                        }
                        imageDetailAdapter.notifyDataSetChanged();
                });
        // The first comment response replaces the whole list and resets paging: page goes back to
        // 1, and the hot count, hot_is_over and is_over all come from this response.
        commentListViewModel.hotAndNewCommentLiveData.observe(getViewLifecycleOwner(), data -> {
                        loadingView.loadingComplete();
                        hot_is_over = String.valueOf(data.getData().hot_is_over);
                        commentInfos.clear();
                        commentInfos.addAll(data.getData().commentInfos);
                        page = 1;
                        imageDetailAdapter.setHotNum(data.getData().hotNum);
                        imageDetailAdapter.setIsLoading(false);
                        imageDetailAdapter.setHot_is_over(hot_is_over);
                        imageDetailAdapter.notifyDataSetChanged();
                        is_over = data.getData().is_over;
                });


        // Each regular page is appended at the end, after the existing hot and regular comments;
        // is_over from the page decides whether scrolling asks again.
        commentListViewModel.getBaseCommentLiveData().observe(getViewLifecycleOwner(), data -> {
                            commentInfos.addAll(data.getData().list);
                            imageDetailAdapter.setIsLoading(false);
                            imageDetailAdapter.notifyDataSetChanged();
                            is_over = data.getData().is_over;
                        });

        // Swaps the hot block for the full hot list. For example, with hotNum 3 and a response of
        // 10, the first 3 entries are removed, the 10 are inserted at index 0, and hotNum becomes
        // 10. hot_is_over is fixed to "1".
        commentListViewModel.getHotCommentsLiveData().observe(getViewLifecycleOwner(), data -> {
                    hot_is_over = "1";
                    for (int i = 0; i < imageDetailAdapter.getHotNum(); i++) {
                        commentInfos.remove(0);
                    }
                    commentInfos.addAll(0, data.getData().list);
                    imageDetailAdapter.setHotNum(data.getData().list.size());
                    imageDetailAdapter.setIsLoading(false);
                    imageDetailAdapter.setHot_is_over(hot_is_over);
                    imageDetailAdapter.notifyDataSetChanged();
                });

        // The pair's second value is empty for a result on the photo itself and holds a comment id
        // for a comment. This stream marks the target as not liked and lowers its count by one. A
        // comment's adapter position adds the header count; if getHeaderCount returned 3, list
        // index 0 would be position 3.
        disposables.add(socialActionViewModel.commentLikeResult
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if(TextUtils.isEmpty(data.second)){
                        photoInfo.photo_info.is_liked = 0;
                        photoInfo.counter.like--;
                        imageDetailAdapter.notifyItemChanged(2);
                    }else{
                        for (int i = 0; i < commentInfos.size(); i++) {
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.comment.id.equals(data.second)) {
                                commentInfo.comment.is_like = 0;
                                commentInfo.comment.like_num--;
                                imageDetailAdapter.notifyItemChanged(i + imageDetailAdapter.getHeaderCount());
                            }
                        }
                    }

                }));

        // The mirror of the stream above: the photo or the matching comment is marked liked and
        // its count rises by one.
        disposables.add(socialActionViewModel.commentResult
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if(TextUtils.isEmpty(data.second)) {
                        photoInfo.photo_info.is_liked = 1;
                        photoInfo.counter.like++;
                        imageDetailAdapter.notifyItemChanged(2);
                    }else{
                        for (int i = 0; i < commentInfos.size(); i++) {
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.comment.id.equals(data.second)) {
                                commentInfo.comment.is_like = 1;
                                commentInfo.comment.like_num++;
                                imageDetailAdapter.notifyItemChanged(i + imageDetailAdapter.getHeaderCount());
                            }
                        }
                    }
                }));

        // data.getSecond() is the local CommentInfo built by the send handlers; it receives the
        // current time and the server's new id. It is inserted at index hotNum, the top of the
        // regular comments; with 2 hot comments it lands at index 2. The input and the reply
        // target are then cleared.
        addAndDeleteCommentViewModel.getAddCommentResult().observe(getViewLifecycleOwner(), data -> {
                    CommentInfo addCommentInfo = data.getSecond();
                    addCommentInfo.comment.addtime = String.valueOf(System.currentTimeMillis());
                    addCommentInfo.comment.id = data.getFirst().getData().id;

                    photoInfo.counter.comments++;

                    commentInfos.add(imageDetailAdapter.getHotNum(), addCommentInfo);
                    imageDetailAdapter.notifyDataSetChanged();
                    replyComment = null;
                    etEditComment.setText("");
                    ToastUtil.show(JApplication.getInstance(), "评论成功");
                });

        // Finds the deleted comment by id, lowers the photo's comment count and removes the
        // comment. The loop keeps running after a removal, so the entry that moved into slot i is
        // skipped by the next i++.
        addAndDeleteCommentViewModel.getDelCommentResult().observe(getViewLifecycleOwner(), data -> {
                    for (int i = 0; i < commentInfos.size(); i++) {
                        CommentInfo commentInfo = commentInfos.get(i);
                        if (commentInfo.comment.id.equals(data.getSecond())) {

                            photoInfo.counter.comments--;

                            commentInfos.remove(i);
                            imageDetailAdapter.notifyDataSetChanged();
                            ToastUtil.show(JApplication.getInstance(), "删除成功");
                        }
                    }
                });

        // After the server confirms the deletion, the host is told first and then a
        // UserManagerBean(0, 0) is posted on EventBus for other subscribers.
        deleteViewModel.photoLiveData.observe(getViewLifecycleOwner(), data -> {
                    if (onPhotoDeleteListener != null) {
                        onPhotoDeleteListener.onDelete();
                    }

                    EventBus.getDefault().post(new UserManagerBean(0, 0));
                });

        // The app-wide like-status map is keyed by the pair's second value and set to 0. Errors
        // are pushed into the view model's own toastExceptionObs, which reaches onToastException
        // through the subscription below.
        imageLikeViewModel.disLikePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    JApplication.getInstance().getPhotoLikedStatus().put(data.second, 0);
                    photoInfo.photo_info.is_liked = 0;
                    photoInfo.counter.like--;
                    imageDetailAdapter.notifyItemChanged(2);
                }, CustomErrorAction.recordError(throwable -> imageLikeViewModel.toastExceptionObs.onNext(throwable))));

        // Same as the dislike stream, with status 1 and the count raised by one.
        imageLikeViewModel.likePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    JApplication.getInstance().getPhotoLikedStatus().put(data.second, 1);
                    photoInfo.photo_info.is_liked = 1;
                    photoInfo.counter.like++;
                    imageDetailAdapter.notifyItemChanged(2);
                }, CustomErrorAction.recordError(throwable -> imageLikeViewModel.toastExceptionObs.onNext(throwable))));

        // Marks the author as followed and refreshes adapter position 0. It also flags the user
        // info for refresh app-wide and records the followed uid with its source.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    photoInfo.user_info.is_follow_new = 1;
                    imageDetailAdapter.notifyItemChanged(0);
                    JApplication.getInstance().setNeedRefreshUserInfo(true);
                    JApplication.getInstance().addFollowUserId(photoInfo.user_info.uid,UserOperationViewModel.FollowFrom.follow_from_other);
                });
        // Same handling as onToastException below, written out separately for this LiveData.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), exception -> {
            imageDetailAdapter.setIsLoading(false);
            if (!ReLoginUtils.LaunchLogin(exception, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exception.getMessage());
            }
        });

        // Emitting an empty id clears the distinctUntilChanged memory in the paging stream, so
        // after a failed page the same last id can be requested again (the page number goes
        // back with it). The empty value itself is dropped by the isEmpty check, so no request is made.
        commentListViewModel.getLoadErrorLiveData().observe(getViewLifecycleOwner(), throwable -> {
            // For example, a failed request for page 3 sets page back to 2, so the next scroll
            // with the same last id asks for page 3 again.
            page--;
            pageLoadObs.onNext("");
        });

        // Shared error handler for the comment view model, the like view model and this fragment's
        // own subject: it ends the loading state, then either hands over to login or toasts the
        // message.
        Observer<Throwable> onToastException = (exception) -> {
                    imageDetailAdapter.setIsLoading(false);
                    if (!ReLoginUtils.LaunchLogin(exception, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exception.getMessage());
                    }
                };
        // The view models on coroutines (comments, photo delete) report through the one app-wide toast event.
        addAndDeleteCommentViewModel.getToastEvent().observe(getViewLifecycleOwner(), onToastException);
        // This subject is an RxJava 1 stream tied to the lifecycle with bindToLifecycle. The
        // fragment's own subject below is RxJava 2 and is held in disposables instead.
        imageLikeViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(onToastException::onChanged);
        // Cleared with disposables in onDestroyView; a new view subscribes again through
        // bindViewModel.
        disposables.add(toastExceptionObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onToastException::onChanged));

        // Only the code checked here produces a toast; every other code arriving on this stream is
        // ignored.
        imageLikeViewModel.photoDeletedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<String>>bindToLifecycle())
                .subscribe((data) -> {
                    // 9：图片不存在
                    if (data.getCode() == 9) {
                        ToastUtil.show(JApplication.getInstance(), "图片不存在或者已被删除");
                    }
                });
    }

    /**
     * The photo's details stand in the note detail's entity; the page reads them as the older
     * RowsInfo, whose fields carry the same names. Only the author's head_img and recommend_text2
     * differ in form (lists there, strings here) and are left out.
     */
    private static RowsInfo toRowsInfo(PhotoListInfo photoListInfo) {
        // Converts by round-tripping through JSON: the PhotoListInfo is serialized and the JSON is
        // read back as a RowsInfo, so fields whose names match carry over and the rest keep their
        // defaults.
        Gson gson = GsonFactory.newGsonBuilder().addDeserializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Matched on both declaring class and field name, so fields with the same names in
                // other classes are still read.
                return f.getDeclaringClass() == com.lorroro.m.entity.HZUserInfo.class
                        && ("head_img".equals(f.getName()) || "recommend_text2".equals(f.getName()));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is skipped; only the two fields above are excluded.
                return false;
            }
        }).create();
        // Gson throws when a JSON value's shape does not fit the target field's type, which is why
        // the two differently shaped fields are excluded before this call.
        RowsInfo rowsInfo = gson.fromJson(gson.toJson(photoListInfo), RowsInfo.class);
        // The older photo always came with its campaign (empty when none), which the page reads; the note detail has none.
        rowsInfo.activity = new InjoyActivity();
        return rowsInfo;
    }

    /**
     * Loads the photo's details and its first comment page.
     */
    private void initCommentInfo(String id) {
        // Two independent requests whose results arrive in separate observers, in no fixed order
        // relative to each other.
        imageDetailViewModel.getPhotoDetails(id, null, null);
        commentListViewModel.initCommentInfo(id, null);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_browse_img;
    }

    //设置是否是当前Fragment
    boolean isCurrentFragment;
    boolean isShowActivity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isCurrentFragment = true;
        } else {
            isCurrentFragment = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowActivity = false;
    }

    /**
     * The host activity may implement either interface or neither; each listener is kept only when
     * the matching cast is valid.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnPhotoDeleteListener) {
            onPhotoDeleteListener = (OnPhotoDeleteListener) activity;
        }

        if (activity instanceof OnGetPhotoDetailsListener) {
            onGetPhotoDetailsListener = (OnGetPhotoDetailsListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onPhotoUserClickListener = null;
        onGetPhotoDetailsListener = null;
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but, unlike dispose, leaves the
     * container usable, which bindViewModel needs when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        rvPhotoComment.removeOnScrollListener(onScrollListener);
        disposables.clear();
    }

    /**
     * Ends the screenshot subscription started in onCreate, so its lifetime matches the fragment
     * and not the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        screenshotDisposable.dispose();
    }

    /**
     * An RxJava 1 subject that outlives the view; each onViewCreated subscribes to it again,
     * bounded by the lifecycle. The scroll listener feeds it last comment ids, and the load-error
     * observer feeds it an empty string.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    /** The page of regular comments last asked for; the first comes with the photo's comment info. */
    private int page = 1;
    /**
     * Holds the RxJava 2 subscriptions made in bindViewModel, cleared in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable screenshotDisposable;
    /**
     * Receives errors from SocialActionViewModel and from the photo link request, after
     * Utility.parseException, and routes them to onToastException.
     */
    private final io.reactivex.subjects.PublishSubject<Throwable> toastExceptionObs = io.reactivex.subjects.PublishSubject.create();

    //滚动监听
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With 20 items, the check passes once the last visible position reaches 16, which
            // leaves 4 items before the end.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            //lastVisibleItem >= totalItemCount - 4 表示剩下4个item自动加载
            // dy>0 表示向下滑动
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                // An empty list never pages, and is_over other than 0 stops paging until a fresh
                // first load resets it.
                if (commentInfos.size() > 0 && is_over == 0) {
                    // The same id is emitted on every qualifying frame; distinctUntilChanged on
                    // pageLoadObs reduces these to one request.
                    pageLoadObs.onNext(commentInfos.get(commentInfos.size() - 1).comment.id);
                }
            }
        }
    };

    /**
     * Handles the keyboard's send action only when the trimmed text is non-empty. It hides the
     * keyboard, opens login if there is no token, and otherwise posts the comment. It returns true
     * only when a comment was sent, so other actions keep their default handling.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isAction = false;
            if (actionId == EditorInfo.IME_ACTION_SEND && etEditComment.getText().toString().trim().length() > 0) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (JApplication.hhz_token == null) {
                    RouteNavigator.openLogin();
                } else {
                    isAction = true;
                    String content = etEditComment.getText().toString().trim();
                    CommentInfo addCommentInfo = new CommentInfo();
                    // The comment's own fields stand in its comment part, its author in user_info.
                    addCommentInfo.comment = new CommentInfo.Comment();
                    addCommentInfo.user_info = new HZUserInfo();
                    addCommentInfo.comment.uid = JApplication.uid;
                    addCommentInfo.comment.content = content;
                    addCommentInfo.user_info.nick = JApplication.userDataInfo.nick;
                    addCommentInfo.user_info.avatar = JApplication.userDataInfo.avatar;
                    addCommentInfo.comment.is_like = 0;
                    addCommentInfo.comment.like_num = 0;
                    // A reply sends type "2" with the parent comment id. A top-level comment sends
                    // type "1" with "0".
                    if (replyComment != null) {
                        addCommentInfo.replay_info = replyComment;
                        addAndDeleteCommentViewModel.addComment("2", replyComment.comment.id, photoInfo.id, content, fromAnalysisInfo(), addCommentInfo);
                    } else {
                        addAndDeleteCommentViewModel.addComment("1", "0", photoInfo.id, content, fromAnalysisInfo(), addCommentInfo);
                    }
                }
            }
            return isAction;
        }
    };

    /**
     * The adapter tags each comment view with its CommentInfo under R.id.tag_item; the tap opens
     * the reply, copy, report and delete dialog.
     */
    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            showDialog(commentInfo);
        }
    };

    /**
     * Toggles by the comment's current is_like. The result comes back through
     * socialActionViewModel's two streams, which update the count and the row.
     */
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            if (commentInfo.comment.is_like == 1) {
                //取消点赞
                socialActionViewModel.unlikeComment("11", photoInfo.id, commentInfo.comment.id, fromAnalysisInfo());
            } else {
                //点赞
                socialActionViewModel.likeComment("11", photoInfo.id, commentInfo.comment.id, fromAnalysisInfo());
            }
        }
    };

    /**
     * Uses the first image's pic_url, so the photo needs a non-empty image_list.
     */
    View.OnClickListener onCollectToIdeaBookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(getActivity(), photoInfo.photo_info.image_list.get(0).pic_url,
                        photoInfo.photo_info.remark, photoInfo.id, actFrom, actParams);
            }
        }
    };

    /**
     * Opens the comment author's user centre, with the host activity's simple class name as the
     * source.
     */
    View.OnClickListener onCommentUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            RouterBase.toUserCenter(commentInfo.comment.uid, getActivity().getClass().getSimpleName(), null, null, null);
        }
    };

    /**
     * Does nothing until photoInfo is loaded.
     */
    View.OnClickListener onPhotoUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                RouterBase.toUserCenter(photoInfo.user_info.uid, getActivity().getClass().getSimpleName(), null, null, null);
            }
        }
    };

    /**
     * Switches to a top-level comment: the reply target and text are cleared and the hint reset
     * before the keyboard opens.
     */
    View.OnClickListener onPhotoCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            replyComment = null;
            etEditComment.setText("");
            etEditComment.setHint("评论");
            KeyboardUtils.showKeyboard(etEditComment.getContext());
        }
    };

    /**
     * Fills share_info in place with context, type and the photo id. When the photo has a campaign
     * id, each non-null channel receives that id and the cut_pic url gets it as a query parameter.
     * A url "p" becomes "p?activity_id=A", and "p?a=1" becomes "p?a=1&activity_id=A".
     */
    View.OnClickListener onPhotoShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null && photoInfo.share_info != null) {
                photoInfo.share_info.context = getActivity();
                photoInfo.share_info.type = "photo_stat";
                photoInfo.share_info.value = photoInfo.id;
                if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id)) {
                    if (photoInfo.share_info.weibo != null) {
                        photoInfo.share_info.weibo.activity_id = photoInfo.activity.activity_id;
                    }
                    if (photoInfo.share_info.wechat_moments != null) {
                        photoInfo.share_info.wechat_moments.activity_id = photoInfo.activity.activity_id;
                    }
                    if (photoInfo.share_info.wechat != null) {
                        photoInfo.share_info.wechat.activity_id = photoInfo.activity.activity_id;
                    }
                    if (photoInfo.share_info.qq != null) {
                        photoInfo.share_info.qq.activity_id = photoInfo.activity.activity_id;
                    }
                    // The contains check stops a second tap from appending the parameter again,
                    // because share_info is changed in place and kept.
                    if (photoInfo.share_info.cut_pic != null && !TextUtils.isEmpty(photoInfo.share_info.cut_pic.url) && !photoInfo.share_info.cut_pic.url.contains("activity_id")) {
                        photoInfo.share_info.cut_pic.url = photoInfo.share_info.cut_pic.url + (photoInfo.share_info.cut_pic.url.contains("?") ? "&" : "?") + "activity_id=" + photoInfo.activity.activity_id;
                    }
                }
                ShareChangeableUtil.showShareBoard(photoInfo.share_info, false);
            }
        }
    };

    /**
     * Follows the photo's author with act_from fixed to "photoDetail"; the result arrives in
     * followResult or errorLiveData.
     */
    View.OnClickListener onAddAttentionClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "photoDetail";
                userOperationViewModel.followPhotoUser(photoInfo.user_info.uid, fromAnalysisInfo);
            }
        }
    };

    /**
     * Fetches the photo's related article and guides and shows them in a dialog. Failures are
     * converted by Utility.parseException and sent to toastExceptionObs.
     */
    View.OnClickListener onPhotoLinkClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                if (dataPhotoLink == null) {
                    RetrofitFactory.createFastJsonClass(Api.PhotoLink.class).getPhotoLink(JApplication.hhz_token, photoInfo.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(BrowseImgFragment.this.<ApiModel<GuideListEntity.GuidesInfo>>bindToLifecycle())
                            .subscribe(data -> showPhotoLink(data.getData()), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
                } else {
                    showPhotoLink(dataPhotoLink);
                }
            }
        }
    };

    /**
     * Toggles by the photo's current is_liked; the outcome arrives on likePhotoObs or
     * disLikePhotoObs.
     */
    View.OnClickListener onPhotoZanClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                if (photoInfo.photo_info.is_liked == 1) {
                    imageLikeViewModel.photoLikeOrDisLike(JApplication.hhz_token, false, photoInfo.id, actFrom, actParams);
                } else {
                    imageLikeViewModel.photoLikeOrDisLike(JApplication.hhz_token, true, photoInfo.id, actFrom, actParams);
                }
            }
        }
    };

    /**
     * Only ever likes: when the photo is already liked nothing is sent, so repeated triggers
     * cannot undo the like.
     */
    NewDetialImage.OnLikePhotoListener onLikePhotoListener = new NewDetialImage.OnLikePhotoListener() {
        @Override
        public void onLike(View view) {
            if (photoInfo != null && photoInfo.photo_info.is_liked == 0) {
                imageLikeViewModel.photoLikeOrDisLike(JApplication.hhz_token, true, photoInfo.id, actFrom, actParams);
            }
        }
    };

    //加载更多热门评论
    View.OnClickListener onHotMoreClickListener = new View.OnClickListener() {
        // Its result replaces the hot block in the getHotCommentsLiveData observer.
        @Override
        public void onClick(View v) {
            commentListViewModel.loadMoreHotComment(photoInfo.id);
        }
    };

    //显示内链
    private void showPhotoLink(GuideListEntity.GuidesInfo data) {
        View v = View.inflate(getActivity(), R.layout.layout_link, null);
        Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView view = (TextView) dialog.findViewById(R.id.vh_tv_title);
        ImageView vh_iv_back = (ImageView) dialog.findViewById(R.id.vh_iv_back);
        RecyclerView rvRela = (RecyclerView) dialog.findViewById(R.id.rvRela);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRela.setLayoutManager(linearLayoutManager);

        ArrayList<DiscoveryInfo> relativeList = new ArrayList<>();

        // The article, when present, comes first as a house card, followed by each guide as a guide card.
        if (data.article != null) {
            DiscoveryInfo discoveryInfo = new DiscoveryInfo();
            discoveryInfo.article = data.article;
            discoveryInfo.type = DiscoveryInfo.BANNER_TYPE_ALLHOUSE;
            relativeList.add(discoveryInfo);
        }
        if (data.guide_list != null) {
            for (int i = 0; i < data.guide_list.size(); i++) {
                DiscoveryInfo discoveryInfo = new DiscoveryInfo();
                discoveryInfo.guide = data.guide_list.get(i);
                discoveryInfo.type = DiscoveryInfo.BANNER_TYPE_GUIDE;
                relativeList.add(discoveryInfo);
            }
        }
        vh_iv_back.setOnClickListener(v1 -> {
            dialog.cancel();
        });
        rvRela.setAdapter(new RelativeArticleAdapter(getActivity(), relativeList));
        dialog.show();
    }

    //显示评论操作
    private void showDialog(CommentInfo commentInfo) {
        View v = View.inflate(getActivity(), R.layout.dialog_recomment, null);
        Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);

        if (JApplication.uid.equals(photoInfo.user_info.uid)) {
            Logger.t("debugtag").d("1111");
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else if (JApplication.uid.equals(commentInfo.comment.uid)) {
            Logger.t("debugtag").d("2222");
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            Logger.t("debugtag").d("3333");
            tvDelete.setVisibility(View.GONE);
        }
        if (JApplication.uid.equals(commentInfo.comment.uid)) {
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvReplay.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        // Each action cancels the dialog first; a deletion's outcome arrives in
        // getDelCommentResult.
        tvDelete.setOnClickListener(view -> {
            dialog.cancel();
            addAndDeleteCommentViewModel.deleteComment(photoInfo.id, commentInfo.comment.id);
        });
        tvReplay.setOnClickListener(view -> {
            dialog.cancel();
            // Stores the target for the next send and shows the target's nick in the hint.
            replyComment = commentInfo;
            etEditComment.setText("");
            etEditComment.setHint("评论：" + commentInfo.user_info.nick);
            KeyboardUtils.showKeyboard(etEditComment.getContext());
        });
        tvCopy.setOnClickListener(view -> {
            dialog.cancel();
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(commentInfo.comment.content);
            ToastUtil.show(getActivity(), "文本已复制到剪贴板！");
        });
        tvCancel.setOnClickListener(view -> dialog.cancel());

        tvReport.setOnClickListener(view -> {
            // The report target is the comment id with a "cmt_id:" prefix.
            RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "cmt_id:" + commentInfo.comment.id, "", false);
            dialog.cancel();
        });
    }

    /**
     * Returns true, so the long press is consumed and no click follows.
     */
    View.OnLongClickListener onPhotoDescLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            DialogUtil.showLongClickDialog(view.getContext(), (TextView) view);
            return true;
        }
    };

    /**
     * Sends the text as a top-level comment, or as a reply when replyComment is set. Unlike the
     * keyboard path, it also copies the user's type into the local comment. The button is enabled
     * only while the field has text.
     */
    @OnClick(R.id.tv_send)
    public void onClick() {
        //1：发送文本评论 2：回复评论
        KeyboardUtils.hideKeyboard(etEditComment.getContext());
        String content = etEditComment.getText().toString().trim();
        CommentInfo addCommentInfo = new CommentInfo();
        addCommentInfo.comment = new CommentInfo.Comment();
        addCommentInfo.user_info = new HZUserInfo();
        addCommentInfo.comment.uid = JApplication.uid;
        addCommentInfo.comment.content = content;
        addCommentInfo.user_info.nick = JApplication.userDataInfo.nick;
        addCommentInfo.user_info.avatar = JApplication.userDataInfo.avatar;
        addCommentInfo.user_info.type = JApplication.userDataInfo.type;
        addCommentInfo.comment.is_like = 0;
        addCommentInfo.comment.like_num = 0;
        if (replyComment != null) {
            addCommentInfo.replay_info = replyComment;
            addAndDeleteCommentViewModel.addComment("2", replyComment.comment.id, photoInfo.id, content, fromAnalysisInfo(), addCommentInfo);
        } else {
            addAndDeleteCommentViewModel.addComment("1", "0", photoInfo.id, content, fromAnalysisInfo(), addCommentInfo);
        }
    }

    //删除图片
    public void delPhoto() {
        // The outcome arrives in deleteViewModel.photoLiveData, which tells the host.
        deleteViewModel.deletePhoto(photoInfo.id);
    }

    /**
     * Delivered on the main thread; a refresh event reloads the details and the first comment
     * page, which resets comment paging.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshImg(ImageRefreshEvent event) {
        if (event.isRefresh()) {
            initCommentInfo(photoInfo.id);
        }
    }

    /**
     * Returns without showing anything until the photo, its author and its share info are loaded.
     * The owner gets view original, edit and delete; everyone else gets view original and report.
     * Each icon resource id also serves as the operation key, which onOtherOperationClickListener
     * switches on.
     */
    public void showMoreBoard() {
        if (photoInfo == null || photoInfo.user_info == null || photoInfo.share_info == null)
            return;
        photoInfo.share_info.context = getActivity();
        photoInfo.share_info.type = "photo_stat";
        photoInfo.share_info.value = photoInfo.id;
        if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id)) {
            if (photoInfo.share_info.weibo != null) {
                photoInfo.share_info.weibo.activity_id = photoInfo.activity.activity_id;
            }
            if (photoInfo.share_info.wechat_moments != null) {
                photoInfo.share_info.wechat_moments.activity_id = photoInfo.activity.activity_id;
            }
            if (photoInfo.share_info.wechat != null) {
                photoInfo.share_info.wechat.activity_id = photoInfo.activity.activity_id;
            }
            if (photoInfo.share_info.qq != null) {
                photoInfo.share_info.qq.activity_id = photoInfo.activity.activity_id;
            }
            if (photoInfo.share_info.cut_pic != null && !TextUtils.isEmpty(photoInfo.share_info.cut_pic.url) && !photoInfo.share_info.cut_pic.url.contains("activity_id")) {
                photoInfo.share_info.cut_pic.url = photoInfo.share_info.cut_pic.url + (photoInfo.share_info.cut_pic.url.contains("?") ? "&" : "?") + "activity_id=" + photoInfo.activity.activity_id;
            }
        }
        ArrayList<Integer> picList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        if (photoInfo.user_info.uid.equals(JApplication.uid)) {
            titleList.add(getActivity().getResources().getString(R.string.image_original_pic));
            picList.add(R.mipmap.icon_eyescan);
            titleList.add(getActivity().getResources().getString(R.string.image_edit_pic));
            picList.add(R.mipmap.share_edit_ideabook_pic);
            titleList.add(getActivity().getResources().getString(R.string.image_delete_pic));
            picList.add(R.mipmap.icon_delete);
            ShareChangeableUtil.showShareBoardWithOperation(photoInfo.share_info, titleList, picList, onOtherOperationClickListener, false);
        } else {
            titleList.add(getActivity().getResources().getString(R.string.image_original_pic));
            picList.add(R.mipmap.icon_eyescan);
            titleList.add(getActivity().getResources().getString(R.string.image_report));
            picList.add(R.mipmap.share_report);
            ShareChangeableUtil.showShareBoardWithOperation(photoInfo.share_info, titleList, picList, onOtherOperationClickListener, false);
        }

    }

    View.OnClickListener onOtherOperationClickListener = (otherOperationItemView) -> {
        // The tag under R.id.tag_item holds the icon resource id of the tapped operation, as set
        // up in showMoreBoard.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.icon_eyescan:
                String imgurl;
                // The original image url is preferred, with new_pic_url used when it is null.
                if (photoInfo.photo_info.image_list.get(0).ori_pic_url == null) {
                    imgurl = photoInfo.photo_info.image_list.get(0).new_pic_url;
                } else {
                    imgurl = photoInfo.photo_info.image_list.get(0).ori_pic_url;
                }
                ImgActivity.LaunchImgActivity(getActivity(), imgurl, photoInfo.id, photoInfo.user_info.uid, null);
                break;
            case R.mipmap.icon_delete:
                // When is_relevance is 1, deletion waits for the confirm dialog; otherwise the
                // photo is deleted at once.
                if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.is_relevance == 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog, whitch) -> {
                                delPhoto();
                            }).create();
                    alertDialog.show();
                } else {
                    delPhoto();
                }
                break;
            case R.mipmap.share_edit_ideabook_pic:
                // The campaign id and title are passed only when both are non-empty; otherwise the
                // shorter launch form is used.
                if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id) && !TextUtils.isEmpty(photoInfo.activity.title)) {
                    EditReleaseActivity.LaunchActivityForResult(getActivity(), true, false, photoInfo.photo_info, photoInfo.activity.activity_id, photoInfo.activity.title, 22);
                } else {
                    EditReleaseActivity.LaunchActivityForResult(getActivity(), true, false, photoInfo.photo_info, 22);
                }
                break;
            case R.mipmap.share_report:
                // The report target is the photo id with a "photo_id:" prefix.
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "photo_id:" + photoInfo.id, "", false);
                break;
            default:
                break;
        }
    };

    /**
     * Filled in bindViewModel and null before the first onViewCreated.
     */
    private ImageDetailViewModel imageDetailViewModel;
    private CommentListViewModel commentListViewModel;
    private ImageLikeViewModel imageLikeViewModel;
    private UserOperationViewModel userOperationViewModel;
    private AddAndDeleteCommentViewModelNew addAndDeleteCommentViewModel;
    private SocialActionViewModel socialActionViewModel;
    private DeleteViewModel deleteViewModel;

    /** The page's statistics source (act_from) for its comment and like requests. */
    private FromAnalysisInfo fromAnalysisInfo() {
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = actFrom;
        return fromAnalysisInfo;
    }

    /**
     * Called after the server confirms that the photo was deleted.
     */
    public interface OnPhotoDeleteListener {
        void onDelete();
    }

    /**
     * Called when the details arrive for a fragment created from an id; at that point photoInfo
     * has just been filled.
     */
    public interface OnGetPhotoDetailsListener {
        void onGetPhotoDetail(RowsInfo photoInfo);
    }
}
