/*
 * Shows the summary page after an anchor's live session ends: the anchor's avatar, background,
 * badge and name, plus the session's duration, heat and question count. newInstance packs the user
 * info, room id and analysis info into arguments, and onCreate reads them back under the same
 * keys. onViewCreated draws the header first. It then borrows the host's LiveViewModel through
 * LiveActionListener, observes its close data and close errors, and only then requests the live
 * detail. If the host does not implement LiveActionListener, no view model is found, nothing is
 * fetched and the statistics stay unfilled.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAnchorLiveRoomFinishBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.util.Formatter
import java.util.Locale
import kotlin.math.floor

class AnchorLiveFinishFragment : BaseFragment<FragmentAnchorLiveRoomFinishBinding>() {

    private var mUserInfo : HZUserInfo? = null
    private var mRoomId = 0
    private var mLiveViewModel : LiveViewModel? = null
    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    private var mLiveActionListener : LiveActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for a host that does not implement LiveActionListener, which
        // later leaves mLiveViewModel null.
        mLiveActionListener = context as? LiveActionListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserInfo = it.getParcelable("args_user_info")
            // Falls back to -1 when the key is absent; the key must match the one written in
            // newInstance.
            mRoomId = it.getInt("args_config", -1)
            mFromAnalysisInfo = it.getParcelable("args_ana")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        // Runs after bindViewModel so that the observers for both success and error are attached
        // before the request goes out.
        mLiveViewModel?.fetchLiveDetail(mRoomId)
    }

    /**
     * Counts retries for the whole fragment instance and is never reset on success, so at most
     * RETRY_MAX_COUNT extra requests are made in total.
     */
    private var mCurrentRetryCount = 0
    private fun bindViewModel() {
        mLiveViewModel = mLiveActionListener?.viewModel
        mLiveViewModel?.closeData?.observe(viewLifecycleOwner) { data ->
            val liveCloseInfo = data.data
            with(viewBinding) {
                // The timestamps are treated as seconds and scaled to milliseconds. For example,
                // start 1000 and end 4725 give 3725000 ms, which formats as "1:02:05".
                timeText.text = getLiveTime((liveCloseInfo.end_time-liveCloseInfo.start_time)*1000)
                hotText.text = liveCloseInfo.hot.toString()
                askText.text = liveCloseInfo.total_question.toString()
            }
        }

        mLiveViewModel?.closeError?.observe(viewLifecycleOwner) { error ->
            if(mCurrentRetryCount < RETRY_MAX_COUNT) {
                mLiveViewModel?.fetchLiveDetail(mRoomId)
                mCurrentRetryCount ++
            }
        }
    }


    /**
     * Non-positive input gives "00:00". Under an hour the result is mm:ss, for example 125000 ms
     * gives "02:05". From one hour up it is h:mm:ss with the hours unpadded.
     */
    private fun getLiveTime(liveTimeMs : Long): String {
        if(liveTimeMs <= 0) {
            return "00:00"
        }
        // Divides as a float and floors, so partial seconds are dropped. For example, 1999 ms
        // becomes 1 s.
        val totalSeconds =  floor(liveTimeMs / 1000f).toLong()
        val seconds = (totalSeconds % 60).toInt()
        val minutes = (totalSeconds / 60 % 60).toInt()
        val hours = (totalSeconds / 3600.toInt()).toInt()
        val stringBuilder = StringBuilder()
        // Formats with the device's default locale rather than a fixed one.
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private fun initView() {
        viewBinding.headBinding.tvAttention.isVisible = false
        // The same avatar URL fills both the blurred-background image and the round avatar; a null
        // user passes a null URL.
        BaseHhzImageLoader.loadImage(viewBinding.backgroundCover, mUserInfo?.avatar)
        BaseHhzImageLoader.loadImage(viewBinding.headBinding.ivAvatar, mUserInfo?.avatar)
        // The badge is chosen by priority: type "3", then type "5", then uncertified designer,
        // then an emblem logo, then the type "1", "2" and "6" branches. It starts visible because
        // only the final else hides it.
        with(viewBinding.headBinding.ivSign) {
            isVisible = true
            val userInfo = mUserInfo
            val type = userInfo?.type
            if ("3" == type) {
                BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_user_auth_complete)
            } else if ("5" == type) {
                BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_organizational_auth_complete)
            } else if (HZUserInfo.isUncertifiedDesigner(userInfo)) {
                BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_uncertified_designer_completed)
            } else {
                val emblemAdorn = userInfo?.emblem_adorn
                if (emblemAdorn != null && !TextUtils.isEmpty(emblemAdorn.logo_prefix)) {
                    BaseHhzImageLoader.loadImage(this, emblemAdorn.logo_prefix)
                } else if ("1" == type) {
                    val brand = userInfo?.brand
                    if (brand != null) {
                        // For a brand of type 1, brand_type values 3, 4 and 1 map to specific
                        // icons, and every other value maps to the authenticated icon.
                        if (brand.type == 1) {
                            val imageId: Int
                            imageId = when (brand.brand_type) {
                                3 -> R.mipmap.icon_account_brand_choice
                                4 -> R.mipmap.icon_account_brand_super
                                1 -> R.mipmap.icon_account_brand_un_authenticate
                                else -> R.mipmap.icon_account_brand_authenticate
                            }
                            BaseHhzImageLoader.loadResourceImage(this, imageId)
                        } else if (brand.letter_status == 0) {
                            BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_uncertified_shop)
                        } else {
                            BaseHhzImageLoader.loadResourceImage(this, R.mipmap.icon_account_shop)
                        }
                    } else {
                        BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_personal_center_brand)
                    }
                } else if ("2" == type) {
                    BaseHhzImageLoader.loadResourceImage(this, R.mipmap.ich_personal_center_designer)
                } else if ("6" == type) {
                    val imageId = if (HZUserInfo.isCertifiedDesignerCompany(userInfo)) {
                        R.mipmap.ich_personal_center_designer_company
                    } else {
                        R.mipmap.ich_uncertified_designer_company
                    }
                    BaseHhzImageLoader.loadResourceImage(this, imageId)
                } else {
                    isVisible = false
                }
            }
        }
        viewBinding.headBinding.tvName.text = mUserInfo?.nick

        viewBinding.headBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // Opens the user's profile, passing this class's simple name as the source and forwarding
        // the analysis info received in the arguments.
        viewBinding.headBinding.ivAvatar.setOnClickListener {
            RouteNavigator.toUserCenter(
                mUserInfo?.uid,
                AnchorLiveFinishFragment::class.java.simpleName, null, null, mFromAnalysisInfo);
        }



    }


    companion object {

        /**
         * Caps how many times a close-data error triggers a refetch.
         */
        const val RETRY_MAX_COUNT = 5

        /**
         * Writes the argument keys that onCreate reads; the room id goes under "args_config".
         */
        fun newInstance(
            userInfo: HZUserInfo?,
            roomId: Int,
            fromAnalysisInfo: FromAnalysisInfo?
        ): AnchorLiveFinishFragment {
            val fragment = AnchorLiveFinishFragment()
            val bundle = Bundle().apply {
                putParcelable("args_user_info", userInfo)
                putInt("args_config", roomId)
                putParcelable("args_ana", fromAnalysisInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
