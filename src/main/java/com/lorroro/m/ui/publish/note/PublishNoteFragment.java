package com.lorroro.m.ui.publish.note;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.CircleInfo;
import com.entity.MallGoodsInfo;
import com.entity.PicEntity;
import com.entity.PublishSearchTagEntity;
import com.entity.VideoInfo;
import com.alvolia.commonui.widget.atedittext.TagTextSpan;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.emoji.EmojiView;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.decorationTask.DecorationTaskItemFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publishPhoto.SendPicViewModel;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.DraftViewModel;
import com.lorroro.m.ui.viewModel.PicBatchViewModel;
import com.lorroro.m.ui.viewModel.RelaTopicViewModel;
import com.lorroro.mobile.utils.PublishVideoHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Publish screen for a note. It keeps entryParams.photoInfo in step with the title, body and
 * related goods as they are edited, and also acts as a ContentChangeListener.
 */
public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {

    public static final String RESULT_PARAM_ACTIVITY = "activity";
    public static final String RESULT_PARAM_BACKGROUND_PUBLISH_INFO = "background_publish_info";
    public static final String RESULT_PARAM_BACKGROUND_PUBLISH_VIDEO_INFO = "background_publish_video_info";

    private static final int REQUEST_SECOND_EDIT = 0x01;
    private static final int REQUEST_ADD_ACTIVITY = 0x02;
    private static final int REQUEST_CHOOSE_PHOTO = 0x03;
    private static final int REQUEST_PREVIEW_VIDEO = 0x04;
    private static final int REQUEST_CHOOSE_DECORATE = 0x07;
    private static final int REQUEST_ADD_COVER = 0x09;
    private static final int REQUEST_ADD_LOCATION = 0x08;
    public static final int REQUEST_ADD_WIKI = 0x09;
    private static final int REQUEST_CHOOSE_MY_CIRCLE = 0x0A;

    // Matches "#topic" tags in the note text
    static final String regex_tag = "#([\\u4e00-\\u9fa5\\w\\-]+)";

    public ProgressDialog mDialog;
    Handler mHandler = new Handler();
    int maxSelect = 9;
    private int obj_type;
    long time = 0;
    private boolean isShowKeyboard = false;
    private boolean beforeInputMethod;
    private boolean showInputMethod;
    private boolean canEditCircle;
    private boolean canEditActivity;

    private EmojiLoader emojiLoader = new EmojiLoader();
    private UploadViewModel uploadViewModel;
    private PublishViewModel publishViewModel;
    private NotePublishPresenter publishNoteViewModel;
    private RelaTopicViewModel relaTopicViewModel;
    private DraftViewModel draftListViewModel;
    private SendPicViewModel sendPicViewModel;
    private PicBatchViewModel uploadPicViewModel;

    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PublishNoteTopicAdapter noteTopicAdapter;
    private PublishNoteCircleAdapter noteCircleAdapter;
    private PublishNoteExampleAdapter noteExampleAdapter;
    private SuggestAdapter suggestAdapter;

    private BillAdapter billAdapter;

    private TagAdapter tagAdapter;
    private EntryParams entryParams;
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTopic = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTags = new ArrayList<>();
    private ArrayList<CircleInfo> recommendCircle = new ArrayList<>();
    private ArrayList<String> suggests = new ArrayList<>();
    private String lastContent = "";
    private boolean initChoosePhoto = true;
    private String videoId = "";
    private PublishSubject<String> searchObs = PublishSubject.create();
    private List<MallGoodsInfo> wikiList = new ArrayList<>();
    private String obj_id = "";

    ContentChangeListener contentChangeListener;
    private boolean enableTiming = true;
    private boolean closePublishNote = false;
    private boolean canSaveDraft = false;

    boolean editChanged = false;
    private boolean fromDraft = false;

    LinearLayoutManager tagManager;
    private boolean showTopicRecommend = true;
    private String searchText = "";

    private boolean alertAtTooLot;
    private String searchResultReal = "";
    private com.effective.android.panel.c_2 mHelper;
    EmojiView emojiView;
    HhzRecyclerView rlExample;
    private PublishVideoHelper.PublishPassListener publishPassListener = new PublishVideoHelper.PublishPassListener() {
        @Override
        public void onUploadFail(String id, int errorId) {
            // In draft mode the upload address is cleared before saving. An existing draft
            // (document set) is updated; otherwise a new one is created. The failure is reported
            // to analytics in both modes.
            if (isSaveDraftMode()) {
                entryParams.photoInfo.video_info.uploadAddress = "";
                if (entryParams.document != null) {
                    publishNoteViewModel.updateDraft(entryParams.document, entryParams.photoInfo,
                            selectedPhotoAdapter.getSelectedVideo().localVideo, 0);
                } else {
                    publishNoteViewModel.saveDraft(entryParams.photoInfo,
                            selectedPhotoAdapter.getSelectedVideo().localVideo, 0);
                }
            }
            AnalysisProxyFactory.create(AnalysisAPI.class).videoUploadFail("video_draft");
        }

        @Override
        public void onUploadSuccess(String id) {
            // Publishing replaces video_info with a new VideoInfo that holds only the uploaded id,
            // then publishes. Otherwise the id is stored in a video draft.
            if (isPublishMode()) {
                entryParams.photoInfo.video_info = new VideoInfo();
                entryParams.photoInfo.video_info.video_id = id;
                publishDiary();
            } else {
                publishNoteViewModel.saveVideoDraft(entryParams.photoInfo, id, true);
            }
        }
    };


    private void GetRecommendCircle() {
        publishViewModel.loadJoinedCircle();
    }

    private void GetRecommendTopic() {
        // Related topics are loaded only while topic recommendations are shown.
        if (showTopicRecommend) {
            relaTopicViewModel.loadRelaTopics();
        }
    }

    private void add(PicEntity pic) {
        uploadNotePicInfos.add(pic);
        contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
    }

    /**
     * Replaces the whole selection, unlike add, which appends. The hint receives the new total.
     */
    private void addAll(List<PicEntity> pics) {
        uploadNotePicInfos.clear();
        uploadNotePicInfos.addAll(pics);
        contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
    }

    View.OnClickListener onDeleteClickListener = this::onDeleteClick;

    View.OnClickListener onAddPhotoClickListener = this::onAddPhotoClick;

    View.OnClickListener onPhotoClickListener= this::onPhotoClick;


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            length = s.length();
            location = getViewBinding().etPic.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            insert = s.toString();
            insertIndex = start;
        }

        @Override
        public void afterTextChanged(Editable s) {

            Editable text = getViewBinding().etPic.getText();
            // The remark is updated before the content check, so photoInfo.remark follows the text
            // even when highlighting is skipped.
            entryParams.photoInfo.remark = text.toString();
            if (entryParams.isNormalType()) {
                contentChangeListener.showContentSize(entryParams.photoInfo.remark);
            }

            String content = s.toString();
            // setText below fires this watcher again. On that second pass the content equals the
            // stored copy, so the highlighting is skipped and the loop stops.
            if (!TextUtils.equals(content, PublishNoteFragment.this.content)) {
                PublishNoteFragment.this.content = content;
                // The cast assumes the EditText's Editable is a SpannableStringBuilder. A failing
                // setSpan is printed and skipped, so one bad match does not block the other tags.
                Spannable spannable = (SpannableStringBuilder) text;
                // Every tag is re-scanned on each change. A match counts the leading '#', so
                // "#abc" spans 4 characters; the limit of 16 leaves at most 15 after the '#'.
                // Longer tags get no span.
                Matcher matcher = Pattern.compile(regex_tag).matcher(content);
                while (matcher.find()) {
                    TagTextSpan tagTextSpan = new TagTextSpan(Color.parseColor("#103B75"));
                    int start = matcher.start();
                    int end = matcher.end();
                    // only highlight tags of at most 16 characters
                    if (end - start <= 16) {
                        try {
                            spannable.setSpan(tagTextSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                getViewBinding().etPic.setText(spannable);
                // setText moves the cursor, so it is put back at the selection start recorded in
                // beforeTextChanged.
                getViewBinding().etPic.setSelection(location);
            }
        }
    };

    private TextWatcher mTitleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            entryParams.photoInfo.title = getViewBinding().etTitle.getText().toString();
        }
    };

    DecorationTaskItemFragment.ItemClickListener itemClickListener = new DecorationTaskItemFragment.ItemClickListener() {
        @Override
        public void onItemClick(@NotNull View view) {
            view.getTag(R.id.tag_item);
        }

        @Override
        public void onItemDelete(@NotNull View view) {
            // Both the position and type tags must be set before anything is removed.
            if (view.getTag(R.id.tag_position) == null) return;
            int position = (int) view.getTag(R.id.tag_position);
            if (view.getTag(R.id.tag_type) == null) return;
            wikiList.remove(position);
            // relate_goods_list is rebuilt from wikiList so the two lists stay equal after the
            // removal.
            entryParams.photoInfo.relate_goods_list.clear();
            entryParams.photoInfo.relate_goods_list.addAll(wikiList);
            billAdapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound so their stored positions match the shortened
            // list.
            billAdapter.notifyItemRangeChanged(position, wikiList.size());
        }
    };

    String insert = "";
    int insertIndex = 0;
    int location = 0;
    int length = 0;
    /**
     * Last text the tag highlighting ran on. It starts empty, so the first non-empty change is
     * always highlighted.
     */
    String content = "";

    View.OnClickListener checkTopicListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                if (v.getTag(R.id.tag_item) instanceof PublishSearchTagEntity) {
                    editChanged = true;
                    // Assumes tag_position is set whenever tag_item holds a topic. The topic
                    // leaves the recommendation list before it is inserted into the text.
                    int position = (int) v.getTag(R.id.tag_position);
                    recommendTopic.remove(position);
                    noteTopicAdapter.notifyItemRemoved(position);
                    noteTopicAdapter.notifyItemRangeChanged(position, recommendTopic.size());
                    PublishSearchTagEntity entity = (PublishSearchTagEntity) v.getTag(R.id.tag_item);
                    insertTag(entity);
                } else if (v.getTag(R.id.tag_item) instanceof CircleInfo) {
                    editChanged = true;
                    insertCircle((CircleInfo) v.getTag(R.id.tag_item));
                }
            }
        }
    };

    private boolean tagLayoutInit = false;

    View.OnClickListener checkSuggestListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                String suggest = (String) v.getTag(R.id.tag_item);
                // Empty suggestions and the fixed literal shown are not inserted.
                if (!TextUtils.isEmpty(suggest) && !TextUtils.equals("小标题", suggest)) {
                    addString(suggest);
                }


            }
        }
    };

    View.OnClickListener onCoverClickListener = this::onCoverClick;

    View.OnClickListener checkTagListener = v -> onTagClick(v);

    View.OnClickListener checkExampleListener = v -> onExampleClick(v);

    Runnable uploadPicRunnable = new Runnable() {
        @Override public void run() {
            // The dialog is dismissed first and the activity finished last. Broadcasts and the
            // result must be sent while getActivity() still returns the host.
            invokeDisDialog();

            if (entryParams.secondEdit) {
                Intent schemaIntent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                schemaIntent.putExtra("Current_Tab", 0);
                schemaIntent.putExtra("should_refresh", true);
                getActivity().sendBroadcast(schemaIntent);
            }

            // needPhotoInfo wins over backgroundPublish. The edited photoInfo is returned to the
            // caller instead of opening the homepage.
            if (entryParams.needPhotoInfo) {
                Intent intent = new Intent();
                intent.putExtra("refresh_data", entryParams.photoInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else if (entryParams.backgroundPublish) {
                Intent schemaIntent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                schemaIntent.putExtra("should_refresh", true);
                getActivity().sendBroadcast(schemaIntent);
                RouteNavigator.openHomepageWithShare(getActivity(), "publishView", null, 0, "", true);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
            }
            activityFinish();
        }
    };

    int bottomShowTips = 0;

}
