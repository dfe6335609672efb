/*
 * Shows one idea book as a two-column staggered grid of mixed content under a collapsing header,
 * and lets its owner manage the items. onViewCreated builds the adapter over the shared mDatas
 * list, wires the Rx subscriptions in bindViewModle, then asks IdeaBookDetailViewModel for the
 * detail. initResponseData fills the header and the first page; later pages arrive through
 * loadMorePageHelper and the loadMoreResult stream. Follow, favorite, collect and delete results
 * patch mDatas in place and refresh adapter rows offset by the header count. Edit mode depends on
 * isEdit, selectPhotoCount, selectedPhoto and deletePhotoList, which the click listeners,
 * setIsEditMode and the delete handlers must keep in step.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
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
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.annimon.stream.Stream;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookDetail;
import com.entity.IdeaBookInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareInfoWithAna;
import com.entity.UserIdeaBookInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.tagconvert.DataCacheManager;
import com.lorroro.m.databinding.FragmentIdeaBookDetailBinding;
import com.lorroro.m.decorationTask.ContentDecorator;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.main.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.m.ui.main.model.repository.IdeaBookDetailViewModel;
import com.lorroro.m.ui.model.ContentBehaviorHelper;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.utils.CollectHelper;
import com.lorroro.m.utils.ResponseUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.SpanUtils;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.ContentInfoUtils;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.transition.TransitionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookDetailFragment extends BaseLifeCycleSupportFragment {

    /**
     * Callback the host activity implements to learn that the idea book changed. It is set in
     * onAttach only when the activity implements it and cleared in onDetach, so every call site
     * checks for null first. Every call in this class passes true as needUpdate.
     */
    public interface OnIdeaBookInfoChangedListener {
        void onIdeaBookInfoChanged(boolean needUpdate);

        /**
         * Receives the mutated IdeaBookInfo after a follow or unfollow; the other change paths
         * call only onIdeaBookInfoChanged.
         */
        void setIdeaBookInfo(IdeaBookInfo ideaBookInfo);
    }

    /**
     * Result codes that editIdeabookResult compares against: delete closes the host activity with
     * RESULT_OK, and edit copies the new name and description into the header.
     */
    public static final int RESULT_DELETE_SUCCESS = 2;
    public static final int RESULT_EDIT_SUCCESS = 3;
    /**
     * Argument keys written by newInstance and read back in onCreate; ARG_IDEABOOK_INFO is also
     * the extra name under which editIdeabookResult reads the edited IdeaBookInfo.
     */
    public static final String ARG_IDEABOOK_INFO = "ideaBookInfo";
    public static final String ARG_USER_NAME = "userName";
    public static final String ARG_USER_AVATAR = "userAvatar";
    public static final String ARG_USER_UID = "userUid";
    public static final String ARG_FROM = "from";


    /**
     * Starts as the argument copy and is replaced by the server copy in initResponseData, so once
     * the detail has loaded, the follow handlers mutate the server copy.
     */
    private IdeaBookInfo ideaBookInfo;
    private HZUserInfo hzUserInfo;
    /**
     * Stays null until the detail response arrives; onShareClick does nothing while it is null.
     */
    private UserIdeaBookInfo userIdeaBookInfo;
    /**
     * Source tag from the arguments, used only to build fromAnalysisInfo.act_from.
     */
    private String from;
    private IdeaBookDetailViewModel ideabookDetailViewModel;
    private BehaviorViewModel behaviorViewModel;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private IdeaBookPhotoAdapter ideaBookPhotoAdapter;
    private OnIdeaBookInfoChangedListener onIdeaBookInfoChangedListener;

    /**
     * Backing list shared with ideaBookPhotoAdapter. Adapter position equals list index plus
     * getHeaderCount(), which is why every notifyItemChanged below adds the header count.
     */
    private ArrayList<ContentInfo> mDatas = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Items queued for the pending remove or uncollect request. The success handlers drop them
     * from mDatas, and setIsEditMode(false) clears the list.
     */
    private List<ContentInfo> deletePhotoList = new ArrayList<>();

    /**
     * Pages by last_id; it is created in onViewCreated right after bindViewModle, and the
     * load-more streams call its finishLoad and setPageState.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * True only when the loaded book's owner uid is the current user; it stays false until
     * initResponseData runs.
     */
    private boolean isMe;
    private FragmentIdeaBookDetailBinding viewBinding;

    /**
     * Cursor of the last page received; it starts empty and is overwritten by each page.
     */
    private String lastId = "";
    /**
     * Number of items toggled on in edit mode. It drives whether the delete and add-to-other
     * buttons are enabled, and it is reset to 0 when edit mode ends.
     */
    private int selectPhotoCount;

    /**
     * Packs the book and owner fields into arguments; onCreate rebuilds a placeholder HZUserInfo
     * from the three user strings.
     */
    public static IdeaBookDetailFragment newInstance(IdeaBookInfo ideaBookInfo, String userName
            , String userAvatar, String userUid, String from) {
        IdeaBookDetailFragment fragment = new IdeaBookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_IDEABOOK_INFO, ideaBookInfo);
        bundle.putString(ARG_USER_NAME, userName);
        bundle.putString(ARG_USER_AVATAR, userAvatar);
        bundle.putString(ARG_USER_UID, userUid);
        bundle.putString(ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_book_detail;
    }

    /**
     * Creates both view models around one error subject tied to this fragment's lifecycle, and
     * subscribes to all their result streams on the main thread, each disposed through
     * bindToLifecycle. This method assigns ideabookDetailViewModel, so it must run before
     * loadDetail or the load-more lambda uses it.
     */
    private void bindViewModle() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        ideabookDetailViewModel = new IdeaBookDetailViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(errorSubject);

        behaviorViewModel.followSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(stringStringPair -> {
                    // The counter and flag are updated locally rather than reloaded. For example,
                    // follow_count 9 becomes 10 and is_follow becomes 1, then the toolbar button
                    // and the header AttentionView are redrawn from that value.
                    ideaBookInfo.follow_count++;
                    ideaBookInfo.is_follow = 1;
                    initTitleAttentStatus(1);
                    initAttentStatus(viewBinding.attentionView, ideaBookInfo.is_follow);
                    ToastUtil.show(viewBinding.hhzToolbar.getContext(), "关注成功");
                    // The host gets the mutated ideaBookInfo along with the change notice.
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                        onIdeaBookInfoChangedListener.setIdeaBookInfo(ideaBookInfo);
                    }
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.unfollowSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(stringStringPair -> {
                    // Mirror of the follow handler: the counter goes down by one, is_follow
                    // becomes 0, and no toast is shown.
                    ideaBookInfo.follow_count--;
                    ideaBookInfo.is_follow = 0;
                    initTitleAttentStatus(0);
                    initAttentStatus(viewBinding.attentionView, ideaBookInfo.is_follow);
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                        onIdeaBookInfoChangedListener.setIdeaBookInfo(ideaBookInfo);
                    }
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.blankFavorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Scans all of mDatas without stopping at the first match, so every row whose
                    // id equals pair.second is updated. Type 1 compares aid, type 2 compares the
                    // guide id, type 5 compares bid, and other types are skipped.
                    for (int i = 0; i < mDatas.size(); i++) {
                        ContentInfo contentInfo = mDatas.get(i);
                        switch (contentInfo.type) {
                            case 1:
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    contentInfo.article.article_info.is_favorited = 1;
                                    contentInfo.article.counter.favorite = contentInfo.article.counter.favorite + 1;
                                    // Partial refresh at the data index plus the header rows,
                                    // passing the "13" payload to the adapter. For example, index
                                    // 3 with one header row refreshes position 4.
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            case 2:
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    contentInfo.guide.guide_info.is_favorited = 1;
                                    contentInfo.guide.counter.favorite = contentInfo.guide.counter.favorite + 1;
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            case 5:
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    contentInfo.blank.blank_info.is_favorited = 1;
                                    contentInfo.blank.counter.favorite = contentInfo.blank.counter.favorite + 1;
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Shows the collect result dialog for pair.first and pair.second through the
                    // child fragment manager, after the counters are patched.
                    CollectDialogHelper.showResultDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.blankUnfavorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Undoes blankFavorite with the same type-to-id matching: the flag goes back
                    // to 0 and the counter drops by one, but no dialog is shown.
                    for (int i = 0; i < mDatas.size(); i++) {
                        ContentInfo contentInfo = mDatas.get(i);
                        switch (contentInfo.type) {
                            case 1:
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    contentInfo.article.article_info.is_favorited = 0;
                                    contentInfo.article.counter.favorite = contentInfo.article.counter.favorite - 1;
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            case 2:
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    contentInfo.guide.guide_info.is_favorited = 0;
                                    contentInfo.guide.counter.favorite = contentInfo.guide.counter.favorite - 1;
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            case 5:
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    contentInfo.blank.blank_info.is_favorited = 0;
                                    contentInfo.blank.counter.favorite = contentInfo.blank.counter.favorite - 1;
                                    ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.photoFavorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Only type 0 rows carry photo. The loop breaks at the first matching id, so
                    // at most one photo row is updated.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if ((mDatas.get(i).type == 0)) {
                            PhotoListInfo data = mDatas.get(i).photo;
                            if (TextUtils.equals(data.photo_info.id, pair.second)) {
                                data.photo_info.is_favorited = 1;
                                data.counter.favorite++;
                                ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                break;
                            }
                        }
                    }
                    // This result dialog is shown through the activity's support fragment manager
                    // rather than the child manager.
                    CollectDialogHelper.showResultDialog(getActivity().getSupportFragmentManager()
                            , getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));
        behaviorViewModel.photoUnfavorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).type == 0) {
                            PhotoListInfo data = mDatas.get(i).photo;
                            if (TextUtils.equals(data.photo_info.id, pair.second)) {
                                data.photo_info.is_favorited = 0;
                                data.counter.favorite--;
                                ideaBookPhotoAdapter.notifyItemChanged(i + ideaBookPhotoAdapter.getHeaderCount(), "13");
                                break;
                            }
                        }
                    }
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));
        // Collect and uncollect results are both delegated to CollectHelper with the same adapter,
        // list and id; the fifth argument is 0 for collect and 1 for uncollect.
        behaviorViewModel.collectSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    CollectHelper.updateCollectState(ideaBookPhotoAdapter, mDatas, pair.second, 2, 0, "collectionDetail");
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.uncollectSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    CollectHelper.updateCollectState(ideaBookPhotoAdapter, mDatas, pair.second, 2, 1, "collectionDetail");
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        // On failure, the loading view shows an error whose retry repeats loadDetail with the same
        // id rule as onViewCreated: ideabook_id when non-zero, otherwise id parsed as a long.
        ideabookDetailViewModel.detailResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    if (ResponseUtil.isSuccess(e)) {
                        viewBinding.loadingView.loadingComplete();
                    } else {
                        viewBinding.loadingView.showError(getString(R.string.error_msg), v -> ideabookDetailViewModel.loadDetail(
                                ideaBookInfo.ideabook_id != 0 ? ideaBookInfo.ideabook_id : Long.parseLong(ideaBookInfo.id), ideaBookInfo.book_type));
                    }
                });

        // These handlers only end the loading indicator or the pager's in-progress state;
        // loadMorePageHelper is assigned in onViewCreated right after this method returns.
        ideabookDetailViewModel.loadComplete
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> viewBinding.loadingView.loadingComplete());
        ideabookDetailViewModel.loadMoreComplete
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> loadMorePageHelper.finishLoad());
        // Order matters here. removeAll and decreaseCount run before setIsEditMode(false), because
        // that call clears deletePhotoList and resets selectPhotoCount to 0. With 3 selected
        // items, decreaseCount gets 3 only because it runs first. The grid then scrolls back to
        // the top.
        behaviorViewModel.deleteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    viewBinding.loadingView.loadingComplete();
                    mDatas.removeAll(deletePhotoList);
                    ideaBookPhotoAdapter.decreaseCount(selectPhotoCount);
                    setIsEditMode(false);
                    selectedPhoto.clear();
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        // Same cleanup as deleteSuccess, fed from IdeaBookDetailViewModel. Errors go to
        // handleError together with the loadComplete stream.
        ideabookDetailViewModel.deleteResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    viewBinding.loadingView.loadingComplete();
                    mDatas.removeAll(deletePhotoList);
                    selectedPhoto.clear();
                    ideaBookPhotoAdapter.decreaseCount(selectPhotoCount);
                    setIsEditMode(false);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }, SafeConsumer.errorConsumer(err -> {
                    ideabookDetailViewModel.handleError(err, ideabookDetailViewModel.loadComplete);
                })));
        ideabookDetailViewModel.detailData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    // A response without data is ignored by this handler.
                    if (response.data != null) {
                        initResponseData(response.data);
                    }
                }, SafeConsumer.errorConsumer(err -> {
                    ideabookDetailViewModel.handleError(err, ideabookDetailViewModel.loadComplete);
                }));
        // Drops deletePhotoList from mDatas but lowers the adapter count by exactly one. It clears
        // deletePhotoList itself, because edit mode is not left on this path.
        ideabookDetailViewModel.alreadyRemoved
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    mDatas.removeAll(deletePhotoList);
                    ideaBookPhotoAdapter.decreaseCount(1);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_photo_already_removed));
                    deletePhotoList.clear();

                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }, SafeConsumer.errorConsumer(err -> {
                    ideabookDetailViewModel.handleError(err, ideabookDetailViewModel.loadComplete);
                })));

        ideabookDetailViewModel.loadMoreResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    // Stores the new cursor and tells the pager whether more pages remain. It then
                    // decorates and appends the rows, refreshes the grid and hands the rows to
                    // DataCacheManager.
                    lastId = response.data.last_id;
                    loadMorePageHelper.setPageState(response.data.is_over, response.data.last_id);
                    ContentDecorator.decorate(response.data.rows);
                    mDatas.addAll(response.data.rows);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    DataCacheManager.getInstance().cacheList(response.data.rows);
                    // 通知图片浏览页刷新数据
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }, SafeConsumer.errorConsumer(err -> {
                    ideabookDetailViewModel.handleError(err, ideabookDetailViewModel.loadComplete);
                })));
    }

    /**
     * Applies the detail response. It replaces ideaBookInfo, hzUserInfo and userIdeaBookInfo with
     * server data, computes isMe, fills the header, and appends the first page to mDatas. It is
     * called only from the detailData stream.
     */
    private void initResponseData(IdeaBookDetail responseData) {
        userIdeaBookInfo = responseData.userIdeaBookInfo;
        ideaBookInfo = responseData.userIdeaBookInfo.ideaBookInfo;
        hzUserInfo = responseData.userIdeaBookInfo.userInfo;
        // The owner check needs the wrapper, the user and its uid before asking the user cache.
        // Any null makes isMe false, which also limits the share board to the report option.
        isMe = userIdeaBookInfo != null && hzUserInfo != null && hzUserInfo.uid != null
                && UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(userIdeaBookInfo.userInfo.uid);
        // The adapter footer is enabled only for the owner of a book whose is_can flag is set.
        if (isMe && userIdeaBookInfo.ideaBookInfo.is_can) {
            ideaBookPhotoAdapter.setFooterEnabled(true);
        }
        ideaBookPhotoAdapter.setHideCollect(isMe);
        layoutManager = mStaggeredGridLayoutManager;
        viewBinding.recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        if (ideaBookInfo != null) {
            viewBinding.tvDescription.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(ideaBookInfo.description)) {
                viewBinding.tvDescription.setText(ideaBookInfo.description);
            }

            viewBinding.hhzToolbar.initIdeaBook(ideaBookInfo.name, hzUserInfo);
            viewBinding.hhzToolbar.setToolBarClickListener(onToolBarListener);

            viewBinding.tvName.setText(ideaBookInfo.name);
            viewBinding.privateTag.setVisibility(ideaBookInfo.is_private == 0 ? View.GONE : View.VISIBLE);

            // Negative counts are clamped to zero, so -2 renders as "0 个内容".
            int count = ideaBookInfo.count;
            count = count <= 0 ? 0 : count;

            SpannableStringBuilder spanInfo = new SpannableStringBuilder(String.valueOf(count)).append(" 个内容  |  ");
            // The follower count is shown only above limit_show_count. With a limit of 10, 12
            // followers are listed and exactly 10 are not.
            if (ideaBookInfo.follow_count > ideaBookInfo.limit_show_count) {
                spanInfo.append(String.valueOf(ideaBookInfo.follow_count)).append(" 人关注  |  ");

            }
            spanInfo.append("by @");
            // indexOf finds the first '@', which is the one just appended, since the digits and
            // fixed text before it contain none. For count 5 with no follower part, the text "5
            // 个内容  |  by @" puts it at index 13, and only that one character is coloured.
            int indexUserName = spanInfo.toString().indexOf("@");
            SpanUtils.setColorSpan(spanInfo, indexUserName, indexUserName + 1,
                    viewBinding.tvInfo.getResources().getColor(R.color.main_blue_color));

            viewBinding.tvInfo.setText(spanInfo);
            // The owner object is stored as the view tag so the tvUname click can read the uid
            // back.
            viewBinding.tvUname.setTag(R.id.tag_item, hzUserInfo);
            viewBinding.tvUname.setText(hzUserInfo.nick);
            // There is no follow control on one's own book or on book_type 1; otherwise both the
            // toolbar and header buttons are set from is_follow.
            if (isMe || ideaBookInfo.book_type == 1) {
                viewBinding.attentionView.setVisibility(View.GONE);
            } else {
                viewBinding.attentionView.setVisibility(View.VISIBLE);
                initTitleAttentStatus(ideaBookInfo.is_follow);
                initAttentStatus(viewBinding.attentionView, ideaBookInfo.is_follow);
            }
        }
        // The first page's cursor and is_over seed the pager, so scrolling continues after these
        // rows.
        lastId = responseData.collectPhotos.last_id;
        loadMorePageHelper.setPageState(responseData.collectPhotos.is_over, responseData.collectPhotos.last_id);
        ContentDecorator.decorate(responseData.collectPhotos.rows);
        mDatas.addAll(responseData.collectPhotos.rows);
        viewBinding.loadingView.loadingComplete();
        ideaBookPhotoAdapter.setIdeaBookInfo(ideaBookInfo);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        viewBinding.tvDescription.setText(ideaBookInfo.description);
        // Resets the toolbar to its non-edit state for this book type.
        viewBinding.hhzToolbar.initIdeaBook(ideaBookInfo.name, false, ideaBookInfo.book_type);
    }

    /**
     * A value of 1 selects the view; any other value unselects it.
     */
    private void initAttentStatus(AttentionView inspriationView, int set) {
        if (set == 1) {
            inspriationView.setSelect();
        } else {
            inspriationView.setUnSelect();
        }
    }

    /**
     * The toolbar follow state is on only for exactly 1.
     */
    private void initTitleAttentStatus(int isFollow) {
        boolean is_follow = isFollow == 1 ? true : false;
        viewBinding.hhzToolbar.initInspriationAttention(is_follow);
    }

    /**
     * Keeps selectedPhoto in step with a toggle. 1 appends; -1 removes the first entry with the
     * same ContentInfoUtils.getContentId; any other value changes nothing.
     */
    private void dealWithAction(ContentInfo contentInfo, int action) {
        if (action == 1) {
            selectedPhoto.add(contentInfo);
        } else if (action == -1) {
            for (int i = 0; i < selectedPhoto.size(); i++) {
                if (TextUtils.equals(ContentInfoUtils.getContentId(contentInfo), ContentInfoUtils.getContentId(selectedPhoto.get(i)))) {
                    selectedPhoto.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Handles taps on grid items in three tiers: a like tap consumed by ContentBehaviorHelper, a
     * selection toggle while in edit mode, or opening the item's detail page by content type.
     */
    View.OnClickListener browsePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.tag_item);
            if (ContentBehaviorHelper.handleLikeClick(behaviorViewModel,
                        view, contentInfo, fromAnalysisInfo)) {
                    // The tag_position value indexes mDatas directly, and only photo rows get
                    // is_liked mirrored in the list.
                    if (contentInfo.type == 0) {
                        final int curPosition = (int) view.getTag(R.id.tag_position);
                        mDatas.get(curPosition).photo.photo_info.is_liked = 1;
                    }
                } else {
                    if (ideaBookPhotoAdapter.isEditMode()) {
                        // Flips the selection: a selected item becomes unselected and the reverse.
                        boolean isSelect = ContentInfoUtils.isSelected(contentInfo) ? false : true;
                        ContentInfoUtils.setSelected(contentInfo, isSelect);
                        if (isSelect) {
                            // Any selection enables both buttons with active backgrounds. They
                            // turn grey again only when the count drops back to 0, so going from 2
                            // to 1 leaves them enabled.
                            selectPhotoCount++;
                            viewBinding.layoutEdit.tvDelete.setEnabled(true);

                            viewBinding.layoutEdit.tvAddToOtherIdeabook.setEnabled(true);
                            viewBinding.layoutEdit.tvAddToOtherIdeabook.setBackgroundResource(R.drawable.bg_36b4b5_corner_3);

                            viewBinding.layoutEdit.tvDelete.setEnabled(true);
                            viewBinding.layoutEdit.tvDelete.setBackgroundResource(R.drawable.bg_333333_corner_3);
                        } else {
                            selectPhotoCount--;
                            if (selectPhotoCount == 0) {
                                viewBinding.layoutEdit.tvDelete.setEnabled(false);

                                viewBinding.layoutEdit.tvAddToOtherIdeabook.setEnabled(false);
                                viewBinding.layoutEdit.tvAddToOtherIdeabook.setBackgroundResource(R.drawable.bg_cccccc_corner_3);

                                viewBinding.layoutEdit.tvDelete.setEnabled(false);
                                viewBinding.layoutEdit.tvDelete.setBackgroundResource(R.drawable.bg_cccccc_corner_3);
                            }
                        }
                        int actionType = isSelect ? 1 : -1;
                        dealWithAction(contentInfo, actionType);
                        // The count is formatted into the resource string and enlarged 1.5 times
                        // from index 3 to the digit length plus 4. A count of 7 gives the span 3
                        // to 5; a count of 12 gives 3 to 6.
                        SpannableString spannableString = new SpannableString(getString(R.string.ideabook_select_content_count, "" + selectPhotoCount));
                        spannableString.setSpan(new RelativeSizeSpan(1.5f), 3,
                                String.valueOf(selectPhotoCount).length() + 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewBinding.layoutEdit.tvSelectCount.setText(spannableString);
                        // Refreshes only the toggled row, at its list index plus the header rows.
                        ideaBookPhotoAdapter.notifyItemChanged(mDatas.indexOf(contentInfo) + ideaBookPhotoAdapter.getHeaderCount());
                    } else {
                        // Type 0 opens photo detail, 1 opens an article, 2 a guide and 5 a blank;
                        // other types do nothing. Each path also logs "Collection" to EventTracker
                        // when the item's user_info.type is "2".
                        switch (contentInfo.type) {
                            case 0:
                                int curPosition = (int) view.getTag(R.id.tag_position);
                                String currentPhotoId = mDatas.get(curPosition).photo.photo_info.id;
                                // Video and non-video photos open the same detail route; only the
                                // analytics call differs.
                                if (ContentInfo.isVideo(mDatas.get(curPosition))) {
                                    Router.openPhotoDetail(currentPhotoId, null, false, "myCollectionList", fromAnalysisInfo, contentInfo.statSign);
                                    ApiProxyFactory.getProxy(GioApi.class).trackVideoClick("collectiondetail_single_video", mDatas.get(curPosition).photo.photo_info.video_info.video_id, "video", currentPhotoId, "note");
                                } else {
                                    Router.openPhotoDetail(currentPhotoId, null, false, "myCollectionList", fromAnalysisInfo, contentInfo.statSign);
                                    ApiProxyFactory.getProxy(GioApi.class).trackClick("collectiondetail_contents", currentPhotoId, "note");
                                }
                                if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                                    EventTracker.INSTANCE.logText("Collection");
                                }
                                break;
                            case 1:
                                Router.openArticleDetail("collectionDetail", null, contentInfo.article.article_info.aid, fromAnalysisInfo, false, contentInfo.statSign);
                                if (TextUtils.equals(contentInfo.article.user_info.type, "2")) {
                                    EventTracker.INSTANCE.logText("Collection");
                                }
                                ApiProxyFactory.getProxy(GioApi.class).trackClick("collectiondetail_contents", contentInfo.article.article_info.aid, "article");
                                break;
                            case 2:
                                Router.openGuideDetail("collectionDetail", contentInfo.guide.guide_info.id, fromAnalysisInfo, contentInfo.statSign);
                                if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                                    EventTracker.INSTANCE.logText("Collection");
                                }
                                ApiProxyFactory.getProxy(GioApi.class).trackClick("collectiondetail_contents", contentInfo.guide.guide_info.id, "guide");
                                break;
                            case 5:
                                Router.openBlankDetail("collectionDetail", contentInfo.blank.blank_info.bid, false, fromAnalysisInfo, contentInfo.statSign);
                                if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                                    EventTracker.INSTANCE.logText("Collection");
                                }
                                ApiProxyFactory.getProxy(GioApi.class).trackItemClick("collectiondetail_contents", contentInfo.blank.blank_info.bid, "blank", contentInfo.statSign);
                                break;
                        }

                    }
                }
        }
    };
    /**
     * Delegates collect taps on grid items to CollectHelper together with the behavior view model.
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CollectHelper.handleCollectClick(behaviorViewModel, v, fromAnalysisInfo);
        }
    };

    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View view) {
            // While editing, back leaves edit mode instead of the screen. Every selected flag is
            // cleared and selectedPhoto is emptied here, since setIsEditMode(false) resets only
            // the counter and deletePhotoList.
            if (!isEdit) {
                getActivity().onBackPressed();
            } else {
                Stream.of(mDatas).forEach(contentInfo -> ContentInfoUtils.setSelected(contentInfo, false));
                selectedPhoto.clear();
                setIsEditMode(false);
                ideaBookPhotoAdapter.notifyDataSetChanged();
                mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }

        @Override
        public void onSearchClick(View view) {
        }

        @Override
        public void onEditClick(View view) {
        }

        @Override
        public void onShareClick(View view) {
            // Builds the share board's extra actions. The owner gets edit when is_can is set and
            // manage when there is at least one item; anyone else gets report. The drawable ids
            // double as action keys, read back in onOtherOperationClickListener.
            if (userIdeaBookInfo != null) {
                ArrayList<Integer> drawList = new ArrayList<>();
                ArrayList<String> linkTextList = new ArrayList<>();
                if (isMe) {
                    if (userIdeaBookInfo.ideaBookInfo.is_can) {
                        linkTextList.add(getActivity().getResources().getString(R.string.image_edit_pic));
                        drawList.add(R.drawable.ic_share_edit);
                    }
                    if (mDatas.size() > 0) {
                        linkTextList.add(getActivity().getResources().getString(R.string.ideabook_manage_photo));
                        drawList.add(R.drawable.ic_share_management);
                    }
                } else  {
                    linkTextList.add(getResources().getString(R.string.image_report));
                    drawList.add(R.drawable.ic_share_report);
                }

                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.event = "collectiondetail_single_share";
                shareInfoWithAna.type = "collection";
                // Tracks ideabook_id as the share value.
                shareInfoWithAna.value = String.valueOf(ideaBookInfo.ideabook_id);
                shareInfoWithAna.shareInfo = userIdeaBookInfo.share;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, linkTextList, drawList);
                shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener);
                shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onMoreClick(View view) {
        }

        @Override
        public void onFollowClick(View view) {
            // Follows directly when not yet following; otherwise showUnAttentAlert asks for
            // confirmation before unfollowing.
            if (ideaBookInfo != null) {
                // 1 已关注 0 未关注
                if (ideaBookInfo.is_follow == 0) {
                    behaviorViewModel.follow(ideaBookInfo.id, fromAnalysisInfo.act_from);
                } else {
                    showUnAttentAlert();
                }
            }
        }
    };

    /**
     * Handles the edit bar buttons and the owner name. The two edit buttons act only when at least
     * one item is selected.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvDelete:
                    if (selectPhotoCount > 0) {
                        // book_type 1 goes straight to the remove confirmation; other books first
                        // offer remove, uncollect or cancel through showSecondDialog.
                        if (ideaBookInfo.book_type == 1) {
                            removefromIdeabook();
                        } else {
                            showSecondDialog();
                        }
                    }
                    break;
                case R.id.tvAddToOtherIdeabook:
                    if (selectPhotoCount > 0) {
                        // Joins the selected ids with commas and drops the trailing one, so "a,b,"
                        // becomes "a,b". It then opens the collect dialog with code 101 and this
                        // book's id.
                        StringBuffer sb = new StringBuffer();
                        Stream.of(mDatas).filter(ContentInfoUtils::isSelected).forEach(contentInfo -> {
                            sb.append(ContentInfoUtils.getContentId(contentInfo) + ",");
                        });
                        DialogUtils.showCollectDialog(getFragmentManager(), getContext(), sb.substring(0, sb.length() - 1),
                                101, String.valueOf(ideaBookInfo.ideabook_id), fromAnalysisInfo, ideaBookInfo.book_type);
                    }
                    break;
                case R.id.tvUname:
                    HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
                    // The profile source type is 0 for book_type 1 and 3 otherwise.
                    int sourceType = ideaBookInfo.book_type == 1 ? 0 : 3;
                    Router.openUserProfile(userInfo.uid, v.getContext().getClass().getSimpleName(), null, null, sourceType, fromAnalysisInfo);
                    ApiProxyFactory.getProxy(GioApi.class).trackClick("collectiondetail_owner", userInfo.uid, "user");
                    break;
            }
        }
    };

    /**
     * Three-choice dialog: tv_one removes the selection from this book, tv_two uncollects it, and
     * tv_three only closes. Each choice cancels the dialog after acting.
     */
    private void showSecondDialog() {
        View contentView = View.inflate(getContext(), R.layout.dialog_fonfirm_ideabook, null);
        Dialog dialog = DialogUtils.createDialog(getContext(), contentView);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        TextView tv_three = (TextView) dialog.findViewById(R.id.tv_three);
        tv_one.setOnClickListener(v -> {
            removefromIdeabook();
            dialog.cancel();
        });

        tv_two.setOnClickListener(v -> {
            showUnCollect();
            dialog.cancel();
        });

        tv_three.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * The same list instance is passed to the adapter's constructor; the delete, back and
     * setResultOk paths empty it.
     */
    private ArrayList<ContentInfo> selectedPhoto = new ArrayList<>();

    /**
     * Header follow button. Unlike the toolbar path, it sends a tracking click before following.
     */
    View.OnClickListener onAttentInspriationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ideaBookInfo != null) {
                // 1 已关注 0 未关注
                if (ideaBookInfo.is_follow == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackClick("collectiondetail_follow", ideaBookInfo.id, "collection");
                    behaviorViewModel.follow(ideaBookInfo.id, fromAnalysisInfo.act_from);
                } else {
                    showUnAttentAlert();
                }
            }
        }
    };

    /**
     * Dispatches share board actions by the drawable id stored as tag_item. Edit opens
     * EditIdeaBookActivity with request code 100, manage enters edit mode, and report opens the
     * report page. Edit and report first pass through CollectDialogHelper.needLogin.
     */
    View.OnClickListener onOtherOperationClickListener = v -> {
        int drawId = (int) v.getTag(R.id.tag_item);
        switch (drawId) {
            case R.drawable.ic_share_edit:
                if (!CollectDialogHelper.needLogin(getActivity())) {
                    EditIdeaBookActivity.LaunchEditIdeaBookActivityForResult(this,
                            ideaBookInfo.ideabook_id, 100, ideaBookInfo.book_type);
                }
                break;
            case R.drawable.ic_share_management:
                // The manage action is tracked only for book_type 1.
                if (ideaBookInfo.book_type == 1) {
                    ApiProxyFactory.getProxy(GioApi.class).trackEvent("collection_management");
                }
                setIsEditMode(true);
                break;
            case R.drawable.ic_share_report:
                if (!CollectDialogHelper.needLogin(getActivity())) {
                    Router.openReport("collectionDetail", "ideabook_id:" + ideaBookInfo.ideabook_id, "", false);
                }
                break;
        }
    };

    /**
     * Read by the toolbar back handler to choose between leaving the screen and leaving edit mode.
     */
    boolean isEdit = false;


    /**
     * Switches the edit bar and the adapter mode. Entering collapses the app bar, redraws the grid
     * and scrolls to position 1. Leaving hides the bar, resets selectPhotoCount to 0, disables
     * both buttons and clears deletePhotoList. It does not clear selectedPhoto or per-item
     * selected flags; callers do that.
     */
    private void setIsEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            viewBinding.appBar.setExpanded(false);

            viewBinding.layoutEdit.getRoot().setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(true);
            ideaBookPhotoAdapter.notifyDataSetChanged();
            viewBinding.hhzToolbar.initIdeaBook(ideaBookInfo.name, isEdit, ideaBookInfo.book_type);

            SpannableString spannableString = new SpannableString(getString(R.string.ideabook_select_content_count, "" + selectPhotoCount));
            // Enlarges the single character at index 4 of the count text.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 4, 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.layoutEdit.tvSelectCount.setText(spannableString);
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            viewBinding.layoutEdit.getRoot().setVisibility(View.GONE);
            ideaBookPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;
            viewBinding.hhzToolbar.initIdeaBook(ideaBookInfo.name, isEdit, ideaBookInfo.book_type);
            viewBinding.layoutEdit.tvDelete.setEnabled(false);
            viewBinding.layoutEdit.tvAddToOtherIdeabook.setEnabled(false);
            deletePhotoList.clear();
        }
    }

    /**
     * Listens on the per-activity action registered in onViewCreated. A loadMore extra with type
     * "tag_ideabook" pages in more rows, and a deleteNoteId extra removes the matching item.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_ideabook")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                int selectIndex = -1;
                String selectNoteId = intent.getStringExtra("deleteNoteId");
                // The loop has no break, so with duplicate ids the last match is the one removed;
                // only one row goes per broadcast.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (TextUtils.equals(ContentInfoUtils.getContentId(mDatas.get(i)), selectNoteId)) {
                        selectIndex = i;
                    }
                }
                if (selectIndex >= 0) {
                    mDatas.remove(selectIndex);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * RESULT_DELETE_SUCCESS closes the host with RESULT_OK. RESULT_EDIT_SUCCESS copies only the
     * name and description from the returned book, so other fields keep their loaded values. Other
     * result codes are ignored.
     */
    public void editIdeabookResult(int result, Intent data) {
        if (result == RESULT_DELETE_SUCCESS) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (result == RESULT_EDIT_SUCCESS) {
            IdeaBookInfo tempIdeabook = data.getParcelableExtra(ARG_IDEABOOK_INFO);
            ideaBookInfo.name = tempIdeabook.name;
            ideaBookInfo.description = tempIdeabook.description;
            viewBinding.tvName.setText(ideaBookInfo.name);
            viewBinding.tvDescription.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            viewBinding.tvDescription.setText(ideaBookInfo.description);
            ideaBookPhotoAdapter.notifyDataSetChanged();

            if (onIdeaBookInfoChangedListener != null) {
                onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnIdeaBookInfoChangedListener) {
            onIdeaBookInfoChangedListener = (OnIdeaBookInfoChangedListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a book, the host activity is finished and setup stops;
        // onViewCreated checks again and returns early in the same case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ideaBookInfo = bundle.getParcelable(ARG_IDEABOOK_INFO);
            hzUserInfo = new HZUserInfo();
            hzUserInfo.nick = bundle.getString(ARG_USER_NAME);
            hzUserInfo.avatar = bundle.getString(ARG_USER_AVATAR);
            hzUserInfo.uid = bundle.getString(ARG_USER_UID);
            from = bundle.getString(ARG_FROM);
        }
        if (ideaBookInfo == null) {
            getActivity().finish();
            return;
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        // act_from is "collection_interactive" for book_type 1 and otherwise from plus
        // "_CollectionDetail", so "home" gives "home_CollectionDetail".
        fromAnalysisInfo.act_from = ideaBookInfo.book_type == 1 ? "collection_interactive" : from + "_CollectionDetail";
        if (hzUserInfo != null && !TextUtils.isEmpty(hzUserInfo.uid)) {
            fromAnalysisInfo.act_params.put("owner_uid", hzUserInfo.uid);
        }
        // The book id falls back to parsing the string id when ideabook_id is 0, and a non-numeric
        // id makes Long.parseLong throw NumberFormatException. The same rule is used in
        // onViewCreated and in the detail retry.
        fromAnalysisInfo.act_params.put("ideabook", (ideaBookInfo.ideabook_id != 0 ? ideaBookInfo.ideabook_id : Long.parseLong(ideaBookInfo.id)) + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver does not stay registered
        // after the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onIdeaBookInfoChangedListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ideaBookInfo == null) {
            return;
        }
        viewBinding = FragmentIdeaBookDetailBinding.bind(view);

        TransitionHelper.setup(getActivity(), viewBinding.hhzToolbar.mTransView);

        ((AppCompatActivity) getActivity()).setSupportActionBar(viewBinding.toolbar);
        viewBinding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        viewBinding.collapsingToolbar.setStatusBarScrimColor(getResources().getColor(R.color.white));

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // The action name includes the activity's hashCode, so only broadcasts built with the same
        // activity's hash reach this receiver.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items to
        // fill gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        long ideaBookId = ideaBookInfo.ideabook_id != 0 ? ideaBookInfo.ideabook_id : Long.parseLong(ideaBookInfo.id);

        // On first creation isMe is still false, so the footer flag short-circuits without reading
        // userIdeaBookInfo; initResponseData enables the footer later for owners.
        ideaBookPhotoAdapter = new IdeaBookPhotoAdapter(getActivity(), mDatas, selectedPhoto, ideaBookInfo, browsePhotoListener, collectListener,
                isMe && userIdeaBookInfo.ideaBookInfo.is_can);
        viewBinding.recyclerView.setAdapter(ideaBookPhotoAdapter);


        bindViewModle();
        // Each load-more request uses the cursor the helper supplies, which starts as "" until
        // setPageState updates it.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lastId -> ideabookDetailViewModel.loadMore(ideaBookId, lastId, ideaBookInfo.book_type), "");
        loadMorePageHelper.addScrollListener(viewBinding.recyclerView);
        // The loading view is shown before the request; detailResult, loadComplete or
        // initResponseData closes it.
        viewBinding.loadingView.showLoading();
        ideabookDetailViewModel.loadDetail(ideaBookId, ideaBookInfo.book_type);

        viewBinding.attentionView.setOnClickListener(onAttentInspriationClickListener);
        viewBinding.layoutEdit.tvDelete.setOnClickListener(onClickListener);
        viewBinding.layoutEdit.tvAddToOtherIdeabook.setOnClickListener(onClickListener);
        viewBinding.tvUname.setOnClickListener(onClickListener);

        // The collapsed state shows the compact title; the expanded and intermediate states both
        // use the expanded form.
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    viewBinding.hhzToolbar.initIdeaBookTitle(false, isMe);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    viewBinding.hhzToolbar.initIdeaBookTitle(true, isMe);
                    //折叠状态
                } else {
                    viewBinding.hhzToolbar.initIdeaBookTitle(false, isMe);
                    //中间状态
                }
            }
        });

        // book_type 1 relabels both edit bar buttons.
        if (ideaBookInfo.book_type == 1) {
            viewBinding.layoutEdit.tvAddToOtherIdeabook.setText("添加到其它合集");
            viewBinding.layoutEdit.tvDelete.setText("移除内容");
        }

    }

    /**
     * Dismisses the collect dialog held by the child fragment manager.
     */
    public void closeCollectDilog() {
        CollectDialogHelper.dismissDialog(getChildFragmentManager());
    }

    /**
     * Confirms removal with a message chosen by book type. On confirm it shows loading, adds each
     * selected item to deletePhotoList, and sends the comma-joined ids with ideabook_id to
     * deletePhotos. Because deletePhotoList holds exactly these items, the success handler removes
     * them from mDatas.
     */
    private void removefromIdeabook() {
        int resId = ideaBookInfo.book_type == 1 ? R.string.my_collection_confirm_remove_photo_prompt : R.string.ideabook_confirm_remove_photo_prompt;
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(resId)
                .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton(R.string.remove, (dialog12, which) -> {

                    viewBinding.loadingView.showLoading();
                    StringBuffer sb = new StringBuffer();
                    Stream.of(mDatas).filter(ContentInfoUtils::isSelected).forEach(contentInfo -> {
                        sb.append(ContentInfoUtils.getContentId(contentInfo) + ",");
                        deletePhotoList.add(contentInfo);
                    });

                    ideabookDetailViewModel.deletePhotos(ideaBookInfo.ideabook_id, sb.substring(0, sb.length() - 1));
                }).create();
        dialog.show();
    }

    /**
     * Gathers the selected ids and items the same way, but sends the ids to uncollect on
     * BehaviorViewModel instead of removing them from this book.
     */
    private void showUnCollect() {
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("确定要将这些内容取消收藏吗？")
                .setNegativeButton(R.string.not_collect, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton(R.string.sure_collect, (dialog12, which) -> {

                    viewBinding.loadingView.showLoading();
                    StringBuffer sb = new StringBuffer();
                    Stream.of(mDatas).filter(ContentInfoUtils::isSelected).forEach(contentInfo -> {
                        sb.append(ContentInfoUtils.getContentId(contentInfo) + ",");
                        deletePhotoList.add(contentInfo);
                    });
                    behaviorViewModel.uncollect(sb.substring(0, sb.length() - 1));
                }).create();
        dialog.show();
    }

    /**
     * tv_one confirms and calls unfollow with the book's string id; tv_two and taps outside the
     * dialog just close it.
     */
    private void showUnAttentAlert() {
        View contentView = View.inflate(getContext(), R.layout.dialog_fonfirm_title, null);
        Dialog dialog = CollectDialogHelper.createTitleDialog(getContext(), contentView);

        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

        tv_one.setOnClickListener(v -> {
            behaviorViewModel.unfollow(ideaBookInfo.id);
            dialog.cancel();
        });

        tv_two.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Dismisses the collect dialog, clears every selection, leaves edit mode, scrolls to the top
     * and tells the host the book changed.
     */
    public void setResultOk() {
        CollectDialogHelper.dismissDialog(getChildFragmentManager());
        Stream.of(mDatas).filter(ContentInfoUtils::isSelected).forEach(contentInfo -> ContentInfoUtils.setSelected(contentInfo, false));
        selectedPhoto.clear();
        setIsEditMode(false);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
        if (onIdeaBookInfoChangedListener != null) {
            onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
        }
    }
}
