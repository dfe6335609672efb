/*
 * Shows a grid of action items for a live room and reports the tapped item to the host. create()
 * stores a role and a bit mask as arguments, and onCreate reads them into mType and mFlag.
 * onViewCreated turns them into the labels in mList and wires up the grid. ItemAdapter draws each
 * label with its icon from mItemMap, and ItemViewHolder closes the dialog and hands the label to
 * the host's LiveActionListener.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogLiveMoreBinding
import com.lorroro.m.databinding.ItemLiveMoreBinding

class MoreDialog : WeakBaseViewBindingDialogFragment() {
    companion object Factory {
        const val ARGS_TYPE = "type"
        const val ARGS_FLAG = "link_mic"

        const val TYPE_ROLE_ANCHOR = 1//主播
        const val TYPE_ROLE_ADMIN = 2//管理员
        const val TYPE_ROLE_NORMAL = 3//普通用户

        /**
         * Each flag is one bit, so callers OR them into one mask: close 1, open 2, link 4, lottery
         * 8, stickers 16, share 32. A mask of 41 holds close, lottery and share.
         */
        const val FLAG_BEAUTY_CLOSE = 1 shl 0//001关闭美颜
        const val FLAG_BEAUTY_OPEN = 1 shl 1//010开启美颜
        const val FLAG_LINK_MIC = 1 shl 2//100连线
        const val FLAG_LOTTERY = 1 shl 3//1000抽奖
        const val FLAG_SHARE = 1 shl 5//100000分享
        const val FLAG_STICKERS = 1 shl 4//10000贴纸

        const val ITEM_BEAUTY_CLOSE = "美颜(关)"
        const val ITEM_BEAUTY_OPEN = "美颜(开)"
        const val ITEM_LINK = "连线"
        const val ITEM_LOTTERY = "抽奖"
        const val ITEM_SHARE = "分享"
        const val ITEM_STICKERS = "贴纸"

        fun create(content: Int, type: Int, flag: Int): MoreDialog {
            val dialog = MoreDialog()
            val args = Bundle().apply {
                putInt("args_config", content)
                putInt(ARGS_TYPE, type)
                putInt(ARGS_FLAG, flag)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var mViewBinding: DialogLiveMoreBinding
    private var mActionListener: LiveActionListener? = null

    /**
     * Every label that onViewCreated can add has an entry here, and the non-null assertion in
     * onBindViewHolder relies on that.
     */
    private val mItemMap = HashMap<String, Int>().apply {
        put(ITEM_BEAUTY_CLOSE, R.mipmap.icon_live_beauty_close)
        put(ITEM_BEAUTY_OPEN, R.mipmap.icon_live_beauty_open)
        put(ITEM_LINK, R.mipmap.icon_live_link)
        put(ITEM_LOTTERY, R.mipmap.icon_live_lottery)
        put(ITEM_SHARE, R.mipmap.icon_live_share)
        put(ITEM_STICKERS, R.mipmap.icon_live_stickers)
    }
    private val mList = ArrayList<String>()

    private var mType = 0
    private var mFlag = 0

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        mViewBinding = DialogLiveMoreBinding.inflate(inflater)
        return mViewBinding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements LiveActionListener receives item taps; otherwise a tap just
        // closes the dialog.
        if (context is LiveActionListener) {
            mActionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both stay 0, which matches no role in onViewCreated, so the grid is
        // left empty.
        arguments?.let {
            mType = it.getInt(ARGS_TYPE)
            mFlag = it.getInt(ARGS_FLAG)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window: Window ->
            val attributes = window.attributes
            attributes.dimAmount = 0f

            // Any orientation other than portrait anchors the dialog bottom-right at full screen
            // width with the AnimRight animation. A null activity takes this branch too, since
            // null is unequal to the constant.
            if (activity?.resources?.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT) {
                attributes.gravity = Gravity.BOTTOM or Gravity.RIGHT
                attributes.width = DisplayUtils.getScreenWidth()
                window.setWindowAnimations(R.style.AnimRight)
            }
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The role decides which flags are consulted at all: the anchor never gets the link item,
        // and the normal role only gets link and share. Other bits are ignored, and labels are
        // appended in the order of the checks, so an anchor with mask 41 gets beauty-close,
        // lottery, share.
        when (mType) {
            TYPE_ROLE_ANCHOR -> {
                val beautyOpen = include(mFlag, FLAG_BEAUTY_CLOSE)//美颜(关)
                val beautyClose = include(mFlag, FLAG_BEAUTY_OPEN)//美颜(开)
                val stickers = include(mFlag, FLAG_STICKERS)//贴纸
                val lottery = include(mFlag, FLAG_LOTTERY)//抽奖
                val share = include(mFlag, FLAG_SHARE)//分享
                if (beautyOpen) {
                    mList.add(ITEM_BEAUTY_CLOSE)
                }
                if (beautyClose) {
                    mList.add(ITEM_BEAUTY_OPEN)
                }
                if (lottery) {
                    mList.add(ITEM_LOTTERY)
                }
                if (share) {
                    mList.add(ITEM_SHARE)
                }

                if (stickers) {
                    mList.add(ITEM_STICKERS)
                }
            }
            TYPE_ROLE_ADMIN -> {
                val link = include(mFlag, FLAG_LINK_MIC)//连线
                val lottery = include(mFlag, FLAG_LOTTERY)//抽奖
                val share = include(mFlag, FLAG_SHARE)//分享
                val stickers = include(mFlag, FLAG_STICKERS)//贴纸
                if (link) {
                    mList.add(ITEM_LINK)
                }
                if (lottery) {
                    mList.add(ITEM_LOTTERY)
                }
                if (share) {
                    mList.add(ITEM_SHARE)
                }
                if (stickers) {
                    mList.add(ITEM_STICKERS)
                }
            }
            TYPE_ROLE_NORMAL -> {
                val link = include(mFlag, FLAG_LINK_MIC)//连线
                val share = include(mFlag, FLAG_SHARE)//分享
                if (link) {
                    mList.add(ITEM_LINK)
                }
                if (share) {
                    mList.add(ITEM_SHARE)
                }
            }
        }

        mViewBinding.cancelText.setOnClickListener {
            dismiss()
        }
        mViewBinding.moreList.apply {

            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(
                    context, 4
            )
            layoutManager = mLayoutManager
            adapter = mAdapter
            // This is Rect.set(left, top, right, bottom), so each cell gets 20dp on the left, 20dp
            // on the right and 20dp below, and nothing above.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect[dp1 * 20, 0, dp1 * 20] = dp1 * 20
                }
            })
        }

    }

    /**
     * Returns true only when every bit of f is set in flag. With mask 41, 41 and 8 gives 8, so
     * lottery is in, while 41 and 4 gives 0, so link is out.
     */
    private fun include(flag: Int, f: Int): Boolean {
        val bit = flag and f
        return bit == f
    }

    private val mAdapter by lazy {
        ItemAdapter()
    }

    /**
     * The value is lazy so context is read only after the fragment is attached. It is the pixel
     * value DisplayUtils.dipToPx gives for 1dp, and it scales all spacing in the grid.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val viewBinding = ItemLiveMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The label is both the shown text and the key for its icon, so a label without an
            // mItemMap entry would throw here.
            holder.bind(mList[position], mItemMap[mList[position]]!!)
        }


    }

    inner class ItemViewHolder(private val mViewBinding: ItemLiveMoreBinding) :
            RecyclerView.ViewHolder(mViewBinding.root) {
        init {
            val itemView = mViewBinding.root
            val layoutParams = mViewBinding.root.layoutParams
            // The width is fixed once per holder: the screen width minus 160dp of decoration (4
            // columns × 20dp each side) and 8dp more, split over 4 columns. A 1080px screen with
            // dp1 of 3 gives (1080 - 480 - 24) / 4 = 144px.
            layoutParams.width = (DisplayUtils.getScreenWidth() - dp1 * 20 * 8 - dp1 * 8) / 4
            itemView.layoutParams = layoutParams
            // The dialog closes before the callback runs, and the tag set in bind carries the
            // label, so the listener gets the same text the item shows.
            itemView.setOnClickListener {
                this@MoreDialog.dismiss()
                mActionListener?.moreAction(itemView.tag as String)
            }
        }

        fun bind(data: String, res: Int) {
            mViewBinding.itemText.text = data
            mViewBinding.itemIcon.setImageResource(res)
            itemView.tag = data
        }
    }
}
