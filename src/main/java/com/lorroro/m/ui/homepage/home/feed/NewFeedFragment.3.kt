package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.vmmapping.ModelCenter

// Follow button click handling and the like and favourite state updates on feed items.
// Used here, declared elsewhere in this class:
//   private val userOperationViewModel: UserOperationViewModel
//   fun getParamsTag(view: View)
class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {
    private var feedsList = arrayListOf<ContentInfo>()
    private var feedsAdapter: NewFeedsAdapter? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Handles a favourite on the item whose id equals pair.second. Only the first matching item is
     * updated, and the collection dialog receives pair.first and pair.second.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>?, String>) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        contentInfo.article.article_info.is_favorited = 1
                        ++contentInfo.article.counter.favorite
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, pair.second)) {
                        contentInfo.album.album_info?.is_favorited = 1
                        // The counter is force-unwrapped, so an album with a null counter throws.
                        // A null album_info never matches, because pair.second is a non-null
                        // String.
                        ++contentInfo.album.counter!!.favorite
                        // Albums return here, so no row refresh and no collection dialog. Only the
                        // toast is shown. The counter entity is unregistered from ModelCenter
                        // after the local change.
                        ModelCenter.INSTANCE_HOLDER.unregister(contentInfo.album.toCounterEntity());
                        ToastUtil.showToastText(context, "收藏成功")
                        return
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        contentInfo.blank.blank_info.is_favorited = 1
                        contentInfo.blank.counter.favorite++
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        contentInfo.guide.guide_info.is_favorited = 1
                        contentInfo.guide.counter.favorite++
                        changePosition = i
                        break
                    }
                }
            }
        }
        if (changePosition >= 0) {
            // The adapter puts header rows before the feed rows. With 2 headers, list index 3 is
            // adapter position 5. A non-null payload lets the adapter rebind that row in place
            // instead of doing a full rebind.
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
        // Shown for every type that does not return early, including when no item matched.
        DialogUtil.showCollectionDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * Marks item s as liked and increments its like counter. The switch on type picks which nested
     * model holds the id: 8 mock, 0 or 99 photo, 1 article, 5 blank, 2 guide, 7 or 37 signet, 12
     * album.
     */
    private fun behaviorLike(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, s)) {
                        contentInfo.mock.mock_info.is_liked = 1
                        contentInfo.mock.counter.like++
                        changePosition = i
                        break
                    }
                }
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, s)) {
                        contentInfo.photo.photo_info.is_liked = 1
                        contentInfo.photo.counter.like++
                        changePosition = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_liked = 1
                        contentInfo.article.counter.like++
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_liked = 1
                        contentInfo.blank.counter.like++
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_liked = 1
                        contentInfo.guide.counter.like++
                        changePosition = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, s)) {
                        contentInfo.signet.signet_info.is_liked = 1
                        contentInfo.signet.counter.like++
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_liked = 1
                        contentInfo.album.counter!!.like++
                        ModelCenter.INSTANCE_HOLDER.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
            }
        }
        // This refresh has no check on changePosition, unlike the favourite handlers.
        feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
    }


    /**
     * Reverses behaviorLike for the same type mapping. It sets is_liked to 0 and decrements the
     * counter, with no lower bound on the count.
     */
    private fun behaviorDislike(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                8 -> {
                    if (TextUtils.equals(contentInfo.mock.mock_info.id, s)) {
                        contentInfo.mock.mock_info.is_liked = 0
                        contentInfo.mock.counter.like--
                        changePosition = i
                        break
                    }
                }
                0, 99 -> {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, s)) {
                        contentInfo.photo.photo_info.is_liked = 0
                        contentInfo.photo.counter.like--
                        changePosition = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_liked = 0
                        contentInfo.article.counter.like--
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_liked = 0
                        contentInfo.blank.counter.like--
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_liked = 0
                        contentInfo.guide.counter.like--
                        changePosition = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(contentInfo.signet.signet_info.id, s)) {
                        contentInfo.signet.signet_info.is_liked = 0
                        contentInfo.signet.counter.like--
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_liked = 0
                        contentInfo.album.counter!!.like--
                        ModelCenter.INSTANCE_HOLDER.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
            }
        }
        feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
    }

    /**
     * Reverses behaviorFav. Unlike behaviorFav, albums here fall through to the row refresh and do
     * not return early.
     */
    private fun behaviorDisfav(s: String) {
        var changePosition = -1
        val contentSize = feedsList.size
        for (i in 0 until contentSize) {
            val contentInfo = feedsList[i]
            when (contentInfo.type) {
                1 -> {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, s)) {
                        contentInfo.article.article_info.is_favorited = 0
                        --contentInfo.article.counter.favorite
                        changePosition = i
                        break
                    }
                }
                12 -> {
                    if (TextUtils.equals(contentInfo.album.album_info?.album_id, s)) {
                        contentInfo.album.album_info?.is_favorited = 0
                        --contentInfo.album.counter!!.favorite
                        ModelCenter.INSTANCE_HOLDER.unregister(contentInfo.album.toCounterEntity());
                        changePosition = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, s)) {
                        contentInfo.blank.blank_info.is_favorited = 0
                        --contentInfo.blank.counter.favorite
                        changePosition = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, s)) {
                        contentInfo.guide.guide_info.is_favorited = 0
                        --contentInfo.guide.counter.favorite
                        changePosition = i
                        break
                    }
                }
            }
        }
        // The row is refreshed only when an item matched. With no match, nothing is notified.
        if (changePosition >= 0) {
            feedsAdapter?.notifyItemChanged(changePosition + (feedsAdapter?.headerCount ?: 0), Any())
        }
    }

    // Follow button: opens a chat, confirms an unfollow, or follows the user
    private val addAttentionClickListener = View.OnClickListener { view ->
        getParamsTag(view)
        // A view without an HZUserInfo tag is ignored.
        val hzUserInfo = view.getTag(R.id.tag_item) as HZUserInfo?
                ?: return@OnClickListener
        // Missing id and type tags become empty strings, so the tracking calls always get non-null
        // values.
        var idJsonStr = view.getTag(R.id.tag_id) as String?
        if (idJsonStr == null) {
            idJsonStr = ""
        }
        var typeJsonStr = view.getTag(R.id.tag_type) as String?
        if (typeJsonStr == null) {
            typeJsonStr = ""
        }
        if (view.getTag(R.id.tag_recommend_push) != null) {
            // This force-unwraps the shared fromAnalysisInfo, so it throws if the field is still
            // null. The "follow" entry stays in act_params for later calls that use this object.
            fromAnalysisInfo!!.act_params.put("follow", "0")
        }
        // The consult check comes before the following check, so a user who qualifies for
        // consulting opens a chat even when already followed.
        if (FollowUtils.canShowConsultWhenFollowing(hzUserInfo)) {
            // Logged-out users are redirected and nothing is tracked.
            if (RouteNavigator.redirectIfNotLoggedIn()) {
                return@OnClickListener
            }
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .logHhChatClickParent(currentUserUid(), hzUserInfo.uid, idJsonStr, "home_follow")
            // The loading view is shown on start and hidden on each of the three terminal
            // callbacks.
            IMTalkHelper(viewBinding.loadingView.context, hzUserInfo, object : IMTalkHelper.IMTalkStatusListener {
                override fun onError(failed: String) {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onStart() {
                    viewBinding.loadingView.showLoading()
                }

                override fun onJumped() {
                    viewBinding.loadingView.loadingComplete()
                }

                override fun onUserCheckFailed(info: IMUserCheckInfo?) {
                    viewBinding.loadingView.loadingComplete()
                }
            }).start()
        } else if (FollowUtils.isFollowing(hzUserInfo)) {
            // Followed users tagged tag_rec_user = 1 cannot be unfollowed from this button. The
            // cast fails if the tag holds a non-Int value.
            if (view.getTag(R.id.tag_rec_user) != null && view.getTag(R.id.tag_rec_user) as Int == 1) {
                return@OnClickListener
            }
            //弹框显示确认取消关注
            val viewConfirm = View.inflate(view.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(view.context, viewConfirm)
            val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
            val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
            // tv_one confirms the unfollow, and tv_two only closes the dialog. The dialog is
            // cancelled before the request is sent.
            tvOne.setOnClickListener { v: View? ->
                dialog.cancel()
                userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid, fromAnalysisInfo)
            }
            tvTwo.setOnClickListener { v: View? -> dialog.cancel() }
            dialog.show()
        } else {
            if (view.getTag(R.id.tag_suggest) != null) {
                // A fresh local object shadows the field, so suggested-user follows carry
                // "Suggest_Feed" and never change the fragment's shared fromAnalysisInfo.
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "Suggest_Feed"
                fromAnalysisInfo.suggestsign = hzUserInfo.suggestsign
                fromAnalysisInfo.statSign = hzUserInfo.statSign
                userOperationViewModel.followPhotoUser(hzUserInfo.uid, fromAnalysisInfo)
            } else {
                // This writes statSign into the shared object, so the value persists for later
                // events that reuse it. If the field is null, follow is called with null.
                this.fromAnalysisInfo?.statSign = hzUserInfo.statSign
                userOperationViewModel.followPhotoUser(hzUserInfo.uid, this.fromAnalysisInfo)
            }
            // Only the follow branch sends this event. Chat and unfollow are tracked elsewhere or
            // not at all.
            ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithParent("feed_follow", hzUserInfo.uid, "user",
                    idJsonStr, typeJsonStr)
        }
    }
}
