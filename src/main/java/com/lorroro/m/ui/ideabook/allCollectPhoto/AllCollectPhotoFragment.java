/*
 * Shows a user's collected photos in a two-column staggered grid, filtered by tag tabs, with an
 * edit mode for picking photos to add to another book or to un-collect. onViewCreated builds the
 * adapter and paging helper, subscribes to the view model streams in bindViewModle, then either
 * loads tags, whose tab selection triggers a photo load, or, when bookType is 1, loads the "全部"
 * tag straight away in edit mode. Each page is appended to photoList, which the adapter shares,
 * and lastId is the paging anchor that a tab change clears. A local broadcast keyed by the
 * activity's hash code ties this fragment to the photo pager for load-more and deletions.
 */
package com.lorroro.m.ui.ideabook.allCollectPhoto;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HotTagInfo;
import com.entity.PhotoListInfo;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.log.AppLogger;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.EditModeEvent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.homepage.me.favorite.FavoriteActivity;
import com.lorroro.m.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllCollectPhotoFragment extends BaseLifeCycleSupportFragment {

    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 1;
    public static final String ARG_PHOTO_COUNT = "photo_count";
    public static final String ARG_UID = "uid";
    private List<ContentInfo> deletePhotoList = new ArrayList<>();
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_photos)
    HhzRecyclerView mRecycleView;
    private StaggeredGridLayoutManager layoutManager;

    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.ll_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.tv_add_to_other_ideabook)
    TextView tvAddToOtherIdeabook;
    @BindView(R.id.rl_edit_mode)
    RelativeLayout rlEditMode;
    @BindView(R.id.tv_select_photo_count)
    TextView tvSelectPhotoCount;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    
    /**
     * Same list instance the adapter reads, so every add or remove here has to be followed by an
     * adapter notify call.
     */
    private List<ContentInfo> photoList = new ArrayList<>();
    private ArrayList<String> mTitleData = new ArrayList<>();
    /**
     * Paging anchor sent with each loadPhotos call; resetData clears it and each loaded page
     * replaces it with that page's last_id.
     */
    private String lastId = "";
    LoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Text of the selected tab; it is also recorded as the "tag" analytics parameter.
     */
    private String mKeyword = "";
    /**
     * Read from the arguments; the value 1 starts the fragment in edit mode, skips loading tags,
     * hides the delete button and sets act_from to "collection_interactive".
     */
    private int bookType = 0;
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reset runs before the load so the list, the anchor and the paging helper all start
            // from scratch for the new tag.
            resetData();
            mKeyword = tab.getText().toString();
            // The analytics parameters are cleared first so only the current tag is sent.
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("tag", mKeyword);
            allCollectPhotoViewModel.loadPhotos(mKeyword, lastId,bookType);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Starts as the count passed in the arguments and is replaced by the server's count whenever a
     * non-empty page arrives.
     */
    private int photoCount;
    private AllCollectPhotoAdapter ideaBookPhotoAdapter;

    /**
     * Shared with the adapter and kept in step with each photo's isSelected flag by
     * dealWithAction.
     */
    private ArrayList<ContentInfo> selectedPhoto = new ArrayList<>();
    private String uid;
    private OnCollectPhotoChangedListener onCollectPhotoChangedListener;
    /**
     * Incremented or decremented on each tap in edit mode, and set again by setIsEditMode.
     */
    private int selectPhotoCount;
    private BehaviorViewModel behaviorViewModel;
    private FromAnalysisInfo fromAnalysisInfo;
    private PhotoListInfo deletePhotoInfo;

    /**
     * Photos queued for un-collecting by showUnCollectDialog; it stays null until that dialog has
     * been shown once.
     */
    List<ContentInfo> delList;

    /**
     * Both view models share one error subject tied to this fragment's lifecycle, and every result
     * is observed on the main thread. The handlers use the adapter and loadMorePageHelper, so this
     * must run after those exist and before any load call, as onViewCreated does.
     */
    private void bindViewModle() {
        io.reactivex.subjects.PublishSubject lifecycle = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        allCollectPhotoViewModel = new AllCollectPhotoViewModel(lifecycle);
        behaviorViewModel = new BehaviorViewModel(lifecycle);

        // result.second is passed on as the comma-separated id string that setUnCollectCallBack
        // splits.
        behaviorViewModel.collectResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> setUnCollectCallBack(result.second),
                        SafeConsumer.wrapErrorConsumer(e -> {
                            behaviorViewModel.handleError(e);
                        })));

        allCollectPhotoViewModel.tagsResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(tags -> initResponseTitleData(tags.data), SafeConsumer.wrapErrorConsumer(e -> {
                    // Load errors are handed to the view model's retry together with the
                    // loadFinished stream.
                    allCollectPhotoViewModel.retry(e, allCollectPhotoViewModel.loadFinished);
                })));

        allCollectPhotoViewModel.photosResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(rowsModel -> {
            if (rowsModel.data != null) {
                // The empty state shows only when nothing is loaded yet and the page is also
                // empty; an empty later page takes the else branch and inserts zero items.
                if (photoList.size() == 0 && rowsModel.data.rows.size() == 0) {
                    loadingView.showEmpty(R.drawable.pic_xiajiaqingdan, "你还没有收藏过图片");
                    tvRight.setTextColor(getResources().getColor(R.color.txt_999999));
                    tvRight.setClickable(false);
                } else {
                    // The 6dp side padding is applied only once there is content; resetData puts
                    // it back to zero.
                    int padding = DensityUtil.dip2px(mRecycleView.getContext(), 6);
                    mRecycleView.setPadding(padding, 0, padding, 0);
                    lastId = rowsModel.data.last_id;
                    // The helper keeps is_over and the anchor so the next loadMore asks for the
                    // following page, or none once the list is over.
                    loadMorePageHelper.setData(rowsModel.data.is_over, lastId);
                    // The old size is captured before addAll to give the insert start; with 20
                    // photos shown and a page of 10, items 20 to 29 are announced.
                    int itemCount = photoList.size();
                    photoList.addAll(rowsModel.data.rows);
                    loadingView.hide();
                    ideaBookPhotoAdapter.notifyItemRangeInserted(itemCount, rowsModel.data.rows.size());
                    photoCount = rowsModel.data.count;
                    mTvMessage.setText("共 " + photoCount + " 张图片");
                    // New rows are cached and a refresh broadcast goes to the pager opened from
                    // this activity, so an open pager can pick up the extra photos.
                    PhotoCache.getInstance().save(rowsModel.data.rows);
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            }
        }, SafeConsumer.wrapErrorConsumer(e -> {
                    allCollectPhotoViewModel.retry(e, allCollectPhotoViewModel.loadFinished);
                })));

        allCollectPhotoViewModel.emptyResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(msg -> {
                    loadingView.hide();
                    // With nothing on screen the error view is shown, and its retry reloads the
                    // current tag from the current anchor; otherwise only the load-more state is
                    // closed.
                    if (photoList.isEmpty()) {
                        loadingView.showError(getString(R.string.error_button_retry),
                                v -> allCollectPhotoViewModel.loadPhotos(mKeyword, lastId,bookType));
                    } else {
                        loadMorePageHelper.finishLoad();
                    }
                });

        allCollectPhotoViewModel.loadFinished
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(loadFinished -> loadingView.hide());
    }

    /**
     * A flag of 1 appends without checking for an existing entry, -1 removes the first entry with
     * the same photo.id, and any other value does nothing; the caller passes the flag from the
     * toggled isSelected, so adds and removes alternate for each photo.
     */
    private void dealWithAction(ContentInfo info, int flag) {
        if (flag == 1) {
            selectedPhoto.add(info);
        } else if (flag == -1) {
            for (int i = 0; i < selectedPhoto.size(); i++) {
                ContentInfo contentInfo = selectedPhoto.get(i);
                if (TextUtils.equals(info.photo.id, contentInfo.photo.id)) {
                    selectedPhoto.remove(i);
                    break;
                }
            }
        }
    }

    private AllCollectPhotoViewModel allCollectPhotoViewModel;

    /**
     * An empty tag list shows the empty state and greys out the edit button; otherwise the titles
     * are replaced and the tabs rebuilt, and photos are then loaded from tabListener when a tab is
     * selected.
     */
    private void initResponseTitleData(HotTagInfo result) {
        if (result.rows.size() == 0) {
            loadingView.hide();
            loadingView.showEmpty(R.drawable.pic_xiajiaqingdan, "你还没有收藏过图片");
            tvRight.setTextColor(getResources().getColor(R.color.txt_999999));
            tvRight.setClickable(false);
            return;
        }
        mTitleData.clear();
        mTitleData.addAll(result.rows);
        TabLayoutHelper.setup(mTabLayout, mTitleData, R.color.txt_999999, R.color.text_nine_black, null);
    }

    /**
     * bookType is stored under the literal key "book_type", which onCreate reads back.
     */
    public static AllCollectPhotoFragment newInstance(int photoCount, String uid,int bookType) {
        AllCollectPhotoFragment fragment = new AllCollectPhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PHOTO_COUNT, photoCount);
        args.putInt("book_type", bookType);
        args.putString(ARG_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface, so it may stay
        // null; setForResult checks for that.
        if (activity instanceof OnCollectPhotoChangedListener) {
            onCollectPhotoChangedListener = (OnCollectPhotoChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onCollectPhotoChangedListener = null;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_add_to_other_ideabook, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                getActivity().onBackPressed();
                break;
            case R.id.tv_right:
                setIsEditMode(true);
                break;
            case R.id.tv_add_to_other_ideabook:
                // The count check ensures at least one id is appended, so trimming the trailing
                // comma is valid, for example "a,b," becomes "a,b"; this path sends photo_info.id
                // while un-collecting sends photo.id.
                if (selectPhotoCount > 0) {
                    StringBuffer sb = new StringBuffer();

                    Stream.of(photoList)
                            .filter((Predicate<ContentInfo>) info -> info.photo.isSelected)
                            .forEach(info -> {
                                sb.append(info.photo.photo_info.id + ",");
                            });
                    CollectDialogHelper.show(getChildFragmentManager(),getContext(), sb.substring(0, sb.length() - 1), 1,"", fromAnalysisInfo,bookType);
                }
                break;
            case R.id.tv_delete:
                if (selectPhotoCount > 0) {
                    showUnCollectDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the list and anchor, tells the adapter, then shows the loading spinner and resets the
     * paging helper so the next page starts fresh.
     */
    private void resetData() {
        loadingView.hide();
        lastId = "";
        photoList.clear();
        mRecycleView.setPadding(0, 0, 0, 0);
        loadingView.hide();
        ideaBookPhotoAdapter.notifyDataSetChanged();
        loadingView.showLoading();
        loadMorePageHelper.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: bookType 0, uid null and photoCount 0.
        if (getArguments() != null) {
            photoCount = getArguments().getInt(ARG_PHOTO_COUNT);
            bookType = getArguments().getInt("book_type");
            uid = getArguments().getString(ARG_UID);
        }

        fromAnalysisInfo = new FromAnalysisInfo();
        // act_params starts with the still-empty keyword; tab selection or the bookType 1 branch
        // replaces it later.
        fromAnalysisInfo.act_from = bookType == 1?"collection_interactive":"FavPhoto";
        fromAnalysisInfo.act_params.put("tag",mKeyword);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_all_collection_photo;
    }

    /**
     * Leaves edit mode and clears every selection flag and the selected list, then redraws the
     * whole grid.
     */
    public void onCloseClick() {
        setIsEditMode(false);
        Stream.of(photoList)
                .forEach(info -> {
                    info.photo.isSelected = false;
                });
        selectedPhoto.clear();
        ideaBookPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Queued photos are removed only when the result holds as many ids as were queued; with 3
     * queued and "a,b,c" all three go. The queue and selections are cleared and edit mode is left
     * in either case.
     */
    private void setUnCollectCallBack(String ids) {
        List<String> split = Arrays.asList(ids.split(","));
        if(split.size() == delList.size()) {
            // removeAll matches entries by ContentInfo equality against the instances queued from
            // photoList.
            photoList.removeAll(delList);
        }
        delList.clear();
        selectedPhoto.clear();
        ideaBookPhotoAdapter.notifyDataSetChanged();
        setIsEditMode(false);
    }

    /**
     * Called only when selectPhotoCount is above zero; flagged photos are queued in delList and
     * their photo.id values joined, and the trailing comma is trimmed when the user confirms.
     */
    private void showUnCollectDialog() {
        delList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        Stream.of(photoList)
                .filter((Predicate<ContentInfo>) info -> info.photo.isSelected)
                .forEach(info -> {
                    delList.add(info);
                    stringBuffer.append(info.photo.id + ",");
                });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AlertDialogStyle);
        AlertDialog dialog = builder.setTitle(R.string.alert_notice)
                .setMessage("确定要将这些图片取消收藏吗？")
                .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                    dialog1.dismiss();
                    behaviorViewModel.unCollect(stringBuffer.substring(0, stringBuffer.length() - 1));
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inside FavoriteActivity the loading view's margins are cleared; its layout params must
        // be FrameLayout params for this cast to work.
        if (getActivity() instanceof FavoriteActivity){
            ((FrameLayout.LayoutParams)loadingView.getLayoutParams()).setMargins(0,0,0,0);
        }
        // The action is suffixed with the activity's hash code, the same value openPhotoList
        // receives, so only the pager opened from this activity reaches this receiver;
        // onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("com.zhuqu.m.flip.rceiver" + getActivity().hashCode()));
        mTabLayout.addOnTabSelectedListener(tabListener);
        tvDelete.setText("取消收藏");
        // Users other than the owner never get the edit entry button.
        if (!JApplication.getInstance().getCurrentUserCache().isOwner(uid)) {
            tvRight.setVisibility(View.GONE);
        }
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecycleView.setLayoutManager(layoutManager);

        // The adapter receives the same photoList and selectedPhoto instances, so changes made
        // here are visible to it without copying.
        ideaBookPhotoAdapter = new AllCollectPhotoAdapter(getActivity(), photoList, selectedPhoto,
                null, browsePhotoListener, collectListener, true);

        ideaBookPhotoAdapter.setSelectable(true);
        mRecycleView.setAdapter(ideaBookPhotoAdapter);

        mRecycleView.setPadding(0, 0, 0, 0);

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and zero duration, the notifyItemChanged calls made on each
        // selection toggle redraw without a flash.
        mRecycleView.getItemAnimator().setChangeDuration(0);

        // The helper calls back with its stored anchor, loading the next page of the current tag.
        loadMorePageHelper = new LoadMorePageHelper<>(anchor -> {
            allCollectPhotoViewModel.loadPhotos(mKeyword, anchor,bookType);
        }, "");
        loadMorePageHelper.attach(mRecycleView);
        bindViewModle();
        if (bookType == 1) {
            setIsEditMode(true);
            tvDelete.setVisibility(View.GONE);
            rlTitleBar.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            tvTitle.setText("全部图片与视频");
            tvAddToOtherIdeabook.setText("添加到合集");
            mKeyword = "全部";
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("tag", mKeyword);
            allCollectPhotoViewModel.loadPhotos(mKeyword,lastId,bookType);
        } else {
            allCollectPhotoViewModel.loadTags();
        }
        // The spinner is shown after the request and hidden by the page, empty or loadFinished
        // handlers.
        loadingView.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    View.OnClickListener collectListener = v -> {
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.view_tag0);
        // An is_favorited of 0 sends a favorite request; any other value sends an unfavorite.
        if (photoListInfo.photo_info.is_favorited == 0) {
            behaviorViewModel.favorite(photoListInfo.photo_info.id, fromAnalysisInfo);
        } else {
            behaviorViewModel.unfavorite(photoListInfo.photo_info.id, fromAnalysisInfo);
        }
    };

    View.OnClickListener browsePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View itemView) {
            // In edit mode a tap toggles selection; otherwise it opens the photo.
            if (ideaBookPhotoAdapter.isEditMode()) {
                ContentInfo contentInfo = (ContentInfo) itemView.getTag(R.id.view_tag0);
                contentInfo.photo.isSelected = !contentInfo.photo.isSelected;
                if (contentInfo.photo.isSelected) {
                    // The add and delete buttons are enabled on every selection and disabled only
                    // when the count falls back to 0.
                    selectPhotoCount++;
                    tvAddToOtherIdeabook.setEnabled(true);
                    tvAddToOtherIdeabook.setBackgroundResource(R.drawable.btn_next_style_7);
                    tvDelete.setEnabled(true);
                    tvDelete.setBackgroundResource(R.drawable.btn_next_style_3);
                } else {
                    selectPhotoCount--;
                    if (selectPhotoCount == 0) {
                        tvAddToOtherIdeabook.setEnabled(false);
                        tvAddToOtherIdeabook.setBackgroundResource(R.drawable.btn_style_next_ght_3);
                        tvDelete.setEnabled(false);
                        tvDelete.setBackgroundResource(R.drawable.btn_style_next_ght_3);
                    }
                }
                dealWithAction(contentInfo, contentInfo.photo.isSelected ? 1 : -1);
                SpannableString span = new SpannableString(getString(R.string.album_selected1, selectPhotoCount + ""));
                // The span enlarges the count, running from index 3 to the digit count plus 4; a
                // count of 12 gives indices 3 to 6.
                span.setSpan(new RelativeSizeSpan(1.5f), 3, (selectPhotoCount + "").length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSelectPhotoCount.setText(span);
                // Payload 0 asks the adapter for a partial rebind of this single item.
                ideaBookPhotoAdapter.notifyItemChanged(photoList.indexOf(contentInfo), 0);
            } else {
                // The position comes from the item's tag and is bounds-checked, since the list may
                // have shrunk after the tag was set.
                int position = (int) itemView.getTag(R.id.view_tag3);
                if (position >= photoList.size() || position < 0) {
                    return;
                }
                // Videos open a single detail page; other photos cache the whole list and open the
                // pager at this position with the type "tag_all_collect", which the broadcast
                // receiver matches for load-more.
                if (photoList.get(position).photo.photo_info.video_info != null) {
                    Router.openPhotoDetail("myCollectionList", photoList.get(position), fromAnalysisInfo);
                } else {
                    PhotoCache.getInstance().save(photoList);
                    Router.openPhotoList("myCollectionList", getString(R.string.ideabook_all_photo), position, "tag_all_collect", getActivity().hashCode(), fromAnalysisInfo, 0);
                }
                ContentInfo contentInfo = photoList.get(position);
                // A user_info.type of "2" logs an extra "Collection" event.
                if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                    EventTracker.INSTANCE.logText("Collection");
                }
                ServiceLocator.get(AnalyticsService.class).trackEvent("mycollectionlist_photo_contents", photoList.get(position).photo.photo_info.id, "note");
            }
        }
    };

    public void closeCollectDilog() {
        CollectDialogHelper.show(getChildFragmentManager());
    }

    // Handles load-more requests and note deletions sent by the photo pager
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                // A load-more request is honoured only when both extras are present and the type
                // is "tag_all_collect".
                if (intent.getStringExtra("type").equals("tag_all_collect")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                String id = intent.getStringExtra("deleteNoteId");
                int position = -1;
                // The loop does not stop at a match, so the last entry with the id is the one
                // removed.
                for (int i = 0; i < photoList.size(); i++) {
                    if (TextUtils.equals(photoList.get(i).photo.photo_info.id, id)) {
                        position = i;
                    }
                }
                if (position >= 0) {
                    photoList.remove(position);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Clears every selection with per-item refreshes, returns to edit mode only when bookType is
     * 1, scrolls to the top and asks the host activity to reload.
     */
    public void setForResult() {
        AppLogger.log("setForResult", "setForResult");
        Stream.of(photoList)
                .filter((Predicate<ContentInfo>) info -> info.photo.isSelected)
                .forEach(info -> {
                    info.photo.isSelected = false;
                    ideaBookPhotoAdapter.notifyItemChanged(photoList.indexOf(info), 0);
                });
        selectedPhoto.clear();
        setIsEditMode(bookType == 1);
        layoutManager.scrollToPositionWithOffset(0, 0);
        if (onCollectPhotoChangedListener != null) {
            onCollectPhotoChangedListener.onCollectPhotoChanged(true);
        }
    }

    public interface OnCollectPhotoChangedListener {
        void onCollectPhotoChanged(boolean needReload);
    }

    /**
     * Edit mode hides the tabs and edit button, shows the selection bar and resyncs the count from
     * selectedPhoto; leaving it resets the count and disables both action buttons, but the photos'
     * isSelected flags are left untouched.
     */
    void setIsEditMode(boolean isEditMode) {
        if (isEditMode) {
            mTabLayout.setVisibility(View.GONE);
            rlEditMode.setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(true);
            ideaBookPhotoAdapter.notifyDataSetChanged();
            tvRight.setVisibility(View.GONE);
            selectPhotoCount = selectedPhoto.size();
            SpannableString span = new SpannableString(getString(R.string.album_selected1, selectPhotoCount + ""));
            // In this path the enlarged span is fixed at index 4 to 5, a single character.
            span.setSpan(new RelativeSizeSpan(1.5f), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectPhotoCount.setText(span);
            if (selectPhotoCount == 0) {
                tvAddToOtherIdeabook.setEnabled(false);
                tvAddToOtherIdeabook.setBackgroundResource(R.drawable.btn_style_next_ght_3);
            }
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            rlEditMode.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;
            tvAddToOtherIdeabook.setEnabled(false);
            tvDelete.setEnabled(false);
            deletePhotoList.clear();
        }
        // An EditModeEvent is posted on every call, for both entering and leaving edit mode.
        EditModeEvent event = new EditModeEvent();
        event.editMode = isEditMode;
        EventBus.getDefault().post(event);
    }
}
