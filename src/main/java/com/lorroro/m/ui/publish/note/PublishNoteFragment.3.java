package com.lorroro.m.ui.publish.note;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.h_2;

import com.annimon.stream.Stream;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.entity.CircleInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoTagElse;
import com.entity.PicEntity;
import com.entity.PublishSearchEntity;
import com.entity.PublishSearchTagEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.emoji.EmojiView;
import com.lorroro.emoji.entity.Emoji;
import com.lorroro.emoji.listeners.OnEmojiItemClickListener;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.decorationTask.DecorationTaskItemFragment;
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil;
import com.lorroro.m.ui.viewModel.RelaTopicViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.Nullable;

/**
 * Screen for composing a note: photos, title, body text, topics, circles, tags, goods and text
 * templates, with an emoji panel and a template panel that swap with the keyboard.
 */
public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {
    private TagAdapter tagAdapter;
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private PublishSubject<String> searchObs = PublishSubject.create();
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PublishNoteTopicAdapter noteTopicAdapter;
    private PublishNoteCircleAdapter noteCircleAdapter;
    private SuggestAdapter suggestAdapter;
    private BillAdapter billAdapter;
    private ArrayList<PublishSearchTagEntity> recommendTopic = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTags = new ArrayList<>();
    private ArrayList<CircleInfo> recommendCircle = new ArrayList<>();
    private ArrayList<String> suggests = new ArrayList<>();
    private com.effective.android.panel.c_2 mHelper;
    /**
     * Tracks which bottom panel is open: 1 after panel_addition (emoji) is shown, 2 after
     * panel_addition_tips (templates); the panel callbacks read it to reset the matching button.
     */
    int bottomShowTips;
    private List<MallGoodsInfo> wikiList = new ArrayList<>();
    private EntryParams entryParams;
    private boolean tagLayoutInit;
    private PublishNoteExampleAdapter noteExampleAdapter;
    HhzRecyclerView rlExample;
    private boolean enableTiming = true;
    ContentChangeListener contentChangeListener;

    EmojiView emojiView;

    LinearLayoutManager tagManager;
    public ProgressDialog mDialog;
    private RelaTopicViewModel relaTopicViewModel;
    private String searchText = "";
    View.OnClickListener onDeleteClickListener;
    private TextWatcher mTextWatcher;
    private TextWatcher mTitleTextWatcher;
    View.OnClickListener onAddPhotoClickListener;
    View.OnClickListener onPhotoClickListener;
    DecorationTaskItemFragment.ItemClickListener itemClickListener;
    View.OnClickListener checkTopicListener;
    View.OnClickListener checkSuggestListener;
    View.OnClickListener onCoverClickListener;
    View.OnClickListener checkTagListener;
    View.OnClickListener checkExampleListener;

    private void closeTime() {
        showTiming(false, enableTiming);
        ((FragmentPublishNoteBinding) getViewBinding()).llPre.setClickable(true);
        ((FragmentPublishNoteBinding) getViewBinding()).ivPre.setEnabled(true);
        ((FragmentPublishNoteBinding) getViewBinding()).tvPre.setEnabled(true);
    }

    private void createThumbFile() {
        // Only entries for which needsThumbFile is true get a thumbnail made; an empty list does
        // nothing.
        Stream.of(this.uploadNotePicInfos).filter(picEntity -> needsThumbFile(picEntity)).forEach(picEntity -> makeThumbFile(picEntity));
    }

    private void deleteVideo(LocalMedia localMedia) {
        h_2.b(getContext());
        // A null media item leaves files untouched and sends no analytics event.
        if (localMedia != null) {
            // Any exception from the analytics call or the file delete is swallowed, so a failed
            // delete never stops the caller.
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

    private void disDialog() {
        ProgressDialog progressDialog = this.mDialog;
        // Safe to call when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    private void getPublishTopicTag(String str) {
        // Keeps the query the latest fetch was issued for.
        this.searchText = str;
        this.relaTopicViewModel.fetchPublishSearchTags(str);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.getContext());
        // 0 is RecyclerView.HORIZONTAL.
        linearLayoutManager.setOrientation(0);
        ((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.setLayoutManager(linearLayoutManager);
        ((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.setNestedScrollingEnabled(false);
        this.selectedPhotoAdapter = new SelectedPhotoAdapter(getActivity(), this.entryParams, this.uploadNotePicInfos, this.onDeleteClickListener, this.onPhotoClickListener, this.onAddPhotoClickListener, this.onCoverClickListener);
        ((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.setAdapter(this.selectedPhotoAdapter);
        this.noteTopicAdapter = new PublishNoteTopicAdapter(getActivity(), this.recommendTopic, this.checkTopicListener);
        // Arguments 0 and false mean horizontal and not reversed; the same holds for the managers
        // below.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.getContext(), 0, false);
        ((FragmentPublishNoteBinding) getViewBinding()).rlTopic.setLayoutManager(wrapContentLinearLayoutManager);
        ((FragmentPublishNoteBinding) getViewBinding()).rlTopic.setAdapter(this.noteTopicAdapter);
        // Circle items share checkTopicListener with the topic list, so that listener handles
        // clicks from both.
        this.noteCircleAdapter = new PublishNoteCircleAdapter(getActivity(), this.recommendCircle, this.checkTopicListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager2 = new WrapContentLinearLayoutManager(((FragmentPublishNoteBinding) getViewBinding()).rvChoosedPhoto.getContext(), 0, false);
        ((FragmentPublishNoteBinding) getViewBinding()).rlCircle.setLayoutManager(wrapContentLinearLayoutManager2);
        ((FragmentPublishNoteBinding) getViewBinding()).rlCircle.setAdapter(this.noteCircleAdapter);
        this.suggestAdapter = new SuggestAdapter(getActivity(), this.suggests, this.checkSuggestListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager3 = new WrapContentLinearLayoutManager(((FragmentPublishNoteBinding) getViewBinding()).rlSuggest.getContext(), 0, false);
        ((FragmentPublishNoteBinding) getViewBinding()).rlSuggest.setLayoutManager(wrapContentLinearLayoutManager3);
        ((FragmentPublishNoteBinding) getViewBinding()).rlSuggest.setAdapter(this.suggestAdapter);
        this.billAdapter = new BillAdapter(getActivity(), this.wikiList, this.itemClickListener);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager4 = new WrapContentLinearLayoutManager(getActivity(), 0, false);
        ((FragmentPublishNoteBinding) getViewBinding()).rlBill.setLayoutManager(wrapContentLinearLayoutManager4);
        ((FragmentPublishNoteBinding) getViewBinding()).rlBill.setAdapter(this.billAdapter);

        // 1 is RecyclerView.VERTICAL, so tags stack in a column.
        this.tagManager = new LinearLayoutManager(getActivity(), 1, false);
        this.tagAdapter = new TagAdapter(getActivity(), this.recommendTags, this.checkTagListener);
        ((FragmentPublishNoteBinding) getViewBinding()).rlTag.setAdapter(this.tagAdapter);
        ((FragmentPublishNoteBinding) getViewBinding()).rlTag.setLayoutManager(this.tagManager);


        this.noteExampleAdapter = new PublishNoteExampleAdapter(getActivity(), this.checkExampleListener);
        this.rlExample.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 0, false));
        this.rlExample.setAdapter(this.noteExampleAdapter);
    }


    private void initBtnClick() {
        // Only the first tap in each 2-second window reaches onPublishClick, so a double tap
        // cannot publish twice.
        RxView.clicks(((FragmentPublishNoteBinding) getViewBinding()).tvPublish).throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> onPublishClick(unit));
        // Results are delivered on the main thread, so onSearchText may update views directly.
        this.searchObs.debounce(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(str -> onSearchText(str));
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so both
        // handlers run once with the initial content.
        RxTextView.textChanges(((FragmentPublishNoteBinding) getViewBinding()).etTitle).subscribe(charSequence -> onTitleTextChanged(charSequence));
        RxTextView.textChanges(((FragmentPublishNoteBinding) getViewBinding()).etPic).subscribe(charSequence -> onContentTextChanged(charSequence));
        ((FragmentPublishNoteBinding) getViewBinding()).etPic.addTextChangedListener(this.mTextWatcher);
        ((FragmentPublishNoteBinding) getViewBinding()).etTitle.addTextChangedListener(this.mTitleTextWatcher);
        ((FragmentPublishNoteBinding) getViewBinding()).etPic.setMaxAtCount(Integer.MAX_VALUE);
    }

    private void initDialog() {
        ProgressDialog progressDialog = this.mDialog;
        // The dialog is created once and reused; it is indeterminate and cannot be cancelled by
        // the user.
        if (progressDialog == null) {
            this.mDialog = ProgressDialog.show(getActivity(), "提示", "正在加载，请稍等...", true, false);
        } else {
            progressDialog.show();
            // Reported to VdsAgent after it is shown.
            VdsAgent.showDialog(progressDialog);
        }
    }

    private void initPanelSwitchHelper() {
        // The helper is built only once, so calling this again does not register the listeners a
        // second time.
        if (this.mHelper == null) {
            this.mHelper = new com.effective.android.panel.c_2.a_2(this).e((isShowKeyboard, keyboardHeight) -> onKeyboardStateChanged(isShowKeyboard, keyboardHeight)).k(view -> onPanelViewClick(view)).g(new OnPanelChangeListener() {
                @Override
                public void d() {
                    // Called when the panels close: resets whichever panel button was active and
                    // marks the input method as hidden.
                    int i = PublishNoteFragment.this.bottomShowTips;
                    if (i == 2) {
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setSelected(false);
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setText("文字模版");
                    } else if (i == 1) {
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).ivAddEmoji.setSelected(false);
                    }
                    PublishNoteFragment.setShowInputMethod(PublishNoteFragment.this, false);
                    // Only when the tag list is visible is the listener told that tags are no
                    // longer shown.
                    if (((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).llTag.getVisibility() == View.VISIBLE) {
                        contentChangeListener.withTags(false);
                    }

                }
                @Override
                public void b(IPanelView iPanelView) {
                    // When a panel opens, the other panel's button is reset first, so at most one
                    // of the emoji icon and the template label is selected.
                    if (iPanelView instanceof PanelView) {
                        PanelView panelView = (PanelView) iPanelView;
                        if (panelView.getId() == R.id.panel_addition) {
                            if (PublishNoteFragment.this.bottomShowTips == 2) {
                                ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setText("文字模版");
                                ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setSelected(false);
                            }
                            PublishNoteFragment.this.bottomShowTips = 1;
                            ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).ivAddEmoji.setSelected(panelView.getId() == R.id.panel_addition);
                        }
                        if (panelView.getId() == R.id.panel_addition_tips) {
                            if (PublishNoteFragment.this.bottomShowTips == 1) {
                                ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).ivAddEmoji.setSelected(false);
                            }
                            PublishNoteFragment.this.bottomShowTips = 2;
                            ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setText("键盘输入");
                            ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setSelected(panelView.getId() == R.id.panel_addition_tips);
                        }
                    }
                    PublishNoteFragment.setShowInputMethod(PublishNoteFragment.this, true);
                }
                @Override
                public void f() {
                    // Same reset as on close, but the input method is marked as shown.
                    int i = PublishNoteFragment.this.bottomShowTips;
                    if (i == 2) {
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setSelected(false);
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).tvExample.setText("文字模版");
                    } else if (i == 1) {
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).ivAddEmoji.setSelected(false);
                    }
                    PublishNoteFragment.setShowInputMethod(PublishNoteFragment.this, true);
                }
                @Override
                public void e(@Nullable IPanelView iPanelView, boolean z, int i, int i2, int i3, int i4) {
                }
            }).a(new ContentScrollMeasurer() {
                @Override
                public int a(int i) {
                    // Returns the negation of its argument, for example 300 gives -300.
                    return -i;
                }
                @Override
                public int b() {
                    // Identifies the view that the helper scrolls.
                    return R.id.rl_content_base;
                }
            }).m();
            this.emojiView.setOnEmojiItemClickListener(new OnEmojiItemClickListener() {
                @Override
                public void onEmojiSelected(@Nullable Emoji emoji) {
                    if (emoji != null) {
                        // A null emoji inserts nothing.
                        PublishNoteFragment.getEmojiLoader(PublishNoteFragment.this).insertEmoji(((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).etPic, emoji);
                    }
                }
                @Override
                public void onDeleteClick() {
                    // An empty field gets no key event. The event below is ACTION_DOWN only, and
                    // flags 6 combine FLAG_SOFT_KEYBOARD and FLAG_KEEP_TOUCH_MODE.
                    if (!TextUtils.isEmpty(((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).etPic.getText())) {
                        // simulate a backspace (KEYCODE_DEL) press in the content field
                        KeyEvent keyEvent = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
                        ((FragmentPublishNoteBinding) PublishNoteFragment.this.getViewBinding()).etPic.dispatchKeyEvent(keyEvent);
                    }
                }
            });
            this.mHelper.a(((FragmentPublishNoteBinding) getViewBinding()).etPic);
        }
    }

    private void initRecommend(PublishSearchEntity publishSearchEntity, String str) {
        // Nothing is updated once isActivityAlive reports the activity gone.
        if (!KeyboardUtils.isActivityAlive(getActivity())) {
            return;
        }
        if (this.entryParams.entryType != -4) {
        }
        initRecommendTag(publishSearchEntity.tag_list, str);
    }

    private void initRecommendCircle(List<CircleInfo> list) {
        // A null or empty list keeps the previous recommendations; visibility below is still
        // recomputed.
        if (list != null && list.size() > 0) {
            this.recommendCircle.clear();
            this.recommendCircle.addAll(list);
            this.noteCircleAdapter.notifyDataSetChanged();
        }

        CircleInfo circleInfo = this.entryParams.photoInfo.circle_info;
        // Circles are shown only when the photo already carries a circle with a non-empty id;
        // entryParams.photoInfo must not be null here.
        if (circleInfo == null || TextUtils.isEmpty(circleInfo.getCircleId())) {
            showCircle(false);
        } else {
            showCircle(true);
        }
    }

    private void initRecommendTag(List<PublishSearchTagEntity> list) {
        String concat;
        // A null or empty list keeps the previous topics, but the topic row is still made visible.
        if (list != null && list.size() > 0) {
            this.recommendTopic.clear();
            this.recommendTopic.addAll(list);
            for (PublishSearchTagEntity publishSearchTagEntity : list) {
                // Gives every title exactly one leading "#": "sofa" becomes "#sofa", "#sofa" stays
                // as is. The entities are changed in place, and they are the same objects now held
                // in recommendTopic. Titles must not be null.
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
        ((FragmentPublishNoteBinding) getViewBinding()).rlTopic.setVisibility(View.VISIBLE);
        // Visibility changes are also reported to VdsAgent.
        VdsAgent.onSetViewVisibility(((FragmentPublishNoteBinding) getViewBinding()).rlTopic, View.VISIBLE);
    }

    private void initTag(PhotoTagElse photoTagElse) {
        // Type 2 uses user_tag, 3 uses brand, 4 and 5 use the goods brand name, falling back to
        // the goods title when it is empty (goods_info must not be null). Any other type uses tag,
        // and an empty tag inserts nothing.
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
        // Inserts "#" + text + " " at the cursor, for example "#sofa " for tag "sofa".
        Editable editableText = ((FragmentPublishNoteBinding) getViewBinding()).etPic.getText();
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(str);
        sb.append(" ");
        editableText.insert(((FragmentPublishNoteBinding) getViewBinding()).etPic.getSelectionStart(), sb.toString());
    }

    private void initTagLayout() {
        int i = this.entryParams.entryType;
        // Entry types -3, -4, -5 and -6 keep the layout's default tag list height.
        if (!(i == -4 || i == -3 || i == -5 || i == -6)) {
            // A stored height of 0 means none was saved, and tagLayoutInit stays false.
            if (SpUtils.getInt(getContext(), AppConstants.TAG_LAYOUT_HEIGHT, 0) != 0) {
                int c2 = SpUtils.getInt(getContext(), AppConstants.TAG_LAYOUT_HEIGHT, 0);
                // This cast requires rlTag's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((FragmentPublishNoteBinding) getViewBinding()).rlTag.getLayoutParams();
                layoutParams.height = c2;
                ((FragmentPublishNoteBinding) getViewBinding()).rlTag.setLayoutParams(layoutParams);
                this.tagLayoutInit = true;
            }
        }
    }




}
