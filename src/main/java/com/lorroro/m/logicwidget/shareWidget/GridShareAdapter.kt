/*
 * Builds the fixed list of share targets for a grid share panel and binds each one to a
 * ShareItemBinding row whose taps all go to one shared listener. The init block fills itemInfos
 * once, and puts the snapshot entry first only when snapshotEnabled was true at construction, so
 * changing snapshotEnabled later does not rebuild the list. onBindViewHolder sets the icon, the
 * title, the padding and a tag holding the drawable id. When animationToggle is odd it pulses the
 * snapshot entry through playScaleAnimation, and onViewDetachedFromWindow stops that pulse when
 * the row leaves the window.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ShareItemBinding

class GridShareAdapter(context: Context, snapshotEnabled: Boolean, onPlatformClickListener: View.OnClickListener) :
    BaseMultipleItemAdapter(context) {

    /**
     * Order here is display order, because getDataCount and onBindViewHolder index this list
     * directly by adapter position.
     */
    val itemInfos: ArrayList<ItemInfo> by lazy { arrayListOf<ItemInfo>() }

    var snapshotEnabled: Boolean = snapshotEnabled
    var platformClickListener: View.OnClickListener = onPlatformClickListener

    private var edgePadding = DisplayUtils.dipToPxSystem(20f)
    private var itemPadding = DisplayUtils.dipToPxSystem(14f)

    init {
        itemInfos.clear()
        if (this.snapshotEnabled) {
            itemInfos.add(ItemInfo("生成分享图", R.drawable.ic_share_snapshot))
        }
        itemInfos.add(ItemInfo("朋友圈", R.drawable.ic_share_friends))
        itemInfos.add(ItemInfo("微信好友", R.drawable.ic_share_wechat))
        itemInfos.add(ItemInfo("QQ", R.drawable.ic_share_qq))
        itemInfos.add(ItemInfo("微博", R.drawable.ic_share_weibo))
        itemInfos.add(ItemInfo("复制链接", R.drawable.ic_share_link))
        itemInfos.add(ItemInfo("更多", R.drawable.ic_share_more))
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): HorizontalShareViewHolder {
        return HorizontalShareViewHolder(ShareItemBinding.inflate(inflater, parent, false), platformClickListener)
    }

    override fun getDataCount(): Int {
        return itemInfos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalShareViewHolder) {
            holder.shareItemBinding.shareboardImage.setImageResource(itemInfos[position].resId)
            holder.shareItemBinding.shareboardPltformName.text = itemInfos[position].title
            // animationToggle starts at 1, so by default the pulse plays each time the snapshot
            // row is bound; an even value turns it off.
            if (animationToggle % 2 == 1L) {
                // Matched by title, so only the entry that is added when snapshotEnabled is true
                // gets animated.
                if (TextUtils.equals(itemInfos[position].title, "生成分享图")) {
                    playScaleAnimation(holder.shareItemBinding.shareboardImage)
                }
            }
            when {
                position == 0 -> {
                    holder.itemView.setPadding(edgePadding, 0, itemPadding, 0)
                }
                position == itemInfos.lastIndex -> {
                    holder.itemView.setPadding(itemPadding, 0, itemPadding, 0)
                }
                else -> {
                    holder.itemView.setPadding(itemPadding, 0, edgePadding, 0)
                }
            }
            // The shared click listener receives this itemView, so the tag lets it tell which
            // entry was tapped by its drawable id.
            holder.itemView.setTag(R.id.tag_item, itemInfos[position].resId)
        }
    }

    /**
     * Counts how many times the current scale run has ended; it belongs to the whole adapter and
     * each playScaleAnimation call resets it.
     */
    private var animationCounter: Int = 0
    var animationToggle: Long = 1

    /**
     * 缩放动画结束后再播放一次
     */
    private fun playScaleAnimation(view: View) {
        animationCounter = 0
        val scaleAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.animation_scale)
        view.startAnimation(scaleAnimation)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // On the first end the counter is 0, so the same animation restarts and the
                // counter goes to 1; the second end only raises it to 2, so each call scales the
                // view exactly twice.
                if (animationCounter == 0) {
                    view.startAnimation(scaleAnimation)
                }
                animationCounter++
            }

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * 横向分享的收尾工作
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Stops any running scale pulse so that a row reused for another entry does not carry it
        // over.
        super.onViewDetachedFromWindow(holder)
        (holder as? HorizontalShareViewHolder)?.shareItemBinding?.shareboardImage?.clearAnimation()
    }
}
