/*
 * Binds a feed row that shows a horizontal strip of recommended users, with a "more" entry reached
 * by tapping or by stretching a jelly layout past its end. setData fills the header and wires the
 * stretch listeners. It then builds a fresh adapter through a lazy that resolveAdapter forces, and
 * prepends the content's users to it. Row, avatar and follow taps go out through
 * OnRecommendUserClickListener. refreshUserItem later asks the strip to redraw one row with a
 * payload.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HhzSimpleUserInfo
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRollingRecommendUserBinding
import com.lorroro.m.databinding.ItemRollingRecommendUserSubLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration.PaddingItemDecoration1
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter

class FeedRecommendUserViewHolder(itemViewBinding: ItemRollingRecommendUserBinding, val listener: OnRecommendUserClickListener?) : RecyclerView.ViewHolder(itemViewBinding.root) {

    val binding = itemViewBinding

    /**
     * Callbacks the host implements. The holder only reports taps and never changes follow state
     * itself, and the button's look always comes from is_follow_new at bind time.
     */
    interface OnRecommendUserClickListener {
        /**
         * isFollow is the user's current is_follow_new value when the row was bound, not the
         * requested new state.
         */
        fun onFollowClick(uid: String, isFollow: Int, statSign: String)

        fun onAvatarClick(uid: String)

        fun onMoreClick()
    }


    /**
     * The position is passed as the payload, so RecyclerView treats this as a partial change and
     * the adapter can take its payload path, which restyles only the follow button. That path
     * reads is_follow_new, so the user's flag in the adapter's list must already be updated for
     * the button to change.
     */
    fun refreshUserItem(newData: ContentInfo?, position: Int) {
        binding.rollingLantern.adapter?.notifyItemChanged(position, position)
    }

    private fun notifyMoreClicked() {
        listener?.onMoreClick()
    }

    fun setData(contentInfo: ContentInfo) {
        // Captured because inside the adapter lambdas this is rebound to the row binding, so
        // holder is the way back to listener.
        val holder = this
        binding.tvTitle.setText("推荐住友")
        binding.tvGo.setText("查看更多")

        binding.tvGo.setOnClickListener {
            holder.notifyMoreClicked()
        }
        binding.ivGo.setOnClickListener {
            holder.notifyMoreClicked()
        }
        binding.jellyLayout.setTouchScrollEnabled(true)
        // Inflated with attachToRoot false so that setRightView places it. Its children are looked
        // up by id again inside the listener rather than cached.
        val containerView = LayoutInflater.from(binding.jellyLayout.context)
                .inflate(R.layout.frame_feed_head_look_more_layout, binding.jellyLayout, false)
        containerView.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
        binding.jellyLayout.setRightView(containerView)
        // Runs while the strip is overscrolled. currProcess equals 1f at full stretch, which
        // selects the icon and swaps the side text to the release prompt; any smaller value shows
        // the pull prompt.
        binding.jellyLayout.onScrollChangedListener = { jellyLayout, l, t ->
            containerView.findViewById<ImageView>(R.id.iv).isSelected = jellyLayout.currProcess == 1f
            containerView.findViewById<TextView>(R.id.tvLookMore).text = if (jellyLayout.currProcess
                            == 1f) "松\n开\n进\n入" else "查\n看\n更\n多"
        }
        // Released at full stretch: open the recommended users page
        binding.jellyLayout.onResetListener = { jellyLayout ->
            if (jellyLayout.currProcess == 1f) RouteNavigator.openRecommendUsers("feed", true, null, "")
            false
        }

        // A new lazy, and so a new adapter, is made on every setData call. Nothing is built until
        // resolveAdapter first reads it, and later reads return that same instance.
        val recommendUserAdapter = lazy {
            MultiViewBindingAdapter<HhzSimpleUserInfo>(
                    provider = MultiViewBindingProviderFactory.create<HhzSimpleUserInfo, ItemRollingRecommendUserSubLayoutBinding> { parent, viewType -> ItemRollingRecommendUserSubLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
                    init = { info, position ->
                        (this as? ItemRollingRecommendUserSubLayoutBinding)?.let {binding ->
                            binding.tvUserName.text = info.nick
                            HhzBizUtils.setAuthIcon(info.type, binding.ivUserEmblemAdorn)
                            BaseHhzImageLoader.loadImage(binding.ivUserAvatar, info.avatar)
                            // is_follow_new == 1 gives the outlined grey style; any other value,
                            // including 0, gives the filled style. In that style, #1A36B3B5 is the
                            // #36B3B5 text colour at alpha 0x1A, that is 26/255, about 10%
                            // opacity.
                            if (info.is_follow_new == 1) {
                                val background = DrawableCreator.Builder()
                                        .setStrokeColor(Color.parseColor("#DADADA"))
                                        .setStrokeWidth(DisplayUtils.dipToPxSystem(1f))
                                        .setCornersRadius(DisplayUtils.dipToPxSystem(13f))
                                        .build()
                                binding.tvFollow.background = background
                                binding.tvFollow.setTextColor(Color.parseColor("#999999"))
                                binding.tvFollow.text = "已关注"
                            } else {
                                val background = DrawableCreator.Builder()
                                        .setSolidColor(Color.parseColor("#1A36B3B5"))
                                        .setCornersRadius(DisplayUtils.dipToPxSystem(13f))
                                        .build()
                                binding.tvFollow.background = background
                                binding.tvFollow.setTextColor(Color.parseColor("#36B3B5"))
                                binding.tvFollow.text = "关注"
                            }
                            binding.tvFollow.setOnClickListener {
                                holder.listener?.onFollowClick(info.uid, info.is_follow_new, info.statSign)
                            }
                            AnalysisReporter.reportViewClick(info.statSign, binding.clUser)
                            binding.clUser.setOnClickListener {
                                holder.listener?.onAvatarClick(info.uid)
                            }
                            // Only the first label is shown.
                            if (!info.labels.isNullOrEmpty()) {
                                info.labels?.get(0)?.let { binding.tvDesc.text = it }
                            }
                        }
                    },
                    // Partial refresh only updates the follow button
                    payloadBinder = { info, position, payload ->
                        (this as? ItemRollingRecommendUserSubLayoutBinding)?.let { binding ->
                            if (info.is_follow_new == 1) {
                                // These are the same two styles as the full bind, kept in step so
                                // that a partial refresh looks like a fresh bind. The name, avatar
                                // and click handlers are left from the earlier full bind.
                                val background = DrawableCreator.Builder()
                                        .setStrokeColor(Color.parseColor("#DADADA"))
                                        .setStrokeWidth(DisplayUtils.dipToPxSystem(1f))
                                        .setCornersRadius(DisplayUtils.dipToPxSystem(13f))
                                        .build()
                                binding.tvFollow.background = background
                                binding.tvFollow.setTextColor(Color.parseColor("#999999"))
                                binding.tvFollow.text = "已关注"
                            } else {
                                val background = DrawableCreator.Builder()
                                        .setSolidColor(Color.parseColor("#1A36B3B5"))
                                        .setCornersRadius(DisplayUtils.dipToPxSystem(13f))
                                        .build()
                                binding.tvFollow.background = background
                                binding.tvFollow.setTextColor(Color.parseColor("#36B3B5"))
                                binding.tvFollow.text = "关注"
                            }
                        }
                    }
            )
        }
        binding.rollingLantern.layoutManager = LinearLayoutManager(binding.rollingLantern.context, RecyclerView.HORIZONTAL, false)
        binding.rollingLantern.adapter = resolveAdapter(recommendUserAdapter)
        // The RecyclerView outlives each setData call, so this check keeps rebinds from stacking
        // another gap decoration on top of the first.
        if (binding.rollingLantern.itemDecorationCount == 0) {
            binding.rollingLantern.addItemDecoration(PaddingItemDecoration1(binding.rollingLantern.context, R.dimen.recommend_user_gap_left, R.dimen.recommend_user_gap_right));
        }
        // This resolves the same cached adapter assigned just above and prepends this content's
        // users into it.
        resolveAdapter(recommendUserAdapter).prependItems(contentInfo.recommendUsers)

    }

    companion object {
        /**
         * Reading value runs the lazy's initializer on first access and returns the cached adapter
         * on every later access.
         */
        private fun resolveAdapter(lazy: Lazy<MultiViewBindingAdapter<HhzSimpleUserInfo>>): MultiViewBindingAdapter<HhzSimpleUserInfo> {
            return lazy.value
        }
    }
}
