package com.lorroro.m.ui.publish.note;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Stream;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.PublishSearchTagEntity;
import com.entity.VideoInfo;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.emoji.loader.EmojiTextLoader;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.OriginalFragment;
import com.lorroro.m.ui.publishPhoto.SendPicViewModel;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.PicBatchViewModel;
import com.lorroro.multimedia2.entity.LocalMedia;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {
    ContentChangeListener contentChangeListener;
    int maxSelect = 9;
    private com.effective.android.panel.c_2 mHelper;
    private EntryParams entryParams;
    private NotePublishPresenter publishNoteViewModel;
    private UploadViewModel uploadViewModel;
    private SendPicViewModel sendPicViewModel;
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PicBatchViewModel uploadPicViewModel;
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private int obj_type;
    private List<MallGoodsInfo> wikiList = new ArrayList<>();
    private String obj_id = "";
    int length;
    private boolean enableTiming = true;
    private boolean canSaveDraft = false;

    private void onTimingToggleClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // A checked switch is unchecked and the time picker opened. An unchecked one hides the
        // timing row and re-enables the preview controls.
        if (((FragmentPublishNoteBinding) getViewBinding()).switchTiming.isChecked()) {
            ((FragmentPublishNoteBinding) getViewBinding()).switchTiming.setChecked(false);
            showTime();
            return;
        }
        showTiming(false, enableTiming);
        ((FragmentPublishNoteBinding) getViewBinding()).llPre.setClickable(true);
        ((FragmentPublishNoteBinding) getViewBinding()).ivPre.setEnabled(true);
        ((FragmentPublishNoteBinding) getViewBinding()).tvPre.setEnabled(true);
        ((FragmentPublishNoteBinding) getViewBinding()).switchTiming.setChecked(false);
    }

    private void onBackClick(View view) {
        VdsAgent.lambdaOnClick(view);
        onBackPressed();
    }

    private void onOriginalClick(View view) {
        VdsAgent.lambdaOnClick(view);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_action", true);
        OriginalFragment fragment = new OriginalFragment();
        fragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        String simpleName = OriginalFragment.class.getSimpleName();
        fragment.show(childFragmentManager, simpleName);
        VdsAgent.showDialogFragment(fragment, childFragmentManager, simpleName);
    }

    private void onOriginToggleClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Flips between 1 and 0; any value other than 1 becomes 1.
        entryParams.c.is_origin = entryParams.c.is_origin == 1 ? 0 : 1;
        ((FragmentPublishNoteBinding) getViewBinding()).ivOrigin.setImageResource(entryParams.c.is_origin == 1 ? R.mipmap.icon_origin_checked : R.mipmap.icon_origin_uncheck);
    }

    private void onTagTextClick(View view) {
        VdsAgent.lambdaOnClick(view);

        if (view.getTag(R.id.tag_item) != null) {
            String tag = (String) view.getTag(R.id.tag_item);

            int cursor = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getSelectionStart();
            Editable editable = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getText();

            // After the insert, the cursor moves 8 past the insertion point. When two newlines go
            // first it moves 10, so it lands at the tag's end only for an 8-character tag.
            if (cursor == 0) {
                editable.insert(cursor, tag);
                ((FragmentPublishNoteBinding) getViewBinding()).etPic.setSelection(cursor + 8);
            } else {
                editable.insert(cursor, "\n\n" + tag);
                ((FragmentPublishNoteBinding) getViewBinding()).etPic.setSelection(cursor + 10);
            }
            ((FragmentPublishNoteBinding) getViewBinding()).tvExample.performClick();
        }
    }

    private void onExitConfirm(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        dialog.dismiss();
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        activityFinish();
    }

    private void onSaveDraftConfirm(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        // 0 saves the draft without publishing.
        saveDraft(0);
        ToastUtil.showToastText(getContext(), "保存成功，你可以在草稿箱中查看");
        activityFinish();
    }

    private void onExitWithoutSave(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        activityFinish();
    }

    private void onCancelExit(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        dialog.dismiss();
    }

    private void onPicAdded(PicEntity picEntity) {
        add(picEntity);
    }

    private void onAddPhotoClick(View view) {
        VdsAgent.lambdaOnClick(view);

        // At most maxSelect pictures, 9 by default; at the limit a toast shows instead of the
        // picker.
        if (uploadNotePicInfos.size() < maxSelect) {
            choosePhoto();
        } else {
            ToastUtil.showToastText(getActivity(), "最多支持" + maxSelect + "张图片");
        }
    }

    private void onVideoCoverClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v.getTag(R.id.tag_item) != null) {
            LocalMedia media = (LocalMedia) v.getTag(R.id.tag_item);
            // A cover can be edited only for media with a non-empty path.
            if (!TextUtils.isEmpty(media.getPath())) {
                RouteNavigator.openVideoCover("picPublisherSelect", media, getVideoCover(), getActivity(), 9);
            }
        }
    }

    private void onPhotoPreviewClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // A Boolean tag_type of true marks a picture and false a video; any other tag is ignored.
        if (view.getTag(R.id.tag_type) != null && (view.getTag(R.id.tag_type) instanceof Boolean)) {
            if (((Boolean) view.getTag(R.id.tag_type)).booleanValue()) {
                int position = ((Integer) view.getTag(R.id.tag_position)).intValue();
                RouteNavigator.openEditPhotoList("picPublisherText", getActivity(), uploadNotePicInfos, entryParams.j, position, obj_id, obj_type, 1);
            } else {
                // A video held directly by the adapter takes precedence over the cover photo's
                // video_info.
                VideoInfo videoInfo = selectedPhotoAdapter.getPhoto() != null ? selectedPhotoAdapter.getPhoto().video_info : null;
                if (selectedPhotoAdapter.getVideo() != null) {
                    videoInfo = selectedPhotoAdapter.getVideo();
                }
                if (videoInfo != null) {
                    RouteNavigator.openPreviewVideo(getActivity().getClass().getSimpleName(), videoInfo, getActivity(), 4);
                }
            }
        }
    }

    private void onTagClick(View view) {
        VdsAgent.lambdaOnClick(view);

        if (view.getTag(R.id.tag_item) != null) {
            insertTag((PublishSearchTagEntity) view.getTag(R.id.tag_item));
        }
    }

    private void onPhotoDeleteClick(View view) {
        VdsAgent.lambdaOnClick(view);

        // The position tag is read before the type check, so every delete view needs an Integer
        // tag_position, video items included, or the cast fails.
        int position = ((Integer) view.getTag(R.id.tag_position)).intValue();
        if (view.getTag(R.id.tag_type) != null && (view.getTag(R.id.tag_type) instanceof Boolean)) {
            if (!((Boolean) view.getTag(R.id.tag_type)).booleanValue()) {
                // Without a local video, a selected cover photo is cleared first, and a remote
                // video is dropped only if it has a video_id. A local video has its file passed to
                // deleteVideo before the entry and the adapter drop it.
                if (selectedPhotoAdapter.getVideo() == null || !selectedPhotoAdapter.getVideo().isLocal()) {
                    if (selectedPhotoAdapter.getPhoto() != null) {
                        selectedPhotoAdapter.setPhoto(null);
                    } else if (selectedPhotoAdapter.getVideo() != null && !TextUtils.isEmpty(selectedPhotoAdapter.getVideo().video_id)) {
                        selectedPhotoAdapter.setVideo(null);
                        entryParams.c.video_info = null;
                    }
                } else {
                    deleteVideo(selectedPhotoAdapter.getVideo().localVideo);
                    entryParams.c.video_info = null;
                    selectedPhotoAdapter.setVideo(null);
                }
            } else {
                // The hint and the adapter both read the list after removal; the scroll target is
                // the new size, one past the last remaining picture.
                PicEntity picEntity = uploadNotePicInfos.remove(position);
                contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
                selectedPhotoAdapter.notifyDataSetChanged();
                ((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.scrollToPosition(uploadNotePicInfos.size());
            }
        }
    }

    public static PublishNoteFragment newInstance(EntryParams entryParams) {
        PublishNoteFragment publishNoteFragment = new PublishNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        publishNoteFragment.setArguments(bundle);
        return publishNoteFragment;
    }

    /**
     * Synchronized so two save requests cannot run this branching at once. Nothing is saved while
     * canSaveDraft is false. A selected video wins over pictures, and a non-null entryParams.l
     * updates that draft instead of creating a new one.
     */
    private synchronized void saveDraft(int is_save_and_publish) {
        if (canSaveDraft) {
            if (selectedPhotoAdapter.getVideo() != null) {
                if (entryParams.l != null) {
                    publishNoteViewModel.updateDraft(entryParams.l, entryParams.c, selectedPhotoAdapter.getVideo().localVideo, is_save_and_publish);
                } else {
                    publishNoteViewModel.saveNewDraft(entryParams.c, selectedPhotoAdapter.getVideo().localVideo, is_save_and_publish);
                }
            } else if (entryParams.l != null) {
                publishNoteViewModel.updateDraftWithPics(entryParams.l, entryParams.c, uploadNotePicInfos, is_save_and_publish);
            } else {
                publishNoteViewModel.saveDraftWithPics(entryParams.c, uploadNotePicInfos, is_save_and_publish);
            }
        }
    }

    private void setCircleTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            ((FragmentPublishNoteBinding) getViewBinding()).tvCircleTitle.setText("同步到「" + str + "」");
            TextView textView = ((FragmentPublishNoteBinding) getViewBinding()).tvCircleDefault;
            // 8 is View.GONE and 0 is View.VISIBLE.
            textView.setVisibility(8);
            VdsAgent.onSetViewVisibility(textView, 8);
        } else {
            ((FragmentPublishNoteBinding) getViewBinding()).tvCircleTitle.setText("同步圈子");
            // With no circle chosen, the default label shows only when entryParams.u is set.
            if (entryParams.u) {
                TextView textView2 = ((FragmentPublishNoteBinding) getViewBinding()).tvCircleDefault;
                textView2.setVisibility(0);
                VdsAgent.onSetViewVisibility(textView2, 0);
                return;
            }
            TextView textView3 = ((FragmentPublishNoteBinding) getViewBinding()).tvCircleDefault;
            textView3.setVisibility(8);
            VdsAgent.onSetViewVisibility(textView3, 8);
        }
    }

    private void showPhotoInfo() {
        // A single picture with entryParams.j of -4, or an empty remark, is set as plain text;
        // otherwise the remark goes through the emoji loader.
        if (uploadNotePicInfos.size() == 1 && entryParams.j == -4) {
            ((FragmentPublishNoteBinding) getViewBinding()).etPic.setText(entryParams.c.remark);
        } else if (TextUtils.isEmpty(entryParams.c.remark)) {
            ((FragmentPublishNoteBinding) getViewBinding()).etPic.setText(entryParams.c.remark);
        } else {
            DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(entryParams.c.remark);
            EmojiTextLoader.INSTANCE.replaceEmojis(((FragmentPublishNoteBinding) getViewBinding()).etPic, builder);
        }
        refreshTag(entryParams.c.remark);
        ((FragmentPublishNoteBinding) getViewBinding()).etTitle.setText(entryParams.c.title);
        ((FragmentPublishNoteBinding) getViewBinding()).etPic.setLocation(entryParams.c.address_list);
        if (entryParams.c.mention_list != null && entryParams.c.mention_list.size() > 0) {
            // fromIterable with no scheduler emits on this thread, so all nicknames are in the
            // at-list before highlightAt runs.
            Observable.fromIterable(entryParams.c.mention_list).subscribe(atEvent -> {
                ArrayList<String> tempAt = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getAts();
                tempAt.add(atEvent.nick);
                ((FragmentPublishNoteBinding) getViewBinding()).etPic.setAts(tempAt);
            });
            ((FragmentPublishNoteBinding) getViewBinding()).etPic.highlightAt(true);
        }
        // Puts the cursor after the restored text; skipped when the text is empty.
        if (((FragmentPublishNoteBinding) getViewBinding()).etPic.getText().length() > 0) {
            ((FragmentPublishNoteBinding) getViewBinding()).etPic.setSelection(((FragmentPublishNoteBinding) getViewBinding()).etPic.getText().length());
        }
        insertWiki(null);
        insertLocation(null);
        insertCircle(null);
    }

    private void uploadShare() {
        ArrayList<PicEntity> releases = new ArrayList<>();
        ArrayList<PicEntity> notConfirms = new ArrayList<>();

        // Pictures with no pic_id have not been uploaded yet and go to releases. Pictures with a
        // from_pic_id go to notConfirms, except when entryParams.j is -4.
        Stream.of(uploadNotePicInfos).filter(t -> {
            return TextUtils.isEmpty(t.pic_id);
        }).forEach(t -> {
            releases.add(t);
        });

        Stream.of(uploadNotePicInfos).filter(t -> {
            return !TextUtils.isEmpty(t.from_pic_id);
        }).forEach(t -> {
            if (entryParams.j != -4) {
                notConfirms.add(t);
            }
        });


        // Unconfirmed pictures are resolved first, then pending uploads. The note is published,
        // along the route its entry type picks, only once both lists are empty.
        if (notConfirms.isEmpty()) {

            if (releases.isEmpty()) {

                if (isFromDecoration()) {
                    entryParams.c.image_list.clear();
                    entryParams.c.image_list.addAll(uploadNotePicInfos);
                    entryParams.c.relate_goods_list.clear();
                    entryParams.c.relate_goods_list.addAll(wikiList);
                    publishDiary();

                } else if (isReplyCompany()) {
                    // 回复公司帖
                    entryParams.c.image_list.clear();
                    entryParams.c.image_list.addAll(uploadNotePicInfos);
                    publishNoteViewModel.fetchEntryStatus(entryParams);

                } else if (isReplyDesigner()) {
                    // 回复设计师帖

                    entryParams.c.image_list.clear();
                    entryParams.c.image_list.addAll(uploadNotePicInfos);
                    publishNoteViewModel.loadEntryParams(entryParams);


                } else if (isArticle()) {
                    disDialog();
                    entryParams.c.image_list.clear();
                    entryParams.c.image_list.addAll(uploadNotePicInfos);
                    Intent intent = new Intent();
                    intent.putExtra("spacePicInfo", entryParams.c);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    activityFinish();
                } else {

                    entryParams.c.relate_goods_list.clear();
                    entryParams.c.relate_goods_list.addAll(wikiList);
                    // entryParams.k chooses between uploading the pictures and sorting them before
                    // publishing.
                    if (entryParams.k) {
                        publishNoteViewModel.uploadPics(entryParams.c, uploadNotePicInfos);
                    } else {
                        publishNoteViewModel.sortPublishPics(entryParams.c, uploadNotePicInfos, uploadNotePicInfos);

                    }
                }
            } else if (entryParams.d) {
                //选择后台发布
                disDialog();
                BackgroundPublishInfo backgroundPublishInfo = new BackgroundPublishInfo(entryParams.c, uploadNotePicInfos, entryParams.l);

                sendPicViewModel.postPublishInfo(backgroundPublishInfo);
                RouteNavigator.openHomepageWithShare(getActivity(), "TopicDetail", null, 0, "", true);
            } else {

                initDialog();
                upload(releases);
            }
        } else {
            uploadPicViewModel.loadPicInfos(notConfirms);
        }
    }


    private void uploadVideo(PhotoInfo photoInfo) {
        uploadViewModel.submitVideo(photoInfo);
    }

    public void activityFinish() {
        // mHelper may be null; when present it is called before the activity finishes.
        if (mHelper != null) {
            mHelper.b();
        }
        getActivity().finish();
    }

    public void addString(String text) {
        int cursor = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getSelectionStart();

        Editable editable = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getEditableText();
        // A cursor at or past the end appends. Empty text gets "text\n"; otherwise a newline goes
        // first, so "abc" becomes "abc\ntext\n" and the new text starts its own line. A cursor in
        // the middle wraps the text in newlines on both sides.
        if (cursor >= editable.length()) {
            //在尾部添加
            if (cursor == 0) {
                editable.append(text + "\n");
            } else {
                editable.append("\n" + text + "\n");
            }
        } else {
            //在中间添加
            editable.insert(cursor, "\n" + text + "\n");
        }
        DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(entryParams.c.remark);
        EmojiTextLoader.INSTANCE.replaceEmojis(((FragmentPublishNoteBinding) getViewBinding()).etPic, builder);
    }
}
