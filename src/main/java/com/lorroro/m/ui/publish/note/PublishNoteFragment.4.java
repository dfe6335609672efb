package com.lorroro.m.ui.publish.note;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.entity.ApiList;
import com.entity.CircleInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PublishSearchEntity;
import com.entity.PublishSearchTagEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadInfoData;
import com.entity.UploadVideoConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.HhzCustomerAlertDialog;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.emoji.EmojiManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.event.BackgroundPublishEvent;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.PicBatchViewModel;
import com.lorroro.mobile.utils.AtUserHelper;
import com.lorroro.mobile.utils.PublishShareSubscriber;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {


    private NotePublishPresenter publishNoteViewModel;
    private UploadViewModel uploadViewModel;
    private PicBatchViewModel uploadPicViewModel;
    private EntryParams entryParams;
    /**
     * Bound to the Looper of the thread that constructs the fragment. Both the delayed upload
     * runnable and the post-publish steps are posted to it.
     */
    Handler mHandler = new Handler();
    private ArrayList<String> suggests = new ArrayList<>();

    ContentChangeListener contentChangeListener;
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private BillAdapter billAdapter;
    private List<MallGoodsInfo> wikiList = new ArrayList<>();
    /**
     * Set only when an existing circle with an id is kept by insertCircle.
     */
    boolean editChanged = false;
    /**
     * Holds the latest query so that onSearchResult can discard answers to older ones.
     */
    private String searchText = "";
    Runnable uploadPicRunnable;


    private void initView() {
        initPanelSwitchHelper();
        showToolLine(false);
        ((FragmentPublishNoteBinding) getViewBinding()).ivBack.setOnClickListener(this::onBackClick);
        ((FragmentPublishNoteBinding) getViewBinding()).ivShowOrigin.setOnClickListener(this::onShowOriginClick);
        ((FragmentPublishNoteBinding) getViewBinding()).ivOrigin.setOnClickListener(this::onOriginClick);
        ((FragmentPublishNoteBinding) getViewBinding()).llArticleWithArticle.setOnClickListener(this::onArticleWithArticleClick);
        ((FragmentPublishNoteBinding) getViewBinding()).ivAddAt.setOnClickListener(this::onAddAtClick);
        ((FragmentPublishNoteBinding) getViewBinding()).tvTopic.setOnClickListener(this::onTopicClick);
        ((FragmentPublishNoteBinding) getViewBinding()).llDecorate.setOnClickListener(this::onDecorateClick);
        ((FragmentPublishNoteBinding) getViewBinding()).llWiki.setOnClickListener(this::onWikiClick);
        ((FragmentPublishNoteBinding) getViewBinding()).tvLocal.setOnClickListener(this::onLocalClick);
        ((FragmentPublishNoteBinding) getViewBinding()).tvLocalNormal.setOnClickListener(this::onLocalNormalClick);
        ((FragmentPublishNoteBinding) getViewBinding()).tvCloseKeyboard.setOnClickListener(this::onCloseKeyboardClick);
        ((FragmentPublishNoteBinding) getViewBinding()).llCircle.setOnClickListener(this::onCircleClick);

        ((FragmentPublishNoteBinding) getViewBinding()).etTitle.setOnClickListener(PublishNoteFragment::onTitleClick);
        ((FragmentPublishNoteBinding) getViewBinding()).llPre.setOnClickListener(this::onPreClick);
        if (entryParams.secondEdit) {
            ((FragmentPublishNoteBinding) getViewBinding()).tvPublish.setText(R.string.save);
        }
        String content = "";
        String title = "";
        String text = "";
        if (entryParams.entryType == -4) {
            ((FragmentPublishNoteBinding) getViewBinding()).tvPublish.setText(R.string.save);
            if (AppConfigCache.getInstance().getAppConfig().getArticle_publish() != null) {
                content = AppConfigCache.getInstance().getAppConfig().getArticle_publish().getStep_two().getSpace_desc();
            }
            if (entryParams.photoInfo != null) {
                setDate(entryParams.photoInfo.name);
            } else {
                setDate("");
            }
        } else if (entryParams.entryType == -3) {
            if (AppConfigCache.getInstance().getAppConfig().getDiary_publish() != null) {
                content = AppConfigCache.getInstance().getAppConfig().getDiary_publish().getDefault_content();
                title = AppConfigCache.getInstance().getAppConfig().getDiary_publish().getPopup_title();
                text = AppConfigCache.getInstance().getAppConfig().getDiary_publish().getPopup_content();
            }
        } else if (entryParams.entryType == -5 || entryParams.entryType == -6) {
            content = "请客观礼貌回复用户的评价，如遇到恶意评价可以举报。";
        } else {
            ((FragmentPublishNoteBinding) getViewBinding()).etTitle.setHint("添加标题");
            ((FragmentPublishNoteBinding) getViewBinding()).ivOrigin.setImageResource(entryParams.photoInfo.is_origin == 1 ? R.mipmap.icon_origin_checked : R.mipmap.icon_origin_uncheck);
            if (AppConfigCache.getInstance().getAppConfig().getNote_publish() != null) {
                content = AppConfigCache.getInstance().getAppConfig().getNote_publish().getDefault_content();
                title = AppConfigCache.getInstance().getAppConfig().getNote_publish().getPopup_title();
                text = AppConfigCache.getInstance().getAppConfig().getNote_publish().getPopup_content();
            }
        }
        // Empty hint or dialog texts from the app config fall back to the built-in string
        // resources.
        String text1 = TextUtils.isEmpty(content) ? ((FragmentPublishNoteBinding) getViewBinding()).tvPublish.getResources().getString(R.string.note_publish_default_content) : content;
        ((FragmentPublishNoteBinding) getViewBinding()).etPic.setHint(text1);
        String title1 = TextUtils.isEmpty(title) ? ((FragmentPublishNoteBinding) getViewBinding()).tvPublish.getResources().getString(R.string.note_publish_dialog_title) : title;
        String text2 = TextUtils.isEmpty(text) ? ((FragmentPublishNoteBinding) getViewBinding()).tvPublish.getResources().getString(R.string.note_publish_dialog_content) : text;
        // One dialog is built here and shared by the tips icon and the middle title.
        HhzCustomerAlertDialog dialog = new HhzCustomerAlertDialog.Builder(getActivity())
                .withTitle(title1)
                .withMessage(text2)
                .withNegativeButton("我知道了", new HhzCustomerAlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(@androidx.annotation.Nullable DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .withCancelable(true)
                .create();
        ((FragmentPublishNoteBinding) getViewBinding()).ivTips.setOnClickListener(v -> onTipsClick(dialog, v));
        ((FragmentPublishNoteBinding) getViewBinding()).tvMid.setOnClickListener(v -> onMidClick(dialog, v));
        // Enables drag reordering of the selected photos through the adapter.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(selectedPhotoAdapter, true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto);
        // The emoji button is shown only when emoji data is loaded.
        if (EmojiManager.INSTANCE
                .hasEmojis()) {
            ((FragmentPublishNoteBinding) getViewBinding()).ivAddEmoji.setVisibility(View.VISIBLE);
        } else {
            ((FragmentPublishNoteBinding) getViewBinding()).ivAddEmoji.setVisibility(View.GONE);
        }
        ((FragmentPublishNoteBinding) getViewBinding()).etPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Focusing the body shows the tool line and scrolls the content up by a
                // type-specific offset, so the input stays in view.
                if (hasFocus) {
                    showToolLine(true);
                    if (isArticle()) {
                        ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, DisplayUtils.dipToPxSystem(140.0F));
                    } else if (isReply()) {
                        ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, DisplayUtils.dipToPxSystem(140.0F));
                    } else if (isFromDecoration()) {
                        // Decoration entries with a sub-stage name scroll 179dp, and those without
                        // scroll 221dp.
                        if (entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(entryParams.photoInfo.diary_info.sub_stage_name)) {
                            ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, DisplayUtils.dipToPxSystem(179.0F));
                        } else {
                            ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, DisplayUtils.dipToPxSystem(221.0F));
                        }
                    } else {
                        ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, DisplayUtils.dipToPxSystem(179.0F));
                    }
                } else {
                    showToolLine(false);
                    ((FragmentPublishNoteBinding) getViewBinding()).llContent.scrollTo(0, 0);
                }

            }
        });
        ((FragmentPublishNoteBinding) getViewBinding()).etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // The title and the body toggle the tool line in opposite directions, so it is
                // hidden while the title has focus.
                if (hasFocus) {
                    showToolLine(false);
                } else {
                    showToolLine(true);
                }
            }
        });
        ((FragmentPublishNoteBinding) getViewBinding()).llTimingData.setOnClickListener(this::onTimingDataClick);
        ((FragmentPublishNoteBinding) getViewBinding()).rlTiming.setOnClickListener(this::onTimingClick);
    }

    /**
     * Entry types: -4 is an article, -3 comes from decoration, -5 and -6 are replies, and anything
     * else is treated as a note. The focus handler and the hint setup in initView branch on these
     * same values.
     */
    private boolean isArticle() {
        return entryParams.entryType == -4;
    }

    private boolean isFromDecoration() {
        return entryParams.entryType == -3;
    }

    private boolean isReply() {
        return entryParams.entryType == -5 || entryParams.entryType == -6;
    }

    private boolean isReplyCompany() {
        return entryParams.entryType == -5;
    }

    private boolean isReplyDesigner() {
        return entryParams.entryType == -6;
    }

    /**
     * A null argument means re-check the circle already on photoInfo rather than clear it. A
     * stored circle with an empty id is dropped, and one with an id is kept and sets editChanged.
     * On return, circle_info is either null or has a non-empty id, which the check below relies
     * on.
     */
    private void insertCircle(CircleInfo circleInfo) {
        if (circleInfo == null) {
            if (entryParams.photoInfo.circle_info != null) {
                if (TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId())) {
                    entryParams.photoInfo.circle_info = null;
                } else {
                    editChanged = true;
                }
            } else {
                entryParams.photoInfo.circle_info = null;
            }
        } else {
            if (TextUtils.isEmpty(circleInfo.getCircleId())) {
                entryParams.photoInfo.circle_info = null;
            } else {
                entryParams.photoInfo.circle_info = circleInfo;
            }
        }

        if (entryParams.photoInfo.circle_info == null || TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId())) {
            setCircleTitle("");
            contentChangeListener.showCircle(false);
            setSuggest();
            setHint("");
        } else {
            setCircleTitle(entryParams.photoInfo.circle_info.getCircleName());
            contentChangeListener.showCircle(true);
            if (entryParams.photoInfo.circle_info.getPublish_setting() != null && entryParams.photoInfo.circle_info.getPublish_setting().suggestion != null) {
                // The list is rebuilt so that earlier circles leave no suggestions behind. A fixed
                // entry always comes first, followed by the circle's own suggestions.
                suggests.clear();
                suggests.add("小标题");
                suggests.addAll(entryParams.photoInfo.circle_info.getPublish_setting().suggestion);
                setSuggest();
            } else {
                ((FragmentPublishNoteBinding) getViewBinding()).rlSuggest.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((FragmentPublishNoteBinding) getViewBinding()).rlSuggest, View.GONE);
            }
            if (entryParams.photoInfo.circle_info.getPublish_setting() != null) {
                setHint(entryParams.photoInfo.circle_info.getPublish_setting().content_desc);
            }
        }
    }

    /**
     * An empty or lone "#" keyword inserts the title plus a space at the cursor. Otherwise the
     * partial tag is replaced from the last '#' before the cursor. For example, "hi #ki" with the
     * cursor at 6 gives index 3, and that span becomes "#kitchen ".
     */
    private void insertTag(PublishSearchTagEntity publishSearchTagEntity) {
        if (TextUtils.isEmpty(publishSearchTagEntity.keyword) || TextUtils.equals("#", publishSearchTagEntity.keyword)) {
            int cursor = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getSelectionStart();
            ((FragmentPublishNoteBinding) getViewBinding()).etPic.getText().insert(cursor, publishSearchTagEntity.title + " ");
        } else {
            int cursor = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getSelectionStart();
            String s = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getText().toString().substring(0, cursor);
            int index = s.lastIndexOf("#");
            // With no '#' before the cursor the text is left unchanged, but the tag panel is still
            // closed below.
            if (index >= 0) {
                ((FragmentPublishNoteBinding) getViewBinding()).etPic.getText().replace(index, cursor, "#" + publishSearchTagEntity.title + " ");
            }
        }
        contentChangeListener.withTags(false);
    }

    /**
     * A null argument seeds the list from photoInfo.relate_goods_list, replacing what was there,
     * and only when that source is non-empty. A non-null item is appended with no duplicate check.
     */
    private void insertWiki(MallGoodsInfo mallGoodsInfo) {

        if (wikiList == null) {
            wikiList = new ArrayList<>();
        }
        if (mallGoodsInfo == null) {
            if (entryParams.photoInfo.relate_goods_list != null && entryParams.photoInfo.relate_goods_list.size() > 0) {
                wikiList.clear();
                wikiList.addAll(entryParams.photoInfo.relate_goods_list);
            }
        } else {
            wikiList.add(mallGoodsInfo);
        }
        // The adapter is notified only when items exist. An empty list just hides the wiki area.
        if (wikiList.size() > 0) {
            contentChangeListener.withWiki(true);
            billAdapter.notifyDataSetChanged();
        } else {
            contentChangeListener.withWiki(false);
        }
    }

    private void onCoverUploaded(UploadInfoData data) {
        disDialog();
        // Only code 1 counts as success. Without an ori_pic_id nothing further happens, and the
        // progress dialog is already dismissed at that point.
        if (data.code == 1) {
            UploadImgInfo uploadImgInfo = data.uploadImgInfoSingle;
            if (!TextUtils.isEmpty(uploadImgInfo.ori_pic_id)) {
                selectedPhotoAdapter.getVideoInfo().cover_id = uploadImgInfo.ori_pic_id;
                entryParams.photoInfo.video_info = selectedPhotoAdapter.getVideoInfo();
                uploadViewModel.publishVideo(entryParams.photoInfo);
            }
        } else {
            ToastUtil.showToast(getActivity(), data.msg);
        }
    }

    private void onRecommendCircleLoaded(ApiModel model) {
        initRecommendCircle(((ApiList) model.data).list);
    }

    private void onPicNotFound(String s) {
        disDialog();
        LogUtils.d("devlog", "图片不存在");
    }

    private void onPublishSuccess(Pair pair) throws Exception {
        getActivity().setResult(Activity.RESULT_OK);
        activityFinish();
    }

    private void onPublishError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.publishResult);
    }

    private void onEditSuccess(Pair pair) throws Exception {
        getActivity().setResult(Activity.RESULT_OK);
        activityFinish();
    }

    private void onEditError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.publishResult);
    }

    private Unit onTagListLoaded(ApiModel model) {
        initRecommendTag(((PublishSearchEntity) model.data).tag_list);
        return null;
    }

    private Unit onTagLoadError(Exception e) {
        uploadPicViewModel.handleException(e);
        return null;
    }

    /**
     * pair.first carries the ApiModel and pair.second the query it was issued for. The query is
     * compared with searchText, so a slow response to an older query cannot overwrite newer
     * suggestions.
     */
    private Unit onSearchResult(Pair pair) {
        // Only apply results that still match the current search text
        if (TextUtils.equals((CharSequence) pair.second, searchText)) {
            initRecommend((PublishSearchEntity) ((ApiModel) pair.first).data, (String) pair.second);
        }
        return null;
    }

    /**
     * On failure the recommendation area is still refreshed, with no data, for the current search
     * text.
     */
    private Unit onSearchError(Exception e) {
        initRecommend(null, searchText);
        return null;
    }

    /**
     * A photo publish clears its draft through clearPhotoDocument, whereas a feed publish uses
     * clearDocument.
     */
    private void onPhotoPublished(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.clearPhotoDocument(document);
        }
        // uploadPicRunnable runs 1000 ms later on mHandler, after the draft has been cleared.
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentionList(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }

    private void onPhotoPublishError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.photoPublishResult);
    }

    private void onPicIdsChanged(ArrayList list) throws Exception {
        changeOldId(list);
    }

    private void onPicIdsError(Throwable e) throws Exception {
        uploadPicViewModel.handleError(e, uploadPicViewModel.uploadResult);
    }

    private void onFeedPublished(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.clearDocument(document);
        }
        new PublishShareSubscriber().subscribe("feed", publishNoteViewModel);
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentionList(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }

    private void onFeedPublishError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.publishResult);
    }

    /**
     * The draft is cleared whatever the response code is, but the screen closes only when the code
     * is 1.
     */
    private void onPublishResponse(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.clearDocument(document);
        }
        if (((ApiModel) pair.first).code == 1) {
            getActivity().setResult(Activity.RESULT_OK);
            activityFinish();
        }
    }

    private void onPublishResponseError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.publishResult);
    }

    /**
     * There are three paths. A video still described by getVideoInfo goes through upload or
     * background publishing. An already uploaded video photo is published by its existing
     * video_id. Anything else goes through uploadShare.
     */
    private void onPrePublishChecked(Pair pair) throws Exception {
        if (selectedPhotoAdapter.getVideoInfo() != null) {
            // During a second edit, a video that is not local is already on the server, so only
            // the note fields are updated and nothing is re-uploaded.
            if (entryParams.secondEdit && !selectedPhotoAdapter.getVideoInfo().isLocal()) {
                initDialog();
                publishNoteViewModel.updateNote(entryParams.photoInfo, null);
            } else if (entryParams.backgroundPublish) {
                // Hand the video over to be published in the background and close the screen
                disDialog();
                Intent intent = new Intent();
                BackgroundPublishVideoInfo info = new BackgroundPublishVideoInfo(entryParams.photoInfo,
                        selectedPhotoAdapter.getVideoInfo().localVideo, entryParams.document);
                // The result and the mention list are stored before the event is posted and the
                // activity finished, because this screen does no further work after the hand-off.
                getActivity().setResult(Activity.RESULT_OK, intent);
                AtUserHelper.INSTANCE.saveMentionList(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
                EventBus.getDefault().post(new BackgroundPublishEvent(null, info));
                activityFinish();
            } else {
                initDialog();
                uploadVideo(entryParams.photoInfo);
            }
        } else if (selectedPhotoAdapter.getVideoPhoto() != null) {
            publishNoteViewModel.publishVideoNote(entryParams.photoInfo, selectedPhotoAdapter.getVideoPhoto().video_info.video_id);
        } else {
            uploadShare();
        }
    }

    private void onPrePublishError(Throwable e) throws Exception {
        publishNoteViewModel.handleError(e, publishNoteViewModel.publishResult);
    }

    /**
     * The upload credentials are copied onto the adapter's video info, which is then attached to
     * photoInfo, so publishVideo sees them.
     */
    private void onVideoConfigLoaded(UploadVideoConfig config) {
        if (config != null) {
            selectedPhotoAdapter.getVideoInfo().alVideoId = config.videoId;
            selectedPhotoAdapter.getVideoInfo().uploadAddress = config.uploadAddress;
            selectedPhotoAdapter.getVideoInfo().uploadAuth = config.uploadAuth;
            selectedPhotoAdapter.getVideoInfo().requestId = config.requestId;
            selectedPhotoAdapter.getVideoInfo().path = config.path;
            entryParams.photoInfo.video_info = selectedPhotoAdapter.getVideoInfo();
            uploadViewModel.publishVideo(entryParams.photoInfo);
        } else {
            disDialog();
            ToastUtil.showToast(getContext(), "获取凭证失败");
        }
    }

    private void onSaveSuccess(ApiModel model) throws Exception {
        ToastUtil.showToast(getActivity(), "保存成功");
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentionList(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }


}
