package com.lorroro.m.ui.homepage.home.feed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.app.cache.CountCache
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.utils.action.CommentActions
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Home feed list. feedsList is the data behind the adapter; every observer below edits it first
 * and then notifies the adapter.
 */
class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(),
        ResearchViewAdapter1.ResearchRefreshListener {
    private var feedsAdapter: NewFeedsAdapter? = null

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * True while a refresh or page load started here has not yet returned.
     */
    private var isRefreshing: Boolean = false

    private var feedsList: ArrayList<ContentInfo> = ArrayList()

    companion object Factory {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }
    }

    /**
     * Each chain is tied to the view or fragment lifecycle with observeSafely, viewLifecycleOwner
     * or bindToLifecycle(), so returned disposables are not kept; CheckResult is suppressed for
     * that reason.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        getPublishNoteViewModel().publishStartObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.c()).compose(bindToLifecycle())

        getPublishNoteViewModel().publishProgressObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.c()).compose(bindToLifecycle())

        getPublishNoteViewModel().publishStateObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.c()).compose(bindToLifecycle())

        getHomepageViewModel().refreshTriggerLiveData.observe(viewLifecycleOwner, Observer {
            // The flag is raised before callMe() so other observers see a refresh in progress.
            isRefreshing = true
            callMe()
        })

        getHomepageViewModel().scrollToTopLiveData.observe(viewLifecycleOwner, Observer {
            // The fragment's root view is only scrolled when it is itself a RecyclerView.
            if (view is RecyclerView) {
                (view as RecyclerView).scrollToPosition(0)
            }
        })

        getHomepageViewModel().smoothScrollToTopLiveData.observe(viewLifecycleOwner, Observer {
            (view as? RecyclerView)?.smoothScrollToPosition(0)
        })

        getDeleteViewModel().deleteResultLiveData.observeSafely(viewLifecycleOwner) { pair ->
            ToastUtil.showToastText(requireContext(), "删除成功")
            // Stays -1 when no feed has the deleted content id, and then the list is left alone.
            var position = -1
            feedsList.indexOfFirst { TextUtils.equals(CommentActions.getContentId(it), pair.second) }.let {
                position = it
            }
            if (position >= 0) {
                feedsList.removeAt(position)
                feedsAdapter?.notifyItemRangeChanged(0, (feedsAdapter?.itemCount ?: 1) - 1)
            }
        }.onError {
            getDeleteViewModel().handleError(it)
        }

        getUserOperationViewModel().followFailedLiveData.observe(viewLifecycleOwner, Observer { user_id ->
            feedsAdapter?.viewList?.forEach {
                (it.value as? ImageView)?.let { ivAvatar ->
                    if (TextUtils.equals(it.key, user_id)) {
                        // Only the avatar of the user whose follow failed loses its user tag and
                        // click listener; the loop goes on to the rest.
                        ivAvatar.setTag(R.id.tag_user_info, null)
                        ivAvatar.setOnClickListener(null)
                    }
                    // Every avatar's selected state is recomputed from the shared follow cache,
                    // not only the failed one.
                    ivAvatar.isSelected = CountCache.getInstance().feedFollowUserList[it.key] != 0
                }
            }
        })

        getOnBoardingViewModel().loadFailedLiveData.observeSafely(viewLifecycleOwner) {
            viewBinding.contentView.loadingComplete()
            // A failed onboarding load also ends the loading state so a later auto refresh is not
            // blocked.
            isRefreshing = false
        }

        getFeedsViewModel().moreFeedsErrorLiveData.observe(viewLifecycleOwner, Observer {
            isRefreshing = true
            callMe()
        })

        getFeedsViewModel().refreshFeedsErrorLiveData.observe(viewLifecycleOwner, Observer {
            isRefreshing = true
            callMe()
        })

        getOnBoardingViewModel().feedbackLiveData.observeSafely(viewLifecycleOwner) {
            // it.second is an adapter position, so header rows are taken off to get the feed
            // index, e.g. position 5 with one header gives index 4.
            val position = it.second - (feedsAdapter?.headerCount ?: 0)
            if (it.first.code == 1) {
                feedsAdapter?.removeFeedAt(position)
                ToastUtil.showToastText(context, "好的，刷新看看新内容")
            }
        }.onError {
            getOnBoardingViewModel().handleError(it)
        }

        getFeedsViewModel().moreFeedsLiveData.observe(viewLifecycleOwner, Observer {
            // Once the adapter reports no more pages, later page results are dropped and
            // isRefreshing is left unchanged.
            if (feedsAdapter?.isHasMore == false) {
                return@Observer
            }
            if (it.code == 1 && it.data?.list != null && it.data.list.isNotEmpty()) {
                footerHolder?.loadDataComplete()
                callMe()
                it.data.list.forEach { content ->
                    content.afterDeserialize("event_b_1_j_13")
                    // feedsList.last() is read again on every pass, so each incoming item is
                    // checked against the item added just before it (the old tail for the first
                    // one); a match skips only that item.
                    if (TextUtils.equals(CommentActions.getContentId(content), CommentActions.getContentId(feedsList.last()))) {
                        return@forEach
                    }
                    feedsList.add(content)
                }
                feedsAdapter?.feeds = feedsList
                if (feedsAdapter?.isHasMore == false) {
                    // The end footer key is built from the adapter's item count, e.g. 42 items
                    // gives "_end_42".
                    val uuid = (feedsAdapter?.itemCount ?: 0).toString()
                    footerHolder?.showLoadingComplete2("_end_$uuid")
                }
                feedsAdapter?.notifyDataSetChanged()
            } else {
                footerHolder?.loadAllComplete()
                callMe()
            }
            // Cleared on every page result that gets past the has-more check, success or not.
            isRefreshing = false
        })

        getFeedsViewModel().refreshFeedsLiveData.observe(viewLifecycleOwner, Observer {
            if (it.code == 1) {
                (it.data as? MutableList<ContentInfo>).let { list ->
                    if (list == null || list.first().type == 99) {
                        // A null payload, or one whose first item has type 99, only closes the
                        // loading footer and leaves feedsList as it is.
                        footerHolder?.loadDataComplete()
                    } else {
                        val index = feedsList.indexOfFirst { cont ->
                            TextUtils.equals(CommentActions.getContentId(cont), CommentActions.getContentId(list.last()))
                        }
                        val end = if (index >= 0) index else feedsList.size
                        list.forEach { content ->
                            content.afterDeserialize("event_b_1_l_13")
                        }
                        // The fresh page is put in front of the current feeds; end comes from
                        // where the fresh page's last item already sits in feedsList, or
                        // feedsList.size if it is not there.
                        feedsList.addAll(0, list.subList(0, end))
                        feedsAdapter?.feeds = feedsList
                        feedsAdapter?.notifyItemRangeChanged(0, end + 1)
                        footerHolder?.showLoadingComplete("已更新至${index + list.size}条")
                    }
                }
            } else {
                footerHolder?.showLoadingComplete("已更新至${feedsList.size - 1}条")
                callMe()
            }
            // Cleared whether the refresh returned data or failed.
            isRefreshing = false
        })

        getUserOperationViewModel().followUserLiveData.observeSafely(viewLifecycleOwner) { res ->
            ToastUtil.showToastText(activity, "关注成功")
            val primaryUserInfo = CountCache.getInstance().feedFollowUserList
            // The shared follow cache is updated before the rows, so avatars rebuilt later read
            // the new state.
            primaryUserInfo.put(res.second, res.first.data.is_follow_new)
            feedsList.forEachIndexed { index, contentInfo ->
                when (contentInfo.type) {
                    1003 -> {
                        contentInfo.recommendUsers.forEachIndexed { i2, userInfo ->
                            if (TextUtils.equals(userInfo.getUid(), res.second)) {
                                userInfo.set_follow_new(res.first.data.is_follow_new)
                                // Feed index i is notified as adapter position i + 1, and i2 is
                                // passed as the payload so only that recommended user's cell is
                                // rebound.
                                feedsAdapter?.notifyItemChanged(index + 1, i2)
                            }
                        }
                    }
                    0 -> {
                        if (TextUtils.equals(contentInfo.photo.user_info.uid, res.second)) {
                            contentInfo.photo.user_info.is_follow_new = res.first.data.is_follow_new
                            contentInfo.photo.user_info.userClick = true
                            feedsAdapter?.notifyItemChanged(index + 1)
                        }
                    }
                }
            }
        }.onError {
            // 关注
            getUserOperationViewModel().handleErrorAndNotify(it, getUserOperationViewModel().followFailedLiveData)
        }

        getUserOperationViewModel().unfollowUserLiveData.observeSafely(viewLifecycleOwner) { res ->
            val primaryUserInfo = CountCache.getInstance().feedFollowUserList
            primaryUserInfo.put(res.second, res.first.data.is_follow_new)
            feedsList.forEachIndexed { index, contentInfo ->
                if (contentInfo.type == 1003) {
                    contentInfo.recommendUsers.forEachIndexed { i2, userInfo ->
                        if (TextUtils.equals(userInfo.getUid(), res.second)) {
                            userInfo.set_follow_new(res.first.data.is_follow_new)
                            feedsAdapter?.notifyItemChanged(index + 1, i2)
                        }
                    }
                }
            }
        }.onError {
            getUserOperationViewModel().handleErrorAndNotify(it, getUserOperationViewModel().followFailedLiveData)
        }

        getBehaviorViewModel().likeLiveData.observeSafely(viewLifecycleOwner) {
            behaviorLike(it.second)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getBehaviorViewModel().dislikeLiveData.observeSafely(viewLifecycleOwner) {
            behaviorDislike(it.second)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        // 收藏
        getBehaviorViewModel().favoritePhotoLiveData.observeSafely(viewLifecycleOwner) { pair ->
            feedsList.indexOfFirst {
                (it.type == 0 || it.type == 99) && TextUtils.equals(it.photo.photo_info.id, pair.second)
            }.let {
                if (it >= 0) {
                    feedsList[it].photo.photo_info.is_favorited = 1
                    // Favorite counts are changed locally by one and not refetched.
                    feedsList[it].photo.counter.favorite++
                    feedsAdapter?.notifyItemChanged(it + (feedsAdapter?.headerCount ?: 0), Any())
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getBehaviorViewModel().removeContentLiveData.observeSafely(viewLifecycleOwner) { res ->
            feedsList.indexOfFirst {
                ((it.type == 0 || it.type == 99) && TextUtils.equals(it.photo.photo_info.id, res.second))
                        || (it.type == 8 && TextUtils.equals(it.mock.mock_info.id, res.second))
                        || (it.type == 5 && TextUtils.equals(it.blank.blank_info.bid, res.second))
            }.let {
                if (it >= 0) {
                    feedsList.removeAt(it)
                    // A photo (type 0 or 99), mock (type 8) or blank (type 5) item is matched by
                    // its own id, then removed and notified at its adapter position.
                    feedsAdapter?.notifyItemRemoved(it + (feedsAdapter?.headerCount ?: 0))
                }
            }
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getImageDetailViewModel().noteTagLiveData.observeSafely(viewLifecycleOwner) { res ->
            var index = -1
            var hasTag = false
            val photoInfo = res.second
            // The photo is marked as requested even when no tag is found, and its image list is
            // filled in place.
            photoInfo.is_request_tag = true
            // Each tag entry fills at most one image because of the break; the row is redrawn only
            // if some image gained a non-empty tag list.
            for (picEntity in res.first.data.pic_tag_list) {
                for (pic in photoInfo.image_list) {
                    if (pic.pic_id == picEntity.pic_id) {
                        pic.img_tags = picEntity.img_tags
                        pic.note_id = res.first.data.note_id
                        if (picEntity.img_tags?.size != null && picEntity.img_tags!!.size > 0) {
                            hasTag = true
                        }
                        break
                    }
                }
            }
            if (hasTag) {
                index = feedsList.indexOfFirst { contentInfo ->
                    contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, photoInfo.id)
                }
                if (index >= 0) {
                    feedsAdapter?.notifyItemChanged(index)
                }
            }
        }.onError {
            getImageDetailViewModel().handleError(it)
        }

        getBehaviorViewModel().unfavoritePhotoLiveData.observeSafely(viewLifecycleOwner) { pair ->
            var position = -1
            feedsList.indexOfFirst {
                (it.type == 0 || it.type == 99) &&
                        TextUtils.equals(it.photo.photo_info.id, pair.second)
            }.let {
                position = it
                if (position >= 0) {
                    feedsList[it].photo.photo_info.is_favorited = 0
                    // Mirrors the favorite case: the flag is cleared and the count drops by one.
                    feedsList[it].photo.counter.favorite--
                    feedsAdapter?.notifyItemChanged(it + (feedsAdapter?.headerCount ?: 0), Any())
                }
            }
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getBehaviorViewModel().favLiveData.observeSafely(viewLifecycleOwner) { count ->
            behaviorFav(count)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getBehaviorViewModel().disfavLiveData.observeSafely(viewLifecycleOwner) {
            behaviorDisfav(it.second)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getBehaviorViewModel().likeSyncLiveData.observeSafely(viewLifecycleOwner) {
            behaviorLike(it.second)
        }.onError {
            getBehaviorViewModel().handleError(it)
        }

        getPublishNoteViewModel().publishSuccessObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe({
                    var position = -1
                    // The new note goes before the first item that has a photo id; no match (-1)
                    // or index 0 both put it at the front.
                    feedsList.indexOfFirst { it.photo?.photo_info?.id != null }.let {
                        position = it
                    }
                    val contentInfo = ContentInfo()
                    contentInfo.afterDeserialize(it, position, isCacheFeed = false,
                            unViewableNum = 1)
                    if (position <= 0) {
                        feedsList.add(0, contentInfo)
                    } else {
                        feedsList.add(position, contentInfo)
                    }
                    feedsAdapter?.feeds = feedsList
                    feedsAdapter?.notifyDataSetChanged()
                }, {})

        getPublishNoteViewModel().feedUpdateObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer<Pair<Int, ContentInfo>>({ res ->
            if (res.first != 0) {
                // A non-zero index replaces that item in place; 0 means the note is new and is
                // prepended as one inserted row.
                feedsList[res.first] = res.second
                feedsAdapter?.notifyItemChanged(res.first)
            } else {
                feedsList.add(0, res.second)
                feedsAdapter?.feeds = feedsList
                feedsAdapter?.notifyItemRangeInserted(0, 1)
            }
        }, SafeConsumer.wrapErrorConsumer(
                {
                }
        )))

        getPublishNoteViewModel().feedChangeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe { pair ->
                    feedsAdapter?.let { adapter ->
                        feedsList.indexOfFirst { cont -> TextUtils.equals(CommentActions.getContentId(cont), pair.first) }.let { position ->
                            if (position >= 0) {
                                adapter.notifyItemChanged(position, pair.second)
                            }
                        }
                    }
                }

        getPublishNoteViewModel().draftPublishedObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(SafeConsumer<Pair<String, Pair<String, PhotoInfo>>>({ photo ->
            if (view is RecyclerView) {
                (view as RecyclerView).scrollToPosition(0)
            }

            feedsList.forEach {
                // Only draft items (type 99) with the published id are updated: draft flag
                // cleared, status set to 0 and the photo info replaced.
                if (it.type == 99 && TextUtils.equals(it.photo.photo_info.id, photo.first)) {
                    it.photo.photo_info.is_draft = false
                    it.photo.publish_status.status = 0
                    it.photo.publish_status.message = photo.second.first
                    it.photo.photo_info = photo.second.second
                    feedsAdapter?.notifyItemChanged(0)
                }
            }
        }, SafeConsumer.wrapErrorConsumer(
                {
                }
        )))

        getPublishNoteViewModel().deleteNoteObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe {
        }

        Observable.merge(getPublishNoteViewModel().publishDocumentObs, getPublishNoteViewModel().editDocumentObs).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe {
            // Only successful responses carrying a mock id are prepended; anything else is
            // ignored.
            if (it.code == 1 && it.data.mock_info.id != null) {
                feedsList.add(0, ContentInfo(it.data))
                feedsAdapter?.feeds = feedsList
                feedsAdapter?.notifyItemRangeInserted(0, 1)
                if (view is RecyclerView) (view as RecyclerView).smoothScrollToPosition(0)
            }
        }

        getIdeaBookViewModel().ideaBookActionLiveData.observeSafely(viewLifecycleOwner) { pair ->
            feedsAdapter?.removeFeedAt(pair.second)
        }.onError {
        }

        getRecommendTopicViewModel().topicLiveData.observe(viewLifecycleOwner, Observer {
            feedsList.forEachIndexed { index, contentInfo ->
                if (contentInfo.type == 88 && TextUtils.equals(contentInfo.recommendTopic?.topic_id, it?.topic_id)) {
                    // A null topic or subscribe flag is stored as 0.
                    contentInfo.recommendTopic.did_subscribe = it?.did_subscribe ?: 0
                    feedsAdapter?.notifyItemChanged(index, Unit)
                }
            }
        })

        getRecommendUserViewModel().userInfoLiveData.observe(viewLifecycleOwner, Observer {
            feedsList.forEachIndexed { index, contentInfo ->
                if (contentInfo.type == 1003 && TextUtils.equals(contentInfo.recommendUser.uid, it.uid)) {
                    // The whole recommended user is swapped for the new object, not merged field
                    // by field.
                    contentInfo.recommendUser = it
                    feedsAdapter?.notifyItemChanged(index)
                }
            }
        })

        getHomepageViewModel().autoRefreshLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.second) {
                // Auto refresh runs only after the first load, while visible and when no refresh
                // is already running; a true second value skips it.
                if (!isFeedFirstLoad && isVisible && !isRefreshing) {
                    isRefreshing = true
                    viewBinding.contentView.hideEmptyRecommendTip()
                }
            }
        })
    }

}
