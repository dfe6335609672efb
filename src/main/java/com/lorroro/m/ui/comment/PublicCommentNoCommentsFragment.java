/*
 * Hosts a full-screen comment composer: a signed-in user types a comment or a reply, can add
 * @-mentions, brand suggestions, goods tags and emoji, then posts it and the host activity closes.
 * onViewCreated binds the views, wires the view models, builds the keyboard/panel switcher and
 * starts loading related goods and the post's host info. The send button and the keyboard's send
 * action both push text into sendCommenObs, which waits 800 ms before sendComment builds a local
 * CommentInfo and asks the view model to post it. On success onCommentAdded fills in the server
 * id, broadcasts a CommentSubmitEvent over EventBus and finishes the activity. mCommentAts and
 * mCommentGoods track the mentions and goods in the text and are kept in step by the insert and
 * delete callbacks.
 */
package com.lorroro.m.ui.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.entity.ApiList;
import com.entity.AtEvent;
import com.entity.CommentBrandList;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HotAndNewCommentList;
import com.entity.PhotoTag;
import com.entity.PostResultWithId;
import com.entity.UrlEvent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.emoji.EmojiView;
import com.lorroro.emoji.SimpleEmojiAdapter;
import com.lorroro.emoji.entity.Emoji;
import com.lorroro.emoji.listeners.OnEmojiItemClickListener;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.databinding.FragmentNoCommentDetailBinding;
import com.lorroro.m.emoji.EmojiManager;
import com.lorroro.m.event.CommentType;
import com.lorroro.m.event.CommentSubmitEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.note.NotePublishPresenter;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.AtUserHelper;
import com.lorroro.mobile.utils.CommentHintHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.RichTextSpans;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * The host activity must be a PublicCommentActivity, because the goods click casts getActivity()
 * to it to read prePage.
 */
public class PublicCommentNoCommentsFragment extends BaseLifeCycleSupportFragment {
    /**
     * Comment type code. initData maps it to the related-goods type: "12"→"2", "13"→"3", "14"→"4",
     * "15"→"5", "17"→"7", and any other value→"1". onCreate overwrites it whenever arguments are
     * present.
     */
    private String mCommentType = "12";
    private String mMainId;
    /**
     * When non-empty, sendComment posts a reply (type "2") under this comment id. Otherwise it
     * posts a top-level comment with parent "0".
     */
    private String mCmtId;
    private FromAnalysisInfo mFromAnalysisInfo;
    private CommentListViewModel commentListViewModel;
    /**
     * Mentions currently in the text. insertAt and onBrandClick add to it and onAtDeleted removes
     * from it. It is serialized into every sent comment and hides brand suggestions that are
     * already mentioned.
     */
    private ArrayList<AtEvent> mCommentAts = new ArrayList<>();
    /**
     * Goods tags in the text. insertGoods adds to it and checks for duplicates by wiki_id;
     * onGoodsDeleted removes entries by short_url.
     */
    private ArrayList<UrlEvent> mCommentGoods = new ArrayList<>();
    private CommentBrandListAdapter mBrandAdapter;
    private SimpleEmojiAdapter mEmojiAdapter;
    /**
     * Backing list that mBrandAdapter holds. It is cleared and refilled in place and followed by
     * notifyDataSetChanged, so it must never be replaced with a new list.
     */
    private ArrayList<CommentBrandList.CommentBrand> mBrandList = new ArrayList<>();
    private com.effective.android.panel.PanelSwitchHelper mHelper;
    /**
     * Updated by the keyboard state listener. onPanelSwitchClick only moves to the emoji panel
     * while this is true.
     */
    private boolean isShowKeyboard = false;

    private AddAndDeleteCommentViewModelNew addAndDeleteCommentViewModel;
    private NotePublishPresenter publishNoteViewModel;

    /**
     * Both send paths push text here. The 800 ms debounce in initView collapses repeated pushes
     * within that window into one post of the last text.
     */
    private PublishSubject<String> sendCommenObs = PublishSubject.create();

    /**
     * Uid of the post's host, taken from the hot-comment response. While it is still empty,
     * onCommentAdded cannot mark the new comment as the owner's.
     */
    public String ownerUid = "";

    private MallGoodsDetailViewModel mallGoodsDetailViewModel;

    private FragmentNoCommentDetailBinding viewBinding;

    private String reCommentnickName; // 回复人的昵称
    EmojiView emojiView;
    private EmojiLoader emojiLoader = new EmojiLoader();
    private boolean beforeInputMethod;//记录执行actionType之前，是否弹出输入法
    /**
     * True while the keyboard or a panel is showing and false on onNone. The @ and goods clicks
     * copy it into beforeInputMethod, so that returning from a picker reopens the keyboard only if
     * it was open.
     */
    private boolean showInputMethod;
    /**
     * Read from the arguments in onCreate and passed to CommentHintHelper to choose the hint.
     */
    private int commentSize;
    /**
     * Shared by the edit box, the @ button, the shadow and the goods button. The shadow has no
     * case in the switch, so clicks on it do nothing here.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_at:
                    // Mentions require login and a bound phone. If phone binding is still
                    // required, the dialog check returns early.
                    if (!RouteNavigator.needLogin()) {
                        if (DialogUtil.checkBindPhoneRequired(getContext())) {
                            return;
                        }
                        beforeInputMethod = showInputMethod;
                        // The button is disabled for one second so a double tap cannot open the
                        // picker twice. The timer re-enables it on the main thread even when the
                        // limit check below returns.
                        view.setClickable(false);
                        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> resetClickableForAt(view, aLong));

                        // getAts() may be null. When the number of mentions has reached
                        // getMaxAtCount(), a toast is shown and the picker is not opened.
                        if (viewBinding.layoutEditComment.etEditComment.getAts() != null && viewBinding.layoutEditComment.etEditComment.getAts().size() == viewBinding.layoutEditComment.etEditComment.getMaxAtCount()) {
                            ToastUtil.showToastText("每次只能@" + viewBinding.layoutEditComment.etEditComment.getMaxAtCount() + "个人哦\n");
                            return;
                        }
                        // Opens the mention picker with request code 8888.
                        RouteNavigator.toAtList(getActivity(), 8888 );
                    }
                    break;
                // If the user is logged out or still needs to bind a phone, tapping the edit box
                // hides the keyboard instead of letting them type.
                case R.id.etEditComment:
                    //  评论框
                    if (RouteNavigator.needLogin() || DialogUtil.checkBindPhoneRequired(getContext())) {
                        // 隐藏软键盘
                        KeyboardUtils.hideSoftInput( getContext());
                    }
                    break;
                // Unlike @, this path has no login check. It records an "add_tag" analytics action
                // with the host's prePage, then opens the tag picker.
                case R.id.tv_goods:
                    beforeInputMethod = showInputMethod;
                    view.setClickable(false);
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> resetClickableForGoods(view, aLong));
                    ApiProxyFactory.getProxy(GioApi.class).trackCommentAction(
                            mMainId,
                            mCommentType,
                            "add_tag",
                            ((PublicCommentActivity) getActivity()).prePage
                    );
                    // Opens the goods tag picker with request code 203, scoped to mMainId.
                    RouteNavigator.openChoiceTag(PublicCommentNoCommentsFragment.this.getClass().getSimpleName(), true, 1, -1, -1, mMainId, 1, getActivity(),203);
                    break;
            }
        }
    };
    /**
     * Only the IME send action with non-blank text is handled. It hides the keyboard and pushes
     * the trimmed text. Returning false in every other case lets the system run its default
     * handling.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (viewBinding.layoutEditComment.etEditComment.getText().toString().trim().length() > 0) {
                    Context context = v.getContext();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String text = viewBinding.layoutEditComment.etEditComment.getText().toString().trim();
                    sendCommenObs.onNext(text);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The view models are scoped to this fragment, and the LiveData observers are bound to the
     * view lifecycle owner. That is why this must run from onViewCreated, after the view exists
     * and before initView uses addAndDeleteCommentViewModel.
     */
    @SuppressLint("CheckResult")
    private void bindViewModel() {
        PublishSubject<Throwable> publishSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());


        addAndDeleteCommentViewModel = new ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew.class);
        commentListViewModel = new ViewModelProvider(this).get(CommentListViewModel.class);
        publishNoteViewModel = new NotePublishPresenter(publishSubject);
        mallGoodsDetailViewModel = new ViewModelProvider(this).get(MallGoodsDetailViewModel.class);


        publishNoteViewModel.videoStatusError.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle());
        addAndDeleteCommentViewModel.getAddCommentResult()
                .observe(getViewLifecycleOwner(), this::onCommentAdded);
        addAndDeleteCommentViewModel.getBrandListResult()
                .observe(getViewLifecycleOwner(), this::onBrandListLoaded);
        // Errors are swallowed. On success the related goods list is stored in MallGoodsCache for
        // later use.
        HhzBizExtKt.observeSafely(mallGoodsDetailViewModel.relatedGoodsData, this, PublicCommentNoCommentsFragment::saveRelatedGoods).onError((e) -> {
            return null;
        });
        // The hot/new comment response supplies ownerUid and decides whether the goods button and
        // its guide appear. Errors are ignored.
        HhzBizExtKt.observeSafely(commentListViewModel.hotAndNewCommentLiveData, this, (model)->{
            onHotCommentLoaded(model);
            return null;
        }).onError(e -> {
            return null;
        });
    }

    /**
     * Static because it touches no fragment state. It casts data to ApiList and caches its list.
     */
    private static Unit saveRelatedGoods(ApiModel model) {
        MallGoodsCache.INSTANCE.setGoods(((ApiList) model.data).list);
        return null;
    }


    /**
     * Translates mCommentType into the related-goods type. For example "13" gives "3", while "16"
     * keeps the default "1". It then requests page 1 of related goods and the comment info that
     * feeds onHotCommentLoaded.
     */
    private void initData() {
        String type = "1";
        switch (mCommentType) {
            case "12":
                type = "2";
                break;
            case "13":
                type = "3";
                break;
            case "14":
                type = "4";
                break;
            case "15":
                type = "5";
                break;
            case "17":
                type = "7";
                break;
        }
        mallGoodsDetailViewModel.getRelatedList(mMainId, 1, type);
        commentListViewModel.initCommentInfo(mMainId, "1");
    }

    /**
     * Builds the panel helper only once, so a second call neither rebuilds it nor registers the
     * listeners again. emojiView must already be found, which onViewCreated does before initView.
     */
    private void initPanelSwitchHelper() {
        if(mHelper == null){
            mHelper = new com.effective.android.panel.PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener((aBoolean, integer) -> {
                    isShowKeyboard = aBoolean;
                    if (aBoolean && mHelper.e()) {
                        viewBinding.layoutEditComment.ivEmoji.setSelected(false);
                    }
                })
                .addViewClickListener(this::onPanelSwitchClick)
                .addPanelChangeListener(new OnPanelChangeListener() {
                    @Override
                    public void onPanel(@Nullable IPanelView iPanelView) {
                        // The emoji button stays selected only while panel_addition is the shown
                        // panel. Setting showInputMethod first lets refreshTips show the
                        // common-emoji strip.
                        if (iPanelView instanceof PanelView) {
                            viewBinding.layoutEditComment.ivEmoji.setSelected(((PanelView) iPanelView).getId() == R.id.panel_addition);
                        }
                        showInputMethod = true;
                        refreshTips();
                    }

                    @Override
                    public void onNone() {
                        viewBinding.layoutEditComment.ivEmoji.setSelected(false);
                        showInputMethod = false;
                        viewBinding.brvEmoji.setVisibility(View.GONE);
                        viewBinding.divider.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPanelSizeChange(@Nullable IPanelView iPanelView, boolean b, int i, int i1, int i2, int i3) {

                    }

                    @Override
                    public void onKeyboard() {
                        viewBinding.layoutEditComment.ivEmoji.setSelected(false);
                        showInputMethod = true;
                        refreshTips();
                    }
                })
                .contentScrollOutsideEnable(false)
                .logTrack(true)
                .build();

        emojiView.setOnEmojiItemClickListener(new OnEmojiItemClickListener() {
            @Override
            public void onDeleteClick() {
                // Deleting from the emoji panel sends a soft-keyboard DEL key event to the edit
                // box, so the text is removed the same way a keyboard backspace would remove it.
                // Nothing is sent when the box is empty.
                if (!TextUtils.isEmpty(viewBinding.layoutEditComment.etEditComment.getText())) {
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    viewBinding.layoutEditComment.etEditComment.dispatchKeyEvent(event);
                }
            }

            @Override
            public void onEmojiSelected( @Nullable Emoji emoji) {
                // A null emoji from the panel is ignored. Otherwise it is inserted into the edit
                // box through emojiLoader.
                if(emoji != null) {
                    emojiLoader.insertEmoji(viewBinding.layoutEditComment.etEditComment, emoji);
                }
            }
        });
    }
    }

    @SuppressLint("CheckResult")
    private void initView() {

        // Wires the click listener, then builds the panel helper before the adapters. initView
        // must run after bindViewModel because the text-change subscription calls the view model.
        viewBinding.layoutEditComment.etEditComment.setOnClickListener(onClickListener);
        viewBinding.layoutEditComment.tvAt.setOnClickListener(onClickListener);

        viewBinding.vShadow.setOnClickListener(onClickListener);
        viewBinding.layoutEditComment.tvGoods.setOnClickListener(onClickListener);

        // 表情键盘
        initPanelSwitchHelper();


        // Brand suggestions scroll horizontally. Each item's tag carries its CommentBrand, which
        // onBrandClick reads.
        mBrandAdapter = new CommentBrandListAdapter(viewBinding.layoutEditComment.etEditComment.getContext(), mBrandList, this::onBrandClick);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(viewBinding.layoutEditComment.etEditComment.getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.rvBrand.setLayoutManager(layoutManager);
        viewBinding.rvBrand.setAdapter(mBrandAdapter);

        RecyclerView.LayoutManager emojiManager = new WrapContentLinearLayoutManager(viewBinding.layoutEditComment.etEditComment.getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.brvEmoji.setLayoutManager(emojiManager);
        mEmojiAdapter = new SimpleEmojiAdapter(this::onEmojiSelected);
        viewBinding.brvEmoji.setAdapter(mEmojiAdapter);
         com.lorroro.m.emoji.EmojiManager emojiManager1 = com.lorroro.m.emoji.EmojiManager.INSTANCE;
        // The common-emoji strip is filled only when the common list is non-empty. Otherwise the
        // adapter keeps no items.
        if (emojiManager1.getCommonEmojis().size() > 0) {
            mEmojiAdapter.setItems(emojiManager1.getCommonEmojis());
        }

        // Two different EmojiManager singletons are used here: com.lorroro.emoji decides whether
        // the emoji button shows, while com.lorroro.m.emoji supplies the common strip.
        if(com.lorroro.emoji.EmojiManager.INSTANCE.hasEmojis()){
            viewBinding.layoutEditComment.ivEmoji.setVisibility(View.VISIBLE);
        }else {
            viewBinding.layoutEditComment.ivEmoji.setVisibility(View.GONE);
        }
        viewBinding.layoutEditComment.etEditComment.setOnEditorActionListener(editorAction);
        CommentHintHelper.setRandomDetailHint(viewBinding.layoutEditComment.etEditComment,commentSize);

        // Only the first tap passes within any 3-second window. The text then still goes through
        // the 800 ms debounce of sendCommenObs.
        RxView.clicks(viewBinding.layoutEditComment.tvSend).throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onSendClick);

        // RxTextView.textChanges emits the current text on subscribe, so the send button's enabled
        // state is set immediately.
        RxTextView.textChanges(viewBinding.layoutEditComment.etEditComment).subscribe(this::onInputTextChanged);
        // debounce emits on a background scheduler, so observeOn moves sendComment back to the
        // main thread before it touches views and view models.
        sendCommenObs.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::sendComment);
        // In reply mode the box is cleared and the hint becomes "回复 [nick]：" with the nickname
        // taken from the arguments.
        if (!TextUtils.isEmpty(reCommentnickName)) {
            viewBinding.layoutEditComment.etEditComment.setText("");
            viewBinding.layoutEditComment.etEditComment.setHint("回复 [" + reCommentnickName + "]：");
        }
        viewBinding.layoutEditComment.etEditComment.setAtDeleteListener(this::onAtDeleted);
        viewBinding.layoutEditComment.etEditComment.setGoodsDeleteListener(this::onGoodsDeleted);
    }

    /**
     * The goods button appears only when the current user is the post's host. The guide image is
     * shown once: the first time it writes the preference flag and shows the image, and afterwards
     * the flag keeps it invisible.
     */
    private Unit onHotCommentLoaded(ApiModel model) {
        HotAndNewCommentList commentList = (HotAndNewCommentList) model.getData();
        ownerUid = commentList.host_user_info.uid;
        if (HHZAccountKitKt.isCurrentUser(ownerUid)) {
            viewBinding.layoutEditComment.tvGoods.setVisibility(View.VISIBLE);
            if (SpUtils.getBoolean(viewBinding.ivGuide.getContext(), AppConstants.KEY_COMMENT_GOODS_GUIDE, false)) {
                viewBinding.ivGuide.setVisibility(View.INVISIBLE);
            } else {
                SpUtils.putBoolean(viewBinding.ivGuide.getContext(), AppConstants.KEY_COMMENT_GOODS_GUIDE, true);
                viewBinding.ivGuide.setVisibility(View.VISIBLE);
                viewBinding.ivGuide.setImageResource(R.mipmap.ic_guide_comment_goods);
                viewBinding.ivGuide.setOnClickListener(view ->
                        viewBinding.ivGuide.setVisibility(View.INVISIBLE)
                );
            }
        }
        return null;
    }

    /**
     * Completes the local comment from the server result. addtime is the current Unix time in
     * seconds (for example 1700000000123 ms gives "1700000000"), and id comes from the response.
     * is_owner is set to 1 when the author's uid equals ownerUid.
     */
    private void onCommentAdded(Pair<ApiModel<PostResultWithId>, CommentInfo> pair) {
        CommentInfo commentInfo = pair.getSecond();
        commentInfo.comment.addtime = String.valueOf(System.currentTimeMillis() / 1000);
        commentInfo.comment.id = pair.getFirst().getData().id;
        commentInfo.comment.mention_list = mCommentAts;
        if (commentInfo.user_info.uid.equals(ownerUid)) {
            commentInfo.comment.is_owner = 1;
        }
        // Saves the mentions of the sent comment so AtUserHelper can merge them with the stored
        // ones.
        AtUserHelper.INSTANCE.mergeAndSaveMentions(getContext(), commentInfo.comment.mention_list_json);

        viewBinding.layoutEditComment.etEditComment.setText("");
        viewBinding.layoutEditComment.etEditComment.setHint("评论");
        // Broadcasts the new comment for mMainId before the activity closes. The clean-up lines
        // after closeComment still run, because finish() does not stop this method.
        EventBus.getDefault().post(new CommentSubmitEvent(mMainId, commentInfo, CommentType.Add));
        closeComment();
        mBrandList.clear();
        refreshTips();
        mBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the brand-search results on to the filter that hides brands already mentioned.
     */
    private void onBrandListLoaded(ApiModel<CommentBrandList> model) {
        invalidataBrandList(model.getData().rela_brand_list);
    }

    private void onPanelSwitchClick(View view) {
        switch (view.getId()) {
            case R.id.ivEmoji:
                // Switches to the emoji panel only while the keyboard is shown and mHelper.d()
                // returns false. Any other tap on the emoji button does nothing here.
                if (isShowKeyboard && !mHelper.d()) {
                    mHelper.toPanelState(R.id.ivEmoji);
                }
                break;
        }
    }

    /**
     * Reads the brand from the clicked item's tag. replaceAt swaps the typed match_name for
     * brand_name. Only when that succeeds is a mention with the brand's uid recorded and the
     * keyboard reopened.
     */
    private void onBrandClick(View view) {
        CommentBrandList.CommentBrand brand = (CommentBrandList.CommentBrand) view.getTag(R.id.tag_item);
        if (viewBinding.layoutEditComment.etEditComment.replaceAt(brand.brand_name, brand.match_name)) {
            AtEvent event = new AtEvent(brand.brand_name, brand.uid);
            mCommentAts.add(event);
            showSoftInput();
        }
    }

    /**
     * 弹出小键盘
     */
    public void showSoftInput() {
        // Does nothing, without any message, when the user is logged out or still needs to bind a
        // phone. Otherwise mHelper must already be built, or the last line fails.
        boolean isLogin = HHZAccountKitKt.isLoggedIn();
        if (!isLogin) {
            return;
        }
        if (DialogUtil.checkBindPhoneRequired(getContext())) {
            return;
        }
        mHelper.toKeyboardState(true);
    }


    /**
     * Handles taps in the common-emoji strip and inserts the emoji at the edit box's cursor. The
     * view argument is not used.
     */
    private void onEmojiSelected(View view, Emoji emoji) {
        emojiLoader.insertEmoji(viewBinding.layoutEditComment.etEditComment, emoji);
    }

    /**
     * Closes any panel and the emoji strip, then pushes the full untrimmed text, unlike the IME
     * path, which trims.
     */
    private void onSendClick(Unit unit) throws Exception {
        mHelper.resetState();
        viewBinding.brvEmoji.setVisibility(View.GONE);
        viewBinding.divider.setVisibility(View.GONE);
        String content = viewBinding.layoutEditComment.etEditComment.getText().toString();
        sendCommenObs.onNext(content);
    }

    /**
     * Every non-empty change starts a brand search, whose results arrive through
     * getBrandListResult. Empty text only disables the send button.
     */
    private void onInputTextChanged(CharSequence s) throws Exception {
        if (s.length() > 0) {
            viewBinding.layoutEditComment.tvSend.setEnabled(true);
            addAndDeleteCommentViewModel.searchBrand(s.toString());
        } else {
            viewBinding.layoutEditComment.tvSend.setEnabled(false);
        }
    }

    /**
     * Removes only the first mention whose nick matches. If the same nick was added twice, the
     * later entry stays in the list.
     */
    private void onAtDeleted(String nickName) {
        for (int i = 0; i < mCommentAts.size(); i++) {
            if (mCommentAts.get(i).nick.equals(nickName)) {
                mCommentAts.remove(i);
                break;
            }
        }
    }

    /**
     * Same rule for goods: only the first entry whose short_url matches the deleted label is
     * removed.
     */
    private void onGoodsDeleted(String url) {
        for (int i = 0; i < mCommentGoods.size(); i++) {
            if (mCommentGoods.get(i).short_url.equals(url)) {
                mCommentGoods.remove(i);
                break;
            }
        }
    }


    /**
     * The argument keys written here are read back in onCreate. Passing a null cmtId means the
     * comment is posted as top-level.
     */
    public static PublicCommentNoCommentsFragment newInstance(String mainId, String commentType, String commentNickName, FromAnalysisInfo fromAnalysisInfo, String cmtId) {

        Bundle args = new Bundle();
        args.putString("mainId", mainId);
        args.putString("cmtId", cmtId);
        args.putString("commentType", commentType);
        args.putString("userNick", commentNickName);
        args.putParcelable("fromAna", fromAnalysisInfo);
        PublicCommentNoCommentsFragment fragment = new PublicCommentNoCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Focuses the edit box before hiding the keyboard, then finishes the host activity. It needs
     * an attached activity, or getActivity() is null.
     */
    public void closeComment() {
        viewBinding.layoutEditComment.etEditComment.requestFocus();
        KeyboardUtils.hideSoftInput( getContext());
        getActivity().finish();
    }

    /**
     * A non-empty nick that addAt accepts is recorded and the keyboard opens. If the nick is
     * rejected, the keyboard reopens only when it was open before the picker was launched.
     */
    public void insertAt(AtEvent event) {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(event.nick) && viewBinding.layoutEditComment.etEditComment.addAt(event.nick)) {
            mCommentAts.add(event);
        } else {
            if (!beforeInputMethod) return;
        }
        mHelper.toKeyboardState(true);
    }

    /**
     * Only tag_type 15 is handled. A product still being parsed (empty basic_title and wiki_status
     * 0) or a goods_id already present is refused with a toast. The label uses basic_title,
     * falling back to title, inside 「」 brackets.
     */
    public void insertGoods(PhotoTag photoTag) {

        if (photoTag.tag_type == 15) {
            if ((photoTag.goods_info.basic_title == null || photoTag.goods_info.basic_title.isEmpty()) && photoTag.goods_info.wiki_status == 0) {
                ToastUtil.showToastText(viewBinding.layoutEditComment.etEditComment.getContext(), "商品正在解析，暂无法添加");
                return;
            }
            for (UrlEvent tmp : mCommentGoods) {
                if (tmp.wiki_id.equals(photoTag.goods_info.goods_id)) {
                    ToastUtil.showToastText(viewBinding.layoutEditComment.etEditComment.getContext(), "不能添加相同的商品");
                    return;
                }
            }
            UrlEvent event = new UrlEvent();
            event.type = "2";
            event.wiki_id = photoTag.goods_info.goods_id;
            String basic_title = "";

            if (photoTag.goods_info.basic_title == null || photoTag.goods_info.basic_title.isEmpty()) {
                basic_title = photoTag.goods_info.title;
            } else {
                basic_title = photoTag.goods_info.basic_title;
            }
            // Labels wider than 30 display units are cut at getTruncateIndex(title, 30) and end
            // with "…". For example, a title with a display width of 40 becomes its first 30 units
            // plus "…", while a width of 20 is kept whole.
            if (RichTextSpans.getDisplayWidth(basic_title) > 30) {
                event.short_url = "「" + basic_title.substring(0, RichTextSpans.getTruncateIndex(basic_title, 30)) + "…」";
            } else {
                event.short_url = "「" + basic_title + "」";
            }
            mCommentGoods.add(event);
            viewBinding.layoutEditComment.etEditComment.addGoods(event.short_url);
            if (!beforeInputMethod) return;
            mHelper.toKeyboardState(true);
        }
    }

    /**
     * Rebuilds mBrandList from the search results, dropping brands whose name is already a
     * mention. For example, mentions [A] and results [A, B] show only [B].
     */
    private void invalidataBrandList(List<CommentBrandList.CommentBrand> brandList) {
        mBrandList.clear();
        for (int i = 0; i < brandList.size(); i++) {
            CommentBrandList.CommentBrand brand = brandList.get(i);
            boolean flag = true;
            for (int j = 0; j < mCommentAts.size(); j++) {
                if (mCommentAts.get(j).nick.equals(brand.brand_name)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                mBrandList.add(brand);
            }
        }
        refreshTips();
        mBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Brand suggestions take priority over the emoji strip. The strip and divider show only when
     * there are no suggestions, the keyboard or a panel is open and common emojis exist.
     */
    private void refreshTips() {
        // 有关联品牌展示关联品牌
        if (mBrandList.size() > 0) {
            viewBinding.rvBrand.setVisibility(View.VISIBLE);
            viewBinding.divider.setVisibility(View.GONE);
            viewBinding.brvEmoji.setVisibility(View.GONE);
        }  else {
            viewBinding.rvBrand.setVisibility(View.GONE);
                if (showInputMethod) {
                    if (EmojiManager.INSTANCE.getCommonEmojis().size() > 0) {
                        viewBinding.brvEmoji.setVisibility(View.VISIBLE);
                        viewBinding.divider.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.brvEmoji.setVisibility(View.GONE);
                        viewBinding.divider.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.brvEmoji.setVisibility(View.GONE);
                    viewBinding.divider.setVisibility(View.GONE);
                }

        }
    }

    /**
     * 执行发评论操作
     */
    private void sendComment(String s) {

        CommentInfo dummyComment = new CommentInfo();
        dummyComment.comment = new CommentInfo.Comment();
        dummyComment.user_info = HHZAccountKitKt.currentUserInfo();
        dummyComment.comment.content = s;
        dummyComment.comment.is_like = 0;
        dummyComment.comment.like_num = 0;
        dummyComment.comment.mention_list_json = GsonFactory.getSingletonGson().toJson(mCommentAts);
        dummyComment.comment.url_struct_list_json = GsonFactory.getSingletonGson().toJson(mCommentGoods);
        dummyComment.comment.mention_list = mCommentAts;
        dummyComment.comment.url_struct = mCommentGoods;

        // A non-empty mCmtId posts type "2" under that comment and records it in replay_info.
        // Otherwise the comment is posted as type "1" with parent "0".
        if (!TextUtils.isEmpty(mCmtId)) {
            dummyComment.replay_info = new CommentInfo();
            dummyComment.replay_info.comment = new CommentInfo.Comment();
            dummyComment.replay_info.comment.id = mCmtId;
            addAndDeleteCommentViewModel.addComment("2", mCmtId, mMainId, s, mFromAnalysisInfo, dummyComment);
        } else {
            addAndDeleteCommentViewModel.addComment("1", "0", mMainId, s, mFromAnalysisInfo, dummyComment);
        }

    }




    /**
     * Called by the one-second timer after an @ tap to re-enable the button. The tick value is not
     * used.
     */
    private void resetClickableForAt(View view, Long aLong) throws Exception {
        view.setClickable(true);

    }


    /**
     * Same re-enabling for the goods button after its one-second lock.
     */
    private void resetClickableForGoods(View view, Long aLong) throws Exception {
        view.setClickable(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Returns true only when the panel helper exists and its hookSystemBackByPanelSwitcher() call returns true. Before
     * onViewCreated has built the helper, this always returns false.
     */
    public boolean onBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, including mCommentType "12" and a null
        // mFromAnalysisInfo.
        if (getArguments() != null) {

            mMainId = getArguments().getString("mainId");
            mCmtId = getArguments().getString("cmtId");
            mCommentType = getArguments().getString("commentType");
            commentSize = getArguments().getInt("commentSize");
            // A missing nickname becomes "", so reply mode is not entered.
            reCommentnickName = getArguments().getString("userNick", "");
            try {
                // Clones the analysis info. If it is missing, getParcelable returns null and the
                // call throws; that exception, and any clone failure, falls back to a fresh
                // FromAnalysisInfo.
                mFromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                mFromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // After returning from the @ or goods picker, the keyboard is reopened only if it was open
        // when the user left.
        if (beforeInputMethod)
            showSoftInput();
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The binding must exist first, emojiView must be found before initView
        // builds the panel helper, and bindViewModel must run before initView's text subscription
        // calls the view model. showSoftInput comes last because it needs mHelper.
        viewBinding = FragmentNoCommentDetailBinding.bind(view);
        emojiView = view.findViewById(R.id.emojiView);
        bindViewModel();
        initView();
        initData();

        showSoftInput();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_no_comment_detail;
    }
}
