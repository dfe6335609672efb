/*
 * Shows the pictures of one photo post full screen in a ViewPager, one page per picture, with a "n
 * / total" counter, a tag toggle, share and more menus and a bottom bar for like, favourite,
 * comment and goods. onCreate reads the post and options from intent extras, binds the view models
 * and their observers, lets initView fill photoList and start the tag, detail and goods requests,
 * and only then builds the pager adapter over that same list. Like and favourite changes are
 * written into the shared photoListInfo when their observers fire, and the bottom bar is redrawn
 * from it. Guests get a blocking login prompt, and back, the back icon and a picture tap all
 * finish the page.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.NoteTagInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.entity.ShareInfoWithAna;
import com.google.gson.annotations.SerializedName;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.utils.LogUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.PermissionChecker;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.photo.RelaGoodsViewModel;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFragment;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publishPhoto.vm.NoteViewModel;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;
import com.lorroro.piclooker.entity.ImageEntity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.MediaSaveListener;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 跳转页面
 *
 */
@Route(path = "/transitional/Page")
public class TransitionalPageActivity extends SimpleScreenShotActivity implements BigImgFragment.OnPhotoTapListener
{

    /**
     * Intent extra keys read in onCreate: the PhotoListInfo parcel, the start page, the
     * FromAnalysisInfo parcel, the watermark string handed to the adapter, the previous page name
     * used for page tracking, and whether the bottom action bar is shown (default true).
     */
    public static final String ARG_PHOTO_PIC = "pic";
    public static final String ARG_PHOTO_INDEX = "photoIndex";
    public static final String ARG_PHOTO_ANALYSIS = "analysis";
    public static final String ARG_PHOTO_WATERMARK = "watermark";
    public static final String ARG_PRE_PAGE = "pre_page";
    public static final String ARG_PRE_SHOW_ACTION_BAR = "showActionBar";
    public static final int REQUEST_CODE = 70;
    /**
     * True when the post author's uid matches the logged-in user; set in initView only when
     * user_info is present, and chooses between report and edit/delete in the more menu.
     */
    private boolean isMe;
    TextView tvTitle;
    ImageView ivTag;
    ImageView ivRight;
    FrameLayout ivGuide;
    ViewPager vpBigImg;
    View vShadow;
    HhzBottomWithWikiActionView bottomActionView;
    RelativeLayout rlTitleBar;
    ImageView ivRight2;
    /**
     * Post received from the intent; the like and favourite handlers change its photo_info flags
     * and counter in place so the bottom bar can be redrawn from it.
     */
    private PhotoListInfo photoListInfo;
    private BehaviorViewModel behaviorViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private RelaGoodsViewModel relaGoodsViewModel;
    private DeleteViewModel deleteViewModel;
    private NoteViewModel noteViewModel;
    private TransitionalPageAdapter bigImgFlipAdapter;
    /**
     * Start page taken from the intent, 0 when the extra is absent.
     */
    private int index;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Post id used for the tag, detail, goods and report requests: the top-level id, or
     * photo_info.id when that is empty.
     */
    private String reportId;
    private String waterMark;
    /**
     * One PicEntity per page, rebuilt by initView; the adapter, the page counter, getPicUrl and
     * the original-picture action all index into this same list.
     */
    private List<PicEntity> photoList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Searched by pic_id in scrollPosition whenever a page is selected; while it is empty no
     * scroll takes place.
     */
    private List<MallGoodsInfo> relaGoodsList = new ArrayList<>();
    /**
     * True whenever the pager is not idle, that is while dragging or settling.
     */
    private boolean isDragging;
    /**
     * Set by hasShowImageGuide; when true, onDestroy records the image guide as shown.
     */
    private boolean closeGuide = false;
    private String pre_page;
    /**
     * When false the bottom bar, its shadow and both right-hand icons stay hidden, even after the
     * drag listener brings the bars back.
     */
    private boolean showActionBar;



    /**
     * Keeps the counter and the goods position in step with the pager; added in onCreate after the
     * adapter is set and removed in onDestroy.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int index)
        {
            // Pages are zero-based, so selecting index 2 of 5 pictures shows "3 / 5".
            tvTitle.setText((index + 1) + " / " + photoList.size());
            scrollPosition(index);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING both count as dragging; only
            // SCROLL_STATE_IDLE clears the flag.
            if (state == ViewPager.SCROLL_STATE_IDLE)
            {
                isDragging = false;
            } else
            {
                isDragging = true;
            }
        }
    };



    /**
     * Back simply finishes the activity, the same as the title-bar back icon and a tap on a
     * picture.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transitional_page);
        findView();
        // The image loader's memory cache is cleared on entry and again after super.onDestroy.
        BaseHhzImageLoader.clearMemoryCache();
        // The "pic" extra is required: the following lines dereference photoListInfo and its
        // photo_info without checking for null.
        photoListInfo = getIntent().getParcelableExtra(ARG_PHOTO_PIC);
        index = getIntent().getIntExtra(ARG_PHOTO_INDEX, 0);
        fromAnalysisInfo = getIntent().getParcelableExtra(ARG_PHOTO_ANALYSIS);
        waterMark = getIntent().getStringExtra(ARG_PHOTO_WATERMARK);
        pre_page = getIntent().getStringExtra(ARG_PRE_PAGE);
        showActionBar = getIntent().getBooleanExtra(ARG_PRE_SHOW_ACTION_BAR,true);

        // A default FromAnalysisInfo lets later code append to act_from and set statSign without
        // null checks.
        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // Prefers the top-level id and falls back to photo_info.id when it is empty; the same
        // choice is repeated for the adapter, the tag click, the goods click and the download
        // action.
        setObjectId(TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id);
        setSnapshotType("1", "photo");
        setFromAnalysisInfo(fromAnalysisInfo);
        if (photoListInfo.share_info!=null){
            setShareInfo(photoListInfo.share_info);
        }

        // bindViewModel comes first because initView starts requests on imageDetailViewModel and
        // relaGoodsViewModel; initView comes before the adapter because it fills photoList, which
        // the adapter receives.
        bindViewModel();
        initView();

        String id = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
        // The adapter gets the shared photoList, the watermark, the post id and the author uid
        // (empty when user_info is null); its picId callback asks noteViewModel for a download
        // URL, which the pic observer in bindViewModel then saves to the gallery.
        bigImgFlipAdapter = new TransitionalPageAdapter(getSupportFragmentManager(), photoList, waterMark, id, photoListInfo.user_info == null ? "" : photoListInfo.user_info.uid, ( picId -> {
            noteViewModel.getDownLoadUrl(picId);
        }),new OnDragListener()
        {
            @Override
            public void showBars()
            {
                // The title bar always returns, but the bottom bar and shadow only when
                // showActionBar is true.
                rlTitleBar.setVisibility(View.VISIBLE);
                if (showActionBar){
                    bottomActionView.setVisibility(View.VISIBLE);
                    vShadow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void hideBars()
            {
                // Hiding clears all three regardless of showActionBar.
                rlTitleBar.setVisibility(View.GONE);
                bottomActionView.setVisibility(View.GONE);
                vShadow.setVisibility(View.GONE);
            }
        });
        vpBigImg.setAdapter(bigImgFlipAdapter);
        // Set after the adapter so the start index refers to existing pages; the counter below
        // reads the item actually selected.
        vpBigImg.setCurrentItem(index);

        // A single picture hides the counter; otherwise it starts at the current page, e.g. index
        // 0 of 4 shows "1 / 4".
        if (photoList.size() == 1)
        {
            tvTitle.setVisibility(View.GONE);
        } else
        {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText((vpBigImg.getCurrentItem() + 1) + " / " + photoList.size());
        }

        vpBigImg.addOnPageChangeListener(onPageChangeListener);
        // Guests still have the pager built behind a non-cancelable dialog; both buttons finish
        // this activity, the positive one after routing to login.
        if (!UserCacheManager.INSTANCE.getCurrentUserCache().haveLoginUser())
        {
            Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("登录后可查看高清大图")
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_login, (dlg, which) -> {
                        Router.toLogin();
                        finish();
                    })
                    .setNegativeButton(R.string.cancel, (dlg, which) -> finish())
                    .create();
            dialog.show();
        }
    }




    @Override
    protected void onDestroy() {
        // The listener is removed and the guide flag stored before super.onDestroy.
        vpBigImg.removeOnPageChangeListener(onPageChangeListener);
        if(closeGuide)
            neverShowGuide();
        super.onDestroy();
        BaseHhzImageLoader.clearMemoryCache();
    }

    @Override
    public void onTap() {
        finish();
    }


    /**
     * Reads whether the middle-page image guide was already shown (false when never stored) and
     * sets closeGuide so onDestroy will store it as shown.
     */
    private boolean hasShowImageGuide()
    {
        closeGuide = true;
        return SpUtils.getBoolean(this, AppConstants.FIRST_GUIDE_IMAGE_MIDDLE_PAGE, false);
    }

    private void neverShowGuide()
    {
        SpUtils.putBoolean(this, AppConstants.FIRST_GUIDE_IMAGE_MIDDLE_PAGE, true);
    }

    private String getPicUrl(int position)
    {
        PicEntity entity = photoList.get(position);
        if (!TextUtils.isEmpty(entity.new_pic_url))
        {
            return entity.new_pic_url;
        }
        return TextUtils.isEmpty(entity.ori_pic_url) ? "file://" + entity.imgPath : entity.ori_pic_url;
    }


    @Override
    public void onCollectSuccess() {
        super.onCollectSuccess();
        photoListInfo.photo_info.is_favorited = 1;
        photoListInfo.counter.favorite++;
        bottomActionView.initRactiveOperation(photoListInfo, false);
    }

    private void bindViewModel()
    {
        // The related-goods view model reports to an error subject tied to this activity's
        // lifecycle; the others come from ViewModelProvider and are scoped to this activity.
        PublishSubject<Throwable> err = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        // A view model of its own (keyed), apart from the one the screenshot base favourites with, so
        // that favourite's result reaches this screen only through onCollectSuccess.
        behaviorViewModel = new ViewModelProvider(this).get("transitional", BehaviorViewModel.class);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        relaGoodsViewModel = new RelaGoodsViewModel(err);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        // Result of a download-URL request, from the adapter callback or the no-watermark menu
        // item; only a result with a non-empty ori_pic_url is saved to the gallery, anything else
        // is ignored.
        noteViewModel.getPicLiveData().observe(this, new Observer<ApiModel<PicEntity>>()
        {
            @Override
            public void onChanged(ApiModel<PicEntity> information)
            {
                if (information.data != null)
                {
                    if (!TextUtils.isEmpty(information.data.ori_pic_url))
                    {
                        BaseHhzImageLoader.saveImageToGallery(TransitionalPageActivity.this, information.data.ori_pic_url, new MediaSaveListener(TransitionalPageActivity.this, information.data.ori_pic_url));
                    }
                }
            }
        });

        // The four behaviour observers change local state only once the server call reports back;
        // each sends its errors back to behaviorViewModel.
        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, this, it -> {
            behaviorLike(it);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, it -> {
            behaviorDislike(it);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, it -> {
            behaviorFav(it);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, it -> {
            behaviorDisfav(it);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // The tag result is a Pair whose first is the API model; a missing model or data ends
        // early. The adapter gets the list, possibly null, with note_id, and ivTag becomes visible
        // as soon as any picture has at least one tag. The adapter is assigned only after
        // initView, so this callback relies on the result arriving after onCreate has built it.
        HhzBizExtKt.observeSafely(imageDetailViewModel.noteTagLiveData, this, it -> {
                    if (it.first == null || it.first.data == null)
                        return null;
                    ApiModel<NoteTagInfo> data = it.first;
                    List<PicEntity> pic_tag_list = data.data.pic_tag_list;
                    bigImgFlipAdapter.setTags(pic_tag_list, data.data.note_id);
                    if (pic_tag_list == null || pic_tag_list.size() < 0)
                        return null;
                    for (int i = 0; i < pic_tag_list.size(); i++)
                    {
                        ArrayList<PhotoTag> img_tags = pic_tag_list.get(i).img_tags;
                        if (img_tags != null && img_tags.size() > 0)
                        {
                            ivTag.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    return null;
                }).onError(error -> {
                    // Errors from the tag request are handed to the related-goods view model's
                    // handler together with its error subject.
                    relaGoodsViewModel.handleError(error, relaGoodsViewModel.relaGoodListObsErrorObs);
                    return null;
                });

        // A successful delete only shows a toast; the page stays open.
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, it -> {
                    ToastUtil.show((Context) this, "删除成功");
                    return null;
                }).onError(error -> {
                    deleteViewModel.postError(error);
                    return null;
                });

    }

    /**
     * Like sets is_liked to 1 and adds one to the like count; dislike below reverses both, and
     * each redraws the bottom bar.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> pair)
    {
        if (photoListInfo == null)
            return;
        photoListInfo.photo_info.is_liked = 1;
        photoListInfo.counter.like++;
        bottomActionView.initRactiveOperation(photoListInfo, false);
    }

    private void behaviorDislike(Pair<ApiModel<String>, String> pair)
    {
        if (photoListInfo == null)
            return;
        photoListInfo.photo_info.is_liked = 0;
        photoListInfo.counter.like--;
        bottomActionView.initRactiveOperation(photoListInfo, false);
    }

    /**
     * Unfavourite sets is_favorited to 0 and removes one from the favourite count.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> pair)
    {
        if (photoListInfo == null)
            return;
        photoListInfo.photo_info.is_favorited = 0;
        photoListInfo.counter.favorite--;
        bottomActionView.initRactiveOperation(photoListInfo, false);
    }

    /**
     * Same update as onCollectSuccess, followed by the collect dialog built from the response
     * model, the post id and the analysis info.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> pair)
    {
        if (photoListInfo == null)
            return;
        photoListInfo.photo_info.is_favorited = 1;
        photoListInfo.counter.favorite++;
        bottomActionView.initRactiveOperation(photoListInfo, false);
        DialogUtils.showCollectDialog(getSupportFragmentManager(), this, pair.first, photoListInfo.photo_info.id, fromAnalysisInfo);
    }


    /**
     * Must run right after setContentView, since every later step in onCreate uses these views.
     */
    private void findView() {
        vShadow = findViewById(R.id.v_shadow);
        bottomActionView = findViewById(R.id.bottom_action_view);
        ivGuide = findViewById(R.id.iv_guide);
        rlTitleBar = findViewById(R.id.rlTitleBar);
        ivTag = findViewById(R.id.iv_tag);
        ivRight2 = findViewById(R.id.iv_right2);
        ivRight = findViewById(R.id.iv_right);
        tvTitle = findViewById(R.id.tv_page);
        vpBigImg = findViewById(R.id.vpBigImg);
        findViewById(R.id.ivBack).setOnClickListener(v -> {onBackPressed();});
    }


    private void initView()
    {
        // ivTag starts hidden and is shown below when the images carry tags, or later by the tag
        // observer.
        ivTag.setVisibility(View.GONE);
        // Cleared before filling, so a repeated call does not duplicate pages.
        photoList.clear();
        if (photoListInfo != null)
        {
            if (photoListInfo.user_info != null) {
                isMe = UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(photoListInfo.user_info.uid);
            }
            ivRight.setVisibility(View.VISIBLE);
            ivRight2.setVisibility(View.VISIBLE);
            // Appends "_photo" to the caller's act_from; the same object goes to share, comment,
            // like, favourite and goods calls, so the suffix travels with all of them.
            fromAnalysisInfo.act_from += "_photo";
            reportId = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
            // Used only by scrollPosition, which scrolls it to the goods item of the selected
            // picture.
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // With the action bar the bottom view is filled from the post; without it the right
            // icons, bar and shadow are hidden and the tag icon takes the right edge.
            if(showActionBar){
                bottomActionView.initRactiveOperation(photoListInfo, false);
            }else{
                ivRight.setVisibility(View.GONE);
                ivRight2.setVisibility(View.GONE);
                // move the tag icon to the right edge of the title bar
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTag.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.LEFT_OF);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
                this.ivTag.setLayoutParams(layoutParams);
                this.bottomActionView.setVisibility(View.GONE);
                this.vShadow.setVisibility(View.GONE);
            }

            boolean hasTag = false;
            // With a non-empty image_list every item becomes a new PicEntity whose new_pic_url is
            // the item's pic_url and whose note_id is the post id; hasTag turns true once any item
            // has tags and then stays true.
            if (photoListInfo.photo_info.image_list != null && photoListInfo.photo_info.image_list.size() != 0)
            {
                for (int i = 0, len = photoListInfo.photo_info.image_list.size(); i < len; i++)
                {
                    PicEntity entity = new PicEntity();
                    PicEntity its = photoListInfo.photo_info.image_list.get(i);
                    entity.ori_pic_url = its.ori_pic_url;
                    entity.new_pic_url = its.pic_url;
                    entity.water_pic_url = its.water_pic_url;
                    entity.pic_id = its.pic_id;
                    entity.img_tags = its.img_tags;
                    entity.note_id = photoListInfo.photo_info.id;
                    ArrayList<PhotoTag> img_tags = its.img_tags;
                    hasTag = hasTag || (!(img_tags == null || img_tags.size() == 0));
                    photoList.add(entity);
                }
            } else
            {
                // Otherwise a single page is built from pin_pic_id through ContentInfoUtils, with
                // three numeric codes for the original, new and watermarked URLs; this branch
                // never reports tags.
                PicEntity entity = new PicEntity();
                entity.ori_pic_url = ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 4);
                entity.new_pic_url = ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 1);
                entity.water_pic_url = ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 6);
                photoList.add(entity);
                hasTag = false;
            }
            // Tags are requested from the server only when none came with the images.
            if (!hasTag)
            {
                imageDetailViewModel.getNoteTagInfo(reportId, new PhotoInfo());
            }else {
                ivTag.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> mapTj = new HashMap<>();
            if (photoListInfo != null)
            {
                // An exception from a missing user_info or photo_info field leaves the map partly
                // filled instead of ending initView; the page is tracked either way.
                try
                {
                    mapTj.put("page_id", photoListInfo.photo_info.id);
                    mapTj.put("owner_type", photoListInfo.user_info.type);
                    mapTj.put("owner_uid", photoListInfo.user_info.uid);
                    mapTj.put("is_goods", String.valueOf(photoListInfo.photo_info.has_goods));
                    mapTj.put("is_video", photoListInfo.photo_info.video_info != null ? "1" : "0");
                    mapTj.put("is_tag", photoListInfo.photo_info.remark_tags != null && photoListInfo.photo_info.remark_tags.size() > 0 ? "1" : "0");
                    mapTj.put("is_phototag", hasTag ? "1" : "0");
                    mapTj.put("is_topic", photoListInfo.photo_info.topic == null ? "0" : "1");
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            EventTracker.INSTANCE.trackPage(this, "picDetail", mapTj, pre_page);
            imageDetailViewModel.getPhotoDetails(reportId, null, null);
            relaGoodsViewModel.getRelaGoodsList(reportId, AreaUtil.getMallProvinceId(this, LocationCenter.getInstance().getLocationInfo()));
        }
        // ivTag starts selected, so the first click reports "off", calls showTags(false) and
        // deselects it; the next click reverses this.
        ivTag.setSelected(true);
        ivTag.setOnClickListener(v -> {
            boolean b = !ivTag.isSelected();
            String photoId = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
            // An empty pic id is reported when the adapter has no current fragment.
            String picId = bigImgFlipAdapter.getCurrentFragment() == null ? "" : bigImgFlipAdapter.getCurrentPicId();
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoTagSwitch(photoId,picId,b ? "on":"off");
            bigImgFlipAdapter.showTags(b);
            ivTag.setSelected(b);
        });

        ivRight.setOnClickListener(v -> {
            if (photoListInfo == null)
                return;
            // Share payload of type "photo" keyed by photo_info.id, carrying the post's share_info
            // and the shared analysis info.
            ShareInfoWithAna svi = new ShareInfoWithAna();
            svi.type = "photo";
            svi.value = photoListInfo.photo_info.id;
            svi.fromAnalysisInfo = fromAnalysisInfo;
            svi.shareInfo = photoListInfo.share_info;
            // statSign is written into the shared fromAnalysisInfo, so it also applies to later
            // comment, like and favourite calls.
            if (!TextUtils.isEmpty(photoListInfo.statSign))
                svi.fromAnalysisInfo.statSign = photoListInfo.statSign;
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(svi, null, null);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        });


        ivRight2.setOnClickListener(v -> {
            if (photoListInfo == null)
                return;
            // Labels and icons are built in parallel: view original always; save only when the
            // current page has a download URL; no-watermark download when the permission check
            // passes and the viewer is the author; then report for others, or edit and delete for
            // the author.
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<Integer> icons = new ArrayList<>();
            labels.add(getResources().getString(R.string.image_original_pic));
            icons.add(R.drawable.ic_share_eyescan);
            if (bigImgFlipAdapter.getCurrentFragment() != null)
            {
                if (!TextUtils.isEmpty(bigImgFlipAdapter.getCurrentDownloadPicUrl()))
                {
                    labels.add(getResources().getString(R.string.image_save));
                    icons.add(R.drawable.ic_share_download);
                }
                if (PermissionChecker.INSTANCE.hasPermission(PermissionChecker.photoNoWater303, null, null) && photoListInfo.user_info != null && UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(photoListInfo.user_info.uid)){
                    labels.add("无水印图片下载");
                    icons.add(R.drawable.ic_share_download_no_watermark);
                }
            }
            // isMe stays false when user_info was null in initView, so such posts offer report.
            if (!isMe)
            {
                labels.add(getResources().getString(R.string.image_report));
                icons.add(R.drawable.ic_share_report);
            } else
            {
                labels.add(getResources().getString(R.string.image_edit_pic));
                icons.add(R.drawable.ic_share_edit);
                labels.add(getResources().getString(R.string.image_delete_pic));
                icons.add(R.drawable.ic_share_delete);
            }
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, labels, icons, true);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        });

        bottomActionView.setiBottomActionClickListener(new IBottomActionClickListener() {
            @Override
            public void onCommentClick(@NotNull View view) {
                // Comment and edit-comment need photo_info and user_info; both route with the same
                // arguments except the boolean, false here and true for edit.
                if (photoListInfo == null || photoListInfo.photo_info == null || photoListInfo.user_info == null)
                    return;
                if (!TextUtils.isEmpty(photoListInfo.statSign))
                    fromAnalysisInfo.statSign = photoListInfo.statSign;
                Router.toComment(getClass().getSimpleName(), photoListInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            }

            @Override
            public void onCollectClick(@NotNull View view) {
                if (photoListInfo == null)
                    return;
                if (photoListInfo.photo_info == null)
                    return;
                if (!TextUtils.isEmpty(photoListInfo.statSign))
                    fromAnalysisInfo.statSign = photoListInfo.statSign;
                // Favourite or unfavourite is chosen from the current is_favorited flag; the local
                // flag and count change only when the matching observer fires.
                if (photoListInfo.photo_info.is_favorited == 0)
                {
                    behaviorViewModel.favourite("1", photoListInfo.photo_info.id, fromAnalysisInfo);
                } else
                {
                    behaviorViewModel.disFavourite("1", photoListInfo.photo_info.id, fromAnalysisInfo);
                }

            }

            @Override
            public void onLikeClick(@NotNull View view) {
                if (photoListInfo == null)
                    return;
                if (photoListInfo.photo_info == null)
                    return;
                if (!TextUtils.isEmpty(photoListInfo.statSign))
                    fromAnalysisInfo.statSign = photoListInfo.statSign;
                // Like or dislike is chosen from the current is_liked flag, again updating the
                // view only through the observers.
                if (photoListInfo.photo_info.is_liked == 0)
                {
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                } else
                {
                    behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
            }

            @Override
            public void onGoodsClick(@NotNull View view) {
                // Also writes type "photo_goods_mid" into the shared act_params map before routing
                // with the post's counter.
                String id = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickGoodsList("photo_goods_list_mid", id, "photo");
                fromAnalysisInfo.act_params.put("type", "photo_goods_mid");
                Router.toGoodsList(view.getContext().getClass().getSimpleName(), id, "5", fromAnalysisInfo, photoListInfo.counter);
            }

            @Override
            public void onEditCommentClick(@NotNull View view) {
                if (photoListInfo == null || photoListInfo.photo_info == null || photoListInfo.user_info == null)
                    return;
                if (!TextUtils.isEmpty(photoListInfo.statSign))
                    fromAnalysisInfo.statSign = photoListInfo.statSign;
                Router.toComment(getClass().getSimpleName(), photoListInfo.photo_info.id, true, "11", fromAnalysisInfo, null);
            }
        });
    }

    /**
     * Finds the first goods item whose pic_id equals the selected picture's, logs it and scrolls
     * layoutManager to it with zero offset; TextUtils.equals treats two null ids as equal, and
     * with no match the position is left unchanged.
     */
    private void scrollPosition(int index)
    {
        String picId = photoList.get(index).pic_id;
        int k = -1;
        int size = relaGoodsList.size();
        for (int i = 0; i < size; i++)
        {
            if (TextUtils.equals(picId, relaGoodsList.get(i).pic_id))
            {
                LogUtil.d(this, "scrollPosition",picId+" --- "+ relaGoodsList.get(i).pic_id+" --- "+i);
                k = i;
                break;
            }
        }
        if (k > -1)
        {
            layoutManager.scrollToPositionWithOffset(k, 0);
        }
    }



    /**
     * Handles clicks from both the share board and the more menu; the click handler switches on
     * the drawable id stored as the item's tag, the same ids used as icons when building the
     * menus.
     */
    View.OnClickListener onOtherOperationClickListener = v -> {
        int tag = (int) v.getTag(R.id.tag_item);
        switch (tag)
        {
            case R.drawable.ic_share_report:
                // The report is skipped when Router.needLogin() returns true; its target is
                // "photo_id:" followed by reportId.
                if(!Router.needLogin()){
                    Router.toReport(getClass().getSimpleName(), "photo_id:" + reportId, "", false);
                }
                break;
            case R.drawable.ic_share_delete:
                // A post with is_relevance 1 gets its own confirm message; otherwise the message
                // depends on an account permission. Both confirm buttons call deleteVideo.
                if (photoListInfo.photo_info != null && photoListInfo.photo_info.is_relevance == 1){
                    Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                            .setPositiveButton(R.string.delete, (dialog1, which) -> deleteVideo(photoListInfo))
                            .create();
                    dialog.show();
                }else{
                    Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(HHZAccountKitKt.hasPermission("user_permission_delete_note_normal_hint_message") ? R.string.delete_confirm : R.string.delete_minus_intergal_confirm)
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                            .setPositiveButton(R.string.delete, (dialog1, which) -> deleteVideo(photoListInfo))
                            .create();
                    dialog.show();
                }
                break;
            case R.drawable.ic_share_download:
                // Saves the current page's download URL to the gallery after reporting the post
                // and picture ids.
                if (bigImgFlipAdapter.getCurrentFragment() != null)
                {
                    String id = TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.photo_info.id : photoListInfo.id;
                    String picId = bigImgFlipAdapter.getCurrentFragment() == null ? "" : bigImgFlipAdapter.getCurrentPicId();
                    AnalysisProxyFactory.create3(AnalysisAPI.class).downloadPic("photo",id,picId);
                    String currentDownloadPicUrl = bigImgFlipAdapter.getCurrentDownloadPicUrl();
                    BaseHhzImageLoader.saveImageToGallery(this, currentDownloadPicUrl, new MediaSaveListener(this, currentDownloadPicUrl));
                }
                break;
            case R.drawable.ic_share_download_no_watermark:
                // Asks for the current picture's download URL; the pic observer in bindViewModel
                // saves the returned ori_pic_url.
                if (bigImgFlipAdapter.getCurrentFragment() != null)
                {
                   ApiProxyFactory.getProxy(GioApi.class).trackEvent("click_original_image");
                   noteViewModel.getDownLoadUrl(bigImgFlipAdapter.getCurrentPicId());
                }
                break;
            case R.drawable.ic_share_edit:
                // When the action is blocked the lambda returns and the editor is not opened.
                if (DialogUtils.isActionBlocked(this))
                    return;
                Router.toPublishNote("picDetail", new EntryParams().setPhotoInfo(photoListInfo.photo_info).setWhat(3).setSecondEdit(true), this, null, 22);
                break;
            case R.drawable.ic_share_eyescan:
                AnalysisProxyFactory.create3(AnalysisAPI.class).viewOriginalPic(photoListInfo.photo_info.id, "note");
                // The current picture is read before finish(); when no login is needed the page
                // closes and its original URL opens in HHZImageBrowseActivity, with the author's
                // nick as the name only when is_watermarking is 1.
                PicEntity picEntity = photoList.get(vpBigImg.getCurrentItem());
                if (!Router.needLogin()){
                    finish();
                    ArrayList<ImageEntity> entityList = new ArrayList<>();
                    String userName = "";
                    if (photoListInfo.user_info != null && photoListInfo.user_info.is_watermarking == 1){
                        userName = photoListInfo.user_info.nick;
                    }
                    entityList.add(new ImageEntity(picEntity.ori_pic_url, "", null, "", null, userName, "", ""));
                    HHZImageBrowseActivity.launch(this, "", "", entityList, 0);
                }
                break;

        }
    };

    /**
     * Deletes the whole post, not a single picture: the id is the top-level id, else
     * photo_info.id, else an empty string.
     */
    private void deleteVideo(PhotoListInfo photoListInfo){
        String id = !TextUtils.isEmpty(photoListInfo.id) ? photoListInfo.id :
                !TextUtils.isEmpty(photoListInfo.photo_info.id) ? photoListInfo.photo_info.id : "";

        deleteViewModel.deletePhoto(id);
    }

    /**
     * Gson-mapped bundle of a post under "photo", a start index and analysis info under
     * "fromAnalysisInfo", matching the three values onCreate reads from its extras.
     */
    public static class PhotoPageParams {
        @SerializedName("photo")
        public PhotoListInfo photoListInfo;
        public int currentIndex;
        @SerializedName("fromAnalysisInfo")
        public FromAnalysisInfo fromAna;
    }

    /**
     * Callback carrying the pic id of a picture whose no-watermark download is requested.
     */
    interface DownLoadNoWaterPicLister
    {
        void requestNoWatermarkDownload(String picId);
    }

    /**
     * Implemented in onCreate and passed to the adapter: hideBars clears the title bar, bottom bar
     * and shadow, and showBars restores them subject to showActionBar.
     */
    interface OnDragListener
    {
        void showBars();
        void hideBars();
    }
}
