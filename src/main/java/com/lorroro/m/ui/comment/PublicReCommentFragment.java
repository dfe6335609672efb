/*
 * Shows one root comment with its replies, and lets the user reply, like, copy, report or delete
 * them. onViewCreated first registers the view-model observers, then builds the views and the
 * keyboard/emoji panel helper, then requests the head. The head observer puts the root comment at
 * index 0 and asks for the first page of replies. Each page is appended to the list the adapter
 * shares, and its last id becomes the load-more cursor. A send, from the send button or the IME
 * action, goes through an 800 ms debounced subject to sendComment, and the add-result observer
 * inserts the new reply. The mention and goods lists and the unsent draft belong to the current
 * reply target, kept in replyComment.
 */
package com.lorroro.m.ui.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.entity.AtEvent;
import com.entity.CommentBrandList;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoTag;
import com.entity.UrlEvent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.emoji.EmojiView;
import com.lorroro.emoji.SimpleEmojiAdapter;
import com.lorroro.emoji.entity.Emoji;
import com.lorroro.emoji.listeners.OnEmojiItemClickListener;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.databinding.FragmentCommentReplyDetailBinding;
import com.lorroro.m.emoji.EmojiManager;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.comment.widget.CommentViewModel;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.AtUserHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.vmmapping.ModelCenter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * Also the pull-to-refresh listener: onRefresh reloads replies from the first page and keeps the
 * root comment already held.
 */
public class PublicReCommentFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled from the arguments in onCreate. The target id is set to "" after the first page
     * arrives, so the jump to it happens only once.
     */
    private String mMainId, mCmtId, mTagetCmtId;
    /**
     * Not reassigned in this class, so like requests always carry "12" and initData always maps it
     * to related type "2".
     */
    private String mCommentType = "12";
    private LinearLayoutManager mLinearLayoutManager;
    private PublicReCommentAdapter mAdapter;
    private CommentBrandListAdapter mBrandAdapter;
    /**
     * True while the keyboard or an input panel is open. The panel listener sets it in onPanel,
     * onKeyboard and onNone.
     */
    private boolean showInputMethod;
    /**
     * A snapshot of showInputMethod taken when the @ picker opens. onResume, insertAt and
     * insertGoods read it to decide whether to reopen the keyboard.
     */
    private boolean beforeInputMethod;
    private EmojiLoader emojiLoader = new EmojiLoader();
    /**
     * Pages by the id of the last loaded reply. The callback set in initView receives that id as
     * the next cursor.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private boolean isShowKeyboard = false;

    /**
     * "1" puts a new reply at index 1, just under the root. "2" appends it at the end, and only
     * once every page has loaded.
     */
    private String mSortType = "2";
    /**
     * Null for the first request made from the head observer. onRefresh sets it to "".
     */
    private String startId;

    /**
     * Takes the server's is_over from each non-empty page. The add-result observer reads 1 as "no
     * more pages".
     */
    private int mIsOver = 0;
    /**
     * Shown through the adapter by initTitle. It is raised by one on each add and lowered by one
     * on each delete result.
     */
    private int mTotal;
    private String mOwnerUid;
    private FragmentCommentReplyDetailBinding viewBinding;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call. Once the head has loaded, index 0 holds the root comment.
     */
    private List<CommentInfo> mCommentInfoList = new ArrayList<>();
    /**
     * The comment the next send replies to. When it is null, sendComment posts a top-level comment
     * with type "1" and parent "0".
     */
    private CommentInfo replyComment;
    /**
     * Mentions and goods picked for the current draft. sendComment hands these same objects to the
     * new comment, so the add observer copies them before clearing.
     */
    private ArrayList<AtEvent> mCommentAts = new ArrayList<>();
    private ArrayList<UrlEvent> mCommentGoods = new ArrayList<>();
    private ArrayList<CommentBrandList.CommentBrand> mBrandList = new ArrayList<>();
    private FromAnalysisInfo mFromAnalysisInfo;
    /**
     * Like taps pass through a 300 ms debounce, so only the last tap of a quick burst reaches the
     * view model.
     */
    private PublishSubject<CommentInfo> zanObs = PublishSubject.create();
    /**
     * Send requests pass through an 800 ms debounce, so quick repeats become one send of the
     * latest text.
     */
    private PublishSubject<String> sendCommenObs = PublishSubject.create();
    private SimpleEmojiAdapter mEmojiAdapter;
    /**
     * The root comment from the head response. initData puts it at index 0 of the list, and
     * onRefresh adds it back.
     */
    private CommentInfo mCommentInfo;
    private MallGoodsDetailViewModel mallGoodsDetailViewModel;
    private AddAndDeleteCommentViewModelNew addAndDeleteCommentViewModel;
    private CommentListViewModel commentListViewModel;
    private BehaviorViewModel behaviorViewModel;
    EmojiView emojiView;
    private CommentViewModel commentViewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comment_reply_detail;
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static PublicReCommentFragment newInstance(String mainId, String cmtId, String targetCmtId, FromAnalysisInfo analysisInfo) {
        Bundle args = new Bundle();
        args.putString("mainId", mainId);
        args.putString("cmtId", cmtId);
        args.putString("targetCmtId", targetCmtId);
        args.putParcelable("fromAna", analysisInfo);
        PublicReCommentFragment fragment = new PublicReCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each field stays null when there are no arguments.
        if (getArguments() != null) {
            mMainId = getArguments().getString("mainId");
            mCmtId = getArguments().getString("cmtId");
            mTagetCmtId = getArguments().getString("targetCmtId");
        }

        // Any exception here, such as missing arguments or a null parcelable, leaves a fresh
        // FromAnalysisInfo. On success the fragment works on a clone, not on the instance it was
        // given.
        try {
            mFromAnalysisInfo = getArguments().getParcelable("fromAna");
            mFromAnalysisInfo = mFromAnalysisInfo.clone();
        } catch (Exception e) {
            e.printStackTrace();
            mFromAnalysisInfo = new FromAnalysisInfo();
        }
    }


    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // Ties error display to this fragment's lifecycle.
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // The add/delete view model is scoped to this fragment. The others come from the activity,
        // so the activity's other fragments share the same instances.
        addAndDeleteCommentViewModel = new ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew.class);
        commentListViewModel = new ViewModelProvider(getActivity()).get(CommentListViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        mallGoodsDetailViewModel = new ViewModelProvider(requireActivity()).get(MallGoodsDetailViewModel.class);
        commentViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);
        // Replies-page observer. It stops the refresh spinner, appends the page, clears the
        // loading footer, and on the first page jumps to the target reply if there is one.
        HhzBizExtKt.observeSafely(commentListViewModel.reCommentsLiveData, this,
                (model) -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                    mCommentInfoList.addAll(model.getData().list);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    //定位到指定
                    if (!TextUtils.isEmpty(mTagetCmtId)) {
                        // Linear scan by id. The first match is scrolled to the top with no offset
                        // and redrawn, and the scan stops there.
                        for (int i = 0; i < mCommentInfoList.size(); i++) {
                            if (mCommentInfoList.get(i).comment.id.equals(mTagetCmtId)) {
                                mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    // Cleared after every page, found or not, so later pages never jump again.
                    mTagetCmtId = "";
                    // The cursor is the id of the list's last item. For example, with [root, a, b]
                    // the next page starts after b. The list is never empty once the head has
                    // loaded, because the root sits at index 0.
                    if (mCommentInfoList.size() > 0) {
                        mIsOver = model.getData().is_over;
                        loadMorePageHelper.updateLoadState(mIsOver, mCommentInfoList.get(mCommentInfoList.size() - 1).comment.id);
                    }
                    return null;
                }
        ).onError(e -> {
            commentListViewModel.postError(e);
            return null;
        });


        // Head observer. It clears the list before initData adds the root, so the root is always
        // index 0 and the replies fetched next are appended after it.
        HhzBizExtKt.observeSafely(commentListViewModel.reCommentHeadLiveData, this,
                (model) -> {

                    mCommentInfo = model.getData().comment_info;
                    mTotal = model.getData().total;
                    this.mOwnerUid = model.getData().host_user_info.uid;
                    mCommentInfoList.clear();
                    initData();
                    mAdapter.notifyDataSetChanged();
                    commentListViewModel.getReCommentsList(mMainId, mCmtId, startId, mSortType);
                    return null;
                }
        ).onError(e -> {
            commentListViewModel.postError(e);
            return null;
        });


        // Handles the result of a send. The time is set locally in seconds, for example 12345678
        // ms becomes "12345". The id comes from the server reply. mention_list and url_struct take
        // copies, as both lists are cleared for the next reply.
        addAndDeleteCommentViewModel.getAddCommentResult()
                .observe(getViewLifecycleOwner(), pair -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                    CommentInfo addInfo = pair.getSecond();
                    // The draft cached for the comment just replied to is dropped, so it is not
                    // restored later.
                    if (addInfo.replay_info != null) {
                        CommentExtKt.clearCatchComment(addInfo.replay_info.comment.id);
                    }
                    addInfo.comment.addtime = String.valueOf(System.currentTimeMillis() / 1000);
                    addInfo.comment.id = pair.getFirst().getData().id;
                    addInfo.comment.mention_list = new ArrayList<>(mCommentAts);
                    addInfo.comment.url_struct = new ArrayList<>(mCommentGoods);
                    AtUserHelper.INSTANCE.mergeAndSaveMentions(getContext(), addInfo.comment.mention_list_json);
                    // With sort "1" the reply goes just under the root, and the list scrolls to
                    // the top without opening the keyboard.
                    if (mSortType.equals("1")) {
                        mCommentInfoList.add(1, addInfo);
                        mAdapter.notifyDataSetChanged();
                        scrollToComment(false);
                    } else {
                        // With sort "2" the reply is appended only when is_over is 1. Otherwise
                        // the list is left as it is.
                        if (mSortType.equals("2") && mIsOver == 1) {
                            mCommentInfoList.add(addInfo);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Each send resets the reply target to the root. The bar is hidden when the
                    // root is the current user's own comment.
                    replyComment = mCommentInfo;
                    if (TextUtils.equals(mCommentInfo.user_info.uid, HHZAccountKitKt.currentUserUid())) {
                        viewBinding.editCommentBar.getRoot().setVisibility(View.GONE);
                    }
                    viewBinding.editCommentBar.etEditComment.setText("");
                    viewBinding.editCommentBar.etEditComment.setHint("回复 " + mCommentInfo.user_info.nick + "：");
                    mTotal = mTotal + 1;
                    initTitle();
                    // Cleared only after the copies above are taken, because the new comment was
                    // built from these same list objects.
                    mCommentAts.clear();
                    mCommentGoods.clear();
                    mBrandList.clear();
                    mBrandAdapter.notifyDataSetChanged();

                });

        addAndDeleteCommentViewModel.getDelCommentResult()
                .observe(getViewLifecycleOwner(), pair -> {
                    // Finds the first reply whose id matches the deleted id. The toast shows only
                    // on a match, but the total is lowered in every case.
                    int postion = -1;
                    for (int i = 0; i < mCommentInfoList.size(); i++) {
                        if (mCommentInfoList.get(i).comment.id.equals(pair.getSecond())) {
                            postion = i;
                            break;
                        }
                    }
                    if (postion != -1) {
                        mCommentInfoList.remove(postion);
                        mAdapter.notifyItemRemoved(postion);
                        ToastUtil.showToastText(getContext(), "删除成功");
                    }
                    mTotal = mTotal - 1;
                    initTitle();
                });


        // Unlike result. Every row with the matching id, not just the first, gets is_like 0 and
        // one like fewer.
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this,
                pair->{
                    for(int i=0;i<mCommentInfoList.size();i++){
                        CommentInfo commentInfo = mCommentInfoList.get(i);
                        if(commentInfo.comment.id.equals(pair.second)){
                            commentInfo.comment.is_like = 0;
                            commentInfo.comment.like_num--;
                            ModelCenter.unregister(EntityMappingsKt.toCommentLikeEntity(commentInfo));
                            mAdapter.notifyItemChanged(i);
                        }
                       
                    }
                    return null;
                }
        ).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Like result. It mirrors the unlike handler: is_like becomes 1 and the count goes up by
        // one for every matching row.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this,
                pair->{
                    for(int i=0;i<mCommentInfoList.size();i++){
                        CommentInfo commentInfo = mCommentInfoList.get(i);
                        if(commentInfo.comment.id.equals(pair.second)){
                            commentInfo.comment.is_like = 1;
                            commentInfo.comment.like_num++;
                            mAdapter.notifyItemChanged(i);
                            ModelCenter.unregister(EntityMappingsKt.toCommentLikeEntity(commentInfo));
                        }

                    }
                    return null;
                }
        ).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Brand suggestions pass through invalidataBrandList, which drops brands already
        // mentioned.
        addAndDeleteCommentViewModel.getBrandListResult()
                .observe(getViewLifecycleOwner(), model -> {
                    invalidataBrandList(model.data.rela_brand_list);
                });

        // Related goods from the request made in initData are stored in the shared goods cache.
        HhzBizExtKt.observeSafely(mallGoodsDetailViewModel.relatedGoodsData, this,
                model -> {
                    MallGoodsCache.INSTANCE.setGoods(model.getData().list);
                    return null;
                }
        );

        // Reply requests from the list open the input bar aimed at that comment. Root-comment
        // events open the action sheet.
        commentViewModel.getParentComment().observe(
                getViewLifecycleOwner(),
                commentInfo -> openReplyView(commentInfo)
        );
        commentViewModel.getRootComment().observe(
                getViewLifecycleOwner(),
                commentInfo -> showDialog(commentInfo)
        );
        // Opens the comment author's user center, with act_from "Comment" and the main id as aid.
        commentViewModel.getDeleteComment().observe(
                getViewLifecycleOwner(),
                commentInfo -> {

                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "Comment";
                    fromAnalysisInfo.act_params.put("aid", mMainId);

                    RouteNavigator.openUserCenterWithParams(
                            commentInfo.user_info.uid,
                            this.getClass().getSimpleName(),
                            commentInfo.comment.id,
                            "answer",
                            fromAnalysisInfo
                    );
                }
        );
        // Like taps are routed into the debounced subject instead of being sent at once.
        commentViewModel.getLikeComment().observe(
                getViewLifecycleOwner(),
                commentInfo -> zanObs.onNext(commentInfo)
        );
    }

    private boolean showedAskLink = false;

    /**
     * Shows the ask-link guide at most once per fragment. The send is swallowed only when the
     * guide appears.
     */
    private boolean initAskLink(Context context, String sendText) {
        if (showedAskLink) {
            return false;
        }
        // The count, the regex and the comma-separated steps are stored in shared preferences. If
        // the regex or the steps are empty, nothing is counted.
        int count = SpUtils.getInt(context, AppConstants.ASK_LINK_COUNT_KEY, 0);
        String askRegex = SpUtils.getString(context, AppConstants.ASK_LINK_REGEX_KEY, "");
        String askCounts = SpUtils.getString(context, AppConstants.ASK_LINK_STEPS_KEY, "");

        if (TextUtils.isEmpty(askRegex) || TextUtils.isEmpty(askCounts)) {
            return false;
        }
        // Every match raises and stores the count and sets the once-only flag, even when no step
        // matches. For example, steps "1,3" with a stored count of 2 gives 3, which shows the
        // guide and returns true.
        if (RichTextSpans.matchesRegex(sendText, askRegex)) {
            count++;
            showedAskLink = true;
            SpUtils.putInt(context, AppConstants.ASK_LINK_COUNT_KEY, count);
            String[] askStepArr = askCounts.split(",");
            for (String askStep : askStepArr) {
                if (TextUtils.equals(String.valueOf(count), askStep)) {
                    // The two characters at indices 7 and 8 of the main id are parsed as the int
                    // type for the analytics call.
                    String fromType = mMainId.substring(7,9);
                    int type = Integer.valueOf(fromType);
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCommentAlert(type, mMainId, sendText);
                    ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(12, 0, 0);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Called from the head observer. It adds the root at index 0, restores a cached draft or sets
     * the reply hint, and makes the root the reply target.
     */
    private void initData() {
        if (mCommentInfo != null) {
            mCommentInfoList.add(mCommentInfo);
            if (!readCatchComment(mCommentInfo.comment.id)) {
                viewBinding.editCommentBar.etEditComment.setText("");
                viewBinding.editCommentBar.etEditComment.setHint("回复 " + mCommentInfo.user_info.nick + " ：");
            }
            mCommentInfo.child = null;
            replyComment = mCommentInfo;
            // The input bar is hidden when the root belongs to the current user and shown
            // otherwise.
            if (TextUtils.equals(mCommentInfo.user_info.uid, HHZAccountKitKt.currentUserUid())) {
                viewBinding.editCommentBar.getRoot().setVisibility(View.GONE);
            } else {
                viewBinding.editCommentBar.getRoot().setVisibility(View.VISIBLE);
            }
        }
        initTitle();
        String relatedType;
        // Maps the comment type to the related-goods type. "12" gives "2", "13" gives "3", and so
        // on; any unlisted type gives "1".
        switch (mCommentType) {
            case "12":
                relatedType = "2";
                break;
            case "13":
                relatedType = "3";
                break;
            case "14":
                relatedType = "4";
                break;
            case "15":
                relatedType = "5";
                break;
            case "17":
                relatedType = "7";
                break;
            default:
                relatedType = "1";
                break;
        }
        mallGoodsDetailViewModel.getRelatedList(mMainId, 1, relatedType);

        // The goods button appears only for the owner of the main content. It is never hidden
        // again here.
        if (HHZAccountKitKt.isCurrentUser(mOwnerUid)) {
            viewBinding.editCommentBar.tvGoods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before bindViewModel, since its observers use the views. initView
        // must come before the head request, because the observers use mAdapter and
        // loadMorePageHelper.
        viewBinding = FragmentCommentReplyDetailBinding.bind(view);
        emojiView = view.findViewById(R.id.emojiView);
        bindViewModel();
        initView();
        initPanelSwitchHelper();
        commentListViewModel.getReCommentHead(mMainId, mCmtId);
    }

    private PanelSwitchHelper mHelper;

    /**
     * Built once. It links keyboard state, the emoji panel and the shadow overlay, and sets the
     * emoji grid's click handler.
     */
    private void initPanelSwitchHelper() {
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener((isShowKeyboard, status) -> {
                        this.isShowKeyboard = isShowKeyboard;
                        if (isShowKeyboard && mHelper.e()) {
                            viewBinding.editCommentBar.ivEmoji.setSelected(false);
                        }
                        // The send button is visible only while the soft keyboard is shown.
                        viewBinding.editCommentBar.tvSend.setVisibility(this.isShowKeyboard ? View.VISIBLE : View.GONE);
                    })
                    .addEditTextFocusChangeListener((view, visibility) -> {
                    })
                    .addViewClickListener(view -> {
                        int id = view.getId();
                        // A tap on the emoji icon while the keyboard is up switches to the emoji
                        // panel.
                        if (id == R.id.ivEmoji && isShowKeyboard && !mHelper.d()) {
                            mHelper.toPanelState(R.id.ivEmoji);
                        }
                    }).addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onPanel(@Nullable IPanelView iPanelView) {
                            if (iPanelView instanceof PanelView) {
                                // The emoji icon is selected only when the open panel is
                                // panel_addition.
                                viewBinding.editCommentBar.ivEmoji.setSelected(((PanelView) iPanelView).getId() == R.id.panel_addition);
                            }
                            // The frequent-emoji strip appears only when there are common emojis
                            // to show.
                            if (EmojiManager.INSTANCE.getCommonEmojis().size() > 0) {
                                viewBinding.emojiRecyclerView.setVisibility(View.VISIBLE);
                            }
                            showInputMethod = true;
                            setShadow(true);
                        }

                        @Override
                        public void onNone() {
                            viewBinding.editCommentBar.ivEmoji.setSelected(false);
                            showInputMethod = false;
                            setShadow(false);
                            viewBinding.emojiRecyclerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onKeyboard() {
                            viewBinding.editCommentBar.ivEmoji.setSelected(false);
                            showInputMethod = true;
                            setShadow(true);
                            if (EmojiManager.INSTANCE.getCommonEmojis().size() > 0) {
                                viewBinding.emojiRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView iPanelView, boolean b, int i, int i1, int i2, int i3) {

                        }
                    }).logTrack(true).contentScrollOutsideEnable(false).build();
            // A picked emoji is inserted at the cursor. Delete does nothing on empty text and
            // otherwise sends a soft-keyboard DEL key event to the edit text.
            emojiView.setOnEmojiItemClickListener(new OnEmojiItemClickListener() {

                @Override
                public void onEmojiSelected(@Nullable Emoji emojiBean) {
                    if (emojiBean != null) {
                        emojiLoader.insertEmoji(viewBinding.editCommentBar.etEditComment, emojiBean);
                    }
                }

                @Override
                public void onDeleteClick() {
                    if (TextUtils.isEmpty(viewBinding.editCommentBar.etEditComment.getText())) {
                        return;
                    }
                    KeyEvent keyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    viewBinding.editCommentBar.etEditComment.dispatchKeyEvent(keyEvent);
                }
            });
        }
    }

    /**
     * Does nothing until initView has created the adapter.
     */
    private void initTitle() {
        if (mAdapter != null) {
            mAdapter.setTotalCount(mTotal);
        }
    }


    private void initView() {

        viewBinding.editCommentBar.etEditComment.setOnClickListener(onClickListener);
        viewBinding.editCommentBar.tvAt.setOnClickListener(onClickListener);
        viewBinding.contentLayout.setOnClickListener(onClickListener);
        viewBinding.editCommentBar.tvGoods.setOnClickListener(onClickListener);
        viewBinding.backImage.setOnClickListener(onClickListener);

        viewBinding.refreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);

        viewBinding.commentRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new PublicReCommentAdapter(getContext(), mCommentInfoList);
        viewBinding.commentRecyclerView.setAdapter(mAdapter);
        // Load-more callback. It shows the loading footer and requests the page after the given
        // last id. The helper starts with an empty cursor.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lastCommentId -> {
            mAdapter.setLoading(true);
            mAdapter.notifyDataSetChanged();
            commentListViewModel.getReCommentsList(mMainId, mCmtId, lastCommentId, mSortType);
        }, "");
        loadMorePageHelper.addScrollListener(viewBinding.commentRecyclerView);

        viewBinding.editCommentBar.etEditComment.setOnEditorActionListener(editorAction);

        // Deleting a mention from the text removes only the first entry with that nick.
        viewBinding.editCommentBar.etEditComment.setAtDeleteListener(nick -> {
            for (int i = 0; i < mCommentAts.size(); i++) {
                if (mCommentAts.get(i).nick.equals(nick)) {
                    mCommentAts.remove(i);
                    break;
                }
            }
        });

        // Deleting a goods span removes only the first entry with that short URL.
        viewBinding.editCommentBar.etEditComment.setGoodsDeleteListener(shortUrl -> {
            for (int i = 0; i < mCommentGoods.size(); i++) {
                if (mCommentGoods.get(i).short_url.equals(shortUrl)) {
                    mCommentGoods.remove(i);
                    break;
                }
            }
        });
        // Taps are throttled to one per second. Unlike the IME path, the text is sent untrimmed.
        // The ask-link check is skipped for the owner and while the list is empty.
        RxView.clicks(viewBinding.editCommentBar.tvSend).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            KeyboardUtils.hideKeyboard(getContext());
            String text = viewBinding.editCommentBar.etEditComment.getText().toString();
            if (!HHZAccountKitKt.isCurrentUser(mOwnerUid)
                    && mCommentInfoList.size() > 0
                    && initAskLink(viewBinding.editCommentBar.etEditComment.getContext(), text)) {
                return;
            }
            sendCommenObs.onNext(text);
        });
        // Any non-empty text, even spaces, enables the send button.
        RxTextView.textChanges(viewBinding.editCommentBar.etEditComment).subscribe(charSequence -> {

            if (charSequence.length() > 0) {
                viewBinding.editCommentBar.tvSend.setEnabled(true);
            } else {
                viewBinding.editCommentBar.tvSend.setEnabled(false);

            }
        });

        // The latest tapped state decides the call: is_like 1 sends a dislike, anything else a
        // like.
        zanObs.debounce(300, TimeUnit.MILLISECONDS).subscribe(commentInfo -> {
            if (commentInfo.comment.is_like == 1) {//dislike
                behaviorViewModel.dislike(mCommentType, mMainId, commentInfo.comment.id, mFromAnalysisInfo);
            } else {//like
                behaviorViewModel.like(mCommentType, mMainId, commentInfo.comment.id, mFromAnalysisInfo);
            }
        });
        // debounce emits on a background scheduler, so the result is moved back to the main thread
        // before sendComment runs.
        sendCommenObs.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(content -> {
            sendComment(content);
        });
        // The bar starts hidden. initData and openReplyView decide whether to show it.
        viewBinding.editCommentBar.getRoot().setVisibility(View.GONE);

        // Tapping a brand swaps the typed fragment for the brand name. Only when that works is a
        // mention added and the keyboard reopened.
        mBrandAdapter = new CommentBrandListAdapter(viewBinding.editCommentBar.etEditComment.getContext(), mBrandList, view -> {
            CommentBrandList.CommentBrand commentBrand = (CommentBrandList.CommentBrand) view.getTag(R.id.tag_item);
            if (viewBinding.editCommentBar.etEditComment.replaceAt(commentBrand.brand_name, commentBrand.match_name)) {
                AtEvent commentAtEvent = new AtEvent(commentBrand.brand_name, commentBrand.uid);
                mCommentAts.add(commentAtEvent);
                mHelper.toKeyboardState();
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(viewBinding.editCommentBar.etEditComment.getContext(), RecyclerView.HORIZONTAL, false);
        viewBinding.brandRecyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.brandRecyclerView.setAdapter(mBrandAdapter);

        WrapContentLinearLayoutManager kbdLinearLayoutManager = new WrapContentLinearLayoutManager(viewBinding.editCommentBar.etEditComment.getContext(), RecyclerView.HORIZONTAL, false);
        viewBinding.emojiRecyclerView.setLayoutManager(kbdLinearLayoutManager);
        mEmojiAdapter = new SimpleEmojiAdapter((view, emoji) -> {
            emojiLoader.insertEmoji(viewBinding.editCommentBar.etEditComment, emoji);
        });

        viewBinding.emojiRecyclerView.setAdapter(mEmojiAdapter);
        EmojiManager emojiManager = EmojiManager.INSTANCE;
        // The strip's items are set only when common emojis exist. The icon's visibility comes
        // from the emoji library's own manager.
        if (emojiManager.getCommonEmojis().size() > 0) {
            mEmojiAdapter.setItems(emojiManager.getCommonEmojis());
        }
        if (com.lorroro.emoji.EmojiManager.INSTANCE.hasEmojis()) {
            viewBinding.editCommentBar.ivEmoji.setVisibility(View.VISIBLE);
        }else{
            viewBinding.editCommentBar.ivEmoji.setVisibility(View.GONE);
        }
        // Tapping the dim overlay acts as back, which lets the panel helper close the open panel.
        viewBinding.shadowView.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Shared click handler for the input bar and header. The @ button disables itself for one
     * second to block double opens.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_at:
                    // Remembers whether the keyboard was open, so it can be reopened on return
                    // from the picker.
                    beforeInputMethod = showInputMethod;
                    v.setClickable(false);
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        v.setClickable(true);
                    });
                    // At the mention limit only a toast is shown. Otherwise the picker opens with
                    // request code 8888.
                    if (viewBinding.editCommentBar.etEditComment.getAts() != null && viewBinding.editCommentBar.etEditComment.getAts().size() == viewBinding.editCommentBar.etEditComment.getMaxAtCount()) {
                        ToastUtil.showToastText("每次只能@" + viewBinding.editCommentBar.etEditComment.getMaxAtCount() + "个人哦");
                    } else {
                        RouteNavigator.openAtList(getActivity(), 8888);
                    }
                    break;
                case R.id.vh_iv_back:
                    getActivity().finish();
                    break;
                case R.id.tv_goods:
                    // Requires the host activity to be PublicReCommentActivity, whose prePage is
                    // logged with the click.
                    ApiProxyFactory.getProxy(GioApi.class)
                            .logAddTagWikiClick(mMainId, mCommentType, "add_tag",
                                    ((PublicReCommentActivity) getActivity()).prePage);

                    RouteNavigator.openChoiceTag(PublicReCommentFragment.this.getClass().getSimpleName(),
                            true, 1, -1, -1, mMainId, 1,
                            getActivity(), 203);
                    break;
            }
        }
    };

    /**
     * Handles only the IME send action with non-blank text, and returns true to consume it. Any
     * other action returns false and keeps its default handling.
     */
    TextView.OnEditorActionListener editorAction = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEND
                && viewBinding.editCommentBar.etEditComment.getText().toString().trim().length() > 0) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            String sendText = viewBinding.editCommentBar.etEditComment.getText().toString().trim();
            if (!HHZAccountKitKt.isCurrentUser(mOwnerUid)
                    && mCommentInfoList.size() > 0
                    && initAskLink(viewBinding.editCommentBar.etEditComment.getContext(), sendText)) {
                return true;
            }
            sendCommenObs.onNext(sendText);
            return true;
        }
        return false;
    };


    /**
     * Rebuilds the suggestions without brands already mentioned. For example, brands [A, B] with a
     * mention of B leave only [A].
     */
    private void invalidataBrandList(List<CommentBrandList.CommentBrand> rela_brand_list) {
        mBrandList.clear();
        for (int i = 0; i < rela_brand_list.size(); i++) {
            CommentBrandList.CommentBrand newBrand = rela_brand_list.get(i);
            for (int j = 0; j < mCommentAts.size(); j++) {
                if (mCommentAts.get(j).nick.equals(newBrand.brand_name)) {
                    newBrand = null;
                    break;
                }
            }
            if (newBrand == null) {
                continue;
            } else {
                mBrandList.add(newBrand);
            }
        }
        mBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Aims the input bar at a comment. It ignores the user's own comment, saves the draft for the
     * previous target, then scrolls to the new one and redraws both rows.
     */
    private void openReplyView(CommentInfo commentInfo) {
        if (commentInfo.user_info != null && HHZAccountKitKt.isCurrentUser(commentInfo.user_info.uid))
            return;
        mHelper.toKeyboardState();
        if (replyComment != null) {
            saveCatchComment();
        }

        // A position of -1 skips scrolling. A target among the last three rows is scrolled after a
        // 300 ms delay instead of at once.
        if (commentInfo.position != -1) {
            if (commentInfo.position < mAdapter.getItemCount() - 3) {
                mLinearLayoutManager.scrollToPositionWithOffset(commentInfo.position, 0);
                mAdapter.notifyItemChanged(commentInfo.position);
                if (replyComment != null && replyComment.position != -1) {
                    mAdapter.notifyItemChanged(replyComment.position);
                }
            } else {
                // Captured because replyComment is reassigned below, before the delayed task runs.
                CommentInfo previousReply = replyComment;
                viewBinding.editCommentBar.etEditComment.postDelayed(() -> {
                    mLinearLayoutManager.scrollToPositionWithOffset(commentInfo.position, 0);
                    mAdapter.notifyItemChanged(commentInfo.position);
                    if (previousReply != null && previousReply.position != -1) {
                        mAdapter.notifyItemChanged(previousReply.position);
                    }
                }, 300);
            }

        }
        replyComment = commentInfo;
        if (TextUtils.equals(commentInfo.user_info.uid, HHZAccountKitKt.currentUserUid())) {
            viewBinding.editCommentBar.getRoot().setVisibility(View.GONE);
        } else {
            viewBinding.editCommentBar.getRoot().setVisibility(View.VISIBLE);
        }
        // A cached draft for this comment is restored if one exists. Otherwise the text is cleared
        // and a hint with the author's nick is set.
        if (!readCatchComment(replyComment.comment.id)) {
            viewBinding.editCommentBar.etEditComment.setText("");
            viewBinding.editCommentBar.etEditComment.setHint("回复 " + commentInfo.user_info.nick + "：");

        }
    }

    /**
     * Appends the cached mentions and goods to the current lists, not replacing them, and refills
     * the edit text. Returns true only when a draft exists for the key.
     */
    private boolean readCatchComment(String cacheKey){
    CatchComment catchComment = CommentExtKt.getCatchComment(false,cacheKey);
    if(catchComment != null) {
        mCommentAts.addAll(catchComment.getAtEvents());
        mCommentGoods.addAll(catchComment.getUrlEvents());
        CommentExtKt.fillCatchComment(viewBinding.editCommentBar.etEditComment, catchComment);
        return true;
    }
    return false;
}
    /**
     * The draft is saved whenever the fragment pauses, for example when the @ picker opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveCatchComment();
    }

    /**
     * The key is the reply target's id, or mCmtId when there is none. Every draft is written under
     * one preference key, so each save replaces the last. Empty text clears the cached draft for
     * the key.
     */
    private void saveCatchComment() {
        String content = String.valueOf(viewBinding.editCommentBar.etEditComment.getText());
        String cacheKey = replyComment != null ? replyComment.comment.id : mCmtId;
        if(!content.isEmpty()){
            CatchComment catchCommentData = new CatchComment(cacheKey, content, mCommentAts, mCommentGoods);
            SpUtils.putString(getContext(), "COMMENT_CATCH_OF_COMMENT", GsonFactory.getSingletonGson().toJson(catchCommentData));

        }else{
            CommentExtKt.clearCatchComment(cacheKey);
        }
    }

    /**
     * Scrolls to the root at index 0 with no offset. It focuses the input and shows the keyboard
     * only when asked.
     */
    private void scrollToComment(boolean needInput) {
        mLinearLayoutManager.scrollToPositionWithOffset(0, DisplayUtils.dipToPx(getContext(), 0));
        if (needInput) {
            viewBinding.editCommentBar.etEditComment.requestFocus();
            KeyboardUtils.showKeyboard(getContext());
        }
    }

    /**
     * Builds the reply shown locally once the add succeeds. The JSON fields take a snapshot of the
     * lists now, while mention_list and url_struct hold the live lists until the add observer
     * replaces them with copies.
     */
    private void sendComment(String content) {
        CommentInfo add = new CommentInfo();
        add.comment = new CommentInfo.Comment();
        add.user_info = HHZAccountKitKt.currentUserInfo();
        add.comment.content = content;
        add.comment.province = HHZAccountKitKt.currentUserInfo().ip_area_name;

        add.comment.is_like = 0;
        add.comment.like_num = 0;

        add.comment.mention_list_json = GsonFactory.getSingletonGson().toJson(mCommentAts);
        add.comment.url_struct_list_json = GsonFactory.getSingletonGson().toJson(mCommentGoods);

        add.comment.mention_list = mCommentAts;
        add.comment.url_struct = mCommentGoods;
        // With a target the type is "2" and the parent is the target's id. Without one, the type
        // is "1" and the parent "0".
        if (replyComment != null) {
            add.replay_info = replyComment;
            addAndDeleteCommentViewModel.addComment("2", replyComment.comment.id, mMainId, content, mFromAnalysisInfo, add);
        } else {
            addAndDeleteCommentViewModel.addComment("1", "0", mMainId, content, mFromAnalysisInfo, add);
        }

    }

    /**
     * Shows the overlay and dims the title bar with translucent black, or hides the overlay and
     * clears the title bar's foreground with null.
     */
    private void setShadow(boolean show) {
        ColorDrawable colorDrawable = null;
        if (show) {
            colorDrawable = new ColorDrawable(Color.parseColor("#60000000"));
            viewBinding.shadowView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.shadowView.setVisibility(View.GONE);
        }
        viewBinding.titleBarShadow.setForeground(colorDrawable);
    }

    /**
     * Action sheet for a comment. The owner of the main content can delete any comment; other
     * users can delete only their own. Reply is hidden on the user's own comments.
     */
    private void showDialog(CommentInfo mCommentInfo) {

        KeyboardUtils.hideKeyboard(getContext());

        View contentView = View.inflate(getContext(), R.layout.dialog_recomment, null);
        Dialog dialog = DialogUtil.showBottomDialog(getContext(), contentView);
        TextView tv_reply = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tv_copy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tv_report = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tv_top = (TextView) dialog.findViewById(R.id.tv_top);
        tv_top.setVisibility(View.GONE);

        if (HHZAccountKitKt.isCurrentUser(mOwnerUid)) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
            if (mCommentInfo.user_info != null && HHZAccountKitKt.isCurrentUser(mCommentInfo.user_info.uid)) {
                tv_reply.setVisibility(View.GONE);
            }
        } else {
            if (mCommentInfo.user_info != null && HHZAccountKitKt.isCurrentUser(mCommentInfo.user_info.uid)) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_reply.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.GONE);
            }

        }
        // This check runs last, so it decides report alone: hidden for the user's own comment and
        // visible otherwise, even for the owner.
        if (mCommentInfo.user_info != null && HHZAccountKitKt.isCurrentUser(mCommentInfo.user_info.uid)) {
            tv_report.setVisibility(View.GONE);
        } else {
            tv_report.setVisibility(View.VISIBLE);
        }
        tv_reply.setOnClickListener((v) -> {
            dialog.cancel();
            openReplyView(mCommentInfo);
        });

        tv_delete.setOnClickListener((v) -> {
            dialog.cancel();
            addAndDeleteCommentViewModel.deleteComment(mMainId, mCommentInfo.comment.id);
        });

        // Copies the comment text to the clipboard, logs the copy and shows a toast.
        tv_copy.setOnClickListener((v) -> {
            dialog.cancel();
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setText(mCommentInfo.comment.content);
            AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);

            analysisAPI.clickCopyComment(mCommentInfo.comment.id,mCommentInfo.comment.content);
            ToastUtil.showToastText(getContext(), "文本已复制到剪贴板！");

        });
        tv_cancel.setOnClickListener((v) -> {
            dialog.cancel();
        });


        // The report is filed with PublicCommentActivity's name and ids in "obj_id:" and "cmt_id:"
        // form.
        tv_report.setOnClickListener((v) -> {
            dialog.cancel();
            RouteNavigator.openReport(PublicCommentActivity.class.getSimpleName(), "obj_id:" + mMainId, "cmt_id:" + mCommentInfo.comment.id, false);
        });
    }

    @Override
    public void onResume() {
        if (beforeInputMethod) {
            mHelper.toKeyboardState();
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {

        startId = "";
        mCommentInfoList.clear();
        if (mCommentInfo != null) {
            mCommentInfoList.add(mCommentInfo);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setLoading(true);
        loadMorePageHelper.reset();
        commentListViewModel.getReCommentsList(mMainId, mCmtId, startId, mSortType);


    }

    /**
     * Called with the picker's result. A mention is recorded only when its nick is non-empty and
     * the edit text accepts it. A rejected one still reopens the keyboard if it was open before.
     */
    public void insertAt(AtEvent atEvent) {
        if (mCommentAts == null) {
            mCommentAts = new ArrayList<AtEvent>();
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(atEvent.nick) && viewBinding.editCommentBar.etEditComment.addAt(atEvent.nick)) {
            mCommentAts.add(atEvent);
        } else {
            if (!beforeInputMethod) {
                return;
            }
        }
        mHelper.toKeyboardState(true);
    }

    /**
     * Accepts only tags of type 15. It rejects goods with no basic title whose wiki_status is 0,
     * and goods whose id is already in the draft.
     */
    public void insertGoods(PhotoTag photoTag) {

        if (photoTag.tag_type != 15) {
            return;
        }
        if (photoTag.goods_info.basic_title == null || photoTag.goods_info.basic_title.isEmpty()) {
            if (photoTag.goods_info.wiki_status == 0) {
                ToastUtil.showToastText(viewBinding.editCommentBar.etEditComment.getContext(), "商品正在解析，暂无法添加");
                return;
            }
        }

        for (UrlEvent urlEvent : mCommentGoods) {
            if (urlEvent.wiki_id.equals(photoTag.goods_info.goods_id)) {
                ToastUtil.showToastText(viewBinding.editCommentBar.etEditComment.getContext(), "不能添加相同的商品");
                return;
            }
        }

        UrlEvent urlEvent = new UrlEvent();
        urlEvent.type = "2";
        urlEvent.wiki_id = photoTag.goods_info.goods_id;
        String eventTitle = photoTag.goods_info.basic_title;
        if (eventTitle == null || eventTitle.isEmpty()) {
            eventTitle = photoTag.goods_info.title;
        }
        // Titles wider than 30 display units are cut at the truncate index and end in "…". Every
        // title is wrapped in corner brackets to form the short URL.
        if (RichTextSpans.getDisplayWidth(eventTitle) > 30) {
            int pos = RichTextSpans.getTruncateIndex(eventTitle, 30);
            urlEvent.short_url = "「" + eventTitle.substring(0, pos) + "…」";
        } else {
            urlEvent.short_url = "「" + eventTitle + "」";
        }
        mCommentGoods.add(urlEvent);
        viewBinding.editCommentBar.etEditComment.addGoods(urlEvent.short_url);
        // The keyboard is reopened only if it was open before the goods picker was launched.
        if (!beforeInputMethod) {
            return;
        }
        mHelper.toKeyboardState(true);
    }

    /**
     * Returns true only when the panel helper handled back, for example by closing an open panel.
     * It returns false before the helper is built.
     */
    public boolean onBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }
}
