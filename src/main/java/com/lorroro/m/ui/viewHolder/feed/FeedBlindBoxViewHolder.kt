/*
 * Fills one blind-box lottery card. bindData needs both the blind_box block and its lottery_info.
 * It shows the poster, the brand logo and name and the prize title, then picks backgrounds and
 * visible parts from prize_type. Tapping anywhere on the card opens the lottery's link through
 * openLottery.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.BlindBoxInfo
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedBlindboxBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class FeedBlindBoxViewHolder(viewBinding: ItemFeedBlindboxBinding, feedItemClickListener: View.OnClickListener?, userClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {
    private val binding:ItemFeedBlindboxBinding
    init {
        binding = viewBinding
        viewBinding.userView.setItemClickListener(userClickListener,userClickListener,feedItemClickListener,null,null)
    }

    fun getBinding(): ItemFeedBlindboxBinding {
        return binding
    }

    fun bindData(contentInfo: ContentInfo?, position: Int) {
        if (contentInfo==null)return

        // A missing blind_box or lottery_info ends the bind before any view changes, leaving the
        // previous card's content in place.
        val blindBoxInfo = contentInfo.blind_box?:return
        val lotteryInfo = blindBoxInfo.lottery_info?:return
        // itemView is the binding's root, since that is what the constructor passed to
        // RecyclerView.ViewHolder.
        val rootView = itemView
        AnalysisReporter.reportViewClick(contentInfo.statSign,rootView)
        binding.userView.setUserInfo(blindBoxInfo.user_info, false)
        BaseHhzImageLoader.loadImage(binding.ivBrand, lotteryInfo.logo)
        binding.tvBrand.text = lotteryInfo.name
        binding.tvGoods.text= lotteryInfo.prize_title
        // The listener is replaced on each bind so it captures this item's lotteryInfo; the same
        // root view reaches openLottery twice.
        rootView.setOnClickListener { openLottery(rootView, lotteryInfo, it) }
        // Each case sets all four visibilities and both backgrounds so a reused card drops the
        // previous layout; a prize_type outside 1 to 4 changes none of them. For example, type 2
        // with prize_price 99 hides the goods image and value and shows "¥99" in tvPrizeCoupon,
        // while type 1 with 199 shows "价值¥199".
        when (lotteryInfo.prize_type) {
            1 -> {
                //实物
                binding.rlPrize.setBackgroundResource(R.drawable.bg_blindbox_reward_prize)
                binding.rlPrizebg.setBackgroundResource(R.drawable.bg_blindbox_reward_goods)
                binding.ivBgWatermark.visibility = View.GONE
                binding.ivGoodsImage.visibility = View.VISIBLE
                binding.rlPrizeCoupon.visibility = View.GONE
                binding.tvGoodsValue.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.ivGoodsImage, lotteryInfo.prize_img)
                binding.tvGoodsValue.text = "价值¥${lotteryInfo.prize_price}"
            }
            2 -> {
                //优惠券大礼包
                binding.rlPrize.setBackgroundResource(R.drawable.bg_blindbox_reward_coupon)
                binding.rlPrizebg.setBackgroundResource(R.drawable.bg_blindbox_reward_allcoupon)
                binding.ivBgWatermark.visibility = View.VISIBLE
                binding.ivGoodsImage.visibility = View.GONE
                binding.rlPrizeCoupon.visibility = View.VISIBLE
                binding.tvGoodsValue.visibility = View.GONE
                // Only this case writes tvPrizeCoupon, and only cases 1, 3 and 4 load prize_img,
                // so a hidden view keeps its old content.
                binding.tvPrizeCoupon.text ="¥${lotteryInfo.prize_price}"
            }
            3 -> {
                //优惠券
                binding.rlPrize.setBackgroundResource(R.drawable.bg_blindbox_reward_coupon)
                binding.rlPrizebg.setBackgroundResource(R.drawable.bg_blindbox_reward_goods)
                binding.ivBgWatermark.visibility = View.VISIBLE
                binding.ivGoodsImage.visibility = View.VISIBLE
                binding.rlPrizeCoupon.visibility = View.GONE
                binding.tvGoodsValue.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.ivGoodsImage, lotteryInfo.prize_img)
                binding.tvGoodsValue.text = "价值¥${lotteryInfo.prize_price}"
            }
            4 -> {
                //京东卡
                binding.rlPrize.setBackgroundResource(R.drawable.bg_blindbox_reward_jdcard)
                binding.rlPrizebg.setBackgroundResource(R.drawable.bg_blindbox_reward_goods)
                binding.ivBgWatermark.visibility = View.GONE
                binding.ivGoodsImage.visibility = View.VISIBLE
                binding.rlPrizeCoupon.visibility = View.GONE
                binding.tvGoodsValue.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.ivGoodsImage, lotteryInfo.prize_img)
                binding.tvGoodsValue.text = "价值¥${lotteryInfo.prize_price}"
            }
        }

    }

    /**
     * The first view is used only for its context, and info.link is passed as it is.
     */
    private fun openLottery(view: View, info: BlindBoxInfo.LotteryInfo, v: View) {
        LinkRouter.openLink(view.context, info.link, "", null, null)
    }
}
