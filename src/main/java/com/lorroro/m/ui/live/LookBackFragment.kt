/*
 * Shows the replay of a live room. The room id and analytics info come from the arguments. The
 * replay data comes from the host activity's LiveViewModel, which this fragment only observes.
 * When the detail data arrives, it fills the anchor card, level badge, banner and tip, and starts
 * the player. The player hands back chat JSON, which goes either to a question overlay or to the
 * comment list. A FollowDialogManager tracks the room while the anchor is not followed, pauses and
 * resumes with the fragment, and decides on back press whether a follow prompt is shown. The
 * fragment saves its records in onDestroyView.
 */
package com.lorroro.m.ui.live

import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.toFollowEntity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayer
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HotCurveInfo
import com.entity.LiveBannerInfo
import com.entity.LiveChatInfo
import com.entity.LiveChestInfo
import com.entity.LiveDetailInfo
import com.entity.LiveLevel
import com.entity.ShareInfoWithAna
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.m.ui.live.util.FollowDialogManager
import com.lorroro.m.ui.live.view.ChatListAdapter
import com.lorroro.m.ui.live.view.LookBackVideoPlayer
import com.lorroro.m.ui.live.view.QuestionViewHolder
import com.lorroro.m.ui.live.view.RecyclerViewMask
import com.lorroro.m.ui.live.viewModel.LiveChestViewModel
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.widget.AvatarWithIconView
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.entity.VideoExtensionInfo
import java.util.Arrays

class LookBackFragment : BaseLifeCycleSupportFragment() {

    companion object {
        /**
         * Both event names are sent to GioApi from onPause and onResume, with the room id as the
         * object id and "room"/"liveDetail" as the other fields.
         */
        const val EVENT_LIVE_OUT = "live_user_exit"//离开直播间
        const val EVENT_LIVE_IN = "live_back_info"                   //进入直播回放

        /**
         * The keys "args_config" and "args_ana" must match the ones read in onCreate, otherwise
         * the room id falls back to -1.
         */
        fun newInstance(
            roomId: Int,
            fromAnalysisInfo: FromAnalysisInfo
        ): LookBackFragment {
            val fragment = LookBackFragment()
            val args = Bundle()
            args.putInt("args_config", roomId)
            args.putParcelable("args_ana", fromAnalysisInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays -1 until onCreate reads the arguments. It is also the room that mShowDialogListener
     * compares against and the key passed to every FollowDialogManager call.
     */
    var mRoomId: Int = -1
    /**
     * Never created here. bindViewModel takes it from the host, so if the host is not a
     * LiveActionListener it stays null and every fetch and observer on it is skipped.
     */
    private var mLiveViewModel: LiveViewModel? = null
    //直播详情
    private var mLiveDetailInfo: LiveDetailInfo? = null
    private var mLevelInfo: LiveLevel? = null
    private var mAnchorInfo: HZUserInfo? = null
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Assigned only when the fetched chests hold at least one item. ChestDialog receives it as it
     * stands, so it may still be null.
     */
    private var mChestInfo: LiveChestInfo? = null

    /**
     * 是否为正常显示,true表示竖屏,false表示横屏
     */
    private var mIsNormalDisplay = true

    /**
     * True between onResume and onPause, so a follow prompt requested by the manager only appears
     * while the fragment is in the foreground.
     */
    private var mIsActive: Boolean = false
    private var loadingView: HHZLoadingView? = null
    private var videoView: LookBackVideoPlayer? = null
    private var liveAnchorLayout: ConstraintLayout? = null
    private var ivAnchorAvatar: AvatarWithIconView? = null
    private var tvAnchorName: TextView? = null
    private var tvAnchorDesc: TextView? = null
    private var tvAnchorAttention: TextView? = null
    /**
     * Both stub views are wrapped in a QuestionViewHolder only on first use, in addQuestion and in
     * the detail observer.
     */
    private var questionStub: View? = null
    private var tipStub: View? = null
    private var ivBanner: HhzImageView? = null
    private var ivLevel: HhzImageView? = null

    private var ivBack: ImageView? = null
    private var commentRv: RecyclerView? = null
    private var mainLayout: ConstraintLayout? = null
    private var mLiveActionListener: LiveActionListener? = null
    private var mQuestionViewHolder: QuestionViewHolder? = null
    private var mTipViewHolder: QuestionViewHolder? = null
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. Results of
     * loadUserInfo come back through the observers registered in bindViewModel.
     */
    private val mUserInfoViewModel: UserCenterViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike mUserInfoViewModel.
     */
    private val mChestViewModel : LiveChestViewModel by lazy {
        ViewModelProvider(this).get(LiveChestViewModel::class.java)
    }

    private val mGson : Gson by lazy {
        GsonFactory.getSingletonGson()
    }


    /**
     * Called by FollowDialogManager with a room id. Calls for another room, or calls made while
     * the fragment is paused, are ignored.
     */
    private val mShowDialogListener = { roomId: Int ->
        if (roomId == mRoomId && mIsActive) {
            showAnchorDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null for a host that does not implement
        // LiveActionListener. The view model lookup and all follow actions then do nothing.
        mLiveActionListener = context as? LiveActionListener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val set = ConstraintSet()
        // The cloned constraints start from the current layout, so only the guidelines and banner
        // sides set below change. In portrait the banner is pinned to the parent's left, in
        // landscape to its right.
        set.clone(mainLayout)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // portrait
            set.setGuidelinePercent(R.id.guideline_w, 0.45f)
            set.setGuidelinePercent(R.id.guideline_w2, 0.75f)
            set.setGuidelinePercent(R.id.guideline_h, 0.6f)
            set.connect(R.id.ivBanner, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            set.connect(R.id.ivBanner, ConstraintSet.RIGHT, ConstraintSet.UNSET, ConstraintSet.RIGHT)
        } else {
            // landscape
            set.setGuidelinePercent(R.id.guideline_w, 0.2f)
            set.setGuidelinePercent(R.id.guideline_w2, 0.33f)
            set.setGuidelinePercent(R.id.guideline_h, 0.4f)
            set.connect(R.id.ivBanner, ConstraintSet.LEFT, ConstraintSet.UNSET, ConstraintSet.LEFT)
            set.connect(R.id.ivBanner, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }
        set.applyTo(mainLayout)
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_live_look_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Falls back to -1 when the key is absent.
            mRoomId = args.getInt("args_config", -1)
            mFromAnalysisInfo = args.getParcelable("args_ana")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters. Views must be found before initView configures them, and
        // bindViewModel sets mLiveViewModel, so the fetches below have to come after it.
        // Registering the observers first also ensures the fetched results reach them.
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initView()
        bindViewModel()
        mLiveViewModel?.fetchLiveClose(mRoomId)
        mChestViewModel.fetchChest(mRoomId)
        mLiveViewModel?.fetchLotteryTip(mRoomId)
    }

    private fun initView(view: View) {
        ivLevel = view.findViewById(R.id.ivLevel)
        mainLayout = view.findViewById(R.id.mainLayout)
        ivBack = view.findViewById(R.id.ivBack)
        commentRv = view.findViewById(R.id.commentRv)
        ivBanner = view.findViewById(R.id.ivBanner)
        tvAnchorAttention = view.findViewById(R.id.tvAnchorAttention)
        videoView = view.findViewById(R.id.videoView)
        tipStub = view.findViewById(R.id.tipStub)
        loadingView = view.findViewById(R.id.loadingView)
        questionStub = view.findViewById(R.id.questionStub)
        liveAnchorLayout = view.findViewById(R.id.liveAnchorLayout)
        ivAnchorAvatar = view.findViewById(R.id.ivAnchorAvatar)
        tvAnchorName = view.findViewById(R.id.tvAnchorName)
        tvAnchorDesc = view.findViewById(R.id.tvAnchorDesc)
    }

    private fun initView() {
        ivLevel?.visibility = View.GONE
        val set = ConstraintSet()
        set.clone(mainLayout)
        // The top margin is the status bar height plus 4dp, which keeps the anchor card below the
        // status bar.
        set.setMargin(R.id.liveAnchorLayout, ConstraintSet.TOP, DisplayUtils.getStatusBarHeight() + DisplayUtils.dipToPx(context, 4f))
        set.applyTo(mainLayout)

        ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        commentRv?.let { commentRv ->
            val layoutManager = LinearLayoutManager(commentRv.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            // With reverseLayout, item 0 is drawn at the bottom. addComment inserts at index 0, so
            // the newest comment shows up at the bottom edge.
            layoutManager.reverseLayout = true
            commentRv.layoutManager = layoutManager
            commentRv.adapter = mCommentAdapter
            commentRv.addItemDecoration(RecyclerViewMask(DisplayUtils.dipToPx(commentRv.context, 24f), 4))
        }
    }

    private fun bindViewModel() {
        // All LiveViewModel observers below depend on this lookup. If it returns null, heat,
        // detail and chat are never shown.
        mLiveViewModel = mLiveActionListener?.getViewModel()
        //观看热度
        mLiveViewModel?.hotCurveData?.observe(viewLifecycleOwner, Observer<ApiModel<*>> {
            // Each heat update passes only hot_point to the player.
            videoView?.setHeat((it.data as HotCurveInfo).hot_point)
        })


        // Runs on every detail emission. It redoes the level badge, anchor card, banner and tip,
        // then re-initialises the player with the new URLs.
        mLiveViewModel?.liveDetailSecondaryData?.observe(viewLifecycleOwner, Observer<ApiModel<*>> { it ->
            mLiveDetailInfo = it.data as LiveDetailInfo
            //等级
            mLevelInfo = mLiveDetailInfo?.level_info
            ivLevel?.let {
                val levelIcon = mLevelInfo?.level_icon
                if (!TextUtils.isEmpty(levelIcon)) {
                    // getImageHeight returns the icon's width and getImageWidth its height, so this is width/height.
                    val widthHeightRatio = BitmapUtils.getImageHeight(levelIcon).toFloat() / BitmapUtils.getImageWidth(levelIcon)
                    val layoutParams = it.layoutParams
                    // The icon is drawn at the view's height minus its vertical padding, and the
                    // width is scaled by the ratio and then gets the horizontal padding back. For
                    // example, height 60 with 4px top and bottom, ratio 2 and 6px left and right
                    // gives (60-8)*2+12 = 116.
                    layoutParams.width = ((layoutParams.height - it.paddingTop - it.paddingBottom) * widthHeightRatio).toInt() + it.paddingLeft + it.paddingRight
                    it.layoutParams = layoutParams
                    it.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(it, levelIcon)
                }
            }
            initAnchorInfo(mLiveDetailInfo?.live_user)
            initBanner(mLiveDetailInfo?.banner)

            // The play URL and subtitle (srt) URL are taken from the detail. The player consumes
            // them in initVideo below.
            val info = VideoExtensionInfo()
            info.playUrl = mLiveDetailInfo?.play_url
            info.subtitle = mLiveDetailInfo?.srt_url
            if (!TextUtils.isEmpty(mLiveDetailInfo?.room_subtitle)) {
                // The tip holder is created once and reused, so each later detail emission with a
                // room_subtitle adds another system line to it.
                if (mTipViewHolder == null) {
                    mTipViewHolder = QuestionViewHolder(tipStub!!, null, 2)
                }
                mTipViewHolder?.let { holderView ->
                    val tip = LiveChatInfo()
                    tip.type = "systemMsg"
                    tip.content = mLiveDetailInfo?.room_subtitle
                    holderView.addQuestion(tip)
                }
            }
            // Full screen is enabled only when detail exists and is_full_screen equals 0.
            videoView?.showFullScreen(mLiveDetailInfo != null && mLiveDetailInfo!!.is_full_screen == 0)
            // The last argument receives chat messages as JSON strings. A content_type of 1
            // becomes a question; any other value becomes a comment. A string that fails to parse
            // is printed and dropped.
            videoView?.initVideo(info, mShareListener, mChestListener ,mFullScreenListener, { str ->
                try {
                    val info1 = mGson.fromJson(str, LiveChatInfo::class.java)
                    if (info1.content_type == 1) {//问题
                        addQuestion(info1)
                    } else {//评论
                        addComment(info1)
                    }
                } catch (e: Exception) {
                   e.printStackTrace()
                }
            })
        })
        mChestViewModel.getChestInfo().observe(viewLifecycleOwner, Observer<ApiModel<LiveChestInfo?>>{
            // 统计所有宝箱内的内容数量
            var count = 0
            // Sums the item counts over all chests, counting a null list as 0. For example, chests
            // holding 3 and 0 items give a count of 3, which shows the chest. An all-empty result
            // leaves mChestInfo unchanged.
            it?.data?.chest_list?.forEach { item ->
                count += item?.list?.size ?: 0
            }
            if(count>0){
                mChestInfo = it?.data
                videoView?.showChest()
            }
        })

        //用户首页
        mUserInfoViewModel.userInfoWithString.observe(viewLifecycleOwner, Observer { pair: Pair<ApiModel<HZUserInfo>, String> ->
            loadingView?.loadingComplete()
            // Ends the loading shown by the anchor-card click, then opens the profile dialog. The
            // pair's string is passed as the dialog type.
            showUserDialog(pair.second, pair.first.data as HZUserInfo)
        })

        // On failure the loading view is cleared and nothing else happens.
        mUserInfoViewModel.error.observe(viewLifecycleOwner, Observer { throwable: Throwable ->
            loadingView?.loadingComplete()
        })
    }


    private fun showUserDialog(type: String, user: HZUserInfo) {
        // The flag after the room id tells the dialog whether this user is the anchor, compared by
        // uid.
        val userDialog = UserDialog.newInstance(type, user, 3, false, mRoomId, TextUtils.equals(user.uid, mAnchorInfo?.uid), mFromAnalysisInfo)
        userDialog.show(childFragmentManager, UserDialog::class.java.simpleName)
    }


    /**
     * Created lazily on first use, which may be initAnchorInfo, onResume, onPause or
     * onDestroyView. mShowDialogListener is its callback for showing the prompt.
     */
    private val mFollowDialogManager by lazy {
        FollowDialogManager(context, lifecycleScope, 1 , mShowDialogListener , 1 , 120)
    }


    /**
     * Without a known anchor there is nothing to prompt. The room's record is paused before the
     * dialog opens, and the listener's onClose starts it again.
     */
    private fun showAnchorDialog() {
        val anchor = mAnchorInfo ?: return
        mFollowDialogManager.pauseRecord(mRoomId)
        showFollowOnlyDialog(requireContext(), mLiveDetailInfo?.pop_info, anchor, onFollowUserDialogClickListener)
    }


    private fun initAnchorInfo(anchor: HZUserInfo?) {
        // With no anchor the card is hidden and none of the follow tracking below is set up.
        if (anchor == null) {
            liveAnchorLayout?.visibility = View.GONE
            return
        }

        val listener = View.OnClickListener {
            loadingView?.showLoadingFullScreen()
            // Shows a full-screen loading view until userInfoWithString or error fires.
            mUserInfoViewModel.loadUserInfo(anchor.uid, "")
        }

        liveAnchorLayout?.setOnClickListener(listener)
        liveAnchorLayout?.visibility = View.VISIBLE
        this.mAnchorInfo = anchor

        ivAnchorAvatar?.setShowLogoPrefix(false)
        ivAnchorAvatar?.setUser(anchor)
        tvAnchorName?.text = anchor.nick

        // The checks run in order: a certified designer or company uses identity_name; type "3" or
        // "5" is official; type "1" is labelled by brand_type 2, 3 or 4 and is otherwise blank; an
        // uncertified designer is blank; anyone else gets the talent label. For example, type "1"
        // with brand_type 3 gives "精选品牌".
        tvAnchorDesc?.text = when {
            HZUserInfo.isCertifiedDesignerIncludeCompany(anchor) -> anchor.identity_name
            TextUtils.equals(anchor.type, "3") || TextUtils.equals(anchor.type, "5") -> "官方认证"
            TextUtils.equals(anchor.type, "1") -> when (anchor.brand.brand_type) {
                2 -> "认证品牌"
                3 -> "精选品牌"
                4 -> "超级品牌"
                else -> ""
            }
            HZUserInfo.isUncertifiedDesigner(anchor) -> ""
            else -> "直播达人"

        }

        // When the anchor is the current user or already followed, the button is hidden and
        // switchRoom is called. Otherwise the button shows and recording toward a follow prompt
        // begins.
        if (isCurrentUser(anchor.uid) || anchor.is_follow_new != 0) {
            tvAnchorAttention?.visibility = View.GONE
            mFollowDialogManager.switchRoom(mRoomId)
        } else {
            tvAnchorAttention?.visibility = View.VISIBLE
            mFollowDialogManager.startRecording(mRoomId)
        }
        tvAnchorAttention?.setOnClickListener {
            // The host performs the follow. Its callback hides the button and switches the manager
            // the same way as an already-followed anchor.
            mLiveActionListener?.onAttentionStateChanged(anchor, -1,
                    TextUtils.equals(anchor.uid, mAnchorInfo?.uid)) {
                tvAnchorAttention?.visibility = View.GONE
                mFollowDialogManager.switchRoom(mRoomId)
            }
        }

        // The anchor is bound to the shared follow-change binder. When a UserFollowEntity2 change
        // arrives, mAnchorInfo takes its follow state and the button visibility is derived again
        // from is_follow_new.
        followObserverEntity.bind(anchor.toFollowEntity())
        followObserverEntity.setCallback {
            if (it is UserFollowEntity2) {
                mAnchorInfo?.let { anchorInfo -> anchorInfo.applyFollowToUserInfo(it) }
                tvAnchorAttention?.visibility = if (mAnchorInfo?.is_follow_new != 0) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initBanner(info: LiveBannerInfo?) {
        // A null banner or an empty image URL hides the banner entirely.
        if (info == null || TextUtils.isEmpty(info.banner)) {
            ivBanner?.visibility = View.GONE
            return
        }

        ivBanner?.visibility = View.VISIBLE
        ivBanner?.alpha = 0.8f
        BaseHhzImageLoader.loadImage(ivBanner,info.banner)
        // The link opens with "liveLookBack" as its source and the fragment's analytics info.
        ivBanner?.setOnClickListener { LinkRouter.openLink(context, info.link, "liveLookBack" , mFromAnalysisInfo, null) }
    }

    private fun addComment(info: LiveChatInfo) {
        //是否想要滚动到顶部
        val isAtTop = (commentRv?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
        mCommentList.add(0, info)
        // mCommentList is the adapter's backing list, so every insert here must be paired with a
        // notify call.
        mCommentAdapter.notifyItemInserted(0)
        if (isAtTop) {
            (commentRv?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }


    private fun addQuestion(info: LiveChatInfo) {
        // Posted to the main layout's message queue, so the holder is created and the question
        // added on the UI thread after the player callback returns.
        mainLayout?.post {
            if (mQuestionViewHolder == null) {
                mQuestionViewHolder = QuestionViewHolder(questionStub!!, mUserClickListener, 2)
            }
            mQuestionViewHolder?.addQuestion(info)
        }
    }



    /**
     * The list starts with a single system welcome message, which stays at index 0 until the first
     * comment arrives.
     */
    private val mCommentList = ArrayList(Arrays.asList(
            LiveChatInfo().apply {
                type = "systemMsg"
                content = "欢迎来到安家直播间！文明观看直播，遵守安家社区规定，营造良好社群环境"
            }))


    private val mCommentAdapter: ChatListAdapter by lazy {
        // Needs a context, so it is built only when initView assigns it as the adapter.
        ChatListAdapter(requireContext(), mCommentList, mUserClickListener, 2)
    }
    //点击头像、名字
    private val mUserClickListener = View.OnClickListener { v ->
        val tag = v.getTag(R.id.tag_item)
        val userInfo = if (tag is LiveChatInfo) tag else null
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.uid)) {
                return@OnClickListener
            }
            mUserInfoViewModel.loadUserInfo(userInfo.uid, "")
        }
    }


    /**
     * Bound again in initAnchorInfo on each detail emission.
     */
    private val followObserverEntity = DataChangeBinder()

    override fun onPause() {
        super.onPause()
        videoView?.attachedActivityOnPause()
        mIsActive = false

        // Pauses the follow-prompt record so that background time is not counted toward the
        // prompt.
        mFollowDialogManager.pauseRecord(mRoomId)

        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectPageEvent(
                EVENT_LIVE_OUT,
                mRoomId.toString(),
                "room",
                "liveDetail"
        )
    }

    override fun onResume() {
        super.onResume()
        videoView?.attachedActivityOnResume()
        mIsActive = true
        // Recording resumes only once initAnchorInfo has supplied an anchor.
        if (mAnchorInfo != null) {
            mFollowDialogManager.startRecording(mRoomId,false)
        }

        ApiProxyFactory.getProxy(GioApi::class.java).apply {
            trackObjectPageEvent(
                    EVENT_LIVE_IN,
                    mRoomId.toString(),
                    "room",
                    "liveDetail"
            )
        }
    }

    override fun onDestroyView() {

        // Records are saved before the player is torn down. The manager is lazy, so this creates
        // it if nothing used it earlier.
        mFollowDialogManager.saveRecords(context)

        videoView?.destroy()
        // Releases every JZ player as well as this view's own, then clears the saved playback
        // progress.
        JZVideoPlayer.releaseAllVideos()
        JZUtils.clearSavedProgress(requireContext(), null)
        super.onDestroyView()
    }




    /**
     * Returns true when a follow dialog was shown in place of leaving, so the caller should stop
     * the back action. Returns false when no anchor is known or the manager declines.
     */
    fun onBackPressed(): Boolean {
        if (mAnchorInfo == null) {
            return false
        }

        val isShowedFollowUserDialog = mFollowDialogManager.tryConsumeRepeat(mRoomId)
        if (isShowedFollowUserDialog) {
            mFollowDialogManager.pauseRecord(mRoomId)
            if (mAnchorInfo != null) {
                showFollowDialog(requireContext(), mLiveDetailInfo?.pop_info, mAnchorInfo!!, onFollowUserDialogClickListener)
            }
        }

        return isShowedFollowUserDialog
    }


    val onFollowUserDialogClickListener: OnFollowUserDialogClickListener = object : OnFollowUserDialogClickListener {
        // Both branches finish the activity. In the cancel branch the host also receives the
        // follow action, with an empty callback.
        override fun onFollowChanged(user: HZUserInfo, isCancelBusiness: Boolean) {
            if (isCancelBusiness) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("live_follow_close_confirm" , "liveBackDetail")
                mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) { }
            }else{
                ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("live_follow_close_back" , "liveBackDetail")
            }
            activity?.finish()
        }

        // Follows through the host. The callback hides the button and switches the manager just as
        // a direct follow does.
        override fun onUserClicked(user: HZUserInfo) {
            mLiveActionListener?.onAttentionStateChanged(user, -1, TextUtils.equals(user.uid, mAnchorInfo?.uid)) {
                tvAnchorAttention?.visibility = View.GONE
                mFollowDialogManager.switchRoom(mRoomId)
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("live_follow_confirm" , "liveBackDetail")
        }

        override fun onClose() {
            // Dismissing without a choice restarts recording, so the prompt can come back later.
            mFollowDialogManager.startRecording(mRoomId)
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("live_follow_back" , "liveBackDetail")
        }
    }

    /**
     * Updates made outside the fragment are applied only when the uid matches the anchor. The
     * anchor is then marked followed locally and its prompt tracking is switched off.
     */
    fun attentionAnchor(uid: String) {
        if (TextUtils.equals(uid, mAnchorInfo?.uid)) {
            tvAnchorAttention?.visibility = View.GONE
            mAnchorInfo?.is_follow_new = 1
            mFollowDialogManager.switchRoom(mRoomId)
        }
    }


    private val mFullScreenListener = View.OnClickListener {
        // mIsNormalDisplay tracks the last orientation requested here, not the device's actual
        // orientation. onConfigurationChanged then rearranges the layout for the new orientation.
        if (mIsNormalDisplay) {//正常 --> 全屏
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mIsNormalDisplay = false
        } else {//全屏 --> 正常
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            mIsNormalDisplay = true
        }
    }

    private val mShareListener = View.OnClickListener {
        val shareInfo = mLiveDetailInfo?.share_info
        // Without share_info the click does nothing.
        if (shareInfo != null) {
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.shareInfo = shareInfo
            val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }
    private val mChestListener = View.OnClickListener {
        // The chest data passed on may be null when no chest held any items.
        val chestDialog = ChestDialog.newInstance(mRoomId, 3, mChestInfo)
        chestDialog.show(childFragmentManager, ChestDialog::class.java.simpleName)
    }
}
