/*
 * Shows one photo's detail page as a two-column staggered list: a photo header, then comments,
 * articles and goods, then related photos. onCreate reads either a full PhotoListInfo or only an
 * id from the arguments. onViewCreated builds the adapter with the click listeners below and
 * subscribes every view model stream in bindViewModel before it requests the full detail. The
 * detail response goes through initPhotoRelaResponse, which fills the adapter, wires the bottom
 * action bar and schedules the related photos. Like, favorite, follow and chat results update the
 * shared photoInfo and refresh the bar or the adapter, while the scroll listener drives the
 * header's scroll state.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.cache.RecentContactCache;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.PhotoRelaInfo;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.entity.RelationShipInfo;
import com.lorroro.m.entity.ShareInfoWithAna;
import com.lorroro.m.entity.Statistical;
import com.lorroro.m.entity.UserManagerBean;
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.m.ui.userCenter.im.ChatActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AttentionUtil;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.IMCheckHelper;
import com.lorroro.m.utils.NoteUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.widget.GuideDialog;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzBottomActionView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.managerdecoration.StaggeredGridDecoration;
import com.lorroro.m.widget.tagView.OnLikePhotoListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import static com.lorroro.m.utils.CustomErrorAction.recordError;

public class BrowseImgWithGoodsFragment extends BaseLifeCycleSupportFragment {
    /**
     * Argument key for the full PhotoListInfo passed by the first newInstance; the id-only factory
     * uses ARG_PHOTO_ID instead.
     */
    private static final String ARG_IMAGE_INFO = "image_info";

    /**
     * These bound fields are package-private because the generated ViewBinder in the same package
     * assigns and clears them directly, so they are null before onCreateView and after
     * onDestroyView.
     */
    @BindView(R.id.bAction)
    HhzBottomActionView bAction;
    @BindView(R.id.rvPhotoComment)
    HhzRecyclerView rvPhotoComment;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.head_tabLayout)
    HhzHeaderLayout headTabLayout;
    /**
     * Starts as the argument photo, which is null when the page is opened by id.
     * initPhotoRelaResponse replaces it with the server's copy, and the like, favorite and follow
     * handlers read and change it in place.
     */
    private PhotoListInfo photoInfo;
    /**
     * The id sent with every request: taken from the arguments or, when that is empty, from
     * photoInfo.photo_info.id. initPhotoAndGetRela copies it into photoInfo.id.
     */
    private String photoId;
    /**
     * A clone of the caller's analytics info, so changes made here, such as clickType in
     * onLikePhotoListener, do not reach the caller's object.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    private CommentListViewModel commentListViewModel;
    private UserOperationViewModel userOperationViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private BehaviorViewModel behaviorViewModel;
    private ImageDetailWithGoodsAdapter imageDetailAdapter;
    private ChatViewModel chatViewModel;
    private DeleteViewModel deleteViewModel;
    private GuideDialog guideDialog;
    /**
     * -1 means no position; only the toast-error subscriber writes it, resetting it to -1.
     */
    private int goodsItemPosition = -1;
    Unbinder unbinder;
    /**
     * The decoration currently on the list, kept so it can be removed before a rebuilt one is
     * added whenever the item counts change.
     */
    StaggeredGridDecoration staggeredGridDecoration;
    /**
     * Set in onAttach only when the host activity implements the interface, otherwise left null,
     * so every call site checks for null first.
     */
    OnGetPhotoDetailsListener onGetPhotoDetailsListener;
    OnPhotoDeleteListener onPhotoDeleteListener;

    /**
     * True between onResume and onPause.
     */
    boolean isShowActivity;

    /**
     * Mirrors the visibility hint the fragment receives when it is paged.
     */
    boolean isCurrentFragment;

    /**
     * Filled from the arguments in onCreate, falling back to an empty string when absent; pin_id
     * is written into photo_info.pin_pic_id and sugg_tag is sent with each detail request.
     */
    String pin_id = "", sugg_tag;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_new_browse_img;
    }


    /**
     * Dismisses the collect dialog that the favorite result opens through DialogUtil.showCollect
     * on this fragment's child fragment manager.
     */
    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * Requests the full detail again; the result returns through initPhotoAllInfoObs and reruns
     * initPhotoRelaResponse. photoInfo must already be set, by the arguments or by a first
     * response, because its id is read here.
     */
    public void refreshPhotoDetail() {
        imageDetailViewModel.getPhotoAll(photoInfo.id, fromAnalysisInfo.suggestsign, sugg_tag);
    }

    /**
     * Implemented by the host activity to receive the photo once its detail has loaded;
     * initPhotoAndGetRela calls it for photos that are not deleted.
     */
    public interface OnGetPhotoDetailsListener {
        void onGetPhotoDetail(PhotoListInfo photoInfo);
    }

    /**
     * Implemented by the host activity; called after a delete request succeeds.
     */
    public interface OnPhotoDeleteListener {
        void onDelete();
    }

    /**
     * Factory for callers that already hold the PhotoListInfo; onCreate then derives photoId from
     * photo_info.id. The type string is stored under ARG_TYPE_LAYOUT.
     */
    public static BrowseImgWithGoodsFragment newInstance(PhotoListInfo photoInfo, FromAnalysisInfo fromAnalysisInfo, String type, boolean isComm) {
        BrowseImgWithGoodsFragment fragment = new BrowseImgWithGoodsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_INFO, photoInfo);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putBoolean("mIsComm", isComm);
        args.putString(ARG_TYPE_LAYOUT, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument key used by the id-only factory.
     */
    private static final String ARG_PHOTO_ID = "photo_id";

    /**
     * Factory for callers that know only the id. photoInfo stays null until the detail response
     * arrives, so every handler guarded by photoInfo != null does nothing until then.
     */
    public static BrowseImgWithGoodsFragment newInstance(String photoId, String pin_id, String sugg_tag, FromAnalysisInfo fromAnalysisInfo, String type, boolean isComm) {
        BrowseImgWithGoodsFragment fragment = new BrowseImgWithGoodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_ID, photoId);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putBoolean("mIsComm", isComm);
        args.putString(ARG_TYPE_LAYOUT, type);
        args.putString("sugg_tag", sugg_tag);
        args.putString("pin_id", pin_id);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Read from the arguments, defaulting to false.
     */
    private boolean mIsComm;
    /**
     * Static, so every instance shares this value, and it holds the type read by whichever
     * instance ran onCreate last.
     */
    private static String LayoutType = "";
    private static String ARG_TYPE_LAYOUT = "layout_type";

    /**
     * Values that callers pass as the type argument of newInstance.
     */
    public static String Type_LAYOUT_FRAGMENT = "fragment";
    public static String Type_LAYOUT_VIEWPAGER = "viewPager";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(ARG_IMAGE_INFO);
            // getParcelable returns null when no info was passed, which makes the clone call
            // throw. The catch covers that case and any clone failure with an empty
            // FromAnalysisInfo, so the field is non-null whenever arguments exist.
            try {
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            photoId = getArguments().getString(ARG_PHOTO_ID);
            // When the page is opened with a full PhotoListInfo and no id argument, the id comes
            // from the photo itself.
            if(TextUtils.isEmpty(photoId)&&photoInfo!=null){
                photoId=photoInfo.photo_info.id;
            }
            sugg_tag = getArguments().getString("sugg_tag", "");
            mIsComm = getArguments().getBoolean("mIsComm", false);
            pin_id = getArguments().getString("pin_id", "");
            // Read with get and a cast, so a missing key gives null.
            LayoutType = (String) getArguments().get(ARG_TYPE_LAYOUT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife fills the four @BindView fields through the generated ViewBinder; the
        // returned Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,super.onCreateView(inflater,container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps, which keeps item positions stable for the scroll logic.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvPhotoComment.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) rvPhotoComment.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter receives every click listener defined in this class. The comment-count
        // callback opens the comment page without focusing the input, while the bar's comment text
        // opens it with focus.
        imageDetailAdapter = new ImageDetailWithGoodsAdapter(getActivity(), photoId, mPhotoInfos, photoInfo, onRelaPhotoClickListener, onCollectListener,
                view1 -> openCommentActivity(false), onAddAttentionClickLitener, onLikePhotoListener,
                onGoodsCollectListener, onShowAllGoodsListener, onChatClickListener, onArticleListener, openTagSearchClickListener,openMiddlePageListener,changePhotoListener);
        rvPhotoComment.setAdapter(imageDetailAdapter);
        // The adapter shows its loading state until initPhotoAndGetRela or the toast-error
        // subscriber turns it off.
        imageDetailAdapter.setIsLoading(true);
        // The view models are created inside bindViewModel, so it must run before getPhotoAll;
        // otherwise imageDetailViewModel is still null.
        bindViewModel();
        imageDetailViewModel.getPhotoAll(photoId, fromAnalysisInfo.suggestsign, sugg_tag);
        loadingView.showStaticLoading(R.mipmap.fake_image);

        // The guide shows at most once: the flag defaults to true and is cleared before the guide
        // is added. photoInfo is non-null here only when the photo came in the arguments.
        if (photoInfo != null &&
                RecentContactCache.getInstance().isHaveRecentContact() &&
                SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_IM_SHARE_GUIDE, true)) {
            SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_IM_SHARE_GUIDE, false);
            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(
                    17,
                    DensityUtil.dip2px(getContext(), 10),
                    DensityUtil.dip2px(getContext(), 56));
        }
    }

    /**
     * Related photos, filled by getPhotoRelaInfoObs; their count feeds the decoration and the
     * scroll position math.
     */
    private ArrayList<PhotoListInfo> mPhotoInfos = new ArrayList<>();

    private ArrayList<ContentInfo> mArticles = new ArrayList<>();


    /**
     * Kept as a field so the scroll listener can query the first fully visible positions.
     */
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Acts only on views that carry a tag_item tag. The nick is passed only when is_watermarking
     * is nonzero, otherwise an empty string is passed.
     */
    View.OnClickListener openMiddlePageListener = v -> {
        if (v.getTag(R.id.tag_item) != null) {
            RouterBase.toTransitionalPage(v.getContext(),photoInfo,fromAnalysisInfo,photoInfo.photo_info.pin_index,
                    photoInfo.user_info.is_watermarking==0 ? "":photoInfo.user_info.nick);
        }
    };

    /**
     * Sets up chat and the bottom bar from a loaded photo. For a photo that is not deleted, it
     * wires the bar's clicks, hands the photo to the adapter and the host, computes the header
     * height and attaches the scroll listener; a deleted photo gets the empty state instead. The
     * argument must be non-null.
     */
    public void initPhotoAndGetRela(PhotoListInfo photoInfo) {
        // mHZUserInfo and imCheckHelper stay null until this runs, so any chat click before the
        // detail loads has no user to work with.
        mHZUserInfo = photoInfo.user_info;
        imCheckHelper = new IMCheckHelper(getActivity(), mHZUserInfo);
        // The bar is drawn from the photo's state before the deletion check, so it is drawn for
        // deleted photos too.
        bAction.initRactiveOperation(photoInfo);
        if (!photoInfo.is_del) {
            bAction.imCollect.setOnClickListener(actionCollectListener);
            bAction.imLike.setOnClickListener(actionLikeListener);
            //评论
            bAction.tvComment.setOnClickListener(v -> openCommentActivity(true));
            bAction.imCommentCounter.setOnClickListener(v -> openCommentActivity(false));

            //更新图片详情
            imageDetailAdapter.setIsLoading(false);
            // Forces the id to the one that was requested, because the like and favorite results
            // are matched against photoInfo.id while the requests send photoId.
            photoInfo.id = photoId;
            imageDetailAdapter.setPhotoInfo(photoInfo);
            if (onGetPhotoDetailsListener != null) {
                onGetPhotoDetailsListener.onGetPhotoDetail(photoInfo);
            }
            // For a video the header shows the video's cover url; for an image it shows the image
            // url chosen through pin_pic_id.
            String url;
            if (photoInfo.photo_info.video_info != null) {
                url = photoInfo.photo_info.video_info.ori_pic_url;
            } else {
                url = StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1);
            }
            // The header height scales the picture to screen width, multiplying before dividing to
            // keep integer precision: a 1000x1500 picture on a 1080-wide screen gives
            // 1500*1080/1000 = 1620.
            int oriWidth=JApplication.displayWidth;
            oriHeight=BitmapUtils.getHeight(url)*oriWidth/BitmapUtils.getWidth(url);
            HhzHeaderUtils.setPhotoDetial(headTabLayout, url, onPhotoDetailListener);
            // Removing the listener before adding it keeps a refresh from registering it twice,
            // which would add each dy to i twice.
            rvPhotoComment.removeOnScrollListener(onScrollListener);
            rvPhotoComment.addOnScrollListener(onScrollListener);
        } else {
            loadingView.showEmpty(R.mipmap.empty_photo, "图片已被删除");
        }

    }

    /**
     * Handles the full-detail response by replacing the photo when the server returned one, then
     * filling the header, the adapter sections and the decoration, and finally scheduling the
     * related photos.
     */
    private void initPhotoRelaResponse(PhotoRelaInfo data) {
        // When the response has no photo, the argument photo is kept. initPhotoAndGetRela
        // dereferences its argument, so at least one of the two must be present.
        if(data.photoListInfo!=null){
            this.photoInfo = data.photoListInfo;
            photoInfo.photo_info = NoteUtils.setPicTags(photoInfo.photo_info, data.noteTagEntity);
            // pin_pic_id is overwritten with the argument pin_id before pin_index is computed from
            // the same photo_info.
            photoInfo.photo_info.pin_pic_id = pin_id;
            photoInfo.photo_info.pin_index = NoteUtils.getNoteLocation(photoInfo.photo_info);
        }
        initPhotoAndGetRela(photoInfo);
        // This runs when the detail response arrives, using a different horizontal offset from
        // onViewCreated. The flag is cleared here as well before the guide is shown.
        if (RecentContactCache.getInstance().isHaveRecentContact() &&
                SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_IM_SHARE_GUIDE, true)) {
            SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_IM_SHARE_GUIDE, false);
            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(
                    17,
                    DensityUtil.dip2px(getContext(), 56),
                    DensityUtil.dip2px(getContext(), 56));
        }
        // The empty branch leaves goodsInfos as it was, so a response with no goods keeps the
        // previous list.
        if (data.rela_goods == null || data.rela_goods.size() == 0) {
        } else {
            imageDetailAdapter.setRelaGoods(data.rela_goods, data.goodsCount);
            goodsInfos = data.rela_goods;
        }

        // Comments are only replaced when the response has at least one.
        if (data.base_comments != null && data.base_comments.size() > 0) {
            imageDetailAdapter.setBaseComments(data.base_comments);
            commentInfos = data.base_comments;
        }

        // Articles are only replaced when the response has at least one.
        if (data.articles == null || data.articles.size() == 0) {
        } else {
            showPhotoLink(data.articles);
            articles = data.articles;
        }

        // The old decoration is removed first so that decorations do not stack across responses.
        if (staggeredGridDecoration != null) {
            rvPhotoComment.removeItemDecoration(staggeredGridDecoration);
        }
        int dp = DensityUtil.dip2px(getActivity(), 1);
        // The fourth argument is the item count minus the related photos minus one, so 10 items
        // with 4 related photos gives 5. The last argument is 1 when related photos exist and 0
        // otherwise.
        staggeredGridDecoration = new StaggeredGridDecoration(14 * dp, 3 * dp, 2,
                imageDetailAdapter.getItemCount() - mPhotoInfos.size() - 1, mPhotoInfos.size() > 0 ? 1 : 0);
        rvPhotoComment.addItemDecoration(staggeredGridDecoration);
        // A full refresh, because the goods, comments, articles and header may all have changed.
        imageDetailAdapter.notifyDataSetChanged();

        // When the setting is 0, related photos are not requested here. PhotoLoadMoreListener then
        // requests them once the scroll reaches the last item.
        if (SettingCache.getInstance().getSettledData().autoloadPhotoDetailRelatedPhoto == 0) {
            rvPhotoComment.addOnScrollListener(new PhotoLoadMoreListener());

        } else {
            imageDetailViewModel.getRelaInfo(photoId);
        }

        // Runs after every detail response, including the ones triggered by refreshPhotoDetail.
        imageDetailViewModel.browseAdd(photoId);
    }

    /**
     * Deletes the current photo; the result arrives on deletePhotoObj. photoInfo must be set.
     */
    public void delPhoto() {
        deleteViewModel.deletePhoto(photoInfo.id);
    }

    /**
     * The local FromAnalysisInfo shadows the field, so the comment page gets a fresh PhotoDetail
     * source with the photo id as aid instead of the caller's info.
     */
    private void openCommentActivity(boolean isShowInput) {
        if (photoInfo != null) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "PhotoDetail";
            fromAnalysisInfo.act_params.put("aid",photoInfo == null ? photoId : photoInfo.id);
            AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("comment_paging");
            RouterBase.toPublishComment(getClass().getSimpleName(), photoId, isShowInput, "11", fromAnalysisInfo, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded for pages hosted in a pager, where visibility changes without a resume.
        this.isCurrentFragment = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowActivity = true;
        // Only the first attached child is checked, so playback resumes only when that child's
        // holder is a NoteImgViewHolder.
        if (imageDetailAdapter.isVideoAttached()) {
            View view = rvPhotoComment.getChildAt(0);
            if (rvPhotoComment.getChildViewHolder(view) != null &&
                    rvPhotoComment.getChildViewHolder(view) instanceof NoteImgViewHolder) {
                ((NoteImgViewHolder) rvPhotoComment.getChildViewHolder(view)).playVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowActivity = false;
        // Pauses the same first-child video holder that onResume restarts.
        if (imageDetailAdapter.isVideoAttached()) {
            View view = rvPhotoComment.getChildAt(0);
            if (rvPhotoComment.getChildViewHolder(view) != null &&
                    rvPhotoComment.getChildViewHolder(view) instanceof NoteImgViewHolder) {
                ((NoteImgViewHolder) rvPhotoComment.getChildViewHolder(view)).pauseVideo();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the host activity is checked for these callbacks; a parent fragment that implements
        // them is not picked up.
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
        // Clearing the detail callback stops a detached fragment from calling into the old
        // activity when a late response arrives.
        onGetPhotoDetailsListener = null;
    }

    @Override
    public void onDestroyView() {
        // If the first child holds the video, the holder finishes playback itself; otherwise the
        // adapter's saved video state, when there is one, is reported as an automatic play event.
        View view = rvPhotoComment.getChildAt(0);
        if (rvPhotoComment.getChildViewHolder(view) != null &&
                rvPhotoComment.getChildViewHolder(view) instanceof NoteImgViewHolder) {
            ((NoteImgViewHolder) rvPhotoComment.getChildViewHolder(view)).finish();
        } else {
            PreVideoPlayer.VideoStateInfo videoStateInfo = imageDetailAdapter.getVideoStateInfo();
            if (videoStateInfo != null) {
                AnalysisFactory.create(AnalysisAPI.class).videoPlay("auto", videoStateInfo.id,
                        "video", (int) videoStateInfo.endLocation,
                        videoStateInfo.playCompleted, videoStateInfo.time, videoStateInfo.duration);
            }
        }
        super.onDestroyView();
        // Unbinding after super nulls the bound views, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    private void showPhotoLink(List<DiscoveryInfo> data) {
        imageDetailAdapter.setArticles(data);
    }

    /**
     * Toggles the favorite state of the main photo from is_favorited; counts and the bar change
     * only when likePhotoObj or disLikePhotoObj reports success.
     */
    View.OnClickListener actionCollectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                if (photoInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.likePhoto(photoId, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disLikePhoto(photoId, fromAnalysisInfo);
                }
            }
        }
    };

    /**
     * Toggles the like state of the main photo; the bar updates through likeObj or disLikeObj.
     */
    View.OnClickListener actionLikeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                if (photoInfo.photo_info.is_liked == 1) {
                    behaviorViewModel.dislike("1", photoId, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.like("1", photoId, "", fromAnalysisInfo);
                }
            }
        }
    };


    /**
     * Creates all view models around one shared error subject and subscribes to each of their
     * streams on the main thread, bound to the fragment lifecycle. This must run once per view,
     * before any request is made.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> showErrorObs = Utility.getShowMsgObs(bindToLifecycle(), getActivity());
        imageDetailViewModel = new ImageDetailViewModel(showErrorObs);
        commentListViewModel = new CommentListViewModel(showErrorObs);
        behaviorViewModel = new BehaviorViewModel(showErrorObs);
        userOperationViewModel = new UserOperationViewModel(showErrorObs);
        chatViewModel = new ChatViewModel(showErrorObs);
        deleteViewModel = new DeleteViewModel(showErrorObs);

        // Related photos: an empty or missing list is ignored, so earlier photos stay shown.
        // Otherwise the list is replaced and the decoration is rebuilt with the new count.
        imageDetailViewModel.getPhotoRelaInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    // data.data is cast to a raw List because its element type is not known at
                    // this point.
                    if (data.data == null || ((List) data.data).size() <= 0) {
                        return;
                    }
                    mPhotoInfos.clear();
                    mPhotoInfos.addAll((List<PhotoListInfo>) data.data);
                    if (staggeredGridDecoration != null) {
                        rvPhotoComment.removeItemDecoration(staggeredGridDecoration);
                    }
                    int dp = DensityUtil.dip2px(getActivity(), 1);
                    staggeredGridDecoration = new StaggeredGridDecoration(14 * dp, 3 * dp, 2,
                            imageDetailAdapter.getItemCount() - mPhotoInfos.size() - 1,
                            mPhotoInfos.size() > 0 ? 1 : 0);
                    rvPhotoComment.addItemDecoration(staggeredGridDecoration);
                    imageDetailAdapter.refreshBody();
                }, recordError(throwable ->
                        imageDetailViewModel.handleError(throwable, imageDetailViewModel.toastExceptionObs))));

        // The full detail: loading ends first, then initPhotoRelaResponse fills the page.
        imageDetailViewModel.initPhotoAllInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<PhotoRelaInfo>>((data) -> {
                    loadingView.loadingComplete();
                    initPhotoRelaResponse(data.data);
                }, recordError(throwable ->
                        imageDetailViewModel.handleError(throwable, imageDetailViewModel.toastExceptionObs))));

        // A successful delete shows a toast, tells the host activity and posts a photo-type
        // UserManagerBean with data.second to EventBus for other screens.
        deleteViewModel.deletePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    ToastUtil.show(getContext(), "删除成功");
                    if (onPhotoDeleteListener != null) {
                        onPhotoDeleteListener.onDelete();
                    }
                    EventBus.getDefault().post(new UserManagerBean(UserManagerBean.TYPE_PHOTO, data.second));
                }, recordError(throwable ->
                        deleteViewModel.handleError(throwable))));

        // Like and dislike results are applied only when data.second matches the main photo's id.
        // For example, a dislike for it sets is_liked to 0, lowers the like count by one and
        // redraws the bar.
        behaviorViewModel.disLikeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    if (TextUtils.equals(data.second, photoInfo.id)) {
                        photoInfo.photo_info.is_liked = 0;
                        photoInfo.counter.like--;
                        bAction.initRactiveOperation(photoInfo);
                    }
                }, recordError(throwable -> behaviorViewModel.handleError(throwable))));

        behaviorViewModel.likeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    if (TextUtils.equals(data.second, photoInfo.id)) {
                        photoInfo.photo_info.is_liked = 1;
                        photoInfo.counter.like++;
                        bAction.initRactiveOperation(photoInfo);
                    }
                }, recordError(throwable -> behaviorViewModel.handleError(throwable))));

        // A favorite result may be for the main photo or for a related photo. The collect dialog
        // then gets the page's analytics info for the main photo, a SuggestPhoto info carrying
        // that photo's suggestsign for a related one, or an empty info when no id matches.
        behaviorViewModel.likePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    FromAnalysisInfo fromAnalysisInfo1 = new FromAnalysisInfo();
                    if (TextUtils.equals(photoInfo.id, data.second)) {
                        photoInfo.photo_info.is_favorited = 1;
                        photoInfo.counter.favorite++;
                        bAction.initRactiveOperation(photoInfo);
                        fromAnalysisInfo1 = fromAnalysisInfo;
                    } else {
                        // The loop does not stop at the first match, so every related entry with
                        // that id is updated and the body is refreshed once per match.
                        for (int i = 0; i < mPhotoInfos.size(); i++) {
                            PhotoListInfo photoListInfo = mPhotoInfos.get(i);
                            if (TextUtils.equals(photoListInfo.id, data.second)) {
                                photoListInfo.photo_info.is_favorited = 1;
                                photoListInfo.counter.favorite++;
                                imageDetailAdapter.refreshBody();
                                HHZLOG.e("likePhotoObj", photoListInfo.photo_info.is_favorited + " likePhotoObj " + imageDetailAdapter.getHeaderCount() + i);
                                fromAnalysisInfo1 = new FromAnalysisInfo();
                                fromAnalysisInfo1.act_from = "SuggestPhoto";
                                fromAnalysisInfo1.suggestsign = photoListInfo.photo_info.suggestsign;
                            }
                        }

                    }
                    // The guide dialog is shown after the collect dialog closes, and only while
                    // GuideDialog.needShowDialog reports that it has not been shown for this key.
                    DialogUtil.showCollect(getChildFragmentManager(), data.second, new CollectionDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(android.content.DialogInterface dialog) {
                            // 显示一次收藏弹窗 显示一次提示
                            if (GuideDialog.needShowDialog(getActivity(), "show_collection_photo_guide_done")) {
                                guideDialog = new GuideDialog.Builder()
                                        .setTitle("收藏好啦！")
                                        .setSubtitle("在这里查看你的收藏夹")
                                        .setDrawableList(new int[]{R.mipmap.guide_collection_photo_done})
                                        .setShowConfirm(true)
                                        .setConfirmListener(dialogClickListener)
                                        .setType(3)
                                        .setLayout(R.layout.dialog_guide_my_photo)
                                        .create();
                                GuideDialog.showDialog(guideDialog,
                                        getChildFragmentManager(),
                                        guideDialog.getClass().getSimpleName(),
                                        "show_collection_photo_guide_done");
                            }
                        }
                    }, fromAnalysisInfo1);
                }, recordError(throwable -> behaviorViewModel.handleError(throwable))));

        // Unfavorite mirrors the favorite handler for the main photo or the matching related
        // photos, but it opens no dialog.
        behaviorViewModel.disLikePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    if (TextUtils.equals(photoInfo.id, data.second)) {
                        photoInfo.photo_info.is_favorited = 0;
                        photoInfo.counter.favorite--;
                        bAction.initRactiveOperation(photoInfo);
                    } else {
                        for (int i = 0; i < mPhotoInfos.size(); i++) {
                            PhotoListInfo photoListInfo = mPhotoInfos.get(i);
                            if (TextUtils.equals(photoListInfo.id, data.second)) {
                                photoListInfo.photo_info.is_favorited = 0;
                                photoListInfo.counter.favorite--;
                                imageDetailAdapter.refreshBody();
                                HHZLOG.e("likePhotoObj", photoListInfo.photo_info.is_favorited + " likePhotoObj " + imageDetailAdapter.getHeaderCount() + i);
                            }

                        }
                    }
                }, recordError(throwable -> behaviorViewModel.handleError(throwable))));

        userOperationViewModel.followPhotoUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    // The follow state is taken from the server's reply rather than flipped
                    // locally, and only adapter position 1 is refreshed.
                    photoInfo.user_info.is_follow_new = ((ApiModel<RelationShipInfo>) data.first).data.is_follow_new;
                    imageDetailAdapter.notifyItemChanged(1);
                    ToastUtil.show(getContext(), "关注成功");
                }, recordError(throwable -> userOperationViewModel.handleError(throwable, userOperationViewModel.toastExceptionObs))));

        userOperationViewModel.unFollowPhotoUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    // Same as follow, without the toast.
                    photoInfo.user_info.is_follow_new = ((ApiModel<RelationShipInfo>) data.first).data.is_follow_new;
                    imageDetailAdapter.notifyItemChanged(1);
                }, recordError(throwable -> userOperationViewModel.handleError(throwable))));

        // A toast error from any of these three view models ends every loading state, on the
        // adapter and on loadingView, and resets goodsItemPosition.
        Observable.merge(userOperationViewModel.toastExceptionObs,
                imageDetailViewModel.toastExceptionObs,
                commentListViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    goodsItemPosition = -1;
                    imageDetailAdapter.setIsLoading(false);
                    loadingView.loadingComplete();
                });

        // Chat flow: checkTalk leads here. When the helper allows it, isSendDecoration leads to
        // sendDecorationObs, which sends the user either to startTalk and getStartChatObs to open
        // ChatActivity, or to the decoration-info page. Each exit ends the loading shown by the
        // chat click.
        chatViewModel.checkTalkObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    imUserCheckInfo = data.data;
                    // imCheckHelper is null until initPhotoAndGetRela runs, which ends the flow
                    // here.
                    if (imCheckHelper != null && imCheckHelper.checkTalkStatus(data.data)) {
                        chatViewModel.isSendDecoration(mHZUserInfo.uid);
                    } else {
                        loadingView.loadingComplete();
                    }
                }, recordError(throwable -> chatViewModel.handleError(throwable, chatViewModel.errorObs))));

        chatViewModel.sendDecorationObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    // A null reply ends the flow with loading cleared; toImChat keeps the loading
                    // shown until getStartChatObs arrives.
                    if (data.data != null) {
                        imCheckHelper.disposeDecorationStatus(data.data, new IMCheckHelper.DisposeDecorationStatusListener() {
                            @Override
                            public void toImChat() {
                                userOperationViewModel.startTalk(mHZUserInfo.uid);
                            }

                            @Override
                            public void toEditDecorationInfo() {
                                BrowseImgWithGoodsFragment.this.loadingView.loadingComplete();
                                RouterBase.toDecorationInfo(getClass().getSimpleName(), imCheckHelper.getDecorationInfo(),
                                        mHZUserInfo,
                                        imUserCheckInfo, "PhotoDetail");
                            }
                        });
                    } else {
                        loadingView.loadingComplete();
                    }
                }, recordError(throwable -> chatViewModel.handleError(throwable, chatViewModel.errorObs))));

        // Chat errors only clear the loading; the message itself goes through the error handler.
        chatViewModel.errorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(error -> {
                    loadingView.loadingComplete();
                });

        userOperationViewModel.getStartChatObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((data) -> {
                    loadingView.loadingComplete();
                    // Loading is cleared before the check, so a reply without data simply ends the
                    // flow.
                    if (data.data != null) {
                        ChatActivity.LaunchActivity(getActivity(),
                                data.data.designerInfo.username, mHZUserInfo,
                                imCheckHelper.getDecorationWhenNecessary(),
                                null, 0, imUserCheckInfo, "PhotoDetail");
                    }
                }, recordError(throwable -> userOperationViewModel.handleError(throwable, userOperationViewModel.toastExceptionObs))));
    }

    /**
     * Sections from the latest detail response; their sizes set photoItem in onScrollListener.
     */
    List<MallGoodsInfo> goodsInfos = new ArrayList<>();
    List<DiscoveryInfo> articles = new ArrayList<>();
    List<CommentInfo> commentInfos = new ArrayList<>();


    /**
     * Callbacks from the header built by HhzHeaderUtils.setPhotoDetial in initPhotoAndGetRela.
     */
    HhzHeaderUtils.OnPhotoDetailListener onPhotoDetailListener = new HhzHeaderUtils.OnPhotoDetailListener() {
        @Override
        public void onBack(View view) {
            getActivity().onBackPressed();
        }

        @Override
        public void onShare(View view) {
        }

        @Override
        public void onPhotoFlow(View view) {
            if (photoInfo != null) {
                //当时图片才进入大图浏览，阻止视频进入内图浏览
                if(photoInfo.photo_info.video_info==null) {
                    RouterBase.toTransitionalPage(view.getContext(), photoInfo, fromAnalysisInfo,photoInfo.photo_info.pin_index,
                            photoInfo.user_info.is_watermarking==0 ? "":photoInfo.user_info.nick);
                }
            }
        }

        // Builds parallel title and icon lists for the share board. The original-picture entry
        // appears only when the photo has images. The owner gets edit and delete, and other users
        // get report. The icon resource ids double as keys in onOtherOperationClickListener.
        @Override
        public void onMore(View view) {
            if (photoInfo != null) {
                ArrayList<Integer> picList = new ArrayList<>();
                ArrayList<String> titleList = new ArrayList<>();

                if (photoInfo.photo_info.image_list != null && photoInfo.photo_info.image_list.size() > 0) {
                    titleList.add(getActivity().getResources().getString(R.string.image_original_pic));
                    picList.add(R.mipmap.icon_eyescan);
                }

                if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(photoInfo.user_info.uid)) {
                    titleList.add(getActivity().getResources().getString(R.string.image_edit_pic));
                    picList.add(R.mipmap.share_edit_pic);

                    titleList.add(getActivity().getResources().getString(R.string.image_delete_pic));
                    picList.add(R.mipmap.icon_delete);
                } else {
                    titleList.add(getActivity().getResources().getString(R.string.image_report));
                    picList.add(R.mipmap.share_report);
                }
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.type = "photo";
                shareInfoWithAna.value = photoInfo.id;
                shareInfoWithAna.shareInfo = photoInfo.share_info;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;

                if (photoInfo.photo_info.topic != null && !TextUtils.isEmpty(photoInfo.photo_info.topic.id)) {
                    shareInfoWithAna.topicId = photoInfo.photo_info.topic.id;
                }
                // The last argument is true when the photo is a video.
                ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna, titleList, picList, false,photoInfo.photo_info.video_info != null);
                dialog.setOnOperationClickListener(onOtherOperationClickListener);
                dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }
    };

    //跳转相关图片
    View.OnClickListener onRelaPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view must carry a PhotoListInfo under iv_tag.
            PhotoListInfo info = (PhotoListInfo) view.getTag(R.id.iv_tag);

            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "SuggestPhoto";
            fromAnalysisInfo.suggestsign = info.photo_info.suggestsign;
            RouterBase.toPhoto(info.id, null, false, getClass().getSimpleName(), fromAnalysisInfo);
        }
    };

    /**
     * Opens the user center of the photo's owner with a PhotoDetail source; it does nothing before
     * photoInfo is loaded.
     */
    View.OnClickListener onPhotoUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "PhotoDetail";
                fromAnalysisInfo.act_params.put("aid", photoInfo == null ? photoId : photoInfo.id);
                RouterBase.toUserCenter(photoInfo.user_info.uid,
                        getActivity().getClass().getSimpleName(),
                        photoInfo.photo_info.id,
                        "photo", fromAnalysisInfo);
            }
        }
    };

    /**
     * Toggles favorite on a related photo with a SuggestPhoto source; the results return through
     * the related-photo branches of likePhotoObj and disLikePhotoObj.
     */
    View.OnClickListener onCollectListener = v -> {
        PhotoListInfo info = (PhotoListInfo) v.getTag(R.id.iv_tag);
        FromAnalysisInfo suggestFromAnalysisInfo = new FromAnalysisInfo();
        suggestFromAnalysisInfo.act_from = "SuggestPhoto";
        suggestFromAnalysisInfo.suggestsign = info.photo_info.suggestsign;
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(info.id, suggestFromAnalysisInfo);
        } else {
            behaviorViewModel.disLikePhoto(info.id, suggestFromAnalysisInfo);
        }
    };

    //查看文章
    View.OnClickListener onArticleListener = v -> {
        DiscoveryInfo articleInfo = (DiscoveryInfo) v.getTag(R.id.iv_tag);
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "PhotoDetail";
        fromAnalysisInfo.act_params.put("aid", photoInfo==null?photoId:photoInfo.id);
        // Type 1 opens an article; every other type opens a guide detail.
        if (articleInfo.type == 1) {
            RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(),
                    null, articleInfo.article.article_info.aid, fromAnalysisInfo, false);
        } else {
            RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(),
                    articleInfo.guide.guide_info.guide_id, fromAnalysisInfo);
        }
    };

    /**
     * Opens the full goods list for this photo id with the img_goods title.
     */
    View.OnClickListener onShowAllGoodsListener = v -> {
        MallGoodsListFragment.EntryParams entryParams = new MallGoodsListFragment.EntryParams()
                .setListType(8)
                .setPhoto_id(photoId)
                .setTitle(getString(R.string.img_goods));
        RouterBase.toMallSearch(getActivity().getClass().getSimpleName(), entryParams);
    };

    View.OnClickListener onOtherOperationClickListener = (otherOperationItemView) -> {
        // Dispatches on the icon resource id stored under tag_item, the same ids that onMore put
        // into picList.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.icon_delete:
                // Photos with is_relevance == 1 use delete_pic_confirm. Otherwise brand users see
                // delete_confirm and other users see delete_minus_intergal_confirm. Both positive
                // buttons call delPhoto.
                if (photoInfo != null && photoInfo.photo_info != null &&
                        photoInfo.photo_info.is_relevance == 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> dialog.dismiss())
                            .setPositiveButton(R.string.delete, (dialog, whitch) -> delPhoto())
                            .create();
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(JApplication.getInstance().getCurrentUserCache().currentUserIsBrand() ? R.string.delete_confirm : R.string.delete_minus_intergal_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> dialog.dismiss())
                            .setPositiveButton(R.string.delete, (dialog, whitch) -> delPhoto())
                            .create();
                    alertDialog.show();
                }
                break;
            case R.mipmap.share_report:
                LoginEntryParams loginEntryParams = new LoginEntryParams()
                        .setFrom("report");
                // The report page opens only when preLogin returns false.
                if (!RouterBase.preLogin(loginEntryParams)) {
                    RouterBase.toReport(getActivity().getClass().getSimpleName(),"photo_id:" + photoInfo.id, "", false);
                }
                break;
            case R.mipmap.share_edit_pic:
                // Editing is skipped when DialogUtil.needBindPhone returns true.
                if (!DialogUtil.needBindPhone(getContext())) {
                    PublishNoteActivity.EntryParams entryParams = new PublishNoteActivity.EntryParams().setPhotoInfo(photoInfo.photo_info)
                            .setSecondEdit(true);
                    RouterBase.toPublishNote(getActivity().getClass().getSimpleName(), entryParams, getActivity(), 22);
                }
                break;
            case R.mipmap.icon_eyescan: {
                AnalysisFactory.create(AnalysisAPI.class).clickOriginalPic(photoInfo.photo_info.id,"note");
                LoginEntryParams loginEntrys = new LoginEntryParams()
                        .setText(getString(R.string.guest_login_scan_pic_title))
                        .setFrom("photo_original");
                if (!RouterBase.preLogin(loginEntrys)) {
                    String bigPicUrl;

                    // Prefers the url variant 4 and falls back to variant 1 when getRealUrl
                    // returns null for 4.
                    if (StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4)==null) {
                        bigPicUrl = StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1);
                    } else {
                        bigPicUrl = StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4);
                    }
                    // Unlike openMiddlePageListener, the nick is passed here only when
                    // is_watermarking equals 1.
                    ImgActivity.LaunchImgActivity(getActivity(), bigPicUrl,photoInfo.id,
                            photoInfo.user_info.uid,
                            photoInfo.user_info != null && photoInfo.user_info.is_watermarking == 1 ? photoInfo.user_info.nick : "");
                }
                break;
            }
        }
    };

    /**
     * oriHeight is set in initPhotoAndGetRela. i is the running sum of dy since the listener was
     * attached: 300 down then 100 up gives 200.
     */
    int oriHeight = 0;
    int i=0;
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int[] ints = new int[2];
            // The offset is not pushed to the header until the header height is known.
            if (oriHeight != 0) {
                int scroll = dy;
                i += scroll;
                HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
            }
            // Only the first span's fully visible position is used.
            int firstCompletelyVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPositions(ints)[0];
            // position of the first related photo: header items plus comments, articles and goods
            int photoItem = 2;
            // For example, comments present, articles present and 3 goods give 2 + 1 + 1 + 3 = 7.
            if (commentInfos.size() > 0) {
                photoItem += 1;
            }
            if (articles.size() > 0) {
                photoItem += 1;
            }
            if (goodsInfos.size() > 0) {
                photoItem += goodsInfos.size();
            }
            // When scrolling down, the header switches to true once the first fully visible item
            // is past photoItem. When scrolling up, it switches to false once that item is before
            // photoItem. At exactly photoItem the state does not change, so it does not flicker on
            // that item.
            if (mPhotoInfos.size() > 0) {
                if (dy >= 0) {
                    if (firstCompletelyVisibleItemPosition > photoItem) {
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, true);
                    } else {
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, false);
                    }

                } else {
                    if (firstCompletelyVisibleItemPosition < photoItem) {
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, false);
                    } else {
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
                        HhzHeaderUtils.setPhotoScroll(headTabLayout, true);
                    }
                }
            } else {
                HhzHeaderUtils.setPhotoScroll(headTabLayout, oriHeight, i);
            }
        }
    };

    /**
     * A double tap only likes and never unlikes. clickType is set just around the call, so later
     * requests that reuse fromAnalysisInfo do not carry it.
     */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {

        @Override
        public void onLike(View view) {
            if (photoInfo != null) {
                if (photoInfo.photo_info.is_liked == 0) {
                    fromAnalysisInfo.clickType="double_click";
                    behaviorViewModel.like("1", photoInfo.id, "", fromAnalysisInfo);
                    fromAnalysisInfo.clickType="";
                }
            }
        }
    };

    View.OnClickListener onAddAttentionClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                // AttentionUtil.isFollowedUser decides between follow and unfollow; the new state
                // comes back on the follow streams.
                if (!AttentionUtil.isFollowedUser(photoInfo.user_info)) {
                    userOperationViewModel.followPhotoUser(photoInfo.user_info.uid, fromAnalysisInfo);
                } else {
                    userOperationViewModel.unFollowPhotoUser(photoInfo.user_info.uid, fromAnalysisInfo);
                }
            }
        }
    };


    /**
     * Used only when autoload is 0. It fires once, when the second span's last visible item is the
     * final item and the list is scrolling down, then removes itself so the related photos are
     * requested a single time.
     */
    public class PhotoLoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] into = new int[2];
            int[] lastVisibleItem = staggeredGridLayoutManager.findLastVisibleItemPositions(into);
            int totalItemCount = staggeredGridLayoutManager.getItemCount();
            // lastVisibleItem[1] is the second column's last visible position. For example, with
            // 20 items it fires when that position is 19 and dy > 0.
            if (lastVisibleItem[1] == totalItemCount - 1 && dy > 0) {
                Logger.t("devlog").d("lastVisibleItem:" + lastVisibleItem[1] + "   totalItemCount " + totalItemCount);
                rvPhotoComment.removeOnScrollListener(this);
                imageDetailViewModel.getRelaInfo(photoId);
            }
        }
    }

    /**
     * Set in initPhotoAndGetRela; until then the chat handlers have no user.
     */
    private HZUserInfo mHZUserInfo;
    private IMUserCheckInfo imUserCheckInfo;
    private IMCheckHelper imCheckHelper;

    /**
     * When preLogin returns false, shows loading, records the click and starts the chat check. The
     * check's result is handled by checkTalkObs in bindViewModel.
     */
    View.OnClickListener onChatClickListener = v -> {
        LoginEntryParams loginEntryParams = new LoginEntryParams()
                .setText(getString(R.string.guest_login_designer_chat_title))
                .setFrom("photo_designer_chat");
        if (!RouterBase.preLogin(loginEntryParams)) {
            loadingView.showLoading();
            AnalysisFactory.create(AnalysisAPI.class).clickChatButton(mHZUserInfo.uid, "PhotoDetail");
            chatViewModel.checkTalk(mHZUserInfo.uid);
        }
    };

    /**
     * The same chat entry as onChatClickListener, exposed as a public method.
     */
    public void onChatClick(View view) {
        LoginEntryParams loginEntryParams = new LoginEntryParams()
                .setText(getString(R.string.guest_login_designer_chat_title))
                .setFrom("photo_designer_chat");
        if (!RouterBase.preLogin(loginEntryParams)) {
            loadingView.showLoading();
            AnalysisFactory.create(AnalysisAPI.class).clickChatButton(mHZUserInfo.uid, "PhotoDetail");
            chatViewModel.checkTalk(mHZUserInfo.uid);
        }
    }

    View.OnClickListener openTagSearchClickListener = view -> {
        PhotoTag photoTag = (PhotoTag) view.getTag(R.id.tag_item);
        if (photoTag != null) {
            // Type 4 tags open the goods detail when goods_info is present. Type 2 searches by
            // user_tag, and every other type searches by brand.
            if (photoTag.type == 4) {
               //商品
                if (photoTag.goods_info != null) {
                    FromAnalysisInfo fromAna = new FromAnalysisInfo();
                    fromAna.act_from="PhotoTag";
                    RouterBase.toMallGoodsDetail(view.getContext().getClass().getSimpleName(), photoTag.goods_info.goods_id,fromAna);
                    AnalysisFactory.create(AnalysisAPI.class).feedImageTagClick(photoTag.goods_info.title, String.valueOf(photoTag.type));
                }
            } else {
                Statistical statistical = new Statistical();
                statistical.fromAnalysisInfo.from = "tagPhoto";
                if (2 == photoTag.type) {
                    statistical.keyword = photoTag.user_tag;
                } else {
                    statistical.keyword = photoTag.brand;
                }
                RouterBase.toTagSearch(view.getContext().getClass().getSimpleName(), statistical);
                AnalysisFactory.create(AnalysisAPI.class).feedImageTagClick(statistical.keyword, String.valueOf(photoTag.type));

            }
        }
    };

    View.OnClickListener onGoodsCollectListener = v -> {
        MallGoodsInfo info = (MallGoodsInfo) v.getTag(R.id.tag_item);
        // Goods without an id are ignored; the photo id goes along as sup_1.
        if (info != null && !TextUtils.isEmpty(info.id)) {
            FromAnalysisInfo fromAna = new FromAnalysisInfo();
            fromAna.act_from = "PhotoSuggestGoods";
            fromAna.act_params.put("sup_1", photoInfo == null ? photoId : photoInfo.id);

            RouterBase.toMallGoodsDetail(getContext().getClass().getSimpleName(), info.id,fromAna);
        }

    };

    HhzHeaderLayout.ChangePhotoListener changePhotoListener = new HhzHeaderLayout.ChangePhotoListener() {

        @Override
        public void setImg(String url, String pin_id, int index) {
            // Only the url is applied to the header image.
            headTabLayout.setIvImg(url);
        }
    };

    private View.OnClickListener dialogClickListener = v -> {
        // The confirm button closes the collection guide opened after a favorite.
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    };
}
