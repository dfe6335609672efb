/*
 * Shows the collections a user follows in a swipe-refreshable list, fed by two fragment-scoped
 * loads and by follow events from an activity-scoped view model. A successful follow-list load
 * splits entries into public and private lists, rebuilds the rows through setHasPrivateGuide, and
 * then requests recommended collections, which are appended after them. publicList, privateList
 * and recommendList hold loaded data, while dataList is the flattened row order given to the
 * adapter. Follow and unfollow results update the matching entity in place and redraw its row. A
 * detail screen opened with request code 102 returns counts through refreshFragment.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookEntityList
import com.entity.IdeaBookInfo
import com.entity.IdeabookEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.CollectPhotoHeadBinding
import com.lorroro.m.databinding.FragmentFansBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollentionViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.disposables.CompositeDisposable

class FollowCollectionFragment : BaseFragment<FragmentFansBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Taken from the user info argument in onCreate and passed to every load request. It stays
     * null when no user info was given.
     */
    private var uid: String? = null
    private var fromUserCenter: Boolean = false
    /**
     * Set once a follow-list load succeeds. After that, onViewCreated rebuilds rows from the
     * retained lists instead of requesting them again.
     */
    private var isRequest: Boolean = false
    private var userInfo: HZUserInfo? = null
    private var number: Int = 0
    private var newAnswer: Int = 0
    /**
     * True while private entries are folded into one guide row. The recommended-row position math
     * in initAttentStatus then counts one row instead of privateList.size.
     */
    private var hasPrivateGuide = false
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Scoped to this fragment, so its LiveData survives a recreated view but not the fragment
     * itself.
     */
    private val createCollentionViewModel: CreateCollentionViewModel by lazy {
        ViewModelProvider(this).get(CreateCollentionViewModel::class.java)
    }

    /**
     * Scoped to the activity, so follow and unfollow results posted from other screens in the same
     * activity also reach this list.
     */
    private val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
    }
    /**
     * Built on first access, which happens when listPic receives it in onViewCreated. The private
     * count passed to the binder is read only at that moment, and on a first view privateList is
     * still empty then.
     */
    private val adapter: MultiLoadMoreAdapter<IdeabookEntity> by lazy {
        MultiLoadMoreAdapter(
                MultiLoadMoreAdapterProvider(
                        createIdeabookProvider(),
                        CollectPhotoHeadProvider(),
                        FooterViewProvider()
                ),
                object : MultiLoadMoreDelegate() {
                    // Paging asks for the same uid with an empty second argument, which is the
                    // same call used for the first load and for refresh.
                    override fun onLoadMore() {
                        createCollentionViewModel.loadFollowIdeaBook(uid, "")
                    }
                },
                createCollectionBinder(privateList.size, fromAnalysisInfo, onClickListener, onAttentInspriationClickListener, privateGuideClickListener),
                headInit = { itemBinding, _, _ ->
                    if (itemBinding is CollectPhotoHeadBinding) {
                        // Binds the EmptyAdapterStub header that onSuccess inserts when there are
                        // no public or private entries. The message depends on whether the shown
                        // user is the signed-in one.
                        itemBinding.ideaHeadLayout.visibility = View.GONE
                        val emptyMessage = if (isCurrentUser(userInfo?.uid)) {
                            "你还没有关注收藏夹，去看看住友们的收藏吧"
                        } else {
                            "${userInfo?.nick}还没关注过任何收藏夹"
                        }
                        itemBinding.loadAnimation.changeEmptyLocation(DisplayUtils.dipToPxSystem(30f))
                        itemBinding.loadAnimation.showEmpty(R.mipmap.icon_ideabook_empty, emptyMessage)
                        itemBinding.loadAnimation.isEnabledNestedScrolling(false)
                    }
                }
        )
    }
    private val linearLayoutManager: WrapContentLinearLayoutManager by lazy {
        WrapContentLinearLayoutManager(requireActivity())
    }
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Flattened rows in adapter order: public entries, then either all private entries or one
     * placeholder guide row, then recommended entries. setHasPrivateGuide rebuilds it and the
     * recommendation callback extends it.
     */
    private val dataList : MutableList<IdeabookEntity> = ArrayList()
    private val publicList : MutableList<IdeabookEntity> = ArrayList()
    private val privateList : MutableList<IdeabookEntity> = ArrayList()
    private val recommendList : MutableList<IdeabookEntity> = ArrayList()

    private fun bindViewModel() {
        // The second value of each pair is the collection id. A follow event is passed as flag 1
        // and an unfollow as flag 0.
        behaviorViewModel.favWikiLiveData
                .observeSafely(viewLifecycleOwner) {
                     initAttentStatus(it.second,1)
                }
                .onError {
                    behaviorViewModel.postError(it)
                }

        behaviorViewModel.unfavWikiLiveData
                .observeSafely(viewLifecycleOwner) {
                    initAttentStatus(it.second,0)
                }
                .onError {
                    behaviorViewModel.postError(it)
                }

        // All four lists are reset before refilling, so a repeated success does not duplicate
        // rows.
        createCollentionViewModel.getFollowIdeaBookList().observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<IdeaBookEntityList> {
            override fun onSuccess(value: IdeaBookEntityList) {
                viewBinding.loadingView.loadingComplete()
                dataList.clear()
                publicList.clear()
                privateList.clear()
                recommendList.clear()
                isRequest = true
                // With no followed entries, an EmptyAdapterStub header shows the empty message
                // bound in headInit, and recommendations can still appear below it.
                if (value.publicList.size +value.privateList.size > 0 ){
                    adapter.setHeaders(ArrayList())
                    publicList.addAll(value.publicList)
                    privateList.addAll(value.privateList)
                    // Private entries start folded behind the guide row whenever there is at least
                    // one.
                    setHasPrivateGuide(true, privateList.size)
                }else{
                    adapter.setHeaders(listOf(EmptyAdapterStub()))
                    setHasPrivateGuide(false, 0)
                }
                viewBinding.rlRefresh.setRefreshing(false)
                // recommendList was cleared above, so this check passes and recommendations are
                // requested after every successful follow load.
                if (recommendList.isEmpty()){
                    createCollentionViewModel.loadRecommendIdeaBook()
                }
            }

            override fun onMessage(message: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            // Retry reloads the follow list, which leads into the recommendation request again.
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    createCollentionViewModel.loadFollowIdeaBook(uid, "")
                }
            }

        }))


        createCollentionViewModel.getRecommendIdeaBookList().observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ApiList<IdeabookEntity>> {
            override fun onSuccess(value: ApiList<IdeabookEntity>) {
                // Example: three items arrive. All of them get is_recomm = 1, and only index 0
                // also gets is_recomm_first = 1. The click listener later uses is_recomm to pick
                // its tracking action.
                if (value.list?.isNullOrEmpty() == false){
                    for (it in value.list.indices){
                        value.list[it].ideabook_info.is_recomm = 1
                        if (it == 0){
                            value.list[it].ideabook_info.is_recomm_first = 1
                        }
                    }
                    recommendList.addAll(value.list)
                    dataList.addAll(recommendList)
                    // Rows are appended to the existing ones instead of resetting the adapter,
                    // which matches their place at the end of dataList.
                    adapter.addItems(recommendList)
                }
                // The full-page empty view appears only when no followed or recommended entry
                // exists. Otherwise the loading overlay is hidden.
                if (dataList.size == 0 && privateList.size == 0 && recommendList.size == 0) {
                    val emptyMessage = if (isCurrentUser(uid)) {
                        "你还没有关注收藏夹，去看看住友们的收藏吧"
                    } else {
                        "${userInfo?.nick}还没关注过任何收藏夹"
                    }
                    viewBinding.loadingView.showEmpty(R.mipmap.icon_ideabook_empty, emptyMessage)
                }else{
                    viewBinding.loadingView.loadingComplete()
                }


            }
            override fun onMessage(message: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            // A recommendation failure retries the follow-list load, not only the recommendations.
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    createCollentionViewModel.loadFollowIdeaBook(uid, "")
                }
            }

        }))

    }

    /**
     * Searches dataList, then privateList, then recommendList, and stops at the first entity whose
     * id matches. A dataList hit only redraws its row. A privateList hit also removes the entity
     * and rebuilds every row.
     */
    private fun initAttentStatus(ideabookId: String, followFlag: Int) {
        for (index in dataList.indices) {
            if (updateData(dataList[index], ideabookId, followFlag)) {
                adapter.notifyItemChanged(index)
                return
            }
        }

        for (index in privateList.indices) {
            if (updateData(privateList[index], ideabookId, followFlag)) {
                // The rows are rebuilt, so the guide row goes with the last folded entry.
                privateList.removeAt(index)
                setHasPrivateGuide(hasPrivateGuide, privateList.size)
                return
            }
        }

        for (index in recommendList.indices) {
            if (updateData(recommendList[index], ideabookId, followFlag)) {
                // The row index is the header count (or dataList.size when there is no header
                // adapter), plus one guide row or all private rows, plus the item's index.
                // Example: 0 header rows, guide hidden, 2 private entries and index 3 give 0 + 2 +
                // 3 = 5.
                val headerAdapter = adapter.header
                var insertPosition: Int = if (headerAdapter != null) {
                    headerAdapter.itemCount
                } else {
                    0 + dataList.size
                }

                insertPosition += if (hasPrivateGuide) {
                    1
                } else {
                    privateList.size
                }
                adapter.notifyItemChanged(insertPosition + index)
                return
            }
        }

    }

    /**
     * Unfollowing needs confirmation. The result comes back through unfavWikiLiveData, which
     * updates the row.
     */
    private fun showUnAttentAlert(ideabookId: Long) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("确定不再关注")
                .setPositiveButton("确定") { dialogInterface, _ ->
                    behaviorViewModel.unfollowInspriation(ideabookId.toString())
                    dialogInterface.dismiss()
                }
                .setNegativeButton("取消") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Ids are compared as strings, and TextUtils.equals returns false when only one side is null.
     * On a match, the follower count moves by one: up for followFlag 1, down for any other value.
     */
    private fun updateData(entity: IdeabookEntity, ideabookId: String?, followFlag: Int): Boolean {
        if (TextUtils.equals(ideabookId, entity.ideabook_info.ideabook_id.toString())) {
            if (followFlag == 1) {
                entity.counter.follow++
                entity.ideabook_info.is_follow = 1
            } else {
                entity.counter.follow--
                entity.ideabook_info.is_follow = 0
            }
            return true
        }
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, every field keeps its default and uid stays null.
        arguments?.let {
            number = it.getInt(USER_FOLLOW_NUMBER)
            newAnswer = it.getInt(USER_NEW_ANSWER_NUMBER)
            fromUserCenter = it.getBoolean(FROM_USER_CENTER)
            userInfo = it.getParcelable(ARGS_USER_INFO)
        }
        userInfo?.let {
            uid = it.uid
        }
        // act_from separates the embedded user-center list from the standalone one. Each follow
        // request sends it along.
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo?.act_from = if (fromUserCenter) "userDetail" else "FollowingCollection"
    }

    /**
     * Reading the lazy disposable here creates it if nothing has used it yet, and then disposes
     * it.
     */
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * publicList is not cleared here, so the rows are rebuilt with only public entries until the
     * reload succeeds and resets all lists.
     */
    override fun onRefresh() {
        dataList.clear()
        privateList.clear()
        recommendList.clear()
        adapter.setHeaders(ArrayList())
        setHasPrivateGuide(false, 0)
        adapter.notifyDataSetChanged()
        createCollentionViewModel.loadFollowIdeaBook( uid, "")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When embedded in the user center, pull-to-refresh is switched off, but the listener is
        // still attached.
        if (fromUserCenter) {
            viewBinding.rlRefresh.setEnabled(false)
        }
        viewBinding.rlRefresh.setOnRefreshListener(this)
        viewBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.listPic.layoutManager = linearLayoutManager
        // dis is one dp in pixels, so the standalone list gets 10 dp of top padding.
        val dis = DisplayUtils.dipToPxSystem(1f)
        if(fromUserCenter) {
            viewBinding.listPic.setPadding(0, 0, 0, 0)
        }else{
            viewBinding.listPic.setPadding(0, 10 * dis, 0, 0)
        }
        viewBinding.listPic.adapter = adapter
        if (fromUserCenter) {
            viewBinding.loadingView.changeEmptyLocation(DisplayUtils.dipToPxSystem(30f))
        }

        // Observers are registered with viewLifecycleOwner on each new view, so they stop with
        // that view and are added again if it is recreated.
        bindViewModel()
        // A recreated view reuses the lists kept from the earlier load. It shows the empty view if
        // all three are empty; otherwise it restores the header choice and the folded state.
        if (!isRequest) {
            createCollentionViewModel.loadFollowIdeaBook(uid, "")
            viewBinding.loadingView.showLoading()
        } else {
            if (publicList.size == 0 && privateList.size == 0 && recommendList.size == 0) {
                val emptyMessage = if (isCurrentUser(uid)) {
                    "你还没有关注收藏夹，去看看住友们的收藏吧"
                } else {
                    "${userInfo?.nick}还没关注过任何收藏夹"
                }
                viewBinding.loadingView.showEmpty(R.mipmap.icon_ideabook_empty, emptyMessage)
            } else {
                if (publicList.size +privateList.size > 0 ){
                    adapter.setHeaders(ArrayList())
                }else{
                    adapter.setHeaders(listOf(EmptyAdapterStub()))
                }
                setHasPrivateGuide(hasPrivateGuide, privateList.size)
                viewBinding.loadingView.loadingComplete()
            }
        }

        // The cast requires loadingView's parent to use FrameLayout.LayoutParams, or it throws
        // here.
        val loadingLp = viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams
        loadingLp.setMargins(0, 0, 0, 0)
    }

    /**
     * Expects R.id.tag_item to hold an IdeabookEntity and, for openable items, R.id.tag_position
     * to hold the row index. The non-null casts throw otherwise. Private collections are not
     * opened: they show a notice, with an unfollow button only on the signed-in user's own list.
     */
    var onClickListener = View.OnClickListener {
        val tag = it.getTag(R.id.tag_item) as IdeabookEntity
        tag.let {data->

            if (data.ideabook_info.is_private == 1) {
                val dialog = AlertDialog.Builder(it.context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.prompt_ideabook_private)
                        .setNegativeButton("我知道了") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                if (isCurrentUser(uid)) {
                    dialog.setPositiveButton("取消关注") { dialogInterface, _ ->
                        behaviorViewModel.unfollowInspriation(data.ideabook_info.ideabook_id.toString())
                        dialogInterface.dismiss()
                    }
                }
                val ideaBookDialog = dialog.create()
                ideaBookDialog.setCanceledOnTouchOutside(true)
                ideaBookDialog.show()
            } else {
                // The update counter is zeroed, and the row at tag_position is redrawn right after
                // the detail is opened.
                data.counter.update=0
                // Request code 102 is the code refreshFragment checks for when the detail returns.
                RouteNavigator.openIdeaBookDetailWithUid(if (fromUserCenter) "collectionFollowing" else "followingTopic",data.ideabook_info,null,null,uid, activity,102)
                val pos = it.getTag(R.id.tag_position) as Int
                adapter.notifyItemChanged(pos)
                val action: String = if (data.ideabook_info.is_recomm == 1) {
                    "collection_followingsuggest_contents"
                } else {
                    "collection_following_contents"
                }
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction(action, data.ideabook_info.ideabook_id.toString(), "collection")

            }
        }
    }

    /**
     * Unlike onClickListener, this one tolerates a missing item tag. Following happens at once and
     * is tracked, while unfollowing goes through a confirmation dialog.
     */
    val onAttentInspriationClickListener: View.OnClickListener = View.OnClickListener {
        val tag = it.getTag(R.id.tag_item) as IdeabookEntity?
        tag?.let {

            if (it.ideabook_info.is_follow == 0) {
                var action = "collection_followingsuggest_follow";
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction(action,tag.ideabook_info.ideabook_id.toString(), "collection")
                behaviorViewModel.followInspriation(tag.ideabook_info.ideabook_id.toString(), fromAnalysisInfo?.act_from)
            } else {
                showUnAttentAlert(it.ideabook_info.ideabook_id)
            }
        }
    }

    /**
     * Only dataList is searched. The first entry with a matching id gets its follow count and flag
     * copied from the returned info.
     */
    fun refreshFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("ideaBookInfo")) {
            val info = data.getParcelableExtra<IdeaBookInfo>("ideaBookInfo") ?: return
            for (i in dataList.indices) {
                val item = dataList[i]
                if (info.ideabook_id == item.ideabook_info.ideabook_id) {
                    item.ideabook_info.follow_count = info.follow_count
                    item.ideabook_info.is_follow = info.is_follow
                    item.counter.follow = info.follow_count
                    adapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Unfolds private entries: passing false rebuilds dataList with every private entry in place
     * of the guide row.
     */
    var privateGuideClickListener = View.OnClickListener {
        setHasPrivateGuide(false, 0)
    }

    /**
     * Public rows come first and recommendations last. The middle is one empty IdeabookEntity
     * guide row when showGuide is true and privateCount is positive, otherwise all of privateList.
     * privateCount only decides whether the guide appears; the private rows always come from
     * privateList.
     */
    fun setHasPrivateGuide(showGuide: Boolean, privateCount: Int) {
        dataList.clear()
        dataList.addAll(publicList)
        if (showGuide && privateCount > 0) {
            hasPrivateGuide = true
            // an empty entity stands for the private guide row
            dataList.add(IdeabookEntity())
        } else {
            hasPrivateGuide = false
            dataList.addAll(privateList)
        }
        dataList.addAll(recommendList)
        adapter.setItems(dataList)
    }

    companion object {

        const val ARGS_USER_INFO = "user_info"

        const val FROM_USER_CENTER = "from_user_center"

        const val USER_FOLLOW_NUMBER = "number"

        const val USER_NEW_ANSWER_NUMBER = "new_answer"

        /**
         * Standalone form, with the same arguments and fromUserCenter set to false.
         */
        fun newInstance(info: HZUserInfo?, number: Int, newAnswer: Int): FollowCollectionFragment {
            return FollowCollectionFragment.newInstanceWithUserCenter(info, number, newAnswer, false)
        }

        /**
         * Arguments go in a Bundle so that onCreate can read them back after the fragment is
         * recreated.
         */
        fun newInstanceWithUserCenter(info: HZUserInfo?, number: Int, newAnswer: Int, fromUserCenter: Boolean): FollowCollectionFragment {
            val answerFragment = FollowCollectionFragment()
            val args = Bundle()
            args.putInt(USER_FOLLOW_NUMBER, number)
            args.putInt(USER_NEW_ANSWER_NUMBER, newAnswer)
            args.putBoolean(FROM_USER_CENTER, fromUserCenter)
            args.putParcelable(ARGS_USER_INFO, info)
            answerFragment.arguments = args
            return answerFragment
        }
    }

}
