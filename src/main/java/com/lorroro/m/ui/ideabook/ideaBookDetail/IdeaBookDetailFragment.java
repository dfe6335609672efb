/*
 * Shows one idea book: a collapsing header with its name, description, owner and follow state,
 * above a two-column staggered grid of content items that loads more pages on scroll. onCreate
 * reads the book from the arguments. onViewCreated builds the adapter, registers a broadcast
 * receiver for the flip browser, binds the view-model observers and requests the detail, which
 * initResponseData then renders. A tap on an item toggles a like, toggles selection in edit mode,
 * or opens the item. In edit mode the selected items can be removed, uncollected or added
 * elsewhere, and each server answer arrives on an observer that edits mDatas and leaves edit mode.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import com.lorroro.m.router.RouteNavigator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookDetail;
import com.entity.IdeaBookInfo;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.entity.ShareInfoWithAna;
import com.entity.UserIdeaBookInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.main.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.main.model.repository.IdeaBookDetailViewModel;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.functions.Consumer;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ExceptionDialogHandler;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * The arguments must carry an IdeaBookInfo; without one, onCreate finishes the activity and
 * onViewCreated returns early. A host activity that implements OnIdeaBookInfoChangedListener is
 * told when the book's data changes.
 */
public class IdeaBookDetailFragment extends BaseLifeCycleSupportFragment {

    public static final String ARG_IDEABOOK_INFO = "ideaBookInfo";

    public static final String ARG_USER_NAME = "userName";
    public static final String ARG_USER_AVATAR = "userAvatar";
    public static final String ARG_USER_UID = "userUid";
    public static final String ARG_FROM = "from";
    /**
     * editIdeabookResult compares against these codes: 2 finishes the activity with RESULT_OK, and
     * 3 copies the edited name and description.
     */
    public static final int RESULT_DELETE_SUCCESS = 2;
    public static final int RESULT_EDIT_SUCCESS = 3;
    @BindView(R.id.header)
    HhzToolbarLayout header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_ideaBook)
    HhzRecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.rl_edit_mode)
    RelativeLayout rlEditMode;
    @BindView(R.id.tv_select_photo_count)
    TextView tvSelectPhotoCount;
    @BindView(R.id.iv_attention)
    AttentionView ivAttention;
    @BindView(R.id.tv_ideaBook_name)
    TextView tvIdeaBookName;
    @BindView(R.id.iv_private)
    ImageView ivPrivate;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_ideaBook_desc)
    TextView tvIdeaBookDesc;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add_to_other_ideabook)
    TextView tvAddToOtherIdeabook;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;

    private String from;
    private IdeaBookInfo ideaBookInfo;
    private HZUserInfo hzUserInfo;

    /**
     * Loaded items in grid order; an item's adapter position is getHeaderCount() plus its index
     * here. The list is handed to the adapter, and each change made below is followed by a notify
     * call.
     */
    private ArrayList<ContentInfo> mDatas = new ArrayList<>();

    /**
     * True only when initResponseData finds that the loaded owner is the current user; it stays
     * false until the detail arrives.
     */
    private boolean isMe;
    private RecyclerView.LayoutManager layoutManager;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private IdeaBookPhotoAdapter ideaBookPhotoAdapter;
    private UserIdeaBookInfo userIdeaBookInfo;

    /**
     * Items sent in the pending removal request. The list is filled when the user confirms, its
     * items are removed from mDatas when the answer arrives, and it is cleared when edit mode
     * ends.
     */
    private List<ContentInfo> deletePhotoList = new ArrayList<>();

    private IdeaBookDetailViewModel ideabookDetailViewModel;
    private BehaviorViewModel behaviorViewModel;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Number of items selected in edit mode. browsePhotoListener raises and lowers it,
     * setIsEditMode(false) resets it to 0, and it gates both action buttons.
     */
    private int selectPhotoCount;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Paging cursor taken from the latest page answer; empty before the first answer.
     */
    private String lastId = "";
    /**
     * Handles a tap on a grid item, whose ContentInfo and list index are read from the view tags
     * tag_item and tag_position. If toggleLike reports the tap as handled, it counts as a like.
     * Otherwise, in edit mode the tap toggles selection, and outside edit mode it opens the item
     * by its type.
     */
    View.OnClickListener browsePhotoListener = view -> {
        ContentInfo posInfo = (ContentInfo) view.getTag(R.id.tag_item);
        if (BehaviorLikeKt.toggleLike(behaviorViewModel, view, posInfo, fromAnalysisInfo, false)) {
            if (posInfo.type == 0) {
                int pos = (int) view.getTag(R.id.tag_position);
                // Only photo rows (type 0) keep a local like flag, and it is set to 1 here.
                mDatas.get(pos).photo.photo_info.is_liked = 1;
            }

        } else if (ideaBookPhotoAdapter.getEditMode()) {
            // isCollected is the new selection state, the inverse of the item's current flag.
            boolean isCollected = !ContentInfoUtils.isSelected(posInfo);
            ContentInfoUtils.setSelected(posInfo, isCollected);
            if (isCollected) {
                selectPhotoCount++;
                // Any new selection enables both action buttons and gives them their active
                // backgrounds.
                tvDelete.setEnabled(true);
                tvAddToOtherIdeabook.setEnabled(true);
                tvAddToOtherIdeabook.setBackgroundResource(R.drawable.btn_save_bg);
                tvDelete.setEnabled(true);
                tvDelete.setBackgroundResource(R.drawable.shape_round_rect_red);
            } else {
                selectPhotoCount--;
                // The buttons go grey only when the last selection is cleared; for example, with 2
                // selected, unselecting one leaves them enabled.
                if (selectPhotoCount == 0) {
                    tvDelete.setEnabled(false);
                    tvAddToOtherIdeabook.setEnabled(false);
                    tvAddToOtherIdeabook.setBackgroundResource(R.drawable.shape_round_rect_grey);
                    tvDelete.setEnabled(false);
                    tvDelete.setBackgroundResource(R.drawable.shape_round_rect_grey);
                }
            }
            // Keeps selectedPhoto in step with the item's own selected flag.
            dealWithAction(posInfo, isCollected ? 1 : -1);
            SpannableString sp = new SpannableString(getString(R.string.string_selected_count, selectPhotoCount + ""));
            // Text from index 3 up to, but not including, index digits + 4 is drawn 1.5 times
            // larger; a count of 12 gives the range 3 to 6.
            sp.setSpan(new RelativeSizeSpan(1.5f), 3, (selectPhotoCount + "").length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectPhotoCount.setText(sp);
            // Only the toggled item is redrawn, at its adapter position.
            ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + mDatas.indexOf(posInfo));
        } else {
            // content types: 0 photo, 1 article, 2 guide, 5 blank
            switch (posInfo.type) {
                case 0:
                    int taggedPos = (int) view.getTag(R.id.tag_position);
                    String note_id = mDatas.get(taggedPos).photo.photo_info.id;
                    // Videos open in the quick video view; every other photo opens the flip
                    // browser.
                    if (ContentInfo.isVideo(mDatas.get(taggedPos))) {
                        RouteNavigator.toVideoQuickView("collectionDetail",
                                mDatas.get(taggedPos),
                                fromAnalysisInfo);
                        ServiceLocator.get(AnalyticsService.class).trackVideoClick("collectiondetail_single_video", mDatas.get(taggedPos).photo.photo_info.video_info.video_id, "video", note_id, "note");
                    } else {
                        // The whole list is cached so the browser can page through every photo,
                        // starting at taggedPos.
                        PhotoCache.getInstance().setContentList(mDatas);
                        // The activity hash code and the "tag_ideabook" type passed here match the
                        // broadcast action and type that mBroadcastReceiver checks, so the
                        // browser's load-more requests come back to this fragment.
                        RouterBase.toFlipPhoto("collectionDetail",
                                ideaBookInfo.name, taggedPos, "tag_ideabook",
                                getActivity() != null ? getActivity().hashCode() : 0,
                                fromAnalysisInfo);
                        ServiceLocator.get(AnalyticsService.class).trackClick("collectiondetail_contents", note_id, "note");
                    }
                    // Each branch also logs "Collection" when the item's author has user type "2".
                    if (TextUtils.equals(posInfo.photo.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("Collection");
                    }
                    break;
                case 5:
                    RouteNavigator.toBlankDetailWithStatSign("collectionDetail",
                            posInfo.blank.blank_info.bid, false,
                            fromAnalysisInfo,
                            posInfo.statSign);
                    if (TextUtils.equals(posInfo.blank.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("Collection");
                    }
                    ServiceLocator.get(AnalyticsService.class).trackClickWithStatSign("collectiondetail_contents", posInfo.blank.blank_info.bid, "blank", posInfo.statSign);
                    break;
                case 1:
                    RouteNavigator.toArticleDetailWithStatSign("collectionDetail",
                            null, posInfo.article.article_info.aid,
                            fromAnalysisInfo,
                            false,
                            posInfo.statSign);
                    if (TextUtils.equals(posInfo.article.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("Collection");
                    }
                    ServiceLocator.get(AnalyticsService.class).trackClick("collectiondetail_contents", posInfo.article.article_info.aid, "article");
                    break;
                case 2:
                    RouteNavigator.toGuideDetailWithStatSign("collectionDetail",
                            posInfo.guide.guide_info.id,
                            fromAnalysisInfo,
                            posInfo.statSign);
                    if (TextUtils.equals(posInfo.guide.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("Collection");
                    }
                    ServiceLocator.get(AnalyticsService.class).trackClick("collectiondetail_contents", posInfo.guide.guide_info.id, "guide");
                    break;
            }
        }
    };

    /**
     * Collect buttons on grid items are handed to BehaviorActionHelper together with this
     * fragment's analysis info.
     */
    View.OnClickListener collectListener = view -> BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo);

    /**
     * Mirrors edit mode. Only setIsEditMode sets it, and the toolbar back handler reads it.
     */
    boolean isEdit;
    /**
     * Selected items, passed to the adapter. dealWithAction adds and removes entries as selection
     * flags change, and the list is cleared each time edit mode is left after a removal or a
     * cancel.
     */
    private ArrayList<ContentInfo> selectedPhoto = new ArrayList<>();

    /**
     * Callbacks from the custom header. initResponseData attaches this listener, so none of these
     * fire before the detail loads.
     */
    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View v) {
            // Outside edit mode, back leaves the screen. In edit mode it clears every selection
            // flag and selectedPhoto, leaves edit mode, and scrolls back to the top instead.
            if (!isEdit) {
                getActivity().onBackPressed();
            } else {
                Stream.of(mDatas)
                        .forEach(info -> {
                            ContentInfoUtils.setSelected(info, false);
                        });
                selectedPhoto.clear();
                setIsEditMode(false);
                ideaBookPhotoAdapter.notifyDataSetChanged();
                mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }

        @Override
        public void onFollowClick(View v) { //关注
            if (ideaBookInfo != null) {
                // With is_follow 0 a follow request is sent directly; a book that is already
                // followed asks for confirmation before unfollowing.
                if (ideaBookInfo.is_follow == 0) {
                    behaviorViewModel.followInspriation(ideaBookInfo.id, fromAnalysisInfo.act_from);
                } else {
                    showUnAttentAlert();
                }
            }
        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onIconClick(View v) {

        }

        @Override
        public void onSearchClick(View v) {

        }

        @Override
        public void onMoreClick(View v) {
            // The menu depends on ownership. The owner gets edit when is_can is set, and manage
            // when at least one item is loaded; anyone else gets the complaint entry. titles and
            // resIds are appended in pairs, and onOtherOperationClickListener switches on these
            // drawable ids, so the two lists must stay aligned.
            if (userIdeaBookInfo != null) {
                ArrayList<Integer> resIds = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                if (isMe) {
                    if (userIdeaBookInfo.ideaBookInfo.is_can) {
                        titles.add(getActivity().getResources().getString(R.string.string_edit_collect));
                        resIds.add(R.drawable.icon_share_edit_ideabook);
                    }
                    if(mDatas.size() > 0) {
                        titles.add(getActivity().getResources().getString(R.string.string_manage_collect));
                        resIds.add(R.drawable.icon_share_remove_from_ideabook);
                    }
                } else {
                    titles.add(getResources().getString(R.string.string_complaint));
                    resIds.add(R.drawable.btn_dialog_report);
                }
                // The share entry carries the book id, its share info and the analysis info into
                // the dialog.
                ShareInfoWithAna ana = new ShareInfoWithAna();
                ana.event = "collectiondetail_single_share";
                ana.type = "collection";
                ana.value = ideaBookInfo.ideabook_id + "";
                ana.shareInfo = userIdeaBookInfo.share;
                ana.fromAnalysisInfo = fromAnalysisInfo;
                ShareBoardDialog dialog = ShareBoardDialog.newInstance(ana, titles, resIds);
                dialog.setOnOperationClickListener(onOtherOperationClickListener);
                dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }
    };

    /**
     * Same follow logic as the toolbar's onFollowClick, except that a click event is logged before
     * the follow request.
     */
    View.OnClickListener onAttentInspriationClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            if (ideaBookInfo != null) {
                if (ideaBookInfo.is_follow == 0) {
                    ServiceLocator.get(AnalyticsService.class).trackClick("collectiondetail_follow", ideaBookInfo.id, "collection");
                    behaviorViewModel.followInspriation(ideaBookInfo.id, fromAnalysisInfo.act_from);
                } else {
                    showUnAttentAlert();
                }
            }
        }
    };

    /**
     * Reads the chosen entry's drawable id from tag view_holder_item; the cases match the resIds
     * built in onMoreClick.
     */
    View.OnClickListener onOtherOperationClickListener = view -> {
        int comId = (int) view.getTag(R.id.view_holder_item);
        switch (comId) {
            case R.drawable.icon_share_edit_ideabook://编辑
                if (!DialogUtils.shouldIntercept(getActivity())) {
                    // Opens the editor with request code 100 unless DialogUtils intercepts.
                    EditIdeaBookActivity.LaunchEditIdeaBookActivityForResult(this, ideaBookInfo.ideabook_id, 100, ideaBookInfo.book_type);
                }
                break;
            case R.drawable.btn_dialog_report://举报
                // The report screen opens only when goLoginIfNeeded returns false.
                if (!RouteNavigator.goLoginIfNeeded()) {
                    RouteNavigator.toReport("collectionDetail", "ideabook_id:" + ideaBookInfo.ideabook_id, "", false);
                }
                break;
            case R.drawable.icon_share_remove_from_ideabook:
                if(ideaBookInfo.book_type == 1)
                    ServiceLocator.get(AnalyticsService.class).trackEvent("collection_management");
                // Managing the items enters edit mode; for book_type 1 an event is logged first.
                setIsEditMode(true);
                break;
            default:
                break;
        }
    };
    /**
     * The host activity when it implements the interface. onAttach sets it and onDetach clears it,
     * so every use checks for null.
     */
    private OnIdeaBookInfoChangedListener onIdeaBookInfoChangedListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_book_detail;
    }

    /**
     * Receives clicks from the three views the binder wires up. Both action buttons do nothing
     * while selectPhotoCount is 0.
     */
    @OnClick({R.id.tv_delete, R.id.tv_add_to_other_ideabook, R.id.tv_uname})
    @Instrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_to_other_ideabook:
                if (selectPhotoCount > 0) {
                    // Selected ids are joined with commas and the trailing comma is cut, so ids a
                    // and b give "a,b". The cut needs at least one selected item, which the count
                    // check above stands for.
                    StringBuffer photo_id = new StringBuffer();
                    Stream.of(mDatas)
                            .filter((Predicate<ContentInfo>) info -> ContentInfoUtils.isSelected(info))
                            .forEach(info -> {
                                photo_id.append(ContentInfoUtils.getContentId(info) + ",");
                            });
                    // Request code 101 and this book's id go to the collection dialog.
                    DialogUtil.showCollectionDialogSimple(getFragmentManager(), getContext(), photo_id.substring(0, photo_id.length() - 1),
                            101, String.valueOf(ideaBookInfo.ideabook_id), fromAnalysisInfo, ideaBookInfo.book_type);
                }
                break;
            case R.id.tv_delete:
                if (selectPhotoCount > 0) {

                    // Books of type 1 go straight to the removal confirmation; other books first
                    // offer a choice between removing and uncollecting.
                    if(ideaBookInfo.book_type == 1){
                        removefromIdeabook();
                    }else{
                        showSecondDialog();
                    }

                }
                break;
            case R.id.tv_uname:
                // The owner comes from the tag set in initResponseData, so this case relies on the
                // detail having loaded.
                HZUserInfo hz = (HZUserInfo) view.getTag(R.id.view_holder_item);
                RouteNavigator.toUserCenterWithKeyword(hz.uid, view.getContext().getClass().getSimpleName(), null, null, String.valueOf(ideaBookInfo.book_type == 1 ? 0 : 3), fromAnalysisInfo);
                ServiceLocator.get(AnalyticsService.class).trackClick("collectiondetail_owner", hz.uid, "user");
                break;
        }
    }

    /**
     * Bottom sheet with three choices. tv_collect removes the selection from this book, tv_cancel
     * uncollects it through showUnCollect, and tv_move only closes the sheet. The local tvDelete
     * shadows the field of the same name.
     */
    private void showSecondDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_delete_collectionidea_layout, null);
        Dialog dialog = DialogUtils.createBottomDialog(getContext(), view);
        TextView tvDelete = dialog.findViewById(R.id.tv_collect);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvMove = dialog.findViewById(R.id.tv_move);
        tvDelete.setOnClickListener(v -> {
            removefromIdeabook();
            dialog.cancel();
        });
        tvCancel.setOnClickListener(v -> {
            showUnCollect();
            dialog.cancel();
        });
        tvMove.setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * After confirmation, sends the selected ids to unCollectPhoto. The answer arrives on
     * getUnCollectResult, which removes deletePhotoList from mDatas. Failures arrive on
     * getUnCollectError, whose observer only hides the loading view.
     */
    private void removefromIdeabook() {
        // The confirmation text depends on the book type: type 1 gets one message, every other
        // type gets the other.
        int msgId = ideaBookInfo.book_type == 1 ? R.string.collection_delete_dialog_children : R.string.collection_delete_dialog_content;
        Dialog dialog;
        dialog = new AlertDialog.Builder(getActivity(), R.style.CompatAlertDialog)
                .setTitle(R.string.string_string_tip)
                .setMessage(msgId)
                .setNegativeButton(R.string.string_cancel, (dialog12, which) -> dialog12.dismiss())
                .setPositiveButton(R.string.act_dialog_ensure, (dialog1, which) -> {
                    loadingView.showLoading();
                    StringBuffer photo_id = new StringBuffer();
                    Stream.of(mDatas)
                            .filter((Predicate<ContentInfo>) info -> ContentInfoUtils.isSelected(info))
                            .forEach(info -> {
                                photo_id.append(ContentInfoUtils.getContentId(info) + ",");
                                // deletePhotoList is filled only when the user confirms, so
                                // cancelling leaves it unchanged.
                                deletePhotoList.add(info);
                            });
                    ideabookDetailViewModel.unCollectPhoto(ideaBookInfo.ideabook_id, photo_id.substring(0, photo_id.length() - 1));
                })
                .create();
        dialog.show();
    }

    /**
     * Packs the book and its owner's name, avatar and uid into the arguments that onCreate reads.
     */
    public static IdeaBookDetailFragment newInstance(IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String userUid, String from) {
        IdeaBookDetailFragment fragment = new IdeaBookDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IDEABOOK_INFO, ideaBookInfo);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_USER_AVATAR, userAvatar);
        args.putString(ARG_USER_UID, userUid);
        args.putString(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hzUserInfo is built only from the arguments here; initResponseData later replaces it
        // with the owner returned by the server.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ideaBookInfo = args.getParcelable(ARG_IDEABOOK_INFO);
            hzUserInfo = new HZUserInfo();
            hzUserInfo.nick = args.getString(ARG_USER_NAME);
            hzUserInfo.avatar = args.getString(ARG_USER_AVATAR);
            hzUserInfo.uid = args.getString(ARG_USER_UID);
            from = args.getString(ARG_FROM);
        }
        // Without a book, the activity is finished and setup stops; onViewCreated checks the same
        // field.
        if (ideaBookInfo == null) {
            getActivity().finish();
            return;
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        // act_from is "collection_interactive" for book_type 1; otherwise it is the from argument
        // followed by "_CollectionDetail", so "home" gives "home_CollectionDetail".
        fromAnalysisInfo.act_from = ideaBookInfo.book_type == 1 ? "collection_interactive" : (from + "_CollectionDetail");
        if(hzUserInfo != null && !TextUtils.isEmpty(hzUserInfo.uid)) {
            fromAnalysisInfo.act_params.put("owner_uid", hzUserInfo.uid);
        }
        // When ideabook_id is 0, the book id falls back to the string id, so ideabook_id 0 with id
        // "42" gives "42". A non-numeric id makes parseLong throw.
        fromAnalysisInfo.act_params.put("ideabook", (ideaBookInfo.ideabook_id== 0L ? Long.parseLong(ideaBookInfo.id): ideaBookInfo.ideabook_id) + "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initResponseData uses both the adapter and loadMorePageHelper, so both are created
        // before the detail is requested.
        super.onViewCreated(view, savedInstanceState);
        // onCreate has already asked the activity to finish.
        if (ideaBookInfo == null) {
            return;
        }
        TransUtils.setStateBarHeight(getActivity(), header.mTransView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mCollapsingLayout.setContentScrimColor(getResources().getColor(R.color.white));
        mCollapsingLayout.setStatusBarScrimColor(getResources().getColor(R.color.white));

        // The action ends in the activity's hash code, the same value given to the flip browser,
        // so only broadcasts for this activity arrive. onDestroyView unregisters the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver,
                        new IntentFilter("com.zhuqu.m.flip.rceiver" + getActivity().hashCode()));

        // Two vertical columns with gap handling off. The manager is set on the list only in
        // initResponseData.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Same fallback as in onCreate: ideabook_id if it is non-zero, otherwise the parsed string
        // id.
        long ideaBookId = ideaBookInfo.ideabook_id != 0L ? ideaBookInfo.ideabook_id : Long.parseLong(ideaBookInfo.id);

        // Only initResponseData sets isMe, so on a fresh fragment the last argument is false, and
        // the && never reaches userIdeaBookInfo.
        ideaBookPhotoAdapter = new IdeaBookPhotoAdapter(getActivity(), mDatas, selectedPhoto, ideaBookInfo, browsePhotoListener, collectListener, isMe && userIdeaBookInfo.ideaBookInfo.is_can);
        rvIdeaBook.setAdapter(ideaBookPhotoAdapter);
        bindViewModle();

        // The helper passes its current cursor to this lambda, starting from "", and each page
        // answer updates the cursor through updateLoadState.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(s -> ideabookDetailViewModel.getMoreIdeaBookPhoto(ideaBookId, s, ideaBookInfo.book_type), "");
        loadMorePageHelper.addScrollListener(rvIdeaBook);

        loadingView.showLoading();
        ideabookDetailViewModel.getIdeaBookDetail(ideaBookId, ideaBookInfo.book_type);

        ivAttention.setOnClickListener(onAttentInspriationClickListener);
        // The header shows its collapsed title only when the app bar is fully collapsed; the
        // expanded and in-between states both pass false.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    header.initIdeaBookTitle(false, isMe, ideaBookInfo.is_follow);
                } else if (state == State.COLLAPSED) {
                    header.initIdeaBookTitle(true, isMe, ideaBookInfo.is_follow);
                } else {
                    header.initIdeaBookTitle(false, isMe, ideaBookInfo.is_follow);
                }
            }
        });

        // Books of type 1 relabel the two edit-mode buttons.
        if(ideaBookInfo.book_type == 1) {
            tvAddToOtherIdeabook.setText("添加到其它合集");
            tvDelete.setText("移除内容");
        }
    }

    /**
     * Handles broadcasts from the flip browser. A load-more request with type "tag_ideabook"
     * fetches the next page, and a deleteNoteId removes the matching item from the list. Intents
     * that carry only needRefreshVp, which this fragment sends itself, match neither branch.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_ideabook")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                String noteId = intent.getStringExtra("deleteNoteId");
                int positon = -1;
                // The loop does not stop at a match, so with duplicate ids only the last matching
                // item is removed.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (TextUtils.equals(ContentInfoUtils.getContentId(mDatas.get(i)), noteId)) {
                        positon = i;
                    }
                }
                // -1 means no match and leaves the list untouched.
                if (positon >= 0) {
                    mDatas.remove(positon);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    // actionCode 1 adds the item to the selection, -1 removes it
    private void dealWithAction(ContentInfo posInfo, int actionCode) {
        // Removal matches by content id and drops only the first matching entry; any code other
        // than 1 or -1 does nothing.
        if (actionCode == 1) {
            selectedPhoto.add(posInfo);
        } else if (actionCode == -1) {
            for (int i = 0; i < selectedPhoto.size(); i++) {
                if (TextUtils.equals(ContentInfoUtils.getContentId(posInfo), ContentInfoUtils.getContentId(selectedPhoto.get(i)))) {
                    selectedPhoto.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Hands a live data's values to an Rx consumer for as long as this fragment's view lives.
     */
    private <T> void observe(LiveData<T> data, Consumer<? super T> consumer) {
        // The observer is removed when the view is destroyed. An exception from the consumer is
        // printed and swallowed, so the observer stays registered.
        data.observe(getViewLifecycleOwner(), value -> {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * All observers are tied to the fragment's view lifecycle through observe. Errors in the
     * behavior streams go to behaviorViewModel.handleError.
     */
    private void bindViewModle() {
        // Both view models come from the activity's ViewModelProvider, so they outlive this view
        // and are shared with anything else in that activity that requests the same class.
        ideabookDetailViewModel = new ViewModelProvider(requireActivity()).get(IdeaBookDetailViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        // Follow answers on followInspriationLiveData, unfollow on unfavWikiLiveData; the state the
        // request was sent from (is_follow 0 follows, 1 unfollows) picks the branch.
        SafeConsumer<Pair<ApiModel<Object>, String>> followAnswer = new SafeConsumer<>(pair -> {
                  // follow_count moves by one in the direction of the change, for example 10
                  // becomes 11 on a follow. The header and the attention view are redrawn before
                  // the host is told.
                  if (ideaBookInfo.is_follow == 0) {
                    ideaBookInfo.follow_count = ideaBookInfo.follow_count + 1;
                    ideaBookInfo.is_follow = 1;
                    initTitleAttentStatus(1);
                    initAttentStatus(ivAttention, ideaBookInfo.is_follow);
                    ToastUtil.showToastText(header.getContext(), "关注成功");
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                        onIdeaBookInfoChangedListener.setIdeaBookInfo(ideaBookInfo);
                    }
                  } else {
                    ideaBookInfo.follow_count = ideaBookInfo.follow_count - 1;
                    ideaBookInfo.is_follow = 0;
                    initTitleAttentStatus(0);
                    initAttentStatus(ivAttention, ideaBookInfo.is_follow);
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                        onIdeaBookInfoChangedListener.setIdeaBookInfo(ideaBookInfo);
                    }
                  }
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e)));
        observe(behaviorViewModel.followInspriationLiveData, followAnswer);
        observe(behaviorViewModel.unfavWikiLiveData, followAnswer);

        // pair.second holds the favourited object's id. Every matching article, blank or guide
        // gets is_favorited 1 and one more favourite, and is redrawn with the payload "13". The
        // loop does not stop at a match. The collect dialog then opens with the answer.
        observe(behaviorViewModel.favouriteLiveData, new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDatas.size(); i++) {
                        ContentInfo contentInfo = mDatas.get(i);
                        switch (contentInfo.type) {
                            case 1:
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    contentInfo.article.article_info.is_favorited = 1;
                                    contentInfo.article.counter.favorite++;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 5:
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    contentInfo.blank.blank_info.is_favorited = 1;
                                    contentInfo.blank.counter.favorite++;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 2:
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    contentInfo.guide.guide_info.is_favorited = 1;
                                    contentInfo.guide.counter.favorite++;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                        }
                    }
                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        // Removal counterpart of favouriteLiveData: matching items get is_favorited 0 and one
        // fewer favourite, and no dialog opens.
        observe(behaviorViewModel.disFavouriteLiveData, new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDatas.size(); i++) {
                        ContentInfo contentInfo = mDatas.get(i);
                        switch (contentInfo.type) {
                            case 1:
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    contentInfo.article.article_info.is_favorited = 0;
                                    contentInfo.article.counter.favorite--;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 5:
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    contentInfo.blank.blank_info.is_favorited = 0;
                                    contentInfo.blank.counter.favorite--;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 2:
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    contentInfo.guide.guide_info.is_favorited = 0;
                                    contentInfo.guide.counter.favorite--;
                                    ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        // Unlike the loops above, this one stops at the first matching photo. The dialog opens on
        // the activity's fragment manager rather than the child manager.
        observe(behaviorViewModel.favoritePhotoLiveData, new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).type == 0) {
                            PhotoListInfo photoListInfo = mDatas.get(i).photo;
                            if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                                photoListInfo.photo_info.is_favorited = 1;
                                photoListInfo.counter.favorite++;
                                ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                break;
                            }
                        }
                    }
                    DialogUtils.showCollectDialog(getActivity().getSupportFragmentManager(),
                            getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        // Removal counterpart of favoritePhotoLiveData; it also stops at the first match.
        observe(behaviorViewModel.disLikePhotoLiveData, new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).type == 0) {
                            PhotoListInfo photoListInfo = mDatas.get(i).photo;
                            if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                                photoListInfo.photo_info.is_favorited = 0;
                                photoListInfo.counter.favorite--;
                                ideaBookPhotoAdapter.notifyItemChanged(ideaBookPhotoAdapter.getHeaderCount() + i, "13");
                                break;
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        // The like and dislike calls differ only in the fifth argument: 0 here and 1 for
        // dislikeLiveData.
        observe(behaviorViewModel.likeLiveData, new SafeConsumer<>(pair ->
                        BehaviorActionHelper.updateItemsByObjId(
                                ideaBookPhotoAdapter,
                                mDatas,
                                pair.second,
                                2,
                                0,
                                "collectionDetail"), SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        observe(behaviorViewModel.dislikeLiveData, new SafeConsumer<>(pair -> {
                    BehaviorActionHelper.updateItemsByObjId(ideaBookPhotoAdapter, mDatas, pair.second, 2, 1, "collectionDetail");
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));

        observe(ideabookDetailViewModel.getDetailError(), message -> {
                    // Errors the user has already been shown only stop the loading view. Other
                    // errors show a retry that re-requests the detail with the same id fallback as
                    // onViewCreated.
                    if (ExceptionDialogHandler.isUserFacingError(message)) {
                        loadingView.loadingComplete();
                    } else {
                        loadingView.showError(getString(R.string.string_click_to_retry), view -> {
                            ideabookDetailViewModel.getIdeaBookDetail(ideaBookInfo.ideabook_id != 0L ? ideaBookInfo.ideabook_id : Long.parseLong(ideaBookInfo.id),
                                    ideaBookInfo.book_type);
                        });
                    }

                });

        // A failed removal only hides the loading view; selection and edit mode stay as they were.
        observe(ideabookDetailViewModel.getUnCollectError(), e -> {
                    loadingView.loadingComplete();
                });

        // A failed page is reported to loadMorePageHelper.
        observe(ideabookDetailViewModel.getMorePhotoError(), e -> {
                    loadMorePageHelper.loadFailed();
                });

        // Answer to showUnCollect's request. Order matters: removeAll needs deletePhotoList and
        // decreaseCount needs selectPhotoCount, both before setIsEditMode(false) clears the list
        // and zeroes the count.
        observe(behaviorViewModel.getUnCollectNotesLiveData(), new SafeConsumer<>(pair -> {
                    loadingView.loadingComplete();
                    mDatas.removeAll(deletePhotoList);
                    ideaBookPhotoAdapter.decreaseCount(selectPhotoCount);
                    setIsEditMode(false);
                    selectedPhoto.clear();
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }, SafeConsumer.wrapErrorConsumer(e -> behaviorViewModel.handleError(e))));


        // Answer to removefromIdeabook, with the same ordering rule as above; its errors are
        // routed to getUnCollectError, whose observer hides the loading view.
        observe(ideabookDetailViewModel.getUnCollectResult(), new SafeConsumer<>(model -> {
                    loadingView.loadingComplete();
                    mDatas.removeAll(deletePhotoList);
                    selectedPhoto.clear();
                    ideaBookPhotoAdapter.decreaseCount(selectPhotoCount);
                    setIsEditMode(false);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    ideabookDetailViewModel.handleError(e, ideabookDetailViewModel.getUnCollectError());
                })));

        // A detail answer without data is ignored, and the loading view stays up, because only
        // initResponseData completes it.
        observe(ideabookDetailViewModel.getDetailData(), new SafeConsumer<>(model -> {
                    if (model.data != null) {
                        initResponseData(model.data);
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    ideabookDetailViewModel.handleError(e, ideabookDetailViewModel.getUnCollectError());
                })));

        // The adapter count drops by exactly one here. deletePhotoList is cleared directly,
        // because this path does not leave edit mode.
        observe(ideabookDetailViewModel.getDeleteResult(), new SafeConsumer<>(model -> {
                    mDatas.removeAll(deletePhotoList);
                    ideaBookPhotoAdapter.decreaseCount(1);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.showToastText(getActivity(), getString(R.string.string_remove_from_ideabook_success));
                    deletePhotoList.clear();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    ideabookDetailViewModel.handleError(e, ideabookDetailViewModel.getUnCollectError());
                })));

        // On a new page, the cursor and end flag go to loadMorePageHelper, the rows are appended,
        // and only the new rows are handed to PhotoCache. The needRefreshVp broadcast is then sent
        // on the same action that was given to the flip browser.
        observe(ideabookDetailViewModel.getMorePhotoData(), new SafeConsumer<>(model -> {
                    lastId = model.data.last_id;
                    loadMorePageHelper.updateLoadState(model.data.is_over, lastId);
                    mDatas.addAll(model.data.rows);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    PhotoCache.getInstance().setContentList(model.data.rows);
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    ideabookDetailViewModel.handleError(e, ideabookDetailViewModel.getUnCollectError());
                })));
    }

    /**
     * Replaces the book, owner and share info with the server's copy, fills the header, and
     * appends the first page. isMe needs a non-null owner with a uid, and the current user cache
     * decides it.
     */
    private void initResponseData(IdeaBookDetail data) {
        userIdeaBookInfo = data.userIdeaBookInfo;
        ideaBookInfo = data.userIdeaBookInfo.ideaBookInfo;
        hzUserInfo = data.userIdeaBookInfo.userInfo;
        isMe = userIdeaBookInfo != null && hzUserInfo != null && hzUserInfo.uid != null
                && JApplication.getInstance().getCurrentUserCache().isCurrentUser(userIdeaBookInfo.userInfo.uid);
        // Owners of an editable book get the collect control shown; setHideCollect then receives
        // isMe in every case.
        if (isMe && userIdeaBookInfo.ideaBookInfo.is_can) {
            ideaBookPhotoAdapter.setShowCollect(true);
        }
        ideaBookPhotoAdapter.setHideCollect(isMe);
        layoutManager = mStaggeredGridLayoutManager;
        rvIdeaBook.setLayoutManager(layoutManager);
        if (ideaBookInfo != null) {
            tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(ideaBookInfo.description))
                tvIdeaBookDesc.setText(ideaBookInfo.description);
            header.initIdeaBook(ideaBookInfo.name, hzUserInfo);
            header.setToolBarClickListener(onToolBarListener);
            tvIdeaBookName.setText(ideaBookInfo.name);
            ivPrivate.setVisibility(ideaBookInfo.is_private == 0 ? View.GONE : View.VISIBLE);
            int photoCount = ideaBookInfo.count;
            // Header line: a count of 12 with 30 followers and limit_show_count 10 gives "12 个内容
            // |  30 人关注  |  by @". The follower part appears only when follow_count exceeds
            // limit_show_count, a negative count shows as 0, and only the "@" is coloured.
            SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(photoCount > 0 ? photoCount : 0)).append(" 个内容  |  ");
            if (ideaBookInfo.follow_count > ideaBookInfo.limit_show_count) {
                builder.append(String.valueOf(ideaBookInfo.follow_count)).append(" 人关注  |  ");
            }
            builder.append("by @");
            int pos = builder.toString().indexOf("@");
            RichTextSpans.setForegroundColorSpan(builder, pos, pos + 1, tvPhotoCount.getResources().getColor(R.color.orange_yellow));
            tvPhotoCount.setText(builder);
            // onClick's tv_uname case reads the owner back from this tag.
            tvUname.setTag(R.id.view_holder_item, hzUserInfo);
            tvUname.setText(hzUserInfo.nick);

            // The follow control is hidden for the owner and for book_type 1.
            if (isMe || ideaBookInfo.book_type == 1) {
                ivAttention.setVisibility(View.GONE);
            } else {
                ivAttention.setVisibility(View.VISIBLE);
                initTitleAttentStatus(ideaBookInfo.is_follow);
                initAttentStatus(ivAttention, ideaBookInfo.is_follow);
            }
        }

        // The first page's cursor and end flag start the paging helper; its rows are appended
        // after whatever mDatas already holds.
        lastId = data.collectPhotos.last_id;
        loadMorePageHelper.updateLoadState(data.collectPhotos.is_over, lastId);
        mDatas.addAll(data.collectPhotos.rows);
        loadingView.loadingComplete();
        ideaBookPhotoAdapter.setIdeaBook(ideaBookInfo);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        tvIdeaBookDesc.setText(ideaBookInfo.description);
        header.initIdeaBook(ideaBookInfo.name, false, isMe || ideaBookInfo.book_type == 1);
    }

    /**
     * 1 shows the followed state; any other value shows the unfollowed state.
     */
    private void initAttentStatus(AttentionView ivAttention, int is_follow) {
        if (is_follow == 1) {
            ivAttention.setSelect();
        } else {
            ivAttention.setUnSelect();
        }
    }

    /**
     * Entering edit mode collapses the app bar, shows the action bar, switches the adapter and
     * scrolls to adapter position 1. Leaving it hides the bar, zeroes selectPhotoCount, disables
     * both buttons and clears deletePhotoList. Leaving does not clear item selection flags or
     * selectedPhoto, so callers do that themselves.
     */
    private void setIsEditMode(boolean isClickView) {
        isEdit = isClickView;
        if (isClickView) {

            mAppBar.setExpanded(false);
            rlEditMode.setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(true);
            ideaBookPhotoAdapter.notifyDataSetChanged();

            header.initIdeaBook(ideaBookInfo.name, isClickView, isMe || ideaBookInfo.book_type == 1);


            SpannableString sp = new SpannableString(getString(R.string.string_selected_count, selectPhotoCount + ""));
            // Here the enlarged span is fixed at index 4 to 5, a single character.
            sp.setSpan(new RelativeSizeSpan(1.5f), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectPhotoCount.setText(sp);

            mStaggeredGridLayoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            rlEditMode.setVisibility(View.GONE);
            ideaBookPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;

            header.initIdeaBook(ideaBookInfo.name, isClickView, isMe || ideaBookInfo.book_type == 1);

            tvDelete.setEnabled(false);
            tvAddToOtherIdeabook.setEnabled(false);
            deletePhotoList.clear();
        }
    }


    /**
     * Confirmation before unfollowInspriation. Cancel, or a touch outside, closes the dialog
     * without sending a request.
     */
    private void showUnAttentAlert() {

        View view = View.inflate(getContext(), R.layout.dialog_uncollect_layout, null);
        Dialog dialog = DialogUtils.createCenterDialog(getContext(), view);
        TextView tv_uncollect = dialog.findViewById(R.id.tv_collect);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_uncollect.setOnClickListener(v -> {
            behaviorViewModel.unfollowInspriation(ideaBookInfo.id);
            dialog.cancel();
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * After confirmation, uncollects the selected items through behaviorViewModel. It fills
     * deletePhotoList and joins the ids the same way as removefromIdeabook, so it also needs at
     * least one selected item.
     */
    private void showUnCollect() {
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.CompatAlertDialog)
                .setTitle(R.string.string_string_tip)
                .setMessage("确定要将这些内容取消收藏吗？")
                .setNegativeButton(R.string.cancel, (dialog12, which) -> dialog12.dismiss())
                .setPositiveButton(R.string.string_sure, (dialog1, which) -> {
                    loadingView.showLoading();
                    StringBuffer photo_id = new StringBuffer();
                    Stream.of(mDatas)
                            .filter((Predicate<ContentInfo>) info -> ContentInfoUtils.isSelected(info))
                            .forEach(info -> {
                                photo_id.append(ContentInfoUtils.getContentId(info) + ",");
                                deletePhotoList.add(info);
                            });
                    behaviorViewModel.unCollectNotes(photo_id.substring(0, photo_id.length() - 1));
                })
                .create();
        dialog.show();
    }

    /**
     * Passes the follow state to the header's title control.
     */
    private void initTitleAttentStatus(int is_follow) {
        header.initInspriationAttention(is_follow == 1);
    }

    /**
     * A host activity implements this to hear that the book changed. setIdeaBookInfo is called
     * only after a follow or unfollow answer.
     */
    public interface OnIdeaBookInfoChangedListener {
        void onIdeaBookInfoChanged(boolean succeed);

        void setIdeaBookInfo(IdeaBookInfo ideaBookInfo);
    }

    @Override
    public void onAttach(Activity activity) {
        // Uses the Activity overload; a host that does not implement the interface leaves the
        // listener null.
        super.onAttach(activity);
        if (activity instanceof OnIdeaBookInfoChangedListener) {
            onIdeaBookInfoChangedListener = (OnIdeaBookInfoChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onIdeaBookInfoChangedListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 关闭收藏弹窗，清除选中状态并退出编辑模式
     */
    public void setResultOk() {
        DialogUtils.dismissCollectDialog(getChildFragmentManager());
        // Only items whose flag is set are touched, and the list is scrolled back to the top
        // before the host is told.
        Stream.of(mDatas)
                .filter((Predicate<ContentInfo>) info -> ContentInfoUtils.isSelected(info))
                .forEach(info -> {
                    ContentInfoUtils.setSelected(info, false);
                });
        selectedPhoto.clear();
        setIsEditMode(false);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
        if (onIdeaBookInfoChangedListener != null) {
            onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
        }
    }

    public void closeCollectDilog() {
        // Only dismisses the dialog; selection and edit mode are left unchanged.
        DialogUtils.dismissCollectDialog(getChildFragmentManager());
    }

    /**
     * Code 2 finishes the activity with RESULT_OK. Code 3 copies only the name and description
     * from the "ideaBookInfo" extra, so data must carry that extra. Any other code does nothing.
     */
    public void editIdeabookResult(int resultCode, Intent data) {
        if (resultCode == RESULT_DELETE_SUCCESS) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (resultCode == RESULT_EDIT_SUCCESS) {
            IdeaBookInfo ideaBookInfo = data.getParcelableExtra("ideaBookInfo");
            this.ideaBookInfo.name = ideaBookInfo.name;
            this.ideaBookInfo.description = ideaBookInfo.description;
            tvIdeaBookName.setText(this.ideaBookInfo.name);
            tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(this.ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            tvIdeaBookDesc.setText(this.ideaBookInfo.description);

            ideaBookPhotoAdapter.notifyDataSetChanged();
            if (onIdeaBookInfoChangedListener != null) {
                onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
            }
        }
    }
}
