/*
 * Runs an editor for a block-based article. The blocks sit in contentEntities and show in a
 * RecyclerView through BlankContentAdapter, with editPosition marking the focused block. The key
 * listener splits the focused block on Enter and merges it into the one above on Delete. Toolbar
 * buttons insert line, picture and goods blocks at editPosition and open a style dialog whose
 * choice comes back as a BlankStyleHolder event. Picture and cover uploads go through
 * UploadViewModel, and each result is routed by its file path. Every save calls saveArticle, then
 * initSysBlank, which acts on STATE_TAG: it can exit, preview, or publish through saveBlankEdit
 * and then releaseRichEditor.
 */
package com.lorroro.m.ui.publish.blankArticle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.BlankArticleDetail;
import com.entity.BlankArticleEntity;
import com.entity.BlankContentEntity;
import com.entity.BlankPicEntity;
import com.entity.BlankStyleEntity;
import com.entity.BlankTextEntity;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsBrand;
import com.entity.GoodsTag;
import com.entity.MallGoodsInfo;
import com.entity.MediaDataDelegate;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.entity.PublishShareInfo;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.OriginalFragment;
import com.lorroro.m.ui.publish.blankArticle.listener.BlankStyleHolder;
import com.lorroro.m.ui.publish.blankArticle.utils.CheckTextStyleListener;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;
import com.lorroro.m.ui.publish.blankArticle.widget.StyleChoiceDialog;
import com.lorroro.m.ui.publish.note.NotePublishPresenter;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.BlankArticleViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.PublishShareSubscriber;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.multimedia2.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup runs in a fixed order: onCreate reads the arguments into blankArticleDetail, and
 * onViewCreated registers on EventBus, binds views, binds view models and then builds the list.
 * Later steps rely on fields filled by earlier ones.
 */
public class PublishBlankFragment extends BaseLifeCycleSupportFragment implements CheckTextStyleListener {

    /**
     * Holds the ordered article blocks. This list is handed to BlankContentAdapter at
     * construction, and every change made here is followed by setEditPosition and a notify call.
     */
    private List<BlankContentEntity> contentEntities = new ArrayList<>();
    /**
     * Index of the block being edited and the insertion point for new lines, pictures and goods
     * blocks. It starts at 0, the first block that checkIsFirst or initNewBlank always provides.
     */
    int editPosition = 0;
    BlankContentAdapter mAdapter;
    /**
     * Holds body-picture uploads that have not yet succeeded, keyed by local_id (the copied file's
     * name). It is created in initView, so it is null until the view exists. An entry leaves on
     * upload success or when its picture block is deleted.
     */
    private Map<String, UploadPicInfo> mUploadingMedia;
    /**
     * Collects the ids passed to checkFailphoto.
     */
    private Set<String> mFailedMediaIds;
    private onEditEvent mOnEditEvent;
    HhzRecyclerView listContent;
    LinearLayoutManager manager;
    BlankArticleDetail blankArticleDetail;
    String id;

    BlankArticleViewModel blankArticleViewModel;
    private NotePublishPresenter publishNoteViewModel;

    /**
     * Comes from the arguments and defaults to true. When true, the publish button reads 发布, sync
     * is shown, the original dialog can appear and success opens the homepage. When false, the
     * button reads 更新 and success returns to the previous screen.
     */
    private boolean canSave = true;
    /**
     * Lets openOriginDialog appear until the user confirms it once. Dismissing the dialog without
     * its button leaves this true.
     */
    private boolean needShowOriginal = true;

    private UploadViewModel uploadViewModel;

    /**
     * Set to false by chooseCoverResult while the cover upload runs, and back to true when the
     * upload succeeds or fails. Exit, preview and publish refuse to proceed while it is false.
     */
    private boolean banner_is_success = true;

    /**
     * Recomputed at the start of every initSysBlank from whether mUploadingMedia is empty.
     */
    private boolean picture_is_success = true;

    /**
     * Records which action started the current save so initSysBlank knows what to do with the
     * server answer. Preview and publish reset it to STATE_COMMON only on success. Exit and sync
     * leave it set until the next button click overwrites it.
     */
    private int STATE_TAG = 0;

    private final int STATE_COMMON = 0; //一般情况

    private final int STATE_EXIT = 1; //退出编辑状态

    private final int STATE_PRE = 2; //预览

    private final int STATE_PUBLISH = 3;//显示发布状态

    private final int STATE_SYS = 4; //同步到笔记状态


    /**
     * True while the focused text has a non-empty selection. It is passed to StyleChoiceDialog.
     */
    private boolean isSelectStyle = false;
    /**
     * Sent with every saveArticle call. The cancel button of the conflict dialog sets it to "1".
     * It stays "1" until onOkListener clears it back to "".
     */
    private String imposed = "";

    HHZLoadingView loadingView;

    LinearLayout formatBarButtonWiki;
    LinearLayout formatBarButtonLine;
    LinearLayout formatBarButtonBold;
    LinearLayout formatBarButtonMedia;
    RelativeLayout rlTitle;
    RelativeLayout rlTitleBar;
    TextView ivBack;
    TextView ivSync;
    TextView tvPreview;
    TextView tvPublish;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_blank;
    }


    /**
     * id may be null or empty; checkIsFirst treats an empty blank_id as a new article.
     */
    public static PublishBlankFragment newInstance(String id, boolean canSave) {
        Bundle args = new Bundle();
        args.putString("bid", id);
        args.putBoolean("canSave", canSave);
        PublishBlankFragment fragment = new PublishBlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得传递过来的文章id，可能为空
        if (getArguments() != null) {
            id = getArguments().getString("bid");
            canSave = getArguments().getBoolean("canSave", true);
            // blankArticleDetail is first built here carrying only the id. For an existing
            // article, initNewBlank later replaces it with the server copy.
            blankArticleDetail = new BlankArticleDetail();
            blankArticleDetail.blank_id = id;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives BlankStyleHolder events in setTextStyleCallBack, and stays registered until
        // onDestroy.
        EventBus.getDefault().register(this);
        // Views must be looked up first, because bindViewModel's observers use loadingView, and
        // initView needs both listContent and the blankArticleViewModel that bindViewModel
        // creates.
        initViewAndClick(view);
        // 绑定ViewModel
        bindViewModel();
        // 初始化数据
        initView();
    }


    /**
     * Applies a style choice to the block at editPosition. The block type is set first, and only
     * then is any bold range merged or removed through setBold, which refreshes that row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTextStyleCallBack(BlankStyleHolder holder) {
        changeStyle(holder.getType());
        if (holder.style != null) {
            setBold(holder.style);
        }
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 发布前检查标题、封面和正文是否都已填写
     */
    public boolean checkArticleNotEmpty() {
        boolean isEmpty = true;
        boolean isContentEmpty = true;
        // Publishing needs a title, a cover and non-empty content.
        boolean isTitle = TextUtils.isEmpty(blankArticleDetail.title);
        boolean isCover = TextUtils.isEmpty(blankArticleDetail.cover_pic_url);

        // Content counts as missing only when the list holds exactly one block and that block's
        // text is empty. Any list of two or more blocks passes, even if every text is empty. For
        // example, [text ""] fails, while [text "", line, text ""] passes.
        if (contentEntities.size() == 1 && TextUtils.isEmpty(contentEntities.get(0).content.text))
            isContentEmpty = false;
        // Returns true only when all three are filled. Only the cover and title get toasts, and
        // both can show together; missing content fails silently.
        isEmpty = !isTitle && !isCover && isContentEmpty;
        if (isCover)
            ToastUtil.showToastText(getContext(), "封面还未上传");
        if (isTitle)
            ToastUtil.showToastText(getContext(), "标题不能为空");

        return isEmpty;
    }

    /**
     * 保存的检查
     */
    public boolean checkSaveisEmpty() {
        // Returns true when there is anything worth saving: a title, a cover, or content other
        // than a single empty block. The back, sync and preview buttons use this looser test.
        boolean isTitle = !TextUtils.isEmpty(blankArticleDetail.title);
        boolean isCover = !TextUtils.isEmpty(blankArticleDetail.cover_pic_url);
        boolean isContent = true;

        if (contentEntities.size() == 1 && TextUtils.isEmpty(contentEntities.get(0).content.text))
            isContent = false;


        // For example, a new article with only a cover uploaded returns true, so pressing back
        // saves it as a draft instead of finishing at once.
        return isTitle || isCover || isContent;
    }


    /**
     * 添加线段
     */
    private void addLine() {
        // Inserts a line block (type 5) right after editPosition, then an empty text block after
        // it, and moves editPosition to that text. For example, editPosition 0 in [text] gives
        // [text, line, text ""] with editPosition 2.
        BlankContentEntity blankContentEntity = new BlankContentEntity();
        blankContentEntity.type = 5;
        blankContentEntity.line = null;
        contentEntities.add(editPosition + 1, blankContentEntity);
        blankContentEntity = new BlankContentEntity();
        blankContentEntity.type = 1;
        blankContentEntity.content = new BlankTextEntity("");
        contentEntities.add(editPosition + 2, blankContentEntity);
        editPosition = editPosition + 2;
        mAdapter.setEditPosition(editPosition);
        mAdapter.notifyDataSetChanged();
        scrollToLast();
    }


    /**************************************************选择图片之后响应******************************************************************/
    /**
     * 先找到插入图片的位置并且进行添加
     * 后面上传图片后刷新url，并且修改图片id
     *
     * @param blankContentEntity 要插入的图片项
     */
    private void addPhoto(BlankContentEntity blankContentEntity) {
        // If the focused block is not text, an empty text block is inserted after it first, so the
        // picture is always preceded by a text block. For example, editPosition 1 pointing at a
        // line gives line, text "", picture, text "", with editPosition ending at 4.
        if (contentEntities.get(editPosition).type != 1) {
            editPosition++;
            BlankContentEntity blankContentEntity1 = new BlankContentEntity();
            blankContentEntity1.type = 1;
            blankContentEntity1.content = new BlankTextEntity("");
            contentEntities.add(editPosition, blankContentEntity1);
        }
        // The picture goes right after the text block, and a trailing empty text block follows so
        // the cursor has somewhere to land. editPosition ends on that trailing block.
        editPosition++;
        contentEntities.add(editPosition, blankContentEntity);
        editPosition++;
        BlankContentEntity blankContentEntity1 = new BlankContentEntity();
        blankContentEntity1.type = 1;
        blankContentEntity1.content = new BlankTextEntity("");
        contentEntities.add(editPosition, blankContentEntity1);
        mAdapter.setEditPosition(editPosition);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Records cid in mFailedMediaIds and sets photo_state 2 on the first block whose photo_id is
     * that same String object. Only that row is refreshed, and the loop stops after the first hit.
     */
    private void checkFailphoto(String cid) {
        if (TextUtils.isEmpty(cid))
            return;
        mFailedMediaIds.add(cid);
        for (int i = 0; i < contentEntities.size(); i++) {
            if (contentEntities.get(i).photo_id == cid) {
                contentEntities.get(i).pic.photo_state = 2;
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }


    // 上传图片
    private void uploadImage(UploadPicInfo uploadPicInfo) {
        // The result comes back through the getPhotoUploadEvent observer in bindViewModel, not
        // through a return value.
        uploadViewModel.uploadPicWithoutInfo(uploadPicInfo);
    }


    /********************************************初始化数据**************************************************/
    private void initView() {
        // 初始化id和路径，以检测是否上传成功
        mUploadingMedia = new HashMap<>();
        mFailedMediaIds = new HashSet<>();
        // 首先检查id，如果是新建，进行创建。若为不是新建，那么进行载入数据
        checkIsFirst();
        // 设置 recyclerview 布局
        manager = new LinearLayoutManager(getContext());
        // The adapter receives the current editPosition (0 at this point) along with the listeners
        // that route key, click, cover, selection and focus events back into this fragment.
        mAdapter = new BlankContentAdapter(getContext(), blankArticleDetail, contentEntities, keyListener, onClickListener,choiceBannerlistener ,onSelectionChangedListener, onFocusChangeListener, editPosition);
        listContent.setLayoutManager(manager);
        // With no item animator, the frequent notifyItemChanged calls redraw rows without a change
        // animation.
        listContent.setItemAnimator(null);
        listContent.setAdapter(mAdapter);
    }


    /**
     * 检查是否为新建
     */
    private void checkIsFirst() {
        // An empty blank_id means a new article. is_origin starts as "" and the loading view is
        // hidden immediately, since there is nothing to fetch.
        if (TextUtils.isEmpty(blankArticleDetail.blank_id)) {
            blankArticleDetail.is_origin = "";
            loadingView.loadingComplete();
            BlankContentEntity blankContentEntity = createTextItem("");
            contentEntities.add(blankContentEntity);
        } else {
            // The answer arrives in the getBlankArticleLiveData observer, which calls
            // initNewBlank.
            blankArticleViewModel.getNewBlank(blankArticleDetail.blank_id);
        }
    }

    /**
     * 创建新的一个内容项
     */
    private BlankContentEntity createTextItem(String content) {
        BlankContentEntity firstItem = new BlankContentEntity();
        firstItem.type = 1;
        firstItem.content = new BlankTextEntity(content);
        return firstItem;
    }

    private BlankContentEntity createTitleItem(String content) {
        BlankContentEntity firstItem = new BlankContentEntity();
        firstItem.type = 2;
        firstItem.content = new BlankTextEntity(content);
        return firstItem;
    }

    /**
     * All eight toolbar and title-bar buttons share onViewClicked, which switches on the view id.
     */
    private void initViewAndClick(View view) {
        loadingView = view.findViewById(R.id.loadingView);
        listContent = view.findViewById(R.id.list_content);
        formatBarButtonWiki = view.findViewById(R.id.format_bar_button_wiki);
        formatBarButtonLine = view.findViewById(R.id.format_bar_button_line);
        formatBarButtonBold = view.findViewById(R.id.format_bar_button_bold);
        formatBarButtonMedia = view.findViewById(R.id.format_bar_button_media);
        rlTitle = view.findViewById(R.id.rl_title);
        rlTitleBar = view.findViewById(R.id.rlTitleBar);
        ivSync = view.findViewById(R.id.ivSync);
        tvPreview = view.findViewById(R.id.tvPreview);
        tvPublish = view.findViewById(R.id.tvPublish);
        ivBack = view.findViewById(R.id.ivBack);
        view.findViewById(R.id.ivBack).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tvPublish).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tvPreview).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.ivSync).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.format_bar_button_media).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.format_bar_button_bold).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.format_bar_button_line).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.format_bar_button_wiki).setOnClickListener(this::onViewClicked);
    }


    private void bindViewModel() {
        // Errors from NotePublishPresenter go to this subject, which is tied to the fragment
        // lifecycle.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        blankArticleViewModel = new ViewModelProvider(this).get(BlankArticleViewModel.class);

        publishNoteViewModel = new NotePublishPresenter(errorSubject);

        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        // Routes each upload result by its file path. A path equal to cover_pic_path is the cover.
        // Any other path under localImageDir with the "hhz_" prefix is a body picture copied by
        // addPhotoResult. The cover is copied to the same kind of path, but it is matched first by
        // exact equality.
        uploadViewModel.getPhotoUploadEvent().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                if (TextUtils.equals(data.uploadImgInfoSingle.filePath, blankArticleDetail.cover_pic_path)) {
                    if (data.code == 1) {
                        initWebBanner(data.uploadImgInfoSingle);
                    } else {
                        ToastUtil.showToastText(getActivity(), "封面上传失败，请重新选择");
                        banner_is_success = true;
                        loadingView.loadingComplete();
                    }
                } else {   // 不是封面
                    if (data.uploadImgInfoSingle.filePath.contains(AppConstants.localImageDir + "/hhz_")) {
                        if (data.code == 1) {
                            initWebImage(data.uploadImgInfoSingle);
                        } else {
                            ToastUtil.showToastText(getActivity(), "图片上传失败，请重新选择");
                            banner_is_success = true;
                            loadingView.loadingComplete();
                        } // 上传正文图片
                    }

                } // 上传的图片
            } // 上传图片回调结果
        });
        publishNoteViewModel.defaultNickSuccess.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle());
        // Handles the result of releaseRichEditor, the last publish step. In both branches
        // RESULT_OK is set and the activity finishes. A first publish opens the homepage with
        // share info of obj_type "1", while an update shows a toast and subscribes the share flow.
        HhzBizExtKt.observeSafely(blankArticleViewModel.badgeLiveData, this, model -> {
            String openAnalysisEventKey = this.getClass().getSimpleName();
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK);
            if (canSave) {  //发布，跳到主页
                PublishShareInfo shareInfo = new PublishShareInfo();
                shareInfo.obj_type = "1";
                RouteNavigator.openHomepageWithShare(getActivity(), PublishBlankActivity.class.getSimpleName(), shareInfo, 0, "", false);
                getActivity().finish();
            } else {//更新，回到上一级
                ToastUtil.showToastText(getActivity(), "更新成功");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                new PublishShareSubscriber().subscribe2(openAnalysisEventKey, publishNoteViewModel);
            }
            return null;
        }).onError(e -> {
            blankArticleViewModel.postError(e);
            return null;
        });

        // Handles the first load of an existing draft and fills the editor through initNewBlank.
        HhzBizExtKt.observeSafely(blankArticleViewModel.getBlankArticleLiveData(), this, model -> { // 接口：首次获取草稿箱草稿
            initNewBlank(model.data.blank_info);
            return null;
        }).onError(e -> {
            blankArticleViewModel.postError(e);
            return null;
        });

        // Handles every saveSysBlank answer; initSysBlank then acts on STATE_TAG.
        HhzBizExtKt.observeSafely(blankArticleViewModel.sysBlankDetailLiveData, this, model -> {   //接口：保存草稿的结果
            initSysBlank(model);
            return null;
        }).onError(e -> {
            blankArticleViewModel.postError(e);
            return null;
        });

        // Handles the saveBlankEdit answer. When code is 1, a first publish may first show the
        // original dialog, whose button calls releaseRichEditor itself. Otherwise
        // releaseRichEditor is called here with the returned blank_id and the current is_origin.
        // Any other code shows the server message.
        HhzBizExtKt.observeSafely(blankArticleViewModel.blankEditLiveData, this, model -> {   // 保存结果
            LogUtils.errorFromContext(getActivity(), "返回结果" + model.toString());
            if (model.code == 1) {
                if (openOriginDialog(canSave)) return null;      // 首次发布才有
                blankArticleViewModel.releaseRichEditor(model.data.blank_id, blankArticleDetail.is_origin);
            } else {
                ToastUtil.showToastText(getContext(), model.msg);
            }
            return null;
        }).onError(e -> {
            blankArticleViewModel.postError(e);
            return null;
        });


    }


    /**
     * 打开原创设置框，已打开时返回true
     */
    private boolean openOriginDialog(boolean isPublish) {
        // Shown only for a first publish and only until confirmed once. Confirming writes
        // is_origin as "1" or "0" from the switch and releases the article. Returning true tells
        // the caller not to release it a second time.
        if (needShowOriginal && isPublish) {
            OriginalFragment originalFragment = new OriginalFragment();// 原创设置框
            originalFragment.setOnClickListener(view -> {
                needShowOriginal = false;
                blankArticleDetail.is_origin = originalFragment.getSwitchStatus() ? "1" : "0";
                blankArticleViewModel.releaseRichEditor(blankArticleDetail.blank_id, blankArticleDetail.is_origin);
                originalFragment.dismiss();
            });
            originalFragment.show(getActivity().getSupportFragmentManager(), AppConstants.originalDialogTag);
            return true;
        }
        return false;
    }


    /**
     * 设置内容存储到gson
     */
    public String contentToGson() {
        // Only fields marked with Gson's @Expose annotation are written.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Before writing, fills length = end - start for each style of every text block whose end
        // is past its start; other styles keep their old length. For example, start 3 and end 7
        // gives length 4.
        for (int i = 0; i < contentEntities.size(); i++) {
            if (contentEntities.get(i).type == 1) {
                for (int n = 0; n < contentEntities.get(i).content.style.size(); n++) {
                    BlankStyleEntity blankStyleEntity = contentEntities.get(i).content.style.get(n);
                    if (blankStyleEntity.end > blankStyleEntity.start)
                        blankStyleEntity.length = blankStyleEntity.end - blankStyleEntity.start;
                }
            }
        }
        // Serializes content_block, not contentEntities, so the caller must copy the blocks in
        // first, as saveArticle does. After that copy, the styles updated above belong to the same
        // block objects.
        return gson.toJson(blankArticleDetail.content_block);
    }


    /**
     * 删除键的操作
     */
    private void onDelKeyDown(View V) {
        // 如果是文字编辑界面
        if ((Integer) V.getTag(R.id.tag_type) == 1) {
            // Without a stored position the block cannot be located, so the key is left to the
            // view.
            if (V.getTag(R.id.tag_select_position) == null) {
                return;
            }
            int lastposition = (Integer) V.getTag(R.id.tag_select_position);
            // The first block has nothing above it to merge into. A picture or goods block above
            // also leaves the list as it is.
            if (lastposition > 0) {
                // 上一条是文本
                if (contentEntities.get(lastposition - 1).type == 1) {
                    RichEditText richEditText = (RichEditText) V;
                    // 如果光标在首行
                    if (richEditText.getSelectionStart() == 0) {
                        String content = richEditText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // 把两个文本合并
                            String formerString = contentEntities.get(lastposition - 1).content.text;
                            StringBuffer sb = new StringBuffer(formerString).append(content);
                            contentEntities.get(lastposition - 1).content.text = sb.toString();
                        }
                        // 删除文本
                        if (contentEntities.size() > lastposition) {
                            contentEntities.remove(lastposition);
                        }
                        editPosition = lastposition - 1;
                        mAdapter.setEditPosition(editPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                    // 标题
                } else if (contentEntities.get(lastposition - 1).type == 2) {
                    RichEditText richEditText = (RichEditText) V;
                    // 如果光标在首行
                    if (richEditText.getSelectionStart() == 0) {
                        String content = richEditText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // 把两个文本合并
                            String formerString = contentEntities.get(lastposition - 1).content.text;
                            StringBuffer sb = new StringBuffer(formerString).append(content);
                            contentEntities.get(lastposition - 1).content.text = sb.toString();
                        }
                        // 删除自己
                        contentEntities.remove(lastposition);
                        editPosition = lastposition - 1;
                        mAdapter.setEditPosition(editPosition);
                        mAdapter.notifyDataSetChanged();
                    }

                    // 分割线
                } else if (contentEntities.get(lastposition - 1).type == 5) {
                    // When a line sits above, the line is removed instead, whatever the cursor
                    // position. This block then slides to lastposition - 1, which becomes the edit
                    // position.
                    contentEntities.remove(lastposition - 1);
                    editPosition = lastposition - 1;
                    mAdapter.setEditPosition(editPosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // 标题
        } else if ((Integer) V.getTag(R.id.tag_type) == 2) {
            if (V.getTag(R.id.tag_select_position) == null) {
                return;
            }
            int lastposition = (Integer) V.getTag(R.id.tag_select_position);
            if (lastposition > 0) {
                // 上一条是文本
                if (contentEntities.get(lastposition - 1).type == 1) {
                    RichEditText richEditText = (RichEditText) V;
                    // 如果光标在首行
                    if (richEditText.getSelectionStart() == 0) {
                        String content = richEditText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // 把两个文本合并
                            String formerString = contentEntities.get(lastposition - 1).content.text;
                            StringBuffer sb = new StringBuffer(formerString).append(content);
                            contentEntities.get(lastposition - 1).content.text = sb.toString();
                        }
                        // 删除自己
                        contentEntities.remove(lastposition);
                        editPosition = lastposition - 1;
                        mAdapter.setEditPosition(editPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                    // 标题
                } else if (contentEntities.get(lastposition - 1).type == 2) {
                    RichEditText richEditText = (RichEditText) V;
                    // 如果光标在首行
                    if (richEditText.getSelectionStart() == 0) {
                        String content = richEditText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // 把两个文本合并
                            String formerString = contentEntities.get(lastposition - 1).content.text;
                            StringBuffer sb = new StringBuffer(formerString).append(content);
                            contentEntities.get(lastposition - 1).content.text = sb.toString();
                        }
                        // 删除自己
                        contentEntities.remove(lastposition);
                        editPosition = lastposition - 1;
                        mAdapter.setEditPosition(editPosition);
                        mAdapter.notifyDataSetChanged();
                    }

                    // 分割线
                } else if (contentEntities.get(lastposition - 1).type == 5) {
                    contentEntities.remove(lastposition - 1);
                    editPosition = lastposition - 1;
                    mAdapter.setEditPosition(editPosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 回车键的操作
     */
    public void onBackspacePress(View V) {
        // Called by keyListener for the Enter key, despite its name. It splits the focused text
        // block at the cursor, inserts the new block right after it, and moves editPosition there.
        if ((Integer) V.getTag(R.id.tag_type) == 1) { // 当前为文本
            // 获取当前焦点
            RichEditText richEditText = (RichEditText) V;
            if (richEditText.getTag(R.id.tag_select_position) == null) {
                return;
            }


            // -1 marks a view that has no block position.
            if ((Integer) richEditText.getTag(R.id.tag_select_position) == -1) {
                return;
            }
            int position = (Integer) richEditText.getTag(R.id.tag_select_position);
            int cursor = richEditText.getSelectionStart();

            String text = richEditText.getText().toString();
            BlankContentEntity newContentEntity = null;
            BlankContentEntity currentContentEntity = contentEntities.get(position);

            // head and tail are the text before and after the cursor.
            String head = text.substring(0, cursor);
            String tail = text.substring(cursor);

            // 如果光标在最后
            if (cursor == text.length()) {
                currentContentEntity.content.text = head;
                newContentEntity = createTextItem("");
                // 如果光标在最前
            } else if (cursor == 0) {
                // At the start, the whole text moves into a new item with its styles, and this one
                // is left empty.
                currentContentEntity.content.text = "";
                newContentEntity = createTextItem(text);
                newContentEntity.content.style.addAll(currentContentEntity.content.style);
                currentContentEntity.content.style.clear();
            } else {
                currentContentEntity.content.text = head;
                // isEnter is set only when the split happens in the middle of the text.
                currentContentEntity.isEnter = true;
                // A split in the middle keeps the head here and clamps every style that starts
                // before the cursor and runs past it to end at it. The tail goes into a new text
                // item, and styles that start at or after the cursor move to it, shifted by the
                // cursor. For example, "abcdef" split at 2 with bold [1,5] leaves "ab" with bold
                // [1,2] and a new item "cdef".
                newContentEntity = createTextItem(tail);
                // The loop walks backward so that removing by index never skips an entry, and
                // inserting at 0 keeps the moved styles in their original order.
                for (int i = currentContentEntity.content.style.size() - 1; i >= 0; i--) {
                    BlankStyleEntity style = currentContentEntity.content.style.get(i);
                    if (style.start >= cursor) {
                        currentContentEntity.content.style.remove(i);
                        style.start -= cursor;
                        style.end -= cursor;
                        newContentEntity.content.style.add(0, style);
                    } else if (style.end > cursor)
                        style.end = cursor;
                }

            }
            // The new block takes the index right after the split one, and editing moves to it.
            editPosition = position + 1;
            contentEntities.add(editPosition, newContentEntity);
            mAdapter.setEditPosition(editPosition);
            mAdapter.notifyDataSetChanged();
            scrollToLast();
            //当前为标题 布局
        } else if ((Integer) V.getTag(R.id.tag_type) == 2) { // 当前为标题
            // 获取当前焦点
            RichEditText richEditText = (RichEditText) V;
            if (richEditText.getTag(R.id.tag_select_position) == null) {
                return;
            }


            if ((Integer) richEditText.getTag(R.id.tag_select_position) == -1) {
                return;
            }
            int position = (Integer) richEditText.getTag(R.id.tag_select_position);
            int cursor = richEditText.getSelectionStart();
            String text = richEditText.getText().toString();
            BlankContentEntity newContentEntity = null;
            BlankContentEntity currentContentEntity = contentEntities.get(position);

            String head = text.substring(0, cursor);
            String tail = text.substring(cursor);

            // 如果光标在最后
            if (cursor == text.length()) {
                currentContentEntity.content.text = head;
                newContentEntity = createTextItem("");
                // 如果光标在最前
            } else if (cursor == 0) {
                currentContentEntity.content.text = "";
                newContentEntity = createTitleItem(text);
            } else {
                newContentEntity = createTitleItem("");
                currentContentEntity.content.text = head;
                currentContentEntity.isEnter = true;
                newContentEntity.content.text = tail;
            }
            editPosition = position + 1;
            contentEntities.add(editPosition, newContentEntity);
            mAdapter.setEditPosition(editPosition);
            mAdapter.notifyDataSetChanged();
            scrollToLast();
        }
    }


    /**
     * For style_type 1 (bold), every bold range that overlaps or touches the new one is widened to
     * cover it. The new range is added only if no existing style already contains it. For example,
     * bold [2,5] plus new [4,8] widens the existing range to [2,8], so nothing is added.
     */
    public void makerStringBuilder(BlankStyleEntity blankStyleEntity, BlankContentEntity currentContentEntity) {

        List<BlankStyleEntity> styles = currentContentEntity.content.style;
        // 传进来的是加粗，检查时候是否有重复区域
        if (blankStyleEntity.style_type == 1) {
            for (int n = 0; n < styles.size(); n++) {
                // 去除重复范围，划分最大范围
                if (styles.get(n).style_type == 1 && styles.get(n).end >= blankStyleEntity.start && styles.get(n).start <= blankStyleEntity.end) {
                    if (styles.get(n).end < blankStyleEntity.end)
                        styles.get(n).end = blankStyleEntity.end;
                    if (styles.get(n).start > blankStyleEntity.start)
                        styles.get(n).start = blankStyleEntity.start;
                }
            }
            boolean isNeedAdd = true;
            for (int n = 0; n < styles.size(); n++) {
                if (styles.get(n).start <= blankStyleEntity.start && styles.get(n).end >= blankStyleEntity.end) {
                    isNeedAdd = false;
                    break;
                }
            }
            if (isNeedAdd)
                styles.add(blankStyleEntity);
            // 传进来的是删除加粗格式
        } else {
            for (int n = 0; n < styles.size(); n++) {
                // 去除重复范围，划分最大范围
                if (styles.get(n).style_type == 1 && styles.get(n).end >= blankStyleEntity.start && styles.get(n).start <= blankStyleEntity.end) {
                    if (styles.get(n).start >= blankStyleEntity.start && styles.get(n).end <= blankStyleEntity.end) {
                        styles.remove(n);
                        // The decrement makes the loop check the entry that slid into the removed
                        // slot.
                        n--;
                    } else if (styles.get(n).start >= blankStyleEntity.start)
                        styles.get(n).start = blankStyleEntity.end;
                    else if (styles.get(n).end <= blankStyleEntity.end)
                        styles.get(n).end = blankStyleEntity.start;
                    else {
                        // A bold range that contains the removal is split in two. A deep copy made
                        // by a Gson round trip takes the tail, and the original keeps the head.
                        // For example, bold [0,10] minus [3,6] leaves [0,3] and [6,10].
                        BlankStyleEntity tailStyle = new Gson().fromJson(new Gson().toJson(styles.get(n)), BlankStyleEntity.class);
                        tailStyle.start = blankStyleEntity.end;
                        styles.get(n).end = blankStyleEntity.start;
                        styles.add(tailStyle);
                    }
                }
            }

        }
        // 刷新显示
        mAdapter.notifyItemChanged(editPosition);
    }


    RichEditText.SelectionChangedListener onSelectionChangedListener = new RichEditText.SelectionChangedListener() {

        @Override
        public void onSelectionChanged(int start, int end) {
            // Always writes to the block at editPosition. A collapsed selection only clears
            // isSelectStyle and leaves the stored start and end unchanged.
            BlankContentEntity currentContentEntity = contentEntities.get(editPosition);
            if (start == end) {
                isSelectStyle = false;
                return;
            }
            currentContentEntity.content.start = start;
            currentContentEntity.content.end = end;
            isSelectStyle = true;
        }


    };

    /***
     * 改变当前文字样式
     */

    public void changeStyle(int type) {
        // Type 1 turns the block into text and keeps its styles. Type 2 turns it into a title and
        // clears its styles. Any other value only refreshes the row.
        if (type == 1) {
            contentEntities.get(editPosition).type = 1;
        } else if (type == 2) {
            contentEntities.get(editPosition).content.style.clear();
            contentEntities.get(editPosition).type = 2;
        }
        mAdapter.notifyItemChanged(editPosition);


    }


    @Override
    public void checkIsBold(BlankContentEntity currentContentEntity) {

    }


    /******************************************************点击事件***********************************************************/

    View.OnKeyListener keyListener = new View.OnKeyListener() {

        // Reacts only to key-down events that carry a tag_type. It always returns false, so the
        // view's own handling of the key still runs after the block list is changed.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 文本输入框 回车按键操作
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (v.getTag(R.id.tag_type) != null) {
                    onBackspacePress(v);
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // 文本输入框 删除按键操作
                if (v.getTag(R.id.tag_type) != null) {
                    onDelKeyDown(v);
                }
            }
            return false;
        }


    };

    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    };


    /**
     * Disables the bold, line and media buttons while an editor has focus and enables them when
     * focus leaves; the wiki button is not touched. The null check covers calls that arrive before
     * initViewAndClick has bound the buttons.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (formatBarButtonBold != null && formatBarButtonLine != null && formatBarButtonMedia != null) {
                if (!hasFocus) {
                    formatBarButtonBold.setEnabled(true);
                    formatBarButtonLine.setEnabled(true);
                    formatBarButtonMedia.setEnabled(true);
                } else {
                    formatBarButtonBold.setEnabled(false);
                    formatBarButtonLine.setEnabled(false);
                    formatBarButtonMedia.setEnabled(false);
                }
            }
        }
    };


    /**
     * On a text block that is not the current one, stores the cursor index in that block and moves
     * editPosition to it. It always returns false, so the touch still reaches the view.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if ((BlankContentEntity) v.getTag(R.id.tag_item) == null) {
                return false;
            }
            BlankContentEntity blankContentEntity = (BlankContentEntity) v.getTag(R.id.tag_item);
            // 点击的是当前编辑的position 时直接返回false
            if (editPosition == (int) v.getTag(R.id.tag_position)) {
                return false;
            }
            if ((Integer) v.getTag(R.id.tag_type) == 1) {
                RichEditText richEditText = (RichEditText) v;
                contentEntities.get((int) v.getTag(R.id.tag_position)).cursorIndex = richEditText.getSelectionStart();
                editPosition = (int) v.getTag(R.id.tag_position);
                mAdapter.setEditPosition(editPosition);
                mAdapter.notifyDataSetChanged();
            }
            return false;
        }
    };


    /**
     * 处理图片的点击事件
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // 点击的是当前编辑的position 时直接返回
            if (editPosition == (int) v.getTag(R.id.tag_position)) {
                return;
            }
            if (v.getTag(R.id.tag_type) == null) {
                return;
            }

            // Clicking a text or title block gives it focus, reports the cursor to onEditEvent and
            // moves editPosition to that block.
            if ((Integer) v.getTag(R.id.tag_type) == 1
                    || (Integer) v.getTag(R.id.tag_type) == 2) {
                RichEditText richEditText = (RichEditText) v;
                richEditText.setFocusableInTouchMode(true);
                richEditText.setFocusable(true);
                richEditText.requestFocus();
                int position = (int) v.getTag(R.id.tag_position);
                onEditEvent onEditEvent = PublishBlankFragment.this.onEditEvent;
                if (onEditEvent != null) {
                    onEditEvent.onTextEdited(position, richEditText.getSelectionStart());
                }
                editPosition = (int) v.getTag(R.id.tag_position);
                mAdapter.setEditPosition(editPosition);
                mAdapter.notifyDataSetChanged();

                // 如果当前点击的是图片，点击删除时弹出删除确认
            } else if ((int) v.getTag(R.id.tag_type) == 3) {
                editPosition = (int) v.getTag(R.id.tag_position);
                if (v.getId() == R.id.iv_delete) {
                    Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(getString(R.string.publish_del_img))
                            .setNegativeButton(getString(R.string.cancel), (dialog1, which) -> {
                            })
                            .setPositiveButton(getString(R.string.sure), (dialog1, which) -> {
                                // Deletion happens only when a text block follows, which addPhoto
                                // always arranges. The picture leaves both the list and
                                // mUploadingMedia, and the following text goes too if it is empty.
                                // editPosition drops by one either way. For example, [text "a",
                                // pic, text ""] at 1 becomes [text "a"] at 0.
                                if (contentEntities.get(editPosition + 1).type == 1) {
                                    mUploadingMedia.remove(contentEntities.get(editPosition).photo_id);
                                    contentEntities.remove(editPosition);
                                    if (TextUtils.isEmpty(contentEntities.get(editPosition).content.text)) {
                                        contentEntities.remove(editPosition);
                                    }
                                }
                                editPosition--;
                                mAdapter.setEditPosition(editPosition);
                                mAdapter.notifyDataSetChanged();
                            })
                            .create();
                    dialog.show();
                } else if (v.getId() == R.id.ll_refresh) {
                    // The retry re-sends the stored upload info, and its result returns through
                    // the upload observer like the first attempt.
                    UploadPicInfo uploadPicInfo = contentEntities.get(editPosition).pic.uploadPicInfo;
                    uploadViewModel.uploadPicWithoutInfo(uploadPicInfo);
                    mAdapter.setEditPosition(editPosition);
                    mAdapter.notifyDataSetChanged();
                } else {
                    editPosition++;
                    mAdapter.setEditPosition(editPosition);
                    mAdapter.notifyDataSetChanged();
                }

                // 如果是商品wiki，点击删除时弹出删除确认
            } else if ((int) v.getTag(R.id.tag_type) == 6) {
                editPosition = (int) v.getTag(R.id.tag_position);
                if (v.getId() == R.id.iv_delete) {
                    Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(getString(R.string.publish_del_wiki))
                            .setNegativeButton(getString(R.string.cancel), (dialog1, which) -> {
                            })
                            .setPositiveButton(getString(R.string.sure), (dialog1, which) -> {
                                if (contentEntities.get(editPosition + 1).type == 1) {
                                    contentEntities.remove(editPosition);
                                    if (TextUtils.isEmpty(contentEntities.get(editPosition).content.text)) {
                                        contentEntities.remove(editPosition);
                                    }

                                }
                                editPosition--;
                                mAdapter.setEditPosition(editPosition);
                                mAdapter.notifyDataSetChanged();
                            })
                            .create();
                    dialog.show();
                }
            }
        }
    };


    /**********************************************点击事件*****************************************************/

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // STATE_EXIT is set before the check. With nothing worth saving the activity finishes
            // at once; otherwise the draft is saved first and initSysBlank shows the leave dialog.
            case R.id.ivBack:      // 退出保存
                STATE_TAG = STATE_EXIT;
                // 如果不是空的话，需要保存草稿
                if (checkSaveisEmpty()) {
                    saveArticle();
                } else {
                    getActivity().finish();
                }
                break;
            // Sync, preview and publish set their state only when a save actually starts.
            case R.id.ivSync: // 同步到笔记
                if (checkSaveisEmpty()) {
                    STATE_TAG = STATE_SYS;
                    saveArticle();
                }
                break;
            case R.id.tvPreview: // 仅提交预览

                if (checkSaveisEmpty()) {
                    STATE_TAG = STATE_PRE;
                    saveArticle();
                }
                break;
            case R.id.tvPublish: // 发布
                // Publish uses the stricter checkArticleNotEmpty, which needs a title, a cover and
                // content.
                if (checkArticleNotEmpty()) {
                    STATE_TAG = STATE_PUBLISH;
                    saveArticle();
                }
                break;


            case R.id.format_bar_button_wiki:
                List<MallGoodsInfo> wikiList = new ArrayList<>();
                for (BlankContentEntity contentEntity : contentEntities) {
                    if (contentEntity.type == 6) {
                        wikiList.add(contentEntity.wiki_info);
                    }
                }
                // Opens the goods tag chooser with request code 1000. addWikiResult reads the kind
                // of data such a chooser returns.
                RouteNavigator.openChoiceTag(getActivity().getClass().getSimpleName(), false, 1, 0.0F, 0.0F, id,
                        1, getActivity(), 1000);
                break;
            case R.id.format_bar_button_line:
                addLine();
                break;
            case R.id.format_bar_button_bold: { // 图文样式选择弹窗
                // The dialog gets the focused block and whether text is selected.
                // setTextStyleCallBack applies any BlankStyleHolder event that is posted
                // afterwards.
                DialogFragment choiceDialog = StyleChoiceDialog.newInstance(contentEntities.get(editPosition), isSelectStyle);
                choiceDialog.show(getFragmentManager(), "collectionDialog");
            }
            break;
            case R.id.format_bar_button_media:
                //添加正文的选择图片
                ChoosePhotoEntryParams params = new ChoosePhotoEntryParams(9, "下一步");
                params.setCameraEnabled(true);
                params.setOriginalEnabled(true);
                params.setMultiSelect(true);
                RouteNavigator.openChoosePhoto("blankPublisher", params, getActivity(), this, 999);
                break;
        }

    }


    /**
     * 点击封面，进入选择封面
     */
    View.OnClickListener choiceBannerlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the crop picker with request code 998. chooseCoverResult reads the
            // result_cover_info extra that comes back.
            PhotoWallActivity.EntryParams entryParams = new PhotoWallActivity.EntryParams("articleCover");
            RouteNavigator.openCorpPhoto(getActivity().getClass().getSimpleName(),entryParams, getActivity(), PublishBlankFragment.this, 998);
        }
    };


    /********************************************点击事件end**************************************************/


    /********************************************从选择界面跳转回来的方法（start）*******************************************/


    /**
     * 商品wiki从选择页返回数据后的界面刷新
     *
     * @param data 返回的数据
     */
    public void addWikiResult(Intent data) {
        // Accepts two shapes of data. If the PhotoTag under tap_pid_tag has goods_info, it is
        // copied field by field into a new MallGoodsInfo. Otherwise, the ready-made MallGoodsInfo
        // under photo_wiki is used, which is read only when tap_pid_tag is also present.
        if (data.hasExtra("tap_pid_tag")) {
            PhotoTag photoTag = (PhotoTag) data.getExtras().getParcelable("tap_pid_tag");
            GoodsTag goodsTag = photoTag.goods_info;
            if (goodsTag != null) {
                BlankContentEntity entity = new BlankContentEntity();
                entity.type = 6;
                entity.wiki_info = new MallGoodsInfo();
                entity.wiki_info.title = goodsTag.title;
                if (!TextUtils.isEmpty(goodsTag.brand_name)) {
                    entity.wiki_info.brand_info = new GoodsBrand();
                    entity.wiki_info.brand_info.name = goodsTag.brand_name;
                }
                entity.wiki_info.cover_img = goodsTag.spec_img_url;
                entity.wiki_info.actual_max_price = goodsTag.max_price;
                entity.wiki_info.actual_min_price = goodsTag.min_price;
                entity.wiki_info.tips = goodsTag.tips;
                entity.wiki_info.id = goodsTag.goods_id;
                addWiki(entity);
            } else if (data.hasExtra("photo_wiki")) {
                MallGoodsInfo goodsInfo = (MallGoodsInfo) data.getExtras().getParcelable("photo_wiki");
                BlankContentEntity entity = new BlankContentEntity();
                entity.type = 6;
                entity.wiki_info = goodsInfo;
                addWiki(entity);
            }
        }

    }

    /**
     * Unlike addPhoto, always inserts an empty text block before the goods block, even when the
     * current block is already text. For example, editPosition 0 in [text] gives [text, text "",
     * goods, text ""] with editPosition 3.
     */
    public void addWiki(BlankContentEntity entity) {
        editPosition++;
        BlankContentEntity blankContentEntity1 = new BlankContentEntity();
        blankContentEntity1.type = 1;
        blankContentEntity1.content = new BlankTextEntity("");
        contentEntities.add(editPosition, blankContentEntity1);
        editPosition++;
        contentEntities.add(editPosition, entity);
        editPosition++;
        BlankContentEntity blankContentEntity = new BlankContentEntity();
        blankContentEntity.type = 1;
        blankContentEntity.content = new BlankTextEntity("");
        contentEntities.add(editPosition, blankContentEntity);
        mAdapter.setEditPosition(editPosition);
        mAdapter.notifyDataSetChanged();
    }


    /********************************************从选择界面跳转回来的方法（end）*******************************************/

    /**********************************************初始化**************************************************/

    /**
     * 进入编辑页面后，首先获取文章的内容状态
     * 如果是新建的文章，文章的id为空，并且状态是草稿状态，
     * 如果是其他文章，要命中version 的版本状态
     */
    private void initNewBlank(BlankArticleDetail data) {
        // Swaps in the server's detail object, copies bid into blank_id, and defaults is_origin to
        // "1" when the server sends none.
        blankArticleDetail = data;
        blankArticleDetail.blank_id = data.bid;
        if (TextUtils.isEmpty(blankArticleDetail.is_origin)) {
            blankArticleDetail.is_origin = "1";
        }
        blankArticleDetail.status = data.status;
        blankArticleDetail.cover_pic_url = data.cover_pic_url;
        blankArticleDetail.cover_pic_id = data.cover_pic_id;
        contentEntities.clear();
        // The content list is replaced in place. An empty result gets one empty text block, so
        // index 0 is always valid for editing.
        contentEntities.addAll(blankArticleDetail.content_list);
        if (contentEntities.size() == 0) {
            BlankContentEntity blankContentEntity = createTextItem("");
            contentEntities.add(blankContentEntity);
        }
        if (!TextUtils.isEmpty(data.version))
            blankArticleDetail.version = data.version;

        // The button label and sync visibility depend on whether this is a first publish or an
        // update.
        if (canSave) {
            tvPublish.setText("发布");
            ivSync.setVisibility(View.VISIBLE);
        } else {
            tvPublish.setText("更新");
            ivSync.setVisibility(View.GONE);
        }
        loadingView.loadingComplete();
        // The adapter still holds the detail object built in onCreate, so it must be given the new
        // one.
        mAdapter.setArticleDetail(blankArticleDetail);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 保存草稿箱
     */

    public void saveArticle() {
        // The blocks are copied into content_block before contentToGson, because that method
        // serializes content_block. The stored version, the status and the imposed flag go along
        // with the save.
        blankArticleDetail.content_block.clear();
        blankArticleDetail.content_block.addAll(contentEntities);
        String contentJson = contentToGson();
        blankArticleViewModel.saveSysBlank(blankArticleDetail.title, contentJson, blankArticleDetail.cover_pic_id, imposed, blankArticleDetail.blank_id, blankArticleDetail.version, blankArticleDetail.status);

    }


    /**
     * 处理保存草稿的结果
     */
    private void initSysBlank(ApiModel<BlankArticleDetail> model) {

        // Pictures count as done only when no body upload is still waiting in mUploadingMedia.
        picture_is_success = (mUploadingMedia.size() == 0);

        // A new article gets its blank_id here, and every later save sends the version and status
        // returned by the last one.
        blankArticleDetail.blank_id = model.data.blank_id;
        blankArticleDetail.isAlert = model.data.isAlert;
        blankArticleDetail.status = model.data.status;
        blankArticleDetail.version = model.data.version;
        // When isAlert is "1", the dialog asks whether to overwrite. The confirm button reloads
        // the server copy through onOkListener, dropping local edits. The cancel button sets
        // imposed to "1" and saves again.
        if (blankArticleDetail.isAlert.equals("1")) {
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage("发现不一致，是否覆盖")
                    .setPositiveButton(getContext().getResources().getString(R.string.sure), new onOkListener(this))
                    .setNegativeButton(getContext().getResources().getString(R.string.cancel), (dialog1, which) -> {
                        imposed = "1";
                        saveArticle();//覆盖传送合并的标记
                    })
                    .create();
            dialog.show();
        } else {
            switch (STATE_TAG) {
                // The draft is already saved when this dialog appears, so "leave" only finishes
                // the activity and "go on editing" dismisses the dialog.
                case STATE_EXIT:
                    if (banner_is_success && picture_is_success) {
                        String msg = getString(R.string.publish_blank_back_message);
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(getString(R.string.prompt))
                                .setMessage(msg)
                                .setNegativeButton(getString(R.string.go_on_edit), null)
                                .setPositiveButton(getString(R.string.leave), (dialog1, which) -> {
                                    getActivity().finish();
                                })
                                .create();
                        dialog.show();
                    } else if (!banner_is_success) {
                        ToastUtil.showToastText(getContext(), "封面还未上传完毕");
                    } else {
                        ToastUtil.showToastText(getContext(), "图片还未上传完毕");
                    }

                    break;
                case STATE_PRE:

                    // Preview hides the keyboard and opens the saved article by blank_id; it
                    // proceeds only once the cover and pictures are uploaded.
                    if (banner_is_success && picture_is_success) {   // 预览

                        // 传递数据到预览界面
                        KeyboardUtils.hideKeyboard(getContext());
                        RouteNavigator.openExperienceDetail(getActivity().getClass().getSimpleName(), blankArticleDetail.blank_id, true, new FromAnalysisInfo());
                        STATE_TAG = STATE_COMMON;
                    } else if (!banner_is_success) {
                        ToastUtil.showToastText(getContext(), "封面还未上传完毕");
                    } else {
                        ToastUtil.showToastText(getContext(), "图片还未上传完毕");

                    }

                    break;
                case STATE_PUBLISH:
                    if (banner_is_success && picture_is_success) {   // 发布
                        // Publishing serializes the content again and submits it. The answer goes
                        // to the blankEditLiveData observer.
                        String content = contentToGson();
                        blankArticleViewModel.saveBlankEdit(blankArticleDetail.title, content, blankArticleDetail.cover_pic_id, blankArticleDetail.cover_pic_url, blankArticleDetail.status, blankArticleDetail.blank_id);
                        STATE_TAG = STATE_COMMON;
                    } else if (!banner_is_success) {
                        ToastUtil.showToastText(getContext(), "封面还未上传完毕");
                    } else {
                        ToastUtil.showToastText(getContext(), "图片还未上传完毕");
                    }
                    break;
                case STATE_SYS:
                    ToastUtil.showToastText(getActivity(), "保存成功，请在草稿箱内查看");
                    break;
            }
        }


    }

    /**
     * Confirm handler for the conflict dialog. It clears imposed and reloads the article from the
     * server, which ends in initNewBlank.
     */
    private class onOkListener implements DialogInterface.OnClickListener {
        private PublishBlankFragment fragment;

        public onOkListener(PublishBlankFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialogInterface, int i) {
            // VdsAgent.onClick lets the GrowingIO instrumentation record the click before the
            // handler runs.
            VdsAgent.onClick(this, dialogInterface, i);
            fragment.imposed = "";
            fragment.blankArticleViewModel.getNewBlank(fragment.blankArticleDetail.blank_id);

        }


    }

    //获取封面
    private void initWebBanner(UploadImgInfo data) {
        // Stores the uploaded cover's URL and id, which later saves send as cover_pic_id, then
        // clears the in-flight flag and hides the loading view.
        blankArticleDetail.cover_pic_url = data.crop_o_nphone_url;
        blankArticleDetail.cover_pic_id = data.crop_pic_id;
        banner_is_success = true;
        mAdapter.setArticleDetail(blankArticleDetail);
        mAdapter.notifyItemChanged(0);
        loadingView.loadingComplete();
    }


    private void initWebImage(UploadImgInfo uploadImgInfo) {
        String path = uploadImgInfo.filePath;
        // The key is the file name after the last '/', which addPhotoResult stored as local_id.
        // For example, "a/b/hhz_123" gives "hhz_123".
        String fileNmae = path.substring(path.lastIndexOf("/") + 1);
        String key = null;
        for (String k : mUploadingMedia.keySet()) {
            if (k.equals(fileNmae)) {
                appendWebUrl(k, uploadImgInfo);
                key = k;
                break;
            }
        }
        // Once the block has its URL, the entry leaves mUploadingMedia so the next initSysBlank
        // sees the picture as done.
        if (!TextUtils.isEmpty(key))
            mUploadingMedia.remove(key);
    }


    /**
     * Same matching as the overload above, with the image data taken from response.first and the
     * local path from response.second.
     */
    private void initWebImage(Pair<ApiModel<UploadImgInfo>, String> response) {
        UploadImgInfo data = response.first.data;
        String path = response.second;
        String fileNmae = path.substring(path.lastIndexOf("/") + 1);
        String key = null;
        for (String k : mUploadingMedia.keySet()) {
            if (k.equals(fileNmae)) {
                key = k;
                appendWebUrl(k, data);
                break;
            }
        }
        if (!TextUtils.isEmpty(key))
            mUploadingMedia.remove(key);
    }

    /**
     * 把上传后的线上地址写回对应的图片项
     */
    public void appendWebUrl(String key, UploadImgInfo onlineUrl) {
        // The key from initWebImage is the very local_id String object that addPhotoResult stored
        // as photo_id, so the == test finds its block. Only the first match gets the online URL
        // and photo_state 0.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (int i = 0; i < contentEntities.size(); i++) {
            if (contentEntities.get(i).photo_id == key) {
                contentEntities.get(i).pic.url = onlineUrl.crop_o_nphone_url;
                contentEntities.get(i).pic.photo_state = 0;
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Puts the block at editPosition at the top of the viewport with offset 0. An empty list is
     * skipped.
     */
    public void scrollToLast() {
        if (this.contentEntities.size() > 0) {
            manager.scrollToPositionWithOffset(editPosition, 0);
        }
    }

    /**
     * Merges or removes the given bold range on the focused block; makerStringBuilder decides
     * which by style_type.
     */
    public void setBold(BlankStyleEntity style) {
        makerStringBuilder(style, contentEntities.get(editPosition));
    }

    /**
     * onTextEdited is the only method here that the code calls, from the text-block click handler.
     */
    public interface onEditEvent {

        void onEditCleared();

        void onTextEdited(int position, int index);

        void onEditRangeChanged(int position, int start, int end);
    }

    onEditEvent onEditEvent = new onEditEvent() {
        @Override
        public void onTextEdited(int position, int index) {
            BlankContentEntity target = contentEntities.get(position);
            if (target.type != 1) {
                return;
            }
            if (target.content.text.length() == 0) {
                return;
            }
        }

        @Override
        public void onEditCleared() {
        }


        @Override
        public void onEditRangeChanged(int position, int start, int end) {
        }
    };

    /**
     * Shows loading and marks the cover as in flight. The chosen file is copied to localImageDir
     * under "hhz_" plus the current milliseconds. cover_pic_path is recorded before uploading so
     * the observer can recognise this result by exact path.
     */
    public void chooseCoverResult(Intent data) {
        loadingView.showLoading();
        UploadPicInfo uploadPicInfo = data.getParcelableExtra("result_cover_info");
        banner_is_success = false;
        File file = FileUtils2.copyToLocal(requireContext(), uploadPicInfo.filePath, AppConstants.localImageDir + "/hhz_" + System.currentTimeMillis());
        uploadPicInfo.filePath = file.getPath();
        uploadPicInfo.local_id = file.getName();
        blankArticleDetail.cover_pic_path = uploadPicInfo.filePath;
        uploadViewModel.uploadPicWithoutInfo(uploadPicInfo);
    }

    public void addPhotoResult(Intent data) {
        // Returns quietly when the extra is missing or the list is empty. Only the first returned
        // item is used.
        if (!(data.hasExtra("result_data_mutipart_pic_list"))) {
            return;
        }
        ArrayList<LocalMedia> result = data.getParcelableArrayListExtra("result_data_mutipart_pic_list");
        if (result.size() <= 0)
            return;
        LocalMedia photo = result.get(0);
        // A local image is copied, tracked in mUploadingMedia under its file name, and uploaded.
        // Its block starts with the local path and the size measured from the file, and its
        // photo_id is the same local_id so appendWebUrl can find it later.
        if (photo.isImage()) {
            UploadPicInfo uploadPicInfo = new UploadPicInfo();
            File file = FileUtils2.copyToLocal(requireContext(), photo.getPath(), AppConstants.localImageDir + "/hhz_" + System.currentTimeMillis());
            uploadPicInfo.filePath = file.getPath();
            uploadPicInfo.local_id = file.getName();
            mUploadingMedia.put(uploadPicInfo.local_id, uploadPicInfo);
            uploadImage(uploadPicInfo);
            BlankContentEntity picContentEntity = new BlankContentEntity();
            picContentEntity.type = 3;
            picContentEntity.pic = new BlankPicEntity(null, uploadPicInfo.filePath, uploadPicInfo.local_id);
            picContentEntity.pic.w = BitmapUtils.getImageSize(uploadPicInfo.filePath)[0];
            picContentEntity.pic.h = BitmapUtils.getImageSize(uploadPicInfo.filePath)[1];
            picContentEntity.photo_id = uploadPicInfo.local_id;
            addPhoto(picContentEntity);
        } else if (photo.isOldPic()) {
            PicEntity picEntity = ((MediaDataDelegate)photo).getOldPic();
            String onlinePhotoUrl = picEntity.pic_jpg_url;
            BlankContentEntity picContentEntity = new BlankContentEntity();
            picContentEntity.type = 3;
            picContentEntity.pic = new BlankPicEntity(onlinePhotoUrl, null, picEntity.note_id);
            picContentEntity.pic.url = picEntity.pic_url;
            picContentEntity.pic.note_id = picEntity.note_id;
            picContentEntity.pic.pic_id = picEntity.pic_id;
            addPhoto(picContentEntity);
        }
    }

}
