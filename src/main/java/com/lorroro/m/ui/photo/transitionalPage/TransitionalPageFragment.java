/*
 * Shows one full-size picture with an optional tag overlay, and lets the user drag it away, zoom
 * it or long-press to save it. onCreate reads the arguments packed by newInstance. onViewCreated
 * then gets the activity-scoped NoteViewModel, picks the picture address, wires the listeners and
 * starts the large-image download. The download callback and InitTagHandler share picLoadState and
 * canDrag with the fragment: tags are laid out only after loading finishes, and dragging is
 * allowed only after that. Both helpers hold the fragment through weak references, so pending work
 * does not keep it alive.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.account.core.PermissionChecker;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.publishPhoto.vm.NoteViewModel;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.DraggableViewHelper;
import com.lorroro.piclooker.imageloader.MediaSaveListener;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;
import com.lorroro.piclooker.ui.tag.ImageTagItem;
import com.lorroro.piclooker.ui.LargeImageView;
import com.lorroro.piclooker.zoomable.ZoomableTagListener;
import com.lorroro.piclooker.ui.LargeImageView.ScaleEventListener;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TransitionalPageFragment extends BaseLifeCycleSupportFragment {
    /**
     * These argument keys match the literal strings that newInstance writes and onCreate reads.
     */
    private static final String NOTE_ID = "note_id";
    private static final String OPEN_TAG = "open_tag";
    private static final String PHOTO_INFO = "photoInfo";
    /**
     * picLoadState takes these values: 0 while loading, 1 once loaded and 2 after a failure. The
     * handler and the download callback compare against the same numbers directly.
     */
    private static final int PIC_LOAD_STATE_ERROR = 2;
    private static final int PIC_LOAD_STATE_FINISH = 1;
    private static final int PIC_LOAD_STATE_PREPARE = 0;
    private static final String PIC_TAGS = "picTags";
    private static final String TAG = "tag";
    private static final String USER_ID = "user_id";
    private static final String WATER_MARK = "waterMark";
    /**
     * Static join point describing the image click lambda. The static initializer creates it once,
     * and it is handed to the click aspect on every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.circleProgress)
    CircleProgress circleProgress;
    /**
     * Stays false until the download finishes. The drag-blocking check in initView reads it, so
     * the picture cannot be dragged away while it is loading.
     */
    private boolean canDrag;
    private DragActionListener dragActionListener;
    DraggableViewHelper draggableViewHelper;
    @BindView(R.id.fl_follow)
    FrameLayout flFollow;
    @BindView(R.id.fl_parent)
    DragDismissLayout flParent;
    @BindView(R.id.iv_big_img)
    LargeImageView ivBigImg;
    private String noteId;
    private NoteViewModel noteViewModel;
    private boolean openTag;
    private PicEntity photoInfo;
    /**
     * The download callback writes this on the UI thread, and InitTagHandler reads it to decide
     * whether tags can be built yet.
     */
    private int picLoadState;
    private String picUrl;
    private int tag;
    @BindView(R.id.tag_view)
    DraggableRootView tagView;
    private String uid;
    private ViewPagerDragStateListener viewPagerDragStateListener;
    private String waterMark;

    /**
     * Keeps the tag overlay container aligned with the zoomed picture by mirroring the image's pan
     * and scale onto flFollow.
     */
    private ZoomableTagListener listener = new ZoomableTagListener() {
        @Override
        public void onTranslate(float x, int currentX, int currentY, int initX, int initY) {
            // The offset is the negated distance from the start position: currentX 50 with initX
            // 20 gives a translation of -30.
            TransitionalPageFragment.this.flFollow.setTranslationX((float) (-(currentX - initX)));
            TransitionalPageFragment.this.flFollow.setTranslationY((float) (-(currentY - initY)));
        }

        @Override
        public void setScale(float scaleFactor) {
            // The pivot sits at the top-left corner, so scaling grows the overlay from the same
            // origin as the translation offsets.
            TransitionalPageFragment.this.flFollow.setPivotX(0.0f);
            TransitionalPageFragment.this.flFollow.setPivotY(0.0f);
            TransitionalPageFragment.this.flFollow.setScaleX(scaleFactor);
            TransitionalPageFragment.this.flFollow.setScaleY(scaleFactor);
        }
    };

    static {
        ajc$preClinit();
    }

    /**
     * Implemented by the host activity and picked up in onAttach, to hear when a drag-to-dismiss
     * gesture starts and stops.
     */
    public interface DragActionListener {
        void onDragStart();

        void onDragStop();
    }

    /**
     * Implemented by the host activity, so that a drag on the pager can block the picture's own
     * drag.
     */
    public interface ViewPagerDragStateListener {
        boolean isDragging();
    }

    /**
     * Defers tag layout until the picture has loaded, so update can request tags at any time.
     */
    private static class InitTagHandler extends Handler {
        private WeakReference<TransitionalPageFragment> fragmentRef;

        private InitTagHandler(TransitionalPageFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TransitionalPageFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                // While the picture is loading, it re-posts itself every 500 ms. Once loaded, it
                // builds the tags. After a failure it stops, so no tags appear.
                switch (fragment.picLoadState) {
                    case 0:
                        // image still loading, retry later
                        sendEmptyMessageDelayed(0, 500);
                        return;
                    case 1:
                        fragment.initTagView(fragment.picUrl);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    private InitTagHandler initTagHandler;

    /**
     * Receives download events from the image loader and drives the progress ring, picLoadState
     * and canDrag.
     */
    private static class ImageLoadFragmentCallback implements BaseHhzImageLoader.DownloadListener {
        WeakReference<TransitionalPageFragment> fragmentRef;

        public ImageLoadFragmentCallback(TransitionalPageFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onStart() {
            TransitionalPageFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                fragment.canDrag = false;
            }
        }

        @Override
        public void onProgress(int progress) {
            TransitionalPageFragment fragment = this.fragmentRef.get();
            // Skips the work when the fragment is gone or its activity is finishing. Otherwise it
            // posts the view changes to the UI thread, whichever thread reported the progress.
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.getActivity().runOnUiThread(() -> {
                    // The ring is revealed only for intermediate progress, so a report of 100 on a
                    // hidden ring does not flash it.
                    if (fragment.circleProgress.getVisibility() == View.GONE && progress != 100) {
                        fragment.circleProgress.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fragment.circleProgress, View.VISIBLE);
                    }
                    fragment.circleProgress.setProgress(progress);
                });
            }
        }

        @Override
        public void onFinish() {
            TransitionalPageFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // Set before the posted block runs, so dragging is allowed as soon as the load
                // ends.
                fragment.canDrag = true;
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.ivBigImg.setWaterMark(fragment.waterMark);
                    fragment.circleProgress.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fragment.circleProgress, View.GONE);
                    // State 1 is set before initTagView, so any later handler message builds tags
                    // at once instead of waiting.
                    fragment.picLoadState = 1;
                    fragment.initTagView(fragment.picUrl);
                });
            }
        }

        @Override
        public void onFail(String msg) {
            TransitionalPageFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.circleProgress.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fragment.circleProgress, View.GONE);
                    // State 2 stops InitTagHandler from polling, and a toast tells the user that
                    // loading failed.
                    fragment.picLoadState = 2;
                    ToastUtil.show(fragment.getContext(), "\u7cfb\u7edf\u9519\u8bef");
                });
            }
        }
    }

    /**
     * Called from the static initializer before any instance exists, so ajc$tjp_0 is ready for the
     * first click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TransitionalPageFragment.java", TransitionalPageFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initListener$0", "com.lorroro.m.ui.photo.transitionalPage.TransitionalPageFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Packs every value into the argument bundle so it survives recreation of the fragment. Tags
     * carried by _photoTags replace those in photoInfo when they are non-empty.
     */
    public static TransitionalPageFragment newInstance(PicEntity photoInfo, PicEntity _photoTags, String mWaterMark, boolean isOpenTag, int tag, String noteId, String uid) {
        TransitionalPageFragment fragment = new TransitionalPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("photoInfo", photoInfo);
        args.putString("waterMark", mWaterMark);
        args.putParcelable("picTags", _photoTags);
        args.putInt("tag", tag);
        args.putBoolean("open_tag", isOpenTag);
        args.putString("note_id", noteId);
        args.putString("user_id", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_origin_image_show;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof DragActionListener) {
            this.dragActionListener = (DragActionListener) context;
        }
        if (context instanceof ViewPagerDragStateListener) {
            this.viewPagerDragStateListener = (ViewPagerDragStateListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments, and a photoInfo inside them, are needed, because initData reads photoInfo
        // without a null check.
        if (getArguments() != null) {
            this.photoInfo = (PicEntity) getArguments().getParcelable("photoInfo");
            this.waterMark = getArguments().getString("waterMark");
            PicEntity _photoTags = (PicEntity) getArguments().getParcelable("picTags");
            // Tags from the separate entity replace photoInfo's own only when that list has at
            // least one element. A missing or empty list keeps the original tags.
            if (!(this.photoInfo == null || _photoTags == null || _photoTags.img_tags == null || _photoTags.img_tags.size() <= 0)) {
                this.photoInfo.img_tags = _photoTags.img_tags;
            }
            this.tag = getArguments().getInt("tag");
            this.openTag = getArguments().getBoolean("open_tag");
            this.noteId = getArguments().getString("note_id");
            this.uid = getArguments().getString("user_id");
        }
        // Created here on the main thread, so its messages run on the main looper.
        this.initTagHandler = new InitTagHandler(this);
    }

    @Override
    public void onDestroy() {
        this.dragActionListener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the long-press dialog uses noteViewModel, and initView's download
        // needs the picUrl that initData picks.
        bindViewMode();
        initData();
        initListener();
        initView();
    }

    private void bindViewMode() {
        // Scoped to the activity, so every page in the same activity shares one NoteViewModel.
        this.noteViewModel = new ViewModelProvider(getActivity()).get(NoteViewModel.class);
    }

    private void initData() {
        // Reset to loading each time the view is created, so the handler waits for this view's
        // download.
        this.picLoadState = 0;
        this.tagView.setDragEnable(false);
        if (!TextUtils.isEmpty(this.photoInfo.new_pic_url)) {
            this.picUrl = this.photoInfo.new_pic_url;
        } else {
            this.picUrl = TextUtils.isEmpty(this.photoInfo.ori_pic_url) ? "file://" + this.photoInfo.imgPath : this.photoInfo.ori_pic_url;
        }
    }

    private void initListener() {
        new PageTracker();
        this.ivBigImg.setScaleEventListener(new ScaleEventListener() {
            @Override
            public void onScaleStart(float scaleFactor) {
                // Only positive scale factors are reported to analytics, both at the start and at
                // the end of a pinch.
                if (scaleFactor > 0.0f) {
                    ServiceLocator.create(AnalyticsEvents.class).trackImageScale();
                }
            }

            @Override
            public void onScaleEnd(float scaleFactor) {
                if (scaleFactor > 0.0f) {
                    ServiceLocator.create(AnalyticsEvents.class).trackImageScale();
                }
            }
        });
        // A tap on the picture closes the whole activity. The aspect advice runs in finally, so it
        // sees the click even if finish throws.
        this.ivBigImg.setOnClickListener(view -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        this.ivBigImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when there is no context or no watermarked address leaves the
                // long press unhandled, and no dialog opens.
                if (TransitionalPageFragment.this.getContext() == null || TextUtils.isEmpty(TransitionalPageFragment.this.getDownloadUrl())) {
                    return false;
                }
                View contentView = View.inflate(TransitionalPageFragment.this.getContext(), R.layout.dialog_long_click_save_image, null);
                Dialog dialog = DialogUtils.createDialog(TransitionalPageFragment.this.getContext(), contentView);

                TextView tvMidPhoto = (TextView) dialog.findViewById(R.id.tv_save_mid);
                TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView tvOriginalPhoto = (TextView) dialog.findViewById(R.id.tv_save_original);
                // The original-quality option appears only when the permission check passes and
                // the picture's uid belongs to the signed-in user.
                if (PermissionChecker.INSTANCE.hasPermission(PermissionChecker.photoNoWater303, null, null) && UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(TransitionalPageFragment.this.uid)) {
                    tvOriginalPhoto.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvOriginalPhoto, View.VISIBLE);
                } else {
                    tvOriginalPhoto.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvOriginalPhoto, View.GONE);
                }
                tvOriginalPhoto.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    dialog.cancel();
                    if (TransitionalPageFragment.this.getContext() == null) {
                        return;
                    }
                    ServiceLocator.create(com.lorroro.m.analysis.AnalyticsEvents.class).trackClick("click_original_image");
                    // Original quality is not saved here. Instead, the view model is asked for a
                    // download address for this pic_id.
                    TransitionalPageFragment.this.noteViewModel.getDownLoadUrl(TransitionalPageFragment.this.photoInfo.pic_id);
                });
                tvMidPhoto.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    dialog.cancel();
                    if (TransitionalPageFragment.this.getContext() == null) {
                        return;
                    }
                    ServiceLocator.create(AnalyticsEvents.class).trackSaveImage("photo_mid", TransitionalPageFragment.this.noteId, TransitionalPageFragment.this.photoInfo.pic_id);
                    // The mid-quality option saves the watermarked address from getDownloadUrl to
                    // the gallery.
                    BaseHhzImageLoader.saveImageToGallery(TransitionalPageFragment.this.getActivity(), TransitionalPageFragment.this.getDownloadUrl(), new MediaSaveListener(TransitionalPageFragment.this.getActivity(), TransitionalPageFragment.this.getDownloadUrl()));
                });
                tvCancel.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    dialog.cancel();
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
                return true;
            }
        });
        // Touch on the overlay itself is turned off so tags can't be dragged, while taps on tag
        // children still arrive through setChildClick.
        this.tagView.setTouchEnabled(false);
        this.tagView.setChildClick((v, rawX, rawY) -> {
            // Each tag view carries its PhotoTag and the picture id as view tags, which
            // initTagView sets.
            if (v.getTag(R.id.pictag) != null) {
                PhotoTag photoTag = (PhotoTag) v.getTag(R.id.pictag);
                String photoId = (String) v.getTag(R.id.photoid);
                if (photoTag != null) {
                    ServiceLocator.create(com.lorroro.m.analysis.AnalyticsEvents.class).trackTagClick(photoTag.tag_type, photoTag.tag_name, photoTag.tag_id, photoId);
                    // A tag with a link opens that link. Otherwise the tag name becomes a search
                    // keyword.
                    if (!TextUtils.isEmpty(photoTag.link)) {
                        LinkRouter.openLink(this.tagView.getContext(), photoTag.link, "tagPhoto", null, null);
                    } else {
                        Statistical statistical = new Statistical();
                        statistical.fromAnalysisInfo.from = "tagPhoto";
                        statistical.keyword = photoTag.tag_name;
                        Router.toSearchResult("tagPhoto", statistical);
                    }
                }
            }
        });
    }

    private void initView() {
        // The full picUrl is decoded into the large image view; the callback reports progress.
        BaseHhzImageLoader.downloadLargeImage(this.ivBigImg, this.picUrl, new ImageLoadFragmentCallback(this));
        setTagVisibility(this.openTag);
        // The first supplier returns true when any of these holds: the pager is being dragged, the
        // picture is still loading, ivBigImg reports sizeChanged, or the picture can still scroll
        // up. The non-short-circuit | evaluates every term. The other two lambdas forward drag
        // start and stop to the activity and return Unit, as the Kotlin function type requires.
        this.flParent.setTargetData(() -> {
            ViewPagerDragStateListener viewPagerDragStateListener = this.viewPagerDragStateListener;
            return (viewPagerDragStateListener != null ? viewPagerDragStateListener.isDragging() : false) | !this.canDrag
                    | this.ivBigImg.sizeChanged() | this.ivBigImg.canScrollVertically(-1);
        }, () -> {
            DragActionListener dragActionListener = this.dragActionListener;
            if (dragActionListener != null) {
                dragActionListener.onDragStart();
            }
            return Unit.INSTANCE;
        }, () -> {
            DragActionListener dragActionListener = this.dragActionListener;
            if (dragActionListener != null) {
                dragActionListener.onDragStop();
            }
            return Unit.INSTANCE;
        });
    }

    private void initTagView(String url) {
        // Registered only after loading, so the overlay starts following pan and zoom once tags
        // can exist.
        this.ivBigImg.setGestureDetectorListener(this.listener);
        if (this.photoInfo.img_tags == null || this.photoInfo.img_tags.size() == 0) {
            this.tagView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.tagView, View.GONE);
            return;
        }
        // Visible when tags are on and invisible otherwise, so the overlay keeps its size and
        // setTagVisibility can later show it without a relayout.
        int visibility = this.openTag ? View.VISIBLE : View.INVISIBLE;
        this.tagView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this.tagView, visibility);
        // The overlay spans the screen width and keeps the picture's aspect ratio. For example, a
        // 1000×1500 picture on a 1080-pixel screen gives a ratio of 1.5 and a height of 1620.
        float ratio = (float) BitmapUtils.getImageHeight(url) / BitmapUtils.getImageWidth(url);
        int w = DisplayUtils.getScreenWidth();
        int h = (int) (w * ratio);
        // The helper is created once with the first size, and later rebuilds reuse it.
        if (this.draggableViewHelper == null) {
            this.draggableViewHelper = DraggableViewHelper.createWithSize(this.tagView, this.ivBigImg, w, h);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.tagView.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth();
        params.height = h;
        this.tagView.setLayoutParams(params);
        // Old tag views are removed first, so a rebuild after update does not duplicate tags.
        this.tagView.removeAllViews();
        List<PhotoTag> tagNodes = this.photoInfo.img_tags;
        if (tagNodes != null && tagNodes.size() > 0) {
            for (int i = 0; i < tagNodes.size(); i++) {
                PhotoTag photoTag = tagNodes.get(i);
                // Only tags with a positive type become views. Of those, the helper places only
                // tags that have a name and a position.
                if (photoTag.tag_type > 0) {
                    ImageTagItem tagItemView = new ImageTagItem(this.tagView, ImageConvertUtils.toImageTagEntity(photoTag), false);
                    tagItemView.setTag(R.id.pictag, (Object) photoTag);
                    tagItemView.setTag(R.id.photoid, this.photoInfo.pic_id);
                    if (!TextUtils.isEmpty(photoTag.tag_name)) {
                        PhotoTag.LocalBean centerLocal = photoTag.center_local;
                        // -1 marks a tag without a position
                        if (centerLocal.x != -1.0f && centerLocal.y != -1.0f) {
                            // An arrow value of 0 is passed to the helper as true.
                            this.draggableViewHelper.layoutTag(tagItemView, centerLocal.x, centerLocal.y, centerLocal.arrow == 0, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Also stores the flag, so a later initTagView keeps the same choice. INVISIBLE rather than
     * GONE keeps the overlay's space.
     */
    public void setTagVisibility(boolean openTag) {
        this.openTag = openTag;
        int visibility = openTag ? View.VISIBLE : View.INVISIBLE;
        this.tagView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this.tagView, visibility);
    }

    /**
     * These three getters return an empty string when no photoInfo was given. The photo id and the
     * no-watermark id are both pic_id.
     */
    public String getPhotoId() {
        return this.photoInfo != null ? this.photoInfo.pic_id : "";
    }

    public String getDownloadUrl() {
        return this.photoInfo != null ? this.photoInfo.water_pic_url : "";
    }

    public String getDownloadNoWaterMarkPid() {
        return this.photoInfo != null ? this.photoInfo.pic_id : "";
    }

    /**
     * Ignores a null record or a null or empty tag list. Otherwise it swaps in the tags, and the
     * handler rebuilds the overlay once the picture has loaded.
     */
    public void update(PicEntity record) {
        if (this.photoInfo != null && record != null && record.img_tags != null && record.img_tags.size() != 0) {
            this.photoInfo.img_tags = record.img_tags;
            if (this.initTagHandler != null) {
                this.initTagHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Returns false while ivBigImg is not bound.
     */
    public boolean isSizeChanged() {
        return this.ivBigImg != null && this.ivBigImg.sizeChanged();
    }
}
