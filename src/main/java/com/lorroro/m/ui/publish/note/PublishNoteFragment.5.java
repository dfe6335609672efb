package com.lorroro.m.ui.publish.note;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.entity.DiaryInfo;
import com.entity.LocationEvent;
import com.entity.PicEntity;
import com.alvolia.commonui.widget.HhzCustomerAlertDialog;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.RequestEntityTooLargeException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {
    private NotePublishPresenter publishNoteViewModel;
    private SelectedPhotoAdapter selectedPhotoAdapter;

    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private boolean showInputMethod;
    private com.effective.android.panel.c_2 mHelper;
    private boolean isShowKeyboard = false;

    private EntryParams entryParams;
    private boolean alertAtTooLot;
    private boolean canEditCircle;
    private boolean beforeInputMethod;
    private String lastContent = "";
    private PublishSubject<String> searchObs = PublishSubject.create();
    private boolean canSaveDraft = false;
    int location;
    ContentChangeListener contentChangeListener;
    boolean editChanged = false;


    /**
     * TextUtils.isEmpty treats null and "" alike, so both count as having no id.
     */
    private static boolean hasNoPicId(PicEntity bodyImage) {
        if (TextUtils.isEmpty(bodyImage.pic_id)) {
            return true;
        }
        return false;
    }


    /**
     * Paths containing "font_" are not copied. A failed copy (null) keeps the old path.
     */
    private void prepareThumbPath(PicEntity bodyImage) {
        if (!bodyImage.picFileInfo.filePath.contains("font_")) {
            File temp = FileUtils2.copyToLocal(JApplication.getInstance(), bodyImage.picFileInfo.filePath, AppConstants.DRAFT_DIR + "/draft_" + publishNoteViewModel.buildDraftFileName(bodyImage.picFileInfo.filePath));
            if (temp != null) {
                bodyImage.picFileInfo.filePath = temp.getPath();
            }
            File temp2 = FileUtils2.copyToLocal(JApplication.getInstance(), bodyImage.picFileInfo.corpPath, AppConstants.DRAFT_DIR + "/draft_corp_" + publishNoteViewModel.buildDraftFileName(bodyImage.picFileInfo.filePath));
            if (temp2 != null) {
                bodyImage.picFileInfo.corpPath = temp2.getPath();
            }
        }
        bodyImage.picFileInfo.thumbPath = AppConstants.DRAFT_DIR + "/thumb_" + publishNoteViewModel.buildDraftFileName(bodyImage.picFileInfo.filePath);
    }


    private void reportError(Throwable throwable) throws Exception {
        this.publishNoteViewModel.reportErrorTo(throwable, this.publishNoteViewModel.errorSubject2);
    }

    /**
     * Saves a draft only when drafts are allowed, the error is an HHZToastException and its
     * message contains the network-retry text. Entry types -4, -5 and -6 never save here. An
     * existing document is updated; otherwise a new draft is created. The dialog is dismissed in
     * every case.
     */
    private void retryDraftSaveOnNetworkError(Throwable throwable) throws Exception {
        // 网络异常时把当前内容存为草稿
        if (canSaveDraft && (throwable instanceof HHZToastException) && throwable.getMessage().contains("请检查网络后重试")) {
            if (!(entryParams.entryType == -6 || entryParams.entryType == -5 || entryParams.entryType == -4)) {
                if (entryParams.document != null) {
                    publishNoteViewModel.updateDraftWithPics(entryParams.document, entryParams.photoInfo, uploadNotePicInfos, 0);
                } else {
                    publishNoteViewModel.saveDraftWithPics(entryParams.photoInfo, uploadNotePicInfos, 0);
                }
            }
        }
        disDialog();
    }

    private void onDocumentLoaded(Document doc) throws Exception {
        this.entryParams.document = doc;
    }

    /**
     * The document must be stored before uploadNote, which receives entryParams.
     */
    private void onDocumentLoadedUpload(Document doc) throws Exception {
        this.entryParams.document = doc;
        publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
    }

    private void dismissOnError(Throwable throwable) throws Exception {
        disDialog();
    }

    private void uploadAfterError(Throwable throwable) throws Exception {
        disDialog();
        publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
    }

    /**
     * Unlike the picture path, this saves a draft whatever the entry type. The analytics event is
     * sent on every error.
     */
    private void onVideoDraftError(Throwable throwable) throws Exception {
        // 网络异常时把当前视频存为草稿
        if (canSaveDraft && (throwable instanceof HHZToastException) && throwable.getMessage().contains("请检查网络后重试")) {
            if (entryParams.document != null) {
                publishNoteViewModel.updateDraft(entryParams.document, entryParams.photoInfo, selectedPhotoAdapter.getVideo().localVideo, 0);
            } else {
                publishNoteViewModel.saveNewDraft(entryParams.photoInfo, selectedPhotoAdapter.getVideo().localVideo, 0);
            }
        }

        if (throwable instanceof RequestEntityTooLargeException) {
            ToastUtil.showToastText(getContext(), getString(R.string.video_too_large));
        }

        disDialog();
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeOnly("video_draft");
    }

    private void onChooseStageClick(DialogInterface dialog, int which) {
        ApiProxyFactory.getProxy(GioApi.class).logPhaseEntranceClick();
        RouteNavigator.toPicPublisherSelect(getActivity(), "picPublisherSelect", entryParams.photoInfo.diary_info, 7);
        dialog.dismiss();
    }

    /**
     * Decoration posts need a stage; with one they set RESULT_OK and go through saveDraft(1).
     * Articles need checkHasMedia() == 1. Replies upload with no media check. Other posts save a
     * draft when allowed, otherwise create thumbnails and then upload.
     */
    private void onPublishClick(Unit unit) throws Exception {
        if (isFromDecoration()) {
            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("diary_post_click");
            DiaryInfo di = this.entryParams.photoInfo.diary_info;
            if (di == null || TextUtils.isEmpty(di.stage_id)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setMessage("请选择当前装修阶段");
                builder.setPositiveButton("去选择", (dialog1, which) -> onChooseStageClick(dialog1, which));
                Dialog dialog = builder.setCancelable(true).create();
                dialog.show();
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                saveDraft(1);
            }
        } else if (isArticle()) {
            if (checkHasMedia() != 1) {
                ToastUtil.showToastText(getContext(), "请至少选择一张图片~");
            } else {
                publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
            }
        } else if (isReply()) {
            publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
        } else {
            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("post_click");
            if (canSaveDraft) {
                saveDraft(1);
            } else {
                createThumbFile();
                publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
            }
        }
    }

    /**
     * Searches topic tags from the text between the last '#' and the cursor. For example, "hi
     * #abc" with the cursor at 7 gives startIndex 4 and topicTag "abc". Entry types -5 and -6, and
     * text equal to lastContent, skip the search, but lastContent is still updated at the end.
     */
    private void onContentChanged(String content) throws Exception {
        if (entryParams.entryType != -5 && entryParams.entryType != -6 && !TextUtils.equals(content, lastContent)) {
            if (content.equals("#")) {
                getPublishTopicTag("");
            } else {
                if (content.contains("#")) {
                    int startIndex = content.lastIndexOf("#") + 1;
                    int endIndex = getViewBinding().etPic.getSelectionStart();
                    String searchTag = "#" + content.substring(startIndex, endIndex);
                    String topicTag = content.substring(startIndex, endIndex);
                    if (topicTag.equals("")) {
                        getPublishTopicTag(topicTag);
                    } else {
                        Pattern pattern = Pattern.compile("#([\\u4e00-\\u9fa5\\w\\-]+)");
                        // The match runs on "##abc". The first '#' cannot start a match, so only
                        // "#abc" (length 4) matches. That equals searchTag's length and triggers
                        // the search. A tag like "ab c" matches only "#ab" (3, not 5), so tags are
                        // turned off.
                        Matcher matcher = pattern.matcher("#" + searchTag);
                        while (matcher.find()) {
                            //匹配到的topic tag索引
                            int topicIndex = matcher.start();
                            //匹配到的topic tag的长度
                            int topicLength = matcher.end() - topicIndex;

                            // 16 counts the leading '#', so at most 15 tag characters are
                            // searched.
                            if (topicLength <= 16) {
                                if (topicLength == searchTag.length()) {
                                    //匹配到的topic tag长度和当前的匹配的topic tag相同
                                    getPublishTopicTag(topicTag);
                                } else {
                                    contentChangeListener.withTags(false);
                                }
                            }
                        }
                    }
                } else {
                    contentChangeListener.withTags(false);
                }
            }
        }
        lastContent = content;
    }

    private void onTitleChanged(CharSequence charSequence) throws Exception {
        // Cuts the title to 20 characters and moves the cursor to the end. The local value is cut
        // too, so the comparison below sees the stored text.
        if (charSequence.length() > 20) {
            ToastUtil.showToastText(getActivity(), "标题不得超过20字");
            getViewBinding().etTitle.setText(charSequence.subSequence(0, 20));
            getViewBinding().etTitle.setSelection(20);
            charSequence = charSequence.subSequence(0, 20);
        }
        // editChanged never goes back to false here. It is set only when the title differs from
        // the stored one.
        if (editChanged || TextUtils.equals(entryParams.photoInfo.title, charSequence.toString())) {
            return;
        } else {
            editChanged = true;
        }
    }

    private void onRemarkChanged(CharSequence charSequence) throws Exception {
        if (charSequence.toString().contains("\n\n\n")) {
            // 连续空行最多保留两个
            String text = charSequence.toString();
            // Mention locations are read before setText and set back after it, so the rewritten
            // text keeps them.
            List<LocationEvent> location = getViewBinding().etPic.getLocation();
            // A loop is needed because replaceAll does not rescan its own output. "\n\n\n\n"
            // becomes "\n\n\n" after one pass and "\n\n" after the second.
            while (text.contains("\n\n\n")) {
                text = text.replaceAll("\n\n\n", "\n\n");
            }
            getViewBinding().etPic.setText(text);
            getViewBinding().etPic.setSelection(text.length());
            getViewBinding().etPic.setLocation(location);
            // Returns before searchObs gets the uncollapsed text.
            return;
        } else if (editChanged || TextUtils.equals(entryParams.photoInfo.remark, charSequence.toString())) {
        } else {
            editChanged = true;
        }
        this.searchObs.onNext(charSequence.toString());
    }

    private void onKeyboardShown(boolean isShown, int height) {
        isShowKeyboard = isShown;
    }

    void onPanelIconClick(View view) {
        if (view.getId() == R.id.ivAddEmoji && isShowKeyboard && !mHelper.d()) {
            mHelper.m(R.id.ivAddEmoji);
            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("post_emotion_click");
        }
        // Hides the example tip and stores the flag under EXAMPLE_TIPS_KEY.
        if (view.getId() == R.id.tvExample) {
            if (isShowKeyboard && !mHelper.d()) {
                mHelper.m(R.id.tvExample);
            }
            getViewBinding().ivExampleTips.setVisibility(View.GONE);
            SpUtils.putBoolean(getActivity(), AppConstants.EXAMPLE_TIPS_KEY, true);
        }
    }

    /**
     * Any create_note value other than 1 becomes 1; 1 becomes 2.
     */
    void toggleCreateNote(View v) {
        if (entryParams.photoInfo.create_note == 1) {
            entryParams.photoInfo.create_note = 2;
            getViewBinding().ivWithArticle.setSelected(false);
        } else {
            entryParams.photoInfo.create_note = 1;
            getViewBinding().ivWithArticle.setSelected(true);
        }

    }

    /**
     * Removes only the first mention with this nick.
     */
    private void onAtDeleted(String nick) {
        for (int i = 0; i < entryParams.photoInfo.mention_list.size(); i++) {
            if (entryParams.photoInfo.mention_list.get(i).nick.equals(nick)) {
                entryParams.photoInfo.mention_list.remove(i);
                return;
            }
        }
    }

    private static void restoreClickable(View v, Long tick) throws Exception {
        v.setClickable(true);
    }

    private void onAtTipConfirmClick(Dialog dialog, View v) {
        mHelper.h();
        RouteNavigator.toAtFriendChoose(getActivity(), 8888);
        dialog.cancel();
    }

    void onAtClick(View v) {
        // The delete listener is set once, on the first click.
        if (getViewBinding().etPic.getAtDeleteListener() == null) {
            getViewBinding().etPic.setAtDeleteListener(nick -> onAtDeleted(nick));
        }
        ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("post_remind_click");
        beforeInputMethod = showInputMethod;
        // 防止短时间内重复点击
        v.setClickable(false);
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> restoreClickable(v, tick));
        // The tip for 5 or more mentions is shown at most once per fragment. Navigation below
        // happens whether or not it shows.
        if (getViewBinding().etPic.getAts() != null && getViewBinding().etPic.getAts().size() >= 5 && !alertAtTooLot) {
            View view = View.inflate(getActivity(), R.layout.dialog_edit_release_at_tip, null);
            Dialog dialog = DialogUtil.showCenteredDialog(getActivity(), view);
            TextView tvTwo = dialog.findViewById(R.id.tv_two);
            tvTwo.setOnClickListener(v1 -> onAtTipConfirmClick(dialog, v1));
            dialog.show();
            alertAtTooLot = true;
        }
        mHelper.h();

        RouteNavigator.toAtFriendChoose(getActivity(), 8888);
    }

    /**
     * Both branches insert '#' at the cursor. When the keyboard is hidden, this also opens it,
     * scrolls the content 179dp and focuses the text field.
     */
    void onTopicTagClick(View v) {
        if (KeyboardUtils.isSoftInputActive(getActivity())) {
            int at_index = getViewBinding().etPic.getSelectionStart();
            getViewBinding().etPic.getText().insert(at_index, "#");
        } else {
            int at_index = getViewBinding().etPic.getSelectionStart();
            getViewBinding().etPic.getText().insert(at_index, "#");
            KeyboardUtils.showSoftInput(getActivity());
            showToolLine(true);
            getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(179.0F));
            getViewBinding().etPic.setFocusable(true);
            getViewBinding().etPic.setFocusableInTouchMode(true);
            getViewBinding().etPic.requestFocus();
        }
    }

    void onPicPublisherClick(View v) {
        ApiProxyFactory.getProxy(GioApi.class).logPhaseEntranceClick();
        RouteNavigator.toPicPublisherSelect(getActivity(), "picPublisherSelect", entryParams.photoInfo.diary_info, 7);
    }

    void onChoiceTagClick(View v) {
        mHelper.h();
        RouteNavigator.toPhotoSelect(getClass().getSimpleName(), true, 1, -1.0F, -1.0F, "", 1, getActivity(), 9);
    }

    void onLocationListClick(View v) {
        mHelper.h();
        RouteNavigator.toPoiSelect(getActivity(), 8);
    }

    public void onLocationListClickAlt(View v) {
        mHelper.h();
        RouteNavigator.toPoiSelect(getActivity(), 8);
    }


    void onHideKeyboardClick(View v) {
        KeyboardUtils.hideSoftInput(getActivity());
        if (mHelper != null) {
            mHelper.b();
        }
        contentChangeListener.withTags(false);
    }

    void onCircleClick(View v) {
        if (canEditCircle) {
            mHelper.h();
            // The last argument is true only when a circle id is already set.
            RouteNavigator.toCircleSelect(getActivity(), 10, entryParams.photoInfo.circle_info != null && !TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId()));
        } else {
            ToastUtil.showToastText(getActivity(), "不可更换圈子");
        }
    }

    static void onEmptyClick(View v) {

    }

    /**
     * Any is_preview value other than 1 becomes 1; 1 becomes 0.
     */
    void onPreviewToggleClick(View v) {
        if (entryParams.photoInfo != null) {
            if (entryParams.photoInfo.is_preview == 1) {
                entryParams.photoInfo.is_preview = 0;
                contentChangeListener.showPreStat();
            } else {
                entryParams.photoInfo.is_preview = 1;
                contentChangeListener.showPreStat();
            }
        }
    }

    private static void onDialogDismissClick(HhzCustomerAlertDialog hhzAlertDialog, View view) {
        hhzAlertDialog.show();
    }

    private static void onDialogConfirmClick(HhzCustomerAlertDialog hhzAlertDialog, View view) {
        hhzAlertDialog.show();
    }

    private void onTimeClick(View v) {
        showTime();
    }
}
