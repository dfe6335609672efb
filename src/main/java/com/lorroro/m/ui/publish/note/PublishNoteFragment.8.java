package com.lorroro.m.ui.publish.note;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.entity.CircleInfo;
import com.entity.DiaryInfo;
import com.entity.MallGoodsInfo;
import com.entity.PicEntity;
import com.entity.PublishSearchTagEntity;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.atedittext.TagTextSpan;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.emoji.EmojiView;
import com.lorroro.emoji.loader.EmojiTextLoader;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.DocumentDao;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.greendao.query.Query;

/**
 * Screen for composing a note. It acts as its own ContentChangeListener, so the hint and preview
 * callbacks made in onViewCreated run on this fragment.
 */
public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {
    /**
     * Picture limit. It is 9 by default and raised to 18 in onViewCreated for accounts with the
     * upload-more-photo permission.
     */
    int maxSelect = 9;
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList();
    private ArrayList<PublishSearchTagEntity> recommendTopic = new ArrayList();
    private ArrayList<PublishSearchTagEntity> recommendTags = new ArrayList();
    private ArrayList<CircleInfo> recommendCircle = new ArrayList();
    private ArrayList<String> suggests = new ArrayList();
    private List<MallGoodsInfo> wikiList = new ArrayList();
    private EntryParams entryParams;
    private NotePublishPresenter publishNoteViewModel;
    private String obj_id = "";
    private boolean enableTiming = true;
    private boolean canEditActivity;
    private boolean canEditCircle;
    private boolean closePublishNote = false;
    private boolean canSaveDraft = false;
    private boolean fromDraft = false;
    private int obj_type;
    ContentChangeListener contentChangeListener;
    EmojiView emojiView;
    HhzRecyclerView rlExample;
    int location;

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        this.emojiView = (EmojiView)contentView.findViewById(R.id.emojiView);
        this.rlExample = (HhzRecyclerView)contentView.findViewById(R.id.rl_example);
        // All showMorePicHint and showPreStat calls below go through this field, so it must be set
        // before any branch uses it.
        this.contentChangeListener = this;
        // The lists belong to the fragment instance, not its view. onViewCreated can run again on
        // the same instance, so they are emptied to avoid doubling entries.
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
        this.bindViewModel();
        this.initTagLayout();
        // restore the saved note draft
        if (!TextUtils.isEmpty(this.entryParams.documentId)) {
            // Takes the first stored document with this id and type 4. If none matches,
            // entryParams.document keeps its earlier value and is still parsed on the next lines.
            Query query = DatabaseManager.getInstance().getDaoSession().queryBuilder(Document.class).where(DocumentDao.Properties.Id.eq(this.entryParams.documentId), DocumentDao.Properties.Type.eq(4)).build();
            if (query.list().size() > 0) {
                this.entryParams.document = (Document)query.list().get(0);
            }

            this.fromDraft = true;
            // The draft's photoInfo replaces the entry one. Every branch below therefore sees the
            // draft's diary, topic and circle data.
            NoteDocument noteDocument = GsonFactory.getSingletonGson().fromJson(this.entryParams.document.getDocument(), NoteDocument.class);
            this.entryParams.photoInfo = noteDocument.photoInfo;
            // A video draft gets the video hint. If the video has a pic_url, the whole photoInfo
            // is handed to the adapter. Otherwise the outer cover_url is copied into video_info
            // first, so setVideo still receives a cover.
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

        // Decoration entry shows the stage row, title and bill, and hides topic, circle, location
        // labels and preview. 0 is View.VISIBLE and 8 is View.GONE throughout.
        if (isFromDecoration()) {
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                this.entryParams.photoInfo.diary_info = new DiaryInfo();
            }

            LinearLayout localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llDecorate;
            localLinearLayout.setVisibility(0);
            // Every visibility change is reported to the GrowingIO agent right after it is made.
            // Keep each setVisibility paired with its onSetViewVisibility call.
            VdsAgent.onSetViewVisibility(localLinearLayout, 0);
            EditText localEditText = ((FragmentPublishNoteBinding)this.getViewBinding()).etTitle;
            localEditText.setVisibility(0);
            VdsAgent.onSetViewVisibility(localEditText, 0);
            ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlBill;
            localRelativeLayout.setVisibility(0);
            VdsAgent.onSetViewVisibility(localRelativeLayout, 0);
            TextView localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvTopic;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocal;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocalNormal;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llPre;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            ((FragmentPublishNoteBinding)this.getViewBinding()).ivTips.setVisibility(0);
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvWiki.setText("添加最新购置的商品");
            this.refreshDecorate();
            // This exact string makes setDate anchor the header to the left of tvPublish instead
            // of centring it.
            this.setDate("如何发布优质内容？");
            this.contentChangeListener.showMorePicHint(0, true);
            ((FragmentPublishNoteBinding)this.getViewBinding()).ivBack.setImageResource(R.mipmap.ic_back);
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                this.entryParams.photoInfo.diary_info = new DiaryInfo();
            }

            this.canSaveDraft = true;
        } else if (this.isReply()) {
            LinearLayout localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llWiki;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlLocation;
            localRelativeLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localRelativeLayout, 8);
            RelativeLayout localRelativeLayout2 = ((FragmentPublishNoteBinding)this.getViewBinding()).rlLocationNormal;
            localRelativeLayout2.setVisibility(8);
            VdsAgent.onSetViewVisibility(localRelativeLayout2, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llTool;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llDecorate;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llPre;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            TextView localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvTopic;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            EditText lLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).etTitle;
            lLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(lLinearLayout, 8);
            this.contentChangeListener.showMorePicHint(0, true);
            this.setDate("回复");
            this.canSaveDraft = false;
        } else if (this.isArticle()) {
            LinearLayout localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llWiki;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlLocation;
            localRelativeLayout.setVisibility(0);
            VdsAgent.onSetViewVisibility(localRelativeLayout, 0);
            TextView tvTopic = ((FragmentPublishNoteBinding)this.getViewBinding()).tvTopic;
            tvTopic.setVisibility(0);
            VdsAgent.onSetViewVisibility(tvTopic, 0);
            RelativeLayout localRelativeLayout2 = ((FragmentPublishNoteBinding)this.getViewBinding()).rlLocationNormal;
            localRelativeLayout2.setVisibility(0);
            VdsAgent.onSetViewVisibility(localRelativeLayout2, 0);
            TextView localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocalNormal;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocal;
            localTextView.setVisibility(8);
            VdsAgent.onSetViewVisibility(localTextView, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llDecorate;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            EditText EditText = ((FragmentPublishNoteBinding)this.getViewBinding()).etTitle;
            EditText.setVisibility(8);
            VdsAgent.onSetViewVisibility(EditText, 8);
            localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llPre;
            localLinearLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(localLinearLayout, 8);
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvWikiTitle.setText("空间");
            ((FragmentPublishNoteBinding)this.getViewBinding()).ivTips.setVisibility(8);
            ((FragmentPublishNoteBinding)this.getViewBinding()).ivBack.setImageResource(R.mipmap.ic_back);
            this.contentChangeListener.showMorePicHint(0, true);
            this.setDate("发布");
            this.canSaveDraft = false;
        } else {
            // A plain note that already carries diary_info gets the same layout as the decoration
            // entry, including draft saving.
            if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info != null) {
                LinearLayout localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llDecorate;
                localLinearLayout.setVisibility(0);
                VdsAgent.onSetViewVisibility(localLinearLayout, 0);
                EditText localEditText = ((FragmentPublishNoteBinding)this.getViewBinding()).etTitle;
                localEditText.setVisibility(0);
                VdsAgent.onSetViewVisibility(localEditText, 0);
                ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlBill;
                localRelativeLayout.setVisibility(0);
                VdsAgent.onSetViewVisibility(localRelativeLayout, 0);
                TextView tvTopic = ((FragmentPublishNoteBinding)this.getViewBinding()).tvTopic;
                tvTopic.setVisibility(8);
                VdsAgent.onSetViewVisibility(tvTopic, 8);
                LinearLayout llcircle = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
                llcircle.setVisibility(8);
                VdsAgent.onSetViewVisibility(llcircle, 8);
                TextView localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocal;
                localTextView.setVisibility(8);
                VdsAgent.onSetViewVisibility(localTextView, 8);
                localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocalNormal;
                localTextView.setVisibility(8);
                VdsAgent.onSetViewVisibility(localTextView, 8);
                localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llPre;
                localLinearLayout.setVisibility(8);
                VdsAgent.onSetViewVisibility(localLinearLayout, 8);
                ((FragmentPublishNoteBinding)this.getViewBinding()).ivTips.setVisibility(0);
                this.refreshDecorate();
                this.setDate("如何发布优质内容？");
                this.contentChangeListener.showMorePicHint(0, true);
                ((FragmentPublishNoteBinding)this.getViewBinding()).ivBack.setImageResource(R.mipmap.ic_back);
                if (this.entryParams.photoInfo != null && this.entryParams.photoInfo.diary_info == null) {
                    this.entryParams.photoInfo.diary_info = new DiaryInfo();
                }

                this.canSaveDraft = true;
            } else {
                // Ordinary note. The timing row appears only on a first edit and only with the
                // publish-at-some-point permission. showTiming is called only when the row is
                // shown.
                EntryVisibilityHelper.applyPreviewVisibility(this.entryParams, ((FragmentPublishNoteBinding)this.getViewBinding()).llPre, false);
                LinearLayout mLLTiming;
                if (!this.entryParams.secondEdit) {
                    if (HHZAccountKitKt.hasPermission("user_permission_publish_at_some_point_601")) {
                        mLLTiming = ((FragmentPublishNoteBinding)this.getViewBinding()).llTiming;
                        mLLTiming.setVisibility(0);
                        VdsAgent.onSetViewVisibility(mLLTiming, 0);
                        this.showTiming(false, this.enableTiming);
                    } else {
                        mLLTiming = ((FragmentPublishNoteBinding)this.getViewBinding()).llTiming;
                        mLLTiming.setVisibility(8);
                        VdsAgent.onSetViewVisibility(mLLTiming, 8);
                    }
                } else {
                    mLLTiming = ((FragmentPublishNoteBinding)this.getViewBinding()).llTiming;
                    mLLTiming.setVisibility(8);
                    VdsAgent.onSetViewVisibility(mLLTiming, 8);
                }

                this.contentChangeListener.showPreStat();
                LinearLayout localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llWiki;
                localLinearLayout.setVisibility(0);
                VdsAgent.onSetViewVisibility(localLinearLayout, 0);
                TextView localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocal;
                localTextView.setVisibility(0);
                VdsAgent.onSetViewVisibility(localTextView, 0);
                localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvLocalNormal;
                localTextView.setVisibility(0);
                VdsAgent.onSetViewVisibility(localTextView, 0);
                localTextView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvTopic;
                localTextView.setVisibility(0);
                VdsAgent.onSetViewVisibility(localTextView, 0);
                // The circle row is shown only when the app config whitelist flag is exactly 1.
                if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 1) {
                    localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
                    localLinearLayout.setVisibility(0);
                    VdsAgent.onSetViewVisibility(localLinearLayout, 0);
                } else {
                    localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llCircle;
                    localLinearLayout.setVisibility(8);
                    VdsAgent.onSetViewVisibility(localLinearLayout, 8);
                }

                localLinearLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).llDecorate;
                localLinearLayout.setVisibility(8);
                VdsAgent.onSetViewVisibility(localLinearLayout, 8);
                ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlBill;
                localRelativeLayout.setVisibility(0);
                VdsAgent.onSetViewVisibility(localRelativeLayout, 0);
                this.setDate("如何发布优质内容？");
                ((FragmentPublishNoteBinding)this.getViewBinding()).ivTips.setVisibility(0);
                this.GetRecommendCircle();
                this.setSuggest();
                this.canSaveDraft = true;
                this.GetRecommendTopic();
            }
        }

        // Whenever a document id was passed, fromDraft is set here. The next block clears it again
        // when no document was loaded.
        if (!TextUtils.isEmpty(this.entryParams.documentId)) {
            this.fromDraft = true;
        }

        // With a loaded draft, activity and circle stay editable and show is forced true, so the
        // picker is not opened automatically.
        if (this.entryParams.document != null) {
            this.canSaveDraft = true;
            this.canEditActivity = true;
            this.canEditCircle = true;
            this.entryParams.show = true;
        } else {
            this.fromDraft = false;
            // Without a draft, a topic or circle already bound to the photo is locked. They stay
            // editable only when the id is missing or empty.
            this.canEditActivity = this.entryParams.photoInfo.topic == null || TextUtils.isEmpty(this.entryParams.photoInfo.topic.topic_id);
            this.canEditCircle = this.entryParams.photoInfo.circle_info == null || TextUtils.isEmpty(this.entryParams.photoInfo.circle_info.getCircleId());
            // On a second edit, obj_id takes the existing photo id.
            if (this.entryParams.secondEdit) {
                this.entryParams.show = true;
                this.obj_id = this.entryParams.photoInfo.id;
            }

            // A video fills the adapter through setVideo. Otherwise each picture in image_list is
            // added one by one, in order.
            if (this.entryParams.photoInfo.video_info != null) {
                this.contentChangeListener.showMorePicHint(0, true);
                this.selectedPhotoAdapter.setVideo(this.entryParams.photoInfo.video_info);
            } else {
                Stream.of(this.entryParams.photoInfo.image_list).forEach(this::addImageEntity);
            }
        }

        // This runs after every branch above and after the draft block, so a second edit never
        // saves a draft, whatever was set before.
        if (this.entryParams.secondEdit) {
            this.canSaveDraft = false;
        }

        this.initView();
        this.initBtnClick();
        this.showPhotoInfo();
        this.selectedPhotoAdapter.notifyDataSetChanged();
        ((FragmentPublishNoteBinding)this.getViewBinding()).rvChoosedPhoto.scrollToPosition(this.uploadNotePicInfos.size());
        // When show is still false, the photo picker opens right away, with closePublishNote set
        // first.
        if (!this.entryParams.show) {
            this.closePublishNote = true;
            this.choosePhoto();
        }

        // obj_type is set only after all setup above has run.
        this.obj_type = 1;
    }

    /**
     * Upload starts only when a decoration stage is chosen. Otherwise stage_id is reset to empty
     * and the user is asked to pick a stage.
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
     * Fills the decoration row from diary_info. Without a stage_id it falls back to the prompt
     * text and the default icon, and leaves suggestions and hint as they were.
     */
    public void refreshDecorate() {
        if (this.entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(this.entryParams.photoInfo.diary_info.stage_id)) {
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvDecorate.setText(this.entryParams.photoInfo.diary_info.getTitle());
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvDecorate.setSelected(true);
            BaseHhzImageLoader.loadImage(((FragmentPublishNoteBinding)this.getViewBinding()).ivDecorate, this.entryParams.photoInfo.diary_info.sub_stage_selected_img);
            if (this.entryParams.photoInfo.diary_info.publish_setting != null && this.entryParams.photoInfo.diary_info.publish_setting.suggestion != null) {
                // The suggestion list always starts with the fixed subtitle entry, followed by the
                // server suggestions in their order.
                this.suggests.clear();
                this.suggests.add("小标题");
                this.suggests.addAll(this.entryParams.photoInfo.diary_info.publish_setting.suggestion);
                this.setSuggest();
            } else {
                ViewGroup localRelativeLayout = ((FragmentPublishNoteBinding)this.getViewBinding()).rlSuggest;
                localRelativeLayout.setVisibility(8);
                VdsAgent.onSetViewVisibility(localRelativeLayout, 8);
            }

            // With no publish_setting, the hint is cleared to an empty string.
            if (this.entryParams.photoInfo.diary_info.publish_setting != null) {
                this.setHint(this.entryParams.photoInfo.diary_info.publish_setting.content_desc);
            } else {
                this.setHint("");
            }
        } else {
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvDecorate.setText("选择装修阶段");
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvDecorate.setSelected(false);
            BaseHhzImageLoader.loadResourceImage(((FragmentPublishNoteBinding)this.getViewBinding()).ivDecorate, R.mipmap.ic_choose_decorate);
        }

    }

    /**
     * Null or empty text leaves etPic unchanged.
     */
    public void refreshTag(String text) {
        if (text != null && !text.isEmpty()) {
            // Matches '#' followed by CJK ideographs U+4E00 to U+9FA5, ASCII letters, digits, '_'
            // or '-'. The match length counts the '#'. "#abc" is 4, so a tag of up to 15
            // characters after the '#' fits the 16 limit.
            Pattern pattern = Pattern.compile("#([\\u4e00-\\u9fa5\\w\\-]+)");
            DraweeSpanStringBuilder spannableString = new DraweeSpanStringBuilder(text);
            Matcher matcher = pattern.matcher(text);

            while(matcher.find()) {
                // A fresh span per match is needed, because setting one span object again moves it
                // instead of adding a second range.
                TagTextSpan textSpan = new TagTextSpan(Color.parseColor("#103B75"));
                int start = matcher.start();
                int end = matcher.end();
                // only tags of at most 16 characters are highlighted
                if (end - start <= 16) {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                    // coloured.
                    spannableString.setSpan(textSpan, start, end, 33);
                }
            }

            EmojiTextLoader.INSTANCE.replaceEmojis(((FragmentPublishNoteBinding)this.getViewBinding()).etPic, spannableString);
            // Puts the cursor back at the saved location after the text is replaced. location must
            // lie within the new text length, or setSelection throws.
            Selection.setSelection(((FragmentPublishNoteBinding)this.getViewBinding()).etPic.getText(), this.location);
        }

    }

    /**
     * The argument is the header text, not a date. Empty or null hides tvMid.
     */
    public void setDate(String date) {
        if (TextUtils.isEmpty(date)) {
            TextView textView = ((FragmentPublishNoteBinding)this.getViewBinding()).tvMid;
            textView.setVisibility(8);
            VdsAgent.onSetViewVisibility(textView, 8);
        } else {
            ((FragmentPublishNoteBinding)this.getViewBinding()).tvMid.setText(date);
            RelativeLayout.LayoutParams lp;
            // Compared by exact string. Only the tips text is placed to the left of the publish
            // button (rule 0 is LEFT_OF). Any other text is centred (rule 14 is
            // CENTER_HORIZONTAL). addRule only adds, so a rule from an earlier call stays in the
            // params.
            if (date.equals("如何发布优质内容？")) {
                lp = (RelativeLayout.LayoutParams)((FragmentPublishNoteBinding)this.getViewBinding()).tvMid.getLayoutParams();
                lp.addRule(0, R.id.tvPublish);
                ((FragmentPublishNoteBinding)this.getViewBinding()).tvMid.setLayoutParams(lp);
            } else {
                lp = (RelativeLayout.LayoutParams)((FragmentPublishNoteBinding)this.getViewBinding()).tvMid.getLayoutParams();
                lp.addRule(14);
                ((FragmentPublishNoteBinding)this.getViewBinding()).tvMid.setLayoutParams(lp);
            }
        }

    }
}
