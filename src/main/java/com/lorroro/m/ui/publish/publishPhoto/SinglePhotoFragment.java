/*
 * Shows one picture in a publishing pager and lets the user place draggable photo tags and text
 * stickers on it. The fragment reads a PicEntity and page position from its arguments, picks a
 * local, cropped or network image path, and builds a DraggableViewHelper once the image size is
 * known, either at once from a URL or after decoding a bitmap off the main thread. Sticker events
 * go to an activity-scoped EditFontViewModel, while public methods let the host add tags, fonts,
 * text and crops. saveTag and saveFont write tag positions and rendered text back into the same
 * PicEntity, and onDetach posts the tag result with the page position over EventBus.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.publish.publishPhoto.viewModel.EditFontViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.tagView.DraggableViewHelper;
import com.lorroro.m.widget.tagView.PhotoTagViewHolder;
import com.lorroro.piclooker.entity.FontEntity;
import com.lorroro.piclooker.ui.sticker.BitmapStickerIcon;
import com.lorroro.piclooker.ui.sticker.CloseIconEvent;
import com.lorroro.piclooker.ui.sticker.DeleteIconEvent;
import com.lorroro.piclooker.ui.sticker.FontDraggableRootView;
import com.lorroro.piclooker.ui.sticker.Sticker;
import com.lorroro.piclooker.ui.sticker.StickerView;
import com.lorroro.piclooker.ui.sticker.TextSticker;
import com.lorroro.piclooker.ui.sticker.ZoomRotateIconEvent;
import com.lorroro.piclooker.utils.ScreenUtils;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SinglePhotoFragment extends BaseLifeCycleSupportFragment {
    public static final String PARAM_IMG_INFO = "image_url";
    public static final String PARAM_POSITION = "position";

    /**
     * View references bound by initView; they are null until onViewCreated has run, so public
     * methods that touch them need the view to exist.
     */
    FrameLayout container;
    HHZLoadingView loadingView;
    FontDraggableRootView rootView;
    HhzImageView ivImage;
    StickerView stickerView;

    /**
     * Stays null until setBg has sized the image, which for local files happens after an
     * asynchronous decode; addLabel, clickCreateFontView, saveTag and getTagsCount all check for
     * null and do nothing or return a default before then.
     */
    DraggableViewHelper draggableViewHelper;

    /**
     * Shared, mutable state for this page: tags, font entities, file paths and crop info are all
     * written back into this object and handed out by saveTag and saveFont.
     */
    private PicEntity entryParams;

    private int position;

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with the host
     * activity and any other fragment of that activity.
     */
    private EditFontViewModel headViewModel;

    /**
     * Packs the picture and its pager position into the arguments so they survive fragment
     * recreation; onCreate reads them back.
     */
    public static SinglePhotoFragment getInstance(PicEntity picEntity, int position) {
        SinglePhotoFragment fragment = new SinglePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_IMG_INFO, picEntity);
        args.putInt(PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable(PARAM_IMG_INFO);
            // Guarantees a non-null tag list so addTag, showCroppedImage and saveTag can iterate
            // and clear it without further checks.
            if (entryParams.img_tags == null) {
                entryParams.img_tags = new ArrayList<>();
            }
            position = getArguments().getInt(PARAM_POSITION);
        }
    }

    /**
     * Drops every tag whose tag_type is below 10, then places each remaining tag at its stored
     * ratio position; a tag whose x or y is -1 has no position and gets no view. The arrow flag
     * maps back the way saveTag writes it: arrow 0 is passed as true, matching a holder that
     * reports isOnLeft.
     */
    private void addTag() {
        if (entryParams.img_tags != null && draggableViewHelper != null) {
            Iterator<PhotoTag> iterator = entryParams.img_tags.iterator();
            while (iterator.hasNext()) {
                // Removal goes through the iterator so the list can be changed while it is walked
                // without a ConcurrentModificationException.
                if (iterator.next().tag_type < 10) {
                    iterator.remove();
                }
            }

            for (int i = 0; i < entryParams.img_tags.size(); i++) {
                DraggableViewHelper.ViewHolder vh = new PhotoTagViewHolder(rootView, entryParams.img_tags.get(i));
                if (entryParams.img_tags.get(i).tag_type < 10 || entryParams.img_tags.get(i).center_local.x == -1 || entryParams.img_tags.get(i).center_local.y == -1) {
                    continue;
                }
                draggableViewHelper.placeChildAt(vh, entryParams.img_tags.get(i).center_local.x, entryParams.img_tags.get(i).center_local.y, entryParams.img_tags.get(i).center_local.arrow == 0, true);
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.item_photo_add_tag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because every later step, including the sticker listener setup,
        // uses the bound views.
        initView(view);
        initViewModel();
        loadingView.setBlackBackground();
        // The loading view stays visible until setBg calls loadingComplete; if initData finds no
        // image path it never does.
        loadingView.showLoading();
        initData(true);
        // Tapping a tag first reveals any hidden tags, then toggles the tapped tag's own view
        // through its holder.
        rootView.setChildClick((v, x, y) -> {
            if (draggableViewHelper != null) {
                draggableViewHelper.showHiddenTags();
            }
            ((PhotoTagViewHolder) DraggableViewHelper.ViewHolder.fromView(v)).toggleTag();
        });


        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    LogUtils.error("sticker_log", "onStickerAdded" + ((TextSticker) sticker).getText());
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                // Deletion is reported to the view model before the sticker is removed from the
                // view.
                if (sticker instanceof TextSticker) {
                    headViewModel.postFontDelete((TextSticker) sticker);
                    stickerView.remove(sticker);
                }
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    LogUtils.error("sticker_log", "双击" + textSticker.getText());
                    headViewModel.postFontEdit(textSticker);
                }

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    LogUtils.error("sticker_log", "点击" + textSticker.getText());
                    headViewModel.postEntityFont(textSticker.getFontEntity());
                }
            }

            @Override
            public void onStickerUnselected() {
                // No sticker is selected now, so null is posted to clear the font selection, and
                // the view is redrawn to drop the selection frame.
                headViewModel.postEntityFont(null);
                stickerView.invalidate();

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    LogUtils.error("sticker_log", "onStickerFlipped" + ((TextSticker) sticker).getText());
                }
            }

            @Override
            public void onStickerChanged(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    //文字更换
                    TextSticker textSticker = (TextSticker) sticker;
                    // Passes the whole sticker, not just its FontEntity, so the observer can work
                    // with the changed sticker itself.
                    headViewModel.postStickerFont(textSticker);
                }
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    LogUtils.error("sticker_log", "onStickerTouchedDown" + ((TextSticker) sticker).getText());
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    LogUtils.error("sticker_log", "onStickerDragFinished" + ((TextSticker) sticker).getText());

                }
            }

            @Override
            public void onStickerTransformed(@NonNull Sticker sticker) {

            }
        });
    }

    private void initViewModel() {
        headViewModel = new ViewModelProvider(getActivity()).get(EditFontViewModel.class);

    }

    /**
     * Chooses the picture path: with no pic_id, the cropped path wins over the original file path,
     * or the path is empty when there is no picFileInfo; with a pic_id, the network pic_url is
     * used. needAddTag decides whether stored tags are placed once the image is ready.
     */
    private void initData(boolean needAddTag) {
        // 是否编辑状态
        String picPath;
        if (TextUtils.isEmpty(entryParams.pic_id)) {
            // 处于选择状态或者裁剪状态
            if (entryParams.picFileInfo != null) {
                picPath = TextUtils.isEmpty(entryParams.picFileInfo.corpPath) ? entryParams.picFileInfo.filePath : entryParams.picFileInfo.corpPath; // 使用裁剪过的或者未裁剪过的图片
            } else {
                picPath = "";
            }
        } else {
            //处于编辑状态
            picPath = entryParams.pic_url;
        }
        if (entryParams.picFileInfo != null) {
            if (!TextUtils.isEmpty(entryParams.picFileInfo.filePath)) {
                // Location is always read from the original filePath, never from the cropped copy.
                entryParams.picLocation = AreaUtils2.readLocation(requireContext(), entryParams.picFileInfo.filePath);
            } else {
                entryParams.picLocation = null;
            }
        }
        // 切割图片路径
        if (!TextUtils.isEmpty(picPath) && ((TextUtils.isEmpty(picPath) || picPath.length() <= 6 || !isFromNet(picPath)) && !TextUtils.isEmpty(picPath) && picPath.length() > 6 && TextUtils.equals(picPath.substring(0, 7), "file://"))) {
            picPath = picPath.substring(7);
        }

        if (!TextUtils.isEmpty(picPath)) {

            if (isFromNet(picPath)) {
                // Network images get their size from BitmapUtils up front so the helper can be
                // built at once without decoding.
                int imageHeight = BitmapUtils.getImageHeight(picPath);
                int imageWidth = BitmapUtils.getImageWidth(picPath);
                // getImageHeight gives the address's w and getImageWidth its h, so this order is w, h.
                setBg(picPath, imageHeight, imageWidth, needAddTag);
            } else {
                // Zero sizes force setBg into the asynchronous decode branch for local files.
                setBg(picPath, 0, 0, needAddTag);
            }

        }
    }


    private void initView(View view) {
        this.loadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
        this.rootView = (FontDraggableRootView) view.findViewById(R.id.rootView);
        this.ivImage = (HhzImageView) view.findViewById(R.id.ivImage);
        this.container = (FrameLayout) view.findViewById(R.id.container);
        this.stickerView = (StickerView) view.findViewById(R.id.stickers);


        // Each icon gets a drawable, a position code and an event that runs when the icon is
        // touched; the list passed to setIcons decides which icons the sticker frame shows.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_font_close), 0);
        deleteIcon.setIconEvent(new CloseIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_font_strech), 3);
        zoomIcon.setIconEvent(new ZoomRotateIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_font_edit), 1);
        flipIcon.setIconEvent(new DeleteIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, flipIcon, zoomIcon));
    }

    /**
     * Adds one tag chosen by the host; it is ignored until draggableViewHelper exists. A goods tag
     * with a goods_id also sends an analytics click event first.
     */
    public void addLabel(PhotoTag tagItem) {
        if (tagItem == null || draggableViewHelper == null) {
            return;
        }
        if (tagItem.goods_info != null && !TextUtils.isEmpty(tagItem.goods_info.goods_id)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoEditGoodsWiki(tagItem.goods_info.goods_id, "goods");
        }
        DraggableViewHelper.ViewHolder vh = new PhotoTagViewHolder(rootView, tagItem);
        entryParams.live_video_id = "";
        // Stores the tag on the holder's view under R.id.tag_item before placement so the tag data
        // can be read back from the view.
        vh.setTagInfo(R.id.tag_item, tagItem);
        draggableViewHelper.placeChild(vh);
    }


    /**
     * Refuses a new text sticker once ten stickers with a FontEntity exist, showing a toast
     * instead; otherwise builds a centred TextSticker sized against the screen width and adds it
     * to the sticker view.
     */
    public void addFont(FontEntity fontEntity) {
        if (getFontList().size() >= 10) {
            ToastUtil.showToastText(getContext(), "超过数量限制");
            return;
        }
        LogUtils.error("sticker_log", stickerView.getWidth() + "宽度");
        //获取成宽度
        int width = stickerView.getWidth();

        TextSticker sticker = new TextSticker(getContext(), fontEntity, ScreenUtils.getScreenWidth());
        sticker.applyFontStyle(fontEntity);
        sticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
        sticker.setFontEntity(fontEntity);
        stickerView.addSticker(sticker);
    }

    /**
     * Swaps the style of the selected text sticker. Text the user has typed is carried into the
     * new entity unless it equals the default text, is empty, or is the placeholder.
     */
    public void changeFont(TextSticker sticker, FontEntity fontEntity) {
        //保存原先的样式
        FontEntity fontOld = sticker.getFontEntity();

        if (fontOld == null) return;
        //原来的文字已编辑过，则填充上已编辑的字段
        if (!sticker.getFontEntity().defaultStr.equals(sticker.getFontEntity().str)
                && !fontOld.str.isEmpty() && !fontOld.str.equals("请输入文字")) {
            fontEntity.str = fontOld.str;
        }

        // The new entity is applied to the sticker view's current sticker, which is the same
        // sticker clickCreateFontView passes in.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setFontEntity(fontEntity);
            stickerView.invalidate();
            // Mapping a zeroed point array through the sticker matrix gives the screen position of
            // the sticker's origin. If its x is negative, say -30, the sticker is moved right by
            // 30 so its left edge lines up with the container.
            float[] f = new float[8];
            stickerView.getCurrentSticker().getMatrix().mapPoints(f);
            //字体添加后不超出容器
            if (f[0] < 0) {
                stickerView.getCurrentSticker().getMatrix()
                        .postTranslate(-f[0], 0);
            }

        }
        headViewModel.postFontAdd(sticker);

    }

    /**
     * Resets the page for a newly cropped image: tags and tag views are cleared, crop offset,
     * size, angle and both paths are copied from the result, and the image is loaded again without
     * placing tags. It expects picFileInfo to be non-null.
     */
    public void showCroppedImage(CropCompletedInfo result) {
        if (result == null) {
            return;
        }

        loadingView.showLoading();

        if (entryParams.img_tags != null) {
            entryParams.img_tags.clear();
        }
        rootView.removeAllViews();
        if (draggableViewHelper != null) {
            draggableViewHelper.clearViews();
        }
        entryParams.cropCompletedInfo = result;
        entryParams.picFileInfo.x = result.getOffsetX();
        entryParams.picFileInfo.y = result.getOffsetY();
        entryParams.picFileInfo.w = result.getImageWidth();
        entryParams.picFileInfo.h = result.getImageHeight();
        entryParams.picFileInfo.angel = (int) result.getAngle();
        entryParams.picFileInfo.filePath = result.getInputUri().toString();
        entryParams.picFileInfo.corpPath = result.getOutputUri().getPath();

        initData(false);
    }

    /**
     * Applies text typed in the editor to the selected text sticker, but only when enter is true.
     * When the placeholder shown is the default prompt, the placeholder text itself is used.
     */
    public void changeText(String enterText, boolean enter, CharSequence placeStr) {
        if (!TextUtils.isEmpty(placeStr)) {
            if (placeStr.equals("请输入文字")) {
                enterText = "请输入文字";
            }
        }
        //当前操作的view是否是文字stick
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker && enter) {
            // Empty text removes the sticker. Otherwise the text is set and also stored in its
            // FontEntity.
            if (enterText.isEmpty()) {
                stickerView.removeCurrentSticker();
            } else {
                TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                textSticker.setText(enterText);
                if (textSticker.getFontEntity() != null) {
                    textSticker.getFontEntity().str = enterText;
                }
                stickerView.invalidate();
            }

        }

    }

    /**
     * With no sticker selected, a tap on a font style creates a new sticker; with a text sticker
     * selected, it restyles that one. Nothing happens before the image helper exists.
     */
    public void clickCreateFontView(FontEntity fontEntity) {
        if (fontEntity == null || draggableViewHelper == null) {
            return;
        }
        if (stickerView.getCurrentSticker() == null) {
            addFont(fontEntity);
        } else {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                changeFont((TextSticker) stickerView.getCurrentSticker(), fontEntity);
            }
        }

    }

    public int getTagsCount() {
        return draggableViewHelper == null ? 0 : draggableViewHelper.getChildCount();
    }

    /**
     * Height over width of the displayed image, for example 1440 / 1080 = 1.333; it returns 0
     * before layout gives the view a size.
     */
    public float getAspectRatio() {
        if (ivImage.getWidth() == 0 || ivImage.getHeight() == 0) {
            return 0f;
        }
        return (float) ivImage.getHeight() / ivImage.getWidth();
    }


    /**
     * When either size is zero, the bitmap is decoded by a GenerateBitmapTask on a new
     * single-thread executor, and the helper is built in its callback. shutdown only stops new
     * work, so the queued task still runs and the thread ends after it. With known sizes the
     * helper is built at once from the URL.
     */
    private void setBg(String url, int w, int h, boolean needAddTag) {
        Log.e("TAG", "setBg: " + url);
        if (h == 0 || w == 0) {
            GenerateBitmapTask task = new GenerateBitmapTask(getContext(), url, (bitmap) -> {
                // Tags are placed and loading ends only in the helper's ready listener, after the
                // bitmap-based layout is done.
                draggableViewHelper = DraggableViewHelper.ofBitmapWithListener(container, rootView, ivImage, bitmap, () -> {
                    if (needAddTag) {
                        addTag();
                    }
                    loadingView.loadingComplete();
                });
            });

            LinkedBlockingQueue<Runnable> runnables = new LinkedBlockingQueue<>();
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, runnables);

            task.executeOnExecutor(executor);
            executor.shutdown();
        } else {
            draggableViewHelper = DraggableViewHelper.ofUrl(container, rootView, ivImage, url, w, h);
            if (needAddTag) {
                addTag();
            }
            loadingView.loadingComplete();

        }
    }

    private boolean isFromNet(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches the scheme anywhere in the string, not only as a prefix.
        return url.contains("http://") || url.contains("https://");
    }

    /**
     * 标签操作完成后，我们需要获取目前设置的数据以缓存
     */
    public PicEntity saveTag() {
        // Returns null until the image helper exists, so onDetach can post a null entity for a
        // page whose image never finished loading.
        if (draggableViewHelper == null) {
            return null;
        }
        if (entryParams == null) {
            return null;
        }
        List<DraggableViewHelper.ViewHolder> holders = draggableViewHelper.getChildHolders();
        // The tag list is rebuilt from the views on screen, so tags removed by the user drop out
        // and the order follows the helper's child order.
        entryParams.img_tags.clear();
        for (int i = 0; i < holders.size(); i++) {
            PhotoTag tag = ((PhotoTagViewHolder) holders.get(i)).photoTag;
            // Arrow 0 marks a tag facing left and 1 a tag facing right; the position is stored as
            // a ratio of the image, so it can be placed again on any display size.
            if (holders.get(i).isOnLeft()) {
                tag.center_local.arrow = 0;
            } else {
                tag.center_local.arrow = 1;
            }
            tag.center_local.x = holders.get(i).getCenterXRatio();
            tag.center_local.y = holders.get(i).getCenterYRatio();

            entryParams.img_tags.add(tag);
        }
        return entryParams;
    }

    /**
     * Flattens the text stickers into an image file and points picFileInfo's font, file and
     * cropped paths at it, so a later initData loads the rendered picture. With no text stickers
     * the entity is returned unchanged.
     */
    public PicEntity saveFont() {
        if (stickerView == null) {
            return null;
        }
        List<FontEntity> fontEntityList = getFontList();
        if (fontEntityList.size() == 0) {
            return entryParams;
        }

        // The uptime suffix gives each render its own file name within a process run.
        String fontPath = AppConstants.PIC_SAVE_DIR + "/font_" + SystemClock.uptimeMillis();
        stickerView.savePic(fontPath);
        entryParams.picFileInfo.fontPath = fontPath;

        //二次渲染图和原图 渲染图路径
        entryParams.picFileInfo.filePath = fontPath;
        entryParams.picFileInfo.corpPath = fontPath;
        //存放花字实体的列表 不够还是需要加上
        if (entryParams.fontEntities == null) {
            entryParams.fontEntities = new ArrayList<>();
        }
        // Font entities are appended, not replaced, so entities from earlier saves stay in the
        // list; the stickers are then removed because their text is now part of the saved image.
        entryParams.fontEntities.addAll(getFontList());
        stickerView.removeAllStickers();

        return entryParams;
    }

    /**
     * 离开时把当前页的标签数据发送出去
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Sends the page position with its saved tags so the receiver can tell which pager page
        // the data belongs to.
        EventBus.getDefault().post(new Pair<Integer, PicEntity>(position, saveTag()));
    }

    /**
     * Collects the FontEntity of each text sticker that has one, in sticker order. It also creates
     * entryParams.fontEntities if it is null, as a side effect of every call.
     */
    public List<FontEntity> getFontList() {
        List<Sticker> list = stickerView.getStickers();
        List<FontEntity> fontEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof TextSticker && ((TextSticker) list.get(i)).getFontEntity() != null) {
                fontEntityList.add(((TextSticker) list.get(i)).getFontEntity());
            }
        }
        if (entryParams.fontEntities == null) {
            entryParams.fontEntities = new ArrayList<>();
        }
        LogUtils.error("sticker_log", "花字数量" + fontEntityList.size());

        return fontEntityList;
    }

    /**
     * 锁定文字
     */
    public void Lock(boolean Lock) {
        // While locked, the sticker view handles no sticker touches.
        stickerView.setLocked(Lock);
    }

    public void removeFont() {
        stickerView.removeAllStickers();
    }

    public void closeFont() {
        stickerView.close();
    }
}
