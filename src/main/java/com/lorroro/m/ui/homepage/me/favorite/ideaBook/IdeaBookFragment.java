/*
 * Shows a paged list of a user's IdeaBookInfo entries in a swipe-refreshable RecyclerView, used
 * for browsing, for picking one entry to send as a chat message (forChoose), or as a collection
 * page with its own title bar when bookType is 1. onCreate reads the arguments to decide whose
 * list is shown and whether it belongs to the logged-in user. onViewCreated wires the views, the
 * adapter, the load-more helper and both view models, then requests page 1. Each response reaches
 * initResponse, which appends to the shared rows list, advances mPage and picks the empty or
 * loaded state. Refreshes reset mPage and rows before requesting again, and deletions arrive
 * through an Rx stream that removes the matching row.
 */
package com.lorroro.m.ui.homepage.me.favorite.ideaBook;

import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.IdeaBookList;
import com.entity.ImCostomInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.RefreshEvent;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.account.api.HHZAccountKitKt;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.m.ui.main.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.m.ui.main.model.repository.EditIdeaBookViewModel;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdeaBookFragment extends BaseLifeCycleSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * User whose list is shown: taken from the arguments, or the current account when absent; its
     * uid decides privacy checks and detail routing, and its nick fills the empty notice.
     */
    private HZUserInfo hzUserInfo;
    private IdeaBookViewModel viewModel;
    private EditIdeaBookViewModel editIdeaBookViewModel;
    private SwipeRefreshLayout mSwipeRefresh;
    private HhzRecyclerView mRecycleView;
    public IdeaAdapter mAdapter;
    /**
     * Backing list handed to IdeaAdapter; it is changed in place and each change is followed by a
     * notify call so the adapter redraws.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();

    private HHZLoadingView loadAnimationView;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    public static final String ARG_FOR_CHOOSE = "forChoose";
    public static final String ARG_FROM_USER_CENTER = "from_user_center";
    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_BOOK_TYPE = "book_type";

    private boolean forChoose;
    private boolean fromUserCenter;
    /**
     * Next page to request: starts at 1, is raised by initResponse after every response and is set
     * back to 1 by onRefresh.
     */
    private int mPage = 1;
    private int contentCount;
    private String uid = "";
    /**
     * True when the listed uid equals the logged-in uid; it enables the synthetic all-photos row
     * and the collection empty state.
     */
    private boolean isMe;
    /**
     * 0 unless the arguments say otherwise; 1 turns on the title bar, the collection empty state,
     * the collection tracking events and a different delete prompt.
     */
    private int bookType = 0;

    private ImageView ivBack;
    private TextView vhTvTitle;
    private TextView vhTvRight;
    private RelativeLayout rlTitleBar;

    private NpaLinearLayoutManager listManager;
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Returns early unless the layout manager is the NpaLinearLayoutManager set in
            // onViewCreated, so the cast below cannot fail.
            if (!(recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager)) {
                return;
            }

            NpaLinearLayoutManager layoutManager = (NpaLinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();


        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: uid stays empty and isMe stays false.
        if (getArguments() != null) {
            forChoose = getArguments().getBoolean(ARG_FOR_CHOOSE, false);
            contentCount = getArguments().getInt("contentCount", 0);
            hzUserInfo = getArguments().getParcelable(ARG_USER_INFO);
            // getInt defaults to 0 here, which is what the user-center factory yields because it
            // never writes this key.
            bookType = getArguments().getInt(ARG_BOOK_TYPE);
            if (hzUserInfo == null) {
                // The choose-mode factory puts no user info, so that path always falls back to the
                // current account.
                hzUserInfo = HHZAccountKitKt.currentUserInfo();
            }
            uid = hzUserInfo.uid;
            String curUser = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserUid();
            // An empty uid in the user info falls back to the cached current uid, which also makes
            // isMe true below.
            if (TextUtils.isEmpty(uid)) {
                uid = curUser;
            }
            isMe = TextUtils.equals(uid, curUser);
            fromUserCenter = getArguments().getBoolean(ARG_FROM_USER_CENTER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The RefreshEvent is posted on every refresh, even when viewModel is still null and the
        // request below is skipped.
        EventBus.getDefault().post(new RefreshEvent());
        // viewModel is created in bindView during onViewCreated, so a refresh before that only
        // posts the event.
        if (viewModel != null) {
            mPage = 1;
            // Rows are cleared and the adapter notified before the spinner shows, so stale entries
            // vanish at once; resetting the helper makes load-more start again from page 1.
            rows.clear();
            loadAnimationView.loadingComplete();
            mAdapter.notifyDataSetChanged();
            loadAnimationView.showLoading();
            loadMorePageHelper.reset();
            viewModel.getIdeaBookList(uid, "update_time", String.valueOf(mPage), bookType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        // tv_right is looked up in the host activity rather than this layout, so the host's right
        // button also opens the create flow.
        if (getActivity() != null) {
            View tvRight = getActivity().findViewById(R.id.tv_right);
            if (tvRight != null) {
                tvRight.setOnClickListener(createIdeabookListener);
            }
        }
        // The title bar shows in choose mode or for collections; the title and right button only
        // for collections.
        rlTitleBar.setVisibility(forChoose || bookType == 1 ? View.VISIBLE : View.GONE);
        vhTvTitle.setVisibility(bookType == 1 ? View.VISIBLE : View.GONE);
        vhTvRight.setVisibility(bookType == 1 ? View.VISIBLE : View.GONE);
        vhTvRight.setOnClickListener(createIdeabookListener);
        if (bookType == 1) {
            // The title is set only for bookType 1.
            vhTvTitle.setText("我的合集");
        }
        // rows is a field that outlives the view, so it is cleared here to keep a recreated view
        // from showing old entries twice.
        rows.clear();
        initView();

        // 70dp of bottom padding lets the last row scroll clear of whatever overlays the bottom
        // edge.
        mRecycleView.setPadding(0,0,0, DisplayUtils.dip2px(mRecycleView.getContext() , 70));
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new IdeaAdapter(view.getContext(), rows, forChoose, isMe, fromUserCenter, mOnClickListener, mDeleteClickListener, mEditClickListener, createIdeabookListener);
        mAdapter.setHeaderType(bookType);
        mRecycleView.setAdapter(mAdapter);
        // The load-more callback requests with the mPage field, which initResponse has already
        // advanced to the next page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> viewModel.getIdeaBookList(uid, "update_time", String.valueOf(mPage), bookType), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        // bindView must run before the request below because it creates viewModel and registers
        // the observers that receive the result.
        bindView();
        viewModel.getIdeaBookList(uid, "update_time", String.valueOf(mPage), bookType);
    }

    private void bindView() {
        // Error subject bound to this fragment's lifecycle; EditIdeaBookViewModel uses it to
        // report failed deletes.
        PublishSubject<Throwable> response = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // ViewModelProvider(this) scopes the model to the fragment, while the observers below use
        // the view lifecycle, so they are dropped when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(IdeaBookViewModel.class);
        editIdeaBookViewModel = new EditIdeaBookViewModel(response);

        // On a load error only the refresh spinner is stopped; rows and mPage stay as they were.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), aVoid -> mSwipeRefresh.setRefreshing(false));

        viewModel.userIdeaBookList.observe(getViewLifecycleOwner(),
                        apiModel -> {
                            mSwipeRefresh.setRefreshing(false);
                            IdeaBookList ideaBookList1 = apiModel.data;
                            initResponse(ideaBookList1);
                        });

        // Each emitted pair carries the deleted id in second; only the first row whose ideabook_id
        // matches is removed, and notifyItemRemoved uses that same index.
        editIdeaBookViewModel.deleteIdeaBookObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        ideaId -> {
                            for (int i = 0; i < rows.size(); i++) {
                                if (ideaId.second == rows.get(i).ideabook_id) {
                                    rows.remove(i);
                                    mAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            // One row left means only the all-photos entry added on page 1
                            // remains, so the collection empty state is shown.
                            if (isMe && bookType == 1 && rows.size() == 1) {
                                loadAnimationView.showEmpty(R.mipmap.icon_my_collection_empty, "还没有合集哦，快去创建一篇吧！");
                                ((FrameLayout.LayoutParams) loadAnimationView.getLayoutParams()).topMargin = DisplayUtils.dip2px(getContext(), 80);
                            }
                        }, SafeConsumer.errorConsumer(aVoid -> editIdeaBookViewModel.handleError(aVoid))));
    }

    private void findView(View view) {
        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        vhTvTitle = (TextView) view.findViewById(R.id.vh_tv_title);
        vhTvRight = (TextView) view.findViewById(R.id.vh_tv_right);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mRecycleView = (HhzRecyclerView) view.findViewById(com.alvolia.commonui.R.id.recycleView);
        loadAnimationView = (HHZLoadingView) view.findViewById(R.id.loadAnimationView);
        rlTitleBar = (RelativeLayout) view.findViewById(R.id.rlTitleBar);
        // The back arrow delegates to the host activity's back handling.
        ivBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * Shared by the host's tv_right, vhTvRight and the adapter, so all three open the same create
     * flow with the current bookType.
     */
    View.OnClickListener createIdeabookListener = v -> {
        // When DialogUtils intercepts, nothing is tracked or opened.
        if (DialogUtils.shouldIntercept(getActivity())) {
            return;
        }
        if(bookType == 1){
            ApiProxyFactory.getProxy(GioApi.class).trackEvent("create_collection");
        }
        Router.openCreateIdeaBook(null, getActivity(), 1, "collection", new FromAnalysisInfo(), bookType);
    };

    private void initResponse(IdeaBookList ideaBookList) {
        // && binds tighter, so this reads forChoose || (!isMe && fromUserCenter); for example
        // forChoose false, isMe true goes to the else branch and gets the all-photos row on page
        // 1.
        if (forChoose || !isMe && fromUserCenter) {
            rows.addAll(ideaBookList.idea_book);
        } else {
            if (isMe && mPage == 1) {
                // The server's all_photo object is reused, renamed and given type 99, which
                // mOnClickListener treats as the all-photos entry; since rows was cleared on
                // refresh it lands at index 0.
                IdeaBookInfo all = ideaBookList.all_photo;
                all.name = "全部图片";
                all.type = 99;
                rows.add(all);
            }
            rows.addAll(ideaBookList.idea_book);
        }

        mAdapter.notifyDataSetChanged();

        // Pre-increment: a page-1 response passes "2" to the helper and leaves mPage at 2 for the
        // next request.
        loadMorePageHelper.updateLoadState(ideaBookList.is_over, String.valueOf(++mPage));
        loadAnimationView.loadingComplete();
        // A pending name from refreshIdeaBook scrolls to the first row with that name and is
        // cleared; if no row matches yet it stays set and is tried again after later pages.
        if (!TextUtils.isEmpty(mIdeabookName)) {
            for (int i = 0; i < rows.size(); i++) {
                if (TextUtils.equals(mIdeabookName, rows.get(i).name)) {
                    mIdeabookName = null;
                    listManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }

        String notice = "你的收藏空空如也，记得把喜欢的内容收藏";
        // Another user's list seen from the user center uses that user's nick in the empty notice.
        if (fromUserCenter && !isMe) {
            notice = hzUserInfo.nick + "还没收藏过任何内容";
        }
        // Choose mode shows the empty view only when no rows were loaded at all.
        if(forChoose && rows.isEmpty()){
            loadAnimationView.showEmpty(R.mipmap.icon_ideabook_empty, notice);
        }else{
            // Tests the accumulated rows, so a later empty page from another user keeps the
            // rows already shown.
            if (!isMe && !forChoose && rows.isEmpty()) {
                loadAnimationView.showEmpty(R.mipmap.icon_ideabook_empty, notice);
            } else if (isMe && bookType == 1 && rows.size() == 1) { // “我的”收藏tab的我的合集页面，当我的合集列表为空时改变loadingview样式
                loadAnimationView.showEmpty(R.mipmap.icon_my_collection_empty, "还没有合集哦，快去创建一篇吧！");
                ((FrameLayout.LayoutParams) loadAnimationView.getLayoutParams()).topMargin = DisplayUtils.dip2px(getContext(), 80);
            } else {
                loadAnimationView.loadingComplete();
            }
        }
    }

    private void initView() {
        // In the user center, pull-to-refresh is disabled, but refreshIdeaBook can still call
        // onRefresh directly.
        if (fromUserCenter) {
            mSwipeRefresh.setEnabled(false);
        }
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.addOnScrollListener(onScrollListener);
        if (fromUserCenter) {
            // Moves the empty view 30dp so it fits the user-center layout.
            loadAnimationView.changeEmptyLocation(DisplayUtils.dip2px(getContext(), 30));
        }
    }

    /**
     * Factory for the current user's own list; no user info is passed, so onCreate falls back to
     * the current account.
     */
    public static IdeaBookFragment newInstance(boolean forChoose, int contentCount, int bookType) {

        Bundle args = new Bundle();
        args.putBoolean(ARG_FOR_CHOOSE, forChoose);
        args.putInt("contentCount", contentCount);
        args.putBoolean(ARG_FROM_USER_CENTER, false);
        args.putInt(ARG_BOOK_TYPE, bookType);

        IdeaBookFragment fragment = new IdeaBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for a given user's list; no book type or choose flag is written, so both read as 0
     * and false.
     */
    public static IdeaBookFragment newInstance(int contentCount, HZUserInfo hzUserInfo, boolean fromUserCenter) {
        Bundle args = new Bundle();
        args.putInt("contentCount", contentCount);
        args.putParcelable(ARG_USER_INFO, hzUserInfo);
        args.putBoolean(ARG_FROM_USER_CENTER, fromUserCenter);
        IdeaBookFragment fragment = new IdeaBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter tags each clickable view with its IdeaBookInfo; clicks on views without
            // a tag are ignored.
            IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
            if (null == ideaBookInfo) {
                return;
            }
            if (forChoose) {
                // In choose mode an entry with count below 1 or a private entry is rejected with a
                // dialog; anything else needs a confirm before it is sent.
                if (ideaBookInfo.count < 1) {
                    new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage("不能发送空收藏夹")
                            .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create().show();
                } else if (ideaBookInfo.is_private == 1) {
                    new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage("不能发送私密收藏夹")
                            .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create().show();
                } else {
                    new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage("发送此收藏夹吗?")
                            .setPositiveButton(R.string.send, (dialog, which) -> {
                                dialog.dismiss();
                                Intent data = new Intent();
                                ImCostomInfo imInfo = new ImCostomInfo();
                                imInfo.im = ideaBookInfo.share.im;
                                imInfo.type = ImCostomInfo.TYPE_COSTOM_IDEABOOK;
                                data.putExtra("costomInfo", imInfo);
                                // The chosen entry's share.im goes back to the host as an
                                // ImCostomInfo result, then the host activity finishes.
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .create().show();
                }
            } else {
                // Type 99 is the synthetic all-photos row; collections open
                // AllCollectPhotoActivity, other types route with REQUEST_ALL_COLLECT_CONTENT,
                // which refreshFragment handles.
                if (ideaBookInfo.type == 99) {
                    if (bookType == 1) {
                        AllCollectPhotoActivity.LaunchAllCollectPhotoActivityResult(IdeaBookFragment.this, uid, ideaBookInfo.count, 1, bookType);
                    } else {
                        Router.openAllCollectContent(v.getContext(), 0, IdeaBookFragment.this.getActivity(), IdeaBookFragment.this.REQUEST_ALL_COLLECT_CONTENT, bookType);
                    }
                } else if (UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(hzUserInfo.uid) || ideaBookInfo.is_private != 1) {
                    if(bookType == 1){
                        ApiProxyFactory.getProxy(GioApi.class).trackEvent("collection_list_click");
                    }
                    // Tracking uses the string id when present, else the numeric ideabook_id as
                    // text.
                    String id = TextUtils.isEmpty(ideaBookInfo.id) ? ideaBookInfo.ideabook_id + "" : ideaBookInfo.id;
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("collection_my_contents",id,"collection");
                    String fromPage = "collection";
                    // From the user center the page name becomes "collectionMy".
                    if (fromUserCenter) {
                        fromPage += "My";
                    }
                    // The row's own book_type is overwritten before it is passed on, so the detail
                    // sees the list's type.
                    ideaBookInfo.book_type = bookType;
                    Router.openIdeaBookDetail(fromPage, ideaBookInfo, "", "", hzUserInfo.uid, getActivity(), REQUEST_COLLECT_PHOTO_DETAIL);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage(R.string.prompt_ideabook_private)
                            .setNegativeButton("我知道了", (dialog1, which) -> dialog1.dismiss()).create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            }
        }
    };

    /**
     * Request codes matched in refreshFragment, along with 100 used by the edit launcher.
     */
    public static final int REQUEST_COLLECT_PHOTO_DETAIL = 0x01;
    public static final int REQUEST_ALL_COLLECT_CONTENT = 0x02;

    /**
     * Only asks for confirmation and starts the delete; the row is removed when deleteIdeaBookObs
     * emits in bindView.
     */
    View.OnClickListener mDeleteClickListener = v -> {
        IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
        if (null == ideaBookInfo) {
            return;
        }
        int messageResId = bookType == 1 ? R.string.my_collection_confirm_delete_ideabook_prompt : R.string.ideabook_confirm_delete_ideabook_prompt;
        new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                .setMessage(messageResId)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    dialog.dismiss();
                    editIdeaBookViewModel.deleteIdeaBook(ideaBookInfo.ideabook_id, bookType);
                }).create().show();
    };

    View.OnClickListener mEditClickListener = v -> {
        if (DialogUtils.shouldIntercept(getActivity())) {
            return;
        }
        IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
        if (null == ideaBookInfo) {
            return;
        }
        // Request code 100 is the edit case refreshFragment checks for.
        EditIdeaBookActivity.LaunchEditIdeaBookActivityForResult(IdeaBookFragment.this, ideaBookInfo.ideabook_id, 100, bookType);
    };

    /**
     * Pending scroll target, set by refreshIdeaBook and consumed by initResponse once a row with
     * that name is loaded.
     */
    private String mIdeabookName = null;

    /**
     * Only the detail screen with RESULT_OK passes a name to scroll to; edit and all-content
     * results refresh with no target, and any other code or result does nothing.
     */
    public void refreshFragment(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_COLLECT_PHOTO_DETAIL && resultCode == Activity.RESULT_OK) {
            String ideaBookName = "";
            if (data != null && data.hasExtra("ideaBook_name")) {
                ideaBookName = data.getStringExtra("ideaBook_name");
            }
            refreshIdeaBook(ideaBookName);
        } else if (requestCode == 100) {
            String ideaBookName = "";
            if (data != null && data.hasExtra("ideaBook_name")) {
                ideaBookName = data.getStringExtra("ideaBook_name");
            }
            refreshIdeaBook("");
        } else if (requestCode == REQUEST_ALL_COLLECT_CONTENT) {
            refreshIdeaBook("");
        }
    }

    public void refreshIdeaBook(String ideaBookName) {
        // mSwipeRefresh is null until onViewCreated, so calls before that are dropped; an empty
        // name keeps any target already pending.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(true);
            if (!TextUtils.isEmpty(ideaBookName)) {
                mIdeabookName = ideaBookName;
            }
            onRefresh();
        }
    }

    /**
     * Plain refresh with no scroll target.
     */
    public void refreshFragment() {
        refreshIdeaBook("");
    }
}
