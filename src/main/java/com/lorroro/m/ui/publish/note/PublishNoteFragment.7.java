package com.lorroro.m.ui.publish.note;

import cn.jzvd.JZUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.h_2;
import com.entity.AtEvent;
import com.entity.CircleInfo;
import com.entity.GoodsTag;
import com.entity.LocationEvent;
import com.entity.MallGoodsInfo;
import com.entity.MediaDataDelegate;
import com.entity.PhotoInfo;
import com.entity.PhotoTag;
import com.entity.PhotoTagElse;
import com.entity.PicEntity;
import com.entity.PublishDecorateSubTag;
import com.entity.TopicInfo;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.entity.VideoCover;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.locationList.LocationListFragment;
import com.lorroro.m.ui.viewModel.DraftViewModel;
import com.lorroro.multimedia2.entity.LocalMedia;
import java.util.ArrayList;

public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {
    private DraftViewModel draftListViewModel;
    private int obj_type;
    private String obj_id = "";
    private boolean closePublishNote = false;
    private boolean canSaveDraft = false;
    boolean editChanged = false;
    private boolean fromDraft = false;
    private EntryParams entryParams;
    ContentChangeListener contentChangeListener;
    Handler mHandler = new Handler();
    private SelectedPhotoAdapter selectedPhotoAdapter;
    int maxSelect = 9;
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList();
    private boolean initChoosePhoto = true;
    private TextWatcher mTextWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = (EntryParams) getArguments().getParcelable("entryParams");
        }
    }

    public void onBackPressed() {
        if (getActivity() == null) {
            return;
        }
        if (canSaveDraft) {
            if (editChanged) {
                // Content that checkIsEmpty reports as empty exits at once, without asking to save
                // a draft.
                if (checkIsEmpty()) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    activityFinish();
                    return;
                }
                // A non-empty A/B test text replaces the default prompt.
                String draftDialogTitle = AppConfigCache.getInstance().getAbTest().abtest_map.note_public_exit_alert.isEmpty()
                        ? "将此次编辑保存草稿吗？"
                        : AppConfigCache.getInstance().getAbTest().abtest_map.note_public_exit_alert;
                AlertDialog exitDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(draftDialogTitle)
                        .setNegativeButton("不保存", this::discardEdits)
                        .setPositiveButton(R.string.save, this::saveDraftOnExit)
                        .setCancelable(true).create();
                exitDialog.show();
                VdsAgent.showDialog(exitDialog);
            } else {
                // Leaving without edits removes the draft for this document, unless the page was
                // opened from a draft.
                if (!fromDraft && entryParams.document != null) {
                    draftListViewModel.deleteDraft(entryParams.document, 0);
                }
                KeyboardUtils.hideKeyboard(getActivity());
                activityFinish();
            }
        } else {
            if (editChanged) {
                AlertDialog dialog1 = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                        .setMessage("离开后，内容将不再保留。")
                        .setPositiveButton("离开", this::leaveWithoutSaving)
                        .setNegativeButton("取消", this::stayOnPage)
                        .setCancelable(false).create();
                dialog1.show();
                VdsAgent.showDialog(dialog1);
            } else {
                if (!fromDraft && entryParams.document != null) {
                    draftListViewModel.deleteDraft(entryParams.document, 0);
                }
                KeyboardUtils.hideKeyboard(getActivity());
                activityFinish();
            }
        }
    }

    public void choosePhoto() {
        boolean showPreview = false;
        // Original-size choice is offered only when pictures are already selected.
        boolean isOriginal = uploadNotePicInfos.size() > 0;
        if (isReply() || isArticle()) {
            showPreview = false;
        } else {
            if (HHZAccountKitKt.hasPermission("user_permission_upload_more_photo_402")) {
                // Nothing here lowers maxSelect again, so once raised to 18 it stays 18 for later
                // calls on this fragment.
                maxSelect = 18;
            }
            showPreview = true;
        }
        // This local entryParams hides the field; the field is reached through this.entryParams
        // below.
        ChoosePhotoEntryParams entryParams = new ChoosePhotoEntryParams(maxSelect, "下一步");
        entryParams.setSelectedCount(uploadNotePicInfos.size());
        boolean camera = false;
        // The camera is offered only on the first open of the picker. It is always on for articles
        // or when goods are attached; otherwise only for what values 1, 2 and 3.
        if (initChoosePhoto) {
            if (!isArticle() && this.entryParams.goodsInfo == null) {
                if (this.entryParams.what == 2 || this.entryParams.what == 1) {
                    camera = true;
                } else if (this.entryParams.what == 3) {
                    camera = true;
                }
            } else {
                camera = true;
            }
        }
        entryParams.setCameraEnabled(camera);
        entryParams.setType(this.entryParams.what);
        entryParams.setSelectedPosition(this.entryParams.publishType);
        entryParams.setOriginalEnabled(isOriginal);
        entryParams.setCropEnabled(isArticle());
        entryParams.setPreviewEnabled(showPreview);
        RouteNavigator.openChoosePhoto(this.entryParams.publishType == -1 ? "picPublisherText" : "videoPublisherText", entryParams, getActivity(), this, 3);
    }

    /**
     * Never returns null; without photoInfo the cover is empty.
     */
    public VideoCover getVideoCover() {
        VideoCover video = new VideoCover();
        if (entryParams != null && entryParams.photoInfo != null) {
            video.filePath = entryParams.photoInfo.cover_path;
            video.fileUrl = entryParams.photoInfo.cover_url;
            video.id = entryParams.photoInfo.cover_id;
        }
        return video;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 57) {
            if (resultCode == 57 && data != null && data.hasExtra("tag")) {
                editChanged = true;
                PhotoTagElse photoTag = data.getParcelableExtra("tag");
                FragmentPublishNoteBinding viewBinding = getViewBinding();
                // The watcher is taken off while initTag writes into the text and put back
                // afterwards, so it never sees the inserted tag text.
                viewBinding.etPic.removeTextChangedListener(mTextWatcher);
                initTag(photoTag);
                viewBinding.etPic.addTextChangedListener(mTextWatcher);
            }
        } else if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra(LocationListFragment.Companion.getParamsTag())) {
                    LocationEvent event = (LocationEvent) data.getParcelableExtra(LocationListFragment.Companion.getParamsTag());
                    insertLocation(event);
                }
            }
        } else if (requestCode == 9 && resultCode == 110) {//封面选择
            if (data != null && data.hasExtra("entryParams")) {
                editChanged = true;
                UploadImgInfo imgInfo = (UploadImgInfo) data.getParcelableExtra("entryParams");
                VideoInfo videoInfo = selectedPhotoAdapter.getVideo();
                videoInfo.cover_url = imgInfo.ori_sq_thumb_url;
                entryParams.photoInfo.cover_id = imgInfo.ori_pic_id;
                entryParams.photoInfo.cover_url = videoInfo.cover_url;
                entryParams.photoInfo.cover_path = imgInfo.filePath;
                selectedPhotoAdapter.setVideo(videoInfo);
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                //photo_list
                editChanged = true;
                ArrayList<PicEntity> picInfoList = data.getParcelableArrayListExtra("photo_list");
                addAll(picInfoList);
                selectedPhotoAdapter.notifyDataSetChanged();
                getViewBinding().rvChoosedPhoto.scrollToPosition(uploadNotePicInfos.size());
            }
        } else if (requestCode == 8888) {//@
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    editChanged = true;
                    AtEvent commentAtEvent = data.getParcelableExtra("select_at_user_info");
                    insertAt(commentAtEvent);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("activity") != null) {
                editChanged = true;
                TopicInfo topicInfo = data.getParcelableExtra("activity");
            }
        } else if (requestCode == 4) {
            if (resultCode == 111) {
                // Only a local video is passed to deleteVideo; a remote one is just dropped from
                // the adapter.
                if (selectedPhotoAdapter.getVideo() != null && selectedPhotoAdapter.getVideo().isLocal()) {
                    deleteVideo(selectedPhotoAdapter.getVideo().localVideo);
                }
                selectedPhotoAdapter.setVideo(null);
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Taken before any picture is added, so the edit list opens at the first new one.
                // With 3 pictures already chosen and 2 added, it opens at index 3.
                int startInd = uploadNotePicInfos.size();
                boolean addPic = false;
                if (data.hasExtra("result_data_mutipart_pic_list")) {
                    ArrayList<LocalMedia> selectedMedias = data.getParcelableArrayListExtra("result_data_mutipart_pic_list");
                    editChanged = true;
                    for (int i = 0; i < selectedMedias.size(); i++) {
                        LocalMedia media = selectedMedias.get(i);
                        if (media.isOldPic()) {
                            PicEntity picInfo = ((MediaDataDelegate) media).getOldPic();
                            add(picInfo);
                        } else if (media.isImage()) {
                            PicEntity picInfo = new PicEntity();
                            picInfo.picFileInfo = new UploadPicInfo();
                            picInfo.picFileInfo.filePath = media.getPath();
                            picInfo.picFileInfo.corpPath = media.getPath();
                            picInfo.picFileInfo.realPath = media.getPath();
                            add(picInfo);
                        } else if (media.isWebVideo()) {
                            PhotoInfo photoInfo = ((MediaDataDelegate) media).getWebVideo();
                            selectedPhotoAdapter.setPhoto(photoInfo);
                            addPic = true;
                            contentChangeListener.showMorePicHint(0, true);
                            // A web video ends the loop: any media after it are ignored, and
                            // addPic skips the picture edit list.
                            break;
                        }
                    }
                    selectedPhotoAdapter.notifyDataSetChanged();
                    getViewBinding().rvChoosedPhoto.scrollToPosition(uploadNotePicInfos.size());
                    showPhotoInfo();
                } else if (data.hasExtra("result_data_video")) {
                    editChanged = true;
                    addPic = true;
                    LocalMedia media = data.getParcelableExtra("result_data_video");
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.localVideo = media;
                    videoInfo.coverPath = media.getThumbPath();
                    videoInfo.path = media.getPath();
                    // The video is kept both in photoInfo and in the adapter; the cover branch
                    // later reads it back from the adapter.
                    entryParams.photoInfo.video_info = videoInfo;
                    selectedPhotoAdapter.setVideo(videoInfo);
                    showPhotoInfo();
                }
                if (this.entryParams.goodsInfo != null) {
                    PhotoTag tag = new PhotoTag();
                    tag.goods_info = new GoodsTag();
                    if (this.entryParams.goodsInfo.brand_info != null && !TextUtils.isEmpty(this.entryParams.goodsInfo.brand_info.name)) {
                        tag.goods_info.brand_name = this.entryParams.goodsInfo.brand_info.name;
                    } else {
                        // Falls back to the shop name when the brand is missing or has an empty
                        // name.
                        tag.goods_info.brand_name = this.entryParams.goodsInfo.shop_info.shop_name;
                    }
                    tag.goods_info.title = this.entryParams.goodsInfo.title;
                    tag.goods_info.goods_id = this.entryParams.goodsInfo.id;
                    tag.goods_info.spec_img_thumb_url = this.entryParams.goodsInfo.thumb_cover_img;
                    tag.goods_info.spec_img_url = this.entryParams.goodsInfo.cover_img;
                    tag.tag_type = 15;
                    tag.center_local.x = 0.5F;
                    tag.center_local.y = 0.5F;
                    tag.center_local.arrow = 0;
                    // Needs at least one picture in the list. goodsInfo is cleared on the next
                    // line so the centred goods tag (0.5, 0.5) is added only once, even if the
                    // picker returns again.
                    uploadNotePicInfos.get(0).img_tags.add(tag);
                    this.entryParams.goodsInfo = null;
                }
                if (!addPic) {
                    RouteNavigator.openEditPhotoList("picPublisherSelect", getActivity(), uploadNotePicInfos, entryParams.entryType, startInd, obj_id, obj_type, 1);
                }
            } else if (closePublishNote && getActivity() != null) {
                activityFinish();
            }
        } else if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getParcelableExtra("photo_wiki") != null) {
                    editChanged = true;
                    MallGoodsInfo info = data.getParcelableExtra("photo_wiki");
                    insertWiki(info);
                }
            }
        } else if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getParcelableExtra("taskInfo") != null) {
                    PublishDecorateSubTag subTag = data.getParcelableExtra("taskInfo");
                    if (subTag != null && !TextUtils.isEmpty(subTag.sub_stage_name)) {
                        // Only a different sub stage name counts as an edit, but the title is
                        // cleared and the stage fields are copied either way.
                        if (!TextUtils.equals(entryParams.photoInfo.diary_info.sub_stage_name, subTag.sub_stage_name)) {
                            editChanged = true;
                        }
                        entryParams.photoInfo.diary_info.title = "";
                        entryParams.photoInfo.diary_info.stage_name = subTag.stage_name;
                        entryParams.photoInfo.diary_info.stage_id = subTag.stage_id;
                        entryParams.photoInfo.diary_info.sub_stage_id = subTag.sub_stage_id;
                        entryParams.photoInfo.diary_info.sub_stage_name = subTag.sub_stage_name;
                        entryParams.photoInfo.diary_info.sub_stage_img = subTag.sub_stage_img;
                        entryParams.photoInfo.diary_info.sub_stage_selected_img = subTag.sub_stage_selected_img;
                        entryParams.photoInfo.diary_info.publish_setting = subTag.publish_setting;
                    }
                    // Runs even when the returned sub tag has no name and nothing was copied.
                    refreshDecorate();
                }
            }
        } else if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getParcelableExtra("circleInfo") != null) {
                    editChanged = true;
                    insertCircle((CircleInfo) data.getParcelableExtra("circleInfo"));
                } else {
                    // With no circle returned, an empty CircleInfo is inserted and the page is not
                    // marked as edited.
                    insertCircle(new CircleInfo());
                }
            }
        }
        // Reset after every result, so a close request applies only to the result that arrives
        // right after it was set and never to a later one.
        closePublishNote = false;
    }

    public void insertAt(AtEvent commentAtEvent) {
        // The mention goes into mention_list only when the text view accepts the nick, so the list
        // and the text stay in step.
        if (!org.apache.commons.lang3.q_2.A0(commentAtEvent.nick)
                && getViewBinding().etPic.addAt(commentAtEvent.nick)) {
            entryParams.photoInfo.mention_list.add(commentAtEvent);
        }
    }

    public void insertLocation(LocationEvent locationEvent) {
        // With no event given, the first saved address is shown again; with no saved address there
        // is nothing to do.
        if (locationEvent == null) {
            if (entryParams.photoInfo.address_list != null && entryParams.photoInfo.address_list.size() > 0) {
                locationEvent = entryParams.photoInfo.address_list.get(0);
            } else {
                locationEvent = null;
            }
        }
        if (locationEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(locationEvent.name)) {
            // This special name clears the address but still reports withLocal(true), unlike an
            // empty name, which reports false.
            if (TextUtils.equals("不显示位置", locationEvent.name)) {
                getViewBinding().tvLocal.setText("添加地点");
                getViewBinding().tvLocalNormal.setText("添加地点");
                entryParams.photoInfo.address_list.clear();
                contentChangeListener.withLocal(true);
            } else {
                getViewBinding().tvLocal.setText(locationEvent.name);
                getViewBinding().tvLocalNormal.setText(locationEvent.name);

                contentChangeListener.withLocal(true);
                entryParams.photoInfo.address_list.clear();
                entryParams.photoInfo.address_list.add(locationEvent);
            }
        } else {
            getViewBinding().tvLocal.setText("添加地点");
            getViewBinding().tvLocalNormal.setText("添加地点");
            entryParams.photoInfo.address_list.clear();
            contentChangeListener.withLocal(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        h_2.b(getContext());
        // Drops every pending post on the handler so none runs after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        JZUtils.clearSavedProgress(getContext(), null);
    }
}
