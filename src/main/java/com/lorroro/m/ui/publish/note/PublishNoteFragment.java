/*
 * Lets a user compose and publish a note, diary entry, article or reply, mirroring every edit into
 * entryParams.photoInfo and the shared picture list uploadNotePicInfos. onViewCreated clears the
 * lists, builds the adapters before bindViewModel subscribes to the presenter and view-model
 * streams, restores a stored draft when entryParams.documentId names one, and then shapes the
 * screen by entryType. A publish tap goes through onPublishClick to saveDraft or uploadNote;
 * noteUploadSuccess leads to onPrePublishChecked, which uploads a video or calls uploadShare.
 * uploadShare is re-entered by the upload callbacks until every picture is settled, then sends the
 * note for its type, and the success handlers schedule uploadPicRunnable to set the result and
 * finish. Results from the picker, tag, location, circle and cover screens come back through
 * handleActivityResult, keyed by request code.
 */
package com.lorroro.m.ui.publish.note;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.lifecycle.ViewModelProvider;
import com.entity.UploadImgInfo;
import com.entity.UploadInfoData;
import com.lorroro.base.uploadLiveData.UploadCallback;
import com.lorroro.base.uploadLiveData.UploadObserver;
import com.lorroro.base.uploadLiveData.UploadState;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.SafeConsumer;
import io.reactivex.Observable;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import com.annimon.stream.Stream;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.entity.PhotoTagElse;
import com.entity.PublishSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.emoji.entity.Emoji;
import com.lorroro.emoji.listeners.OnEmojiItemClickListener;
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.Nullable;
import android.content.DialogInterface;
import android.util.Pair;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.entity.ApiList;
import com.entity.PhotoInfo;
import com.entity.UploadVideoConfig;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.HhzCustomerAlertDialog;
import com.lorroro.emoji.EmojiManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.event.BackgroundPublishEvent;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.mobile.utils.AtUserHelper;
import com.lorroro.mobile.utils.PublishShareSubscriber;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.entity.DiaryInfo;
import com.entity.LocationEvent;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.RequestEntityTooLargeException;
import com.lorroro.mobile.utils.DialogUtil;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.lorroro.emoji.loader.EmojiTextLoader;
import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.ui.publish.OriginalFragment;
import cn.jzvd.JZUtils;
import com.entity.AtEvent;
import com.entity.GoodsTag;
import com.entity.MediaDataDelegate;
import com.entity.PhotoTag;
import com.entity.PublishDecorateSubTag;
import com.entity.TopicInfo;
import com.entity.UploadPicInfo;
import com.entity.VideoCover;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.ui.publish.locationList.LocationListFragment;
import android.text.Selection;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.DocumentDao;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import org.greenrobot.greendao.query.Query;
import android.text.style.ForegroundColorSpan;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.lorroro.account.core.type.UserType;
import com.lorroro.mobile.utils.ServerTimeUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Publish screen for a note. It keeps entryParams.photoInfo in step with the title, body and
 * related goods as they are edited, and also acts as a ContentChangeListener.
 * Fragment for writing and publishing a note with pictures or video. It reacts to content changes
 * through ContentChangeListener.
 * Screen for composing a note: photos, title, body text, topics, circles, tags, goods and text
 * templates, with an emoji panel and a template panel that swap with the keyboard.
 * Screen for composing a note. It acts as its own ContentChangeListener, so the hint and preview
 * callbacks made in onViewCreated run on this fragment.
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

    /**
     * Shared progress dialog: initDialog creates it on first use and reshows it later, disDialog
     * hides it, and onDestroy also calls disDialog.
     */
    public ProgressDialog mDialog;
    /**
     * Runs uploadPicRunnable one second after a successful publish; onDestroyView removes every
     * pending callback so a queued finish does not run once the view is gone.
     */
    Handler mHandler = new Handler();
    /**
     * Picture limit checked by onAddPhotoClick and passed to the picker; it starts at 9 and
     * becomes 18 when the account has the upload-more permission, both in onViewCreated and in
     * choosePhoto for types other than reply and article.
     */
    int maxSelect = 9;
    /**
     * Object type passed to the photo edit screen; it is set to 1 at the end of onViewCreated, so
     * it reads 0 before that.
     */
    private int obj_type;
    /**
     * Scheduled publish time: showTime first stores milliseconds here, then, for an accepted pick,
     * seconds, which are also written to photoInfo.timing.
     */
    long time = 0;
    /**
     * Mirrors the keyboard listener in initPanelSwitchHelper; onPanelIconClick switches to the
     * emoji or template panel only while this is true.
     */
    private boolean isShowKeyboard = false;
    private boolean beforeInputMethod;
    /**
     * True while the keyboard or a bottom panel is showing and false once the panel helper reports
     * neither; onAtClick copies it before leaving the screen.
     */
    private boolean showInputMethod;
    /**
     * Whether the circle picker may open: true for a stored draft, otherwise true only when
     * photoInfo arrived with no circle id. When false, onCircleClick shows a toast instead.
     */
    private boolean canEditCircle;
    private boolean canEditActivity;

    /**
     * One loader serves both emoji insertion from the emoji panel and the emoji count that
     * showContentSize subtracts from the text length.
     */
    private EmojiLoader emojiLoader = new EmojiLoader();
    private UploadViewModel uploadViewModel;
    private PublishViewModel publishViewModel;
    /**
     * Built directly with the shared error subject rather than through ViewModelProvider; its Rx
     * streams, subscribed in bindViewModel, carry the draft, upload and publish results back to
     * this fragment.
     */
    private NotePublishPresenter publishNoteViewModel;
    private RelaTopicViewModel relaTopicViewModel;
    private DraftViewModel draftListViewModel;
    private SendPicViewModel sendPicViewModel;
    /**
     * Also created with the shared error subject; its picsResult stream feeds changeOldId.
     */
    private PicBatchViewModel uploadPicViewModel;

    /**
     * Shows the pictures of uploadNotePicInfos plus a video held through getVideo or a web-video
     * photo held through getPhoto, which the publish, delete and preview handlers inspect.
     */
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PublishNoteTopicAdapter noteTopicAdapter;
    private PublishNoteCircleAdapter noteCircleAdapter;
    private PublishNoteExampleAdapter noteExampleAdapter;
    private SuggestAdapter suggestAdapter;

    private BillAdapter billAdapter;

    private TagAdapter tagAdapter;
    /**
     * Parsed from the arguments in onCreate. Its photoInfo is the record that the text watchers,
     * pickers and toggles write into and that the save, upload and publish calls send.
     */
    private EntryParams entryParams;
    /**
     * The same list object is given to selectedPhotoAdapter, so the code mutates it in place
     * (addAll clears and refills instead of reassigning) to keep the adapter pointing at the
     * current pictures.
     */
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    /**
     * Backing lists handed to the topic, tag and circle adapters in initAdapter; they are cleared
     * and refilled in place for the same reason as uploadNotePicInfos.
     */
    private ArrayList<PublishSearchTagEntity> recommendTopic = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTags = new ArrayList<>();
    private ArrayList<CircleInfo> recommendCircle = new ArrayList<>();
    /**
     * Suggestion chips for the body text. insertCircle and refreshDecorate put a fixed placeholder
     * first, which checkSuggestListener ignores and which makes setSuggest show the row only when
     * at least one real suggestion follows.
     */
    private ArrayList<String> suggests = new ArrayList<>();
    /**
     * Last body text seen by onContentChanged, which skips a text equal to it so the same content
     * does not start a second tag search.
     */
    private String lastContent = "";
    private boolean initChoosePhoto = true;
    private String videoId = "";
    /**
     * Each body change from onRemarkChanged is pushed here; initBtnClick routes it through a zero
     * debounce onto the main thread into onContentChanged, bound to the fragment lifecycle.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    /**
     * Goods shown by billAdapter. withWiki, the row delete callback and uploadShare copy it into
     * photoInfo.relate_goods_list, so this list is the source and relate_goods_list the copy sent
     * with the note.
     */
    private List<MallGoodsInfo> wikiList = new ArrayList<>();
    /**
     * Set to photoInfo.id on a second edit and passed to the photo edit screen; empty otherwise.
     */
    private String obj_id = "";

    /**
     * Points at this fragment once onViewCreated assigns it; add, addAll and the other callers
     * dereference it, so it must be set before the draft restore in onViewCreated runs.
     */
    ContentChangeListener contentChangeListener;
    private boolean enableTiming = true;
    /**
     * Set when onViewCreated opens the picker on its own; if that pick returns without RESULT_OK,
     * handleActivityResult finishes the activity. Every result resets it to false.
     */
    private boolean closePublishNote = false;
    /**
     * Whether this screen may write drafts. onViewCreated sets it per entry type, forces it true
     * when a stored document exists and false on a second edit; saveDraft, onBackPressed and the
     * failure handlers branch on it.
     */
    private boolean canSaveDraft = false;

    /**
     * Set by the first real edit; onBackPressed uses it to decide between leaving at once and
     * showing a save or leave dialog.
     */
    boolean editChanged = false;
    /**
     * True when the screen opened a stored draft; onBackPressed then keeps entryParams.document
     * instead of deleting it on an unedited exit. onViewCreated resets it when no document was
     * found.
     */
    private boolean fromDraft = false;

    /**
     * Kept as a field so initRecommendTag can scroll the tag list back to its first row after each
     * search.
     */
    LinearLayoutManager tagManager;
    private boolean showTopicRecommend = true;
    /**
     * Query of the latest tag search; onSearchResult drops any response whose query differs, so a
     * slow reply to an older query cannot overwrite newer results.
     */
    private String searchText = "";

    private boolean alertAtTooLot;
    private String searchResultReal = "";
    /**
     * Built once by initPanelSwitchHelper; it swaps the keyboard with the emoji and template
     * panels and must exist before the click handlers that call resetState run.
     */
    private com.effective.android.panel.PanelSwitchHelper mHelper;
    /**
     * Both views are looked up in onViewCreated before initAdapter and initPanelSwitchHelper use
     * them.
     */
    EmojiView emojiView;
    HhzRecyclerView rlExample;
    /**
     * Receives the outcome of the video check started after a video upload. A failed check stores
     * the note as a video draft when drafts are allowed and records an analytics event; a passed
     * check publishes a diary entry directly or saves the note with the checked video id.
     */
    private PublishVideoHelper.PublishPassListener publishPassListener = new PublishVideoHelper.PublishPassListener() {
        @Override
        public void onPassResult(String id, int errorId) {
            if (canSaveDraft) {
                // The upload address is blanked before the draft is written, so the stored video
                // info keeps no address from this attempt.
                entryParams.photoInfo.video_info.uploadAddress = "";
                if (entryParams.document != null) {
                    publishNoteViewModel.updateDraft(entryParams.document, entryParams.photoInfo,
                            selectedPhotoAdapter.getVideo().localVideo, 0);
                } else {
                    publishNoteViewModel.saveNewDraft(entryParams.photoInfo,
                            selectedPhotoAdapter.getVideo().localVideo, 0);
                }
            }
            AnalysisProxyFactory.create(AnalysisAPI.class).videoUploadFail("video_draft");
        }

        @Override
        public void onPassed(String id) {
            // A diary entry gets a fresh VideoInfo holding only the checked id, replacing the
            // local video details, before publishDiary sends it.
            if (isFromDecoration()) {
                entryParams.photoInfo.video_info = new VideoInfo();
                entryParams.photoInfo.video_info.video_id = id;
                publishDiary();
            } else {
                publishNoteViewModel.saveVideoDraft(entryParams.photoInfo, id, true);
            }
        }
    };


    /**
     * Requests the joined circles; the answer comes back through getJoinedCircleLiveData into
     * onRecommendCircleLoaded.
     */
    private void GetRecommendCircle() {
        publishViewModel.getJoinedCircle();
    }

    /**
     * Requests topic recommendations when showTopicRecommend allows; results reach onTagListLoaded
     * through relaTopicResult.
     */
    private void GetRecommendTopic() {
        if (showTopicRecommend) {
            relaTopicViewModel.relaTopic();
        }
    }

    /**
     * Appends one picture and refreshes the picture-count hint; the adapter is not notified here,
     * so callers call notifyDataSetChanged after their batch.
     */
    private void add(PicEntity pic) {
        uploadNotePicInfos.add(pic);
        contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
    }

    /**
     * Replaces the contents in place rather than swapping the list, since selectedPhotoAdapter
     * holds this same list object.
     */
    private void addAll(List<PicEntity> pics) {
        uploadNotePicInfos.clear();
        uploadNotePicInfos.addAll(pics);
        contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
    }

    /**
     * Method references handed to SelectedPhotoAdapter in initAdapter, which calls them from the
     * picture and video cells.
     */
    View.OnClickListener onDeleteClickListener = this::onPhotoDeleteClick;

    View.OnClickListener onAddPhotoClickListener = this::onAddPhotoClick;

    View.OnClickListener onPhotoClickListener= this::onPhotoPreviewClick;


    /**
     * Keeps photoInfo.remark in step with the body field and recolours its '#' tags after each
     * change.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the caret position before the edit; afterTextChanged and refreshTag put the
            // caret back there after replacing the text.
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

            // Mirrors every body edit into photoInfo.remark, which checkIsEmpty, the draft calls
            // and the publish calls read.
            Editable text = getViewBinding().etPic.getText();
            entryParams.photoInfo.remark = text.toString();
            if (entryParams.isNormalType()) {
                contentChangeListener.showContentSize(entryParams.photoInfo.remark);
            }

            String content = s.toString();
            // Setting the text below runs this watcher again; on that nested pass the content
            // equals the stored copy, so the highlight and setText are skipped and the recursion
            // stops after one round.
            if (!TextUtils.equals(content, PublishNoteFragment.this.content)) {
                PublishNoteFragment.this.content = content;
                // Spans are added to the live editable, which this cast requires to be a
                // SpannableStringBuilder.
                Spannable spannable = (SpannableStringBuilder) text;
                // Finds each '#' followed by letters, digits, underscores, CJK ideographs or
                // hyphens. In 'I like #home-ideas today' the match is '#home-ideas', start 7, end
                // 18, so its length 11 passes the limit below.
                Matcher matcher = Pattern.compile(regex_tag).matcher(content);
                while (matcher.find()) {
                    TagTextSpan tagTextSpan = new TagTextSpan(Color.parseColor("#103B75"));
                    int start = matcher.start();
                    int end = matcher.end();
                    // only highlight tags of at most 16 characters
                    if (end - start <= 16) {
                        // A span failure is printed and skipped so the remaining tags are still
                        // coloured.
                        try {
                            spannable.setSpan(tagTextSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // setText resets the caret, so the position saved in beforeTextChanged is restored
                // right after.
                getViewBinding().etPic.setText(spannable);
                getViewBinding().etPic.setSelection(location);
            }
        }
    };

    /**
     * Keeps photoInfo.title equal to the title field after every change.
     */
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

    /**
     * Callbacks from the goods rows; each row carries its position and type in view tags.
     */
    DecorationTaskItemFragment.ItemClickListener itemClickListener = new DecorationTaskItemFragment.ItemClickListener() {
        @Override
        public void onItemClick(@NotNull View view) {
            view.getTag(R.id.tag_item);
        }

        @Override
        public void onItemDelete(@NotNull View view) {
            // Both the position and the type tag must be present; a row missing either is left
            // alone.
            if (view.getTag(R.id.tag_position) == null) return;
            int position = (int) view.getTag(R.id.tag_position);
            if (view.getTag(R.id.tag_type) == null) return;
            // The goods list is the source, so the entry is removed there and relate_goods_list is
            // rebuilt from it.
            wikiList.remove(position);
            entryParams.photoInfo.relate_goods_list.clear();
            entryParams.photoInfo.relate_goods_list.addAll(wikiList);
            // The range change rebinds the rows from the removed position onward: removing
            // position 1 of three rows leaves two, and the former row 2 now tags itself as 1.
            billAdapter.notifyItemRemoved(position);
            billAdapter.notifyItemRangeChanged(position, wikiList.size());
        }
    };

    String insert = "";
    int insertIndex = 0;
    /**
     * Caret position saved by beforeTextChanged; refreshTag also restores it after reloading the
     * text.
     */
    int location = 0;
    int length = 0;
    /**
     * Last body text highlighted by mTextWatcher; comparing against it keeps the watcher from
     * reprocessing its own setText.
     */
    String content = "";

    /**
     * Shared by the topic and circle recommendation rows; the class of the tag_item tag decides
     * whether a topic is inserted or a circle is chosen.
     */
    View.OnClickListener checkTopicListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                if (v.getTag(R.id.tag_item) instanceof PublishSearchTagEntity) {
                    editChanged = true;
                    int position = (int) v.getTag(R.id.tag_position);
                    // The picked topic leaves the recommendation row so it cannot be inserted
                    // twice from there, and the range change refreshes the position tags of the
                    // rows that shift left.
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

    /**
     * Inserts the tapped suggestion on its own line through addString; an empty tag and the fixed
     * placeholder put first in suggests are ignored.
     */
    View.OnClickListener checkSuggestListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                String suggest = (String) v.getTag(R.id.tag_item);
                if (!TextUtils.isEmpty(suggest) && !TextUtils.equals("小标题", suggest)) {
                    addString(suggest);
                }


            }
        }
    };

    View.OnClickListener onCoverClickListener = this::onVideoCoverClick;

    View.OnClickListener checkTagListener = v -> onTagClick(v);

    View.OnClickListener checkExampleListener = v -> onTagTextClick(v);

    /**
     * Final step after a successful publish or save, posted with a one-second delay: it dismisses
     * the progress dialog, sets the activity result and finishes the activity.
     */
    Runnable uploadPicRunnable = new Runnable() {
        @Override public void run() {
            disDialog();

            // A second edit also broadcasts a tab change with should_refresh set to true.
            if (entryParams.secondEdit) {
                Intent schemaIntent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                schemaIntent.putExtra("Current_Tab", 0);
                schemaIntent.putExtra("should_refresh", true);
                getActivity().sendBroadcast(schemaIntent);
            }

            // needPhotoInfo returns the edited photoInfo to the caller under refresh_data;
            // background publishing instead broadcasts a refresh and opens the home page with
            // sharing; otherwise only RESULT_OK is set.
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

    /**
     * Which bottom panel was last opened: 0 none, 1 the emoji panel, 2 the template panel. The
     * panel listener reads it to unselect the previous panel's button when another state takes
     * over.
     */
    int bottomShowTips = 0;

    /**
     * Handles the answer to loadPicInfos for pictures carrying a from_pic_id, then calls
     * uploadShare again. A local picture with from_pic_id A and an empty pic_id, matched by a
     * result with from_pic_id A and pic_id B, ends with pic_id B and an empty from_pic_id, so the
     * next uploadShare finds it neither unconfirmed nor unuploaded.
     */
    private void changeOldId(ArrayList<ApiModel<PicEntity>> newPicInfos) {
        // With no results, nothing is changed and uploadShare is not called.
        if (newPicInfos.isEmpty())
            return;
        for (int i = 0; i < newPicInfos.size(); i++) {
            for (int j = 0; j < uploadNotePicInfos.size(); j++) {
                // Pictures whose from_pic_id equals a result's from_pic_id take the copy's pic_id
                // and get their from_pic_id cleared.
                if (TextUtils.equals(uploadNotePicInfos.get(j).from_pic_id, newPicInfos.get(i).data.from_pic_id)) {
                    uploadNotePicInfos.get(j).pic_id = newPicInfos.get(i).data.pic_id;
                    uploadNotePicInfos.get(j).from_pic_id = "";
                }
            }
        }
        uploadShare();
    }

    /**
     * Creates the presenter and view models and subscribes this fragment to their outputs. It uses
     * the adapters and getViewLifecycleOwner, so it must run after initAdapter in onViewCreated.
     * The Rx subscriptions deliver on the main thread and are bound to the fragment lifecycle.
     */
    private void bindViewModel() {
        // One error subject is shared by the presenter and the picture batch model, so their
        // errors go through the same handler.
        PublishSubject<Throwable> tempSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        publishNoteViewModel = new NotePublishPresenter(tempSubject);
        uploadPicViewModel = new PicBatchViewModel(tempSubject);
        relaTopicViewModel = new ViewModelProvider(this).get(RelaTopicViewModel.class);
        draftListViewModel = new DraftViewModel(null);
        ViewModelProvider.Factory factory = getAppFactory(getActivity());
        // Scoped to the application object rather than this fragment, so the instance that
        // receives background publish info in uploadShare is shared beyond this screen.
        sendPicViewModel = new ViewModelProvider(JApplication.getInstance(), factory).get(SendPicViewModel.class);
        uploadViewModel = new ViewModelProvider(PublishNoteFragment.this).get(UploadViewModel.class);
        publishViewModel = new ViewModelProvider(this).get(PublishViewModel.class);
        // Cover upload results; observed with the fragment itself as owner, unlike the
        // view-lifecycle observers below.
        uploadViewModel.getPhotoUploadEvent().observe(PublishNoteFragment.this, this::onCoverUploaded);
        publishViewModel.getJoinedCircleLiveData().observe(getViewLifecycleOwner(), this::onRecommendCircleLoaded);
        uploadViewModel.getCoverTipEvent().observe(getViewLifecycleOwner(), this::onPicNotFound);
        // Result of uploading the pending pictures: success copies the returned ids and urls onto
        // matching pictures and re-enters uploadShare; failure stores the current content as a
        // picture draft and shows the message.
        uploadViewModel.getSinglePicLiveData().observe(getViewLifecycleOwner(), new UploadObserver<>(new UploadCallback<UploadInfoData>() {
            @Override
            public void onSuccess(UploadInfoData uploadInfoData) {
                disDialog();
                // && binds tighter than ||, so the merge runs when the result holds at least one
                // image info or when any local picture exists.
                if (uploadNotePicInfos != null && uploadInfoData.uploadImgInfos != null && uploadInfoData.uploadImgInfos.size() > 0
                        || uploadNotePicInfos.size() > 0) {
                    boolean isAllUpload = true;
                    // Each local picture is matched to a returned image by file path and takes its
                    // crop id, original id, urls and position.
                    for (int i = 0; i < uploadNotePicInfos.size(); i++) {
                        PicEntity picEntity = uploadNotePicInfos.get(i);
                        for (int j = 0; j < uploadInfoData.uploadImgInfos.size(); j++) {
                            UploadImgInfo uploadImgInfo = uploadInfoData.uploadImgInfos.get(j);
                            if (uploadImgInfo != null) {
                                if (!TextUtils.isEmpty(uploadImgInfo.crop_o_nphone_url)) {
                                    if (picEntity.picFileInfo != null && TextUtils.equals(picEntity.picFileInfo.filePath, uploadImgInfo.filePath)) {
                                        picEntity.pic_id = uploadImgInfo.crop_pic_id;
                                        picEntity.pic_org_id = uploadImgInfo.ori_pic_id;
                                        picEntity.pic_url = uploadImgInfo.crop_o_nphone_url;
                                        picEntity.thumb_pic_url = uploadImgInfo.crop_sq_thumb_url;
                                        picEntity.android_pos = uploadImgInfo.android_pos;
                                    }
                                } else {
                                    // An image info without a crop url counts as a failed upload:
                                    // a toast is shown, the rest of the returned list is skipped
                                    // for this picture, and uploadShare is not re-entered.
                                    isAllUpload = false;
                                    ToastUtil.showToastText(getContext(), "上传失败");
                                    break;
                                }
                            } else {
                                // A null image info also blocks the re-entry into uploadShare.
                                isAllUpload = false;
                                break;
                            }
                        }
                    }
                    // The updated pictures now have a pic_id, so the next uploadShare pass no
                    // longer sends them for upload.
                    if (isAllUpload) {
                        uploadShare();
                    }
                } else {
                    disDialog();
                }

            }

            @Override
            public void onEmpty(@NotNull String s) {

            }

            @Override
            public void onLoading(@NotNull String s, float v) {

            }

            @Override
            public void onStateChanged(@NotNull UploadState state) {

            }

            @Override
            public void onMessage(@NotNull String s) {

            }

            @Override
            public void onFailure(UploadInfoData uploadInfoData, @NotNull String s, @NotNull Throwable throwable) {
                disDialog();
                // A failed upload keeps the work as a draft with its pictures, updating the opened
                // document when there is one, with 0 as the publish flag.
                if (entryParams.document != null) {
                    publishNoteViewModel.updateDraftWithPics(entryParams.document, entryParams.photoInfo, uploadNotePicInfos, 0);
                } else {
                    publishNoteViewModel.saveDraftWithPics(entryParams.photoInfo, uploadNotePicInfos, 0);
                }
                ToastUtil.showToastText(getActivity(), s);
            }
        }));

        // Success here hands the returned videoId to a new PublishVideoHelper, whose verdict comes
        // back through publishPassListener.
        uploadViewModel.getPicUploadLiveData().observe(getViewLifecycleOwner(), new UploadObserver<>(new UploadCallback<UploadInfoData>() {
            @Override
            public void onSuccess(UploadInfoData uploadInfoData) {
                PublishVideoHelper publishVideoHelper = new PublishVideoHelper(publishNoteViewModel, publishPassListener);
                publishVideoHelper.startVideoCheck(uploadInfoData.videoId);
            }

            @Override
            public void onEmpty(@NotNull String s) {

            }

            @Override
            public void onLoading(@NotNull String s, float v) {

            }

            @Override
            public void onStateChanged(@NotNull UploadState state) {

            }

            @Override
            public void onMessage(@NotNull String s) {

            }

            @Override
            public void onFailure(UploadInfoData uploadInfoData, @NotNull String s, @NotNull Throwable throwable) {
                // A failed video upload only dismisses the dialog, logs and shows the message; no
                // draft is written on this path.
                disDialog();
                LogUtils.error("jdoe", "上传视频失败");
                ToastUtil.showToastText(getContext(), s);
            }
        }));
        // Both entry streams end the screen with RESULT_OK; their errors go to the presenter's
        // reportError.
        publishNoteViewModel.entryFetchSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPublishSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onPublishError)));
        publishNoteViewModel.entryStatusSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onEditSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onEditError)));
        // Topic recommendations and tag search results arrive through observeSafely, each with its
        // own error handler.
        HhzBizExtKt.observeSafely(relaTopicViewModel.relaTopicResult, this, this::onTagListLoaded)
                .onError(this::onTagLoadError);
        HhzBizExtKt.observeSafely(relaTopicViewModel.publishSearchTags, this, this::onSearchResult)
                .onError(this::onSearchError);
        // These streams are only scheduled and bound to the lifecycle, never subscribed here
        publishNoteViewModel.defaultNickSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle());
        publishNoteViewModel.videoStatusSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle());
        publishNoteViewModel.videoStatusError.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle());
        // noteSaveSuccess, picSortSuccess, entryUploadSuccess and picUploadSuccess carry the final
        // answers of the different publish calls; noteUploadSuccess is the answer to uploadNote
        // that moves the flow on to onPrePublishChecked.
        publishNoteViewModel.noteSaveSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPhotoPublished,
                        SafeConsumer.wrapErrorConsumer(this::onPhotoPublishError)));
        // Answers to loadPicInfos, which uploadShare issues for pictures with a from_pic_id.
        uploadPicViewModel.picsResult.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPicIdsChanged,
                        SafeConsumer.wrapErrorConsumer(this::onPicIdsError)));
        publishNoteViewModel.picSortSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onFeedPublished,
                        SafeConsumer.wrapErrorConsumer(this::onFeedPublishError)));
        publishNoteViewModel.entryUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPublishResponse,
                        SafeConsumer.wrapErrorConsumer(this::onPublishResponseError)));
        publishNoteViewModel.noteUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPrePublishChecked,
                        SafeConsumer.wrapErrorConsumer(this::onPrePublishError)));
        // Upload credentials for a local video, consumed by onVideoConfigLoaded.
        uploadViewModel.getVideoConfig().observe(getViewLifecycleOwner(), this::onVideoConfigLoaded);
        publishNoteViewModel.picUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onSaveSuccess,
                        SafeConsumer.wrapErrorConsumer(this::reportError)));
        // reportError pushes into errorSubject2, and this subscription hands each error back to
        // the presenter's reportError.
        publishNoteViewModel.errorSubject2.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onPublishError);
        // A saved or edited draft document is only remembered, so later saves update it instead of
        // creating another.
        Observable.merge(publishNoteViewModel.draftSuccess, publishNoteViewModel.editDocumentSuccess)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onDocumentLoaded);
        // These two streams also remember the document and then start uploadNote with the current
        // content.
        Observable.merge(publishNoteViewModel.draftSuccessAlt, publishNoteViewModel.editDocumentUpdated)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onDocumentLoadedUpload);
        // A failed new-draft write just dismisses the dialog, while a failed document edit still
        // goes on to uploadNote.
        publishNoteViewModel.newDocumentError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::dismissOnError);
        publishNoteViewModel.editDocumentError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::uploadAfterError);
        // Errors from the video save path go to onVideoDraftError.
        publishNoteViewModel.noteSaveError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onVideoDraftError);
    }

    /**
     * True only when nothing worth a draft has been entered: blank title and body, no pictures or
     * video, no decoration stage, topic title, circle id or related goods. onBackPressed leaves
     * without asking in that case.
     */
    private boolean checkIsEmpty() {
        boolean isEmpty = entryParams.photoInfo.remark.trim().isEmpty();
        if (!entryParams.photoInfo.title.trim().isEmpty()) {
            isEmpty = false;
        }
        if (uploadNotePicInfos.size() != 0) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.video_info != null) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(entryParams.photoInfo.diary_info.stage_id)) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.topic != null && !TextUtils.isEmpty(entryParams.photoInfo.topic.title)) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.circle_info != null && !TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId())) {
            isEmpty = false;
        }
        if (null != entryParams.photoInfo.relate_goods_list && entryParams.photoInfo.relate_goods_list.size() != 0) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * 1 when a video, a web-video photo or at least one picture is attached, 0 otherwise;
     * uploadNote receives it and the article branch of onPublishClick requires 1.
     */
    private int checkHasMedia() {
        return selectedPhotoAdapter.getVideo() == null && selectedPhotoAdapter.getPhoto() == null && uploadNotePicInfos.isEmpty() ? 0 : 1;
    }

    /**
     * Turning on scheduled publishing shows the time row and disables the preview toggle, clearing
     * is_preview; showPreStat does the reverse when preview is on, so the two options exclude each
     * other.
     */
    private void choiceTime() {
        showTiming(true, enableTiming);
        getViewBinding().llPre.setClickable(false);
        getViewBinding().ivPre.setEnabled(false);
        getViewBinding().tvPre.setEnabled(false);
        getViewBinding().ivPre.setSelected(false);
        if (entryParams.photoInfo != null)
            entryParams.photoInfo.is_preview = 0;
    }

    /**
     * Hides the time row and re-enables the preview controls; is_preview keeps whatever value it
     * had.
     */
    private void closeTime() {
        showTiming(false, enableTiming);
        getViewBinding().llPre.setClickable(true);
        getViewBinding().ivPre.setEnabled(true);
        getViewBinding().tvPre.setEnabled(true);
    }

    /**
     * Before a direct upload, each picture without a pic_id gets its files copied into the draft
     * folder and a thumbnail path through prepareThumbPath.
     */
    private void createThumbFile() {
        Stream.of(this.uploadNotePicInfos).filter(picEntity -> hasNoPicId(picEntity)).forEach(picEntity -> prepareThumbPath(picEntity));
    }

    /**
     * Clears the player's saved progress, then removes the local video file; any exception during
     * removal is ignored.
     */
    private void deleteVideo(LocalMedia localMedia) {
        JZUtils.clearSavedProgress(getContext(), null);
        if (localMedia != null) {
            try {
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickDeleteVideo();
                if (!TextUtils.isEmpty(localMedia.getPath())) {
                    VideoDraftUtil.deleteFile(new File(localMedia.getPath()));
                }
                if (!TextUtils.isEmpty(localMedia.getPath())) {
                    VideoDraftUtil.deleteFile(new File(localMedia.getPath()));
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is not showing, so the result and error paths can
     * call it without checking.
     */
    private void disDialog() {
        ProgressDialog progressDialog = this.mDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    /**
     * The query is stored before the request so onSearchResult can tell a current answer from a
     * stale one.
     */
    private void getPublishTopicTag(String str) {
        this.searchText = str;
        this.relaTopicViewModel.getPublishSearchTags(str);
    }

    /**
     * Binds each list to its adapter and layout manager. Every adapter receives one of the
     * fragment's lists by reference, and rlExample must already be found in onViewCreated.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewBinding().rvChoosedPhoto.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getViewBinding().rvChoosedPhoto.setLayoutManager(linearLayoutManager);
        getViewBinding().rvChoosedPhoto.setNestedScrollingEnabled(false);
        // The photo adapter gets the pictures list, entryParams and the delete, preview, add and
        // cover listeners.
        this.selectedPhotoAdapter = new SelectedPhotoAdapter(getActivity(), this.entryParams, this.uploadNotePicInfos, this.onDeleteClickListener, this.onPhotoClickListener, this.onAddPhotoClickListener, this.onCoverClickListener);
        getViewBinding().rvChoosedPhoto.setAdapter(this.selectedPhotoAdapter);
        this.noteTopicAdapter = new PublishNoteTopicAdapter(getActivity(), this.recommendTopic, this.checkTopicListener);
        // Argument false means not reversed; the same holds for the managers below.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getViewBinding().rvChoosedPhoto.getContext(), LinearLayoutManager.HORIZONTAL, false);
        getViewBinding().rlTopic.setLayoutManager(wrapContentLinearLayoutManager);
        getViewBinding().rlTopic.setAdapter(this.noteTopicAdapter);
        // The circle row reuses checkTopicListener, which tells circles from topics by the tag's
        // class.
        this.noteCircleAdapter = new PublishNoteCircleAdapter(getActivity(), this.recommendCircle, this.checkTopicListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager2 = new WrapContentLinearLayoutManager(getViewBinding().rvChoosedPhoto.getContext(), LinearLayoutManager.HORIZONTAL, false);
        getViewBinding().rlCircle.setLayoutManager(wrapContentLinearLayoutManager2);
        getViewBinding().rlCircle.setAdapter(this.noteCircleAdapter);
        this.suggestAdapter = new SuggestAdapter(getActivity(), this.suggests, this.checkSuggestListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager3 = new WrapContentLinearLayoutManager(getViewBinding().rlSuggest.getContext(), LinearLayoutManager.HORIZONTAL, false);
        getViewBinding().rlSuggest.setLayoutManager(wrapContentLinearLayoutManager3);
        getViewBinding().rlSuggest.setAdapter(this.suggestAdapter);
        // Goods rows report deletions through itemClickListener.
        this.billAdapter = new BillAdapter(getActivity(), this.wikiList, this.itemClickListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager4 = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        getViewBinding().rlBill.setLayoutManager(wrapContentLinearLayoutManager4);
        getViewBinding().rlBill.setAdapter(this.billAdapter);

        // Tags stack in a column.
        this.tagManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Tag search results go to checkTagListener, which inserts the tapped tag into the text.
        this.tagAdapter = new TagAdapter(getActivity(), this.recommendTags, this.checkTagListener);
        getViewBinding().rlTag.setAdapter(this.tagAdapter);
        getViewBinding().rlTag.setLayoutManager(this.tagManager);


        // Template rows call onTagTextClick with the template text in their tag.
        this.noteExampleAdapter = new PublishNoteExampleAdapter(getActivity(), this.checkExampleListener);
        this.rlExample.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.rlExample.setAdapter(this.noteExampleAdapter);
    }


    /**
     * Wires the publish button and the text streams. The two-second throttle drops any further
     * publish tap within two seconds of the first, so one tap cannot start two uploads.
     */
    private void initBtnClick() {
        RxView.clicks(getViewBinding().tvPublish).throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> onPublishClick(unit));
        // A zero debounce adds no delay; the chain moves each body change to the main thread and
        // ties it to the lifecycle.
        this.searchObs.debounce(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(str -> onContentChanged(str));
        // RxTextView.textChanges also emits the current text at subscription, so both handlers run
        // once before any typing.
        RxTextView.textChanges(getViewBinding().etTitle).subscribe(charSequence -> onTitleChanged(charSequence));
        RxTextView.textChanges(getViewBinding().etPic).subscribe(charSequence -> onRemarkChanged(charSequence));
        // The Rx handlers fire from onTextChanged, before these watchers update photoInfo in
        // afterTextChanged, so onTitleChanged and onRemarkChanged compare the new text with the
        // previous stored value.
        getViewBinding().etPic.addTextChangedListener(this.mTextWatcher);
        getViewBinding().etTitle.addTextChangedListener(this.mTitleTextWatcher);
        getViewBinding().etPic.setMaxAtCount(Integer.MAX_VALUE);
    }

    /**
     * The first call creates a non-cancelable, indeterminate progress dialog; later calls reshow
     * the same one.
     */
    private void initDialog() {
        ProgressDialog progressDialog = this.mDialog;
        if (progressDialog == null) {
            this.mDialog = ProgressDialog.show(getActivity(), "提示", "正在加载，请稍等...", true, false);
        } else {
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);
        }
    }

    /**
     * Builds the panel helper once: keyboard changes update isShowKeyboard, taps on the panel
     * buttons go to onPanelIconClick, and panel changes update the emoji and template buttons. It
     * also connects the emoji view to the body field.
     */
    private void initPanelSwitchHelper() {
        if (this.mHelper == null) {
            this.mHelper = new com.effective.android.panel.PanelSwitchHelper.Builder(this).addKeyboardStateListener((isShowKeyboard, keyboardHeight) -> onKeyboardShown(isShowKeyboard, keyboardHeight)).addViewClickListener(view -> onPanelIconClick(view)).addPanelChangeListener(new OnPanelChangeListener() {
                @Override
                public void onNone() {
                    // Nothing is open: the button of the last panel is unselected and an open tag
                    // list is closed.
                    int i = PublishNoteFragment.this.bottomShowTips;
                    if (i == 2) {
                        PublishNoteFragment.this.getViewBinding().tvExample.setSelected(false);
                        PublishNoteFragment.this.getViewBinding().tvExample.setText("文字模版");
                    } else if (i == 1) {
                        PublishNoteFragment.this.getViewBinding().ivAddEmoji.setSelected(false);
                    }
                    showInputMethod = false;
                    if (PublishNoteFragment.this.getViewBinding().llTag.getVisibility() == View.VISIBLE) {
                        contentChangeListener.withTags(false);
                    }

                }
                @Override
                public void onPanel(IPanelView iPanelView) {
                    if (iPanelView instanceof PanelView) {
                        PanelView panelView = (PanelView) iPanelView;
                        // Opening the emoji panel unselects the template button if it was active
                        // and selects the emoji button.
                        if (panelView.getId() == R.id.panel_addition) {
                            if (PublishNoteFragment.this.bottomShowTips == 2) {
                                PublishNoteFragment.this.getViewBinding().tvExample.setText("文字模版");
                                PublishNoteFragment.this.getViewBinding().tvExample.setSelected(false);
                            }
                            PublishNoteFragment.this.bottomShowTips = 1;
                            PublishNoteFragment.this.getViewBinding().ivAddEmoji.setSelected(panelView.getId() == R.id.panel_addition);
                        }
                        // Opening the template panel unselects the emoji button and relabels the
                        // template button while the panel is open; onNone and onKeyboard restore
                        // the label.
                        if (panelView.getId() == R.id.panel_addition_tips) {
                            if (PublishNoteFragment.this.bottomShowTips == 1) {
                                PublishNoteFragment.this.getViewBinding().ivAddEmoji.setSelected(false);
                            }
                            PublishNoteFragment.this.bottomShowTips = 2;
                            PublishNoteFragment.this.getViewBinding().tvExample.setText("键盘输入");
                            PublishNoteFragment.this.getViewBinding().tvExample.setSelected(panelView.getId() == R.id.panel_addition_tips);
                        }
                    }
                    showInputMethod = true;
                }
                @Override
                public void onKeyboard() {
                    // Back to the keyboard: the last panel's button is unselected and
                    // showInputMethod stays true.
                    int i = PublishNoteFragment.this.bottomShowTips;
                    if (i == 2) {
                        PublishNoteFragment.this.getViewBinding().tvExample.setSelected(false);
                        PublishNoteFragment.this.getViewBinding().tvExample.setText("文字模版");
                    } else if (i == 1) {
                        PublishNoteFragment.this.getViewBinding().ivAddEmoji.setSelected(false);
                    }
                    showInputMethod = true;
                }
                @Override
                public void onPanelSizeChange(@Nullable IPanelView iPanelView, boolean z, int i, int i2, int i3, int i4) {
                }
            }).addContentScrollMeasurer(new ContentScrollMeasurer() {
                @Override
                public int getScrollDistance(int i) {
                    return -i;
                }
                @Override
                public int getScrollViewId() {
                    return R.id.rl_content_base;
                }
            }).build();
            this.emojiView.setOnEmojiItemClickListener(new OnEmojiItemClickListener() {
                @Override
                public void onEmojiSelected(@Nullable Emoji emoji) {
                    // A null emoji is ignored.
                    if (emoji != null) {
                        emojiLoader.insertEmoji(PublishNoteFragment.this.getViewBinding().etPic, emoji);
                    }
                }
                @Override
                public void onDeleteClick() {
                    // The delete key acts only when the body has text.
                    if (!TextUtils.isEmpty(PublishNoteFragment.this.getViewBinding().etPic.getText())) {
                        // simulate a backspace (KEYCODE_DEL) press in the content field
                        KeyEvent keyEvent = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
                        PublishNoteFragment.this.getViewBinding().etPic.dispatchKeyEvent(keyEvent);
                    }
                }
            });
            this.mHelper.a(getViewBinding().etPic);
        }
    }

    /**
     * Ignores results that arrive after the activity is gone, then passes the tag list, or null,
     * to the search-result version of initRecommendTag.
     */
    private void initRecommend(PublishSearchEntity publishSearchEntity, String str) {
        if (!KeyboardUtils.isActivityAlive(getActivity())) {
            return;
        }
        if (this.entryParams.entryType != -4) {
        }
        initRecommendTag(publishSearchEntity != null ? publishSearchEntity.tag_list : null, str);
    }

    /**
     * An empty or null list keeps the earlier recommendations. The row's visibility then depends
     * on whether photoInfo already has a circle with an id.
     */
    private void initRecommendCircle(List<CircleInfo> list) {
        if (list != null && list.size() > 0) {
            this.recommendCircle.clear();
            this.recommendCircle.addAll(list);
            this.noteCircleAdapter.notifyDataSetChanged();
        }

        CircleInfo circleInfo = this.entryParams.photoInfo.circle_info;
        if (circleInfo == null || TextUtils.isEmpty(circleInfo.getCircleId())) {
            showCircle(false);
        } else {
            showCircle(true);
        }
    }

    /**
     * Fills the topic recommendation row and makes every title start with '#': 'home' becomes
     * '#home', '#sale' stays. The row is shown even when the list is empty.
     */
    private void initRecommendTag(List<PublishSearchTagEntity> list) {
        String concat;
        if (list != null && list.size() > 0) {
            this.recommendTopic.clear();
            this.recommendTopic.addAll(list);
            for (PublishSearchTagEntity publishSearchTagEntity : list) {
                if (publishSearchTagEntity.title.startsWith("#")) {
                    concat = publishSearchTagEntity.title;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("#");
                    sb.append(publishSearchTagEntity.title);
                    concat = sb.toString();
                }
                publishSearchTagEntity.title = concat;
            }
            this.noteTopicAdapter.notifyDataSetChanged();
        }
        getViewBinding().rlTopic.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(getViewBinding().rlTopic, View.VISIBLE);
    }

    /**
     * Inserts the tag returned by the tag screen as '#text ' at the caret. Type 2 uses user_tag, 3
     * the brand, 4 and 5 the goods brand name or its title when the brand is empty, any other type
     * its tag; a brand 'Oak' becomes '#Oak '. Another type with an empty tag inserts nothing.
     */
    private void initTag(PhotoTagElse photoTagElse) {
        if (photoTagElse == null) return;
        String str = "";
        int i = photoTagElse.type;
        if (i == 2) {
            str = photoTagElse.user_tag;
        } else if (i == 3) {
            str = photoTagElse.brand;
        } else if (i == 4 || i == 5) {
            str = TextUtils.isEmpty(photoTagElse.goods_info.brand_name) ? photoTagElse.goods_info.title : photoTagElse.goods_info.brand_name;
        } else if (!TextUtils.isEmpty(photoTagElse.tag)) {
            str = photoTagElse.tag;
        } else {
            return;
        }
        Editable editableText = getViewBinding().etPic.getText();
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(str);
        sb.append(" ");
        editableText.insert(getViewBinding().etPic.getSelectionStart(), sb.toString());
    }

    /**
     * Applies the tag list height stored under TAG_LAYOUT_HEIGHT for every entry type except
     * article, decoration and the two reply types; a stored 0 means none was saved and the layout
     * is left as it is.
     */
    private void initTagLayout() {
        int i = this.entryParams.entryType;
        if (!(i == -4 || i == -3 || i == -5 || i == -6)) {
            if (SpUtils.getInt(getContext(), AppConstants.TAG_LAYOUT_HEIGHT, 0) != 0) {
                int c2 = SpUtils.getInt(getContext(), AppConstants.TAG_LAYOUT_HEIGHT, 0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewBinding().rlTag.getLayoutParams();
                layoutParams.height = c2;
                getViewBinding().rlTag.setLayoutParams(layoutParams);
                this.tagLayoutInit = true;
            }
        }
    }


    /**
     * Sets up click handlers, the publish label, the body hint and the tips dialog for the entry
     * type, drag reordering of pictures, the emoji button and focus scrolling. It runs after
     * bindViewModel and before showPhotoInfo in onViewCreated.
     */
    private void initView() {
        initPanelSwitchHelper();
        showToolLine(false);
        getViewBinding().ivBack.setOnClickListener(this::onBackClick);
        getViewBinding().ivShowOrigin.setOnClickListener(this::onOriginalClick);
        getViewBinding().ivOrigin.setOnClickListener(this::onOriginToggleClick);
        getViewBinding().llArticleWithArticle.setOnClickListener(this::toggleCreateNote);
        getViewBinding().ivAddAt.setOnClickListener(this::onAtClick);
        getViewBinding().tvTopic.setOnClickListener(this::onTopicTagClick);
        getViewBinding().llDecorate.setOnClickListener(this::onPicPublisherClick);
        getViewBinding().llWiki.setOnClickListener(this::onChoiceTagClick);
        getViewBinding().tvLocal.setOnClickListener(this::onLocationListClick);
        getViewBinding().tvLocalNormal.setOnClickListener(this::onLocationListClickAlt);
        getViewBinding().tvCloseKeyboard.setOnClickListener(this::onHideKeyboardClick);
        getViewBinding().llCircle.setOnClickListener(this::onCircleClick);

        getViewBinding().etTitle.setOnClickListener(PublishNoteFragment::onEmptyClick);
        getViewBinding().llPre.setOnClickListener(this::onPreviewToggleClick);
        // A second edit saves instead of publishing, so the button reads save.
        if (entryParams.secondEdit) {
            getViewBinding().tvPublish.setText(R.string.save);
        }
        String content = "";
        String title = "";
        String text = "";
        // Articles also show save, take the hint from the article config and put photoInfo.name in
        // the header text.
        if (entryParams.entryType == -4) {
            getViewBinding().tvPublish.setText(R.string.save);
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
            getViewBinding().etTitle.setHint("添加标题");
            getViewBinding().ivOrigin.setImageResource(entryParams.photoInfo.is_origin == 1 ? R.mipmap.icon_origin_checked : R.mipmap.icon_origin_uncheck);
            if (AppConfigCache.getInstance().getAppConfig().getNote_publish() != null) {
                content = AppConfigCache.getInstance().getAppConfig().getNote_publish().getDefault_content();
                title = AppConfigCache.getInstance().getAppConfig().getNote_publish().getPopup_title();
                text = AppConfigCache.getInstance().getAppConfig().getNote_publish().getPopup_content();
            }
        }
        // Each text falls back to a string resource when the config gives none or is missing.
        String text1 = TextUtils.isEmpty(content) ? getViewBinding().tvPublish.getResources().getString(R.string.note_publish_default_content) : content;
        getViewBinding().etPic.setHint(text1);
        String title1 = TextUtils.isEmpty(title) ? getViewBinding().tvPublish.getResources().getString(R.string.note_publish_dialog_title) : title;
        String text2 = TextUtils.isEmpty(text) ? getViewBinding().tvPublish.getResources().getString(R.string.note_publish_dialog_content) : text;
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
        // Both the tips icon and the header text open the same tips dialog.
        getViewBinding().ivTips.setOnClickListener(v -> onDialogDismissClick(dialog, v));
        getViewBinding().tvMid.setOnClickListener(v -> onDialogConfirmClick(dialog, v));
        // Lets the user drag pictures in the selected row to reorder them through the adapter's
        // touch callback.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(selectedPhotoAdapter, true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(getViewBinding().rvChoosedPhoto);
        // The emoji button shows only when the emoji manager has emojis.
        if (EmojiManager.INSTANCE
                .hasEmojis()) {
            getViewBinding().ivAddEmoji.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().ivAddEmoji.setVisibility(View.GONE);
        }
        getViewBinding().etPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Focusing the body shows the tool row and scrolls the content up by a fixed
                // offset per type: 140dp for articles and replies, for diary entries 179dp with a
                // sub stage name and 221dp without, 179dp otherwise. Losing focus hides the row
                // and scrolls back.
                if (hasFocus) {
                    showToolLine(true);
                    if (isArticle()) {
                        getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(140.0F));
                    } else if (isReply()) {
                        getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(140.0F));
                    } else if (isFromDecoration()) {
                        if (entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(entryParams.photoInfo.diary_info.sub_stage_name)) {
                            getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(179.0F));
                        } else {
                            getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(221.0F));
                        }
                    } else {
                        getViewBinding().llContent.scrollTo(0, DisplayUtils.dipToPxSystem(179.0F));
                    }
                } else {
                    showToolLine(false);
                    getViewBinding().llContent.scrollTo(0, 0);
                }

            }
        });
        getViewBinding().etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // The title field hides the tool row while focused and shows it again when focus
                // leaves, so the row belongs to the body field.
                if (hasFocus) {
                    showToolLine(false);
                } else {
                    showToolLine(true);
                }
            }
        });
        getViewBinding().llTimingData.setOnClickListener(this::onTimeClick);
        getViewBinding().llTiming.setOnClickListener(this::onTimingToggleClick);
    }

    /**
     * Entry types: -4 article, -3 decoration diary, -5 and -6 the two reply types; any other value
     * is a normal note.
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
     * Sets or restores the circle and updates its label, suggestions and hint. A null argument
     * keeps the circle already in photoInfo (used when a note is loaded), and a circle without an
     * id clears it (the picker returning nothing passes an empty CircleInfo).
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

        // With no circle the label returns to default, suggestions are rebuilt by setSuggest and
        // the hint falls back to the type default.
        if (entryParams.photoInfo.circle_info == null || TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId())) {
            setCircleTitle("");
            contentChangeListener.showCircle(false);
            setSuggest();
            setHint("");
        } else {
            setCircleTitle(entryParams.photoInfo.circle_info.getCircleName());
            contentChangeListener.showCircle(true);
            if (entryParams.photoInfo.circle_info.getPublish_setting() != null && entryParams.photoInfo.circle_info.getPublish_setting().suggestion != null) {
                // The placeholder goes first so setSuggest's more-than-one test counts only real
                // suggestions.
                suggests.clear();
                suggests.add("小标题");
                suggests.addAll(entryParams.photoInfo.circle_info.getPublish_setting().suggestion);
                setSuggest();
            } else {
                getViewBinding().rlSuggest.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
            }
            // content_desc from the circle's publish settings replaces the hint; setHint falls
            // back when it is empty.
            if (entryParams.photoInfo.circle_info.getPublish_setting() != null) {
                setHint(entryParams.photoInfo.circle_info.getPublish_setting().content_desc);
            }
        }
    }

    /**
     * Puts a picked tag into the body and closes the tag list. With no search keyword, or just
     * '#', the title, already starting with '#', is inserted at the caret. Otherwise the text from
     * the last '#' before the caret up to the caret is replaced: 'love #ho' with the caret at 8
     * and title 'home' becomes 'love #home '.
     */
    private void insertTag(PublishSearchTagEntity publishSearchTagEntity) {
        if (TextUtils.isEmpty(publishSearchTagEntity.keyword) || TextUtils.equals("#", publishSearchTagEntity.keyword)) {
            int cursor = getViewBinding().etPic.getSelectionStart();
            getViewBinding().etPic.getText().insert(cursor, publishSearchTagEntity.title + " ");
        } else {
            int cursor = getViewBinding().etPic.getSelectionStart();
            String s = getViewBinding().etPic.getText().toString().substring(0, cursor);
            int index = s.lastIndexOf("#");
            // With no '#' before the caret, nothing is inserted.
            if (index >= 0) {
                getViewBinding().etPic.getText().replace(index, cursor, "#" + publishSearchTagEntity.title + " ");
            }
        }
        contentChangeListener.withTags(false);
    }

    /**
     * Adds a goods entry, or with a null argument reloads the list from photoInfo when it has
     * goods, then shows or hides the goods row. withWiki rewrites relate_goods_list from this list
     * either way.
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
        if (wikiList.size() > 0) {
            contentChangeListener.withWiki(true);
            billAdapter.notifyDataSetChanged();
        } else {
            contentChangeListener.withWiki(false);
        }
    }

    /**
     * Code 1 means success: the uploaded cover's original id becomes the video's cover id and the
     * video is submitted with the note. An empty id stops here; other codes show the server
     * message.
     */
    private void onCoverUploaded(UploadInfoData data) {
        disDialog();
        if (data.code == 1) {
            UploadImgInfo uploadImgInfo = data.uploadImgInfoSingle;
            if (!TextUtils.isEmpty(uploadImgInfo.ori_pic_id)) {
                selectedPhotoAdapter.getVideo().cover_id = uploadImgInfo.ori_pic_id;
                entryParams.photoInfo.video_info = selectedPhotoAdapter.getVideo();
                uploadViewModel.submitVideo(entryParams.photoInfo);
            }
        } else {
            ToastUtil.showToastText(getActivity(), data.msg);
        }
    }

    /**
     * The joined circles arrive wrapped as an ApiList inside the model's data.
     */
    private void onRecommendCircleLoaded(ApiModel model) {
        initRecommendCircle(((ApiList) model.data).list);
    }

    private void onPicNotFound(String s) {
        disDialog();
        LogUtils.verbose("devlog", "图片不存在");
    }

    /**
     * Publishing through the entry call ends the screen with RESULT_OK.
     */
    private void onPublishSuccess(Pair pair) throws Exception {
        getActivity().setResult(Activity.RESULT_OK);
        activityFinish();
    }

    private void onPublishError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    private void onEditSuccess(Pair pair) throws Exception {
        getActivity().setResult(Activity.RESULT_OK);
        activityFinish();
    }

    private void onEditError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    /**
     * These handlers return Unit for the Kotlin observeSafely helper; the value returned is null.
     */
    private Unit onTagListLoaded(ApiModel model) {
        initRecommendTag(((PublishSearchEntity) model.data).tag_list);
        return null;
    }

    private Unit onTagLoadError(Exception e) {
        uploadPicViewModel.reportError(e);
        return null;
    }

    private Unit onSearchResult(Pair pair) {
        // Only apply results that still match the current search text
        if (TextUtils.equals((CharSequence) pair.second, searchText)) {
            // pair.first holds the response and pair.second the query it answered.
            initRecommend((PublishSearchEntity) ((ApiModel) pair.first).data, (String) pair.second);
        }
        return null;
    }

    /**
     * A failed search still refreshes the tag list with no results, which leaves only the entry
     * for creating the typed tag.
     */
    private Unit onSearchError(Exception e) {
        initRecommend(null, searchText);
        return null;
    }

    /**
     * After a successful note save the opened draft and its files are deleted, mentions are passed
     * to AtUserHelper.saveMentions, and the screen finishes one second later through
     * uploadPicRunnable.
     */
    private void onPhotoPublished(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.deleteDraftWithFiles(document);
        }
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentions(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }

    private void onPhotoPublishError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    private void onPicIdsChanged(ArrayList list) throws Exception {
        changeOldId(list);
    }

    private void onPicIdsError(Throwable e) throws Exception {
        uploadPicViewModel.reportError(e);
    }

    /**
     * After the pictures were sorted and the feed published, the draft record is deleted and the
     * finish is scheduled the same way.
     */
    private void onFeedPublished(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.deleteDraft(document);
        }
        new PublishShareSubscriber().subscribe2("feed", publishNoteViewModel);
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentions(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }

    private void onFeedPublishError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    /**
     * The draft is deleted whatever the code; the screen closes only when the response code is 1.
     */
    private void onPublishResponse(Pair pair) throws Exception {
        Document document = entryParams.document;
        if (document != null) {
            publishNoteViewModel.deleteDraft(document);
        }
        if (((ApiModel) pair.first).code == 1) {
            getActivity().setResult(Activity.RESULT_OK);
            activityFinish();
        }
    }

    private void onPublishResponseError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    /**
     * Continues a publish after uploadNote answers. A remote video on a second edit is published
     * directly; background publishing hands the local video to an event and closes; another video
     * is uploaded here; a web-video photo is saved with its video id; plain pictures go through
     * uploadShare.
     */
    private void onPrePublishChecked(Pair pair) throws Exception {
        if (selectedPhotoAdapter.getVideo() != null) {
            if (entryParams.secondEdit && !selectedPhotoAdapter.getVideo().isLocal()) {
                initDialog();
                publishNoteViewModel.publishNote(entryParams.photoInfo, null, true);
            } else if (entryParams.backgroundPublish) {
                // Hand the video over to be published in the background and close the screen
                disDialog();
                // The result intent carries no extras; the video details travel in the
                // BackgroundPublishEvent instead.
                Intent intent = new Intent();
                BackgroundPublishVideoInfo info = new BackgroundPublishVideoInfo(entryParams.photoInfo,
                        selectedPhotoAdapter.getVideo().localVideo, entryParams.document);
                getActivity().setResult(Activity.RESULT_OK, intent);
                AtUserHelper.INSTANCE.saveMentions(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
                EventBus.getDefault().post(new BackgroundPublishEvent(null, info));
                activityFinish();
            } else {
                initDialog();
                uploadVideo(entryParams.photoInfo);
            }
        } else if (selectedPhotoAdapter.getPhoto() != null) {
            publishNoteViewModel.saveVideoDraft(entryParams.photoInfo, selectedPhotoAdapter.getPhoto().video_info.video_id, true);
        } else {
            uploadShare();
        }
    }

    private void onPrePublishError(Throwable e) throws Exception {
        publishNoteViewModel.reportError(e);
    }

    /**
     * Copies the upload credentials onto the selected video and submits it with the note; a null
     * config ends the attempt with a toast.
     */
    private void onVideoConfigLoaded(UploadVideoConfig config) {
        if (config != null) {
            selectedPhotoAdapter.getVideo().alVideoId = config.videoId;
            selectedPhotoAdapter.getVideo().uploadAddress = config.uploadAddress;
            selectedPhotoAdapter.getVideo().uploadAuth = config.uploadAuth;
            selectedPhotoAdapter.getVideo().requestId = config.requestId;
            selectedPhotoAdapter.getVideo().path = config.path;
            entryParams.photoInfo.video_info = selectedPhotoAdapter.getVideo();
            uploadViewModel.submitVideo(entryParams.photoInfo);
        } else {
            disDialog();
            ToastUtil.showToastText(getContext(), "获取凭证失败");
        }
    }

    /**
     * A second edit was saved: the toast shows and the screen finishes one second later.
     */
    private void onSaveSuccess(ApiModel model) throws Exception {
        ToastUtil.showToastText(getActivity(), "保存成功");
        mHandler.postDelayed(uploadPicRunnable, 1000L);
        AtUserHelper.INSTANCE.saveMentions(getActivity().getBaseContext(), entryParams.photoInfo.mention_list);
    }


    /**
     * A picture without a pic_id has not been uploaded yet.
     */
    private static boolean hasNoPicId(PicEntity bodyImage) {
        if (TextUtils.isEmpty(bodyImage.pic_id)) {
            return true;
        }
        return false;
    }


    /**
     * Copies the picture and its crop into the draft folder and points the picture at the copies;
     * paths containing 'font_' keep their files. The crop copy's name is built from filePath after
     * the first copy may have replaced it, and the thumbnail path is only named here, not written.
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


    /**
     * Routes an error into errorSubject2, whose subscriber in bindViewModel passes it on to the
     * presenter.
     */
    private void reportError(Throwable throwable) throws Exception {
        this.publishNoteViewModel.reportErrorTo(throwable, this.publishNoteViewModel.errorSubject2);
    }

    /**
     * Stores the content as a picture draft when drafts are allowed and the error is an
     * HHZToastException with the network message; article and reply types do not store. The dialog
     * is dismissed afterwards.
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
     * Remembers the saved document and then uploads the note with the current content and media
     * flag.
     */
    private void onDocumentLoadedUpload(Document doc) throws Exception {
        this.entryParams.document = doc;
        publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
    }

    private void dismissOnError(Throwable throwable) throws Exception {
        disDialog();
    }

    /**
     * A failed document update still proceeds to uploadNote after dismissing the dialog.
     */
    private void uploadAfterError(Throwable throwable) throws Exception {
        disDialog();
        publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
    }

    /**
     * For the same network error the video note is stored as a draft; a too-large request also
     * shows its toast. Either way the dialog is dismissed and an analytics event is recorded.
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

    /**
     * Opens the stage picker with request 7, which handleActivityResult turns into diary_info
     * fields.
     */
    private void onChooseStageClick(DialogInterface dialog, int which) {
        ApiProxyFactory.getProxy(GioApi.class).logPhaseEntranceClick();
        RouteNavigator.toDecorateTag(getActivity(), "picPublisherSelect", entryParams.photoInfo.diary_info, 7);
        dialog.dismiss();
    }

    /**
     * Publish entry point, throttled in initBtnClick. Diary entries need a stage first and then
     * save with flag 1; articles need at least one picture; replies upload directly; normal notes
     * save with flag 1 when drafts are allowed, otherwise copy picture files and upload.
     */
    private void onPublishClick(Unit unit) throws Exception {
        if (isFromDecoration()) {
            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("diary_post_click");
            DiaryInfo di = this.entryParams.photoInfo.diary_info;
            // Without a stage id a dialog asks for one and offers to open the stage picker.
            if (di == null || TextUtils.isEmpty(di.stage_id)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setMessage("请选择当前装修阶段");
                builder.setPositiveButton("去选择", (dialog1, which) -> onChooseStageClick(dialog1, which));
                Dialog dialog = builder.setCancelable(true).create();
                dialog.show();
            } else {
                // RESULT_OK is set before the save starts.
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
                // Picture files are copied into the draft folder before a direct upload.
                createThumbFile();
                publishNoteViewModel.uploadNote(entryParams.photoInfo, checkHasMedia(), entryParams, uploadNotePicInfos);
            }
        }
    }

    /**
     * Decides whether the caret sits in a '#' tag and starts a tag search for it; reply types
     * never search. For 'nice #ho' with the caret at 8, the last '#' before the caret is at 5, the
     * tag text is 'ho', '#ho' matches with length 3, and 'ho' is searched. For 'a #b c' with the
     * caret at 6 the match '#b' is shorter than '#b c', so the tag list closes.
     */
    private void onContentChanged(String content) throws Exception {
        if (entryParams.entryType != -5 && entryParams.entryType != -6 && !TextUtils.equals(content, lastContent)) {
            // A body that is only '#' searches with an empty query.
            if (content.equals("#")) {
                getPublishTopicTag("");
            } else {
                if (content.contains("#")) {
                    int endIndex = getViewBinding().etPic.getSelectionStart();
                    // startIndex is 0 when no '#' lies before the caret, which closes the tag
                    // list.
                    int startIndex = content.lastIndexOf("#", endIndex - 1) + 1;
                    if (startIndex == 0) {
                        contentChangeListener.withTags(false);
                        lastContent = content;
                        return;
                    }
                    String searchTag = "#" + content.substring(startIndex, endIndex);
                    String topicTag = content.substring(startIndex, endIndex);
                    if (topicTag.equals("")) {
                        getPublishTopicTag(topicTag);
                    } else {
                        Pattern pattern = Pattern.compile("#([\\u4e00-\\u9fa5\\w\\-]+)");
                        // With one more '#' in front the match cannot start at the first
                        // character, so it begins at index 1 and covers the typed '#' and the tag.
                        Matcher matcher = pattern.matcher("#" + searchTag);
                        while (matcher.find()) {
                            //匹配到的topic tag索引
                            int topicIndex = matcher.start();
                            //匹配到的topic tag的长度
                            int topicLength = matcher.end() - topicIndex;

                            // Matches longer than 16 characters, '#' included, are ignored here
                            // without closing the list.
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
        // Every call stores the text, including calls that searched nothing.
        lastContent = content;
    }

    /**
     * Caps the title at 20 characters with a toast and marks the screen edited when the title
     * differs from photoInfo.title. A 23-character paste is cut to its first 20 with the caret at
     * the end; setText then emits again with the shortened text.
     */
    private void onTitleChanged(CharSequence charSequence) throws Exception {
        if (charSequence.length() > 20) {
            ToastUtil.showToastText(getActivity(), "标题不得超过20字");
            getViewBinding().etTitle.setText(charSequence.subSequence(0, 20));
            getViewBinding().etTitle.setSelection(20);
            charSequence = charSequence.subSequence(0, 20);
        }
        if (editChanged || TextUtils.equals(entryParams.photoInfo.title, charSequence.toString())) {
            return;
        } else {
            editChanged = true;
        }
    }

    /**
     * Collapses runs of three or more newlines to two; otherwise marks the screen edited when the
     * text differs from the remark and queues a tag search.
     */
    private void onRemarkChanged(CharSequence charSequence) throws Exception {
        if (charSequence.toString().contains("\n\n\n")) {
            // 连续空行最多保留两个
            String text = charSequence.toString();
            List<LocationEvent> location = getViewBinding().etPic.getLocation();
            // replaceAll does not rescan its own output, so four newlines become three on the
            // first pass and two on the second; the loop repeats until no run of three remains.
            while (text.contains("\n\n\n")) {
                text = text.replaceAll("\n\n\n", "\n\n");
            }
            // setText drops the location markers, so they are saved before and put back after, and
            // the caret moves to the end. The return skips the search here because the new text
            // triggers its own emission.
            getViewBinding().etPic.setText(text);
            getViewBinding().etPic.setSelection(text.length());
            getViewBinding().etPic.setLocation(location);
            return;
        } else if (editChanged || TextUtils.equals(entryParams.photoInfo.remark, charSequence.toString())) {
        } else {
            editChanged = true;
        }
        this.searchObs.onNext(charSequence.toString());
    }

    /**
     * Keeps the keyboard state for onPanelIconClick.
     */
    private void onKeyboardShown(boolean isShown, int height) {
        isShowKeyboard = isShown;
    }

    /**
     * The emoji and template buttons switch to their panel only while the keyboard shows and
     * mHelper.d() returns false. Tapping the template button also hides its tip and stores
     * EXAMPLE_TIPS_KEY so showToolLine stops showing it.
     */
    void onPanelIconClick(View view) {
        if (view.getId() == R.id.ivAddEmoji && isShowKeyboard && !mHelper.d()) {
            mHelper.toPanelState(R.id.ivAddEmoji);
            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("post_emotion_click");
        }
        if (view.getId() == R.id.tvExample) {
            if (isShowKeyboard && !mHelper.d()) {
                mHelper.toPanelState(R.id.tvExample);
            }
            getViewBinding().ivExampleTips.setVisibility(View.GONE);
            SpUtils.putBoolean(getActivity(), AppConstants.EXAMPLE_TIPS_KEY, true);
        }
    }

    /**
     * Toggles create_note between 1 and 2; a value of 0 turns into 1. showToolLine hides this
     * option when create_note is 0.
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
     * Removes the first mention whose nick matches; later duplicates stay.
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

    /**
     * Confirming the tip resets the panels, opens the mention list with request 8888 and closes
     * the tip.
     */
    private void onAtTipConfirmClick(Dialog dialog, View v) {
        mHelper.resetState();
        RouteNavigator.toAtList(getActivity(), 8888);
        dialog.cancel();
    }

    void onAtClick(View v) {
        // The delete listener is registered on the first tap only.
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
        // The tip for 5 or more mentions is shown at most once per fragment. While it shows,
        // navigation waits for its confirm button.
        if (getViewBinding().etPic.getAts() != null && getViewBinding().etPic.getAts().size() >= 5 && !alertAtTooLot) {
            View view = View.inflate(getActivity(), R.layout.dialog_edit_release_at_tip, null);
            Dialog dialog = DialogUtil.showCenteredDialog(getActivity(), view);
            TextView tvTwo = dialog.findViewById(R.id.tv_two);
            tvTwo.setOnClickListener(v1 -> onAtTipConfirmClick(dialog, v1));
            dialog.show();
            alertAtTooLot = true;
            return;
        }
        // Panels are closed before leaving; the chosen user returns through handleActivityResult
        // under 8888.
        mHelper.resetState();

        RouteNavigator.toAtList(getActivity(), 8888);
    }

    /**
     * Inserts '#' at the caret, which onRemarkChanged turns into a tag search. With the keyboard
     * hidden it also opens it, shows the tool row, scrolls 179dp and focuses the body.
     */
    void onTopicTagClick(View v) {
        if (KeyboardUtils.isKeyboardVisible(getActivity())) {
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

    /**
     * Opens the stage picker with request 7.
     */
    void onPicPublisherClick(View v) {
        ApiProxyFactory.getProxy(GioApi.class).logPhaseEntranceClick();
        RouteNavigator.toDecorateTag(getActivity(), "picPublisherSelect", entryParams.photoInfo.diary_info, 7);
    }

    /**
     * Opens the goods picker with request 9; an OK result with photo_wiki adds the goods item.
     */
    void onChoiceTagClick(View v) {
        mHelper.resetState();
        RouteNavigator.toChoiceTagAt(getClass().getSimpleName(), true, 1, -1.0F, -1.0F, "", 1, getActivity(), 9);
    }

    /**
     * Both location buttons open the location list with request 8, whose result goes to
     * insertLocation.
     */
    void onLocationListClick(View v) {
        mHelper.resetState();
        RouteNavigator.toLocationList(getActivity(), 8);
    }

    public void onLocationListClickAlt(View v) {
        mHelper.resetState();
        RouteNavigator.toLocationList(getActivity(), 8);
    }


    /**
     * Hides the keyboard, lets the panel helper handle its back state and closes the tag list.
     */
    void onHideKeyboardClick(View v) {
        KeyboardUtils.hideSoftInput(getActivity());
        if (mHelper != null) {
            mHelper.hookSystemBackByPanelSwitcher();
        }
        contentChangeListener.withTags(false);
    }

    /**
     * The circle picker returns under request 10; the flag tells it whether a circle is already
     * set.
     */
    void onCircleClick(View v) {
        if (canEditCircle) {
            mHelper.resetState();
            RouteNavigator.toFindAndMyCircleForResult(getActivity(), 10, entryParams.photoInfo.circle_info != null && !TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId()));
        } else {
            ToastUtil.showToastText(getActivity(), "不可更换圈子");
        }
    }

    static void onEmptyClick(View v) {

    }

    /**
     * Toggles is_preview between 0 and 1 and refreshes the timing controls, which showPreStat
     * disables while preview is on.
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

    /**
     * Both handlers only show the tips dialog built in initView.
     */
    private static void onDialogDismissClick(HhzCustomerAlertDialog hhzAlertDialog, View view) {
        hhzAlertDialog.show();
    }

    private static void onDialogConfirmClick(HhzCustomerAlertDialog hhzAlertDialog, View view) {
        hhzAlertDialog.show();
    }

    private void onTimeClick(View v) {
        showTime();
    }

    /**
     * With the switch on, a tap turns it off and reopens the time picker, which turns it on again
     * for an accepted time. With it off, the timing row and labels are reset and preview is
     * enabled again.
     */
    private void onTimingToggleClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (getViewBinding().switchTiming.isChecked()) {
            getViewBinding().switchTiming.setChecked(false);
            showTime();
            return;
        }
        showTiming(false, enableTiming);
        getViewBinding().llPre.setClickable(true);
        getViewBinding().ivPre.setEnabled(true);
        getViewBinding().tvPre.setEnabled(true);
        getViewBinding().switchTiming.setChecked(false);
    }

    private void onBackClick(View view) {
        VdsAgent.lambdaOnClick(view);
        onBackPressed();
    }

    /**
     * Shows OriginalFragment as a child dialog with hide_action set.
     */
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

    /**
     * Toggles is_origin between 0 and 1 and updates its icon.
     */
    private void onOriginToggleClick(View view) {
        VdsAgent.lambdaOnClick(view);
        entryParams.photoInfo.is_origin = entryParams.photoInfo.is_origin == 1 ? 0 : 1;
        getViewBinding().ivOrigin.setImageResource(entryParams.photoInfo.is_origin == 1 ? R.mipmap.icon_origin_checked : R.mipmap.icon_origin_uncheck);
    }

    /**
     * Inserts a text template at the caret, preceded by two newlines unless the caret is at 0. The
     * caret then moves a fixed 8 characters past the insert point, or 10 with the newlines, and a
     * simulated tap on the template button follows.
     */
    private void onTagTextClick(View view) {
        VdsAgent.lambdaOnClick(view);

        if (view.getTag(R.id.tag_item) != null) {
            String tag = (String) view.getTag(R.id.tag_item);

            int cursor = getViewBinding().etPic.getSelectionStart();
            Editable editable = getViewBinding().etPic.getText();

            if (cursor == 0) {
                editable.insert(cursor, tag);
                getViewBinding().etPic.setSelection(cursor + 8);
            } else {
                editable.insert(cursor, "\n\n" + tag);
                getViewBinding().etPic.setSelection(cursor + 10);
            }
            getViewBinding().tvExample.performClick();
        }
    }

    /**
     * Leaves after confirmation: hides the keyboard and finishes without saving.
     */
    private void onExitConfirm(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        dialog.dismiss();
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        activityFinish();
    }

    /**
     * Saves a draft with flag 0, reports it and finishes at once without waiting for the save
     * result.
     */
    private void onSaveDraftConfirm(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        saveDraft(0);
        ToastUtil.showToastText(getContext(), "保存成功，你可以在草稿箱中查看");
        activityFinish();
    }

    /**
     * Finishes without saving; the existing draft record is kept.
     */
    private void onExitWithoutSave(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        activityFinish();
    }

    /**
     * Closes the dialog and stays on the screen.
     */
    private void onCancelExit(DialogInterface dialog, int i) {
        VdsAgent.lambdaOnDialogClick(dialog, i);
        com.lorroro.base.utils.KeyboardUtils.hideSoftInput(getActivity());
        dialog.dismiss();
    }

    /**
     * Adds each preset picture of photoInfo.image_list through add.
     */
    private void onPicAdded(PicEntity picEntity) {
        add(picEntity);
    }

    /**
     * The picker opens only while fewer than maxSelect pictures are attached.
     */
    private void onAddPhotoClick(View view) {
        VdsAgent.lambdaOnClick(view);

        if (uploadNotePicInfos.size() < maxSelect) {
            choosePhoto();
        } else {
            ToastUtil.showToastText(getActivity(), "最多支持" + maxSelect + "张图片");
        }
    }

    /**
     * Opens the cover screen for a local video with request 9; the chosen cover comes back with
     * result code 110.
     */
    private void onVideoCoverClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v.getTag(R.id.tag_item) != null) {
            LocalMedia media = (LocalMedia) v.getTag(R.id.tag_item);
            if (!TextUtils.isEmpty(media.getPath())) {
                RouteNavigator.openVideoCover("picPublisherSelect", media, getVideoCover(), getActivity(), 9);
            }
        }
    }

    /**
     * Picture cells (tag_type true) open the picture edit list at their position; the video cell
     * previews the local video when present, else the web video, with request 4, whose result 111
     * removes the video.
     */
    private void onPhotoPreviewClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view.getTag(R.id.tag_type) != null && (view.getTag(R.id.tag_type) instanceof Boolean)) {
            if (((Boolean) view.getTag(R.id.tag_type)).booleanValue()) {
                int position = ((Integer) view.getTag(R.id.tag_position)).intValue();
                RouteNavigator.openEditPhotoList("picPublisherText", getActivity(), uploadNotePicInfos, entryParams.entryType, position, obj_id, obj_type, 1);
            } else {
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

    /**
     * Deletes what the cell shows. For the video cell a local video is removed with its file;
     * otherwise a web-video photo is cleared first, or else a remote video that has a video_id. A
     * picture cell removes that picture and refreshes the hint and list.
     */
    private void onPhotoDeleteClick(View view) {
        VdsAgent.lambdaOnClick(view);

        int position = ((Integer) view.getTag(R.id.tag_position)).intValue();
        if (view.getTag(R.id.tag_type) != null && (view.getTag(R.id.tag_type) instanceof Boolean)) {
            if (!((Boolean) view.getTag(R.id.tag_type)).booleanValue()) {
                if (selectedPhotoAdapter.getVideo() == null || !selectedPhotoAdapter.getVideo().isLocal()) {
                    if (selectedPhotoAdapter.getPhoto() != null) {
                        selectedPhotoAdapter.setPhoto(null);
                    } else if (selectedPhotoAdapter.getVideo() != null && !TextUtils.isEmpty(selectedPhotoAdapter.getVideo().video_id)) {
                        selectedPhotoAdapter.setVideo(null);
                        entryParams.photoInfo.video_info = null;
                    }
                } else {
                    deleteVideo(selectedPhotoAdapter.getVideo().localVideo);
                    entryParams.photoInfo.video_info = null;
                    selectedPhotoAdapter.setVideo(null);
                }
            } else {
                // position comes from the cell's tag and must match the picture's index in
                // uploadNotePicInfos.
                PicEntity picEntity = uploadNotePicInfos.remove(position);
                contentChangeListener.showMorePicHint(uploadNotePicInfos.size(), false);
                selectedPhotoAdapter.notifyDataSetChanged();
                getViewBinding().rvChoosedPhoto.scrollToPosition(uploadNotePicInfos.size());
            }
        }
    }

    /**
     * Packs entryParams as a parcelable under entryParams, the key onCreate reads back.
     */
    public static PublishNoteFragment newInstance(EntryParams entryParams) {
        PublishNoteFragment publishNoteFragment = new PublishNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        publishNoteFragment.setArguments(bundle);
        return publishNoteFragment;
    }

    /**
     * Synchronized so two save requests cannot run this branching at once. Nothing is saved while
     * canSaveDraft is false. A selected video wins over pictures, and a non-null entryParams.document
     * updates that draft instead of creating a new one.
     */
    private synchronized void saveDraft(int is_save_and_publish) {
        if (canSaveDraft) {
            if (selectedPhotoAdapter.getVideo() != null) {
                if (entryParams.document != null) {
                    publishNoteViewModel.updateDraft(entryParams.document, entryParams.photoInfo, selectedPhotoAdapter.getVideo().localVideo, is_save_and_publish);
                } else {
                    publishNoteViewModel.saveNewDraft(entryParams.photoInfo, selectedPhotoAdapter.getVideo().localVideo, is_save_and_publish);
                }
            } else if (entryParams.document != null) {
                publishNoteViewModel.updateDraftWithPics(entryParams.document, entryParams.photoInfo, uploadNotePicInfos, is_save_and_publish);
            } else {
                publishNoteViewModel.saveDraftWithPics(entryParams.photoInfo, uploadNotePicInfos, is_save_and_publish);
            }
        }
    }

    /**
     * A circle name shows as the sync label and hides the default label.
     */
    private void setCircleTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            getViewBinding().tvCircleTitle.setText("同步到「" + str + "」");
            TextView textView = getViewBinding().tvCircleDefault;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        } else {
            getViewBinding().tvCircleTitle.setText("同步圈子");
            // With no circle chosen, the default label shows only when entryParams.flagU is set.
            if (entryParams.flagU) {
                TextView textView2 = getViewBinding().tvCircleDefault;
                textView2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView2, View.VISIBLE);
                return;
            }
            TextView textView3 = getViewBinding().tvCircleDefault;
            textView3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView3, View.GONE);
        }
    }

    private void showPhotoInfo() {
        // A single picture with entryParams.entryType of -4, or an empty remark, is set as plain text;
        // otherwise the remark goes through the emoji loader.
        if (uploadNotePicInfos.size() == 1 && entryParams.entryType == -4) {
            getViewBinding().etPic.setText(entryParams.photoInfo.remark);
        } else if (TextUtils.isEmpty(entryParams.photoInfo.remark)) {
            getViewBinding().etPic.setText(entryParams.photoInfo.remark);
        } else {
            DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(entryParams.photoInfo.remark);
            EmojiTextLoader.INSTANCE.replaceEmojis(getViewBinding().etPic, builder);
        }
        // refreshTag reapplies tag colour and emojis to the restored text.
        refreshTag(entryParams.photoInfo.remark);
        getViewBinding().etTitle.setText(entryParams.photoInfo.title);
        // Location markers and mentions are restored into the body field; each mention nick is
        // appended to the field's ats list and highlighted.
        getViewBinding().etPic.setLocation(entryParams.photoInfo.address_list);
        if (entryParams.photoInfo.mention_list != null && entryParams.photoInfo.mention_list.size() > 0) {
            Observable.fromIterable(entryParams.photoInfo.mention_list).subscribe(atEvent -> {
                ArrayList<String> tempAt = getViewBinding().etPic.getAts();
                tempAt.add(atEvent.nick);
                getViewBinding().etPic.setAts(tempAt);
            });
            getViewBinding().etPic.highlightAt(true);
        }
        // The caret goes to the end of the restored text.
        if (getViewBinding().etPic.getText().length() > 0) {
            getViewBinding().etPic.setSelection(getViewBinding().etPic.getText().length());
        }
        // Goods, location and circle are restored from photoInfo by passing null to their insert
        // methods.
        insertWiki(null);
        insertLocation(null);
        insertCircle(null);
    }

    /**
     * Decides the next publish step from the pictures' state and is re-entered by the upload
     * callbacks until each picture is settled. Pictures with a from_pic_id, except in articles,
     * are confirmed first through loadPicInfos; then pictures without a pic_id are uploaded or
     * handed to background publishing; once both lists are empty the note goes to the call for its
     * type. With A lacking a pic_id and B carrying a from_pic_id, B is confirmed, then A is
     * uploaded, then the note is sent.
     */
    private void uploadShare() {
        ArrayList<PicEntity> releases = new ArrayList<>();
        ArrayList<PicEntity> notConfirms = new ArrayList<>();

        // Pictures with no pic_id have not been uploaded yet and go to releases. Pictures with a
        // from_pic_id go to notConfirms, except when entryParams.entryType is -4.
        Stream.of(uploadNotePicInfos).filter(t -> {
            return TextUtils.isEmpty(t.pic_id);
        }).forEach(t -> {
            releases.add(t);
        });

        Stream.of(uploadNotePicInfos).filter(t -> {
            return !TextUtils.isEmpty(t.from_pic_id);
        }).forEach(t -> {
            if (entryParams.entryType != -4) {
                notConfirms.add(t);
            }
        });


        if (notConfirms.isEmpty()) {

            if (releases.isEmpty()) {

                // Diary entries send the pictures and goods through publishDiary, which still
                // requires a stage id.
                if (isFromDecoration()) {
                    entryParams.photoInfo.image_list.clear();
                    entryParams.photoInfo.image_list.addAll(uploadNotePicInfos);
                    entryParams.photoInfo.relate_goods_list.clear();
                    entryParams.photoInfo.relate_goods_list.addAll(wikiList);
                    publishDiary();

                } else if (isReplyCompany()) {
                    // 回复公司帖
                    entryParams.photoInfo.image_list.clear();
                    entryParams.photoInfo.image_list.addAll(uploadNotePicInfos);
                    // Reply types send only the pictures, each type through its own presenter
                    // call.
                    publishNoteViewModel.fetchEntryStatus(entryParams);

                } else if (isReplyDesigner()) {
                    // 回复设计师帖

                    entryParams.photoInfo.image_list.clear();
                    entryParams.photoInfo.image_list.addAll(uploadNotePicInfos);
                    publishNoteViewModel.loadEntryParams(entryParams);


                } else if (isArticle()) {
                    // Articles return the pictures to the caller as spacePicInfo instead of
                    // publishing here.
                    disDialog();
                    entryParams.photoInfo.image_list.clear();
                    entryParams.photoInfo.image_list.addAll(uploadNotePicInfos);
                    Intent intent = new Intent();
                    intent.putExtra("spacePicInfo", entryParams.photoInfo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    activityFinish();
                } else {

                    entryParams.photoInfo.relate_goods_list.clear();
                    entryParams.photoInfo.relate_goods_list.addAll(wikiList);
                    // entryParams.secondEdit chooses between uploading the pictures and sorting them before
                    // publishing.
                    if (entryParams.secondEdit) {
                        publishNoteViewModel.uploadPics(entryParams.photoInfo, uploadNotePicInfos);
                    } else {
                        publishNoteViewModel.sortPublishPics(entryParams.photoInfo, uploadNotePicInfos, uploadNotePicInfos);

                    }
                }
            } else if (entryParams.backgroundPublish) {
                //选择后台发布
                disDialog();
                // Background publishing hands the note, the pictures and the draft to the
                // application-scoped SendPicViewModel and opens the home page.
                BackgroundPublishInfo backgroundPublishInfo = new BackgroundPublishInfo(entryParams.photoInfo, uploadNotePicInfos, entryParams.document);

                sendPicViewModel.postPublishInfo(backgroundPublishInfo);
                RouteNavigator.openHomepageWithShare(getActivity(), "TopicDetail", null, 0, "", true);
            } else {

                // Otherwise the pictures without an id are uploaded under the progress dialog; the
                // single-picture observer re-enters uploadShare.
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

    /**
     * Lets the panel helper handle its back state before finishing the activity.
     */
    public void activityFinish() {
        if (mHelper != null) {
            mHelper.hookSystemBackByPanelSwitcher();
        }
        getActivity().finish();
    }

    /**
     * Inserts a suggestion on its own line. At the end of empty text only a trailing newline is
     * added; at the end of 'abc' the text becomes 'abc', newline, suggestion, newline; in the
     * middle the same wrapped form goes in at the caret. Emojis are then reloaded from
     * photoInfo.remark, which the watcher has already updated.
     */
    public void addString(String text) {
        int cursor = getViewBinding().etPic.getSelectionStart();

        Editable editable = getViewBinding().etPic.getEditableText();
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
        DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder(entryParams.photoInfo.remark);
        EmojiTextLoader.INSTANCE.replaceEmojis(getViewBinding().etPic, builder);
    }

    /**
     * Reads entryParams before any view code runs; onViewCreated assumes it is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = (EntryParams) getArguments().getParcelable("entryParams");
        }
    }

    /**
     * Back handling. With drafts allowed and edits made, empty content leaves at once, otherwise a
     * save or discard dialog appears whose text comes from the A/B config when that is non-empty.
     * With no edits, a document not opened from the draft list is deleted before leaving. Without
     * drafts, edits bring up a non-cancelable leave or stay dialog.
     */
    public void onBackPressed() {
        if (getActivity() == null) {
            return;
        }
        if (canSaveDraft) {
            if (editChanged) {
                if (checkIsEmpty()) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    activityFinish();
                    return;
                }
                String draftDialogTitle = AppConfigCache.getInstance().getAbTest().abtest_map.note_public_exit_alert.isEmpty()
                        ? "将此次编辑保存草稿吗？"
                        : AppConfigCache.getInstance().getAbTest().abtest_map.note_public_exit_alert;
                AlertDialog exitDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(draftDialogTitle)
                        .setNegativeButton("不保存", this::onExitWithoutSave)
                        .setPositiveButton(R.string.save, this::onSaveDraftConfirm)
                        .setCancelable(true).create();
                exitDialog.show();
                VdsAgent.showDialog(exitDialog);
            } else {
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
                        .setPositiveButton("离开", this::onExitConfirm)
                        .setNegativeButton("取消", this::onCancelExit)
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

    /**
     * Opens the media picker with request 3. Replies and articles get no preview; other types may
     * raise the limit to 18 and show preview. Original mode is offered once pictures exist,
     * cropping only for articles, and, while initChoosePhoto holds, the camera for articles, goods
     * entries or a what value of 1, 2 or 3.
     */
    public void choosePhoto() {
        boolean showPreview = false;
        boolean isOriginal = uploadNotePicInfos.size() > 0;
        if (isReply() || isArticle()) {
            showPreview = false;
        } else {
            if (HHZAccountKitKt.hasPermission("user_permission_upload_more_photo_402")) {
                maxSelect = 18;
            }
            showPreview = true;
        }
        // This local picker config shadows the field; this.entryParams reaches the fragment's
        // parameters below.
        ChoosePhotoEntryParams entryParams = new ChoosePhotoEntryParams(maxSelect, "下一步");
        entryParams.setSelectedCount(uploadNotePicInfos.size());
        boolean camera = false;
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
     * Builds the current cover from photoInfo, or an empty cover when there is no photoInfo.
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

    /**
     * Dispatches screen results by request code; closePublishNote is reset after every result.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 57) {
            if (resultCode == 57 && data != null && data.hasExtra("tag")) {
                editChanged = true;
                PhotoTagElse photoTag = data.getParcelableExtra("tag");
                FragmentPublishNoteBinding viewBinding = getViewBinding();
                // The highlight watcher is removed around the insert and added back afterwards.
                viewBinding.etPic.removeTextChangedListener(mTextWatcher);
                initTag(photoTag);
                viewBinding.etPic.addTextChangedListener(mTextWatcher);
            }
        } else if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra(LocationListFragment.Companion.getPARAMS_TAG())) {
                    LocationEvent event = (LocationEvent) data.getParcelableExtra(LocationListFragment.Companion.getPARAMS_TAG());
                    insertLocation(event);
                }
            }
        } else if (requestCode == 9 && resultCode == 110) {//封面选择
            // Request 9 with result 110 is a chosen cover; it is tested before the goods branch,
            // which also uses 9.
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
            // The picture edit screen returns the whole edited list, which replaces the current
            // pictures.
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
            // Result 111 from the video preview removes the video, deleting its file when it is
            // local.
            if (resultCode == 111) {
                if (selectedPhotoAdapter.getVideo() != null && selectedPhotoAdapter.getVideo().isLocal()) {
                    deleteVideo(selectedPhotoAdapter.getVideo().localVideo);
                }
                selectedPhotoAdapter.setVideo(null);
            }
        } else if (requestCode == 3) {
            // A picker result: picked old pictures are reused, new images become PicEntity objects
            // with the same path for file, crop and real path, and a web video becomes the
            // selected photo and stops the loop. A video result becomes the selected local video.
            if (resultCode == Activity.RESULT_OK) {
                // startInd is the index of the first newly added picture, where the edit list
                // opens.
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
                    entryParams.photoInfo.video_info = videoInfo;
                    selectedPhotoAdapter.setVideo(videoInfo);
                    showPhotoInfo();
                }
                // When the screen was opened for a goods item, the first picture gets one centred
                // goods tag of type 15, named after the brand or else the shop; goodsInfo is
                // cleared so later picks add none.
                if (this.entryParams.goodsInfo != null && !uploadNotePicInfos.isEmpty()) {
                    PhotoTag tag = new PhotoTag();
                    tag.goods_info = new GoodsTag();
                    if (this.entryParams.goodsInfo.brand_info != null && !TextUtils.isEmpty(this.entryParams.goodsInfo.brand_info.name)) {
                        tag.goods_info.brand_name = this.entryParams.goodsInfo.brand_info.name;
                    } else {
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
                    uploadNotePicInfos.get(0).img_tags.add(tag);
                    this.entryParams.goodsInfo = null;
                }
                // New pictures go straight to the edit list; a video or web video does not.
                if (!addPic) {
                    RouteNavigator.openEditPhotoList("picPublisherSelect", getActivity(), uploadNotePicInfos, entryParams.entryType, startInd, obj_id, obj_type, 1);
                }
            } else if (closePublishNote && getActivity() != null) {
                // A cancelled automatic first pick closes the whole screen.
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
            // A stage pick copies the sub stage into diary_info, clears its title and marks the
            // screen edited only when the sub stage name changed; the label refreshes either way.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getParcelableExtra("taskInfo") != null) {
                    PublishDecorateSubTag subTag = data.getParcelableExtra("taskInfo");
                    if (subTag != null && !TextUtils.isEmpty(subTag.sub_stage_name)) {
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
                    refreshDecorate();
                }
            }
        } else if (requestCode == 10) {
            // A circle result with data sets that circle; one without clears it through an empty
            // CircleInfo.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getParcelableExtra("circleInfo") != null) {
                    editChanged = true;
                    insertCircle((CircleInfo) data.getParcelableExtra("circleInfo"));
                } else {
                    insertCircle(new CircleInfo());
                }
            }
        }
        closePublishNote = false;
    }

    /**
     * Adds the mention to photoInfo only when the nick is non-empty and the body field accepts it
     * through addAt.
     */
    public void insertAt(AtEvent commentAtEvent) {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(commentAtEvent.nick)
                && getViewBinding().etPic.addAt(commentAtEvent.nick)) {
            entryParams.photoInfo.mention_list.add(commentAtEvent);
        }
    }

    /**
     * Shows the chosen place, or with null restores the first saved one. A name equal to the fixed
     * no-location entry clears the list and resets both labels; an empty name also clears and
     * hides the labels.
     */
    public void insertLocation(LocationEvent locationEvent) {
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

    /**
     * Pending delayed finishes are cancelled with the view, and the player's saved progress is
     * cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JZUtils.clearSavedProgress(getContext(), null);
        mHandler.removeCallbacksAndMessages(null);
        JZUtils.clearSavedProgress(getContext(), null);
    }

    /**
     * Builds the screen in a fixed order: find the panel views, clear the lists, create adapters,
     * bind the models, restore a draft, configure by entry type, then wire the views and show the
     * content.
     */
    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        this.emojiView = (EmojiView)contentView.findViewById(R.id.emojiView);
        this.rlExample = (HhzRecyclerView)contentView.findViewById(R.id.rl_example);
        // Must precede the restore below, whose addAll and hint calls go through this listener.
        this.contentChangeListener = this;
        // The fragment instance can outlive its view, so the lists are emptied before the adapters
        // are rebuilt over them.
        this.suggests.clear();
        this.wikiList.clear();
        this.recommendCircle.clear();
        this.recommendTopic.clear();
        this.recommendTags.clear();
        this.uploadNotePicInfos.clear();
        if (HHZAccountKitKt.hasPermission("user_permission_upload_more_photo_402")) {
            this.maxSelect = 18;
        }

        this.initAdapter();
        // Adapters exist before the model callbacks that refresh them are registered.
        this.bindViewModel();
        this.initTagLayout();
        // restore the saved note draft
        if (!TextUtils.isEmpty(this.entryParams.documentId)) {
            // Takes the first stored document with this id and type 4. If none matches,
            // entryParams.document keeps its earlier value and is parsed below only when set.
            Query query = DatabaseManager.getInstance().getDaoSession().queryBuilder(Document.class).where(DocumentDao.Properties.Id.eq(this.entryParams.documentId), DocumentDao.Properties.Type.eq(4)).build();
            if (query.list().size() > 0) {
                this.entryParams.document = (Document)query.list().get(0);
            }

            this.fromDraft = true;
            if (this.entryParams.document != null) {
            // The stored JSON becomes a NoteDocument whose photoInfo replaces the incoming one.
            NoteDocument noteDocument = GsonFactory.getSingletonGson().fromJson(this.entryParams.document.getDocument(), NoteDocument.class);
            this.entryParams.photoInfo = noteDocument.photoInfo;
            // A video draft with a pic_url restores as a web-video photo; otherwise as a local
            // video, copying the note's cover url onto it when set.
            if (noteDocument.draftIsVideo()) {
                this.contentChangeListener.showMorePicHint(0, true);
                if (!TextUtils.isEmpty(noteDocument.photoInfo.video_info.pic_url)) {
                    this.selectedPhotoAdapter.setPhoto(noteDocument.photoInfo);
                } else {
                    if (!TextUtils.isEmpty(noteDocument.photoInfo.cover_url)) {
                        noteDocument.photoInfo.video_info.cover_url = noteDocument.photoInfo.cover_url;
                    }

                    this.selectedPhotoAdapter.setVideo(noteDocument.photoInfo.video_info);
                }
            } else {
                this.addAll(noteDocument.uploadNotePicInfos);
            }
            }
        }

        // Diary entries show the stage, title and goods rows and hide topic, circle, location and
        // preview; drafts are allowed.
        if (isFromDecoration()) {
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                this.entryParams.photoInfo.diary_info = new DiaryInfo();
            }

            LinearLayout localLinearLayout = this.getViewBinding().llDecorate;
            localLinearLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.VISIBLE);
            EditText localEditText = this.getViewBinding().etTitle;
            localEditText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localEditText, View.VISIBLE);
            ViewGroup localRelativeLayout = this.getViewBinding().rlBill;
            localRelativeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localRelativeLayout, View.VISIBLE);
            TextView localTextView = this.getViewBinding().tvTopic;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localLinearLayout = this.getViewBinding().llCircle;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            localTextView = this.getViewBinding().tvLocal;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localTextView = this.getViewBinding().tvLocalNormal;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localLinearLayout = this.getViewBinding().llPre;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            this.getViewBinding().ivTips.setVisibility(View.VISIBLE);
            this.getViewBinding().tvWiki.setText("添加最新购置的商品");
            this.refreshDecorate();
            this.setDate("如何发布优质内容？");
            this.contentChangeListener.showMorePicHint(0, true);
            this.getViewBinding().ivBack.setImageResource(R.mipmap.ic_back);
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                this.entryParams.photoInfo.diary_info = new DiaryInfo();
            }

            this.canSaveDraft = true;
        } else if (this.isReply()) {
            // Replies hide the extra rows and the title and cannot be drafted.
            LinearLayout localLinearLayout = this.getViewBinding().llWiki;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            ViewGroup localRelativeLayout = this.getViewBinding().rlLocation;
            localRelativeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localRelativeLayout, View.GONE);
            RelativeLayout localRelativeLayout2 = this.getViewBinding().rlLocationNormal;
            localRelativeLayout2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localRelativeLayout2, View.GONE);
            localLinearLayout = this.getViewBinding().llTool;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            localLinearLayout = this.getViewBinding().llDecorate;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            localLinearLayout = this.getViewBinding().llPre;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            TextView localTextView = this.getViewBinding().tvTopic;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localLinearLayout = this.getViewBinding().llCircle;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            EditText lLinearLayout = this.getViewBinding().etTitle;
            lLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lLinearLayout, View.GONE);
            this.contentChangeListener.showMorePicHint(0, true);
            this.setDate("回复");
            this.canSaveDraft = false;
        } else if (this.isArticle()) {
            // Articles show the topic and location rows but no title, goods, circle or preview,
            // and cannot be drafted.
            LinearLayout localLinearLayout = this.getViewBinding().llWiki;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            localLinearLayout = this.getViewBinding().llCircle;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            ViewGroup localRelativeLayout = this.getViewBinding().rlLocation;
            localRelativeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localRelativeLayout, View.VISIBLE);
            TextView tvTopic = this.getViewBinding().tvTopic;
            tvTopic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTopic, View.VISIBLE);
            RelativeLayout localRelativeLayout2 = this.getViewBinding().rlLocationNormal;
            localRelativeLayout2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localRelativeLayout2, View.VISIBLE);
            TextView localTextView = this.getViewBinding().tvLocalNormal;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localTextView = this.getViewBinding().tvLocal;
            localTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localTextView, View.GONE);
            localLinearLayout = this.getViewBinding().llDecorate;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            EditText EditText = this.getViewBinding().etTitle;
            EditText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(EditText, View.GONE);
            localLinearLayout = this.getViewBinding().llPre;
            localLinearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
            this.getViewBinding().tvWikiTitle.setText("空间");
            this.getViewBinding().ivTips.setVisibility(View.GONE);
            this.getViewBinding().ivBack.setImageResource(R.mipmap.ic_back);
            this.contentChangeListener.showMorePicHint(0, true);
            this.setDate("发布");
            this.canSaveDraft = false;
        } else {
            // A normal note carrying diary_info gets the diary layout.
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info != null) {
                LinearLayout localLinearLayout = this.getViewBinding().llDecorate;
                localLinearLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localLinearLayout, View.VISIBLE);
                EditText localEditText = this.getViewBinding().etTitle;
                localEditText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localEditText, View.VISIBLE);
                ViewGroup localRelativeLayout = this.getViewBinding().rlBill;
                localRelativeLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localRelativeLayout, View.VISIBLE);
                TextView tvTopic = this.getViewBinding().tvTopic;
                tvTopic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTopic, View.GONE);
                LinearLayout llcircle = this.getViewBinding().llCircle;
                llcircle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llcircle, View.GONE);
                TextView localTextView = this.getViewBinding().tvLocal;
                localTextView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(localTextView, View.GONE);
                localTextView = this.getViewBinding().tvLocalNormal;
                localTextView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(localTextView, View.GONE);
                localLinearLayout = this.getViewBinding().llPre;
                localLinearLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
                this.getViewBinding().ivTips.setVisibility(View.VISIBLE);
                this.refreshDecorate();
                this.setDate("如何发布优质内容？");
                this.contentChangeListener.showMorePicHint(0, true);
                this.getViewBinding().ivBack.setImageResource(R.mipmap.ic_back);
                if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                    this.entryParams.photoInfo.diary_info = new DiaryInfo();
                }

                this.canSaveDraft = true;
            } else {
                EntryVisibilityHelper.applyPreviewVisibility(this.entryParams, this.getViewBinding().llPre, false);
                LinearLayout mLLTiming;
                // Scheduled publishing is offered only on a first publish and with the timing
                // permission.
                if (!this.entryParams.secondEdit) {
                    if (HHZAccountKitKt.hasPermission("user_permission_publish_at_some_point_601")) {
                        mLLTiming = this.getViewBinding().llTiming;
                        mLLTiming.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mLLTiming, View.VISIBLE);
                        this.showTiming(false, this.enableTiming);
                    } else {
                        mLLTiming = this.getViewBinding().llTiming;
                        mLLTiming.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mLLTiming, View.GONE);
                    }
                } else {
                    mLLTiming = this.getViewBinding().llTiming;
                    mLLTiming.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mLLTiming, View.GONE);
                }

                this.contentChangeListener.showPreStat();
                LinearLayout localLinearLayout = this.getViewBinding().llWiki;
                localLinearLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localLinearLayout, View.VISIBLE);
                TextView localTextView = this.getViewBinding().tvLocal;
                localTextView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localTextView, View.VISIBLE);
                localTextView = this.getViewBinding().tvLocalNormal;
                localTextView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localTextView, View.VISIBLE);
                localTextView = this.getViewBinding().tvTopic;
                localTextView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localTextView, View.VISIBLE);
                // The circle row shows only when the app config's whitelist flag is 1.
                if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 1) {
                    localLinearLayout = this.getViewBinding().llCircle;
                    localLinearLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(localLinearLayout, View.VISIBLE);
                } else {
                    localLinearLayout = this.getViewBinding().llCircle;
                    localLinearLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
                }

                localLinearLayout = this.getViewBinding().llDecorate;
                localLinearLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
                ViewGroup localRelativeLayout = this.getViewBinding().rlBill;
                localRelativeLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(localRelativeLayout, View.VISIBLE);
                this.setDate("如何发布优质内容？");
                this.getViewBinding().ivTips.setVisibility(View.VISIBLE);
                this.GetRecommendCircle();
                this.setSuggest();
                this.canSaveDraft = true;
                this.GetRecommendTopic();
            }
        }

        if (!TextUtils.isEmpty(this.entryParams.documentId)) {
            this.fromDraft = true;
        }

        // An opened draft allows drafts, lets topic and circle change and skips the automatic
        // picker; a second edit still turns drafts off below.
        if (this.entryParams.document != null) {
            this.canSaveDraft = true;
            this.canEditActivity = true;
            this.canEditCircle = true;
            this.entryParams.show = true;
        } else {
            // Without a document fromDraft is reset, even when a documentId was given; topic and
            // circle stay editable only if none came preset.
            this.fromDraft = false;
            this.canEditActivity = this.entryParams.photoInfo.topic == null || TextUtils.isEmpty(this.entryParams.photoInfo.topic.topic_id);
            this.canEditCircle = this.entryParams.photoInfo.circle_info == null || TextUtils.isEmpty(this.entryParams.photoInfo.circle_info.getCircleId());
            if (this.entryParams.secondEdit) {
                this.entryParams.show = true;
                this.obj_id = this.entryParams.photoInfo.id;
            }

            // Preset media from photoInfo: its video, or else each of its pictures.
            if (this.entryParams.photoInfo.video_info != null) {
                this.contentChangeListener.showMorePicHint(0, true);
                this.selectedPhotoAdapter.setVideo(this.entryParams.photoInfo.video_info);
            } else {
                Stream.of(this.entryParams.photoInfo.image_list).forEach(this::onPicAdded);
            }
        }

        // A second edit turns drafts off regardless of the settings above.
        if (this.entryParams.secondEdit) {
            this.canSaveDraft = false;
        }

        this.initView();
        this.initBtnClick();
        this.showPhotoInfo();
        this.selectedPhotoAdapter.notifyDataSetChanged();
        this.getViewBinding().rvChoosedPhoto.scrollToPosition(this.uploadNotePicInfos.size());
        // Without show, the picker opens at once and closePublishNote lets a cancel close the
        // screen.
        if (!this.entryParams.show) {
            this.closePublishNote = true;
            this.choosePhoto();
        }

        this.obj_type = 1;
    }

    /**
     * Sends the diary entry with its pictures when a stage id exists; otherwise clears the id and
     * asks for a stage.
     */
    public void publishDiary() {
        if (this.entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(this.entryParams.photoInfo.diary_info.stage_id)) {
            this.publishNoteViewModel.uploadEntryPics(this.entryParams, this.uploadNotePicInfos);
        } else {
            this.entryParams.photoInfo.diary_info.stage_id = "";
            ToastUtil.showToastText(this.getActivity(), "请选择当前的装修阶段哦");
        }

    }

    /**
     * Shows the chosen stage with its title and image and applies its suggestions and hint, or the
     * default label and icon when no stage id is set.
     */
    public void refreshDecorate() {
        if (this.entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(this.entryParams.photoInfo.diary_info.stage_id)) {
            this.getViewBinding().tvDecorate.setText(this.entryParams.photoInfo.diary_info.getTitle());
            this.getViewBinding().tvDecorate.setSelected(true);
            BaseHhzImageLoader.loadImage(this.getViewBinding().ivDecorate, this.entryParams.photoInfo.diary_info.sub_stage_selected_img);
            if (this.entryParams.photoInfo.diary_info.publish_setting != null && this.entryParams.photoInfo.diary_info.publish_setting.suggestion != null) {
                this.suggests.clear();
                this.suggests.add("小标题");
                this.suggests.addAll(this.entryParams.photoInfo.diary_info.publish_setting.suggestion);
                this.setSuggest();
            } else {
                ViewGroup localRelativeLayout = this.getViewBinding().rlSuggest;
                localRelativeLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(localRelativeLayout, View.GONE);
            }

            if (this.entryParams.photoInfo.diary_info.publish_setting != null) {
                this.setHint(this.entryParams.photoInfo.diary_info.publish_setting.content_desc);
            } else {
                this.setHint("");
            }
        } else {
            this.getViewBinding().tvDecorate.setText("选择装修阶段");
            this.getViewBinding().tvDecorate.setSelected(false);
            BaseHhzImageLoader.loadResourceImage(this.getViewBinding().ivDecorate, R.mipmap.ic_choose_decorate);
        }

    }

    /**
     * Recolours the '#' tags of the given text, reloads emojis into the body and restores the
     * saved caret; null or empty text is left alone.
     */
    public void refreshTag(String text) {
        if (text != null && !text.isEmpty()) {
            Pattern pattern = Pattern.compile("#([\\u4e00-\\u9fa5\\w\\-]+)");
            DraweeSpanStringBuilder spannableString = new DraweeSpanStringBuilder(text);
            Matcher matcher = pattern.matcher(text);

            while(matcher.find()) {
                TagTextSpan textSpan = new TagTextSpan(Color.parseColor("#103B75"));
                int start = matcher.start();
                int end = matcher.end();
                // only tags of at most 16 characters are highlighted
                if (end - start <= 16) {
                    // Text typed at either edge is not coloured.
                    spannableString.setSpan(textSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            EmojiTextLoader.INSTANCE.replaceEmojis(this.getViewBinding().etPic, spannableString);
            Selection.setSelection(this.getViewBinding().etPic.getText(), this.location);
        }

    }

    /**
     * Sets the header text, hiding it when empty. The fixed tips text used by onViewCreated is
     * placed left of the publish button (rule 0, RelativeLayout.LEFT_OF); any other text is
     * centred horizontally (rule 14, CENTER_HORIZONTAL).
     */
    public void setDate(String date) {
        if (TextUtils.isEmpty(date)) {
            TextView textView = this.getViewBinding().tvMid;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        } else {
            this.getViewBinding().tvMid.setText(date);
            RelativeLayout.LayoutParams lp;
            if (date.equals("如何发布优质内容？")) {
                lp = (RelativeLayout.LayoutParams)this.getViewBinding().tvMid.getLayoutParams();
                lp.addRule(0, R.id.tvPublish);
                this.getViewBinding().tvMid.setLayoutParams(lp);
            } else {
                lp = (RelativeLayout.LayoutParams)this.getViewBinding().tvMid.getLayoutParams();
                lp.addRule(14);
                this.getViewBinding().tvMid.setLayoutParams(lp);
            }
        }

    }

    /**
     * Sets the body hint; an empty hint falls back to the reply text, the diary or article config,
     * or the note config, and finally to the default string resource.
     */
    public void setHint(String hint) {
        //设置提示
        if (TextUtils.isEmpty(hint)){
            if (entryParams.entryType == -6) {
                hint = "请客观礼貌回复用户的评价，如遇到恶意评价可以举报。";
            } else if (entryParams.entryType == -5) {
                hint = "请客观礼貌回复用户的评价，如遇到恶意评价可以举报。";
            } else if (entryParams.entryType == -3) {
                if (AppConfigCache.getInstance().getAppConfig().getDiary_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getDiary_publish().getDefault_content();
                } else {
                    hint = "";
                }
            } else if (entryParams.entryType == -4) {
                if (AppConfigCache.getInstance().getAppConfig().getArticle_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getArticle_publish().getStep_two().getSpace_desc();
                } else {
                    hint = "";
                }
            } else {
                if (AppConfigCache.getInstance().getAppConfig().getNote_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getNote_publish().getDefault_content();
                } else {
                    hint = "";
                }
                if (TextUtils.isEmpty(hint)) {
                    hint = getViewBinding().rlContent.getResources().getString(R.string.note_publish_default_content);
                }
            }
        }

        if (TextUtils.isEmpty(hint)) {
            hint = getViewBinding().rlContent.getResources().getString(R.string.note_publish_default_content);
        }
        getViewBinding().etPic.setHint(hint);
    }

    /**
     * Brand accounts replace the suggestions with the app config list, without the placeholder.
     * The row shows only with more than one entry, so a brand with a single configured suggestion
     * sees no row.
     */
    public void setSuggest() {
        if (HHZAccountKitKt.currentUserType() == UserType.BRAND) {
            suggests.clear();
            if (AppConfigCache.getInstance().getAppConfig() == null || AppConfigCache.getInstance().getAppConfig().getSuggestion() == null || AppConfigCache.getInstance().getAppConfig().getSuggestion().size() == 0) {

            } else {
                suggests.addAll(AppConfigCache.getInstance().getAppConfig().getSuggestion());
            }
        }
        if (suggests.size() > 1) {
            suggestAdapter.notifyDataSetChanged();
            getViewBinding().rlSuggest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.VISIBLE);
        } else {
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
        }
    }

    /**
     * Marks the circle icon and shows the recommendation row only when recommendations exist and
     * no circle is chosen.
     */
    @Override
    public void showCircle(boolean show) {
        getViewBinding().ivCircle.setSelected(show);
        if (recommendCircle.size() > 0 && !show) {
            getViewBinding().rlCircle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlCircle, View.VISIBLE);
        } else {
            getViewBinding().rlCircle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlCircle, View.GONE);
        }
    }

    /**
     * For normal notes, shows a counter only once the raw length exceeds the config limit, with
     * the count in red and the limit in grey. The count subtracts what measureEmojis returns: a
     * 1005-character text with 3 measured and a limit of 1000 shows '1002/1000'.
     */
    @Override
    public void showContentSize(CharSequence str) {
        if (entryParams.isNormalType()){
            int noteSize = AppConfigCache.getInstance().getAppInfo().getNoteSize();
            if (str.length() > 0) {
                int emojisCount = emojiLoader.measureEmojis(str);
                int toatilCont = str.length() - emojisCount;

                String docs1 = "/" + noteSize;
                if (str.length() > noteSize) {

                    SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(toatilCont));
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#F15656"));
                    builder.setSpan(foregroundColorSpan1, 0, String.valueOf(toatilCont).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.append(docs1);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
                    builder.setSpan(foregroundColorSpan2, builder.length() - docs1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    getViewBinding().tvSizeHint.setText(builder);
                    getViewBinding().tvSizeHintNormal.setText(builder);

                } else {
                    getViewBinding().tvSizeHint.setText("");
                    getViewBinding().tvSizeHintNormal.setText("");
                }
            } else {
                getViewBinding().tvSizeHint.setText("");
                getViewBinding().tvSizeHintNormal.setText("");
            }
        }
    }

    /**
     * Preview on disables the timing controls; preview off enables them again.
     */
    @Override
    public void showPreStat() {
        if (entryParams.photoInfo.is_preview == 0) {
            getViewBinding().ivPre.setSelected(false);
            getViewBinding().llTiming.setClickable(true);
            getViewBinding().tvTiming.setEnabled(true);
            getViewBinding().ivTiming.setEnabled(true);
            getViewBinding().switchTiming.setEnabled(true);
        } else {
            getViewBinding().ivPre.setSelected(true);
            getViewBinding().llTiming.setClickable(false);
            getViewBinding().tvTiming.setEnabled(false);
            getViewBinding().ivTiming.setEnabled(false);
            getViewBinding().switchTiming.setEnabled(false);
        }
    }

    /**
     * Opens a date-time picker from now to 50 years ahead and accepts only times more than one
     * hour and at most seven days past the server time. Picking the server time plus two hours
     * stores is_timing 1 and that instant in seconds; a time 30 minutes ahead is refused and the
     * switch turns off. An unparsable pick falls back to the current time, which is refused the
     * same way.
     */
    void showTime() {
        // 获取默认时间
        DatimeEntity now = DatimeEntity.now();
        // 获取基于默认时间的50年后时间
        DatimeEntity yearOnFuture = DatimeEntity.yearOnFuture(50);
        // 创建时间选择器
        DatimePicker picker = new DatimePicker(getActivity());
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                String timeString = year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分" + second + "秒";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                Date date = new Date();
                try {
                    date = sdf.parse(timeString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                time = date.getTime();
                long serverTime = ServerTimeUtils.instance.getServerTime();
                if (time <= serverTime + 60 * 60 * 1000) { // 所选时间在一小时以内
                    ToastUtil.showToastText(getContext(), "只能选择1小时以后的时间哦!");
                    getViewBinding().tvTimingData.setText("发布时间");
                    getViewBinding().switchTiming.setChecked(false);
                    closeTime();
                } else if (time > serverTime + 7 * 24 * 60 * 60 * 1000) { // 所选时间超过七天
                    ToastUtil.showToastText(getContext(), "只能发布七天以内的哦!");
                    getViewBinding().tvTimingData.setText("发布时间");
                    getViewBinding().switchTiming.setChecked(false);
                    closeTime();
                } else {
                    time = time / 1000;
                    entryParams.photoInfo.is_timing = 1;
                    entryParams.photoInfo.timing = time;
                    getViewBinding().switchTiming.setChecked(true);
                    choiceTime();
                    getViewBinding().tvTimingData.setText(month + "月" + day + "日" + hour + "时" + minute + "分");
                }
            }
        });
        picker.getOkView().setTextColor(getResources().getColor(R.color.main_blue_color));
        picker.getOkView().setTextSize(16);

        picker.getCancelView().setTextColor(getResources().getColor(R.color.color_999999));
        picker.getCancelView().setTextSize(16);

        // 定义日期的模式
        picker.getWheelLayout().setDateMode(0);
        // 定义时间的模式
        picker.getWheelLayout().setTimeMode(0);
        // 定义“年月日时分”的范围
        picker.getWheelLayout().setRange(now, yearOnFuture, now);
        // 定义“年月日”的标签
        picker.getWheelLayout().setDateLabel("年", "月", "日");
        // 定义“时分秒”的标签
        picker.getWheelLayout().setTimeLabel("", "", "");
        picker.show();
    }

    /**
     * Without timing support the row is hidden and unselected; with it, the row follows show and
     * the label resets to its default.
     */
    @Override
    public void showTiming(boolean show, boolean withTiming) {
        if (withTiming) {
            if (show) {
                getViewBinding().llTimingData.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.VISIBLE);
                getViewBinding().tvTimingData.setText("发布时间");
            } else {
                getViewBinding().llTimingData.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.GONE);
                getViewBinding().tvTimingData.setText("发布时间");
            }
            getViewBinding().ivTiming.setSelected(true);
            getViewBinding().tvTiming.setSelected(true);
        } else {
            getViewBinding().llTimingData.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.GONE);
            getViewBinding().ivTiming.setSelected(false);
            getViewBinding().tvTiming.setSelected(false);
        }
    }

    /**
     * Shows or hides the tool row, closing the tag list when hiding, and sets the buttons for the
     * entry type; the template tip shows until EXAMPLE_TIPS_KEY has been stored.
     */
    public void showToolLine(boolean show) {
        if (!show) {
            if (getViewBinding().llTag.getVisibility() == View.VISIBLE) {
                getViewBinding().llTag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.GONE);
            }
        }
        getViewBinding().llTool.setVisibility(show ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().llTool, show ? View.VISIBLE : View.GONE);
        if (isFromDecoration()) {
            getViewBinding().ivAddAt.setVisibility(View.VISIBLE);
            getViewBinding().tvTopic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvTopic, View.VISIBLE);
            getViewBinding().tvExample.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.VISIBLE);
            // The example tip stays visible until EXAMPLE_TIPS_KEY is stored as true.
            if (!SpUtils.getBoolean(getActivity(), AppConstants.EXAMPLE_TIPS_KEY, false)) {
                getViewBinding().ivExampleTips.setVisibility(View.VISIBLE);
            }
        } else if (isReply()) {
            getViewBinding().ivAddAt.setVisibility(View.GONE);
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
            getViewBinding().tvExample.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.GONE);
        } else if (isArticle()) {
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
            getViewBinding().ivAddAt.setVisibility(View.GONE);
            getViewBinding().linAddPhoto.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().linAddPhoto, View.VISIBLE);
            getViewBinding().tvTopic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvTopic, View.VISIBLE);
            getViewBinding().ivAddEmoji.setVisibility(View.GONE);
            getViewBinding().tvExample.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.GONE);
            if (entryParams.photoInfo.create_note == 0) {
                getViewBinding().llArticleWithArticle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llArticleWithArticle, View.GONE);
            } else {
                getViewBinding().llArticleWithArticle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(getViewBinding().llArticleWithArticle, View.VISIBLE);
                getViewBinding().ivWithArticle.setSelected((entryParams.photoInfo.create_note == 1) ? true : false);
            }
        } else {
            getViewBinding().ivAddAt.setVisibility(View.VISIBLE);
            getViewBinding().tvExample.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.VISIBLE);
            if (!SpUtils.getBoolean(getActivity(), AppConstants.EXAMPLE_TIPS_KEY, false)) {
                getViewBinding().ivExampleTips.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Uploads the pictures without an id with the note; results return through the single-picture
     * observer.
     */
    void upload(ArrayList<PicEntity> upload) {
        uploadViewModel.uploadNotePics(entryParams.photoInfo, upload);
    }


    /**
     * Both location labels share one visibility.
     */
    @Override
    public void withLocal(boolean withLocal) {
        getViewBinding().tvLocal.setVisibility(withLocal ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().tvLocal, withLocal ? View.VISIBLE : View.GONE);
        getViewBinding().tvLocalNormal.setVisibility(withLocal ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().tvLocalNormal, withLocal ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the tag search list.
     */
    @Override
    public void withTags(boolean withTags) {
        if (withTags) {
            getViewBinding().llTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.VISIBLE);
        } else {
            getViewBinding().llTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.GONE);
        }
    }

    /**
     * Updates the goods icon and row and rebuilds relate_goods_list from wikiList, creating it if
     * null.
     */
    @Override
    public void withWiki(boolean hasWiki) {
        getViewBinding().ivWiki.setSelected(hasWiki);
        getViewBinding().rlBill.setVisibility(hasWiki ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().rlBill, hasWiki ? View.VISIBLE : View.GONE);
        if (entryParams.photoInfo.relate_goods_list == null) {
            entryParams.photoInfo.relate_goods_list = new ArrayList<>();
        } else {
            entryParams.photoInfo.relate_goods_list.clear();
        }
        entryParams.photoInfo.relate_goods_list.addAll(wikiList);
    }

    /**
     * Fills the tag list with search results and puts a create entry for the query first when no
     * result title equals it. Query 'sofa' with results 'sofa bed' and 'sofas' adds a first entry
     * 'sofa' marked isfirst; a query of '#' becomes empty and adds none. The list then scrolls to
     * the top and opens.
     */
    private void initRecommendTag(List<PublishSearchTagEntity> result, String search) {
        recommendTags.clear();
        boolean isCreate = false;
        if (result != null && result.size() > 0) {
            if (search.equals("#")) {
                search = "";
            }
            if (result.size() > 0) {
                recommendTags.addAll(result);
                for (int i = 0; i < result.size(); i++) {
                    PublishSearchTagEntity searchTag = result.get(i);
                    if (searchTag.title.equals(search)) {
                        isCreate = false;
                        break;
                    }
                    isCreate = true;
                }
            } else {
                isCreate = true;
            }
        } else {
            isCreate = true;
        }

        if (isCreate && !TextUtils.isEmpty(search)) {
            PublishSearchTagEntity tag = new PublishSearchTagEntity();
            tag.title = search;
            tag.isfirst = true;
            recommendTags.add(0, tag);
        }
        tagAdapter.setSearchKeyword(search);
        tagAdapter.notifyDataSetChanged();
        tagManager.scrollToPositionWithOffset(0, 0);
        contentChangeListener.withTags(true);
    }

    /**
     * This screen's picture-count hook has an empty body, so the count hints sent by add, addAll
     * and the restore paths change nothing here.
     */
    @Override
    public void showMorePicHint(int count, boolean isVideo) {}}
